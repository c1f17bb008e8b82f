/*
 * Runs a test that cuts one of four engine cylinders, and plots engine speed and oil quantity on a
 * live line chart. Each cylinder button toggles: an even click count queues a worker task that
 * checks the device and opens IO control for that cylinder, and an odd count queues a task that
 * ends IO control. Every device call runs on the ThreadPoolUtils pool and reports back to the
 * handler as a Message code, and the handler updates test_status, the dialog and the chart. While
 * the screen is resumed, each sample result queues the next read, and the resumed and sampling
 * flags keep exactly one read chain alive.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.bean.EnginAndOil;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.chart.DynamicLineChartManager;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.util.ThreadPoolUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class EcuEurekaCylinderBreakingTestActivity extends BaseActivity {


    ////////////////////////////////////////////////////////////////////////////////////////
    //                                                                                   //
    //                                 异 - 宝 - 喷 - 油 - 器 - 气 - 缸 - 断 - 缸 - 代 - 码                                  //
    //                                                                                   //
    ///////////////////////////////////////////////////////////////////////////////////////////


        //检查下位机成功
    public static final int SAVE_CHECK_OK = 0;
    //检查下位机失败
    public static final int SAVE_CHECK_FAILD = 1;
    //打开IO控制
    public static final int START_IO_OK = 2;
    //IO控制打开失败
    public static final int START_IO_FAILD = 3;

    //获取发动机转速失败
    public static final int ENGINE_SPEED_FAILD = 4;

    //获取喷油量失败
    public static final int OIL_FAILD = 5;

    //获取发动机和喷油量都失败
    public static final int ENGINE_OIL_FAILD = 6;

    //获取发动机和喷油量都成功
    public static final int ENGINE_OIL_OK=7;

    //结束IO控制成功
    public static final int END_IO_OK = 8;
    //结束IO控制失败
    public static final int END_IO_FAILD=9;


    /**
     * The four cylinder buttons are bound, and their clicks wired to g1()..g4(), by the view
     * binding class.
     */
    @BindView(R.id.g1)
    public Button g1;
    @BindView(R.id.g2)
    public Button g2;
    @BindView(R.id.g3)
    public Button g3;
    @BindView(R.id.g4)
    public Button g4;

    @BindView(R.id.tv_show_engine)
    public TextView mShowEngine;
    @BindView(R.id.tv_show_oil)
    public TextView mShowOil;

    /**
     * Created in initChart, and later fed one engine/oil pair per good sample.
     */
    private DynamicLineChartManager dynamicLineChartManager;

    @BindView(R.id.chart)
    public LineChart mChart;

    /**
     * Paired by index with colour and with the data list built in the handler: index 0 is engine
     * speed (blue) and index 1 is oil (red).
     */
    private List<String> names = new ArrayList<String>(); //折线名字集合

    private List<Integer> colour = new ArrayList<Integer>();//折线颜色集合

    /**
     * Static, so they outlive this activity instance; after any click at most one of the four is
     * true.
     */
    private static Boolean g1_status = false;
    private static Boolean g2_status = false;
    private static Boolean g3_status = false;
    private static Boolean g4_status = false;

    /**
     * Click counts that set toggle parity; each is reset to 0 when another cylinder is chosen or
     * the screen leaves the foreground.
     */
    private static int g1_count = 0;
    private static int g2_count = 0;
    private static int g3_count = 0;
    private static int g4_count = 0;

    /**
     * Set true only when IO control opens, and false on sample failures or an ended test;
     * changeStatus reads it to decide whether the worker must end a running test first.
     */
    public static Boolean test_status = false;

    public boolean save_check_result=false;

    public static Boolean isOpenIo = false;

    // True while the screen is resumed; sample reads are only queued again while it is.
    private boolean resumed = false;
    // True from queueing a sample read until the handler takes its result, so one chain runs at a time.
    private boolean sampling = false;
    // Set when a running test must be ended before IO control is opened for another cylinder.
    private volatile boolean endBeforeStart = false;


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
        // initChart dereferences mChart, so the view binding must have run before initView.
        initChart();
    }

    @Override
    public int setLayout() {
        // Layout the base activity inflates; it must contain every ID bound in the view binding
        // class.
        return R.layout.activity_ecu_eureka_cylinder_breaking_test;
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.g1)
    public void g1() {
        // Exactly one flag is set before changeStatus, so its branch is picked by the clicked
        // cylinder; the count rises only afterwards, which makes the first click even.
        g1_status = true;
        g2_status = false;
        g3_status = false;
        g4_status = false;
        changeStatus();
        g1_count++;
    }

    @OnClick(R.id.g2)
    public void g2() {
        g1_status = false;
        g2_status = true;
        g3_status = false;
        g4_status = false;
        changeStatus();
        g2_count++;
    }

    @OnClick(R.id.g3)
    public void g3() {
        g1_status = false;
        g2_status = false;
        g3_status = true;
        g4_status = false;
        changeStatus();
        g3_count++;
    }

    @OnClick(R.id.g4)
    public void g4() {
        g1_status = false;
        g2_status = false;
        g3_status = false;
        g4_status = true;
        changeStatus();
        g4_count++;
    }

    /**
     * The parity of the clicked cylinder's count chooses start or end, for example g1_count 0
     * starts cylinder 1 and becomes 1, so the next click (1, odd) ends it.
     */
    private void changeStatus() {

        if (g1_status) {

            if (g1_count % 2 == 0) {
                g1_status = true;
                // The shutdown image marks the cylinder whose injector is being cut.
                g1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_shutdown));
                Log.d(TAG,"开始气缸1测试");
                // A test already running on another cylinder is ended first, by the same worker
                // task that then opens IO control for this one.
                if(test_status) {
                    Log.d(TAG,"结束测试1");
                    endBeforeStart = true;
                }
                showMiniLoadingDialog("开始气缸1测试...");
                engineAndOilTest();

            } else {
                // Clearing the flag here means onDestroy finds no active cylinder and the worker
                // computes no bit for it.
                g1_status = false;
                g1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
                showMiniLoadingDialog("正在结束断缸1测试...");
                endTest();
                Log.d(TAG,"结束气缸1测试");
            }
            // The other buttons revert to normal and their counts to 0, so a later press on any of
            // them starts that cylinder rather than ending it.
            g2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g2_count = 0;
            g3_count = 0;
            g4_count = 0;

        } else if (g2_status) {
            // Switching from another cylinder leaves its count reset, so this press starts
            // cylinder 2 unless it is a repeat press on cylinder 2.
            g1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));

            if (g2_count % 2 == 0) {
                g2_status = true;
                g2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_shutdown));
                Log.d(TAG,"开始气缸2测试");
                if(test_status) {
                    Log.d(TAG,"结束测试2");
                    endBeforeStart = true;
                }
                showMiniLoadingDialog("开始气缸2测试...");
                engineAndOilTest();

            } else {
                g2_status = false;
                g2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
                Log.d(TAG,"结束气缸2测试");
                showMiniLoadingDialog("正在结束断缸2测试...");
                endTest();


            }
            g3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));

            g1_count = 0;
            g3_count = 0;
            g4_count = 0;

        } else if (g3_status) {
            g1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));

            if (g3_count % 2 == 0) {
                g3_status = true;
                g3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_shutdown));
                Log.d(TAG,"开始气缸3测试");
                if(test_status) {
                    Log.d(TAG,"结束测试3");
                    endBeforeStart = true;

                }
                showMiniLoadingDialog("开始气缸3测试...");
                engineAndOilTest();

            } else {
                g3_status = false;
                g3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
                Log.d(TAG,"结束气缸3测试");
                showMiniLoadingDialog("正在结束断缸3测试...");
                endTest();

            }
            g4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));

            g1_count = 0;
            g2_count = 0;
            g4_count = 0;

        } else if (g4_status) {
            g1.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g2.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
            g3.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));


            if (g4_count % 2 == 0) {
                g4_status = true;
                g4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_shutdown));
                Log.d(TAG,"开始气缸4测试");
                if(test_status) {
                    Log.d(TAG,"结束测试4");
                    endBeforeStart = true;
                }
                showMiniLoadingDialog("开始气缸4测试...");
                engineAndOilTest();
            } else {
                g4_status = false;
                g4.setBackgroundDrawable(getResources().getDrawable(R.mipmap.injector_normal));
                Log.d(TAG,"结束气缸4测试");
                showMiniLoadingDialog("正在结束断缸4测试...");
                endTest();

            }

            g1_count = 0;
            g2_count = 0;
            g3_count = 0;


        }
        // Only diagnostics: logs which flag, if any, survived the toggle.
        if (g1_status) {
            Log.d(TAG, "g1_status=true");
        }
        if (g2_status) {
            Log.d(TAG, "g2_status=true");
        }
        if (g3_status) {
            Log.d(TAG, "g3_status=true");
        }
        if (g4_status) {
            Log.d(TAG, "g4_status=true");
        }

    }


    // 检查下位机并打开所选气缸的IO控制
    public synchronized void engineAndOilTest() {
        // Run on the thread pool so that the device calls do not block the UI thread. The IO bit
        // is computed from the status flags as they stand after changeStatus().
        ThreadPoolUtils.getInstance().addTask(ioControll);
    }

    /**
     * Ends the previous test if asked, then runs saveCheck and only if it passes opens IO for the
     * selected cylinder.
     */
    Runnable ioControll = new Runnable() {
        @Override
        public void run() {
            // 气缸1~4 对应 IO 位 1、2、4、8
            int gstatus = g1_status ? 1 : g2_status ? 2 : g3_status ? 4 : g4_status ? 8 : 0;
            // Ending first on this same worker keeps the end ahead of the start, so the device
            // never gets them out of order.
            if (endBeforeStart) {
                endBeforeStart = false;
                test_status = false;
                CMainControl.endIoControl(0);
            }
            boolean result = false;
            // On failure SAVE_CHECK_FAILD is sent; the handler has no case for it, so it only
            // reaches the final dismissDialog.
            result = CMainControl.saveCheck();
            Boolean io_result = false;
            if (result) {
                //打开IO控制
                io_result = CMainControl.startIoControl(gstatus);
                if (io_result) {
                    Message msg = Message.obtain();
                    msg.what = START_IO_OK;
                    handler.sendMessage(msg);
                } else {
                    Message msg = Message.obtain();
                    msg.what = START_IO_FAILD;
                    handler.sendMessage(msg);
                }
            } else {
                Message msg = Message.obtain();
                msg.what = SAVE_CHECK_FAILD;
                handler.sendMessage(msg);
            }

        }
    };


    /**
     * Created on the UI thread, so handleMessage runs there and may touch views; cases that return
     * skip the final dismissDialog.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_IO_OK:
                    test_status = true;
                    // Samples keep being read while the screen is resumed, so none is queued here.
                    Log.d(TAG, "IO控制打开成功");
                    break;
                case START_IO_FAILD:
                    test_status = false;
                    Log.d(TAG, "IO控制打开失败");
                    break;
                // A failed read still queues the next one, so polling carries on after a bad
                // sample.
                case ENGINE_SPEED_FAILD:
                    Log.d(TAG, "获取发动机数据失败");
                    test_status = false;
                    sampleAgain();
                    return;
                case OIL_FAILD:
                    Log.d(TAG, "获取喷油量失败");
                    test_status = false;
                    sampleAgain();
                    return;
                case ENGINE_OIL_FAILD:
                    Log.d(TAG, "获取发动机与喷油量数据失败");
                    test_status = false;
                    sampleAgain();

                    return;
                case ENGINE_OIL_OK:
                    Log.d(TAG, "获取发动机与喷油量数据成功");
                    // obj is the EnginAndOil built by the sample task; only ENGINE_OIL_OK messages
                    // carry one.
                    EnginAndOil enginAndOil = (EnginAndOil) msg.obj;
                    // Engine first, then oil, matching the order of names and colour in initChart.
                    List<Integer> data = new ArrayList<>();
                    data.add(enginAndOil.getEngine());
                    data.add(enginAndOil.getOil());
                    Log.d(TAG, "engine=" + enginAndOil.getEngine() + "--oil=" + enginAndOil.getOil());
                    dynamicLineChartManager.addEntry(data);
                    mShowEngine.setText("");
                    mShowOil.setText("");
                    mShowEngine.setText("当前转速:" + enginAndOil.getEngine());
                    mShowOil.setText("当前喷油量:" + enginAndOil.getOil());
                    // Queuing the next read on the thread pool after each good sample keeps polling
                    // continuously while the screen is resumed.
                    sampleAgain();
                    return; case END_IO_OK:
                    test_status = false;
                    Log.d(TAG, "IO控制关闭成功");
                    dismissDialog();
                    break;
                case END_IO_FAILD:
                    test_status = false;
                    Log.d(TAG, "IO控制关闭失败");
                    dismissDialog();
                    break;
            }
            // Runs for every message but the samples, so the loading dialog stays up until IO
            // control answers.
            dismissDialog();
        }
    };

    //获取发动机信息，并显示到坐标系

    Runnable engineAndOilWithOutIOControll = new Runnable() {
        // Reads engine speed and then oil stroke on a pool thread; -1 from either read counts as
        // failure, and the result goes to the handler.
        @Override
        public void run() {


            int engine = CMainControl.engineSpeed();
            int oil = CMainControl.oilStroke();
            Message msg = Message.obtain();
            if (engine == -1) {
                msg.what = ENGINE_SPEED_FAILD;
                handler.sendMessage(msg);
            } else if (oil == -1) {
                msg.what = OIL_FAILD;
                handler.sendMessage(msg);
            } else if (engine == -1 && oil == -1) {
                msg.what = ENGINE_OIL_FAILD;
                handler.sendMessage(msg);
            } else {
                // Both values are valid here and travel to the UI thread in msg.obj.
                EnginAndOil enginAndOil = new EnginAndOil(engine, oil);

                msg.obj = enginAndOil;

                msg.what = ENGINE_OIL_OK;
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * Ends IO control with argument 0 on a pool thread, and reports END_IO_OK or END_IO_FAILD so
     * the handler can close the dialog.
     */
    private void endTest() {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // Cleared before the device call, so a click handled meanwhile does not flag
                // endBeforeStart for a test that is already ending.
                test_status=false;
                boolean end_result = CMainControl.endIoControl(0);
                Message msg = Message.obtain();
                if (end_result) {
                    msg.what = END_IO_OK;
                } else {
                    msg.what = END_IO_FAILD;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * sampling mirrors resumed. If a read finishes after onPause, this sets sampling false and
     * queues nothing, so the chain stops, and the next onResume sees !sampling and restarts it.
     */
    private void sampleAgain() {
        sampling = resumed;
        if (resumed) {
            ThreadPoolUtils.getInstance().addTask(engineAndOilWithOutIOControll);
        }
    }

    private void initChart() {
        // Dragging is off, so the view follows the newest entries.
        mChart.setDragEnabled(false);

        names.add("发动机转速");
        names.add("喷油量");
        //曲线颜色
        colour.add(Color.BLUE);
        colour.add(Color.RED);

        // names and colour must be filled before the manager is built, since it receives both
        // lists.
        dynamicLineChartManager = new DynamicLineChartManager(mChart, names, colour);
        dynamicLineChartManager.setYAxis(1000, 0, 10);//XOY轴的设置
        dynamicLineChartManager.setDescription("");//曲线描述
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Sampling starts without opening IO control, so readings show before any cylinder is cut.
        // A read still running carries the chain on.
        if (!sampling) {
            sampleAgain();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing resumed lets any read already in progress end the chain when its result
        // arrives.
        resumed = false;
        // Zeroed counts make the next press of any button start its cylinder; test_status stays as
        // it was, so an open test is ended first.
        g1_count = 0;
        g2_count = 0;
        g3_count = 0;
        g4_count = 0;
        ThreadPoolUtils.getInstance().removeTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the counts and pool tasks again, covering a stop that follows the pause.
        g1_count = 0;
        g2_count = 0;
        g3_count = 0;
        g4_count = 0;
        ThreadPoolUtils.getInstance().removeTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped before the views go away.
        handler.removeCallbacksAndMessages(null);
        g1_count = 0;
        g2_count = 0;
        g3_count = 0;
        g4_count = 0;
        ThreadPoolUtils.getInstance().removeTask();
        // Any flag still set means IO control may be open for a cylinder, so it is ended on the
        // pool.
        if (g1_status || g2_status || g3_status || g4_status) {
            endTest();
        }
    }
}
