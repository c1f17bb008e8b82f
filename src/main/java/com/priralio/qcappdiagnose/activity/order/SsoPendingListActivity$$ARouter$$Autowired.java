/*
 * Copies the launch Intent's "title" string and "status" int into a SsoPendingListActivity. The
 * status field passes its current value as the default, so an absent extra leaves it unchanged.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SsoPendingListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SsoPendingListActivity substitute = (SsoPendingListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
  }
}
