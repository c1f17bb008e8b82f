package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;

/**
 * Back-end stand-in, choosing a station for dispatch (the map screen): whether the salesman may
 * dispatch to a station himself, from the salesmen's stations ({@link State.User#ywyStations}).
 */
public class MapApi {

    static void register(StandInServer server) {
        State state = server.getState();
        // dispatchResult 1: one of the caller's own stations; 2: another salesman's, the order is
        // handed over to him (ywyName).
        server.route("GET", "/work/order/ywy/has/servicestation/{stationId}", r -> {
            State.Station s = state.getStation(r.longParam("stationId", -1));
            if (s == null) return fail(500, "服务站不存在");
            if (r.user.ywyStations.contains(s)) return ok(map("dispatchResult", 1, "ywyName", r.user.nickName));
            for (State.User u : state.getUsers()) {
                if (u.ywyStations.contains(s)) return ok(map("dispatchResult", 2, "ywyName", u.nickName));
            }
            return fail(500, "该服务站未分配业务员，不能派工");
        });
    }
}
