package com.priralio.qcappdiagnose.adapter.notice;

import com.priralio.qcappdiagnose.framework.base.BasePage;

/**
 * 通知：发给当前用户的一条通知（noticeAnnounceUserId 为发送记录），兼作列表的分页参数与已读筛选（rwStatus）
 */
public class Notice extends BasePage {
    private long noticeAnnounceUserId;
    private long noticeId;
    private String title;
    private String sendTime;
    private String sender;
    private int rwStatus;

    public long getNoticeAnnounceUserId() {
        return noticeAnnounceUserId;
    }

    public void setNoticeAnnounceUserId(long noticeAnnounceUserId) {
        this.noticeAnnounceUserId = noticeAnnounceUserId;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getRwStatus() {
        return rwStatus;
    }

    public void setRwStatus(int rwStatus) {
        this.rwStatus = rwStatus;
    }
}
