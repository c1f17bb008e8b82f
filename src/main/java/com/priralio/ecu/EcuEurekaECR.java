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

/**
 * ECU access over the VCI: InitServcie opens the diagnostic session and CAN bus, the read methods
 * use it, and ExitService closes it.
 */
public class EcuEurekaECR extends Ecu {

    public static final String TAG = "DiagService";
    public static final int nDtcListSize = 154;                // DTC列表大小
    public static final int nEcuIdListSize = 15;            //ECU_ID信号列表大小
    public int nMntSigListSize = 29;        //动态数据总数

    private boolean m_bInitSuccess = false;    //系统是否初始化成功
    /**
     * These buffers are shared by all batch requests and replies, so their calls must not overlap.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize]; //Rx_ECU版本id信息
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize]; //Rx_MntSignal数据流信息
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    VciDiagProtocolService diagService = null;
    public int nChan = 0;
    public int sId = 0x22;
    public int idLen = 2;

    public EcuEurekaECR(){
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        //正式创建诊断服务对象，开始连接ECU
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        byte nRet1 = diagService.StopKwpService();
        // A failed StopKwpService is only logged, since a fresh connection may have no service to
        // stop.
        if (nRet1 == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.EcuEurekaECR");
        }
        nRet1 = diagService.SetWorkingMode((byte) 2);
        if (nRet1 == 0) {
            Log.i(TAG, "SetWorkingMode Success.EcuEurekaECR");
        } else {
            Log.e(TAG, "SetWorkingMode Error.EcuEurekaECR");
            return false;
        }
        VciInterger pnPID = new VciInterger();
        nRet1 = diagService.StartKwpService((byte) 0x00, 0x58DAFA01, 0x58DA01FA,
                pnPID, (byte) 0x14, (byte) 0x00);
        if (nRet1 == 0) {
            Log.i(TAG, "StartKwpService Success.");
        } else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }
        // 打开CAN总线
        CanLineConfig canLineConfig = new CanLineConfig();
        canLineConfig.baud_0 = -32518;
        canLineConfig.bt_0 = (byte) 0x0;
        nRet1 = diagService.OpenCANBus(canLineConfig);
        if (nRet1 == 0) {
            Log.i(TAG, "OpenCANBus Success.");
            // The flag is only set once every step up to the CAN bus open has succeeded; ReadEcuId
            // and ReadDtc return early without it.
            m_bInitSuccess = true;
            return true;
        } else {
            Log.e(TAG, "OpenCANBus Error.");
        }
        return false;
    }

    @Override
    public boolean ExitService() {
        // The flag is cleared first, so later reads return early even if closing the bus or
        // service fails; this method always returns true.
        m_bInitSuccess = false;
        if (null != diagService) {
            byte nRet1 = 0;
            nRet1 = diagService.CloseCANBus();
            if (nRet1 == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }
            nRet1 = diagService.StopKwpService();
            if (nRet1 == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }
        return true;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ecuIdList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return ecuIdList;
        } else {
            byte[] ucDataBuf = new byte[255];
            VciInterger unRxDataLen = new VciInterger();
            int i = 0;
            for (i = 0; i < nEcuIdListSize; i++) {
                // Every slot of m_RxEcuIdList is read here, so each must be filled before
                // ReadEcuId runs; a failed read shows "--" and does not stop the loop.
                if (!Diag_ReadEcuID(m_RxEcuIdList[i].nLID, ucDataBuf, unRxDataLen)) {
                    m_RxEcuIdList[i].sContent = "--";
                    ecuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                } else {
                    m_RxEcuIdList[i].sContent = "";
                    // nDataType 1 is taken as ASCII text; any other type prints each byte in
                    // decimal with at least two digits, e.g. 0x07 becomes "07" and 0x1A becomes
                    // "26".
                    if (1 == m_RxEcuIdList[i].nDataType) {
                        for (int j = 0; j < unRxDataLen.getData(); j++) {
                            m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) ucDataBuf[j];
                        }
                    } else {

                        for (int j = 0; j < unRxDataLen.getData(); j++) {
                            m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02d", ucDataBuf[j]);
                        }
                    }

                    ecuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                }
            }
        }
        return ecuIdList;
    }


    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> dtcList = new ArrayList<CDtc>();
        int i, j;
        boolean bFind = false;
        int[] unStatusList = new int[255];
        byte[] ucDataBuf = new byte[255];
        VciInterger unRxDataLen = new VciInterger();
        // Failures come back as a one-entry list with an error name, not as an empty list, so
        // callers can't tell a failure from a single DTC by size alone.
        if (!m_bInitSuccess) {
            CDtc pNewNode2 = new CDtc();
            pNewNode2.sDtcName = "读取错误";
            pNewNode2.sDtcDes = "ECU未初始化";
            dtcList.add(pNewNode2);
            return dtcList;
        }
        if (!Diag_ReadDTC(unStatusList, ucDataBuf, unRxDataLen)) {
            CDtc pNewNode2 = new CDtc();
            pNewNode2.sDtcName = "读取错误";
            pNewNode2.sDtcDes = "读取DTC服务错误";
            dtcList.add(pNewNode2);
            return dtcList;
        }
        for (i = 0; i < unRxDataLen.getData(); i++) {
            CDtc pNewNode = new CDtc();
            j = 0;
            bFind = false;
            for (j = 0; j < nDtcListSize; j++) {
                // unStatusList[i] holds the DTC code and ucDataBuf[i] its status byte; when found,
                // j still indexes the matching table entry below.
                if (unStatusList[i] == m_TotalDtcList[j].nDtc) {
                    bFind = true;
                    break;
                }
            }
            if (bFind) {
                // Bit 0 of the status byte selects current versus history fault; e.g. status 0x09
                // is current, 0x08 is history.
                if (1 == (ucDataBuf[i] & 0x01)) {
                    pNewNode.sDtcName = m_TotalDtcList[j].sDtcName + "[当前故障]";
                } else {
                    pNewNode.sDtcName = m_TotalDtcList[j].sDtcName + "[历史故障]";
                }
                pNewNode.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                pNewNode.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                pNewNode.sDtcName = "未知故障";
                // Unknown codes still appear, formatted as four hex digits, e.g. 0x0301 becomes
                // "P0301".
                pNewNode.sDtcDes = String.format("P%04X", unStatusList[i]);
                pNewNode.sAdviceDes = "--";
            }
            dtcList.add(pNewNode);
        }
        return dtcList;
    }

    @Override
    public List<String> ReadDataTitle() {

        List<String> dataTitleList = new ArrayList<>();
        for (int i = 0; i < nMntSigListSize; i++) {
            // Each title is the name of the first sub-signal only.
            dataTitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return dataTitleList;
    }

    @Override
    public int getTotalLabel(int pnPerLabel) {
        // Splits the monitor signals into pages of pnPerLabel; the return value is the total
        // signal count, not the page count.
        List<List<CDiagMntSignal>> signalMapList = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), pnPerLabel);
        for (int i = 0; i < signalMapList.size(); i++) {
            Map<Integer, CDiagMntSignal> signalMap = new LinkedHashMap<>();
            List<Integer> dids = new ArrayList<>();
            List<CDiagMntSignal> diags = signalMapList.get(i);
            for (int j = 0; j < diags.size(); j++) {
                // Keyed by nLid in a LinkedHashMap, so group order is kept, but a repeated nLid in
                // one group keeps only the last signal and leaves dids shorter than the group.
                signalMap.put(diags.get(j).nLid, diags.get(j));
            }
            for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
                dids.add(entry.getKey());
            }
            // Each call appends to signalMapTemp and didsTemp without clearing them, so after a
            // second call InitDids still reads the groups built by the first call.
            signalMapTemp.add(signalMap);
            didsTemp.add(dids);
        }
        return m_RxMntSigList.length;
    }

    public void InitDids(int curLabel, int pnPerLabel) {
        // curLabel is 1-based; 0 or a value past the groups built by getTotalLabel throws from
        // List.get.
        signalMap = signalMapTemp.get(curLabel - 1);
        dids = didsTemp.get(curLabel - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int curLabel, int pnPerLabel) {
        InitDids(curLabel, pnPerLabel);
        Map<String, String> listMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            listMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", "" + listMap.size());
        return listMap;
    }

    @Override
    public boolean StopReadBatchData() {
        byte nRet = 0;
        ucTxData[0] = (byte) sId;
        // Always sends 5 bytes, but only byte 0 is set here; bytes 1 to 4 are what the last batch
        // request left in the shared ucTxData.
        nRet = diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
        //接收诊断数据
        VciInterger unRxDataLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, unRxDataLen, TIME_OUT);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder sb = new StringBuilder();
            sb.append("rec >>>");
            for (int i = 0; i < unRxDataLen.getData(); i++) {
                sb.append(String.format("%02X", ucRxData[i])).append(" ");
            }
            Log.d(TAG, sb.toString());
            // Only reply code 0x62 counts as stopped; 0x7F is a negative reply with its reason at
            // byte 3.
            if (0x62 == ucRxData[1]) {

                return true;
            } else if (0x7F == ucRxData[1]) {
                if (ucRxData[3] == 0x12) {
                    Log.i(TAG, "VCI不支持此服务");
                } else {
                    Log.i(TAG, "ReadBatchData unknow status");
                }

                return false;

            } else {
                Log.i(TAG, "ReadBatchData 未知错误");
                return false;
            }
        } else {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            return false;
        }
    }

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        byte nRet = 0;
        Map<String, Integer> map = new LinkedHashMap<>();
        // dids is only set by InitDids, so initBatchTitleAndValue must run before any batch start
        // or read.
        int pnPerLabel = dids.size();
        // Request layout is [sId, idLen, count, ids...], sent as count * idLen + 3 bytes; with
        // idLen 2, DIDs 0xF190 and 0x0102 give 22 02 02 F1 90 01 02, 7 bytes.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        // The DID count must fit in one byte.
        ucTxData[2] = (byte) pnPerLabel;

        if (idLen == 1) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[i + 3] = (byte) dataItem;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[2 * i + 3] = (byte) ((dataItem & 0xFF00) >> 8);
                ucTxData[2 * i + 4] = (byte) (dataItem & 0x00FF);
            }
        }
        for (int i = 0; i < pnPerLabel * ucTxData[1] + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }
        //发送诊断数据
        nRet = diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, pnPerLabel * ucTxData[1] + 3);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            // Send and receive failures use ERROR_0x01 and ERROR_0x02 so callers can tell them
            // from reply codes.
            map.put("status", ErrorTag.ERROR_0x01);
            return map;
        }
        //接收诊断数据
        VciInterger unRxDataLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, unRxDataLen, TIME_OUT);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder sb = new StringBuilder();
            sb.append("rec >>>");
            for (int i = 0; i < unRxDataLen.getData(); i++) {
                sb.append(String.format("%02X", ucRxData[i])).append(" ");
            }
            Log.d(TAG, sb.toString());
            // Status 0x60 means the batch read started; the negative reasons 0x33, 0x12 and 0x22
            // are passed on as-is, and any other reply gives 0.
            if (0x60 == ucRxData[1]) {
                map.put("status", 0x60);

            } else if (0x7F == ucRxData[1]) {
                switch (ucRxData[3]) {
                    case 0x33:
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        map.put("status", 0x33);
                        break;
                    case 0x12:
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        map.put("status", 0x12);
                        break;
                    case 0x22:
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        map.put("status", 0x22);
                        break;
                    default:
                        map.put("status", 0);
                        Log.i(TAG, "ReadBatchData unknow status");
                }

            } else {
                map.put("status", 0);
                Log.i(TAG, "ReadBatchData 未知错误");
            }
            return map;
        } else {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            map.put("status", ErrorTag.ERROR_0x02);
            return map;
        }
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        byte nRet = 0;
        Map<String, String> map = new LinkedHashMap<>();
        int pnPerLabel = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) pnPerLabel;
        if (idLen == 1) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[i + 3] = (byte) dataItem;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[2 * i + 3] = (byte) ((dataItem & 0xFF00) >> 8);
                ucTxData[2 * i + 4] = (byte) (dataItem & 0x00FF);
            }
        }
        for (int i = 0; i < pnPerLabel * ucTxData[1] + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }
        //发送诊断数据
        nRet = diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, pnPerLabel * ucTxData[1] + 3);
        if (0 == nRet) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            // Every status in this method is tagged with 0x21 through getReadBatchDataStatusInfo.
            map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
            return map;
        }

        //接收诊断数据
        VciInterger unRxDataLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, unRxDataLen, TIME_OUT);

        if (0 == nRet) {
            Log.i(TAG, "GetBatchData GetCanDiagData Success");
            StringBuilder sb = new StringBuilder();
            sb.append("GetBatchData rec >>>");
            for (int i = 0; i < unRxDataLen.getData(); i++) {
                sb.append(String.format("%02X", ucRxData[i])).append(" ");
            }
            Log.d(TAG, "GetBatchData rec>>>" + sb.toString());
            // A positive batch-data reply is detected at byte 0, while the start and stop replies
            // are checked at byte 1.
            if (0x61 == ucRxData[0]) {
                map.clear();
                // parseData's map replaces the status map, and this branch falls through to the
                // final return.
                map = parseData();
            } else if (0x7F == ucRxData[1]) {
                switch (ucRxData[3]) {
                    case 0x33:
                        Log.i(TAG, "VCI批量读取没有结束");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                        break;
                    case 0x12:
                        Log.i(TAG, "VCI不支持此服务");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                        break;
                    case 0x22:
                        Log.i(TAG, "批量读取服务没有打开");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                        break;
                    default:
                        Log.i(TAG, " GetBatchData unknow status");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));

                }
                return map;

            } else {
                Log.i(TAG, "GetBatchData 未知错误");
                map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                return map;
            }
        } else {
            Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            return map;
        }
        return map;
    }
}
