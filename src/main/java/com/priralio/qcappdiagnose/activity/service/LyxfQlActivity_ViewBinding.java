/*
 * Butter Knife binding that looks up the activity's RecyclerView and TextView by id in a source
 * view and assigns them to its public fields, then nulls them on unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class LyxfQlActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LyxfQlActivity target;

  public LyxfQlActivity_ViewBinding(LyxfQlActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LyxfQlActivity_ViewBinding(LyxfQlActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lyxf_grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.showInfo = Utils.findRequiredViewAsType(source, R.id.showInfo, "field 'showInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LyxfQlActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.showInfo = null;

    super.unbind();
  }
}
