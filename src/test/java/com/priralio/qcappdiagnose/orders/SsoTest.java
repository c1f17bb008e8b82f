package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitForToast;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.locked;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pick;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pickDate;
import static com.priralio.qcappdiagnose.orders.OrderFlow.serviceManagement;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.text;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static com.priralio.qcappdiagnose.orders.ServiceManagementTest.badge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.order.SsoCreateActivity;
import com.priralio.qcappdiagnose.activity.order.SsoDetailActivity;
import com.priralio.qcappdiagnose.activity.order.SsoListActivity;
import com.priralio.qcappdiagnose.activity.order.SsoPendingListActivity;
import com.priralio.standin.server.SsoApi;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** 特殊服务申请单: create, the lists, the detail with its timeline and the four actions by permission. */
@RunWith(RobolectricTestRunner.class)
public class SsoTest {

    /** A station of the test with its staff, its salesman, a service manager and a director. */
    static class Team {
        final State.Station st;
        final State.User staff, ywy, jl, zj;

        Team(String tag) {
            st = station(tag + "站", 1);
            staff = user(tag + "wxy", st, State.WXY, "app:main:fwgl", "app:fwgl:ssorderlb", "fwgl:ssorder:bh", "app:fwgl:ssocreate");
            ywy = user(tag + "ywy", st, State.SCYWY, "app:main:fwgl", "fwgl:ssorder:dsh", "fwgl:ssorder:bh", "app:fwgl:ssoss");
            locked(() -> ywy.ywyStations.add(st));
            jl = user(tag + "jl", st, SsoApi.FWJL, "app:main:fwgl", "fwgl:ssorder:dsh", "app:fwgl:ssoss", "app:fwgl:ssobh", "app:fwgl:ssozz");
            zj = user(tag + "zj", st, SsoApi.FWZJ, "app:main:fwgl", "fwgl:ssorder:dsh", "app:fwgl:ssobh", "app:fwgl:ssozz", "app:fwgl:ssowc");
        }
    }

    static SsoApi sso() {
        try {
            return SsoApi.of(StandInServer.startForApp());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A report of the creator (at level serNum) that went up to the last of the holders. */
    static SsoApi.Report report(State.User creator, int serNum, State.User... holders) {
        return locked(() -> {
            SsoApi.Report s = sso().add(creator, serNum, holders[0]);
            for (int i = 1; i < holders.length; i++) {
                s.holders.add(holders[i]);
                s.serNums.add(s.serNum() + 1);
                s.involved.add(holders[i]);
            }
            return s;
        });
    }

    static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    /** The holder's 待审核 list from 服务管理, and its first report opened with the actions. */
    static SsoDetailActivity openPending(ServiceManagementActivity sm, SsoApi.Report s) {
        SsoPendingListActivity list = tapNext(sm.findViewById(R.id.specialServiceOrderDsh), SsoPendingListActivity.class);
        waitFor("the pending report", () -> rows(list) == 1);
        SsoDetailActivity detail = tapNext(row(list, 0), SsoDetailActivity.class);
        waitFor("the report", () -> s.reportNo.equals(shown(detail, R.id.et_reportNo)));
        return detail;
    }

    /** Writes the opinion, taps the action, confirms, and lets 服务管理 reload its counts as it does on return. */
    static void act(ServiceManagementActivity sm, SsoDetailActivity detail, int button, String opinion) {
        ((EditText) detail.findViewById(R.id.et_auditOpinion)).setText(opinion);
        tap(detail.findViewById(button));
        tap(text(dialogView(), "确定"));
        waitFor("the screen to close", detail::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(sm);
    }

    static Object lastStep(SsoApi.Report s, String key) {
        return locked(() -> s.timeline.get(s.timeline.size() - 1).get(key));
    }

    @Test
    public void createRefusesEmptyFieldsAndSendsTheReportToTheReceiverItsPermissionOffers() {
        Team t = new Team("建");
        SsoCreateActivity c = tapNext(serviceManagement(t.staff.userName).findViewById(R.id.ssoCreate), SsoCreateActivity.class);
        tap(c.commit);
        waitForToast("请选择接收人");
        // ssocreate: the salesmen of the station
        tap(c.etTargetUser);
        tapRow(t.ywy.nickName);
        tap(c.commit);
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.improve_required_information));

        tap(c.etCustomerAddress);
        for (String place : new String[]{"山东省", "济南市", "历下区", "解放路街道"}) tapRow(place);
        tap(text(dialogView(), "确定"));
        tap(c.etPurpose);
        pick("轻卡");
        tap(c.etPurchaseDate);
        pickDate(2023, 4, 1);
        tap(c.etFailureDate);
        pickDate(2024, 0, 15);
        tap(c.etTroubleDes);
        pick("动力不足");
        EditText[] fields = {c.etCustomerName, c.etCustomerPhone, c.etOemBrand, c.etCylinderBlockNumber, c.etSupplyNumber,
                c.etDashboardMileage, c.etOutDistance, c.etApplyContent, c.etDeclarer, c.etTripCost, c.etHourlyRate};
        String[] values = {"刘客户", "13912345678", "江淮", "Q210399130G", "C05-251", "12000", "35", "延长保修", "建wxy", "120", "80.5"};
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
        int before = locked(() -> sso().reports.size());
        tap(c.commit);
        tap(text(dialogView(), "确定"));
        waitFor("the report to be sent", c::isFinishing);

        SsoApi.Report s = locked(() -> sso().reports.get(before));
        assertEquals(t.staff, s.creator);
        assertEquals(3, s.status);
        assertEquals(t.ywy, s.holder());
        assertEquals("山东省-济南市-历下区-解放路街道", s.form.get("customerAddress"));
        assertEquals("2024-01-15", s.form.get("failureDate"));
        assertEquals("动力不足", s.form.get("troubledes"));
        assertEquals("提交申请", lastStep(s, "tv1"));

        // ssoywycreate: the service managers
        user("建ywy2", t.st, State.SCYWY, "app:main:fwgl", "app:fwgl:ssoywycreate");
        SsoCreateActivity c2 = tapNext(serviceManagement("建ywy2").findViewById(R.id.ssoCreate), SsoCreateActivity.class);
        tap(c2.etTargetUser);
        tapRow(t.jl.nickName);
        assertNull(text(dialogView(), t.ywy.nickName));
    }

    @Test
    public void listShowsTheUsersReportsAndOpensOneReadOnly() {
        Team t = new Team("列");
        SsoApi.Report pending = report(t.staff, 0, t.ywy);
        SsoApi.Report done = report(t.staff, 0, t.ywy, t.jl, t.zj);
        locked(() -> done.status = 4);
        SsoListActivity list = tapNext(serviceManagement(t.staff.userName).findViewById(R.id.specialServiceOrder), SsoListActivity.class);
        waitFor("the two reports", () -> rows(list) == 2);
        assertEquals("已完成", rowText(list, 0, R.id.order_info));
        assertEquals("待上级审核", rowText(list, 1, R.id.order_info));

        tap(row(list, 1));
        SsoDetailActivity detail = next(SsoDetailActivity.class);
        waitFor("the report", () -> pending.reportNo.equals(shown(detail, R.id.et_reportNo)));
        assertEquals(t.staff.nickName + "-列站", shown(detail, R.id.et_applyer));
        assertEquals(1, rows(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.operationLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.operationBtnLayout).getVisibility());
    }

    @Test
    public void pendingAndRejectedListsAreCountedAndOpenWithThePermittedActionsOnly() {
        Team t = new Team("审");
        report(t.staff, 0, t.ywy);
        report(t.staff, 0, t.ywy);
        SsoApi.Report rejected = report(t.staff, 0, t.ywy);
        locked(() -> rejected.status = 1);
        ServiceManagementActivity sm = serviceManagement(t.ywy.userName);
        waitFor("the counts", () -> badge(sm, R.id.specialServiceOrderDsh).equals("2"));
        assertEquals("1", badge(sm, R.id.specialServiceOrderBh));

        SsoPendingListActivity list = tapNext(sm.findViewById(R.id.specialServiceOrderDsh), SsoPendingListActivity.class);
        waitFor("the pending reports", () -> rows(list) == 2);
        SsoDetailActivity detail = tapNext(row(list, 0), SsoDetailActivity.class);
        assertEquals("待审核", detail.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.operationLayout).getVisibility());
        // the salesman may only send on
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ssoss).getVisibility());
        for (int id : new int[]{R.id.ssobh, R.id.ssozz, R.id.ssowc}) assertEquals(View.GONE, detail.findViewById(id).getVisibility());

        SsoPendingListActivity bh = tapNext(sm.findViewById(R.id.specialServiceOrderBh), SsoPendingListActivity.class);
        waitFor("the rejected report", () -> rows(bh) == 1);
        assertEquals(rejected.reportNo, rowText(bh, 0, R.id.order_num));
    }

    @Test
    public void forwardSendsTheReportToAUserOfTheNextLevel() {
        Team t = new Team("送");
        SsoApi.Report s = report(t.staff, 0, t.ywy);
        ServiceManagementActivity sm = serviceManagement(t.ywy.userName);
        SsoDetailActivity detail = openPending(sm, s);
        assertEquals("送审目标", shown(detail, R.id.ssTextInfo));
        tap(detail.findViewById(R.id.et_targetUser));
        tapRow(t.jl.nickName);
        act(sm, detail, R.id.ssoss, "情况属实");

        assertEquals(t.jl, s.holder());
        assertEquals(3, s.status);
        assertEquals(2, s.serNum());
        assertEquals("审核意见：情况属实；接收人：" + t.jl.nickName, lastStep(s, "tv3"));
        waitFor("the count to follow", () -> badge(sm, R.id.specialServiceOrderDsh).isEmpty());
    }

    @Test
    public void rejectNeedsAReasonAndReturnsTheReportToThePreviousHolder() {
        Team t = new Team("驳");
        SsoApi.Report s = report(t.staff, 0, t.ywy, t.jl);
        ServiceManagementActivity sm = serviceManagement(t.jl.userName);
        SsoDetailActivity detail = openPending(sm, s);
        tap(detail.findViewById(R.id.ssobh));
        waitForToast("请在审核意见栏中填写驳回原因");
        act(sm, detail, R.id.ssobh, "材料不全");

        assertEquals(1, s.status);
        assertEquals(t.ywy, s.holder());
        assertEquals(3, lastStep(s, "timeLineType"));
        assertEquals(1, locked(() -> sso().counts(t.ywy).get("ssobh")));
        waitFor("the count to follow", () -> badge(sm, R.id.specialServiceOrderDsh).isEmpty());
    }

    @Test
    public void terminateEndsTheReport() {
        Team t = new Team("终");
        SsoApi.Report s = report(t.staff, 0, t.ywy, t.jl);
        ServiceManagementActivity sm = serviceManagement(t.jl.userName);
        act(sm, openPending(sm, s), R.id.ssozz, "不符合条件");

        assertEquals(2, s.status);
        assertEquals(5, lastStep(s, "timeLineType"));
        waitFor("the count to follow", () -> badge(sm, R.id.specialServiceOrderDsh).isEmpty());
    }

    @Test
    public void completeAtTheLastLevelFinishesTheReport() {
        Team t = new Team("完");
        SsoApi.Report s = report(t.staff, 0, t.ywy, t.jl, t.zj);
        ServiceManagementActivity sm = serviceManagement(t.zj.userName);
        SsoDetailActivity detail = openPending(sm, s);
        assertEquals(View.GONE, detail.findViewById(R.id.jsrLayout).getVisibility());
        assertEquals("审核意见", shown(detail, R.id.ssTextInfo));
        act(sm, detail, R.id.ssowc, "同意");

        assertEquals(4, s.status);
        assertEquals("完成", lastStep(s, "tv1"));
        waitFor("the count to follow", () -> badge(sm, R.id.specialServiceOrderDsh).isEmpty());
    }
}
