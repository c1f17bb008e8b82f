/*
 * Gives the image preview library Glide-based loading for still images and GIFs, reporting each
 * load's outcome through the library's MySimpleTarget callback. Still images are decoded to a
 * Bitmap, scaled with fitCenter and then put into the ImageView by hand. GIFs are loaded straight
 * into the ImageView, with a listener that only reports the outcome. onStop and clearMemory pass
 * on to Glide's request manager for the fragment and to Glide's global memory cache.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class ImagePreviewLoader implements IZoomMediaLoader {

  @Override
  public void displayImage(Fragment context, String path, final ImageView imageView,final MySimpleTarget mySimpleTarget) {
    // Glide.with(fragment) ties the request to that fragment's lifecycle, so it is paused or
    // cleared along with it.
    Glide.with(context)
            .asBitmap()//强制Glide返回一个Bitmap对象
            .load(path)
            .apply(new RequestOptions().fitCenter())
            .into(new SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mySimpleTarget.onResourceReady();
                imageView.setImageBitmap(resource);
              }

              @Override
              public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The error drawable is not passed on; the preview callback always receives null.
                mySimpleTarget.onLoadFailed(null);
              }
            });
  }

  @Override
  public void displayGifImage(Fragment context, String path, ImageView imageView,final MySimpleTarget mySimpleTarget) {
    Glide.with(context)
            .asGif()
            .load(path)
            .apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate())
            .listener(new RequestListener<GifDrawable>(){

              @Override
              public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                mySimpleTarget.onLoadFailed(null);
                // Returning false lets Glide go on with its normal handling, so the ImageView
                // still gets the error or the loaded GIF after this callback.
                return false;
              }

              @Override
              public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                mySimpleTarget.onResourceReady();
                return false;
              }
            }).into(imageView);
  }

  @Override
  public void onStop(Fragment context) {
    // Pauses the requests Glide holds for this fragment.
    Glide.with(context).onStop();
  }

  @Override
  public void clearMemory(Context  c) {
    // Glide requires clearMemory to be called on the main thread.
    Glide.get(c).clearMemory();
  }

}
