/*
 * Binds DiagnosticDataAcquisitionActivity's layout views to its fields and wires five click
 * handlers. The add-image icon calls addImg, the commit button calls commit, the customer address
 * field calls troubleArea, the ECU data button calls dataAcquisition and the resolve-mode field
 * calls mode. Each clickable view is kept in its own field so that unbind can remove its listener.
 * unbind first nulls all seventeen view fields, then releases the base binding.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class DiagnosticDataAcquisitionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiagnosticDataAcquisitionActivity target;

  /**
   * Holds the add-image view from binding until unbind; the other four ClickTarget fields below do
   * the same for their views.
   */
  private View addImgClickTarget;

  private View commitClickTarget;

  private View customerAddressClickTarget;

  private View ecuDataClickTarget;

  private View resolveModeClickTarget;

  @UiThread
  public DiagnosticDataAcquisitionActivity_ViewBinding(DiagnosticDataAcquisitionActivity target) {
    // When no root view is given, lookups run against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnosticDataAcquisitionActivity_ViewBinding(
      final DiagnosticDataAcquisitionActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws with a message naming the field if the id is missing from the
    // layout or the view has another type, so the layout and field types must match.
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    View view;
    // A view that is both a field and a click source is looked up once, cast into the field and
    // reused for its listener, as the message string naming both uses shows.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'addImg'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgClickTarget = view;
    // Debouncing drops repeat clicks that arrive before the listener is re-enabled on the main
    // loop, so a double tap calls addImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    commitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    // Taps on the customer address edit text go to troubleArea, so this field acts as a click
    // target as well as a text view.
    view = Utils.findRequiredView(source, R.id.et_customer_address, "field 'etCustomerAddress' and method 'troubleArea'");
    target.etCustomerAddress = Utils.castView(view, R.id.et_customer_address, "field 'etCustomerAddress'", EditText.class);
    customerAddressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.troubleArea();
      }
    });
    target.ecuExistLayout = Utils.findRequiredViewAsType(source, R.id.ecu_exist_layout, "field 'ecuExistLayout'", LinearLayout.class);
    target.ecuExist = Utils.findRequiredViewAsType(source, R.id.ecu_exist, "field 'ecuExist'", RadioGroup.class);
    target.ecuCollectLayout = Utils.findRequiredViewAsType(source, R.id.ecu_collect_layout, "field 'ecuCollectLayout'", LinearLayout.class);
    // The ECU data button triggers dataAcquisition; the text views bound after it have no click
    // handlers.
    view = Utils.findRequiredView(source, R.id.btn_ecu_data, "field 'btnEcuData' and method 'dataAcquisition'");
    target.btnEcuData = Utils.castView(view, R.id.btn_ecu_data, "field 'btnEcuData'", SuperButton.class);
    ecuDataClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataAcquisition();
      }
    });
    target.tvVciCode = Utils.findRequiredViewAsType(source, R.id.tv_vci_code, "field 'tvVciCode'", TextView.class);
    target.tvEcuCode = Utils.findRequiredViewAsType(source, R.id.tv_ecu_code, "field 'tvEcuCode'", TextView.class);
    target.tvEngineRunningtime = Utils.findRequiredViewAsType(source, R.id.tv_engine_runningtime, "field 'tvEngineRunningtime'", TextView.class);
    target.tvBodyNumber = Utils.findRequiredViewAsType(source, R.id.tv_body_number, "field 'tvBodyNumber'", TextView.class);
    target.etCylinderBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_cylinderBlockNumber, "field 'etCylinderBlockNumber'", TextView.class);
    // Like the address field, the resolve-mode edit text forwards taps, here to mode.
    view = Utils.findRequiredView(source, R.id.et_resolve_mode, "field 'etResolveMode' and method 'mode'");
    target.etResolveMode = Utils.castView(view, R.id.et_resolve_mode, "field 'etResolveMode'", EditText.class);
    resolveModeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mode();
      }
    });
    target.responsibleUnitLayout = Utils.findRequiredViewAsType(source, R.id.responsible_unit_layout, "field 'responsibleUnitLayout'", LinearLayout.class);
    target.etResponsibleUnit = Utils.findRequiredViewAsType(source, R.id.et_responsible_unit, "field 'etResponsibleUnit'", EditText.class);
  }

  @Override
  public void unbind() {
    DiagnosticDataAcquisitionActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of detaching
    // listeners from views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerImg = null;
    target.addImg = null;
    target.commit = null;
    target.loading = null;
    target.etCustomerAddress = null;
    target.ecuExistLayout = null;
    target.ecuExist = null;
    target.ecuCollectLayout = null;
    target.btnEcuData = null;
    target.tvVciCode = null;
    target.tvEcuCode = null;
    target.tvEngineRunningtime = null;
    target.tvBodyNumber = null;
    target.etCylinderBlockNumber = null;
    target.etResolveMode = null;
    target.responsibleUnitLayout = null;
    target.etResponsibleUnit = null;

    // Listeners are removed from the saved views because each anonymous listener holds the target
    // activity.
    addImgClickTarget.setOnClickListener(null);
    addImgClickTarget = null;
    commitClickTarget.setOnClickListener(null);
    commitClickTarget = null;
    customerAddressClickTarget.setOnClickListener(null);
    customerAddressClickTarget = null;
    ecuDataClickTarget.setOnClickListener(null);
    ecuDataClickTarget = null;
    resolveModeClickTarget.setOnClickListener(null);
    resolveModeClickTarget = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
