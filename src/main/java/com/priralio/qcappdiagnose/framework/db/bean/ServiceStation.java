package com.priralio.qcappdiagnose.framework.db.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 服务站缓存（LitePal），地图选站时按经纬度计算与故障点的距离
 */
public class ServiceStation extends LitePalSupport implements Comparable<ServiceStation> {
    private long stationId;
    private String name;
    private String stationCode;
    private String address;
    private double longitude;
    private double latitude;
    /**
     * 与故障点的直线距离（米），只在内存中计算，不存库
     */
    private transient float lineDistance;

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

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public float getLineDistance() {
        return lineDistance;
    }

    public void setLineDistance(float lineDistance) {
        this.lineDistance = lineDistance;
    }

    /**
     * 按与故障点的距离排序
     */
    @Override
    public int compareTo(ServiceStation o) {
        return Float.compare(lineDistance, o.lineDistance);
    }
}
