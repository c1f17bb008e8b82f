/*
 * Defines integer read-state codes: 1 means read and 2 means unread.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class RwStatus {

    /**
     * 已读
     */
    public static final int HAS_READ = 1;

    /**
     * 未读
     */
    public static final  int NOT_READ = 2;
}
