/*
 * Lists key/value identification data read from an ECU. Each resume shows the loading dialog and
 * starts an EcuOperation.readId call. Its callback loads the Ckv list into ReadIdAdapter and
 * closes the spinner and the dialog. Pull-to-refresh runs the same read.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.priralio.bean.Ckv;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.ecu.ReadIdAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class ReadIdActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    int ecuCode;
    String funcName;
    public ReadIdAdapter adapter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public int setLayout() {
        return R.layout.activity_read_id;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WidgetUtils.initRecyclerView(recyclerView);
        // Unlike the trouble-code screen, the adapter is built without ecuCode.
        adapter = new ReadIdAdapter();
        recyclerView.setAdapter(adapter);
        setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // loadingDialog must exist before onResume shows it, so this creation step has to stay in
        // initView.
        loadingDialog = WidgetUtils.getLoadingDialog(this, "读取中...").setLoadingIcon(R.mipmap.loading_icon);

    }

    @Override
    protected void initEvents() {
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first. Returning to the screen always triggers
        // a new read.
        loadingDialog.show();
        loadData();
    }

    private void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Shared by onResume and refresh. The callback closes both indicators, because either caller
     * may have opened one of them.
     */
    private void loadData() {
        EcuOperation.readId(ReadIdActivity.this, new EcuOperation.EcuReadIdCallback() {
            @Override
            public void result(List<Ckv> ckvList) {
                adapter.refresh(ckvList);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isLoading()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
