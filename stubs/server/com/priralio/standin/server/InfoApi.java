package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.html;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;
import static com.priralio.standin.server.StandInServer.page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Back-end stand-in, information and customer area: news (by type) and notices (sent to every
 * user, each with its read status) with their detail pages as HTML, service stations (those of
 * {@link State}), parts dealers and sellers searched by name and address, part lookup by serial or
 * engine number, and the repair requests, appointments and complaints users send, which it keeps.
 */
public class InfoApi {

    private static final Map<StandInServer, InfoApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] NEWS_TYPES = {"全柴资讯", "使用保养", "故障案例", "服务政策", "维修手册"};

    /** News: newsId, newsType, status (1 published), newsTitle, createTime, publicationDate, content. */
    public final List<Map<String, Object>> news = new ArrayList<>();
    /** Notices: noticeId, title, sender, sendTime, content. */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    /** Each notice as sent to a user: id, noticeId, userId, rwStatus (0 unread, 1 read). */
    public final List<Map<String, Object>> announces = new ArrayList<>();
    /** Parts dealers: sellerName, address, mobilePhone. */
    public final List<Map<String, Object>> dealers = new ArrayList<>();
    /** Sellers: name, address, contacts, productType, mobilePhone. */
    public final List<Map<String, Object>> sellers = new ArrayList<>();
    /** Parts: serNum, bdNum, supNum, materialCode, materialName, model. */
    public final List<Map<String, Object>> parts = new ArrayList<>();
    /** Repair requests and appointments as sent, with userId and time. */
    public final List<Map<String, Object>> repairs = new ArrayList<>();
    /** Complaints as sent, with userId and time. */
    public final List<Map<String, Object>> complaints = new ArrayList<>();

    private final State state;
    private long nextAnnounceId = 1;

    private InfoApi(State state) {
        this.state = state;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        int[] counts = {12, 6, 5, 3, 3};
        long id = 1;
        for (int type = 1; type <= counts.length; type++) {
            for (int i = 1; i <= counts[type - 1]; i++, id++) {
                LocalDateTime created = now.minusDays(id);
                String title = NEWS_TYPES[type - 1] + "（第" + i + "期）";
                String content = "<p>" + title + "：本期介绍柴油机的使用、保养与常见故障的处理方法。</p>";
                if (type == 3 && i == 1) {
                    content += "<p><a href=\"/download/video/news-" + id + ".mp4\">维修视频</a></p>";
                }
                news.add(map("newsId", id, "newsType", type, "status", 1, "newsTitle", title,
                        "createTime", created.format(TIME), "publicationDate", created.toLocalDate().toString(), "content", content));
            }
        }
        String image = "<p><img src=\"data:image/png;base64," + png() + "\"/></p>";
        notice(1, "关于春季保养活动的通知", "服务部", now.minusDays(1), "<p>春季保养活动自下周一开始，请各服务站做好准备。</p>" + image);
        notice(2, "三包政策调整说明", "质量部", now.minusDays(3), "<p>自本月起三包索赔须上传维修现场照片。</p>");
        notice(3, "服务站年度考核安排", "服务部", now.minusDays(7), "<p>年度考核将于月底进行。</p>");

        dealers.add(map("sellerName", "济南鸿运配件商行", "address", "山东省济南市天桥区北园大街18号", "mobilePhone", "13905310001"));
        dealers.add(map("sellerName", "青岛恒通汽配", "address", "山东省青岛市李沧区京口路66号", "mobilePhone", "13905320002"));
        dealers.add(map("sellerName", "合肥全顺配件", "address", "安徽省合肥市瑶海区长江东路9号", "mobilePhone", "13905510003"));
        dealers.add(map("sellerName", "郑州中原柴油机配件", "address", "河南省郑州市金水区花园路120号", "mobilePhone", "13903710004"));

        sellers.add(map("name", "济南农机销售中心", "address", "山东省济南市历城区工业北路5号", "contacts", "孙经理",
                "productType", "农用车", "mobilePhone", "13806310001"));
        sellers.add(map("name", "潍坊轻卡专营店", "address", "山东省潍坊市奎文区北海路30号", "contacts", "周经理",
                "productType", "轻卡", "mobilePhone", "13806360002"));
        sellers.add(map("name", "徐州工程机械销售公司", "address", "江苏省徐州市云龙区和平路8号", "contacts", "吴经理",
                "productType", "工程机械", "mobilePhone", "13805160003"));

        part("SN2301000101", "QC4102-230001", "SUP1001", "1112010-A01", "喷油器总成", "QC4102");
        part("SN2301000102", "QC4102-230001", "SUP1002", "1111010-A02", "高压油泵", "QC4102");
        part("SN2302000201", "QC4105-230002", "SUP1003", "1118010-B01", "增压器", "QC4105");
    }

    static void register(StandInServer server) {
        InfoApi info = new InfoApi(server.getState());
        INSTANCES.put(server, info);
        server.route("GET", "/qcnews/list", r -> page(info.news.stream()
                .filter(n -> r.param("newsType") == null || n.get("newsType").equals(r.intParam("newsType", 0)))
                .filter(n -> r.param("status") == null || n.get("status").equals(r.intParam("status", 0)))
                .map(n -> without(n, "content")).collect(Collectors.toList()), r));
        server.route("GET", "/qcnews/detail", r -> {
            Map<String, Object> n = find(info.news, "newsId", r.longParam("newsId", 0));
            return n == null ? html(document("资讯不存在", "")) : html(document((String) n.get("newsTitle"),
                    "<p>" + n.get("publicationDate") + "</p>" + n.get("content")));
        });
        server.route("GET", "/notice/page/list", r -> {
            int rwStatus = r.intParam("rwStatus", 0);
            return page(info.announcesOf(r.user).stream().filter(a -> a.get("rwStatus").equals(rwStatus))
                    .map(info::row).collect(Collectors.toList()), r);
        });
        server.route("GET", "/notice/list", r -> ok(info.announcesOf(r.user).stream()
                .filter(a -> a.get("rwStatus").equals(0)).map(info::row).collect(Collectors.toList())));
        server.route("POST", "/notice/read/status/change", r -> {
            Map<String, Object> a = find(info.announcesOf(r.user), "id", r.longParam("noticeAnnounceUserId", 0));
            if (a == null) return fail(500, "通知不存在");
            a.put("rwStatus", 1);
            return ok();
        });
        server.route("GET", "/qcnotice/detail", r -> {
            Map<String, Object> n = find(info.notices, "noticeId", r.longParam("noticeId", 0));
            return n == null ? html(document("通知不存在", "")) : html(document((String) n.get("title"),
                    "<p>" + n.get("sender") + " " + n.get("sendTime") + "</p>" + n.get("content")));
        });
        server.route("GET", "/fwwd/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Station s : info.state.getStations()) {
                rows.add(map("name", s.name, "address", s.address, "phone", s.phone));
            }
            return page(search(rows, r, "name", "address"), r);
        });
        server.route("GET", "/pjwd/list", r -> page(search(info.dealers, r, "sellerName", "address"), r));
        server.route("GET", "/xsgl/list", r -> page(search(info.sellers, r, "name", "address"), r));
        server.route("POST", "/xsgl/productSeller/add", r -> {
            if (empty(r.param("name"))) return fail(500, "销售商名称不能为空");
            if (info.sellers.stream().anyMatch(s -> s.get("name").equals(r.param("name")))) return fail(500, "销售商已存在");
            info.sellers.add(map("name", r.param("name"), "address", r.param("address"), "contacts", r.param("contacts"),
                    "productType", r.param("productType"), "mobilePhone", r.param("mobilePhone")));
            return ok();
        });
        server.route("GET", "/material/lbjcx/{serial}", r -> ok(info.parts.stream()
                .filter(p -> p.get("serNum").equals(r.param("serial")) || p.get("bdNum").equals(r.param("serial")))
                .collect(Collectors.toList())));
        server.route("POST", "/apponlineservice/onlinerepair", r -> info.keep(info.repairs, r,
                "customerName", "customerPhone", "purchaseDate", "purpose", "engineBrand", "troubleDes", "province", "city",
                "area", "street", "address", "lngAndLat", "remarks", "imei", "appointment"));
        server.route("POST", "/complaint/add", r -> info.keep(info.complaints, r,
                "customerName", "customerPhone", "customerAddress", "engineFactory", "bodyNumber", "purchaseDate",
                "failureDate", "requirement", "problemDegree", "complaintContent"));
    }

    /** The area's records held by this server. */
    public static InfoApi of(StandInServer server) {
        return INSTANCES.get(server);
    }

    private void notice(long id, String title, String sender, LocalDateTime sent, String content) {
        notices.add(map("noticeId", id, "title", title, "sender", sender, "sendTime", sent.format(TIME), "content", content));
    }

    private void part(String serNum, String bdNum, String supNum, String materialCode, String materialName, String model) {
        parts.add(map("serNum", serNum, "bdNum", bdNum, "supNum", supNum, "materialCode", materialCode,
                "materialName", materialName, "model", model));
    }

    /** The user's notices, newest first; notices not yet sent to the user are sent now, unread. */
    private List<Map<String, Object>> announcesOf(State.User user) {
        for (Map<String, Object> n : notices) {
            if (announces.stream().noneMatch(a -> a.get("userId").equals(user.userId) && a.get("noticeId").equals(n.get("noticeId")))) {
                announces.add(map("id", nextAnnounceId++, "noticeId", n.get("noticeId"), "userId", user.userId, "rwStatus", 0));
            }
        }
        return announces.stream().filter(a -> a.get("userId").equals(user.userId))
                .sorted((a, b) -> ((String) notice(b).get("sendTime")).compareTo((String) notice(a).get("sendTime")))
                .collect(Collectors.toList());
    }

    private Map<String, Object> notice(Map<String, Object> announce) {
        return find(notices, "noticeId", (Long) announce.get("noticeId"));
    }

    /** A notice as the lists carry it, with the user's unread count. */
    private Map<String, Object> row(Map<String, Object> announce) {
        long unread = announces.stream().filter(a -> a.get("userId").equals(announce.get("userId")) && a.get("rwStatus").equals(0)).count();
        return map("id", announce.get("id"), "rwStatus", announce.get("rwStatus"), "notReadCount", unread,
                "notice", without(notice(announce), "content"));
    }

    /** Keeps the named fields of a form; the customer's name and phone are required. */
    private Map<String, Object> keep(List<Map<String, Object>> into, StandInServer.Request r, String... fields) {
        if (empty(r.param("customerName")) || empty(r.param("customerPhone"))) return fail(500, "客户姓名和电话不能为空");
        Map<String, Object> record = new LinkedHashMap<>();
        for (String field : fields) {
            if (r.param(field) != null) record.put(field, r.param(field));
        }
        record.put("userId", r.user.userId);
        record.put("createTime", LocalDateTime.now().withNano(0).format(TIME));
        into.add(record);
        return ok();
    }

    /** Rows where any of the given fields contains its (non-empty) parameter; all rows without one. */
    private static List<Map<String, Object>> search(List<Map<String, Object>> rows, StandInServer.Request r, String... fields) {
        List<String> given = new ArrayList<>();
        for (String field : fields) {
            if (!empty(r.param(field))) given.add(field);
        }
        return rows.stream().filter(row -> given.isEmpty() || given.stream()
                .anyMatch(f -> row.get(f) != null && row.get(f).toString().contains(r.param(f)))).collect(Collectors.toList());
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, long id) {
        return rows.stream().filter(row -> row.get(key).equals(id)).findFirst().orElse(null);
    }

    private static Map<String, Object> without(Map<String, Object> row, String key) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove(key);
        return copy;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String document(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** A small picture for a notice page, as PNG in base64. */
    private static String png() {
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 48, 32);
        g.setColor(Color.WHITE);
        g.fillRect(8, 8, 32, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
