/*
 * Shows a paged list of news items fetched from "/qcnews/list", with pull-to-refresh and
 * load-more, and opens a detail page when an item is tapped. Each resume starts a refresh, which
 * resets the page to 1 and calls getDemoData. A successful response records the total, advances
 * the page number, and then either replaces the list through refreshData or appends to it. The
 * shared QcNews object holds the paging state that params() sends and the load-more check reads,
 * so initData must create it before the first refresh. A failed refresh switches the stateful
 * layout to an error or offline view whose retry refreshes again.
 */
package com.priralio.qcappdiagnose.activity.gzal;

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

public class GzalActivity extends BaseActivity {

    /**
     * Holds paging state only (page number, page size and last known total) and is not a displayed
     * item.
     */
    private QcNews object;


    @BindView(R.id.sybyRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    QcNewsAdapter mAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_gzal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();
        mAdapter = new QcNewsAdapter(R.layout.qc_news_item);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets to the first page so the response replaces the list instead of appending to
            // it.
            object.setPageNum(1);
            getDemoData(refreshLayout, RefreshType.REFRESH);
        });

        // The check runs 300 ms after the load-more gesture, posted on the layout's handler.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Page 1 means no refresh has succeeded yet, because a success moves it to 2, so there
            // is nothing to continue from.
            if (object.getPageNum() == 1) {
                refreshLayout.finishLoadMore();
            } else if (mAdapter.getItemCount() >= object.getTotal()) {
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getDemoData(refreshLayout, RefreshType.LOADMORE);
            }
        }, 300));

        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QcNews qcNews = mAdapter.getListData().get(position);
                // Opens the detail route with the tapped item's id and title as extras.
                ARouter.getInstance().build("/qczx/detail")
                        .withLong("newsId",qcNews.getNewsId())
                        .withString("newsTitle",qcNews.getNewsTitle())
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        object = new QcNews();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 and shows the refresh animation.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * @return 公共参数
     */

    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", object.getPageNum());
        map.put("pageSize", object.getPageSize());
        // Fixed filter values sent with every request alongside the current page.
        map.put("status", 1);
        map.put("newsType", 3);
        return map;
    }

    /**
     * 获取数据
     */
    private void getDemoData(RefreshLayout refreshLayout, int type) {

        List<QcNews> qcNews = new ArrayList<>();
        qcNews.clear();
        NetworkUtils.baseGet("/qcnews/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // When resParse rejects the response, only the spinner is stopped, and the page
                // number and list stay unchanged.
                if (!resParse(result)) {
                    if (RefreshType.REFRESH == type) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                Log.d(TAG, result);

                JSONObject body = new JSONObject(result);
                //总条数
                int total = body.getInt("total");
                object.setTotal(total);
                //请求页
                int pageNum = object.getPageNum();
                // Advanced only after a successful parse, so the next load-more asks for the
                // following page.
                object.setPageNum(pageNum + 1);

                JSONArray arr = body.getJSONArray("rows");

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject row = arr.getJSONObject(i);
                    QcNews news = new QcNews();
                    news.setNewsId(row.getLong("newsId"));
                    news.setNewsTitle(row.getString("newsTitle"));
                    news.setCreateTime(row.getString("createTime"));

                    news.setPublicationDate(row.getString("publicationDate"));

                    qcNews.add(news);
                }
                if (RefreshType.REFRESH == type) {
                    int betweenStatus;
                    // The code passed to getRefreshStatus depends only on the total, not on how
                    // many rows this page held.
                    if (0 == total) {
                        betweenStatus = 1;
                    }else {
                        betweenStatus = 0;
                    }
                    refreshData(betweenStatus, refreshLayout, qcNews);
                } else if (RefreshType.LOADMORE == type) {
                    // Load-more appends rows and never touches the stateful layout.
                    mAdapter.loadMore(qcNews);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed load-more keeps the items already shown and just stops the footer.
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Offline and other errors are sent to refreshData with different codes and an
                // empty list.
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
     * Applies a refresh result 300 ms later. getRefreshStatus turns st into a Status, and the
     * matching branch updates the adapter, stateful layout and load-more. The refresh spinner is
     * stopped whatever the status.
     */
    public void refreshData(int st, RefreshLayout refreshLayout, Collection<QcNews> collection) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status status = getRefreshStatus(st);
                switch (status) {
                    case SUCCESS:
                        mAdapter.refresh(collection);
                        // Clears a no-more-data state left by an earlier load-more, so paging can
                        // start again after a refresh.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;

                    case EMPTY:
                        mLlStateful.showEmpty();
                        // Load-more is disabled because there is nothing to page through.
                        mRefreshLayout.setEnableLoadMore(false);
                        break;

                    case ERROR:
                        showError();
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

    private void showOffline() {
        // Tapping retry on the offline view starts a new refresh.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

}
