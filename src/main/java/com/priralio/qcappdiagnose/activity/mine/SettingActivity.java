/*
 * Settings menu. Three rows navigate by ARouter path, and two of those paths match the @Route
 * values of PasswordChangeActivity and PhonenumberChangeActivity. logout writes its flags into the
 * inherited preferences sp, sends a POST to "/logout" whose callbacks do nothing, and then calls
 * exit(true) immediately.
 */
package com.priralio.qcappdiagnose.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.SPUtils;

import org.json.JSONException;

/**
 * @desc   : 基本设置
 */
@Route(path = "/setting/index")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.logout)
    public SuperButton logout;

    @OnClick(R.id.pwdChange)
    public void pwdChange() {
        // The path string must equal the target's @Route value exactly, or ARouter has nothing to
        // open.
        ARouter.getInstance().build("/setting/pwdchange").navigation(this);
    }

    @OnClick(R.id.phonenumberChange)
    public void phonenumberChange() {
        ARouter.getInstance().build("/setting/phonenumberchange").navigation(this);
    }

    @OnClick(R.id.unboundAccount)
    public void unboundAccountDevice() {
        ARouter.getInstance().build("/setting/unboundAccountDevice").navigation(this);
    }

    @OnClick(R.id.logout)
    public void logout() {
        // The "logout" flag is set to "true" and "Authorization" is written as null before the
        // request is sent.
        SPUtils.putString(sp, "logout", "true");
        SPUtils.putString(sp, "Authorization", null);
        // The body is null, and all three callbacks are empty, so the outcome of the request is
        // never checked.
        NetworkUtils.basePost("/logout", null, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onEnd() {

            }
        });

        // Called right after the request starts, without waiting for any callback.
        exit(true);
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
        return R.layout.activity_setting;
    }
}
