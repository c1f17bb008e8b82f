/*
 * Screen that runs DPF service functions on an EDC17 C63 ECU. Tapping a grid item maps its title
 * to an operation code, shows a precondition tip, and on confirmation calls DpfFunctionTest.
 * DpfFunctionTest opens a loading dialog and queues a thread-pool task: the task opens the ECU
 * service, runs the matching FlashEDC17C63DPF call, turns the outcome into a result code, closes
 * the service and sends the code to handler. On the main thread, handler shows a toast for the
 * code and dismisses the loading dialog. The int constants serve as both operation codes and
 * result message codes.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.diag.FlashEDC17C63DPF;
import com.priralio.diag.FlashEDC17C878DPF;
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

public class C63DpfGnkzActivity extends BaseActivity {


    //激活DPF
    public static final int DPF_JIHUO = 0;
    // 关闭DPF
    public static final int DPF_CLOSE = 1;
    //DPF再生锁定取消
    public static final int DPF_CANCLE = 2;
    //DPF再生锁定复位
    public  static final int DPF_RESET = 3;
    //DPF参数值复位
    public static final int DPF_ARGUMENT_RESET = 4;
    //DPF参数读写
    public static final int DPF_READ_WRITE = 5;
    //DPF操作失败
    public static final int DPF_OPERATION_FAILD = 6;
    //ECU初始化成功
    public static final int ECU_INIT_SUCCESS = 7;
    //ECU初始化失败
    public static final int ECU_INIT_FAILD = 8;
    //当前已是激活状态
    public static final int DPF_JIHUO_STATE = 9;
    //当前已是关闭状态
    public static final int DPF_CLOSE_STATE = 10;

    /**
     * Created once in initView and then used from pool threads; each task brackets its work with
     * InitServcie and ExitService on this same instance.
     */
    private FlashEDC17C63DPF dpf;

    @BindView(R.id.c63dpf_grid_recycler)
    public RecyclerView recyclerView;
    FuncGridAdapter funcGridAdapter;

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_c63_dpf_gnkz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashEDC17C63DPF();

        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2);
        funcGridAdapter = new FuncGridAdapter(false);
        recyclerView.setAdapter(funcGridAdapter);
        // DataProvider supplies the items, and their titles must match the case strings below
        // exactly or the tap does nothing.
        List<Func> list = DataProvider.getDPFFuncAdapterItem(this);
        funcGridAdapter.refresh(list);
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func item, int position) {
                String title = item.getTitle();
                // type stays -1 when no title matches; the second switch has no -1 case, so such a
                // tap is ignored.
                int type=-1;
                switch (title){
                    case "激活DPF再生":
                       type=DPF_JIHUO;
                       break;
                    case  "关闭DPF再生":
                        type=DPF_CLOSE;
                        break;
                    case  "再生锁定取消":
                        type=DPF_CANCLE;
                        break;
                    case  "再生锁定复位":
                        type=DPF_RESET;
                        break;
                    case  "参数值复位":
                        type=DPF_ARGUMENT_RESET;
                        break;
                    case  "参数读/写":
                        type=DPF_READ_WRITE;
                        break;
                }
                // Read/write goes straight to DpfFunctionTest. The other five first show a tip
                // stating the required vehicle state: the engine running and the vehicle
                // stationary for activation, ignition on with the engine off for the rest.
                switch (type){
                    case DPF_JIHUO:
                        showExitDialog(type,"启动发动机，车辆处于原地静止状态");
                        break;
                    case DPF_CLOSE:
                        showExitDialog(type,"请插入钥匙并置于IGN ON档,(ECU上电)发动机不起动");
                        break;
                    case DPF_CANCLE:
                        showExitDialog(type,"请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_RESET:
                        showExitDialog(type,"请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_ARGUMENT_RESET:
                        showExitDialog(type,"请插入钥匙并置于IGN ON档(ECU上电),发动机不起动");
                        break;
                    case DPF_READ_WRITE:
                        DpfFunctionTest(type);
                        break;
                }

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
    public void widgetClick(View v) {

    }
    /**
     * The operation only starts from the dialog's button callback, so nothing is sent to the ECU
     * until the user confirms the tip.
     */
    private void showExitDialog(final int type,String message) {
        DialogUtils.showSimpleTipDialog(this,message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                FlashEDC17C878DPF.dpf_jihuo=false;
                FlashEDC17C878DPF.dpf_colse=false;
                DpfFunctionTest(type);
            }
        });
    }
    /**
     * Created with the no-argument Handler constructor during activity construction, so it
     * delivers on the main thread's looper. That is why the worker posts its result here rather
     * than touching the UI itself.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DPF_JIHUO:
                    // Success messages for the five operations use a 4000 duration; the state and
                    // error messages use the default.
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
            // Runs for every code, including unmatched ones, so the loading dialog is always
            // closed once a result arrives.
            dismissDialog();
        }
    };

    /**
     * 单个功能测试
     */
    public synchronized void DpfFunctionTest( final int type) {
        // Indexed by type for the loading text: type 2 gives "DPF再生锁定取消". Only indexes 0 to 4 are
        // read, because type 5 returns before the lookup.
        String[] titles={"激活DPF再生","关闭DPF再生","DPF再生锁定取消","DPF再生锁定复位","DPF参数值复位","DPF参数读/写"};
        if(type!=DPF_READ_WRITE){
            showMiniLoadingDialog("正在进行" + titles[type] + ",请稍等...");
        }else {
            // Read/write opens a separate route and returns; it never opens the ECU service here.
            ARouter.getInstance().build("/base/diagnose/c63dpfrw").navigation();
            return;
        }
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Every operation needs the service open first. If opening fails, the result is
                // ECU_INIT_FAILD and no DPF call is made.
                boolean serviceState = dpf.InitServcie();
                Message msg = Message.obtain();

                if (serviceState) {
                    // A type without a DPF call, such as DPF_READ_WRITE, keeps result false and
                    // would be reported as a failure.
                    boolean result=false;
                    switch (type){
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
                        case DPF_READ_WRITE:
                            break;
                    }
                    if(result){
                        msg.what=type;
                        Log.d("DPFG6TestActivity", "result true");
                    }else {
                        Log.d("DPFG6TestActivity", "result false");
                        // A false result is checked against static state flags on
                        // FlashEDC17C63DPF. For example, activation returning false while
                        // dpf_jihuo is true yields DPF_JIHUO_STATE (9), shown as "already active"
                        // rather than a failure.
                        if(type==DPF_JIHUO&& FlashEDC17C63DPF.dpf_jihuo){
                           msg.what=DPF_JIHUO_STATE;
                        } else if (type==DPF_CLOSE&& FlashEDC17C63DPF.dpf_colse) {
                            msg.what=DPF_CLOSE_STATE;
                        }else {
                            msg.what = DPF_OPERATION_FAILD;
                        }
                    }
                }else {
                    msg.what = ECU_INIT_FAILD;
                }
                // The service is closed on every path, including after a failed init, before the
                // result is handed to the UI.
                dpf.ExitService();
                // Sending hands the code to the main thread, where the toast appears and the
                // loading dialog is dismissed.
                handler.sendMessage(msg);
            }
        });
    }
}
