/*
 * Defines integer codes for the login mode: 1 for a registered user, 2 for a tourist.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class LoginModel {
    /**
     * 注册用户登录
     */
    public static final int  REGISTER = 1;


    /**
     * 游客用户登录
     */
    public static final int  TOURIST = 2;
}
