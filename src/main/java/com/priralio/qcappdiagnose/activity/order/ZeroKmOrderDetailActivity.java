/*
 * Shows one zero-kilometre work order and drives three actions on it: audit, assigning a repair
 * worker, and opening data acquisition. Identifiers arrive as intent extras, and the detail is
 * fetched from /work/order/{oddNumbers} on every resume, then copied into the form. Two picker
 * dialogs load service stations and station users from the server and store the chosen id in
 * workOrder. auditParams and undertakingParams later read those ids, together with the radio-group
 * state, for their POST requests. parseOrderDetailData reads resolveModes, which initData fills,
 * and each successful submit closes the screen.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DialogServiceStationAdapter;
import com.priralio.qcappdiagnose.adapter.order.DialogWxyAdapter;
import com.priralio.qcappdiagnose.adapter.order.ServiceStation;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.User;
import com.priralio.qcappdiagnose.framework.request.order.ZeroWorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZeroKmOrderDetailActivity extends BaseActivity {

    /**
     * Filled from the "orderId" extra and sent as "id" in both the audit and the undertaking
     * requests.
     */
    long orderId;

    /**
     * Used as the path segment and the query value of the detail request, and forwarded to the
     * data acquisition route.
     */
    String oddNumbers;

    String title;

    /**
     * Filled from the intent. parseOrderDetailData declares a local of the same name, so the
     * server's status never reaches this field.
     */
    int orderStatus;

    /**
     * Comes only from the intent, because the JSON orderType read during parsing is discarded.
     * Passed to initLayoutByRoles and to the data acquisition route.
     */
    int orderType;

    @BindView(R.id.et_orderType)
    public EditText etOrderType;

    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;

    @BindView(R.id.et_solution)
    public EditText solution;
    @BindView(R.id.et_failureReasons)
    public EditText failureReasons;
    @BindView(R.id.service_station)
    public EditText serviceStation;

    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;

    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    @BindView(R.id.et_create_time)
    EditText createTime;
    @BindView(R.id.et_purpose)
    EditText purpose;

    @BindView(R.id.et_supplyNumber)
    EditText supplyNumber;

    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber;

    @BindView(R.id.et_parts_num)
    public EditText etPartsNum;

    @BindView(R.id.et_replace_num)
    public EditText etReplaceNum;

    /**
     * Loaded from R.array.mode in initData. Only element 0 is compared, to decide whether the
     * material, parts and replacement rows are shown.
     */
    String[] resolveModes;
    @BindView(R.id.et_wxy)
    public EditText wxyName;

    @BindView(R.id.data_acquisition)
    public SuperButton dataAcquisition;

    @BindView(R.id.dataAcquisitionFram)
    public FrameLayout dataAcquisitionFram;

    @BindView(R.id.assign_wxy)
    public CardView assignWxy;

    @BindView(R.id.assignWxyBtn)
    public SuperButton assignWxyBtn;

    @BindView(R.id.assignWxyLoading)
    public MiniLoadingView assignWxyLoading;

    // 提交审批按钮
    @BindView(R.id.ywyaudit)
    public SuperButton ywyauditBtn;

    @BindView(R.id.loading)
    public MiniLoadingView loading;

    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;

    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;

    @BindView(R.id.et_problem_cause)
    public EditText problemCause;

    @BindView(R.id.et_remark)
    public EditText remark;

    @BindView(R.id.material_layout)
    public LinearLayout materialLayout;

    @BindView(R.id.et_material_name)
    public EditText etMaterialName;

    @BindView(R.id.parts_layout)
    public LinearLayout partsLayout;

    @BindView(R.id.replace_layout)
    public LinearLayout replaceLayout;

    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;

    @BindView(R.id.opinion_review)
    public CardView opinionReview;

    @BindView(R.id.reason_layout)
    public LinearLayout reasonLayout;
    @BindView(R.id.maintenance_instruction)
    public RadioGroup maintenanceInstruction;
    /**
     * Set to 1 by the success option and 2 by the unsuccess option, and sent as
     * "maintenanceInstruction". Starts at 1, so it is 1 if neither option is touched.
     */
    private int maintenanceInstructionStatus = 1;

    @BindView(R.id.examine_result)
    public RadioGroup examineResult;
    @BindView(R.id.station_layout)
    public LinearLayout stationLayout;

    /**
     * 1 means pass and 2 means unpass. It decides which field commitAudit requires and is sent as
     * "auditResult".
     */
    private int auditResult = 1;

    /**
     * 订单详情数据
     */
    ZeroWorkOrder workOrder = new ZeroWorkOrder();

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here, rather than once, refreshes the form when the user comes back from
        // another screen such as data acquisition.
        initOrderDetail();
    }

    private boolean improveServiceInfo;

    /**
     * Sends oddNumbers as a query parameter, even though the same value is also in the request
     * path.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("oddNumbers", oddNumbers);
        return params;
    }

    /**
     * 初始化工单详情数据
     */
    private void initOrderDetail() {
        // The dialog is dismissed at the start of both onSuccess and onError, so it closes before
        // any parsing that might throw.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                loadingDialog.dismiss();
                // resParse returning false stops here and leaves the form as it was.
                if (!resParse(result)) {
                    return;
                }

                ZeroKmOrderDetailActivity.this.parseOrderDetailData(result);
            }

            @Override
            public void onError(ApiException e) {
                loadingDialog.dismiss();
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });

    }

    /**
     * Order fields and remarks come from data.workOrder, while problemCause, solution, resolveMode
     * and the material fields sit directly under data. Each getString throws JSONException when
     * its key is missing, so one absent key stops parsing before any view is updated.
     */
    private void parseOrderDetailData(String result) throws JSONException {
        JSONObject resultJsonObject = new JSONObject(result);
        JSONObject dataJsonObject = resultJsonObject.getJSONObject("data");
        JSONObject orderJsonObject = dataJsonObject.getJSONObject("workOrder");
        String oddNumbers = orderJsonObject.getString("oddNumbers");
        // The value is thrown away, so this call only makes parsing fail if orderType is absent or
        // not an int.
        orderJsonObject.getInt("orderType");
        String cuserName = orderJsonObject.getString("cuserName");
        String createTime = orderJsonObject.getString("createTime");
        String purpose = orderJsonObject.getString("purpose");
        String supplyNumber = orderJsonObject.getString("supplyNumber");
        String bodyNumber = orderJsonObject.getString("bodyNumber");
        String troubleDes = orderJsonObject.getString("troubleDes");
        String problemCause = dataJsonObject.getString("problemCause");
        String solution = dataJsonObject.getString("solution");
        String resolveMode = dataJsonObject.getString("resolveMode");
        String materialName = dataJsonObject.getString("materialName");
        String partsNum = dataJsonObject.getString("partsNum");
        String replaceNum = dataJsonObject.getString("replaceNum");
        String responsibleUnit = dataJsonObject.getString("responsibleUnit");
        String remark = orderJsonObject.getString("remarks");
        // This local shadows the orderStatus field. It is the value passed to initLayoutByRoles,
        // alongside the intent's orderType field.
        int orderStatus = orderJsonObject.getInt("orderStatus");
        this.improveServiceInfo = orderJsonObject.getBoolean("improveServiceInfo");
        this.etOddNumbers.setText(oddNumbers);
        this.cuserNname.setText(cuserName);
        this.createTime.setText(createTime);
        this.purpose.setText(purpose);
        this.supplyNumber.setText(supplyNumber);
        this.bodyNumber.setText(bodyNumber);
        this.troubleDes.setText(troubleDes);
        this.problemCause.setText(problemCause);
        this.solution.setText(solution);
        this.etResolveMode.setText(resolveMode);
        // For example, if resolveMode equals resolveModes[0], the three material rows are made
        // visible and filled. Any other value, including an empty one, hides them and leaves their
        // old text in place.
        if (resolveModes[0].equals(resolveMode)) {
            this.materialLayout.setVisibility(View.VISIBLE);
            this.partsLayout.setVisibility(View.VISIBLE);
            this.replaceLayout.setVisibility(View.VISIBLE);
            this.etMaterialName.setText(materialName);
            this.etPartsNum.setText(partsNum);
            this.etReplaceNum.setText(replaceNum);
        } else {
            this.materialLayout.setVisibility(View.GONE);
            this.partsLayout.setVisibility(View.GONE);
            this.replaceLayout.setVisibility(View.GONE);
        }
        this.etResponsibleUnit.setText(responsibleUnit);
        this.remark.setText(remark);

        initLayoutByRoles(orderStatus, orderType);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        resolveModes = ResUtils.getStringArray(R.array.mode);

        // Both groups share getYourFavorite, which tells them apart by the checked button's id.
        maintenanceInstruction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);
            }
        });

        // Choosing pass or unpass here also toggles the reason row and the station row through
        // getYourFavorite.
        examineResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);
            }
        });
    }

    /**
     * Pass shows the station row and hides the reason row, while unpass does the reverse, which
     * keeps the visible input in line with what commitAudit validates. Success and unsuccess
     * change only maintenanceInstructionStatus, and any other id is ignored.
     */
    private void getYourFavorite(int id) {
        switch (id) {
            case R.id.pass:
                auditResult = 1;
                this.reasonLayout.setVisibility(View.GONE);
                this.stationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.unpass:
                auditResult = 2;
                this.reasonLayout.setVisibility(View.VISIBLE);
                this.stationLayout.setVisibility(View.GONE);
                break;
            case R.id.success:
                maintenanceInstructionStatus = 1;
                break;
            case R.id.unsuccess:
                maintenanceInstructionStatus = 2;
                break;
            default:
                break;
        }
    }

    /**
     * assignedServiceStationId comes only from a pick in the station dialog. failureReasons is
     * whatever commitAudit stored just before building this map.
     */
    public Map<String, Object> auditParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("assignedServiceStationId", workOrder.getAssignedServiceStationId());
        params.put("maintenanceInstruction", maintenanceInstructionStatus);
        params.put("auditResult", auditResult);
        params.put("failureReasons", workOrder.getFailureReasons());
        return params;
    }

    @OnClick(R.id.ywyaudit)
    @Intercept(3)
    public void commitAudit() {
        // A pass submission needs a non-empty station name; unpass hides the station row.
        if (this.auditResult == 1 && EmptyUtils.isEmpty(this.serviceStation.getText().toString().trim())) {
            XToastUtils.toast(R.string.improve_station_information);
            return;
        }

        // The trimmed text is stored in both branches, so a pass submission sends it too, possibly
        // empty. Only unpass rejects an empty value.
        String failureReason = failureReasons.getText().toString().trim();
        if (this.auditResult == 2) {
            if (EmptyUtils.isEmpty(failureReason)) {
                XToastUtils.toast(R.string.improve_failure_reasons);
                return;
            }
            workOrder.setFailureReasons(failureReason);
        } else {
            workOrder.setFailureReasons(failureReason);
        }

        // Every path through the callbacks calls afterRequestStatus with the same button and
        // loading view.
        beforeRequestStatus(ywyauditBtn, loading);
        NetworkUtils.basePost("/work/order/audit", auditParams(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                afterRequestStatus(ywyauditBtn, loading);
                if (!resParse(result)) {
                    return;
                }

                XToastUtils.toast(correctResMsg(result));
                // The screen closes only after a response that resParse accepts. A rejected
                // response keeps the user on the form.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                afterRequestStatus(ywyauditBtn, loading);
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * assignedWxyId is set only by picking an entry in the worker dialog.
     */
    public Map<String, Object> undertakingParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("assignedWxyId", workOrder.getAssignedWxyId());
        return params;
    }

    /**
     * 分配维修员
     */
    @OnClick(R.id.assignWxyBtn)
    @Intercept(6)
    public void assignWxy() {
        // Only the displayed name is checked. The id that is sent is the one stored in workOrder
        // when a name was picked.
        if (EmptyUtils.isEmpty(this.wxyName.getText().toString().trim())) {
            XToastUtils.toast(R.string.improve_wxy_information);
            return;
        }

        beforeRequestStatus(assignWxyBtn, assignWxyLoading);
        NetworkUtils.basePost("/work/order/undertaking", undertakingParams(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                afterRequestStatus(assignWxyBtn, assignWxyLoading);
                if (!resParse(result)) {
                    return;
                }

                XToastUtils.toast(correctResMsg(result));
                finish();
            }

            @Override
            public void onError(ApiException e) {
                afterRequestStatus(assignWxyBtn, assignWxyLoading);
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });

    }

    /**
     * Replaced each time the station dialog opens, so they always refer to the most recent dialog.
     */
    RecyclerView mRecyclerView;
    DialogServiceStationAdapter stationAdapter;

    /**
     * 服务站点选择
     */
    @OnClick(R.id.service_station)
    public void serviceStation() {
        // Cancelling clears the displayed station name, but an id stored in workOrder by an
        // earlier pick is left as it is.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_service_station, true)
                .title("服务站选择")
                .negativeText(R.string.cancel_select)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        serviceStation.setText("");
                        dialog.dismiss();
                    }
                })
                .show();
        mRecyclerView = (RecyclerView) dialog.findViewById(R.id.diaglogServiceStationRecycleview);
        stationAdapter = new DialogServiceStationAdapter(R.layout.diaglog_service_station_item);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(ZeroKmOrderDetailActivity.this));
        mRecyclerView.setAdapter(stationAdapter);

        // The list is filled after the dialog is already showing. Until the request returns, the
        // dialog is empty.
        loadStationsData(stationAdapter, dialog);
    }

    private void loadStationsData(DialogServiceStationAdapter stationAdapter, MaterialDialog dialog) {

        NetworkUtils.baseGet("/work/order/ywy/station", new HashMap<String, Object>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (!resParse(result)) {
                    return;
                }

                // getJSONArray throws if "data" is missing. An empty array adds no rows and
                // installs no click listener.
                Log.d(TAG, result);
                JSONObject objects = new JSONObject(result);
                JSONArray array = objects.getJSONArray("data");
                final List<ServiceStation> list = new ArrayList<>();
                list.clear();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject stationObject = array.getJSONObject(i);
                        String name = stationObject.getString("name");
                        String address = stationObject.getString("address");
                        long id = stationObject.getLong("id");
                        ServiceStation station = new ServiceStation();
                        station.setStationId(id);
                        station.setName(name);
                        station.setAddress(address);
                        list.add(station);
                    }
                    stationAdapter.loadMore(list);
                    // The click handler captures this list, so position indexes it directly.
                    // Tapping position 0, for example, shows the first station's name and stores
                    // its id.
                    stationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            serviceStation.setText(list.get(position).getName());
                            workOrder.setAssignedServiceStationId(list.get(position).getStationId());
                            dialog.dismiss();

                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast is shown, and the dialog stays open with no rows.
                XToastUtils.toast("服务错误");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Replaced each time the worker dialog opens, like the station dialog fields.
     */
    RecyclerView mWxyRecycleView;
    DialogWxyAdapter wxyAdapter;

    /**
     * 维修员选择
     */
    @OnClick(R.id.et_wxy)
    public void wxySelect() {
        // Cancelling clears the worker name, but an id already stored in workOrder remains.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_wxy, true)
                .title("维修员选择")
                .negativeText(R.string.cancel_select)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        wxyName.setText("");
                        dialog.dismiss();
                    }
                })
                .show();
        mWxyRecycleView = (RecyclerView) dialog.findViewById(R.id.diaglogWxyRecycleview);
        wxyAdapter = new DialogWxyAdapter(R.layout.diaglog_wxy_item);

        mWxyRecycleView.setLayoutManager(new LinearLayoutManager(ZeroKmOrderDetailActivity.this));
        mWxyRecycleView.setAdapter(wxyAdapter);

        loadWxyData(wxyAdapter, dialog);
    }

    private void loadWxyData(DialogWxyAdapter wxyAdapter, MaterialDialog dialog) {

        NetworkUtils.baseGet("/work/order/station/user", new HashMap<String, Object>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (!resParse(result)) {
                    return;
                }

                Log.d(TAG, result);


                JSONObject objects = new JSONObject(result);
                JSONArray array = objects.getJSONArray("data");

                final List<User> list = new ArrayList<>();
                list.clear();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject userObject = array.getJSONObject(i);
                        // Names come from "nickName" and phone numbers from the all-lowercase key
                        // "phonenumber". A missing key throws and stops building the list.
                        String nickName = userObject.getString("nickName");
                        String phoneNumber = userObject.getString("phonenumber");

                        long userId = userObject.getLong("userId");
                        User wxy = new User();
                        wxy.setUserId(userId);
                        wxy.setNickName(nickName);
                        wxy.setPhoneNumber(phoneNumber);
                        list.add(wxy);

                    }
                    wxyAdapter.loadMore(list);
                    wxyAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            User wxy = list.get(position);
                            wxyName.setText(wxy.getNickName());
                            // The stored userId is what undertakingParams sends as assignedWxyId.
                            workOrder.setAssignedWxyId(wxy.getUserId());

                            dialog.dismiss();

                        }
                    });

                }

            }

            @Override
            public void onError(ApiException e) {
                // As with stations, a failed request leaves the worker dialog open and empty.
                XToastUtils.toast("服务错误");
            }

            @Override
            public void onEnd() {

            }
        });

    }

    /**
     * 整车诊断数据采集
     */
    @OnClick(R.id.data_acquisition)
    public void dataAcquisition() {
        // Forwards the same oddNumbers and orderType this screen received. onResume reloads the
        // detail when the user returns.
        ARouter.getInstance()
                .build("/order/zero/km/diagnostic/data/acquisition")
                .withString("oddNumbers", oddNumbers)
                .withInt("orderType", orderType)
                .navigation();
    }

    private void initLayoutByRoles(int orderStatus, int orderType) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setLayout() {
        // Returns the layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_zero_km_order_detail;
    }

    @Override
    public void widgetClick(View v) {

    }
}
