// Stand-in for XUI's XToast: a Toast whose text sits on a rounded, type-coloured background
// (normal, info, success, warning, error), styled by XToast.Config (alpha, typeface, queueing).
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class XToast {

    private static final int COLOR_NORMAL = 0xFF353A3E;
    private static final int COLOR_INFO = 0xFF3F51B5;
    private static final int COLOR_SUCCESS = 0xFF388E3C;
    private static final int COLOR_WARNING = 0xFFF57C00;
    private static final int COLOR_ERROR = 0xFFD32F2F;

    private static Toast sLastToast;

    private XToast() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, int messageId) {
        return normal(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, int messageId, int duration) {
        return normal(context, context.getString(messageId), duration);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, COLOR_NORMAL, duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, int messageId) {
        return info(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, int messageId, int duration) {
        return info(context, context.getString(messageId), duration);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, COLOR_INFO, duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, int messageId) {
        return success(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, int messageId, int duration) {
        return success(context, context.getString(messageId), duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, COLOR_SUCCESS, duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, int messageId) {
        return warning(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, int messageId, int duration) {
        return warning(context, context.getString(messageId), duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, COLOR_WARNING, duration);
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, int messageId) {
        return error(context, context.getString(messageId), Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, int messageId, int duration) {
        return error(context, context.getString(messageId), duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, COLOR_ERROR, duration);
    }

    private static Toast custom(Context context, CharSequence message, int color, int duration) {
        Config config = Config.get();
        if (!config.mAllowQueue && sLastToast != null) {
            sLastToast.cancel();
        }
        Toast toast = Toast.makeText(context, message, duration);

        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);
        view.setGravity(Gravity.CENTER);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (config.mTypeface != null) {
            view.setTypeface(config.mTypeface);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(20 * density);
        background.setAlpha(config.mAlpha);
        view.setBackground(background);
        toast.setView(view);

        sLastToast = toast;
        return toast;
    }

    /**
     * Settings shared by every toast made afterwards.
     */
    public static final class Config {

        private static final Config INSTANCE = new Config();

        int mAlpha = 255;
        Typeface mTypeface;
        boolean mAllowQueue = true;

        private Config() {
        }

        public static Config get() {
            return INSTANCE;
        }

        /**
         * Background alpha, 0 (transparent) to 255 (opaque).
         */
        public Config setAlpha(int alpha) {
            mAlpha = Math.max(0, Math.min(255, alpha));
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            mTypeface = typeface;
            return this;
        }

        /**
         * With false, a new toast cancels the one before it instead of waiting behind it.
         */
        public Config allowQueue(boolean allowQueue) {
            mAllowQueue = allowQueue;
            return this;
        }
    }
}
