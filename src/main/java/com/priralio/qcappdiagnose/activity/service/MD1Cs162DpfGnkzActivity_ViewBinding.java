/*
 * Butter Knife binding that finds the activity's two RecyclerViews by id in a source view, assigns
 * them to its public fields, and nulls them again on unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class MD1Cs162DpfGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MD1Cs162DpfGnkzActivity target;

  public MD1Cs162DpfGnkzActivity_ViewBinding(MD1Cs162DpfGnkzActivity target) {
    // Binds against the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MD1Cs162DpfGnkzActivity_ViewBinding(MD1Cs162DpfGnkzActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gnkz_grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.showReadData = Utils.findRequiredViewAsType(source, R.id.showReadData, "field 'showReadData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MD1Cs162DpfGnkzActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call, before the fields
    // are nulled and the superclass unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.showReadData = null;

    super.unbind();
  }
}
