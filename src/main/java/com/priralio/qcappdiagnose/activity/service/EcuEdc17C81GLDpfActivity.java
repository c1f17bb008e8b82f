/*
 * Screen for DPF regeneration services on an EDC17 C81GL ECU, with a grid of function tiles and a
 * CAN channel picker that writes the static CMainControl.canChannel. Tapping a tile maps its title
 * to an operation code, and most operations first show a tip dialog. On confirmation,
 * DpfFunctionTest opens the ECU session on a pool thread, runs the operation, closes the session
 * and posts a result code to the handler. The handler runs on the main thread, toasts the result
 * and closes the loading dialog. The read/write tile skips all of this and opens another screen by
 * route, and the channel goes back to 0 when the activity is destroyed.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.diag.CMainControl;
import com.priralio.diag.FlashEDC17C63DPF;
import com.priralio.diag.FlashEDC17C81GLDPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.List;

public class EcuEdc17C81GLDpfActivity extends BaseActivity {

    @BindView(R.id.c81gldpf_grid_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.et_canChannel)
    public EditText canChannel;

    /**
     * Loaded in initData from the can_channels array; the picker's selected index points into it.
     */
    private String[] canChannelOptions;

    /**
     * Created in initView and shared by every background task; each task opens and closes its own
     * service session on it.
     */
    private FlashEDC17C81GLDPF dpf;

    /**
     * Created while the activity is built on the main thread, so its messages are handled there.
     * Every message, known or not, ends with dismissDialog, which closes the loading dialog opened
     * in DpfFunctionTest.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DPF_JIHUO:
                    XToastUtils.toast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作",4000);
                    break;
                case DPF_CLOSE:
                    XToastUtils.toast("发动机/车辆已经退出DPF再生模式",4000);
                    break;
                case DPF_CANCLE:
                    XToastUtils.toast("DPF再生锁定取消成功",4000);
                    break;
                case DPF_RESET:
                    XToastUtils.toast("DPF再生锁定复位成功",4000);
                    break;
                case DPF_ARGUMENT_RESET:
                    XToastUtils.toast("将T15置于OFF档，等待2分钟。ECU会将新的值进行存储",4000);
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
            dismissDialog();
        }
    };
    /**
     * Codes 0 to 5 serve both as indexes into the title array in DpfFunctionTest and as result
     * codes in the handler; codes 6 to 10 are result codes only.
     */
    public static final int DPF_JIHUO = 0;
    public static final int DPF_CLOSE = 1;
    public static final int DPF_CANCLE = 2;
    public static final int DPF_RESET = 3;
    public static final int DPF_ARGUMENT_RESET = 4;
    public static final int DPF_READ_WRITE = 5;
    public static final int DPF_OPERATION_FAILD = 6;
    public static final int ECU_INIT_SUCCESS = 7;
    public static final int ECU_INIT_FAILD = 8;
    public static final int DPF_JIHUO_STATE = 9;
    public static final int DPF_CLOSE_STATE = 10;
    FuncGridAdapter funcGridAdapter;

    @OnClick(R.id.et_canChannel)
    public void serviceType() {
        hideKeyboard(this);
        canChannelPickerView();
    }


    /**
     * Kept between openings so the picker starts on the last chosen row.
     */
    private int canChannelSelectOption = 0;

    private void canChannelPickerView() {
        OptionsPickerView canChannelpickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            canChannel.setText(canChannelOptions[options1]);
            // The row index is stored before the mapping below, so the picker reopens on the row
            // and not on the channel value.
            canChannelSelectOption = options1;

            // the third option maps to channel value 4, the others to their index
            if (canChannelSelectOption == 2) {
                CMainControl.canChannel = 4;
            } else {
                CMainControl.canChannel = canChannelSelectOption;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        })
                .setTitleText(getString(R.string.canChannel))
                .setSelectOptions(canChannelSelectOption)
                .build();
        canChannelpickerView.setPicker(canChannelOptions);
        canChannelpickerView.show();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ecu_edc17_c81_gldpf;
    }

    @Override
    protected void initTitle() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        dpf = new FlashEDC17C81GLDPF();

        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);

        funcGridAdapter = new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);

        // The tile titles in this list must match the strings in the switch below exactly, or a
        // tap does nothing.
        List<Func> flags = DataProvider.getDPFFuncAdapterItem(this);
        funcGridAdapter.refresh(flags);

        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func item, int pos) {
                // Stays -1 when the title matches no case, so the second switch runs no branch.
                int operation = -1;
                switch (item.getTitle()) {
                    case "激活DPF再生":
                        operation = DPF_JIHUO;
                        break;
                    case "再生锁定取消":
                        operation = DPF_CANCLE;
                        break;
                    case "再生锁定复位":
                        operation = DPF_RESET;
                        break;
                    case "参数值复位":
                        operation = DPF_ARGUMENT_RESET;
                        break;
                    case "关闭DPF再生":
                        operation = DPF_CLOSE;
                        break;
                    case "参数读/写":
                        operation = DPF_READ_WRITE;
                        break;
                }
                switch (operation) {

                    // Only activation asks for a running, stationary engine; the other ECU
                    // operations ask for ignition on with the engine off.
                    case DPF_JIHUO:
                        showExitDialog(DPF_JIHUO, "启动发动机，车辆处于原地静止状态");
                        break;
                    case DPF_CLOSE:
                        showExitDialog(DPF_CLOSE, "请插入钥匙并置于IGN ON档,(ECU上电)发动机不起动");
                        break;
                    case DPF_CANCLE:
                        showExitDialog(DPF_CANCLE, "请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_RESET:
                        showExitDialog(DPF_RESET, "请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_ARGUMENT_RESET:
                        showExitDialog(DPF_ARGUMENT_RESET, "请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    // Read/write has no tip dialog; DpfFunctionTest sends it straight to another
                    // screen.
                    case DPF_READ_WRITE:
                        DpfFunctionTest(DPF_READ_WRITE);
                        break;
                }

            }
        });

    }

    @Override
    protected void initData() {

        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);

    }

    private void showExitDialog(final int type, String tip) {
        DialogUtils.showSimpleTipDialog(EcuEdc17C81GLDpfActivity.this, tip, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {


                // Confirming the dialog is the only way into the ECU operations, and it first
                // clears the static activation and close flags of FlashEDC17C81GLDPF.
                FlashEDC17C81GLDPF.dpf_jihuo = false;
                FlashEDC17C81GLDPF.dpf_colse = false;
                DpfFunctionTest(type);
            }
        });
    }


    @Override
    protected void initEvents() {

    }


    @Override
    public void widgetClick(View v) {

    }

    /**
     * Synchronized on the activity, but the lock is released as soon as the task is queued; the
     * ECU work runs later on a pool thread.
     */
    public synchronized void DpfFunctionTest(final int type) {
        // Indexed by type, so the order must follow codes 0 to 5; for example DPF_RESET (3) shows
        // the fourth title.
        final String title[] = {"激活DPF再生", "关闭DPF再生", "DPF再生锁定取消", "DPF再生锁定复位", "DPF参数值复位", "DPF参数读/写"};

        if (type != DPF_READ_WRITE) {

            // The loading dialog stays open until the handler receives the result message.
            showMiniLoadingDialog("正在进行" + title[type] + ",请稍等...");

            ThreadPoolUtils.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    boolean FLAG = false;
                    // The session must open before any operation runs; if it does not, the
                    // operation is skipped and ECU_INIT_FAILD is reported.
                    FLAG = dpf.InitServcie(500);
                    Message message = Message.obtain();
                    if (FLAG) {
                        switch (type) {
                            case DPF_JIHUO:
                                FLAG = dpf.DPFjihuo();
                                break;
                            case DPF_CLOSE:
                                FLAG = dpf.DPFClose();
                                break;
                            case DPF_CANCLE:
                                FLAG = dpf.DPFCancle();
                                break;
                            case DPF_RESET:
                                FLAG = dpf.DPFReset();
                                break;
                            case DPF_ARGUMENT_RESET:
                                FLAG = dpf.DPFArgumentReset();
                                break;
                            // Any code without a case here counts as a failure.
                            default:
                                FLAG = false;
                                break;
                        }

                        // A failed activation or close is reported as already being in that state
                        // when the matching static flag on FlashEDC17C63DPF is set; any other
                        // failure is a plain operation failure.
                        if (!FLAG) {

                            Log.d("DPFG6TestActivity", "result false");
                            if (type == DPF_JIHUO && FlashEDC17C63DPF.dpf_jihuo) {
                                message.what = DPF_JIHUO_STATE;
                            } else if (type == DPF_CLOSE && FlashEDC17C63DPF.dpf_colse) {
                                message.what = DPF_CLOSE_STATE;

                            } else {
                                message.what = DPF_OPERATION_FAILD;
                            }
                        } else {
                            Log.d("DPFG6TestActivity", "result true");
                            // On success the operation code itself becomes the message, and the
                            // handler maps it to that operation's success toast.
                            message.what = type;
                        }
                    } else {
                        message.what = ECU_INIT_FAILD;
                    }
                    // The session is closed on both paths, including after a failed init, before
                    // the result is posted.
                    dpf.ExitService();
                    handler.sendMessage(message);
                }
            });
        } else {
            // Read/write work happens on the routed screen, so no loading dialog or background
            // task is started here.
            ARouter.getInstance().build("/base/diagnose/c81gldpfrw").navigation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // canChannel is static and shared, so leaving this screen restores channel 0 for other
        // screens.
        CMainControl.canChannel = 0x00;
    }
}
