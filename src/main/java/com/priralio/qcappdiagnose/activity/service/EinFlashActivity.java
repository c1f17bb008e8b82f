/*
 * Screen that writes an EIN value into an ECU. The launch intent supplies ecuType, plus ecuCode
 * and funcName, which are only logged here. The user picks a CAN channel, which is stored directly
 * in the shared static CMainControl.canChannel, and then types the EIN. startFlash checks the
 * input, prepares the ECU with CMainControl.prepareFlashEcu and passes the value to
 * EcuOperation.flashEin, whose callback maps a numeric result to a string resource shown in a
 * dialog. Leaving the screen resets the shared channel to 0.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;

public class EinFlashActivity extends BaseActivity {

    /**
     * Set from intent extras of the same names by the autowired injector; ecuType is the value
     * startFlash passes to both ECU calls.
     */
    @Autowired
    int ecuCode;
    @Autowired
    String ecuType;
    @Autowired
    String funcName;
    @BindView(R.id.ein)
    public EditText etEin;
    @BindView(R.id.et_canChannel)
    public EditText canChannel;
    @BindView(R.id.startFlash)
    public SuperButton startFlash;

    /**
     * Picker position of the last choice, used to preselect it when the picker is reopened.
     */
    private int canChannelSelectOption = 0;
    private String[] canChannelOptions;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.d(TAG, "ecuCode=" + ecuCode+" ecuType="+ecuType+" funcName="+funcName);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Picker positions index into this array, so its order determines which channel each
        // option sets.
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_ein_flash;
    }

    @OnClick({R.id.et_canChannel})
    public void serviceType() {
        // The channel field opens a picker instead of taking typed text, so the keyboard is hidden
        // first.
        hideKeyboard(this);
        canChannelPickerView();
    }

    @OnClick(R.id.startFlash)
    public void startFlash() {
        String ein = etEin.getText().toString().trim();
        // Trimming happens first, so whitespace-only input counts as empty and no ECU work starts.
        if (StringUtils.isEmpty(ein)) {
            XToastUtils.toast(this, "\u8bf7\u8f93\u5165EIN\u7684\u503c");
            return;
        }
        // Shown before preparation so that it covers both prepareFlashEcu and flashEin; every exit
        // path dismisses it, including the callback.
        showMiniLoadingDialog("\u6b63\u5728\u5237\u5199...");
        if (!CMainControl.prepareFlashEcu(ecuType)) {
            dismissDialog();
            XToastUtils.toast(this, "\u521d\u59cb\u5316\u5931\u8d25");
            return;
        }
        EcuOperation.flashEin(this, ecuType, ein, new EcuOperation.IqaFlashCallback() {
            @Override
            public void result(int resultType) {
                dismissDialog();
                String result;
                // -1 and 0 have their own messages, and 128 to 143 each map to one string. Any
                // other value falls to flash_status_15; for example, 135 shows flash_status_6 and
                // 200 shows flash_status_15.
                switch (resultType){
                    case -1:
                        result =getResources().getString(R.string.flash_not_support);
                        break;
                    case 0:
                        result =getResources().getString(R.string.flash_success);
                        break;
                    case 128:
                        result =getResources().getString(R.string.init_error_1);
                        break;
                    case 129:
                        result =getResources().getString(R.string.flash_status);
                        break;
                    case 130 :
                        result =getResources().getString(R.string.flash_status_1);
                        break;
                    case 131 :
                        result =getResources().getString(R.string.flash_status_2);
                        break;
                    case 132 :
                        result =getResources().getString(R.string.flash_status_3);
                        break;
                    case 133 :
                        result =getResources().getString(R.string.flash_status_4);
                        break;
                    case 134 :
                        result =getResources().getString(R.string.flash_status_5);
                        break;
                    case 135 :
                        result =getResources().getString(R.string.flash_status_6);
                        break;
                    case 136 :
                        result =getResources().getString(R.string.flash_status_7);
                        break;
                    case 137 :
                        result =getResources().getString(R.string.flash_status_8);
                        break;
                    case 138 :
                        result =getResources().getString(R.string.flash_status_9);
                        break;
                    case 139 :
                        result =getResources().getString(R.string.flash_status_10);
                        break;
                    case 140 :
                        result =getResources().getString(R.string.flash_status_11);
                        break;
                    case 141 :
                        result =getResources().getString(R.string.flash_status_12);
                        break;
                    case 142 :
                        result =getResources().getString(R.string.flash_status_13);
                        break;
                    case 143 :
                        result =getResources().getString(R.string.flash_status_14);
                        break;
                    default:
                        result =getResources().getString(R.string.flash_status_15);
                }

                // Shown on EinFlashActivity.this because the callback's own this is the anonymous
                // callback.
                DialogUtils.showSimpleTipDialog(EinFlashActivity.this, result);
            }
        });
    }

    private void canChannelPickerView() {
        // A fresh picker is built on every tap, preselecting the previous choice.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (view, options1, options2, options3) -> {
            canChannel.setText(canChannelOptions[options1]);
            canChannelSelectOption = options1;
            // 第三项对应通道 4
            if (options1 == 2) {
                CMainControl.canChannel = 4;
            } else {
                // Other positions are used as they are, so position 0 sets channel 0 and position
                // 1 sets channel 1.
                CMainControl.canChannel = options1;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        }).setTitleText(getString(R.string.canChannel)).setSelectOptions(canChannelSelectOption).build();
        pickerView.setPicker(canChannelOptions);
        pickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // canChannel is static and shared, so it is put back to 0 here; otherwise later screens
        // would keep the channel picked on this one.
        CMainControl.canChannel = 0;
    }
}
