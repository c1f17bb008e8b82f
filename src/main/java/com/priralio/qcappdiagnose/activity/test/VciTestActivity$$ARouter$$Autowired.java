/*
 * Fills a VciTestActivity's vciCode and pageType fields from the string extras of the same names
 * on the Intent that started it. A missing extra leaves the field null.
 */
package com.priralio.qcappdiagnose.activity.test;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VciTestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a VciTestActivity.
    VciTestActivity substitute = (VciTestActivity)target;
    substitute.vciCode = substitute.getIntent().getStringExtra("vciCode");
    substitute.pageType = substitute.getIntent().getStringExtra("pageType");
  }
}
