/*
 * Binds the form of ZeroKmDiagnosticDataAcquisitionActivity: an image RecyclerView, a loading
 * indicator, several EditTexts and a layout. Four views forward taps to the activity: add_img to
 * addImg(), commit to commit(), et_resolve_mode to mode() and et_troubleDes to troubleSelect().
 * The constructor looks up every view under the source root and throws at the first one that is
 * missing or of the wrong type. unbind() clears the fields, detaches all four listeners and then
 * calls the base unbind.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ZeroKmDiagnosticDataAcquisitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity; unbind() sets it to null, which marks the binding as spent.
   */
  private ZeroKmDiagnosticDataAcquisitionActivity target;

  /**
   * These four fields keep the tapped views so unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f09008c;

  private View view7f0901d5;

  private View view7f0901e4;

  private View view7f090126;

  public ZeroKmDiagnosticDataAcquisitionActivity_ViewBinding(
      ZeroKmDiagnosticDataAcquisitionActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZeroKmDiagnosticDataAcquisitionActivity_ViewBinding(
      final ZeroKmDiagnosticDataAcquisitionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    // Fetching a plain View first lets one object serve both as target.addImg and as the listener
    // holder in view7f09008c.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'addImg'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    view7f09008c = view;
    // Debounced so a quick double tap on the add button does not call addImg() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // Plain fields like this one get no listener; they are only cast and stored.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    target.etCylinderBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_cylinderBlockNumber, "field 'etCylinderBlockNumber'", EditText.class);
    target.etSupplyNumber = Utils.findRequiredViewAsType(source, R.id.et_supply_number, "field 'etSupplyNumber'", EditText.class);
    target.etDiagCode = Utils.findRequiredViewAsType(source, R.id.et_diag_code, "field 'etDiagCode'", EditText.class);
    // Although et_resolve_mode is an EditText, it is wired like a button, so a tap calls
    // target.mode().
    view = Utils.findRequiredView(source, R.id.et_resolve_mode, "field 'etResolveMode' and method 'mode'");
    target.etResolveMode = Utils.castView(view, R.id.et_resolve_mode, "field 'etResolveMode'", EditText.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mode();
      }
    });
    target.responsibleUnitLayout = Utils.findRequiredViewAsType(source, R.id.responsible_unit_layout, "field 'responsibleUnitLayout'", LinearLayout.class);
    target.etResponsibleUnit = Utils.findRequiredViewAsType(source, R.id.et_responsible_unit, "field 'etResponsibleUnit'", EditText.class);
    // The field is etTroubleDes but the method is troubleSelect; both names appear in the
    // description so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'etTroubleDes' and method 'troubleSelect'");
    target.etTroubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'etTroubleDes'", EditText.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleSelect();
      }
    });
    target.etProblemCause = Utils.findRequiredViewAsType(source, R.id.et_problem_cause, "field 'etProblemCause'", EditText.class);
    target.etSolution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'etSolution'", EditText.class);
  }

  @Override
  public void unbind() {
    ZeroKmDiagnosticDataAcquisitionActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected along with the window once the activity is gone.
    target.recyclerImg = null;
    target.addImg = null;
    target.commit = null;
    target.loading = null;
    target.etCylinderBlockNumber = null;
    target.etSupplyNumber = null;
    target.etDiagCode = null;
    target.etResolveMode = null;
    target.responsibleUnitLayout = null;
    target.etResponsibleUnit = null;
    target.etTroubleDes = null;
    target.etProblemCause = null;
    target.etSolution = null;

    // Each listener holds target, so all four are removed before their views are dropped. The
    // constructor set every one of them or threw, so none is null here.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;

    // The base binding is released after this class's fields and listeners.
    super.unbind();
  }
}
