/*
 * Formats byte arrays as hexadecimal for logging and parses hex text back into bytes. The logHex
 * overloads all end in the six-argument form, which writes one debug line for each row of
 * bytesPerLine bytes. The toHexString overloads end in the four-argument form, which logShortHex
 * also uses. Every log call writes under the single fixed TAG.
 */
package com.priralio.util;

import android.util.Log;

import java.util.Locale;

/**
 * Convert bytes to Hexadecimal string; Display hexadecimal data in log
 */
public class HexDumpUtil {
    private static final String TAG = "UsbDiagProtocolService";

    /**
     * 按照标准 hex dump 格式打印日志
     *
     * @param buffer 要打印的字节数组
     */
    public static void logHex(byte[] buffer) {
        logHex(buffer, 0, buffer.length);
    }

    public static void logHex(byte[] buffer, int offset, int length) {
        logHex(buffer, offset, length, 16, true, true);
    }

    public static void logHex(byte[] buffer, int offset, int length,
                              int bytesPerLine, boolean showOffset, boolean showAscii) {
        if (buffer == null || buffer.length == 0) {
            Log.d(TAG, "Empty data");
            return;
        }

        // Rejects ranges that run past the array end; a length of zero is rejected as well.
        if (offset < 0 || length <= 0 || offset + length > buffer.length) {
            Log.w(TAG, "Invalid offset or length");
            return;
        }

        StringBuilder sb = new StringBuilder();
        StringBuilder asciiSb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            // Column within the current row; with 16 bytes per line, i = 17 is column 1 of the
            // second row.
            int index = i % bytesPerLine;

            if (index == 0) {
                if (showOffset) {
                    // The printed offset is the absolute array position, as eight hex digits, not
                    // a position relative to the offset argument.
                    sb.append(String.format("%08X: ", offset + i));
                }
            }

            byte b = buffer[offset + i];
            // Formatting a byte as hex prints its unsigned value, so -1 appears as FF.
            sb.append(String.format("%02X ", b));

            // Handle ASCII
            if (showAscii) {
                // Bytes are signed, so values from 0x80 upward are negative and print as '.'.
                if (b >= 0x20 && b <= 0x7E) {
                    asciiSb.append((char) b);
                } else {
                    asciiSb.append('.');
                }
            }

            // A row ends after bytesPerLine bytes or at the last byte, so a short final row is
            // still flushed.
            if ((i + 1) % bytesPerLine == 0 || i == length - 1) {
                if (showAscii) {
                    // Pads each missing column with three spaces so the ASCII text lines up; for
                    // 20 bytes at 16 per line, the last row has index 3 and gets 12 pads.
                    int remaining = bytesPerLine - index - 1;
                    for (int j = 0; j < remaining; j++) {
                        sb.append("   ");
                    }
                    sb.append("  ");
                    sb.append(asciiSb);
                    asciiSb.setLength(0);
                }
                Log.d(TAG, sb.toString());
                sb.setLength(0);
            }
        }
    }

    public static String toHexString(byte[] buffer) {
        return toHexString(buffer, 0, buffer.length, " ");
    }

    public static String toHexString(byte[] buffer, String delimiter) {
        return toHexString(buffer, 0, buffer.length, delimiter);
    }

    public static String toHexString(byte[] buffer, int offset, int length, String delimiter) {
        if (buffer == null) return "null";
        if (buffer.length == 0) return "";

        StringBuilder sb = new StringBuilder();
        // The loop stops at the array end even if offset + length goes beyond it.
        for (int i = offset; i < offset + length && i < buffer.length; i++) {
            sb.append(String.format("%02X", buffer[i]));
            if (i < offset + length - 1) {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    public static byte[] fromHexString(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }

        // Whitespace is stripped, so "0a 1B" and "0A1B" parse the same.
        String cleaned = hex.replaceAll("\\s", "");
        cleaned = cleaned.toUpperCase(Locale.US);

        if (cleaned.length() % 2 != 0) {
            Log.w(TAG, "Invalid hex string length: " + hex);
            throw new IllegalArgumentException("Invalid hex string length");
        }

        byte[] result = new byte[cleaned.length() / 2];
        for (int i = 0; i < result.length; i++) {
            String byteStr = cleaned.substring(i * 2, i * 2 + 2);
            try {
                // The parsed value lies in 0 to 255, and the cast wraps it, so "FF" becomes -1.
                result[i] = (byte) Integer.parseInt(byteStr, 16);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Invalid hex byte: " + byteStr);
                throw new IllegalArgumentException("Invalid hex byte: " + byteStr);
            }
        }
        return result;
    }

    public static void logShortHex(String tag, byte[] buffer) {
        if (buffer == null) {
            Log.d(TAG, tag + "null");
            return;
        }

        // The tag argument is only a message prefix; the log tag stays TAG.
        Log.d(TAG, tag + toHexString(buffer));
    }
}
