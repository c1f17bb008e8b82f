package com.priralio.qcappdiagnose.mainscreen;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.state;
import static com.priralio.qcappdiagnose.AppFlow.tapFunc;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitFor;
import static com.priralio.qcappdiagnose.AppFlow.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.activity.LoginActivity;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.fwgl.YwyData;
import com.priralio.qcappdiagnose.activity.mine.SettingActivity;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.framework.AppData.AppDataManager;
import com.priralio.qcappdiagnose.framework.db.bean.Address;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowPcaBottomDialog;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen /app/main as login opens it: the grid by permissions or for tourists, the data
 * loaded after login, the route of an item, and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static List<String> titles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (Func func : main.funcAdapter.getData()) titles.add(func.getTitle());
        return titles;
    }

    @Test
    public void registeredUserSeesItsGridAndGetsTheStartUpData() {
        // statics outlive the test's Application (one per test here, one per process on a device)
        AppDataManager.sp = MyApplication.getSp();
        YwyData.list.clear();
        State.User user = AppFlow.user("gridywy", State.SCYWY, "app:main:fwgl", "app:main:zdgl");
        user.ywyStations.add(state().getStation(3));
        MainActivity main = AppFlow.login("gridywy", "123456", MainActivity.class);

        assertEquals(1, main.getIntent().getIntExtra("loginModel", 0));
        assertEquals(Arrays.asList("服务管理", "站点管理", "VCI生产", "配件查询", "检查更新", "系统设置", "客户投诉"), titles(main));
        waitFor("start-up data", () -> YwyData.list.size() == 1 && MyApplication.getSp().getBoolean("pcasImport", false)
                && LitePal.findAll(ServiceStation.class).size() == state().getStations().size());
        assertEquals("合肥蜀山服务站", YwyData.list.get(0).getName());
        assertEquals(Arrays.asList("解放路街道", "千佛山街道"), names(new ShowPcaBottomDialog().getStreetData("370102")));

        // 站点管理 has no screen: ARouter hands the lost path to DegradeServiceImpl
        tapFunc(main, "站点管理");
        waitForToast("找不到目标路由");
        tapFunc(main, "系统设置");
        next(SettingActivity.class);
    }

    static List<String> names(List<Address> addresses) {
        List<String> names = new ArrayList<>();
        for (Address a : addresses) names.add(a.getName());
        return names;
    }

    @Test
    public void touristLoginOpensTheTouristGrid() {
        LoginActivity login = AppFlow.loginScreen();
        tap(login.touristLogin);
        MainActivity main = next(MainActivity.class);

        assertEquals(2, main.getIntent().getIntExtra("loginModel", 0));
        assertEquals(Arrays.asList("基础诊断", "呼叫客服", "检查更新", "系统设置"), titles(main));
        assertFalse(login.isFinishing());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws IOException {
        tap(AppFlow.loginScreen().touristLogin);
        MainActivity main = next(MainActivity.class);

        tapFunc(main, "检查更新");
        waitForToast("已是最新版本");
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        State state = state();
        state.appVersionCode = 2;
        state.appVersionName = "1.1";
        try {
            tapFunc(main, "检查更新");
            waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("是否升级到1.1版本？", shadowOf(dialog).getTitle().toString());

            byte[] apk = "qcapp 1.1".getBytes();
            Files.write(new File(StandInServer.startForApp().getFilesDir(), "download/qcapp-1.1.apk").toPath(), apk);
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            waitFor("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
        } finally {
            state.appVersionCode = 1;
            state.appVersionName = "1.0";
        }
    }
}
