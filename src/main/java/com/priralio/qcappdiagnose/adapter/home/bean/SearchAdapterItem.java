/*
 * Holds a title, an optional description and an optional icon for one search-result cell. Items
 * can be built from plain values or from resource ids resolved through ResUtils. The setters
 * return the item itself so calls can be chained.
 */
package com.priralio.qcappdiagnose.adapter.home.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.xuexiang.xui.utils.ResUtils;

/**
 * 搜索栏item
 *
 */
public class SearchAdapterItem {
    private CharSequence mTitle;
    private CharSequence mDes;
    private Drawable mIcon;

    public static SearchAdapterItem of(CharSequence title) {
        return new SearchAdapterItem(title);
    }

    /**
     * Builds one title-only item per entry, in the same order, and an empty input gives an empty
     * array.
     */
    public static SearchAdapterItem[] arrayof(CharSequence[] titles) {
        SearchAdapterItem[] items = new SearchAdapterItem[titles.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new SearchAdapterItem(titles[i]);
        }
        return items;
    }


    /**
     * Leaves the description and icon null, so a cell bound from this item has neither.
     */
    public SearchAdapterItem(CharSequence title) {
        this.mTitle = title;
    }

    public SearchAdapterItem(CharSequence title, CharSequence des, Drawable icon) {
        this.mTitle = title;
        this.mDes = des;
        this.mIcon = icon;
    }

    /**
     * Resolves the icon through ResUtils without a Context, while the Context-taking constructors
     * below pass one in.
     */
    public SearchAdapterItem(CharSequence title,CharSequence des, int iconResId) {
        this(title, des, ResUtils.getDrawable( iconResId));
    }

    /**
     * Resolves all three resource ids before delegating, so the title and description are the
     * resource strings.
     */
    public SearchAdapterItem(Context context,int titleResId,int desResId, int iconResId) {
        this(ResUtils.getString( titleResId),ResUtils.getString(desResId), ResUtils.getDrawable(context, iconResId));
    }

    public SearchAdapterItem(Context context,CharSequence title,CharSequence des, int iconResId) {
        this(title,des, ResUtils.getDrawable(context, iconResId));
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Returns this so calls like setTitle(t).setmDes(d) can be chained.
     */
    public SearchAdapterItem setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public CharSequence getmDes() {
        return mDes;
    }

    public SearchAdapterItem setmDes(CharSequence mDes) {
        this.mDes = mDes;
        return this;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public SearchAdapterItem setIcon(Drawable icon) {
        mIcon = icon;
        return this;
    }

    @Override
    public String toString() {
        // Requires a non-null title, because the title's toString() is called without a check.
        return mTitle.toString();
    }
}
