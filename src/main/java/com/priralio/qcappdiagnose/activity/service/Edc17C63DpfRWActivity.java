/*
 * Reads a block of DPF parameter bytes from the ECU, saves it locally, and later writes that saved
 * block back. A button click runs readDpfData or writeDpfData, which show a loading dialog and
 * queue the ECU work on a shared thread pool. The worker initialises the ECU service, does the
 * transfer and sends one result code to the Handler. On the main thread the Handler shows a toast,
 * stores and displays read data, and closes the dialog. The block is kept in preferences as hex
 * text for display and as comma-separated decimals that the write path parses.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.FlashEDC17C63DPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.SPUtils;

/**
 * @ DES:Flash Edc17c63 Dpf Read and Write Parameter;
 */
public class Edc17C63DpfRWActivity extends BaseActivity {


    @BindView(R.id.read_dpf_arguments)
    SuperButton readDpfArguments;
    @BindView(R.id.write_dpf_arguments)
    SuperButton writeDpfArguments;
    @BindView(R.id.tv_dpf_data)
    public TextView showData;

    /**
     * Created in initView; the read and write tasks each call its init before their transfer.
     */
    private FlashEDC17C63DPF dpf;

    /*
    handler message codes
     */
    public static final int DPF_READ_DATA_SUCCESS = 0x00;
    public static final int DPF_READ_DATA_FAILD = 0x01;
    public static final int DPF_WRITE_DATA_SUCCESS = 0x02;
    public static final int DPF_WRITE_DATA_FAILD = 0x03;
    public static final int DPF_DATA_EMPTY = 0x04;
    public static final int ECU_INIT_SUCCESS = 0x05;
    public static final int ECU_INIT_FAILD = 0x06;


    /**
     * DATA_KEY holds the space-separated hex text that is shown and that decides whether data
     * exists; DATA_BYTE holds the signed decimal values that writes are rebuilt from.
     */
    public static final String DATA_KEY = "DPF_G6_DATA";
    public static final String DATA_BYTE = "DATA_G6_BYTE";
    /**
     * Created with no Looper, so it binds to the thread that constructs the activity, the main
     * thread; worker results therefore reach views and toasts on that thread.
     */
    public Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DPF_READ_DATA_SUCCESS:
                    XToastUtils.toast("DPF参数读取成功并保存");
                    byte[] res = (byte[]) msg.obj;
                    StringBuilder sb = new StringBuilder();
                    StringBuilder realByte = new StringBuilder();
                    // Builds both forms in one pass, with separators only between bytes. For bytes
                    // 0x1A and -1 the hex text is "1A FF", because a negative byte prints as its
                    // unsigned value, and the decimal text is "26,-1". An empty array yields two
                    // empty strings.
                    for (int i = 0; i < res.length; i++) {
                        realByte.append(res[i] + "");
                        sb.append(String.format("%02X", res[i]));
                        if (i != res.length - 1) {
                            realByte.append(",");
                            sb.append(" ");
                        }
                    }
                    String set = sb.toString();
                    SPUtils.putString(sp, Edc17C63DpfRWActivity.DATA_KEY, set);
                    SPUtils.putString(sp, Edc17C63DpfRWActivity.DATA_BYTE, realByte.toString());
                    showData.setText("");
                    showData.setText(set);
                    break;

                case DPF_READ_DATA_FAILD:
                    XToastUtils.toast("DPF参数读取失败");
                    break;

                case DPF_WRITE_DATA_SUCCESS:
                    XToastUtils.toast("请将T15置于OFF档,等待2分钟,ECU会将新的值进行存储", 4000);
                    break;

                case DPF_WRITE_DATA_FAILD:
                    XToastUtils.toast("DPF参数写入失败");
                    break;

                case DPF_DATA_EMPTY:
                    XToastUtils.toast("DPF参数为空,写入失败");
                    break;

                case ECU_INIT_SUCCESS:
                    XToastUtils.toast("ECU初始化成功");
                    break;

                case ECU_INIT_FAILD:
                    XToastUtils.toast("ECU初始化失败,请重新操作一次");
                    break;

            }
            // Runs for every message, including codes with no case, so each queued task closes the
            // loading dialog it opened.
            dismissDialog();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashEDC17C63DPF();
        // Restores the last saved hex text so that an earlier read stays visible when the screen
        // reopens.
        String dpfData = SPUtils.getString(sp, Edc17C63DpfRWActivity.DATA_KEY, null);
        if (dpfData != null) {
            showData.setText("");
            showData.setText(dpfData);
        }
    }

    @OnClick(R.id.read_dpf_arguments)
    public void readDpfArguments() {

        // An existing block triggers a confirmation first, because a new read replaces both stored
        // strings.
        String data = SPUtils.getString(sp, Edc17C63DpfRWActivity.DATA_KEY, null);
        if (data != null) {
            showExitDialog("谨慎操作!当前已经存在一份DPF参数,是否重新读取?该操作会覆盖当前参数值!");
        } else {
            readDpfData();
        }

    }

    @OnClick(R.id.write_dpf_arguments)
    public void writeDpfArguments() {
        // The gate checks the hex key, but the task takes its payload from DATA_BYTE.
        String data = SPUtils.getString(sp, Edc17C63DpfRWActivity.DATA_KEY, null);
        if (data == null) {
            XToastUtils.toast("当前DPF参数值不存在,请先进行读取数据操作");
        } else {
            writeDpfData();
        }
    }

    /* DPF 数据的读取 */
    private void readDpfData() {
        showMiniLoadingDialog("正在进行DPF参数读取...");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                boolean isInit = dpf.InitServcie();
                // Exactly one message is sent per run. Init failure takes precedence, and a null
                // read result counts as a failed read.
                Message msg = Message.obtain();
                if (isInit) {
                    byte[] res = dpf.DPFReadData();
                    if (res != null) {
                        msg.obj = res;
                        msg.what = DPF_READ_DATA_SUCCESS;
                    } else {
                        msg.what = DPF_READ_DATA_FAILD;
                    }
                } else {
                    msg.what = ECU_INIT_FAILD;
                }
                hander.sendMessage(msg);
            }
        });
    }

    /* DPF 数据的写入 */
    private void writeDpfData() {
        showMiniLoadingDialog("正在进行DPF参数写入...");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String dpfData = SPUtils.getString(sp, Edc17C63DpfRWActivity.DATA_BYTE, null);
                Message msg = Message.obtain();
                if (dpf.InitServcie()) {
                    if (dpfData != null && !dpfData.isEmpty()) {
                        byte[] bytes;
                        String[] split = dpfData.split(",");
                        bytes = new byte[split.length];
                        for (int i = 0; i < split.length; i++) {
                            // Masking and casting restore the stored signed bytes: "-1" becomes
                            // 255 and then byte -1, while "26" stays 26. A token that is not an
                            // integer makes parseInt throw on the worker before any message is
                            // sent.
                            bytes[i] = (byte) (Integer.parseInt(split[i]) & 0xFF);
                        }
                        if (dpf.DPFWriteData(bytes)) {
                            msg.what = DPF_WRITE_DATA_SUCCESS;
                        } else {
                            msg.what = DPF_WRITE_DATA_FAILD;
                        }
                    } else {
                        msg.what = DPF_DATA_EMPTY;
                    }
                } else {
                    msg.what = ECU_INIT_FAILD;
                }

                hander.sendMessage(msg);
            }
        });
    }


    /**
     * The callback re-runs the read, so confirming overwrites the stored block once that read
     * succeeds.
     */
    private void showExitDialog(String string) {
        DialogUtils.showSimpleTipDialog(this, string, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                readDpfData();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_edc17_c63_dpf_rwactivity;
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

}
