/*
 * Copies the intent extras ecuCode, ecuType and funcName into the fields of the IqaFlashActivity
 * passed to inject. If the ecuCode extra is absent, the field keeps its current value. The two
 * string fields become whatever getStringExtra returns for their keys.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IqaFlashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IqaFlashActivity substitute = (IqaFlashActivity)target;
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.ecuType = substitute.getIntent().getStringExtra("ecuType");
    substitute.funcName = substitute.getIntent().getStringExtra("funcName");
  }
}
