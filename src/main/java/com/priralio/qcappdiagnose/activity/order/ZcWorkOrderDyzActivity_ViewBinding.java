/*
 * Connects the views of the ZcWorkOrderDyzActivity layout to that activity's fields and routes
 * taps on the check button to target.check(), using ButterKnife's lookup helpers. The two-argument
 * constructor runs once: first the base binding fills inherited fields, then each required view is
 * found under the source root and cast to its field's type. unbind() reverses this by clearing
 * every field and the button's listener, and it may run only once per binding.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * Holds the one activity it bound, plus the clickable view whose listener it must later detach.
 */
public class ZcWorkOrderDyzActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind(), and that null is how a second unbind() call is
   * detected.
   */
  private ZcWorkOrderDyzActivity target;

  /**
   * Keeps the check button so unbind() can remove its listener even after target.check has been
   * cleared.
   */
  private View view7f09010c;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the first required lookup below throws.
   */
  public ZcWorkOrderDyzActivity_ViewBinding(ZcWorkOrderDyzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZcWorkOrderDyzActivity_ViewBinding(final ZcWorkOrderDyzActivity target, View source) {
    // Base fields are bound before this class's own, so a lookup failure in the base stops binding
    // before any of these fields are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type. A layout edit that drops or retypes any of these ids
    // therefore fails here, at bind time, rather than later with a NullPointerException.
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderServiceType = Utils.findRequiredViewAsType(source, R.id.et_orderServiceType, "field 'etOrderServiceType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched as a plain View so the same object can go into target.check and into
    // view7f09010c. The description names both the field and the method so that an error for a
    // missing id covers both.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'check'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", SuperButton.class);
    view7f09010c = view;
    // The debouncing listener filters rapid repeated taps, so one double tap does not run check()
    // twice; doClick only forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    ZcWorkOrderDyzActivity target = this.target;
    // target is nulled just below, so a second unbind() always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released, and any later use of them fails
    // at once with a NullPointerException.
    target.etOddNumbers = null;
    target.etOrderServiceType = null;
    target.orderTypeLayout = null;
    target.createTime = null;
    target.cuserNname = null;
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
    target.check = null;

    // The listener captures target, so it is detached before the reference is dropped; otherwise
    // the button would keep the activity reachable. The constructor either sets this field or
    // throws, so it is never null here.
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;

    // Runs last, so the base binding clears its own fields after this class has finished with its
    // own.
    super.unbind();
  }
}
