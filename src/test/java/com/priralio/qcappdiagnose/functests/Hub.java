package com.priralio.qcappdiagnose.functests;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.bluetooth.VciComService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.service.BaseDiagnoseActivity;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.standin.Vci;
import com.priralio.standin.server.StandInServer;
import com.priralio.standin.server.State;
import com.priralio.standin.vci.StandInDiagEcus;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test steps of the function-test screens: the hub (/main/jczd) with an ECU picked from the
 * catalogue, the VCI with that ECU's stand-in behind it, a function tapped in the hub's grid.
 */
final class Hub {
    /** The stand-in of the ECU picked last. */
    static StandInEcu ecu;
    private static StandInVci vci;
    private static BluetoothAdapter adapter;

    private Hub() {
    }

    /** Opens the screen the hub opens for func on the ECU with this catalogue code. */
    static ActivityController<? extends Activity> open(int code, String func) throws Exception {
        navigate(code, func);
        return started();
    }

    /**
     * Opens the screen with the ECU not answering (until quiet(false)). For screens that post their
     * next read to the main looper as soon as one succeeds: Robolectric's start of an activity, and
     * await, run the main looper until it is empty, which such a chain never lets happen; pump
     * drives them instead.
     */
    static ActivityController<? extends Activity> openQuiet(int code, String func) throws Exception {
        navigate(code, func);
        quiet(true);
        return started();
    }

    /** Takes the ECU off the VCI (quiet) or puts it back. */
    static void quiet(boolean quiet) {
        vci.ecus.clear();
        if (!quiet) vci.ecus.add(ecu);
    }

    /** Taps func in the hub's grid for the ECU with this catalogue code, up to the screen it starts. */
    static void navigate(int code, String func) throws Exception {
        State state = StandInServer.startForApp().getState();
        MyApplication.getSp().edit().putString("Authorization", state.issueToken(state.findUser("wxy"))).commit();
        EcuOperation.exitEcuService();
        await(() -> EcuOperation.getCurrentEcuCode() == 0);
        ARouter.getInstance().build("/main/jczd").navigation(RuntimeEnvironment.getApplication());
        BaseDiagnoseActivity hub = (BaseDiagnoseActivity) started().get();
        ViewGroup lev1 = hub.findViewById(R.id.flowlayout_single_select_1);
        for (int i = 0; i < hub.lev1List.size(); i++)
            if (hub.lev1List.get(i).getCode() == code / 1000) lev1.getChildAt(i).performClick();
        for (int i = 0; i < hub.lev2List.size(); i++)
            if (hub.lev2List.get(i).getCode() == code / 100 % 10)
                ((ViewGroup) hub.findViewById(R.id.flowlayout_single_select_2)).getChildAt(i).performClick();
        for (int i = 0; i < hub.lev3List.size(); i++)
            if (hub.lev3List.get(i).getCode() == code) row(hub.ecuClassficationRecycleView, i).performClick();
        ecu = StandInDiagEcus.forIndex(code);
        if (adapter == BluetoothAdapter.getDefaultAdapter()) {
            // The test's second ECU: the same VCI (Robolectric's socket connects once), another unit behind it.
            vci.ecus.clear();
            vci.ecus.add(ecu);
        } else {
            adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            VciComServiceObj.gVciComSer = new VciComService(null);
            vci = Vci.pairAndAttach(new StandInVci("qc", "QCV2301A000158").add(ecu), adapter);
            VciComServiceObj.gVciComSer.connectToVciBlueDevice(Vci.NAME);
        }
        await(() -> VciComServiceObj.gVciComSer.getState() == 3);
        CMainControl.context = hub;
        for (int i = 0; i < hub.funcGridAdapter.getItemCount(); i++)
            if (hub.funcGridAdapter.getItem(i).getName().equals(func)) row(hub.recyclerView, i).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Creates the activity of the next started intent. */
    static ActivityController<? extends Activity> started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the grid item with this title, and confirms the tip dialog the tap may show. */
    @SuppressWarnings("unchecked")
    static void tap(Activity screen, int grid, String title) throws InterruptedException {
        RecyclerView list = screen.findViewById(grid);
        BaseRecyclerAdapter<Func> adapter = (BaseRecyclerAdapter<Func>) list.getAdapter();
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.getItem(i).getTitle().equals(title)) row(list, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip != before && tip.isShowing()) click(tip.getWindow().getDecorView(), screen.getString(R.string.lab_submit));
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper, its clock keeping pace, until done holds (30 s at most). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")", done.getAsBoolean());
    }

    /** Runs the main looper's messages one by one until done holds, for screens that post their next read at once. */
    static void pump(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10);
                Thread.sleep(5);
            }
        }
        assertTrue("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")", done.getAsBoolean());
    }

    /** The row at position, laid out if the list had no room for it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The texts the list's rows show, in order (all rows laid out). */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) collect(row(list, i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
