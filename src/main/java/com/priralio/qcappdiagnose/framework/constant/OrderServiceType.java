/*
 * Defines two numberings of the same four service methods: TYPE_1 to TYPE_4 count from 1, and
 * ORDER_TYPE_0 to ORDER_TYPE_3 count from 0, so one number names a different method in each. The
 * two methods convert only between the 1-based codes and their Chinese labels.
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * 服务方式 1：外出服务；2：站内服务；3：驻厂业务员服务；4：服务站服务
 * 0-外出服务;1-站内服务；2-驻厂业务员服务；3-服务站服务
 */

public class OrderServiceType {

    /**
     * 1：外出服务；
     */
    public static final int TYPE_1 = 1;
    /**
     * 2：站内服务
     */
    public static final int TYPE_2 = 2;


    /**
     * 驻厂业务员
     */
    public static final int TYPE_3 = 3;


    // 4\服务站服务
    public static final int TYPE_4 = 4;

    //外出服务
    public static final int ORDER_TYPE_0 = 0;

    //站内服务
    public static final int ORDER_TYPE_1 = 1;

    //驻厂业务员
    public static final int ORDER_TYPE_2 = 2;

    //服务站
    public static final int ORDER_TYPE_3 = 3;


    /**
     * 获取订单服务方式 1：外出服务；2：站内服务；3：驻厂业务员服务；4：服务站服务
     */
    public static int getOrderServiceTypeInt(String str) {
        // An unknown label falls back to TYPE_1, so a misspelt label reads as 外出服务, while a null
        // label throws NullPointerException.
        switch (str) {
            case "外出服务":
                return OrderServiceType.TYPE_1;
            case "站内服务":
                return OrderServiceType.TYPE_2;
            case "驻厂业务员服务":
                return OrderServiceType.TYPE_3;
            case "服务站服务":
                return OrderServiceType.TYPE_4;
        }
        return OrderServiceType.TYPE_1;
    }

    public static String getOrderServiceTypeStr(int type) {
        // Codes outside 1 to 4 give the empty string, and passing ORDER_TYPE_1 yields "外出服务"
        // rather than 站内服务.
        String str = "";
        switch (type) {
            case OrderServiceType.TYPE_1:
                str = "外出服务";
                break;
            case OrderServiceType.TYPE_2:
                str = "站内服务";
                break;
            case OrderServiceType.TYPE_3:
                str = "驻厂业务员服务";
                break;
            case OrderServiceType.TYPE_4:
                str = "服务站服务";
                break;
        }
        return str;
    }

}
