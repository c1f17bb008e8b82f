package com.priralio.qcappdiagnose.adapter.order;

/**
 * 特殊服务申请单审核时间线的一项 (ssoAuditReplicaDesRes)
 */
public class ServiceReportAuditTimeLine {
    private String tv1;
    private String tv2;
    private String tv3;
    //1-5: 灰 蓝 黄 绿 红
    private int timeLineType;
    private String operationTime;

    public String getTv1() {
        return tv1;
    }

    public void setTv1(String tv1) {
        this.tv1 = tv1;
    }

    public String getTv2() {
        return tv2;
    }

    public void setTv2(String tv2) {
        this.tv2 = tv2;
    }

    public String getTv3() {
        return tv3;
    }

    public void setTv3(String tv3) {
        this.tv3 = tv3;
    }

    public int getTimeLineType() {
        return timeLineType;
    }

    public void setTimeLineType(int timeLineType) {
        this.timeLineType = timeLineType;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }
}
