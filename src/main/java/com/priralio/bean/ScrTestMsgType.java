/*
 * Names the messages for a set of SCR tests. Each test kind, under its own Chinese comment, has an
 * int code and three strings for starting it, stopping it and requesting its result; the Ps trio
 * at the top has no int code. Every string equals its field name letter for letter. All members
 * are compile-time constants, so Java copies their values into the classes that use them, and
 * those classes must be recompiled after a value changes.
 */
package com.priralio.bean;

public class ScrTestMsgType {

    /**
     * These three strings have no paired int code, unlike each group below.
     */
    public static final String PsTestStartRouting = "PsTestStartRouting";
    public static final String PsRequestResult = "PsRequestResult";
    public static final String PsTestStopRouting = "PsTestStopRouting";

    //泄露测试
    public static final int L_T = 0x0501;
    public static final String LeakageTestStartRouting = "LeakageTestStartRouting";
    public static final String LeakageTestStopRouting = "LeakageTestStopRouting";
    public static final String LeakageTestRequestResult = "LeakageTestRequestResult";

    //静压测试
    public static final int S_P_T = 0x0508;
    public static final String StaticPsTestStartRouting = "StaticPsTestStartRouting";
    public static final String StaticPsTestStopRouting = "StaticPsTestStopRouting";
    public static final String StaticPsTestRequestResult = "StaticPsTestRequestResult";

    //喷雾测试
    public static final int S_E_T = 0x0504;
    public static final String SprayTestStartRouting = "SprayTestStartRouting";
    public static final String SprayTestStopRouting = "SprayTestStopRouting";
    public static final String SprayTestRequestResult = "SprayTestRequestResult";

    //动压测试
    public static final int D_P_T = 0x0507;
    public static final String DynamicPsTestStartRouting = "DynamicPsTestStartRouting";
    public static final String DynamicPsTestStopRouting = "DynamicPsTestStopRouting";
    public static final String DynamicPsTestRequestResult = "DynamicPsTestRequestResult";

    //压力准备测试
    public static final int P_P_T = 0x0506;
    /**
     * The string keeps the field's spelling, "Prearation", exactly; renaming the field does not
     * change the value.
     */
    public static final String PressurePrearationTestStartRouting = "PressurePrearationTestStartRouting";
    public static final String PressurePrearationTestStopRouting = "PressurePrearationTestStopRouting";
    public static final String PressurePrearationTestRequestResult = "PressurePrearationTestRequestResult";

    //系统空测试
    public static final int S_P = 0x0510;
    public static final String SystemEmptyTestStartRouting = "SystemEmptyTestStartRouting";
    public static final String SystemEmptyTestStopRouting = "SystemEmptyTestStopRouting";
    public static final String SystemEmptyTestRequestResult = "SystemEmptyTestRequestResult";

    //精确计量测试
    public static final int C_P_T = 0x0502;
    public static final String CustomPsTestStartRouting = "CustomPsTestStartRouting";
    public static final String CustomPsTestStopRouting = "CustomPsTestStopRouting";
    public static final String CustomPsTestRequestResult = "CustomPsTestRequestResult";

    //中等压力计量测试
    public static final int M_P_T = 0x0509;
    public static final String MediumPsTestStartRouting = "MediumPsTestStartRouting";
    public static final String MediumPsTestStopRouting = "MediumPsTestStopRouting";
    public static final String MediumPsTestRequestResult = "MediumPsTestRequestResult";


}
