/*
 * Runs SCR function tests on an ECU through one EDC17C81GLSCR instance and shows their progress
 * and outcome on screen. Each time the screen resumes, initEcu starts the service on the thread
 * pool and posts INIT_SUCCESS or INIT_FAIL to mHandler, which shows a toast. Each test button
 * calls startTest, which resets the screen on the main thread and then runs the matching test call
 * on a worker under testLock before posting the final text back to the UI. Meanwhile, sticky
 * EventBus events are passed through mHandler as EVENT, which shows their description and adds a
 * hex row through addStatusMsg. initView must create the adapter before any test or event touches
 * it, and onDestroy unregisters from the bus and exits the service.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.bean.EDC17C81MsgEvent;
import com.priralio.bean.ScrTestStatusMsg;
import com.priralio.diag.EDC17C81GLSCR;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.service.EcuC81ScrTestStatusAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.StringTools;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EcuEdc17C81GLScrGncsActivity extends BaseActivity {
    @BindView(R.id.c81glrecycleview)
    RecyclerView recyclerView;

    @BindView(R.id.pktest)
    SuperButton pktest;
    @BindView(R.id.jytest)
    SuperButton jytest;
    @BindView(R.id.xltest)
    SuperButton xltest;
    @BindView(R.id.psltest)
    SuperButton psltest;
    @BindView(R.id.whtest)
    SuperButton whtest;
    @BindView(R.id.dctest)
    SuperButton dctest;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.abort_des)
    public TextView abort_des;
    @BindView(R.id.progress)
    public ProgressBar progressBar;


    /**
     * Backing list handed to the adapter when it is built; later rows reach the adapter through
     * setData, not through this list.
     */
    private ArrayList<ScrTestStatusMsg> list;
    private LinearLayoutManager linearLayoutManager;
    private EcuC81ScrTestStatusAdapter adapter;
    /**
     * One instance serves initialisation, every test call and ExitService on destroy.
     */
    private EDC17C81GLSCR edc17C81GLSCR = new EDC17C81GLSCR();
    public int code = 1284;

    /**
     * Ten-byte buffer passed to every test call; it is shared across runs and resetData does not
     * clear it.
     */
    public byte[] eventResult = new byte[10];//公共结果数据
    /**
     * Written on the worker thread after each test; resetData puts it back to true before every
     * run, but it does not reset resultDes.
     */
    public boolean result = true;
    public String resultDes = "";

    /**
     * Serialises test runs: a second click queues behind the running test, although its UI reset
     * in startTest happens at once on the main thread.
     */
    private final Object testLock = new Object();

    /**
     * Message code for forwarded bus events, kept apart from INIT_SUCCESS (0) and INIT_FAIL (1).
     */
    private static final int EVENT = 10000;

    public static final int INIT_SUCCESS = 0;//服务成功初始化
    public static final int INIT_FAIL = 1;//服务初始化失败


    /**
     * Built with no Looper argument, so it binds to the thread that builds the activity, the main
     * thread, and handleMessage may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_SUCCESS://服务初始化成功
                    XToastUtils.toast("ECU初始化成功,请选择不同功能进行测试");
                    break;

                case INIT_FAIL://服务初始化失败
                    XToastUtils.toast("ECU初始化失败,请断电重连");
                    break;

                // obj is always the EDC17C81MsgEvent set in onEDC17C81Event; the status text is
                // replaced and one row is added.
                case EVENT:
                    EDC17C81MsgEvent eventMsg = (EDC17C81MsgEvent) msg.obj;
                    Log.d(TAG, "接收数据了>>>>>>>>>" + eventMsg.getResultDes() + "--" + eventMsg.isResult());
                    abort_des.setText(eventMsg.getResultDes());
                    addStatusMsg(eventMsg.getBytes(), eventMsg.getRealLen(), eventMsg.getResultDes());
                    break;
            }
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Because the subscription is sticky, the last posted event can be delivered during this
        // call; it only posts to mHandler, so addStatusMsg runs after the adapter below exists.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EcuC81ScrTestStatusAdapter(EcuEdc17C81GLScrGncsActivity.this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Lets long result descriptions scroll inside abort_des instead of being cut off.
        abort_des.setMovementMethod(ScrollingMovementMethod.getInstance());

    }


    @Override
    public int setLayout() {
        return R.layout.activity_ecu_edc17_c81_glscr_gncs;
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.pktest)
    public void pktest() {
        startTest(R.id.pktest, "排空测试");
    }

    @OnClick(R.id.jytest)
    public void jytest() {
        startTest(R.id.jytest, "建压测试");
    }

    @OnClick(R.id.xltest)
    public void xltest() {
        startTest(R.id.xltest, "泄露测试");
    }

    @OnClick(R.id.psltest)
    public void psltest() {
        startTest(R.id.psltest, "喷射量测试");
    }

    @OnClick(R.id.whtest)
    public void whtest() {
        startTest(R.id.whtest, "雾化测试");
    }

    @OnClick(R.id.dctest)
    public void dctest() {
        startTest(R.id.dctest, "倒抽测试");
    }

    /**
     * The id picks the test call; the title and reset are applied at once on the caller's thread,
     * and the device work is queued on the pool.
     */
    public void startTest(int id, String toolbarTitleStr) {
        toolbarTitle.setText(toolbarTitleStr);
        resetData();

        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                synchronized (testLock) {
                boolean ok = true;
                String des = "";
                // An id not listed here leaves ok true and des empty, so the screen would show
                // only the success suffix.
                switch (id) {
                    case R.id.pktest:
                        des = "排空测试";
                        ok = edc17C81GLSCR.SCRSystemEmptying(eventResult, true);
                        break;

                    case R.id.jytest:
                        des = "建压测试";
                        ok = edc17C81GLSCR.SCRPressurePreparation(eventResult, true);
                        break;

                    case R.id.xltest:
                        ok = edc17C81GLSCR.SCRLeakDetection(eventResult, false);
                        des = "泄露测试";
                        break;

                    case R.id.psltest:
                        ok = edc17C81GLSCR.SCRDosing(eventResult, false);
                        des = "喷射测试";
                        break;

                    case R.id.whtest:
                        des = "雾化测试";
                        ok = edc17C81GLSCR.SCRSpray(eventResult, false);
                        break;

                    case R.id.dctest:
                        des = "倒抽测试";
                        ok = edc17C81GLSCR.SCRBackFlow(eventResult, false);
                        break;

                }
                // Result fields are set on the worker thread, and only testDes is captured for the
                // UI runnables.
                result = ok;
                resultDes = des;
                final String testDes = des;

                if (!ok) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check covers a result that arrives after unbind has cleared
                            // the view fields.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            abort_des.setText(testDes + "测试失败");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            abort_des.setText(testDes + "测试成功");
                        }
                    });
                }
                }
            }
        });

    }

    /**
     * Hex text is built with realLen as the length argument; null or empty bytes give an empty hex
     * string while keeping the description.
     */
    public void addStatusMsg(byte[] bytes, int realLen, String resultDes) {
        ScrTestStatusMsg msg;
        if (bytes != null && bytes.length > 0) {
            msg = new ScrTestStatusMsg(StringTools.bytesToHex(bytes, realLen), resultDes);
        } else {
            msg = new ScrTestStatusMsg("", resultDes);
        }
        ArrayList<ScrTestStatusMsg> section = new ArrayList<>();
        section.add(msg);
        refreshData(section);
    }

    /**
     * A null section becomes empty, and after setData the list scrolls to adapter.getSize(), the
     * last position.
     */
    public void refreshData(ArrayList<ScrTestStatusMsg> section) {
        if (section == null) {
            section = new ArrayList<>();
        }
        adapter.setData(section);
        adapter.smoothMoveToPosition(recyclerView, adapter.getSize());

    }

    /**
     * Touches views, so it must run on the main thread; startTest calls it before queuing the
     * worker task.
     */
    public void resetData() {
        adapter.clearData();
        abort_des.setText("");
        progressBar.setVisibility(View.VISIBLE);
        result = true;//每次进入测试前，先把结果置为成功
    }

    /**
     * Keeps the blocking InitServcie call off the main thread and passes only success or failure
     * through mHandler.
     */
    private void initEcu() {


        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = edc17C81GLSCR.InitServcie(500);
                Message newMessage = Message.obtain();
                if (isSuccess) {
                    newMessage.what = INIT_SUCCESS;
                } else {
                    newMessage.what = INIT_FAIL;
                }
                mHandler.sendMessage(newMessage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the service is initialised again each time the screen returns
        // to the foreground.
        initEcu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(EcuEdc17C81GLScrGncsActivity.this);
        // Called after unregistering, so no further bus events are forwarded while the service
        // shuts down.
        edc17C81GLSCR.ExitService();
    }

    /**
     * Delivered on the main thread and forwarded through mHandler, so the display work runs in a
     * later message rather than inside the post or register call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEDC17C81Event(EDC17C81MsgEvent o) {
        Message newMessage = Message.obtain();
        newMessage.what = EVENT;
        newMessage.obj = o;
        mHandler.sendMessage(newMessage);
    }
}
