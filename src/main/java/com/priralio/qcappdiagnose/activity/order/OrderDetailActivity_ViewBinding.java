/*
 * Connects an OrderDetailActivity to its layout: the constructor finds each required view by
 * resource id, checks its type and stores it in the matching activity field. For five of those
 * views it also installs a debouncing click listener that forwards to an activity method. Those
 * five views are also kept in this object's own fields, so that unbind can later detach their
 * listeners. unbind is meant to run once after construction: it clears the activity fields,
 * removes the listeners and then hands off to BaseActivity_ViewBinding, and a second call throws
 * IllegalStateException.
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

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Holds the service_station view (assigned in the constructor) only so unbind can remove its
   * click listener; the next four view fields do the same for their own views.
   */
  private View view7f09019a;

  private View view7f090209;

  private View view7f090267;

  private View view7f090254;

  private View view7f090069;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this subclass's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.maintenanceInstruction = Utils.findRequiredViewAsType(source, R.id.maintenance_instruction, "field 'maintenanceInstruction'", RadioGroup.class);
    target.examineResult = Utils.findRequiredViewAsType(source, R.id.examine_result, "field 'examineResult'", RadioGroup.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'auditLayout'", LinearLayout.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.stationLayout = Utils.findRequiredViewAsType(source, R.id.station_layout, "field 'stationLayout'", LinearLayout.class);
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderType = Utils.findRequiredViewAsType(source, R.id.et_orderType, "field 'etOrderType'", EditText.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.et_stationName, "field 'stationName'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
    target.supplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supplyNumber, "field 'supplyNumber'", EditText.class);
    target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.failureReasons = Utils.findRequiredViewAsType(source, R.id.et_failureReasons, "field 'failureReasons'", EditText.class);
    // Views that are both a field and a click target are found once, then castView checks the
    // type, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.service_station, "field 'serviceStation' and method 'serviceStation'");
    target.serviceStation = Utils.castView(view, R.id.service_station, "field 'serviceStation'", EditText.class);
    view7f09019a = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap runs serviceStation() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceStation();
      }
    });
    // The text names both the field and the handler method, so a lookup failure message points at
    // both.
    view = Utils.findRequiredView(source, R.id.ywyaudit, "field 'ywyauditBtn' and method 'commitAudit'");
    target.ywyauditBtn = Utils.castView(view, R.id.ywyaudit, "field 'ywyauditBtn'", SuperButton.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAudit();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    view = Utils.findRequiredView(source, R.id.assignWxyBtn, "field 'assignWxyBtn' and method 'assignWxy'");
    target.assignWxyBtn = Utils.castView(view, R.id.assignWxyBtn, "field 'assignWxyBtn'", SuperButton.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignWxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_wxy, "field 'wxyName' and method 'wxySelect'");
    target.wxyName = Utils.castView(view, R.id.et_wxy, "field 'wxyName'", EditText.class);
    view7f090254 = view;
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
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataAcquisition();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    OrderDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so the view tree is not
    // kept alive through the activity after unbinding.
    target.maintenanceInstruction = null;
    target.examineResult = null;
    target.auditLayout = null;
    target.reasonLayout = null;
    target.stationLayout = null;
    target.etOddNumbers = null;
    target.etOrderType = null;
    target.orderTypeLayout = null;
    target.stationName = null;
    target.cuserNname = null;
    target.createTime = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.supplyNumber = null;
    target.bodyNumber = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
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

    // Each anonymous listener holds the activity; clearing it stops the view from keeping the
    // activity reachable, and the held view reference is then dropped too.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;

    // The base class clears its own bindings last, after this subclass's fields and listeners are
    // gone.
    super.unbind();
  }
}
