/*
 * Shows a read-only detail screen for one work order fetched from the server. initView sets up a
 * three-column image grid and its adapter. initData then loads a string array and calls
 * initOrderDetail, which sends a GET to /work/order/history/ plus oddNumbers. On success,
 * parseOrderDetailData copies the response's data object into the bound fields, shows or hides
 * rows by service type, ECU presence and status, and fills the grid. Tapping a thumbnail records
 * the thumbnail bounds and opens a preview. oddNumbers and the other launch fields come from
 * Intent extras, and the bound views and adapter must exist before the response is handled.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DiagnosePictureGridAdapter;
import com.priralio.qcappdiagnose.adapter.order.DialogServiceStationAdapter;
import com.priralio.qcappdiagnose.adapter.order.DialogWxyAdapter;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.ZeroWorkOrder;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZcWorkOrderDetailActivity extends BaseActivity {

    @BindView(R.id.et_oddNumbers)
    public EditText etOddNumbers;
    @BindView(R.id.et_orderStatus)
    EditText etOrderStatus;
    @BindView(R.id.et_host_factory)
    public EditText etHostFactory;
    @BindView(R.id.et_purpose)
    public EditText etPurpose;
    @BindView(R.id.et_orderServiceType)
    public EditText etOrderServiceType;
    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;
    @BindView(R.id.serviceReasonLayout)
    public LinearLayout serviceReasonLayout;
    @BindView(R.id.et_serviceReason)
    public EditText serviceReason;
    @BindView(R.id.et_create_time)
    public EditText createTime;
    @BindView(R.id.et_cuser_name)
    public EditText cuserNname;
    @BindView(R.id.et_serviceStationName)
    EditText etServiceStationName;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_problem_cause)
    public EditText problemCause;
    @BindView(R.id.et_solution)
    public EditText solution;
    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;
    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;
    @BindView(R.id.et_remark)
    public EditText remark;
    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_gps)
    public TextView tvGps;
    @BindView(R.id.start_gps_layout)
    public LinearLayout startGpsLayout;
    @BindView(R.id.tv_arrived_gps)
    public TextView tvArrivedGps;
    @BindView(R.id.arrived_gps_layout)
    public LinearLayout arrivedGpsLayout;
    @BindView(R.id.ecu_exist_layout)
    public LinearLayout ecuExistLayout;
    @BindView(R.id.tv_ecu_exist)
    public TextView ecuExist;
    @BindView(R.id.tv_record_gps)
    public TextView tvRecordGps;
    @BindView(R.id.tv_ecu_data)
    public TextView tvEcuData;

    @BindView(R.id.tv_vci_code)
    public TextView tvVciCode;
    @BindView(R.id.vci_code_layout)
    public LinearLayout vciCodeLayout;
    @BindView(R.id.tv_supplyNumber)
    TextView tvSupplyNumber;
    @BindView(R.id.supply_number_layout)
    public LinearLayout supplyNumberLayout;
    @BindView(R.id.tv_body_number)
    public TextView tvBodyNumber;
    @BindView(R.id.body_number_layout)
    public LinearLayout bodyNumberLayout;
    @BindView(R.id.tv_ecu_runtime)
    public TextView tvEcuRuntime;
    @BindView(R.id.ecu_runtime_layout)
    public LinearLayout ecuRuntimeLayout;
    @BindView(R.id.tv_ecu_number)
    public TextView tvEcuNumber;
    @BindView(R.id.ecu_number_layout)
    public LinearLayout ecuNumberLayout;
    @BindView(R.id.tv_ecu_actualnumber)
    public TextView tvEcuActualnumber;
    @BindView(R.id.ecu_actualnumber_layout)
    public LinearLayout ecuActualnumberLayout;
    @BindView(R.id.wxInfoLayout)
    public CardView wxInfoLayout;
    @BindView(R.id.recordImgsCardView)
    public CardView recordImgsCardView;


    /**
     * Created in initView; parseOrderDetailData calls refresh on it, so it must exist before any
     * response arrives.
     */
    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;


    /**
     * Filled from Intent extras at injection; oddNumbers keys the detail request.
     * parseOrderDetailData declares locals with the same names, so the server's orderStatus and
     * orderServiceType drive the screen, not these fields.
     */
    long orderId;
    String oddNumbers;
    int orderStatus;
    int orderType;
    String title;
    int orderServiceType;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * oddNumbers is sent both as this query parameter and as the last path segment of the request
     * URL.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("oddNumbers", oddNumbers);
        return params;
    }

    /**
     * undertakingParams reads assignedWxyId from this object.
     */
    ZeroWorkOrder workOrder = new ZeroWorkOrder();

    private void initOrderDetail() {
        // The dialog opened here is dismissed in both onSuccess and onError; onEnd does nothing.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/history/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                loadingDialog.dismiss();
                // If resParse rejects the response, the method returns here with the dialog
                // already dismissed and the screen left unfilled.
                if (!resParse(response)) return;

                // A JSONException from a missing key in the parser propagates out of onSuccess
                // rather than being handled here.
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

    String[] resolveModes;

    private void parseOrderDetailData(String response) throws JSONException {
        Log.d(TAG, response);
        // The response must contain a data object; every getString and getInt below throws
        // JSONException when its key is absent.
        JSONObject dataObject = new JSONObject(response).getJSONObject("data");
        String oddNumbers = dataObject.getString("oddNumbers");
        String hostFactory = dataObject.getString("hostFactory");
        String purpose = dataObject.getString("purpose");
        String serviceReason = dataObject.getString("serviceReason");
        int orderServiceType = dataObject.getInt("orderServiceType");
        int orderStatus = dataObject.getInt("orderStatus");
        String cuserName = dataObject.getString("cuserName");
        String createTime = dataObject.getString("createTime");
        String serviceStationName = dataObject.getString("serviceStationName");
        String supplyNumber = dataObject.getString("supplyNumber");
        String troubleDes = dataObject.getString("troubleDes");
        String problemCause = dataObject.getString("problemCause");
        String solution = dataObject.getString("solution");
        String resolveMode = dataObject.getString("resolveMode");
        String responsibleUnit = dataObject.getString("responsibleUnit");
        String remarks = dataObject.getString("remarks");

        etOddNumbers.setText(oddNumbers);
        // The numeric status code is turned into display text rather than shown as a raw number.
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        etHostFactory.setText(hostFactory);
        etPurpose.setText(purpose);
        this.serviceReason.setText(serviceReason);
        this.cuserNname.setText(cuserName);

        etOrderServiceType.setText(OrderServiceType.getOrderServiceTypeStr(orderServiceType));
        this.createTime.setText(createTime);
        etServiceStationName.setText(serviceStationName);
        this.troubleDes.setText(troubleDes);
        this.problemCause.setText(problemCause);
        this.solution.setText(solution);
        this.etResolveMode.setText(resolveMode);
        this.etResponsibleUnit.setText(responsibleUnit);
        this.remark.setText(remarks);


        String startGpsAddress = dataObject.getString("startGpsAddress");
        String arrivedGpsAddress = dataObject.getString("arrivedGpsAddress");
        String recordGpsAddress = dataObject.getString("recordGpsAddress");
        String ecuExist = dataObject.getString("ecuExist");
        String vciCode = dataObject.getString("vciCode");
        String bodyNumber = dataObject.getString("bodyNumber");
        String engineRunningTime = dataObject.getString("engineRunningTime");
        String ecuCode = dataObject.getString("ecuCode");
        String actualEcuCode = dataObject.getString("actualEcuCode");
        // org.json's getString returns a JSON null as the text "null", so that case is compared as
        // a string and shown as 无.
        this.tvGps.setText(startGpsAddress.equals("null") ? "无" : startGpsAddress);
        this.tvArrivedGps.setText(arrivedGpsAddress.equals("null") ? "无" : arrivedGpsAddress);
        this.tvRecordGps.setText(recordGpsAddress.equals("null") ? "无" : recordGpsAddress);
        // Example: "null" gives 未知, "1" gives 有, and "0" or "2" gives 无. A value that is not an
        // integer makes parseInt throw NumberFormatException, which is not a JSONException.
        this.ecuExist.setText(ecuExist.equals("null") ? "未知" : Integer.parseInt(ecuExist) == 1 ? "有" : "无");
        this.tvVciCode.setText(vciCode);
        this.tvSupplyNumber.setText(supplyNumber);
        this.tvBodyNumber.setText(bodyNumber);
        this.tvEcuRuntime.setText(engineRunningTime);
        this.tvEcuNumber.setText(ecuCode);
        this.tvEcuActualnumber.setText(actualEcuCode);

        // Service type 3 hides the service reason row; every other value shows it.
        if (orderServiceType == 3) {
            serviceReasonLayout.setVisibility(View.GONE);
        } else {
            serviceReasonLayout.setVisibility(View.VISIBLE);
        }

        // The "null" test must come first: the && short-circuits before parseInt("null") could
        // throw. All six ECU rows are shown or hidden together.
        if (!ecuExist.equals("null") && Integer.parseInt(ecuExist) == 1) {
            vciCodeLayout.setVisibility(View.VISIBLE);
            supplyNumberLayout.setVisibility(View.VISIBLE);
            bodyNumberLayout.setVisibility(View.VISIBLE);
            ecuRuntimeLayout.setVisibility(View.VISIBLE);
            ecuNumberLayout.setVisibility(View.VISIBLE);
            ecuActualnumberLayout.setVisibility(View.VISIBLE);
        } else {
            vciCodeLayout.setVisibility(View.GONE);
            supplyNumberLayout.setVisibility(View.GONE);
            bodyNumberLayout.setVisibility(View.GONE);
            ecuRuntimeLayout.setVisibility(View.GONE);
            ecuNumberLayout.setVisibility(View.GONE);
            ecuActualnumberLayout.setVisibility(View.GONE);

        }

        // URLs and titles are kept in parallel lists, so index i in one belongs to index i in the
        // other.
        List<String> imgsUrls = new ArrayList<>();
        List<String> imgTitles = new ArrayList<>();

        JSONArray imagesArray = dataObject.getJSONArray("images");
        // With an empty images array, the grid is neither refreshed nor given a click listener, so
        // it keeps whatever it already held.
        if (imagesArray.length() > 0) {
            for (int i = 0; i < imagesArray.length(); i++) {
                JSONObject imgsItem = imagesArray.getJSONObject(i);
                String url = imgsItem.getString("url");
                String title = imgsItem.getString("title");
                // The server path is joined to the image host by plain concatenation, with no
                // separator added.
                imgsUrls.add(ApiUrl.getBaseImageHost() + url);
                imgTitles.add(title);
            }
            diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imgsUrls, imgTitles));
            // On a tap, bounds are stored on the adapter's items first, and then those same items
            // are handed to the preview, opening at the tapped position.
            diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                @Override
                public void onItemClick(View itemView, DiagnosePicture item, int position) {
                    computeBoundsBackward(xGridLayoutManager.findFirstVisibleItemPosition(), itemView);
                    PreviewBuilder.from(ZcWorkOrderDetailActivity.this)
                            .setImgs(diagnosePictureGridAdapter.getData())
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setType(PreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }

        // Uses the server status: for example, 6 hides both cards, while 7 or any higher value
        // shows them.
        if (orderStatus >= 7) {
            wxInfoLayout.setVisibility(View.VISIBLE);
            recordImgsCardView.setVisibility(View.VISIBLE);
        } else {
            wxInfoLayout.setVisibility(View.GONE);
            recordImgsCardView.setVisibility(View.GONE);

        }
    }


    /**
     * 向前计算图片View的边界
     *
     * @param firstVisibleItemPosition
     * @param clickItemView
     */
    private void computeBoundsBackward(int firstVisibleItemPosition, View clickItemView) {
        // Every item from the first visible position to the end gets the rectangle of its own
        // image. An item with no laid-out view gets an empty Rect.
        for (int i = firstVisibleItemPosition; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            // Items before firstVisibleItemPosition are not visited, so they keep whatever bounds
            // an earlier tap gave them.
            View itemView = xGridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.image);
                // getGlobalVisibleRect gives only the visible part in window coordinates, so a
                // thumbnail cut off at the list edge gets a smaller rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }
            DiagnosePicture imageInfo = diagnosePictureGridAdapter.getItem(i);
            imageInfo.setBounds(bounds);
        }
    }

    /**
     * Set in initView and later read by the thumbnail click handler to find which grid positions
     * have views.
     */
    XGridLayoutManager xGridLayoutManager;

    @Override
    protected void initView(Bundle view) {
        // 宫格布局
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        // The span count 3 here matches the layout manager's three columns.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(
                recyclerView.getContext(), 3, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty; parseOrderDetailData fills it once the response arrives.
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);
    }

    /**
     * Pairs the lists by index: two URLs with two titles give two pictures. A titles list shorter
     * than the URL list throws IndexOutOfBoundsException, and extra titles are ignored.
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> imgsUrls, List<String> titles) {
        List<DiagnosePicture> list = new ArrayList<>();
        for (int i = 0; i < imgsUrls.size(); i++) {
            list.add(new DiagnosePicture(imgsUrls.get(i), titles.get(i)));
        }
        return list;
    }

    @Override
    protected void initData() {
        resolveModes = ResUtils.getStringArray(R.array.mode);
        // Starts the asynchronous request; the screen fields stay empty until onSuccess runs.
        initOrderDetail();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public int setLayout() {
        // This layout must contain every id bound by the companion binding class, or binding
        // throws.
        return R.layout.activity_zc_work_order_detail;
    }

    @Override
    public void widgetClick(View v) {

    }

    RecyclerView mRecyclerView;
    DialogServiceStationAdapter stationAdapter;
    DialogWxyAdapter wxyAdapter;

    /**
     * Combines the launch-time orderId with the assigned id held on workOrder.
     */
    public Map<String, Object> undertakingParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("assignedWxyId", workOrder.getAssignedWxyId());
        return params;
    }

    RecyclerView mWxyRecycleView;

}
