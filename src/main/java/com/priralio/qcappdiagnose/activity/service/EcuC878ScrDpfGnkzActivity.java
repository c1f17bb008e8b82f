/*
 * Runs DPF regeneration tasks on the C878 unit: start regeneration, stop it, or clear its
 * working-time counter. A picker writes the chosen CAN channel into the static
 * CMainControl.canChannel before any task runs. Each tile shows a loading dialog, then runs its
 * session calls on a ThreadPoolUtils worker, and reports back on the main thread through the
 * handler or runOnUiThread. Every report path ends by dismissing that loading dialog. A successful
 * start opens a read-data dialog that shares the same FlashC878T4DPF instance, and onDestroy
 * resets the channel and exits the session.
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
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Ecu功能测试
 */
public class EcuC878ScrDpfGnkzActivity extends BaseActivity {

    @BindView(R.id.c878scrdpf_gnkz_grid_recycler)
    public RecyclerView recyclerView;
    FuncGridAdapter funcGridAdapter;
    @BindView(R.id.et_canChannel)
    public EditText canChannel;
    /**
     * Filled from the can_channels array in initData; the picker indexes into it, so it must be
     * loaded before the first tap on the channel field.
     */
    private String[] canChannelOptions;
    /**
     * Remembers the last pick so the picker reopens on it.
     */
    private int canChannelSelectOption = 0;
    /**
     * One instance is shared by all three tasks and the read-data dialog; it is created in
     * initView, before any tile can be tapped.
     */
    private FlashC878T4DPF dpf;

    private final int ECU_INIT_FAIL = 0;
    private final int ECU_INIT_SUCCESS = 1;
    private static boolean ecuInitFlag = false;
    private static boolean dpfClear = false;
    private static boolean dpfZsFlag = false;
    /**
     * Created during field initialisation on the main thread, so its messages are handled there.
     * Both message codes end in dismissDialog, so a failed and a successful initialisation each
     * close the loading dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case ECU_INIT_FAIL:
                    XToastUtils.toast("ECU初始化失败");
                    break;
                case ECU_INIT_SUCCESS:
                    // On success a 4000 ms toast warns the operator, then the live-data dialog is
                    // opened.
                    XToastUtils.toast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作",4000);
                    readData();
                    break;
                default:
                    break;
            }
            dismissDialog();
        }
    };
    public ShowEcuC878T4DPFReadDataDialog ecuReadDataDialog;

    @Override
    protected void initTitle() {

    }

    /**
     * The keyboard is hidden first because the field is an EditText and would otherwise raise it
     * when tapped.
     */
    @OnClick(R.id.et_canChannel)
    public void serviceType() {
        hideKeyboard(this);
        canChannelPickerView();
    }

    private void canChannelPickerView(){
        // The lambda's second argument is used as the selected index. Indexes 0 and 1 pass through
        // as channel 0 and 1, while index 2 maps to channel 4.
        OptionsPickerView canChannelPv = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            canChannel.setText(canChannelOptions[option2]);
            canChannelSelectOption = option2;
            if (option2 == 2){
                CMainControl.canChannel = 4;
            }else{
                CMainControl.canChannel = option2;
            }
            Log.d(TAG, "CMainControl.canChannel="+CMainControl.canChannel);
            return false;
        })
                .setTitleText(getString(R.string.canChannel))//标题文字
                .setSelectOptions(canChannelSelectOption)
                .build();
        // A single array gives a one-level picker.
        canChannelPv.setPicker(canChannelOptions);
        canChannelPv.show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashC878T4DPF();
        WidgetUtils.initGridRecyclerView(recyclerView, 2,2);
        funcGridAdapter = new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);
        // The titles in this list must equal the case labels below exactly, or the tap does
        // nothing.
        List<Func> funcC878ScrDpfFunc = DataProvider.getC63FFt4DPFFuncAdapterItem(this);
        funcGridAdapter.refresh(funcC878ScrDpfFunc);

        funcGridAdapter.setOnItemClickListener((itemView, item, position) -> {
            switch (item.getTitle()){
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
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClick(View v) {
   }

    /**
     * The static channel goes back to 0 so the next screen does not inherit this choice.
     * ExitService runs on a worker so the main thread is not held while the session closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CMainControl.canChannel = 0;
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                if (dpf != null) {
                    dpf.ExitService();
                }
            }
        });
    }

    private void readData(){
        // Left before activation answered: no dialog on a gone screen, whose onDestroy exits the
        // session.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is handed the same dpf, so it reads over the session dpfZs left open; that
        // session is not exited here.
        ecuReadDataDialog = new ShowEcuC878T4DPFReadDataDialog(this, R.style.NoticeDialog, dpf);
        ecuReadDataDialog.show();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ecu_c878_scr_dpf_gnkz;
    }

    @Override
    protected void initEvents() {

    }

    /**
     * 再生
     */
    private void dpfZs(){
        // On the worker: open the session, then request activation. Success posts
        // ECU_INIT_SUCCESS, which leads to readData. An activation failure shows its own toast on
        // the UI thread, and a session failure posts ECU_INIT_FAIL. ExitService is not called in
        // this method, so the session stays open for the read-data dialog until onDestroy.
        showMiniLoadingDialog("DPF再生");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                if (dpf.InitServcie()) {
                    if (dpf.Flow_ActiveDPF()) {
                        // Message.obtain takes a message from the shared pool instead of
                        // allocating a new one.
                        Message m = Message.obtain();
                        m.what = ECU_INIT_SUCCESS;
                        handler.sendMessage(m);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XToastUtils.toast("DPF再生请求失败");
                                dismissDialog();
                            }
                        });
                    }
                } else {
                    Message m = Message.obtain();
                    m.what = ECU_INIT_FAIL;
                    handler.sendMessage(m);
                }
            }
        });
    }


    /**
     * Opens its own session, waits 2000 ms, then sends the close request and reports the result on
     * the UI thread.
     */
    private void dpfClose(){
        showMiniLoadingDialog("DPF再生关闭");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                dpfZsFlag = false;
                try {
                    if (dpf.InitServcie()) {
                        Thread.sleep(2000);
                        if (dpf.Flow_CloseDPF()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF再生关闭成功");
                                    dismissDialog();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF再生关闭失败");
                                    dismissDialog();
                                }
                            });
                        }
                    } else {
                        Message m = Message.obtain();
                        m.what = ECU_INIT_FAIL;
                        handler.sendMessage(m);
                    }
                    // The session is exited after success, failure and a failed initialisation
                    // alike, so each tap opens and closes its own session.
                    dpf.ExitService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 计数器清零
     */
    private void dfpFlowClearWorkingTimeCnt() {
        showMiniLoadingDialog("计数器清零");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                dpfZsFlag = false;
                try {
                    if (dpf.InitServcie()) {
                        Thread.sleep(2000);
                        if (dpf.Flow_ClearWorkingTimeCnt()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF计数器清零成功");
                                    dismissDialog();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    XToastUtils.toast("DPF计数器清零失败");
                                    dismissDialog();
                                }
                            });
                        }
                    } else {
                        Message m = Message.obtain();
                        m.what = ECU_INIT_FAIL;
                        handler.sendMessage(m);
                    }
                    dpf.ExitService();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Must run before the first picker opens, because canChannelPickerView reads this array.
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
    }
}
