/*
 * Shows one work order's details and lets the user submit an audit, either passing it with an
 * assigned service station or rejecting it with a reason. On each resume, the order is fetched by
 * its odd number and the JSON is copied into the form. The two radio groups and two station
 * pickers write into a shared WorkOrder and the auditResult flag. These pickers are a bottom-sheet
 * list and a map screen whose result comes back through onActivityResult. commitAudit checks that
 * state, posts it, and closes the screen when the server reports success.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DialogServiceStationAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowNearestServiceStationBottomDialog;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowServiceStationBottomDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UWorkOrderDshActivity extends BaseActivity {
    /**
     * 1 means pass and 2 means reject. The value is set by getYourFavorite, read by commitAudit to
     * choose which input to validate, and sent as "auditResult".
     */
    private int auditResult = 1;
    /**
     * This value is copied into workOrder only when a station is picked from the list dialog; a
     * station picked on the map supplies its own dispatch result.
     */
    private int dispatchResult = 1;

    @BindView(R.id.audit)
    public SuperButton auditBtn;

    @BindView(R.id.loading)
    public MiniLoadingView loading;

    @BindView(R.id.examine_result)
    public RadioGroup examineResult;
    @BindView(R.id.service_dispatch_result)
    public RadioGroup serviceDispatchResult;
    @BindView(R.id.serviceDispatchLayout)
    public LinearLayout serviceDispatchLayout;
    @BindView(R.id.station_layout)
    public LinearLayout stationLayout;
    @BindView(R.id.service_station)
    public EditText serviceStation;
    @BindView(R.id.nearby_station_layout)
    public LinearLayout nearbyStationLayout;
    @BindView(R.id.nearby_service_station)
    public EditText nearbyServiceStation;

    @BindView(R.id.opinion_review)
    public CardView opinionReview;
    @BindView(R.id.reason_layout)
    public LinearLayout reasonLayout;
    @BindView(R.id.et_failureReasons)
    public EditText failureReasons;
    @BindView(R.id.audit_layout)
    public LinearLayout auditLayout;
    @BindView(R.id.et_remark)
    public EditText remark;

    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    @BindView(R.id.et_orderStatus)
    EditText etOrderStatus;
    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    @BindView(R.id.et_create_time)
    EditText createTime;
    @BindView(R.id.et_reporting_organization)
    EditText etReportingOrganization;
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
    @BindView(R.id.et_supplyNumber)
    EditText supplyNumber;
    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber;
    @BindView(R.id.et_wxCount)
    EditText wxCount;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;
    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;
    RecyclerView mRecyclerView;
    /**
     * These five fields are filled from the launching intent by ARouter injection. oddNumbers
     * selects the order to load, orderId is sent as "id" in the audit, and title becomes the
     * toolbar text.
     */
    String oddNumbers;
    int orderStatus;
    int orderType;
    long orderId;
    String title;
    /**
     * Collects the station id, dispatch result, radius, fault coordinates and failure reason
     * between the pickers and the audit call; auditParams reads every entry from here.
     */
    WorkOrder workOrder = new WorkOrder();
    ShowServiceStationBottomDialog serviceStationBottomDialog;
    DialogServiceStationAdapter stationAdapter;

    ShowNearestServiceStationBottomDialog nearestServiceStationBottomDialog;
    /**
     * Set from the detail response and passed on to the map screen, so it is still unset if the
     * map is opened before the first load finishes.
     */
    private String lngAndLat;

    /**
     * Details are reloaded on every resume, including the return from the map picker or the
     * dialer. The reload rewrites the detail fields but does not touch workOrder or the chosen
     * station names.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initOrderDetail();
    }

    /**
     * The odd number is sent both as a query parameter and in the request path built by
     * initOrderDetail.
     */
    public Map<String, Object> params() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("oddNumbers", oddNumbers);
        return maps;
    }

    /**
     * The loading dialog is closed in onEnd, so it is hidden after both success and error. A
     * response that resParse rejects stops before any field is filled.
     */
    private void initOrderDetail() {
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response)) {
                    return;
                }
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

    /**
     * getString and getInt throw JSONException when a key is missing, so one absent field aborts
     * filling the whole form. The local variables shadow the view fields, which is why the
     * assignments use this.
     */
    private void parseOrderDetailData(String response) throws JSONException {
        JSONObject resJsonObj = new JSONObject(response);
        JSONObject datJsonObj = resJsonObj.getJSONObject("data");

        String oddNumbers = datJsonObj.getString("oddNumbers");
        int orderStatus = datJsonObj.getInt("orderStatus");
        String cuserName = datJsonObj.getString("cuserName");
        String createTime = datJsonObj.getString("createTime");
        String stationName = datJsonObj.getString("stationName");
        String customerName = datJsonObj.getString("customerName");
        String customerPhone = datJsonObj.getString("customerPhone");
        String wxCount = datJsonObj.getString("wxCount");
        String purchaseDate = datJsonObj.getString("purchaseDate");
        String purpose = datJsonObj.getString("purpose");
        String engineBrand = datJsonObj.getString("engineBrand");
        String troubleDes = datJsonObj.getString("troubleDes");
        String troubleArea = datJsonObj.getString("troubleArea");
        String detailAddress = datJsonObj.getString("detailAddress");
        String remark = datJsonObj.getString("remarks");
        // This is stored on the activity because nearbyServiceStation() later forwards it to the
        // map screen.
        lngAndLat = datJsonObj.getString("lngAndLat");

        etOddNumbers.setText(oddNumbers);
        // The numeric status is shown as descriptive text rather than as the raw code.
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        cuserNname.setText(cuserName);
        this.createTime.setText(createTime);
        etReportingOrganization.setText(stationName);
        this.purchaseDate.setText(purchaseDate);
        this.purpose.setText(purpose);
        this.engineBrand.setText(engineBrand);
        this.customerName.setText(customerName);
        this.customerPhone.setText(customerPhone);
        // A repair count of "0" is shown as a first-repair label; any other value, such as "3", is
        // shown as it is.
        this.wxCount.setText(wxCount.equals("0") ? "首次维修" : wxCount);
        this.troubleDes.setText(troubleDes);
        this.troubleArea.setText(troubleArea);
        this.detailAddress.setText(detailAddress);
        this.remark.setText(remark);
    }

    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        serviceStationBottomDialog = new ShowServiceStationBottomDialog();
        nearestServiceStationBottomDialog = new ShowNearestServiceStationBottomDialog();
    }

    /**
     * Both default choices are checked before the listeners are attached, so the initial check()
     * calls do not clear the station fields.
     */
    @Override
    protected void initData() {
        examineResult.check(R.id.pass);
        examineResult.setOnCheckedChangeListener((group, checkedId) -> {
            getYourFavorite(checkedId);
        });

        serviceDispatchResult.check(R.id.common_dispatch);
        // Both groups share one handler. The dispatch group's ids match neither case in the
        // switch, so changing the dispatch option only clears the chosen station.
        serviceDispatchResult.setOnCheckedChangeListener((group, checkedId) -> {
            getYourFavorite(checkedId);
        });
    }

    /**
     * Each change first clears any chosen station, so a station picked under one choice is never
     * submitted under another. Rejecting hides the nearby-station picker and shows the reason
     * field; passing does the opposite.
     */
    private void getYourFavorite(int checkedId) {
        clearServiceStationData();
        switch (checkedId) {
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
            default:
                break;
        }
    }

    /**
     * Clearing the station id matters as well as the text, because auditParams reads the id from
     * workOrder rather than from the text fields.
     */
    private void clearServiceStationData() {
        serviceStation.setText(null);
        nearbyServiceStation.setText(null);
        workOrder.setAssignedServiceStationId(null);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_u_work_order_dsh;
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Any WorkOrder value that was never set is sent as whatever its getter returns for an unset
     * field.
     */
    public Map<String, Object> auditParams() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", orderId);
        maps.put("assignedServiceStationId", workOrder.getAssignedServiceStationId());
        maps.put("dispatchResult", workOrder.getDispatchResult());
        maps.put("auditResult", auditResult);
        maps.put("radius", workOrder.getRadius());
        maps.put("troubleLocationLnglat", workOrder.getTroubleLocationLnglat());
        maps.put("failureReasons", workOrder.getFailureReasons());
        return maps;
    }

    /**
     * On a reject, a reason that is blank after trimming (for example "   ") shows a prompt and
     * sends nothing. On a pass, at least one of the two station fields must hold text. Only after
     * these checks is the request made.
     */
    @OnClick(R.id.audit)
    public void commitAudit() {
        if (auditResult == 2) {
            String failureReasons = this.failureReasons.getText().toString().trim();
            if (EmptyUtils.isEmpty(failureReasons)) {
                XToastUtils.toast(R.string.failure_reasons);
                return;
            }
            // The trimmed reason is stored in workOrder so that auditParams can send it.
            workOrder.setFailureReasons(failureReasons);
        } else {
            String serviceStations = serviceStation.getText().toString().trim();
            String nearbyServiceStations = nearbyServiceStation.getText().toString().trim();

            if (EmptyUtils.isEmpty(serviceStations) && EmptyUtils.isEmpty(nearbyServiceStations)) {
                XToastUtils.toast(R.string.select_station);
                return;
            }
        }
        Log.d(TAG, "auditParams" + auditParams());
        // beforeRequestStatus is paired with afterRequestStatus in onEnd, so the button and
        // loading view are restored after both success and failure.
        beforeRequestStatus(auditBtn, loading);
        NetworkUtils.basePost("/work/order/audit", auditParams(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response)) {
                    return;
                }
                XToastUtils.toast(correctResMsg(response));
                // The screen closes only after the server accepts the audit; on an error it stays
                // open so the user can retry.
                finish();
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(auditBtn, loading);
            }
        });
    }

    /**
     * A choice from the list dialog fills only the service station field and the station id, and
     * it also records this activity's dispatchResult value in workOrder.
     */
    @OnClick(R.id.service_station)
    public void serviceStation() {
        serviceStationBottomDialog.BottomDialog(UWorkOrderDshActivity.this, new ShowServiceStationBottomDialog.CallBack() {
            @Override
            public void result(long stationId, String stationName) {
                serviceStation.setText(stationName);
                workOrder.setAssignedServiceStationId(stationId);
                workOrder.setDispatchResult(dispatchResult);
            }
        });
    }

    /**
     * Tags the map-picker launch so onActivityResult can tell its result apart from others.
     */
    private final static int REQUEST_CODE_OPEN_GDMAP = 0x1a;

    /**
     * Opens the map screen, passing the current fault area, the coordinates from the detail
     * response and the address. The chosen station returns through onActivityResult under
     * REQUEST_CODE_OPEN_GDMAP.
     */
    @OnClick(R.id.nearby_service_station)
    public void nearbyServiceStation() {
        ARouter.getInstance().build("/gdmap/drawing/circel/faces")
                .withString("title", "就近服务站")
                .withString("troubleArea", troubleArea.getText().toString())
                .withString("lngAndLat", lngAndLat)
                .withString("detailAddress", detailAddress.getText().toString())
                .navigation(UWorkOrderDshActivity.this, REQUEST_CODE_OPEN_GDMAP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, which leaves the earlier
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_OPEN_GDMAP:
                    // Any missing numeric extra reads as 0, so a result without "stationId" stores
                    // station id 0 rather than null.
                    Long stationId = data.getLongExtra("stationId", 0);
                    String stationName = data.getStringExtra("stationName");
                    int dispatchResult = data.getIntExtra("dispatchResult", 0);
                    int radius = data.getIntExtra("radius", 0);
                    String troubleLocationLnglat = data.getStringExtra("troubleLocationLnglat");
                    Log.d(TAG, "troubleLocationLnglat=" + troubleLocationLnglat);
                    // A map pick overwrites the station id, dispatch result, radius and fault
                    // coordinates together, replacing any choice made in the list dialog.
                    nearbyServiceStation.setText(stationName);
                    workOrder.setAssignedServiceStationId(stationId);
                    workOrder.setDispatchResult(dispatchResult);
                    workOrder.setRadius(radius);
                    workOrder.setTroubleLocationLnglat(troubleLocationLnglat);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. For
     * example, "138 0000" becomes the URI "tel:138 0000", and an empty field opens the dialer with
     * no number.
     */
    @OnClick(R.id.et_customerPhone)
    public void call() {
        String phone = customerPhone.getText().toString().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

}
