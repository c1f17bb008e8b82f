/*
 * Drives one engine ECU through a VCI diagnostic service over CAN, using UDS-style requests (0x22
 * read by identifier, 0x19 read fault information, 0x14 clear faults). InitServcie must succeed
 * before the single-frame reads (ReadEcuId, ReadData, ReadDtc, ClearDtc) do any work, because each
 * of them checks m_bInitSuccess first. Every request is built in the shared ucTxData buffer and
 * every reply lands in the shared ucRxData buffer, so calls must not overlap. Batch live data
 * follows its own order: getTotalLabel groups the signals, initBatchTitleAndValue picks one group,
 * StartReadBatchDataServer starts it, SendGetBatchData polls it and StopReadBatchData ends it.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 电喷 EDC17C81
 */
@SuppressWarnings("all")
public class EcuEDC17C81 extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * Set only once InitServcie has completed every step and cleared by ExitService. The
     * single-frame read methods return empty or failure results while it is false.
     */
    private boolean m_bInitSuccess = false;

    // EcuInfo
    public static final int nEcuIdListSize = 6;
    /**
     * Left non-final because ReadData resets it to the length of whatever array setM_RxMntSigList
     * installed. Its initial 115 only sizes the array built at construction.
     */
    public int nMntSigListSize = 115;
    /**
     * Size of both the known-fault lookup table and the decoded-fault scratch table. ReadDtc
     * searches all 789 entries for each code it receives.
     */
    public static final int nDtcListSize = 789;

    /**
     * Shared by every request method. Each call overwrites only the leading bytes it needs, and
     * parseData later reads idLen back from byte 1 of this buffer.
     */
    public byte[] ucTxData = new byte[1024];   // 数据发送区
    public byte[] ucRxData = new byte[1024];   // 数据接收区

    /**
     * Counts appear to be kept for callers. In this class only ReadData writes nRxMntSigCnt.
     */
    public int nRxEcuIdCnt = 0;
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];

    // 数据流参数
    // 当前读取数据流数量
    public int nRxMntSigCnt = 0;
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    // 当前读取故障码数量
    public int nRxDtcCnt = 0;
    /**
     * Lookup table of every fault this ECU can report. ReadDtc copies the matching entry's name,
     * description and advice into m_RxDtcList.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * Scratch table that ReadDtc refills from slot 0 on each read, advancing one slot per non-zero
     * code.
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

    /**
     * Filled in by StartKwpService and passed back as the index argument on every single-frame
     * send and receive.
     */
    public VciInterger nIndex = new VciInterger();

    VciDiagProtocolService diagService = null;

    /**
     * Channel number passed to every VCI call on this ECU.
     */
    public int nChan = 0;  /// 通道

    /**
     * Service byte placed first in batch requests. parseData expects each record in a batch reply
     * to begin with this value plus 0x40.
     */
    public int sId = 0x22; /// 服务种类
    /**
     * Bytes per data identifier in batch requests; only 1 and 2 are encoded. For example, with 2,
     * identifier 0xF40C is sent as F4 0C.
     */
    public int idLen = 2; /// ID长度
    public EcuEDC17C81() {
        /// 初始化诊断数据
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        // A new protocol service object is built on every call, on top of the global VCI
        // communication object.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Stops any service left running first. A failure here is only logged, and initialisation
        // still goes on.
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        }else{
            Log.e(TAG, "StopKwpService Error.");
        }
        // The order matters: working mode, then the diagnostic service with its CAN identifier
        // pair, then the CAN bus. Each later step runs only if the one before it returned 0, and
        // any failure returns false with m_bInitSuccess still false.
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "SetWorkingMode Success.");
            if (0 == diagService.StartKwpService((byte) nChan, 0x7e8, 0x7e0, nIndex, (byte) 20, (byte) 0)) {
                Log.i(TAG, "StartKwpService Success.");
                CanLineConfig canLineConfig = new CanLineConfig();
                // The bus timing words are passed to OpenCANBus exactly as written.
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
        // Reached only when all three steps have returned 0.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // Cleared before the bus is closed, so that reads started afterwards return early instead
        // of using a closed bus.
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
        // Returns false on every path, whether or not closing succeeded.
        return false;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> temp = new ArrayList<>();
        // Returns an empty list rather than null when the service is not initialised.
        if (m_bInitSuccess == false) {
            return temp;
        }
        String st = "";
        for (int i = 0; i < nEcuIdListSize; i++) {
            int pid = m_RxEcuIdList[i].nLID;
            // The request is three bytes: 0x22 followed by the 16-bit identifier high byte first.
            // For example, 0xF802 is sent as 22 F8 02 and 0x87 as 22 00 87.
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
            // Waits for one reply with a timeout argument of 5000. A send or receive failure still
            // adds a row, shown as "--", so the list always has one entry per identifier.
            if (0 == diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciDataLen, 5000)) {
                Log.i(TAG, "ReadData GetCanDiagData Success");
                for (int k = 0; k < vciDataLen.data; k++) {
                    st += "  " + String.format("%02X", ucRxData[k]);
                }
                Log.v("123", "ReadData GetCanDiagData Success" + st);
                // 0x62 is the positive reply to 0x22. Its payload starts after the echoed service
                // byte and the two identifier bytes, which is why the code subtracts 3 and starts
                // at offset 3.
                if (0x62 == ucRxData[0]) {
                    int nDataLen = vciDataLen.data - 3;
                    m_RxEcuIdList[i].sContent = "";
                    // Type 1 appends each byte as a character. Type 2 appends each byte as a
                    // zero-padded decimal, so bytes 0x12 0x05 give "1805". Every other type,
                    // including 3 and 4, appends two hex digits per byte.
                    if (1 == m_RxEcuIdList[i].nDataType) {
                        for (int k = 0; k < nDataLen; k++) {
                            m_RxEcuIdList[i].sContent += (char) ucRxData[3 + k];
                        }
                    } else if (2 == m_RxEcuIdList[i].nDataType) {
                        for (int k = 0; k < nDataLen; k++) {
                            m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[3 + k] & 0xff);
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
        // Splits the full signal list into groups via ListUtils.fixedGrouping with CountNumber as
        // the group parameter. Each group becomes one batch that InitDids can select later.
        List<List<CDiagMntSignal>> lists = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), CountNumber);

        for (int i = 0; i < lists.size(); i++) {
            // Keyed by identifier, so a duplicate nLid inside a group keeps its first position but
            // holds the later signal. The identifier list built from it therefore has no
            // duplicates.
            LinkedHashMap<Integer, CDiagMntSignal> stringTreeMap = new LinkedHashMap<>();
            List<Integer> didsTemp = new ArrayList<>();
            List<CDiagMntSignal> temp = lists.get(i);
            for (int j = 0; j < temp.size(); j++) {
                stringTreeMap.put(temp.get(j).nLid, temp.get(j));
            }
            for (Map.Entry<Integer, CDiagMntSignal> integerCDiagMntSignalEntry : stringTreeMap.entrySet()) {
                didsTemp.add(integerCDiagMntSignalEntry.getKey());
            }
            // Appends to the inherited lists without clearing them, so group i is stored at
            // position i only on the first call.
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
        // The number is 1-based: number 1 selects the first stored group. This sets the signalMap
        // and dids that the batch methods and parseData use.
        dids = didsTemp.get(number - 1);
    }


    @Override
    public Map<String, String> initBatchTitleAndValue(int number, int totalCount) {
        InitDids(number, totalCount);
        //  初始化批量读取map键值对
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> integerCDiagMntSignalEntry : signalMap.entrySet()) {
            // Uses each signal's first sub-signal name as the key, so signals sharing a name
            // collapse into one entry. Every value starts as "--" until SendGetBatchData fills it
            // in.
            values.put(integerCDiagMntSignalEntry.getValue().SubSigList[0].sName, "--");

        }
        Log.d("initBatchTitleAndValue", "" + values.size());
        return values;
    }

    @Override
    public boolean StopReadBatchData() {
        // Only byte 0 is rewritten, while length 5 is passed, so bytes 1–4 carry whatever the
        // previous request left in the buffer.
        ucTxData[0] = (byte) sId;

        // Uses channel index 0, unlike the single-frame calls, which pass nIndex.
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
            // Status is read from byte 1 of the VCI response, and 0x62 there counts as a
            // successful stop. Within a 0x7F response, byte 3 holds the status code.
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
        // The request layout is [sId, idLen, count, identifiers...]. For dids {0xF40C, 0xF40D}
        // with idLen 2 the request is 22 02 02 F4 0C F4 0D, and its length is 2*2+3 = 7.
        int size = dids.size();
        // The count is stored as one byte.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) size;

        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int data = dids.get(i);
                ucTxData[i + 3] = (byte) data;
            }
        } else if (idLen == 2) {
            // Each identifier takes two bytes, high byte first, starting at offset 3.
            for (int i = 0; i < size; i++) {
                int data = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((data & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (data & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * size + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }

        // The length is computed from ucTxData[1], which was just set to idLen.
        if (0 == diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, size * ucTxData[1] + 3)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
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
            // 0x60 in byte 1 means the batch read started. The map's "status" entry carries either
            // that value, one of the codes 0x12, 0x22 or 0x33 taken from byte 3 of a 0x7F
            // response, 0 for anything else, or an ErrorTag code when sending or receiving failed.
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
            // Every failure is reported under the single key "status", built from 0x21 and the
            // failure code. Callers can therefore tell a failure from decoded values by that key.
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
            // The positive reply code is tested in byte 1, as the negative one is.
            if (0x61 == ucRxData[1]) {
                // The map built so far holds nothing but is cleared anyway, then replaced by the
                // decoded name-to-value map.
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

	/**
	 * Decodes the latest batch reply in ucRxData into display strings, one per signal of the
	 * selected group, walking the signals in signalMap order. It relies on ucTxData still holding
	 * the request, because it reads idLen and the service byte from there.
	 */
	private Map<String, String> parseData() {
		// 存放键值对数据
		Map<String, String> keyValuePairs = new LinkedHashMap<String, String>();

		// 计算有效数据的长度
		int datalength = (0x00FF & (ucRxData[4])) * 256 + (0x00FF & (ucRxData[5]));
		// The payload length is the big-endian value in bytes 4 and 5, capped so the copy from
		// offset 6 stays inside ucRxData. For example, 00 0A gives 10 bytes.
		datalength = Math.min(datalength, ucRxData.length - 6);
		// 存放有效数据
		byte[] validData = new byte[datalength];
		// Payload offsets below are relative to byte 6 of the reply.
		System.arraycopy(ucRxData, 6, validData, 0, datalength);
		// 待请求数据的起始位置
		int index = 0;
		// 数据相对响应首字节的偏移
		int numgroup = ucTxData[1] + 1;
		// Offset of the first value byte after the record's service byte and its identifier bytes,
		// i.e. idLen + 1. With idLen 2 this is 3.
		int endindex = 0;
		// 循环遍历信号并提取
		for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
			// 获取单个信号的数据实体类
			CDiagMntSignal readSig = entry.getValue();
			// 获取最后一个子单元的数据
			CDiagMntSubSignal submessage = readSig.SubSigList[readSig.nSubSigCnt - 1];
			// Value width in whole bytes comes from the last sub-signal's end bit, divided by 8.
			// For example, offset 0 and length 16 gives 2 bytes.
			int length = submessage.nBitOffset + submessage.nBitLength;
			// 获取偏移量和长度的字节数
			int len = length / 8;
			// 检测是否取完全部数据
			if (index < datalength) {
				// 判断数据是否正确
				if ((ucTxData[0] + 0x40) == validData[index]) {
					// 正地响应，继续求和
					endindex = index + len + numgroup;
					// Sums the value bytes big-endian. At index 0 with len 2 and numgroup 3,
					// endindex is 5 and bytes 3 and 4 are read, so 01 2C gives 300. Type 0 with
					// factor 0.1 and offset 0 then shows "30.0" plus the unit.
					int sum = 0;
					// The second bound stops a record that runs past the payload from reading
					// beyond validData.
					for (int i = index + numgroup; i < endindex && i < datalength; i++) {
						// Math.pow yields a double; the compound assignment converts the result
						// back to int.
						sum += (0x00FF & (validData[i])) * Math.pow(256, endindex - i - 1);
					}
					// 求物理值
					switch (readSig.SubSigList[0].nDataType) {
					// 保留一位小数
					case 0:
						keyValuePairs.put(readSig.SubSigList[0].sName,
								String.format("%.1f",
										sum * readSig.SubSigList[0].dbLinearFactor
												+ readSig.SubSigList[0].dbLinearOffset)
										+ readSig.SubSigList[0].sUnit);
						break;
					// 保留两位小数
					case 3:
						keyValuePairs.put(readSig.SubSigList[0].sName,
								String.format("%.2f",
										sum * readSig.SubSigList[0].dbLinearFactor
												+ readSig.SubSigList[0].dbLinearOffset)
										+ readSig.SubSigList[0].sUnit);
						break;
					// 枚举型
					case 4:
						// 获取键值对
						Map<Integer, String> enumValues = readSig.SubSigList[0].enumValue;
						// Enumerated values are looked up by the scaled value truncated to int,
						// and a missing key shows a fixed fallback text.
						int enumkey = (int) (sum * readSig.SubSigList[0].dbLinearFactor + readSig.SubSigList[0].dbLinearOffset);
						if (enumValues.containsKey(enumkey)) {
							keyValuePairs.put(readSig.SubSigList[0].sName, enumValues.get(enumkey));
						} else {
							keyValuePairs.put(readSig.SubSigList[0].sName, "未知状态");
						}
						break;
					// 十六进制
					case 5:
						// Hex output uses at least two digits; for example, 300 becomes "12C".
						String string = String.format("%02X", sum);
						String str = string + readSig.SubSigList[0].sUnit;
						keyValuePairs.put(readSig.SubSigList[0].sName, str);
						break;
					default:
						break;
					}
				} else {
					// 负地响应
					index = index + 3;
					// A record whose first byte is not the expected reply code is treated as three
					// bytes long, shown as "--", and the next record is read from there.
					keyValuePairs.put(readSig.SubSigList[0].sName, "--");
					endindex = index;
				}
			}
			// Once index reaches datalength, endindex stops changing, so the remaining signals get
			// no entry in the map.
			index = endindex;
		}
		return keyValuePairs;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null argument is ignored, and the current array is kept.
		if (m_RxMntSigList != null) {
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}

	@Override
	public List<Ckv> ReadData() {
		List<Ckv> ckvs = new ArrayList<>();
		int nPos;
		int nLen;
		VciInterger nRxLen;
		int nLid;
		byte[] pTempBuff = new byte[255];

		// 未初始化时直接返回空列表
		if (!m_bInitSuccess) {
			return ckvs;
		}
		// Re-read on every call because setM_RxMntSigList may have replaced the array with one of
		// a different length.
		nMntSigListSize = m_RxMntSigList.length;
		// 获得数据的解码格式和内容
		int nReqSigCnt = nMntSigListSize;
		nRxMntSigCnt = nReqSigCnt;
		for (int i = 0; i < nReqSigCnt; i++) {
			// 获取数据id
			nLid = m_RxMntSigList[i].nLid;
			// 构造报文：存储在发送缓存ucTxData中
			ucTxData[0] = 0x22;
			// Each request is 22, then the identifier high byte, then the low byte, and the reply
			// is read before the next request is sent, so there is one request/reply pair per
			// signal.
			ucTxData[1] = (byte) ((nLid & 0xFF00) >> 8);
			ucTxData[2] = (byte) (nLid & 0x00FF);
			// 发送
			if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
				Log.i("DiagService", "ReadData SendCanDiagData Success.");
				// 接收
				nRxLen = new VciInterger();
				if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxLen,
						TIME_OUT) == 0) {
					Log.i("DiagService", "ReadData GetCanDiagData Success");

					// 日志记录报文信息
					String sLogData = "ECU DATA RX -> ";
					// The logged and decoded length is clamped to the receive buffer and never
					// goes negative.
					int nRxAvail = Math.max(0, Math.min(nRxLen.data, ucRxData.length));
					for (int j = 0; j < nRxAvail; ++j)
						sLogData += String.format("%02X ", ucRxData[j]);
					Log.e("DiagService", String.format("LID - %02X -", nLid) + sLogData);

					// Payload bytes are those after the 3-byte reply header, capped at the
					// 255-byte scratch buffer. A positive reply is decoded only when this length
					// meets the first sub-signal's bytesNeeded(); a shorter one falls through to
					// "--".
					nLen = Math.max(0, Math.min(nRxAvail - 3, pTempBuff.length));
					// 正地响应，解码数据
					if (0x62 == ucRxData[0] && nLen >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
						// 正地响应数据
						System.arraycopy(ucRxData, 3, pTempBuff, 0, nLen);
						// Extracts a bit field. The bytes from nBitOffset/8 up to nBufLen are
						// joined big-endian, then masked and shifted by nBitOffset%8. For example,
						// offset 12 and length 8 join bytes 1 and 2, mask with 0xFF0 and shift
						// right by 4.
						int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
						int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
						nPos = nBitOffset/8;
						// Covers every byte the field touches: nPos plus the bits from the offset
						// remainder through the field end, rounded up to whole bytes.
						int nBufLen = nPos + (nBitOffset%8 + nBitLength + 7)/8;
						// 余数
						int remedata = nBitOffset%8;
						// 数组合并
						int nByteData = 0x000000;
						// The first byte read becomes the most significant.
						for (; nPos < nBufLen; nPos++) {
							nByteData += ((0x000000FF & pTempBuff[nPos]))
									<< ((nBufLen - nPos - 1) * 8);
						}
						// 构造位掩码后移位取值
						int sum = 0;
						// Builds a mask with nBitLength ones starting at bit remedata; offset 0
						// and length 16 give 0xFFFF.
						for (int j = remedata; j < remedata + nBitLength; j++) {
							sum += 1 << j;
						}
						// Remainder bits are counted from the least significant end of the joined
						// value.
						nByteData = (nByteData & sum) >> remedata;
						String sTemp;
						// 枚举型
						if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 获取键值对
							Map enumValues = m_RxMntSigList[i].SubSigList[0].enumValue;
							// Enumerated values with no matching entry show the raw number in
							// decimal.
							if (enumValues.get(nByteData) == null) {
								sTemp = String.format("%d", nByteData);
							} else {
								sTemp = (String) enumValues.get(nByteData);
							}
						} else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 数据流类型
							sTemp = String.format("%08X", nByteData);
						}
						// 十六进制
						else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 十六进制类型
							sTemp = String.format("%04X", nByteData);
						}
						// 16进制
						else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 十六进制类型
							sTemp = String.format("%02X", nByteData);
						}
						// 普通类型
						else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 十进制类型
							sTemp = String.format("%d", nByteData);
						} else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 有符号数据
							int g_wPara = (short) (nByteData & 0x0000FFFF);
							// Type 6 reads the low 16 bits as a signed short before scaling, so
							// 0xFFF6 becomes -10.
							double wData = g_wPara * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
							sTemp = String.format("%.2f", wData);
						} else {
							// 普通数据
							double wData = nByteData * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
							// Every type not listed above uses linear scaling, shown with two
							// decimals.
							sTemp = String.format("%.2f", wData);
						}

						// 将获取的数据的文本加入显示列表sContent中
						m_RxMntSigList[i].SubSigList[0].sContent = sTemp;
					}
					// 负地响应
					else if (0x7F == ucRxData[0]) {
						// Negative replies and any other first byte both show "--". Either way a
						// row is still added, so the list has one row per signal.
						m_RxMntSigList[i].SubSigList[0].sContent = "--";
					} else {
						// 其他响应
						m_RxMntSigList[i].SubSigList[0].sContent = "--";
					}
					ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
							m_RxMntSigList[i].SubSigList[0].sContent,
							m_RxMntSigList[i].SubSigList[0].sUnit));
				} else {
					Log.e("DiagService",
							"ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
					// 当获取超时，设置数值显示"--"
					m_RxMntSigList[i].SubSigList[0].sContent = "--";
					ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
							m_RxMntSigList[i].SubSigList[0].sContent,
							m_RxMntSigList[i].SubSigList[0].sUnit));
				}
			} else {
				Log.e("DiagService", "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
				// 设置数值显示"--"
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent,
						m_RxMntSigList[i].SubSigList[0].sUnit));
			}
		}
		return ckvs;
	}

	@Override
	public synchronized List<CDtc> ReadDtc() {
		// 故障保存列表
		List<CDtc> dtcs = new ArrayList<>();
		// 数据初始化判断故障读取
		if (!m_bInitSuccess) {
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			dtcs.add(dtc);

			return dtcs;
		}

		// 接收数据长度定义
		VciInterger nRxLen;

		// The loop repeats only when the ECU answers 0x7F with 0x78 in byte 2, meaning the
		// response is pending. Every other outcome returns from inside the loop.
		while (true) {
			// 响应挂起时重新请求
			ucTxData[0] = 0x19; // 读故障信息
			// Sub-function 0x02 requests faults by status mask, and the mask sent is 0x0C.
			ucTxData[1] = (byte) 0x02;
			ucTxData[2] = (byte) 0x0C;
			// 发送报文
			if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
				Log.i("DiagService", "ReadDtc SendCanDiagData Success.");
				// 接收报文
				nRxLen = new VciInterger();
				if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxLen,
						TIME_OUT) == 0) {
					Log.i("DiagService", "ReadDtc GetCanDiagData Success");
					// 正地响应，解码数据
					if (0x59 == ucRxData[0]) {
						// 有故障
						int nFaultCount = (Math.min(nRxLen.getData(), ucRxData.length) - 3) / 4;
						// Records start at byte 3 and take four bytes each: three code bytes and
						// one status byte. A reply of 11 bytes gives (11-3)/4 = 2 records; a reply
						// shorter than 3 bytes gives a negative count and no records.
						nFaultCount = Math.min(nFaultCount, m_RxDtcList.length);
						int len = 0;
						for (int j = 0; j < nFaultCount; j++) {
							// 解码故障码
							CDtc faultName = new CDtc();
							// Assembles the three code bytes big-endian into a 24-bit value.
							int nDtc = ((ucRxData[j * 4 + 3 + 0] & 0x000000FF) * 256 * 256
									+ (ucRxData[j * 4 + 3 + 1] & 0x000000FF) * 256
									+ (ucRxData[j * 4 + 3 + 2] & 0x000000FF));
							// 解码故障状态
							int nStatus = (ucRxData[j * 4 + 3 + 3] & 0x000000FF);
							// Zero codes are skipped and do not use a slot in m_RxDtcList.
							if (nDtc != 0) {
								boolean bFind = false;
								// Linear search of the whole known-fault table; the first match
								// wins.
								for (int k = 0; k < nDtcListSize; k++) {
									// 查找所有支持故障码信息列表
									if (nDtc == m_TotalDtcList[k].nDtc) {
										// 将故障码信息保存到RxFaultList
										m_RxDtcList[len].nDtc = m_TotalDtcList[k].nDtc;
										m_RxDtcList[len].sDtcName = m_TotalDtcList[k].sDtcName;
										m_RxDtcList[len].sDtcDes = m_TotalDtcList[k].sDtcDes;
										m_RxDtcList[len].sAdviceDes = m_TotalDtcList[k].sAdviceDes;
										bFind = true;
										break;
									}
								}
								// 显示故障码信息
								if (!bFind) {
									// Codes missing from the table are still listed, shown with
									// fixed unknown-fault text.
									m_RxDtcList[len].nDtc = nDtc;
									m_RxDtcList[len].sDtcName = "未知故障";
									m_RxDtcList[len].sDtcDes = "--";
									m_RxDtcList[len].sAdviceDes = "--";
								}
								// 状态最低位为1时为当前故障，否则为历史故障
								m_RxDtcList[len].sDtcStatus = "当前故障";
								if (1 == (nStatus & 0x01)) {
									faultName.sDtcName = m_RxDtcList[len].sDtcName + "(当前故障)";
								} else {
									faultName.sDtcName = m_RxDtcList[len].sDtcName + "(历史故障)";
								}
								// The display splits the 24-bit code into its upper 16 bits and
								// its low byte. For example, 0x123456 shows as "P1234  56".
								int nColDtc = (m_RxDtcList[len].nDtc & 0x00FFFF00) >> 8;
								int nColFmi = m_RxDtcList[len].nDtc & 0x000000FF;
								faultName.sDtcDes = String.format("P%04X  %02X", nColDtc, nColFmi);
								faultName.sAdviceDes = m_RxDtcList[len].sAdviceDes;
								len++;
								// 保存故障
								dtcs.add(faultName);
							}
						}
						Log.v("TT", "11111111111111111");
						return dtcs;
					}
					// 负地响应
					else if (0x7F == ucRxData[0]) {
						if (0x78 == ucRxData[2]) {
							try {
								// Waits one second and then re-sends the whole request from the
								// top of the loop. An interrupt during the wait also retries.
								Thread.sleep(1000);
								continue;
							} catch (InterruptedException e) {
								e.printStackTrace();
								continue;
							}
						}
						Log.v("TT", "7ffffffffff");
						CDtc dtc = new CDtc();
						dtc.sDtcName = "读取错误";
						dtc.sDtcDes = "GetCanDiagData Error";
						dtcs.add(dtc);

						return dtcs;
					} else {
						Log.v("TT", "errrrrr");
						CDtc dtc = new CDtc();
						dtc.sDtcName = "读取错误";
						dtc.sDtcDes = "GetCanDiagData Error";
						dtcs.add(dtc);

						return dtcs;
					}
				} else {
					CDtc dtc = new CDtc();
					dtc.sDtcName = "读取错误";
					dtc.sDtcDes = "GetCanDiagData Error";
					dtcs.add(dtc);

					return dtcs;
				}
			} else {
				CDtc dtc = new CDtc();
				dtc.sDtcName = "读取错误";
				dtc.sDtcDes = "SendCanDiagData Error";
				dtcs.add(dtc);

				return dtcs;
			}
		}
	}

	@Override
	public boolean ClearDtc() {
		VciInterger nRxLen;
		if (!m_bInitSuccess) { // 数据初始化接收判断
			return false;
		}
		// Clears with group 0xFFFFFF; the request is four bytes long.
		ucTxData[0] = 0x14;
		ucTxData[1] = (byte) 0xFF;
		ucTxData[2] = (byte) 0xFF;
		ucTxData[3] = (byte) 0xFF;
		if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 4) == 0) {
			Log.i("DiagService", "ClearDtc SendCanDiagData Success.");
			// Unlike ReadDtc, a pending reply here is followed by another receive without
			// re-sending the request. Any reply other than 0x54 or 0x7F also just waits for the
			// next one.
			while (true) {
				nRxLen = new VciInterger();
				if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxLen,
						TIME_OUT) == 0) {
					Log.i("DiagService", "ReadDtc GetCanDiagData Success");
					// 正地响应，解码数据
					if (0x54 == ucRxData[0]) {
						// 发送命令成功
						return true;
					} else if (0x7F == ucRxData[0]) { // 负地响应
						// 0x78 in byte 2 of a negative reply means the result is still pending, so
						// the code polls again every 200 ms. Any other negative code returns
						// false.
						if (0x78 == ucRxData[2]) { // 需再次获取结果
							SystemClock.sleep(200);
							continue;
						} else { // 清除故障失败
							return false;
						}
					}
				} else {
					// A receive failure leaves the loop, is logged, and ends in false.
					break;
				}
			}
			Log.e("DiagService", "ReadDtc GetCanDiagData Error");
		} else {
			Log.e("DiagService", "ClearDtc SendCanDiagData Error.");
		}
		return false;
	}
	
	/**
	 * Fills the sub-signal texts of the first live-data signal from four status bytes. That signal
	 * needs at least 24 sub-signals, or the writes overflow SubSigList.
	 */
	public void ParseMonitorStatus(int b0, int b1, int b2, int b3){
		// Byte 0 is split into a 7-bit count and a flag in bit 7.
		m_RxMntSigList[0].SubSigList[0].sContent = String.valueOf(b0 & 0x7f);
		m_RxMntSigList[0].SubSigList[1].sContent = ((b0 & 0x80) > 0) ? "ON" : "OFF";
		// From byte 1 only bits 0, 1, 2, 4, 5 and 6 are used, for six entries; bit 3 and bit 7 are
		// not read.
		m_RxMntSigList[0].SubSigList[2].sContent = ((b1 & 1) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[3].sContent = ((b1 & 2) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[4].sContent = ((b1 & 4) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[5].sContent = ((b1 & 0x10) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[6].sContent = ((b1 & 0x20) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[7].sContent = ((b1 & 0x40) > 0) ? "YES" : "NO";
		
		// Every bit of bytes 2 and 3 maps to its own entry, low bit first, filling sub-signals 8
		// to 23.
		m_RxMntSigList[0].SubSigList[8].sContent = ((b2 & 1) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[9].sContent = ((b2 & 2) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[10].sContent = ((b2 & 4) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[11].sContent = ((b2 & 8) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[12].sContent = ((b2 & 0x10) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[13].sContent = ((b2 & 0x20) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[14].sContent = ((b2 & 0x40) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[15].sContent = ((b2 & 0x80) > 0) ? "YES" : "NO";
		
		m_RxMntSigList[0].SubSigList[16].sContent = ((b3 & 1) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[17].sContent = ((b3 & 2) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[18].sContent = ((b3 & 4) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[19].sContent = ((b3 & 8) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[20].sContent = ((b3 & 0x10) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[21].sContent = ((b3 & 0x20) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[22].sContent = ((b3 & 0x40) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[23].sContent = ((b3 & 0x80) > 0) ? "YES" : "NO";
	}
	
  	@Override
  	public List<String> ReadDataTitle() {
        // Returns one title per signal in array order, taken from the first sub-signal's name.
        final List<String> res = new ArrayList<String>();
        // Every entry of the current array must be non-null, or this throws.
        for (int k = 0; k < this.m_RxMntSigList.length; ++k) {
            res.add(this.m_RxMntSigList[k].SubSigList[0].sName);
        }
        return res;
    }
  	
  	@Override
  	public void Exit(){
		// diagService is non-null only after InitServcie has run, so Exit does nothing before
		// then.
		if(diagService == null){
			return;
		}
		// Only drops the global Bluetooth link to the VCI; closing the bus and stopping the
		// service are left to ExitService.
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
  	
  	/**
  	 * Maps a numeric code to its OBD requirement text for values 1 to 17. Any other value returns
  	 * "----".
  	 */
  	public String GetObdValueDes(int val){
		String ret = "----";
		switch (val) {
		case 1:
			ret = "OBD II(California ARB)";
			break;
		case 2:
			ret = "OBD(Federal EPA)";
			break;
		case 3:
			ret = "OBD and OBD II";
			break;
		case 4:
			ret = "OBD I";
			break;
		case 5:
			ret = "Not OBD compliant";
			break;
		case 6:
			ret = "EOBD";
			break;
		case 7:
			ret = "EOBD and OBD II";
			break;
		case 8:
			ret = "EOBD and OBD";
			break;
		case 9:
			ret = "EOBD, OBD and OBD II";
			break;
		case 10:
			ret = "JOBD";
			break;
		case 11:
			ret = "JOBD and OBD II";
			break;
		case 12:
			ret = "JOBD and EOBD";
			break;
		case 13:
			ret = "JOBD,EOBD,and OBD II";
			break;
		case 14:
			ret = "Heavy Duty Vehicles(EURO IV)B1";
			break;
		case 15:
			ret = "Heavy Duty Vehicles(EURO V)B2";
			break;
		case 16:
			ret = "Heavy Duty Vehicles(EURO EEC)C (gas engines)";
			break;
		case 17:
			ret = "Engine Manfacturer Diagnostics (EMD)";
			break;
		default:
			break;
		}
		return ret;
	}
  	
  	@Override
	public String ReadEcuCode(){
		// Returns a fixed message held as Unicode escapes, without contacting the ECU.
		final String res  = "\u6b64ECU\u4e0d\u652f\u6301";
		return res;
	} 
	@Override
	public String ReadEcuRunningTime(){
		final String res = "\u6b64ECU\u4e0d\u652f\u6301";
		return res;
	}

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. The identification entries are those of its family
     * (EcuEDC17C878T4, also UDS on 0x7E0).
     */
    private void InitSetDiagData() {
        // Every identification slot is created before use, because ReadEcuId reads nLID, sName and
        // nDataType from each of the six entries.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // Each entry pairs a display name with a read identifier and a format type for ReadEcuId.
        // Type 1 is text, type 2 decimal, and types 3 and 4 fall to the hex branch.
        m_RxEcuIdList[0].sName = "EIN";
        m_RxEcuIdList[0].nLID = 0x87;
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[1].sName = "VIN";
        m_RxEcuIdList[1].nLID = 0xF802;
        m_RxEcuIdList[1].nDataType = 1;
        m_RxEcuIdList[2].sName = "CALID";
        m_RxEcuIdList[2].nLID = 0xF804;
        m_RxEcuIdList[2].nDataType = 1;
        m_RxEcuIdList[3].sName = "CVN";
        m_RxEcuIdList[3].nLID = 0xF806;
        m_RxEcuIdList[3].nDataType = 3;
        m_RxEcuIdList[4].sName = "ECUID";
        m_RxEcuIdList[4].nLID = 0x242;
        m_RxEcuIdList[4].nDataType = 1;
        m_RxEcuIdList[5].sName = "参考扭矩";
        m_RxEcuIdList[5].nLID = 0xF463;
        m_RxEcuIdList[5].nDataType = 4;
        // Each live-data slot gets a single sub-signal, which is the one ReadData, ReadDataTitle
        // and the batch methods read through SubSigList[0].
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Both fault tables get an object in every slot, because ReadDtc writes into m_RxDtcList
        // slots and compares against each m_TotalDtcList entry.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }
}
