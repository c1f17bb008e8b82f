/*
 * Stand-in for XHttp2's IProgressResponseCallBack: upload progress of a multipart body, called on
 * the request's thread as the bytes are written.
 */
package com.xuexiang.xhttp2.callback.impl;

public interface IProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
