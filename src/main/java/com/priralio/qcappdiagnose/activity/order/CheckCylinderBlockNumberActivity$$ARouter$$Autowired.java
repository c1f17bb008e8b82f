/*
 * Copies orderId, oddNumbers, orderType and title from the launching Intent into
 * CheckCylinderBlockNumberActivity when ARouter injects it.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckCylinderBlockNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckCylinderBlockNumberActivity substitute = (CheckCylinderBlockNumberActivity)target;
    // Primitive extras default to the field's current value, so a missing orderId or orderType
    // stays as it was, while missing string extras become null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
