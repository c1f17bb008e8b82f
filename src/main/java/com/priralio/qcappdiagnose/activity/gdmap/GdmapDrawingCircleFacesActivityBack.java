/*
 * Shows a fault location on an AMap map and lists the service stations within a chosen radius of
 * it. initData splits the troubleArea extra into province, city, district and street and geocodes
 * them with an asynchronous DistrictSearch. If nothing matches, reSearch retries with only the
 * district and street. A successful search sets troubleLatLng, and setCircle then draws the
 * marker, the circle and the in-circle stations loaded from LitePal. Those stations are sorted,
 * joined to the fault by a line from the first one, and fed to the list. Tapping a station asks
 * the server how to dispatch it, and confirming the dialog returns the station, the in-circle list
 * and the radius to the caller through setResult.
 */
package com.priralio.qcappdiagnose.activity.gdmap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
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
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.litepal.LitePal;

public class GdmapDrawingCircleFacesActivityBack extends BaseActivity {
    /**
     * Filled from the launching Intent and used as the toolbar title in initTitle.
     */
    String title;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.et_km)
    EditText km;

    @OnClick(R.id.sure)
    public void sureClick() {
        // Only whole kilometres from 1 to 1000 are accepted; for example "75" redraws a circle of
        // 75 km, which is 75000 m with rate 1000.
        String s = km.getText().toString();
        if (StringUtils.isEmpty(s)) {
            ToastUtils.toast("请填写半径");
            return;
        } else {
            int i = Integer.parseInt(s);

            if (i < 1 || i > 1000) {
                ToastUtils.toast("半径范围在1~1000之间");
                return;
            } else {
                // Until a district search has succeeded there is no centre, so the tap does
                // nothing.
                if (troubleLatLng == null) return;
                setCircle(troubleLatLng, i);
                hideKeyboard(this);
            }
        }
    }

    @BindView(R.id.sure)
    SuperButton sure;

    /**
     * Toggles the station list panel and switches the button label to name the action the next tap
     * will take.
     */
    @OnClick(R.id.expand)
    public void expandLayou() {
        if (expandLayout.isExpand()) {
            expandLayout.collapse();
            expand.setText("查看附近服务站");
        } else {
            expandLayout.expand();
            expand.setText("查看跨区地图");
        }
    }

    @BindView(R.id.expand)
    TextView expand;
    @BindView(R.id.expandLayout)
    UMExpandLayout expandLayout;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.stationRecycleView)
    RecyclerView recycleView;

    @Override
    public int setLayout() {
        return R.layout.activity_gdmap_drawing_circle_faces;
    }

    AMap aMap;
    CircleOptions circleOptions;
    /**
     * Metres per kilometre, used to turn the kilometre input into the circle radius in metres.
     */
    int rate = 1000;
    Circle circle;
    /**
     * Radius in kilometres of the circle last drawn, returned to the caller as the "radius" extra.
     */
    int circleRadius;
    /**
     * Holds the street part of troubleArea, the same value as steetTroubleTitle.
     */
    private String troubleTitle;

    @Override
    protected void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is called; the
        // lifecycle overrides below forward the other calls.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The adapter has to exist before any search callback reaches setServiceStationsMarker,
        // which refreshes it.
        initRecycleView();

    }

    String troubleArea;

    /**
     * Null until a district search succeeds; sureClick checks for null before drawing.
     */
    LatLng troubleLatLng;

    String province;
    String city;
    String areaTroubleTitle;
    String steetTroubleTitle;

    @Override
    protected void initData() {
        // troubleArea 格式: 省-市-区-街道
        String[] split = troubleArea.split("-");
        // The value needs at least four '-'-separated parts; for example "A-B-C-D" gives province
        // A, city B, district C and street D, and with fewer parts this indexing throws
        // ArrayIndexOutOfBoundsException.
        province = split[0];
        city = split[1];
        areaTroubleTitle = split[2];
        steetTroubleTitle = split[3];
        troubleTitle  = steetTroubleTitle;

        // The keyword is the four parts joined with no separator, for example "ABCD".
        finalSearchArea = province + city + areaTroubleTitle + troubleTitle;

        DistrictSearch mDistrictSearch = new DistrictSearch(GdmapDrawingCircleFacesActivityBack.this);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(finalSearchArea);
        // Only the centre of the match is read, so boundary data is not requested.
        districtSearchQuery.setShowBoundary(false);
        mDistrictSearch.setQuery(districtSearchQuery);

        mDistrictSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                AMapException aMapException = districtResult.getAMapException();
                int errorCode = aMapException.getErrorCode();
                Log.d(TAG, "finalSearchArea="+finalSearchArea+"errorCode=" + errorCode);
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {

                    final ArrayList<DistrictItem> districts = districtResult.getDistrict();

                    Log.d(TAG, "districts=" + districts.size());

                    for (DistrictItem item : districts) {
                        Log.d(TAG, item.getAdcode() + "--" + item.getCitycode() + "--" + item.getLevel() + "--" + item.getName());
                    }

                    // When nothing matches, the search is retried with only the district and
                    // street, for example "CD", without the province and city.
                    if (districts != null && districts.size() == 0) {
                        finalSearchArea  = areaTroubleTitle + steetTroubleTitle;
                        reSearch(finalSearchArea);
                        return;
                    }
                    // The centre of the first match is taken as the fault point.
                    LatLonPoint center = districts.get(0).getCenter();
                    Log.d(TAG, "center" + "=" + center.getLatitude() + "," + center.getLongitude());
                    troubleLatLng = new LatLng(center.getLatitude(), center.getLongitude());
                    // The text field is set to match the default 50 km circle.
                    km.setText("50");
                    setCircle(troubleLatLng, 50);

                } else {
                    //查询失败
                    Log.d(TAG, "errorCode=" + errorCode);
                }

            }
        });
        // The search runs asynchronously, so initData returns before troubleLatLng is set.
        mDistrictSearch.searchDistrictAsyn();
    }

    /**
     * Keyword of the latest search, used in log output; reSearch's parameter shadows it, which is
     * why the listener there names the field explicitly.
     */
    private String finalSearchArea = null;

    /**
     * Second and last attempt: there is no further fallback, and with no district nothing is
     * drawn.
     */
    public void reSearch (String finalSearchArea) {
        DistrictSearch mDistrictSearch = new DistrictSearch(GdmapDrawingCircleFacesActivityBack.this);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(finalSearchArea);
        districtSearchQuery.setShowBoundary(false);
        mDistrictSearch.setQuery(districtSearchQuery);

        mDistrictSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                AMapException aMapException = districtResult.getAMapException();
                int errorCode = aMapException.getErrorCode();
                Log.d(TAG, "finalSearchArea="+GdmapDrawingCircleFacesActivityBack.this.finalSearchArea+"errorCode=" + errorCode);
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {

                    final ArrayList<DistrictItem> districts = districtResult.getDistrict();

                    Log.d(TAG, "districts=" + districts.size());

                    for (DistrictItem item : districts) {
                        Log.d(TAG, item.getAdcode() + "--" + item.getCitycode() + "--" + item.getLevel() + "--" + item.getName());
                    }

                    // With no match, the method returns here and nothing is drawn.
                    if (districts.size() == 0) return;
                    LatLonPoint center = districts.get(0).getCenter();
                    troubleLatLng = new LatLng(center.getLatitude(), center.getLongitude());
                    km.setText("50");
                    setCircle(troubleLatLng, 50);

                } else {
                    //查询失败
                    Log.d(TAG, "errorCode=" + errorCode);
                }

            }
        });
        mDistrictSearch.searchDistrictAsyn();
    }
    /**
     * Moves the camera to the point at zoom level 12 and adds one marker with the fault icon, with
     * the area text as its title.
     */
    public void setTroubleMarker(LatLng troubleLatLng, String area) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(troubleLatLng, 12);
        aMap.moveCamera(cameraUpdate);
        MarkerOptions markerOptions = new MarkerOptions();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.trouble_location);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        markerOptions.position(troubleLatLng);
        markerOptions.title(area);
        markerOptions.snippet("故障区域");
        aMap.addMarker(markerOptions);
    }

    /**
     * aMap.clear removes the earlier marker, circle, line and station markers before anything is
     * redrawn. The circle has to be assigned before setServiceStationsMarker runs, because that
     * method tests points with circle.contains. Everything is placed at the field troubleLatLng,
     * and every caller passes that field as the argument.
     */
    public void setCircle(LatLng troubleLatLng, int km) {
        aMap.clear();
        circleRadius = km;
        setTroubleMarker(this.troubleLatLng,province + city + areaTroubleTitle+troubleTitle);
        circleOptions = new CircleOptions();
        // The radius is given in metres; for example 50 km times rate 1000 gives 50000 m. Both
        // colours have alpha 66, so they are partly transparent.
        circleOptions.center(this.troubleLatLng).radius(km * rate).
                fillColor(Color.argb(66,64,158,255))
                .strokeColor(Color.argb(66,245,108,108))
                .strokeWidth(1)  ;
        circle = aMap.addCircle(circleOptions);
        setServiceStationsMarker();
    }

    List<ServiceStation> allServiceStation;
    /**
     * Stations inside the current circle, in sorted order; the adapter shows this same list, so a
     * list position indexes straight into it.
     */
    List<ServiceStation> innerCircle;

    public void setServiceStationsMarker() {
        if(allServiceStation==null) allServiceStation = LitePal.findAll(ServiceStation.class);
        // The stations are reloaded from LitePal on every call, so the list reflects the current
        // table contents.
        allServiceStation = LitePal.findAll(ServiceStation.class);
        innerCircle = new ArrayList<ServiceStation>();
        innerCircle.clear();
        for (int i = 0; i<allServiceStation.size();i++) {
            ServiceStation serviceStation = allServiceStation.get(i);
            LatLng point = new LatLng(serviceStation.getLatitude(), serviceStation.getLongitude());
            // Only stations that fall inside the circle drawn are kept.
            boolean pointInCircle = circle.contains(point);
            if (pointInCircle) {
                // The straight-line distance in metres is stored on the station, where the sort
                // and the dialog text read it.
                float dis = AMapUtils.calculateLineDistance(this.troubleLatLng, point);
                serviceStation.setLineDistance(dis);
                innerCircle.add(serviceStation);
            }
        }
        // The sort relies on ServiceStation implementing Comparable; element 0 after sorting is
        // the one joined to the fault point by a line.
        Collections.sort(innerCircle);
        // innerCircle is never null here, so an empty result draws no line.
        if (innerCircle != null && innerCircle.size() > 0) {
            ServiceStation first = innerCircle.get(0);
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(troubleLatLng);
            latLngList.add(new LatLng(first.getLatitude(), first.getLongitude()));

            // 连接故障点与最近的服务站
            aMap.addPolyline(new PolylineOptions()
                    .addAll(latLngList)
                    .width(5)
                    .color(Color.argb(255, 246, 84, 55)));
        }

        // The adapter receives the same list instance the click listener reads from.
        gdMapServiceStationAdapter.refresh(innerCircle);
        //设置服务站markers
        ArrayList<MarkerOptions> originMarkerList = new ArrayList<>();
        for (ServiceStation serviceStation : innerCircle) {
            LatLng point = new LatLng(serviceStation.getLatitude(), serviceStation.getLongitude());
            originMarkerList.add(new MarkerOptions()
                    .position(point)
                    .title(serviceStation.getName())
                    .snippet(serviceStation.getAddress()));

        }
        // The second argument is AMap's move-to-centre flag for the added markers.
        aMap.addMarkers(originMarkerList, true);
    }

    private GdMapServiceStationAdapter gdMapServiceStationAdapter;

    /**
     * Builds a vertical list whose item clicks open the dispatch check for the tapped station.
     */
    public void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        gdMapServiceStationAdapter =
                new GdMapServiceStationAdapter(R.layout.gdmap_service_station_item);
        recycleView.setAdapter(gdMapServiceStationAdapter);
        gdMapServiceStationAdapter.setOnItemClickListener(new SmartViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // The second callback argument is used as the row position in innerCircle.
                ServiceStation serviceStation = innerCircle.get(viewType);
                Log.d(TAG, "ServiceStation=" + serviceStation.toString());
                checkServiceStation(serviceStation);
            }
        });
    }

    /**
     * Sends a GET request to a path ending in the station id and reads dispatchResult and ywyName
     * from the "data" object of the reply. A value of 1 or 2 shows a confirmation dialog, and any
     * other value shows nothing.
     */
    public void checkServiceStation(ServiceStation serviceStation) {
        Map<String, String> paramsMap = new HashMap<>();
        String url = "/work/order/ywy/has/servicestation" + "/" + serviceStation.getStationId();
        NetworkUtils.baseGet(url, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String s) throws JSONException {
                // Replies that resParse rejects stop here, before the JSON is read.
                if (!resParse(s))
                    return;

                Log.d(TAG, "checkServiceStation" + s);
                JSONObject jsonObject = JSONObject.parseObject(s);
                JSONObject data = jsonObject.getJSONObject("data");

                // fastjson's getIntValue gives 0 for a missing key, and 0 matches no case below.
                int dispatchResult = data.getIntValue("dispatchResult");
                String ywyName = data.getString("ywyName");

                // 1: 选择当前服务站  2: 移交该业务员派工
                switch (dispatchResult) {
                    case 1:
                        String name1 = serviceStation.getName()+"\r\n";
                        // The distance is converted from metres to kilometres and shown with two
                        // decimals; for example 12345.6 m becomes "12.35km".
                        String distance1 = "距离故障点:" + String.format("%.2f", serviceStation.getLineDistance()/1000.0)+"km\r\n";
                        String msg1 =  name1 + distance1 + "\r\n是否选择当前服务站\r\n";
                        DialogUtils.showSimpleTipDialog(GdmapDrawingCircleFacesActivityBack.this, msg1, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent =new Intent();
                                intent.putExtra("stationId", serviceStation.getStationId());
                                intent.putExtra("stationName", serviceStation.getName());
                                intent.putExtra("dispatchResult", dispatchResult);
                                // The cast works because innerCircle is the ArrayList built in
                                // setServiceStationsMarker.
                                intent.putExtra("stationAreacollections", (Serializable) innerCircle);
                                // The radius is the one the current circle was drawn with.
                                intent.putExtra("radius", circleRadius);
                                // setResult followed by finish delivers the intent to the caller's
                                // activity result.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        break;

                    case 2:
                        String name2 =serviceStation.getName()+"\r\n";
                        String distance2 = "距离故障点:" + String.format("%.2f", serviceStation.getLineDistance()/1000.0)+"km\r\n";
                        String employee = "所属业务员:" + ywyName+"\r\n";
                        // Case 2 adds the salesperson name from the reply to the same text as case
                        // 1.
                        String msg2 = name2 + distance2 + "\r\n" + employee + "\r\n是否移交该业务员派工\r\n";
                        DialogUtils.showSimpleTipDialog(GdmapDrawingCircleFacesActivityBack.this, msg2, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                Intent intent =new Intent();
                                intent.putExtra("stationId", serviceStation.getStationId());
                                intent.putExtra("stationName", serviceStation.getName());
                                intent.putExtra("dispatchResult", dispatchResult);
                                intent.putExtra("stationAreacollections", (Serializable) innerCircle);
                                intent.putExtra("radius", circleRadius);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        break;



                }
            }

            @Override
            public void onError(ApiException e) {
                // Network and API errors are only shown as a toast, with no dialog and no result.
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {

            }
        });
    }


    @Override
    protected void initEvents() {

    }


    @Override
    public void widgetClick(View v) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs each host lifecycle call forwarded to it, here and in the methods
        // below.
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
        // Saves the map state that mapView.onCreate restores in initView.
        mapView.onSaveInstanceState(outState);

    }
}
