/*
 * Defines the integer codes for an audit outcome: 1 passed, 2 not passed.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class AuditStatus {
    public static final int AUDIT_PASS  = 1;
    public static final int AUDIT_UNPASS  = 2;
}
