// Stand-in for XUI's IPreviewInfo: what the image preview needs of each picture (its url, the
// thumbnail's bounds on screen, an optional video url); Parcelable so it travels in an Intent.
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IPreviewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
