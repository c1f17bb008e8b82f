package com.priralio.qcappdiagnose.orders;

import static com.priralio.qcappdiagnose.AppFlow.next;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.orders.OrderFlow.dialogView;
import static com.priralio.qcappdiagnose.orders.OrderFlow.pick;
import static com.priralio.qcappdiagnose.orders.OrderFlow.row;
import static com.priralio.qcappdiagnose.orders.OrderFlow.shown;
import static com.priralio.qcappdiagnose.orders.OrderFlow.station;
import static com.priralio.qcappdiagnose.orders.OrderFlow.tapNext;
import static com.priralio.qcappdiagnose.orders.OrderFlow.user;
import static com.priralio.qcappdiagnose.orders.OrderFlow.waitFor;
import static com.priralio.qcappdiagnose.orders.ZcFlow.result;
import static com.priralio.qcappdiagnose.orders.ZcFlow.tapIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.data.basedata.PartsSupplierActivity;
import com.priralio.qcappdiagnose.activity.order.MaterialCodeInfoActivity;
import com.priralio.qcappdiagnose.activity.order.WorkOrderListActivity;
import com.priralio.qcappdiagnose.activity.order.ZcWorkOrderDwxActivity;
import com.priralio.qcappdiagnose.activity.order.ZeroKmDiagnosticDataAcquisitionActivity;
import com.priralio.qcappdiagnose.activity.qrcode.CustomCaptureActivity;
import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.framework.constant.EncryptUtils;
import com.priralio.qcappdiagnose.framework.request.order.DiagnoseRecord;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;
import com.priralio.qcappdiagnose.framework.views.diaglog.ReplaceFaultyPartsDialog;
import com.priralio.standin.server.OrderApi;
import com.priralio.standin.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * The zero-km repair record of a resident salesman's ZC order, from its repair screen: the draft
 * kept over leaving, trouble and cause, two replaced parts (material from the body number's list,
 * part numbers scanned, responsible unit from the suppliers), photos, the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeroKmRecordTest {

    static View dialog(int id) {
        return dialogView().findViewById(id);
    }

    /** Picks the material of the body number from the material list the dialog's icon opens. */
    static void material(Activity record, String code) {
        Intent open = tapIcon((EditText) dialog(R.id.et_material_name));
        MaterialCodeInfoActivity materials = next(MaterialCodeInfoActivity.class);
        tap(row(() -> materials.findViewById(R.id.recyclerView), code));
        result(record, open, materials);
    }

    static void scan(Activity record, int field, String code) {
        Intent open = tapIcon((EditText) dialog(field));
        CustomCaptureActivity capture = next(CustomCaptureActivity.class);
        ((EditText) capture.findViewById(android.R.id.input)).setText(code);
        tap(capture.findViewById(android.R.id.button1));
        result(record, open, capture);
    }

    /** The record begun from the order's repair screen: engine number, trouble, cause, solution; left as a draft. */
    static Intent drafted(String userName, OrderApi.WorkOrder o) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TripTest.here(36.6657, 117.0762);
        WorkOrderListActivity list = tapNext(ZcFlow.serviceManagement(userName).findViewById(R.id.zcOrderDwx), WorkOrderListActivity.class);
        ZcWorkOrderDwxActivity dwx = tapNext(row(() -> list.findViewById(R.id.recyclerView), o.oddNumbers), ZcWorkOrderDwxActivity.class);
        waitFor("the repair action", () -> dwx.findViewById(R.id.startWx).getVisibility() == View.VISIBLE);
        tap(dwx.findViewById(R.id.btn_startWx));
        Intent start = shadowOf(app).getNextStartedActivity();
        assertTrue(dwx.isFinishing());
        ActivityController<ZeroKmDiagnosticDataAcquisitionActivity> first =
                Robolectric.buildActivity(ZeroKmDiagnosticDataAcquisitionActivity.class, start).setup();
        ZeroKmDiagnosticDataAcquisitionActivity record = first.get();
        ((EditText) record.findViewById(R.id.et_cylinderBlockNumber)).setText("Z123456789K");
        tap(record.findViewById(R.id.et_troubleDes));
        pick("异响");
        ((EditText) record.findViewById(R.id.et_problem_cause)).setText("喷油器卡滞");
        ((EditText) record.findViewById(R.id.et_solution)).setText("更换喷油器与活塞环");
        first.pause().stop().destroy();
        return start;
    }

    @Test
    public void recordWithTwoReplacedPartsReachesTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.Station s = station("皮山站", 1);
        State.User u = user("zkwxy", s, State.WXY, "app:main:fwgl", "app:fwgl:zcfwdlb", "fwgl:zcfwdlb:dwx");
        OrderApi.WorkOrder o = ZcFlow.zc(u, s, 3, 3);
        Intent start = drafted("zkwxy", o);

        // the draft comes back; the parts dialog looks materials up by its body number
        ActivityController<ZeroKmDiagnosticDataAcquisitionActivity> second =
                Robolectric.buildActivity(ZeroKmDiagnosticDataAcquisitionActivity.class, start).setup();
        ZeroKmDiagnosticDataAcquisitionActivity again = second.get();
        assertEquals("异响", shown(again, R.id.et_troubleDes));
        tap(again.findViewById(R.id.et_resolve_mode));
        pick("更换故障件");
        material(again, "M4D25-017");
        assertEquals("喷油器", ((EditText) dialog(R.id.et_material_name)).getText().toString());
        scan(again, R.id.et_parts_num, "QC2024010200001");
        scan(again, R.id.et_old_parts_num, "QC2023080100017");
        ((EditText) dialog(R.id.et_replace_num)).setText("1");
        Intent open = tapIcon((EditText) dialog(R.id.et_responsible_unit));
        PartsSupplierActivity suppliers = next(PartsSupplierActivity.class);
        tap(row(() -> suppliers.findViewById(R.id.recyclerView), "GYS003"));
        result(again, open, suppliers);
        tap(dialog(R.id.save));
        tap(dialog(R.id.part_two));
        material(again, "M4D25-001");
        ((EditText) dialog(R.id.et_parts_num)).setText("HS-0002");
        ((EditText) dialog(R.id.et_old_parts_num)).setText("HS-0001");
        ((EditText) dialog(R.id.et_replace_num)).setText("4");
        ((EditText) dialog(R.id.et_responsible_unit)).setText("安徽全柴动力股份有限公司");
        tap(dialog(R.id.save));
        tap(dialog(R.id.close));
        second.pause().stop().destroy();

        String[] slots = app.getResources().getStringArray(R.array.zerokm_img_title_notjx);
        String key = "DIAGNOSE_RECORD_" + o.oddNumbers;
        ZcFlow.photosTaken(key, slots, "铭牌机体编号", "维修现场");
        // with a slot added by the add-image button and left without a photo
        DiagnoseRecord draft = JSON.parseObject(EncryptUtils.decryptAES(key), DiagnoseRecord.class);
        draft.getDatas().add(new DiagnoseRecordImage("附件4", "2131623974"));
        EncryptUtils.encryptAES(key, JSON.toJSONString(draft));
        ZeroKmDiagnosticDataAcquisitionActivity last = Robolectric.buildActivity(ZeroKmDiagnosticDataAcquisitionActivity.class, start).setup().get();
        assertEquals("更换故障件", shown(last, R.id.et_resolve_mode));
        tap(last.findViewById(R.id.commit));
        waitFor("the record to be sent", last::isFinishing);

        assertEquals(7, o.orderStatus);
        assertEquals("Z123456789K", o.record.get("cylinderBlockNumber"));
        assertEquals(Arrays.asList("异响", "喷油器卡滞", "更换喷油器与活塞环"),
                Arrays.asList(o.record.get("troubleDes"), o.record.get("problemCause"), o.record.get("solution")));
        assertEquals(2, o.images.size());
        assertEquals(2, o.parts.size());
        OrderApi.Part injector = o.parts.get(0), rings = o.parts.get(1);
        assertEquals(Arrays.asList("01", "喷油器", "M4D25-017", "420", "QC2024010200001", "QC2023080100017", "无锡燃油喷射有限公司"),
                Arrays.asList(injector.partType, injector.materialName, injector.materialCode, injector.price, injector.partsNum,
                        injector.oldpartsNum, injector.responsibleUnit));
        assertEquals(Arrays.asList("02", "活塞环", "35.5", "HS-0001", "安徽全柴动力股份有限公司"),
                Arrays.asList(rings.partType, rings.materialName, rings.price, rings.oldpartsNum, rings.responsibleUnit));
        assertEquals(1, injector.replaceNum);
        assertEquals(4, rings.replaceNum);
    }

    @Test
    public void aPartTypedByHandAfterAPickedOneHasNoPrice() {
        ReplaceFaultyPartsDialog parts = new ReplaceFaultyPartsDialog();
        parts.BottomDialog(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get(), null, "Z1",
                new ReplaceFaultyPartsDialog.CallBack() {
                    public void result(List<ReplaceFaultyPart> datas) { }
                    public void disMiss(List<ReplaceFaultyPart> datas) { }
                });
        parts.setMateralInfo("喷油器", "M4D25-017", "420");
        parts.etReplaceNum.setText("1");
        tap(dialog(R.id.save));
        tap(dialog(R.id.part_two));
        parts.etMaterialName.setText("垫片");
        tap(dialog(R.id.save));
        assertEquals(Arrays.asList("420", "0"), Arrays.asList(parts.getDatas().get(0).getPrice(), parts.getDatas().get(1).getPrice()));
    }
}
