package com.priralio.qcappdiagnose.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bean.Ckv;
import com.priralio.bean.EcuDataAcquistion;
import com.priralio.bluetooth.VciComService;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.constant.FileUtils;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.MainActivity;
import com.priralio.qcappdiagnose.activity.service.BaseDiagnoseActivity;
import com.priralio.qcappdiagnose.activity.service.DataStreamFileListActivity;
import com.priralio.qcappdiagnose.activity.service.ReadDataActivity;
import com.priralio.qcappdiagnose.activity.service.SigConfigActivity;
import com.priralio.qcappdiagnose.framework.db.bean.RxMntSig;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowEcuDataAcquisitionDialog;
import com.priralio.standin.Vci;
import com.priralio.standin.vci.StandInDiagEcus;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Live data from the hub's 读数据: the read-data screen, its recordings, the batch reads and the data-acquisition report. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {
    private final AtomicInteger rpm = new AtomicInteger(800);
    private final AtomicInteger coolant = new AtomicInteger(70);
    private final AtomicInteger reads = new AtomicInteger();
    private BaseDiagnoseActivity hub;

    @Before
    public void openHub() {
        EcuOperation.exitEcuService();
        AppFlow.waitFor("no ECU", () -> EcuOperation.getCurrentEcuCode() == 0);
        AppFlow.tapFunc(AppFlow.login("wxy", "123456", MainActivity.class), "基础诊断");
        hub = AppFlow.next(BaseDiagnoseActivity.class);
    }

    /** A screen a test leaves open keeps polling: stopped here, as its closing would. */
    @After
    public void stopPolling() {
        EcuOperation.stopReadData(ret -> { });
    }

    /** 龙泵共轨 (2305): OBD engine speed and coolant temperature as the test sets them. */
    private StandInEcu ecu() {
        return StandInDiagEcus.forIndex(2305)
                .live(0x01, 0x0C, 2, () -> {
                    reads.incrementAndGet();
                    return rpm.get() * 4;
                })
                .live(0x01, 0x05, 1, () -> coolant.get() + 40);
    }

    private ActivityController<ReadDataActivity> openReadData() throws Exception {
        ((ViewGroup) hub.findViewById(R.id.flowlayout_single_select_1)).getChildAt(1).performClick();
        Diag.row(hub.ecuClassficationRecycleView, 4).performClick();
        Diag.connect(hub, ecu());
        Diag.row(hub.recyclerView, 2).performClick();
        AppFlow.waitFor("the read-data screen", () -> !AppFlow.nothingStarted());
        ActivityController<ReadDataActivity> rd = Robolectric.buildActivity(ReadDataActivity.class,
                shadowOf(hub.getApplication()).getNextStartedActivity()).setup();
        assertEquals(2305, rd.get().getIntent().getIntExtra("ecuCode", 0));
        return rd;
    }

    private static String value(ReadDataActivity rd, String name) {
        for (int i = 0; i < rd.adapter.getItemCount(); i++)
            if (name.equals(rd.adapter.getItem(i).getName())) return rd.adapter.getItem(i).getValue();
        return null;
    }

    /** Starts the unit, reads one batch through the VCI and stops the batch service. */
    private static Map<String, String> batchRead(int index) throws Exception {
        assertTrue(CMainControl.InitEcu(index));
        CMainControl.initBatchTitleAndValue();
        CMainControl.StartReadBatchDataServer();
        Map<String, String> values = CMainControl.SendGetBatchData();
        assertTrue(CMainControl.StopReadBatchData());
        return values;
    }

    @Test
    public void liveValuesOfTwoSignalsFollowTheEcu() throws Exception {
        ReadDataActivity rd = openReadData().get();
        AppFlow.waitFor("the first values", () -> "800.00".equals(value(rd, "发动机转速")) && "70.00".equals(value(rd, "发动机水温")));
        rpm.set(1450);
        coolant.set(86);
        AppFlow.waitFor("the new values", () -> "1450.00".equals(value(rd, "发动机转速")) && "86.00".equals(value(rd, "发动机水温")));
    }

    @Test
    public void choosingSignalsThenRecordingWritesAFileTheListShowsNewestFirstAndDeletes() throws Exception {
        File dir = new File(FileUtils.dataStreamSavePaht);
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
        File older = new File(dir, "2305_20200101080000.csv");
        Files.write(older.toPath(), "时间,发动机转速".getBytes());
        ReadDataActivity rd = openReadData().get();
        AppFlow.waitFor("15 signals", () -> rd.adapter.getItemCount() == 15);

        rd.toolbar.getMenu().performIdentifierAction(R.id.signalConfig, 0);
        Dialog config = ShadowDialog.getLatestDialog();
        RecyclerView rows = config.findViewById(R.id.signalRecyclerView);
        for (int i = 0; i < rd.signals.size(); i++) {
            boolean wanted = rd.signals.get(i).getName().matches("发动机转速|发动机水温");
            View box = Diag.row(rows, i).findViewById(R.id.select);
            if (rd.signals.get(i).isSelect() != wanted) box.performClick();
        }
        config.findViewById(R.id.saveConfig).performClick();
        AppFlow.waitFor("the two chosen signals", () -> rd.adapter.getItemCount() == 2 && "800.00".equals(value(rd, "发动机转速")));

        rd.toolbar.getMenu().performIdentifierAction(R.id.record, 0);
        File recorded = rd.recordFile;
        AppFlow.waitFor("two recorded readings", () -> lines(recorded).size() >= 3);
        rd.toolbar.getMenu().performIdentifierAction(R.id.record, 0);
        assertEquals("时间,发动机水温,发动机转速", lines(recorded).get(0));
        assertTrue(lines(recorded).get(1).endsWith(",70.00℃,800.00RPM"));

        rd.toolbar.getMenu().performIdentifierAction(R.id.dataStreamFiles, 0);
        DataStreamFileListActivity list = AppFlow.next(DataStreamFileListActivity.class);
        assertEquals(recorded.getName(), list.adapter.getItem(0).getFileName());
        assertEquals(older.getName(), list.adapter.getItem(1).getFileName());
        Diag.row(list.recyclerView, 0).findViewById(R.id.delete).performClick();
        confirm();
        assertFalse(recorded.exists());
        assertEquals(1, list.adapter.getCount());
        list.toolbar.getMenu().performIdentifierAction(R.id.clearAllFiles, 0);
        confirm();
        assertFalse(older.exists());
        assertEquals(0, list.adapter.getCount());
    }

    @Test
    public void signalTableIsKeptAndShown() throws Exception {
        ReadDataActivity rd = openReadData().get();
        rd.toolbar.getMenu().performIdentifierAction(R.id.signalTable, 0);
        SigConfigActivity table = AppFlow.next(SigConfigActivity.class);
        assertEquals(23, table.adapter.getItemCount());
        assertEquals("发动机转速", table.adapter.getItem(4).getName());
        assertEquals("LID 0x0C ", table.adapter.getItem(4).getValue());
        assertEquals(23, LitePal.where("ecuCode = ?", "2305").find(RxMntSig.class).size());
    }

    @Test
    public void closingTheScreenStopsThePoll() throws Exception {
        ActivityController<ReadDataActivity> rd = openReadData();
        AppFlow.waitFor("two reads", () -> reads.get() >= 2);
        rd.pause().stop().destroy();
        Thread.sleep(1500);
        int after = reads.get();
        Thread.sleep(2500);
        assertEquals(after, reads.get());
    }

    @Test
    public void batchReadsAnswerThroughTheVci() throws Exception {
        Diag.connect(hub, ecu());
        assertTrue(CMainControl.InitEcu(2305));
        assertEquals("--", CMainControl.initBatchTitleAndValue().get("发动机转速"));
        assertEquals(Integer.valueOf(0x60), CMainControl.StartReadBatchDataServer().get("status"));
        Map<String, String> values = CMainControl.SendGetBatchData();
        assertEquals("800.0RPM", values.get("发动机转速"));
        assertEquals("70.0℃", values.get("发动机水温"));
        assertTrue(CMainControl.StopReadBatchData());
        assertEquals("批量读取服务没有打开", CMainControl.SendGetBatchData().get("status"));
    }

    @Test
    public void batchReadsOfTheNanYueLongAndEcrUnitsShowTheirSignals() throws Exception {
        StandInVci vci = Diag.connect(hub);
        String[][] expected = {{"2301", "发动机水温", "82.0℃"}, {"2304", "发动机水温", "82.0℃"}, {"2309", "润滑油压力", "400.0kPa"}};
        for (String[] e : expected) {
            vci.ecus.clear();
            vci.ecus.add(StandInDiagEcus.forIndex(Integer.parseInt(e[0])));
            Map<String, String> values = batchRead(Integer.parseInt(e[0]));
            assertEquals(e[0], e[2], values.get(e[1]));
            assertTrue(e[0] + values, values.get("发动机转速").matches("7[2-5]\\d\\.0(rpm|RPM)"));
        }
    }

    @Test
    public void batchReadOfTheC63DpfShowsItsRegenerationCount() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(1506).hex(0x22, 0x022B, StandInEcu.be(42, 2)));
        Map<String, String> values = batchRead(1506);
        assertEquals("42", values.get("再生成功次数"));
    }

    @Test
    public void batchReadOfTheScrActGivesItsWordSignalsAValue() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(1102).hex(0x21, 0x21, StandInEcu.be(1, 2)));
        Map<String, String> values = batchRead(1102);
        assertNotNull(values.toString(), values.get("SCR系统解冻完成状态"));
    }

    @Test
    public void titlesFollowTheChosenSignalsOfTheC878T4() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(2403));
        assertTrue(CMainControl.InitEcu(2403));
        CMainControl.getEcu().setM_RxMntSigList(Arrays.copyOf(CMainControl.m_RxMntSigList, 2));
        assertEquals(2, CMainControl.ReadDataTitle().size());
    }

    @Test
    public void theC878T4ShowsItsControllerTorqueApartFromTheEgrValve() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(2403).hex(0x22, 0x10B9, StandInEcu.be(2048, 2))
                .hex(0x22, 0x013D, StandInEcu.be(1500, 4)));
        assertTrue(CMainControl.InitEcu(2403));
        List<Ckv> data = CMainControl.ReadData();
        assertEquals("25.00", data.get(16).getValue());
        assertEquals("控制器扭矩", data.get(17).getName());
        assertEquals("1500.00", data.get(17).getValue());
    }

    @Test
    public void theLongUnitShowsItsTotalEngineHoursInFull() throws Exception {
        Diag.connect(hub, StandInDiagEcus.forIndex(2304).hex(0x01, 0x6A, StandInEcu.be(2000, 4)));
        assertTrue(CMainControl.InitEcu(2304));
        List<Ckv> data = CMainControl.ReadData();
        assertTrue(data.stream().anyMatch(kv -> "发动机总运行时间".equals(kv.getName()) && "100.00".equals(kv.getValue())));
    }

    @Test
    public void singleReadsOfTheKLineUnitShowEachSignalUnderItsName() throws Exception {
        byte[] block = new byte[58];
        block[8] = 125;
        block[10] = 90;
        Diag.connect(hub, StandInDiagEcus.forIndex(3501).hex(0x21, 0x01, block));
        assertTrue(CMainControl.InitEcu(3501));
        List<Ckv> data = CMainControl.ReadData();
        assertEquals("系统电压", data.get(1).getName());
        assertEquals("12.50", data.get(1).getValue());
        assertEquals("进气温度", data.get(3).getName());
        assertEquals("27.75", data.get(3).getValue());
    }

    @Test
    @Config(shadows = WaitingClock.class)
    public void dataAcquisitionReportOfOneEcu() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VciComServiceObj.gVciComSer = new VciComService(null);
        Vci.pairAndAttach(new StandInVci("qc", "QCV2301A000158").add(StandInDiagEcus.forIndex(2302)),
                BluetoothAdapter.getDefaultAdapter());
        AtomicReference<EcuDataAcquistion> report = new AtomicReference<>();
        new ShowEcuDataAcquisitionDialog().showEcuDataAcquisitionDialog(hub, hub.ecuClassificationConfig, report::set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.lev1Spinner), 1);
        pick(dialog.findViewById(R.id.lev3Spinner), 1);
        Diag.row(dialog.findViewById(R.id.recycleView), 0).performClick();
        for (int i = 0; i < 3000 && report.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        EcuDataAcquistion r = report.get();
        assertNotNull("no report", r);
        assertEquals("LJ11KBBC2J1025187", r.getEcuCode());
        assertEquals("HW2.10", r.getId().get(1).getValue());
        assertEquals("发动机转速", r.getData().get(1).getName());
        assertEquals("P0320", r.getDtc().get(0).getsDtcDes());
        assertEquals("此ECU不支持", r.getEngineRunningTime());
        assertEquals("此ECU不支持", r.getBodyNumber());
        assertTrue(new String(r.getDiagnoseData(), "UTF-8").contains("VCI编号:eureka"));
    }

    private static List<String> lines(File f) {
        try {
            return f.exists() ? Files.readAllLines(f.toPath()) : Collections.emptyList();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps 确定 in the tip dialog on top. */
    private static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * The host's clock for the dialog's wait for the VCI connection: Robolectric's SystemClock.sleep
     * only moves its clock, while the connection comes from a real thread; off the main thread it
     * waits.
     */
    @Implements(SystemClock.class)
    public static class WaitingClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Opens the spinner's list and picks the item at position. */
    private static void pick(MaterialSpinner spinner, int position) throws Exception {
        spinner.performClick();
        Field popup = MaterialSpinner.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(spinner)).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
