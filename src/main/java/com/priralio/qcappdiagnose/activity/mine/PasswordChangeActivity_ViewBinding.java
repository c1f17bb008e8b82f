/*
 * Connects PasswordChangeActivity's annotated fields to views in its layout and sends clicks on
 * the commit button to commitChange(). The one-argument constructor uses the window's decor view
 * as the root for finding views. unbind nulls all five fields, removes the click listener and then
 * calls the parent's unbind. A second call to unbind throws.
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

public class PasswordChangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordChangeActivity target;

  /**
   * Holds the commit button so unbind can detach its click listener.
   */
  private View view7f090126;

  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commitChange'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    view7f090126 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, which limits duplicate password
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitChange();
      }
    });
    target.currentPwd = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'currentPwd'", MaterialEditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPwd'", MaterialEditText.class);
    target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'newPwdAgain'", MaterialEditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.commit = null;
    target.currentPwd = null;
    target.newPwd = null;
    target.newPwdAgain = null;
    target.loading = null;

    view7f090126.setOnClickListener(null);
    view7f090126 = null;

    super.unbind();
  }
}
