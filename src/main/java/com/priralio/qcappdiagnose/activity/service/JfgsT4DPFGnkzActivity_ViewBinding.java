/*
 * Binds JfgsT4DPFGnkzActivity's only RecyclerView field from the view tree and clears it on
 * unbind. The binding holds its target until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class JfgsT4DPFGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JfgsT4DPFGnkzActivity target;

  @UiThread
  public JfgsT4DPFGnkzActivity_ViewBinding(JfgsT4DPFGnkzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfgsT4DPFGnkzActivity_ViewBinding(JfgsT4DPFGnkzActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, so a missing or changed layout
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jfgst4_grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JfgsT4DPFGnkzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
