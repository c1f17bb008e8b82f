/*
 * Shows a grid of four DPF functions and runs the tapped one through a FlashECRT4DPF instance.
 * Each tap shows a loading dialog and runs the blocking flow call on the thread pool. Control then
 * returns with runOnUiThread to show a result toast and close the dialog. Items are dispatched by
 * title text, so the titles supplied by DataProvider must match the case labels exactly.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.FlashECRT4DPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class Ecr24ht4DPFGnkzActivity extends BaseActivity {

    @BindView(R.id.ecr24ht4dpf_grid_recycler)
    public RecyclerView recyclerView;
    /**
     * Created in initView and used by all four actions, so it must exist before any item can be
     * tapped.
     */
    private FlashECRT4DPF dpf;

    FuncGridAdapter funcGridAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_ecr24ht4_dpfgnkz;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashECRT4DPF();
        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);

        funcGridAdapter = new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);

        // Loads the items to display, and their titles decide which action each grid cell starts.
        List<Func> data = DataProvider.getEcr24ht4FuncAdapterItem(this);
        funcGridAdapter.refresh(data);
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {

            @Override
            public void onItemClick(View itemView, Func item, int position) {
                String dataTitle = item.getTitle();
                // The String switch compares the labels with equals. A title that matches no label
                // does nothing and opens no dialog.
                switch (dataTitle) {
                    case "DPF再生关闭":
                        Ecr24ht4DPFGnkzActivity.this.zsClose();
                        break;
                    case "DPF流阻清除":
                        Ecr24ht4DPFGnkzActivity.this.lzqc();
                        break;
                    case "DPF再生状态":
                        Ecr24ht4DPFGnkzActivity.this.zsStatus();
                        break;
                    case "DPF再生":
                        Ecr24ht4DPFGnkzActivity.this.zs();
                        break;
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    private void zs() {
        showMiniLoadingDialog("DPF再生");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because the flow call blocks. b is final so the UI
                // runnable can capture it.
                final boolean b = dpf.Flow_DPFActive();
                // The toast and dismissDialog touch the UI, so the result goes back to the main
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (b) {
                            XToastUtils.toast("DPF再生成功");
                        } else {
                            XToastUtils.toast("DPF再生失败");
                        }
                        dismissDialog();
                    }
                });

            }
        });
    }

    private void zsClose() {
        showMiniLoadingDialog("DPF再生关闭");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final boolean b = dpf.Flow_DPFCancel();
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (b) {
                            XToastUtils.toast("DPF再生关闭成功");
                        } else {
                            XToastUtils.toast("DPF再生关闭失败");
                        }
                        dismissDialog();
                    }
                });

            }
        });
    }

    private void lzqc() {
        showMiniLoadingDialog("DPF流阻清除");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                final boolean b = dpf.Flow_DPFRFlowClear();
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (b) {
                            XToastUtils.toast("DPF流阻清除成功");
                        } else {
                            XToastUtils.toast("DPF流阻清除失败");
                        }
                        dismissDialog();
                    }
                });

            }
        });
    }

    private void zsStatus() {
        showMiniLoadingDialog("获取DPF再生状态");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Serves as an output holder that Flow_DPFStatus fills. Its value is read only
                // when the call returns true.
                final VciInterger vciInterger = new VciInterger();
                final boolean b = dpf.Flow_DPFStatus(vciInterger);
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (b) {
                            // Status codes 1 to 5 each map to a message. Any other code shows no
                            // toast, but the dialog is still dismissed.
                            switch (vciInterger.getData()) {
                                case 1:
                                    // Passes 4000 as the display duration so these longer status
                                    // texts stay up longer than the plain result toasts.
                                    XToastUtils.toast("DPF再生执行完成，请终止DPF再生", 4000);
                                    break;
                                case 2:
                                    XToastUtils.toast("DPF再生正在执行", 4000);
                                    break;
                                case 3:
                                    XToastUtils.toast("DPF再生失败，请终止再生并确认条件满足后再请求", 4000);
                                    break;
                                case 4:
                                    XToastUtils.toast("DPF再生条件不满足(怠速，油门为0，水温超过45，空挡状态)", 4000);
                                    break;
                                case 5:
                                    XToastUtils.toast("DPF再生未知状态", 4000);
                                    break;
                            }
                        } else {
                            XToastUtils.toast("获取DPF再生状态失败");
                        }
                        dismissDialog();
                    }
                });

            }
        });
    }
}
