package com.priralio.qcappdiagnose.adapter.order;

/**
 * 服务站（选站对话框、业务员关联服务站的列表项）
 */
public class ServiceStation {
    private long stationId;
    private String name;
    private String address;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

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
}
