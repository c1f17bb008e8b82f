/*
 * When inject receives a ZeroKmDiagnosticDataAcquisitionActivitybackup, it copies that activity's
 * launch Intent extras into its fields and fetches ARouter's SerializationService. String extras
 * are assigned directly, so a missing key leaves the field null. The three int extras instead
 * default to the field's current value.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZeroKmDiagnosticDataAcquisitionActivitybackup$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZeroKmDiagnosticDataAcquisitionActivitybackup substitute = (ZeroKmDiagnosticDataAcquisitionActivitybackup) target;
    substitute.oddNumbers = substitute.getIntent().getStringExtra("oddNumbers");
    // Passing the field itself as the default means a missing extra keeps whatever value the field
    // already had, which is 0 on a new instance.
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
    substitute.orderServiceType = substitute.getIntent().getIntExtra("orderServiceType", substitute.orderServiceType);
    substitute.servicesStationLng = substitute.getIntent().getStringExtra("servicesStationLng");
    substitute.servicesStationLat = substitute.getIntent().getStringExtra("servicesStationLat");
    substitute.navStartLng = substitute.getIntent().getStringExtra("navStartLng");
    substitute.navStartLat = substitute.getIntent().getStringExtra("navStartLat");
  }
}
