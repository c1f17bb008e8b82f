/*
 * Shows a paged, pull-to-refresh list of material codes for one body number and returns the tapped
 * row to the caller. initData stores bodyNumber in a MaterialCodeInfo query object and starts a
 * refresh. Each refresh resets the page to 1, and getDemoData fetches /material/code/info/list
 * with params(). A successful response records the total and advances the page number, then either
 * replaces the adapter's list through refreshData or appends to it on load-more. Failures end the
 * spinner and, for refreshes, switch the stateful layout to an offline or error view whose retry
 * starts a new refresh.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.MaterialCodeInfo;
import com.priralio.qcappdiagnose.adapter.order.MaterialCodeInfoAdapter;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialCodeInfoActivity extends BaseActivity {

    /**
     * 物料编码集合
     */
    MaterialCodeInfoAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Autowired(name = "bodyNumber")
    String bodyNumber;

    /**
     * Query and paging state shared by every request: body number, next page number, page size and
     * the last reported total. It is created in initData, and both the refresh and load-more
     * listeners dereference it, so no refresh may fire before initData runs.
     */
    private MaterialCodeInfo object;


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        //执行动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setMateriaHealderColor();
        mAdapter = new MaterialCodeInfoAdapter(R.layout.material_info_item);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes params() request the first page again; getDemoData
                // advances it to 2 on success.
                object.setPageNum(1);
                getDemoData(refreshLayout, RefreshType.REFRESH);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The check runs after a 300 ms delay; a page number still at 1 means no page has
            // loaded yet, so load-more ends without a request.
            refreshLayout.getLayout().postDelayed(() -> {
                if (object.getPageNum() == 1) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Paging stops once the adapter holds as many rows as the server's total: with
                // total 25 and 25 rows shown, the toast appears and load-more stays off until
                // resetNoMoreData.
                if (mAdapter.getItemCount() >= object.getTotal()) {
                    XToastUtils.toast("数据全部加载完毕");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getDemoData(refreshLayout, RefreshType.LOADMORE);
                }
            }, 300);
        });
        mAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen row's name, code and price go back to the caller as result extras,
                // and the activity closes.
                MaterialCodeInfo materialCodeInfo = mAdapter.getListData().get(position);
                //建立意图
                Intent intent = new Intent();
                //创建新集合放入数据
                Bundle bundle = new Bundle();
                // Price is sent as plain text without trailing zeros: 12.50 becomes "12.5", and
                // 100.0 becomes "100" rather than "1E+2".
                bundle.putString("materialName", materialCodeInfo.getMaterialName());
                bundle.putString("materialCode", materialCodeInfo.getMaterialCode());
                //精度问题使用stripTrailingZeros()处理
                bundle.putString("price", (materialCodeInfo.getPrice().stripTrailingZeros()).toPlainString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        object = new MaterialCodeInfo();
        object.setBodyNumber(bodyNumber);

        //主动调用下拉刷新，进行首次数据加载
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_material_code_info;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Builds the query from the current state of object, so the page number must already be set
     * for the page wanted.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", object.getPageNum());
        params.put("pageSize", object.getPageSize());
        params.put("bodyNumber", object.getBodyNumber());
        return params;
    }

    private void getDemoData(RefreshLayout refreshLayout, int type) {
        Collection<MaterialCodeInfo> materialCodeInfos = new ArrayList<>();
        materialCodeInfos.clear();
        NetworkUtils.baseGet("/material/code/info/list", params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String json) throws JSONException {

                // When resParse rejects the response, the spinner for the current mode is ended as
                // failed and the list is left untouched.
                if (!resParse(json)) {
                    if (RefreshType.REFRESH == type) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    return;
                }
                Log.d(TAG, json);
                JSONObject jsonObject = new JSONObject(json);
                // getInt and getJSONArray throw JSONException when total or rows is missing;
                // onSuccess declares that exception rather than catching it.
                int total = jsonObject.getInt("total");
                object.setTotal(total);
                int pageNum = object.getPageNum();
                // The page number advances once per accepted response, before the rows are read,
                // so the next load-more asks for the following page.
                object.setPageNum(pageNum + 1);
                JSONArray rows = jsonObject.getJSONArray("rows");
                for (int j = 0; j < rows.length(); j++) {
                    JSONObject obj = rows.getJSONObject(j);
                    //实例化物料编码管理
                    MaterialCodeInfo materialCodeInfo = new MaterialCodeInfo();
                    materialCodeInfo.setMaterialName(obj.getString("materialName"));
                    materialCodeInfo.setMaterialCode(obj.getString("materialCode"));
                    // The price goes through the double's string form, so 12.5 from JSON becomes
                    // BigDecimal 12.5 rather than its exact binary value.
                    materialCodeInfo.setPrice(new BigDecimal(obj.getDouble("price") + ""));
                    //添加到页面集合中
                    materialCodeInfos.add(materialCodeInfo);
                }
                // On refresh, a total of 0 selects the empty state and any other total selects
                // success; load-more appends the rows directly and ends its spinner without delay.
                if (RefreshType.REFRESH == type) {
                    //0成功 1无数据  2 数据加载失败 3 无网络
                    int status = total == 0 ? 1 : 0;
                    refreshData(status, refreshLayout, materialCodeInfos);
                } else if (RefreshType.LOADMORE == type) {
                    mAdapter.loadMore(materialCodeInfos);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.d(TAG, e.getMessage());
                // A failed load-more keeps the rows already shown and only marks the load as
                // failed.
                if (RefreshType.LOADMORE == type) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                //无网络
                if (!com.xuexiang.xutil.net.NetworkUtils.isHaveInternet()) {
                    // With no internet connection the offline view is chosen, otherwise the error
                    // view.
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
     * 刷新数据
     *
     * @param code          响应码
     * @param refreshLayout 刷新控件
     * @param data          数据
     */
    public void refreshData(final int code, final RefreshLayout refreshLayout, Collection<MaterialCodeInfo> data) {
        final Collection<MaterialCodeInfo> materialCodeInfos = data;
        // Applies the result after 300 ms; finishRefresh runs after the switch whichever status
        // was chosen.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                Status status = getRefreshStatus(code);
                switch (status) {
                    case NO_NET:
                        showOffline();
                        break;

                    case ERROR:
                        showError();
                        break;

                    case EMPTY:
                        mLlStateful.showEmpty();
                        // Load-more is disabled for an empty list and is turned back on only by a
                        // later successful refresh.
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case SUCCESS:
                        mAdapter.refresh(materialCodeInfos);
                        // resetNoMoreData undoes a finishLoadMoreWithNoMoreData from an earlier
                        // round, so paging can start again.
                        mRefreshLayout.resetNoMoreData();
                        mLlStateful.showContent();
                        mRefreshLayout.setEnableLoadMore(true);
                        break;

                }
                refreshLayout.finishRefresh();
            }
        }, 300);
    }

    /**
     * 显示离线
     */
    private void showOffline() {
        // The retry button restarts the whole load through autoRefresh, which fires the refresh
        // listener and so resets to page 1.
        mLlStateful.showOffline(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 显示 错误
     */
    private void showError() {
        // Uses the same retry path as the offline view.
        mLlStateful.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }


}
