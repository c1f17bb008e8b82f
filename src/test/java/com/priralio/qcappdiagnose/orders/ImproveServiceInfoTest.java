package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pick;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.order.CheckCylinderBlockNumberActivity;
import com.priralio.qcappdiagnose.activity.order.ImproveServiceInfoActivity;
import com.priralio.qcappdiagnose.activity.order.ZeroKmDiagnosticDataAcquisitionActivity;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The supplementary service info of a ZC order recorded and verified through its screens, from its
 * path: the order's numbers and repairman, photos from the gallery, the replaced part (material from
 * the engine number's list), then the photos and the supplement sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ImproveServiceInfoTest {

    @Test
    public void supplementWithPhotosAndAReplacedPartReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.Station s = station("英吉沙站", 1);
        State.User u = user("imwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dwx");
        OrderApi.WorkOrder o = ZcFlow.zc(u, s, 3, 3);
        OrderFlow.locked(() -> o.wxy = u);
        // the order's own steps: its zero-km record (no ECU body number), then the verified plate number
        Intent recordStart = ZeroKmRecordTest.drafted("imwxy", o);
        ActivityController<ZeroKmDiagnosticDataAcquisitionActivity> recording = Robolectric.buildActivity(ZeroKmDiagnosticDataAcquisitionActivity.class, recordStart).setup();
        tap(recording.get().findViewById(R.id.et_resolve_mode));
        pick("检修/调整");
        ((EditText) recording.get().findViewById(R.id.et_responsible_unit)).setText("无锡燃油喷射有限公司");
        recording.pause().stop().destroy();
        // photos are taken into the slots of the chosen mode
        ZcFlow.photosTaken("DIAGNOSE_RECORD_" + o.oddNumbers, app.getResources().getStringArray(R.array.zerokm_img_title), "铭牌机体编号", "维修现场");
        ZeroKmDiagnosticDataAcquisitionActivity record = Robolectric.buildActivity(ZeroKmDiagnosticDataAcquisitionActivity.class, recordStart).setup().get();
        tap(record.findViewById(R.id.commit));
        waitFor("the record to be sent", record::isFinishing);
        ARouter.getInstance().build("/order/ubodynumber/check").withLong("orderId", o.id).withString("oddNumbers", o.oddNumbers).navigation();
        CheckCylinderBlockNumberActivity check = next(CheckCylinderBlockNumberActivity.class);
        waitFor("the check info", () -> o.oddNumbers.equals(shown(check, R.id.et_oddNumbers)));
        ((EditText) check.findViewById(R.id.et_plateNumber)).setText("Z987654321K");
        ((EditText) check.findViewById(R.id.et_cylinderBlockNumber)).setText("Z123456789K");
        tap(check.findViewById(R.id.commit));
        waitFor("the verification", () -> o.orderStatus == 8);

        ARouter.getInstance().build("/order/improveinfo").withLong("orderId", o.id).withString("oddNumbers", o.oddNumbers)
                .withInt("orderStatus", 7).withInt("orderType", 2).withString("title", "待补充").navigation();
        Intent start = shadowOf(app).getNextStartedActivity();
        ActivityController<ImproveServiceInfoActivity> first = Robolectric.buildActivity(ImproveServiceInfoActivity.class, start).setup();
        ImproveServiceInfoActivity info = first.get();
        waitFor("the order", () -> "imwxy昵称".equals(shown(info, R.id.et_wxy)));
        assertEquals(o.record.get("dataAcquisitionTime"), shown(info, R.id.et_wxTime));
        assertEquals(Arrays.asList("此ECU不支持", "Z987654321K", "Z123456789K"),
                Arrays.asList(shown(info, R.id.et_bodyNumber), shown(info, R.id.et_plateNumber), shown(info, R.id.et_cylinderBlockNumber)));

        // a photo slot opens the gallery; the picked photo comes back compressed into the slot
        tap(row(() -> info.findViewById(R.id.recycler_img), "故障部位").findViewById(R.id.img_add_icon));
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File picked = new File(app.getCacheDir(), "IMG_gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getAbsolutePath());
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor("the picked photo", () -> row(() -> info.findViewById(R.id.recycler_img), "故障部位").findViewById(R.id.img).getVisibility() == View.VISIBLE);

        tap(info.findViewById(R.id.et_resolve_mode));
        pick("更换故障件");
        ZeroKmRecordTest.material(info, "M4D25-017");
        ((EditText) dialogView().findViewById(R.id.et_old_parts_num)).setText("QC2023080100018");
        ((EditText) dialogView().findViewById(R.id.et_replace_num)).setText("2");
        tap(dialogView().findViewById(R.id.save));
        tap(dialogView().findViewById(R.id.close));
        first.pause().stop().destroy();

        String[] slots = app.getResources().getStringArray(R.array.improve_diagnose_record_title);
        ZcFlow.photosTaken("DIAGNOSE_RECORD_RESPONSE_" + o.oddNumbers, slots, "故障部位", "维修现场");
        ImproveServiceInfoActivity again = Robolectric.buildActivity(ImproveServiceInfoActivity.class, start).setup().get();
        assertEquals("更换故障件", shown(again, R.id.et_resolve_mode));
        tap(again.findViewById(R.id.commit));
        waitFor("the supplement to be sent", again::isFinishing);

        assertEquals(Arrays.asList("故障部位", "维修现场"), OrderFlow.locked(() -> Arrays.asList(o.images.get(0).get("title"), o.images.get(1).get("title"))));
        assertEquals("0", o.record.get("resolveMode"));
        assertEquals(1, o.parts.size());
        assertEquals(Arrays.asList("喷油器", "QC2023080100018"), Arrays.asList(o.parts.get(0).materialName, o.parts.get(0).oldpartsNum));
        assertEquals(2, o.parts.get(0).replaceNum);
        assertTrue((Boolean) o.form.get("improveServiceInfo"));
    }
}
