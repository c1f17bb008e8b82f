/*
 * Stand-in for XUpdate's entry class: the global update settings (network service, parser,
 * request parameters, GET or POST, failure and install listeners) set once with
 * XUpdate.get()....init(application), and newBuild(context) that starts one version check.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class XUpdate {

    static final String TAG = "XUpdate";

    private static final XUpdate INSTANCE = new XUpdate();

    Application mContext;
    boolean mDebug;
    boolean mIsGet = true;
    final Map<String, Object> mParams = new LinkedHashMap<>();
    IUpdateHttpService mHttpService;
    IUpdateParser mParser;
    OnUpdateFailureListener mFailureListener;
    OnInstallListener mInstallListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        mDebug = debug;
        return this;
    }

    /**
     * True: the version check is a GET (params in the query), false: a POST.
     */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /**
     * A parameter sent with every version check (e.g. the app's version code).
     */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        mHttpService = httpService;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        mParser = parser;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public XUpdate setOnInstallListener(OnInstallListener listener) {
        mInstallListener = listener;
        return this;
    }

    public void init(Application application) {
        mContext = application;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    static void log(String msg) {
        if (INSTANCE.mDebug) {
            Log.d(TAG, msg);
        }
    }

    static void fail(UpdateError error) {
        log("failure: " + error);
        if (INSTANCE.mFailureListener != null) {
            INSTANCE.mFailureListener.onFailure(error);
        }
    }
}
