package com.priralio.qcappdiagnose.adapter.service;

import com.priralio.qcappdiagnose.framework.base.BasePage;

/**
 * 服务网点，兼作列表的分页与搜索参数
 */
public class ServiceNetwork extends BasePage {
    private String name;
    private String address;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
