/*
 * Fills a VciConnectActivity's public fields from its launch intent when ARouter injects it:
 * inject casts the target and reads "key1" as a long and "key2" as a string.
 */
package com.priralio.qcappdiagnose.activity.diagnose;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VciConnectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VciConnectActivity substitute = (VciConnectActivity)target;
    // A missing "key1" extra leaves key1 at its current value, and a missing "key2" extra makes
    // key2 null.
    substitute.key1 = substitute.getIntent().getLongExtra("key1", substitute.key1);
    substitute.key2 = substitute.getIntent().getStringExtra("key2");
  }
}
