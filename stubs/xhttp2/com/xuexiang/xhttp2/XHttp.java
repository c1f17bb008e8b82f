/*
 * Stand-in for XHttp2's XHttp, over OkHttp 3.12: the global settings (timeouts in milliseconds,
 * retries, interceptors) and the entry points get/post/downLoad that start a request builder.
 * Relative URLs are joined to XHttpSDK's base URL.
 */
package com.xuexiang.xhttp2;

import com.xuexiang.xhttp2.request.DownloadRequest;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class XHttp {

    private static final long DEFAULT_TIMEOUT = 15000;

    private static final XHttp INSTANCE = new XHttp();

    private long mConnectTimeout = DEFAULT_TIMEOUT;
    private long mReadTimeout = DEFAULT_TIMEOUT;
    private long mWriteTimeout = DEFAULT_TIMEOUT;
    /**
     * Limit for a whole call (0: none).
     */
    private long mCallTimeout;
    private int mRetryCount;
    private int mRetryDelay = 500;
    private final List<Interceptor> mInterceptors = new ArrayList<>();
    private OkHttpClient mClient;

    private XHttp() {
    }

    public static XHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public synchronized XHttp setConnectTimeout(long millis) {
        mConnectTimeout = millis;
        mClient = null;
        return this;
    }

    public synchronized XHttp setReadTimeOut(long millis) {
        mReadTimeout = millis;
        mClient = null;
        return this;
    }

    public synchronized XHttp setWriteTimeOut(long millis) {
        mWriteTimeout = millis;
        mClient = null;
        return this;
    }

    /**
     * Time limit of a whole call, connecting, sending and reading included.
     */
    public synchronized XHttp setTimeout(long millis) {
        mCallTimeout = millis;
        mClient = null;
        return this;
    }

    /**
     * How often a request that failed on the network is tried again.
     */
    public synchronized XHttp setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public synchronized XHttp setRetryDelay(int millis) {
        mRetryDelay = millis;
        return this;
    }

    public synchronized XHttp addInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
        mClient = null;
        return this;
    }

    public synchronized int getRetryCount() {
        return mRetryCount;
    }

    public synchronized int getRetryDelay() {
        return mRetryDelay;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(mReadTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(mWriteTimeout, TimeUnit.MILLISECONDS)
                    .callTimeout(mCallTimeout, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : mInterceptors) {
                builder.addInterceptor(interceptor);
            }
            mClient = builder.build();
        }
        return mClient;
    }

    /**
     * An absolute URL as it is; a relative one joined to the base URL. Null when neither parses.
     */
    public static HttpUrl resolve(String url) {
        if (url == null) {
            return null;
        }
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        String base = XHttpSDK.getBaseUrl();
        if (base == null) {
            return null;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return HttpUrl.parse(url.startsWith("/") ? base + url : base + "/" + url);
    }
}
