package com.priralio.qcappdiagnose.framework.constant;

/**
 * 资讯类型： 1：新闻
 * 2：使用与保养
 * 3：故障案例
 * 4：服务政策
 * 5：维修手册
 */

public class NewsType {

    /**
     * 1：新闻
     */
    public static final int QC_NEWS = 1;
    /**
     * 2：使用与保养
     */
    public static final int QC_SYBY = 2;
    /**
     * 3：故障案例
     */
    public static final int QC_GZAL = 3;
    /**
     * 4：服务政策
     */
    public static final int QC_FWZC = 4;
    /**
     * 5：维修手册
     */
    public static final int QC_WXSC = 5;

}
