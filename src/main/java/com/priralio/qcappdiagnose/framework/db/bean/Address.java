package com.priralio.qcappdiagnose.framework.db.bean;

/**
 * 地址选择列表的一项：type 1 省份，2 城市，3 区/县，4 街道/镇
 */
public class Address {
    private String code;
    private String name;
    private int type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
