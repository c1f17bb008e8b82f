// Stand-in for AMap's location client (a device service that can't run here): once started it
// reports, on the main thread, the newest fix Android's LocationManager holds (under Robolectric a
// test or the start sets it with ShadowLocationManager), with the address of the nearest place of
// the stand-in's gazetteer; then again every interval until stopped, or once with onceLocation.
// Without a location permission it reports error 12, without any fix error 13.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.standin.Gazetteer;
import com.amap.standin.Geo;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** The stand-in keeps no foreground notification, so there is nothing to take down. */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) return;
        if (option.onceLocation) started = false;
        AMapLocation location = locate();
        if (listener != null) listener.onLocationChanged(location);
        if (started) handler.postDelayed(report, option.interval);
    }

    private AMapLocation locate() {
        if (!Geo.mayLocate(context)) return failure(12, "缺少定位权限", "请在设备的设置中开启app的定位权限");
        Location fix = Geo.lastLocation(context);
        if (fix == null) return failure(13, "网络定位失败，请检查设备是否插入sim卡，是否开启移动网络或开启了wifi模块", "没有可用的定位结果");
        if (!option.mockEnable && fix.isMock()) return failure(15, "定位结果被模拟导致定位失败", "模拟位置已关闭");
        AMapLocation loc = new AMapLocation(fix);
        boolean gps = LocationManager.GPS_PROVIDER.equals(fix.getProvider());
        loc.locationType = gps ? 1 : 5;
        loc.gpsAccuracyStatus = gps ? 1 : -1;
        Gazetteer.Place place = option.needAddress ? Gazetteer.nearest(fix.getLatitude(), fix.getLongitude()) : null;
        if (place != null) {
            loc.country = "中国";
            loc.province = place.province;
            loc.city = place.city;
            loc.district = place.district;
            loc.street = place.street == null ? "" : place.street;
            loc.address = place.address();
            loc.aoiName = place.name == null ? "" : place.name;
            loc.adCode = place.adcode == null ? "" : place.adcode;
            loc.cityCode = place.citycode == null ? "" : place.citycode;
        }
        return loc;
    }

    private static AMapLocation failure(int code, String info, String detail) {
        AMapLocation loc = new AMapLocation("lbs");
        loc.errorCode = code;
        loc.errorInfo = info;
        loc.locationDetail = detail;
        return loc;
    }
}
