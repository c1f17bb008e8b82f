/*
 * Binds the order-creation screen's views to fields of a SsoCreateActivity and wires click
 * handlers on seven of them, then undoes all of that on unbind. The two-argument constructor first
 * lets the base binding attach its own views, then looks up each view by id, stores it in the
 * activity and, for the clickable fields, installs a debounced listener that calls an activity
 * method. The seven clickable views are also kept here, so that unbind can detach their listeners.
 * The target field doubles as the bound/unbound flag, so unbind may run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SsoCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already cleared.
     */
    private SsoCreateActivity target;
    /**
     * The clickable views are kept separately from the activity's fields so unbind can remove
     * their listeners after the activity's references are nulled.
     */
    private View customerAddressClickView;
    private View purposeClickView;
    private View purchaseDateClickView;
    private View failureDateClickView;
    private View troubleDesClickView;
    private View targetUserClickView;
    private View commitClickView;

    public SsoCreateActivity_ViewBinding(SsoCreateActivity activity) {
        // Searches from the window's decor view, so every id below is looked up across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    public SsoCreateActivity_ViewBinding(SsoCreateActivity target, View source) {
        // The base binding runs first, so its views are attached before this class adds its own;
        // any required id missing from the layout makes the lookup throw, naming the field in the
        // message.
        super(target, source);
        this.target = target;
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'etCustomerName'", EditText.class);
        target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'etCustomerPhone'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler; the description names both, so a
        // missing view reports which field and method depended on it.
        view = Utils.findRequiredView(source, R.id.et_customer_address, "field 'etCustomerAddress' and method 'troubleArea'");
        target.etCustomerAddress = Utils.castView(view, R.id.et_customer_address, "field 'etCustomerAddress'", EditText.class);
        customerAddressClickView = view;
        // The debouncing listener drops a second tap that arrives before it re-enables itself, so
        // a quick double tap opens the address picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // This uses the constructor's target parameter rather than the field, so clearing
                // the field alone would not stop the call; unbind must also remove the listener.
                target.troubleArea();
            }
        });
        target.etOemBrand = Utils.findRequiredViewAsType(source, R.id.et_oem_brand, "field 'etOemBrand'", EditText.class);
        target.etCylinderBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_cylinderBlockNumber, "field 'etCylinderBlockNumber'", EditText.class);
        target.etSupplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supply_number, "field 'etSupplyNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_purpose, "field 'etPurpose' and method 'uses'");
        target.etPurpose = Utils.castView(view, R.id.et_purpose, "field 'etPurpose'", EditText.class);
        purposeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.uses();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'etPurchaseDate' and method 'purchaseDate'");
        target.etPurchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'etPurchaseDate'", EditText.class);
        purchaseDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.purchaseDate();
            }
        });
        // Calls the activity's ailureDate method by that exact name; renaming it there requires
        // changing this call and the description together.
        view = Utils.findRequiredView(source, R.id.et_failureDate, "field 'etFailureDate' and method 'ailureDate'");
        target.etFailureDate = Utils.castView(view, R.id.et_failureDate, "field 'etFailureDate'", EditText.class);
        failureDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ailureDate();
            }
        });
        target.etDashboardMileage = Utils.findRequiredViewAsType(source, R.id.et_dashboardMileage, "field 'etDashboardMileage'", EditText.class);
        target.etOutDistance = Utils.findRequiredViewAsType(source, R.id.et_outDistance, "field 'etOutDistance'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'etTroubleDes' and method 'troubleSelect'");
        target.etTroubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'etTroubleDes'", EditText.class);
        troubleDesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.troubleSelect();
            }
        });
        target.etApplyContent = Utils.findRequiredViewAsType(source, R.id.et_applyContent, "field 'etApplyContent'", EditText.class);
        target.etDeclarer = Utils.findRequiredViewAsType(source, R.id.et_declarer, "field 'etDeclarer'", EditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.etTripCost = Utils.findRequiredViewAsType(source, R.id.et_trip_cost, "field 'etTripCost'", EditText.class);
        target.etHourlyRate = Utils.findRequiredViewAsType(source, R.id.et_hourly_rate, "field 'etHourlyRate'", EditText.class);
        target.etAccessories = Utils.findRequiredViewAsType(source, R.id.et_accessories, "field 'etAccessories'", EditText.class);
        target.etOtherCost = Utils.findRequiredViewAsType(source, R.id.et_other_cost, "field 'etOtherCost'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_targetUser, "field 'etTargetUser' and method 'targetUserSelect'");
        target.etTargetUser = Utils.castView(view, R.id.et_targetUser, "field 'etTargetUser'", EditText.class);
        targetUserClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.targetUserSelect();
            }
        });
        // The loading view gets only a field and no listener, so it is not tracked for unbind.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        // castView throws if the view at this id is not a SuperButton, so changing the widget type
        // in the layout requires changing it here.
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.commit();
            }
        });

    }

    @Override
    public void unbind() {
        SsoCreateActivity target = this.target;
        // Reading into a local before clearing lets the rest of the method use the activity while
        // a second unbind call fails fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; every field set in the
        // constructor is cleared here, so a new binding needs a matching line.
        target.etCustomerName = null;
        target.etCustomerPhone = null;
        target.etCustomerAddress = null;
        target.etOemBrand = null;
        target.etCylinderBlockNumber = null;
        target.etSupplyNumber = null;
        target.etPurpose = null;
        target.etPurchaseDate = null;
        target.etFailureDate = null;
        target.etDashboardMileage = null;
        target.etOutDistance = null;
        target.etTroubleDes = null;
        target.etApplyContent = null;
        target.etDeclarer = null;
        target.etRemarks = null;
        target.etTripCost = null;
        target.etHourlyRate = null;
        target.etAccessories = null;
        target.etOtherCost = null;
        target.etTargetUser = null;
        target.loading = null;
        target.commit = null;

        // Each of these views is non-null here because the constructor either stored all seven or
        // threw, and a second unbind stops at the null check above.
        customerAddressClickView.setOnClickListener(null);
        customerAddressClickView = null;
        purposeClickView.setOnClickListener(null);
        purposeClickView = null;
        purchaseDateClickView.setOnClickListener(null);
        purchaseDateClickView = null;
        failureDateClickView.setOnClickListener(null);
        failureDateClickView = null;
        troubleDesClickView.setOnClickListener(null);
        troubleDesClickView = null;
        targetUserClickView.setOnClickListener(null);
        targetUserClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;

        // The base unbind runs last, mirroring the constructor, which called the base first.
        super.unbind();
    }

}
