/*
 * Shows one work order's details as read-only fields, fetched from the server by its odd number.
 * The route parameters are filled by the ARouter injector. initView builds a three-column image
 * grid and its adapter. initData then requests the order, and parseOrderDetailData writes the
 * response into the bound views. initView must run before the response arrives, because the parser
 * uses the grid's adapter and layout manager. Past a status threshold the screen also shows GPS,
 * ECU and image data, and tapping an image opens a preview whose starting bounds come from the
 * grid cells.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DiagnosePictureGridAdapter;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.MaintenanceInstructionStatus;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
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

public class UWorkOrderDetailActivity extends BaseActivity {
    /**
     * Set from the launching Intent by the ARouter injector; oddNumbers selects the order to load,
     * and title becomes the toolbar title.
     */
    long orderId;
    String oddNumbers;
    int orderType;
    String title;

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
    @BindView(R.id.et_orderServiceType)
    EditText etOrderServiceType;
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
    //供货号
    @BindView(R.id.tv_supplyNumber)
    TextView tvSupplyNumber;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;
    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;
    @BindView(R.id.et_instructionStatus)
    public EditText etInstructionStatus;
    @BindView(R.id.guidanceTitle)
    public TextView guidanceTitle;
    @BindView(R.id.guidance_content)
    public EditText etGuidanceContent;
    @BindView(R.id.et_remark)
    public EditText remark;
    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.recordImgsCardView)
    public CardView recordImgsCardView;
    // 诊断图库
    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;
    /**
     * Kept as a field so the image tap handler can ask for the first visible position when it
     * computes bounds.
     */
    XGridLayoutManager xGridLayoutManager;

    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;
    // 起始GPS
    @BindView(R.id.start_gps_layout)
    public LinearLayout startGpsLayout;
    // 到达GPS
    @BindView(R.id.arrived_gps_layout)
    public LinearLayout arrivedGpsLayout;
    @BindView(R.id.ecu_exist_layout)
    public LinearLayout ecuExistLayout;
    // vci编码
    @BindView(R.id.vci_code_layout)
    public LinearLayout vciCodeLayout;
    // 供货号
    @BindView(R.id.supply_number_layout)
    public LinearLayout supplyNumberLayout;
    // 车大架号
    @BindView(R.id.body_number_layout)
    public LinearLayout bodyNumberLayout;
    // 发动机运行小时
    @BindView(R.id.ecu_runtime_layout)
    public LinearLayout ecuRuntimeLayout;
    // ECU编码
    @BindView(R.id.ecu_number_layout)
    public LinearLayout ecuNumberLayout;
    // ECU实际编码
    @BindView(R.id.ecu_actualnumber_layout)
    public LinearLayout ecuActualnumberLayout;

    // 起始GPS
    @BindView(R.id.tv_gps)
    public TextView tvGps;

    // 到达GPS
    @BindView(R.id.tv_arrived_gps)
    public TextView tvArrivedGps;

    // 记录GPS
    @BindView(R.id.tv_record_gps)
    public TextView tvRecordGps;

    // ecu存在
    @BindView(R.id.tv_ecu_exist)
    public TextView ecuExist;

    // vci编码
    @BindView(R.id.tv_vci_code)
    public TextView tvVciCode;

    // 车大架号
    @BindView(R.id.tv_body_number)
    public TextView tvBodyNumber;

    // ecu
    @BindView(R.id.tv_ecu_data)
    public TextView tvEcuData;

    // ecu 运行小时
    @BindView(R.id.tv_ecu_runtime)
    public TextView tvEcuRuntime;

    // ECU编码
    @BindView(R.id.tv_ecu_number)
    public TextView tvEcuNumber;

    // ECU实际编码
    @BindView(R.id.tv_ecu_actualnumber)
    public TextView tvEcuActualnumber;

    @BindView(R.id.guidance_content_title)
    public TextView tvGuidanceContentTitle;

    @Override
    protected void initTitle() {
        // Null if the Intent carried no title extra.
        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three columns; the divider decoration below uses the same span count so the separators
        // line up with the cells.
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        // 添加分隔线
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 3, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and is filled only by parseOrderDetailData, and only when the
        // order has images.
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);
    }

    /**
     * Pairs each URL with the title at the same index, so imgTitles must be at least as long as
     * imgs or get throws IndexOutOfBoundsException; extra titles are ignored. For example, URLs
     * [a, b] with titles [x, y, z] give (a, x) and (b, y).
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> imgs, List<String> imgTitles) {
        List<DiagnosePicture> list = new ArrayList<DiagnosePicture>();
        for (int i = 0; i < imgs.size(); i++) {
            list.add(new DiagnosePicture(imgs.get(i), imgTitles.get(i)));
        }
        return list;
    }

    @Override
    protected void initData() {
        initOrderDetail();
    }

    /**
     * The odd number goes both into this parameter map and into the request path built in
     * initOrderDetail.
     */
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("oddNumbers", oddNumbers);
        return params;
    }

    private void initOrderDetail() {
        // Shown before the request and dismissed in the callback's onEnd.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/history/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String o) throws JSONException {
                // resParse comes from the base class; a false result stops here and leaves every
                // view unchanged.
                if (!resParse(o)) {
                    return;
                }
                // A JSONException from parsing propagates out of onSuccess, which declares it;
                // views set before the failing key keep their new text.
                parseOrderDetailData(o);
            }

            @Override
            public void onError(ApiException e) {
                // On error only a toast is shown; the fields stay empty and nothing retries.
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    private void parseOrderDetailData(String o) throws JSONException {
        // getString and getInt throw JSONException when a key is missing; for a JSON null,
        // getString returns the text "null", which is why values are compared with "null" further
        // down.
        JSONObject data = new JSONObject(o).getJSONObject("data");
        // 工单详细
        String oddNumbers = data.getString("oddNumbers");
        int orderServiceType = data.getInt("orderServiceType");
        int orderStatus = data.getInt("orderStatus");
        int maintenanceInstruction = data.getInt("maintenanceInstruction");
        String serviceStationName = data.getString("serviceStationName");
        String guidanceContent = data.getString("guidanceContent");
        String cuserName = data.getString("cuserName");
        String cTime = data.getString("createTime");
        String reportingOrganization = data.getString("reportingOrganization");
        String customerName = data.getString("customerName");
        String customerPhone = data.getString("customerPhone");
        String purchaseDate = data.getString("purchaseDate");
        String purpose = data.getString("purpose");
        String engineBrand = data.getString("engineBrand");
        String troubleDes = data.getString("troubleDes");
        String troubleArea = data.getString("troubleArea");
        String remark = data.getString("remarks");

        etOddNumbers.setText(oddNumbers);
        // The numeric status, service type and maintenance instruction are shown through the
        // lookup methods of the constant classes rather than as raw numbers.
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        cuserNname.setText(cuserName);
        createTime.setText(cTime);
        etReportingOrganization.setText(reportingOrganization);
        etServiceStationName.setText(serviceStationName);
        etOrderServiceType.setText(OrderServiceType.getOrderServiceTypeStr(orderServiceType));
        this.purchaseDate.setText(purchaseDate);
        this.purpose.setText(purpose);
        this.engineBrand.setText(engineBrand);
        this.customerName.setText(customerName);
        this.customerPhone.setText(customerPhone);
        this.troubleDes.setText(troubleDes);
        this.troubleArea.setText(troubleArea);
        this.etInstructionStatus.setText(MaintenanceInstructionStatus.getMaintenanceInstructionDes(maintenanceInstruction));
        this.tvGuidanceContentTitle.setText(MaintenanceInstructionStatus.getMaintenanceInstructionTitle(maintenanceInstruction));
        // Only guidanceContent maps "null" to the 未知 placeholder here; the other strings above are
        // shown exactly as returned.
        this.etGuidanceContent.setText(guidanceContent.equals("null") ? "未知" : guidanceContent);
        this.remark.setText(remark);

        // This block runs only for status 7 or above, or below -100. Status 3, for example, reads
        // none of these keys. Status -101 fills the GPS, ECU and image views, but the card is
        // hidden again further down.
        if (orderStatus >= 7 || orderStatus < -100) {
            recordImgsCardView.setVisibility(View.VISIBLE);
            // 起始GPS
            String startGpsAddress = data.getString("startGpsAddress");
            // 到达
            String arrivedGpsAddress = data.getString("arrivedGpsAddress");
            // 记录GPS
            String recordGpsAddress = data.getString("recordGpsAddress");

            // ecu存在
            int ecuExist = data.getInt("ecuExist");

            // vci编码
            String vciCode = data.getString("vciCode");

            // 供货号
            String supplyNumber = data.getString("supplyNumber");

            // 车大架号
            String bodyNumber = data.getString("bodyNumber");

            // 发动机运行小时
            String engineRunningTime = data.getString("engineRunningTime");

            // ECU编码
            String ecuCode = data.getString("ecuCode");

            // ECU实际编码
            String actualEcuCode = data.getString("actualEcuCode");

            // A GPS address that comes back as "null" is shown as 无.
            tvGps.setText(startGpsAddress.equals("null") ? "无" : startGpsAddress);
            tvArrivedGps.setText(arrivedGpsAddress.equals("null") ? "无" : arrivedGpsAddress);
            tvRecordGps.setText(recordGpsAddress.equals("null") ? "无" : recordGpsAddress);

            // ecu存在
            this.ecuExist.setText(ecuExist == 1 ? "有" : "无");

            // vci编码
            tvVciCode.setText(vciCode);

            // 供货号
            tvSupplyNumber.setText(supplyNumber);

            // 车大架号
            tvBodyNumber.setText(bodyNumber);

            // 发动机运行小时
            tvEcuRuntime.setText(engineRunningTime);

            // ECU编码
            tvEcuNumber.setText(ecuCode);

            // ECU实际编码
            tvEcuActualnumber.setText(actualEcuCode);

            // The six ECU rows appear only when ecuExist is exactly 1; any other value hides them,
            // although their text was still set above.
            if (ecuExist == 1) {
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

            // Parallel lists of full URLs and titles, paired by index later in
            // getDiagnosePictureItem.
            List<String> imgsUrls = new ArrayList<>();
            List<String> imgTitles = new ArrayList<>();
            JSONArray imgs = data.getJSONArray("images");
            // With no images the adapter is neither refreshed nor given a click listener, so it
            // keeps what it already held, which is empty on the first load.
            if (imgs.length() > 0) {
                for (int i = 0; i < imgs.length(); i++) {
                    JSONObject img = imgs.getJSONObject(i);
                    String imgUrl = img.getString("url");
                    String imgTitle = img.getString("title");
                    // Each url is prefixed with the image host; a url of /a.jpg becomes the host
                    // followed by /a.jpg.
                    imgsUrls.add(ApiUrl.getBaseImageHost() + imgUrl);
                    imgTitles.add(imgTitle);
                }
                diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imgsUrls, imgTitles));
                // The preview gets the adapter's own pictures, so it sees the bounds set below.
                diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                    @Override
                    public void onItemClick(View itemView, DiagnosePicture item, int position) {
                        // Bounds are recomputed on every tap because scrolling moves the cells;
                        // items before the first visible position keep the bounds they already
                        // had.
                        computeBoundsBackward(xGridLayoutManager.findFirstVisibleItemPosition(), itemView);
                        PreviewBuilder.from(UWorkOrderDetailActivity.this)
                                .setImgs(diagnosePictureGridAdapter.getData())
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setType(PreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                });
            }
            // This overrides the earlier VISIBLE, so for statuses below -100 the card ends up
            // hidden and only status 7 or above shows it.
            if (orderStatus >= 7) {
                recordImgsCardView.setVisibility(View.VISIBLE);
            } else {
                recordImgsCardView.setVisibility(View.GONE);
            }
        } else {
            recordImgsCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores on every item from the given position to the end of the adapter the bounds of the
     * image in its own grid cell. An item whose cell is not laid out gets an empty Rect.
     */
    private void computeBoundsBackward(int firstCompletelyVisibleItemPos, View view) {
        for (int i = firstCompletelyVisibleItemPos; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            Rect bounds = new Rect();
            View itemView = xGridLayoutManager.findViewByPosition(i);
            if (itemView != null) {
                // Every grid cell must contain an ImageView with id image, or this lookup or the
                // cast fails.
                ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
                // getGlobalVisibleRect fills bounds in root-view coordinates with only the visible
                // part of the image, so a cell that is partly scrolled away gets a clipped
                // rectangle.
                imageView.getGlobalVisibleRect(bounds);
            }
            diagnosePictureGridAdapter.getItem(i).setBounds(bounds);
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * 拨号电话
     */
    @OnClick(R.id.iv_call)
    public void call() {
        // Reads the number from the displayed field, so it is whatever the last loaded order put
        // there; an empty field gives "tel:" alone. ACTION_DIAL only opens the dialer with the
        // number filled in and does not place the call.
        String tel = customerPhone.getText().toString().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public int setLayout() {
        // Every id bound above must exist in this layout, since all of those bindings are
        // required.
        return R.layout.activity_u_work_order_detail;
    }

    @Override
    public void widgetClick(View v) {

    }
}
