/*
 * Talks to one engine ECU over a VCI link. InitServcie sets up the protocol service and opens the
 * CAN bus. ReadData then polls each live-data signal with a two-byte request, while ReadDtc and
 * ClearDtc send one-byte requests. The batch methods send a whole page of signal ids in one frame
 * and decode the packed reply. The constructor fills a signal table and a DTC lookup table that
 * the decoders read later. All requests share the ucTxData and ucRxData buffers, and
 * m_bInitSuccess gates ReadData, ReadDtc and ClearDtc; batch reads need getTotalLabel and then
 * initBatchTitleAndValue before StartReadBatchDataServer or SendGetBatchData.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.constant.ErrorTag;
import com.priralio.constant.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every request method writes ucTxData and reads its reply from ucRxData. ReadData and ReadEcuId
 * are the two methods synchronized on the instance. Decoded text is stored back on the shared
 * signal objects.
 */
public class EcuLongUnit extends Ecu {
    /**
     * Log tag for most messages here. SendGetBatchData's frame dump logs under "Batch" and
     * initBatchTitleAndValue logs its count under its own name.
     */
    public static final String TAG = "DiagService";
    /**
     * Set true only as the last step of an InitServcie in which mode, KWP start and bus open all
     * returned 0. ExitService clears it. ReadData, ReadEcuId, ReadDtc and ClearDtc return early
     * while it is false; the three batch methods do not read it.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Zero, so m_RxEcuIdList below is created as an empty array.
     */
    public static final int nEcuIdListSize = 0;
    /**
     * Declared before m_RxMntSigList, so that array's initializer sees 17 and not the default 0.
     * It also bounds the loops in InitSetDiagData, ReadData and ReadDataTitle, and
     * setM_RxMntSigList keeps it equal to the array length.
     */
    public int nMntSigListSize = 17;
    /**
     * Sizes both DTC arrays, bounds the table search in ReadDtc and caps how many codes one reply
     * can store.
     */
    public static final int nDtcListSize = 100;
    /**
     * Request buffer shared by every send method. Each method writes only the leading bytes it
     * needs, so later bytes keep whatever an earlier request left there.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Reply buffer filled by GetServiceResponse and GetCanDiagData. Each method decodes it right
     * after its own request, before any other request can reuse it in the same call.
     */
    public byte[] ucRxData = new byte[1024];
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Signal definitions at indices 0 to 16. Each entry's nLid is the id sent in requests, and
     * SubSigList[0] holds the name, unit, bit layout, scaling, display type and, after ReadData,
     * the last decoded text in sContent.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Number of codes ReadDtc stored in m_RxDtcList on its most recent positive reply.
     */
    public int nRxDtcCnt = 0;
    /**
     * Lookup table with known codes at indices 0 to 70. The rest keep nDtc 0, which ReadDtc never
     * looks up because it skips zero codes before searching.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * Working slots that ReadDtc overwrites from index 0 on each positive reply. Slots at or
     * beyond nRxDtcCnt keep whatever an earlier reply left in them.
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Null until InitServcie runs. ExitService and Exit check for null; the batch methods call it
     * directly, so InitServcie has to run before them.
     */
    VciDiagProtocolService diagService = null;
    /**
     * Channel byte passed to the three batch calls. ReadData, ReadDtc and ClearDtc always pass
     * channel 0 instead.
     */
    public int nChan = 0;
    /**
     * First byte of every batch frame. parseData expects each reply entry to start with this value
     * plus 0x40; with sId 1 that marker is 0x41.
     */
    public int sId = 1;
    /**
     * Width in bytes of each signal id in a batch frame. Only widths 1 and 2 are encoded, and
     * parseData skips 1 + idLen bytes (the marker plus the id) before each value.
     */
    public int idLen = 1;

    /**
     * The field initializers have already created the empty arrays, so InitSetDiagData can fill
     * them here. No communication happens until InitServcie is called.
     */
    public EcuLongUnit() {
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        // Builds a new protocol service over the global gVciComSer on every call, replacing any
        // earlier instance held in diagService.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        int nRet = 0;
        // The stop result is only logged, so this step can never end setup. Each later step
        // returns false on a non-zero result, and m_bInitSuccess is set only after the last one
        // succeeds.
        nRet = diagService.StopKwpService();
        if (nRet == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }

        // Working mode 2 is set before the KWP service starts. A non-zero result returns false, so
        // neither the KWP service nor the CAN bus is started.
        nRet = diagService.SetWorkingMode((byte) 2);
        if (nRet == 0) {
            Log.i(TAG, "SetWorkingMode Success.");
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }

        VciInterger VciIntId = new VciInterger();
        // The two 32-bit ids and the two trailing bytes are passed to the VCI as given. VciIntId
        // receives an output value that nothing here reads afterwards.
        nRet = diagService.StartKwpService((byte) 0, 0x58DAF100, 0x58DB33F1,
                VciIntId, (byte) 0x14, (byte) 0x00);
        if (nRet == 0) {
            Log.i(TAG, "StartKwpService Success.");
        } else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }

        // Only baud_0 and bt_0 are assigned. The other CanLineConfig fields keep whatever its
        // constructor gives them.
        CanLineConfig ctBtrCfg = new CanLineConfig();

        ctBtrCfg.baud_0 = (short) 0x80FA;
        ctBtrCfg.bt_0 = 0;
        // Opening the bus is the last step. Its failure returns false after the KWP service has
        // already been started.
        nRet = diagService.OpenCANBus(ctBtrCfg);
        if (nRet == 0) {
            Log.i(TAG, "OpenCANBus Success.");
        } else {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }

        // Reached only when mode, KWP start and bus open all returned 0; this is the only place
        // the flag becomes true.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        /**
         * 退出服务
         */
        m_bInitSuccess = false;
        // The flag is cleared before any teardown, so the gated methods stop sending even if
        // closing fails. Teardown runs in reverse of setup: bus closed, then KWP stopped. Both
        // results are only logged, so the second step runs even when the first fails, and the
        // method returns false on every path.
        if (diagService != null) {
            int nRet = 0;

            nRet = diagService.CloseCANBus();
            if (nRet == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }
            nRet = diagService.StopKwpService();
            if (nRet == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }
        return false;
    }

    @Override
    public synchronized List<Ckv> ReadEcuId() {
        List<Ckv> rows = new ArrayList<Ckv>();

        if (!m_bInitSuccess) {
            return rows;
        }
        return rows;
    }

    @Override
    public int getTotalLabel(int ecuGroupNumber) {
        // Feeds the signal array to ListUtils.fixedGrouping with ecuGroupNumber and appends one
        // page per returned group to the inherited signalMapTemp and didsTemp. InitDids later
        // reads those by 1-based page number. The return value is the number of signals, not the
        // number of pages.
        List<List<CDiagMntSignal>> slaveList = ListUtils.fixedGrouping(
                Arrays.asList(m_RxMntSigList), ecuGroupNumber);
        for (int i = 0; i < slaveList.size(); i++) {
            // Keyed by nLid in insertion order. If two signals in a group share an nLid, the later
            // signal replaces the earlier value but keeps the first one's position, so that page
            // holds fewer ids than signals.
            Map<Integer, CDiagMntSignal> temp = new LinkedHashMap<Integer, CDiagMntSignal>();
            List<Integer> dids = new ArrayList<Integer>();
            List<CDiagMntSignal> row = slaveList.get(i);
            for (int j = 0; j < row.size(); j++) {
                temp.put(row.get(j).nLid, row.get(j));
            }
            // dids lists the map keys in map order. The batch frames send ids in that order, and
            // parseData expects the reply values in the same order.
            Set<Map.Entry<Integer, CDiagMntSignal>> signalSet = temp.entrySet();
            for (Map.Entry<Integer, CDiagMntSignal> entry : signalSet) {
                dids.add(entry.getKey());
            }
            // Pages are appended to the inherited lists, so a page number counts from the first
            // page appended to them.
            signalMapTemp.add(temp);
            didsTemp.add(dids);
        }
        return m_RxMntSigList.length;
    }

    public void InitDids(int page, int device) {
        // Page numbers start at 1, so page 1 selects element 0. The map and the id list are
        // assigned together, so frame building and parseData walk the same ids in the same order.
        // A page outside the appended range makes List.get throw.
        signalMap = signalMapTemp.get(page - 1);
        dids = didsTemp.get(page - 1);
    }


    @Override
    public Map<String, String> initBatchTitleAndValue(int page, int device) {
        InitDids(page, device);
        // Titles are the first sub-signal names of the selected page, each paired with the
        // placeholder "--". Signals that share a name collapse into one entry, because the map is
        // keyed by name.
        Map<String, String> mapTitle = new LinkedHashMap<String, String>();
        Set<Map.Entry<Integer, CDiagMntSignal>> signalSet = signalMap.entrySet();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalSet) {
            mapTitle.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", "" + mapTitle.size());
        return mapTitle;
    }

    @Override
    public boolean StopReadBatchData() {
        int nRet = 0;
        // The stop frame is five bytes long with sId in byte 0. Bytes 1 to 4 go out as the
        // previous request left them in ucTxData.
        ucTxData[0] = (byte) sId;
        nRet = diagService.StopCanBatchDiagData((byte) nChan, (byte) 0,
                ucTxData, 5);
        if (nRet == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error."
                    + String.format("%02X", ucTxData[1]));
            return false;
        }

        VciInterger dwLen = new VciInterger();
        // Waits up to the inherited TIME_OUT for the VCI reply in ucRxData; dwLen receives the
        // reported reply length.
        nRet = diagService.GetServiceResponse(ucRxData, dwLen, TIME_OUT);
        if (nRet == 0) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder receivedValue = new StringBuilder();
            receivedValue.append("rec >>>");
            // The hex dump is clamped to the buffer length, so a reported length above 1024 cannot
            // index past ucRxData.
            int nLogLen = Math.min(dwLen.getData(), ucRxData.length);
            for (int i = 0; i < nLogLen; i++) {
                receivedValue.append(String.format("%02X", ucRxData[i]));
                receivedValue.append(" ");
            }
            Log.d(TAG, receivedValue.toString()); // Log in hex.
            // Only 0x62 at index 1 counts as a successful stop. A 0x7F reply carries its reason at
            // index 3 and, like any other byte at index 1, ends in false after logging.
            if (0x62 == ucRxData[1]) {
                return true;
            } else if (0x7F == ucRxData[1]) {
                switch (ucRxData[3]) {
                    case 0x11:
                        Log.i(TAG, "ReadBatchData unknow status");
                        break;
                    case 0x12:
                        Log.i(TAG, "VCI不支持此服务");
                        break;
                    default:
                        Log.i(TAG, "ReadBatchData unknow status");
                        break;
                }
            } else {
                Log.i(TAG, "ReadBatchData 未知错误");
            }
        } else {
            Log.e(TAG,
                    "ReadBatchData GetCanDiagData Error"
                            + String.format("%02X", ucTxData[1]));
            return false;
        }
        return false;
    }

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        // The returned map holds one "status" entry: an ErrorTag value for a send or receive
        // failure, 0x60 when the VCI accepts, 0x12, 0x22 or 0x33 for those negative codes, and 0
        // for anything else.
        Map<String, Integer> realDataMap = new LinkedHashMap<String, Integer>();
        int nRet = 0;
        int dataNumber = dids.size();
        // Frame layout is sId, idLen, id count, then the ids. With idLen 2 and dids 0x0105 and
        // 0x000C, the frame is 01 02 02 01 05 00 0C, seven bytes.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        // The id count is stored in one byte, so a page's id count travels modulo 256.
        ucTxData[2] = (byte) dataNumber;
        if (idLen == 1) {
            for (int temp = 0; temp < dataNumber; temp++) {
                int value = dids.get(temp);
                // One-byte ids keep only the low 8 bits of each nLid, for example 0x0C as 0C.
                ucTxData[temp + 3] = (byte) value;
            }
        } else if (idLen == 2) {
            for (int temp = 0; temp < dataNumber; temp++) {
                int value = dids.get(temp);
                // Two-byte ids go high byte first, and only the low 16 bits of each id are sent.
                ucTxData[temp * 2 + 3] = (byte) ((0xff00 & value) >> 8);
                ucTxData[temp * 2 + 4] = (byte) (0x00ff & value);

            }
        }
        // The length 3 + idLen × count is computed from ucTxData[1], so it matches the bytes
        // written above when idLen is 1 or 2. With idLen 1 and three ids it is 6.
        for (int temp = 0; temp < 3 + ucTxData[1] * dataNumber; temp++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[temp]));
        }

        nRet = diagService.SendCanBatchDiagData((byte) nChan, (byte) 0,
                ucTxData, 3 + ucTxData[1] * dataNumber);
        if (nRet == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error."
                    + String.format("%02X", ucTxData[1]));
            // A send failure returns at once with ERROR_0x01, and no reply is read.
            realDataMap.put("status", ErrorTag.ERROR_0x01);
            return realDataMap;
        }

        VciInterger dwLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, dwLen, TIME_OUT);
        if (nRet == 0) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder receivedValue = new StringBuilder();
            receivedValue.append("rec >>>");
            int nLogLen = Math.min(dwLen.getData(), ucRxData.length);
            for (int i = 0; i < nLogLen; i++) {
                receivedValue.append(String.format("%02X", ucRxData[i]));
                receivedValue.append(" ");
            }
            Log.d(TAG, receivedValue.toString()); // Log in hex.

            // 0x60 at index 1 is the positive reply to this start request. Negative replies put
            // 0x7F there and the reason code at index 3.
            if (0x60 == ucRxData[1]) {
                realDataMap.put("status", 0x60);
            } else if (0x7F == ucRxData[1]) {
                switch (ucRxData[3]) {
                    case 0x12:
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        realDataMap.put("status", 0x12);
                        break;
                    case 0x22:
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        realDataMap.put("status", 0x22);
                        break;
                    case 0x33:
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        realDataMap.put("status", 0x33);
                        break;
                    default:
                        Log.i(TAG, "ReadBatchData unknow status");
                        realDataMap.put("status", 0);
                        break;
                }
            } else {
                Log.i(TAG, "ReadBatchData 未知错误");
                realDataMap.put("status", 0);
            }
        } else {
            Log.e(TAG,
                    "ReadBatchData GetCanDiagData Error"
                            + String.format("%02X", ucTxData[1]));
            // A receive failure reports ERROR_0x02, which keeps it apart from the send-failure
            // code.
            realDataMap.put("status", ErrorTag.ERROR_0x02);
            return realDataMap;
        }
        return realDataMap;
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        // Rebuilds the same id frame as StartReadBatchDataServer from the current page and asks
        // the VCI for the values. Every status string comes from
        // ErrorTag.getReadBatchDataStatusInfo, with 0x21 as the first argument and the outcome
        // code as the second.
        Map<String, String> realDataMap = new LinkedHashMap<String, String>();
        int nRet = 0;
        int dataNumber = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) dataNumber;
        if (idLen == 1) {
            for (int temp = 0; temp < dataNumber; temp++) {
                int value = dids.get(temp);
                ucTxData[temp + 3] = (byte) value;
            }
        } else if (idLen == 2) {
            for (int temp = 0; temp < dataNumber; temp++) {
                int value = dids.get(temp);
                ucTxData[temp * 2 + 3] = (byte) ((0xff00 & value) >> 8);
                ucTxData[temp * 2 + 4] = (byte) (0x00ff & value);
            }
        }
        // Logs exactly the bytes that GetCanBatchDiagData will send, using the same length
        // expression.
        for (int temp = 0; temp < 3 + ucTxData[1] * dataNumber; temp++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[temp]));
        }

        nRet = diagService.GetCanBatchDiagData((byte) nChan, (byte) 0,
                ucTxData, 3 + ucTxData[1] * dataNumber);
        if (nRet == 0) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error."
                    + String.format("%02X", ucTxData[1]));
            // On a send failure the status uses ERROR_0x03, and the method returns before any
            // reply is read.
            realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
            return realDataMap;
        }

        VciInterger dwLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, dwLen, TIME_OUT);
        if (nRet == 0) {
            Log.i(TAG, "GetBatchData GetCanDiagData Success");
            StringBuilder receivedValue = new StringBuilder();
            receivedValue.append("GetBatchData rec >>>");
            int nLogLen = Math.min(dwLen.getData(), ucRxData.length);
            for (int i = 0; i < nLogLen; i++) {
                receivedValue.append(String.format("%02X", ucRxData[i]));
                receivedValue.append(" ");
            }
            Log.d(TAG, "GetBatchData rec>>>" + receivedValue.toString()); // Log in hex.
            // The positive reply is 0x61 at index 1. The whole map is then replaced by the decoded
            // values.
            if (0x61 == ucRxData[1]) {
                realDataMap.clear();
                // parseData reads idLen back from ucTxData[0] and ucTxData[1]. No other request
                // may write ucTxData between building this frame and this call.
                realDataMap = parseData();
            } else if (0x7F == ucRxData[1]) {
                switch (ucRxData[3]) {
                    case 0x12:
                        Log.i(TAG, "VCI不支持此服务");
                        realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                        break;
                    case 0x22:
                        Log.i(TAG, "批量读取服务没有打开");
                        realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                        break;
                    case 0x33:
                        Log.i(TAG, "VCI批量读取没有结束");
                        realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                        break;
                    default:
                        Log.i(TAG, " GetBatchData unknow status");
                        realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                        break;
                }
            } else {
                Log.i(TAG, "GetBatchData 未知错误");
                realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
            }
        } else {
            Log.e(TAG,
                    "GetBatchData GetCanDiagData Error"
                            + String.format("%02X", ucTxData[1]));
            // A receive failure uses ERROR_0x04, so the two transport failures stay
            // distinguishable from the reply codes.
            realDataMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            return realDataMap;
        }
        return realDataMap;
    }

    /**
     * Walks the payload in signalMap order with a cursor cnt. Each matching entry is a marker byte
     * equal to sId + 0x40, then idLen id bytes, then the value. The id bytes are skipped, not
     * compared, so values are paired with signals purely by their position in the reply.
     */
    private Map<String, String> parseData() {
        Map<String, String> realData = new LinkedHashMap<String, String>();
//        解析数据
        int dataLen = (ucRxData[4] & 0xFF) * 256 + (ucRxData[5] & 0xFF);
        dataLen = Math.min(dataLen, ucRxData.length - 6);
        byte[] subbytes = new byte[dataLen];
        System.arraycopy(ucRxData, 6, subbytes, 0, subbytes.length);
        StringBuilder receivedValue = new StringBuilder();
        receivedValue.append("realData rec >>>");
        for (int i = 0; i < subbytes.length; i++) {
            receivedValue.append(String.format("%02X", subbytes[i]));
            receivedValue.append(" ");
        }
        Log.d(TAG, "realData rec>>>" + receivedValue.toString()); // Log in hex.
        // varCnt counts the marker byte plus the id bytes: 2 when idLen is 1 and 3 when idLen is
        // 2.
        int varCnt = 1 + ucTxData[1];
        int cnt = 0;
        // Iterates the page selected by InitDids, the same map whose keys were sent in the frame.
        Set<Map.Entry<Integer, CDiagMntSignal>> signalSet = signalMap.entrySet();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalSet) {
            int did = entry.getKey();
            CDiagMntSignal signal = entry.getValue();
            // Value width in bytes comes from the end bit of the last sub-signal, in whole bytes as
            // ReadData takes it. Offset 0 with 16 bits gives 2 bytes; 7 or 8 bits give 1.
            int valueLen = (signal.SubSigList[signal.nSubSigCnt - 1].nBitOffset +
                    signal.SubSigList[signal.nSubSigCnt - 1].nBitLength + 7) / 8;
            // Once the cursor reaches the payload end, the remaining signals get no entry at all,
            // not even "--".
            if (cnt < subbytes.length) {
                // Worked example with sId 1 and idLen 1 for the 16-bit signal 0x0C scaled by 0.25.
                // The bytes 41 0C 1A F8 give value 0x1AF8 = 6904, cnt advances by 4, and type 0
                // yields "1726.0RPM".
                if (ucTxData[0] + 0x40 == subbytes[cnt]) {
                    // mid is one past the value's last byte. The inner loop also stops at the
                    // payload end, so in a truncated value the bytes present keep their full place
                    // weights.
                    int mid = cnt + varCnt + valueLen;
                    int value = 0;
                    // Big-endian value following the response id bytes
                    for (int i = cnt + varCnt; i < mid && i < subbytes.length; i++) {
                        // Math.pow returns a double, and the compound assignment converts the
                        // running sum back to int at every step.
                        value += (subbytes[i] & 0xff) * Math.pow(0x100, mid - i - 1);
                    }
                    cnt = mid;
                    Double realValue = 0.0;
                    // Only types 0, 3, 4 and 5 add an entry. Any other type, such as type 10 used
                    // by signal 0x01, consumes its bytes but adds nothing to the map.
                    switch (signal.SubSigList[0].nDataType) {
                        case 0:
                            // Type 0 applies factor and offset and prints one decimal; type 3
                            // below prints two.
                            realValue = value * signal.SubSigList[0].dbLinearFactor + signal.SubSigList[0].dbLinearOffset;
                            realData.put(signal.SubSigList[0].sName, String.format("%.1f", realValue) + signal.SubSigList[0].sUnit);
                            break;
                        case 3:
                            realValue = value * signal.SubSigList[0].dbLinearFactor + signal.SubSigList[0].dbLinearOffset;
                            realData.put(signal.SubSigList[0].sName, String.format("%.2f", realValue) + signal.SubSigList[0].sUnit);
                            break;
                        case 4:  // 枚举类型
                            Map<Integer, String> enumValue = signal.SubSigList[0].enumValue;
                            realValue = value * signal.SubSigList[0].dbLinearFactor + signal.SubSigList[0].dbLinearOffset;
                            // The enum key is the scaled value truncated toward zero. With factor
                            // 1 and offset 0, a raw 0x06 looks up "EOBD" for signal 0x1C, and a
                            // key missing from the map shows "未知状态".
                            int key = (int) (realValue + 0);
                            if (enumValue.containsKey(key)) {
                                realData.put(signal.SubSigList[0].sName, enumValue.get(key));
                            } else {
                                realData.put(signal.SubSigList[0].sName, "未知状态");
                            }
                            break;
                        case 5:  // 16进制显示
                            // Type 5 shows the unscaled value in hex with at least two digits,
                            // followed by the unit.
                            realData.put(signal.SubSigList[0].sName, String.format("%02X", value) + signal.SubSigList[0].sUnit);
                            break;
                    }
                } else {
                    // A mismatched marker is treated as a three-byte entry whatever idLen or the
                    // value width is: the cursor skips 3 bytes and the signal shows "--".
                    cnt = cnt + 3;
                    realData.put(signal.SubSigList[0].sName, "--");
                }
            }
        }
        return realData;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        // Returns the field itself, so changes a caller makes to its elements are seen by ReadData
        // and the batch methods.
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] list) {
        // A null list is ignored. Otherwise the array and the count change together, so ReadData
        // and ReadDataTitle loop over exactly the new entries. Batch pages already built by
        // getTotalLabel still hold the previous signals.
        if (list != null) {
            m_RxMntSigList = list;
            nMntSigListSize = list.length;
        }
    }

    @Override
    public synchronized List<Ckv> ReadData() {
        List<Ckv> ecuRealDatas = new ArrayList<Ckv>();
        // Holds the reply payload after the two header bytes, at most 100 bytes; it is created
        // fresh on each call.
        byte[] ucRxBuff = new byte[100];

        if (!m_bInitSuccess) {
            return ecuRealDatas;
        }
        // Each signal is its own request/response exchange. A send or receive failure skips that
        // signal with no row, so the returned list can be shorter than the signal table.
        for (int i = 0; i < nMntSigListSize; i++) {
            // A signal whose nLid is 0x23 is never requested and yields no row.
            if (0x23 != m_RxMntSigList[i].nLid) {
                // The request frame is two bytes: 0x01 and the low byte of the signal's id.
                ucTxData[0] = 0x01;
                ucTxData[1] = (byte) (m_RxMntSigList[i].nLid & 0xFF);

                int nRet = 0;
                nRet = diagService.SendCanDiagData((byte) 0x00, (byte) 0x00,
                        ucTxData, 2);

                if (nRet == 0) {
                    Log.i(TAG, "ReadData SendCanDiagData Success.");
                } else {
                    Log.e(TAG, "ReadData SendCanDiagData Error."
                            + String.format("%02X", ucTxData[1]));
                    continue;
                }

                VciInterger dwLen = new VciInterger();
                // Reads on channel 0 into the shared ucRxData; dwLen receives the reply length
                // used in the checks below.
                nRet = diagService.GetCanDiagData((byte) 0x00, (byte) 0x00,
                        ucRxData, dwLen, TIME_OUT);
                if (nRet == 0) {
                    Log.i(TAG, "ReadData GetCanDiagData Success");
                    dwLen.getData();
                    // A positive reply is 0x41 at index 0. The length after the two header bytes
                    // must cover bytesNeeded() of the first sub-signal before any bits are
                    // extracted.
                    if (0x41 == ucRxData[0] && dwLen.getData() - 2 >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                        // 成功的应答，解析数据
                        String sValue = null;
                        // Copies at most the payload length, 100 bytes, or what remains of
                        // ucRxData after the header, whichever is smallest.
                        int nCopyLen = Math.min(dwLen.getData() - 2,
                                Math.min(ucRxBuff.length, ucRxData.length - 2));
                        if (nCopyLen > 0) {
                            System.arraycopy(ucRxData, 2, ucRxBuff, 0, nCopyLen);
                        }

                        int nBitOffs = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                        int nBitLens = m_RxMntSigList[i].SubSigList[0].nBitLength;
                        // StrartPos is the first payload byte of the field and TotalBytes covers
                        // its bit span. The bytes are read big-endian, then masked and shifted.
                        // For offset 0 and length 7, a reply byte 0x85 gives TotalBytes 1, mask
                        // 0x7F and Value 5.
                        int StrartPos = nBitOffs / 8;
                        int TotalBytes = (nBitOffs % 8 + nBitLens + 7) / 8;
                        int Value = 0;
                        nBitOffs = nBitOffs % 8;
                        for (int n = StrartPos; n < StrartPos + TotalBytes; n++) {
                            Value += ((ucRxBuff[n] & 0xFF) << ((TotalBytes
                                    - (n - StrartPos) - 1) * 8));
                        }
                        int nBitMask = 0;
                        // The mask has nBitLens one-bits starting at bit nBitOffs. For a 32-bit
                        // length the final 1 << 31 wraps the sum to all ones, so every bit is
                        // kept.
                        for (int n = nBitOffs; n < nBitOffs + nBitLens; n++) {
                            nBitMask += (1 << n);
                        }

                        // Masking before the shift drops the bits outside the field in its first
                        // and last bytes.
                        Value &= nBitMask;
                        Value >>= nBitOffs;

                        // Enum values found in the map show their text; values missing from it
                        // fall back to the decimal number.
                        if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {// 枚举量
                            String str = m_RxMntSigList[i].SubSigList[0].enumValue
                                    .get(Value);
                            if (str == null) {
                                sValue = String.format("%d", Value);
                            } else {
                                sValue = str;
                            }
                        } else {

                            if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                                // 16进制显示
                                sValue = String.format("%02X", Value);
                            } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                                // 数字
                                sValue = String.format("%d", Value);
                            } else {
                                // Every type other than 4, 5 and 10 is scaled by factor and offset
                                // and shown with two decimals. For signal 0x05, a raw 0x7D gives
                                // 125 × 1.0 − 40 = "85.00".
                                sValue = String.format("%.2f", Value
                                        * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
                                        + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);

                            }
                        }
                        // The text is stored on the shared signal object, so sContent keeps the
                        // last decoded value between calls.
                        m_RxMntSigList[i].SubSigList[0].sContent = sValue;
                    } else {
                        // Any non-positive reply, negative (0x7F) or otherwise, or a reply too
                        // short for the signal shows "--" and still yields a row.
                        if (0x7F == ucRxData[0]) {
                            m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        } else {
                            m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        }
                    }
                } else {
                    Log.e(TAG,
                            "ReadData GetCanDiagData Error"
                                    + String.format("%02X", ucTxData[1]));
                    continue;
                }

                // The unit travels as a separate field of the row, whereas parseData appends the
                // unit to the value text.
                Ckv keyValue = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit);
                ecuRealDatas.add(keyValue);
            }
        }
        return ecuRealDatas;
    }

    @Override
    public List<CDtc> ReadDtc() {
        // Each failure path returns a list with a single "读取错误" entry and does not throw. A
        // positive reply that lists only zero codes returns an empty list.
        List<CDtc> myDtcData = new ArrayList<CDtc>();
        if (!m_bInitSuccess) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            myDtcData.add(dtc);
            return myDtcData;
        }

        // The request is the single byte 0x03. A positive reply has 0x43 at index 0, the code
        // count at index 1 and two bytes per code from index 2 on.
        ucTxData[0] = 0x03;
        int nRet = 0;
        nRet = diagService.SendCanDiagData((byte) 0x00, (byte) 0x00, ucTxData,
                1);

        if (nRet == 0) {
            Log.i(TAG, "ReadDtc SendCanDiagData Success.");
        } else {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "SendCanDiagData Error";
            myDtcData.add(dtc);
            return myDtcData;
        }
        VciInterger dwLen = new VciInterger();

        nRet = diagService.GetCanDiagData((byte) 0x00, (byte) 0x00, ucRxData,
                dwLen, TIME_OUT);
        // Only a successful receive reaches the reply checks. A receive failure returns its own
        // "GetCanDiagData Error" entry.
        if (nRet == 0) {
            Log.i(TAG, "ReadDtc GetCanDiagData Success");
            if (0x43 == ucRxData[0]) {
                // 收到正确的故障码应答

                int nDtcCnt = ucRxData[1];
                // nRxDtcListSize counts the codes stored so far. It advances only for nonzero
                // codes, so skipped zero entries leave no gaps in m_RxDtcList or in the result.
                int nRxDtcListSize = 0;
                boolean bFind = false;
                // Stops at the reported count or at 100 stored codes, whichever comes first.
                for (int i = 0; i < nDtcCnt && nRxDtcListSize < nDtcListSize; i++) {
                    bFind = false;
                    CDtc dtc = new CDtc();
                    // Codes are big-endian byte pairs: bytes 02 36 give 0x0236.
                    int nDtc = (ucRxData[i * 2 + 2] & 255) * 256
                            + (ucRxData[i * 2 + 3] & 255);
                    // Zero pairs are skipped before the lookup, which also keeps them from
                    // matching the unused table slots whose nDtc is 0.
                    if (0 == nDtc) {
                        continue;
                    }
                    // 在总的故障码表中查找解释
                    for (int j = 0; j < nDtcListSize; j++) {
                        // Linear search over all 100 table slots; the first match wins.
                        if (nDtc == m_TotalDtcList[j].nDtc) {
                            // 找到了，
                            m_RxDtcList[nRxDtcListSize].nDtc = m_TotalDtcList[j].nDtc;
                            m_RxDtcList[nRxDtcListSize].sDtcName = m_TotalDtcList[j].sDtcName;
                            m_RxDtcList[nRxDtcListSize].sDtcDes = m_TotalDtcList[j].sDtcDes;
                            m_RxDtcList[nRxDtcListSize].sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                            bFind = true;
                            break;
                        }

                    }
                    // An unknown code keeps its number, with "未知故障" as the name and "--"
                    // placeholders for the description and advice.
                    if (!bFind) {
                        // 没有找到,
                        m_RxDtcList[nRxDtcListSize].nDtc = nDtc;
                        m_RxDtcList[nRxDtcListSize].sDtcName = "未知故障";
                        m_RxDtcList[nRxDtcListSize].sDtcDes = "--";
                        m_RxDtcList[nRxDtcListSize].sAdviceDes = "--";
                    }
                    m_RxDtcList[nRxDtcListSize].sDtcStatus = "当前故障";

                    // The displayed code is P followed by four uppercase hex digits. 0x0236
                    // becomes "P0236" and, found at table index 0, carries the name
                    // "中冷后进气压力传感器开路". The returned entry puts the code in sDtcDes, and the status
                    // string stays only on m_RxDtcList.
                    String sDtcCode = String.format("P%04X",
                            m_RxDtcList[nRxDtcListSize].nDtc);
                    dtc.sDtcName = m_RxDtcList[nRxDtcListSize].sDtcName;
                    dtc.sDtcDes = sDtcCode;
                    dtc.sAdviceDes = m_RxDtcList[nRxDtcListSize].sAdviceDes;
                    myDtcData.add(dtc);
                    nRxDtcListSize++;

                }
                nRxDtcCnt = nRxDtcListSize; // 收到的故障码数目
            }
            else if (0x7F == ucRxData[0]) {
                // 响应的错误码
                CDtc dtc = new CDtc();
                dtc.sDtcName = "读取错误";
                dtc.sDtcDes = "读取DTC 失败";
                myDtcData.add(dtc);
            }
            else {
                // 其它错误
                CDtc dtc = new CDtc();
                dtc.sDtcName = "读取错误";
                dtc.sDtcDes = "读取DTC 失败";
                myDtcData.add(dtc);
            }
        }
        else {
            // 读取故障码失败
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "GetCanDiagData Error";
            myDtcData.add(dtc);
            return myDtcData;

        }
        // A negative or unexpected reply returns a single "读取错误" entry and leaves nRxDtcCnt
        // unchanged.
        return myDtcData;
    }

    @Override
    public boolean ClearDtc() {
        if (!m_bInitSuccess) {
            return false;
        }

        // The request is the single byte 0x04. A send or receive failure returns false without
        // looking at ucRxData.
        ucTxData[0] = 0x04;
        int nRet = 0;
        nRet = diagService.SendCanDiagData((byte) 0x00, (byte) 0x00, ucTxData,
                1);

        if (nRet == 0) {
            Log.i(TAG, "ReadData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadData SendCanDiagData Error."
                    + String.format("%02X", ucTxData[1]));
            return false;
        }

        VciInterger dwLen = new VciInterger();
        nRet = diagService.GetCanDiagData((byte) 0x00, (byte) 0x00, ucRxData,
                dwLen, TIME_OUT);
        if (nRet == 0) {
            Log.i(TAG, "ReadData GetCanDiagData Success");
        } else {
            Log.e(TAG,
                    "ReadData GetCanDiagData Error"
                            + String.format("%02X", ucTxData[1]));
            return false;
        }

        // The positive reply id is 0x04 plus 0x40; a negative (0x7F) or other reply is a failed clear.
        return 0x44 == ucRxData[0];
    }

	/* 解析监控状态值 */

    public void ParseMonitorStatus(int infoByte0, int infoByte1, int infoByte2, int infoByte3) {
        // Fills sub-signals 0 to 23 of the first signal from four already-read bytes; it sends
        // nothing on the bus. An infoByte0 of 0x83 gives "3" in sub-signal 0 and "ON" in
        // sub-signal 1.
        int d_result = 0;
        String str_result;

        // The low seven bits are written as a decimal count, and bit 7 is handled separately
        // below.
        m_RxMntSigList[0].SubSigList[0].sContent = String.valueOf(infoByte0 & 0x7f);
        d_result = infoByte0 & 0x80;
        str_result = (d_result > 0) ? "ON" : "OFF";
        m_RxMntSigList[0].SubSigList[1].sContent = str_result;

        d_result = 0;
        // infoByte1 bits 0, 1, 2, 4, 5 and 6 map to sub-signals 2 to 7; bits 3 and 7 are not read.
        d_result = infoByte1 & 0x01;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[2].sContent = str_result;

        d_result = 0;
        d_result = infoByte1 & 0x02;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[3].sContent = str_result;

        d_result = 0;
        d_result = infoByte1 & 0x04;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[4].sContent = str_result;

        d_result = 0;
        d_result = infoByte1 & 0x10;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[5].sContent = str_result;

        d_result = 0;
        d_result = infoByte1 & 0x20;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[6].sContent = str_result;

        d_result = 0;
        d_result = infoByte1 & 0x40;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[7].sContent = str_result;

        d_result = 0;
        // Every bit of infoByte2 and then infoByte3 is read, low to high, into sub-signals 8 to 23.
        d_result = infoByte2 & 0x01;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[8].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x02;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[9].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x04;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[10].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x08;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[11].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x10;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[12].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x20;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[13].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x40;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[14].sContent = str_result;

        d_result = 0;
        d_result = infoByte2 & 0x80;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[15].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x01;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[16].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x02;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[17].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x04;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[18].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x08;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[19].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x10;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[20].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x20;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[21].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x40;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[22].sContent = str_result;

        d_result = 0;
        d_result = infoByte3 & 0x80;
        str_result = (d_result > 0) ? "YES" : "NO";
        m_RxMntSigList[0].SubSigList[23].sContent = str_result;

    }

    /**
     * Creates every signal and DTC object before filling any field. The assignments below write
     * straight into SubSigList[0], so each new CDiagMntSignal must already hold that sub-signal.
     */
    private void InitSetDiagData() {
        // 设置实时数据各参数
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();

        }

        // 设置故障码各变量
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }

        // 故障码数目及故障灯状态
        m_RxMntSigList[0].nLid = 0x01;
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "故障码数目及故障灯状态";
        m_RxMntSigList[0].SubSigList[0].sUnit = "";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 7;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 10;

        // 发动机水温
        m_RxMntSigList[1].nLid = 0x05;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "发动机水温";
        m_RxMntSigList[1].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = -40.0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;

        // Factor 100 with no offset over two bytes: a raw 12 reads "1200.00".
        m_RxMntSigList[2].nLid = 0x61;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "发动机水温电阻原值";
        m_RxMntSigList[2].SubSigList[0].sUnit = "KΩ";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 100.0;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;

        // 发动机进气管增压压力
        m_RxMntSigList[3].nLid = 0x0B;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "发动机进气管增压压力";
        m_RxMntSigList[3].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 10.0;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;

        m_RxMntSigList[4].nLid = 0x62;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "增压后进气压力电压";
        m_RxMntSigList[4].SubSigList[0].sUnit = "";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 100.0;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;

        // 发动机转速
        m_RxMntSigList[5].nLid = 0x0c;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[5].SubSigList[0].sUnit = "RPM";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[5].SubSigList[0].nDataType = 0;

        // 车速
        m_RxMntSigList[6].nLid = 0x0D;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "车速";
        m_RxMntSigList[6].SubSigList[0].sUnit = "KM/H";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;

        // 主喷喷油提前角
        m_RxMntSigList[7].nLid = 0x0E;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "主喷喷油提前角";
        m_RxMntSigList[7].SubSigList[0].sUnit = "°";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = -64.0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0;

        // 发动机进气管进气温度
        m_RxMntSigList[8].nLid = 0x0F;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "发动机进气管进气温度";
        m_RxMntSigList[8].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;

        // 空气流量
        m_RxMntSigList[9].nLid = 0x10;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "空气流量";
        m_RxMntSigList[9].SubSigList[0].sUnit = "g/s";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1.0 / 100.0;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;

        // OBD规范
        m_RxMntSigList[10].nLid = 0x1C;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "OBD规范";
        m_RxMntSigList[10].SubSigList[0].eName = "OBD specification";
        m_RxMntSigList[10].SubSigList[0].sUnit = "";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 4;
        m_RxMntSigList[10].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x01,
                "OBD II(California ARB)");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x02,
                "OBD(Federal EPA)");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x03, "OBD and OBD II");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x04, "OBD I");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x05,
                "Not OBD compliant");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x06, "EOBD");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x07, "EOBD and OBD II");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x08, "EOBD and OBD");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x09,
                "EOBD, OBD and OBD II");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x0A, "JOBD");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x0B, "JOBD and OBD II");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x0C, "JOBD and EOBD");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x0D,
                "JOBD,EOBD,and OBD II");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x0E,
                "Heavy Duty Vehicles(EURO IV)B1");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x0F,
                "Heavy Duty Vehicles(EURO V)B2");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x10,
                "Heavy Duty Vehicles(EURO EEC)C (gas engines)");
        m_RxMntSigList[10].SubSigList[0].enumValue.put(0x11,
                "Engine Manfacturer Diagnostics (EMD)");

        // EGR开度
        m_RxMntSigList[11].nLid = 0x2C;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "EGR开度";
        m_RxMntSigList[11].SubSigList[0].sUnit = "%";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 100 / 255.0;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;
        // 大气压力
        m_RxMntSigList[12].nLid = 0x33;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "大气压力";
        m_RxMntSigList[12].SubSigList[0].sUnit = "Kpa";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0;
        // 供电电压
        m_RxMntSigList[13].nLid = 0x42;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "供电电压";
        m_RxMntSigList[13].SubSigList[0].sUnit = "V";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.0 / 1000;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;
        // 加速踏板传感器1位置
        m_RxMntSigList[14].nLid = 0x4a;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "加速踏板传感器1位置";
        m_RxMntSigList[14].SubSigList[0].sUnit = "%";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.39215686;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nDataType = 0;
        // 加速踏板传感器2位置
        m_RxMntSigList[15].nLid = 0x4b;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "加速踏板传感器2位置";
        m_RxMntSigList[15].SubSigList[0].sUnit = "%";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.39215686;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;
        // 发动机总运行时间
        m_RxMntSigList[16].nLid = 0x6a;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "发动机总运行时间";
        m_RxMntSigList[16].SubSigList[0].sUnit = "H";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 0.05;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0;

        // 故障码各参数
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }

        // Table entries 0 to 70 each pair a code with a name, a description and advice text.
        // ReadDtc copies the name and advice into its result and shows the code in place of the
        // description.
        m_TotalDtcList[0].nDtc = 0x0236;
        m_TotalDtcList[0].sDtcName = "中冷后进气压力传感器开路";
        m_TotalDtcList[0].sDtcDes = "中冷后进气压力传感器开路";
        m_TotalDtcList[0].sAdviceDes = "中冷后进气压力传感器开路";

        m_TotalDtcList[1].nDtc = 0x0235;
        m_TotalDtcList[1].sDtcName = "中冷后进气压力传感器短路";
        m_TotalDtcList[1].sDtcDes = "中冷后进气压力传感器短路";
        m_TotalDtcList[1].sAdviceDes = "中冷后进气压力传感器短路";

        m_TotalDtcList[2].nDtc = 0x0237;
        m_TotalDtcList[2].sDtcName = "中冷后进气压力低";
        m_TotalDtcList[2].sDtcDes = "中冷后进气压力低";
        // Advice strings may contain "\n" line breaks, and ReadDtc passes them through unchanged
        // in sAdviceDes.
        m_TotalDtcList[2].sAdviceDes = "故障可能发生的原因：中冷后进气压力低于正常值  \n"
                + "检查的项目："
                + "(1)检查传感器及相关连线；"
                + "(2)检查增压进气管路是否漏气；"
                + "(3)检查增压器"
                + " \n可能的影响：发动机功率下降";

        m_TotalDtcList[3].nDtc = 0x0238;
        m_TotalDtcList[3].sDtcName = "中冷后进气压力高";
        m_TotalDtcList[3].sDtcDes = "中冷后进气压力高";
        m_TotalDtcList[3].sAdviceDes = "故障可能发生的原因：中冷后进气压力高于正常值\n"
                + "检查的项目：1） 检查传感器是否损坏 ；2） 检查传感器连线\n"
                + "可能的影响：-- 发动机功率下降";

        m_TotalDtcList[4].nDtc = 0x0096;
        m_TotalDtcList[4].sDtcName = "中冷后进气温度传感器开路";
        m_TotalDtcList[4].sDtcDes = "中冷后进气温度传感器开路";
        m_TotalDtcList[4].sAdviceDes = "中冷后进气温度传感器开路";

        m_TotalDtcList[5].nDtc = 0x0095;
        m_TotalDtcList[5].sDtcName = "中冷后进气温度传感器短路";
        m_TotalDtcList[5].sDtcDes = "中冷后进气温度传感器短路";
        m_TotalDtcList[5].sAdviceDes = "中冷后进气温度传感器短路";

        m_TotalDtcList[6].nDtc = 0x0097;
        m_TotalDtcList[6].sDtcName = "中冷后进气温度低";
        m_TotalDtcList[6].sDtcDes = "中冷后进气温度低";
        m_TotalDtcList[6].sAdviceDes = "故障可能发生的原因：中冷后进气温度低于正常值\n"
                + "检查的项目：1） 检查传感器是否损坏 ；2） 检查传感器连线\n"
                + "可能的影响：-- 发动机功率下降";

        m_TotalDtcList[7].nDtc = 0x0098;
        m_TotalDtcList[7].sDtcName = "中冷后进气温度高";
        m_TotalDtcList[7].sDtcDes = "中冷后进气温度高";
        m_TotalDtcList[7].sAdviceDes = "故障可能发生的原因：中冷后进气温度高于正常值\n"
                + "检查的项目：1） 检查传感器及相关连线；2） 检查中冷\n" + "可能的影响：-- 发动机功率下降";

        m_TotalDtcList[8].nDtc = 0x0127;
        m_TotalDtcList[8].sDtcName = "中冷后进气温度太高";
        m_TotalDtcList[8].sDtcDes = "中冷后进气温度太高";
        m_TotalDtcList[8].sAdviceDes = "中冷后进气温度太高";

        m_TotalDtcList[9].nDtc = 0x0116;
        m_TotalDtcList[9].sDtcName = "冷却液温度传感器开路";
        m_TotalDtcList[9].sDtcDes = "冷却液温度传感器开路";
        m_TotalDtcList[9].sAdviceDes = "冷却液温度传感器开路";

        m_TotalDtcList[10].nDtc = 0x0115;
        m_TotalDtcList[10].sDtcName = "冷却液温度传感器短路";
        m_TotalDtcList[10].sDtcDes = "冷却液温度传感器短路";
        m_TotalDtcList[10].sAdviceDes = "冷却液温度传感器短路";

        m_TotalDtcList[11].nDtc = 0x0117;
        m_TotalDtcList[11].sDtcName = "冷却液温度低";
        m_TotalDtcList[11].sDtcDes = "冷却液温度低";
        m_TotalDtcList[11].sAdviceDes = "故障可能发生的原因：冷却液温度低于正常值\n"
                + "检查的项目：1） 检查传感器是否损坏；；2） 检查传感器连线\n" + "可能的影响：-- 发动机功率下降";

        m_TotalDtcList[12].nDtc = 0x0118;
        m_TotalDtcList[12].sDtcName = "冷却液温度高";
        m_TotalDtcList[12].sDtcDes = "冷却液温度高";
        m_TotalDtcList[12].sAdviceDes = "故障可能发生的原因：冷却液温度高于正常值\n"
                + "检查的项目：1） 检查水箱、节温器、风扇；2） 检查传感器及连线\n" + "可能的影响：-- 发动机功率下降";

        m_TotalDtcList[13].nDtc = 0x0119;
        m_TotalDtcList[13].sDtcName = "冷却液温度太高";
        m_TotalDtcList[13].sDtcDes = "冷却液温度太高";
        m_TotalDtcList[13].sAdviceDes = "故障可能发生的原因：冷却液温度远远高于正常值\n"
                + "检查的项目：1） 检查水箱、节温器、风扇；2） 检查传感器及连线\n" + "可能的影响：-- 发动机以怠速运行";

        m_TotalDtcList[14].nDtc = 0x0122;
        m_TotalDtcList[14].sDtcName = "加速踏板1传感器开路";
        m_TotalDtcList[14].sDtcDes = "加速踏板1传感器开路";
        m_TotalDtcList[14].sAdviceDes = "故障可能发生的原因：接线断路或短路\n"
                + "检查的项目：1） 检查油门踏板 2） 检查相关连线\n" + "可能的影响：-- 发动机以固定转速运行";

        m_TotalDtcList[15].nDtc = 0x0123;
        m_TotalDtcList[15].sDtcName = "加速踏板1传感器短路";
        m_TotalDtcList[15].sDtcDes = "加速踏板1传感器短路";
        m_TotalDtcList[15].sAdviceDes = "故障可能发生的原因：接线断路或短路\n"
                + "检查的项目：1） 检查油门踏板 2） 检查相关连线\n" + "可能的影响：-- 发动机以固定转速运行";

        m_TotalDtcList[16].nDtc = 0x0181;
        m_TotalDtcList[16].sDtcName = "燃油温度传感器开路";
        m_TotalDtcList[16].sDtcDes = "燃油温度传感器开路";
        m_TotalDtcList[16].sAdviceDes = "燃油温度传感器开路";

        m_TotalDtcList[17].nDtc = 0x0180;
        m_TotalDtcList[17].sDtcName = "燃油温度传感器短路";
        m_TotalDtcList[17].sDtcDes = "燃油温度传感器短路";
        m_TotalDtcList[17].sAdviceDes = "燃油温度传感器短路";

        m_TotalDtcList[18].nDtc = 0x0182;
        m_TotalDtcList[18].sDtcName = "燃油温度低";
        m_TotalDtcList[18].sDtcDes = "燃油温度低";
        m_TotalDtcList[18].sAdviceDes = "故障可能发生的原因：接线断路或短路\n"
                + "检查的项目：1） 检查传感器是否损坏 2） 检查传感器连线\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[19].nDtc = 0x0183;
        m_TotalDtcList[19].sDtcName = "燃油温度高";
        m_TotalDtcList[19].sDtcDes = "燃油温度高";
        m_TotalDtcList[19].sAdviceDes = "故障可能发生的原因：接线断路或短路\n"
                + "检查的项目：1） 检查传感器是否损坏 2） 检查传感器连线\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[20].nDtc = 0x0168;
        m_TotalDtcList[20].sDtcName = "燃油温度太高";
        m_TotalDtcList[20].sDtcDes = "燃油温度太高";
        m_TotalDtcList[20].sAdviceDes = "燃油温度太高";

        m_TotalDtcList[21].nDtc = 0x0201;
        m_TotalDtcList[21].sDtcName = "1缸电磁阀驱动电路故障";
        m_TotalDtcList[21].sDtcDes = "1缸电磁阀驱动电路故障";
        m_TotalDtcList[21].sAdviceDes = "1缸电磁阀驱动电路故障";

        m_TotalDtcList[22].nDtc = 0x0202;
        m_TotalDtcList[22].sDtcName = "2缸电磁阀驱动电路故障";
        m_TotalDtcList[22].sDtcDes = "2缸电磁阀驱动电路故障";
        m_TotalDtcList[22].sAdviceDes = "2缸电磁阀驱动电路故障";

        m_TotalDtcList[23].nDtc = 0x0203;
        m_TotalDtcList[23].sDtcName = "3缸电磁阀驱动电路故障";
        m_TotalDtcList[23].sDtcDes = "3缸电磁阀驱动电路故障";
        m_TotalDtcList[23].sAdviceDes = "3缸电磁阀驱动电路故障";

        m_TotalDtcList[24].nDtc = 0x0204;
        m_TotalDtcList[24].sDtcName = "4缸电磁阀驱动电路故障";
        m_TotalDtcList[24].sDtcDes = "4缸电磁阀驱动电路故障";
        m_TotalDtcList[24].sAdviceDes = "4缸电磁阀驱动电路故障";

        m_TotalDtcList[25].nDtc = 0x0205;
        m_TotalDtcList[25].sDtcName = "5缸电磁阀驱动电路故障";
        m_TotalDtcList[25].sDtcDes = "5缸电磁阀驱动电路故障";
        m_TotalDtcList[25].sAdviceDes = "5缸电磁阀驱动电路故障";

        m_TotalDtcList[26].nDtc = 0x0206;
        m_TotalDtcList[26].sDtcName = "6缸电磁阀驱动电路故障";
        m_TotalDtcList[26].sDtcDes = "6缸电磁阀驱动电路故障";
        m_TotalDtcList[26].sAdviceDes = "6缸电磁阀驱动电路故障";

        m_TotalDtcList[27].nDtc = 0x0219;
        m_TotalDtcList[27].sDtcName = "引擎转速超过电脑设定值";
        m_TotalDtcList[27].sDtcDes = "引擎转速超过电脑设定值";
        m_TotalDtcList[27].sAdviceDes = "故障可能发生的原因：引擎转速超过电脑设定值，线束或ECU故障\n"
                + "检查的项目：1） 检查油门踏板线束 2） 检查及更换ECU\n" + "可能的影响：发动机停机";

        m_TotalDtcList[28].nDtc = 0x0335;
        m_TotalDtcList[28].sDtcName = "曲轴传感器无信号";
        m_TotalDtcList[28].sDtcDes = "曲轴传感器无信号";
        m_TotalDtcList[28].sAdviceDes = "故障可能发生的原因：曲轴传感器无信号，接线断路或短路\n"
                + "检查的项目：1） 检查传感器及连接线束 2） 检查曲轴信号盘ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[29].nDtc = 0x0336;
        m_TotalDtcList[29].sDtcName = "曲轴传感器信号错误";
        m_TotalDtcList[29].sDtcDes = "曲轴传感器信号错误";
        m_TotalDtcList[29].sAdviceDes = "故障可能发生的原因：曲轴传感器信号错误，接线断路或短路\n"
                + "检查的项目：1） 检查传感器及连接线束 2） 检查曲轴信号盘ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[30].nDtc = 0x0342;
        m_TotalDtcList[30].sDtcName = "凸轮轴传感器无信号";
        m_TotalDtcList[30].sDtcDes = "凸轮轴传感器无信号";
        m_TotalDtcList[30].sAdviceDes = "故障可能发生的原因：凸轮轴传感器无信号，接线断路或短路\n"
                + "检查的项目：1） 检查传感器是否损坏2） 检查传感器连线ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[31].nDtc = 0x0343;
        m_TotalDtcList[31].sDtcName = "凸轮轴传感器信号错误";
        m_TotalDtcList[31].sDtcDes = "凸轮轴传感器信号错误";
        m_TotalDtcList[31].sAdviceDes = "故障可能发生的原因：凸轮轴传感器信号错误，接线断路或短路\n"
                + "检查的项目：1） 检查传感器是否损坏2） 检查传感器连线ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[32].nDtc = 0x0562;
        m_TotalDtcList[32].sDtcName = "电瓶电压太低";
        m_TotalDtcList[32].sDtcDes = "电瓶电压太低";
        m_TotalDtcList[32].sAdviceDes = "故障可能发生的原因：电瓶或发电机故障\n"
                + "检查的项目：1） 检查及更换电瓶2） 检查发电机ECU\n" + "可能的影响：仪表故障灯点亮";

        m_TotalDtcList[33].nDtc = 0x0563;
        m_TotalDtcList[33].sDtcName = "电瓶电压太高";
        m_TotalDtcList[33].sDtcDes = "电瓶电压太高";
        m_TotalDtcList[33].sAdviceDes = "故障可能发生的原因：电瓶或发电机故障\n"
                + "检查的项目：1） 检查及更换电瓶2） 检查发电机ECU\n" + "可能的影响：仪表故障灯点亮";

        m_TotalDtcList[34].nDtc = 0x0605;
        m_TotalDtcList[34].sDtcName = "电脑EEPROM失效";
        m_TotalDtcList[34].sDtcDes = "电脑EEPROM失效";
        m_TotalDtcList[34].sAdviceDes = "故障可能发生的原因：电脑EEPROM失效，ECU故障\n"
                + "检查的项目：1） 重新刷写ECU程序及MAP 2） 检查及更换ECU\n" + "可能的影响：发动机停机";

        m_TotalDtcList[35].nDtc = 0x0642;
        m_TotalDtcList[35].sDtcName = "传感器电源电压太低";
        m_TotalDtcList[35].sDtcDes = "传感器电源电压太低";
        m_TotalDtcList[35].sAdviceDes = "故障可能发生的原因：线束或ECU故障\n"
                + "检查的项目：1） 检查传感器相关连线2） 检查及更换ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[36].nDtc = 0x0643;
        m_TotalDtcList[36].sDtcName = "传感器电源电压太高";
        m_TotalDtcList[36].sDtcDes = "传感器电源电压太高";
        m_TotalDtcList[36].sAdviceDes = "故障可能发生的原因：线束或ECU故障\n"
                + "检查的项目：1） 检查传感器相关连线2） 检查及更换ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[37].nDtc = 0x0652;
        m_TotalDtcList[37].sDtcName = "曲轴传感器电源电压太低";
        m_TotalDtcList[37].sDtcDes = "曲轴传感器电源电压太低";
        m_TotalDtcList[37].sAdviceDes = "故障可能发生的原因：线束或ECU故障\n"
                + "检查的项目：1） 检查传感器相关连线2） 检查及更换ECU\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[38].nDtc = 0x0698;
        m_TotalDtcList[38].sDtcName = "凸轮轴传感器电源电压太高";
        m_TotalDtcList[38].sDtcDes = "凸轮轴传感器电源电压太高";
        m_TotalDtcList[38].sAdviceDes = "故障可能发生的原因：线束或ECU故障\n"
                + "检查的项目：1） 检查传感器相关连线2） 检查及更换ECU\n" + "可能的影响：发动机功率下降";

        // Codes above 0x0FFF still print as four hex digits: 0x1010 shows as "P1010".
        m_TotalDtcList[39].nDtc = 0x1010;
        m_TotalDtcList[39].sDtcName = "发动机启动超时";
        m_TotalDtcList[39].sDtcDes = "发动机启动超时";
        m_TotalDtcList[39].sAdviceDes = "故障可能发生的原因：低压油路或喷油器故障\n"
                + "检查的项目：1） 起动时间超过15s会停喷，需钥匙下电再重新上电\n" + "可能的影响：发动机停喷";

        m_TotalDtcList[40].nDtc = 0x0200;
        m_TotalDtcList[40].sDtcName = "电磁阀驱动电路故障";
        m_TotalDtcList[40].sDtcDes = "电磁阀驱动电路故障";
        m_TotalDtcList[40].sAdviceDes = "电磁阀驱动电路故障";

        m_TotalDtcList[41].nDtc = 0x0601;
        m_TotalDtcList[41].sDtcName = "MAP数据校验错误";
        m_TotalDtcList[41].sDtcDes = "MAP数据校验错误";
        m_TotalDtcList[41].sAdviceDes = "MAP数据校验错误";

        m_TotalDtcList[42].nDtc = 0x0401;
        m_TotalDtcList[42].sDtcName = "EGR正偏差最高值";
        m_TotalDtcList[42].sDtcDes = "EGR正偏差最高值";
        m_TotalDtcList[42].sAdviceDes = "故障可能发生的原因：EGR阀或相关线束故障\n"
                + "检查的项目：1） 检查EGR机构；2） 检查EGR机构连线\n" + "可能的影响：发动机停喷";

        m_TotalDtcList[43].nDtc = 0x0402;
        m_TotalDtcList[43].sDtcName = "EGR负偏差最低值";
        m_TotalDtcList[43].sDtcDes = "EGR负偏差最低值";
        m_TotalDtcList[43].sAdviceDes = "故障可能发生的原因：EGR阀或相关线束故障\n"
                + "检查的项目：1） 检查EGR机构；2） 检查EGR机构连线\n" + "可能的影响：发动机停喷";

        m_TotalDtcList[44].nDtc = 0x0404;
        m_TotalDtcList[44].sDtcName = "EGR回路开路";
        m_TotalDtcList[44].sDtcDes = "EGR回路开路";
        m_TotalDtcList[44].sAdviceDes = "故障可能发生的原因：EGR阀或相关线束故障\n"
                + "检查的项目：1） 检查EGR机构；2） 检查EGR机构连线\n" + "可能的影响：发动机停喷";

        m_TotalDtcList[45].nDtc = 0x0490;
        m_TotalDtcList[45].sDtcName = "EGR回路短路";
        m_TotalDtcList[45].sDtcDes = "EGR回路短路";
        m_TotalDtcList[45].sAdviceDes = "故障可能发生的原因：EGR阀或相关线束故障\n"
                + "检查的项目：1） 检查EGR机构；2） 检查EGR机构连线\n" + "可能的影响：发动机停喷";

        m_TotalDtcList[46].nDtc = 0x0071;
        m_TotalDtcList[46].sDtcName = "环境温度传感器开路";
        m_TotalDtcList[46].sDtcDes = "环境温度传感器开路";
        m_TotalDtcList[46].sAdviceDes = "环境温度传感器开路";

        m_TotalDtcList[47].nDtc = 0x0070;
        m_TotalDtcList[47].sDtcName = "环境温度传感器短路";
        m_TotalDtcList[47].sDtcDes = "环境温度传感器短路";
        m_TotalDtcList[47].sAdviceDes = "环境温度传感器短路";

        m_TotalDtcList[48].nDtc = 0x0072;
        m_TotalDtcList[48].sDtcName = "环境温度低";
        m_TotalDtcList[48].sDtcDes = "环境温度低";
        m_TotalDtcList[48].sAdviceDes = "环境温度低";

        m_TotalDtcList[49].nDtc = 0x0073;
        m_TotalDtcList[49].sDtcName = "环境温度高";
        m_TotalDtcList[49].sDtcDes = "环境温度高";
        m_TotalDtcList[49].sAdviceDes = "环境温度高";

        // 0x2453 prints as "P2453"; the order of entries only decides which match is found first,
        // and each code here appears once.
        m_TotalDtcList[50].nDtc = 0x2453;
        m_TotalDtcList[50].sDtcName = "压差传感器开路";
        m_TotalDtcList[50].sDtcDes = "压差传感器开路";
        m_TotalDtcList[50].sAdviceDes = "压差传感器开路";

        m_TotalDtcList[51].nDtc = 0x2452;
        m_TotalDtcList[51].sDtcName = "压差传感器短路";
        m_TotalDtcList[51].sDtcDes = "压差传感器短路";
        m_TotalDtcList[51].sAdviceDes = "压差传感器短路";

        m_TotalDtcList[52].nDtc = 0x2454;
        m_TotalDtcList[52].sDtcName = "压差传感器压力低";
        m_TotalDtcList[52].sDtcDes = "压差传感器压力低";
        m_TotalDtcList[52].sAdviceDes = "压差传感器压力低";

        m_TotalDtcList[53].nDtc = 0x2455;
        m_TotalDtcList[53].sDtcName = "压差传感器压力高";
        m_TotalDtcList[53].sDtcDes = "压差传感器压力高";
        m_TotalDtcList[53].sAdviceDes = "压差传感器压力高";

        m_TotalDtcList[54].nDtc = 0x2269;
        m_TotalDtcList[54].sDtcName = "油中有水";
        m_TotalDtcList[54].sDtcDes = "油中有水";
        m_TotalDtcList[54].sAdviceDes = "油中有水，仪表指示灯报警";

        m_TotalDtcList[55].nDtc = 0x0121;
        m_TotalDtcList[55].sDtcName = "加速踏板回路1范围";
        m_TotalDtcList[55].sDtcDes = "加速踏板回路1范围";
        m_TotalDtcList[55].sAdviceDes = "加速踏板回路1范围";

        m_TotalDtcList[56].nDtc = 0x0221;
        m_TotalDtcList[56].sDtcName = "加速踏板回路2范围";
        m_TotalDtcList[56].sDtcDes = "加速踏板回路2范围";
        m_TotalDtcList[56].sAdviceDes = "加速踏板回路2范围";

        m_TotalDtcList[57].nDtc = 0x0222;
        m_TotalDtcList[57].sDtcName = "加速踏板传感器2开路";
        m_TotalDtcList[57].sDtcDes = "加速踏板传感器2开路";
        m_TotalDtcList[57].sAdviceDes = "故障可能发生的原因：接线断路或短路\n"
                + "检查的项目：1) 检查油门踏板；2) 检查相关连线\n" + "可能的影响：发动机以固定转速运行";

        m_TotalDtcList[58].nDtc = 0x0223;
        m_TotalDtcList[58].sDtcName = "加速踏板传感器2短路";
        m_TotalDtcList[58].sDtcDes = "加速踏板传感器2短路";
        m_TotalDtcList[58].sAdviceDes = "故障可能发生的原因：接线断路或短路\n"
                + "检查的项目：1) 检查油门踏板；2) 检查相关连线\n" + "可能的影响：发动机以固定转速运行";

        m_TotalDtcList[59].nDtc = 0x2227;
        m_TotalDtcList[59].sDtcName = "大气压力传感器开路";
        m_TotalDtcList[59].sDtcDes = "大气压力传感器开路";
        m_TotalDtcList[59].sAdviceDes = "大气压力传感器开路";

        m_TotalDtcList[60].nDtc = 0x2226;
        m_TotalDtcList[60].sDtcName = "大气压力传感器短路";
        m_TotalDtcList[60].sDtcDes = "大气压力传感器短路";
        m_TotalDtcList[60].sAdviceDes = "大气压力传感器短路";

        m_TotalDtcList[61].nDtc = 0x2228;
        m_TotalDtcList[61].sDtcName = "大气压力值低";
        m_TotalDtcList[61].sDtcDes = "大气压力值低";
        m_TotalDtcList[61].sAdviceDes = "故障可能发生的原因：大气压力值低于正常值\n"
                + "检查的项目：1)检查及更换ECU；\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[62].nDtc = 0x2229;
        m_TotalDtcList[62].sDtcName = "大气压力值高";
        m_TotalDtcList[62].sDtcDes = "大气压力值高";
        m_TotalDtcList[62].sAdviceDes = "故障可能发生的原因：大气压力值高于正常值\n"
                + "检查的项目：1)检查及更换ECU；\n" + "可能的影响：发动机功率下降";

        m_TotalDtcList[63].nDtc = 0x0504;
        m_TotalDtcList[63].sDtcName = "两路刹车信号不合理";
        m_TotalDtcList[63].sDtcDes = "两路刹车信号不合理";
        m_TotalDtcList[63].sAdviceDes = "两路刹车信号不合理";

        m_TotalDtcList[64].nDtc = 0x0520;
        m_TotalDtcList[64].sDtcName = "机油压力开路";
        m_TotalDtcList[64].sDtcDes = "机油压力开路";
        m_TotalDtcList[64].sAdviceDes = "机油压力开路";

        m_TotalDtcList[65].nDtc = 0x0521;
        m_TotalDtcList[65].sDtcName = "机油压力短路";
        m_TotalDtcList[65].sDtcDes = "机油压力短路";
        m_TotalDtcList[65].sAdviceDes = "机油压力短路";

        m_TotalDtcList[66].nDtc = 0x0522;
        m_TotalDtcList[66].sDtcName = "机油压力值低";
        m_TotalDtcList[66].sDtcDes = "机油压力值低";
        m_TotalDtcList[66].sAdviceDes = "故障可能发生的原因：机油压力值低于正常值\n"
                + "检查的项目：1） 检查机油是否足够；2） 检查传感器；3） 检查传感器连线：\n" + "可能的影响；发动机功率下降";

        m_TotalDtcList[67].nDtc = 0x0523;
        m_TotalDtcList[67].sDtcName = "机油压力值高";
        m_TotalDtcList[67].sDtcDes = "机油压力值高";
        m_TotalDtcList[67].sAdviceDes = "故障可能发生的原因：机油压力值高于正常值\n"
                + "检查的项目：1） 检查传感器；2） 检查传感器连线：\n" + "可能的影响；发动机功率下降";

        // Slot 68 holds 0x0100. The last filled slot is index 70, so a new entry goes at index 71
        // and fits while the table stays under 100 entries.
        m_TotalDtcList[68].nDtc = 0x0100;
        m_TotalDtcList[68].sDtcName = "空气流量传感器无信号";
        m_TotalDtcList[68].sDtcDes = "空气流量传感器无信号";
        m_TotalDtcList[68].sAdviceDes = "空气流量传感器无信号";

        m_TotalDtcList[69].nDtc = 0x0102;
        m_TotalDtcList[69].sDtcName = "空气流量值低";
        m_TotalDtcList[69].sDtcDes = "空气流量值低";
        m_TotalDtcList[69].sAdviceDes = "空气流量值低";

        m_TotalDtcList[70].nDtc = 0x0103;
        m_TotalDtcList[70].sDtcName = "空气流量值高";
        m_TotalDtcList[70].sDtcDes = "空气流量值高";
        m_TotalDtcList[70].sAdviceDes = "空气流量值高";

    }

    @Override
    public List<String> ReadDataTitle() {
        // One title per signal in table order. ReadData can skip a signal (nLid 0x23 or a
        // transport failure), so titles and data rows line up only when every signal yields a row.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < nMntSigListSize; i++) {
            rows.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return rows;
    }

    @Override
    public void Exit() {
        // Returns without doing anything when InitServcie never ran. Otherwise it disconnects the
        // device link held by the global gVciComSer, without stopping services or resetting
        // m_bInitSuccess.
        if (diagService == null) {
            return;
        }

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Maps 1 to 17 to the same texts as the enum table of signal 0x1C. Any other value, including
     * 0 and negatives, gives "----".
     */
    public String GetObdValueDes(int nValue) {
        String sDes = "----";
        switch (nValue) {
            case 1:
                sDes = "OBD II(California ARB)";
                break;
            case 2:
                sDes = "OBD(Federal EPA)";
                break;
            case 3:
                sDes = "OBD and OBD II";
                break;
            case 4:
                sDes = "OBD I";
                break;
            case 5:
                sDes = "Not OBD compliant";
                break;
            case 6:
                sDes = "EOBD";
                break;
            case 7:
                sDes = "EOBD and OBD II";
                break;
            case 8:
                sDes = "EOBD and OBD";
                break;
            case 9:
                sDes = "EOBD, OBD and OBD II";
                break;
            case 10:
                sDes = "JOBD";
                break;
            case 11:
                sDes = "JOBD and OBD II";
                break;
            case 12:
                sDes = "JOBD and EOBD";
                break;
            case 13:
                sDes = "JOBD,EOBD,and OBD II";
                break;
            case 14:
                sDes = "Heavy Duty Vehicles(EURO IV)B1";
                break;
            case 15:
                sDes = "Heavy Duty Vehicles(EURO V)B2";
                break;
            case 16:
                sDes = "Heavy Duty Vehicles(EURO EEC)C (gas engines)";
                break;
            case 17:
                sDes = "Engine Manfacturer Diagnostics (EMD)";
                break;

        }
        return sDes;
    }

    @Override
    public String ReadEcuCode() {
        // Returns fixed text and sends no request, whatever the init state.
        return "此ECU不支持读取ECU编码";
    }

    @Override
    public String ReadEcuRunningTime() {
        // Fixed text as well; no request is sent and m_bInitSuccess is not read.
        return "此ECU不支持";
    }


}
