/*
 * Reads the same "personalCenter" JSON as Permissions and answers role-name checks and on/off app
 * settings for the logged-in user. Each call reparses the stored string. When nothing is stored,
 * every role check and isAppSettingOpen return false, and getAppSettings returns null.
 */
package com.priralio.qcappdiagnose.framework.permissions;

import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.MyApplication;
import com.xuexiang.xutil.data.SPUtils;

import java.util.List;
import java.util.Map;

public class PermsManager {

    public static PersonalCenter getPersonInfo() {
        String personalCenter = SPUtils.getString(MyApplication.getSp(), "personalCenter", null);
        if (personalCenter == null) return null;
        return JSON.parseObject(personalCenter, PersonalCenter.class);
    }

    /**
     * Parses the stored JSON itself instead of calling getPersonInfo. The result is null both when
     * nothing is stored and when the parsed object has no role names.
     */
    public static List<String> getRoles() {
        String personalCenter = SPUtils.getString(MyApplication.getSp(), "personalCenter", null);
        if (personalCenter == null) return null;
        return JSON.parseObject(personalCenter, PersonalCenter.class).getRoleNames();
    }

    /**
     * 获取APP配置
     */
    public static Map<String, Boolean> getAppSettings() {
        PersonalCenter personInfo = getPersonInfo();
        if (personInfo != null) {
            return personInfo.getAppSettings();
        }
        return null;
    }

    /**
     * 判断登陆人是否有业务员权限
     */
    public static boolean hasYwy() {
        List<String> roleList = getRoles();
        // This null check covers both cases where getRoles gives null.
        if (roleList == null) return false;
        for (String roleName : roleList) {
            // Putting the constant first tolerates null entries in the list. The scan returns on
            // the first matching name.
            if ("scywy".equals(roleName) || "zcywy".equals(roleName))
                return true;
        }
        return false;
    }

    /**
     * 判断登陆人是否有scywy角色
     */
    public static boolean hasScYwy() {
        List<String> roleList = getRoles();
        if (roleList == null) return false;
        for (String roleName : roleList) {
            // Same scan as hasYwy, but for one exact name. hasYwy is true exactly when this method
            // or hasZcYwy is.
            if ("scywy".equals(roleName))
                return true;
        }
        return false;
    }

    /**
     * 判断登陆人是否有zcywy角色
     */
    public static boolean hasZcYwy() {
        List<String> roleList = getRoles();
        if (roleList == null) return false;
        for (String roleName : roleList) {
            if ("zcywy".equals(roleName))
                return true;
        }
        return false;
    }

    /**
     * 判断登陆人是否有wxy角色
     */
    public static boolean hasWxy() {
        List<String> roleList = getRoles();
        if (roleList == null) return false;
        for (String roleName : roleList) {
            if ("wxy".equals(roleName))
                return true;
        }
        return false;
    }

    /**
     * 判断登陆人是否有xxy角色
     */
    public static boolean hasXxy() {
        List<String> roleList = getRoles();
        if (roleList == null) return false;
        for (String roleName : roleList) {
            if ("xxy".equals(roleName))
                return true;
        }
        return false;
    }

    /**
     * 判断登陆人是否有ddy角色
     */
    public static boolean hasDdy() {
        List<String> roleList = getRoles();
        if (roleList == null) return false;
        for (String roleName : roleList) {
            if ("ddy".equals(roleName))
                return true;
        }
        return false;
    }

    /**
     * 判断是否开启了APP配置
     */
    public static boolean isAppSettingOpen(String key) {
        Map<String, Boolean> appSettings = getAppSettings();
        if (appSettings == null) return false;
        // Checking containsKey first makes an absent key return false instead of unboxing a null
        // Boolean. A present key returns its stored value; for example, {"x": false} gives false
        // for "x".
        if (!appSettings.containsKey(key)) return false;
        return appSettings.get(key);
    }

}
