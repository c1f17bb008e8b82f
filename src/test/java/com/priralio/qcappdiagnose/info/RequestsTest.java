package com.priralio.qcappdiagnose.info;

import static com.priralio.qcappdiagnose.info.Info.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.qrcode.CustomCaptureActivity;
import com.priralio.standin.server.InfoApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Activity screen = Info.open("/main/lbjcx");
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
    }

    @Test
    public void aComplaintIsRefusedWithAnEmptyFieldAndStoredWhenComplete() throws Exception {
        Activity screen = Info.open("/main/yhts");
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

    /** Taps a view once the last tap's debounce (ButterKnife's, one per frame) has passed. */
    static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** Taps a date field and confirms today in the picker. */
    private static void pickDate(Activity screen, int field) {
        click(screen, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        Button confirm = (Button) ((ViewGroup) ((ViewGroup) bar).getChildAt(0)).getChildAt(2);
        confirm.performClick();
    }
}
