package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.order;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.serviceManagement;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.navi.AmapRouteActivity;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.gdmap.CustomAmapRouteActivity;
import com.priralio.qcappdiagnose.activity.order.DiagnosticDataAcquisitionActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDwxActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.framework.netty.tcp.TcpClient;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * The repairman's trip: depart (start place uploaded, navigation opens), the GPS track streamed
 * over TCP to the stand-in while navigating, arrival (arrival place uploaded), on to the record.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    static void here(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Confirms the tip dialog the action asks first. */
    static void confirm(UWorkOrderDwxActivity dwx) {
        tap(OrderFlow.text(dialogView(), dwx.getString(R.string.lab_submit)));
    }

    @Test
    public void departNavigateWithTheTrackArriveAndGoOnToTheRecord() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        State.Station s = station("若羌站", 1);
        State.User u = user("trwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dcf");
        OrderApi.WorkOrder o = order(u, s, s, 4, "13877770001");
        // the fault's place, as the dispatch map left it: about 4.4 km from the station's man
        OrderFlow.locked(() -> o.form.put("troubleLocationLnglat", "117.10,36.70"));
        here(36.6657, 117.0762);

        ServiceManagementActivity sm = serviceManagement("trwxy");
        WorkOrderListActivity list = tapNext(sm.findViewById(R.id.uOrderDcf), WorkOrderListActivity.class);
        View row = row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers);
        UWorkOrderDwxActivity dwx = tapNext(row, UWorkOrderDwxActivity.class);
        waitFor("the order", () -> "13877770001".equals(OrderFlow.shown(dwx, R.id.et_customerPhone)));
        assertEquals(View.VISIBLE, dwx.findViewById(R.id.startWc).getVisibility());

        tap(dwx.findViewById(R.id.btn_startWc));
        confirm(dwx);
        waitFor("the navigation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(5, o.orderStatus);
        assertEquals("track_" + o.oddNumbers, o.mongoCollection);
        assertEquals("117.0762,36.6657", o.start.get("lngAndLat"));

        CustomAmapRouteActivity nav = next(CustomAmapRouteActivity.class);
        tap(nav.findViewById(AmapRouteActivity.ID_START));
        waitFor("the track connection", () -> TcpClient.channelFuture != null && TcpClient.channelFuture.channel().isActive());
        for (int second = 0; second < 300; second++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the track points", () -> OrderFlow.locked(() -> o.track.size()) >= 8);
        Map<String, Object> point = OrderFlow.locked(() -> o.track.get(0));
        assertTrue(String.valueOf(point.get("lngLat")).matches("117\\.\\d{6},36\\.\\d{6}"));
        assertEquals(8, OrderFlow.locked(() -> o.track.size()), 1);

        // back on the list: the order has departed
        here(36.70, 117.10);
        UWorkOrderDwxActivity departed = tapNext(row, UWorkOrderDwxActivity.class);
        waitFor("the arrive action", () -> departed.findViewById(R.id.arriveFrame).getVisibility() == View.VISIBLE);
        tap(departed.findViewById(R.id.btn_arrive));
        confirm(departed);
        DiagnosticDataAcquisitionActivity record = next(DiagnosticDataAcquisitionActivity.class);
        assertEquals(6, o.orderStatus);
        assertEquals("117.1,36.7", o.arrive.get("arriveLngLat"));
        assertTrue(departed.isFinishing());
        assertEquals(o.oddNumbers, record.getIntent().getStringExtra("oddNumbers"));
    }
}
