/*
 * Collects the key strings used with the app's SharedPreferences, one constant per stored value.
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * SharedPreferences 常量
 */

public class SPConstant {
    public final static String CHECK_UPDATE_TIME = "CHECK_UPDATE_TIME";//检查更新的时间
    public final static String USER_NAME = "userName";
    public final static String PASSWORD = "password";
    public final static String LOGOUT = "logout";
    public final static String HAS_ECU = "has_ecu";
    public final static String PERSONAL_CENTER = "personalCenter";
    /**
     * FuncsName.getZhStr reads this key; it translates labels only when the stored value is
     * exactly "EN" and assumes "CH" when the key is absent.
     */
    public final static String LANGUAGE = "language";
    /**
     * This value and three others below end in an underscore, unlike the rest of the keys.
     */
    public final static String ARRIVED_GPS = "ARRIVED_GPS_";
    public final static String ENDNAV_GPS = "END_NAV_GPS_";
    public final static String SERVICE_STATION_UPDATE_KEY = "SERVICE_STATION_UPDATE_KEY";
    public final static String DIAGNOSE_RECORD = "DIAGNOSE_RECORD_";
    /**
     * Its value begins with DIAGNOSE_RECORD's value "DIAGNOSE_RECORD_", so a prefix match on that
     * constant also matches these keys.
     */
    public final static String DIAGNOSE_RECORD_RESPONSE = "DIAGNOSE_RECORD_RESPONSE_";
    public static final String ORDER_TYPE ="order_type";
    public static final String PCAS_IMPORT ="pcasImport";  //pcas导入标识
}
