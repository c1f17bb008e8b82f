/*
 * Wires SmFactoryActivity's annotated fields to views found by id under the given root. It routes
 * clicks on the search icon to the activity's search method through a listener that ignores rapid
 * repeat clicks. The one-argument constructor uses the activity window's decor view as the root.
 * unbind clears every bound field and the click listener, and a second call throws.
 */
package com.priralio.qcappdiagnose.activity.data.basedata;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SmFactoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmFactoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the search icon.
   */
  private View view7f0903db;

  @UiThread
  public SmFactoryActivity_ViewBinding(SmFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmFactoryActivity_ViewBinding(final SmFactoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so layout
    // mismatches surface at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SmFactoryActivity target = this.target;
    // A null target means unbind already ran, so repeated unbinding fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.search = null;

    view7f0903db.setOnClickListener(null);
    view7f0903db = null;

    super.unbind();
  }
}
