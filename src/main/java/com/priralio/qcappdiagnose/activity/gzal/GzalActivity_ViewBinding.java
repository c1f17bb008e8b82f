/*
 * Finds the recycler view, stateful layout and refresh layout of GzalActivity in a root view and
 * assigns them to its fields. unbind nulls them again and then releases the base binding. Each
 * lookup is required, so a missing id fails at bind time.
 */
package com.priralio.qcappdiagnose.activity.gzal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class GzalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GzalActivity target;

  public GzalActivity_ViewBinding(GzalActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GzalActivity_ViewBinding(GzalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sybyRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GzalActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
