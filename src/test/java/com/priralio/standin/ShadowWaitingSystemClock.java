package com.priralio.standin;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's part (a test's {@code @Config(shadows=)}): Robolectric's SystemClock.sleep moves its
 * clock on and returns at once, where a device's thread waits. The app's connect loops
 * (ShowVciListDialog, VciTestActivity) poll the Bluetooth state between sleeps and count on that
 * wait for the connect thread to finish. This sleep moves the clock as Robolectric does and lets
 * the thread really wait too, up to 100 ms a call.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowWaitingSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(Math.min(millis, 100));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedSystemClock.sleep(millis);
    }
}
