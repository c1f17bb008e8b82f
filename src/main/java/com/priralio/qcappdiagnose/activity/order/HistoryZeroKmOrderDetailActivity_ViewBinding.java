/*
 * Binds each @BindView field of HistoryZeroKmOrderDetailActivity to its view by id, and clears
 * those fields again later. The one-argument constructor searches the activity's window decor
 * view; the two-argument constructor searches any root it is given, after the base binding has
 * bound its own fields. unbind first clears its target reference, then nulls every field it bound,
 * then calls the base unbind, so a second call throws IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class HistoryZeroKmOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it was
   * already called.
   */
  private HistoryZeroKmOrderDetailActivity target;

  @UiThread
  public HistoryZeroKmOrderDetailActivity_ViewBinding(HistoryZeroKmOrderDetailActivity target) {
    // Using the decor view as the root lets the lookup reach every view inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryZeroKmOrderDetailActivity_ViewBinding(HistoryZeroKmOrderDetailActivity target,
      View source) {
    // The base binding runs first and binds BaseActivity's own fields from the same root.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception when the id is missing from source or the view has
    // another type, and the field description string names the field in that error.
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderType = Utils.findRequiredViewAsType(source, R.id.et_orderType, "field 'etOrderType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.supplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supplyNumber, "field 'supplyNumber'", EditText.class);
    target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.problemCause = Utils.findRequiredViewAsType(source, R.id.et_problem_cause, "field 'problemCause'", EditText.class);
    target.solution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'solution'", EditText.class);
    target.etMaterialName = Utils.findRequiredViewAsType(source, R.id.et_material_name, "field 'etMaterialName'", EditText.class);
    target.materialLayout = Utils.findRequiredViewAsType(source, R.id.material_layout, "field 'materialLayout'", LinearLayout.class);
    target.etPartsNum = Utils.findRequiredViewAsType(source, R.id.et_parts_num, "field 'etPartsNum'", EditText.class);
    target.partsLayout = Utils.findRequiredViewAsType(source, R.id.parts_layout, "field 'partsLayout'", LinearLayout.class);
    target.etReplaceNum = Utils.findRequiredViewAsType(source, R.id.et_replace_num, "field 'etReplaceNum'", EditText.class);
    target.replaceLayout = Utils.findRequiredViewAsType(source, R.id.replace_layout, "field 'replaceLayout'", LinearLayout.class);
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
    target.tvBodyNumber = Utils.findRequiredViewAsType(source, R.id.tv_body_number, "field 'tvBodyNumber'", TextView.class);
    target.tvEcuRuntime = Utils.findRequiredViewAsType(source, R.id.tv_ecu_runtime, "field 'tvEcuRuntime'", TextView.class);
    target.tvEcuNumber = Utils.findRequiredViewAsType(source, R.id.tv_ecu_number, "field 'tvEcuNumber'", TextView.class);
    target.tvEcuActualnumber = Utils.findRequiredViewAsType(source, R.id.tv_ecu_actualnumber, "field 'tvEcuActualnumber'", TextView.class);
    // The activity's initView calls recyclerView.getContext(), so this binding has to finish
    // before initView runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the fields can still be cleared after this.target is
    // nulled.
    HistoryZeroKmOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated unbind fail at the null check
    // above.
    this.target = null;

    // From here on these view fields are null, so any code in the activity that reaches them
    // afterwards, such as a late network response handler, gets null.
    target.etOddNumbers = null;
    target.etOrderType = null;
    target.orderTypeLayout = null;
    target.createTime = null;
    target.cuserNname = null;
    target.supplyNumber = null;
    target.bodyNumber = null;
    target.troubleDes = null;
    target.problemCause = null;
    target.solution = null;
    target.etMaterialName = null;
    target.materialLayout = null;
    target.etPartsNum = null;
    target.partsLayout = null;
    target.etReplaceNum = null;
    target.replaceLayout = null;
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
    target.tvBodyNumber = null;
    target.tvEcuRuntime = null;
    target.tvEcuNumber = null;
    target.tvEcuActualnumber = null;
    target.recyclerView = null;

    // The base binding's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
