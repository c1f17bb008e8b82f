/*
 * Collects a customer repair report in a form, validates it and posts it to
 * /work/order/audit/apply, closing the screen once the server accepts it. Pickers and bottom
 * dialogs fill the text fields. Two radio groups set maintenanceInstructionStatus and auditResult
 * and show or hide the guidance, review, reason and station sections. A shared WorkOrder, created
 * in initData, carries values that have no text field of their own, such as the purchase Date and
 * the station, dispatch result and radius that the map screen returns through onActivityResult.
 * commit reads every field, checks the fields in a fixed order and builds the request map, adding
 * audit keys only for users with the audit permission. loadData turns a province list into three
 * nested picker lists through an IOThread aspect.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.bean.ProvinceInfo;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowPcaBottomDialog;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowServiceStationBottomDialog;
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
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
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
import org.json.JSONException;
import org.json.JSONObject;

public class CreateUAuditWorkOrderActivity extends BaseActivity {

    /**
     * Filled from the "title" Intent extra by the ARouter injector.
     */
    String title;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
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
    @BindView(R.id.guidanceTitle)
    public TextView guidanceTitle;
    @BindView(R.id.et_guidanceContent)
    public EditText guidanceContent;
    @BindView(R.id.et_failureReasons)
    public EditText failureReasons;

    @BindView(R.id.maintenance_instruction)
    public RadioGroup maintenanceInstruction;
    @BindView(R.id.audit_layout)
    public LinearLayout auditLayout;
    @BindView(R.id.examine_result)
    public RadioGroup examineResult;
    @BindView(R.id.nearby_station_layout)
    public LinearLayout nearbyStationLayout;
    @BindView(R.id.nearby_service_station)
    public EditText nearbyServiceStation;
    @BindView(R.id.reason_layout)
    public LinearLayout reasonLayout;
    @BindView(R.id.opinion_review)
    public CardView opinionReview;
    @BindView(R.id.serviceReasonLayout)
    public LinearLayout serviceReasonLayout;
    @BindView(R.id.et_serviceReason)
    EditText etServiceReason;
    @BindView(R.id.guidanceContentLayout)
    LinearLayout guidanceContentLayout;

    //省市区
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    /**
     * Kept parallel to options1Items: for province i, options2Items holds its city names and
     * options3Items holds one area list per city, so the indexes i, j, k pick a province, a city
     * and an area.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    private String[] purposeOptions;   //用途
    private String[] serviceReasonOptions;  //报修原因


    /**
     * The chosen indexes are kept so that each picker reopens on the last choice through
     * setSelectOptions.
     */
    private int purposeSelectOption = 0;    //用途
    private int troubleSelectOption = 0;    //问题类型
    private String[] troubleOptions;        //问题类型
    private int serviceTypeSelectOption = 0;
    private String[] serviceTypeOptions;//报修方式
    /**
     * 1 means guidance succeeded, 2 means it failed and 3 means it was not given, as set by
     * getYourFavorite. It starts at 2 to match the unsuccess button checked in initEvents.
     */
    private int maintenanceInstructionStatus = 2; //维修指导状态
    /**
     * Starts at 1 to match the pass button checked in initEvents.
     */
    private int auditResult = 1;  //审核结果 1通过 2不通过

    /**
     * Request code for the map screen; onActivityResult reads the station extras only for results
     * carrying this code.
     */
    private static final int REQUEST_CODE_OPEN_GDMAP = 26;
    private int serviceReasonSelectOption = 0;

    /**
     * Created in initData. It carries values between the screen's callbacks and commit, notably
     * the assigned station id, dispatch result and radius, which have no field of their own.
     */
    WorkOrder workOrder;

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_create_u_audit_work_order;
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The area dialog is created once here and reused on every troubleArea click.
        showPcaBottomDialog = new ShowPcaBottomDialog();
        serviceStationBottomDialog = new ShowServiceStationBottomDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Each activity instance gets a fresh WorkOrder, which the pickers, getYourFavorite and
        // onActivityResult write into.
        workOrder = new WorkOrder();
        // The pickers index straight into these resource arrays with the index the user selected.
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        serviceReasonOptions = ResUtils.getStringArray(R.array.serviceReason);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);
        serviceTypeOptions = ResUtils.getStringArray(R.array.u_order_types);
    }

    @Override
    protected void initEvents() {
        // check runs before the listener is attached, so this default does not pass through
        // getYourFavorite; the field defaults 2 and 1 already match the unsuccess and pass
        // buttons.
        maintenanceInstruction.check(R.id.unsuccess);
        maintenanceInstruction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Both groups share getYourFavorite, which tells them apart only by button id.
                getYourFavorite(i);
            }
        });

        examineResult.check(R.id.pass);
        examineResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                getYourFavorite(i);
            }
        });
    }

    /**
     * Reacts to a change in either radio group by button id. The three guidance buttons set
     * maintenanceInstructionStatus, change the guidance label and show the review card unless
     * guidance succeeded. The two audit buttons set auditResult and swap the failure-reason
     * section with the station section. Every change first clears the chosen station, so switching
     * from pass to unpass and back forces a new station pick. An unknown id only clears the
     * station.
     */
    private void getYourFavorite(int radioId) {
        clearServiceStationData();

        switch (radioId) {
            case R.id.success:
                guidanceTitle.setText(R.string.guidance_content);
                maintenanceInstructionStatus = 1;
                opinionReview.setVisibility(View.GONE);

                break;
            case R.id.unsuccess:
                guidanceTitle.setText(R.string.guidance_fail_reason);
                maintenanceInstructionStatus = 2;
                opinionReview.setVisibility(View.VISIBLE);
                break;
            case R.id.unguidance:
                guidanceTitle.setText(R.string.unguidance_reason);
                maintenanceInstructionStatus = 3;
                opinionReview.setVisibility(View.VISIBLE);
                break;
            // pass and unpass belong to examineResult and leave maintenanceInstructionStatus
            // unchanged.
            case R.id.pass:
                auditResult = 1;
                reasonLayout.setVisibility(View.GONE);
                nearbyStationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.unpass:
                auditResult = 2;
                reasonLayout.setVisibility(View.VISIBLE);
                nearbyStationLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 清空服务站点数据
     */
    private void clearServiceStationData() {
        // The shown name and the stored id are cleared together because commit checks the name but
        // sends the stored id.
        nearbyServiceStation.setText(null);
        workOrder.setAssignedServiceStationId(null);
    }

    ShowPcaBottomDialog showPcaBottomDialog;
    ShowServiceStationBottomDialog serviceStationBottomDialog;

    @OnClick(R.id.troubleArea)
    public void troubleArea() {
        // The callback joins the four parts with dashes, e.g. province P, city C, area A and
        // detail D give "P-C-A-D" in troubleArea, and it writes only D into detailAddress.
        showPcaBottomDialog.BottomDialog(CreateUAuditWorkOrderActivity.this, new ShowPcaBottomDialog.AddressCallBack() {
            @Override
            public void result(String pProvince, String pCity, String pArea, String pDetail) {
                troubleArea.setText(pProvince + "-" + pCity + "-" + pArea + "-" + pDetail);
                detailAddress.setText(pDetail);
            }
        });

    }

    @OnClick(R.id.purchaseDate)
    public void purchaseDate() {
        // The keyboard is hidden before each picker opens so the picker is not covered.
        hideKeyboard(CreateUAuditWorkOrderActivity.this);
        showDatePicker();
    }

    @OnClick(R.id.uses)
    public void uses() {
        hideKeyboard(CreateUAuditWorkOrderActivity.this);
        showUsesPickerView();
    }

    @OnClick(R.id.troubleSelect)
    public void troubleSelect() {
        hideKeyboard(CreateUAuditWorkOrderActivity.this);
        troublePickerView();
    }

    @OnClick(R.id.serviceType)
    public void serviceType() {
        hideKeyboard(CreateUAuditWorkOrderActivity.this);
        serviceTypePickerView();
    }

    @OnClick(R.id.serviceReason)
    public void serviceReason() {
        hideKeyboard(CreateUAuditWorkOrderActivity.this);
        showServiceReasonPickerView();
    }

    @OnClick(R.id.commit)
    public void commit() {
        // Every field is read and trimmed once, and the same strings feed both the WorkOrder and
        // the request map.
        String customerNameStr = customerName.getText().toString().trim();
        String customerPhoneStr = customerPhone.getText().toString().trim();
        String purchaseDateStr = purchaseDate.getText().toString().trim();
        String purposeStr = purpose.getText().toString().trim();
        String engineBrandStr = engineBrand.getText().toString().trim();
        String troubleDesStr = troubleDes.getText().toString().trim();
        String troubleAreaStr = troubleArea.getText().toString().trim();
        String detailAddressStr = detailAddress.getText().toString().trim();
        String serviceTypeStr = serviceType.getText().toString().trim();
        String remarkStr = remark.getText().toString().trim();
        String guidanceContentStr = guidanceContent.getText().toString().trim();
        String failureReasonsStr = failureReasons.getText().toString().trim();
        String nearbyServiceStationStr = nearbyServiceStation.getText().toString().trim();
        String serviceReason = etServiceReason.getText().toString().trim();

        // The WorkOrder is filled before validation, so a rejected commit still leaves these
        // values in it. getOrderServiceType is read back just below.
        workOrder.setCustomerName(customerNameStr);
        workOrder.setCustomerPhone(customerPhoneStr);
        workOrder.setPurpose(purposeStr);
        workOrder.setEngineBrand(engineBrandStr);
        workOrder.setTroubleDes(troubleDesStr);
        workOrder.setTroubleArea(troubleAreaStr);
        workOrder.setDetailAddress(detailAddressStr);
        // OrderServiceType maps the chosen text to an int, and the same mapping is repeated for
        // the request map.
        workOrder.setOrderServiceType(OrderServiceType.getOrderServiceTypeInt(serviceTypeStr));
        workOrder.setRemarks(remarkStr);
        workOrder.setFailureReasons(failureReasonsStr);
        workOrder.setGuidanceContent(guidanceContentStr);
        workOrder.setMaintenanceInstruction(maintenanceInstructionStatus);
        workOrder.setAuditResult(auditResult);
        workOrder.setServiceReason(serviceReason);

        // Name, phone, purchase date, purpose, trouble description and detail address are
        // required. Engine brand, trouble area and remark may be empty.
        if (EmptyUtils.isEmpty(customerNameStr, customerPhoneStr, purchaseDateStr, purposeStr, troubleDesStr, detailAddressStr)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }
        // A service reason is required only when the mapped service type is 1.
        if (workOrder.getOrderServiceType() == 1 && EmptyUtils.isEmpty(serviceReason)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        // Emptiness is checked first, so an empty phone gets the improve-information toast rather
        // than the invalid-phone one.
        if (RxRegTool.isMobileSimple(customerPhoneStr) == false) {
            XToastUtils.toast(R.string.invalid_phone);
            return;
        }
        // Status 1 needs only guidance content. Statuses 2 and 3 also need a service type, and
        // then the guidance field holds the failure reason or the no-guidance reason, with a toast
        // worded to match.
        if (maintenanceInstructionStatus == 1) {
            if (EmptyUtils.isEmpty(guidanceContentStr)) {
                XToastUtils.toast("请输入指导内容");
                return;
            }
        } else {
            if (EmptyUtils.isEmpty(serviceTypeStr)) {
                XToastUtils.toast(getString(R.string.chooseServiceMode));
                return;
            }
            String toastStr = null;
            if (maintenanceInstructionStatus == 2) {
                toastStr = "请输入不成功原因";
            } else if (maintenanceInstructionStatus == 3) {
                toastStr = "请输入未指导原因";
            }
            if (EmptyUtils.isEmpty(guidanceContentStr)) {
                XToastUtils.toast(toastStr);
                return;
            }
        }


        // The map repeats the field values rather than reading the WorkOrder. purchaseDate is sent
        // as the displayed text, not as the Date stored by the picker.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("customerName", customerNameStr);
        dataMap.put("customerPhone", customerPhoneStr);
        dataMap.put("purchaseDate", purchaseDateStr);
        dataMap.put("purpose", purposeStr);
        dataMap.put("engineBrand", engineBrandStr);
        dataMap.put("troubleDes", troubleDesStr);
        dataMap.put("troubleArea", troubleAreaStr);
        dataMap.put("detailAddress", detailAddressStr);
        // The service type is mapped again from the same text, so it equals the value set on the
        // WorkOrder.
        dataMap.put("orderServiceType", OrderServiceType.getOrderServiceTypeInt(serviceTypeStr));
        dataMap.put("serviceReason", serviceReason);
        dataMap.put("remarks", remarkStr);
        dataMap.put("maintenanceInstruction", maintenanceInstructionStatus);
        dataMap.put("guidanceContent", guidanceContentStr);   //指导内容

        // Audit keys are added only for users with the audit permission and only when guidance did
        // not succeed, which matches the review card that getYourFavorite hides on success. A
        // rejected audit needs failure reasons. A passed audit needs a chosen station and sends
        // the station id, dispatch result and radius that onActivityResult stored.
        if (Permissions.hasUWorkOrderAuditPerm() && maintenanceInstructionStatus != 1) {
            if (auditResult == 2) {
                if (EmptyUtils.isEmpty(failureReasonsStr)) {
                    XToastUtils.toast(R.string.failure_reasons);
                    return;
                }
            } else {
                if (EmptyUtils.isEmpty(nearbyServiceStationStr)) {
                    XToastUtils.toast(R.string.select_station);
                    return;
                }
                dataMap.put("auditResult", auditResult); //审核结果

                dataMap.put("assignedServiceStationId", workOrder.getAssignedServiceStationId());   //服务站点id
                dataMap.put("dispatchResult", workOrder.getDispatchResult());   //调度结果

                dataMap.put("auditResult", auditResult); //审核结果
                dataMap.put("radius", workOrder.getRadius()); //半径
            }

            if (auditResult == 2) {
                // Failure reasons are sent only for a rejected audit.
                dataMap.put("failureReasons", failureReasonsStr);   //失败原因
            }
        }
        // Sent with every request, whatever the user's permission; it holds whatever
        // onActivityResult last stored in the WorkOrder.
        dataMap.put("dispatchResult", workOrder.getDispatchResult());
        // Puts the commit button and loading view into their request state, and onEnd passes them
        // to afterRequestStatus.
        beforeRequestStatus(commit, loading);
        NetworkUtils.basePost("/work/order/audit/apply", dataMap, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // Nothing more happens when resParse returns false. bxcount is read with getInt,
                // so a body without it throws JSONException out of onSuccess.
                if (resParse(res) == false) return;
                JSONObject jsonObject = new JSONObject(res);
                int bxCount = jsonObject.getInt("bxcount");

                // Only a count above 1 brings up the dialog, and it shows bxCount + 1, e.g.
                // bxcount 2 reads as the 3rd report. Both paths toast success and close the
                // activity.
                if (bxCount > 1) {
                    //报单次数大于1则弹窗提示
                    DialogUtils.shownNoNegativeTextNeSimpleTipDialog(CreateUAuditWorkOrderActivity.this, "当前用户已是第" + (bxCount + 1) + "次报单", new MaterialDialog.SingleButtonCallback() {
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
                // Shows the error message and leaves the form filled so the user can submit again.
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });
    }

    /**
     * Holds the IOThread annotation of loadData after the first reflective lookup. ajc$tjp_0 holds
     * the static join point built in ajc$preClinit.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before loadData passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CreateUAuditWorkOrderActivity.java", CreateUAuditWorkOrderActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loadData",
                        "com.priralio.qcappdiagnose.activity.order.CreateUAuditWorkOrderActivity", "java.util.List",
                        "provinceInfos", "", "void"), 596);
    }

    /**
     * 加载数据
     *
     * @param provinceInfos
     */
    @IOThread
    private void loadData(List<ProvinceInfo> provinceInfos) {
        // loadData does not build the lists itself. It packs this activity, the list and a join
        // point into an AjcClosure1 and hands that to IOThreadAspectJ with the IOThread
        // annotation, and the aspect runs loadData_aroundBody0 when it proceeds. Any Throwable is
        // rethrown unchanged through rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, provinceInfos);
            IOThreadAspectJ aspect = IOThreadAspectJ.aspectOf();
            Object[] state = {this, provinceInfos, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CreateUAuditWorkOrderActivity$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Reflection runs only while the cache is null, and later calls reuse ajc$anno$0.
            if (annotation == null) {
                annotation = CreateUAuditWorkOrderActivity.class.getDeclaredMethod("loadData", List.class)
                        .getAnnotation(IOThread.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (IOThread) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * options1Items becomes the given list itself. For each province, one list of city names and
     * one list of per-city area lists are appended. A city whose area list is null or empty gets a
     * single empty string, so every city keeps one area entry: cities A with areas x and y, and B
     * with none, give [A, B] and [[x, y], [""]]. The two lists are appended to and never cleared,
     * while options1Items is replaced on each call. mHasLoaded is set only after all provinces are
     * processed.
     */
    static final void loadData_aroundBody0(CreateUAuditWorkOrderActivity activity, List provinceInfos, JoinPoint joinPoint) {
        activity.options1Items = provinceInfos;
        for (ProvinceInfo provinceInfo : (List<ProvinceInfo>) provinceInfos) {
            // 遍历该省份的所有城市
            List<String> cityList = new ArrayList<>();
            List<List<String>> areasList = new ArrayList<>();
            for (ProvinceInfo.City city : provinceInfo.getCityList()) {
                cityList.add(city.getName());
                List<String> areas = new ArrayList<>();
                if (city.getArea() == null || city.getArea().size() == 0) {
                    areas.add("");
                } else {
                    areas.addAll(city.getArea());
                }
                areasList.add(areas);
            }
            activity.options2Items.add(cityList);
            activity.options3Items.add(areasList);
        }
        activity.mHasLoaded = true;
    }


    /**
     * Built on the first date click and reused afterwards.
     */
    TimePickerView mDatePicker;
    /**
     * Becomes true once loadData_aroundBody0 has filled the option lists.
     */
    private boolean mHasLoaded;

    /**
     * 采购日期选择
     */
    private void showDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // Only dates before the current time are accepted. The field shows the date
                    // formatted with DateUtils.yyyyMMdd, while the full Date goes to the
                    // WorkOrder. A rejected date leaves the previous choice in place.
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
     * 用途选择
     */
    private void showUsesPickerView() {
        // A new picker is built on each click and starts at the last chosen index.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                purpose.setText(purposeOptions[options1]);
                purposeSelectOption = options1;
                return false;
            }
        }).setTitleText(getString(R.string.uses)).setSelectOptions(purposeSelectOption).build();
        pvOptions.setPicker(purposeOptions);
        pvOptions.show();
    }

    /**
     * 故障选择
     */
    private void troublePickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                // Choosing "其他" opens a text input dialog instead, and the typed text rather than
                // the option label goes into troubleDes. The index is remembered only when submit
                // is pressed, so cancelling leaves both the description and the index unchanged.
                if ("其他".equals(troubleOptions[options1])) {
                    DialogLoader.getInstance().showInputDialog(CreateUAuditWorkOrderActivity.this,
                            R.drawable.icon_warning,
                            getString(R.string.tip_warning),
                            getString(R.string.custom_content),
                            new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)),
                            (dialog, inputText) -> dialog.hashCode(),
                            getString(R.string.lab_submit), (dialog, which) -> {
                                dialog.dismiss();
                                // The text is read from the MaterialDialog's input field; a dialog
                                // of any other type is only dismissed.
                                if (dialog instanceof MaterialDialog) {
                                    MaterialDialog materialDialog = (MaterialDialog) dialog;
                                    String editTextStr = materialDialog.getInputEditText().getText().toString();
                                    troubleSelectOption = options1;
                                    troubleDes.setText(editTextStr);
                                }
                            }, getString(R.string.lab_cancel), null);
                } else {
                    troubleDes.setText(troubleOptions[options1]);
                    troubleSelectOption = options1;
                }

                return false;
            }
        }).setTitleText(getString(R.string.troubleSelect)).setSelectOptions(troubleSelectOption).build();
        pvOptions.setPicker(troubleOptions);
        pvOptions.show();
    }

    /**
     * 报修方式
     */
    private void serviceTypePickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                // The first option shows the service reason row and any other option hides it. A
                // reason already entered stays in the hidden field, and commit still sends it.
                serviceType.setText(serviceTypeOptions[options1]);
                serviceTypeSelectOption = options1;
                if (serviceTypeSelectOption == 0) {
                    serviceReasonLayout.setVisibility(View.VISIBLE);
                } else {
                    serviceReasonLayout.setVisibility(View.GONE);
                }
                return false;
            }
        }).setTitleText(getString(R.string.serviceType)).setSelectOptions(serviceTypeSelectOption).build();
        pickerView.setPicker(serviceTypeOptions);
        pickerView.show();
    }

    /**
     * 报修原因选择
     */
    private void showServiceReasonPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int options1, int options2, int options3) {
                // Only the text is set here; commit reads the reason back from etServiceReason.
                etServiceReason.setText(serviceReasonOptions[options1]);
                serviceReasonSelectOption = options1;
                return false;
            }
        }).setTitleText(getString(R.string.serviceReason)).setSelectOptions(serviceReasonSelectOption).build();
        pickerView.setPicker(serviceReasonOptions);
        pickerView.show();
    }


    @OnClick(R.id.nearby_service_station)
    public void nearbyServiceStation() {
        // A station can only be picked once troubleArea is filled, because the map screen receives
        // that address. The result comes back through onActivityResult with
        // REQUEST_CODE_OPEN_GDMAP.
        if (StringUtils.isEmpty(troubleArea.getText().toString())) {
            XToastUtils.toast("请选择故障地址");
            return;
        }
        ARouter.getInstance().build("/gdmap/drawing/circel/faces")
                .withString("title", "就近服务站")
                .withString("troubleArea", troubleArea.getText().toString())
                .navigation(this, REQUEST_CODE_OPEN_GDMAP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择服务站点
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_OPEN_GDMAP) {
            // Missing extras default to 0 for the id, dispatch result and radius. The name is
            // shown, and the rest is stored in the WorkOrder for commit.
            Long serviceId = data.getLongExtra("stationId", 0);
            String serviceName = data.getStringExtra("stationName");
            int dispatchResult = data.getIntExtra("dispatchResult", 0);
            int radius = data.getIntExtra("radius", 0);
            String troubleLocationLnglat = data.getStringExtra("troubleLocationLnglat");
            nearbyServiceStation.setText(serviceName);
            workOrder.setAssignedServiceStationId(serviceId);
            workOrder.setDispatchResult(dispatchResult);
            workOrder.setRadius(radius);
            workOrder.setTroubleLocationLnglat(troubleLocationLnglat);
        }

    }

    /**
     * Lets a checked Throwable leave loadData without being wrapped. The cast to T is erased, so
     * the original exception is thrown as it is. The RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
