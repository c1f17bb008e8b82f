/*
 * Installs a downloaded APK by handing the file to the system package installer through a content
 * URI. When the framework reports a successful install, it only logs.
 */
package com.priralio.qcappdiagnose.framework.http.update;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.priralio.qcappdiagnose.framework.utils.LogUtils;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.listener.OnInstallListener;

import java.io.File;

/**
 * description: 安装配置
 */
public class CustomUpdateInstallListener implements OnInstallListener {
    /**
     * 安装App，是否走自己的页面
     */
    @Override
    public boolean onInstallApk(Context context, File file, DownloadEntity updateEntity) {
        LogUtils.d("onInstallApk------------");
        // getUriForFile needs a FileProvider declared with the authority package name plus
        // ".fileprovider" whose paths cover this file, or it throws. The read-grant flag lets the
        // installer open the URI. NEW_TASK is needed because the context may not be an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        // Returns true as soon as the intent is started, not when installation finishes.
        return true;
    }

    /**
     * 安装成功，可以做一些自己的动作
     */
    @Override
    public void onInstallApkSuccess() {
        LogUtils.d("onInstallApkSuccess------------");
    }
}
