/*
 * Copies intent extras into a HistoryOrderDetailActivity's fields by key: orderId as a long,
 * oddNumbers as a string and orderType as an int.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryOrderDetailActivity substitute = (HistoryOrderDetailActivity)target;
    // Passing the field's own value as default leaves it unchanged when the extra is absent;
    // getStringExtra has no default and yields null instead.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
