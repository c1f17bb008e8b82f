/*
 * Connects EinFlashActivity to its layout. The EIN field is only looked up, while the flash button
 * and the channel field also get click listeners that call startFlash and serviceType. The two
 * clickable views are kept so that unbind, which may run once, can remove their listeners after
 * nulling the activity's fields.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class EinFlashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EinFlashActivity target;

  private View startFlashView;

  private View canChannelView;

  public EinFlashActivity_ViewBinding(EinFlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EinFlashActivity_ViewBinding(final EinFlashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound by type with no listener, because the EIN is only read when flashing starts.
    target.etEin = Utils.findRequiredViewAsType(source, R.id.ein, "field 'etEin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.startFlash, "field 'startFlash' and method 'startFlash'");
    target.startFlash = Utils.castView(view, R.id.startFlash, "field 'startFlash'", SuperButton.class);
    startFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFlash();
      }
    });
    // The channel EditText is wired to serviceType, so tapping the field opens the channel picker
    // instead of editing text.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelView = view;
    // Debouncing ignores repeat taps until the current tap has been handled, so a double tap
    // cannot open two pickers or start two flashes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
  }

  @Override
  public void unbind() {
    EinFlashActivity target = this.target;
    // target is checked and then cleared first, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEin = null;
    target.startFlash = null;
    target.canChannel = null;

    // Only these two views had listeners; etEin has none to remove.
    startFlashView.setOnClickListener(null);
    startFlashView = null;
    canChannelView.setOnClickListener(null);
    canChannelView = null;

    super.unbind();
  }
}
