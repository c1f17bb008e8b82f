package com.priralio.qcappdiagnose.framework.constant;

/**
 * 新系统订单 业务类型 1-申请单 2-服务单
 */
public class OrderServiceStatus {
    /**
     * Business type of new-system orders: 1 application, 2 service order.
     */
    public static final int SQ_ORDER = 1;
    public static final int FW_ORDER = 2;
}
