/*
 * Binds five views of the list layout into SsoListActivity fields by ID and clears them again on
 * unbind. None of these views gets a click listener here, so unbind only nulls the fields before
 * it delegates to the base binding. A second unbind throws IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SsoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SsoListActivity target;

  @UiThread
  public SsoListActivity_ViewBinding(SsoListActivity target) {
    // The decor view is the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsoListActivity_ViewBinding(SsoListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing ID or a view of the wrong type throws during construction, which names the field
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  public void unbind() {
    SsoListActivity target = this.target;
    // Clearing target right after this check makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.search = null;

    super.unbind();
  }
}
