package com.priralio.qcappdiagnose.adapter.news;

import com.priralio.qcappdiagnose.framework.base.BasePage;

/**
 * 资讯：一条资讯，兼作列表的分页参数
 */
public class QcNews extends BasePage {
    private long newsId;
    private String newsTitle;
    private String createTime;
    private String publicationDate;

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }
}
