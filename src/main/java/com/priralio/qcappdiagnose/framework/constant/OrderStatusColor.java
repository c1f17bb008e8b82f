/*
 * Holds fourteen colour ints that Color.parseColor computes once, when the class is first loaded.
 * The six-digit hex strings carry no alpha, so parseColor makes each colour fully opaque.
 */
package com.priralio.qcappdiagnose.framework.constant;

import android.graphics.Color;

/**
 * 订单状态对应的颜色值；
 */
public class OrderStatusColor {


    /**
     * A malformed string would make parseColor throw during class initialisation, and every later
     * use of the class would then fail.
     */
    public final static int COLOR_THEME_1 = Color.parseColor("#EF5362");

    public final static int COLOR_THEME_2 = Color.parseColor("#FE6D4B");

    public final static int COLOR_THEME_3 = Color.parseColor("#FFCF47");

    public final static int COLOR_THEME_4 = Color.parseColor("#43CF7C");

    public final static int COLOR_THEME_5 = Color.parseColor("#3FD0AD");

    public final static int COLOR_THEME_6 = Color.parseColor("#2BBDF3");

    public final static int COLOR_THEME_7 = Color.parseColor("#5A9AEF");

    public final static int COLOR_THEME_8 = Color.parseColor("#AC8FEF");

    public final static int COLOR_THEME_9 = Color.parseColor("#EE85C1");

    public final static int COLOR_THEME_10 = Color.parseColor("#0E8AFE");

    public final static int COLOR_THEME_11 = Color.parseColor("#EE3455");

    /**
     * parseColor accepts mixed-case hex digits here.
     */
    public final static int COLOR_THEME_12 = Color.parseColor("#FFaa89");

    public final static int COLOR_THEME_13 = Color.parseColor("#FF4A47");

    public final static int COLOR_THEME_14 = Color.parseColor("#808080");


}
