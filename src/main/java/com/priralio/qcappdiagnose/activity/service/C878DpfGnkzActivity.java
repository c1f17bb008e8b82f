/*
 * Runs DPF service functions through a single FlashEDC17C878DPF object. The user taps an item in
 * the grid, and most items first show a tip dialog. A confirmed function runs on a pool thread,
 * which opens the service, calls the matching dpf method and posts a result code to the handler.
 * The handler shows a toast and closes the loading dialog on the main thread. A successful
 * activation keeps the session open for the read-data dialog. The picked CAN channel goes into the
 * static CMainControl.canChannel, which is reset to 0 when the screen is destroyed.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.diag.CMainControl;
import com.priralio.diag.FlashEDC17C63DPF;
import com.priralio.diag.FlashEDC17C878DPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowEcuReadDataDialog;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.List;

public class C878DpfGnkzActivity extends BaseActivity {

    @BindView(R.id.et_canChannel)
    public EditText canChannel;

    @BindView(R.id.dpf_grid_recycler)
    public RecyclerView recyclerView;
    /**
     * Created only after a successful activation, and given the same dpf whose service session is
     * still open.
     */
    public ShowEcuReadDataDialog ecuReadDataDialog;

    /**
     * Row of the last picked channel, used to preselect that row the next time the picker opens.
     */
    private int canChannelSelectOption = 0;
    private String[] canChannelOptions;


    private FlashEDC17C878DPF dpf;
    FuncGridAdapter funcGridAdapter;
    /**
     * Codes 0 to 6 serve as the type passed to DpfFunctionTest, which uses them to index its
     * functionStrings, and also as the success message code. Codes 7 to 11 are only result codes,
     * so the handler can tell the two groups apart.
     */
    public static final int DPF_JIHUO = 0;                  //激活DPF再生
    public static final int DPF_CLOSE = 1;                  //关闭DPF再生
    public static final int DPF_CANCLE = 2;                 //锁定取消
    public static final int DPF_RESET = 3;                  //锁定复位
    public static final int DPF_ARGUMENT_RESET = 4;         //DPF参数复位
    public static final int DPF_READ_WRITE = 5;             //DPF读写

    public static final int DPF_SLQC = 6;      //三滤清除

    public static final int ECU_INIT_SUCCESS = 8;       //ECU初始化成功
    public static final int ECU_INIT_FAILD = 9;         //ECU初始化失败
    public static final int DPF_JIHUO_STATE = 10;
    public static final int DPF_CLOSE_STATE = 11;
    public static final int DPF_OPERATION_FAILD = 7;

    /**
     * The pool task reaches the UI only through sendMessage to this handler. Every message,
     * matched or not, ends with dismissDialog() closing the loading dialog.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ECU_INIT_FAILD:
                    XToastUtils.toast("ECU初始化失败,请重新操作一次");
                    break;
                case ECU_INIT_SUCCESS:
                    XToastUtils.toast("ECU初始化成功");
                    break;
                case DPF_JIHUO_STATE:
                    XToastUtils.toast("当前已是激活状态");
                    break;
                case DPF_CLOSE_STATE:
                    XToastUtils.toast("当前已是关闭状态");
                    break;
                case DPF_OPERATION_FAILD:
                    XToastUtils.toast("本次操作失败");
                    break;
                case DPF_JIHUO:
                    XToastUtils.toast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作", 4000);
                    // Opens the read-data dialog on the session that was left open, before
                    // dismissDialog() below runs.
                    readData();

                    break;
                case DPF_CLOSE:
                    XToastUtils.toast("发动机/车辆已经退出DPF再生模式", 4000);
                    break;

                case DPF_CANCLE:
                    XToastUtils.toast("DPF再生锁定取消成功", 4000);
                    break;
                case DPF_RESET:
                    XToastUtils.toast("DPF再生锁定复位成功", 4000);
                    break;
                case DPF_ARGUMENT_RESET:
                    XToastUtils.toast("将T15置于OFF档，等待2分钟。ECU会将新的值进行存储", 4000);
                    break;
                case DPF_SLQC:
                    XToastUtils.toast("三滤清除操作成功");
                    break;
            }
            dismissDialog();
        }

        ;
    };

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_c878dpf_gnkz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This one dpf object serves every background function and the read-data dialog.
        dpf = new FlashEDC17C878DPF(this);
        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);
        funcGridAdapter = new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);
        List<Func> data = DataProvider.getDPFFuncAdapterItem(this);
        funcGridAdapter.refresh(data);

        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func func, int position) {
                // Dispatch matches the exact title text from DataProvider, so a title not listed
                // here does nothing. Read/write and three-filter clear run at once, with no tip
                // dialog.
                switch (func.getTitle()) {
                    case "激活DPF再生":
                        showExitDialog(DPF_JIHUO, "启动发动机，车辆处于原地静止状态");
                        break;
                    case "关闭DPF再生":
                        showExitDialog(DPF_CLOSE, "请插入钥匙并置于IGN ON档,(ECU上电)发动机不起动");
                        break;
                    case "再生锁定取消":
                        showExitDialog(DPF_CANCLE, "请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case "再生锁定复位":
                        showExitDialog(DPF_RESET, "请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case "参数值复位":
                        showExitDialog(DPF_ARGUMENT_RESET, "请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case "参数读/写":
                        DpfFunctionTest(DPF_READ_WRITE);
                        break;
                    case "三滤清除":
                        DpfFunctionTest(DPF_SLQC);
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Labels for the channel picker rows, which canChannelPickerView indexes by the picked
        // row.
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
    }

    @OnClick(R.id.et_canChannel)
    public void serviceType() {
        hideKeyboard(this);
        canChannelPickerView();
    }

    private void canChannelPickerView() {
        // For example, row 0 sets the channel to 0 and row 1 sets it to 1, but row 2 sets it to 4.
        // So the row index is not always the channel number.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            canChannel.setText(canChannelOptions[options1]);
            canChannelSelectOption = options1;
            if (options1 == 2) {
                CMainControl.canChannel = 4;
            } else {
                CMainControl.canChannel = options1;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        }).setTitleText(getString(R.string.canChannel)).setSelectOptions(canChannelSelectOption).build();

        pvOptions.setPicker(canChannelOptions);
        pvOptions.show();
    }

    /**
     * 显示操作提示对话框，确认后执行对应功能
     */
    private void showExitDialog(int action, String message) {

        // The chosen function runs only from this callback.
        DialogUtils.showSimpleTipDialog(this, message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Clears both static state flags so that this run starts with them false.
                FlashEDC17C878DPF.dpf_jihuo = false;
                FlashEDC17C878DPF.dpf_colse = false;
                DpfFunctionTest(action);
            }
        });
    }

    /**
     * 功能测试
     */
    public synchronized void DpfFunctionTest(int type) {
        // The order must follow the constant values 0 to 6. For example, DPF_SLQC = 6 picks "三滤清除"
        // for the loading text.
        String[] functionStrings = {"激活DPF再生", "关闭DPF再生", "DPF再生锁定取消", "DPF再生锁定复位", "DPF参数值复位", "DPF参数读/写", "三滤清除"};
        if (type != DPF_READ_WRITE) {
            showMiniLoadingDialog("正在进行" + functionStrings[type] + "操作,请稍等...");
            ThreadPoolUtils.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    boolean result = false;
                    // If InitServcie returns false, no function runs. result stays false, so
                    // ExitService below still runs and ECU_INIT_FAILD is posted.
                    boolean flag = dpf.InitServcie();
                    Message message = Message.obtain();
                    if (flag) {
                        switch (type) {
                            case DPF_JIHUO:
                                result = dpf.DPFjihuo();
                                break;
                            case DPF_CLOSE:
                                result = dpf.DPFClose();
                                break;
                            case DPF_CANCLE:
                                result = dpf.DPFCancle();
                                break;
                            case DPF_RESET:
                                result = dpf.DPFReset();
                                break;
                            case DPF_ARGUMENT_RESET:
                                result = dpf.DPFArgumentReset();
                                break;
                            case DPF_SLQC:
                                result = dpf.DFPThreeFilterClear();
                                break;
                        }
                        if (result) {
                            message.what = type;
                            Log.d("DPFG6TestActivity", "result true");
                        } else {
                            Log.d("DPFG6TestActivity", "result false");
                            // A failed activation or close is reported as "already in that state"
                            // when the matching static flag on FlashEDC17C63DPF is set. Any other
                            // failure is reported as a general failure.
                            if (type == DPF_JIHUO && FlashEDC17C63DPF.dpf_jihuo) {
                                message.what = DPF_JIHUO_STATE;
                            } else if (type == DPF_CLOSE && FlashEDC17C63DPF.dpf_colse) {
                                message.what = DPF_CLOSE_STATE;
                            } else
                                message.what = DPF_OPERATION_FAILD;
                        }
                    } else {
                        message.what = ECU_INIT_FAILD;
                    }
                    // The session stays open after a successful activation because the handler then
                    // opens the read-data dialog with this same dpf. Every other case closes it.
                    if (type != DPF_JIHUO || !result) {
                        dpf.ExitService();
                    }
                    handler.sendMessage(message);
                }
            });
        } else {
            // Read/write opens its own routed screen, with no loading dialog, background task or
            // service session started here.
            ARouter.getInstance().build("/base/diagnose/c878dpfrw").navigation();
        }


    }

    /**
     * 显示ECU读取数据提示框
     */
    private void readData() {
        // Left before activation answered: no dialog on a gone screen, so its session ends here.
        if (isFinishing() || isDestroyed()) {
            dpf.ExitService();
            return;
        }
        ecuReadDataDialog = new ShowEcuReadDataDialog(this, R.style.NoticeDialog, dpf);
        ecuReadDataDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // canChannel is static and shared, so leaving this screen restores channel 0 for whatever
        // uses CMainControl next.
        CMainControl.canChannel = 0;
    }

    @Override
    public void widgetClick(View view) {

    }

}
