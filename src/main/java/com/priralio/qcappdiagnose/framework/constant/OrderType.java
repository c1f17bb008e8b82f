package com.priralio.qcappdiagnose.framework.constant;

/**
 * 是工单还是  病例？ 1：工单 2：病例;
 */
public class OrderType {
    /**
     * 1：工单
     */
    public static final int TYPE_1 = 1;
    /**
     * 2：病例
     */
    public static final int TYPE_2 = 2;
}
