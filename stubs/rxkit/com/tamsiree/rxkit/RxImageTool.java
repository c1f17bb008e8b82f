// Stand-in for RxKit's RxImageTool: dp to pixels with the display density.
package com.tamsiree.rxkit;

public final class RxImageTool {

    private RxImageTool() {
    }

    public static int dip2px(float dpValue) {
        float density = RxTool.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
