/*
 * Fills the apply screen's title field from the "title" string extra of its starting Intent.
 * inject must receive a ZcWorkOrderApplyActivity, or the cast throws.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZcWorkOrderApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZcWorkOrderApplyActivity substitute = (ZcWorkOrderApplyActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
