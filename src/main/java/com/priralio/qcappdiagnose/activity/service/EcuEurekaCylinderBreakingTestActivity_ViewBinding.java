/*
 * Binds the activity's views by ID and wires each cylinder button to its click method through a
 * debouncing listener. The constructor must run before the activity uses any bound field, and
 * unbind then clears every field and listener and may run once only.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class EcuEurekaCylinderBreakingTestActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private EcuEurekaCylinderBreakingTestActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View viewG1;
    private View viewG2;
    private View viewG3;
    private View viewG4;

    public EcuEurekaCylinderBreakingTestActivity_ViewBinding(EcuEurekaCylinderBreakingTestActivity target) {
        // Binds against the window's decor view, so IDs are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public EcuEurekaCylinderBreakingTestActivity_ViewBinding(final EcuEurekaCylinderBreakingTestActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the ID is missing from the layout; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.g1, "field 'g1' and method 'g1'");
        target.g1 = Utils.castView(view, R.id.g1, "field 'g1'", Button.class);
        viewG1 = view;
        // A debouncing listener drops rapid repeat clicks, so one tap toggles the count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.g1();
            }
        });
        view = Utils.findRequiredView(source, R.id.g2, "field 'g2' and method 'g2'");
        target.g2 = Utils.castView(view, R.id.g2, "field 'g2'", Button.class);
        viewG2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.g2();
            }
        });
        view = Utils.findRequiredView(source, R.id.g3, "field 'g3' and method 'g3'");
        target.g3 = Utils.castView(view, R.id.g3, "field 'g3'", Button.class);
        viewG3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.g3();
            }
        });
        view = Utils.findRequiredView(source, R.id.g4, "field 'g4' and method 'g4'");
        target.g4 = Utils.castView(view, R.id.g4, "field 'g4'", Button.class);
        viewG4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.g4();
            }
        });
        // These views are bound as fields only and get no listener.
        target.mShowEngine = Utils.findRequiredViewAsType(source, R.id.tv_show_engine, "field 'mShowEngine'", TextView.class);
        target.mShowOil = Utils.findRequiredViewAsType(source, R.id.tv_show_oil, "field 'mShowOil'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        EcuEurekaCylinderBreakingTestActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.g1 = null;
        target.g2 = null;
        target.g3 = null;
        target.g4 = null;
        target.mShowEngine = null;
        target.mShowOil = null;
        target.mChart = null;
        // Listeners are removed so the views no longer call back into a destroyed activity.
        viewG1.setOnClickListener(null);
        viewG1 = null;
        viewG2.setOnClickListener(null);
        viewG2 = null;
        viewG3.setOnClickListener(null);
        viewG3 = null;
        viewG4.setOnClickListener(null);
        viewG4 = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
