/*
 * Binds the list, result text and two buttons of ScrActPostProcessingFragment from its inflated
 * view and routes button clicks to startTest and overTest. unbind nulls those fields and removes
 * the click listeners, and it may be called only once.
 */
package com.priralio.qcappdiagnose.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ScrActPostProcessingFragment_ViewBinding implements Unbinder {
  private ScrActPostProcessingFragment target;

  private View startTestView;

  private View overTestView;

  @UiThread
  public ScrActPostProcessingFragment_ViewBinding(final ScrActPostProcessingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.showResult = Utils.findRequiredViewAsType(source, R.id.show_result, "field 'showResult'", TextView.class);
    // The button view is looked up once and serves both the startTest field and the click handler.
    view = Utils.findRequiredView(source, R.id.startTest, "field 'startTest' and method 'startTest'");
    target.startTest = Utils.castView(view, R.id.startTest, "field 'startTest'", SuperButton.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    startTestView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // moved past the previous one, so a fast double tap starts one run, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.overTest, "field 'overTest' and method 'overTest'");
    target.overTest = Utils.castView(view, R.id.overTest, "field 'overTest'", SuperButton.class);
    overTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrActPostProcessingFragment target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.showResult = null;
    target.startTest = null;
    target.overTest = null;

    startTestView.setOnClickListener(null);
    startTestView = null;
    overTestView.setOnClickListener(null);
    overTestView = null;
  }
}
