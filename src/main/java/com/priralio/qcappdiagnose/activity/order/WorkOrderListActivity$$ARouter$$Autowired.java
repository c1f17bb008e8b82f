/*
 * When ARouter injects WorkOrderListActivity, this class copies its intent extras into the
 * activity's fields. The title extra is read as a string, which is null when absent. The three int
 * extras fall back to each field's current value, so orderServiceStatus keeps its initial 1.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkOrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkOrderListActivity substitute = (WorkOrderListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderServiceStatus = substitute.getIntent().getIntExtra("orderServiceStatus", substitute.orderServiceStatus);
  }
}
