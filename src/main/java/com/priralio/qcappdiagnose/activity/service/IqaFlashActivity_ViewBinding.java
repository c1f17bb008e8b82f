/*
 * Binds IqaFlashActivity's views and click handlers. The constructor looks up each required view
 * by id under source and stores it in the activity's field. It also attaches debounced click
 * listeners that call serviceType and startFlash. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class IqaFlashActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private IqaFlashActivity target;

  /**
   * Kept so unbind can remove the listener that was set on this view.
   */
  private View canChannelClickView;

  private View startFlashClickView;

  @UiThread
  public IqaFlashActivity_ViewBinding(IqaFlashActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IqaFlashActivity_ViewBinding(final IqaFlashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in that error.
    target.etIqa1 = Utils.findRequiredViewAsType(source, R.id.iqa1, "field 'etIqa1'", EditText.class);
    target.etIqa2 = Utils.findRequiredViewAsType(source, R.id.iqa2, "field 'etIqa2'", EditText.class);
    target.etIqa3 = Utils.findRequiredViewAsType(source, R.id.iqa3, "field 'etIqa3'", EditText.class);
    target.etIqa4 = Utils.findRequiredViewAsType(source, R.id.iqa4, "field 'etIqa4'", EditText.class);
    target.etIqa5 = Utils.findRequiredViewAsType(source, R.id.iqa5, "field 'etIqa5'", EditText.class);
    target.etIqa6 = Utils.findRequiredViewAsType(source, R.id.iqa6, "field 'etIqa6'", EditText.class);
    // Fetched as a plain View first because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
    view = Utils.findRequiredView(source, R.id.startFlash, "field 'startFlash' and method 'startFlash'");
    target.startFlash = Utils.castView(view, R.id.startFlash, "field 'startFlash'", SuperButton.class);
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
    IqaFlashActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIqa1 = null;
    target.etIqa2 = null;
    target.etIqa3 = null;
    target.etIqa4 = null;
    target.etIqa5 = null;
    target.etIqa6 = null;
    target.canChannel = null;
    target.startFlash = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    canChannelClickView.setOnClickListener(null);
    canChannelClickView = null;
    startFlashClickView.setOnClickListener(null);
    startFlashClickView = null;

    super.unbind();
  }
}
