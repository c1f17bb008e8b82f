/*
 * Binds DataExceptionDeclarationActivity's views from its layout and routes clicks on the commit
 * button to commitContent. unbind clears every bound field and the click listener, then releases
 * the base binding.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class DataExceptionDeclarationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DataExceptionDeclarationActivity target;

  private View commitClickTarget;

  @UiThread
  public DataExceptionDeclarationActivity_ViewBinding(DataExceptionDeclarationActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataExceptionDeclarationActivity_ViewBinding(final DataExceptionDeclarationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_oddNumbers, "field 'etOddNumbers'", EditText.class);
    target.etDeclarationContent = Utils.findRequiredViewAsType(source, R.id.et_declarationContent, "field 'etDeclarationContent'", EditText.class);
    View view;
    // One lookup serves both the commit field and the click handler, and the view is kept in
    // commitClickTarget so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commitContent'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", SuperButton.class);
    commitClickTarget = view;
    // The debouncing listener drops repeat clicks that arrive before it is re-enabled on the main
    // loop, so a fast double tap calls commitContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitContent();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", MiniLoadingView.class);
  }

  @Override
  public void unbind() {
    DataExceptionDeclarationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOddNumbers = null;
    target.etDeclarationContent = null;
    target.commit = null;
    target.loading = null;

    commitClickTarget.setOnClickListener(null);
    commitClickTarget = null;

    super.unbind();
  }
}
