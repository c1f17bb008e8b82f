/*
 * Converts service reasons between two-character codes and Chinese labels, in both directions. The
 * two methods treat unknown input differently: code to label gives the empty string, and label to
 * code falls back to "01".
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * 服务原因 01：非道路服务,02：车辆不能行驶   03：用户要求
 */
public class ServiceReasonType {

    /**
     * 01：非道路服务；
     */
    public static final String CODE_1 = "01";
    /**
     * 02：车辆不能行驶
     */
    public static final String CODE_2 = "02";
    /**
     * 03：用户要求
     */
    public static final String CODE_3 = "03";

    /**
     * A null code throws NullPointerException at the string switch, and an unlisted code such as
     * "04" or "1" returns the empty string.
     */
    public static String getServiceReasonByCode(String code) {
        String serviceType = "";
        switch (code) {
            case ServiceReasonType.CODE_1:
                serviceType = "非道路服务";
                break;
            case ServiceReasonType.CODE_2:
                serviceType = "车辆不能行驶";
                break;
            case ServiceReasonType.CODE_3:
                serviceType = "用户要求";
                break;
        }
        return serviceType;
    }

    /**
     * An unlisted label becomes CODE_1, including the empty string returned by the method above,
     * so code "04" round-trips to "01".
     */
    public static String getServiceReasonCode(String serviceReason) {
        String code = CODE_1;
        switch (serviceReason) {
            case "非道路服务":
                code = ServiceReasonType.CODE_1;
                break;
            case "车辆不能行驶":
                code = ServiceReasonType.CODE_2;
                break;
            case "用户要求":
                code = ServiceReasonType.CODE_3;
                break;
        }
        return code;
    }
}
