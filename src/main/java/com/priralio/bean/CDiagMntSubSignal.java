/*
 * Holds the decoding settings for one field of a reply: its bit position and length, linear offset
 * and factor, a type code from the constants below, and an optional map from raw values to text.
 */
package com.priralio.bean;

import java.util.Map;

public class CDiagMntSubSignal {
    /**
     * nDataType holds one of these codes; they are not declared in numeric order, and 0x0E and
     * 0x0F are not used here.
     */
    public final static int SINT  = 0x1;
    public final static int UINT   = 0x0;
    public final static int FLOAT     = 0x02;
    public final static int DOUBLE     = 0x03;
    public final static int RAWVALUE   = 0x05;
    public final static int TYPEENUM   = 0x04;
    public final static int SHORT = 0x06;
    public final static int SINT8 = 0x07;
    public final static int SINT16 = 0x08;
    public final static int SINT32 = 0x09;
    public final static int DECVALUE   = 0x0A;
    public final static int RAWVALUE8 = 0x0B;
    public final static int RAWVALUE16 = 0x0C;
    public final static int RAWVALUE32 = 0x0D;
    public final static int INTEL_UINT = 0x10;

    public String   sName = "";
    public String   eName = "";
    public String  sUnit = "";
    public int      nBitOffset = 0;
    public int      nBitLength = 0;
    public double   dbLinearOffset = 0.0;
    public double   dbLinearFactor = 1.0;
    public int      nDataType = 0;
    public String   sContent = "";
    /**
     * Not initialised, so it stays null until a map is assigned.
     */
    public Map<Integer,String> enumValue;

    /**
     * Reply bytes the signal needs: from the first byte up to the one holding its last bit, so
     * offset 12 and length 10 need 3.
     */
    public int bytesNeeded() {
        // A zero length still counts the byte at its offset: offset 8 and length 0 give (8+0+7)/8
        // = 1, while offset 0 and length 0 give 0.
        return (nBitOffset + nBitLength + 7) / 8;
    }
}
