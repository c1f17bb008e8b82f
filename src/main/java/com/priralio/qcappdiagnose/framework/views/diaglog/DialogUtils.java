/*
 * Builds ready-made tip dialogs that share one icon and title and differ only in buttons,
 * cancelability and callback, and manages one loading dialog kept in a static field.
 * showMiniLoadingDialog replaces that field on every call, so dismissDialog closes only the
 * loading dialog shown last. If none was ever shown, dismissDialog does nothing.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.content.Context;

import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class DialogUtils {

    /**
     * Static, so it is shared by all callers in the process and holds only the latest loading
     * dialog.
     */
    private static MiniLoadingDialog miniLoadingDialog;

    /**
     * Can be closed with back or an outside tap, and its confirm button runs no callback.
     */
    public static void showSimpleTipDialog(Context context, String message) {
        new MaterialDialog.Builder(context)
                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos).content(message)
                .positiveText(R.string.lab_submit)
                .show();
    }


    /**
     * Has confirm and no buttons and cannot be cancelled with back or an outside tap, so the user
     * must press a button; only the confirm button runs the callback.
     */
    public static void showSimpleTipDialog(Context context, String message, MaterialDialog.SingleButtonCallback positiveCallback) {
        new MaterialDialog.Builder(context)
                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos).content(message)
                .positiveText(R.string.lab_submit)
                .negativeText(R.string.lab_no).onPositive(positiveCallback).cancelable(false)
                .show();
    }

    /**
     * Like the overload above but with no second button, so confirming is the only way to close
     * it.
     */
    public static void shownNoNegativeTextNeSimpleTipDialog(Context context, String message, MaterialDialog.SingleButtonCallback positiveCallback) {
        new MaterialDialog.Builder(context)
                .iconRes(R.drawable.icon_tip).title(R.string.tip_infos).content(message)
                .positiveText(R.string.lab_submit)
                .onPositive(positiveCallback).cancelable(false)
                .show();
    }


    /**
     * Same as the overload above, except that the confirm label comes from the given string
     * resource id.
     */
    public static void shownNoNegativeTextNeSimpleTipDialog(Context context, String message, int positiveTextID, MaterialDialog.SingleButtonCallback positiveCallback) {
        new MaterialDialog.Builder(context).iconRes(R.drawable.icon_tip)
                .title(R.string.tip_infos).content(message)
                .positiveText(positiveTextID)
                .onPositive(positiveCallback).cancelable(false)
                .show();
    }

    public static void showMiniLoadingDialog(Context context, String message) {
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(context);
        miniLoadingDialog.updateMessage(message);
        miniLoadingDialog.show();
    }

    public static void dismissDialog() {
        if (miniLoadingDialog != null) {
            miniLoadingDialog.dismiss();
        }
    }

}
