package com.priralio.qcappdiagnose.framework.constant;

/**
 * 网络请求回调的results type
 */
public class RefreshType {

    /**
     * 刷新
     */
    public static final int REFRESH = 1;

    /**
     * 加载更多
     */
    public static final int LOADMORE = 2;
}
