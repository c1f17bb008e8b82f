/*
 * Binds a CreateUAuditWorkOrderActivity to its views: the constructor finds each view by resource
 * id and stores it in the matching activity field. Eight input views also get a debouncing click
 * listener that calls an activity method; for example, et_purpose calls uses and et_troubleDes
 * calls troubleSelect. Each clickable view is also kept in its own ClickView field so unbind can
 * remove the listener. unbind clears every activity field and listener, then calls the base
 * unbind; calling it a second time throws.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class CreateUAuditWorkOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateUAuditWorkOrderActivity target;

  /**
   * Each ClickView field keeps the view that got a listener so unbind can detach it; all of them
   * are set in the constructor.
   */
  private View purchaseDateClickView;

  private View purposeClickView;

  private View troubleDesClickView;

  private View troubleAreaClickView;

  private View serviceTypeClickView;

  private View serviceReasonClickView;

  private View nearbyServiceStationClickView;

  private View commitClickView;

  public CreateUAuditWorkOrderActivity_ViewBinding(CreateUAuditWorkOrderActivity target) {
    // The decor view is the search root, so every id bound below must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateUAuditWorkOrderActivity_ViewBinding(final CreateUAuditWorkOrderActivity target,
      View source) {
    // The base binding binds its own views before any lookup in this class.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted field description when the id
    // is missing or the widget type does not match, so construction stops at the first layout
    // mismatch.
    target.opinionReview = Utils.findRequiredViewAsType(source, R.id.opinion_review, "field 'opinionReview'", CardView.class);
    target.maintenanceInstruction = Utils.findRequiredViewAsType(source, R.id.maintenance_instruction, "field 'maintenanceInstruction'", RadioGroup.class);
    target.guidanceContentLayout = Utils.findRequiredViewAsType(source, R.id.guidanceContentLayout, "field 'guidanceContentLayout'", LinearLayout.class);
    target.guidanceContent = Utils.findRequiredViewAsType(source, R.id.et_guidanceContent, "field 'guidanceContent'", EditText.class);
    target.examineResult = Utils.findRequiredViewAsType(source, R.id.examine_result, "field 'examineResult'", RadioGroup.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'auditLayout'", LinearLayout.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    // toolbar_title is the only optional lookup here: if the layout lacks it, toolbarTitle is set
    // to null instead of throwing, so code that uses it has to allow for null.
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    // Clickable views are looked up as plain View first, so the same instance serves both the cast
    // field and the listener; castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'purchaseDate' and method 'purchaseDate'");
    target.purchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    purchaseDateClickView = view;
    // The listener ignores clicks that arrive before it re-enables itself on the main thread, so
    // rapid taps on the date field give one purchaseDate call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseDate();
      }
    });
    // The field is named purpose, but the click goes to uses.
    view = Utils.findRequiredView(source, R.id.et_purpose, "field 'purpose' and method 'uses'");
    target.purpose = Utils.castView(view, R.id.et_purpose, "field 'purpose'", EditText.class);
    purposeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uses();
      }
    });
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'troubleDes' and method 'troubleSelect'");
    target.troubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    troubleDesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_troubleArea, "field 'troubleArea' and method 'troubleArea'");
    target.troubleArea = Utils.castView(view, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    troubleAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleArea();
      }
    });
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_serviceType, "field 'serviceType' and method 'serviceType'");
    target.serviceType = Utils.castView(view, R.id.et_serviceType, "field 'serviceType'", EditText.class);
    serviceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
    // The field here is etServiceReason, while the click method is serviceReason.
    view = Utils.findRequiredView(source, R.id.et_serviceReason, "field 'etServiceReason' and method 'serviceReason'");
    target.etServiceReason = Utils.castView(view, R.id.et_serviceReason, "field 'etServiceReason'", EditText.class);
    serviceReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceReason();
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.failureReasons = Utils.findRequiredViewAsType(source, R.id.et_failureReasons, "field 'failureReasons'", EditText.class);
    target.nearbyStationLayout = Utils.findRequiredViewAsType(source, R.id.nearby_station_layout, "field 'nearbyStationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nearby_service_station, "field 'nearbyServiceStation' and method 'nearbyServiceStation'");
    target.nearbyServiceStation = Utils.castView(view, R.id.nearby_service_station, "field 'nearbyServiceStation'", EditText.class);
    nearbyServiceStationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nearbyServiceStation();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    // commit is both a field and a method name; the listener calls target.commit(), the method,
    // not the field.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.serviceReasonLayout = Utils.findRequiredViewAsType(source, R.id.serviceReasonLayout, "field 'serviceReasonLayout'", LinearLayout.class);
    target.guidanceTitle = Utils.findRequiredViewAsType(source, R.id.guidanceTitle, "field 'guidanceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateUAuditWorkOrderActivity target = this.target;
    // this.target is nulled before anything else, so a second unbind hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; any activity code that touches them
    // after unbind gets null.
    target.opinionReview = null;
    target.maintenanceInstruction = null;
    target.guidanceContentLayout = null;
    target.guidanceContent = null;
    target.examineResult = null;
    target.auditLayout = null;
    target.reasonLayout = null;
    target.toolbarTitle = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.serviceType = null;
    target.etServiceReason = null;
    target.remark = null;
    target.failureReasons = null;
    target.nearbyStationLayout = null;
    target.nearbyServiceStation = null;
    target.loading = null;
    target.commit = null;
    target.serviceReasonLayout = null;
    target.guidanceTitle = null;

    // Removing the listeners stops the anonymous classes, which capture the final target, from
    // keeping the activity reachable through the views.
    purchaseDateClickView.setOnClickListener(null);
    purchaseDateClickView = null;
    purposeClickView.setOnClickListener(null);
    purposeClickView = null;
    troubleDesClickView.setOnClickListener(null);
    troubleDesClickView = null;
    troubleAreaClickView.setOnClickListener(null);
    troubleAreaClickView = null;
    serviceTypeClickView.setOnClickListener(null);
    serviceTypeClickView = null;
    serviceReasonClickView.setOnClickListener(null);
    serviceReasonClickView = null;
    nearbyServiceStationClickView.setOnClickListener(null);
    nearbyServiceStationClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    // super.unbind runs last, so the base fields are cleared after this class's own.
    super.unbind();
  }
}
