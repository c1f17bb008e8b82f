/*
 * Copies the "bodyNumber" string extra from the launching intent into the activity's bodyNumber
 * field when ARouter injection runs.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialCodeInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialCodeInfoActivity substitute = (MaterialCodeInfoActivity)target;
    // A missing extra leaves the field null, since getStringExtra returns null for an absent key.
    substitute.bodyNumber = substitute.getIntent().getStringExtra("bodyNumber");
  }
}
