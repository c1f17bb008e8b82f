/*
 * Turns a batch-read command code and a status byte from the VCI into a Chinese message for
 * display. The two tables share codes 0 to 4 and 0x12 but give different text for 0x22 and 0x33.
 * Unmatched statuses fall back to the unknown-error text, and a cmdType other than START_READ or
 * GET_READ gives an empty string.
 */
package com.priralio.constant;

import com.priralio.bluetooth.VciMacroData;

public class ErrorTag {
    /**
     * Public static but not final, so any code can reassign these; getReadBatchDataStatusInfo uses
     * literals and does not read them.
     */
    public static int ERROR_0x00 = 0x00;
    public static int ERROR_0x01 = 0x01;
    public static int ERROR_0x02 = 0x02;
    public static int ERROR_0x03 = 0x03;
    public static int ERROR_0x04 = 0x04;


    /**
     * Example: cmdType 0x21 with status 0x22 returns 批量读取服务没有打开, while cmdType 0x20 with the same
     * status returns the CAN-not-open text.
     */
    public static String getReadBatchDataStatusInfo(int cmdType, int status) {
        String str = "";
        if (cmdType == VciMacroData.CMMAND_BATCH_START_READ) {
            switch (status) {
                // Status 0 gets the same text as the default branch.
                case 0: {
                    str = "未知错误";
                    break;
                }
                case 1: {
                    str = "开启0x20服务发送数据错误";
                    break;
                }
                case 2: {
                    str = "开启0x20服务接收数据错误";
                    break;
                }
                case 3: {
                    str = "获取批量数据0x21服务发送数据错误";
                    break;
                }
                case 4: {
                    str = "获取批量数据0x21服务接收数据错误";
                    break;
                }
                case 0x12: {
                    str = "VCI不支持此服务";
                    break;
                }
                case 0x22: {
                    str = "CAN诊断服务没有打开";
                    break;
                }
                case 0x33: {
                    str = "VCI忙或者上一个批量读取没有结束";
                    break;
                }
                default: {
                    str = "未知错误";
                    break;
                }
            }
        } else if (cmdType == VciMacroData.CMMAND_BATCH_GET_READ) {
            // Codes 1 to 4 describe the 0x20 and 0x21 steps with the same text as the START_READ
            // table.
            switch (status) {
                case 0: {
                    str = "未知错误";
                    break;
                }
                case 1: {
                    str = "开启0x20服务发送数据错误";
                    break;
                }
                case 2: {
                    str = "开启0x20服务接收数据错误";
                    break;
                }
                case 3: {
                    str = "获取批量数据0x21服务发送数据错误";
                    break;
                }
                case 4: {
                    str = "获取批量数据0x21服务接收数据错误";
                    break;
                }
                case 0x12: {
                    str = "VCI不支持此服务";
                    break;
                }
                case 0x22: {
                    str = "批量读取服务没有打开";
                    break;
                }
                case 0x33: {
                    str = "VCI批量读取没有结束";
                    break;
                }
                default: {
                    str = "未知错误";
                    break;
                }
            }
        }
        return str;
    }
}
