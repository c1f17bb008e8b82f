/*
 * Holds a fixed username and password pair for a customer login, as string constants.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class CustomerUsernameAndPwd {

    /**
     * 用户名
     */
    public static final String USERNAME = "customer";

    /**
     * 密码
     */
    public static final String PWD = "YOUR_PASSWORD";

}
