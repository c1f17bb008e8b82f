/*
 * Connects the activity's fields to views in its layout and wires click handlers. The constructor
 * finds each required view by id and casts it to the field's type. For six fields it also sets a
 * DebouncingOnClickListener that calls the matching activity method, and keeps that view for
 * later. unbind reverses this: it clears the target's fields, detaches those listeners and drops
 * the views, then calls the base unbind. It is single-use, because a second unbind throws.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class CreateUWorkOrderActivityback_ViewBinding extends BaseActivity_ViewBinding {
  private CreateUWorkOrderActivityback target;

  private View purchaseDateView;

  private View purposeView;

  private View troubleDesView;

  private View troubleAreaView;

  private View serviceTypeView;

  private View commitView;

  public CreateUWorkOrderActivityback_ViewBinding(CreateUWorkOrderActivityback target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateUWorkOrderActivityback_ViewBinding(final CreateUWorkOrderActivityback target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.maintenanceInstruction = Utils.findRequiredViewAsType(source, R.id.maintenance_instruction, "field 'maintenanceInstruction'", RadioGroup.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    // Clickable views are looked up once and serve as both the field value and the listener
    // holder. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'purchaseDate' and method 'purchaseDate'");
    target.purchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    purchaseDateView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_purpose, "field 'purpose' and method 'uses'");
    target.purpose = Utils.castView(view, R.id.et_purpose, "field 'purpose'", EditText.class);
    purposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uses();
      }
    });
    target.supplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supplyNumber, "field 'supplyNumber'", EditText.class);
    target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'troubleDes' and method 'troubleSelect'");
    target.troubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    troubleDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_troubleArea, "field 'troubleArea' and method 'troubleArea'");
    target.troubleArea = Utils.castView(view, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    troubleAreaView = view;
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
    serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    // commit is both a field, toggled around the request by the activity, and the submit trigger.
    // The debouncing limits double taps sending twice.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    CreateUWorkOrderActivityback target = this.target;
    // The target is cleared before anything else, so any second unbind fails here instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintenanceInstruction = null;
    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.supplyNumber = null;
    target.bodyNumber = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.detailAddress = null;
    target.serviceTypeLayout = null;
    target.serviceType = null;
    target.remark = null;
    target.loading = null;
    target.commit = null;

    // Detaching each listener stops these views from calling into the released activity.
    purchaseDateView.setOnClickListener(null);
    purchaseDateView = null;
    purposeView.setOnClickListener(null);
    purposeView = null;
    troubleDesView.setOnClickListener(null);
    troubleDesView = null;
    troubleAreaView.setOnClickListener(null);
    troubleAreaView = null;
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
