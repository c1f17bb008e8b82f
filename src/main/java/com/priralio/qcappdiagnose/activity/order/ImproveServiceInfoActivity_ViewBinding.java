/*
 * Binds the views of an ImproveServiceInfoActivity layout to the activity's fields with
 * ButterKnife and wires two click handlers: the resolve-mode field calls mode() and the commit
 * button calls commitData(). The constructor looks up every view in the given root and keeps the
 * two clickable views, so that unbind() can detach their listeners. unbind() then nulls the
 * activity's fields before the base class unbinds. Calls must go constructor first, then unbind()
 * exactly once.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ImproveServiceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImproveServiceInfoActivity target;

  private View view7f0901d5;

  private View view7f090126;

  public ImproveServiceInfoActivity_ViewBinding(ImproveServiceInfoActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ImproveServiceInfoActivity_ViewBinding(final ImproveServiceInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view is not of the
    // named type, and the quoted text names the field in that error.
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etBodyNumber = Utils.findRequiredViewAsType(source, R.id.et_bodyNumber, "field 'etBodyNumber'", EditText.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plateNumber, "field 'etPlateNumber'", EditText.class);
    target.etCylinderBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_cylinderBlockNumber, "field 'etCylinderBlockNumber'", EditText.class);
    target.etWxy = Utils.findRequiredViewAsType(source, R.id.et_wxy, "field 'etWxy'", EditText.class);
    target.etWxTime = Utils.findRequiredViewAsType(source, R.id.et_wxTime, "field 'etWxTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_resolve_mode, "field 'etResolveMode' and method 'mode'");
    target.etResolveMode = Utils.castView(view, R.id.et_resolve_mode, "field 'etResolveMode'", EditText.class);
    // Kept only so unbind() can remove this listener later.
    view7f0901d5 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast double
    // tap does not call mode() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mode();
      }
    });
    target.responsibleUnitLayout = Utils.findRequiredViewAsType(source, R.id.responsible_unit_layout, "field 'responsibleUnitLayout'", LinearLayout.class);
    target.etResponsibleUnit = Utils.findRequiredViewAsType(source, R.id.et_responsible_unit, "field 'etResponsibleUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commitData'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImproveServiceInfoActivity target = this.target;
    // A second unbind() throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOddNumbers = null;
    target.etBodyNumber = null;
    target.etPlateNumber = null;
    target.etCylinderBlockNumber = null;
    target.etWxy = null;
    target.etWxTime = null;
    target.etResolveMode = null;
    target.responsibleUnitLayout = null;
    target.etResponsibleUnit = null;
    target.commit = null;
    target.loading = null;
    target.recyclerImg = null;

    // Removing the listeners stops the kept views from holding on to the target through the
    // anonymous listeners.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;

    super.unbind();
  }
}
