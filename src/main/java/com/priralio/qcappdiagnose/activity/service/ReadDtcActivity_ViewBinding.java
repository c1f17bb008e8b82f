/*
 * Binds ReadDtcActivity's list, swipe layout and clear button to their views by resource id, and
 * clears those references again on unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReadDtcActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReadDtcActivity target;

  public ReadDtcActivity_ViewBinding(ReadDtcActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReadDtcActivity_ViewBinding(ReadDtcActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // class. A layout change therefore surfaces at bind time rather than on later use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.clearDtc, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ReadDtcActivity target = this.target;
    // The binder clears itself on the first unbind. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.floatingActionButton = null;

    super.unbind();
  }
}
