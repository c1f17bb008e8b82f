/*
 * Shows a paged list of news items fetched from "/qcnews/list" in a pull-to-refresh list, and
 * opens a detail route when an item is tapped. Each resume starts a refresh, which resets the
 * shared paging object to page 1 and calls getDemoData. Load-more calls getDemoData again for the
 * next page. getDemoData parses the response, stores the total and advances the page, then either
 * hands the rows to refreshData or appends them to the adapter. refreshData chooses the content,
 * empty, error or offline view and turns load-more on or off to match.
 */
package com.priralio.qcappdiagnose.activity.syby;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.news.QcNews;
import com.priralio.qcappdiagnose.adapter.news.QcNewsAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SybyActivity extends BaseActivity {
    @BindView(R.id.sybyRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    QcNewsAdapter mAdapter;
    /**
     * Holds only paging state: the next page to request and the total the server reported. It is
     * created in initData and must exist before the first refresh or load-more fires, because both
     * listeners read it.
     */
    private QcNews object;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();
        //设置适配器
        mAdapter = new QcNewsAdapter(R.layout.qc_news_item);
        mRecyclerView.setAdapter(mAdapter);

        //设置刷新加载监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging so the request asks for the first page; the adapter's contents
                // are replaced only if that request succeeds.
                object.setPageNum(1);
                getDemoData(refreshLayout, RefreshType.REFRESH);
            }
        });
        // The load-more check runs 300 ms after the trigger. A page number still at 1 means no
        // page has loaded since the last reset, so the indicator just closes. Otherwise loading
        // stops once the adapter holds the total. With a total of 25 and pages of 10, refresh
        // gives 10 items and page 2, load-more gives 20 items and page 3, then 25 items and page
        // 4, and the next attempt shows the all-loaded toast.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            if(object.getPageNum() == 1){
                refreshLayout.finishLoadMore();
            }else if (mAdapter.getItemCount() >= object.getTotal()) {
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getDemoData(refreshLayout, RefreshType.LOADMORE);
            }
        }, 300));

        //设置条目监听
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current list, so the clicked row's id and
                // title are passed as extras to the detail route.
                QcNews qcNews = mAdapter.getListData().get(position);
                ARouter.getInstance().build("/qczx/detail")
                        .withLong("newsId", qcNews.getNewsId())
                        .withString("newsTitle", qcNews.getNewsTitle())
                        .navigation();
            }
        });
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        object = new QcNews();
    }

    @Override
    protected void initEvents() {
    }


    @Override
    public int setLayout() {
        return R.layout.activity_syby;
    }
    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //自动刷新
        mRefreshLayout.autoRefresh();
    }

    /**
     * Builds the query for one page from the paging state, with status and news type fixed at 1
     * and 2. It reads pageNum before the success handler increments it.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", object.getPageNum());
        params.put("pageSize", object.getPageSize());
        params.put("status", 1);
        params.put("newsType", 2);

        return params;
    }


    private void getDemoData(RefreshLayout refreshLayout, int type) {
        List<QcNews> demoData = new ArrayList<>();
        demoData.clear();

        NetworkUtils.baseGet("/qcnews/list",
                params(), new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {

                        // When resParse rejects the response, only the indicator for this request
                        // type is closed. The page number and list stay unchanged, so the same
                        // page is requested next time.
                        if (!resParse(response)) {
                            if (RefreshType.REFRESH == type) {
                                refreshLayout.finishRefresh();
                            } else if (RefreshType.LOADMORE == type) {
                                refreshLayout.finishLoadMore(false);
                            }
                            return;
                        }
                        Log.d(TAG, response);
                        JSONObject jsonObject = new JSONObject(response);
                        int total = jsonObject.getInt("total");
                        //设置总数
                        object.setTotal(total);
                        //设置分页
                        int pageNum = object.getPageNum();
                        // The page advances only after a response is parsed, so pageNum always
                        // names the next page to fetch.
                        object.setPageNum(pageNum + 1);

                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        JSONObject json = null;
                        // Each row must have newsId, newsTitle, createTime and publicationDate; a
                        // missing key makes the JSON getter throw out of onSuccess.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            json = jsonArray.getJSONObject(i);

                            QcNews qcNews =  new QcNews();
                            qcNews.setNewsId(json.getLong("newsId"));
                            qcNews.setNewsTitle(json.getString("newsTitle"));
                            qcNews.setCreateTime(json.getString("createTime"));
                            qcNews.setPublicationDate(json.getString("publicationDate"));
                            demoData.add(qcNews);
                        }
                        //刷新实现
                        if (RefreshType.REFRESH == type) {
                            // A zero total passes state 1 and any other total passes state 0.
                            int status = total == 0 ? 1 : 0;
                            refreshData(status, refreshLayout, demoData);
                        } else if (RefreshType.LOADMORE == type) {
                            mAdapter.loadMore(demoData);
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.d(TAG, e.getMessage());
                        // A failed load-more only finishes its indicator and keeps the loaded list.
                        // For a refresh, no connection passes 3 to refreshData and any other failure
                        // passes 2. Both pass an empty list.
                        if (RefreshType.LOADMORE == type) {
                            refreshLayout.finishLoadMore(false);
                        } else if(!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()) {
                            refreshData(3, refreshLayout, new ArrayList<>());
                        }else{
                            refreshData(2, refreshLayout, new ArrayList<>());
                        }

                    }

                    @Override
                    public void onEnd() {

                    }
                });

    }


    /**
     * 根据不同的请求，更新界面
     */
    public void refreshData(int state, RefreshLayout refreshLayout, final Collection<QcNews> demoData) {

        // The view update is posted 300 ms later, and finishRefresh runs after every case, so the
        // spinner closes whatever view is shown. Only SUCCESS replaces the list, resets the
        // no-more-data flag and re-enables load-more. The other cases leave the adapter's earlier
        // items in place.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status status = getRefreshStatus(state);
                switch (status) {
                    case SUCCESS:
                        mAdapter.refresh(demoData);
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        //允许加载更多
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
        // Tapping retry starts a new refresh, which goes back through onRefresh and resets the
        // page.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }
}
