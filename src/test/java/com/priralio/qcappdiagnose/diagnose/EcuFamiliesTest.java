package com.priralio.qcappdiagnose.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bean.EcuDataAcquistion;
import com.priralio.diag.CMainControl;
import com.priralio.diag.EcuOperation;
import com.priralio.qcappdiagnose.AppFlow;
import com.priralio.standin.vci.StandInDiagEcus;
import com.priralio.standin.vci.StandInEcu;
import com.priralio.standin.vci.StandInVci;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Identification and faults through EcuOperation, one ECU of each transport family; then, for
 * each CMainControl.InitEcu index, the identification its class reads from its stand-in ECU.
 */
@RunWith(RobolectricTestRunner.class)
public class EcuFamiliesTest {
    static final String VIN = "LFWSRXRJ1M1A20417";
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void udsOnCan11Bit() throws Exception {
        readsIdsAndClearsFaults(1505, VIN);
    }

    @Test
    public void udsOnCan29Bit() throws Exception {
        readsIdsAndClearsFaults(2309, VIN);
    }

    @Test
    public void kwpOnKLine() throws Exception {
        readsIdsAndClearsFaults(3501, VIN);
    }

    @Test
    public void j1939StyleObdUnit() throws Exception {
        readsIdsAndClearsFaults(2305, VIN);
    }

    @Test
    public void rawCanEngineHoursWithIdsAndFaults() throws Exception {
        StandInEcu ecu = StandInDiagEcus.forIndex(2301);
        Diag.connect(activity, ecu);
        assertEquals(10000, (int) result(cb -> EcuOperation.initEcu(activity, 2301, cb::set)));
        EcuDataAcquistion data = result(cb -> EcuOperation.ecuDataAcquisition(activity, "QCV2301A000158", cb::set));
        assertTrue(values(data.getId()).get(0).endsWith("LGGX5D3B9KL032168"));
        assertEquals(2, data.getDtc().size());
        assertTrue(values(data.getData()).contains("82.00"));
        assertEquals("LGGX5D3B9KL032168", data.getEcuCode());
        assertEquals(String.valueOf(StandInDiagEcus.engineHours(ecu)), data.getEngineRunningTime());
    }

    @Test
    public void eurekaUnitShowsItsProgrammingDate() throws Exception {
        Diag.connect(activity, StandInDiagEcus.forIndex(2309).hex(0x22, 0xF199, (byte) 21, (byte) 6, (byte) 18));
        assertEquals(10000, (int) result(cb -> EcuOperation.initEcu(activity, 2309, cb::set)));
        List<Ckv> ids = result(cb -> EcuOperation.readId(activity, cb::set));
        assertEquals("编程日期", ids.get(6).getName());
        assertEquals("210618", ids.get(6).getValue());
    }

    @Test
    public void longUnitReportsARefusedClearAsFailed() throws Exception {
        StandInEcu ecu = StandInDiagEcus.forIndex(2304).on(0x04, (e, q) -> StandInEcu.neg(0x04, 0x22));
        Diag.connect(activity, ecu);
        assertEquals(10000, (int) result(cb -> EcuOperation.initEcu(activity, 2304, cb::set)));
        assertFalse(result(cb -> EcuOperation.clearDtc(activity, cb::set)));
        assertEquals(2, ecu.dtcs.size());
    }

    @Test
    public void longUnitReportsARefusedFaultReadAsFailed() throws Exception {
        Diag.connect(activity, StandInDiagEcus.forIndex(2304).on(0x03, (e, q) -> StandInEcu.neg(0x03, 0x22)));
        assertEquals(10000, (int) result(cb -> EcuOperation.initEcu(activity, 2304, cb::set)));
        List<CDtc> faults = result(cb -> EcuOperation.readDtc(activity, cb::set));
        assertEquals(1, faults.size());
        assertEquals("读取错误", faults.get(0).getsDtcName());
    }

    @Test
    public void kLineUnitGivesItsVinAsEcuCode() throws Exception {
        Diag.connect(activity, StandInDiagEcus.forIndex(2303));
        assertEquals(10000, (int) result(cb -> EcuOperation.initEcu(activity, 2303, cb::set)));
        assertEquals(VIN, CMainControl.ReadEcuCode());
    }

    @Test
    public void eachInitEcuIndexShowsTheIdsItsClassReads() throws Exception {
        // index, rows, a value shown (null: the class's table names no id the unit holds)
        Object[][] expected = {{1101, 10, VIN}, {1102, 9, VIN}, {1103, 12, VIN}, {1104, 2, "V3.1.07"}, {1401, 6, VIN},
                {1402, 7, VIN}, {1403, 5, "CV54-CAL-0207"}, {1501, 7, null}, {1502, 5, "CV54-CAL-0207"},
                {1503, 5, "CV54-CAL-0207"}, {1504, 5, "CV54-CAL-0207"}, {1505, 6, VIN}, {1506, 8, "C63DPF-CAL-00001"},
                {1507, 2, "EDC17C81-H7.2"}, {1508, 7, null}, {1601, 7, null}, {1602, 6, VIN}, {1603, 5, VIN},
                {1605, 3, VIN}, {1606, 19, VIN}, {1607, 5, VIN}, {2301, 1, null}, {2302, 5, "LJ11KBBC2J1025187"},
                {2303, 5, VIN}, {2304, 0, null}, {2305, 18, VIN}, {2306, 7, "1850"}, {2307, 7, null}, {2308, 7, null},
                {2309, 15, VIN}, {2310, 17, VIN}, {2311, 5, "CV54-CAL-0207"}, {2401, 17, VIN}, {2402, 7, null},
                {2403, 6, VIN}, {2404, 5, "C63FFT4-CAL-0001"}, {2405, 13, VIN}, {2406, 17, null}, {2407, 17, VIN},
                {2408, 4, VIN}, {2409, 6, VIN}, {2410, 7, "1850"}, {3501, 5, VIN}, {3601, 24, null}, {3602, 24, null},
                {3603, 8, null}};
        StandInVci vci = Diag.connect(activity);
        for (Object[] e : expected) {
            int index = (Integer) e[0];
            vci.ecus.clear();
            vci.ecus.add(StandInDiagEcus.forIndex(index));
            assertEquals("init " + index, 10000, (int) result(cb -> EcuOperation.initEcu(activity, index, cb::set)));
            List<String> shown = values(result(cb -> EcuOperation.readId(activity, cb::set)));
            assertEquals("rows " + index, e[1], shown.size());
            if (e[2] != null) assertTrue(index + " " + shown, shown.contains(e[2]));
        }
    }

    private void readsIdsAndClearsFaults(int index, String id) throws Exception {
        StandInEcu ecu = StandInDiagEcus.forIndex(index);
        Diag.connect(activity, ecu);
        assertEquals(10000, (int) result(cb -> EcuOperation.initEcu(activity, index, cb::set)));
        assertTrue(values(result(cb -> EcuOperation.readId(activity, cb::set))).contains(id));
        List<CDtc> faults = result(cb -> EcuOperation.readDtc(activity, cb::set));
        assertEquals(2, faults.size());
        assertTrue(result(cb -> EcuOperation.clearDtc(activity, cb::set)));
        assertTrue(ecu.dtcs.isEmpty());
        assertEquals(0, result((AtomicReference<List<CDtc>> cb) -> EcuOperation.readDtc(activity, cb::set)).size());
    }

    interface Call<T> {
        void start(AtomicReference<T> result);
    }

    static <T> T result(Call<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.start(result);
        AppFlow.waitFor("the engine", () -> result.get() != null);
        return result.get();
    }

    static List<String> values(List<Ckv> ids) {
        List<String> v = new ArrayList<>();
        for (Ckv c : ids) v.add(c.getValue());
        return v;
    }
}
