/*
 * Presents a two-column grid of three clear actions and, when one is tapped, runs a three-step
 * sequence against a FlashLYXF instance on a pool thread. Each action passes the same session
 * byte, its own local ID and a zero-filled payload to clear(). clear() shows a loading dialog and
 * calls InitService, DiagStartSession and DiagWriteDataByLocalID in order, then reports the
 * outcome as a message code. mHandler receives that code on the main thread, shows a toast and
 * dismisses the dialog.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.diag.FlashLYXF;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.adapter.service.FuncGridAdapter;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

public class LyxfQlActivity extends BaseActivity {

    @BindView(R.id.lyxf_grid_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.showInfo)
    public TextView showInfo;

    FuncGridAdapter funcGridAdapter ;

    /**
     * Session argument given to DiagStartSession before each write; all three actions share it.
     */
    private static final byte START_SESSION = 0x03;
    /**
     * Result codes carried in Message.what from the worker task in clear() to mHandler, which
     * switches on them.
     */
    private static final int  INIT_SUCESS = 0;
    private static final int  INIT_ERROR = 1;
    private static final int  START_SESSION_SUCESS = 2;
    private static final int  START_SESSION_ERROR = 3;
    private static final int  CLEAR_SUCESS = 4;
    private static final int  CLEAR_ERROR = 5;

    /**
     * Local IDs handed to DiagWriteDataByLocalID as nID; the tapped grid title picks which one is
     * written.
     */
    private static final int CLEAR_BY = 0x147;
    private static final int CLEAR_ZS = 0x148;
    private static final int CLEAR_PJCS = 0x149;

    /**
     * Created in initView before the click listener is attached, so every clear() task finds it
     * set.
     */
    private FlashLYXF flashLyxf ;




    @Override
    public int setLayout() {
        return R.layout.activity_lyxf_ql;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

            WidgetUtils.initGridRecyclerView(recyclerView,2,2);
            funcGridAdapter = new FuncGridAdapter(false) ;
            recyclerView.setAdapter(funcGridAdapter);
            flashLyxf = new FlashLYXF(this);
            List<Func> lyxfFunc = DataProvider.getLyxfFuncAdapterItem(this);
            funcGridAdapter.refresh(lyxfFunc);
            funcGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<Func>() {
                @Override
                public void onItemClick(View itemView, Func func, int position) {
                    // Dispatch is by the item's displayed title, so a title matching none of the
                    // three cases does nothing and opens no dialog.
                    switch(func.getTitle()){
                        case "保养里程清零":
                            byte [] initEngine = {0x00, 0x00, 0x00, 0x00};
                            // For example, the first title calls clear(0x03, 0x147, {0,0,0,0}, 4);
                            // in each call here the length argument is the payload array's own
                            // length, and the other two titles send two zero bytes.
                            clear(START_SESSION, CLEAR_BY, initEngine, initEngine.length);
                            break;
                        case "再生次数清零":
                            byte [] initEngine2 = {0x00,0x00};
                            clear(START_SESSION, CLEAR_ZS, initEngine2, initEngine2.length);
                            break;
                        case "平均车速清零":
                            byte [] initEngine3 = {0x00,0x00};
                            clear(START_SESSION, CLEAR_PJCS, initEngine3, initEngine3.length);
                            break ;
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
     * Returns at once: the work runs as a ThreadPoolUtils task and its result arrives later
     * through mHandler. nLen is passed unchanged to DiagWriteDataByLocalID together with
     * ucDataArr.
     */
    public void clear(byte startSession , int nID , byte[] ucDataArr , int nLen){

        // The dialog stays open until mHandler dismisses it after the task posts its result code.
        showMiniLoadingDialog(getString(R.string.clearing_operation));
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {

                // Each step runs only after the previous one succeeded. The message reports the
                // earliest step that failed, so a write failure is shown only when init and
                // session both succeeded.
                Message msg = Message.obtain();
                //1)初始化
                boolean initFlag = flashLyxf.InitService();
                //2)开启会话
                boolean startSessionFlag = initFlag && flashLyxf.DiagStartSession(startSession);
                //3)写数据 ,根据LocalID 写数据
                boolean clearFlag = startSessionFlag && flashLyxf.DiagWriteDataByLocalID( nID ,  ucDataArr ,  nLen);

                // Each of the three branches sends exactly one message, so the dialog opened above
                // gets one dismissal.
                if (!initFlag){
                    msg.what = INIT_ERROR ;
                    mHandler.sendMessage(msg);
                }else {
                    if(!startSessionFlag){
                        msg.what = START_SESSION_ERROR ;
                        mHandler.sendMessage(msg);
                    }else{
                        if(!clearFlag){
                            msg.what = CLEAR_ERROR ;
                        }else{
                            msg.what = CLEAR_SUCESS ;
                        }
                        mHandler.sendMessage(msg);
                    }
                }
            }
        });

    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to the main thread's looper and handleMessage may show toasts.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_SUCESS:
                    Log.d(TAG, "ECU初始化成功");
                    break;
                case INIT_ERROR:
                    XToastUtils.toast(getString(R.string.init_error));
                    break;
                case START_SESSION_SUCESS:
                    Log.d(TAG, "开启会话成功");
                    break;
                case START_SESSION_ERROR:
                    XToastUtils.toast(getString(R.string.open_session_fail));
                    break;
                case CLEAR_SUCESS:
                    XToastUtils.toast(getString(R.string.clear_success));
                    break;
                case CLEAR_ERROR:
                    XToastUtils.toast(getString(R.string.clear_fail));
                    break;
                default:
                    break;

            }
            // Runs for every code, matched or not, so any result closes the loading dialog.
            dismissDialog();
        }
    };




}
