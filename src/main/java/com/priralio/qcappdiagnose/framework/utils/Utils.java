package com.priralio.qcappdiagnose.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 屏幕相关工具
 */
public class Utils {

    /**
     * 刘海的宽和高（像素），没有刘海时为{0, 0}
     */
    public static int[] getNotchSize(Context context) {
        int[] size = new int[]{0, 0};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                Rect rect = cutout.getBoundingRects().get(0);
                size[0] = rect.width();
                size[1] = rect.height();
            }
        }
        return size;
    }
}
