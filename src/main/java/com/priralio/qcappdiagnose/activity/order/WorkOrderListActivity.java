/*
 * Shows a paged, pull-to-refresh list of work orders from /work/order/list. The list is filtered
 * by a two-tab drop-down of status and service station and by an order number entered in the
 * search view. The shared workOrder object carries the filters and page number. Each filter pick
 * or search calls autoRefresh, whose listener resets the page to 1 and calls getDemoData.
 * getDemoData builds the query with params(), turns the JSON rows into Order objects, and either
 * replaces the list through refreshData or appends a page. Tapping a row opens an ARouter screen
 * chosen from the activity's orderStatus and the row's status.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.fwgl.YwyData;
import com.priralio.qcappdiagnose.adapter.order.Order;
import com.priralio.qcappdiagnose.adapter.order.OrderAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.spinner.DropDownMenu;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderListActivity extends BaseActivity {

    /**
     * Filled from the intent extra "title" by the injector, so it is null when the extra is
     * absent. It is shown on the toolbar and put back when the search view closes.
     */
    @Autowired
    String title;
    /**
     * Status from the intent, 0 when absent. At 0 the drop-down stays visible and every tapped row
     * opens its detail screen; any other value hides the menu and routes rows by their own status.
     * It also seeds workOrder's status filter in initData.
     */
    @Autowired
    int orderStatus;
    /**
     * Type from the intent, copied into workOrder in initData and sent as the orderType query
     * value.
     */
    @Autowired
    int orderType;

    /**
     * Chooses which status labels the first tab offers and how a picked row becomes a status code,
     * and is sent with every request. It stays 1 when the intent has no such extra, because the
     * injector passes the current value as the default.
     */
    @Autowired
    int orderServiceStatus=1;


    /**
     * Holds the paging and filter state (page number, total, status, type, station id, searched
     * number) that the listeners change, params() reads and getDemoData advances.
     */
    private WorkOrder workOrder = new WorkOrder();
    /**
     * Searched number of the last refresh, reused by its page loads.
     */
    private String mSearchedNumber;
    private OrderAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;

    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;

    @BindView(R.id.search)
    ImageView search;

    /**
     * Tab titles by index, with 0 for the status list and 1 for the station list. A tab shows its
     * header again when its first row is picked.
     */
    private String[] mHeaders = {"单据状态", "服务站"};

    private List<View> mPopupViews = new ArrayList<>();
    /**
     * Station names for the second tab. Index 0 is the "all" entry, so index i names YwyData.list
     * entry i - 1.
     */
    private String[] mServiceStations;
    private String[] mOrderStatus;


    private ListDropDownAdapter mServiceStationAdapter;
    private ListDropDownAdapter mOrderStatusAdapter;

    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(mRecyclerView);
        setMateriaHealderColor();
        mAdapter = new OrderAdapter(R.layout.order_item);

        mAdapter.setContext(this);
        mRecyclerView.setAdapter(mAdapter);
        // Each pull or autoRefresh starts from page 1. getDemoData moves pageNum to 2 once the
        // first page arrives.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                workOrder.setPageNum(1);
                getDemoData(refreshLayout, RefreshType.REFRESH);
            }
        });
        // After a 500 ms delay, a pageNum still at 1 means no refresh has succeeded yet, so the
        // load ends without a request. Otherwise the shown count is compared with the server
        // total. With a page size of 10 and a total of 25, loads bring the list to 20 and then 25
        // items, and the next pull sees 25 >= 25 and stops with no more data.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                if (workOrder.getPageNum() == 1) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (mAdapter.getItemCount() >= workOrder.getTotal()) {
                    XToastUtils.toast("数据全部加载完毕");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getDemoData(refreshLayout, RefreshType.LOADMORE);
                }
            }, 500);
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes the adapter's current list, which holds the rows of the
                // last refresh plus any appended pages.
                Order order = mAdapter.getListData().get(position);
                Log.d(TAG, order.toString());
                int status = order.getStatus();
                // This local orderType is the tapped row's type and hides the activity's field for
                // the rest of the listener. Every route path below is built from it, so type 2
                // with status 3 gives "/order/2/dwx".
                int orderType = order.getOrderType();
                int orderServiceType = order.getOrderServiceType();

                // This tests the activity's orderStatus from the intent, not the row's, so at 0
                // every row opens the detail screen whatever its own status.
                if (orderStatus == 0) {
                    ARouter.getInstance()
                            .build("/order/" + orderType + "/detail")
                            .withLong("orderId", order.getId())
                            .withString("oddNumbers", order.getNumber())
                            .withInt("orderStatus", status)
                            .withInt("orderType", orderType)
                            .withInt("orderServiceType", orderServiceType)
                            .navigation();
                } else {
                    // Otherwise the row's status picks the screen. Statuses 1 to 6 open a titled
                    // step screen, and 4 to 6 also pass the row's collection. Statuses 7, 9 and 20
                    // open the detail screen. Status 10 and every other value open nothing.
                    switch (status) {
                        case 1:
                            //待派工
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/dsh")
                                    .withString("title", "待派工")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .navigation();
                            break;
                        case 2:
                            //待接单
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/dcj")
                                    .withString("title", "待接单")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .navigation();
                            break;
                        case 3:
                            //待维修
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/dwx")
                                    .withString("title", "待维修")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .navigation();
                            break;
                        case 4:
                            //待外出
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/dwx")
                                    .withString("title", "待外出")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .withString("collection", order.getCollection())
                                    .navigation();
                            break;
                        case 5:
                            //已出发
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/dwx")
                                    .withString("title", "已出发")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .withString("collection", order.getCollection())
                                    .navigation();
                            break;
                        case 6:
                            //已到达
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/dwx")
                                    .withString("title", "已到达")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .withString("collection", order.getCollection())
                                    .navigation();
                            break;
                        case 10:
                            break;
                        case 7:
                        case 9:
                        case 20:
                            ARouter.getInstance()
                                    .build("/order/" + orderType + "/detail")
                                    .withLong("orderId", order.getId())
                                    .withString("oddNumbers", order.getNumber())
                                    .withInt("orderStatus", status)
                                    .withInt("orderType", orderType)
                                    .withInt("orderServiceType", orderServiceType)
                                    .navigation();
                            break;
                        case 11:
                        case 12:
                        case 21:
                        case 30:
                        case -100:
                        default:
                            break;
                    }
                }
            }
        });
        mSearchView.setVoiceSearch(false);
        mSearchView.setEllipsize(true);
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The number is sent with the next refresh and that list's page loads only, because
                // onEnd clears it once each request finishes.
                workOrder.setOddNumbers(query);
                mRefreshLayout.autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // While the search view is open, the search icon and toolbar title are hidden; closing it
        // restores both from the injected title.
        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                search.setVisibility(View.GONE);
                toolbar.setTitle("");
            }

            @Override
            public void onSearchViewClosed() {
                search.setVisibility(View.VISIBLE);
                toolbar.setTitle(title);
            }
        });
        mSearchView.setSubmitOnClick(true);
        // Starts the first load. The refresh listener resets the page and requests with whatever
        // filters workOrder holds at that moment.
        mRefreshLayout.autoRefresh();
        initDropMenu();
    }

    /**
     * Builds both drop-down tabs. Each row pick updates workOrder and calls autoRefresh, so the
     * list reloads from page 1 with the new filter.
     */
    void initDropMenu() {
        Log.d(TAG, orderServiceStatus + "********");

        // With orderServiceStatus 1 the picked position itself is sent as the status code, so
        // position 3 sends 3. With 2, the nine labels need the explicit mapping in the click
        // listener below.
        if (1 == orderServiceStatus) {
            mOrderStatus = new String[]{"全部", "待派工", "待接单", "待维修",
                    "待外出", "已出发", "已到达", "维修已完成-待回访"};
        } else if (2 == orderServiceStatus) {
            mOrderStatus = new String[]{"全部",
                    "已回访-待服务站提交",
                    "服务站已提交-待调度员初审",
                    "调度员已初审-待供应商审核",
                    "供应商已审-待调度员复审",
                    "服务单审核-驳回",
                    "服务单审核-终止",
                    "服务单审核-已生成初审费用单",

                    "单据异常-已关闭",


                    };
        }

        // One more slot than there are stations, so index 0 can hold the "all" entry. Two stations
        // A and B give {"全部", A, B}, and an empty YwyData.list gives only the "all" entry.
        if (YwyData.list.size() > 0) {
            mServiceStations = new String[YwyData.list.size() + 1];
            mServiceStations[0] = "全部";
            for (int i = 0; i < YwyData.list.size(); i++) {
                mServiceStations[i + 1] = YwyData.list.get(i).getName();
            }
        } else {
            mServiceStations = new String[]{"全部"};
        }

        //init order status
        {
            final ListView mOrderStatusView = new ListView(this);
            mOrderStatusView.setDividerHeight(0);
            mOrderStatusAdapter = new ListDropDownAdapter(this, mOrderStatus);
            mOrderStatusView.setAdapter(mOrderStatusAdapter);
            // The status list is added before the station list, so the popup views follow the
            // order of mHeaders.
            mPopupViews.add(mOrderStatusView);
            mOrderStatusView.setOnItemClickListener((parent, view, position, id) -> {
                mOrderStatusAdapter.setSelectPosition(position);
                mDropDownMenu.setTabMenuText(position == 0 ? mHeaders[0] : mOrderStatus[position]);
                mDropDownMenu.closeMenu();

                // Position 0 clears the filter with 0. Positions 1 to 8 send 9, 10, 11, 12, 20,
                // 21, 30 and -100 in turn, so position 5 sends 20.
                if (orderServiceStatus == 1) {
                    workOrder.setOrderStatus(position);
                }
                else if (orderServiceStatus == 2) {

                    if (position == 0) {
                        workOrder.setOrderStatus(0);
                    }

                    else if (position == 1) {
                        workOrder.setOrderStatus(9);
                    }

                    else if (position == 2) {
                        workOrder.setOrderStatus(10);
                    }

                    else if (position == 3) {
                        workOrder.setOrderStatus(11);
                    }

                    else if (position == 4) {
                        workOrder.setOrderStatus(12);
                    }

                    else if (position == 5) {
                        workOrder.setOrderStatus(20);
                    }

                    else if (position == 6) {
                        workOrder.setOrderStatus(21);
                    }

                    else if (position == 7) {
                        workOrder.setOrderStatus(30);
                    }
                    else if (position == 8) {
                        workOrder.setOrderStatus(-100);
                    }

                }

                // The new status applies to the request this refresh starts from page 1.
                mRefreshLayout.autoRefresh();
            });
        }

        //init service station
        {
            final ListView mServiceStationView = new ListView(this);
            mServiceStationView.setDividerHeight(0);
            mServiceStationAdapter = new ListDropDownAdapter(this, mServiceStations);
            mServiceStationView.setAdapter(mServiceStationAdapter);
            mPopupViews.add(mServiceStationView);
            mServiceStationView.setOnItemClickListener((parent, view, position, id) -> {
                mServiceStationAdapter.setSelectPosition(position);
                mDropDownMenu.setTabMenuText(position == 0 ? mHeaders[1] : mServiceStations[position]);
                mDropDownMenu.closeMenu();
                // Row 0 sends 0L, the same value params() uses when no station is set. Row p sends
                // the station id of YwyData.list entry p - 1, so row 2 picks the second station.
                if (position == 0) {
                    workOrder.setAssignedServiceStationId(0L);
                } else {
                    workOrder.setAssignedServiceStationId(YwyData.list.get(position - 1).getStationId());
                }

                mRefreshLayout.autoRefresh();
            });
        }

        //init content view
        TextView contentView = new TextView(this);
        // The menu needs a content view, and this one is created hidden.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("内容显示区域");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        contentView.setVisibility(View.GONE);
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews, contentView);
        // The menu is hidden when the activity was opened with a non-zero orderStatus or when
        // PermsManager.hasYwy() is false.
        if (orderStatus!=0){
            mDropDownMenu.setVisibility(View.GONE);
        }
        if (!PermsManager.hasYwy()){
            mDropDownMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_work_order_list;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds the query from workOrder plus the activity's orderServiceStatus. A null station id is
     * sent as 0L and a null or empty number as "", so every key is put with a value.
     */
    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", workOrder.getPageNum());
        map.put("pageSize", workOrder.getPageSize());
        //单据类型
        map.put("orderType", workOrder.getOrderType());
        //单据状态
        map.put("orderStatus", workOrder.getOrderStatus());

        map.put("orderServiceStatus", orderServiceStatus);

        map.put("assignedServiceStationId", workOrder.getAssignedServiceStationId() == null ? 0L : workOrder.getAssignedServiceStationId().longValue());
        map.put("oddNumbers", StringUtils.isEmpty(workOrder.getOddNumbers()) ? "" : workOrder.getOddNumbers());
        return map;
    }


    /**
     * Applies a refresh outcome after 150 ms. getRefreshStatus turns st into a Status, and
     * getDemoData passes 0 for rows, 1 when the total is 0, and 2 or 3 on failure. Only SUCCESS
     * replaces the rows and turns load-more on; every other case shows a state view and turns it
     * off. finishRefresh runs in every case.
     */
    public void refreshData(int st, RefreshLayout refreshLayout, Collection<Order> collection) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status refreshStatus = getRefreshStatus(st);
                switch (refreshStatus) {
                    case SUCCESS:
                        mAdapter.refresh(collection);
                        // Clears a no-more-data mark left by the previous list, so load-more works
                        // again after a new search or filter.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    case EMPTY:
                        mLlStateful.showEmpty();
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case ERROR:
                        showError();
                        break;
                    case NO_NET:
                        showOffline();
                        break;
                }
                refreshLayout.finishRefresh();
            }
        }, 150);
    }

    /**
     * Fetches one page with the current filters: a refresh replaces the list and a LOADMORE
     * appends to it. A refresh not started by a search carries a null number, which overwrites
     * mSearchedNumber and so drops an earlier search from later page loads.
     */
    public void getDemoData(RefreshLayout refreshLayout, int type) {
        List<Order> data = new ArrayList<>();
        data.clear();
        if (RefreshType.LOADMORE == type) {
            workOrder.setOddNumbers(mSearchedNumber);
        } else {
            mSearchedNumber = workOrder.getOddNumbers();
        }
        NetworkUtils.baseGet("/work/order/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // When resParse rejects the response, the pending refresh or load-more is ended
                // and pageNum and total stay as they were. A later load-more therefore asks for
                // the same page again.
                if (!resParse(res)) {
                    if (RefreshType.LOADMORE == type) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    return;
                }
                JSONObject root = new JSONObject(res);
                // The total and page advance are stored before any row is parsed, and pageNum then
                // names the next page to fetch, e.g. 2 after the first page.
                int total = root.getInt("total");
                workOrder.setTotal(total);
                int pageNum = workOrder.getPageNum();
                workOrder.setPageNum(pageNum + 1);
                JSONArray rows = root.getJSONArray("rows");
                // getLong, getInt and getString throw JSONException for a missing field, which
                // leaves onSuccess before any row reaches the adapter.
                for (int i = 0; i < rows.length(); i++) {

                    JSONObject item = rows.getJSONObject(i);
                    Order order = new Order();
                    order.setId(item.getLong("id"));
                    order.setNumber(item.getString("oddNumbers"));
                    order.setStatus(item.getInt("orderStatus"));
                    order.setOrderType(item.getInt("orderType"));
                    order.setOrderServiceType(item.getInt("orderServiceType"));
                    order.setTrouble(item.getString("troubleDes"));
                    order.setTime(item.getString("createTime"));
                    order.setInfo(OrderStatus.getStatusDes(item.getInt("orderStatus")));
                    order.setCollection(item.getString("mongoCollection"));

                    order.setCreateTime(item.getString("createTime"));

                    // A missing serviceStation object, a missing name or an empty name all give
                    // the undistributed label.
                    JSONObject serviceStation = item.optJSONObject("serviceStation");
                    if (serviceStation != null && serviceStation.has("name")) {
                        String name = serviceStation.getString("name");
                        if (StringUtils.isEmpty(name)) {
                            order.setServiceStationName(getString(R.string.undistributed));
                        } else {
                            order.setServiceStationName(name);
                        }
                    } else {
                        order.setServiceStationName(getString(R.string.undistributed));
                    }


                    // The phone is set only when its key exists. An empty phone gives the unknown
                    // label, and a missing key leaves the phone unset here.
                    if (serviceStation != null) {
                        if (serviceStation.has("name")) {
                            String name = serviceStation.getString("name");
                            if (StringUtils.isEmpty(name)) {
                                order.setServiceStationName(getString(R.string.undistributed));
                            } else {
                                order.setServiceStationName(name);
                            }
                        }
                        if (serviceStation.has("phone")) {
                            String phone = serviceStation.getString("phone");
                            if (StringUtils.isEmpty(phone)) {
                                order.setServiceStationPhone(getString(R.string.unknow));
                            } else {
                                order.setServiceStationPhone(phone);
                            }
                        }
                    }
                    data.add(order);
                }
                // A refresh passes state 1 when the server total is 0 and 0 otherwise, and hands
                // the rows to refreshData. A page load appends them and ends the load-more at
                // once.
                if (RefreshType.REFRESH == type) {
                    int state = 0;
                    if (total==0){
                        state=1;
                    }
                    refreshData(state, refreshLayout, data);
                } else if (RefreshType.LOADMORE == type) {
                    mAdapter.loadMore(data);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed page load only ends the load-more, keeping the list shown. A failed
                // refresh picks the offline state only when the device has no connection; any
                // other failure shows the error state.
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore(false);
                } else if (!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()) {
                    refreshData(3, refreshLayout, new ArrayList<>());
                } else {
                    refreshData(2, refreshLayout, new ArrayList<>());
                }
            }

            @Override
            public void onEnd() {
                // Clears the searched number, so later refreshes list without it; page loads take
                // it from mSearchedNumber.
                workOrder.setOddNumbers(null);
            }
        });
    }

    @OnClick(R.id.search)
    public void search() {
        // Opens the search view, whose shown listener then hides this icon and the title.
        mSearchView.showSearch();
    }

    /**
     * Seeds workOrder's status and type from the injected intent values and starts with no
     * searched number. Each refresh sets the page number.
     */
    @Override
    protected void initData() {
        workOrder.setOrderStatus(orderStatus);
        workOrder.setOrderType(orderType);
        workOrder.setOddNumbers(null);
    }

    private void showOffline() {
        // Retrying from the offline view starts a full refresh from page 1, and load-more stays
        // off until one succeeds.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }


    private void showError() {
        // Same retry path as showOffline, but with the error view.
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles the search view's voice request by putting the first recognised phrase into the
        // query without submitting it, so no refresh runs until the user submits. Any other result
        // goes to the base class.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    mSearchView.setQuery(searchWrd, false);
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
