/*
 * Wires OnlineRepairActivity's view fields to views found by id in a source view, and gives five
 * of them click listeners that call the matching activity methods. The views that get listeners
 * are kept in fields so unbind can remove the listeners, and the activity reference is kept so
 * unbind can null its view fields. super binds the base class's views before this class binds its
 * own, and unbind clears this class's bindings before calling super.unbind.
 */
package com.priralio.qcappdiagnose.activity.zxbx;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class OnlineRepairActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnlineRepairActivity target;

  private View purchaseDateView;

  private View purposeView;

  private View troubleDesView;

  private View troubleAreaView;

  private View commitView;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set when
   * this runs.
   */
  public OnlineRepairActivity_ViewBinding(OnlineRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineRepairActivity_ViewBinding(final OnlineRepairActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequiredView variants throw if the id is not found in source, and the quoted
    // description goes into the error message.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.et_customerName, "field 'customerName'", EditText.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.et_customerPhone, "field 'customerPhone'", EditText.class);
    // The same view variable is reused for each clickable field: it is found once, cast into the
    // activity field and stored in its own field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.et_purchaseDate, "field 'purchaseDate' and method 'purchaseDate'");
    target.purchaseDate = Utils.castView(view, R.id.et_purchaseDate, "field 'purchaseDate'", EditText.class);
    purchaseDateView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_purpose, "field 'purpose' and method 'uses'");
    target.purpose = Utils.castView(view, R.id.et_purpose, "field 'purpose'", EditText.class);
    purposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uses();
      }
    });
    target.engineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'engineBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'troubleDes' and method 'troubleSelect'");
    target.troubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    troubleDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_troubleArea, "field 'troubleArea' and method 'troubleAreaGps'");
    target.troubleArea = Utils.castView(view, R.id.et_troubleArea, "field 'troubleArea'", EditText.class);
    troubleAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleAreaGps();
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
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
    OnlineRepairActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.customerPhone = null;
    target.purchaseDate = null;
    target.purpose = null;
    target.engineBrand = null;
    target.troubleDes = null;
    target.troubleArea = null;
    target.remark = null;
    target.loading = null;
    target.commit = null;

    // Listeners are removed from the stored views so they stop calling back into the activity
    // after unbind.
    purchaseDateView.setOnClickListener(null);
    purchaseDateView = null;
    purposeView.setOnClickListener(null);
    purposeView = null;
    troubleDesView.setOnClickListener(null);
    troubleDesView = null;
    troubleAreaView.setOnClickListener(null);
    troubleAreaView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
