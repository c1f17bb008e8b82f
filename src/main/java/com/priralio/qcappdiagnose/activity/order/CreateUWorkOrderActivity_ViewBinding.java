/*
 * Binds a CreateUWorkOrderActivity to its layout: the constructor resolves each view by resource
 * id into the activity's fields. Eight views get a debouncing click listener that calls an
 * activity method, such as et_service_nature to serviceNature and commit to commit. The views
 * carrying listeners are kept in ClickView fields. unbind reverses all of this once, clearing
 * fields and listeners before the base unbind; a second call throws IllegalStateException.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class CreateUWorkOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateUWorkOrderActivity target;

  /**
   * These fields hold the exact views given listeners, so unbind can clear each listener without
   * another lookup.
   */
  private View purchaseDateClickView;

  private View purposeClickView;

  private View troubleDesClickView;

  private View troubleAreaClickView;

  private View serviceTypeClickView;

  private View serviceReasonClickView;

  private View serviceNatureClickView;

  private View commitClickView;

  public CreateUWorkOrderActivity_ViewBinding(CreateUWorkOrderActivity target) {
    // Binds against the window's decor view, so the ids must exist anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CreateUWorkOrderActivity_ViewBinding(final CreateUWorkOrderActivity target, View source) {
    // The base binding sets its fields before this class starts its lookups.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup in this constructor is required, so a missing id or a wrong widget type fails
    // with IllegalStateException naming the field, and no field is left null once binding
    // succeeds.
    target.serviceReasonLayout = Utils.findRequiredViewAsType(source, R.id.serviceReasonLayout, "field 'serviceReasonLayout'", LinearLayout.class);
    target.maintenanceInstruction = Utils.findRequiredViewAsType(source, R.id.maintenance_instruction, "field 'maintenanceInstruction'", RadioGroup.class);
    target.guidanceContentLayout = Utils.findRequiredViewAsType(source, R.id.guidanceContentLayout, "field 'guidanceContentLayout'", LinearLayout.class);
    target.guidanceContent = Utils.findRequiredViewAsType(source, R.id.et_guidanceContent, "field 'guidanceContent'", EditText.class);
    target.serviceNatureLayout = Utils.findRequiredViewAsType(source, R.id.serviceNatureLayout, "field 'serviceNatureLayout'", LinearLayout.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    // The found view is both cast into the purchaseDate field and given the click listener, so the
    // field and the listener always refer to one instance.
    view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'purchaseDate' and method 'purchaseDate'");
    target.purchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    purchaseDateClickView = view;
    // Debouncing drops a second tap made before the listener re-enables itself on the main thread,
    // so one quick double tap opens a single purchaseDate action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseDate();
      }
    });
    // The purpose field routes its clicks to uses.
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
    target.serviceTypeLayout = Utils.findRequiredViewAsType(source, R.id.serviceTypeLayout, "field 'serviceTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_serviceType, "field 'serviceType' and method 'serviceType'");
    target.serviceType = Utils.castView(view, R.id.et_serviceType, "field 'serviceType'", EditText.class);
    serviceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_serviceReason, "field 'etServiceReason' and method 'serviceReason'");
    target.etServiceReason = Utils.castView(view, R.id.et_serviceReason, "field 'etServiceReason'", EditText.class);
    serviceReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceReason();
      }
    });
    // et_service_nature feeds both etServiceNature and serviceNature; a layout without it makes
    // construction fail like any required view.
    view = Utils.findRequiredView(source, R.id.et_service_nature, "field 'etServiceNature' and method 'serviceNature'");
    target.etServiceNature = Utils.castView(view, R.id.et_service_nature, "field 'etServiceNature'", EditText.class);
    serviceNatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceNature();
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    // The listener calls the commit method on the activity, which shares its name with the commit
    // button field.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.guidanceTitle = Utils.findRequiredViewAsType(source, R.id.guidanceTitle, "field 'guidanceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateUWorkOrderActivity target = this.target;
    // Because this.target is cleared right after this check, calling unbind twice throws rather
    // than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references from this binding, so its code
    // must not use them after unbind.
    target.serviceReasonLayout = null;
    target.maintenanceInstruction = null;
    target.guidanceContentLayout = null;
    target.guidanceContent = null;
    target.serviceNatureLayout = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.serviceTypeLayout = null;
    target.serviceType = null;
    target.etServiceReason = null;
    target.etServiceNature = null;
    target.remark = null;
    target.loading = null;
    target.commit = null;
    target.guidanceTitle = null;

    // Each listener captures the target, so clearing them stops the views from holding on to the
    // activity.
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
    serviceNatureClickView.setOnClickListener(null);
    serviceNatureClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    // Base fields are released last, after this class's own fields.
    super.unbind();
  }
}
