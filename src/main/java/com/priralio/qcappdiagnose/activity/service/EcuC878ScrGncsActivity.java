/*
 * Runs diagnostic routines on an ECU's SCR service and logs each request, response and status line
 * on screen. The pktest, jytest and xltest buttons set a routine code and queue initAndStart on a
 * pool thread. That task initialises the service, starts the routine and posts the outcome to
 * mHandler. On success a Timer polls for results every delayTime milliseconds until parseData sees
 * a final status and calls clearTask. The psltest button instead runs a blocking chain on one pool
 * thread (pkTest, pptTest, mptTest, then pkTest2), polling each stage up to sixty times and
 * starting the next only when the previous one completed. The ECU object, code, testType and the
 * result flags are shared by the UI thread, the pool thread and the timer thread.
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
import com.priralio.ecu.EcuEDC17C878;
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

public class EcuC878ScrGncsActivity extends BaseActivity {


    @BindView(R.id.jytest)
    SuperButton jytest;
    @BindView(R.id.xltest)
    SuperButton xltest;
    @BindView(R.id.psltest)
    SuperButton psltest;
    @BindView(R.id.pktest)
    SuperButton pktest;

    @BindView(R.id.c878recycleview)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private EcuC878ScrTestStatusAdapter adapter;

    /**
     * Handed to the adapter in initView; this class never writes to it afterwards, so log entries
     * reach the screen only through adapter.setData.
     */
    private ArrayList<ScrTestStatusMsg> list;

    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.abort_des)
    public TextView abort_des;

    /**
     * One connection object used by every path, from the pool thread and the timer thread alike;
     * onDestroy ends its service.
     */
    private EcuEDC17C878 ecuEdc17c878 = new EcuEDC17C878();
    private Timer timer;
    private TimerTask task;
    /**
     * Period of the polling Timer in milliseconds: the first result request goes out at once,
     * later ones every 2 s.
     */
    private Long delayTime = 2000L;
    /**
     * parseData looks up keys of the form BIT_n for n from 0 to 15; a set bit with no key here
     * adds nothing to the abort text.
     */
    private Map<String, String> desMap = EcuC878ScrAbotDes.getAbortDes();
    /**
     * Cleared at the start of every parseData call, so it holds only the descriptions from the
     * latest abort response.
     */
    private List<String> desList = new ArrayList<>();
    /**
     * Passed with every startRouting and requestResult call, and used as the prefix of the
     * PK__FAIL toast.
     */
    private String testType = null;
    /**
     * Routine identifier for the timer-driven path. It is written on the UI thread before
     * initAndStart is queued, then read by that task and by the poll timer. The logged bytes split
     * it into high and low halves, e.g. 1284 = 0x0504 gives 0x05, 0x04.
     */
    private int code = 0;

    private static final String TYPE_JY = "建压";
    private static final String TYPE_XL = "泄露";
    private static final String TYPE_PSL = "喷射量";
    private static final String TYPE_PK = "排空";

    @Override
    public int setLayout() {
        return R.layout.activity_ecu_c878_scr_gncs;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EcuC878ScrTestStatusAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // Paired with the unregister in onDestroy; without it onEcu1787ScrEvent never receives ECU
        // responses.
        EventBus.getDefault().register(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Timer-driven path: set testType and code first, because initAndStart reads both on another
     * thread; 1284 is 0x0504.
     */
    @OnClick(R.id.pktest)
    public void pktest() {
        testType = TYPE_PK;
        code = 1284;
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        ThreadPoolUtils.getInstance().addTask(initAndStart);
    }

    @OnClick(R.id.jytest)
    public void jytest() {
        testType = TYPE_JY;
        // 1286 is 0x0506.
        code = 1286;
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        ThreadPoolUtils.getInstance().addTask(initAndStart);
    }

    @OnClick(R.id.xltest)
    public void xltest() {
        testType = TYPE_XL;
        // 1281 is 0x0501.
        code = 1281;
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        ThreadPoolUtils.getInstance().addTask(initAndStart);
    }

    /**
     * Takes the blocking chain rather than initAndStart, and leaves code unchanged because every
     * stage of the chain passes its own code_ constant.
     */
    @OnClick(R.id.psltest)
    public void psltest() {
        testType = "喷射";
        resetData();
        progressBar.setVisibility(View.VISIBLE);
        initEcu();
    }

    private boolean exitService() {
        if (ecuEdc17c878 != null) {
            return ecuEdc17c878.ExitService();
        } else {
            return false;
        }
    }

    /**
     * Message.what values passed from worker tasks to mHandler; initAndStart posts START_SUCCESS,
     * START__FAIL or INIT_FAIL, and each poll tick posts RESULT.
     */
    public static final int START_SUCCESS = 2;
    public static final int START__FAIL = 3;
    public static final int RESULT = 4;
    public static final int PK_SUCCESS = 5;
    public static final int PK__FAIL = 6;
    public static final int INIT_SUCCESS = 0;
    public static final int INIT_FAIL = 1;

    /**
     * Chain stage identifiers: 1284 = 0x0504, 1286 = 0x0506, 1289 = 0x0509.
     */
    public int code_PK = 1284;
    public int code_PPT = 1286;
    public int code_MPT = 1289;


    /**
     * Written by initEcu and read by showAbortMsg to decide whether to hide the progress bar.
     */
    public boolean ecu_init = false;
    public boolean pk_result = false;
    public boolean pk_result_2 = false;
    public boolean ppt_result = false;
    public boolean mpt_result = false;
    /**
     * parseData sets result to true on status 2 or 0x80, which ends a chain stage's poll loop. The
     * per-stage flags become true only on status 2, and each decides whether the next stage
     * starts.
     */
    public boolean result = false;

    /**
     * Built while the activity is constructed, so handleMessage runs on the main thread and may
     * touch views; its local result hides the field of the same name.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = null;
            switch (msg.what) {
                case START_SUCCESS:
                    Log.d(TAG, "START_SUCCESS");
                    abort_des.setText("例行程序启动成功");
                    // Polls with the code chosen by the button; the timer keeps running until
                    // parseData reaches a final status.
                    startGetResultTask();
                    break;
                case START__FAIL:
                    XToastUtils.toast("启动失败");
                    abort_des.setText("例行程序启动失败");
                    progressBar.setVisibility(View.GONE);
                    break;
                case INIT_SUCCESS:
                    Log.d(TAG, "INIT_SUCCESS");
                    abort_des.setText("ECU初始化成功");
                    break;
                case INIT_FAIL:
                    XToastUtils.toast("初始化失败");
                    abort_des.setText("ECU初始化失败");
                    progressBar.setVisibility(View.GONE);
                    break;
                case RESULT:
                    Log.d(TAG, "RESULT");
                    byte[] obj = (byte[]) msg.obj;
                    // parseData may call clearTask here, which stops the timer on completion, on
                    // abort or when no reply came.
                    result = parseData(obj);
                    abort_des.setText(result);
                    break;
                case PK_SUCCESS:
                    Log.d(TAG, "START_SUCCESS");
                    abort_des.setText("例行程序启动成功");
                    // The overload logs code_PK's bytes but requests results for the code argument
                    // it is given.
                    startGetResultTask(code_PK);
                    break;
                case PK__FAIL:
                    XToastUtils.toast(testType + "启动失败");
                    abort_des.setText("例行程序启动失败");
                    progressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on a pool thread and posts exactly one message: INIT_FAIL if initialisation fails,
     * otherwise START_SUCCESS or START__FAIL depending on startRouting.
     */
    Runnable initAndStart = new Runnable() {
        @Override
        public void run() {
            boolean initService = ecuEdc17c878.initScrService();
            Message message = Message.obtain();
            if (initService) {
                boolean startResult = false;
                //发单示指令
                byte[] send = new byte[4];
                // This array only feeds the on-screen log; startRouting builds the real request
                // from code, so the log is a start request of the form 31 01 hi lo.
                send[0] = 0x31;
                send[1] = 0x01;
                send[2] = (byte) ((code & 0xFF00) >> 8);
                send[3] = (byte) (code & 0x00ff);
                // Posted to the UI thread, so the log line can appear after startRouting has
                // already begun.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addStatusMsg(send, "开始例行程序");
                    }
                });

                startResult = ecuEdc17c878.startRouting(code,testType);

                if (startResult) {
                    message.what = START_SUCCESS;
                } else {
                    message.what = START__FAIL;
                }
            } else {
                message.what = INIT_FAIL;
            }
            mHandler.sendMessage(message);
        }
    };


    //发送获取结果
    public void startGetResultTask() {
        // Cancelling the old Timer first keeps a single poll running when a button is pressed
        // again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                //发单示指令
                byte[] send = new byte[4];
                send[0] = 0x31;
                send[1] = 0x03;
                send[2] = (byte) ((code & 0xFF00) >> 8);
                send[3] = (byte) (code & 0x00ff);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addStatusMsg(send, "获取结果");
                    }
                });
                // Blocks the timer thread until the ECU replies. The raw reply, possibly null,
                // goes to parseData on the main thread through RESULT.
                byte[] recv = ecuEdc17c878.requestResult(code,testType);
                Message message = Message.obtain();
                message.what = RESULT;
                message.obj = recv;
                mHandler.sendMessage(message);
            }
        };
        // Delay 0 and period delayTime: ticks at 0, 2 s, 4 s and so on until cancelled by
        // clearTask or onDestroy.
        timer.schedule(task, 0, delayTime);
    }
    /**
     * The parameter code hides the field, so requestResult uses the argument while the logged
     * bytes always come from code_PK.
     */
    public void startGetResultTask(int code) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                //发单示指令
                byte[] send = new byte[4];
                send[0] = 0x31;
                send[1] = 0x03;
                send[2] = (byte) ((code_PK & 0xFF00) >> 8);
                send[3] = (byte) (code_PK & 0x00ff);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addStatusMsg(send, "获取结果");
                    }
                });
                byte[] recv = ecuEdc17c878.requestResult(code,testType);
                Message message = Message.obtain();
                message.what = RESULT;
                message.obj = recv;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(task, 0, delayTime);
    }

    //解析结果集
    private synchronized String parseData(byte[] recv) {
        String result = "";
        desList.clear();
        if (recv == null) {
            clearTask();
            return "无应答";
        }
        // Byte 4 is the routine status, so recv must hold at least 5 bytes, and 7 in the 0x80
        // case. Any status other than 0, 1, 2 or 0x80 returns "" and changes no flag.
        switch (recv[4]) {
            // Statuses 0 and 1 clear all flags, so a timer keeps polling and a chain stage loops
            // again.
            case 0:
                result = "例行程序仍在运行";
                this.result = false;
                pk_result = false;
                ppt_result = false;
                mpt_result = false;
                break;
            case 1:
                result = "中间结果可用";
                this.result = false;
                pk_result = false;
                ppt_result = false;
                mpt_result = false;
                break;
            case 2:
                // Final success: stop the timer, hide the bar, and set every stage flag so the
                // chain moves on.
                clearTask();
                result = "例程已成功完成";
                this.result = true;
                pk_result = true;
                ppt_result = true;
                mpt_result = true;
                break;
            // recv[4] is a signed byte, so the case must be (byte) 0x80, which is -128; a plain
            // 0x80 would be 128 and never match.
            case (byte) 0x80:
                clearTask();
                result = "";
                // result is true so loops stop, while the stage flags stay false so the chain ends
                // after an abort.
                this.result = true;
                pk_result = false;
                ppt_result = false;
                mpt_result = false;
                // recv[5] is the high byte and recv[6] the low byte of the abort bits.
                int pk = pinJie2ByteToInt(recv[5], recv[6]);
                // Only the low 16 bits are examined, so sign extension of recv[5] does not matter.
                // Example: recv[5] = 0x01 and recv[6] = 0x82 give 0x0182, with bits 1, 7 and 8
                // set, so BIT_1, BIT_7 and BIT_8 descriptions are listed in that order if present.
                for (int i = 0; i < 16; i++) {
                    int bit = GetBitStatu(pk, i);
                    String key = "BIT_" + i;
                    if (desMap.containsKey(key)) {
                        if (bit == 1) {
                            desList.add(desMap.get(key));
                        }
                    }
                }

                StringBuilder temp = new StringBuilder();
                if (desList.size() > 0) {
                    for (int i = 0; i < desList.size(); i++) {
                        // Produces lines such as "1  first\r\n2  second\r\n"; if no set bit has a
                        // description the result stays empty.
                        temp.append((i + 1) + "  ").append(desList.get(i)).append("\r\n");
                    }
                }
                result = temp.toString();
                break;
        }
        return result;
    }


    //清除任务数据
    public void clearTask() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    //重置数据
    public void resetData() {
        // Touches views, so it must run on the UI thread, as the button handlers do.
        adapter.clearData();
        abort_des.setText("");
        progressBar.setVisibility(View.VISIBLE);
    }

    //消息接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEcu1787ScrEvent(EcuC878ScrEvent event) {
        Log.d(TAG, "接收数据了");
        addStatusMsg(event.getBytes(), "ECU响应");
    }

    //消息显示
    public void addStatusMsg(byte[] msg, String type) {
        // Null or empty bytes become a fixed negative-response text, other bytes their hex form,
        // e.g. {0x31, 0x01} gives the output of StringTools.bytesToHex. The single entry is posted
        // to the UI thread, so any thread may call this.
        ScrTestStatusMsg scrTestStatusMsg = null;
        if (msg != null) {
            if (msg.length > 0) {
                scrTestStatusMsg = new ScrTestStatusMsg(StringTools.bytesToHex(msg), type);
            } else {
                scrTestStatusMsg = new ScrTestStatusMsg("负应答或者异常", type);
            }
        } else {
            scrTestStatusMsg = new ScrTestStatusMsg("负应答或者异常", type);
        }

        ArrayList<ScrTestStatusMsg> data = new ArrayList<>();
        data.add(scrTestStatusMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshData(data);
            }
        });

    }

    /**
     * Null is replaced by an empty list before it reaches the adapter; afterwards the view scrolls
     * to adapter.getSize().
     */
    public void refreshData(ArrayList<ScrTestStatusMsg> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter.setData(data);
        adapter.smoothMoveToPosition(recyclerView, adapter.getSize());
    }


    /**
     * Runs on a pool thread. On success pkTest runs the whole chain synchronously, so the bar is
     * hidden only after the last stage returns.
     */
    public void initEcu() {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                boolean init_result = ecuEdc17c878.initScrService();
                if (init_result) {
                    ecu_init = true;
                    showAbortMsg("ECU初始化成功");
                    pkTest();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // With ecu_init false, showAbortMsg also hides the progress bar.
                    ecu_init = false;
                    showAbortMsg("ECU初始化失败");
                }
            }
        });
    }

    /**
     * Safe to call from a worker thread because the text update is posted to the UI thread.
     */
    public void showAbortMsg(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                abort_des.setText(msg);
                // After a successful init the bar is hidden by clearTask from parseData or when
                // the chain ends.
                if (!ecu_init) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The local result hides the field, hence this.result. Both flags are cleared first so a stale
     * value from an earlier stage cannot end the loop or start the next stage.
     */
    public void pkTest() {
        this.result = false;
        pk_result = false;
        // Logs 31 01 05 04 as the start request.
        sendStatusMsg(code_PK, "发送排空测试");
        boolean result = ecuEdc17c878.startRouting(code_PK, testType);
        if (result) {
            showAbortMsg("排空测试命令发送成功");
            byte[] send = new byte[4];
            send[0] = 0x31;
            send[1] = 0x03;
            send[2] = (byte) ((code_PK & 0xFF00) >> 8);
            send[3] = (byte) (code_PK & 0x00ff);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send, "发送获取结果命令");
                }
            });
            // At most 60 requests about a second apart. The sleep comes before the check, so even
            // a final status waits one second. A null reply leaves this.result false, so polling
            // continues until the count runs out.
            for (int i = 1; i < 61; i++) {
                byte[] recv = ecuEdc17c878.requestResult(code_PK,testType);
                String msg = parseData(recv);
                addStatusMsg(recv, "响应");
                showAbortMsg(msg);
                SystemClock.sleep(1000);
                if (this.result) {
                    break;
                }
            }
            // Only status 2 sets pk_result, so an abort, a timeout or missing replies end the
            // chain here.
            if (pk_result) {
                pptTest();
            }
        } else {
            pk_result = false;
            showAbortMsg("排空测试启动失败");
        }

    }

    /**
     * Same pattern as pkTest with code_PPT (logged as 31 01 05 06), continuing to mptTest only on
     * status 2.
     */
    public void pptTest() {
        this.result = false;
        ppt_result = false;
        sendStatusMsg(code_PPT, "发送建压测试");
        boolean result = ecuEdc17c878.startRouting(code_PPT, testType);
        if (result) {
            showAbortMsg("建压测试命令发送成功");
            byte[] send = new byte[4];
            send[0] = 0x31;
            send[1] = 0x03;
            send[2] = (byte) ((code_PPT & 0xFF00) >> 8);
            send[3] = (byte) (code_PPT & 0x00ff);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send, "发送获取结果命令");
                }
            });
            for (int i = 1; i < 61; i++) {
                byte[] recv = ecuEdc17c878.requestResult(code_PPT,testType);
                String msg = parseData(recv);
                addStatusMsg(recv, "响应");
                showAbortMsg(msg);
                SystemClock.sleep(1000);
                if (this.result) {
                    break;
                }
            }
            if (ppt_result) {
                mptTest();
            }
        } else {
            ppt_result = false;
            showAbortMsg("建压测试启动失败");
        }
    }

    /**
     * Same pattern with code_PPT replaced by code_MPT (31 01 05 09); on status 2 it runs pkTest2.
     */
    public void mptTest() {
        this.result = false;
        mpt_result = false;
        sendStatusMsg(code_MPT, "发送喷射测试");
        boolean result = ecuEdc17c878.startRouting(code_MPT, testType);
        if (result) {
            showAbortMsg("喷射测试命令发送成功");
            byte[] send = new byte[4];
            send[0] = 0x31;
            send[1] = 0x03;
            send[2] = (byte) ((code_MPT & 0xFF00) >> 8);
            send[3] = (byte) (code_MPT & 0x00ff);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send, "发送获取结果命令");
                }
            });
            for (int i = 1; i < 61; i++) {
                byte[] recv = ecuEdc17c878.requestResult(code_MPT,testType);
                String msg = parseData(recv);
                addStatusMsg(recv, "响应");
                showAbortMsg(msg);
                SystemClock.sleep(1000);
                if (this.result) {
                    break;
                }
            }
            if (mpt_result) {
                pkTest2();
            }
        } else {
            mpt_result = false;
            showAbortMsg("喷射测试启动失败");
        }
    }


    /**
     * Last stage: repeats the pkTest routine but starts nothing afterwards.
     */
    public void pkTest2() {
        this.result = false;
        pk_result = false;
        sendStatusMsg(code_PK, "发送排空测试");
        boolean result = ecuEdc17c878.startRouting(code_PK, testType);
        if (result) {
            showAbortMsg("排空测试命令发送成功");
            byte[] send = new byte[4];
            send[0] = 0x31;
            send[1] = 0x03;
            send[2] = (byte) ((code_PK & 0xFF00) >> 8);
            send[3] = (byte) (code_PK & 0x00ff);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addStatusMsg(send, "发送获取结果命令");
                }
            });
            for (int i = 1; i < 61; i++) {
                byte[] recv = ecuEdc17c878.requestResult(code_PK,testType);
                String msg = parseData(recv);
                addStatusMsg(recv, "响应");
                showAbortMsg(msg);
                SystemClock.sleep(1000);
                if (this.result) {
                    break;
                }
            }
        } else {
            pk_result = false;
            showAbortMsg("排空测试启动失败");
        }

    }

    /**
     * Log only: builds the start-request form 31 01 hi lo for the given code, e.g. 1289 gives 31
     * 01 05 09, and posts it to the UI thread.
     */
    public void sendStatusMsg(int code, String msg) {
        //发单示指令
        byte[] send = new byte[4];
        send[0] = 0x31;
        send[1] = 0x01;
        send[2] = (byte) ((code & 0xFF00) >> 8);
        send[3] = (byte) (code & 0x00ff);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addStatusMsg(send, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops timer ticks from posting to a destroyed activity before the
        // service is ended.
        if (timer != null) {
            timer.cancel();
        }
        ecuEdc17c878.ExitService();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 两个字节拼接为int，高字节占高位，低字节占低位
     *
     * @param b1 高字节
     * @param b2 低字节
     * @return 拼接后的int值
     */
    public static int pinJie2ByteToInt(byte b1, byte b2) {
        int mask = 0xff;
        return (b1 << 8) | (b2 & mask);
    }

    /**
     * Returns 1 if bit pos of v is set, otherwise 0, e.g. v = 0x0182 gives 1 at pos 7 and 0 at pos
     * 2.
     */
    public int GetBitStatu(int v, int pos) {
        int r = 0;
        if ((v & (1 << pos)) != 0) r = 1;
        return r;
    }
}
