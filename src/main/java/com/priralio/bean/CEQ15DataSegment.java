/*
 * Holds a segment's start address and length.
 */
package com.priralio.bean;

public class CEQ15DataSegment {
    /**
     * The L suffix makes this a positive long, 4294967295; without it the int literal would be -1
     * and widen to -1.
     */
    public long lStartAddress = 0xFFFFFFFFL;
    public long lLen = 0;
}
