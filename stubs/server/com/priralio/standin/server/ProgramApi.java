package com.priralio.standin.server;

import static com.priralio.standin.server.StandInServer.fail;
import static com.priralio.standin.server.StandInServer.map;
import static com.priralio.standin.server.StandInServer.ok;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Back-end stand-in, program area: the program files the app fetches by supply number (the VCI's
 * firmware; ECU programs go in the same list) with their record, served below the server's
 * {@code download/program/} folder, and the flash records the app uploads after a flash. It makes
 * its own VCI firmware at start: an Intel HEX image for "qc" VCIs and an S19 image for "cf" ones.
 */
public class ProgramApi {

    /** A program file and its record, as the app maps it (VCIProgram, EcuProgram). */
    public static class Program {
        public long id;
        public String supplyNumber, ecuType, hexName, hexEncodeName, md5;
        public File file;
    }

    /** The programs by supply number and the flash records as the app sent them (see {@link State#programs}). */
    public static class Programs {
        public final List<Program> list = new ArrayList<>();
        public final List<Map<String, Object>> flashRecords = new ArrayList<>();
        private long nextId = 1;

        public Program find(String supplyNumber) {
            for (Program p : list) if (p.supplyNumber.equals(supplyNumber)) return p;
            return null;
        }

        public Program get(long id) {
            for (Program p : list) if (p.id == id) return p;
            return null;
        }
    }

    static void register(StandInServer server) {
        State state = server.getState();
        add(server, "QCVCI0231", "qcv2.3.1", "QCVCI_V2.3.1.hex", intelHex(0x1A040000, firmware(0x2C00, 231)));
        add(server, "CFVCI0104", "cfv1.0.4", "CFVCI_V1.0.4.s19", s19(0x4000, firmware(0x1A00, 104)));
        server.route("GET", "/basediagnose/ecuprogram/info/{supplyNumber}", r -> {
            Program p = state.programs.find(r.param("supplyNumber"));
            if (p == null) return fail(500, "供货号" + r.param("supplyNumber") + "没有对应的程序");
            String host = "http://127.0.0.1:" + server.getPort();
            String object = "program/" + p.hexEncodeName;
            return ok(map("id", p.id, "supplyNumber", p.supplyNumber, "ecuType", p.ecuType, "hexName", p.hexName,
                    "hexEncodeName", p.hexEncodeName, "md5", p.md5, "minioEndpoint", host, "minioProxyHost", host,
                    "minioObjectName", object, "minioUrl", "/download/" + object));
        });
        server.route("POST", "/basediagnose/upload/flashrecord", r -> {
            Program p = state.programs.get(r.longParam("ecuProgramId", -1));
            if (p == null || !p.supplyNumber.equals(r.param("supplyNumber"))) return fail(500, "刷写记录的程序不存在");
            Map<String, Object> record = map("ecuProgramId", p.id, "supplyNumber", p.supplyNumber,
                    "hexName", r.param("hexName"), "ecuType", r.param("ecuType"), "vciName", r.param("vciName"),
                    "flashUseTime", r.intParam("flashUseTime", 0), "flashStart", r.longParam("flashStart", 0),
                    "flashEnd", r.longParam("flashEnd", 0), "userName", r.user.userName,
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            state.programs.flashRecords.add(record);
            return ok();
        });
    }

    /** Puts a program file (its text) on the server under a new id and returns its record. */
    public static Program add(StandInServer server, String supplyNumber, String ecuType, String hexName, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        Program p = new Program();
        p.supplyNumber = supplyNumber;
        p.ecuType = ecuType;
        p.hexName = hexName;
        p.md5 = md5(bytes);
        p.hexEncodeName = p.md5 + hexName.substring(Math.max(0, hexName.lastIndexOf('.')));
        p.file = new File(server.getFilesDir(), "download/program/" + p.hexEncodeName);
        try {
            p.file.getParentFile().mkdirs();
            Files.write(p.file.toPath(), bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Programs programs = server.getState().programs;
        synchronized (server.getState()) {
            Program old = programs.find(supplyNumber);
            if (old != null) programs.list.remove(old);
            p.id = programs.nextId++;
            programs.list.add(p);
        }
        return p;
    }

    /** A firmware image: a vector table (stack top, reset address) and code bytes from the seed. */
    public static byte[] firmware(int size, long seed) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        int[] words = {0x10008000, 0x1A040101 + (int) (seed & 0xFF) * 4};
        for (int w = 0; w < words.length; w++) for (int i = 0; i < 4; i++) b[4 * w + i] = (byte) (words[w] >> 8 * i);
        return b;
    }

    /** Intel HEX text of data at a 32-bit address: type 04 upper-address records, 32-byte type 00 records, EOF. */
    public static String intelHex(int address, byte[] data) {
        StringBuilder s = new StringBuilder();
        int upper = -1;
        for (int at = 0; at < data.length; at += 32) {
            int a = address + at, n = Math.min(32, data.length - at);
            if (a >>> 16 != upper) {
                upper = a >>> 16;
                s.append(hexRecord(0, 4, new byte[]{(byte) (upper >> 8), (byte) upper}, 0, 2));
            }
            s.append(hexRecord(a & 0xFFFF, 0, data, at, n));
        }
        return s.append(hexRecord(0, 1, data, 0, 0)).toString();
    }

    private static String hexRecord(int offset, int type, byte[] d, int from, int n) {
        StringBuilder s = new StringBuilder(String.format(":%02X%04X%02X", n, offset, type));
        int sum = n + (offset >> 8) + offset + type;
        for (int i = from; i < from + n; i++) {
            s.append(String.format("%02X", d[i]));
            sum += d[i];
        }
        return s.append(String.format("%02X\n", -sum & 0xFF)).toString();
    }

    /** Motorola S19 text of data at a 32-bit address: S0 header, 32-byte S3 records, S7 end. */
    public static String s19(int address, byte[] data) {
        StringBuilder s = new StringBuilder(sRecord(0, 0, "VCI".getBytes(StandardCharsets.US_ASCII), 0, 3, 2));
        for (int at = 0; at < data.length; at += 32) s.append(sRecord(3, address + at, data, at, Math.min(32, data.length - at), 4));
        return s.append(sRecord(7, address, data, 0, 0, 4)).toString();
    }

    private static String sRecord(int type, int address, byte[] d, int from, int n, int addressBytes) {
        int count = addressBytes + n + 1, sum = count;
        StringBuilder s = new StringBuilder(String.format("S%d%02X", type, count));
        for (int i = addressBytes - 1; i >= 0; i--) {
            s.append(String.format("%02X", address >>> 8 * i & 0xFF));
            sum += address >>> 8 * i;
        }
        for (int i = from; i < from + n; i++) {
            s.append(String.format("%02X", d[i]));
            sum += d[i];
        }
        return s.append(String.format("%02X\n", ~sum & 0xFF)).toString();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
