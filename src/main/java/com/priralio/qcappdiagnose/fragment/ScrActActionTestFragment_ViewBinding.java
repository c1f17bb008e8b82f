/*
 * Binds the RecyclerView of ScrActActionTestFragment from the inflated view in the constructor and
 * clears that reference in unbind.
 */
package com.priralio.qcappdiagnose.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;

public class ScrActActionTestFragment_ViewBinding implements Unbinder {
  private ScrActActionTestFragment target;

  public ScrActActionTestFragment_ViewBinding(ScrActActionTestFragment target, View source) {
    this.target = target;

    // Fails with an exception if actionRecycleView is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.actionRecycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScrActActionTestFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
