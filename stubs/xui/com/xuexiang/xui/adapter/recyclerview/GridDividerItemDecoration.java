// Stand-in for XUI's GridDividerItemDecoration: grey lines of a given width (dp) between the
// cells of a spanCount-column grid, none on the outer edges.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mWidth;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(Context context, int spanCount, int dividerWidth) {
        mSpanCount = Math.max(1, spanCount);
        mWidth = (int) (dividerWidth * context.getResources().getDisplayMetrics().density + 0.5f);
        mPaint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        // Each cell gives up the same total width, so all columns stay equally wide.
        int left = column * mWidth / mSpanCount;
        int right = mWidth - (column + 1) * mWidth / mSpanCount;
        int top = position >= mSpanCount ? mWidth : 0;
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position % mSpanCount != mSpanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom(), mPaint);
            }
            if (position >= mSpanCount) {
                c.drawRect(child.getLeft(), child.getTop() - mWidth, child.getRight() + mWidth, child.getTop(), mPaint);
            }
        }
    }
}
