// Stand-in for MPAndroidChart's LineChart: a View that draws line data sets (one value per x step) against
// a left y axis with grid, limit lines, a legend and a description; dragging sideways scrolls back through
// the values when more are held than shown.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private static class DataSet {
        final String label;
        final int color;
        final List<Float> values = new ArrayList<>();

        DataSet(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    private static class LimitLine {
        final float value;
        final String label;
        final int color;

        LimitLine(float value, String label, int color) {
            this.value = value;
            this.label = label;
            this.color = color;
        }
    }

    private final List<DataSet> dataSets = new ArrayList<>();
    private final List<LimitLine> limitLines = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    private float yMin = 0;
    private float yMax = 100;
    private int labelCount = 5;
    private int visibleMax = 0;
    private String description = "";
    private boolean dragEnabled = true;
    /** how many values the shown window lies before the newest */
    private int scrollBack = 0;
    private float lastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density / 2);
        limitPaint.setStyle(Paint.Style.STROKE);
        limitPaint.setStrokeWidth(density);
        limitPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDescription(String text) {
        this.description = text == null ? "" : text;
        invalidate();
    }

    /** adds an empty data set; returns its index */
    public int addDataSet(String label, int color) {
        dataSets.add(new DataSet(label, color));
        invalidate();
        return dataSets.size() - 1;
    }

    public void addEntry(int dataSetIndex, float value) {
        dataSets.get(dataSetIndex).values.add(value);
        invalidate();
    }

    /** y axis from min to max, with labelCount steps between them */
    public void setYAxis(float min, float max, int labelCount) {
        this.yMin = min;
        this.yMax = max;
        this.labelCount = Math.max(1, labelCount);
        invalidate();
    }

    public void addLimitLine(float value, String label, int color) {
        limitLines.add(new LimitLine(value, label, color));
        invalidate();
    }

    /** at most this many values are shown at once (0: all) */
    public void setVisibleXRangeMaximum(int count) {
        this.visibleMax = count;
        invalidate();
    }

    private int maxCount() {
        int n = 0;
        for (DataSet set : dataSets) {
            n = Math.max(n, set.values.size());
        }
        return n;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int total = maxCount();
        if (!dragEnabled || visibleMax <= 0 || total <= visibleMax) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) visibleMax;
                int shift = (int) ((event.getX() - lastTouchX) / step);
                if (shift != 0) {
                    scrollBack = Math.max(0, Math.min(total - visibleMax, scrollBack + shift));
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelWidth = textPaint.measureText(format(yMax)) + 8 * density;
        float left = getPaddingLeft() + Math.max(labelWidth, textPaint.measureText(format(yMin)) + 8 * density);
        float top = getPaddingTop() + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float bottom = getHeight() - getPaddingBottom() - 24 * density;
        if (right <= left || bottom <= top || yMax == yMin) {
            return;
        }

        // y axis grid and labels
        for (int i = 0; i <= labelCount; i++) {
            float value = yMin + (yMax - yMin) * i / labelCount;
            float y = toY(value, top, bottom);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(format(value), getPaddingLeft(), y + textPaint.getTextSize() / 3, textPaint);
        }
        canvas.drawLine(left, top, left, bottom, gridPaint);

        // limit lines
        for (LimitLine line : limitLines) {
            float y = toY(line.value, top, bottom);
            limitPaint.setColor(line.color);
            path.reset();
            path.moveTo(left, y);
            path.lineTo(right, y);
            canvas.drawPath(path, limitPaint);
            if (line.label != null) {
                textPaint.setColor(line.color);
                canvas.drawText(line.label, right - textPaint.measureText(line.label), y - 2 * density, textPaint);
            }
        }

        // data sets over the shown window
        int total = maxCount();
        int shown = visibleMax > 0 ? Math.min(visibleMax, total) : total;
        scrollBack = Math.max(0, Math.min(scrollBack, total - shown));
        int first = total - shown - scrollBack;
        float stepX = shown > 1 ? (right - left) / (shown - 1) : 0;
        canvas.save();
        canvas.clipRect(left, top - 2 * density, right, bottom + 2 * density);
        for (DataSet set : dataSets) {
            linePaint.setColor(set.color);
            path.reset();
            boolean started = false;
            for (int i = 0; i < shown; i++) {
                int index = first + i;
                if (index < 0 || index >= set.values.size()) {
                    continue;
                }
                float x = left + i * stepX;
                float y = toY(set.values.get(index), top, bottom);
                if (started) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    started = true;
                }
            }
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();

        // legend (left) and description (right) under the plot
        float textY = getHeight() - getPaddingBottom() - 8 * density;
        float x = left;
        float box = textPaint.getTextSize();
        for (DataSet set : dataSets) {
            textPaint.setColor(set.color);
            canvas.drawRect(x, textY - box, x + box, textY, textPaint);
            x += box + 4 * density;
            textPaint.setColor(Color.DKGRAY);
            String label = set.label == null ? "" : set.label;
            canvas.drawText(label, x, textY, textPaint);
            x += textPaint.measureText(label) + 12 * density;
        }
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText(description, right - textPaint.measureText(description), textY, textPaint);
    }

    private float toY(float value, float top, float bottom) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
