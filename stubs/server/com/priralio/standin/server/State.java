package com.priralio.standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The back-end stand-in's state, in memory: service stations, users (password, roles,
 * permissions, station, bound device), the app settings, the issued tokens, the address tables
 * (provinces, cities, areas, streets) and the app's current release. Seeded with a few
 * users; the server calls handlers while holding this object's lock.
 */
public class State {

    public static class Station {
        public long id;
        public String code, name, address, phone;
        /** serviceStationNature as the app reads it (2 = station with its own salesmen). */
        public int nature;
        public double longitude, latitude;
    }

    public static class Role {
        public long roleId;
        public String roleName, roleKey;

        Role(long roleId, String roleName, String roleKey) {
            this.roleId = roleId;
            this.roleName = roleName;
            this.roleKey = roleKey;
        }
    }

    public static class User {
        public long userId;
        public String userName, password, nickName, phonenumber;
        /** The device the account is bound to, null until activation or first login. */
        public String unid;
        /** Pre-registered accounts stay inactive until /app/active. */
        public boolean active = true;
        public Station station;
        public long deptId;
        public String deptName;
        public List<Role> roles = new ArrayList<>();
        public List<String> permissions = new ArrayList<>();
        /** Unbinding requests as sent: phone, unboundReason, time. */
        public List<Map<String, Object>> unbindRequests = new ArrayList<>();
        /** The stations a salesman (ywy) looks after. */
        public List<Station> ywyStations = new ArrayList<>();

        public boolean hasRole(String roleKey) {
            return roles.stream().anyMatch(r -> r.roleKey.equals(roleKey));
        }
    }

    /** A province, city, area or street of the address tables (codes of the levels above it). */
    public static class Place {
        public long id;
        public String code, name, provinceCode, cityCode, areaCode;
    }

    static final String[] MAIN = {"app:main:qczx", "app:main:zxbx", "app:main:vcisj", "app:main:syby", "app:main:fwyy",
            "app:main:fwwd", "app:main:jczd", "app:main:xxtz", "app:main:hjkf", "app:main:gzal", "app:main:pjwd",
            "app:main:grzx", "app:main:xsgl", "app:main:xsgladd", "app:main:zdgl", "app:main:fwgl"};

    public static final Role SCYWY = new Role(2, "市场业务员", "scywy"), ZCYWY = new Role(3, "政采业务员", "zcywy"),
            WXY = new Role(4, "维修员", "wxy"), XXY = new Role(5, "信息员", "xxy"), DDY = new Role(6, "调度员", "ddy");

    /** Token lifetime since its last use. */
    public long tokenTtlMillis = 30 * 60 * 1000L;

    private final Map<Long, Station> stations = new LinkedHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Boolean> appSettings = new LinkedHashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private long nextUserId = 1;
    public final List<Place> provinces = new ArrayList<>(), cities = new ArrayList<>(), areas = new ArrayList<>(),
            streets = new ArrayList<>();
    /** The app's current release, offered to older installs by /app/version/check. */
    public int appVersionCode = 1;
    public String appVersionName = "1.0", appVersionContent = "首个版本";
    /** Work orders, parts suppliers and the MES's old-part serials (see OrderApi). */
    public final OrderApi.Orders orders = new OrderApi.Orders();
    /** Program files by supply number and the flash records (see ProgramApi). */
    public final ProgramApi.Programs programs = new ProgramApi.Programs();

    public State() {
        Station jn = station(1, "FW370101", "济南历下服务站", 1, "山东省济南市历下区经十路100号", "0531-88880001", 117.0762, 36.6657);
        Station qd = station(2, "FW370214", "青岛城阳服务站", 2, "山东省青岛市城阳区正阳路200号", "0532-88880002", 120.3961, 36.3075);
        Station hf = station(3, "FW340104", "合肥蜀山服务站", 1, "安徽省合肥市蜀山区长江西路300号", "0551-88880003", 117.2272, 31.8206);
        station(4, "FW370102", "济南历下二站", 1, "山东省济南市历下区解放路50号", "0531-88880004", 117.0447, 36.6689);
        User ywy = user("ywy", "123456", "张业务", "13800000001", jn, 101, "市场部", Arrays.asList(SCYWY),
                concat(MAIN, "app:fwgl:ufwdlb", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dsh", "app:fwgl:zcfwdlb",
                        "fwgl:zcfwdlb:dsh", "app:fwgl:ssorderlb", "fwgl:ssorder:dsh", "app:fwgl:ssoywycreate", "app:fwgl:ssoss"));
        ywy.ywyStations.addAll(Arrays.asList(jn, hf));
        user("wxy", "123456", "李维修", "13800000002", qd, 201, "服务站", Arrays.asList(WXY),
                concat(MAIN, "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dcj", "fwgl:yhfwdlb:ydd", "fwgl:yhfwdlb:dwx",
                        "fwgl:yhfwdlb:dcf", "fwgl:yhfwdlb:ycf", "fwgl:yhfwdlb:yhf", "fwgl:yhfwdlb:ywc", "fwgl:yhfwdlb:bhxg",
                        "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dcj", "fwgl:zcfwdlb:ydd", "fwgl:zcfwdlb:dwx", "fwgl:zcfwdlb:dcf",
                        "fwgl:zcfwdlb:ycf", "fwgl:zcfwdlb:ywc", "app:fwgl:ssorderlb", "fwgl:ssorder:bh",
                        "app:fwgl:ssocreate", "app:fwgl:ssowc", "app:fwgl:ssozz", "app:fwgl:ssobh"));
        user("ddy", "123456", "王调度", "13800000003", jn, 102, "调度中心", Arrays.asList(DDY, XXY),
                concat(MAIN, "app:fwgl:ufwdlb", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dsh", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dsh"));
        User pre = user("newwxy", "888888", "赵新人", null, qd, 201, "服务站", Arrays.asList(WXY),
                concat(MAIN, "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dcj", "fwgl:yhfwdlb:dwx"));
        pre.active = false;
        appSettings.put("app:funcsetting:sjycsb", true);
        place(provinces, "370000", "山东省");
        place(cities, "370100", "济南市", "370000");
        place(areas, "370102", "历下区", "370000", "370100");
        place(streets, "370102001", "解放路街道", "370000", "370100", "370102");
        place(streets, "370102002", "千佛山街道", "370000", "370100", "370102");
        place(cities, "370200", "青岛市", "370000");
        place(areas, "370214", "城阳区", "370000", "370200");
        place(streets, "370214001", "城阳街道", "370000", "370200", "370214");
        place(provinces, "340000", "安徽省");
        place(cities, "340100", "合肥市", "340000");
        place(areas, "340104", "蜀山区", "340000", "340100");
        place(streets, "340104001", "三里庵街道", "340000", "340100", "340104");
        place(areas, "340111", "包河区", "340000", "340100");
        place(streets, "340111001", "包公街道", "340000", "340100", "340111");
    }

    private static List<String> concat(String[] head, String... tail) {
        List<String> all = new ArrayList<>(Arrays.asList(head));
        all.addAll(Arrays.asList(tail));
        return all;
    }

    private void place(List<Place> level, String code, String name, String... parents) {
        Place p = new Place();
        p.id = level.size() + 1;
        p.code = code;
        p.name = name;
        p.provinceCode = parents.length > 0 ? parents[0] : null;
        p.cityCode = parents.length > 1 ? parents[1] : null;
        p.areaCode = parents.length > 2 ? parents[2] : null;
        level.add(p);
    }

    public Station station(long id, String code, String name, int nature, String address, String phone, double lng, double lat) {
        Station s = new Station();
        s.id = id;
        s.code = code;
        s.name = name;
        s.nature = nature;
        s.address = address;
        s.phone = phone;
        s.longitude = lng;
        s.latitude = lat;
        stations.put(id, s);
        return s;
    }

    public User user(String userName, String password, String nickName, String phonenumber, Station station,
                     long deptId, String deptName, List<Role> roles, List<String> permissions) {
        User u = new User();
        u.userId = nextUserId++;
        u.userName = userName;
        u.password = password;
        u.nickName = nickName;
        u.phonenumber = phonenumber;
        u.station = station;
        u.deptId = deptId;
        u.deptName = deptName;
        u.roles.addAll(roles);
        u.permissions.addAll(permissions);
        users.put(u.userId, u);
        return u;
    }

    public List<Station> getStations() {
        return new ArrayList<>(stations.values());
    }

    public void removeStation(long id) {
        stations.remove(id);
    }

    public Station getStation(long id) {
        return stations.get(id);
    }

    public List<User> getUsers() {
        return new ArrayList<>(users.values());
    }

    public User getUser(long userId) {
        return users.get(userId);
    }

    /** The user whose user name or phone number is {@code login}. */
    public User findUser(String login) {
        for (User u : users.values()) {
            if (u.userName.equals(login) || login != null && login.equals(u.phonenumber)) return u;
        }
        return null;
    }

    /** aliasName → switched on; sent with every login. */
    public Map<String, Boolean> getAppSettings() {
        return appSettings;
    }

    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{user, System.currentTimeMillis() + tokenTtlMillis});
        return token;
    }

    /** The token's user, or null when the token is unknown, invalidated or expired. */
    public User userOf(String token) {
        Object[] session = token == null ? null : tokens.get(token);
        if (session == null) return null;
        if ((Long) session[1] < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        session[1] = System.currentTimeMillis() + tokenTtlMillis;
        return (User) session[0];
    }

    public void invalidate(String token) {
        if (token != null) tokens.remove(token);
    }
}
