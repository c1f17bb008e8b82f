package com.priralio.qcappdiagnose.framework.permissions;

/**
 * 登录用户及其服务站信息
 */
public class User {
    private Long userId;
    private String userName;
    private String nickName;
    private String phoneNumber;
    private String unid;
    private Long stationId;
    private String stationCode;
    private String stationName;
    private int serviceStationNature;
    private int serviceNature;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getServiceStationNature() {
        return serviceStationNature;
    }

    public void setServiceStationNature(int serviceStationNature) {
        this.serviceStationNature = serviceStationNature;
    }

    public int getServiceNature() {
        return serviceNature;
    }

    public void setServiceNature(int serviceNature) {
        this.serviceNature = serviceNature;
    }
}
