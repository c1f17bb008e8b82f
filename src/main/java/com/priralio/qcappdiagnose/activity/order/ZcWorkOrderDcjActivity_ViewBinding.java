/*
 * Wires ZcWorkOrderDcjActivity's annotated fields and click handlers to views found in a layout,
 * and undoes that wiring on unbind. The constructor looks up each required view, keeps the two
 * clickable views, and attaches listeners that forward to assignWxy and wxySelect. unbind clears
 * the same fields and listeners. A second unbind throws, because the first one clears the target
 * reference.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ZcWorkOrderDcjActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZcWorkOrderDcjActivity target;

  private View assignWxyBtnClickView;

  private View wxyClickView;

  @UiThread
  public ZcWorkOrderDcjActivity_ViewBinding(ZcWorkOrderDcjActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcWorkOrderDcjActivity_ViewBinding(final ZcWorkOrderDcjActivity target, View source) {
    // The base binding handles the superclass's fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so a layout change shows up here rather than as a later null.
    target.etOrderStatus = Utils.findRequiredViewAsType(source, R.id.et_orderStatus, "field 'etOrderStatus'", EditText.class);
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etHostFactory = Utils.findRequiredViewAsType(source, R.id.et_host_factory, "field 'etHostFactory'", EditText.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'createTime'", EditText.class);
    target.cuserNname = Utils.findRequiredViewAsType(source, R.id.et_cuser_name, "field 'cuserNname'", EditText.class);
    target.troubleDes = Utils.findRequiredViewAsType(source, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    target.problemCause = Utils.findRequiredViewAsType(source, R.id.et_problem_cause, "field 'problemCause'", EditText.class);
    target.solution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'solution'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
    // Found as a plain View first, so it can both be cast into the field and be kept for removing
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.assignWxyBtn, "field 'assignWxyBtn' and method 'assignWxy'");
    target.assignWxyBtn = Utils.castView(view, R.id.assignWxyBtn, "field 'assignWxyBtn'", SuperButton.class);
    assignWxyBtnClickView = view;
    // The debouncing listener ignores clicks that come too close together, so a double tap starts
    // assignWxy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignWxy();
      }
    });
    // The selector is an EditText, yet tapping it opens the user dialog through wxySelect.
    view = Utils.findRequiredView(source, R.id.et_wxy, "field 'wxyName' and method 'wxySelect'");
    target.wxyName = Utils.castView(view, R.id.et_wxy, "field 'wxyName'", EditText.class);
    wxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxySelect();
      }
    });
    target.assignWxyLoading = Utils.findRequiredViewAsType(source, R.id.assignWxyLoading, "field 'assignWxyLoading'", MiniLoadingView.class);
    target.assignWxy = Utils.findRequiredViewAsType(source, R.id.assign_wxy, "field 'assignWxy'", CardView.class);
  }

  @Override
  public void unbind() {
    ZcWorkOrderDcjActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderStatus = null;
    target.etOddNumbers = null;
    target.etHostFactory = null;
    target.etPurpose = null;
    target.createTime = null;
    target.cuserNname = null;
    target.troubleDes = null;
    target.problemCause = null;
    target.solution = null;
    target.remark = null;
    target.assignWxyBtn = null;
    target.wxyName = null;
    target.assignWxyLoading = null;
    target.assignWxy = null;

    // Listeners are removed so that the views no longer hold references back to this binding and
    // its activity.
    assignWxyBtnClickView.setOnClickListener(null);
    assignWxyBtnClickView = null;
    wxyClickView.setOnClickListener(null);
    wxyClickView = null;

    // Base class fields are released after this class's own.
    super.unbind();
  }
}
