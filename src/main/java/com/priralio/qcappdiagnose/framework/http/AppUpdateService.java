package com.priralio.qcappdiagnose.framework.http;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;

/**
 * 自定义更新服务
 *
 */
public class AppUpdateService implements IUpdateHttpService {

    @Override
    public void asyncGet(@NonNull String s, @NonNull Map<String, Object> map, @NonNull Callback callback) {

    }

    @Override
    public void asyncPost(@NonNull String s, @NonNull Map<String, Object> map, @NonNull Callback callback) {

    }

    @Override
    public void download(@NonNull String s, @NonNull String s1, @NonNull String s2, @NonNull DownloadCallback callback) {

    }

    @Override
    public void cancelDownload(@NonNull String s) {

    }
}
