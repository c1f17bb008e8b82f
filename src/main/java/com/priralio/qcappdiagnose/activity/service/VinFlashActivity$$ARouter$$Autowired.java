/*
 * Copies the ecuCode, ecuType and funcName extras from the launching Intent into a
 * VinFlashActivity's fields when ARouter injects it.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VinFlashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VinFlashActivity substitute = (VinFlashActivity)target;
    // The current field value is the fallback when the extra is absent. The two string fields
    // become null if their extras are missing.
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.ecuType = substitute.getIntent().getStringExtra("ecuType");
    substitute.funcName = substitute.getIntent().getStringExtra("funcName");
  }
}
