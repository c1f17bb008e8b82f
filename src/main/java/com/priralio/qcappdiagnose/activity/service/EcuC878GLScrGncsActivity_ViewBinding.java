/*
 * Connects the activity's recyclerView field to the grid_recycler view inside a given root view,
 * and clears that field again on unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class EcuC878GLScrGncsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EcuC878GLScrGncsActivity target;

  public EcuC878GLScrGncsActivity_ViewBinding(EcuC878GLScrGncsActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EcuC878GLScrGncsActivity_ViewBinding(EcuC878GLScrGncsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EcuC878GLScrGncsActivity target = this.target;
    // A second unbind call throws rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
