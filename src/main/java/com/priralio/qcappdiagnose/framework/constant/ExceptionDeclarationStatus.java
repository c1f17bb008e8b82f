package com.priralio.qcappdiagnose.framework.constant;

/**
 * 审批结果
 */
public class ExceptionDeclarationStatus {

    /**
     * 通过
     */
    public static final int PASS =1;

    /**
     * 不通过
     */
    public static final int UN_PASS =2;

}
