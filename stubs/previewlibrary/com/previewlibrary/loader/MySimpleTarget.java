// Stand-in for previewlibrary's MySimpleTarget: the loader reports to the preview page that an image is
// shown, or that it failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
