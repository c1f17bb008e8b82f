/*
 * Serializable holder for one device GPS report used by the netty code. It keeps five instance
 * fields, reached through plain getters and setters with no validation. It also exposes a
 * class-wide constant string through getPrefix.
 */
package com.priralio.qcappdiagnose.framework.netty.struct;

import java.io.Serializable;

/**
 * description: 设备Gps信息
 */

public class NavGpsStructReq implements Serializable {
    /**
     * Fixed serialization version. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String collection;
    private String oddNumbers;
    // 经纬度
    private String lngLat;
    // 时间戳
    private long time;
    // 设备连接Id
    private String connectId;
    /**
     * Static, so all instances share it and it is not part of the serialized state. getPrefix is
     * its only reader.
     */
    private static final String prefix = "dlKDHkFtdstd$%@00-5DFDS0x221";
    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getOddNumbers() {
        return oddNumbers;
    }

    public void setOddNumbers(String oddNumbers) {
        this.oddNumbers = oddNumbers;
    }

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getConnectId() {
        return connectId;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    @Override
    public String toString() {
        // The label printed is NavGps. connectId is printed without quotes, unlike the other
        // strings, and null fields print as null.
        return "NavGps{" +
                "collection='" + collection + '\'' +
                ", oddNumbers='" + oddNumbers + '\'' +
                ", lngLat='" + lngLat + '\'' +
                ", time=" + time +
                ", connectId=" + connectId +
                '}';
    }

    public static String getPrefix() {
        return prefix;
    }
}
