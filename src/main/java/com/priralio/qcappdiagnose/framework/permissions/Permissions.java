/*
 * Answers permission and role questions for the logged-in user from the "personalCenter" JSON
 * stored in the app's SharedPreferences. Every check rereads and reparses that JSON through
 * getPersonInfo, so results follow whatever was stored last. A missing entry reads as holding no
 * permissions. The string constants are keys looked up in the user's permission map. The
 * has...Perm helpers pass several keys to the varargs hasPerm, where any single key grants the
 * action.
 */
package com.priralio.qcappdiagnose.framework.permissions;

import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.MyApplication;
import com.xuexiang.xutil.data.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Permissions {
    //首页权限
    public static final String MAIN_QCZX = "app:main:qczx";
    public static final String MAIN_ZXBX = "app:main:zxbx";
    public static final String MAIN_VCISJ = "app:main:vcisj";
    public static final String MAIN_SYBY = "app:main:syby";
    public static final String MAIN_FWYY = "app:main:fwyy";
    public static final String MAIN_FWWD = "app:main:fwwd";
    public static final String MAIN_JCZD = "app:main:jczd";
    public static final String MAIN_XXTZ = "app:main:xxtz";
    public static final String MAIN_HJKF = "app:main:hjkf";
    public static final String MAIN_GZAL = "app:main:gzal";
    public static final String MAIN_PJWD = "app:main:pjwd";
    public static final String MAIN_GRZX = "app:main:grzx";
    public static final String MAIN_XSGL = "app:main:xsgl";
    public static final String MAIN_XSGL_ADD = "app:main:xsgladd";
    public static final String MAIN_ZDGL = "app:main:zdgl";
    public static final String MAIN_FWGL = "app:main:fwgl";
    /**
     * Keys with and without the "app:" prefix are checked the same way. Only an exact string match
     * against a key in the permission map counts.
     */
    public static final String FWGL_UFWDLB = "app:fwgl:ufwdlb";
    public static final String FWGL_YHFWDLB = "app:fwgl:yhfwdlb";
    public static final String FWGL_YHFWD_DSH = "fwgl:yhfwdlb:dsh";
    public static final String FWGL_YHFWD_DCJ = "fwgl:yhfwdlb:dcj";
    public static final String FWGL_YHFWD_DWX = "fwgl:yhfwdlb:dwx";
    public static final String FWGL_YHFWD_DCF = "fwgl:yhfwdlb:dcf";
    public static final String FWGL_YHFWD_YDD = "fwgl:yhfwdlb:ydd";
    public static final String FWGL_YHFWD_YCF = "fwgl:yhfwdlb:ycf";
    public static final String FWGL_YHFWD_YHF = "fwgl:yhfwdlb:yhf";
    public static final String FWGL_YHFWD_YWC = "fwgl:yhfwdlb:ywc";
    public static final String FWGL_YHFWD_BHXG = "fwgl:yhfwdlb:bhxg";
    //政采服务工单列表页权限
    public static final String FWGL_ZCFWDLB = "app:fwgl:zcfwdlb";
    //政采客户审核工单权限
    public static final String FWGL_ZCFWD_DSH = "fwgl:zcfwdlb:dsh";
    //政采客户待抢单工单权限
    public static final String FWGL_ZCFWD_DCJ = "fwgl:zcfwdlb:dcj";
    //政采用户待修理工单权限
    public static final String FWGL_ZCFWD_DWX = "fwgl:zcfwdlb:dwx";
    //政采用户待复检工单权限
    public static final String FWGL_ZCFWD_DCF = "fwgl:zcfwdlb:dcf";
    //政采用户已预定工单权限
    public static final String FWGL_ZCFWD_YDD = "fwgl:zcfwdlb:ydd";
    //政采用户已复检工单权限
    public static final String FWGL_ZCFWD_YCF = "fwgl:zcfwdlb:ycf";
    //政采用户已完成工单权限
    public static final String FWGL_ZCFWD_YWC = "fwgl:zcfwdlb:ywc";
    //延保审核权限
    public static final String FWGL_SSOSS = "app:fwgl:ssoss";
    //延保单签字权限
    public static final String FWGL_SSOWC = "app:fwgl:ssowc";
    //延保单创建权限
    public static final String FWGL_SSOZZ = "app:fwgl:ssozz";
    public static final String FWGL_SSOYWYCREATE = "app:fwgl:ssoywycreate";

    public static final String FWGL_SSOCREATE = "app:fwgl:ssocreate";
    //延保单编号权限
    public static final String FWGL_SSOBH = "app:fwgl:ssobh";

    //政采服务商服务工单列表页权限
    public static final String FWGL_ZCS_FWDLB = "app:fwgl:zcsfwdlb";
    //政采服务商服务单待缺陷反馈权限
    public static final String FWGL_ZCS_YHFWD_YHF = "fwgl:zcsyhfwdlb:yhf";
    //政采服务商服务单状态修改权限
    public static final String FWGL_ZCS_YHFWD_BHXG = "fwgl:zcsyhfwdlb:bhxg";

    //延保工单列表页权限
    public static final String FWGL_SSOLB = "app:fwgl:ssorderlb";
    //延保工单审核权限
    public static final String FWGL_SSOLB_DSH = "fwgl:ssorder:dsh";
    //延保单编号权限
    public static final String FWGL_SSOLB_BH = "fwgl:ssorder:bh";

    public static PersonalCenter getPersonInfo() {
        // Returns null when nothing is stored under "personalCenter". Otherwise fastjson maps the
        // stored JSON onto PersonalCenter, and a malformed string makes parseObject throw.
        String personalCenter = SPUtils.getString(MyApplication.getSp(), "personalCenter", null);
        if (personalCenter == null) return null;
        return JSON.parseObject(personalCenter, PersonalCenter.class);
    }

    /**
     * 获取所有的权限集
     */
    public static Map<String, String> getPermsMap() {
        PersonalCenter personInfo = getPersonInfo();
        // Starts as an empty map, so with nothing stored every hasPerm call answers false rather
        // than meeting a null map.
        Map<String, String> map = new HashMap<>();
        if (personInfo != null)
            map = personInfo.getPermsMap();
        return map;
    }


    /**
     * 获取登录人所有的角色信息
     */
    public static List<Role> getRoleList() {
        // Precondition: personal-center data must be stored, because the value from getPersonInfo
        // is dereferenced here without a null check. hasYwyRole inherits this requirement.
        return getPersonInfo().getRoles();
    }

    /**
     * 判断登陆人是否有业务员权限
     */
    public static boolean hasYwyRole() {
        List<Role> roleList = getRoleList();
        boolean result = false;
        // A null or empty role list falls through to false.
        if (roleList != null && roleList.size() != 0) {
            for (Role role : roleList) {
                // Compares each Role's roleKey with the two literals and stops at the first hit.
                // PermsManager.hasYwy checks the same two strings against role names instead.
                if (role.getRoleKey().equals("scywy") || role.getRoleKey().equals("zcywy")) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断登陆人是否有此权限
     */
    public static boolean hasPerm(String code) {
        // A call with exactly one argument binds to this overload rather than the varargs one,
        // because Java tries non-varargs methods first. Both overloads give the same answer.
        return getPermsMap().containsKey(code);
    }

    /**
     * 判断登陆人是否有此权限组中的一个
     */
    public static boolean hasPerm(String... codes) {
        Map<String, String> permsMap = getPermsMap();
        boolean result = false;
        // Null or empty codes give false, although the map has already been read.
        if (codes != null && codes.length > 0) {
            for (String code : codes) {
                // The assignment keeps result equal to the latest lookup. Breaking on the first
                // true returns true, and running out of codes returns false. For example, with
                // only "fwgl:yhfwdlb:dcf" stored, hasUWorkOrderWxPerm checks dcj and dwx, then
                // stops at dcf with true.
                if (result = permsMap.containsKey(code)) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否有用户工单审核权限
     */
    public static boolean hasUWorkOrderAuditPerm() {
        return hasPerm(FWGL_YHFWD_DSH);
    }

    /**
     * 判断是否有用户工单抢单权限
     */
    public static boolean hasUWorkOrderCjPerm() {
        return hasPerm(FWGL_YHFWD_DCJ);
    }

    /**
     * 判断是否有用户工单维修权限
     */
    public static boolean hasUWorkOrderWxPerm() {
        // Any of the four keys grants this, so holding FWGL_YHFWD_YCF alone also passes.
        return hasPerm(FWGL_YHFWD_DCJ, FWGL_YHFWD_DWX, FWGL_YHFWD_DCF, FWGL_YHFWD_YCF);
    }

    /**
     * 判断是否有用户工单预定权限
     */
    public static boolean hasUWorkOrderYddPerm() {
        // The same keys as the repair check, plus FWGL_YHFWD_YDD.
        return hasPerm(FWGL_YHFWD_DCJ, FWGL_YHFWD_YDD, FWGL_YHFWD_DWX, FWGL_YHFWD_DCF, FWGL_YHFWD_YCF);
    }

    /**
     * 判断是否有用户工单完成权限
     */
    public static boolean hasUWorkOrderYwcPerm() {
        // The widest user-order group: the booking keys plus FWGL_YHFWD_YWC.
        return hasPerm(FWGL_YHFWD_DCJ, FWGL_YHFWD_YDD, FWGL_YHFWD_DWX, FWGL_YHFWD_DCF, FWGL_YHFWD_YCF, FWGL_YHFWD_YWC);
    }

    /**
     * 判断是否有用户工单缺陷反馈权限
     */
    public static boolean hasUWorkOrderImprovePerm() {
        // Needs FWGL_YHFWD_YWC itself; no other key grants it.
        return hasPerm(FWGL_YHFWD_YWC);
    }

    /**
     * 判断是否有政采工单审核权限
     */
    public static boolean hasZcWorkOrderAuditPerm() {
        return hasPerm(FWGL_ZCFWD_DSH);
    }

    /**
     * 判断是否有延保工单审核权限
     */
    public static boolean hasSSOAuditPerm() {
        return hasPerm(FWGL_SSOLB_DSH);
    }
    /**
     * 判断是否有延保维修单编号录入权限
     */
    public static boolean hasSSOBhPerm() {
        return hasPerm(FWGL_SSOLB_BH);
    }

    /**
     * 判断是否有政采工单抢单权限
     */
    public static boolean hasZcWorkOrderCjPerm() {
        return hasPerm(FWGL_ZCFWD_DCJ);
    }

    /**
     * 判断是否有政采工单维修权限
     */
    public static boolean hasZcWorkOrderWxPerm() {
        // Unlike the user-order repair check, this group also includes FWGL_ZCFWD_YWC.
        return hasPerm(FWGL_ZCFWD_DCJ, FWGL_ZCFWD_DWX, FWGL_ZCFWD_DCF, FWGL_ZCFWD_YCF, FWGL_ZCFWD_YWC);
    }


    /**
     * 判断是否有政采工单预定权限
     */
    public static boolean hasZcWorkOrderYddPerm() {
        // Mirrors the user-order booking group, using the ZCFWD keys.
        return hasPerm(FWGL_ZCFWD_DCJ, FWGL_ZCFWD_YDD, FWGL_ZCFWD_DWX, FWGL_ZCFWD_DCF, FWGL_ZCFWD_YCF);
    }

    /**
     * 判断是否有政采工单缺陷反馈权限
     */
    public static boolean hasZcWorkOrderImprovePerm() {
        // Needs FWGL_ZCFWD_YWC itself.
        return hasPerm(FWGL_ZCFWD_YWC);
    }


}
