package com.priralio.qcappdiagnose;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The host's part (robolectric.properties: application=...): Robolectric creates this instead of
 * MyApplication. ARouter keeps its state in statics, which outlive a test (Robolectric reuses the
 * class loader): reset it so that MyApplication.onCreate's ARouter.init binds to this test's
 * Application. Route classes come from ShadowARouterClassUtils.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notYetInitialised) {
            // first test in this sandbox
        }
        super.onCreate();
    }
}
