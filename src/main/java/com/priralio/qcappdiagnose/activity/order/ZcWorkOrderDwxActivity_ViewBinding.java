/*
 * Connects ZcWorkOrderDwxActivity's fields to the views in its layout and sends four button clicks
 * to its arrive, startWx, startWc and startNav methods. The constructor looks up each view by
 * resource id under the given root and assigns it to the matching activity field. It also keeps
 * the four clickable views so that unbind can later detach their listeners. unbind reverses all of
 * this and can succeed only once per binding.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ZcWorkOrderDwxActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being filled in. unbind sets it to null, and a second unbind call detects that
     * null.
     */
    private ZcWorkOrderDwxActivity target;

    /**
     * The four clickable views are held here, apart from the activity fields, so unbind can still
     * reach them to remove their listeners after those fields are nulled.
     */
    private View btnArriveView;
    private View btnStartWxView;
    private View btnStartWcView;
    private View btnContinueNavView;

    /**
     * Uses the window's decor view as the lookup root, so every id below is searched across the
     * activity's whole window.
     */
    public ZcWorkOrderDwxActivity_ViewBinding(ZcWorkOrderDwxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZcWorkOrderDwxActivity_ViewBinding(final ZcWorkOrderDwxActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent under the root or the view has another type. The layout must therefore contain
        // every id bound here.
        target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
        target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
        target.etHostFactory = Utils.findRequiredViewAsType(source, R.id.et_host_factory, "field 'etHostFactory'", EditText.class);
        target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
        target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
        target.etServiceStationName = Utils.findRequiredViewAsType(source, R.id.et_serviceStationName, "field 'etServiceStationName'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);

        target.arriveFrame = Utils.findRequiredViewAsType(source, R.id.arriveFrame, "field 'arriveFrame'", FrameLayout.class);
        target.startWx = Utils.findRequiredViewAsType(source, R.id.startWx, "field 'startWx'", FrameLayout.class);

        // The button is fetched once as a plain View. The same instance is then cast for the
        // field, kept for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_arrive, "field 'btnArrive' and method 'arrive'");
        target.btnArrive = Utils.castView(view, R.id.btn_arrive, "field 'btnArrive'", SuperButton.class);
        btnArriveView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls arrive only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.arrive();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_startWx, "field 'btnStartWx' and method 'startWx'");
        target.btnStartWx = Utils.castView(view, R.id.btn_startWx, "field 'btnStartWx'", SuperButton.class);
        btnStartWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startWx();
            }
        });

        // The startWc id and the btn_startWc id are separate views: the frame goes to
        // startWcFrameLayout and the button to btnstartWc.
        target.startWcFrameLayout = Utils.findRequiredViewAsType(source, R.id.startWc, "field 'startWcFrameLayout'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_startWc, "field 'btnstartWc' and method 'startWc'");
        target.btnstartWc = Utils.castView(view, R.id.btn_startWc, "field 'btnstartWc'", SuperButton.class);
        btnStartWcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startWc();
            }
        });

        target.continueNav = Utils.findRequiredViewAsType(source, R.id.continueNav, "field 'continueNav'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_continueNav, "field 'btnContinueNav' and method 'startNav'");
        target.btnContinueNav = Utils.castView(view, R.id.btn_continueNav, "field 'btnContinueNav'", SuperButton.class);
        btnContinueNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startNav();
            }
        });
    }

    @Override
    public void unbind() {
        ZcWorkOrderDwxActivity target = this.target;
        // A second unbind fails here with a clear message, before the view fields below, already
        // null, are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding no longer refers to the activity.
        this.target = null;

        target.etOddNumbers = null;
        target.etOrderStatus = null;
        target.etHostFactory = null;
        target.etPurpose = null;
        target.createTime = null;
        target.cuserNname = null;
        target.etServiceStationName = null;
        target.remark = null;

        target.arriveFrame = null;
        target.startWx = null;
        target.btnArrive = null;
        target.btnStartWx = null;
        target.startWcFrameLayout = null;
        target.btnstartWc = null;
        target.continueNav = null;
        target.btnContinueNav = null;

        // Each anonymous listener captures the activity through target. Removing the listeners
        // stops the views from keeping the activity reachable.
        btnArriveView.setOnClickListener(null);
        btnArriveView = null;

        btnStartWxView.setOnClickListener(null);
        btnStartWxView = null;

        btnStartWcView.setOnClickListener(null);
        btnStartWcView = null;

        btnContinueNavView.setOnClickListener(null);
        btnContinueNavView = null;

        // The base class releases its own bindings last, after this class's fields are cleared.
        super.unbind();
    }
}
