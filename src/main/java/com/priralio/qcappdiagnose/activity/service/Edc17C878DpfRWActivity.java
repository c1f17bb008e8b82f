/*
 * Screen that reads DPF parameters from an ECU through FlashEDC17C878DPF, keeps them in shared
 * preferences and later writes them back. Each button first checks what is stored, then shows a
 * loading dialog and runs the ECU work on a pool thread. That thread sends a Message whose what is
 * one of the status codes below. The hander turns the code into a toast, updates the text view on
 * a successful read, and closes the dialog. Reading and writing share state only through the two
 * preference entries and the dpf instance.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.FlashEDC17C878DPF;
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
 * @describe EC878_DPF 参数
 */


public class Edc17C878DpfRWActivity extends BaseActivity {

    /**
     * DPF 参数保存
     */
    //EC878S G6 标识 Sp 里面保存 DPF参数显示字符串
    public static final String DATA_KEY = "DPF_G6_DATA";

    //EC878S G6 标识 Sp 里面保存 DPF参数原始字节
    public static final String DATA_BYTE = "DATA_G6_BYTE";


    //dpf 读取参数成功
    public static final int DPF_READ_DATA_SUCCESS = 0;

    //dpf 读取参数失败
    public static final int DPF_READ_DATA_FAILD = 1;

    //dpf 写入参数成功
    public static final int DPF_WRITE_DATA_SUCCESS = 2;

    //dpf 写入参数失败
    public static final int DPF_WRITE_DATA_FAILD = 3;

    //dpf 数据为空
    public static final int DPF_DATA_EMPTY = 4;

    //ECU 初始化成功
    public static final int ECU_INIT_SUCCESS = 5;

    //ECU 初始化失败
    public static final int ECU_INIT_FAILD = 6;

    @BindView(R.id.read_dpf_arguments)
    SuperButton readDpfArguments;

    @BindView(R.id.write_dpf_arguments)
    SuperButton writeDpfArguments;

    @BindView(R.id.tv_dpf_data)
    public TextView showData;

    /**
     * Created in initView and used from pool threads by both tasks; each task calls InitServcie
     * again before its read or write.
     */
    private FlashEDC17C878DPF dpf;

    /**
     * 后台线程的结果在Hander里面更新到UI
     */

    public Handler hander = new Handler() {

        // The handler is built while the activity is constructed, so its messages are handled on
        // the main thread, where view changes are allowed. Every branch ends with dismissDialog,
        // and so does an unknown what value.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DPF_READ_DATA_FAILD:
                    XToastUtils.toast("DPF\u53c2\u6570\u8bfb\u53d6\u5931\u8d25");
                    break;
                case DPF_READ_DATA_SUCCESS:
                    XToastUtils.toast("DPF\u53c2\u6570\u8bfb\u53d6\u6210\u529f\u5e76\u4fdd\u5b58");
                    // Only the read-success branch carries a payload: the byte array that
                    // DPFReadData returned.
                    byte[] data = (byte[]) msg.obj;
                    StringBuilder dataShow = new StringBuilder();     //保存用户显示的字符串
                    StringBuilder dataByte = new StringBuilder();     //保存整形的数组 用于写入数据
                    // Builds two encodings of the same bytes. For example, bytes {0x1A,
                    // (byte)0xF0} give dataShow "1A F0" and dataByte "26,-16", because bytes are
                    // signed when appended as decimals.
                    for (int i = 0; i < data.length; i++) {
                        dataByte.append(data[i] + "");
                        dataShow.append(String.format("%02X", data[i]));
                        // Separators go only between elements, so there is no trailing comma or
                        // space, and an empty array yields two empty strings.
                        if (i != (data.length - 1)) {
                            dataByte.append(",");
                            dataShow.append(" ");
                        }
                    }
                    String strData = dataShow.toString();
                    //保存到Sp文件中
                    SPUtils.putString(sp, DATA_KEY, strData);
                    // Both entries are overwritten together, so the display text and the writable
                    // bytes always come from the same read. An empty read stores empty strings,
                    // and a later write then reports DPF_DATA_EMPTY.
                    SPUtils.putString(sp, DATA_BYTE, dataByte.toString());
                    showData.setText("");
                    showData.setText(strData);
                    break;
                case DPF_WRITE_DATA_SUCCESS:
                    XToastUtils.toast("\u8bf7\u5c06T15\u7f6e\u4e8eOFF\u6863,\u7b49\u5f852\u5206\u949f,ECU\u4f1a\u5c06\u65b0\u7684\u503c\u8fdb\u884c\u5b58\u50a8", 4000);
                    break;

                case DPF_WRITE_DATA_FAILD:
                    XToastUtils.toast("DPF\u53c2\u6570\u5199\u5165\u5931\u8d25");
                    break;

                case DPF_DATA_EMPTY:
                    XToastUtils.toast("DPF\u53c2\u6570\u4e3a\u7a7a,\u5199\u5165\u5931\u8d25");
                    break;

                case ECU_INIT_SUCCESS:

                    XToastUtils.toast("ECU\u521d\u59cb\u5316\u6210\u529f");
                    break;
                case ECU_INIT_FAILD:
                    XToastUtils.toast("ECU\u521d\u59cb\u5316\u5931\u8d25,\u8bf7\u91cd\u65b0\u64cd\u4f5c\u4e00\u6b21");
                    break;
            }
            dismissDialog();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shows the last successful read again when the screen reopens, because the hex text
        // persists in preferences.
        dpf = new FlashEDC17C878DPF();
        String strData=SPUtils.getString(sp,DATA_KEY,null);
        if (strData!=null){
            showData.setText("");
            showData.setText(strData);
        }
    }

    @OnClick(R.id.read_dpf_arguments)
    public void readDpfArguments() {
        // If a reading is already stored, the user must confirm through showExitDialog before
        // readDpfData overwrites it; otherwise reading starts at once.
        if (SPUtils.getString(sp,DATA_KEY,null)!=null){
            showExitDialog("\u8c28\u614e\u64cd\u4f5c!\u5f53\u524d\u5df2\u7ecf\u5b58\u5728\u4e00\u4efdDPF\u53c2\u6570,\u662f\u5426\u91cd\u65b0\u8bfb\u53d6?\u8be5\u64cd\u4f5c\u4f1a\u8986\u76d6\u5f53\u524d\u53c2\u6570\u503c!");
        }else {
            readDpfData();
        }
    }

    @OnClick(R.id.write_dpf_arguments)
    public void writeDpfArguments() {
        // A write needs a prior read. The presence check uses DATA_KEY, while the bytes actually
        // written come from DATA_BYTE.
        if (SPUtils.getString(sp, DATA_KEY, null) == null) {
            XToastUtils.toast("\u5f53\u524dDPF\u53c2\u6570\u503c\u4e0d\u5b58\u5728,\u8bf7\u5148\u8fdb\u884c\u8bfb\u53d6\u6570\u636e\u64cd\u4f5c");
        } else {
            writeDpfData();
        }
    }


    @Override
    public void widgetClick(View v) {

    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_edc17_c878_dpf_rw;
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Maps the outcomes as follows: init failure sends ECU_INIT_FAILD, null data sends
     * DPF_READ_DATA_FAILD, and bytes send DPF_READ_DATA_SUCCESS. Neither task sends
     * ECU_INIT_SUCCESS.
     */
    private void readDpfData() {
        showMiniLoadingDialog("\u6b63\u5728\u8fdb\u884cDPF\u53c2\u6570\u8bfb\u53d6...");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                boolean isInit = dpf.InitServcie();
                // Every branch below assigns what, so the pooled message never goes out with the
                // default 0, which equals the read-success code.
                Message msg = Message.obtain();
                if (isInit) {
                    byte[] dpfBytes = dpf.DPFReadData();
                    if (dpfBytes != null) {
                        msg.obj = dpfBytes;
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

    private void writeDpfData() {
        showMiniLoadingDialog("\u6b63\u5728\u8fdb\u884cDPF\u53c2\u6570\u5199\u5165...");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String strDpfDataByte = SPUtils.getString(sp, DATA_BYTE, null);
                Message msg = Message.obtain();
                boolean isInit = dpf.InitServcie();
                if (isInit) {
                    // Init failure takes precedence, so DPF_DATA_EMPTY is reported only after the
                    // ECU has initialised.
                    if (strDpfDataByte != null && !strDpfDataByte.isEmpty()) {
                        //格式化数据 写入到Ecu
                        String[] data = strDpfDataByte.split(",");
                        byte[] dataByte = new byte[data.length];
                        for (int i = 0; i < data.length; i++) {
                            // Parses each signed decimal back into a byte, so "-16" becomes 0xF0
                            // and the bytes match what was read. A non-numeric entry throws
                            // NumberFormatException here, before any message is sent.
                            dataByte[i] = (byte) (Integer.parseInt(data[i])&0xFF);
                        }
                        boolean writeSuccess = dpf.DPFWriteData(dataByte);
                        if (writeSuccess) {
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

    private void showExitDialog(String msg) {
        // The callback runs only when the user confirms the tip dialog; it re-reads the ECU and
        // overwrites the stored parameters.
        DialogUtils.showSimpleTipDialog(this, msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                readDpfData();
            }
        });
    }

}
