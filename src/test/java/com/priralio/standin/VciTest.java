package com.priralio.standin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.priralio.diag.EcuOperation;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The engine, connected to the VCI paired as "eureka", reads its bar code (seed/key, product info). */
@RunWith(RobolectricTestRunner.class)
public class VciTest {
    @Test
    public void readsTheBarCodeOfThePairedVci() throws Exception {
        StandInVci vci = Vci.connect(Vci.standard());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> read = new AtomicReference<>();
        EcuOperation.readVciCode(activity, (status, barCode) -> read.set(status + " " + String.valueOf(barCode).trim()));
        for (int i = 0; i < 500 && read.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0 " + vci.barCode(), read.get());
    }
}
