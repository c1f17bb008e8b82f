/*
 * Reads a DPF parameter block from the ECU through FlashEDC17C81GLDPF, keeps it in preferences,
 * and writes that kept block back on request. Either button first checks the stored hex text.
 * readDpfData or writeDpfData then shows a loading dialog and queues work on the thread pool,
 * where the worker initialises the ECU service with 500, runs one transfer and posts one result
 * code to the Handler. On the main thread the Handler reports the outcome in a toast, saves and
 * shows read data, and closes the dialog for every code.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.FlashEDC17C81GLDPF;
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
 * @ DES:DPF read and  write;
 */
public class Edc17C81GlDpfRWActivity extends BaseActivity {


    @BindView(R.id.read_dpf_arguments)
    SuperButton readDpfArguments;
    @BindView(R.id.write_dpf_arguments)
    SuperButton writeDpfArguments;
    @BindView(R.id.tv_dpf_data)
    public TextView showData;

    /**
     * Built in initView; the read and write tasks both re-run its init before their transfer.
     */
    private FlashEDC17C81GLDPF dpf;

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
     * DATA_KEY stores hex text used for display and for the read and write gates; DATA_BYTE stores
     * signed decimals that the write payload is rebuilt from.
     */
    public static final String DATA_KEY = "DPF_G6_DATA";
    public static final String DATA_BYTE = "DATA_G6_BYTE";
    /**
     * Bound to the constructing thread's looper, which for an activity is the main thread, so view
     * updates from worker results happen there.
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
                    // One pass fills both strings, adding a separator only after non-final bytes.
                    // For example, bytes 5 and -128 give "05 80" and "5,-128".
                    for (int i = 0; i < res.length; i++) {
                        realByte.append(res[i] + "");
                        sb.append(String.format("%02X", res[i]));
                        if (i != res.length - 1) {
                            realByte.append(",");
                            sb.append(" ");
                        }
                    }
                    String set = sb.toString();
                    SPUtils.putString(sp, DATA_KEY, set);
                    SPUtils.putString(sp, DATA_BYTE, realByte.toString());
                    showData.setText("");
                    showData.setText(set);
                    break;

                case DPF_READ_DATA_FAILD:
                    XToastUtils.toast("DPF参数读取失败");
                    break;

                case DPF_WRITE_DATA_SUCCESS:
                    // Passes 4000 as the duration, while the other toasts use the default.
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
            // Sits outside the switch, so codes with no case still close the loading dialog.
            dismissDialog();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashEDC17C81GLDPF();
        // A null result means nothing has been saved yet, and the text view keeps its layout
        // content.
        String dpfData = SPUtils.getString(sp, DATA_KEY, null);
        if (dpfData != null) {
            showData.setText("");
            showData.setText(dpfData);
        }
    }

    @OnClick(R.id.read_dpf_arguments)
    public void readDpfArguments() {

        // If a block is already saved, the read waits for the dialog's callback instead of
        // starting now.
        String data = SPUtils.getString(sp, DATA_KEY, null);
        if (data != null) {
            showExitDialog("谨慎操作!当前已经存在一份DPF参数,是否重新读取?该操作会覆盖当前参数值!");
        } else {
            readDpfData();
        }

    }

    @OnClick(R.id.write_dpf_arguments)
    public void writeDpfArguments() {
        // Refuses to queue a write when no hex text is stored; only a successful read creates it.
        String data = SPUtils.getString(sp, DATA_KEY, null);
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
                // Init failure is reported as ECU_INIT_FAILD and skips the read entirely.
                boolean isInit = dpf.InitServcie(500);
                Message msg = Message.obtain();
                if (isInit) {
                    byte[] res = dpf.DPFReadData();
                    // A null array is treated as a failed read; any non-null array, even an empty
                    // one, is passed on as success and saved.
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
                // The decimal copy is fetched on the worker. A null or empty copy reports
                // DPF_DATA_EMPTY only after init succeeds.
                String dpfData = SPUtils.getString(sp, DATA_BYTE, null);
                Message msg = Message.obtain();
                if (dpf.InitServcie(500)) {
                    if (dpfData != null && !dpfData.isEmpty()) {
                        byte[] bytes;
                        String[] split = dpfData.split(",");
                        bytes = new byte[split.length];
                        for (int i = 0; i < split.length; i++) {
                            // Each decimal token goes back to its original byte: "-128" & 0xFF is
                            // 128, and the cast gives -128 again. parseInt throws on a non-integer
                            // token, which ends the task before a message is sent.
                            bytes[i] = (byte) (Integer.parseInt(split[i]) & 0xFF);
                        }
                        // Only a true result from DPFWriteData counts as success; false maps to
                        // DPF_WRITE_DATA_FAILD.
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


    private void showExitDialog(String string) {
        // Each invocation of this callback starts a fresh read, which replaces both stored strings
        // if it succeeds.
        DialogUtils.showSimpleTipDialog(this, string, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                readDpfData();
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_edc17_c81gl_dpf_rw;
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
