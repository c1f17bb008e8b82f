/*
 * Drives one ECU over a CAN diagnostic link through a VCI service object. InitServcie stops any
 * running KWP session, sets the working mode, starts a session and opens the CAN bus, and only
 * that full sequence sets the flag that ReadEcuId, ReadData, ReadDtc and ClearDtc check. Each of
 * those builds a request in the shared ucTxData buffer, sends it and waits for the reply in
 * ucRxData. It then turns the reply into display rows using per-slot tables the constructor
 * allocates. Batch live data follows its own order: getTotalLabel splits the signal list into
 * pages, initBatchTitleAndValue picks one page, StartReadBatchDataServer and SendGetBatchData send
 * that page's IDs, and parseData decodes the multi-record reply. ExitService closes the bus and
 * the session, while Exit only disconnects the Bluetooth device.
 */
package com.priralio.ecu;
import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuXF10 extends Ecu {
    public static final String TAG = "DiagService";

    /**
     * Size of both fault-code tables; ReadDtc scans exactly 256+128 entries of m_TotalDtcList,
     * which equals this value, and stops storing codes once this many slots are used.
     */
    public static final int nDtcListSize = 384;
    public static final int nEcuIdListSize = 7;
    /**
     * Starts at 78 and sizes the live-data array and its first allocation; ReadData resets it to
     * the current array length on every call, so after setM_RxMntSigList it follows the new list.
     */
    public int nMntSigListSize = 78;

    /**
     * Set only when InitServcie completes every step and cleared first by ExitService; ReadEcuId,
     * ReadData, ReadDtc and ClearDtc return early while it is false, but the batch methods do not
     * look at it.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Request and reply buffers shared by the request methods, and each call overwrites them.
     * parseData still reads ucTxData[0] and ucTxData[1] from the request SendGetBatchData just
     * built, so nothing may send in between. ReadEcuId, ReadData and ReadDtc are synchronized on
     * this object; the other request methods are not.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nRxEcuIdCnt = 0;
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    public int nRxMntSigCnt = 0;
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    public int nRxDtcCnt = 0;
    /**
     * Lookup table of known codes that ReadDtc searches by nDtc; m_RxDtcList beside it is written
     * slot by slot with the matches and never allocated in ReadDtc, so both arrays need every slot
     * filled by InitSetDiagData.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Passed to StartKwpService, and its value, cast to a byte, goes with every single-frame send
     * and receive afterwards.
     */
    public VciInterger nIndex = new VciInterger();
    VciDiagProtocolService diagService = null;
    public int nChan = 0;//通道
    /**
     * Request service byte for the batch requests; parseData expects each record of the batch
     * reply to start with this value plus 0x40.
     */
    public int sId = 0x21;
    /**
     * Bytes per ID in batch requests; only 1 and 2 write IDs, two-byte IDs go high byte first, and
     * the request length is idLen times the ID count plus three header bytes.
     */
    public int idLen = 1;
    /**
     * The tables are filled here, after the field initialisers have sized the arrays, because
     * every read dereferences its slots without a null check.
     */
    public EcuXF10(){
        InitSetDiagData();
    }

    //初始化诊断服务
    @Override
    public boolean InitServcie() {
        // Steps run in order: a failed stop of an earlier session is only logged, while a failure
        // of mode, start or bus open returns false and leaves the flag unset.
        boolean bRe = true;
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "SetWorkingMode Success.");
            // The session is started on channel nChan with 0x7E8, 0x7E0 and the two byte values
            // given; nIndex is handed over here and read back by every later single-frame call.
            if (0 == diagService.StartKwpService((byte) nChan,
                    0x7E8, 0x7E0, nIndex,
                    (byte) 20, (byte) 0)) {
                Log.i(TAG, "StartKwpService Success.");
                // The CAN line settings are filled in before OpenCANBus, and only when that call
                // returns 0 does initialisation count as done.
                CanLineConfig diagDataSystemRunLineArg = new CanLineConfig();
                diagDataSystemRunLineArg.baud_0 = -32268;
                diagDataSystemRunLineArg.bt_0 = 0;

                if (0 == diagService.OpenCANBus(diagDataSystemRunLineArg)) {
                    Log.i(TAG, "OpenCANBus Success.");
                    m_bInitSuccess = true;
                    return bRe;
                } else {
                    Log.e(TAG, "OpenCANBus Error.");
                }
            } else {
                Log.e(TAG, "StartKwpService Error");
            }
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
        }
        return false;
    }

    //关闭服务
    @Override
    public boolean ExitService() {
        // The flag is cleared before anything else, so reads started afterwards return at once
        // even if closing fails.
        m_bInitSuccess = false;
        // Without a prior InitServcie there is no service object and nothing is sent; otherwise
        // the bus is closed before the session is stopped, and failures are only logged.
        if (null != diagService) {
            if (0 == diagService.CloseCANBus()) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }
            if (0 == diagService.StopKwpService()) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }
        // Returns false in every case, so the result does not report whether closing worked.
        return false;
    }

    //    读取ECuId
    @Override
    public synchronized List<Ckv> ReadEcuId() {
        // Returns one row per identification slot in slot order, or an empty list before
        // initialisation.
        List<Ckv> ckvs = new ArrayList<>();
        if (!m_bInitSuccess) {
            return ckvs;
        }
        String strr = "";
        for (int i = 0; i < nEcuIdListSize; ++i) {
            int nLID = m_RxEcuIdList[i].nLID;
            // The request is three bytes, service 0x22 and the slot's two-byte ID high byte first;
            // ID 0xF190 gives 22 F1 90.
            ucTxData[0] = (byte) 0x22;
            ucTxData[1] = (byte) ((0xff00 & nLID) >> 8);
            ucTxData[2] = (byte) (0xff & nLID);

            if (0 == diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3)) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                VciInterger nConfirmSize = new VciInterger();
                // Waits with a timeout of 5000 in the service's units, where the other
                // single-frame reads pass TIME_OUT.
                if (0 == diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nConfirmSize, 5000)) {
                    Log.i(TAG, "ReadData GetCanDiagData Success");

                    for (int j = 0; j < nConfirmSize.data; j++) {
                        strr += "  " + String.format("%02X", ucRxData[j]);
                    }
                    Log.v("123", "ReadData GetCanDiagData Success" + strr);


                    // A positive reply starts with 0x62, the request byte plus 0x40, followed by
                    // the two echoed ID bytes, so the value begins at index 3; any other first
                    // byte shows "--".
                    if (0x62 == ucRxData[0]) {
                        m_RxEcuIdList[i].sContent = "";
                        // nDataType picks the text: 1 takes each byte as a character (0x41 gives
                        // "A"), 2 prints each byte in decimal with at least two digits (0x07 gives
                        // "07", 0x7B gives "123"), and anything else prints two hex digits per
                        // byte (0x0A gives "0A").
                        if (1 == m_RxEcuIdList[i].nDataType) {
                            for (int j = 0; j < nConfirmSize.data - 3; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[3 + j];
                            }
                        } else if (2 == m_RxEcuIdList[i].nDataType) {
                            for (int j = 0; j < nConfirmSize.data - 3; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[3 + j] & 0xFF);
                            }
                        } else {
                            for (int j = 0; j < nConfirmSize.data - 3; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X", ucRxData[3 + j]);
                            }
                        }
                    } else {
                        m_RxEcuIdList[i].sContent = "--";
                    }
                    ckvs.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

                } else {
                    Log.e(TAG, "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                    // A receive or send failure still adds a "--" row, so the list always holds
                    // one row per slot.
                    m_RxEcuIdList[i].sContent = "--";
                    ckvs.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                }
            } else {
                Log.e(TAG, "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                ckvs.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return ckvs;
    }

    @Override
    public int getTotalLabel(int nOnePageCount) {
        // Splits the live-data list into groups of nOnePageCount as ListUtils.fixedGrouping
        // returns them. For each group it appends an ID-keyed map and its ID list to signalMapTemp
        // and didsTemp, which InitDids later indexes by page.
        List<List<CDiagMntSignal>> partList = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), nOnePageCount);
        for (int i = 0; i < partList.size(); i++) {
            // Keyed by nLid in insertion order, so a LID repeated within a page keeps its first
            // position but holds the last signal, and the ID list gets it once.
            Map<Integer, CDiagMntSignal> linkedHashMap = new LinkedHashMap<>();
            List<Integer> idList = new ArrayList<>();
            List<CDiagMntSignal> signalList = partList.get(i);
            for (int j = 0; j < signalList.size(); j++) {
                linkedHashMap.put(signalList.get(j).nLid, signalList.get(j));
            }

            for (Map.Entry<Integer, CDiagMntSignal> entry : linkedHashMap.entrySet()) {
                idList.add(entry.getKey());
            }
            // Appended, not replaced, so a second call adds another full set of pages after the
            // first ones.
            signalMapTemp.add(linkedHashMap);
            didsTemp.add(idList);
        }
        // Returns the number of signals, not the number of pages.
        return m_RxMntSigList.length;
    }

    public void InitDids(int nReadPageNum, int nOnePageCount) {
        // Page numbers start at 1, so page 1 reads entry 0. getTotalLabel must have run first, and
        // the page chosen here sets the IDs and signals that every later batch request and
        // parseData use.
        signalMap = signalMapTemp.get(nReadPageNum - 1);
        dids = didsTemp.get(nReadPageNum - 1);
    }

    /**
     * 组合批量读取数据的标题和初始值
     */
    @Override
    public Map<String, String> initBatchTitleAndValue(int nReadPageNum, int nOnePageCount) {
        InitDids(nReadPageNum, nOnePageCount);
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        // One title per distinct LID of the page, taken from sub-signal 0 and starting as "--";
        // signals sharing a name collapse into one entry.
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            linkedHashMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", linkedHashMap.size() + "");
        return linkedHashMap;
    }

    /**
     * 停止检测批量数据
     */
    @Override
    public boolean StopReadBatchData() {
        ucTxData[0] = (byte) sId;
        if (0 == diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5)) {// 这个地方长度要精确  根据实际的要求来
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger nConfirmSize = new VciInterger();
            // Batch replies are read with GetServiceResponse and carry their reply code at index
            // 1, not 0 as in single-frame reads; a negative reply has 0x7F there and its code at
            // index 3.
            if (0 == diagService.GetServiceResponse(ucRxData, nConfirmSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder builder = new StringBuilder("rec >>>");
                for (int i = 0; i < nConfirmSize.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i])).append(" ");
                }
                Log.d(TAG, builder.toString());
                // Stopping counts as successful only for 0x62 at index 1; code 0x12 is logged as a
                // service the VCI lacks, and every other outcome returns false.
                if (0x62 == ucRxData[1]) {
                    return true;
                } else {
                    if (0x7F == ucRxData[1]) {
                        int status = ucRxData[3];
                        if (status == 0x12) {
                            Log.i(TAG, "VCI不支持此服务");
                        } else {
                            Log.i(TAG, "ReadBatchData unknow status");
                        }
                        return false;
                    } else {
                        Log.i(TAG, "ReadBatchData 未知错误");
                        return false;
                    }
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                return false;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
    }

    /**
     * 开启读取批量数据服务
     */
    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> result = new LinkedHashMap<>();
        // The request carries the current page's IDs. For sId 0x21, idLen 1 and IDs 0x05 and 0x0C
        // it is 21 01 02 05 0C, five bytes; with idLen 2 an ID 0x1234 is sent as 12 34.
        int cbAccess = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        // The count is cast to one byte, so it holds page sizes up to 255.
        ucTxData[2] = (byte) (cbAccess);
        if (idLen == 1) {
            for (int i = 0; i < cbAccess; i++) {
                int did = dids.get(i);
                ucTxData[i + 3] = (byte) (did);//DID的小端 length 1
            }
        } else if (idLen == 2) {
            for (int i = 0; i < cbAccess; i++) {
                int did = dids.get(i);
                ucTxData[2 * i + 3] = (byte) ((0xff00 & did) >> 8);//DID的大端
                ucTxData[2 * i + 4] = (byte) (0xff & did);//DID的小端 length =2
            }
        }
        // The length uses ucTxData[1], the idLen just written, so the logged and sent lengths
        // match the bytes built above.
        for (int i = 0; i < ucTxData[1] * cbAccess + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }
        if (0 == diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * cbAccess + 3)) {// 这个地方长度要精确  根据实际的要求来
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger nConfirmSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, nConfirmSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder builder = new StringBuilder("rec >>>");
                for (int i = 0; i < nConfirmSize.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i])).append(" ");
                }
                Log.d(TAG, builder.toString());
                // The status entry is 0x60 on acceptance and 0x12, 0x22 or 0x33 when a negative
                // reply carries that code. It is 0 for any other reply, ErrorTag.ERROR_0x02 when
                // no reply arrives and ErrorTag.ERROR_0x01 when sending fails.
                if (0x60 == ucRxData[1]) {
                    result.put("status", 0x60);
                } else {
                    if (0x7F == ucRxData[1]) {
                        int status = ucRxData[3];
                        if (status == 0x12) {
                            Log.i(TAG, "ReadBatchData VCI不支持此服务");
                            result.put("status", 0x12);
                        } else if (status == 0x22) {
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            result.put("status", 0x22);
                        } else if (status == 0x33) {
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            result.put("status", 0x33);
                        } else {
                            result.put("status", 0);
                            Log.i(TAG, "ReadBatchData unknow status");
                        }
                    } else {
                        result.put("status", 0);
                        Log.i(TAG, "ReadBatchData 未知错误");
                    }
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                result.put("status", ErrorTag.ERROR_0x02);
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            result.put("status", ErrorTag.ERROR_0x01);
        }
        return result;
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        Map<String, String> result = new LinkedHashMap<>();
        // Builds the same request as StartReadBatchDataServer for the current page, but sends it
        // with GetCanBatchDiagData to fetch the collected values.
        int cbAccess = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) (cbAccess);
        if (idLen == 1) {
            for (int i = 0; i < cbAccess; i++) {
                int did = dids.get(i);
                ucTxData[i + 3] = (byte) (0x00ff & did);//DID的小端 length 1
            }
        } else if (idLen == 2) {
            for (int i = 0; i < cbAccess; i++) {
                int did = dids.get(i);
                ucTxData[2 * i + 3] = (byte) ((0xff00 & did) >> 8);//DID的大端
                ucTxData[2 * i + 4] = (byte) (0xff & did);//DID的小端 length =2
            }
        }
        for (int i = 0; i < ucTxData[1] * cbAccess + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }
        if (0 == diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * cbAccess + 3)) {// 这个地方长度要精确  根据实际的要求来
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
            VciInterger nConfirmSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, nConfirmSize, TIME_OUT)) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder builder = new StringBuilder("GetBatchData rec >>>");
                for (int i = 0; i < nConfirmSize.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i])).append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>" + builder.toString());
                // A positive reply is recognised at index 1, as a negative reply (0x7F) is, with
                // its code at index 3. This follows the other batch handlers.
                if (0x61 == ucRxData[1]) {
                    // On 0x61 the map holds only decoded values from parseData. Otherwise it holds
                    // only a "status" text from ErrorTag.getReadBatchDataStatusInfo with 0x21 and
                    // the code found, ERROR_0x04 when no reply arrives or ERROR_0x03 when sending
                    // fails.
                    result.clear();
                    result = parseData();
                } else {
                    if (0x7F == ucRxData[1]) {
                        int status = ucRxData[3];
                        if (status == 0x12) {
                            Log.i(TAG, "VCI不支持此服务");
                            result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                        } else if (status == 0x22) {
                            Log.i(TAG, "批量读取服务没有打开");
                            result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                        } else if (status == 0x33) {
                            Log.i(TAG, "VCI批量读取没有结束");
                            result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                        } else {
                            Log.i(TAG, " GetBatchData unknow status");
                            result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                        }
                    } else {
                        Log.i(TAG, "GetBatchData 未知错误");
                        result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                    }
                }
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
        }
        return result;
    }

    private Map<String, String> parseData(){
        Map<String, String> dataList = new LinkedHashMap<>();
        // The payload length is the big-endian pair at indexes 4 and 5, and the payload starts at
        // index 6; 00 0A means ten bytes copied from index 6.
        int realDataLen = (ucRxData[4]&0xff)*0x100+(ucRxData[5]&0xff);
        byte[]  realData =new byte[realDataLen];
        System.arraycopy(ucRxData, 6, realData, 0, realDataLen);

        StringBuilder strBuilderRec = new StringBuilder("realData rec >>>");
        for (int i = 0; i < realDataLen; i++) {
            strBuilderRec.append(String.format("%02X", realData[i]));
            strBuilderRec.append(" ");
        }
        Log.d("DiagService", "realData rec>>>" + strBuilderRec.toString());

        // Each record is a marker byte, idLen ID bytes and then the value, so the value starts
        // signalIdLen bytes into the record.
        int signalIdLen = ucTxData[1]+1;
        int srtIndex = 0,endIndex = 0;
        // Signals are walked in page order while records are consumed from the front, so the reply
        // must list its records in the order the IDs were sent.
        Iterator<Map.Entry<Integer, CDiagMntSignal>> entries = signalMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, CDiagMntSignal> entry = entries.next();
            int nSigLid =entry.getKey();
            CDiagMntSignal tRxMntSig = entry.getValue();
            CDiagMntSubSignal tSubSig = tRxMntSig.SubSigList[tRxMntSig.nSubSigCnt - 1];
            // The value width in whole bytes comes from the last sub-signal's end bit; offset 0
            // with length 16 gives 2 bytes.
            int signalLength = (tSubSig.nBitOffset + tSubSig.nBitLength)/8;
            // Once the cursor reaches the payload end, the remaining signals get no entry in the
            // map.
            if(srtIndex<realDataLen){
                // ucTxData[0] is still the service byte of the request just sent, so with 0x21 a
                // record must start with 0x61.
                if(ucTxData[0]+0x40 == realData[srtIndex]){
                    endIndex = srtIndex+signalIdLen+signalLength;
                    int signalValue = 0;
                    for (int index = (srtIndex+signalIdLen); index < endIndex; index++) {
                        // Bytes are joined high byte first. For record 61 0C 1A F8 with a two-byte
                        // value, 0x1A*256 + 0xF8 gives 6904, and endIndex moves four bytes on.
                        signalValue += (realData[index] & 0xff) * Math.pow(256, endIndex - index - 1);
                    }
                    StringBuilder strBuilderData = new StringBuilder();
                    for (int index = srtIndex; index < endIndex; index++) {
                        strBuilderData.append(String.format("%02X", realData[index]));
                        strBuilderData.append(" ");
                    }
                    Log.d("DiagService", "test data>>>" + strBuilderData.toString());

                    String sSigValue = "--";
                    double dbValue = 0.0;
                    // Only sub-signal 0's type, factor, offset, unit and name format the value; a
                    // type outside these four cases adds no entry.
                    switch (tRxMntSig.SubSigList[0].nDataType)
                    {
                        case 0://float数值
                            // Linear scaling, then one decimal plus unit: 6904 with factor 0.25
                            // and offset 0 gives "1726.0" followed by the unit.
                            dbValue = signalValue * tRxMntSig.SubSigList[0].dbLinearFactor + tRxMntSig.SubSigList[0].dbLinearOffset;
                            sSigValue = String.format("%.1f", dbValue) + tRxMntSig.SubSigList[0].sUnit;
                            dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            break;
                        case 3://整型数值
                            dbValue = signalValue * tRxMntSig.SubSigList[0].dbLinearFactor + tRxMntSig.SubSigList[0].dbLinearOffset;
                            sSigValue = String.format("%.2f", dbValue) + tRxMntSig.SubSigList[0].sUnit;
                            dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            break;
                        case 5://16进制字符表示
                            sSigValue = String.format("%02X", signalValue) + tRxMntSig.SubSigList[0].sUnit;
                            dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            break;
                        case 4://与数值相关联的具体字符含义描述
                            // The scaled value is truncated to int before the lookup, and a value
                            // missing from the enum map shows "未知状态".
                            int nEnum = (int)(signalValue * tRxMntSig.SubSigList[0].dbLinearFactor + tRxMntSig.SubSigList[0].dbLinearOffset);
                            Map<Integer, String> mEnumValue = tRxMntSig.SubSigList[0].enumValue;
                            if(mEnumValue.containsKey(nEnum)){
                                sSigValue = mEnumValue.get(nEnum);
                                dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            }else{
                                sSigValue="未知状态";
                                dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            }

                            break;
                    }

                }else{
                    // A record that does not start with the expected marker is skipped as three
                    // bytes, and its signal shows "--".
                    endIndex = srtIndex+3;
                    dataList.put(tRxMntSig.SubSigList[0].sName, "--");
                }
                srtIndex = endIndex;
            }
        }
        return dataList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        // Returns the field itself, so a caller's changes to the elements are seen by the reads.
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null list is ignored and the previous one kept. A new list replaces the array used by
        // ReadData, ReadDataTitle and getTotalLabel, while pages built earlier stay as they were.
        if (m_RxMntSigList !=null){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    @Override
    public synchronized List<Ckv> ReadData(){

            // Returns one row per signal in array order, or an empty list before initialisation;
            // each request is two bytes, service 0x21 and the low byte of the LID.
            List<Ckv> list = new ArrayList<>();
            if(m_bInitSuccess == false) return list;
            // Refreshed from the array on every call, so a list set through setM_RxMntSigList is
            // read to its end.
            nMntSigListSize = m_RxMntSigList.length;
        String temp="";
            byte[] ucTmpRxData=new byte[0xff];
            int nTmpOffset;
            int nTmpLength;
            int nSigLid;
            int i;

            nRxMntSigCnt = nMntSigListSize;

            for (i = 0; i < nMntSigListSize; i++) {
                nSigLid = m_RxMntSigList[i].nLid;
                ucTxData[0] = (byte) 0x21; //读服务ID
                ucTxData[1] = (byte) (nSigLid & 0xFF); //信号LID
                if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 2) == 0) { //发送ECU请求数据
                    Log.i("DiagService", "ReadData SendCanDiagData Success.");
                    VciInterger vciInterger = new VciInterger();
                    if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciInterger, TIME_OUT) == 0) { //等待返回ECU数据
                        Log.i("DiagService", "ReadData GetCanDiagData Success");
                        // The reply length is clamped to the buffer. A positive reply is 0x61
                        // followed by the echoed LID, so data starts at index 2, and its length
                        // nLen is clamped between 0 and 255.
                        int nRxLen = Math.min(vciInterger.data, ucRxData.length);
                        String sRxData= "ECU DATA RX -> ";
                        for (int t = 0; t < nRxLen; t++) {
                            sRxData += String.format("%02X ", ucRxData[t]);
                        }
                        Log.e("DiagService", String.format("LID - %02X -", nSigLid) + sRxData);

                        int nLen = Math.max(0, Math.min(nRxLen - 2, ucTmpRxData.length));
                        // Only a positive reply with at least the bytes the sub-signal needs is
                        // decoded; anything else shows "--".
                        if (0x61 == ucRxData[0] && nLen >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {//接收数据正确应答
                            System.arraycopy(ucRxData, 2, ucTmpRxData, 0, nLen);//数据段有效数据拷贝

                            nTmpOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;//提取信号的偏移、长度
                            nTmpLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

                            // The signal's bytes start at bitOffset/8 and cover the leftover bit
                            // offset plus the length, rounded up. Offset 10 with length 4 gives
                            // byte 1, one byte long, starting at bit 2.
                            int nByteOffset = nTmpOffset / 8;
                            int nByteLength = (nTmpOffset % 8 + nTmpLength + 7) / 8;
                            int nByteBitOffset = nTmpOffset % 8;

                            //取nByteOffset~nByteLength字节---> 字节里面从nBitOffset位取nLength位
                            int index = 0;
                            int nTmpValue = 0;
                            int nValue;
                            // The selected bytes are joined high byte first into one int.
                            for (index = nByteOffset; index < nByteOffset + nByteLength; index++) {
                                nValue = ucTmpRxData[index] & 0xff;
                                nTmpValue += nValue<<(nByteOffset + nByteLength - index - 1) * 8;
                            }

                            //在取nBitOffset~nBitLength位
                            int nByte = 0;
                            // Builds a mask of nTmpLength ones from the bit offset upward, then
                            // masks and shifts down; byte 0xB4 with mask 0x3C gives 0x34, then 13.
                            int nBitFlag = nByteBitOffset;
                            for (index = nBitFlag; index < nBitFlag + nTmpLength; index++) {
                                nByte += 1 << index;
                            }
                            nTmpValue = (nTmpValue & nByte) >> nByteBitOffset;



                            // nDataType chooses the text. 4 looks the value up in enumValue with a
                            // decimal fallback; 5, 12 and 11 print 8, 4 and 2 hex digits; 10
                            // prints decimal. 6 takes the low 16 bits as signed before scaling
                            // (0xFFF6 becomes -10); any other type scales the raw value. Both
                            // scaled forms use two decimals.
                            if(4 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                //联合数据类型,判断是否在联合数据里面
                                temp = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTmpValue);
                                if(temp== null)
                                {
                                    temp = String.format("%d", nTmpValue);
                                }
                            }
                            else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%08X", nTmpValue);
                            }
                            else if(12 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%04X", nTmpValue);
                            }
                            else if(11 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%02X", nTmpValue);
                            }
                            else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%d", nTmpValue);
                            }
                            else if(6 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%.2f", (((short)(nTmpValue&0xFFFF))* m_RxMntSigList[i].SubSigList[0].dbLinearFactor
                                        + m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
                            }
                            else
                            {
                                temp = String.format("%.2f", (nTmpValue* m_RxMntSigList[i].SubSigList[0].dbLinearFactor
                                        + m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
                            }

                            // The unit is not appended here; it travels separately in the Ckv row.
                            m_RxMntSigList[i].SubSigList[0].sContent = temp;
                        } else { //负应答
                            m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        }
                        list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                    } else {
                        Log.e("DiagService", "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                        // A receive or send failure still adds a "--" row, so the list always has
                        // one row per signal.
                        m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                        continue;
                    }
                } else {
                    Log.e("DiagService", "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
                    m_RxMntSigList[i].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                    continue;
                }
            }

            return list;
        }


    @Override
    public synchronized List<CDtc> ReadDtc(){
        // Every failure returns a single row named "读取错误" whose description names the step that
        // failed.
        List<CDtc> list = new ArrayList<>();
        CDtc mdtc ;
        int i;
        if(m_bInitSuccess == false)
        {
            mdtc = new CDtc();
            mdtc.sDtcName = "读取错误";
            mdtc.sDtcDes = "ECU未初始化";
            list.add(mdtc);
            return list;
        }
        // The request is four bytes, service 0x17 followed by three 0xFF bytes, and a positive
        // reply starts with 0x57.
        ucTxData[0] = 0x17;//Function
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;
        if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 4) == 0)
        {
            Log.i("DiagService", "ReadDtc SendCanDiagData Success.");
            VciInterger vciInterger = new VciInterger();
            if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciInterger, TIME_OUT) == 0) { //等待返回ECU数据
                Log.i("DiagService", "ReadDtc GetCanDiagData Success");
                if (0x57 == ucRxData[0])//接收数据正确应答
                {
                    // The reply holds a count at index 1, then two bytes per code, so the count is
                    // taken from the length: 8 bytes received give (8 - 2) / 2 = 3 codes. The
                    // count byte is only compared for the log.
                    int nDtcNum = (Math.min(vciInterger.getData(), ucRxData.length) - 2) / 2;
                    if (nDtcNum == ucRxData[1])
                    {
                        Log.i("DiagService", "读取故障个数正确");
                    }
                    else
                    {
                        Log.i("DiagService", "读取故障个数错误");
                    }

                    int nDtc;
                    boolean bFound;
                    int nRxIndex = 0;
                    // Stops once every slot of m_RxDtcList is used.
                    for (i = 0; i < nDtcNum && nRxIndex < m_RxDtcList.length; i++)
                    {
                        mdtc = new CDtc();
                        // Codes are big-endian, and a zero code is skipped without using a slot in
                        // m_RxDtcList.
                        nDtc = (ucRxData[2 + i * 2]&0xff)*256 + (ucRxData[3 + i * 2]&0xff);

                        if (nDtc == 0) continue;
                        bFound = false;

                        // Linear search over all 384 table entries; the first match supplies name,
                        // description and advice.
                        for (int j = 0; j < 256+128; j++)
                        {
                            if (nDtc == m_TotalDtcList[j].nDtc)
                            {
                                m_RxDtcList[nRxIndex].nDtc = m_TotalDtcList[j].nDtc;
                                m_RxDtcList[nRxIndex].sDtcName = m_TotalDtcList[j].sDtcName;
                                m_RxDtcList[nRxIndex].sDtcDes = m_TotalDtcList[j].sDtcDes;
                                m_RxDtcList[nRxIndex].sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                                bFound = true;
                                break;
                            }
                        }

                        // A code absent from the table gets "未知故障" and "--" texts but keeps its
                        // number.
                        if (!bFound)
                        {
                            m_RxDtcList[nRxIndex].nDtc = nDtc;
                            m_RxDtcList[nRxIndex].sDtcName = "未知故障";
                            m_RxDtcList[nRxIndex].sDtcDes = "--";
                            m_RxDtcList[nRxIndex].sAdviceDes = "--";
                        }

                        mdtc.sDtcName = m_RxDtcList[nRxIndex].sDtcName;
                        // The row shows the code as P plus four hex digits, so 0x0301 gives
                        // "P0301"; the table's description stays only in m_RxDtcList.
                        mdtc.sDtcDes = String.format("P%04X", m_RxDtcList[nRxIndex].nDtc);
                        mdtc.sAdviceDes = m_RxDtcList[nRxIndex].sAdviceDes;
                        nRxIndex++;
                        list.add(mdtc);
                    }
                    Log.v("TT","11111111111111111");
                    return list;
                }
                else
                {
                    Log.v("TT","errrrrr");
                    // A reply not starting with 0x57, a negative one included, also gives the
                    // "GetCanDiagData Error" row.
                    mdtc = new CDtc();
                    mdtc.sDtcName = "读取错误";
                    mdtc.sDtcDes = "GetCanDiagData Error";
                    list.add(mdtc);
                    return list;
                }
            }
            else
            {
                mdtc = new CDtc();
                mdtc.sDtcName = "读取错误";
                mdtc.sDtcDes = "GetCanDiagData Error";
                list.add(mdtc);
                return list;
            }
        }
        else
        {
            mdtc = new CDtc();
            mdtc.sDtcName = "读取错误";
            mdtc.sDtcDes = "SendCanDiagData Error";
            list.add(mdtc);
            return list;
        }
    }


    @Override
    public boolean ClearDtc(){

         // Returns false before initialisation; the request is service 0x14 followed by three 0xFF
         // bytes, and a positive reply starts with 0x54.
         if(m_bInitSuccess==false)return false;
        ucTxData[0] = 0x14;//Function
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;
        if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 4) == 0)
        {
            Log.i("DiagService", "ClearDtc SendCanDiagData Success.");
            // Keeps reading replies until one decides the result. 0x54 gives true; a negative
            // reply with code 0x78 at index 2 waits 200 ms and reads again. Any other negative
            // code or a receive failure gives false, and a reply with another first byte is read
            // past without a wait.
            while (true) {
                VciInterger vciInterger = new VciInterger();
                if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciInterger, TIME_OUT) == 0) { //等待返回ECU数据
                    Log.i("DiagService", "ReadDtc GetCanDiagData Success");
                    if ((byte) 0x54 == ucRxData[0]) {//正确响应
                        return true;
                    } else if ((byte) 0x7F == ucRxData[0]) {//否定响应
                        if ((byte) 0x78 == ucRxData[2]) {
                            //延时
                            SystemClock.sleep(200);
                        } else { // 其他NRC
                            return false;
                        }
                    }
                } else {
                    Log.e("DiagService", "ReadDtc GetCanDiagData Error");
                    return false;
                }
            }
        }
        else
        {
            Log.e("DiagService", "ClearDtc SendCanDiagData Error.");
            return false;
        }
    }
	//Parses the four monitor status bytes into signal list 0.
	public void ParseMonitorStatus(int infoByte0,int infoByte1,int infoByte2,int infoByte3)
		{
		// Signal 0 must hold at least 24 sub-signals. infoByte0 gives a count in its low seven
		// bits and an on/off flag in bit 7, so 0x83 gives "3" and "ON".
		m_RxMntSigList[0].SubSigList[0].sContent = String.valueOf(infoByte0 & 0x7f); //故障码数量		   
		m_RxMntSigList[0].SubSigList[1].sContent = (infoByte0 & 0x80) > 0 ? "ON" : "OFF";	//MIL Status
		
		//Each remaining flag bit is shown as YES/NO
		m_RxMntSigList[0].SubSigList[2].sContent = (infoByte1 & 0x01) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[3].sContent = (infoByte1 & 0x02) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[4].sContent = (infoByte1 & 0x04) > 0 ? "YES" : "NO";
		// Bits 0x08 and 0x80 of infoByte1 are not read, so sub-signals 2 to 7 take its bits 0, 1,
		// 2, 4, 5 and 6, and sub-signals 8 to 23 take every bit of infoByte2 and then infoByte3,
		// lowest first.
		m_RxMntSigList[0].SubSigList[5].sContent = (infoByte1 & 0x10) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[6].sContent = (infoByte1 & 0x20) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[7].sContent = (infoByte1 & 0x40) > 0 ? "YES" : "NO";
		                                                    		                                                  
		m_RxMntSigList[0].SubSigList[8].sContent = (infoByte2 & 0x01) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[9].sContent = (infoByte2 & 0x02) > 0 ? "YES" : "NO";		                                                    		                                                  
		m_RxMntSigList[0].SubSigList[10].sContent = (infoByte2 & 0x04) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[11].sContent = (infoByte2 & 0x08) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[12].sContent = (infoByte2 & 0x10) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[13].sContent = (infoByte2 & 0x20) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[14].sContent = (infoByte2 & 0x40) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[15].sContent = (infoByte2 & 0x80) > 0 ? "YES" : "NO";		                                                  

		m_RxMntSigList[0].SubSigList[16].sContent = (infoByte3 & 0x01) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[17].sContent = (infoByte3 & 0x02) > 0 ? "YES" : "NO";		                                                 		                                                  
		m_RxMntSigList[0].SubSigList[18].sContent = (infoByte3 & 0x04) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[19].sContent = (infoByte3 & 0x08) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[20].sContent = (infoByte3 & 0x10) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[21].sContent = (infoByte3 & 0x20) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[22].sContent = (infoByte3 & 0x40) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[23].sContent = (infoByte3 & 0x80) > 0 ? "YES" : "NO";		                                                  
		}
	
	
	@Override
	public List<String> ReadDataTitle() //取得数据列表分类名
	{
		// One title per signal from sub-signal 0's name, in array order with duplicates kept; no
		// connection is needed.
		List<String> TitleList = new ArrayList<String>();
		// This loop is bounded by the array length, so it follows any list given to the setter.
		for(int i = 0;i<m_RxMntSigList.length;i++)
		{
		    TitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		return TitleList;		
	}
	
	@Override
	public void Exit() {
		// Disconnects the Bluetooth device only once InitServcie has created the service; it
		// neither closes the bus nor clears the flag, which ExitService does.
		if(diagService == null)
			return;
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
	
	
	// -------------------------------------------------- 
	// ObdValueDes: Provide a text description of an OBD compliance value. 
	// PrmOBDValue: The OBD compliance value
	// Function : String value
	//-------------------------------------------------- 
	public String GetObdValueDes(int PrmOBDValue) {
		String Des;
		// Values 1 to 17 each map to a fixed text, so 6 gives "EOBD"; anything else, 0 and
		// negatives included, gives "----".
		switch (PrmOBDValue) {
		case 1:
			Des = "OBD II(California ARB)";
			break;
		case 2:
			Des = "OBD(Federal EPA)";
			break;
		case 3:
			Des = "OBD and OBD II";
			break;
		case 4:
			Des = "OBD I";
			break;
		case 5:
			Des = "Not OBD compliant";
			break;
		case 6:
			Des = "EOBD";
			break;
		case 7:
			Des = "EOBD and OBD II";
			break;
		case 8:
			Des = "EOBD and OBD";
			break;
		case 9:
			Des = "EOBD, OBD and OBD II";
			break;
		case 10:
			Des = "JOBD";
			break;
		case 11:
			Des = "JOBD and OBD II";
			break;
		case 12:
			Des = "JOBD and EOBD";
			break;
		case 13:
			Des = "JOBD,EOBD,and OBD II";
			break;
		case 14:
			Des = "Heavy Duty Vehicles(EURO IV)B1";
			break;
		case 15:
			Des = "Heavy Duty Vehicles(EURO V)B2";
			break;
		case 16:
			Des = "Heavy Duty Vehicles(EURO EEC)C (gas engines)";
			break;
		case 17:
			Des = "Engine Manfacturer Diagnostics (EMD)";
			break;
		default:
			Des = "----"; // Bad Value
			break;
		}
		return Des;
	}
	
	
	@Override
	public String ReadEcuCode() {
		
		// Fixed text whatever the connection state; no request is sent.
		return "此ECU不支持"; 
	}
	
	@Override
	public String ReadEcuRunningTime() {
	
		// Same fixed text as ReadEcuCode; nothing is sent.
		return "此ECU不支持";
	}

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry.
     */
    private void InitSetDiagData() {
        // Every slot gets a fresh object, and each live-data signal gets nSubSigCnt 1, so
        // parseData takes SubSigList[0] as the last sub-signal.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }
}
