/*
 * Flashes an ECU over a K-line link from a hex text file. FlashEcu loads each line into a
 * CLBVEHexFile record. FlashLBVEData then opens the link, sends a wake frame and an init frame,
 * writes each record in its own 44-byte checksummed frame, and waits for the end-of-flash reply.
 * The steps share diagService, the progress counters and nStatus: InitService must run before any
 * frame method, ResetCnt sets the total that FlashRatio divides by, and WriteData advances the
 * sent count. A failure after loading leaves 144 in nStatus; success leaves 0.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.KLineConfig;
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
import java.util.ArrayList;
import java.util.List;

public class FlashLBVE implements EcuFlash {
    /**
     * Largest payload WriteData accepts. It fills bytes 4..41 of each 44-byte frame, and a stored
     * record takes 6 + len bytes, so only records of up to 32 data bytes fit.
     */
    private static final int DEFAULT_DATA_SLEN = 38;

    /**
     * Command codes placed in byte 3 of an outgoing frame, after the three header bytes.
     */
    private static final int CMD_INIT_COM = 0xFE; 
    private static final int CMD_FLASH_OK = 0x39; 
    private static final int CMD_FLASH_ERROR = 0x3a; 
    private static final int CMD_SEND_DATA = 0x33;
    private static final int CMD_HEADER = 0xfa; 

    /**
     * Reply codes read from byte 3 of each 8-byte ECU reply. Each is below 0x80, so comparing them
     * with the signed receive byte still matches.
     */
    private static final int CMD_NEXT_FRAME = 0x34; 
    private static final int CMD_CURRENT_AGAIN = 0x35; 
    private static final int CMD_END_FRAME = 0x36; 
    private static final int CMD_PAUSE = 0x37; 
    private static final int CMD_CONTNUE = 0x38;
    
    private VciDiagProtocolService diagService = null;

    /**
     * LoadHexFile clears this list before filling it, so each load starts from an empty list.
     */
    List<CLBVEHexFile> HexFileList = new ArrayList<CLBVEHexFile>();

    /**
     * Holds the result of the latest step and is overwritten by FlashEcu and FlashLBVEData in
     * turn.
     */
    private boolean bService = true;
    /**
     * Records acknowledged so far. Only WriteData increments it, once per record that succeeds.
     */
    private int nSendCnt = 0;
    /**
     * Total record count set by ResetCnt, used by FlashRatio as the divisor.
     */
    private int nAllCnt = 0;

    private KLineConfig klineConfig = new KLineConfig();

    /**
     * Result code returned by FlashEcu: 1 before any run, 144 when a step after loading fails, 0
     * once the ECU has confirmed the end of flashing.
     */
    private int nStatus = 1;
    
    @Override
    public int FlashConditionDetect() {
        return 0;
    }

    /**
     * Takes the hex file path from szOperation. Returns 143 when loading fails, otherwise the
     * nStatus that FlashLBVEData left.
     */
    @Override
    public int FlashEcu(String szOperation, boolean bForceFlash, String szFileName, boolean bFirstBlock, String szVinCode) {

        Log.v("FlashEcu", "Start load hex file.");

        bService = LoadHexFile(szOperation);
        if (false == bService) {
            return 143;
        }

        Log.d("FlashEcu", "Start flash NYDK.");
        bService = FlashLBVEData();
        if (false == bService) {
            return this.nStatus;
        }

        Log.v("FlashEcu", "Flash OK.");

        return this.nStatus;
    }

    @Override
    public int FlashRatio() {
        // Integer percent of records written. For example, 50 sent of 200 gives 50 * 100 / 200 =
        // 25. The zero check covers an empty file or a run that has not yet reset the counters.
        if (nAllCnt == 0)
            return 0;
        else
            return (nSendCnt * 100 / nAllCnt);
    }

    @Override
    public void ExitVci() {
        if (null == diagService) {

        }
    }

    /**
     * Builds a new service over the shared VCI connection, replacing any earlier diagService. It
     * stops any running K-line session, switches the working mode, then starts K-line at 10400
     * baud with the timing set below. Returns true only when all three calls return 0.
     */
    private boolean InitService() {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        int nRet = diagService.StopKLineDiagnose();
        if (0 != nRet) {
            Log.v("InitService", "StopKLineDiagnose Error.");
            return false;
        }

        nRet = diagService.SetWorkingMode((byte) 0x02);
        if (0 != nRet) {
            Log.v("InitService", "StopKLineDiagnose Error.");
            return false;
        }

        klineConfig.initMode = 30;
        klineConfig.workingMode = 0;
        klineConfig.baudRate = 10400;
        klineConfig.Tester_InterByteTime_ms = 0;
        klineConfig.ECU_MaxInterByteTime_ms = 20;
        klineConfig.ECU_MaxResponseTime_ms = 1000;
        klineConfig.Tester_MaxNewRequestTime_ms = 5000;

        nRet = diagService.StartKLineDiagnose(klineConfig);
        if (0 != nRet) {
            Log.v("InitService", "StartKLineDiagnose Error.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stops K-line when a service exists and ignores the stop result, so it always returns true.
     * FlashLBVEData calls it between its two InitService calls and on each exit once the link is
     * up.
     */
    @Override
    public boolean ExitService() {
        if (null != diagService) {
            diagService.StopKLineDiagnose();
        }
        return true;
    }

    /**
     * Sends a fixed 5-byte frame. Succeeds only when exactly 5 bytes come back that match the
     * frame with its second and third bytes swapped (0x11, 0xf1 become 0xf1, 0x11). Any send or
     * receive error, other length or other content returns false, so the caller can retry.
     */
    private boolean EnterBootloader() {
        int i;
        int nRet;
        byte[] szSendBuff = new byte[256];
        byte[] szReceiveBuff = new byte[256];

        szSendBuff[0] = (byte) 0x81;
        szSendBuff[1] = (byte) 0x11;
        szSendBuff[2] = (byte) 0xf1;
        szSendBuff[3] = (byte) 0xfe;
        szSendBuff[4] = (byte) 0x81;

        i = 5;

        nRet = diagService.SendKLineDirectData(szSendBuff, i, 5);
        if (0 != nRet) {
            Log.v("EnterBootloader", "SendKLineDirectData Error.");
            return false;
        }

        VciInterger FrameNum = new VciInterger();
        nRet = diagService
                .GetKLineDirectData(szReceiveBuff, FrameNum, 5 * 1000);
        if (0 != nRet) {
            Log.v("EnterBootloader", "GetKLineDirectData Error.");
            return false;
        } else {
            if (5 != FrameNum.getData()) {
                Log.v("EnterBootloader", "Get data len Error.");
                return false;
            }

            if (((byte) 0x81 == szReceiveBuff[0])
                    && ((byte) 0xf1 == szReceiveBuff[1])
                    && ((byte) 0x11 == szReceiveBuff[2])
                    && ((byte) 0xfe == szReceiveBuff[3])
                    && ((byte) 0x81 == szReceiveBuff[4])) {
                return true;
            } else {
                Log.v("EnterBootloader", "Get data context Error.");
                return false;
            }
        }
    }

    /**
     * Sends a 44-byte frame made of three 0xfa header bytes, command 0xfe, 38 zero bytes and a
     * 16-bit sum, low byte first. The reply must pass the same 5-byte check as in EnterBootloader.
     */
    private boolean InitCom() {
        int i, j;
        int cs = 0;
        int nRet;
        byte[] szSendBuff = new byte[256];
        byte[] szReceiveBuff = new byte[256];

        szSendBuff[0] = (byte) 0xfa;
        szSendBuff[1] = (byte) 0xfa;
        szSendBuff[2] = (byte) 0xfa;
        szSendBuff[3] = (byte) 0xfe;

        for (j = 4; j < (42); j++) {
            szSendBuff[j] = (byte) 0x0;
        }

        // Bytes are signed, so each is masked to 0..255 before summing. Here 3 * 0xfa + 0xfe =
        // 1004 = 0x03EC, so bytes 42 and 43 become 0xEC and 0x03.
        cs = 0;
        for (j = 0; j < (42); j++) {// DATA+CMD
            cs += szSendBuff[j] & 0xff;
        }

        szSendBuff[42] = (byte) (0x000000ff & cs);
        szSendBuff[43] = (byte) ((0x0000ff00 & cs) >> 8);

        i = 44;

        nRet = diagService.SendKLineDirectData(szSendBuff, i, 5);
        if (0 != nRet) {
            Log.v("InitCom", "SendKLineDirectData Error.");
            return false;
        }

        VciInterger FrameNum = new VciInterger();
        nRet = diagService
                .GetKLineDirectData(szReceiveBuff, FrameNum, 5 * 1000);
        if (0 != nRet) {
            Log.v("InitCom", "GetKLineDirectData Error.");
            return false;
        } else {
            if (5 != FrameNum.getData()) {
                Log.v("InitCom", "Get data len Error.");
                return false;
            }

            if (((byte) 0x81 == szReceiveBuff[0])
                    && ((byte) 0xf1 == szReceiveBuff[1])
                    && ((byte) 0x11 == szReceiveBuff[2])
                    && ((byte) 0xfe == szReceiveBuff[3])
                    && ((byte) 0x81 == szReceiveBuff[4])) {
                return true;
            } else {
                Log.v("InitCom", "Get data context Error.");
                return false;
            }
        }
    }

    /**
     * Frames one record the way InitCom does, with CMD_SEND_DATA and the record copied from byte
     * 4, then acts on byte 3 of the 8-byte reply. Returns true, and counts the record, once a
     * next-frame, end-frame, continue or flash-OK code arrives within five replies. An error code,
     * an unknown code, a send or receive failure, or five replies without success gives false.
     */
    private boolean WriteData(byte[] szData, int len) {
        int i, j;
        int nTry;
        int cs = 0;
        int nRet;
        byte[] szSendBuff = new byte[256];
        byte[] szReceiveBuff = new byte[256];
        // Local state that shadows the nStatus field. In state 0 the full frame is built and sent.
        // In state 1 the ECU has asked to pause, and the next pass only waits for its next reply.
        int nStatus = 0;//0,send 1,pause

        // Oversized records are refused before anything is sent, so a failed call here never
        // reaches the link.
        if (len > DEFAULT_DATA_SLEN) {
            Log.v("WriteData", "Data len beyond.");
            return false;
        }

        // Each reply, whatever its code, uses up one of the five passes.
        for (nTry = 0; nTry < 5; nTry++) {// Attempt 5 times
            if (0 == nStatus) {
                // The frame is rebuilt on every pass in state 0, so a resend after
                // CMD_CURRENT_AGAIN sends the same 44 bytes.
                szSendBuff[0] = (byte) 0xfa;
                szSendBuff[1] = (byte) 0xfa;
                szSendBuff[2] = (byte) 0xfa;
                szSendBuff[3] = (byte) CMD_SEND_DATA;
                for (j = 4; j < (42); j++) {
                    szSendBuff[j] = (byte) 0x0;
                }
                // The zero fill runs before the copy, so bytes after a short record stay 0. The
                // checksum therefore always covers 42 bytes and the frame is always 44 bytes long.
                System.arraycopy(szData, 0, szSendBuff, 4, len);

                cs = 0;
                for (j = 0; j < (42); j++) {// DATA+CMD
                    cs += szSendBuff[j] & 0xff;
                }

                szSendBuff[42] = (byte) (0x000000ff & cs);
                szSendBuff[43] = (byte) ((0x0000ff00 & cs) >> 8);

                i = 44;
            } else if (1 == nStatus) {
                // In pause state a length of 0 is passed instead of the frame, and the pass goes
                // on to wait for a reply.
                i = 0;
            } else {
                Log.v("WriteData",
                        String.format("UnknowStatus:%08X", this.nStatus));
                return false;
            }

            nRet = diagService.SendKLineDirectData(szSendBuff, i, 8);
            if (0 != nRet) {
                Log.v("WriteData", "SendKLineDirectData Error.");
                return false;
            }

            VciInterger FrameNum = new VciInterger();
            nRet = diagService.GetKLineDirectData(szReceiveBuff, FrameNum,
                    8 * 1000);
            if (0 != nRet) {
                Log.v("WriteData", "GetKLineDirectData Error.");
                return false;
            } else {
                if (8 != FrameNum.getData()) {
                    Log.v("WriteData", "Get data len Error.");
                    return false;
                }

                // For example, a reply with 0x37 switches to pause, and a later 0x38 ends the loop
                // as success. A 0x35 reply sends the full frame again on the next pass.
                if (CMD_NEXT_FRAME == szReceiveBuff[3]) {
                    break;
                } else if (CMD_CURRENT_AGAIN == szReceiveBuff[3]) {
                    nStatus = 0;
                } else if (CMD_END_FRAME == szReceiveBuff[3]) {
                    break;
                } else if (CMD_PAUSE == szReceiveBuff[3]) {
                    nStatus = 1;
                } else if (CMD_CONTNUE == szReceiveBuff[3]) {
                    break;
                } else if (CMD_FLASH_OK == szReceiveBuff[3]) {
                    break;
                } else if (CMD_FLASH_ERROR == szReceiveBuff[3]) {
                    Log.v("WriteData", "Write data Error.");
                    return false;
                } else {
                    Log.v("WriteData", "Write data unknow cmd code Error.");
                    return false;
                }
            }
        }

        // nTry reaches 5 only when no pass hit a break, since every failing reply returns from
        // inside the loop.
        if (nTry >= 5) {
            Log.v("WriteData", "Try send too much Error.");
            return false;
        } else {
            nSendCnt++;
            return true;
        }
    }

    /**
     * Passes a length of 0, then waits for an 8-byte reply whose byte 3 is CMD_FLASH_OK. Any other
     * reply, length or error returns false.
     */
    private boolean FlashEnd() {
        int nRet;
        byte[] szSendBuff = new byte[256];
        byte[] szReceiveBuff = new byte[256];

        nRet = diagService.SendKLineDirectData(szSendBuff, 0, 8);
        if (0 != nRet) {
            Log.v("FlashEnd", "SendKLineDirectData Error.");
            return false;
        }

        VciInterger FrameNum = new VciInterger();
        nRet = diagService
                .GetKLineDirectData(szReceiveBuff, FrameNum, 5 * 1000);
        if (0 != nRet) {
            Log.v("FlashEnd", "GetKLineDirectData Error.");
            return false;
        } else {
            if (8 != FrameNum.getData()) {
                Log.v("FlashEnd", "Get data len Error.");
                return false;
            }

            if (CMD_FLASH_OK == szReceiveBuff[3]) {
                return true;
            } else {
                Log.v("FlashEnd", "Flash end flag error.");
                return false;
            }
        }
    }

    /**
     * FlashLBVEData calls this with the record count before any frame is sent, so progress
     * restarts at 0 for each run.
     */
    private void ResetCnt(int nCnt) {
        nSendCnt = 0;
        nAllCnt = nCnt;
    }

    /**
     * Reads the file line by line into HexFileList, checking each line's checksum. An empty file
     * gives an empty list and true. Returns false for a directory, a missing file, a read error,
     * or a line that is too short, not hex, longer than 38 data bytes or failing its checksum. On
     * a bad line, records read before it stay in the list.
     */
    private boolean LoadHexFile(String strFile) {
        File file = new File(strFile);
        HexFileList.clear();
        if (!file.isDirectory()) {
            InputStream instream = null;
            try {
                instream = new FileInputStream(file);
                Log.v("LoadHexFile", "File instream");
                InputStreamReader inputreader = new InputStreamReader(
                        instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    CLBVEHexFile hexfile = new CLBVEHexFile();

                    byte cs = 0;
                    int tmp = 0;
                    byte[] szHex = new byte[38];

                    // Each line holds one lead character, then two hex digits each for length, two
                    // address bytes and a record type. The length data bytes follow as hex pairs,
                    // and the checksum sits in the last two characters.
                    int len = Integer.parseInt(line.substring(1, 3), 16);
                    tmp += len;
                    int adr1 = Integer.parseInt(line.substring(3, 5), 16);
                    tmp += adr1;
                    int adr2 = Integer.parseInt(line.substring(5, 7), 16);
                    tmp += adr2;
                    int cmd = Integer.parseInt(line.substring(7, 9), 16);
                    tmp += cmd;

                    for (int i = 0; i < len; i++) {
                        int index = (9 + i * 2);
                        szHex[i] = (byte) Integer.parseInt(line.substring(
                                index, (index + 2)), 16);
                        cs += szHex[i];
                    }

                    // The low 8 bits of all field bytes plus the checksum must be 0, and cs is a
                    // byte, so its additions wrap modulo 256. For example, :0300300002337A1E sums
                    // 03+00+30+00+02+33+7A = 0xE2. Adding 0x1E gives 0x100, whose low byte is 0,
                    // so the line passes.
                    int tmpcs = Integer.parseInt(
                            line.substring(line.length() - 2), 16);
                    cs += tmp + tmpcs;

                    if (0 != cs) {
                        Log.v("LoadHexFile", "This line CS is error:" + line);
                        return false;
                    }

                    // The stored record is 0x3A, the length, both address bytes, the type, the
                    // data and the file checksum, so nLen is 6 + len. For the example above nLen
                    // is 9.
                    hexfile.nLen = 6 + len;
                    hexfile.pData[0] = (byte) 0x3A;
                    hexfile.pData[1] = (byte) len;
                    hexfile.pData[2] = (byte) adr1;
                    hexfile.pData[3] = (byte) adr2;
                    hexfile.pData[4] = (byte) cmd;
                    System.arraycopy(szHex, 0, hexfile.pData, 5, len);
                    hexfile.pData[len + 5] = (byte) tmpcs;// cs

                    HexFileList.add(hexfile);
                }

                buffreader.close();
                inputreader.close();
                instream.close();
            } catch (FileNotFoundException e) {
                Log.v("LoadHexFile", "The File doesn't not exist.");
                return false;
            } catch (IOException e) {
                Log.v("LoadHexFile", e.getMessage());
                return false;
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                Log.v("LoadHexFile", "This line format is error.");
                return false;
            } finally {
                if (null != instream) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        Log.v("LoadHexFile", "Close file error.");
                    }
                }
            }
        } else {
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        }
        return true;
    }

    /**
     * Runs the whole session: it resets progress, starts, stops and restarts the link, and waits 2
     * s. It then makes up to five wake attempts, waits another 2 s and makes up to ten InitCom
     * attempts. Next it calls WriteData once per record, then FlashEnd, then stops the link. At
     * each failure it returns on, it sets nStatus to 144 and returns false. nStatus becomes 0 only
     * after FlashEnd succeeds.
     */
    private boolean FlashLBVEData() {
        ResetCnt(HexFileList.size());
        
        bService = InitService();
        if (false == bService) {
            nStatus = 144;
            Log.v("FlashLBVEData", "Init service error.");
            return false;
        }
        // Stops the first session before the second InitService replaces diagService with a new
        // one.
        ExitService();
        
        bService = InitService();
        if (false == bService) {
            nStatus = 144;
            Log.v("FlashLBVEData", "Init service error.");
            return false;
        }
        SystemClock.sleep(2000);
        
        for (int i = 0; i < 5; i++) {
            bService = EnterBootloader();
            if (true == bService) {
                break;
            }
            
           SystemClock.sleep(50);
        }
        
        SystemClock.sleep(2000);

        int i = 0;
        // i is declared outside the loop so the check below can detect that all ten attempts
        // failed; a break leaves i below 10.
        for (i = 0; i < 10; i++) {
            bService = InitCom();
            if (true == bService) {
                break;
            }
            
            SystemClock.sleep(50);
        }
        if (i >= 10) {
            nStatus = 144;
            ExitService();
            Log.v("FlashLBVEData", "Init com error.");
            return false;
        }

        int nLen = HexFileList.size();
        CLBVEHexFile hexfile;
        
        for (int j = 0; j < nLen; j++) {
            hexfile = HexFileList.get(j);
            // Each record gets at most two WriteData calls, 100 ms apart. WriteData allows up to
            // five replies per call, so one record can see up to ten replies before the run fails.
            bService = WriteData(hexfile.pData, hexfile.nLen);
            if (false == bService) {
                SystemClock.sleep(100);
                
                hexfile = HexFileList.get(j);
                bService = WriteData(hexfile.pData, hexfile.nLen);
                if (false == bService) {
                    nStatus = 144;
                    ExitService();
                    Log.v("FlashLBVEData", "Write data error.");
                    return false;
                }
            }
            
            // Adds a 50 ms gap after each acknowledged record, before the next one is sent.
            SystemClock.sleep(50);
        }

        bService = FlashEnd();

        // The link is stopped whether or not FlashEnd succeeded, before the result sets nStatus.
        ExitService();

        if (false == bService) {
            nStatus = 144;
            Log.v("FlashLBVEData", "Flash end error.");
            return false;
        }

        nStatus = 0;              
        return true;
    }
}
