package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;
import static com.priralio.standin.server.StandInServer.page;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Back-end stand-in, work-order area: orders of both types (orderType 1 U, 2 ZC) kept in
 * {@link State#orders}, moving through their statuses as the calls make them:
 * <pre>
 *   apply (1 待派工, or -101 closed when guidance solved it, -102 when the applying salesman rejects)
 *   → audit /work/order/audit: pass 2 待接单 at the chosen station, reject -102
 *   → undertaking: 3 待维修 (in-station service 2, resident 3) or 4 待外出 (outside 1, station 4)
 *   → start/location 5 已出发 → arrive/location 6 已到达
 *   → diagnose/record (from 3 or 6) 7 维修已完成-待验证
 *   → check/info/confirmation and each old part's serial looked up: 8 已验证
 * </pre>
 * Lists and the pending counts are computed from these statuses, seen by the caller: a dispatcher
 * or information clerk sees every order, a salesman the orders of the stations he looks after, a
 * station's staff the orders their station reported or was given, anyone the orders they created. Also the parts suppliers, the old-part
 * serials the factory's MES knows, and the GPS points the track receiver ({@link TrackReceiver})
 * adds to an order's track.
 */
public class OrderApi {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** A replaced part of a repair record (mode 0), as the check screen verifies it. */
    public static class Part {
        public long id;
        public String partType, materialName, materialCode, price, partsNum, oldpartsNum, replaceOldpartsNum,
                partsSource, responsibleUnit;
        public int replaceNum;
        /** 0 not yet checked, 1 the MES knows the old serial, 2 it does not. */
        public int comparisonResults;
    }

    public static class WorkOrder {
        public long id;
        public String oddNumbers;
        /** 1 U (user) order, 2 ZC order. */
        public int orderType;
        public int orderStatus;
        /** 1 outside, 2 in-station, 3 resident salesman, 4 service station. */
        public int orderServiceType;
        public String createTime, undertakingTime, mongoCollection;
        public State.User creator, wxy;
        /** The station that reported the order (null when a salesman applied) and the one it was given to. */
        public State.Station reportingStation, assignedStation;
        /** The form as applied and audited: customer, engine, trouble, guidance, audit and dispatch fields. */
        public final Map<String, Object> form = new LinkedHashMap<>();
        /** Departure (E11), arrival (E12), route distances (E16) and the repair record (E15) as sent. */
        public final Map<String, Object> start = new LinkedHashMap<>(), arrive = new LinkedHashMap<>(),
                gps = new LinkedHashMap<>(), record = new LinkedHashMap<>();
        /** Site photos: url (below the image host) and title. */
        public final List<Map<String, Object>> images = new ArrayList<>();
        /** Points the track receiver got: lngLat, time, connectId. */
        public final List<Map<String, Object>> track = new ArrayList<>();
        /** Data-exception declarations: declarationContent, time, auditStatus. */
        public final List<Map<String, Object>> declarations = new ArrayList<>();
        public final List<Part> parts = new ArrayList<>();
        /** Engine numbers confirmed at verification; comparisonResults null until then. */
        public String plateNumber, cylinderBlockNumber;
        public Integer comparisonResults;

        public String str(String key) {
            Object v = form.get(key);
            return v == null ? null : String.valueOf(v);
        }
    }

    public static class Orders {
        public final List<WorkOrder> list = new ArrayList<>();
        /** Parts suppliers (name, code) for the responsible-unit picker. */
        public final List<Map<String, Object>> suppliers = new ArrayList<>();
        /** Old-part serial numbers the factory's MES holds. */
        public final Set<String> mesSerials = new HashSet<>();
        private long nextId = 1, nextPartId = 1;

        Orders() {
            supplier("潍柴动力配件有限公司", "GYS001");
            supplier("合肥汽车电子有限公司", "GYS002");
            supplier("无锡燃油喷射有限公司", "GYS003");
            supplier("安徽全柴动力股份有限公司", "GYS004");
            mesSerials.addAll(Arrays.asList("QC2023080100017", "QC2023080100018", "QC2022110500321"));
        }

        public void supplier(String name, String code) {
            suppliers.add(map("name", name, "code", code));
        }

        /** A new order of this type with its number (U/ZC, date, sequence) and creation time. */
        public WorkOrder add(int orderType, State.User creator) {
            WorkOrder o = new WorkOrder();
            o.id = nextId++;
            o.orderType = orderType;
            o.creator = creator;
            o.orderStatus = 1;
            o.createTime = new SimpleDateFormat(TIME).format(new Date());
            o.oddNumbers = (orderType == 2 ? "ZC" : "U") + new SimpleDateFormat("yyyyMMdd").format(new Date())
                    + String.format("%04d", o.id);
            list.add(o);
            return o;
        }

        public WorkOrder byOdd(String oddNumbers) {
            for (WorkOrder o : list) if (o.oddNumbers.equals(oddNumbers)) return o;
            return null;
        }

        public WorkOrder byId(long id) {
            for (WorkOrder o : list) if (o.id == id) return o;
            return null;
        }

        public Part addPart(WorkOrder o) {
            Part p = new Part();
            p.id = nextPartId++;
            o.parts.add(p);
            return p;
        }
    }

    static void register(StandInServer server) {
        State state = server.getState();
        Orders orders = state.orders;

        server.route("GET", "/work/order/list", r -> {
            int type = r.intParam("orderType", 0), status = r.intParam("orderStatus", 0);
            boolean serviceOrders = r.intParam("orderServiceStatus", 1) == 2;
            long stationId = r.longParam("assignedServiceStationId", 0);
            String odd = r.param("oddNumbers");
            List<Object> rows = new ArrayList<>();
            for (WorkOrder o : visible(orders, r.user, o -> (type == 0 || o.orderType == type)
                    && serviceOrders == (o.orderStatus >= 9 || o.orderStatus == -100)
                    && (status == 0 || o.orderStatus == status)
                    && (stationId == 0 || o.assignedStation != null && o.assignedStation.id == stationId)
                    && (odd == null || odd.isEmpty() || o.oddNumbers.contains(odd)))) {
                rows.add(map("id", o.id, "oddNumbers", o.oddNumbers, "orderStatus", o.orderStatus, "orderType", o.orderType,
                        "orderServiceType", o.orderServiceType, "troubleDes", o.str("troubleDes"), "createTime", o.createTime,
                        "mongoCollection", o.mongoCollection, "serviceStation", o.assignedStation == null ? null
                                : map("name", o.assignedStation.name, "phone", o.assignedStation.phone)));
            }
            return page(rows, r);
        });
        server.route("GET", "/work/order/pending/statistics/info", r -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            String[] names = {"dsh", "dcj", "dwx", "dcf", "ycf", "ydd", "ywc", "yhf", "bhxg"};
            int[] statuses = {1, 2, 3, 4, 5, 6, 7, 9, 20};
            for (int type = 1; type <= 2; type++) {
                for (int i = 0; i < names.length; i++) {
                    int t = type, s = statuses[i];
                    counts.put((type == 1 ? "u" : "zc") + names[i], visible(orders, r.user, o -> o.orderType == t && o.orderStatus == s).size());
                }
            }
            // The special-service reports' counts come from their own area.
            counts.putAll(SsoApi.of(server).counts(r.user));
            return ok(counts);
        });
        server.route("GET", "/work/order/{oddNumbers}", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            return o == null ? fail(500, "工单不存在") : ok(detail(orders, o));
        });
        server.route("GET", "/work/order/history/{oddNumbers}", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            return o == null ? fail(500, "工单不存在") : ok(history(orders, o));
        });
        server.route("GET", "/work/order/history/list", r -> {
            String phone = r.param("customerPhone");
            List<Object> rows = new ArrayList<>();
            for (int i = orders.list.size() - 1; i >= 0; i--) {
                WorkOrder o = orders.list.get(i);
                if (phone != null && phone.equals(o.str("customerPhone"))) {
                    rows.add(map("id", o.id, "oddNumbers", o.oddNumbers, "orderStatus", o.orderStatus, "orderType", o.orderType,
                            "troubleDes", o.str("troubleDes"), "createTime", o.createTime));
                }
            }
            return page(rows, r);
        });
        // The repairmen of the caller's station.
        server.route("GET", "/work/order/station/user", r -> {
            List<Object> users = new ArrayList<>();
            for (State.User u : state.getUsers()) {
                if (u.active && u.station == r.user.station && u.hasRole("wxy")) {
                    users.add(map("userId", u.userId, "nickName", u.nickName, "phonenumber", u.phonenumber));
                }
            }
            return ok(users);
        });
        // A station's salesmen and the business each serves (1 market, 2 government procurement).
        server.route("GET", "/work/order/station/ywy/user/{stationId}", r -> {
            long stationId = r.longParam("stationId", 0);
            List<Object> users = new ArrayList<>();
            for (State.User u : state.getUsers()) {
                if ((u.hasRole("scywy") || u.hasRole("zcywy")) && u.ywyStations.stream().anyMatch(st -> st.id == stationId)) {
                    users.add(map("userId", u.userId, "nickName", u.nickName, "serviceNature", u.hasRole("scywy") ? 1 : 2));
                }
            }
            return ok(users);
        });

        // A station's staff report without audit: the order waits for dispatch unless guidance solved it.
        server.route("POST", "/work/order/noaudit/apply", r -> {
            WorkOrder o = apply(orders, state, r);
            o.reportingStation = state.getStation(r.longParam("userStationId", r.user.station.id));
            o.form.put("serviceNature", r.intParam("serviceNature", 1));
            if (o.form.get("maintenanceInstruction").equals(1)) o.orderStatus = -101;
            return bxcount(orders, o);
        });
        // A salesman applies, and with audit rights passes it to a station or rejects it at once.
        server.route("POST", "/work/order/audit/apply", r -> {
            WorkOrder o = apply(orders, state, r);
            if (o.form.get("maintenanceInstruction").equals(1)) {
                o.orderStatus = -101;
            } else if (r.intParam("auditResult", 0) == 1) {
                String refused = dispatch(state, o, r);
                if (refused != null) {
                    orders.list.remove(o);
                    return fail(500, refused);
                }
            } else if (r.param("failureReasons") != null && !r.param("failureReasons").isEmpty()) {
                o.form.put("auditResult", 2);
                o.form.put("failureReasons", r.param("failureReasons"));
                o.orderStatus = -102;
            }
            return bxcount(orders, o);
        });
        server.route("POST", "/work/order/audit", r -> {
            WorkOrder o = orders.byId(r.longParam("id", 0));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 1) return fail(500, "工单已审核");
            if (r.param("maintenanceInstruction") != null) o.form.put("maintenanceInstruction", r.intParam("maintenanceInstruction", 2));
            if (Integer.valueOf(1).equals(o.form.get("maintenanceInstruction"))) {
                o.orderStatus = -101;
                return map("code", 200, "msg", "已指导解决，工单关闭");
            }
            if (r.intParam("auditResult", 0) == 2) {
                String reasons = r.param("failureReasons");
                if (reasons == null || reasons.isEmpty()) return fail(500, "请填写驳回原因");
                o.form.put("auditResult", 2);
                o.form.put("failureReasons", reasons);
                o.orderStatus = -102;
                return map("code", 200, "msg", "已驳回");
            }
            String refused = dispatch(state, o, r);
            return refused != null ? fail(500, refused) : map("code", 200, "msg", "派工成功");
        });
        // The given station's staff accept and name the repairman.
        server.route("POST", "/work/order/undertaking", r -> {
            WorkOrder o = orders.byId(r.longParam("id", 0));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 2) return fail(500, "工单不是待接单状态");
            if (o.assignedStation != r.user.station) return fail(500, "该工单不属于本服务站");
            State.User wxy = state.getUser(r.longParam("assignedWxyId", 0));
            if (wxy == null || wxy.station != o.assignedStation) return fail(500, "请选择本站维修员");
            o.wxy = wxy;
            o.undertakingTime = new SimpleDateFormat(TIME).format(new Date());
            o.orderStatus = o.orderServiceType == 2 || o.orderServiceType == 3 ? 3 : 4;
            return map("code", 200, "msg", "接单成功");
        });
        server.route("POST", "/work/order/start/location", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 4) return fail(500, "工单不是待外出状态");
            copy(r, o.start, "lngAndLat", "province", "city", "area", "address");
            o.start.put("time", new SimpleDateFormat(TIME).format(new Date()));
            o.mongoCollection = "track_" + o.oddNumbers;
            o.orderStatus = 5;
            return ok(map("mongoCollection", o.mongoCollection));
        });
        server.route("POST", "/work/order/arrive/location", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 5) return fail(500, "工单不是已出发状态");
            copy(r, o.arrive, "arriveLngLat", "arriveProvince", "arriveCity", "arriveArea", "arriveAddress", "arriveTime");
            o.orderStatus = 6;
            return map("code", 200, "msg", "到达成功");
        });
        server.route("POST", "/work/order/calculationGps", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            copy(r, o.gps, "userStartLnglat", "serviceStationLnglat", "faultLocationLnglat", "distance", "navDistance");
            return ok();
        });
        // Site photos: text parts oddNumbers and fileNames ("[t1, t2]"), file parts "files" in that order.
        server.route("POST", "/work/order/diagnose/imgs", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            String names = r.param("fileNames");
            List<String> titles = names == null ? new ArrayList<>()
                    : Arrays.asList(names.replaceAll("^\\[|\\]$", "").split(",\\s*"));
            if (titles.size() != r.files.size()) return fail(500, "图片与标题数量不符");
            File dir = new File(server.getFilesDir(), "images/" + o.oddNumbers);
            dir.mkdirs();
            o.images.clear();
            for (int i = 0; i < r.files.size(); i++) {
                StandInServer.Part file = r.files.get(i);
                String name = i + "_" + new File(file.fileName).getName();
                Files.write(new File(dir, name).toPath(), file.data);
                o.images.add(map("url", "/" + o.oddNumbers + "/" + name, "title", titles.get(i)));
            }
            return map("code", 200, "msg", "上传成功");
        });
        server.route("POST", "/work/order/diagnose/record", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 3 && o.orderStatus != 6) return fail(500, "工单不是待维修状态");
            record(orders, o, r);
            o.orderStatus = 7;
            return map("code", 200, "msg", "提交成功");
        });
        server.route("POST", "/work/order/exception/declaration", r -> {
            WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            String content = r.param("declarationContent");
            if (content == null || content.trim().isEmpty()) return fail(500, "请填写申报内容");
            o.declarations.add(map("declarationContent", content, "time", new SimpleDateFormat(TIME).format(new Date()),
                    "auditStatus", 0));
            return map("code", 200, "msg", "申报成功");
        });

        server.route("GET", "/work/order/check/info/{orderId}", r -> {
            WorkOrder o = orders.byId(r.longParam("orderId", 0));
            if (o == null) return fail(500, "工单不存在");
            List<Object> parts = new ArrayList<>();
            for (Part p : o.parts) {
                parts.add(map("id", p.id, "orderId", o.id, "oddNumbers", o.oddNumbers, "cylinderBlockNumber",
                        o.record.get("cylinderBlockNumber"), "materialName", p.materialName, "oldpartsNum", p.oldpartsNum,
                        "replaceOldpartsNum", p.replaceOldpartsNum, "replaceNum", p.replaceNum,
                        "responsibleUnit", p.responsibleUnit, "comparisonResults", p.comparisonResults));
            }
            return ok(map("oddNumbers", o.oddNumbers, "bodyNumber", bodyNumber(o), "plateNumber", o.plateNumber,
                    "cylinderBlockNumber", o.cylinderBlockNumber, "comparisonResults", o.comparisonResults,
                    "images", o.images, "replaceFaultyParts", parts));
        });
        server.route("POST", "/work/order/check/info/confirmation", r -> {
            WorkOrder o = orders.byId(r.longParam("orderId", 0));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 7) return fail(500, "工单不是待验证状态");
            o.plateNumber = r.param("plateNumber");
            o.cylinderBlockNumber = r.param("cylinderBlockNumber");
            o.comparisonResults = r.intParam("comparisonResults", 1);
            verified(o);
            return map("code", 200, "msg", "提交成功");
        });
        // The old part's serial in the MES: 1 known (and consistent), 2 not; data is always sent.
        server.route("GET", "/work/order/oldpartsNum/info/search/{partId}", r -> {
            long id = r.longParam("partId", 0);
            for (WorkOrder o : orders.list) {
                for (Part p : o.parts) {
                    if (p.id != id) continue;
                    if (o.orderStatus != 7 || o.comparisonResults == null) {
                        return map("code", 500, "msg", "请先核对机体编号", "data", map("serNum", 0, "canFinisthActivity", false));
                    }
                    p.comparisonResults = orders.mesSerials.contains(p.oldpartsNum) ? 1 : 2;
                    verified(o);
                    return ok(map("serNum", p.comparisonResults, "canFinisthActivity", o.orderStatus == 8));
                }
            }
            return map("code", 500, "msg", "换件记录不存在", "data", map("serNum", 0, "canFinisthActivity", false));
        });

        server.route("GET", "/appbase/partssupplier/list", r -> {
            String name = r.param("name");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> s : orders.suppliers) {
                if (name == null || name.isEmpty() || String.valueOf(s.get("name")).contains(name)) rows.add(s);
            }
            return page(rows, r);
        });
    }

    /** The orders the user sees that pass the filter, newest first. */
    static List<WorkOrder> visible(Orders orders, State.User user, Predicate<WorkOrder> filter) {
        boolean all = user.hasRole("ddy") || user.hasRole("xxy");
        List<WorkOrder> seen = new ArrayList<>();
        for (int i = orders.list.size() - 1; i >= 0; i--) {
            WorkOrder o = orders.list.get(i);
            boolean mine = all || o.creator == user
                    || user.station != null && (o.reportingStation == user.station || o.assignedStation == user.station)
                    || user.ywyStations.contains(o.reportingStation) || user.ywyStations.contains(o.assignedStation);
            if (mine && filter.test(o)) seen.add(o);
        }
        return seen;
    }

    /** A new U order from the apply form (E26/E28). */
    private static WorkOrder apply(Orders orders, State state, StandInServer.Request r) {
        WorkOrder o = orders.add(1, r.user);
        copy(r, o.form, "customerName", "customerPhone", "purchaseDate", "purpose", "engineBrand", "troubleDes",
                "troubleArea", "detailAddress", "serviceReason", "remarks", "guidanceContent");
        o.form.put("maintenanceInstruction", r.intParam("maintenanceInstruction", 2));
        o.orderServiceType = r.intParam("orderServiceType", 1);
        return o;
    }

    /** Gives the order to the station of the request (pass); null, or why not. */
    static String dispatch(State state, WorkOrder o, StandInServer.Request r) {
        State.Station station = state.getStation(r.longParam("assignedServiceStationId", 0));
        if (station == null) return "请选择服务站";
        o.assignedStation = station;
        o.form.put("auditResult", 1);
        o.form.put("assignedServiceStationId", station.id);
        o.form.put("dispatchResult", r.intParam("dispatchResult", 0));
        o.form.put("radius", r.intParam("radius", 0));
        if (r.param("troubleLocationLnglat") != null) o.form.put("troubleLocationLnglat", r.param("troubleLocationLnglat"));
        o.orderStatus = 2;
        return null;
    }

    /** The customer's earlier reports, which the app counts as the n-th report. */
    private static Map<String, Object> bxcount(Orders orders, WorkOrder o) {
        int count = 0;
        for (WorkOrder other : orders.list) {
            if (other != o && other.orderType == o.orderType && String.valueOf(o.str("customerPhone")).equals(other.str("customerPhone"))) count++;
        }
        Map<String, Object> answer = map("code", 200, "msg", "提交成功", "bxcount", count);
        answer.put("oddNumbers", o.oddNumbers);
        return answer;
    }

    /** Keeps the record's fields as sent and its replaced parts (mode 0: comma-joined lists, one item per part). */
    static void record(Orders orders, WorkOrder o, StandInServer.Request r) {
        if (r.json != null) r.json.keySet().forEach(k -> o.record.put(k, r.param(k)));
        o.parts.clear();
        if ("0".equals(r.param("resolveMode")) && r.param("materialName") != null) {
            String[] names = r.param("materialName").split(",");
            for (int i = 0; i < names.length; i++) {
                Part p = orders.addPart(o);
                p.materialName = names[i];
                p.partType = item(r, "partType", i);
                p.materialCode = item(r, "materialCode", i);
                p.price = item(r, "price", i);
                p.partsNum = item(r, "partsNum", i);
                p.oldpartsNum = item(r, "oldpartsNum", i);
                p.partsSource = item(r, "partsSource", i);
                p.responsibleUnit = item(r, "responsibleUnit", i);
                String n = item(r, "replaceNum", i);
                p.replaceNum = n == null || n.isEmpty() ? 1 : Integer.parseInt(n.trim());
            }
        }
    }

    /** Verified once the engine numbers are confirmed and no replaced part is left unchecked. */
    private static void verified(WorkOrder o) {
        if (o.comparisonResults != null && o.parts.stream().allMatch(p -> p.comparisonResults != 0)) o.orderStatus = 8;
    }

    static void copy(StandInServer.Request r, Map<String, Object> into, String... keys) {
        for (String k : keys) into.put(k, r.param(k));
    }

    private static String item(StandInServer.Request r, String key, int i) {
        String v = r.param(key);
        if (v == null) return null;
        String[] items = v.split(",", -1);
        return i < items.length ? items[i] : null;
    }

    private static Object bodyNumber(WorkOrder o) {
        Object recorded = o.record.get("bodyNumber");
        return recorded != null ? recorded : o.form.get("bodyNumber");
    }

    private static String lngLat(State.Station s, boolean lng) {
        return s == null ? null : String.valueOf(lng ? s.longitude : s.latitude);
    }

    /** Repairs of this engine's customer done before this order ("0" = first repair). */
    private static String wxCount(Orders orders, WorkOrder o) {
        int count = 0;
        for (WorkOrder other : orders.list) {
            if (other.id < o.id && other.orderStatus >= 7 && String.valueOf(o.str("customerPhone")).equals(other.str("customerPhone"))) count++;
        }
        return String.valueOf(count);
    }

    /** GET /work/order/{odd}: the order as the dispatch, accept and trip screens read it. */
    static Map<String, Object> detail(Orders orders, WorkOrder o) {
        Map<String, Object> d = new LinkedHashMap<>(o.form);
        d.put("id", o.id);
        d.put("oddNumbers", o.oddNumbers);
        d.put("orderStatus", o.orderStatus);
        d.put("orderType", o.orderType);
        d.put("orderServiceType", o.orderServiceType);
        d.put("cuserName", o.creator.nickName);
        d.put("createTime", o.createTime);
        d.put("stationName", o.reportingStation == null ? null : o.reportingStation.name);
        d.put("serviceStationName", o.assignedStation == null ? null : o.assignedStation.name);
        d.put("undertakingTime", o.undertakingTime);
        d.put("wxyName", o.wxy == null ? null : o.wxy.nickName);
        d.put("wxCount", wxCount(orders, o));
        d.put("remarks", o.form.get("remarks"));
        d.put("supplyNumber", o.form.get("supplyNumber"));
        d.put("bodyNumber", bodyNumber(o));
        d.put("mongoCollection", o.mongoCollection);
        d.put("lngAndLat", o.form.get("troubleLocationLnglat"));
        d.put("appServicesStationLng", lngLat(o.reportingStation, true));
        d.put("appServicesStationLat", lngLat(o.reportingStation, false));
        d.put("wxServicesStationLng", lngLat(o.assignedStation, true));
        d.put("wxServicesStationLat", lngLat(o.assignedStation, false));
        String start = (String) o.start.get("lngAndLat");
        d.put("navStartLng", start == null ? null : start.split(",")[0]);
        d.put("navStartLat", start == null ? null : start.split(",")[1]);
        ZcOrderApi.view(o, d);
        return d;
    }

    /** GET /work/order/history/{odd}: the flat view (detail and verify screens) and the nested one (history screens). */
    static Map<String, Object> history(Orders orders, WorkOrder o) {
        Map<String, Object> d = detail(orders, o);
        d.put("reportingOrganization", o.reportingStation == null ? o.creator.nickName : o.reportingStation.name);
        d.put("startGpsAddress", o.start.get("address"));
        d.put("arrivedGpsAddress", o.arrive.get("arriveAddress"));
        d.put("recordGpsAddress", o.record.get("address"));
        for (String k : Arrays.asList("vciCode", "engineRunningTime", "ecuCode", "actualEcuCode", "resolveMode", "responsibleUnit")) {
            d.put(k, o.record.get(k));
        }
        int ecuExist = "1".equals(o.record.get("ecuExist")) ? 1 : 0;
        d.put("ecuExist", ecuExist);
        d.put("images", o.images);
        List<String> urls = new ArrayList<>(), titles = new ArrayList<>();
        for (Map<String, Object> img : o.images) {
            urls.add("/images" + img.get("url"));
            titles.add(String.valueOf(img.get("title")));
        }
        Map<String, Object> workOrder = map("oddNumbers", o.oddNumbers, "orderType", o.orderType, "stationName", d.get("stationName"),
                "cuserName", d.get("cuserName"), "createTime", o.createTime, "orderStatus", o.orderStatus,
                "supplyNumber", d.get("supplyNumber"));
        for (String k : Arrays.asList("customerName", "customerPhone", "purchaseDate", "purpose", "troubleDes", "troubleArea",
                "detailAddress", "remarks")) {
            workOrder.put(k, o.form.get(k));
        }
        d.put("workOrder", workOrder);
        d.put("zeroWorkOrder", map("hostFactory", o.form.get("hostFactory"), "problemCause", o.record.get("problemCause"),
                "solution", o.record.get("solution")));
        d.put("orderServiceInfo", map("address", o.start.get("address")));
        d.put("diagnoseRecord", map("arriveAddress", o.arrive.get("arriveAddress"), "address", o.record.get("address"),
                "ecuExist", ecuExist, "vciCode", o.record.get("vciCode"), "bodyNumber", bodyNumber(o),
                "engineRunningTime", o.record.get("engineRunningTime"), "ecuCode", o.record.get("ecuCode"),
                "actualEcuCode", o.record.get("actualEcuCode"), "imgUrls", urls, "imgTitles", titles));
        ZcOrderApi.view(o, d);
        return d;
    }
}
