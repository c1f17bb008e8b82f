package com.priralio.qcappdiagnose.diagnose;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.bluetooth.VciComService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.CMainControl;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.standin.Vci;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Test helpers of the diagnosis screens: log in, open a route, connect the VCI, wait, click a row. */
final class Diag {
    private Diag() {
    }

    static void login() throws Exception {
        State state = StandInServer.startForApp().getState();
        MyApplication.getSp().edit().putString("Authorization", state.issueToken(state.findUser("wxy"))).commit();
    }

    /** The activity the app starts for path, created from the intent ARouter sends. */
    static ActivityController<? extends Activity> open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return started();
    }

    /** Creates the activity of the next started intent (null when none was started). */
    static ActivityController<? extends Activity> started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the activity the app starts next, then creates it. */
    static Activity next() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started().get();
    }

    /** A VCI with these ECUs, paired, attached and connected as the engine's Bluetooth VCI. */
    static StandInVci connect(Activity context, StandInEcu... ecus) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VciComServiceObj.gVciComSer = new VciComService(null);
        StandInVci vci = Vci.pairAndAttach(new StandInVci("qc", "QCV2301A000158").add(ecus), BluetoothAdapter.getDefaultAdapter());
        VciComServiceObj.gVciComSer.connectToVciBlueDevice(Vci.NAME);
        await(() -> VciComServiceObj.gVciComSer.getState() == 3);
        CMainControl.context = context;
        return vci;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The row at position, laid out if the list had no room for it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
