/*
 * Binds QcNewsDetailActivity's container, toolbar title and WebView from a root view, which is the
 * window's decor view by default. findRequiredViewAsType fails when an id is missing or has the
 * wrong type.
 */
package com.priralio.qcappdiagnose.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class QcNewsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QcNewsDetailActivity target;

  public QcNewsDetailActivity_ViewBinding(QcNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QcNewsDetailActivity_ViewBinding(QcNewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wb'", WebView.class);
  }

  @Override
  public void unbind() {
    QcNewsDetailActivity target = this.target;
    // A second unbind throws, because target is cleared here before the fields are nulled and the
    // base binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbarTitle = null;
    target.wb = null;

    super.unbind();
  }
}
