// Stand-in for AMap's route search (an online service, not to be had here): a driving route is
// answered on the main thread with one path, the straight (great-circle) legs from the start
// through the way points to the destination, its duration at com.amap.standin.Geo.SPEED_MPS; code
// 1000, or 1901 (and no result) when a point is missing.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.standin.Geo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            FromAndTo ft = query == null ? null : query.fromAndTo;
            if (ft == null || ft.from == null || ft.to == null) {
                listener.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            List<LatLonPoint> points = new ArrayList<>();
            points.add(ft.from);
            if (query.passedBy != null) points.addAll(query.passedBy);
            points.add(ft.to);
            double metres = 0;
            for (int i = 1; i < points.size(); i++) {
                LatLonPoint a = points.get(i - 1), b = points.get(i);
                metres += Geo.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            }
            DrivePath path = new DrivePath((float) metres, Math.round(metres / Geo.SPEED_MPS));
            listener.onDriveRouteSearched(new DriveRouteResult(new ArrayList<>(Collections.singletonList(path))), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
