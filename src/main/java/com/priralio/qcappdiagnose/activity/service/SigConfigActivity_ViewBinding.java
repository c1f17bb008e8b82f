/*
 * Binds SigConfigActivity's recycler view field, looking under the window decor view when no root
 * is given, and clears it on unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class SigConfigActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SigConfigActivity target;

  public SigConfigActivity_ViewBinding(SigConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SigConfigActivity_ViewBinding(SigConfigActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sigConfigRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SigConfigActivity target = this.target;
    // Unbinding twice throws IllegalStateException; the field is nulled before the base class
    // unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
