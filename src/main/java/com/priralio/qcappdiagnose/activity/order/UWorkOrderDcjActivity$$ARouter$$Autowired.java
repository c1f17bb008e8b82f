/*
 * Copies five extras from the launch Intent into a UWorkOrderDcjActivity: orderId as a long,
 * oddNumbers and title as strings, and orderStatus and orderType as ints. The numeric fields pass
 * their current value as the default, so an absent extra leaves them unchanged, while absent
 * strings become null.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UWorkOrderDcjActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UWorkOrderDcjActivity substitute = (UWorkOrderDcjActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
