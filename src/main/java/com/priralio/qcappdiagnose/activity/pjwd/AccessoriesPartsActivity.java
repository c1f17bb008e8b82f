/*
 * Shows a searchable, paged list of AccessoriesParts rows fetched from "/pjwd/list". The field
 * object holds the shared query state: page number, page size, search text and the server's total.
 * Search, reset, pull-to-refresh and load-more all change that state before calling getDemoData.
 * getDemoData builds the query from params, parses the JSON reply into new items and advances the
 * page. It then either replaces the list through refreshData, which picks the content, empty,
 * error or offline view after a 300 ms delay, or appends to the adapter.
 */
package com.priralio.qcappdiagnose.activity.pjwd;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.pjwd.AccessoriesParts;
import com.priralio.qcappdiagnose.adapter.pjwd.AccessoriesPartsAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessoriesPartsActivity extends BaseActivity {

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

    AccessoriesPartsAdapter mAdapter;
    /**
     * Query and paging state, not a list row; it is null until initData, and every listener reads
     * it.
     */
    AccessoriesParts object;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();
        mAdapter = new AccessoriesPartsAdapter(this, R.layout.accessories_parts_item);
        mRecyclerView.setAdapter(mAdapter);

        // A pull-down clears the search fields and restarts at page 1, but leaves the text in
        // keyWord as it is.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                object.setPageNum(1);
                object.setSellerName(null);
                object.setAddress(null);
                getDemoData(refreshLayout,RefreshType.REFRESH);
            }
        });
        // After the 300 ms delay, one of three cases is picked. A pageNum still at 1 means no page
        // has loaded since the last reset, so the spinner just stops. Otherwise, if the adapter
        // already holds total items (for example 20 shown of a total of 20), the toast and
        // no-more-data state end paging. Failing both, the next page is requested.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            if (object.getPageNum()==1){
                refreshLayout.finishLoadMore();
            }else if (mAdapter.getItemCount() >= object.getTotal()) {
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getDemoData(refreshLayout,RefreshType.LOADMORE);
            }
        }, 300));
    }

    @OnClick(R.id.search)
    public void search(){
        // An empty or all-space keyword is rejected with a toast and leaves the query unchanged; a
        // valid one is stored as both sellerName and address, and the list reloads from page 1.
        String s = keyWord.getText().toString().trim();
        if (StringUtils.isEmpty(s)){
            XToastUtils.toast("请输入关键字");
            return;
        }
        hideKeyboard(AccessoriesPartsActivity.this);
        object.setPageNum(1);
        object.setSellerName(s);
        object.setAddress(s);
        getDemoData(mRefreshLayout,RefreshType.REFRESH);
    }
    @OnClick(R.id.reset)
    public void reset(){
        // Clears the keyword box and both search fields, then reloads page 1 unfiltered.
        hideKeyboard(AccessoriesPartsActivity.this);
        keyWord.setText(null);
        object.setPageNum(1);
        object.setSellerName(null);
        object.setAddress(null);
        getDemoData(mRefreshLayout,RefreshType.REFRESH);
    }

    @Override
    protected void initData() {
        object = new AccessoriesParts();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Sends pageNum and pageSize every time and sellerName only when a search is active; address
     * is not added to the query.
     */
    public Map<String, Object> params(){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",object.getPageNum());
        params.put("pageSize",object.getPageSize());
        if (object.getSellerName()!=null){
            params.put("sellerName",object.getSellerName());
        }
        return params;
    }

    private void getDemoData(RefreshLayout refreshLayout, int state) {
        // Holds only this response's rows: on refresh they replace the adapter contents, on
        // load-more they are appended.
        List<AccessoriesParts> data = new ArrayList<>();
        data.clear();
        NetworkUtils.baseGet("/pjwd/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // When resParse rejects the response, only the spinner is stopped and object keeps
                // its page number.
                if (!resParse(res)) {
                    if (RefreshType.LOADMORE==state){
                        refreshLayout.finishLoadMore();
                    }else {
                        refreshLayout.finishRefresh();
                    }
                    return ;
                }
                JSONObject obj = new JSONObject(res);
                //记录总数
                int total = obj.getInt("total");
                object.setTotal(total);
                //页码加一
                int pageNum = object.getPageNum();
                object.setPageNum(pageNum+1);
                //解析数据
                JSONArray jsonArray = obj.getJSONArray("rows");
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject row= jsonArray.getJSONObject(i);
                    AccessoriesParts accessoriesParts = new AccessoriesParts();
                    // getString throws JSONException for a row missing any of these three keys,
                    // which ends onSuccess before the adapter or spinner is updated.
                    accessoriesParts.setSellerName(row.getString("sellerName"));
                    accessoriesParts.setAddress(row.getString("address"));
                    accessoriesParts.setMobilePhone(row.getString("mobilePhone"));
                    data.add(accessoriesParts);
                }
                // Only total decides emptiness: a refresh with total 0 passes 1, and any other
                // total passes 0 even if rows is empty.
                int refreshStatus = 0;
                if (RefreshType.REFRESH==state){
                    if (total==0){
                        refreshStatus = 1;
                    }
                    refreshData(refreshStatus,refreshLayout, data);
                }else if (RefreshType.LOADMORE==state){
                    // Appended rows do not go through refreshData, so the stateful view and the
                    // load-more setting stay as the last refresh left them.
                    mAdapter.loadMore(data);
                    refreshLayout.finishLoadMore();
                }
            }
            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed load-more only stops its spinner and keeps the loaded list. Otherwise,
                // without internet the offline view is shown; any other failure shows the error
                // view. Both offer a retry that reruns autoRefresh.
                if (RefreshType.LOADMORE==state) {
                    refreshLayout.finishLoadMore();
                } else if (!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()) {
                    //无网络
                    refreshData(3, refreshLayout, new ArrayList<>());
                } else {
                    refreshData(2, refreshLayout, new ArrayList<>());
                }
            }
            @Override
            public void onEnd() { }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData(int status, RefreshLayout refreshLayout, Collection<AccessoriesParts> data) {
        // The int status is turned into a case by getRefreshStatus; callers here pass 0 with rows,
        // 1 when total is 0, 2 on a request failure and 3 without internet.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (getRefreshStatus(status)) {
                    // 成功
                    case SUCCESS:
                        mAdapter.refresh(data);
                        // resetNoMoreData clears the finished state left by
                        // finishLoadMoreWithNoMoreData, so load-more works again after a new
                        // search or refresh.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    // 无数据
                    case EMPTY:
                        mLlStateful.showEmpty();
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    // 失败
                    case ERROR:
                        showError();
                        break;
                    // 无网络
                    case NO_NET:
                        showOffline();
                        break;
                    default:
                        break;
                }
                // The refresh spinner is stopped in every case, including error and offline, after
                // the view has changed.
                refreshLayout.finishRefresh();
            }
        }, 300);
    }



    /**
     * Load-more stays off here; the retry runs autoRefresh, which goes through the refresh
     * listener and so restarts at page 1 with no search.
     */
    private void showOffline() {
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_accessories_parts;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvents() {

    }
}
