/*
 * String constants for level-one and level-two codes. Parsed entries use int codes, so a
 * comparison needs a conversion first, e.g. LEV2_G6 "6" against code 6.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

public class LevConstant {

    //一级分类
    public static String LEV1_QK="1";
    public static String LEV1_FDL="2";
    public static String LEV1_QYJ="3";

    //二级分类
    public static String LEV2_HCL="1";
    public static String LEV2_G9="9";
    public static String LEV2_G8="8";
    public static String LEV2_G7="7";
    public static String LEV2_G6="6";
    public static String LEV2_G5="5";
    public static String LEV2_G4="4";
    public static String LEV2_G3="3";

}
