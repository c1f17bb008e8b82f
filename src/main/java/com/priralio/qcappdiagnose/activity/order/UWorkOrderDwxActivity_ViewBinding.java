/*
 * Connects a work-order detail layout to UWorkOrderDwxActivity. It fills the activity's EditText,
 * FrameLayout and SuperButton fields from view ids, and routes taps on four buttons through
 * debounced listeners to arrive, startWc, startNav and startWx. The four clickable views are kept
 * here so that unbind can later detach those listeners, null the activity's fields and release the
 * base binding; unbind may run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class UWorkOrderDwxActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can clear the activity's fields; it is null after unbind, and a second
   * call then throws.
   */
  private UWorkOrderDwxActivity target;

  /**
   * Views that received click listeners, stored only so unbind can remove them.
   */
  private View arriveView;
  private View startWcView;
  private View startNavView;
  private View startWxView;

  /**
   * Looks views up under the window's decor view, so the content view must already be set when
   * this runs.
   */
  public UWorkOrderDwxActivity_ViewBinding(UWorkOrderDwxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UWorkOrderDwxActivity_ViewBinding(final UWorkOrderDwxActivity target, View source) {
    // The parent binding runs before the subclass lookups; any missing id or wrong view class
    // throws IllegalStateException naming the quoted field.
    super(target, source);

    this.target = target;

    View view;
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.etReportingOrganization = Utils.findRequiredViewAsType(source, R.id.et_reporting_organization, "field 'etReportingOrganization'", EditText.class);
    target.etServiceStationName = Utils.findRequiredViewAsType(source, R.id.et_serviceStationName, "field 'etServiceStationName'", EditText.class);
    target.undertakingTime = Utils.findRequiredViewAsType(source, R.id.et_undertaking_time, "field 'undertakingTime'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    target.supplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supplyNumber, "field 'supplyNumber'", EditText.class);
    target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    // arriveFrame and the startWx field are FrameLayout containers, separate from the btn_arrive
    // and btn_startWx buttons bound below; the startWx field shares its name with the startWx()
    // method that the button calls.
    target.arriveFrame = Utils.findRequiredViewAsType(source, R.id.arriveFrame, "field 'arriveFrame'", FrameLayout.class);
    target.startWx = Utils.findRequiredViewAsType(source, R.id.startWx, "field 'startWx'", FrameLayout.class);
    // A single lookup serves both the btnArrive field and the listener that runs arrive, so the
    // field and arriveView refer to the same instance.
    view = Utils.findRequiredView(source, R.id.btn_arrive, "field 'btnArrive' and method 'arrive'");
    target.btnArrive = Utils.castView(view, R.id.btn_arrive, "field 'btnArrive'", SuperButton.class);
    arriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrive();
      }
    });
    target.startWcFrameLayout = Utils.findRequiredViewAsType(source, R.id.startWc, "field 'startWcFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_startWc, "field 'btnstartWc' and method 'startWc'");
    target.btnstartWc = Utils.castView(view, R.id.btn_startWc, "field 'btnstartWc'", SuperButton.class);
    startWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWc();
      }
    });
    target.continueNav = Utils.findRequiredViewAsType(source, R.id.continueNav, "field 'continueNav'", FrameLayout.class);
    // The field is named btnContinueNav, but a tap runs startNav, and the listener's view is kept
    // as startNavView.
    view = Utils.findRequiredView(source, R.id.btn_continueNav, "field 'btnContinueNav' and method 'startNav'");
    target.btnContinueNav = Utils.castView(view, R.id.btn_continueNav, "field 'btnContinueNav'", SuperButton.class);
    startNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNav();
      }
    });
    // This button is bound only for its click and has no activity field, so startWxView is its
    // only reference and unbind nulls no target field for it.
    view = Utils.findRequiredView(source, R.id.btn_startWx, "method 'startWx'");
    startWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWx();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing, so the remaining lines still reach the activity after the
    // binding is marked released.
    UWorkOrderDwxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references lets the old views be collected; any later use of these fields in
    // the activity throws NullPointerException.
    target.etOddNumbers = null;
    target.etOrderStatus = null;
    target.cuserNname = null;
    target.createTime = null;
    target.etReportingOrganization = null;
    target.etServiceStationName = null;
    target.undertakingTime = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.etPurpose = null;
    target.engineBrand = null;
    target.supplyNumber = null;
    target.bodyNumber = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.remark = null;
    target.arriveFrame = null;
    target.startWx = null;
    target.btnArrive = null;
    target.startWcFrameLayout = null;
    target.btnstartWc = null;
    target.continueNav = null;
    target.btnContinueNav = null;

    // Each listener captures the activity, so clearing them keeps the view tree from holding it.
    arriveView.setOnClickListener(null);
    arriveView = null;
    startWcView.setOnClickListener(null);
    startWcView = null;
    startNavView.setOnClickListener(null);
    startNavView = null;
    startWxView.setOnClickListener(null);
    startWxView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
