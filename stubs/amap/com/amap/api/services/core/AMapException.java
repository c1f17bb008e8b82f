// Stand-in for AMap's search SDK: a search's outcome as an error code (1000 success, 1900 unknown
// error, 1901 invalid parameters) with its text.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000, CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900,
            CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String message) {
        this(message, CODE_AMAP_CLIENT_UNKNOWN_ERROR);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
