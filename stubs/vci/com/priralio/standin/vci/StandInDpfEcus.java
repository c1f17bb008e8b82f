package com.priralio.standin.vci;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * ECUs of the VCI stand-in (part of the stand-in for the VCI device and its ECUs) for the DPF, SCR
 * and counter services of diag/FlashEDC17C63DPF and its family, FlashC878T4DPF,
 * FlashEDC17C63FFT4DPF, EDC17C81GLSCR, FlashLYXF, FlashJF17BDPF, FlashJF18EDPF, ecu/FlashECRT4DPF
 * and the offline test of ecu/EcuSCRAct, each on the transport its class uses. Their
 * routines keep state: a regeneration runs until stopped, a self-learn or SCR test runs for a few
 * result requests and then reports done, the dosing test aborts when no pressure build preceded it.
 * Routines answer only in the extended session.
 */
public final class StandInDpfEcus {
    /** Routine status at a results request: started, running, done, aborted. */
    static final int STARTED = 0x00, RUNNING = 0x01, DONE = 0x02, ABORT = 0x80;
    /** Default DPF parameter block (DID 0x0251), 32 bytes. */
    public static final byte[] DPF_DEFAULTS = new byte[32];

    static {
        for (int i = 0; i < DPF_DEFAULTS.length; i++) DPF_DEFAULTS[i] = (byte) (0x10 + i);
    }

    private StandInDpfEcus() {
    }

    /** EDC17C63 with DPF: UDS on 0x7E0/0x7E8. */
    public static StandInEcu edc17c63Dpf() {
        return dpf(new StandInEcu("EDC17C63DPF", StandInEcu.UDS).can(0x7E0, 0x7E8), 3);
    }

    /** EDC17C63 FF T4: KWP2000 on CAN 0x6F0/0x611, regeneration local id 0x36, live data by 22. */
    public static StandInEcu edc17c63Fft4() {
        StandInEcu e = new StandInEcu("EDC17C63FFT4", StandInEcu.KWP).can(0x6F0, 0x611).services(0x22);
        return liveData(e).routine(0x36, regeneration(e, 0x87));
    }

    /**
     * EDC17C878 T4: UDS on 0x7E0/0x7E8 with regeneration and working-time counter; security level
     * 3 takes no key, as the family's key routine is not known.
     */
    public static StandInEcu edc17c878T4() {
        return t4Dpf(new StandInEcu("EDC17C878T4", StandInEcu.UDS).can(0x7E0, 0x7E8));
    }

    /** The DPF service of the EDC17C878 T4 family (FlashC878T4DPF, FlashEDC17CS162DPF) on a unit e. */
    static StandInEcu t4Dpf(StandInEcu e) {
        e.security(3, 8, seed -> null);
        return liveData(e).routine(0x0336, regeneration(e, 3))
                .routine(0x0337, (sub, p) -> e.session == 3 && e.unlocked == 3 && sub == 1 ? bytes(STARTED) : null)
                .hex(0x22, 0x0337, StandInEcu.be(36000, 4));
    }

    /** The DPF, self-learn and SCR services of the EDC17C878 and EDC17C81 GL (FlashEDC17C878DPF and its family) on a unit e. */
    static StandInEcu c878(StandInEcu e) {
        return scr(selfLearn(dpf(e, 3)));
    }

    /**
     * DPF of the Eureka ECR T4 (ecu/FlashECRT4DPF), in session 03 after the unlock 27 03/04:
     * regeneration 0x0336 (results: 2 running, then 1 done; 5 when none was started), the DPF
     * flow-resistance clear 0x03FF (its value in DID 0x03FF).
     */
    static StandInEcu ecrT4Dpf(StandInEcu e) {
        int[] left = {-1};
        e.hex(0x22, 0x03FF, StandInEcu.be(850, 2)).hex(0x22, 0x0336, bytes(0));
        return e.routine(0x0336, (sub, p) -> {
                    if (e.session != 3 || e.unlocked != 3) return null;
                    if (sub == 3) {
                        int status = left[0] < 0 ? 5 : left[0] == 0 ? 1 : 2;
                        if (left[0] > 0) left[0]--;
                        return bytes(status);
                    }
                    left[0] = sub == 1 ? 2 : -1;
                    e.hex(0x22, 0x0336, bytes(sub == 1 ? 1 : 0));
                    return bytes(STARTED);
                })
                .routine(0x03FF, (sub, p) -> {
                    if (e.session != 3 || e.unlocked != 3 || sub != 1) return null;
                    e.hex(0x22, 0x03FF, StandInEcu.be(0, 2));
                    return bytes(STARTED);
                });
    }

    /**
     * DPF of the JF17B (FlashJF17BDPF), in session 03: regeneration routine 0x0004 (start with
     * option 01, stop; results: 0 not started, 1 running, then 2 done), its state in DID 0x0336.
     */
    static StandInEcu jf17bDpf(StandInEcu e) {
        int[] left = {-1};
        e.hex(0x22, 0x0336, bytes(0));
        return e.routine(0x0004, (sub, p) -> {
            if (e.session != 3 || sub == 1 && (p.length < 1 || p[0] != 1)) return null;
            if (sub == 3) {
                int status = left[0] < 0 ? 0 : left[0] == 0 ? 2 : 1;
                if (left[0] > 0) left[0]--;
                return bytes(status);
            }
            left[0] = sub == 1 ? 2 : -1;
            e.hex(0x22, 0x0336, bytes(sub == 1 ? 1 : 0));
            return bytes(STARTED);
        });
    }

    /**
     * DPF of the JFECU18E (FlashJF18EDPF): the DPF routines of dpf() in session 03 after the
     * unlock 27 01/02, a 200-byte parameter block (DID 0x0251); 0x0335 started is the regeneration
     * prohibited.
     */
    static StandInEcu jf18eDpf(StandInEcu e) {
        byte[] block = new byte[200];
        for (int i = 0; i < block.length; i++) block[i] = (byte) (0x20 + i);
        dpf(e, 3).hex(0x22, 0x0251, block).hex(0x22, 0x0335, bytes(0));
        return e.security(1, 4, seed -> {
            long hi = ((seed[0] & 0xFF) * 256L + (seed[1] & 0xFF)) * 0xFFFF & 0xFFFF;
            long lo = ((seed[2] & 0xFF) * 256L + (seed[3] & 0xFF)) * 0xFFFF & 0xFFFF;
            return StandInEcu.be((int) ((hi << 16) + lo + 1), 4);
        });
    }

    /** The counters of the 辽阳新风 unit (FlashLYXF writes them by 2E) on a unit e. */
    static StandInEcu lyxf(StandInEcu e) {
        return e.hex(0x22, 0x0147, StandInEcu.be(48200, 4))
                .hex(0x22, 0x0148, StandInEcu.be(37, 2))
                .hex(0x22, 0x0149, StandInEcu.be(58, 2));
    }

    static byte[] bytes(int... v) {
        return StandInEcu.bytes(v);
    }

    /**
     * DPF routines: regeneration 0x0336, lock 0x0335 (start locks, stop unlocks; its state in DID
     * 0x0335), parameter reset 0x0323 and write 0x0324 on the block read as DID 0x0251; VIN F190
     * and CAL ID F804 writable (a unit that has its own keeps them); live data.
     */
    static StandInEcu dpf(StandInEcu e, int session) {
        e.hex(0x22, 0x0251, DPF_DEFAULTS.clone()).hex(0x22, 0x0335, bytes(1));
        if (value(e, 0xF190) == null) e.text(0x22, 0xF190, "LFWADRJF011002346").text(0x22, 0xF804, "C63DPF-CAL-00001");
        return liveData(e).routine(0x0336, regeneration(e, session))
                .routine(0x0335, (sub, p) -> {
                    if (e.session != session || sub == 3) return null;
                    e.hex(0x22, 0x0335, bytes(sub == 1 ? 1 : 0));
                    return bytes(STARTED);
                })
                .routine(0x0323, (sub, p) -> {
                    if (e.session != session || sub != 1) return null;
                    e.hex(0x22, 0x0251, DPF_DEFAULTS.clone());
                    return bytes(STARTED);
                })
                .routine(0x0324, (sub, p) -> {
                    if (e.session != session || sub != 1 || p.length == 0) return null;
                    e.hex(0x22, 0x0251, p);
                    return bytes(STARTED);
                });
    }

    /** Regeneration: start (refused while running), stop (refused when none runs), results while running. */
    static StandInEcu.Routine regeneration(StandInEcu e, int session) {
        boolean[] running = {false};
        return (sub, p) -> {
            if (e.session != session) return null;
            if (sub == 1 && !running[0]) {
                running[0] = true;
                e.hex(0x22, 0x0336, bytes(1));
                return bytes(STARTED);
            }
            if (sub == 2 && running[0]) {
                running[0] = false;
                e.hex(0x22, 0x0336, bytes(0));
                return bytes(STARTED);
            }
            return sub == 3 && running[0] ? bytes(RUNNING) : null;
        };
    }

    /** Three-filter clear 0x0338 (filter counters in DID 0x0338), EGR 0x0340 and TVA 0x0341 self-learn. */
    static StandInEcu selfLearn(StandInEcu e) {
        e.hex(0x22, 0x0338, StandInEcu.be(1200, 2));
        return e.routine(0x0338, (sub, p) -> {
                    if (e.session != 3 || sub != 1) return null;
                    e.hex(0x22, 0x0338, StandInEcu.be(0, 2));
                    return bytes(STARTED);
                })
                .routine(0x0340, test(e, 2))
                .routine(0x0341, test(e, 2));
    }

    /** SCR tests (ids of bean/ScrTestMsgType): each reports done after a few result requests; dosing needs a pressure build first. */
    static StandInEcu scr(StandInEcu e) {
        boolean[] pressure = {false};
        StandInEcu.Routine build = test(e, 2);
        e.routine(0x0506, (sub, p) -> {
            byte[] r = build.run(sub, p);
            if (sub == 3 && r != null && r[0] == DONE) pressure[0] = true;
            return r;
        });
        StandInEcu.Routine dosing = test(e, 2), custom = test(e, 2);
        e.routine(0x0509, (sub, p) -> sub == 3 && !pressure[0] ? bytes(ABORT, 0x00, 0x40) : dosing.run(sub, p));
        e.routine(0x0502, (sub, p) -> sub == 3 && !pressure[0] ? bytes(ABORT, 0x00, 0x40) : custom.run(sub, p));
        for (int rid : new int[]{0x0501, 0x0504, 0x0507, 0x0508, 0x0510, 0x0511}) e.routine(rid, test(e, 2));
        return e;
    }

    /** A routine that runs for n result requests after its start, then reports done until started again. */
    static StandInEcu.Routine test(StandInEcu e, int n) {
        int[] left = {-1};
        return (sub, p) -> {
            if (e.session != 3) return null;
            if (sub == 1) {
                left[0] = n;
                return bytes(STARTED);
            }
            if (left[0] < 0) return null;
            if (sub == 2) {
                left[0] = -1;
                return bytes(STARTED);
            }
            if (left[0] > 0) {
                left[0]--;
                return bytes(RUNNING, 0, 0);
            }
            return bytes(DONE, 0, 0);
        };
    }

    /** The regeneration live data of the family's DPF table (FlashEDC17CS162DPF), from a running engine. */
    static StandInEcu liveData(StandInEcu e) {
        Map<Integer, Integer> v = new HashMap<>();
        v.put(0x1005, 2400);    // air mass 600 kg/h at 0.25
        v.put(0x109D, 1980);    // hPa
        v.put(0x1028, 3560);    // 82.86 degC at 0.1 - 273.14
        v.put(0x0138, 0x0001);
        v.put(0x0239, 150);
        v.put(0x1136, 85);
        v.put(0x1124, 7430);
        v.put(0x112C, 8030);
        v.put(0x1067, 2100);
        v.put(0x113C, 8730);
        v.put(0x10A1, 1450);
        v.put(0x10C6, 6553);
        for (Map.Entry<Integer, Integer> d : v.entrySet()) e.hex(0x22, d.getKey(), StandInEcu.be(d.getValue(), 2));
        e.live(0x22, 0x1059, 2, () -> StandInEcus.rpm() * 2);
        e.hex(0x22, 0x1131, StandInEcu.be(3, 4));
        e.hex(0x22, 0x1161, StandInEcu.be(0x1F, 4));
        return e;
    }

    /**
     * Offline (after-treatment) test of the 艾可蓝 SCR unit (EcuSCRAct, KWP2000): 3B 40 58 selects
     * the test mode (local id 0x40), local routine 0x22 runs the test (33 22 answers 00 while it
     * runs, then 02 and the result 00), 32 22 ends it and leaves the test mode; the last result in
     * local id 0x22 (FF: none).
     */
    static StandInEcu actOffline(StandInEcu e) {
        int[] left = {-1};
        e.hex(0x21, 0x40, bytes(0)).hex(0x21, 0x22, bytes(0xFF));
        e.on(0x3B, (ecu, q) -> {
            if (q.length < 3 || (q[1] & 0xFF) != 0x40) return StandInEcu.neg(0x3B, 0x31);
            ecu.hex(0x21, 0x40, bytes(q[2]));
            return bytes(0x7B, 0x40);
        });
        return e.routine(0x22, (sub, p) -> {
            if ((e.read(bytes(0x21, 0x40))[2] & 0xFF) != 0x58) return null;
            if (sub == 1) {
                left[0] = 2;
                return new byte[0];
            }
            if (sub == 2) {
                left[0] = -1;
                e.hex(0x21, 0x40, bytes(0));
                return new byte[0];
            }
            if (left[0] < 0) return null;
            if (left[0] > 0) {
                left[0]--;
                return bytes(0x00);
            }
            e.hex(0x21, 0x22, bytes(0x00));
            return bytes(0x02, 0x00);
        });
    }

    /** Value of a DID as the ECU holds it now (for tests). */
    public static byte[] value(StandInEcu e, int did) {
        byte[] r = e.read(bytes(0x22, did >> 8, did));
        return r[0] == 0x62 ? Arrays.copyOfRange(r, 3, r.length) : null;
    }
}
