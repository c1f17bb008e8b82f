package com.priralio.qcappdiagnose.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.activity.fwgl.ServiceManagementActivity;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the ZC and zero-km order tests: their orders in the stand-in, photos, picker icons. */
final class ZcFlow {

    private ZcFlow() {
    }

    /** A ZC order as the application (and the dispatch) leave it. */
    static OrderApi.WorkOrder zc(State.User creator, State.Station assigned, int status, int serviceType) {
        State state = OrderFlow.state();
        synchronized (state) {
            OrderApi.WorkOrder o = state.orders.add(2, creator);
            o.assignedStation = assigned;
            o.orderStatus = status;
            o.orderServiceType = serviceType;
            for (String[] kv : new String[][]{{"troubleDes", "动力不足"}, {"hostFactory", "济南重卡厂"}, {"hostFactoryCode", "SM002"},
                    {"purpose", "轻卡"}, {"remarks", "驻厂" + o.id}, {"serviceReason", null}}) {
                o.form.put(kv[0], kv[1]);
            }
            return o;
        }
    }

    /** ButterKnife takes one click per frame: a static flag a test may end before it is set again. */
    private static void clicksOn() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    static void login(String userName) throws Exception {
        clicksOn();
        OrderFlow.login(userName);
    }

    static ServiceManagementActivity serviceManagement(String userName) throws Exception {
        clicksOn();
        return OrderFlow.serviceManagement(userName);
    }

    /** Site photos as the photo step leaves them in the screen's draft (key), one per title given. */
    static void photosTaken(String key, String[] slots, String... titles) throws Exception {
        DiagnoseRecord draft = JSON.parseObject(EncryptUtils.decryptAES(key), DiagnoseRecord.class);
        List<DiagnoseRecordImage> images = new ArrayList<>();
        for (String title : slots) {
            DiagnoseRecordImage slot = new DiagnoseRecordImage(title, null);
            if (Arrays.asList(titles).contains(title)) {
                File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ZC_" + images.size() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                slot.setFilePath(photo.getAbsolutePath());
                slot.setShowImg(true);
            }
            images.add(slot);
        }
        draft.setDatas(images);
        EncryptUtils.encryptAES(key, JSON.toJSONString(draft));
    }

    /** Taps the field's right-hand icon; returns the screen the tap started (not yet taken). */
    static Intent tapIcon(EditText field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Hands the result of the screen the caller opened with {@code open} back to the caller. */
    static void result(Activity caller, Intent open, Activity opened) {
        shadowOf(caller).receiveResult(open, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }
}
