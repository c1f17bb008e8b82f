/*
 * ARouter fallback for a navigation whose path matches no registered route: onLost shows an error
 * toast instead of opening a screen.
 */
package com.priralio.qcappdiagnose.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;

public class DegradeServiceImpl implements DegradeService {
    private Context context;

    @Override
    public void onLost(Context context, Postcard postcard) {
        XToastUtils.error("找不到目标路由");
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
