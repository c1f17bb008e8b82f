package com.priralio.qcappdiagnose.adapter.basedata;

import com.priralio.qcappdiagnose.framework.base.BasePage;

/**
 * 主机厂（SM厂家）：列表项，也是列表的查询条件
 */
public class SmFactory extends BasePage {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
