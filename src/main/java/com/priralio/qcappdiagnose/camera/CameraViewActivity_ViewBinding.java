/*
 * Wires a CameraViewActivity to its layout: the constructor copies the toolbar and camera view
 * into the activity's fields and sends camera-button clicks to onViewClicked, while unbind undoes
 * each step once and then hands off to the parent binding.
 */
package com.priralio.qcappdiagnose.camera;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.google.android.cameraview.CameraView;

public class CameraViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CameraViewActivity target;

  private View view2131297344;

  @UiThread
  public CameraViewActivity_ViewBinding(CameraViewActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraViewActivity_ViewBinding(final CameraViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    // Kept in a field only so unbind can later remove its listener.
    view2131297344 = Utils.findRequiredView(source, R.id.iv_camera_button, "method 'onViewClicked'");
    view2131297344.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CameraViewActivity target = this.target;
    // Target is cleared on the first call, so a second unbind fails here instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mCameraView = null;

    view2131297344.setOnClickListener(null);
    view2131297344 = null;

    super.unbind();
  }
}
