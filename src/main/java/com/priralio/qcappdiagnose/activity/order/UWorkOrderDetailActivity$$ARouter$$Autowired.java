/*
 * Fills UWorkOrderDetailActivity's route parameters from its launching Intent when inject is
 * called on it. Numeric fields keep their current value when an extra is absent, because that
 * value is passed as the default; string fields become null.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UWorkOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UWorkOrderDetailActivity substitute = (UWorkOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
