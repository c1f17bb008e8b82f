package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Back-end stand-in, account area: log in, activate a pre-registered account, log out, and the
 * personal settings (password, phone number, device unbinding), all computed from {@link State}.
 */
public class AccountApi {

    static void register(StandInServer server) {
        State state = server.getState();
        server.open("POST", "/app/login", r -> login(state, r));
        server.open("POST", "/app/active", r -> active(state, r));
        // The settings screen drops its token before it calls /logout, so the call goes through
        // without one and ends the session it names, if any.
        server.open("POST", "/logout", r -> {
            state.invalidate(r.token);
            return map("code", 200, "msg", "退出成功");
        });
        server.route("POST", "/personal/setting/updatePwd", r -> {
            if (!r.user.password.equals(r.param("oldPassword"))) return fail(500, "修改密码失败，旧密码错误");
            String password = r.param("newPassword");
            if (password == null || password.isEmpty()) return fail(500, "新密码不能为空");
            r.user.password = password;
            return ok();
        });
        server.route("POST", "/personal/setting/updatePhonenumber", r -> {
            String phone = r.param("phonenumber");
            if (phone == null || phone.isEmpty()) return fail(500, "手机号码不能为空");
            State.User other = state.findUser(phone);
            if (other != null && other != r.user) return fail(500, "修改手机号码失败，手机号码已存在");
            r.user.phonenumber = phone;
            return ok();
        });
        server.route("POST", "/personal/setting/unboundAccountDevice", r -> {
            r.user.unbindRequests.add(map("phone", r.param("phone"), "unboundReason", r.param("unboundReason"),
                    "time", System.currentTimeMillis()));
            r.user.unid = null;
            return ok();
        });
    }

    private static Map<String, Object> login(State state, StandInServer.Request r) {
        State.User user = state.findUser(r.param("username"));
        if (user == null || !user.password.equals(r.param("password"))) return fail(500, "用户不存在/密码错误");
        if (!user.active) return fail(500, "账号未激活，请先激活账号");
        String unid = r.param("unid");
        if (user.unid != null && unid != null && !user.unid.equals(unid)) return fail(500, "该账号已绑定其他设备，请先解绑");
        if (user.unid == null) user.unid = unid;
        Map<String, Object> answer = ok();
        answer.put("token", state.issueToken(user));
        answer.put("user", userInfo(user));
        List<String> roleKeys = new ArrayList<>();
        for (State.Role role : user.roles) roleKeys.add(role.roleKey);
        answer.put("roles", roleKeys);
        answer.put("permissions", user.permissions);
        List<Object> settings = new ArrayList<>();
        state.getAppSettings().forEach((alias, on) -> settings.add(map("aliasName", alias, "funcSwitch", on ? 1 : 0)));
        answer.put("appSettings", settings);
        return answer;
    }

    /** A pre-registered account becomes active with its initial password, the phone and the device. */
    private static Map<String, Object> active(State state, StandInServer.Request r) {
        State.User user = state.findUser(r.param("userName"));
        String phone = r.param("phonenumber");
        if (user == null) return fail(500, "账号不存在");
        if (user.active) return fail(500, "账号已激活，请直接登录");
        if (!user.password.equals(r.param("password"))) return fail(500, "激活失败，初始密码错误");
        State.User other = state.findUser(phone);
        if (other != null && other != user) return fail(500, "激活失败，手机号码已存在");
        user.phonenumber = phone;
        user.unid = r.param("unid");
        user.active = true;
        return ok();
    }

    /** The user as ParseManager.parseUserInfo reads it. */
    public static Map<String, Object> userInfo(State.User u) {
        List<Object> roles = new ArrayList<>();
        for (State.Role role : u.roles) roles.add(map("roleId", role.roleId, "roleName", role.roleName, "roleKey", role.roleKey));
        return map("userId", u.userId, "userName", u.userName, "nickName", u.nickName, "phonenumber", u.phonenumber,
                "unid", u.unid, "stationId", u.station.id, "stationCode", u.station.code, "stationName", u.station.name,
                "serviceStationNature", u.station.nature, "dept", map("deptId", u.deptId, "deptName", u.deptName),
                "roles", roles);
    }
}
