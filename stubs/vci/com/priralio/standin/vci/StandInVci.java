package com.priralio.standin.vci;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the VCI device (the vehicle communication interface the diagnostic engine talks to
 * over Bluetooth SPP or USB) and the ECUs behind it ({@link StandInEcu}). {@link #feed} takes the
 * bytes the engine writes to the RFCOMM socket and returns the frames the device sends back (one
 * per request, two for the K-Line start); {@link #control} answers the USB vendor control
 * transfers. The device keeps its own state: working mode, CAN bus, open ISO-TP services by
 * handle, K-Line, batch read, and for its own firmware the seed/key lock, the flash image, the
 * checksum and the product identity (84 bytes: flag, date, version, bar code, magic, checksum).
 */
public class StandInVci {
    public final List<StandInEcu> ecus = new ArrayList<>();
    /** Firmware type ("qc", "lpc" or "cf"): picks the key mask and the flash layout. */
    public final String type;
    public final int appStart, appSize;
    public final byte[] image;
    public final byte[] identity = new byte[84];

    int mode = -1, batchChan, batchSid, batchIdLen;
    boolean busOpen, kline, unlocked, programming, erased, checked;
    int[] batchIds;
    final int[] baud = new int[6];
    final TreeMap<Integer, int[]> services = new TreeMap<>();
    byte[] seed;
    int written;
    final Random random = new Random();
    final ByteArrayOutputStream rx = new ByteArrayOutputStream();
    final Map<Integer, byte[]> usbReply = new HashMap<>();
    final ArrayDeque<byte[]> usbRx = new ArrayDeque<>();

    public StandInVci(String type, String barCode) {
        this.type = type.toLowerCase();
        boolean cf = this.type.startsWith("cf");
        appStart = cf ? 0x4000 : 0x1A040000;
        appSize = cf ? 0x1C000 : 0x20000;
        image = new byte[appSize];
        Arrays.fill(image, (byte) 0xFF);
        setLe(identity, 0, cf ? 0xFF00FF : 0x5AA5A55A);
        setLe(identity, 4, cf ? 0xFFFFFFFF : 0xA55A5AA5);
        put(identity, 8, 8, new SimpleDateFormat("yyyyMMdd").format(new Date()));
        put(identity, 16, 8, type);
        put(identity, 24, 24, barCode);
        put(identity, 48, 32, UUID.nameUUIDFromBytes(barCode.getBytes()).toString().replace("-", ""));
        setLe(identity, 80, sum(identity, 0, 80));
    }

    public StandInVci add(StandInEcu... e) {
        ecus.addAll(Arrays.asList(e));
        return this;
    }

    public synchronized String barCode() {
        return new String(identity, 24, 24, StandardCharsets.US_ASCII).trim();
    }

    private static void put(byte[] b, int at, int n, String s) {
        Arrays.fill(b, at, at + n, (byte) 0);
        byte[] v = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(v, 0, b, at, Math.min(n, v.length));
    }

    private static void setLe(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> 8 * i);
    }

    private static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = v << 8 | b[at + i] & 0xFF;
        return v;
    }

    private static int sum(byte[] b, int at, int n) {
        int s = 0;
        for (int i = at; i < at + n; i++) s += b[i] & 0xFF;
        return s;
    }

    // ---- Bluetooth frames: B5 type lenLE16 payload checksum ----

    /** Bytes from the engine in, the device's reply bytes out (possibly none). */
    public synchronized byte[] feed(byte[] b, int off, int len) {
        rx.write(b, off, len);
        byte[] buf = rx.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int p = 0;
        while (buf.length - p >= 5) {
            int n = le(buf, p + 2, 2);
            if (n > 4000) {
                p++;
                continue;
            }
            if (buf.length - p < n + 5) break;
            byte cs = 0;
            for (int i = p; i < p + n + 4; i++) cs += buf[i];
            if (cs == buf[p + n + 4]) frame(buf[p + 1] & 0xFF, Arrays.copyOfRange(buf, p + 4, p + 4 + n), out);
            p += n + 5;
        }
        rx.reset();
        rx.write(buf, p, buf.length - p);
        return out.toByteArray();
    }

    private static void send(ByteArrayOutputStream out, int type, byte[] payload) {
        byte[] f = new byte[payload.length + 5];
        f[0] = 0x5B;
        f[1] = (byte) type;
        f[2] = (byte) payload.length;
        f[3] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, f, 4, payload.length);
        for (int i = 0; i < f.length - 1; i++) f[f.length - 1] += f[i];
        out.write(f, 0, f.length);
    }

    /** Answer to a command: sub + 0x40 twice, then the details. */
    private static byte[] ack(int sub, int... more) {
        byte[] r = new byte[2 + more.length];
        r[0] = r[1] = (byte) (sub + 0x40);
        for (int i = 0; i < more.length; i++) r[2 + i] = (byte) more[i];
        return r;
    }

    private static byte[] nak(int sub, int code) {
        return StandInEcu.bytes(0x7F, 0x7F, sub, code);
    }

    /** Data answer: [channel, 3 = answer received, ...head, length LE16] + data; state 2 = no answer. */
    private static byte[] data(int chan, byte[] head, byte[] a) {
        byte[] h = new byte[head.length + 4];
        h[0] = (byte) chan;
        h[1] = (byte) (a == null ? 2 : 3);
        System.arraycopy(head, 0, h, 2, head.length);
        int n = a == null ? 0 : a.length;
        h[h.length - 2] = (byte) n;
        h[h.length - 1] = (byte) (n >> 8);
        return a == null ? h : StandInEcu.cat(h, a);
    }

    private void frame(int type, byte[] p, ByteArrayOutputStream out) {
        if (p.length == 0) return;
        switch (type) {
            case 0x90:
                command(p, out);
                break;
            case 0x20: {
                int[] s = services.get(p[1] & 0xFF);
                byte[] a = s == null ? null : forward(s, Arrays.copyOfRange(p, 2, p.length));
                send(out, 0x20, data(p[0], StandInEcu.bytes(p[1], 0), a));
                break;
            }
            case 0x30: {
                byte[] a = null;
                for (StandInEcu e : ecus) if (kline && a == null) a = e.kline(p);
                send(out, 0x30, data(0, new byte[0], a));
                break;
            }
            case 0x32: {
                byte[] a = null, d = Arrays.copyOfRange(p, 2, p.length);
                for (StandInEcu e : ecus) if (kline && a == null) a = e.klineDirect(d);
                int want = (p[0] & 0xFF) << 8 | p[1] & 0xFF;
                send(out, 0x32, data(0, new byte[0], a == null ? null : Arrays.copyOf(a, Math.min(a.length, want))));
                break;
            }
            case 0x10:
                for (int[] f : raw(le(p, 0, 4), Arrays.copyOfRange(p, 4, 12))) send(out, 0x10, rawFrame(f, p[13]));
                break;
            case 0x60:
                send(out, 0x60, StandInEcu.cat(StandInEcu.bytes(0, 3, 0, 0), flash(p)));
                break;
            default:
        }
    }

    /** Raw CAN frame {id, b0..b7} as the VCI passes it on: id LE32 (bit 30 for 29-bit), data, dlc, channel. */
    private static byte[] rawFrame(int[] f, int chan) {
        byte[] r = new byte[20];
        setLe(r, 0, f[0] > 0x7FF ? f[0] | 0x40000000 : f[0]);
        for (int i = 0; i < 8; i++) r[4 + i] = (byte) f[1 + i];
        r[12] = 8;
        r[13] = (byte) chan;
        return r;
    }

    private void command(byte[] p, ByteArrayOutputStream out) {
        int sub = p[0] & 0xFF;
        byte[] r;
        switch (sub) {
            case 0x10:
                mode = p[1];
                r = mode >= 0 && mode <= 2 ? ack(sub, mode) : nak(sub, 0x12);
                break;
            case 0x13:
                busOpen = false;
                for (int ch = 0; ch < 6; ch++) {
                    baud[ch] = le(p, 1 + ch * 4, 2);
                    int k = baud[ch] & 0xFFF;
                    busOpen |= k == 10 || k == 20 || k == 50 || k == 100 || k == 125 || k == 250 || k == 500 || k == 1000;
                }
                r = busOpen ? ack(sub, 0x5A, 0xA7) : nak(sub, 0x31);
                if (busOpen && mode == 1) {
                    // monitor mode: the bus traffic on the ids the services listen to is passed on
                    send(out, 0x90, r);
                    for (int[] sv : services.values())
                        for (StandInEcu e : ecus)
                            if (sv[1] == sv[2]) for (int[] f : e.broadcast(sv[1] & 0x1FFFFFFF)) send(out, 0x10, rawFrame(f, sv[0]));
                    return;
                }
                break;
            case 0x12:
                busOpen = false;
                batchIds = null;
                r = ack(sub);
                break;
            case 0x18: {
                int h = 0;
                while (services.containsKey(h)) h++;
                services.put(h, new int[]{p[9], le(p, 1, 4), le(p, 5, 4), p[10], p[11]});
                r = ack(sub, h);
                break;
            }
            case 0x19:
                services.clear();
                batchIds = null;
                r = ack(sub);
                break;
            case 0x15: {
                byte[] a = null, init = Arrays.copyOfRange(p, 11, p.length);
                if (init.length == 0 || init[0] == 0) {
                    // no init frame (direct mode, e.g. a bootloader's own protocol): the line is just opened
                    kline = true;
                    send(out, 0x90, ack(sub));
                    return;
                }
                for (StandInEcu e : ecus) if (a == null) a = e.kline(init);
                kline = a != null;
                send(out, 0x90, kline ? ack(sub) : nak(sub, 0x10));
                if (kline) send(out, 0x30, data(0, new byte[0], a));
                return;
            }
            case 0x14:
                kline = false;
                for (StandInEcu e : ecus) e.klineStop();
                r = ack(sub);
                break;
            case 0x20:
                if (service(p[1]) == null) r = nak(sub, 0x22);
                else if (batchIds != null) r = nak(sub, 0x33);
                else {
                    batchChan = p[1];
                    batchSid = p[3] & 0xFF;
                    batchIdLen = p[4] & 0xFF;
                    batchIds = new int[p[5] & 0xFF];
                    for (int i = 0; i < batchIds.length; i++)
                        batchIds[i] = batchIdLen == 2 ? (p[6 + 2 * i] & 0xFF) << 8 | p[7 + 2 * i] & 0xFF : p[6 + i] & 0xFF;
                    r = ack(sub, p[1], p[2]);
                }
                break;
            case 0x21: {
                int[] s = service(batchChan);
                if (batchIds == null || s == null) {
                    r = nak(sub, 0x22);
                    break;
                }
                ByteArrayOutputStream d = new ByteArrayOutputStream();
                for (int id : batchIds) {
                    byte[] a = forward(s, StandInEcu.cat(StandInEcu.bytes(batchSid), StandInEcu.be(id, batchIdLen)));
                    if (a != null) d.write(a, 0, a.length);
                }
                r = StandInEcu.cat(ack(sub, p[1], p[2], d.size() >> 8, d.size()), d.toByteArray());
                break;
            }
            case 0x22:
                batchIds = null;
                r = ack(sub, p[1], p[2]);
                break;
            default:
                r = nak(sub, 0x11);
        }
        send(out, 0x90, r);
    }

    private int[] service(int chan) {
        for (int[] s : services.values()) if (s[0] == chan) return s;
        return null;
    }

    /** ISO-TP request on a service {chan, rxId, txId, ...} to the ECU listening on txId that answers on rxId. */
    private byte[] forward(int[] s, byte[] q) {
        if (!busOpen || q.length == 0) return null;
        for (StandInEcu e : ecus) {
            Integer res = e.responseTo(s[2] & 0x1FFFFFFF);
            if (res != null && res == (s[1] & 0x1FFFFFFF)) return e.request(q);
        }
        return null;
    }

    private List<int[]> raw(int id, byte[] d) {
        List<int[]> all = new ArrayList<>();
        if (busOpen) for (StandInEcu e : ecus) all.addAll(e.raw(id & 0x1FFFFFFF, d));
        return all;
    }

    // ---- the device's own firmware: flash commands 0x00-0x08 ----

    /** Flash command [cmd state lenLE16 addrLE32 data] in, the device's answer in the same form out. */
    private byte[] flash(byte[] p) {
        int cmd = p[0], len = le(p, 2, 2), addr = le(p, 4, 4);
        byte[] d = Arrays.copyOfRange(p, 8, Math.min(p.length, 8 + len));
        if (d.length != len) return reply(cmd, 0, addr, 0x13);
        if (cmd == 0) {
            if (len == 1 && d[0] == 1) {
                seed = new byte[4];
                random.nextBytes(seed);
                return reply(cmd, 0, 0, 2, seed[0], seed[1], seed[2], seed[3]);
            }
            if (len != 5 || d[0] != 3 || seed == null) return reply(cmd, 0, 0, 0x24);
            int[] mask = type.startsWith("lpc") ? new int[]{0x37, 0xAD, 0xEC, 0xC5} : new int[]{0x5A, 0xA5, 0xAA, 0x55};
            boolean ok = true;
            for (int i = 0; i < 4; i++) ok &= d[1 + i] == (byte) (seed[i] ^ mask[i]);
            seed = null;
            unlocked = ok;
            return ok ? reply(cmd, 0, 0, 4, d[1], d[2], d[3], d[4]) : reply(cmd, 0, 0, 0x35);
        }
        if (!unlocked) return reply(cmd, 0, addr, 0x33);
        switch (cmd) {
            case 1:
                if (addr != appStart) return reply(cmd, 0, addr, 0x31);
                programming = true;
                erased = checked = false;
                return reply(cmd, 0x10, appStart);
            case 2:
                if (!programming) return reply(cmd, 0, addr, 0x24);
                Arrays.fill(image, (byte) 0xFF);
                erased = true;
                written = 0;
                return reply(cmd, 0x20, addr);
            case 3:
                if (!erased) return reply(cmd, 0, addr, 0x24);
                if (addr < appStart || addr - appStart + len > appSize) return reply(cmd, 0, addr, 0x31);
                System.arraycopy(d, 0, image, addr - appStart, len);
                written += len;
                return reply(cmd, 0x30, addr + len);
            case 4: {
                int total = le(d, 0, 4), from = addr - appStart;
                checked = erased && total == written && from >= 0 && from + total <= appSize
                        && (byte) sum(image, from, total) == d[4];
                return checked ? reply(cmd, 0x40, addr) : reply(cmd, 0, addr, 0x72);
            }
            case 5:
                if (len != 84 || le(d, 80, 4) != sum(d, 0, 80)) return reply(cmd, 0, addr, 0x31);
                System.arraycopy(d, 0, identity, 0, 84);
                return reply(cmd, 0x50, addr);
            case 6:
                return reply(cmd, 0x60, addr, identity);
            case 7:
                if (!checked) return reply(cmd, 0, addr, 0x24);
                programming = false;
                return reply(cmd, 0x70, addr);
            case 8:
                unlocked = programming = erased = checked = false;
                return reply(cmd, 0x20, addr);
            default:
                return reply(cmd, 0, addr, 0x11);
        }
    }

    private static byte[] reply(int cmd, int state, int addr, int... data) {
        byte[] d = new byte[data.length];
        for (int i = 0; i < d.length; i++) d[i] = (byte) data[i];
        return reply(cmd, state, addr, d);
    }

    private static byte[] reply(int cmd, int state, int addr, byte[] data) {
        byte[] r = new byte[8 + data.length];
        r[0] = (byte) cmd;
        r[1] = (byte) state;
        r[2] = (byte) data.length;
        r[3] = (byte) (data.length >> 8);
        setLe(r, 4, addr);
        System.arraycopy(data, 0, r, 8, data.length);
        return r;
    }

    // ---- USB: vendor control transfers (OUT 0x40 / IN 0xC0, bRequest = command) ----

    /** One control transfer; returns the bytes moved, or -1 (stall). */
    public synchronized int control(int requestType, int request, int value, byte[] buf, int length) {
        if ((requestType & 0x80) == 0) {
            byte[] d = buf == null ? new byte[0] : Arrays.copyOf(buf, length);
            switch (request) {
                case 0x02: {
                    int k = (d[6] & 0xFF) << 8 | d[7] & 0xFF;
                    busOpen = k == 10 || k == 20 || k == 50 || k == 100 || k == 125 || k == 250 || k == 500 || k == 1000;
                    mode = d[0];
                    usbReply.put(request, busOpen ? Arrays.copyOf(StandInEcu.bytes(0x42, 0x02, d[5], d[6], d[7]), 16)
                            : StandInEcu.bytes(0x7F, 0x02));
                    break;
                }
                case 0x0A:
                    services.clear();
                    services.put(0, new int[]{0, le(d, 0, 4), le(d, 4, 4), 0, 0});
                    usbReply.put(request, d);
                    break;
                case 0x0B: {
                    int[] s = services.get(0);
                    if ((mode == 2 || s != null && s[1] == s[2]) && d.length == 32) {
                        for (int[] f : raw(le(d, 0, 4), Arrays.copyOfRange(d, 4, 12))) {
                            byte[] r = new byte[32];
                            setLe(r, 0, f[0]);
                            for (int i = 0; i < 8; i++) r[4 + i] = (byte) f[1 + i];
                            r[12] = 8;
                            usbRx.add(usbData(r));
                        }
                    } else {
                        byte[] a = s == null ? null : forward(s, d);
                        usbRx.add(a == null ? usbStatus(0x7C) : usbData(a));
                    }
                    break;
                }
                case 0x0D:
                    services.clear();
                    usbRx.clear();
                    usbReply.put(request, StandInEcu.bytes(0x4D, 0x0D));
                    break;
                case 0x07:
                    busOpen = false;
                    usbReply.put(request, StandInEcu.bytes(0x47, 0x07));
                    break;
                default:
                    return -1;
            }
            return length;
        }
        byte[] r = request == 0x0C ? (usbRx.isEmpty() ? usbStatus(0) : usbRx.poll()) : usbReply.remove(request);
        if (r == null || buf == null) return -1;
        int n = Math.min(r.length, length);
        System.arraycopy(r, 0, buf, 0, n);
        return n;
    }

    /** 8-byte status: interface 1 (CAN), state, CAN flags, K-Line state and mode, length 0. */
    private byte[] usbStatus(int state) {
        return StandInEcu.bytes(1, state, busOpen ? 1 : 0, services.isEmpty() ? 0 : 3, kline ? 1 : 0, mode, 0, 0);
    }

    private byte[] usbData(byte[] a) {
        byte[] h = usbStatus(0x71);
        h[6] = (byte) (a.length >> 8);
        h[7] = (byte) a.length;
        return StandInEcu.cat(h, a);
    }
}
