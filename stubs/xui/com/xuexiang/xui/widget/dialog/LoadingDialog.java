// Stand-in for XUI's LoadingDialog: a dialog with a turning spinner round an optional icon and a
// message under it; isLoading tells whether it is showing.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

public class LoadingDialog extends Dialog {

    private final ImageView mIconView;
    private final TextView mMessageView;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        FrameLayout spinner = new FrameLayout(context);
        int ring = (int) (64 * density);
        MiniLoadingView loadingView = new MiniLoadingView(context);
        spinner.addView(loadingView, new FrameLayout.LayoutParams(ring, ring, Gravity.CENTER));
        mIconView = new ImageView(context);
        mIconView.setVisibility(View.GONE);
        int icon = (int) (28 * density);
        spinner.addView(mIconView, new FrameLayout.LayoutParams(icon, icon, Gravity.CENTER));
        root.addView(spinner, new LinearLayout.LayoutParams(ring, ring));

        mMessageView = new TextView(context);
        mMessageView.setTextColor(0xFF333333);
        mMessageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        root.addView(mMessageView, textParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        updateMessage(message);
    }

    /**
     * Shows the drawable with this resource id inside the spinner.
     */
    public LoadingDialog setLoadingIcon(int iconRes) {
        mIconView.setImageResource(iconRes);
        mIconView.setVisibility(View.VISIBLE);
        return this;
    }

    public void updateMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public boolean isLoading() {
        return isShowing();
    }
}
