/*
 * Wraps XHttp so a caller can issue a GET, JSON POST, multipart upload or file download with one
 * call and receive the result through small listener interfaces. The private static flags
 * configure most builders the same way. The overloads that send an Authorization header read it
 * from shared preferences when the call is made, so a token stored later applies to the next
 * request. Each OnRequestCall-based callback calls onEnd after onSuccess or onError. The dialog
 * overloads show the dialog before sending and dismiss it after onEnd.
 */
package com.priralio.qcappdiagnose.framework.http;

import android.util.Log;

import com.priralio.qcappdiagnose.MyApplication;
import com.google.gson.Gson;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.DownloadProgressCallBack;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.callback.impl.IProgressResponseCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.data.SPUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NetworkUtils {

    /**
     * Listener for every request method except downloadFile: onSuccess or onError runs, followed
     * by onEnd. onSuccess may throw JSONException, and then the onEnd (and any dismiss) after it
     * is skipped.
     */
    public interface OnRequestCall {
        void onSuccess(String result) throws JSONException;

        void onEnd();

        void onError(ApiException e);
    }



    /**
     * 是否同步请求
     *
     * 默认false
     */
    private static boolean syncRequest = false;

    /**
     * 重试次数
     *
     * 默认0
     */
    private static int retryCount = 0;

    /**
     * 重试延时时间
     * 默认1000
     */
    private static int retryDelay = 1000;

    /**
     * 是否在主线程返回结果
     * 默认true
     */
    private static boolean onMainThread = true;

    /**
     * 是否加上时间戳,可以防止缓存
     * 默认true
     */
    private static boolean timeStamp = true;

    /**
     * 结果是否是json，区别在于返回时callback的类型。（可用于字符串，需要结果是字符串）
     * 默认true
     */
    private static boolean keepJson = true;

    public OnRequestCall onRequestCall;

    /**
     * Plain GET whose only header is the stored token. When no token is stored, SPUtils returns
     * the null default, and that null is what goes to headers.
     */
    public static void baseGet(String url, final OnRequestCall onRequestCall) {
        XHttp.get(url)
                .keepJson(keepJson)
                .syncRequest(syncRequest)
                .onMainThread(onMainThread)
                .timeStamp(timeStamp)
                .retryCount(retryCount)
                .retryDelay(retryDelay)
                .headers("Authorization", SPUtils.getString(MyApplication.getSp(), "Authorization", null))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        // onEnd runs only after onSuccess returns, so a JSONException from the
                        // caller's parsing leaves onEnd uncalled for this request.
                        onRequestCall.onSuccess(response);
                        onRequestCall.onEnd();
                    }

                    @Override
                    public void onError(ApiException e) {
                        onRequestCall.onError(e);
                        onRequestCall.onEnd();
                    }
                });
    }

    /**
     * Same as the two-argument GET, but also passes params to the builder.
     */
    public static void baseGet(String url, Map<String, Object> params, final OnRequestCall onRequestCall) {
        XHttp.get(url)
                .keepJson(keepJson)
                .syncRequest(syncRequest)
                .onMainThread(onMainThread)
                .timeStamp(timeStamp)
                .retryCount(retryCount)
                .retryDelay(retryDelay)
                .headers("Authorization", SPUtils.getString(MyApplication.getSp(), "Authorization", null))
                .params(params)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        onRequestCall.onSuccess(response);
                        onRequestCall.onEnd();
                    }

                    @Override
                    public void onError(ApiException e) {
                        onRequestCall.onError(e);
                        onRequestCall.onEnd();
                    }
                });
    }


    /**
     * Shows the dialog before sending and dismisses it in both callbacks; unlike the neighbouring
     * GET overloads, it sets no Authorization header.
     */
    public static void baseGet(String url, final OnRequestCall onRequestCall, final MiniLoadingDialog dialog) {
        dialog.show();
        XHttp.get(url)
                .keepJson(keepJson)
                .syncRequest(syncRequest)
                .onMainThread(onMainThread)
                .timeStamp(timeStamp)
                .retryCount(retryCount)
                .retryDelay(retryDelay)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        onRequestCall.onSuccess(response);
                        onRequestCall.onEnd();
                        // Dismissal comes last, so the dialog stays visible while onSuccess and
                        // onEnd run. If onSuccess throws, nothing here dismisses the dialog and it
                        // stays open.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        onRequestCall.onError(e);
                        onRequestCall.onEnd();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Dialog variant of the GET with params, and the only dialog overload that sends the
     * Authorization header.
     */
    public static void baseGet(String url, Map<String, Object> params, final OnRequestCall onRequestCall, final MiniLoadingDialog dialog) {
        dialog.show();
        XHttp.get(url)
                .keepJson(keepJson)
                .syncRequest(syncRequest)
                .onMainThread(onMainThread)
                .timeStamp(timeStamp)
                .retryCount(retryCount)
                .retryDelay(retryDelay)
                .params(params)
                .headers("Authorization", SPUtils.getString(MyApplication.getSp(), "Authorization", null))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        onRequestCall.onSuccess(response);
                        onRequestCall.onEnd();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        onRequestCall.onError(e);
                        onRequestCall.onEnd();
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 带token的POST请求
     *
     * @param url
     * @param data
     * @param onRequestCall
     */
    public static void basePost(String url, Map<String, Object> data, final OnRequestCall onRequestCall) {
//        在传入参数为null的时候，必须没有请求体
        if (data != null) {
            // With a map, Gson turns it into a JSON body; for example, a map holding key to 1
            // becomes {"key":1}. The map is serialized at call time, so later changes to it do not
            // reach this request.
            XHttp.post(url)
                    .keepJson(keepJson)
                    .syncRequest(syncRequest)
                    .onMainThread(onMainThread)
                    .timeStamp(timeStamp)
                    .retryCount(retryCount)
                    .retryDelay(retryDelay)
                    .upJson(new Gson().toJson(data))
                    .headers("Authorization", SPUtils.getString(MyApplication.getSp(), "Authorization", null))
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onSuccess(String response) throws Throwable {
                            onRequestCall.onSuccess(response);
                            onRequestCall.onEnd();
                        }

                        @Override
                        public void onError(ApiException e) {
                            onRequestCall.onError(e);
                            onRequestCall.onEnd();
                        }
                    });
        } else {
            // Without a map, the POST goes out with no body but keeps the Authorization header and
            // the same retry and thread settings.
            XHttp.post(url)
                    .keepJson(keepJson)
                    .syncRequest(syncRequest)
                    .onMainThread(onMainThread)
                    .timeStamp(timeStamp)
                    .retryCount(retryCount)
                    .retryDelay(retryDelay)
                    .headers("Authorization", SPUtils.getString(MyApplication.getSp(), "Authorization", null))
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onSuccess(String response) throws Throwable {
                            onRequestCall.onSuccess(response);
                            onRequestCall.onEnd();
                        }

                        @Override
                        public void onError(ApiException e) {
                            onRequestCall.onError(e);
                            onRequestCall.onEnd();
                        }
                    });
        }
    }

    /**
     * 不带token的POST请求
     *
     * @param url
     * @param data
     * @param onRequestCall
     */
    public static void noTokenBasePost(String url, Map<String, Object> data, final OnRequestCall onRequestCall) {
//        在传入参数为null的时候，必须没有请求体
        if (data != null) {
            // Same JSON body as basePost, but reads and sends no Authorization header, so it needs
            // no stored token.
            XHttp.post(url)
                    .keepJson(keepJson)
                    .syncRequest(syncRequest)
                    .onMainThread(onMainThread)
                    .timeStamp(timeStamp)
                    .retryCount(retryCount)
                    .retryDelay(retryDelay)
                    .upJson(new Gson().toJson(data))
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onSuccess(String response) throws Throwable {
                            onRequestCall.onSuccess(response);
                            onRequestCall.onEnd();
                        }

                        @Override
                        public void onError(ApiException e) {
                            onRequestCall.onError(e);
                            onRequestCall.onEnd();
                        }
                    });
        } else {
            // Null data again means a POST with no body at all.
            XHttp.post(url)
                    .keepJson(keepJson)
                    .syncRequest(syncRequest)
                    .onMainThread(onMainThread)
                    .timeStamp(timeStamp)
                    .retryCount(retryCount)
                    .retryDelay(retryDelay)
                    .execute(new SimpleCallBack<String>() {

                        @Override
                        public void onSuccess(String response) throws Throwable {
                            onRequestCall.onSuccess(response);
                            onRequestCall.onEnd();
                        }

                        @Override
                        public void onError(ApiException e) {
                            onRequestCall.onError(e);
                            onRequestCall.onEnd();
                        }
                    });
        }
    }

    /**
     * Dialog POST that serializes data with no null branch and sends no Authorization header. The
     * dialog shows before the request and is dismissed after onEnd in either outcome.
     */
    public static void basePost(String url, Map<String, Object> data, final OnRequestCall onRequestCall, final MiniLoadingDialog dialog) {
        dialog.show();
        XHttp.post(url)
                .keepJson(keepJson)
                .syncRequest(syncRequest)
                .onMainThread(onMainThread)
                .timeStamp(timeStamp)
                .retryCount(retryCount)
                .retryDelay(retryDelay)
                .upJson(new Gson().toJson(data))
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) throws Throwable {
                        onRequestCall.onSuccess(response);
                        onRequestCall.onEnd();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        onRequestCall.onError(e);
                        onRequestCall.onEnd();
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Listener for downloadFile. Unlike OnRequestCall it has no onEnd, so onError and onCompleted
     * are the two final events.
     */
    public interface FileDownloadListener {
        void onStart();

        void onError(Throwable e);

        void onUpdate(long read, long length, boolean done);

        void onCompleted(String path);
    }

    /**
     * Starts an XHttp download that saves fileName under path, using none of the shared flags and
     * no Authorization header. The path that XHttp reports on completion is passed on, and
     * AppUpdateService wraps it in a File.
     */
    public static void downloadFile(String url, String fileName, String path, final FileDownloadListener fileDownloadListener) {
        XHttp.downLoad(url)
                .savePath(path)
                .saveName(fileName)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                        fileDownloadListener.onStart();
                    }

                    @Override
                    public void onError(ApiException e) {
                        fileDownloadListener.onError(e);
                    }

                    @Override
                    public void update(long read, long count, boolean done) {
                        // Passes XHttp's read and total byte counts through unchanged; turning
                        // them into a fraction, and guarding a zero total, is left to the
                        // listener.
                        fileDownloadListener.onUpdate(read, count, done);
                    }

                    @Override
                    public void onComplete(String path) {
                        fileDownloadListener.onCompleted(path);
                    }
                });
    }

    /**
     * Multipart upload: data goes in as form parameters, and every file in fileList goes under the
     * part name "files". It sets keepJson and the header but none of the retry, thread or
     * timestamp flags, so XHttp's own defaults apply to those.
     */
    public static void basePost(String url, Map<String, Object> data, List<File> fileList, final OnRequestCall onRequestCall) {
        XHttp.post(url)
                .keepJson(keepJson)
                .timeOut(40 * 6000)
                .params(data)
                .headers("Authorization", SPUtils.getString(MyApplication.getSp(), "Authorization", null))
                .uploadFiles("files", fileList, new IProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesRead, long contentLength, boolean isDone) {
                        // Upload progress is only logged once isDone is true; intermediate
                        // progress is ignored, and the caller's listener is not told about it.
                        if (isDone) {
                            Log.d("basePost", "已经完成");
                        }
                    }
                })
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) throws Throwable {
                        onRequestCall.onSuccess(response);
                        onRequestCall.onEnd();
                    }

                    @Override
                    public void onError(ApiException e) {
                        onRequestCall.onError(e);
                        onRequestCall.onEnd();
                    }
                });
    }

}
