/*
 * Carries one diagnostic trouble code as a number with name, description, status and advice text.
 * The fields are public, so the getters and setters add no checks over direct access, and toString
 * prints every field.
 */
package com.priralio.bean;

public class CDtc {
    public int nDtc = 0;          // DTC码
    /**
     * The text fields start as empty strings, not null, so they can be concatenated or compared
     * without a null check.
     */
    public String sDtcName = "";
    public String sDtcDes = "";
    public String sDtcStatus = "";          // DTC状态
    public String sAdviceDes = "";

    public int getnDtc() {
        return nDtc;
    }

    public void setnDtc(int nDtc) {
        this.nDtc = nDtc;
    }

    public String getsDtcName() {
        return sDtcName;
    }

    public void setsDtcName(String sDtcName) {
        this.sDtcName = sDtcName;
    }

    public String getsDtcDes() {
        return sDtcDes;
    }

    public void setsDtcDes(String sDtcDes) {
        this.sDtcDes = sDtcDes;
    }

    public String getsDtcStatus() {
        return sDtcStatus;
    }

    public void setsDtcStatus(String sDtcStatus) {
        this.sDtcStatus = sDtcStatus;
    }

    public String getsAdviceDes() {
        return sAdviceDes;
    }

    public void setsAdviceDes(String sAdviceDes) {
        this.sAdviceDes = sAdviceDes;
    }

    @Override
    public String toString() {
        // nDtc is printed in decimal, so a code held as 0x1234 shows as 4660.
        return "CDtc{" +
                "nDtc=" + nDtc +
                ", sDtcName='" + sDtcName + '\'' +
                ", sDtcDes='" + sDtcDes + '\'' +
                ", sDtcStatus='" + sDtcStatus + '\'' +
                ", sAdviceDes='" + sAdviceDes + '\'' +
                '}';
    }
}
