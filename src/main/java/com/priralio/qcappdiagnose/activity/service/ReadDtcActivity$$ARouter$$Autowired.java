/*
 * Reads launch extras from the activity's intent into the ReadDtcActivity fields when ARouter
 * injects the target. If the ecuCode extra is absent, the field keeps its current value. If
 * funcName is missing, the field becomes null.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadDtcActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadDtcActivity substitute = (ReadDtcActivity)target;
    // The field's own value is passed as the default, so an intent without "ecuCode" leaves
    // ecuCode unchanged instead of forcing it to zero.
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.funcName = substitute.getIntent().getStringExtra("funcName");
  }
}
