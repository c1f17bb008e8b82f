package com.priralio.qcappdiagnose.route.navcall;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * 路由跳转到达目标页面后关闭当前页面
 */
public class ActivityFinishCall extends NavCallback {
    private Context context;

    public ActivityFinishCall(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
