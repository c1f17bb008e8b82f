/*
 * Stand-in for XAOP's entry class (com.xuexiang.xaop.XAOP): keeps the debug-log switch and its
 * log priority, and the interceptor that InterceptAspectJ asks before a method marked @Intercept
 * runs.
 */
package com.xuexiang.xaop;

import android.app.Application;
import android.util.Log;

import com.xuexiang.xaop.checker.Interceptor;

public final class XAOP {

    private static final String TAG = "XAOP";

    private static boolean sDebug;
    private static int sPriority = Log.DEBUG;
    private static Interceptor sInterceptor;

    private XAOP() {
    }

    public static void init(Application application) {
    }

    /**
     * Switches the log lines of the aspects on or off.
     */
    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    /**
     * Log priority of the aspects' log lines (android.util.Log.VERBOSE..ASSERT).
     */
    public static void setPriority(int priority) {
        sPriority = priority;
    }

    public static void setInterceptor(Interceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static Interceptor getInterceptor() {
        return sInterceptor;
    }

    public static void log(String msg) {
        if (sDebug) {
            Log.println(sPriority, TAG, msg);
        }
    }
}
