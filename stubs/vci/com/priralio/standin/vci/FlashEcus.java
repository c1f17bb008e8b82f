package com.priralio.standin.vci;

/**
 * ECUs of the VCI stand-in (part of the stand-in for the VCI device and its ECUs) that take the
 * flashes and writes of FlashECR and of the EDC17 flashers (FlashEDC17C62 and its subclasses
 * FlashEDC17C55, C63, C81), on the ids those classes use.
 */
public final class FlashEcus {
    private FlashEcus() {
    }

    /**
     * Eureka ECR diesel unit ("ecr", "ecr24ht4": 29-bit 0x18DA01FA, answers on 0x18DAFA01).
     * Routines without ids: 31 01 opens the download, 31 02 erases, 31 03 checks a written region
     * (24-bit start and end, then the low 16 bits of the sum of its big-endian 32-bit words). The
     * flasher unlocks (seed 03, key 04) before it opens the programming session, so the unlock
     * outlasts the change from the default session; a change from another session (to the same one
     * too) or a reset drops it.
     */
    public static StandInEcu ecr() {
        StandInEcu e = new StandInEcu("ECR", StandInEcu.KWP).can(0x18DA01FA, 0x18DAFA01).services(0x22, 0x2E);
        return e.on(0x10, (ecu, q) -> {
                    if (!ecu.sessions.contains(q[1] & 0xFF)) return StandInEcu.neg(0x10, 0x12);
                    if (ecu.session != 0x81) ecu.unlocked = 0;
                    ecu.session = q[1] & 0xFF;
                    return StandInEcu.bytes(0x50, q[1]);
                })
                .text(0x22, 0xF190, "LFWSRXRJ5K1E00001")
                .text(0x22, 0x024B, "ECR000001")
                .text(0x22, 0xF804, "ECR-CAL-0001")
                .hex(0x22, 0x0107, new byte[4]).hex(0x22, 0x0108, new byte[4])
                .hex(0x22, 0x0109, new byte[4]).hex(0x22, 0x010A, new byte[4])
                .security(3, 4, seed -> {
                    long s = num(seed, 0, 4);
                    return StandInEcu.be((int) (((~s) & 0xCD3E89FDL) + 0x88), 4);
                })
                .routine(1, (sub, p) -> new byte[0])
                .routine(2, (sub, p) -> new byte[0])
                .routine(3, (sub, p) -> regionSum(e.memory.get((int) num(p, 0, 3))) == num(p, 6, 2) ? new byte[0] : null);
    }

    /** Low 16 bits of the sum of the big-endian 32-bit words of a downloaded block. */
    static long regionSum(byte[] b) {
        if (b == null) return -1;
        long sum = 0;
        for (int i = 0; i + 3 < b.length; i += 4) sum += num(b, i, 4);
        return sum & 0xFFFF;
    }

    static long num(byte[] b, int at, int n) {
        long v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | b[at + i] & 0xFF;
        return v;
    }

    /**
     * EDC17 unit as its flashers address it, KWP on CAN (FlashEDC17C62, C55, C63: 0x6F0/0x611;
     * C81: 0x7E0/0x7E8; C81 GL: 29-bit 0x18DA00FA/0x18DAFA00). Seeds at 0x09 (flash) and 0x0B
     * (writes). The family's key routine is not in the tree (FlashEDC17CV54's native library), so
     * no key is known here and every key is refused.
     */
    public static StandInEcu edc17(int requestId, int responseId) {
        return new StandInEcu("EDC17", StandInEcu.KWP).can(requestId, responseId)
                .security(0x09, 4, seed -> null)
                .security(0x0B, 4, seed -> null);
    }
}
