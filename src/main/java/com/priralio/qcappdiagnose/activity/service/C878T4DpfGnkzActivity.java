/*
 * Drives three DPF service functions on an ECU through one FlashC878T4DPF session: start
 * regeneration, stop regeneration and clear the working-time counter. The user picks each function
 * from a two-column grid of Func items, and the handler matches the item by its title. Each
 * function shows a loading dialog and runs its ECU calls as a task on the ThreadPoolUtils pool.
 * Results come back to the main thread through handler messages or runOnUiThread, where the dialog
 * is dismissed. The CAN channel picker writes the shared static CMainControl.canChannel, and
 * onDestroy resets it to 0 and then exits the service on the pool.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.CMainControl;
import com.priralio.diag.FlashC878T4DPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowEcuC878T4DPFReadDataDialog;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.List;

public class C878T4DpfGnkzActivity extends BaseActivity {

    FuncGridAdapter funcGridAdapter;

    @BindView(R.id.c878t4dpf_gnkz_grid_recycler)
    public RecyclerView recyclerView;


    @BindView(R.id.et_canChannel)
    public EditText canChannel;
    /**
     * Labels for the CAN channel picker, loaded from R.array.can_channels in initData; the picked
     * index is mapped onto CMainControl.canChannel.
     */
    private String[] canChannelOptions;


    public ShowEcuC878T4DPFReadDataDialog ecuReadDataDialog;
    private FlashC878T4DPF dpf;

    private final int ECU_INIT_FAIL = 0;
    private final int ECU_INIT_SUCCESS=1;
    private static boolean ecuInitFlag = false;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity, which is the main thread. Worker tasks post ECU_INIT_FAIL or
     * ECU_INIT_SUCCESS here, and every message, whatever its what value, ends with dismissDialog.
     */
    public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ECU_INIT_FAIL:
                XToastUtils.toast("ECU初始化失败");
                break;

            case ECU_INIT_SUCCESS:
                XToastUtils.toast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作", 4000);
                // Only the start-regeneration path sends ECU_INIT_SUCCESS, so the read-data dialog
                // opens only after Flow_ActiveDPF succeeds.
                readData();
                break;
        }
        dismissDialog();
    }
};


    /**
     * The EditText works as a picker trigger: the soft keyboard is hidden and the options picker
     * is shown instead of text input.
     */
    @OnClick(R.id.et_canChannel)
    public void serviceType() {
        hideKeyboard(this);
        canChannelPickerView();
    }
    /**
     * CAN通道当前选中项
     */
    private int canChannelSelectOption = 0;

    /**
     * Builds a fresh picker on each click, preselected with the last chosen index, and shows
     * canChannelOptions as a single column.
     */
    private void canChannelPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            canChannel.setText(canChannelOptions[options1]);
            canChannelSelectOption = options1;

            // Index 2 maps to channel 4, and every other index maps to itself. For example, 0
            // gives 0, 1 gives 1 and 2 gives 4.
            if (options1 == 2) {
                CMainControl.canChannel = 4;
            } else {
                CMainControl.canChannel = options1;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        })
                .setTitleText(getString(R.string.canChannel))
                .setSelectOptions(canChannelSelectOption)
                .build();
        pvOptions.setPicker(canChannelOptions);
        pvOptions.show();
    }

    @Override
    protected void initData() {
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One FlashC878T4DPF serves all three grid functions and the read-data dialog; onDestroy
        // is where it is finally exited.
        dpf = new FlashC878T4DPF();
        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);
        funcGridAdapter = new FuncGridAdapter(false);


        recyclerView.setAdapter(funcGridAdapter);


        List<Func> funcAdapterItem = DataProvider.getC63FFt4DPFFuncAdapterItem(this);
        funcGridAdapter.refresh(funcAdapterItem);

        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func item, int position) {
                // Dispatches on the displayed title text, so these strings must match the titles
                // DataProvider supplies; an unmatched title does nothing.
                switch (item.getTitle()) {
                    case "DPF再生":
                        dpfZs();
                        break;
                    case "DPF再生关闭":
                        dpfClose();
                        break;
                    case "计数器清零":
                        dfpFlowClearWorkingTimeCnt();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_c878_t4_dpf_gnkz;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared static channel back to 0 when the screen goes away, so a later screen
        // starts from index 0.
        CMainControl.canChannel = 0;
        // ExitService runs as a pool task instead of on the main thread, after teardown has begun.
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                if (dpf != null) {
                    dpf.ExitService();
                }
            }
        });
    }

    //弹出DPF数据数据对话框
    private void readData() {
        // Left before activation answered: no dialog on a gone screen, whose onDestroy exits the
        // session.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ecuReadDataDialog = new ShowEcuC878T4DPFReadDataDialog(this, R.style.NoticeDialog, dpf);
        ecuReadDataDialog.show();
    }

    /**
     * Static, so it is shared by all instances of this activity; in this class only dpfClose
     * writes it, always setting it to false.
     */
    private static boolean dpfZsFlag;

    // DPF再生
    private void dpfZs() {
        // Initialises the service and then requests activation. Success and init failure go
        // through handler, while a refused activation is toasted directly. Unlike the other two
        // functions, this one does not call ExitService, and the read-data dialog is handed the
        // same dpf.
        showMiniLoadingDialog("DPF再生");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                if (dpf.InitServcie()) {
                    if (dpf.Flow_ActiveDPF()) {
                        Message msg = Message.obtain();
                        msg.what = ECU_INIT_SUCCESS;
                        handler.sendMessage(msg);
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XToastUtils.toast("DPF再生请求失败");
                                dismissDialog();
                            }
                        });
                    }
                }else {
                    Message msg = Message.obtain();
                    msg.what = ECU_INIT_FAIL;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private void dpfClose() {
        // Initialises the service, waits, then requests the stop. The result is toasted and the
        // dialog dismissed on the UI thread, and an init failure goes through handler instead.
        showMiniLoadingDialog("DPF再生关闭");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                dpfZsFlag = false;
                try {
                    if (dpf.InitServcie()) {
                        // A two-second pause between InitServcie and the flow call; the
                        // counter-clear path waits the same way, but start regeneration does not.
                        Thread.sleep(2 * 1000);
                        if (dpf.Flow_CloseDPF()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF再生关闭成功");
                                    dismissDialog();
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF再生关闭失败");
                                    dismissDialog();
                                }
                            });
                        }
                    }else {
                        Message msg = Message.obtain();
                        msg.what = ECU_INIT_FAIL;
                        handler.sendMessage(msg);
                    }
                    // Reached after success, refusal or init failure alike, so each of these
                    // outcomes ends with the session exited.
                    dpf.ExitService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void dfpFlowClearWorkingTimeCnt() {
        // Same sequence as dpfClose: initialise, wait two seconds, call Flow_ClearWorkingTimeCnt,
        // report on the UI thread, then exit the service.
        showMiniLoadingDialog("计数器清零");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dpf.InitServcie()) {
                        Thread.sleep(2 * 1000);
                        if (dpf.Flow_ClearWorkingTimeCnt()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF计数器清零成功");
                                    dismissDialog();
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF计数器清零失败");
                                    dismissDialog();
                                }
                            });
                        }
                    }else {
                        Message msg = Message.obtain();
                        msg.what = ECU_INIT_FAIL;
                        handler.sendMessage(msg);
                    }
                    dpf.ExitService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
