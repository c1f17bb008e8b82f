package com.priralio.standin.vci;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.zip.CRC32;

/**
 * ECUs of the VCI stand-in (part of the stand-in for the VCI device and its ECUs) that take the
 * program flashes of the flashers whose keys the tree holds, as the classes send them: the JF
 * units (FlashJF14D1, FlashJF17B: UDS on 0x7E0/0x7E8), the EQ15 (FlashEQ15), the ECR 24H V32
 * (FlashECR24HV32, on FlashEcus' ECR unit), the CCP slaves on raw CAN (FlashNYDK, FlashACT,
 * FlashACT31, FlashJNVP), the LBDT unit's own raw-CAN protocol (FlashLBDT) and the K-Line
 * bootloaders in direct mode (FlashJNVE, FlashLBVE). Each keeps what it was sent: downloaded
 * blocks in {@link StandInEcu#memory}, byte memory in a {@link Flash}, its writable values.
 */
public final class FlashJobEcus {
    /** Application version the ACT after-treatment unit runs (read at 0x7F4000, 23 bytes). */
    public static final String ACT_VERSION = "ACT-SCR-V2.1.0-20190301";

    private FlashJobEcus() {
    }

    static int num(byte[] b, int at, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | b[at + i] & 0xFF;
        return v;
    }

    static int crc32(byte[] b, int n) {
        CRC32 c = new CRC32();
        c.update(b, 0, n);
        return (int) c.getValue();
    }

    static byte[] bytes(int... v) {
        return StandInEcu.bytes(v);
    }

    /** Byte-addressed flash memory: unwritten cells read 0xFF; a cell takes a write only once erased. */
    public static final class Flash {
        private final Map<Integer, byte[]> pages = new HashMap<>();

        private byte[] page(int addr, boolean create) {
            byte[] p = pages.get(addr >>> 8);
            if (p == null && create) {
                p = new byte[256];
                Arrays.fill(p, (byte) 0xFF);
                pages.put(addr >>> 8, p);
            }
            return p;
        }

        public synchronized byte[] read(int addr, int n) {
            byte[] r = new byte[n];
            for (int i = 0; i < n; i++) {
                byte[] p = page(addr + i, false);
                r[i] = p == null ? (byte) 0xFF : p[(addr + i) & 0xFF];
            }
            return r;
        }

        /** Writes without the erase rule (what the unit holds before the test). */
        public synchronized Flash load(int addr, byte[] d) {
            for (int i = 0; i < d.length; i++) page(addr + i, true)[(addr + i) & 0xFF] = d[i];
            return this;
        }

        public synchronized boolean program(int addr, byte[] d, int n) {
            for (int i = 0; i < n; i++) if (read(addr + i, 1)[0] != (byte) 0xFF) return false;
            load(addr, Arrays.copyOf(d, n));
            return true;
        }

        public synchronized void erase(int addr, int n) {
            for (int i = 0; i < n; i++) {
                byte[] p = page(addr + i, false);
                if (p != null) p[(addr + i) & 0xFF] = (byte) 0xFF;
            }
        }
    }

    // ---- UDS units on 0x7E0/0x7E8 ----

    /**
     * Programming state of a UDS unit: ranges erased by routine FF00, blocks whose CRC-32 routine
     * 0202 confirmed; routine FF01 (dependencies) passes when every erased range got a confirmed
     * block, and the next reset then starts the new program (run mode 0xF1A0 = 2) until the tester
     * confirms it (0xF18B).
     */
    static final class Programming {
        final StandInEcu ecu;
        final List<int[]> erased = new ArrayList<>();
        final Set<Integer> checked = new HashSet<>();
        boolean complete;

        Programming(StandInEcu ecu) {
            this.ecu = ecu;
        }

        byte[] erase(int addr, int len) {
            ecu.memory.keySet().removeIf(a -> Integer.compareUnsigned(a - addr, len) < 0);
            checked.removeIf(a -> Integer.compareUnsigned(a - addr, len) < 0);
            erased.add(new int[]{addr, len});
            return bytes(0);
        }

        byte[] check(int crc) {
            byte[] b = ecu.memory.get(ecu.dlAddr);
            if (b == null || crc32(b, b.length) != crc) return bytes(1);
            checked.add(ecu.dlAddr);
            return bytes(0);
        }

        byte[] dependencies() {
            for (int[] r : erased) if (!checked.contains(r[0])) return bytes(1);
            complete = true;
            return bytes(0);
        }

        byte[] reset(byte[] q) {
            ecu.session = 1;
            ecu.unlocked = 0;
            ecu.dl = null;
            ecu.overrides.clear();
            if (complete) {
                ecu.hex(0x22, 0xF1A0, bytes(2));
                erased.clear();
                complete = false;
            }
            return (q[1] & 0x80) != 0 ? null : bytes(0x51, q[1]);
        }

        /** 2E in the extended or programming session, the declared length only; flash data after the unlock. */
        byte[] write(byte[] q) {
            int did = num(q, 1, 2);
            Supplier<byte[]> v = ecu.values.get(0x22 << 16 | did);
            if (v == null) return StandInEcu.neg(0x2E, 0x31);
            if (ecu.session == 1) return StandInEcu.neg(0x2E, 0x7F);
            if ((did == 0xF15A || did == 0xF010) && ecu.unlocked == 0) return StandInEcu.neg(0x2E, 0x33);
            byte[] d = Arrays.copyOfRange(q, 3, q.length);
            if (d.length != v.get().length) return StandInEcu.neg(0x2E, 0x13);
            ecu.hex(0x22, did, d);
            if (did == 0xF18B || did == 0xF010 && d[0] == (byte) 0xB5) ecu.hex(0x22, 0xF1A0, bytes(1));
            return bytes(0x6E, q[1], q[2]);
        }
    }

    /**
     * JF unit (FlashJF14D1 "jf14d1", FlashJF17B "jf17b" and the writes of FlashJF18E): UDS on
     * 0x7E0/0x7E8 at 250 kbit/s, unlock 27 11/12 with the complement of the seed, writes by
     * identifier in session 03 (VIN 0xF190, EIN 0xF205, CAL ID 0xF804, IQA 0x0107-0x010A), flash
     * data (software number 0xF15A, boot request 0xF010) after the unlock; erase routine FF00
     * (format 44, address, length), CRC-32 check 0202, dependency check FF01. As the engine unit
     * (J1939 address 0x00) it sends engine temperature (PGN 0xFEEE) on the bus.
     */
    public static StandInEcu jf(String name) {
        StandInEcu e = new StandInEcu(name, StandInEcu.UDS).can(0x7E0, 0x7E8).j1939(0x00)
                .pgn(0xFEEE, () -> bytes(40 + 86, 40 + 70, 0x20, 0x4E, 0xFF, 0xFF, 0xFF, 0xFF))
                .hex(0x22, 0xF190, new byte[17])
                .hex(0x22, 0xF205, new byte[24])
                .hex(0x22, 0xF804, new byte[16])
                .hex(0x22, 0x0107, new byte[4]).hex(0x22, 0x0108, new byte[4])
                .hex(0x22, 0x0109, new byte[4]).hex(0x22, 0x010A, new byte[4])
                .hex(0x22, 0xF1A0, bytes(1))
                .hex(0x22, 0xF18B, bytes(1))
                .hex(0x22, 0xF010, bytes(0))
                .text(0x22, 0xF15A, "V00000000")
                .text(0x22, 0xF123, name + "-APP")
                .text(0x22, 0xF180, name + "-BOOT")
                .security(0x11, 4, seed -> bytes(~seed[0], ~seed[1], ~seed[2], ~seed[3]));
        Programming p = new Programming(e);
        return e.on(0x2E, (ecu, q) -> p.write(q))
                .on(0x11, (ecu, q) -> p.reset(q))
                .routine(0xFF00, (sub, par) -> par.length == 9 && par[0] == 0x44 ? p.erase(num(par, 1, 4), num(par, 5, 4)) : null)
                .routine(0x0202, (sub, par) -> par.length == 4 ? p.check(num(par, 0, 4)) : null)
                .routine(0xFF01, (sub, par) -> p.dependencies());
    }

    /**
     * EQ15 unit (FlashEQ15 "eq15"): UDS on 0x7E0/0x7E8 at 500 kbit/s, unlock 27 03/04 with the seed
     * XOR 0x5DEC1856; erase routine FF00 0101 clears the program; each segment comes as 34 with a
     * 4-byte address and a 4-byte length (whatever the format byte says, as this unit reads it) and
     * 36 blocks, its CRC-32 is checked by routine FF01 (start, end, CRC) before the next 34, and
     * one 37 ends the whole transfer.
     */
    public static StandInEcu eq15() {
        StandInEcu e = new StandInEcu("EQ15", StandInEcu.UDS).can(0x7E0, 0x7E8)
                .security(0x03, 4, seed -> StandInEcu.be(num(seed, 0, 4) ^ 0x5DEC1856, 4));
        return e.on(0x34, (ecu, q) -> {
                    if (ecu.unlocked == 0) return StandInEcu.neg(0x34, 0x33);
                    commit(ecu);
                    ecu.dlAddr = num(q, 3, 4);
                    ecu.dlSize = num(q, 7, 4);
                    ecu.dlSeq = 1;
                    ecu.dl = new ByteArrayOutputStream();
                    return bytes(0x74, 0x20, 0x01, 0x02);
                })
                .on(0x37, (ecu, q) -> commit(ecu) ? bytes(0x77) : StandInEcu.neg(0x37, 0x24))
                .routine(0xFF00, (sub, par) -> {
                    if (num(par, 0, 2) != 0x0101) return null;
                    e.memory.clear();
                    return new byte[0];
                })
                .routine(0xFF01, (sub, par) -> {
                    int from = num(par, 0, 4), n = num(par, 4, 4) - from + 1;
                    byte[] b = e.dl != null && e.dlAddr == from ? e.dl.toByteArray() : e.memory.get(from);
                    return b != null && b.length == n && crc32(b, n) == num(par, 8, 4) ? new byte[0] : null;
                });
    }

    /** Stores a complete open download; false when there is none. */
    private static boolean commit(StandInEcu ecu) {
        if (ecu.dl == null || ecu.dl.size() != ecu.dlSize) return false;
        ecu.memory.put(ecu.dlAddr, ecu.dl.toByteArray());
        ecu.dl = null;
        return true;
    }

    /**
     * ECR 24H V32 (FlashECR24HV32 "ecr24hv32"): FlashEcus' ECR unit on 0x18DA01FA with this
     * variant's key (the complement of the seed masked with 0xD87A4937, plus 0x88).
     */
    public static StandInEcu ecr24hv32() {
        return FlashEcus.ecr().security(3, 4, seed -> StandInEcu.be((~num(seed, 0, 4) & 0xD87A4937) + 0x88, 4));
    }

    /** ECR of the QC P48 T4 (FlashECR "ecrqcp48"): the ECR unit on 29-bit 0x18DA00F1/0x18DAF100. */
    public static StandInEcu ecrP48() {
        StandInEcu e = FlashEcus.ecr();
        e.can.clear();
        return e.can(0x18DA00F1, 0x18DAF100);
    }

    // ---- raw CAN units ----

    /**
     * CCP slave on raw CAN: command frames (CRO) on one id, answers (CRM: FF, error code, counter,
     * data) on another; CONNECT to its station address, version, EXCHANGE_ID, seed and UNLOCK
     * when a key is set (else open), SET_MTA, UPLOAD / SHORT_UP, SELECT_CAL_PAGE, CLEAR_MEMORY,
     * PROGRAM / PROGRAM_6 into erased cells, BUILD_CHKSUM (16-bit byte sum), DISCONNECT. Numbers
     * are big-endian (Motorola) or little-endian (Intel).
     */
    public static final class Ccp implements StandInEcu.RawCan {
        public final Flash flash = new Flash();
        final int cro, dto, station;
        final boolean intel;
        final StandInEcu.KeyFunction key;
        int mta;
        boolean connected, unlocked;
        byte[] seed;

        Ccp(int cro, int dto, int station, boolean intel, StandInEcu.KeyFunction key) {
            this.cro = cro;
            this.dto = dto;
            this.station = station;
            this.intel = intel;
            this.key = key;
            unlocked = key == null;
        }

        private int number(byte[] d, int at) {
            return intel ? (d[at] & 0xFF) | (d[at + 1] & 0xFF) << 8 | (d[at + 2] & 0xFF) << 16 | (d[at + 3] & 0xFF) << 24
                    : num(d, at, 4);
        }

        private List<int[]> crm(int code, int ctr, int... data) {
            byte[] b = new byte[8];
            b[0] = (byte) 0xFF;
            b[1] = (byte) code;
            b[2] = (byte) ctr;
            for (int i = 0; i < data.length; i++) b[3 + i] = (byte) data[i];
            List<int[]> out = new ArrayList<>();
            out.add(StandInEcu.frame(dto, b));
            return out;
        }

        @Override
        public synchronized List<int[]> answer(int id, byte[] d) {
            if (id != cro) return new ArrayList<>();
            int cmd = d[0] & 0xFF, ctr = d[1] & 0xFF;
            if (cmd == 0x01) {
                int st = intel ? (d[2] & 0xFF) | (d[3] & 0xFF) << 8 : num(d, 2, 2);
                if (st != station) return new ArrayList<>();
                connected = true;
                return crm(0, ctr);
            }
            if (!connected) return new ArrayList<>();
            switch (cmd) {
                case 0x1B:
                    return crm(0, ctr, 2, 1);
                case 0x17:
                    return crm(0, ctr, 4, 0, 0x03, key == null ? 0 : 0x03);
                case 0x12:
                    if (key == null) return crm(0, ctr, 0);
                    seed = StandInEcu.be(new java.util.Random().nextInt(), 4);
                    return crm(0, ctr, unlocked ? 0 : 0x40, seed[0], seed[1], seed[2], seed[3]);
                case 0x13: {
                    if (seed == null) return crm(0x33, ctr);
                    boolean ok = Arrays.equals(key.key(seed), Arrays.copyOfRange(d, 2, 6));
                    seed = null;
                    unlocked = ok;
                    return ok ? crm(0, ctr, 0x40) : crm(0x33, ctr);
                }
                case 0x02:
                    mta = number(d, 4);
                    return crm(0, ctr);
                case 0x11:
                    return crm(0, ctr);
                case 0x04:
                case 0x0F: {
                    int n = d[2] & 0xFF;
                    if (n > 5) return crm(0x32, ctr);
                    byte[] r = flash.read(cmd == 0x0F ? number(d, 4) : mta, n);
                    if (cmd == 0x04) mta += n;
                    int[] v = new int[n];
                    for (int i = 0; i < n; i++) v[i] = r[i];
                    return crm(0, ctr, v);
                }
                case 0x07:
                    connected = false;
                    unlocked = key == null;
                    return crm(0, ctr);
                default:
            }
            if (!unlocked) return crm(0x35, ctr);
            switch (cmd) {
                case 0x10: {
                    int n = number(d, 2);
                    flash.erase(mta, n);
                    return crm(0, ctr);
                }
                case 0x18:
                case 0x22: {
                    int n = cmd == 0x22 ? 6 : d[2] & 0xFF, at = cmd == 0x22 ? 2 : 3;
                    if (n > 8 - at) return crm(0x32, ctr);
                    if (n == 0) return crm(0, ctr); // end of programming
                    if (!flash.program(mta, Arrays.copyOfRange(d, at, at + n), n)) return crm(0x32, ctr);
                    mta += n;
                    return crm(0, ctr);
                }
                case 0x0E: {
                    int n = number(d, 2), sum = 0;
                    for (byte b : flash.read(mta, n)) sum += b & 0xFF;
                    sum &= 0xFFFF;
                    return intel ? crm(0, ctr, 2, sum, sum >> 8) : crm(0, ctr, 2, sum >> 8, sum);
                }
                default:
                    return crm(0x30, ctr);
            }
        }
    }

    /** The CCP slave of an ECU declared with it. */
    public static Ccp ccp(StandInEcu ecu) {
        return (Ccp) ecu.raw;
    }

    /**
     * NanYue DK after-treatment unit as FlashNYDK flashes it ("nydk"): CCP on 29-bit 0x10E/0x10F,
     * Intel byte order, station 0, seed/key (CRC-16 of the seed, 0x02B1), program at 0xB000
     * (12 KB) whose VIN and EUP cells (0xB00C.., 0xB06E..) the flasher keeps.
     */
    public static StandInEcu nydk() {
        Ccp c = new Ccp(0x10E, 0x10F, 0, true, seed -> {
            int crc = 0xFFFF;
            for (int i = 0; i < 4; i++) {
                crc ^= seed[i] & 0xFF;
                for (int b = 0; b < 8; b++) crc = (crc & 1) != 0 ? crc >>> 1 ^ 0xA001 : crc >>> 1;
            }
            int k = (crc & 0xFF) << 16 | 0x2B1 | crc >> 8;
            return bytes(k, k >> 8, k >> 16, k >> 24);
        });
        c.flash.load(0xB000, new byte[0x3000]);
        c.flash.load(0xB00C, "EUP1 EUP2 EUP3 EUP4".getBytes(StandardCharsets.US_ASCII));
        c.flash.load(0xB06E, "LNYDK0SCR2019A001234".getBytes(StandardCharsets.US_ASCII));
        return new StandInEcu("NYDK", StandInEcu.OBD).raw(c);
    }

    /**
     * ACT after-treatment unit (FlashACT "act", FlashACT31 "act31"): CCP on 0x56/0x57, Motorola
     * byte order, station 0x003D, no key; the ACT runs {@link #ACT_VERSION} at 0x7F4000, which
     * the program to flash must carry.
     */
    public static StandInEcu act() {
        Ccp c = new Ccp(0x56, 0x57, 0x3D, false, null);
        c.flash.load(0x7F4000, ACT_VERSION.getBytes(StandardCharsets.US_ASCII));
        return new StandInEcu("ACT", StandInEcu.OBD).raw(c);
    }

    /**
     * JNVP unit (FlashJNVP "jnvp", "jnvpt4"): CCP on 0x100/0x101, Motorola byte order, station 0,
     * no key (program at 0, 32 KB); diagnosis on 29-bit 0x18DB33F1/0x18DAF13D with the maker's B0
     * service (read by id 80-83; write id 04 = VIN, length and checksum) and 22 on 0x7DF/0x7E8,
     * where the written VIN reads back (0xF802).
     */
    public static StandInEcu jnvp() {
        StandInEcu e = new StandInEcu("JNVP", StandInEcu.UDS).can(0x18DB33F1, 0x18DAF13D).can(0x7DF, 0x7E8)
                .text(0x22, 0xF802, "LJNVP000000000000")
                .text(0x22, 0xF804, "JNVP-CAL-01")
                .hex(0x22, 0xF463, StandInEcu.be(1800, 2))
                .text(0xB0, 80, "HW1.0").text(0xB0, 81, "BL1.2").text(0xB0, 82, "APP3.4").text(0xB0, 83, "PAR0.9")
                .raw(new Ccp(0x100, 0x101, 0, false, null));
        return e.on(0xB0, (ecu, q) -> {
            int id = q[1] & 0xFF;
            if (id == 4) {
                int n = q[2] & 0xFF, sum = 0;
                for (int i = 0; i < n + 3; i++) sum += q[i] & 0xFF;
                if (n != 17 || q.length < n + 4 || (byte) sum != q[n + 3]) return bytes(0xF0, 4, 1, 0xF5);
                ecu.hex(0x22, 0xF802, Arrays.copyOfRange(q, 3, 3 + n));
                return bytes(0xF0, 4, 0, 0xF4);
            }
            byte[] r = ecu.read(new byte[]{q[0], q[1]});
            if (r[0] != (byte) 0xF0) return r;
            // F0 id length 00 data checksum
            byte[] d = Arrays.copyOfRange(r, 2, r.length);
            byte[] out = StandInEcu.cat(bytes(0xF0, id, d.length, 0), d);
            int sum = 0;
            for (byte b : out) sum += b & 0xFF;
            return StandInEcu.cat(out, bytes(sum));
        });
    }

    /**
     * LBDT unit (FlashLBDT "lbdt"): its own protocol on raw CAN (command frames on 29-bit
     * 0x0CE8003F, answers on 0x18AB3F00): 01 start (echoed), 02 erase, 03 line address (24 bit),
     * 04 index + 6 data bytes, 05 write the line (answer 05 and the frames counted since the
     * address: 23 for a whole 132-byte line), 06 end (map-info lines, data bytes), 07 EEPROM; only
     * 01 and 05 are answered. The written lines are kept by address.
     */
    public static StandInEcu lbdt() {
        final int[] state = new int[3]; // address, frames since the address, started
        final byte[] line = new byte[132];
        StandInEcu e = new StandInEcu("LBDT", StandInEcu.OBD);
        return e.raw((id, d) -> {
            List<int[]> out = new ArrayList<>();
            if (id != 0x0CE8003F) return out;
            switch (d[0]) {
                case 0x01:
                    state[2] = 1;
                    out.add(StandInEcu.frame(0x18AB3F00, bytes(0x01)));
                    break;
                case 0x02:
                    if (state[2] == 1) e.memory.clear();
                    break;
                case 0x03:
                    state[0] = num(d, 1, 3);
                    state[1] = 1;
                    Arrays.fill(line, (byte) 0);
                    break;
                case 0x04:
                    if (state[1] > 0 && (d[1] & 0xFF) < 22) {
                        System.arraycopy(d, 2, line, (d[1] & 0xFF) * 6, 6);
                        state[1]++;
                    }
                    break;
                case 0x05:
                    if (state[1] == 23) e.memory.put(state[0], line.clone());
                    out.add(StandInEcu.frame(0x18AB3F00, bytes(0x05, state[1])));
                    state[1] = 0;
                    break;
                default:
            }
            return out;
        });
    }

    // ---- K-Line, direct mode ----

    /**
     * JinNing VE (FlashJNVE "jnve"): the diagnosis unit (StandInEcus.jinNingKLine) whose MAP area
     * takes direct-mode frames EB 90 60 34 addr(2) data(32) checksum 03 (checksum: the 8-bit sum
     * from the command on, addresses on 32-byte lines) and answers EB 90 06 (ACK) or EB 90 15.
     */
    public static StandInEcu jnve() {
        return StandInEcus.jinNingKLine().direct((ecu, d) -> {
            if (d.length < 8 || d[0] != (byte) 0xEB || d[1] != (byte) 0x90 || d[2] != 0x60) return null;
            int n = d[3] & 0xFF, addr = num(d, 4, 2), sum = 0;
            if (d.length < n + 6) return null;
            for (int i = 2; i < n + 4; i++) sum += d[i];
            if (n != 34 || addr % 32 != 0 || (byte) sum != d[n + 4] || d[n + 5] != 0x03)
                return bytes(0xEB, 0x90, 0x15, d[4], d[5], 0x03);
            ecu.memory.put(addr, Arrays.copyOfRange(d, 6, 6 + 32));
            return bytes(0xEB, 0x90, 0x06, d[4], d[5], 0x03);
        });
    }

    /**
     * Long VE bootloader (FlashLBVE "lbve"), K-Line address 0x11 in direct mode: 81 11 F1 FE 81
     * enters it and FA FA FA FE starts it (both answered 81 F1 11 FE 81); FA FA FA 33 frames carry
     * one Intel-HEX record each (3A, length, address, type, data, record checksum; the frame ends
     * with its 16-bit byte sum), answered FA FA FA 34 (next) or 35 (again); an empty frame asks for
     * the result: 39 once the end record came, else 3A.
     */
    public static StandInEcu lbve() {
        final int[] state = new int[3]; // bootloader entered, upper address, end record seen
        return new StandInEcu("Long VE boot", StandInEcu.KWP).kline(0x11, false).direct((ecu, d) -> {
            byte[] ready = bytes(0x81, 0xF1, 0x11, 0xFE, 0x81);
            if (d.length == 5 && Arrays.equals(d, bytes(0x81, 0x11, 0xF1, 0xFE, 0x81))) {
                state[0] = 1;
                return ready;
            }
            if (state[0] == 0) return null;
            if (d.length == 0) return status(state[2] == 1 ? 0x39 : 0x3A);
            if (d.length != 44 || d[0] != (byte) 0xFA || d[1] != (byte) 0xFA || d[2] != (byte) 0xFA) return null;
            int sum = 0;
            for (int i = 0; i < 42; i++) sum += d[i] & 0xFF;
            if ((sum & 0xFFFF) != ((d[42] & 0xFF) | (d[43] & 0xFF) << 8)) return status(0x35);
            if (d[3] == (byte) 0xFE) return ready;
            if (d[3] != 0x33 || d[4] != 0x3A) return status(0x35);
            int n = d[5] & 0xFF, type = d[8] & 0xFF, cs = 0;
            if (n > 32) return status(0x35);
            for (int i = 5; i < 10 + n; i++) cs += d[i];
            if ((byte) cs != 0) return status(0x35);
            if (type == 0) ecu.memory.put(state[1] << 16 | num(d, 6, 2), Arrays.copyOfRange(d, 9, 9 + n));
            else if (type == 4) state[1] = num(d, 9, 2);
            else if (type == 1) state[2] = 1;
            return status(0x34);
        });
    }

    private static byte[] status(int s) {
        int sum = 0xFA * 3 + s;
        return bytes(0xFA, 0xFA, 0xFA, s, 0, 0, sum, sum >> 8);
    }
}
