package com.priralio.qcappdiagnose.flash;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.service.BaseDiagnoseActivity;
import com.priralio.qcappdiagnose.diagnose.Diag;
import com.priralio.standin.vci.StandInEcu;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Steps of the flash tests: the ECU picked in the hub with the VCI stand-in, a function tapped, dialogs. */
final class FlashFlow {
    private FlashFlow() {
    }

    /** Leaves the ECU an earlier test entered, and waits until it has (its exit must not run into this test's traffic). */
    static void leaveEcu() {
        AtomicBoolean left = new AtomicBoolean();
        EcuOperation.exitEcuService(Robolectric.setupActivity(Activity.class), b -> left.set(true));
        AppFlow.waitFor("the ECU left", left::get);
    }

    /** Logs in, opens the hub, picks the ECU (level-1 tag, level-2 tag, card) and connects the VCI with these ECUs. */
    static BaseDiagnoseActivity hub(int lev1, int lev2, int card, StandInEcu... ecus) throws Exception {
        AppFlow.tapFunc(AppFlow.login("wxy", "123456", MainActivity.class), "基础诊断");
        BaseDiagnoseActivity hub = AppFlow.next(BaseDiagnoseActivity.class);
        ((FlowTagLayout) hub.findViewById(R.id.flowlayout_single_select_1)).getChildAt(lev1).performClick();
        ((FlowTagLayout) hub.findViewById(R.id.flowlayout_single_select_2)).getChildAt(lev2).performClick();
        Diag.row(hub.ecuClassficationRecycleView, card).performClick();
        Diag.connect(hub, ecus);
        return hub;
    }

    /** Taps the hub's function with this name and returns the screen it opens. */
    static <T extends Activity> T open(BaseDiagnoseActivity hub, String func, Class<T> screen) {
        for (int i = 0; i < hub.funcGridAdapter.getItemCount(); i++) {
            if (hub.funcGridAdapter.getItem(i).getName().equals(func)) {
                AppFlow.tap(Diag.row(hub.recyclerView, i));
                return AppFlow.next(screen);
            }
        }
        throw new AssertionError("no function " + func);
    }

    /** The flash driver file a JF flasher loads from the device (0xNN values, comma-separated). */
    static void driver(String name, int size) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "QCFile/Flash");
        dir.mkdirs();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < size; i++) s.append(i == 0 ? "" : ",").append(String.format("0x%02X", i * 7 & 0xFF));
        try (FileWriter w = new FileWriter(new File(dir, name))) {
            w.write(s.toString());
        }
    }

    /** All texts the latest dialog shows. */
    static String dialogTexts() {
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Waits for a dialog showing this text and taps its button with that label. */
    static void confirm(String text, String button) {
        AppFlow.waitFor("the dialog " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && dialogTexts().contains(text));
        AppFlow.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
