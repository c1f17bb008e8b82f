// Stand-in for AMap's location SDK (a device service that can't run here): the listener a
// location client reports its fixes to, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
