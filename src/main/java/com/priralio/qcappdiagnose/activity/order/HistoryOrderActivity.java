/*
 * Lists a customer's past work orders page by page. Pull-to-refresh resets the page counter and
 * fetches the first page. Load-more fetches the next page until the adapter holds as many items as
 * the server's total. Each refresh result becomes an empty, error, offline or content state on the
 * stateful layout. customerPhone comes from ARouter injection and goes out with every request
 * through params. workOrder holds the page number, page size and last reported total, which the
 * listeners and the request callback share.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.Order;
import com.priralio.qcappdiagnose.adapter.order.OrderAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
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
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOrderActivity extends BaseActivity{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.search)
    ImageView search;
    private OrderAdapter mAdapter;
    /**
     * Shared paging state: the next page to request, the page size, and the total from the last
     * reply that parsed.
     */
    private WorkOrder workOrder = new WorkOrder();
    @Autowired
    public String customerPhone;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        WidgetUtils.initRecyclerView(mRecyclerView);
        setMateriaHealderColor();
        mAdapter = new OrderAdapter(R.layout.order_item);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; getDemoData moves the counter forward only
                // after a reply parses.
                workOrder.setPageNum(1);
                getDemoData(refreshLayout,RefreshType.REFRESH);
            }
        });
        mRefreshLayout.setOnLoadMoreListener((refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                // These checks run after the 500 ms delay. A pageNum of 1 means no page has loaded
                // since the last reset, so load-more just finishes.
                if(workOrder.getPageNum() == 1){
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Compares the rows already shown with the server total. For example, with a total
                // of 25 and 20 items shown, the next page is fetched; with all 25 shown, load-more
                // ends in the no-more-data state.
                if(mAdapter.getItemCount() >= workOrder.getTotal()){
                    XToastUtils.toast("数据全部加载完毕");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    getDemoData(refreshLayout,RefreshType.LOADMORE);


                }
            }, 500);
        }));

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Order order = mAdapter.getListData().get(position);
                Log.d(TAG,order.toString());
                // Order types 3 and above open the zero/km detail route and lower types open the
                // history detail route; both routes get the same id, number and type extras.
                if (order.getOrderType() >= 3) {
                    ARouter.getInstance().build("/order/history/zero/km/detail")
                            .withLong("orderId", order.getId())
                            .withString("oddNumbers", order.getNumber())
                            .withInt("orderType", order.getOrderType())
                            .navigation();
                }else{
                    ARouter.getInstance().build("/order/history/detail")
                            .withLong("orderId", order.getId())
                            .withString("oddNumbers", order.getNumber())
                            .withInt("orderType", order.getOrderType())
                            .navigation();
                }
            }
        });

        mSearchView.setVoiceSearch(false);
        mSearchView.setEllipsize(true);
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only shows a toast with the query; returning false reports that this
                // listener did not handle it.
                XToastUtils.toast("Query: " + query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // The search icon is hidden while the search view is open and shown again when it
                // closes, so only one of the two is visible at a time.
                search.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                search.setVisibility(View.VISIBLE);
            }
        });
        mSearchView.setSubmitOnClick(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground starts a refresh, which goes through the refresh listener,
        // so the list reloads from page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_history_order;
    }

    public Map<String ,Object> params(){
        // A new map is built for each request, so the page number sent is whatever workOrder holds
        // at call time.
        Map<String,Object> prams = new HashMap<>();
        prams.put("pageNum",workOrder.getPageNum());
        prams.put("pageSize", workOrder.getPageSize());
        prams.put("customerPhone",customerPhone);
        return prams;
    }

    public void refreshData(int st,RefreshLayout refreshLayout, Collection<Order> data){
        // The status is applied after a 300 ms delay, and finishRefresh runs after the switch for
        // any status.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getRefreshStatus maps the caller's code to a Status: 0 or 1 comes from a parsed
                // reply, 2 or 3 from a failed request.
                Status status = getRefreshStatus(st);
                switch (status){
                    case ERROR:
                        showError();
                        break;
                    case EMPTY:
                        mLlStateful.showEmpty();
                        // Each non-content state turns load-more off, and it stays off until a
                        // refresh reaches SUCCESS.
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case NO_NET:
                        showOffline();
                        break;
                    case SUCCESS:
                        // A successful refresh replaces the adapter contents and clears any
                        // earlier no-more-data state, so load-more can run again.
                        mAdapter.refresh(data);
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                }

                refreshLayout.finishRefresh();
            }
        },300);
    }

    // 状态码: 1为下拉 2为上拉加载
    public void getDemoData(RefreshLayout refreshLayout,int type) {
        // A new list for each call holds only this response's rows.
        final List<Order> list = new ArrayList<>();
        list.clear();
        NetworkUtils.baseGet("/work/order/history/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // 刷新回调成功回调
                boolean b = resParse(res);
                // When resParse rejects a reply, the refresh or load-more that started the request
                // ends with a failure flag, and the paging state is left unchanged.
                if(!b){
                    if(RefreshType.REFRESH == type){
                        refreshLayout.finishRefresh(false);
                    }else{
                        refreshLayout.finishLoadMore(false);
                    }
                    return;
                }
                JSONObject resObject = new JSONObject(res);
                int total = resObject.getInt("total");
                // The total and the page counter change only on replies that parse, so a failed
                // load-more retries the same page. For example, after page 1 loads the counter
                // becomes 2, and the next load-more requests page 2.
                workOrder.setTotal(total);
                int pageNum = workOrder.getPageNum();
                workOrder.setPageNum(++pageNum);
                JSONArray rows = resObject.getJSONArray("rows");


                for(int i = 0;i < rows.length(); ++i){
                    JSONObject jsonObject = rows.getJSONObject(i);
                    Order order = new Order();
                    order.setId(jsonObject.getLong("id"));
                    order.setNumber(jsonObject.getString("oddNumbers"));
                    order.setStatus(jsonObject.getInt("orderStatus"));
                    order.setOrderType(jsonObject.getInt("orderType"));
                    order.setTrouble(jsonObject.getString("troubleDes"));
                    order.setTime(jsonObject.getString("createTime"));
                    // The row's status text is derived from orderStatus through
                    // OrderStatus.getStatusDes.
                    order.setInfo(OrderStatus.getStatusDes(jsonObject.getInt("orderStatus")));
                    list.add(order);
                }

                if(RefreshType.REFRESH == type){

                    // Code 1 is used when the server reports zero orders and 0 otherwise;
                    // refreshData passes it to getRefreshStatus to pick the state shown.
                    int refreshCode = total == 0 ? 1 : 0;
                    refreshData(refreshCode,refreshLayout,list);

                }else if(RefreshType.LOADMORE == type){
                    // Load-more appends to the adapter instead of replacing it and skips
                    // refreshData, so the stateful layout is not touched.
                    mAdapter.loadMore(list);
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG,e.getMessage());
                // A failed load-more only ends the gesture, and the list already shown stays.
                if (RefreshType.LOADMORE == type){
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                // 刷新回调失败 直接展示失败页面
                if (!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()){
                    refreshData(3,refreshLayout,new ArrayList<>());
                }else{
                    refreshData(2,refreshLayout,new ArrayList<Order>());
                }
            }

            @Override
            public void onEnd() {

            }
        });

    }

    @OnClick(R.id.search)
    public void search() {
        mSearchView.showSearch();
    }

    private void showOffline() {
        // The offline and error pages each offer a retry that runs autoRefresh again, and both
        // turn load-more off while shown.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open search view is closed when the activity is destroyed.
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful voice-search result is consumed here: its first match, if not empty,
        // becomes the query without being submitted. Any other result goes to the superclass.
        if (requestCode == MaterialSearchView.REQUEST_VOICE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    mSearchView.setQuery(searchWrd, false);
                }
            }

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
