// Stand-in for XUI's DropDownMenu: a row of tabs above the page content; a tap on a tab drops
// its menu view down over the content (with a dimmed mask), setTabMenuText renames the open tab
// and closeMenu folds the menu away.
package com.xuexiang.xui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFF299EE3;

    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private View mMask;
    private FrameLayout mPopupContainer;
    private int mCurrentTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(0xFFFFFFFF);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One tab per text; popupViews.get(i) is the menu of tab i; contentView fills the area below.
     */
    public void setDropDownMenu(String[] tabTexts, List<View> popupViews, View contentView) {
        mTabBar.removeAllViews();
        mContainer.removeAllViews();
        mCurrentTab = -1;
        for (int i = 0; i < tabTexts.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_TEXT);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
            final int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        mContainer.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMask = new View(getContext());
        mMask.setBackgroundColor(0x88888888);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(v -> closeMenu());
        mContainer.addView(mMask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupContainer = new FrameLayout(getContext());
        mPopupContainer.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popup.setBackgroundColor(0xFFFFFFFF);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContainer.addView(mPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        if (mCurrentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            ((TextView) mTabBar.getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_TEXT);
            mPopupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mCurrentTab = index;
        mPopupContainer.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
    }

    /**
     * Shows text on the tab whose menu is open.
     */
    public void setTabMenuText(String text) {
        if (mCurrentTab >= 0) {
            ((TextView) mTabBar.getChildAt(mCurrentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (mCurrentTab < 0) {
            return;
        }
        ((TextView) mTabBar.getChildAt(mCurrentTab)).setTextColor(COLOR_TEXT);
        mPopupContainer.getChildAt(mCurrentTab).setVisibility(GONE);
        mPopupContainer.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrentTab = -1;
    }
}
