/*
 * Binds EcuJf18eRWActivity's button and text views to its fields. It routes clicks on the read and
 * write buttons through debounced listeners to readDpfArguments and writeDpfArguments. unbind
 * undoes this once: it clears the fields, detaches both listeners and then calls the base unbind;
 * a second call throws IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class EcuJf18eRWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EcuJf18eRWActivity target;

  /**
   * Kept only so unbind can detach the listener attached in the constructor.
   */
  private View readDpfArgumentsView;

  private View writeDpfArgumentsView;

  public EcuJf18eRWActivity_ViewBinding(EcuJf18eRWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcuJf18eRWActivity_ViewBinding(final EcuJf18eRWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up untyped so the same instance can be cast into the field, kept, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.read_dpf_arguments, "field 'readDpfArguments' and method 'readDpfArguments'");
    target.readDpfArguments = Utils.castView(view, R.id.read_dpf_arguments, "field 'readDpfArguments'", SuperButton.class);
    readDpfArgumentsView = view;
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
    // The text view is display-only, so it gets no listener and no stored reference.
    target.showData = Utils.findRequiredViewAsType(source, R.id.tv_dpf_data, "field 'showData'", TextView.class);
  }

  @Override
  public void unbind() {
    EcuJf18eRWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readDpfArguments = null;
    target.writeDpfArguments = null;
    target.showData = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    readDpfArgumentsView.setOnClickListener(null);
    readDpfArgumentsView = null;
    writeDpfArgumentsView.setOnClickListener(null);
    writeDpfArgumentsView = null;

    super.unbind();
  }
}
