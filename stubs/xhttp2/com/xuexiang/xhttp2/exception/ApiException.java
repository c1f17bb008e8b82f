/*
 * Stand-in for XHttp2's ApiException: the error handed to onError. getMessage() is a short text
 * for the user, getDetailMessage() the cause (exception text, or the HTTP status and body).
 */
package com.xuexiang.xhttp2.exception;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ApiException extends Exception {

    /**
     * Codes of errors that are not an HTTP status.
     */
    public static final class ERROR {
        public static final int UNKNOWN = 5000;
        public static final int PARSE_ERROR = 5001;
        public static final int NETWORK_ERROR = 5002;
        public static final int TIMEOUT_ERROR = 5003;
        public static final int IO_ERROR = 5004;
        public static final int INVALID_URL = 5005;
    }

    private final String detail;

    public ApiException(String message, int code, String detail, Throwable cause) {
        super(message, cause);
        this.detail = detail;
    }

    public String getDetailMessage() {
        return detail;
    }

    /**
     * A non-2xx answer.
     */
    public static ApiException httpError(int status, String reason, String body) {
        String detail = "HTTP " + status + (reason == null || reason.isEmpty() ? "" : " " + reason)
                + (body == null || body.isEmpty() ? "" : ": " + body);
        return new ApiException("服务器响应错误(" + status + ")", status, detail, null);
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        String detail = e.getClass().getSimpleName() + (e.getMessage() == null ? "" : ": " + e.getMessage());
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return new ApiException("网络连接失败，请检查网络", ERROR.NETWORK_ERROR, detail, e);
        }
        if (e instanceof SocketTimeoutException
                || (e instanceof InterruptedIOException && "timeout".equals(e.getMessage()))) {
            return new ApiException("网络连接超时", ERROR.TIMEOUT_ERROR, detail, e);
        }
        if (e instanceof IOException) {
            return new ApiException("网络异常", ERROR.IO_ERROR, detail, e);
        }
        if (e instanceof JSONException || e.getClass().getName().startsWith("com.google.gson.")
                || e.getClass().getName().startsWith("com.alibaba.fastjson.")) {
            return new ApiException("数据解析错误", ERROR.PARSE_ERROR, detail, e);
        }
        return new ApiException("未知错误", ERROR.UNKNOWN, detail, e);
    }
}
