// Stand-in for XUI's XUI entry class: keeps the application context, the debug switch and the
// default typeface that the rest of the XUI stand-in (toasts, dialogs, resources) reads.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public final class XUI {

    private static final String TAG = "XUI";

    private static Application sContext;

    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    /**
     * Turns the stand-in's own log output on or off.
     */
    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    /**
     * Logs a problem met by the stand-in when debug is on.
     */
    public static void log(String msg, Throwable e) {
        if (sDebug) {
            Log.w(TAG, msg, e);
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) has not been called");
        }
        return sContext;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
