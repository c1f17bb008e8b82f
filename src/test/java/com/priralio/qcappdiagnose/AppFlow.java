package com.priralio.qcappdiagnose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.priralio.qcappdiagnose.activity.LoginActivity;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test steps shared by the screen tests: wait for the app (answers come on the main looper),
 * follow the screens the app starts, log in through the login screen, add a user to the stand-in.
 */
public final class AppFlow {

    private AppFlow() {
    }

    public static State state() {
        try {
            return StandInServer.startForApp().getState();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh active user of station 1 with these roles' permissions (wxy role unless given). */
    public static State.User user(String userName, State.Role role, String... perms) {
        State state = state();
        synchronized (state) {
            return state.user(userName, "123456", userName, null, state.getStation(1), 201, "服务站",
                    Arrays.asList(role == null ? State.WXY : role), Arrays.asList(perms));
        }
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 30_000, condition);
    }

    /** Runs the main looper until the condition holds (millis at most). */
    public static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until a callback has set the result (60 s at most), and returns it. */
    public static <T> T await(AtomicReference<T> result) {
        waitFor("the result", 60_000, () -> result.get() != null);
        return result.get();
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the app started, created and resumed as Android does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("a started activity", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * ButterKnife takes one click per frame: a static flag, set again by a runnable posted to the
     * main looper, which Robolectric drops when a test ends before running it.
     */
    public static void enableClicks() {
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean nothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main screen's grid item with this title. */
    public static void tapFunc(MainActivity main, String title) {
        for (int i = 0; i < main.funcAdapter.getItemCount(); i++) {
            if (main.funcAdapter.getItem(i).getTitle().equals(title)) {
                shadowOf(Looper.getMainLooper()).idle();
                tap(main.recyclerView.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    public static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user name and password into the login screen and taps 登录. */
    public static LoginActivity tapLogin(String userName, String password) {
        LoginActivity login = loginScreen();
        login.loginAccount.setText(userName);
        login.loginPassword.setText(password);
        tap(login.login);
        return login;
    }

    /** Logs in and returns the screen that opens (the main screen). */
    public static <T extends Activity> T login(String userName, String password, Class<T> main) {
        tapLogin(userName, password);
        return next(main);
    }
}
