/*
 * Binds the views of the detail layout into fields of a SsoDetailActivity and routes clicks on
 * five of them to the activity's methods. The two-argument constructor looks up each view by
 * resource ID, casts it to the field's declared type and assigns it. For the five clickable views
 * it also keeps the view in a private field, so unbind can detach its listener after the
 * activity's own field has been nulled. unbind clears the activity's fields, removes those
 * listeners and then lets the base binding clean up its own views; a second call throws
 * IllegalStateException.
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

public class SsoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private SsoDetailActivity target;

  /**
   * Kept apart from target.etTargetUser because unbind nulls that field before it removes the
   * listener, so this reference is the only way left to reach the view.
   */
  private View boundTargetUserView;

  private View boundSsobhView;

  private View boundSsozzView;

  private View boundSsossView;

  private View boundSsowcView;

  @UiThread
  public SsoDetailActivity_ViewBinding(SsoDetailActivity target) {
    // Uses the window's decor view as the lookup root, so IDs are searched across the whole
    // window, including views that belong to the base activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsoDetailActivity_ViewBinding(final SsoDetailActivity target, View source) {
    // The base binding attaches its own views from the same root before this class binds its
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this ID or if the view is not an EditText; the
    // quoted text names the field in that exception's message.
    target.etReportNo = Utils.findRequiredViewAsType(source, R.id.et_reportNo, "field 'etReportNo'", EditText.class);
    target.etApplyer = Utils.findRequiredViewAsType(source, R.id.et_applyer, "field 'etApplyer'", EditText.class);
    target.etApplyPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_applyPhonenumber, "field 'etApplyPhonenumber'", EditText.class);
    target.etApplyTime = Utils.findRequiredViewAsType(source, R.id.et_applyTime, "field 'etApplyTime'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'etCustomerName'", EditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'etCustomerPhone'", EditText.class);
    target.etCustomerAddress = Utils.findRequiredViewAsType(source, R.id.et_customer_address, "field 'etCustomerAddress'", EditText.class);
    target.etCylinderBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_cylinderBlockNumber, "field 'etCylinderBlockNumber'", EditText.class);
    target.etSupplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supply_number, "field 'etSupplyNumber'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.etPurchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'etPurchaseDate'", EditText.class);
    target.etFailureDate = Utils.findRequiredViewAsType(source, R.id.et_failureDate, "field 'etFailureDate'", EditText.class);
    target.etTroubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'etTroubleDes'", EditText.class);
    target.etApplyContent = Utils.findRequiredViewAsType(source, R.id.et_applyContent, "field 'etApplyContent'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.etTripCost = Utils.findRequiredViewAsType(source, R.id.et_trip_cost, "field 'etTripCost'", EditText.class);
    target.etHourlyRate = Utils.findRequiredViewAsType(source, R.id.et_hourly_rate, "field 'etHourlyRate'", EditText.class);
    target.etAccessories = Utils.findRequiredViewAsType(source, R.id.et_accessories, "field 'etAccessories'", EditText.class);
    target.etOtherCost = Utils.findRequiredViewAsType(source, R.id.et_other_cost, "field 'etOtherCost'", EditText.class);
    target.etEstimatedCost = Utils.findRequiredViewAsType(source, R.id.et_estimated_cost, "field 'etEstimatedCost'", EditText.class);
    target.ssTextInfo = Utils.findRequiredViewAsType(source, R.id.ssTextInfo, "field 'ssTextInfo'", TextView.class);
    target.jsrLayout = Utils.findRequiredViewAsType(source, R.id.jsrLayout, "field 'jsrLayout'", LinearLayout.class);
    target.auditOpinionLayout = Utils.findRequiredViewAsType(source, R.id.auditOpinionLayout, "field 'auditOpinionLayout'", LinearLayout.class);
    // The view is looked up untyped first, so the same instance can be cast into the field and
    // also receive the click listener; the description names both the field and the method, for
    // use in the error message.
    view = Utils.findRequiredView(source, R.id.et_targetUser, "field 'etTargetUser' and method 'targetUserSelect'");
    target.etTargetUser = Utils.castView(view, R.id.et_targetUser, "field 'etTargetUser'", EditText.class);
    boundTargetUserView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls targetUserSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.targetUserSelect();
      }
    });
    target.etAuditOpinion = Utils.findRequiredViewAsType(source, R.id.et_auditOpinion, "field 'etAuditOpinion'", EditText.class);
    // Same pattern as etTargetUser: the ssobh button is stored in the activity and clicks call the
    // activity's ssobh method.
    view = Utils.findRequiredView(source, R.id.ssobh, "field 'ssobh' and method 'ssobh'");
    target.ssobh = Utils.castView(view, R.id.ssobh, "field 'ssobh'", SuperButton.class);
    boundSsobhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssobh();
      }
    });
    // Clicks on the ssozz button call the activity's ssozz method.
    view = Utils.findRequiredView(source, R.id.ssozz, "field 'ssozz' and method 'ssozz'");
    target.ssozz = Utils.castView(view, R.id.ssozz, "field 'ssozz'", SuperButton.class);
    boundSsozzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssozz();
      }
    });
    // Clicks on the ssoss button call the activity's ssoss method.
    view = Utils.findRequiredView(source, R.id.ssoss, "field 'ssoss' and method 'ssoss'");
    target.ssoss = Utils.castView(view, R.id.ssoss, "field 'ssoss'", SuperButton.class);
    boundSsossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssoss();
      }
    });
    // Clicks on the ssowc button call the activity's ssowc method.
    view = Utils.findRequiredView(source, R.id.ssowc, "field 'ssowc' and method 'ssowc'");
    target.ssowc = Utils.castView(view, R.id.ssowc, "field 'ssowc'", SuperButton.class);
    boundSsowcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ssowc();
      }
    });
    // The last three views are containers and the list, bound without listeners.
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", CardView.class);
    target.operationBtnLayout = Utils.findRequiredViewAsType(source, R.id.operationBtnLayout, "field 'operationBtnLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SsoDetailActivity target = this.target;
    // Because target is nulled right below, a repeated unbind reaches this check and fails rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the torn-down layout is
    // not kept alive through the activity.
    target.etReportNo = null;
    target.etApplyer = null;
    target.etApplyPhonenumber = null;
    target.etApplyTime = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.etCustomerAddress = null;
    target.etCylinderBlockNumber = null;
    target.etSupplyNumber = null;
    target.etPurpose = null;
    target.etPurchaseDate = null;
    target.etFailureDate = null;
    target.etTroubleDes = null;
    target.etApplyContent = null;
    target.etRemarks = null;
    target.etTripCost = null;
    target.etHourlyRate = null;
    target.etAccessories = null;
    target.etOtherCost = null;
    target.etEstimatedCost = null;
    target.ssTextInfo = null;
    target.jsrLayout = null;
    target.auditOpinionLayout = null;
    target.etTargetUser = null;
    target.etAuditOpinion = null;
    target.ssobh = null;
    target.ssozz = null;
    target.ssoss = null;
    target.ssowc = null;
    target.operationLayout = null;
    target.operationBtnLayout = null;
    target.mRecyclerView = null;

    // Each anonymous listener captures the activity; removing it means a view that outlives the
    // activity no longer keeps the activity reachable.
    boundTargetUserView.setOnClickListener(null);
    boundTargetUserView = null;
    boundSsobhView.setOnClickListener(null);
    boundSsobhView = null;
    boundSsozzView.setOnClickListener(null);
    boundSsozzView = null;
    boundSsossView.setOnClickListener(null);
    boundSsossView = null;
    boundSsowcView.setOnClickListener(null);
    boundSsowcView = null;

    // The base class is unbound last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
