package com.priralio.qcappdiagnose.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Funcs;
import com.priralio.qcappdiagnose.EcuClassificationconfig.Lev3;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.service.BaseDiagnoseActivity;
import com.priralio.qcappdiagnose.activity.service.FaultSuggestionActivity;
import com.priralio.qcappdiagnose.activity.service.ReadDtcActivity;
import com.priralio.qcappdiagnose.activity.service.ReadIdActivity;
import com.priralio.standin.vci.StandInDiagEcus;
import com.priralio.standin.vci.StandInEcu;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The basic-diagnosis jobs from the hub (/main/jczd) on, against the VCI stand-in and the back end's. */
@RunWith(RobolectricTestRunner.class)
public class BaseDiagnoseTest {
    private ActivityController<BaseDiagnoseActivity> controller;
    private BaseDiagnoseActivity hub;

    @Before
    public void openHub() {
        EcuOperation.exitEcuService(); // leaves an ECU an earlier test entered
        AppFlow.waitFor("no ECU", () -> EcuOperation.getCurrentEcuCode() == 0);
        AppFlow.tapFunc(AppFlow.login("wxy", "123456", MainActivity.class), "基础诊断");
        AppFlow.waitFor("the hub", () -> !AppFlow.nothingStarted());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseDiagnoseActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(BaseDiagnoseActivity.class, intent).setup();
        hub = controller.get();
    }

    @Test
    public void picksAnEcuOnThreeLevels() {
        assertEquals(3, hub.lev1List.size());
        assertEquals(1401, hub.lev3List.get(0).getCode());
        ((FlowTagLayout) hub.findViewById(R.id.flowlayout_single_select_2)).getChildAt(2).performClick();
        assertEquals(Arrays.asList(1601, 1602, 1603, 1605, 1606, 1607), codes(hub.lev3List));
        Diag.row(hub.ecuClassficationRecycleView, 1).performClick();
        assertTrue(funcs().containsAll(Arrays.asList("读标识", "读故障", "DPF功能控制", "EGR阀自学习", "SCR功能测试")));
    }

    @Test
    public void looksUpAnEcuBySupplyNumber() {
        query("0000000");
        AppFlow.waitForToast("未找到供货号对应的控制器");
        query("3601115-a01");
        AppFlow.waitFor("the ECU of the number", () -> funcs().contains("EGR阀自学习"));
        assertTrue(codes(hub.lev3List).contains(1602));
    }

    @Test
    public void lookingUpAnotherEcuLeavesTheOneEntered() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(1401));
        Diag.row(hub.recyclerView, 0).performClick();
        AppFlow.next(ReadIdActivity.class);
        assertEquals(1401, EcuOperation.getCurrentEcuCode());
        query("3601115-a01");
        AppFlow.waitFor("the ECU left", () -> EcuOperation.getCurrentEcuCode() == 0);
    }

    @Test
    public void opensReadIdAfterTheEcuStartsAndShowsItsIds() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(1401));
        Diag.row(hub.recyclerView, 0).performClick();
        ReadIdActivity ids = AppFlow.next(ReadIdActivity.class);
        assertEquals(1401, ids.getIntent().getIntExtra("ecuCode", 0));
        AppFlow.waitFor("the ids", () -> ids.adapter.getItemCount() == 6);
        assertEquals("LFWSRXRJ1M1A20417", ids.adapter.getItem(0).getValue());
    }

    @Test
    public void anEcuThatDoesNotAnswerGivesTheFailureToastAndNoScreen() throws Exception {
        Diag.connect(hub);
        Diag.row(hub.recyclerView, 0).performClick();
        AppFlow.waitForToast("ECU初始化失败");
        assertTrue(AppFlow.nothingStarted());
    }

    @Test
    public void readsFaultsThenClearingEmptiesTheList() throws Exception {
        StandInEcu ecu = StandInDiagEcus.forIndex(1401);
        ReadDtcActivity dtc = openFaults(ecu);
        dtc.findViewById(R.id.clearDtc).performClick();
        AppFlow.waitForToast("清除故障成功");
        AppFlow.waitFor("an empty list", () -> dtc.adapter.getItemCount() == 0);
        assertTrue(ecu.dtcs.isEmpty());
    }

    @Test
    public void freezeFrameAndRepairAdviceOfAFault() throws Exception {
        ReadDtcActivity dtc = openFaults(StandInDiagEcus.forIndex(1401));
        Diag.row(dtc.recyclerView, 0).findViewById(R.id.freezeData).performClick();
        AppFlow.waitFor("the freeze frame", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && texts(ShadowDialog.getLatestDialog()).contains("ECU不支持"));
        Diag.row(dtc.recyclerView, 0).findViewById(R.id.suggest).performClick();
        FaultSuggestionActivity advice = AppFlow.next(FaultSuggestionActivity.class);
        AppFlow.waitFor("the advice", () -> advice.tvFaultSuggestion.getText().toString().contains("故障码 P0201"));
        assertTrue(advice.tvFaultSuggestion.getText().toString().contains("喷油器"));
    }

    @Test
    public void closingLeavesTheEcuAndDisconnectsTheVci() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(1401));
        Diag.row(hub.recyclerView, 0).performClick();
        AppFlow.next(ReadIdActivity.class);
        assertEquals(1401, EcuOperation.getCurrentEcuCode());
        controller.pause().stop().destroy();
        AppFlow.waitFor("the ECU left", () -> EcuOperation.getCurrentEcuCode() == 0);
        assertTrue(VciComServiceObj.gVciComSer.getState() != 3);
    }

    private ReadDtcActivity openFaults(StandInEcu ecu) throws Exception {
        Diag.connect(hub, ecu);
        Diag.row(hub.recyclerView, 1).performClick();
        ReadDtcActivity dtc = AppFlow.next(ReadDtcActivity.class);
        AppFlow.waitFor("the faults", () -> dtc.adapter.getItemCount() == 2);
        return dtc;
    }

    private void query(String supplyNumber) {
        hub.toolbar.getMenu().performIdentifierAction(R.id.supplyQuery, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(supplyNumber);
        click(dialog.getWindow().getDecorView(), "查询");
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static List<String> texts(Dialog dialog) {
        List<String> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        return all;
    }

    private static void collect(View view, List<String> all) {
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
    }

    private List<String> funcs() {
        List<String> names = new ArrayList<>();
        for (Funcs f : hub.funcGridAdapter.getData()) names.add(f.getName());
        return names;
    }

    private static List<Integer> codes(List<Lev3> ecus) {
        List<Integer> codes = new ArrayList<>();
        for (Lev3 e : ecus) codes.add(e.getCode());
        return codes;
    }
}
