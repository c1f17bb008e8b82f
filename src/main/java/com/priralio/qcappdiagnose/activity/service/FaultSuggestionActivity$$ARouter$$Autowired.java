/*
 * Copies the launching Intent's extras into a FaultSuggestionActivity when ARouter injects it. If
 * the int extra is absent, ecuCode keeps the field's current value; faultCode becomes null when
 * its string extra is missing.
 */
package com.priralio.qcappdiagnose.activity.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaultSuggestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaultSuggestionActivity substitute = (FaultSuggestionActivity)target;
    substitute.ecuCode = substitute.getIntent().getIntExtra("ecuCode", substitute.ecuCode);
    substitute.faultCode = substitute.getIntent().getStringExtra("faultCode");
  }
}
