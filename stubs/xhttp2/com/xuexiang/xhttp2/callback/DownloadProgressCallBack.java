/*
 * Stand-in for XHttp2's DownloadProgressCallBack: the events of XHttp.downLoad(...).execute, all
 * called on the Android main thread; onComplete gets the path of the saved file.
 */
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
