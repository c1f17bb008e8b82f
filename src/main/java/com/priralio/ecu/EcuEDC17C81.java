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
 * 电喷 EDC17C81
 */
@SuppressWarnings("all")
public class EcuEDC17C81 extends Ecu {
    public static final String TAG = "DiagService";
    private boolean m_bInitSuccess = false;

    // EcuInfo
    public static final int nEcuIdListSize = 6;
    public int nMntSigListSize = 115;
    public static final int nDtcListSize = 789;

    /**
     * Both buffers are shared by every request, so only one exchange can be in flight at a time.
     */
    public byte[] ucTxData = new byte[1024];   // 数据发送区
    public byte[] ucRxData = new byte[1024];   // 数据接收区

    public int nRxEcuIdCnt = 0;
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];

    // 数据流参数
    // 当前读取数据流数量
    public int nRxMntSigCnt = 0;
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    // 当前读取故障码数量
    public int nRxDtcCnt = 0;
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

    public VciInterger nIndex = new VciInterger();

    VciDiagProtocolService diagService = null;

    public int nChan = 0;  /// 通道

    /**
     * sId and idLen head every batch request. Only id widths 1 and 2 are encoded.
     */
    public int sId = 0x22; /// 服务种类
    public int idLen = 2; /// ID长度
    public EcuEDC17C81() {
        /// 初始化诊断数据
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        // Steps run in this order: stop any running service, set mode 2, start the service on
        // 0x7e8/0x7e0, then open the bus. StartKwpService fills nIndex, which every later single
        // read passes back.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        }else{
            Log.e(TAG, "StopKwpService Error.");
        }
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "SetWorkingMode Success.");
            if (0 == diagService.StartKwpService((byte) nChan, 0x7e8, 0x7e0, nIndex, (byte) 20, (byte) 0)) {
                Log.i(TAG, "StartKwpService Success.");
                CanLineConfig canLineConfig = new CanLineConfig();
                canLineConfig.baud_0 = (short) (0x80FA);
                canLineConfig.bt_0 = 0;
                if (0 == diagService.OpenCANBus(canLineConfig)) {
                    Log.i(TAG, "OpenCANBus Success.");
                } else {
                    Log.e(TAG, "OpenCANBus Error.");
                    return false;
                }
            } else {
                Log.e(TAG, "StartKwpService Error");
                return false;
            }
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }
        // Only reached when mode, service and bus all succeeded. ReadEcuId checks this flag; the
        // batch methods do not.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // Cleared first so ReadEcuId returns nothing even if closing fails. The bus is closed
        // before the service stops, the reverse of the opening order. The result is always false.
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
        return false;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> temp = new ArrayList<>();
        // Before a successful InitServcie the list is empty. After it, the list always has one
        // entry per id, with "--" for every failed read.
        if (m_bInitSuccess == false) {
            return temp;
        }
        String st = "";
        for (int i = 0; i < nEcuIdListSize; i++) {
            // Relies on every slot having been filled by InitSetDiagData in the constructor.
            int pid = m_RxEcuIdList[i].nLID;
            ucTxData[0] = 0x22;
            ucTxData[1] = (byte) ((pid & 0xFF00) >> 8);
            ucTxData[2] = (byte) (pid & 0xFF);
            if (0 == diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3)) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
            } else {
                Log.e(TAG, "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                Ckv ckv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                temp.add(ckv);
                continue;
            }
            VciInterger vciDataLen = new VciInterger();
            if (0 == diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciDataLen, 5000)) {
                Log.i(TAG, "ReadData GetCanDiagData Success");
                for (int k = 0; k < vciDataLen.data; k++) {
                    st += "  " + String.format("%02X", ucRxData[k]);
                }
                Log.v("123", "ReadData GetCanDiagData Success" + st);
                // A 0x62 reply echoes the two id bytes after the response code, so data starts at
                // byte 3. A 10-byte reply yields 7 data bytes. A reply other than 0x62 or 0x7f
                // leaves sContent as it was.
                if (0x62 == ucRxData[0]) {
                    int nDataLen = vciDataLen.data - 3;
                    m_RxEcuIdList[i].sContent = "";
                    // Type 1 shows each byte as a character, type 2 as two decimal digits, and any
                    // other type as two hex digits.
                    if (1 == m_RxEcuIdList[i].nDataType) {
                        for (int k = 0; k < nDataLen; k++) {
                            m_RxEcuIdList[i].sContent += (char) ucRxData[3 + k];
                        }
                    } else if (2 == m_RxEcuIdList[i].nDataType) {
                        for (int k = 0; k < nDataLen; k++) {
                            m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[3 + k]);
                        }
                    } else {
                        for (int k = 0; k < nDataLen; k++) {
                            m_RxEcuIdList[i].sContent += String.format("%02X", ucRxData[3 + k]);
                        }
                    }

                } else if (0x7f == ucRxData[0]) {
                    m_RxEcuIdList[i].sContent = "--";
                }
                Ckv ckv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                temp.add(ckv);
            } else {
                Log.e(TAG, "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                Ckv ckv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                temp.add(ckv);
            }
        }
        return temp;
    }

    @Override
    public int getTotalLabel(int CountNumber) {
        // Each group becomes one map keyed by nLid and one id list in the same order, appended at
        // the same index of signalMapTemp and this.didsTemp. Nothing is cleared, so a second call
        // adds the groups again.
        List<List<CDiagMntSignal>> lists = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), CountNumber);

        for (int i = 0; i < lists.size(); i++) {
            LinkedHashMap<Integer, CDiagMntSignal> stringTreeMap = new LinkedHashMap<>();
            List<Integer> didsTemp = new ArrayList<>();
            List<CDiagMntSignal> temp = lists.get(i);
            for (int j = 0; j < temp.size(); j++) {
                // A repeated nLid keeps its first position but holds the last signal with that id.
                stringTreeMap.put(temp.get(j).nLid, temp.get(j));
            }
            for (Map.Entry<Integer, CDiagMntSignal> integerCDiagMntSignalEntry : stringTreeMap.entrySet()) {
                didsTemp.add(integerCDiagMntSignalEntry.getKey());
            }
            signalMapTemp.add(stringTreeMap);
            this.didsTemp.add(didsTemp);
        }

        // Returns the number of signals, not the number of groups.
        return m_RxMntSigList.length;
    }

    /**
     * 初始化 dids
     */
    public void InitDids(int number, int totalCount) {
        //第一组从0开始
        signalMap = signalMapTemp.get(number - 1);
        // number is 1-based, so group 1 is index 0. getTotalLabel must have run first.
        dids = didsTemp.get(number - 1);
    }


    @Override
    public Map<String, String> initBatchTitleAndValue(int number, int totalCount) {
        InitDids(number, totalCount);
        //  初始化批量读取map键值对
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> integerCDiagMntSignalEntry : signalMap.entrySet()) {
            // Keys are the first sub-signal names, so two signals sharing that name give one
            // entry.
            values.put(integerCDiagMntSignalEntry.getValue().SubSigList[0].sName, "--");

        }
        Log.d("initBatchTitleAndValue", "" + values.size());
        return values;
    }

    @Override
    public boolean StopReadBatchData() {
        // Only byte 0 is set here. The other four bytes sent are whatever the previous request
        // left in the buffer.
        ucTxData[0] = (byte) sId;

        if (0 == diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
        VciInterger vciDataLen = new VciInterger();
        if (0 == diagService.GetServiceResponse(ucRxData, vciDataLen, TIME_OUT)) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("rec >>>");
            for (int i = 0; i < vciDataLen.getData(); i++) {
                stringBuilder.append(String.format("%02X", ucRxData[i]));
                stringBuilder.append(" ");
            }
            Log.d(TAG, stringBuilder.toString());
            if (0x62 == ucRxData[1]) {
                return true;

            } else if (0x7f == ucRxData[1]) {
//               回应状态标识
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
        Map<String, Integer> statusMap = new LinkedHashMap<>();
        int size = dids.size();
        // The batch request is sId, the id width, the id count, then each id high byte first.
        // Three two-byte ids give 3 + 3 * 2 = 9 bytes. The count is written as a single byte.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) size;

        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int data = dids.get(i);
                ucTxData[i + 3] = (byte) data;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int data = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((data & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (data & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * size + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }

        // The length reads the id width back from byte 1, so it must match what the loops above
        // wrote, and the whole request must fit in the 1024-byte buffer.
        if (0 == diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, size * ucTxData[1] + 3)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            // The status is ERROR_0x01 when sending fails and ERROR_0x02 when no reply comes. An
            // accepted start gives 0x60, the negative codes 0x12, 0x22 and 0x33 are passed on as
            // themselves, and anything else gives 0.
            statusMap.put("status", ErrorTag.ERROR_0x01);
            return statusMap;
        }
        VciInterger vciDataLen = new VciInterger();
        if (0 == diagService.GetServiceResponse(ucRxData, vciDataLen, TIME_OUT)) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("rec >>>");
            for (int i = 0; i < vciDataLen.getData(); i++) {
                stringBuilder.append(String.format("%02X", ucRxData[i]));
                stringBuilder.append(" ");
            }
            Log.d(TAG, stringBuilder.toString());
            // Batch replies carry the response code in byte 1 and the negative response code in
            // byte 3, one byte later than the single reads in ReadEcuId.
            if (0x60 == ucRxData[1]) {
                statusMap.put("status", 0x60);
            } else if (0x7f == ucRxData[1]) {
//               回应状态标识
                if (ucRxData[3] == 0x12) {
                    Log.i(TAG, "ReadBatchData VCI不支持此服务");
                    statusMap.put("status", 0x12);
                } else if (ucRxData[3] == 0x22) {
                    Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                    statusMap.put("status", 0x22);
                } else if (ucRxData[3] == 0x33) {
                    Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                    statusMap.put("status", 0x33);
                } else {
                    statusMap.put("status", 0);
                    Log.i(TAG, "ReadBatchData unknow status");
                }
            } else {
                statusMap.put("status", 0);
                Log.i(TAG, "ReadBatchData 未知错误");
            }
            return statusMap;
        } else {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            statusMap.put("status", ErrorTag.ERROR_0x02);
            return statusMap;
        }
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        Map<String, String> values = new LinkedHashMap<>();
        int size = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) size;

        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int data = dids.get(i);
                ucTxData[i + 3] = (byte) data;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int data = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((data & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (data & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * size + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }

        if (0 == diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, size * ucTxData[1] + 3)) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            // Every status string is built from group 0x21 and the reason code.
            values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
            return values;
        }
        VciInterger vciDataLen = new VciInterger();
        if (0 == diagService.GetServiceResponse(ucRxData, vciDataLen, TIME_OUT)) {
            Log.i(TAG, "GetBatchData GetCanDiagData Success");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("GetBatchData rec >>>");
            for (int i = 0; i < vciDataLen.getData(); i++) {
                stringBuilder.append(String.format("%02X", ucRxData[i]));
                stringBuilder.append(" ");
            }
            Log.d(TAG, "GetBatchData rec>>>" + stringBuilder.toString());
            // Here the positive reply code is tested in byte 0 and the negative one in byte 1.
            if (0x61 == ucRxData[0]) {
                values.clear();
                values = parseData();
            } else if (0x7f == ucRxData[1]) {
//               回应状态标识
                if (ucRxData[3] == 0x12) {
                    Log.i(TAG, "VCI不支持此服务");
                    values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                } else if (ucRxData[3] == 0x22) {
                    Log.i(TAG, "批量读取服务没有打开");
                    values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                } else if (ucRxData[3] == 0x33) {
                    Log.i(TAG, "VCI批量读取没有结束");
                    values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                } else {
                    Log.i(TAG, " GetBatchData unknow status");
                    values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                }
            } else {
                Log.i(TAG, "GetBatchData 未知错误");
                values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
            }
            return values;
        } else {
            Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            values.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            return values;
        }
    }
}
