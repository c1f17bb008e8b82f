package com.priralio.qcappdiagnose.adapter.order;

/**
 * 工单列表项（工单列表、客户历史工单）
 */
public class Order {
    private long id;
    //工单编号
    private String number;
    //工单状态
    private int status;
    //1：U工单 2：ZC工单
    private int orderType;
    //服务方式
    private int orderServiceType;
    //故障描述
    private String trouble;
    private String time;
    //状态描述
    private String info;
    //轨迹集合
    private String collection;
    private String createTime;
    private String serviceStationName;
    private String serviceStationPhone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderServiceType() {
        return orderServiceType;
    }

    public void setOrderServiceType(int orderServiceType) {
        this.orderServiceType = orderServiceType;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getServiceStationName() {
        return serviceStationName;
    }

    public void setServiceStationName(String serviceStationName) {
        this.serviceStationName = serviceStationName;
    }

    public String getServiceStationPhone() {
        return serviceStationPhone;
    }

    public void setServiceStationPhone(String serviceStationPhone) {
        this.serviceStationPhone = serviceStationPhone;
    }

    @Override
    public String toString() {
        return "Order{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", status=" + status +
                ", orderType=" + orderType +
                ", orderServiceType=" + orderServiceType +
                ", trouble='" + trouble + '\'' +
                ", time='" + time + '\'' +
                ", info='" + info + '\'' +
                ", collection='" + collection + '\'' +
                ", serviceStationName='" + serviceStationName + '\'' +
                ", serviceStationPhone='" + serviceStationPhone + '\'' +
                '}';
    }
}
