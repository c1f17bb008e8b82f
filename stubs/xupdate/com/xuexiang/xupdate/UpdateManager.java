/*
 * Stand-in for XUpdate's UpdateManager: one version check. It asks the IUpdateHttpService for the
 * update URL, parses the answer with the IUpdateParser, and only when the entity has a newer
 * version offers it in a dialog; "更新" downloads the apk through the service (progress dialog)
 * and hands it to the OnInstallListener. Every other end goes to the OnUpdateFailureListener.
 * Callbacks of the service may come on any thread: they are carried to the main thread.
 */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {

    private final Context mContext;
    private final String mUpdateUrl;
    private final Map<String, Object> mParams;
    private final IUpdateHttpService mHttpService;
    private final IUpdateParser mParser;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    UpdateManager(Builder builder) {
        XUpdate global = XUpdate.get();
        mContext = builder.mContext;
        mUpdateUrl = builder.mUpdateUrl;
        mParams = new LinkedHashMap<>(global.mParams);
        mHttpService = global.mHttpService;
        mParser = global.mParser;
    }

    public void update() {
        if (mHttpService == null || mParser == null || mUpdateUrl == null) {
            XUpdate.fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "更新未配置(网络服务、解析器或地址)"));
            return;
        }
        XUpdate.log("check " + mUpdateUrl + " " + mParams);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                mMain.post(() -> onResult(result));
            }

            @Override
            public void onError(Throwable throwable) {
                mMain.post(() -> XUpdate.fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "查询更新失败", throwable)));
            }
        };
        if (XUpdate.get().mIsGet) {
            mHttpService.asyncGet(mUpdateUrl, mParams, callback);
        } else {
            mHttpService.asyncPost(mUpdateUrl, mParams, callback);
        }
    }

    private void onResult(String result) {
        UpdateEntity entity;
        try {
            entity = mParser.parseJson(result);
        } catch (Exception e) {
            XUpdate.fail(new UpdateError(UpdateError.CHECK_PARSE, "版本信息解析失败", e));
            return;
        }
        if (entity == null) {
            XUpdate.fail(new UpdateError(UpdateError.CHECK_PARSE, "版本信息解析失败"));
        } else if (!entity.isHasUpdate()) {
            XUpdate.fail(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已是最新版本"));
        } else if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            XUpdate.fail(new UpdateError(UpdateError.CHECK_NO_ACTIVITY, "无法显示更新提示"));
        } else {
            showUpdate(entity);
        }
    }

    private void showUpdate(UpdateEntity entity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                .setTitle("是否升级到" + (entity.getVersionName() == null ? "新" : entity.getVersionName()) + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("更新", (d, which) -> download(entity));
        if (!entity.isForce()) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    private void download(UpdateEntity entity) {
        String url = entity.getDownloadUrl();
        if (url == null || url.isEmpty()) {
            XUpdate.fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "没有下载地址"));
            return;
        }
        String dir = entity.getDownLoadEntity().getCacheDir();
        if (dir == null) {
            File base = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
            dir = new File(base, "xupdate").getAbsolutePath();
            entity.getDownLoadEntity().setCacheDir(dir);
        }
        new File(dir).mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (!name.endsWith(".apk")) {
            name = "update_" + entity.getVersionCode() + ".apk";
        }
        ProgressDialog progress = new ProgressDialog(mContext);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载");
        progress.setMax(100);
        progress.setCancelable(false);
        mHttpService.download(url, dir, name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mMain.post(progress::show);
            }

            @Override
            public void onProgress(float value, long total) {
                mMain.post(() -> progress.setProgress(Math.round(value * 100)));
            }

            @Override
            public void onSuccess(File file) {
                mMain.post(() -> {
                    progress.dismiss();
                    install(file, entity);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                mMain.post(() -> {
                    progress.dismiss();
                    XUpdate.fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败", throwable));
                });
            }
        });
    }

    private void install(File file, UpdateEntity entity) {
        XUpdate global = XUpdate.get();
        if (global.mInstallListener != null
                && global.mInstallListener.onInstallApk(mContext, file, entity.getDownLoadEntity())) {
            global.mInstallListener.onInstallApkSuccess();
        } else {
            XUpdate.fail(new UpdateError(UpdateError.INSTALL_FAILED, "安装失败: " + file.getName()));
        }
    }

    public static class Builder {
        final Context mContext;
        String mUpdateUrl;

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
