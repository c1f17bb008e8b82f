/*
 * Copies launch extras named orderId, oddNumbers, title, orderStatus and orderType from the target
 * activity's intent into its same-named fields. The number fields fall back to the field's current
 * value when the extra is absent.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZeroKmOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZeroKmOrderDetailActivity substitute = (ZeroKmOrderDetailActivity)target;
    // getLongExtra and getIntExtra use the field's present value as the default, so a missing
    // extra leaves the field unchanged. getStringExtra has no default, so a missing string extra
    // sets the field to null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
