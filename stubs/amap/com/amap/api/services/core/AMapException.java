// Stand-in for AMap's search SDK: a search's outcome codes (1000 success, 1901 invalid parameters)
// and an error with its text.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000, CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
