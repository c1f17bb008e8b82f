/*
 * Stand-in for XHttp2's DownloadRequest: a GET whose answer is saved as savePath/saveName (a
 * folder under the app's files when no path is given, the URL's last segment when no name is
 * given), reporting start, progress, the saved path or the error on the Android main thread.
 */
package com.xuexiang.xhttp2.request;

import android.content.Context;

import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request.Builder method(Request.Builder builder, HttpUrl.Builder url) {
        return builder.url(url.build()).get();
    }

    public void execute(final DownloadProgressCallBack<?> callBack) {
        deliver(callBack::onStart);
        EXECUTOR.execute(() -> {
            File file = null;
            try (Response response = call()) {
                if (!response.isSuccessful()) {
                    String body = response.body() == null ? "" : response.body().string();
                    throw ApiException.httpError(response.code(), response.message(), body);
                }
                file = target(response.request().url());
                long total = response.body().contentLength();
                long read = 0;
                long reported = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // about once a percent (every 64 KB when the length is unknown)
                        if (read - reported >= (total > 0 ? total / 100 : 65536)) {
                            reported = read;
                            final long soFar = read;
                            deliver(() -> callBack.update(soFar, total, false));
                        }
                    }
                }
                final long size = read;
                final String path = file.getAbsolutePath();
                deliver(() -> {
                    callBack.update(size, total > 0 ? total : size, true);
                    callBack.onComplete(path);
                });
            } catch (Exception e) {
                if (file != null) {
                    file.delete();
                }
                final ApiException error = ApiException.handleException(e);
                deliver(() -> callBack.onError(error));
            }
        });
    }

    private File target(HttpUrl url) {
        File dir;
        if (savePath != null) {
            dir = new File(savePath);
        } else {
            Context context = XHttpSDK.getContext();
            File external = context.getExternalFilesDir("download");
            dir = external != null ? external : new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        String name = saveName;
        if (name == null || name.isEmpty()) {
            List<String> segments = url.pathSegments();
            name = segments.isEmpty() || segments.get(segments.size() - 1).isEmpty()
                    ? "download_" + System.currentTimeMillis() : segments.get(segments.size() - 1);
        }
        return new File(dir, name);
    }
}
