/*
 * Holds one String constant used as the default body number value.
 */
package com.priralio.constant;

public class BodyNumbDefault {
    /**
     * 默认车身号，表示此ECU不支持
     */
    public static final String BODYNUMBER_DEFAULT = "此ECU不支持";
}
