/*
 * Binds the views of ServiceStationActivity's layout to its fields and sends clicks on the search
 * and reset buttons to its search() and reset() methods. unbind undoes both and may run only once.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ServiceStationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceStationActivity target;

  private View searchClickView;
  private View resetClickView;

  /**
   * With no root given, views are looked up under the window's decor view, so the content view
   * must already be set.
   */
  public ServiceStationActivity_ViewBinding(ServiceStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceStationActivity_ViewBinding(final ServiceStationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", SuperButton.class);
    searchClickView = view;
    // DebouncingOnClickListener ignores clicks that follow the first in quick succession, so a
    // fast double tap triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", SuperButton.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceStationActivity target = this.target;
    // A second unbind throws; fields are nulled and both listeners removed before the base class
    // unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.keyWord = null;
    target.search = null;
    target.reset = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;

    super.unbind();
  }
}
