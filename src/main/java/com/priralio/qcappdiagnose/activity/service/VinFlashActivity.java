/*
 * Writes a 17-character VIN and a calibration ID of at most 16 characters to the ECU named by
 * ecuType, then posts the outcome to the server. A picker sets the shared static
 * CMainControl.canChannel, and onDestroy resets it to 0. A radio group switches chooseResult
 * between 1 and 2, and that value becomes the check flag passed to the flash call. startFlash
 * validates the input, runs prepareFlashEcu, and calls EcuOperation.flashVin only if preparation
 * succeeds. The flash callback closes the loading dialog, uploads a record and shows a result
 * dialog.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

public class VinFlashActivity extends BaseActivity {

    /**
     * Set from the launching Intent by VinFlashActivity$$ARouter$$Autowired. ecuType is passed to
     * prepareFlashEcu, flashVin and the uploaded record.
     */
    @Autowired
    int ecuCode;
    @Autowired
    String ecuType;
    @Autowired
    String funcName;

    @BindView(R.id.vinCode)
    public EditText vinCode;
    @BindView(R.id.calId)
    public EditText calId;
    @BindView(R.id.chooseRadioGroup)
    public RadioGroup chooseRadioGroup;
    @BindView(R.id.et_canChannel)
    public EditText canChannel;

    /**
     * Labels loaded from the can_channels array in initData. The picker shows them, and the picked
     * index also decides the channel number.
     */
    private String[] canChannelOptions;
    /**
     * Is 1 when the yes button is checked and 2 for no. It defaults to 2 to match the no button
     * that initData checks.
     */
    private int chooseResult = 2;
    /**
     * Holds the last picked index, so a reopened picker starts on the previous choice.
     */
    private int canChannelSelectOption = 0;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // No is checked before the listener is attached, so this does not fire the callback and
        // chooseResult keeps its default of 2.
        chooseRadioGroup.check(R.id.no);
        chooseRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.yes:
                        chooseResult = 1;
                        break;
                    case R.id.no:
                        chooseResult = 2;
                        break;
                    // Any other id leaves chooseResult unchanged.
                    default:
                }
            }
        });
        canChannelOptions = ResUtils.getStringArray(R.array.can_channels);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_vin_flash;
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.et_canChannel)
    public void serviceType() {
        // The field opens a picker instead of taking typed text, so the soft keyboard is hidden
        // first.
        hideKeyboard(this);
        canChannelPickerView();
    }

    private void canChannelPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            canChannel.setText(canChannelOptions[options1]);
            canChannelSelectOption = options1;
            // The third option maps to CAN channel 4
            switch (options1) {
                case 2:
                    CMainControl.canChannel = 4;
                    break;
                default:
                    // Every other index is used as the channel number as it is, e.g. index 1 sets
                    // channel 1.
                    CMainControl.canChannel = options1;
                    break;
            }
            Log.d(TAG, "CMainControl.canChannel=" + CMainControl.canChannel);
            return false;
        }).setTitleText(getString(R.string.canChannel)).setSelectOptions(canChannelSelectOption).build();
        pvOptions.setPicker(canChannelOptions);
        pvOptions.show();
    }

    @OnClick(R.id.startFlash)
    public void startFlash() {
        String vin = vinCode.getText().toString().trim();
        String cal = calId.getText().toString().trim();
        // The VIN must be exactly 17 characters after trimming. For example, a 16-character entry
        // shows invalid_vin and stops before any ECU work.
        if (vin.length() != 17) {
            XToastUtils.toast(getResources().getString(R.string.invalid_vin));
            return;
        }
        // The calibration ID may be empty, but 17 or more characters are rejected.
        if (cal.length() > 16) {
            XToastUtils.toast(getResources().getString(R.string.invalid_len));
            return;
        }
        boolean isCheck = (chooseResult == 1);
        // The dialog is shown before prepareFlashEcu, so every later exit path must dismiss it.
        showMiniLoadingDialog("正在刷写...");
        // flashVin is reached only after a successful prepare. On failure the flash is never tried
        // and no record is uploaded.
        if (!CMainControl.prepareFlashEcu(ecuType)) {
            dismissDialog();
            XToastUtils.toast("初始化失败");
            return;
        }
        // Both outcomes dismiss the dialog and upload a record, with status 1 for success and 2
        // for failure.
        EcuOperation.flashVin(this, ecuType, isCheck, vin, cal, new EcuOperation.VinFlashCallback() {
            @Override
            public void result(boolean success) {
                dismissDialog();
                if (success) {
                    uploadFlashRecord(ecuType, vin, cal, 1);
                    DialogUtils.showSimpleTipDialog(VinFlashActivity.this, "刷写成功");
                } else {
                    uploadFlashRecord(ecuType, vin, cal, 2);
                    DialogUtils.showSimpleTipDialog(VinFlashActivity.this, "刷写失败");
                }
            }
        });
    }

    /**
     * Posts ecuType, vinCode, calId and status in insertion order. All three request callbacks are
     * empty, so the post's result never changes the screen.
     */
    private void uploadFlashRecord(String ecuType, String vin, String calid, int status) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ecuType", ecuType);
        map.put("vinCode", vin);
        map.put("calId", calid);
        map.put("status", status);
        NetworkUtils.basePost("/basediagnose/upload/flashvinrecord", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onSuccess(String dataJson) throws JSONException {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static channel so the choice made here does not outlive this screen.
        CMainControl.canChannel = 0;
    }
}
