/*
 * Application subclass that sets up the app's libraries once per process and exposes a
 * process-wide context and shared preferences. onCreate first initializes UI, AOP, update
 * checking, routing, crash reporting, the video player and the LitePal database. It then publishes
 * itself through the static context and CMainControl.context, and applies the saved language last.
 * getAppContext returns null until that assignment, so code that needs it must run after that
 * point in onCreate.
 */
package com.priralio.qcappdiagnose;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.GlobalInterceptor;
import com.priralio.qcappdiagnose.framework.http.XUpdateInit;
import com.priralio.qcappdiagnose.framework.xopintercept.GlobalAopInterceptor;
import com.priralio.qcappdiagnose.utils.LanguageUtil;
import com.tamsiree.rxkit.RxTool;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xaop.XAOP;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.data.SPUtils;

import org.litepal.LitePal;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends Application {
    public static Context context;
    public static boolean isDebug = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, the earliest app hook, before any class from a secondary
        // dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initXui();
        initXuiXaop();
        initXuiUpdate();
        initARouter();
        RxTool.init(this);
        initBugly();
        initVieoPlayer();
        LitePal.initialize(this); //初始化数据库

        context = this;
        CMainControl.context = this; //存储应用程序上下文

        //多语言的初始化与变化
        initLanguage();
    }

    private void initLanguage() {
        //读取保存的语言设置并调整
        String lang = getSp().getString("language", "zh");
        // The language is applied here only below Android N (API 24); on newer versions this
        // method changes nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(getAppContext(), lang);
        }
    }

    private void initVieoPlayer() {
        // The builder holds one player factory, so each setPlayerFactory call replaces the
        // previous one and AndroidMediaPlayerFactory is the one in effect.
        VideoViewConfig videoViewConfig = VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create()) //使用IjkPlayer解码
                .setPlayerFactory(ExoMediaPlayerFactory.create()) //使用ExoPlayer解码
                .setPlayerFactory(AndroidMediaPlayerFactory.create()) //使用MediaPlayer解码
                .build();
        VideoViewManager.setConfig(videoViewConfig);
    }

    private void initBugly() {
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }


    /*****************************
     * 设置XAOP框架
     *****************************/
    private void initXuiXaop() {
        XAOP.init(this); //初始化插件
        XAOP.debug(true); //日志打印切片开启
        XAOP.setPriority(Log.INFO); //设置切片的优先级
        XAOP.setInterceptor(new GlobalAopInterceptor(this)); //设置动态拦截器
    }

    private void initXuiUpdate() {
        XUpdateInit.init(this);
    }


    /********************
     * 设置路由框架
     *******************/
    private void initARouter() {
        // isDebug starts true, so ARouter logging and debug mode are on; both calls must come
        // before ARouter.init to take effect.
        if (isDebug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }

    private void initXui() {
        //初始化UI框架
        XUI.init(this);
        XUI.debug(true);

        //初始化XHTTP2框架
        XHttpSDK.init(this);
        XHttpSDK.debug("XHttp");
        XHttpSDK.setBaseUrl(ApiUrl.getBaseUrl());

        // Write, read and connect timeouts are 5000 ms and the overall timeout is 10000 ms. With a
        // retry count of 0, a failed request is not repeated, and the 500 ms delay only matters if
        // that count is raised.
        XHttp.getInstance()
                .setWriteTimeOut(5000)
                .setReadTimeOut(5000)
                .setTimeout(10000)
                .setConnectTimeout(5000)
                .setRetryCount(0)
                .setRetryDelay(500)
                .addInterceptor(new GlobalInterceptor());

        XUtil.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, never on production devices, so
        // this destroy does not run there.
        ARouter.getInstance().destroy();
    }

    /**
     * Each call goes through SPUtils to the preferences file named "diagnose".
     */
    public static SharedPreferences getSp() {
        return SPUtils.getSharedPreferences("diagnose");
    }


    //返回应用程序上下文
    public static Context getAppContext() {
        return context;
    }
}
