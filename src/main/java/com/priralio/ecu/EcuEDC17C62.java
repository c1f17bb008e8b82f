package com.priralio.ecu;

import android.content.Context;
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

public class EcuEDC17C62 extends Ecu {

    public EcuEDC17C62(Context context) {
        this.context = context;
        InitSetDiagData();
    }

    public EcuEDC17C62() {
        InitSetDiagData();
    }

    @Override
    public int getTotalLabel(int length) {
        List data = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), length);
        for (int j = 0; j < data.size(); j++) {
            Map<Integer, CDiagMntSignal> signalMap = new LinkedHashMap<>();
            List<Integer> dids = new ArrayList<>();
            List<CDiagMntSignal> data2 = (List<CDiagMntSignal>) data.get(j);
            for (int k = 0; k < data2.size(); k++) {
                // Keyed by nLid, so two signals in one group with the same nLid become one entry:
                // the later signal replaces the earlier one's value but keeps its place. Insertion
                // order is kept, so dids below follows signalMap's iteration order.
                signalMap.put(data2.get(k).nLid, data2.get(k));
            }

            for (Map.Entry<Integer, CDiagMntSignal> s : signalMap.entrySet()) {
                dids.add(s.getKey());
            }
            // These lists are appended to and never cleared here, so each call adds more batches
            // after the ones already stored. The return value is the total signal count, not the
            // number of batches.
            signalMapTemp.add(signalMap);
            didsTemp.add(dids);

        }

        return m_RxMntSigList.length;
    }

    public void InitDids(int extra, int countSize) {
        // extra is 1-based: batch 1 is index 0, and 0 or a number past the stored batches throws
        // IndexOutOfBoundsException. This must run before StartReadBatchDataServer or
        // SendGetBatchData, which both read signalMap and dids.
        signalMap = signalMapTemp.get(extra - 1);
        dids = didsTemp.get(extra - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int extra, int countSize) {
        InitDids(extra, countSize);
        Map<String, String> temp = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> s : signalMap.entrySet()) {
            // Only the first sub-signal name of each DID becomes a title, so DIDs whose first
            // names match share one entry.
            temp.put(s.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", temp.size() + "");
        return temp;
    }

    @Override
    public boolean StopReadBatchData() {
        // Only the service byte is written. The other four of the five bytes sent are whatever the
        // previous request left in ucTxData.
        ucTxData[0] = (byte) sId;
        if (diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger vciInterger = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, vciInterger, TIME_OUT) == 0) {

                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder rec_data = new StringBuilder();
                rec_data.append("rec >>>");
                for (int k = 0; k < vciInterger.getData(); k++) {
                    rec_data.append(String.format("%02X", ucRxData[k]));
                    rec_data.append(" ");
                }
                Log.d(TAG, rec_data.toString());
                // Stopping counts as a success only for 0x62 in byte 1. A 0x7F negative reply or
                // any other byte returns false.
                if (0x62 == ucRxData[1]) {
                    return true;
                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x12) {
                        //服务不支持
                        Log.i(TAG, "VCI不支持此服务");

                    } else {
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                    return false;
                } else {
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                return false;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
        return false;
    }

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> temp = new LinkedHashMap<>();
        int didsSize = dids.size();
        // The request frame is sId, idLen, DID count, then the DIDs. Its length is idLen * count +
        // 3; for example, idLen 2 with 3 DIDs sends 9 bytes. The count is sent as one byte, so it
        // must stay at most 255.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) didsSize;
        if (idLen == 1) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[(i + 3)] = (byte) value;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((value & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (value & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * didsSize + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }
        if (diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * didsSize + 3) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger vciInterger = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, vciInterger, TIME_OUT) == 0) {

                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder rec_data = new StringBuilder();
                rec_data.append("rec >>>");
                for (int k = 0; k < vciInterger.getData(); k++) {
                    rec_data.append(String.format("%02X", ucRxData[k]));
                    rec_data.append(" ");
                }
                Log.d(TAG, rec_data.toString());
                // Status holds 0x60 when started, or the VCI reason byte 0x33, 0x22 or 0x12 taken
                // from byte 3 of a 0x7F reply. It holds 0 for other replies, ERROR_0x02 when no
                // response arrives and ERROR_0x01 when sending fails.
                if (0x60 == ucRxData[1]) {
                    temp.put("status", (int) 0x60);
                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x33) {
                        //VCI忙或者上一个批量读取没有结束
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        temp.put("status", (int) 0x33);
                    } else if (ucRxData[3] == 0x22) {
                        //can诊断服务没有打开
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        temp.put("status", (int) 0x22);
                    } else if (ucRxData[3] == 0x12) {
                        //服务不支持
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        temp.put("status", (int) 0x12);

                    } else {
                        temp.put("status", 0);
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                } else {
                    temp.put("status", 0);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                temp.put("status", ErrorTag.ERROR_0x02);
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            temp.put("status", ErrorTag.ERROR_0x01);
        }
        return temp;
    }

    @Override
    public Map<String, String> SendGetBatchData() {

        Map<String, String> temp = new LinkedHashMap<>();
        int didsSize = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) didsSize;
        if (idLen == 1) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[(i + 3)] = (byte) value;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((value & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (value & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * didsSize + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }
        if (diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * didsSize + 3) == 0) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");

            VciInterger vciInterger = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, vciInterger, TIME_OUT) == 0) {

                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder rec_data = new StringBuilder();
                rec_data.append("GetBatchData rec >>>");
                for (int k = 0; k < vciInterger.getData(); k++) {
                    rec_data.append(String.format("%02X", ucRxData[k]));
                    rec_data.append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>" + rec_data.toString());

                // A 0x61 in byte 0 replaces temp with the map built by parseData. Negative replies
                // are read from byte 1 with the reason in byte 3.
                if (0x61 == ucRxData[0]) {
                    temp.clear();
                    temp = parseData();

                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x33) {
                        //VCI忙或者上一个批量读取没有结束
                        Log.i(TAG, "VCI批量读取没有结束");
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 0x33));
                    } else if (ucRxData[3] == 0x22) {
                        //批量读取服务没有打开
                        Log.i(TAG, "批量读取服务没有打开");
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 0x22));
                    } else if (ucRxData[3] == 0x12) {
                        //服务不支持
                        Log.i(TAG, "VCI不支持此服务");
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 0x12));

                    } else {
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x00));
                        Log.i(TAG, " GetBatchData unknow status");
                    }
                } else {
                    temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x00));
                    Log.i(TAG, "GetBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x03));
        }
        return temp;
    }

    @Override
    public boolean InitServcie() {

        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // A failed stop is only logged and setup continues. Any later step failing returns false
        // with m_bInitSuccess left false.
        if (diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }

        if (diagService.SetWorkingMode((byte) 2) == 0) {
            Log.i(TAG, "SetWorkingMode Success.");
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }

        VciInterger byteCanServiceID = new VciInterger();
        if (diagService.StartKwpService((byte) 0, 1553, 1776, byteCanServiceID, (byte) 20, (byte) 0) == 0) {
            Log.i(TAG, "StartKwpService Success.");
        } else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }

        CanLineConfig canLineConfig = new CanLineConfig();
        canLineConfig.baud_0 = -32518;
        canLineConfig.bt_0 = 0x00;
        if (diagService.OpenCANBus(canLineConfig) == 0) {
            Log.i(TAG, "OpenCANBus Success.");
        } else {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }

        // Set only after every step has succeeded. ReadEcuId returns an empty list while this is
        // false.
        m_bInitSuccess = true;

        return true;
    }

    @Override
    public boolean ExitService() {
        // Cleared before closing, so ReadEcuId returns nothing even if the close calls fail. The
        // bus is closed before the service is stopped, which is the reverse of setup.
        m_bInitSuccess = false;

        if (diagService != null) {

            if (diagService.CloseCANBus() == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }

            if (diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }

        }
        return false;
    }

    @Override
    public List<Ckv> ReadEcuId() {

        List<Ckv> ecuIdData = new ArrayList<>();

        if (!m_bInitSuccess) {
            return ecuIdData;
        }
        VciInterger ucRxLen = new VciInterger();
        byte[] ucBuf = new byte[255];

        for (int k = 0; k < nEcuIdListSize; k++) {


            // nLID is cast to a byte, so only its low 8 bits are sent. ucBuf is reused for every
            // ID, and only the first ucRxLen bytes are read back.
            if (Diag_ReadEcuID((byte) m_RxEcuIdList[k].nLID, ucBuf, ucRxLen) == false) {
                m_RxEcuIdList[k].sContent = "--";
                ecuIdData.add(new Ckv(m_RxEcuIdList[k].sName, m_RxEcuIdList[k].sContent, m_RxEcuIdList[k].sUnit));
            } else {

                // Reset before appending so text from the previous read is not kept.
                m_RxEcuIdList[k].sContent = "";

                if (1 == m_RxEcuIdList[k].nDataType) {
                    for (int i = 0; i < ucRxLen.getData(); i++) {
                        m_RxEcuIdList[k].sContent += (char) ucBuf[i];
                    }
                } else {
                    for (int i = 0; i < ucRxLen.getData(); i++) {
                        // Bytes are signed, so each one prints as signed decimal with at least two
                        // digits. For example, 0x05 gives "05" and 0xC8 gives "-56".
                        m_RxEcuIdList[k].sContent += String.format("%02d", ucBuf[i]);
                    }
                }
                ecuIdData.add(new Ckv(m_RxEcuIdList[k].sName, m_RxEcuIdList[k].sContent, m_RxEcuIdList[k].sUnit));
            }
        }
        return ecuIdData;
    }


    public static final String TAG = "DiagService";

    /**
     * Shared by every request; each reply overwrites ucRxData.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    public static final int nEcuIdListSize = 7;
    public static final int nDtcListSize = 439;
    public int nMntSigListSize = 48;

    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    private boolean m_bInitSuccess = false;

    VciDiagProtocolService diagService = null;

    public int nChan = 0;
    public int sId = 0x21;                      //要添加id回应的服务
    /**
     * Also sent as the second frame byte and used as the byte width of each DID.
     */
    public int idLen = 2;                       // id长度为 1或者 2

}
