/*
 * Shows one historical work order read-only: initView sets up a three-column picture grid,
 * initData starts a GET keyed by oddNumbers, and on a valid response parseOrderDetailData fills
 * the text fields, shows or hides the ECU rows and loads diagnosis pictures into the grid. Tapping
 * a picture first records the on-screen rectangles of the thumbnails, then opens a full-screen
 * preview at the tapped index. The adapter and layout manager built in initView are shared by the
 * parsing, bounds and click code, so they must exist before the response is handled.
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

public class HistoryOrderDetailActivity extends BaseActivity {
    /**
     * Set from the intent extra with the same key; oddNumbers drives the request path and
     * parameters.
     */
    @Autowired
    long orderId;
    @Autowired
    String oddNumbers;
    @Autowired
    int orderType;

    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    @BindView(R.id.et_orderType)
    EditText etOrderType;
    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;
    @BindView(R.id.et_stationName)
    EditText stationName;
    @BindView(R.id.et_create_time)
    EditText createTime;
    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    @BindView(R.id.et_customerName)
    EditText customerName;
    @BindView(R.id.et_customerPhone)
    EditText customerPhone;
    @BindView(R.id.et_purchaseDate)
    EditText purchaseDate;
    @BindView(R.id.et_purpose)
    EditText purpose;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;
    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;
    @BindView(R.id.et_remark)
    public EditText remark;

    /**
     * 出发gps
     */
    @BindView(R.id.tv_gps)
    public TextView tvGps;
    @BindView(R.id.start_gps_layout)
    public LinearLayout startGpsLayout;

    /**
     * 到达gps
     */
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

    /**
     * recyclerView
     */
    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    /**
     * Created in initView; parseOrderDetailData fills it and computeBoundsBackward writes bounds
     * into its items.
     */
    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;
    /**
     * Kept as a field so the click handler can ask it for the first visible position and look up
     * item views.
     */
    XGridLayoutManager xGridLayoutManager;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Span count 3; the divider decoration below is given the same 3 so its lines fall between
        // these columns.
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(),3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(),3,4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);
    }

    /**
     * Every item from the given position to the end gets the rectangle of the image inside its own
     * grid cell. An item whose cell is not laid out gets an empty Rect.
     */
    private void computeBoundsBackward(int firstCompletelyVisibleItemPosition, View vew) {
        // Items before the start position are not touched and keep whatever bounds they had.
        for (int i = firstCompletelyVisibleItemPosition; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            Rect bounds = new Rect();
            View itemView = xGridLayoutManager.findViewByPosition(i);
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.image);
                // Fills bounds with only the visible part of the image in root-view coordinates,
                // so a thumbnail cut off at the grid edge gets a smaller rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }
            // A new Rect per item, so no two items share one object.
            diagnosePictureGridAdapter.getItem(i).setBounds(bounds);
        }
    }

    /**
     * Pairs the two lists by index, e.g. urls [a, b] and titles [x, y] give pictures (a, x) and
     * (b, y); titles must be at least as long as urls or get throws, and extra titles are ignored.
     * Empty urls give an empty list.
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> imgUrls, List<String> imgTitles){
        List<DiagnosePicture> imageUrlsList = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            imageUrlsList.add(new DiagnosePicture(imgUrls.get(i),imgTitles.get(i)));
        }
        return imageUrlsList;
    }

    /**
     * Nothing is registered here; the grid's click listener is attached only once pictures have
     * loaded.
     */
    @Override
    protected void initEvents() {

    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        initOrderDetail();
    }

    /**
     * oddNumbers goes out as a request parameter as well as in the path; it is null when the extra
     * was missing.
     */
    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("oddNumbers", oddNumbers);
        return map;
    }

    private void initOrderDetail() {
        // Shown before the request starts; onEnd dismisses it.
        loadingDialog.show();
        // The path ends in the order number, e.g. oddNumbers A12 gives /work/order/history/A12.
        NetworkUtils.baseGet("/work/order/history/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // When resParse returns false nothing is parsed and the views keep their layout
                // contents.
                if (!resParse(response)) return;
                Log.d(TAG, response);

                // A JSONException here propagates out of onSuccess, as its signature allows; views
                // set before the failing key stay set.
                parseOrderDetailData(response);
            }

            @Override
            public void onError(ApiException e) {
                // On failure only a toast is shown; no view is filled.
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 展示工单详情
     * @param res
     * @throws JSONException
     */
    private void parseOrderDetailData(String res) throws JSONException {
        // getJSONObject throws if a key is missing or not an object, so data and all four sections
        // under it must be present before any view is touched.
        JSONObject jsonObject = new JSONObject(res);
        JSONObject dataJson = jsonObject.getJSONObject("data");
        JSONObject workOrderJson = dataJson.getJSONObject("workOrder");
        JSONObject zeroWorkOrderJson = dataJson.getJSONObject("zeroWorkOrder");
        JSONObject orderServiceInfoJson = dataJson.getJSONObject("orderServiceInfo");
        JSONObject diagnoseRecord = dataJson.getJSONObject("diagnoseRecord");

        String oddNumbers = workOrderJson.getString("oddNumbers");
        int orderType = workOrderJson.getInt("orderType");
        String stationName = workOrderJson.getString("stationName");
        String cuserName = workOrderJson.getString("cuserName");
        //工单创建时间
        String crateTime = workOrderJson.getString("createTime");
        //客户信息
        String customerName = workOrderJson.getString("customerName");
        String customerPhone = workOrderJson.getString("customerPhone");
        String purchaseDate = workOrderJson.getString("purchaseDate");
        String purpose = workOrderJson.getString("purpose");
        String troubleDes = workOrderJson.getString("troubleDes");
        String troubleArea = workOrderJson.getString("troubleArea");
        String detailAddress = workOrderJson.getString("detailAddress");
        String remark = workOrderJson.getString("remarks");
        int oderStatus = workOrderJson.getInt("orderStatus");

        //地点 有空的问题
        String gps = orderServiceInfoJson.getString("address");
        //到达地点
        String arrivedGps = diagnoseRecord.getString("arriveAddress");
        String recordGps = diagnoseRecord.getString("address");
        //有无ECU
        int existEcu = diagnoseRecord.getInt("ecuExist");
        String vciCode = diagnoseRecord.getString("vciCode");
        // Taken from the work order, unlike the other ECU rows, which come from the diagnosis
        // record.
        String supplyNumber = workOrderJson.getString("supplyNumber");
        String bodyNumber = diagnoseRecord.getString("bodyNumber");
        //运行时间
        String runtime = diagnoseRecord.getString("engineRunningTime");
        String ecuNumber = diagnoseRecord.getString("ecuCode");
        String actualEcuNumber = diagnoseRecord.getString("actualEcuCode");



        //工单编号
        etOddNumbers.setText(oddNumbers);

        // getString returns a JSON null as the text "null", so that text is swapped for a fixed
        // label; the local shadows the EditText field, hence this.stationName below.
        stationName = "null".equals(stationName) ? "业务员申请" : stationName;
        this.stationName.setText(stationName);
        cuserNname.setText(cuserName);


        createTime.setText(crateTime);
        //客户信息

        this.purchaseDate.setText(purchaseDate);
        this.purpose.setText(purpose);
        this.customerName.setText(customerName);
        this.customerPhone.setText(customerPhone);

        this.troubleDes.setText(troubleDes);
        this.troubleArea.setText(troubleArea);
        this.detailAddress.setText(detailAddress);
        this.remark.setText(remark);

        //出发gps
        tvGps.setText(gps.equals("null") ? "无" : gps);
        tvArrivedGps.setText(arrivedGps);
        tvRecordGps.setText(recordGps);
        // Any value other than 1, e.g. 0 or 2, shows 无.
        ecuExist.setText(existEcu == 1 ? "有" : "无");
        tvVciCode.setText(vciCode);
        tvSupplyNumber.setText(supplyNumber);
        tvBodyNumber.setText(bodyNumber);
        tvEcuRuntime.setText(runtime);
        tvEcuNumber.setText(ecuNumber);
        tvEcuActualnumber.setText(actualEcuNumber);
        // The six ECU detail rows follow the same test; ecuExistLayout itself is not changed here.
        if (existEcu == 1) {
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

        //图片地址
        List<String> imgUrls = new ArrayList<>();
        List<String> imgTitles = new ArrayList<>();
        // Both arrays must exist or getJSONArray throws; titles are read at the URL array's
        // positions, so the title array needs at least as many entries.
        JSONArray imgUrlsArray = diagnoseRecord.getJSONArray("imgUrls");
        JSONArray imgTitlesArray = diagnoseRecord.getJSONArray("imgTitles");
        // With no URLs the adapter is neither refreshed nor given a click listener, so the grid
        // stays as initView left it.
        if (imgUrlsArray.length() > 0) {
            for (int i = 0; i < imgUrlsArray.length(); i++) {
                String imgUrl = imgUrlsArray.getString(i);
                String imgTitle = imgTitlesArray.getString(i);
                // Each server path is prefixed with ApiUrl's base URL, e.g. /img/1.jpg becomes
                // that base followed by /img/1.jpg.
                imgUrls.add(ApiUrl.getBaseUrl() + imgUrl);
                imgTitles.add(imgTitle);
            }
            // The paired list goes to the adapter, whose getData later feeds the preview.
            diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imgUrls,imgTitles));
            diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                @Override
                public void onItemClick(View itemView, DiagnosePicture item, int position) {
                    // Bounds are filled before the preview starts so it has each visible
                    // thumbnail's rectangle; starting at the first visible position skips rows
                    // scrolled off the top. The preview then opens on the full list with a number
                    // indicator.
                    computeBoundsBackward(xGridLayoutManager.findFirstVisibleItemPosition(),itemView);
                    // position indexes the adapter's own list, so it points at the tapped
                    // picture.
                    PreviewBuilder.from(HistoryOrderDetailActivity.this)
                            .setImgs(diagnosePictureGridAdapter.getData())
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setType(PreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
    }


    @Override
    public int setLayout() {
        // Every @BindView id above must exist in this layout or binding throws.
        return R.layout.activity_history_order_detail;
    }

    @Override
    public void widgetClick(View v) {
    }
}
