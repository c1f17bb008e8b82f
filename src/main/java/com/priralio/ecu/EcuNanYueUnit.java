/*
 * Drives one engine controller over a CAN diagnostic service: it opens the channel, reads the VIN,
 * live data values, stored fault codes and a run-hour counter, clears faults, and runs grouped
 * batch reads. A fixed table built at construction holds one ECU id, 17 data signals and 26 known
 * fault codes, and each read sends a short request frame through diagService and turns the reply
 * into display strings. Every request and reply passes through the shared ucTxData and ucRxData
 * buffers, while m_bInitSuccess records whether the channel is open. ReadEcuId, ReadDtc and
 * ClearDtc open the channel on each call and close it at the end of a successful pass, whereas
 * ReadData and ReadEcuCode open it only when it is closed and leave it open. Batch reads rely on
 * getTotalLabel filling the groups and on initBatchTitleAndValue (through InitDids) selecting one,
 * before StartReadBatchDataServer and SendGetBatchData send the chosen ids.
 */
package com.priralio.ecu;

import android.content.Context;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.CanMessage;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.constant.ErrorTag;
import com.priralio.constant.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuNanYueUnit extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * These sizes must stay declared above the arrays they size, because instance field
     * initializers run in declaration order and the array allocations below read them.
     */
    private int nEcuIdListSize = 1;
    /**
     * nDtcListSize also bounds the lookup loop in ReadDtc, so it must equal the number of codes
     * InitSetDiagData fills in, which is 26.
     */
    private int nDtcListSize = 26;
    /**
     * InitSetDiagData fills indexes 0 to 16 of the signal array sized here; ReadData later
     * overwrites this value with the current array length.
     */
    private int nMntSigListSize = 17;
    /**
     * True between a successful open (InitServcie, Diag_InitService or XCP_InitService) and the
     * next close; the Diag_Read helpers and Diag_ClearDTC refuse to send while it is false.
     */
    private boolean m_bInitSuccess = false;
    //创建服务类
    VciDiagProtocolService diagService=new VciDiagProtocolService(VciComServiceObj.gVciComSer);
    /**
     * Every request is built in ucTxData and every reply lands in ucRxData, so one exchange must
     * be finished and decoded before the next request overwrites them; parseData also reads
     * ucTxData[0] and ucTxData[1] back from the last batch request.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    //ECU信息
    public int nRxEcuIdCnt = 1;
    /**
     * A single entry, the VIN, read through service 0x09 by ReadEcuId.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    //数据流
    public int nRxMntSigCnt = 16;
    /**
     * Entries 0 and 16 both use id 1: entry 0 takes bits 0 to 6 of that byte and entry 16 takes
     * bit 7.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    //接收到的故障码
    public int nRxDtcCnt = 0;
    /**
     * Lookup table of the 26 known codes with names and advice; ReadDtc matches each reported code
     * against nDtc here.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

    //通道
    public int nChan = 0;
    //批量读取开始ID = 0x01
    public int sId=0x01;
    /**
     * Bytes per id in batch frames; only 1 and 2 have encoding branches, and parseData treats
     * idLen+1 bytes as each record's header.
     */
    public int idLen=0x01;
    /**
     *
     * SetWorkingMode () 设置工作模式
     StartKwpService () 通讯模块 基础的配置
     OpenCANBus ()	初始化 配置协议
     */

    public EcuNanYueUnit() {
        // The signal, ECU id and fault-code tables are filled here, after the field initializers
        // have allocated the arrays.
        InitSetDiagData();
    }


    public EcuNanYueUnit (Context context){
        // context goes into the base class field; the tables are then built exactly as in the
        // no-argument constructor.
        this.context=context;
        InitSetDiagData();
    }

    /**
     * ECU： 初始化
     * @return
     */
    @Override
    public boolean InitServcie(){
        // 在诊断服务启动时，需要首先停止系统诊断服务
        int iRet = diagService.StopKwpService();
        // The stop result is only logged, so opening goes on even when there was no running
        // service to stop. The steps below use the same sequence and parameters as
        // Diag_InitService.
        if (iRet == 0)
            Log.i(TAG, "StopKwpService Success.");
        else
            Log.e(TAG, "StopKwpService Error.");
        // 设置工作模式， 0x02 是正常工作模式
        iRet = diagService.SetWorkingMode((byte) 0x02);
        // Each later step runs only if the one before returned 0; any nonzero result returns false
        // and leaves m_bInitSuccess as it was.
        if (0 == iRet) {
            Log.i(TAG, "SetWorkingMode Success.");

            //启动诊断服务
            VciInterger nCanBaudConfig = new VciInterger();
            // Channel 0 with the receive and transmit ids shown; nCanBaudConfig is passed in as an
            // out value and not read afterwards.
            iRet = diagService.StartKwpService((byte) 0/*CAN1*/,
                    0x58DAF100,	// Rx
                    0x58DB33F1,	// Tx
                    nCanBaudConfig, (byte) 0x14, (byte) 0);
            if (iRet == 0) {
                Log.i(TAG, "StartKwpService Success.");

                //启动设备&CAN总线
                CanLineConfig lineConfig = new CanLineConfig();
                // XCP_InitService opens the bus with 0x40FA and different ids, so this setting
                // belongs to the diagnostic channel only.
                lineConfig.baud_0 = (short) 0x80FA;
                lineConfig.bt_0 = 0x00;
                iRet = diagService.OpenCANBus(lineConfig);
                if (iRet == 0) {
                    Log.i(TAG, "OpenCANBus Success.");
                    // Only this path sets the flag, after all three steps returned 0.
                    m_bInitSuccess = true;
                    return true;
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
    }


    /**
     * ECU： 退出服务
     * @return
     */
    @Override
    public boolean ExitService(){
        // Clearing the flag first makes later Diag_Read calls fail until the channel is reopened.
        m_bInitSuccess=false;
        // A stop-batch request is sent whether or not a batch read was started, and its result is
        // not checked.
        StopReadBatchData();
        if (diagService != null) {
            // Close comes before stop, and each result is only logged.
            int iRet = diagService.CloseCANBus();
            if( iRet ==0)
                Log.i(TAG, "CloseCANBus 成功");
            else
                Log.e(TAG, "CloseCANBus 错误");

            iRet = diagService.StopKwpService();
            if (iRet == 0)
                Log.i(TAG, "StopKwpService 成功");
            else
                Log.e(TAG, "StopKwpService 错误");
        }
        // Returns false on every path, so a caller cannot tell from the result whether closing
        // worked.
        return false;
    }
    /**
     * ECU信息：读取
     * VIN码 ：17位
     * @return
     */
    @Override
    public List<Ckv> ReadEcuId()   {


        // pData holds at most 255 bytes; Diag_ReadEcuID rejects longer payloads instead of copying
        // them.
        List<Ckv> list = new ArrayList<>();
        byte[] pData = new byte[255];
        VciInterger pData_Len = new VciInterger();

        // 检查初始化状态
        if(!Diag_InitService())
            return list;
        // Diag_InitService sets this flag when it succeeds, so this check passes whenever the open
        // above did; a failed open returns an empty list.
        if(!m_bInitSuccess)
            return list;
       int i;
        // 依次读取每一个ECUID
        for(i=0; i<nEcuIdListSize; i++)
        {
            //1.发送指定数据
            boolean flag = Diag_ReadEcuID(m_RxEcuIdList[i].nLID, pData, pData_Len);
            // A failed read still yields a row with "--" as its value, so once the channel opens
            // there is one row per ECU id.
            if(!flag)
            {
                // 读取错误
                m_RxEcuIdList[i].sContent = "--";
                Ckv ckv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                list.add(ckv);
            }
           else
            {
                String sDataTmp = "";
                m_RxEcuIdList[i].sContent = "";

                int j;
                // ASCII码直接转字符
                if(1 == m_RxEcuIdList[i].nDataType)
                {
                    // ASCII ids become one char per byte, so bytes 0x4C 0x31 give "L1"; the byte
                    // count is the reply length minus its two header bytes.
                    for(j=0; j<pData_Len.getData(); j++)
                    {
                        sDataTmp += (char)pData[j];
                    }
                    m_RxEcuIdList[i].sContent=sDataTmp;
                }
                // 非ASCII码则转十进制字符串
                else
                {
                    for(j=0; j<pData_Len.getData(); j++)
                    {
                        // Non-text ids are written as unsigned decimal per byte, at least two
                        // digits: 07 gives "07", 7B gives "123" and 0x80 gives "128".
                        sDataTmp += String.format("%02d", pData[j] & 0xFF);
                    }
                    m_RxEcuIdList[i].sContent=sDataTmp;
                }

                Ckv ckv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                list.add(ckv);
            }
        }

        //退出服务
        Diag_ExitService();

        // Diag_ExitService has closed the channel and cleared m_bInitSuccess, so the next ReadData
        // opens it again.
        return list;
    }

    /**
     * 数据流：读取title
     * @return
     */
    @Override public List<String> ReadDataTitle()
    {
        // Titles number the signal count plus one: the 17 signals give 18 titles, with the MIL
        // entry (index 16) second to last.
        List<String> list = new ArrayList<>();

        int i;
        // The list follows the current signal array, and the final title has no signal behind it.
        for(i = 0; i< m_RxMntSigList.length; i++)
        {
            // Only the first sub-signal name is used, matching the single value ReadData produces
            // per signal.
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        list.add("发动机总运行时长");
        return list;
    }

    /**
     * Splits the signals into groups of nCount for the batch reads, one map keyed by nLid and one
     * id list per group, in the order of the table.
     */
    @Override
    public int getTotalLabel(int nCount)
    {
        // Because each map is keyed by nLid, entries 0 and 16 (both id 1) share one key when they
        // land in the same group: the LinkedHashMap keeps the first position but entry 16 replaces
        // the value, so that group yields one id fewer than it has signals.
        for (List<CDiagMntSignal> group : ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), nCount)) {
            Map<Integer, CDiagMntSignal> map = new LinkedHashMap<>();
            for (CDiagMntSignal signal : group) {
                map.put(signal.nLid, signal);
            }
            signalMapTemp.add(map);
            didsTemp.add(new ArrayList<>(map.keySet()));
        }
        // Returns the number of signals, not the number of groups created.
        return m_RxMntSigList.length;
    }

    /**
     * 配置key，dids
     * @param key
     */
    public  void InitDids(int key,int isReadBatch)
    {
        // key is 1-based, so key 1 selects the first group; isReadBatch does not change the
        // selection.
        signalMap =signalMapTemp.get(key-1);
        dids=didsTemp.get(key-1);
    }

    @Override
    public Map<String,String> initBatchTitleAndValue(int key,int isReadBatch){
        //配置一些信息
        InitDids(key,isReadBatch);

        // Every signal of the selected group starts with its name and "--", in group order, so a
        // caller has all rows before any batch data arrives.
        Map<String, String> nMntDateMap = new LinkedHashMap<>();

        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            nMntDateMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue",""+nMntDateMap.size());

        return nMntDateMap;
    }

    //批量读取启动服务 , 需要配置 0 kwp服务
    @Override
    public  Map<String,Integer> StartReadBatchDataServer(){
        // Request frame: byte 0 is sId, byte 1 idLen, byte 2 the id count, then the ids. With
        // idLen 1 and dids [1, 4, 5] the frame is 01 01 03 01 04 05, six bytes.
        Map<String,Integer> batchId = new LinkedHashMap<>();
        int ndids = dids.size();
        ucTxData[0]=(byte)sId;
        ucTxData[1]=(byte)idLen;
        ucTxData[2]=(byte)ndids;
        //设置一些主ID  附属 id  长度
        if(idLen==1){//批量读取id长度为1字节
            for(int i=0;i<ndids;i++){
                int value=dids.get(i);
                ucTxData[3+i]=(byte)value;
            }
        }
        else if(idLen==2){
            // Two-byte ids are written high byte first: 0x010C becomes 01 0C, so three ids take
            // nine bytes including the three-byte header.
            for(int i=0;i<ndids;i++){
                int value=dids.get(i);
                ucTxData[3+i*2]=(byte)((value&0xff00)>>8);
                ucTxData[4+i*2]=(byte)(value&0xff);
            }
        }
        //打印一下
        for (int i=0;i<ndids*ucTxData[1]+3;i++){

            // Each request byte is logged at debug level before sending.
            Log.d("Batch",String.format("value==%02X",ucTxData[i]));
        }
        //发送数据
        int k=ndids*ucTxData[1]+3;

        // The length reuses ucTxData[1], which holds idLen, giving ndids*idLen+3 bytes.
        if(diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData,k) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger nDataLen = new VciInterger();
            // The reply comes from GetServiceResponse, and byte 1 of it carries the result code
            // checked below.
            if(diagService.GetServiceResponse(ucRxData, nDataLen, TIME_OUT) ==0) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder test = new StringBuilder();
                test.append("rec >>>");
                for (int j = 0; j < nDataLen.getData(); j++) {
                    test.append(String.format("%02X", ucRxData[j])).append(" ");
                }
                Log.d(TAG, test.toString());
                //正响应
                if(0x60 == ucRxData[1])
                {
                    // 0x60 in byte 1 means the batch read was accepted, and that value is returned
                    // as the status.
                    batchId.put("status",0x60);
                }
                //负响应
                else if(0x7F == ucRxData[1])
                {
                    // In a negative reply byte 3 holds the reason: 0x12, 0x22 and 0x33 pass
                    // through as the status, anything else becomes 0.
                    switch(ucRxData[3])
                    {
                        // 服务不支持
                        case 0x12:
                            Log.i(TAG, "ReadBatchData VCI不支持此服务");
                            batchId.put("status",0x12);
                            break;
                        // 服务没有打开
                        case 0x22:
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            batchId.put("status",0x22);
                            break;
                        // 正在忙或者上一个批量读取没有结束
                        case 0x33:
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            batchId.put("status",0x33);
                            break;
                        // 未知状态
                        default:
                            batchId.put("status",0);
                            Log.i(TAG, "ReadBatchData unknow status");
                            break;
                    }
                }
                else
                {
                    // Any other byte 1 also reports status 0.
                    batchId.put("status",0);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }

            }
            else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));

                // No reply gives ERROR_0x02; a failed send below gives ERROR_0x01.
                batchId.put("status",ErrorTag.ERROR_0x02);
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error."+ String.format("%02X", ucTxData[1]));
            //返回一个结果
            batchId.put("status",ErrorTag.ERROR_0x01);
        }


        // The map holds the single key "status" on every path.
        return batchId;
    }

    //停止读取批量数据
    @Override
    public boolean StopReadBatchData() {
        boolean result = false;
        ucTxData[0]=(byte)sId;
        // Only byte 0 is rewritten, so the five bytes sent are sId followed by bytes 1 to 4 left
        // from the last request built in ucTxData.
        int k=5;
        //发送停止批量数据
        if (diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, k) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger nDataLen = new VciInterger();
            if(diagService.GetServiceResponse(ucRxData, nDataLen, TIME_OUT) ==0) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder test = new StringBuilder();
                test.append("rec >>>");
                for (int j = 0; j < nDataLen.getData(); j++) {
                    test.append(String.format("%02X", ucRxData[j])).append(" ");
                }
                Log.d(TAG, test.toString());
                //正响应
                if(0x62== ucRxData[1])
                {
                    // 0x62 in reply byte 1 is the only result that returns true.
                    result=true;
                }
                //负响应
                else if(0x7F == ucRxData[1])
                {
                    switch(ucRxData[3])
                    {
                        // 服务不支持
                        case 0x12:
                            Log.i(TAG, "VCI不支持此服务");
                            result=false;
                            break;
                        // 未知状态
                        default:
                            result=false;
                            Log.i(TAG, "ReadBatchData unknow status");
                            break;
                    }
                }
                else
                {

                    // result keeps its initial false here.
                    Log.i(TAG, "ReadBatchData 未知错误");
                }

            }
            else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));

                result=false;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error."+ String.format("%02X", ucTxData[1]));
            //返回一个结果
            result=false;
        }

        // ExitService, the caller shown here, ignores this result.
        return result;
    }
    // 发送获取批量数据
    @Override
    public Map<String,String> SendGetBatchData()
    {
        // The returned map holds either signal names with formatted values from parseData or a
        // single "status" entry describing the failure.
        Map<String,String> nMntDateMap = new LinkedHashMap<>();

        int ndids = dids.size();
        ucTxData[0]=(byte)sId;
        ucTxData[1]=(byte)idLen;
        // The frame is built exactly as in StartReadBatchDataServer from the same dids, so this
        // request names the same ids as the group that was started.
        ucTxData[2]=(byte)ndids;

        if(idLen==1){//批量读取id长度为1字节
            for(int i=0;i<ndids;i++){
                int value=dids.get(i);
                ucTxData[3+i]=(byte)value;
            }
        }
        else if(idLen==2){
            for(int i=0;i<ndids;i++){
                int value=dids.get(i);
                ucTxData[3+i*2]=(byte)((value&0xff00)>>8);
                ucTxData[4+i*2]=(byte)(value&0xff);
            }
        }
        //打印一下
        for (int i=0;i<ndids*ucTxData[1]+3;i++){

            Log.d("Batch",String.format("value==%02X",ucTxData[i]));
        }

        //发送数据
        if (diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ndids*ucTxData[1]+3) == 0) {
            // Sent with GetCanBatchDiagData, using the same ndids*idLen+3 length.
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");

            VciInterger nDataLen = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, nDataLen, TIME_OUT) == 0) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder test = new StringBuilder();
                test.append("GetBatchData rec >>>");
                for (int j = 0; j < nDataLen.getData(); j++) {
                    test.append(String.format("%02X", ucRxData[j])).append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>"+test.toString());
                //正响应
                if (0x61 == ucRxData[1]) {
                      //解析数据 81 06 12 00 0C 00 //06 7D 00  0a 1C
                      nMntDateMap.clear();
                      // 0x61 in byte 1 marks a data reply; parseData decodes it from ucRxData
                      // using the ids and signals in signalMap.
                      nMntDateMap = parseData();
                } //负响应
                else if (0x7F == ucRxData[1]) {
                    // Every status lookup here passes 0x21 first, and either reply byte 3 or an
                    // ErrorTag code second.
                    switch (ucRxData[3]) {
                        // 服务不支持
                        case 0x12:
                            Log.i(TAG, "VCI不支持此服务");
                            nMntDateMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x12));
                            break;
                        // 服务没有打开
                        case 0x22:
                            Log.i(TAG, "批量读取服务没有打开");
                            nMntDateMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                            break;
                        // 正在忙或者上一个批量读取没有结束
                        case 0x33:
                            Log.i(TAG, "VCI批量读取没有结束");
                            nMntDateMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                            break;
                        // 未知错误
                        default:
                            Log.i(TAG, " GetBatchData unknow status");
                            nMntDateMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                            break;
                    }
                } else {
                    Log.i(TAG, "GetBatchData 未知错误");
                    // Any other byte 1 gets the same unknown-error status as an unlisted negative
                    // reason.
                    nMntDateMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));// 未知错误
                }
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                // No reply gives ERROR_0x04 and a failed send ERROR_0x03, codes distinct from the
                // 0x01 and 0x02 used by StartReadBatchDataServer.
                nMntDateMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            nMntDateMap.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
        }


        return nMntDateMap;
    }

    /**
     * 解析批量接受数据
     * 81 06 12 00 0C 00 //06 7D 00  0a 1C
     */
    private Map<String,String> parseData(){
        // Walks the records of a 0x61 reply in signalMap order; each record is the response id
        // sId+0x40, then idLen id bytes, then as many value bytes as the signal needs.
        Map<String,String> nMntDateMap = new LinkedHashMap<>();

        // The payload length is big-endian in bytes 4 and 5: 00 0C gives 12.
        int dataLen = (ucRxData[4] & 0xFF)*0x100+(ucRxData[5] & 0xFF);
        // The cap keeps the copy inside the 1024-byte buffer: at most 1018 bytes after the 6-byte
        // header.
        if (dataLen > ucRxData.length - 6) {
            dataLen = ucRxData.length - 6;
        }
        byte[] contentData = new byte[dataLen];
        System.arraycopy(ucRxData,6,contentData,0,dataLen);
        int flag = 0;
        // 下一条数据的起始位置
        int next = 0;
        // offset skips the response id and the id bytes: with idLen 1 it is 2.
        int offset = ucTxData[1] + 1;
        // Records are taken in map order; the id bytes inside a record are skipped, not compared
        // with key.
        for(Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()){
            int key = entry.getKey();//请求id
            CDiagMntSignal bean = entry.getValue();
            //需要字节长度=(nBitOffset+nBitLength)/8
            CDiagMntSubSignal bean1=bean.SubSigList[bean.nSubSigCnt-1];
            // The value width is the end bit of the last sub-signal divided by 8, rounded up.
            // Offset 0 with length 16 gives 2 bytes, and offset 7 with length 1 gives 1.
            int nDataByteLen=bean1.bytesNeeded();

            // Once flag reaches dataLen, the remaining signals get no map entry at all.
            if(flag<dataLen){
                // With sId 1 every record is expected to start with 0x41.
                int responseId=ucTxData[0]+0x40;
                if(responseId==contentData[flag]){
                    int k=0;
                    // next is the index of the first byte of the following record.
                    next=flag+offset+nDataByteLen;
                    // A record cut short by the end of the payload marks this signal "--" and ends
                    // the walk, leaving later signals without entries.
                    if(next>dataLen){
                        nMntDateMap.put(bean.SubSigList[0].sName,"--");
                        break;
                    }
                    for(int j=flag+offset;j<next;j++){
                        // Value bytes are read big-endian and the double sum is narrowed back to
                        // int by +=: for engine speed (id 0x0C, 2 bytes) the record 41 0C 1A F8
                        // gives k = 0x1AF8 = 6904.
                        k+=(contentData[j]& 0xff)*Math.pow(256,next-j-1);
                    }
                    // Id 1 keeps only bits 0 to 6, the fault count, so 0x83 gives 3.
                    if(1==key)k&=0x7f;
                    // A matched record only gets an entry when the signal is numeric (nDataType
                    // 0) or is id 28; other types are skipped.
                    if(bean.SubSigList[0].nDataType==0||28==key){//数值型数据
                        // Linear scaling: 6904 × 0.25 + 0 gives 1726.0 for engine speed.
                        double physicalValue=k*bean.SubSigList[0].dbLinearFactor+bean.SubSigList[0].dbLinearOffset;

                        String value;
                        if(28==key){
                            // Id 28 (0x1C) shows the OBD standard name from GetObdValueDes instead
                            // of a number; values it does not list show "----".
                            value=GetObdValueDes(k);
                        }else
                            value=String.format("%.1f",physicalValue)+ bean.SubSigList[0].sUnit;
                        nMntDateMap.put(bean.SubSigList[0].sName,value);
                    }
                }
                else{
                    // On a response-id mismatch the signal shows "--" and the walk moves on
                    // exactly three bytes, whatever the real record size.
                    nMntDateMap.put(bean.SubSigList[0].sName,"--");
                    flag=flag+3;
                    next=flag;
                }
            }
            // flag takes next at the end of each pass, so after a mismatch the next signal is
            // tried three bytes further on.
            flag=next;
        }
        return nMntDateMap;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        // Returns the live array itself, so a caller that changes it changes what this unit reads.
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null array is ignored and the current table kept; a new array is used as-is by
        // ReadData, ReadDataTitle and getTotalLabel.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
     * 数据流：读取
     * @return
     */

    @Override
    public List<Ckv> ReadData() {
        // Unlike ReadEcuId and ReadDtc, the channel is left open afterwards, so repeated calls
        // skip the open while m_bInitSuccess stays true.
        List<Ckv> listSerdata = new ArrayList<>();
        VciInterger pData_Len = new VciInterger();
        byte[] pData = new byte[255];
        // The channel that ReadEcuId, ReadDtc or ClearDtc closed is opened again.
        if(!m_bInitSuccess && !Diag_InitService())
            return listSerdata;
        // The size is taken from the array, so a list of another length set through
        // setM_RxMntSigList is read in full, as ReadDataTitle lists it.
        nMntSigListSize = m_RxMntSigList.length;
        int i;
        for(i=0; i<nMntSigListSize; i++)
        {
            //1.发送指定数据
            boolean flag = Diag_ReadData(m_RxMntSigList[i].nLid, pData, pData_Len);
            // A reply shorter than the bytes the signal needs is shown as "--" instead of being
            // decoded past its end.
            if(!flag || pData_Len.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded())
            {
                // 读取错误
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                Ckv ckv = new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit);
                listSerdata.add(ckv);
            }
            else{
                //数据读取成功，请求读取数据所需字节、偏移
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                // The field covers whole bytes from nBitOffset/8 to the byte of its last bit,
                // read big-endian, and the bit offset counts from the low bit of that value. For
                // MIL (offset 7, length 1): start 0, end 1, mask 0x80, shift 7, so 0x83 gives 1.
                // The fault count (offset 0, length 7) from 0x83 gives 3.
                int iStart = nBitOffset / 8;
                int iEnd = (nBitOffset % 8 + nBitLength + 7) / 8 + iStart;
                int iLastByteOffset = nBitOffset % 8;

                int nTmpData = 0;
                int j;
                // 获取原始数据
                for(j=iStart; j<iEnd; j++)
                {
                    // Bytes iStart to iEnd-1 are joined big-endian: 1A F8 gives 0x1AF8.
                    nTmpData += ((pData[j] & 0xFF) << (((iEnd - j - 1) * 8)));
                }

                // 通过位偏移及位掩码获取真实信号值
                int nMask = 0;
                // The mask has nBitLength one-bits starting at bit iLastByteOffset: offset 0 with
                // length 7 gives 0x7F.
                for(j=iLastByteOffset; j<(iLastByteOffset+nBitLength); j++)
                {
                    nMask += 0x01 << j;
                }
                nTmpData = nTmpData & nMask;

                // 获取真实信号值
                nTmpData = nTmpData >> iLastByteOffset;

                // Type 4 looks the value up in enumValue and falls back to its decimal form when
                // it is not listed: 0x06 gives "EOBD", 0x20 gives "32".
                if(4 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    m_RxMntSigList[i].SubSigList[0].sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTmpData);
                    if(m_RxMntSigList[i].SubSigList[0].sContent == null)
                    {
                        m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nTmpData);
                    }
                }
                else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    // Type 5 shows the value as two uppercase hex digits.
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", nTmpData);
                }
                //状态类的数据流，返回原字节值
                else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    // Type 10 shows the masked value as a plain decimal, so the MIL bit reads "0"
                    // or "1".
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nTmpData);
                }
                else
                {
                    // Every other type, including 0, is scaled linearly with two decimals: a
                    // coolant byte 0x5A gives 90 × 1 − 40 = "50.00", with the unit kept separately
                    // in the row.
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nTmpData * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }

                Ckv ckv = new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit);

                listSerdata.add(ckv);
            }
        }

        return listSerdata;
    }

    /**
     * dtc ：读取
     * @return
     */
    @Override
    public List<CDtc> ReadDtc() {
        // Failures come back as a single error row rather than an empty list; an empty list only
        // results when the ECU reports zero codes.
        List<CDtc> listDtc = new ArrayList<>();
        CDtc pData;
        int[] pData_DTC = new int[255];
        VciInterger pData_Len = new VciInterger();
        // 标志检查
        if(!Diag_InitService())
        {
            pData = new CDtc();
            pData.sDtcName = "读取错误";
            pData.sDtcDes = "ECU未初始化";
            listDtc.add(pData);
            return listDtc;
        }
        if(!m_bInitSuccess)
        {
            pData = new CDtc();
            pData.sDtcName = "读取错误";
            pData.sDtcDes = "ECU未初始化";
            listDtc.add(pData);
            return listDtc;
        }
        //1.发指令
        boolean flag =  Diag_ReadDTC(pData_DTC, pData_Len);
        // A failed read returns without Diag_ExitService, so the channel stays open and
        // m_bInitSuccess stays true.
        if(!flag)
        {
            pData = new CDtc();
            pData.sDtcName = "读取错误";
            pData.sDtcDes = "读取DTC 失败";
            listDtc.add(pData);
            return listDtc;
        }

        //2.解析数据
        int i, j;
        // Each reported code is looked up linearly in the 26-entry table.
        for(i=0; i<pData_Len.getData(); i++)
        {
            pData = new CDtc();
            int bFindDTC = 0;
            for(j=0; j<nDtcListSize; j++)
            {
                if(pData_DTC[i] == m_TotalDtcList[j].nDtc)
                {
                    bFindDTC = 1;
                    break;
                }
            }
            if(1 == bFindDTC)
            {
                // A known code takes name and advice from the table and is shown as P plus four
                // hex digits: 0x0335 gives "P0335".
                pData.sDtcName = m_TotalDtcList[j].sDtcName;
                pData.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                pData.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            }
            else
            {
                // An unknown code still shows its P form, with a generic name and "--" as advice.
                pData.sDtcName = "未知故障";
                pData.sDtcDes = String.format("P%04X", pData_DTC[i]);
                pData.sAdviceDes = "--";
            }
            listDtc.add(pData);
        }

        //退出服务
        Diag_ExitService();
        // The channel is closed only on this successful path.
        return listDtc;
    }

    /**
     * dtc ：清除
     * @return
     */
    @Override
    public boolean ClearDtc() {
        // The channel is opened on every call; a refused clear returns false before
        // Diag_ExitService, so only a successful clear closes it and returns true.
        if( !Diag_InitService())
            return false;
        if (!Diag_ClearDTC())
            return false;
        Diag_ExitService();
        return true;
    }

    // 诊断服务初始化
    private boolean Diag_InitService()
    {
        // 在诊断服务启动时，需要首先停止系统诊断服务
        int iRet = diagService.StopKwpService();
        // Same steps and parameters as InitServcie. ReadEcuId, ReadDtc and ClearDtc call it on
        // every call, ReadData and ReadEcuCode only while the flag is false.
        if (iRet == 0)
            Log.i(TAG, "StopKwpService Success.");
        else
            Log.e(TAG, "StopKwpService Error.");

        // 设置工作模式， 0x02 是正常工作模式
        iRet = diagService.SetWorkingMode((byte) 0x02);
        if (0 == iRet)
        {
            Log.i(TAG, "SetWorkingMode Success.");
            //启动诊断服务
            VciInterger nCanBaudConfig = new VciInterger();
            iRet = diagService.StartKwpService((byte) 0/*CAN1*/,
                    0x58DAF100,	// Rx
                    0x58DB33F1,	// Tx
                    nCanBaudConfig, (byte) 0x14, (byte) 0);
            if (iRet == 0)
            {
                Log.i(TAG, "StartKwpService Success.");
                //启动设备&CAN总线
                CanLineConfig lineConfig = new CanLineConfig();
                lineConfig.baud_0 = (short) 0x80FA;
                lineConfig.bt_0 = 0x00;
                iRet = diagService.OpenCANBus(lineConfig);
                if (iRet == 0)
                {
                    Log.i(TAG, "OpenCANBus Success.");
                    m_bInitSuccess = true;
                    return true;
                }
                else
                {
                    Log.e(TAG, "OpenCANBus Error.");
                    return false;
                }
            }
            else
            {
                Log.e(TAG, "StartKwpService Error");
                return false;
            }
        }
        else
        {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }
    }

    // 诊断服务退出
    private boolean Diag_ExitService()
    {
        // Close and stop results are ignored and true is always returned; clearing the flag makes
        // later Diag_ requests fail until the next open.
        diagService.CloseCANBus();
        diagService.StopKwpService();
        m_bInitSuccess = false;
        return true;
    }

    // 诊断服务读取ECUID
    private boolean Diag_ReadEcuID(int nLID, byte[] pData, VciInterger pData_Len)
    {
        // A closed channel fails at once, before anything is written to ucTxData.
        if(!m_bInitSuccess)
            return false;

        // The request is two bytes, service 0x09 and the low byte of nLID; for the VIN (nLID 2)
        // that is 09 02.
        ucTxData[0] = 0x09;
        ucTxData[1] = (byte)(nLID&0xFF);

        // 发送读取ECUID指令
        if(diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0)
        {
            VciInterger nDataLen = new VciInterger();
            if(diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) ==0)
            {
                // The reply must start with the request service plus 0x40, which is 0x49.
                if(ucTxData[0] + 0x40 == ucRxData[0])
                {
                    // The payload is the reply minus its two header bytes, so a 19-byte reply
                    // gives 17 bytes; a length below 0, above pData or above the receive buffer is
                    // rejected.
                    int nLen = nDataLen.getData() - 2;
                    if(nLen < 0 || nLen > pData.length || nDataLen.getData() > ucRxData.length)
                    {
                        Log.v("Diag_ReadEcuID", "Invalid response length.");
                        return false;
                    }
                    pData_Len.setData(nLen);
                    System.arraycopy(ucRxData, 2, pData, 0, pData_Len.getData());
                }
                else
                {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    // 诊断服务读取数据流
    private boolean Diag_ReadData(int nLID, byte[] pData, VciInterger pData_Len)
    {
        if(!m_bInitSuccess)
            return false;

        // The request is 01 and the low byte of nLID, so only the low eight bits of an id are
        // sent.
        ucTxData[0] = 0x01;
        ucTxData[1] = (byte)(nLID&0xFF);

        // 发送读取数据流指令
        if(diagService.SendCanDiagData(	(byte) 0, (byte) 0, ucTxData, 2) == 0)
        {
            VciInterger nDataLen = new VciInterger();
            if(diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) ==0)
            {
                // Only 0x41 is accepted; a negative reply or any other first byte returns false.
                if(0x41 == ucRxData[0])
                {
                    // The payload starts after the service byte and the echoed id: a reply 41 0C
                    // 1A F8 gives the two bytes 1A F8.
                    int nLen = nDataLen.getData() - 2;
                    if(nLen < 0 || nLen > pData.length || nDataLen.getData() > ucRxData.length)
                    {
                        Log.v("Diag_ReadData", "Invalid response length.");
                        return false;
                    }
                    pData_Len.setData(nLen);
                    System.arraycopy(ucRxData, 2, pData, 0, pData_Len.getData());
                }
                else
                {
                    Log.v("Diag_ReadData", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("Diag_ReadData", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadData", "SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    // 诊断服务读取故障码
    private boolean Diag_ReadDTC(int[] pDataBuf, VciInterger pDataLen)
    {
        if(!m_bInitSuccess)
            return false;

        // A one-byte request, 03.
        ucTxData[0] = 0x03;

        // 发送读取故障码指令
        if(diagService.SendCanDiagData((byte) 0,(byte) 0, ucTxData, 0x01) == 0)
        {
            //2.读取反馈数据
            VciInterger nDataLen = new VciInterger();
            if(diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) ==0)
            {
                // The reply is 43, a count byte, then two bytes per code.
                if(0x43 == ucRxData[0])
                {
                    int i;
                    // The count is read as a signed Java byte, so a value of 0x80 or more is
                    // negative and no codes are copied.
                    pDataLen.setData(ucRxData[1]);
                    for(i=0; i<pDataLen.getData(); i++)
                    {
                        // Codes are big-endian pairs: 43 02 03 35 01 19 gives 0x0335 and 0x0119,
                        // stored from index 0 of the 255-slot buffer.
                        pDataBuf[i] = (ucRxData[2 + i * 2] & 0xFF) * 0x100 + (ucRxData[2 + i * 2 + 1] & 0xFF);
                    }
                }
                else
                {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    // 诊断服务清除故障码
    private boolean Diag_ClearDTC()
    {
        if(!m_bInitSuccess)
            return false;

        // A one-byte request, 04.
        ucTxData[0] = 0x04;

        // 发送清除故障码指令
        if(diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 0x01) == 0)
        {
            Log.i(TAG, "ClearDtc SendCanDiagData Success.");
            //2.读取反馈数据
            VciInterger nDataLen = new VciInterger();
            if(diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) ==0)
            {
                Log.i(TAG, "ReadDtc GetCanDiagData Success");
                // Only 0x44 counts as cleared; a negative 0x7F reply and any other first byte fall
                // through to the final false.
                if(0x44 == ucRxData[0])
                {
                    return true;
                }
                else if(0x7F == ucRxData[0])
                {

                }
            }
            else
            {
                Log.e(TAG, "ReadDtc GetCanDiagData Error");
                return false;
            }
        }
        else
        {
            Log.e(TAG, "ClearDtc SendCanDiagData Error.");
            return false;
        }
        return false;
    }

    /**
     * 车小时读取服务初始化
     * @return
     */
    private boolean XCP_InitService()
    {
        // Opens the bus for the raw run-hour read, with the same steps as Diag_InitService but
        // other receive and transmit ids and bus setting 0x40FA. It also sets m_bInitSuccess, so
        // the Diag_ helpers accept requests until XCP_ExitService clears it.
        int iRet = 0;
        // 在诊断服务启动时，需要首先停止系统诊断服务
        iRet = diagService.StopKwpService();
        if (iRet == 0)
            Log.i(TAG, "StopKwpService Success.");
        else
            Log.e(TAG, "StopKwpService Error.");
        // 设置工作模式， 0x02 是正常工作模式
        iRet = diagService.SetWorkingMode((byte) 0x02);

        if (0 == iRet)
        {
            Log.i(TAG, "SetWorkingMode Success.");
            VciInterger nCanBaudConfig = new VciInterger();
            iRet = diagService.StartKwpService((byte) 0/*CAN1*/,
                    0x58FEE500,
                    0x58EA002D,
                    nCanBaudConfig, (byte) 0x14, (byte) 0);
            if (iRet == 0)
            {
                Log.i(TAG, "StartKwpService Success.");

                //启动设备&CAN总线
                CanLineConfig lineConfig = new CanLineConfig();
                lineConfig.baud_0 = (short) 0x40FA;
                lineConfig.bt_0 = 0x00;

                iRet = diagService.OpenCANBus(lineConfig);
                if (iRet == 0)
                {
                    Log.i(TAG, "OpenCANBus Success.");
                    m_bInitSuccess = true;
                    return true;
                }
                else
                {
                    Log.e(TAG, "OpenCANBus Error.");
                    return false;
                }
            }
            else
            {
                Log.e(TAG, "StartKwpService Error");
                return false;
            }
        }
        else
        {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }
    }

    /**
     * 读取车小时
     * @param pData_Len  车小时
     * @return
     */
    private boolean XCP_ReadHour(VciInterger pData_Len)
    {
        int iRet = 0;
        CanMessage cmSendData = new CanMessage();
        CanMessage cmRecvData = new CanMessage();

        // One 8-byte frame goes straight onto the bus with id 0x58EA002D, the transmit id given to
        // StartKwpService in XCP_InitService; only its first two data bytes are set here.
        cmSendData.nID = 0x58EA002D;
        cmSendData.nLen = 8;
        cmSendData.pData[0] = (byte)0xE5;
        cmSendData.pData[1] = (byte)0xFE;

        iRet = diagService.SendCanDirectData(cmSendData);
        if( iRet == 0)
        {
            // Waits with a fixed 5000, the same value ReadEcuCode passes, rather than TIME_OUT.
            iRet = diagService.GetCanDirectData(cmRecvData, 5000);
            if(iRet == 0)
            {
                int value = 0;
                // Bytes 0 to 3 are little-endian: 10 27 00 00 gives 10000; a byte 3 of 0x80 or
                // more overflows into a negative int.
                value = (cmRecvData.pData[3] & 0xFF)*256*256*256 + (cmRecvData.pData[2] & 0xFF)*256*256 + (cmRecvData.pData[1] & 0xFF)*256 + (cmRecvData.pData[0] & 0xFF);
                pData_Len.setData(value);
                return true;
            }
            else
            {
                Log.v("InitToEcu","GetCanDirectData Error.");
                return false;
            }
        }
        else
        {
            Log.v("InitToEcu","SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * 退出车小时读取服务
     * @return
     */
    private boolean XCP_ExitService()
    {
        // The same close steps as Diag_ExitService, including clearing the flag.
        diagService.CloseCANBus();
        diagService.StopKwpService();
        m_bInitSuccess = false;
        return true;
    }

    /**
     * 初始化ECU数据流信号
     */
    private void InitSetDiagData()
    {
        // Fills the fixed tables; the arrays were already allocated by the field initializers.
        int i;
        //初始化信号值
        for (i = 0; i < nEcuIdListSize; i++)
        {
            // Each slot gets a fresh object before its fields are set, since new object arrays
            // start out holding nulls.
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (i = 0; i < nMntSigListSize; i++)
        {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        for (i = 0; i < nDtcListSize; i++)
        {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
        // The single ECU id: the VIN at LID 2 with nDataType 1, so ReadEcuId turns each byte into
        // a character.
        m_RxEcuIdList[0].sName = "ECU的VIN";
        m_RxEcuIdList[0].eName = "ECU VIN";
        m_RxEcuIdList[0].nLID = 2;
        m_RxEcuIdList[0].sContent = "--";
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;

        // nLid is the id byte sent after service 01, while the trailing comments show the service
        // and id together; every signal uses only SubSigList[0] with nSubSigCnt 1.
        m_RxMntSigList[0].nLid = 1;//0x0101
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "故障个数";
        m_RxMntSigList[0].SubSigList[0].eName = "The fault number";
        m_RxMntSigList[0].SubSigList[0].sUnit = "";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 7;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 10;

        m_RxMntSigList[1].nLid = 4;//0x0104
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "计算负载";
        m_RxMntSigList[1].SubSigList[0].eName = "Computational load";
        m_RxMntSigList[1].SubSigList[0].sUnit = "%";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.3922;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;

        m_RxMntSigList[2].nLid = 5;//0x0105
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "发动机水温";
        m_RxMntSigList[2].SubSigList[0].eName = "Engine temperature";
        m_RxMntSigList[2].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;

        m_RxMntSigList[3].nLid = 0x0B;
        m_RxMntSigList[3].nSubSigCnt = 1;//0x010b
        m_RxMntSigList[3].SubSigList[0].sName = "进气歧管绝对(增压)压力";
        m_RxMntSigList[3].SubSigList[0].eName = "Intake manifold absolute (supercharged) pressure";
        m_RxMntSigList[3].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;

        m_RxMntSigList[4].nLid = 0x0C;//0x010C
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[4].SubSigList[0].eName = "Engine speed";
        m_RxMntSigList[4].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;

        m_RxMntSigList[5].nLid = 0x0D;//0x010D
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "车速";
        m_RxMntSigList[5].SubSigList[0].eName = "The speed of the car";
        m_RxMntSigList[5].SubSigList[0].sUnit = "km/h";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nDataType = 0;

        m_RxMntSigList[6].nLid = 0x0F;//0x010F
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "进气温度";
        m_RxMntSigList[6].SubSigList[0].eName = "Inlet temperature";
        m_RxMntSigList[6].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;

        m_RxMntSigList[7].nLid = 0x1C;//0x011C
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "OBD规范";
        m_RxMntSigList[7].SubSigList[0].eName = "OBD specification";
        m_RxMntSigList[7].SubSigList[0].sUnit = "";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 4;
        // Signal 7 is type 4, so ReadData maps its value through this table; parseData uses
        // GetObdValueDes for the same id, so the two lists must be kept in step.
        m_RxMntSigList[7].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x01, "OBD II(California ARB)");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x02, "OBD(Federal EPA)");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x03, "OBD and OBD II");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x04, "OBD I");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x05, "Not OBD compliant");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x06, "EOBD");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x07, "EOBD and OBD II");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x08, "EOBD and OBD");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x09, "EOBD, OBD and OBD II");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x0A, "JOBD");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x0B, "JOBD and OBD II");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x0C, "JOBD and EOBD");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x0D, "JOBD,EOBD,and OBD II");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x0E, "Heavy Duty Vehicles(EURO IV)B1");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x0F, "Heavy Duty Vehicles(EURO V)B2");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x10, "Heavy Duty Vehicles(EURO EEC)C (gas engines)");
        m_RxMntSigList[7].SubSigList[0].enumValue.put(0x11, "Engine Manfacturer Diagnostics (EMD)");

        m_RxMntSigList[8].nLid = 0x1F;//0x011F
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "发动机运行时间";
        m_RxMntSigList[8].SubSigList[0].eName = "Engine running time";
        m_RxMntSigList[8].SubSigList[0].sUnit = "秒";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;

        m_RxMntSigList[9].nLid = 0x21;//0x0121
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "MIL点亮状态所行驶距离";
        m_RxMntSigList[9].SubSigList[0].eName = "The distance traveled in the MIL light state";
        m_RxMntSigList[9].SubSigList[0].sUnit = "km";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;

        m_RxMntSigList[10].nLid = 0x30; //0x0130
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "故障码清除后的暖机次数";
        m_RxMntSigList[10].SubSigList[0].eName = "Warm-up times after code clearance";
        m_RxMntSigList[10].SubSigList[0].sUnit = "";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;

        m_RxMntSigList[11].nLid = 0x31;//0x0131
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "故障码清除后的行驶里程";
        m_RxMntSigList[11].SubSigList[0].eName = "Mileage after code clearance";
        m_RxMntSigList[11].SubSigList[0].sUnit = "km";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;

        m_RxMntSigList[12].nLid = 0x33;//0x0133
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "大气压力";
        m_RxMntSigList[12].SubSigList[0].eName = "The atmospheric pressure";
        m_RxMntSigList[12].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0;

        m_RxMntSigList[13].nLid = 0x42;//0x0142
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "控制器电压";
        m_RxMntSigList[13].SubSigList[0].eName = "Controller voltage";
        m_RxMntSigList[13].SubSigList[0].sUnit = "V";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;

        m_RxMntSigList[14].nLid = 0x49;//0x0149
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "加速踏板位置D";
        m_RxMntSigList[14].SubSigList[0].eName = "Accelerator pedal position D";
        m_RxMntSigList[14].SubSigList[0].sUnit = "%";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.3922;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nDataType = 0;

        m_RxMntSigList[15].nLid = 0x4B;//0x014B
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "加速踏板位置F";
        m_RxMntSigList[15].SubSigList[0].eName = "Accelerator pedal position F";
        m_RxMntSigList[15].SubSigList[0].sUnit = "%";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.3922;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;

        // Reads the same id 1 as entry 0 but only bit 7, so as type 10 the MIL state shows as 0 or
        // 1.
        m_RxMntSigList[16].nLid = 1;//0x0101
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "MIL开关";
        m_RxMntSigList[16].SubSigList[0].sUnit = "";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 7;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 1;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 10;

        // Every code starts at 0, then each of the 26 slots is overwritten below.
        for(i=0; i<nDtcListSize; i++)
        {
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }

        int j;
        // j advances with ++j through the table, so a new code needs nDtcListSize raised to match
        // or the index runs past the arrays.
        m_TotalDtcList[j = 0].nDtc = 0x0201;
        m_TotalDtcList[j].sDtcName = "喷油驱动第1缸电路故障";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive cylinder first circuit failure";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动第1缸电路故障";

        m_TotalDtcList[++j].nDtc = 0x0202;
        m_TotalDtcList[j].sDtcName = "喷油驱动第2缸电路故障";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive cylinder second circuit failure";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动第2缸电路故障";

        m_TotalDtcList[++j].nDtc = 0x0203;
        m_TotalDtcList[j].sDtcName = "喷油驱动第3缸电路故障";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive cylinder third circuit failure";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动第3缸电路故障";

        m_TotalDtcList[++j].nDtc = 0x0204;
        m_TotalDtcList[j].sDtcName = "喷油驱动第4缸电路故障";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive cylinder fourth circuit failure";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动第4缸电路故障";

        m_TotalDtcList[++j].nDtc = 0x0205;
        m_TotalDtcList[j].sDtcName = "喷油驱动第5缸电路故障";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive cylinder fifth circuit failure";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动第5缸电路故障";

        m_TotalDtcList[++j].nDtc = 0x0206;
        m_TotalDtcList[j].sDtcName = "喷油驱动第6缸电路故障";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive cylinder sixth circuit failure";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动第6缸电路故障";

        m_TotalDtcList[++j].nDtc = 0x0335;
        m_TotalDtcList[j].sDtcName = "曲轴位置传感器故障";
        m_TotalDtcList[j].sDtcDes = "Crankshaft position sensor malfunction";
        m_TotalDtcList[j].sAdviceDes = "曲轴位置传感器故障";

        m_TotalDtcList[++j].nDtc = 0x0340;
        m_TotalDtcList[j].sDtcName = "凸轮位置传感器故障";
        m_TotalDtcList[j].sDtcDes = "CAM position sensor malfunction";
        m_TotalDtcList[j].sAdviceDes = "凸轮位置传感器故障";

        m_TotalDtcList[++j].nDtc = 0x0561;
        m_TotalDtcList[j].sDtcName = "蓄电池电压异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal battery voltage";
        m_TotalDtcList[j].sAdviceDes = "蓄电池电压异常";

        m_TotalDtcList[++j].nDtc = 0x0643;
        m_TotalDtcList[j].sDtcName = "传感器电源异常";
        m_TotalDtcList[j].sDtcDes = "Sensor power supply anomaly";
        m_TotalDtcList[j].sAdviceDes = "传感器电源异常";

        m_TotalDtcList[++j].nDtc = 0x0120;
        m_TotalDtcList[j].sDtcName = "油门开关信号电压异常";
        m_TotalDtcList[j].sDtcDes = "Throttle switch signal voltage abnormal";
        m_TotalDtcList[j].sAdviceDes = "油门开关信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x024C;
        m_TotalDtcList[j].sDtcName = "中冷后温信号电压异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal temperature signal voltage after intercooling";
        m_TotalDtcList[j].sAdviceDes = "中冷后温信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x0236;
        m_TotalDtcList[j].sDtcName = "增压压力信号电压异常";
        m_TotalDtcList[j].sDtcDes = "The pressure signal voltage is abnormal";
        m_TotalDtcList[j].sAdviceDes = "增压压力信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x0119;
        m_TotalDtcList[j].sDtcName = "水温信号电压异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal water temperature signal voltage";
        m_TotalDtcList[j].sAdviceDes = "水温信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x0488;
        m_TotalDtcList[j].sDtcName = "EGR阀驱动回路硬件故障";
        m_TotalDtcList[j].sDtcDes = "EGR valve drive circuit hardware failure";
        m_TotalDtcList[j].sAdviceDes = "EGR阀驱动回路硬件故障";

        m_TotalDtcList[++j].nDtc = 0x0409;
        m_TotalDtcList[j].sDtcName = "EGR位置信号电压异常";
        m_TotalDtcList[j].sDtcDes = "EGR position signal voltage abnormal";
        m_TotalDtcList[j].sAdviceDes = "EGR位置信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x1034;
        m_TotalDtcList[j].sDtcName = "EGR阀卡死或卡滞";
        m_TotalDtcList[j].sDtcDes = "EGR valve stuck or stuck";
        m_TotalDtcList[j].sAdviceDes = "EGR阀卡死或卡滞";

        m_TotalDtcList[++j].nDtc = 0x0181;
        m_TotalDtcList[j].sDtcName = "油温信号电压异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal oil temperature signal voltage";
        m_TotalDtcList[j].sAdviceDes = "油温信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x1123;
        m_TotalDtcList[j].sDtcName = "远程油温信号电压异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal voltage of remote oil temperature signal";
        m_TotalDtcList[j].sAdviceDes = "远程油温信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x1115;
        m_TotalDtcList[j].sDtcName = "喷油驱动高压电源异常";
        m_TotalDtcList[j].sDtcDes = "Fuel injection drive high voltage power supply abnormal";
        m_TotalDtcList[j].sAdviceDes = "喷油驱动高压电源异常";

        m_TotalDtcList[++j].nDtc = 0x2135;
        m_TotalDtcList[j].sDtcName = "油门信号合理性故障";
        m_TotalDtcList[j].sDtcDes = "Throttle signal rationality fault";
        m_TotalDtcList[j].sAdviceDes = "油门信号合理性故障";

        m_TotalDtcList[++j].nDtc = 0x0521;
        m_TotalDtcList[j].sDtcName = "机油压力信号电压异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal oil pressure signal voltage";
        m_TotalDtcList[j].sAdviceDes = "机油压力信号电压异常";

        m_TotalDtcList[++j].nDtc = 0x0520;
        m_TotalDtcList[j].sDtcName = "机油压力异常";
        m_TotalDtcList[j].sDtcDes = "Abnormal oil pressure";
        m_TotalDtcList[j].sAdviceDes = "机油压力异常";

        m_TotalDtcList[++j].nDtc = 0x0655;
        m_TotalDtcList[j].sDtcName = "预热指示灯故障";
        m_TotalDtcList[j].sDtcDes = "Fault of preheating indicator";
        m_TotalDtcList[j].sAdviceDes = "预热指示灯故障";

        m_TotalDtcList[++j].nDtc = 0x0543;
        m_TotalDtcList[j].sDtcName = "预热继电器故障";
        m_TotalDtcList[j].sDtcDes = "Fault of preheating relay";
        m_TotalDtcList[j].sAdviceDes = "预热继电器故障";

        m_TotalDtcList[++j].nDtc = 0x1180;
        m_TotalDtcList[j].sDtcName = "水温过高";
        m_TotalDtcList[j].sDtcDes = "The water temperature is too high";
        m_TotalDtcList[j].sAdviceDes = "水温过高";
    }

    /**
     * 解析监控状态
     * @param bData1
     * @param bData2
     * @param bData3
     * @param bData4
     */
    public void ParseMonitorStatus(int bData1, int bData2,int bData3,int bData4)
    {
        // Writes four monitor-status bytes into the sub-signals of signal 0: the fault count, the
        // MIL state and one YES/NO flag per monitor bit, which needs SubSigList there to hold at
        // least 24 entries.
        int iStart = 0;
        CDiagMntSignal pData = null;

        // Always signal 0, since iStart is 0. bData1 0x83 gives a count of "3" and MIL "ON";
        // bData2 maps bits 0, 1, 2, 4, 5 and 6 to entries 2 to 7, and its bit 3 is not read.
        pData = m_RxMntSigList[iStart];

        // 获取故障码个数
        pData.SubSigList[0].sContent = String.valueOf(bData1 & 0x7F);
        // 获取MIL状态
        pData.SubSigList[1].sContent = (bData1 & 0x80) > 0 ? "ON" : "OFF";

        // 根据数据状态流说明，依次解析监视状态参数
        pData.SubSigList[2].sContent = (bData2 & 0x01) > 0 ? "YES" : "NO";
        pData.SubSigList[3].sContent = (bData2 & 0x02) > 0 ? "YES" : "NO";
        pData.SubSigList[4].sContent = (bData2 & 0x04) > 0 ? "YES" : "NO";
        pData.SubSigList[5].sContent = (bData2 & 0x10) > 0 ? "YES" : "NO";
        pData.SubSigList[6].sContent = (bData2 & 0x20) > 0 ? "YES" : "NO";
        pData.SubSigList[7].sContent = (bData2 & 0x40) > 0 ? "YES" : "NO";

        // bData3 and bData4 map all eight bits, lowest first, to entries 8 to 15 and 16 to 23.
        pData.SubSigList[8].sContent  = (bData3 & 0x01) > 0 ? "YES" : "NO";
        pData.SubSigList[9].sContent  = (bData3 & 0x02) > 0 ? "YES" : "NO";
        pData.SubSigList[10].sContent = (bData3 & 0x04) > 0 ? "YES" : "NO";
        pData.SubSigList[11].sContent = (bData3 & 0x08) > 0 ? "YES" : "NO";
        pData.SubSigList[12].sContent = (bData3 & 0x10) > 0 ? "YES" : "NO";
        pData.SubSigList[13].sContent = (bData3 & 0x20) > 0 ? "YES" : "NO";
        pData.SubSigList[14].sContent = (bData3 & 0x40) > 0 ? "YES" : "NO";
        pData.SubSigList[15].sContent = (bData3 & 0x80) > 0 ? "YES" : "NO";

        pData.SubSigList[16].sContent = (bData4 & 0x01) > 0 ? "YES" : "NO";
        pData.SubSigList[17].sContent = (bData4 & 0x02) > 0 ? "YES" : "NO";
        pData.SubSigList[18].sContent = (bData4 & 0x04) > 0 ? "YES" : "NO";
        pData.SubSigList[19].sContent = (bData4 & 0x08) > 0 ? "YES" : "NO";
        pData.SubSigList[20].sContent = (bData4 & 0x10) > 0 ? "YES" : "NO";
        pData.SubSigList[21].sContent = (bData4 & 0x20) > 0 ? "YES" : "NO";
        pData.SubSigList[22].sContent = (bData4 & 0x40) > 0 ? "YES" : "NO";
        pData.SubSigList[23].sContent = (bData4 & 0x80) > 0 ? "YES" : "NO";
    }


    /**
     * 退出接口
     */
    @Override
    public void Exit() {
        // Only the Bluetooth link is dropped here; the bus and the service are closed by
        // ExitService, not by this method.
        if(diagService == null)
            return;
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }


    @Override public String ReadEcuCode()
    {
        // Opens the channel only when it is closed and leaves it open; the failure text is
        // returned when opening, sending or receiving fails, and also for a 0x7F reply, whose
        // empty branch leaves the initial text in place.
        String sEcuCode = "读取ECU编码失败";
        if(!m_bInitSuccess && !Diag_InitService())
            return "读取ECU编码失败";

        // The request is service 0x09 with id 0x02. A failed send or receive returns the failure text.
        ucTxData[0] = 0x09;
        ucTxData[1] = 0x02;//获取车辆控制单元编码
        // 发送读取ECU编码指令
        if(diagService.SendCanDiagData(	(byte) 0, (byte) 0, ucTxData, 2) == 0)
        {
            Log.i(TAG, "ReadData SendCanDiagData Success.");
        }
        else
            return "读取ECU编码失败";


        VciInterger nDataLen = new VciInterger();
        // Waits with a fixed 5000 rather than TIME_OUT.
        if(diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, 5000) != 0)
            return "读取ECU编码失败";

        if(0x49 == ucRxData[0])
        {
            int i;
            sEcuCode="";
            // Characters start at byte 3, after the service byte, the id and one more byte; a
            // reply of n bytes gives n − 3 characters, with n capped at the 1024-byte buffer.
            for(i=0; i<Math.min(nDataLen.getData(), ucRxData.length)-3; i++)
            {
                sEcuCode+=(char)(ucRxData[i+3]);
            }
        }
        else if(0x7F == ucRxData[0])
        {

        }
        else
        {
            // Any other first byte returns an empty string rather than the failure text.
            sEcuCode = "";
        }
        return sEcuCode;
    }

    /**
     * ECU的整车运行时间
     */
    @Override public String ReadEcuRunningTime()
    {
        // 车小时: read on raw CAN through the XCP service, which is then closed again.
        VciInterger nHours = new VciInterger();
        // When opening fails, the method returns without calling XCP_ExitService.
        if(!XCP_InitService())
            return "此ECU不支持";
        boolean bRead = XCP_ReadHour(nHours);
        // Closing also clears m_bInitSuccess, so a later ReadData or ReadEcuCode reopens the
        // diagnostic channel with its own ids.
        XCP_ExitService();
        // The hours value is shown as a raw decimal integer, with no unit or scaling.
        return bRead ? String.valueOf(nHours.getData()) : "此ECU不支持";
    }

    /**
     * Maps values 0x01 to 0x11 to the same 17 texts as the enum table of signal 7; 0x06 gives
     * "EOBD".
     */
    public String GetObdValueDes(int obdvalue) {
        String obddes = "";
        switch (obdvalue) {
            case 0x01:
                obddes = "OBD II(California ARB)";
                break;
            case 0x02:
                obddes = "OBD(Federal EPA)";
                break;
            case 0x03:
                obddes = "OBD and OBD II";
                break;
            case 0x04:
                obddes = "OBD I";
                break;
            case 0x05:
                obddes = "Not OBD compliant";
                break;
            case 0x06:
                obddes = "EOBD";
                break;
            case 0x07:
                obddes = "EOBD and OBD II";
                break;
            case 0x08:
                obddes = "EOBD and OBD";
                break;
            case 0x09:
                obddes = "EOBD, OBD and OBD II";
                break;
            case 0x0A:
                obddes = "JOBD";
                break;
            case 0x0B:
                obddes = "JOBD and OBD II";
                break;
            case 0x0C:
                obddes = "JOBD and EOBD";
                break;
            case 0x0D:
                obddes = "JOBD,EOBD,and OBD II";
                break;
            case 0x0E:
                obddes = "Heavy Duty Vehicles(EURO IV)B1";
                break;
            case 0x0F:
                obddes = "Heavy Duty Vehicles(EURO V)B2";
                break;
            case 0x10:
                obddes = "Heavy Duty Vehicles(EURO EEC)C (gas engines)";
                break;
            case 0x11:
                obddes = "Engine Manfacturer Diagnostics (EMD)";
                break;
            // Any other value, including 0, gives "----", where the enum lookup in ReadData would
            // show the decimal number instead.
            default:
                obddes = "----";
                break;
        }
        return obddes;
    }
}
