/*
 * Asks the AMap route service for a driving route between two points and reports a distance to a
 * listener. calculate starts the asynchronous query and registers a callback. In that callback
 * only the drive branch does anything: it reports 0 on failure, otherwise the summed distance of
 * the returned paths. The listener it uses is the one passed to calculate, whose parameter name
 * hides the field set by setOnDistanceCalculateListener.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

/**
 * 驾车方式规划路线计算距离
 */
public class RouteSearchDistanceCalculate {

    /**
     * Set through setOnDistanceCalculateListener. calculate's callback reads its own parameter of
     * the same name, not this field.
     */
    private DistanceCalculateListener distanceCalculateListener;
    /**
     * Passed to RouteSearch. The no-argument constructor leaves it null.
     */
    private Context context;

    public RouteSearchDistanceCalculate() {
    }

    public RouteSearchDistanceCalculate(Context context) {
        this.context = context;
    }

    /**
     * 计算两点距离
     *
     * @param start 起
     * @param end   目的
     */
    public void calculate(LatLonPoint start, LatLonPoint end, DistanceCalculateListener distanceCalculateListener) {

        // A new RouteSearch is created on each call, so every call has its own callback and
        // listener.
        RouteSearch routeSearch = new RouteSearch(context);
        // 定义 起点和终点的设定
        RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(start, end);
        // 第二个参数表示驾车策略
        // 第三个参数表示途经点
        // 第四个参数表示避让区域
        // 第五个参数表示避让道路

        RouteSearch.DriveRouteQuery d = new RouteSearch.DriveRouteQuery(ft, 2,
                null, null, "");
        // The query runs asynchronously, and its result arrives later in onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(d);

        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            /**
             * 驾车路径规划回调
             * @param driveRouteResult 驾车路径规划结果
             * @param i 错误代码，如果 i=1000 则获取方案路径成功，否则请检查错误代码获取失败原因。
             */
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // Any code other than success, or a null result, takes the failure branch.
                if (i != AMapException.CODE_AMAP_SUCCESS || driveRouteResult == null) {
                    Log.d("MainActivity", "route search failed, code=" + i);
                    // A failed search reports 0, as the callers' own fallback does.
                    distanceCalculateListener.success(0);
                    return;
                }
                List<DrivePath> drivePaths = driveRouteResult.getPaths();
                float distances = 0;
                // Adds the distances of all returned paths. For example, paths of 1200 and 1500
                // give 2700, and an empty list gives 0.
                for (DrivePath d : drivePaths) {
                    distances = distances + d.getDistance();
                }
                Log.d("MainActivity", "total=" + distances);
                distanceCalculateListener.success(distances);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });


    }

    public void setOnDistanceCalculateListener(DistanceCalculateListener distanceCalculateListener) {
        this.distanceCalculateListener = distanceCalculateListener;
    }

    /**
     * Receives the distance from onDriveRouteSearched on both success and failure.
     */
    public interface DistanceCalculateListener {
        /**
         * 回调方式
         */
        void success(float distance);
    }
}
