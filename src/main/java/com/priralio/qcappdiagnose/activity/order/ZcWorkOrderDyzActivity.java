/*
 * Shows a read-only work order detail screen. It loads the order named by the oddNumbers launch
 * extra from the server, then fills text fields, GPS rows, ECU rows and a picture grid from the
 * response. The response handler writes into the grid adapter created in initView, so that adapter
 * must exist before the request started in initData completes. Two values in the parsed JSON
 * decide what is visible: ecuExist controls the six ECU rows, and orderStatus controls the repair
 * info and picture cards. Tapping a picture records thumbnail positions and opens a full-screen
 * preview. The check button forwards the launch extras to another route.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.graphics.Rect;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.order.DiagnosePictureGridAdapter;
import com.priralio.qcappdiagnose.adapter.order.DialogServiceStationAdapter;
import com.priralio.qcappdiagnose.adapter.order.DialogWxyAdapter;
import com.priralio.qcappdiagnose.bean.DiagnosePicture;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.OrderServiceType;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.order.ZeroWorkOrder;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XGridLayoutManager;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZcWorkOrderDyzActivity extends BaseActivity {
    /**
     * Launch extras set by the ARouter injector. oddNumbers selects the order to load, and
     * orderId, orderType and title are passed on by check.
     */
    @Autowired
    long orderId;
    @Autowired
    String oddNumbers;
    @Autowired
    int orderStatus;
    @Autowired
    int orderType;
    @Autowired
    String title;
    @Autowired
    int orderServiceType;

    @BindView(R.id.et_oddNumbers)
    public EditText etOddNumbers;

    @BindView(R.id.et_orderServiceType)
    public EditText etOrderServiceType;

    @BindView(R.id.et_create_time)
    public EditText createTime;

    @BindView(R.id.et_cuser_name)
    public EditText cuserNname;

    @BindView(R.id.et_troubleDes)
    public EditText troubleDes;  //故障描述

    @BindView(R.id.et_problem_cause)
    public EditText problemCause;  //问题原因

    @BindView(R.id.et_solution)
    public EditText solution;  //解决方案

    @BindView(R.id.et_resolve_mode)
    public EditText etResolveMode;  //解决措施

    @BindView(R.id.et_responsible_unit)
    public EditText etResponsibleUnit;  //责任单位

    @BindView(R.id.et_remark)
    public EditText remark;  //备注


    @BindView(R.id.arrived_gps_layout)
    public LinearLayout arrivedGpsLayout;   //到达定位

    @BindView(R.id.tv_arrived_gps)
    public TextView tvArrivedGps;

    @BindView(R.id.start_gps_layout)
    public LinearLayout startGpsLayout; //出发定位

    @BindView(R.id.tv_gps)
    public TextView tvGps;

    @BindView(R.id.tv_record_gps)
    public TextView tvRecordGps;//记录定位

    @BindView(R.id.ecu_exist_layout)
    public LinearLayout ecuExistLayout; //是否存在ECU

    @BindView(R.id.tv_ecu_exist)
    public TextView ecuExist;  //是否存在ECU

    @BindView(R.id.vci_code_layout)
    public LinearLayout vciCodeLayout;  //VCI 解码


    @BindView(R.id.tv_vci_code)
    public TextView tvVciCode;

    @BindView(R.id.supply_number_layout)
    public LinearLayout supplyNumberLayout; //供货号
    @BindView(R.id.tv_supplyNumber)
    TextView tvSupplyNumber;

    @BindView(R.id.body_number_layout)
    public LinearLayout bodyNumberLayout;  //车身号


    @BindView(R.id.tv_body_number)
    public TextView tvBodyNumber;


    @BindView(R.id.ecu_runtime_layout)
    public LinearLayout ecuRuntimeLayout;  //ECU 累计运行时间


    @BindView(R.id.tv_ecu_runtime)
    public TextView tvEcuRuntime;


    @BindView(R.id.ecu_number_layout)
    public LinearLayout ecuNumberLayout;  //ECU编号


    @BindView(R.id.tv_ecu_number)
    public TextView tvEcuNumber;


    @BindView(R.id.ecu_actualnumber_layout)
    public LinearLayout ecuActualnumberLayout;  //ECU实际编号


    @BindView(R.id.tv_ecu_actualnumber)
    public TextView tvEcuActualnumber;

    @BindView(R.id.tv_ecu_data)
    public TextView tvEcuData;//下载数据


    @BindView(R.id.grid_recycler)
    public RecyclerView recyclerView;
    /**
     * Three-column grid manager, kept so the click handler can find the laid-out item view for
     * each adapter position.
     */
    XGridLayoutManager xGridLayoutManager;
    @BindView(R.id.check)
    SuperButton check;
    @BindView(R.id.orderTypeLayout)
    public LinearLayout orderTypeLayout;
    public DiagnosePictureGridAdapter diagnosePictureGridAdapter;

    String[] resolveModes;
    @BindView(R.id.recordImgsCardView)
    public CardView recordImgsCardView;  //记录图片
    @BindView(R.id.wxInfoLayout)
    public CardView wxInfoLayout;
    ZeroWorkOrder workOrder = new ZeroWorkOrder();

    @Override
    protected void onResume() {
        super.onResume();

    }


    DialogServiceStationAdapter stationAdapter;
    DialogWxyAdapter wxyAdapter;

    /**
     * The order number goes into the request parameters as well as into the request path built in
     * initOrderDetail.
     */
    public Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();

        map.put("oddNumbers", oddNumbers);
        return map;
    }

    RecyclerView mRecyclerView;
    RecyclerView mWxyRecycleView;

    private void initOrderDetail() {
        // The dialog is dismissed in both onSuccess and onError, because onEnd does nothing.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/history/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                loadingDialog.dismiss();
                // When resParse returns false, the screen is left without any order data.
                if (!resParse(response)) {
                    return;
                }
                // A missing key makes parsing throw JSONException out of onSuccess. Views filled
                // before that key keep their new text, and later ones stay unchanged.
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

    private void parseOrderDetailData(String  response) throws JSONException {
        // Every value is read from the response's data object. getString and getInt throw
        // JSONException when a key is absent or its value can't be converted.
        JSONObject obj = new JSONObject(response).getJSONObject("data");
        // These locals shadow the injected fields of the same names, so the fields keep their
        // launch values and only the views change.
        String oddNumbers = obj.getString("oddNumbers");
        int orderServiceType = obj.getInt("orderServiceType");
        int orderStatus = obj.getInt("orderStatus");
        String cuserName = obj.getString("cuserName");
        String createTime = obj.getString("createTime");

        String supplyNumber = obj.getString("supplyNumber");

        String troubleDes = obj.getString("troubleDes");  //故障描述
        String problemCause = obj.getString("problemCause");  //问题原因
        String solution = obj.getString("solution");   //解决方案
        String resolveMode = obj.getString("resolveMode");  //解决措施
        String responsibleUnit = obj.getString("responsibleUnit");  //责任单位
        String remarks = obj.getString("remarks");  //备注

        this.etOddNumbers.setText(oddNumbers);
        this.cuserNname.setText(cuserName);
        // The numeric service type is shown as the text that OrderServiceType returns for it.
        this.etOrderServiceType.setText(OrderServiceType.getOrderServiceTypeStr(orderServiceType));
        this.createTime.setText(createTime);
        this.troubleDes.setText(troubleDes);
        this.problemCause.setText(problemCause);
        this.solution.setText(solution);
        this.etResolveMode.setText(resolveMode);
        this.etResponsibleUnit.setText(responsibleUnit);
        this.remark.setText(remarks);



        String startGpsAddress = obj.getString("startGpsAddress");
        String arrivedGpsAddress = obj.getString("arrivedGpsAddress");
        String recordGpsAddress = obj.getString("recordGpsAddress");
        int ecuExist = obj.getInt("ecuExist");
        String vciCode = obj.getString("vciCode");
        String bodyNumber = obj.getString("bodyNumber");
        String engineRunningTime = obj.getString("engineRunningTime");
        String ecuCode = obj.getString("ecuCode");
        String actualEcuCode = obj.getString("actualEcuCode");

        // On Android, getString returns the text "null" for a JSON null, so each of these three
        // addresses shows 无 in that case. The other strings are shown exactly as returned.
        tvGps.setText(startGpsAddress.equals("null")?"无":startGpsAddress);
        tvArrivedGps.setText(arrivedGpsAddress.equals("null")?"无":arrivedGpsAddress);
        tvRecordGps.setText(recordGpsAddress.equals("null")?"无":recordGpsAddress);
        // Only exactly 1 counts as present. A value of 0, or any other number, shows 无 and hides
        // the ECU rows below.
        this.ecuExist.setText(ecuExist==1?"有":"无");
        tvVciCode.setText(vciCode);
        tvSupplyNumber.setText(supplyNumber);
        tvBodyNumber.setText(bodyNumber);
        tvEcuRuntime.setText(engineRunningTime);
        tvEcuNumber.setText(ecuCode);
        tvEcuActualnumber.setText(actualEcuCode);
        // The same flag decides all six ECU detail rows, so they always show or hide together.
        if (ecuExist==1){
            //显示
            vciCodeLayout.setVisibility(View.VISIBLE);
            supplyNumberLayout.setVisibility(View.VISIBLE);
            bodyNumberLayout.setVisibility(View.VISIBLE);
            ecuRuntimeLayout.setVisibility(View.VISIBLE);
            ecuNumberLayout.setVisibility(View.VISIBLE);
            ecuActualnumberLayout.setVisibility(View.VISIBLE);
        }else {
            //隐藏
            vciCodeLayout.setVisibility(View.GONE);
            supplyNumberLayout.setVisibility(View.GONE);
            bodyNumberLayout.setVisibility(View.GONE);
            ecuRuntimeLayout.setVisibility(View.GONE);
            ecuNumberLayout.setVisibility(View.GONE);
            ecuActualnumberLayout.setVisibility(View.GONE);
        }


        // Two parallel lists with one entry per image, in array order: the full URL and its title.
        List<String> imgsUrls = new ArrayList<String>();
        List<String> imgTitles = new ArrayList<String>();
        JSONArray array = obj.getJSONArray("images");
        // With an empty images array, the grid is neither refreshed nor given a click listener, so
        // it keeps whatever items it held before.
        if (array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String url = object.getString("url");
                String title = object.getString("title");
                // Example: a url of "/a.jpg" becomes the host from ApiUrl.getBaseImageHost()
                // followed by "/a.jpg".
                imgsUrls.add(ApiUrl.getBaseImageHost() + url);
                imgTitles.add(title);
            }

            diagnosePictureGridAdapter.refresh(getDiagnosePictureItem(imgsUrls, imgTitles));
            diagnosePictureGridAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<DiagnosePicture>() {
                @Override
                public void onItemClick(View itemView, DiagnosePicture item, int position) {
                    // Bounds are written into the adapter's items just before those same items go
                    // to setImgs, so the preview gets positions measured at tap time.
                    computeBoundsBackward(xGridLayoutManager.findFirstVisibleItemPosition(), itemView);
                    PreviewBuilder.from(ZcWorkOrderDyzActivity.this)
                            .setImgs(diagnosePictureGridAdapter.getData())
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setType(PreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });

        }

        // Example: orderStatus 7 or 8 shows both the repair info card and the picture card, while
        // 6 hides both.
        if (orderStatus >= 7) {
            wxInfoLayout.setVisibility(View.VISIBLE);
            recordImgsCardView.setVisibility(View.VISIBLE);
        } else {
            wxInfoLayout.setVisibility(View.GONE);
            recordImgsCardView.setVisibility(View.GONE);
        }

    }

    /**
     * Gives every item from the given position to the end the on-screen rectangle of its own
     * thumbnail. Items before that position keep their old bounds. An item with no laid-out view
     * gets an empty rectangle.
     */
    private void computeBoundsBackward(int firstCompletelyVisibleItemPosition, View itemView) {
        for (int i = firstCompletelyVisibleItemPosition; i < diagnosePictureGridAdapter.getItemCount(); i++) {
            View view = xGridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                // Each item view must contain an R.id.image view, or the next call throws
                // NullPointerException.
                ImageView thumbView = view.findViewById(R.id.image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            diagnosePictureGridAdapter.getItem(i).setBounds(bounds);
        }

    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three columns. The item decoration below is given the same column count, with 4 as its
        // divider size.
        xGridLayoutManager = new XGridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(xGridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 3, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty here and is filled only when the detail response contains
        // images.
        diagnosePictureGridAdapter = new DiagnosePictureGridAdapter(this);
        recyclerView.setAdapter(diagnosePictureGridAdapter);
    }


    /**
     * Pairs URLs and titles by index. titles needs at least as many entries as url, or titles.get
     * throws IndexOutOfBoundsException. Example: urls [u0, u1] with titles [t0, t1] give the two
     * pictures (u0, t0) and (u1, t1).
     */
    public static List<DiagnosePicture> getDiagnosePictureItem(List<String> url, List<String> titles) {
        List<DiagnosePicture> diagnosePictures = new ArrayList<>();

        for (int i = 0; i < url.size(); i++) {
            DiagnosePicture diagnosePicture = new DiagnosePicture(url.get(i), titles.get(i));

            diagnosePictures.add(diagnosePicture);
        }
        return diagnosePictures;

    }

    @Override
    protected void initData() {
        resolveModes = ResUtils.getStringArray(R.array.mode);
        // Starts the asynchronous request. The screen is filled later in the callback, not before
        // this method returns.
        initOrderDetail();
    }

    /**
     * 接单
     */
    public Map<String, Object> undertakingParams() {
        // Sends orderId under the key "id", together with the assignedWxyId held by workOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("assignedWxyId", workOrder.getAssignedWxyId());
        return map;
    }


    @Override
    public int setLayout() {
        return R.layout.activity_zc_work_order_dyz;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void widgetClick(View v) {
    }

    @OnClick({R.id.check})
    public void check() {
        // Forwards orderId, oddNumbers, orderType and title to the route; orderStatus and
        // orderServiceType are not passed on. This activity is given to ActivityFinishCall as the
        // navigation callback.
        ARouter.getInstance().build("/order/ubodynumber/check")
                .withLong("orderId", orderId)
                .withString("oddNumbers", oddNumbers)
                .withInt("orderType", orderType)
                .withString("title", title)
                .navigation(ZcWorkOrderDyzActivity.this, new ActivityFinishCall(ZcWorkOrderDyzActivity.this));
    }
}
