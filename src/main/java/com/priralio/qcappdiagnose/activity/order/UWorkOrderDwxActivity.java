/*
 * Shows one work order loaded by its order number and switches which action panel is visible
 * according to the order's status. It then drives a field visit through departure, navigation and
 * arrival. Departure confirms with a dialog, asks for location permission, posts the current fix
 * to the start-location endpoint, keeps the returned collection name, and opens the AMap route
 * page toward the customer coordinates from the detail response. During navigation, every
 * MAXIMUM_INTERVAL-th location callback sends a coordinate packet over the shared TcpClient
 * channel, which onStartNavi opens and exit or arrival disconnects. Arrival posts the current fix
 * and routes to the diagnostic acquisition page with the station and start coordinates loaded from
 * the order detail.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.util.TypedValue;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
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
import com.priralio.qcappdiagnose.framework.request.order.WorkOrder;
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

import io.netty.channel.ChannelFuture;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UWorkOrderDwxActivity extends BaseActivity implements INaviInfoCallback {

    @Autowired
    long orderId;// 主键id
    // 标题
    @Autowired
    String title;
    /**
     * Key for every request path and body, every route extra and the local arrival record key;
     * injected by ARouter, so it must be present before initData builds the DiagnoseRecord.
     */
    @Autowired
    String oddNumbers;// 工单号
    // 订单状态
    @Autowired
    int orderStatus;
    // 订单类型
    @Autowired
    int orderType;
    // 服务类型
    @Autowired
    int orderServiceType;
    /**
     * Replaced with the current time in milliseconds each time connectServer runs, so every GPS
     * packet carries the id of the most recent connection attempt.
     */
    private String connectId = null;

    /**
     * Injected by the router, then overwritten by the mongoCollection value from a successful
     * start-location upload; onLocationChange sends nothing while it is empty.
     */
    @Autowired
    String collection;

    /**
     * Static, so the count is shared by every instance of this activity and carries over from one
     * navigation session to the next; it is reset to 0 only after an upload. With MAXIMUM_INTERVAL
     * at 30, the 30th qualifying callback after a reset triggers a send.
     */
    private static int count = 0; // 记录位置回调次数
    //轨迹上传间隔30次
    public static final int MAXIMUM_INTERVAL = 30;

    /**
     * 工单信息
     */
    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers; // 工单号
    @BindView(R.id.et_orderStatus)
    EditText etOrderStatus; // 工单状态
    @BindView(R.id.et_reporting_organization)
    EditText etReportingOrganization; // 上报机构
    @BindView(R.id.et_cuser_name)
    EditText cuserNname; // 报修人
    @BindView(R.id.et_create_time)
    EditText createTime; // 报修日期
    @BindView(R.id.et_serviceStationName)
    EditText etServiceStationName; // 服务站点
    @BindView(R.id.et_undertaking_time)
    EditText undertakingTime; // 接单时间
    @BindView(R.id.et_purchaseDate)
    EditText purchaseDate; // 购入日期
    @BindView(R.id.et_purpose)
    EditText etPurpose;// 用车目的
    @BindView(R.id.et_engineBrand)
    EditText engineBrand;// 发动机品牌
    @BindView(R.id.et_customerName)
    EditText customerName; // 联系人名称
    @BindView(R.id.et_customerPhone)
    EditText customerPhone; // 联系人电话
    @BindView(R.id.et_troubleDes)
    public EditText troubleDes; // 故障情况描述
    @BindView(R.id.et_troubleArea)
    public EditText troubleArea; // 故障区域
    @BindView(R.id.et_detailAddress)
    public EditText detailAddress; // 具体地址
    @BindView(R.id.et_remark)
    public EditText remark; // 其他描述
    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber; // 车身号
    @BindView(R.id.et_supplyNumber)
    EditText supplyNumber; // 供应商号
    @BindView(R.id.startWc)
    FrameLayout startWcFrameLayout;// 待出车
    @BindView(R.id.arriveFrame)
    FrameLayout arriveFrame; // 待到达
    @BindView(R.id.continueNav)
    FrameLayout continueNav; // 继续导航
    @BindView(R.id.btn_startWc)
    SuperButton btnstartWc; // 开始出车按钮

    @BindView(R.id.startWx)
    FrameLayout startWx; // 待维修
    @BindView(R.id.btn_arrive)
    SuperButton btnArrive;// 到达按钮
    @BindView(R.id.btn_continueNav)
    SuperButton btnContinueNav; //继续导航按钮

    /**
     * Filled by parseOrderDetailData from the app station fields and forwarded unchanged as route
     * extras.
     */
    private String servicesStationLng, servicesStationLat; // 服务站经纬度
    private String wxServicesStationLng, wxServicesStationLat; // 维修站经纬度
    /**
     * Also filled from the detail response rather than from the fix captured at departure, so it
     * reflects what the server returned on the last detail load.
     */
    private String navStartLng, navStartLat; // 开始出车位置
    /**
     * Customer location in the form "lng,lat", for example "116.4,39.9"; empty or the literal text
     * "null" makes navigation open without a destination.
     */
    private String lngAndLat; // 客户位置

    /**
     * Created in initData and reused by uploadArriveLocation, which writes the arrival fields into
     * it before serializing it.
     */
    private DiagnoseRecord diagnoseRecord; // 诊断单参数
    private String unid; // 手机唯一标识
    WorkOrder workOrder = new WorkOrder(); // 工单
    /**
     * Holds the last TextView built by getCustomView.
     */
    TextView text;
    /**
     * Created in initEvents as non-reference-counted, so acquiring it on every resume still needs
     * only the single release in onDestroy.
     */
    PowerManager.WakeLock localWakeLock = null;

    /**
     * Runs on the shared thread pool so that callers on the UI thread, such as the navigation
     * start callback, do not block on the TCP connect; connectId is updated before the connection
     * is attempted.
     */
    public void connectServer() {
        threadPoolTool.submit(new Runnable() {
            @Override
            public void run() {
                connectId = System.currentTimeMillis() + "";
                TcpClient.connectServer();
            }
        });
    }

    /**
     * The order detail is reloaded on every resume, so the panels reflect status changes made in
     * pages opened from here. The injected orderStatus is applied first, then parseOrderDetailData
     * applies the server status once the response arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initLayoutByOrderStatus(orderStatus);
        initOrderDetail();

        // The lock exists only if initEvents obtained a PowerManager.
        if (localWakeLock != null) {
            // 获取保持应用wake锁
            localWakeLock.acquire();
        }
    }

    /**
     * Seeds the diagnosis record with the order number, the values of getRoot and getXposed, and
     * the device id from PhoneUtils.
     */
    @Override
    protected void initData() {
        diagnoseRecord = new DiagnoseRecord(oddNumbers);
        diagnoseRecord.setRoot(getRoot());
        diagnoseRecord.setXposed(getXposed());
        unid = PhoneUtils.getUniqueID();
        diagnoseRecord.setUnid(unid);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    protected void initEvents() {
        // A full wake lock keeps the screen and CPU on while this page is in use.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            localWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
            localWakeLock.setReferenceCounted(false);
        }

    }

    /**
     * Cases 3 to 6 set all four panels; any other status leaves them as the layout or a previous
     * call left them. Status 5 is the only case that shows two panels, arrive and continue
     * navigation. For example, status 3 with orderServiceType 2 shows only the repair panel, and
     * with any other service type it shows none.
     */
    public void initLayoutByOrderStatus(int status) {
        switch (status) {
            case 3:
                startWcFrameLayout.setVisibility(View.GONE);
                arriveFrame.setVisibility(View.GONE);
                continueNav.setVisibility(View.GONE);
                if (2 == orderServiceType) {
                    startWx.setVisibility(View.VISIBLE);
                } else {
                    startWx.setVisibility(View.GONE);
                }
                break;
            case 4:
                startWcFrameLayout.setVisibility(View.VISIBLE);
                arriveFrame.setVisibility(View.GONE);
                continueNav.setVisibility(View.GONE);
                startWx.setVisibility(View.GONE);
                break;
            case 5:
                startWcFrameLayout.setVisibility(View.GONE);
                arriveFrame.setVisibility(View.VISIBLE);
                continueNav.setVisibility(View.VISIBLE);
                startWx.setVisibility(View.GONE);
                break;
            case 6:
                startWcFrameLayout.setVisibility(View.GONE);
                continueNav.setVisibility(View.GONE);
                arriveFrame.setVisibility(View.GONE);
                startWx.setVisibility(View.VISIBLE);
                break;
        }

        // Applied after the switch so that this permission hides all four panels whatever the
        // status.
        if (PermsManager.hasScYwy()) {
            startWcFrameLayout.setVisibility(View.GONE);
            continueNav.setVisibility(View.GONE);
            arriveFrame.setVisibility(View.GONE);
            startWx.setVisibility(View.GONE);
        }
    }

    /**
     * The permission request runs only after the user confirms the dialog. A permanent denial is
     * only logged; an ordinary denial shows a toast. Only a grant leads to the start upload.
     */
    @OnClick(R.id.btn_startWc)
    public void startWc() {
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // 请求定位权限
                mPermissionHelper.requestLocationPermissions(
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                uploadStartLocation2(); // 直接开始相关操作
                            }

                            @Override
                            public void onPermissionDenied(boolean permanentlyDenied) {
                                if (permanentlyDenied) {
                                    // 用户已永久拒绝，需手动开启
                                    Log.d("Permission", "用户已永久拒绝权限，需手动开启");
                                } else {
                                    Toast.makeText(
                                            UWorkOrderDwxActivity.this,
                                            "您拒绝了定位权限，相关功能无法使用",
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                            }
                        });
            }
        };
        // 提示
        DialogUtils.showSimpleTipDialog(this, WarnMsg.getWcInfo().toString(), callback);
    }


    /**
     * Reopens the route page without uploading a start location, so GPS packets are sent only if
     * collection was already set by an earlier departure or by the router.
     */
    @OnClick(R.id.btn_continueNav)
    public void startNav() {
        // 跳转导航地址
        AmapNaviParams amapNaviParams = null;
        if (!"null".equals(lngAndLat) && !StringUtils.isEmpty(lngAndLat)) {
            // The first part is longitude and the second latitude, while LatLng takes latitude
            // first; "116.4,39.9" becomes LatLng(39.9, 116.4). A value without a comma makes
            // split[1] throw.
            String[] split = lngAndLat.split(",");
            double longitude = Double.parseDouble(split[0]);
            double latitude = Double.parseDouble(split[1]);
            // Poi: 位置名称、坐标(纬度, 经度)、位置ID
            Poi end = new Poi(detailAddress.getText().toString(), new LatLng(latitude, longitude), "");
            // The start and waypoint arguments are null, so the route page starts from the device
            // position.
            amapNaviParams = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            amapNaviParams.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, this, CustomAmapRouteActivity.class);
        } else {
            amapNaviParams = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            amapNaviParams.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, this, CustomAmapRouteActivity.class);
        }
    }

    /**
     * Same confirm-then-permission flow as startWc, ending in uploadArriveLocation instead of the
     * start upload.
     */
    @OnClick(R.id.btn_arrive)
    public void arrive() {
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // 请求定位权限
                mPermissionHelper.requestLocationPermissions(
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                uploadArriveLocation(); // 直接开始相关操作
                            }

                            @Override
                            public void onPermissionDenied(boolean permanentlyDenied) {
                                if (permanentlyDenied) {
                                    // 用户已永久拒绝，需手动开启
                                    Log.d("Permission", "用户已永久拒绝权限，需手动开启");
                                } else {
                                    Toast.makeText(
                                            UWorkOrderDwxActivity.this,
                                            "您拒绝了定位权限，相关功能无法使用",
                                            Toast.LENGTH_LONG
                                    ).show();
                                }
                            }
                        });
            }
        };
        // 提示
        DialogUtils.showSimpleTipDialog(this, WarnMsg.getArriveInfo(), callback);
    }

    /**
     * 进入诊断采集
     */
    @OnClick(R.id.btn_startWx)
    public void startWx() {
        // Forwards the order's identifiers, the coordinates stored by parseOrderDetailData and the
        // current text of the purpose and engine brand fields; the field orderStatus still holds
        // its injected value here.
        ARouter.getInstance()
                .build("/order/diagnostic/data/acquisition")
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
                .withString("engineBrand", engineBrand.getText().toString())
                .navigation(this, new ActivityFinishCall(this));
    }

    /**
     * 上传出发位置
     */
    public void uploadStartLocation2() {
        // The upload runs in two chained steps: the location step fills the shared map and emits
        // 1, then the request step posts it and emits 2 once the response parses.
        // Observable.concat subscribes to the request only after the location step completes, so
        // the map is complete before it is posted. If the location fails, nothing completes, the
        // request never runs, and the error handler dismisses the dialog.
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.commit_start_gps))
                .setLoadingIcon(R.mipmap.loading_icon);
        loadingDialog.show();

        // Shared by both lambdas; the location step writes it and the request step reads it.
        Map<String, Object> map = new HashMap<>();
        Observable<Integer> locationOb = Observable.create(emitter -> {
            LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
                @Override
                public void success(AMapLocation aMapLocation) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());

                    double longitude = aMapLocation.getLongitude();
                    double latitude = aMapLocation.getLatitude();
                    // 行政区
                    String province = aMapLocation.getProvince();
                    // 城市
                    String city = aMapLocation.getCity();
                    // 城区
                    String area = aMapLocation.getDistrict();
                    // 地址
                    String address = aMapLocation.getAddress();

                    // StringUtils.isEmpty treats both null and empty as missing, so blank fields
                    // are sent as "未知".
                    province = StringUtils.isEmpty(province) ? "未知" : province;
                    city = StringUtils.isEmpty(city) ? "未知" : city;
                    area = StringUtils.isEmpty(area) ? "未知" : area;
                    address = StringUtils.isEmpty(address) ? "未知" : address;
                    // Longitude comes first, matching the format that startNav and gotoNav parse.
                    String startLngLat = longitude + "," + latitude;
                    map.put("oddNumbers", oddNumbers);
                    map.put("lngAndLat", startLngLat);
                    map.put("province", province.trim());
                    map.put("city", city.trim());
                    map.put("area", area.trim());
                    map.put("address", address.trim());
                    emitter.onNext(1);
                    emitter.onComplete();
                }

                @Override
                public void error(String error) {
                    XToastUtils.toast(error + " 请重试!");
                    loadingDialog.dismiss();
                }

            });
        });

        Observable<Integer> requestOb = Observable.create(emitter -> {
            NetworkUtils.basePost("/work/order/start/location", map, new NetworkUtils.OnRequestCall() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // When resParse rejects the response, nothing is emitted, so the subscriber
                    // never navigates, and onEnd still dismisses the dialog.
                    if (!resParse(result)) {
                        return;
                    }

                    JSONObject data = new JSONObject(result);
                    JSONObject value = data.getJSONObject("data");
                    // Storing the collection here is what lets onLocationChange start sending
                    // packets during the navigation that follows.
                    collection = value.getString("mongoCollection");
                    emitter.onNext(2);
                    emitter.onComplete();
                }

                @Override
                public void onError(ApiException e) {
                    XToastUtils.toast("起始位置上传失败,请尝试再次提交");
                }

                @Override
                public void onEnd() {
                    loadingDialog.dismiss();
                }
            });
        });

        Observable<Integer> concatOb = Observable.concat(locationOb, requestOb);
        // Only the value 2 matters; the 1 emitted by the location step just marks that the fix was
        // taken.
        concatOb.subscribeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            if (value == 2) {
                loadingDialog.dismiss();
                gotoNav();
            }
        });
    }

    /**
     * Single-chain version of the start upload: the request is posted inside the location callback
     * and gotoNav runs from its success handler. Only null is replaced with "未知", so empty strings
     * are posted as they are.
     */
    public void uploadStartLocation() {
        // 开始获取出发位置
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.commit_start_gps))
                .setLoadingIcon(R.mipmap.loading_icon);
        loadingDialog.show();
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());

                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                // 行政区
                String province = aMapLocation.getProvince();
                // 城市
                String city = aMapLocation.getCity();
                // 城区
                String area = aMapLocation.getDistrict();
                // 地址
                String address = aMapLocation.getAddress();

                province = null == province ? "未知" : province;
                city = null == city ? "未知" : city;
                area = null == area ? "未知" : area;
                address = null == address ? "未知" : address;
                String startLngLat = longitude + "," + latitude;
                Map<String, Object> map = new HashMap<>();
                map.put("oddNumbers", oddNumbers);
                map.put("lngAndLat", startLngLat);
                map.put("province", province.trim());
                map.put("city", city.trim());
                map.put("area", area.trim());
                map.put("address", address.trim());

                // 上传出发位置
                NetworkUtils.basePost("/work/order/start/location", map, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        if (!resParse(result)) {
                            return;
                        }

                        JSONObject data = new JSONObject(result);
                        JSONObject value = data.getJSONObject("data");
                        collection = value.getString("mongoCollection");
                        gotoNav();
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast("起始位置上传失败,请尝试再次提交");
                    }

                    @Override
                    public void onEnd() {
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void error(String error) {
                loadingDialog.dismiss();
                XToastUtils.toast(error + " 请重试!");
            }

        });

    }

    /**
     * 上传到达位置
     */
    public void uploadArriveLocation() {
        // 开始获取到达位置
        loadingDialog = WidgetUtils.getLoadingDialog(this, getResources().getString(R.string.location))
                .setLoadingIcon(R.mipmap.loading_icon);
        // Stores the fix in diagnoseRecord, passes its JSON to EncryptUtils.encryptAES under the
        // key "ARRIVED_GPS_" plus the order number, then posts the arrival fields read back from
        // the record. A parsed success shows the server's msg and routes to the diagnostic
        // acquisition page. Unlike the start upload, province, city, area and address are not
        // defaulted, so null values go into the record and the request as they are.
        loadingDialog.show();
        // 获取当前地址
        LocationUtils.getInstance().startLocalService(this, new LocationUtils.LocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {

                Date date = new Date(aMapLocation.getTime());

                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                //行政区
                String province = aMapLocation.getProvince();
                //城市
                String city = aMapLocation.getCity();
                //城区
                String area = aMapLocation.getDistrict();
                //地址
                String address = aMapLocation.getAddress();
                String arriveLngLat = longitude + "," + latitude;
                // df, which is not declared in this class, formats the fix time, not the current
                // clock time.
                diagnoseRecord.setArriveTime(df.format(date));
                diagnoseRecord.setArriveLngLat(arriveLngLat);
                diagnoseRecord.setArriveProvince(province);
                diagnoseRecord.setArriveCity(city);
                diagnoseRecord.setArriveArea(area);
                diagnoseRecord.setArriveAddress(address);
                String key = "ARRIVED_GPS_" + oddNumbers;
                String value = JSON.toJSONString(diagnoseRecord);
                EncryptUtils.encryptAES(key, value);

                // Built from the record's getters, so the request matches what was just written
                // into the record.
                Map<String, Object> map = new HashMap<>();
                map.put("oddNumbers", oddNumbers);
                map.put("arriveLngLat", diagnoseRecord.getArriveLngLat());
                map.put("arriveProvince", diagnoseRecord.getArriveProvince());
                map.put("arriveCity", diagnoseRecord.getArriveCity());
                map.put("arriveArea", diagnoseRecord.getArriveArea());
                map.put("arriveAddress", diagnoseRecord.getArriveAddress());
                map.put("arriveTime", diagnoseRecord.getArriveTime());

                NetworkUtils.basePost("/work/order/arrive/location", map, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // A rejected response keeps the user on this page; onEnd still closes the
                        // loading dialog.
                        if (!resParse(result)) {
                            return;
                        }
                        JSONObject data = new JSONObject(result);
                        XToastUtils.toast(data.getString("msg"));

                        ARouter.getInstance()
                                .build("/order/diagnostic/data/acquisition")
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
                                .withString("engineBrand", engineBrand.getText().toString())
                                .navigation(UWorkOrderDwxActivity.this, new ActivityFinishCall(UWorkOrderDwxActivity.this));
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast("位置上传失败");
                    }

                    @Override
                    public void onEnd() {
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void error(String error) {

                loadingDialog.dismiss();
                XToastUtils.toast(error);
            }

        });
    }

    /**
     * Called after a successful start upload; it applies the same destination rules as startNav.
     */
    public void gotoNav() {
        // 跳转导航地址
        AmapNaviParams amapNaviParams = null;
        if (!"null".equals(lngAndLat) && !StringUtils.isEmpty(lngAndLat)) {
            String[] split = lngAndLat.split(",");
            double longitude = Double.parseDouble(split[0]);
            double latitude = Double.parseDouble(split[1]);
            // Poi: 位置名称、坐标(纬度, 经度)、位置ID
            Poi end = new Poi(detailAddress.getText().toString(), new LatLng(latitude, longitude), "");
            amapNaviParams = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            amapNaviParams.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, UWorkOrderDwxActivity.this, CustomAmapRouteActivity.class);
        } else {
            amapNaviParams = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
            amapNaviParams.setUseInnerVoice(true);
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, UWorkOrderDwxActivity.this, CustomAmapRouteActivity.class);
        }
    }

    /**
     * 工单详情 参数
     *
     * @return
     */
    public Map<String, Object> params() {
        // The order number goes both into the request path in initOrderDetail and into these query
        // parameters.
        Map<String, Object> params = new HashMap<>();
        // 工单号
        params.put("oddNumbers", oddNumbers);
        return params;
    }

    /**
     * 查询工单详情
     */
    private void initOrderDetail() {
        // Each of the success and error branches dismisses the dialog itself, so onEnd has nothing
        // to do.
        loadingDialog.show();
        NetworkUtils.baseGet("/work/order/" + oddNumbers, params(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String result) throws JSONException {
                loadingDialog.dismiss();
                if (!resParse(result)) {
                    return;
                }
                parseOrderDetailData(result);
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
     * 工单详情 数据解析
     *
     * @param result
     * @throws JSONException
     */
    private void parseOrderDetailData(String result) throws JSONException {
        // getString and getInt throw JSONException on a missing key, so a missing field stops
        // parsing partway: lngAndLat may already be stored while the later fields and every text
        // view keep their old values. Locals shadow the fields of the same names, so the fields
        // are set through this.
        JSONObject jsonObject = new JSONObject(result);
        JSONObject datas = jsonObject.getJSONObject("data");
        String oddNumbers = datas.getString("oddNumbers");// 工单号
        // Used only for the status label; the field orderStatus keeps its injected value, and that
        // value is what the route extras carry.
        int orderStatus = datas.getInt("orderStatus"); // 工单状态
        String cuserName = datas.getString("cuserName"); // 报修人
        String formatCreateTime = datas.getString("createTime"); // 报修日期
        String stationName = datas.getString("stationName"); // 上报机构
        String serviceStationName = datas.getString("serviceStationName"); // 服务站点
        String undertakingTime = datas.getString("undertakingTime"); // 接单日期
        int orderStatusQc = datas.getInt("orderStatus"); // 工单状态

        /**
         * 联系人信息
         */
        String customerName = datas.getString("customerName"); // 联系人名称
        String customerPhone = datas.getString("customerPhone"); // 联系人电话
        String purchaseDate = datas.getString("purchaseDate"); //  购入日期
        String purpose = datas.getString("purpose"); // 用车目的
        String engineBrand = datas.getString("engineBrand"); // 发动机品牌
        String troubleDes = datas.getString("troubleDes"); // 故障情况描述
        String troubleArea = datas.getString("troubleArea"); // 故障区域
        String detailAddress = datas.getString("detailAddress"); // 地址-》具体地址
        String remark = datas.getString("remarks"); // 其他描述

        String lngLat = datas.getString("lngAndLat"); // 故障位置
        this.lngAndLat = lngLat;

        // The app station coordinates go into servicesStationLng and servicesStationLat, which the
        // route extras forward as servicesStationLng and servicesStationLat.
        String servicesStationLng = datas.getString("appServicesStationLng"); // 站点经度
        String servicesStationLat = datas.getString("appServicesStationLat"); // 站点纬度
        String wxServicesStationLng = datas.getString("wxServicesStationLng"); // 维修点经度
        String wxServicesStationLat = datas.getString("wxServicesStationLat"); // 维修点纬度
        String navStartLng = datas.getString("navStartLng"); // 导航起点经度
        String navStartLat = datas.getString("navStartLat"); // 导航起点纬度

        this.servicesStationLng = servicesStationLng;
        this.servicesStationLat = servicesStationLat;
        this.wxServicesStationLng = wxServicesStationLng;
        this.wxServicesStationLat = wxServicesStationLat;
        this.navStartLng = navStartLng;
        this.navStartLat = navStartLat;

        etOddNumbers.setText(oddNumbers);
        etOrderStatus.setText(OrderStatus.getStatusDes(orderStatus));
        cuserNname.setText(cuserName);
        createTime.setText(formatCreateTime);
        etReportingOrganization.setText(stationName);
        etServiceStationName.setText(serviceStationName);
        this.undertakingTime.setText(undertakingTime);
        this.purchaseDate.setText(purchaseDate);
        etPurpose.setText(purpose);
        this.engineBrand.setText(engineBrand);
        this.customerName.setText(customerName);
        this.customerPhone.setText(customerPhone);
        this.troubleDes.setText(troubleDes);
        this.troubleArea.setText(troubleArea);
        this.detailAddress.setText(detailAddress);
        this.remark.setText(remark);


        // The layout is re-applied with the server's status, which replaces the panels set from
        // the injected status in onResume.
        initLayoutByOrderStatus(orderStatusQc);


    }

    @Override
    public int setLayout() {
        return R.layout.activity_u_work_order_dwx;
    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * The base result must be forwarded to mPermissionHelper, or the callbacks given in startWc
     * and arrive never fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 委托给权限管理器处理
        mPermissionHelper.handlePermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One release is enough, because the lock is not reference-counted.
        if (null != localWakeLock) {
            // 解锁电源锁
            localWakeLock.release();
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    /**
     * The count grows before the collection check, so callbacks received before collection is set
     * still advance it. For example, a count of 29 becomes 30, and if collection is set, a packet
     * is sent and the count returns to 0.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // 每 MAXIMUM_INTERVAL 次位置回调上传一次位置信息
        count++;
        if (StringUtils.isEmpty(collection)) {
            return;
        }
        if (count < MAXIMUM_INTERVAL) {
            return;
        }
        NaviLatLng coord = aMapNaviLocation.getCoord();
        double longitude = coord.getLongitude();
        double latitude = coord.getLatitude();
        Log.d(TAG, longitude + "," + latitude);
        NavGpsStructReq referPoint = new NavGpsStructReq();
        referPoint.setCollection(collection);
        referPoint.setOddNumbers(oddNumbers);
        // The coordinates are sent as "lng,lat", each rounded to six decimal places.
        String lngText = String.format("%.6f", longitude);
        String latText = String.format("%.6f", latitude);
        referPoint.setLngLat(lngText + "," + latText);
        referPoint.setTime(System.currentTimeMillis());
        referPoint.setConnectId(connectId);
        String json = JSON.toJSONString(referPoint);
        // An inactive channel starts an asynchronous reconnect, and the packet is sent right after
        // without waiting for that reconnect.
        if (!TcpClient.channelFuture.channel().isActive()) {
            connectServer();
        }
        TcpClient.sendMsg(json);
        count = 0;
    }

    /**
     * Reaching the destination disconnects the shared channel, so later location callbacks need
     * onStartNavi or the reconnect in onLocationChange to reach the server again.
     */
    @Override
    public void onArriveDestination(boolean b) {
        // 断开通道
        ChannelFuture channelFuture = TcpClient.channelFuture;
        channelFuture.channel().disconnect();
    }

    /**
     * Both connect paths go through runOnUiThread and then connectServer, which passes the connect
     * itself to the thread pool.
     */
    @Override
    public void onStartNavi(int i) { // 1表示实时导航，2表示模拟导航
        if (i == 1) {
            // 实时导航
            Log.d(TAG, "实时导航");

            /**
             * 连接tcp
             */
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connectServer();
                }
            });
        } else if (i == 2) {
            // 模拟导航
            Log.d(TAG, "模拟导航");
            // When ApiUrl.env is 2, simulated navigation only shows a toast and opens no
            // connection, so no GPS packets are sent unless an earlier channel is still active.
            if (ApiUrl.env == 2) {
                showToastInUiThread("请选择实时导航，避免后续费用结算纠纷!");
            } else {
                /**
                 * 连接tcp
                 */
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
        Log.d(TAG, "onCalculateRouteSuccess");
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {
        Log.d(TAG, "onStopSpeaking");
    }

    @Override
    public void onReCalculateRoute(int i) {
        Log.d(TAG, "onReCalculateRoute");
    }

    /**
     * Leaving the navigation page disconnects the channel, which stops packet sends until
     * navigation starts again.
     */
    @Override
    public void onExitPage(int i) {
        Log.d(TAG, "onExitPage->pageType" + i);
        ChannelFuture channelFuture = TcpClient.channelFuture;
        channelFuture.channel().disconnect();
    }

    @Override
    public void onStrategyChanged(int i) {
        Log.d(TAG, "onStrategyChanged->strategy" + i);
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * The bottom view shows the hint text in red through getCustomView; the navigation view and
     * middle view return null.
     */
    @Override
    public View getCustomNaviBottomView() {
        // 自定义导航底部提示
        return getCustomView("到达服务现场时，退出导航，点击到达现场");
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * Builds a centered horizontal bar holding one bold TextView with the given message. The text
     * height of 90, the minimum width of 300 and the bar height of 100 are raw pixels. In the
     * layout params, -2 means WRAP_CONTENT and -1 means MATCH_PARENT. Any exception is caught, so
     * a partly configured layout is still returned.
     */
    private View getCustomView(String message) {
        /**
         * 自定义导航底部提示
         */
        LinearLayout linearLayout = new LinearLayout(this);
        try {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
            text = new TextView(this);
            text.setGravity(Gravity.CENTER);
            text.setHeight(90);
            text.setMinWidth(300);
            text.setText(message);
            // The later setTextSize(14.0f) also uses sp and
            // replaces it, so the text ends up at 14sp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            text.setTextColor(getResources().getColor(R.color.red));
            text.setTextSize(14.0f);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(text, new LinearLayout.LayoutParams(-2, -2));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
            // The height set here replaces the -2 given in the constructor, so the bar is a fixed
            // 100 pixels high.
            lp.height = 100;
            linearLayout.setLayoutParams(lp);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return linearLayout;
    }

}
