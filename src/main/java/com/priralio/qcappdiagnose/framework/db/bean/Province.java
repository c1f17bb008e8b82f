package com.priralio.qcappdiagnose.framework.db.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 省份（LitePal缓存，/work/order/all/pcas）
 */
public class Province extends LitePalSupport {
    private long id;
    private String code;
    private String name;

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
}
