/*
 * Looks up the activity's views by ID under a root view, stores them in its fields, and clears
 * them again on unbind. The single-argument constructor uses the window's decor view as that root.
 * Each lookup is required, so a missing view or one of the wrong type fails with a message naming
 * the field.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SsoPendingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SsoPendingListActivity target;

  public SsoPendingListActivity_ViewBinding(SsoPendingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SsoPendingListActivity_ViewBinding(SsoPendingListActivity target, View source) {
    // The base binding runs first, before the fields declared here are looked up.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  public void unbind() {
    SsoPendingListActivity target = this.target;
    // Unbinding twice throws, because the first call drops the reference to the activity before
    // nulling its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.search = null;

    // Base bindings are released last, after this class's fields.
    super.unbind();
  }
}
