/*
 * Runs a task on the UI thread; the context must be an Activity, or the cast fails.
 */
package com.priralio.util;

import android.app.Activity;
import android.content.Context;

public class UiThreadUtils {

    public static void switchToMain(Context context,final Runnable runnable){
        ((Activity) context).runOnUiThread(runnable);
    }

}
