// Stand-in for AMap's route and navigation page (an online route service plus the device's GPS, not
// to be had here). The route runs in straight (great-circle) legs from the start (the given one, or
// the device's location from Android's LocationManager, waited for) through the way points to the
// destination (the given one, or a place the user enters, found in the stand-in's gazetteer).
// "开始导航" (real, onStartNavi(1)) or "模拟导航" (simulated, onStartNavi(2)) then walks the route at
// Geo.SPEED_MPS, reporting a location each second, each way point and the arrival; leaving the
// page reports onExitPage. Everything goes to the INaviInfoCallback given to AmapNaviPage.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.standin.Gazetteer;
import com.amap.standin.Geo;

import java.util.ArrayList;
import java.util.List;

public class AmapRouteActivity extends Activity {

    /** View ids of the page. */
    public static final int ID_INFO = 1, ID_DESTINATION = 2, ID_SEARCH = 3, ID_START = 4, ID_EMULATE = 5;

    private static int nextRouteId = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> route = new ArrayList<>();
    private AmapNaviParams params;
    private INaviInfoCallback callback;
    private LatLng end;
    private TextView info;
    private LinearLayout page;
    private Button start, emulate;
    private double length, travelled;
    private int leg, pageType = 1;
    private boolean emulator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = AmapNaviPage.getInstance().params;
        callback = AmapNaviPage.getInstance().callback;
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        info = text(ID_INFO, "");
        page.addView(info);
        if (params == null || params.end == null) {
            EditText destination = new EditText(this);
            destination.setId(ID_DESTINATION);
            destination.setHint("输入目的地");
            page.addView(destination);
            Button search = button(ID_SEARCH, "搜索");
            search.setOnClickListener(v -> find(destination.getText().toString()));
        } else {
            end = params.end.getCoordinate();
        }
        start = button(ID_START, "开始导航");
        start.setOnClickListener(v -> startNavi(false));
        emulate = button(ID_EMULATE, "模拟导航");
        emulate.setOnClickListener(v -> startNavi(true));
        start.setEnabled(false);
        emulate.setEnabled(false);
        setContentView(page);
        calculate();
    }

    private TextView text(int id, String s) {
        TextView t = new TextView(this);
        t.setId(id);
        t.setText(s);
        return t;
    }

    private Button button(int id, String s) {
        Button b = new Button(this);
        b.setId(id);
        b.setText(s);
        page.addView(b);
        return b;
    }

    private void find(String keyword) {
        List<Gazetteer.Place> places = Gazetteer.search(keyword, null);
        if (places.isEmpty()) {
            info.setText("未找到“" + keyword + "”");
            return;
        }
        Gazetteer.Place p = places.get(0);
        end = new LatLng(p.latitude, p.longitude);
        info.setText(p.address());
        calculate();
    }

    private final Runnable calculate = this::calculate;

    /** Lays the route once start and destination are known; waits for the device's location. */
    private void calculate() {
        if (end == null) return;
        LatLng from = params != null && params.start != null ? params.start.getCoordinate() : null;
        if (from == null) {
            Location fix = Geo.lastLocation(this);
            if (fix == null) {
                info.setText("正在定位…");
                handler.postDelayed(calculate, 1000);
                return;
            }
            from = new LatLng(fix.getLatitude(), fix.getLongitude());
        }
        route.clear();
        route.add(from);
        if (params != null && params.ways != null) for (Poi way : params.ways) route.add(way.getCoordinate());
        route.add(end);
        length = 0;
        for (int i = 1; i < route.size(); i++) length += legLength(i);
        info.setText(String.format("全程%.1f公里 约%d分钟", length / 1000, Math.round(length / Geo.SPEED_MPS / 60)));
        start.setEnabled(true);
        emulate.setEnabled(true);
        if (callback != null) callback.onCalculateRouteSuccess(new int[]{nextRouteId++});
    }

    private double legLength(int i) {
        LatLng a = route.get(i - 1), b = route.get(i);
        return Geo.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    private void startNavi(boolean emulator) {
        this.emulator = emulator;
        pageType = 2;
        start.setEnabled(false);
        emulate.setEnabled(false);
        if (callback != null) {
            for (View v : new View[]{callback.getCustomNaviView(), callback.getCustomMiddleView(), callback.getCustomNaviBottomView()}) {
                if (v != null) page.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            callback.onStartNavi(emulator ? 2 : 1);
            callback.onGetNavigationText(info.getText().toString());
        }
        travelled = 0;
        leg = 1;
        handler.postDelayed(step, 1000);
    }

    private final Runnable step = this::step;

    /** One second of driving: report where the car is, the way points passed and the arrival. */
    private void step() {
        travelled += Geo.SPEED_MPS;
        double before = 0;
        for (int i = 1; i < leg; i++) before += legLength(i);
        while (leg < route.size() - 1 && travelled >= before + legLength(leg)) {
            before += legLength(leg);
            if (callback != null) callback.onArrivedWayPoint(leg - 1);
            leg++;
        }
        LatLng a = route.get(leg - 1), b = route.get(leg);
        double f = legLength(leg) == 0 ? 1 : Math.min(1, (travelled - before) / legLength(leg));
        double[] at = Geo.along(a.latitude, a.longitude, b.latitude, b.longitude, f);
        if (callback != null) callback.onLocationChange(new AMapNaviLocation(new NaviLatLng(at[0], at[1])));
        if (travelled >= length) {
            info.setText("到达目的地");
            if (callback != null) {
                callback.onGetNavigationText("到达目的地，本次导航结束");
                callback.onArriveDestination(emulator);
            }
            return;
        }
        handler.postDelayed(step, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (callback != null) callback.onExitPage(pageType);
        if (AmapNaviPage.getInstance().callback == callback) {
            AmapNaviPage.getInstance().callback = null;
            AmapNaviPage.getInstance().params = null;
        }
        super.onDestroy();
    }
}
