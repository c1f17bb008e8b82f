/*
 * Binds the activity's grid RecyclerView from its layout when constructed and clears it on unbind,
 * before the base binding releases its own views.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class EcuJfecu18eDpfGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EcuJfecu18eDpfGnkzActivity target;

  public EcuJfecu18eDpfGnkzActivity_ViewBinding(EcuJfecu18eDpfGnkzActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EcuJfecu18eDpfGnkzActivity_ViewBinding(EcuJfecu18eDpfGnkzActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout lacks a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dpf_grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EcuJfecu18eDpfGnkzActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
