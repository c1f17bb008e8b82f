package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.order;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pick;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.serviceManagement;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapRow;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.provider.MediaStore;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.tamsiree.rxkit.RxPhotoTool;
import com.tamsiree.rxkit.RxTool;
import com.priralio.qcappdiagnose.activity.data.basedata.PartsSupplierActivity;
import com.priralio.qcappdiagnose.activity.order.DataExceptionDeclarationActivity;
import com.priralio.qcappdiagnose.activity.order.DiagnosticDataAcquisitionActivity;
import com.priralio.qcappdiagnose.activity.order.UWorkOrderDwxActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.diagnose.Diag;
import com.priralio.qcappdiagnose.diagnose.LiveDataTest;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;
import com.priralio.standin.Vci;
import com.priralio.standin.vci.StandInDiagEcus;
import com.priralio.standin.vci.StandInVci;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xutil.data.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;

/**
 * The repair record of an in-station order, started from its repair screen: a draft kept over
 * leaving the screen, the customer's address, the resolve mode and the responsible unit picked
 * from the suppliers, a data-exception declaration, the required site photos, and the submit;
 * and an arrived order's ECU data, collected through the VCI, with the route distances it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairRecordTest {

    /**
     * Site photos as the camera step leaves them in the draft.
     */
    static void photosTaken(String oddNumbers, String... titles) throws Exception {
        DiagnoseRecord draft = JSON.parseObject(EncryptUtils.decryptAES("DIAGNOSE_RECORD_" + oddNumbers), DiagnoseRecord.class);
        List<DiagnoseRecordImage> slots = new ArrayList<>();
        for (String title : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.img_title_norchy)) {
            DiagnoseRecordImage slot = new DiagnoseRecordImage(title, null);
            if (Arrays.asList(titles).contains(title)) {
                File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_" + slots.size() + ".jpg");
                Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                slot.setFilePath(photo.getAbsolutePath());
                slot.setShowImg(true);
            }
            slots.add(slot);
        }
        draft.setDatas(slots);
        EncryptUtils.encryptAES("DIAGNOSE_RECORD_" + oddNumbers, JSON.toJSONString(draft));
    }

    /** The repairman's way into the record: the order list (待维修, 已到达), the order, 开始维修. */
    static Intent startRepair(String userName, int orders, OrderApi.WorkOrder o) {
        WorkOrderListActivity list = tapNext(serviceManagement(userName).findViewById(orders), WorkOrderListActivity.class);
        UWorkOrderDwxActivity dwx = tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), UWorkOrderDwxActivity.class);
        waitFor("the repair action", () -> "轻卡".equals(shown(dwx, R.id.et_purpose)));
        tap(dwx.findViewById(R.id.btn_startWx));
        assertTrue(dwx.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The responsible unit: a tap on the field's right-hand icon opens the suppliers. */
    static void pickUnit(DiagnosticDataAcquisitionActivity record, String query, String code) {
        EditText unit = record.findViewById(R.id.et_responsible_unit);
        long now = SystemClock.uptimeMillis();
        unit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, unit.getWidth() - 2, 5, 0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        PartsSupplierActivity suppliers = next(PartsSupplierActivity.class);
        ((MaterialSearchView) suppliers.findViewById(R.id.search_view)).setQuery(query, true);
        tap(row(() -> suppliers.findViewById(R.id.recyclerView), code));
        assertTrue(suppliers.isFinishing());
        shadowOf(record).receiveResult(open, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
    }

    @Test
    public void recordKeepsItsDraftAndReachesTheServerWithPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TripTest.here(36.6657, 117.0762);
        State.Station s = station("阿克苏站", 1);
        OrderApi.WorkOrder o = order(user("rcwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dwx"), s, s, 3, "13888880001");
        OrderFlow.locked(() -> o.orderServiceType = 2);
        Intent start = startRepair("rcwxy", R.id.uOrderDwx, o);
        ActivityController<DiagnosticDataAcquisitionActivity> first = Robolectric.buildActivity(DiagnosticDataAcquisitionActivity.class, start).setup();
        DiagnosticDataAcquisitionActivity record = first.get();

        tap(record.findViewById(R.id.et_customer_address));
        for (String level : new String[]{"山东省", "济南市", "历下区", "千佛山街道"}) tapRow(level);
        tap(OrderFlow.text(dialogView(), "确定"));
        tap(record.findViewById(R.id.hasnot));
        ((EditText) record.findViewById(R.id.et_cylinderBlockNumber)).setText("B987654321C");
        tap(record.findViewById(R.id.et_resolve_mode));
        pick("检修/调整");
        pickUnit(record, "合肥", "GYS002");
        assertEquals("合肥汽车电子有限公司", shown(record, R.id.et_responsible_unit));
        tap(record.findViewById(R.id.commit));
        waitFor("the refused commit", () -> "请选择需要上传的图片".equals(ShadowToast.getTextOfLatestToast()));

        // leaving the screen keeps the draft; opening it again restores it
        first.pause().stop().destroy();
        photosTaken(o.oddNumbers, "铭牌机体编号", "故障部位");
        record = Robolectric.buildActivity(DiagnosticDataAcquisitionActivity.class, start).setup().get();
        DiagnosticDataAcquisitionActivity again = record;
        assertEquals("山东省-济南市-历下区-千佛山街道", shown(again, R.id.et_customer_address));
        assertEquals("B987654321C", shown(again, R.id.et_cylinderBlockNumber));
        assertEquals("检修/调整", shown(again, R.id.et_resolve_mode));
        assertEquals("合肥汽车电子有限公司", shown(again, R.id.et_responsible_unit));
        assertEquals(View.VISIBLE, row(() -> again.findViewById(R.id.recycler_img), "故障部位").findViewById(R.id.img).getVisibility());

        // the app setting lets the repairman declare a data exception
        Toolbar toolbar = again.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.ycsb).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.ycsb, 0);
        DataExceptionDeclarationActivity declare = next(DataExceptionDeclarationActivity.class);
        assertEquals(o.oddNumbers, shown(declare, R.id.et_oddNumbers));
        tap(declare.findViewById(R.id.commit));
        assertEquals(app.getString(R.string.improve_information), ShadowToast.getTextOfLatestToast());
        ((EditText) declare.findViewById(R.id.et_declarationContent)).setText("ECU运行时间与仪表不符");
        tap(declare.findViewById(R.id.commit));
        waitFor("the declaration", declare::isFinishing);
        assertEquals("ECU运行时间与仪表不符", OrderFlow.locked(() -> o.declarations.get(0).get("declarationContent")));

        tap(again.findViewById(R.id.commit));
        waitFor("the missing photo", () -> "请选择维修现场图片".equals(ShadowToast.getTextOfLatestToast()));
        // the camera: the slot opens it, the photo comes back watermarked and compressed into the slot
        tap(row(() -> again.findViewById(R.id.recycler_img), "维修现场").findViewById(R.id.img_add_icon));
        Intent camera = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(app.getCacheDir(), "IMG_camera.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RxPhotoTool.imageUriFromCamera = Uri.fromFile(shot);
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the site photo", () -> row(() -> again.findViewById(R.id.recycler_img), "维修现场").findViewById(R.id.img).getVisibility() == View.VISIBLE);
        DiagnosticDataAcquisitionActivity last = again;
        // another unit, picked without leaving the screen
        pickUnit(last, "无锡", "GYS003");
        tap(last.findViewById(R.id.commit));
        waitFor("the closing tip", () -> OrderFlow.text(dialogView(), "本次维修已完成,不要忘记拔掉诊断仪!") != null);
        tap(OrderFlow.text(dialogView(), last.getString(R.string.lab_know)));
        assertTrue(last.isFinishing());

        assertEquals(7, o.orderStatus);
        assertEquals(Arrays.asList("铭牌机体编号", "故障部位", "维修现场"),
                OrderFlow.locked(() -> Arrays.asList(o.images.get(0).get("title"), o.images.get(1).get("title"), o.images.get(2).get("title"))));
        assertEquals("B987654321C", o.record.get("cylinderBlockNumber"));
        assertEquals("1", o.record.get("resolveMode"));
        assertEquals("无锡燃油喷射有限公司", o.record.get("responsibleUnit"));
        assertEquals("117.0762,36.6657", o.record.get("lngAndLat"));
    }

    @Test
    public void draftWithoutAChosenModeShowsNoneAndAnotherModeDropsTheTakenPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TripTest.here(36.6657, 117.0762);
        State.Station s = station("叶城站", 1);
        OrderApi.WorkOrder o = order(user("rmwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:dwx"), s, s, 3, "13888880003");
        Intent start = startRepair("rmwxy", R.id.uOrderDwx, o);
        Robolectric.buildActivity(DiagnosticDataAcquisitionActivity.class, start).setup().pause().stop().destroy();
        photosTaken(o.oddNumbers, "铭牌机体编号", "故障部位", "维修现场");
        DiagnosticDataAcquisitionActivity record = Robolectric.buildActivity(DiagnosticDataAcquisitionActivity.class, start).setup().get();
        assertEquals("", shown(record, R.id.et_resolve_mode));
        tap(record.findViewById(R.id.hasnot));
        ((EditText) record.findViewById(R.id.et_customer_address)).setText("山东省-济南市-历下区-千佛山街道");
        ((EditText) record.findViewById(R.id.et_cylinderBlockNumber)).setText("B987654321C");
        tap(record.findViewById(R.id.et_resolve_mode));
        pick("更换三包机");
        tap(record.findViewById(R.id.commit));
        waitFor("the refused commit", () -> "请选择需要上传的图片".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The same draft saved twice is stored as two different texts (no plaintext pattern shows) and reads back. */
    @Test
    public void sameDraftSavedTwiceIsStoredDifferentlyAndReadsBack() {
        String key = "DIAGNOSE_RECORD_U0001", draft = "{\"bodyNumber\":\"LB2407-0001\"}";
        EncryptUtils.encryptAES(key, draft);
        String first = SPUtils.getString(MyApplication.getSp(), RxTool.Md5(key), null);
        EncryptUtils.encryptAES(key, draft);
        assertNotEquals(first, SPUtils.getString(MyApplication.getSp(), RxTool.Md5(key), null));
        assertEquals(draft, EncryptUtils.decryptAES(key));
    }

    @Test
    @Config(shadows = LiveDataTest.WaitingClock.class)
    public void ecuDataSendsBothRouteDistances() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TripTest.here(36.6657, 117.0762);
        // the station 0.1° (11 km) south of the site, the departure 0.3° (33 km) north
        State.Station s = station("且末站", 1);
        OrderFlow.locked(() -> s.latitude = 36.5657);
        OrderFlow.locked(() -> s.longitude = 117.0762);
        OrderApi.WorkOrder o = order(user("ecwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:yhfwdlb", "fwgl:yhfwdlb:ydd"), s, s, 6, "13888880002");
        OrderFlow.locked(() -> o.start.put("lngAndLat", "117.0762,36.9657"));
        DiagnosticDataAcquisitionActivity record = Robolectric.buildActivity(DiagnosticDataAcquisitionActivity.class, startRepair("ecwxy", R.id.uOrderydd, o)).setup().get();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Vci.pair(new StandInVci("qc", "QCV2301A000158").add(StandInDiagEcus.forIndex(1401)));
        tap(record.findViewById(R.id.btn_ecu_data));
        Diag.row(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 0).performClick();
        waitFor("the collected data", () -> OrderFlow.text(dialogView(), "诊断数据采集完毕,不要忘记拔掉诊断仪!") != null);
        waitFor("the route distances", () -> OrderFlow.locked(() -> o.gps.containsKey("distance")));
        assertEquals("11", OrderFlow.locked(() -> o.gps.get("distance")));
        assertEquals("33", OrderFlow.locked(() -> o.gps.get("navDistance")));
    }
}
