package com.priralio.qcappdiagnose.functests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.views.widget.AdderWidget;
import com.priralio.standin.vci.StandInDpfEcus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** Self-learn, idle speed, engine start, cylinder cut-out and counter resets from the hub. */
@RunWith(RobolectricTestRunner.class)
public class EngineFunctionsTest {
    private static int rpm(Activity screen, int id) {
        return Integer.parseInt(Hub.text(screen, id).replaceAll("\\D", ""));
    }

    @Test
    public void c878EgrValveSelfLearnsWithItsProgressLines() throws Exception {
        selfLearn(1602, "EGR阀自学习", "EGR阀");
    }

    @Test
    public void c81GlTvaValveSelfLearnsWithItsProgressLines() throws Exception {
        selfLearn(1603, "TVA阀自学习", "TVA阀");
    }

    private static void selfLearn(int code, String func, String valve) throws Exception {
        Activity screen = Hub.open(code, func).get();
        assertEquals(func, Hub.text(screen, R.id.toolbar_title));
        screen.findViewById(R.id.startZxx).performClick();
        RecyclerView lines = screen.findViewById(R.id.zxxRecycleView);
        Hub.await(() -> Hub.rows(lines).contains(valve + "自学习成功"));
        List<String> rows = Hub.rows(lines);
        assertEquals(rows.get(0), "ECU初始化...");
        assertTrue(rows.indexOf(valve + "自学习开始") < rows.indexOf(valve + "自学习进行中..."));
    }

    @Test
    public void lyxfZeroesItsCounters() throws Exception {
        Activity screen = Hub.open(1601, "辽阳新风清零").get();
        Hub.tap(screen, R.id.lyxf_grid_recycler, "保养里程清零");
        Hub.awaitToast("清零成功");
        assertArrayEquals(new byte[4], StandInDpfEcus.value(Hub.ecu, 0x0147));
        Hub.tap(screen, R.id.lyxf_grid_recycler, "再生次数清零");
        Hub.await(() -> StandInDpfEcus.value(Hub.ecu, 0x0148)[1] == 0);
        Hub.tap(screen, R.id.lyxf_grid_recycler, "平均车速清零");
        Hub.await(() -> StandInDpfEcus.value(Hub.ecu, 0x0149)[1] == 0);
    }

    @Test
    public void ecrIdleSpeedGoesUpByTheStep() throws Exception {
        Activity screen = Hub.open(2309, "怠速调整").get();
        Hub.await(() -> Hub.text(screen, R.id.tv_current_value).matches("\\d+"));
        assertTrue(rpm(screen, R.id.tv_current_value) < 760);
        ((AdderWidget) screen.findViewById(R.id.adderWidget)).setTextValue(200);
        screen.findViewById(R.id.btn_up).performClick();
        Hub.awaitToast("怠速值调整成功");
        assertArrayEquals(new byte[]{0, (byte) 200}, StandInDpfEcus.value(Hub.ecu, 0x0261));
        Hub.await(() -> rpm(screen, R.id.tv_current_value) >= 920);
    }

    @Test
    public void ecrIdleSpeedStepTypedPastAnIntIsCutTo300() throws Exception {
        Activity screen = Hub.open(2309, "怠速调整").get();
        EditText step = (EditText) ((ViewGroup) screen.findViewById(R.id.adderWidget)).getChildAt(1);
        step.setText("99999999999");
        assertEquals("300", step.getText().toString());
    }

    @Test
    public void ecrEngineStartMonitorShowsTheEightValuesUntilStopped() throws Exception {
        Activity screen = Hub.openQuiet(2309, "ECR发动机启动监测").get();
        screen.findViewById(R.id.startUp).performClick();
        assertEquals(screen.getString(R.string.startDown), Hub.text(screen, R.id.startUp));
        shadowOf(Looper.getMainLooper()).idle();
        Hub.quiet(false);
        screen.findViewById(R.id.startUp).performClick();
        Hub.pump(() -> !Hub.text(screen, R.id.tx_voltact).isEmpty());
        assertEquals("8", Hub.text(screen, R.id.tx_engine_status));
        assertEquals("1", Hub.text(screen, R.id.tx_crkSync));
        assertEquals("1", Hub.text(screen, R.id.tx_camSync));
        assertTrue(rpm(screen, R.id.tx_engine_speed) >= 720);
        assertEquals("60", Hub.text(screen, R.id.tx_oil));
        assertEquals("900", Hub.text(screen, R.id.tx_pressure));
        assertEquals("25", Hub.text(screen, R.id.tx_battery));
        assertEquals("24000", Hub.text(screen, R.id.tx_voltact));
        screen.findViewById(R.id.startUp).performClick();
        assertEquals(screen.getString(R.string.startDown), Hub.text(screen, R.id.startUp));
        Hub.await(() -> shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A pause and resume while a read runs leaves one read chain: the next read still waits for the last result. */
    @Test
    public void ecrEngineStartMonitorKeepsOneReadChainOverAPause() throws Exception {
        ActivityController<? extends Activity> controller = Hub.openQuiet(2309, "ECR发动机启动监测");
        Activity screen = controller.get();
        screen.findViewById(R.id.startUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Hub.quiet(false);
        screen.findViewById(R.id.startUp).performClick();
        Hub.pump(() -> !Hub.text(screen, R.id.tx_voltact).isEmpty());
        oneReadChainOverAPause(controller, 0x07F6);
        screen.findViewById(R.id.startUp).performClick();
        Hub.await(() -> shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void ecrCylinderCutOutKeepsOneReadChainOverAPause() throws Exception {
        ActivityController<? extends Activity> controller = Hub.openQuiet(2309, "ECR断缸功能测试");
        Hub.quiet(false);
        Hub.pump(() -> Hub.text(controller.get(), R.id.tv_show_oil).equals("当前喷油量:52"));
        oneReadChainOverAPause(controller, 0x0101);
    }

    /** Holds the ECU's next answer for did while the screen pauses and resumes; one read follows it, none beside it. */
    private static void oneReadChainOverAPause(ActivityController<? extends Activity> controller, int did) throws Exception {
        AtomicInteger reads = new AtomicInteger();
        CountDownLatch held = new CountDownLatch(1);
        Hub.ecu.live(0x22, did, () -> {
            reads.incrementAndGet();
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new byte[37];
        });
        Hub.pump(() -> reads.get() == 1);
        controller.pause().resume();
        held.countDown();
        for (int i = 0; i < 100 && reads.get() < 2; i++) Thread.sleep(10);
        assertEquals(1, reads.get());
        Hub.pump(() -> reads.get() == 2);
    }

    /** Cutting cylinder 1 drops the speed and raises the fuel; the screen still samples after a pause (the shared pool survives it). */
    @Test
    public void ecrCylinderCutOutDropsTheSpeedAndSurvivesAPause() throws Exception {
        ActivityController<? extends Activity> controller = Hub.openQuiet(2309, "ECR断缸功能测试");
        Activity screen = controller.get();
        Hub.quiet(false);
        Hub.pump(() -> Hub.text(screen, R.id.tv_show_oil).equals("当前喷油量:52"));
        int before = rpm(screen, R.id.tv_show_engine);
        screen.findViewById(R.id.g1).performClick();
        Hub.pump(() -> Hub.text(screen, R.id.tv_show_oil).equals("当前喷油量:64"));
        assertTrue(rpm(screen, R.id.tv_show_engine) < before);
        // A read that fails hands the sampling to the pool, which lets the looper rest for the pause.
        Hub.quiet(true);
        Hub.pump(() -> shadowOf(Looper.getMainLooper()).isIdle());
        controller.pause().resume();
        Hub.quiet(false);
        Hub.pump(() -> Hub.text(screen, R.id.tv_show_oil).equals("当前喷油量:64"));
    }
}
