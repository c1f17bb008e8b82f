/*
 * Binds the DPF read/write activity's two buttons and its data TextView from the source view, and
 * routes each debounced button click to the activity method of the same name. unbind may be called
 * only once. It nulls those fields, removes both listeners through the saved views, and then
 * delegates to the base binding.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class Edc17C63DpfRWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Edc17C63DpfRWActivity target;

  private View readDpfArgumentsClickView;

  private View writeDpfArgumentsClickView;

  /**
   * Searches the whole window through its decor view.
   */
  public Edc17C63DpfRWActivity_ViewBinding(Edc17C63DpfRWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Edc17C63DpfRWActivity_ViewBinding(final Edc17C63DpfRWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view that is not a SuperButton, throws here, so layout mismatches surface
    // when the activity binds.
    view = Utils.findRequiredView(source, R.id.read_dpf_arguments, "field 'readDpfArguments' and method 'readDpfArguments'");
    target.readDpfArguments = Utils.castView(view, R.id.read_dpf_arguments, "field 'readDpfArguments'", SuperButton.class);
    readDpfArgumentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readDpfArguments();
      }
    });
    view = Utils.findRequiredView(source, R.id.write_dpf_arguments, "field 'writeDpfArguments' and method 'writeDpfArguments'");
    target.writeDpfArguments = Utils.castView(view, R.id.write_dpf_arguments, "field 'writeDpfArguments'", SuperButton.class);
    writeDpfArgumentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeDpfArguments();
      }
    });
    target.showData = Utils.findRequiredViewAsType(source, R.id.tv_dpf_data, "field 'showData'", TextView.class);
  }

  @Override
  public void unbind() {
    Edc17C63DpfRWActivity target = this.target;
    // Guards against a second call; by then the click views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readDpfArguments = null;
    target.writeDpfArguments = null;
    target.showData = null;

    // Listeners are removed so the released views no longer hold the anonymous classes that
    // reference the activity.
    readDpfArgumentsClickView.setOnClickListener(null);
    readDpfArgumentsClickView = null;
    writeDpfArgumentsClickView.setOnClickListener(null);
    writeDpfArgumentsClickView = null;

    super.unbind();
  }
}
