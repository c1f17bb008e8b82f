/*
 * Holds one integer constant, value 1, used as the code for a login result.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class Extras {
    //登录返回码
    public static final int LOGIN = 1;
}
