/*
 * Binds BaseDiagnoseActivity's views for ButterKnife. The constructor runs the parent binding
 * first, then looks up three FlowTagLayouts, two RecyclerViews and a ScrollView by id in the
 * source view and stores each in the activity's field. unbind reverses this: it nulls those fields
 * and then lets the parent clear its own. A binding can be unbound only once.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class BaseDiagnoseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDiagnoseActivity target;

  @UiThread
  public BaseDiagnoseActivity_ViewBinding(BaseDiagnoseActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so every id below
    // must exist somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDiagnoseActivity_ViewBinding(BaseDiagnoseActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not the
    // given class; the quoted string names the field in that error.
    target.mSingleFlowTagLayoutLev1 = Utils.findRequiredViewAsType(source, R.id.flowlayout_single_select_1, "field 'mSingleFlowTagLayoutLev1'", FlowTagLayout.class);
    target.mSingleFlowTagLayoutLev2 = Utils.findRequiredViewAsType(source, R.id.flowlayout_single_select_2, "field 'mSingleFlowTagLayoutLev2'", FlowTagLayout.class);
    target.mSingleFlowTagLayoutLev3 = Utils.findRequiredViewAsType(source, R.id.flowlayout_single_select_3, "field 'mSingleFlowTagLayoutLev3'", FlowTagLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerView'", RecyclerView.class);
    target.ecuClassficationRecycleView = Utils.findRequiredViewAsType(source, R.id.ecu_classfication, "field 'ecuClassficationRecycleView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BaseDiagnoseActivity target = this.target;
    // target doubles as the "still bound" marker, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingleFlowTagLayoutLev1 = null;
    target.mSingleFlowTagLayoutLev2 = null;
    target.mSingleFlowTagLayoutLev3 = null;
    target.recyclerView = null;
    target.ecuClassficationRecycleView = null;
    target.scrollView = null;

    // The parent unbinds last, mirroring the constructor, where the parent bound first.
    super.unbind();
  }
}
