/*
 * Stand-in for XHttp2's PostRequest: a POST whose body is the upJson text (application/json; params
 * then go into the query string), or a multipart form of params and uploadFiles (with upload
 * progress), or a url-encoded form of params, or empty.
 */
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;
    private String fileKey;
    private List<File> files;
    private IProgressResponseCallBack progress;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Sends the files as multipart parts named key, reporting the bytes written to progress.
     */
    public PostRequest uploadFiles(String key, List<File> files, IProgressResponseCallBack progress) {
        this.fileKey = key;
        this.files = files;
        this.progress = progress;
        return this;
    }

    @Override
    protected Request.Builder method(Request.Builder builder, HttpUrl.Builder url) {
        RequestBody body;
        if (json != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = RequestBody.create(JSON, json);
        } else if (files != null && !(files.isEmpty() && params.isEmpty())) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            for (File file : files) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            body = progress == null ? multipart.build() : new ProgressBody(multipart.build(), progress);
        } else if (!params.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = form.build();
        } else {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.url(url.build()).post(body);
    }

    /**
     * Counts the bytes of a body as OkHttp writes them.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final IProgressResponseCallBack callBack;

        ProgressBody(RequestBody delegate, IProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    callBack.onResponseProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
