package com.priralio.qcappdiagnose.framework.request;

/**
 * Registration request fields. All are private and the class declares no accessors.
 */
public class RegisterForm {
    private String unid;//客户唯一编码
    private String userName;//用户名
    private String password;//密码
    private String phonenumber;//手机号
    private String stationCode;//用户归属车站编码
    private String role;//用户角色
    private String roleAlias;//角色别名

}
