/*
 * Butter Knife view binding for C878T4DpfGnkzActivity. The constructor finds the grid RecyclerView
 * and the CAN channel EditText in the source view and assigns them to the activity's public
 * fields. It also routes clicks on the EditText to serviceType through a
 * DebouncingOnClickListener. unbind reverses all of this and works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;

public class C878T4DpfGnkzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private C878T4DpfGnkzActivity target;

  private View canChannelView;

  @UiThread
  public C878T4DpfGnkzActivity_ViewBinding(C878T4DpfGnkzActivity target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C878T4DpfGnkzActivity_ViewBinding(final C878T4DpfGnkzActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c878t4dpf_gnkz_grid_recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout. The view is kept in
    // canChannelView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.et_canChannel, "field 'canChannel' and method 'serviceType'");
    target.canChannel = Utils.castView(view, R.id.et_canChannel, "field 'canChannel'", EditText.class);
    canChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceType();
      }
    });
  }

  @Override
  public void unbind() {
    C878T4DpfGnkzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.canChannel = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    canChannelView.setOnClickListener(null);
    canChannelView = null;

    super.unbind();
  }
}
