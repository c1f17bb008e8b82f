/*
 * Shows one service report, chosen by orderId, and lets a user with the right permissions act on
 * it. Each onResume fetches the detail, and parseOrderDetailData fills the read-only form and the
 * audit timeline and sets createUid and loginUserId. The four button handlers ssobh, ssozz, ssoss
 * and ssowc each check the input and ask for confirmation. Each then POSTs the order id and audit
 * opinion to its own endpoint and closes the screen on success. ssoss also needs a receiver picked
 * through targetUserSelect and needs the detail to have loaded, since it compares the report's
 * creator with the logged-in user.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.ServiceReportAuditTimeLine;
import com.priralio.qcappdiagnose.adapter.order.ServiceReportAuditTimeLineAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowUsersDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SsoDetailActivity extends BaseActivity {

    @BindView(R.id.et_reportNo)
    public EditText etReportNo;
    @BindView(R.id.et_applyer)
    public EditText etApplyer;
    @BindView(R.id.et_applyPhonenumber)
    public EditText etApplyPhonenumber;
    @BindView(R.id.et_applyTime)
    public EditText etApplyTime;
    @BindView(R.id.et_customerName)
    public EditText etCustomerName;
    @BindView(R.id.et_customerPhone)
    public EditText etCustomerPhone;
    @BindView(R.id.et_customer_address)
    public EditText etCustomerAddress;
    @BindView(R.id.et_cylinderBlockNumber)
    public EditText etCylinderBlockNumber;
    @BindView(R.id.et_supply_number)
    public EditText etSupplyNumber;
    @BindView(R.id.et_purpose)
    public EditText etPurpose;
    @BindView(R.id.et_purchaseDate)
    public EditText etPurchaseDate;
    @BindView(R.id.et_failureDate)
    public EditText etFailureDate;
    @BindView(R.id.et_troubleDes)
    public EditText etTroubleDes;
    @BindView(R.id.et_applyContent)
    public EditText etApplyContent;
    @BindView(R.id.et_remarks)
    public EditText etRemarks;
    @BindView(R.id.et_trip_cost)
    public EditText etTripCost;
    @BindView(R.id.et_hourly_rate)
    public EditText etHourlyRate;
    @BindView(R.id.et_accessories)
    public EditText etAccessories;
    @BindView(R.id.et_other_cost)
    public EditText etOtherCost;
    @BindView(R.id.et_estimated_cost)
    public EditText etEstimatedCost;
    @BindView(R.id.jsrLayout)
    public LinearLayout jsrLayout;
    @BindView(R.id.et_targetUser)
    public EditText etTargetUser;
    @BindView(R.id.auditOpinionLayout)
    public LinearLayout auditOpinionLayout;
    @BindView(R.id.et_auditOpinion)
    public EditText etAuditOpinion;
    @BindView(R.id.ssTextInfo)
    public TextView ssTextInfo;
    @BindView(R.id.ssobh)
    SuperButton ssobh;
    @BindView(R.id.ssozz)
    SuperButton ssozz;
    @BindView(R.id.ssoss)
    SuperButton ssoss;
    @BindView(R.id.ssowc)
    SuperButton ssowc;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.operationBtnLayout)
    LinearLayout operationBtnLayout;
    @BindView(R.id.operationLayout)
    CardView operationLayout;

    /**
     * Filled from the intent extra of the same name and stays 0 when none is given. It goes into
     * the detail and receiver request paths and into the id parameter of all four action requests.
     */
    @Autowired(name = "orderId")
    long orderId;
    /**
     * Null when the caller passes no title extra; it is only used as the toolbar title.
     */
    @Autowired(name = "title")
    String title;
    /**
     * False unless the caller sets it. When false, initLayout hides the operation card and button
     * row, and parseOrderDetailData neither sets loginUserId nor adjusts jsrLayout and
     * auditOpinionLayout.
     */
    @Autowired(name = "showOperationLayout")
    boolean showOperationLayout;

    ServiceReportAuditTimeLineAdapter mAdapter;

    /**
     * Null until the first successful detail load. ssoss refuses to submit while this or
     * loginUserId is null.
     */
    private Long createUid;
    /**
     * Set only inside the showOperationLayout branch of parseOrderDetailData, so it stays null
     * when that flag is false.
     */
    private Long loginUserId;
    ShowUsersDialog usersDialog;
    /**
     * Receiver chosen in targetUserSelect. It stays null until a choice is made, and ssoss blocks
     * submission while it is null.
     */
    Long selectUserId = null;

    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created once and reused for every receiver pick on this screen.
        usersDialog = new ShowUsersDialog();
        initLayout();

        mRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Timeline rows use the sequence_diagram_item layout. The list stays empty until
        // parseOrderDetailData refreshes it with a non-empty array.
        mAdapter = new ServiceReportAuditTimeLineAdapter(R.layout.sequence_diagram_item);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    private void initLayout() {

        // Each of the four action buttons is shown only when the logged-in user holds its matching
        // app:fwgl permission. The report's state plays no part in this check.
        if(Permissions.hasPerm("app:fwgl:ssobh")){
            ssobh.setVisibility(View.VISIBLE);
        }else {
            ssobh.setVisibility(View.GONE);
        }

        if(Permissions.hasPerm("app:fwgl:ssozz")){
            ssozz.setVisibility(View.VISIBLE);
        }else {
            ssozz.setVisibility(View.GONE);
        }

        if(Permissions.hasPerm("app:fwgl:ssoss")){
            ssoss.setVisibility(View.VISIBLE);
        }else {
            ssoss.setVisibility(View.GONE);
        }

        if(Permissions.hasPerm("app:fwgl:ssowc")){
            ssowc.setVisibility(View.VISIBLE);
        }else {
            ssowc.setVisibility(View.GONE);
        }

        // Independent of the permission checks above, a false flag hides the whole operation card
        // and button row.
        if(showOperationLayout){
            operationLayout.setVisibility(View.VISIBLE);
            operationBtnLayout.setVisibility(View.VISIBLE);
        }else {
            operationLayout.setVisibility(View.GONE);
            operationBtnLayout.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in initData, refreshes the form and timeline every time
        // the screen comes back to the front.
        initOrderDetail();
    }

    /**
     * 初始化订单详情
     */
    private void initOrderDetail() {
        // The loading dialog opened here is closed in onEnd.
        loadingDialog.show();
        NetworkUtils.baseGet("/sso/report/detail/"+orderId, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // A response that resParse rejects is dropped without parsing, so the form keeps
                // whatever it showed before.
                if (!resParse(response)) return;
                Log.d(TAG, response);
                parseOrderDetailData(response);
            }
            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.et_targetUser)
    public void targetUserSelect(){
        // The user list comes from an endpoint that includes orderId, so it depends on this
        // report. The picked id and name are kept until another pick overwrites them.
        usersDialog.BottomDialog(SsoDetailActivity.this, "/sso/report/roleTypeUser/"+orderId, new ShowUsersDialog.CallBack() {
            @Override
            public void result(long id, String name) {
                etTargetUser.setText(name);
                selectUserId = id;
            }
        });
    }

    /**
     * 解析数据 展示订单详情信息
     * @param jsonStr
     * @throws JSONException
     */
    private void parseOrderDetailData(String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);
        JSONObject  data = json.getJSONObject("data");
        // Every value is read with an org.json get method, so a key missing from data throws
        // JSONException and stops the fill part way, before any view is set.
        String reportNo = data.getString("reportNo");
        // 申请人-申请网点名称
        String createUname = data.getString("createUname");
        String serviceStationName = data.getString("serviceStationName");
        String applyPhonenumber = data.getString("applyPhonenumber");
        String applyTime = data.getString("applyTime");
        String customerName = data.getString("customerName");
        String customerPhone = data.getString("customerPhone");
        String customerAddress = data.getString("customerAddress");
        String cylinderBlockNumber = data.getString("cylinderBlockNumber");
        String supplyNumber = data.getString("supplyNumber");
        String purpose = data.getString("purpose");
        String purchaseDate = data.getString("purchaseDate");
        String failureDate = data.getString("failureDate");
        String troubledes = data.getString("troubledes");
        String applyContent = data.getString("applyContent");
        String remarks = data.getString("remarks");
        String tripCost = data.getString("tripCost");
        String hourlyRate = data.getString("hourlyRate");
        String accessories = data.getString("accessories");
        String otherCost = data.getString("otherCost");
        String estimatedCost = data.getString("estimatedCost");
        final int maxSerNum = data.getInt("maxSerNum");
        final int targetSerNum = data.getInt("targetSerNum");
        // Kept for the creator comparison below and in ssoss.
        createUid = data.getLong("createUid");

        etReportNo.setText(reportNo);
        // Joins two fields: createUname A and serviceStationName B show as A-B.
        etApplyer.setText(createUname+"-"+serviceStationName);
        etApplyPhonenumber.setText(applyPhonenumber);
        etApplyTime.setText(applyTime);
        etCustomerName.setText(customerName);
        etCustomerPhone.setText(customerPhone);
        etCustomerAddress.setText(customerAddress);
        etCylinderBlockNumber.setText(cylinderBlockNumber);
        etSupplyNumber.setText(supplyNumber);
        etPurpose.setText(purpose);
        etPurchaseDate.setText(purchaseDate);
        etFailureDate.setText(failureDate);
        etTroubleDes.setText(troubledes);
        etApplyContent.setText(applyContent);
        etRemarks.setText(remarks);
        etTripCost.setText(tripCost);
        etHourlyRate.setText(hourlyRate);
        etAccessories.setText(accessories);
        etOtherCost.setText(otherCost);
        etEstimatedCost.setText(estimatedCost);

        //展示时间线
        List<ServiceReportAuditTimeLine> timeLineList = new ArrayList<>();
        // On an empty array the refresh is skipped, so the adapter keeps the rows it showed on an
        // earlier load.
        JSONArray jsonArray = data.getJSONArray("ssoAuditReplicaDesRes");
        if(jsonArray!= null && jsonArray.length()>0){
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject timeLineObject = jsonArray.getJSONObject(i);
                ServiceReportAuditTimeLine timeLine = new ServiceReportAuditTimeLine();
                timeLine.setTv1(timeLineObject.getString("tv1"));
                timeLine.setTv2(timeLineObject.getString("tv2"));
                timeLine.setTv3(timeLineObject.getString("tv3"));
                timeLine.setTimeLineType(timeLineObject.getInt("timeLineType"));
                timeLine.setOperationTime(timeLineObject.getString("operationTime"));
                timeLineList.add(timeLine);
            }
            mAdapter.refresh(timeLineList);
        }

        if(showOperationLayout){
            // When targetSerNum equals maxSerNum, for example both 3, the receiver row is hidden
            // and the label reads as audit opinion. With targetSerNum 2 and maxSerNum 3, the row
            // is shown and the label reads as submission target.
            if(targetSerNum == maxSerNum){
                jsrLayout.setVisibility(View.GONE);
                ssTextInfo.setText("审核意见");
            }else {
                jsrLayout.setVisibility(View.VISIBLE);
                ssTextInfo.setText("送审目标");
            }
            // This is the only place loginUserId is set, which is why ssoss checks it for null.
            loginUserId = Permissions.getPersonInfo().getUser().getUserId();
            // The report's creator gets no opinion box. ssoss uses the same comparison to let the
            // creator submit without an opinion.
            if(loginUserId.longValue() == createUid.longValue()){
                auditOpinionLayout.setVisibility(View.GONE);
            }else {
                auditOpinionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //驳回
    @OnClick(R.id.ssobh)
    public void ssobh(){
        // The opinion is trimmed, so whitespace-only input counts as empty and the toast asks for
        // the reason for sending the report back.
        String auditOpinion = etAuditOpinion.getText().toString().trim();
        if(StringUtils.isEmpty(auditOpinion)) {
            ToastUtils.toast("请在审核意见栏中填写驳回原因");
            return;
        }

        // A raw map with the order id and opinion. The dialog callback captures it and posts it
        // only from inside that callback.
        Map params = new HashMap();
        params.put("id", orderId);
        params.put("auditOpinion", auditOpinion);

        // The dialog warns that the report goes back to the previous level. The request is sent
        // only from this callback.
        DialogUtils.showSimpleTipDialog(SsoDetailActivity.this, "单据将退回给前一级处理,是否继续操作?继续操作点击'确定',取消操作点击'否'", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The confirm dialog is closed before the mini loading dialog opens. onEnd later
                // closes the loading dialog with dismissDialog.
                dialog.dismiss();
                showMiniLoadingDialog("正在驳回中...");
                NetworkUtils.basePost("/sso/report/ssobh", params, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        if (!resParse(response)) return;
                        ToastUtils.toast("驳回成功");
                        // Only a response that passes resParse closes the screen. On a rejected
                        // response or an error the screen stays open, so the user can try again.
                        SsoDetailActivity.this.finish();
                    }
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    @OnClick(R.id.ssozz)
    public void ssozz(){
        // Follows the same flow as ssobh but posts to the ssozz endpoint. An empty trimmed opinion
        // makes the toast ask for a termination reason.
        String auditOpinion = etAuditOpinion.getText().toString().trim();
        if(StringUtils.isEmpty(auditOpinion)) {
            ToastUtils.toast("请在审核意见栏中填写终止原因");
            return;
        }
        Map params = new HashMap();
        params.put("id", orderId);
        params.put("auditOpinion", auditOpinion);

        // The dialog warns that the report will be terminated.
        DialogUtils.showSimpleTipDialog(SsoDetailActivity.this, "单据将终止,是否继续操作?继续操作点击'确定',取消操作点击'否'", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                showMiniLoadingDialog("数据提交中...");
                NetworkUtils.basePost("/sso/report/ssozz", params, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        if (!resParse(response)) return;
                        ToastUtils.toast("终止成功");
                        // Closes the screen only after a response that passes resParse.
                        SsoDetailActivity.this.finish();
                    }
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    @OnClick(R.id.ssoss)
    public void ssoss(){
        // The receiver check comes first, so a missing receiver is reported even before the detail
        // has loaded.
        if(selectUserId == null){
            ToastUtils.toast("请选择接收人");
            return;
        }
        String auditOpinion = etAuditOpinion.getText().toString().trim();
        String targetUname = etTargetUser.getText().toString().trim();
        // Stops a click that comes before the first detail load, or one made when
        // showOperationLayout was false and loginUserId was never set.
        if(createUid == null || loginUserId == null){
            ToastUtils.toast("单据详情未加载,请稍后重试");
            return;
        }
        // When the creator submits, the opinion may be empty. Any other user must enter one.
        if(createUid.longValue() == loginUserId.longValue()){
            //发起人送审为第一次送审,不需要填写审核意见
        }else {
            if(StringUtils.isEmpty(auditOpinion)) {
                ToastUtils.toast("请填写审核意见");
                return;
            }
        }

        Map params = new HashMap();
        params.put("id", orderId);
        params.put("targetUid", selectUserId);
        params.put("targetUname", targetUname);
        // The opinion is sent even when empty, as it is for the creator, whose opinion box is
        // hidden.
        params.put("auditOpinion", auditOpinion);

        // The dialog text names the receiver as shown in the target field, not by selectUserId.
        DialogUtils.showSimpleTipDialog(SsoDetailActivity.this, "单据将提交给"+targetUname+"处理,是否继续操作?继续操作点击'确定',取消操作点击'否'", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                showMiniLoadingDialog("送审中...");
                // The receiver's id and name both travel with the request, so they come from the
                // same pick in targetUserSelect.
                NetworkUtils.basePost("/sso/report/ssoss", params, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        if (!resParse(response)) return;
                        ToastUtils.toast("送审成功");
                        SsoDetailActivity.this.finish();
                    }
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        dismissDialog();
                    }
                });
            }
        });
    }


    @OnClick(R.id.ssowc)
    public void ssowc(){
        // Uses the same non-empty opinion check as ssobh. It posts to ssowc, and its dialog says
        // the report will end normally.
        String auditOpinion = etAuditOpinion.getText().toString().trim();
        if(StringUtils.isEmpty(auditOpinion)) {
            ToastUtils.toast("请输入审核意见");
            return;
        }
        Map params = new HashMap();
        params.put("id", orderId);
        params.put("auditOpinion", auditOpinion);

        DialogUtils.showSimpleTipDialog(SsoDetailActivity.this, "单据将正常结束,是否继续操作?继续操作点击'确定',取消操作点击'否'", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                showMiniLoadingDialog("数据提交中...");
                // The params map is sent only after confirmation, as in the other handlers.
                NetworkUtils.basePost("/sso/report/ssowc", params, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        if (!resParse(response)) return;
                        ToastUtils.toast("单据已完成");
                        // Once the report is finished the screen closes. Any new visit reloads the
                        // detail through onResume.
                        SsoDetailActivity.this.finish();
                    }
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public int setLayout() {
        // The layout whose views the @BindView fields above are bound to.
        return R.layout.activity_sso_detail;
    }

    @Override
    protected void initEvents() {

    }

}
