/*
 * Screen for submitting an exception declaration against one work order. The order number arrives
 * through ARouter injection and is shown in a field. A click on the commit button posts the number
 * and the typed content to the declaration endpoint. When the reply parses as accepted, the screen
 * shows a toast and closes; after a rejected reply or a failed request, the button and loading
 * views are restored through afterRequestStatus.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

public class DataExceptionDeclarationActivity extends BaseActivity {
    @BindView(R.id.et_oddNumbers)
    EditText etOddNumbers;
    @BindView(R.id.et_declarationContent)
    EditText etDeclarationContent;
    @BindView(R.id.commit)
    public
    SuperButton commit;
    @BindView(R.id.loading)
    public
    MiniLoadingView loading;
    @Autowired
    String oddNumbers;
    @Autowired
    int orderStatus;
    @Autowired
    int orderType;
    @Autowired
    int orderServiceType;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        etOddNumbers.setText(oddNumbers);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_data_exception_declaration;
    }

    @OnClick(R.id.commit)
    public void commitContent(){
        String trim = etDeclarationContent.getText().toString().trim();
        // Whitespace-only content is empty after trim, so it is rejected with a toast and no
        // request is sent.
        if(StringUtils.isEmpty(trim)){
            ToastUtils.toast(R.string.improve_information);
            return;
        }
        // The request sends the injected oddNumbers value, not the text of etOddNumbers, so edits
        // to that field are not submitted.
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("oddNumbers",oddNumbers);
        map.put("declarationContent",trim);
        // Puts commit and loading into their in-request state; onEnd and the rejected-reply branch
        // call afterRequestStatus with the same two views to undo it.
        beforeRequestStatus(commit,loading);

        NetworkUtils.basePost("/work/order/exception/declaration", map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // resParse judges the raw reply, and only an accepted reply leads to the success
                // toast and finish.
                boolean b = resParse(res);
                if(!b){
                    afterRequestStatus(commit,loading);
                    return;
                }

                ToastUtils.toast("提交成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.toast("提交失败,请检查网络");
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit,loading);
            }
        });
    }
}
