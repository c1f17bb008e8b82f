/*
 * Shows the history of one work order, identified by the route values that ARouter injects before
 * the views are filled. initTitle puts the injected title on the toolbar, and initView builds a
 * three-column picture grid. initData requests /work/order/history/{oddNumbers}, and
 * parseOrderDetailData copies the response into the bound views. Only when the order status is at
 * least 7 does it also show the GPS and ECU rows and the image grid. Tapping a thumbnail records
 * thumbnail bounds and opens an image preview, and the check button routes on with the same four
 * injected values.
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DiagnosePictureGridAdapter;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UWorkOrderDyzActivity extends BaseActivity {
    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;

    @BindView(R.id.et_orderServiceType)
    EditText etOrderServiceType;
    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;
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


    @BindView(R.id.et_engineBrand)
    EditText engineBrand;
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea;
    @BindView(R.id.et_detailAddress)
    public EditText detailAddress;
    @BindView(R.id.et_instructionStatus)
    public EditText etInstructionStatus;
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
    @BindView(R.id.recordImgsCardView)
    public CardView recordImgsCardView;

    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    /**
     * Created in initView. parseOrderDetailData refreshes it and computeBoundsBackward writes
     * bounds into its items, so it must exist before the order response is handled.
     */
    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;
    @BindView(R.id.check)
    SuperButton check;
    /**
     * Kept so the click handler can ask for the first visible position and look up each item's
     * laid-out view.
     */
    XGridLayoutManager xGridLayoutManager;


    /**
     * Filled from the Intent by the ARouter injector. orderId and orderType keep their zero
     * defaults when their extras are missing, and check() forwards all four values unchanged.
     */
    @Autowired
    long orderId;
    /**
     * Used both as the URL path segment of the history request and as its only request parameter.
     * It may be null if the extra was absent.
     */
    @Autowired
    String oddNumbers;
    @Autowired
    int orderType;
    @Autowired
    String title;


    @Override
    protected void initTitle() {
        // title is null when the route supplied no title extra.
        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The decoration below is given the same column count of 3, so its dividers match the
        // grid's columns.
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 3, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);
    }

    /**
     * Pairs urls and titles by index, so titles needs at least as many entries as urls, or get
     * throws IndexOutOfBoundsException; extra titles are ignored. For example, urls [a, b] and
     * titles [x, y] give pictures (a, x) and (b, y), and an empty urls list gives an empty result.
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> urls, List<String> titles) {
        List<DiagnosePicture> diagnosePictures = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            diagnosePictures.add(new DiagnosePicture(urls.get(i), titles.get(i)));
        }
        return diagnosePictures;
    }

    @Override
    protected void initData() {
        initOrderDetail();
    }

    /**
     * Builds a fresh map on each call that holds only oddNumbers.
     */
    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("oddNumbers", oddNumbers);
        return map;
    }

    /**
     * 初始化页面数据
     */
    private void initOrderDetail() {
        // The onEnd callback below dismisses this dialog.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/history/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // When resParse returns false, nothing is logged or parsed, and the views keep
                // their layout contents.
                if (!resParse(response)) return;
                Log.d(TAG, response);
                // A missing key makes parseOrderDetailData throw JSONException out of onSuccess.
                // Views already filled before that key keep their new text.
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
     * 解析返回的JSON数据
     *
     * @param response
     * @throws JSONException
     */
    private void parseOrderDetailData(String response) throws JSONException {
        // getString, getInt and getJSONObject throw JSONException for an absent key, so every key
        // read here must be present in data.
        JSONObject jsonObject = new JSONObject(response);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        //设置工单信息、客户信息、产品信息、故障信息

        String oddNumbers = dataObject.getString("oddNumbers");
        int orderServiceType = dataObject.getInt("orderServiceType");
        int orderStatus = dataObject.getInt("orderStatus");
        int maintenanceInstruction = dataObject.getInt("maintenanceInstruction");
        String cuserName = dataObject.getString("cuserName");
        String createTime = dataObject.getString("createTime");
        String customerName = dataObject.getString("customerName");
        String customerPhone = dataObject.getString("customerPhone");
        String purchaseDate = dataObject.getString("purchaseDate");
        String purpose = dataObject.getString("purpose");
        String engineBrand = dataObject.getString("engineBrand");

        String troubleDesStrong = dataObject.getString("troubleDes");
        String troubleAreaStong = dataObject.getString("troubleArea");

        String remarksStrong = dataObject.getString("remarks");

        etOddNumbers.setText(oddNumbers);
        cuserNname.setText(cuserName);
        // The this. prefix is needed because locals with the same names hide these view fields.
        this.createTime.setText(createTime);
        // The numeric service type is turned into display text by OrderServiceType rather than
        // shown as a number.
        etOrderServiceType.setText(OrderServiceType.getOrderServiceTypeStr(orderServiceType));
        this.purchaseDate.setText(purchaseDate);
        this.purpose.setText(purpose);
        this.engineBrand.setText(engineBrand);
        this.customerName.setText(customerName);
        this.customerPhone.setText(customerPhone);

        this.troubleDes.setText(troubleDesStrong);
        this.troubleArea.setText(troubleAreaStong);

        // Only the value 1 shows 指导成功; 0 or any other number shows 指导失败.
        etInstructionStatus.setText(maintenanceInstruction == 1 ? "指导成功" : "指导失败");
        remark.setText(remarksStrong);

        //如果订单状态大于等于7，显示图片集
        if (orderStatus >= 7) {
            // The keys read in this branch are required only for orders with status 7 or more. For
            // example, a status of 6 skips to the else branch and hides the card without reading
            // them.
            recordImgsCardView.setVisibility(View.VISIBLE);
            String startGpsAddress = dataObject.getString("startGpsAddress");
            String arrivedGpsAddress = dataObject.getString("arrivedGpsAddress");
            String recordGpsAddress = dataObject.getString("recordGpsAddress");
            int ecuExist = dataObject.getInt("ecuExist");
            String vciCode = dataObject.getString("vciCode");
            String supplyNumber = dataObject.getString("supplyNumber");
            String bodyNumber = dataObject.getString("bodyNumber");
            String engineRunningTime = dataObject.getString("engineRunningTime");
            String ecuCode = dataObject.getString("ecuCode");
            String actualEcuCode = dataObject.getString("actualEcuCode");


            // org.json's getString returns the text "null" for a JSON null, which is why that
            // exact text is replaced with 无.
            tvGps.setText(startGpsAddress.equals("null") ? "无" : startGpsAddress);
            tvArrivedGps.setText(arrivedGpsAddress.equals("null") ? "无" : arrivedGpsAddress);
            tvRecordGps.setText(recordGpsAddress.equals("null") ? "无" : recordGpsAddress);
            // ecuExist is 1 for 有; any other value shows 无.
            this.ecuExist.setText(ecuExist == 1 ? "有" : "无");
            tvVciCode.setText(vciCode);
            tvSupplyNumber.setText(supplyNumber);
            tvBodyNumber.setText(bodyNumber);
            tvEcuRuntime.setText(engineRunningTime);
            tvEcuNumber.setText(ecuCode);
            tvEcuActualnumber.setText(actualEcuCode);

            // The six ECU detail rows are shown only when ecuExist is 1. Their texts are set above
            // in both cases.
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
            List<String> imgsUrls = new ArrayList<>();
            List<String> imgTitles = new ArrayList<>();

            // getJSONArray throws when images is absent or not an array. An empty array skips the
            // block, leaving the adapter's items and click listener as they were.
            JSONArray imagesArray = dataObject.getJSONArray("images");
            if (imagesArray.length() > 0) {
                for (int i = 0; i < imagesArray.length(); i++) {
                    JSONObject imgObject = imagesArray.getJSONObject(i);
                    String url = imgObject.getString("url");
                    String title = imgObject.getString("title");

                    // Each relative url is appended directly to the image host with no separator
                    // added, so a url "p.jpg" becomes the host string followed by "p.jpg".
                    imgsUrls.add(ApiUrl.getBaseImageHost() + url);
                    imgTitles.add(title);
                }
                // Both lists were filled in the same loop, so they have equal length when paired
                // here.
                diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imgsUrls, imgTitles));
                diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                    @Override
                    public void onItemClick(View itemView, DiagnosePicture item, int position) {
                        // Bounds are refreshed before the preview starts, from the first visible
                        // position to the end. Items above that position keep whatever bounds they
                        // already held.
                        computeBoundsBackward(xGridLayoutManager.findFirstVisibleItemPosition(), itemView);
                        // The preview reads the adapter's current list, so the tapped position
                        // indexes the same items the grid shows.
                        PreviewBuilder.from(UWorkOrderDyzActivity.this)
                                .setImgs(diagnosePictureGridAdapter.getData())
                                .setCurrentIndex(position)
                                .setSingleFling(true)
                                .setType(PreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                });
            }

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
     * 跳转到核对页面
     */
    @OnClick(R.id.check)
    public void check() {
        // Forwards the four injected route values, not the ones parsed from the response. This
        // activity is passed to ActivityFinishCall as the navigation callback.
        ARouter.getInstance().build("/order/ubodynumber/check")
                .withLong("orderId", orderId)
                .withString("oddNumbers", oddNumbers)
                .withInt("orderType", orderType)
                .withString("title", title)
                .navigation(this, new ActivityFinishCall(this));

    }

    /**
     * Despite its name, the first parameter receives findFirstVisibleItemPosition. Every item from
     * that index to the end gets the on-screen bounds of its own image view, or an empty Rect when
     * it has no laid-out view.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos, View view) {
        // The loop runs to getItemCount, so every position after the last laid-out view also
        // receives a fresh empty Rect.
        for (int i = firstCompletelyVisiblePos; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            View itemView = xGridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.image);
                // getGlobalVisibleRect stores only the visible part in window coordinates, so a
                // thumbnail partly scrolled off screen gets a clipped rectangle.
                thumbView.getGlobalVisibleRect(bounds);
            }
            diagnosePictureGridAdapter.getItem(i).setBounds(bounds);
        }
    }

    /**
     * The check button's click is wired by the generated view binding, not here.
     */
    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        // Every id bound in UWorkOrderDyzActivity_ViewBinding must exist in this layout, or
        // binding fails.
        return R.layout.activity_u_work_order_dyz;
    }

    @Override
    public void widgetClick(View v) {

    }
}
