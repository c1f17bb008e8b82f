/*
 * Copies the launching Intent's "title" string extra into SsoListActivity's title field. inject
 * must receive that activity type, or the cast throws. The field is null when the extra is absent.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SsoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SsoListActivity substitute = (SsoListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
