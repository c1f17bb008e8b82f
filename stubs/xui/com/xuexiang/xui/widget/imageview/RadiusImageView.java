// Stand-in for XUI's RadiusImageView: an ImageView whose picture is clipped to a circle when
// setCircle(true) is set.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImageView extends AppCompatImageView {

    private boolean mIsCircle;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                if (mIsCircle) {
                    int d = Math.min(w, h);
                    int left = (w - d) / 2;
                    int top = (h - d) / 2;
                    outline.setOval(left, top, left + d, top + d);
                } else {
                    outline.setRect(0, 0, w, h);
                }
            }
        });
    }

    public void setCircle(boolean isCircle) {
        if (mIsCircle != isCircle) {
            mIsCircle = isCircle;
            setClipToOutline(isCircle);
            invalidateOutline();
        }
    }
}
