// Stand-in for XUI's CropImageView: the app only binds it as an image view in a layout, so it
// is an ImageView that shows the picture to be cropped.
package com.xuexiang.xui.widget.imageview.crop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
