/*
 * Changes the account's phone number. commit rejects an empty value or one that
 * ValidatedUtils.isMobileOrPhone refuses, each with a toast. It then POSTs the number as
 * "phonenumber", disabling the button and showing the spinner until a callback restores them. On a
 * response accepted by resParse it shows a tip dialog and writes the number into the inherited
 * preferences sp under "userName".
 */
package com.priralio.qcappdiagnose.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.ValidatedUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @desc   : 修改手机号码
 */
@Route(path = "/setting/phonenumberchange")
public class PhonenumberChangeActivity extends BaseActivity {

    @BindView(R.id.et_current_phonenumber)
    public MaterialEditText currentPhonenumber;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.commit)
    public SuperButton commit;

    @OnClick(R.id.commit)
    public void commit() {
        String newPhoneNumber = currentPhonenumber.getEditValue();
        if(EmptyUtils.isEmpty(newPhoneNumber)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        // Format checking happens before the request, so a rejected number never reaches the
        // server.
        if(!ValidatedUtils.isMobileOrPhone(newPhoneNumber)) {
            XToastUtils.toast(R.string.invalid_phone);
            return;
        }

        final String url = "/personal/setting/updatePhonenumber";
        Map<String, Object> map = new HashMap<>();

        map.put("phonenumber", newPhoneNumber);
        commit.setClickable(false);
        loading.setVisibility(View.VISIBLE);
        NetworkUtils.basePost(url, map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                Log.d(TAG, res);
                // The button and spinner are restored before resParse, so a rejected response
                // still lets the user try again.
                commit.setClickable(true);
                loading.setVisibility(View.GONE);
                if(!resParse(res)) {
                    return;
                }
                DialogUtils.showSimpleTipDialog(PhonenumberChangeActivity.this, getResources().getString(R.string.phonenumber_change_success));
                // The new number overwrites the value stored under "userName", and only after
                // resParse accepts the response.
                SPUtils.putString(sp, "userName", newPhoneNumber);
            }

            @Override
            public void onError(ApiException e) {
                // The exception's message is shown directly. Cleanup is repeated here because
                // onEnd does nothing.
                XToastUtils.toast(e.getMessage());
                commit.setClickable(true);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onEnd() {

            }
        });
    }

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

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_phonenumber_change;
    }
}
