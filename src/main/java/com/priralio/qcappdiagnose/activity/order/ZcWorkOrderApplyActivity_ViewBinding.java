/*
 * Binds the apply screen's views into the activity's fields and routes clicks on five of them
 * (order type, service station, commit, trouble description and purpose) to the activity's handler
 * methods. Each lookup throws if its id is missing or the view has the wrong type, so the layout
 * must contain all fifteen ids. unbind nulls every field it set, detaches the five click listeners
 * and then calls the base unbind. Calling it a second time throws.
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

public class ZcWorkOrderApplyActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ZcWorkOrderApplyActivity target;

    /**
     * The five clicked views are kept so unbind can clear their listeners.
     */
    private View view2131821502;
    private View view2131821505;
    private View view2131821461;
    private View view2131821511;
    private View view2131821520;

    public ZcWorkOrderApplyActivity_ViewBinding(ZcWorkOrderApplyActivity target) {
        // With the decor view as source, ids are looked up across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public ZcWorkOrderApplyActivity_ViewBinding(final ZcWorkOrderApplyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.opinionReview = Utils.findRequiredViewAsType(source, R.id.opinion_review, "field 'opinionReview'", CardView.class);
        target.examineResult = Utils.findRequiredViewAsType(source, R.id.examine_result, "field 'examineResult'", RadioGroup.class);
        target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
        target.stationLayout = Utils.findRequiredViewAsType(source, R.id.station_layout, "field 'stationLayout'", LinearLayout.class);
        View view;
        // The view is fetched once, so the same object is cast into the field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.et_orderType, "field 'etOrderType' and method 'showOrderType'");
        target.etOrderType = Utils.castView(view, R.id.et_orderType, "field 'etOrderType'", EditText.class);
        view2131821502 = view;
        // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
        // opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOrderType();
            }
        });
        target.serviceReasonLayout = Utils.findRequiredViewAsType(source, R.id.serviceReasonLayout, "field 'serviceReasonLayout'", LinearLayout.class);
        target.serviceReason = Utils.findRequiredViewAsType(source, R.id.et_service_reason, "field 'serviceReason'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
        target.failureReasons = Utils.findRequiredViewAsType(source, R.id.et_failureReasons, "field 'failureReasons'", EditText.class);
        View view1;
        // This view both opens the station dialog and later shows the chosen station name.
        view1 = Utils.findRequiredView(source, R.id.service_station, "field 'serviceStation' and method 'serviceStation'");
        target.serviceStation = Utils.castView(view1, R.id.service_station, "field 'serviceStation'", EditText.class);
        view2131821461 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceStation();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
        View view2;
        // The debouncing listener also applies to commit, which validates the form and sends the
        // request.
        view2 = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        target.commit = Utils.castView(view2, R.id.commit, "field 'commit'", SuperButton.class);
        view2131821505 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'etTroubleDes' and method 'troubleSelect'");
        target.etTroubleDes = Utils.castView(view3, R.id.et_troubleDes, "field 'etTroubleDes'", EditText.class);
        view2131821511 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.troubleSelect();
            }
        });
        // This field gets no click listener; its taps reach the activity through the touch
        // listener set in initView.
        target.etHostFactory = Utils.findRequiredViewAsType(source, R.id.et_host_factory, "field 'etHostFactory'", EditText.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.et_purpose, "field 'etPurpose' and method 'uses'");
        target.etPurpose = Utils.castView(view4, R.id.et_purpose, "field 'etPurpose'", EditText.class);
        view2131821520 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uses();
            }
        });
    }

    @Override
    public void unbind() {
        ZcWorkOrderApplyActivity target = this.target;
        // Clearing twice throws, so each binding must be released exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.opinionReview = null;
        target.examineResult = null;
        target.reasonLayout = null;
        target.stationLayout = null;
        target.etOrderType = null;
        target.serviceReasonLayout = null;
        target.serviceReason = null;
        target.remark = null;
        target.failureReasons = null;
        target.serviceStation = null;
        target.loading = null;
        target.commit = null;
        target.etTroubleDes = null;
        target.etHostFactory = null;
        target.etPurpose = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // keep the activity reachable.
        view2131821502.setOnClickListener(null);
        view2131821502 = null;
        view2131821461.setOnClickListener(null);
        view2131821461 = null;
        view2131821505.setOnClickListener(null);
        view2131821505 = null;
        view2131821511.setOnClickListener(null);
        view2131821511 = null;
        view2131821520.setOnClickListener(null);
        view2131821520 = null;

        // The base binding is released after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
