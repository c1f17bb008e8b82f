/*
 * Checks whether the device has a usable network, using Android's ConnectivityManager.
 */
package com.priralio.qcappdiagnose.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {


    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports itself available; if there
        // is no active network, the result is false.
        return networkInfo != null && networkInfo.isAvailable();
    }
}
