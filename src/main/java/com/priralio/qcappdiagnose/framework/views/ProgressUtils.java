/*
 * Keeps one static ProgressDialog: showProgress replaces it with a new indeterminate,
 * non-cancelable dialog, and dismissProgress closes the last one shown.
 */
package com.priralio.qcappdiagnose.framework.views;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtils {
    private static ProgressDialog progressDialog;
    public static void showProgress(Context context, String title, String msg){
        progressDialog = ProgressDialog.show(context,title, msg, true, false);
        progressDialog.show();
    }
    public static void dismissProgress(){
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

}
