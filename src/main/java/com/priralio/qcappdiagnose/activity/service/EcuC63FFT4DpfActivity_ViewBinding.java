/*
 * Binds EcuC63FFT4DpfActivity's two RecyclerView fields, the function grid and the data list, from
 * a root view and clears them in unbind; the one-argument constructor uses the window's decor view
 * as that root.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class EcuC63FFT4DpfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EcuC63FFT4DpfActivity target;

  public EcuC63FFT4DpfActivity_ViewBinding(EcuC63FFT4DpfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcuC63FFT4DpfActivity_ViewBinding(EcuC63FFT4DpfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c63fft4dpf_grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.showReadData = Utils.findRequiredViewAsType(source, R.id.showReadData, "field 'showReadData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EcuC63FFT4DpfActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.showReadData = null;

    super.unbind();
  }
}
