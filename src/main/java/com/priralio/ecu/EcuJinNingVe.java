/*
 * Drives one engine ECU over a K-line link: it opens the line, runs request and reply exchanges
 * for identification, live data, fault codes and code clearing, and closes the line again.
 * InitServcie must succeed first, because it creates diagService and sets m_bInitSuccess, which
 * ReadEcuId, ReadData, ReadDtc, ReadEcuCode and ClearDtc check before sending; ExitService clears
 * that flag. Each request frame is a format byte, 0x11, 0xF1, the payload and a one-byte sum
 * checksum, built in ucTxData except for the init frame. Each reply lands in ucRxData, where byte
 * 4 is compared with the request's service byte plus 0x40, and some callers also treat 0x7F as a
 * rejection. The signal, ID and fault-code tables that turn reply bytes into named values are
 * filled once by InitSetDiagData from both constructors.
 */
package com.priralio.ecu;

import android.content.Context;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.KLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All methods share ucTxData and ucRxData, so ReadEcuId, ReadData and ReadDtc are synchronized and
 * cannot interleave their frames with each other on one instance.
 */
public class EcuJinNingVe extends Ecu {
    //车辆的ECU 诊断数据初始化
    private static int nDtcListSize = 100;
    /**
     * Slot 0 is the VIN and slots 1 to 4 are the IDs read one by one in ReadEcuId; that loop runs
     * to this bound, so it must match the entries InitSetDiagData fills.
     */
    private static int nEcuIdListSize = 5;
    /**
     * Instance fields initialise in textual order, so this must stay above m_RxMntSigList or that
     * array would be created with length 0. 21 equals the entries InitSetDiagData writes (indices
     * 0 to 20); ReadData later resets it to the live array length.
     */
    private int nMntSigListSize = 21;
    /**
     * Set only when InitServcie gets both expected replies, and cleared first thing in
     * ExitService; the ECU-facing readers and ClearDtc return early while it is false.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Outgoing frame buffer reused by every request; each method rewrites it from index 0 and
     * passes an explicit length to SendKLineDiagData, so only those first bytes belong to the
     * current frame.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Reply buffer filled by GetKLineDiagData; replies are read as header bytes 0 to 3, service
     * byte at index 4, echoed identifier at 5 and data from 6, with the received length returned
     * in the VciInterger passed alongside.
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * Index 0 is the VIN; entries 1 to 4 carry an nLID sent after 0xB0. Their content strings are
     * overwritten in place on each read.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Live-data definitions, one request each; only SubSigList[0] of each entry is read or written
     * in this class. Replaceable through setM_RxMntSigList.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Number of distinct fault codes found by the last ReadDtc call that got past both of its
     * requests.
     */
    public int nRxDtcCnt = 0;

    /**
     * Lookup table of known codes with names and advice; the first 15 entries are filled and the
     * rest keep nDtc 0, which never matches because ReadDtc drops zero codes. nDtcListSize is
     * static so it can size this array during instance initialisation.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * Scratch copy of the matched entries for the last read; ReadDtc writes it from slot 0 and
     * builds fresh CDtc objects for its result, so callers never receive these instances.
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Created by InitServcie and null until then; Exit checks for null, ExitService does not, so
     * ExitService needs a prior InitServcie call.
     */
    VciDiagProtocolService diagService = null;


    /**
     * Builds the tables only; no link traffic happens until InitServcie.
     */
    public EcuJinNingVe() {
        super();
        InitSetDiagData();
    }

    /**
     * Same as the no-argument constructor but also stores the context in the inherited field.
     */
    public EcuJinNingVe(Context context) {
        super();
        this.context = context;
        InitSetDiagData();
    }

    /**
     * Opens the session in two exchanges: it stops any running K-line diagnosis, switches the
     * adapter's working mode, starts the line with an init frame and expects 0xC1 at reply byte 4,
     * then sends a 6-byte request and expects 0x50. Each failed step logs and returns false with
     * m_bInitSuccess still false; only the final accepted reply sets it and returns true. A new
     * diagService is created on every call.
     */
    @Override
    public boolean InitServcie() {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        //先停止K线诊断
        if (diagService.StopKLineDiagnose() == 0) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }
        //设置 工作模式
        if (diagService.SetWorkingMode((byte) 2) == 0) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
            KLineConfig kLineConfig = new KLineConfig();
            kLineConfig.initMode = 31;
            kLineConfig.workingMode = 0;
            kLineConfig.baudRate = 10400;  //波特率
            kLineConfig.Tester_InterByteTime_ms = 0;  //客户端帧内字节间隔时间（ms）
            kLineConfig.ECU_MaxInterByteTime_ms = 20; //发动机ECU帧内字节间隔时间（ms）  ：P1
            kLineConfig.ECU_MaxResponseTime_ms = 1000; //发动机ECU帧间隔时间（ms）  ：P2
            kLineConfig.Tester_MaxNewRequestTime_ms = 5000; //客户端帧间隔时间（ms）：P3
            // Init frame: format byte, then 0x11 and 0xF1 as in every later request, one payload
            // byte 0x81, then a checksum computed below.
            kLineConfig.init_frame[0] = (byte) 0x81;
            kLineConfig.init_frame[1] = (byte) 0x11;
            kLineConfig.init_frame[2] = (byte) 0xF1;
            kLineConfig.init_frame[3] = (byte) 0x81;
            kLineConfig.init_frame[4] = 0;

            // Checksum is the sum of the first four bytes kept to 8 bits; the compound += narrows
            // back to byte each time. Worked: 0x81+0x11+0xF1+0x81 = 0x204, stored as 0x04.
            for (int i = 0; i < 4; i++) {
                kLineConfig.init_frame[4] += kLineConfig.init_frame[i];
            }

            // The reply to the start is fetched separately with GetKLineDiagData and checked
            // below.
            if (diagService.StartKLineDiagnose(kLineConfig) == 0) {
                Log.i(TAG, "StartKLineDiagnose 成功");
                //接收数据
                VciInterger vciInterger = new VciInterger();
                // Waits up to the inherited TIME_OUT; the received byte count in vciInterger is
                // not checked here, only byte 4.
                if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
                    Log.i(TAG, "get StartKLineDiagnose 成功");
                    // 0xC1 is the init payload 0x81 plus 0x40, the same positive-reply pattern
                    // every check in this class follows.
                    if (ucRxData[4] == (byte) 0xC1) {
                        Log.i(TAG, "get StartKLineDiagnose 成功 111");
                    } else {
                        Log.i(TAG, "get StartKLineDiagnose 失败111");
                        return false;
                    }
                } else {
                    Log.e(TAG, "get StartKLineDiagnose 失败");
                    return false;
                }
            } else {
                Log.e(TAG, "StartKLineDiagnose 失败");
                return false;
            }
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }

        //发送诊断初始化
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x10;
        ucTxData[4] = (byte) 0x81;
        ucTxData[5] = 0;
        for (int i = 0; i < 5; i++) {
            ucTxData[5] += ucTxData[i];
        }
        // Length 6 covers bytes 0 to 5, checksum included.
        if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
            Log.i(TAG, "开始KLine诊断请求成功");
            //接收诊断
            VciInterger vciInterger = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
                Log.i(TAG, "RX 开始诊断应答成功");
                // 0x50 is 0x10 plus 0x40. This is the only place m_bInitSuccess becomes true.
                if (ucRxData[4] == (byte) 0x50) {
                    Log.i(TAG, "get 开始诊断  成功 111");
                    m_bInitSuccess = true;
                    return true;

                } else {
                    Log.e(TAG, "get 开始诊断  失败111");
                    return false;
                }
            } else {
                Log.e(TAG, "RX 开始诊断应答失败");
                return false;
            }
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }

    }

    /**
     * Closes the session: clears m_bInitSuccess first so the readers refuse work even if the steps
     * below fail, sends a 5-byte stop frame, waits for its reply with a fixed 5000 ms limit, then
     * stops the adapter's K-line diagnosis. Returns true only if the reply arrived, its byte 4 was
     * 0xC2 and the stop call returned 0; a failed send is only logged and the other steps still
     * run.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        //发送终止诊断
        ucTxData[0] = (byte) 0x81;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x82;
        ucTxData[4] = 0;
        for (int i = 0; i < 4; i++) {
            ucTxData[4] += ucTxData[i];
        }
        if (diagService.SendKLineDiagData(ucTxData, 5) == 0) {
            Log.i(TAG, "终止通信流程 成功");
        } else {
            Log.i(TAG, "终止通信流程 失败");
        }
        VciInterger vciInterger = new VciInterger();
        boolean bExitOk = false;
        if (diagService.GetKLineDiagData(ucRxData, vciInterger, 5000) == 0) {
            Log.i(TAG, "RX 终止通信流程  成功");
            bExitOk = true;
        } else {
            Log.i(TAG, "RX 终止通信流程 失败");
        }
        // 0xC2 is 0x82 plus 0x40. The && short-circuits, so after a failed receive byte 4 is not
        // consulted and whatever an earlier exchange left in ucRxData cannot pass.
        if (bExitOk && ucRxData[4] == (byte) 0xC2) {
            Log.i(TAG, "get 终止通信流程  成功 111");
        } else {
            Log.i(TAG, "get 终止通信流程  失败111");
            bExitOk = false;
        }
        // The adapter is stopped whether or not the ECU answered, so the line is released on every
        // path.
        if (diagService.StopKLineDiagnose() == 0) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
            bExitOk = false;
        }
        return bExitOk;
    }

    /**
     * Returns an empty list before a successful InitServcie. Otherwise it reads the VIN with one
     * request, then sends one 0xB0 request per entry 1 to 4 using that entry's nLID, and returns
     * name, content and unit triples in table order. Entries 1 to 4 always add one item each, with
     * "--" when the reply is missing, negative or unexpected; the VIN is added only when its reply
     * matches, so the list then has 4 rather than 5 items.
     */
    @Override
    public synchronized List<Ckv> ReadEcuId() {
        //读取ECU ID数据
        List<Ckv> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            return list;
        }
        //发送读取VIN码数据命令
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x1A;
        ucTxData[4] = (byte) 0x90;
        ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
        // A send failure is only logged; the receive below still runs.
        if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
            Log.i(TAG, "读取VIN码命令 成功");
        } else {
            Log.i(TAG, "读取VIN码命令 失败");
        }
        //接收数据
        VciInterger vciInterger = new VciInterger();
        if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
            Log.i(TAG, "RX 读取VIN码命令  成功");
        } else {
            Log.i(TAG, "RX 读取VIN码命令 失败");
        }

        //解析数据
        if (ucRxData[4] == (byte) 0x5A) {
            Log.i(TAG, "get 读取VIN码命令  成功 111");
            m_RxEcuIdList[0].sContent = "";
            // Text length is the received count minus 7: four header bytes, service byte,
            // identifier and the trailing checksum. Example: a 24-byte reply yields 17 characters
            // from indices 6 to 22. Each byte is cast straight to char, so only single-byte
            // characters come through as text.
            for (int i = 0; i < vciInterger.data - 7; i++) {
                m_RxEcuIdList[0].sContent += (char) ucRxData[6 + i];
            }
            String abc= "";
            // Hex dump of the whole reply for the log only; it does not affect the result.
            for (int i = 0; i < vciInterger.data; i++) {
                abc+=String.format("%02X ",ucRxData[i]);
            }
            Log.e(TAG, abc);
            list.add(new Ckv(m_RxEcuIdList[0].sName, m_RxEcuIdList[0].sContent, m_RxEcuIdList[0].sUnit));
        } else {
            m_RxEcuIdList[0].sContent = "--";
            Log.i(TAG, "get 读取VIN码命令  失败111");
        }
        // Starts at 1 because slot 0 is handled by the VIN request above. vciInterger is shared
        // across iterations and overwritten by each receive.
        for (int iList = 1; iList < nEcuIdListSize; iList++) {
            int lid = m_RxEcuIdList[iList].nLID;
            //发送读取ECU ID命令
            ucTxData[0] = (byte) 0x82;
            ucTxData[1] = (byte) 0x11;
            ucTxData[2] = (byte) 0xF1;
            ucTxData[3] = (byte) 0xB0;
            // Only the low byte of nLID is sent, and the configured IDs 0x50 to 0x53 fit. Worked
            // checksum for 0x50: 0x82+0x11+0xF1+0xB0+0x50 = 0x284, stored as 0x84.
            ucTxData[4] = (byte) (lid & 0xFF);
            ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
            if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
                Log.i(TAG, "读取ECU ID命令 成功");
            } else {
                Log.i(TAG, "读取ECU ID命令 失败");
            }
            //接收数据
            if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
                Log.i(TAG, "RX 读取ECU ID命令  成功");
            } else {
                Log.i(TAG, "RX 读取ECU ID命令 失败");
                m_RxEcuIdList[iList].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[iList].sName, m_RxEcuIdList[iList].sContent, m_RxEcuIdList[iList].sUnit));
                continue;
            }
            String abc= "ECU ID RX -> ";
            for (int i = 0; i < vciInterger.data; i++) {
                abc+=String.format("%02X ",ucRxData[i]);
            }
            Log.e(TAG, abc);

            // 0xF0 is 0xB0 plus 0x40; nDataType 1, which all four configured IDs use, reads the
            // data as characters from index 6 with the same minus-7 length as the VIN.
            if ((byte) 0xF0 == ucRxData[4]) {
                int len = vciInterger.data - 7;
                m_RxEcuIdList[iList].sContent = "";
                if (1 == m_RxEcuIdList[iList].nDataType) {
                    for (int i = 0; i < len; i++) {
                        m_RxEcuIdList[iList].sContent += (char) ucRxData[6 + i];
                    }
                    Log.e(TAG, "aa "+String.valueOf(len)+m_RxEcuIdList[iList].sName + m_RxEcuIdList[iList].sContent);
                } else {
                    for (int i = 0; i < len; i++) {
                        m_RxEcuIdList[iList].sContent += String.format("%02d", ucRxData[3 + i] & 0xFF);
                    }
                }
            } else if (0x7F == ucRxData[4]) {
                // A 0x7F reply and any other service byte both give "--"; they differ only in the
                // log tag.
                m_RxEcuIdList[iList].sContent = "--";
                Log.e(TAG, "bb "+m_RxEcuIdList[iList].sName + m_RxEcuIdList[iList].sContent);

            } else {
                m_RxEcuIdList[iList].sContent = "--";
                Log.e(TAG, "cc "+m_RxEcuIdList[iList].sName + m_RxEcuIdList[iList].sContent);
            }
            list.add(new Ckv(m_RxEcuIdList[iList].sName, m_RxEcuIdList[iList].sContent, m_RxEcuIdList[iList].sUnit));
        }
        return list;
    }

    /**
     * Returns the live array, not a copy, so callers changing its entries change what ReadData
     * requests and decodes.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and the current table kept; a non-null one replaces it, and
     * ReadData then uses its length. Each entry needs SubSigList[0] set, since ReadData and
     * ReadDataTitle index it directly.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
     * Returns an empty list before a successful InitServcie. Otherwise it sends one request per
     * signal, even when several signals share the same nLid, and decodes SubSigList[0] from the
     * reply's data bytes. Every signal contributes exactly one entry, so the result lines up index
     * by index with ReadDataTitle; failed sends, failed receives, non-0x61 replies and short
     * replies give "--". With the table set up in InitSetDiagData this is 21 round trips, 20 of
     * them to nLid 0xFE.
     */
    @Override
    public synchronized List<Ckv> ReadData() {
        //读取数据流
        int nMaxBuffLen = 100;       //数据流最大100字节.

        List<Ckv> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            return list;
        }
        // Re-read because setM_RxMntSigList may have replaced the array with one of another
        // length.
        nMntSigListSize = m_RxMntSigList.length;
        // Allocated once per call and reused for every signal; the bytesNeeded() check below
        // decides whether what one reply copied in is enough to decode.
        byte[] RxBuff = new byte[nMaxBuffLen];
        for (int i = 0; i < nMntSigListSize; i++) {
            //发送读取数据流命令
            ucTxData[0] = (byte) 0x80;
            // Frame with format 0x80 and an explicit length byte 0x02 at index 3 covering service
            // 0x21 and the nLid. Worked checksum for nLid 0xFE: 0x80+0x11+0xF1+0x02+0x21+0xFE =
            // 0x2A3, stored as 0xA3.
            ucTxData[1] = (byte) 0x11;
            ucTxData[2] = (byte) 0xF1;
            ucTxData[3] = (byte) 0x02;//数据长度
            ucTxData[4] = (byte) 0x21;
            // Only the low 8 bits of nLid are sent.
            ucTxData[5] = (byte) (m_RxMntSigList[i].nLid);
            ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);

            if (diagService.SendKLineDiagData(ucTxData, 7) == 0) {
                //接收数据
                VciInterger vciInterger = new VciInterger();
                if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
                    //解析数据
                    if (0x61 == ucRxData[4]) {
                        // Data bytes are the received count minus 7, capped by RxBuff and by what
                        // fits after index 6 in ucRxData. Example: a 28-byte reply gives 21 data
                        // bytes copied to RxBuff indices 0 to 20. A reply shorter than 7 bytes
                        // gives zero or less, so nothing is copied.
                        int nCopyLen = Math.min(vciInterger.getData() - 7, Math.min(RxBuff.length, ucRxData.length - 6));
                        if (nCopyLen > 0) {
                            System.arraycopy(ucRxData, 6, RxBuff, 0, nCopyLen);
                        }
                        // A copy shorter than the sub-signal's bytesNeeded() is reported as "--"
                        // instead of being decoded.
                        if (nCopyLen < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                            m_RxMntSigList[i].SubSigList[0].sContent = "--";
                            list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                            continue;
                        }
                    } else {
                        m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                        continue;
                    }

                    int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                    int nBitLen = m_RxMntSigList[i].SubSigList[0].nBitLength;
                    // nByteBegin is the first byte holding the field and nByteEnd is one past the
                    // last, covering the bit offset inside the first byte plus the field length,
                    // rounded up to whole bytes.
                    int nByteBegin = nBitOffset / 8;
                    int nByteEnd = ((nBitOffset % 8 + nBitLen + 7) / 8) + nByteBegin;
                    int nStartBit = nBitOffset % 8;

                    int lValue = 0;
                    int nTemp;
                    // Bytes are joined big-endian into an int, first byte highest. Engine speed
                    // example: offset 8, length 16 gives bytes 1 and 2; 0x1F and 0x40 join to
                    // 8000, and the 0.25 factor later makes 2000.00.
                    for (int index = nByteBegin; index < nByteEnd; index++) {
                        nTemp = RxBuff[index] & 0xFF;
                        lValue = lValue + (nTemp << ((nByteEnd - index - 1) * 8));
                    }
                    int nAnd = 0;
                    // Builds a mask of nBitLen ones starting at nStartBit, counted from the low
                    // end of the joined value; the shift then moves the field down to bit 0.
                    // Example: offset 73, length 1 reads byte 9 alone with start bit 1 and mask
                    // 0x02, so 0x02 in that byte gives 1.
                    for (int j = nStartBit; j < nStartBit + nBitLen; j++) {
                        nAnd += 1 << j;
                    }
                    lValue = (lValue & nAnd) >> nStartBit;
                    String sValue;
                    // Type 4 looks the value up in enumValue and falls back to the decimal number
                    // when there is no entry; 5 prints two hex digits, 10 plain decimal, and any
                    // other type applies factor and offset and prints two decimals. Example:
                    // coolant byte 0x5A (90) with factor 1 and offset -40 prints 50.00.
                    if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        sValue = m_RxMntSigList[i].SubSigList[0].enumValue.get(lValue);
                        if (sValue == null) {
                            sValue = String.format("%d", lValue);
                        }
                    } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        sValue = String.format("%02X", lValue);
                    } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        sValue = String.format("%d", lValue);
                    } else {
                        double dbData = lValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                        sValue = String.format("%.2f", dbData);
                    }
                    // The formatted text is kept in the table entry as well as returned.
                    m_RxMntSigList[i].SubSigList[0].sContent = sValue;
                    list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                } else {
                    Log.i(TAG, "RX 读数据流 失败");
                    m_RxMntSigList[i].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                }
            } else {
                Log.i(TAG, "读取数据流失败");
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        return list;
    }

    /**
     * Before InitServcie succeeds it returns one placeholder entry rather than an empty list.
     * Otherwise it sends two read requests that differ only in byte 5, merges the nonzero codes
     * from both replies without duplicates, then maps each code to a CDtc whose sDtcName is the
     * table name or the unknown-fault text and whose sDtcDes is P plus four hex digits. A send or
     * receive failure in either request returns a single error entry; a 0x7F reply to either
     * returns null, so callers must handle null as well as lists.
     */
    @Override
    public synchronized List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            list.add(cDtc);
            return list;
        }

        // Codes gathered from both replies; capacity 100, so any beyond that are dropped. Despite
        // its name, nRxbyteCnt counts codes, not bytes.
        int[] nTempDtcData = new int[100];
        int nRxbyteCnt = 0;
        boolean bExist;
        //发送读取DTC数据命令
        ucTxData[0] = (byte) 0x80;
        // Frame: format 0x80, length byte 4 at index 3, service 0x18, then 0x11 and 0xFF 0xFF.
        // Worked checksum: 0x80+0x11+0xF1+0x04+0x18+0x11+0xFF+0xFF = 0x3AD, stored as 0xAD.
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x04;      //数据长度
        ucTxData[4] = (byte) 0x18;
        ucTxData[5] = 0x11;
        ucTxData[6] = (byte) 0xFF;
        ucTxData[7] = (byte) 0xFF;
        ucTxData[8] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6] + ucTxData[7]);
        if (diagService.SendKLineDiagData(ucTxData, 9) == 0) {
            Log.i(TAG, "读取DTC 成功");
            //接收数据
            VciInterger vciInterger = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
                Log.i(TAG, "RX 读取DTC 成功");
                String abc= "ECU DTC RX -> ";
                for (int i = 0; i < vciInterger.data; i++) {
                    abc+=String.format("%02X ",ucRxData[i]);
                }
                Log.e(TAG, abc);
                //解析数据
                if (0x58 == ucRxData[4]) {
                    // Byte 5 is the code count; each code then takes three bytes from index 6, of
                    // which only the first two are read, high byte first. Example: 03 20 followed
                    // by a third byte gives 0x0320. The index test stops before reading past
                    // ucRxData.
                    byte nDtcNum = ucRxData[5];
                    int nTmpDtc = 0;
                    for (int i = 0; i < nDtcNum && 6 + i * 3 + 1 < ucRxData.length; i++) {
                        nTmpDtc = (ucRxData[6 + i * 3] & 0xFF) * 256 + (ucRxData[6 + i * 3 + 1] & 0xFF);
                        // Zero codes are skipped, which also keeps the empty table slots from ever
                        // matching.
                        if (0 != nTmpDtc) {
                            bExist = false;
                            // Linear search over the codes kept so far, so a code reported twice
                            // in one reply or by both requests is stored once.
                            for (int j = 0; j < nRxbyteCnt; j++) {
                                if (nTmpDtc == nTempDtcData[j]) {
                                    bExist = true;
                                    break;
                                }
                            }
                            if (!bExist && nRxbyteCnt < nTempDtcData.length) {
                                nTempDtcData[nRxbyteCnt] = nTmpDtc;
                                nRxbyteCnt++;
                            }
                        }
                    }
                } else if (0x7F == ucRxData[4]) {      //无故障码
                    // A 0x7F reply returns null at once, even after codes were collected; any
                    // other service byte adds nothing and carries on to the next step.
                    return null;
                }
            } else {
                CDtc cDtc = new CDtc();
                cDtc.sDtcName = "读取错误";
                cDtc.sDtcDes = "读取DTC 失败";
                list.add(cDtc);
                return list;
            }
        } else {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "读取DTC 失败";
            list.add(cDtc);
            return list;
        }
        // Second request, identical except byte 5 is 0x02, so the checksum drops by 0x0F to 0x9E.
        ucTxData[0] = (byte) 0x80;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x04;      //数据长度
        ucTxData[4] = (byte) 0x18;
        ucTxData[5] = 0x02;
        ucTxData[6] = (byte) 0xFF;
        ucTxData[7] = (byte) 0xFF;
        ucTxData[8] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6] + ucTxData[7]);
        if (diagService.SendKLineDiagData(ucTxData, 9) == 0) {
            Log.i(TAG, "读取DTC 成功");
            //接收数据
            VciInterger vciInterger = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
                Log.i(TAG, "RX 读取DTC 成功");
                //解析数据
                if (0x58 == ucRxData[4]) {
                    // Parsed exactly like the first reply and merged into the same array, so
                    // duplicates across the two replies are dropped.
                    byte nDtcNum = ucRxData[5];
                    int nTmpDtc = 0;
                    for (int i = 0; i < nDtcNum && 6 + i * 3 + 1 < ucRxData.length; i++) {
                        nTmpDtc = (ucRxData[6 + i * 3] & 0xFF) * 256 + (ucRxData[6 + i * 3 + 1] & 0xFF);
                        if (0 != nTmpDtc) {
                            bExist = false;
                            for (int j = 0; j < nRxbyteCnt; j++) {
                                if (nTmpDtc == nTempDtcData[j]) {
                                    bExist = true;
                                    break;
                                }
                            }
                            if (!bExist && nRxbyteCnt < nTempDtcData.length) {
                                nTempDtcData[nRxbyteCnt] = nTmpDtc;
                                nRxbyteCnt++;
                            }
                        }
                    }
                } else if (0x7F == ucRxData[4]) {      //无故障码
                    return null;
                }
            } else {
                CDtc cDtc = new CDtc();
                cDtc.sDtcName = "读取错误";
                cDtc.sDtcDes = "读取DTC 失败";
                list.add(cDtc);
                return list;
            }
        } else {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "读取DTC 失败";
            list.add(cDtc);
            return list;
        }
        //解析故障码包括状态信息、描述、建议
        nRxDtcCnt = nRxbyteCnt;
        int ii = 0;
        boolean bFound;
        for (int i = 0; i < nRxDtcCnt; i++) {
            CDtc cDtc = new CDtc();
            bFound = false;
            // Scans all nDtcListSize slots; the first match copies name, description and advice.
            // Example: 0x0320 matches slot 0 and 0x1300 slot 3.
            for (int j = 0; j < nDtcListSize; j++) {
                if (nTempDtcData[i] == m_TotalDtcList[j].nDtc) {
                    m_RxDtcList[ii].nDtc = m_TotalDtcList[j].nDtc;
                    m_RxDtcList[ii].sDtcName = m_TotalDtcList[j].sDtcName;
                    m_RxDtcList[ii].sDtcDes = m_TotalDtcList[j].sDtcDes;
                    m_RxDtcList[ii].sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                    bFound = true;
                    break;
                }
            }
            // Codes not in the table keep their number and get the fixed unknown-fault text, with
            // "--" for description and advice.
            if (!bFound) {
                m_RxDtcList[ii].nDtc = nTempDtcData[i];
                m_RxDtcList[ii].sDtcName = "未知故障";
                m_RxDtcList[ii].sDtcDes = "--";
                m_RxDtcList[ii].sAdviceDes = "--";
            }

            // ii rises once per iteration from 0, so it always equals i and m_RxDtcList[i] is the
            // entry just written. Example: 0x1300 becomes P1300.
            String sDtcName = String.format("P%04X", m_RxDtcList[i].nDtc);
            m_RxDtcList[ii].sDtcStatus = "当前故障";
            cDtc.sDtcName = m_RxDtcList[ii].sDtcName;
            // The returned entry carries the table name as sDtcName and the formatted code as
            // sDtcDes; sDtcStatus is set only on the scratch array, not on the returned object.
            cDtc.sDtcDes = sDtcName;
            cDtc.sAdviceDes = m_RxDtcList[ii].sAdviceDes;
            list.add(cDtc);
            ii++;
        }
        return list;
    }

    /**
     * Returns false before a successful InitServcie. Otherwise it sends a clear request and
     * returns true only when reply byte 4 is 0x54, which is 0x14 plus 0x40; a 0x7F reply, any
     * other byte or a receive failure give false. A send failure is only logged and the receive is
     * still attempted.
     */
    @Override
    public boolean ClearDtc() {
        if (!m_bInitSuccess) {
            return false;
        }
        //发送清除故障码命令
        ucTxData[0] = (byte) 0x80;
        // Frame: format 0x80, length 3, service 0x14, then 0xFF 0xFF. Worked checksum:
        // 0x80+0x11+0xF1+0x03+0x14+0xFF+0xFF = 0x397, stored as 0x97.
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x03;      //数据长度
        ucTxData[4] = (byte) 0x14;
        ucTxData[5] = (byte) 0xFF;
        ucTxData[6] = (byte) 0xFF;
        ucTxData[7] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6]);
        if (diagService.SendKLineDiagData(ucTxData, 8) == 0) {
            Log.i(TAG, "读取VIN码命令 成功");
        } else {
            Log.i(TAG, "读取VIN码命令 失败");
        }
        //接收数据
        VciInterger vciInterger = new VciInterger();
        if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
            Log.i(TAG, "RX 读取VIN码命令  成功");
            //解析数据
            if (0x54 == ucRxData[4]) {
                return true;
            } else if (0x7F == ucRxData[4]) {
                return false;
            } else {
                return false;
            }
        } else {
            Log.i(TAG, "RX 读取VIN码命令 失败");
            return false;
        }
    }

    //诊断数据初始化
    private void InitSetDiagData() {
        //全局变量数据初始化
        int nNum = 0;
        // Runs from both constructors before any link traffic. Every slot of every array gets a
        // fresh object first, so the fixed-index writes below never meet a null entry; the
        // fault-code arrays get all 100 slots though only 15 table entries are filled.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }

        //ECU ID数据初始化
        m_RxEcuIdList[0].sName = "VIN码";
        m_RxEcuIdList[0].eName = "Vin code";
        // 0x90 matches the identifier hard-coded in the VIN request; ReadEcuId and ReadEcuCode do
        // not read this nLID.
        m_RxEcuIdList[0].nLID = 0x90;
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;
        m_RxEcuIdList[0].sContent = "--";

        m_RxEcuIdList[1].sName = "硬件版本号";
        m_RxEcuIdList[1].eName = "Hardware version";
        // nLID values 0x50 to 0x53 for entries 1 to 4 are sent after 0xB0 by ReadEcuId, and
        // nDataType 1 makes their replies read as text; nBitOffset and nBitLen are not used there.
        m_RxEcuIdList[1].nLID = 0x50;
        m_RxEcuIdList[1].nDataType = 1;
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 16;
        m_RxEcuIdList[1].sContent = "--";

        m_RxEcuIdList[2].sName = "BootLoader版本号";
        m_RxEcuIdList[2].eName = "BootLoader version";
        m_RxEcuIdList[2].nLID = 0x51;
        m_RxEcuIdList[2].nDataType = 1;
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nBitOffset = 0;
        m_RxEcuIdList[2].nBitLen = 0;
        m_RxEcuIdList[2].sContent = "--";

        m_RxEcuIdList[3].sName = "软件版本号";
        m_RxEcuIdList[3].eName = "Software version";
        m_RxEcuIdList[3].nLID = 0x52;
        m_RxEcuIdList[3].nDataType = 1;
        m_RxEcuIdList[3].sUnit = "";
        m_RxEcuIdList[3].nBitOffset = 0;
        m_RxEcuIdList[3].nBitLen = 0;
        m_RxEcuIdList[3].sContent = "--";

        m_RxEcuIdList[4].sName = "标定数据版本号";
        m_RxEcuIdList[4].eName = "Calibrate data version";
        m_RxEcuIdList[4].nLID = 0x53;
        m_RxEcuIdList[4].nDataType = 1;
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nBitOffset = 0;
        m_RxEcuIdList[4].nBitLen = 0;
        m_RxEcuIdList[4].sContent = "--";

        //数据流信号数据初始化
        m_RxMntSigList[nNum].nLid = 0xFE;
        // nNum walks the array from 0; each block fills one signal and then increments it, ending
        // on index 20, the last slot of the 21-entry array, so adding a signal needs
        // nMntSigListSize raised too. Bit offsets count from the first data byte of the reply,
        // RxBuff index 0.
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "发动机冷却液温度";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Engine coolant temperature";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = -40.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Engine speed";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 8;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "蓄电池电压";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Battery voltage";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 24;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "油门踏板传感器电压";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Accelerator pedal sensor voltage";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 40;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "油门踏板位置百分比";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Gas pedal position percentage";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "%";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 56;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        // Factor 0.1: raw 0x0384 (900) shows as 90.00 %.
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "油水分离器水位状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Oil-water separator water level status";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        // Offsets 73 to 79 are single flags in byte 9, bit positions 1 to 7 from its low end; type
        // 4 maps 0 and 1 through enumValue.
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 73;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"正常");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"报警");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "机油压力报警状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Oil pressure alarm status";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 74;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"正常");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"报警");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "预热状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Preheat condition";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 75;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"不预热");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"预热");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "进油电磁阀状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Inlet solenoid valve status";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 76;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"关闭");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"打开");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "回油阀状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Oil return valve status";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 77;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"关闭");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"打开");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "预热灯状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Preheat lamp condition";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 78;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"关闭");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"打开");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "报警灯状态";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Alarm lamp status";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 79;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 4;
        m_RxMntSigList[nNum].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(0,"关闭");
        m_RxMntSigList[nNum].SubSigList[0].enumValue.put(1,"打开");
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "正时位置";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Timing location";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "mm";
        // From offset 80 the fields sit on byte boundaries again: 80 is byte 10, up to 160, byte
        // 20, the last byte the 0xFE signals read.
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 80;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "目标正时位置";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Target timing position";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "mm";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 88;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "正时控制占空比";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Timing control duty cycle";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "%";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 96;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        // Factor 0.01: raw 0x1388 (5000) shows as 50.00 %.
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "EGR位置";
        m_RxMntSigList[nNum].SubSigList[0].eName = "EGR position";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "mm";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 112;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "目标ERG位置";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Target ERG position";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "mm";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 120;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "EGR控制占空比";
        m_RxMntSigList[nNum].SubSigList[0].eName = "EGR controls duty cycle";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "%";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 128;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "机油压力";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Oil pressure";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 144;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        m_RxMntSigList[nNum].nLid = 0xFE;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "机油温度";
        m_RxMntSigList[nNum].SubSigList[0].eName = "The oil temperature";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 160;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = -40.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;
        nNum++;

        // The only signal on nLid 0x02; its 32-bit field fills the whole int joined in ReadData.
        // Factor 0.05: raw 200 shows as 10.00 H.
        m_RxMntSigList[nNum].nLid = 0x02;
        m_RxMntSigList[nNum].nSubSigCnt = 1;
        m_RxMntSigList[nNum].SubSigList[0].sName = "发动机运行时间";
        m_RxMntSigList[nNum].SubSigList[0].eName = "Engine running time";
        m_RxMntSigList[nNum].SubSigList[0].sUnit = "H";
        m_RxMntSigList[nNum].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[nNum].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearFactor = 0.05;
        m_RxMntSigList[nNum].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[nNum].SubSigList[0].nDataType = 0;


        //故障码数据初始化
        for (int i = 0; i < nDtcListSize; i++) {
            // Zeroes every code before the 15 entries are set, so unused table slots hold 0, which
            // ReadDtc never looks up.
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }

        // Codes are stored as the number printed after P by ReadDtc: 0x320 appears as P0320.
        m_TotalDtcList[0].nDtc = 0x320;
        m_TotalDtcList[0].sDtcName = "转速传感器或线路故障";
        m_TotalDtcList[0].sDtcDes = "Speed sensor or line fault";
        m_TotalDtcList[0].sAdviceDes = "转速传感器或线路故障";

        m_TotalDtcList[1].nDtc = 0x120;
        m_TotalDtcList[1].sDtcName = "油门位置传感器或线路故障";
        m_TotalDtcList[1].sDtcDes = "Throttle position sensor or line fault";
        m_TotalDtcList[1].sAdviceDes = "油门位置传感器或线路故障";

        m_TotalDtcList[2].nDtc = 0x115;
        m_TotalDtcList[2].sDtcName = "水温传感器或线路故障";
        m_TotalDtcList[2].sDtcDes = "Water temperature sensor or line fault";
        m_TotalDtcList[2].sAdviceDes = "水温传感器或线路故障";

        m_TotalDtcList[3].nDtc = 0x1300;
        m_TotalDtcList[3].sDtcName = "预热继电器断路或线路故障";
        m_TotalDtcList[3].sDtcDes = "Break or line fault of preheating relay";
        m_TotalDtcList[3].sAdviceDes = "预热继电器断路或线路故障";


        m_TotalDtcList[4].nDtc = 0x1301;
        m_TotalDtcList[4].sDtcName = "预热继电器触点粘连";
        m_TotalDtcList[4].sDtcDes = "Preheat relay contacts are sticky";
        m_TotalDtcList[4].sAdviceDes = "预热继电器触点粘连";

        m_TotalDtcList[5].nDtc = 0x1302;
        m_TotalDtcList[5].sDtcName = "预热继电器触点无电";
        m_TotalDtcList[5].sDtcDes = "The preheating relay contacts are out of power";
        m_TotalDtcList[5].sAdviceDes = "预热继电器触点无电";

        m_TotalDtcList[6].nDtc = 0x1010;
        m_TotalDtcList[6].sDtcName = "回油电磁阀/KSB 断路或线路故障";
        m_TotalDtcList[6].sDtcDes = "Oil return solenoid valve /KSB circuit break or line failure";
        m_TotalDtcList[6].sAdviceDes = "回油电磁阀/KSB 断路或线路故障";

        m_TotalDtcList[7].nDtc = 0x409;
        m_TotalDtcList[7].sDtcName = "EGR 升程传感器或线路故障";
        m_TotalDtcList[7].sDtcDes = "EGR lift sensor or line fault";
        m_TotalDtcList[7].sAdviceDes = "EGR 升程传感器或线路故障";

        m_TotalDtcList[8].nDtc = 0x400;
        m_TotalDtcList[8].sDtcName = "EGR 阀卡死无法关闭";
        m_TotalDtcList[8].sDtcDes = "EGR valve jammed and could not be closed";
        m_TotalDtcList[8].sAdviceDes = "EGR 阀卡死无法关闭";


        m_TotalDtcList[9].nDtc = 0x1000;
        m_TotalDtcList[9].sDtcName = "正时电磁阀故障或线路故障";
        m_TotalDtcList[9].sDtcDes = "Timing solenoid valve failure or line failure";
        m_TotalDtcList[9].sAdviceDes = "正时电磁阀故障或线路故障";


        m_TotalDtcList[10].nDtc = 0x1201;
        m_TotalDtcList[10].sDtcName = "正时卡死故障";
        m_TotalDtcList[10].sDtcDes = "The timing is jammed";
        m_TotalDtcList[10].sAdviceDes = "正时卡死故障";


        m_TotalDtcList[11].nDtc = 0x1200;
        m_TotalDtcList[11].sDtcName = "正时行程传感器或线路故障";
        m_TotalDtcList[11].sDtcDes = "Timing travel sensor or line fault";
        m_TotalDtcList[11].sAdviceDes = "正时行程传感器或线路故障";


        m_TotalDtcList[12].nDtc = 0x2264;
        m_TotalDtcList[12].sDtcName = "油水分离器线路故障";
        m_TotalDtcList[12].sDtcDes = "Line fault of oil-water separator";
        m_TotalDtcList[12].sAdviceDes = "油水分离器线路故障";


        m_TotalDtcList[13].nDtc = 0x520;
        m_TotalDtcList[13].sDtcName = "机油压力传感器或线路故障";
        m_TotalDtcList[13].sDtcDes = "Oil pressure sensor or line fault";
        m_TotalDtcList[13].sAdviceDes = "机油压力传感器或线路故障";


        m_TotalDtcList[14].nDtc = 0x195;
        m_TotalDtcList[14].sDtcName = "机油温度传感器或线路故障";
        m_TotalDtcList[14].sDtcDes = "Oil temperature sensor or line fault";
        m_TotalDtcList[14].sAdviceDes = "机油温度传感器或线路故障";
    }

    /**
     * Lists SubSigList[0].sName in array order, which matches ReadData's output one to one. Needs
     * no InitServcie and does no link traffic.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<String>();
        int i = 0;
        for (i = 0; i < m_RxMntSigList.length; i++) {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return list;
    }


    /**
     * Returns without action when InitServcie has never run; otherwise it disconnects the shared
     * adapter object. It sends no stop frame and leaves m_bInitSuccess as it is, so ExitService is
     * the call that ends the ECU session.
     */
    @Override
    public void Exit() {
        if (diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Sends the same VIN request as ReadEcuId and returns its text, read from index 6 with the
     * same minus-7 length; returns an empty string before InitServcie succeeds and a fixed failure
     * message when byte 4 is not 0x5A. Send and receive failures are only logged.
     */
    @Override
    public String ReadEcuCode() {
        if (!m_bInitSuccess) {
            return "";
        }
        //发送读取VIN码数据命令
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x1A;
        ucTxData[4] = (byte) 0x90;
        ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
        if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
            Log.i(TAG, "读取VIN码命令 成功");
        } else {
            Log.i(TAG, "读取VIN码命令 失败");
        }
        //接收数据
        VciInterger vciInterger = new VciInterger();
        if (diagService.GetKLineDiagData(ucRxData, vciInterger, TIME_OUT) == 0) {
            Log.i(TAG, "RX 读取VIN码命令  成功");
        } else {
            Log.i(TAG, "RX 读取VIN码命令 失败");
        }

        //解析数据
        String result = "";
        if (ucRxData[4] == (byte) 0x5A) {
            for (int i = 0; i < vciInterger.data - 7; i++) {
                result += (char) ucRxData[6 + i];
            }
        } else {
            result = " 读取ecu编码  失败";
        }
        return result;
    }

    /**
     * Fixed unsupported text; no request is sent.
     */
    @Override
    public String ReadEcuBodyNumer() {
        return "此ECU不支持";
    }

    /**
     * Fixed unsupported text even though the live-data table has an engine running time signal; no
     * request is sent.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
