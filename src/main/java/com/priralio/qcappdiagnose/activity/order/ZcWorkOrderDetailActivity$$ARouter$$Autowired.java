/*
 * Copies the order detail screen's launch parameters from its Intent extras into the activity's
 * fields when inject is called. The numeric fields keep their current values if an extra is
 * missing, but the two string fields become null.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZcWorkOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs target to be a ZcWorkOrderDetailActivity; any other object throws
    // ClassCastException here.
    ZcWorkOrderDetailActivity substitute = (ZcWorkOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);
  }
}
