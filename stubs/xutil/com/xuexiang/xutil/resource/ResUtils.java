// Stand-in for XUtil's ResUtils: strings from the application's resources.
package com.xuexiang.xutil.resource;

import com.xuexiang.xutil.XUtil;

public final class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return XUtil.getContext().getResources().getString(resId);
    }
}
