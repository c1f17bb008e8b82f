/*
 * Shows one work order, fetched by its number from "/work/order/" each time the screen resumes,
 * and lets the user assign a worker to it. wxySelect opens a bottom dialog whose callback writes
 * the chosen name into the form and the chosen id into workOrder. assignWxy then checks the name,
 * posts the order id and that worker id to "/work/order/undertaking", and closes the screen on
 * success. A toolbar menu item opens the history order list for the customer phone shown in the
 * form.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DialogWxyAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowServiceStationUserDialog;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UWorkOrderDcjActivity extends BaseActivity {

    /**
     * Sent as "id" when assigning a worker.
     */
    long orderId;

    /**
     * Order number used both as the last path segment and as the "oddNumbers" query parameter of
     * the detail request.
     */
    String oddNumbers;

    String title;

    int orderStatus;

    int orderType;

    @BindView(R.id.et_wxy)
    public EditText wxyName;

    @BindView(R.id.et_remark)
    public EditText remark;

    @BindView(R.id.assign_wxy)
    public CardView assignWxy;

    @BindView(R.id.assignWxyBtn)
    public SuperButton assignWxyBtn;

    @BindView(R.id.assignWxyLoading)
    public MiniLoadingView assignWxyLoading;

    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;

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

    @BindView(R.id.et_serviceStationName)
    EditText etServiceStationName;

    @BindView(R.id.et_customerName)
    EditText customerName;

    @BindView(R.id.et_customerPhone)
    EditText customerPhone;

    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;

    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;

    @BindView(R.id.et_supplyNumber)
    EditText supplyNumber;

    @BindView(R.id.et_purpose)
    EditText purpose;

    @BindView(R.id.et_engineBrand)
    EditText engineBrand;

    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber;

    @BindView(R.id.et_purchaseDate)
    EditText purchaseDate;

    /**
     * Only its assigned worker id is set, by the dialog callback, and undertakingParams reads it
     * back.
     */
    WorkOrder workOrder = new WorkOrder();

    DialogWxyAdapter wxyAdapter;

    RecyclerView mWxyRecycleView;

    /**
     * Created once in initView and reused for every worker selection.
     */
    private ShowServiceStationUserDialog showServiceStationUserDialog;

    @Override
    protected void initTitle() {

        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        showServiceStationUserDialog = new ShowServiceStationUserDialog();

        // Hides the worker assignment card when this permission check returns true.
        if (PermsManager.hasScYwy()) {
            assignWxy.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvents() {

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The phone is read from the form at tap time, so it reflects the most recently
                // loaded details.
                if (item.getItemId() == R.id.history_order) {
                    ARouter.getInstance().build("/order/history/order").withString("customerPhone", customerPhone.getText().toString().trim()).navigation(UWorkOrderDcjActivity.this);
                }

                // Returning false leaves the menu event unhandled here.
                return false;
            }
        });

    }

    /**
     * Pairs this order's id with the worker id picked in the selection dialog.
     */
    public Map<String, Object> undertakingParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("assignedWxyId", workOrder.getAssignedWxyId());

        return params;
    }


    @OnClick(R.id.assignWxyBtn)
    @Intercept(6)
    public void assignWxy() {
        // Checks the displayed name rather than the stored id; the dialog callback sets both
        // together.
        if (EmptyUtils.isEmpty(wxyName.getText().toString().trim())) {
            XToastUtils.toast(R.string.improve_wxy_information);
            return;
        }
        // The button and loading view switched here are switched back in onEnd.
        beforeRequestStatus(assignWxyBtn, assignWxyLoading);

        NetworkUtils.basePost("/work/order/undertaking", undertakingParams(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response)) {
                    return;
                }

                // On success the server's message is shown and the screen is closed.
                XToastUtils.toast(correctResMsg(response));
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the screen stays open, so the user can try again.
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(assignWxyBtn, assignWxyLoading);
            }
        });
    }

    @OnClick(R.id.et_wxy)
    public void wxySelect() {
        // The callback fills both the visible name and the id that undertakingParams sends.
        showServiceStationUserDialog.BottomDialog(this, new ShowServiceStationUserDialog.CallBack() {
            @Override
            public void result(long id, String name) {
                wxyName.setText(name);
                workOrder.setAssignedWxyId(id);
            }
        });
    }

    @Override
    protected void initData() {

    }

    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("oddNumbers", oddNumbers);
        return params;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the form in step with the server after returning from
        // another screen.
        initOrderDetail();
    }

    private void initOrderDetail() {
        // Both callbacks dismiss the dialog themselves because onEnd is empty.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {

            @Override
            public void onSuccess(String response) throws JSONException {
                loadingDialog.dismiss();
                // A rejected response leaves the form as it was.
                if (!resParse(response)) {
                    return;
                }

                parseOrderDetailData(response);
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
     * Every key is read before any view is written, so a missing key throws JSONException out of
     * onSuccess and leaves the whole form unchanged.
     */
    private void parseOrderDetailData(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);

        JSONObject data = jsonObject.getJSONObject("data");

        String oddNumbers = data.getString("oddNumbers");
        int orderStatus = data.getInt("orderStatus");
        String cuser_name = data.getString("cuserName");
        String create_time = data.getString("createTime");
        // The reporting organization field shows the server's "stationName", which is separate
        // from "serviceStationName".
        String reporting_organization = data.getString("stationName");
        String serviceStationName = data.getString("serviceStationName");
        String customer_name = data.getString("customerName");
        String customer_phone = data.getString("customerPhone");
        String purchaseDate = data.getString("purchaseDate");
        String purpose = data.getString("purpose");
        String engineBrand = data.getString("engineBrand");
        String troubleDes = data.getString("troubleDes");
        String troubleArea = data.getString("troubleArea");
        String detailAddress = data.getString("detailAddress");
        String remarks = data.getString("remarks");

        etOddNumbers.setText(oddNumbers);
        // The numeric status is shown through its OrderStatus description.
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        cuserNname.setText(cuser_name);
        createTime.setText(create_time);
        etReportingOrganization.setText(reporting_organization);
        etServiceStationName.setText(serviceStationName);
        this.purchaseDate.setText(purchaseDate);
        this.purpose.setText(purpose);
        this.engineBrand.setText(engineBrand);
        customerName.setText(customer_name);
        customerPhone.setText(customer_phone);
        this.troubleDes.setText(troubleDes);
        this.troubleArea.setText(troubleArea);
        this.detailAddress.setText(detailAddress);
        // The server's "remarks" value fills the remark field.
        this.remark.setText(remarks);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_u_work_order_dcj;
    }

    @Override
    public void widgetClick(View v) {
        return;
    }

}
