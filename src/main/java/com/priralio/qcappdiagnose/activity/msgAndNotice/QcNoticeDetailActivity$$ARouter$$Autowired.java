/*
 * Copies intent extras into the fields of a QcNoticeDetailActivity when ARouter injects into it.
 * The long and int extras fall back to the field's current value when the key is absent.
 * noticeTitle has no default, so a missing extra leaves it null.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QcNoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QcNoticeDetailActivity substitute = (QcNoticeDetailActivity)target;
    substitute.noticeAnnounceUserId = substitute.getIntent().getLongExtra("noticeAnnounceUserId", substitute.noticeAnnounceUserId);
    substitute.noticeId = substitute.getIntent().getLongExtra("noticeId", substitute.noticeId);
    substitute.noticeTitle = substitute.getIntent().getStringExtra("noticeTitle");
    substitute.rwStatus = substitute.getIntent().getIntExtra("rwStatus", substitute.rwStatus);
  }
}
