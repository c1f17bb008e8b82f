/*
 * Holds part type codes as two-digit strings; only part_01 is public, and the other two are
 * private.
 */
package com.priralio.qcappdiagnose.framework.constant;

public class MaterialPartType {

    public static final String part_01 = "01";
    private static final String part_02 = "02";
    private static final String part_03 = "03";

}
