package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;
import static com.priralio.standin.server.StandInServer.page;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Back-end stand-in, special-service reports (特殊服务申请单, /sso/report/...). A report climbs a
 * chain of review levels (serNum): 0 the station's staff, 1 the salesman who looks after the
 * station (role scywy), 2 the service manager (fwjl), 3 the service director (fwzj, the last level,
 * {@link #MAX_SER_NUM}). It is held by one user at a time (targetUid):
 * <pre>
 *   create: 3 待审核 at the chosen receiver (a salesman of the creator's station, or a manager when a
 *           salesman creates)
 *   ssoss:  3 at a user of the holder's next level
 *   ssobh:  1 驳回, back to the previous holder, who may send it on again
 *   ssozz:  2 终止;  ssowc (at the last level): 4 已完成
 * </pre>
 * Every step adds to the report's audit timeline. The dashboard's ssodsh/ssobh counts are the
 * reports with status 3/1 that the caller holds ({@link #counts}).
 */
public class SsoApi {

    public static final int MAX_SER_NUM = 3;
    public static final State.Role FWJL = new State.Role(7, "服务经理", "fwjl"), FWZJ = new State.Role(8, "服务总监", "fwzj");
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] REQUIRED = {"customerName", "customerPhone", "customerAddress", "oemBrand", "cylinderBlockNumber",
            "supplyNumber", "purpose", "purchaseDate", "failureDate", "dashboardMileage", "outDistance", "troubledes",
            "applyContent", "declarer"};
    private static final String[] FORM = {"customerName", "customerPhone", "customerAddress", "oemBrand", "cylinderBlockNumber",
            "supplyNumber", "purpose", "purchaseDate", "failureDate", "dashboardMileage", "outDistance", "troubledes",
            "applyContent", "declarer", "remarks", "tripCost", "hourlyRate", "accessories", "otherCost"};
    private static final Map<StandInServer, SsoApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    public static class Report {
        public long id;
        public String reportNo, applyTime;
        /** 1 驳回, 2 终止, 3 待审核, 4 已完成. */
        public int status = 3;
        public State.User creator;
        /** The holders so far, the current one last, each with its level. */
        public final List<State.User> holders = new ArrayList<>();
        public final List<Integer> serNums = new ArrayList<>();
        /** Everyone who held the report, who sees it in the list. */
        public final Set<State.User> involved = new LinkedHashSet<>();
        public final Map<String, Object> form = new LinkedHashMap<>();
        /** tv1 (step), tv2 (who), tv3 (opinion, receiver), timeLineType (1-5), operationTime. */
        public final List<Map<String, Object>> timeline = new ArrayList<>();

        public State.User holder() {
            return holders.get(holders.size() - 1);
        }

        public int serNum() {
            return serNums.get(serNums.size() - 1);
        }
    }

    public final List<Report> reports = new ArrayList<>();
    private final State state;
    private long nextId = 1;

    private SsoApi(State state) {
        this.state = state;
        State.Station jn = state.getStation(1);
        state.user("fwjl", "123456", "孙经理", "13800000005", jn, 103, "服务部", Arrays.asList(FWJL),
                perms("fwgl:ssorder:bh", "app:fwgl:ssoss", "app:fwgl:ssobh", "app:fwgl:ssozz"));
        state.user("fwzj", "123456", "周总监", "13800000006", jn, 103, "服务部", Arrays.asList(FWZJ),
                perms("app:fwgl:ssobh", "app:fwgl:ssozz", "app:fwgl:ssowc"));
    }

    private static List<String> perms(String... own) {
        List<String> all = new ArrayList<>(Arrays.asList(State.MAIN));
        all.addAll(Arrays.asList("app:fwgl:ssorderlb", "fwgl:ssorder:dsh"));
        all.addAll(Arrays.asList(own));
        return all;
    }

    static void register(StandInServer server) {
        SsoApi sso = new SsoApi(server.getState());
        INSTANCES.put(server, sso);
        server.route("GET", "/sso/report/list", r -> page(sso.rows(r.user, 0), r));
        server.route("GET", "/sso/report/pending/list", r -> page(sso.rows(r.user, r.intParam("status", 3)), r));
        server.route("GET", "/sso/report/detail/{id}", r -> {
            Report s = sso.byId(r.longParam("id", 0));
            return s == null ? fail(500, "申请单不存在") : ok(sso.detail(s));
        });
        server.route("GET", "/sso/report/stationywy", r -> ok(sso.users(sso.level(1, r.user.station))));
        server.route("GET", "/sso/report/roleTypeUser/common", r -> ok(sso.users(sso.level(2, null))));
        server.route("GET", "/sso/report/roleTypeUser/{id}", r -> {
            Report s = sso.byId(r.longParam("id", 0));
            return s == null ? fail(500, "申请单不存在") : ok(sso.users(sso.next(s)));
        });
        server.route("POST", "/sso/report/create", r -> {
            // As the app offers the receivers: a salesman's to the managers, a station's to its salesmen.
            boolean ywy = r.user.permissions.contains("app:fwgl:ssoywycreate");
            if (!ywy && !r.user.permissions.contains("app:fwgl:ssocreate")) return fail(403, "没有创建申请单的权限");
            for (String key : REQUIRED) if (empty(r.param(key))) return fail(500, "请完善必填信息");
            int from = ywy ? 1 : 0;
            State.User target = sso.state.getUser(r.longParam("targetUid", 0));
            if (target == null || !sso.level(from + 1, r.user.station).contains(target)) return fail(500, "接收人不正确");
            Report s = sso.add(r.user, from, target);
            for (String key : FORM) s.form.put(key, r.param(key) == null ? "" : r.param(key));
            return ok();
        });
        server.route("POST", "/sso/report/ssoss", r -> sso.act(r, (s, opinion) -> {
            State.User target = sso.state.getUser(r.longParam("targetUid", 0));
            if (target == null || !sso.next(s).contains(target)) return fail(500, "接收人不正确");
            s.holders.add(target);
            s.serNums.add(s.serNum() + 1);
            s.involved.add(target);
            s.status = 3;
            step(s, "送审", r.user, join(opinion, "接收人：" + target.nickName), 2);
            return ok();
        }));
        server.route("POST", "/sso/report/ssobh", r -> sso.act(r, (s, opinion) -> {
            if (s.holders.size() < 2) return fail(500, "发起人不能驳回");
            s.holders.remove(s.holders.size() - 1);
            s.serNums.remove(s.serNums.size() - 1);
            s.status = 1;
            step(s, "驳回", r.user, join(opinion, "退回：" + s.holder().nickName), 3);
            return ok();
        }));
        server.route("POST", "/sso/report/ssozz", r -> sso.act(r, (s, opinion) -> {
            s.status = 2;
            step(s, "终止", r.user, opinion, 5);
            return ok();
        }));
        server.route("POST", "/sso/report/ssowc", r -> sso.act(r, (s, opinion) -> {
            if (s.status != 3 || s.serNum() != MAX_SER_NUM) return fail(500, "申请单未到最终审核，不能完成");
            s.status = 4;
            step(s, "完成", r.user, opinion, 4);
            return ok();
        }));
    }

    /** The area's records held by this server. */
    public static SsoApi of(StandInServer server) {
        return INSTANCES.get(server);
    }

    /** ssodsh and ssobh of the dashboard's pending counts: reports with status 3 and 1 the user holds. */
    public Map<String, Object> counts(State.User user) {
        return map("ssodsh", rows(user, 3).size(), "ssobh", rows(user, 1).size());
    }

    /** A new report of the creator (at his level), sent to the target at the next level. */
    public Report add(State.User creator, int serNum, State.User target) {
        Report s = new Report();
        s.id = nextId++;
        s.reportNo = "SSO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", s.id);
        s.applyTime = new SimpleDateFormat(TIME).format(new Date());
        s.creator = creator;
        s.holders.add(creator);
        s.serNums.add(serNum);
        s.holders.add(target);
        s.serNums.add(serNum + 1);
        s.involved.addAll(s.holders);
        reports.add(s);
        step(s, "提交申请", creator, "接收人：" + target.nickName, 1);
        return s;
    }

    public Report byId(long id) {
        for (Report s : reports) if (s.id == id) return s;
        return null;
    }

    /** The user's level as a receiver: a salesman 1, a manager 2, a director 3, others 0. */
    public int serNum(State.User u) {
        return u.hasRole(FWZJ.roleKey) ? 3 : u.hasRole(FWJL.roleKey) ? 2 : u.hasRole(State.SCYWY.roleKey) ? 1 : 0;
    }

    /** The active users of a level; at level 1 the salesmen who look after the station. */
    public List<State.User> level(int serNum, State.Station station) {
        List<State.User> users = new ArrayList<>();
        for (State.User u : state.getUsers()) {
            if (u.active && serNum(u) == serNum && serNum > 0 && (serNum != 1 || u.ywyStations.contains(station))) users.add(u);
        }
        return users;
    }

    /** Who the holder may send the report on to. */
    public List<State.User> next(Report s) {
        return level(s.serNum() + 1, s.creator.station);
    }

    /** Reports the user created or held, newest first; with a status, those of that status the user holds now. */
    public List<Object> rows(State.User user, int status) {
        List<Object> rows = new ArrayList<>();
        for (int i = reports.size() - 1; i >= 0; i--) {
            Report s = reports.get(i);
            if (status == 0 ? s.involved.contains(user) : s.status == status && s.holder() == user) {
                rows.add(map("id", s.id, "reportNo", s.reportNo, "status", s.status, "targetUid", s.holder().userId));
            }
        }
        return rows;
    }

    private List<Object> users(List<State.User> users) {
        List<Object> list = new ArrayList<>();
        for (State.User u : users) {
            list.add(map("userId", u.userId, "nickName", u.nickName, "userName", u.userName, "roleName", u.roles.get(0).roleName));
        }
        return list;
    }

    private Map<String, Object> detail(Report s) {
        Map<String, Object> d = map("id", s.id, "reportNo", s.reportNo, "status", s.status, "createUid", s.creator.userId,
                "createUname", s.creator.nickName, "serviceStationName", s.creator.station.name,
                "applyPhonenumber", s.creator.phonenumber == null ? "" : s.creator.phonenumber, "applyTime", s.applyTime);
        for (String key : FORM) d.put(key, s.form.getOrDefault(key, ""));
        BigDecimal sum = BigDecimal.ZERO;
        for (String key : new String[]{"tripCost", "hourlyRate", "accessories", "otherCost"}) {
            String v = (String) s.form.get(key);
            if (!empty(v)) sum = sum.add(new BigDecimal(v.trim()));
        }
        d.put("estimatedCost", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.put("maxSerNum", MAX_SER_NUM);
        d.put("targetSerNum", s.serNum());
        d.put("targetUid", s.holder().userId);
        d.put("ssoAuditReplicaDesRes", s.timeline);
        return d;
    }

    private interface Action {
        Object apply(Report s, String opinion);
    }

    /** An action of the report's current holder on a report still open (pending or rejected). */
    private Object act(StandInServer.Request r, Action action) {
        Report s = byId(r.longParam("id", 0));
        if (s == null) return fail(500, "申请单不存在");
        if (s.status != 3 && s.status != 1) return fail(500, "申请单已结束");
        if (s.holder() != r.user) return fail(500, "申请单不在您的审核环节");
        String opinion = r.param("auditOpinion");
        return action.apply(s, empty(opinion) ? "" : "审核意见：" + opinion);
    }

    private static void step(Report s, String what, State.User who, String tv3, int type) {
        s.timeline.add(map("tv1", what, "tv2", who.nickName + "（" + who.roles.get(0).roleName + "）", "tv3", tv3,
                "timeLineType", type, "operationTime", new SimpleDateFormat(TIME).format(new Date())));
    }

    private static String join(String a, String b) {
        return empty(a) ? b : a + "；" + b;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
