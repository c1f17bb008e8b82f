/*
 * Binds a PictureCropActivity to its layout: the crop image view goes into the activity's field,
 * and both the close and submit icons send clicks to the same onViewClicked, which has to tell
 * them apart by the clicked view. Unbind detaches both listeners, clears the references and then
 * passes on to the parent binding.
 */
package com.priralio.qcappdiagnose.camera;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.xuexiang.xui.widget.imageview.crop.CropImageView;

public class PictureCropActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PictureCropActivity target;

  private View view2131297043;

  private View view2131297047;

  @UiThread
  public PictureCropActivity_ViewBinding(PictureCropActivity target) {
    // Lookups search from the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureCropActivity_ViewBinding(final PictureCropActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
    view2131297043 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not close or submit twice.
    view2131297043.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view2131297047 = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
    view2131297047.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PictureCropActivity target = this.target;
    // Unbinding twice throws here, because target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;

    super.unbind();
  }
}
