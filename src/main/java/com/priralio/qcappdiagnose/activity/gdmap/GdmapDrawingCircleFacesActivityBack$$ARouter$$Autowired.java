/*
 * Copies the "title" and "troubleArea" string extras of the target activity's launching Intent
 * into its matching fields, after fetching ARouter's SerializationService; the target must be a
 * GdmapDrawingCircleFacesActivityBack or the cast throws ClassCastException.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GdmapDrawingCircleFacesActivityBack$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GdmapDrawingCircleFacesActivityBack substitute = (GdmapDrawingCircleFacesActivityBack)target;
    // getStringExtra returns null for a missing key, so troubleArea can be null when initData
    // later splits it.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.troubleArea = substitute.getIntent().getStringExtra("troubleArea");
  }
}
