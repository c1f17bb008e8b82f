package com.priralio.standin.vci;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ECUs of the VCI stand-in (part of the stand-in for the VCI device and its ECUs) for the basic
 * diagnosis: one for each {@code CMainControl.InitEcu} index, on the transport, ids and dialect
 * its engine class uses, holding the identification its class reads, a few live values, and a
 * fault memory in the code form the class decodes (read, then emptied by a clear). Services the
 * unit doesn't have are refused ({@code 7F SID 11}), ids it doesn't hold too ({@code 7F SID 31}).
 */
public final class StandInDiagEcus {
    static final String VIN = "LFWSRXRJ1M1A20417";

    private StandInDiagEcus() {
    }

    /**
     * The ECU that answers the engine's class for this InitEcu index, or null for an unknown index;
     * with the function tests its catalogue entry offers (StandInDpfEcus).
     */
    public static StandInEcu forIndex(int index) {
        switch (index) {
            case 1101: return scrKl();
            case 1102: return StandInDpfEcus.actOffline(scrAct());
            case 1103: return kailongScrSix();
            case 1104: return scrAct31();
            case 1401: return edc17KLine("EDC17C55", 0x11);
            case 1402: return edc17KLine("EDC17C63", 0x11);
            case 1403: case 1504: case 2311: return cv54(0x0240, 0x1B03, 0x0232);
            case 1502: return cv54(0x0241, 0x1B03, 0x0232);
            case 1503: return cv54(0x0241, 0x0153, 0x0262);
            case 1501: case 1508: return xf10("XF10");
            case 1505: return edc17Uds("EDC17C81", 0x7E0, 0x7E8, 0x020100, 0x200200);
            case 1506: return edc17c63Dpf();
            case 1507: return StandInEcus.edc17Uds();
            case 1601: return StandInDpfEcus.lyxf(xf10("LYXF"));
            case 1602: return StandInDpfEcus.c878(edc17Uds("EDC17C878", 0x7E0, 0x7E8, 0x213A13, 0x048712));
            case 2409: return StandInDpfEcus.t4Dpf(StandInDpfEcus.scr(edc17Uds("EDC17C878", 0x7E0, 0x7E8, 0x213A13, 0x048712)));
            case 1603: return StandInDpfEcus.c878(edc17c81Gl());
            case 1605: return edc17Uds("EDC17C81GLCVN", 0x18DA00F1, 0x18DAF100, 0x020100);
            case 1606: return StandInDpfEcus.jf18eDpf(edc17Uds("JFECU18E", 0x7E0, 0x7E8, 0x100064, 0x100164));
            case 1607: return edc17Uds("JF18M", 0x7E0, 0x7E8, 0x100064, 0x100164);
            case 2301: return StandInEcus.nanYueUnit();
            case 2302: return StandInEcus.jinNingKLine();
            case 2303: return longVe();
            case 2304: return obdUnit("LongUnit", 0x18DB33F1, 0x18DAF100, 0x0236, 0x0235);
            case 2305: return bengGongGui();
            case 2306: case 2410: return jnvp();
            case 2307: case 2308: case 2402: return edc17Can("EDC17C62", 0x6F0, 0x611, 0x1B03, 0x0232);
            case 2309: case 2310: return ecr(index == 2309 ? 0x8501 : 0x8511, 0x020213, 0x0641A3);
            case 2401: return StandInDpfEcus.ecrT4Dpf(ecr(0x8501, 0x020213, 0x0641A3));
            case 2403: return StandInDpfEcus.t4Dpf(edc17Uds("EDC17C878T4", 0x7E0, 0x7E8, 0x213A13, 0x048712));
            case 2404: return edc17c63Fft4();
            case 2405: return ecr(0x8511, 0x0641A3, 0x064113).can(0x18DA00F1, 0x18DAF100);
            case 2406: return StandInDpfEcus.jf17bDpf(edc17Uds("JF17B", 0x7E0, 0x7E8, 0x02A601, 0x011800));
            case 2407: return edc17Uds("JF14D1", 0x7E0, 0x7E8, 0x02A601, 0x011800);
            case 2408: return StandInDpfEcus.t4Dpf(edc17Uds("EDC17CS162", 0x7E0, 0x7E8, 0x213A13, 0x048712));
            case 3601: case 3602: case 3603: return edc17Uds("LD", 0x7E0, 0x7E8, 0x011500, 0x023501);
            case 3501: return whldems();
            default: return null;
        }
    }

    static byte[] bytes(int... v) {
        return StandInEcu.bytes(v);
    }

    /** Values read by sid, as {id, text} pairs. */
    static StandInEcu texts(StandInEcu e, int sid, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) e.text(sid, (Integer) idText[i], (String) idText[i + 1]);
        return e;
    }

    /** The engine data the diesel units share by 22: speed F40C, coolant F405, battery F442 (OBD scaling). */
    static StandInEcu engine(StandInEcu e) {
        return e.live(0x22, 0xF40C, 2, () -> StandInEcus.rpm() * 4)
                .live(0x22, 0xF405, 1, () -> 40 + 84 + Math.min(StandInEcus.seconds() / 60, 4))
                .hex(0x22, 0xF442, StandInEcu.be(27600, 2));
    }

    /**
     * EDC17-family unit in UDS (EcuEDC17C81, C878/T4, CS162, C63 DPF, JF18M/JFECU18E, JF17B/JF14D1,
     * LD units, C81 GL CVN): EIN 0x87, VIN F802/F190, CAL ID F804, CVN F806 (bytes), ECU id 0x242,
     * reference torque F463 (a number), the maker's F18x/F19x ids, faults as 3-byte codes.
     */
    static StandInEcu edc17Uds(String name, int request, int response, int... faults) {
        StandInEcu e = new StandInEcu(name, StandInEcu.UDS).can(request, response);
        texts(e, 0x22, 0x0087, "EIN0452319", 0xF802, VIN, 0xF190, VIN, 0xF804, name + "-CAL-0001",
                0x0242, name + "-1037", 0xF180, "BL-2.01", 0xF191, "0281020356", 0xF192, "HW-0E1",
                0xF193, "H12", 0xF194, "1037541266", 0xF195, "SW-41.07", 0xF197, "P1389V513");
        e.hex(0x22, 0xF806, bytes(0x5A, 0x3C, 0x81, 0x0F)).hex(0x22, 0xF463, StandInEcu.be(2300, 2));
        for (int f : faults) e.dtc(f, 0x09);
        return engine(e);
    }

    /** EDC17C81 GL: the maker's service on 0x18DA00FA (EIN, VIN, faults) and the OBD service on 0x18DA00F1. */
    static StandInEcu edc17c81Gl() {
        return edc17Uds("EDC17C81GL", 0x18DA00FA, 0x18DAFA00, 0x020100, 0x200200).can(0x18DA00F1, 0x18DAF100);
    }

    /** EDC17C63 with DPF: the DPF unit of StandInDpfEcus with the identification EcuEDC17C63DPF reads. */
    static StandInEcu edc17c63Dpf() {
        StandInEcu e = StandInDpfEcus.edc17c63Dpf();
        texts(e, 0x22, 0xF191, "0281030475", 0xF192, "SW-63.11", 0xF193, "HW-3", 0xF194, "1037549031",
                0xF195, "V12", 0x024B, "E0452319", 0x01AF, "C63DPF-CAL-00001");
        return e.dtc(0x020100, 0x09).dtc(0x244A00, 0x08);
    }

    /**
     * EDC17 in KWP2000 on CAN (EcuEDC17C62, C62S2: 0x6F0/0x611): local ids by 1A, faults by 18 as
     * Bosch codes (P-code shifted left by 4, fault type in the low nibble), clear by 14 FF 00.
     */
    static StandInEcu edc17Can(String name, int request, int response, int... faults) {
        StandInEcu e = new StandInEcu(name, StandInEcu.KWP).can(request, response);
        texts(e, 0x1A, 0x90, VIN, 0x92, "0281030475", 0x94, "1037549031");
        for (int f : faults) e.dtc(f, 0x60);
        return e;
    }

    /**
     * EDC17 on K-Line at address a (EcuEDC17C55, EcuEDC17C63): fast init 81, timing 83, VIN by
     * 21 B7, ids by 1A, faults by 18 as 2-byte P-codes with a status, clear by 14 FF 00.
     */
    static StandInEcu edc17KLine(String name, int address) {
        StandInEcu e = new StandInEcu(name, StandInEcu.KWP).kline(address, false).text(0x21, 0xB7, VIN);
        texts(e, 0x1A, 0x92, "0281030475", 0x94, "1037549031");
        return e.dtc(0x0201, 0x60).dtc(0x0335, 0x20);
    }

    /** EDC17CV54 family on K-Line at 0x10: CAL ID by 21 02 40/41, faults as Bosch codes. */
    static StandInEcu cv54(int calId, int... faults) {
        StandInEcu e = new StandInEcu("EDC17CV54", StandInEcu.KWP).kline(0x10, false).text(0x21, calId, "CV54-CAL-0207");
        texts(e, 0x1A, 0x90, VIN, 0x92, "0281020072");
        for (int f : faults) e.dtc(f, 0x60);
        return e;
    }

    /**
     * Xinfeng units (EcuXF10, EcuLYXFSix: UDS on 0x7E0/0x7E8 at 500 kbit/s): ids by 22 (and 1A),
     * faults by the maker's 17 FF FF FF, answered 57 n {code(2)}.
     */
    static StandInEcu xf10(String name) {
        StandInEcu e = new StandInEcu(name, StandInEcu.UDS).can(0x7E0, 0x7E8).services(0x1A);
        texts(e, 0x22, 0xF190, VIN, 0xF195, name + "-SW-3.2");
        e.on(0x17, (ecu, q) -> {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(0x57);
            o.write(ecu.dtcs.size());
            for (int code : ecu.dtcs.keySet()) o.write(StandInEcu.be(code, 2), 0, 2);
            return o.toByteArray();
        });
        return engine(e).dtc(0x0201, 0x08).dtc(0x0335, 0x08);
    }

    /** 凯龙 SCR unit (EcuSCRKL): UDS on 29-bit 0x18DA7FFA, faults as SPN+FMI codes. */
    static StandInEcu scrKl() {
        StandInEcu e = new StandInEcu("SCRKL", StandInEcu.UDS).can(0x18DA7FFA, 0x18DAFA7F);
        texts(e, 0x22, 0xF180, "KL-BL-1.3", 0xF190, VIN, 0xF192, "KL-DCU-HW6", 0xF194, "KL-DCU-SW6",
                0xF195, "V6.0.12", 0xF1F2, "KL-CAL-601");
        e.hex(0x22, 0xF18B, bytes(0x20, 0x21, 0x06, 0x18)).hex(0x22, 0xF18C, bytes(0x10, 0x23, 0x45, 0x67))
                .hex(0x22, 0xF193, bytes(0x06, 0x01)).hex(0x22, 0xF1B7, bytes(0x20, 0x22, 0x03, 0x02));
        return e.dtc(0xF0FAFC, 0x09).dtc(0x00110C, 0x08);
    }

    /** 凯龙 SCR unit of the sixth stage (EcukailongSCRSix): as EcuSCRKL's address, WWH-OBD faults (19 42). */
    static StandInEcu kailongScrSix() {
        StandInEcu e = new StandInEcu("kailongSCRSix", StandInEcu.UDS).can(0x18DA7FFA, 0x18DAFA7F);
        texts(e, 0x22, 0xF802, VIN, 0xF192, "KL-DCU-HW6", 0xF193, "H6", 0xF194, "KL-DCU-SW6", 0xF195, "V6.1.03",
                0xF1F2, "KL-CAL-611", 0xF808, "KL-DCU6", 0xF804, "KL6-CAL-0001", 0xF806, "5A3C810F");
        e.hex(0x22, 0xF18B, bytes(0x20, 0x21, 0x06, 0x18)).hex(0x22, 0xF18C, bytes(0x10, 0x23, 0x45, 0x67))
                .hex(0x22, 0xF1B7, bytes(0x20, 0x22, 0x03, 0x02));
        return e.dtc(0xC10000, 0x0C).dtc(0xD00C00, 0x08);
    }

    /**
     * Key of the 艾可蓝 SCR units (EcuSCRAct, EcuSCRAct31: seed 27 09, key 27 0A): the seed shifted
     * left by 3 with 0x3D in the low bits.
     */
    static byte[] actKey(byte[] seed) {
        long s = FlashEcus.num(seed, 0, 4);
        return StandInEcu.be((int) (s << 3 | 0x3D), 4);
    }

    /** 艾可蓝 SCR unit (EcuSCRAct): KWP2000 on 29-bit 0x18DA3DFA, unlocked before session 81, ids by 1A. */
    static StandInEcu scrAct() {
        StandInEcu e = new StandInEcu("SCRAct", StandInEcu.KWP).can(0x18DA3DFA, 0x18DAFA3D)
                .security(0x09, 4, StandInDiagEcus::actKey);
        texts(e, 0x1A, 0x90, VIN, 0x91, "ACT-DCU", 0x92, "ACT-HW-2", 0x93, "ACT-SW-5.3", 0x94, "ACT-SW-5.3.1",
                0x95, "V5.3.1", 0x97, "ACT-CAL-530", 0x98, "20210618", 0x99, "ACT0452319");
        return e.dtc(0x0563, 0x60).dtc(0x0562, 0x20);
    }

    /** 艾可蓝 SCR unit 3.1 (EcuSCRAct31): as EcuSCRAct, clears its faults with the maker's 60 FF 00. */
    static StandInEcu scrAct31() {
        StandInEcu e = new StandInEcu("SCRAct31", StandInEcu.KWP).can(0x18DA3DFA, 0x18DAFA3D)
                .security(0x09, 4, StandInDiagEcus::actKey);
        texts(e, 0x1A, 0x94, "ACT31-SW-3.1", 0x95, "V3.1.07");
        e.on(0x60, (ecu, q) -> {
            ecu.dtcs.clear();
            return bytes(0xA0);
        });
        return e.dtc(0x0100, 0x80).dtc(0x0101, 0x20);
    }

    /**
     * 玉柴-style K-Line unit (EcuLongVe, address 0x11): ids by 1A and 22 F305, faults by 18 01/03,
     * clear by 14 FF FF.
     */
    static StandInEcu longVe() {
        StandInEcu e = new StandInEcu("LongVe", StandInEcu.KWP).kline(0x11, false).services(0x22);
        texts(e, 0x1A, 0x91, "LV-ECU-4", 0x93, "LV-3601010", 0x94, "YC6L-4");
        e.hex(0x1A, 0x92, bytes(4, 1, 7)).text(0x22, 0xF305, VIN);
        return e.dtc(0x0115, 0x60).dtc(0x0120, 0x20);
    }

    /** 武汉菱电 K-Line unit (EcuWHLDEMS, address 0x11): VIN 1A 90 and the 56-byte block 1A 80. */
    static StandInEcu whldems() {
        StandInEcu e = new StandInEcu("WHLDEMS", StandInEcu.KWP).kline(0x11, false).text(0x1A, 0x90, VIN);
        e.text(0x1A, 0x80, "LD3601010-01" + "DS-20210618-" + "SW-LD-4.2.17-000" + "HW-LD-EMS-V2.00-");
        return e.dtc(0x0105, 0x60).dtc(0x0106, 0x20);
    }

    /** OBD unit on 29-bit CAN (EcuLongUnit: functional 0x18DB33F1, answer 0x18DAF100): modes 01, 03, 04, 09. */
    static StandInEcu obdUnit(String name, int request, int response, int... faults) {
        StandInEcu e = new StandInEcu(name, StandInEcu.OBD).can(request, response);
        e.obdMonitorStatus().hex(0x09, 0x02, StandInEcu.cat(bytes(1), VIN.getBytes()))
                .live(0x01, 0x05, 1, () -> 82 + 40).live(0x01, 0x0C, 2, () -> StandInEcus.rpm() * 4);
        for (int f : faults) e.dtc(f, 0x08);
        return e;
    }

    /** 龙泵共轨 unit (EcuLongBengGongGui: 0x18DA11F1, 500 kbit/s): ids by OBD mode 09 info types. */
    static StandInEcu bengGongGui() {
        StandInEcu e = obdUnit("LongBengGongGui", 0x18DA11F1, 0x18DAF111, 0x1601, 0x1602);
        Object[] ids = {0x0F, "LONGBENG", 0x10, "LB-HW-CR2", 0x11, "LB-SW-CR2", 0x12, "LB2021000417",
                0x13, "FAW", 0x14, "CA1250P66K2", 0x15, "CAL-VEH-01", 0x16, "V1.02", 0x02, VIN,
                0x0C, "YC", 0x0D, "YC6J220-52", 0x17, "CAL-ENG-07", 0x24, "E0452319", 0x19, "LB-OBD",
                0x1B, "CAL-OBD-03", 0x1C, "V3.00", 0x1D, "OBD0452319"};
        for (int i = 0; i < ids.length; i += 2)
            e.hex(0x09, (Integer) ids[i], StandInEcu.cat(bytes(1), ((String) ids[i + 1]).getBytes()));
        return e;
    }

    /**
     * 锡柴 JNVP unit (EcuJNVP): the maker's service on 29-bit (functional 0x18DB33F1, answer
     * 0x18DAF13D) with versions by B0 (F0 id count length data sum), pending faults by OBD mode
     * 07, clear by 04; VIN, CAL ID and torque by 22 on 0x7DF/0x7E8.
     */
    static StandInEcu jnvp() {
        StandInEcu e = new StandInEcu("JNVP", StandInEcu.OBD).can(0x18DB33F1, 0x18DAF13D).can(0x7DF, 0x7E8).services(0x22);
        texts(e, 0xB0, 0x50, "JN-HW-2.0", 0x51, "JN-BL-1.1", 0x52, "JN-APP-4.07", 0x53, "JN-PAR-12");
        texts(e, 0x22, 0xF802, VIN, 0xF804, "JNVP-CAL-00407");
        e.hex(0x22, 0xF463, StandInEcu.be(1850, 2));
        e.on(0xB0, (ecu, q) -> {
            byte[] v = ecu.read(q);
            if (v[0] == 0x7F) return StandInEcu.neg(0xB0, 0x31);
            byte[] d = java.util.Arrays.copyOfRange(v, 2, v.length);
            byte sum = 0;
            for (byte b : d) sum += b;
            return StandInEcu.cat(StandInEcu.cat(bytes(0xF0, q[1], 1, d.length), d), bytes(sum));
        });
        e.on(0x07, (ecu, q) -> {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(0x47);
            o.write(ecu.dtcs.size());
            for (int code : ecu.dtcs.keySet()) o.write(StandInEcu.be(code, 2), 0, 2);
            return o.toByteArray();
        });
        return e.dtc(0x2229, 0x04).dtc(0x0119, 0x04);
    }

    /**
     * Eureka ECR units (EcuEurekaECR, ECR94C62, ECR24HT4 on 29-bit 0x18DA01FA; QCECRP48T4 also on
     * 0x18DA00F1): ids by 22, faults by 19 02 and 19 42, the calibration session 86 with the
     * seed/key of their saveCheck (key = (~seed & 0x8DEA743B) + k), cylinder cut-out by IO control
     * 2F 02 03 mask (2F 02 id 00 ends it), engine speed (0x0101, rpm x 2) falling with each cut and
     * following the idle offset (0x0261, written by 2E; idle target 0x0262), fuel per stroke (0x01FF,
     * x 128) rising with each cut, the engine-start record 0x07F6 (status, crank and cam sync, speed,
     * fuel, rail pressure, battery, supply voltage, oil pressure at the offsets EcuEurekaECR reads).
     */
    static StandInEcu ecr(int keyAdd, int... faults) {
        StandInEcu e = new StandInEcu("ECR", StandInEcu.UDS).can(0x18DA01FA, 0x18DAFA01).sessions(0x86)
                .security(3, 4, seed -> StandInEcu.be((int) (~FlashEcus.num(seed, 0, 4) & 0x8DEA743BL) + keyAdd, 4));
        texts(e, 0x22, 0xF180, "ECR-BL-2.3", 0xF18C, "ECR2021000417", 0xF190, VIN, 0xF192, "Eureka",
                0xF193, "ECR-HW-24", 0xF19F, "DS-2.17", 0x024B, "E0452319", 0xF1A5, "20210618",
                0xF1A6, "ASW-4.2.0", 0xF1A7, "BSW-3.1.2", 0xF1A8, "ECR-SW-ID-7", 0xF1A9, "ECR-HW-ID-3",
                0xF1AA, "BOOT-1.9", 0xF804, "ECR-CAL-0001", 0xF802, VIN, 0xF80A, "ECR24");
        e.hex(0x22, 0xF198, bytes(0x12, 0x34, 0x56)).hex(0x22, 0xF806, bytes(0x5A, 0x3C, 0x81, 0x0F))
                .hex(0x22, 0xF463, StandInEcu.be(2100, 2));
        int[] cut = {0};
        e.hex(0x22, 0x0262, StandInEcu.be(750, 2)).hex(0x22, 0x0261, StandInEcu.be(0, 2));
        e.live(0x22, 0x0101, 2, () -> (StandInEcus.rpm() + idleOffset(e) - 90 * Integer.bitCount(cut[0])) * 2);
        e.live(0x22, 0x01FF, 2, () -> (52 + 12 * Integer.bitCount(cut[0])) * 128);
        e.live(0x22, 0x07F6, () -> ByteBuffer.allocate(37).order(ByteOrder.LITTLE_ENDIAN).put(0, (byte) 8).put(1, (byte) 1)
                .put(2, (byte) 1).putShort(3, (short) (StandInEcus.rpm() + idleOffset(e))).putShort(9, (short) (60 * 128))
                .putShort(11, (short) 2500).putShort(23, (short) (25 * 1024 / 5)).putShort(25, (short) 24000)
                .putShort(35, (short) 2100).array());
        // 0x86 is the calibration session here, not session 06 with the suppress bit
        e.on(0x10, (ecu, q) -> {
            if (q.length < 2 || !ecu.sessions.contains(q[1] & 0xFF)) return StandInEcu.neg(0x10, 0x12);
            ecu.session = q[1] & 0xFF;
            ecu.unlocked = 0;
            return bytes(0x50, q[1]);
        });
        e.on(0x2F, (ecu, q) -> {
            if (q.length < 4 || q[1] != 2) return StandInEcu.neg(0x2F, 0x31);
            if (q[3] == 0) cut[0] = 0;
            else if (q[2] == 3) cut[0] = q[3] & 0x0F;
            else return StandInEcu.neg(0x2F, 0x31);
            return bytes(0x6F, q[1], q[2], q[3]);
        });
        for (int f : faults) e.dtc(f, 0x0D);
        return e;
    }

    /** The idle-speed offset an ECR unit holds (DID 0x0261, signed, written by 2E after the calibration unlock). */
    static int idleOffset(StandInEcu e) {
        byte[] v = StandInDpfEcus.value(e, 0x0261);
        return v == null ? 0 : (short) ((v[0] & 0xFF) << 8 | v[1] & 0xFF);
    }

    /**
     * EDC17C63 FF T4 (EcuEDC17C63FFT4): KWP2000 on CAN 0x6F0/0x611 (ids by 21 and 1A, faults by 18
     * as 2-byte codes, clear by 14 FF 00) and its OBD service on 0x18DA00F1 (CAL ID, torque by 22).
     */
    static StandInEcu edc17c63Fft4() {
        StandInEcu e = StandInDpfEcus.edc17c63Fft4().can(0x18DA00F1, 0x18DAF100);
        texts(e, 0x22, 0xF804, "C63FFT4-CAL-0001", 0xF802, VIN);
        return e.hex(0x22, 0xF463, StandInEcu.be(2500, 2)).dtc(0x0201, 0x60).dtc(0x0335, 0x20);
    }

    /** Engine hours of the NanYue unit on raw CAN (J1939 PGN FEE5, little-endian), for tests. */
    public static int engineHours(StandInEcu e) {
        int[] f = e.raw(0x18EA002D, bytes(0xE5, 0xFE, 0x00)).get(0);
        return ByteBuffer.wrap(bytes(f[1], f[2], f[3], f[4])).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
