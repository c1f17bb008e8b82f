/*
 * Binds EcrFdjqcTestActivity's three charts and nine text views from a root view and sends clicks
 * on the startUp view to the activity's startUp method; unbind clears all of it again. Each lookup
 * is a required one, so a layout lacking any of these ids fails when binding.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class EcrFdjqcTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EcrFdjqcTestActivity target;

  private View startUpView;

  public EcrFdjqcTestActivity_ViewBinding(EcrFdjqcTestActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EcrFdjqcTestActivity_ViewBinding(final EcrFdjqcTestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.engine_speed = Utils.findRequiredViewAsType(source, R.id.engine_speed, "field 'engine_speed'", LineChart.class);
    target.oil = Utils.findRequiredViewAsType(source, R.id.oil, "field 'oil'", LineChart.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", LineChart.class);
    View view;
    // The startUp view is kept in startUpView so unbind can remove the same click listener it set
    // here.
    view = Utils.findRequiredView(source, R.id.startUp, "field 'startUp' and method 'startUp'");
    target.startUp = Utils.castView(view, R.id.startUp, "field 'startUp'", TextView.class);
    startUpView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling startUp, so a quick
    // double tap does not toggle the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUp();
      }
    });
    target.tx_engine_status = Utils.findRequiredViewAsType(source, R.id.tx_engine_status, "field 'tx_engine_status'", TextView.class);
    target.tx_crkSync = Utils.findRequiredViewAsType(source, R.id.tx_crkSync, "field 'tx_crkSync'", TextView.class);
    target.tx_camSync = Utils.findRequiredViewAsType(source, R.id.tx_camSync, "field 'tx_camSync'", TextView.class);
    target.tx_engine_speed = Utils.findRequiredViewAsType(source, R.id.tx_engine_speed, "field 'tx_engine_speed'", TextView.class);
    target.tx_oil = Utils.findRequiredViewAsType(source, R.id.tx_oil, "field 'tx_oil'", TextView.class);
    target.tx_pressure = Utils.findRequiredViewAsType(source, R.id.tx_pressure, "field 'tx_pressure'", TextView.class);
    target.tx_battery = Utils.findRequiredViewAsType(source, R.id.tx_battery, "field 'tx_battery'", TextView.class);
    target.tx_voltact = Utils.findRequiredViewAsType(source, R.id.tx_voltact, "field 'tx_voltact'", TextView.class);
  }

  @Override
  public void unbind() {
    EcrFdjqcTestActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.engine_speed = null;
    target.oil = null;
    target.pressure = null;
    target.startUp = null;
    target.tx_engine_status = null;
    target.tx_crkSync = null;
    target.tx_camSync = null;
    target.tx_engine_speed = null;
    target.tx_oil = null;
    target.tx_pressure = null;
    target.tx_battery = null;
    target.tx_voltact = null;

    // Removing the listener drops its captured reference to the activity.
    startUpView.setOnClickListener(null);
    startUpView = null;

    super.unbind();
  }
}
