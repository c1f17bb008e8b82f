// Stand-in for XUI's MaterialDialog: a dialog made by its Builder with an icon and title, a
// message, an optional custom view and text field, and positive/negative buttons that call
// their callbacks and then close the dialog (unless autoDismiss(false)).
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private final Builder mBuilder;
    private EditText mInput;

    protected MaterialDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContent());
        setCancelable(builder.mCancelable);
        setCanceledOnTouchOutside(builder.mCancelable);
        if (builder.mCancelListener != null) {
            setOnCancelListener(builder.mCancelListener);
        }
    }

    /**
     * The text field of an input dialog, or null when the dialog has none.
     */
    public EditText getInputEditText() {
        return mInput;
    }

    private View createContent() {
        Context context = mBuilder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, (int) (8 * density));
        root.setMinimumWidth((int) (280 * density));

        if (mBuilder.mIconRes != 0 || !TextUtils.isEmpty(mBuilder.mTitle)) {
            LinearLayout titleRow = new LinearLayout(context);
            titleRow.setOrientation(LinearLayout.HORIZONTAL);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            if (mBuilder.mIconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(mBuilder.mIconRes);
                int size = (int) (28 * density);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = (int) (12 * density);
                titleRow.addView(icon, lp);
            }
            TextView title = new TextView(context);
            title.setText(mBuilder.mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(0xDE000000);
            titleRow.addView(title);
            root.addView(titleRow);
        }

        if (!TextUtils.isEmpty(mBuilder.mContent)) {
            TextView content = new TextView(context);
            content.setText(mBuilder.mContent);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(0x8A000000);
            content.setPadding(0, (int) (12 * density), 0, 0);
            root.addView(content);
        }

        if (mBuilder.mCustomViewRes != 0) {
            FrameLayout holder = new FrameLayout(context);
            ViewGroup parent = holder;
            if (mBuilder.mWrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                holder.addView(scrollView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                parent = scrollView;
            }
            parent.addView(LayoutInflater.from(context).inflate(mBuilder.mCustomViewRes, parent, false));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (12 * density);
            root.addView(holder, lp);
        }

        if (mBuilder.mInputCallback != null) {
            mInput = new EditText(context);
            mInput.setInputType(mBuilder.mInputType);
            mInput.setHint(mBuilder.mInputHint);
            mInput.setText(mBuilder.mInputPrefill);
            root.addView(mInput, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (!TextUtils.isEmpty(mBuilder.mPositiveText) || !TextUtils.isEmpty(mBuilder.mNegativeText)) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, (int) (12 * density), 0, 0);
            if (!TextUtils.isEmpty(mBuilder.mNegativeText)) {
                buttons.addView(createButton(mBuilder.mNegativeText, DialogAction.NEGATIVE));
            }
            if (!TextUtils.isEmpty(mBuilder.mPositiveText)) {
                buttons.addView(createButton(mBuilder.mPositiveText, DialogAction.POSITIVE));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    private Button createButton(CharSequence text, DialogAction action) {
        Button button = new Button(mBuilder.mContext, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(0xFF299EE3);
        button.setOnClickListener(v -> onButtonClick(action));
        return button;
    }

    private void onButtonClick(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (mBuilder.mInputCallback != null && mInput != null) {
                mBuilder.mInputCallback.onInput(this, mInput.getText());
            }
            if (mBuilder.mOnPositive != null) {
                mBuilder.mOnPositive.onClick(this, action);
            }
        } else if (action == DialogAction.NEGATIVE && mBuilder.mOnNegative != null) {
            mBuilder.mOnNegative.onClick(this, action);
        }
        if (mBuilder.mAutoDismiss) {
            dismiss();
        }
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {

        protected final Context mContext;
        CharSequence mTitle;
        CharSequence mContent;
        int mIconRes;
        CharSequence mPositiveText;
        CharSequence mNegativeText;
        SingleButtonCallback mOnPositive;
        SingleButtonCallback mOnNegative;
        boolean mCancelable = true;
        boolean mAutoDismiss = true;
        DialogInterface.OnCancelListener mCancelListener;
        int mCustomViewRes;
        boolean mWrapInScrollView;
        int mInputType = android.text.InputType.TYPE_CLASS_TEXT;
        CharSequence mInputHint;
        CharSequence mInputPrefill;
        InputCallback mInputCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(mContext.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder iconRes(int iconRes) {
            mIconRes = iconRes;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            mPositiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(mContext.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            mNegativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(mContext.getText(textRes));
        }

        public Builder onPositive(SingleButtonCallback callback) {
            mOnPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            mOnNegative = callback;
            return this;
        }

        /**
         * With false, the back key and a touch outside do not close the dialog.
         */
        public Builder cancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * With false, the buttons do not close the dialog themselves; their callbacks do.
         */
        public Builder autoDismiss(boolean autoDismiss) {
            mAutoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            mCancelListener = listener;
            return this;
        }

        /**
         * Puts the layout under the message, in a ScrollView when wrapInScrollView is true.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            mCustomViewRes = layoutRes;
            mWrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder inputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        /**
         * Adds a text field; the callback gets its text when the positive button is pressed.
         */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            mInputHint = hint;
            mInputPrefill = prefill;
            mInputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
