/*
 * Turns the JSON body of a user-info response into a PersonalCenter holding the user, department,
 * role objects, role names, permissions and app feature switches. Before returning, it saves that
 * object as a JSON string in shared preferences under the key personalCenter. Parsing uses
 * org.json throwing getters, so a missing or wrongly typed required key aborts with JSONException
 * before anything is saved, leaving any earlier stored value in place. Only the dept object is
 * optional.
 */
package com.priralio.qcappdiagnose.framework.request.resparse;

import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.framework.permissions.Dept;
import com.priralio.qcappdiagnose.framework.permissions.PersonalCenter;
import com.priralio.qcappdiagnose.framework.permissions.Role;
import com.priralio.qcappdiagnose.framework.permissions.User;
import com.xuexiang.xutil.data.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseManager {
    private static final String TAG = "ParseManager";

    public static PersonalCenter parseUserInfo(String jsonData) throws JSONException {
        PersonalCenter personalCenter = new PersonalCenter();
        User user = new User();
        Dept dept = new Dept();

        JSONObject jsonObject = new JSONObject(jsonData);
        // getInt and getString throw JSONException when code or msg is absent, so the response
        // must contain both.
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");

        // 将“user”对应的值轉成json对象
        JSONObject userJson = jsonObject.getJSONObject("user");
        long userId = userJson.getLong("userId");
        String userName = userJson.getString("userName");
        String nickName = userJson.getString("nickName");
        String phoneNumber = userJson.getString("phonenumber");
        String unid = userJson.getString("unid");
        // getLong returns a primitive that is boxed into this Long, so stationId is never null
        // here; a missing stationId throws instead.
        Long stationId = userJson.getLong("stationId");
        String stationCode = userJson.getString("stationCode");
        String stationName = userJson.getString("stationName");
        int serviceStationNature = userJson.getInt("serviceStationNature");

        // Any failure reading dept, including an absent dept object, is swallowed, leaving the
        // Dept with no values set rather than aborting the parse.
        try {
            JSONObject jsonObjectDept= userJson.getJSONObject("dept");
            long deptId = jsonObjectDept.getLong("deptId");
            String deptName = jsonObjectDept.getString("deptName");
            dept.setDeptId(deptId);
            dept.setDeptName(deptName);
        } catch (Exception e) {
        }

        List<Role> roleList = new ArrayList<>();
        roleList.clear();
        // Roles under user are full objects with roleId, roleName and roleKey, while the top-level
        // roles array read further down holds plain strings. Both must be present as arrays, or
        // getJSONArray throws.
        JSONArray roleJsonArray = userJson.getJSONArray("roles");
        if (roleJsonArray == null) {
        } else {
            if (roleJsonArray.length() > 0) {
                for (int i = 0; i < roleJsonArray.length(); i++) {
                    JSONObject roleJsonObject = roleJsonArray.getJSONObject(i);
                    Role userRole = new Role();
                    long roleId = roleJsonObject.getLong("roleId");
                    String roleName = roleJsonObject.getString("roleName");
                    String roleKey = roleJsonObject.getString("roleKey");
                    userRole.setRoleId(roleId);
                    userRole.setRoleName(roleName);
                    userRole.setRoleKey(roleKey);
                    roleList.add(userRole);
                }
            }
        }

        JSONArray rolesJsonArray = jsonObject.getJSONArray("roles");
        List<String> roleNamesList = new ArrayList<>();
        roleNamesList.clear();
        if (rolesJsonArray == null) {
        } else {
            if (rolesJsonArray.length() > 0) {
                for (int i = 0; i < rolesJsonArray.length(); i++) {
                    roleNamesList.add(rolesJsonArray.getString(i));
                }
            }
        }

        JSONArray permissionsJsonArray = jsonObject.getJSONArray("permissions");
        List<String> permissionsList = new ArrayList<>();
        Map<String, String> permissionsMap = new HashMap<>();
        if (permissionsJsonArray == null) {
        } else {
            if (permissionsJsonArray.length() > 0) {
                for (int i = 0; i < permissionsJsonArray.length(); i++) {
                    // Each permission goes into both a list and a map keyed and valued by itself.
                    // Duplicates stay in the list but collapse in the map, so ["a","b","a"] gives
                    // a list of 3 and a map of 2 entries.
                    permissionsList.add(permissionsJsonArray.getString(i));
                    permissionsMap.put(permissionsJsonArray.getString(i), permissionsJsonArray.getString(i));
                }
            }
        }

        JSONArray appSettingsJsonArray = jsonObject.getJSONArray("appSettings");
        Map<String, Boolean> appSettingsMap = new HashMap<>();
        if (appSettingsJsonArray == null) {
        } else {
            if (appSettingsJsonArray.length() > 0) {
                for (int i = 0; i < appSettingsJsonArray.length(); i++) {
                    JSONObject appSettingsJsonObject = appSettingsJsonArray.getJSONObject(i);
                    String aliasName = appSettingsJsonObject.getString("aliasName");
                    int funcSwitch = appSettingsJsonObject.getInt("funcSwitch");
                    // funcSwitch 1 maps to true and any other value, such as 0 or 2, to false; a
                    // repeated aliasName keeps the value of the last entry.
                    appSettingsMap.put(aliasName, funcSwitch == 1 ? true : false);
                }
            }
        }

        user.setUserId(userId);
        user.setUserName(userName);
        user.setNickName(nickName);
        user.setPhoneNumber(phoneNumber);
        user.setUnid(unid);
        user.setStationId(stationId);
        user.setStationCode(stationCode);
        user.setStationName(stationName);
        user.setServiceStationNature(serviceStationNature);
        personalCenter.setUser(user);

        personalCenter.setDept(dept);

        personalCenter.setRoles(roleList);

        personalCenter.setRoleNames(roleNamesList);

        personalCenter.setPerms(permissionsList);

        personalCenter.setPermsMap(permissionsMap);

        personalCenter.setAppSettings(appSettingsMap);

        //存储“personalCenter”的json字符串
        String getPersonalCenterInfo = JSON.toJSONString(personalCenter);
        // The write happens only after every field has been parsed, so the stored string reflects
        // the returned object as of this call.
        SPUtils.putString(MyApplication.getSp(), "personalCenter", getPersonalCenterInfo);

        return personalCenter;
    }
}
