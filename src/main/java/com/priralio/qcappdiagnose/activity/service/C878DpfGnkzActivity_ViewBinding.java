/*
 * Connects the activity's layout views to its fields and sends clicks on the channel field to
 * serviceType(). It keeps the clicked view so that unbind() can detach its listener and clear the
 * fields.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class C878DpfGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
    private C878DpfGnkzActivity target;

    private View canChannelView;

    @UiThread
    public C878DpfGnkzActivity_ViewBinding(C878DpfGnkzActivity activity) {
        // Uses the window's decor view as the root that every view id is looked up in.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public C878DpfGnkzActivity_ViewBinding(final C878DpfGnkzActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dpf_grid_recycler, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
        target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
        canChannelView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so the picker is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceType();
            }
        });
    }

    @Override
    public void unbind() {
        C878DpfGnkzActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.canChannel = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        canChannelView.setOnClickListener(null);
        canChannelView = null;

        super.unbind();
    }
}
