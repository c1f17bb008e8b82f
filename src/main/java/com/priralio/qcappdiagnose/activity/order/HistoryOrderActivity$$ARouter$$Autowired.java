/*
 * When ARouter injects a HistoryOrderActivity, this copies the customerPhone string extra from the
 * launching Intent into the activity's customerPhone field.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class HistoryOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryOrderActivity substitute = (HistoryOrderActivity)target;
    substitute.customerPhone = substitute.getIntent().getStringExtra("customerPhone");
  }
}
