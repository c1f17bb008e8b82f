// Stand-in for XUI's StatefulLayout: a vertical layout around the page content that can show,
// in its place, an empty, error or offline state (a message, with a retry button when a
// listener is given), or the content again.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class StatefulLayout extends LinearLayout {

    private static final String TEXT_EMPTY = "暂无数据";
    private static final String TEXT_ERROR = "加载失败";
    private static final String TEXT_OFFLINE = "网络未连接，请检查网络";
    private static final String TEXT_RETRY = "重试";

    private LinearLayout mStateView;
    private TextView mStateMessage;
    private Button mStateButton;
    /** Visibility of each content child before a state hid it; empty while content shows. */
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showContent() {
        if (mStateView != null) {
            mStateView.setVisibility(GONE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Integer visibility = mContentVisibility.get(child);
            if (visibility != null) {
                child.setVisibility(visibility);
            }
        }
        mContentVisibility.clear();
    }

    public void showEmpty() {
        showState(TEXT_EMPTY, null);
    }

    public void showError(OnClickListener retryListener) {
        showState(TEXT_ERROR, retryListener);
    }

    public void showOffline(OnClickListener retryListener) {
        showState(TEXT_OFFLINE, retryListener);
    }

    private void showState(String message, OnClickListener retryListener) {
        if (mStateView == null) {
            createStateView();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView && !mContentVisibility.containsKey(child)) {
                mContentVisibility.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        mStateView.setVisibility(VISIBLE);
        mStateMessage.setText(message);
        mStateButton.setOnClickListener(retryListener);
        mStateButton.setVisibility(retryListener == null ? GONE : VISIBLE);
    }

    private void createStateView() {
        Context context = getContext();
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mStateMessage = new TextView(context);
        mStateMessage.setTextColor(0xFF666666);
        mStateMessage.setGravity(Gravity.CENTER);
        mStateView.addView(mStateMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStateButton = new Button(context);
        mStateButton.setText(TEXT_RETRY);
        mStateView.addView(mStateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
