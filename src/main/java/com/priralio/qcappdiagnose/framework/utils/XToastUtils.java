/*
 * Static helpers that show XToast messages in five styles (normal, error, success, info, warning),
 * each from text or a string resource id, optionally with a duration. Overloads without a Context
 * use XUI.getContext(), so XUI must already be initialized; only the normal style has
 * explicit-Context variants. Shared toast settings are applied once, when the class is first
 * loaded.
 */
package com.priralio.qcappdiagnose.framework.utils;

import android.content.Context;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * XToast工具类
 *
 */
public final class XToastUtils {

    static {
        // As a static initializer this runs only when a method here is first called, and it
        // changes XToast's shared Config, so the alpha of 200, the typeface and the queue setting
        // also reach toasts shown elsewhere.
        XToast.Config.get().setAlpha(200)
                // 设置Toast的字体
                .setToastTypeface(XUI.getDefaultTypeface())
                // 不允许排队（同一时间只显示一个Toast）
                .allowQueue(false);
    }

    private XToastUtils() {
        // Throwing here also blocks creation through reflection, keeping the class a purely static
        // holder.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /****************************  (normal)普通 ******************************/
    public static void toast(CharSequence message) {
        // Uses XUI's application-wide context rather than one from the caller.
        XToast.normal(XUI.getContext(), message).show();
    }

    /**
     * The Context overloads let a caller show the toast with its own context, such as an Activity.
     */
    public static void toast(Context context, CharSequence message) {
        XToast.normal(context, message).show();
    }

    public static void toast(int messageId) {
        XToast.normal(XUI.getContext(), messageId).show();
    }

    public static void toast(Context context, int messageId) {
        XToast.normal(context, messageId).show();
    }

    /**
     * duration is passed to XToast unchanged, so it accepts whatever values XToast does.
     */
    public static void toast(CharSequence message, int duration) {
        XToast.normal(XUI.getContext(), message, duration).show();
    }

    public static void toast(int messageId, int duration) {
        XToast.normal(XUI.getContext(), messageId, duration).show();
    }

    /****************************  error ******************************/
    public static void error(CharSequence message) {
        XToast.error(XUI.getContext(), message).show();
    }

    public static void error(Exception e) {
        // Shows the exception's message text; an exception built without a message passes null to
        // XToast.
        XToast.error(XUI.getContext(), e.getMessage()).show();
    }

    public static void error(int messageId) {
        XToast.error(XUI.getContext(), messageId).show();
    }

    public static void error(CharSequence message, int duration) {
        XToast.error(XUI.getContext(), message, duration).show();
    }

    public static void error(int messageId, int duration) {
        XToast.error(XUI.getContext(), messageId, duration).show();
    }

    /****************************  success ******************************/
    public static void success(CharSequence message) {
        XToast.success(XUI.getContext(), message).show();
    }

    public static void success(int messageId) {
        XToast.success(XUI.getContext(), messageId).show();
    }

    public static void success(CharSequence message, int duration) {
        XToast.success(XUI.getContext(), message, duration).show();
    }

    public static void success(int messageId, int duration) {
        XToast.success(XUI.getContext(), messageId, duration).show();
    }

    /****************************  info ******************************/
    public static void info(CharSequence message) {
        XToast.info(XUI.getContext(), message).show();
    }

    public static void info(int messageId) {
        XToast.info(XUI.getContext(), messageId).show();
    }

    public static void info(CharSequence message, int duration) {
        XToast.info(XUI.getContext(), message, duration).show();
    }

    public static void info(int messageId, int duration) {
        XToast.info(XUI.getContext(), messageId, duration).show();
    }

    /****************************  warning ******************************/
    public static void warning(CharSequence message) {
        XToast.warning(XUI.getContext(), message).show();
    }

    public static void warning(int messageId) {
        XToast.warning(XUI.getContext(), messageId).show();
    }

    public static void warning(CharSequence message, int duration) {
        XToast.warning(XUI.getContext(), message, duration).show();
    }

    public static void warning(int messageId, int duration) {
        XToast.warning(XUI.getContext(), messageId, duration).show();
    }


}
