package com.priralio.qcappdiagnose.framework.base;

import java.io.Serializable;

/**
 * 分页查询参数：页码从1开始
 */
public class BasePage implements Serializable {
    private int pageNum = 1;
    private int pageSize = 10;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
