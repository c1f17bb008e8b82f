/*
 * Connects the EcuFlashActivity layout to the activity using the ButterKnife pattern. The
 * constructor looks up each required view in the source tree and stores it in the activity's
 * fields. Four of those views also get debounced click listeners that call the activity's handler
 * methods. The one-argument constructor uses the window's decor view as the source. unbind is
 * meant to run once after construction: it nulls the activity's fields, detaches the four
 * listeners, then lets the base binding clear its own views, and a second call throws
 * IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class EcuFlashActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Needed only so unbind can reach the activity; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private EcuFlashActivity target;

  /**
   * Kept for each view that gets a listener, so unbind can detach exactly the listeners the
   * constructor attached; views without a listener need no such reference.
   */
  private View startFlashView;

  private View flashEnvCheckView;

  private View canChannelView;

  private View flashModeView;

  public EcuFlashActivity_ViewBinding(EcuFlashActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full content, including views the base class binds.
    this(target, target.getWindow().getDecorView());
  }

  public EcuFlashActivity_ViewBinding(final EcuFlashActivity target, View source) {
    // The base binding runs first, so its fields are set before this class binds the
    // screen-specific views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description only names the field in that error message.
    target.etSupplyNumber = Utils.findRequiredViewAsType(source, R.id.supplyNumber, "field 'etSupplyNumber'", EditText.class);
    target.etEcuType = Utils.findRequiredViewAsType(source, R.id.ecuType, "field 'etEcuType'", EditText.class);
    target.etFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'etFileName'", EditText.class);
    target.etfuelInjectorCode1 = Utils.findRequiredViewAsType(source, R.id.fuel_injector_code1, "field 'etfuelInjectorCode1'", EditText.class);
    target.etfuelInjectorCode2 = Utils.findRequiredViewAsType(source, R.id.fuel_injector_code2, "field 'etfuelInjectorCode2'", EditText.class);
    target.etfuelInjectorCode3 = Utils.findRequiredViewAsType(source, R.id.fuel_injector_code3, "field 'etfuelInjectorCode3'", EditText.class);
    target.etfuelInjectorCode4 = Utils.findRequiredViewAsType(source, R.id.fuel_injector_code4, "field 'etfuelInjectorCode4'", EditText.class);
    target.etLocalCvn = Utils.findRequiredViewAsType(source, R.id.local_cvn, "field 'etLocalCvn'", EditText.class);
    target.etLocalSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.local_software_version, "field 'etLocalSoftwareVersion'", EditText.class);
    target.etRemoteCvn = Utils.findRequiredViewAsType(source, R.id.remote_cvn, "field 'etRemoteCvn'", EditText.class);
    target.etRemoteSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.remote_software_version, "field 'etRemoteSoftwareVersion'", EditText.class);
    target.etBodyNumber = Utils.findRequiredViewAsType(source, R.id.bodyNumber, "field 'etBodyNumber'", EditText.class);
    target.iqaFlashRadioGroup = Utils.findRequiredViewAsType(source, R.id.iqaFlash, "field 'iqaFlashRadioGroup'", RadioGroup.class);
    // The view is fetched untyped and cast separately because the raw View is also kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.startFlash, "field 'startFlash' and method 'startFlash'");
    target.startFlash = Utils.castView(view, R.id.startFlash, "field 'startFlash'", SuperButton.class);
    startFlashView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two flashes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.flashEnvCheck, "field 'flashEnvCheck' and method 'flashEnvCheck'");
    target.flashEnvCheck = Utils.castView(view, R.id.flashEnvCheck, "field 'flashEnvCheck'", SuperButton.class);
    flashEnvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashEnvCheck();
      }
    });
    target.progressViewCircleMain = Utils.findRequiredViewAsType(source, R.id.progressView_circle_main, "field 'progressViewCircleMain'", CircleProgressView.class);
    target.progressTextMain = Utils.findRequiredViewAsType(source, R.id.progress_text_main, "field 'progressTextMain'", TextView.class);
    target.flashResult = Utils.findRequiredViewAsType(source, R.id.flashResult, "field 'flashResult'", TextView.class);
    // A click on this edit text calls serviceType, not a method named after the field.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_flashMode, "field 'flashMode' and method 'flashMode'");
    target.flashMode = Utils.castView(view, R.id.et_flashMode, "field 'flashMode'", EditText.class);
    flashModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashMode();
      }
    });
  }

  @Override
  public void unbind() {
    EcuFlashActivity target = this.target;
    // Reading target into a local first and then nulling the field makes any second unbind fail
    // here, before any field or listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSupplyNumber = null;
    target.etEcuType = null;
    target.etFileName = null;
    target.etfuelInjectorCode1 = null;
    target.etfuelInjectorCode2 = null;
    target.etfuelInjectorCode3 = null;
    target.etfuelInjectorCode4 = null;
    target.etLocalCvn = null;
    target.etLocalSoftwareVersion = null;
    target.etRemoteCvn = null;
    target.etRemoteSoftwareVersion = null;
    target.etBodyNumber = null;
    target.iqaFlashRadioGroup = null;
    target.startFlash = null;
    target.flashEnvCheck = null;
    target.progressViewCircleMain = null;
    target.progressTextMain = null;
    target.flashResult = null;
    target.canChannel = null;
    target.flashMode = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive this binding.
    startFlashView.setOnClickListener(null);
    startFlashView = null;
    flashEnvCheckView.setOnClickListener(null);
    flashEnvCheckView = null;
    canChannelView.setOnClickListener(null);
    canChannelView = null;
    flashModeView.setOnClickListener(null);
    flashModeView = null;

    // The base unbind runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
