/*
 * Connects an Edc17C81GlDpfRWActivity to its layout. The constructor looks up two buttons and the
 * tv_dpf_data text view in the source view and stores them in the activity's fields. Clicks on the
 * two buttons go to the activity's readDpfArguments and writeDpfArguments methods. The button
 * views are also kept here so that unbind can detach their listeners; unbind may run only once,
 * and it clears everything before handing off to the base binding.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class Edc17C81GlDpfRWActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Edc17C81GlDpfRWActivity target;

  private View readDpfArgumentsView;

  private View writeDpfArgumentsView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public Edc17C81GlDpfRWActivity_ViewBinding(Edc17C81GlDpfRWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Edc17C81GlDpfRWActivity_ViewBinding(final Edc17C81GlDpfRWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // both the field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.read_dpf_arguments, "field 'readDpfArguments' and method 'readDpfArguments'");
    target.readDpfArguments = Utils.castView(view, R.id.read_dpf_arguments, "field 'readDpfArguments'", SuperButton.class);
    readDpfArgumentsView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished with the
    // current one, so a quick double tap does not start two operations.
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
    target.showData = Utils.findRequiredViewAsType(source, R.id.tv_dpf_data, "field 'showData'", TextView.class);
  }

  @Override
  public void unbind() {
    Edc17C81GlDpfRWActivity target = this.target;
    // A second unbind fails fast here; target is cleared before anything else, which is what makes
    // this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readDpfArguments = null;
    target.writeDpfArguments = null;
    target.showData = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    readDpfArgumentsView.setOnClickListener(null);
    readDpfArgumentsView = null;
    writeDpfArgumentsView.setOnClickListener(null);
    writeDpfArgumentsView = null;

    super.unbind();
  }
}
