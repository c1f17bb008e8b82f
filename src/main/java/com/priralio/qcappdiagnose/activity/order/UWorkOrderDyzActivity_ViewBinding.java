/*
 * Binds every @BindView field of UWorkOrderDyzActivity to its view by id and routes clicks on the
 * check button to target.check(). The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws at bind time when an id is missing or a view has the
 * wrong type. Layout changes therefore fail when the activity binds, not later when a field is
 * used. unbind reverses the work: it nulls each field, detaches the click listener and then lets
 * the base binding clear its own part. A second call throws.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class UWorkOrderDyzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UWorkOrderDyzActivity target;

  /**
   * Kept separately because unbind nulls target.check before detaching the listener from this
   * view.
   */
  private View checkButtonView;

  @UiThread
  public UWorkOrderDyzActivity_ViewBinding(UWorkOrderDyzActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UWorkOrderDyzActivity_ViewBinding(UWorkOrderDyzActivity target, View source) {
    // The base binding fills its own fields first, before this class binds the order screen's
    // fields.
    super(target, source);

    // Stored only so unbind can reach the activity and detect a second unbind.
    this.target = target;

    View view;
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderServiceType = Utils.findRequiredViewAsType(source, R.id.et_orderServiceType, "field 'etOrderServiceType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    target.etInstructionStatus = Utils.findRequiredViewAsType(source, R.id.et_instructionStatus, "field 'etInstructionStatus'", EditText.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.recordImgsCardView = Utils.findRequiredViewAsType(source, R.id.recordImgsCardView, "field 'recordImgsCardView'", CardView.class);
    // The check view is fetched once as a plain View and then cast, so the field and the click
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'check'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", SuperButton.class);
    checkButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // it, so a rapid double tap calls check() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter, which unbind does not clear. Detaching the
        // listener in unbind is what stops these calls.
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    UWorkOrderDyzActivity target = this.target;
    // A null target means unbind already ran. Calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still referenced.
    target.etOddNumbers = null;
    target.etOrderServiceType = null;
    target.orderTypeLayout = null;
    target.createTime = null;
    target.cuserNname = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.etInstructionStatus = null;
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
    target.check = null;

    // Removes the listener so the view no longer holds a path back to the activity's check method.
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;

    // Called last, after this class's fields are cleared, so the base binding's teardown runs
    // after them.
    super.unbind();
  }
}
