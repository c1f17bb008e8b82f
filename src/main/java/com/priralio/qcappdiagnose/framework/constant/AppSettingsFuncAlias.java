/*
 * Holds one colon-separated string constant that names an app function setting.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class AppSettingsFuncAlias {

    public static final String APP_FUNCSETTING_SJYCSB = "app:funcsetting:sjycsb";

}
