/*
 * Binds ZxxActivity's title, start button, loading view and list from its layout, and routes
 * debounced start-button clicks to startZxx. unbind clears those fields and the click listener
 * before the base unbind, and a second call throws IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ZxxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZxxActivity target;

  private View startZxxClickView;

  public ZxxActivity_ViewBinding(ZxxActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ZxxActivity_ViewBinding(ZxxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The button is looked up once for both the field and the click handler, and kept in
    // startZxxClickView for unbind.
    view = Utils.findRequiredView(source, R.id.startZxx, "field 'startZxx' and method 'startZxx'");
    target.startZxx = Utils.castView(view, R.id.startZxx, "field 'startZxx'", SuperButton.class);
    startZxxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startZxx();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.zxxRecycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZxxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail the check above instead of touching cleared
    // views.
    this.target = null;

    target.toolbarTitle = null;
    target.startZxx = null;
    target.loading = null;
    target.recyclerView = null;

    startZxxClickView.setOnClickListener(null);
    startZxxClickView = null;

    super.unbind();
  }
}
