package com.priralio.qcappdiagnose.framework.db.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 街道/镇，按areaCode归属区县
 */
public class Street extends LitePalSupport {
    private long id;
    private String code;
    private String name;
    private String provinceCode;
    private String cityCode;
    private String areaCode;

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

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
