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

public class EcuEDC17C63DPF extends Ecu {
    public  static final int nDtcListSize = 521;
    public static final int nEcuIdListSize = 8;
    /**
     * Field initialisers run before the constructor body, so the array below is sized 83.
     */
    public int nMntSigListSize = 83;
    public static final String TAG = "DiagService";

    private boolean m_bInitSuccess = false;
    public   byte []    ucTxData;
    public   byte []    ucRxData;
    public   CDiagEcuIdSignal[] m_RxEcuIdList;
    public  CDiagMntSignal[] m_RxMntSigList;
    private CDtc[]  m_TotalDtcList;
    public CDtc[]  m_RxDtcList;

    VciDiagProtocolService  diagService = null;

    public int nChan = 0;
    public int sId = 0x22;
    public int idLen = 2;
    public EcuEDC17C63DPF(){
        ucTxData = new byte[1024];
        ucRxData = new byte[1024];

        m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
        m_RxMntSigList =new CDiagMntSignal[nMntSigListSize];
        m_TotalDtcList = new CDtc[nDtcListSize];
        m_RxDtcList = new CDtc[nDtcListSize];

        // These fill the arrays allocated just above, so they must stay after them.
        InitECUIDData();
        InitECUMeaData();
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        int nRet = 0;
        VciInterger  nDiagDataCount = new VciInterger();

        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // Ends any session left open before a new one starts. A failure here is only logged.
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

        // Only set once every step has succeeded. ReadEcuId checks it before touching the bus.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // Cleared first so reads stop even if closing fails. The method returns true regardless of
        // the close results.
        m_bInitSuccess = false;
        if (null != diagService) {
            int nRet = 0;

            // The bus is closed before the service is stopped, the reverse of the opening order.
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

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> tempList = new ArrayList<>();
        // Returns an empty list when the service was never started.
        if (!m_bInitSuccess) {
            return tempList;
        }

        byte []bData =new byte[255] ;
        VciInterger nReadDataCount = new VciInterger();
        for (int i=0; i<nEcuIdListSize; i++) {
            // A failed read still adds an entry with "--", so the list keeps one row per ID in
            // table order.
            if (!Diag_ReadEcuID(m_RxEcuIdList[i].nLID,  bData,nReadDataCount)) {
                m_RxEcuIdList[i].sContent ="--";
                tempList.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent ="";
                // nDataType selects the format: 0x01 gives characters, 0x02 gives two-digit
                // decimals, and anything else gives two-digit hex per byte.
                if( 0x01==m_RxEcuIdList[i].nDataType ) //ASCII码
                {
                    for (int j = 0; j < nReadDataCount.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char)bData[j];
                    }
                }
                else if( 0x02==m_RxEcuIdList[i].nDataType ) //日期码
                {
                    for (int j = 0; j < nReadDataCount.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent +  String.format("%02d",ucRxData[j + 3]);
                    }
                }
                else  //无类型，按字面意义输出的
                {
                    for (int j = 0; j < nReadDataCount.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02X",bData[j]);
                    }
                }
                tempList.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
            }
        }
        return tempList;
    }


    @Override
    public int getTotalLabel(int singleNum) {
        // Splits the signals into pages of singleNum. Each page becomes an ordered map keyed by
        // nLid, plus its ID list. Signals sharing an nLid within one page collapse into one entry,
        // which keeps the first position but holds the later signal. Each call appends to
        // signalMapTemp and didsTemp. The return value is the signal count, not the page count.
        List<List<CDiagMntSignal>> lists = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList),singleNum);
        for (int i=0;i<lists.size();i++){
            Map<Integer,CDiagMntSignal> tempMap = new LinkedHashMap<>();
            List<Integer> tempLabel = new ArrayList<>();
            List<CDiagMntSignal> data = lists.get(i);
            for (int k=0;k<data.size();k++){
                tempMap.put(data.get(k).nLid,data.get(k));
            }
            for (Map.Entry<Integer,CDiagMntSignal> entry:tempMap.entrySet()){
                tempLabel.add(entry.getKey());
            }
            signalMapTemp.add(tempMap);
            didsTemp.add(tempLabel);
        }
        return m_RxMntSigList.length;
    }


    /**
     * Pages are numbered from 1, so page i is read from index i - 1. Page 0 or a page past the end
     * throws.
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
            // The first sub-signal's name becomes the column title, and "--" marks it as not yet
            // read. Titles that repeat collapse into one entry.
            curMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue",""+curMap.size());
        return curMap;
    }


    @Override
    public boolean StopReadBatchData() {
        int nRet;
        ucTxData[0] = (byte) sId;
        nRet = diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, (int) 5);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger nRxDataCount = new VciInterger();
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
                // Byte 1 holds the reply code. 0x62 is accepted, 0x7F is a refusal with its reason
                // in byte 3, and anything else fails.
                if (0x62 == ucRxData[1]) { // 回复正确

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
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                return false;
            }
        }else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }

        return true;
    }

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> statusMap = new LinkedHashMap<>();
        int nRet = 0;
        VciInterger nRxDataCount = new VciInterger();
        int numsOfDid = dids.size();

        ucTxData[0] =(byte) sId;
        ucTxData[1] = (byte) idLen;// did 的字节长度
        // The ID count travels in a single byte, so only its low 8 bits reach the frame.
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
                // Each ID goes high byte first. For example, 0x1234 is stored as 0x12 then 0x34.
                ucTxData[3 +n*2] =(byte) (((xid& 0xFF00) >>8));
                ucTxData[3 +n*2 + 1] =(byte) (xid& 0x00FF);
            }
        }

        // The frame is the three header bytes plus each ID at ucTxData[1] bytes. With idLen 2 and
        // 5 IDs that gives 3 + 5 * 2 = 13 bytes, logged here and sent below.
        for(int n =0; n < 3 + numsOfDid * ucTxData[1]; n++){
            Log.d(TAG, String.format("value==%02X", ucTxData[n]));
        }
        nRet =  (int)diagService.SendCanBatchDiagData((byte)nChan,(byte)0,ucTxData,(int) (3+ numsOfDid *  ucTxData[1]));
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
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
                // The start request counts as accepted only when byte 1 is 0x60. Every other
                // outcome still returns a map with a "status" entry.
                if (0x60 == ucRxData[1]) { // 回复正确
                    statusMap.put("status",0x60);
                } else if (0x7F == ucRxData[1]) {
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

    @Override
    public Map<String, String> SendGetBatchData() {
        int nRet = 0;
        int status = 0;
        Map<String, String> statusMap = new LinkedHashMap<>();
        VciInterger nRxDataCount = new VciInterger();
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
                // High byte first: 0x1234 becomes 0x12, 0x34.
                ucTxData[3 +n*2] =(byte) (((xid& 0xFF00) >>8));
                ucTxData[3 +n*2 + 1] =(byte) (xid& 0x00FF);
            }
        }

        // Same length rule as the send below: 3 header bytes plus numsOfDid * ucTxData[1] ID
        // bytes.
        for(int n =0; n < 3 + numsOfDid * ucTxData[1]; n++){
            Log.d("Batch", String.format("value==%02X", ucTxData[n]));
        }

        nRet =  (int)diagService.GetCanBatchDiagData((byte)nChan,(byte)0,ucTxData,(int) (3+ numsOfDid *  ucTxData[1]));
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
                // A positive reply is recognised by 0x61 in byte 0. Only then is the map replaced
                // by parseData() instead of carrying a status.
                if (0x61 == ucRxData[0]) { // 回复正确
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

}
