/*
 * A form screen that collects customer, purchase, usage, fault and address details and posts them
 * as a new work order. initData creates the WorkOrder, loads the province list and reads the
 * option arrays. loadData does not build the option lists itself: it packs its arguments into
 * CreateUWorkOrderActivityback$AjcClosure1 and hands that to the IOThread aspect, whose proceed
 * call reaches loadData_aroundBody0. Picker dialogs write chosen labels into the EditTexts and
 * remember the chosen index. A radio group switches maintenanceInstructionStatus between 1 and 2
 * and shows or hides the service-type row. commit reads the fields, validates them, builds a
 * request map and posts it, and finishes the screen when the response parses.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.bean.ProvinceInfo;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowPcaBottomDialog;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.aspectj.IOThreadAspectJ;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.DateUtils;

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

public class CreateUWorkOrderActivityback extends BaseActivity {

    /**
     * Caches the IOThread annotation of loadData after its first reflective lookup, so later calls
     * skip getDeclaredMethod.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of the loadData execution join point. It stays null until ajc$preClinit
     * runs in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // 维修指导是否解决
    @BindView(R.id.maintenance_instruction) public RadioGroup maintenanceInstruction;

    // 客户名称
    @BindView(R.id.et_customerName) EditText customerName;
    // 联系方式
    @BindView(R.id.et_customerPhone) EditText customerPhone;
    // 购买日期
    @BindView(R.id.et_purchaseDate) EditText purchaseDate;
    // 使用场合
    @BindView(R.id.et_purpose) EditText purpose;
    // 供电编号
    @BindView(R.id.et_supplyNumber) EditText supplyNumber;
    // 车身编号
    @BindView(R.id.et_bodyNumber) EditText bodyNumber;
    // 故障描述
    @BindView(R.id.et_troubleDes) public EditText troubleDes;
    // 故障地点
    @BindView(R.id.et_troubleArea) public EditText troubleArea;
    // 详细地址
    @BindView(R.id.et_detailAddress) public EditText detailAddress;
    // 服务类型
    @BindView(R.id.serviceTypeLayout) public LinearLayout serviceTypeLayout;
    @BindView(R.id.et_serviceType) public EditText serviceType;
    // 备注
    @BindView(R.id.et_remark) public EditText remark;
    // 提交
    @BindView(R.id.loading) public MiniLoadingView loading;
    @BindView(R.id.commit) public SuperButton commit;

    WorkOrder workOrder;
    TimePickerView mDatePicker;

    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the areas of city j in that province.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    //是否加载完毕
    private boolean mHasLoaded;

    String title;
    ShowPcaBottomDialog showPcaBottomDialog;
    // 使用场合
    private String[] purposeOptions;
    /**
     * Index of the last chosen usage, passed to setSelectOptions so the picker reopens on it;
     * starts at the first entry.
     */
    private int purposeSelectOption = 0;

    // 故障描述
    private String[] troubleOptions;
    private int troubleSelectOption = 0;

    // 服务类型
    private String[] serviceTypeOptions;
    /**
     * Same role as purposeSelectOption, for the service-type picker.
     */
    private int serviceTypeSelectOption = 0;

    // 维修指导是否解决：1已解决，2未解决
    private int maintenanceInstructionStatus = 2;

    static {
        // Must run before any loadData call, because Factory.makeJP reads ajc$tjp_0.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CreateUWorkOrderActivityback.java", CreateUWorkOrderActivityback.class);
        // Describes the execution of the private loadData(List) method that returns void; the
        // aspect receives this through the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loadData",
                        "com.priralio.qcappdiagnose.activity.order.CreateUWorkOrderActivityback", "java.util.List",
                        "provinceInfos", "", "void"), 343);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_create_u_work_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created once here and reused by every troubleArea click, so initView must run before
        // that handler.
        showPcaBottomDialog =  new ShowPcaBottomDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // workOrder must exist before commit or the date-picker callback write into it.
        workOrder = new WorkOrder();
        loadData(DataProvider.getProvinceInfos());

        // These arrays back the three option pickers; each picker callback uses the chosen index
        // directly into its array.
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);
        serviceTypeOptions = ResUtils.getStringArray(R.array.u_order_types);

    }

    @Override
    protected void initEvents() {
        // The item is checked before the listener is attached, so this default does not pass
        // through getYourFavorite; the status field already starts at 2 to match.
        maintenanceInstruction.check(R.id.unsuccess);
        maintenanceInstruction.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取选中的RadioButton
                getYourFavorite(checkedId);
            }
        });
    }

    /**
     * 获取选中的RadioButton
     */
    private void getYourFavorite(int id) {
        // Resolved (1) hides the service-type row and unresolved (2) shows it. commit only
        // requires a service type when the status is 2. Any other id leaves both the status and
        // the row unchanged.
        switch (id){
            // 已解决
            case R.id.success:
                maintenanceInstructionStatus = 1;
                serviceTypeLayout.setVisibility(View.GONE);
                break;
            // 未解决
            case R.id.unsuccess:
                maintenanceInstructionStatus = 2;
                serviceTypeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.et_troubleArea})
    public void troubleArea() {
        // For a pick of province P, city C and area A, troubleArea shows "P-C-A" and the free-text
        // address goes into detailAddress.
        showPcaBottomDialog.BottomDialog(this, new ShowPcaBottomDialog.AddressCallBack() {
            @Override
            public void result(String province, String city, String area, String address) {
                troubleArea.setText(province + "-" + city + "-" + area);
                detailAddress.setText(address);
            }
        });
    }

    @OnClick({R.id.et_purchaseDate})
    public void purchaseDate() {
        // The keyboard is hidden before each picker opens, the same as in the other picker
        // handlers.
        hideKeyboard(this);
        showDatePicker();
    }

    @OnClick({R.id.et_purpose})
    public void uses() {
        hideKeyboard(this);
        showUsesPickerView();
    }

    @OnClick({R.id.et_troubleDes})
    public void troubleSelect() {
        hideKeyboard(this);
        troublePickerView();
    }


    @OnClick({R.id.et_serviceType})
    public void serviceType() {
        hideKeyboard(this);
        serviceTypePickerView();
    }

    @OnClick({R.id.commit})
    public void commit() {
        String customerNameStr = this.customerName.getText().toString().trim();
        String customerPhoneStr = this.customerPhone.getText().toString().trim();
        String purchaseDateStr = this.purchaseDate.getText().toString().trim();
        String purposeStr = this.purpose.getText().toString().trim();

        String troubleDesStr = this.troubleDes.getText().toString().trim();
        String troubleAreaStr = this.troubleArea.getText().toString().trim();
        String detailAddressStr = this.detailAddress.getText().toString().trim();

        String serviceTypeStr = this.serviceType.getText().toString().trim();
        String remarkStr = this.remark.getText().toString().trim();

        // Values are copied into workOrder before validation, so workOrder changes even when
        // validation fails. The request body is built from the map below, not from workOrder.
        workOrder.setCustomerName(customerNameStr);
        workOrder.setCustomerPhone(customerPhoneStr);

        workOrder.setPurpose(purposeStr);
        workOrder.setTroubleDes(troubleDesStr);

        workOrder.setTroubleArea(troubleAreaStr);
        workOrder.setDetailAddress(detailAddressStr);

        workOrder.setMaintenanceInstruction(maintenanceInstructionStatus);
        workOrder.setOrderServiceType(OrderServiceType.getOrderServiceTypeInt(serviceTypeStr));
        workOrder.setRemarks(remarkStr);

        // Any of these seven trimmed fields being empty stops the submit with one toast. The
        // remark is optional and is not checked.
        if (EmptyUtils.isEmpty(customerNameStr,
                customerPhoneStr,
                purchaseDateStr,
                purposeStr,
                troubleDesStr,
                troubleAreaStr,
                detailAddressStr)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }
        // A service type is only required when the issue is unresolved (2); a resolved order can
        // submit an empty service-type label.
        if (maintenanceInstructionStatus == 2 && EmptyUtils.isEmpty(serviceTypeStr)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        // The map keys are the request field names. purchaseDate is sent as the text the date
        // picker wrote, not as the Date held in workOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("customerName",customerNameStr);
        map.put("customerPhone",customerPhoneStr);
        map.put("purchaseDate",purchaseDateStr);
        map.put("purpose",purposeStr);

        map.put("troubleDes",troubleDesStr);
        map.put("troubleArea",troubleAreaStr);
        map.put("detailAddress",detailAddressStr);

        map.put("maintenanceInstruction",maintenanceInstructionStatus);
        map.put("orderServiceType",OrderServiceType.getOrderServiceTypeInt(serviceTypeStr));
        map.put("remarks",remarkStr);

        // userStationId is added only when person info is available; otherwise the request goes
        // without it.
        if (Permissions.getPersonInfo() != null) {
            map.put("userStationId",Permissions.getPersonInfo().getUser().getStationId());
        }

        // Paired with afterRequestStatus in onEnd, which undoes this on the commit button and
        // loading view after the request.
        beforeRequestStatus(commit, loading);
        NetworkUtils.basePost("/work/order/noaudit/apply", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String data) throws JSONException {
                // When resParse rejects the response, the screen stays open; otherwise the
                // server's message is shown and the activity closes.
                if(!resParse(data)) {
                    return;
                }
                XToastUtils.toast(correctResMsg(data));
                finish();
            }
            @Override
            public void onError(ApiException e) { XToastUtils.toast(e.getMessage()); }
            @Override
            public void onEnd() { afterRequestStatus(commit, loading); }
        });

    }

    /**
     * 通过IOThread切面在子线程中加载省市区数据
     */
    @IOThread
    private void loadData(List<ProvinceInfo> provinceInfos) {
        try {
            // Builds the runtime join point with this activity as both this and target and the
            // list as the only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, provinceInfos);
            IOThreadAspectJ aspect = IOThreadAspectJ.aspectOf();
            Object[] closureState = {this, provinceInfos, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CreateUWorkOrderActivityback$AjcClosure1(closureState)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The first caller looks the annotation up reflectively and stores it; concurrent
            // first calls would only repeat the lookup.
            if (annotation == null) {
                annotation = CreateUWorkOrderActivityback.class.getDeclaredMethod("loadData", List.class)
                        .getAnnotation(IOThread.class);
                ajc$anno$0 = annotation;
            }
            // The aspect decides where the body runs; the body is reached only through the
            // closure's run method.
            aspect.aroundJoinPoint(proceedingJoinPoint, (IOThread) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores the province list, then appends one city-name list and one list of area lists per
     * province. Example: a province with city X (areas a, b) and city Y (no areas) appends [X, Y]
     * to options2Items and [[a, b], [""]] to options3Items. The lists are appended to, not reset,
     * so this expects one call per activity, as initData makes.
     */
    static final void loadData_aroundBody0(CreateUWorkOrderActivityback activity, List options1Items,
            JoinPoint joinPoint) {
        activity.options1Items = options1Items;
        //选项1
        for (ProvinceInfo provinceInfo : (List<ProvinceInfo>) options1Items) {
            //省份
            //选项2
            List<String> options2Items01 = new ArrayList<>();
            //地区
            List<List<String>> options3Items01 = new ArrayList<>();
            //城市
            for (ProvinceInfo.City city : provinceInfo.getCityList()) {
                options2Items01.add(city.getName());
                //该城市包含的地区
                List<String> options3Items01_01 = new ArrayList<>();
                //如果无地区数据，则加入空字符串
                if (city.getArea() == null || city.getArea().size() == 0) {
                    // An empty string keeps every city with at least one area entry, so the three
                    // picker levels stay index-aligned.
                    options3Items01_01.add("");
                } else {
                    options3Items01_01.addAll(city.getArea());
                }
                options3Items01.add(options3Items01_01);
            }
            activity.options2Items.add(options2Items01);
            activity.options3Items.add(options3Items01);
        }
        // Set only after every province has been processed, so a true value means all three lists
        // are complete.
        activity.mHasLoaded = true;
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        // The date picker is built lazily once and reused, so later opens keep the same instance.
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // The field shows the formatted text that commit later sends, and workOrder
                    // keeps the Date itself.
                    purchaseDate.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
                    workOrder.setPurchaseDate(date);
                }
            }).setTitleText("日期选择").build();
        }
        mDatePicker.show();
    }

    /**
     * 使用场合弹窗
     */
    private void showUsesPickerView() {
        // Unlike the date picker, a new options picker is built on every click. setSelectOptions
        // reopens it at the last chosen index.
        OptionsPickerView uses = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            // options1 is the chosen position in purposeOptions; the same index is remembered for
            // the next open.
            purpose.setText(purposeOptions[options1]);
            this.purposeSelectOption = options1;
            return false;
        }).setTitleText(getString(R.string.uses)).setSelectOptions(purposeSelectOption).build();
        uses.setPicker(purposeOptions);
        uses.show();
    }

    /**
     * 故障描述弹窗
     */
    private void troublePickerView() {
        // Same flow as the usage picker, driven by troubleOptions and troubleSelectOption.
        OptionsPickerView troubles = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            troubleDes.setText(troubleOptions[options1]);
            this.troubleSelectOption = options1;
            return false;
        }).setTitleText(getString(R.string.troubleSelect)).setSelectOptions(troubleSelectOption).build();
        troubles.setPicker(troubleOptions);
        troubles.show();
    }

    /**
     * 服务类型弹窗
     */
    private void serviceTypePickerView() {
        OptionsPickerView serviceType = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            // The this. prefix is needed because the local picker named serviceType hides the
            // EditText field.
            this.serviceType.setText(serviceTypeOptions[options1]);
            this.serviceTypeSelectOption = options1;
            return false;
        }).setTitleText(getString(R.string.serviceType)).setSelectOptions(serviceTypeSelectOption).build();
        serviceType.setPicker(serviceTypeOptions);
        serviceType.show();
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * The cast to T is unchecked and erased, so any Throwable leaves this method undeclared. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) to end a code path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
