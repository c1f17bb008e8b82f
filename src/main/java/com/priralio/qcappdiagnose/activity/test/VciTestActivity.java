/*
 * Runs a bench check of a VCI over Bluetooth and shows a pass or fail result for eight items. On
 * every resume it requires exactly one paired device; otherwise it unpairs, disconnects and opens
 * the system Bluetooth settings. With one device, reConnectBluetooth connects on a pool thread and
 * polls the state, then on the UI thread shows a progress dialog and queues the vciCheck Runnable.
 * That Runnable queries two ECU objects, writes status1–status8 and tv1Str–tv5Str, and posts
 * CHECK_OVER. The handler then paints those fields through setWarn and, depending on pageType,
 * disconnects and either closes the page or opens Bluetooth settings.
 */
package com.priralio.qcappdiagnose.activity.test;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.BluetoothService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.ecu.EcuJinNingVe;
import com.priralio.ecu.EcuNanYueUnit;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe VCI测试类
 */
public class VciTestActivity extends BaseActivity {
    /**
     * Values stored in status1–status8. A status of 0 means the item has not been set since the
     * activity was created or since onDestroy; setWarn treats 0 like FAILD and shows fail.
     */
    private static final int SUCCESS = 200;
    private static final int FAILD = 500;
    /**
     * Only this message code makes the handler paint results and navigate.
     */
    private static final int CHECK_OVER = 1000;
    /**
     * tv1–tv5 show tv1Str–tv5Str. Each of tv1Status–tv8Status shows the result of the status field
     * with the same number.
     */
    private TextView tv1, tv2, tv3,tv4,tv5;
    private TextView tv1Status, tv2Status, tv3Status,tv4Status,tv5Status,tv6Status,tv7Status,tv8Status;
    private String tv1Str, tv2Str, tv3Str,tv4Str,tv5Str;
    /**
     * Items by number: 1 VE init, 2 VE hardware version, 3 VE data item, 4 VE DTC read, 5 ECU
     * init, 6 VIN, 7 set on ECU init alone, 8 ECU DTC read.
     */
    private int status1 = 0;
    private int status2 = 0;
    private int status3 = 0;
    private int status4 = 0;
    private int status5 = 0;
    private int status6 = 0;
    private int status7 = 0;
    private int status8 = 0;
    @BindView(R.id.btn_test)
    public SuperButton btnTest;
    /**
     * Both start as the Intent extras. onResume then overwrites vciCode with the single paired
     * device entry before any connection uses it.
     */
    String vciCode;
    String pageType;
    private ProgressDialog progressDialog;
    private EcuJinNingVe jingNing;
    private EcuNanYueUnit nanYue;
    /**
     * A Handler built with the no-argument constructor uses the looper of the thread that creates
     * the activity, the main thread, so handleMessage may touch views.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHECK_OVER) {
                setWarn();

                // If pageType is null, empty or any other value, the page stays open and shows the
                // results.
                if (!EmptyUtils.isEmpty(pageType)){
                    switch (pageType){
                        case "vciFlash":
                            gotoVciFlashPage();
                            break;
                        case "vciCheck":
                            gotoSystemBluetoothPairPage();
                            break;
                        default:
                    }
                }
            }
            // The dialog is dismissed for any message. It is null if vciCheck() has not run yet.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };
    /**
     * VCI设备检测:包括VCI注册检测/硬件版本检测/数据流(VIN)读取/故障码读取
     */
    Runnable vciCheck = new Runnable() {
        @Override
        public void run() {

            SystemClock.sleep(50);
            Message msg = Message.obtain();
            /**金宁VE检测部分*/
            if (jingNing.InitServcie()){
                status1 = SUCCESS;
                /**读取版本号*/
                List<Ckv> mVeVersionList = jingNing.ReadEcuId();
                // At least two entries are needed because the value at index 1 is used. If there
                // are fewer, tv1Str also keeps its earlier text.
                if (mVeVersionList != null && mVeVersionList.size() > 1) {
                    String value = mVeVersionList.get(1).getValue();
                    Log.d(TAG, "value=" + value.trim());
                    tv1Str = getResources().getString(R.string.hardware_version) + value.trim();
                    Log.d(TAG, "value=" + value.trim());
                    // The check passes only on an exact match after trimming. If the list is null
                    // or shorter than two entries, status2 keeps its earlier value (0 on the first run).
                    if (value.trim().equals("444444")){
                        status2 = SUCCESS;
                    }else {
                        status2 = FAILD;
                    }
                }
                /**获取预算阀拉*/
                List<Ckv>mVeGetYsflList;
                mVeGetYsflList=jingNing.ReadData();
                // At least six entries are needed for index 5. If there are fewer, status3 and
                // tv2Str keep their earlier values.
                if (mVeGetYsflList != null && mVeGetYsflList.size() > 5) {
                    // The sixth entry is compared with the localized "normal" resource text, so
                    // editing that string changes the pass rule.
                    String temp = mVeGetYsflList.get(5).getValue().trim();
                    Log.d(TAG, "temp=" + temp.trim());
                    tv2Str = getResources().getString(R.string.ysfl) + temp.trim();
                    if(temp.equals(getResources().getString(R.string.normal))){
                        status3 = SUCCESS;
                    }else{
                        status3 = FAILD;
                    }
                }
                // ①获取当前故障码信息
                List<CDtc>mVeDtcList;
                mVeDtcList=jingNing.ReadDtc();
                // A pass here needs at least one DTC. An empty or null list sets status4 to FAILD,
                // and only the first DTC name is shown.
                if (mVeDtcList != null && mVeDtcList.size() > 0) {
                    tv3Str = mVeDtcList.get(0).sDtcName;
                    status4 = SUCCESS;
                }else{
                    status4 = FAILD;
                }
            }else {
                status1 = FAILD;
                status2 = FAILD;
                status3 = FAILD;
                status4 = FAILD;
            }

            SystemClock.sleep(50);
            /**南岳ECU检测部分*/
            if (nanYue.InitServcie()){
                status5 = SUCCESS;
                /**读VIN*/
                List<Ckv>mVcuVinList;
               mVcuVinList=nanYue.ReadEcuId();
                // If the VIN list is null or empty, status6 and tv4Str keep their earlier values.
                if (mVcuVinList != null && mVcuVinList.size() > 0) {
                    String mVin = mVcuVinList.get(0).getValue();
                    tv4Str = getResources().getString(R.string.ecu_vin) + mVin.trim();
                    Log.d(TAG, "value=" + mVin.trim());
                    // A VIN made only of spaces trims to empty and fails. For example, "   " gives
                    // FAILD.
                    if(mVin.trim().isEmpty()){
                        status6 = FAILD;
                    }else{
                        status6 = SUCCESS;
                    }

                }
                // No separate read backs this item; it passes whenever ECU init succeeded.
                status7 = SUCCESS;
                /**读故障码*/
                List<CDtc>mVcuDtcList;
                mVcuDtcList=nanYue.ReadDtc();
                // Same rule as the VE DTC read: a pass needs at least one DTC.
                if (mVcuDtcList != null && mVcuDtcList.size() > 0) {
                    tv5Str = mVcuDtcList.get(0).sDtcName;
                    status8 = SUCCESS;
                }else{
                    status8 = FAILD;
                }
            }else {
                status5 = FAILD;
                status6 = FAILD;
                status7 = FAILD;
                status8 = FAILD;
            }

            // Sent only after both ECU parts are done, so the UI thread reads all eight statuses
            // together.
            msg.what = CHECK_OVER;
            handler.sendMessage(msg);
        }
    };

    /**
     * 断开VCI连接后关闭当前页面
     */
    private void gotoVciFlashPage() {
        // Unpairing, disconnecting and the 1 s pause run off the UI thread. finish() is posted
        // back to the UI thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    /**断开连接释放资源*/
                    VciComServiceObj.gVciComSer.unpairDevice();
                    VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                    sleep(1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, finish() is skipped and the page stays open.
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * 跳转到系统蓝牙设备配对界面
     */
    private void gotoSystemBluetoothPairPage() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    /**断开连接释放资源*/
                    VciComServiceObj.gVciComSer.unpairDevice();
                    VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                    sleep(1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The activity is not finished here. When the user comes back from
                            // settings, onResume runs again and repeats the paired-device check.
                            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                            startActivity(intent);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Clears every status view, then shows green "success" only for SUCCESS and red "fail" for
     * anything else. The tvNStr fields are never reset, so a read that fails can leave text from
     * an earlier run.
     */
    private void setWarn() {
        tv1Status.setText("");
        tv2Status.setText("");
        tv3Status.setText("");
        tv4Status.setText("");
        tv5Status.setText("");
        tv6Status.setText("");
        tv7Status.setText("");
        tv8Status.setText("");
        if (status1 == SUCCESS) {
            tv1Status.setTextColor(Color.GREEN);
            tv1Status.setText(getResources().getString(R.string.success));
        } else {
            tv1Status.setTextColor(Color.RED);
            tv1Status.setText(getResources().getString(R.string.fail));
        }
        if (status2 == SUCCESS) {
            tv2Status.setTextColor(Color.GREEN);
            tv2Status.setText(getResources().getString(R.string.success));
        } else {
            tv2Status.setTextColor(Color.RED);
            tv2Status.setText(getResources().getString(R.string.fail));
        }
        if (status3 == SUCCESS) {
            tv3Status.setTextColor(Color.GREEN);
            tv3Status.setText(getResources().getString(R.string.success));
        } else {
            tv3Status.setTextColor(Color.RED);
            tv3Status.setText(getResources().getString(R.string.fail));
        }

        if (status4 == SUCCESS) {
            tv4Status.setTextColor(Color.GREEN);
            tv4Status.setText(getResources().getString(R.string.success));
        } else {
            tv4Status.setTextColor(Color.RED);
            tv4Status.setText(getResources().getString(R.string.fail));
        }

        if (status5 == SUCCESS) {
            tv5Status.setTextColor(Color.GREEN);
            tv5Status.setText(getResources().getString(R.string.success));
        } else {
            tv5Status.setTextColor(Color.RED);
            tv5Status.setText(getResources().getString(R.string.fail));
        }

        if (status6 == SUCCESS) {
            tv6Status.setTextColor(Color.GREEN);
            tv6Status.setText(getResources().getString(R.string.success));
        } else {
            tv6Status.setTextColor(Color.RED);
            tv6Status.setText(getResources().getString(R.string.fail));
        }

        if (status7 == SUCCESS) {
            tv7Status.setTextColor(Color.GREEN);
            tv7Status.setText(getResources().getString(R.string.success));
        } else {
            tv7Status.setTextColor(Color.RED);
            tv7Status.setText(getResources().getString(R.string.fail));
        }

        if (status8 == SUCCESS) {
            tv8Status.setTextColor(Color.GREEN);
            tv8Status.setText(getResources().getString(R.string.success));
        } else {
            tv8Status.setTextColor(Color.RED);
            tv8Status.setText(getResources().getString(R.string.fail));
        }
        tv1.setText(tv1Str);
        tv2.setText(tv2Str);
        tv3.setText(tv3Str);
        tv4.setText(tv4Str);
        tv5.setText(tv5Str);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_vci_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One pair of ECU objects is made per activity and reused by every check run.
        jingNing = new EcuJinNingVe(this);
        nanYue = new EcuNanYueUnit(this);
        tv1Status = (TextView) findViewById(R.id.tv_1_status);
        tv2Status = (TextView) findViewById(R.id.tv_2_status);
        tv3Status = (TextView) findViewById(R.id.tv_3_status);
        tv4Status = (TextView) findViewById(R.id.tv_4_status);
        tv5Status = (TextView) findViewById(R.id.tv_5_status);
        tv6Status = (TextView) findViewById(R.id.tv_6_status);
        tv7Status = (TextView) findViewById(R.id.tv_7_status);
        tv8Status = (TextView) findViewById(R.id.tv_8_status);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        // The lookup by id replaces the same button. The click starts a fresh connect and check
        // cycle.
        btnTest = (SuperButton) findViewById(R.id.btn_test);

        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reConnectBluetooth();
            }
        });
    }

    /**
     * Runs each time the page comes to the foreground, so the connect and check cycle repeats on
     * every return. For example, 0 or 2 paired devices open settings; exactly 1 becomes vciCode
     * and connection starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**已配对蓝牙设备列表*/
        ArrayList<String> pairedDeviceList = VciComServiceObj.gVciComSer.getPairedBlueDeviceList();
        /**仅有一个已配对设备时才连接*/
        if (pairedDeviceList.size() != 1) {
            // Leaves the VCI unpaired and disconnected before sending the user to pair a single
            // device.
            VciComServiceObj.gVciComSer.unpairDevice();
            VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();

            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            startActivity(intent);
        } else {
            Log.d(TAG,"33333333333");
            vciCode= pairedDeviceList.get(0);
            reConnectBluetooth();
        }
    }

    /**
     * Shows an indeterminate dialog that the user cannot cancel, closed only by the handler. Each
     * call replaces the progressDialog reference.
     */
    private synchronized void vciCheck() {
        progressDialog = ProgressDialog.show(this, getResources().getString(R.string.vci_device_testing), getResources().getString(R.string.saohou),
                true, false);
        ThreadPoolUtils.getInstance().addTask(vciCheck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Statuses go back to 0, the "not checked" value. The text fields tv1Str–tv5Str are not
        // cleared.
        status1 = 0;
        status2 = 0;
        status3 = 0;
        status4 = 0;
        status5 = 0;
        status6 = 0;
        status7 = 0;
        status8 = 0;
        /**断开连接释放资源*/
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Clicks go through the listener set in initView instead.
     */
    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initTitle() {

    }

    /**
     * Written on the pool thread while polling and reset on the UI thread after a timeout.
     */
    private int tryCount = 0;
    LoadingDialog loadingDialog;

    /**
     * @Describe 连接VCI蓝牙设备,连接成功后开始检测
     */
    public void reConnectBluetooth() {
        // Called from both onResume and the button. Each call shows a new dialog and queues
        // another connect task.
        loadingDialog = WidgetUtils.getLoadingDialog(this, "正在连接VCI:" + vciCode)
                .setLoadingIcon(R.mipmap.vci);
        loadingDialog.show();

        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // 3 表示已连接
                if (VciComServiceObj.gVciComSer.getState() != BluetoothService.STATE_CONNECTED) {
                    VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
                    SystemClock.sleep(2000);
                }
                /**通讯口连接VCI*/
                VciComServiceObj.gVciComSer.connectToVciBlueDevice(vciCode);
                // tryCount runs from 0 to 5, giving 6 polls, about 6 s on top of the optional 2 s
                // wait. It is reset to 0 before polling starts.
                tryCount = 0;
                while (tryCount <= 5) {
                    // The dialog and the check are started on the UI thread because vciCheck()
                    // creates a ProgressDialog.
                    if (BluetoothService.STATE_CONNECTED == VciComServiceObj.gVciComSer.getState()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                vciCheck();
                            }
                        });
                        break;
                    } else {
                        SystemClock.sleep(1000);
                        tryCount++;
                    }
                }
                // After a break, tryCount is at most 5 and this is skipped. If all six polls fail,
                // tryCount ends at 6 and the timeout toast is shown.
                if (tryCount > 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("VCI连接超时,请重试!");
                            loadingDialog.dismiss();
                            tryCount = 0;
                        }
                    });
                }
            }
        });
    }
}
