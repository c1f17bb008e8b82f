/*
 * Connects ZeroKmOrderDetailActivity's view fields to the views of its layout and sends clicks on
 * five of them to the activity's handler methods. The constructor looks up each view by resource
 * id under a root view and stores it in the activity field. For the clickable views, it also keeps
 * the view here and attaches a listener that calls the matching method. unbind reverses this: it
 * nulls every field it filled, detaches the five listeners and then lets the base class release
 * its own bindings. The constructor must run once after the layout is set, and unbind at most once
 * after it.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ZeroKmOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound, set in the constructor and cleared by unbind, which reads its null value
   * to detect a second call.
   */
  private ZeroKmOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the service station view; the four fields
   * below play the same role for their own views.
   */
  private View serviceStationView;

  private View ywyauditView;

  private View assignWxyBtnView;

  private View wxyNameView;

  private View dataAcquisitionView;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole window
   * content; it must be called after the activity's layout has been set or the lookups fail.
   */
  public ZeroKmOrderDetailActivity_ViewBinding(ZeroKmOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass binds its own views first from the same root. Each required lookup throws
   * IllegalStateException naming the field when the id is missing or the view has another type. A
   * layout change that drops or retypes one of these views therefore fails here, not later when
   * the field is used.
   */
  public ZeroKmOrderDetailActivity_ViewBinding(final ZeroKmOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view, first found as a plain View and then cast, so the
    // same instance both fills the field and receives the listener.
    View view;
    target.maintenanceInstruction = Utils.findRequiredViewAsType(source, R.id.maintenance_instruction, "field 'maintenanceInstruction'", RadioGroup.class);
    target.examineResult = Utils.findRequiredViewAsType(source, R.id.examine_result, "field 'examineResult'", RadioGroup.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.stationLayout = Utils.findRequiredViewAsType(source, R.id.station_layout, "field 'stationLayout'", LinearLayout.class);
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderType = Utils.findRequiredViewAsType(source, R.id.et_orderType, "field 'etOrderType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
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
    target.failureReasons = Utils.findRequiredViewAsType(source, R.id.et_failureReasons, "field 'failureReasons'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both
    // bindings that depend on this view.
    view = Utils.findRequiredView(source, R.id.service_station, "field 'serviceStation' and method 'serviceStation'");
    target.serviceStation = Utils.castView(view, R.id.service_station, "field 'serviceStation'", EditText.class);
    serviceStationView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls serviceStation once; the same holds for the four
    // other handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ywyaudit, "field 'ywyauditBtn' and method 'commitAudit'");
    target.ywyauditBtn = Utils.castView(view, R.id.ywyaudit, "field 'ywyauditBtn'", SuperButton.class);
    ywyauditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAudit();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    view = Utils.findRequiredView(source, R.id.assignWxyBtn, "field 'assignWxyBtn' and method 'assignWxy'");
    target.assignWxyBtn = Utils.castView(view, R.id.assignWxyBtn, "field 'assignWxyBtn'", SuperButton.class);
    assignWxyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignWxy();
      }
    });
    // Although bound as an EditText, this view also routes clicks to wxySelect through the same
    // debouncing listener as the buttons.
    view = Utils.findRequiredView(source, R.id.et_wxy, "field 'wxyName' and method 'wxySelect'");
    target.wxyName = Utils.castView(view, R.id.et_wxy, "field 'wxyName'", EditText.class);
    wxyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxySelect();
      }
    });
    target.assignWxyLoading = Utils.findRequiredViewAsType(source, R.id.assignWxyLoading, "field 'assignWxyLoading'", MiniLoadingView.class);
    target.opinionReview = Utils.findRequiredViewAsType(source, R.id.opinion_review, "field 'opinionReview'", CardView.class);
    target.assignWxy = Utils.findRequiredViewAsType(source, R.id.assign_wxy, "field 'assignWxy'", CardView.class);
    target.dataAcquisitionFram = Utils.findRequiredViewAsType(source, R.id.dataAcquisitionFram, "field 'dataAcquisitionFram'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.data_acquisition, "field 'dataAcquisition' and method 'dataAcquisition'");
    target.dataAcquisition = Utils.castView(view, R.id.data_acquisition, "field 'dataAcquisition'", SuperButton.class);
    dataAcquisitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataAcquisition();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second unbind then sees null and
    // throws instead of nulling the fields twice.
    ZeroKmOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field bound in the constructor, so access after unbind sees null rather
    // than a view from the released layout.
    target.maintenanceInstruction = null;
    target.examineResult = null;
    target.reasonLayout = null;
    target.stationLayout = null;
    target.etOddNumbers = null;
    target.etOrderType = null;
    target.orderTypeLayout = null;
    target.createTime = null;
    target.cuserNname = null;
    target.purpose = null;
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
    target.failureReasons = null;
    target.serviceStation = null;
    target.ywyauditBtn = null;
    target.loading = null;
    target.assignWxyBtn = null;
    target.wxyName = null;
    target.assignWxyLoading = null;
    target.opinionReview = null;
    target.assignWxy = null;
    target.dataAcquisitionFram = null;
    target.dataAcquisition = null;

    // Detaches the listeners before dropping the views, since each anonymous listener holds the
    // activity and would keep it reachable from the view.
    serviceStationView.setOnClickListener(null);
    serviceStationView = null;
    ywyauditView.setOnClickListener(null);
    ywyauditView = null;
    assignWxyBtnView.setOnClickListener(null);
    assignWxyBtnView = null;
    wxyNameView.setOnClickListener(null);
    wxyNameView = null;
    dataAcquisitionView.setOnClickListener(null);
    dataAcquisitionView = null;

    // Base bindings are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
