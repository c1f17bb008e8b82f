/*
 * Binds HistoryOrderDetailActivity's view fields to views in its layout by id, then clears them
 * again. The constructor fills 35 fields with EditTexts, TextViews, row containers and the picture
 * grid, all required; unbind sets the same 35 to null and hands over to the base binding. Unlike
 * the history list binding, it attaches no click listeners, so unbind has no listeners to remove.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class HistoryOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private HistoryOrderDetailActivity target;

  public HistoryOrderDetailActivity_ViewBinding(HistoryOrderDetailActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderDetailActivity_ViewBinding(HistoryOrderDetailActivity target, View source) {
    // super binds the base activity's part before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the stated class; the quoted text names the field in that message. A failure part way
    // leaves earlier fields assigned.
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderType = Utils.findRequiredViewAsType(source, R.id.et_orderType, "field 'etOrderType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    // Field names and ids differ in places: the stationName field holds et_stationName, and
    // cuserNname holds et_cuser_name.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.et_stationName, "field 'stationName'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    // From here come TextViews with their row LinearLayouts, the containers the activity can show
    // or hide.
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
    // The picture grid; the activity sets its layout manager and adapter after this assignment.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Local copy, so the fields can still be cleared after the binding's own reference is dropped.
    HistoryOrderDetailActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding these views after unbinding; reading any
    // of them afterwards gives null.
    target.etOddNumbers = null;
    target.etOrderType = null;
    target.orderTypeLayout = null;
    target.stationName = null;
    target.createTime = null;
    target.cuserNname = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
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

    // super.unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
