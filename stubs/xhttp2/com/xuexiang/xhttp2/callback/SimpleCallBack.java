/*
 * Stand-in for XHttp2's SimpleCallBack: the answer of XHttp.get/post(...).execute, called on the
 * Android main thread when the request asked for onMainThread(true). An exception thrown by
 * onSuccess is handed to onError.
 */
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T response) throws Throwable;

    public abstract void onError(ApiException e);
}
