/*
 * Integer check-type codes matched by the switch in GlobalAopInterceptor.intercept, so each value
 * must stay distinct from the others.
 */
package com.priralio.qcappdiagnose.framework.xopintercept;

public class InterceptConstant {

    /**
     * 拦截登录
     */
    public static final int LOGIN = 2;


    /**
     * 拦截网络
     */
    public static final int NETWORK = 1;

    /**
     * 拦截是否是业务员
     */
    public static final int IS_YWY = 3;

    /**
     * 拦截是否有XXY权限
     */
    public static final int IS_XXY = 6;


    /**
     * 解析通道是否就绪(蓝牙已打开且VCI已连接)
     */
    public static final int IS_BLUETOOTH_ENABLE = 10000;
}
