/*
 * Talks to one ECU over a CAN link opened through VciDiagProtocolService. It reads identification
 * strings, live measurement values and stored fault codes, and it clears faults. InitServcie
 * brings the link up and sets the flag that ReadEcuId, ReadData, ReadDtc and ClearDtc check;
 * ExitService clears that flag and closes the link. Single reads go through the private Diag_*
 * helpers, which build a request in the shared ucTxData buffer and decode the reply left in
 * ucRxData. Batch reading must run in this order: getTotalLabel, then initBatchTitleAndValue, then
 * StartReadBatchDataServer, then SendGetBatchData as often as needed, then StopReadBatchData.
 * parseData decodes each batch reply against the group chosen in InitDids.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Diagnostic access to this ECU through VciDiagProtocolService using request/response services
 * 0x22, 0x19 and 0x14. Every request reuses ucTxData and ucRxData, so calls must not overlap.
 *
 * Holds the monitored-signal table for this ECU. It has 83 entries, each identified by nLid and
 * carrying exactly one sub-signal with its display text, unit, bit layout, scaling and, for
 * enumerated signals, a value-to-label map. Both fields are public, so other code can replace the
 * array or the size. A size larger than the array makes the allocation loop in InitECUMeaData run
 * past the end.
 *
 * Holds this ECU's table of measurement signals. Each slot is one CDiagMntSignal whose fields are
 * filled in place by InitECUMeaElseData.
 */
public class EcuEDC17C63DPF extends Ecu {
    /**
     * Length of both fault tables. ReadDtc scans all 521 slots of m_TotalDtcList for every code it
     * reads, so the lookup cost grows with this value times the number of codes returned.
     */
    public  static final int nDtcListSize = 521;
    /**
     * Number of identification entries. The constructor sizes m_RxEcuIdList with it and ReadEcuId
     * loops exactly this many times, so it must equal the eight slots that InitECUIDData fills.
     */
    public static final int nEcuIdListSize = 8;
    /**
     * Starting length of the signal table; the constructor sizes m_RxMntSigList with it. ReadData
     * later resets it to the array's real length, so a table swapped in through setM_RxMntSigList
     * is read in full on the next call.
     */
    public int nMntSigListSize = 83;
    public static final String TAG = "DiagService";

    /**
     * Set only after every step of InitServcie has succeeded, and cleared first thing in
     * ExitService. While it is false, ReadEcuId and ReadData return empty lists, ReadDtc returns
     * one error entry and ClearDtc returns false. The batch methods do not consult it.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Shared request buffer. Every request method writes its header and identifiers from index 0,
     * so each call overwrites the previous request. parseData and StopReadBatchData still read
     * bytes left here by the last batch request, so nothing may write the buffer in between.
     */
    public   byte []    ucTxData;
    /**
     * Shared reply buffer, filled by GetCanDiagData or GetServiceResponse. ReadEcuId's date branch
     * and parseData read it after the request method has returned, so no other request may run
     * before they finish.
     */
    public   byte []    ucRxData;
    /**
     * Identification table, one entry per identifier read by ReadEcuId. Each read overwrites
     * sContent, so the table also holds the last values shown.
     */
    public   CDiagEcuIdSignal[] m_RxEcuIdList;
    public  CDiagMntSignal[] m_RxMntSigList;
    /**
     * Lookup table that supplies fault names and advice. InitSetDiagData fills it with fresh CDtc
     * objects, and ReadDtc only reads it.
     */
    private CDtc[]  m_TotalDtcList;
    public CDtc[]  m_RxDtcList;

    /**
     * Created by InitServcie and null until then, which is the condition Exit tests. The batch
     * methods and the Diag_* helpers use it without a null check, so InitServcie must have run
     * before any of them.
     */
    VciDiagProtocolService  diagService = null;

    /**
     * Channel byte passed to the batch send calls. The single-read helpers always pass channel 0
     * instead of this field.
     */
    public int nChan = 0;
    /**
     * Service byte placed at ucTxData[0] by every batch request. parseData expects each record in
     * a batch reply to start with this value plus 0x40, so with 0x22 it looks for 0x62.
     */
    public int sId = 0x22;
    /**
     * Bytes per identifier in a batch request, also written to ucTxData[1]. Identifiers are only
     * written when it is 1 or 2. parseData skips idLen + 1 bytes before each value, so this width
     * has to match the reply layout.
     */
    public int idLen = 2;
    /**
     * Allocates both 1024-byte buffers and all tables, then fills them without touching the link.
     * Order matters: InitECUIDData and InitSetDiagData create the objects in arrays allocated just
     * above, and InitECUMeaData creates its own CDiagMntSignal objects before setting their
     * fields. Communication starts only in InitServcie.
     */
    public EcuEDC17C63DPF(){
        ucTxData = new byte[1024];
        ucRxData = new byte[1024];

        m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
        m_RxMntSigList =new CDiagMntSignal[nMntSigListSize];
        m_TotalDtcList = new CDtc[nDtcListSize];
        m_RxDtcList = new CDtc[nDtcListSize];

        // Builds the eight identification entries, then the signal table, then the two fault
        // tables. These calls do not depend on each other, but each one needs its array to be
        // allocated already.
        InitECUIDData();
        InitECUMeaData();
        InitSetDiagData();
    }

    /**
     * Brings the link up in a fixed order: stop any running service, set working mode 2, start the
     * service, then open the CAN bus with the given bit-timing word. Each call wraps the shared
     * VciComServiceObj.gVciComSer in a new VciDiagProtocolService. Every step after the first
     * returns false on failure and leaves m_bInitSuccess false.
     */
    @Override
    public boolean InitServcie() {
        int nRet = 0;
        VciInterger  nDiagDataCount = new VciInterger();

        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // A failure here is only logged, so initialization goes on even when no service was
        // running. Stopping first lets a repeated call start from the same state as the first
        // call.
        nRet =   diagService.StopKwpService();
        if( nRet == 0)
        {
            Log.i(TAG, "StopKwpService Success.");
        }
        else
        {
            Log.e(TAG, "StopKwpService Error.");
        }

        //设置工作模式
        nRet = diagService.SetWorkingMode((byte) 2);
        if( nRet == 0)
        {
            Log.i(TAG, "SetWorkingMode Success.");
        }
        else
        {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }

        //建立通讯服务
        nRet = diagService.StartKwpService((byte) 0, 2024, 2016, nDiagDataCount,(byte)20, (byte)0);
        // A nonzero result aborts before the bus is opened, so the CAN bus is never left open
        // without a running service by this method.
        if( nRet == 0)
        {
            Log.i(TAG, "StartKwpService Success.");
        }
        else
        {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }

        //打开 CAN 总线
        CanLineConfig canLineCfg = new CanLineConfig();
        // Bit-timing word for the CAN controller, passed through unchanged to OpenCANBus together
        // with bt_0 cleared to 0.
        canLineCfg.baud_0 = (short) 0x80FA;		//位时间参数
        canLineCfg.bt_0 = 0;
        nRet = diagService.OpenCANBus(canLineCfg);
        if( nRet == 0)
        {
            Log.i(TAG, "OpenCANBus Success.");
        }
        else
        {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }

        // Set last, so a failure at any step above leaves the single-read methods refusing to send
        // anything.
        m_bInitSuccess = true;
        return true;
    }

    /**
     * Clears m_bInitSuccess before closing anything, so single reads stop even if a close call
     * fails. It closes the CAN bus first and then stops the service, which is the reverse of
     * InitServcie's order. Both results are only logged and the method returns true in every case.
     * diagService is kept, so Exit can still disconnect afterwards.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        if (null != diagService) {
            int nRet = 0;

            nRet = diagService.CloseCANBus();
            if (0 == nRet) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }

            nRet = diagService.StopKwpService();
            if (0 == nRet) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }

        return true;
    }

    /**
     * Returns one Ckv per identification entry in table order, or an empty list before InitServcie
     * has succeeded. Diag_ReadEcuID reads each entry into the local buffer, and a failed read
     * shows "--". A successful reply is rendered by nDataType: type 1 as characters, type 2 as
     * decimal digits per byte, and any other type as hex digits per byte. The text is also stored
     * in sContent.
     */
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> tempList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return tempList;
        }

        // Reused for every identifier. Diag_ReadEcuID sets nReadDataCount to the number of bytes
        // actually copied, so bytes left over from an earlier, longer reply are never read.
        byte []bData =new byte[255] ;
        VciInterger nReadDataCount = new VciInterger();
        for (int i=0; i<nEcuIdListSize; i++) {
            if (!Diag_ReadEcuID(m_RxEcuIdList[i].nLID,  bData,nReadDataCount)) {
                m_RxEcuIdList[i].sContent ="--";
                tempList.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent ="";
                if( 0x01==m_RxEcuIdList[i].nDataType ) //ASCII码
                {
                    // Each byte becomes one char: bytes 0x4C 0x47 give "LG". A byte of 0x80 or
                    // above is sign-extended by the cast, so it becomes a char above 0xFF7F rather
                    // than the matching Latin-1 character.
                    for (int j = 0; j < nReadDataCount.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char)bData[j];
                    }
                }
                else if( 0x02==m_RxEcuIdList[i].nDataType ) //日期码
                {
                    for (int j = 0; j < nReadDataCount.getData(); j++) {
                        // Reads ucRxData at offset 3 rather than bData. Diag_ReadEcuID copied
                        // bData from that same offset, so the bytes are equal. Each byte prints as
                        // at least two decimal digits: 0x12 0x05 give "1805", but 0x7B gives three
                        // digits, "123".
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent +  String.format("%02d",ucRxData[j + 3] & 0xFF);
                    }
                }
                else  //无类型，按字面意义输出的
                {
                    for (int j = 0; j < nReadDataCount.getData(); j++) {
                        // Two uppercase hex digits per byte: 0x01 0xAB give "01AB". Entry 5 of the
                        // table has type 3, which has no branch of its own, so it is rendered
                        // here.
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02X",bData[j]);
                    }
                }
                tempList.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
            }
        }
        return tempList;
    }


    /**
     * Splits the signal table with ListUtils.fixedGrouping using singleNum. For each group it
     * appends an nLid-to-signal map to signalMapTemp and that map's key list to didsTemp. If an
     * nLid repeats within a group, the map keeps its first position with the later signal as
     * value, so the identifier is sent once. The lists are only appended to, so a second call adds
     * another set after the first. The return value is the table length, not the number of groups.
     */
    @Override
    public int getTotalLabel(int singleNum) {
        // Arrays.asList gives a list view of the current array, so the groups reflect the table as
        // it is at this call, including one set through setM_RxMntSigList.
        List<List<CDiagMntSignal>> lists = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList),singleNum);
        for (int i=0;i<lists.size();i++){
            Map<Integer,CDiagMntSignal> tempMap = new LinkedHashMap<>();
            List<Integer> tempLabel = new ArrayList<>();
            List<CDiagMntSignal> data = lists.get(i);
            for (int k=0;k<data.size();k++){
                tempMap.put(data.get(k).nLid,data.get(k));
            }
            // Keys are taken from the map rather than from the group list. This makes the
            // identifier list sent later match parseData's walk over the same map one to one, even
            // when identifiers repeat.
            for (Map.Entry<Integer,CDiagMntSignal> entry:tempMap.entrySet()){
                tempLabel.add(entry.getKey());
            }
            // signalMapTemp and didsTemp grow in step, so index k of each describes the same
            // group. InitDids relies on this pairing.
            signalMapTemp.add(tempMap);
            didsTemp.add(tempLabel);
        }
        return m_RxMntSigList.length;
    }


    /**
     * Selects group i as the current batch, counting from 1: i = 1 picks the first group built by
     * getTotalLabel, so i must lie between 1 and the number of groups. j is not read. signalMap
     * drives parseData and initBatchTitleAndValue, and dids supplies the identifiers written into
     * batch requests.
     */
    public void InitDids(int i,int j) {
        signalMap = signalMapTemp.get(i - 1);
        dids = didsTemp.get(i - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int epoch,int count) {
        InitDids(epoch, count);
        Map<String, String> curMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            curMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue",""+curMap.size());
        return curMap;
    }


    /**
     * Sends the stop request for the running batch read and returns true only when byte 1 of the
     * reply is 0x62. Any other reply, or a send or receive error, returns false. A 0x7F reply with
     * 0x12 in byte 3 is logged under its own message.
     */
    @Override
    public boolean StopReadBatchData() {
        int nRet;
        ucTxData[0] = (byte) sId;
        // Five bytes are sent although only byte 0 is set here. Bytes 1 to 4 still hold what the
        // previous request wrote; after SendGetBatchData these are the identifier width, the count
        // and the first identifier's bytes.
        nRet = diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger nRxDataCount = new VciInterger();
            // The reply is logged in hex before it is checked, so a failed stop still shows what
            // came back.
            nRet = diagService.GetServiceResponse(ucRxData, nRxDataCount, TIME_OUT);
            if (0 == nRet) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder str = new StringBuilder();
                str.append("rec >>>");
                for (int i = 0; i < nRxDataCount.getData(); i++) {
                    str.append(String.format("%02X", ucRxData[i]));
                    str.append(" ");
                }
                Log.d(TAG,str.toString());
                // 0x62 is the only reply that reaches the final return true; the empty branch just
                // falls through.
                if (0x62 == ucRxData[1]) { // 回复正确

                } else if (0x7F == ucRxData[1]) {
                    // In a 0x7F reply the reason code is taken from byte 3. Only 0x12 gets its own
                    // message; every other code is logged as unknown, and both paths return false.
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
        }else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }

        return true;
    }

    /**
     * Builds a request of service byte, identifier width, identifier count and the identifiers
     * from dids, sends it with SendCanBatchDiagData and reports the outcome under the key
     * "status". A reply with 0x60 in byte 1 gives 0x60. A 0x7F reply gives the code from byte 3
     * when it is 0x22, 0x33 or 0x12, and 0 otherwise. A send failure gives ErrorTag.ERROR_0x01 and
     * a receive failure gives ERROR_0x02.
     */
    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> statusMap = new LinkedHashMap<>();
        int nRet = 0;
        VciInterger nRxDataCount = new VciInterger();
        // dids must already have been chosen through initBatchTitleAndValue; its size becomes the
        // count byte of the request.
        int numsOfDid = dids.size();

        ucTxData[0] =(byte) sId;
        ucTxData[1] = (byte) idLen;// did 的字节长度
        // The count is truncated to one byte, so a group of more than 255 identifiers would wrap,
        // for example 256 to 0.
        ucTxData[2] = (byte) numsOfDid;

        // 长度为1 意味着每个 did 占一个字节
        if(idLen==0x01){
            // With width 1 only the low byte of each identifier is sent, so 0x101 would go out as
            // 0x01.
            for (int n =0; n<numsOfDid;n++){
                int xid = dids.get(n);
                ucTxData[3 + n] =(byte) xid;
            }
        }else if(idLen==0x02){ // 长度为2 意味着每个 did 占2个字节，高字节在前
            for (int n =0; n<numsOfDid;n++){
                int xid = dids.get(n);
                // Two bytes per identifier, high byte first: dids [0x101, 0x11F] with idLen 2 give
                // 22 02 02 01 01 01 1F, seven bytes in all.
                ucTxData[3 +n*2] =(byte) (((xid& 0xFF00) >>8));
                ucTxData[3 +n*2 + 1] =(byte) (xid& 0x00FF);
            }
        }

        // Logs each request byte. The bound uses the same formula as the send length below, so the
        // log shows exactly what goes out.
        for(int n =0; n < 3 + numsOfDid * ucTxData[1]; n++){
            Log.d(TAG, String.format("value==%02X", ucTxData[n]));
        }
        // The length is 3 + count × width, read from ucTxData[1], which was just written: two
        // identifiers of width 2 send 7 bytes. When idLen is neither 1 nor 2 no identifiers are
        // written, but the length still counts them.
        nRet =  diagService.SendCanBatchDiagData((byte)nChan,(byte)0,ucTxData,3+ numsOfDid *  ucTxData[1]);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            // GetServiceResponse waits up to TIME_OUT for the VCI's answer and leaves it in the
            // shared ucRxData, whose byte 1 is checked below.
            nRet = diagService.GetServiceResponse(ucRxData, nRxDataCount, TIME_OUT);
            if (0 == nRet) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder str = new StringBuilder();
                str.append("rec >>>");
                for (int i = 0; i < nRxDataCount.getData(); i++) {
                    str.append(String.format("%02X", ucRxData[i]));
                    str.append(" ");
                }
                Log.d(TAG,str.toString());
                if (0x60 == ucRxData[1]) { // 回复正确
                    statusMap.put("status",0x60);
                } else if (0x7F == ucRxData[1]) {
                    // A 0x7F reply carries its reason in byte 3. Only 0x22, 0x33 and 0x12 are
                    // passed on; any other code becomes status 0, the same value used for an
                    // unrecognised reply.
                    switch (ucRxData[3]) {
                        case 0x22:
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            statusMap.put("status",0x22);
                            break;
                        case 0x33:
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            statusMap.put("status",0x33);
                            break;
                        case 0x12:
                            Log.i(TAG, "ReadBatchData VCI不支持此服务");
                            statusMap.put("status",0x12);
                            break;
                        default:
                            statusMap.put("status",0);
                            Log.i(TAG, "ReadBatchData unknow status");
                            break;
                    }
                } else {
                    statusMap.put("status",0);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                statusMap.put("status",ErrorTag.ERROR_0x02);
            }
        }else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            statusMap.put("status",ErrorTag.ERROR_0x01);
        }
        return statusMap;
    }

    /**
     * Fetches one round of batch values. It rebuilds the request of StartReadBatchDataServer from
     * dids and sends it with GetCanBatchDiagData. On a reply with 0x61 in byte 1 it returns the
     * name-to-text map from parseData. Otherwise it returns one "status" entry built by
     * ErrorTag.getReadBatchDataStatusInfo from 0x21 and a code: 0x22, 0x33 or 0x12 from a 0x7F
     * reply, or ERROR_0x00 for any other reply.
     */
    @Override
    public Map<String, String> SendGetBatchData() {
        int nRet = 0;
        int status = 0;
        Map<String, String> statusMap = new LinkedHashMap<>();
        VciInterger nRxDataCount = new VciInterger();
        // The request must list the same identifiers that started the batch, because parseData
        // walks signalMap in the order of dids.
        int numsOfDid = dids.size();

        ucTxData[0] =(byte) sId;
        ucTxData[1] = (byte) idLen;// did 的字节长度
        ucTxData[2] = (byte) numsOfDid;

        // 长度为1 意味着每个 did 占一个字节
        if(idLen==0x01){
            for (int n =0; n<numsOfDid;n++){
                int xid = dids.get(n);
                ucTxData[3 + n] =(byte) xid;
            }
        }else if(idLen==0x02){ // 长度为2 意味着每个 did 占2个字节，高字节在前
            for (int n =0; n<numsOfDid;n++){
                int xid = dids.get(n);
                ucTxData[3 +n*2] =(byte) (((xid& 0xFF00) >>8));
                ucTxData[3 +n*2 + 1] =(byte) (xid& 0x00FF);
            }
        }

        for(int n =0; n < 3 + numsOfDid * ucTxData[1]; n++){
            Log.d("Batch", String.format("value==%02X", ucTxData[n]));
        }

        // parseData later reads ucTxData[0] and ucTxData[1] from this request, so nothing may
        // write ucTxData between this send and the parse.
        nRet =  diagService.GetCanBatchDiagData((byte)nChan,(byte)0,ucTxData,3+ numsOfDid *  ucTxData[1]);
        if (0 == nRet) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
            nRet = diagService.GetServiceResponse(ucRxData, nRxDataCount, TIME_OUT);
            if (0 == nRet) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder str = new StringBuilder();
                str.append("GetBatchData rec >>>");
                for (int i = 0; i < nRxDataCount.getData(); i++) {
                    str.append(String.format("%02X", ucRxData[i]));
                    str.append(" ");
                }
                Log.d(TAG,"GetBatchData rec>>>"+str.toString());
                // A positive reply is recognised by 0x61 in byte 1. Only then is the map replaced
                // by parseData() instead of carrying a status.
                if (0x61 == ucRxData[1]) { // 回复正确
                    statusMap.clear();
                    statusMap = parseData();
                } else if (0x7F == ucRxData[1]) {
                    switch (ucRxData[3]) {
                        case 0x22:
                            status = 0x22;
                            Log.i(TAG, "批量读取服务没有打开");
                            break;
                        case 0x33:
                            Log.i(TAG, "VCI批量读取没有结束");
                            status = 0x33;
                            break;
                        case 0x12:
                            Log.i(TAG, "VCI不支持此服务");
                            status = 0x12;
                            break;
                        default:
                            Log.i(TAG, " GetBatchData unknow status");
                            status  = ErrorTag.ERROR_0x00;
                            break;
                    }
                    // send status
                    statusMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,status));
                } else {
                    Log.i(TAG, "GetBatchData 未知错误");
                    statusMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x00));
                }
            } else {
                // A receive failure maps to ERROR_0x04 and a send failure to ERROR_0x03 here,
                // while StartReadBatchDataServer uses ERROR_0x02 and ERROR_0x01 for the same two
                // cases.
                status = ErrorTag.ERROR_0x04;
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                statusMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,status));
            }
        }else {
            status = ErrorTag.ERROR_0x03;
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            statusMap.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,status));
        }
        return statusMap;
    }


    /**
     * Decodes the payload of a positive batch reply into a map from signal name to display text.
     * It walks signalMap in insertion order, which is the order of the identifiers sent. The
     * payload length is the big-endian word in ucRxData[4..5], capped so the copy from offset 6
     * stays inside the buffer. Each record must start with the request's service byte plus 0x40,
     * followed by idLen identifier bytes and then the value.
     */
    private Map<String, String> parseData() {
        Map<String, String> res = new LinkedHashMap<String, String>();
        //发送总长度指针
        int nTxBeginPos = 0;
        int nPos = 0;
        //每个信号对应的长度
        int byteLen = 0;
        int value = 0;
        // Example: bytes 4 and 5 of 0x00 0x0A give 10, so realData holds ucRxData[6..15]. A
        // declared length above 1018 is cut to 1018, the space left after offset 6 in the
        // 1024-byte buffer.
        int nDataLen = Math.min((this.ucRxData[4] & 0xFF) * 256 + (this.ucRxData[5] & 0xFF), this.ucRxData.length - 6);
        byte[] realData = new byte[nDataLen];
        System.arraycopy(this.ucRxData, 6, realData, 0, nDataLen);
        StringBuilder logstr = new StringBuilder();
        logstr.append("realData rec >>>");
        for (byte item : realData) {
            logstr.append(String.format("%02X", item));
            logstr.append(" ");
        }
        Log.d("DiagService", "realData rec>>>" + logstr.toString());

        // Bytes to skip before each value: the response byte plus the identifier bytes, 3 when
        // idLen is 2. ucTxData[1] still holds idLen from SendGetBatchData's request.
        nTxBeginPos =this.ucTxData[1] + 1;
        //遍历个信号模板，在payload中解析对应的数据
        for (Map.Entry<Integer, CDiagMntSignal> entry: this.signalMap.entrySet()) {
            int nLID = entry.getKey();
            CDiagMntSignal signal =entry.getValue();
            CDiagMntSubSignal[] subsigs =signal.SubSigList;
            int nSubSigCnt =signal.nSubSigCnt;
            // Value width in bytes comes from the last sub-signal's end bit: offset 0 with length
            // 16 gives 2, length 32 gives 4, length 8 gives 1. The bit offset only affects this
            // width; no masking or shifting follows.
            CDiagMntSubSignal subSig = subsigs[nSubSigCnt - 1];
            //当前信号所占字节数
            byteLen = (subSig.nBitOffset + subSig.nBitLength) / 8;
            // Once the cursor has passed the payload, the remaining signals get no key at all
            // rather than "--". A caller that merges with initBatchTitleAndValue's placeholders
            // keeps "--" for them.
            if (nPos >= realData.length) {
                continue;
            }
            // Record check: with sId 0x22 the first byte must be 0x62. Example for engine speed,
            // identifier 0x101 with factor 0.5: the record 62 01 01 01 F4 moves nPos from 0 to 3,
            // reads 0x01F4 = 500, moves nPos to 5 and yields "250.0rpm".
            if (this.ucTxData[0] + 0x40 == realData[nPos] ) {
                nPos += nTxBeginPos;
                // Big-endian accumulation: each byte is weighted by 256 to the power of its
                // distance from the last byte, so 01 F4 gives 1 × 256 + 244 = 500. value must
                // start at 0, which the reset after each decoded signal ensures.
                for (int i = nPos; i < nPos + byteLen; i++) {
                    //高字节在前
                    value = (int) (value + ((int) realData[i] & 0xFF) * Math.pow(256, nPos + byteLen - i - 1));
                }
                nPos += byteLen;
                Double dbReturn = 0.0;
                // Formatting follows the first sub-signal's type. Only types 0, 4, 10 and 5 add an
                // entry, so a signal of any other type gets no key even though its bytes are
                // consumed.
                int nDataType = subsigs[0].nDataType;
                String sContent = "";
                switch (nDataType) {
                    case 0: {//整型
                        // Type 0 is linear with one decimal and the unit appended directly. For
                        // example, raw 3000 with factor 0.1 and offset -273.14 gives 26.86,
                        // printed as "26.9degC".
                        dbReturn = (value * subsigs[0].dbLinearFactor + subsigs[0].dbLinearOffset);
                        sContent = String.format("%.1f", dbReturn) + subsigs[0].sUnit;
                        res.put(subsigs[0].sName, sContent);

                        break;
                    }
                    case 4: {//枚举型
                        Map<Integer, String> mapData = subsigs[0].enumValue;
                        // The scaled value is truncated to int before the lookup. A raw value with
                        // no label shows 未知状态; for example, 0 has no label in the DPF
                        // service-entry table, whose keys run from 1 to 19.
                        int nEnum = (int) (value * subsigs[0].dbLinearFactor + subsigs[0].dbLinearOffset);
                        if (mapData.containsKey(nEnum)) {
                            res.put(subsigs[0].sName, mapData.get(nEnum));
                        } else {
                            res.put(subsigs[0].sName, "未知状态");
                        }
                        break;
                    }
                    case 10: //计数值
                    {
                        // Type 10 prints the raw count without factor or offset: raw 12 with an
                        // empty unit gives "12".
                        sContent = String.format("%d", value) + subsigs[0].sUnit;
                        res.put(subsigs[0].sName, sContent);
                        break;
                    }
                    case 5: //Hex值。
                    {
                        // Type 5 prints the raw value in hex with at least two digits: 0x1F4 gives
                        // "1F4".
                        sContent = String.format("%02X", value) + subsigs[0].sUnit;
                        res.put(subsigs[0].sName, sContent);
                        break;
                    }
                }

                // Reset here because value accumulates across bytes; without it the next signal
                // would add onto this signal's result.
                value = 0;

            } else {
                // A record that does not start with the expected byte is skipped as if it were
                // three bytes long, and the signal shows "--". Later records stay aligned only
                // when the skipped record really has three bytes.
                nPos += 3;
                res.put(subsigs[0].sName, "--");
            }
        }
        return res;
    }

    @Override
    public List<CDtc> ReadDtc() {
        //获取故障码
        boolean bRet;

        List<CDtc> dtcList = new ArrayList<CDtc>();

        // Diag_ReadDTC caps its count at this array's length, so at most 255 codes are returned
        // whatever the reply length.
        int[] nDTC = new int[255];//255为最大故障码支持个数。

        VciInterger dtcNum = new VciInterger();

        if (!m_bInitSuccess) {
            //读取错误。
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            dtcList.add(dtc);
            return dtcList;
        }

        bRet = Diag_ReadDTC(nDTC, dtcNum);

        if (!bRet) {
            //读取错误。
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            dtcList.add(dtc);
            return dtcList;
        }

        //查表获取故障名称及故障解决建议。
        for (int i = 0; i < dtcNum.getData(); i++) {
            CDtc dtc = new CDtc();

            boolean bFinded = false;
            //查找匹配故障码名称。
            int nIndex;
            // Linear scan over all 521 slots for each code. On a hit the loop breaks with nIndex
            // at the matching slot, which the branch below reads; on a miss nIndex ends at 521 and
            // is not used.
            for (nIndex = 0; nIndex < nDtcListSize; nIndex++) {
                if (nDTC[i] == m_TotalDtcList[nIndex].nDtc) {
                    bFinded = true;
                    break;
                }
            }

            if (true == bFinded) {
                dtc.sDtcName = m_TotalDtcList[nIndex].sDtcName;
                dtc.sDtcDes =  String.format("P%06X",  m_TotalDtcList[nIndex].nDtc);
                dtc.sAdviceDes =m_TotalDtcList[nIndex].sAdviceDes;
            } else {
                dtc.sDtcName = "未知故障";
                dtc.sDtcDes =  String.format("P%06X", nDTC[i]);
                dtc.sAdviceDes = "--";
            }

            dtcList.add(dtc);
        }

        return dtcList;
    }

    /**
     * Lists the name of each table entry's first sub-signal, in table order. It uses the array's
     * current length, so a table set through setM_RxMntSigList is reflected. It sends nothing and
     * ignores m_bInitSuccess.
     */
    @Override
    public List<String> ReadDataTitle() {

        List<String> dataList = new ArrayList<String>();
        //获取当前ECU的数据流标题。

        for (int i = 0; i < m_RxMntSigList.length; i++) {
            dataList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }

        return dataList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * Replaces the signal table, ignoring a null argument so the table is never null. The array is
     * stored as given, so later changes made by the caller show up here. ReadData picks up its
     * length on the next call, but the batch groups built by getTotalLabel keep the old signals.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (null!=m_RxMntSigList) {
            this.m_RxMntSigList =m_RxMntSigList;
        }
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> tablewData = new ArrayList<Ckv>();
        if (!m_bInitSuccess) {
            return tablewData;
        }

        //数据流。
        nMntSigListSize = m_RxMntSigList.length;

        VciInterger nRLen = new VciInterger();

        // Shared by all signals. Diag_ReadEcuData copies at most 255 bytes into it and reports the
        // count in nRLen, which the length check below uses.
        byte[] sRDataBuf = new byte[255];

        //获取数据流。
        for (int i = 0; i < nMntSigListSize; i++) {
            boolean bRet;

            // One request per signal, so 83 signals mean 83 round trips. A silent ECU costs one
            // receive timeout per signal.
            bRet = Diag_ReadEcuData(m_RxMntSigList[i].nLid, sRDataBuf, nRLen);

            if (!bRet) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                tablewData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            int nBitOff = 0;
            int nBitLength = 0;
            int nValue = 0;

            //nBitOffset为数据起始bit位置。
            nBitOff = m_RxMntSigList[i].SubSigList[0].nBitOffset;
            //BitLength为数据bit个数。
            nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

            int nStartByte = nBitOff / 8;
            // Bytes spanned by the field: offset 0 with length 16 spans 2 bytes, offset 4 with
            // length 8 spans (4 + 8 + 7) / 8 = 2 bytes, and offset 0 with length 32 spans 4 bytes.
            int nByteNum = (nBitOff % 8 + nBitLength + 8 - 1) / 8;
            int nStartBit = nBitOff % 8;
            // Rejects replies shorter than the field's last byte, so the assembly loop never reads
            // bytes beyond what this reply delivered.
            if (nRLen.getData() < nStartByte + nByteNum) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                tablewData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }
            // Assembles the spanned bytes big-endian: 0x01 0xF4 give 0x01F4 = 500. With four bytes
            // and a first byte of 0x80 or more, the int comes out negative.
            for (int j = nStartByte; j < nStartByte + nByteNum; j++) {
                nValue += (sRDataBuf[j] & 0xFF) << (8 * (nByteNum - j + nStartByte - 1));
            }

            int nBitBegin = nStartBit;
            int nBitSum = 0;
            // Builds a mask of nBitLength ones starting at nStartBit: start 0 with length 16 gives
            // 0xFFFF. With length 32 all 32 bits are set, which as an int is -1 and keeps every
            // bit.
            for (int j = nBitBegin; j < nBitBegin + nBitLength; j++) {
                nBitSum += 1 << j;
            }

            nValue &=  nBitSum;
            // Moves the field down to bit 0. Bit offsets count from the low end of the assembled
            // value: offset 4 with length 8 on bytes 0xAB 0xCD masks 0xABCD with 0x0FF0 to 0x0BC0
            // and shifts it to 0xBC.
            nValue >>= nStartBit;

            //根据枚举字符串获得对应字符串。
            String sTempString = "";
            // Type 4 looks up the label and falls back to the decimal value, so an unlabeled raw 2
            // shows "2". Types 5, 12 and 11 print the raw value as fixed-width hex of 8, 4 and 2
            // digits, and type 10 prints it in decimal; none of these apply the factor or offset.
            if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                sTempString =  m_RxMntSigList[i].SubSigList[0].enumValue.get(nValue);
                if (sTempString == null) {
                    sTempString = String.format("%d", nValue);
                }
            } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                sTempString = String.format("%08X", nValue);
            }
            else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                sTempString = String.format("%04X", nValue);
            }
            else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                sTempString = String.format("%02X", nValue);
            }
            else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                sTempString = String.format("%d", nValue);
            }
            //有符号16位数据。
            else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // Type 6 reinterprets the low 16 bits as signed: raw 0xFFF6 becomes -10 before the
                // factor and offset are applied.
                sTempString = String.format("%.2f", (((short) (nValue & 0xFFFF)) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor +
                        m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
            }
            //其他数据都先强制转换为int型。
            else {
                // All other types, including 0, apply factor and offset and print two decimals:
                // raw 500 with factor 0.5 gives "250.00". The unit is carried separately in the
                // Ckv rather than appended.
                sTempString = String.format("%.2f", (nValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor +
                        m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
            }
            m_RxMntSigList[i].SubSigList[0].sContent = sTempString;

            tablewData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
                    m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
        }

        return tablewData;
    }

    @Override
    public boolean ClearDtc() {
        boolean bRet;
        //清除故障码。
        if (!m_bInitSuccess) {
            return false;
        }

        bRet = Diag_ClearDTC();

        if (!bRet) {
            return false;
        }

        return true;
    }

    /**
     * Disconnects the VCI device through the shared VciComServiceObj, but only once InitServcie
     * has created diagService. It neither closes the CAN bus nor clears m_bInitSuccess;
     * ExitService does both.
     */
    @Override
    public void Exit() {
        if (null== diagService) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Reads one identifier with a three-byte request of 0x22 followed by the identifier high byte
     * first; 0xF190 sends 22 F1 90 on channel 0. A reply whose first byte equals the request byte
     * plus 0x40, which is 0x62, counts as positive. Its bytes after the three-byte header are
     * copied into pRData and their count stored in nRLen. Any other outcome returns false and
     * leaves pRData and nRLen unchanged.
     */
    private boolean Diag_ReadEcuID(int lid, byte[] pRData, VciInterger nRLen) {
        boolean bResULT = false;

        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((0xFF00 & lid) >> 8);
        ucTxData[2] = (byte)(0xFF & lid);

        // Single reads always use channel 0, unlike the batch calls, which use nChan.
        int ECODE = diagService.SendCanDiagData( (byte) 0,  (byte) 0, ucTxData, 3);
        if (0 == ECODE) {
            VciInterger dataLen = new VciInterger();
            ECODE = diagService.GetCanDiagData( (byte) 0, (byte) 0, ucRxData, dataLen, TIME_OUT);
            if (0 == ECODE) {
                if (ucRxData[0] == (byte) (ucTxData[0] + 0x40)) {
                    // nRLen is set first and then serves as the copy length, so the count the
                    // caller sees always equals the bytes actually copied.
                    nRLen.setData(boundedPayloadLength(dataLen.getData(), pRData));
                    System.arraycopy(ucRxData, 3, pRData, 0, nRLen.getData());
                    bResULT = true;
                } else {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                }
            } else {
                Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
            }
        } else {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
        }

        return bResULT;
    }

    /**
     * Same request and reply handling as Diag_ReadEcuID, used for measurement values; here the
     * positive reply is recognised by the literal 0x62. Copying starts right after the identifier
     * echo, so the bit offsets in the signal table count from the first value byte.
     */
    private boolean Diag_ReadEcuData(int nLID, byte[] pRData, VciInterger nRLen) {
        boolean bResULT = false;
        int nErrCode;

        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((0xFF00 & nLID) >> 8);
        ucTxData[2] = (byte)(0xFF & nLID);

        nErrCode = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);
        if (0 == nErrCode) {

            //接收数据长度。

            VciInterger rDataLen = new VciInterger();
            nErrCode = diagService.GetCanDiagData( (byte) 0, (byte) 0, ucRxData, rDataLen, TIME_OUT);
            if (0 == nErrCode) {
                if (0x62 == ucRxData[0]) {
                    nRLen.setData(boundedPayloadLength(rDataLen.getData(), pRData));
                    System.arraycopy(ucRxData, 3, pRData, 0, nRLen.getData());
                    bResULT = true;
                } else {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                }
            } else {
                Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
            }
        } else {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
        }

        return bResULT;
    }

    /**
     * Length of the payload after the three header bytes, capped by the space in both ucRxData and
     * pRData and never negative. A 20-byte reply into a 255-byte buffer gives 17, a 2-byte reply
     * gives 0, and a 300-byte reply into 255 bytes gives 255.
     */
    private int boundedPayloadLength(int nRxLen, byte[] pRData) {
        int nLen = Math.min(nRxLen - 3, Math.min(ucRxData.length - 3, pRData.length));
        return Math.max(0, nLen);
    }

    /**
     * Requests the stored fault codes and waits for a positive reply, 0x59. While the ECU answers
     * 0x7F with 0x78 in byte 2, it sleeps 200 ms and receives again. Codes are read as four-byte
     * records after a three-byte header, and the first three bytes of each record form the code.
     * Any other reply, or a send or receive error, returns false, and nDTC_num is set only on
     * success.
     */
    private boolean Diag_ReadDTC(int[] nDTC_Code, VciInterger nDTC_num) {
        boolean bResULT = false;
        int nErrCode;
        VciInterger rDataNum = new VciInterger();

        //发送故障读取请求。
        ucTxData[0] = 0x19;
        // Sub-function 0x02 asks for the codes that match the status mask in the third byte, here
        // 0x0C.
        ucTxData[1] = 0x02;
        ucTxData[2] = 0x0C;

        nErrCode = diagService.SendCanDiagData( (byte) 0,  (byte) 0, ucTxData, 3);
        if (0 == nErrCode) {
            //获取数据。
            while (true) {
                nErrCode = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rDataNum, TIME_OUT);
                if (0 == nErrCode) {
                    // ucRxData[0] is promoted to int and compared with 0x19 + 0x40 = 0x59. Both
                    // values are below 0x80, so sign extension cannot break the match.
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        // Counts whole four-byte records: an 11-byte reply gives (11 - 3) / 4 = 2.
                        // The count is then capped by the caller's array and the buffer, and
                        // floored at 0 for replies shorter than 3 bytes.
                        int nCount = (rDataNum.getData() - 3) / 4;
                        nCount = Math.min(nCount, Math.min(nDTC_Code.length, (ucRxData.length - 3) / 4));
                        nDTC_num.setData(Math.max(0, nCount));
                        for (int j = 0; j < nDTC_num.getData(); j++) {
                            // Bytes 3 to 5 of each record form a 24-bit code, high byte first; the
                            // fourth byte of the record is skipped. Record bytes 01 23 45 xx give
                            // 0x012345.
                            nDTC_Code[j] = ((int) ucRxData[j * 4 + 3] & 0xFF) * 256 * 256
                                    + ((int) ucRxData[j * 4 + 4] & 0xFF) * 256
                                    + ((int) ucRxData[j * 4 + 5] & 0xFF);
                        }
                        bResULT = true;
                        break;
                    } else if (0x7F == ucRxData[0]) {
                        // 0x78 in byte 2 of a 0x7F reply means the ECU is still working; any other
                        // code ends the loop with false.
                        if (0x78 == ucRxData[2]) {
                            SystemClock.sleep(200);//延时200毫秒。
                            continue;//继续接收数据。
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            break;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        break;
                    }

                } else {
                    Log.i("DiagService", "ReadDtc GetCanDiagData Error");
                    break;
                }
            }
        } else {
            Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        }

        return bResULT;
    }

    /**
     * Sends service 0x14 with group 0xFFFFFF, which selects all stored codes. It waits with the
     * same pending-reply retry as Diag_ReadDTC and returns true only when a reply starts with
     * 0x54, the request byte plus 0x40.
     */
    private boolean Diag_ClearDTC() {
        boolean bResULT = false;
        int nErrCode;
        VciInterger rDataNum = new VciInterger();

        //发送故障清除请求。
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;

        // Four bytes are sent: service 0x14 and the three group bytes set just above.
        nErrCode = diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 4);
        if (0 == nErrCode) {
            //获取数据。
            while (true) {
                nErrCode = diagService.GetCanDiagData( (byte) 0,  (byte) 0, ucRxData, rDataNum, TIME_OUT);
                if (0 == nErrCode) {
                    if (ucRxData[0] == ucTxData[0] + 0x40) {
                        bResULT = true;
                        break;
                    } else if (0x7F == ucRxData[0]) {
                        // Same pending-reply handling as Diag_ReadDTC: 0x78 sleeps 200 ms and
                        // receives again, with no retry limit.
                        if (0x78 == ucRxData[2]) {
                            SystemClock.sleep(200);//延时200毫秒。
                            continue;//继续接收数据。
                        } else {
                            Log.i("DiagService", "ClearDtc Unknow ECode Error");
                            break;
                        }
                    } else {
                        Log.i("DiagService", "ClearDtc Unknow response Error");
                        break;
                    }
                } else {
                    Log.i("DiagService", "ClearDtc GetCanDiagData Error");
                    break;
                }
            }
        } else {
            Log.i("DiagService", "ClearDtc SendCanDiagData Error.");
        }

        return bResULT;
    }

    //ECU ID信号初始化。
    private void InitECUIDData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }

        m_RxEcuIdList[0].sName = "VIN码";
        m_RxEcuIdList[0].nLID = 0xF190;
        m_RxEcuIdList[0].sContent = "--";
        m_RxEcuIdList[0].sUnit = "";
        // Type 1 makes ReadEcuId print each reply byte as a character. Seven of the eight entries
        // use it.
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;

        m_RxEcuIdList[1].sName = "整车生产商ECU硬件编号";
        m_RxEcuIdList[1].nLID = 0xF191;
        m_RxEcuIdList[1].sContent = "--";
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nDataType = 1;
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 0;

        m_RxEcuIdList[2].sName = "ECU软件版本号";
        m_RxEcuIdList[2].nLID = 0xF192;
        m_RxEcuIdList[2].sContent = "--";
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nDataType = 1;
        m_RxEcuIdList[2].nBitOffset = 0;
        m_RxEcuIdList[2].nBitLen = 0;

        m_RxEcuIdList[3].sName = "系统供应商硬件版本编号";
        m_RxEcuIdList[3].nLID = 0xF193;
        m_RxEcuIdList[3].sContent = "--";
        m_RxEcuIdList[3].sUnit = "";
        m_RxEcuIdList[3].nDataType = 1;
        m_RxEcuIdList[3].nBitOffset = 0;
        m_RxEcuIdList[3].nBitLen = 0;

        m_RxEcuIdList[4].sName = "系统供应商ECU软件编号";
        m_RxEcuIdList[4].nLID = 0xF194;
        m_RxEcuIdList[4].sContent = "--";
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nDataType = 1;
        m_RxEcuIdList[4].nBitOffset = 0;
        m_RxEcuIdList[4].nBitLen = 0;

        m_RxEcuIdList[5].sName = "系统供应商ECU软件版本编号";
        m_RxEcuIdList[5].nLID = 0xF195;
        m_RxEcuIdList[5].sContent = "--";
        m_RxEcuIdList[5].sUnit = "";
        // Type 3 has no branch of its own in ReadEcuId, so this entry prints as hex digits.
        m_RxEcuIdList[5].nDataType = 3;
        m_RxEcuIdList[5].nBitOffset = 0;
        m_RxEcuIdList[5].nBitLen = 0;

        m_RxEcuIdList[6].sName = "发动机编号";
        m_RxEcuIdList[6].nLID = 0x24B;
        m_RxEcuIdList[6].sContent = "--";
        m_RxEcuIdList[6].sUnit = "";
        m_RxEcuIdList[6].nDataType = 1;
        m_RxEcuIdList[6].nBitOffset = 0;
        m_RxEcuIdList[6].nBitLen = 0;

        m_RxEcuIdList[7].sName = "CALID软件标定识别号";
        m_RxEcuIdList[7].nLID = 0x1AF;
        m_RxEcuIdList[7].sContent = "--";
        m_RxEcuIdList[7].sUnit = "";
        m_RxEcuIdList[7].nDataType = 1;
        m_RxEcuIdList[7].nBitOffset = 0;
        m_RxEcuIdList[7].nBitLen = 0;

    }

	/**
	 * Fills the table of monitored signals for the ECU with their identifiers,
	 * units, scaling and enumerated value labels.
	 */
	private void InitECUMeaData()
	{
        // Creates every slot before filling any. The assignments below use SubSigList[0] of each
        // new object without creating it, and they fill only that first sub-signal.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }

        // Linear entries are decoded as raw × dbLinearFactor + dbLinearOffset by both ReadData and
        // parseData. For example, raw 2500 × 0.1 gives "250.00" in ReadData here.
        m_RxMntSigList[0].nLid = 0x26b;
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "催化剂上游的温度修正";
        m_RxMntSigList[0].SubSigList[0].sUnit = "K";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 0;

        m_RxMntSigList[1].nLid = 0x27a;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "颗粒过滤器压降";
        m_RxMntSigList[1].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;

        m_RxMntSigList[2].nLid = 0x271;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "氧化催化剂上游的尾气温度";
        m_RxMntSigList[2].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.1;
        // Temperatures use factor 0.1 and offset -273.14: raw 3000 gives 300.0 − 273.14 = 26.86
        // degC.
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;

        m_RxMntSigList[3].nLid = 0x270;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "颗粒捕捉器上游温度";
        m_RxMntSigList[3].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;

        m_RxMntSigList[4].nLid = 0x26f;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "碳烟测量质量";
        m_RxMntSigList[4].SubSigList[0].sUnit = "g";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;

        m_RxMntSigList[5].nLid = 0x104;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "空调压缩机状态";
        m_RxMntSigList[5].SubSigList[0].sUnit = "";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.0;
        // Enumerated entries use type 4 with an 8-bit field, so the raw byte is the map key. Raw 1
        // shows 空调开; an unlisted raw 2 shows "2" in ReadData and 未知状态 in parseData.
        m_RxMntSigList[5].SubSigList[0].nDataType = 4;
        m_RxMntSigList[5].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[5].SubSigList[0].enumValue.put(0, "空调关");
        m_RxMntSigList[5].SubSigList[0].enumValue.put(1, "空调开");

        m_RxMntSigList[6].nLid = 0x137;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "发动机进气量";
        m_RxMntSigList[6].SubSigList[0].sUnit = "kg/h";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;

        m_RxMntSigList[7].nLid = 0x138;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "空气流量传感器信号值";
        m_RxMntSigList[7].SubSigList[0].sUnit = "kg/h";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0;

        m_RxMntSigList[8].nLid = 0x191;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "每缸实际进气量";
        m_RxMntSigList[8].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;

        m_RxMntSigList[9].nLid = 0x181;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "进气流量传感器信号";
        m_RxMntSigList[9].SubSigList[0].sUnit = "us";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        // A 32-bit field spans four bytes in both decoders: raw 10000 × 0.05 gives 500.00 us.
        m_RxMntSigList[9].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.05;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;

        m_RxMntSigList[10].nLid = 0x116;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "加速踏板位置";
        m_RxMntSigList[10].SubSigList[0].sUnit = "%";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        // Percentages with factor 0.012207 reach about 100 at raw 8192: 8192 × 0.012207 = 99.9997,
        // which ReadData shows as 100.00.
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;

        m_RxMntSigList[11].nLid = 0x114;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "加速踏板1电压信号";
        m_RxMntSigList[11].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        // Sensor voltages use factor 0.2: raw 5000 gives 1000.00 mV.
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;

        m_RxMntSigList[12].nLid = 0x115;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "加速踏板2电压信号";
        m_RxMntSigList[12].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0;

        m_RxMntSigList[13].nLid = 0x266;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "进气压力";
        m_RxMntSigList[13].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;

        m_RxMntSigList[14].nLid = 0x109;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "空调按钮状态";
        m_RxMntSigList[14].SubSigList[0].sUnit = "";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[14].SubSigList[0].nDataType = 4;
        m_RxMntSigList[14].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[14].SubSigList[0].enumValue.put(0, "空调关");
        m_RxMntSigList[14].SubSigList[0].enumValue.put(1, "空调开");

        m_RxMntSigList[15].nLid = 0x185;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "增压压力";
        m_RxMntSigList[15].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;

        m_RxMntSigList[16].nLid = 0x264;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "进气支管上游进气压力";
        m_RxMntSigList[16].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0;

        m_RxMntSigList[17].nLid = 0x1b6;
        m_RxMntSigList[17].nSubSigCnt = 1;
        m_RxMntSigList[17].SubSigList[0].sName = "进气温度";
        m_RxMntSigList[17].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[17].SubSigList[0].nDataType = 0;

        m_RxMntSigList[18].nLid = 0x122;
        m_RxMntSigList[18].nSubSigCnt = 1;
        m_RxMntSigList[18].SubSigList[0].sName = "增压中冷器下游温度";
        m_RxMntSigList[18].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[18].SubSigList[0].nDataType = 0;

        m_RxMntSigList[19].nLid = 0x106;
        m_RxMntSigList[19].nSubSigCnt = 1;
        m_RxMntSigList[19].SubSigList[0].sName = "EGR冷却器下游温度";
        m_RxMntSigList[19].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[19].SubSigList[0].nDataType = 0;

        m_RxMntSigList[20].nLid = 0x265;
        m_RxMntSigList[20].nSubSigCnt = 1;
        m_RxMntSigList[20].SubSigList[0].sName = "进气支管上游进气压力传感器电压";
        m_RxMntSigList[20].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[20].SubSigList[0].nDataType = 0;

        m_RxMntSigList[21].nLid = 0x121;
        m_RxMntSigList[21].nSubSigCnt = 1;
        m_RxMntSigList[21].SubSigList[0].sName = "增压中冷器下游温度传感器电压";
        m_RxMntSigList[21].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[21].SubSigList[0].nDataType = 0;

        m_RxMntSigList[22].nLid = 0x105;
        m_RxMntSigList[22].nSubSigCnt = 1;
        m_RxMntSigList[22].SubSigList[0].sName = "EGR冷却器下游温度传感器电压";
        m_RxMntSigList[22].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[22].SubSigList[0].nDataType = 0;

        m_RxMntSigList[23].nLid = 0x11d;
        m_RxMntSigList[23].nSubSigCnt = 1;
        m_RxMntSigList[23].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[23].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
        // Factor 20: raw 1200 gives 24000.00 mV.
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 20.0;
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[23].SubSigList[0].nDataType = 0;

        m_RxMntSigList[24].nLid = 0x186;
        m_RxMntSigList[24].nSubSigCnt = 1;
        m_RxMntSigList[24].SubSigList[0].sName = "刹车状态";
        m_RxMntSigList[24].SubSigList[0].sUnit = "";
        m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[24].SubSigList[0].nDataType = 4;
        m_RxMntSigList[24].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[24].SubSigList[0].enumValue.put(0, "制动踏板可能被踩下");
        m_RxMntSigList[24].SubSigList[0].enumValue.put(1, "制动踏板确实被踩下");

        m_RxMntSigList[25].nLid = 0x168;
        m_RxMntSigList[25].nSubSigCnt = 1;
        m_RxMntSigList[25].SubSigList[0].sName = "主刹车状态信号";
        m_RxMntSigList[25].SubSigList[0].sUnit = "";
        m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[25].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[25].SubSigList[0].nDataType = 4;
        m_RxMntSigList[25].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[25].SubSigList[0].enumValue.put(0, "主刹车开关信号值为关");
        m_RxMntSigList[25].SubSigList[0].enumValue.put(1, "主刹车开关信号值为开");

        m_RxMntSigList[26].nLid = 0x10e;
        m_RxMntSigList[26].nSubSigCnt = 1;
        m_RxMntSigList[26].SubSigList[0].sName = "副刹车状态信号";
        m_RxMntSigList[26].SubSigList[0].sUnit = "";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[26].SubSigList[0].nDataType = 4;
        m_RxMntSigList[26].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[26].SubSigList[0].enumValue.put(0, "辅助刹车开关值为关");
        m_RxMntSigList[26].SubSigList[0].enumValue.put(1, "辅助刹车开关值为开");

        m_RxMntSigList[27].nLid = 0x11c;
        m_RxMntSigList[27].nSubSigCnt = 1;
        m_RxMntSigList[27].SubSigList[0].sName = "发动机冷却水温";
        m_RxMntSigList[27].SubSigList[0].sUnit = "DegC";
        m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[27].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[27].SubSigList[0].nDataType = 0;

        m_RxMntSigList[28].nLid = 0x11b;
        m_RxMntSigList[28].nSubSigCnt = 1;
        m_RxMntSigList[28].SubSigList[0].sName = "水温传感器电压";
        m_RxMntSigList[28].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[28].SubSigList[0].nDataType = 0;

        m_RxMntSigList[29].nLid = 0x18b;
        m_RxMntSigList[29].nSubSigCnt = 1;
        m_RxMntSigList[29].SubSigList[0].sName = "离合器状态信号";
        m_RxMntSigList[29].SubSigList[0].sUnit = "";
        m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[29].SubSigList[0].nDataType = 4;
        m_RxMntSigList[29].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[29].SubSigList[0].enumValue.put(0, "离合器踏板松开");
        m_RxMntSigList[29].SubSigList[0].enumValue.put(1, "离合器踏板被踩下");

        m_RxMntSigList[30].nLid = 0x187;
        m_RxMntSigList[30].nSubSigCnt = 1;
        m_RxMntSigList[30].SubSigList[0].sName = "发动机状态";
        m_RxMntSigList[30].SubSigList[0].sUnit = "";
        m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[30].SubSigList[0].nDataType = 4;
        m_RxMntSigList[30].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[30].SubSigList[0].enumValue.put(0, "停机状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(1, "准备状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(2, "拖动状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(3, "运行状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(4, "停机阶段");
        // Keys 0 and 5 carry the same label, so these two raw values display identically.
        m_RxMntSigList[30].SubSigList[0].enumValue.put(5, "停机状态");

        m_RxMntSigList[31].nLid = 0x216;
        m_RxMntSigList[31].nSubSigCnt = 1;
        m_RxMntSigList[31].SubSigList[0].sName = "EGR阀位置";
        m_RxMntSigList[31].SubSigList[0].sUnit = "%";
        m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[31].SubSigList[0].nDataType = 0;

        m_RxMntSigList[32].nLid = 0x192;
        m_RxMntSigList[32].nSubSigCnt = 1;
        m_RxMntSigList[32].SubSigList[0].sName = "EGR阀占空比";
        m_RxMntSigList[32].SubSigList[0].sUnit = "%";
        m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[32].SubSigList[0].nDataType = 0;

        m_RxMntSigList[33].nLid = 0x18e;
        m_RxMntSigList[33].nSubSigCnt = 1;
        m_RxMntSigList[33].SubSigList[0].sName = "废气再循环阀位置";
        m_RxMntSigList[33].SubSigList[0].sUnit = "%";
        m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[33].SubSigList[0].nDataType = 0;

        m_RxMntSigList[34].nLid = 0x18f;
        m_RxMntSigList[34].nSubSigCnt = 1;
        m_RxMntSigList[34].SubSigList[0].sName = "废气再循环阀位置传感器电压";
        m_RxMntSigList[34].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[34].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[34].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[34].SubSigList[0].nDataType = 0;

        m_RxMntSigList[35].nLid = 0x1b4;
        m_RxMntSigList[35].nSubSigCnt = 1;
        m_RxMntSigList[35].SubSigList[0].sName = "发动机运行时间";
        m_RxMntSigList[35].SubSigList[0].sUnit = "s";
        m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
        // 32-bit seconds counter with factor 1: raw 3600 gives 3600.00 s in ReadData and 3600.0s
        // in parseData.
        m_RxMntSigList[35].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[35].SubSigList[0].nDataType = 0;

        m_RxMntSigList[36].nLid = 0x117;
        m_RxMntSigList[36].nSubSigCnt = 1;
        m_RxMntSigList[36].SubSigList[0].sName = "环境压力";
        m_RxMntSigList[36].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[36].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[36].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[36].SubSigList[0].nDataType = 0;

        m_RxMntSigList[37].nLid = 0x18d;
        m_RxMntSigList[37].nSubSigCnt = 1;
        m_RxMntSigList[37].SubSigList[0].sName = "环境温度";
        m_RxMntSigList[37].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[37].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[37].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[37].SubSigList[0].nDataType = 0;

        m_RxMntSigList[38].nLid = 0x119;
        m_RxMntSigList[38].nSubSigCnt = 1;
        m_RxMntSigList[38].SubSigList[0].sName = "大气温度原始电压";
        m_RxMntSigList[38].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[38].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[38].SubSigList[0].nDataType = 0;

        m_RxMntSigList[39].nLid = 0x101;
        m_RxMntSigList[39].nSubSigCnt = 1;
        m_RxMntSigList[39].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[39].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nBitLength = 16;
        // Factor 0.5: raw 1600 gives 800.00 rpm in ReadData and "800.0rpm" in parseData.
        m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[39].SubSigList[0].nDataType = 0;

        m_RxMntSigList[40].nLid = 0x159;
        m_RxMntSigList[40].nSubSigCnt = 1;
        m_RxMntSigList[40].SubSigList[0].sName = "发动机同步状态";
        m_RxMntSigList[40].SubSigList[0].sUnit = "";
        m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[40].SubSigList[0].nDataType = 4;
        m_RxMntSigList[40].SubSigList[0].enumValue = new HashMap();
        // Labels sit at 0x00, 0x10, 0x20 and 0x30. Raw values in between, such as 0x01, have no
        // label and fall back to the number or 未知状态.
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0, "ECU没有获取曲轴或凸轮轴同步信号");
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0x10, "根据凸轮轴信号识别发动机停止位置,曲轴信号无法获取");
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0x20, ">凸轮轴相位信号正常，曲轴的Gap 信号无法获取");
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0x30, "曲轴和凸轮轴信号相对关系正 常，达到同步状态");

        m_RxMntSigList[41].nLid = 0x20b;
        m_RxMntSigList[41].nSubSigCnt = 1;
        m_RxMntSigList[41].SubSigList[0].sName = "颗粒捕集器上游温度信号";
        m_RxMntSigList[41].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[41].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[41].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[41].SubSigList[0].nDataType = 0;

        m_RxMntSigList[42].nLid = 0x20e;
        m_RxMntSigList[42].nSubSigCnt = 1;
        m_RxMntSigList[42].SubSigList[0].sName = "颗粒过滤器压差传感器电压";
        m_RxMntSigList[42].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[42].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[42].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[42].SubSigList[0].nDataType = 0;

        m_RxMntSigList[43].nLid = 0x20d;
        m_RxMntSigList[43].nSubSigCnt = 1;
        m_RxMntSigList[43].SubSigList[0].sName = "颗粒过滤器上游温度传感器电压";
        m_RxMntSigList[43].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[43].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[43].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[43].SubSigList[0].nDataType = 0;

        m_RxMntSigList[44].nLid = 0x1f9;
        m_RxMntSigList[44].nSubSigCnt = 1;
        m_RxMntSigList[44].SubSigList[0].sName = "风扇状态";
        m_RxMntSigList[44].SubSigList[0].sUnit = "";
        m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[44].SubSigList[0].nDataType = 4;
        m_RxMntSigList[44].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[44].SubSigList[0].enumValue.put(0, "风扇关闭");
        m_RxMntSigList[44].SubSigList[0].enumValue.put(1, "风扇正常运行");
        m_RxMntSigList[44].SubSigList[0].enumValue.put(2, "Afterrun时风扇工作");

        m_RxMntSigList[45].nLid = 0x1f7;
        m_RxMntSigList[45].nSubSigCnt = 1;
        m_RxMntSigList[45].SubSigList[0].sName = "风扇速度设定值";
        m_RxMntSigList[45].SubSigList[0].sUnit = "%";
        m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[45].SubSigList[0].nDataType = 0;

        m_RxMntSigList[46].nLid = 0x15b;
        m_RxMntSigList[46].nSubSigCnt = 1;
        m_RxMntSigList[46].SubSigList[0].sName = "油水传感器状态";
        m_RxMntSigList[46].SubSigList[0].sUnit = "";
        m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[46].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[46].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[46].SubSigList[0].nDataType = 4;
        m_RxMntSigList[46].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[46].SubSigList[0].enumValue.put(0, "油中无水");
        m_RxMntSigList[46].SubSigList[0].enumValue.put(1, "油中有水");

        m_RxMntSigList[47].nLid = 0x10d;
        m_RxMntSigList[47].nSubSigCnt = 1;
        m_RxMntSigList[47].SubSigList[0].sName = "燃油温度";
        m_RxMntSigList[47].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[47].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[47].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[47].SubSigList[0].nDataType = 0;

        m_RxMntSigList[48].nLid = 0x15a;
        m_RxMntSigList[48].nSubSigCnt = 1;
        m_RxMntSigList[48].SubSigList[0].sName = "燃油温度传感器电压";
        m_RxMntSigList[48].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[48].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[48].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[48].SubSigList[0].nDataType = 0;

        m_RxMntSigList[49].nLid = 0x1b5;
        m_RxMntSigList[49].nSubSigCnt = 1;
        m_RxMntSigList[49].SubSigList[0].sName = "车辆行驶里程";
        m_RxMntSigList[49].SubSigList[0].sUnit = "m";
        m_RxMntSigList[49].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[49].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[49].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[49].SubSigList[0].nDataType = 0;

        m_RxMntSigList[50].nLid = 0x1eb;
        m_RxMntSigList[50].nSubSigCnt = 1;
        m_RxMntSigList[50].SubSigList[0].sName = "总行驶里程";
        m_RxMntSigList[50].SubSigList[0].sUnit = "m";
        m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[50].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[50].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[50].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[50].SubSigList[0].nDataType = 0;

        m_RxMntSigList[51].nLid = 0x1e1;
        m_RxMntSigList[51].nSubSigCnt = 1;
        m_RxMntSigList[51].SubSigList[0].sName = "预热赛控制状态";
        m_RxMntSigList[51].SubSigList[0].sUnit = "";
        m_RxMntSigList[51].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[51].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[51].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[51].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[51].SubSigList[0].nDataType = 4;
        m_RxMntSigList[51].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[51].SubSigList[0].enumValue.put(0, "无加热状态");
        m_RxMntSigList[51].SubSigList[0].enumValue.put(1, "加热状态");

        m_RxMntSigList[52].nLid = 0x1e0;
        m_RxMntSigList[52].nSubSigCnt = 1;
        m_RxMntSigList[52].SubSigList[0].sName = "预热状态";
        m_RxMntSigList[52].SubSigList[0].sUnit = "";
        m_RxMntSigList[52].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[52].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[52].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[52].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[52].SubSigList[0].nDataType = 4;
        m_RxMntSigList[52].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0, "读取冷却水信息");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x10, "预热状态");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x30, "启动开始前，预热结束后的加热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x50, "无预热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x70, "启动过程中加热");
        // Keys run up to 0xFF, which the 8-bit field can hold. ReadData masks to exactly 8 bits
        // before the lookup, so 0xFF matches even though the byte is signed.
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xB0, "启动完成后加热（后热）");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xc0, "无启动预热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xd0, "无后热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xf0, "加热中断");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xff, "无任何加热");

        m_RxMntSigList[53].nLid = 0x1e2;
        m_RxMntSigList[53].nSubSigCnt = 1;
        m_RxMntSigList[53].SubSigList[0].sName = "预热塞传感器电压";
        m_RxMntSigList[53].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[53].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[53].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[53].SubSigList[0].dbLinearFactor = 20.0;
        m_RxMntSigList[53].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[53].SubSigList[0].nDataType = 0;

        m_RxMntSigList[54].nLid = 0x11e;
        m_RxMntSigList[54].nSubSigCnt = 1;
        m_RxMntSigList[54].SubSigList[0].sName = "低怠速设定值";
        m_RxMntSigList[54].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[54].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[54].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[54].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[54].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[54].SubSigList[0].nDataType = 0;

        m_RxMntSigList[55].nLid = 0x1d9;
        m_RxMntSigList[55].nSubSigCnt = 1;
        m_RxMntSigList[55].SubSigList[0].sName = "主喷设定油量";
        m_RxMntSigList[55].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[55].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[55].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[55].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[55].SubSigList[0].nDataType = 0;

        m_RxMntSigList[56].nLid = 0x15c;
        m_RxMntSigList[56].nSubSigCnt = 1;
        m_RxMntSigList[56].SubSigList[0].sName = "主喷加电时间";
        m_RxMntSigList[56].SubSigList[0].sUnit = "us";
        m_RxMntSigList[56].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[56].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[56].SubSigList[0].dbLinearFactor = 0.4;
        m_RxMntSigList[56].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[56].SubSigList[0].nDataType = 0;

        m_RxMntSigList[57].nLid = 0x107;
        m_RxMntSigList[57].nSubSigCnt = 1;
        m_RxMntSigList[57].SubSigList[0].sName = "当前喷油量";
        m_RxMntSigList[57].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[57].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[57].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[57].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[57].SubSigList[0].nDataType = 0;

        m_RxMntSigList[58].nLid = 0x1e4;
        m_RxMntSigList[58].nSubSigCnt = 1;
        m_RxMntSigList[58].SubSigList[0].sName = "从氧传感器直接测得氧气浓度值";
        m_RxMntSigList[58].SubSigList[0].sUnit = "";
        m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[58].SubSigList[0].nBitLength = 16;
        // Factor 0.001 with no unit: raw 210 gives 0.21.
        m_RxMntSigList[58].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[58].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[58].SubSigList[0].nDataType = 0;

        m_RxMntSigList[59].nLid = 0x157;
        m_RxMntSigList[59].nSubSigCnt = 1;
        m_RxMntSigList[59].SubSigList[0].sName = "主继电器状态";
        m_RxMntSigList[59].SubSigList[0].sUnit = "";
        m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[59].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[59].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[59].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[59].SubSigList[0].nDataType = 4;
        m_RxMntSigList[59].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[59].SubSigList[0].enumValue.put(0, "主继电器打开");
        m_RxMntSigList[59].SubSigList[0].enumValue.put(1, "主继电器闭合");

        m_RxMntSigList[60].nLid = 0x13c;
        m_RxMntSigList[60].nSubSigCnt = 1;
        m_RxMntSigList[60].SubSigList[0].sName = "滤波后的油量计量单元实际电流值";
        m_RxMntSigList[60].SubSigList[0].sUnit = "mA";
        m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[60].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[60].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[60].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[60].SubSigList[0].nDataType = 0;

        m_RxMntSigList[61].nLid = 0x13a;
        m_RxMntSigList[61].nSubSigCnt = 1;
        m_RxMntSigList[61].SubSigList[0].sName = "油量计量单元电流设定值";
        m_RxMntSigList[61].SubSigList[0].sUnit = "mA";
        m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[61].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[61].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[61].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[61].SubSigList[0].nDataType = 0;

        m_RxMntSigList[62].nLid = 0x13b;
        m_RxMntSigList[62].nSubSigCnt = 1;
        m_RxMntSigList[62].SubSigList[0].sName = "油量计量单元占空比";
        m_RxMntSigList[62].SubSigList[0].sUnit = "%";
        m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[62].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[62].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[62].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[62].SubSigList[0].nDataType = 0;

        m_RxMntSigList[63].nLid = 0x13d;
        m_RxMntSigList[63].nSubSigCnt = 1;
        m_RxMntSigList[63].SubSigList[0].sName = "油量计量单元电压信号";
        m_RxMntSigList[63].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[63].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[63].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[63].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[63].SubSigList[0].nDataType = 0;

        m_RxMntSigList[64].nLid = 0x19e;
        m_RxMntSigList[64].nSubSigCnt = 1;
        m_RxMntSigList[64].SubSigList[0].sName = "增压压力设定值";
        m_RxMntSigList[64].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[64].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[64].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[64].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[64].SubSigList[0].nDataType = 0;

        m_RxMntSigList[65].nLid = 0x1f4;
        m_RxMntSigList[65].nSubSigCnt = 1;
        m_RxMntSigList[65].SubSigList[0].sName = "颗粒过滤器负载（灰，粉尘）";
        m_RxMntSigList[65].SubSigList[0].sUnit = "g";
        m_RxMntSigList[65].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[65].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[65].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[65].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[65].SubSigList[0].nDataType = 0;

        m_RxMntSigList[66].nLid = 0x1f6;
        m_RxMntSigList[66].nSubSigCnt = 1;
        // Same name as slot 4 under a different identifier. initBatchTitleAndValue and parseData
        // key by name, so if both fall into one batch group they share a single entry.
        m_RxMntSigList[66].SubSigList[0].sName = "碳烟测量质量";
        m_RxMntSigList[66].SubSigList[0].sUnit = "g";
        m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[66].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[66].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[66].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[66].SubSigList[0].nDataType = 0;

        m_RxMntSigList[67].nLid = 0x22a;
        m_RxMntSigList[67].nSubSigCnt = 1;
        m_RxMntSigList[67].SubSigList[0].sName = "颗粒捕集器再生请求次数";
        m_RxMntSigList[67].SubSigList[0].sUnit = "";
        m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[67].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[67].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[67].SubSigList[0].dbLinearOffset = 0.0;
        // Type 10 counters are printed raw, without scaling: raw 42 shows "42" in both ReadData
        // and parseData, because the unit is empty.
        m_RxMntSigList[67].SubSigList[0].nDataType = 10;

        m_RxMntSigList[68].nLid = 0x22b;
        m_RxMntSigList[68].nSubSigCnt = 1;
        m_RxMntSigList[68].SubSigList[0].sName = "再生成功次数";
        m_RxMntSigList[68].SubSigList[0].sUnit = "";
        m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[68].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[68].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[68].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[68].SubSigList[0].nDataType = 10;

        m_RxMntSigList[69].nLid = 0x231;
        m_RxMntSigList[69].nSubSigCnt = 1;
        m_RxMntSigList[69].SubSigList[0].sName = "颗粒捕集器的总油耗";
        m_RxMntSigList[69].SubSigList[0].sUnit = "l";
        m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[69].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[69].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[69].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[69].SubSigList[0].nDataType = 0;

        m_RxMntSigList[70].nLid = 0x238;
        m_RxMntSigList[70].nSubSigCnt = 1;
        m_RxMntSigList[70].SubSigList[0].sName = "DPF相关服务条目";
        m_RxMntSigList[70].SubSigList[0].sUnit = "";
        m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[70].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[70].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[70].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[70].SubSigList[0].nDataType = 4;
        m_RxMntSigList[70].SubSigList[0].enumValue = new HashMap();
        // Labels start at 1, so raw 0 shows "0" in ReadData and 未知状态 in parseData.
        m_RxMntSigList[70].SubSigList[0].enumValue.put(1, "ECU更换（无之前数据信息）");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(2, "ECU更换（有之前数据信息）");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(3, "DPF更换");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(4, "去除再生锁");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(5, "设定再生需求");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(6, "开始变量记录");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(7, "从ECU读取数据");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(8, "激活DPF(软件)");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(9, "关闭DPF(软件)");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(10, "通过诊断仪设定再生需求");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(11, "通过诊断仪去除再生需求");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(12, "通过诊断仪设定再生锁");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(13, "通过诊断仪去除再生锁");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(14, "删除再生状态值");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(15, "重置DPF效率监控");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(16, "重置DPF频繁再生监控");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(17, "更换氧化催化剂");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(18, "重置DPF再生不完全监控");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(19, "重置再生锁");

        m_RxMntSigList[71].nLid = 0x1ec;
        m_RxMntSigList[71].nSubSigCnt = 1;
        m_RxMntSigList[71].SubSigList[0].sName = "DPF压差传感器压差值";
        m_RxMntSigList[71].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[71].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[71].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[71].SubSigList[0].nDataType = 0;

        m_RxMntSigList[72].nLid = 0x225;
        m_RxMntSigList[72].nSubSigCnt = 1;
        m_RxMntSigList[72].SubSigList[0].sName = "颗粒过滤器激活开关";
        m_RxMntSigList[72].SubSigList[0].sUnit = "";
        m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[72].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[72].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[72].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[72].SubSigList[0].nDataType = 4;
        m_RxMntSigList[72].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[72].SubSigList[0].enumValue.put(1, "颗粒过滤器不激活");
        m_RxMntSigList[72].SubSigList[0].enumValue.put(2, "颗粒过滤器激活");
        m_RxMntSigList[72].SubSigList[0].enumValue.put(3, "颗粒过滤器是否激活取决于PFlt_swtActvEEP_mp");

        m_RxMntSigList[73].nLid = 0x1fb;
        m_RxMntSigList[73].nSubSigCnt = 1;
        // Same name as slot 23 under a different identifier. In one batch group, name-keyed maps
        // keep only one of the two, and parseData stores whichever comes later.
        m_RxMntSigList[73].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[73].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[73].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[73].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[73].SubSigList[0].dbLinearFactor = 20.0;
        m_RxMntSigList[73].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[73].SubSigList[0].nDataType = 0;

        m_RxMntSigList[74].nLid = 0x166;
        m_RxMntSigList[74].nSubSigCnt = 1;
        m_RxMntSigList[74].SubSigList[0].sName = "轨压";
        m_RxMntSigList[74].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[74].SubSigList[0].nBitLength = 16;
        // Factor 100: raw 1500 gives 150000.00 hPa.
        m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 100.0;
        m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[74].SubSigList[0].nDataType = 0;

        m_RxMntSigList[75].nLid = 0x10c;
        m_RxMntSigList[75].nSubSigCnt = 1;
        m_RxMntSigList[75].SubSigList[0].sName = "轨压传感器电压";
        m_RxMntSigList[75].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[75].SubSigList[0].nDataType = 0;

        m_RxMntSigList[76].nLid = 0x110;
        m_RxMntSigList[76].nSubSigCnt = 1;
        m_RxMntSigList[76].SubSigList[0].sName = "T15状态信号";
        m_RxMntSigList[76].SubSigList[0].sUnit = "";
        m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[76].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[76].SubSigList[0].nDataType = 4;
        m_RxMntSigList[76].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[76].SubSigList[0].enumValue.put(0, "点火开关信号为关");
        m_RxMntSigList[76].SubSigList[0].enumValue.put(1, "点火开关信号为开");

        m_RxMntSigList[77].nLid = 0x1fe;
        m_RxMntSigList[77].nSubSigCnt = 1;
        m_RxMntSigList[77].SubSigList[0].sName = "T50状态";
        m_RxMntSigList[77].SubSigList[0].sUnit = "";
        m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[77].SubSigList[0].nDataType = 4;
        m_RxMntSigList[77].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[77].SubSigList[0].enumValue.put(0, "关闭启动请求信号");
        m_RxMntSigList[77].SubSigList[0].enumValue.put(1, "开启启动请求信号");

        m_RxMntSigList[78].nLid = 0x25c;
        m_RxMntSigList[78].nSubSigCnt = 1;
        m_RxMntSigList[78].SubSigList[0].sName = "节流阀位置";
        m_RxMntSigList[78].SubSigList[0].sUnit = "%";
        m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[78].SubSigList[0].nDataType = 0;

        m_RxMntSigList[79].nLid = 0x23d;
        m_RxMntSigList[79].nSubSigCnt = 1;
        m_RxMntSigList[79].SubSigList[0].sName = "增压器阀位置";
        m_RxMntSigList[79].SubSigList[0].sUnit = "%";
        m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[79].SubSigList[0].nDataType = 0;

        m_RxMntSigList[80].nLid = 0x25a;
        m_RxMntSigList[80].nSubSigCnt = 1;
        m_RxMntSigList[80].SubSigList[0].sName = "节流阀位置传感器电压";
        m_RxMntSigList[80].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[80].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[80].SubSigList[0].nDataType = 0;

        m_RxMntSigList[81].nLid = 0x10b;
        m_RxMntSigList[81].nSubSigCnt = 1;
        m_RxMntSigList[81].SubSigList[0].sName = "增压器执行器位置";
        m_RxMntSigList[81].SubSigList[0].sUnit = "%";
        m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[81].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[81].SubSigList[0].nDataType = 0;

        m_RxMntSigList[82].nLid = 0x11f;
        m_RxMntSigList[82].nSubSigCnt = 1;
        m_RxMntSigList[82].SubSigList[0].sName = "车速";
        m_RxMntSigList[82].SubSigList[0].sUnit = "km/h";
        m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[82].SubSigList[0].nBitLength = 16;
        // Factor 0.01: raw 6000 gives 60.00 km/h.
        m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[82].SubSigList[0].nDataType = 0;
	}


	// Fills in further measurement signals: identifier, name, unit, bit layout, scaling and enum texts.
	private void InitECUMeaElseData()
	{
        // Writes into slots that InitECUMeaData has already allocated, so that method must run
        // first. Each block replaces the identifier, name and scaling of a slot but keeps the slot
        // object, so the old label map stays unless a block creates a new one.
        m_RxMntSigList[26].nLid = 0x139;   // 进气流量漂移补偿
        m_RxMntSigList[26].nSubSigCnt = 1;
        m_RxMntSigList[26].SubSigList[0].sName = "进气流量漂移补偿";
        m_RxMntSigList[26].SubSigList[0].sUnit = "kg/h";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 0.1000000;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[26].SubSigList[0].nDataType = 0;

        m_RxMntSigList[95].nLid = 0x161;
        m_RxMntSigList[95].nSubSigCnt = 1;
        m_RxMntSigList[95].SubSigList[0].sName = "当前发动机转速状态";
        m_RxMntSigList[95].SubSigList[0].sUnit = "";
        m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[95].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[95].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[95].SubSigList[0].nDataType = 0;

        m_RxMntSigList[97].nLid = 0x183;
        m_RxMntSigList[97].nSubSigCnt = 1;
        m_RxMntSigList[97].SubSigList[0].sName = "OBD灯状态";
        m_RxMntSigList[97].SubSigList[0].sUnit = "";
        m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[97].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[97].SubSigList[0].nDataType = 4;
        m_RxMntSigList[97].SubSigList[0].enumValue.put(0, "OBD灯工作控制信号为关");
        m_RxMntSigList[97].SubSigList[0].enumValue.put(1, "OBD灯工作控制信号为开");

        m_RxMntSigList[98].nLid = 0x182;
        m_RxMntSigList[98].nSubSigCnt = 1;
        m_RxMntSigList[98].SubSigList[0].sName = "系统灯状态";
        m_RxMntSigList[98].SubSigList[0].sUnit = "";
        m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[98].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[98].SubSigList[0].nDataType = 4;
        m_RxMntSigList[98].SubSigList[0].enumValue.put(0, "系统灯工作控制信号为关");
        m_RxMntSigList[98].SubSigList[0].enumValue.put(1, "系统灯工作控制信号为开");

        m_RxMntSigList[102].nLid = 0x259;
        m_RxMntSigList[102].nSubSigCnt = 1;
        m_RxMntSigList[102].SubSigList[0].sName = "FMO油量修正";
        m_RxMntSigList[102].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[102].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[102].SubSigList[0].nDataType = 0;

        m_RxMntSigList[103].nLid = 0x23F;
        m_RxMntSigList[103].nSubSigCnt = 1;
        m_RxMntSigList[103].SubSigList[0].sName = "满载时FMO修正";
        m_RxMntSigList[103].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[103].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[103].SubSigList[0].nDataType = 0;

        m_RxMntSigList[104].nLid = 0x23E;
        m_RxMntSigList[104].nSubSigCnt = 1;
        m_RxMntSigList[104].SubSigList[0].sName = "FMO油量修正";
        m_RxMntSigList[104].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[104].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[104].SubSigList[0].nDataType = 0;

        m_RxMntSigList[105].nLid = 0x258;
        m_RxMntSigList[105].nSubSigCnt = 1;
        m_RxMntSigList[105].SubSigList[0].sName = "FMO油量修正状态";
        m_RxMntSigList[105].SubSigList[0].sUnit = "";
        m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[105].SubSigList[0].nDataType = 4;
        m_RxMntSigList[105].SubSigList[0].enumValue.put(0, "非学习状态");
        m_RxMntSigList[105].SubSigList[0].enumValue.put(1, "学习状态");

        m_RxMntSigList[11].nLid = 0x26E;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "碳烟模拟计算质量";
        m_RxMntSigList[11].SubSigList[0].sUnit = "g";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;

        m_RxMntSigList[12].nLid = 0x277;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "发动机运行状态";
	    m_RxMntSigList[12].SubSigList[0].sUnit = "";
	    m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
	    m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
	    m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.0000000;
	    m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0.00000000;
	    // Type 0 with an 8-bit field and factor 1: raw 3 shows "3.00" in ReadData and "3.0" in
	    // parseData.
	    m_RxMntSigList[12].SubSigList[0].nDataType = 0;

	    m_RxMntSigList[13].nLid = 0x278;
	    m_RxMntSigList[13].nSubSigCnt = 1;
	    m_RxMntSigList[13].SubSigList[0].sName = "车辆运行状态";
	    m_RxMntSigList[13].SubSigList[0].sUnit = "";
	    m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
	    m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
	    m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.0000000;
	    m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.00000000;
	    m_RxMntSigList[13].SubSigList[0].nDataType = 0;


       // Slots 14 and 15 both get identifier 0x274 here. Slot 15 is written again further down
       // with 0x184, and that later write is what remains.
       m_RxMntSigList[14].nLid = 0x274;
       m_RxMntSigList[14].nSubSigCnt = 1;
       m_RxMntSigList[14].SubSigList[0].sName = "激活再生的需求";
	   m_RxMntSigList[14].SubSigList[0].sUnit = "";
	   m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
	   m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
	   m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.0000000;
	   m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.00000000;
	   m_RxMntSigList[14].SubSigList[0].nDataType = 0;

      m_RxMntSigList[15].nLid = 0x274;
      m_RxMntSigList[15].nSubSigCnt = 1;
      m_RxMntSigList[15].SubSigList[0].sName = "激活再生的需求";
	  m_RxMntSigList[15].SubSigList[0].sUnit = "";
	  m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
	  m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
	  m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0000000;
	  m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.00000000;
	  m_RxMntSigList[15].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[16].nLid = 0x275;
	  m_RxMntSigList[16].nSubSigCnt = 1;
	  m_RxMntSigList[16].SubSigList[0].sName = "再生中止状态";
		  m_RxMntSigList[16].SubSigList[0].sUnit = "";
		  m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[16].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[17].nLid = 0x280;
	  m_RxMntSigList[17].nSubSigCnt = 1;
	  m_RxMntSigList[17].SubSigList[0].sName = "再生状态";
		  m_RxMntSigList[17].SubSigList[0].sUnit = "";
		  m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[17].SubSigList[0].nBitLength = 32;
		  m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[17].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[18].nLid = 0x27D;
	  m_RxMntSigList[18].nSubSigCnt = 1;
	  m_RxMntSigList[18].SubSigList[0].sName = "颗粒捕捉器再生所需的发动机运行状态";
		  m_RxMntSigList[18].SubSigList[0].sUnit = "";
		  m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[18].SubSigList[0].nBitLength = 32;
		  m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[18].SubSigList[0].nDataType = 0;

	  // Slots 19 and 20 share identifier 0x27e. If both fall into one group, getTotalLabel keeps a
	  // single map entry for them and sends the identifier once.
	  m_RxMntSigList[19].nLid = 0x27e;
	  m_RxMntSigList[19].nSubSigCnt = 1;
	  m_RxMntSigList[19].SubSigList[0].sName = "颗粒捕捉器再生状态";
		  m_RxMntSigList[19].SubSigList[0].sUnit = "";
		  m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
		  m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[19].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[20].nLid = 0x27e;
	  m_RxMntSigList[20].nSubSigCnt = 1;
	  m_RxMntSigList[20].SubSigList[0].sName = "颗粒捕捉器成功再生状态";
		  m_RxMntSigList[20].SubSigList[0].sUnit = "";
		  m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[20].SubSigList[0].nBitLength = 8;
		  m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[20].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[21].nLid = 0x27B;
	  m_RxMntSigList[21].nSubSigCnt = 1;
	  m_RxMntSigList[21].SubSigList[0].sName = "颗粒捕捉器再生状态机";
		  m_RxMntSigList[21].SubSigList[0].sUnit = "";
		  m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[21].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[22].nLid = 0x26C;
	  m_RxMntSigList[22].nSubSigCnt = 1;
	  m_RxMntSigList[22].SubSigList[0].sName = "内部排气温度控制设定值";
		  m_RxMntSigList[22].SubSigList[0].sUnit = "degC";
		  m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.1000000;
		  m_RxMntSigList[22].SubSigList[0].dbLinearOffset = -273.14000000;
		  m_RxMntSigList[22].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[23].nLid = 0x26D;
	  m_RxMntSigList[23].nSubSigCnt = 1;
	  m_RxMntSigList[23].SubSigList[0].sName = "外部排气温度控制设定值";
		  m_RxMntSigList[23].SubSigList[0].sUnit = "degC";
		  m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 0.1000000;
		  m_RxMntSigList[23].SubSigList[0].dbLinearOffset = -273.14000000;
		  m_RxMntSigList[23].SubSigList[0].nDataType = 0;

    m_RxMntSigList[34].nLid = 0x19A;   // 驾驶员扭矩请求
    m_RxMntSigList[34].nSubSigCnt = 1;
    m_RxMntSigList[34].SubSigList[0].sName = "驾驶员扭矩请求";
    m_RxMntSigList[34].SubSigList[0].sUnit = "Nm";
    m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[34].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 0.1000000;
    m_RxMntSigList[34].SubSigList[0].dbLinearOffset = 0.00000000;
    m_RxMntSigList[34].SubSigList[0].nDataType = 0;

    m_RxMntSigList[35].nLid = 0x18A;   // 当前曲轴扭矩
    m_RxMntSigList[35].nSubSigCnt = 1;
    m_RxMntSigList[35].SubSigList[0].sName = "当前曲轴扭矩";
    m_RxMntSigList[35].SubSigList[0].sUnit = "Nm";
    m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[35].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 0.1000000;
    m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[35].SubSigList[0].nDataType = 0;


    m_RxMntSigList[37].nLid = 0x193;   // 空气量设定值
    m_RxMntSigList[37].nSubSigCnt = 1;
    m_RxMntSigList[37].SubSigList[0].sName = "空气量设定值";
    m_RxMntSigList[37].SubSigList[0].sUnit = "mg/Hub";
    m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[37].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[37].SubSigList[0].dbLinearFactor =0.1000000;
    m_RxMntSigList[37].SubSigList[0].dbLinearOffset = 0.00000000;
    m_RxMntSigList[37].SubSigList[0].nDataType = 0;

    m_RxMntSigList[38].nLid = 0x108;   // 空气量控制偏差
    m_RxMntSigList[38].nSubSigCnt = 1;
    m_RxMntSigList[38].SubSigList[0].sName = "空气量控制偏差";
    m_RxMntSigList[38].SubSigList[0].sUnit = "mg/Hub";
    m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[38].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[38].SubSigList[0].dbLinearFactor =0.1000000;
    m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0.00000000;
    m_RxMntSigList[38].SubSigList[0].nDataType = 0;

    // Second write to slot 15 in this method: it replaces the 0x274 block above and installs a
    // fresh label map, dropping any labels the slot held before.
    m_RxMntSigList[15].nLid = 0x184;
	m_RxMntSigList[15].nSubSigCnt = 1;
	m_RxMntSigList[15].SubSigList[0].sName = "空气量控制状态";
	m_RxMntSigList[15].SubSigList[0].sUnit = "";
	m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.00000000;
	// 0x0004 is the same type 4 that makes ReadData and parseData look up labels.
	m_RxMntSigList[15].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[15].SubSigList[0].enumValue = new HashMap<>();
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x00, "正常工作");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x01, "Overrun");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x02, "换档");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x03, "长怠速");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x04, "长期控制偏差过大");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x05, "空气流量传感器飘移补偿激活");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x06, "空气系统错误");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x07, "EGR阀报错");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x08, "TVA阀报错");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x09, "执行器功能受限");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x0a, "大气压过低");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x0B, "电池电压过低");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x0c, "关闭EGR阀或者TVA阀");

    // Only slot 39's label map is extended here; its identifier, scaling and data type stay as set
    // before. ReadData consults labels only for type 4.
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x0d, "环境温度过低");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x0e, "环境温度过高");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x0f, "冷却液温度过低");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x10, "冷却液温度过高");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x11, "冷起动");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x12, "大油量");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x13, "再生模式");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x14, "内部扭矩过大");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x15, "外面控制干涉");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x16, "空滤堵塞1");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x17, "空滤堵塞2");

    m_RxMntSigList[55].nLid = 0x18c;   // 当前实际扭矩比当前最大扭矩比
	m_RxMntSigList[55].nSubSigCnt = 1;
	m_RxMntSigList[55].SubSigList[0].sName = "当前实际扭矩比当前最大扭矩比";
	m_RxMntSigList[55].SubSigList[0].sUnit = "%";
	m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[55].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[55].SubSigList[0].dbLinearFactor = 0.0122070;
	m_RxMntSigList[55].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[55].SubSigList[0].nDataType = 0;

	m_RxMntSigList[57].nLid = 0x215;    // 巡航控制按钮状态
	m_RxMntSigList[57].nSubSigCnt = 1;
	m_RxMntSigList[57].SubSigList[0].sName = "巡航控制按钮状态";
	m_RxMntSigList[57].SubSigList[0].sUnit = "";
	m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[57].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[57].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[57].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[57].SubSigList[0].nDataType = 0;

	m_RxMntSigList[58].nLid = 0x211;    // 巡航 “+”控制键原始值
	m_RxMntSigList[58].nSubSigCnt = 1;
	m_RxMntSigList[58].SubSigList[0].sName = "巡航 “+”控制键原始值";
	m_RxMntSigList[58].SubSigList[0].sUnit = "";
	m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[58].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[58].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[58].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[58].SubSigList[0].nDataType = 0;


	m_RxMntSigList[59].nLid = 0x212;    // 巡航关闭按钮状态
	m_RxMntSigList[59].nSubSigCnt = 1;
	m_RxMntSigList[59].SubSigList[0].sName = "巡航关闭按钮状态";
	m_RxMntSigList[59].SubSigList[0].sUnit = "";
	m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[59].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[59].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[59].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[59].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[59].SubSigList[0].enumValue.put(0, "巡航关");
	m_RxMntSigList[59].SubSigList[0].enumValue.put(1, "巡航开");

	m_RxMntSigList[60].nLid = 0x213;    // 巡航 “-”控制键原始值
	m_RxMntSigList[60].nSubSigCnt = 1;
	m_RxMntSigList[60].SubSigList[0].sName = "巡航 “-”控制键原始值";
	m_RxMntSigList[60].SubSigList[0].sUnit = "";
	m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[60].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[60].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[60].SubSigList[0].dbLinearOffset = 0.0;
	m_RxMntSigList[60].SubSigList[0].nDataType = 0;

	m_RxMntSigList[61].nLid = 0x214;    // 巡航重置键状态的诊断值
	m_RxMntSigList[61].nSubSigCnt = 1;
	m_RxMntSigList[61].SubSigList[0].sName = "巡航重置键状态的诊断值";
	m_RxMntSigList[61].SubSigList[0].sUnit = "";
	m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[61].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[61].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[61].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[61].SubSigList[0].nDataType = 0;

	m_RxMntSigList[62].nLid = 0x19B;    // 巡航状态
	m_RxMntSigList[62].nSubSigCnt = 1;
	m_RxMntSigList[62].SubSigList[0].sName = "巡航状态";
	m_RxMntSigList[62].SubSigList[0].sUnit = "";
	m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[62].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[62].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[62].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[62].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[62].SubSigList[0].enumValue.put(0, "巡航关闭");
	m_RxMntSigList[62].SubSigList[0].enumValue.put(1, "巡航进入standby状态");
	m_RxMntSigList[62].SubSigList[0].enumValue.put(2, "进入巡航");

	m_RxMntSigList[63].nLid = 0x19D;    // 巡航退出请求
	m_RxMntSigList[63].nSubSigCnt = 1;
	m_RxMntSigList[63].SubSigList[0].sName = "巡航退出请求";
	m_RxMntSigList[63].SubSigList[0].sUnit = "";
	m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[63].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[63].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[63].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[63].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[63].SubSigList[0].enumValue.put(1, "巡航立刻退出");
	m_RxMntSigList[63].SubSigList[0].enumValue.put(2, "巡航经time ramp退出");
	m_RxMntSigList[63].SubSigList[0].enumValue.put(3, "巡航经Slope ramp退出");

    m_RxMntSigList[64].nLid = 0x189;    // 驱动模块诊断释放状态
	m_RxMntSigList[64].nSubSigCnt = 1;
	m_RxMntSigList[64].SubSigList[0].sName = "驱动模块诊断释放状态";
	m_RxMntSigList[64].SubSigList[0].sUnit = "";
	m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[64].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[64].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[64].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[64].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[64].SubSigList[0].enumValue.put(0, "ecu处于PREDRIVE状态");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(1, "ecu处于POSTDRIVE状态");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(2, "电池出现低电压");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(3, "电池出现高电压");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(4, "禁止powerstage and powerstage 诊断能");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(5, "电池电压校正系数不等于1");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(6, "MoCSop 被激活");



	m_RxMntSigList[66].nLid = 0x21D;    // EGR阀实际位置
	m_RxMntSigList[66].nSubSigCnt = 1;
	m_RxMntSigList[66].SubSigList[0].sName = "EGR阀实际位置";
	m_RxMntSigList[66].SubSigList[0].sUnit = "%";
	m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[66].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[66].SubSigList[0].dbLinearFactor = 0.0122070;
	m_RxMntSigList[66].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[66].SubSigList[0].nDataType = 0;

	m_RxMntSigList[67].nLid = 0x195;    // EGR阀位置
	m_RxMntSigList[67].nSubSigCnt = 1;
	m_RxMntSigList[67].SubSigList[0].sName = "EGR阀位置";
	m_RxMntSigList[67].SubSigList[0].sUnit = "%";
	m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[67].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[67].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[67].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[67].SubSigList[0].nDataType = 0;

   m_RxMntSigList[68].nLid = 0x217;    // EGR阀位置设定值
	m_RxMntSigList[68].nSubSigCnt = 1;
	m_RxMntSigList[68].SubSigList[0].sName = "EGR阀位置设定值";
	m_RxMntSigList[68].SubSigList[0].sUnit = "%";
	m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[68].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[68].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[68].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[68].SubSigList[0].nDataType = 0;

   m_RxMntSigList[69].nLid = 0x21B;    // EGR阀全关时自学习补偿
	m_RxMntSigList[69].nSubSigCnt = 1;
	m_RxMntSigList[69].SubSigList[0].sName = "EGR阀全关时自学习补偿";
	m_RxMntSigList[69].SubSigList[0].sUnit = "%";
	m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[69].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[69].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[69].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[69].SubSigList[0].nDataType = 0;


   m_RxMntSigList[70].nLid = 0x21C;    // EGR阀全开时自学习补偿
	m_RxMntSigList[70].nSubSigCnt = 1;
	m_RxMntSigList[70].SubSigList[0].sName = "EGR阀全开时自学习补偿";
	m_RxMntSigList[70].SubSigList[0].sUnit = "%";
	m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[70].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[70].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[70].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[70].SubSigList[0].nDataType = 0;

   m_RxMntSigList[71].nLid = 0x21A;    // EGR阀位置控制设定值
	m_RxMntSigList[71].nSubSigCnt = 1;
	m_RxMntSigList[71].SubSigList[0].sName = "EGR阀位置控制设定值";
	m_RxMntSigList[71].SubSigList[0].sUnit = "%";
	m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[71].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[71].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[71].SubSigList[0].nDataType = 0;

   m_RxMntSigList[72].nLid = 0x219;    // EGR阀位置控制偏差
	m_RxMntSigList[72].nSubSigCnt = 1;
	m_RxMntSigList[72].SubSigList[0].sName = "EGR阀位置控制偏差";
	m_RxMntSigList[72].SubSigList[0].sUnit = "%";
	m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[72].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[72].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[72].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[72].SubSigList[0].nDataType = 0;

    m_RxMntSigList[0].nLid = 0x27C;   // 当前发动机运行状态
    m_RxMntSigList[0].nSubSigCnt = 1;
    m_RxMntSigList[0].SubSigList[0].sName = "当前发动机运行状态";
    m_RxMntSigList[0].SubSigList[0].sUnit = "";
    m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[0].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1.0000000000;
    m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[0].SubSigList[0].nDataType = 0;

    m_RxMntSigList[1].nLid = 0x272; // 废气温度控制状态
    m_RxMntSigList[1].nSubSigCnt = 1;
    m_RxMntSigList[1].SubSigList[0].sName = "废气温度控制状态";
    m_RxMntSigList[1].SubSigList[0].sUnit = "";
    m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0000000000;
    m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[1].SubSigList[0].nDataType = 0;

    m_RxMntSigList[2].nLid = 0x276; // 碳烟模拟计算激活
    m_RxMntSigList[2].nSubSigCnt = 1;
    m_RxMntSigList[2].SubSigList[0].sName = "碳烟模拟计算激活";
    m_RxMntSigList[2].SubSigList[0].sUnit = "";
    m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[2].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1.0000000000;
    m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[2].SubSigList[0].nDataType = 0;

	m_RxMntSigList[3].nLid = 0x273; //再生次数
    m_RxMntSigList[3].nSubSigCnt = 1;
    m_RxMntSigList[3].SubSigList[0].sName = "再生次数";
    m_RxMntSigList[3].SubSigList[0].sUnit = "";
    m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[3].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[3].SubSigList[0].nDataType = 0;

    m_RxMntSigList[4].nLid = 0x26A; // 再生锁状态
    m_RxMntSigList[4].nSubSigCnt = 1;
    m_RxMntSigList[4].SubSigList[0].sName = "再生锁状态";
    m_RxMntSigList[4].SubSigList[0].sUnit = "";
    m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[4].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[4].SubSigList[0].nDataType = 0;

    m_RxMntSigList[5].nLid = 0x269 ; //选择发动机运行模式
    m_RxMntSigList[5].nSubSigCnt = 1;
    m_RxMntSigList[5].SubSigList[0].sName = "选择发动机运行模式";
    m_RxMntSigList[5].SubSigList[0].sUnit = "";
    m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[5].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[5].SubSigList[0].nDataType = 0;

    m_RxMntSigList[80].nLid = 0x196; //凸轮轴信号有干扰或信号丢失状态Debounce次数累计计算
    m_RxMntSigList[80].nSubSigCnt = 1;
    m_RxMntSigList[80].SubSigList[0].sName = "凸轮轴信号有干扰或信号丢失状态Debounce次数累计计算";
    m_RxMntSigList[80].SubSigList[0].sUnit = "";
    m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[80].SubSigList[0].nBitLength = 16;
    // Factor 0.0166667: raw 600 gives 10.00.
    m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 0.0166667;
    m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[80].SubSigList[0].nDataType = 0;

    m_RxMntSigList[81].nLid = 0x263; //凸轮轴信号丢失的debounce累计次数
    m_RxMntSigList[81].nSubSigCnt = 1;
    m_RxMntSigList[81].SubSigList[0].sName = "凸轮轴信号丢失的debounce累计次数";
    m_RxMntSigList[81].SubSigList[0].sUnit = "";
    m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[81].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 0.0166667;
    m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[81].SubSigList[0].nDataType = 0;

    m_RxMntSigList[82].nLid = 0x207; //凸轮轴偏差报错debounce次数累计计算
    m_RxMntSigList[82].nSubSigCnt = 1;
    m_RxMntSigList[82].SubSigList[0].sName = "凸轮轴偏差报错debounce次数累计计算";
    m_RxMntSigList[82].SubSigList[0].sUnit = "";
    m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[82].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[82].SubSigList[0].nDataType = 0;

	m_RxMntSigList[83].nLid = 0x136; //凸轮轴信号与曲轴信号偏差
    m_RxMntSigList[83].nSubSigCnt = 1;
    m_RxMntSigList[83].SubSigList[0].sName = "凸轮轴信号与曲轴信号偏差";
    m_RxMntSigList[83].SubSigList[0].sUnit = "degCrs";
    m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[83].SubSigList[0].nBitLength = 32;
    // Factor 0.0219727: raw 4096 gives 90.00 degCrs.
    m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 0.0219727;
    m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[83].SubSigList[0].nDataType = 0;

    m_RxMntSigList[84].nLid = 0x205; //凸轮轴偏差
    m_RxMntSigList[84].nSubSigCnt = 1;
    m_RxMntSigList[84].SubSigList[0].sName = "凸轮轴偏差";
    m_RxMntSigList[84].SubSigList[0].sUnit = "degCrs";
    m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[84].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 0.0219727;
    m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[84].SubSigList[0].nDataType = 0;

    m_RxMntSigList[85].nLid = 0x262; //凸轮轴诊断状态
    m_RxMntSigList[85].nSubSigCnt = 1;
    m_RxMntSigList[85].SubSigList[0].sName = "凸轮轴诊断状态";
    m_RxMntSigList[85].SubSigList[0].sUnit = "";
    m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[85].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[85].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[85].SubSigList[0].enumValue.put(0, "诊断功能不激活");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(1, "诊断模式匹配诊断中");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(2, "诊断凸轮轴信号");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(3, "凸轮轴信号丢失，进入debounce计算");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(4, "有报错产生后停止诊断");

    m_RxMntSigList[86].nLid = 0x206; //凸轮轴信号与曲轴信号偏差
    m_RxMntSigList[86].nSubSigCnt = 1;
    m_RxMntSigList[86].SubSigList[0].sName = "凸轮轴信号与曲轴信号偏差";
    m_RxMntSigList[86].SubSigList[0].sUnit = "";
    m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[86].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[86].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[86].SubSigList[0].enumValue.put(0, "找到第一个等距segment");
    m_RxMntSigList[86].SubSigList[0].enumValue.put(1, "开始计算角度偏差");

    m_RxMntSigList[87].nLid = 0x261;  //凸轮轴信号与曲轴信号偏差过大报错状态
    m_RxMntSigList[87].nSubSigCnt = 1;
    m_RxMntSigList[87].SubSigList[0].sName = "凸轮轴信号与曲轴信号偏差过大报错状态";
    m_RxMntSigList[87].SubSigList[0].sUnit = "";
    m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[87].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[87].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[87].SubSigList[0].enumValue.put(0, "未计算凸轮轴偏差");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(1, "已计算凸轮轴偏差，但未找到等距离segment");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(2, "已计算凸轮轴偏差，但等距离segment数量过少");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(3, "已计算凸轮轴偏差，但第一个edge超出合理范围");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(4, "偏差计算值超出合理范围");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(5, "凸轮轴偏差错误重置");

    m_RxMntSigList[88].nLid = 0x203; //曲轴信号丢失debounce次数累计计算
    m_RxMntSigList[88].nSubSigCnt = 1;
    m_RxMntSigList[88].SubSigList[0].sName = "曲轴信号丢失debounce次数累计计算";
    m_RxMntSigList[88].SubSigList[0].sUnit = "";
    m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[88].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[88].SubSigList[0].nDataType = 0;

    m_RxMntSigList[89].nLid = 0x204; // 曲轴信号报错debounce 次数累计计算
    m_RxMntSigList[89].nSubSigCnt = 1;
    m_RxMntSigList[89].SubSigList[0].sName = "曲轴信号报错debounce 次数累计计算";
    m_RxMntSigList[89].SubSigList[0].sUnit = "";
    m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[89].SubSigList[0].nDataType = 0;

    m_RxMntSigList[90].nLid = 0x202; // 曲轴诊断状态
    m_RxMntSigList[90].nSubSigCnt = 1;
    m_RxMntSigList[90].SubSigList[0].sName = "曲轴诊断状态";
    m_RxMntSigList[90].SubSigList[0].sUnit = "";
    m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[90].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[90].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[90].SubSigList[0].enumValue.put(0, "关闭诊断功能");
    m_RxMntSigList[90].SubSigList[0].enumValue.put(1, "开启诊断功能");

    m_RxMntSigList[91].nLid = 0x201; // 曲轴信号状态
    m_RxMntSigList[91].nSubSigCnt = 1;
    m_RxMntSigList[91].SubSigList[0].sName = "曲轴信号状态";
    m_RxMntSigList[91].SubSigList[0].sUnit = "";
    m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[91].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[91].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[91].SubSigList[0].enumValue.put(0, "重置");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(1, "暂停");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(2, "尚未找到GAP");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(3, "找到GAP");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(4, "Limp home模式");

    m_RxMntSigList[92].nLid = 0x200; // 曲轴当前tooth-time
    m_RxMntSigList[92].nSubSigCnt = 1;
    m_RxMntSigList[92].SubSigList[0].sName = "曲轴当前tooth-time";
    m_RxMntSigList[92].SubSigList[0].sUnit = "us";
    m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[92].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 0.4000000;
    m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[92].SubSigList[0].nDataType = 0;

    m_RxMntSigList[93].nLid =0x260; // 同步偏差
    m_RxMntSigList[93].nSubSigCnt = 1;
    m_RxMntSigList[93].SubSigList[0].sName = "同步偏差";
    m_RxMntSigList[93].SubSigList[0].sUnit = "degCrs";
    m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[93].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 0.0219727;
    m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[93].SubSigList[0].nDataType = 0;


	m_RxMntSigList[108].nLid = 0x1F8;         // 风扇继电器设定值
    m_RxMntSigList[108].nSubSigCnt = 1;
    m_RxMntSigList[108].SubSigList[0].sName = "风扇继电器设定值";
    m_RxMntSigList[108].SubSigList[0].sUnit = "%";
    m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[108].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 0.0122070;
    m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[108].SubSigList[0].nDataType = 0;

	m_RxMntSigList[110].nLid = 0x190;     // 油水传感器状态
    m_RxMntSigList[110].nSubSigCnt = 1;
    m_RxMntSigList[110].SubSigList[0].sName = "油水传感器状态";
    m_RxMntSigList[110].SubSigList[0].sUnit = "";
    m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[110].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[110].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[110].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[110].SubSigList[0].enumValue.put(0, "油水传感器有故障");
    m_RxMntSigList[110].SubSigList[0].enumValue.put(1, "油水传感器OK");


	m_RxMntSigList[117].nLid = 0x1E3;     // 预热赛加热退出状态
    m_RxMntSigList[117].nSubSigCnt = 1;
    m_RxMntSigList[117].SubSigList[0].sName = "预热赛加热退出状态";
    m_RxMntSigList[117].SubSigList[0].sUnit = "";
    m_RxMntSigList[117].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[117].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[117].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[117].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[117].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[117].SubSigList[0].enumValue.put(0, "正常状态");
    m_RxMntSigList[117].SubSigList[0].enumValue.put(1, "加热中断");


	m_RxMntSigList[118].nLid = 0x23A;  // 启动开始前预热塞加热时间
    m_RxMntSigList[118].nSubSigCnt = 1;
    m_RxMntSigList[118].SubSigList[0].sName = "启动开始前预热塞加热时间";
    m_RxMntSigList[118].SubSigList[0].sUnit = "ms";
    m_RxMntSigList[118].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[118].SubSigList[0].nBitLength = 16;
    // Factor 100: raw 50 gives 5000.00 ms.
    m_RxMntSigList[118].SubSigList[0].dbLinearFactor = 100.0000000;
    m_RxMntSigList[118].SubSigList[0].dbLinearOffset = 0.0000000;
    m_RxMntSigList[118].SubSigList[0].nDataType = 0;

	m_RxMntSigList[119].nLid = 0x23B;  //  启动完成后预热塞加热时间
    m_RxMntSigList[119].nSubSigCnt = 1;
    m_RxMntSigList[119].SubSigList[0].sName = "启动完成后预热塞加热时间";
    m_RxMntSigList[119].SubSigList[0].sUnit = "ms";
    m_RxMntSigList[119].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[119].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[119].SubSigList[0].dbLinearFactor = 100.0000000;
    m_RxMntSigList[119].SubSigList[0].dbLinearOffset = 0.0000;
    m_RxMntSigList[119].SubSigList[0].nDataType = 0;

	m_RxMntSigList[121].nLid = 0x112;  //  预热灯状态
    m_RxMntSigList[121].nSubSigCnt = 1;
    m_RxMntSigList[121].SubSigList[0].sName = "预热灯状态";
    m_RxMntSigList[121].SubSigList[0].sUnit = "";
    m_RxMntSigList[121].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[121].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[121].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[121].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[121].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[121].SubSigList[0].enumValue.put(0, "预热灯状态信号为关");
    m_RxMntSigList[121].SubSigList[0].enumValue.put(1, "预热灯状态信号为开");


	m_RxMntSigList[122].nLid = 0x113;  //  预热塞激活状态
    m_RxMntSigList[122].nSubSigCnt = 1;
    m_RxMntSigList[122].SubSigList[0].sName = "预热塞激活状态";
    m_RxMntSigList[122].SubSigList[0].sUnit = "";
    m_RxMntSigList[122].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[122].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[122].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[122].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[122].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[122].SubSigList[0].enumValue.put(0, "预热塞工作控制信号为关");
    m_RxMntSigList[122].SubSigList[0].enumValue.put(1, "预热塞工作控制信号为开");

	m_RxMntSigList[134].nLid = 0x1A0;         // 增压压力偏差
	m_RxMntSigList[134].nSubSigCnt = 1;
	m_RxMntSigList[134].SubSigList[0].sName = "增压压力偏差";
	m_RxMntSigList[134].SubSigList[0].sUnit = "hPa";
	m_RxMntSigList[134].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[134].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[134].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[134].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[134].SubSigList[0].nDataType = 0;

	m_RxMntSigList[139].nLid = 0x22D;         //再生锁状态下的行驶里程
	m_RxMntSigList[139].nSubSigCnt = 1;
	m_RxMntSigList[139].SubSigList[0].sName = "再生锁状态下的行驶里程";
	m_RxMntSigList[139].SubSigList[0].sUnit = "m";
	m_RxMntSigList[139].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[139].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[139].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[139].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[139].SubSigList[0].nDataType = 0;

	m_RxMntSigList[140].nLid = 0x22E;          // DPF上次再生后行驶里程
	m_RxMntSigList[140].nSubSigCnt = 1;
	m_RxMntSigList[140].SubSigList[0].sName = "DPF上次再生后行驶里程";
	m_RxMntSigList[140].SubSigList[0].sUnit = "m";
	m_RxMntSigList[140].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[140].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[140].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[140].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[140].SubSigList[0].nDataType = 0;

	m_RxMntSigList[141].nLid = 0x1EE;          // 全部行驶里程
	m_RxMntSigList[141].nSubSigCnt = 1;
	m_RxMntSigList[141].SubSigList[0].sName = "全部行驶里程";
	m_RxMntSigList[141].SubSigList[0].sUnit = "m";
	m_RxMntSigList[141].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[141].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[141].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[141].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[141].SubSigList[0].nDataType = 0;

	m_RxMntSigList[142].nLid = 0x22F;          // 促发颗粒捕集器再生的碳烟量
	m_RxMntSigList[142].nSubSigCnt = 1;
	m_RxMntSigList[142].SubSigList[0].sName = "促发颗粒捕集器再生的碳烟量";
	m_RxMntSigList[142].SubSigList[0].sUnit = "";
	m_RxMntSigList[142].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[142].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[142].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[142].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[142].SubSigList[0].nDataType = 0;

	m_RxMntSigList[145].nLid = 0x268;          // 颗粒捕集器再生状态
	m_RxMntSigList[145].nSubSigCnt = 1;
	m_RxMntSigList[145].SubSigList[0].sName = "颗粒捕集器再生状态";
	m_RxMntSigList[145].SubSigList[0].sUnit = "";
	m_RxMntSigList[145].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[145].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[145].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[145].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[145].SubSigList[0].nDataType = 0;

	m_RxMntSigList[152].nLid = 0x16A;          // 发动机启动扭矩
	m_RxMntSigList[152].nSubSigCnt = 1;
	m_RxMntSigList[152].SubSigList[0].sName = "发动机启动扭矩";
	m_RxMntSigList[152].SubSigList[0].sUnit = "Nm";
	m_RxMntSigList[152].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[152].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[152].SubSigList[0].dbLinearFactor = 0.1000000;
	m_RxMntSigList[152].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[152].SubSigList[0].nDataType = 0;

	m_RxMntSigList[158].nLid = 0x198;         // 当前挡位
	m_RxMntSigList[158].nSubSigCnt = 1;
	m_RxMntSigList[158].SubSigList[0].sName = "当前挡位";
	m_RxMntSigList[158].SubSigList[0].sUnit = "";
	m_RxMntSigList[158].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[158].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[158].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[158].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[158].SubSigList[0].nDataType = 0;


}

    /**
     * 初始化诊断数据
     * The fault-code tables of this ECU are not in this source (InitECUIDData and
     * InitECUMeaData build the other two): every slot is built here, so ReadDtc runs and names each
     * code it reads 未知故障.
     */
    private void InitSetDiagData() {
        // Both tables get a fresh CDtc in every slot, so ReadDtc's scan of m_TotalDtcList never
        // meets a null element.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }

    /**
     * Returns a fixed message saying this ECU does not support the function, without sending any
     * request or checking m_bInitSuccess.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }

    /**
     * Same fixed message as ReadEcuCode. No request is sent, so it works with or without a link.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
