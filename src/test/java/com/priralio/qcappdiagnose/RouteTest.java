package com.priralio.qcappdiagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Test
    public void loginPathOpensTheLoginScreen() {
        Postcard postcard = ARouter.getInstance().build("/app/login");
        LogisticsCenter.completion(postcard);
        assertEquals(LoginActivity.class, postcard.getDestination());

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/app/login").navigation(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
