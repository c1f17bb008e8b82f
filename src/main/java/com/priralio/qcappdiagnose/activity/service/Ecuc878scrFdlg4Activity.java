/*
 * Drives diagnostic routines on an SCR ECU from four buttons and lists each logged request and
 * response. Three buttons store a routine code and type, then queue initAndStart on a pool thread,
 * which initializes the ECU service, starts the routine and messages mHandler. On START_SUCCESS a
 * Timer polls requestResult every two seconds, and parseData turns each reply into status text
 * until completion, abort or no reply cancels the Timer. The fourth button instead runs a blocking
 * chain on a pool thread: pkTest, pptTest, mptTest, then pkTest2. Each stage polls once a second
 * up to 60 times and starts only if the previous stage reported completion, with parseData's
 * shared flags carrying the outcome between stages.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.bean.EcuC878ScrAbotDes;
import com.priralio.bean.ScrTestStatusMsg;
import com.priralio.ecu.EcuEDC17C878SCR;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.EcuC878ScrTestStatusAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.event.EcuC878ScrEvent;
import com.priralio.qcappdiagnose.framework.utils.StringTools;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ecuc878scrFdlg4Activity extends BaseActivity {
    /**
     * Message codes for mHandler. INIT_FAIL, START__FAIL and PK__FAIL also hide the progress bar,
     * while RESULT carries the raw reply bytes in msg.obj.
     */
    public static final int INIT_SUCCESS = 0;
    public static final int INIT_FAIL = 1;
    public static final int START_SUCCESS = 2;
    public static final int START__FAIL = 3;
    public static final int RESULT = 4;

    /**
     * PK_SUCCESS starts polling through the one-argument startGetResultTask with code_PK.
     */
    public static final int PK_SUCCESS = 5;
    public static final int PK__FAIL = 6;

    @BindView(R.id.abort_des)
    public TextView abort_des;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.c878recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.psltest)
    SuperButton psltest;
    @BindView(R.id.xltest)
    SuperButton xltest;
    @BindView(R.id.jytest)
    SuperButton jytest;
    @BindView(R.id.pktest)
    SuperButton pktest;
    private LinearLayoutManager linearLayoutManager;
    private EcuC878ScrTestStatusAdapter adapter;
    /**
     * Created in initView and handed to the adapter as its initial list.
     */
    private ArrayList<ScrTestStatusMsg> list; // 测试状态消息
    private EcuEDC17C878SCR ecu = new EcuEDC17C878SCR();
    /**
     * Period in milliseconds between result polls of the Timer started by startGetResultTask; the
     * first poll runs at once.
     */
    private Long delayTime = 2000l;
    /**
     * Looked up with keys "BIT_0" to "BIT_15" when decoding an abort reply; set bits without a key
     * are skipped.
     */
    private Map<String, String> desMap = EcuC878ScrAbotDes.getAbortDes();
    /**
     * Emptied at the start of every parseData call and refilled only for abort replies.
     */
    private List<String> desList = new ArrayList<>(); // 中断信息描述数组
    private final static String TYPE_XL = "泄露";
    private final static String TYPE_PSL = "喷射量";
    private final static String TYPE_JY = "建压";
    private final static String TYPE_PK = "排空";
    private String testType = null; // 排空、泄露、建压、喷射
    /**
     * Routine code read by initAndStart and the no-argument startGetResultTask. psltest leaves it
     * unchanged, since the chain uses code_PK, code_PPT and code_MPT.
     */
    private int code = 0;
    /**
     * Routine codes for the chained stages in the order pkTest, pptTest, mptTest, pkTest2. pktest
     * and jytest send the same values 0x0504 and 0x0506 on the single-routine path.
     */
    public int code_PK = 0x0504;
    public int code_PPT = 0x0506;
    public int code_MPT = 0x0509;

    /**
     * Written by initEcu on the pool thread and read by showAbortMsg on the UI thread to decide
     * whether to hide the progress bar.
     */
    public boolean ecu_init=false;

    /**
     * result ends every poll loop and is true for both completion (0x02) and abort (0x80). The
     * stage flags are true only for completion, so an abort stops polling without starting the
     * next stage.
     */
    public boolean pk_result=false;
    public boolean pk_result_2=false;
    public boolean ppt_result=false;
    public boolean mpt_result=false;
    public boolean result=false;
    /**
     * Shared by both startGetResultTask overloads and cancelled by clearTask and onDestroy.
     */
    private TimerTask task;
    private Timer timer;

    /**
     * Built without a Looper argument while the activity is constructed on the main thread, so
     * messages posted from pool and Timer threads are handled on the UI thread, where views may
     * change.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_SUCCESS:
                    Log.d(TAG, "INIT_SUCCESS");
                    abort_des.setText("ECU初始化成功");
                    break;
                case INIT_FAIL:
                    XToastUtils.toast("初始化失败");
                    abort_des.setText("ECU初始化失败");
                    progressBar.setVisibility(View.GONE);
                    break;
                case START_SUCCESS:  // 这里需要启动获取结果定时器。
                    Log.d(TAG, "START_SUCCESS");
                    abort_des.setText("例行程序启动成功");
                    startGetResultTask();
                    break;
                case START__FAIL:
                    XToastUtils.toast("启动失败");
                    abort_des.setText("例行程序启动失败");
                    progressBar.setVisibility(View.GONE);
                    break;
                case RESULT:
                    Log.d(TAG, "RESULT");
                    // parseData accepts a null array and returns the no-reply text for it.
                    byte[] data = (byte[])msg.obj;
                    String str = parseData(data);
                    abort_des.setText(str);
                    break;
                case PK_SUCCESS:
                    Log.d(TAG, "START_SUCCESS");
                    abort_des.setText("例行程序启动成功");
                    startGetResultTask(code_PK);
                    break;
                case PK__FAIL:
                    XToastUtils.toast(testType+"启动失败");
                    abort_des.setText("例行程序启动失败");
                    progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Runs on a pool thread and reads code and testType as set by the button handler that queued
     * it. Exactly one Message is sent, carrying one of three outcomes.
     */
    Runnable initAndStart = new Runnable() {
        @Override
        public void run() {
            boolean res = ecu.initScrService();
            Message message = Message.obtain();
            if (res) {
                // Logged start request: 0x31, sub-function 0x01, then the routine code split into
                // high and low byte; for example, 0x0501 gives 31 01 05 01.
                byte []send = new byte[]{0x31, 0x01, (byte) ((code&0xFF00)>>8),(byte) (code&0XFF)};
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addStatusMsg(send,"开始例行程序");
                    }
                });
                // Reached only after a successful init. A failed start reports START__FAIL, while
                // a failed init reports INIT_FAIL without trying the start.
                boolean re = ecu.startRouting(code,testType);
                if(re){
                    message.what=START_SUCCESS;
                }else {
                    message.what=START__FAIL;
                }
            } else {
                message.what = INIT_FAIL;
            }
            mHandler.sendMessage(message);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Later rows reach the adapter through refreshData.
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EcuC878ScrTestStatusAdapter(Ecuc878scrFdlg4Activity.this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each single-routine button sets testType and code before queuing initAndStart, since the
     * runnable reads both fields when it runs.
     */
    @OnClick(R.id.pktest)
    public void pktest() {
        testType = TYPE_PK;
        code = 0x0504;
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        ThreadPoolUtils.getInstance().addTask(initAndStart);
    }

    @OnClick(R.id.jytest)
    public void jytest() {
        testType = TYPE_JY;
        code = 0x0506;
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        ThreadPoolUtils.getInstance().addTask(initAndStart);
    }

    @OnClick(R.id.xltest)
    public void xltest() {
        testType = TYPE_XL;
        code = 0x0501;
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        ThreadPoolUtils.getInstance().addTask(initAndStart);
    }

    /**
     * Unlike the other buttons, this runs the four-stage chain through initEcu and does not set
     * code.
     */
    @OnClick(R.id.psltest)
    public void psltest() {
        testType = "喷射";
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        initEcu();
    }

    @Override
    protected void initEvents() {
        // Paired with the unregister in onDestroy; onEcu1787ScrEvent receives events only in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_ecuc878scr_fdlg4;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Returns false without a call when ecu is null, otherwise whatever ExitService reports.
     */
    private boolean exitService() {
        if (ecu != null) {
            return ecu.ExitService();
        }
        return false;
    }

    /**
     * Cancels any running Timer first so only one poll loop runs. A cancelled Timer cannot be
     * scheduled again, so a new one is built each time.
     */
    public void startGetResultTask() {
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Result request with sub-function 0x03, rebuilt on each tick from the value code
                // holds at that moment.
                final byte []send = new byte[]{0x31, 0x03, (byte) ((code&0xFF00)>>8),(byte) (code&0XFF)};
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addStatusMsg(send,"获取结果");
                    }
                });
                // Ticks run one after another on the single Timer thread, so a slow ECU reply
                // delays the next poll rather than overlapping it.
                byte[] data = ecu.requestResult(code,testType);
                Message msg = Message.obtain();
                msg.what = RESULT;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        };

        // Delay 0 and period delayTime: the first poll runs at once, then one every 2000 ms until
        // clearTask cancels the Timer.
        timer.schedule(task, 0, delayTime);
    }

    /**
     * Requests results for param_code, but the logged request bytes are built from code_PK.
     */
    public void startGetResultTask(int param_code) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                final byte []send = new byte[]{0x31, 0x03, (byte) ((code_PK&0xFF00)>>8),(byte) (code_PK&0XFF)};
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addStatusMsg(send,"获取结果");
                    }
                });
                byte[] data = ecu.requestResult(param_code,testType);
                Message msg = Message.obtain();
                msg.what = RESULT;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        };

        timer.schedule(task, 0, delayTime);
    }

    /**
     * Synchronized so that calls from the Timer thread and the chain's pool thread do not
     * interleave their updates to desList and the result flags.
     */
    private synchronized String parseData(byte []data) {
        desList.clear();
        String str="";
        // A missing response stops the timer, hides the progress bar and clears the result
        // flags, so the polling loops keep asking until their 60 tries run out.
        if(data==null){
            clearTask();
            result=false;
            pk_result=false;
            ppt_result=false;
            mpt_result=false;
            return "无应答";
        }
        // The response must hold at least five bytes, and seven when byte 4 is 0x80.
        byte byte4 =data[4];
        // Status byte: 0x00 and 0x01 keep polling, while 0x02 and 0x80 stop the Timer. Any other
        // value returns an empty string and leaves the flags as the previous call set them.
        switch (byte4){
            case 0x00: // 例行程序仍在运行
                str = "例行程序仍在运行";
                result=false;
                pk_result=false;
                ppt_result=false;
                mpt_result=false;
                break;
            case 0x01: // 中间结果可用
                str = "中间结果可用";
                result=false;
                pk_result=false;
                ppt_result=false;
                mpt_result=false;
                break;
            // Completion is the only case that sets the stage flags, which lets pkTest, pptTest
            // and mptTest start the next stage.
            case 0x02:
                clearTask();
                str = "例程已成功完成";
                result=true;
                pk_result=true;
                ppt_result=true;
                mpt_result=true;
                break;
            // The cast is needed because 0x80 does not fit a signed byte; the case matches data[4]
            // equal to -128.
            case (byte) 0x80:
                clearTask();
                // result is true so poll loops stop, but the stage flags are false, so the chain
                // does not continue after an abort.
                result=true;
                pk_result=false;
                ppt_result=false;
                mpt_result=false;
                // data[5] is the high byte and data[6] the low byte of the abort bits.
                int abort_all_code = pinJie2ByteToInt(data[5],data[6]);
                // Example: data[5]=0x00 and data[6]=0x05 give 5, with bits 0 and 2 set, so the
                // texts for BIT_0 and BIT_2 are collected in bit order if desMap has those keys.
                for(int i=0;i<16;i++){
                    int abort = GetBitStatu(abort_all_code,i);
                    if(desMap.containsKey("BIT_"+i)){
                        if(abort==1){
                            desList.add(desMap.get("BIT_"+i));
                        }

                    }
                }
                // Numbers entries from 1, each ending in CRLF, as "1  text\r\n2  text\r\n". With
                // no matching bits, the result is an empty string.
                StringBuilder sbuilder = new StringBuilder();
                for(int j=0;j<desList.size();j++){
                    sbuilder.append(j+1+"  ");
                    sbuilder.append(desList.get(j));
                    sbuilder.append("\r\n");
                }
                str=sbuilder.toString();

                break;
        }
        return str;
    }

    /**
     * Called from parseData on Timer or pool threads, so the view change is posted to the UI
     * thread. A null timer or task, as on the chain path, is skipped.
     */
    public void clearTask(){
        if(timer!=null){
            timer.cancel();
        }
        if(task!=null){
            task.cancel();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(progressBar!=null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Changes views, so it must run on the UI thread, where the button handlers call it.
     */
    public void resetData(){
        adapter.clearData();
        abort_des.setText("");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers on the main thread, and each event's bytes are added to the status list as
     * an ECU response row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEcu1787ScrEvent(EcuC878ScrEvent event) {
        Log.d(TAG,"接收数据了");
        this.addStatusMsg(event.getBytes(),"ECU响应");
    }

    /**
     * Callable from any thread: the row is built here and only the adapter update is posted to the
     * UI thread. Null or empty data becomes a row with fixed text instead of hex.
     */
    public void addStatusMsg(byte []data,final String desc){
        ScrTestStatusMsg statusMsg = null;
        if(data!=null&&data.length>0) {
            statusMsg = new ScrTestStatusMsg(StringTools.bytesToHex(data), desc);
        }else{
            statusMsg = new ScrTestStatusMsg("负应答或者异常",desc);
        }
        final ArrayList<ScrTestStatusMsg> sendMsg = new ArrayList<>();
        sendMsg.add(statusMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshData(sendMsg);
            }
        });
    }

    /**
     * A null list becomes empty before reaching the adapter; the scroll target is
     * adapter.getSize(), read after setData.
     */
    public void refreshData(ArrayList<ScrTestStatusMsg> datas) {
        if(datas==null){
            datas = new ArrayList<>();
        }
        adapter.setData(datas);
        adapter.smoothMoveToPosition(recyclerView, adapter.getSize());
    }

    /**
     * The whole chain runs synchronously on this pool thread, occupying it for up to about 60
     * seconds of sleep per stage plus the ECU calls. The progress bar is hidden only after pkTest
     * returns.
     */
    public void initEcu(){
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                boolean res = ecu.initScrService();
                if(res){
                    ecu_init = true;
                    showAbortMsg("ECU初始化成功");
                    pkTest(); // 第一次执行排空
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }else{
                    ecu_init = false;
                    showAbortMsg("ECU初始化失败");
                }
            }
        });
    }

    /**
     * The progress bar is hidden here only when ecu_init is false. During a chain it keeps spinning
     * until clearTask runs or the chain ends.
     */
    public void showAbortMsg(final String msg){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                abort_des.setText(msg);
                if(!ecu_init){
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * First chain stage; it runs on the initEcu pool thread and blocks it while polling.
     */
    public void pkTest(){
        sendStatusMsg(code_PK,"发送排空测试");
        boolean pk_res = ecu.startRouting(code_PK,testType);
        if(pk_res){
            showAbortMsg("排空测试命令发送成功");
            // The result request is logged once before the loop, while each poll's reply gets its
            // own row.
            final byte[] send_cmd = new byte[] {0x31, 0x03,
                    (byte) ((code_PK & 0xff00) >> 8),(byte) (code_PK & 0xff)};
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send_cmd,"发送获取结果命令");
                }
            });
            // i runs from 1 to 60, so at most 60 polls. The one-second sleep comes before the
            // result check, so a finished stage still waits a second; completion on the third poll
            // ends the loop after three requests and about three seconds of sleep.
            int i=1;
            while(i<61){
                byte[] ret = ecu.requestResult(code_PK,testType);
                String desc = parseData(ret);
                addStatusMsg(ret,"响应");
                showAbortMsg(desc); // 提取描述部分。
                i=i+1;
                SystemClock.sleep(1000);
                if(result){
                    break;
                }
            }

            // Continues only when the last parsed reply was completion. An abort, a missing reply
            // or a routine still running after 60 polls all end the chain here.
            if(pk_result){
                pptTest();
            }
        }else{
            // A start failure clears only this stage's flag and reports it, and the chain stops.
            pk_result=false;
            showAbortMsg("排空测试启动失败");
        }
    }


    /**
     * Second stage, same pattern with code_PPT; mptTest follows only on completion.
     */
    public void pptTest(){
        sendStatusMsg(code_PPT,"发送建压测试");
        boolean ppt_res = ecu.startRouting(code_PPT,testType);
        if(ppt_res){
            showAbortMsg("建压测试命令发送成功");
            final byte[] send_cmd = new byte[] {0x31, 0x03,
                    (byte) ((code_PPT& 0xff00) >> 8),(byte) (code_PPT & 0xff)};
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send_cmd,"发送获取结果命令");
                }
            });
            int i=1;
            while(i<61){
                byte[] ret = ecu.requestResult(code_PPT,testType);
                String desc = parseData(ret);
                addStatusMsg(ret,"响应");
                showAbortMsg(desc); // 提取描述部分。
                i=i+1;
                SystemClock.sleep(1000);
                if(result){
                    break;
                }
            }

            if(ppt_result){
                mptTest();
            }
        }else{
            ppt_result=false;
            showAbortMsg("建压测试启动失败");
        }
    }

    /**
     * Third stage, same pattern with code_MPT; pkTest2 follows only on completion.
     */
    public void mptTest(){
        sendStatusMsg(code_MPT,"发送喷射测试");
        boolean mpt_res = ecu.startRouting(code_MPT,testType);
        if(mpt_res){
            showAbortMsg("喷射测试命令发送成功");
            final byte[] send_cmd = new byte[] {0x31, 0x03,
                    (byte) ((code_MPT& 0xff00) >> 8),(byte) (code_MPT & 0xff)};
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send_cmd,"发送获取结果命令");
                }
            });
            int i=1;
            while(i<61){
                byte[] ret = ecu.requestResult(code_MPT,testType);
                String desc = parseData(ret);
                addStatusMsg(ret,"响应");
                showAbortMsg(desc); // 提取描述部分。
                i=i+1;
                SystemClock.sleep(1000);
                if(result){
                    break;
                }
            }

            if(mpt_result){
                pkTest2();
            }
        }else{
            mpt_result=false;
            showAbortMsg("喷射测试启动失败");
        }
    }


    /**
     * Final stage: repeats pkTest with code_PK but starts nothing afterwards.
     */
    public void pkTest2(){
        sendStatusMsg(code_PK,"发送排空测试");
        boolean pk_res = ecu.startRouting(code_PK,testType);
        if(pk_res){
            showAbortMsg("排空测试命令发送成功");
            final byte[] send_cmd = new byte[] {0x31, 0x03,
                    (byte) ((code_PK & 0xff00) >> 8),(byte) (code_PK & 0xff)};
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send_cmd,"发送获取结果命令");
                }
            });
            int i=1;
            while(i<61){
                byte[] ret = ecu.requestResult(code_PK,testType);
                String desc = parseData(ret);
                addStatusMsg(ret,"响应");
                showAbortMsg(desc); // 提取描述部分。
                i=i+1;
                SystemClock.sleep(1000);
                if(result){
                    break;
                }
            }
        }else{
            pk_result=false;
            showAbortMsg("排空测试启动失败");
        }
    }

    /**
     * The parameter shadows the field code; only the given value goes into the logged start
     * request 0x31 0x01 high low.
     */
    public void sendStatusMsg(int code, final String desc){
        final byte[] send_cmd = new byte[] {0x31, 0x01,
                (byte) ((code & 0xff00) >> 8),(byte) (code & 0xff)};
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addStatusMsg(send_cmd,desc);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer poll loop, then exits the ECU service and undoes the EventBus
        // registration from initEvents.
        if(timer!=null){
            timer.cancel();
        }
        ecu.ExitService();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Joins two bytes, high byte first; masking byte2 with 0xFF keeps a negative byte2 from
     * filling the upper bits. byte1 is sign-extended, so values of 0x80 and above give a negative
     * int, but bits 0 to 15 still equal the two bytes, which is all parseData reads. Example: 0x12
     * and 0x34 give 0x1234, which is 4660.
     */
    public static int pinJie2ByteToInt(byte byte1, byte byte2) {
        return (byte1 << 8) | (byte2 & 0xFF);
    }

    /**
     * 获取整数a上第n位的值。
     *
     * @param a
     *            整数。
     * @param n
     *            位的序号。
     * @return 该位为1时返回1，否则返回0。
     */
    public int GetBitStatu(int a, int n) {
        // Example: a=5 and n=2 test mask 4, and 5 & 4 is 4, so the result is 1; n=1 gives 0.
        int temp = 0;
        if (((a) & (1 << (n))) != 0) {
            temp = 1;
        } else {
            temp = 0;
        }
        return temp;
    }
}
