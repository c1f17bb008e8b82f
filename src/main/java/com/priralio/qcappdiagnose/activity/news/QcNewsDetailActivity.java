/*
 * Shows one news item as a web page. initTitle puts the routed newsTitle in the toolbar. initView
 * builds a detail URL from the routed newsId and the stored Authorization value, then loads it
 * into the bound WebView. Both methods read injected fields and bound views, so injection and view
 * binding must already have run. The WebView handles navigation itself, except that links ending
 * in .mp4 go to the "/video/play" route, and the Back key steps back through the page history
 * before leaving the screen.
 */
package com.priralio.qcappdiagnose.activity.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.just.agentweb.AgentWeb;
import com.xuexiang.xutil.data.SPUtils;

public class QcNewsDetailActivity extends BaseActivity {

    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.webview)
    WebView wb;
    @Autowired
    long newsId;

    @Autowired
    String newsTitle;

    public AgentWeb mAgentWeb;

    @Override
    protected void initTitle() {
        toolbarTitle.setText(newsTitle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no stored Authorization value, the default null is joined in as the text "null".
        // For newsId 42 the URL ends with "/qcnews/detail?newsId=42&&token=" followed by the
        // stored value.
        String token = SPUtils.getString(MyApplication.getSp(), "Authorization", null);
        String url = ApiUrl.getBaseUrl() + "/qcnews/detail?newsId=" + newsId + "&&token=" + token;
        initWebView(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_qc_news_detail;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * AgentWeb creates its own web view inside container, sized -1 by -1 (match parent on both
     * axes), with a default progress bar. It starts loading url first and then sets wide viewport
     * and overview mode on its settings.
     */
    public void initAgentWeb(String url) {
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                //传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    /**
     * The settings and both clients are set before loadUrl, so the first load already uses them.
     */
    public void initWebView(String url) {
        // 初始化
        initSettings();
        // 设置 WebChromeClient
        MyWebChromeClient wcc = new MyWebChromeClient();
        // 设置 webViewClient
        MyWebViewClient webViewClient = new MyWebViewClient();
        wb.setWebViewClient(webViewClient);
        wb.setWebChromeClient(wcc);
        // 加载网页
        wb.loadUrl(url);
    }

    //  设置 setting
    public WebSettings initSettings() {
        // Built-in zoom is on but the on-screen zoom buttons are hidden, which leaves pinch zoom.
        // Wide viewport together with overview mode fits the page width to the screen.
        WebSettings setting = wb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // 支持缩放
        setting.setSupportZoom(true);
        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(true);
        // 支持缩放
        setting.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        setting.setDisplayZoomControls(false);
        setting.setAllowFileAccess(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");
        return setting;
    }

    // 配置 WebChromeClient
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Inner, non-static class, so it can call the activity's setTitle with each page title the
         * WebView reports.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 设置标题
            setTitle(title);
        }
    }

    // 配置  MyWebViewClient
    static class MyWebViewClient extends WebViewClient {
        /**
         * Both branches return true, so the WebView never follows a link on its own. An .mp4 link
         * opens the video route with the URL and HTTP method and is not loaded; every other link
         * is loaded into this same view. The match is case-sensitive and tests the end of the
         * whole URL, so ".MP4", or a query string after ".mp4", falls to the load branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String method = request.getMethod();
            if (url.endsWith(".mp4")) {
                Log.d("MyWebViewClient", "url=" + url);
                Log.d("method", "method=" + method);
                ARouter.getInstance().build("/video/play")
                        .withString("url", url)
                        .withString("method", method)
                        .navigation();
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // 网页开启
            Log.d("WebViewClient", "Page started...");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("WebViewClient", "Page Finished...");
            // 网页结束
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView history, and only when none is left does the default
        // handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
            wb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
