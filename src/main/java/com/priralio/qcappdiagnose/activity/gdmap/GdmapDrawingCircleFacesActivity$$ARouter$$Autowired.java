/*
 * Reads the four string extras of the launching Intent and copies them into the matching fields of
 * the map activity. The map activity then uses them as its toolbar title, region text, coordinate
 * string and address.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GdmapDrawingCircleFacesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call but not used for any of the four fields, since all of them are
    // plain strings read with getStringExtra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GdmapDrawingCircleFacesActivity substitute = (GdmapDrawingCircleFacesActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.troubleArea = substitute.getIntent().getStringExtra("troubleArea");
    substitute.lngAndLat = substitute.getIntent().getStringExtra("lngAndLat");
    substitute.detailAddress = substitute.getIntent().getStringExtra("detailAddress");
  }
}
