package com.priralio.ecu;
import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuEDC17C62S2 extends Ecu{

    public int nMntSigListSize = 48;
    private boolean m_bInitSuccess = false;
    /**
     * Every request overwrites these buffers, and parseData reads whatever the last exchange left
     * in both.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    /**
     * Slots stay null until filled, and ReadDataTitle and ReadData dereference every one.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Its size must equal the 439 used as the search bound in ReadDtc, and every entry must be
     * non-null.
     */
    private CDtc[] m_TotalDtcList = new CDtc[439];
    VciDiagProtocolService diagService = null;

    /**
     * 实时数据
     */
    private Map<String,String> parseData(){
        Map<String,String> realData = new LinkedHashMap<>();
        // Payload length is big-endian in bytes 4 and 5, and the payload starts at byte 6. For
        // example, 0x01 0x2C gives 300 bytes.
        int iTotalLen = 256*ucRxData[4]+ucRxData[5];
        byte[] ucData = new byte[iTotalLen];
        System.arraycopy(ucRxData, 6, ucData, 0, iTotalLen);

        StringBuilder sb = new StringBuilder();
        sb.append("realData rec >>>");
        for (int i=0;i<iTotalLen;i++){
            sb.append(String.format("%02X",ucData[i]));
            sb.append(" ");
        }
        Log.d("DiagService","realData rec>>>" + sb.toString());
        int iCurPos = 0;
        // The gap from a record's start to its value bytes comes from byte 1 of the last request
        // in ucTxData, so it depends on which request was sent last.
        int iOffset = ucTxData[1]+1;

        // Records are consumed in the map's iteration order, so that order must match the order of
        // records in the response.
        for(Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()){
            int mapKey = entry.getKey();
            CDiagMntSignal mntSignal = entry.getValue();
            CDiagMntSubSignal[] subSignalList = mntSignal.SubSigList;

            // The last sub-signal's end bit sets how many value bytes a record holds. For example,
            // offset 8 plus length 16 gives 3. nSubSigCnt must be at least 1.
            CDiagMntSubSignal subSignal = subSignalList[mntSignal.nSubSigCnt-1];
            int lastBytePos = (subSignal.nBitOffset + subSignal.nBitLength)/8;
            //数据帧已遍历完时不再解析
            if (iCurPos < iTotalLen){
                // Each record must begin with the positive response byte for the request SID (SID
                // + 0x40). Otherwise the signal shows "--" and only 3 bytes are skipped.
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
                    // Bytes combine big-endian, so 0x01 0x2C yields 300.
                    data = (int)(data + (ucData[i]&0xff)*Math.pow(256,iMaxPos-i-1));
                }
                StringBuilder sb1 = new StringBuilder();
                // iCurPos ends at iMaxPos, so the next record is read right after this value. The
                // logged bytes include the record header.
                while (iCurPos < iMaxPos){
                    sb1.append(String.format("%02X",ucData[iCurPos]));
                    sb1.append(" ");
                    iCurPos++;
                }
                Log.d("DiagService","test data>>>" + sb1.toString());
                //计算得到int型数据，根据线性因子偏移量计算精确数值
                Double data2 = 0.0;
                // Type 0 is linear with one decimal, 5 is hex and 4 is an enum looked up after
                // scaling. Any other type adds no entry, so the signal is missing from the map.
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
        List<CDtc> tCDtcList = new ArrayList<CDtc>();
        int idx;
        int findflag;
        boolean bRet;
        int[] a = new int[255];
        VciInterger dwActualLen = new VciInterger();
        // Errors are returned as one pseudo-DTC rather than an empty list.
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
            // A linear search; findflag reaching 439 means the code is not in the table.
            for(findflag =0;findflag<439;findflag++)
            {
                if(a[idx]==m_TotalDtcList[findflag].nDtc)
                {
                    break;
                }
            }
            if(findflag<439)
            {
                tDtc.sDtcName=m_TotalDtcList[findflag].sDtcName;
                // Shows the table's code and the code the ECU sent.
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
        for(idx=0;idx<nMntSigListSize;idx++)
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
        // ReadDataTitle relies on this count.
        nMntSigListSize = m_RxMntSigList.length;
        for(idx=0;idx<nMntSigListSize;idx++)
        {
            // DTCArray is reused for every signal and holds the reply after its 3 header bytes.
            bRet = Diag_ReadEcuData(m_RxMntSigList[idx].nLid,DTCArray, dwActualLen);
            if(!bRet)
            {
                // A failed read still adds an entry, so the result keeps one item per signal.
                m_RxMntSigList[idx].SubSigList[0].sContent="--";//如读取不到设置该值
                Ckv tCkv = new Ckv(m_RxMntSigList[idx].SubSigList[0].sName,m_RxMntSigList[idx].SubSigList[0].sContent,m_RxMntSigList[idx].SubSigList[0].sUnit);
                kvList.add(tCkv);
                continue;
            }
            //按字节解析数据
            nOffset = m_RxMntSigList[idx].SubSigList[0].nBitOffset;
            nLen = m_RxMntSigList[idx].SubSigList[0].nBitLength;
            // Example: bit offset 12 and length 10 give bytes 1 to 2 (end 3, exclusive) and bit
            // start 4.
            nByteStart = nOffset/8;
            nByteEnd = nByteStart+ (nLen+7)/8 ;//向上取整(按字节为单位)
            nBitStart = nOffset%8;
            //取出位置
            dwResult=0;
            for(idxOfByte=nByteStart;idxOfByte<nByteEnd;idxOfByte++)
            {
                // The selected bytes are combined big-endian into one int, so nByteEnd -
                // nByteStart must stay at most 4.
                dwResult += (0x000000FF&DTCArray[idxOfByte])<<(((nByteEnd-idxOfByte-1)*8));
            }
            //按长度取值
            nMask = 0;
            // The mask covers bits nBitStart to nBitStart+nLen-1. With the example above it is
            // 0x3FF0, and after the shift a 10-bit value remains.
            for(idxOfByte=nBitStart;idxOfByte<nBitStart+nLen;idxOfByte++)
            {
                nMask += 1<<idxOfByte;
            }

            dwResult = (dwResult&nMask)>>nBitStart;
            //按数据类型转换
            if(4 ==  m_RxMntSigList[idx].SubSigList[0].nDataType)
            {
                // An enum code with no entry falls back to its decimal value.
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
                // Linear values here use two decimals, while parseData uses one.
                str = String.format("%.2f",dValue);
            }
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
        bRet = Diag_ClearDTC();
        if(true == bRet) return true;
        else return false;
    }
    @Override
    public void Exit() {
        // Disconnects only when a protocol service was set.
        if (diagService == null) {return;}

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    private boolean Diag_ReadEcuID(byte Local_ID, byte[] DTCArray, VciInterger pdwActualLen)
    {
        boolean dwResult = false;
        int nRet;

        if(m_bInitSuccess != true) return dwResult;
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
                    // For example, SID 0x1A expects 0x5A.
                    if(ucRxData[0] != (ucTxData[0] + 0x40))//检查积极响应码
                    {
                        dwResult = false;
                        Log.v("Diag_ReadEcuID", "Unknow response.");
                        return dwResult;
                    }
                    // The reply has SID plus one identifier byte before the data, hence the 2.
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
        ucTxData[0] = 0x21;//SID
        // The 16-bit local identifier is sent high byte first.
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
                    // The reply has SID plus two identifier bytes before the data, hence the 3.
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
                    // Byte 1 holds the DTC count. Each DTC takes 3 bytes from byte 2: a big-endian
                    // code, then one byte that is not read. Entry 1 comes from bytes 5 and 6.
                    pdwActualLen.setData(ucRxData[1]);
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
        ucTxData[0] = 0x14;//SID
        ucTxData[1] = (byte)0xff;//组号高
        ucTxData[2] = (byte)0x00;//组号低

        nRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);//发送该适配器通道数据
        if(0 == nRet)
        {
            boolean tempBool = true;
            VciInterger pdwActualLen = new VciInterger();;
            // Reading repeats until a positive response arrives. A negative response (0x7F)
            // carries its code in byte 2. Only code 0x78 keeps the loop going, with a 200 ms wait
            // before each new read.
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

        return dwResult;
    }


}
