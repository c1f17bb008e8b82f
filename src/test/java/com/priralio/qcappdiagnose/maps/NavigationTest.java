package com.priralio.qcappdiagnose.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.activity.gdmap.CustomAmapRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** The trip's navigation, opened as the work-order screens open it, from the device's place to the site. */
    @Test
    public void navigationReportsTheTripAndTheArrival() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.6657);
        here.setLongitude(117.0762);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        List<String> calls = new ArrayList<>();
        List<AMapNaviLocation> track = new ArrayList<>();
        INaviInfoCallback callback = (INaviInfoCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{INaviInfoCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLocationChange")) track.add((AMapNaviLocation) args[0]);
                    else if (!method.getName().startsWith("get")) calls.add(method.getName() + (args == null ? "" : "(" + args[0] + ")"));
                    return null;
                });
        Poi site = new Poi("故障现场", new LatLng(36.70, 117.10), "");
        AmapNaviParams params = new AmapNaviParams(null, null, site, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        params.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(app, params, callback, CustomAmapRouteActivity.class);
        CustomAmapRouteActivity page = AppFlow.next(CustomAmapRouteActivity.class);
        page.findViewById(AmapRouteActivity.ID_START).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));

        assertTrue(calls.toString(), calls.contains("onStartNavi(1)"));
        assertTrue(calls.toString(), calls.contains("onArriveDestination(false)"));
        // about 4.4 km at 60 km/h: a location a second
        assertEquals(265, track.size(), 3);
        AMapNaviLocation last = track.get(track.size() - 1);
        assertEquals(36.70, last.getCoord().getLatitude(), 1e-6);
        assertEquals(117.10, last.getCoord().getLongitude(), 1e-6);
    }
}
