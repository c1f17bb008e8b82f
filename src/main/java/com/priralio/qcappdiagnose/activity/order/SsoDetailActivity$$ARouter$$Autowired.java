/*
 * Copies the intent extras orderId, title and showOperationLayout into the matching fields of the
 * SsoDetailActivity passed to inject.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SsoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SsoDetailActivity substitute = (SsoDetailActivity)target;
    // orderId and showOperationLayout keep the field's current value when their extra is absent,
    // while title becomes null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.showOperationLayout = substitute.getIntent().getBooleanExtra("showOperationLayout", substitute.showOperationLayout);
  }
}
