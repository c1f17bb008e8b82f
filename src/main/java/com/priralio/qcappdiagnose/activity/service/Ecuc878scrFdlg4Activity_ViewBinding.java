/*
 * Binds an activity's views to its fields and connects four buttons to its methods, then undoes
 * this on unbind. The constructor looks up each required view in the source, assigns it to the
 * activity, and gives each button a debouncing click listener that calls the activity method of
 * the same name. unbind may run once per construction. It nulls the activity fields, detaches the
 * four listeners through the views saved at bind time, and then calls the base binding's unbind.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class Ecuc878scrFdlg4Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private Ecuc878scrFdlg4Activity target;

  /**
   * Button views are kept so unbind can remove their listeners even after the activity's fields
   * have been nulled.
   */
  private View pktestClickView;

  private View jytestClickView;

  private View xltestClickView;

  private View psltestClickView;

  public Ecuc878scrFdlg4Activity_ViewBinding(Ecuc878scrFdlg4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ecuc878scrFdlg4Activity_ViewBinding(final Ecuc878scrFdlg4Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.c878recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pktest, "field 'pktest' and method 'pktest'");
    target.pktest = Utils.castView(view, R.id.pktest, "field 'pktest'", SuperButton.class);
    pktestClickView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not call pktest twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pktest();
      }
    });
    view = Utils.findRequiredView(source, R.id.jytest, "field 'jytest' and method 'jytest'");
    target.jytest = Utils.castView(view, R.id.jytest, "field 'jytest'", SuperButton.class);
    jytestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jytest();
      }
    });
    view = Utils.findRequiredView(source, R.id.xltest, "field 'xltest' and method 'xltest'");
    target.xltest = Utils.castView(view, R.id.xltest, "field 'xltest'", SuperButton.class);
    xltestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xltest();
      }
    });
    view = Utils.findRequiredView(source, R.id.psltest, "field 'psltest' and method 'psltest'");
    target.psltest = Utils.castView(view, R.id.psltest, "field 'psltest'", SuperButton.class);
    psltestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.psltest();
      }
    });
    target.abort_des = Utils.findRequiredViewAsType(source, R.id.abort_des, "field 'abort_des'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Ecuc878scrFdlg4Activity target = this.target;
    // A second unbind throws rather than touching click views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pktest = null;
    target.jytest = null;
    target.xltest = null;
    target.psltest = null;
    target.abort_des = null;
    target.progressBar = null;

    pktestClickView.setOnClickListener(null);
    pktestClickView = null;
    jytestClickView.setOnClickListener(null);
    jytestClickView = null;
    xltestClickView.setOnClickListener(null);
    xltestClickView = null;
    psltestClickView.setOnClickListener(null);
    psltestClickView = null;

    super.unbind();
  }
}
