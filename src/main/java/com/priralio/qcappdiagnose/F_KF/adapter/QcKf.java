package com.priralio.qcappdiagnose.F_KF.adapter;

/**
 * 客服：名称与电话
 */
public class QcKf {
    private String name;
    private String phone;

    public QcKf(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
