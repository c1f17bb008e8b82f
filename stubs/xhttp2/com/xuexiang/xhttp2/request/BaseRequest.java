/*
 * Stand-in for XHttp2's request builders (base of GetRequest/PostRequest/DownloadRequest): the
 * settings NetworkUtils chains, and execute(SimpleCallBack) which runs the call on a background
 * thread (or on the caller's with syncRequest(true)), tries it again on network errors
 * (retryCount/retryDelay), and answers on the Android main thread when onMainThread(true)
 * (posted to the main Looper).
 */
package com.xuexiang.xhttp2.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final AtomicInteger THREADS = new AtomicInteger();

    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "XHttp-" + THREADS.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    private static Handler sMainHandler;

    protected final String url;
    protected boolean keepJson;
    protected boolean syncRequest;
    protected boolean onMainThread = true;
    protected boolean timeStamp;
    protected int retryCount = XHttp.getInstance().getRetryCount();
    protected int retryDelay = XHttp.getInstance().getRetryDelay();
    protected long timeOut;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, Object> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * True: the answer's text as it is; false: only the "data" member of its JSON envelope.
     */
    public R keepJson(boolean keepJson) {
        this.keepJson = keepJson;
        return (R) this;
    }

    public R syncRequest(boolean syncRequest) {
        this.syncRequest = syncRequest;
        return (R) this;
    }

    public R onMainThread(boolean onMainThread) {
        this.onMainThread = onMainThread;
        return (R) this;
    }

    /**
     * Adds the current time as query parameter "timeStamp", so no cache answers.
     */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R retryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return (R) this;
    }

    /**
     * Time limit in milliseconds for this request (connect, read, write and the whole call).
     */
    public R timeOut(long timeOut) {
        this.timeOut = timeOut;
        return (R) this;
    }

    /**
     * A header; a null value sends none.
     */
    public R headers(String key, String value) {
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    /**
     * The method and body of the request, on the resolved URL.
     */
    protected abstract Request.Builder method(Request.Builder builder, HttpUrl.Builder url);

    public void execute(final SimpleCallBack<String> callBack) {
        Runnable task = () -> {
            String result = null;
            ApiException error = null;
            try {
                result = readAnswer();
            } catch (ApiException e) {
                error = e;
            }
            final String answer = result;
            final ApiException failure = error;
            deliver(() -> {
                if (failure != null) {
                    callBack.onError(failure);
                    return;
                }
                try {
                    callBack.onSuccess(answer);
                } catch (Throwable e) {
                    log("onSuccess failed: " + e);
                    callBack.onError(ApiException.handleException(e));
                }
            });
        };
        if (syncRequest) {
            task.run();
        } else {
            EXECUTOR.execute(task);
        }
    }

    private String readAnswer() throws ApiException {
        try (Response response = call()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw ApiException.httpError(response.code(), response.message(), body);
            }
            if (keepJson) {
                return body;
            }
            Object data = new JSONObject(body).opt("data");
            return data == null || data == JSONObject.NULL ? null : data.toString();
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw ApiException.handleException(e);
        }
    }

    /**
     * Sends the request, again after retryDelay ms for each network failure up to retryCount.
     */
    protected Response call() throws ApiException {
        HttpUrl resolved = XHttp.resolve(url);
        if (resolved == null) {
            throw new ApiException("请求地址无效", ApiException.ERROR.INVALID_URL, "invalid url: " + url, null);
        }
        HttpUrl.Builder urlBuilder = resolved.newBuilder();
        if (timeStamp) {
            urlBuilder.addQueryParameter("timeStamp", String.valueOf(System.currentTimeMillis()));
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = method(builder, urlBuilder).build();
        OkHttpClient client = XHttp.getInstance().getOkHttpClient();
        if (timeOut > 0) {
            client = client.newBuilder()
                    .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .callTimeout(timeOut, TimeUnit.MILLISECONDS)
                    .build();
        }
        for (int attempt = 0; ; attempt++) {
            try {
                log("--> " + request.method() + " " + request.url());
                Response response = client.newCall(request).execute();
                log("<-- " + response.code() + " " + request.url());
                return response;
            } catch (IOException e) {
                log("<-- failed " + request.url() + ": " + e);
                if (attempt >= retryCount) {
                    throw ApiException.handleException(e);
                }
                try {
                    Thread.sleep(retryDelay);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw ApiException.handleException(e);
                }
            }
        }
    }

    /**
     * Runs the callback on the main thread when onMainThread is set, else where it stands.
     */
    protected void deliver(Runnable runnable) {
        if (onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    static void log(String msg) {
        String tag = XHttpSDK.getLogTag();
        if (tag != null) {
            Log.d(tag, msg);
        }
    }
}
