/*
 * Connects the views of the UWorkOrderDcjActivity layout to that activity's fields and routes two
 * of them to its click methods. The constructor finds each required view by id inside a source
 * view, casts it to the field's type, and installs debounced click listeners; unbind reverses all
 * of this. The base binding is set up first and torn down last. unbind may run only once per
 * instance, because it clears the target reference it checks.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class UWorkOrderDcjActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity's fields; it is null after unbind, which is how a
     * second unbind is detected.
     */
    private UWorkOrderDcjActivity target;

    /**
     * The two clickable views are kept apart from the activity fields so unbind can still detach
     * their listeners after those fields are cleared.
     */
    private View assignWxyBtnClickView;
    private View wxyNameClickView;

    public UWorkOrderDcjActivity_ViewBinding(UWorkOrderDcjActivity target) {
        // Binds against the window's decor view, so every lookup searches the whole window; the
        // activity's content must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public UWorkOrderDcjActivity_ViewBinding(final UWorkOrderDcjActivity target, View source) {
        // The base binding runs first, so its views are bound before the ones below.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from source; the quoted text names the field in
        // that error.
        target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
        target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
        target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
        target.etReportingOrganization = Utils.findRequiredViewAsType(source, R.id.et_reporting_organization, "field 'etReportingOrganization'", EditText.class);
        target.etServiceStationName = Utils.findRequiredViewAsType(source, R.id.et_serviceStationName, "field 'etServiceStationName'", EditText.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
        target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
        target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
        target.purpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'purpose'", EditText.class);
        target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
        target.supplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supplyNumber, "field 'supplyNumber'", EditText.class);
        target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
        target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
        target.troubleArea = Utils.findRequiredViewAsType(source, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
        target.detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'detailAddress'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
        View view;
        // One lookup serves both the field and the click listener, so the button and its handler
        // always refer to the same view.
        view = Utils.findRequiredView(source, R.id.assignWxyBtn, "field 'assignWxyBtn' and method 'assignWxy'");
        target.assignWxyBtn = Utils.castView(view, R.id.assignWxyBtn, "field 'assignWxyBtn'", SuperButton.class);
        assignWxyBtnClickView = view;
        // The debouncing listener ignores further clicks until the main thread has finished with
        // the first, so a fast double tap calls assignWxy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.assignWxy();
            }
        });
        // A tap on the wxyName field calls wxySelect, with the same debouncing as the button
        // above.
        view = Utils.findRequiredView(source, R.id.et_wxy, "field 'wxyName' and method 'wxySelect'");
        target.wxyName = Utils.castView(view, R.id.et_wxy, "field 'wxyName'", EditText.class);
        wxyNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxySelect();
            }
        });
        target.assignWxyLoading = Utils.findRequiredViewAsType(source, R.id.assignWxyLoading, "field 'assignWxyLoading'", MiniLoadingView.class);
        target.assignWxy = Utils.findRequiredViewAsType(source, R.id.assign_wxy, "field 'assignWxy'", CardView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything is released, so a second call
        // sees null and throws.
        UWorkOrderDcjActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the activity's references to views that belong to this
        // binding.
        target.etOddNumbers = null;
        target.etOrderStatus = null;
        target.cuserNname = null;
        target.createTime = null;
        target.etReportingOrganization = null;
        target.etServiceStationName = null;
        target.customerName = null;
        target.customerPhone = null;
        target.purchaseDate = null;
        target.purpose = null;
        target.engineBrand = null;
        target.supplyNumber = null;
        target.bodyNumber = null;
        target.troubleDes = null;
        target.troubleArea = null;
        target.detailAddress = null;
        target.remark = null;
        target.assignWxyBtn = null;
        target.wxyName = null;
        target.assignWxyLoading = null;
        target.assignWxy = null;

        // The anonymous listeners hold the activity, so they are removed explicitly; otherwise the
        // views would keep the activity reachable.
        assignWxyBtnClickView.setOnClickListener(null);
        assignWxyBtnClickView = null;
        wxyNameClickView.setOnClickListener(null);
        wxyNameClickView = null;

        // The base binding is cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
