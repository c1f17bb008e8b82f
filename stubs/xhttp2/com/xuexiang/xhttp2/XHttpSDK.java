/*
 * Stand-in for XHttp2's XHttpSDK: the application context, the base URL that relative request
 * URLs resolve against, and the log tag (debug) under which XHttp logs each request and answer.
 */
package com.xuexiang.xhttp2;

import android.app.Application;

public final class XHttpSDK {

    private static Application sContext;
    private static String sBaseUrl;
    private static String sLogTag;

    private XHttpSDK() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Application getContext() {
        return sContext;
    }

    /**
     * Logs every request and answer under this tag; null switches the log off.
     */
    public static void debug(String tag) {
        sLogTag = tag;
    }

    public static String getLogTag() {
        return sLogTag;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }
}
