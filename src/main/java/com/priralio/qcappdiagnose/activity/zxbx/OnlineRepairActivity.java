/*
 * Collects a repair request form, checks it and posts it to the online-repair endpoint. Click
 * handlers open pickers that fill the purchase date, purpose and fault fields. A location lookup
 * fills the fault location and stores province, city, district, street, address and coordinates in
 * the shared onlineRepair object. commit reads the visible fields plus those stored location
 * values, so onlineRepair must be created in initData before any handler runs. The commit button
 * and loading view are switched before the request and restored in onEnd.
 */
package com.priralio.qcappdiagnose.activity.zxbx;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.DeviceIdUtil;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.LocationUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.tamsiree.rxkit.RxRegTool;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 在线报修
 */
public class OnlineRepairActivity extends BaseActivity {
    @BindView(R.id.et_customerName)
    EditText customerName;
    @BindView(R.id.et_customerPhone)
    EditText customerPhone;
    @BindView(R.id.et_purchaseDate)
    EditText purchaseDate;
    @BindView(R.id.et_purpose)
    EditText purpose;
    @BindView(R.id.et_engineBrand)
    EditText engineBrand;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;
    @BindView(R.id.et_remark)
    public EditText remark;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.commit)
    public SuperButton commit;

    /**
     * Built on first use in showDatePicker and then reused, so every later opening shows the same
     * picker instance.
     */
    TimePickerView mDatePicker;

    /**
     * Holds values that commit does not read from the form text, chiefly the location parts set by
     * troubleAreaGps, which commit reads back through its getters.
     */
    OnlineRepair onlineRepair;

    private String[] purposeOptions;
    private String[] troubleOptions;

    /**
     * Index last confirmed in each options picker. It is passed to setSelectOptions so the picker
     * reopens on the previous choice, and it starts at 0, the first entry.
     */
    private int purposeSelectOption = 0;
    private int troubleSelectOption = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_online_repair;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void initData() {
        onlineRepair = new OnlineRepair();
        // The picker listeners index these arrays with the chosen position, so each array must be
        // the same one passed to setPicker.
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);

        // With env equal to 1 the form is prefilled, but troubleArea is left empty, so a location
        // lookup is still needed before commit passes its empty check.
        if (ApiUrl.env == 1) {
            initInputData();
        }
    }

    /**
     * 测试环境下预填表单
     */
    private void initInputData() {
        customerName.setText("测试用户");
        customerPhone.setText("13800000000");
        purchaseDate.setText("2022-04-07");
        purpose.setText("皮卡");

        troubleDes.setText("启动困难");
        engineBrand.setText("测试主机品牌");

        remark.setText("备注");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.et_purchaseDate)
    public void purchaseDate() {
        hideKeyboard(this);
        showDatePicker();
    }

    @OnClick(R.id.et_purpose)
    public void uses() {
        hideKeyboard(this);
        showUsesPickerView();
    }

    @OnClick(R.id.et_troubleDes)
    public void troubleSelect() {
        hideKeyboard(this);
        troublePickerView();
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {//选中事件回调
                    // The field shows the date in DateUtils' yyyyMMdd pattern, and commit sends
                    // this text. The Date stored on onlineRepair is not put in the request map.
                    purchaseDate.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
                    onlineRepair.setPurchaseDate(date);
                }
            }).setTitleText("日期选择").build();
        }
        mDatePicker.show();
    }

    /**
     * 用途选择
     */
    private void showUsesPickerView() {

        // A new picker is built on every call and seeded with purposeSelectOption, and the index
        // is saved only when a choice is confirmed.
        OptionsPickerView yuHuachunfengPickerView = new OptionsPickerBuilder(this, (v, options, option2, option3) -> {
            purpose.setText(purposeOptions[options]
            );
            purposeSelectOption = options;
            return false;
        }).setTitleText(getString(R.string.uses))
                .setSelectOptions(purposeSelectOption).build();

        yuHuachunfengPickerView.setPicker(purposeOptions);
        yuHuachunfengPickerView.show();
    }

    /**
     * 故障选择
     */
    private void troublePickerView() {

        OptionsPickerView yuHuachunfengPickerView = new OptionsPickerBuilder(this, (v, options, option2, option3) -> {

            // The entry 其他 asks for free text instead of using its label, while any other entry
            // copies its label into troubleDes.
            if ("其他".equals(troubleOptions[options])) {

                DialogLoader.getInstance().showInputDialog(this,
                        R.drawable.icon_warning,
                        getString(R.string.tip_warning),
                        getString(R.string.custom_content),
                        new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, getString(R.string.hint_please_input_password)),
                        (dialog, input) -> {
                        }, getString(R.string.lab_submit), (dialog, which) -> {
                            // On submit, the typed text replaces troubleDes and the index is
                            // saved. On cancel neither changes, so the earlier fault text and
                            // index stay. An empty entry leaves troubleDes blank, which later
                            // fails commit's empty check.
                            dialog.dismiss();
                            if (dialog instanceof MaterialDialog) {
                                String inputStr = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                troubleSelectOption = options;
                                troubleDes.setText(inputStr);
                            }
                        }, getString(R.string.lab_cancel), null);
            } else {
                troubleDes.setText(troubleOptions[options]);
                troubleSelectOption = options;
            }
            return false;
        }).setTitleText(getString(R.string.troubleSelect))
                .setSelectOptions(troubleSelectOption).build();
        yuHuachunfengPickerView.setPicker(troubleOptions);
        yuHuachunfengPickerView.show();
    }

    @OnClick(R.id.et_troubleArea)
    public void troubleAreaGps() {
        // Each tap starts a new location request. Success overwrites the location fields on
        // onlineRepair and shows the address, while error only shows a toast and leaves earlier
        // values in place.
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {

                Date time = new Date(aMapLocation.getTime());
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                String address = aMapLocation.getAddress();
                // Coordinates are joined longitude first: longitude 120.5 and latitude 30.25 give
                // "120.5,30.25".
                String lngAndLat = longitude + "," + latitude;

                onlineRepair.setProvince(province);
                onlineRepair.setCity(city);
                onlineRepair.setArea(district);
                onlineRepair.setStreet(street);
                onlineRepair.setAddress(address);
                onlineRepair.setLngAndLat(lngAndLat);

                troubleArea.setText(address);
            }

            @Override
            public void error(String errorText) {
                XToastUtils.toast(errorText + ",请重新定位!");
            }
        });
    }

    @OnClick(R.id.commit)
    public void commit() {
        String customerNameStr = customerName.getText().toString().trim();
        String customerPhoneStr = customerPhone.getText().toString().trim();
        String purchaseDateStr = purchaseDate.getText().toString().trim();
        String purposeStr = purpose.getText().toString().trim();
        String engineBrandStr = engineBrand.getText().toString().trim();
        String troubleDesStr = troubleDes.getText().toString().trim();
        String troubleAreaStr = troubleArea.getText().toString().trim();
        String remarkStr = remark.getText().toString().trim();

        // Every field except remark must be non-empty after trimming. troubleArea is only checked
        // here, because the request sends the location values from onlineRepair rather than this
        // text.
        if (EmptyUtils.isEmpty(customerNameStr, customerPhoneStr, purchaseDateStr, purposeStr,
                engineBrandStr, troubleDesStr, troubleAreaStr
        )) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        // The phone format is checked only after the empty check, so a blank phone gets the
        // improve-information toast rather than the invalid-phone one.
        if (!RxRegTool.isMobileSimple(customerPhoneStr)) {
            XToastUtils.toast(R.string.invalid_phone);
            return;
        }


        // These keys are the field names the endpoint receives, and imei is the value DeviceIdUtil
        // returns for this device.
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("customerName", customerNameStr);
        stringStringMap.put("customerPhone", customerPhoneStr);
        stringStringMap.put("purchaseDate", purchaseDateStr);
        stringStringMap.put("purpose", purposeStr);
        stringStringMap.put("engineBrand", engineBrandStr);
        stringStringMap.put("troubleDes", troubleDesStr);
        stringStringMap.put("province", onlineRepair.getProvince());
        stringStringMap.put("city", onlineRepair.getCity());
        stringStringMap.put("area", onlineRepair.getArea());
        stringStringMap.put("street", onlineRepair.getStreet());
        stringStringMap.put("address", onlineRepair.getAddress());
        stringStringMap.put("lngAndLat", onlineRepair.getLngAndLat());
        stringStringMap.put("remarks", remarkStr);
        stringStringMap.put("imei", DeviceIdUtil.getDeviceId(this));

        // Commit and loading are switched to the busy state here and are restored in onEnd.
        beforeRequestStatus(commit, loading);

        NetworkUtils.basePost("/apponlineservice/onlinerepair",
                stringStringMap,
                new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // The body must be JSON with an integer code and a string msg. A missing
                        // key makes getInt or getString throw JSONException, which onSuccess
                        // passes on. Only code 200 closes the screen, while any other code shows
                        // msg and keeps the form open for another try.
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            XToastUtils.toast("提交成功");
                            finish();
                        } else {
                            XToastUtils.toast(msg);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getDetailMessage());
                    }

                    @Override
                    public void onEnd() {
                        afterRequestStatus(commit, loading);
                    }
                });
    }
}
