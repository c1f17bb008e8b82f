package com.priralio.diag;

import static com.priralio.qcappdiagnose.AppFlow.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.priralio.ecu.EcuFlash;
import com.priralio.standin.Vci;
import com.priralio.standin.vci.JfFlashEcus;
import com.priralio.standin.vci.StandInDpfEcus;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Writes of FlashJF18E and FlashC878 against the VCI stand-in's ECUs. */
@RunWith(RobolectricTestRunner.class)
public class JfC878FlashTest {
    private Activity activity;

    @Test
    public void jf18eVinAndCalIdLandInTheEcu() throws Exception {
        StandInEcu jf = attach(JfFlashEcus.jf());
        assertTrue(CMainControl.prepareFlashEcu("jf18e"));
        AtomicReference<Boolean> written = new AtomicReference<>();
        EcuOperation.flashVin(activity, "jf18e", true, "LFNA4LDA8KAX12345", "JF18E-CAL-01", written::set);
        assertTrue(await(written));
        assertEquals("LFNA4LDA8KAX12345", read(jf, 0xF190));
        assertEquals("JF18E-CAL-01", read(jf, 0xF804));
    }

    @Test
    public void c878WritesEndAtTheRefusedFamilyKey() throws Exception {
        attach(StandInDpfEcus.edc17c878T4());
        assertTrue(CMainControl.prepareFlashEcu("c878t4"));
        AtomicReference<Integer> status = new AtomicReference<>();
        EcuOperation.flashEin(activity, "c878t4", "EIN0001", status::set);
        assertEquals(EcuFlash.FLASH_ERROR_SEND_KEY, (int) await(status));
        AtomicReference<Boolean> written = new AtomicReference<>();
        EcuOperation.flashVin(activity, "c878t4", false, "LFNA4LDA8KAX12345", "", written::set);
        assertFalse(await(written));
    }

    private static String read(StandInEcu ecu, int did) {
        byte[] r = ecu.request(new byte[]{0x22, (byte) (did >> 8), (byte) did});
        return new String(Arrays.copyOfRange(r, 3, r.length)).trim();
    }

    private StandInEcu attach(StandInEcu ecu) throws Exception {
        Vci.connect(new StandInVci("qc", "QCV2301A000158").add(ecu));
        activity = Robolectric.setupActivity(Activity.class);
        CMainControl.context = activity;
        return ecu;
    }
}
