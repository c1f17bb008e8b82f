/*
 * Holds ECU function display names as string constants. getEcuFilterFuncs compares names with
 * equals, so a constant only identifies a function when it matches the JSON and adapter name
 * character for character.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

//功能辅助定义类
public class EcuFunsName {
    public final static String READ_DATA ="读数据";
    public final static String READ_ID ="读标识";
    public final static String READ_BREAKDOWN ="读故障";
    public final static String ECU_FLASH = "ECU数据刷写";
    public final static String EIN_FLASH = "EIN刷写";
    public final static String IQA_FLASH = "IQA刷写";
    public final static String VIN_FLASH = "VIN码刷写";
    public final static String DPF_GNKZ = "DPF功能控制";
    public final static String EGRF_ZXX = "EGR阀自学习";
    public final static String SCR_GNCS = "SCR功能测试";
    public final static String SCR_DZCS= "SCR动作测试";
    public final static String DSTZ = "怠速调整";
    public final static String ECR_FDJQC = "ECR发动机启动监测";
    public final static String ECR_DGGNCS = "ECR断缸功能测试";
    public final static String TVAF_ZXX = "TVA阀自学习";
    public final static String LYXFQL = "辽阳新风清零";
}
