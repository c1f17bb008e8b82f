/*
 * Copies intent extras into UWorkOrderDshActivity's route fields when ARouter injects it. For
 * orderId, orderStatus and orderType, the fields' current values serve as defaults, so a missing
 * extra leaves them unchanged. A missing string extra sets oddNumbers or title to null.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UWorkOrderDshActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UWorkOrderDshActivity substitute = (UWorkOrderDshActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
