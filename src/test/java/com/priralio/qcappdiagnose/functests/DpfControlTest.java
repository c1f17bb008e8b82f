package com.priralio.qcappdiagnose.functests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.bean.Ckv;
import com.priralio.qcappdiagnose.R;
import com.priralio.standin.vci.StandInDpfEcus;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** DPF control from the hub's 「DPF功能控制」 on each ECU whose catalogue entry offers it. */
@RunWith(RobolectricTestRunner.class)
public class DpfControlTest {
    private static final byte[] ON = {1}, OFF = {0};

    private static byte[] state(int did) {
        return StandInDpfEcus.value(Hub.ecu, did);
    }

    @Test
    public void c63ActivatesAndStopsRegeneration() throws Exception {
        Activity screen = Hub.open(1506, "DPF功能控制").get();
        Hub.tap(screen, R.id.c63dpf_grid_recycler, "激活DPF再生");
        Hub.awaitToast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作");
        assertArrayEquals(ON, state(0x0336));
        Hub.tap(screen, R.id.c63dpf_grid_recycler, "激活DPF再生");
        Hub.awaitToast("当前已是激活状态");
        Hub.tap(screen, R.id.c63dpf_grid_recycler, "关闭DPF再生");
        Hub.awaitToast("发动机/车辆已经退出DPF再生模式");
        assertArrayEquals(OFF, state(0x0336));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void c878ShowsTheLiveDataAfterActivationAndClearsTheThreeFilters() throws Exception {
        Activity screen = Hub.open(1602, "DPF功能控制").get();
        Hub.tap(screen, R.id.dpf_grid_recycler, "激活DPF再生");
        Hub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null);
        Dialog data = ShadowDialog.getLatestDialog();
        BaseRecyclerAdapter<Ckv> rows = (BaseRecyclerAdapter<Ckv>) ((RecyclerView) data.findViewById(R.id.ecuReadDataRecyclerView)).getAdapter();
        Hub.await(() -> rows.getItemCount() == 15);
        assertEquals("发动机转速", rows.getItem(6).getName());
        assertTrue(Double.parseDouble(rows.getItem(6).getValue()) >= 720);
        assertArrayEquals(ON, state(0x0336));
        data.findViewById(R.id.btn_close).performClick();
        assertFalse(data.isShowing());
        Hub.tap(screen, R.id.dpf_grid_recycler, "三滤清除");
        Hub.awaitToast("三滤清除操作成功");
        assertArrayEquals(new byte[2], state(0x0338));
    }

    @Test
    public void c878StopsReadingTheLiveDataWhenTheDialogGoesWithoutItsCloseButton() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        Activity screen = Hub.open(1602, "DPF功能控制").get();
        Hub.ecu.live(0x22, 0x1059, 2, () -> {
            reads.incrementAndGet();
            return 1500;
        });
        Hub.tap(screen, R.id.dpf_grid_recycler, "激活DPF再生");
        Hub.await(() -> reads.get() > 0 && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null);
        ShadowDialog.getLatestDialog().dismiss(); // as when its screen goes
        int before = reads.get();
        Thread.sleep(4500);
        assertTrue(reads.get() <= before + 1); // a read under way may still finish
    }

    @Test
    public void c878OpensNoDataDialogWhenTheScreenWentBeforeActivationAnswered() throws Exception {
        CountDownLatch gone = new CountDownLatch(1);
        ActivityController<? extends Activity> screen = Hub.open(1602, "DPF功能控制");
        Hub.ecu.routine(0x0336, (sub, p) -> {
            try {
                gone.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return sub == 1 ? new byte[]{0} : null;
        });
        Hub.tap(screen.get(), R.id.dpf_grid_recycler, "激活DPF再生");
        screen.pause().stop().destroy();
        gone.countDown();
        Hub.awaitToast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close));
    }

    @Test
    public void c81GlCancelsAndResetsTheLockAndResetsTheParameters() throws Exception {
        Activity screen = Hub.open(1603, "DPF功能控制").get();
        Hub.tap(screen, R.id.c81gldpf_grid_recycler, "再生锁定取消");
        Hub.awaitToast("DPF再生锁定取消成功");
        assertArrayEquals(OFF, state(0x0335));
        Hub.tap(screen, R.id.c81gldpf_grid_recycler, "再生锁定复位");
        Hub.awaitToast("DPF再生锁定复位成功");
        assertArrayEquals(ON, state(0x0335));
        Hub.ecu.hex(0x22, 0x0251, new byte[32]);
        Hub.tap(screen, R.id.c81gldpf_grid_recycler, "参数值复位");
        Hub.awaitToast("将T15置于OFF档，等待2分钟。ECU会将新的值进行存储");
        assertArrayEquals(StandInDpfEcus.DPF_DEFAULTS, state(0x0251));
    }

    @Test
    public void c63Ff4ActivatesShowsTheDataAndStops() throws Exception {
        for (int i = 0; i < 2; i++) { // opened again, the screen initialises its own ECU object
            Activity screen = Hub.open(2404, "DPF功能控制").get();
            Hub.awaitToast("ECU初始化成功");
            Hub.tap(screen, R.id.c63fft4dpf_grid_recycler, "DPF再生");
            RecyclerView data = screen.findViewById(R.id.showReadData);
            Hub.await(() -> data.getAdapter().getItemCount() == 15);
            assertArrayEquals(ON, StandInDpfEcus.value(Hub.ecu, 0x0336));
            Hub.tap(screen, R.id.c63fft4dpf_grid_recycler, "DPF再生关闭");
            Hub.awaitToast("DPF再生关闭成功");
            assertArrayEquals(OFF, StandInDpfEcus.value(Hub.ecu, 0x0336));
        }
    }

    @Test
    public void ecr24ht4ActivatesReportsTheStatusClearsTheFlowResistanceAndStops() throws Exception {
        Activity screen = Hub.open(2401, "DPF功能控制").get();
        Hub.tap(screen, R.id.ecr24ht4dpf_grid_recycler, "DPF再生");
        Hub.awaitToast("DPF再生成功");
        assertArrayEquals(ON, state(0x0336));
        Hub.tap(screen, R.id.ecr24ht4dpf_grid_recycler, "DPF再生状态");
        Hub.awaitToast("DPF再生正在执行");
        Hub.tap(screen, R.id.ecr24ht4dpf_grid_recycler, "DPF流阻清除");
        Hub.awaitToast("DPF流阻清除成功");
        assertArrayEquals(new byte[2], state(0x03FF));
        Hub.tap(screen, R.id.ecr24ht4dpf_grid_recycler, "DPF再生关闭");
        Hub.awaitToast("DPF再生关闭成功");
        assertArrayEquals(OFF, state(0x0336));
    }

    @Test
    public void jf17bActivatesReportsTheStatusAndStops() throws Exception {
        Activity screen = Hub.open(2406, "DPF功能控制").get();
        Hub.tap(screen, R.id.jfgst4_grid_recycler, "DPF再生");
        Hub.awaitToast("DPF再生成功");
        assertArrayEquals(ON, state(0x0336));
        Hub.tap(screen, R.id.jfgst4_grid_recycler, "DPF再生状态");
        Hub.awaitToast("DPF再生正在进行中");
        Hub.tap(screen, R.id.jfgst4_grid_recycler, "DPF再生关闭");
        Hub.awaitToast("DPF再生关闭成功");
        assertArrayEquals(OFF, state(0x0336));
    }

    @Test
    public void jf18eActivatesProhibitsStopsAndResetsTheParameters() throws Exception {
        Activity screen = Hub.open(1606, "DPF功能控制").get();
        Hub.tap(screen, R.id.dpf_grid_recycler, "激活DPF再生");
        Hub.awaitToast("车辆DPF再生功能已经激活，请勿对车辆进行任何操作");
        assertArrayEquals(ON, state(0x0336));
        Hub.tap(screen, R.id.dpf_grid_recycler, "关闭DPF再生");
        Hub.awaitToast("发动机/车辆已经退出DPF再生模式");
        assertArrayEquals(OFF, state(0x0336));
        Hub.tap(screen, R.id.dpf_grid_recycler, "DPF再生禁止");
        Hub.awaitToast("DPF再生禁止成功");
        assertArrayEquals(ON, state(0x0335));
        Hub.ecu.hex(0x22, 0x0251, new byte[200]);
        Hub.tap(screen, R.id.dpf_grid_recycler, "参数值复位");
        Hub.awaitToast("将T15置于OFF档，等待2分钟。ECU会将新的值进行存储");
        assertArrayEquals(StandInDpfEcus.DPF_DEFAULTS, state(0x0251));
    }

    /** The C878 T4 family's key routine (FlashC878.C878T4SeedToKey) is not in the tree: its units refuse the key. */
    @Test
    public void theC878T4FamilyStopsAtSecurityAccess() throws Exception {
        Activity t4 = Hub.open(2403, "DPF功能控制").get();
        Hub.tap(t4, R.id.c878t4dpf_gnkz_grid_recycler, "DPF再生");
        Hub.awaitToast("DPF再生请求失败");
        Hub.tap(t4, R.id.c878t4dpf_gnkz_grid_recycler, "计数器清零");
        Hub.awaitToast("DPF计数器清零失败");
        assertNull(state(0x0336));
        assertArrayEquals(new byte[]{0, 0, (byte) 0x8C, (byte) 0xA0}, state(0x0337));
        Activity scr = Hub.open(2409, "DPF功能控制").get();
        Hub.tap(scr, R.id.c878scrdpf_gnkz_grid_recycler, "DPF再生");
        Hub.awaitToast("DPF再生请求失败");
        Activity md1 = Hub.open(2408, "DPF功能控制").get();
        Hub.awaitToast("ECU初始化成功");
        Hub.tap(md1, R.id.gnkz_grid_recycler, "DPF再生");
        Hub.awaitToast("DPF再生失败");
    }
}
