package com.priralio.constant;

/**
 * ECU警告信息
 */
public class ECUWarningInfo {
    /**
     * ECU初始化警告
     */
    public static final String ECU_INIT_FAIL = "ECU初始化失败";
}
