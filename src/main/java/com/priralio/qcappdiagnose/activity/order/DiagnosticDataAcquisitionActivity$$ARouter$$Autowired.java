/*
 * Copies the activity's launch extras into its fields when ARouter injects the target. Integer
 * extras fall back to the field's current value when the extra is absent. String extras overwrite
 * the field with whatever getStringExtra returns, which is null when the extra is missing. A
 * SerializationService is looked up first, but none of the fields shown read it.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiagnosticDataAcquisitionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiagnosticDataAcquisitionActivity substitute = (DiagnosticDataAcquisitionActivity)target;
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    // Passing the field itself as the default keeps its existing value (0 for an int field not set
    // earlier) when the intent has no orderStatus.
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);
    // The coordinate strings are read as text here; DiagnosticDataAcquisitionActivity parses them
    // with Double.parseDouble only when it computes route distances.
    substitute.wxServicesStationLng = substitute.getIntent().getStringExtra("wxServicesStationLng");
    substitute.wxServicesStationLat = substitute.getIntent().getStringExtra("wxServicesStationLat");
    substitute.navStartLng = substitute.getIntent().getStringExtra("navStartLng");
    substitute.navStartLat = substitute.getIntent().getStringExtra("navStartLat");
    substitute.purpose = substitute.getIntent().getStringExtra("purpose");
    substitute.engineBrand = substitute.getIntent().getStringExtra("engineBrand");
  }
}
