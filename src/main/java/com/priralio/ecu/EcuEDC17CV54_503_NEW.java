/*
 * Drives a diagnostic session with one engine control unit over a K-Line link through
 * VciDiagProtocolService, and turns its replies into display rows. InitServcie must succeed first:
 * it configures and starts the link, exchanges two setup frames and sets m_bInitSuccess, which the
 * reads, ClearDtc and the Diag_ helpers check before sending anything. Requests go through private
 * Diag_ helpers, and ReadEcuId also sends one request inline. Each request is built in the shared
 * ucTxData buffer and ends with a byte-sum checksum. Its reply is read into the shared ucRxData
 * buffer and accepted only when byte 3 equals the request's byte 3 plus 0x40. Replies are decoded
 * against tables built in the constructor: ID slots, live-data signals with bit layout and
 * scaling, and a DTC library searched by code. ExitService ends the K-Line session and clears the
 * flag, and Exit drops the VCI connection.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.KLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EcuEDC17CV54_503_NEW extends Ecu {
    /**
     * Log tag for session setup and the public reads; the Diag_ helpers log under their own method
     * names instead, and ReadEcuId's reply dump uses the tag "123".
     */
    public static final String TAG = "DiagService";

    /**
     * Number of ID slots ReadEcuId requests in order; it then appends one more row for the CAL_ID
     * read, so an initialised call returns five rows.
     */
    public static final int nEcuIdListSize = 4;
    /**
     * Length of the DTC library arrays and the bound of ReadDtc's linear search over them.
     */
    public static final int nDtcListSize = 703;
    /**
     * This is not final because ReadData resets it to the current array length. ReadDataTitle loops
     * over the current array length directly.
     */
    public int nMntSigListSize = 123;

    /**
     * Set to true only at the end of a fully successful InitServcie and cleared by ExitService;
     * while it is false, the reads, ClearDtc and the Diag_ helpers return early, which also keeps
     * them off diagService before InitServcie has created it.
     */
    private boolean m_bInitSuccess = false;  /*!< 初始化诊断成功标志*/

    /**
     * Shared request buffer: each request writes its bytes from index 0, so only the first n bytes
     * passed to SendKLineDiagData matter and later bytes may hold leftovers of longer requests.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Shared reply buffer overwritten by every GetKLineDiagData; callers copy or decode a reply
     * before sending again, and the helpers' length checks use its 1024-byte size.
     */
    public byte[] ucRxData = new byte[1024];

    /**
     * ID slots: ReadEcuId reads nLID, nDataType, sName and sUnit from each and writes the decoded
     * text back into sContent.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];  /*!< ECU诊断ID信号 */
    /**
     * Instance initializers run in textual order, so nMntSigListSize is already 123 when this
     * array is created; declaring that field below this line would size the array 0.
     * setM_RxMntSigList may later replace the array.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];  /*!< ECU信号列表 */
    /**
     * DTC library matched on nDtc in ReadDtc; m_TotalDtcPList is parallel to it, so the same index
     * gives the P code shown for a match.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];   /*!< ECU DTC故障库 */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];   /*!< ECU Err DTC故障库 */
    /**
     * Parallel to m_TotalDtcList: entry j is printed with "P:%04X" when library entry j matches,
     * e.g. 0x0123 shows as "P:0123".
     */
    public int[] m_TotalDtcPList = new int[nDtcListSize];

    /**
     * Null until the first InitServcie; Exit uses the null check to skip disconnecting when
     * InitServcie has never run.
     */
    VciDiagProtocolService diagService = null;

    /**
     * Both table builders run here in this order, because InitSetDiagDataTwo writes fields into
     * the signal objects that InitSetDiagData creates.
     */
    public EcuEDC17CV54_503_NEW() {
        InitSetDiagData();
        InitSetDiagDataTwo();
    }

    @Override
    public boolean InitServcie() {
        // Every VciDiagProtocolService call reports success as 0; each step stores its result here
        // before the check.
        int InitRe = -1;

        KLineConfig KlinePara = null;
        VciInterger Int = null;

        // A new protocol service wraps the global VCI connection on every call, replacing any
        // earlier one.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Ends any K-Line session still running; a non-zero result is only logged and the sequence
        // goes on, unlike each later step, which returns false on failure.
        InitRe = diagService.StopKLineDiagnose();

        if (InitRe == 0) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }

        // Working mode 2 is selected before the K-Line parameters are sent; on failure the method
        // returns with m_bInitSuccess untouched.
        InitRe = diagService.SetWorkingMode((byte) 2);

        if (InitRe == 0) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }

        // Link parameters for StartKLineDiagnose: 10400 baud plus the timing limits named by the
        // fields; the later reads also pass TIME_OUT to GetKLineDiagData.
        KlinePara = new KLineConfig();
        KlinePara.initMode = 0x10;
        KlinePara.workingMode = 0;
        KlinePara.baudRate = 10400;
        KlinePara.Tester_InterByteTime_ms = 0;
        KlinePara.ECU_MaxInterByteTime_ms = 20;
        KlinePara.ECU_MaxResponseTime_ms = 1000;
        KlinePara.Tester_MaxNewRequestTime_ms = 5000;
        // Frame laid out like every request in this class: byte 0, whose low four bits equal the
        // count of bytes from index 3 up to the checksum (here 1), then 0x10 and 0xF1, the
        // payload, and the checksum last.
        KlinePara.init_frame[0] = (byte) 0x81;
        KlinePara.init_frame[1] = 0x10;
        KlinePara.init_frame[2] = (byte) 0xF1;
        KlinePara.init_frame[3] = (byte) 0x81;
        KlinePara.init_frame[4] = 0x00;

        // checksum of the init frame
        for (int count = 0; count < 4; count++) {
            // Compound += on a byte narrows the sum back to 8 bits: 0x81 + 0x10 + 0xF1 + 0x81 =
            // 0x203, so init_frame[4] ends as 0x03.
            KlinePara.init_frame[4] += KlinePara.init_frame[count];
        }

        InitRe = diagService.StartKLineDiagnose(KlinePara);

        if (InitRe == 0) {
            Log.i(TAG, "StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StartKLineDiagnose 失败");
            return false;
        }

        // One length holder serves both replies read below; its value is not inspected here.
        Int = new VciInterger();
        // Reads the reply to the init frame; a call result of 0 alone is not enough, as byte 3
        // must also be 0xC1, which is the frame's 0x81 plus 0x40.
        InitRe = diagService.GetKLineDiagData(ucRxData, Int, TIME_OUT);

        if (InitRe == 0) {
            Log.i(TAG, "get StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "get StartKLineDiagnose 失败");
            return false;
        }

        if (ucRxData[3] == (byte) 0xC1) {
            Log.i(TAG, "get StartKLineDiagnose 成功 111");
        } else {
            Log.i(TAG, "get StartKLineDiagnose 失败111");
            return false;
        }

        // Second setup request, 11 bytes with seven payload bytes from index 3; the loop below
        // makes byte 10 the low byte of the sum of bytes 0 to 9, here 0x5D.
        ucTxData[0] = (byte) 0x87;
        ucTxData[1] = 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x83;
        ucTxData[4] = 0x03;
        ucTxData[5] = 0x00;
        ucTxData[6] = 0x50;
        ucTxData[7] = 0x00;
        ucTxData[8] = (byte) 0xFF;
        ucTxData[9] = 0x00;
        ucTxData[10] = 0x00;

        for (int count = 0; count < 10; count++) {
            ucTxData[10] += ucTxData[count];
        }

        InitRe = diagService.SendKLineDiagData(ucTxData, 11);

        if (InitRe == 0) {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }

        InitRe = diagService.GetKLineDiagData(ucRxData, Int, TIME_OUT);

        if (InitRe == 0) {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }

        // Accepted only when byte 3 is 0xC3, the request's 0x83 plus 0x40; this is the only place
        // the session is marked usable.
        if (ucRxData[3] == (byte) 0xC3) {
            m_bInitSuccess = true;
        } else {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }

        return true;
    }

    @Override
    public boolean ExitService() {
        // The flag is cleared before the stop request, so reads are refused from here on even if
        // StopKLineDiagnose fails; the null check lets this run before InitServcie, and the method
        // returns false on both paths.
        m_bInitSuccess = false;
        if (diagService != null && diagService.StopKLineDiagnose() == 0) {
            Log.i(TAG, "StopKlineDiag 成功");
        } else {
            Log.e(TAG, "StopKlineDiag 错误");
        }
        return false;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        // Stays empty when the session is not initialised; otherwise each ID slot adds one row,
        // success or not, and the CAL_ID row makes five.
        List<Ckv> ecuIdList = new ArrayList<Ckv>();

        if (m_bInitSuccess == false) {
            return ecuIdList;
        }
        // One 255-byte buffer is reused for every slot; Diag_ReadEcuID copies into it only after
        // checking the data fits, and sets Int to the copied length.
        byte[] buf = new byte[255];
        VciInterger Int = new VciInterger();
        for (int i = 0; i < nEcuIdListSize; i++) {
            // The cast keeps only the low 8 bits of nLID, which is all the request frame carries.
            if (!Diag_ReadEcuID((byte) m_RxEcuIdList[i].nLID, buf, Int)) {
                // A failed read shows "--", and that text also stays in the slot's sContent until
                // the next read.
                m_RxEcuIdList[i].sContent = "--";
                ecuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent = "";
                // Type 1 turns each byte into one character, so bytes 0x41 0x42 read "AB"; any
                // other type prints each byte as an unsigned decimal.
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < Int.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) buf[j];
                    }
                } else {
                    for (int j = 0; j < Int.getData(); j++) {
                        // %02d pads only to two digits: 0x07 gives "07", 0x12 gives "18" and 0xFF
                        // gives "255", so the text has no fixed width per byte.
                        m_RxEcuIdList[i].sContent += String.format("%02d", buf[j] & 0xFF);
                    }
                }
                ecuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        // Shown unless a positive reply arrives.
        String vers = "--";
        // prefix of the CAL_ID text: empty when the request and the reply both succeeded
        String head;
        // The CAL_ID request is built here rather than through Diag_ReadEcuData, though the bytes
        // match what that helper sends for DataID 0x0241; the checksum byte works out to 0xE8, and
        // the reply is decoded below as text.
        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = 0x21;
        ucTxData[4] = 0x02;
        ucTxData[5] = 0x41;
        ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);
        // A send failure only sets the prefix to "--"; a reply is still requested.
        int ret = diagService.SendKLineDiagData(ucTxData, 7);
        if (ret == 0) {
            Log.i(TAG, "ReadData SendKLineDiagData Success.");
            head = "";
        } else {
            Log.e(TAG, "ReadData SendKLineDiagData Error." + String.format("%02X", ucTxData[1]));
            head = "--";
        }
        VciInterger Int1 = new VciInterger();
        ret = diagService.GetKLineDiagData(ucRxData, Int1, TIME_OUT);
        if (ret == 0) {
            Log.i(TAG, "ReadData GetKLineDiagData Success");
            String temp = "";
            // Logs each received byte as two hex digits, for the reported length.
            for (int i = 0; i < Int1.data; i++) {
                temp = temp + "  " + String.format("%02X", ucRxData[i]);
            }
            Log.v("123", "ReadData GetKLineDiagData Success" + temp);
        } else {
            Log.e(TAG, "ReadData GetKLineDiagData Error" + String.format("%02X", ucTxData[1]));
            head = "--";
            // Zeroing byte 3 makes the positive-reply test below fail, so bytes left from an
            // earlier reply are not decoded as CAL_ID.
            ucRxData[3] = 0;
        }
        // 0x61 is 0x21 plus 0x40. Characters start at index 6 and their count is the received
        // length minus 7, which leaves out the last byte: a 15-byte reply yields the 8 characters
        // at indices 6 to 13 after the prefix, and a reply of 7 bytes or fewer yields only the
        // prefix.
        if (0x61 == ucRxData[3]) {
            vers = head;
            for (int i = 0; i < Int1.data - 7; i++) {
                vers = vers + (char) ucRxData[i + 6];
            }
        } else {
            // Every non-positive reply, 0x7F at byte 3 or anything else, shows "--".
            if (0x7F == ucRxData[3])
                vers = "--";
            else
                vers = "--";
        }
        // Fixed fifth row, with an empty unit.
        ecuIdList.add(new Ckv("CAL_ID软件标定识别号", vers, ""));
        return ecuIdList;
    }

    //read ECU Errlogs.
    @Override
    public List<CDtc> ReadDtc() {
        boolean isFind = false;
        List<CDtc> dtcList = new ArrayList<>();
        // Room for 255 records; Diag_ReadDTC fills as many as the count byte in the reply gives.
        int[] dtcInts = new int[255];
        VciInterger Int = new VciInterger();

        // Unlike ReadEcuId and ReadData, which return an empty list, the failures here return a
        // single row whose name and description say what went wrong.
        if (m_bInitSuccess == false) {
            CDtc s = new CDtc();
            s.sDtcName = "读取错误";
            s.sDtcDes = "ECU未初始化";
            dtcList.add(s);
            return dtcList;
        }

        // Int receives the record count only when the service succeeds.
        if (!Diag_ReadDTC(dtcInts, Int)) {
            CDtc s = new CDtc();
            s.sDtcName = "读取错误";
            s.sDtcDes = "读取DTC服务错误";
            dtcList.add(s);
            return dtcList;
        }
        // One row per record, in reply order.
        for (int i = 0; i < Int.getData(); i++) {
            CDtc s = new CDtc();
            isFind = false;
            // Each record is three reply bytes packed as 0xAABBCC; the code keeps bits 8 to 21,
            // dropping the top two bits of the first byte, and the status is the last byte:
            // 0x412302 gives dtcM 0x0123 (291) and dtcFlag 0x02.
            int dtcM = (dtcInts[i] & 0x3FFF00) >> 8;
            int dtcFlag = dtcInts[i] & 0xFF;
            int index = -1;

            // Linear scan of the library; the first entry whose nDtc equals dtcM wins, so a
            // duplicated code resolves to the lower index.
            for (int j = 0; j < nDtcListSize; j++) {
                if (dtcM == m_TotalDtcList[j].nDtc) {
                    isFind = true;
                    index = j;
                    break;
                }
            }

            if (true == isFind) {
                // Status 0x00, 0x02 and 0x04 are labelled current, 0x01 history and any other
                // value unknown; the raw status is appended in hex, e.g. "(当前故障:02)".
                if (dtcFlag == 0) {
                    s.sDtcName = m_TotalDtcList[index].sDtcName + String.format("(当前故障:%02X)", dtcFlag);
                } else if (0x01 == dtcFlag) {
                    s.sDtcName = m_TotalDtcList[index].sDtcName + String.format("(历史故障:%02X)", dtcFlag);
                } else if (0x02 == dtcFlag) {
                    s.sDtcName = m_TotalDtcList[index].sDtcName + String.format("(当前故障:%02X)", dtcFlag);
                } else if (0x04 == dtcFlag) {
                    s.sDtcName = m_TotalDtcList[index].sDtcName + String.format("(当前故障:%02X)", dtcFlag);
                } else {
                    s.sDtcName = m_TotalDtcList[index].sDtcName + String.format("(未知状态:%02X)", dtcFlag);
                }
                // The description comes from the parallel P-code array at the same index, printed
                // as four hex digits; the advice text is taken from the library entry.
                s.sDtcDes = String.format("P:%04X", m_TotalDtcPList[index]);
                s.sAdviceDes = m_TotalDtcList[index].sAdviceDes;
            } else {
                s.sDtcName = "未知故障";
                // Unmatched codes print in decimal padded to six digits: dtcM 291 gives
                // "DTCM:000291".
                s.sDtcDes = String.format("DTCM:%06d", dtcM);
                s.sAdviceDes = "--";
            }
            dtcList.add(s);
        }
        return dtcList;
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> titleList = new ArrayList<>();

        // Uses the current array length, not nMntSigListSize, so after setM_RxMntSigList the
        // titles follow the new array at once; they line up with ReadData's rows, one per signal
        // in the same order, and need no initialised session.
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            titleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return titleList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        // Returns the live array, so the sContent values ReadData writes are visible through it.
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] rxMntSigList) {
        // A null argument is ignored and the current table kept; a new array is used by
        // ReadDataTitle at once and by ReadData on its next call, which resets nMntSigListSize to
        // its length.
        if (rxMntSigList != null) {
            m_RxMntSigList = rxMntSigList;
        }
    }

    /**
     * 读取ECU数据流
     */
    @Override
    public List<Ckv> ReadData() {
        // Raw data of one signal; Diag_ReadEcuData refuses replies whose data would not fit these
        // 255 bytes.
        byte[] buf = new byte[255];
        int dsLen = 0;
        List<Ckv> dataList = new ArrayList<>();

        // No rows at all before a successful InitServcie.
        if (m_bInitSuccess == false) {
            return dataList;
        }
        // Re-synchronised on every call because setM_RxMntSigList may have replaced the array.
        nMntSigListSize = m_RxMntSigList.length;
        String str;
        // Int is shared across signals; the short-circuit below reads it only after a successful
        // request has set it for this signal.
        VciInterger Int = new VciInterger();
        for (int i = 0; i < nMntSigListSize; i++) {
            // A failed request, or fewer data bytes than the sub-signal's bytesNeeded(), shows
            // "--", and the row for that case carries an empty unit.
            if (!Diag_ReadEcuData(m_RxMntSigList[i].nLid, buf, Int) || Int.getData()
                    < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                dataList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, ""));
            } else {
                int StartByte = 0;
                int EndByte = 0;
                int StartBit = 0;
                int EndBit = 0;
                int nTempData = 0;
                int nDataMask = 0;
                StartBit = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                dsLen = m_RxMntSigList[i].SubSigList[0].nBitLength;
                StartByte = StartBit / 8;
                // The byte span reaches the byte with the last bit, and StartBit is taken within the
                // first byte. Example: nBitOffset 12 and nBitLength 4 give StartByte 1, EndByte 2,
                // StartBit 4 and EndBit 8, so the mask is 0xF0 and the value is (buf[1] & 0xF0) >>
                // 4.
                EndByte = (StartBit % 8 + dsLen + 7) / 8 + StartByte;
                StartBit = StartBit % 8;
                EndBit = StartBit + dsLen;
                // Assembles the span big-endian, the last byte lowest: nBitOffset 4 and nBitLength
                // 8 give StartByte 0, EndByte 2, StartBit 4 and EndBit 12, so nTempData is buf[0]
                // << 8 | buf[1], the mask 0x0FF0, and the value takes the low nibble of buf[0] and
                // the high nibble of buf[1].
                for (int j = StartByte; j < EndByte; j++) {
                    nTempData += ((buf[j]) & 0xFF) << (((EndByte - j - 1) * 8));
                }
                // Sets bits StartBit to EndBit - 1; for a 32-bit field at bit 0 the sum includes 1
                // << 31 and ends as -1, a full mask, so the value passes through unchanged.
                for (int j = StartBit; j < EndBit; j++) {
                    nDataMask += 1 << j;
                }
                nTempData = (nTempData & (nDataMask)) >> StartBit;
                // nDataType picks the display: 4 enum text; 5, 12 and 11 hex of 8, 4 and 2 digits;
                // 10 plain decimal; 6 signed 16-bit scaled; anything else unsigned scaled.
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 4 needs enumValue set, since get is called on it directly; a raw value
                    // absent from the map falls back to decimal, e.g. 7 on signal 74 shows "7".
                    str = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTempData);
                    if (str == null) {
                        str = String.format("%d", nTempData);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // %08X pads to eight digits, so raw 0x1A shows "0000001A".
                    str = String.format("%08X", nTempData);
                } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    str = String.format("%04X", nTempData);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    str = String.format("%02X", nTempData);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    str = String.format("%d", nTempData);
                } else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Only the low 16 bits count, read as signed: raw 0xFFF6 becomes -10 before
                    // factor and offset are applied, and the result has two decimals.
                    str = String.format("%.2f", (double) ((short) (nTempData & 0xFFFF)) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                } else {
                    // Masking with 0xFFFFFFFFL reads the int as unsigned, so a 32-bit raw
                    // 0xFFFFFFFF becomes 4294967295 rather than -1; with signal 88's factor of
                    // 0.0000001 that shows "429.50".
                    str = String.format("%.2f", (double) (nTempData & 0xFFFFFFFFL) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }
                // Stored back so getM_RxMntSigList callers see the latest text; this row, unlike
                // the failure row, carries the signal's unit.
                m_RxMntSigList[i].SubSigList[0].sContent = str;
                dataList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        return dataList;
    }

    @Override
    public boolean ClearDtc() {
        // Returns false when not initialised or when the clear request gets anything but a
        // positive reply; true only after a positive one.
        if (m_bInitSuccess == false) {
            return false;
        }
        if (!Diag_ClearDTC()) {
            return false;
        }
        return true;
    }

    @Override
    public void Exit() {
        // Skips the disconnect until InitServcie has run at least once; this neither ends the
        // K-Line session nor clears m_bInitSuccess, which ExitService does.
        if (diagService == null)
            return;
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Requests one identification block and copies its data bytes into DataStream, setting
     * DataStreamLen; any send, receive, reply-code or length failure returns false and leaves
     * DataStreamLen as it was.
     */
    private boolean Diag_ReadEcuID(int LID, byte[] DataStream, VciInterger DataStreamLen) {
        int nTxCanDataLen;
        int nRet = 0;

        if (m_bInitSuccess == false) {
            return false;
        }
        // Six-byte request with payload 0x1A and the LID's low byte; for LID 0x90 the sum 0x82 +
        // 0x10 + 0xF1 + 0x1A + 0x90 is 0x22D, stored as 0x2D.
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = 0x1a;
        ucTxData[4] = (byte) (LID & 0x00FF);
        ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
        nTxCanDataLen = 6;

        nRet = diagService.SendKLineDiagData(ucTxData, nTxCanDataLen);
        if (nRet == 0) {
            VciInterger Int1 = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, Int1, TIME_OUT) == 0) {
                // The positive reply code is 0x1A + 0x40 = 0x5A at byte 3.
                if (ucRxData[3] == (byte) (ucTxData[3] + 0x40)) {
                    // Data starts at index 5 and excludes the final byte, so a 14-byte reply gives
                    // 8 bytes, indices 5 to 12; a reply under 6 bytes gives a negative length and
                    // is refused.
                    int nDataLen = Int1.getData() - 6;
                    if (nDataLen < 0 || nDataLen > DataStream.length || 5 + nDataLen > ucRxData.length) {
                        Log.v("Diag_ReadEcuID", "Invalid response length.");
                        return false;
                    }
                    DataStreamLen.setData(nDataLen);
                    System.arraycopy(ucRxData, 5, DataStream, 0, DataStreamLen.getData());
                } else if (0x7F == ucRxData[0]) {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                    return false;
                } else {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Same exchange as Diag_ReadEcuID but with a two-byte DataID and a 0x61 positive code; the
     * data starts one byte later, at index 6.
     */
    private boolean Diag_ReadEcuData(int DataID, byte[] DataStream, VciInterger DataStreamLen) {
        int nRet = 0;
        int nTxCanDataLen;

        if (m_bInitSuccess == false) {
            return false;
        }
        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = 0x21;
        // DataID goes high byte first: 0x4018 sends 0x40 0x18, and the checksum byte becomes 0xFD,
        // from 0x83 + 0x10 + 0xF1 + 0x21 + 0x40 + 0x18 = 0x1FD.
        ucTxData[4] = (byte) ((DataID & 0xFF00) >> 8);
        ucTxData[5] = (byte) (DataID & 0x00FF);
        ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);
        nTxCanDataLen = 7;
        nRet = diagService.SendKLineDiagData(ucTxData, nTxCanDataLen);
        if (nRet == 0) {
            VciInterger Int = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, Int, TIME_OUT) == 0) {
                if (ucRxData[3] == (byte) (ucTxData[3] + 0x40)) {
                    // Received length minus 7, the six leading bytes and the last one: a 9-byte
                    // reply yields the 2 bytes at indices 6 and 7, enough for a 16-bit signal.
                    int nDataLen = Int.getData() - 7;
                    if (nDataLen < 0 || nDataLen > DataStream.length || 6 + nDataLen > ucRxData.length) {
                        Log.v("Diag_ReadEcuData", "Invalid response length.");
                        return false;
                    }
                    DataStreamLen.setData(nDataLen);
                    System.arraycopy(ucRxData, 6, DataStream, 0, DataStreamLen.getData());
                } else if (0x7F == ucRxData[0]) {
                    Log.v("Diag_ReadEcuData", "Unknow response.");
                    return false;
                } else {
                    Log.v("Diag_ReadEcuData", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    private boolean Diag_ClearDTC() {
        if (m_bInitSuccess == false) {
            return false;
        }
        // Seven-byte clear request with payload 0x14 0xFF 0x00 and checksum 0x97; only byte 3 of
        // the reply is checked, against 0x54.
        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = 0x14;
        ucTxData[4] = (byte) 0xFF;
        ucTxData[5] = 0x00;
        ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);

        if (diagService.SendKLineDiagData(ucTxData, 7) == 0) {
            VciInterger Int = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, Int, TIME_OUT) == 0) {
                if (ucRxData[3] == (byte) (ucTxData[3] + 0x40)) {
                    // positive response: DTCs cleared
                } else if (0x7F == ucRxData[0]) {
                    Log.v("Diag_ClearDTC", "Unknow response.");
                    return false;
                } else {
                    Log.v("Diag_ClearDTC", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }

        return true;
    }


    /**
     * Reads stored DTC records into DataStream as 24-bit ints and their count into DataStreamLen;
     * returns false on any send, receive or reply-code failure.
     */
    private boolean Diag_ReadDTC(int[] DataStream, VciInterger DataStreamLen) {
        if (m_bInitSuccess == false) {
            return false;
        }
        // Eight-byte request with payload 0x18 0x00 0xFF 0x00 and checksum 0x9C; the positive code
        // is 0x58.
        ucTxData[0] = (byte) 0x84;
        ucTxData[1] = 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = 0x18;
        ucTxData[4] = 0x00;
        ucTxData[5] = (byte) 0xFF;
        ucTxData[6] = 0x00;
        ucTxData[7] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6]);

        if (diagService.SendKLineDiagData(ucTxData, 8) == 0) {
            VciInterger Int = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, Int, TIME_OUT) == 0) {
                // Logs the whole reply in hex before checking it, so rejected replies show in the
                // log too.
                String temp = "GetKLineDiagData->";
                for (int i = 0; i < Int.getData(); i++) {
                    temp = temp + String.format("%02X ", ucRxData[i]);
                }
                Log.d(TAG, temp);
                if (ucRxData[3] == (byte) (ucTxData[3] + 0x40)) {
                    // The count comes from reply byte 4, and the records follow as three-byte
                    // groups from index 5.
                    DataStreamLen.setData(ucRxData[4]);
                    for (int i = 0; i < DataStreamLen.getData(); i++) {
                        // Record i uses bytes 5 + 3i to 7 + 3i, first byte highest: bytes 0x41
                        // 0x23 0x02 give 0x412302.
                        DataStream[i] = (((ucRxData[i * 3 + 5]) & 0xFF) * 256 * 256 + ((ucRxData[i * 3 + 6]) & 0xFF) * 256 + ((ucRxData[i * 3 + 7]) & 0xFF));
                    }
                } else if (0x7F == ucRxData[0]) {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                    return false;
                } else {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    @Override
    public String ReadEcuCode() {
        // Fixed text, with no request sent.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        // Fixed text, with no request sent.
        return "此ECU不支持";
    }

    /**
     * 接收信号配置
     */
    private void InitSetDiagDataTwo() {
        //接收信号-SCR液压系统状态
        m_RxMntSigList[74].nLid = 0x4018;
        // Each entry here follows one pattern: nLid is the DataID ReadData requests, the bit
        // offset and length select the raw field, nDataType picks the format, and the scaled types
        // show raw × factor + offset; writing straight into SubSigList[0] needs that sub-signal
        // object to exist already.
        m_RxMntSigList[74].nSubSigCnt = 1;
        m_RxMntSigList[74].SubSigList[0].sName = "SCR液压系统状态";
        m_RxMntSigList[74].SubSigList[0].sUnit = "";
        m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[74].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[74].SubSigList[0].nDataType = 4;
        // Type 4 entries get their map here; raw 4 shows "压力控制", and a value outside 0 to 6 shows
        // as decimal.
        m_RxMntSigList[74].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[74].SubSigList[0].enumValue.put(0, "初始化");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(1, "待机");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(2, "准备");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(3, "进入外部诊断模式");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(4, "压力控制");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(5, "降压");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(6, "停机");

        //接收信号-SCR液力系统的上一次的状态
        m_RxMntSigList[75].nLid = 0x401B;
        m_RxMntSigList[75].nSubSigCnt = 1;
        m_RxMntSigList[75].SubSigList[0].sName = "SCR液力系统的上一次的状态";
        m_RxMntSigList[75].SubSigList[0].sUnit = "";
        m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nDataType = 4;
        m_RxMntSigList[75].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[75].SubSigList[0].enumValue.put(0, "DIAG_INIT");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(1, "DIAG_ETCINIT");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(2, "DIAG_ETC1");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(3, "DIAG_ETC2");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(4, "DIAG_ETC3");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(5, "DIAG_ETC4");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(6, "DIAG_ETC5");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(7, "DIAG_ETC6");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(8, "COSCR_AFTERRUN_TEMPWAIT");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(9, "COSCR_AFTERRUN_EMPTYING");

        //接收信号-下游NOX浓度（CAN）
        m_RxMntSigList[76].nLid = 0x4033;
        m_RxMntSigList[76].nSubSigCnt = 1;
        m_RxMntSigList[76].SubSigList[0].sName = "下游NOX浓度（CAN）";
        m_RxMntSigList[76].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
        // 16 bits at offset 0 take the first two data bytes high byte first: 0x01 0x2C shows
        // "300.00".
        m_RxMntSigList[76].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[76].SubSigList[0].nDataType = 0;

        //接收信号-接收到的上游NOX浓度（CAN）
        m_RxMntSigList[77].nLid = 0x402A;
        m_RxMntSigList[77].nSubSigCnt = 1;
        m_RxMntSigList[77].SubSigList[0].sName = "接收到的上游NOX浓度（CAN）";
        m_RxMntSigList[77].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nDataType = 0;

        //接收信号-下游O2浓度（CAN）
        m_RxMntSigList[78].nLid = 0x4032;
        m_RxMntSigList[78].nSubSigCnt = 1;
        m_RxMntSigList[78].SubSigList[0].sName = "下游O2浓度（CAN）";
        m_RxMntSigList[78].SubSigList[0].sUnit = "%";
        m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
        // Factor 0.01: raw 2095 shows "20.95".
        m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nDataType = 0;

        //接收信号-接收到的氧浓度（CAN）
        m_RxMntSigList[79].nLid = 0x4029;
        m_RxMntSigList[79].nSubSigCnt = 1;
        m_RxMntSigList[79].SubSigList[0].sName = "接收到的氧浓度（CAN）";
        m_RxMntSigList[79].SubSigList[0].sUnit = "%";
        m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[79].SubSigList[0].nDataType = 0;

        //接收信号-下游NOX传感器加热器错误状态（CAN）
        m_RxMntSigList[80].nLid = 0x4036;
        m_RxMntSigList[80].nSubSigCnt = 1;
        m_RxMntSigList[80].SubSigList[0].sName = "下游NOX传感器加热器错误状态（CAN）";
        m_RxMntSigList[80].SubSigList[0].sUnit = "";
        m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[80].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0;
        // Type 10 prints the raw byte in decimal without scaling, e.g. 0x05 as "5".
        m_RxMntSigList[80].SubSigList[0].nDataType = 10;

        //接收信号-接收到的加热器错误状态（CAN）
        m_RxMntSigList[81].nLid = 0x402D;
        m_RxMntSigList[81].nSubSigCnt = 1;
        m_RxMntSigList[81].SubSigList[0].sName = "接收到的加热器错误状态（CAN）";
        m_RxMntSigList[81].SubSigList[0].sUnit = "";
        m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[81].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[81].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX信号错误状态
        m_RxMntSigList[82].nLid = 0x4037;
        m_RxMntSigList[82].nSubSigCnt = 1;
        m_RxMntSigList[82].SubSigList[0].sName = "下游NOX信号错误状态";
        m_RxMntSigList[82].SubSigList[0].sUnit = "";
        m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[82].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[82].SubSigList[0].nDataType = 10;

        //接收信号-上游NOX传感器NOX错误状态（CAN）
        m_RxMntSigList[83].nLid = 0x402E;
        m_RxMntSigList[83].nSubSigCnt = 1;
        m_RxMntSigList[83].SubSigList[0].sName = "上游NOX传感器NOX错误状态（CAN）";
        m_RxMntSigList[83].SubSigList[0].sUnit = "";
        m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[83].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[83].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX传感器加热器状态（CAN）
        m_RxMntSigList[84].nLid = 0x4035;
        m_RxMntSigList[84].nSubSigCnt = 1;
        m_RxMntSigList[84].SubSigList[0].sName = "下游NOX传感器加热器状态（CAN）";
        m_RxMntSigList[84].SubSigList[0].sUnit = "";
        m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[84].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[84].SubSigList[0].nDataType = 10;

        //接收信号-接收到的加热器状态（CAN）
        m_RxMntSigList[85].nLid = 0x402C;
        m_RxMntSigList[85].nSubSigCnt = 1;
        m_RxMntSigList[85].SubSigList[0].sName = "接收到的加热器状态（CAN）";
        m_RxMntSigList[85].SubSigList[0].sUnit = "";
        m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[85].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[85].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX传感器状态
        m_RxMntSigList[86].nLid = 0x4034;
        m_RxMntSigList[86].nSubSigCnt = 1;
        m_RxMntSigList[86].SubSigList[0].sName = "下游NOX传感器状态";
        m_RxMntSigList[86].SubSigList[0].sUnit = "";
        m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[86].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[86].SubSigList[0].nDataType = 10;

        //接收信号-上游NOX传感器状态
        m_RxMntSigList[87].nLid = 0x402B;
        m_RxMntSigList[87].nSubSigCnt = 1;
        m_RxMntSigList[87].SubSigList[0].sName = "上游NOX传感器状态";
        m_RxMntSigList[87].SubSigList[0].sUnit = "";
        m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[87].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[87].SubSigList[0].nDataType = 10;


        //接收信号-从模型计算的上游Nox原始排放
        m_RxMntSigList[88].nLid = 0x4027;
        m_RxMntSigList[88].nSubSigCnt = 1;
        m_RxMntSigList[88].SubSigList[0].sName = "从模型计算的上游Nox原始排放";
        m_RxMntSigList[88].SubSigList[0].sUnit = "";
        m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
        // A 32-bit field at offset 0 takes four data bytes, and the unsigned path keeps values
        // above 0x7FFFFFFF positive.
        m_RxMntSigList[88].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 0.0000001;
        m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[88].SubSigList[0].nDataType = 0;

        //接收信号-上游NOX传感器测得的NOX浓度
        m_RxMntSigList[89].nLid = 0x4031;
        m_RxMntSigList[89].nSubSigCnt = 1;
        m_RxMntSigList[89].SubSigList[0].sName = "上游NOX传感器测得的NOX浓度";
        m_RxMntSigList[89].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[89].SubSigList[0].nDataType = 0;

        //接收信号-下游NOX信号的压力补偿后值
        m_RxMntSigList[90].nLid = 0x403A;
        m_RxMntSigList[90].nSubSigCnt = 1;
        m_RxMntSigList[90].SubSigList[0].sName = "下游NOX信号的压力补偿后值";
        m_RxMntSigList[90].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[90].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[90].SubSigList[0].nDataType = 0;

        //接收信号-上游NOX传感器加热器状态
        m_RxMntSigList[91].nLid = 0x4030;
        m_RxMntSigList[91].nSubSigCnt = 1;
        m_RxMntSigList[91].SubSigList[0].sName = "上游NOX传感器加热器状态";
        m_RxMntSigList[91].SubSigList[0].sUnit = "";
        m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[91].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[91].SubSigList[0].nDataType = 4;
        m_RxMntSigList[91].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[91].SubSigList[0].enumValue.put(0, "没有加热");
        m_RxMntSigList[91].SubSigList[0].enumValue.put(1, "加热");

        //接收信号-下游NOX传感器加热器状态
        m_RxMntSigList[92].nLid = 0x4039;
        m_RxMntSigList[92].nSubSigCnt = 1;
        m_RxMntSigList[92].SubSigList[0].sName = "下游NOX传感器加热器状态";
        m_RxMntSigList[92].SubSigList[0].sUnit = "";
        m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[92].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[92].SubSigList[0].nDataType = 10;

        //接收信号-上游NOX传感器测试NOX浓度就绪状态
        m_RxMntSigList[93].nLid = 0x402F;
        m_RxMntSigList[93].nSubSigCnt = 1;
        m_RxMntSigList[93].SubSigList[0].sName = "上游NOX传感器测试NOX浓度就绪状态";
        m_RxMntSigList[93].SubSigList[0].sUnit = "";
        m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[93].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[93].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX传感器状态
        m_RxMntSigList[94].nLid = 0x4038;
        m_RxMntSigList[94].nSubSigCnt = 1;
        m_RxMntSigList[94].SubSigList[0].sName = "下游NOX传感器状态";
        m_RxMntSigList[94].SubSigList[0].sUnit = "";
        m_RxMntSigList[94].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[94].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[94].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[94].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[94].SubSigList[0].nDataType = 10;

        //接收信号-油水传感器状态(Dec value)
        m_RxMntSigList[95].nLid = 0x004B;
        // A DataID below 0x100 still sends two bytes, here 0x00 0x4B.
        m_RxMntSigList[95].nSubSigCnt = 1;
        m_RxMntSigList[95].SubSigList[0].sName = "油水传感器状态(Dec value)";
        m_RxMntSigList[95].SubSigList[0].sUnit = "";
        m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[95].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[95].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[95].SubSigList[0].nDataType = 4;
        m_RxMntSigList[95].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[95].SubSigList[0].enumValue.put(0, "油水传感器有故障");
        m_RxMntSigList[95].SubSigList[0].enumValue.put(1, "油水传感器ok");

        //接收信号-当前档位
        m_RxMntSigList[96].nLid = 0x0020;
        m_RxMntSigList[96].nSubSigCnt = 1;
        m_RxMntSigList[96].SubSigList[0].sName = "当前档位";
        m_RxMntSigList[96].SubSigList[0].sUnit = "";
        m_RxMntSigList[96].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[96].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[96].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[96].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[96].SubSigList[0].nDataType = 10;

        //接收信号-空档信号状态
        m_RxMntSigList[97].nLid = 0x001F;
        m_RxMntSigList[97].nSubSigCnt = 1;
        m_RxMntSigList[97].SubSigList[0].sName = "空档信号状态";
        m_RxMntSigList[97].SubSigList[0].sUnit = "";
        m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[97].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[97].SubSigList[0].nDataType = 10;

        //接收信号-NOX加热释放状态
        m_RxMntSigList[98].nLid = 0x0028;
        m_RxMntSigList[98].nSubSigCnt = 1;
        m_RxMntSigList[98].SubSigList[0].sName = "NOX加热释放状态";
        m_RxMntSigList[98].SubSigList[0].sUnit = "";
        m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[98].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[98].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量测量期望的喷射量
        m_RxMntSigList[99].nLid = 0x401E;
        m_RxMntSigList[99].nSubSigCnt = 1;
        m_RxMntSigList[99].SubSigList[0].sName = "发动机测试喷射量测量期望的喷射量";
        m_RxMntSigList[99].SubSigList[0].sUnit = "mg/s";
        m_RxMntSigList[99].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[99].SubSigList[0].nBitLength = 16;
        // Raw 1234 with factor 0.1 shows "123.40".
        m_RxMntSigList[99].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[99].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[99].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量
        m_RxMntSigList[100].nLid = 0x401C;
        m_RxMntSigList[100].nSubSigCnt = 1;
        m_RxMntSigList[100].SubSigList[0].sName = "发动机测试喷射量";
        m_RxMntSigList[100].SubSigList[0].sUnit = "g";
        m_RxMntSigList[100].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[100].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[100].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[100].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[100].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量测量典型的喷射量
        m_RxMntSigList[101].nLid = 0x401D;
        m_RxMntSigList[101].nSubSigCnt = 1;
        m_RxMntSigList[101].SubSigList[0].sName = "发动机测试喷射量测量典型的喷射量";
        m_RxMntSigList[101].SubSigList[0].sUnit = "g";
        m_RxMntSigList[101].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[101].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[101].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[101].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[101].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量测量状态
        m_RxMntSigList[102].nLid = 0x4020;
        m_RxMntSigList[102].nSubSigCnt = 1;
        m_RxMntSigList[102].SubSigList[0].sName = "发动机测试喷射量测量状态";
        m_RxMntSigList[102].SubSigList[0].sUnit = "";
        m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[102].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[102].SubSigList[0].nDataType = 10;

        //接收信号-发动机测试喷射量测量，执行状态
        m_RxMntSigList[103].nLid = 0x4023;
        m_RxMntSigList[103].nSubSigCnt = 1;
        m_RxMntSigList[103].SubSigList[0].sName = "发动机测试喷射量测量，执行状态";
        m_RxMntSigList[103].SubSigList[0].sUnit = "";
        m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[103].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[103].SubSigList[0].nDataType = 4;
        m_RxMntSigList[103].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[103].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[103].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-发动机测试喷射量测量Start状态
        m_RxMntSigList[104].nLid = 0x4021;
        m_RxMntSigList[104].nSubSigCnt = 1;
        m_RxMntSigList[104].SubSigList[0].sName = "发动机测试喷射量测量Start状态";
        m_RxMntSigList[104].SubSigList[0].sUnit = "";
        m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[104].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[104].SubSigList[0].nDataType = 10;

        //接收信号-发动机测试喷射量测量Start诊断仪返回值
        m_RxMntSigList[105].nLid = 0x401F;
        m_RxMntSigList[105].nSubSigCnt = 1;
        m_RxMntSigList[105].SubSigList[0].sName = "发动机测试喷射量测量Start诊断仪返回值";
        m_RxMntSigList[105].SubSigList[0].sUnit = "";
        m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[105].SubSigList[0].nDataType = 10;

        //接收信号-发动机测试抽空状态
        m_RxMntSigList[106].nLid = 0x4025;
        m_RxMntSigList[106].nSubSigCnt = 1;
        m_RxMntSigList[106].SubSigList[0].sName = "发动机测试抽空状态";
        m_RxMntSigList[106].SubSigList[0].sUnit = "";
        m_RxMntSigList[106].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[106].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[106].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[106].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[106].SubSigList[0].nDataType = 4;
        m_RxMntSigList[106].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[106].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[106].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-发动机测试抽空，执行状态
        m_RxMntSigList[107].nLid = 0x4024;
        m_RxMntSigList[107].nSubSigCnt = 1;
        m_RxMntSigList[107].SubSigList[0].sName = "发动机测试抽空，执行状态";
        m_RxMntSigList[107].SubSigList[0].sUnit = "";
        m_RxMntSigList[107].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[107].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[107].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[107].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[107].SubSigList[0].nDataType = 4;
        m_RxMntSigList[107].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[107].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[107].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-发动机测试抽空状态
        m_RxMntSigList[108].nLid = 0x4026;
        m_RxMntSigList[108].nSubSigCnt = 1;
        m_RxMntSigList[108].SubSigList[0].sName = "发动机测试抽空状态";
        m_RxMntSigList[108].SubSigList[0].sUnit = "";
        m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[108].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[108].SubSigList[0].nDataType = 4;
        m_RxMntSigList[108].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[108].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[108].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-测得的上游温度传感器温度
        m_RxMntSigList[109].nLid = 0x4015;
        m_RxMntSigList[109].nSubSigCnt = 1;
        m_RxMntSigList[109].SubSigList[0].sName = "测得的上游温度传感器温度";
        m_RxMntSigList[109].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[109].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[109].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[109].SubSigList[0].dbLinearFactor = 0.1;
        // Raw 3072 × 0.1 − 273.14 shows "34.06".
        m_RxMntSigList[109].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[109].SubSigList[0].nDataType = 0;

        //接收信号-上游催化器传感器原始电压值
        m_RxMntSigList[110].nLid = 0x4011;
        m_RxMntSigList[110].nSubSigCnt = 1;
        m_RxMntSigList[110].SubSigList[0].sName = "上游催化器传感器原始电压值";
        m_RxMntSigList[110].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[110].SubSigList[0].nBitLength = 16;
        // Raw 2500 × 0.2 shows "500.00".
        m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[110].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[110].SubSigList[0].nDataType = 0;

        //接收信号-喷射阀期望的占空比
        m_RxMntSigList[111].nLid = 0x4008;
        m_RxMntSigList[111].nSubSigCnt = 1;
        m_RxMntSigList[111].SubSigList[0].sName = "喷射阀期望的占空比";
        m_RxMntSigList[111].SubSigList[0].sUnit = "%";
        m_RxMntSigList[111].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[111].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[111].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[111].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[111].SubSigList[0].nDataType = 0;

        //接收信号-尿素喷射阀工作占孔比
        m_RxMntSigList[112].nLid = 0x403C;
        m_RxMntSigList[112].nSubSigCnt = 1;
        m_RxMntSigList[112].SubSigList[0].sName = "尿素喷射阀工作占孔比";
        m_RxMntSigList[112].SubSigList[0].sUnit = "%";
        m_RxMntSigList[112].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[112].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[112].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[112].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[112].SubSigList[0].nDataType = 0;

        //接收信号-尿素加热器ADC反馈状态
        m_RxMntSigList[113].nLid = 0x4056;
        m_RxMntSigList[113].nSubSigCnt = 1;
        m_RxMntSigList[113].SubSigList[0].sName = "尿素加热器ADC反馈状态";
        m_RxMntSigList[113].SubSigList[0].sUnit = "";
        m_RxMntSigList[113].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[113].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[113].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[113].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[113].SubSigList[0].nDataType = 10;

        //接收信号-加热器继电器测试状态
        m_RxMntSigList[114].nLid = 0x4057;
        m_RxMntSigList[114].nSubSigCnt = 1;
        m_RxMntSigList[114].SubSigList[0].sName = "加热器继电器测试状态";
        m_RxMntSigList[114].SubSigList[0].sUnit = "";
        m_RxMntSigList[114].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[114].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[114].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[114].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[114].SubSigList[0].nDataType = 10;

        //接收信号-回流管加热器状态
        m_RxMntSigList[115].nLid = 0x400D;
        m_RxMntSigList[115].nSubSigCnt = 1;
        m_RxMntSigList[115].SubSigList[0].sName = "回流管加热器状态";
        m_RxMntSigList[115].SubSigList[0].sUnit = "";
        m_RxMntSigList[115].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[115].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[115].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[115].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[115].SubSigList[0].nDataType = 10;

        //接收信号-压力管加热器状态
        m_RxMntSigList[116].nLid = 0x4009;
        m_RxMntSigList[116].nSubSigCnt = 1;
        m_RxMntSigList[116].SubSigList[0].sName = "压力管加热器状态";
        m_RxMntSigList[116].SubSigList[0].sUnit = "";
        m_RxMntSigList[116].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[116].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[116].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[116].SubSigList[0].dbLinearOffset = 0;
        // This enum entry reads 16 bits, so the map is looked up with the whole two-byte value:
        // 0x00 0x01 shows "加热", while 0x01 0x00 is 256 and falls back to "256".
        m_RxMntSigList[116].SubSigList[0].nDataType = 4;
        m_RxMntSigList[116].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[116].SubSigList[0].enumValue.put(0, "没有加热");
        m_RxMntSigList[116].SubSigList[0].enumValue.put(1, "加热");

        //接收信号-尿素继电器加热器状态
        m_RxMntSigList[117].nLid = 0x4010;
        m_RxMntSigList[117].nSubSigCnt = 1;
        m_RxMntSigList[117].SubSigList[0].sName = "尿素继电器加热器状态";
        m_RxMntSigList[117].SubSigList[0].sUnit = "";
        m_RxMntSigList[117].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[117].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[117].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[117].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[117].SubSigList[0].nDataType = 4;
        m_RxMntSigList[117].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[117].SubSigList[0].enumValue.put(0, "没有加热");
        m_RxMntSigList[117].SubSigList[0].enumValue.put(1, "加热");

        //接收信号-吸入管加热器状态
        m_RxMntSigList[118].nLid = 0x400F;
        m_RxMntSigList[118].nSubSigCnt = 1;
        m_RxMntSigList[118].SubSigList[0].sName = "吸入管加热器状态";
        m_RxMntSigList[118].SubSigList[0].sUnit = "";
        m_RxMntSigList[118].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[118].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[118].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[118].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[118].SubSigList[0].nDataType = 10;

        //接收信号-尿素泵加热器状态
        m_RxMntSigList[119].nLid = 0x400E;
        m_RxMntSigList[119].nSubSigCnt = 1;
        m_RxMntSigList[119].SubSigList[0].sName = "尿素泵加热器状态";
        m_RxMntSigList[119].SubSigList[0].sUnit = "";
        m_RxMntSigList[119].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[119].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[119].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[119].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[119].SubSigList[0].nDataType = 10;

        //接收信号-尿素箱加热器状态
        m_RxMntSigList[120].nLid = 0x400A;
        m_RxMntSigList[120].nSubSigCnt = 1;
        m_RxMntSigList[120].SubSigList[0].sName = "尿素箱加热器状态";
        m_RxMntSigList[120].SubSigList[0].sUnit = "";
        m_RxMntSigList[120].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[120].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[120].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[120].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[120].SubSigList[0].nDataType = 10;

        //接收信号-尿素泵工作占孔比
        m_RxMntSigList[121].nLid = 0x403B;
        m_RxMntSigList[121].nSubSigCnt = 1;
        m_RxMntSigList[121].SubSigList[0].sName = "尿素泵工作占孔比";
        m_RxMntSigList[121].SubSigList[0].sUnit = "%";
        m_RxMntSigList[121].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[121].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[121].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[121].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[121].SubSigList[0].nDataType = 0;

        //接收信号-尿素泵设定的占空比
        m_RxMntSigList[122].nLid = 0x400B;
        m_RxMntSigList[122].nSubSigCnt = 1;
        m_RxMntSigList[122].SubSigList[0].sName = "尿素泵设定的占空比";
        m_RxMntSigList[122].SubSigList[0].sUnit = "%";
        m_RxMntSigList[122].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[122].SubSigList[0].nBitLength = 16;
        // Raw 8192 with this factor shows "100.00".
        m_RxMntSigList[122].SubSigList[0].dbLinearFactor = 0.012207031250;
        m_RxMntSigList[122].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[122].SubSigList[0].nDataType = 0;
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. InitSetDiagDataTwo then fills signals 74 to 122.
     */
    private void InitSetDiagData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // Runs to nMntSigListSize, which is still 123 at construction and so matches the array
        // length.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Both DTC arrays get fresh objects; ReadDtc reads nDtc, sDtcName and sAdviceDes from the
        // library entries.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }
}
