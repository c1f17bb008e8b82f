/*
 * Shows one notice in a WebView and lets the user mark it as read. initView builds a detail URL
 * from the base URL, the injected noticeId and the saved Authorization value, then loads it. After
 * each page finishes, the view client injects a script that reports every img src to the
 * JavaScript interface and opens an image when it is tapped. Links ending in .mp4 go to the
 * /video/play route, links off the app host or not http(s) go to an external ACTION_VIEW intent,
 * and the rest load in place. The read button shows only when rwStatus is not 1, and a code of 200
 * from the read-status post closes the screen.
 */
package com.priralio.qcappdiagnose.activity.msgAndNotice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.just.agentweb.AgentWeb;
import com.previewlibrary.ZoomMediaLoader;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.data.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QcNoticeDetailActivity extends BaseActivity {
    public AgentWeb mAgentWeb;
    @BindView(R.id.webview)
    WebView wb;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    /**
     * Filled from the "noticeId" extra by the ARouter injector and sent as the noticeId query
     * parameter of the detail URL.
     */
    long noticeId;

    String noticeTitle;

    /**
     * Filled from the extra of the same name and sent as the only field of the read-status post.
     */
    long noticeAnnounceUserId;

    /**
     * A value of 1 hides the read button. Any other value shows it, including the default 0 left
     * when the extra is missing.
     */
    int rwStatus;

    @BindView(R.id.read)
    public FloatingActionButton readBtn;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after the superclass has filled it means a recreated instance
        // receives an empty saved state.
        outState.clear();
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(noticeTitle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
        // The token saved under "Authorization" goes into the query string. When none is saved,
        // Java string concatenation turns the null into the text "null".
        String authorization = SPUtils.getString(MyApplication.getSp(), "Authorization", null);
        initWebView(ApiUrl.getBaseUrl()+"/qcnotice/detail?noticeId="+this.noticeId+"&&token="+authorization);
    }

    @Override
    protected void initData() {
        if (rwStatus==1){
            readBtn.setVisibility(View.GONE);
        }else {
            readBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        readBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasRead();
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_qc_notice_detail;
    }

    public void initWebView(String url) {
        initSettings();
        //WebView设置
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient();
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        wb.setWebViewClient(myWebViewClient);
        wb.setWebChromeClient(myWebChromeClient);
        //加载地址
        wb.loadUrl(url);

        // Registered as "imagelistener", which is the object name that the script injected by
        // addImageClickListener calls readImageUrl and openImage on.
        wb.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
    }

    /**
     * Turns on JavaScript, which the image-click script needs, and fits the page to the screen
     * width. Pinch zoom is allowed but no on-screen zoom buttons are shown. The settings object is
     * returned so callers can change it further.
     */
    public WebSettings initSettings() {
        //获取WebSettings
        WebSettings settings = wb.getSettings();
        //开启js
        settings.setJavaScriptEnabled(true);
        //自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //设置可以支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        return settings;
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Sets the activity title from the page's title. toolbarTitle is not touched, so the
            // toolbar keeps the notice title set in initTitle.
            setTitle(title);
        }
    }

    //WebView生命周期

    static class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every branch returns true, so the WebView never navigates on its own. .mp4 links go
            // to the video route with the URL and the HTTP method. Other hosts and non-http
            // schemes go to whatever app handles ACTION_VIEW. App pages are loaded explicitly.
            String clickedUrl = request.getUrl().toString();
            String method=request.getMethod();

            // The check runs on the full URL string, so an .mp4 link with a query string after the
            // extension does not match and falls through to the host check.
            if(clickedUrl.endsWith(".mp4")) {
                Log.d("MyWebViewClient","url="+clickedUrl);
                Log.d("method","method="+method);
                ARouter.getInstance().build("/video/play")
                        .withString("url",clickedUrl)
                        .withString("method",method)
                        .navigation();
                return true;
            }
            Uri clickedUri = request.getUrl();
            if (!isAppPage(clickedUri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, clickedUri);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app can handle the link, it is only logged, and true is still returned
                    // so the WebView does not try to open it.
                    Log.d("MyWebViewClient", "no activity for url=" + clickedUrl);
                }
                return true;
            }
            view.loadUrl(clickedUrl);
            return true;
        }

        private static boolean isAppPage(Uri uri) {
            // Matches when the scheme is http or https in any case and the host equals the host of
            // ApiUrl.getBaseUrl(), ignoring case. Ports and paths are not compared. A base URL
            // with no host makes every link external.
            String baseHost = Uri.parse(ApiUrl.getBaseUrl()).getHost();
            String scheme = uri.getScheme();
            return baseHost != null
                    && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && baseHost.equalsIgnoreCase(uri.getHost());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //Page Started event代表开始加载页面
            Log.d("WebViewClient", "Page started...");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //Page Finished event代表页面已经加载完毕
            Log.d("WebViewClient", "Page Finished...");
            // Runs on every page finish, including pages opened inside the WebView, so each new
            // page gets its own image handlers.
            addImageClickListener(view);
        }

        /**
         * The script only reaches img nodes present when it runs, so images added later get no
         * click handler. The image list is emptied first, as the script hands over every image
         * of the page again.
         */
        private void addImageClickListener(WebView webView) {
            JavascriptInterface.images.clear();
//这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " + "{"
                    + "window.imagelistener.readImageUrl(objs[i].src); "
                    + " objs[i].onclick=function()  " + "{  "
                    + "window.imagelistener.openImage(this.src);  "
                    + "}"
                    + " }"
                    + "})()");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. The activity handles it only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
            wb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hasRead() {
        Map<String, Object> map=new HashMap<>();
        // Only the injected noticeAnnounceUserId is sent; noticeId is not part of the request.
        map.put("noticeAnnounceUserId",this.noticeAnnounceUserId);
        NetworkUtils.basePost("/notice/read/status/change", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                // Success is judged by the "code" field in the body, not by the HTTP result. Any
                // other code shows the server's "msg". getInt and getString throw JSONException if
                // either field is missing.
                int code=jsonObject.getInt("code");
                String msg=jsonObject.getString("msg");
                if (code==200){
                    XToastUtils.toast("标记已读");
                    // On success the screen closes; the button itself is not hidden here.
                    finish();
                }else {
                    XToastUtils.toast(msg);
                }
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast("请求错误");
            }

            @Override
            public void onEnd() {

            }
        });
    }
}
