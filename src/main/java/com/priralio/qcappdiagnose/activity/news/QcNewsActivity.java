/*
 * Lists news items page by page with pull-to-refresh and load-more, and opens the detail route for
 * a tapped item. One QcNews object holds the paging state: pageNum, pageSize and total. params()
 * sends that state to /qcnews/list. Refresh resets pageNum to 1. Each accepted response stores
 * total, advances pageNum, and then either replaces the list through refreshData or appends to it.
 * refreshData picks the error, empty, content or offline view after a 300 ms delay. initData has
 * to create the QcNews object before any listener runs.
 */
package com.priralio.qcappdiagnose.activity.news;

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

public class QcNewsActivity extends BaseActivity {

    @BindView(R.id.newsRecyclerView)
    RecyclerView mRecyclerView;    /**
     * 界面状态控件
     */
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 适配器
     */
    QcNewsAdapter mAdapter;

    /**
     * Not an item of the list: only its pageNum, pageSize and total are used.
     */
    private QcNews object;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();

        mAdapter = new QcNewsAdapter(R.layout.qc_news_item);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 before the request makes the refresh fetch the first page
                // again. The response then advances pageNum to 2.
                object.setPageNum(1);
                getDemoData(refreshLayout,RefreshType.REFRESH);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(refreshlayout ->
                refreshlayout.getLayout().postDelayed(() -> {
                    // pageNum is still 1 only while no response has been accepted, so there is
                    // nothing to follow on from and load-more simply ends.
                    if (object.getPageNum() == 1) {
                        refreshlayout.finishLoadMore();
                        return;
                    }
                    // Compares the rows loaded so far with the server's total. For example, 20 of
                    // 35 requests the next page, while 35 of 35 reports that everything is loaded.
                    if (mAdapter.getItemCount() < object.getTotal()) {
                        getDemoData(refreshlayout, RefreshType.LOADMORE);
                    } else {
                        XToastUtils.toast("数据全部加载完毕");
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }

                }, 300));
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // This local shadows the paging field of the same name. It is the tapped row, and
                // its newsId and newsTitle are passed to the detail route.
                QcNews object = mAdapter.getListData().get(position);
                //跳转到资讯详情页面
                ARouter.getInstance().build("/qczx/detail")
                        .withLong("newsId",object.getNewsId())
                        .withString("newsTitle",object.getNewsTitle())
                        .navigation();
            }
        });

    }

    @Override
    protected void initData() {
        object= new QcNews();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public int setLayout() {
        return R.layout.activity_qc_news;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1, because autoRefresh fires the refresh
        // listener, which resets pageNum.
        mRefreshLayout.autoRefresh();
    }

    public Map<String,Object> params(){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",object.getPageNum());
        map.put("pageSize", object.getPageSize());
        // status and newsType are fixed at 1 for every request; only the paging values change.
        map.put("status",1);
        map.put("newsType",1);
        return map;
    }


    private void getDemoData(RefreshLayout refreshLayout, int type) {
        List<QcNews> data=new ArrayList<>();
        data.clear();
        NetworkUtils.baseGet("/qcnews/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // If resParse rejects the response, nothing below runs: pageNum is unchanged and
                // the refresh or load-more is only finished here.
                if (!resParse(json)) {
                    if (RefreshType.LOADMORE == type) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    return;
                }
                Log.d(TAG,json);
                JSONObject jsonObjectall=new JSONObject(json);
                // total comes from the top level of the response, and rows holds this page.
                // getInt, getJSONArray and the per-row getters throw JSONException if a field is
                // missing.
                int total=jsonObjectall.getInt("total");
                object.setTotal(total);
                int page=object.getPageNum();
                // pageNum advances before the rows are parsed, so it always names the next page to
                // fetch. For example, after page 1 succeeds it is 2, and the next load-more asks
                // for page 2.
                object.setPageNum(++page);
                JSONArray jsonArray=jsonObjectall.getJSONArray("rows");
                int length=jsonArray.length();
                for (int i = 0; i <length; i++) {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    QcNews qcNews=new QcNews();
                    qcNews.setNewsId(jsonObject.getLong("newsId"));
                    qcNews.setNewsTitle(jsonObject.getString("newsTitle"));
                    qcNews.setCreateTime(jsonObject.getString("createTime"));
                    qcNews.setPublicationDate(jsonObject.getString("publicationDate"));
                    data.add(qcNews);
                }

                if (RefreshType.REFRESH == type) {
                    // A total of 0 picks status code 1 and any other total picks 0.
                    // getRefreshStatus turns that code into the Status handled in refreshData.
                    int st=total==0?1:0;
                    refreshData(st,refreshLayout, data);
                } else if (RefreshType.LOADMORE == type) {
                    // Load-more appends without going through refreshData, so the state view is
                    // left as it is.
                    mAdapter.loadMore(data);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG,e.getMessage());
                // A failed load-more only stops the footer. The list and pageNum are kept, so the
                // same page is requested again.
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // For a refresh, the view depends on connectivity: code 3 with no internet, code 2
                // otherwise, each with an empty list.
                boolean isHaveInternet = com.xuexiang.xutil.net.NetworkUtils.isHaveInternet();
                if (!isHaveInternet) {
                    refreshData(3, refreshLayout, new ArrayList<QcNews>());
                } else {
                    refreshData(2, refreshLayout, new ArrayList<QcNews>());
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * 根据延迟处理数据刷新
     */
    public void refreshData(int st,RefreshLayout refreshLayout, Collection<QcNews> data) {
        // The view update and finishRefresh both run in the posted Runnable, so the refresh
        // indicator stays until the new state is shown.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status mStatus = getRefreshStatus(st);
                switch (mStatus) {
                    case ERROR:
                        showError();
                        break;
                    case EMPTY:
                        mLlStateful.showEmpty();
                        // Load-more is turned off on the empty, error and offline views. It is
                        // turned back on only after a successful refresh.
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case SUCCESS:
                        mAdapter.refresh(data);
                        // Clears a no-more-data footer left by an earlier load-more, so paging can
                        // start again.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    case NO_NET:
                        showOffline();
                        break;
                    default:
                        break;
                }
                refreshLayout.finishRefresh();
            }
        }, 300);
    }


    /**
     * 显示无网络视图
     */
    private void showOffline() {
        // Tapping the offline view, like the error view below, retries with a full refresh from
        // page 1.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 显示错误视图
     */
    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

}
