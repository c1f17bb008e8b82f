package com.priralio.qcappdiagnose.adapter.xsgl;

import com.priralio.qcappdiagnose.framework.base.BasePage;

/**
 * 销售商，兼作列表的分页与搜索参数
 */
public class ProductSeller extends BasePage {
    private String name;
    private String address;
    private String contacts;
    private String productType;
    private String mobilePhone;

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

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
