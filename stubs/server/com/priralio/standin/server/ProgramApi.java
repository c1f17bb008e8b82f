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
import java.util.zip.CRC32;

/**
 * Back-end stand-in, program area: the program files the app fetches by supply number (the VCI's
 * firmware and the ECU programs) with their record, served below the server's
 * {@code download/program/} folder, and the download, flash and VIN-write records the app uploads.
 * It makes its own programs at start: VCI firmware as an Intel HEX image for "qc" VCIs and an S19
 * image for "cf" ones, and one ECU program per flasher type in the file form and address layout
 * that flasher reads (see {@link #ecuPrograms}). With its CVN an ECU's program record also names
 * the program that CVN belongs to.
 */
public class ProgramApi {

    /** A program file and its record, as the app maps it (VCIProgram, EcuProgram). */
    public static class Program {
        public long id;
        public String supplyNumber, ecuType, hexName, hexEncodeName, md5, cvn, softwareVersion;
        public Integer controlMode;
        public File file;
    }

    /** The programs by supply number and the flash records as the app sent them (see {@link State#programs}). */
    public static class Programs {
        public final List<Program> list = new ArrayList<>();
        public final List<Map<String, Object>> flashRecords = new ArrayList<>();
        public final List<Map<String, Object>> downloadRecords = new ArrayList<>();
        public final List<Map<String, Object>> vinRecords = new ArrayList<>();
        private long nextId = 1;

        public Program find(String supplyNumber) {
            for (Program p : list) if (p.supplyNumber.equals(supplyNumber)) return p;
            return null;
        }

        public Program get(long id) {
            for (Program p : list) if (p.id == id) return p;
            return null;
        }

        public Program byCvn(String cvn) {
            for (Program p : list) if (cvn.equalsIgnoreCase(p.cvn)) return p;
            return null;
        }
    }

    static void register(StandInServer server) {
        State state = server.getState();
        add(server, "QCVCI0231", "qcv2.3.1", "QCVCI_V2.3.1.hex", intelHex(0x1A040000, firmware(0x2C00, 231)));
        add(server, "CFVCI0104", "cfv1.0.4", "CFVCI_V1.0.4.s19", s19(0x4000, firmware(0x1A00, 104)));
        ecuPrograms(server);
        StandInServer.Handler info = r -> {
            Program p = state.programs.find(r.param("supplyNumber"));
            if (p == null) return fail(500, "供货号" + r.param("supplyNumber") + "没有对应的程序");
            String host = "http://127.0.0.1:" + server.getPort();
            String object = "program/" + p.hexEncodeName;
            Map<String, Object> data = map("id", p.id, "supplyNumber", p.supplyNumber, "ecuType", p.ecuType, "hexName", p.hexName,
                    "hexEncodeName", p.hexEncodeName, "md5", p.md5, "controlMode", p.controlMode, "minioEndpoint", host,
                    "minioProxyHost", host, "minioObjectName", object, "minioUrl", "/download/" + object);
            String cvn = r.param("cvn");
            if (cvn != null) {
                // what the ECU runs (the program of its CVN, if known here) beside the supply number's program
                Program local = state.programs.byCvn(cvn);
                data.putAll(map("localCvn", cvn, "localSoftwareVersion", local == null ? "" : local.softwareVersion,
                        "remoteCvn", p.cvn, "remoteSoftwareVersion", p.softwareVersion));
            }
            return ok(data);
        };
        server.route("GET", "/basediagnose/ecuprogram/info/{supplyNumber}", info);
        server.route("GET", "/basediagnose/ecuprogram/info/{supplyNumber}/{cvn}", info);
        server.route("POST", "/basediagnose/upload/downloadRecord", r -> {
            Program p = state.programs.get(r.longParam("ecuProgramId", -1));
            if (p == null || !p.supplyNumber.equals(r.param("supplyNumber"))) return fail(500, "下载记录的程序不存在");
            state.programs.downloadRecords.add(map("ecuProgramId", p.id, "supplyNumber", p.supplyNumber,
                    "hexName", r.param("hexName"), "hexEncodeName", r.param("hexEncodeName"),
                    "controlMode", r.param("controlMode"), "downloadTime", r.param("downloadTime"), "userName", r.user.userName));
            return ok();
        });
        server.route("POST", "/basediagnose/upload/flashrecord", r -> {
            Program p = state.programs.get(r.longParam("ecuProgramId", -1));
            if (p == null || !p.supplyNumber.equals(r.param("supplyNumber"))) return fail(500, "刷写记录的程序不存在");
            Map<String, Object> record = map("ecuProgramId", p.id, "supplyNumber", p.supplyNumber,
                    "hexName", r.param("hexName"), "ecuType", r.param("ecuType"), "vciName", r.param("vciName"),
                    "fuelInjectCode", r.param("fuelInjectCode"), "bodyNumber", r.param("bodyNumber"),
                    "flashUseTime", r.intParam("flashUseTime", 0), "flashStart", r.longParam("flashStart", 0),
                    "flashEnd", r.longParam("flashEnd", 0), "userName", r.user.userName,
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            state.programs.flashRecords.add(record);
            return ok();
        });
        server.route("POST", "/basediagnose/upload/flashvinrecord", r -> {
            String vin = r.param("vinCode");
            if (vin == null || vin.length() != 17) return fail(500, "VIN码必须为17位");
            state.programs.vinRecords.add(map("ecuType", r.param("ecuType"), "vinCode", vin, "calId", r.param("calId"),
                    "status", r.intParam("status", 0), "userName", r.user.userName,
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return ok();
        });
    }

    /**
     * One ECU program per flasher type whose key the engine holds, under the supply number of its
     * ECU, in the form that flasher loads: S19 (S3 records) for the JF units with their length
     * fields (code length at 0x40214 / data end at 0x40224 for the JF14D1) and software number,
     * for the EQ15 (two segments) and the ECR family (system block at 0x20000, regions at 0x200C0
     * and 0x100000); S1/S2 records ending in S9 for the ACT, whose version record must match the
     * unit's; S3 for the ACT 3.1; Intel HEX for NYDK (0xB000), JNVP (0), LBDT (128-byte lines at
     * 0xC20000 / 0xC30000), JNVE (32-byte MAP lines), LBVE and the EDC17 (0x80000000).
     */
    static void ecuPrograms(StandInServer server) {
        byte[] jf = code(0x400, 14);
        System.arraycopy(new byte[]{0, 8, 2, 0}, 0, jf, 0x214, 4);     // code end 0x80200: 0x200 bytes of CODE2
        System.arraycopy(new byte[]{0, 0x0C, 0, (byte) 0xF0}, 0, jf, 0x224, 4); // data end: 0x100 bytes of DATA
        System.arraycopy("JF14D1V10".getBytes(StandardCharsets.US_ASCII), 0, jf, 0x309, 9);
        ecu(server, "3601015-J14", "jf14d1", "JF14D1_V1.0.s19", s19Blocks(0x40000, jf, 0x80000, code(0x200, 15),
                0x80000000, code(0x100, 16), 0xA0000800, code(0x40, 17)));
        byte[] jf17 = code(0x400, 20);
        System.arraycopy("JF17BV200".getBytes(StandardCharsets.US_ASCII), 0, jf17, 0x309, 9);
        ecu(server, "3601015-J17", "jf17b", "JF17B_V2.0.s19", s19Blocks(0x80000, jf17, 0xC0000, code(0x200, 21),
                0x80000000, code(0x100, 22), 0x80020000, code(0x40, 23)));
        ecu(server, "3601015-EQ1", "eq15", "EQ15_V1.5.s19", s19Blocks(0x80000000, code(0x300, 30), 0xA0000000, code(0x100, 31)));
        String[][] ecr = {{"3601010-B12", "ecr"}, {"3601010-T41", "ecr24ht4"}, {"3601010-P48", "ecrqcp48"}, {"3601010-V32", "ecr24hv32"}};
        for (int i = 0; i < ecr.length; i++)
            ecu(server, ecr[i][0], ecr[i][1], ecr[i][1].toUpperCase() + "_V3.2.s19",
                    s19Blocks(0x20000, new byte[32], 0x200C0, code(0x100, 40 + i), 0x100000, code(0x100, 50 + i)));
        ecu(server, "1205010-NY3", "nydk", "NYDK_V1.1.hex", intelHex(0xB000, code(0x3000, 60)));
        ecu(server, "1205010-ACT", "act", "ACT_V2.1.s19", sFile(9, 0, sRecords(1, 0x4000,
                "ACT-SCR-V2.1.0-20190301".getBytes(StandardCharsets.US_ASCII), 32) + sRecords(2, 0xC08000, code(0x4000, 61), 32)));
        ecu(server, "1205010-A31", "act31", "ACT31_V3.1.s19", s19Blocks(0x10000000, code(0x400, 62), 0x70000, code(0x400, 63),
                0x78000, code(0x400, 64)));
        ecu(server, "3601015-JVP", "jnvp", "JNVP_V1.0.hex", intelHex(0, code(0x8000, 65)));
        ecu(server, "3601015-JT4", "jnvpt4", "JNVPT4_V1.0.hex", intelHex(0, code(0x8000, 66)));
        ecu(server, "1205010-LB3", "lbdt", "LBDT_MAP_V1.0.hex", intelHex(0xC20000, code(0x100, 67), 128)
                .replace(":00000001FF\n", "") + intelHex(0xC30000, code(0x100, 68), 128));
        ecu(server, "3601015-JVE", "jnve", "JNVE_MAP_V1.0.hex", intelHex(0, code(0x200, 69)));
        ecu(server, "3601015-LVE", "lbve", "LBVE_V1.0.hex", intelHex(0x10000, code(0x200, 70), 16));
        ecu(server, "3601115-81D", "c81", "EDC17C81_P1389.hex", intelHex(0x80000000, code(0x400, 71)));
    }

    /** Program bytes from a seed, none of them 0xFF (which a loader may take for empty flash). */
    public static byte[] code(int size, long seed) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        for (int i = 0; i < size; i++) if (b[i] == (byte) 0xFF) b[i] = 0x5A;
        return b;
    }

    private static void ecu(StandInServer server, String supplyNumber, String ecuType, String hexName, String text) {
        Program p = add(server, supplyNumber, ecuType, hexName, text);
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.US_ASCII));
        p.cvn = String.format("%08X", crc.getValue());
        p.softwareVersion = hexName.substring(0, hexName.lastIndexOf('.'));
        p.controlMode = 1;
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
        return intelHex(address, data, 32);
    }

    /** Intel HEX text with data records of the given length. */
    public static String intelHex(int address, byte[] data, int recordLength) {
        StringBuilder s = new StringBuilder();
        int upper = -1;
        for (int at = 0; at < data.length; at += recordLength) {
            int a = address + at, n = Math.min(recordLength, data.length - at);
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
        return sFile(7, address, sRecords(3, address, data, 32));
    }

    /** S19 text of several blocks (address, data, address, data, ...) as 32-byte S3 records, then S7. */
    public static String s19Blocks(Object... blocks) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < blocks.length; i += 2) s.append(sRecords(3, (Integer) blocks[i], (byte[]) blocks[i + 1], 32));
        return sFile(7, 0, s.toString());
    }

    /** S1, S2 or S3 records (2, 3 or 4 address bytes) of data at an address. */
    public static String sRecords(int type, int address, byte[] data, int recordLength) {
        StringBuilder s = new StringBuilder();
        for (int at = 0; at < data.length; at += recordLength)
            s.append(sRecord(type, address + at, data, at, Math.min(recordLength, data.length - at), type + 1));
        return s.toString();
    }

    /** An S-record file: S0 header, the records, the end record (S9, S8 or S7, matching the address width). */
    public static String sFile(int endType, int startAddress, String records) {
        return sRecord(0, 0, "VCI".getBytes(StandardCharsets.US_ASCII), 0, 3, 2) + records
                + sRecord(endType, startAddress, new byte[0], 0, 0, 11 - endType);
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
