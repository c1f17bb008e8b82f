/*
 * Fills EinFlashActivity's @Autowired fields from its launch intent. ecuCode keeps its current
 * value when its extra is absent, while ecuType and funcName become null when theirs are missing.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EinFlashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EinFlashActivity substitute = (EinFlashActivity)target;
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.ecuType = substitute.getIntent().getStringExtra("ecuType");
    substitute.funcName = substitute.getIntent().getStringExtra("funcName");
  }
}
