package com.priralio.qcappdiagnose.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.notice.Notice;
import com.priralio.qcappdiagnose.adapter.notice.NoticeAdapter2;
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

/**
 * Paged notice list with a read-status filter. Paging state lives in object, and the unread count
 * is shown as a badge on tab 0 of mTab.
 */
public class NoticeFragment extends Fragment implements View.OnClickListener {
    private Notice object;
    /**
     * This is static, so every instance shares it. Each parsed row overwrites it, so after a
     * response it holds the last row's value.
     */
    public static int notReadCount= 0;
    public static NoticeFragment getInstance(String title){
        NoticeFragment sf = new NoticeFragment();
        return sf;
    }

    public SlidingTabLayout mTab;

    /**
     * Set this before onCreateView, which hands it to the adapter. It must also be set before any
     * response arrives, because onSuccess calls it without a null check.
     */
    public void setmTab(SlidingTabLayout mTab) {
        this.mTab = mTab;
    }

    MaterialSpinner readStatusSpinner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * This reads object, which is created in onCreateView, so it must not run before the view
     * exists.
     */
    public Map<String,Object> params(){
        Map<String,Object> params = new HashMap<>();
        params.put("pageNum",object.getPageNum());
        params.put("pageSize",object.getPageSize());
        params.put("rwStatus",object.getRwStatus());
        return params;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_fragment_layout,null);
        object = new Notice();
        // The spinner later stores its item position here, so spinner position N sends rwStatus N.
        object.setRwStatus(0);
        readStatusSpinner = view.findViewById(R.id.readStatusSpinner);
        materialHeader = (MaterialHeader) view.findViewById(R.id.materiaHeader);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mLlStateful = (StatefulLayout) view.findViewById(R.id.ll_stateful);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int color1 = getResources().getColor(R.color.app_color_theme_10);
        int color2 = getResources().getColor(R.color.app_color_theme_3);
        int color3 = getResources().getColor(R.color.app_color_theme_2);
        int color4 = getResources().getColor(R.color.app_color_theme_1);
        materialHeader.setColorSchemeColors(color1,color2,color3,color4);
        mAdapter = new NoticeAdapter2(R.layout.notice_item2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmTab(mTab);
        return view;
    }
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    NoticeAdapter2 mAdapter;
    MaterialHeader materialHeader;
    StatefulLayout mLlStateful;

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * This runs on every onResume. Listeners are re-attached and autoRefresh runs each time, so
     * coming back to the fragment always reloads page 1.
     */
    private void initData() {
        /** 刷新*/
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to page 1 before asking. onSuccess then advances pageNum, so it always
                // names the next page to fetch.
                object.setPageNum(1);
                getDemoData(refreshLayout, RefreshType.REFRESH);

            }
        });
        /** 加载更多 */
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // pageNum 1 means no page has loaded yet, so load-more just ends.
            if (object.getPageNum() == 1) {
                refreshLayout.finishLoadMore();
            } else if (mAdapter.getItemCount() >= object.getTotal()) {
                XToastUtils.toast("数据全部加载完毕");
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getDemoData(refreshLayout, RefreshType.LOADMORE);
            }
        }, 300));

        /**点击通知item*/
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // position indexes the adapter's current list data.
                    Notice demoItem = mAdapter.getListData().get(position);
                    ARouter.getInstance().build("/qctz/detail")
                            .withLong("noticeAnnounceUserId",demoItem.getNoticeAnnounceUserId())
                            .withLong("noticeId",demoItem.getNoticeId())
                            .withString("noticeTitle",demoItem.getTitle())
                            .withInt("rwStatus",demoItem.getRwStatus())
                            .navigation();
            }

        });

        mRefreshLayout.autoRefresh();
        readStatusSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // A new filter restarts paging at page 1 and replaces the list.
                object.setRwStatus(position);
                object.setPageNum(1);
                getDemoData(mRefreshLayout, RefreshType.REFRESH);
            }

        });

    }
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * @param isRefresh 1 刷新, 2 加载更多
     */
    private void getDemoData(RefreshLayout refreshLayout, final int isRefresh) {
        final List<Notice> newData = new ArrayList<>();
        newData.clear();
        NetworkUtils.baseGet("/notice/page/list",params(),new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("NoticeFragment", response);
                JSONObject jsonObject = new JSONObject(response);
                int total = jsonObject.getInt("total");
                object.setTotal(total);
                // pageNum advances on every successful response, even one with no rows.
                object.setPageNum(object.getPageNum()+1);
                JSONArray rows = jsonObject.getJSONArray("rows");
                for (int i = 0;i < rows.length();i++){
                    JSONObject jsonObject1 = rows.getJSONObject(i);
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("notice");
                    Notice p = new Notice();
                    p.setNoticeAnnounceUserId(jsonObject1.getLong("id"));
                    p.setNoticeId(jsonObject2.getLong("noticeId"));
                    p.setTitle(jsonObject2.getString("title"));
                    p.setSendTime(jsonObject2.getString("sendTime"));
                    p.setSender(jsonObject2.getString("sender"));
                    p.setRwStatus(jsonObject1.getInt("rwStatus"));
                    // If rows is empty, the previous count is kept.
                    notReadCount = jsonObject1.getInt("notReadCount");
                    newData.add(p);


                }
                int statusCode = isRefresh;
                if (RefreshType.REFRESH == isRefresh) {
                    // A total of 0 maps to state 1 (EMPTY) and anything else to 0 (SUCCESS). A
                    // refresh that returns no rows while total is above 0 still counts as SUCCESS.
                    if (total == 0) {
                        statusCode = 1;
                    } else {
                        statusCode = 0;
                    }
                    refreshData(statusCode, refreshLayout, newData);
                } else if (RefreshType.LOADMORE == isRefresh) {
                    mAdapter.loadMore(newData);
                    refreshLayout.finishLoadMore();
                }

                // Counts above 0 show the badge on tab 0. Zero or negative counts are reset to 0
                // and hide the badge.
                if(notReadCount > 0){
                    mTab.showMsg(0,notReadCount);
                }else{
                    notReadCount = 0 ;
                    mTab.getMsgView(0).setVisibility(View.GONE);

                }

            }

            @Override
            public void onError(ApiException e) {
                  XToastUtils.toast(e.getDetailMessage());
                // A failed load-more only stops its own animation and keeps the loaded list.
                if (RefreshType.LOADMORE == isRefresh) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                if(!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()){
                    refreshData(3, refreshLayout,new ArrayList<>());
                }
                else{
                    refreshData(2, refreshLayout,new ArrayList<>());
                }
            }

            @Override
            public void onEnd() {

            }
        });

    }

    /**
     * The state is applied 300 ms later. finishRefresh runs for every state, including calls made
     * from a failed load-more.
     */
    public void refreshData(int state,RefreshLayout refreshLayout, Collection<Notice> collection) {

        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (getRefreshStatus(state)) {
                    case SUCCESS: // 成功 请求数据
                        mAdapter.refresh(collection);
                        // This clears an earlier "no more data" mark so load-more works again
                        // after a fresh first page.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                    case EMPTY: //空数据
                        mLlStateful.showEmpty();
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case ERROR: //网络错误
                        showError();
                        break;
                    case NO_NET: // 无网络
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
     * 0 maps to SUCCESS, 1 to EMPTY, 2 to ERROR, and any other value to NO_NET.
     */
    public Status getRefreshStatus(int status){
        if(status ==0){
            return Status.SUCCESS;
        }
        else if(status ==1){
            return Status.EMPTY;
        }
        else if(status ==2){
            return Status.ERROR;
        }
        return Status.NO_NET;
    }

    private void showOffline() {
        // Retry goes through autoRefresh, so it triggers onRefresh and reloads page 1.
        mLlStateful.showOffline(view -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        mLlStateful.showError(view -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }



}
