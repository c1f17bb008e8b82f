package com.priralio.standin.vci;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ECUs of the VCI stand-in (part of the stand-in for the VCI device and its ECUs), declared per
 * {@code CMainControl.InitEcu} index on the transport and ids the engine's class uses. Their live
 * values follow a small running engine (idle speed wandering, hours counting from start-up).
 */
public final class StandInEcus {
    static final long START = System.currentTimeMillis();

    private StandInEcus() {
    }

    static int rpm() {
        return 720 + (int) ((System.currentTimeMillis() - START) / 250 % 40);
    }

    static int seconds() {
        return (int) ((System.currentTimeMillis() - START) / 1000);
    }

    /** Diesel control unit, UDS on CAN 0x7E0/0x7E8 (EcuEDC17C81CSample). */
    public static StandInEcu edc17Uds() {
        return new StandInEcu("EDC17C81", StandInEcu.UDS).can(0x7E0, 0x7E8)
                .text(0x22, 0xF190, "LZZ5CLSB7KA154312")
                .text(0x22, 0xF187, "0281020356")
                .text(0x22, 0xF191, "EDC17C81-H7.2")
                .text(0x22, 0xF197, "P1389V513_C81")
                .live(0x22, 0xF40C, 2, () -> rpm() * 4)
                .live(0x22, 0xF405, 1, () -> 40 + 84 + Math.min(seconds() / 60, 4))
                .hex(0x22, 0xF442, StandInEcu.be(27600, 2))
                .dtc(0x020100, 0x09)
                .dtc(0x200200, 0x08)
                .security(1, 4, seed -> StandInEcu.bytes(seed[0] ^ 0x57, seed[1] ^ 0x31, seed[2] ^ 0xC8, seed[3] ^ 0x22))
                .routine(0xFF00, (sub, p) -> sub == 1 ? StandInEcu.bytes(0) : null);
    }

    /** After-treatment unit, OBD modes on 29-bit CAN (functional 0x18DB33F1, answer 0x18DAF100),
     * J1939 engine hours on raw CAN at address 0x00 (EcuNanYueUnit). */
    public static StandInEcu nanYueUnit() {
        StandInEcu e = new StandInEcu("NanYue unit", StandInEcu.OBD).can(0x18DB33F1, 0x18DAF100).j1939(0x00);
        return e.obdMonitorStatus()
                .hex(0x09, 0x02, StandInEcu.cat(new byte[]{1}, "LGGX5D3B9KL032168".getBytes()))
                .live(0x01, 0x04, 1, () -> rpm() / 20)
                .live(0x01, 0x05, 1, () -> 82 + 40)
                .live(0x01, 0x0B, 1, () -> 101 + rpm() / 100)
                .live(0x01, 0x0C, 2, () -> rpm() * 4)
                .live(0x01, 0x0D, 1, () -> 0)
                .live(0x01, 0x0F, 1, () -> 24 + 40)
                .hex(0x01, 0x1C, StandInEcu.bytes(6))
                .live(0x01, 0x1F, 2, StandInEcus::seconds)
                .live(0x01, 0x21, 2, () -> e.dtcs.isEmpty() ? 0 : 37)
                .live(0x01, 0x30, 1, () -> 12)
                .dtc(0x0201, 0x08)
                .dtc(0x0335, 0x08)
                .pgn(0xFEE5, () -> ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(25000 + seconds() / 180).putInt(45000 + seconds() / 83).array());
    }

    /** Engine control unit, KWP2000 on K-Line at address 0x11, answers with a length byte (EcuJinNingVe). */
    public static StandInEcu jinNingKLine() {
        return new StandInEcu("JinNing K-Line", StandInEcu.KWP).kline(0x11, true)
                .on(0xB0, (e, q) -> e.read(q))
                .text(0x1A, 0x90, "LJ11KBBC2J1025187")
                .text(0xB0, 0x50, "HW2.10")
                .text(0xB0, 0x51, "BL1.03")
                .text(0xB0, 0x52, "SW3.21.07")
                .text(0xB0, 0x53, "CAL0452")
                .live(0x21, 0xFE, () -> ByteBuffer.allocate(21).put((byte) (86 + 40)).putShort((short) (rpm() * 4))
                        .putShort((short) 27600).putShort((short) 780).putShort((short) 0).put((byte) 0)
                        .put((byte) 85).put((byte) 85).putShort((short) 3500).put((byte) 0).put((byte) 0).putShort((short) 0)
                        .putShort((short) (150 + rpm() / 20)).put((byte) (84 + 40)).array())
                .live(0x21, 0x02, 4, () -> 25000 + seconds() / 180)
                .dtc(0x0320, 0x60)
                .dtc(0x1300, 0x20);
    }
}
