/*
 * Shows a paged news list fetched from "/qcnews/list" in a pull-to-refresh list, with empty, error
 * and offline views. onCreateView builds the views, the adapter and the QcNews object that holds
 * the paging state (page number, page size, total). onResume then wires the refresh, load-more,
 * item-click and spinner listeners and starts an automatic refresh. Every request goes through
 * getDemoData, whose reply handler advances the page number and either replaces the list through
 * refreshData or appends to it through the adapter. refreshData turns an int code into a Status
 * and switches the state view and load-more flag after a 300 ms delay.
 */
package com.priralio.qcappdiagnose.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.news.QcNews;
import com.priralio.qcappdiagnose.adapter.news.QcNewsAdapter;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements View.OnClickListener{

    /**
     * Sent as the newsType query parameter by params(); stays 0 unless setNewsType is called.
     */
    int newsType = 0;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    StatefulLayout mLlStateful;

    MaterialHeader materialHeader;

    MaterialSpinner readStatusSpinner;

    QcNewsAdapter mAdapter;

    /**
     * Passed to the adapter in onCreateView, so setmTab has to run before the view is created for
     * the adapter to receive it; a later call does not reach the adapter.
     */
    public SlidingTabLayout mTab;

    /**
     * Paging state shared by every request: created in onCreateView, set back to page 1 on
     * refresh, and on each successful reply moved one page forward and given the server total.
     */
    private QcNews object;

    public void setNewsType(int type){
        this.newsType = type;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the query for the next request from the current paging state; it reads object, so it
     * may only run after onCreateView.
     */
    public Map<String, Object> params(){
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("pageNum",object.getPageNum());
        params.put("pageSize",object.getPageSize());
        params.put("newsType",this.newsType);
        return params;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_fragment_layout,null);
        object = new QcNews();
        this.readStatusSpinner = (MaterialSpinner) view.findViewById(R.id.readStatusSpinner);
        this.materialHeader = (MaterialHeader) view.findViewById(R.id.materiaHeader);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //异常状态
        mLlStateful = (StatefulLayout) view.findViewById(R.id.ll_stateful);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int colorTheme10 = getResources().getColor(R.color.app_color_theme_10);
        int colorTheme3 = getResources().getColor(R.color.app_color_theme_3);
        int colorTheme2 = getResources().getColor(R.color.app_color_theme_2);
        int colorTheme1 = getResources().getColor(R.color.app_color_theme_1);
        materialHeader.setColorSchemeColors(colorTheme10, colorTheme3, colorTheme2, colorTheme1);
        mAdapter = new QcNewsAdapter(R.layout.qc_news_item);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmTab(this.mTab);
        return view;
    }

    /**
     * 数据回调
     */
    private void initData() {
        // A pull-down restarts at page 1 so the reply replaces the list instead of being appended.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                object.setPageNum(1);
                getDemoData(layout,RefreshType.REFRESH);
            }
        });
        // Load-more runs 300 ms later. A page number of 1 means no page has come back since the
        // last reset, so nothing is appended. Otherwise the adapter count is compared with the
        // server total: with 10 items and a total of 10 the footer shows no more data; with 10 of
        // 25 the next page is requested.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
                    if(object.getPageNum() == 1){
                        refreshLayout.finishLoadMore();
                        return;
                    }else{
                        if(mAdapter.getItemCount() >= object.getTotal()){
                            XToastUtils.toast("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            getDemoData(refreshLayout,RefreshType.LOADMORE);
                        }
                    }
                }, 300));
        // Opens the detail route with the tapped item's id and title, read by position from the
        // adapter's current list.
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                QcNews newsItem = mAdapter.getListData().get(position);
                ARouter.getInstance().build("/qczx/detail")
                        .withLong("newsId",newsItem.getNewsId())
                        .withString("newsTitle",newsItem.getNewsTitle())
                        .navigation();
            }
        });
        //自动刷新
        mRefreshLayout.autoRefresh();

        // Choosing a spinner entry reloads from page 1, the same path as a pull-down.
        readStatusSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                object.setPageNum(1);
               getDemoData(mRefreshLayout,RefreshType.REFRESH);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set and an automatic refresh started each time the fragment resumes, so
        // coming back to it reloads from page 1.
        initData();
    }

    /**
     * 获取数据
     */
    private void getDemoData(RefreshLayout refreshLayout,int type) {
        // A new list for each call, filled only with this reply's rows.
        List<QcNews> newsList = new ArrayList<>();
        newsList.clear();
        NetworkUtils.baseGet("/qcnews/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                int totalJson = json.getInt("total");
                NewsFragment.this.object.setTotal(totalJson);
                // The page number moves forward on every successful reply, for refresh and
                // load-more alike, so after a reply it names the next page to fetch.
                int pageNum = NewsFragment.this.object.getPageNum();
                NewsFragment.this.object.setPageNum(pageNum + 1);
                JSONArray rows = json.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jsonObject = rows.getJSONObject(i);
                    QcNews news = new QcNews();
                    news.setNewsId(jsonObject.getLong("newsId"));
                    news.setNewsTitle(jsonObject.getString("newsTitle"));
                    news.setCreateTime(jsonObject.getString("createTime"));
                    news.setPublicationDate(jsonObject.getString("publicationDate"));
                    newsList.add(news);
                }
                // Code for refreshData: 1 (empty) when the server total is 0, otherwise 0
                // (success).
                int statusType = 0;
                if(RefreshType.REFRESH == type){
                    statusType = totalJson == 0 ? 1 : 0;
                    NewsFragment.this.refreshData(statusType, refreshLayout,newsList);
                }
                else if(RefreshType.LOADMORE == type){
                    NewsFragment.this.mAdapter.loadMore(newsList);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed page append only closes the footer as failed, leaving the list and
                // state view unchanged.
                if(RefreshType.LOADMORE == type){
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                // Refresh failures pass code 3 (offline) when the device has no internet
                // connection and 2 (error) otherwise.
                if(!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()){
                    NewsFragment.this.refreshData(3, refreshLayout,new ArrayList<>());
                }else{
                    NewsFragment.this.refreshData(2, refreshLayout,new ArrayList<>());
                }
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param refreshLayout
     */
    public void refreshData(int statusCode,RefreshLayout refreshLayout,Collection<QcNews> items) {
        // The view update is posted 300 ms later; finishRefresh runs after every case, so the
        // pull-down header closes whatever the status.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                //根据请求返回状态更新视图
                switch (getRefreshStatus(statusCode)) {
                    case SUCCESS:
                        // Replacing the items and clearing the no-more-data flag lets load-more
                        // start again after the new first page.
                        mAdapter.refresh(items);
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
                    default:
                        break;
                }
                // 结束下拉刷新
                refreshLayout.finishRefresh();
            }
        }, 300);
    }

    /**
     * 把int 类型转换成刷新状态枚举。
     */
    public Status getRefreshStatus(int order){
        // 0 is success, 1 empty, 2 error; any other value, including 3 and negatives, means no
        // network.
        if(order == 0){
            return  Status.SUCCESS;
        }else if(order == 1){
            return  Status.EMPTY;
        }else if(order == 2){
            return  Status.ERROR;
        }else {
            return  Status.NO_NET;
        }
    }

    /**
     * 显示离线状态
     */
    private void showOffline() {
        // Tapping the offline view retries through autoRefresh, which goes back through the
        // refresh listener at page 1.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 显示错误状态
     */
    private void showError() {
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setmTab(SlidingTabLayout mTab) {
        this.mTab = mTab;
    }
}
