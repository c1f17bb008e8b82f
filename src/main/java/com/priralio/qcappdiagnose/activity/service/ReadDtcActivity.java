/*
 * Shows the trouble codes read from an ECU in a list and offers a button to clear them. Each
 * resume shows the loading dialog and starts an EcuOperation.readDtc call. Its callback hands the
 * list to ReadDtcAdapter and closes the swipe spinner and the dialog. Pull-to-refresh runs the
 * same read. The clear button runs EcuOperation.clearDtc and, on success, rereads the codes
 * through reLoadData. The ARouter injector fills ecuCode and funcName, and ButterKnife binds the
 * view fields.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.priralio.bean.CDtc;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.ecu.ReadDtcAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.List;

/**
 * 读故障
 */
public class ReadDtcActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Built in initView with the ecuCode held at that moment. Each read callback replaces its
     * contents through refresh.
     */
    public ReadDtcAdapter adapter;
    int ecuCode;
    String funcName;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.clearDtc)
    FloatingActionButton floatingActionButton;

    @Override
    public int setLayout() {
        return R.layout.activity_dtc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        WidgetUtils.initRecyclerView(recyclerView);
        // The adapter receives ecuCode once, so a later change to the field does not reach it.
        adapter = new ReadDtcAdapter(this, ecuCode);
        recyclerView.setAdapter(adapter);
        setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // loadingDialog is created here and then used by onResume, the clear button and loadData.
        // initView must therefore have run before any of them, or those calls would dereference an
        // unset dialog.
        loadingDialog = WidgetUtils.getLoadingDialog(this, "读取中...").setLoadingIcon(R.mipmap.loading_icon);

    }

    @Override
    protected void initEvents() {
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one shared dialog is reused, so its text is overwritten with the clearing
                // message before it is shown.
                loadingDialog.updateMessage("正在清除故障...");
                loadingDialog.show();

                EcuOperation.clearDtc(ReadDtcActivity.this, new EcuOperation.EcuClearDtcCallback() {
                    @Override
                    public void result(boolean b) {
                        // The dialog is closed first, so the reread that follows a successful
                        // clear shows only the swipe spinner.
                        if (loadingDialog != null && loadingDialog.isLoading()) {
                            loadingDialog.dismiss();
                        }

                        if (b) {
                            ToastUtils.toast("清除故障成功");
                            // The list is reread only on success. After a failed clear the list
                            // shown stays as it was.
                            reLoadData();
                        } else {
                            ToastUtils.toast("故障清除失败");
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first. The codes are reread whenever the screen
        // returns to the foreground.
        loadingDialog.show();
        loadData();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Pull-to-refresh path. It sets the spinner explicitly and reuses loadData, whose callback
     * turns the spinner off.
     */
    private void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Shared by onResume and refresh. The callback closes both the spinner and the dialog, because
     * either caller may have opened one of them.
     */
    private void loadData() {
        EcuOperation.readDtc(ReadDtcActivity.this, new EcuOperation.EcuReadDtcCallback() {
            @Override
            public void result(List<CDtc> dtcList) {
                adapter.refresh(dtcList);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingDialog != null && loadingDialog.isLoading()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same read as loadData, but the callback never touches the dialog. It is used only after
     * clearing, when the dialog has already been dismissed.
     */
    private void reLoadData() {
        swipeRefreshLayout.setRefreshing(true);
        EcuOperation.readDtc(ReadDtcActivity.this, new EcuOperation.EcuReadDtcCallback() {
            @Override
            public void result(List<CDtc> dtcList) {
                adapter.refresh(dtcList);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
