/*
 * Runs an idle-speed adjustment screen that talks to the diagnostic service through CMainControl
 * while showing a live engine speed reading. onResume starts a polling loop: engineSpeed reads on
 * the thread pool and sends its result to hander, which updates the text and posts pollEngineSpeed
 * after a delay, and that queues engineSpeed again. The polling flag and removeCallbacks in
 * onPause and onDestroy break the loop. The up and down buttons take the step from adderWidget and
 * give it a sign. setDsData then runs saveCheck, dsOffset and speedChange on the pool, and the
 * outcome comes back as a handler message that shows a toast and closes the loading dialog.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.widget.AdderWidget;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class DstzActivity extends BaseActivity {
    @BindView(R.id.btn_up)
    public SuperButton btnUp;
    @BindView(R.id.btn_down)
    public SuperButton btnDown;
    @BindView(R.id.tv_current_value)
    public TextView currentValue;
    @BindView(R.id.adderWidget)
    public AdderWidget adderWidget;


    /**
     * Values for msg.what on messages sent to hander, so they must stay distinct. DS_SPEED_OK and
     * DS_SPEED_FAILD have no case in the switch, so handling them only reaches dismissDialog.
     */
    private static final int SAVE_CHECK_OK = 0;
    private static final int SAVE_CHECK_FAILD = 1;  //保存数据之前的准备检验不通过
    private static final int ENGINE_SPEED_OK = 2;  //怠速值至发动机
    private static final int ENGINE_SPEED_FAILD = 3; //怠速值至发动机失败
    private static final int DS_SPEED_OK = 4;  //怠速值至诊断仪
    private static final int DS_SPEED_FAILD = 5;  //怠速值至诊断仪失败
    private static final int CHANGE_DS_OK = 6;   //怠速值修改OK
    private static final int CHANGE_DS_FAILD = 7;   //怠速值修改失败

    /**
     * Passed to setDsData as upOrDown. Any other value leaves changValue at 0, so speedChange gets
     * the unchanged offset.
     */
    public static final int UP_CHANGE = 0;  //执行正向作用
    public static final int DOWN_CHANGE = 1; //执行负向作用


    /**
     * Built with no Looper argument, so it handles messages on the thread that creates the
     * activity, the main thread, where views may be touched. Every message except an engine speed
     * reading ends in dismissDialog.
     */
    public Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int action = msg.what;
            switch (action) {
                case SAVE_CHECK_OK:
                    break;
                case SAVE_CHECK_FAILD:
                    XToastUtils.toast("怠速调整前置条件检验失败");
                    break;
                case ENGINE_SPEED_OK:
                    // engineSpeed stores the reading as a boxed Integer, and this cast unboxes it.
                    int speed = (int) msg.obj;
                    currentValue.setText(String.valueOf(speed));
                    // Each reading schedules the next one, every 1500 ms after a good read and
                    // every 1000 ms after a failed one. These later polls are handed to the pool
                    // from this handler's thread.
                    schedulePoll(1500);
                    return;
                case ENGINE_SPEED_FAILD:
                    // engineSpeed puts -1 in obj for every failed read, so the display shows "--"
                    // until the next good reading.
                    if ((int) msg.obj == -1) {
                        currentValue.setText("--");
                    }
                    schedulePoll(1000);
                    Log.d("EcrDsChangeActivity", "ENGINE_SPEED_FAILD");
                    return;
                case CHANGE_DS_OK:
                    XToastUtils.toast("怠速值调整成功");
                    break;
                case CHANGE_DS_FAILD:
                    XToastUtils.toast("怠速值调整失败");
                    break;
            }
            dismissDialog();
        }
    };

    /**
     * 获取怠速值
     */
    Runnable getDsValue = new Runnable() {
        @Override
        public void run() {
            // A return of -1 marks a failed read, and any other value is taken as the reading.
            int ret = CMainControl.dsSpeed();
            Message message = Message.obtain();
            if (ret != -1) {
                message.obj = ret;
                message.what = DS_SPEED_OK;
            } else {
                message.what = DS_SPEED_FAILD;
            }
            // sendMessage hands the result from the pool thread to the main thread, because only
            // the main thread may touch views.
            hander.sendMessage(message);
        }
    };


    /**
     * 获取发动机怠速
     */
    Runnable engineSpeed = new Runnable() {
        @Override
        public void run() {
            int ret = CMainControl.engineSpeed();
            Message message = Message.obtain();
            if (ret != -1) {
                message.obj = ret;
                message.what = ENGINE_SPEED_OK;
            } else {
                message.obj = -1;
                message.what = ENGINE_SPEED_FAILD;
            }
            hander.sendMessage(message);
        }
    };

    /**
     * Hands the next engine speed read to the pool.
     */
    Runnable pollEngineSpeed = new Runnable() {
        @Override
        public void run() {
            ThreadPoolUtils.getInstance().addTask(engineSpeed);
        }
    };

    /**
     * Set and cleared on the main thread and read in schedulePoll on the same thread. A read still
     * running on the pool after onPause therefore cannot schedule another one.
     */
    private boolean polling;

    /**
     * Removes any pending poll before posting, so at most one stays queued. For example, a 1500 ms
     * post followed by a 1000 ms post before the first runs leaves only the 1000 ms one.
     */
    private void schedulePoll(long delay) {
        if (!polling) {
            return;
        }
        hander.removeCallbacks(pollEngineSpeed);
        hander.postDelayed(pollEngineSpeed, delay);
    }

    /**
     * 本次调整的偏移量，正向为正，负向为负
     */
    int changValue = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the default step, which the up and down buttons read back through getTextValue.
        adderWidget.setTextValue(10);  //设置默认值
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.btn_up)
    public void btnUp() {
        //正向调整，按照怠速增大
        upChange(adderWidget.getTextValue());
    }

    @OnClick(R.id.btn_down)
    public void btnDown() {
        //负向调整，按照怠速减小
        downChange(adderWidget.getTextValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the polling chain each time the screen resumes. onPause removes a pending poll
        // and stops the chain.
        polling = true;
        // The first read runs right away, and each later read is rescheduled by the handler
        // through schedulePoll.
        ThreadPoolUtils.getInstance().addTask(engineSpeed);
    }

    @Override
    protected void onPause() {
        super.onPause();
        polling = false;
        // Clears a poll that is already posted. A read already on the pool may still deliver its
        // value, but polling is false, so the chain stops there.
        hander.removeCallbacks(pollEngineSpeed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        polling = false;
        hander.removeCallbacks(pollEngineSpeed);
        // The polling loop is stopped first, so no queued read calls into CMainControl after
        // ExitService.
        CMainControl.ExitService();
    }

    @Override
    protected void initEvents() {

    }

    private void getDsValueAgaine() {
        showMiniLoadingDialog("正在获取怠速值...");
        ThreadPoolUtils.getInstance().addTask(getDsValue);
    }


    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_ecr_dstz;
    }

    @Override
    protected void initData() {

    }


    private void upChange(int value) {
        showMiniLoadingDialog("怠速值调整中...");
        setDsData(value, UP_CHANGE);
    }

    private void downChange(int value) {
        showMiniLoadingDialog("怠速值调整中...");
        setDsData(value, DOWN_CHANGE);
    }

    /**
     * ECR协议调整怠速
     */
    public synchronized void setDsData(final int value, final int upOrDown) {
        changValue = 0;
        if (value == 0) {
            XToastUtils.toast("请保证偏移值大于0");
            dismissDialog();
            return;
        }
        if (upOrDown == UP_CHANGE) {
            changValue = value;
        } else if (DOWN_CHANGE == upOrDown) {
            changValue = -value;
        }
        // The step is copied into a final local so the task uses the value from this call even if
        // a later call resets changValue first.
        final int step = changValue;
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                int ret;
                // speedChange is attempted only after saveCheck passes. A failed check is reported
                // as SAVE_CHECK_FAILD.
                if (CMainControl.saveCheck()) {
                    ret = CMainControl.dsOffset();
                    if (ret != -1) {
                        if (CMainControl.speedChange(ret + step)) {
                            Message message = Message.obtain();
                            message.what = CHANGE_DS_OK;
                            hander.sendMessage(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = CHANGE_DS_FAILD;
                            hander.sendMessage(message);
                        }
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = SAVE_CHECK_FAILD;
                    hander.sendMessage(message);
                }
            }
        });
    }
}
