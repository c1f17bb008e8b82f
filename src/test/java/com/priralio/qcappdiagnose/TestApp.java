package com.priralio.qcappdiagnose;

import android.provider.Settings;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.standin.server.StandInServer;

import java.io.IOException;

/**
 * The host's part (robolectric.properties: application=...): Robolectric creates this instead of
 * MyApplication. ARouter keeps its state in statics, which outlive a test (Robolectric reuses the
 * class loader): reset it so that MyApplication.onCreate's ARouter.init binds to this test's
 * Application. Route classes come from ShadowARouterClassUtils. The back end's stand-in runs
 * before the app starts (it sets qcapp.server, which ApiUrl reads), and the device has a fixed
 * ANDROID_ID, as a real device keeps one.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        try {
            StandInServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYetInitialised) {
            // first test in this sandbox
        }
        super.onCreate();
    }
}
