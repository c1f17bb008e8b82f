/*
 * Binds VciUpgradeActivity's form fields, progress views and four buttons to views found by id,
 * and sends each button's click to the matching activity method. The constructor resolves every
 * view from the given root and keeps each clickable view so that unbind can detach its listener.
 * unbind clears the activity's fields and listeners, then calls the base unbind; a second call
 * throws.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class VciUpgradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private VciUpgradeActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View downloadFileView;

  private View eraseView;

  private View flashView;

  private View vciTestView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * layout.
   */
  public VciUpgradeActivity_ViewBinding(VciUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VciUpgradeActivity_ViewBinding(final VciUpgradeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.etSupplyNumber = Utils.findRequiredViewAsType(source, R.id.supplyNumber, "field 'etSupplyNumber'", EditText.class);
    target.etFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'etFileName'", EditText.class);
    target.etEcuType = Utils.findRequiredViewAsType(source, R.id.ecuType, "field 'etEcuType'", EditText.class);
    target.etVciCode = Utils.findRequiredViewAsType(source, R.id.et_vci_code, "field 'etVciCode'", EditText.class);
    target.progressViewCircleMain = Utils.findRequiredViewAsType(source, R.id.progressView_circle_main, "field 'progressViewCircleMain'", CircleProgressView.class);
    target.progressTextMain = Utils.findRequiredViewAsType(source, R.id.progress_text_main, "field 'progressTextMain'", TextView.class);
    target.flashResult = Utils.findRequiredViewAsType(source, R.id.flashResult, "field 'flashResult'", TextView.class);
    View view;
    // One view backs both the field and the click method; DebouncingOnClickListener drops rapid
    // repeat clicks before calling downloadFile.
    view = Utils.findRequiredView(source, R.id.downloadFile, "field 'downloadFile' and method 'downloadFile'");
    target.downloadFile = Utils.castView(view, R.id.downloadFile, "field 'downloadFile'", SuperButton.class);
    downloadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.erase, "field 'eraseBtn' and method 'erase'");
    target.eraseBtn = Utils.castView(view, R.id.erase, "field 'eraseBtn'", SuperButton.class);
    eraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.erase();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash, "field 'flashBtn' and method 'flash'");
    target.flashBtn = Utils.castView(view, R.id.flash, "field 'flashBtn'", SuperButton.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flash();
      }
    });
    view = Utils.findRequiredView(source, R.id.vci_test, "field 'vciTest' and method 'vciTest'");
    target.vciTest = Utils.castView(view, R.id.vci_test, "field 'vciTest'", SuperButton.class);
    vciTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vciTest();
      }
    });
  }

  @Override
  public void unbind() {
    VciUpgradeActivity target = this.target;
    // A second call throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSupplyNumber = null;
    target.etFileName = null;
    target.etEcuType = null;
    target.etVciCode = null;
    target.progressViewCircleMain = null;
    target.progressTextMain = null;
    target.flashResult = null;
    target.downloadFile = null;
    target.eraseBtn = null;
    target.flashBtn = null;
    target.vciTest = null;

    // Listeners are removed after the fields are cleared, so the views no longer reference the
    // activity through their click handlers.
    downloadFileView.setOnClickListener(null);
    downloadFileView = null;
    eraseView.setOnClickListener(null);
    eraseView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    vciTestView.setOnClickListener(null);
    vciTestView = null;

    super.unbind();
  }
}
