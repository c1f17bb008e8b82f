/*
 * Connects DstzActivity's views and button clicks to its fields and methods. The constructor finds
 * each required view under source, assigns it to the activity and attaches debounced click
 * listeners to the two buttons, and unbind undoes each of these steps.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.priralio.qcappdiagnose.framework.views.widget.AdderWidget;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class DstzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DstzActivity target;

  private View btnUpView;
  private View btnDownView;

  public DstzActivity_ViewBinding(DstzActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DstzActivity_ViewBinding(final DstzActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView fails with a message that names the field and the method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'btnUp'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", SuperButton.class);
    btnUpView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after the previous one, so
    // a double tap starts only one adjustment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'btnDown'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", SuperButton.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDown();
      }
    });
    target.currentValue = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'currentValue'", TextView.class);
    target.adderWidget = Utils.findRequiredViewAsType(source, R.id.adderWidget, "field 'adderWidget'", AdderWidget.class);
  }

  @Override
  public void unbind() {
    DstzActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUp = null;
    target.btnDown = null;
    target.currentValue = null;
    target.adderWidget = null;

    // Removing the listeners lets the views stop holding the click closures that reference the
    // activity.
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;

    super.unbind();
  }
}
