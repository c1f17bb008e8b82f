package com.priralio.qcappdiagnose.framework.permissions;

/**
 * 用户所属部门
 */
public class Dept {
    private long deptId;
    private String deptName;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
