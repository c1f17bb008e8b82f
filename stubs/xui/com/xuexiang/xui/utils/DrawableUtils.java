// Stand-in for XUI's DrawableUtils: a solid rounded rectangle of a given size and colour.
package com.xuexiang.xui.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A width x height (pixels) rectangle filled with color, corners rounded by cornerRadius
     * pixels.
     */
    public static Drawable createDrawableWithSize(Resources resources, int width, int height, int cornerRadius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        drawable.setSize(width, height);
        return drawable;
    }
}
