/*
 * Connects Edc17C878DpfRWActivity to its layout. The read and write buttons and the tv_dpf_data
 * text view are assigned to the activity's fields, and clicks are forwarded to readDpfArguments
 * and writeDpfArguments; this is how that activity's @OnClick methods get called. unbind reverses
 * this once, clearing fields and listeners before the base binding is released.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class Edc17C878DpfRWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Edc17C878DpfRWActivity target;

  private View readDpfArgumentsView;

  private View writeDpfArgumentsView;

  public Edc17C878DpfRWActivity_ViewBinding(Edc17C878DpfRWActivity target) {
    // The decor view must already hold the layout, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  public Edc17C878DpfRWActivity_ViewBinding(final Edc17C878DpfRWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description text ends up in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.read_dpf_arguments, "field 'readDpfArguments' and method 'readDpfArguments'");
    target.readDpfArguments = Utils.castView(view, R.id.read_dpf_arguments, "field 'readDpfArguments'", SuperButton.class);
    readDpfArgumentsView = view;
    // Debouncing ignores repeat clicks until the main thread has handled the current one, which
    // stops double reads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readDpfArguments();
      }
    });
    view = Utils.findRequiredView(source, R.id.write_dpf_arguments, "field 'writeDpfArguments' and method 'writeDpfArguments'");
    target.writeDpfArguments = Utils.castView(view, R.id.write_dpf_arguments, "field 'writeDpfArguments'", SuperButton.class);
    writeDpfArgumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeDpfArguments();
      }
    });
    // The text view gets no listener; it only displays the hex string.
    target.showData = Utils.findRequiredViewAsType(source, R.id.tv_dpf_data, "field 'showData'", TextView.class);
  }

  @Override
  public void unbind() {
    Edc17C878DpfRWActivity target = this.target;
    // target is checked and then nulled first, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readDpfArguments = null;
    target.writeDpfArguments = null;
    target.showData = null;

    // Detaching the listeners releases the references they hold to the activity.
    readDpfArgumentsView.setOnClickListener(null);
    readDpfArgumentsView = null;
    writeDpfArgumentsView.setOnClickListener(null);
    writeDpfArgumentsView = null;

    super.unbind();
  }
}
