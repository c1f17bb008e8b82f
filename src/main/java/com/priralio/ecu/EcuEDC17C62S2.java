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

/**
 * ECU driver that reads identification data and grouped live data from the VCI over CAN, using
 * batch requests built around service sId.
 */
public class EcuEDC17C62S2 extends Ecu {
    public static final String TAG = "DiagService";

    /**
     * Set only when every InitServcie step succeeds and cleared by ExitService. ReadEcuId returns
     * an empty list while it is false.
     */
    private boolean m_bInitSuccess = false;
    public static final int nEcuIdListSize = 7;
    public static final int nDtcListSize = 439;
    /**
     * The signal array is sized from this value at construction, so changing it later does not
     * resize m_RxMntSigList.
     */
    public int nMntSigListSize = 48;
    /**
     * This buffer is shared by every request. StopReadBatchData sets only byte 0, so its other
     * bytes still hold the previous batch request.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];
    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];

    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize]; //所有DTC列表
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];	 //采集后的DTC列表

    VciDiagProtocolService diagService = null;
    public int nChan = 0; // 默认为0
    public int sId = 0x21; // 默认为0x21服务
    /**
     * Only 1 and 2 are encoded. The frame length is still idLen * count + 3, whatever the value.
     */
    public int idLen = 0x02; //默认为2字节ID
    /**
     * 初始化数据流和故障码DID的LID列表
     */
    public EcuEDC17C62S2(Context context) {
        this.context = context;
        InitSetDiagData();
    }


    public EcuEDC17C62S2() {
        // 初始化系统诊断配置信息
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        // The order matters: stop the channel, set the mode, start it, then open CAN. A failed
        // stop is only logged and does not abort the sequence.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // step 1: 操作VCI前需要先停止该通道
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        if (0 == diagService.SetWorkingMode((byte) 0x02)) {
            Log.i(TAG, "SetWorkingMode Success.");
            // step 3: 启动通道
            VciInterger InitRetData = new VciInterger();

            if (0 == diagService.StartKwpService((byte) 0x00, 0x0611, 0x06f0, InitRetData, (byte) 0x14, (byte) 0x00)) {
                Log.i(TAG, "StartKwpService Success.");
                // step4 2. 配置CAN波特率 --> 打开CAN设备
                CanLineConfig lineconfig = new CanLineConfig();
                lineconfig.baud_0 = (short) 0x80fa;
                lineconfig.bt_0 = (byte) 0x00;
                if (0 == diagService.OpenCANBus(lineconfig)) {
                    Log.i(TAG, "OpenCANBus Success.");
                    m_bInitSuccess = true;
                    return true;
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


    @Override
    public boolean ExitService() {
        // Cleared before closing, so ID reads stop even if closing fails. This method returns
        // false on every path.
        m_bInitSuccess = false;
        if (diagService != null) {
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
        return false;
    }


    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> list = new ArrayList<Ckv>();
        if (!m_bInitSuccess) {
            return list;
        }
        // The buffer is reused for every ID. Only the first data.getData() bytes of each reply are
        // read.
        byte ucData[] = new byte[255];
        VciInterger data = new VciInterger();
        for (int i = 0; i < nEcuIdListSize; i++) {
            // Every slot of m_RxEcuIdList must be filled before this runs. The cast keeps only the
            // low 8 bits of nLID.
            if (Diag_ReadEcuID((byte) m_RxEcuIdList[i].nLID, ucData, data)) {
                m_RxEcuIdList[i].sContent = "";
                // Type 1 is copied as characters. Any other type prints each byte as two decimal
                // digits: bytes 0x01 0x17 give "0123". Java bytes are signed, so 0xC8 prints as
                // "-56".
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < data.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) ucData[j];
                    }
                } else {
                    for (int j = 0; j < data.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucData[j]);
                    }
                }
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            } else {
                // A failed read still adds an entry, so the list always has nEcuIdListSize items
                // once initialised.
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return list;
    }

    @Override
    public int getTotalLabel(int listSize) {

        // Each group becomes one map and one DID list, appended to signalMapTemp and didsTemp
        // without clearing them, so every call adds more groups.
        List<CDiagMntSignal> listSectionTemp = Arrays.asList(m_RxMntSigList);
        List<List<CDiagMntSignal>> list = ListUtils.fixedGrouping(listSectionTemp, listSize);
        for (int i = 0; i < list.size(); i++) {
            Map<Integer, CDiagMntSignal> map = new LinkedHashMap<Integer, CDiagMntSignal>();
            List<Integer> dids = new ArrayList<Integer>();
            List<CDiagMntSignal> temp = list.get(i);
            for (int j = 0; j < temp.size(); j++) {
                // Keyed by nLid. A repeated LID keeps its first position but takes the later
                // signal, so a group can hold fewer DIDs than signals.
                map.put(temp.get(j).nLid, temp.get(j));
            }
            for (Map.Entry<Integer, CDiagMntSignal> entry : map.entrySet()) {
                dids.add(entry.getKey());
            }
            signalMapTemp.add(map);
            didsTemp.add(dids);
        }
        // This is the total number of signals, not the number of groups.
        return m_RxMntSigList.length;
    }

    // 选取第 label 组（从1开始）的数据流信号和DID列表
    public void InitDids(int label, int pageNum) {
        // label counts from 1. A label of 0 or one past the last group throws
        // IndexOutOfBoundsException.
        signalMap = signalMapTemp.get(label - 1);
        dids = didsTemp.get(label - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int label, int pageNum) {

        InitDids(label, pageNum);
        Map<String, String> mapTitleAndName = new LinkedHashMap<String, String>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            // Keyed by the first sub-signal name, so signals sharing a name collapse into one row.
            // "--" is a placeholder until data arrives.
            mapTitleAndName.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", mapTitleAndName.size() + "");
        return mapTitleAndName;
    }

    @Override
    public boolean StopReadBatchData() {
        ucTxData[0] = (byte) sId; // 读数据流
        // Sends 5 bytes of the shared buffer. A positive reply has 0x62 in byte 1. A 0x7F reply
        // carries its code in byte 3.
        if (0 == diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            // step 3：接收数据
            VciInterger data = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, data, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sbBuf = new StringBuilder();
                sbBuf.append("rec >>>");
                for (int i = 0; i < data.getData(); i++) {
                    sbBuf.append(String.format("%02X", ucRxData[i]));
                    sbBuf.append(" ");
                }
                Log.d(TAG, sbBuf.toString());
                if (0x62 == ucRxData[1]) {
                    return true;
                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x12) {
                        Log.i(TAG, "VCI不支持此服务");
                    } else {
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                } else {
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));

            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
        }


        return false;
    }

    /**
     *
     * @return status
     * status:
     * 96（int两字节）服务正常运行
     * 18（int两字节）VCI不支持此服务
     * 34（int两字节）设置无效，CAN诊断服务没有打开
     * 51（int两字节）VCI忙或者上一个批量读取没有结束
     */

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        // dids must already be chosen through InitDids, and diagService must be set by
        // InitServcie.
        int listSize = dids.size();
        ucTxData[0] = (byte) sId; // 读数据流
        ucTxData[1] = (byte) idLen; // ID长度 两字节
        // The count is one byte, so a group must hold at most 255 DIDs.
        ucTxData[2] = (byte) listSize; //列表长度
        if (idLen == 1) {
            for (int i = 0; i < listSize; i++) {
                int temp = dids.get(i);
                ucTxData[i + 3] = (byte) temp;
            }
        } else if (idLen == 2) {
            // Two-byte DIDs are written high byte first. For DIDs 0x1234 and 0x0056 the frame is
            // 21 02 02 12 34 00 56, with length 2*2+3 = 7.
            for (int i = 0; i < listSize; i++) {
                int temp = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((temp & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (temp & 0x00FF);
            }
        }

        // ucTxData[1] equals idLen here, so this loop and the send cover the whole frame.
        for (int i = 0; i < ucTxData[1] * listSize + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }

        if (0 == diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * listSize + 3)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            // step 3：接收数据
            VciInterger data = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, data, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sbBuf = new StringBuilder();
                sbBuf.append("rec >>>");
                for (int i = 0; i < data.getData(); i++) {
                    sbBuf.append(String.format("%02X", ucRxData[i]));
                    sbBuf.append(" ");
                }
                Log.d(TAG, sbBuf.toString());
                // Status 0x60 (96) means running, 0x12 (18) unsupported, 0x22 (34) CAN service not
                // open, 0x33 (51) busy. 0 means any other reply.
                if (0x60 == ucRxData[1]) {
                    map.put("status", (int) 0x60);
                    return map;
                } else if (0x7F == ucRxData[1]) {
                    //错误信息
                    if (ucRxData[3] == 0x12) {
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        map.put("status", (int) 0x12);
                        return map;
                    } else if (ucRxData[3] == (byte) 0x22) {
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        // Codes 0x22 and 0x33 fall through to the final return, with the same
                        // result as returning here.
                        map.put("status", (int) 0x22);
                    } else if (ucRxData[3] == (byte) 0x33) {
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        map.put("status", (int) 0x33);
                    } else {
                        map.put("status", (int) 0x00);
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                } else {
                    map.put("status", (int) 0x00);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                // A send failure reports ERROR_0x01 and a receive failure ERROR_0x02, separate
                // from the reply codes.
                map.put("status", ErrorTag.ERROR_0x02);
                return map;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            map.put("status", ErrorTag.ERROR_0x01);
            return map;
        }


        return map;
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        Map<String, String> mapTmp = new LinkedHashMap<String, String>();
        int listSize = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen; // ID长度 两字节
        ucTxData[2] = (byte) listSize; //列表长度
        if (idLen == 1) {
            for (int i = 0; i < listSize; i++) {
                int temp = dids.get(i);
                ucTxData[i + 3] = (byte) temp;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < listSize; i++) {
                int temp = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((temp & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (temp & 0x00FF);
            }
        }

        for (int i = 0; i < ucTxData[1] * listSize + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }

        if (0 == diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * listSize + 3)) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
            // step 3：接收数据
            VciInterger data = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, data, TIME_OUT)) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder sbBuf = new StringBuilder();
                sbBuf.append("GetBatchData rec >>>");
                for (int i = 0; i < data.getData(); i++) {
                    sbBuf.append(String.format("%02X", ucRxData[i]));
                    sbBuf.append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>" + sbBuf.toString());
                // A positive reply is recognised by 0x61 in byte 0. Negative replies are checked
                // in byte 1 with the code in byte 3.
                if (0x61 == ucRxData[0]) {
                    mapTmp.clear();
                    // parseData reads ucRxData, so it must run before another request overwrites
                    // the shared buffer.
                    mapTmp = parseData();
                } else if (0x7F == ucRxData[1]) {
                    //错误信息
                    if (ucRxData[3] == 0x12) {
                        Log.i(TAG, "VCI不支持此服务");
                        // Status text is always labelled with service 0x21, whatever sId holds.
                        mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                    } else if (ucRxData[3] == (byte) 0x22) {
                        Log.i(TAG, "批量读取服务没有打开");
                        mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                    } else if (ucRxData[3] == (byte) 0x33) {
                        Log.i(TAG, "VCI批量读取没有结束");
                        mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                    } else {
                        Log.i(TAG, " GetBatchData unknow status");
                        mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                    }
                } else {
                    Log.i(TAG, "GetBatchData 未知错误");
                    mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                }
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
        }

        return mapTmp;
    }
}
