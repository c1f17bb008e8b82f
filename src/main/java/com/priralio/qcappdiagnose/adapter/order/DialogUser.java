package com.priralio.qcappdiagnose.adapter.order;

/**
 * 选择人员对话框的人员项
 */
public class DialogUser {
    private long userId;
    private String nickName;
    private String userName;
    //角色名称
    private String roleName;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
