/*
 * Shows a paged list of reports fetched from "/sso/report/list", with pull-to-refresh and
 * load-more. The ServiceReport field holds the paging state: params() reads pageNum and pageSize
 * for each request, and each successful response stores the server's total and advances pageNum. A
 * refresh resets pageNum to 1 and replaces the list through refreshData, which posts a delayed
 * update that switches the stateful layout between empty, error, offline and content. Load-more
 * appends rows until the adapter holds total items. Tapping a row opens the detail route for that
 * report's id.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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

public class SsoListActivity extends BaseActivity {
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)

    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    /**
     * Filled from the Intent's "title" extra by the router's injector; initTitle shows it in the
     * toolbar.
     */
    @Autowired
    String title;

    ServiceReportAdapter mAdapter;
    /**
     * Used as paging state rather than as a report: it holds pageNum, pageSize and total across
     * requests.
     */
    private ServiceReport object = new ServiceReport();


    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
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
                // Resetting to the first page before the request makes params() send pageNum 1, so
                // a refresh always reloads from the start.
                object.setPageNum(1);
                getDemoData(refreshLayout, RefreshType.REFRESH);
            }
        });
        // The load-more check runs 300 ms later on the layout's handler, and it reads pageNum and
        // total at that moment.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            if (object.getPageNum() == 1) {//如果第二页页码没有改变，则表示没有数据，
                refreshLayout.finishLoadMore();
                return;
            }
            // Compares the rows already shown with the server's total: with 10 rows and a total of
            // 25 the next page is fetched; with a total of 10 it stops and marks that there is no
            // more data.
            if (mAdapter.getItemCount() < object.getTotal()) {
                getDemoData(refreshLayout, RefreshType.LOADMORE);
            } else {
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }, 300));

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes the adapter's data list. The row's id is sent as a long extra,
                // so the detail screen must read "orderId" as a long.
                ServiceReport serviceReport = mAdapter.getListData().get(position);
                ARouter.getInstance().build("/order/sso/detail")
                        .withLong("orderId", serviceReport.getId())
                        .withString("title", "特殊服务申请单详情")
                        .withBoolean("showOperationLayout",false)
                        .navigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example back from the detail route, reloads from page 1
        // through the refresh listener.
        mRefreshLayout.autoRefresh();
    }


    @Override
    public int setLayout() {
        return R.layout.activity_sso_list;
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * Built fresh for every request, so it reflects the pageNum as it stands at that call.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", object.getPageNum());
        params.put("pageSize", object.getPageSize());
        return params;
    }

    /**
     * i is a RefreshType value. It decides whether parsed rows replace the list or are appended,
     * and which spinner is finished on failure.
     */
    private void getDemoData(RefreshLayout refreshLayout, int i) {
        List<ServiceReport> beanList = new ArrayList<>();
        beanList.clear();
        NetworkUtils.baseGet("/sso/report/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String body) throws JSONException {
                // When resParse rejects the body, only the matching spinner is stopped with a
                // failure; total and pageNum stay unchanged.
                if (!resParse(body)) {
                    if (RefreshType.LOADMORE == i) {
                        refreshLayout.finishLoadMore(false);
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                    return;
                }
                Log.d(TAG, body);
                JSONObject object = new JSONObject(body);
                int total = object.getInt("total");
                SsoListActivity.this.object.setTotal(total);
                int pageNum = SsoListActivity.this.object.getPageNum();
                // pageNum advances after each successful page. A refresh sends 1 and leaves 2, and
                // the next load-more sends 2 and leaves 3. This is also why load-more treats a
                // value still equal to 1 as "nothing loaded".
                SsoListActivity.this.object.setPageNum(pageNum + 1);
                JSONArray rows = object.getJSONArray("rows");
                // Each row must carry reportNo, status, id and targetUid; a missing key makes the
                // JSONObject getter throw JSONException out of onSuccess before any row reaches
                // the adapter.
                for (int j = 0; j < rows.length(); j++) {
                    JSONObject jsonObject = rows.getJSONObject(j);
                    ServiceReport report = new ServiceReport();
                    report.setReportNo(jsonObject.getString("reportNo"));
                    report.setStatus(jsonObject.getInt("status"));
                    report.setId(jsonObject.getLong("id"));
                    report.setTargetUid(jsonObject.getLong("targetUid"));
                    beanList.add(report);
                }
                if (RefreshType.REFRESH == i) {
                    // On refresh the status code is 1 when the server reports a total of zero and
                    // 0 otherwise; refreshData turns that code into a screen state.
                    refreshData(total == 0 ? 1 : 0, refreshLayout, beanList);
                } else if (RefreshType.LOADMORE == i) {
                    mAdapter.loadMore(beanList);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed load-more only stops the spinner with a failure and keeps the rows
                // already shown.
                if (RefreshType.LOADMORE == i) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                // For a failed refresh, a missing connection sends code 3 and any other error
                // sends code 2, so the two cases lead to different screens.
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
     * getRefreshStatus maps the code i to a state; the update runs 300 ms later on the layout's
     * handler and replaces the list only in the SUCCESS case.
     */
    public void refreshData(int i, RefreshLayout refreshLayout, Collection<ServiceReport> newLists) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (getRefreshStatus(i)) {
                    case EMPTY:
                        mLlStateful.showEmpty();
                        // With no rows there is nothing to page through, so load-more is switched
                        // off until a later refresh succeeds.
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case ERROR:
                        showError();
                        break;
                    case NO_NET:
                        //没有网络
                        showOffline();
                        break;
                    case SUCCESS:
                        mAdapter.refresh(newLists);
                        // Clears any earlier "no more data" mark, so load-more works again after
                        // the list is reloaded.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                }
                // Runs after every branch, so the refresh spinner stops whatever the outcome.
                refreshLayout.finishRefresh();
            }
        }, 300);
    }

    private void showOffline() {
        // The retry action calls autoRefresh, which goes through the refresh listener and restarts
        // at page 1.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void widgetClick(View v) {


    }
}
