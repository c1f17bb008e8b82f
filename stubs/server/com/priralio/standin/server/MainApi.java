package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Back-end stand-in, main-screen area: what the app loads after login (a salesman's stations, the
 * address tables, the station table with its version key) and the app's version check, all
 * computed from {@link State}.
 */
public class MainApi {

    static void register(StandInServer server) {
        State state = server.getState();
        server.route("GET", "/work/order/ywy/station", r -> {
            List<Object> stations = new ArrayList<>();
            for (State.Station s : r.user.ywyStations) stations.add(station(s));
            return ok(stations);
        });
        server.route("GET", "/work/order/all/pcas", r -> {
            Map<String, Object> answer = ok();
            answer.put("provinces", state.provinces);
            answer.put("cities", state.cities);
            answer.put("areas", state.areas);
            answer.put("streets", state.streets);
            return answer;
        });
        // The app sends the key of the stations it holds; a changed station list has another key
        // and is sent whole, an unchanged one answers total 0.
        server.route("GET", "/work/order/all/service/stations/{key}", r -> {
            List<Object> stations = new ArrayList<>();
            for (State.Station s : state.getStations()) stations.add(station(s));
            String key = Integer.toHexString(stations.toString().hashCode());
            boolean same = key.equals(r.param("key"));
            return map("code", 200, "msg", "操作成功", "total", same ? 0 : stations.size(), "key", key,
                    "data", same ? new ArrayList<>() : stations);
        });
        server.open("GET", "/app/version/check", r -> {
            File apk = new File(server.getFilesDir(), "download/qcapp-" + state.appVersionName + ".apk");
            byte[] bytes = apk.isFile() ? Files.readAllBytes(apk.toPath()) : new byte[0];
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) md5.append(String.format("%02x", b));
            return ok(map("updateStatus", state.appVersionCode > r.intParam("versionCode", 0) ? 1 : 2,
                    "versionCode", state.appVersionCode, "versionName", state.appVersionName,
                    "modifyContent", state.appVersionContent, "downloadUrl", "/download/" + apk.getName(),
                    "apkSize", bytes.length / 1024, "apkMd5", apk.isFile() ? md5.toString() : ""));
        });
    }

    private static Map<String, Object> station(State.Station s) {
        return map("id", s.id, "name", s.name, "stationCode", s.code, "address", s.address, "phone", s.phone,
                "longitude", s.longitude, "latitude", s.latitude);
    }
}
