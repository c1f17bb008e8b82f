package com.priralio.qcappdiagnose.adapter.pjwd;

import com.priralio.qcappdiagnose.framework.base.BasePage;

/**
 * 配件网点（销售商），兼作列表的分页与搜索参数
 */
public class AccessoriesParts extends BasePage {
    private String sellerName;
    private String address;
    private String mobilePhone;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
