/*
 * Copies the launching Intent's "title" string extra into the title field of a
 * CreateUWorkOrderActivity when ARouter injects autowired fields.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateUWorkOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target has to be a CreateUWorkOrderActivity, because any other object makes this cast
    // throw ClassCastException.
    CreateUWorkOrderActivity substitute = (CreateUWorkOrderActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
