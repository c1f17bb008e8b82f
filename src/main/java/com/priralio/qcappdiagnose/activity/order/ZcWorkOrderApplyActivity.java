/*
 * Collects a work order application from pickers, text fields and a service station dialog,
 * validates it and posts it to "/work/order/zc/apply". Picker and dialog callbacks write both the
 * visible text and the chosen index or id into fields, and commit reads these back with the
 * trimmed text of each field. The order type picker shows or hides the review section, where the
 * pass/reject radio group sets auditResult and switches which extra inputs are visible. The host
 * factory is picked on another screen, opened by tapping the field's right-hand icon, and its name
 * and code come back through onActivityResult. A successful response closes the screen.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.ZeroWorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowServiceStationBottomDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ZcWorkOrderApplyActivity extends BaseActivity implements View.OnTouchListener {


    @BindView(R.id.station_layout)
    public LinearLayout stationLayout;
    @BindView(R.id.examine_result)
    public RadioGroup examineResult;
    @BindView(R.id.opinion_review)
    public CardView opinionReview;
    @BindView(R.id.et_orderType)
    EditText etOrderType;
    /**
     * Order type labels loaded in initData; the picker's selected position indexes this array
     * directly.
     */
    private String[] orderServiceTypes;
    @BindView(R.id.serviceReasonLayout)
    public LinearLayout serviceReasonLayout;
    @BindView(R.id.et_troubleDes)
    public EditText etTroubleDes;
    @BindView(R.id.et_service_reason)
    public EditText serviceReason;
    @BindView(R.id.et_remark)
    public EditText remark;
    @BindView(R.id.et_failureReasons)
    public EditText failureReasons;
    @BindView(R.id.service_station)
    public EditText serviceStation;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.commit)
    public SuperButton commit;
    @BindView(R.id.reason_layout)
    public LinearLayout reasonLayout;
    @BindView(R.id.et_purpose)
    EditText etPurpose;
    /**
     * Purpose labels, indexed by the purpose picker's selected position.
     */
    private String[] purposeOptions;
    @BindView(R.id.et_host_factory)
    public EditText etHostFactory;
    /**
     * Trouble labels; the entry whose text equals "其他" is handled by free text input in
     * troublePickerView.
     */
    private String[] troubleOptions;
    /**
     * Zero-based picker position of the chosen order type. It also preselects the picker when it
     * reopens, and commit adds 3 to it before sending.
     */
    private int orderServiceType = 0;
    /**
     * 1 means passed and 2 means rejected, set by getYourFavorite. It starts at 1, so a pass is
     * assumed until the reject button is checked.
     */
    private int auditResult = 1;
    /**
     * These remembered positions make each picker reopen on its last choice.
     */
    private int troubleSelectOption = 0;
    private int purposeSelectOption = 0;
    /**
     * Holds the station id chosen in the dialog, plus a copy of the values commit validates.
     */
    ZeroWorkOrder workOrder;
    /**
     * Filled from the "title" Intent extra by the ARouter injector.
     */
    String title;
    /**
     * The same request code is used to open the host factory screen and to match its result in
     * onActivityResult.
     */
    public static final int SM_FACTORY_CODE = 10005;
    /**
     * Set only from the host factory result. It stays null until a factory has been picked and is
     * sent to the server as it is.
     */
    private String hostFactoryCode;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // One dialog instance is created here and reused for every station click. Only the host
        // factory field gets this touch listener, and onTouch relies on that by switching on its
        // id.
        serviceStationBottomDialog = new ShowServiceStationBottomDialog();
        etHostFactory.setOnTouchListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zc_work_order_apply;
    }

    @Override
    protected void initData() {
        workOrder = new ZeroWorkOrder();
        // The pickers index these arrays by their selected position, so each array must be loaded
        // before its picker is shown.
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        orderServiceTypes = ResUtils.getStringArray(R.array.ZeroorderTypes);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);
    }


    @Override
    protected void initEvents() {
        //选择提交审核结果
        examineResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);
            }

        });
    }

    /**
     * 选择提交审核结果
     */
    private void getYourFavorite(int checkedId) {
        // Pass hides the rejection reason and shows the station row; reject does the reverse,
        // matching which fields commit then requires. Any other id leaves state unchanged.
        switch (checkedId) {
            case R.id.pass:
                auditResult = 1;
                reasonLayout.setVisibility(View.GONE);
                stationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.unpass:
                auditResult = 2;
                reasonLayout.setVisibility(View.VISIBLE);
                stationLayout.setVisibility(View.GONE);
                break;
        }
    }

    ShowServiceStationBottomDialog serviceStationBottomDialog;

    @OnClick({R.id.et_orderType})
    public void showOrderType() {
        showOrderTypesPickerView();
    }


    @OnClick({R.id.service_station})
    public void serviceStation() {
        // The callback puts the station name in the field and stores its id on workOrder. commit
        // checks only that the text is non-empty and sends the stored id.
        serviceStationBottomDialog.BottomDialog(this, new ShowServiceStationBottomDialog.CallBack() {
            @Override
            public void result(long id, String text) {
                serviceStation.setText(text);
                workOrder.setAssignedServiceStationId(id);
            }
        });
    }

    private void showOrderTypesPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            //返回的分别是三个级别的选中位置
            etOrderType.setText(orderServiceTypes[options1]);
            orderServiceType = options1;
            // Position 0 hides the review card and service reason row, and any other position
            // shows them. commit sends review data only for code 4, which is position 1.
            if (options1 == 0) {
                opinionReview.setVisibility(View.GONE);
                serviceReasonLayout.setVisibility(View.GONE);
            } else {
                opinionReview.setVisibility(View.VISIBLE);
                serviceReasonLayout.setVisibility(View.VISIBLE);
            }
            return false;
        }).setTitleText(getString(R.string.serviceType)).setSelectOptions(orderServiceType).build();
        pickerView.setPicker(orderServiceTypes);
        pickerView.show();
    }

    @OnClick({R.id.et_troubleDes})
    public void troubleSelect() {
        // The keyboard is hidden first so it does not cover the picker.
        hideKeyboard(this);
        troublePickerView();
    }

    @OnClick({R.id.et_purpose})
    public void uses() {
        hideKeyboard(this);
        showUsesPickerView();
    }

    private void showUsesPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            //返回的分别是三个级别的选中位置
            etPurpose.setText(purposeOptions[options1]);
            purposeSelectOption = options1;
            return false;
        }).setTitleText(getString(R.string.uses)).setSelectOptions(purposeSelectOption).build();
        pickerView.setPicker(purposeOptions);
        pickerView.show();
    }

    private void troublePickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (v, options1, options2, options3) -> {
            //返回的分别是三个级别的选中位置
            if ("其他".equals(troubleOptions[options1])) {
                DialogLoader.getInstance().showInputDialog(this,
                        R.drawable.icon_warning,
                        getString(R.string.tip_warning),
                        getString(R.string.custom_content),
                        new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)),
                        (dialog, text) -> dialog.hashCode(),
                        getString(R.string.lab_submit),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Only a MaterialDialog exposes the input field; with any other dialog
                            // type nothing is recorded.
                            if (dialog instanceof MaterialDialog) {
                                String content = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                troubleSelectOption = options1;
                                etTroubleDes.setText(content);
                            }
                        },
                        getString(R.string.lab_cancel),
                        null
                );
            } else {
                etTroubleDes.setText(troubleOptions[options1]);
                troubleSelectOption = options1;
            }
            return false;
        }).setTitleText(getString(R.string.troubleSelect)).setSelectOptions(troubleSelectOption).build();
        pickerView.setPicker(troubleOptions);
        pickerView.show();
    }


    @OnClick({R.id.commit})
    public void commit() {
        // Adds 3 to the picker position to get the code that is sent: position 0 gives 3 and
        // position 1 gives 4, the code that triggers the review checks below.
        int orderServiceType = this.orderServiceType + 3;
        String orderServiceTypes = etOrderType.getText().toString().trim();
        String serviceReasons = serviceReason.getText().toString().trim();
        String remarks = remark.getText().toString().trim();
        String failureReasonsStr = failureReasons.getText().toString().trim();
        String serviceStations = serviceStation.getText().toString().trim();
        String troubleDes = etTroubleDes.getText().toString().trim();
        String hostFactory = etHostFactory.getText().toString().trim();
        String purpose = etPurpose.getText().toString().trim();
        //校验
        if (EmptyUtils.isEmpty(orderServiceTypes)) {
            XToastUtils.toast(R.string.chooseServiceType);
            return;
        }
        if (EmptyUtils.isEmpty(troubleDes)) {
            XToastUtils.toast(R.string.chooseTroubleDes);
            return;
        }
        // Trimmed remarks longer than 20 characters are rejected, so 21 fails and 20 passes. Empty
        // remarks skip the check.
        if (!EmptyUtils.isEmpty(remarks) && remarks.trim().length() > 20) {
            XToastUtils.toast(R.string.lengthLimit);
            return;
        }
        if (EmptyUtils.isEmpty(hostFactory)) {
            XToastUtils.toast("请选择主机厂");
            return;
        }
        if (EmptyUtils.isEmpty(purpose)) {
            XToastUtils.toast("请选择产品用途");
            return;
        }
        // workOrder is updated before the review checks, so it keeps these values even when a
        // later check returns early.
        workOrder.setOrderServiceType(orderServiceType);
        workOrder.setTroubleDes(troubleDes);
        workOrder.setRemarks(remarks);
        workOrder.setFailureReasons(failureReasonsStr);
        workOrder.setHostFactory(hostFactory);
        workOrder.setAuditResult(auditResult);
        // failureReasons, serviceReason, auditResult and the station id are added only for code 4.
        Map<String, Object> params = new HashMap<>();
        params.put("orderServiceType", orderServiceType);
        params.put("troubleDes", troubleDes);
        params.put("hostFactory", hostFactory);
        params.put("hostFactoryCode", hostFactoryCode);
        params.put("purpose", purpose);
        params.put("remarks", remarks);
        // A rejection requires a failure reason, and a pass requires a service reason and a
        // station. The station check reads the text field, but the id that is sent comes from
        // workOrder.
        if (orderServiceType == 4) {
            //选择审核驳回，必须填写失败原因
            if (auditResult == 2) {
                if (EmptyUtils.isEmpty(failureReasonsStr)) {
                    XToastUtils.toast(R.string.failure_reasons);
                    return;
                }
                params.put("failureReasons", failureReasonsStr);
            } else {//选择审核通过，必须填写服务原因，指派服务站
                if (EmptyUtils.isEmpty(serviceReasons)) {
                    XToastUtils.toast(R.string.commit_service_reason);
                    return;
                }
                params.put("serviceReason", serviceReasons);
                if (EmptyUtils.isEmpty(serviceStations)) {
                    XToastUtils.toast(R.string.select_station);
                    return;
                }
            }
            params.put("auditResult", auditResult);
            // Sent for both pass and reject; it holds whatever the station dialog last stored.
            params.put("assignedServiceStationId", workOrder.getAssignedServiceStationId());
        }
        // Paired with afterRequestStatus in onEnd, which is given the same button and loading
        // view.
        beforeRequestStatus(commit, loading);
        NetworkUtils.basePost("/work/order/zc/apply", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // When resParse rejects the response, this returns here and the screen stays open.
                if (!resParse(response)) {
                    return;
                }
                XToastUtils.toast(correctResMsg(response));
                finish();
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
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
    public boolean onTouch(View v, MotionEvent event) {
        // Only the host factory field is registered. Returning false lets the EditText handle the
        // touch normally as well.
        switch (v.getId()) {
            case R.id.et_host_factory:
                touchEngineFactory(v, event, etHostFactory, SM_FACTORY_CODE);
                break;
        }
        return false;
    }

    private boolean touchEngineFactory(View v, MotionEvent event, EditText editText, int requestCode) {
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        Drawable drawable = editText.getCompoundDrawables()[2];
        //如果右边没有图片，不再处理
        if (drawable == null) {
            return false;
        }
        //如果不是抬起事件，不再处理
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // A tap counts as hitting the icon when x is past width minus right padding minus icon
        // width. For example, width 600, padding 20 and icon 48 give x > 532. The pick returns
        // through onActivityResult under requestCode.
        if (event.getX() > editText.getWidth() - editText.getPaddingRight() - drawable.getIntrinsicWidth()) {
            ARouter.getInstance().build("/order/sm/factory").navigation(this, requestCode);
        }
        // Returns false on every path; onTouch ignores the value.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the factory request with RESULT_OK is handled, so a cancelled pick leaves the field
        // and code unchanged.
        if (requestCode == SM_FACTORY_CODE && resultCode == BaseActivity.RESULT_OK) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String code = data.getStringExtra("code");
                // The name is shown in the field, and the code is kept for the request body.
                etHostFactory.setText(name.trim());
                hostFactoryCode = code.trim();
            }
        }
    }
}
