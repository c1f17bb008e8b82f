/*
 * Lets a user ask for their account to be unbound from a device by submitting a phone number and a
 * reason. The commit handler, bound to the commit button, checks the input locally, posts both
 * values through NetworkUtils.basePost, and shows the loading view while the button is
 * unclickable. Both the success and error callbacks restore the button and hide the loading view
 * before doing anything else. On a response that resParse accepts, it clears the inputs, shows a
 * success toast and closes the screen; the other BaseActivity hooks are empty and only the layout
 * id is supplied.
 */
package com.priralio.qcappdiagnose.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.ValidatedUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UnboundAccountDeviceActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public MaterialEditText etPhone;
    @BindView(R.id.et_unbound_reason)
    public MaterialEditText etUnboundReason;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.commit)
    public SuperButton commit;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.commit)
    public void commit(){
        String phone=etPhone.getEditValue();
        String unboundReason=etUnboundReason.getEditValue();
        // Runs before the phone format check, so a blank field gets the generic prompt rather than
        // the invalid-phone message.
        boolean empty = EmptyUtils.isEmpty(phone, unboundReason);
        if(empty){
            XToastUtils.toast(R.string.improve_information);
            return;
        }
        // Reached only when both fields are filled.
        boolean validPhone = ValidatedUtils.isMobileOrPhone(phone);
        if (!validPhone){
            XToastUtils.toast(R.string.invalid_phone);
            return;
        }
        // The keys "phone" and "unboundReason" form the request body sent to the endpoint.
        Map<String, Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("unboundReason",unboundReason);
        // Disabling clicks before the request blocks a second submission while this one is in
        // flight; each callback below enables it again.
        commit.setClickable(false);
        loading.setVisibility(View.VISIBLE);
        NetworkUtils.basePost("/personal/setting/unboundAccountDevice"
                , map, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // Restored before parsing, so the form is usable again even when resParse
                        // rejects the result and the method returns early.
                        commit.setClickable(true);
                        loading.setVisibility(View.GONE);
                        // A false result stops here and leaves the entered text and the screen in
                        // place; a JSONException from parsing is thrown on to the caller of this
                        // callback.
                        boolean parsed = resParse(result);
                        if (!parsed){
                            return;
                        }
                        etPhone.setText(null);
                        etUnboundReason.setText(null);
                        XToastUtils.toast(R.string.commit_success);
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Shows the exception's message, then restores the form so the user can
                        // try again.
                        XToastUtils.toast(e.getMessage());
                        commit.setClickable(true);
                        loading.setVisibility(View.GONE);
                    }

                    // Left empty because each of the other two callbacks already restores the
                    // button and the loading view.
                    @Override
                    public void onEnd() {
                    }
                });

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_unbound_account_device;
    }

    @Override
    public void widgetClick(View v) {

    }
}
