package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static com.priralio.qcappdiagnose.orders.ZcFlow.zc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDshActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.activity.order.ZcWorkOrderDcjActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A resident salesman's ZC order: dispatched to a station from the list (the U dispatch screen,
 * which serves both order types), accepted there by the information clerk who names the
 * repairman; the accept is refused to anyone else (the woven role check).
 */
@RunWith(RobolectricTestRunner.class)
public class ZcDispatchAcceptTest {

    static ZcWorkOrderDcjActivity accept(String userName, OrderApi.WorkOrder o, String repairman) throws Exception {
        WorkOrderListActivity list = tapNext(ZcFlow.serviceManagement(userName).findViewById(R.id.zcOrderDcj), WorkOrderListActivity.class);
        ZcWorkOrderDcjActivity dcj = tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), ZcWorkOrderDcjActivity.class);
        waitFor("the order", () -> "济南重卡厂".equals(shown(dcj, R.id.et_host_factory)));
        assertEquals("待接单", shown(dcj, R.id.et_orderStatus));
        tap(dcj.findViewById(R.id.et_wxy));
        tapRow(repairman);
        tap(dcj.findViewById(R.id.assignWxyBtn));
        return dcj;
    }

    @Test
    public void dispatcherPassesTheOrderToAStation() throws Exception {
        State.Station s = station("叶城站", 1);
        State.User ywy = user("zcdsywy", s, State.ZCYWY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dsh");
        OrderFlow.locked(() -> ywy.ywyStations.add(s));
        OrderApi.WorkOrder o = zc(ywy, null, 1, 3);

        WorkOrderListActivity list = tapNext(ZcFlow.serviceManagement("zcdsywy").findViewById(R.id.zcOrderDsh), WorkOrderListActivity.class);
        UWorkOrderDshActivity dsh = tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), UWorkOrderDshActivity.class);
        waitFor("the order", () -> "动力不足".equals(shown(dsh, R.id.et_troubleDes)));
        assertEquals("待派工", shown(dsh, R.id.et_orderStatus));
        tap(dsh.findViewById(R.id.service_station));
        tapRow("叶城站");
        tap(dsh.findViewById(R.id.audit));
        waitFor("the screen to close", dsh::isFinishing);
        assertEquals(2, o.orderStatus);
        assertEquals(s, o.assignedStation);
    }

    @Test
    public void clerkAcceptsAndNamesTheRepairman() throws Exception {
        State.Station s = station("泽普站", 1);
        user("zcacxxy", s, State.XXY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dcj");
        State.User wxy = user("zcacwxy", s, State.WXY);
        OrderApi.WorkOrder o = zc(wxy, s, 2, 3);

        ZcWorkOrderDcjActivity dcj = accept("zcacxxy", o, "zcacwxy昵称");
        waitFor("the screen to close", dcj::isFinishing);
        // a resident salesman's order is repaired on site: no trip
        assertEquals(3, o.orderStatus);
        assertEquals(wxy, o.wxy);
    }

    @Test
    public void acceptIsRefusedWithoutTheClerksRole() throws Exception {
        State.Station s = station("莎车站", 1);
        State.User wxy = user("zcnowxy", s, State.WXY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dcj");
        OrderApi.WorkOrder o = zc(wxy, s, 2, 3);

        ZcWorkOrderDcjActivity dcj = accept("zcnowxy", o, "zcnowxy昵称");
        AppFlow.waitForToast(RuntimeEnvironment.getApplication().getString(R.string.no_permissions));
        assertFalse(dcj.isFinishing());
        assertEquals(2, o.orderStatus);
        assertNull(o.wxy);
    }
}
