/*
 * Holds one program record as a LitePal row with the same thirteen instance fields, types and
 * accessors as EcuProgram, but in a separate class. The two share no supertype other than
 * LitePalSupport, so moving data between them means copying each field by hand. A field added to
 * one is not present in the other.
 */
package com.priralio.qcappdiagnose.framework.db.bean;

import org.litepal.crud.LitePalSupport;

public class VCIProgram extends LitePalSupport {
    /**
     * Static, so it is class-level and not stored with each record.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, null until set, and kept apart from LitePal's own row id.
     */
    private Long ecuProgramId;
    private String supplyNumber;
    private String ecuType;
    private String hexName;
    private String hexEncodeName;
    private String md5;
    private String minioEndpoint;
    private String minioProxyHost;
    private String minioUrl;
    private String minioObjectName;
    /**
     * Plain path string; this class does not check that the file exists.
     */
    private String savePath;
    private String downloadUrl;
    /**
     * Boxed, so it can be null, unlike a primitive int field.
     */
    private Integer controlMode;

    public Long getEcuProgramId() {
        return ecuProgramId;
    }

    public void setEcuProgramId(Long ecuProgramId) {
        this.ecuProgramId = ecuProgramId;
    }

    public String getSupplyNumber() {
        return supplyNumber;
    }

    public void setSupplyNumber(String supplyNumber) {
        this.supplyNumber = supplyNumber;
    }

    public String getEcuType() {
        return ecuType;
    }

    public void setEcuType(String ecuType) {
        this.ecuType = ecuType;
    }

    public String getHexName() {
        return hexName;
    }

    public void setHexName(String hexName) {
        this.hexName = hexName;
    }
    public String getHexEncodeName() {
        return hexEncodeName;
    }
    public void setHexEncodeName(String hexEncodeName) {
        this.hexEncodeName = hexEncodeName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMinioEndpoint() {
        return minioEndpoint;
    }

    public void setMinioEndpoint(String minioEndpoint) {
        this.minioEndpoint = minioEndpoint;
    }

    public String getMinioProxyHost() {
        return minioProxyHost;
    }

    public void setMinioProxyHost(String minioProxyHost) {
        this.minioProxyHost = minioProxyHost;
    }

    public String getMinioUrl() {
        return minioUrl;
    }

    public void setMinioUrl(String minioUrl) {
        this.minioUrl = minioUrl;
    }

    public String getMinioObjectName() {
        return minioObjectName;
    }

    public void setMinioObjectName(String minioObjectName) {
        this.minioObjectName = minioObjectName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getSavePath() { return savePath; }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Unboxing this into an int while it is still null throws NullPointerException.
     */
    public Integer getControlMode() { return controlMode; }

    public void setControlMode(Integer controlMode) {
        this.controlMode = controlMode;
    }
    

    /**
     * String fields print in single quotes and numeric ones bare, so a fresh record shows
     * controlMode=null next to md5='null'.
     */
    @Override
    public String toString() {
        return "EcuProgram{" +
                "ecuProgramId=" + ecuProgramId +
                ", supplyNumber='" + supplyNumber + '\'' +
                ", ecuType='" + ecuType + '\'' +
                ", hexName='" + hexName + '\'' +
                ", hexEncodeName='" + hexEncodeName + '\'' +
                ", md5='" + md5 + '\'' +
                ", minioEndpoint='" + minioEndpoint + '\'' +
                ", minioProxyHost='" + minioProxyHost + '\'' +
                ", minioUrl='" + minioUrl + '\'' +
                ", minioObjectName='" + minioObjectName + '\'' +
                ", savePath='" + savePath + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", controlMode=" + controlMode +
                '}';
    }
}
