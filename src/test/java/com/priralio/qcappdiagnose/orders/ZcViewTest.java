package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.order.CheckCylinderBlockNumberActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.activity.order.ZcWorkOrderDetailActivity;
import com.priralio.qcappdiagnose.activity.order.ZcWorkOrderDyzActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A repaired ZC order: its details from the list, and the verification screen from its path. */
@RunWith(RobolectricTestRunner.class)
public class ZcViewTest {

    static OrderApi.WorkOrder repaired(State.User u, State.Station s) {
        OrderApi.WorkOrder o = ZcFlow.zc(u, s, 7, 4);
        OrderFlow.locked(() -> {
            o.start.put("address", "喀什市人民路");
            o.record.putAll(java.util.Map.of("resolveMode", "1", "responsibleUnit", "合肥汽车电子有限公司", "problemCause", "线束松动",
                    "solution", "紧固线束", "cylinderBlockNumber", "Z987654321K"));
            o.images.add(StandInServer.map("url", "/" + o.oddNumbers + "/0_a.jpg", "title", "维修现场"));
            return null;
        });
        return o;
    }

    @Test
    public void repairedOrderShowsItsRepairFromTheList() throws Exception {
        State.Station s = station("疏附站", 1);
        State.User u = user("zcvdwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:zcfwdlb");
        OrderApi.WorkOrder o = repaired(u, s);
        WorkOrderListActivity list = tapNext(ZcFlow.serviceManagement("zcvdwxy").findViewById(R.id.zcOrderList), WorkOrderListActivity.class);
        ZcWorkOrderDetailActivity detail = tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), ZcWorkOrderDetailActivity.class);
        waitFor("the order", () -> "济南重卡厂".equals(shown(detail, R.id.et_host_factory)));
        assertEquals("服务站服务", shown(detail, R.id.et_orderServiceType));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.wxInfoLayout).getVisibility());
        assertEquals("检修/调整", shown(detail, R.id.et_resolve_mode));
        assertEquals("线束松动", shown(detail, R.id.et_problem_cause));
        assertEquals("喀什市人民路", shown(detail, R.id.tv_gps));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.grid_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void verificationScreenRunsFromItsPathAndOpensTheCheck() throws Exception {
        State.Station s = station("疏勒站", 1);
        State.User u = user("zcvywxy", s, State.WXY, "app:main:fwgl");
        OrderApi.WorkOrder o = repaired(u, s);
        ZcFlow.login("zcvywxy");
        ARouter.getInstance().build("/order/2/dyz").withLong("orderId", o.id).withString("oddNumbers", o.oddNumbers)
                .withInt("orderType", 2).withString("title", "待验证").navigation();
        ZcWorkOrderDyzActivity dyz = next(ZcWorkOrderDyzActivity.class);
        waitFor("the order", () -> "紧固线束".equals(shown(dyz, R.id.et_solution)));
        assertEquals("无", shown(dyz, R.id.tv_ecu_exist));
        CheckCylinderBlockNumberActivity check = tapNext(dyz.findViewById(R.id.check), CheckCylinderBlockNumberActivity.class);
        assertTrue(dyz.isFinishing());
        waitFor("the check info", () -> o.oddNumbers.equals(shown(check, R.id.et_oddNumbers)));
    }
}
