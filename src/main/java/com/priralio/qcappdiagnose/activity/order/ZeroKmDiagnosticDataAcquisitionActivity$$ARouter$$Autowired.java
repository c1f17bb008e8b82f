/*
 * Fills the fields of ZeroKmDiagnosticDataAcquisitionActivity from its launching Intent, reading
 * each field from the extra with the same name. String fields become null when their extra is
 * absent. The int fields keep their current value in that case.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZeroKmDiagnosticDataAcquisitionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter hands over the matching activity type. Any other target would throw
    // ClassCastException before any field is set.
    ZeroKmDiagnosticDataAcquisitionActivity substitute = (ZeroKmDiagnosticDataAcquisitionActivity)target;
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    // The field's own value is passed as the default, so a missing extra leaves its initial value
    // untouched. For these int fields that value is 0 unless something assigned them earlier.
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);
    substitute.wxServicesStationLng = substitute.getIntent().getStringExtra("wxServicesStationLng");
    substitute.wxServicesStationLat = substitute.getIntent().getStringExtra("wxServicesStationLat");
    substitute.navStartLng = substitute.getIntent().getStringExtra("navStartLng");
    substitute.navStartLat = substitute.getIntent().getStringExtra("navStartLat");
    substitute.purpose = substitute.getIntent().getStringExtra("purpose");
  }
}
