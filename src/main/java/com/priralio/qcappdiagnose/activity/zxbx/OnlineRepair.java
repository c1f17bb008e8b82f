package com.priralio.qcappdiagnose.activity.zxbx;

import java.util.Date;

/**
 * 报修/预约：定位得到的地址各级、经纬度与所选日期
 */
public class OnlineRepair {
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private String lngAndLat;
    private Date purchaseDate;
    private Date appointment;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setAppointment(Date appointment) {
        this.appointment = appointment;
    }
}
