/*
 * Shows one work order's details and lets the user either audit it or assign a repair worker to
 * it. On every onResume the order is fetched by its odd number and the read-only fields are
 * filled; two radio groups set maintenanceInstructionStatus and auditResult and switch which input
 * layouts are visible. The station and worker picker dialogs load lists from the server and store
 * the chosen id in the shared workOrder, which auditParams and undertakingParams later read. Each
 * submit handler checks the on-screen text first, locks its button while posting, and finishes the
 * activity once the response is accepted.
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
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xhttp2.exception.ApiException;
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

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    //责任人审核按钮
    @BindView(R.id.ywyaudit)
    public SuperButton ywyauditBtn;
    //责任人审核loading
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    //审核选项
    @BindView(R.id.examine_result)
    public RadioGroup examineResult;
    //审核意见视图
    @BindView(R.id.opinion_review)
    public CardView opinionReview;
    //维修指示选项
    @BindView(R.id.maintenance_instruction)
    public RadioGroup maintenanceInstruction;
    //维修指示详情
    @BindView(R.id.audit_layout)
    public LinearLayout auditLayout;
    //域名单号
    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    //订单类型
    @BindView(R.id.et_orderType)
    EditText etOrderType;
    //指派服务站
    @BindView(R.id.et_stationName)
    EditText stationName;
    //创建人
    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    //创建时间
    @BindView(R.id.et_create_time)
    EditText createTime;
    //用户名称
    @BindView(R.id.et_customerName)
    EditText customerName;
    //用户电话号码
    @BindView(R.id.et_customerPhone)
    EditText customerPhone;
    //被服唯一条码
    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber;
    //供应商货号
    @BindView(R.id.et_supplyNumber)
    EditText supplyNumber;
    //订单类型布局
    @BindView(R.id.orderTypeLayout)
    LinearLayout orderTypeLayout;
    //选择原因 布局
    @BindView(R.id.reason_layout)
    public LinearLayout reasonLayout;
    //服务站选择布局
    @BindView(R.id.station_layout)
    public LinearLayout stationLayout;
    //选择服务站名称的
    @BindView(R.id.service_station)
    public EditText serviceStation;
    //购买日期的id
    @BindView(R.id.et_purchaseDate)
    EditText purchaseDate;
    //用途的id
    @BindView(R.id.et_purpose)
    EditText purpose;

    //资料采集按钮
    @BindView(R.id.data_acquisition)
    public SuperButton dataAcquisition;
    //资料采集布局
    @BindView(R.id.dataAcquisitionFram)
    public FrameLayout dataAcquisitionFram;

    //故障描述的id
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    //故障部位的id
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;
    //详细地址的id
    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;
    //备注
    @BindView(R.id.et_remark)
    public EditText remark;
    //失败原因的id
    @BindView(R.id.et_failureReasons)
    public EditText failureReasons;
    //指派维修员按钮
    @BindView(R.id.assignWxyBtn)
    public SuperButton assignWxyBtn;
    //指派维修员loading
    @BindView(R.id.assignWxyLoading)
    public MiniLoadingView assignWxyLoading;
    /**
     * Card holding the repair-worker assignment controls, separate from the audit controls above.
     */
    @BindView(R.id.assign_wxy)
    public CardView assignWxy;


    /**
     * Sent as maintenanceInstruction: 2 when the unsuccess option is checked, 1 for success. It
     * starts at 2 because initData checks unsuccess before it attaches the listener, so no
     * callback sets it for the initial state.
     */
    private int maintenanceInstructionStatus = 2;

    /**
     * Sent as auditResult: 1 for pass, 2 for unpass. It starts at 1 to match the pass option that
     * initData checks before attaching its listener.
     */
    private int auditResult = 1;

    /**
     * Holds only the choices made in the picker dialogs and the validated failure reason, not the
     * fetched order; the params builders read their ids from here.
     */
    WorkOrder workOrder = new WorkOrder();

    /**
     * Recreated each time the station dialog opens, so every list shown starts empty.
     */
    DialogServiceStationAdapter stationAdapter;

    DialogWxyAdapter wxyAdapter;

    RecyclerView mRecyclerView;

    RecyclerView mWxyRecycleView;

    @Override
    public int setLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Filled from the intent extras by the generated injector; orderType and orderStatus are
     * overwritten again whenever parseOrderDetailData runs.
     */
    String oddNumbers;
    long orderId;
    String title;
    int orderStatus;
    int orderType;

    /**
     * Fetching here rather than once at creation refreshes the details each time the screen
     * returns to the foreground, for example after coming back from the data acquisition page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //请求订单详情数据
        initOrderDetail();
    }

    /**
     * The odd number is sent as a query parameter as well as being part of the request path.
     */
    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();

        map.put("oddNumbers", oddNumbers);

        return map;
    }

    //订单详情请求
    private void initOrderDetail() {
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/" + oddNumbers,
                params()
                , new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String res) throws JSONException {
                        loadingDialog.dismiss();
                        // Parsing and filling the fields happen only when resParse accepts the
                        // response; the loading dialog is already dismissed in both cases.
                        if (!resParse(res)) {
                            return;
                        }
                        Log.d(TAG, res);
                        //解析订单数据
                        parseOrderDetailData(res);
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
     * Every key is read with a getter that throws JSONException when the key is missing, so one
     * absent field stops parsing and no text field gets set.
     */
    private void parseOrderDetailData(String res) throws JSONException {
        JSONObject obj = new JSONObject(res);
        JSONObject data = obj.getJSONObject("data");
        String odd = data.getString("oddNumbers");
        // orderType and orderStatus are stored in fields but not shown in any view here.
        orderType = data.getInt("orderType");
        String staName = data.getString("stationName");
        String cuserName = data.getString("cuserName");
        String createTime = data.getString("createTime");
        String customerName = data.getString("customerName");
        String customerPhone = data.getString("customerPhone");
        String purchaseDate = data.getString("purchaseDate");
        String purpose = data.getString("purpose");
        String toubleDes = data.getString("troubleDes");
        String troubleArea = data.getString("troubleArea");
        String detailAddress = data.getString("detailAddress");
        String remark = data.getString("remarks");
        orderStatus = data.getInt("orderStatus");


        etOddNumbers.setText(odd);

        // When the server sends the text "null" for the station, the label 业务员申请 is shown instead
        // of the word null.
        stationName.setText("null".equals(staName) ? "业务员申请" : staName);

        cuserNname.setText(cuserName);

        this.createTime.setText(createTime);

        this.customerName.setText(customerName);

        this.customerPhone.setText(customerPhone);

        this.purchaseDate.setText(purchaseDate);

        this.purpose.setText(purpose);

        this.troubleDes.setText(toubleDes);

        this.troubleArea.setText(troubleArea);
        this.detailAddress.setText(detailAddress);

        this.remark.setText(remark);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView(Bundle bundle) {
    }

    @Override
    protected void initData() {
        // check() runs before setOnCheckedChangeListener, so getYourFavorite is not called for
        // these defaults and the layouts keep their initial visibility from the layout file.
        maintenanceInstruction.check(R.id.unsuccess);
        maintenanceInstruction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);
            }
        });

        // Both groups share one handler; since their option ids differ, each callback changes only
        // the field belonging to its own group.
        examineResult.check(R.id.pass);
        examineResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);
            }
        });
    }

    /**
     * 根据选中项更新维修指示/审核结果并切换对应布局
     */
    private void getYourFavorite(int id) {
        // stationLayout is toggled by both groups, so the last choice wins. For example, choosing
        // success hides it, and then choosing pass shows it again even though success is still
        // checked.
        switch (id) {
            case R.id.unsuccess:
                maintenanceInstructionStatus = 2;
                auditLayout.setVisibility(View.VISIBLE);
                stationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.success:
                maintenanceInstructionStatus = 1;
                auditLayout.setVisibility(View.GONE);
                stationLayout.setVisibility(View.GONE);
                break;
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

    /**
     * The station id and failure reason come from workOrder, so they are whatever the picker or
     * commitAudit last stored, not what the text fields show right now.
     */
    public Map<String, Object> auditParams() {
        Map<String, Object> map = new HashMap<>();

        map.put("id", orderId);
        map.put("maintenanceInstruction", maintenanceInstructionStatus);
        //指派给某一个服务站维修
        map.put("assignedServiceStationId", workOrder.getAssignedServiceStationId());
        //审核结果 通过1  未通过2
        map.put("auditResult", auditResult);
        map.put("failureReasons", workOrder.getFailureReasons());

        return map;
    }

    //业务员审核请求
    @Intercept(3)
    @OnClick(R.id.ywyaudit)
    public void commitAudit() {
        // Input is checked only when the instruction is 2 (unsuccess). With status 1 the request
        // is sent without checking the station or reason text.
        if (maintenanceInstructionStatus == 2) {
            // On unpass a non-blank failure reason is required and is copied into workOrder, which
            // is where auditParams reads it from.
            if (auditResult == 2) {
                String failureReasonsText = failureReasons.getText().toString().trim();
                if (!EmptyUtils.isEmpty(failureReasonsText)) {
                    workOrder.setFailureReasons(failureReasonsText);
                } else {
                    XToastUtils.toast(R.string.failure_reasons);
                    return;
                }
            } else {
                // On pass only the station text is checked. That text is filled together with the
                // station id in the picker, so a non-empty name normally means an id was chosen.
                String text = serviceStation.getText().toString().trim();
                if (EmptyUtils.isEmpty(text)) {
                    XToastUtils.toast(R.string.select_station);
                    return;
                }
            }
        }

        // The button is locked before posting and released in onEnd, so repeated taps cannot send
        // a second audit while one is in flight.
        beforeRequestStatus(ywyauditBtn, loading);
        NetworkUtils.basePost("/work/order/audit",
                auditParams()
                , new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String res) throws JSONException {
                        if (!resParse(res)) {
                            return;
                        }
                        XToastUtils.toast(correctResMsg(res));
                        // The activity closes only after an accepted response; on an error the
                        // user stays on the page with their input intact.
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        // Restores the button and loading view through afterRequestStatus, the
                        // counterpart of beforeRequestStatus.
                        afterRequestStatus(ywyauditBtn, loading);
                    }
                });
    }

    /**
     * assignedWxyId comes from workOrder, set when a worker is picked in the wxySelect dialog.
     */
    public Map<String, Object> undertakingParams() {
        Map<String, Object> map = new HashMap<>();

        map.put("id", orderId);

        map.put("assignedWxyId", workOrder.getAssignedWxyId());

        return map;
    }

    //指派维修员请求
    @Intercept(6)
    @OnClick(R.id.assignWxyBtn)
    public void assignWxy() {

        // A blank name means no worker was picked, or the dialog was cancelled, which clears this
        // text.
        String wxyNameText = wxyName.getText().toString().trim();
        if (EmptyUtils.isEmpty(wxyNameText)) {
            XToastUtils.toast(R.string.improve_wxy_information);
            return;
        }

        beforeRequestStatus(assignWxyBtn, assignWxyLoading);
        NetworkUtils.basePost("/work/order/undertaking",
                undertakingParams()
                , new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String res) throws JSONException {
                        if (!resParse(res)) {
                            return;
                        }
                        XToastUtils.toast(correctResMsg(res));
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        afterRequestStatus(assignWxyBtn, assignWxyLoading);
                    }
                });
    }

    @OnClick(R.id.service_station)
    public void serviceStation() {
        // Cancelling the dialog clears the station text, which makes commitAudit reject a pass
        // audit until a station is picked again.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_service_station, true)
                .title("服务站选择")
                .negativeText(R.string.cancel_select)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface di) {
                        // Only the displayed name is cleared here; the id stored in workOrder by
                        // an earlier pick stays set.
                        serviceStation.setText("");
                        di.dismiss();
                    }
                })
                .show();

        mRecyclerView = (RecyclerView) dialog.findViewById(R.id.diaglogServiceStationRecycleview);

        // The dialog must already be shown before findViewById can return the RecyclerView from
        // its custom view, which is why the adapter is attached after show().
        stationAdapter = new DialogServiceStationAdapter(R.layout.diaglog_service_station_item);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(stationAdapter);

        // The dialog opens empty and fills in when the station list arrives asynchronously.
        loadStationsData(stationAdapter, dialog);
    }

    /**
     * 查询服务站列表
     */
    private void loadStationsData(DialogServiceStationAdapter stationAdapter, MaterialDialog dialog) {
        NetworkUtils.baseGet("/work/order/ywy/station", new HashMap<>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (!resParse(res)) {
                    return;
                }
                Log.d(TAG, res);

                JSONObject obj = new JSONObject(res);
                JSONArray arr = obj.getJSONArray("data");
                List<ServiceStation> list = new ArrayList<>();
                list.clear();
                // With an empty array no rows are added and no click listener is set, so the
                // dialog stays open with an empty list until it is cancelled.
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject data = arr.getJSONObject(i);
                        String name = data.getString("name");
                        String address = data.getString("address");
                        long id = data.getLong("id");

                        ServiceStation st = new ServiceStation();
                        st.setStationId(id);
                        st.setName(name);
                        st.setAddress(address);
                        list.add(st);
                    }

                    // loadMore on the new adapter adds the rows in the same order as list, so a
                    // row position can index list directly.
                    stationAdapter.loadMore(list);

                    // The listener captures this call's list. For example, tapping row 0 takes the
                    // first station in the response.
                    stationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            serviceStation.setText(list.get(position).getName());
                            // The name goes to the field that commitAudit checks, and the id goes
                            // to workOrder for auditParams.
                            workOrder.setAssignedServiceStationId(list.get(position).getStationId());
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {
                // On an error the dialog is left open and empty, and the message shown is fixed
                // rather than taken from the exception.
                XToastUtils.toast("服务错误");
            }

            @Override
            public void onEnd() {

            }
        });
    }


    @BindView(R.id.et_wxy)
    public EditText wxyName;

    @OnClick(R.id.et_wxy)
    public void wxySelect() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_wxy, true)
                .title("维修员选择")
                .negativeText(R.string.cancel_select)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface di) {
                        wxyName.setText("");
                        di.dismiss();
                    }
                }).show();


        mWxyRecycleView = (RecyclerView) dialog.findViewById(R.id.diaglogWxyRecycleview);

        // Like the station picker, a fresh adapter is made for each opening, so rows never pile up
        // across openings.
        wxyAdapter = new DialogWxyAdapter(R.layout.diaglog_wxy_item);

        mWxyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mWxyRecycleView.setAdapter(wxyAdapter);

        loadWxyData(wxyAdapter, dialog);
    }

    private void loadWxyData(DialogWxyAdapter wxyAdapter, MaterialDialog dialog) {
        NetworkUtils.baseGet("/work/order/station/user", new HashMap<>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (!resParse(res)) {
                    return;
                }

                Log.d(TAG, res);

                JSONObject obj = new JSONObject(res);
                JSONArray arr = obj.getJSONArray("data");
                List<User> list = new ArrayList<>();
                list.clear();

                // An empty worker list leaves the dialog empty with no click listener set.
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject data = arr.getJSONObject(i);
                        String nickName = data.getString("nickName");
                        String phoneNumber = data.getString("phonenumber");
                        long userId = data.getLong("userId");
                        User user = new User();
                        user.setUserId(userId);
                        user.setNickName(nickName);
                        user.setPhoneNumber(phoneNumber);

                        list.add(user);
                    }
                    wxyAdapter.loadMore(list);

                    // The position maps into list because the adapter was filled from it once, in
                    // the same order.
                    wxyAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            User user = list.get(position);
                            wxyName.setText(user.getNickName());
                            // Stores the worker's userId, which undertakingParams sends as
                            // assignedWxyId; the nickname shown is only what assignWxy checks.
                            workOrder.setAssignedWxyId(user.getUserId());
                            dialog.dismiss();
                        }
                    });
                }

            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("服务错误");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    //跳转资料采集页
    @OnClick(R.id.data_acquisition)
    public void dataAcquisition() {
        // The odd number is passed on so the acquisition page works on the same order, and an
        // ActivityFinishCall bound to this activity is given as the navigation callback.
        ARouter.getInstance().build("/order/diagnostic/data/acquisition")
                .withString("oddNumbers", oddNumbers)
                .navigation(OrderDetailActivity.this, new ActivityFinishCall(this));
    }
}
