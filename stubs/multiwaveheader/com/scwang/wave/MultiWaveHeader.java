// Stand-in for MultiWaveHeader: a header view that paints a blue gradient with three translucent
// white sine waves along its bottom edge.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {

    /** per wave: amplitude (fraction of height), wave length (fraction of width), phase, alpha */
    private static final float[][] WAVES = {
            {0.10f, 1.00f, 0.00f, 0x50},
            {0.08f, 0.70f, 1.70f, 0x70},
            {0.06f, 1.30f, 3.10f, 0xff},
    };

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBackPaint.setShader(new LinearGradient(0, 0, w, h, 0xFF1565C0, 0xFF26C6DA, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        if (getBackground() == null) {
            canvas.drawRect(0, 0, w, h, mBackPaint);
        }
        for (float[] wave : WAVES) {
            float amplitude = wave[0] * h;
            float length = wave[1] * w;
            float base = h - 1.5f * amplitude;
            mPath.reset();
            mPath.moveTo(0, h);
            for (int x = 0; x <= w; x += 4) {
                mPath.lineTo(x, base + amplitude * (float) Math.sin(2 * Math.PI * x / length + wave[2]));
            }
            mPath.lineTo(w, h);
            mPath.close();
            mWavePaint.setAlpha((int) wave[3]);
            canvas.drawPath(mPath, mWavePaint);
        }
    }
}
