// Stand-in for previewlibrary's IThumbViewInfo: an image (or video) the preview screen shows, passed to it
// as a Parcelable.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    /** where the thumbnail sits on screen; may be null */
    Rect getBounds();

    /** may be null for a still image */
    String getVideoUrl();
}
