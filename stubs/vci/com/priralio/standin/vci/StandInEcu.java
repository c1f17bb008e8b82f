package com.priralio.standin.vci;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * Stand-in for an ECU behind the VCI device (part of the VCI stand-in): one control unit on its
 * transport (ISO-TP on CAN with 11- or 29-bit request/response ids, K-Line with its address and
 * header form, raw CAN frames for J1939 or CCP units) that keeps its own state (values by
 * DID/LID/PID, overrides set by IO control, a fault memory, session, security access, routines,
 * a memory written by downloads) and answers UDS, KWP2000, OBD and J1939 requests from it. What it
 * doesn't support gets {@code 7F SID 11/12/31}. Declared in a few lines, e.g.
 * {@code new StandInEcu("EDC17", StandInEcu.UDS).can(0x7E0, 0x7E8).text(0x22, 0xF190, "LZZ...")}.
 */
public class StandInEcu {
    public static final int UDS = 1, KWP = 2, OBD = 3;

    /** Key computed from a seed; the ECU compares it with what the tester sends. */
    public interface KeyFunction { byte[] key(byte[] seed); }
    /** A whole service: the request from the SID on, the response or null for no answer. */
    public interface Service { byte[] answer(StandInEcu ecu, byte[] request); }
    /** A routine: sub 1 start, 2 stop, 3 results; returns the status bytes, null when refused. */
    public interface Routine { byte[] run(int sub, byte[] params); }
    /** Raw CAN frames in, raw CAN frames out (CCP and the like). */
    public interface RawCan { List<int[]> answer(int id, byte[] data); }

    public final String name;
    public final int dialect;
    final Set<Integer> services = new HashSet<>();
    final Set<Integer> sessions = new HashSet<>();
    final Map<Integer, Supplier<byte[]>> values = new LinkedHashMap<>();
    final Map<Integer, byte[]> overrides = new HashMap<>();
    public final Map<Integer, Integer> dtcs = new LinkedHashMap<>();
    final Map<Integer, Object[]> keys = new HashMap<>();
    final Map<Integer, Routine> routines = new HashMap<>();
    final Map<Integer, Service> custom = new HashMap<>();
    final Map<Integer, Supplier<byte[]>> pgns = new HashMap<>();
    /** Downloaded blocks by start address (34/36/37). */
    public final TreeMap<Integer, byte[]> memory = new TreeMap<>();
    final List<int[]> can = new ArrayList<>();
    int kAddr = -1, j1939 = -1;
    boolean kLenByte, kStarted;
    Service direct;
    RawCan raw;
    final Random random = new Random();
    final byte[] timing = {0x32, 0x02, 0x6E, 0x14, 0x0A};

    public int session;
    public int unlocked;
    public boolean commOff, dtcOff;
    int seedLevel, attempts;
    byte[] seed;
    int dlAddr, dlSize, dlSeq;
    ByteArrayOutputStream dl;

    public StandInEcu(String name, int dialect) {
        this.name = name;
        this.dialect = dialect;
        if (dialect == UDS) {
            services(0x10, 0x11, 0x14, 0x19, 0x22, 0x27, 0x28, 0x2E, 0x2F, 0x31, 0x34, 0x36, 0x37, 0x3E, 0x85);
            add(sessions, 1, 2, 3);
        } else if (dialect == KWP) {
            services(0x10, 0x11, 0x14, 0x18, 0x1A, 0x21, 0x27, 0x30, 0x31, 0x32, 0x33, 0x34, 0x36, 0x37, 0x3B, 0x3E,
                    0x81, 0x82, 0x83);
            add(sessions, 0x81, 0x85, 0x86, 0x87, 0x89, 0x90, 0x92);
        } else {
            services(0x01, 0x03, 0x04, 0x09);
        }
        session = dialect == UDS ? 1 : 0x81;
    }

    private static void add(Set<Integer> set, int... v) {
        for (int i : v) set.add(i);
    }

    // ---- declaration ----

    /** ISO-TP addressing: the request id the ECU listens to and the id it answers on (29-bit if > 0x7FF). */
    public StandInEcu can(int requestId, int responseId) {
        can.add(new int[]{requestId, responseId});
        return this;
    }

    /** K-Line address; lengthByte: answers carry a separate length byte (80 tgt src len ...). */
    public StandInEcu kline(int address, boolean lengthByte) {
        kAddr = address;
        kLenByte = lengthByte;
        return this;
    }

    /** J1939 source address: answers requests (PGN 0xEA00) for the declared PGNs on raw CAN. */
    public StandInEcu j1939(int sourceAddress) {
        j1939 = sourceAddress;
        return this;
    }

    public StandInEcu pgn(int pgn, Supplier<byte[]> data) {
        pgns.put(pgn, data);
        return this;
    }

    public StandInEcu services(int... sids) {
        add(services, sids);
        return this;
    }

    public StandInEcu sessions(int... ids) {
        add(sessions, ids);
        return this;
    }

    /** Value read by service sid (22 DID, 1A/21 id, 01/09 PID, ...). */
    public StandInEcu hex(int sid, int id, byte... data) {
        values.put(sid << 16 | id, () -> data);
        return this;
    }

    public StandInEcu text(int sid, int id, String ascii) {
        return hex(sid, id, ascii.getBytes());
    }

    /** Value computed on each read, big-endian in width bytes. */
    public StandInEcu live(int sid, int id, int width, IntSupplier value) {
        values.put(sid << 16 | id, () -> be(value.getAsInt(), width));
        return this;
    }

    public StandInEcu live(int sid, int id, Supplier<byte[]> value) {
        values.put(sid << 16 | id, value);
        return this;
    }

    public StandInEcu dtc(int code, int status) {
        dtcs.put(code, status);
        return this;
    }

    /** Security level (odd, the seed request) with its seed length and key function. */
    public StandInEcu security(int level, int seedLength, KeyFunction key) {
        keys.put(level, new Object[]{seedLength, key});
        return this;
    }

    public StandInEcu routine(int id, Routine r) {
        routines.put(id, r);
        return this;
    }

    /** Own handling of a service (also for ones outside the dialect, e.g. a maker's B0). */
    public StandInEcu on(int sid, Service s) {
        services.add(sid);
        custom.put(sid, s);
        return this;
    }

    /** Handler for frames sent with the VCI's K-Line direct command (0x32). */
    public StandInEcu direct(Service s) {
        direct = s;
        return this;
    }

    public StandInEcu raw(RawCan r) {
        raw = r;
        return this;
    }

    public static byte[] be(int value, int width) {
        byte[] b = new byte[width];
        for (int i = 0; i < width; i++) b[i] = (byte) (value >> 8 * (width - 1 - i));
        return b;
    }

    static byte[] cat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    public static byte[] neg(int sid, int nrc) {
        return bytes(0x7F, sid, nrc);
    }

    // ---- transports (called by the VCI) ----

    /** Response id for an ISO-TP request on id, or null when the ECU doesn't listen there. */
    Integer responseTo(int id) {
        for (int[] c : can) if (c[0] == id) return c[1];
        return null;
    }

    /** One K-Line frame (header, data, checksum) to this ECU; the answer frame or null. */
    synchronized byte[] kline(byte[] f) {
        if (kAddr < 0 || f.length < 2) return null;
        int fmt = f[0] & 0xFF, i = 1, tester = 0xF1;
        if ((fmt & 0x80) != 0) {
            if ((f[1] & 0xFF) != kAddr && (f[1] & 0xFF) != 0x33) return null;
            tester = f[2] & 0xFF;
            i = 3;
        }
        int len = fmt & 0x3F;
        if (len == 0) len = f[i++] & 0xFF;
        if (f.length < i + len + 1) return null;
        byte cs = 0;
        for (int j = 0; j < i + len; j++) cs += f[j];
        if (cs != f[i + len]) return null;
        byte[] q = Arrays.copyOfRange(f, i, i + len);
        if (!kStarted && (q[0] & 0xFF) != 0x81) return null;
        byte[] a = request(q);
        if (a == null) return null;
        boolean lenByte = kLenByte || a.length > 63;
        byte[] r = cat(lenByte ? bytes(0x80, tester, kAddr, a.length) : bytes(0x80 | a.length, tester, kAddr), a);
        r = Arrays.copyOf(r, r.length + 1);
        for (int j = 0; j < r.length - 1; j++) r[r.length - 1] += r[j];
        return r;
    }

    synchronized void klineStop() {
        kStarted = false;
    }

    synchronized byte[] klineDirect(byte[] data) {
        return kAddr < 0 || direct == null ? null : direct.answer(this, data);
    }

    /** Raw CAN frame (29-bit id without flags); answers as {id, b0..b7}. */
    synchronized List<int[]> raw(int id, byte[] d) {
        if (raw != null) return raw.answer(id, d);
        List<int[]> out = new ArrayList<>();
        int da = id >> 8 & 0xFF;
        if (j1939 < 0 || (id >> 16 & 0xFF) != 0xEA || (da != j1939 && da != 0xFF)) return out;
        int pgn = (d[0] & 0xFF) | (d[1] & 0xFF) << 8 | (d[2] & 0xFF) << 16, sa = id & 0xFF;
        Supplier<byte[]> v = pgns.get(pgn);
        if (v == null) {
            if (da == j1939) out.add(frame(0x18E80000 | sa << 8 | j1939, bytes(1, 0xFF, 0xFF, 0xFF, sa, pgn, pgn >> 8, pgn >> 16)));
            return out;
        }
        int pduDa = (pgn >> 8 & 0xFF) < 0xF0 ? sa : pgn & 0xFF;
        out.add(frame(0x18000000 | (pgn & 0x3FF00) << 8 | pduDa << 8 | j1939, v.get()));
        return out;
    }

    /**
     * Frames of this ECU's cyclic J1939 broadcasts (its declared PDU2 PGNs, e.g. 0xFEEE) that carry
     * this raw CAN id (29-bit, any priority).
     */
    synchronized List<int[]> broadcast(int id) {
        List<int[]> out = new ArrayList<>();
        int pgn = id >> 8 & 0x3FFFF;
        Supplier<byte[]> v = pgns.get(pgn);
        if (j1939 >= 0 && (id & 0xFF) == j1939 && (pgn >> 8 & 0xFF) >= 0xF0 && v != null) out.add(frame(id, v.get()));
        return out;
    }

    static int[] frame(int id, byte[] data) {
        int[] f = new int[9];
        f[0] = id;
        for (int i = 0; i < 8; i++) f[i + 1] = i < data.length ? data[i] & 0xFF : 0xFF;
        return f;
    }

    // ---- services ----

    /** A request (SID first) in, the response or null (no answer) out. */
    public synchronized byte[] request(byte[] q) {
        if (q.length == 0) return null;
        int sid = q[0] & 0xFF;
        if (!services.contains(sid)) return neg(sid, 0x11);
        Service s = custom.get(sid);
        try {
            return s != null ? s.answer(this, q) : serve(sid, q);
        } catch (ArrayIndexOutOfBoundsException e) {
            return neg(sid, 0x13);
        }
    }

    private byte[] serve(int sid, byte[] q) {
        boolean uds = dialect == UDS;
        int sub = q.length > 1 ? q[1] & 0xFF : 0;
        boolean quiet = uds && (sub & 0x80) != 0;
        switch (sid) {
            case 0x10:
                if (!sessions.contains(uds ? sub & 0x7F : sub)) return neg(sid, 0x12);
                session = uds ? sub & 0x7F : sub;
                unlocked = 0;
                if (session == (uds ? 1 : 0x81)) overrides.clear();
                return quiet ? null : uds ? bytes(0x50, sub & 0x7F, 0x00, 0x32, 0x01, 0xF4) : bytes(0x50, sub);
            case 0x11:
                session = uds ? 1 : 0x81;
                unlocked = 0;
                overrides.clear();
                dl = null;
                return quiet ? null : uds ? bytes(0x51, sub & 0x7F) : bytes(0x51);
            case 0x14:
            case 0x04:
                int group = sid == 0x04 ? 0xFFFFFF : uds ? (q[1] & 0xFF) << 16 | (q[2] & 0xFF) << 8 | q[3] & 0xFF
                        : (q[1] & 0xFF) << 8 | q[2] & 0xFF;
                if (group == 0xFFFFFF || (!uds && (group & 0xFF00) == 0xFF00)) dtcs.clear();
                else if (!uds && group == 0) dtcs.keySet().removeIf(c -> (c & 0xC000) == 0); // KWP: all powertrain codes
                else dtcs.remove(group);
                return sid == 0x04 ? bytes(0x44) : uds ? bytes(0x54) : bytes(0x54, q[1], q[2]);
            case 0x18:
            case 0x03: {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(sid + 0x40);
                o.write(dtcs.size());
                for (Map.Entry<Integer, Integer> d : dtcs.entrySet()) {
                    o.write(d.getKey() >> 8);
                    o.write(d.getKey());
                    if (sid == 0x18) o.write(d.getValue());
                }
                return o.toByteArray();
            }
            case 0x19: {
                if (sub == 0x42) return wwhObd(q);
                if (sub != 1 && sub != 2 && sub != 0x0A) return neg(sid, 0x12);
                int mask = sub == 0x0A ? 0xFF : q[2] & 0xFF, n = 0;
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.write(0x59);
                o.write(sub);
                o.write(0xFF);
                for (Map.Entry<Integer, Integer> d : dtcs.entrySet()) {
                    if (sub != 0x0A && (d.getValue() & mask) == 0) continue;
                    n++;
                    if (sub != 1) o.write(cat(be(d.getKey(), 3), bytes(d.getValue())), 0, 4);
                }
                return sub == 1 ? bytes(0x59, 1, 0xFF, 1, n >> 8, n) : o.toByteArray();
            }
            case 0x22: case 0x1A: case 0x21: case 0x01: case 0x09:
                return sid == 0x01 && sub == 0 ? cat(bytes(0x41, 0), pidMask()) : read(q);
            case 0x2E: case 0x3B: case 0x2F: case 0x30: {
                int rs = readSid(sid, q), n = idLen(rs, q), key = key(rs, q);
                Supplier<byte[]> v = values.get(key);
                if (v == null) return neg(sid, 0x31);
                if (sid == 0x2E || sid == 0x3B) {
                    if (!keys.isEmpty() && unlocked == 0) return neg(sid, 0x33);
                    byte[] data = Arrays.copyOfRange(q, n + 1, q.length);
                    values.put(key, () -> data);
                    return echo(q, n);
                }
                int ctl = q[n + 1] & 0xFF;
                if (ctl == 0 || ctl == (uds ? 1 : 4)) overrides.remove(key);
                else if (ctl == (uds ? 2 : 5)) overrides.put(key, v.get());
                else if (ctl == 3 || (!uds && (ctl == 7 || ctl == 8))) overrides.put(key, Arrays.copyOfRange(q, n + 2, q.length));
                else if (uds || ctl != 1) return neg(sid, 0x31);
                return cat(echo(q, n + 1), overrides.containsKey(key) ? overrides.get(key) : v.get());
            }
            case 0x31: case 0x32: case 0x33: {
                int head = uds ? 4 : 2, rid = uds ? (q[2] & 0xFF) << 8 | q[3] & 0xFF : sub;
                if (uds && (sub & 0x7F) == 0 || uds && (sub & 0x7F) > 3) return neg(sid, 0x12);
                Routine r = routines.get(rid);
                if (r == null) return neg(sid, 0x31);
                byte[] res = r.run(uds ? sub & 0x7F : sid - 0x30, Arrays.copyOfRange(q, head, q.length));
                if (res == null) return neg(sid, 0x22);
                return cat(echo(q, head - 1), res);
            }
            case 0x27: {
                Object[] k = keys.get(sub % 2 == 1 ? sub : sub - 1);
                if (k == null) return neg(sid, 0x12);
                if (sub % 2 == 1) {
                    seed = new byte[(Integer) k[0]];
                    if (unlocked != sub) random.nextBytes(seed);
                    seedLevel = unlocked == sub ? 0 : sub;
                    return cat(bytes(0x67, sub), seed);
                }
                if (seedLevel != sub - 1) return neg(sid, 0x24);
                seedLevel = 0;
                if (!Arrays.equals(((KeyFunction) k[1]).key(seed), Arrays.copyOfRange(q, 2, q.length)))
                    return neg(sid, ++attempts >= 3 ? 0x36 : 0x35);
                attempts = 0;
                unlocked = sub - 1;
                return bytes(0x67, sub);
            }
            case 0x28:
                commOff = (sub & 0x7F) != 0;
                return quiet ? null : bytes(0x68, sub & 0x7F);
            case 0x85:
                dtcOff = (sub & 0x7F) == 2;
                return quiet ? null : bytes(0xC5, sub & 0x7F);
            case 0x3E:
                return quiet ? null : q.length > 1 ? bytes(0x7E, sub) : bytes(0x7E);
            case 0x34: {
                if (!keys.isEmpty() && unlocked == 0) return neg(sid, 0x33);
                int al = uds ? q[2] & 0x0F : 3, sl = uds ? (q[2] & 0xFF) >> 4 : 3, at = uds ? 3 : 1;
                dlAddr = num(q, at, al);
                dlSize = num(q, uds ? at + al : 5, sl);
                dlSeq = 1;
                dl = new ByteArrayOutputStream();
                return uds ? bytes(0x74, 0x20, 0x04, 0x02) : bytes(0x74, 0xFF);
            }
            case 0x36: {
                if (dl == null) return neg(sid, 0x24);
                if (uds && sub != (dlSeq & 0xFF)) return neg(sid, 0x73);
                int from = uds ? 2 : 1;
                if (dl.size() + q.length - from > dlSize) return neg(sid, 0x71);
                dl.write(q, from, q.length - from);
                return uds ? bytes(0x76, dlSeq++) : bytes(0x76);
            }
            case 0x37:
                if (dl == null || dl.size() != dlSize) return neg(sid, 0x24);
                memory.put(dlAddr, dl.toByteArray());
                dl = null;
                return bytes(0x77);
            case 0x81:
                kStarted = true;
                return bytes(0xC1, 0xEF, 0x8F);
            case 0x82:
                kStarted = false;
                return bytes(0xC2);
            case 0x83:
                if (sub == 3) System.arraycopy(q, 2, timing, 0, 5);
                return sub == 0 || sub == 2 ? cat(bytes(0xC3, sub), timing) : bytes(0xC3, sub);
            default:
                return neg(sid, 0x11);
        }
    }

    /**
     * WWH-OBD fault read (19 42 group statusMask severityMask): group, status and severity
     * availability, format 04, then {severity, DTC(3), status} for the faults the status mask selects.
     */
    private byte[] wwhObd(byte[] q) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(bytes(0x59, 0x42, q[2], 0xFF, 0xFF, 0x04), 0, 6);
        for (Map.Entry<Integer, Integer> d : dtcs.entrySet()) {
            if ((d.getValue() & q[3]) == 0) continue;
            o.write(0x20);
            o.write(be(d.getKey(), 3), 0, 3);
            o.write(d.getValue());
        }
        return o.toByteArray();
    }

    /** Reads the value the request's SID and id name (also for a maker's read service, via {@link #on}). */
    public synchronized byte[] read(byte[] q) {
        int sid = q[0] & 0xFF, key = key(sid, q);
        Supplier<byte[]> v = values.get(key);
        if (v == null) return neg(sid, 0x31);
        return cat(echo(q, idLen(sid, q)), overrides.containsKey(key) ? overrides.get(key) : v.get());
    }

    /** Positive response head: SID + 0x40 and the n request bytes after the SID. */
    private static byte[] echo(byte[] q, int n) {
        byte[] h = Arrays.copyOf(q, n + 1);
        h[0] += 0x40;
        return h;
    }

    /** The read service whose values a write (2E/3B) or an IO control (2F/30) addresses. */
    private int readSid(int sid, byte[] q) {
        if (sid == 0x2E || sid == 0x2F) return 0x22;
        if (sid == 0x30) return 0x21;
        if (sid == 0x3B) return values.containsKey(key(0x21, q)) ? 0x21 : 0x1A;
        return sid;
    }

    /** Id bytes after the SID of a read service: two for UDS DIDs or a declared two-byte id, else one. */
    private int idLen(int sid, byte[] q) {
        return sid == 0x22 || q.length > 2 && values.containsKey(sid << 16 | id2(q)) ? 2 : 1;
    }

    private static int id2(byte[] q) {
        return q.length > 2 ? (q[1] & 0xFF) << 8 | q[2] & 0xFF : -1;
    }

    private int key(int sid, byte[] q) {
        return sid << 16 | (idLen(sid, q) == 2 ? id2(q) : q[1] & 0xFF);
    }

    private static int num(byte[] q, int at, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | q[at + i] & 0xFF;
        return v;
    }

    /** OBD PID 00: which of PIDs 01-20 are declared, PID 01 computed from the fault memory. */
    private byte[] pidMask() {
        int m = 0;
        for (int p = 1; p <= 0x20; p++) if (values.containsKey(0x01 << 16 | p)) m |= 1 << (32 - p);
        return be(m, 4);
    }

    /** OBD PID 01 (one byte) from the fault memory: MIL bit and the number of stored faults. */
    public StandInEcu obdMonitorStatus() {
        return live(0x01, 0x01, 1, () -> (dtcs.isEmpty() ? 0 : 0x80) | Math.min(dtcs.size(), 0x7F));
    }
}
