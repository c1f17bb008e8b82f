/*
 * Binds the unbound-account form to its activity: the two text inputs, the loading view and the
 * commit button are looked up in the source view and written into the activity's fields. The
 * commit button also gets a debounced click listener that calls the activity's commit method. Only
 * the commit view's reference is kept, as it is the only view with a listener to detach. unbind
 * nulls every field it set, removes that listener and calls the base unbind, throwing if it is
 * called a second time.
 */
package com.priralio.qcappdiagnose.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class UnboundAccountDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UnboundAccountDeviceActivity target;
    private View commitView;

    public UnboundAccountDeviceActivity_ViewBinding(UnboundAccountDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnboundAccountDeviceActivity_ViewBinding(final UnboundAccountDeviceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup and the cast, throwing with the given
        // description if the id is missing or the view has another type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
        target.etUnboundReason = Utils.findRequiredViewAsType(source, R.id.et_unbound_reason, "field 'etUnboundReason'", MaterialEditText.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        // Looked up once and cast separately, because the same view serves both as the field value
        // and as the holder of the click listener.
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
        UnboundAccountDeviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call fail at the check above.
        this.target = null;

        target.etPhone = null;
        target.etUnboundReason = null;
        target.loading = null;
        target.commit = null;

        commitView.setOnClickListener(null);
        commitView = null;

        super.unbind();
    }
}
