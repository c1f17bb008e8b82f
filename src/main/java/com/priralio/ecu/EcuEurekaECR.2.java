package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuEurekaECR extends Ecu {

    public static final String TAG = "DiagService";

    public int nMntSigListSize = 29;
    private boolean m_bInitSuccess = false;
    public byte ucTxData[] = new byte[1024];
    public byte ucRxData[] = new byte[1024];

    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];

    VciDiagProtocolService diagService = null;

    private Map<String, String> parseData() {
        Map<String, String> map = new LinkedHashMap<>();

        int len = (ucRxData[4] & 0xff) * 256 + (ucRxData[5] & 0xff);
        len = Math.min(len, ucRxData.length - 6);
        byte[] realData = new byte[len];
        System.arraycopy(ucRxData, 6, realData, 0, len);
        StringBuilder data = new StringBuilder();
        data.append("realData rec >>>");
        for (int i = 0; i < len; i++) {
            data.append(String.format("%02X", realData[i])).append(" ");
        }

        Log.d(TAG, "realData rec>>>" + data.toString());

        int pid = ucTxData[1] + 1;
        int dataIndex = 0;
        for (Map.Entry<Integer, CDiagMntSignal> stringCDiagMntSignalEntry : signalMap.entrySet()) {
            int pid1 = stringCDiagMntSignalEntry.getKey();
            CDiagMntSignal cDiagMntSignal = stringCDiagMntSignalEntry.getValue();
            CDiagMntSubSignal[] subSigList = cDiagMntSignal.SubSigList;
            int dataLen = (subSigList[cDiagMntSignal.nSubSigCnt - 1].nBitOffset + subSigList[cDiagMntSignal.nSubSigCnt - 1].nBitLength) / 8;
            if (dataIndex < len) {
                if (ucTxData[0] + 0x40 == realData[dataIndex]) {
                    dataIndex += dataLen + pid;
                    int realDataInt;
                    if (2038 == pid1) {
                        StringBuilder dataStr = new StringBuilder();
                        for (int k = dataIndex; k < len; k++) {
                            dataStr.append(String.format("%02X", realData[k])).append(" ");
                        }
                        realDataInt = (realData[dataIndex + 33] & 0xff) + (realData[dataIndex + 34] & 0xFF) * 256;
                    } else {
                        realDataInt = 0;
                        for (int i = dataIndex - dataLen; i < dataIndex; i++) {
                            realDataInt += (realData[i] & 0xFF) * Math.pow(256, dataIndex - i - 1);
                        }
                    }
                    StringBuilder data1 = new StringBuilder();
                    for (int i = dataIndex - dataLen - pid; i < dataIndex; i++) {
                        data1.append(String.format("%02X", realData[i])).append(" ");
                    }
                    Log.d(TAG, "test data>>>" + data1.toString());
                    Double value = 0.0;
                    switch (subSigList[0].nDataType) {
                        case 0x00:
                            value = realDataInt * subSigList[0].dbLinearFactor + subSigList[0].dbLinearOffset;
                            String valueStr = String.format("%.1f", value) + subSigList[0].sUnit;
                            map.put(subSigList[0].sName, valueStr);
                            break;
                        case 0x04:
                            Map<Integer, String> enumSignalMap = subSigList[0].enumValue;
                            int realDataIntNew = (int) (realDataInt * subSigList[0].dbLinearFactor + subSigList[0].dbLinearOffset);
                            if (enumSignalMap.containsKey(realDataIntNew)) {
                                map.put(subSigList[0].sName, enumSignalMap.get(realDataIntNew));
                            } else {
                                map.put(subSigList[0].sName, "未知状态");
                            }
                            break;
                        case 5:
                            String hex = String.format("%02X", realDataInt) + subSigList[0].sUnit;
                            map.put(subSigList[0].sName, hex);
                            break;
                    }
                } else {
                    map.put(subSigList[0].sName, "--");
                    dataIndex = dataIndex + 3;
                }
            }
        }
        return map;
    }


    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal m_RxMntSigList[]) {
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> kvList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return kvList;
        }

        nMntSigListSize = m_RxMntSigList.length;

        VciInterger uiDatLen = new VciInterger();
        byte ucData[] = new byte[255];


        for (int i = 0; i < nMntSigListSize; i++) {
            if (Diag_ReadEcuData(m_RxMntSigList[i].nLid, ucData, uiDatLen) == false) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                kvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                String sContent;
                int uiValue = 0;
                int nReversed;
                int nBitOffsetStart = 0;
                int nBitOffsetEnd = 0;
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                nBitOffsetStart = nBitOffset / 8;
                nBitOffsetEnd = (nBitLength + 7) / 8 + nBitOffsetStart;//向上取整
                nReversed = nBitOffset % 8;    //掩码起始位偏移

                if (0x10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    for (int j = nBitOffsetStart; j < nBitOffsetEnd; j++) {
                        uiValue += (ucData[j] & 0xff) << (j - nBitOffsetStart) * 8;
                    }
                } else {
                    for (int j = nBitOffsetStart; j < nBitOffsetEnd; j++) {
                        uiValue += (ucData[j] & 0xff) << (nBitOffsetEnd - j - 1) * 8;
                    }
                }

                int nMask = 0;
                for (int k = nReversed; k < nReversed + nBitLength; k++) {
                    nMask += 1 << k;	//掩码值
                }
                //掩码移位
                int value = (uiValue & nMask) >> nReversed;

                if (0x04 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(value);
                    if (sContent == null) {
                        sContent = String.format("%d", value);
                    }
                } else if (0x05 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%02X", value);
                } else if (0x0a == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%d", value);
                } else {
                    double physics = value * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    sContent = String.format("%.2f", physics);
                }

                m_RxMntSigList[i].SubSigList[0].sContent = sContent;
                kvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }

        return kvList;
    }

    @Override
    public ArrayList<Integer> readEngineStartData() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.clear();

        if (!m_bInitSuccess) {
            return null;
        }

        String hexStr = "";
        byte ucData[] = new byte[255];
        VciInterger uiDatLen = new VciInterger();
        ucTxData[0] = 0x22;
        ucTxData[1] = 0x07;
        ucTxData[2] = (byte) 0xf6;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            Log.v(TAG, "readEngineStartData SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "readEngineStartData GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    hexStr = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, ucData, 0, uiDatLen.getData());

                    int rawVoltage = ucData[0] & 0xFF;
                    int rawMsl = ucData[1] & 0xFF;
                    int rawProp = ucData[2] & 0xFF;
                    int rawIat = (ucData[3] & 0xFF) + ((ucData[4] & 0xFF) * 256);
                    int rawTps = ((ucData[9] & 0xFF) + ((ucData[10] & 0xFF) * 256)) / 128;
                    int rawEtv = ((ucData[11] & 0xFF) + ((ucData[12] & 0xFF) * 256) - 500) * 1800 / 4000;
                    int rawMap = ((ucData[23] & 0xFF) + ((ucData[24] & 0xFF) * 256)) * 5 / 1024;
                    int rawCan = (ucData[25] & 0xFF) + (ucData[26] & 0xFF) * 256;

                    list.add(rawVoltage);
                    list.add(rawMsl);
                    list.add(rawProp);
                    list.add(rawIat);
                    list.add(rawTps);
                    list.add(rawEtv);
                    list.add(rawMap);
                    list.add(rawCan);

                    return list;
                } else {
                    Log.v(TAG, "readEngineStartData Unknow response.");
                    hexStr = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);
                }
            } else {
                Log.v(TAG, "readEngineStartData GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "readEngineStartData SendCanDiagData Error.");
        }

        return null;
    }

    @Override
    public boolean startIoControl(int datatoSend) {

        if (!m_bInitSuccess) {
            return false;
        }

        String hexStr = "";
        byte ucData[] = new byte[255];
        VciInterger uiDatLen = new VciInterger();
        ucTxData[0] = 0x2f;
        ucTxData[1] = 2;
        ucTxData[2] = 3;
        ucTxData[3] = (byte) (datatoSend & 0x0f);

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4)) {
            Log.v(TAG, "startIoControl SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "startIoControl GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    hexStr = "startIoControl ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, ucData, 0, uiDatLen.getData());

                    return true;
                } else {
                    Log.v(TAG, "startIoControl Unknow response.");
                    hexStr = "startIoControl ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);
                }
            } else {
                Log.v(TAG, "startIoControl GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "startIoControl SendCanDiagData Error.");
        }
        return false;
    }

    @Override
    public synchronized boolean saveCheck() {

        if (!m_bInitSuccess) {
            return false;
        }
        String hexStr = "";
        byte ucData[] = new byte[255];

        VciInterger uiDatLen = new VciInterger();

        ucTxData[0] = 0x10;
        ucTxData[1] = (byte) 0x86;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2)) {
            Log.v(TAG, "saveCheck SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "saveCheck GetCanDiagData Success");
                hexStr = "saveCheck ResposneData -> ";
                for (int i = 0; i < uiDatLen.getData(); i++) {
                    hexStr += String.format("%02X ", ucRxData[i]);
                }
                Log.v(TAG, hexStr);

                if (ucRxData[0] == 0x50) {
                    hexStr = "saveCheck ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, ucData, 0, uiDatLen.getData());
                    byte ucOut[] = new byte[255];
                    if (saveCheck_step2(ucOut)) {
                        if (saveCheck_step3(ucOut)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    Log.v(TAG, "saveCheck Unknow response.");
                }
            } else {
                Log.v(TAG, "saveCheck GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "saveCheck SendCanDiagData Error.");
        }

        return false;
    }

    private synchronized boolean saveCheck_step2(byte ucOut[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        String hexStr = "";
        byte ucData[] = new byte[255];

        VciInterger uiDatLen = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x03;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2)) {
            Log.v(TAG, "saveCheck_step2 SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "saveCheck_step2 GetCanDiagData Success");
                if (ucRxData[0] == 0x67) {
                    hexStr = "saveCheck_step2 ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, ucData, 0, uiDatLen.getData());

                    int seed = (ucData[0] & 0xff) * 256 * 256 * 256 + (ucData[1] & 0xff) * 256 * 256 + (ucData[2] & 0xff) * 256 + (ucData[3] & 0xff);
                    // security access key derived from the received seed
                    int key = ((~seed) & 0xffffffff & 0x8DEA743B) + 0x8501;

                    ucOut[0] = (byte) ((key & 0xff000000) >> 24);
                    ucOut[1] = (byte) ((key & 0x00ff0000) >> 16);
                    ucOut[2] = (byte) ((key & 0x0000ff00) >> 8);
                    ucOut[3] = (byte) ((key & 0x000000ff));
                    return true;
                } else {
                    Log.v(TAG, "saveCheck_step2 Unknow response.");
                }
            } else {
                Log.v(TAG, "saveCheck_step2  GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "saveCheck_step2  SendCanDiagData Error.");
        }
        return false;
    }

    private synchronized boolean saveCheck_step3(byte ucIn[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        String hexStr = "";
        byte ucData[] = new byte[255];
        VciInterger uiDatLen = new VciInterger();
        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        ucTxData[2] = ucIn[0];
        ucTxData[3] = ucIn[1];
        ucTxData[4] = ucIn[2];
        ucTxData[5] = ucIn[3];

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6)) {
            Log.v(TAG, "saveCheck_step3 SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "saveCheck_step3 GetCanDiagData Success");
                if (ucRxData[0] == 0x67) {
                    hexStr = "saveCheck_step3 ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, ucData, 0, uiDatLen.getData());

                    return true;
                } else {
                    Log.v(TAG, "saveCheck_step3 Unknow response.");
                }
            } else {
                Log.v(TAG, "saveCheck_step3 GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "saveCheck_step3 SendCanDiagData Error.");
        }

        return false;
    }

}
