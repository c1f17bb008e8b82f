/*
 * Shows a grid of DPF regeneration functions and runs the chosen one on a FlashJF17BDPF instance.
 * A click dispatches on the item's title text to start regeneration, cancel it, or read its state.
 * Each action shows a loading dialog and runs the blocking call as a ThreadPoolUtils task. It then
 * posts back with runOnUiThread to toast the result and dismiss the dialog. The single dpf object
 * created in initView is shared by all three actions.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.bluetooth.VciInterger;
import com.priralio.diag.FlashJF17BDPF;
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

public class JfgsT4DPFGnkzActivity extends BaseActivity {



    /**
     * Created in initView, and every action task calls into it, so no action can run before
     * initView.
     */
    private  FlashJF17BDPF dpf;

    @BindView(R.id.jfgst4_grid_recycler)
    public RecyclerView recyclerView;

    FuncGridAdapter funcGridAdapter;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

         dpf=new FlashJF17BDPF();

        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);
        funcGridAdapter=new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);

        List<Func> funcList = DataProvider.getJfgst4FuncAdapterItem(this);
        funcGridAdapter.refresh(funcList);
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func item, int position) {

                // Matches the exact title strings supplied by DataProvider. A title that matches
                // none of the three cases does nothing, so changing a title there without changing
                // it here quietly disables that action.
                switch (item.getTitle()){
                    case "DPF再生":
                        startDpfRegen();
                        break;
                    case "DPF再生关闭":
                        zsClose();
                        break;
                    case "DPF再生状态":
                        zsStatus();
                        break;
                }
            }
        });
    }


    private void startDpfRegen(){
        showMiniLoadingDialog("DPF再生");
        // The DPF call runs on a pool thread so the screen stays responsive. The toast and
        // dismissDialog are posted back through runOnUiThread because views may only be touched on
        // the UI thread.
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                    // Held in a local that is never reassigned so the inner UI Runnable can read
                    // it.
                    boolean success = dpf.Flow_DPFActive();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                XToastUtils.toast("DPF再生成功");
                            }else {
                                XToastUtils.toast("DPF再生失败");
                            }
                            dismissDialog();
                        }
                    });
            }
        });
    }

    private void zsClose(){
        showMiniLoadingDialog("DPF再生关闭");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Same pattern as startDpfRegen: blocking cancel call on the pool thread, then the
                // result is shown on the UI thread.
                boolean success= dpf.Flow_DPFCancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success){
                            XToastUtils.toast("DPF再生关闭成功");
                        }else {
                            XToastUtils.toast("DPF再生关闭失败");
                        }
                        dismissDialog();
                    }
                });
            }
        });
    }

    private void zsStatus(){
        showMiniLoadingDialog("获取DPF再生状态");

        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Works as an out-parameter: Flow_DPFStatus fills it, and its data is read only
                // when the call returns true.
                VciInterger status=new VciInterger();
                boolean success=dpf.Flow_DPFStatus(status);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success){
                            // 0 to 3 mean not started, running, succeeded and failed; any other
                            // value shows an unknown-state toast. Each of these toasts passes 4000
                            // as its duration.
                            switch (status.getData()){
                                case 0:
                                    XToastUtils.toast("DPF再生没有开始",4000);
                                    break;
                                case 1:
                                    XToastUtils.toast("DPF再生正在进行中",4000);
                                    break;
                                case 2:
                                    //再生成功
                                    XToastUtils.toast("DPF再生成功",4000);
                                    break;
                                case 3:
                                    //再生失败
                                    XToastUtils.toast("DPF再生失败",4000);
                                    break;
                                default:
                                    XToastUtils.toast("DPF再生未知状态",4000);
                                    break;
                            }
                        }else {
                            XToastUtils.toast("获取DPF再生状态失败");
                        }
                        // Runs after both branches so the loading dialog closes whether or not the
                        // status call succeeded.
                        dismissDialog();
                    }
                });
            }
        });
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_jfgs_t4_dpfgnkz;
    }

    @Override
    public void widgetClick(View v) {

    }
}
