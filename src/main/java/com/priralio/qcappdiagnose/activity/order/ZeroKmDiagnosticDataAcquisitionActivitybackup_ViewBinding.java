/*
 * Binds ZeroKmDiagnosticDataAcquisitionActivitybackup's views: an image RecyclerView, a loading
 * indicator, an ECU block made of a RadioGroup, two LinearLayouts and four TextViews, and several
 * EditTexts. Five views forward taps: add_img to addImg(), commit to commit(), btn_ecu_data to
 * dataAcquisition(), et_resolve_mode to mode() and et_troubleDes to troubleSelect(). Construction
 * binds everything in one pass or throws at the first missing view. unbind() clears all fields,
 * detaches the five listeners and then calls the base unbind, and it may run only once.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ZeroKmDiagnosticDataAcquisitionActivitybackup_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity; null after unbind(), which blocks a second unbind().
   */
  private ZeroKmDiagnosticDataAcquisitionActivitybackup target;

  /**
   * These five fields keep each tapped view so its listener can be detached in unbind().
   */
  private View view7f09008c;

  private View view7f090126;

  private View view7f0900d4;

  private View view7f0901d5;

  private View view7f0901e4;

  public ZeroKmDiagnosticDataAcquisitionActivitybackup_ViewBinding(
      ZeroKmDiagnosticDataAcquisitionActivitybackup target) {
    // The decor-view root means the activity's layout must already be inflated, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ZeroKmDiagnosticDataAcquisitionActivitybackup_ViewBinding(
      final ZeroKmDiagnosticDataAcquisitionActivitybackup target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'addImg'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    view7f09008c = view;
    // A debounced listener, so repeated fast taps do not add images twice.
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
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    target.ecuExistLayout = Utils.findRequiredViewAsType(source, R.id.ecu_exist_layout, "field 'ecuExistLayout'", LinearLayout.class);
    // The cast requires et ecu_exist to be a RadioGroup in the layout; a view of any other type
    // throws here.
    target.ecuExist = Utils.findRequiredViewAsType(source, R.id.ecu_exist, "field 'ecuExist'", RadioGroup.class);
    target.ecuCollectLayout = Utils.findRequiredViewAsType(source, R.id.ecu_collect_layout, "field 'ecuCollectLayout'", LinearLayout.class);
    // The ECU data button is fetched as a View first, so the same object fills target.btnEcuData
    // and view7f0900d4.
    view = Utils.findRequiredView(source, R.id.btn_ecu_data, "field 'btnEcuData' and method 'dataAcquisition'");
    target.btnEcuData = Utils.castView(view, R.id.btn_ecu_data, "field 'btnEcuData'", SuperButton.class);
    view7f0900d4 = view;
    // A tap calls target.dataAcquisition(); debouncing keeps a double tap from starting it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataAcquisition();
      }
    });
    target.tvVciCode = Utils.findRequiredViewAsType(source, R.id.tv_vci_code, "field 'tvVciCode'", TextView.class);
    target.tvEcuCode = Utils.findRequiredViewAsType(source, R.id.tv_ecu_code, "field 'tvEcuCode'", TextView.class);
    target.tvBodyNumber = Utils.findRequiredViewAsType(source, R.id.tv_body_number, "field 'tvBodyNumber'", TextView.class);
    target.tvEngineRunningtime = Utils.findRequiredViewAsType(source, R.id.tv_engine_runningtime, "field 'tvEngineRunningtime'", TextView.class);
    // The resolve-mode EditText is clickable: a tap runs target.mode().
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
    // Here the field is named troubleDes, and the description string uses that name, so an error
    // for a missing id refers to troubleDes.
    view = Utils.findRequiredView(source, R.id.et_troubleDes, "field 'troubleDes' and method 'troubleSelect'");
    target.troubleDes = Utils.castView(view, R.id.et_troubleDes, "field 'troubleDes'", EditText.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleSelect();
      }
    });
    target.problemCause = Utils.findRequiredViewAsType(source, R.id.et_problem_cause, "field 'problemCause'", EditText.class);
    // This is the final lookup, so a missing et_solution is reported only after every view above
    // has bound.
    target.solution = Utils.findRequiredViewAsType(source, R.id.et_solution, "field 'solution'", EditText.class);
  }

  @Override
  public void unbind() {
    ZeroKmDiagnosticDataAcquisitionActivitybackup target = this.target;
    // After the first unbind() nulls target, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views, and any use of them after unbind fails at once.
    target.recyclerImg = null;
    target.addImg = null;
    target.commit = null;
    target.loading = null;
    target.ecuExistLayout = null;
    target.ecuExist = null;
    target.ecuCollectLayout = null;
    target.btnEcuData = null;
    target.tvVciCode = null;
    target.tvEcuCode = null;
    target.tvBodyNumber = null;
    target.tvEngineRunningtime = null;
    target.etResolveMode = null;
    target.responsibleUnitLayout = null;
    target.etResponsibleUnit = null;
    target.troubleDes = null;
    target.problemCause = null;
    target.solution = null;

    // All five listeners capture target, so each is cleared before its view reference is dropped.
    // The constructor always set these fields or threw, so none is null here.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
