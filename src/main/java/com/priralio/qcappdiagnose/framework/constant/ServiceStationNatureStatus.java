package com.priralio.qcappdiagnose.framework.constant;

/**
 * 服务网点性质：1：非共享  2：共享
 */
public class ServiceStationNatureStatus {

    /**
     * 1：非共享
     */
    public static final int NO_SHARE = 1;

    /**
     * 2：共享
     */
    public static final int SHARE = 2;
}
