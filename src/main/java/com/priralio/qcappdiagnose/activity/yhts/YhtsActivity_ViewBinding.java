/*
 * Wires the complaint activity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's purchaseDate, failureDate and commit methods. The three clickable views are kept in
 * fields so that unbind can detach their listeners. unbind then clears every injected field and
 * hands off to the base binding, and it may run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.yhts;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class YhtsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private YhtsActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View view2131296683;

    private View view2131296718;

    private View view2131296550;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this constructor runs.
     */
    public YhtsActivity_ViewBinding(YhtsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YhtsActivity_ViewBinding(final YhtsActivity target, View source) {
        // The superclass binds its own views first, from the same source view.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the source or the view is not of
        // the given class, so a layout lacking any of these ids fails at bind time.
        target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
        target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
        target.customerAddress = Utils.findRequiredViewAsType(source, R.id.et_customerAddress, "field 'customerAddress'", EditText.class);
        target.engineFactory = Utils.findRequiredViewAsType(source, R.id.et_engineFactory, "field 'engineFactory'", EditText.class);
        target.bodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'bodyNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'purchaseDate' and method 'purchaseDate'");
        target.purchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
        view2131296718 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
        // activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.purchaseDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_failureDate, "field 'failureDate' and method 'failureDate'");
        target.failureDate = Utils.castView(view, R.id.et_failureDate, "field 'failureDate'", EditText.class);
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.failureDate();
            }
        });
        target.complaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaintContent, "field 'complaintContent'", EditText.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        YhtsActivity target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerName = null;
        target.customerPhone = null;
        target.customerAddress = null;
        target.engineFactory = null;
        target.bodyNumber = null;
        target.purchaseDate = null;
        target.failureDate = null;
        target.complaintContent = null;
        target.loading = null;
        target.commit = null;

        // The stored view references stay usable after the activity's fields are cleared because
        // this class holds them, so the listeners can still be removed here.
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;

        // Base bindings are cleared last, after this class has released its own views and
        // listeners.
        super.unbind();
    }
}
