/*
 * Plain record for one identification signal: names, bit offset and length, unit, a data type from
 * the DT_ constants, and content that reads "--" until set.
 */
package com.priralio.bean;

public class CDiagEcuIdSignal {
    public static final int DT_ASCII = 0x01;
    public static final int DT_NUM = 0x02;
    public static final int DT_BCD = 0x03;
    public static final int DT_BRT = 0x04;

    public int  nLID = 0;
    public String  sName = "";
    public String  eName = "";
    public int  nBitLen = 0;
    public int nBitOffset = 0;
    public String  sContent = "--";
    public String  sUnit = "";
    public int  nDataType = 0;
}
