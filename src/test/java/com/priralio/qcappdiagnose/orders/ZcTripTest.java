package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static com.priralio.qcappdiagnose.orders.ZcFlow.zc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.amap.api.navi.AmapRouteActivity;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.gdmap.CustomAmapRouteActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.activity.order.ZcWorkOrderDwxActivity;
import com.priralio.qcappdiagnose.activity.order.ZeroKmDiagnosticDataAcquisitionActivity;
import com.priralio.qcappdiagnose.framework.netty.tcp.TcpClient;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The repairman's trip for a station's ZC order: depart, the GPS track streamed while navigating,
 * arrive, on to the zero-km record.
 */
@RunWith(RobolectricTestRunner.class)
public class ZcTripTest {

    static void confirm(ZcWorkOrderDwxActivity dwx) {
        tap(OrderFlow.text(dialogView(), dwx.getString(R.string.lab_submit)));
    }

    @Test
    public void departWithTheTrackArriveAndGoOnToTheRecord() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        State.Station s = station("且末站", 1);
        State.User u = user("zctrwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dcf");
        OrderApi.WorkOrder o = zc(u, s, 4, 4);
        TripTest.here(36.6657, 117.0762);

        ServiceManagementActivity sm = ZcFlow.serviceManagement("zctrwxy");
        WorkOrderListActivity list = tapNext(sm.findViewById(R.id.zcOrderDcf), WorkOrderListActivity.class);
        View row = row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers);
        ZcWorkOrderDwxActivity dwx = tapNext(row, ZcWorkOrderDwxActivity.class);
        waitFor("the order", () -> "济南重卡厂".equals(OrderFlow.shown(dwx, R.id.et_host_factory)));
        assertEquals(View.VISIBLE, dwx.findViewById(R.id.startWc).getVisibility());
        assertEquals(View.GONE, dwx.findViewById(R.id.startWx).getVisibility());

        tap(dwx.findViewById(R.id.btn_startWc));
        confirm(dwx);
        waitFor("the navigation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(5, o.orderStatus);
        assertEquals("117.0762,36.6657", o.start.get("lngAndLat"));

        // no destination is given: the repairman enters the customer's place
        CustomAmapRouteActivity nav = next(CustomAmapRouteActivity.class);
        ((EditText) nav.findViewById(AmapRouteActivity.ID_DESTINATION)).setText("济南市章丘区");
        tap(nav.findViewById(AmapRouteActivity.ID_SEARCH));
        waitFor("the route", () -> nav.findViewById(AmapRouteActivity.ID_START).isEnabled());
        tap(nav.findViewById(AmapRouteActivity.ID_START));
        waitFor("the track connection", () -> TcpClient.channelFuture != null && TcpClient.channelFuture.channel().isActive());
        for (int second = 0; second < 120; second++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the track points", () -> OrderFlow.locked(() -> o.track.size()) >= 3);
        assertEquals("track_" + o.oddNumbers, OrderFlow.locked(() -> o.mongoCollection));

        TripTest.here(36.70, 117.10);
        ZcWorkOrderDwxActivity departed = tapNext(row, ZcWorkOrderDwxActivity.class);
        waitFor("the arrive action", () -> departed.findViewById(R.id.arriveFrame).getVisibility() == View.VISIBLE);
        tap(departed.findViewById(R.id.btn_arrive));
        confirm(departed);
        ZeroKmDiagnosticDataAcquisitionActivity record = next(ZeroKmDiagnosticDataAcquisitionActivity.class);
        assertEquals(6, o.orderStatus);
        assertEquals("117.1,36.7", o.arrive.get("arriveLngLat"));
        assertTrue(departed.isFinishing());
        assertEquals(o.oddNumbers, record.getIntent().getStringExtra("oddNumbers"));
    }
}
