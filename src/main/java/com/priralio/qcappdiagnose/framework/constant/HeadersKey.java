package com.priralio.qcappdiagnose.framework.constant;

/**
 * 网络请求header头中的key
 */
public class HeadersKey {

    /**
     * token授权
     */
    public final static String AUTHORIZATION = "Authorization";
}
