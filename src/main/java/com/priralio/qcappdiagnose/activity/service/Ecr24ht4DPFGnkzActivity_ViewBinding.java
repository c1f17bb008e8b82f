/*
 * Binds Ecr24ht4DPFGnkzActivity's grid RecyclerView from the layout and clears it again in unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class Ecr24ht4DPFGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Ecr24ht4DPFGnkzActivity target;

  public Ecr24ht4DPFGnkzActivity_ViewBinding(Ecr24ht4DPFGnkzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ecr24ht4DPFGnkzActivity_ViewBinding(Ecr24ht4DPFGnkzActivity target, View source) {
    super(target, source);
    this.target = target;

    // Fails if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ecr24ht4dpf_grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Ecr24ht4DPFGnkzActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
