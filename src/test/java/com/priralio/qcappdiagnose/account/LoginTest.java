package com.priralio.qcappdiagnose.account;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.tapLogin;
import static com.priralio.qcappdiagnose.AppFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.LoginActivity;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.mine.PasswordChangeActivity;
import com.priralio.qcappdiagnose.activity.mine.SettingActivity;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.permissions.PermsManager;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account jobs from the login screen, against the back end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    final SharedPreferences sp = MyApplication.getSp();

    @Test
    public void loginStoresThePersonalCentreAndOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // the woven @Intercept(1) asks XAOP's interceptor first: no network, no request
        LoginActivity login = tapLogin("ywy", "123456");
        waitForToast(app.getString(R.string.network_unavailable));
        assertTrue(AppFlow.nothingStarted());

        shadowOf(cm).setActiveNetworkInfo(network);
        tap(login.login);
        MainActivity main = next(MainActivity.class);
        assertEquals(1, main.getIntent().getIntExtra("loginModel", 0));
        assertTrue(login.isFinishing());
        assertNotNull(sp.getString("Authorization", null));
        assertTrue(PermsManager.hasYwy() && Permissions.hasPerm(Permissions.MAIN_FWGL));
        assertTrue(PermsManager.isAppSettingOpen("app:funcsetting:sjycsb"));
    }

    @Test
    public void aSalesmansRoleKeyCountsAsTheSalesmanRole() {
        AppFlow.login("ywy", "123456", MainActivity.class);
        assertTrue(Permissions.hasYwyRole());
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity login = tapLogin("ywy", "");
        waitForToast(login.getString(R.string.improve_login_information));
        assertTrue(AppFlow.nothingStarted());

        login.loginPassword.setText("wrong");
        tap(login.login);
        waitForToast("用户不存在/密码错误");
        assertTrue(AppFlow.nothingStarted());
        assertFalse(login.isFinishing());
        assertNull(sp.getString("Authorization", null));
    }

    @Test
    public void activatedAccountLogsIn() {
        State.User user = AppFlow.user("newaccount", null);
        user.active = false;
        LoginActivity login = AppFlow.loginScreen();
        tap(login.findViewById(0x7f0904c3));
        assertEquals(View.VISIBLE, login.registerLayout.getVisibility());
        login.preCount.setText("newaccount");
        login.prePassword.setText("123456");
        login.etPhone.setText("13700000099");
        tap(login.active);

        next(MainActivity.class);
        assertTrue(user.active);
        assertEquals("13700000099", user.phonenumber);
    }

    @Test
    public void activationWithASpaceAfterTheNameStoresTheTrimmedNameAndLogsIn() {
        AppFlow.user("spacedaccount", null).active = false;
        LoginActivity login = AppFlow.loginScreen();
        tap(login.findViewById(0x7f0904c3));
        login.preCount.setText("spacedaccount ");
        login.prePassword.setText("123456");
        login.etPhone.setText("13700000098");
        tap(login.active);

        next(MainActivity.class);
        assertEquals("spacedaccount", sp.getString("userName", null));
    }

    @Test
    public void languageSwitchReopensTheLoginScreenInThatLanguage() {
        LoginActivity login = AppFlow.loginScreen();
        assertEquals("登录", login.txLogin.getText().toString());
        tap(login.languageIcon);
        assertEquals("EN", sp.getString("language", null));
        LoginActivity english = next(LoginActivity.class);
        assertEquals("Login", english.txLogin.getText().toString());

        tap(english.languageIcon);
        assertEquals("登录", next(LoginActivity.class).txLogin.getText().toString());
    }

    @Test
    public void expiredTokenClearsTheStoredLoginAndOpensTheLoginScreen() {
        AppFlow.user("expireuser", null);
        MainActivity main = AppFlow.login("expireuser", "123456", MainActivity.class);
        AppFlow.tapFunc(main, "系统设置");
        tap(next(SettingActivity.class).findViewById(R.id.pwd_change));
        PasswordChangeActivity change = next(PasswordChangeActivity.class);

        AppFlow.state().invalidate(sp.getString("Authorization", null));
        change.currentPwd.setText("123456");
        change.newPwd.setText("1");
        change.newPwdAgain.setText("1");
        tap(change.commit);
        next(LoginActivity.class);
        assertTrue(change.isFinishing());
        assertNull(sp.getString("Authorization", null));
    }
}
