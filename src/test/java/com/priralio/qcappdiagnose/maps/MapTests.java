package com.priralio.qcappdiagnose.maps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Waiting, logging in and finding views for the map tests. */
final class MapTests {

    private MapTests() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Logs in as the stand-in's user (its token in the app's preferences, as after the login screen). */
    static State.User login(String userName) throws IOException {
        State state = StandInServer.startForApp().getState();
        synchronized (state) {
            State.User user = state.findUser(userName);
            MyApplication.getSp().edit().putString("Authorization", state.issueToken(user)).commit();
            return user;
        }
    }

    static View findText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
