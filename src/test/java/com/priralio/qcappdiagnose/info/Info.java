package com.priralio.qcappdiagnose.info;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.standin.server.InfoApi;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Steps of the information-screen tests: log in (AppFlow) as a salesman of the stand-in's own, open
 * a screen from the main grid, wait with the main looper's clock moving (the lists apply their
 * answers 300 ms later).
 */
final class Info {

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();
    private static MainActivity main;

    private Info() {
    }

    static InfoApi server() throws Exception {
        return InfoApi.of(StandInServer.startForApp());
    }

    static void login() {
        State state = AppFlow.state();
        State.User ywy = state.findUser("ywy");
        if (state.findUser("infotest") == null) {
            AppFlow.user("infotest", State.SCYWY, ywy.permissions.toArray(new String[0]));
        }
        main = AppFlow.login("infotest", "123456", MainActivity.class);
    }

    /** Opens the main grid's item with this title. */
    static <T extends Activity> T open(String title) throws Exception {
        for (int i = 0; i < main.funcAdapter.getItemCount(); i++) {
            if (main.funcAdapter.getItem(i).getTitle().equals(title)) {
                int item = i;
                main.recyclerView.scrollToPosition(item);
                waitFor(() -> main.recyclerView.findViewHolderForAdapterPosition(item) != null);
            }
        }
        AppFlow.tapFunc(main, title);
        return next();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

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
}
