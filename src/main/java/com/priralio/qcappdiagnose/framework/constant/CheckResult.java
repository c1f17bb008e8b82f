/*
 * Defines integer codes for a check result: 1 matches, 2 inconsistent.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class CheckResult {
    public static final int MATCH  = 1;
    public static final int INCONSISTENT  = 2;
}
