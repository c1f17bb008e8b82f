/*
 * Wraps the AMap location SDK in a lazily created singleton. It runs one location session at a
 * time, stops it on the first success or error, and reports the outcome to a caller's listener.
 * startLocalService destroys any previous client and builds a new one from getDefaultOption, and
 * its callback drives the success and error paths. stopLocalService tears the client down. Two
 * static helpers, getLocation and getLocationType, and the private locationErrorDes turn a fix or
 * an error code into Chinese text.
 */
package com.priralio.qcappdiagnose.framework.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.priralio.qcappdiagnose.MyApplication;

import java.io.UnsupportedEncodingException;

/**
 * 高德定位工具类（单例）
 */

public class LocationUtils {

    /**
     * Static, so every call to startLocalService or stopLocalService acts on the same client;
     * starting again destroys the one before it.
     */
    private static AMapLocationClient mLocationClient = null;

    /**
     * Counts successful callbacks in the current session and is reset to 0 wherever the client is
     * stopped.
     */
    private int locationSuccessCount = 0;

    /**
     * Read each time getDefaultOption builds options, so changing it affects only sessions started
     * afterwards.
     */
    public static boolean set_purpose = true;

    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Only setOnLocationListener assigns this; the callback in startLocalService reports to its
     * own listener parameter, not to this field.
     */
    public LocationListener locationListener;

    /**
     * The holder class is not initialised until this first call, so the JVM creates INSTANCE
     * lazily and exactly once.
     */
    public static LocationUtils getInstance() {
        return LocationHolder.INSTANCE;
    }

    private static class LocationHolder {
        private static final LocationUtils INSTANCE = new LocationUtils();
    }

    /**
     * 启动定位
     */
    public void startLocalService(Context context, LocationListener locationListener) {

        // 释放上一次的client
        if (mLocationClient != null) {
            // The old client is stopped and destroyed before the field is replaced, so its
            // callback cannot keep firing alongside the new one.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        // 初始化client
        mLocationClient = new AMapLocationClient(MyApplication.getAppContext());

        // 获取设置好的基本参数
        mLocationOption = getDefaultOption();

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // 设置定位监听
        mLocationClient.setLocationListener(loc -> {
            // A null result is treated as a failure: location stops and the listener gets the
            // error text.
            if (loc != null) {
                // 定位成功回调信息，设置相关消息
                if (loc.getErrorCode() == 0) {
                    try {
                        locationSuccessCount++;
                        float accuracy = loc.getAccuracy();
                        // The counter is incremented just before this check, so
                        // locationSuccessCount >= 1 always holds: 0 becomes 1, and 1 >= 1 is true.
                        // Despite the 2-second continuous interval, the first successful fix
                        // always stops location, whatever its accuracy.
                        if ((accuracy > 0 && accuracy < 100) || locationSuccessCount >= 1) {
                            // 得到定位结果后，停止定位
                            mLocationClient.stopLocation();
                            locationSuccessCount = 0;
                        }
                        // Called after the stop, so the caller still receives the fix that ended
                        // the session.
                        locationListener.success(loc);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        mLocationClient.stopLocation();
                        locationSuccessCount = 0;
                        // Reached only when the listener's success throws. The session is already
                        // ended, and the same listener is then told of an error.
                        locationListener.error("定位失败-" + e.getLocalizedMessage());
                    }
                } else {
                    // 显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.d("LocationUtils", "定位失败" + "\n错误码：" + loc.getErrorCode() + "\n错误信息:" + loc.getErrorInfo() + "\n错误描述:" + loc.getLocationDetail());
                    mLocationClient.stopLocation();
                    locationSuccessCount = 0;
                    // Nonzero SDK codes are turned into readable text; a code with no case below
                    // yields "未知错误码: " followed by the code.
                    locationListener.error("定位失败-" + locationErrorDes(loc.getErrorCode()));
                }
            } else {
                Log.d("LocationUtils", "定位失败，loc is null");
                mLocationClient.stopLocation();
                locationSuccessCount = 0;
                locationListener.error("定位失败，loc is null");
            }
        });

        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocalService() {
        if (null != mLocationClient) {
            // Runs in the order disable background, destroy, stop. The field is then nulled, so a
            // second call does nothing and the next start builds a fresh client.
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.onDestroy();
            mLocationClient.stopLocation();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        // 设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 关闭gps优先
        mOption.setGpsFirst(false);

        // 设置网络请求超时时间为20秒
        mOption.setHttpTimeOut(20000);

        // 设置定位间隔为2秒
        mOption.setInterval(2000);

        // 返回逆地理地址信息
        mOption.setNeedAddress(true);

        // 持续定位
        mOption.setOnceLocation(false);

        // 不等待wifi刷新
        mOption.setOnceLocationLatest(false);

        // 设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        // 不使用传感器
        mOption.setSensorEnable(false);

        // 开启wifi扫描
        mOption.setWifiScan(true);

        // 不使用缓存定位
        mOption.setLocationCacheEnable(false);

        // 逆地理信息使用默认语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        // 不允许模拟位置
        mOption.setMockEnable(false);

        // Only when set_purpose is true is the purpose set to SignIn; otherwise the option keeps
        // its default purpose.
        if (set_purpose) {
            // 设置场景模式为签到场景
            mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        }

        return mOption;
    }

    /**
     * 设置监听的listener {@link LocationUtils.LocationListener}
     */
    public void setOnLocationListener(LocationUtils.LocationListener locationListener) {
        // A null argument is ignored, so the previous listener is kept.
        if (locationListener != null) {
            this.locationListener = locationListener;
        }
    }


    public interface LocationListener {

        /**
         * 对应 loc.getErrorCode() == 0
         */
        void success(AMapLocation loc) throws UnsupportedEncodingException;

        /**
         * 定位失败时回调
         */
        void error(String msg);
    }

    /**
     * 获取定位信息
     */
    public static String getLocation(AMapLocation loc) {
        StringBuilder location = new StringBuilder();
        // Each field goes on its own line ending in \r\n; loc must be non-null, since its getters
        // are called directly.
        location.append("定位结果来源:" + getLocationType(loc.getLocationType())).append("\r\n");
        //获取经度
        location.append("经度:" + loc.getLongitude()).append("\r\n");
        //获取纬度
        location.append("纬度:" + loc.getLatitude()).append("\r\n");
        //获取精度信息
        location.append("定位精度:" + loc.getAccuracy()).append("\r\n");
        //国家信息
        location.append("国家:" + loc.getCountry()).append("\r\n");
        //省信息
        location.append("省:" + loc.getProvince()).append("\r\n");
        //城市信息
        location.append("市:" + loc.getCity()).append("\r\n");
        //城区信息
        location.append("区:" + loc.getDistrict()).append("\r\n");
        //街道信息
        location.append("街道:" + loc.getStreet()).append("\r\n");
        //地址信息
        location.append("地址:" + loc.getAddress()).append("\r\n");
        //城市编码
        location.append("城市编码:" + loc.getCityCode()).append("\r\n");
        //地区编码
        location.append("地区编码:" + loc.getAdCode()).append("\r\n");
        //获取当前定位点的AOI信息
        location.append("AOI名称:" + loc.getAoiName()).append("\r\n");
        //获取GPS的当前状态
        location.append("GPS状态:" + loc.getGpsAccuracyStatus()).append("\r\n");
        return location.toString();
    }

    // 根据错误回调，错误码描述
    private String locationErrorDes(int code) {
        String des;
        // Maps the AMap error codes 1–16 and 18–20 to Chinese descriptions; 17, or any other code,
        // falls to default.
        switch (code) {
            case 1:
                des = "一些重要参数为空";
                break;

            case 2:
                des = "定位失败，由于仅扫描到单个wifi，且没有基站信息。";
                break;

            case 3:
                des = "获取到的请求参数为空，可能获取过程中出现异常。";
                break;

            case 4:
                des = "请求服务器过程中的异常，多为网络情况差，链路不通导致";
                break;

            case 5:
                des = "请求被恶意劫持，定位结果解析失败。";
                break;

            case 6:
                des = "定位服务返回定位失败。";
                break;

            case 7:
                des = "KEY鉴权失败。";
                break;

            case 8:
                des = "Android exception常规错误";
                break;

            case 9:
                des = "定位初始化时出现异常。";
                break;

            case 10:
                des = "定位客户端启动失败。";
                break;

            case 11:
                des = "定位时的基站信息错误。";
                break;

            case 12:
                des = "缺少定位权限。";
                break;

            case 13:
                des = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。";
                break;

            case 14:
                des = "GPS定位失败，由于设备当前GPS状态差。";
                break;

            case 15:
                des = "定位结果被模拟导致定位失败";
                break;

            case 16:
                des = "当前POI检索条件、行政区划检索条件下，无可用地理围栏";
                break;

            case 18:
                des = "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式";
                break;

            case 19:
                des = "定位失败，由于手机没插sim卡且WIFI功能被关闭";
                break;

            case 20:
                des = "模糊定位异常，用户设置应用位置权限为大致时定位异常";
                break;

            default:
                des = "未知错误码: " + code;
                break;
        }
        return des;
    }

    /**
     * 根据定位类型返回定位结果来源描述
     */
    private static String getLocationType(int result) {
        // Defaults to "未知", so unlisted types such as 3 or 7 return that text unchanged.
        String resultType = "未知";
        switch (result) {
            case 0:
                resultType = "定位失败";
                break;
            case 1:
                resultType = "GPS定位结果";
                break;
            case 2:
                resultType = "前次定位结果";
                break;
            case 4:
                resultType = "缓存定位结果";
                break;
            case 5:
                resultType = "Wifi定位结果";
                break;
            case 6:
                resultType = "基站定位结果";
                break;
            case 8:
                resultType = "离线定位结果";
                break;
            case 9:
                resultType = "最后位置缓存";
                break;
            default:
                break;
        }
        return resultType;
    }

}
