/*
 * Binds C63DpfGnkzActivity's function grid RecyclerView by id after the parent binding runs, and
 * on unbind nulls it before the parent unbinds; a second unbind throws.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class C63DpfGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private C63DpfGnkzActivity target;

  @UiThread
  public C63DpfGnkzActivity_ViewBinding(C63DpfGnkzActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C63DpfGnkzActivity_ViewBinding(C63DpfGnkzActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if c63dpf_grid_recycler is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c63dpf_grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    C63DpfGnkzActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
