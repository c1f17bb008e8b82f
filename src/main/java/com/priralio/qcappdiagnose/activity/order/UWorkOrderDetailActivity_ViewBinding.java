/*
 * Binds the order-detail activity's widgets to its fields and wires a tap on the customer phone
 * field to the activity's call(). The constructor looks up each view id under a root view, casts
 * it to the field's type and stores it on the target, and it keeps the phone view so its click
 * listener can be removed later. unbind() undoes all of this and may run only once. Calls must go
 * in order: construct once after the layout is set, then unbind once when the activity's views are
 * no longer used.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class UWorkOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind() sets it to null, so a second unbind() call can
   * detect that it has already run.
   */
  private UWorkOrderDetailActivity target;

  /**
   * The phone view is kept in its own field because unbind() must detach its click listener after
   * the target's reference to that view has been cleared.
   */
  private View customerPhoneView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole
   * window and not just one sub-layout.
   */
  public UWorkOrderDetailActivity_ViewBinding(UWorkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Requires the activity's layout to contain every id below. A missing id, or a view of another
   * type, makes the lookup throw, and the message names the field that failed.
   */
  public UWorkOrderDetailActivity_ViewBinding(final UWorkOrderDetailActivity target, View source) {
    // The base class binds the views it needs before this subclass binds its own.
    super(target, source);

    this.target = target;

    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
    target.etOrderServiceType = Utils.findRequiredViewAsType(source, R.id.et_orderServiceType, "field 'etOrderServiceType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.etReportingOrganization = Utils.findRequiredViewAsType(source, R.id.et_reporting_organization, "field 'etReportingOrganization'", EditText.class);
    target.etServiceStationName = Utils.findRequiredViewAsType(source, R.id.et_serviceStationName, "field 'etServiceStationName'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    // The lookup and the cast are done in two steps here because the same view object is also
    // needed as the click source.
    View view = Utils.findRequiredView(source, R.id.et_customerPhone, "field 'customerPhone' and method 'call'");
    target.customerPhone = Utils.castView(view, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    customerPhoneView = view;
    // A debouncing listener ignores a repeat tap that arrives while an earlier click is still
    // being handled, so a double tap opens one dialer instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This delegates to the activity's call(), which reads the number currently shown in
        // customerPhone.
        target.call();
      }
    });
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    target.etInstructionStatus = Utils.findRequiredViewAsType(source, R.id.et_instructionStatus, "field 'etInstructionStatus'", EditText.class);
    target.guidanceTitle = Utils.findRequiredViewAsType(source, R.id.guidanceTitle, "field 'guidanceTitle'", TextView.class);
    target.tvGuidanceContentTitle = Utils.findRequiredViewAsType(source, R.id.guidance_content_title, "field 'tvGuidanceContentTitle'", TextView.class);
    target.etGuidanceContent = Utils.findRequiredViewAsType(source, R.id.guidance_content, "field 'etGuidanceContent'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
    target.startGpsLayout = Utils.findRequiredViewAsType(source, R.id.start_gps_layout, "field 'startGpsLayout'", LinearLayout.class);
    target.tvArrivedGps = Utils.findRequiredViewAsType(source, R.id.tv_arrived_gps, "field 'tvArrivedGps'", TextView.class);
    target.arrivedGpsLayout = Utils.findRequiredViewAsType(source, R.id.arrived_gps_layout, "field 'arrivedGpsLayout'", LinearLayout.class);
    target.ecuExistLayout = Utils.findRequiredViewAsType(source, R.id.ecu_exist_layout, "field 'ecuExistLayout'", LinearLayout.class);
    target.ecuExist = Utils.findRequiredViewAsType(source, R.id.tv_ecu_exist, "field 'ecuExist'", TextView.class);
    target.tvRecordGps = Utils.findRequiredViewAsType(source, R.id.tv_record_gps, "field 'tvRecordGps'", TextView.class);
    target.tvEcuData = Utils.findRequiredViewAsType(source, R.id.tv_ecu_data, "field 'tvEcuData'", TextView.class);
    target.tvVciCode = Utils.findRequiredViewAsType(source, R.id.tv_vci_code, "field 'tvVciCode'", TextView.class);
    target.vciCodeLayout = Utils.findRequiredViewAsType(source, R.id.vci_code_layout, "field 'vciCodeLayout'", LinearLayout.class);
    target.tvSupplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_supplyNumber, "field 'tvSupplyNumber'", TextView.class);
    target.supplyNumberLayout = Utils.findRequiredViewAsType(source, R.id.supply_number_layout, "field 'supplyNumberLayout'", LinearLayout.class);
    target.tvBodyNumber = Utils.findRequiredViewAsType(source, R.id.tv_body_number, "field 'tvBodyNumber'", TextView.class);
    target.bodyNumberLayout = Utils.findRequiredViewAsType(source, R.id.body_number_layout, "field 'bodyNumberLayout'", LinearLayout.class);
    target.tvEcuRuntime = Utils.findRequiredViewAsType(source, R.id.tv_ecu_runtime, "field 'tvEcuRuntime'", TextView.class);
    target.ecuRuntimeLayout = Utils.findRequiredViewAsType(source, R.id.ecu_runtime_layout, "field 'ecuRuntimeLayout'", LinearLayout.class);
    target.tvEcuNumber = Utils.findRequiredViewAsType(source, R.id.tv_ecu_number, "field 'tvEcuNumber'", TextView.class);
    target.ecuNumberLayout = Utils.findRequiredViewAsType(source, R.id.ecu_number_layout, "field 'ecuNumberLayout'", LinearLayout.class);
    target.tvEcuActualnumber = Utils.findRequiredViewAsType(source, R.id.tv_ecu_actualnumber, "field 'tvEcuActualnumber'", TextView.class);
    target.ecuActualnumberLayout = Utils.findRequiredViewAsType(source, R.id.ecu_actualnumber_layout, "field 'ecuActualnumberLayout'", LinearLayout.class);
    // The RecyclerView and the CardView are bound like the text fields, but no adapter or listener
    // is attached here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.recordImgsCardView = Utils.findRequiredViewAsType(source, R.id.recordImgsCardView, "field 'recordImgsCardView'", CardView.class);
  }

  /**
   * Releases the view references so the activity does not keep a dead view tree alive.
   */
  @Override
  public void unbind() {
    UWorkOrderDetailActivity target = this.target;
    // A second unbind() call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a failure partway through still marks the binding
    // as spent.
    this.target = null;

    target.etOddNumbers = null;
    target.etOrderStatus = null;
    target.etOrderServiceType = null;
    target.orderTypeLayout = null;
    target.createTime = null;
    target.cuserNname = null;
    target.etReportingOrganization = null;
    target.etServiceStationName = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.etInstructionStatus = null;
    target.guidanceTitle = null;
    target.tvGuidanceContentTitle = null;
    target.etGuidanceContent = null;
    target.remark = null;
    target.tvGps = null;
    target.startGpsLayout = null;
    target.tvArrivedGps = null;
    target.arrivedGpsLayout = null;
    target.ecuExistLayout = null;
    target.ecuExist = null;
    target.tvRecordGps = null;
    target.tvEcuData = null;
    target.tvVciCode = null;
    target.vciCodeLayout = null;
    target.tvSupplyNumber = null;
    target.supplyNumberLayout = null;
    target.tvBodyNumber = null;
    target.bodyNumberLayout = null;
    target.tvEcuRuntime = null;
    target.ecuRuntimeLayout = null;
    target.tvEcuNumber = null;
    target.ecuNumberLayout = null;
    target.tvEcuActualnumber = null;
    target.ecuActualnumberLayout = null;
    target.recyclerView = null;
    target.recordImgsCardView = null;

    // Removing the listener drops the anonymous class's reference to the activity. Without this,
    // the phone view would keep the activity reachable.
    customerPhoneView.setOnClickListener(null);
    customerPhoneView = null;

    // The base class is unbound last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
