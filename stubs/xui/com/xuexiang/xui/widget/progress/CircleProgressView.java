// Stand-in for XUI's CircleProgressView: a ring that fills clockwise from the top with the
// progress (0 to 100); with graduations enabled the ring is drawn as tick marks.
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private static final int MAX = 100;
    private static final int GRADUATION_COUNT = 60;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStrokeWidth;
    private int mProgress;
    private boolean mGraduatedEnabled;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mTrackPaint, mProgressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        mTrackPaint.setColor(0xFFE0E0E0);
        mProgressPaint.setColor(0xFF299EE3);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setGraduatedEnabled(boolean enabled) {
        mGraduatedEnabled = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - mStrokeWidth;
        if (mGraduatedEnabled) {
            int filled = mProgress * GRADUATION_COUNT / MAX;
            float inner = radius - 2 * mStrokeWidth;
            for (int i = 0; i < GRADUATION_COUNT; i++) {
                canvas.save();
                canvas.rotate(i * 360f / GRADUATION_COUNT, cx, cy);
                canvas.drawLine(cx, cy - radius, cx, cy - inner, i < filled ? mProgressPaint : mTrackPaint);
                canvas.restore();
            }
        } else {
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
            canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mProgressPaint);
        }
    }
}
