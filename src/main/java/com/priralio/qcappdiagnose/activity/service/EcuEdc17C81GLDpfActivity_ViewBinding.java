/*
 * Binds the C81GL DPF screen's views. It finds the function grid and the CAN channel field in the
 * root view, stores them in the activity, and sends clicks on the channel field to serviceType,
 * which opens the channel picker. unbind clears both fields and the field's listener once, and a
 * second call throws.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class EcuEdc17C81GLDpfActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EcuEdc17C81GLDpfActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View canChannelView;

    public EcuEdc17C81GLDpfActivity_ViewBinding(EcuEdc17C81GLDpfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EcuEdc17C81GLDpfActivity_ViewBinding(final EcuEdc17C81GLDpfActivity target, View source) {
        super(target,source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c81gldpf_grid_recycler, "field 'recyclerView'", RecyclerView.class);

        View view;
        // A missing id makes this lookup throw with the given description instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
        target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'",EditText.class);
        canChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.serviceType();
            }
        });


    }

    @Override
    public void unbind() {
        EcuEdc17C81GLDpfActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.recyclerView = null;
        target.canChannel = null;

        // Removing the listener stops the field from calling serviceType on an activity whose
        // bindings are cleared.
        canChannelView.setOnClickListener(null);
        canChannelView = null;

        super.unbind();
    }
}
