/*
 * Shows one work order's details and runs the on-site flow: start with an uploaded position, drive
 * with AMap navigation while streaming GPS, then confirm arrival and move on to the data
 * acquisition page. On each resume the buttons are first laid out from the status in the launch
 * intent. The order detail is then fetched, and the buttons are laid out again from the server's
 * status. The start step stores the returned collection name and opens the driving route page,
 * with this activity as its callback. While navigation runs, every 30th location change is sent
 * through TcpClient, which connects when navigation starts and disconnects on arrival or exit.
 * Arrival uploads the arrival position and routes on, passing the station and navigation-start
 * coordinates read from the detail response.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.gdmap.CustomAmapRouteActivity;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.constant.OrderStatus;
import com.priralio.qcappdiagnose.framework.constant.WarnMsg;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.netty.struct.NavGpsStructReq;
import com.priralio.qcappdiagnose.framework.netty.tcp.TcpClient;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.qcappdiagnose.framework.request.order.ZeroWorkOrder;
import com.priralio.qcappdiagnose.framework.utils.LocationUtils;
import com.priralio.qcappdiagnose.framework.utils.PhoneUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.priralio.qcappdiagnose.utils.PermissionHelper;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZcWorkOrderDwxActivity extends BaseActivity implements INaviInfoCallback {
    /**
     * Number of onLocationChange callbacks between two GPS messages: the 30th, 60th and later
     * callbacks each send one, provided a collection is known.
     */
    public static final int MAXIMUM_INTERVAL = 30;
    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    @BindView(R.id.et_orderStatus)
    EditText etOrderStatus;
    @BindView(R.id.et_host_factory)
    public EditText etHostFactory;
    @BindView(R.id.et_purpose)
    public EditText etPurpose;
    @BindView(R.id.et_cuser_name)
    EditText cuserNname;
    @BindView(R.id.et_create_time)
    EditText createTime;
    @BindView(R.id.et_serviceStationName)
    EditText etServiceStationName;
    @BindView(R.id.et_remark)
    public EditText remark;
 
    @BindView(R.id.btn_startWx)
    SuperButton btnStartWx;


    @BindView(R.id.btn_arrive)
    SuperButton btnArrive;
    @BindView(R.id.btn_continueNav)
    SuperButton btnContinueNav;

    @BindView(R.id.startWx)
    FrameLayout startWx;
    @BindView(R.id.arriveFrame)
    FrameLayout arriveFrame;

    @BindView(R.id.continueNav)
    FrameLayout continueNav;

    /**
     * Filled from the launch intent before use. orderStatus sets the first button layout before
     * the detail arrives, and orderServiceType chooses between layout cases.
     */
    long orderId;
    int orderServiceType;
    String title;
    String oddNumbers;
    /**
     * Can come as an intent extra and is replaced by mongoCollection after the start upload. No
     * GPS message is sent while it is null or empty.
     */
    String collection;
    int orderStatus;
    int orderType;
    /**
     * text1 and text2 are assigned only inside getCustomView.
     */
    TextView text1;

    TextView text2;

    ZeroWorkOrder workOrder = new ZeroWorkOrder();

    /**
     * Created in initData for this order number. uploadArriveLocation fills its arrival fields
     * before serializing it.
     */
    private DiagnoseRecord diagnoseRecord;

    @Override
    protected void onResume() {
        super.onResume();
        // The intent's status is used first, so buttons fit even before the network reply. Because
        // this runs on every resume, coming back from navigation also refreshes the detail.
        initLayoutByOrderStatus(orderStatus);
        initOrderDetail();
    }
    /**根据工单状态，切换按钮样式*/
    public void initLayoutByOrderStatus(int orderStatus) {
        switch (orderStatus)  {
            case 3: {
                arriveFrame.setVisibility(View.GONE);
                continueNav.setVisibility(View.GONE);
                startWcFrameLayout.setVisibility(View.GONE);
                if (3 == orderServiceType) {
                    startWx.setVisibility(View.VISIBLE);
                } else {
                    startWx.setVisibility(View.GONE);
                }
                break;
            }
            case 4 :
            {
                arriveFrame.setVisibility(View.GONE);
                continueNav.setVisibility(View.GONE);
                startWcFrameLayout.setVisibility(View.VISIBLE);
                startWx.setVisibility(View.GONE);
                break;
            }
            case 5 :
            {
                startWcFrameLayout.setVisibility(View.GONE);
                arriveFrame.setVisibility(View.VISIBLE);
                continueNav.setVisibility(View.VISIBLE);
                startWx.setVisibility(View.GONE);
                break;
            }
            case 6 : {
                startWcFrameLayout.setVisibility(View.GONE);
                continueNav.setVisibility(View.GONE);
                arriveFrame.setVisibility(View.GONE);
                startWx.setVisibility(View.VISIBLE);
                break;
            }
            default :
                break;
        }
        // Checked after the switch, so it hides all four frames whatever the status. For example,
        // status 5 with service type 4 and hasZcYwy true shows no buttons.
        if (PermsManager.hasZcYwy() && 4 == orderServiceType) {
            startWcFrameLayout.setVisibility(View.GONE);
            continueNav.setVisibility(View.GONE);
            arriveFrame.setVisibility(View.GONE);
            startWx.setVisibility(View.GONE);

        }

    }
    @Override
    protected void initTitle() {
        // Uses the "title" extra, which is null when the launch omitted it.
        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        // Keyed by the order number. The root and Xposed results and the device ID are stored on
        // the record, and unid is also kept in its own field.
        diagnoseRecord = new DiagnoseRecord(oddNumbers);
        diagnoseRecord.setRoot(getRoot());
        diagnoseRecord.setXposed(getXposed());
        unid = PhoneUtils.getUniqueID();
        diagnoseRecord.setUnid(unid);
    }
    @BindView(R.id.startWc)
    FrameLayout startWcFrameLayout;
    @BindView(R.id.btn_startWc)
    SuperButton btnstartWc;
    String unid;
    @OnClick(R.id.btn_startWc)
    public void startWc () {

        DialogUtils.showSimpleTipDialog(this, WarnMsg.getWcInfo(), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // 先申请权限，获取定位权限
                mPermissionHelper.requestLocationPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        uploadStartLocation();
                    }

                    @Override
                    public void onPermissionDenied(boolean permanentlyDenied) {
                        // A permanent denial is only logged, with no message on screen. An
                        // ordinary denial shows a long toast.
                        if (permanentlyDenied) {
                            // 用户永久拒绝
                            Log.d("Permission", "用户已永久拒绝权限，需手动开启");
                        } else {
                            Toast.makeText(ZcWorkOrderDwxActivity.this, "您拒绝了定位权限，相关功能无法使用", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to mPermissionHelper after the base class has handled them.
        mPermissionHelper.handlePermissionResult(requestCode, grantResults);
    }
    @OnClick(R.id.btn_continueNav)
    public void startNav () {
        // Start, waypoints and end are all null, so no route points are preset here. This activity
        // is passed as the INaviInfoCallback for the page.
        AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER,
                AmapPageType.ROUTE);
        params.setUseInnerVoice(true);
        // 调用驾车算路页面。

        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this,
                CustomAmapRouteActivity.class);
    }

    @OnClick(R.id.btn_arrive)
    public void arrive () {


        DialogUtils.showSimpleTipDialog(this, WarnMsg.getArriveInfo(), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // 先申请权限，获取定位权限
                mPermissionHelper.requestLocationPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        uploadArriveLocation();
                    }

                    @Override
                    public void onPermissionDenied(boolean permanentlyDenied) {
                        if (permanentlyDenied) {
                            // 用户永久拒绝
                            Log.d("Permission", "用户已永久拒绝权限，需手动开启");
                        } else {
                            Toast.makeText(ZcWorkOrderDwxActivity.this, "您拒绝了定位权限，相关功能无法使用", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

    }

    @OnClick(R.id.btn_startWx)
    public void startWx () {
        ARouter.getInstance().build("/order/zero/km/diagnostic/data/acquisition")
                .withString("oddNumbers", oddNumbers)
                .withInt("orderStatus", orderStatus)
                .withInt("orderType", orderType)
                .withInt("orderServiceType", orderServiceType)
                .withString("servicesStationLng", servicesStationLng)
                .withString("servicesStationLat", servicesStationLat)
                .withString("wxServicesStationLng", wxServicesStationLng)
                .withString("wxServicesStationLat", wxServicesStationLat)
                .withString("navStartLng", navStartLng)
                .withString("navStartLat", navStartLat)
                .withString("purpose", etPurpose.getText().toString())
                .navigation(this, new ActivityFinishCall(this));
    }


    /**
     * Shows a loading dialog and takes one location fix, then posts it to
     * /work/order/start/location. On success it stores data.mongoCollection as collection and
     * opens navigation, so GPS streaming can begin.
     */
    public void uploadStartLocation() {
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.commit_start_gps)).setLoadingIcon(R.mipmap.loading_icon);
        loadingDialog.show();
        LocationUtils.getInstance().startLocalService(ZcWorkOrderDwxActivity.this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation result) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(result.getTime());
                String time = simpleDateFormat.format(date);
                double longitude = result.getLongitude(); // 得到经度
                double latitude = result.getLatitude(); // 得到纬度
                // A null province, city, district or address is replaced by fixed placeholder
                // text, so the trim() calls below never hit null.
                String country = result.getProvince() == null ? "未知" : result.getProvince();
                String city = result.getCity() == null ? "未知" : result.getCity();
                String area = result.getDistrict() == null ? "未知" : result.getDistrict();
                String address = result.getAddress() == null ? "未知" : result.getAddress();
                // Longitude comes first, for example 116.397128 and 39.916527 give
                // "116.397128,39.916527".
                String lngAndLat = longitude + "," + latitude;
                Map<String, Object> params = new HashMap<>();
                params.put("oddNumbers", oddNumbers);
                params.put("lngAndLat", lngAndLat);
                params.put("province", country.trim());
                params.put("city", city.trim());
                params.put("area", area.trim());
                params.put("address", address.trim());
                NetworkUtils.basePost("/work/order/start/location", params, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String res) throws JSONException {
                        // When resParse rejects the reply, collection is left unchanged and
                        // navigation does not open.
                        if (!resParse(res)) return;
                        JSONObject jsonObject = new JSONObject(res);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // getJSONObject or getString throws JSONException if data or
                        // mongoCollection is missing, and then gotoNav is not reached.
                        collection = data.getString("mongoCollection");
                        gotoNav();
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.d(TAG, e.toString());
                        XToastUtils.toast("起始位置上传失败,请尝试再次提交!");
                    }

                    @Override
                    public void onEnd() {
                        // Only onEnd closes the dialog on the network path. onSuccess and onError
                        // leave it open.
                        loadingDialog.dismiss();
                    }
                });
            }
            @Override
            public void error(String res) {
                // Location failed before any request was made, so the dialog is closed here.
                loadingDialog.dismiss();
                XToastUtils.toast(res + " 请重试!");
            }
        });
    }
    /**
     * Fills the arrival fields of diagnoseRecord from one location fix, passes its JSON to
     * EncryptUtils.encryptAES, and posts the same values to /work/order/arrive/location. Success
     * shows the server's msg and routes to the acquisition page. Unlike the start upload, null
     * province, city or district values are sent unchanged.
     */
    public void uploadArriveLocation() {
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.location)).setLoadingIcon(R.mipmap.loading_icon);
        loadingDialog.show();
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation result) {
                Date date = new Date(result.getTime());
                double longitude = result.getLongitude();
                double latitude = result.getLatitude();
                String country = result.getProvince();
                String city = result.getCity();
                String area = result.getDistrict();
                String lngLat = longitude + "," + latitude;
                //记录到达坐标信息
                diagnoseRecord.setArriveTime(df.format(date));
                diagnoseRecord.setArriveLngLat(lngLat);
                diagnoseRecord.setArriveProvince(country);
                diagnoseRecord.setArriveCity(city);
                diagnoseRecord.setArriveArea(area);
                diagnoseRecord.setArriveAddress(result.getAddress());
                // The record is serialized after every arrival field is set, so the JSON holds
                // them. The first argument is "ARRIVED_GPS_" followed by the order number.
                EncryptUtils.encryptAES("ARRIVED_GPS_" + oddNumbers, JSON.toJSONString(diagnoseRecord));
                Map<String, Object> params = new HashMap<>();
                params.put("oddNumbers", oddNumbers);
                // The values are read back from diagnoseRecord, so the request matches the
                // serialized record.
                params.put("arriveLngLat", diagnoseRecord.getArriveLngLat());
                params.put("arriveProvince", diagnoseRecord.getArriveProvince());
                params.put("arriveCity", diagnoseRecord.getArriveCity());
                params.put("arriveArea", diagnoseRecord.getArriveArea());
                params.put("arriveAddress", diagnoseRecord.getArriveAddress());
                params.put("arriveTime", diagnoseRecord.getArriveTime());
                NetworkUtils.basePost("/work/order/arrive/location", params, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String res) throws JSONException {
                        if (!resParse(res)) return;
                        JSONObject jsonObject = new JSONObject(res);
                        XToastUtils.toast(jsonObject.getString("msg"));
                        ARouter.getInstance().build("/order/zero/km/diagnostic/data/acquisition")
                                .withString("oddNumbers", oddNumbers)
                                .withInt("orderStatus", orderStatus)
                                .withInt("orderType", orderType)
                                .withInt("orderServiceType", orderServiceType)
                                .withString("servicesStationLng", servicesStationLng)
                                .withString("servicesStationLat", servicesStationLat)
                                .withString("wxServicesStationLng", wxServicesStationLng)
                                .withString("wxServicesStationLat", wxServicesStationLat)
                                .withString("navStartLng", navStartLng)
                                .withString("navStartLat", navStartLat)
                                .withString("purpose", etPurpose.getText().toString())
                                .navigation(ZcWorkOrderDwxActivity.this, new ActivityFinishCall(ZcWorkOrderDwxActivity.this));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The user stays on this page and can tap arrive again to retry.
                        XToastUtils.toast("位置上传失败");
                    }

                    @Override
                    public void onEnd() {
                        loadingDialog.dismiss();
                    }
                });
            }
            @Override
            public void error(String res) {
                loadingDialog.dismiss();
                XToastUtils.toast(res);
            }
        });
    }
    /**
     * Called once the start location has been accepted and collection is set. It opens the same
     * driving route page as startNav, with this activity as the callback.
     */
    public void gotoNav () {
        AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER,
                AmapPageType.ROUTE);
        params.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this,
                CustomAmapRouteActivity.class);
    }
    /**
     * The query map for the detail request, holding only the order number.
     */
    public Map<String, Object> params () {
        Map<String, Object> params = new HashMap<>();
        params.put("oddNumbers", oddNumbers);
        return params;
    }
    @Override
    public int setLayout() {
        return R.layout.activity_zc_work_order_dwx;
    }
    @Override
    public void widgetClick(View v) {
    }

    private void initOrderDetail() {
        // The success and error branches each close the dialog themselves, because onEnd is empty.
        loadingDialog.show();
        // The order number appears both in the path and as a query parameter.
        NetworkUtils.baseGet("/work/order/" + oddNumbers , params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                loadingDialog.dismiss();
                if (!resParse(res)) return;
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
     * Taken from the order detail and passed as string extras to the acquisition page. They stay
     * null until a detail reply has been parsed.
     */
    private String servicesStationLng, servicesStationLat, wxServicesStationLng, wxServicesStationLat, navStartLng, navStartLat;
    /**
     * Fills the form and the coordinate fields from the detail JSON, then relays the buttons. The
     * local orderStatus only drives the display and layout. The orderStatus field, which is sent
     * as an extra, keeps its intent value.
     */
    private void parseOrderDetailData (String res) throws JSONException {
        Log.d(TAG, "sssssssssss---------" + res);
        JSONObject jsonObject = new JSONObject(res);
        // Any missing key makes getString or getInt throw JSONException, which stops the parse
        // before the form is filled.
        JSONObject data = jsonObject.getJSONObject("data");
        String orderNumber = data.getString("oddNumbers");
        int orderStatus = data.getInt("orderStatus");
        String hostFactory = data.getString("hostFactory");
        String cuserName = data.getString("cuserName");
        String createTimeText = data.getString("createTime");
        String serviceStationName = data.getString("serviceStationName");
        String remarks = data.getString("remarks");
        String purpose = data.getString("purpose");

        // The server's appServicesStation keys are stored in the servicesStation fields.
        servicesStationLng = data.getString("appServicesStationLng");
        servicesStationLat = data.getString("appServicesStationLat");
        wxServicesStationLng = data.getString("wxServicesStationLng");
        wxServicesStationLat = data.getString("wxServicesStationLat");
        navStartLng = data.getString("navStartLng");
        navStartLat = data.getString("navStartLat");

        etOddNumbers.setText(orderNumber);
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        etHostFactory.setText(hostFactory);
        etPurpose.setText(purpose);
        cuserNname.setText(cuserName);
        createTime.setText(createTimeText);
        etServiceStationName.setText(serviceStationName);
        remark.setText(remarks);

        // Replaces the layout that onResume built from the intent's status with one based on the
        // server's status.
        initLayoutByOrderStatus(orderStatus);
    }
    /**
     * Set to the current time in milliseconds, as a string, on each connect and sent with every
     * GPS message. It is null until the first connect.
     */
    private String connectId = null;

    public void connectServer() {
        // The connect runs on threadPoolTool, and connectId is assigned on that worker thread just
        // before TcpClient.connectServer.
        threadPoolTool.submit(new Runnable() {
            @Override
            public void run() {
                connectId = System.currentTimeMillis() + "";
                TcpClient.connectServer();
            }
        });
    }
    /**
     * Counts location callbacks since the last send. Because it is static, all instances of this
     * activity share it and it survives across screens.
     */
    private static int count = 0;
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        count++;
        // count keeps rising while collection is empty. For example, if collection arrives after
        // 40 callbacks, the very next callback sends.
        if (!StringUtils.isEmpty(collection) && count >= ZcWorkOrderDwxActivity.MAXIMUM_INTERVAL) {
            NaviLatLng coord = aMapNaviLocation.getCoord();
            double longitude = coord.getLongitude();
            double latitude = coord.getLatitude();
            Log.d(TAG, longitude + "," + latitude);
            NavGpsStructReq navGpsStructReq = new NavGpsStructReq();
            navGpsStructReq.setCollection(collection);
            navGpsStructReq.setOddNumbers(oddNumbers);
            // Each coordinate is formatted to six decimals, so 116.3971284 becomes "116.397128".
            navGpsStructReq.setLngLat(String.format("%.6f", longitude) + "," + String.format("%.6f", latitude));
            navGpsStructReq.setTime(System.currentTimeMillis());
            navGpsStructReq.setConnectId(connectId);
            String navGpsJson = JSON.toJSONString(navGpsStructReq);
            //如果channel关了则重连
            if (!TcpClient.channelFuture.channel().isActive()) {
                connectServer();
            }
            TcpClient.sendMsg(navGpsJson);
            // Reset only after a send, so the next message goes out 30 callbacks later.
            count = 0;
        }
    }
    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onArriveDestination(boolean b) {
        //关闭连接
        TcpClient.channelFuture.channel().disconnect();
    }

    @Override
    public void onStartNavi(int i) {
        // Code 1 is logged as real navigation and code 2 as simulated. Either can open the TCP
        // connection through connectServer, which then moves the work onto the thread pool.
        if (i == 1) {
            Log.d(TAG, "实时导航");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connectServer();
                }
            });

        } else if (i == 2) {
            Log.d(TAG, "模拟导航");
            // When ApiUrl.env equals 2, simulated navigation gets only a warning toast and no
            // connection, so no GPS messages go out.
            if (ApiUrl.env == 2) {
                showToastInUiThread("请选择实时导航，避免后续费用结算纠纷!");
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        connectServer();
                    }
                });
            }
        }
    }
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onExitPage(int i) {
        //关闭连接
        TcpClient.channelFuture.channel().disconnect();
    }

    @Override
    public void onReCalculateRoute(int i) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onScaleAutoChanged(boolean b) {
    }

    @Override
    public void onInitNaviFailure() {

    }

    /**
     * Builds a centered horizontal row of two TextViews, both showing left, and stores them in
     * text1 and text2. Any Throwable is printed, and the layout is still returned.
     */
    private View getCustomView(String left) {
        LinearLayout linearLayout = new LinearLayout(this);
        try {

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            text1 = new TextView(this);
            text1.setGravity(Gravity.CENTER);
            text1.setHeight(90);
            text1.setMinWidth(300);
            text1.setText(left);
            text2 = new TextView(this);
            text2.setGravity(Gravity.CENTER);
            text1.setHeight(90);
            text2.setMinWidth(300);
            text2.setText(left);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(text1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(text2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The row's height is set to 100 pixels, while each text view's height is set to 90.
            layoutParams.height = 100;
            linearLayout.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return linearLayout;
    }
    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        // None of the three custom view hooks supplies a view.
        return null;
    }
    @Override
    public View getCustomNaviBottomView () {
        return null;
    }
    @Override
    public View getCustomMiddleView() {
        return null;
    }
    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }
}
