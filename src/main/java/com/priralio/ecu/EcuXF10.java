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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuXF10 extends Ecu {
    public static final String TAG = "DiagService";

    public static final int nDtcListSize = 384;
    public static final int nEcuIdListSize = 7;
    public int nMntSigListSize = 78;

    private boolean m_bInitSuccess = false;
    /**
     * Shared request and reply buffers. Every request overwrites them.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nRxEcuIdCnt = 0;
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    public int nRxMntSigCnt = 0;
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    public int nRxDtcCnt = 0;
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    public VciInterger nIndex = new VciInterger();
    VciDiagProtocolService diagService = null;
    public int nChan = 0;//通道
    /**
     * Service byte written at the start of each batch frame.
     */
    public int sId = 0x21;
    /**
     * Bytes per DID in batch frames. Only 1 and 2 are handled.
     */
    public int idLen = 1;
    public EcuXF10(){
        InitSetDiagData();
    }

    //初始化诊断服务
    @Override
    public boolean InitServcie() {
        boolean bRe = true;
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // A running KWP service is stopped first. Failure here is only logged, since none may have
        // been running.
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "SetWorkingMode Success.");
            // nIndex is filled in by the start call and read back as the index for every later
            // send and get.
            if (0 == diagService.StartKwpService((byte) nChan,
                    0x7E8, 0x7E0, nIndex,
                    (byte) 20, (byte) 0)) {
                Log.i(TAG, "StartKwpService Success.");
                CanLineConfig diagDataSystemRunLineArg = new CanLineConfig();
                diagDataSystemRunLineArg.baud_0 = -32268;
                diagDataSystemRunLineArg.bt_0 = 0;

                if (0 == diagService.OpenCANBus(diagDataSystemRunLineArg)) {
                    Log.i(TAG, "OpenCANBus Success.");
                    // Set only after all four steps succeed. ReadEcuId returns an empty list while
                    // this is false.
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
        // Cleared before the bus is closed so ReadEcuId returns empty from now on. The null check
        // covers exit without a prior init.
        m_bInitSuccess = false;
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
        // Always returns false, whatever the close and stop calls report.
        return false;
    }

    //    读取ECuId
    @Override
    public synchronized List<Ckv> ReadEcuId() {
        List<Ckv> ckvs = new ArrayList<>();
        if (!m_bInitSuccess) {
            return ckvs;
        }
        String strr = "";
        for (int i = 0; i < nEcuIdListSize; ++i) {
            // Every slot of m_RxEcuIdList must be non-null here. The 16-bit identifier goes out
            // high byte first: 0xF190 gives 22 F1 90.
            int nLID = m_RxEcuIdList[i].nLID;
            ucTxData[0] = (byte) 0x22;
            ucTxData[1] = (byte) ((0xff00 & nLID) >> 8);
            ucTxData[2] = (byte) (0xff & nLID);

            if (0 == diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3)) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                VciInterger nConfirmSize = new VciInterger();
                if (0 == diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nConfirmSize, 5000)) {
                    Log.i(TAG, "ReadData GetCanDiagData Success");

                    for (int j = 0; j < nConfirmSize.data; j++) {
                        strr += "  " + String.format("%02X", ucRxData[j]);
                    }
                    Log.v("123", "ReadData GetCanDiagData Success" + strr);


                    // 0x62 is the positive reply to the 0x22 read. Bytes 1 and 2 echo the
                    // identifier, so the data starts at index 3 and runs nConfirmSize - 3 bytes.
                    if (0x62 == ucRxData[0]) {
                        m_RxEcuIdList[i].sContent = "";
                        if (1 == m_RxEcuIdList[i].nDataType) {
                            // Type 1 maps each byte to a char, so 41 42 gives "AB". Type 2 prints
                            // each byte as two decimal digits. Any other type prints hex.
                            for (int j = 0; j < nConfirmSize.data - 3; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[3 + j];
                            }
                        } else if (2 == m_RxEcuIdList[i].nDataType) {
                            for (int j = 0; j < nConfirmSize.data - 3; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[3 + j]);
                            }
                        } else {
                            for (int j = 0; j < nConfirmSize.data - 3; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X", ucRxData[3 + j]);
                            }
                        }
                    } else {
                        m_RxEcuIdList[i].sContent = "--";
                    }
                    // On success and on every failure path one entry is added per identifier, so
                    // the list always has nEcuIdListSize entries once init has succeeded.
                    ckvs.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

                } else {
                    Log.e(TAG, "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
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
        // Splits the signals into pages of nOnePageCount. For example, 78 signals in pages of 20
        // give four pages, the last holding 18.
        List<List<CDiagMntSignal>> partList = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), nOnePageCount);
        for (int i = 0; i < partList.size(); i++) {
            Map<Integer, CDiagMntSignal> linkedHashMap = new LinkedHashMap<>();
            List<Integer> idList = new ArrayList<>();
            List<CDiagMntSignal> signalList = partList.get(i);
            for (int j = 0; j < signalList.size(); j++) {
                // Keyed by nLid, so a duplicate nLid within a page keeps its first position and
                // the last signal sent with it.
                linkedHashMap.put(signalList.get(j).nLid, signalList.get(j));
            }

            for (Map.Entry<Integer, CDiagMntSignal> entry : linkedHashMap.entrySet()) {
                idList.add(entry.getKey());
            }
            // Each call appends pages to signalMapTemp and didsTemp, and InitDids indexes them in
            // call order.
            signalMapTemp.add(linkedHashMap);
            didsTemp.add(idList);
        }
        // Returns the number of signals, not the number of pages.
        return m_RxMntSigList.length;
    }

    public void InitDids(int nReadPageNum, int nOnePageCount) {
        // nReadPageNum is 1-based and must be at least 1 and not greater than the page count built
        // by getTotalLabel, or the get throws.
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
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            // Titles come from the first sub-signal name. Signals sharing that name collapse into
            // one row.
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
            if (0 == diagService.GetServiceResponse(ucRxData, nConfirmSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder builder = new StringBuilder("rec >>>");
                for (int i = 0; i < nConfirmSize.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i])).append(" ");
                }
                Log.d(TAG, builder.toString());
                // For the batch commands the reply code sits at index 1, not index 0 as in
                // ReadEcuId. A 0x7F negative reply carries its code at index 3.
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
        int cbAccess = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        // The count is sent as one byte, so more than 255 DIDs per page would wrap.
        ucTxData[2] = (byte) (cbAccess);
        // Only idLen 1 or 2 writes ID bytes. With idLen 1 only the low byte of each DID is sent.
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
        // The frame length is idLen * count + 3, read back through ucTxData[1]. With idLen 1 and
        // dids [0x10, 0x11] the frame is 21 01 02 10 11, five bytes; with idLen 2 each DID takes
        // two bytes.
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
                // "status" is 0x60 on success and 0x12, 0x22 or 0x33 for known VCI refusals. It is
                // 0 for any other reply, ERROR_0x02 when no response arrives and ERROR_0x01 when
                // the send fails.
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
                // A positive reply is recognised at index 0, but a negative reply (0x7F) at index
                // 1 with its code at index 3. This follows the other batch handlers.
                if (0x61 == ucRxData[0]) {
                    result.clear();
                    // The whole map is replaced by parseData, so no "status" key is present on
                    // success.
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
                // ERROR_0x04 means no response arrived and ERROR_0x03 means the send failed. Both
                // are mapped to text under service 0x21.
                result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            result.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
        }
        return result;
    }
}
