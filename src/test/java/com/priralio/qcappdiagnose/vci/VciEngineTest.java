package com.priralio.qcappdiagnose.vci;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.R;
import com.priralio.standin.Vci;
import com.priralio.standin.server.ProgramApi;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** What the VCI jobs rest on: the S19 firmware of "cf" VCIs, the VCI's key check, frames with a bad checksum. */
@RunWith(RobolectricTestRunner.class)
public class VciEngineTest {

    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 3000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void s19FirmwareFlashesACfVci() throws Exception {
        StandInVci vci = Vci.connect(new StandInVci("cf", "CFV1040A000017"));
        byte[] image = ProgramApi.firmware(0x1A00, 104);
        File s19 = File.createTempFile("cfvci", ".s19");
        Files.write(s19.toPath(), ProgramApi.s19(0x4000, image).getBytes(StandardCharsets.US_ASCII));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashVci(activity, "CFV1040A000017", "cfv1.0.4", s19.getPath(), (ret, time) -> status.set(ret));
        assertEquals(0, (int) await(status));
        assertArrayEquals(image, Arrays.copyOf(vci.image, image.length));
        assertEquals("cfv1.0.4", new String(vci.identity, 16, 8, StandardCharsets.US_ASCII));
    }

    @Test
    public void theVciRefusesTheKeyOfAnotherType() throws Exception {
        StandInVci vci = Vci.connect(Vci.standard());
        Arrays.fill(vci.image, 0, 16, (byte) 0x5A);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> result = new AtomicReference<>();
        // an lpc firmware's key for the qc VCI
        EcuOperation.eraseVciProgram(activity, "lpcv1.2.0", vci.barCode(), (ret, tip) -> result.set(ret + " " + tip));
        assertEquals("4 " + activity.getString(R.string.vci_erase_status_4), await(result));
        assertEquals((byte) 0x5A, vci.image[15]);
    }

    @Test
    public void aReplyWithABadChecksumIsDroppedAndTheRequestTimesOut() throws Exception {
        Vci.connect(new StandInVci("qc", "QCV2301A000162") {
            boolean spoilt;

            @Override
            public synchronized byte[] feed(byte[] b, int off, int len) {
                byte[] out = super.feed(b, off, len);
                if (out.length > 0 && !spoilt) {
                    spoilt = true;
                    out[out.length - 1]++;
                }
                return out;
            }
        });
        VciDiagProtocolService diag = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        long start = System.currentTimeMillis();
        assertEquals(7, diag.SetWorkingMode((byte) 2));
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // nothing of it was queued: the next answer belongs to the next request
        assertEquals(0, diag.SetWorkingMode((byte) 2));
    }
}
