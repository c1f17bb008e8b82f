/*
 * Connects AccessoriesPartsActivity's six bound fields to views found under a root view and routes
 * clicks on the search and reset buttons to the activity's search and reset methods. The
 * constructor fills the fields and attaches debouncing click listeners. unbind nulls the fields,
 * detaches both listeners and then calls the base unbind; it throws IllegalStateException if
 * called a second time.
 */
package com.priralio.qcappdiagnose.activity.pjwd;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class AccessoriesPartsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccessoriesPartsActivity target;

  private View searchView;

  private View resetView;

  /**
   * Binds against the window's decor view, so it must run after the activity's layout has been
   * set.
   */
  public AccessoriesPartsActivity_ViewBinding(AccessoriesPartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessoriesPartsActivity_ViewBinding(final AccessoriesPartsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field; for
    // example, a layout without keyWord fails in this constructor.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", SuperButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'reset'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", SuperButton.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind() {
    AccessoriesPartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.keyWord = null;
    target.search = null;
    target.reset = null;

    // Listeners are removed before the views are dropped, because each one holds the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    super.unbind();
  }
}
