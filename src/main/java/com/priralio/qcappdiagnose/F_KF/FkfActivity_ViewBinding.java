/*
 * Binds and releases the three view fields of FkfActivity. The one-argument constructor looks the
 * views up under the window's decor view. The two-argument constructor first calls the base
 * binding, then fills each field by id, failing if a view is missing or has the wrong type. unbind
 * nulls the same fields before calling the base unbind.
 */
package com.priralio.qcappdiagnose.F_KF;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class FkfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FkfActivity target;

  public FkfActivity_ViewBinding(FkfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FkfActivity_ViewBinding(FkfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FkfActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
