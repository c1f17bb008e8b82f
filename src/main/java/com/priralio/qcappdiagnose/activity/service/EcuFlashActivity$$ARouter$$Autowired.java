/*
 * Copies the launching intent's extras into an EcuFlashActivity when ARouter calls inject on it:
 * the int ecuCode, the string ecuType into mEcuType, and funcName.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EcuFlashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EcuFlashActivity substitute = (EcuFlashActivity)target;
    // A missing ecuCode keeps the field's current value as its default, while a missing string
    // extra yields null.
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.mEcuType = substitute.getIntent().getStringExtra("ecuType");
    substitute.funcName = substitute.getIntent().getStringExtra("funcName");
  }
}
