package com.priralio.constant;

/**
 * ECU刷写状态码
 */
public class EcuFlashStatus {
    /**
     * 刷写升级失败，刷写升级软件文件无法找到
     */
    public static final int FILE_NOT_FOUND = -10000;
}
