package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Back-end stand-in, choosing a station for dispatch (the map screen): the salesman's own stations
 * and whether a station may be dispatched to by him, from the stations' salesman in {@link State}.
 * The seeded stations are in the charge of the seeded salesman "ywy".
 */
public class MapApi {

    static void register(StandInServer server) {
        State state = server.getState();
        State.User ywy = state.findUser("ywy");
        for (State.Station s : state.getStations()) {
            if (s.ywy == null) s.ywy = ywy;
        }
        server.route("GET", "/work/order/ywy/station", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (State.Station s : state.getStations()) {
                if (s.ywy == r.user) {
                    data.add(map("id", s.id, "name", s.name, "stationCode", s.code, "address", s.address, "phone", s.phone,
                            "longitude", s.longitude, "latitude", s.latitude));
                }
            }
            return ok(data);
        });
        // dispatchResult 1: the caller's own station, dispatched by him; 2: another salesman's,
        // handed over to him (ywyName).
        server.route("GET", "/work/order/ywy/has/servicestation/{stationId}", r -> {
            State.Station s = state.getStation(r.longParam("stationId", -1));
            if (s == null) return fail(500, "服务站不存在");
            if (s.ywy == null) return fail(500, "该服务站未分配业务员，不能派工");
            return ok(map("dispatchResult", s.ywy == r.user ? 1 : 2, "ywyName", s.ywy.nickName));
        });
    }
}
