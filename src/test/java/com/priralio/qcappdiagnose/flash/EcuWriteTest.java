package com.priralio.qcappdiagnose.flash;

import static com.priralio.qcappdiagnose.AppFlow.state;
import static com.priralio.qcappdiagnose.AppFlow.tap;
import static com.priralio.qcappdiagnose.AppFlow.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.service.BaseDiagnoseActivity;
import com.priralio.qcappdiagnose.activity.service.EinFlashActivity;
import com.priralio.qcappdiagnose.activity.service.IqaFlashActivity;
import com.priralio.qcappdiagnose.activity.service.ReadIdActivity;
import com.priralio.qcappdiagnose.activity.service.VinFlashActivity;
import com.priralio.standin.vci.FlashEcus;
import com.priralio.standin.vci.FlashJobEcus;
import com.priralio.standin.vci.StandInEcu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** The IQA, EIN and VIN/CAL ID writes from the hub into the VCI stand-in's JF unit. */
@RunWith(RobolectricTestRunner.class)
public class EcuWriteTest {

    @Before
    public void noEcu() {
        FlashFlow.leaveEcu();
    }

    private static byte[] value(StandInEcu ecu, int did) {
        byte[] r = ecu.read(new byte[]{0x22, (byte) (did >> 8), (byte) did});
        return Arrays.copyOfRange(r, 3, r.length);
    }

    @Test
    public void iqaCodesOfTheInjectorsLandInTheUnit() throws Exception {
        StandInEcu jf = FlashJobEcus.jf("JF14D1");
        IqaFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 1, 6, jf), "IQA刷写", IqaFlashActivity.class);
        assertEquals("52518D6", screen.etIqa1.getText().toString());
        tap(screen.startFlash);
        waitFor("the result", () -> FlashFlow.dialogTexts().contains("刷写成功"));
        assertArrayEquals(new byte[]{0x28, (byte) 0x8A, 0x14, 0x32}, value(jf, 0x0107));
        assertArrayEquals(new byte[]{0x28, (byte) 0x8A, 0x14, 0x36}, value(jf, 0x0108));
        assertArrayEquals(new byte[]{0x07, (byte) 0xC5, (byte) 0xFC, 0x12}, value(jf, 0x0109));
        assertArrayEquals(new byte[]{0x1F, (byte) 0xC4, 0x08, 0x06}, value(jf, 0x010A));
    }

    @Test
    public void aMistypedIqaCodeIsRefusedAndNotWritten() throws Exception {
        StandInEcu jf = FlashJobEcus.jf("JF14D1");
        IqaFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 1, 6, jf), "IQA刷写", IqaFlashActivity.class);
        screen.etIqa2.setText("52518F");
        tap(screen.startFlash);
        waitFor("the result", () -> FlashFlow.dialogTexts().matches("(?s).*(刷写成功|失败).*"));
        assertTrue(FlashFlow.dialogTexts().contains("IQA编码转换失败"));
        assertArrayEquals(new byte[4], value(jf, 0x0108));
    }

    @Test
    public void einLandsInTheUnitAndAnEmptyOneIsAsked() throws Exception {
        StandInEcu jf = FlashJobEcus.jf("JF17B");
        EinFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 1, 5, jf), "EIN刷写", EinFlashActivity.class);
        tap(screen.startFlash);
        AppFlow.waitForToast("请输入EIN的值");
        screen.etEin.setText("E2406JF17B000123");
        tap(screen.startFlash);
        waitFor("the result", () -> FlashFlow.dialogTexts().contains("刷写成功"));
        assertEquals("E2406JF17B000123", new String(value(jf, 0xF205)).trim());
    }

    @Test
    public void aSecondEcrWriteOnTheSameUnitUnlocksItAgain() throws Exception {
        StandInEcu ecr = FlashEcus.ecr();
        EinFlashActivity screen = FlashFlow.open(FlashFlow.hub(1, 0, 8, ecr), "EIN刷写", EinFlashActivity.class);
        for (String ein : new String[]{"E2309ECR000041", "E2309ECR000042"}) {
            screen.etEin.setText(ein);
            tap(screen.startFlash);
            waitFor("the result", () -> FlashFlow.dialogTexts().matches("(?s).*(刷写成功|失败).*"));
            assertEquals(ein, new String(value(ecr, 0x024B)));
        }
    }

    @Test
    public void vinOf17CharactersIsWrittenReportedAndReadBackAShorterOneRefused() throws Exception {
        StandInEcu jf = FlashJobEcus.jf("JF14D1");
        BaseDiagnoseActivity hub = FlashFlow.hub(1, 1, 6, jf);
        VinFlashActivity screen = FlashFlow.open(hub, "VIN码刷写", VinFlashActivity.class);
        int records = state().programs.vinRecords.size();
        screen.vinCode.setText("LFWSRXRJ5K1E1234");
        tap(screen.findViewById(R.id.startFlash));
        AppFlow.waitForToast("VIN码必须为17位");
        assertEquals(records, state().programs.vinRecords.size());

        screen.vinCode.setText("LFWSRXRJ5K1E12345");
        screen.calId.setText("JF14D1-CAL-07");
        tap(screen.findViewById(R.id.startFlash));
        waitFor("the result", () -> FlashFlow.dialogTexts().contains("刷写成功"));
        waitFor("the VIN record", () -> state().programs.vinRecords.size() > records);
        Map<String, Object> record = state().programs.vinRecords.get(records);
        assertEquals(Arrays.asList("jf14d1", "LFWSRXRJ5K1E12345", "JF14D1-CAL-07", 1), Arrays.asList(
                record.get("ecuType"), record.get("vinCode"), record.get("calId"), record.get("status")));

        ReadIdActivity ids = FlashFlow.open(hub, "读标识", ReadIdActivity.class);
        waitFor("the ids", () -> ids.adapter.getItemCount() > 0);
        assertEquals("LFWSRXRJ5K1E12345", ids.adapter.getItem(0).getValue());
    }
}
