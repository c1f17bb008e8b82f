package com.priralio.qcappdiagnose.functests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priralio.qcappdiagnose.R;
import com.priralio.standin.vci.StandInEcu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** SCR function tests from the hub's 「SCR功能测试」. */
@RunWith(RobolectricTestRunner.class)
public class ScrTest {
    private static int local(StandInEcu ecu, int id) {
        return ecu.read(new byte[]{0x21, (byte) id})[2] & 0xFF;
    }

    /** The act unit's post-processing test runs; its six action tests have empty names and no command, so their rows are blank. */
    @Test
    public void actRunsThePostProcessingTestAndListsTheNamelessActionTests() throws Exception {
        Activity screen = Hub.open(1102, "SCR功能测试").get();
        screen.findViewById(R.id.startTest).performClick();
        RecyclerView log = screen.findViewById(R.id.recyclerView);
        Hub.await(() -> log.getAdapter().getItemCount() > 0);
        List<String> lines = Hub.rows(log);
        assertTrue(lines.contains("选择模式成功") && lines.contains("进入下线测试成功"));
        assertEquals(0x00, local(Hub.ecu, 0x22));
        assertEquals(0x00, local(Hub.ecu, 0x40));
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView actions = screen.findViewById(R.id.actionRecycleView);
        Hub.await(() -> actions.getAdapter() != null && actions.getAdapter().getItemCount() == 6);
        assertEquals("", Hub.rows(actions).get(0));
    }

    /** A negative answer to the result request ends the post-processing test, which is then stopped. */
    @Test
    public void actEndsThePostProcessingTestOnANegativeResultAnswer() throws Exception {
        Activity screen = Hub.open(1102, "SCR功能测试").get();
        int[] stops = {0};
        Hub.ecu.routine(0x22, (sub, p) -> {
            if (sub == 2) stops[0]++;
            return sub == 3 ? null : new byte[0];
        });
        screen.findViewById(R.id.startTest).performClick();
        RecyclerView log = screen.findViewById(R.id.recyclerView);
        Hub.await(() -> log.getAdapter().getItemCount() > 0);
        assertTrue(Hub.rows(log).contains("进入下线测试成功"));
        assertEquals(1, stops[0]);
    }

    @Test
    public void c878PurgesWithTheEcuRepliesListed() throws Exception {
        Activity screen = Hub.open(1602, "SCR功能测试").get();
        screen.findViewById(R.id.pktest).performClick();
        Hub.await(() -> "例程已成功完成".equals(Hub.text(screen, R.id.abort_des)));
        List<String> rows = Hub.rows(screen.findViewById(R.id.c878recycleview));
        assertTrue(rows.contains("开始例行程序") && rows.contains("ECU响应") && rows.contains("71 03 05 04 02 00 00 "));
    }

    /** The abort bits follow the 0x80 status: 00 10 is bit 4, the tank level. */
    @Test
    public void c878GivesTheReasonOfAnAbortedPurge() throws Exception {
        Activity screen = Hub.open(1602, "SCR功能测试").get();
        Hub.ecu.routine(0x0504, (sub, p) -> sub == 3 ? new byte[]{(byte) 0x80, 0x00, 0x10} : new byte[]{0});
        screen.findViewById(R.id.pktest).performClick();
        Hub.await(() -> "1  储罐液位过低，不得低于临界值（60毫米）\r\n".equals(Hub.text(screen, R.id.abort_des)));
    }

    @Test
    public void c878ScrDosesAfterPurgeAndPressureBuild() throws Exception {
        Activity screen = Hub.open(2409, "SCR功能测试").get();
        screen.findViewById(R.id.psltest).performClick();
        RecyclerView list = screen.findViewById(R.id.c878recycleview);
        Hub.await(() -> Hub.rows(list).stream().filter("发送排空测试"::equals).count() == 2
                && "例程已成功完成".equals(Hub.text(screen, R.id.abort_des)));
        List<String> rows = Hub.rows(list);
        assertTrue(rows.indexOf("发送建压测试") < rows.indexOf("发送喷射测试"));
        assertTrue(rows.contains("71 03 05 09 02 00 00 "));
    }

    @Test
    public void c81GlBuildsPressureThenDoses() throws Exception {
        Activity screen = Hub.open(1603, "SCR功能测试").get();
        Hub.awaitToast("ECU初始化成功,请选择不同功能进行测试");
        RecyclerView steps = screen.findViewById(R.id.c81glrecycleview);
        screen.findViewById(R.id.jytest).performClick();
        Hub.await(() -> Hub.rows(steps).contains("建压测试执行完成"));
        screen.findViewById(R.id.psltest).performClick();
        Hub.await(() -> Hub.rows(steps).contains("喷射量测试运行中,当前结果可用"));
        assertTrue(Hub.rows(steps).contains("01 00 00 "));
    }

    /** Dosing needs a pressure build first: the ECU aborts the routine and the screen gives the reason. */
    @Test
    public void c81GlDosingWithoutPressureBuildIsAborted() throws Exception {
        Activity screen = Hub.open(1603, "SCR功能测试").get();
        Hub.awaitToast("ECU初始化成功,请选择不同功能进行测试");
        screen.findViewById(R.id.psltest).performClick();
        RecyclerView steps = screen.findViewById(R.id.c81glrecycleview);
        Hub.await(() -> Hub.rows(steps).contains("喷射量测试结果异常,原因:未进行压力准备。压力制剂是加药试验的先决条件。"));
        assertEquals("80 00 40 ", Hub.rows(steps).get(Hub.rows(steps).size() - 1));
    }
}
