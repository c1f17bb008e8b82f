package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.login;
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
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.order.CheckCylinderBlockNumberActivity;
import com.priralio.qcappdiagnose.activity.order.OrderDetailActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDetailActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDyzActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * A repaired order viewed and verified (engine numbers, each replaced part's old serial), and
 * OrderDetailActivity, which no screen opens, run from its path.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewVerifyTest {

    /** A repaired order: its record without ECU data, one photo, and the parts given. */
    static OrderApi.WorkOrder repaired(State.User u, State.Station s, String phone, String... oldSerials) {
        OrderApi.WorkOrder o = order(u, s, s, 7, phone);
        OrderFlow.locked(() -> {
            o.start.put("address", "和田市北京西路");
            o.record.putAll(java.util.Map.of("ecuExist", "1", "vciCode", "VCI0815", "ecuCode", "EDC17C81", "address", "和田市团结路",
                    "cylinderBlockNumber", "A123456789B", "bodyNumber", "A123456789B", "engineRunningTime", "1234"));
            o.images.add(StandInServer.map("url", "/" + o.oddNumbers + "/0_a.jpg", "title", "铭牌机体编号"));
            for (String serial : oldSerials) {
                OrderApi.Part p = OrderFlow.state().orders.addPart(o);
                p.materialName = "喷油器";
                p.oldpartsNum = serial;
                p.replaceNum = 1;
            }
            return null;
        });
        return o;
    }

    @Test
    public void completedOrderShowsItsRepairRecord() {
        State.Station s = station("皮山站", 1);
        State.User u = user("vdwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:ywc");
        OrderApi.WorkOrder o = repaired(u, s, "13866660001");
        WorkOrderListActivity list = tapNext(serviceManagement("vdwxy").findViewById(R.id.uOrderywc), WorkOrderListActivity.class);
        UWorkOrderDetailActivity detail = tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), UWorkOrderDetailActivity.class);
        waitFor("the record", () -> "VCI0815".equals(shown(detail, R.id.tv_vci_code)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.recordImgsCardView).getVisibility());
        assertEquals("和田市北京西路", shown(detail, R.id.tv_gps));
        assertEquals("有", shown(detail, R.id.tv_ecu_exist));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.grid_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void verificationChecksTheEngineNumbersAndEachOldPart() {
        State.Station s = station("策勒二站", 1);
        State.User u = user("vywxy", s, State.WXY, "app:main:fwgl");
        OrderApi.WorkOrder o = repaired(u, s, "13866660002", "QC2023080100017", "QC0000000001");
        login("vywxy");
        ARouter.getInstance().build("/order/1/dyz").withLong("orderId", o.id).withString("oddNumbers", o.oddNumbers)
                .withInt("orderType", 1).withString("title", "待验证").navigation();
        UWorkOrderDyzActivity dyz = next(UWorkOrderDyzActivity.class);
        waitFor("the record", () -> "VCI0815".equals(shown(dyz, R.id.tv_vci_code)));
        CheckCylinderBlockNumberActivity check = tapNext(dyz.findViewById(R.id.check), CheckCylinderBlockNumberActivity.class);
        assertTrue(dyz.isFinishing());
        waitFor("the check info", () -> "A123456789B".equals(shown(check, R.id.et_bodyNumber)));

        ((EditText) check.findViewById(R.id.et_plateNumber)).setText("a123456789B");
        ((EditText) check.findViewById(R.id.et_cylinderBlockNumber)).setText("A123456789B");
        tap(check.findViewById(R.id.commit));
        assertEquals("铭牌机体编号格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.et_plateNumber)).setText("A123456789B");
        tap(check.findViewById(R.id.inconsistent));
        tap(check.findViewById(R.id.commit));
        waitFor("the parts to check", () -> check.findViewById(R.id.replaceFaultyPartsCard).getVisibility() == View.VISIBLE);
        assertEquals(2, (int) o.comparisonResults);
        assertEquals(7, o.orderStatus);

        String[][] lookups = {{"QC2023080100017", "一致"}, {"QC0000000001", "不一致"}};
        for (String[] lookup : lookups) {
            View part = row(() -> check.findViewById(R.id.replace_faultyParts_recycle), lookup[0]);
            tap(part.findViewById(R.id.search));
            TextView result = part.findViewById(R.id.tv_checkResult);
            waitFor("the lookup of " + lookup[0], () -> result.getText().length() > 0);
            assertEquals(lookup[1], result.getText().toString());
        }
        assertEquals(Arrays.asList(1, 2), Arrays.asList(o.parts.get(0).comparisonResults, o.parts.get(1).comparisonResults));
        waitFor("the screen to close", check::isFinishing);
        assertEquals(8, o.orderStatus);
    }

    @Test
    public void orderDetailRunsFromItsPathAndPassesTheOrderToAStation() {
        State.Station s = station("且末站", 1);
        State.User ywy = user("odywy", s, State.SCYWY, "app:main:fwgl");
        OrderFlow.locked(() -> ywy.ywyStations.add(s));
        OrderApi.WorkOrder o = order(ywy, s, null, 1, "13866660003");
        login("odywy");
        ARouter.getInstance().build("/order/detail").withLong("orderId", o.id).withString("oddNumbers", o.oddNumbers)
                .withString("title", "工单详情").withInt("orderStatus", 1).withInt("orderType", 1).navigation();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("the order", () -> o.oddNumbers.equals(shown(detail, R.id.et_oddNumbers)));
        tap(detail.findViewById(R.id.service_station));
        tapRow("且末站");
        tap(detail.findViewById(R.id.ywyaudit));
        waitFor("the screen to close", detail::isFinishing);
        assertEquals(2, o.orderStatus);
        assertEquals(s, o.assignedStation);
    }
}
