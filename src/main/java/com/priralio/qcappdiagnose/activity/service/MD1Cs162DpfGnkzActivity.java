/*
 * Drives DPF regeneration for a FlashEDC17CS162DPF instance from a two-button grid and shows the
 * values it reads in a second list. onResume initialises the ECU on a pool thread, retrying on
 * each resume until an attempt succeeds, and the regeneration button works only after that.
 * Starting regeneration launches a pool-thread loop that reads values about every 150 ms and posts
 * them to handler, which refreshes the list on the main thread. The volatile dpfZsFlag is what
 * stops that loop; the close button and onDestroy clear it.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.bean.Ckv;
import com.priralio.diag.FlashEDC17CS162DPF;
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

public class MD1Cs162DpfGnkzActivity extends BaseActivity {

    @BindView(R.id.gnkz_grid_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.showReadData)
    public RecyclerView showReadData;

    /**
     * Fed from the Ckv lists posted by the reading loop; each message passes a new list to
     * refresh.
     */
    public ReadDataAdapter adapter;


    private FlashEDC17CS162DPF dpf ;
    FuncGridAdapter funcGridAdapter ;

    /**
     * Codes for handler: success carries the read List<Ckv> in obj, failure means Flow_ActiveDPF
     * returned false.
     */
    private final int READ_DATA_SUCCESS = 0;
    private final int READ_DATA_FAIL = 1;

    /**
     * Written only on the main thread after an init attempt; stays false after a failure so the
     * next onResume tries again.
     */
    private boolean ecuInitFlag = false ;

    /**
     * Read by the loop in dpfZs on a pool thread and written from other threads, so volatile makes
     * a cleared value visible to the loop.
     */
    private volatile boolean dpfZsFlag ;

    @Override
    public int setLayout() {
        return R.layout.activity_md1_cs162_dpf_gnkz;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dpf = new FlashEDC17CS162DPF() ;
        WidgetUtils.initGridRecyclerView(recyclerView,2,2);
        funcGridAdapter = new FuncGridAdapter(false) ;
        recyclerView.setAdapter(funcGridAdapter);
        List<Func> c63FFt4DPFFunc = DataProvider.getC63FFt4DPFFuncAdapterItem(this);
        funcGridAdapter.refresh(c63FFt4DPFFunc);
        funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
            @Override
            public void onItemClick(View itemView, Func func, int position) {
                switch(func.getTitle()){
                    case "DPF再生":
                        // Closing is not gated this way; only starting regeneration needs a
                        // successful init.
                        if(ecuInitFlag == true){
                            dpfZs();
                        }else {
                            XToastUtils.toast("ECU初始化失败,请返回上级页面重新进入");
                        }

                        break;
                    case "DPF再生关闭":
                        dpfClose();
                        break;
                }
            }
        });

        WidgetUtils.initRecyclerView(showReadData);
        showReadData.setAdapter(adapter = new ReadDataAdapter());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips init after a success, so returning to the screen does not re-initialise.
        if (ecuInitFlag != true){
            showMiniLoadingDialog("ECU初始化中...");
            ThreadPoolUtils.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    boolean initFlag = dpf.InitServcie();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(initFlag == true){
                                XToastUtils.toast("ECU初始化成功");
                                ecuInitFlag = true ;
                            }else {
                                XToastUtils.toast("ECU初始化失败");
                                ecuInitFlag = false ;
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
        // Clearing the flag ends the reading loop at its next check, and removing messages keeps
        // queued refreshes from reaching the adapter after destroy.
        dpfZsFlag = false ;
        handler.removeCallbacksAndMessages(null);
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                dpf.ExitService();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case READ_DATA_SUCCESS:
                    List<Ckv> ckvList = (List < Ckv >) msg.obj ;
                    adapter.refresh(ckvList);
                    break;
                case READ_DATA_FAIL:
                    XToastUtils.toast("DPF再生失败");
                    break ;
            }
            // Every message dismisses the dialog, so the first read or the failure closes the
            // dialog opened by dpfZs.
            dismissDialog();
        }
    } ;

    private void dpfZs(){
        showMiniLoadingDialog("DPF再生");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                boolean flag = dpf.Flow_ActiveDPF();
                if(flag == true) {
                    // Set only after activation succeeds; a failed start posts READ_DATA_FAIL
                    // instead of entering the loop.
                    dpfZsFlag = true ;
                    // keep reading data until dpfClose() clears the flag
                    while(dpfZsFlag){
                        List < Ckv > ckvList = dpf.Flow_ReadData();
                        Message msg = Message.obtain();
                        msg.what = READ_DATA_SUCCESS;
                        msg.obj = ckvList;
                        handler.sendMessage(msg);
                        try {
                            // Gap between reads is about 150 ms plus the time Flow_ReadData takes;
                            // an interrupt is printed and the loop keeps going while the flag is
                            // set.
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }else{
                    Message msg = Message.obtain();
                    msg.what = READ_DATA_FAIL ;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private void dpfClose(){
        showMiniLoadingDialog("DPF再生关闭");
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Stop the reading loop first, then wait 2000 ms, many loop iterations long,
                // giving the loop time to see the flag before Flow_CloseDPF runs.
                dpfZsFlag = false ;
                try {
                    Thread.sleep(2000);
                    boolean flag = dpf.Flow_CloseDPF();
                    if (flag) {
                        // The result goes back through runOnUiThread rather than handler; both
                        // outcomes dismiss the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XToastUtils.toast("DPF再生关闭成功");
                                dismissDialog();
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XToastUtils.toast("DPF再生关闭失败");
                                dismissDialog();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }
}
