/*
 * Copies launch extras from the intent of a ZcWorkOrderDyzActivity into its orderId, oddNumbers,
 * orderStatus, orderType, title and orderServiceType fields whenever inject is called with that
 * activity.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZcWorkOrderDyzActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {

        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        // target must be a ZcWorkOrderDyzActivity, or this cast throws ClassCastException.
        ZcWorkOrderDyzActivity substitute = (ZcWorkOrderDyzActivity) target;

        // When a numeric extra is absent, the field keeps its current value; for example, a fresh
        // activity keeps orderId 0. An absent string extra sets its field to null instead.
        substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);

        substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");

        substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);

        substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);

        substitute.title = substitute.getIntent().getStringExtra("title");

        substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);

    }
}
