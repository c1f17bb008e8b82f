/*
 * Shows a paged list of pending service reports from "/sso/report/pending/list", filtered by the
 * status extra. Pull-to-refresh resets the shared paging object to page one and calls getDemoData,
 * while load-more asks for the next page until the adapter holds the total number of items.
 * getDemoData sends params(), turns each returned row into a ServiceReport, and then does one of
 * two things: it hands the list to refreshData, which switches the stateful layout after a 300 ms
 * delay, or it appends the list to the adapter. Both initData and onResume start a refresh, and
 * tapping a row opens the detail route for that report.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.constant.ServiceReportStatus;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.ServiceReportAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.ServiceReport;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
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

public class SsoPendingListActivity extends BaseActivity {

    @BindView(R.id.search)
    ImageView search;

    /**
     * Filled from the "title" extra and shown as the toolbar title.
     */
    String title;

    /**
     * Report status filter from the "status" extra, sent unchanged as the "status" query parameter
     * on every page request.
     */
    int status;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;

    ServiceReportAdapter mAdapter;

    /**
     * Paging state shared by the refresh and load-more listeners and the response handler: the
     * page to request next, the page size, and the total count the server last reported.
     */
    private ServiceReport object = new ServiceReport();

    @Override
    protected void initTitle() {

        toolbar.setTitle(title);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setMateriaHealderColor();

        mAdapter = new ServiceReportAdapter(R.layout.sso_item);

        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asking for page one again lets a pull-to-refresh replace the list instead of
                // continuing from the last page loaded.
                object.setPageNum(1);
                getDemoData(refreshLayout, RefreshType.REFRESH);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // The page number only moves past one after a successful response, so load-more before
            // any page has loaded just stops the spinner.
            if (object.getPageNum() == 1) {
                refreshLayout.finishLoadMore();
                return;
            }
            // With total 25 and 25 rows shown, load-more stops and marks that no more data
            // remains; with 20 rows shown it fetches the next page.
            if (mAdapter.getItemCount() >= object.getTotal()) {
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getDemoData(refreshLayout, RefreshType.LOADMORE);
            }
        }, 300));

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ServiceReport serviceReport = mAdapter.getListData().get(position);
                // Passes the report id, a title derived from the report's status code, and a flag
                // to show the operation layout to the detail screen.
                ARouter.getInstance().build("/order/sso/detail")
                        .withLong("orderId", serviceReport.getId())
                        .withString("title", ServiceReportStatus.getStatusDes(serviceReport.getStatus()))
                        .withBoolean("showOperationLayout", true)
                        .navigation();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one each time the screen returns to the foreground, so coming back from
        // another screen shows current data.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }


    /**
     * Builds the query for the current page from the paging object plus the status filter.
     */
    public Map<String, Object> params() {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", object.getPageNum());
        params.put("pageSize", object.getPageSize());
        params.put("status", status);

        return params;
    }

    private void getDemoData(final RefreshLayout refreshLayout, int type) {

        List<ServiceReport> serviceReports = new ArrayList<>();
        serviceReports.clear();

        NetworkUtils.baseGet("/sso/report/pending/list", params(), new NetworkUtils.OnRequestCall() {

            @Override
            public void onSuccess(String response) throws JSONException {

                // On a rejected response only the spinner that started this call is stopped, and
                // the list and layout state stay as they were.
                if (!resParse(response)) {
                    if (RefreshType.LOADMORE == type) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    return;
                }

                Log.d(TAG, response);

                JSONObject body = new JSONObject(response);

                // Total is stored here so the next load-more can compare it with the adapter's
                // item count.
                int total = body.getInt("total");
                object.setTotal(total);

                int pageNum = object.getPageNum();
                // Advancing here makes the next request ask for the following page; a refresh sets
                // it back to one first.
                object.setPageNum(pageNum + 1);

                JSONArray rows = body.getJSONArray("rows");

                for (int i = 0; i < rows.length(); i++) {
                    JSONObject o = rows.getJSONObject(i);
                    ServiceReport serviceReport = new ServiceReport();
                    serviceReport.setReportNo(o.getString("reportNo"));
                    serviceReport.setStatus(o.getInt("status"));
                    serviceReport.setId(o.getLong("id"));
                    serviceReport.setTargetUid(o.getLong("targetUid"));
                    serviceReports.add(serviceReport);
                }

                if (RefreshType.REFRESH == type) {
                    // Code 1 when the server reports no rows at all, otherwise 0; refreshData maps
                    // it through getRefreshStatus.
                    int status = total == 0 ? 1 : 0;
                    refreshData(status, refreshLayout, serviceReports);
                } else if (RefreshType.LOADMORE == type) {
                    mAdapter.loadMore(serviceReports);
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed load-more leaves the current rows on screen and only stops its spinner.
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // A failed refresh passes code 3 to refreshData when no internet connection is
                // detected, otherwise code 2, each with an empty list.
                if (!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()) {
                    refreshData(3, refreshLayout, new ArrayList<>());
                } else {
                    refreshData(2, refreshLayout, new ArrayList<>());
                }

            }

            @Override
            public void onEnd() {

            }
        });

    }

    /**
     * Applies a refresh result after a 300 ms delay. Success replaces the adapter's rows, clears
     * any earlier no-more-data mark and re-enables load-more, while the other states show the
     * matching stateful view and disable load-more. The refresh spinner is finished in every case.
     */
    public void refreshData(int status, RefreshLayout refreshLayout, Collection<ServiceReport> serviceReports) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status refreshStatus = getRefreshStatus(status);
                switch (refreshStatus) {
                    case SUCCESS:
                        mAdapter.refresh(serviceReports);
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    case ERROR:
                        showError();
                        break;
                    case EMPTY:
                        mLlStateful.showEmpty();
                        mRefreshLayout.setEnableLoadMore(false);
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
        // Its retry action starts an automatic refresh, which goes back through the refresh
        // listener.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        // Same retry path as the offline view.
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_sso_list;
    }

    @Override
    public void widgetClick(View v) {

    }
}
