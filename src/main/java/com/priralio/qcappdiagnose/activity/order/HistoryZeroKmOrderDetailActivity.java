/*
 * Shows a read-only history record of one order, fetched from the server by its odd number.
 * initView builds a three-column picture grid. initData then requests
 * /work/order/history/{oddNumbers}, and on an accepted response parseOrderDetailData fills the
 * text views from the workOrder, orderServiceInfo and diagnoseRecord objects and loads the grid.
 * Tapping a picture records the screen bounds of the visible thumbnails and opens a numbered
 * preview at the tapped image. The response handler uses the adapter and layout manager that
 * initView creates, and the request uses oddNumbers, so both must be set before initData runs.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DiagnosePictureGridAdapter;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 施工订单信息
 */
public class HistoryZeroKmOrderDetailActivity extends BaseActivity {

    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    @BindView(R.id.et_orderType)
    EditText etOrderType;
    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;
    @BindView(R.id.et_create_time)
    EditText createTime;
    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    @BindView(R.id.et_supplyNumber)
    EditText supplyNumber;
    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_problem_cause)
    public EditText problemCause;
    @BindView(R.id.et_solution)
    public EditText solution;

    @BindView(R.id.et_material_name)
    public EditText etMaterialName;
    @BindView(R.id.material_layout)
    public LinearLayout materialLayout;
    @BindView(R.id.et_parts_num)
    public EditText etPartsNum;
    @BindView(R.id.parts_layout)
    public LinearLayout partsLayout;
    @BindView(R.id.et_replace_num)
    public EditText etReplaceNum;
    @BindView(R.id.replace_layout)
    public LinearLayout replaceLayout;
    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;
    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;
    @BindView(R.id.et_remark)
    public EditText remark;

    @BindView(R.id.tv_gps)
    public TextView tvGps;

    @BindView(R.id.start_gps_layout)
    public LinearLayout startGpsLayout;

    @BindView(R.id.tv_arrived_gps)
    public TextView tvArrivedGps;

    @BindView(R.id.arrived_gps_layout)
    public LinearLayout arrivedGpsLayout;

    @BindView(R.id.tv_ecu_exist)
    public TextView ecuExist;

    @BindView(R.id.ecu_exist_layout)
    public LinearLayout ecuExistLayout;

    @BindView(R.id.tv_record_gps)
    public TextView tvRecordGps;

    @BindView(R.id.tv_ecu_data)
    public TextView tvEcuData;

    @BindView(R.id.tv_vci_code)
    public TextView tvVciCode;

    @BindView(R.id.tv_body_number)
    public TextView tvBodyNumber;

    @BindView(R.id.tv_ecu_runtime)
    public TextView tvEcuRuntime;

    @BindView(R.id.tv_ecu_number)
    public TextView tvEcuNumber;

    @BindView(R.id.tv_ecu_actualnumber)
    public TextView tvEcuActualnumber;

    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;

    /**
     * Holds the DiagnosePicture items that the preview reads back through getData, so grid order
     * and preview order are the same.
     */
    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;
    /**
     * Kept as a field so the click handler can ask which positions are visible and look up their
     * item views.
     */
    XGridLayoutManager xGridLayoutManager;

    String[] resolveModes;


    /**
     * 订单信息
     */
    @Autowired(name = "orderId")
    long orderId;

    /**
     * 订单号
     */
    @Autowired(name = "oddNumbers")
    String oddNumbers;

    @Autowired(name = "orderType")
    int orderType;

    @Override
    public int setLayout() {
        return R.layout.activity_history_zero_km_order_detail;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three columns; the divider decoration is given the same column count, 3, so its dividers
        // match the span.
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 3, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The response handler refreshes this adapter and attaches its click listener, so it must
        // exist before the request returns.
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);
    }

    /**
     * Pairs URLs and titles by index, with the loop length taken from imageUrls: urls [a, b] and
     * titles [x, y] give [(a, x), (b, y)]. An empty imageUrls gives an empty list, and a shorter
     * imageTitles throws IndexOutOfBoundsException.
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> imageUrls, List<String> imageTitles ) {
        List<DiagnosePicture> pictureList = new ArrayList<>();
        for (int i=0; i<imageUrls.size(); i++) {
            pictureList.add(new DiagnosePicture(imageUrls.get(i), imageTitles.get(i)));
        }

        return pictureList;
    }

    @Override
    protected void initData() {

        initOrderDetail();

    }

    /**
     * Sends oddNumbers as a query parameter as well as in the request path; if it is null, the
     * path built from it ends in the text null.
     */
    public Map<String, Object> params(){
        Map<String, Object> params = new HashMap<>();

        params.put("oddNumbers", oddNumbers);

        return params;
    }

    private void initOrderDetail() {
        // The dialog is shown before the request goes out and is dismissed in onEnd.
        loadingDialog.show();

        NetworkUtils.baseGet("/work/order/history/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Only a response that resParse accepts gets parsed; any other response stops here
                // without touching the views.
                boolean success = resParse(result);
                if (!success) {
                    return;
                }
                Log.d(TAG, result);
                // Because onSuccess declares JSONException, a parse failure leaves this method
                // instead of being handled here.
                parseOrderDetailData(result);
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
     * Each getJSONObject, getString, getInt and getJSONArray throws JSONException when its key is
     * missing or has the wrong type. Views filled before the failing key keep their new text, and
     * nothing after it runs.
     */
    private void parseOrderDetailData(String result) throws JSONException {
        JSONObject respObj = new JSONObject(result);
        JSONObject jsonObject = respObj.getJSONObject("data");
        JSONObject workOrder = jsonObject.getJSONObject("workOrder");
        // The result is not kept, so the call only makes the response fail to parse when data has
        // no zeroWorkOrder object.
        jsonObject.getJSONObject("zeroWorkOrder");
        JSONObject orderServiceInfo = jsonObject.getJSONObject("orderServiceInfo");
        JSONObject diagnoseRecord = jsonObject.getJSONObject("diagnoseRecord");

        // 填充订单基本信息
        String oddNumbers = workOrder.getString("oddNumbers");
        // As with zeroWorkOrder, orderType and orderStatus are read only so that a missing or
        // non-integer value throws.
        workOrder.getInt("orderType");
        String cuserName = workOrder.getString("cuserName");
        String createTime = workOrder.getString("createTime");
        String troubleDes = workOrder.getString("troubleDes");
        workOrder.getInt("orderStatus");

        etOddNumbers.setText(oddNumbers);
        cuserNname.setText(cuserName);
        // The locals createTime and troubleDes hide the view fields of the same name, so this is
        // needed to reach the views.
        this.createTime.setText(createTime);
        this.troubleDes.setText(troubleDes);

        // 填充订单信息
        String address = orderServiceInfo.getString("address");

        // 填充诊断信息
        String arriveAddress = diagnoseRecord.getString("arriveAddress");
        String recordAddress = diagnoseRecord.getString("address");
        int ecuExist = diagnoseRecord.getInt("ecuExist");
        String vciCode = diagnoseRecord.getString("vciCode");
        String bodyNumber = diagnoseRecord.getString("bodyNumber");
        String engineRunTime = diagnoseRecord.getString("engineRunningTime");
        String ecuCode = diagnoseRecord.getString("ecuCode");
        String actualEcuCode = diagnoseRecord.getString("actualEcuCode");

        // gps信息
        tvGps.setText(address);
        tvArrivedGps.setText(arriveAddress);
        tvRecordGps.setText(recordAddress);

        // ECU是否存在
        String ecuExistStr = ecuExist == 1 ? "有" : "无";
        // Only a value of exactly 1 shows 有; 0 or any other number shows 无. The local int ecuExist
        // hides the TextView field, which is why this is used here.
        this.ecuExist.setText(ecuExistStr);
        tvVciCode.setText(vciCode);
        tvBodyNumber.setText(bodyNumber);
        tvEcuRuntime.setText(engineRunTime);
        tvEcuNumber.setText(ecuCode);
        tvEcuActualnumber.setText(actualEcuCode);


        List<String> imageUrls = new ArrayList<>();
        List<String> imageTitles = new ArrayList<>();
        // Both arrays are required keys. Titles are read at the same index as URLs, so imgTitles
        // needs at least as many entries as imgUrls, or getString throws.
        JSONArray jsonArrayImageUrls = diagnoseRecord.getJSONArray("imgUrls");
        JSONArray jsonArrayImageTitles = diagnoseRecord.getJSONArray("imgTitles");
        // When imgUrls is empty, the adapter is neither refreshed nor given a click listener.
        if (jsonArrayImageUrls.length() > 0) {
            for (int i=0; i<jsonArrayImageUrls.length(); i++) {
                String url = jsonArrayImageUrls.getString(i);
                String title = jsonArrayImageTitles.getString(i);
                // Each URL from the server is prefixed with ApiUrl.getBaseUrl(); a url of /a.jpg
                // becomes the base URL followed by /a.jpg.
                imageUrls.add(ApiUrl.getBaseUrl() + url);
                imageTitles.add(title);
            }
            diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imageUrls, imageTitles));

            // 照片点击事件处理
            diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                @Override
                public void onItemClick(View itemView, DiagnosePicture item, int position) {
                    // Bounds are recorded starting from this position, because views before it are
                    // scrolled out of sight.
                    int firstVisibleItemPosition = xGridLayoutManager.findFirstVisibleItemPosition();
                    // This must run before the preview starts, so that the items handed to it
                    // already carry their bounds.
                    computeBoundsBackward(firstVisibleItemPosition, itemView);

                    // The preview list holds the adapter's own items, so position indexes the
                    // same order as the grid and the recorded bounds are used.
                    PreviewBuilder.from(HistoryZeroKmOrderDetailActivity.this)
                            .setImgs(diagnosePictureGridAdapter.getData())
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setType(PreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
    }

    /**
     * Walks from the first visible item to the end; items before it keep whatever bounds they had.
     * Items with no laid-out view get an empty Rect.
     */
    private void computeBoundsBackward(int firstVisibleItemPosition, View itemView) {
        for (int i = firstVisibleItemPosition; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            // Each item gets a fresh Rect, so no two items share or overwrite each other's bounds.
            Rect bounds = new Rect();
            View childView = xGridLayoutManager.findViewByPosition(i);
            if (childView != null) {
                // Each grid cell layout is assumed to contain an ImageView with id image.
                ImageView thumbView = childView.findViewById(R.id.image);
                // Fills bounds with the part of the thumbnail that is visible on screen, in global
                // coordinates, so a partly clipped thumbnail records only its visible area.
                thumbView.getGlobalVisibleRect(bounds);
            }
            diagnosePictureGridAdapter.getItem(i).setBounds(bounds);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void widgetClick(View v) {

    }

}
