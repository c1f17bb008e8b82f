/*
 * Defines the three maintenance-guidance outcome codes and turns a code into display text.
 * getMaintenanceInstructionTitle gives the heading for the accompanying text, and
 * getMaintenanceInstructionDes gives the status label. Both switch on the same three constants and
 * fall back to "未知" for any other value, such as 0 or 4, so neither returns null.
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * 维修指导情况状态
 * 【1-指导成功；2-指导不成功；3-未指导】
 */
public class MaintenanceInstructionStatus {
    //指导成功
    public static final int INSTRUCTION_SUCCESS = 1;
    //指导不成功
    public static final int INSTRUCTION_FAIL = 2;
    //未指导
    public static final int UN_INSTRUCTION = 3;

    /**
     * 获取标题
     */
    public static String getMaintenanceInstructionTitle(int type) {
        String str;
        switch (type) {
            // For example, type 2 yields the title "不成功原因" here and the label "指导不成功" from the
            // method below.
            case MaintenanceInstructionStatus.INSTRUCTION_SUCCESS:
                str = "指导内容";
                break;
            case MaintenanceInstructionStatus.INSTRUCTION_FAIL:
                str = "不成功原因";
                break;
            case MaintenanceInstructionStatus.UN_INSTRUCTION:
                str = "未指导原因";
                break;
            default:
                str = "未知";
                break;
        }
        return str;
    }

    /**
     * 获取状态
     */
    public static String getMaintenanceInstructionDes(int type) {
        String str;
        switch (type) {
            case MaintenanceInstructionStatus.INSTRUCTION_SUCCESS:
                str = "指导成功";
                break;
            case MaintenanceInstructionStatus.INSTRUCTION_FAIL:
                str = "指导不成功";
                break;
            case MaintenanceInstructionStatus.UN_INSTRUCTION:
                str = "未指导";
                break;
            default:
                str = "未知";
                break;
        }
        return str;
    }
}
