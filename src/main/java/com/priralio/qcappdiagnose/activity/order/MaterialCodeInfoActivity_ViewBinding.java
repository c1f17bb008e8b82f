/*
 * Binds the recycler view, stateful layout and refresh layout of MaterialCodeInfoActivity by id,
 * looking them up in the given root or, by default, in the window's decor view. unbind() clears
 * the three fields and the stored target before the base binding unbinds, and may run only once.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class MaterialCodeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaterialCodeInfoActivity target;

  public MaterialCodeInfoActivity_ViewBinding(MaterialCodeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialCodeInfoActivity_ViewBinding(MaterialCodeInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaterialCodeInfoActivity target = this.target;
    // Calling unbind() a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
