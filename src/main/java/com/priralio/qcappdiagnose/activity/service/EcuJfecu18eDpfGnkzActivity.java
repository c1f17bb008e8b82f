/*
 * Shows a two-column grid of DPF regeneration functions for the JF18E ECU and runs the chosen one
 * through a FlashJF18EDPF object. A tap maps the item's title to an action code. Most actions then
 * show a precondition tip, and the confirm button calls DpfFunctionTest. For those actions
 * DpfFunctionTest runs InitService, the matching Flow call and ExitService on a pool thread. The
 * worker reports the outcome as a Message code, and the main-thread handler turns it into a toast
 * and closes the loading dialog.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.diag.FlashJF18EDPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

/**
 * @desc JF18E DPF再生控制功能
 */
public class EcuJfecu18eDpfGnkzActivity extends BaseActivity {

    /**
     * Created in initView. The UI thread clears its dpf_jihuo and dpf_colse flags before each run,
     * and the worker reads them after a failed call to tell "already in that state" apart from a
     * real failure.
     */
    private FlashJF18EDPF dpf;

    /**
     * @desc 事件的Handler的id
     */
    public static final int DPF_JIHUO = 0;
    /**
     * Codes 0 to 5 also index titleStr in DpfFunctionTest, so their order must match that array.
     */
    public static final int DPF_CLOSE = 1;
    public static final int DPF_DISABLE = 2;
    public static final int DPF_RESET = 3;
    public static final int DPF_ARGUMENT_RESET = 4;
    public static final int DPF_READ_WRITE = 5;
    public static final int DPF_OPERATION_FAILD = 6;
    public static final int ECU_INIT_SUCCESS = 7;
    public static final int ECU_INIT_FAILD = 8;

    /**
     * Posted only when a start or stop call returned false and the matching SDK flag is set
     * afterwards.
     */
    public static final int DPF_JIHUO_STATE = 9;
    public static final int DPF_CLOSE_STATE = 10;

    @BindView(R.id.dpf_grid_recycler)
    public RecyclerView recyclerView;

    FuncGridAdapter funcGridAdapter;
    /**
     * Runs the action only after the user confirms. Both flags are cleared first, so a value left
     * over from an earlier run cannot turn a new failure into an "already active/closed" report.
     */
    private void showExitDialog(int dpfType, String infoStr)
    {
        DialogUtils.showSimpleTipDialog(this, infoStr, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dpf.dpf_jihuo = false;
                dpf.dpf_colse = false;
                DpfFunctionTest(dpfType);
            }
        });
    }

    /**
     * The activity creates this on its main thread, so the no-argument Handler delivers worker
     * messages there, where toasts and dialogs may be used.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what)
            {
                case DPF_JIHUO:
                    XToastUtils.toast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作",4000);
                    break;
                case DPF_CLOSE:
                    XToastUtils.toast("发动机/车辆已经退出DPF再生模式",4000);
                    break;
                case DPF_DISABLE:
                    XToastUtils.toast("DPF再生禁止成功",4000);
                    break;
                case DPF_ARGUMENT_RESET:
                    XToastUtils.toast("将T15置于OFF档，等待2分钟。ECU会将新的值进行存储",4000);
                    break;
                // DPF_RESET and DPF_READ_WRITE show no toast and only fall through to closing the
                // dialog.
                case DPF_RESET:
                    break;
                case DPF_READ_WRITE:
                    break;
                case DPF_OPERATION_FAILD:
                    XToastUtils.toast("本次操作失败");
                    break;
                case ECU_INIT_SUCCESS:
                    XToastUtils.toast("ECU初始化成功");
                    break;
                case ECU_INIT_FAILD:
                    XToastUtils.toast("ECU初始化失败,请重新操作一次");
                    break;
                case DPF_JIHUO_STATE:
                    XToastUtils.toast("当前已是激活状态");
                    break;
                case DPF_CLOSE_STATE:
                    XToastUtils.toast("当前已是关闭状态");
                    break;


            }
            //结束线程与界面交互
            dismissDialog();
        }
    };



    @Override
    public int setLayout() {
        return R.layout.activity_ecu_jfecu18e_dpf_gnkz;
    }

    @Override
    protected void initView(Bundle state) {

        //初始化SDK相关FlashJF18EDPF类
        dpf = new FlashJF18EDPF();
        // Two columns with spacing 2.
        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);
        funcGridAdapter = new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);
        //将适配器类传入数据并刷新

        List<Func> funcList = DataProvider.getJfg618eFuncAdapterItem(this);
        funcGridAdapter.refresh(funcList);
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func func, int position) {
                // Dispatch depends on the exact title text from DataProvider. A title that matches
                // no case leaves index at -1, so the second switch does nothing.
                String text = func.getTitle();
                int index=-1;
                switch (text)
                {
                    case "激活DPF再生":
                        index=DPF_JIHUO;
                        break;
                    case "关闭DPF再生":
                        index=DPF_CLOSE;

                        break;
                    case "DPF再生禁止":
                        index=DPF_DISABLE;

                        break;
                    case "参数值复位":
                        index=DPF_ARGUMENT_RESET;

                        break;
                    case "参数读/写":
                        index=DPF_READ_WRITE;

                        break;
                    default:
                        break;

                }
                // Read/write navigates at once. The other four first show their precondition:
                // engine running and vehicle still for activation, ignition on with engine off for
                // the rest.
                switch (index)
                {
                    case DPF_JIHUO:
                        showExitDialog(DPF_JIHUO,"启动发动机，车辆处于原地静止状态");
                        break;
                    case DPF_CLOSE:
                        showExitDialog(DPF_CLOSE,"请插入钥匙并置于IGN ON档,(ECU上电)发动机不起动");
                        break;
                    case DPF_DISABLE:
                        showExitDialog(DPF_DISABLE,"请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_ARGUMENT_RESET:
                        showExitDialog(DPF_ARGUMENT_RESET,"请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_READ_WRITE:
                        DpfFunctionTest(DPF_READ_WRITE);
                        break;

                }
            }
        });
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * @desc DPF再生功能实现
     */

    public synchronized void DpfFunctionTest(int type)
    {
        // Indexed by type for the loading text. For example, DPF_DISABLE (2) gives "DPF再生禁止".
        // Entries must stay in the order of codes 0 to 5.
        String[] titleStr=new String[]{
                "激活DPF再生",
                "关闭DPF再生",
                "DPF再生禁止",
                "DPF复位",
                "DPF参数值复位",
                "DPF参数读/写",
        };
        // Every code except DPF_READ_WRITE goes through an ECU session on the pool thread.
        if (type!=DPF_READ_WRITE)
        {
            showMiniLoadingDialog("正在进行"+titleStr[type]+",请稍等...");
            ThreadPoolUtils.getInstance().addTask(new Runnable() {
                @Override
                public void run() {

                    // A fresh session is opened for each task. ExitService below runs whether or
                    // not this succeeds.
                    boolean flagInit=dpf.InitService();


                    // Every branch below sets what, so the handler always gets a defined code.
                    Message message=Message.obtain();
                    if (flagInit)
                    {
                        boolean result=false;
                        // A type with no case here, such as DPF_RESET, leaves result false and
                        // ends in DPF_OPERATION_FAILD unless a flag check matches.
                        switch (type)
                        {
                            case DPF_JIHUO:
                                result=dpf.FlowDPFRengerationStart();
                                break;
                            case DPF_CLOSE:
                                result=dpf.FlowDPFRengerationStop();
                                break;
                            case DPF_DISABLE:
                                result=dpf.FlowDPFRengerationDisable();
                                break;
                            case DPF_ARGUMENT_RESET:
                                result=dpf.FlowDPFRengerationReset();
                                break;
                        }
                        if (result)
                        {
                            // On success the action's own code is posted, so its success toast
                            // matches the request.
                            message.what=type;
                            Log.d("DPFG6TestActivity", "result true");
                        }else {
                            Log.d("DPFG6TestActivity", "result false");
                            // For example, a start request that returns false while dpf_jihuo is
                            // set reports "already active" instead of a failure.
                            if (type==DPF_JIHUO&&dpf.dpf_jihuo)
                            {
                                message.what=DPF_JIHUO_STATE;
                            }else if (type==DPF_CLOSE&&dpf.dpf_colse)
                            {
                                message.what=DPF_CLOSE_STATE;
                            }else {
                                message.what=DPF_OPERATION_FAILD;

                            }

                        }
                    }else{
                        message.what=ECU_INIT_FAILD;
                    }
                    dpf.ExitService();
                    // Posted after ExitService, so the dialog closes only once the session has
                    // ended.
                    handler.sendMessage(message);

                }
            });
        }else if (type==DPF_READ_WRITE)
        {
            // Read/write opens this route on its own screen and needs no ECU session here.
            ARouter.getInstance().build("/base/diagnose/jf18e/rw").navigation();

        }

    }
}
