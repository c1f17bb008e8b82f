/*
 * Checks whether the flashing environment is ready before an ECU is flashed. Two pickers set the
 * CAN channel and baud rate as static settings on CMainControl. startCheck resets the labels, and
 * startCheckTask prepares the ECU type, runs the condition probe on a pool thread and splits its
 * result bits into three status fields. A UI-thread runnable colours each label from those fields
 * and setCheckResult writes the verdict. backToFlash routes back to the flashing screen with the
 * same ECU code and type.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.radar.RadarView;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.priralio.util.ThreadPoolUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;

public class FlashEvnCheckActivity extends BaseActivity {
    // CAN通道
    @BindView(R.id.et_canChannel)
    public EditText canChannel;
    // CAN波特率
    @BindView(R.id.et_baut)
    public EditText baut;
    // 雷达扫图
    @BindView(R.id.radar)
    public RadarView radarView;
    // 检测
    @BindView(R.id.startCheck)
    public SuperButton startCheck;
    // 返回刷写
    @BindView(R.id.backToFlash)
    public SuperButton backToFlash;
    // CAN通信状态show
    @BindView(R.id.canCommunicationStatus)
    public TextView canCommunicationStatus;
    // 刷写可检测状态show
    @BindView(R.id.flashCommunicationStatus)
    public TextView flashCommunicationStatus;
    // 诊断报文是否存在show
    @BindView(R.id.diagnosticMessageExist)
    public TextView diagnosticMessageExist;
    // 诊断结果show
    @BindView(R.id.diagnosticResult)
    public EditText diagnosticResult;

    /**
     * Both filled from intent extras by the ARouter injector; ecuType goes to prepareFlashEcu, and
     * backToFlash passes both back unchanged.
     */
    int ecuCode;

    String ecuType;

    // CAN通道选项
    private String[] canChannelOptions;
    // 波特率选项
    private String[] bautOptions;

    /**
     * Last chosen picker indices, fed to setSelectOptions so a reopened picker starts on the
     * previous choice.
     */
    private int canChannelSelectOption = 0;
    private int bautSelectOption = 0;

    // 结果
    public int canCommunicationStatusInt = 0;
    /**
     * Each of the three fields holds one bit, 0 or 1, of the last probe result; all start at 0.
     */
    public int diagnosticMessageExistInt = 0;
    public int flashCommunicationStatusInt = 0;

    public void setCheckResult() {
        // Only the diagnostic-message and flash bits decide the verdict, and both must be exactly
        // 1; the CAN bit colours its own label but is not checked here.
        if (this.diagnosticMessageExistInt == 1 && this.flashCommunicationStatusInt == 1) {
            diagnosticResult.setText("当前刷写环境正常，可刷写");
        }
        else {
            diagnosticResult.setText("当前刷写环境检测异常，不建议刷写");
        }
    }

    @OnClick(R.id.backToFlash)
    public void backToFlash() {
        radarView.stop();
        // Routes to the flashing screen with the same ecuCode and ecuType, passing an
        // ActivityFinishCall built on this activity as the navigation callback.
        ARouter.getInstance().build("/base/diagnose/ecuflash")
                .withInt("ecuCode", ecuCode)
                .withString("ecuType", ecuType)
                .navigation(this, new ActivityFinishCall(this));
    }

    // 每次都要重新检测，清空环境检测结果
    @OnClick(R.id.startCheck)
    public void startCheck() {
        // Only the channel field is required; an empty baud field does not block the check, and
        // CMainControl.baut keeps whatever value it had.
        if (StringUtils.isEmpty(canChannel.getText().toString())) {
            XToastUtils.toast("请选择CAN通道");
            return;
        }
        radarView.start();
        canCommunicationStatus.setText(R.string.env_checking);
        flashCommunicationStatus.setText(R.string.env_checking);
        diagnosticMessageExist.setText(R.string.env_checking);
        diagnosticResult.setText("");
        // 检测
        startCheckTask();
    }

    private void startCheckTask() {
        // Runs on the calling thread before any work is queued; on failure the three labels keep
        // the checking text set by startCheck.
        boolean ans = CMainControl.prepareFlashEcu(ecuType);
        if (!ans) {
            radarView.stop();
            // ecu初始化失败
            diagnosticResult.setText("ECU初始化失败");
            return;
        }
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // The probe runs on a pool thread; its result packs bit 0 = CAN communication, bit
                // 1 = diagnostic message present, bit 2 = flash communication.
                int result = CMainControl.flashEcu.FlashConditionDetect();
                Log.d(TAG,"result" + result);
                // Example: result 5 (binary 101) gives CAN 1, message 0 and flash 1, so two labels
                // turn blue and one red, and setCheckResult reports the environment abnormal.
                canCommunicationStatusInt = getBit(result, 0);
                diagnosticMessageExistInt = getBit(result, 1);
                flashCommunicationStatusInt = getBit(result, 2);
                Log.d(TAG,"canCommunicationStatusInt" + canCommunicationStatusInt);
                Log.d(TAG,"diagnosticMessageExistInt" + diagnosticMessageExistInt);
                Log.d(TAG,"flashCommunicationStatusInt" + flashCommunicationStatusInt);
                // The fields are written before this runnable is posted, and views are touched
                // only inside it, on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (canCommunicationStatusInt == 1) {
                            canCommunicationStatus.setTextColor(getResources().getColor(R.color.blue));
                            canCommunicationStatus.setText(R.string.env_ok);
                        }
                        else {
                            canCommunicationStatus.setTextColor(getResources().getColor(R.color.red));
                            canCommunicationStatus.setText(R.string.env_error);
                        }
                        if (diagnosticMessageExistInt == 1) {
                            diagnosticMessageExist.setTextColor(getResources().getColor(R.color.blue));
                            diagnosticMessageExist.setText(R.string.env_ok);
                        }
                        else {
                            diagnosticMessageExist.setTextColor(getResources().getColor(R.color.red));
                            diagnosticMessageExist.setText(R.string.env_error);
                        }
                        if (flashCommunicationStatusInt == 1) {
                            flashCommunicationStatus.setTextColor(getResources().getColor(R.color.blue));
                            flashCommunicationStatus.setText(R.string.env_ok);
                        }
                        else {
                            flashCommunicationStatus.setTextColor(getResources().getColor(R.color.red));
                            flashCommunicationStatus.setText(R.string.env_error);
                        }
                        radarView.stop();
                        setCheckResult();
                    }
                });
            }
        });
    }

    @OnClick(R.id.et_canChannel)
    public void canChannel() {
        // Hides the soft keyboard first because the field is an EditText whose value comes only
        // from the picker.
        hideKeyboard(this);
        canChannelPickerView();
    }

    @OnClick(R.id.et_baut)
    public void baut() {
        hideKeyboard(this);
        bautPickerView();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        canCommunicationStatus.setText("--");
        flashCommunicationStatus.setText("--");
        diagnosticMessageExist.setText("--");

        // Disabled so the verdict box is display-only and cannot be edited.
        diagnosticResult.setEnabled(false);
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initData() {
        // CAN通道
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
        // 波特率
        bautOptions = ResUtils.getStringArray(R.array.baud);

        Log.d(TAG,"ecuCode=" + ecuCode);
        Log.d(TAG,"ecuType=" + ecuType);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_flash_evn_check;
    }

    public static int getBit(int b, int index) {
        // Shifts the chosen bit down to 0 or 1: getBit(6, 1) = (6 & 2) >> 1 = 1, and getBit(6, 0)
        // = 0. Index 31 with the sign bit set returns -1, because >> is arithmetic.
        return (b & (1 << index)) >> index;
    }

    /**
     * CAN通道
     */
    private void canChannelPickerView() {

        OptionsPickerView canChannelPickerView = new OptionsPickerBuilder(this, (v, option1, option2, option3) -> {
            canChannel.setText(canChannelOptions[option1]);
            canChannelSelectOption = option1;
            // Picker index 2 maps to channel 4, and every other index is used as the channel
            // number itself, so indices 0, 1, 2 give 0, 1, 4.
            if (option1 == 2) {
                CMainControl.canChannel = 4;
            }
            else {
                CMainControl.canChannel = option1;
            }

            Log.d(TAG,"CMainControl.canChannel=" + CMainControl.canChannel);

            return false;
        })
                .setTitleText(getString(R.string.canChannel))
                .setSelectOptions(canChannelSelectOption)
                .build();

        canChannelPickerView.setPicker(canChannelOptions);
        canChannelPickerView.show();
    }

    /**
     * 波特率
     */
    private void bautPickerView() {

        OptionsPickerView bautPickerView = new OptionsPickerBuilder(this, (v, option1, option2, option3) -> {

            bautSelectOption = option1;
            String bautStr = bautOptions[option1];

            baut.setText(bautStr);
            // Drops the last character and parses the rest. The first option is scaled by 1000 and
            // the others are used as parsed, so digits 250 give 250000 at index 0 and 250
            // elsewhere. A non-numeric remainder throws NumberFormatException.
            String bautSub = bautStr.substring(0,bautStr.length()-1);
            if (option1 == 0) {
                CMainControl.baut = Integer.parseInt(bautSub)*1000;
            }
            else {
                CMainControl.baut = Integer.parseInt(bautSub);
            }


            Log.d(TAG,"CMainControl.baut=" + CMainControl.baut);

            return false;
        })
                .setTitleText(getString(R.string.baut))
                .setSelectOptions(bautSelectOption)
                .build();

        bautPickerView.setPicker(bautOptions);
        bautPickerView.show();
    }

}
