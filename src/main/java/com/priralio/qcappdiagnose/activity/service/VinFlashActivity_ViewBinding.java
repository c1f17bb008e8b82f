/*
 * Binds VinFlashActivity's views from its layout. It wires the CAN channel field and the start
 * button to serviceType and startFlash through debounced click listeners. unbind reverses this by
 * clearing the activity fields and both listeners before the base unbind, and it throws if called
 * a second time.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class VinFlashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VinFlashActivity target;

  private View startFlashClickView;

  private View canChannelClickView;

  public VinFlashActivity_ViewBinding(VinFlashActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VinFlashActivity_ViewBinding(VinFlashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vinCode = Utils.findRequiredViewAsType(source, R.id.vinCode, "field 'vinCode'", EditText.class);
    target.calId = Utils.findRequiredViewAsType(source, R.id.calId, "field 'calId'", EditText.class);
    target.chooseRadioGroup = Utils.findRequiredViewAsType(source, R.id.chooseRadioGroup, "field 'chooseRadioGroup'", RadioGroup.class);
    View view;
    // One lookup serves both the canChannel field and its click handler. The view is kept in
    // canChannelClickView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
    // The start button only gets a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.startFlash, "method 'startFlash'");
    startFlashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFlash();
      }
    });
  }

  @Override
  public void unbind() {
    VinFlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail the null check above.
    this.target = null;

    target.vinCode = null;
    target.calId = null;
    target.chooseRadioGroup = null;
    target.canChannel = null;

    canChannelClickView.setOnClickListener(null);
    canChannelClickView = null;
    startFlashClickView.setOnClickListener(null);
    startFlashClickView = null;

    super.unbind();
  }
}
