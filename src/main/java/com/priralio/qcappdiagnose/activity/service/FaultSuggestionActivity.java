/*
 * Fetches a repair suggestion for one ECU fault code from the server and shows it as Markdown. The
 * router fills ecuCode and faultCode, and initView then builds the renderer and the first loading
 * dialog. Each onResume, the reload button and the floating refresh button show a dialog and call
 * loadData. Its single callback either renders the text in the scroll view or switches to the
 * error layout, and dismisses the dialog when the request ends.
 */
package com.priralio.qcappdiagnose.activity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultSuggestionActivity extends BaseActivity
{

    @BindView(R.id.btn_reload)
    public SuperButton btnReload;

    @BindView(R.id.error_layout)
    public LinearLayout errorLayout;

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;

    @BindView(R.id.fault_suggestion)
    public TextView tvFaultSuggestion;

    int ecuCode;

    /**
     * Filled from the faultCode extra; loadData calls contains on it before every request.
     */
    String faultCode;

    @BindView(R.id.refresh)
    FloatingActionButton floatingActionButton;

    /**
     * Built once in initView with core, table and Glide image plugins, and reused for every
     * response.
     */
    private Markwon markwon;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // markdown处理
        markwon = Markwon.builder(this)
                .usePlugin(CorePlugin.create())
                .usePlugin(TablePlugin.create(this))
                .usePlugin(GlideImagesPlugin.create(this))
                .build();

        errorLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.VISIBLE);

        // Created here because onResume shows this dialog at once; reload and refresh replace it
        // with dialogs carrying their own text.
        loadingDialog = WidgetUtils.getLoadingDialog(this,"获取数据中...").setLoadingIcon(R.mipmap.fix_suggest);

    }

    @OnClick(R.id.btn_reload)
    public void reload() {
        loadingDialog = WidgetUtils.getLoadingDialog(this,"加载数据中...").setLoadingIcon(R.mipmap.fix_suggest);
        loadingDialog.show();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the suggestion is fetched again each time,
        // not only on first creation.
        loadingDialog.show();
        loadData();
    }

    private void loadData() {
        String url = "/dtc/faultSuggestion";
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("ecuCode",ecuCode);
        // Any fault code containing the DTC-read error text is sent as the literal "ERROR"; other
        // codes pass through as given.
        params.put("faultCode",faultCode.contains("读取DTC服务错误") ? "ERROR" : faultCode);
        NetworkUtils.baseGet(url, params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                boolean res = resParse(response);
                // A response rejected by resParse shows the error layout and returns before any
                // JSON parsing, so faultSuggestion is read only from accepted responses.
                if (!res) {
                    errorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    floatingActionButton.setVisibility(View.GONE);
                    return;
                } else {
                    errorLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    floatingActionButton.setVisibility(View.VISIBLE);
                }
                // Expects {"data": {"faultSuggestion": ...}}; a missing key makes getJSONObject or
                // getString throw JSONException, which onSuccess declares.
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                String msg = data.getString("faultSuggestion");
                // 显示数据
                markwon.setMarkdown(tvFaultSuggestion, msg);
            }
            @Override
            public void onError(ApiException e) {
                errorLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                floatingActionButton.setVisibility(View.GONE);
                XToastUtils.toast(FaultSuggestionActivity.this,e.getMessage());
            }
            @Override
            public void onEnd() {
                // loadingDialog is reassigned by each trigger, so this dismisses whichever dialog
                // was created last.
                if (loadingDialog!=null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as reload; this button is hidden whenever the error layout shows,
                // which leaves the reload button as the retry there.
                loadingDialog = WidgetUtils.getLoadingDialog(FaultSuggestionActivity.this,"刷新中...").setLoadingIcon(R.mipmap.fix_suggest);
                loadingDialog.show();
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_fault_suggestion;
    }

}
