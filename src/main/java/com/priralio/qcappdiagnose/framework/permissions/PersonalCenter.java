package com.priralio.qcappdiagnose.framework.permissions;

import java.util.List;
import java.util.Map;

/**
 * 登录人的个人中心信息：用户、部门、角色、权限与APP配置，以JSON存于"personalCenter"
 */
public class PersonalCenter {
    private User user;
    private Dept dept;
    private List<Role> roles;
    private List<String> roleNames;
    private List<String> perms;
    private Map<String, String> permsMap;
    private Map<String, Boolean> appSettings;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Dept getDept() {
        return dept;
    }

    public void setDept(Dept dept) {
        this.dept = dept;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    public List<String> getPerms() {
        return perms;
    }

    public void setPerms(List<String> perms) {
        this.perms = perms;
    }

    public Map<String, String> getPermsMap() {
        return permsMap;
    }

    public void setPermsMap(Map<String, String> permsMap) {
        this.permsMap = permsMap;
    }

    public Map<String, Boolean> getAppSettings() {
        return appSettings;
    }

    public void setAppSettings(Map<String, Boolean> appSettings) {
        this.appSettings = appSettings;
    }
}
