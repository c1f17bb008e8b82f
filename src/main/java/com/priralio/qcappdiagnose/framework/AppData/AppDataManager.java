/*
 * Downloads reference data and caches it in the local LitePal database: the province, city, area
 * and street tables (PCAS) and the service station table. Each public entry point issues a GET and
 * checks the reply's code field. It then hands the reply to a private insert method that runs on
 * the ThreadPoolUtils pool, parses everything, replaces the table contents and reports through
 * ResponseCallBack on the main thread. Preference markers record finished imports: pcasImport for
 * PCAS, and for stations a key that is sent with the next request. A static loading dialog is
 * shared between the two station methods.
 */
package com.priralio.qcappdiagnose.framework.AppData;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.db.bean.Area;
import com.priralio.qcappdiagnose.framework.db.bean.City;
import com.priralio.qcappdiagnose.framework.db.bean.Province;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.priralio.qcappdiagnose.framework.db.bean.Street;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.util.ThreadPoolUtils;
import com.priralio.util.UiThreadUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xutil.data.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class AppDataManager {

    /**
     * Application preferences, read once when the class loads; holds the pcasImport flag and
     * SERVICE_STATION_UPDATE_KEY.
     */
    public static SharedPreferences sp = MyApplication.getSp();

    /**
     * Result channel for both imports: error carries the server code when the reply code is not
     * 200, or -1 for transport, parse or save failures.
     */
    public interface ResponseCallBack {
        void success(String msg);

        void error(int code, String msg);
    }

    /**
     * The request starts from a pool task. A reply code other than 200 ends in an error callback,
     * while 200 hands the raw reply to insertPcasData, which parses it again on another pool task.
     */
    public static void initPcas(Context context, ResponseCallBack callBack){
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                NetworkUtils.baseGet("/work/order/all/pcas", new NetworkUtils.OnRequestCall() {

                    @Override
                    public void onSuccess(String response) throws JSONException {
                        /***
                         * 解析返回参数
                         */
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        if(code != 200){
                            callBack.error(code,"请求失败!");
                        }else{
                            insertPcasData(context,response,callBack);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Transport failures report code -1 with the library's detail message.
                        callBack.error(-1,e.getDetailMessage());
                    }

                    @Override
                    public void onEnd() { }
                });
            }
        });
    }

    /**
     * insert PCAS DATA
     * @param callBack
     * @throws JSONException
     */
    private static void insertPcasData(Context context,String response, ResponseCallBack callBack) throws JSONException {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // All four arrays are read and every entry converted before any table is
                    // touched, so a missing field throws here and leaves the cached rows as they
                    // were.
                    JSONObject json = new JSONObject(response);
                    JSONArray provinces = json.getJSONArray("provinces");
                    JSONArray cities = json.getJSONArray("cities");
                    JSONArray areas = json.getJSONArray("areas");
                    JSONArray streets = json.getJSONArray("streets");
                    /**
                     * 解析省份数据
                     */
                    List<Province> provinceList = new ArrayList<>();
                    // Each province needs id, code and name; cities add provinceCode, areas add
                    // cityCode and streets add areaCode, linking each level to its parents by
                    // code.
                    for (int i = 0; i < provinces.length(); i++) {
                        JSONObject obj = provinces.getJSONObject(i);
                        long id = obj.getLong("id");
                        String code = obj.getString("code");
                        String name = obj.getString("name");
                        Province pvs = new Province();
                        pvs.setId(id);
                        pvs.setCode(code);
                        pvs.setName(name);
                        provinceList.add(pvs);
                    }
                    /**
                     * City
                     */
                    List<City> cityList = new ArrayList<>();
                    for (int i = 0; i < cities.length(); i++) {
                        JSONObject obj = cities.getJSONObject(i);
                        long id = obj.getLong("id");
                        String code = obj.getString("code");
                        String name = obj.getString("name");
                        String provinceCode = obj.getString("provinceCode");
                        City city = new City();
                        city.setId(id);
                        city.setCode(code);
                        city.setName(name);
                        city.setProvinceCode(provinceCode);
                        cityList.add(city);
                    }
                    /**
                     * Area
                     */
                    List<Area> areaList = new ArrayList<>();
                    for (int i = 0; i < areas.length(); i++) {
                        JSONObject obj = areas.getJSONObject(i);
                        long id = obj.getLong("id");
                        String code = obj.getString("code");
                        String name = obj.getString("name");
                        String provinceCode = obj.getString("provinceCode");
                        String cityCode = obj.getString("cityCode");
                        Area area = new Area();
                        area.setId(id);
                        area.setCode(code);
                        area.setName(name);
                        area.setProvinceCode(provinceCode);
                        area.setCityCode(cityCode);
                        areaList.add(area);
                    }
                    /**
                     * Street
                     */
                    List<Street> streetList = new ArrayList<>();
                    for (int i = 0; i < streets.length(); i++) {
                        JSONObject obj = streets.getJSONObject(i);
                        long id = obj.getLong("id");
                        String code = obj.getString("code");
                        String name = obj.getString("name");
                        String provinceCode = obj.getString("provinceCode");
                        String cityCode = obj.getString("cityCode");
                        String areaCode = obj.getString("areaCode");
                        Street street = new Street();
                        street.setId(id);
                        street.setCode(code);
                        street.setName(name);
                        street.setProvinceCode(provinceCode);
                        street.setCityCode(cityCode);
                        street.setAreaCode(areaCode);
                        streetList.add(street);
                    }
                    //刷新缓存数据
                    try{
                        // Old rows of all four tables are removed first so the saved rows replace
                        // them; a RuntimeException from a delete is swallowed and the saves still
                        // run.
                        LitePal.deleteAll(Province.class);
                        LitePal.deleteAll(City.class);
                        LitePal.deleteAll(Area.class);
                        LitePal.deleteAll(Street.class);
                    }catch (RuntimeException re){
                    }
                    // &= does not short-circuit, so all four lists are saved even after one save
                    // returns false; any false then throws into the catch below and reaches the
                    // caller as error code -1.
                    boolean saved = LitePal.saveAll(provinceList);
                    saved &= LitePal.saveAll(cityList);
                    saved &= LitePal.saveAll(areaList);
                    saved &= LitePal.saveAll(streetList);
                    if(!saved){
                        throw new IllegalStateException("pcas save failed");
                    }
                    // Set only after all four saveAll calls return true.
                    SPUtils.putBoolean(sp,"pcasImport",true);
                    // Both outcomes are delivered on the main thread through UiThreadUtils, with
                    // the exception message as the error text.
                    UiThreadUtils.switchToMain(context, new Runnable() {
                        @Override
                        public void run() {
                            callBack.success("success");
                        }
                    });
                }catch (Exception e){
                    UiThreadUtils.switchToMain(context, new Runnable() {
                        @Override
                        public void run() {
                            callBack.error(-1,e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared by initServiceStation and insertServiceStations: created only when a reply has
     * stations and showLoading is set, then dismissed and set to null on each completion path.
     */
    private static LoadingDialog loadingDialog;

    /**
     * insert Service station
     */
    public static void initServiceStation(Context context,boolean showLoading, ResponseCallBack callBack){
        // The key from the last successful save goes into the URL path, with the literal "key"
        // before any save has stored one; the reply's total and key decide whether the table is
        // rewritten.
        String key = sp.getString("SERVICE_STATION_UPDATE_KEY","key");
        NetworkUtils.baseGet("/work/order/all/service/stations/"+key, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                // A code of 401 is checked ahead of the general non-200 case, so an expired login
                // gets its own message.
                int code = json.getInt("code");
                //Token失效
                if (code == 401) {
                    callBack.error(code,"身份验证过期!");
                } else {
                    if (code != 200) {//请求失败
                        callBack.error(code,"请求失败!");
                    } else {//请求成功
                        int total = json.getInt("total");
                        // The dialog appears only when there is something to rewrite (total above
                        // 0) and the caller asked for it; with total 0 no dialog exists and the
                        // dismiss checks see null.
                        if(total > 0 && showLoading){
                            loadingDialog = WidgetUtils.getLoadingDialog(context, "重新加载服务站数据")
                                    .setLoadingIcon(R.mipmap.loading_icon);
                                    loadingDialog.show();
                        }
                        insertServiceStations(context,json,callBack);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // The error is reported first, then any dialog is closed and the static reference
                // cleared so a later call starts without one.
                callBack.error(-1,e.getDetailMessage());
                if(loadingDialog != null ){
                    if(loadingDialog.isLoading()){
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * insert service station data
     */
    private static void insertServiceStations(Context context,JSONObject json, ResponseCallBack callBack) {
        ThreadPoolUtils.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Total and key are both read before any change, so a reply missing either
                    // fails here with the table untouched.
                    int total = json.getInt("total");
                    String newkey = json.getString("key");
                    // A total of 0 leaves the table and stored key unchanged and still reports
                    // success.
                    if (total == 0) {
                        UiThreadUtils.switchToMain(context, new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog != null ){
                                    if(loadingDialog.isLoading()){
                                        loadingDialog.dismiss();
                                    }
                                    loadingDialog = null;
                                }
                                callBack.success("success");
                            }
                        });
                    }else{
                        // The new key is stored only after the table is cleared and rewritten.
                        //刷新缓存数据
                        try{
                            // The delete runs before the data array is parsed, so a parse failure
                            // after this point leaves the table empty and the previous key stored,
                            // and the next call sends that previous key.
                            LitePal.deleteAll(ServiceStation.class);
                        }catch (RuntimeException re){
                        }
                        JSONArray data = json.getJSONArray("data");
                        List<ServiceStation>serviceStationList = new ArrayList<>();
                        serviceStationList.clear();
                        //更新缓存数据
                        if(data != null && data.length() > 0){
                            // Each station needs id, name, stationCode, address, longitude and
                            // latitude; the server id is stored as stationId.
                            for(int i=0;i<data.length();i++){
                                JSONObject sdata = data.getJSONObject(i);
                                ServiceStation ss = new ServiceStation();
                                ss.setStationId(sdata.getLong("id"));
                                ss.setName(sdata.getString("name"));
                                ss.setStationCode(sdata.getString("stationCode"));
                                ss.setAddress(sdata.getString("address"));
                                ss.setLongitude(sdata.getDouble("longitude"));
                                ss.setLatitude(sdata.getDouble("latitude"));
                                serviceStationList.add(ss);
                            }
                        }
                        // Success is reported whether or not saveAll returned true; only the key
                        // update depends on it.
                        boolean ts = LitePal.saveAll(serviceStationList);
                        if(ts){
                            Log.d("AppDataManager","存储成功");
                            SPUtils.put(sp,"SERVICE_STATION_UPDATE_KEY",newkey);
                        }
                        UiThreadUtils.switchToMain(context, new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog != null ){
                                    if(loadingDialog.isLoading()){
                                        loadingDialog.dismiss();
                                    }
                                    loadingDialog = null;
                                }
                                callBack.success("success");
                            }
                        });
                    }
                } catch (Exception e) {
                        // Any exception from the try block, whether JSON or database, closes the
                        // dialog and ends in code -1 with a fixed parse-failure message.
                        UiThreadUtils.switchToMain(context, new Runnable() {
                            @Override
                            public void run() {
                                if(loadingDialog != null ){
                                    if(loadingDialog.isLoading()){
                                        loadingDialog.dismiss();
                                    }
                                    loadingDialog = null;
                                }
                                callBack.error(-1,"数据解析失败");
                            }
                        });
                }
            }
        });
    }
}
