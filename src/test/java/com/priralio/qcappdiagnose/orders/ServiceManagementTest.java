package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.order;
import static com.priralio.qcappdiagnose.orders.OrderFlow.serviceManagement;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.LoginActivity;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDetailActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.framework.views.listitem.CommonListItem;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * 服务管理 (rows by permission, pending counts) and the order list it opens (pages, search,
 * filters, rows opened by status, the station's phone, a stale login).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagementTest {

    static String badge(ServiceManagementActivity sm, int row) {
        CommonListItem item = sm.findViewById(row);
        return item.getWarning().getVisibility() == View.VISIBLE ? ((TextView) item.getWarning()).getText().toString() : "";
    }

    static int rows(WorkOrderListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void rowsFollowPermissionsAndBadgesThePendingCounts() {
        State.Station s = station("徽州站", 1);
        State.User u = user("smwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dcj", "fwgl:yhfwdlb:dwx");
        order(u, null, s, 2, "13900000001");
        order(u, null, s, 2, "13900000002");
        order(u, null, s, 3, "13900000003");
        order(u, null, s, 7, "13900000004");

        ServiceManagementActivity sm = serviceManagement("smwxy");
        waitFor("badges", () -> badge(sm, R.id.uOrderDcj).equals("2"));
        assertEquals("1", badge(sm, R.id.uOrderDwx));
        assertEquals("4", badge(sm, R.id.uOrderList));
        assertEquals(View.GONE, sm.findViewById(R.id.uOrderDsh).getVisibility());
        assertEquals(View.GONE, sm.findViewById(R.id.uOrderCreate).getVisibility());
        assertEquals(View.GONE, sm.findViewById(R.id.tv3).getVisibility());

        WorkOrderListActivity list = tapNext(sm.findViewById(R.id.uOrderDcj), WorkOrderListActivity.class);
        assertEquals(2, list.getIntent().getIntExtra("orderStatus", 0));
        waitFor("the two orders to accept", () -> rows(list) == 2);
    }

    @Test
    public void theCompletedUserOrdersPermissionOpensTheOrdersToSupplement() {
        user("dbcwxy", station("六安站", 1), State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:ywc");
        WorkOrderListActivity list = tapNext(serviceManagement("dbcwxy").findViewById(R.id.uOrderImproveInfo), WorkOrderListActivity.class);
        assertEquals(7, list.getIntent().getIntExtra("orderStatus", 0));
    }

    @Test
    public void theBookedZcOrdersPermissionOpensTheBookedZcOrders() {
        user("zcyddwxy", station("亳州站", 1), State.WXY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:ydd");
        WorkOrderListActivity list = tapNext(serviceManagement("zcyddwxy").findViewById(R.id.zcOrderydd), WorkOrderListActivity.class);
        assertEquals(6, list.getIntent().getIntExtra("orderStatus", 0));
    }

    @Test
    public void listPagesSearchesFiltersOpensRowsAndCallsTheStation() {
        State.Station s1 = station("芜湖站", 1), s2 = station("蚌埠站", 1);
        State.User u = user("lsywy", s1, State.SCYWY, "app:main:fwgl", "app:fwgl:yhfwdlb");
        OrderFlow.locked(() -> u.ywyStations.addAll(Arrays.asList(s1, s2)));
        for (int i = 0; i < 11; i++) {
            OrderApi.WorkOrder o = order(u, s1, s1, 2, "1370000000" + i);
            OrderFlow.locked(() -> o.oddNumbers += "LS");
        }
        OrderApi.WorkOrder other = order(u, s2, s2, 3, "13700000099");

        WorkOrderListActivity list = tapNext(serviceManagement("lsywy").findViewById(R.id.uOrderList), WorkOrderListActivity.class);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitFor("first page", () -> rows(list) == 10 && refresh.getState() == RefreshState.None);
        // The layout takes the pull only once its refresh animation has settled.
        waitFor("load more to start", refresh::autoLoadMore);
        waitFor("second page", () -> rows(list) == 12 && refresh.getState() == RefreshState.None);
        // a search over more than a page keeps its filter on the next page
        ((MaterialSearchView) list.findViewById(R.id.search_view)).setQuery("LS", true);
        waitFor("the searched first page", () -> rows(list) == 10 && refresh.getState() == RefreshState.None);
        waitFor("load more to start", refresh::autoLoadMore);
        waitFor("the searched second page", () -> rows(list) == 11 && refresh.getState() == RefreshState.None);

        ((MaterialSearchView) list.findViewById(R.id.search_view)).setQuery(other.oddNumbers, true);
        waitFor("the searched order", () -> rows(list) == 1);
        choose(list, "单据状态", "待接单");
        waitFor("the orders to accept", () -> rows(list) == 10);
        // the station filter lists the salesman's stations (YwyData, loaded after login)
        choose(list, "服务站", "蚌埠站");
        choose(list, "待接单", "待维修");
        waitFor("the other station's order in repair", () -> rows(list) == 1);

        View row = ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        tap(row.findViewById(R.id.call_button));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + s2.phone, dial.getDataString());

        tap(row);
        UWorkOrderDetailActivity detail = next(UWorkOrderDetailActivity.class);
        waitFor("the order's details", () -> other.oddNumbers.equals(shown(detail, R.id.et_oddNumbers)));
        assertEquals("待维修", shown(detail, R.id.et_orderStatus));
    }

    /** Opens the drop-down tab with this text and picks the item. */
    static void choose(WorkOrderListActivity list, String tab, String item) {
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        waitFor("the list to settle", () -> refresh.getState() == RefreshState.None);
        View menu = list.findViewById(R.id.dropdown_menu);
        tap(OrderFlow.text(menu, tab));
        ListView items = (ListView) OrderFlow.find(menu, v -> v instanceof ListView && v.getVisibility() == View.VISIBLE);
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) items.performItemClick(null, i, i);
        }
    }

    @Test
    public void aStaleLoginOnTheListOpensTheLoginScreen() {
        State.Station s = station("阜阳站", 1);
        user("expwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb");
        ServiceManagementActivity sm = serviceManagement("expwxy");
        String token = MyApplication.getSp().getString("Authorization", null);
        OrderFlow.locked(() -> {
            OrderFlow.state().invalidate(token);
            return null;
        });
        tap(sm.findViewById(R.id.uOrderList));
        next(WorkOrderListActivity.class);
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginActivity.class);
        assertTrue(MyApplication.getSp().getString("Authorization", null) == null);
    }
}
