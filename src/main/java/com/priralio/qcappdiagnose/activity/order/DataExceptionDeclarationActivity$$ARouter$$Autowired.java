/*
 * Copies the launching Intent's extras into a DataExceptionDeclarationActivity's injected fields
 * when ARouter calls inject with that activity as the target. The order number is read as a
 * string, and the three integer order fields are read as ints.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class DataExceptionDeclarationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DataExceptionDeclarationActivity substitute = (DataExceptionDeclarationActivity)target;
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    // Each int extra uses the field's current value as its default, so a missing extra leaves that
    // field unchanged.
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);
  }
}
