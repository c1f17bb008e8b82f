package com.priralio.qcappdiagnose.activity.data.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.basedata.PartsSupplier;
import com.priralio.qcappdiagnose.adapter.basedata.PartsSupplierAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 责任单位（配件供应商）选择：分页列表，按名称搜索，选中后返回 name、code
 */
public class PartsSupplierActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout mLlStateful;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.search)
    ImageView search;

    PartsSupplierAdapter mAdapter;
    PartsSupplier mPartsSupplier = new PartsSupplier();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        mAdapter = new PartsSupplierAdapter(this, R.layout.parts_supplier_item);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPartsSupplier.setPageNum(1);
            getData(1);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mAdapter.getItemCount() >= mPartsSupplier.getTotal()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getData(2);
            }
        });
        mSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mPartsSupplier.setName(query);
                mRefreshLayout.autoRefresh();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mAdapter.setOnItemClickListener((itemView, position) -> {
            PartsSupplier data = mAdapter.getListData().get(position);
            Intent intent = new Intent();
            intent.putExtra("name", data.getName());
            intent.putExtra("code", data.getCode());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        mRefreshLayout.autoRefresh();
    }

    public Map<String, Object> params() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", mPartsSupplier.getPageNum());
        param.put("pageSize", mPartsSupplier.getPageSize());
        if (mPartsSupplier.getName() != null) {
            param.put("name", mPartsSupplier.getName());
        }
        return param;
    }

    /**
     * type 1 刷新，2 加载更多
     */
    private void getData(int type) {
        NetworkUtils.baseGet(ApiUrl.getAppBasePartsSupplierlist, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (!resParse(res)) {
                    return;
                }
                JSONObject o = new JSONObject(res);
                mPartsSupplier.setTotal(o.getInt("total"));
                mPartsSupplier.setPageNum(mPartsSupplier.getPageNum() + 1);
                JSONArray rows = o.getJSONArray("rows");
                List<PartsSupplier> list = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    PartsSupplier supplier = new PartsSupplier();
                    supplier.setName(rows.getJSONObject(i).getString("name"));
                    supplier.setCode(rows.getJSONObject(i).getString("code"));
                    list.add(supplier);
                }
                if (type == 1) {
                    mAdapter.refresh(list);
                    mRefreshLayout.resetNoMoreData();
                    if (list.isEmpty()) {
                        mLlStateful.showEmpty();
                    } else {
                        mLlStateful.showContent();
                    }
                } else {
                    mAdapter.loadMore(list);
                }
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.search)
    public void search() {
        mSearchView.showSearch();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_parts_supplier;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void widgetClick(View v) {
    }
}
