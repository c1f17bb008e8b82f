/*
 * Connects LbjcxActivity's annotated fields to views in its layout and sends clicks on the search
 * button to search(). The one-argument constructor uses the window's decor view as the root for
 * finding views. unbind nulls the fields, removes the click listener and then calls the parent's
 * unbind. A second call to unbind throws.
 */
package com.priralio.qcappdiagnose.activity.lbjcx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class LbjcxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LbjcxActivity target;

  /**
   * Keeps the search button so unbind can remove the listener attached to it.
   */
  private View view7f0903db;

  public LbjcxActivity_ViewBinding(LbjcxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LbjcxActivity_ViewBinding(final LbjcxActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", SuperButton.class);
    view7f0903db = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach search().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.etSerNum = Utils.findRequiredViewAsType(source, R.id.et_ser_num, "field 'etSerNum'", EditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lbjRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LbjcxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call hits the IllegalStateException above.
    this.target = null;

    target.search = null;
    target.etSerNum = null;
    target.tvResult = null;
    target.mRecyclerView = null;

    view7f0903db.setOnClickListener(null);
    view7f0903db = null;

    super.unbind();
  }
}
