/*
 * Binds ScrGncsActivity's tab strip and pager to their views by resource id, and nulls them on
 * unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class ScrGncsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScrGncsActivity target;

  public ScrGncsActivity_ViewBinding(ScrGncsActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScrGncsActivity_ViewBinding(ScrGncsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view class fails here at bind time, not later in initView.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScrGncsActivity target = this.target;
    // The binder clears itself on the first unbind. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
