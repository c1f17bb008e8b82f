/*
 * Wires the settings screen's views to a SettingActivity instance through ButterKnife's Utils
 * lookups. The constructor looks up four required views under the source view, stores the logout
 * button into the activity's field, and gives each view a DebouncingOnClickListener that calls the
 * matching activity method. The four view references are kept here only so unbind can detach those
 * listeners. unbind may run once after construction: it clears the target, nulls the activity
 * field, removes the listeners and then calls the base unbind.
 */
package com.priralio.qcappdiagnose.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;
    private View logoutView;
    private View pwdChangeView;
    private View phonenumberChangeView;
    private View unboundAccountDeviceView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // before this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not found; the description string only appears in
        // that error message.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", SuperButton.class);
        logoutView = view;
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled, so a quick double tap calls logout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // These three rows bind only a click handler and no activity field, which is why only the
        // view reference is stored.
        view = Utils.findRequiredView(source, R.id.pwd_change, "method 'pwdChange'");
        pwdChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pwdChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.phonenumber_change, "method 'phonenumberChange'");
        phonenumberChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phonenumberChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.unbound_account_device, "method 'unboundAccountDevice'");
        unboundAccountDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unboundAccountDevice();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds the target already nulled and throws here instead of touching
        // released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.logout = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        logoutView.setOnClickListener(null);
        logoutView = null;
        pwdChangeView.setOnClickListener(null);
        pwdChangeView = null;
        phonenumberChangeView.setOnClickListener(null);
        phonenumberChangeView = null;
        unboundAccountDeviceView.setOnClickListener(null);
        unboundAccountDeviceView = null;

        // The base binding releases its own views after this subclass has cleared its own.
        super.unbind();
    }
}
