/*
 * Binds FaultSuggestionActivity's views from a root view and wires the reload button, then clears
 * them on unbind. The base binding class is constructed first and unbound last.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class FaultSuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaultSuggestionActivity target;

  private View btnReloadView;

  public FaultSuggestionActivity_ViewBinding(FaultSuggestionActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaultSuggestionActivity_ViewBinding(final FaultSuggestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the view is kept in btnReloadView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'reload'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", SuperButton.class);
    btnReloadView = view;
    // The debouncing listener forwards clicks to reload while dropping quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvFaultSuggestion = Utils.findRequiredViewAsType(source, R.id.fault_suggestion, "field 'tvFaultSuggestion'", TextView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FaultSuggestionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReload = null;
    target.errorLayout = null;
    target.scrollView = null;
    target.tvFaultSuggestion = null;
    target.floatingActionButton = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;

    super.unbind();
  }
}
