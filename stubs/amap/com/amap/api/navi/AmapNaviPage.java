// Stand-in for AMap's navigation SDK: opens the route page (AmapRouteActivity or the app's
// subclass of it) with the given parameters and reports to the given callback.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    AmapNaviParams params;
    INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback,
                                  Class<? extends AmapRouteActivity> routeActivity) {
        this.params = params;
        this.callback = callback;
        Intent intent = new Intent(context, routeActivity == null ? AmapRouteActivity.class : routeActivity);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
