/*
 * Adapts XUpdate's IUpdateHttpService to NetworkUtils, so update checks go through the same XHttp
 * settings and Authorization header as other requests. Downloads report their progress in
 * XUpdate's terms.
 */
package com.priralio.qcappdiagnose.framework.http;

import androidx.annotation.NonNull;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;

import org.json.JSONException;

/**
 * 自定义更新服务
 *
 */
public class AppUpdateService implements IUpdateHttpService {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> map, @NonNull Callback callback) {
        NetworkUtils.baseGet(url, map, requestCall(callback));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> map, @NonNull Callback callback) {
        // basePost turns the map into a JSON body; a null map would instead send a POST with no
        // body.
        NetworkUtils.basePost(url, map, requestCall(callback));
    }

    /**
     * 请求结果交给XUpdate的回调
     */
    private NetworkUtils.OnRequestCall requestCall(Callback callback) {
        return new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                callback.onSuccess(result);
            }

            // Left empty because XUpdate's Callback has only success and error, and both are
            // already forwarded above.
            @Override
            public void onEnd() {
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        };
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {
        // NetworkUtils takes the file name before the path, the reverse of this method's
        // parameters, so they are swapped here.
        NetworkUtils.downloadFile(url, fileName, path, new NetworkUtils.FileDownloadListener() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onUpdate(long read, long length, boolean done) {
                // Turns byte counts into a fraction; for example, 512 of 2048 bytes gives 0.25.
                // When the length is unknown (zero or negative), it reports 0 instead of Infinity,
                // NaN or a negative fraction.
                callback.onProgress(length > 0 ? read * 1f / length : 0, length);
            }

            @Override
            public void onCompleted(String path) {
                callback.onSuccess(new File(path));
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // NetworkUtils.downloadFile keeps no handle of the download, so there is nothing to cancel
    }
}
