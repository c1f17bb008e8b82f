/*
 * Shows a pull-to-refresh list of contact entries, and tapping an entry dials its phone number.
 * initView sets up the layout manager, the adapter and the refresh, load-more and click listeners.
 * initData then starts an automatic refresh, which relies on the refresh listener already being
 * registered. A refresh builds five in-memory QcKf entries in getDemoData and passes them to
 * refreshData. After a 300 ms post, refreshData switches the StatefulLayout between content,
 * empty, offline and error, and enables or disables load-more to match.
 */
package com.priralio.qcappdiagnose.F_KF;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.qcappdiagnose.F_KF.adapter.QcKf;
import com.priralio.qcappdiagnose.F_KF.adapter.QcKfAdapter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.Status;
import com.priralio.qcappdiagnose.framework.constant.RefreshType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxDeviceTool;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FkfActivity extends BaseActivity {

    /**
     * RecyclerView
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    /**
     * Created in initView and read by the refresh, load-more and click paths, so none of them may
     * run before initView.
     */
    private QcKfAdapter mAdapter;

    @Override
    protected void initData() {
        // Goes through the refresh listener registered in initView, so the first load takes the
        // REFRESH path of getDemoData instead of waiting for a pull.
        mRefreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();
        // Each row is inflated from qckf_item, whose name and phone views QcKfAdapter fills.
        mAdapter = new QcKfAdapter(R.layout.qckf_item);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDemoData(refreshlayout, RefreshType.REFRESH);
            }
        });
        // Load-more adds no rows: it only ends the load-more animation 300 ms later.
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> refreshlayout.finishLoadMore(), 300));
        // 点击事件
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list, which the last successful refresh
                // replaced.
                QcKf communication = mAdapter.getListData().get(position);
                RxDeviceTool.callPhone(FkfActivity.this, communication.getPhone());
            }
        });
    }

    /**
     * get Demo Data
     *
     * @param refreshLayout refreshLayout
     * @param actionType action       Type
     */
    private void getDemoData(RefreshLayout refreshLayout, int actionType) {
        // A new list on each call, so every refresh hands over exactly five entries, indices 0 to
        // 4, rather than adding to earlier ones.
        List<QcKf> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < 5; i++) {
            QcKf communication = new QcKf("星河客服中心" + i, "01234567890");
            list.add(communication);
        }
        // REFRESH replaces the contents through refreshData with its delayed state switch.
        // LOADMORE appends and ends the load-more spinner at once. Any other action type changes
        // nothing.
        if (RefreshType.REFRESH == actionType) {
            // 模拟网络加载成功后回调
            refreshData(0, refreshLayout, list);
        } else if (RefreshType.LOADMORE == actionType) {
            // 模拟网络加载成功后回调
            mAdapter.loadMore(list);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新的数据
     *
     * @param source        刷新状态码
     * @param refreshLayout refreshLayout
     * @param list          加载的数据
     */
    public void refreshData(int source, RefreshLayout refreshLayout, Collection<QcKf> list) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getRefreshStatus turns the numeric source into a Status, and the only caller
                // here passes 0.
                Status refreshStatus = getRefreshStatus(source);
                switch (refreshStatus) {
                    case NO_NET:
                        showOffline();
                        break;
                    // An empty result also disables load-more, so the user cannot page past an
                    // empty list.
                    case EMPTY:
                        mLlStateful.showEmpty();
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case ERROR:
                        showError();
                        break;
                    case SUCCESS:
                        // Replaces the list, clears any earlier no-more-data flag, shows the
                        // content and re-enables load-more, undoing what the other branches
                        // disabled.
                        mAdapter.refresh(list);
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                }
                // Runs after every branch, so the refresh header stops whatever the status.
                refreshLayout.finishRefresh();
            }
        }, 300);
    }

    private void showOffline() {
        // The retry action calls autoRefresh, so tapping the offline view reloads through the same
        // refresh listener.
        mLlStateful.showOffline(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showError() {
        // Same retry path as showOffline, and load-more stays off until a successful refresh turns
        // it back on.
        mLlStateful.showError(v -> mRefreshLayout.autoRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void widgetClick(View v) {}

    @Override
    public int setLayout() {
        return R.layout.activity_fkf;
    }
}
