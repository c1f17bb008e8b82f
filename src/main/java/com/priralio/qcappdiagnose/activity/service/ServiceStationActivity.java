/*
 * Shows a searchable, paged list of service stations loaded from the "/fwwd/list" endpoint into a
 * RecyclerView inside a pull-to-refresh layout. initData creates the shared query object and
 * starts an automatic refresh. The refresh listener, the search button and the reset button each
 * set page 1 and their filters on that query before calling getDemoData, while load-more reuses
 * the current page number. getDemoData sends params() built from the query, advances the page
 * number after each parsed response, and either hands the rows to refreshData to replace the list
 * or appends them. Every listener reads query, so it must exist before any of them fire.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.ServiceNetwork;
import com.priralio.qcappdiagnose.adapter.service.ServiceNetworkAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStationActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.keyWord)
    EditText keyWord;

    @BindView(R.id.search)
    SuperButton search;
    @BindView(R.id.reset)
    SuperButton reset;

    /**
     * Holds the rows on screen; refreshData replaces its contents on success and load-more appends
     * to them.
     */
    ServiceNetworkAdapter mAdapter;

    /**
     * Shared request state (page number, page size, last total and the name/address filters), read
     * by params() and updated by the listeners and the response callback.
     */
    ServiceNetwork query;

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_service_station;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setMateriaHealderColor();

        mAdapter = new ServiceNetworkAdapter(this, R.layout.service_network_item);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops any search filter and starts again from page 1.
                query.setPageNum(1);
                query.setName(null);
                query.setAddress(null);
                getDemoData(refreshLayout, RefreshType.REFRESH);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                // The page number is still 1 only when no refresh has parsed yet, because each
                // parsed response advances it, so there is nothing to append to.
                if (query.getPageNum() == 1) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Stops once the adapter holds as many rows as the last reported total, e.g. 25
                // shown of a total of 25.
                if (mAdapter.getItemCount() >= query.getTotal()) {
                    XToastUtils.toast("数据全部加载完毕");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getDemoData(refreshLayout, RefreshType.LOADMORE);
                }
            }, 300);
        });
    }

    @OnClick(R.id.search)
    public void search() {
        String keyWordstr = keyWord.getText().toString().trim();
        // A blank or whitespace-only keyword only shows a prompt and sends no request.
        if (!StringUtils.isEmpty(keyWordstr)) {
            this.hideKeyboard(this);
            query.setPageNum(1);
            // The same keyword is sent as both the name and the address filter.
            query.setName(keyWordstr);
            query.setAddress(keyWordstr);
            getDemoData(mRefreshLayout, RefreshType.REFRESH);
        } else {
            XToastUtils.toast("请输入关键字");
        }
    }

    @OnClick(R.id.reset)
    public void reset() {
        this.hideKeyboard(this);
        // Clears the box and both filters and goes back to page 1, so the next request is
        // unfiltered.
        keyWord.setText(null);
        query.setPageNum(1);
        query.setName(null);
        query.setAddress(null);
        getDemoData(mRefreshLayout, RefreshType.REFRESH);
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Created here, before autoRefresh, so the refresh listener has a query to reset.
        query = new ServiceNetwork();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * pageNum and pageSize are always sent; name and address are added only when non-null, so
     * after reset or pull-to-refresh the request carries no filter.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap();
        params.put("pageNum", query.getPageNum());
        params.put("pageSize", query.getPageSize());
        if (query.getName() != null) {
            params.put("name", query.getName());
        }
        if (query.getAddress() != null) {
            params.put("address", query.getAddress());
        }
        return params;
    }

    /**
     * Loads a page of service stations; type 1 replaces the list, type 2 appends to it.
     */
    private void getDemoData(final RefreshLayout refreshLayout, final int type) {
        // A new list per request, so the rows handed to the adapter belong to this response only.
        final ArrayList<ServiceNetwork> mData = new ArrayList<>();
        mData.clear();

        NetworkUtils.baseGet("/fwwd/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // Stops before any parsing when resParse rejects the response.
                if(!resParse(response)){return;}
                JSONObject responseObject = new JSONObject(response);

                int total = responseObject.getInt("total");
                query.setTotal(total);
                int pageNum = query.getPageNum();
                // The page counter moves on only after a response parses, so a failed request
                // leaves the same page to be asked for again; after the first refresh it goes from
                // 1 to 2 and the next load-more asks for page 2.
                query.setPageNum(pageNum + 1);
                JSONArray jsonArray = responseObject.getJSONArray("rows");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ServiceNetwork serviceNetwork = new ServiceNetwork();
                    serviceNetwork.setName(jsonObject.getString("name"));
                    serviceNetwork.setAddress(jsonObject.getString("address"));
                    serviceNetwork.setPhone(jsonObject.getString("phone"));
                    mData.add(serviceNetwork);
                }

                if (RefreshType.REFRESH == type) {
                    // Code 1 is passed when the server reports zero rows and 0 otherwise;
                    // getRefreshStatus turns the code into a Status.
                    refreshData(total == 0 ? 1 : 0, refreshLayout, mData);
                } else if (RefreshType.LOADMORE == type) {
                    // Appended rows keep the existing list; the page counter was already advanced
                    // above.
                    mAdapter.loadMore(mData);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed load-more only stops its own animation and keeps the loaded list.
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                // A failed refresh passes code 3 when there is no connection and code 2 for any
                // other failure; the fully qualified name selects the xutil helper rather than the
                // imported http NetworkUtils.
                if (!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()) {
                    refreshData(3, refreshLayout, new ArrayList<>());
                    return;
                } else {
                    refreshData(2, refreshLayout, new ArrayList<>());
                    return;
                }
            }

            @Override
            public void onEnd() {
            }
        });
    }




    /**
     * Runs 300 ms later on the layout's handler. Only the success case replaces the adapter data,
     * clears any earlier no-more-data flag and enables load-more; the other cases leave the
     * adapter as it was and disable load-more. finishRefresh runs in every case.
     */
    public void refreshData(int status, RefreshLayout refreshLayout, final Collection<ServiceNetwork> dataList) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status refreshStatus = getRefreshStatus(status);
                switch (refreshStatus) {
                    case SUCCESS:
                        mAdapter.refresh(dataList);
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
        }, 300);
    }

    private void showOffline() {
        // Retry from the offline or error view calls autoRefresh, which goes through the refresh
        // listener and so drops any search filter.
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
    }

}
