package com.priralio.constant;

/**
 * ECU初始化返回状态码
 */
public class EcuInitStatus {
    /**
     * ECU初始化成功
     */
    public static final int SUCCESS = 10000;
    /**
     * ECU初始化失败
     */
    public static final int FAIL = -10000;
}
