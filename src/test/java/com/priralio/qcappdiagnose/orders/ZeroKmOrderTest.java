package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.order.ZeroKmDiagnosticDataAcquisitionActivity;
import com.priralio.qcappdiagnose.activity.order.ZeroKmOrderDetailActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A zero-km order from its path: audited to a station, a repairman assigned, on to its record. */
@RunWith(RobolectricTestRunner.class)
public class ZeroKmOrderTest {

    static ZeroKmOrderDetailActivity open(OrderApi.WorkOrder o) {
        ARouter.getInstance().build("/order/zero/km/detail").withLong("orderId", o.id).withString("oddNumbers", o.oddNumbers)
                .withString("title", "0公里工单").withInt("orderStatus", o.orderStatus).withInt("orderType", 3).navigation();
        ZeroKmOrderDetailActivity detail = next(ZeroKmOrderDetailActivity.class);
        waitFor("the order", () -> "Z123456789K".equals(shown(detail, R.id.et_bodyNumber)));
        return detail;
    }

    /** A zero-km order of the clerk's own station, its body number given. */
    static OrderApi.WorkOrder zeroKmOrder(State.User clerk, State.Station s, String phone) {
        OrderFlow.locked(() -> clerk.ywyStations.add(s));
        OrderApi.WorkOrder o = OrderFlow.order(clerk, s, null, 1, phone);
        OrderFlow.locked(() -> {
            o.orderType = 3;
            o.orderServiceType = 3;
            o.form.put("bodyNumber", "Z123456789K");
            return null;
        });
        return o;
    }

    @Test
    public void auditAssignAndGoOnToTheRecord() throws Exception {
        State.Station s = station("伽师站", 1);
        State.User clerk = user("zkxxy", s, State.XXY, "app:main:fwgl");
        State.User wxy = user("zkodwxy", s, State.WXY);
        OrderApi.WorkOrder o = zeroKmOrder(clerk, s, "13899990001");
        ZcFlow.login("zkxxy");

        ZeroKmOrderDetailActivity audit = open(o);
        tap(audit.findViewById(R.id.unsuccess));
        tap(audit.findViewById(R.id.service_station));
        tapRow("伽师站");
        tap(audit.findViewById(R.id.ywyaudit));
        waitFor("the screen to close", audit::isFinishing);
        assertEquals(2, o.orderStatus);
        assertEquals(s, o.assignedStation);

        ZeroKmOrderDetailActivity assign = open(o);
        tap(assign.findViewById(R.id.et_wxy));
        tapRow("zkodwxy昵称");
        tap(assign.findViewById(R.id.assignWxyBtn));
        waitFor("the screen to close", assign::isFinishing);
        assertEquals(3, o.orderStatus);
        assertEquals(wxy, o.wxy);

        ZeroKmOrderDetailActivity repair = open(o);
        ZeroKmDiagnosticDataAcquisitionActivity record = tapNext(repair.findViewById(R.id.data_acquisition),
                ZeroKmDiagnosticDataAcquisitionActivity.class);
        assertEquals(o.oddNumbers, record.getIntent().getStringExtra("oddNumbers"));
    }

    @Test
    public void aRejectionNeedsNoStation() throws Exception {
        State.Station s = station("岳普湖站", 1);
        State.User clerk = user("zkbhxxy", s, State.XXY, "app:main:fwgl");
        OrderApi.WorkOrder o = zeroKmOrder(clerk, s, "13899990002");
        ZcFlow.login("zkbhxxy");

        ZeroKmOrderDetailActivity audit = open(o);
        tap(audit.findViewById(R.id.unsuccess));
        tap(audit.findViewById(R.id.unpass));
        ((EditText) audit.findViewById(R.id.et_failureReasons)).setText("机体编号不符");
        tap(audit.findViewById(R.id.ywyaudit));
        waitFor("the screen to close", audit::isFinishing);
        assertEquals(-102, o.orderStatus);
    }
}
