/*
 * Defines whether a news detail is published: 0 for unpublished, 1 for published.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class QcNewsStatus {


    /**
     * 资讯详情是否发布：取消发布
     */
    public static final int UN_RELEASE = 0;

    /**
     * 资讯详情是否发布 1：发布
     */
    public static final int RELEASE = 1;
}
