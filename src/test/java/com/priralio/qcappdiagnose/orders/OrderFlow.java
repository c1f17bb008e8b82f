package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.activity.fwgl.YwyData;
import com.priralio.qcappdiagnose.framework.AppData.AppDataManager;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Steps of the work-order tests: own stations, users and orders in the stand-in, the way into
 * 服务管理 from the main screen, and the pickers the forms open.
 */
final class OrderFlow {

    private OrderFlow() {
    }

    static State state() {
        return AppFlow.state();
    }

    /** A station of this test alone, so that its lists and counts hold only this test's orders. */
    static State.Station station(String name, int nature) {
        State state = state();
        synchronized (state) {
            long id = state.getStations().stream().mapToLong(s -> s.id).max().orElse(0) + 1;
            // far from the places other tests put on the map
            return state.station(id, "FW" + id, name, nature, "新疆和田" + name, "0903-6000" + id, 80.0 + id / 100.0, 37.0);
        }
    }

    static State.User user(String name, State.Station station, State.Role role, String... perms) {
        State state = state();
        synchronized (state) {
            return state.user(name, "123456", name + "昵称", null, station, 201, "服务站", Arrays.asList(role), Arrays.asList(perms));
        }
    }

    /** An order in the stand-in, as the apply and audit calls leave it. */
    static OrderApi.WorkOrder order(State.User creator, State.Station reporting, State.Station assigned, int status, String phone) {
        State state = state();
        synchronized (state) {
            OrderApi.WorkOrder o = state.orders.add(1, creator);
            o.reportingStation = reporting;
            o.assignedStation = assigned;
            o.orderStatus = status;
            o.orderServiceType = 1;
            for (String[] kv : new String[][]{{"customerName", "客户" + o.id}, {"customerPhone", phone}, {"purchaseDate", "2023-05-01"},
                    {"purpose", "轻卡"}, {"engineBrand", "全柴"}, {"troubleDes", "动力不足"}, {"troubleArea", "山东省-济南市-历下区-解放路街道"},
                    {"detailAddress", "解放路街道1号"}, {"remarks", ""}, {"guidanceContent", "电话指导未解决"}}) {
                o.form.put(kv[0], kv[1]);
            }
            o.form.put("maintenanceInstruction", 2);
            return o;
        }
    }

    static <T> T locked(java.util.function.Supplier<T> read) {
        synchronized (state()) {
            return read.get();
        }
    }

    /** Logs in through the login screen; the main screen opens and loads its start-up data. */
    static MainActivity login(String userName) {
        // statics outlive the test's Application
        AppDataManager.sp = MyApplication.getSp();
        YwyData.list.clear();
        MainActivity main = AppFlow.login(userName, "123456", MainActivity.class);
        waitFor("start-up data", () -> MyApplication.getSp().getBoolean("pcasImport", false));
        return main;
    }

    static ServiceManagementActivity serviceManagement(String userName) {
        AppFlow.tapFunc(login(userName), "服务管理");
        return next(ServiceManagementActivity.class);
    }

    static <T extends Activity> T tapNext(View view, Class<T> screen) {
        tap(view);
        return next(screen);
    }

    static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, its clock moving with the wait (the refresh layouts and lists post
     * delayed work), until the condition holds (10 s at most).
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text a screen's view with this id shows. */
    static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Turns the open option picker to the item and confirms. */
    static void pick(String item) {
        NumberPicker wheel = (NumberPicker) find(dialogView(), v -> v instanceof NumberPicker);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        tap(text(dialogView(), "确定"));
    }

    static void pickDate(int year, int month, int day) {
        ((DatePicker) find(dialogView(), v -> v instanceof DatePicker)).updateDate(year, month, day);
        tap(text(dialogView(), "确定"));
    }

    /** The list row (a RecyclerView's item) that shows this text, once it does. */
    static View row(Supplier<View> root, String text) {
        waitFor("row " + text, () -> text(root.get(), text) != null);
        View row = text(root.get(), text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the row with this text in the open dialog once the dialog's list shows it. */
    static void tapRow(String text) {
        tap(row(OrderFlow::dialogView, text));
    }
}
