package com.priralio.qcappdiagnose.functests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.R;
import com.priralio.standin.vci.StandInDpfEcus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * DPF parameters from a DPF screen's 「参数读/写」: the block read from the ECU is kept in the stored
 * preferences and written back to the ECU later.
 */
@RunWith(RobolectricTestRunner.class)
public class DpfParametersTest {
    @Test
    public void c63() throws Exception {
        readThenWriteBack(1506, R.id.c63dpf_grid_recycler, "DATA_G6_BYTE", StandInDpfEcus.DPF_DEFAULTS);
    }

    @Test
    public void c878() throws Exception {
        readThenWriteBack(1602, R.id.dpf_grid_recycler, "DATA_G6_BYTE", StandInDpfEcus.DPF_DEFAULTS);
    }

    @Test
    public void c81Gl() throws Exception {
        readThenWriteBack(1603, R.id.c81gldpf_grid_recycler, "DATA_G6_BYTE", StandInDpfEcus.DPF_DEFAULTS);
    }

    @Test
    public void jf18e() throws Exception {
        byte[] block = new byte[200];
        for (int i = 0; i < block.length; i++) block[i] = (byte) (0x20 + i);
        readThenWriteBack(1606, R.id.dpf_grid_recycler, "DATA_G6_JF18E_BYTE", block);
    }

    /** An empty block read from the ECU is refused at the write, which answers instead of hanging. */
    @Test
    public void c878EmptyBlockIsNotWritten() throws Exception {
        Activity dpf = Hub.open(1602, "DPF功能控制").get();
        Hub.ecu.hex(0x22, 0x0251);
        Hub.tap(dpf, R.id.dpf_grid_recycler, "参数读/写");
        Activity rw = Hub.started().get();
        rw.findViewById(R.id.read_dpf_arguments).performClick();
        Hub.awaitToast("DPF参数读取成功并保存");
        rw.findViewById(R.id.write_dpf_arguments).performClick();
        Hub.awaitToast("DPF参数为空,写入失败");
    }

    private static void readThenWriteBack(int code, int grid, String key, byte[] block) throws Exception {
        Activity dpf = Hub.open(code, "DPF功能控制").get();
        Hub.tap(dpf, grid, "参数读/写");
        Activity rw = Hub.started().get();
        rw.findViewById(R.id.read_dpf_arguments).performClick();
        Hub.awaitToast("DPF参数读取成功并保存");
        assertTrue(Hub.text(rw, R.id.tv_dpf_data).startsWith(String.format("%02X %02X", block[0], block[1])));
        String stored = MyApplication.getSp().getString(key, null);
        assertTrue(stored.startsWith(block[0] + "," + block[1] + ","));
        Hub.ecu.hex(0x22, 0x0251, new byte[block.length]);
        rw.findViewById(R.id.write_dpf_arguments).performClick();
        Hub.awaitToast("请将T15置于OFF档,等待2分钟,ECU会将新的值进行存储");
        assertArrayEquals(block, Arrays.copyOf(StandInDpfEcus.value(Hub.ecu, 0x0251), block.length));
    }
}
