/*
 * Stand-in for XQRCode's XQRCode: the names and values of the result a capture screen returns
 * (extras "result_type" 1 success / 2 failure, and "result_data" with the code).
 */
package com.xuexiang.xqrcode;

public final class XQRCode {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_DATA = "result_data";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private XQRCode() {
    }
}
