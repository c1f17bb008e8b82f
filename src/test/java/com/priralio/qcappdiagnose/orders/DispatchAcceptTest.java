package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.order;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.serviceManagement;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.order.HistoryOrderActivity;
import com.priralio.qcappdiagnose.activity.order.HistoryOrderDetailActivity;
import com.priralio.qcappdiagnose.activity.order.HistoryZeroKmOrderDetailActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDcjActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDshActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A salesman dispatches (or rejects) an order waiting for dispatch; the station accepts one and
 * names the repairman, after a look at the customer's earlier orders.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchAcceptTest {

    static <T extends Activity> T open(WorkOrderListActivity list, OrderApi.WorkOrder o, Class<T> screen) {
        return tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), screen);
    }

    @Test
    public void salesmanDispatchesToAStationFromTheListOrRejects() {
        State.Station home = station("洛浦站", 1), other = station("策勒站", 1);
        State.User ywy = user("dsywy", home, State.SCYWY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dsh");
        OrderFlow.locked(() -> ywy.ywyStations.addAll(Arrays.asList(home, other)));
        OrderApi.WorkOrder a = order(ywy, home, null, 1, "13844440001"), b = order(ywy, home, null, 1, "13844440002");

        WorkOrderListActivity list = tapNext(serviceManagement("dsywy").findViewById(R.id.uOrderDsh), WorkOrderListActivity.class);
        UWorkOrderDshActivity dsh = open(list, a, UWorkOrderDshActivity.class);
        waitFor("the order", () -> ("客户" + a.id).equals(shown(dsh, R.id.et_customerName)));
        assertEquals("待派工", shown(dsh, R.id.et_orderStatus));
        tap(dsh.findViewById(R.id.service_station));
        tapRow("策勒站");
        tap(dsh.findViewById(R.id.audit));
        waitFor("the screen to close", dsh::isFinishing);
        assertEquals(2, a.orderStatus);
        assertEquals(other, a.assignedStation);

        UWorkOrderDshActivity reject = open(list, b, UWorkOrderDshActivity.class);
        tap(reject.findViewById(R.id.unpass));
        ((EditText) reject.findViewById(R.id.et_failureReasons)).setText("用户已自行修复");
        tap(reject.findViewById(R.id.audit));
        waitFor("the screen to close", reject::isFinishing);
        assertEquals(-102, b.orderStatus);
        assertEquals("用户已自行修复", b.form.get("failureReasons"));
    }

    @Test
    public void salesmanFindsAStationByTheLatinLettersOfItsName() {
        State.Station home = station("皮山站", 1), other = station("HT皮山站", 1);
        State.User ywy = user("dsywy2", home, State.SCYWY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dsh");
        OrderFlow.locked(() -> ywy.ywyStations.addAll(Arrays.asList(home, other)));
        OrderApi.WorkOrder a = order(ywy, home, null, 1, "13844440003");

        WorkOrderListActivity list = tapNext(serviceManagement("dsywy2").findViewById(R.id.uOrderDsh), WorkOrderListActivity.class);
        UWorkOrderDshActivity dsh = open(list, a, UWorkOrderDshActivity.class);
        tap(dsh.findViewById(R.id.service_station));
        row(OrderFlow::dialogView, "HT皮山站");
        ((EditText) OrderFlow.dialogView().findViewById(R.id.keyword)).setText("ht");
        waitFor("the other station to go", () -> OrderFlow.text(OrderFlow.dialogView(), "皮山站") == null);
        tapRow("HT皮山站");
        assertEquals("HT皮山站", shown(dsh, R.id.service_station));
    }

    @Test
    public void stationAcceptsNamesTheRepairmanAndSeesTheCustomersHistory() {
        State.Station s = station("墨玉站", 1);
        State.User me = user("acwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dcj");
        State.User other = user("acwxy2", s, State.WXY);
        OrderApi.WorkOrder past = order(me, s, s, 8, "13855550001"), zeroKm = order(me, s, s, 8, "13855550001");
        OrderFlow.locked(() -> zeroKm.orderType = 3);
        OrderApi.WorkOrder o = order(me, s, s, 2, "13855550001");

        ServiceManagementActivity sm = serviceManagement("acwxy");
        WorkOrderListActivity list = tapNext(sm.findViewById(R.id.uOrderDcj), WorkOrderListActivity.class);
        UWorkOrderDcjActivity dcj = open(list, o, UWorkOrderDcjActivity.class);
        waitFor("the order", () -> "13855550001".equals(shown(dcj, R.id.et_customerPhone)));

        ((Toolbar) dcj.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.history_order, 0);
        HistoryOrderActivity history = next(HistoryOrderActivity.class);
        HistoryOrderDetailActivity detail = tapNext(row(() -> history.findViewById(R.id.recyclerView), past.oddNumbers), HistoryOrderDetailActivity.class);
        waitFor("the past order", () -> past.oddNumbers.equals(shown(detail, R.id.et_oddNumbers)));
        assertEquals("客户" + past.id, shown(detail, R.id.et_customerName));
        HistoryZeroKmOrderDetailActivity zk = tapNext(row(() -> history.findViewById(R.id.recyclerView), zeroKm.oddNumbers),
                HistoryZeroKmOrderDetailActivity.class);
        waitFor("the zero-km order", () -> zeroKm.oddNumbers.equals(shown(zk, R.id.et_oddNumbers)));

        tap(dcj.findViewById(R.id.et_wxy));
        tapRow("acwxy2昵称");
        tap(dcj.findViewById(R.id.assignWxyBtn));
        waitFor("the screen to close", dcj::isFinishing);
        // outside service: the repairman leaves next
        assertEquals(4, o.orderStatus);
        assertEquals(other, o.wxy);
    }
}
