/*
 * Login screen that switches between a login form and an account-activation form, posts
 * credentials and changes the UI language. Clicks on login and active don't run their bodies
 * directly. Each builds a join point from the static parts set in ajc$preClinit and wraps the
 * matching aroundBody method in an AroundClosure. It hands that closure, with the method's
 * @Intercept annotation, to InterceptAspectJ, so the body runs only if the aspect proceeds. Both
 * bodies post without a token and check the reply with resParse. onResume reloads the icon, the
 * prefill and the button visibility from sp each time the screen shows.
 */
package com.priralio.qcappdiagnose.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.resparse.ParseManager;
import com.priralio.qcappdiagnose.framework.utils.DeviceIdUtil;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.PhoneUtils;
import com.priralio.qcappdiagnose.framework.utils.ValidatedUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.route.navcall.ActivityFinishCall;
import com.priralio.qcappdiagnose.utils.LanguageType;
import com.priralio.qcappdiagnose.utils.LanguageUtil;
import com.scwang.wave.MultiWaveHeader;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.aspectj.InterceptAspectJ;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.data.SPUtils;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    /**
     * Static descriptions of the login and active executions, filled in the static initializer
     * before any click can read them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    @BindView(R.id.btn_login)
    public SuperButton login;
    @BindView(R.id.et_login_account)
    public MaterialEditText loginAccount;
    @BindView(R.id.et_login_password)
    public MaterialEditText loginPassword;
    @BindView(R.id.wxlogin)
    public ImageView wxlogin;
    @BindView(R.id.qqlogin)
    public ImageView qqlogin;
    @BindView(R.id.register_layout)
    public LinearLayout registerLayout;
    @BindView(R.id.login_layout)
    public LinearLayout loginLayout;
    @BindView(R.id.btn_back)
    public SuperButton btnBack;
    @BindView(R.id.btn_active)
    public SuperButton active;
    @BindView(R.id.et_phone)
    public MaterialEditText etPhone;
    @BindView(R.id.et_pre_count)
    public MaterialEditText preCount;
    @BindView(R.id.et_pre_password)
    public MaterialEditText prePassword;
    @BindView(R.id.tx_login)
    public TextView txLogin;
    @BindView(R.id.waveHeader)
    public MultiWaveHeader waveHeader;
    /**
     * 游客登录
     */
    @BindView(R.id.btn_login_tourist)
    public SuperButton touristLogin;
    @BindView(R.id.loginLoading)
    public MiniLoadingView loginLoading;
    @BindView(R.id.touristLoginLoading)
    public MiniLoadingView touristLoginLoading;
    @BindView(R.id.registerLoading)
    public MiniLoadingView registerLoading;
    @BindView(R.id.language)
    public ImageView languageIcon;

    static {
        // Must run at class load, because login and active pass ajc$tjp_0 and ajc$tjp_1 to
        // Factory.makeJP and would otherwise pass null.
        ajc$preClinit();
    }

    /**
     * 创建 login 与 active 两个连接点的静态信息
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "login", "com.priralio.qcappdiagnose.activity.LoginActivity", "", "", "",
                "void"), 196);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "active", "com.priralio.qcappdiagnose.activity.LoginActivity", "", "", "",
                "void"), 283);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    /**
     * 在界面显示时进行语言设置和预置用户提取
     */
    @Override
    protected void onResume() {
        super.onResume();
        initLocalLanguageIcon();
        setUserNameAndPassword();
        hideLoginBtn();
    }
    /**
     * 设置登录按钮的显示,有预置用户时隐藏游客登录按钮。
     */
    private void hideLoginBtn() {
        // The tourist button is hidden only when both a user name and a password are stored and
        // non-empty. The login button is visible either way.
        String userName = SPUtils.getString(sp, "userName", null);
        String password = SPUtils.getString(sp, "password", null);
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password)) {
            login.setVisibility(View.VISIBLE);
            touristLogin.setVisibility(View.GONE);
        } else {
            login.setVisibility(View.VISIBLE);
            touristLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化语言切换图标
     */
    private void initLocalLanguageIcon() {
        // Defaults to CH when no language was saved. A value other than CH or EN leaves the icon
        // as it is in the layout.
        String language = sp.getString("language", "CH");
        Log.d(TAG, language);
        if ("CH".equals(language)) {
            languageIcon.setImageResource(R.mipmap.chinese);
        } else if ("EN".equals(language)) {
            languageIcon.setImageResource(R.mipmap.english);
        }
    }

    /**
     * 将保存的用户名和密码填入输入框
     */
    public void setUserNameAndPassword() {
        String userName = SPUtils.getString(sp, "userName", null);
        String password = SPUtils.getString(sp, "password", null);
        // Each field is filled only when its value was saved, so an unsaved value leaves the
        // field's current text in place.
        if (null != userName) {
            loginAccount.setText(userName);
        }
        if (null != password) {
            loginPassword.setText(password);
        }
    }

    /**
     * 用户名密码登录
     */
    static final void login_aroundBody0(LoginActivity activity, JoinPoint point) {
        String userName = activity.loginAccount.getEditValue();
        String password = activity.loginPassword.getEditValue();
        // If either value is empty, a toast is shown and the method returns before any busy state
        // or request.
        if (EmptyUtils.isEmpty(userName, password)) {
            XToastUtils.toast(activity, R.string.improve_login_information);
            return;
        }
        // Puts the login button and its spinner into the busy state before posting, and onEnd
        // reverses it.
        activity.beforeRequestStatus(activity.login, activity.loginLoading);
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        params.put("unid", DeviceIdUtil.getDeviceId(activity));
        // A new random UUID is sent on every attempt, next to the device id from DeviceIdUtil.
        params.put("uuid", UUID.randomUUID());
        NetworkUtils.noTokenBasePost("/app/login", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                // resParse shows its own toast on a non-200 code, so returning here stores nothing
                // and doesn't navigate.
                if (!activity.resParse(res)) {
                    return;
                }
                JSONObject object = new JSONObject(res);
                // getString throws JSONException when the reply has no token, and this happens
                // before any preference is written.
                String token = object.getString("token");
                SPUtils.putString(activity.sp, "Authorization", token);
                SPUtils.putString(activity.sp, "userName", userName);
                SPUtils.putString(activity.sp, "password", password);
                // The main route then opens with loginModel 1, while touristLogin uses 2.
                ParseManager.parseUserInfo(res);
                // 跳转
                ARouter.getInstance().build("/app/main")
                        .withInt("loginModel", 1)
                        .navigation(activity, new ActivityFinishCall(activity));
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(activity, e.getMessage());
            }

            @Override
            public void onEnd() {
                // Runs on success and on failure, so the button always becomes clickable again and
                // the spinner is hidden.
                activity.afterRequestStatus(activity.login, activity.loginLoading);
                activity.login.setClickable(true);
                activity.loginLoading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 经拦截切面处理后执行 login_aroundBody0
     */
    @Intercept(1)
    @OnClick(R.id.btn_login)
    public void login() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            InterceptAspectJ aspect = InterceptAspectJ.aspectOf();
            Object[] state = {this, point};
            // The closure's run casts state[0] to the activity and state[1] to the join point, so
            // the order of this array must match those casts.
            ProceedingJoinPoint proceedingPoint = new LoginActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Reflection happens only on the first click, and after that the annotation comes from
            // the static cache.
            if (annotation == null) {
                annotation = LoginActivity.class.getDeclaredMethod("login").getAnnotation(Intercept.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (Intercept) annotation);
        } catch (Throwable throwable) {
            // rethrow$ lets a checked exception from the aspect leave this method unchanged
            // without declaring it.
            throw rethrow$(throwable);
        }
    }

    @OnClick(R.id.btn_login_tourist)
    public void touristLogin() {
        // Tourist entry sends no request and opens the main route with loginModel 2.
        ARouter.getInstance().build("/app/main")
                .withInt("loginModel", 2)
                .navigation(this);
    }

    /**
     * 跳转到激活页面
     */
    @OnClick(R.id.tv_active_account)
    public void showActiveAccountPage() {
        // The login and activation forms share the same title view, so the text is swapped along
        // with the visible layout.
        loginLayout.setVisibility(View.GONE);
        txLogin.setText(R.string.active_account);
        registerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 返回登录页面
     */
    @OnClick(R.id.btn_back)
    public void backToLoginLayout() {
        registerLayout.setVisibility(View.GONE);
        txLogin.setText(R.string.login);
        loginLayout.setVisibility(View.VISIBLE);
    }

    static final void active_aroundBody2(LoginActivity activity, JoinPoint point) {
        String userName = activity.preCount.getEditValue();
        String password = activity.prePassword.getEditValue();
        String phone = activity.etPhone.getEditValue();
        String phoneUid = PhoneUtils.getUniqueID();
        // All three fields must be filled, and then the phone must pass ValidatedUtils.isPhone.
        // Either failure shows a toast before the busy state is set, so nothing needs resetting.
        if (EmptyUtils.isEmpty(userName, password, phone)) {
            XToastUtils.toast(activity, R.string.improve_information);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // 如果手机号不正确
        if (!ValidatedUtils.isPhone(phone)) {
            XToastUtils.toast(activity, R.string.invalid_phone);
            return;
        }
        // Values are trimmed here and trimmed again when stored on success, so the saved
        // credentials match what was posted.
        params.put("userName", userName.trim());
        params.put("password", password.trim());
        params.put("phonenumber", phone.trim());
        // 操作设备唯一识别
        params.put("unid", DeviceIdUtil.getDeviceId(activity));
        activity.beforeRequestStatus(activity.active, activity.registerLoading);
        NetworkUtils.noTokenBasePost("/app/active", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (!activity.resParse(res)) return;
                SPUtils.putString(activity.sp, "userName", userName.trim());
                SPUtils.putString(activity.sp, "password", password.trim());
                // Order matters here: the login form is shown first, then the stored values are
                // copied into its fields, and only then is login called. That way
                // login_aroundBody0 reads the new account, and the call passes through the
                // intercept aspect again.
                activity.backToLoginLayout();
                activity.setUserNameAndPassword();
                activity.login();
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(activity, e.getMessage());
            }

            @Override
            public void onEnd() {
                activity.afterRequestStatus(activity.active, activity.registerLoading);
            }
        });
    }

    /**
     * 经拦截切面处理后执行 active_aroundBody2
     */
    @Intercept(1)
    @OnClick(R.id.btn_active)
    public void active() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            InterceptAspectJ aspect = InterceptAspectJ.aspectOf();
            Object[] state = {this, point};
            // Same array layout as in login, which LoginActivity$AjcClosure3.run depends on.
            ProceedingJoinPoint proceedingPoint = new LoginActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                // Looked up once by reflection and then cached, like the login annotation.
                annotation = LoginActivity.class.getDeclaredMethod("active").getAnnotation(Intercept.class);
                ajc$anno$1 = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (Intercept) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 解析请求后的数据
     *
     * @param res 请求数据
     * @return 是否满足进行下一步操作
     * @throws JSONException json解析异常
     */
    @Override
    public boolean resParse(String res) throws JSONException {
        JSONObject object = new JSONObject(res);
        // A missing code or msg throws JSONException, which reaches the caller's onSuccess. Any
        // code other than 200 shows msg and returns false. On 200 the login-success string is
        // shown, for the activation reply as well.
        int code = object.getInt("code");
        String msg = object.getString("msg");
        if (code != 200) {
            XToastUtils.toast(this, msg);
            return false;
        }
        XToastUtils.toast(this, R.string.login_success);
        return true;
    }

    @Override
    public void widgetClick(View v) {

    }

    @OnClick(R.id.wxlogin)
    public void wxlogin() {
    }

    @OnClick(R.id.qqlogin)
    public void qqlogin() {
    }

    @OnClick(R.id.language)
    public void languageChange() {
        String language;
        // Toggles between CH and EN, and any other stored value passes null on to changeLanguage.
        String currentLanguage = sp.getString("language", "CH");
        if ("CH".equals(currentLanguage)) {
            language = LanguageType.ENGLISH.getLanguage();
            languageIcon.setImageResource(R.mipmap.english);
        } else if ("EN".equals(currentLanguage)) {
            language = LanguageType.CHINESE.getLanguage();
            languageIcon.setImageResource(R.mipmap.chinese);
        } else {
            language = null;
        }
        changeLanguage(language);
    }

    /**
     * 进行语言切换
     */
    private void changeLanguage(String language) {
        // Android7.0以下系统
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below Android 7.0 the app context's language is changed directly here, while on
            // newer versions this method only saves the preference.
            LanguageUtil.changeAppLanguage(MyApplication.getAppContext(), language);
        }
        // 保存当前 的语言设置
        SPUtils.putString(sp, "language", language);
        // 登录界面重新创建
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task makes the new LoginActivity the only screen in the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public int setLayout() {
        // 透明状态栏
        steepStatusBar();
        return R.layout.activity_login;
    }

    /**
     * 不经检查地抛出任意异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so any Throwable passes through
        // unchanged. The method never returns normally, and its RuntimeException return type only
        // lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
