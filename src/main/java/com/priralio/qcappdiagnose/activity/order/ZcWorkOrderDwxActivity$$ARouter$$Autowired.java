/*
 * Copies the launch intent's extras into the matching fields of the target activity when ARouter
 * injects it. Each numeric field passes its current value as the default, so it keeps that value
 * when its key is missing. String fields become null when their key is missing.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZcWorkOrderDwxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZcWorkOrderDwxActivity substitute = (ZcWorkOrderDwxActivity)target;
    // If the launch has no "orderId" extra, orderId keeps the value it already holds, for example
    // 0.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.collection = substitute.getIntent().getStringExtra("collection");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);
  }
}
