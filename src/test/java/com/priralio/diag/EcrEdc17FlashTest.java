package com.priralio.diag;

import static com.priralio.qcappdiagnose.AppFlow.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.priralio.bean.Ckv;
import com.priralio.standin.Vci;
import com.priralio.standin.vci.FlashEcus;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Flashes and writes of FlashECR and the EDC17 flashers against the VCI stand-in's ECUs. */
@RunWith(RobolectricTestRunner.class)
public class EcrEdc17FlashTest {
    private Activity activity;

    @Test
    public void ecrFlashWritesEveryRegionAndTheCheckArea() throws Exception {
        StandInEcu ecr = attach(FlashEcus.ecr());
        byte[] code = new byte[64];
        for (int i = 0; i < code.length; i++) code[i] = (byte) (i * 7 + 1);
        File s19 = File.createTempFile("ecr", ".s19");
        try (FileWriter w = new FileWriter(s19)) {
            w.write("S0030000FC\n" + s3(0x20000, new byte[32]) + s3(0x200C0, code) + s3(0x100000, code) + "S70500000000FA\n");
        }
        assertTrue(CMainControl.prepareFlashEcu("ecr"));
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashEcu(activity, s19.getPath(), false, "", "", (ret, time) -> status.set(ret));
        assertEquals(0, (int) await(status));
        assertArrayEquals(code, ecr.memory.get(0x100000));
        assertArrayEquals(code, ecr.memory.get(0x200C0));
        assertEquals(192, ecr.memory.get(0x20000).length);
    }

    @Test
    public void ecrFlashWithARefusedKeyEndsInTheSecurityStatus() throws Exception {
        attach(FlashEcus.ecr().security(3, 4, seed -> new byte[4]));
        File s19 = File.createTempFile("ecr", ".s19");
        try (FileWriter w = new FileWriter(s19)) {
            w.write(s3(0x200C0, new byte[16]) + "S70500000000FA\n");
        }
        CMainControl.prepareFlashEcu("ecr24ht4");
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashEcu(activity, s19.getPath(), false, "", "", (ret, time) -> status.set(ret));
        assertEquals(0x82, (int) await(status));
    }

    @Test
    public void ecrVinAndCalIdReadBackThroughIdentification() throws Exception {
        attach(FlashEcus.ecr());
        CMainControl.prepareFlashEcu("ecr24ht4");
        AtomicReference<Boolean> written = new AtomicReference<>();
        EcuOperation.flashVin(activity, "ecr24ht4", true, "LGAX4C356M1234567", "CAL-2024-07", written::set);
        assertTrue(await(written));
        AtomicReference<Integer> init = new AtomicReference<>();
        EcuOperation.initEcu(activity, 2401, init::set);
        assertEquals(10000, (int) await(init));
        AtomicReference<List<Ckv>> ids = new AtomicReference<>();
        EcuOperation.readId(activity, ids::set);
        StringBuilder values = new StringBuilder();
        for (Ckv id : await(ids)) values.append(id.getValue()).append('|');
        assertTrue(values.toString(), values.indexOf("|LGAX4C356M1234567|") >= 0 && values.indexOf("|CAL-2024-07|") >= 0);
    }

    @Test
    public void edc17IqaWithoutTheFamilyKeyEndsInTheSessionStatus() throws Exception {
        attach(FlashEcus.edc17(0x7E0, 0x7E8));
        assertTrue(CMainControl.prepareFlashEcu("c81"));
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashIqa(activity, "BAAAAAA", "CAAAAAA", "DAAAAAA", "EAAAAAA", "", "", status::set);
        assertEquals(0x82, (int) await(status));
    }

    @Test
    public void edc17HexWithATrailingBlankLineEndsInTheLoadStatus() throws Exception {
        attach(FlashEcus.edc17(0x7E0, 0x7E8));
        File hex = File.createTempFile("edc17", ".hex");
        try (FileWriter w = new FileWriter(hex)) {
            w.write(":0200000480007A\n:0400000001020304F2\n:00000001FF\n\n");
        }
        assertTrue(CMainControl.prepareFlashEcu("c81"));
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashEcu(activity, hex.getPath(), false, "", "", (ret, time) -> status.set(ret));
        assertEquals(0x8F, (int) await(status));
    }

    private StandInEcu attach(StandInEcu ecu) throws Exception {
        Vci.connect(new StandInVci("qc", "QCV2301A000158").add(ecu));
        activity = Robolectric.setupActivity(Activity.class);
        CMainControl.context = activity;
        return ecu;
    }

    /** S3 records of 32 data bytes: count, 32-bit address, data, ones' complement of their sum. */
    private static String s3(int address, byte[] data) {
        StringBuilder r = new StringBuilder();
        for (int at = 0; at < data.length; at += 32, address += 32) {
            int n = Math.min(32, data.length - at);
            r.append(String.format("S3%02X%08X", n + 5, address));
            int sum = n + 5 + (address >>> 24) + (address >> 16 & 0xFF) + (address >> 8 & 0xFF) + (address & 0xFF);
            for (int i = at; i < at + n; i++) {
                r.append(String.format("%02X", data[i]));
                sum += data[i] & 0xFF;
            }
            r.append(String.format("%02X\n", ~sum & 0xFF));
        }
        return r.toString();
    }
}
