/*
 * Stores one signal definition as a LitePal row, tied to an ecuCode and ecuType. It carries names,
 * a unit, a bit position, linear scaling values, a data type code and enum values kept as raw JSON
 * text. Nothing here decodes data; the class only carries these values between the database and
 * callers.
 */
package com.priralio.qcappdiagnose.framework.db.bean;

import org.litepal.crud.LitePalSupport;

public class RxMntSig extends LitePalSupport {
    /**
     * Primitive fields default to 0 or 0.0, so a value that was never set cannot be told apart
     * from a real zero.
     */
    private int ecuCode;
    private String ecuType;
    private int nLid;
    private int nSubSigCnt;
    private String sName;
    private String eName;
    private String sUnit;
    private int nBitOffset;
    private int nBitLength;
    private double dbLinearFactor;
    private double dbLinearOffset;
    private int nDataType;
    /**
     * Kept as unparsed text; any JSON reading happens outside this class.
     */
    private String enumValueJson;

    public int getEcuCode() {
        return ecuCode;
    }

    public void setEcuCode(int ecuCode) {
        this.ecuCode = ecuCode;
    }

    public String getEcuType() {
        return ecuType;
    }

    public void setEcuType(String ecuType) {
        this.ecuType = ecuType;
    }

    /**
     * Accessor names keep the field's leading lowercase letter, as in getnLid for nLid, so callers
     * must use these exact spellings.
     */
    public int getnLid() {
        return nLid;
    }

    public void setnLid(int nLid) {
        this.nLid = nLid;
    }

    public int getnSubSigCnt() {
        return nSubSigCnt;
    }

    public void setnSubSigCnt(int nSubSigCnt) {
        this.nSubSigCnt = nSubSigCnt;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getsUnit() {
        return sUnit;
    }

    public void setsUnit(String sUnit) {
        this.sUnit = sUnit;
    }

    public int getnBitOffset() {
        return nBitOffset;
    }

    public void setnBitOffset(int nBitOffset) {
        this.nBitOffset = nBitOffset;
    }

    public int getnBitLength() {
        return nBitLength;
    }

    public void setnBitLength(int nBitLength) {
        this.nBitLength = nBitLength;
    }

    /**
     * Returned as stored; no scaling is applied in this class.
     */
    public double getDbLinearFactor() {
        return dbLinearFactor;
    }

    public void setDbLinearFactor(double dbLinearFactor) {
        this.dbLinearFactor = dbLinearFactor;
    }

    public double getDbLinearOffset() {
        return dbLinearOffset;
    }

    public void setDbLinearOffset(double dbLinearOffset) {
        this.dbLinearOffset = dbLinearOffset;
    }

    public int getnDataType() {
        return nDataType;
    }

    public void setnDataType(int nDataType) {
        this.nDataType = nDataType;
    }

    public String getEnumValueJson() {
        return enumValueJson;
    }

    public void setEnumValueJson(String enumValueJson) {
        this.enumValueJson = enumValueJson;
    }

    /**
     * Leaves out ecuCode and ecuType, so two signals from different ECUs whose other fields match
     * print identically.
     */
    @Override
    public String toString() {
        return "RxMntSig{" +
                "nLid=" + nLid +
                ", nSubSigCnt=" + nSubSigCnt +
                ", sName='" + sName + '\'' +
                ", eName='" + eName + '\'' +
                ", sUnit='" + sUnit + '\'' +
                ", nBitOffset=" + nBitOffset +
                ", nBitLength=" + nBitLength +
                ", dbLinearFactor=" + dbLinearFactor +
                ", dbLinearOffset=" + dbLinearOffset +
                ", nDataType=" + nDataType +
                ", enumValueJson='" + enumValueJson + '\'' +
                '}';
    }
}
