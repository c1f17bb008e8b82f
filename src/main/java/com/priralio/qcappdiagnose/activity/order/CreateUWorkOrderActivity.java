/*
 * A form screen for filing a work order. Pickers and dialogs fill the read-only style fields and
 * remember each chosen index, so a picker opens on the last choice when shown again. For stations
 * of nature 2, initView loads the station's salesmen, and the report-nature picker matches one
 * against the chosen nature. commit trims every field and checks it in a fixed order, then posts a
 * parameter map and finishes the screen on success. loadData hands province parsing to the
 * IOThread aspect, which fills the three nested option lists.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.bean.ProvinceInfo;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.permissions.PersonalCenter;
import com.priralio.qcappdiagnose.framework.permissions.User;
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowPcaBottomDialog;
import com.tamsiree.rxkit.RxRegTool;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.aspectj.IOThreadAspectJ;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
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
import com.xuexiang.xutil.tip.ToastUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通报单
 */
public class CreateUWorkOrderActivity extends BaseActivity {

    /**
     * Caches the IOThread annotation found by reflection on loadData, so the lookup runs only
     * while this is still null.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join-point descriptor for executions of loadData, built once in ajc$preClinit and
     * passed to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class initialisation, so ajc$tjp_0 is set before any loadData call reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CreateUWorkOrderActivity.java", CreateUWorkOrderActivity.class);
        // Describes loadData as a private method that takes the List provinceInfos and returns
        // void, which matches its declaration below.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loadData",
                        "com.priralio.qcappdiagnose.activity.order.CreateUWorkOrderActivity", "java.util.List",
                        "provinceInfos", "", "void"), 586);
    }

    @Override
    protected void initTitle() {
    }


    @Override
    public int setLayout() {
        return R.layout.activity_create_u_work_order;
    }

    /**
     * Created in initView and used by troubleArea() to show the four-level address picker.
     */
    ShowPcaBottomDialog showPcaBottomDialog;
    @BindView(R.id.commit)
    public SuperButton commit;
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
    @BindView(R.id.et_serviceReason)
    EditText etServiceReason;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;

    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;
    @BindView(R.id.et_serviceType)
    public EditText serviceType;
    @BindView(R.id.et_remark)
    public EditText remark;
    @BindView(R.id.et_guidanceContent)
    public EditText guidanceContent;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.guidanceTitle)
    public TextView guidanceTitle;
    @BindView(R.id.maintenance_instruction)
    public RadioGroup maintenanceInstruction;
    @BindView(R.id.guidanceContentLayout)
    LinearLayout guidanceContentLayout;
    @BindView(R.id.serviceTypeLayout)
    public LinearLayout serviceTypeLayout;
    @BindView(R.id.serviceReasonLayout)
    public LinearLayout serviceReasonLayout;
    @BindView(R.id.et_service_nature)
    public EditText etServiceNature;
    @BindView(R.id.serviceNatureLayout)
    public LinearLayout serviceNatureLayout;

    /**
     * Built on the first showDatePicker call and reused afterwards, so a reopened picker keeps its
     * state.
     */
    TimePickerView mDatePicker;
    /**
     * Created in initData. commit and the date picker write form values into it, but the request
     * body is built separately in commit.
     */
    WorkOrder workOrder;
    /**
     * Set from the Intent's "title" extra by the ARouter injector in the same package, which
     * assigns it directly.
     */
    String title;

    /**
     * Loaded from string-array resources in initData. Each picker shows one of these arrays and
     * indexes it with the chosen position.
     */
    private String[] purposeOptions;
    private String[] troubleOptions;
    private String[] serviceReasonOptions;
    private String[] serviceTypeOptions;
    private String[] serviceNatureOptions;
    /**
     * Filled by loadData_aroundBody0, where options2Items.get(i) lists the city names of province
     * i and options3Items.get(i).get(j) lists the areas of city j in that province.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Last chosen index of each picker. It is passed back through setSelectOptions so a reopened
     * picker starts on the previous choice, and 0 selects the first entry.
     */
    private int purposeSelectOption = 0;
    private int troubleSelectOption = 0;
    private int serviceReasonSelectOption = 0;
    /**
     * Holds 1 for success, 2 for failure and 3 for not guided, as set by getYourFavorite. It is
     * sent as maintenanceInstruction and decides which guidance checks commit runs.
     */
    private int maintenanceInstructionStatus = 2;//指导状态,默认：指导不成功
    private int serviceTypeSelectOption = 0;
    /**
     * Zero-based index into serviceNatureOptions. The salesman match and the request both use it
     * plus one, so index 0 becomes nature 1.
     */
    private int serviceNatureSelect = 0;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showPcaBottomDialog = new ShowPcaBottomDialog();
        // Created before the request below fills it. serviceNaturePickerView reads it and skips
        // matching while it is empty.
        users = new ArrayList<>();
        // With no person info, serviceStationNature stays 0, the nature layout keeps its default
        // visibility, and commit skips the nature check.
        PersonalCenter person = Permissions.getPersonInfo();
        if (person != null) {
            serviceStationNature = person.getUser().getServiceStationNature();
            // Nature 2 shows the report-nature field and fetches the station's salesmen, and
            // commit then requires a nature.
            if (serviceStationNature == 2) {
                serviceNatureLayout.setVisibility(View.VISIBLE);
                getStationsYwyUsers(person.getUser().getStationId());
            } else {
                serviceNatureLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the station's salesmen and appends each entry to users as a User with id, nickname
     * and serviceNature. A response rejected by resParse leaves users unchanged.
     */
    private void getStationsYwyUsers(Long stationId) {
        String url = "/work/order/station/ywy/user/" + stationId;
        NetworkUtils.baseGet(url, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response)) {
                    return;
                }
                final JSONObject jsonObj = new JSONObject(response);
                JSONArray dataList = jsonObj.getJSONArray("data");
                if (dataList != null && dataList.length() > 0) {
                    for (int i = 0; i < dataList.length(); i++) {
                        final JSONObject data = dataList.getJSONObject(i);
                        User person = new User();
                        // getLong, getString and getInt throw JSONException for a missing field,
                        // which stops the loop and keeps only the users added before it.
                        person.setUserId(data.getLong("userId"));
                        person.setNickName(data.getString("nickName"));
                        person.setServiceNature(data.getInt("serviceNature"));
                        users.add(person);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.toast("获取业务员列表失败");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The picker lambdas index these arrays directly, so the arrays must be loaded before any
        // picker opens.
        workOrder = new WorkOrder();
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);
        serviceReasonOptions = ResUtils.getStringArray(R.array.serviceReason);
        serviceTypeOptions = ResUtils.getStringArray(R.array.u_order_types);
        serviceNatureOptions = ResUtils.getStringArray(R.array.service_nature);
        // Matches the radio button checked in initEvents and the status 2 set below, so label,
        // button and status agree at start.
        guidanceTitle.setText(R.string.guidance_fail_reason);
        //默认为：指导不成功
        maintenanceInstructionStatus = 2;
    }

    @Override
    protected void initEvents() {
        // Checked before the listener is attached, so this first check neither calls
        // getYourFavorite nor clears guidanceContent.
        maintenanceInstruction.check(R.id.unsuccess);
        maintenanceInstruction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);//这里的checkId就是我们的RadioButton的id
            }
        });
    }

    /**
     * Clears the guidance text, then maps the checked button to its label and status (success 1,
     * unsuccess 2, unguidance 3). Any other id keeps the previous status and label but still
     * clears the text.
     */
    private void getYourFavorite(int id) {
        clearData();
        switch (id) {
            case R.id.success:
                guidanceTitle.setText(R.string.guidance_content);
                maintenanceInstructionStatus = 1;
                break;
            case R.id.unsuccess:
                guidanceTitle.setText(R.string.guidance_fail_reason);
                maintenanceInstructionStatus = 2;
                break;
            case R.id.unguidance:
                guidanceTitle.setText(R.string.unguidance_reason);
                maintenanceInstructionStatus = 3;
                break;
        }
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // Runs on every status change, so text typed as a failure reason is not submitted under
        // the success status.
        guidanceContent.setText(null);
    }

    @OnClick(R.id.et_troubleArea)
    public void troubleArea() {
        showPcaBottomDialog.BottomDialog(this, new ShowPcaBottomDialog.AddressCallBack() {
            @Override
            public void result(String province, String city, String count, String area) {
                // Joins the four parts with hyphens, so parts A, B, C and D give "A-B-C-D", and
                // detailAddress is prefilled with only the last part.
                troubleArea.setText(province + "-" + city + "-" + count + "-" + area);
                detailAddress.setText(area);
            }
        });
    }

    @OnClick(R.id.et_purchaseDate)
    public void purchaseDate() {
        // Each picker handler hides the soft keyboard before the picker opens, so the keyboard
        // does not cover it.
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

    @OnClick(R.id.et_serviceType)
    public void serviceType() {
        hideKeyboard(this);
        serviceTypePickerView();

    }

    @OnClick(R.id.et_serviceReason)
    public void serviceReason() {
        hideKeyboard(this);
        showServiceReasonPickerView();

    }

    @OnClick(R.id.et_service_nature)
    public void serviceNature() {
        hideKeyboard(this);
        serviceNaturePickerView();
    }

    /**
     * 监听提交动作
     */
    @OnClick(R.id.commit)
    public void commit() {

        // Every field is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String customerNameString = customerName.getText().toString().trim();
        String customerPhoneString = customerPhone.getText().toString().trim();
        String purchaseDateString = purchaseDate.getText().toString().trim();
        String purposeString = purpose.getText().toString().trim();
        String engineBrandString = engineBrand.getText().toString().trim();
        String troubleDesString = troubleDes.getText().toString().trim();
        String troubleAreaString = troubleArea.getText().toString().trim();
        String detailAddressString = detailAddress.getText().toString().trim();
        String serviceTypeString = serviceType.getText().toString().trim();
        String remarkString = remark.getText().toString().trim();
        String guidanceContentString = guidanceContent.getText().toString().trim();
        String etServiceNatureString = etServiceNature.getText().toString().trim();
        String etServiceReasonString = etServiceReason.getText().toString().trim();

        /*给工单的请求对象赋值*/
        workOrder.setCustomerName(customerNameString);
        workOrder.setCustomerPhone(customerPhoneString);
        workOrder.setPurpose(purposeString);
        workOrder.setEngineBrand(engineBrandString);
        workOrder.setTroubleDes(troubleDesString);
        workOrder.setTroubleArea(troubleAreaString);
        workOrder.setDetailAddress(detailAddressString);
        workOrder.setMaintenanceInstruction(maintenanceInstructionStatus);
        // OrderServiceType turns the chosen service-mode text into its integer code, and the
        // service-reason check below tests for code 1.
        workOrder.setOrderServiceType(OrderServiceType.getOrderServiceTypeInt(serviceTypeString));
        workOrder.setRemarks(remarkString);
        workOrder.setEngineBrand(engineBrandString);
        workOrder.setGuidanceContent(guidanceContentString);
        workOrder.setServiceReason(etServiceReasonString);

        /*检查数据填充情况*/
        if (EmptyUtils.isEmpty(customerNameString, customerPhoneString, purchaseDateString, purposeString, troubleDesString, detailAddressString)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }
        /*检查服务原因选择情况*/
        if (workOrder.getOrderServiceType() == 1 && EmptyUtils.isEmpty(etServiceReasonString)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        /*检查手机号输入是否正确*/
        if (!RxRegTool.isMobileSimple(customerPhoneString)) {
            XToastUtils.toast(R.string.invalid_phone);
            return;
        }
        /*检查指导情况*/
        if (maintenanceInstructionStatus != 1) {/*非已指导状态*/
            if (EmptyUtils.isEmpty(serviceTypeString)) {
                XToastUtils.toast(getString(R.string.chooseServiceMode));
                return;
            }
            String toasString = null;
            if (maintenanceInstructionStatus == 2) {
                toasString = "请输入指导不成功原因";
            } else if (maintenanceInstructionStatus == 3) {
                toasString = "请输入未指导原因";
            }
            if (EmptyUtils.isEmpty(guidanceContentString)) {
                XToastUtils.toast(toasString);
                return;
            }
        } else {
            if (EmptyUtils.isEmpty(guidanceContentString)) {
                XToastUtils.toast("请输入指导内容");
                return;
            }
        }
        /*检查服务性质*/
        if (serviceStationNature == 2 && EmptyUtils.isEmpty(etServiceNatureString)) {
            XToastUtils.toast("请选择报单性质");
            return;
        }
        /*准备参数值*/
        Map<String, Object> params = new HashMap<>();
        // The body is built from the trimmed strings rather than from workOrder, so purchaseDate
        // is sent as the text shown in its field.
        params.put("customerName", customerNameString);
        params.put("customerPhone", customerPhoneString);
        params.put("purchaseDate", purchaseDateString);
        params.put("purpose", purposeString);
        params.put("troubleDes", troubleDesString);
        params.put("troubleArea", troubleAreaString);
        params.put("detailAddress", detailAddressString);
        params.put("maintenanceInstruction", maintenanceInstructionStatus);
        params.put("orderServiceType", OrderServiceType.getOrderServiceTypeInt(serviceTypeString));
        params.put("serviceReason", etServiceReasonString);
        params.put("remarks", remarkString);
        params.put("engineBrand", engineBrandString);
        params.put("guidanceContent", guidanceContentString);
        // Sends the one-based nature, so picker index 0 goes as 1. While the field is hidden the
        // index stays 0 and 1 is sent.
        params.put("serviceNature", serviceNatureSelect + 1);
        // userStationId is added only when person info is available.
        if (Permissions.getPersonInfo() != null) {
            params.put("userStationId", Permissions.getPersonInfo().getUser().getStationId());
        }
        // Switches commit and loading to their request state until onEnd calls afterRequestStatus,
        // which runs after both success and error.
        beforeRequestStatus(commit, loading);
        NetworkUtils.basePost("/work/order/noaudit/apply", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response)) {
                    return;
                }
                JSONObject build = new JSONObject(response);
                // getInt throws JSONException when the response has no bxcount.
                int bxcount = build.getInt("bxcount");

                //多次报单时先弹窗提示
                if (bxcount > 1) {
                    DialogUtils.shownNoNegativeTextNeSimpleTipDialog(
                            CreateUWorkOrderActivity.this, "当前用户已是第" + (bxcount + 1) + "次报单",
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    ToastUtils.toast("提交成功");
                                    finish();
                                }
                            });
                } else {
                    ToastUtils.toast("提交成功");
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error the screen stays open with every field intact, so the form can be sent
                // again.
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });
    }

    /**
     * 在IO线程中解析省市区数据
     *
     * @param provinceInfos
     */
    @IOThread
    private void loadData(List<ProvinceInfo> provinceInfos) {
        // Builds a join point for this call and gives IOThreadAspectJ a closure holding this,
        // provinceInfos and the join point. The aspect then runs the body in loadData_aroundBody0.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, provinceInfos);
            IOThreadAspectJ aspect = IOThreadAspectJ.aspectOf();
            Object[] closureState = {this, provinceInfos, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new CreateUWorkOrderActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection the first time and reused from ajc$anno$0
            // afterwards.
            if (annotation == null) {
                annotation = CreateUWorkOrderActivity.class.getDeclaredMethod("loadData", List.class)
                        .getAnnotation(IOThread.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (IOThread) annotation);
        } catch (Throwable throwable) {
            // Lets any Throwable, checked or not, leave this method unchanged without a throws
            // clause.
            throw rethrow$(throwable);
        }
    }

    /**
     * Body of loadData. It keeps provinceInfos as options1Items, appends one list of city names
     * and one list of per-city area lists for each province, then sets mHasLoaded.
     */
    static final void loadData_aroundBody0(CreateUWorkOrderActivity activity, List provinceInfos, JoinPoint joinPoint) {
        activity.options1Items = provinceInfos;
        for (ProvinceInfo p : (List<ProvinceInfo>) provinceInfos) {
            List<String> cityName = new ArrayList<>();
            List<List<String>> area = new ArrayList<>();
            for (ProvinceInfo.City city : p.getCityList()) {
                cityName.add(city.getName());
                List<String> areaName = new ArrayList<>();
                // A city with null or empty areas gets one empty entry, so every city has at least
                // one third-level item; for example, a city with no areas yields a one-item list.
                if (city.getArea() == null || city.getArea().size() == 0) {
                    areaName.add("");
                } else {
                    areaName.addAll(city.getArea());
                }
                area.add(areaName);
            }
            activity.options2Items.add(cityName);
            activity.options3Items.add(area);
        }
        // Set only after every province is processed, so an exception in the loop leaves it false.
        activity.mHasLoaded = true;
    }

    /**
     * 判断解析的数据是否成功
     */
    private boolean mHasLoaded = false;
    /**
     * Read from the logged-in user in initView. The value 2 turns on the report-nature field, its
     * salesman lookup and its check in commit.
     */
    private int serviceStationNature;
    /**
     * Station salesmen filled by getStationsYwyUsers. The nature picker picks the first one whose
     * serviceNature equals the chosen index plus one.
     */
    private List<User> users;


    /**
     * 显示时间选择对话框
     */
    private void showDatePicker() {
        // The listener is created once with the picker, and every later show reuses it.
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // Only a date strictly before now is accepted. The current moment or any later
                    // date shows a toast and leaves the field and workOrder unchanged.
                    if (date.compareTo(new Date()) < 0) {
                        purchaseDate.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
                        workOrder.setPurchaseDate(date);
                    } else {
                        ToastUtils.toast("购买日期应早于当前时间,请重新选择");
                    }
                }
            }).setTitleText("日期选择").build();
        }

        mDatePicker.show();
    }

    /**
     * 用途选择器
     */
    private void showUsesPickerView() {
        // 弹出选择器
        OptionsPickerView usesPickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            // Both the text and the index are kept, so the next opening starts on this entry.
            purpose.setText(purposeOptions[options1]);
            purposeSelectOption = options1;
            return false;
        }).setTitleText(getString(R.string.uses))
                .setSelectOptions(purposeSelectOption)
                .build();
        usesPickerView.setPicker(purposeOptions);
        usesPickerView.show();
    }

    /**
     * 故障选择
     */
    private void troublePickerView() {
        OptionsPickerView troublePickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {

            // The entry equal to the "其他" label opens a free-text dialog instead, and the typed
            // text becomes troubleDes. Cancelling leaves both the field and the saved index
            // unchanged.
            if ("其他".equals(troubleOptions[options1])) {
                DialogLoader.getInstance().showInputDialog(this,
                        R.drawable.icon_warning, getString(R.string.tip_warning), getString(R.string.custom_content),
                        new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)),
                        (dialog, which) -> dialog.hashCode(),
                        getString(R.string.lab_submit), (dialog, which) -> {
                            dialog.dismiss();
                            // Only a MaterialDialog exposes the input field, so any other dialog
                            // type is just dismissed.
                            if (dialog instanceof MaterialDialog) {
                                String content = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                this.troubleSelectOption = options1;
                                troubleDes.setText(content);
                            }
                        }, getString(R.string.lab_cancel), null);
            } else {
                troubleDes.setText(troubleOptions[options1]);
                this.troubleSelectOption = options1;
            }
            return false;
        }).setTitleText(getString(R.string.troubleSelect))
                .setSelectOptions(troubleSelectOption)
                .build();
        troublePickerView.setPicker(troubleOptions);
        troublePickerView.show();
    }

    /**
     * 服务取消原因选择器
     */
    private void showServiceReasonPickerView() {
        OptionsPickerView serviceReasonPickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            // Stores the reason text and its index, so the picker reopens on it.
            etServiceReason.setText(serviceReasonOptions[options1]);
            this.serviceReasonSelectOption = options1;
            return false;
        }).setTitleText(getString(R.string.serviceReason))
                .setSelectOptions(serviceReasonSelectOption)
                .build();
        serviceReasonPickerView.setPicker(serviceReasonOptions);
        serviceReasonPickerView.show();
    }

    /**
     * 服务模式
     */
    private void serviceTypePickerView() {
        OptionsPickerView serviceTypePickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            serviceType.setText(serviceTypeOptions[options1]);
            serviceTypeSelectOption = options1;
            // Index 0, the first service mode, shows the service reason field and other modes hide
            // it. A reason already chosen stays in etServiceReason and commit still reads it.
            if (serviceTypeSelectOption == 0) {
                serviceReasonLayout.setVisibility(View.VISIBLE);
            } else {
                serviceReasonLayout.setVisibility(View.GONE);
            }
            return false;
        }).setTitleText(getString(R.string.serviceMode))
                .setSelectOptions(serviceTypeSelectOption)
                .build();
        serviceTypePickerView.setPicker(serviceTypeOptions);
        serviceTypePickerView.show();
    }

    /**
     * 报单性质选择
     */
    private void serviceNaturePickerView() {
        OptionsPickerView serviceNaturePickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            etServiceNature.setText(serviceNatureOptions[options1]);
            serviceNatureSelect = options1;
            Log.d(TAG, "" + serviceNatureSelect);
            //根据所选性质查找对应的业务员并显示
            int userNature = serviceNatureSelect + 1;
            // With an empty list the field shows only the option text. Otherwise it appends the
            // matched nickname, or "无" when no user matches.
            if (users != null && users.size() > 0) {
                User wantUser = null;
                for (User user : users) {
                    if (userNature == user.getServiceNature()) {
                        wantUser = user;
                        break;
                    }
                }
                if (wantUser != null) {
                    etServiceNature.setText(serviceNatureOptions[options1] + "->匹配业务员:" + wantUser.getNickName());
                } else {
                    etServiceNature.setText(serviceNatureOptions[options1] + "->匹配业务员:无");
                }
            }
            return false;
        }).setTitleText(getString(R.string.serviceNature))
                .setSelectOptions(serviceNatureSelect)
                .build();
        serviceNaturePickerView.setPicker(serviceNatureOptions);
        serviceNaturePickerView.show();
    }

    /**
     * The cast to the unchecked type parameter lets any Throwable, checked ones included, be
     * thrown without a throws clause. Callers write throw rethrow$(t) so the statement ends the
     * method for Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
