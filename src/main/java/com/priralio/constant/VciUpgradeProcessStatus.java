/*
 * Turns status codes returned during a VCI program update into localized messages, with one method
 * for the erase step and one for the version-read step. Each falls back to R.string.unknow_status.
 * The two code sets overlap at 0, 3 and 4, so the caller must pick the method that matches the
 * command that produced the code.
 */
package com.priralio.constant;

import android.content.Context;

import com.priralio.qcappdiagnose.R;

public class VciUpgradeProcessStatus {
    // 程序更新流程中，擦除指令返回数据
    public static final int ERASE_STATUS_0 = 0x00;
    /**
     * Written in decimal, unlike its neighbours: it equals 0x0D, so a raw byte 0x0D selects
     * vci_erase_status_13.
     */
    public static final int ERASE_STATUS_13 = 13;
    public static final int ERASE_STATUS_3 = 0x03;
    public static final int ERASE_STATUS_4 = 0x04;
    public static final int ERASE_STATUS_5 = 0x05;

    // 程序更新流程中，VCI 读取版本信息指令返回数据
    public static final int READVCICODE_STATUS_0 = 0x00;
    public static final int READVCICODE_STATUS_3 = 0x03;
    public static final int READVCICODE_STATUS_4 = 0x04;
    /**
     * 0x000A is 10, matching the decimal suffix in the name.
     */
    public static final int READVCICODE_STATUS_10 = 0x000A;



    /**
     * Looks the code up in the context's current resources. For example, 0x05 returns
     * vci_erase_status_5, and 0x0A returns unknow_status because 10 is only a read-code status.
     */
    public static String getEraseStatusInfo(Context context, int statusCode) {
        String status_info = null;
        switch (statusCode) {
            case ERASE_STATUS_0:
                status_info = context.getResources().getString(R.string.vci_erase_status_0);
                break;
            case ERASE_STATUS_13:
                status_info = context.getResources().getString(R.string.vci_erase_status_13);
                break;
            case ERASE_STATUS_3:
                status_info = context.getResources().getString(R.string.vci_erase_status_3);
                break;
            case ERASE_STATUS_4:
                status_info = context.getResources().getString(R.string.vci_erase_status_4);
                break;
            case ERASE_STATUS_5:
                status_info = context.getResources().getString(R.string.vci_erase_status_5);
                break;
            default:
                status_info = context.getResources().getString(R.string.unknow_status);
                break;
        }
        return status_info;
    }

    /**
     * Any code outside 0, 3, 4 and 10, such as 13, yields the unknown-status text.
     */
    public static String getReadVciCodeStatusInfo(Context context, int statusCode) {
        String status_info = null;
        switch (statusCode) {
            case READVCICODE_STATUS_0:
                status_info = context.getResources().getString(R.string.vci_readcode_status_0);
                break;
            case READVCICODE_STATUS_3:
                status_info = context.getResources().getString(R.string.vci_readcode_status_3);
                break;
            case READVCICODE_STATUS_4:
                status_info = context.getResources().getString(R.string.vci_readcode_status_4);
                break;
            case READVCICODE_STATUS_10:
                status_info = context.getResources().getString(R.string.vci_readcode_status_10);
                break;
            default:
                status_info = context.getResources().getString(R.string.unknow_status);
                break;
        }
        return status_info;
    }

}
