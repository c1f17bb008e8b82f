/*
 * Binds FlashEvnCheckActivity's nine views from a root view and routes clicks on the channel
 * field, baud field, check button and back button to the activity's handlers through debouncing
 * listeners. unbind nulls every field, detaches those four listeners and then lets the base
 * binding clean up.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.priralio.qcappdiagnose.framework.views.radar.RadarView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class FlashEvnCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private FlashEvnCheckActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View canChannelView;

  private View bautView;

  private View startCheckView;

  private View backToFlashView;

  public FlashEvnCheckActivity_ViewBinding(FlashEvnCheckActivity target) {
    // Uses the window decor view as root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FlashEvnCheckActivity_ViewBinding(final FlashEvnCheckActivity target, View source) {
    // The base binding binds its own views before this class touches the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing; castView then checks
    // that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'canChannel'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelView = view;
    // Debouncing drops quick repeat taps, so a fast double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_baut, "field 'baut' and method 'baut'");
    target.baut = Utils.castView(view, R.id.et_baut, "field 'baut'", EditText.class);
    bautView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baut();
      }
    });
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radarView'", RadarView.class);
    view = Utils.findRequiredView(source, R.id.startCheck, "field 'startCheck' and method 'startCheck'");
    target.startCheck = Utils.castView(view, R.id.startCheck, "field 'startCheck'", SuperButton.class);
    startCheckView = view;
    // Clicks on the check button go to startCheck, which requires a channel before starting the
    // probe.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.backToFlash, "field 'backToFlash' and method 'backToFlash'");
    target.backToFlash = Utils.castView(view, R.id.backToFlash, "field 'backToFlash'", SuperButton.class);
    backToFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToFlash();
      }
    });
    // The status labels and result box are bound without listeners, so unbind only clears their
    // fields.
    target.canCommunicationStatus = Utils.findRequiredViewAsType(source, R.id.canCommunicationStatus, "field 'canCommunicationStatus'", TextView.class);
    target.flashCommunicationStatus = Utils.findRequiredViewAsType(source, R.id.flashCommunicationStatus, "field 'flashCommunicationStatus'", TextView.class);
    target.diagnosticMessageExist = Utils.findRequiredViewAsType(source, R.id.diagnosticMessageExist, "field 'diagnosticMessageExist'", TextView.class);
    target.diagnosticResult = Utils.findRequiredViewAsType(source, R.id.diagnosticResult, "field 'diagnosticResult'", EditText.class);
  }

  @Override
  public void unbind() {
    FlashEvnCheckActivity target = this.target;
    // A second call throws instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canChannel = null;
    target.baut = null;
    target.radarView = null;
    target.startCheck = null;
    target.backToFlash = null;
    target.canCommunicationStatus = null;
    target.flashCommunicationStatus = null;
    target.diagnosticMessageExist = null;
    target.diagnosticResult = null;

    // Each listener holds the activity, so detaching it lets the views drop that reference.
    canChannelView.setOnClickListener(null);
    canChannelView = null;
    bautView.setOnClickListener(null);
    bautView = null;
    startCheckView.setOnClickListener(null);
    startCheckView = null;
    backToFlashView.setOnClickListener(null);
    backToFlashView = null;

    super.unbind();
  }
}
