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
import com.priralio.constant.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuSCRAct31 extends Ecu {
    public static final String TAG = "DiagService";
    public static final int nDtcListSize = 120;                //故障码数目
    public static final int nEcuIdListSize = 2; //ECUid数据参数目
    public int nMntSigListSize = 50;     //数据流数目
    private boolean m_bInitSuccess = false;
    public byte[] ucTxData = new byte[260];

    public byte[] ucRxData = new byte[260];
    public byte[] ucRxDataBuff = new byte[260];
    public byte[] ucSeedArr = new byte[4];
    public byte[] ucKeyArr = new byte[4];
    public byte ucChan = 0;
    public byte ucIndex = 0;
    public int nResult = 0;
    public int nRxID = 0x58DAFA3D;
    public int nTxID = 0x58DA3DFA;
    public byte ucSTMin = 0x14;
    public byte ucBSMax = 0x00;
    public boolean bService = false;
    public boolean bSA = true;
    VciInterger vciIndex = new VciInterger();
    VciInterger vciRxResLen = new VciInterger();
    VciInterger vciRxDataLen = new VciInterger();
    public int nTxDataLen = 0;
    private CanLineConfig canConfig = new CanLineConfig();
    VciDiagProtocolService diagService = null;

    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];


    public EcuSCRAct31() {
        InitSetDiagData();
    }

    //初始化诊断服务
    @Override
    public boolean InitServcie() {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Any running service is stopped before the working mode is set and a new service is
        // started.
        nResult = diagService.StopKwpService();
        if (nResult == 0) {
            Log.v("InitServcie", "StopKwpService success.");
        } else {
            Log.v("InitServcie", "StopKwpService Error.");
            return false;
        }
        nResult = diagService.SetWorkingMode((byte) 2);
        if (nResult == 0) {
            Log.v("InitServcie", "SetWorkingMode success.");
        } else {
            Log.v("InitServcie", "SetWorkingMode Error.");
            return false;
        }
        nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIndex, ucSTMin, ucBSMax);
        if (nResult == 0) {
            Log.v("InitServcie", "StartKwpService success.");
        } else {
            Log.v("InitServcie", "StartKwpService Error.");
            return false;
        }
        // Channels 0, 1 and 4 each have their own baud fields. Any other channel falls back to the
        // channel 0 fields.
        if (0 == ucChan) {
            canConfig.baud_0 = (short) 0x80FA;
            canConfig.bt_0 = 0;
        } else if (1 == ucChan) {
            canConfig.baud_1 = (short) 0x80FA;
            canConfig.bt_1 = 0;
        } else if (4 == ucChan) {
            canConfig.baud_4 = (short) 0x80FA;
            canConfig.bt_4 = 0;
        } else {
            canConfig.baud_0 = (short) 0x80FA;
            canConfig.bt_0 = 0;
        }
        nResult = diagService.OpenCANBus(canConfig);
        if (nResult == 0) {
            Log.v("InitServcie", "OpenCAnBus success.");
        } else {
            Log.v("InitServcie", "OpenCAnBus Error.");
            // The service started above is stopped again so that a failed init leaves nothing
            // running.
            diagService.StopKwpService();
            return false;
        }
        // The index from StartKwpService is kept only after the bus opened.
        ucIndex = (byte) vciIndex.getData();
        // This flag gates every read method. It is set only when all four steps succeeded.
        m_bInitSuccess = true;
        return true;
    }

    //退出诊断服务
    @Override
    public boolean ExitService() {
        if (diagService != null) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        // The flag is cleared even when no service was ever created.
        m_bInitSuccess = false;
        return true;
    }

    //读取Ecu的Id
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> listData = new ArrayList<>();
        // This method returns null when not initialised or when any step fails. ReadData returns
        // an empty list instead, and ReadDtc returns a single error entry.
        if (m_bInitSuccess == false) {
            return null;
        }
        //诊断订制
        bService = DiagTesterPresent();
        if (bService == false) {
            return null;
        }
        //请求密钥
        bService = DiagRequestSeed((byte) 0x09, ucSeedArr);
        if (bService == false) {
            return null;
        }
        //转换密钥
        if (bSA) {
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            //发送密钥
            bService = DiagSendKey((byte) 0x0a, ucKeyArr);
            if (bService == false) {
                return null;
            }
        }
        bService = DiagStartSession((byte) 0x81);
        if (bService == false) {
            return null;
        }
        for (int i = 0; i < nEcuIdListSize; i++) {
            bService = DiagReadECUID(m_RxEcuIdList[i].nLID, ucRxDataBuff, vciRxDataLen);
            if (bService == false) {
                m_RxEcuIdList[i].sContent = "--";
                listData.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent = "";
                // Each byte becomes one char. A negative byte sign-extends, so 0xC8 becomes the
                // char 0xFFC8.
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) (ucRxDataBuff[j]);
                    }
                } else if (3 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        // %X on a byte prints its unsigned value, so -1 gives FF.
                        m_RxEcuIdList[i].sContent += String.format("%02X", ucRxDataBuff[j]);
                    }
                } else {
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        // %d on a byte prints its signed value, so 0xC8 gives -56.
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucRxDataBuff[j]);
                    }
                }
                listData.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        //后续的诊断服务订制
        DiagExitSession();
        return listData;
    }


    @Override
    public int getTotalLabel(int size) {
        // Each call appends one map and one DID list per group to signalMapTemp and didsTemp
        // without clearing them. The return value is the signal count, not the group count.
        List eventsInfoGroups = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), size);
        for (int j = 0; j < eventsInfoGroups.size(); j++) {
            Map<Integer, CDiagMntSignal> tempSignalMap = new LinkedHashMap<>();
            List<Integer> tempDidsList = new ArrayList<>();
            List<CDiagMntSignal> tempCanSigList = (List<CDiagMntSignal>) eventsInfoGroups.get(j);
            for (int k = 0; k < tempCanSigList.size(); k++) {
                // A repeated nLid within a group keeps the later signal at the earlier position.
                tempSignalMap.put((tempCanSigList.get(k)).nLid, tempCanSigList.get(k));
            }
            for (Map.Entry<Integer, CDiagMntSignal> s : tempSignalMap.entrySet()) {
                tempDidsList.add(s.getKey());
            }
            signalMapTemp.add(tempSignalMap);
            didsTemp.add(tempDidsList);
        }
        return m_RxMntSigList.length;
    }

    public void InitDids(int i, int page) {
        // i is a 1-based group number, so 1 selects the first group.
        signalMap = signalMapTemp.get(i - 1);
        dids = didsTemp.get(i - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int num, int start) {
        InitDids(num, start);
        Map<String, String> currentTitleAndList = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> s : signalMap.entrySet()) {
            // Signals that share a name collapse into a single entry.
            currentTitleAndList.put(s.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", currentTitleAndList.size() + "");
        return currentTitleAndList;
    }

    //读取DTC
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> listDtc = new ArrayList<>();
        // The count from DiagReadDTC indexes these arrays, so it must not exceed 255.
        int nDtcData[] = new int[255];
        byte ucStatus[] = new byte[255];
        boolean bFind;
        int j = 0;
        int nTempData = 0;
        if (m_bInitSuccess == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        //诊断订制
        bService = DiagTesterPresent();
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        //请求密钥
        bService = DiagRequestSeed((byte) 0x09, ucSeedArr);
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        //转换密钥
        if (bSA) {
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            //发送密钥
            bService = DiagSendKey((byte) 0x0a, ucKeyArr);
            if (bService == false) {
                CDtc cDtc = new CDtc();
                cDtc.sDtcName = "读取错误";
                cDtc.sDtcDes = "ECU未初始化";
                listDtc.add(cDtc);
                return listDtc;
            }
        }
        bService = DiagStartSession((byte) 0x81);
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        bService = DiagReadDTC(nDtcData, ucStatus, vciRxDataLen);
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "读取DTC服务错误";
            listDtc.add(cDtc);
            return listDtc;
        }
        for (int i = 0; i < vciRxDataLen.getData(); i++) {
            CDtc cDtc = new CDtc();
            bFind = false;
            // The first match wins. Every entry up to nDtcListSize must be filled, because a null
            // entry is dereferenced here.
            for (j = 0; j < nDtcListSize; j++) {
                if (nDtcData[i] == m_TotalDtcList[j].nDtc) {
                    nTempData = j;
                    bFind = true;
                    break;
                }
            }
            if (true == bFind) {
                cDtc.sDtcName = m_TotalDtcList[nTempData].sDtcName;
                // Codes print with at least four hex digits, so 0x0123 gives P0123.
                cDtc.sDtcDes = String.format("P%04X", nDtcData[i]);
                cDtc.sAdviceDes = m_TotalDtcList[nTempData].sAdviceDes;
            } else {
                cDtc.sDtcName = "未知故障";
                cDtc.sDtcDes = String.format("P%04X", nDtcData[i]);
                cDtc.sAdviceDes = "--";
            }
            // Only a high nibble of exactly 8 counts as current. 0x8F is current, while 0x40 and
            // 0xC0 are shown as history.
            if (0x80 == (ucStatus[i] & 0xF0)) {
                cDtc.sDtcName = cDtc.sDtcName + "(当前故障)";
            } else {
                cDtc.sDtcName = cDtc.sDtcName + "(历史故障)";
            }
            listDtc.add(cDtc);
        }
        DiagExitSession();
        return listDtc;
    }


    @Override
    public List<String> ReadDataTitle() {
        List<String> Title_List = new ArrayList<>();
        for (int i = 0; i < nMntSigListSize; i++) {
            Title_List.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return Title_List;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument keeps the current list.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }


    //读取数据流
    @Override
    public List<Ckv> ReadData() {
        int nDataID = 0x0;
        int nMask = 0;
        int j;
        int nTempStart = 0, nTempEnd = 0, nTempOffset = 0;
        List<Ckv> listData = new ArrayList<>();
        if (m_bInitSuccess == false) {
            return listData;
        }
        // The count is refreshed from the array because setM_RxMntSigList can install an array of
        // another length. ReadDataTitle uses whatever count was last stored.
        nMntSigListSize = m_RxMntSigList.length;
        //诊断订制
        bService = DiagTesterPresent();
        if (bService == false) {
            return listData;
        }
        //请求密钥
        bService = DiagRequestSeed((byte) 0x09, ucSeedArr);
        if (bService == false) {
            return listData;
        }
        //转换密钥
        if (bSA) {
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            //发送密钥
            bService = DiagSendKey((byte) 0x0a, ucKeyArr);
            if (bService == false) {
                return listData;
            }
        }
        bService = DiagStartSession((byte) 0x81);
        if (bService == false) {
            return listData;
        }
        //此处是数据发送
        for (int i = 0; i < nMntSigListSize; i++) {
            bService = DiagReadEcuData(m_RxMntSigList[i].nLid, ucRxDataBuff, vciRxDataLen);
            if (bService == false) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                listData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                nTempStart = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                nTempEnd = m_RxMntSigList[i].SubSigList[0].nBitLength;
                // Split the bit position into a byte offset and a bit shift, and round the length
                // up to whole bytes. With nBitOffset 12 and nBitLength 10 this reads bytes 1 and 2
                // and shifts right by 4.
                nTempOffset = nTempStart / 8;
                nTempEnd = (nTempEnd + 7) / 8;
                nTempStart = nTempStart % 8;
                if (16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // 小端字节序
                    for (nTempEnd += nTempOffset, nDataID = 0, j = nTempOffset; j < nTempEnd; j++) {
                        // The mask 0xff keeps a negative Java byte from sign-extending into the
                        // upper bits.
                        nDataID = nDataID + ((ucRxDataBuff[j] & 0xff) << ((j - nTempOffset) * 8));
                    }
                } else {
                    // 大端字节序
                    for (nTempEnd += nTempOffset, nDataID = 0, j = nTempOffset; j < nTempEnd; j++) {
                        nDataID = nDataID + ((ucRxDataBuff[j] & 0xff) << ((nTempEnd - j - 1) * 8));
                    }
                }
                nMask = 0;
                // Builds nBitLength one-bits starting at nTempStart. The value fits the int
                // accumulator only while nTempStart plus nBitLength stays within 32.
                for (j = nTempStart; j < (nTempStart + m_RxMntSigList[i].SubSigList[0].nBitLength); j++) {
                    nMask += (1 << j);
                }
                // With a start of 4 and a length of 10, the mask is 0x3FF0, and the result is bits
                // 4 to 13 moved down to bit 0.
                nDataID = (nDataID & nMask) >> nTempStart;
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(nDataID);
                    // When the enum lookup gives null, the raw number is shown in decimal instead.
                    if (null == m_RxMntSigList[i].SubSigList[0].sContent) {
                        m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nDataID);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // The width sets a minimum number of hex digits. Wider values are printed in
                    // full, not cut.
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%08X", nDataID);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", nDataID);
                } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%04X", nDataID);
                } else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // The cast makes the low byte signed before scaling, so 0xFE counts as -2, not
                    // 254.
                    byte fVal = (byte) (nDataID & 0xff);
                    double nVal = fVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nVal);
                } else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // The cast makes the low 16 bits signed, so 0xFFFE counts as -2.
                    short fVal = (short) (nDataID & 0xffff);
                    double nVal = fVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nVal);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nDataID);
                } else {
                    // The value stays unsigned here, so 0xFE is scaled as 254.
                    double nVal = nDataID * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nVal);
                }
                listData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        //后续的诊断服务订制
        DiagExitSession();
        return listData;
    }

}
