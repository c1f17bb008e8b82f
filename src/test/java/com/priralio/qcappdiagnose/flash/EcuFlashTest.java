package com.priralio.qcappdiagnose.flash;

import static com.priralio.qcappdiagnose.AppFlow.state;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.service.BaseDiagnoseActivity;
import com.priralio.qcappdiagnose.activity.service.EcuFlashActivity;
import com.priralio.qcappdiagnose.activity.service.FlashEvnCheckActivity;
import com.priralio.qcappdiagnose.framework.db.bean.EcuProgram;
import com.priralio.standin.ShadowWaitingSystemClock;
import com.priralio.standin.Vci;
import com.priralio.standin.server.ProgramApi;
import com.priralio.standin.vci.FlashEcus;
import com.priralio.standin.vci.FlashJobEcus;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Flashing an ECU from the hub (/base/diagnose/ecuflash): the program of the supply number fetched,
 * downloaded and reported, flashed into the VCI stand-in's ECU with progress, the result shown and
 * the flash reported; one flash per flasher family; the flash-environment check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWaitingSystemClock.class)
public class EcuFlashTest {

    @Before
    public void noEcu() {
        FlashFlow.leaveEcu();
    }

    @After
    public void bluetooth() {
        CMainControl.flashMode = 0;
    }

    /** Fills the form, starts, confirms the downloaded program and waits for the result text. */
    private static String flash(EcuFlashActivity screen, String supplyNumber, String bodyNumber) {
        screen.etSupplyNumber.setText(supplyNumber);
        screen.etBodyNumber.setText(bodyNumber);
        tap(screen.startFlash);
        FlashFlow.confirm("程序已经下载完成", "确定");
        TextView result = screen.findViewById(R.id.flashResult);
        waitFor("the flash result", 60_000, () -> !result.getText().toString().startsWith("刷写中")
                && !result.getText().toString().startsWith("等待"));
        return result.getText().toString();
    }

    private static Map<String, Object> lastRecord(int before) {
        waitFor("the flash record", () -> state().programs.flashRecords.size() > before);
        return state().programs.flashRecords.get(state().programs.flashRecords.size() - 1);
    }

    @Test
    public void jf14d1FlashOverBluetoothDownloadsFlashesAndReportsTheProgram() throws Exception {
        FlashFlow.driver("JF14D1Driver.txt", 0x99C);
        StandInEcu jf = FlashJobEcus.jf("JF14D1");
        BaseDiagnoseActivity hub = FlashFlow.hub(1, 1, 6, jf);
        EcuFlashActivity screen = FlashFlow.open(hub, "ECU数据刷写", EcuFlashActivity.class);
        assertEquals("jf14d1", screen.getIntent().getStringExtra("ecuType"));

        screen.etSupplyNumber.setText("3601015-J14");
        tap(screen.startFlash);
        AppFlow.waitForToast("供货号或者机体编号不能为空");

        ProgramApi.Program program = state().programs.find("3601015-J14");
        int downloads = state().programs.downloadRecords.size(), flashes = state().programs.flashRecords.size();
        assertEquals("刷写成功", flash(screen, "3601015-J14", "LB2407-0001"));
        assertEquals("100", ((TextView) screen.findViewById(R.id.progress_text_main)).getText().toString());
        assertArrayEquals(ProgramApi.code(0x200, 15), jf.memory.get(0x80000));
        assertArrayEquals(ProgramApi.code(0x100, 16), jf.memory.get(0xC0000));
        assertEquals(0x40000, jf.memory.get(0x40000).length);
        assertEquals("JF14D1V10", new String(jf.read(new byte[]{0x22, (byte) 0xF1, 0x5A}), 3, 9));

        Map<String, Object> download = state().programs.downloadRecords.get(downloads);
        assertEquals(Arrays.asList(program.id, "3601015-J14", "JF14D1_V1.0.s19", program.hexEncodeName, "wxy"), Arrays.asList(
                download.get("ecuProgramId"), download.get("supplyNumber"), download.get("hexName"), download.get("hexEncodeName"), download.get("userName")));
        Map<String, Object> record = lastRecord(flashes);
        assertEquals(Arrays.asList(program.id, "jf14d1", "LB2407-0001", Vci.NAME), Arrays.asList(
                record.get("ecuProgramId"), record.get("ecuType"), record.get("bodyNumber"), record.get("vciName")));
        waitFor("the form cleared", () -> screen.etSupplyNumber.length() == 0);
        assertEquals(0, LitePal.findAll(EcuProgram.class).size());
    }

    @Test
    public void nydkCcpFlashOverUsbKeepsTheUnitsVinAndEupCells() throws Exception {
        StandInEcu nydk = FlashJobEcus.nydk();
        BaseDiagnoseActivity hub = FlashFlow.hub(1, 0, 0, new StandInEcu[0]);
        EcuFlashActivity screen = FlashFlow.open(hub, "ECU数据刷写", EcuFlashActivity.class);
        android.hardware.usb.UsbDevice device = Vci.plugUsb(screen, new StandInVci("qc", "QCV2301A000158").add(nydk));
        Vci.grantUsb(screen, device, "com.priralio.qcappdiagnose.USB_PERMISSION");
        waitFor("the USB mode", () -> CMainControl.flashMode == 1);
        assertEquals("USB", screen.flashMode.getText().toString());

        assertEquals("刷写成功", flash(screen, "1205010-NY3", "LB2301-0001"));
        byte[] image = ProgramApi.code(0x3000, 60), flashed = FlashJobEcus.ccp(nydk).flash.read(0xB000, 0x3000);
        assertEquals("LNYDK0SCR2019A001234", new String(flashed, 0x6E, 20));
        assertEquals("EUP1", new String(flashed, 0x0C, 4));
        System.arraycopy(flashed, 0x6E, image, 0x6E, 20);
        for (int at : new int[]{0x0C, 0x11, 0x16, 0x1B}) System.arraycopy(flashed, at, image, at, 4);
        assertArrayEquals(image, flashed);
    }

    @Test
    public void ecr24ht4FlashOn29BitIdsWritesEveryRegion() throws Exception {
        StandInEcu ecr = FlashEcus.ecr();
        EcuFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 1, 0, ecr), "ECU数据刷写", EcuFlashActivity.class);
        assertEquals("刷写成功", flash(screen, "3601010-T41", "LB2401-0001"));
        assertArrayEquals(ProgramApi.code(0x100, 41), ecr.memory.get(0x200C0));
        assertArrayEquals(ProgramApi.code(0x100, 51), ecr.memory.get(0x100000));
        assertEquals(192, ecr.memory.get(0x20000).length);
    }

    @Test
    public void jnveKLineDirectFlashWritesTheMapLines() throws Exception {
        StandInEcu jnve = FlashJobEcus.jnve();
        EcuFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 0, 1, jnve), "ECU数据刷写", EcuFlashActivity.class);
        assertEquals("刷写成功", flash(screen, "3601015-JVE", "LB2302-0001"));
        byte[] map = ProgramApi.code(0x200, 69);
        assertEquals(16, jnve.memory.size());
        assertArrayEquals(Arrays.copyOfRange(map, 0x1E0, 0x200), jnve.memory.get(0x1E0));
    }

    @Test
    public void lbveFlashWhoseEndTheBootloaderRefusesIsNoSuccess() throws Exception {
        String hex = ProgramApi.intelHex(0x10000, ProgramApi.code(0x40, 70), 16).replace(":00000001FF\n", "");
        assertEquals(0x90, flashFile(FlashJobEcus.lbve(), "lbve", hex));
    }

    @Test
    public void jf17bCode2WithABlankRecordInsideIsWrittenWhole() throws Exception {
        FlashFlow.driver("JF17BDriver.txt", 4364);
        StandInEcu jf = FlashJobEcus.jf("JF17B");
        byte[] code2 = ProgramApi.code(0x60, 21);
        Arrays.fill(code2, 0x20, 0x40, (byte) 0xFF);
        assertEquals(0, flashFile(jf, "jf17b", ProgramApi.s19Blocks(0x80000, ProgramApi.code(0x400, 20), 0xC0000, code2,
                0x80000000, ProgramApi.code(0x100, 22), 0x80020000, ProgramApi.code(0x40, 23))));
        assertArrayEquals(code2, jf.memory.get(0xC0000));
    }

    /** Flashes a program file of this text with the flasher of this type into this ECU alone, as EcuOperation does. */
    private static int flashFile(StandInEcu ecu, String ecuType, String text) throws Exception {
        Vci.connect(new StandInVci("qc", "QCV2301A000158").add(ecu));
        CMainControl.context = Robolectric.setupActivity(Activity.class);
        File file = File.createTempFile(ecuType, ".txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        assertTrue(CMainControl.prepareFlashEcu(ecuType));
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashEcu(CMainControl.context, file.getPath(), false, "", "", (ret, time) -> status.set(ret));
        return AppFlow.await(status);
    }

    @Test
    public void aKeyTheUnitRefusesEndsInTheSessionFailureTextAndNoRecord() throws Exception {
        FlashFlow.driver("JF14D1Driver.txt", 0x99C);
        StandInEcu jf = FlashJobEcus.jf("JF14D1").security(0x11, 4, seed -> seed);
        EcuFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 1, 6, jf), "ECU数据刷写", EcuFlashActivity.class);
        int flashes = state().programs.flashRecords.size();
        assertEquals(screen.getString(R.string.status_3), flash(screen, "3601015-J14", "LB2407-0002"));
        assertTrue(jf.memory.isEmpty());
        assertEquals(flashes, state().programs.flashRecords.size());
    }

    @Test
    public void environmentCheckReportsTheBusTheQuietDiagnosisAndTheSessionThenGoesBackToFlash() throws Exception {
        EcuFlashActivity flash = FlashFlow.open(FlashFlow.hub(1, 1, 6, FlashJobEcus.jf("JF14D1")), "ECU数据刷写", EcuFlashActivity.class);
        tap(flash.flashEnvCheck);
        FlashEvnCheckActivity check = AppFlow.next(FlashEvnCheckActivity.class);
        tap(check.startCheck);
        AppFlow.waitForToast("请选择CAN通道");
        check.canChannel.setText("CAN通道0");
        tap(check.startCheck);
        waitFor("the verdict", 30_000, () -> check.diagnosticResult.length() > 0);
        assertEquals("当前刷写环境正常，可刷写", check.diagnosticResult.getText().toString());
        assertEquals(Arrays.asList("正常", "正常", "正常"), Arrays.asList(check.canCommunicationStatus.getText().toString(),
                check.diagnosticMessageExist.getText().toString(), check.flashCommunicationStatus.getText().toString()));

        tap(check.backToFlash);
        EcuFlashActivity again = AppFlow.next(EcuFlashActivity.class);
        assertEquals("jf14d1", again.getIntent().getStringExtra("ecuType"));
    }
}
