package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class ReadDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReadDataActivity target;

  @UiThread
  public ReadDataActivity_ViewBinding(ReadDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadDataActivity_ViewBinding(ReadDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
