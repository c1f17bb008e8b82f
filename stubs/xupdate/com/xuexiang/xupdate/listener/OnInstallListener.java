/*
 * Stand-in for XUpdate's OnInstallListener: installs the downloaded apk. onInstallApk returns true
 * when the install was started; then onInstallApkSuccess is called.
 */
package com.xuexiang.xupdate.listener;

import android.content.Context;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

public interface OnInstallListener {

    boolean onInstallApk(Context context, File apkFile, DownloadEntity downloadEntity);

    void onInstallApkSuccess();
}
