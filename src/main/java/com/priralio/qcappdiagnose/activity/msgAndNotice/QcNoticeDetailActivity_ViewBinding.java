/*
 * Binds QcNoticeDetailActivity's toolbar title, WebView and read button from a view tree, after
 * BaseActivity_ViewBinding has bound its own views. unbind nulls these three fields and then calls
 * the parent unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class QcNoticeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QcNoticeDetailActivity target;

  public QcNoticeDetailActivity_ViewBinding(QcNoticeDetailActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QcNoticeDetailActivity_ViewBinding(QcNoticeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and uses the
    // quoted field name in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wb'", WebView.class);
    target.readBtn = Utils.findRequiredViewAsType(source, R.id.read, "field 'readBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    QcNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.wb = null;
    target.readBtn = null;

    super.unbind();
  }
}
