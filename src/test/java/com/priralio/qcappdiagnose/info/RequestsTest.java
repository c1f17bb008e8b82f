package com.priralio.qcappdiagnose.info;

import static com.priralio.qcappdiagnose.info.Info.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.qrcode.CustomCaptureActivity;
import com.priralio.standin.server.InfoApi;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private InfoApi info;

    @Before
    public void login() throws Exception {
        info = Info.server();
        Info.login();
    }


    @Test
    public void aPartIsLookedUpByTheSerialNumberItsLabelGives() throws Exception {
        Activity screen = Info.open("配件查询");
        EditText serial = screen.findViewById(R.id.et_ser_num);
        long now = SystemClock.uptimeMillis();
        serial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, serial.getWidth() - 2, 5, 0));
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());

        Activity capture = Robolectric.buildActivity(CustomCaptureActivity.class, scan).setup().get();
        ((EditText) capture.findViewById(android.R.id.input)).setText("SN2302000201");
        capture.findViewById(android.R.id.button1).performClick();
        shadowOf(screen).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("SN2302000201", serial.getText().toString());

        click(screen, R.id.search);
        TextView result = screen.findViewById(R.id.tvResult);
        waitFor(() -> "查询结果:1条记录".equals(result.getText().toString()));
        waitFor(() -> screen.findViewById(R.id.materialName) != null);
        assertEquals("增压器", ((TextView) screen.findViewById(R.id.materialName)).getText().toString());

        serial.setText("SN2302009999");
        click(screen, R.id.search);
        waitFor(() -> "查询结果:0条记录".equals(result.getText().toString()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.lbjRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aComplaintIsRefusedWithAnEmptyFieldAndStoredWhenComplete() throws Exception {
        Activity screen = Info.open("客户投诉");
        int[] fields = {R.id.et_customerName, R.id.et_customerPhone, R.id.et_customerAddress, R.id.et_engineFactory,
                R.id.et_bodyNumber, R.id.et_complaintContent};
        String[] values = {"钱先生", "13912345678", "江苏省南京市", "南京某主机厂", "QC4102-230001", "三次维修未修好"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        pickDate(screen, R.id.et_purchaseDate);
        int before = info.complaints.size();
        click(screen, R.id.commit);
        assertEquals(screen.getString(R.string.improve_information), ShadowToast.getTextOfLatestToast());
        assertEquals(before, info.complaints.size());

        pickDate(screen, R.id.et_failureDate);
        click(screen, R.id.commit);
        waitFor(screen::isFinishing);
        Map<String, Object> complaint = info.complaints.get(info.complaints.size() - 1);
        assertEquals(values[0], complaint.get("customerName"));
        assertEquals(values[5], complaint.get("complaintContent"));
        assertEquals(((EditText) screen.findViewById(R.id.et_failureDate)).getText().toString(), complaint.get("failureDate"));
        assertEquals("1", complaint.get("requirement"));
    }

    @Test
    public void aRepairRequestTakesItsPickersAndTheDevicesPlaceAndIsStored() throws Exception {
        Activity screen = Info.open("用户报修");
        fill(screen);
        click(screen, R.id.et_troubleDes);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        wheel.setValue(wheel.getMaxValue());
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        MaterialDialog other = (MaterialDialog) ShadowDialog.getLatestDialog();
        other.getInputEditText().setText("冷车启动后熄火");
        find(other.getWindow().getDecorView(), Button.class, "确定").performClick();
        click(screen, R.id.commit);
        waitFor(screen::isFinishing);

        Map<String, Object> request = info.repairs.get(info.repairs.size() - 1);
        assertEquals("冷车启动后熄火", request.get("troubleDes"));
        assertEquals("农用车", request.get("purpose"));
        assertEquals("117.0762,36.6657", request.get("lngAndLat"));
        assertEquals(((EditText) screen.findViewById(R.id.et_troubleArea)).getText().toString(), request.get("address"));
    }

    @Test
    public void anAppointmentCarriesItsTime() throws Exception {
        Activity screen = Info.open("用户预约");
        fill(screen);
        pickDate(screen, R.id.et_appointment);
        click(screen, R.id.commit);
        waitFor(screen::isFinishing);
        Map<String, Object> request = info.repairs.get(info.repairs.size() - 1);
        assertEquals(((EditText) screen.findViewById(R.id.et_appointment)).getText().toString(), request.get("appointment"));
        assertEquals("启动困难", request.get("troubleDes"));
    }

    /** The fields repair requests and appointments share: typed, picked, and the place located. */
    private static void fill(Activity screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.6657);
        here.setLongitude(117.0762);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        ((EditText) screen.findViewById(R.id.et_customerName)).setText("孙先生");
        ((EditText) screen.findViewById(R.id.et_customerPhone)).setText("13912345679");
        ((EditText) screen.findViewById(R.id.et_engineBrand)).setText("某轻卡");
        pickDate(screen, R.id.et_purchaseDate);
        pickDate(screen, R.id.et_purpose);
        pickDate(screen, R.id.et_troubleDes);
        EditText area = screen.findViewById(R.id.et_troubleArea);
        click(screen, R.id.et_troubleArea);
        waitFor(() -> area.getText().length() > 0);
    }

    /** The first view of this type (and text) in the tree. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps a view once the last tap's debounce (ButterKnife's, one per frame) has passed. */
    static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** Taps a picker field and confirms what the picker starts on (today, the first item). */
    private static void pickDate(Activity screen, int field) {
        click(screen, field);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定").performClick();
    }
}
