/*
 * Reprograms an ECU over CAN from an Intel HEX image and, separately, writes four seven-character
 * codes into it. FlashEcu first parses the file into a 2 MiB zero-filled buffer indexed from
 * address 0x80000000. FlashEDC17C62 then opens the VCI link and unlocks a session with seed and
 * key. For four fixed address ranges it erases, downloads and checksum-verifies each one, and then
 * resets the ECU. flashIqa opens a different session, packs four codes into 32 bytes and writes
 * them with one request. Every service method shares the ucTxData and ucRxData buffers, the
 * bComInit flag and the bService result field, so calls must run one at a time, after InitServcie
 * and before ExitService.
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
 * Implements EcuFlash for one ECU family with fixed CAN ids, a fixed memory map and fixed session
 * levels. An instance holds per-run state such as the progress counters and the status code.
 */
public class FlashEDC17C62 implements EcuFlash{

    /**
     * Image buffer filled by LoadHexFile. Byte i holds the content of address 0x80000000 + i.
     * Addresses that no HEX record covers stay 0, and they are still flashed and summed.
     */
    private byte[] pHexData = null;
    /**
     * Size of pHexData, 0x200000 = 2 MiB, so valid image addresses run from 0x80000000 to
     * 0x801FFFFF.
     */
    private final static long lHexSize = 0x200000;          //2M byte
    /**
     * Subtracted from every HEX data address to get its offset in pHexData; for example,
     * 0x80080000 lands at offset 0x80000.
     */
    private final static long lHexStartAdd = 0x80000000L;
    /**
     * VCI channel passed to every StartKwpService, SendCanDiagData and GetCanDiagData call.
     */
    private byte ucChan = 0;
    /**
     * Connection index that StartKwpService reports through vciIntIndex, copied here by
     * InitServcie. Every later send and receive addresses the ECU by it.
     */
    private byte ucIndex = 0;
    private VciInterger vciIntIndex = new VciInterger();
    /**
     * Separation time and block size handed to StartKwpService for the CAN transport.
     */
    private byte ucSTMin = 20;
    private byte ucBSMax = 0;
    /**
     * CAN identifiers given to StartKwpService as the receive and transmit ids.
     */
    protected int nRxID = 0x611;
    protected int nTxID = 0x6F0;
    private CanLineConfig canConfig = new CanLineConfig();
    /**
     * Result of the most recent step. Many methods overwrite it, so it only means something right
     * after the call that set it.
     */
    private boolean bService = true;
    /**
     * Bytes sent so far across all blocks. FlashOneBlock raises it after each TransferData, and
     * FlashRatio divides it by nAllCnt.
     */
    private int nSendCnt = 0;
    private int nAllCnt = 0;
    /**
     * Set by InitServcie once the CAN bus is open and cleared by ExitService. While it is false,
     * each service method returns false without sending.
     */
    private boolean bComInit = false;
    /**
     * Stage or error code read by callers: 2 to 6 while the flash runs, 0 after a successful
     * flash, and 0x80 to 0x8c for the step that failed.
     */
    public int nStatus = 1;

    /**
     * Symbol-to-value table for IQAToRawValue. It is filled at the start of each conversion and
     * cleared on every exit from it.
     */
    private Map<String, Integer> IQAMap = new HashMap<String, Integer>();

    public FlashEDC17C62()
    {
    }

    @Override
    public int FlashEcu(String sHexPath, boolean bImmo, String sImmoPin, boolean bIQA, String sIqa)
    {
        pHexData = new byte[(int) lHexSize];
        Log.v("FlashEcu", "Start load hex file.");
        bService = LoadHexFile(sHexPath);
        if (!bService)
        {
            // A load failure is reported before any communication, and no link has been opened at
            // this point, so nothing needs closing.
            return 0x8f;
        }

        Log.d("FlashEcu", "Start flash EDC17C62.");
        bService = FlashEDC17C62(bImmo, sImmoPin, bIQA, sIqa);
        if (!bService)
        {
            return nStatus;
        }
        Log.v("FlashEcu", "Flash OK.");
        return nStatus;
    }

    @Override
    public int FlashRatio()
    {
        if (0 == nAllCnt)
        {
            return 0;
        }
        return nSendCnt*100/nAllCnt;
    }

    @Override
    public void ExitVci()
    {
        if (null == diagService)
        {
            return;
        }
    }

    /**
     * Parses an Intel HEX file line by line into pHexData. Only record types 4 (extended linear
     * address) and 0 (data) change state; other record types with a valid checksum are skipped.
     * Returns false on the first line that is too short, has a bad checksum or a non-hex field, or
     * has an address outside the 2 MiB window, and on any read error, leaving pHexData partly
     * filled.
     */
    private boolean LoadHexFile(String sPath)
    {
        long lBaseAdd = 0;
        File fFile = new File(sPath);
        // A directory is rejected here. A path that does not exist fails later, when
        // FileInputStream throws FileNotFoundException.
        if (fFile.isDirectory())
        {
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        }
        InputStream inStream = null;
        try
        {
            inStream = new FileInputStream(fFile);
            Log.v("LoadHexFile", "File instream");
            InputStreamReader in = new InputStreamReader(inStream);
            BufferedReader br = new BufferedReader(in);
            String sTmp = null;
            //一行一行读
            while ((sTmp = br.readLine()) != null)
            {
                //:04809400010001001A250500A36C
                final int nDataL = Integer.parseInt(sTmp.substring(1, 3), 16);
                final int nDataH = Integer.parseInt(sTmp.substring(3, 5), 16);
                final int nL = Integer.parseInt(sTmp.substring(5, 7), 16);
                final int nH = Integer.parseInt(sTmp.substring(7, 9), 16);

                // At least 32 bytes, so a type-4 record can always read HexOP[0] and HexOP[1] even
                // with a small byte count.
                byte[] HexOP = new byte[Math.max(32, nDataL)];
                // A full record needs 1 colon, 8 header characters, 2 characters per data byte and
                // 2 checksum characters; for example, 4 data bytes need at least 19 characters.
                if (sTmp.length() < 11 + nDataL * 2)
                {
                    Log.v("LoadHexFile", "This line length is error:" + sTmp);
                    return false;
                }

                // Running sum kept in a byte, so it wraps modulo 256. On a valid record, adding
                // the checksum byte makes it exactly 0.
                byte ucDataSum = (byte)((nDataH & 0x000000FF)+(nDataL & 0x000000FF)+(nL & 0x000000FF)+(nH & 0x000000FF));

                for (int j = 0; j < nDataL; j++)
                {
                    byte ucData = (byte)(Integer.parseInt(sTmp.substring(9 + j * 2, 11 + j * 2), 16));
                    HexOP[j] = ucData;
                    ucDataSum += ucData;
                }

                // The checksum is read from the last two characters of the line, so the line must
                // end right after the record with nothing trailing.
                byte ucCS = (byte)Integer.parseInt(sTmp.substring(sTmp.length()-2), 16);

                ucDataSum += ucCS;
                //检查每行的校验和
                if (0 == ucDataSum)
                {
                    //记录为扩展线性地址
                    if (4 == nH)
                    {
                        // The two data bytes become the upper 16 bits of later addresses; for
                        // example, data 80 00 gives 0x8000 << 16 = 0x80000000.
                        lBaseAdd = ((long)HexOP[0] & 0x000000FF)* 0x100 + ((long)HexOP[1] & 0x000000FF);
                        lBaseAdd <<= 16;
                    }
                    //记录为数据
                    else if (0 == nH)
                    {
                        // The full address is the 16-bit record address plus the current base,
                        // then rebased to the buffer. Example: base 0x80080000 with record address
                        // 0x1234 gives offset 0x81234. Data records that come before any type-4
                        // record use base 0, fall below 0x80000000 and are rejected.
                        long lAdd = (long) nDataH * 0x100 + nL + lBaseAdd;
                        lAdd -= lHexStartAdd;
                        if (lAdd < 0 || lAdd + nDataL > pHexData.length)
                        {
                            Log.v("LoadHexFile", "This line address is error:" + sTmp);
                            return false;
                        }
                        System.arraycopy(HexOP, 0, pHexData, (int) lAdd, nDataL);
                    }
                }
                else
                {
                    Log.v("LoadHexFile", "This line CS is error:" + sTmp);
                    return false;
                }
            }
            // Covers the normal path. The finally block closes the underlying stream again on
            // every path, including the early returns.
            br.close();
            in.close();
            inStream.close();
        }
        catch (FileNotFoundException e)
        {
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        }
        catch (IOException e)
        {
            Log.v("LoadHexFile", e.getMessage());
            return false;
        }
        catch (NumberFormatException | IndexOutOfBoundsException e)
        {
            Log.v("LoadHexFile", "This line format is error: " + e);
            return false;
        }
        finally
        {
            if (null != inStream)
            {
                try
                {
                    inStream.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
        return true;
    }

    /**
     * Runs the programming sequence. It opens the link, checks that the ECU answers, and unlocks
     * session 0x85. It then programs four ranges in the order 0x80004000-0x80013FFF,
     * 0x80000000-0x80003FFF, 0x80080000-0x8017FFFF and 0x80020000-0x8007FFFF, and finally resets
     * the ECU. Each range is erased, downloaded, and then checked against a checksum computed from
     * pHexData. Any failure sets nStatus to that step's code, closes the link and returns false.
     */
    private boolean FlashEDC17C62(boolean bImmo, String sImmoPin, boolean bIQA, String sIqa)
    {
        // Total bytes of the four ranges, 0x10000 + 0x4000 + 0x100000 + 0x60000 = 0x174000, which
        // is the denominator of FlashRatio.
        nAllCnt = 0x174000;
        nSendCnt = 0;
        nStatus = 2;
        // A failure to open the link and a missing tester-present reply both report 0x80.
        bService = InitServcie();
        if (!bService)
        {
            nStatus = 0x80;
            return false;
        }
        bService = TesterPresent();
        if (!bService)
        {
            nStatus = 0x80;
            ExitService();
            return false;
        }

        Log.v("FlashEcuFlow", "EnterDiagnosticSession");
        // Seed level 0x09, key level 0x0A and session 0x85 are the values used for flashing;
        // flashIqa uses 0x0B, 0x0C and 0x87.
        bService = EnterDiagnosticSession((byte) 0x09,(byte) 0x0A,(byte) 0x85);
        if (!bService)
        {
            nStatus = 0x82;
            ExitService();
            return false;
        }
        // Scratch copy of one range at a time, sized for the whole image. Each range is copied to
        // its start, and FlashOneBlock reads it from offset 0.
        byte[] sRecvDataBuffer = new byte[(int) lHexSize];

        //刷第一段索引
        nStatus = 3;
        Log.v("FlashEcuFlow", "Flash program one");
        // Unsigned sum of every byte in the range, taken from the image rather than from the ECU.
        // Only its low 16 bits reach the ECU through RequestChecksum.
        long lCheckSum = 0;
        for(long lAdd = 0x80004000L; lAdd < 0x80014000L; lAdd++)
        {
            int nTemp = pHexData[(int) (lAdd - lHexStartAdd)] & 0x000000FF;
            lCheckSum += nTemp;
        }
        // Erasing takes a start request followed by a separate result request. Both must succeed
        // before any data is downloaded into the range.
        bService = RequestErase(0x80004000L, 0x80014000L-1);
        if (!bService)
        {
            nStatus = 0x84;
            ExitService();
            return false;
        }
        bService = ResultErase();
        if (!bService)
        {
            nStatus = 0x85;
            ExitService();
            return false;
        }
        int nSLen = 0x10000;
        // Offset 0x4000 in pHexData is address 0x80004000, the start of this range.
        System.arraycopy(pHexData, 0x4000, sRecvDataBuffer, 0, nSLen);
        bService = FlashOneBlock(0x80004000, sRecvDataBuffer, nSLen);
        if (!bService)
        {
            nStatus = 0x86;
            ExitService();
            return false;
        }
        // These address literals are negative ints, but only their low 24 bits are sent. For
        // example, 0x80004000 goes out as 00 40 00 and 0x80013FFF as 01 3F FF.
        bService = RequestChecksum(0x80004000, 0x80014000-1, ((int)lCheckSum));
        if (!bService)
        {
            nStatus = 0x87;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService)
        {
            nStatus = 0x88;
            ExitService();
            return false;
        }

        //刷第二段索引
        nStatus = 4;
        Log.v("FlashEcuFlow", "Flash program two");
        // Example: a 0x4000-byte range of 0xFF bytes sums to 0x3FC000 and is checked as 0xC000.
        lCheckSum = 0;
        for(long lAdd = 0x80000000L; lAdd < 0x80004000L; lAdd++)
        {
            int nTemp = pHexData[(int) (lAdd - lHexStartAdd)] & 0x000000FF;
            lCheckSum += nTemp;
        }
        bService = RequestErase(0x80000000L, 0x80003FFFL);
        if (!bService)
        {
            nStatus = 0x84;
            ExitService();
            return false;
        }
        bService = ResultErase();
        if (!bService)
        {
            nStatus = 0x85;
            ExitService();
            return false;
        }
        nSLen = 0x4000;
        System.arraycopy(pHexData, 0x0000, sRecvDataBuffer, 0, nSLen);
        bService = FlashOneBlock(0x80000000, sRecvDataBuffer, nSLen);
        if (!bService)
        {
            nStatus = 0x86;
            ExitService();
            return false;
        }
        bService = RequestChecksum(0x80000000, 0x80003FFF, ((int)lCheckSum));
        if (!bService)
        {
            nStatus = 0x87;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService)
        {
            nStatus = 0x88;
            ExitService();
            return false;
        }

        //刷第三段
        nStatus = 5;
        Log.v("FlashEcuFlow", "Flash program three");
        lCheckSum = 0;
        // At 0x100000 bytes this range is about 69% of nAllCnt, so most of FlashRatio's progress
        // happens here.
        for(long lAdd = 0x80080000L; lAdd < 0x80180000L; lAdd++)
        {
            int nTemp = pHexData[(int) (lAdd - lHexStartAdd)] & 0x000000FF;
            lCheckSum += nTemp;
        }
        bService = RequestErase(0x80080000L, 0x8017FFFFL);
        if (!bService)
        {
            nStatus = 0x84;
            ExitService();
            return false;
        }
        bService = ResultErase();
        if (!bService)
        {
            nStatus = 0x85;
            ExitService();
            return false;
        }
        nSLen = 0x100000;
        System.arraycopy(pHexData, 0x080000, sRecvDataBuffer, 0, nSLen);
        bService = FlashOneBlock(0x80080000, sRecvDataBuffer, nSLen);
        if (!bService)
        {
            nStatus = 0x86;
            ExitService();
            return false;
        }
        bService = RequestChecksum(0x80080000, 0x8017FFFF, ((int)lCheckSum));
        if (!bService)
        {
            nStatus = 0x87;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService)
        {
            nStatus = 0x88;
            ExitService();
            return false;
        }

        //刷第四段
        nStatus = 6;
        Log.v("FlashEcuFlow", "Flash program four");
        lCheckSum = 0;
        // Range 0x80020000-0x8007FFFF, 0x60000 bytes copied from offset 0x20000.
        for(long lAdd = 0x80020000L; lAdd < 0x80080000L; lAdd++)
        {
            int nTemp = pHexData[(int) (lAdd - lHexStartAdd)] & 0x000000FF;
            lCheckSum += nTemp;
        }
        bService = RequestErase(0x80020000L, 0x8007FFFFL);
        if (!bService)
        {
            nStatus = 0x84;
            ExitService();
            return false;
        }
        bService = ResultErase();
        if (!bService)
        {
            nStatus = 0x85;
            ExitService();
            return false;
        }
        nSLen = 0x60000;
        System.arraycopy(pHexData, 0x020000, sRecvDataBuffer, 0, nSLen);
        bService = FlashOneBlock(0x80020000, sRecvDataBuffer, nSLen);
        if (!bService)
        {
            nStatus = 0x86;
            ExitService();
            return false;
        }
        bService = RequestChecksum(0x80020000, 0x8007FFFF, ((int)lCheckSum));
        if (!bService)
        {
            nStatus = 0x87;
            ExitService();
            return false;
        }
        bService = ResultChecksum();
        if (!bService)
        {
            nStatus = 0x88;
            ExitService();
            return false;
        }

        // The reset comes only after all four ranges are verified. A reset failure still reports
        // 0x89 even though every range was written.
        bService = ResetEcu();
        if (!bService)
        {
            nStatus = 0x89;
            ExitService();
            return false;
        }

        nStatus = 0;
        ExitService();
        return true;
    }

    /**
     * Writes four codes in one request. It opens the link and unlocks session 0x87 with seed level
     * 0x0B and key level 0x0C. It then converts sCode, iqa2_2, iqa3_1 and iqa2_1 into 8 bytes each
     * and sends the 32 bytes to local identifier 0x2F6. A code that fails conversion sets nStatus
     * to 0x8c, and a rejected write sets 0x8a. Every return after the link opens closes it first.
     */
    public boolean flashIqa(String sCode, String iqa2_1, String iqa2_2, String iqa3_1, String iqa3_2, String iqa4)
    {
        bService = InitServcie();
        if (!bService)
        {
            nStatus = 0x80;
            return false;
        }
        bService = TesterPresent();
        if (!bService)
        {
            nStatus = 0x81;
            ExitService();
            return false;
        }

        bService = EnterDiagnosticSession((byte) 0x0B,(byte) 0x0C,(byte) 0x87);
        if (!bService)
        {
            nStatus = 0x82;
            ExitService();
            return false;
        }
        // Layout: bytes 0-7 come from sCode, 8-15 from iqa2_2, 16-23 from iqa3_1 and 24-31 from
        // iqa2_1.
        byte[] cWriteIqa = new byte[32];
        byte[] cIqa = new byte[8];
        for(int i = 0; i<8; i++)
        {
            cIqa[i] = 0;
        }
        bService = IQAToRawValue(sCode, cIqa);
        if (!bService)
        {
            nStatus = 0x8c;
            ExitService();
            return false;
        }
        System.arraycopy(cIqa, 0, cWriteIqa, 0, 0x08);
        for(int i = 0; i<8; i++)
        {
            cIqa[i] = 0;
        }
        bService = IQAToRawValue(iqa2_2, cIqa);
        if (!bService)
        {
            nStatus = 0x8c;
            ExitService();
            return false;
        }
        System.arraycopy(cIqa, 0, cWriteIqa, 0x08, 0x08);
        for(int i = 0; i<8; i++)
        {
            cIqa[i] = 0;
        }
        bService = IQAToRawValue(iqa3_1, cIqa);
        if (!bService)
        {
            nStatus = 0x8c;
            ExitService();
            return false;
        }
        System.arraycopy(cIqa, 0, cWriteIqa, 0x10, 0x08);
        for(int i = 0; i<8; i++)
        {
            cIqa[i] = 0;
        }
        bService = IQAToRawValue(iqa2_1, cIqa);
        if (!bService)
        {
            nStatus = 0x8c;
            ExitService();
            return false;
        }
        System.arraycopy(cIqa, 0, cWriteIqa, 0x18, 0x08);

        bService = WriteDataByLID(0x2F6, cWriteIqa, 32);
        if (!bService)
        {
            nStatus = 0x8a;
            ExitService();
            return false;
        }

        ExitService();
        return true;
    }

    /**
     * 32-symbol alphabet mapped to the 5-bit values 0 to 31: the letters A-Z without J and Q, then
     * the digits 1 to 8. Lookups use single-character strings and are case-sensitive, so lowercase
     * letters and 0, 9, J or Q fail.
     */
    private void InitIQATable()
    {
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
     * Packs a seven-character code into 8 big-endian bytes of HexOP, 5 bits per character. HexOP
     * must hold at least 8 bytes. Characters 0 to 5 fill bits 31 down to 2 of the first word,
     * leaving bits 1 and 0 zero. Character 6 fills bits 31 to 27 of the second word, and its other
     * bits stay zero. Returns false with HexOP untouched if the length is not 7 or any character
     * is outside the table.
     */
    protected boolean IQAToRawValue(String sIqa, byte[] HexOP)
    {
        InitIQATable();
        long lPart1 = 0;
        long lPart2 = 0;
        if (7 == sIqa.length()) {
            for (int i = 0; i < 7; i++) {
                String sBin = sIqa.substring(i, i + 1);
                Integer nBin = IQAMap.get(sBin);
                if (null == nBin) {
                    IQAMap.clear();
                    return false;
                } else {
                    // Example: "BAAAAAA" gives 1 << 27 = 0x08000000, so the bytes are 08 00 00 00
                    // 00 00 00 00. "AAAAAAB" gives 00 00 00 00 08 00 00 00.
                    if (0 == i) {
                        lPart1 += (long) nBin << 27;
                    } else if (1 == i) {
                        lPart1 += (long) nBin << 22;
                    } else if (2 == i) {
                        lPart1 += (long) nBin << 17;
                    } else if (3 == i) {
                        lPart1 += (long) nBin << 12;
                    } else if (4 == i) {
                        lPart1 += (long) nBin << 7;
                    } else if (5 == i) {
                        lPart1 += (long) nBin << 2;
                    } else if (6 == i) {
                        lPart2 += (long) nBin << 27;
                    }
                }
            }
        }
        else
        {
            IQAMap.clear();
            return false;
        }
        // Each 32-bit word is split high byte first; each mask keeps one byte before the shift.
        HexOP[0] = (byte) ((lPart1 & 0xFF000000L) >> 24);
        HexOP[1] = (byte) ((lPart1 & 0x00FF0000) >> 16);
        HexOP[2] = (byte) ((lPart1 & 0x0000FF00) >> 8);
        HexOP[3] = (byte) ((lPart1 & 0x000000FF));
        HexOP[4] = (byte) ((lPart2 & 0xFF000000L) >> 24);
        HexOP[5] = (byte) ((lPart2 & 0x00FF0000) >> 16);
        HexOP[6] = (byte) ((lPart2 & 0x0000FF00) >> 8);
        HexOP[7] = (byte) ((lPart2 & 0x000000FF));

        IQAMap.clear();
        return true;
    }

    /**
     * Created anew by each InitServcie call on the shared VciComServiceObj.gVciComSer connection;
     * null until the first call.
     */
    private VciDiagProtocolService diagService = null;
    /**
     * Request and reply buffers of 0x104 bytes, shared by all service methods. Each request
     * overwrites the front of ucTxData and each reply lands in ucRxData, so calls must not
     * overlap.
     */
    private byte[]              ucTxData = new byte[0x104];
    private byte[]              ucRxData = new byte[0x104];
    /**
     * Request length of the last service call. FlashEDC17C62 declares its own local nSLen, which
     * hides this field.
     */
    private int                 nSLen = 0;
    /**
     * Opens the diagnostic channel in a fixed order: stop any running service, set working mode 2,
     * start the service with the CAN ids, STmin and block size, then open the CAN bus. Only when
     * all four calls return 0 is ucIndex taken from vciIntIndex and bComInit set. If the bus fails
     * to open, the service just started is stopped again; earlier failures simply return false.
     */
    protected boolean InitServcie()
    {
        /***************各自刷写不一样****************/
        int nBaudrate = 0x80FA;
        /***************各自刷写不一样****************/

        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        if (0 == diagService.StopKwpService())
        {
            if (0 == diagService.SetWorkingMode((byte)2))
            {
                if (0 == diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax))
                {
                    // The low 16 bits of nBaudrate go into baud_0, and bt_0 is cleared, before the
                    // bus is opened.
                    canConfig.baud_0 = (short) nBaudrate;
                    canConfig.bt_0 = 0;
                    if (0 == diagService.OpenCANBus(canConfig))
                    {
                        ucIndex = (byte) vciIntIndex.getData();
                        bComInit = true;;
                        return true;
                    }
                    else
                    {
                        Log.v("InitService", "OpenCAnBus Error.");
                        diagService.StopKwpService();
                        return false;
                    }
                }
                else
                {
                    Log.v("InitService", "StartKwpService Error.");
                    return false;
                }
            }
            else
            {
                Log.v("InitService", "SetWorkingMode Error.");
                return false;
            }
        }
        else
        {
            Log.v("InitService", "StopKwpService Error.");
            return false;
        }
    }

    @Override
    public boolean ExitService()
    {
        if (null != diagService)
        {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        bComInit = false;
        return true;
    }

    /**************************************一些基本的诊断服务********************************************/
    protected boolean TesterPresent()
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x3E;
        nSLen = 1;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                }
                else
                {
                    Log.v("TesterPresent", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("TesterPresent", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("TesterPresent", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Security access seed request 0x27 with the given level. On the positive reply 0x67 it copies
     * reply bytes 1 to 5 into sSeed, which must hold at least 5 bytes.
     */
    private boolean RequestSeed(byte ucLevel, byte[] sSeed)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = ucLevel;
        nSLen = 2;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    sSeed[0] = ucRxData[1];
                    sSeed[1] = ucRxData[2];
                    sSeed[2] = ucRxData[3];
                    sSeed[3] = ucRxData[4];
                    sSeed[4] = ucRxData[5];
                    return true;
                }
                else
                {
                    Log.v("RequestSeed", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("RequestSeed", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("RequestSeed", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Sends 0x27, the key level and the 4 key bytes from sKey; success is the reply 0x67.
     */
    private boolean SendKey(byte ucLevel, byte[] sKey)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = ucLevel;
        ucTxData[2] = sKey[0];
        ucTxData[3] = sKey[1];
        ucTxData[4] = sKey[2];
        ucTxData[5] = sKey[3];
        nSLen = 6;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
            {

                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                }
                else
                {
                    Log.v("SendKey", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("SendKey", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("SendKey", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Starts diagnostic session ucSession with service 0x10. A negative reply 0x7F with code 0x78
     * (response pending) means the ECU is still busy, so it sleeps 200 ms and reads again without
     * resending. Any other negative code, an unexpected reply or a receive failure returns false.
     * The number of pending replies is not capped; only each read has a 5 s timeout.
     */
    private boolean StartSession(byte ucSession)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x10;
        ucTxData[1] = ucSession;
        nSLen = 2;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(200);
                            continue;
                        }
                        else
                        {
                            Log.v("StartSession", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("StartSession", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("StartSession", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("StartSession", "SendCanDiagData Error.");
            return false;
        }
    }

    /********************************ECU刷写和标定服务*********************************************/
    private boolean RequestErase(long lStartAdd, long lEndAdd)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 8000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x31;
        ucTxData[1] = 0x02;
        ucTxData[2] = (byte) ((lStartAdd & 0xFF0000) >> 16);
        ucTxData[3] = (byte) ((lStartAdd & 0x00FF00) >> 8);
        ucTxData[4] = (byte) (lStartAdd & 0x0000FF);

        ucTxData[5] = (byte) ((lEndAdd & 0xFF0000) >> 16);
        ucTxData[6] = (byte) ((lEndAdd & 0x00FF00) >> 8);
        ucTxData[7] = (byte) (lEndAdd & 0x0000FF);

        nSLen = 8;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(200);
                            continue;
                        }
                        else
                        {
                            Log.v("RequestErase", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("RequestErase", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("RequestErase", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("RequestErase", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Requests the result of routine 0x02 with 0x33 0x02; success is reply 0x73, with
     * response-pending replies retried every 200 ms.
     */
    private boolean ResultErase()
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x33;
        ucTxData[1] = 0x02;
        nSLen = 2;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(200);
                            continue;
                        }
                        else
                        {
                            Log.v("ResultErase", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("ResultErase", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("ResultErase", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("ResultErase", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Request download 0x34 with a 3-byte start address, a 0 format byte and a 3-byte length.
     * Example, for 0x4000 bytes at 0x80000000: 34 00 00 00 00 00 40 00. On reply 0x74 it stores
     * reply byte 1, unsigned, in vciLen. FlashOneBlock treats that value as the largest
     * TransferData message, service byte included.
     */
    private boolean RequestDownload(int nStartAdd, int nLength, VciInterger vciLen)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x34;
        ucTxData[1] = (byte) ((nStartAdd & 0xFF0000) >> 16);
        ucTxData[2] = (byte) ((nStartAdd & 0x00FF00) >> 8);
        ucTxData[3] = (byte) (nStartAdd & 0x0000FF);
        ucTxData[4] = 0;
        ucTxData[5] = (byte) ((nLength & 0xFF0000) >> 16);
        ucTxData[6] = (byte) ((nLength & 0x00FF00) >> 8);
        ucTxData[7] = (byte) (nLength & 0x0000FF);

        nSLen = 8;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    vciLen.setData(ucRxData[1] & 0x000000FF);
                    return true;
                }
                else
                {
                    Log.v("RequestDownload"     , "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("RequestDownload", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("RequestDownload", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Sends 0x36 followed by nLen bytes of sData; nLen must be at most 0x103 to fit ucTxData.
     * Success is reply 0x76, and response pending is not retried here.
     */
    private boolean TransferData(byte[] sData, int nLen)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x36;

        System.arraycopy(sData, 0, ucTxData, 1, nLen);
        nSLen = nLen + 1;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                }
                else
                {
                    Log.v("TransferData", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("TransferData", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("TransferData", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Request transfer exit 0x37 ends the download opened by RequestDownload; success is reply
     * 0x77.
     */
    private boolean ExitTransfer()
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x37;
        nSLen = 1;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                }
                else
                {
                    Log.v("ExitTransfer", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("ExitTransfer", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ExitTransfer", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Starts routine 0x01 with 0x31 0x01, the 3-byte start and end addresses, and the low 16 bits
     * of the expected checksum, high byte first. Example: checksum 0x3FC000 is sent as C0 00.
     * ResultChecksum delivers the verdict.
     */
    private boolean RequestChecksum(int nStartAdd, int nEndAdd, int lChecksum)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x31;
        ucTxData[1] = 0x01;
        ucTxData[2] = (byte) ((nStartAdd & 0xFF0000) >> 16);
        ucTxData[3] = (byte) ((nStartAdd & 0x00FF00) >> 8);
        ucTxData[4] = (byte) (nStartAdd & 0x0000FF);

        ucTxData[5] = (byte) ((nEndAdd & 0xFF0000) >> 16);
        ucTxData[6] = (byte) ((nEndAdd & 0x00FF00) >> 8);
        ucTxData[7] = (byte) (nEndAdd & 0x0000FF);

        ucTxData[8] = (byte) ((lChecksum & 0x0000FF00) >> 8);
        ucTxData[9] = (byte) (lChecksum & 0x000000FF);

        nSLen = 10;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(200);
                            continue;
                        }
                        else
                        {
                            Log.v("RequestChecksum", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("RequestChecksum", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("RequestChecksum", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("RequestChecksum", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Fetches the result of routine 0x01 with 0x33 0x01. The reply's first byte being 0x73 alone
     * decides success.
     */
    private boolean ResultChecksum()
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x33;
        ucTxData[1] = 0x01;
        nSLen = 2;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(200);
                            continue;
                        }
                        else
                        {
                            Log.v("ResultChecksum", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("ResultChecksum", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("ResultChecksum", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("ResultChecksum", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * ECU reset 0x11 0x01, which succeeds on reply 0x51; pending replies are polled every 100 ms.
     * It is called as the last step of a flash.
     */
    private boolean ResetEcu()
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x11;
        ucTxData[1] = 0x01;
        nSLen = 2;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(100);
                            continue;
                        }
                        else
                        {
                            Log.v("ResetEcu", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("ResetEcu", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("TesterPresent", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("ResetEcu", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Write data by local identifier 0x3B, with a 2-byte id sent high byte first, then nLen bytes.
     * For example, id 0x2F6 goes out as 02 F6. nLen must be at most 0x101. Success is reply 0x7B,
     * with response pending retried every 200 ms.
     */
    protected boolean WriteDataByLID(int nLId, byte[] sData, int nLen)
    {
        VciInterger recvLenInfo = new VciInterger();
        int nOverTime = 5000;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x3B;
        ucTxData[1] = (byte) ((nLId & 0xFF00) >> 8);
        ucTxData[2] = (byte) (nLId & 0x00FF);
        System.arraycopy(sData, 0, ucTxData, 3, nLen);
        nSLen = nLen + 3;
        if (0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            while (true)
            {
                if (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, recvLenInfo, nOverTime))
                {
                    if (ucRxData[0] == ucTxData[0] + 0x40)
                    {
                        return true;
                    }
                    else if (0x7F == ucRxData[0])
                    {
                        if (0x78 == ucRxData[2])
                        {
                            SystemClock.sleep(200);
                            continue;
                        }
                        else
                        {
                            Log.v("WriteDataByLID", "Unknow response.");
                            return false;
                        }
                    }
                    else
                    {
                        Log.v("WriteDataByLID", "Unknow response.");
                        return false;
                    }
                }
                else
                {
                    Log.v("WriteDataByLID", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else
        {
            Log.v("WriteDataByLID", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Unlocks and opens a session: request a seed, derive the key, send the key, start the
     * session. Each failed step counts one error, sends tester present, waits 2 s and restarts
     * from the seed request. After 8 errors it returns false. Because each step overwrites
     * bService, the loop ends as soon as StartSession succeeds.
     */
    protected boolean EnterDiagnosticSession(byte ucRequsetSeedLevel, byte ucSendKeyLevel, byte ucDiagSession)
    {
        byte ucErrorNum = 0;
        if (!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        byte[] sSeed = new byte[5];
        byte[] sKey = new byte[4];
        do
        {
            bService = RequestSeed(ucRequsetSeedLevel, sSeed);
            if (!bService)
            {
                ucErrorNum++;
                // The tester-present result is ignored; the next attempt reports its own outcome.
                TesterPresent();
                SystemClock.sleep(2000);
                continue;
            }
            // The 5-byte seed becomes a 4-byte key through FlashEDC17CV54.Seed2Key. Without its
            // native library there is no key, and the session fails.
            try
            {
                FlashEDC17CV54.Seed2Key(sSeed, sKey);
            }
            catch (LinkageError e)
            {
                Log.v("EnterDiagnosticSession", "No key: " + e);
                return false;
            }
            bService = SendKey(ucSendKeyLevel, sKey);
            if (!bService)
            {
                ucErrorNum++;
                TesterPresent();
                SystemClock.sleep(2000);
                continue;
            }
            bService = StartSession(ucDiagSession);
            if (!bService)
            {
                ucErrorNum++;
                TesterPresent();
                SystemClock.sleep(2000);
                continue;
            }
        } while ((ucErrorNum < 8) && (!bService));
        if ((ucErrorNum >= 8) && (!bService))
        {
            return false;
        }
            return true;
    }

    /**
     * Downloads the first nDataLen bytes of sData to nStartAdd: RequestDownload first, then
     * TransferData chunks one smaller than the size the ECU reports, then ExitTransfer. Example: a
     * reported size of 0x82 gives 129-byte chunks, so 0x4000 bytes take (16384 + 128) / 129 = 128
     * messages, the last carrying 1 byte. Every chunk adds to nSendCnt for FlashRatio.
     */
    private boolean FlashOneBlock(int nStartAdd, byte[] sData, int nDataLen)
    {
        byte[] sSendData = new byte[0x104];
        VciInterger vciLen = new VciInterger();
        int nSendLen = 0;
        int nSize = 0;
        int nBlockNum = 0;
        if (!bComInit)
        {
            Log.d("ComInit", "Com uninit error.");
            return false;
        }
        bService = RequestDownload(nStartAdd, nDataLen, vciLen);
        if (bService)
        {
            // The reported length counts the 0x36 service byte, so one less is left for data.
            nBlockNum = vciLen.getData() - 1;
        }
        else
        {
            return false;
        }

        // Ceiling division gives the number of chunks needed to cover nDataLen.
        nSize = (nDataLen + nBlockNum-1)/nBlockNum;

        for (int i = 0; i < nSize; i++)
        {
            // Chunks are full until fewer than nBlockNum bytes remain; the last chunk carries the
            // remainder.
            if (nDataLen > nBlockNum)
            {
                nSendLen = nBlockNum;
            }
            else
            {
                nSendLen = nDataLen;
            }
            // Chunk i starts at i * nBlockNum because every earlier chunk was full.
            System.arraycopy(sData, i*nBlockNum, sSendData, 0, nSendLen);
            bService = TransferData(sSendData, nSendLen);
            if (!bService)
            {
                return false;
            }
            nDataLen -= nSendLen;
            nSendCnt += nSendLen;
        }
        bService = ExitTransfer();
        if (!bService)
        {
            return false;
        }
        return true;
    }

    @Override
    public int FlashConditionDetect()
    {
        return 0;
    }

}
