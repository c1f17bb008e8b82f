/*
 * Three integer update states: 1 means update, 2 means cannot update, 3 means not yet checked.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class UpdateStatus {

    // 更新
    public static  int UPDATE = 1;

    // 无法更新
    public static  int NOT_UPDATE = 2;

    // 未检测
    public static  int NO_UPDATE = 3;
}
