/*
 * Runs DPF regeneration through a FlashEDC17C63FFT4DPF instance: onResume initialises the ECU on a
 * pool thread until that succeeds, and two grid items start or stop regeneration. Starting sends
 * the regeneration command and, if it is accepted, loops on a pool thread reading data every 150
 * ms and posting each list to the main-thread handler, which refreshes the results list. Stopping
 * clears dpfZsFlag to end that loop, waits, then sends the close command. onDestroy also clears
 * the flag, drops queued messages and exits the service.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.bean.Ckv;
import com.priralio.diag.FlashEDC17C63FFT4DPF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.ecu.ReadDataAdapter;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

/**
 * C63FFT4 DPF 再生
 */
public class EcuC63FFT4DpfActivity extends BaseActivity {
    /**
     * dpfZsFlag is set by the read-loop task and cleared by the close task, each on a pool thread,
     * and by onDestroy.
     */
    private boolean ecuInitFlag; //ECU初始化成功标志
    /**
     * volatile makes a write from the close task or onDestroy visible to the loop thread at its
     * next check.
     */
    private volatile boolean dpfZsFlag;   //DPF再生读数据标志
    public ReadDataAdapter adapter;
    @BindView(R.id.c63fft4dpf_grid_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.showReadData)
    public RecyclerView showReadData;
    FuncGridAdapter funcGridAdapter;
    private FlashEDC17C63FFT4DPF dpf;
    /**
     * Both codes are handled in handleMessage, which dismisses the loading dialog after either, so
     * with a running loop the dialog closes on the first data list.
     */
    private final int READ_DATA_SUCCESS = 0;
    private final int READ_DATA_FAIL = 1;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case READ_DATA_SUCCESS:
                    List<Ckv> ckvList  = (List<Ckv>) msg.obj;
                    adapter.refresh(ckvList);
                    break;
                case READ_DATA_FAIL:
                    XToastUtils.toast("DPF再生失败");
                    break;
            }
            dismissDialog();
        }
    };

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashEDC17C63FFT4DPF();
        WidgetUtils.initGridRecyclerView(recyclerView, 2, 2); //初始化
        funcGridAdapter = new FuncGridAdapter(false); //Item不带开关
        recyclerView.setAdapter(funcGridAdapter);
        List<Func> funcList=DataProvider.getC63FFt4DPFFuncAdapterItem(this);
        //初始化数据
        funcGridAdapter.refresh(funcList);
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func item, int position) {
                // Actions are chosen by the item's title string, so these cases act only on titles
                // that DataProvider.getC63FFt4DPFFuncAdapterItem supplies; any other title does
                // nothing.
                switch (item.getTitle()){
                    case "DPF再生":
                        // Regeneration needs a successful init, while closing is allowed without
                        // one.
                        if(ecuInitFlag){
                            c63fft4Zs();
                        }else {
                            XToastUtils.toast("ECU初始化失败,请返回上级页面重新进入");
                        }
                        break;
                    case "DPF再生关闭":
                        c63fft4ZsClose();
                        break;
                }
            }
        });

        WidgetUtils.initRecyclerView(showReadData);
        showReadData.setAdapter(adapter = new ReadDataAdapter());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //ECU未初始化
        if(!ecuInitFlag){
            showMiniLoadingDialog("ECU初始化中...");
            //开启线程初始化ECU
            ThreadPoolUtils.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    final boolean initSuccess = dpf.InitServcie(); //ECU初始化
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(initSuccess){
                                XToastUtils.toast("ECU初始化成功");
                                // Written on the main thread through runOnUiThread, the same
                                // thread where the item click reads it.
                                ecuInitFlag = true;
                            }else{
                                XToastUtils.toast("ECU初始化失败");
                                ecuInitFlag = false;
                            }
                            dismissDialog();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends a running read loop after its current sleep; removing messages
        // keeps lists already queued from reaching the adapter after destroy.
        dpfZsFlag = false;
        handler.removeCallbacksAndMessages(null);
        //退出ECU诊断
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                 dpf.ExitService();
            }
        });
    }

    /**
     * DPF再生
     */
    private void c63fft4Zs(){
        showMiniLoadingDialog("DPF再生");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // A false result posts READ_DATA_FAIL, which shows the failure toast and closes
                // the dialog; the read loop does not start.
                boolean flag = dpf.FlowDPFActiveRegeneration(); //发送再生指令
                if(flag){
                    dpfZsFlag = true;
                    // Loops until dpfZsFlag is cleared; an interrupt during the sleep is only
                    // printed and the loop goes on.
                    while (dpfZsFlag){
                        List<Ckv> ckvList  = dpf.FlowReadData();
                        Message message = Message.obtain();
                        message.what = READ_DATA_SUCCESS;
                        message.obj = ckvList;
                        // Each list reaches the adapter only through the handler as msg.obj; this
                        // pool thread never touches the adapter itself.
                        handler.sendMessage(message);
                        try {
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    Message message = Message.obtain();
                    message.what = READ_DATA_FAIL;
                    handler.sendMessage(message);
                }
            }
        });

    }

    private void c63fft4ZsClose(){
        showMiniLoadingDialog("DPF再生关闭");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag first lets the read loop stop before FlowDPFClose is sent.
                dpfZsFlag =false;   //退出读数据循环
                try {
                    // The 2000 ms wait gives a loop that is in its 150 ms sleep or in a read time
                    // to see the flag and stop.
                    Thread.sleep(2000); //等待线程执行
                    boolean flag = dpf.FlowDPFClose();
                    // Both outcomes report on the main thread and dismiss the dialog; if the sleep
                    // is interrupted, neither toast nor dismiss runs.
                    if(flag)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToastUtils.toast("DPF再生关闭成功");
                            dismissDialog();

                        }
                    });
                    else
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XToastUtils.toast("DPF再生关闭失败");
                                dismissDialog();

                            }
                        });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    @Override
    public int setLayout() {
        return R.layout.activity_ecu_c63_fft4_dpf;
    }

    @Override
    public void widgetClick(View v) {

    }
}
