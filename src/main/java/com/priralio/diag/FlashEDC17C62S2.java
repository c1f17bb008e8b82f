/*
 * Reflashes an ECU over CAN through a VCI diagnostic service: FlashEcu parses an Intel HEX image
 * into a 2 MiB buffer mapped at 0x80000000, then opens the link, unlocks a session with seed and
 * key, and erases, downloads and checksum-verifies four address ranges before resetting the ECU.
 * Every request method shares one transmit and one receive buffer, refuses to run until bComInit
 * is set, and accepts a reply whose first byte is the request's service byte plus 0x40.
 * InitServcie must run before any request, and each flow calls ExitService on success and on every
 * failure after the link opens. flashIqa and FlashVIN reuse the same open-and-unlock sequence with
 * other session bytes to write data by identifier. FlashRatio and the public nStatus report
 * progress and outcome.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the image, the link handles, the shared buffers and the progress counters as instance
 * state, so every flow method reads and overwrites the same fields.
 */
public class FlashEDC17C62S2 implements EcuFlash {
    /**
     * Image window: a HEX address is stored at the offset address minus 0x80000000 in a
     * 0x200000-byte buffer, so only 0x80000000 through 0x801FFFFF can be loaded.
     */
    private static final long lHexStartAdd = 0x80000000L;
    private static final long lHexSize = 0x200000L;
    private VciDiagProtocolService diagService = null;
    private byte[] pHexData = null;
    /**
     * Channel passed to every send and receive; ucIndex is only valid after InitServcie copies it
     * out of vciIntIndex.
     */
    private byte ucChan = 0;
    private byte ucIndex = 0;
    private VciInterger vciIntIndex = new VciInterger();
    /**
     * Passed unchanged to StartKwpService together with the receive and transmit CAN IDs below.
     */
    private byte ucSTMin = 20;
    private byte ucBSMax = 0;
    private int nRxID = 0x611;
    private int nTxID = 0x6F0;
    private CanLineConfig canConfig = new CanLineConfig();
    /**
     * Every request writes ucTxData from index 0 and every reply overwrites ucRxData, so a reply
     * must be checked before the next request is built. At 260 bytes, one request carries at most
     * 259 bytes after its service byte.
     */
    private byte[] ucTxData = new byte[260];
    private byte[] ucRxData = new byte[260];
    private int nSLen = 0;
    /**
     * Result of the most recent step, shared by the flow and request methods; each step overwrites
     * it.
     */
    private boolean bService = true;
    /**
     * nSendCnt counts bytes handed to TransferData and nAllCnt holds the total for the flash flow;
     * together they drive FlashRatio.
     */
    private int nSendCnt = 0;
    private int nAllCnt = 0;
    /**
     * Set only by a complete InitServcie and cleared by ExitService; every request method checks
     * it first.
     */
    private boolean bComInit = false;
    /**
     * Starts at 1; the flash flow sets 2 to 6 as it enters each stage, 0 on success, and 128 or
     * higher on a failure.
     */
    public int nStatus = 1;
    /**
     * Symbol-to-value table for IQAToRawValue; it is filled at the start of each conversion and
     * emptied at its end.
     */
    private Map<String, Integer> IQAMap = new HashMap<String, Integer>();

    @Override
    public int FlashEcu(String etaHexPath, boolean bIsNeedIqa, String iqa, boolean bIsNeedVin, String VIN) {
        // A fresh zeroed buffer per call, so addresses the HEX file never writes are flashed and
        // checksummed as zero bytes.
        pHexData = new byte[(int) lHexSize];
        Log.v("FlashEcu", "Start load hex file.");
        // A failed load returns 143 before any link is opened, so there is nothing to close.
        bService = LoadHexFile(etaHexPath);

        if (!bService) {
            return 143;
        }

        Log.d("FlashEcu", "Start flash EDC17C62.");
        // Success and failure both return nStatus; the flow has already set it to 0 or to the
        // failing stage's code.
        bService = FlashEDC17C62S2(bIsNeedIqa, iqa, bIsNeedVin, VIN);
        if (!bService) {
            return nStatus;
        }
        Log.v("FlashEcu", "Flash OK.");
        return nStatus;
    }

    @Override
    public int FlashRatio() {
        // Guards the division before the flash flow has set nAllCnt.
        if (0 == nAllCnt) {
            return 0;
        } else {
            // Example: after the first 64 KiB block, 65536 * 100 / 1523712 gives 4. The product
            // peaks at 152,371,200, which fits in an int.
            return nSendCnt * 100 / nAllCnt;
        }
    }

    @Override
    public int FlashConditionDetect() {
        // Reports 0 without checking anything.
        return 0;
    }

    @Override
    public void ExitVci() {
        if (null == diagService) {
            return;
        }
    }

    /**
     * Reads the file line by line and copies each data record into pHexData; returns false on a
     * missing file, a directory, a checksum mismatch, a malformed line or an address outside the
     * window.
     */
    private boolean LoadHexFile(String hexFilepath) {
        File flashFile = new File(hexFilepath);

        // A directory path skips parsing and reports failure.
        if (!flashFile.isDirectory()) {
            InputStream in = null;
            try {
                in = new FileInputStream(flashFile);
                Log.v("LoadHexFile", "File instream");
                InputStreamReader inputreader = new InputStreamReader(in);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                // Upper 16 address bits from the latest type 4 record. It starts at zero, so the
                // file must set it before its first data record, or that record falls below the
                // window.
                long lAddHigh16 = 0;

                // Intel HEX record: length, address, type, data, checksum
                while ((line = buffreader.readLine()) != null) {
                    // Each record may hold at most 32 data bytes. A longer record overruns ucData
                    // and fails the load.
                    byte[] ucData = new byte[32];
                    // Fields are taken from fixed character positions and the leading character is
                    // skipped without being checked. An empty line or one shorter than 9
                    // characters throws and is reported as a format error below.
                    int byLineData = Integer.parseInt(line.substring(1, 3), 16);
                    int nDataAddHigh8 = Integer.parseInt(line.substring(3, 5), 16);
                    int nDataAddLow8 = Integer.parseInt(line.substring(5, 7), 16);
                    int nHexType = Integer.parseInt(line.substring(7, 9), 16);
                    // The running sum is held in a byte, so it wraps modulo 256 as the record's
                    // length, address, type and data bytes are added.
                    byte ucCS = (byte) byLineData;
                    ucCS += (byte) nDataAddHigh8;
                    ucCS += (byte) nDataAddLow8;
                    ucCS += (byte) nHexType;
                    int i;

                    for (i = 0; i < byLineData; ) {
                        ucData[i] = (byte) Integer.parseInt(line.substring(9 + 2 * i, 11 + 2 * i), 16);
                        ucCS += ucData[i];
                        i++;
                    }
                    // The checksum is read from the last two characters of the line, not from the
                    // position right after the data.
                    byte nLineCS = (byte) Integer.parseInt(line.substring(line.length() - 2), 16);

                    // A valid record makes the byte sum plus its checksum wrap to zero: in
                    // :02000004800179 the bytes 02+00+00+04+80+01 give 0x87, and 0x87 + 0x79 =
                    // 0x100.
                    if (0 != (byte) (ucCS + nLineCS)) {
                        Log.v("LoadHexFile", "This line CS is error:" + line);
                        return false;
                    }
                    // Type 4 sets the upper half of the address from its two data bytes; types 1
                    // and others change nothing, and reading continues to the end of the stream.
                    if (4 == nHexType) {
                        lAddHigh16 = ((ucData[0] & 0xff) * 256 + (ucData[1] & 0xff));

                        // Shifts the value up by 16 bits, so 0x8001 becomes 0x80010000.
                        lAddHigh16 *= 256 * 256;
                    } else if (0 == nHexType) {

                        // A data record must land inside the 2 MiB window. An address below
                        // 0x80000000 or past 0x801FFFFF makes arraycopy throw and fails the load.
                        System.arraycopy(ucData, 0x00, pHexData, (int) (lAddHigh16 + (nDataAddHigh8 * 256) +
                                (nDataAddLow8) - lHexStartAdd), byLineData);
                    }
                }
                // Closed here on success; the finally block closes the stream again on every path,
                // and a failure there is only logged.
                buffreader.close();
                inputreader.close();
                in.close();
            } catch (FileNotFoundException e) {
                Log.v("LoadHexFile", "The File doesn't not exist.");
                return false;
            } catch (IOException e) {
                Log.v("LoadHexFile", e.getMessage());
                return false;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                Log.v("LoadHexFile", "This line format is error: " + e);
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.v("LoadHexFile", "Close failed.");
                    }
                }
            }
        } else {
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        }
        return true;
    }

    @SuppressWarnings("Duplicates")
    private boolean FlashEDC17C62S2(boolean bIsNeedIqa, String iqa, boolean bIsNeedVin, String VIN) {
        long lFlash = 0;
        long lStart = 0;
        long lEnd = 0;

        // 0x174000 = 1,523,712, the sum of the four block sizes 64 KiB, 16 KiB, 1 MiB and 384 KiB,
        // so FlashRatio reaches 100 only after the last block.
        nAllCnt = 0x174000;
        nSendCnt = 0;

        nStatus = 2;

        bService = InitServcie();
        if (!bService) {
            nStatus = 128;
            return false;
        }

        bService = TesterPresent();
        if (!bService) {
            nStatus = 128;
            ExitService();
            return false;
        }

        Log.v("FlashEcuFlow", "EnterDiagnosticSession");
        // Unlock uses seed subfunction 0x07, key subfunction 0x08 and session 0x85; flashIqa and
        // FlashVIN pass other values.
        bService = EnterDiagnosticSession((byte) 0x07, (byte) 0x08, (byte) 0x85);
        if (!bService) {
            nStatus = 130;
            ExitService();
            return false;
        }

        // Staging buffer reused by every block; each block's bytes are copied in from pHexData at
        // offset 0 before FlashOneBlock reads them.
        byte[] ulTemp = new byte[0x200000];
        long lCheckSum = 0;
        int nErase = 0;


        nStatus = 3;
        Log.v("FlashEcuFlow", "Flash program one");
        // Byte sum over the block's 65536 bytes, read as unsigned; the maximum 65536 * 255 =
        // 16,711,680 fits in an int, but RequestChecksum sends only its low 16 bits.
        for (lCheckSum = 0, lFlash = 0x80004000L; lFlash < 0x80014000L; lFlash++) {
            lCheckSum += (pHexData[(int) (lFlash - lHexStartAdd)] & 0xFF);
        }
        lStart = 0x80004000L;
        lEnd = 0x80013FFFL;
        // The erase must be started and its result fetched before the download; either failure
        // stops the flow with 132 or 133.
        bService = RequestErase(lStart, lEnd);
        if (bService == false) {
            nStatus = 132;
            ExitService();
            return false;
        } else {
            bService = ResultErase();
            if (!bService) {
                nStatus = 133;
                ExitService();
                return false;
            }
        }
        nErase = 64 * 1024;
        // Offset 0x4000 is 0x80004000 minus the window start.
        System.arraycopy(pHexData, 0x4000, ulTemp, 0,
                nErase);
        // 0x80004000 is a negative int in Java, which does not matter because RequestDownload
        // encodes only its low 24 bits.
        bService = FlashOneBlock(0x80004000, ulTemp, nErase);
        if (!bService) {
            nStatus = 134;
            ExitService();
            return false;
        }

        // Sends the sum computed before the erase, so it reflects pHexData for this range, not the
        // ECU's contents.
        bService = RequestChecksum(0x80004000, 0x80013FFF, (int) lCheckSum);
        if (!bService) {
            nStatus = 135;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService) {
            nStatus = 136;
            ExitService();
            return false;
        }

        // The range at the window start is flashed only after the block above it has been
        // verified.
        nStatus = 4;
        Log.v("FlashEcuFlow", "Flash program two");
        for (lCheckSum = 0, lFlash = 0x80000000L; lFlash < 0x80004000L; lFlash++) {
            lCheckSum += (pHexData[(int) (lFlash - lHexStartAdd)] & 0xFF);
        }
        lStart = 0x80000000L;
        lEnd = 0x80003FFFL;
        bService = RequestErase(lStart, lEnd);
        if (bService == false) {
            nStatus = 132;
            ExitService();
            return false;
        } else {
            bService = ResultErase();
            if (!bService) {
                nStatus = 133;
                ExitService();
                return false;
            }
        }
        nErase = 16 * 1024;
        System.arraycopy(pHexData, 0, ulTemp, 0,
                nErase);

        bService = FlashOneBlock(0x80000000, ulTemp, nErase);
        if (!bService) {
            nStatus = 134;
            ExitService();
            return false;
        }
        // Same erase, download and checksum sequence as the first block, over the 16 KiB at offset
        // 0.
        bService = RequestChecksum(0x80000000, 0x80003FFF, (int) lCheckSum);
        if (!bService) {
            nStatus = 135;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService) {
            nStatus = 136;
            ExitService();
            return false;
        }


        nStatus = 5;
        Log.v("FlashEcuFlow", "Flash program three");
        // The 1 MiB range 0x80080000 to 0x8017FFFF, taken from buffer offset 0x80000.
        for (lCheckSum = 0, lFlash = 0x80080000L; lFlash < 0x80180000L; lFlash++) {
            lCheckSum += (pHexData[(int) (lFlash - lHexStartAdd)] & 0xFF);
        }
        lStart = 0x80080000L;
        lEnd = 0x8017FFFFL;
        bService = RequestErase(lStart, lEnd);
        if (bService == false) {
            nStatus = 132;
            ExitService();
            return false;
        } else {
            bService = ResultErase();
            if (!bService) {
                nStatus = 133;
                ExitService();
                return false;
            }
        }
        nErase = 1024 * 1024;
        System.arraycopy(pHexData, 0x80000, ulTemp, 0, nErase);

        bService = FlashOneBlock(0x80080000, ulTemp, nErase);
        if (!bService) {
            nStatus = 134;
            ExitService();
            return false;
        }
        bService = RequestChecksum(0x80080000, 0x8017FFFF, (int) lCheckSum);
        if (!bService) {
            nStatus = 135;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService) {
            nStatus = 136;
            ExitService();
            return false;
        }

        nStatus = 6;
        Log.v("FlashEcuFlow", "Flash program four");
        // The 384 KiB range 0x80020000 to 0x8007FFFF, taken from buffer offset 0x20000 (128 *
        // 1024).
        for (lCheckSum = 0, lFlash = 0x80020000L; lFlash < 0x80080000L; lFlash++) {
            lCheckSum += (pHexData[(int) (lFlash - lHexStartAdd)] & 0xFF);
        }
        lStart = 0x80020000L;
        lEnd = 0x8007FFFFL;
        bService = RequestErase(lStart, lEnd);
        if (bService == false) {
            nStatus = 132;
            ExitService();
            return false;
        } else {
            bService = ResultErase();
            if (!bService) {
                nStatus = 133;
                ExitService();
                return false;
            }
        }
        nErase = 384 * 1024;
        System.arraycopy(pHexData, (128 * 1024), ulTemp, 0, nErase);

        bService = FlashOneBlock(0x80020000, ulTemp, nErase);
        if (!bService) {
            nStatus = 134;
            ExitService();
            return false;
        }
        bService = RequestChecksum(0x80020000, 0x8007FFFF, (int) lCheckSum);
        if (!bService) {
            nStatus = 135;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService) {
            nStatus = 136;
            ExitService();
            return false;
        }

        // Reset is sent only after all four blocks pass their checksum routine; a failure here
        // reports 137.
        bService = ResetEcu();
        if (!bService) {
            nStatus = 137;
            ExitService();
            return false;
        }
        // Status 0 is set before ExitService, so callers see success once this returns true.
        nStatus = 0;
        ExitService();
        return true;
    }

    /**
     * Maps 32 symbols, the letters without J and Q followed by the digits 1 to 8, to values 0 to
     * 31, so each symbol fits in five bits.
     */
    private void InitIQATable() {
        IQAMap.put("A", 0);
        IQAMap.put("B", 1);
        IQAMap.put("C", 2);
        IQAMap.put("D", 3);
        IQAMap.put("E", 4);
        IQAMap.put("F", 5);
        IQAMap.put("G", 6);
        IQAMap.put("H", 7);
        IQAMap.put("I", 8);
        IQAMap.put("K", 9);
        IQAMap.put("L", 10);
        IQAMap.put("M", 11);
        IQAMap.put("N", 12);
        IQAMap.put("O", 13);
        IQAMap.put("P", 14);
        IQAMap.put("R", 15);
        IQAMap.put("S", 16);
        IQAMap.put("T", 17);
        IQAMap.put("U", 18);
        IQAMap.put("V", 19);
        IQAMap.put("W", 20);
        IQAMap.put("X", 21);
        IQAMap.put("Y", 22);
        IQAMap.put("Z", 23);
        IQAMap.put("1", 24);
        IQAMap.put("2", 25);
        IQAMap.put("3", 26);
        IQAMap.put("4", 27);
        IQAMap.put("5", 28);
        IQAMap.put("6", 29);
        IQAMap.put("7", 30);
        IQAMap.put("8", 31);
    }

    /**
     * Packs a 7-symbol string into 8 bytes in iqa, which must hold at least 8. Example: "BAAAAAC"
     * gives B=1 shifted 27 into the first word, 0x08000000, and C=2 shifted 27 into the second,
     * 0x10000000, so iqa is 08 00 00 00 10 00 00 00.
     */
    private boolean IQAToRawValue(String IQAValue, byte[] iqa) {
        long tempIQA = 0;
        long tempIQA2 = 0;
        InitIQATable();
        // Any length other than 7 fails without touching iqa.
        if (7 == IQAValue.length()) {
            String tempStr = null;
            for (int i = 0; i < 7; i++) {
                tempStr = IQAValue.substring(i, i + 1);
                // Lookup is case-sensitive, so a lowercase letter, J, Q, 0 or 9 fails the
                // conversion.
                Integer tempInt = IQAMap.get(tempStr);
                if (tempInt == null) {
                    IQAMap.clear();
                    return false;
                }

                long tempL = tempInt.intValue();

                if ((0) == i) {
                    // Symbols 1 to 6 take five bits each at shifts 27, 22, 17, 12, 7 and 2,
                    // filling bits 31 down to 2 of the first word and leaving its low two bits
                    // zero.
                    tempIQA += tempL << 27;
                } else if (1 == i) {
                    tempIQA += tempL << 22;
                } else if (2 == i) {
                    tempIQA += tempL << 17;
                } else if (3 == i) {
                    tempIQA += tempL << 12;
                } else if (4 == i) {
                    tempIQA += tempL << 7;
                } else if (5 == i) {
                    tempIQA += tempL << 2;
                } else if (6 == i) {
                    // The seventh symbol fills only the top five bits of the second word, so
                    // iqa[5] to iqa[7] are always zero.
                    tempIQA2 += tempL << 27;
                }
            }
            // Writes each word big-endian, most significant byte first.
            iqa[0] = (byte) ((tempIQA & 0xFF000000L) >> 24);
            iqa[1] = (byte) ((tempIQA & 0x00FF0000L) >> 16);
            iqa[2] = (byte) ((tempIQA & 0x0000FF00L) >> 8);
            iqa[3] = (byte) (tempIQA & 0x000000FFL);

            iqa[4] = (byte) ((tempIQA2 & 0xFF000000L) >> 24);
            iqa[5] = (byte) ((tempIQA2 & 0x00FF0000L) >> 16);
            iqa[6] = (byte) ((tempIQA2 & 0x0000FF00L) >> 8);
            iqa[7] = (byte) (tempIQA2 & 0x000000FFL);
        } else {
            IQAMap.clear();
            return false;
        }
        // The table is cleared on every return path and rebuilt by the next call.
        IQAMap.clear();
        return true;
    }

    /**
     * Creates a new protocol service on the shared VCI connection, then stops any running service,
     * sets working mode 2, starts the service with the channel and CAN IDs, and opens the CAN bus.
     * Any failed step returns false and leaves bComInit false.
     */
    private boolean InitServcie() {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        int nRet = diagService.StopKwpService();
        if (nRet != 0) {
            Log.v("InitService", "StopKwpService Error.");
            return false;
        }

        int nWorkMode = 2;
        nRet = diagService.SetWorkingMode((byte) nWorkMode);
        if (nRet != 0) {
            Log.v("InitService", "SetWorkingMode Error.");
            return false;
        }

        // Fills vciIntIndex, which becomes ucIndex for every later send and receive.
        nRet = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax);
        if (nRet != 0) {
            Log.v("InitService", "StartKwpService Error.");
            return false;
        }

        // The line configuration must be set before OpenCANBus reads it.
        canConfig.baud_0 = (short) 0x80FA;
        canConfig.bt_0 = 0;

        nRet = diagService.OpenCANBus(canConfig);
        if (nRet != 0) {
            Log.v("InitService", "OpenCAnBus Error.");
            // Only a failed bus open stops the service it started; earlier failures return without
            // undoing anything.
            diagService.StopKwpService();
            return false;
        }
        ucIndex = (byte) vciIntIndex.getData();
        bComInit = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        if (diagService != null) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        bComInit = false;
        return true;
    }

    /**
     * Sends the single byte 0x3E and waits for one reply; only its first byte is checked.
     */
    private boolean TesterPresent() {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x3E;
        nSLen = 1;
        int i = 0;

        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("TesterPresent", "SendCanDiagData Error.");
            return false;
        }
        i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000);
        if (0 != i) {
            Log.v("TesterPresent", "GetCanDiagData Error.");
            return false;
        }
        // The comparison promotes the signed byte to int; it works because each service byte used
        // here plus 0x40 stays below 0x80, e.g. 0x3E + 0x40 = 0x7E.
        if ((ucRxData[0]) != (ucTxData[0] + 0x40)) {
            Log.v("TesterPresent", "Unknow response.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x27 with the given subfunction and copies reply bytes 1 to 5 into ucSeed, which must
     * hold at least 5 bytes.
     */
    private boolean RequestSeed(byte ucSubFun, byte[] ucSeed) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = ucSubFun;
        nSLen = 2;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("RequestSeed", "SendCanDiagData Error.");
            return false;
        }
        i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000);
        if (0 != i) {
            Log.v("RequestSeed", "GetCanDiagData Error.");
            return false;
        }
        if (ucRxData[0] == ucTxData[0] + 0x40) {
            ucSeed[0] = ucRxData[1];
            ucSeed[1] = ucRxData[2];
            ucSeed[2] = ucRxData[3];
            ucSeed[3] = ucRxData[4];
            ucSeed[4] = ucRxData[5];

        } else {
            Log.v("RequestSeed", "Unknow response.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x27 with the subfunction and exactly the first 4 bytes of ucKey.
     */
    private boolean SendKey(byte ucSubFun, byte[] ucKey) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = ucSubFun;
        ucTxData[2] = ucKey[0];
        ucTxData[3] = ucKey[1];
        ucTxData[4] = ucKey[2];
        ucTxData[5] = ucKey[3];
        nSLen = 6;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("SendKey", "SendCanDiagData Error.");
            return false;
        }
        i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000);
        if (0 != i) {
            Log.v("SendKey", "GetCanDiagData Error.");
            return false;
        }
        if ((ucRxData[0]) != (ucTxData[0] + 0x40)) {
            Log.v("SendKey", "Unknow response.");
            return false;
        }
        return true;
    }

    /**
     * Starts the given session and tolerates delayed answers through the waiting loop below.
     */
    private boolean StartSession(byte session) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x10;
        ucTxData[1] = session;
        nSLen = 2;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("StartSession", "SendCanDiagData Error.");
            return false;
        }
        // Reads replies until a positive one arrives; a 0x7F reply whose third byte is 0x78 waits
        // 200 ms and reads again, any other reply fails, and a failed read ends the loop and
        // fails. The same loop recurs in the methods below.
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {
            if (ucRxData[0] == ucTxData[0] + 0x40) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(200);
                } else {
                    Log.v("StartSession", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("StartSession", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("StartSession", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x31 0x02 with the low 24 bits of start and end. Example: 0x80004000 and 0x80013FFF go
     * out as 00 40 00 and 01 3F FF.
     */
    private boolean RequestErase(long start, long end) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x31;
        ucTxData[1] = 0x02;
        ucTxData[2] = (byte) ((start & 0x00FF0000L) >> 16);
        ucTxData[3] = (byte) ((start & 0x0000FF00L) >> 8);
        ucTxData[4] = (byte) (start & 0x000000FFL);
        ucTxData[5] = (byte) ((end & 0x00FF0000L) >> 16);
        ucTxData[6] = (byte) ((end & 0x0000FF00L) >> 8);
        ucTxData[7] = (byte) (end & 0x000000FFL);
        nSLen = 8;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("RequestErase", "SendCanDiagData Error.");
            return false;
        }
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {

            if (ucRxData[0] == ucTxData[0] + 0x40) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(200);
                } else {
                    Log.v("RequestErase", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("RequestErase", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("RequestErase", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x33 0x02 to fetch the erase outcome and waits through delayed answers; it must follow
     * RequestErase.
     */
    private boolean ResultErase() {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x33;
        ucTxData[1] = 0x02;
        nSLen = 2;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("ResultErase", "SendCanDiagData Error.");
            return false;
        }
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {
            if (ucRxData[0] == ucTxData[0] + 0x40) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(200);
                } else {
                    Log.v("ResultErase", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("ResultErase", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("ResultErase", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x34 with a 3-byte address, a zero byte and a 3-byte length; for the 1 MiB block that
     * is 08 00 00, 00, 10 00 00. The ECU's reply byte 1 becomes nFrameSize.
     */
    private boolean RequestDownload(int DataAddr, int DataLen, VciInterger nFrameSize) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x34;
        ucTxData[1] = (byte) ((0x00FF0000 & DataAddr) >> 16);
        ucTxData[2] = (byte) ((0x0000FF00 & DataAddr) >> 8);
        ucTxData[3] = (byte) (0x000000FF & DataAddr);
        ucTxData[4] = 0x00;
        ucTxData[5] = (byte) ((0x00FF0000 & DataLen) >> 16);
        ucTxData[6] = (byte) ((0x0000FF00 & DataLen) >> 8);
        ucTxData[7] = (byte) (0x000000FF & DataLen);
        nSLen = 8;
        int i = 0;

        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("RequestDownload", "SendCanDiagData Error.");
            return false;
        }
        i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000);
        if (0 != i) {
            Log.v("RequestDownload", "GetCanDiagData Error.");
            return false;
        }
        if (ucRxData[0] == ucTxData[0] + 0x40) {
            // The frame size comes from one unsigned byte, so it is 0 to 255.
            nFrameSize.setData(ucRxData[1] & 0xff);
        } else {
            Log.v("RequestDownload", "Unknow response.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x36 followed by DataLen bytes; DataLen must stay at or below 259 to fit ucTxData, and
     * only the reply's first byte is checked.
     */
    private boolean TransferData(byte[] DataBuf, int DataLen) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x36;
        System.arraycopy(DataBuf, 0, ucTxData, 1, DataLen);
        nSLen = DataLen + 1;
        int i = 0;

        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("TransferData", "SendCanDiagData Error.");
            return false;
        }
        i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000);
        if (0 != i) {
            Log.v("TransferData", "GetCanDiagData Error.");
            return false;
        }
        if ((ucRxData[0]) != (ucTxData[0] + 0x40)) {
            Log.v("TransferData", "Unknow response.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x37 to end the download started by RequestDownload.
     */
    private boolean ExitTransfer() {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x37;
        nSLen = 1;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("ExitTransfer", "SendCanDiagData Error.");
            return false;
        }
        i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000);
        if (0 != i) {
            Log.v("ExitTransfer", "GetCanDiagData Error.");
            return false;
        }

        if ((ucRxData[0]) != (ucTxData[0] + 0x40)) {
            Log.v("ExitTransfer", "Unknow response.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x31 0x01 with 24-bit start and end addresses and the low 16 bits of the sum. Example:
     * a sum of 0x00FE1234 goes out as 12 34.
     */
    private boolean RequestChecksum(int Start, int End, int CheckSum) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x31;
        ucTxData[1] = 0x01;
        ucTxData[2] = (byte) ((0x00FF0000 & Start) >> 16);
        ucTxData[3] = (byte) ((0x0000FF00 & Start) >> 8);
        ucTxData[4] = (byte) (0x000000FF & Start);
        ucTxData[5] = (byte) ((0x00FF0000 & End) >> 16);
        ucTxData[6] = (byte) ((0x0000FF00 & End) >> 8);
        ucTxData[7] = (byte) (0x000000FF & End);
        ucTxData[8] = (byte) ((0x0000FF00 & CheckSum) >> 8);
        ucTxData[9] = (byte) (0x000000FF & CheckSum);
        nSLen = 10;
        int i = 0;

        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("RequestChecksum", "SendCanDiagData Error.");
            return false;
        }
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {
            if (ucRxData[0] == ucTxData[0] + 0x40) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(200);
                } else {
                    Log.v("RequestChecksum", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("RequestChecksum", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("RequestChecksum", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x33 0x01 to fetch the checksum routine's outcome, waiting through delayed answers.
     */
    private boolean ResultChecksum() {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x33;
        ucTxData[1] = 0x01;
        nSLen = 2;
        int i = 0;

        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("ResultChecksum", "SendCanDiagData Error.");
            return false;
        }
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {

            if (ucRxData[0] == ucTxData[0] + 0x40) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(200);
                } else {
                    Log.v("ResultChecksum", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("ResultChecksum", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("ResultChecksum", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x11 0x01; unlike the other waiting loops, it sleeps 100 ms between delayed answers.
     */
    private boolean ResetEcu() {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x11;
        ucTxData[1] = 0x01;
        nSLen = 2;
        int i = 0;

        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("ResetEcu", "SendCanDiagData Error.");
            return false;
        }
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {

            if (ucRxData[0] == ucTxData[0] + 0x40) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(100);
                } else {
                    Log.v("ResetEcu", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("ResetEcu", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("TesterPresent", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Sends 0x3B with a big-endian two-byte identifier followed by DataLen bytes, so DataLen must
     * stay at or below 257.
     */
    private boolean WriteDataByLID(int LID, byte[] DataBuf, int DataLen) {
        VciInterger index = new VciInterger();

        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x3B;
        ucTxData[1] = (byte) ((0x0000FF00 & LID) >> 8);
        ucTxData[2] = (byte) (0x000000FF & LID);

        System.arraycopy(DataBuf, 0, ucTxData, 3, DataLen);
        nSLen = 3 + DataLen;
        int i = 0;
        i = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if (0 != i) {
            Log.v("WriteDataByLID", "SendCanDiagData Error.");
            return false;
        }
        while (0 == (i = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, index, 5000))) {
            if ((ucRxData[0]) == (ucTxData[0] + 0x40)) {
                break;
            } else if (0x7F == (ucRxData[0])) {
                if (0x78 == ucRxData[2]) {
                    SystemClock.sleep(200);
                } else {
                    Log.v("WriteDataByLID", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("WriteDataByLID", "Unknow response.");
                return false;
            }
        }
        if (0 != i) {
            Log.v("WriteDataByLID", "GetCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Repeats seed request, key computation, key send and session start until all succeed. Each
     * failure counts, sends a tester present, waits 2 s and restarts from the seed request.
     */
    private boolean EnterDiagnosticSession(byte ucSeedSubFun, byte ucKeySubFun, byte session) {
        if (!bComInit) {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        byte[] seed = new byte[5];
        byte[] key = new byte[4];
        byte i = 0;
        // continue in a do-while jumps to the condition, so at most eight failures are allowed
        // before the loop ends.
        do {
            bService = RequestSeed(ucSeedSubFun, seed);
            if (!bService) {
                i++;
                TesterPresent();
                SystemClock.sleep(2000);
                continue;
            }

            // Without FlashEDC17CV54's native library there is no key, and the session fails.
            try {
                FlashEDC17CV54.Seed2Key(seed, key);
            } catch (LinkageError e) {
                Log.v("EnterDiagnosticSession", "No key: " + e);
                return false;
            }
            bService = SendKey(ucKeySubFun, key);
            if (!bService) {
                i++;
                TesterPresent();
                SystemClock.sleep(2000);
                continue;
            }
            bService = StartSession(session);
            if (!bService) {
                i++;
                TesterPresent();
                SystemClock.sleep(2000);
                continue;
            }
            break;
        } while (i < 8);
        // Success on the first pass leaves i at 0 and returns true; eight failures leave i at 8
        // with bService false and return false.
        if ((i < 8) || bService) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests a download of ulSize bytes at ucStartAdd, sends the data in chunks of one byte less
     * than the ECU's frame size, then ends the transfer.
     */
    private boolean FlashOneBlock(int ucStartAdd, byte[] pData, int ulSize) {
        if (!bComInit) {
            Log.d("ComInit", "Com uninit error.");
            return false;
        }
        byte[] pSendData = new byte[260];
        VciInterger maxFrameSize = new VciInterger();
        bService = RequestDownload(ucStartAdd, ulSize, maxFrameSize);
        if (!bService) {
            return false;
        }
        // One byte of each frame carries the 0x36 service byte. Example: a frame size of 130 gives
        // 129-byte chunks, so 65536 bytes take 509 transfers, the last one 4 bytes long.
        int nOnceWriteSize = maxFrameSize.getData() - 1;
        int nTimes = (ulSize + nOnceWriteSize - 1) / nOnceWriteSize;
        int nOnceSize = 0;
        int nSequence = 0;
        while (nTimes > 0) {

            if (ulSize > nOnceWriteSize) {
                nOnceSize = nOnceWriteSize;
            } else {
                nOnceSize = ulSize;
            }

            // Chunk n starts at n times the full chunk size, which stays correct because only the
            // last chunk is shorter.
            System.arraycopy(pData, nSequence * nOnceWriteSize, pSendData, 0,
                    nOnceSize);
            bService = TransferData(pSendData, nOnceSize);
            if (!bService) {
                return false;
            }

            nSequence++;
            nTimes--;
            ulSize -= nOnceSize;
            // Progress advances after each acknowledged chunk and is not reset between blocks.
            nSendCnt += nOnceSize;
        }
        bService = ExitTransfer();
        if (!bService) {
            return false;
        }
        return true;
    }

    /**
     * Opens and unlocks the link, converts four 7-symbol IQA strings, writes the 32 resulting
     * bytes under identifier 0x02F6 and closes the link. Sets nStatus only on failure.
     */
    public boolean flashIqa(String part1, String part2, String part3, String part4, String Dataset, String Delivery) {
        bService = InitServcie();
        if (!bService) {
            nStatus = 128;
            return false;
        }

        bService = TesterPresent();
        if (!bService) {
            nStatus = 129;
            ExitService();
            return false;
        }

        // Uses seed subfunction 0x0b, key subfunction 0x0c and session 0x87, the same values as
        // FlashVIN.
        bService = EnterDiagnosticSession((byte) 0x0b, (byte) 0x0c, (byte) 0x87);
        if (!bService) {
            nStatus = 130;
            ExitService();
            return false;
        }

        // Layout is part1, part3, part4, part2 at offsets 0, 8, 16 and 24; each conversion starts
        // from a zeroed tempData.
        byte[] iqaData = new byte[32];
        byte[] tempData = new byte[8];

        for (int i = 0; i < 8; i++) {
            tempData[i] = 0;
        }
        bService = IQAToRawValue(part1, tempData);
        if (!bService) {
            nStatus = 140;
            ExitService();
            return false;
        }
        System.arraycopy(tempData, 0, iqaData, 0, 8);

        for (int i = 0; i < 8; i++) {
            tempData[i] = 0;
        }
        bService = IQAToRawValue(part3, tempData);
        if (!bService) {
            nStatus = 140;
            ExitService();
            return false;
        }
        System.arraycopy(tempData, 0, iqaData, 8, 8);

        for (int i = 0; i < 8; i++) {
            tempData[i] = 0;
        }
        bService = IQAToRawValue(part4, tempData);
        if (!bService) {
            nStatus = 140;
            ExitService();
            return false;
        }
        System.arraycopy(tempData, 0, iqaData, 16, 8);

        for (int i = 0; i < 8; i++) {
            tempData[i] = 0;
        }
        bService = IQAToRawValue(part2, tempData);
        if (!bService) {
            nStatus = 140;
            ExitService();
            return false;
        }
        System.arraycopy(tempData, 0, iqaData, 24, 8);

        // A failed write reports 138 and closes the link.
        bService = WriteDataByLID(0x02F6, iqaData, 32);
        if (!bService) {
            nStatus = 138;
            ExitService();
            return false;
        }
        ExitService();
        return true;
    }

    /**
     * Opens and unlocks the link as flashIqa does, writes currentVin under identifier 0x4101 and
     * closes the link.
     */
    public boolean FlashVIN(String previousVin, String currentVin) {
        bService = InitServcie();
        if (!bService) {
            nStatus = 128;
            return false;
        }
        bService = TesterPresent();
        if (!bService) {
            nStatus = 129;
            ExitService();
            return false;
        }
        bService = EnterDiagnosticSession((byte) 0x0b, (byte) 0x0c, (byte) 0x87);
        if (!bService) {
            nStatus = 130;
            ExitService();
            return false;
        }
        byte[] pTemp = new byte[0xFF];
        for (int i = 0; i < 255; i++) {
            pTemp[i] = 0x00;
        }
        // A VIN whose encoded bytes exceed 255 makes this copy throw.
        System.arraycopy(currentVin.getBytes(), 0, pTemp, 0, currentVin.length());
        // Always sends 0x11 = 17 bytes: a shorter VIN is padded with zeros and a longer one is cut
        // to its first 17 bytes.
        bService = WriteDataByLID(0x4101, pTemp, 0x11);
        if (!bService) {
            nStatus = 138;
            ExitService();
            Log.v("FlashVIN", "FLASH_ERROR_WRITE");
            return false;
        }
        ExitService();
        return true;
    }
}
