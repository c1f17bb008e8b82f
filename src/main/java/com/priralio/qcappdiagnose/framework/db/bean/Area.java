package com.priralio.qcappdiagnose.framework.db.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 区/县，按cityCode归属城市
 */
public class Area extends LitePalSupport {
    private long id;
    private String code;
    private String name;
    private String provinceCode;
    private String cityCode;

    public void setId(long id) {
        this.id = id;
    }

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

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
