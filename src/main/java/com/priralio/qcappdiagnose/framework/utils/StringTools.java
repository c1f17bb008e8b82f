/*
 * Static, stateless converters between byte arrays and text: space-separated upper-case hex in two
 * spacings, plain two-digit hex parsing, and decimal byte lists split on a literal token.
 */
package com.priralio.qcappdiagnose.framework.utils;

public class StringTools {

    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static final String bytesToHexString(byte[] bytes) {
        StringBuffer sbu = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps a negative byte to 0..255, so (byte)0xFF gives "ff", not a
            // sign-extended string; 0x0A gives "a" and is padded to "0A".
            int buf = bytes[i] & 0xff;
            String dat = Integer.toHexString(buf);
            if (dat.length() < 2) {
                sbu.append(0);
            }
            sbu.append(dat.toUpperCase());
            if (i != bytes.length - 1) {
                sbu.append(" ");
            }
        }
        return sbu.toString();
    }

    public static byte[] stringToByte(String data) {
        String regex = "&#160;";
        // Each piece must be a decimal from -128 to 127, else Byte.parseByte throws
        // NumberFormatException.
        String as[] = data.split(regex);
        byte[] dataBytes = new byte[as.length];
        for (int i = 0; i < as.length; ++i) {
            dataBytes[i] = Byte.parseByte(as[i]);
        }
        return dataBytes;
    }

    //字符串hex to byte[]
    public static byte[] hexStringToByte(String hex) {
        // Integer division drops a trailing odd character; "1F" gives one byte, 1<<4 | 15 = 31.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    private static int toByte(char c) {
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }

    /***
     * 字节数组转-->16进制字符串
     * */
    public static String bytesToHex(byte[] bytes) {
        String str="";

        for (int i =0;i<bytes.length;i++) {
            // Unlike bytesToHexString, every byte including the last gets a trailing space: {0x0A,
            // 0xFF} gives "0A FF ".
            str+=String.format("%02X ", bytes[i]);
        }
        return str;
    }

    public static String bytesToHex(byte[] bytes,int length) {
        String str="";

        // length must not exceed bytes.length, or this throws ArrayIndexOutOfBoundsException.
        for (int i =0;i<length;i++) {
            str+=String.format("%02X ", bytes[i]);
        }
        return str;
    }
}
