/*
 * Drives one engine controller through a VCI adapter: it opens a KWP service and a CAN bus, sends
 * single-frame requests whose first byte selects the service, and accepts a reply only when its
 * first byte is that service plus 0x40. Replies become ECU identity strings, live data values and
 * fault-code entries, guided by fixed tables that the constructor builds and the read methods walk
 * in order. ReadEcuId, ReadData, ReadDtc and ClearDtc return early unless InitServcie has fully
 * succeeded, and ExitService clears that state again. A batch mode splits the data signals into
 * groups, sends one group's IDs to the adapter in a single frame and later parses the combined
 * reply record by record. Every request and reply passes through the shared ucTxData and ucRxData
 * buffers, so the batch parser depends on the frame that SendGetBatchData has just written.
 */
package com.priralio.ecu;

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
 * Concrete Ecu for one controller; the base class supplies TIME_OUT and the batch fields
 * signalMap, dids, signalMapTemp and didsTemp that the batch methods here fill and read.
 */
public class EcuLongBengGongGui extends Ecu {

    /**
     * Tag for most log lines here; the low-level request helpers log under their own method names
     * instead.
     */
    public static final String TAG = "DiagService";

    /**
     * Number of identity entries; InitSetDiagData fills slots 0 to 17, so this size and the table
     * must change together or a slot keeps no name and LID, or the fill runs past the array.
     */
    public static final int nEcuIdListSize = 18;
    /**
     * Starts as the size of the built-in signal table (entries 0 to 22) and sizes m_RxMntSigList
     * at construction; ReadData resets it to the length of whatever array setM_RxMntSigList has
     * installed, which is why it is not a constant.
     */
    public int nMntSigListSize = 23;
    /**
     * Size of the fault-code lookup table; ReadDtc scans all 80 entries of m_TotalDtcList for each
     * code the ECU reports.
     */
    public static final int nDtcListSize = 80;

    /**
     * Set only at the end of a fully successful InitServcie and cleared as the first step of
     * ExitService.
     */
    private boolean m_bInitSuccess = false;  //是否初始化成功标志

    /**
     * Shared request buffer: each request writes its service byte and arguments from index 0 and
     * passes a length, so bytes past that length keep whatever an earlier request left.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Shared reply buffer filled by GetCanDiagData or GetServiceResponse; every request overwrites
     * it, so a reply has to be used before the next request is sent.
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * Identity table: per entry a name, the LID sent with service 0x09, a data type where 0x01
     * means text, and the text from the last read.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Live-data table; per signal nLid is the request ID and SubSigList[0] carries the name, unit,
     * bit position, scaling and data type that ReadData and parseData use.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Known fault codes with the name and advice text that ReadDtc copies out when a reported code
     * matches.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Created in InitServcie and null until then, which Exit and ExitService test before touching
     * it.
     */
    VciDiagProtocolService diagService = null;
    /**
     * Passed as the first argument of the batch calls, where the single-request helpers always
     * pass 0.
     */
    public int nChan = 0;
    /**
     * First byte of every batch frame; parseData expects each record of the batch reply to begin
     * with sId + 0x40, so the default 1 gives 0x41.
     */
    public int sId = 1;
    /**
     * Bytes per ID in batch frames, 1 or 2; it is written to byte 1 of the frame and sets the
     * frame length 3 + idLen * count, while any other value leaves the ID bytes unwritten.
     */
    public int idLen = 1;

    // 构造函数，初始化相应的数据
    public EcuLongBengGongGui() {
        // Field initializers have already created the three arrays with their sizes when this
        // runs, so InitSetDiagData can fill them in place.
        InitSetDiagData();
    }

    //初始化适配器
    @Override
    public boolean InitServcie() {
        //实例化
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        //停止KWP服务
        if(diagService.StopKwpService() == 0) {
            // A failed stop is only logged and setup continues, unlike the later steps, where a
            // nonzero result makes the method return false.
            Log.i(TAG, "StopKwpService Success.");
        }
        else {
            Log.e(TAG, "StopKwpService Error.");
        }

        //设置VCI工作模式
        if (diagService.SetWorkingMode((byte)2) == 0) {
            Log.i(TAG, "SetWorkingMode Success.");
        }
        else {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }

        //开启KWP服务
        VciInterger VciFd = new VciInterger();
        // Starts the KWP service with the two fixed IDs passed unchanged; VciFd is handed in as an
        // output holder for the call, and a nonzero result aborts setup.
        if(diagService.StartKwpService((byte)0, 0x58DAF111, 0x58DA11F1, VciFd,
                (byte)0, (byte)0) == 0) {
            Log.i(TAG, "StartKwpService Success.");
        }
        else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }

        // Only baud_0 and bt_0 are set below; the other CanLineConfig fields keep what its
        // constructor gave them.
        CanLineConfig cfg = new CanLineConfig();

        cfg.baud_0 = (short)0x81F4;
        cfg.bt_0 = (short)0x0000;
        // Opening the bus is the last step; only a zero result lets the adapter be treated as
        // ready.
        if (diagService.OpenCANBus(cfg) == 0) {
            Log.i(TAG, "OpenCANBus Success.");
        }
        else {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }

        // Reached only after all three checked steps pass, so a setup that fails part way returns
        // false without setting the flag here.
        m_bInitSuccess = true;
        return true;
    }

    //退出适配器
    @Override
    public boolean ExitService() {
        // Cleared before the bus is closed, so the guarded reads return early from here on even if
        // the closing steps below fail.
        m_bInitSuccess = false;

        // Skipped when InitServcie never ran; close and stop failures are only logged and the
        // method returns true in every case.
        if(diagService != null) {
            // Closes the CAN bus before stopping the KWP service, the reverse of the order
            // InitServcie opened them in.
            if (diagService.CloseCANBus() == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            }
            else {
                Log.e(TAG, "CloseCANBus 错误");
            }

            if(diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            }
            else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }

        return true;
    }

    // 读ECU ID信息
    @Override
    public synchronized List<Ckv> ReadEcuId() {
        // Returns an empty list, not placeholder rows, when setup has not succeeded; otherwise one
        // Ckv per table entry in table order, with "--" for entries that could not be read.
        List<Ckv> EcuIdList = new ArrayList<Ckv>();

        if(m_bInitSuccess == false) {
            return EcuIdList;
        }

        // Scratch payload buffer reused for every entry; Diag_ReadEcuID caps the copied length at
        // these 255 bytes and reports the actual count through length.
        byte[] uiRealData = new byte[255];
        VciInterger length = new VciInterger();

        for(int i = 0; i < nEcuIdListSize; i++){
            // A failed read shows "--" for that entry and moves on, so one missing ID does not
            // stop the rest of the table from being read.
            if(!Diag_ReadEcuID((byte)m_RxEcuIdList[i].nLID, uiRealData,
                    length)) {
                m_RxEcuIdList[i].sContent = "--";
                EcuIdList.add(new Ckv(m_RxEcuIdList[i].sName,
                        m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else{
                // Content is rebuilt from empty on each read so text from an earlier read never
                // carries over.
                m_RxEcuIdList[i].sContent = "";
                // Type 0x01 turns each payload byte into one char; any other type prints each byte
                // as at least two decimal digits, so bytes 0x01 0x2C give "0144" and 0xFF gives
                // "255".
                if(m_RxEcuIdList[i].nDataType == 0x01){
                    for(int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char)uiRealData[j];
                    }
                } else{
                    for(int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", uiRealData[j] & 0xFF);
                    }
                }

                EcuIdList.add(new Ckv(m_RxEcuIdList[i].sName,
                        m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return EcuIdList;
    }

    /**
     * Splits the signal table into groups through ListUtils.fixedGrouping with labelNum and, for
     * each group, appends an nLid-to-signal map to signalMapTemp and its ID list to didsTemp.
     * Nothing is cleared first, so each call adds groups after any stored earlier, and InitDids
     * picks them by 1-based position. The result is the number of signals, not the number of
     * groups.
     */
    @Override
    public int getTotalLabel(int labelNum) {
        int batchTotal = 0;
        CDiagMntSignal[] cDiagMntSignalsTemp = m_RxMntSigList;

        List<List<CDiagMntSignal>> cDiagMntSignalList= ListUtils.fixedGrouping(Arrays.asList(cDiagMntSignalsTemp), labelNum);

        for(int i=0;i<cDiagMntSignalList.size();i++){
            // A fresh map and ID list per group, so each stored group is independent of the
            // others.
            Map<Integer, CDiagMntSignal> signalMapTemp1 = new LinkedHashMap<>();
            List<Integer> dids = new ArrayList<>();
            List<CDiagMntSignal> list = cDiagMntSignalList.get(i);
            for (int j=0;j<list.size();j++) {
                // Keyed by nLid, so two signals with the same ID in one group leave one entry that
                // holds the later signal at the earlier signal's position.
                signalMapTemp1.put(list.get(j).nLid,list.get(j));
            }
            // The ID list follows the map's insertion order, the same order parseData walks
            // signalMap in, which is what lets records in a batch reply line up with signals.
            for (Map.Entry<Integer, CDiagMntSignal> entry : signalMapTemp1.entrySet()) {
               dids.add(entry.getKey());
            }
            signalMapTemp.add(signalMapTemp1);
            didsTemp.add(dids);
        }
        // The signal count, e.g. 23 for the built-in table, whatever labelNum was.
        batchTotal = m_RxMntSigList.length;
        return batchTotal;
    }

    /**
     * currentBytchModel is 1-based, so group 1 is index 0 of the stored lists; the chosen group
     * becomes the signalMap and dids that the next batch start, fetch and parse use.
     */
    public void InitDids(int currentBytchModel,int idLen){
        signalMap = signalMapTemp.get(currentBytchModel-1);
        dids = didsTemp.get(currentBytchModel-1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int currentBytchModel,int idLen) {
        // Switches to the requested group first, so the returned titles match the IDs that the
        // batch requests will send afterwards.
        InitDids(currentBytchModel,idLen);
        Map<String, String> dataMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            // Keyed by the first sub-signal's name with "--" as the value, giving one placeholder
            // row per signal before data arrives; signals that share a name end up sharing one
            // row.
            dataMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", ""+dataMap.size());
        return dataMap;
    }

    /**
     * Sends a stop frame starting with sId; the length 0 + 1 + 4 also takes the next four buffer
     * bytes as they stand from the last request. Returns true only when byte 1 of the reply is
     * 0x62; a 0x7F reply is logged by the reason in byte 3 (0x12 as not supported), and send or
     * receive failures also return false.
     */
    @Override
    public boolean StopReadBatchData() {

        ucTxData[0] = (byte)sId;
        if (diagService.StopCanBatchDiagData((byte)nChan, (byte)0, ucTxData, 0 + 1 + 4) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger length = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData,
                    length, TIME_OUT) == 0) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                // The hex dump of the reply only goes to the log and has no effect on the result.
                StringBuilder builder = new StringBuilder();
                builder.append("rec >>>");
                for (int i = 0; i < length.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i]));
                    builder.append(" ");
                }
                Log.d(TAG, builder.toString());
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
                // The error logs print ucTxData[1], the second byte of the frame that was sent,
                // not a reply byte.
                Log.e(TAG,"ReadBatchData GetCanDiagData Error"+ String.format("%02X", ucTxData[1]));
                return false;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
    }

    /**
     * Builds the batch start frame from sId, idLen and the current dids and reports the outcome
     * under the single key "status": 0x60 for a positive reply, 0x12, 0x22 or 0x33 for those
     * refusal reasons, 0x00 for any other reply, and ErrorTag.ERROR_0x02 or ERROR_0x01 when
     * receiving or sending fails.
     */
    @Override
    public Map<String,Integer> StartReadBatchDataServer() {
        Map<String,Integer> readBatchDataStatusMap = new LinkedHashMap<>();
        // dids is the group InitDids last chose; the count goes into one byte, so more than 255
        // IDs would wrap.
        int iNum = dids.size();
        ucTxData[0] = (byte)sId;
        ucTxData[2] = (byte)iNum;
        // Frame layout: sId, idLen, count, then each ID in idLen bytes, high byte first. With
        // idLen 2 and IDs 0x05 and 0x61 the frame is 01 02 02 00 05 00 61, seven bytes.
        ucTxData[1] = (byte)idLen;
        if (idLen == 1) {
            for (int i = 0; i < iNum; i++) {
                int id = dids.get(i).intValue();
                ucTxData[i + 3] = (byte) id;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < iNum; i++) {
                // With idLen 2 only the low 16 bits of each ID are sent; the mask drops anything
                // higher.
                int id = dids.get(i).intValue();
                ucTxData[i * 2 + 3] = (byte) ((id & 0xFF00) >> 8);
                ucTxData[i * 2 + 3 + 1] = (byte) (id & 0x00FF);
            }
        }

        // The logged range and the send length both read idLen back from byte 1, e.g. 3 + 1 * 4 =
        // 7 bytes for four one-byte IDs.
        for (int j = 0; j < 3 + ucTxData[1] * iNum; j++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[j]));
        }

        if (diagService.SendCanBatchDiagData((byte)nChan,(byte)0,ucTxData,3+ucTxData[1]*iNum) == 0){
            Log.i(TAG,"ReadBatchData SendCanDiagData Success.");
            VciInterger length = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData,
                    length, TIME_OUT) == 0) {
                Log.i(TAG,"ReadBatchData GetCanDiagData Success");
                StringBuilder builder = new StringBuilder();
                builder.append("rec >>>");
                for (int i = 0; i < length.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i]));
                    builder.append(" ");
                }
                Log.d(TAG, builder.toString());
                // Byte 1 of the reply holds the status; 0x60 is the positive answer to a start
                // request.
                if (0x60 == ucRxData[1]) {
                    readBatchDataStatusMap.put("status",0x60);
                } else if (0x7F == ucRxData[1]) {
                    // The refusal reason sits in byte 3 and is passed through as the status number
                    // for the three reasons known here.
                    switch (ucRxData[3]){
                        case 0x12:
                            Log.i(TAG,"ReadBatchData VCI不支持此服务");
                            readBatchDataStatusMap.put("status",0x12);
                            break;
                        case 0x22:
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            readBatchDataStatusMap.put("status",0x22);
                            break;
                        case 0x33:
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            readBatchDataStatusMap.put("status",0x33);
                            break;
                        default:
                            readBatchDataStatusMap.put("status",0x00);
                            Log.i(TAG, "ReadBatchData unknow status");
                    }
                } else {
                    readBatchDataStatusMap.put("status",0x00);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
                return readBatchDataStatusMap;
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                readBatchDataStatusMap.put("status",ErrorTag.ERROR_0x02);
                return readBatchDataStatusMap;
            }
        }else {
            Log.e(TAG,"ReadBatchData SendCanDiagData Error."+ String.format("%02X", ucTxData[1]));
            readBatchDataStatusMap.put("status",ErrorTag.ERROR_0x01);
            return readBatchDataStatusMap;
        }
    }

    /**
     * Asks for the latest values of the current dids with the same frame layout as the start
     * request, but through GetCanBatchDiagData. A positive reply is turned into a name-to-text map
     * by parseData; otherwise the map holds only "status" with the text ErrorTag gives for 0x21
     * and the reason, using ERROR_0x03 for a send failure and ERROR_0x04 for a receive failure.
     */
    @Override
    public Map<String,String> SendGetBatchData() {
        Map<String,String> batchDataMap = new LinkedHashMap<>();
        int iNum = dids.size();
        // Writing sId and idLen here matters beyond this request: parseData reads them back from
        // ucTxData[0] and ucTxData[1] to find each record's header byte and ID width.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) iNum;
        if (idLen == 1) {
            for (int i = 0; i< iNum;i++){
                int id = dids.get(i).intValue();
                ucTxData[i + 3] = (byte) id;
            }
        } else if (idLen == 2) {
            for (int i = 0; i< iNum;i++) {
                int id = dids.get(i).intValue();
                ucTxData[i*2 + 3] = (byte) ((id & 0xFF00) >> 8);
                ucTxData[i*2 + 3 + 1] = (byte) (id & 0x00FF);
            }
        }

        for (int j = 0;j<3+ucTxData[1]*iNum;j++) {
            Log.d("Batch",String.format("value==%02X",ucTxData[j]));
        }

        if (diagService.GetCanBatchDiagData((byte)nChan, (byte) 0,
                ucTxData, 3 + ucTxData[1] * iNum) == 0) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
            VciInterger length = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData,
                    length, TIME_OUT) == 0) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder builder = new StringBuilder();
                builder.append("GetBatchData rec >>>");
                for (int i = 0; i < length.getData(); i++) {
                    builder.append(String.format("%02X", ucRxData[i]));
                    builder.append(" ");
                }
                Log.d(TAG,"GetBatchData rec>>>"+builder.toString());

                // A good reply is recognised by 0x61 in byte 1; a refusal by 0x7F in byte 1 with
                // its reason in byte 3.
                if (0x61 == ucRxData[1]) {
                    // The map from parseData replaces this one, so on success the keys are signal
                    // names only and no "status" key is present.
                    batchDataMap.clear();
                   batchDataMap =  parseData();
                } else if (0x7F == ucRxData[1]) {
                    switch (ucRxData[3]){
                        case 0x12:
                            Log.i(TAG,"VCI不支持此服务");
                            // The first argument 0x21 is passed with every status in this method,
                            // paired with the refusal reason or an ErrorTag code.
                            batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x12));
                            break;
                        case 0x22:
                            Log.i(TAG, "批量读取服务没有打开");
                            batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x22));
                            break;
                        case 0x33:
                            Log.i(TAG, "VCI批量读取没有结束");
                            batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x33));
                            break;
                        default:
                            Log.i(TAG, " GetBatchData unknow status");
                            batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x00));
                    }
                } else {
                    Log.i(TAG, "GetBatchData 未知错误");
                    batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x00));
                }
                return batchDataMap;
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x04));
                return batchDataMap;
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            batchDataMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x03));
            return batchDataMap;
        }
    }

    /**
     * Reads the combined reply in ucRxData: bytes 4 and 5 give the payload length high byte first
     * and the payload starts at byte 6. It walks signalMap in order, taking one record per signal
     * made of the sId + 0x40 byte, idLen ID bytes and the signal's data bytes, and formats each
     * value by the first sub-signal's type. Example with sId 1, idLen 2 and the engine speed
     * signal: record 41 00 0C 1F 40 gives raw 0x1F40 = 8000, times 0.25 is "2000.0RPM".
     */
    private  Map<String,String> parseData(){
        Map<String,String> dataMap = new LinkedHashMap<>();
        int dataLen = ((ucRxData[4] & 0xFF) << 8) | (ucRxData[5] & 0xFF);
        // Capped so the copy never reads past the 1024-byte buffer: a declared length above 1018
        // is cut to 1018.
        dataLen = Math.min(dataLen, ucRxData.length - 6);
        // realData holds only the payload, so the record offsets below count from the payload's
        // first byte, not from byte 6 of the reply.
        byte[] realData = new byte[dataLen];
        System.arraycopy(ucRxData,6 ,realData,0,realData.length);
        StringBuilder builder = new StringBuilder();
        builder.append("realData rec >>>");
        for (int i = 0;i < realData.length;i++){
            builder.append(String.format("%02X",realData[i]));
            builder.append(" ");
        }
        Log.d(TAG, "realData rec>>>"+builder.toString());
        // 每条记录: 应答服务字节 + ID字节 + 数据字节
        int idOffset = 1+ucTxData[1];
        int start = 0;
        int end = 0;
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            int dids = entry.getKey();
            CDiagMntSignal cDiagMntSignal = entry.getValue();
            CDiagMntSubSignal cDiagMntSubSignal = cDiagMntSignal.SubSigList[cDiagMntSignal.nSubSigCnt - 1];
            CDiagMntSubSignal firstSubSignal = cDiagMntSignal.SubSigList[0];
            // Data length is the last sub-signal's end bit in whole bytes, rounded down: offset 0
            // and length 16 give 2 bytes, offset 0 and length 12 give 1.
            int len = (cDiagMntSubSignal.nBitOffset + cDiagMntSubSignal.nBitLength) / 8;
            // Once start reaches the payload end, end keeps its last value, so start stops moving
            // and every later signal gets no entry at all rather than "--".
            if (start < realData.length) {
                // A record is used only if its first byte is sId + 0x40 and the whole record fits
                // inside the payload.
                if ((ucTxData[0] + 0x40) == realData[start]
                        && start + idOffset + len <= realData.length) {
                    end = start + idOffset + len;
                    int result = 0;
                    // Data bytes are combined high byte first; Math.pow yields a double and the
                    // compound += casts the sum back to int.
                    for (int i = start + idOffset; i < end; i++) {
                        result += (realData[i] & 0xff) * (Math.pow(256, end - i - 1));
                    }
                    StringBuilder builder2 = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        builder2.append(String.format("%02X", realData[i]));
                        builder2.append(" ");
                    }
                    Log.d(TAG, "test data>>>" + builder2.toString());
                    Double result0 = 0d;
                    String str = null;
                    // Types 0 and 3 apply factor and offset with one or two decimals and append
                    // the unit; 4 maps the scaled integer through enumValue with a fixed fallback
                    // text; 5 prints the raw value in hex plus the unit. Any other type adds no
                    // entry for that signal.
                    switch (firstSubSignal.nDataType) {
                        case 0://浮点型
                            str = String.format("%.1f", (result * firstSubSignal.dbLinearFactor + firstSubSignal.dbLinearOffset)) + firstSubSignal.sUnit;
                            dataMap.put(firstSubSignal.sName, str);
                            break;
                        case 3://浮点型保留两位小数
                            str = String.format("%.2f", (result * firstSubSignal.dbLinearFactor + firstSubSignal.dbLinearOffset)) + firstSubSignal.sUnit;
                            dataMap.put(firstSubSignal.sName,str);
                            break;
                        case 4://枚举型
                            Map<Integer, String> enumValueMap = firstSubSignal.enumValue;
                            // The cast truncates toward zero, e.g. 2.7 becomes 2, before the enum
                            // lookup.
                            int val = (int)((result) * firstSubSignal.dbLinearFactor + firstSubSignal.dbLinearOffset);
                            if (enumValueMap.containsKey(val)) {
                                dataMap.put(firstSubSignal.sName,enumValueMap.get(val));
                            } else {
                                dataMap.put(firstSubSignal.sName,"未知状态");
                            }
                            break;
                        case 5://HEX
                            str = String.format("%02X", result) + firstSubSignal.sUnit;
                            dataMap.put(firstSubSignal.sName,str);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A record that fails the header or length check is skipped as exactly 3 bytes
                    // and shown as "--"; the next signal's record is then looked for right after
                    // those 3 bytes.
                    end = start + 3;
                    dataMap.put(firstSubSignal.sName,"--");
                }
            }
            // The next record begins where this one ended.
            start = end;
        }
        return dataMap;
    }

    /**
     * Returns the live array, not a copy, so changes made through it show up in ReadData,
     * ReadDataTitle and batch grouping.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and the current table kept; a new array is used as is by
     * ReadData, ReadDataTitle and later getTotalLabel calls.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList!=null){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    //获取所有动态信息
    @Override
    public synchronized List<Ckv> ReadData() {
        // Reads every signal with its own request and returns one Ckv per signal in table order,
        // the order ReadDataTitle also uses; an empty list comes back if setup has not succeeded.
        List<Ckv> DataList = new ArrayList<Ckv>();
        if(m_bInitSuccess == false) {
            return DataList;
        }
        // Refreshed from the array because setM_RxMntSigList may have replaced it with one of
        // another length.
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger length = new VciInterger();
        byte[] uiRealData = new byte[255];
        for(int i = 0; i < nMntSigListSize; i++) {
            // A failed request or a reply shorter than bytesNeeded() reports shows "--", which
            // keeps the bit extraction below from reading payload bytes that were not received.
            if(!Diag_ReadEcuData((byte)m_RxMntSigList[i].nLid, uiRealData, length) || length.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                DataList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                // startByte is the first payload byte, endByte the byte after the last one and
                // bitShift the bit shift inside the assembled value. Example: offset 0, length 16
                // gives bytes 0 to 1 and shift 0; offset 3, length 4 gives byte 0 only and shift 3.
                int startByte = nBitOffset / 8;
                int endByte = (nBitOffset % 8 + nBitLength + 7) / 8 + nBitOffset / 8;
                int bitShift = nBitOffset % 8;

                // Bytes are joined with the last one lowest, e.g. 0x1F 0x40 give 0x1F40.
                int nValue = 0;
                for (int y = startByte; y < endByte; y++) {
                    nValue += (uiRealData[y] & 0xFF) << ((endByte - y - 1) * 8);

                }

                int mask = 0x00;

                // Builds a mask of nBitLength ones starting at bit bitShift: offset 3, length 4
                // gives 0x78, and the value becomes (byte & 0x78) >> 3. A 32-bit length sets all
                // 32 bits of the int.
                for (int z = bitShift; z < bitShift + nBitLength; z++) {
                    mask += 0x01 << z;
                }

                nValue = (nValue & mask) >> bitShift;

                String strTemp = null;
                // Type 4 looks the field up in enumValue and falls back to its decimal text; 5 is
                // hex, 10 is plain decimal, and any other type applies factor and offset with two
                // decimals. The unit is not appended here but passed separately in the Ckv.
                // Example: coolant byte 0x5A = 90 gives 90 * 1.0 - 40 = "50.00".
                if ((4 == m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    Map<Integer, String> stateMap = m_RxMntSigList[i].SubSigList[0].enumValue;
                    strTemp = stateMap.get(nValue);
                    if (strTemp == null) {
                        strTemp = String.format("%d", nValue);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    strTemp = String.format("%02X", nValue);
                }else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    strTemp = String.format("%d", nValue);
                } else {
                    strTemp = String.format("%.2f", nValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor +
                            m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }

                // The formatted text is also stored back in the table entry, so later readers of
                // m_RxMntSigList see the last value read.
                m_RxMntSigList[i].SubSigList[0].sContent = strTemp;
                DataList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        return DataList;
    }

    //清除DTC
    @Override
    public synchronized boolean ClearDtc() {
        // Fails at once before setup; otherwise the result is exactly whether the ECU gave the
        // positive reply to the clear request.
        if(m_bInitSuccess == false) {
            return false;
        }

        if(Diag_ClearDTC() == false) {
            return false;
        }
        return true;
    }

    //读取DTC
    @Override
    public synchronized List<CDtc> ReadDtc() {
        // Unlike the other reads, a failure comes back as a single CDtc carrying an error name and
        // reason rather than an empty list; an empty list means the ECU reported zero codes.
        List<CDtc> DtcList = new ArrayList<CDtc>();
        // Holds up to 255 codes; Diag_ReadDTC caps the count at this length.
        int[] uiRealDTCCode = new int[255];
        VciInterger length = new VciInterger();
        if(m_bInitSuccess == false) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            DtcList.add(dtc);
            return DtcList;
        }

        if(Diag_ReadDTC(uiRealDTCCode, length) == false) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            DtcList.add(dtc);
            return DtcList;
        }

        // length holds the count Diag_ReadDTC wrote, so only the filled slots of uiRealDTCCode are
        // read.
        for(int i = 0; i < length.getData(); i++) {
            boolean bFound = false;
            CDtc dtc = new CDtc();
            String strTemp;
            int j = 0;
            // Linear search over the whole table; the first entry with an equal code wins and j
            // keeps its index after the break.
            for(j = 0; j < nDtcListSize; j++) {
                if(uiRealDTCCode[i] == m_TotalDtcList[j].nDtc) {
                    bFound = true;
                    break;
                }
            }

            // The description field gets the code text, not the table's description: 0x0117
            // becomes "P0117". Known codes take name and advice from the table, unknown ones get a
            // fixed unknown-code name and "--" advice.
            if(true == bFound) {
                dtc.sDtcName = m_TotalDtcList[j].sDtcName;
                strTemp = String.format("P%04X", m_TotalDtcList[j].nDtc);
                dtc.sDtcDes = strTemp;
                dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                dtc.sDtcName = "未知故障";
                strTemp = String.format("P%04X", uiRealDTCCode[i]);
                dtc.sDtcDes = strTemp;
                dtc.sAdviceDes = "--";
            }
            DtcList.add(dtc);
        }
        return DtcList;
    }

    //获取所有数据流标题
    @Override
    public List<String> ReadDataTitle() {
        // Lists one name per entry of the current signal array.
        List<String> DataTitleList = new ArrayList<String>();
        for(int i = 0; i < m_RxMntSigList.length; i++) {
            // Index order matches ReadData, so the i-th title names the i-th value.
            DataTitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return DataTitleList;
    }

    //断开VCI蓝牙连接
    @Override
    public void Exit(){
        // Does nothing if InitServcie was never called; otherwise it drops the Bluetooth link to
        // the adapter, and ExitService is not called here, so bus and service are not closed
        // first.
        if(diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    //private Functions

    // 读ECU ID底层函数
    private boolean Diag_ReadEcuID(byte rread_LID, byte[] uiOpt, VciInterger uiOpt_len) {
        // Sends 09 and the LID as a two-byte request and accepts the reply only if byte 0 is 0x49;
        // the payload copied to uiOpt starts at byte 3 and its length is the received length minus
        // 3, capped at uiOpt's size. Example: the five-byte reply 49 0F 01 41 42 yields the two
        // bytes 41 42.
        if(m_bInitSuccess == false) {
            return false;
        }
        ucTxData[0] = 0x09;
        ucTxData[1] = rread_LID;

        if(diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 2) == 0) {
            VciInterger length = new VciInterger();
            if (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,
                    length, TIME_OUT) == 0) {
                // Byte 0 must equal the request service plus 0x40; any other reply is logged and
                // falls through to the final false.
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    int rxLen = Math.min(length.getData(), ucRxData.length);
                    // Replies shorter than the three header bytes are rejected so the payload
                    // length cannot go negative.
                    if (rxLen < 3)
                        return false;
                    uiOpt_len.setData(Math.min(rxLen - 3, uiOpt.length));
                    System.arraycopy(ucRxData, 3, uiOpt, 0, uiOpt_len.getData());
                    return true;
                } else {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                }
            } else {
                Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }
        return  false;
    }


    // 读数据流底层函数
    private boolean Diag_ReadEcuData(byte rread_LID, byte[] uiOpt, VciInterger uiOpt_len) {
        // Same exchange as Diag_ReadEcuID with service 01 and positive byte 0x41, but the payload
        // starts at byte 2. Example: reply 41 05 5A gives one payload byte, 0x5A.
        if(m_bInitSuccess == false) {
            return false;
        }

        ucTxData[0] = 0x01;
        ucTxData[1] = rread_LID;

        if(diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 2) == 0) {
            VciInterger length = new VciInterger();
            if (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,
                    length, TIME_OUT) == 0) {
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    int rxLen = Math.min(length.getData(), ucRxData.length);
                    // At least two bytes are required; a reply of exactly two gives an empty
                    // payload with length 0.
                    if (rxLen < 2)
                        return false;
                    uiOpt_len.setData(Math.min(rxLen - 2, uiOpt.length));
                    System.arraycopy(ucRxData, 2, uiOpt, 0, uiOpt_len.getData());
                    return true;
                } else {
                    Log.v("Diag_ReadEcuData", "Unknow response.");
                }
            } else {
                Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
        return  false;
    }

    // 读故障码底层函数
    private boolean Diag_ReadDTC(int[] uiOpt, VciInterger uiOpt_len) {
        // Sends the one-byte request 03 and, on a reply starting with 0x43, reads the count from
        // byte 1 and that many two-byte codes, high byte first, from byte 2. Example: 43 02 01 17
        // 03 40 gives the codes 0x0117 and 0x0340.
        if(m_bInitSuccess == false) {
            return false;
        }

        ucTxData[0] = 0x03;

        if(diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 1) == 0) {
            VciInterger length = new VciInterger();
            if (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,
                    length, TIME_OUT) == 0) {
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    int count = ucRxData[1] & 0xFF;
                    // The count comes from byte 1, not from the received length, and is capped at
                    // both uiOpt's size and the 511 code pairs the reply buffer can hold.
                    count = Math.min(count, Math.min(uiOpt.length, (ucRxData.length - 2) / 2));
                    uiOpt_len.setData(count);
                    for (int i = 0; i < uiOpt_len.getData(); i++) {
                        uiOpt[i] = (ucRxData[i * 2 + 2] & 0xFF) * 256 +
                                (ucRxData[i * 2 + 3] & 0xFF);
                    }
                    return true;
                } else {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                }
            } else {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
        return  false;
    }

    // 清故障码底层函数
    private boolean Diag_ClearDTC() {
        // Sends the single byte 04; success means only that the reply's byte 0 is 0x44, and no
        // further reply bytes are checked.
        if(m_bInitSuccess == false) {
            return false;
        }

        ucTxData[0] = 0x04;

        if(diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 1) == 0) {
            VciInterger length = new VciInterger();
            if (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,
                    length, TIME_OUT) == 0) {
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    return true;
                } else {
                    Log.v("Diag_ClearDTC", "Unknow response.");
                }
            } else {
                Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }
        return  false;
    }

    //初始化诊断信息
    private void InitSetDiagData() {

        //初始化所有内存
        for(int i = 0; i < nEcuIdListSize; i++) {
            // Every slot is allocated before any field is set, since the tables below write
            // straight into these objects.
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for(int i = 0; i < nMntSigListSize; i++) {
            // Each new CDiagMntSignal must already hold a SubSigList with a first entry, because
            // the table below writes into SubSigList[0] without creating it.
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        for(int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }

        //************诊断IDList*************
        m_RxEcuIdList[0].sName = "ECU生产厂商名称";
        // The LID is the second byte of the 0x09 request ReadEcuId sends for this entry; data type
        // 0x01 makes the reply print as text.
        m_RxEcuIdList[0].nLID = 0x0F;
        m_RxEcuIdList[0].sContent = "";
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nDataType = 0x01;  //string
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;

        m_RxEcuIdList[1].sName = "ECU硬件公告型号";
        m_RxEcuIdList[1].nLID = 0x10;
        m_RxEcuIdList[1].sContent = "";
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nDataType = 0x01;  //string
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 0;

        m_RxEcuIdList[2].sName = "ECU软件公告型号";
        m_RxEcuIdList[2].nLID = 0x11;
        m_RxEcuIdList[2].sContent = "";
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nDataType = 0x01;  //string
        m_RxEcuIdList[2].nBitOffset = 0;
        m_RxEcuIdList[2].nBitLen = 0;

        m_RxEcuIdList[3].sName = "ECU硬件序列号";
        m_RxEcuIdList[3].nLID = 0x12;
        m_RxEcuIdList[3].sContent = "";
        m_RxEcuIdList[3].sUnit = "";
        m_RxEcuIdList[3].nDataType = 0x01;  //string
        m_RxEcuIdList[3].nBitOffset = 0;
        m_RxEcuIdList[3].nBitLen = 0;

        m_RxEcuIdList[4].sName = "整车生产商代号";
        m_RxEcuIdList[4].nLID = 0x13;
        m_RxEcuIdList[4].sContent = "";
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nDataType = 0x01;  //string
        m_RxEcuIdList[4].nBitOffset = 0;
        m_RxEcuIdList[4].nBitLen = 0;

        m_RxEcuIdList[5].sName = "整车型号";
        m_RxEcuIdList[5].nLID = 0x14;
        m_RxEcuIdList[5].sContent = "";
        m_RxEcuIdList[5].sUnit = "";
        m_RxEcuIdList[5].nDataType = 0x01;  //string
        m_RxEcuIdList[5].nBitOffset = 0;
        m_RxEcuIdList[5].nBitLen = 0;

        m_RxEcuIdList[6].sName = "整车标定数据型号";
        m_RxEcuIdList[6].nLID = 0x15;
        m_RxEcuIdList[6].sContent = "";
        m_RxEcuIdList[6].sUnit = "";
        m_RxEcuIdList[6].nDataType = 0x01;  //string
        m_RxEcuIdList[6].nBitOffset = 0;
        m_RxEcuIdList[6].nBitLen = 0;

        m_RxEcuIdList[7].sName = "整车标定数据版本号";
        m_RxEcuIdList[7].nLID = 0x16;
        m_RxEcuIdList[7].sContent = "";
        m_RxEcuIdList[7].sUnit = "";
        m_RxEcuIdList[7].nDataType = 0x01;  //string
        m_RxEcuIdList[7].nBitOffset = 0;
        m_RxEcuIdList[7].nBitLen = 0;

        m_RxEcuIdList[8].sName = "整车流水序列号EIN";
        m_RxEcuIdList[8].nLID = 0x02;
        m_RxEcuIdList[8].sContent = "";
        m_RxEcuIdList[8].sUnit = "";
        m_RxEcuIdList[8].nDataType = 0x01;  //string
        m_RxEcuIdList[8].nBitOffset = 0;
        m_RxEcuIdList[8].nBitLen = 0;

        m_RxEcuIdList[9].sName = "发动机厂商代号";
        m_RxEcuIdList[9].nLID = 0x0C;
        m_RxEcuIdList[9].sContent = "";
        m_RxEcuIdList[9].sUnit = "";
        m_RxEcuIdList[9].nDataType = 0x01;  //string
        m_RxEcuIdList[9].nBitOffset = 0;
        m_RxEcuIdList[9].nBitLen = 0;

        m_RxEcuIdList[10].sName = "发动机型号";
        m_RxEcuIdList[10].nLID = 0x0D;
        m_RxEcuIdList[10].sContent = "";
        m_RxEcuIdList[10].sUnit = "";
        m_RxEcuIdList[10].nDataType = 0x01;  //string
        m_RxEcuIdList[10].nBitOffset = 0;
        m_RxEcuIdList[10].nBitLen = 0;

        m_RxEcuIdList[11].sName = "发动机标定数据型号";
        m_RxEcuIdList[11].nLID = 0x17;
        m_RxEcuIdList[11].sContent = "";
        m_RxEcuIdList[11].sUnit = "";
        m_RxEcuIdList[11].nDataType = 0x01;  //string
        m_RxEcuIdList[11].nBitOffset = 0;
        m_RxEcuIdList[11].nBitLen = 0;

        m_RxEcuIdList[12].sName = "发动机标定数据版本号";
        m_RxEcuIdList[12].nLID = 0x17;
        m_RxEcuIdList[12].sContent = "";
        m_RxEcuIdList[12].sUnit = "";
        m_RxEcuIdList[12].nDataType = 0x01;  //string
        m_RxEcuIdList[12].nBitOffset = 0;
        m_RxEcuIdList[12].nBitLen = 0;

        m_RxEcuIdList[13].sName = "发动机流水序列号EIN";
        m_RxEcuIdList[13].nLID = 0x24;
        m_RxEcuIdList[13].sContent = "";
        m_RxEcuIdList[13].sUnit = "";
        m_RxEcuIdList[13].nDataType = 0x01;  //string
        m_RxEcuIdList[13].nBitOffset = 0;
        m_RxEcuIdList[13].nBitLen = 0;

        //OBD信息
        m_RxEcuIdList[14].sName = "OBD生产厂商名称";
        m_RxEcuIdList[14].nLID = 0x19;
        m_RxEcuIdList[14].sContent = "";
        m_RxEcuIdList[14].sUnit = "";
        m_RxEcuIdList[14].nDataType = 0x01;  //string
        m_RxEcuIdList[14].nBitOffset = 0;
        m_RxEcuIdList[14].nBitLen = 0;

        m_RxEcuIdList[15].sName = "OBD标定数据型号";
        m_RxEcuIdList[15].nLID = 0x1B;
        m_RxEcuIdList[15].sContent = "";
        m_RxEcuIdList[15].sUnit = "";
        m_RxEcuIdList[15].nDataType = 0x01;  //string
        m_RxEcuIdList[15].nBitOffset = 0;
        m_RxEcuIdList[15].nBitLen = 0;

        m_RxEcuIdList[16].sName = "OBD标定数据版本号";
        m_RxEcuIdList[16].nLID = 0x1C;
        m_RxEcuIdList[16].sContent = "";
        m_RxEcuIdList[16].sUnit = "";
        m_RxEcuIdList[16].nDataType = 0x01;  //string
        m_RxEcuIdList[16].nBitOffset = 0;
        m_RxEcuIdList[16].nBitLen = 0;

        m_RxEcuIdList[17].sName = "OBD流水序列号";
        m_RxEcuIdList[17].nLID = 0x1D;
        m_RxEcuIdList[17].sContent = "";
        m_RxEcuIdList[17].sUnit = "";
        m_RxEcuIdList[17].nDataType = 0x01;  //string
        m_RxEcuIdList[17].nBitOffset = 0;
        m_RxEcuIdList[17].nBitLen = 0;

        //************诊断数据流*************
        m_RxMntSigList[0].nLid = 0x05;
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "发动机水温";
        m_RxMntSigList[0].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1.0;
        // Offset -40 with factor 1: a raw byte of 100 reads as 60.
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = -40.0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 0;

        m_RxMntSigList[1].nLid = 0x61;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "发动机水温电阻原值";
        m_RxMntSigList[1].SubSigList[0].sUnit = "KΩ";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        // A 16-bit field at offset 0 takes two reply bytes, high byte first; with factor 0.01 a
        // raw 0x04D2 = 1234 reads as 12.34.
        m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;

        m_RxMntSigList[2].nLid = 0x0B;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "发动机进气管增压压力";
        m_RxMntSigList[2].SubSigList[0].sUnit = "KPa";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;

        m_RxMntSigList[3].nLid = 0x62;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "增压后进气压力电压";
        m_RxMntSigList[3].SubSigList[0].sUnit = "V";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;

        m_RxMntSigList[4].nLid = 0x0C;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[4].SubSigList[0].sUnit = "RPM";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        // Factor 0.25: raw 0x1F40 = 8000 reads as 2000.
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;

        m_RxMntSigList[5].nLid = 0x0D;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "车速";
        m_RxMntSigList[5].SubSigList[0].sUnit = "Km/h";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[5].SubSigList[0].nDataType = 0;

        m_RxMntSigList[6].nLid = 0x0E;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "主喷喷油提前角";
        m_RxMntSigList[6].SubSigList[0].sUnit = "°";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.01;
        // Offset -50 with factor 0.01: raw 6000 reads as 10.00.
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = -50.0;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;

        m_RxMntSigList[7].nLid = 0x0F;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "发动机进气管进气温度";
        m_RxMntSigList[7].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = -40.0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0;

        m_RxMntSigList[8].nLid = 0x10;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "空气流量";
        m_RxMntSigList[8].SubSigList[0].sUnit = "Kg/h";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;

        m_RxMntSigList[9].nLid = 0x2C;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "EGR开度";
        m_RxMntSigList[9].SubSigList[0].sUnit = "mm";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;

        m_RxMntSigList[10].nLid = 0x33;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "大气压力";
        m_RxMntSigList[10].SubSigList[0].sUnit = "KPa";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;

        m_RxMntSigList[11].nLid = 0x63;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "大气压力电压原始值";
        m_RxMntSigList[11].SubSigList[0].sUnit = "V";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;

        m_RxMntSigList[12].nLid = 0x46;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "环境温度";
        m_RxMntSigList[12].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = -40.0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0;

        m_RxMntSigList[13].nLid = 0x49;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "油门踏板开度";
        m_RxMntSigList[13].SubSigList[0].sUnit = "%";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;

        m_RxMntSigList[14].nLid = 0x64;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "油门踏板1电压值";
        m_RxMntSigList[14].SubSigList[0].sUnit = "V";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[14].SubSigList[0].nDataType = 0;

        m_RxMntSigList[15].nLid = 0x65;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "油门踏板2电压值";
        m_RxMntSigList[15].SubSigList[0].sUnit = "V";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;

        m_RxMntSigList[16].nLid = 0x59;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "实际轨压";
        m_RxMntSigList[16].SubSigList[0].sUnit = "bar";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0;

        m_RxMntSigList[17].nLid = 0x66;
        m_RxMntSigList[17].nSubSigCnt = 1;
        m_RxMntSigList[17].SubSigList[0].sName = "轨压电压原始值";
        m_RxMntSigList[17].SubSigList[0].sUnit = "V";
        m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[17].SubSigList[0].nDataType = 0;

        m_RxMntSigList[18].nLid = 0x67;
        m_RxMntSigList[18].nSubSigCnt = 1;
        m_RxMntSigList[18].SubSigList[0].sName = "目标轨压";
        m_RxMntSigList[18].SubSigList[0].sUnit = "bar";
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[18].SubSigList[0].nDataType = 0;

        m_RxMntSigList[19].nLid = 0x68;
        m_RxMntSigList[19].nSubSigCnt = 1;
        m_RxMntSigList[19].SubSigList[0].sName = "当前喷油量";
        m_RxMntSigList[19].SubSigList[0].sUnit = "mg/str";
        m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[19].SubSigList[0].nDataType = 0;

        m_RxMntSigList[20].nLid = 0x69;
        m_RxMntSigList[20].nSubSigCnt = 1;
        m_RxMntSigList[20].SubSigList[0].sName = "油量计量单元占空比";
        m_RxMntSigList[20].SubSigList[0].sUnit = "%";
        m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[20].SubSigList[0].nDataType = 0;

        m_RxMntSigList[21].nLid = 0x6A;
        m_RxMntSigList[21].nSubSigCnt = 1;
        m_RxMntSigList[21].SubSigList[0].sName = "蓄电池电压";
        m_RxMntSigList[21].SubSigList[0].sUnit = "V";
        m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[21].SubSigList[0].nDataType = 0;

        m_RxMntSigList[22].nLid = 0x6B;
        m_RxMntSigList[22].nSubSigCnt = 1;
        m_RxMntSigList[22].SubSigList[0].sName = "发动机总运行时间";
        m_RxMntSigList[22].SubSigList[0].sUnit = "H";
        m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
        // A 32-bit field takes four bytes and its mask covers the whole int; with factor 0.05 a
        // raw 2000 reads as 100.00.
        m_RxMntSigList[22].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.05;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[22].SubSigList[0].nDataType = 0;

        //************诊断故障码*************
        for(int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }

        // Codes are compared with the two-byte values from Diag_ReadDTC and printed with a P
        // prefix, so this entry shows as "P1601".
        m_TotalDtcList[0].nDtc = 0x1601;
        m_TotalDtcList[0].sDtcName = "ECU系统RAM自检故障";
        m_TotalDtcList[0].sDtcDes = "ECU系统RAM自检故障";
        m_TotalDtcList[0].sAdviceDes = "ECU系统RAM自检故障";

        m_TotalDtcList[1].nDtc = 0x1602;
        m_TotalDtcList[1].sDtcName = "ECU系统AD转换等待超时故障";
        m_TotalDtcList[1].sDtcDes = "ECU系统AD转换等待超时故障";
        m_TotalDtcList[1].sAdviceDes = "ECU系统AD转换等待超时故障";

        m_TotalDtcList[2].nDtc = 0x1603;
        m_TotalDtcList[2].sDtcName = "ECU系统MAP数据错误故障";
        m_TotalDtcList[2].sDtcDes = "ECU系统MAP数据错误故障";
        m_TotalDtcList[2].sAdviceDes = "ECU系统MAP数据错误故障";

        m_TotalDtcList[3].nDtc = 0x1604;
        m_TotalDtcList[3].sDtcName = "ECU系统程序逻辑故障";
        m_TotalDtcList[3].sDtcDes = "ECU系统程序逻辑故障";
        m_TotalDtcList[3].sAdviceDes = "ECU系统程序逻辑故障";

        m_TotalDtcList[4].nDtc = 0x0643;
        m_TotalDtcList[4].sDtcName = "传感器供电电源模块1电压信号高于上限";
        m_TotalDtcList[4].sDtcDes = "传感器供电电源模块1电压信号高于上限";
        m_TotalDtcList[4].sAdviceDes = "传感器供电电源模块1电压信号高于上限";

        m_TotalDtcList[5].nDtc = 0x0642;
        m_TotalDtcList[5].sDtcName = "传感器供电电源模块1电压信号低于下限";
        m_TotalDtcList[5].sDtcDes = "传感器供电电源模块1电压信号低于下限";
        m_TotalDtcList[5].sAdviceDes = "传感器供电电源模块1电压信号低于下限";

        m_TotalDtcList[6].nDtc = 0x0653;
        m_TotalDtcList[6].sDtcName = "传感器供电电源模块2电压信号高于上限";
        m_TotalDtcList[6].sDtcDes = "传感器供电电源模块2电压信号高于上限";
        m_TotalDtcList[6].sAdviceDes = "传感器供电电源模块2电压信号高于上限";

        m_TotalDtcList[7].nDtc = 0x0652;
        m_TotalDtcList[7].sDtcName = "传感器供电电源模块2电压信号高于下限";
        m_TotalDtcList[7].sDtcDes = "传感器供电电源模块2电压信号高于下限";
        m_TotalDtcList[7].sAdviceDes = "传感器供电电源模块2电压信号高于下限";

        m_TotalDtcList[8].nDtc = 0x0563;
        m_TotalDtcList[8].sDtcName = "蓄电池电压高于上限";
        m_TotalDtcList[8].sDtcDes = "蓄电池电压高于上限";
        m_TotalDtcList[8].sAdviceDes = "蓄电池电压高于上限";

        m_TotalDtcList[9].nDtc = 0x0562;
        m_TotalDtcList[9].sDtcName = "蓄电池电压低于下限";
        m_TotalDtcList[9].sDtcDes = "蓄电池电压低于下限";
        m_TotalDtcList[9].sAdviceDes = "蓄电池电压低于下限";


        m_TotalDtcList[10].nDtc = 0x1663;
        m_TotalDtcList[10].sDtcName = "ECU升压电源电压信号高于上限";
        m_TotalDtcList[10].sDtcDes = "ECU升压电源电压信号高于上限";
        m_TotalDtcList[10].sAdviceDes = "ECU升压电源电压信号高于上限";

        m_TotalDtcList[11].nDtc = 0x1662;
        m_TotalDtcList[11].sDtcName = "ECU升压电源电压信号低于下限";
        m_TotalDtcList[11].sDtcDes = "ECU升压电源电压信号低于下限";
        m_TotalDtcList[11].sAdviceDes = "ECU升压电源电压信号低于下限";


        m_TotalDtcList[12].nDtc = 0x0117;
        m_TotalDtcList[12].sDtcName = "水温传感器信号低于下限";
        m_TotalDtcList[12].sDtcDes = "水温传感器信号低于下限";
        m_TotalDtcList[12].sAdviceDes = "水温传感器信号低于下限";

        m_TotalDtcList[13].nDtc = 0x0118;
        m_TotalDtcList[13].sDtcName = "水温传感器信号高于上限";
        m_TotalDtcList[13].sDtcDes = "水温传感器信号高于上限";
        m_TotalDtcList[13].sAdviceDes = "水温传感器信号高于上限";


        m_TotalDtcList[14].nDtc = 0x2228;
        m_TotalDtcList[14].sDtcName = "大气压力传感器电压信号低于下限";
        m_TotalDtcList[14].sDtcDes = "大气压力传感器电压信号低于下限";
        m_TotalDtcList[14].sAdviceDes = "大气压力传感器电压信号低于下限";

        m_TotalDtcList[15].nDtc = 0x2229;
        m_TotalDtcList[15].sDtcName = "大气压力传感器电压信号高于上限";
        m_TotalDtcList[15].sDtcDes = "大气压力传感器电压信号高于上限";
        m_TotalDtcList[15].sAdviceDes = "大气压力传感器电压信号高于上限";

        m_TotalDtcList[16].nDtc = 0x0098;
        m_TotalDtcList[16].sDtcName = "进气温度电压信号高于上限";
        m_TotalDtcList[16].sDtcDes = "进气温度电压信号高于上限";
        m_TotalDtcList[16].sAdviceDes = "进气温度电压信号高于上限";

        m_TotalDtcList[17].nDtc = 0x0097;
        m_TotalDtcList[17].sDtcName = "进气温度电压信号低于下限";
        m_TotalDtcList[17].sDtcDes = "进气温度电压信号低于下限";
        m_TotalDtcList[17].sAdviceDes = "进气温度电压信号低于下限";

        m_TotalDtcList[18].nDtc = 0x0238;
        m_TotalDtcList[18].sDtcName = "增压压力传感器电压信号值高于上限";
        m_TotalDtcList[18].sDtcDes = "增压压力传感器电压信号值高于上限";
        m_TotalDtcList[18].sAdviceDes = "增压压力传感器电压信号值高于上限";

        m_TotalDtcList[19].nDtc = 0x0237;
        m_TotalDtcList[19].sDtcName = "增压压力传感器电压信号值低于下限";
        m_TotalDtcList[19].sDtcDes = "增压压力传感器电压信号值低于下限";
        m_TotalDtcList[19].sAdviceDes = "增压压力传感器电压信号值低于下限";

        m_TotalDtcList[20].nDtc = 0x0122;
        m_TotalDtcList[20].sDtcName = "油门踏板1电压信号高于上限";
        m_TotalDtcList[20].sDtcDes = "油门踏板1电压信号高于上限";
        m_TotalDtcList[20].sAdviceDes = "油门踏板1电压信号高于上限";

        m_TotalDtcList[21].nDtc = 0x0123;
        m_TotalDtcList[21].sDtcName = "油门踏板1电压信号低于下限";
        m_TotalDtcList[21].sDtcDes = "油门踏板1电压信号低于下限";
        m_TotalDtcList[21].sAdviceDes = "油门踏板1电压信号低于下限";

        m_TotalDtcList[22].nDtc = 0x0222;
        m_TotalDtcList[22].sDtcName = "油门踏板2电压信号高于上限";
        m_TotalDtcList[22].sDtcDes = "油门踏板2电压信号高于上限";
        m_TotalDtcList[22].sAdviceDes = "油门踏板2电压信号高于上限";

        m_TotalDtcList[23].nDtc = 0x0223;
        m_TotalDtcList[23].sDtcName = "油门踏板2电压信号低于下限";
        m_TotalDtcList[23].sDtcDes = "油门踏板2电压信号低于下限";
        m_TotalDtcList[23].sAdviceDes = "油门踏板2电压信号低于下限";

        m_TotalDtcList[24].nDtc = 0x0182;
        m_TotalDtcList[24].sDtcName = "燃油温度传感器电压信号低于下限";
        m_TotalDtcList[24].sDtcDes = "燃油温度传感器电压信号低于下限";
        m_TotalDtcList[24].sAdviceDes = "燃油温度传感器电压信号低于下限";

        m_TotalDtcList[25].nDtc = 0x0183;
        m_TotalDtcList[25].sDtcName = "燃油温度传感器电压信号高于上限";
        m_TotalDtcList[25].sDtcDes = "燃油温度传感器电压信号高于上限";
        m_TotalDtcList[25].sAdviceDes = "燃油温度传感器电压信号高于上限";

        // ReadDtc copies each entry's name and advice for a matching code; the description set
        // here is not what ReadDtc shows, since it writes the code text there instead.
        m_TotalDtcList[26].nDtc = 0x0201;
        m_TotalDtcList[26].sDtcName = "1缸喷油器开路";
        m_TotalDtcList[26].sDtcDes = "1缸喷油器开路";
        m_TotalDtcList[26].sAdviceDes = "1缸喷油器开路";

        m_TotalDtcList[27].nDtc = 0x0262;
        m_TotalDtcList[27].sDtcName = "1缸喷油器短路";
        m_TotalDtcList[27].sDtcDes = "1缸喷油器短路";
        m_TotalDtcList[27].sAdviceDes = "1缸喷油器短路";

        m_TotalDtcList[28].nDtc = 0x0202;
        m_TotalDtcList[28].sDtcName = "2缸喷油器开路";
        m_TotalDtcList[28].sDtcDes = "2缸喷油器开路";
        m_TotalDtcList[28].sAdviceDes = "2缸喷油器开路";

        m_TotalDtcList[29].nDtc = 0x0265;
        m_TotalDtcList[29].sDtcName = "2缸喷油器短路";
        m_TotalDtcList[29].sDtcDes = "2缸喷油器短路";
        m_TotalDtcList[29].sAdviceDes = "2缸喷油器短路";

        m_TotalDtcList[30].nDtc = 0x0203;
        m_TotalDtcList[30].sDtcName = "3缸喷油器开路";
        m_TotalDtcList[30].sDtcDes = "3缸喷油器开路";
        m_TotalDtcList[30].sAdviceDes = "3缸喷油器开路";

        m_TotalDtcList[31].nDtc = 0x0268;
        m_TotalDtcList[31].sDtcName = "3缸喷油器短路";
        m_TotalDtcList[31].sDtcDes = "3缸喷油器短路";
        m_TotalDtcList[31].sAdviceDes = "3缸喷油器短路";

        m_TotalDtcList[32].nDtc = 0x0204;
        m_TotalDtcList[32].sDtcName = "4缸喷油器开路";
        m_TotalDtcList[32].sDtcDes = "4缸喷油器开路";
        m_TotalDtcList[32].sAdviceDes = "4缸喷油器开路";

        m_TotalDtcList[33].nDtc = 0x0271;
        m_TotalDtcList[33].sDtcName = "4缸喷油器短路";
        m_TotalDtcList[33].sDtcDes = "4缸喷油器短路";
        m_TotalDtcList[33].sAdviceDes = "4缸喷油器短路";

        m_TotalDtcList[34].nDtc = 0x1201;
        m_TotalDtcList[34].sDtcName = "A组喷油重叠故障";
        m_TotalDtcList[34].sDtcDes = "A组喷油重叠故障";
        m_TotalDtcList[34].sAdviceDes = "A组喷油重叠故障";

        m_TotalDtcList[35].nDtc = 0x1203;
        m_TotalDtcList[35].sDtcName = "B组喷油重叠故障";
        m_TotalDtcList[35].sDtcDes = "B组喷油重叠故障";
        m_TotalDtcList[35].sAdviceDes = "B组喷油重叠故障";

        m_TotalDtcList[36].nDtc = 0x0216;
        m_TotalDtcList[36].sDtcName = "喷射脉冲超限故障";
        m_TotalDtcList[36].sDtcDes = "喷射脉冲超限故障";
        m_TotalDtcList[36].sAdviceDes = "喷射脉冲超限故障";

        m_TotalDtcList[37].nDtc = 0x0087;
        m_TotalDtcList[37].sDtcName = "轨压信号负偏差";
        m_TotalDtcList[37].sDtcDes = "轨压信号负偏差";
        m_TotalDtcList[37].sAdviceDes = "轨压信号负偏差";

        m_TotalDtcList[38].nDtc = 0x0088;
        m_TotalDtcList[38].sDtcName = "轨压信号正偏差";
        m_TotalDtcList[38].sDtcDes = "轨压信号正偏差";
        m_TotalDtcList[38].sAdviceDes = "轨压信号正偏差";

        m_TotalDtcList[39].nDtc = 0x0193;
        m_TotalDtcList[39].sDtcName = "轨压传感器电压信号高于上限";
        m_TotalDtcList[39].sDtcDes = "轨压传感器电压信号高于上限";
        m_TotalDtcList[39].sAdviceDes = "轨压传感器电压信号高于上限";

        m_TotalDtcList[40].nDtc = 0x0192;
        m_TotalDtcList[40].sDtcName = "轨压传感器电压信号低于下限";
        m_TotalDtcList[40].sDtcDes = "轨压传感器电压信号低于下限";
        m_TotalDtcList[40].sAdviceDes = "轨压传感器电压信号低于下限";


        m_TotalDtcList[41].nDtc = 0x0251;
        m_TotalDtcList[41].sDtcName = "油量计量单元开路";
        m_TotalDtcList[41].sDtcDes = "油量计量单元开路";
        m_TotalDtcList[41].sAdviceDes = "油量计量单元开路";

        m_TotalDtcList[42].nDtc = 0x0253;
        m_TotalDtcList[42].sDtcName = "油量计量单元对地短路";
        m_TotalDtcList[42].sDtcDes = "油量计量单元对地短路";
        m_TotalDtcList[42].sAdviceDes = "油量计量单元对地短路";

        m_TotalDtcList[43].nDtc = 0x0254;
        m_TotalDtcList[43].sDtcName = "油量计量单元对电源短路";
        m_TotalDtcList[43].sDtcDes = "油量计量单元对电源短路";
        m_TotalDtcList[43].sAdviceDes = "油量计量单元对电源短路";


        m_TotalDtcList[44].nDtc = 0x0340;
        m_TotalDtcList[44].sDtcName = "凸轮轴传感器无信号";
        m_TotalDtcList[44].sDtcDes = "凸轮轴传感器无信号";
        m_TotalDtcList[44].sAdviceDes = "凸轮轴传感器无信号";

        m_TotalDtcList[45].nDtc = 0x0341;
        m_TotalDtcList[45].sDtcName = "凸轮轴传感器信号故障";
        m_TotalDtcList[45].sDtcDes = "凸轮轴传感器信号故障";
        m_TotalDtcList[45].sAdviceDes = "凸轮轴传感器信号故障";

        m_TotalDtcList[46].nDtc = 0x0335;
        m_TotalDtcList[46].sDtcName = "曲轴传感器无信号";
        m_TotalDtcList[46].sDtcDes = "曲轴传感器无信号";
        m_TotalDtcList[46].sAdviceDes = "曲轴传感器无信号";

        m_TotalDtcList[47].nDtc = 0x0336;
        m_TotalDtcList[47].sDtcName = "曲轴传感器信号故障";
        m_TotalDtcList[47].sDtcDes = "曲轴传感器信号故障";
        m_TotalDtcList[47].sAdviceDes = "曲轴传感器信号故障";

        m_TotalDtcList[48].nDtc = 0x0406;
        m_TotalDtcList[48].sDtcName = "EGR位置传感器电压信号高于上限";
        m_TotalDtcList[48].sDtcDes = "EGR位置传感器电压信号高于上限";
        m_TotalDtcList[48].sAdviceDes = "EGR位置传感器电压信号高于上限";

        m_TotalDtcList[49].nDtc = 0x0405;
        m_TotalDtcList[49].sDtcName = "EGR位置传感器电压信号低于下限";
        m_TotalDtcList[49].sDtcDes = "EGR位置传感器电压信号低于下限";
        m_TotalDtcList[49].sAdviceDes = "EGR位置传感器电压信号低于下限";

        m_TotalDtcList[50].nDtc = 0x0401;
        m_TotalDtcList[50].sDtcName = "再循环废气流量不足";
        m_TotalDtcList[50].sDtcDes = "再循环废气流量不足";
        m_TotalDtcList[50].sAdviceDes = "再循环废气流量不足";

        m_TotalDtcList[51].nDtc = 0x0402;
        m_TotalDtcList[51].sDtcName = "再循环废气流量过大";
        m_TotalDtcList[51].sDtcDes = "再循环废气流量过大";
        m_TotalDtcList[51].sAdviceDes = "再循环废气流量过大";

        m_TotalDtcList[52].nDtc = 0x0487;
        m_TotalDtcList[52].sDtcName = "EGR驱动电路开路";
        m_TotalDtcList[52].sDtcDes = "EGR驱动电路开路";
        m_TotalDtcList[52].sAdviceDes = "EGR驱动电路开路";

        m_TotalDtcList[53].nDtc = 0x0489;
        m_TotalDtcList[53].sDtcName = "EGR驱动电路对地短路";
        m_TotalDtcList[53].sDtcDes = "EGR驱动电路对地短路";
        m_TotalDtcList[53].sAdviceDes = "EGR驱动电路对地短路";

        m_TotalDtcList[54].nDtc = 0x0490;
        m_TotalDtcList[54].sDtcName = "EGR驱动电路对电源短路";
        m_TotalDtcList[54].sDtcDes = "EGR驱动电路对电源短路";
        m_TotalDtcList[54].sAdviceDes = "EGR驱动电路对电源短路";

        m_TotalDtcList[55].nDtc = 0x0383;
        m_TotalDtcList[55].sDtcName = "预热塞继电器执行器对地短路";
        m_TotalDtcList[55].sDtcDes = "预热塞继电器执行器对地短路";
        m_TotalDtcList[55].sAdviceDes = "预热塞继电器执行器对地短路";

        m_TotalDtcList[56].nDtc = 0x0384;
        m_TotalDtcList[56].sDtcName = "预热塞继电器执行器过载";
        m_TotalDtcList[56].sDtcDes = "预热塞继电器执行器过载";
        m_TotalDtcList[56].sAdviceDes = "预热塞继电器执行器过载";

        m_TotalDtcList[57].nDtc = 0x0670;
        m_TotalDtcList[57].sDtcName = "预热塞继电器执行器开路";
        m_TotalDtcList[57].sDtcDes = "预热塞继电器执行器开路";
        m_TotalDtcList[57].sAdviceDes = "预热塞继电器执行器开路";

        m_TotalDtcList[58].nDtc = 0x1501;
        m_TotalDtcList[58].sDtcName = "远程油门踏板1传感器线路电压超上限";
        m_TotalDtcList[58].sDtcDes = "远程油门踏板1传感器线路电压超上限";
        m_TotalDtcList[58].sAdviceDes = "远程油门踏板1传感器线路电压超上限";


        m_TotalDtcList[59].nDtc = 0x1503;
        m_TotalDtcList[59].sDtcName = "远程油门踏板1传感器线路电压低于下限";
        m_TotalDtcList[59].sDtcDes = "远程油门踏板1传感器线路电压低于下限";
        m_TotalDtcList[59].sAdviceDes = "远程油门踏板1传感器线路电压低于下限";

        m_TotalDtcList[60].nDtc = 0x1502;
        m_TotalDtcList[60].sDtcName = "远程油门踏板2传感器线路电压超上限";
        m_TotalDtcList[60].sDtcDes = "远程油门踏板2传感器线路电压超上限";
        m_TotalDtcList[60].sAdviceDes = "远程油门踏板2传感器线路电压超上限";

        m_TotalDtcList[61].nDtc = 0x1504;
        m_TotalDtcList[61].sDtcName = "远程油门踏板2传感器线路电压低于下限";
        m_TotalDtcList[61].sDtcDes = "远程油门踏板2传感器线路电压低于下限";
        m_TotalDtcList[61].sAdviceDes = "远程油门踏板2传感器线路电压低于下限";

        m_TotalDtcList[62].nDtc = 0x2002;
        m_TotalDtcList[62].sDtcName = "DOC压差传感器信号值超上限";
        m_TotalDtcList[62].sDtcDes = "DOC压差传感器信号值超上限";
        m_TotalDtcList[62].sAdviceDes = "DOC压差传感器信号值超上限";

        m_TotalDtcList[63].nDtc = 0x2003;
        m_TotalDtcList[63].sDtcName = "DOC压差传感器信号值超下限";
        m_TotalDtcList[63].sDtcDes = "DOC压差传感器信号值超下限";
        m_TotalDtcList[63].sAdviceDes = "DOC压差传感器信号值超下限";

        m_TotalDtcList[64].nDtc = 0x160A;
        m_TotalDtcList[64].sDtcName = "DOC压差传感器信号值非正常";
        m_TotalDtcList[64].sDtcDes = "DOC压差传感器信号值非正常";
        m_TotalDtcList[64].sAdviceDes = "DOC压差传感器信号值非正常";

        m_TotalDtcList[65].nDtc = 0x161A;
        m_TotalDtcList[65].sDtcName = "排气温度传感器1信号值超上限";
        m_TotalDtcList[65].sDtcDes = "排气温度传感器1信号值超上限";
        m_TotalDtcList[65].sAdviceDes = "排气温度传感器1信号值超上限";

        m_TotalDtcList[66].nDtc = 0x161C;
        m_TotalDtcList[66].sDtcName = "排气温度传感器1信号值超下限";
        m_TotalDtcList[66].sDtcDes = "排气温度传感器1信号值超下限";
        m_TotalDtcList[66].sAdviceDes = "排气温度传感器1信号值超下限";

        m_TotalDtcList[67].nDtc = 0x161B;
        m_TotalDtcList[67].sDtcName = "排气温度传感器2信号值超上限";
        m_TotalDtcList[67].sDtcDes = "排气温度传感器2信号值超上限";
        m_TotalDtcList[67].sAdviceDes = "排气温度传感器2信号值超上限";

        m_TotalDtcList[68].nDtc = 0x161D;
        m_TotalDtcList[68].sDtcName = "排气温度传感器2信号值超下限";
        m_TotalDtcList[68].sDtcDes = "排气温度传感器2信号值超下限";
        m_TotalDtcList[68].sAdviceDes = "排气温度传感器2信号值超下限";

        m_TotalDtcList[69].nDtc = 0x0073;
        m_TotalDtcList[69].sDtcName = "环境温度传感器信号值超上限";
        m_TotalDtcList[69].sDtcDes = "环境温度传感器信号值超上限";
        m_TotalDtcList[69].sAdviceDes = "环境温度传感器信号值超上限";

        m_TotalDtcList[70].nDtc = 0x0072;
        m_TotalDtcList[70].sDtcName = "环境温度传感器信号值超下限";
        m_TotalDtcList[70].sDtcDes = "环境温度传感器信号值超下限";
        m_TotalDtcList[70].sAdviceDes = "环境温度传感器信号值超下限";

        m_TotalDtcList[71].nDtc = 0x0101;
        m_TotalDtcList[71].sDtcName = "HFM传感器信号值超上限";
        m_TotalDtcList[71].sDtcDes = "HFM传感器信号值超上限";
        m_TotalDtcList[71].sAdviceDes = "HFM传感器信号值超上限";

        m_TotalDtcList[72].nDtc = 0x0104;
        m_TotalDtcList[72].sDtcName = "HFM传感器信号值超下限";
        m_TotalDtcList[72].sDtcDes = "HFM传感器信号值超下限";
        m_TotalDtcList[72].sAdviceDes = "HFM传感器信号值超下限";

        m_TotalDtcList[73].nDtc = 0x0102;
        m_TotalDtcList[73].sDtcName = "HFM传感器信号值非正常";
        m_TotalDtcList[73].sDtcDes = "HFM传感器信号值非正常";
        m_TotalDtcList[73].sAdviceDes = "HFM传感器信号值非正常";

        m_TotalDtcList[74].nDtc = 0x2269;
        m_TotalDtcList[74].sDtcName = "油中含水";
        m_TotalDtcList[74].sDtcDes = "油中含水";
        m_TotalDtcList[74].sAdviceDes = "油中含水";

        m_TotalDtcList[75].nDtc = 0x1607;
        m_TotalDtcList[75].sDtcName = "转速传感器模式设置异常";
        m_TotalDtcList[75].sDtcDes = "转速传感器模式设置异常";
        m_TotalDtcList[75].sAdviceDes = "转速传感器模式设置异常";

        m_TotalDtcList[76].nDtc = 0x061C;
        m_TotalDtcList[76].sDtcName = "柴油机反转故障";
        m_TotalDtcList[76].sDtcDes = "柴油机反转故障";
        m_TotalDtcList[76].sAdviceDes = "柴油机反转故障";

        m_TotalDtcList[77].nDtc = 0x0522;
        m_TotalDtcList[77].sDtcName = "机油压力传感器电压信号超下限故障";
        m_TotalDtcList[77].sDtcDes = "机油压力传感器电压信号超下限故障";
        m_TotalDtcList[77].sAdviceDes = "机油压力传感器电压信号超下限故障";

        m_TotalDtcList[78].nDtc = 0x0523;
        m_TotalDtcList[78].sDtcName = "机油压力传感器电压信号超上限故障";
        m_TotalDtcList[78].sDtcDes = "机油压力传感器电压信号超上限故障";
        m_TotalDtcList[78].sAdviceDes = "机油压力传感器电压信号超上限故障";

        m_TotalDtcList[79].nDtc = 0x0524;
        m_TotalDtcList[79].sDtcName = "机油压力低故障";
        m_TotalDtcList[79].sDtcDes = "机油压力低故障";
        m_TotalDtcList[79].sAdviceDes = "机油压力低故障";
    }

    @Override
    public String ReadEcuCode() {
        // Returns a fixed not-supported text instead of querying the ECU.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {

        // Same fixed text; no request is sent.
        return "此ECU不支持";
    }
}
