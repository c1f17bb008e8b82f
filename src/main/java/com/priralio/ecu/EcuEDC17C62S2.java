/*
 * Talks to one engine control unit through a vehicle communication interface over CAN. InitServcie
 * stops, configures and restarts the KWP channel and then opens the bus; only full success sets
 * the init flag that the single-request reads check first. Each single read writes a request into
 * the shared ucTxData buffer, receives into ucRxData and accepts the reply only when its first
 * byte is the request SID plus 0x40. Batch live data follows an order of calls: getTotalLabel
 * splits the signal table into groups, initBatchTitleAndValue selects one group and its ID list,
 * and StartReadBatchDataServer, SendGetBatchData and StopReadBatchData send requests built from
 * that list. Every request reuses the same two buffer fields, so each reply is overwritten by the
 * next request.
 */
package com.priralio.ecu;

import android.content.Context;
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

public class EcuEDC17C62S2 extends Ecu {
    public static final String TAG = "DiagService";

    /**
     * Becomes true only at the end of a fully successful InitServcie and is cleared by
     * ExitService; ReadEcuId, ReadDtc, ReadData and each Diag_ helper return a failure result
     * while it is false.
     */
    private boolean m_bInitSuccess = false;
    public static final int nEcuIdListSize = 7;
    public static final int nDtcListSize = 439;
    /**
     * Not final because ReadData resets it to the current array length; the signal array below is
     * sized from its starting value of 48 when the object is built.
     */
    public int nMntSigListSize = 48;
    /**
     * Both 1024-byte buffers are shared by every request method; each method writes only the bytes
     * it sends, starting at index 0, so bytes past the current request keep whatever an earlier
     * request left.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];
    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];

    /**
     * Lookup table that ReadDtc searches by nDtc; InitSetDiagData fills every slot with a default
     * object, so the search never meets a null entry.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize]; //所有DTC列表
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];	 //采集后的DTC列表

    /**
     * Created anew by each InitServcie call around the shared connection object
     * VciComServiceObj.gVciComSer; ExitService and Exit do nothing to the link while it is null.
     */
    VciDiagProtocolService diagService = null;
    /**
     * nChan, sId and idLen are read only by the batch methods; the single-request helpers always
     * use channel 0 and their own fixed SIDs.
     */
    public int nChan = 0; // 默认为0
    public int sId = 0x21; // 默认为0x21服务
    /**
     * Chooses how each ID is packed into a batch request: 1 writes the low byte only, 2 writes the
     * high byte and then the low byte.
     */
    public int idLen = 0x02; //默认为2字节ID
    /**
     * 初始化数据流和故障码DID的LID列表
     */
    public EcuEDC17C62S2(Context context) {
        // Kept in the inherited context field before the diagnostic tables are built.
        this.context = context;
        InitSetDiagData();
    }


    public EcuEDC17C62S2() {
        // 初始化系统诊断配置信息
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        // A new protocol service replaces any earlier one, so the start sequence below always runs
        // on a fresh object.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // step 1: 操作VCI前需要先停止该通道
        if (0 == diagService.StopKwpService()) {
            // A failed stop is only logged; the sequence still goes on to set the working mode.
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        if (0 == diagService.SetWorkingMode((byte) 0x02)) {
            Log.i(TAG, "SetWorkingMode Success.");
            // step 3: 启动通道
            VciInterger InitRetData = new VciInterger();

            // The value returned in InitRetData is not read after this call; only the return code
            // decides whether the bus gets opened.
            if (0 == diagService.StartKwpService((byte) 0x00, 0x0611, 0x06f0, InitRetData, (byte) 0x14, (byte) 0x00)) {
                Log.i(TAG, "StartKwpService Success.");
                // step4 2. 配置CAN波特率 --> 打开CAN设备
                CanLineConfig lineconfig = new CanLineConfig();
                // The line configuration is filled with fixed values before the bus is opened;
                // these fields are all this method sets on it.
                lineconfig.baud_0 = (short) 0x80fa;
                lineconfig.bt_0 = (byte) 0x00;
                if (0 == diagService.OpenCANBus(lineconfig)) {
                    Log.i(TAG, "OpenCANBus Success.");
                    // This is the one path that sets the flag and returns true; a failure at any
                    // earlier step returns false with the flag unchanged.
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
        // The flag is cleared first, so reads refuse to run even if closing the bus or stopping
        // the service fails afterwards.
        m_bInitSuccess = false;
        if (diagService != null) {
            // Teardown runs in the reverse order of InitServcie: the CAN bus is closed before the
            // KWP service is stopped.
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
        // Returns false on every path, whether or not the close steps succeed.
        return false;
    }


    @Override
    public List<Ckv> ReadEcuId() {
        // Gives an empty list before a successful init; otherwise one Ckv per identification
        // entry, in table order, with "--" for any entry whose read fails.
        List<Ckv> list = new ArrayList<Ckv>();
        if (!m_bInitSuccess) {
            return list;
        }
        // One 255-byte buffer is reused for every entry; only the first data.getData() bytes, as
        // set by Diag_ReadEcuID, belong to the current entry.
        byte ucData[] = new byte[255];
        VciInterger data = new VciInterger();
        for (int i = 0; i < nEcuIdListSize; i++) {
            // nLID is narrowed to a byte because the identification request carries a one-byte
            // identifier.
            if (Diag_ReadEcuID((byte) m_RxEcuIdList[i].nLID, ucData, data)) {
                // Cleared before appending so repeated calls do not pile new text onto the
                // previous result.
                m_RxEcuIdList[i].sContent = "";
                // Type 1 is copied as characters. Any other type prints each byte as two decimal
                // digits: bytes 0x01 0x17 give "0123", and 0xC8 prints as "200".
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < data.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) ucData[j];
                    }
                } else {
                    for (int j = 0; j < data.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucData[j] & 0xff);
                    }
                }
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            } else {
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return list;
    }

    @Override
    public int getTotalLabel(int listSize) {

        // Arrays.asList gives a list view over the current signal array, so groups reflect any
        // array set through setM_RxMntSigList.
        List<CDiagMntSignal> listSectionTemp = Arrays.asList(m_RxMntSigList);
        List<List<CDiagMntSignal>> list = ListUtils.fixedGrouping(listSectionTemp, listSize);
        for (int i = 0; i < list.size(); i++) {
            Map<Integer, CDiagMntSignal> map = new LinkedHashMap<Integer, CDiagMntSignal>();
            List<Integer> dids = new ArrayList<Integer>();
            List<CDiagMntSignal> temp = list.get(i);
            for (int j = 0; j < temp.size(); j++) {
                // Keyed by nLid in a LinkedHashMap, which keeps request order; two signals with
                // the same nLid in one group leave a single entry holding the later signal.
                map.put(temp.get(j).nLid, temp.get(j));
            }
            for (Map.Entry<Integer, CDiagMntSignal> entry : map.entrySet()) {
                dids.add(entry.getKey());
            }
            // Groups are appended to the inherited lists and never cleared here, so a second call
            // adds another full set of groups after the first.
            signalMapTemp.add(map);
            didsTemp.add(dids);
        }
        // Returns the number of signals, not the number of groups built.
        return m_RxMntSigList.length;
    }

    // 选取第 label 组（从1开始）的数据流信号和DID列表
    public void InitDids(int label, int pageNum) {
        // label is 1-based: label 1 reads index 0. A label of 0, or one above the number of
        // groups, makes List.get throw. pageNum is not used.
        signalMap = signalMapTemp.get(label - 1);
        dids = didsTemp.get(label - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int label, int pageNum) {

        // Side effect: sets signalMap and dids, which StartReadBatchDataServer, SendGetBatchData
        // and parseData read afterwards.
        InitDids(label, pageNum);
        Map<String, String> mapTitleAndName = new LinkedHashMap<String, String>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            // The title is the first sub-signal name, placed with "--" until data arrives; signals
            // sharing a name collapse into one map entry.
            mapTitleAndName.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", mapTitleAndName.size() + "");
        return mapTitleAndName;
    }

    @Override
    public boolean StopReadBatchData() {
        // Only byte 0 is written, yet 5 bytes are sent, so bytes 1 to 4 carry what the previous
        // request left in the buffer.
        ucTxData[0] = (byte) sId; // 读数据流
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
                // The reply code is read from byte 1; only 0x62 returns true, and a 0x7F reply
                // carries its reason in byte 3.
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
                // The logged hex byte comes from the request buffer, not from the reply.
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
        // Builds the request [sId, idLen, count, IDs...]. Example: dids {0x1234, 0x0056} with
        // idLen 2 give 21 02 02 12 34 00 56, length 2*2+3 = 7.
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        int listSize = dids.size();
        ucTxData[0] = (byte) sId; // 读数据流
        ucTxData[1] = (byte) idLen; // ID长度 两字节
        // The count is cast to one byte, so lists of more than 255 IDs wrap around.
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

        // The length uses ucTxData[1], which holds idLen, so it matches the number of ID bytes
        // written above for idLen 1 or 2.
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
                // Status values match the method's javadoc in hex: 0x60 = 96 running, 0x12 = 18,
                // 0x22 = 34, 0x33 = 51; the last three come from byte 3 of a 0x7F reply, and any
                // other reply gives 0x00.
                if (0x60 == ucRxData[1]) {
                    map.put("status", 0x60);
                    return map;
                } else if (0x7F == ucRxData[1]) {
                    //错误信息
                    if (ucRxData[3] == 0x12) {
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        map.put("status", 0x12);
                        return map;
                    } else if (ucRxData[3] == (byte) 0x22) {
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        // The 0x22, 0x33 and unknown cases do not return here; they fall through
                        // to the final return with the same map.
                        map.put("status", 0x22);
                    } else if (ucRxData[3] == (byte) 0x33) {
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        map.put("status", 0x33);
                    } else {
                        map.put("status", 0x00);
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                } else {
                    map.put("status", 0x00);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                // ERROR_0x02 marks a failed receive and ERROR_0x01 a failed send, so callers can
                // tell transport failures from ECU replies.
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
        // Builds the same request layout as StartReadBatchDataServer, but sends it with
        // GetCanBatchDiagData to collect the values.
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
                // A positive reply is recognised by 0x61 in byte 1. Negative replies are checked
                // in byte 1 with the code in byte 3.
                if (0x61 == ucRxData[1]) {
                    // On a positive reply the map is replaced by parseData's result, which holds
                    // one entry per decoded signal and no status key.
                    mapTmp.clear();
                    mapTmp = parseData();
                } else if (0x7F == ucRxData[1]) {
                    //错误信息
                    if (ucRxData[3] == 0x12) {
                        Log.i(TAG, "VCI不支持此服务");
                        // The first argument is the literal 0x21, not sId, so status text stays
                        // tied to that service even if sId is changed.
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
                // ERROR_0x04 marks a failed receive and ERROR_0x03 a failed send, unlike the 0x02
                // and 0x01 codes used by StartReadBatchDataServer.
                mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            mapTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
        }

        return mapTmp;
    }

    /**
     * 实时数据
     */
    private Map<String,String> parseData(){
        Map<String,String> realData = new LinkedHashMap<>();
        // The payload length is big-endian in bytes 4 and 5, with the payload starting at byte 6.
        // Example: 0x01 0x2C gives 256*1+44 = 300; arraycopy throws if 6 plus that length passes
        // the end of ucRxData.
        int iTotalLen = 256*(ucRxData[4]&0xff)+(ucRxData[5]&0xff);
        byte[] ucData = new byte[iTotalLen];
        System.arraycopy(ucRxData, 6, ucData, 0, iTotalLen);

        StringBuilder sb = new StringBuilder();
        sb.append("realData rec >>>");
        for (int i=0;i<iTotalLen;i++){
            sb.append(String.format("%02X",ucData[i]));
            sb.append(" ");
        }
        Log.d("DiagService","realData rec>>>" + sb.toString());
        // iCurPos walks the payload one record at a time; each record is a response byte, the ID
        // bytes and then the value, and iOffset = idLen+1 skips the first two parts (3 when idLen
        // is 2).
        int iCurPos = 0;
        int iOffset = ucTxData[1]+1;

        // Signals are visited in signalMap order, which is the order of dids in the request, so
        // the nth record is matched to the nth signal.
        for(Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()){
            int mapKey = entry.getKey();
            CDiagMntSignal mntSignal = entry.getValue();
            CDiagMntSubSignal[] subSignalList = mntSignal.SubSigList;

            // Uses the last sub-signal; nSubSigCnt must be at least 1. The value byte count is
            // (bitOffset+bitLength)/8, for example (0+16)/8 = 2 bytes.
            CDiagMntSubSignal subSignal = subSignalList[mntSignal.nSubSigCnt-1];
            int lastBytePos = (subSignal.nBitOffset + subSignal.nBitLength)/8;
            //数据帧已遍历完时不再解析
            if (iCurPos < iTotalLen){
                // The expected record start is sId+0x40, which is 0x61 for the default 0x21; on a
                // mismatch the signal shows "--" and the cursor skips 3 bytes.
                if(ucTxData[0] + 0x40 != ucData[iCurPos]) {
                    //LID不匹配,需要补齐数据
                    realData.put(subSignalList[0].sName,"--");
                    //加三位是LID长度和LID，iOffset为SID和LID的长度
                    iCurPos = iCurPos + 3;
                    continue;
                }

                //逐字节合并成10进制整数
                int data = 0;
                int iStartPos = iCurPos + iOffset;
                int iMaxPos = iStartPos + lastBytePos;
                for(int i= iStartPos;i<iMaxPos;i++){
                    // Combines the value bytes big-endian: 0x01 then 0xF4 give 1*256 + 244 = 500.
                    data = (int)(data + (ucData[i]&0xff)*Math.pow(256,iMaxPos-i-1));
                }
                StringBuilder sb1 = new StringBuilder();
                // Moving iCurPos from the record start up to iMaxPos steps past the response byte,
                // the ID and the value, leaving it on the next record.
                while (iCurPos < iMaxPos){
                    sb1.append(String.format("%02X",ucData[iCurPos]));
                    sb1.append(" ");
                    iCurPos++;
                }
                Log.d("DiagService","test data>>>" + sb1.toString());
                //计算得到int型数据，根据线性因子偏移量计算精确数值
                Double data2 = 0.0;
                // Type 0 scales linearly and prints one decimal plus the unit (500*0.1 - 40 gives
                // "10.0"), type 5 prints hex, type 4 looks up the scaled value truncated to int,
                // and any other type adds no entry.
                switch(subSignalList[0].nDataType) {
                    case 0:
                    {
                        data2 = data*subSignalList[0].dbLinearFactor+subSignalList[0].dbLinearOffset;
                        String str = String.format("%.1f",data2)+subSignalList[0].sUnit;
                        realData.put(subSignalList[0].sName,str);
                        break;
                    }

                    case 5:
                    {
                        String str = String.format("%02X",data)+subSignalList[0].sUnit;
                        realData.put(subSignalList[0].sName,str);
                        break;
                    }
                    case 4:
                    {
                        Map<Integer,String> dicTmp = subSignalList[0].enumValue;
                        int mapCode = (int) (data*subSignalList[0].dbLinearFactor + subSignalList[0].dbLinearOffset);
                        //在valueMap中找不到，说明定义表中没有该描述
                        if (dicTmp.containsKey(mapCode)){
                            realData.put(subSignalList[0].sName,dicTmp.get(mapCode));
                        }else{
                            realData.put(subSignalList[0].sName,"未知状态");
                        }
                        break;
                    }
                    default: {
                        break;
                    }

                }
            }
        }

        return realData;
    }

    /**
     * READ DTCs.
     *
     * @return List CDtc, return error description if error.
     */
    @Override
    public List<CDtc> ReadDtc()
    {
        // Failures are returned as a one-entry list whose name and description give the error
        // text, so callers always get a list.
        List<CDtc> tCDtcList = new ArrayList<CDtc>();
        int idx;
        int findflag;
        boolean bRet;
        // 255 slots are enough because Diag_ReadDTC takes its count from one reply byte.
        int[] a = new int[255];
        VciInterger dwActualLen = new VciInterger();
        if(!m_bInitSuccess)
        {
            //未初始化成功
            CDtc tCDtc = new CDtc();
            tCDtc.sDtcName="读取错误";
            tCDtc.sDtcDes="ECU未初始化";
            tCDtcList.add(tCDtc);
            return tCDtcList;
        }

        bRet = Diag_ReadDTC(a,dwActualLen);
        if(!bRet)
        {
            CDtc tCDtc = new CDtc();
            tCDtc.sDtcName="读取错误";
            tCDtc.sDtcDes="读取DTC服务错误";
            tCDtcList.add(tCDtc);
            return tCDtcList;

        }
        for(idx=0;idx<dwActualLen.getData();idx++)
        {
            CDtc  tDtc = new CDtc();//故障码对象，临时
            // Linear search of the table; the first matching nDtc wins, and findflag equal to
            // nDtcListSize means no match.
            for(findflag =0;findflag<nDtcListSize;findflag++)
            {
                if(a[idx]==m_TotalDtcList[findflag].nDtc)
                {
                    break;
                }
            }
            if(findflag<nDtcListSize)
            {
                tDtc.sDtcName=m_TotalDtcList[findflag].sDtcName;
                // Shows the table code and the raw code; on a match both are equal, for example
                // 0x0100 gives "P:0100(0100)".
                tDtc.sDtcDes = String.format("P:%04X(%04X)",m_TotalDtcList[findflag].nDtc,a[idx]);
                tDtc.sAdviceDes = m_TotalDtcList[findflag].sAdviceDes;
            }
            else
            {
                tDtc.sDtcName="未知故障";
                tDtc.sDtcDes = String.format("P:%04X(%04X)",a[idx],a[idx]);
                tDtc.sAdviceDes = "--";
            }
            tCDtcList.add(tDtc);
        }

        return tCDtcList;
    }

    /**
     * Read data flow title
     * @return List String, data flow title
     */
    @Override
    public List<String> ReadDataTitle()
    {
        List<String> titleList=new ArrayList<String>();
        int idx;
        // One title per signal, taken from the first sub-signal, in array order including any
        // duplicates.
        for(idx=0;idx<m_RxMntSigList.length;idx++)
        {
            titleList.add(m_RxMntSigList[idx].SubSigList[0].sName);
        }
        return titleList;
    }

    /**
     * get the data flow signal list
     * @return Array CDiagMntSignal
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList(){
        return m_RxMntSigList;
    }
    /**
     * set the data flow signal list, a null list is ignored
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] tMntSigList){
        // The caller's array is stored as given, so later changes the caller makes to it show up
        // here; ReadData and getTotalLabel use the new length.
        if(tMntSigList != null)
            m_RxMntSigList=tMntSigList;
    }
    /**
     * Read data stream
     * @return List Ckv, a set of data flow
     */
    @Override
    public List<Ckv> ReadData()
    {

        // Reads each signal with its own request through Diag_ReadEcuData and gives one Ckv per
        // signal in array order, or an empty list before a successful init.
        List<Ckv> kvList=new ArrayList<Ckv>();
        int idx;
        byte DTCArray[] = new byte[255];
        VciInterger dwActualLen = new VciInterger();
        int nOffset,nLen,nByteStart,nByteEnd,nBitStart,nMask;
        int idxOfByte;
        boolean bRet=true;
        int dwResult=0;
        String str;
        if(!m_bInitSuccess)
        {
            return kvList;
        }
        // Resynced because setM_RxMntSigList may replace the array with one of another length.
        nMntSigListSize = m_RxMntSigList.length;
        for(idx=0;idx<nMntSigListSize;idx++)
        {
            bRet = Diag_ReadEcuData(m_RxMntSigList[idx].nLid,DTCArray, dwActualLen);
            // A failed read, or a reply shorter than the first sub-signal's bytesNeeded(), yields
            // "--" for that signal instead of decoding.
            if(!bRet || dwActualLen.getData() < m_RxMntSigList[idx].SubSigList[0].bytesNeeded())
            {
                m_RxMntSigList[idx].SubSigList[0].sContent="--";//如读取不到设置该值
                Ckv tCkv = new Ckv(m_RxMntSigList[idx].SubSigList[0].sName,m_RxMntSigList[idx].SubSigList[0].sContent,m_RxMntSigList[idx].SubSigList[0].sUnit);
                kvList.add(tCkv);
                continue;
            }
            //按字节解析数据
            nOffset = m_RxMntSigList[idx].SubSigList[0].nBitOffset;
            nLen = m_RxMntSigList[idx].SubSigList[0].nBitLength;
            nByteStart = nOffset/8;
            nByteEnd = nByteStart+ (nOffset%8+nLen+7)/8 ;//向上取整(按字节为单位)
            nBitStart = nOffset%8;
            //取出位置
            dwResult=0;
            for(idxOfByte=nByteStart;idxOfByte<nByteEnd;idxOfByte++)
            {
                // Bytes are combined big-endian, the first byte most significant, so nBitStart
                // counts from the low end of this combined value.
                dwResult += (0x000000FF&DTCArray[idxOfByte])<<(((nByteEnd-idxOfByte-1)*8));
            }
            //按长度取值
            nMask = 0;
            for(idxOfByte=nBitStart;idxOfByte<nBitStart+nLen;idxOfByte++)
            {
                nMask += 1<<idxOfByte;
            }

            dwResult = (dwResult&nMask)>>nBitStart;
            //按数据类型转换
            if(4 ==  m_RxMntSigList[idx].SubSigList[0].nDataType)
            {
                str = m_RxMntSigList[idx].SubSigList[0].enumValue.get(dwResult);
                if(null == str)
                {
                    str = String.format("%d",dwResult);
                }
            }
            else if(5 ==  m_RxMntSigList[idx].SubSigList[0].nDataType)
            {
                str = String.format("%02X",dwResult);
            }
            else if (10 == m_RxMntSigList[idx].SubSigList[0].nDataType) {
                str = String.format("%d",dwResult);
            }
            else
            {
                double dValue=0.0;
                dValue = dwResult*m_RxMntSigList[idx].SubSigList[0].dbLinearFactor+m_RxMntSigList[idx].SubSigList[0].dbLinearOffset;
                str = String.format("%.2f",dValue);
            }
            // The decoded text is also kept on the sub-signal, so it stays readable after the
            // call.
            m_RxMntSigList[idx].SubSigList[0].sContent = str;
            Ckv tCkv = new Ckv(m_RxMntSigList[idx].SubSigList[0].sName,m_RxMntSigList[idx].SubSigList[0].sContent,m_RxMntSigList[idx].SubSigList[0].sUnit);
            kvList.add(tCkv);
        }
        return kvList;
    }
    /**
     * CLEAR ALL DTCs
     */
    @Override
    public boolean ClearDtc()
    {
        boolean bRet;
        // Returns the helper's result as is; false covers an uninitialised link, a failed send or
        // receive, or a negative reply.
        bRet = Diag_ClearDTC();
        if(true == bRet) return true;
        else return false;
    }
    @Override
    public void Exit() {
        // Does nothing until InitServcie has created the service; it disconnects the shared
        // Bluetooth link without closing the CAN bus or stopping the KWP service first.
        if (diagService == null) {return;}

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    private boolean Diag_ReadEcuID(byte Local_ID, byte[] DTCArray, VciInterger pdwActualLen)
    {
        boolean dwResult = false;
        int nRet;

        if(m_bInitSuccess != true) return dwResult;
        // Request is [0x1A, id], 2 bytes on channel 0; a positive reply starts with 0x5A and its
        // data starts at byte 2.
        ucTxData[0] = 0x1A;//SID 读ID
        ucTxData[1] = Local_ID;//本地识别号
        {
            nRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2);//发送该适配器通道数据

            if(0 == nRet)
            {
                VciInterger dwRxLen = new VciInterger();
                nRet = diagService.GetCanDiagData((byte) 0, (byte)0, ucRxData, dwRxLen, TIME_OUT);//接收该适配器通道数据
                if(0 == nRet)
                {
                    if(ucRxData[0] != (ucTxData[0] + 0x40))//检查积极响应码
                    {
                        dwResult = false;
                        Log.v("Diag_ReadEcuID", "Unknow response.");
                        return dwResult;
                    }
                    // The data length is the received length minus the two leading reply bytes,
                    // and it is returned to the caller through pdwActualLen.
                    pdwActualLen.setData(dwRxLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, DTCArray, 0, pdwActualLen.getData());//提取数据字段
                    dwResult = true;
                }
                else
                {
                    Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
                    return dwResult;
                }
            }
            else
            {
                Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
                return dwResult;
            }
        }

        return dwResult;
    }

    //Read Data By Local Identifier
    private boolean Diag_ReadEcuData(int Local_ID, byte[] DTCArray, VciInterger pdwActualLen)
    {
        boolean dwResult = false;
        int nRet;

        if(m_bInitSuccess != true) return dwResult;
        // Request is [0x21, high, low], so 0x1234 is sent as 21 12 34; a positive reply starts
        // with 0x61 and its data begins at byte 3.
        ucTxData[0] = 0x21;//SID
        ucTxData[1] = (byte)((Local_ID & 0xff00) >> 8);//本地识别号
        ucTxData[2] = (byte)(Local_ID & 0x00ff);//本地识别号

        {
            nRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);//发送该适配器通道数据
            if(0 == nRet)
            {
                VciInterger dwRxLen = new VciInterger();
                nRet = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dwRxLen, TIME_OUT);//接收该适配器通道数据
                if(0 == nRet)
                {
                    if(ucRxData[0] != (ucTxData[0] + 0x40))//检查积极响应码
                    {
                        dwResult = false;
                        Log.v("Diag_ReadEcuData", "Unknow response.");
                        return dwResult;
                    }
                    // The returned length leaves out the three leading reply bytes, so ReadData's
                    // bit offsets count from the first value byte.
                    pdwActualLen.setData(dwRxLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, DTCArray, 0, pdwActualLen.getData());//提取数据字段
                    dwResult = true;
                }
                else
                {
                    Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");;
                    return dwResult;
                }
            }
            else
            {
                Log.v("Diag_ReadEcuData","SendCanDiagData Error.");
                return dwResult;
            }
        }

        return dwResult;
    }

    private boolean Diag_ReadDTC(int[] DTCArray, VciInterger pdwActualLen)
    {
        boolean dwResult = false;
        int nRet;
        int Local_ID = 0;

        if(m_bInitSuccess != true) return dwResult;
        // Request is 18 00 FF 00; the -1 is stored as the byte 0xFF.
        ucTxData[0] = 0x18;//SID
        ucTxData[1] = 0;//组号高
        ucTxData[2] = -1;//组号低
        ucTxData[3] = 0;//状态

        {
            nRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4);//发送该适配器通道数据
            if(0 == nRet)
            {
                VciInterger dwRxLen = new VciInterger();
                nRet = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dwRxLen, TIME_OUT);//接收该适配器通道数据
                if(0 == nRet)
                {
                    if(ucRxData[0] != (ucTxData[0] + 0x40))//检查积极响应码
                    {
                        dwResult = false;
                        Log.v("Diag_ReadDTC", "Unknow response.");
                        return dwResult;
                    }
                    // Byte 1 of the reply is the DTC count; each code takes 3 bytes from byte 2,
                    // and only the first two bytes of each group are read, big-endian, so count 2
                    // reads bytes 2-3 and 5-6.
                    pdwActualLen.setData(ucRxData[1] & 0xff);
                    for(int i = 0; i < pdwActualLen.getData(); i++)//提取数据字段
                    {
                        Local_ID = 0;
                        Local_ID = (0xff&ucRxData[3*i+2])*256+(0xff&ucRxData[3*i+3]);

                        DTCArray[i] = Local_ID;
                    }
                    dwResult = true;
                }
                else
                {
                    Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                    return dwResult;
                }
            }
            else
            {
                Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
                return dwResult;
            }
        }

        return dwResult;
    }

    private boolean Diag_ClearDTC()
    {
        boolean dwResult = false;
        int nRet;
        if(m_bInitSuccess != true) return dwResult;
        // Request is 14 FF 00 on channel 0; a positive reply starts with 0x54.
        ucTxData[0] = 0x14;//SID
        ucTxData[1] = (byte)0xff;//组号高
        ucTxData[2] = (byte)0x00;//组号低

        nRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);//发送该适配器通道数据
        if(0 == nRet)
        {
            boolean tempBool = true;
            VciInterger pdwActualLen = new VciInterger();;
            // Receives again after each pending reply (0x7F with 0x78 in byte 2), waiting 200 ms
            // each time, with no limit on the number of pending replies; any other reply or a
            // receive failure ends with false.
            while (true) {
                if(tempBool == false) {
                    break;
                }
                nRet = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pdwActualLen, TIME_OUT);//接收该适配器通道数据
                if (0 == nRet) {
                    if (ucRxData[0] == (ucTxData[0] + 0x40))//检查积极响应码
                    {
                        dwResult = true;
                        tempBool = false;
                    } else {
                        if (0x7F == ucRxData[0]) {
                            // 0x78: 响应挂起，等待后继续接收
                            if (0x78 == ucRxData[2]) {
                                SystemClock.sleep(200);
                            } else {
                                Log.v("Diag_ClearDTC", "Unknow response.");
                                dwResult = false;
                                tempBool = false;
                                return dwResult;

                            }
                        } else {
                            Log.v("Diag_ClearDTC", "Unknow response.");
                            dwResult = false;
                            return dwResult;
                        }
                    }
                } else {
                    dwResult = false;
                    Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                    return dwResult;
                }
            }
        }
        else
        {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return dwResult;
        }

        // Reached only after the positive reply, with dwResult already true.
        return dwResult;
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry.
     */
    private void InitSetDiagData() {
        // Runs from both constructors, so every table slot holds an object before any read or
        // grouping uses it.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            // One sub-signal per signal makes parseData's index nSubSigCnt-1 equal 0, the same
            // sub-signal ReadData uses.
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Fills both DTC tables with default entries; ReadDtc searches m_TotalDtcList.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }

    @Override
    public String ReadEcuCode() {
        // Returns fixed text without contacting the ECU; ReadEcuRunningTime below does the same.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
