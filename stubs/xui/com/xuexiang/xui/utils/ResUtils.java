// Stand-in for XUI's ResUtils: reads strings, string arrays, drawables and drawable arrays from
// the application's resources (through XUI.getContext()) or from a given Context.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

public final class ResUtils {

    private ResUtils() {
    }

    public static Resources getResources() {
        return XUI.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int[] getIntArray(int resId) {
        return getResources().getIntArray(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable(XUI.getContext(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * The drawables named by an array resource (e.g. an {@code <array>} of {@code @drawable/..}),
     * in order; an entry that is not a drawable gives null.
     */
    public static Drawable[] getDrawableArray(Context context, int resId) {
        TypedArray array = context.getResources().obtainTypedArray(resId);
        try {
            Drawable[] drawables = new Drawable[array.length()];
            for (int i = 0; i < drawables.length; i++) {
                int id = array.getResourceId(i, 0);
                drawables[i] = id == 0 ? null : ContextCompat.getDrawable(context, id);
            }
            return drawables;
        } finally {
            array.recycle();
        }
    }
}
