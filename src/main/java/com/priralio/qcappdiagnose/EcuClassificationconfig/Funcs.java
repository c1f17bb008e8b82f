package com.priralio.qcappdiagnose.EcuClassificationconfig;

import android.graphics.drawable.Drawable;

/**
 * ECU功能项：配置文件中的功能名与是否显示，或功能宫格中的图标、名称与颜色
 */
public class Funcs {
    private String name;
    private boolean show;
    private Drawable image;
    private int color;

    public Funcs(String name, boolean show) {
        this.name = name;
        this.show = show;
    }

    public Funcs(Drawable image, String name, int color) {
        this.image = image;
        this.name = name;
        this.color = color;
        this.show = true;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public Drawable getImage() {
        return image;
    }

    public int getColor() {
        return color;
    }
}
