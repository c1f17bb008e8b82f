package com.priralio.qcappdiagnose.framework.constant;

/**
 * Fields are not final, so any assignment changes them app-wide.
 */
public class OldSystemUserType {

    /**
     *  定编  维修用户类型 1：维修员
     */
    public static int TYPE_FIXER = 1;


    /**
     *  定编  维修用户类型 2：销售员
     */
    public static int TYPE_SALES = 2;

    /**
     *  定编  维修用户类型 3：信息员
     */
    public static int TYPE_INFO = 3;

    /**
     *  定编  维修用户类型 缺省 为0 管理员
     */
    public static int TYPE_BUSSINES= 0;


}
