/*
 * Changes the signed-in user's password. commitChange reads three fields and stops with a toast if
 * any is empty or the two new-password entries differ. Otherwise it POSTs the old and new values,
 * disabling the button and showing the spinner until a callback restores them. On a response
 * accepted by resParse it shows a tip dialog and stores the new password under "password" in the
 * preferences sp inherited from BaseActivity. The lifecycle hooks are empty because all views
 * arrive through the binding.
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
 * @desc   : 修改密码
 */
@Route(path = "/setting/pwdchange")
public class PasswordChangeActivity extends BaseActivity {

    @BindView(R.id.et_current_password)
    public MaterialEditText currentPwd;
    @BindView(R.id.et_new_password)
    public MaterialEditText newPwd;
    @BindView(R.id.et_new_password_again)
    public MaterialEditText newPwdAgain;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.commit)
    public SuperButton commit;

    @OnClick(R.id.commit)
    public void commitChange() {
        String currentPwdStr = currentPwd.getEditValue();
        String newPwdStr = newPwd.getEditValue();
        String newPwdAgainStr = newPwdAgain.getEditValue();

        if(EmptyUtils.isEmpty(currentPwdStr, newPwdStr, newPwdAgainStr)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }

        // Only the two new entries are compared with each other. A mismatch stops before any
        // request is made.
        if(!newPwdStr.equals(newPwdAgainStr)) {
            XToastUtils.toast(R.string.password_inconsistency);
            return;
        }

        final String url = "/personal/setting/updatePwd";
        // The request body sends the current value as "oldPassword" and the new one as
        // "newPassword".
        Map<String, Object> map = new HashMap<>();

        map.put("oldPassword", currentPwdStr);
        map.put("newPassword", newPwdStr);
        commit.setClickable(false);
        loading.setVisibility(View.VISIBLE);
        NetworkUtils.basePost(url, map, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                Log.d(TAG, res);
                // The button and spinner are restored before resParse runs, so a rejected response
                // still leaves the form usable.
                commit.setClickable(true);
                loading.setVisibility(View.GONE);
                if(!resParse(res)) {
                    return;
                }
                DialogUtils.showSimpleTipDialog(PasswordChangeActivity.this, getResources().getString(R.string.pwd_change_success));
                // Stored only after resParse accepts the response, so a failed change keeps the
                // previously saved value.
                SPUtils.putString(sp, "password", newPwdStr);
            }

            @Override
            public void onError(ApiException e) {
                // The exception's message is shown as is. Cleanup is repeated here because onEnd
                // is empty.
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
        return R.layout.activity_password_change;
    }
}
