// Stand-in for AMap's map SDK: the straight-line (great-circle) distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.standin.Geo;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Metres along the great circle. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) Geo.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
