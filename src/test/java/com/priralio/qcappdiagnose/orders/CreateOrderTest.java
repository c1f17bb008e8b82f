package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.order;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pick;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pickDate;
import static com.priralio.qcappdiagnose.orders.OrderFlow.serviceManagement;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.gdmap.GdmapDrawingCircleFacesActivity;
import com.priralio.qcappdiagnose.activity.order.CreateUAuditWorkOrderActivity;
import com.priralio.qcappdiagnose.activity.order.CreateUWorkOrderActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a U order from 服务管理: with audit (pass to the station chosen on the map, or reject),
 * without audit at a shared station, and the fields the forms refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The customer, engine and trouble part, through the pickers and the address tables. */
    static void fill(Activity form, String phone) {
        type(form, R.id.et_customerName, "王先生");
        type(form, R.id.et_customerPhone, phone);
        tap(form.findViewById(R.id.et_purchaseDate));
        pickDate(2023, 4, 1);
        tap(form.findViewById(R.id.et_purpose));
        pick("轻卡");
        type(form, R.id.et_engineBrand, "全柴");
        tap(form.findViewById(R.id.et_troubleDes));
        pick("动力不足");
        tap(form.findViewById(R.id.et_troubleArea));
        for (String level : new String[]{"山东省", "济南市", "历下区", "解放路街道"}) tapRow(level);
        tap(OrderFlow.text(dialogView(), "确定"));
        tap(form.findViewById(R.id.et_serviceType));
        pick("外出服务");
        tap(form.findViewById(R.id.et_serviceReason));
        pick("质量故障");
        type(form, R.id.et_guidanceContent, "电话指导未解决");
    }

    static OrderApi.WorkOrder byPhone(String phone) {
        return OrderFlow.locked(() -> OrderFlow.state().orders.list.stream()
                .filter(o -> phone.equals(o.str("customerPhone"))).reduce((a, b) -> b).orElse(null));
    }

    @Test
    public void auditedOrderGoesToTheStationChosenOnTheMapOrIsRejected() {
        State.Station s = station("和田站", 1);
        user("cuywy", s, State.SCYWY, "app:main:fwgl", "app:fwgl:cjyhfwd", "fwgl:yhfwdlb:dsh");
        ServiceManagementActivity sm = serviceManagement("cuywy");
        CreateUAuditWorkOrderActivity form = tapNext(sm.findViewById(R.id.uOrderCreate), CreateUAuditWorkOrderActivity.class);
        fill(form, "13811110001");
        assertEquals("山东省-济南市-历下区-解放路街道", shown(form, R.id.et_troubleArea));

        // the map screen answers with the nearest station
        tap(form.findViewById(R.id.nearby_service_station));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GdmapDrawingCircleFacesActivity.class.getName(), map.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("stationId", s.id).putExtra("stationName", s.name).putExtra("dispatchResult", 1)
                .putExtra("radius", 50).putExtra("troubleLocationLnglat", "117.02,36.66");
        shadowOf(form).receiveResult(map, Activity.RESULT_OK, chosen);
        assertEquals(s.name, shown(form, R.id.nearby_service_station));
        tap(form.findViewById(R.id.commit));
        waitFor("the form to close", form::isFinishing);

        OrderApi.WorkOrder passed = byPhone("13811110001");
        assertEquals(2, passed.orderStatus);
        assertEquals(s, passed.assignedStation);
        assertEquals(50, passed.form.get("radius"));
        assertEquals("解放路街道", passed.form.get("detailAddress"));

        CreateUAuditWorkOrderActivity again = tapNext(sm.findViewById(R.id.uOrderCreate), CreateUAuditWorkOrderActivity.class);
        fill(again, "13811110002");
        tap(again.findViewById(R.id.unpass));
        tap(again.findViewById(R.id.commit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failure_reasons), ShadowToast.getTextOfLatestToast());
        type(again, R.id.et_failureReasons, "非本公司发动机");
        tap(again.findViewById(R.id.commit));
        waitFor("the form to close", again::isFinishing);
        assertEquals(-102, byPhone("13811110002").orderStatus);
    }

    @Test
    public void sharedStationReportsWithoutAuditAndCountsTheCustomersReports() {
        State.Station s = station("于田站", 2);
        State.User ywy = user("cusales", s, State.SCYWY);
        OrderFlow.locked(() -> ywy.ywyStations.add(s));
        user("cuwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:cjyhfwd");
        order(ywy, s, s, 8, "13822220001");
        order(ywy, s, s, 8, "13822220001");

        CreateUWorkOrderActivity form = tapNext(serviceManagement("cuwxy").findViewById(R.id.uOrderCreate), CreateUWorkOrderActivity.class);
        assertEquals(0, form.findViewById(R.id.serviceNatureLayout).getVisibility());
        fill(form, "13822220001");
        tap(form.findViewById(R.id.et_service_nature));
        pick("市场业务");
        assertEquals("市场业务->匹配业务员:cusales昵称", shown(form, R.id.et_service_nature));
        tap(form.findViewById(R.id.commit));
        waitFor("the count of reports", () -> OrderFlow.text(dialogView(), "当前用户已是第3次报单") != null);
        tap(OrderFlow.text(dialogView(), form.getString(R.string.lab_submit)));
        assertTrue(form.isFinishing());

        OrderApi.WorkOrder o = byPhone("13822220001");
        assertEquals(1, o.orderStatus);
        assertEquals(s, o.reportingStation);
        assertEquals(1, o.form.get("serviceNature"));
        assertEquals(1, o.orderServiceType);
    }

    @Test
    public void formsRefuseMissingOrWrongFields() {
        State.Station s = station("民丰站", 2);
        user("cuform", s, State.WXY, "app:main:fwgl", "app:fwgl:cjyhfwd");
        int before = OrderFlow.locked(() -> OrderFlow.state().orders.list.size());
        CreateUWorkOrderActivity form = tapNext(serviceManagement("cuform").findViewById(R.id.uOrderCreate), CreateUWorkOrderActivity.class);
        String[] refusals = new String[7];
        tap(form.findViewById(R.id.commit));
        refusals[0] = ShadowToast.getTextOfLatestToast();
        type(form, R.id.et_customerName, "李");
        type(form, R.id.et_customerPhone, "12345");
        type(form, R.id.et_purchaseDate, "2023-05-01");
        type(form, R.id.et_purpose, "轻卡");
        type(form, R.id.et_troubleDes, "异响");
        type(form, R.id.et_detailAddress, "城关镇");
        type(form, R.id.et_serviceType, "外出服务");
        tap(form.findViewById(R.id.commit));
        refusals[1] = ShadowToast.getTextOfLatestToast();
        type(form, R.id.et_serviceReason, "质量故障");
        tap(form.findViewById(R.id.commit));
        refusals[2] = ShadowToast.getTextOfLatestToast();
        type(form, R.id.et_customerPhone, "13833330001");
        type(form, R.id.et_serviceType, "");
        tap(form.findViewById(R.id.commit));
        refusals[3] = ShadowToast.getTextOfLatestToast();
        type(form, R.id.et_serviceType, "站内服务");
        tap(form.findViewById(R.id.commit));
        refusals[4] = ShadowToast.getTextOfLatestToast();
        tap(form.findViewById(R.id.success));
        tap(form.findViewById(R.id.commit));
        refusals[5] = ShadowToast.getTextOfLatestToast();
        type(form, R.id.et_guidanceContent, "已指导");
        tap(form.findViewById(R.id.commit));
        refusals[6] = ShadowToast.getTextOfLatestToast();

        // the toasts take their texts from the application's resources
        android.content.Context app = RuntimeEnvironment.getApplication();
        String info = app.getString(R.string.improve_information);
        assertEquals(java.util.Arrays.asList(info, info, app.getString(R.string.invalid_phone), "请选择报修方式",
                "请输入指导不成功原因", "请输入指导内容", "请选择报单性质"), java.util.Arrays.asList(refusals));
        assertEquals(before, (int) OrderFlow.locked(() -> OrderFlow.state().orders.list.size()));
    }
}
