package com.priralio.qcappdiagnose.info;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.request.resparse.ParseManager;
import com.priralio.qcappdiagnose.framework.utils.DeviceIdUtil;
import com.priralio.standin.server.InfoApi;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xutil.data.SPUtils;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the information-screen tests: log in as the app does, open a path, wait. */
final class Info {

    private Info() {
    }

    static InfoApi server() throws Exception {
        return InfoApi.of(StandInServer.startForApp());
    }

    /** Logs in as "infotest", a salesman of the stand-in's own (made once), as LoginActivity does. */
    static void login() throws Exception {
        State state = StandInServer.startForApp().getState();
        synchronized (state) {
            if (state.findUser("infotest") == null) {
                State.User ywy = state.findUser("ywy");
                state.user("infotest", "123456", "信息测试", "13800000099", ywy.station, ywy.deptId, ywy.deptName, ywy.roles, ywy.permissions);
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("username", "infotest");
        params.put("password", "123456");
        params.put("unid", DeviceIdUtil.getDeviceId(RuntimeEnvironment.getApplication()));
        boolean[] done = {false};
        NetworkUtils.noTokenBasePost("/app/login", params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws org.json.JSONException {
                SPUtils.putString(MyApplication.getSp(), "Authorization", new JSONObject(res).getString("token"));
                ParseManager.parseUserInfo(res);
                done[0] = true;
            }

            @Override
            public void onError(ApiException e) {
                fail(e.getMessage());
            }

            @Override
            public void onEnd() {
            }
        });
        waitFor(() -> done[0]);
    }

    /** Runs the main looper (its clock moving on) until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** The screen the app opened last, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws Exception {
        // ButterKnife takes one click per frame: a static flag, set again by a runnable posted to the
        // main looper, which Robolectric drops when a test ends before running it.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** The screen comes back to the front (after a screen it opened has closed). */
    static void back(Activity screen) {
        CONTROLLERS.get(screen).pause().stop().restart().start().resume();
    }

    /** Opens a path as the home grid does. */
    static <T extends Activity> T open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return next();
    }
}
