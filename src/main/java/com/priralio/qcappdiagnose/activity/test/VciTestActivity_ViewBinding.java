/*
 * Binds VciTestActivity's btnTest to the btn_test view under a given root, which defaults to the
 * window's decor view, and nulls it on unbind. The lookup fails if that view is missing or is not
 * a SuperButton. A second unbind throws IllegalStateException because target is already cleared.
 */
package com.priralio.qcappdiagnose.activity.test;

import android.view.View;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class VciTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VciTestActivity target;

  public VciTestActivity_ViewBinding(VciTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VciTestActivity_ViewBinding(VciTestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", SuperButton.class);
  }

  @Override
  public void unbind() {
    VciTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTest = null;

    super.unbind();
  }
}
