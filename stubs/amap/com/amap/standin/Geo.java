// Stand-in for AMap's map, location, search and navigation (which need AMap's native renderer,
// its online services and the device): the geometry they share. Great-circle distances on a sphere
// of the Earth's mean radius, points along a great circle, the device's freshest fix from Android's
// LocationManager (under Robolectric a test or the start sets it with ShadowLocationManager), and
// the fixed speed that route durations and navigation walks use.
package com.amap.standin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

public final class Geo {

    /** Mean Earth radius, metres. */
    public static final double EARTH_RADIUS = 6371008.8;
    /** Driving speed of routes and navigation walks: 60 km/h, in metres per second. */
    public static final double SPEED_MPS = 60 / 3.6;

    private Geo() {
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The point at fraction f (0..1) of the great circle from 1 to 2, as {lat, lng}. */
    public static double[] along(double lat1, double lng1, double lat2, double lng2, double f) {
        double d = distance(lat1, lng1, lat2, lng2) / EARTH_RADIUS;
        if (d < 1e-12) return new double[]{lat1, lng1};
        double p1 = Math.toRadians(lat1), l1 = Math.toRadians(lng1), p2 = Math.toRadians(lat2), l2 = Math.toRadians(lng2);
        double a = Math.sin((1 - f) * d) / Math.sin(d), b = Math.sin(f * d) / Math.sin(d);
        double x = a * Math.cos(p1) * Math.cos(l1) + b * Math.cos(p2) * Math.cos(l2);
        double y = a * Math.cos(p1) * Math.sin(l1) + b * Math.cos(p2) * Math.sin(l2);
        double z = a * Math.sin(p1) + b * Math.sin(p2);
        return new double[]{Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))), Math.toDegrees(Math.atan2(y, x))};
    }

    public static boolean mayLocate(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The newest last-known fix of any provider, or null (also without a location permission). */
    public static Location lastLocation(Context context) {
        if (!mayLocate(context)) return null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos()
                    || l.getElapsedRealtimeNanos() == best.getElapsedRealtimeNanos() && l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }
}
