/*
 * Copies the activity's three @Autowired values out of the Intent that started it and into its
 * fields, when ARouter calls inject with the activity as target.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryZeroKmOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryZeroKmOrderDetailActivity t=(HistoryZeroKmOrderDetailActivity)target;
    // A missing numeric extra falls back to the field's current value, so it stays unchanged; a
    // missing oddNumbers extra gives null.
    t.orderId = t.getIntent().getLongExtra("orderId",t.orderId);
    t.oddNumbers = t.getIntent().getStringExtra("oddNumbers");
    t.orderType = t.getIntent().getIntExtra("orderType",t.orderType);
  }
}
