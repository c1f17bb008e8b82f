/*
 * Connects the detail activity's view fields to the views in its layout and later lets them go.
 * The constructor first binds the base class's views, then looks up each id in the source view,
 * checks its type, and assigns the matching field. unbind reverses this: it clears every field it
 * set and then the base binding. A binding can be unbound only once.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class ZcWorkOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity; set to null by unbind, which marks the binding as cleared.
   */
  private ZcWorkOrderDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ZcWorkOrderDetailActivity_ViewBinding(ZcWorkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZcWorkOrderDetailActivity_ViewBinding(ZcWorkOrderDetailActivity target, View source) {
    // The base class binds its own views first, before any field of this activity.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws an exception naming the field from the
    // description string, so layout ids and field types must match.
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
    target.etHostFactory = Utils.findRequiredViewAsType(source, R.id.et_host_factory, "field 'etHostFactory'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.etOrderServiceType = Utils.findRequiredViewAsType(source, R.id.et_orderServiceType, "field 'etOrderServiceType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.serviceReasonLayout = Utils.findRequiredViewAsType(source, R.id.serviceReasonLayout, "field 'serviceReasonLayout'", LinearLayout.class);
    target.serviceReason = Utils.findRequiredViewAsType(source, R.id.et_serviceReason, "field 'serviceReason'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.etServiceStationName = Utils.findRequiredViewAsType(source, R.id.et_serviceStationName, "field 'etServiceStationName'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.problemCause = Utils.findRequiredViewAsType(source, R.id.et_problem_cause, "field 'problemCause'", EditText.class);
    target.solution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'solution'", EditText.class);
    target.etResolveMode = Utils.findRequiredViewAsType(source, R.id.et_resolve_mode, "field 'etResolveMode'", EditText.class);
    target.etResponsibleUnit = Utils.findRequiredViewAsType(source, R.id.et_responsible_unit, "field 'etResponsibleUnit'", EditText.class);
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
    target.wxInfoLayout = Utils.findRequiredViewAsType(source, R.id.wxInfoLayout, "field 'wxInfoLayout'", CardView.class);
    target.recordImgsCardView = Utils.findRequiredViewAsType(source, R.id.recordImgsCardView, "field 'recordImgsCardView'", CardView.class);
    // initView configures recyclerView, so this binding has to be complete before initView runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZcWorkOrderDetailActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind sees the binding as already released.
    this.target = null;

    // After this, the activity's view fields are null; a network response handled afterwards would
    // find them null.
    target.etOddNumbers = null;
    target.etOrderStatus = null;
    target.etHostFactory = null;
    target.etPurpose = null;
    target.etOrderServiceType = null;
    target.orderTypeLayout = null;
    target.serviceReasonLayout = null;
    target.serviceReason = null;
    target.createTime = null;
    target.cuserNname = null;
    target.etServiceStationName = null;
    target.troubleDes = null;
    target.problemCause = null;
    target.solution = null;
    target.etResolveMode = null;
    target.etResponsibleUnit = null;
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
    target.wxInfoLayout = null;
    target.recordImgsCardView = null;
    target.recyclerView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
