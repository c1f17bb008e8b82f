package com.priralio.qcappdiagnose.framework.constant;

/**
 *  调度派单结果状态
 */
public class DispatchResultStatus {
    /**
     * 普通调度
     */
    public static final int COMMON_DISPATCH =1;

    /**
     * 就近调度
     */
    public static final int NEARBY_DISPATCH =2;
}
