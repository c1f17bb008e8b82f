/*
 * Sets the activity's title field from the launching Intent's "title" string extra when ARouter
 * injects into it. It first looks up ARouter's SerializationService and keeps it in a field, then
 * casts the target to the activity.
 */
package com.priralio.qcappdiagnose.activity.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateUAuditWorkOrderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CreateUAuditWorkOrderActivity substitute = (CreateUAuditWorkOrderActivity)target;
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
