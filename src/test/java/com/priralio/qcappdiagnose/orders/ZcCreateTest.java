package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pick;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.data.basedata.SmFactoryActivity;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.order.ZcWorkOrderApplyActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A salesman creates a ZC order for a service station: the host factory from its picker, purpose
 * and trouble, then passed to a station with the service reason, or rejected with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ZcCreateTest {

    static ZcWorkOrderApplyActivity fill(ServiceManagementActivity sm, String remark) {
        ZcWorkOrderApplyActivity form = tapNext(sm.findViewById(R.id.zcOrderCreate), ZcWorkOrderApplyActivity.class);
        tap(form.findViewById(R.id.et_orderType));
        pick("服务站服务");
        assertEquals(View.VISIBLE, form.findViewById(R.id.opinion_review).getVisibility());
        Intent open = ZcFlow.tapIcon(form.findViewById(R.id.et_host_factory));
        SmFactoryActivity factories = next(SmFactoryActivity.class);
        tap(row(() -> factories.findViewById(R.id.recyclerView), "SM003"));
        assertTrue(factories.isFinishing());
        ZcFlow.result(form, open, factories);
        tap(form.findViewById(R.id.et_purpose));
        pick("工程机械");
        tap(form.findViewById(R.id.et_troubleDes));
        pick("冒黑烟");
        ((EditText) form.findViewById(R.id.et_remark)).setText(remark);
        return form;
    }

    static OrderApi.WorkOrder byRemark(String remark) {
        return OrderFlow.locked(() -> OrderFlow.state().orders.list.stream()
                .filter(o -> remark.equals(o.str("remarks"))).findFirst().orElse(null));
    }

    @Test
    public void stationOrderIsPassedToAStationOrRejected() throws Exception {
        State.Station s = station("塔什库尔干站", 1);
        State.User ywy = user("zccywy", s, State.ZCYWY, "app:main:fwgl", "app:fwgl:cjzcfwd");
        OrderFlow.locked(() -> ywy.ywyStations.add(s));
        ServiceManagementActivity sm = ZcFlow.serviceManagement("zccywy");

        ZcWorkOrderApplyActivity form = fill(sm, "ZC派工单");
        assertEquals("十堰商用车厂", OrderFlow.shown(form, R.id.et_host_factory));
        tap(form.findViewById(R.id.commit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.commit_service_reason), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_service_reason)).setText("三包期内故障");
        tap(form.findViewById(R.id.service_station));
        tapRow("塔什库尔干站");
        tap(form.findViewById(R.id.commit));
        waitFor("the form to close", form::isFinishing);
        OrderApi.WorkOrder passed = byRemark("ZC派工单");
        assertEquals(2, passed.orderType);
        assertEquals(2, passed.orderStatus);
        assertEquals(4, passed.orderServiceType);
        assertEquals(s, passed.assignedStation);
        assertEquals("SM003", passed.form.get("hostFactoryCode"));
        assertEquals("三包期内故障", passed.form.get("serviceReason"));
        assertEquals("冒黑烟", passed.form.get("troubleDes"));

        ZcWorkOrderApplyActivity reject = fill(sm, "ZC驳回单");
        tap(reject.findViewById(R.id.unpass));
        ((EditText) reject.findViewById(R.id.et_failureReasons)).setText("非三包范围");
        tap(reject.findViewById(R.id.commit));
        waitFor("the form to close", reject::isFinishing);
        OrderApi.WorkOrder rejected = byRemark("ZC驳回单");
        assertEquals(-102, rejected.orderStatus);
        assertEquals("非三包范围", rejected.form.get("failureReasons"));
    }
}
