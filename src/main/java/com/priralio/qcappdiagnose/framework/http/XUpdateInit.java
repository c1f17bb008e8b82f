package com.priralio.qcappdiagnose.framework.http;

import android.app.Application;
import android.content.pm.PackageManager;

import com.priralio.qcappdiagnose.framework.http.update.CustomUpdateFailureListener;
import com.priralio.qcappdiagnose.framework.http.update.CustomUpdateInstallListener;
import com.priralio.qcappdiagnose.framework.http.update.CustomUpdateParser;
import com.xuexiang.xupdate.XUpdate;

/**
 * XUpdate版本更新框架初始化：检查请求经AppUpdateService发出，结果由CustomUpdateParser解析
 */
public class XUpdateInit {

    public static void init(Application application) {
        XUpdate.get()
                .debug(true)
                //默认设置使用get请求检查版本
                .isGet(true)
                //设置默认公共请求参数
                .param("versionCode", getVersionCode(application))
                .param("appKey", application.getPackageName())
                //设置版本更新出错的监听
                .setOnUpdateFailureListener(new CustomUpdateFailureListener())
                //设置安装监听
                .setOnInstallListener(new CustomUpdateInstallListener())
                //设置版本更新的请求服务与解析器
                .setIUpdateHttpService(new AppUpdateService())
                .setIUpdateParser(new CustomUpdateParser())
                .init(application);
    }

    private static int getVersionCode(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
