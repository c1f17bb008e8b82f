package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;
import static com.priralio.standin.server.StandInServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Back-end stand-in, ZC (warranty, orderType 2) and zero-km (orderType 3) work orders, on the
 * order state of {@link OrderApi}: the ZC application (a resident salesman's order waits for
 * dispatch; a service station's order is passed to a station or rejected at once), the host
 * factories (主机厂) it names, the materials of an engine's body number for the replaced parts,
 * and the supplementary service info of a repaired order. Also the fields the ZC and zero-km
 * screens read from the order views.
 */
public class ZcOrderApi {

    /** Resolve modes by code, as the order views name them. */
    static final String[] MODES = {"更换故障件", "检修/调整", "更换三包机"};

    static void register(StandInServer server) {
        State state = server.getState();
        OrderApi.Orders orders = state.orders;
        List<Map<String, Object>> factories = new ArrayList<>();
        for (String[] f : new String[][]{{"合肥整车厂", "SM001"}, {"济南重卡厂", "SM002"}, {"十堰商用车厂", "SM003"}, {"北京轻卡厂", "SM004"}}) {
            factories.add(map("name", f[0], "code", f[1]));
        }
        // the engines' supply numbers and the materials of each supply number's bill
        Map<String, String> supNums = new HashMap<>();
        supNums.put("Z123456789K", "4D25-1001");
        supNums.put("Z987654321K", "4B28-2002");
        List<Map<String, Object>> materials = new ArrayList<>();
        for (Object[] m : new Object[][]{{"4D25-1001", "活塞环", "M4D25-001", 35.5}, {"4D25-1001", "喷油器", "M4D25-017", 420.0},
                {"4D25-1001", "节温器", "M4D25-033", 58.0}, {"4B28-2002", "水泵", "M4B28-008", 260.0}}) {
            materials.add(map("supNum", m[0], "materialName", m[1], "materialCode", m[2], "price", m[3]));
        }

        server.route("POST", "/work/order/zc/apply", r -> {
            int type = r.intParam("orderServiceType", 0);
            if (type != 3 && type != 4) return fail(500, "请选择服务方式");
            String code = r.param("hostFactoryCode");
            if (factories.stream().noneMatch(f -> f.get("code").equals(code))) return fail(500, "请选择主机厂");
            OrderApi.WorkOrder o = orders.add(2, r.user);
            o.orderServiceType = type;
            OrderApi.copy(r, o.form, "troubleDes", "hostFactory", "hostFactoryCode", "purpose", "remarks", "serviceReason");
            if (type == 4 && r.intParam("auditResult", 0) == 2) {
                o.form.put("auditResult", 2);
                o.form.put("failureReasons", r.param("failureReasons"));
                o.orderStatus = -102;
            } else if (type == 4) {
                String refused = OrderApi.dispatch(state, o, r);
                if (refused != null) {
                    orders.list.remove(o);
                    return fail(500, refused);
                }
            }
            return map("code", 200, "msg", "提交成功");
        });
        server.route("GET", "/appbase/smfactory/list", r -> {
            String name = r.param("name");
            return page(factories.stream().filter(f -> name == null || String.valueOf(f.get("name")).contains(name))
                    .collect(Collectors.toList()), r);
        });
        server.route("GET", "/material/code/info/list", r -> {
            String supNum = supNums.get(r.param("bodyNumber"));
            return page(materials.stream().filter(m -> m.get("supNum").equals(supNum)).collect(Collectors.toList()), r);
        });
        server.route("GET", "/work/order/improve/{oddNumbers}", r -> {
            OrderApi.WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            Map<String, Object> d = OrderApi.detail(orders, o);
            // the ECU's body number, or the ECU's "not supported" text where the record has none
            Object body = d.get("bodyNumber") != null ? d.get("bodyNumber") : "此ECU不支持";
            return ok(map("oddNumbers", o.oddNumbers, "bodyNumber", body, "plateNumber", o.plateNumber,
                    "cylinderBlockNumber", o.record.get("cylinderBlockNumber"), "wxy", d.get("wxyName"),
                    "wxTime", o.record.get("dataAcquisitionTime")));
        });
        // The supplement replaces the record's resolve mode with its parts or responsible unit.
        server.route("POST", "/work/order/improve/diagnose/record", r -> {
            OrderApi.WorkOrder o = orders.byOdd(r.param("oddNumbers"));
            if (o == null) return fail(500, "工单不存在");
            if (o.orderStatus != 7 && o.orderStatus != 8) return fail(500, "工单未完成维修");
            boolean parts = "0".equals(r.param("resolveMode"));
            if (parts ? r.param("materialName") == null : r.param("responsibleUnit") == null) return fail(500, "请完善维修信息");
            OrderApi.record(orders, o, r);
            o.form.put("improveServiceInfo", true);
            return map("code", 200, "msg", "提交成功");
        });
    }

    /**
     * Order views (E4/E5) of ZC and zero-km orders: the resolve mode by name, the repair's cause,
     * solution and parts, the nested order the zero-km screen reads, and the U order's customer
     * keys (none here) that the shared dispatch screen reads.
     */
    static void view(OrderApi.WorkOrder o, Map<String, Object> d) {
        if (o.orderType == 1) return;
        for (String k : Arrays.asList("customerName", "customerPhone", "purchaseDate", "engineBrand", "troubleArea", "detailAddress")) {
            d.putIfAbsent(k, null);
        }
        Object mode = o.record.get("resolveMode");
        d.put("resolveMode", mode == null ? null : MODES[Integer.parseInt(String.valueOf(mode))]);
        d.put("problemCause", o.record.get("problemCause"));
        d.put("solution", o.record.get("solution"));
        d.put("responsibleUnit", o.record.get("responsibleUnit"));
        d.put("materialName", o.parts.stream().map(p -> p.materialName).collect(Collectors.joining(",")));
        d.put("partsNum", o.parts.stream().map(p -> p.partsNum).collect(Collectors.joining(",")));
        d.put("replaceNum", o.parts.stream().map(p -> String.valueOf(p.replaceNum)).collect(Collectors.joining(",")));
        d.putIfAbsent("workOrder", map("oddNumbers", o.oddNumbers, "orderType", o.orderType, "cuserName", d.get("cuserName"),
                "createTime", o.createTime, "purpose", d.get("purpose"), "supplyNumber", d.get("supplyNumber"),
                "bodyNumber", d.get("bodyNumber"), "troubleDes", d.get("troubleDes"), "remarks", d.get("remarks"),
                "orderStatus", o.orderStatus, "improveServiceInfo", Boolean.TRUE.equals(o.form.get("improveServiceInfo"))));
    }
}
