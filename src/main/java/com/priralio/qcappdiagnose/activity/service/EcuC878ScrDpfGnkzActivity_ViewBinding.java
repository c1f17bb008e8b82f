/*
 * Connects the activity's grid RecyclerView and CAN channel EditText to views under a root. It
 * routes clicks on that EditText to serviceType, and unbind undoes all of it.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class EcuC878ScrDpfGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EcuC878ScrDpfGnkzActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View canChannelSource;

  public EcuC878ScrDpfGnkzActivity_ViewBinding(EcuC878ScrDpfGnkzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcuC878ScrDpfGnkzActivity_ViewBinding(final EcuC878ScrDpfGnkzActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c878scrdpf_gnkz_grid_recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description string names both the field and the method bound to this view; Butter Knife
    // uses it in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelSource = view;
    // Butter Knife's debouncing listener drops further taps until the current one has been
    // handled, so a double tap opens one picker instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
  }

  @Override
  public void unbind() {
    EcuC878ScrDpfGnkzActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.canChannel = null;

    // Removing the listener stops a late tap from calling serviceType on an activity whose
    // bindings are gone.
    canChannelSource.setOnClickListener(null);
    canChannelSource = null;

    super.unbind();
  }
}
