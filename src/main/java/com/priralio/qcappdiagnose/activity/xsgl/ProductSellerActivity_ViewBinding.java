/*
 * Connects ProductSellerActivity's annotated fields and click methods to the views in its layout,
 * and detaches them again. The constructor looks up each view by ID under a root view, stores it
 * in the activity's field and, for the add, search and reset views, keeps the view and sets a
 * click listener that calls the matching activity method. unbind clears those fields and listeners
 * and can run only once per binding.
 */
package com.priralio.qcappdiagnose.activity.xsgl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ProductSellerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind, where it is nulled to mark the binding as cleared.
   */
  private ProductSellerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View addXssView;

  private View searchView;

  private View resetView;

  public ProductSellerActivity_ViewBinding(ProductSellerActivity target) {
    // Searches the activity's whole window, its decor view, for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSellerActivity_ViewBinding(final ProductSellerActivity target, View source) {
    // The base binding runs first for the fields its own class declares.
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'mLlStateful'", StatefulLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_add_xss, "field 'addXss' and method 'addXss'");
    target.addXss = Utils.castView(view, R.id.tv_add_xss, "field 'addXss'", TextView.class);
    addXssView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts at most one
    // navigation, search or reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addXss();
      }
    });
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
    ProductSellerActivity target = this.target;
    // A second unbind call fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.addXss = null;
    target.keyWord = null;
    target.search = null;
    target.reset = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it.
    addXssView.setOnClickListener(null);
    addXssView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    super.unbind();
  }
}
