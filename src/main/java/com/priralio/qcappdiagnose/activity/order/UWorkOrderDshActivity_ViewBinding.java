/*
 * Connects an order-audit layout to UWorkOrderDshActivity. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward taps to the activity's call, serviceStation, nearbyServiceStation and commitAudit
 * methods. The four clickable views are also kept here so that unbind can later detach their
 * listeners, null every field the constructor set and then release the base binding; unbind may
 * run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class UWorkOrderDshActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity's fields; it is set to null by unbind, which is how
   * a second unbind is detected.
   */
  private UWorkOrderDshActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners; each is
   * the same View object stored in the matching activity field.
   */
  private View customerPhoneView;
  private View serviceStationView;
  private View nearbyServiceStationView;
  private View auditView;

  /**
   * Binds against the window's decor view, so the content view must already be set; any id below
   * that is absent from it makes the lookup throw.
   */
  public UWorkOrderDshActivity_ViewBinding(UWorkOrderDshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, so the parent's views are bound before this subclass's fields.
   * Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
   * not of the given class; the quoted string only names the field in that error message.
   */
  public UWorkOrderDshActivity_ViewBinding(final UWorkOrderDshActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    target.examineResult = Utils.findRequiredViewAsType(source, R.id.examine_result, "field 'examineResult'", RadioGroup.class);
    target.serviceDispatchResult = Utils.findRequiredViewAsType(source, R.id.service_dispatch_result, "field 'serviceDispatchResult'", RadioGroup.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'auditLayout'", LinearLayout.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.stationLayout = Utils.findRequiredViewAsType(source, R.id.station_layout, "field 'stationLayout'", LinearLayout.class);
    target.nearbyStationLayout = Utils.findRequiredViewAsType(source, R.id.nearby_station_layout, "field 'nearbyStationLayout'", LinearLayout.class);
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.etReportingOrganization = Utils.findRequiredViewAsType(source, R.id.et_reporting_organization, "field 'etReportingOrganization'", EditText.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    // Looked up as a plain View first so that the same instance can be cast into the field and
    // then given the click listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.et_customerPhone, "field 'customerPhone' and method 'call'");
    target.customerPhone = Utils.castView(view, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    customerPhoneView = view;
    // Debounced so that a rapid double tap does not run call twice; the anonymous listener
    // captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.wxCount = Utils.findRequiredViewAsType(source, R.id.et_wxCount, "field 'wxCount'", EditText.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    target.supplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supplyNumber, "field 'supplyNumber'", EditText.class);
    target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.failureReasons = Utils.findRequiredViewAsType(source, R.id.et_failureReasons, "field 'failureReasons'", EditText.class);
    target.serviceDispatchLayout = Utils.findRequiredViewAsType(source, R.id.serviceDispatchLayout, "field 'serviceDispatchLayout'", LinearLayout.class);
    // Same pattern as the phone field: one lookup feeds both the EditText field and the listener
    // that runs serviceStation.
    view = Utils.findRequiredView(source, R.id.service_station, "field 'serviceStation' and method 'serviceStation'");
    target.serviceStation = Utils.castView(view, R.id.service_station, "field 'serviceStation'", EditText.class);
    serviceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_service_station, "field 'nearbyServiceStation' and method 'nearbyServiceStation'");
    target.nearbyServiceStation = Utils.castView(view, R.id.nearby_service_station, "field 'nearbyServiceStation'", EditText.class);
    nearbyServiceStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nearbyServiceStation();
      }
    });
    // The audit button is a SuperButton; a tap forwards to commitAudit with the same debouncing.
    view = Utils.findRequiredView(source, R.id.audit, "field 'auditBtn' and method 'commitAudit'");
    target.auditBtn = Utils.castView(view, R.id.audit, "field 'auditBtn'", SuperButton.class);
    auditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAudit();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    target.opinionReview = Utils.findRequiredViewAsType(source, R.id.opinion_review, "field 'opinionReview'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method still reaches the
    // activity while the binding already counts as released.
    UWorkOrderDshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected; later use of any of these fields
    // in the activity will throw NullPointerException.
    target.examineResult = null;
    target.serviceDispatchResult = null;
    target.auditLayout = null;
    target.reasonLayout = null;
    target.stationLayout = null;
    target.nearbyStationLayout = null;
    target.etOddNumbers = null;
    target.etOrderStatus = null;
    target.cuserNname = null;
    target.createTime = null;
    target.etReportingOrganization = null;
    target.customerName = null;
    target.customerPhone = null;
    target.wxCount = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.supplyNumber = null;
    target.bodyNumber = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.remark = null;
    target.failureReasons = null;
    target.serviceDispatchLayout = null;
    target.serviceStation = null;
    target.nearbyServiceStation = null;
    target.auditBtn = null;
    target.loading = null;
    target.opinionReview = null;

    // Listeners are detached because each one holds the activity; left in place, they would keep
    // it reachable from the view tree.
    customerPhoneView.setOnClickListener(null);
    customerPhoneView = null;
    serviceStationView.setOnClickListener(null);
    serviceStationView = null;
    nearbyServiceStationView.setOnClickListener(null);
    nearbyServiceStationView = null;
    auditView.setOnClickListener(null);
    auditView = null;

    // Base fields are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
