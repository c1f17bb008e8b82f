/*
 * Fills SigConfigActivity's ecuCode and ecuType from the launch intent's extras of the same names.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SigConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SigConfigActivity substitute = (SigConfigActivity)target;
    // A missing "ecuCode" extra keeps the field's current value, while a missing "ecuType" extra
    // leaves ecuType null.
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.ecuType = substitute.getIntent().getStringExtra("ecuType");
  }
}
