/*
 * Butter Knife view binding for DataStreamFileListActivity. It finds the required RecyclerView in
 * the source view, or in the window's decor view when none is given, and assigns it to the
 * activity's public field. unbind nulls that field and the target, so a second call throws
 * IllegalStateException before reaching the base-class unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class DataStreamFileListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataStreamFileListActivity target;

  @UiThread
  public DataStreamFileListActivity_ViewBinding(DataStreamFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataStreamFileListActivity_ViewBinding(DataStreamFileListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataStreamFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
