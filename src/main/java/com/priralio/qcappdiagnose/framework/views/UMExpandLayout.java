package com.priralio.qcappdiagnose.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可展开/收起的布局：展开时显示其中内容，收起时隐藏（默认展开）
 */
public class UMExpandLayout extends FrameLayout {

    private boolean isExpand = true;

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        isExpand = false;
        setVisibility(GONE);
    }
}
