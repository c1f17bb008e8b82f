/*
 * A screen that collects up to six IQA code strings and flashes them into an ECU through
 * CMainControl and EcuOperation. ecuCode, ecuType and funcName arrive as injected intent extras.
 * initView prefills fields for some ecuCode values, and initData loads the CAN channel choices
 * that the picker indexes. The picker writes the chosen channel into the static
 * CMainControl.canChannel, which onDestroy resets to 0. startFlash validates the fields, calls
 * prepareFlashEcu before flashIqa, and turns the callback status into a message dialog.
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

public class IqaFlashActivity extends BaseActivity {

    @BindView(R.id.iqa1)
    public EditText etIqa1;
    @BindView(R.id.iqa2)
    public EditText etIqa2;
    @BindView(R.id.iqa3)
    public EditText etIqa3;
    @BindView(R.id.iqa4)
    public EditText etIqa4;
    @BindView(R.id.iqa5)
    public EditText etIqa5;
    @BindView(R.id.iqa6)
    public EditText etIqa6;
    @BindView(R.id.et_canChannel)
    public EditText canChannel;
    @BindView(R.id.startFlash)
    public SuperButton startFlash;
    /**
     * Loaded from a string array resource in initData; the picker lists it and indexes it by the
     * selected option, so it must be set before the picker opens.
     */
    private String[] canChannelOptions;
    /**
     * Index of the last picked option, passed back as the picker's initial selection so reopening
     * it shows the previous choice; it starts at the first entry.
     */
    private int canChannelSelectOption = 0;

    /**
     * Decides which IQA fields are prefilled and whether IQA5 and IQA6 are required; 2409 is the
     * only code that requires them.
     */
    @Autowired(name = "ecuCode")
    int ecuCode;
    @Autowired(name = "ecuType")
    String ecuType;
    @Autowired(name = "funcName")
    String funcName;

    @Override
    protected void initTitle() {

    }

    @OnClick(R.id.et_canChannel)
    public void serviceType() {
        // Hides the soft keyboard first so it does not sit over the picker that opens from this
        // field.
        hideKeyboard(this);
        canChannelPickerView();
    }

    private void canChannelPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            canChannel.setText(canChannelOptions[options1]);
            canChannelSelectOption = options1;
            // option index 2 maps to CAN channel 4
            if (options1 == 2) {
                CMainControl.canChannel = 4;
            } else {
                // Other indices pass through unchanged, e.g. index 1 gives channel 1. The value is
                // static, so every reader of CMainControl.canChannel sees it until onDestroy
                // resets it.
                CMainControl.canChannel = options1;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        }).setTitleText(getString(R.string.canChannel)).setSelectOptions(canChannelSelectOption).build();
        pvOptions.setPicker(canChannelOptions);
        pvOptions.show();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.d(TAG, "ecuCode=" + ecuCode + " ecuType=" + ecuType + " funcName=" + funcName);
        // Codes 1606 and 2407 prefill IQA1 to IQA4, and 2409 prefills only IQA5 and IQA6, leaving
        // IQA1 to IQA4 for the user even though startFlash requires them. Any other code prefills
        // nothing.
        if (1606 == ecuCode || 2407 == ecuCode) {
            etIqa1.setText("52518D6");
            etIqa2.setText("52518FA");
            etIqa3.setText("0Z2ZP56");
            etIqa4.setText("3Z20G3E");
        } else {
            if (2409 == ecuCode) {
                etIqa5.setText("B1BPC1E");
                etIqa6.setText("5FOR15W");
            }
        }
    }
    @Override
    protected void initData() {

        // The picker reads this array, so opening it before this assignment would index a null
        // array.
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
    }
    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_iqa_flash;
    }

    @Override
    public void widgetClick(View v) {

    }
    @OnClick(R.id.startFlash)
    public void startFlash() {

        // Trimmed, so input made only of whitespace counts as empty in the checks below.
        String iqa1= etIqa1.getText().toString().trim();
        String iqa2= etIqa2.getText().toString().trim();
        String iqa3= etIqa3.getText().toString().trim();
        String iqa4= etIqa4.getText().toString().trim();
        String iqa5= etIqa5.getText().toString().trim();
        String iqa6= etIqa6.getText().toString().trim();
        // IQA1 to IQA4 are required for every ecuCode and are checked in order, so only the first
        // missing one is reported.
        if (StringUtils.isEmpty(iqa1)){
            XToastUtils.toast(this,"请输入IQA1的值");
            return;
        }
        if (StringUtils.isEmpty(iqa2)){
            XToastUtils.toast(this,"请输入IQA2的值");
            return;
        }
        if (StringUtils.isEmpty(iqa3)){
            XToastUtils.toast(this,"请输入IQA3的值");
            return;
        }
        if (StringUtils.isEmpty(iqa4)){
            XToastUtils.toast(this,"请输入IQA4的值");
            return;
        }
        // For other codes IQA5 and IQA6 are not checked and are still passed to flashIqa, possibly
        // as empty strings.
        if (2409 == ecuCode) {
            if (StringUtils.isEmpty(iqa5)){
                XToastUtils.toast(this,"请输入IQA5的值");
                return;
            }
            if (StringUtils.isEmpty(iqa6)){
                XToastUtils.toast(this,"请输入IQA6的值");
                return;
            }
        }
        // Once shown, this dialog must be dismissed on every exit path: the init failure branch
        // below and the flash callback.
        showMiniLoadingDialog("正在刷写...");
        // Flashing needs a successful prepareFlashEcu for ecuType; if it fails, flashIqa is never
        // called.
        boolean init=CMainControl.prepareFlashEcu(ecuType);
        if (!init){
            dismissDialog();
            XToastUtils.toast(this,"初始化失败");
            return;
        }
        EcuOperation.flashIqa(this,iqa1,iqa2,iqa3,iqa4,iqa5,iqa6, new EcuOperation.IqaFlashCallback() {
            @Override
            public void result(int status) {
                dismissDialog();
                String tempStatus = "";
                // -1 and 0 have their own messages, and 0x80 uses init_error_1. 0x81 to 0x8f map
                // to flash_status through flash_status_14 in order, e.g. 0x83 gives
                // flash_status_2. Any other value falls to flash_status_15.
                switch(status) {
                    case -1:
                        tempStatus="不支持！";
                        break;
                    case 0:
                        tempStatus=getResources().getString(R.string.flash_success);
                        break;
                    case 0x80:
                        tempStatus=getResources().getString(R.string.init_error_1);
                        break;
                    case 0x81:
                        tempStatus=getResources().getString(R.string.flash_status);
                        break;
                    case 0x82:
                        tempStatus=getResources().getString(R.string.flash_status_1);
                        break;
                    case 0x83:
                        tempStatus=getResources().getString(R.string.flash_status_2);
                        break;
                    case 0x84:
                        tempStatus=getResources().getString(R.string.flash_status_3);
                        break;
                    case 0x85:
                        tempStatus=getResources().getString(R.string.flash_status_4);
                        break;
                    case 0x86:
                        tempStatus=getResources().getString(R.string.flash_status_5);
                        break;
                    case 0x87:
                        tempStatus=getResources().getString(R.string.flash_status_6);
                        break;
                    case 0x88:
                        tempStatus=getResources().getString(R.string.flash_status_7);
                        break;
                    case 0x89:
                        tempStatus=getResources().getString(R.string.flash_status_8);
                        break;
                    case 0x8a:
                        tempStatus=getResources().getString(R.string.flash_status_9);
                        break;
                    case 0x8b:
                        tempStatus=getResources().getString(R.string.flash_status_10);
                        break;
                    case 0x8c:
                        tempStatus=getResources().getString(R.string.flash_status_11);
                        break;
                    case 0x8d:
                        tempStatus=getResources().getString(R.string.flash_status_12);
                        break;
                    case 0x8e:
                        tempStatus=getResources().getString(R.string.flash_status_13);
                        break;
                    case 0x8f:
                        tempStatus=getResources().getString(R.string.flash_status_14);
                        break;
                    default:
                        tempStatus=getResources().getString(R.string.flash_status_15);
                }
                DialogUtils.showSimpleTipDialog(IqaFlashActivity.this,tempStatus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static channel so later users of CMainControl start from channel 0,
        // not the one picked on this screen.
        CMainControl.canChannel=0;
    }
}
