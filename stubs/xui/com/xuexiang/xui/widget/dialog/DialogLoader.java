// Stand-in for XUI's DialogLoader: shows the app's confirm dialog (message, two buttons) and
// input dialog (icon, title, message, text field, two buttons) as MaterialDialogs.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;

public final class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A message with a positive and a negative button; each listener gets the dialog and
     * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, then the dialog closes.
     */
    public Dialog showConfirmDialog(Context context, String content,
                                    String submitText, DialogInterface.OnClickListener submitListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(submitText)
                .onPositive((dialog, which) -> {
                    if (submitListener != null) {
                        submitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                })
                .negativeText(cancelText)
                .onNegative((dialog, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                })
                .show();
    }

    /**
     * A text field under the message. The positive button hands the typed text to inputCallback,
     * then calls submitListener; the dialog stays open until one of them closes it. The negative
     * button calls cancelListener (when given) and closes the dialog.
     */
    public Dialog showInputDialog(Context context, int iconRes, String title, String content,
                                  InputInfo inputInfo, MaterialDialog.InputCallback inputCallback,
                                  String submitText, DialogInterface.OnClickListener submitListener,
                                  String cancelText, DialogInterface.OnClickListener cancelListener) {
        return new MaterialDialog.Builder(context)
                .iconRes(iconRes)
                .title(title)
                .content(content)
                .inputType(inputInfo.getInputType())
                .input(inputInfo.getHint(), null, inputCallback)
                .positiveText(submitText)
                .onPositive((dialog, which) -> {
                    if (submitListener != null) {
                        submitListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                })
                .negativeText(cancelText)
                .onNegative((dialog, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                })
                .autoDismiss(false)
                .show();
    }
}
