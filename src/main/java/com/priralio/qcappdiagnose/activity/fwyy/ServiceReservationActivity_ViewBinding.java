/*
 * Connects ServiceReservationActivity to its layout. The constructor looks up each view by id
 * under source, casts it to the field's type and assigns it into the activity. For the six
 * clickable views it also keeps the view and attaches a listener that calls the matching activity
 * method. unbind() reverses this by nulling the activity's fields and detaching each listener, and
 * it can succeed only once per binding.
 */
package com.priralio.qcappdiagnose.activity.fwyy;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ServiceReservationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind() sets this to null, which is how a second unbind() is detected.
   */
  private ServiceReservationActivity target;

  /**
   * Each clickable view is kept only so that unbind() can remove its listener.
   */
  private View view7f090192;

  private View view7f0901ce;

  private View view7f0901cf;

  private View view7f0901e4;

  private View view7f0901e3;

  private View view7f090126;

  public ServiceReservationActivity_ViewBinding(ServiceReservationActivity target) {
    // Without an explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceReservationActivity_ViewBinding(final ServiceReservationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.et_appointment, "field 'appointment' and method 'appointment'");
    target.appointment = Utils.castView(view, R.id.et_appointment, "field 'appointment'", EditText.class);
    view7f090192 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick,
    // which forwards to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'purchaseDate' and method 'purchaseDate'");
    target.purchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_purpose, "field 'purpose' and method 'uses'");
    target.purpose = Utils.castView(view, R.id.et_purpose, "field 'purpose'", EditText.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uses();
      }
    });
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'troubleDes' and method 'troubleSelect'");
    target.troubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_troubleArea, "field 'troubleArea' and method 'troubleAreaGps'");
    target.troubleArea = Utils.castView(view, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleAreaGps();
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    // The submit button goes through the same debouncing before commit() runs.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceReservationActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from this layout.
    target.customerName = null;
    target.customerPhone = null;
    target.appointment = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.remark = null;
    target.loading = null;
    target.commit = null;

    // Each listener is detached so that a later click no longer calls into the activity.
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
