/*
 * Carries one diagnostic trouble code record: its number, English and Chinese descriptions, SPN
 * and FMI numbers, OBD information, freeze-frame name, extended data and advice file name. Every
 * value is set and read through plain accessors that store input unchanged, and toString joins
 * them all into a single line.
 */
package com.priralio.ecu;

public class EcuDtc {
    /**
     * Numeric fields default to 0 and text fields to null; no constructor fills them, so each one
     * must be set explicitly before use.
     */
    private int EcuDtcNumber;                   //故障码
    private String EcuDtcEnDescription;         //故障码英文描述
    private String EcuDtcCnDescription;         //故障码中文描述

    private int EcuDtcSpn;                      //SPN
    private int EcuDtcFmi;                     //FMI
    private String EcuDtcObdInfo ;              //OBD信息

    private String EcuDtcFrzFrameName ;         //冻结帧名称
    private String EcuDtCDataEx  ;              //扩展数据
    private String EcuDtcAdivceFileName;        //建议文件名

    /**
     * The getters and setters only copy values in and out, with no range checks on the number, SPN
     * or FMI and no null handling for the text fields.
     */
    public int getEcuDtcNumber(){
        return EcuDtcNumber;
    }
    public void setEcuDtcNumber(int ecuDtcNumber){
        EcuDtcNumber = ecuDtcNumber;
    }
    public String getEcuDtcEnDescription(){
        return EcuDtcEnDescription;
    }
    public void setEcuDtcEnDescription(String ecuDtcEnDescription){
        EcuDtcEnDescription = ecuDtcEnDescription;
    }
    public String getEcuDtcCnDescription(){
        return EcuDtcCnDescription;
    }
    public void setEcuDtcCnDescription(String ecuDtcCnDescription){
        EcuDtcCnDescription = ecuDtcCnDescription;
    }
    public int getEcuDtcSpn(){
        return EcuDtcSpn;
    }
    public void setEcuDtcSpn(int ecuDtcSpn){
        EcuDtcSpn = ecuDtcSpn;
    }
    public int getEcuDtcFmi(){
        return EcuDtcFmi;
    }
    public void setEcuDtcFmi(int ecuDtcFmi){
        EcuDtcFmi = ecuDtcFmi;
    }
    public String getEcuDtcObdInfo(){
        return EcuDtcObdInfo;
    }
    public void setEcuDtcObdInfo(String ecuDtcObdInfo){
        EcuDtcObdInfo = ecuDtcObdInfo;
    }
    public String getEcuDtcFrzFrameName(){
        return EcuDtcFrzFrameName;
    }
    public void setEcuDtcFrzFrameName(String ecuDtcFrzFrameName){
        EcuDtcFrzFrameName = ecuDtcFrzFrameName;
    }
    public String getEcuDtCDataEx(){
        return EcuDtCDataEx;
    }
    public void setEcuDtCDataEx(String ecuDtCDataEx){
        EcuDtCDataEx = ecuDtCDataEx;
    }
    public String getEcuDtcAdivceFileName(){
        return EcuDtcAdivceFileName;
    }
    public void setEcuDtcAdivceFileName(String ecuDtcAdivceFileName){
        EcuDtcAdivceFileName = ecuDtcAdivceFileName;
    }
    /**
     * Labels follow the previous value with no separator. For example, number 5 with English
     * description "X" and nothing else set gives
     * "EcuDtcNumber:5EcuDtcEnDescription:XEcuDtcCnDescription:null…", with each unset text field
     * shown as "null".
     */
    @Override
    public String toString() {
        String StrInfo = "EcuDtcNumber:" + this.EcuDtcNumber;
        StrInfo += "EcuDtcEnDescription:" + this.EcuDtcEnDescription;
        StrInfo += "EcuDtcCnDescription:" + this.EcuDtcCnDescription;
        StrInfo += "EcuDtcSpn:" + this.EcuDtcSpn;
        StrInfo += "EcuDtcFmi:" + this.EcuDtcFmi;
        StrInfo += "EcuDtcObdInfo:" + this.EcuDtcObdInfo;
        StrInfo += "EcuDtcFrzFrameName:" + this.EcuDtcFrzFrameName;
        StrInfo += "EcuDtCDataEx:" + this.EcuDtCDataEx;
        StrInfo += "EcuDtcAdivceFileName:" + this.EcuDtcAdivceFileName;
        return StrInfo;
    }
}
