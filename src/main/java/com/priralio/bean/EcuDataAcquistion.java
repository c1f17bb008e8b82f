/*
 * Collects the results of one ECU read in one object: identity and live-data lists, trouble codes,
 * raw diagnostic bytes, and text values for the lock uid, body number, calibration code and engine
 * running time. Every field starts null and is filled only through its setter. toString prints
 * each list through its own toString and the byte array through Arrays.toString.
 */
package com.priralio.bean;

import java.util.Arrays;
import java.util.List;

public class EcuDataAcquistion {
    /**
     * These lists are stored as given; the setters keep the caller's list, so later changes to it
     * show here.
     */
    private List<Ckv> id;
    private List<Ckv> data;
    private List<CDtc> dtc;

    /**
     * 故障码
     */

    private byte[] diagnoseData;

    /**
     * 电子锁的uid
     */
    private String vciCode;

    /**
     * 车辆车身号
     */
    private String bodyNumber;

    /**
     * ecu标定号码
     */
    private String ecuCode;


    /**
     * 发动机运行时间
     */
    private String engineRunningTime;

    public List<Ckv> getId() {
        return id;
    }

    public void setId(List<Ckv> id) {
        this.id = id;
    }

    public List<Ckv> getData() {
        return data;
    }

    public void setData(List<Ckv> data) {
        this.data = data;
    }

    public List<CDtc> getDtc() {
        return dtc;
    }

    public void setDtc(List<CDtc> dtc) {
        this.dtc = dtc;
    }

    public byte[] getDiagnoseData() {
        return diagnoseData;
    }

    public void setDiagnoseData(byte[] diagnoseData) {
        this.diagnoseData = diagnoseData;
    }

    public String getVciCode() {
        return vciCode;
    }

    public void setVciCode(String vciCode) {
        this.vciCode = vciCode;
    }

    public String getBodyNumber() {
        return bodyNumber;
    }

    public void setBodyNumber(String bodyNumber) {
        this.bodyNumber = bodyNumber;
    }

    public String getEcuCode() {
        return ecuCode;
    }

    public void setEcuCode(String ecuCode) {
        this.ecuCode = ecuCode;
    }

    public String getEngineRunningTime() {
        return engineRunningTime;
    }

    public void setEngineRunningTime(String engineRunningTime) {
        this.engineRunningTime = engineRunningTime;
    }

    @Override
    public String toString() {
        // A field never set prints as null, and Arrays.toString shows bytes as signed decimals, so
        // a byte 0xFF appears as -1.
        return "EcuDataAcquistion{" +
                "id=" + id +
                ", data=" + data +
                ", dtc=" + dtc +
                ", diagnoseData=" + Arrays.toString(diagnoseData) +
                ", vciCode='" + vciCode + '\'' +
                ", bodyNumber='" + bodyNumber + '\'' +
                ", ecuCode='" + ecuCode + '\'' +
                ", engineRunningTime='" + engineRunningTime + '\'' +
                '}';
    }
}
