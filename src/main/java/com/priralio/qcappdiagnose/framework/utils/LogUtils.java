package com.priralio.qcappdiagnose.framework.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "QcAppDiagnose";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
