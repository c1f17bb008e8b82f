/*
 * Fills QcNewsDetailActivity's autowired fields from its launching Intent when ARouter injects
 * that activity.
 */
package com.priralio.qcappdiagnose.activity.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QcNewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QcNewsDetailActivity substitute = (QcNewsDetailActivity)target;
    // The field's current value is the default, so a missing newsId extra leaves it unchanged (0
    // on a fresh instance), while a missing newsTitle becomes null.
    substitute.newsId = substitute.getIntent().getLongExtra("newsId", substitute.newsId);
    substitute.newsTitle = substitute.getIntent().getStringExtra("newsTitle");
  }
}
