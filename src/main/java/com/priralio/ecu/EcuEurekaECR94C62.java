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
import java.util.Set;

/**
 * Handles one ECU over a CAN channel. The constructor calls InitSetDiagData before anything else,
 * because the reads below index the signal and DTC tables directly. ReadEcuId and ReadDtc return
 * no real data until InitServcie has succeeded.
 */
public class EcuEurekaECR94C62 extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * ReadDtc scans all of these entries until it finds a match, so every slot of m_TotalDtcList
     * up to this size must be filled.
     */
    public static final int nDtcListSize = 191;
    public static final int nEcuIdListSize = 17;
    /**
     * Field initialisers run in order, so this value sizes m_RxMntSigList once. Changing it later
     * does not resize the array.
     */
    public int nMntSigListSize = 25;
    private boolean m_bInitSuccess = false;
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nChan = 0;
    VciInterger nChanIndex = new VciInterger();
    public int sId = 34;
    public int idLen = 2;
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    VciDiagProtocolService diagService = null;
    /**
     * Selects the status bit that marks a DTC as current: bit 0 (0x01) when true, bit 2 (0x04)
     * when false.
     */
    boolean m_bC62T3 = true;

    public EcuEurekaECR94C62() {
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        boolean bRet = true;
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.EcuEurekaECR");
        }
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "SetWorkingMode Success.EcuEurekaECR");
            // nChan is always 0 here, so only the first channel branch runs. Channels outside 1 to
            // 4 fall back to the channel 0 fields.
            nChan = 0;
            nChanIndex.setData(0);
            if (0 == diagService.StartKwpService((byte) nChan, 0x58DAFA01, 0x58DA01FA, nChanIndex, (byte) 20, (byte) 0)) {
                Log.i(TAG, "StartKwpService Success.");
                CanLineConfig canLineConfig = new CanLineConfig();
                if (nChan == 0) {
                    canLineConfig.baud_0 = (short) 0x80FA;
                    canLineConfig.bt_0 = 0x0000;
                } else if (1 == nChan) {
                    canLineConfig.baud_1 = (short) 0x80FA;
                    canLineConfig.bt_1 = 0x0000;
                } else if (2 == nChan) {
                    canLineConfig.baud_2 = (short) 0x80FA;
                    canLineConfig.bt_2 = 0x0000;
                } else if (3 == nChan) {
                    canLineConfig.baud_3 = (short) 0x80FA;
                    canLineConfig.bt_3 = 0x0000;
                } else if (4 == nChan) {
                    canLineConfig.baud_4 = (short) 0x80FA;
                    canLineConfig.bt_4 = 0x0000;
                } else {
                    canLineConfig.baud_0 = (short) 0x80FA;
                    canLineConfig.bt_0 = 0x0000;
                }
                if (0 == diagService.OpenCANBus(canLineConfig)) {
                    Log.i(TAG, "OpenCANBus Success.");
                    bRet = true;
                } else {
                    Log.e(TAG, "OpenCANBus Error.");
                    bRet = false;
                }
            } else {
                Log.e(TAG, "StartKwpService Error");
                bRet = false;
            }
        } else {
            Log.e(TAG, "SetWorkingMode Error.EcuEurekaECR");
            bRet = false;
        }
        if (true == bRet) {
            m_bInitSuccess = true;
        }
        return bRet;

    }

    @Override
    public boolean ExitService() {
        boolean bRet = true;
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

        return bRet;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ckvList = new ArrayList<Ckv>();
        if (false == m_bInitSuccess) {
            return ckvList;
        }
        byte[] ucDataCfg = new byte[255];
        VciInterger length = new VciInterger();
        for (int i = 0; i < nEcuIdListSize; i++) {
            boolean result = Diag_ReadEcuID(m_RxEcuIdList[i].nLID, ucDataCfg, length);
            if (false == result) {
                //e.g：  VIN       --
                m_RxEcuIdList[i].sContent = "--";
                ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent = "";
                if (1 == m_RxEcuIdList[i].nDataType)//nDataType为1，字符类型
                {
                    // The byte is sign-extended before narrowing, so bytes 0x80 and above become
                    // chars U+FF80 to U+FFFF.
                    for (int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) ucDataCfg[j];
                    }
                } else if (4 == m_RxEcuIdList[i].nDataType) {
                    int nLen;
                    // Type 4 reads the first two bytes big-endian and ignores length. For example,
                    // 0x01 0x2C gives 300.
                    nLen = ((ucDataCfg[1] & 0x000000FF) + ((ucDataCfg[0] & 0x000000FF) << 8));
                    m_RxEcuIdList[i].sContent = String.format("%d", nLen);
                } else//其他类型，逐字节十进制显示
                {
                    for (int j = 0; j < length.getData(); j++) {
                        // Bytes are signed and joined without a separator: 5 gives "05", and 0xC8
                        // gives "-56".
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucDataCfg[j]);
                    }
                }
                ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }

        }
        return ckvList;
    }


    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> cDtcList = new ArrayList<CDtc>();
        int[] ucDtcCode = new int[255];
        byte[] ucStatusArr = new byte[255];
        int i, j;
        int nDtcSize;
        VciInterger snDtcSize = new VciInterger();
        boolean bFind;
        if (false == m_bInitSuccess) {
            CDtc tmp = new CDtc();
            tmp.sDtcName = "读取错误";
            tmp.sDtcDes = "ECU未初始化";
            cDtcList.add(tmp);
            return cDtcList;
        }
        boolean result = Diag_ReadDTC(ucDtcCode, ucStatusArr, snDtcSize);
        if (false == result) {
            CDtc tmp = new CDtc();
            tmp.sDtcName = "读取错误";
            tmp.sDtcDes = "读取DTC服务错误";
            cDtcList.add(tmp);
            return cDtcList;
        }
        nDtcSize = snDtcSize.getData();
        for (i = 0; i < nDtcSize; i++) {
            CDtc tmp = new CDtc();
            bFind = false;
            // After the break, j indexes the matching entry; j is only used when bFind is true.
            for (j = 0; j < EcuEurekaECR94C62.nDtcListSize; j++) {
                if (ucDtcCode[i] == m_TotalDtcList[j].nDtc) {
                    bFind = true;
                    break;
                }
            }
            if (true == bFind) {
                Log.d("EcuEurekaECR94C62", "ucStatusArr[i]=" + String.format("%02X", (ucStatusArr[i] & 0x01)));
                if (true == m_bC62T3)
                {
                    if (((ucStatusArr[i] & 0x01)) == 0x01)
                    {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[当前故障]";
                    } else {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[历史故障]";
                    }
                } else {
                    if ((ucStatusArr[i] & 0x04) == 0x04)
                    {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[当前故障]";
                    } else {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[历史故障]";
                    }
                }

                // Shows "P" plus at least four hex digits. For example, 0x0301 gives "P0301".
                tmp.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                tmp.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                tmp.sDtcName = "未知故障";
                tmp.sDtcDes = String.format("P%04X", ucDtcCode[i]);
                tmp.sAdviceDes = "--";
            }
            cDtcList.add(tmp);
        }
        return cDtcList;

    }


    @Override
    public List<String> ReadDataTitle() {
        int i;
        List<String> strlTitle = new ArrayList<String>();
        for (i = 0; i < nMntSigListSize; i++) {
            // Each title is the name of the first sub-signal.
            strlTitle.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return strlTitle;
    }

    @Override
    public int getTotalLabel(int maxLabel) {
        List<CDiagMntSignal> signalList = Arrays.asList(m_RxMntSigList);

        List<List<CDiagMntSignal>> listGroup = ListUtils.fixedGrouping(signalList, maxLabel);

        for (int i = 0; i < listGroup.size(); i++) {
            Map<Integer, CDiagMntSignal> signalMapTmp = new LinkedHashMap<>();
            List<Integer> didsTmp = new ArrayList<>();
            List<CDiagMntSignal> temp = listGroup.get(i);
            for (int j = 0; j < temp.size(); j++) {
                signalMapTmp.put(temp.get(j).nLid, temp.get(j));
            }
            Set<Map.Entry<Integer, CDiagMntSignal>> entrys = signalMapTmp.entrySet();
            for (Map.Entry<Integer, CDiagMntSignal> entry : entrys) {
                didsTmp.add(entry.getKey());
            }

            signalMapTemp.add(signalMapTmp);
            didsTemp.add(didsTmp);
        }

        return m_RxMntSigList.length;
    }

    /**
     * label is 1-based, so label 1 selects group 0; maxLabel is not used here.
     */
    public void InitDids(int label, int maxLabel) {
        signalMap = signalMapTemp.get(label - 1);
        dids = didsTemp.get(label - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int label, int maxLabel) {
        // Must follow getTotalLabel, which fills the groups; every value starts as "--".
        InitDids(label, maxLabel);
        Map<String, String> valueTmp = new LinkedHashMap<>();
        Set<Map.Entry<Integer, CDiagMntSignal>> entrys = signalMap.entrySet();
        for (Map.Entry<Integer, CDiagMntSignal> entry : entrys) {
            valueTmp.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", valueTmp.size() + "");
        return valueTmp;
    }

    @Override
    public boolean StopReadBatchData() {
        //0.服务索引
        ucTxData[0] = (byte) sId;
        if (0 == diagService.StopCanBatchDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 5)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger snRxDataSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, snRxDataSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sData = new StringBuilder();
                sData.append("rec >>>");
                for (int m = 0; m < snRxDataSize.getData(); m++) {
                    sData.append(String.format("%02X", ucRxData[m])).append(" ");
                }
                Log.d(TAG, sData.toString());
                // Stopping counts as done only when byte 1 is 0x62.
                if ((0x62) == (ucRxData[1] & 0xFF)) {
                    return true;
                } else if ((0x7F) == ucRxData[1]) {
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
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
    }

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        int size = dids.size();
        Map<String, Integer> mapInteger = new LinkedHashMap<>();
        //0.服务索引
        ucTxData[0] = (byte) sId;
        //1.服务ID长度
        ucTxData[1] = (byte) idLen;
        //2.动态定义的数据标识符个数
        ucTxData[2] = (byte) size;
        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i] = (byte) did;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i * 2] = (byte) ((did & 0xFF00) >> 8);
                ucTxData[4 + i * 2] = (byte) (did & 0x00FF);
            }
        }
        // The length is taken from ucTxData[1], which holds idLen. An idLen other than 1 or 2
        // writes no DIDs but still counts idLen bytes per DID.
        for (int i = 0; i < (3 + ucTxData[1] * size); i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }

        if (0 == diagService.SendCanBatchDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 3 + ucTxData[1] * size)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger snRxDataSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, snRxDataSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sData = new StringBuilder();
                sData.append("rec >>>");
                for (int m = 0; m < snRxDataSize.getData(); m++) {
                    sData.append(String.format("%02X", ucRxData[m])).append(" ");
                }
                Log.d(TAG, sData.toString());
                // A positive reply has 0x60 in byte 1; a refusal has 0x7F in byte 1 and its reason
                // in byte 3. Status 0 means an unrecognised reply, and the ErrorTag codes mean the
                // send or receive step itself failed.
                if ((0x60) == (ucRxData[1] & 0xFF)) {
                    mapInteger.put("status", 0x60);
                } else if ((0x7F) == ucRxData[1]) {
                    switch (ucRxData[3]) {
                        case 0x12://VCI不支持此服务
                            Log.i(TAG, "ReadBatchData VCI不支持此服务");
                            mapInteger.put("status", 0x12);
                            break;
                        case 0x22://CAN诊断服务没有打开
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            mapInteger.put("status", 0x22);
                            break;
                        case 0x33://VCI忙或者上一个批量读取没有结束
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            mapInteger.put("status", 0x33);
                            break;
                        default:
                            mapInteger.put("status", 0);
                            Log.i(TAG, "ReadBatchData unknow status");
                            break;
                    }

                } else {
                    mapInteger.put("status", 0);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
                return mapInteger;
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                mapInteger.put("status", ErrorTag.ERROR_0x02);
                return mapInteger;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            mapInteger.put("status", ErrorTag.ERROR_0x01);
            return mapInteger;
        }
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        Map<String, String> valueTmp = new LinkedHashMap<>();
        int size = dids.size();
        //0.服务索引
        ucTxData[0] = (byte) sId;
        //1.服务ID长度
        ucTxData[1] = (byte) idLen;
        //2.动态定义的数据标识符个数
        ucTxData[2] = (byte) size;
        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i] = (byte) did;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i * 2] = (byte) ((did & 0xFF00) >> 8);
                ucTxData[4 + i * 2] = (byte) (did & 0x00FF);
            }
        }
        for (int i = 0; i < (3 + ucTxData[1] * size); i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }

        if (0 == diagService.GetCanBatchDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 3 + ucTxData[1] * size)) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
            VciInterger snRxDataSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, snRxDataSize, TIME_OUT)) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder sData = new StringBuilder();
                sData.append("GetBatchData rec >>>");
                for (int m = 0; m < snRxDataSize.getData(); m++) {
                    sData.append(String.format("%02X", ucRxData[m])).append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>" + sData.toString());
                if ((0x61) == (ucRxData[0] & 0xFF)) {
                    //传入数据流
                    valueTmp.clear();
                    valueTmp = parseData();
                } else if ((0x7F) == ucRxData[1]) {
                    switch (ucRxData[3]) {
                        case 0x12://VCI不支持此服务
                            Log.i(TAG, "VCI不支持此服务");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                            break;
                        case 0x22://CAN诊断服务没有打开
                            Log.i(TAG, "批量读取服务没有打开");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                            break;
                        case 0x33://VCI忙或者上一个批量读取没有结束
                            Log.i(TAG, "VCI批量读取没有结束");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                            break;
                        default:
                            Log.i(TAG, " GetBatchData unknow status");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                            break;
                    }
                } else {
                    Log.i(TAG, "GetBatchData 未知错误");
                    valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                }
                return valueTmp;
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
                return valueTmp;
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
            return valueTmp;
        }
    }

}
