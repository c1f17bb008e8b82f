/*
 * Binds SybyActivity's list, stateful layout and refresh layout fields to their views by id,
 * failing if any view is missing or of the wrong type, and clears those fields on unbind.
 */
package com.priralio.qcappdiagnose.activity.syby;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class SybyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SybyActivity target;

  @UiThread
  public SybyActivity_ViewBinding(SybyActivity target) {
    // Without an explicit root view, the views are looked up from the activity's window decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SybyActivity_ViewBinding(SybyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sybyRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SybyActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws. The superclass unbind
    // runs only after these fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
