package com.priralio.qcappdiagnose.bean;

import android.graphics.drawable.Drawable;

/**
 * 首页功能项：图标、标题、背景色与所需权限
 */
public class Func {
    private Drawable image;
    private String title;
    private int color;
    private String perm;
    private boolean needDot;

    public Func(Drawable image, String title, int color) {
        this.image = image;
        this.title = title;
        this.color = color;
    }

    public Func(Drawable image, String title, int color, String perm) {
        this(image, title, color);
        this.perm = perm;
    }

    public Drawable getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public String getPerm() {
        return perm;
    }

    public boolean isNeedDot() {
        return needDot;
    }
}
