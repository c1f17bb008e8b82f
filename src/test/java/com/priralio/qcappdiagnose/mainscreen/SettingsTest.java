package com.priralio.qcappdiagnose.mainscreen;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitFor;
import static com.priralio.qcappdiagnose.AppFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.LoginActivity;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.mine.PasswordChangeActivity;
import com.priralio.qcappdiagnose.activity.mine.PhonenumberChangeActivity;
import com.priralio.qcappdiagnose.activity.mine.SettingActivity;
import com.priralio.qcappdiagnose.activity.mine.UnboundAccountDeviceActivity;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screens, reached from the main screen's 系统设置 as a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    MainActivity main;

    SettingActivity settings(String userName) {
        AppFlow.user(userName, null);
        main = AppFlow.login(userName, "123456", MainActivity.class);
        AppFlow.tapFunc(main, "系统设置");
        return next(SettingActivity.class);
    }

    static <T extends Activity> T open(SettingActivity settings, int row, Class<T> screen) {
        tap(settings.findViewById(row));
        return next(screen);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        PasswordChangeActivity change = open(settings("pwduser"), R.id.pwd_change, PasswordChangeActivity.class);
        change.currentPwd.setText("123456");
        change.newPwd.setText("654321");
        change.newPwdAgain.setText("654321");
        tap(change.commit);
        waitFor("password stored", () -> "654321".equals(MyApplication.getSp().getString("password", null)));

        LoginActivity old = AppFlow.tapLogin("pwduser", "123456");
        waitForToast("用户不存在/密码错误");
        assertTrue(AppFlow.nothingStarted() && !old.isFinishing());
        AppFlow.login("pwduser", "654321", MainActivity.class);
    }

    @Test
    public void phoneNumberChangeRefusesABadNumber() {
        PhonenumberChangeActivity change = open(settings("phoneuser"), R.id.phonenumber_change, PhonenumberChangeActivity.class);
        State.User user = AppFlow.state().findUser("phoneuser");
        change.currentPhonenumber.setText("12345");
        tap(change.commit);
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.invalid_phone));
        assertNull(user.phonenumber);

        change.currentPhonenumber.setText("13912345678");
        tap(change.commit);
        waitFor("phone stored", () -> "13912345678".equals(MyApplication.getSp().getString("userName", null)));
        assertEquals("13912345678", user.phonenumber);
    }

    @Test
    public void askToUnbindTheDevice() {
        UnboundAccountDeviceActivity unbind = open(settings("unbinduser"), R.id.unbound_account_device, UnboundAccountDeviceActivity.class);
        unbind.etPhone.setText("0551-12345678");
        unbind.etUnboundReason.setText("换手机");
        tap(unbind.commit);
        waitFor("screen closed", unbind::isFinishing);
        assertEquals("换手机", AppFlow.state().findUser("unbinduser").unbindRequests.get(0).get("unboundReason"));
    }

    @Test
    public void logoutClosesEveryScreenAndOpensLogin() {
        SettingActivity settings = settings("logoutuser");
        tap(settings.logout);
        next(LoginActivity.class);
        assertTrue(settings.isFinishing() && main.isFinishing());
        assertNull(MyApplication.getSp().getString("Authorization", null));
    }
}
