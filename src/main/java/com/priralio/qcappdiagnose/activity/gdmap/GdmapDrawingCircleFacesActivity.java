/*
 * Lets the user draw a circular fence around a fault location on an AMap map, list the service
 * stations inside it and pick one to return to the calling screen. The fault point is found either
 * by keyword search over the hyphen-separated troubleArea text or by parsing a
 * "longitude,latitude" string. On each drawing, setCircle clears the map, places the fault marker
 * and circle, and then calls setServiceStationsMarker. That method filters the locally stored
 * stations by the circle and refreshes the shared innerCircle list. The list can instead be filled
 * from the server by showYwyStations. A click on a row asks the server whether the station may be
 * dispatched, and a confirmed choice is returned with setResult before the activity finishes.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.gdmap.GdMapServiceStationAdapter;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.UMExpandLayout;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

/**
 * 高德地图API划定电子围栏
 */
public class GdmapDrawingCircleFacesActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.et_km)
    EditText km;

    @BindView(R.id.stationRecycleView)
    RecyclerView recycleView;
    @BindView(R.id.sure)
    SuperButton sure;

    @BindView(R.id.expand)
    SuperButton expand;
    @BindView(R.id.expandLayout)
    UMExpandLayout expandLayout;

    /**
     * Filled from the "title" extra by the injector before initTitle puts it on the toolbar.
     */
    String title;


    private LinearLayoutManager linearLayoutManager;

    private GdMapServiceStationAdapter gdMapServiceStationAdapter;

    AMap aMap;

    /**
     * Multiplier from the kilometre value to the circle radius in metres, so the default 50
     * becomes 50000 m.
     */
    int rate = 1000;
    int defaultKm = 50;

    /**
     * Last drawn fence; setServiceStationsMarker tests each station position against it, so a
     * circle must exist before that method runs.
     */
    Circle circle;
    CircleOptions circleOptions;

    /**
     * Null until a POI search or a coordinate string resolves it. While it is null, sureClick
     * redraws nothing and the result Intent carries the text "null".
     */
    LatLng troubleLatLng;

    List<ServiceStation> allServiceStation;
    /**
     * Backing list of the adapter. Item clicks index into it by position, so every adapter refresh
     * passes this same list to keep rows and entries aligned.
     */
    List<ServiceStation> innerCircle;

    @BindView(R.id.showYwyStations)
    SuperButton showYwyStations;

    @BindView(R.id.showNearByStations)
    SuperButton showNearByStations;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    /**
     * Hyphen-separated region text; initNearByStation reads its first four segments as province,
     * city, district and street.
     */
    String troubleArea;
    String lngAndLat;
    String detailAddress;

    /**
     * Filled only by initNearByStation, which must run before research or research2, because those
     * read these fields.
     */
    String province;
    String city;
    String areaTroubleTitle;
    String steetTroubleTitle;

    private String troubleTitle;
    private String finalSearchArea = null;

    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
    }


    /**
     * mapView.onCreate has to receive the saved state before the map is read, and the adapter is
     * created here so later refresh calls have a target.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initRecycleView();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * The first list shown is the server station list, not the fence result.
     */
    @Override
    protected void initData() {
        showYwyStations();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_gdmap_drawing_circle_faces;
    }

    @Override
    public void widgetClick(View v) {

    }

    public void initNearByStation() {
        // For "A-B-C-D" this sets province A, city B, district C and street D, and searches the
        // keyword "ABCD" limited to city B. Fewer than four segments throws an index exception.
        String arr[] = troubleArea.split("-");
        province = arr[0];
        city = arr[1];
        areaTroubleTitle = arr[2];
        steetTroubleTitle = arr[3];
        troubleTitle = steetTroubleTitle;
        finalSearchArea = province + city + areaTroubleTitle + troubleTitle;

        /**
         * 按关键字搜索
         *
         * 1.省，市，区，街道
         */
        query = new PoiSearch.Query(province + city + areaTroubleTitle + steetTroubleTitle, "", city);
        // Only the first hit is used, so a single page of ten results is enough.
        query.setPageSize(10);
        query.setPageNum(1);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int errorCode) {
                Log.d(TAG, "onPoiSearched=11111111111111111--" + errorCode);
                // Other error codes are only logged, and no fallback search is started.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    //获取搜索结果里面的信息 PoiItem
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    Log.d(TAG, "pois=" + pois.size());
                    // An empty result moves on to the looser keyword of research.
                    if (pois != null && pois.size() == 0) {
                        dismissDialog();
                        Log.d(TAG, "onPoiSearched=33333333333333333333");
                        research();
                    } else {
                        // The top POI becomes the fence centre, and the radius field is reset to
                        // the 50 km default before drawing.
                        LatLonPoint latLonPoint = pois.get(0).getLatLonPoint();
                        Log.d(TAG, "center=" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
                        troubleLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        km.setText("" + defaultKm);
                        setCircle(troubleLatLng, defaultKm);
                    }
                } else {
                    Log.d(TAG, "onPoiSearched=22222222222222222");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        //开启异步查询
        poiSearch.searchPOIAsyn();
    }


    /**
     * 有经纬度直接展示
     *
     * @param lngAndLat
     */
    public void initNearByStation(String lngAndLat, String address) {
        // Expects longitude first. For example, "116.4,39.9" gives LatLng(39.9, 116.4). The
        // address passed in becomes the marker title in place of the region text.
        String[] split = lngAndLat.split(",");
        double longitude = Double.parseDouble(split[0]);
        double latitude = Double.parseDouble(split[1]);
        troubleLatLng = new LatLng(latitude, longitude);
        km.setText("" + defaultKm);
        setCircle(troubleLatLng, defaultKm, address);
    }


    /**
     * 1.按关键字+市县搜索
     */
    public void research() {
        Log.d(TAG, province + areaTroubleTitle + steetTroubleTitle);
        // Drops the city from the keyword: for "A-B-C-D" it searches "ACD" within city B. An empty
        // result falls through to research2.
        query = new PoiSearch.Query(province + areaTroubleTitle + steetTroubleTitle, "", city);
        query.setPageSize(10);
        query.setPageNum(1);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    //获取搜索结果里面的信息 PoiItem
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    Log.d(TAG, "pois=" + pois.size());
                    if (pois != null && pois.size() == 0) {
                        dismissDialog();
                        research2();

                    } else {
                        LatLonPoint latLonPoint = pois.get(0).getLatLonPoint();
                        Log.d(TAG, "center=" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
                        troubleLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        km.setText("" + defaultKm);
                        setCircle(troubleLatLng, defaultKm);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        //开启异步查询
        poiSearch.searchPOIAsyn();
    }

    /**
     * 2.按 市+区县
     */
    public void research2() {
        // Last fallback, using the keyword "ABC" for "A-B-C-D" with no street part. An empty
        // result only closes the loading dialog and leaves the map as it was.
        query = new PoiSearch.Query(province + city + areaTroubleTitle, "", city);
        query.setPageSize(10);
        query.setPageNum(1);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    //获取搜索结果里面的信息 PoiItem
                    ArrayList<PoiItem> pois = poiResult.getPois();
                    Log.d(TAG, "pois=" + pois.size());
                    if (pois != null && pois.size() == 0) {
                        dismissDialog();
                    } else {
                        LatLonPoint latLonPoint = pois.get(0).getLatLonPoint();
                        Log.d(TAG, "center=" + latLonPoint.getLatitude() + "," + latLonPoint.getLongitude());
                        troubleLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        km.setText("" + defaultKm);
                        setCircle(troubleLatLng, defaultKm);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        //开启异步查询
        poiSearch.searchPOIAsyn();
    }


    /**
     * No.1 标记故障点
     */
    public void setTroubleMarker(LatLng latLng, String title) {
        // Centres the camera on the fault point at zoom 12 before the marker is added.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.trouble_location)))
                .position(latLng)
                .title(title)
                .snippet("故障区域");//子标题
        //添加自定义标签
        aMap.addMarker(markerOptions);
    }


    public void setCircle(LatLng latLng, int km) {
        // Clearing first removes the previous circle, markers and line, so redrawing with a new
        // radius does not stack shapes.
        aMap.clear();
        setTroubleMarker(troubleLatLng, province + city + areaTroubleTitle + troubleTitle);

        circleOptions = new CircleOptions();
        // Marker and circle are placed at troubleLatLng. Alpha 66 of 255 keeps the fill and stroke
        // translucent so the map stays visible under them.
        circleOptions.center(troubleLatLng)
                .radius(km * rate)
                .fillColor(Color.argb(66, 64, 158, 255))
                .strokeColor(Color.argb(66, 245, 108, 108))
                .strokeWidth(1);
        circle = aMap.addCircle(circleOptions);
        // Runs after addCircle because it reads the circle field just assigned.
        setServiceStationsMarker();
    }


    /**
     * Same drawing as the other overload, except the marker title is the given text instead of the
     * region parts.
     */
    public void setCircle(LatLng latLng, int km, String title) {
        aMap.clear();
        setTroubleMarker(troubleLatLng, title);

        circleOptions = new CircleOptions();
        circleOptions.center(troubleLatLng)
                .radius(km * rate)
                .fillColor(Color.argb(66, 64, 158, 255))
                .strokeColor(Color.argb(66, 245, 108, 108))
                .strokeWidth(1);
        circle = aMap.addCircle(circleOptions);
        setServiceStationsMarker();
    }


    public void setServiceStationsMarker() {
        if (allServiceStation == null)
            allServiceStation = LitePal.findAll(ServiceStation.class);

        //查询所有servicesStation 里面的所有经纬度，判断是否存在圆内
        allServiceStation = LitePal.findAll(ServiceStation.class);
        innerCircle = new ArrayList<>();
        innerCircle.clear();
        for (int i = 0; i < allServiceStation.size(); i++) {
            ServiceStation serviceStation = allServiceStation.get(i);
            LatLng latLng = new LatLng(serviceStation.getLatitude(), serviceStation.getLongitude());
            // Stations outside the circle keep whatever line distance they already had and are
            // left out of the list.
            if (circle.contains(latLng)) {
                //计算距离
                float v = AMapUtils.calculateLineDistance(troubleLatLng, latLng);
                serviceStation.setLineDistance(v);
                innerCircle.add(serviceStation);
            }
        }
        //圆距离排序
        Collections.sort(innerCircle);
        if (innerCircle != null && innerCircle.size() > 0) {
            ServiceStation serviceStation = innerCircle.get(0);
            //画一条直线
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(troubleLatLng);
            latLngList.add(new LatLng(serviceStation.getLatitude(), serviceStation.getLongitude()));
            aMap.addPolyline(new PolylineOptions()
                    .addAll(latLngList)
                    .width(5)
                    .color(Color.argb(255, 246, 84, 55)));
        }

        // An empty fence result still refreshes the list, which then shows no rows.
        gdMapServiceStationAdapter.refresh(innerCircle);

        dismissDialog();

        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();// 准备 marker 的数据
        for (ServiceStation s : innerCircle) {
            // 添加 marker
            final MarkerOptions markerOption = new MarkerOptions();
            LatLng latLng = new LatLng(s.getLatitude(), s.getLongitude());
            markerOption.position(latLng);
            markerOption.title(s.getName()).snippet(s.getAddress());
            markerOptionlst.add(markerOption) ;
        }
        // One marker per listed station, titled with the station name and showing the address as
        // its snippet.
        aMap.addMarkers(markerOptionlst, true);


    }


    public void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);

        gdMapServiceStationAdapter = new GdMapServiceStationAdapter(R.layout.gdmap_service_station_item);
        recycleView.setAdapter(gdMapServiceStationAdapter);

        gdMapServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Depends on innerCircle holding the same entries, in the same order, as the
                // adapter rows.
                ServiceStation serviceStation = innerCircle.get(position);
                Log.d(TAG, "ServiceStation=" + serviceStation.toString());
                checkServiceStation(serviceStation);
            }
        });

    }


    /**
     * 检测当前站点是否可以派遣
     */
    public void checkServiceStation(ServiceStation serviceStation) {
        HashMap<String, Object> params = new HashMap<>();
        // Asks the server about this station id. resParse filters responses it rejects before the
        // data object is read.
        NetworkUtils.baseGet("/work/order/ywy/has/servicestation/" + serviceStation.getStationId(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                if (!resParse(response))
                    return;
                Log.d(TAG, "checkServiceStation" + response);
                JSONObject jsonObject = JSONObject.parseObject(response);

                JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                //dispatchResult	是否可以派工 判断
                int dispatchResult = jsonObjectData.getIntValue("dispatchResult");
                String ywyName = jsonObjectData.getString("ywyName");
                // Only 1 and 2 open a confirmation dialog. Any other value leaves the screen
                // unchanged with no message.
                switch (dispatchResult) {
                    case 1:
                        // Text-only confirmation; no distance or owner name is shown in this
                        // branch.
                        String item0 = serviceStation.getName() + "\r\n";
                        DialogUtils.showSimpleTipDialog(GdmapDrawingCircleFacesActivity.this, item0
                                + "是否选择当前服务站\r\n", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent = new Intent();
                                intent.putExtra("stationId", serviceStation.getStationId());
                                intent.putExtra("stationName", serviceStation.getName());
                                intent.putExtra("dispatchResult", dispatchResult);
                                if (troubleLatLng != null)
                                    intent.putExtra("troubleLocationLnglat", troubleLatLng.longitude + "," + troubleLatLng.latitude);
                                else
                                    intent.putExtra("troubleLocationLnglat", "null");
                                // An empty radius field falls back to 50, matching defaultKm. The
                                // coordinates are sent as "lng,lat", the same order
                                // initNearByStation parses.
                                if (StringUtils.isEmpty(km.getText()))
                                    intent.putExtra("radius", 50);
                                else
                                    intent.putExtra("radius", Integer.parseInt(km.getText().toString()));
                                // Hands the chosen station back to the launching screen and closes
                                // this one.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

                        break;
                    case 2:
                        //计算距离
                        String item = serviceStation.getName() + "\r\n";
                        // The line distance is in metres. For example, 12345 m is shown as
                        // "12.35km".
                        String item2 = "距离故障点:" + String.format("%.2f", serviceStation.getLineDistance() / 1000.0) + "km\r\n";
                        String item3 = "所属业务员:" + ywyName + "\r\n";
                        DialogUtils.showSimpleTipDialog(GdmapDrawingCircleFacesActivity.this, item + item2 + "\r\n"
                                + item3 + "\r\n是否移交该业务员派工\r\n", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent = new Intent();
                                intent.putExtra("stationId", serviceStation.getStationId());
                                intent.putExtra("stationName", serviceStation.getName());
                                intent.putExtra("dispatchResult", dispatchResult);
                                if (troubleLatLng != null)
                                    intent.putExtra("troubleLocationLnglat", troubleLatLng.longitude + "," + troubleLatLng.latitude);
                                else
                                    intent.putExtra("troubleLocationLnglat", "null");
                                if (StringUtils.isEmpty(km.getText()))
                                    intent.putExtra("radius", 50);
                                else
                                    intent.putExtra("radius", Integer.parseInt(km.getText().toString()));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });

    }


    @OnClick(R.id.sure)
    public void sureClick() {
        String kTExt = km.getText().toString();
        // Rejects an empty field before parsing. The range check then keeps the radius between
        // 1000 m and 1000000 m after multiplying by rate.
        if (StringUtils.isEmpty(kTExt)) {
            ToastUtils.toast("请填写半径");
            return;
        }
        int i = Integer.parseInt(kTExt);
        if (i < 1 || i > 1000) {
            ToastUtils.toast("半径范围在1~1000之间");
            return;
        }
        hideKeyboard(this);
        // With no resolved fault point there is no centre, so the entered radius is kept but
        // nothing is drawn.
        if (troubleLatLng == null)
            return;
        setCircle(troubleLatLng, i);
    }


    /**
     * 展开查看服务站列表
     */
    @OnClick(R.id.expand)
    public void expandLayou() {
        // The button label always names the action the next tap will perform.
        if (expandLayout.isExpand()) {
            expandLayout.collapse();
            expand.setText("查看附近服务站");
        } else {
            expandLayout.expand();
            expand.setText("查看跨区地图");
        }
    }


    /**
     * 显示所有业务员服务站
     * 隐藏展开
     */
    @OnClick(R.id.showYwyStations)
    public void showYwyStations() {
        // The expand toggle is hidden because this list is not tied to a fence.
        expand.setVisibility(View.GONE);
        miniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        miniLoadingDialog.show();
        NetworkUtils.baseGet("/work/order/ywy/station", new HashMap<String, Object>(), new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                // Closed before parsing so that a rejected or malformed response does not leave
                // the loading dialog showing.
                dismissDialog();
                if (!resParse(response))
                    return;
                org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                JSONArray data = jsonObject.getJSONArray("data");
                // The existing list is cleared in place rather than replaced, so the adapter and
                // click handler keep sharing one instance.
                if (innerCircle != null)
                    innerCircle.clear();
                else
                    innerCircle = new ArrayList<>();
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        org.json.JSONObject stationObj = data.getJSONObject(i);
                        // The org.json getters throw JSONException when a key is missing, which
                        // ends onSuccess before the adapter is refreshed.
                        String stationName = stationObj.getString("name");
                        String stationAddress = stationObj.getString("address");
                        long stationId = stationObj.getLong("id");
                        double stationLongitud = stationObj.getDouble("longitude");
                        double stationLatitude = stationObj.getDouble("latitude");
                        ServiceStation serviceStation = new ServiceStation();
                        serviceStation.setStationId(stationId);
                        serviceStation.setName(stationName);
                        serviceStation.setAddress(stationAddress);
                        serviceStation.setLongitude(stationLongitud);
                        serviceStation.setLatitude(stationLatitude);
                        innerCircle.add(serviceStation);
                    }
                }
                // The adapter is refreshed even when data is empty.
                gdMapServiceStationAdapter.refresh(innerCircle);
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("获取数据失败");
                dismissDialog();
            }

            @Override
            public void onEnd() {
                dismissDialog();
            }
        });

    }

    /**
     * 显示附近服务站
     * 展开显示
     */
    @OnClick(R.id.showNearByStations)
    public void showNearByStations() {
        // Shows the expand toggle and starts the chain of keyword searches; the fence appears only
        // after an asynchronous result arrives.
        expand.setVisibility(View.VISIBLE);
        initNearByStation();
    }

    /**
     * 显示附近服务站并直接使用已有经纬度
     * 展开显示
     *
     * @param lngAndLat
     */
    public void showNearByStations(String lngAndLat) {
        // Skips the search and draws directly from the given coordinates, using detailAddress as
        // the marker title.
        expand.setVisibility(View.VISIBLE);
        initNearByStation(lngAndLat, detailAddress);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded to it so map rendering pauses, resumes and
        // releases with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its own state across recreation; it is restored through
        // mapView.onCreate in initView.
        mapView.onSaveInstanceState(outState);
    }

}
