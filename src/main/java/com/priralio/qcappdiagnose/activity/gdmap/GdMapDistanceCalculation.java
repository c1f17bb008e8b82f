package com.priralio.qcappdiagnose.activity.gdmap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 驾车路径规划计算起点到终点的总里程（公里）和总时间（分钟）
 */
public class GdMapDistanceCalculation {

    private Context context;
    private LatLonPoint start;
    private LatLonPoint end;

    public GdMapDistanceCalculation(Context context, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.start = start;
        this.end = end;
    }

    public void startCalculateRoute(DistanceResultListener listener) {
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                if (i != AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null || driveRouteResult.getPaths().isEmpty()) {
                    listener.calculateRouteError(i);
                    return;
                }
                DrivePath path = driveRouteResult.getPaths().get(0);
                listener.calculateRouteSuccess("" + Math.round(path.getDistance() / 1000), "" + Math.round(path.getDuration() / 60.0));
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end), 2, null, null, ""));
    }

    public interface DistanceResultListener {
        /**
         * @param distance 总里程（公里）
         * @param time     总时间（分钟）
         */
        void calculateRouteSuccess(String distance, String time);

        void calculateRouteError(int errorCode);
    }
}
