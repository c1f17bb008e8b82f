/*
 * Connects PhonenumberChangeActivity's annotated fields to views in its layout and sends clicks on
 * the commit button to commit(). The one-argument constructor uses the window's decor view as the
 * root for finding views. unbind nulls the three fields, removes the listener and then calls the
 * parent's unbind. A second call to unbind throws.
 */
package com.priralio.qcappdiagnose.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class PhonenumberChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhonenumberChangeActivity target;

  /**
   * Keeps the commit button so unbind can remove the click listener installed below.
   */
  private View view7f090126;

  public PhonenumberChangeActivity_ViewBinding(PhonenumberChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhonenumberChangeActivity_ViewBinding(final PhonenumberChangeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.currentPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_current_phonenumber, "field 'currentPhonenumber'", MaterialEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
    // findRequiredView throws if the layout has no view with this id. The description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    view7f090126 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach commit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    PhonenumberChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.currentPhonenumber = null;
    target.loading = null;
    target.commit = null;

    view7f090126.setOnClickListener(null);
    view7f090126 = null;

    super.unbind();
  }
}
