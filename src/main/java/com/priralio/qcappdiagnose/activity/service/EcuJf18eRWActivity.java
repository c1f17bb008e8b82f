/*
 * Reads a block of DPF parameter bytes from an ECU through FlashJF18EDPF, saves it in shared
 * preferences and can write the saved block back. The button handlers run on the UI thread: they
 * show a loading dialog and pass the ECU work to a pool thread. That thread reports one outcome
 * code through Message.what to the handler. The handler shows a toast, saves the bytes on a
 * successful read and then dismisses the dialog. Writing needs a stored block from an earlier
 * read, and a read over existing data first asks the user to confirm.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.FlashJF18EDPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.SPUtils;

public class EcuJf18eRWActivity extends BaseActivity {
    /**
     * 用于存储JF18E_G6的DPF数据
     */
    public static final String DATA_KEY ="DPF_JF18E_DATA";
    /**
     * Holds the same bytes as DATA_KEY, but as comma-separated signed decimals; only this form is
     * parsed back for writing, while DATA_KEY holds the hex text for display and is the key tested
     * for presence.
     */
    public static final String DATA_BYTE ="DATA_G6_JF18E_BYTE";
    @BindView(R.id.read_dpf_arguments)
    SuperButton readDpfArguments;
    @BindView(R.id.write_dpf_arguments)
    SuperButton writeDpfArguments;
    @BindView(R.id.tv_dpf_data)
    public TextView showData;
    /**
     * Created in initView; each read or write calls InitService on it again before touching the
     * ECU.
     */
    FlashJF18EDPF dpf;
    /*DPF数据读取成功*/
    public static final int DPF_READ_DATA_SUCCESS=0;
    /*DPF数据读取失败*/
    public static final int DPF_READ_DATA_FAILD=1;
    /*DPF数据写入入成功*/
    public static final int DPF_WRITE_DATA_SUCCESS=2;
    /*DPF数据写入入失败*/
    public static final int DPF_WRITE_DATA_FAILD=3;
    /*DPF数据数据为空*/
    public static final int DPF_DATA_EMPTY=4;
    /*ECU初始化成功*/
    public static final int ECU_INIT_SUCCESS=5;
    /*ECU初始化失败*/
    public static final int ECU_INIT_FAILD=6;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, which is the
     * thread that constructs the activity. The worker threads post here, so all view and toast
     * updates below run on that thread.
     */
    public Handler hander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case DPF_READ_DATA_SUCCESS:
                    XToastUtils.toast("DPF参数读取成功并保存");
                    // obj is set only for this code, so only this branch reads it.
                    byte[] showBytes= (byte[]) msg.obj;
                    StringBuilder dpfData=new StringBuilder();
                    StringBuilder dpfByte=new StringBuilder();

                    // Example: bytes {0x1A, (byte)0xF0} give dpfByte "26,-16" and dpfData "1A F0".
                    // %02X prints a negative byte as its unsigned value. An empty array stores two
                    // empty strings.
                    for (int i=0;i<showBytes.length;i++) {
                        dpfByte.append(""+showBytes[i]);
                        dpfData.append(String.format("%02X",showBytes[i]));
                        if (i!= showBytes.length-1){
                            dpfByte.append(",");
                            dpfData.append(" ");
                        }
                    }
                    String showDpfData=dpfData.toString();
                    // Both forms are saved together so the displayed hex and the decimals used for
                    // writing always come from the same read.
                    SPUtils.putString(sp, DATA_KEY, showDpfData);
                    SPUtils.putString(sp, DATA_BYTE, dpfByte.toString());
                    showData.setText("");
                    showData.setText(showDpfData);
                    break;
                case DPF_READ_DATA_FAILD:
                    XToastUtils.toast("DPF参数读取失败");
                    break;
                case DPF_WRITE_DATA_SUCCESS:
                    XToastUtils.toast("请将T15置于OFF档,等待2分钟,ECU会将新的值进行存储",4000);

                    break;
                case DPF_WRITE_DATA_FAILD:
                    XToastUtils.toast("DPF参数写入失败");
                    break;
                case DPF_DATA_EMPTY:
                    XToastUtils.toast("DPF参数为空,写入失败");
                    break;
                case ECU_INIT_FAILD:
                    XToastUtils.toast("ECU初始化失败,请重新操作一次");
                    break;
                case ECU_INIT_SUCCESS:
                    XToastUtils.toast("ECU初始化成功");
                    break;
            }
            // Runs after every message, including codes with no case, so the loading dialog closes
            // whatever the outcome.
            dismissDialog();
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_ecu_jf18e_rw;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle state) {
        dpf = new FlashJF18EDPF();
        // Restores the hex text saved by an earlier read, so the stored block is shown again after
        // the screen is reopened.
        String dataDpf=SPUtils.getString(sp,DATA_KEY,null);
        if (dataDpf!=null){
            showData.setText("");
            showData.setText(dataDpf);
        }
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
     * 读取DPF参数,判断当前数据值是否为空,若为空则进行读取数据操作,若不为空则提示确认后
     * 重新读取,以覆盖原来的值
     */

    @OnClick(R.id.read_dpf_arguments)
    public void readDpfArguments(){
        // Only null counts as absent; a stored empty string counts as present and leads to the
        // confirmation dialog.
        String dataDpf=SPUtils.getString(sp,DATA_KEY,null);
        if (dataDpf==null){
            readDpfData();
        }else{
            showExitDialog("谨慎操作!当前已经存在一份DPF参数,是否重新读取?该操作会覆盖当前参数值!");
        }
    }

    @OnClick(R.id.write_dpf_arguments)
    public void writeDpfArguments(){
        // This only tests that the hex form exists; the worker then checks the decimal form and
        // posts DPF_DATA_EMPTY if it is empty.
        String dataDpf=SPUtils.getString(sp,DATA_KEY,null);
        if (dataDpf==null){
            XToastUtils.toast("当前DPF参数值不存在,请先进行读取数据操作");
        }else{
            writeDpfData();
        }
    }
    /**
     * JF18E DPF数据读取
     */
    private void readDpfData() {
        // The dialog is closed by the handler once the worker posts its result.
        showMiniLoadingDialog("正在进行DPF参数读取...");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // If initialisation fails, the read is never attempted and only ECU_INIT_FAILD is
                // reported.
                boolean InitSuccess =  dpf.InitService();
                Message message= Message.obtain();
                if (InitSuccess){
                    boolean readDpfSuccess = dpf.FlowDPFValueRead();
                    // The buffer is fetched even when the read failed; success needs both a true
                    // result and a non-null buffer.
                    byte[] showBytes = dpf.getUcDPFValueBuff();
                    if (showBytes!=null && readDpfSuccess){
                        message.obj=showBytes;
                        message.what=DPF_READ_DATA_SUCCESS;
                    }else{
                        message.what=DPF_READ_DATA_FAILD;
                    }
                }else{
                    message.what=ECU_INIT_FAILD;
                }
                // Message.obtain reuses a pooled message, and sendMessage queues it for the
                // handler's thread.
                hander.sendMessage(message);
            }
        });
    }
    /**
     * JF18E DPF数据写入
     * */
    private void writeDpfData() {
        showMiniLoadingDialog("正在进行DPF参数写入...");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // The decimal form is used because it can be parsed straight back to bytes; the
                // hex form is only for display.
                String dpfByte = SPUtils.getString(sp, DATA_BYTE,null);
                Message message=Message.obtain();
                boolean InitSuccess =dpf.InitService();
                if (InitSuccess){
                    if (!StringUtils.isEmpty(dpfByte)){
                        String[] string = dpfByte.split(",");
                        byte[] showBytes = new byte[string.length];
                        for (int i=0;i<string.length;i++) {
                            // Example: the token "-16" parses to -16; masking gives 240, and the
                            // byte cast gives back -16, so the bytes saved by a read are restored
                            // exactly. A token that is not an integer makes parseInt throw before
                            // anything is written or posted.
                            showBytes[i] = (byte) (Integer.parseInt(string[i]) & 0xff);
                        }
                        // The buffer must be set before FlowDPFValueWrite, because the write takes
                        // its data from it.
                        dpf.setUcDPFValueBuff(showBytes);//输入值
                        boolean dataSuccess = dpf.FlowDPFValueWrite();//写入参数
                        if (dataSuccess){
                            message.what=DPF_WRITE_DATA_SUCCESS;
                        }else{
                            message.what=DPF_WRITE_DATA_FAILD;
                        }
                    }else{
                        message.what=DPF_DATA_EMPTY;//此时原本的数据不存在
                    }
                }else{
                    message.what=ECU_INIT_FAILD;
                }
                hander.sendMessage(message);

            }
        });
    }
    /**
     * The dialog callback starts a new read, which on success replaces both stored forms.
     */
    private void showExitDialog(String dialogTitle) {
        DialogUtils.showSimpleTipDialog(this, dialogTitle, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                readDpfData();
            }
        });
    }

}
