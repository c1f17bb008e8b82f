/*
 * Collects a service appointment form, fills parts of it through pickers, an input dialog and an
 * AMap location fix, then posts it to /apponlineservice/onlinerepair. Clicks on the form fields
 * open pickers. Their callbacks write the visible EditText, and for dates and location they also
 * write the shared onlineRepair holder. commit() reads the texts back and validates them, then
 * adds the location values kept in onlineRepair and the device id and sends the result. initData
 * has to run before any picker opens, because it creates onlineRepair and loads the option arrays
 * the pickers index into.
 */
package com.priralio.qcappdiagnose.activity.fwyy;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.zxbx.OnlineRepair;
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
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;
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
 * 服务预约界面
 */
public class ServiceReservationActivity extends BaseActivity {

    /**
     * ServiceReservationActivity_ViewBinding writes these views straight into the fields, so none
     * of them may be private; they stay null until binding and become null again after unbind.
     */
    @BindView(R.id.et_customerName)
    EditText customerName;

    @BindView(R.id.et_customerPhone)
    EditText customerPhone;

    @BindView(R.id.et_appointment)
    EditText appointment;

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
     * Both date pickers are built on first use and the same instance is shown on later clicks.
     */
    TimePickerView mDatePicker;
    private TimePickerView mPurchaseDatePicker;
    /**
     * Holds values that commit() does not read back from the form: the picker callbacks store
     * Dates here and troubleAreaGps stores the location parts that are sent.
     */
    OnlineRepair onlineRepair;

    //预约用途
    private String[] purposeOptions;
    /**
     * Index last chosen in the purpose picker, passed to setSelectOptions so the picker reopens on
     * it; it is 0 until a choice is made.
     */
    private int purposeSelectOption = 0;

    //故障类型
    private String[] troubleOptions;
    /**
     * Index last confirmed in the trouble picker; for the 其他 entry it is updated only when the
     * custom-text dialog is submitted.
     */
    private int troubleSelectOption = 0;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        onlineRepair = new OnlineRepair();

        // The pickers index these arrays with the selected position, so they must be loaded before
        // any picker opens.
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);


        //偏向测试环境初始化填充数据
        if (ApiUrl.env == 1) {
            //只有测试环境才对表单进行填充
            initInputData();
        }

    }

    /**
     * Prefills every required text except troubleArea, so commit() still needs a successful
     * location fix before its emptiness check passes.
     */
    private void initInputData() {
        customerName.setText("张三");
        customerPhone.setText("13800000000");
        appointment.setText("2000-05-20 08:00:00");
        purchaseDate.setText("2022-04-07");
        purpose.setText("皮卡");
        troubleDes.setText("启动困难");
        engineBrand.setText("测试主机品牌");
        remark.setText("备注");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void initEvents() {

    }


    @OnClick(R.id.et_appointment)
    public void appointment() {
        hideKeyboard(this); //隐藏键盘
        showAppointmentDatePicker();

    }


    @OnClick(R.id.et_purchaseDate)
    public void purchaseDate() {
        hideKeyboard(this); //隐藏键盘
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

    public void showAppointmentDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {//选中事件回调
                    // The chosen date is shown with the yyyyMMddHHmmss pattern and is also kept in
                    // onlineRepair; commit() sends the displayed text, not this Date.
                    appointment.setText(DateUtils.date2String(date, DateUtils.yyyyMMddHHmmss.get()));
                    onlineRepair.setAppointment(date);
                }
            })
                    .setType(TimePickerType.DATE)
                    .setTitleText("日期选择")
                    .build();
        }
        mDatePicker.show();
    }

    private void showDatePicker() {
        if (mPurchaseDatePicker == null) {
            mPurchaseDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // The purchase date is shown as a date only (yyyyMMdd), and the same Date goes
                    // into onlineRepair.
                    purchaseDate.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
                    onlineRepair.setPurchaseDate(date);
                }
            })
                    .setTitleText("日期选择")
                    .build();
        }
        mPurchaseDatePicker.show();
    }

    /**
     * 预约用途picker
     */
    private void showUsesPickerView() {
        // A new picker is built on every open, so it starts at the current purposeSelectOption;
        // options1 indexes purposeOptions, and the callback ignores the second and third wheels.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            purpose.setText(purposeOptions[options1]);
            purposeSelectOption = options1;
            return false;
        })
                .setTitleText(getString(R.string.uses))
                .setSelectOptions(purposeSelectOption)
                .build();
        pvCustomOptions.setPicker(purposeOptions);
        pvCustomOptions.show();
    }

    /**
     * 故障类型picker
     */
    private void troublePickerView() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            // The entry 其他 asks for free text instead. If it sits at index 5, troubleDes gets the
            // typed text and troubleSelectOption becomes 5 only after submit, and cancelling
            // changes neither of them.
            if ("其他".equals(troubleOptions[options1])) {
                DialogLoader.getInstance().showInputDialog(
                        this,
                        R.drawable.icon_warning,
                        getString(R.string.tip_warning),
                        getString(R.string.custom_content),
                        new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)),
                        (dialog, input) -> dialog.hashCode(),
                        getString(R.string.lab_submit),
                        (dialog, which) -> {
                            dialog.dismiss();
                            if (dialog instanceof MaterialDialog) {
                                // The typed text is read through MaterialDialog's input field; for
                                // any other dialog type nothing is stored.
                                String passWord = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                troubleSelectOption = options1;
                                troubleDes.setText(passWord);
                            }
                        },
                        getString(R.string.lab_cancel),
                        null);
            } else {
                // Any other entry is copied verbatim into troubleDes.
                troubleDes.setText(troubleOptions[options1]);
                troubleSelectOption = options1;
            }
            return false;
        })
                .setTitleText(getString(R.string.troubleSelect))
                .setSelectOptions(troubleSelectOption)
                .build();
        pvCustomOptions.setPicker(troubleOptions);
        pvCustomOptions.show();
    }


    /**
     * 使用GPS 定位一下故障地区
     */
    @OnClick(R.id.et_troubleArea)
    public void troubleAreaGps() {
        // The fix arrives asynchronously: the form and onlineRepair change only in success, and
        // error just shows a toast asking the user to locate again.
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation location) {
                //定位成功回调信息，设置相关消息
                Date time = new Date(location.getTime());
                double longitude = location.getLongitude();//获取经度
                double latitude = location.getLatitude();//获取纬度
                String province = location.getProvince();//省
                String city = location.getCity();//城市
                String district = location.getDistrict();//区县
                String street = location.getStreet();//街道
                String address = location.getAddress();//地址信息

                // Longitude comes first, so a fix at longitude 116.40 and latitude 39.90 gives
                // "116.4,39.9".
                String lngAndLat = longitude + "," + latitude;

                //把参数设置
                onlineRepair.setProvince(province);
                onlineRepair.setCity(city);
                onlineRepair.setArea(district);
                onlineRepair.setStreet(street);
                onlineRepair.setAddress(address);
                onlineRepair.setLngAndLat(lngAndLat);

                // Filling troubleArea is what lets the area field pass the emptiness check in
                // commit().
                troubleArea.setText(address);
            }

            @Override
            public void error(String errMessage) {
                XToastUtils.toast(errMessage + ",请重新定位!");
            }
        });
    }

    /**
     * 预约单提交处理
     */
    @OnClick(R.id.commit)
    public void commit() {
        // Each input is trimmed first, so a field holding only spaces becomes an empty string
        // before the check.
        String customerNameTxt = customerName.getText().toString().trim();
        String customerPhoneTxt = customerPhone.getText().toString().trim();
        String purchaseDateTxt = purchaseDate.getText().toString().trim();
        String appointmentTxt = appointment.getText().toString().trim();
        String purposeTxt = purpose.getText().toString().trim();
        String engineBrandTxt = engineBrand.getText().toString().trim();
        String troubleDesTxt = troubleDes.getText().toString().trim();
        String troubleAreaTxt = troubleArea.getText().toString().trim();
        String remarkTxt = remark.getText().toString().trim();

        // remark is the only text left out of this check, so it may be blank; the other eight must
        // hold text before anything is sent.
        if (EmptyUtils.isEmpty(customerNameTxt, customerPhoneTxt, appointmentTxt, purchaseDateTxt, purposeTxt, engineBrandTxt, troubleDesTxt, troubleAreaTxt)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        // The phone is checked against RxRegTool's simple mobile pattern only after the emptiness
        // check has passed.
        if (!RxRegTool.isMobileSimple(customerPhoneTxt)) {
            XToastUtils.toast(R.string.invalid_phone);
            return;
        }

        // Keys are the field names the request carries; the remark text goes out under "remarks".
        Map<String, Object> params = new HashMap<>();
        params.put("customerName", customerNameTxt);
        params.put("customerPhone", customerPhoneTxt);
        params.put("appointment", appointmentTxt);
        params.put("purchaseDate", purchaseDateTxt);
        params.put("purpose", purposeTxt);
        params.put("engineBrand", engineBrandTxt);
        params.put("troubleDes", troubleDesTxt);

        //位置部分
        params.put("province", onlineRepair.getProvince());
        params.put("city", onlineRepair.getCity());
        params.put("area", onlineRepair.getArea());
        params.put("street", onlineRepair.getStreet());
        params.put("address", onlineRepair.getAddress());

        params.put("lngAndLat", onlineRepair.getLngAndLat());
        params.put("remarks", remarkTxt);

        //固定获取的当前设备的imei
        params.put("imei", DeviceIdUtil.getDeviceId(this));

        // The commit button and loading view are handed to beforeRequestStatus before the request
        // starts, and onEnd passes the same pair to afterRequestStatus.
        beforeRequestStatus(commit, loading);

        NetworkUtils.basePost("/apponlineservice/onlinerepair", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String body) throws JSONException {
                // The body must be JSON with an integer code and a string msg, and a missing key
                // throws JSONException out of onSuccess. Only code 200 closes the screen; any
                // other code shows msg and keeps the form open for another try.
                JSONObject jsonObject = new JSONObject(body);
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
            public void onError(ApiException exception) {
                // A failed request shows the exception's detail message and leaves the form as it
                // is.
                XToastUtils.toast(exception.getDetailMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        // This layout must contain every id bound in ServiceReservationActivity_ViewBinding,
        // because a missing id makes the lookup throw.
        return R.layout.activity_service_reservation;
    }


}
