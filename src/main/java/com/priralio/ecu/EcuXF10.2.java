package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuXF10  extends Ecu {
    public int nMntSigListSize = 78;
    private boolean m_bInitSuccess = false;
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    public int				nRxMntSigCnt = 0;
    public CDiagMntSignal	[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    private CDtc[]                  m_TotalDtcList = new CDtc[256+128];
    public CDtc[]					m_RxDtcList = new CDtc[256+128];

    public VciInterger nIndex = new VciInterger();
    VciDiagProtocolService diagService = null;
    public int nChan = 0;

    private Map<String, String> parseData(){
        Map<String, String> dataList = new LinkedHashMap<>();
        int realDataLen = (ucRxData[4]&0xff)*0x100+(ucRxData[5]&0xff);
        byte[]  realData =new byte[realDataLen];
        System.arraycopy(ucRxData, 6, realData, 0, realDataLen);

        StringBuilder strBuilderRec = new StringBuilder("realData rec >>>");
        for (int i = 0; i < realDataLen; i++) {
            strBuilderRec.append(String.format("%02X", realData[i]));
            strBuilderRec.append(" ");
        }
        Log.d("DiagService", "realData rec>>>" + strBuilderRec.toString());

        int signalIdLen = ucTxData[1]+1;
        int srtIndex = 0,endIndex = 0;
        Iterator<Map.Entry<Integer, CDiagMntSignal>> entries = signalMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, CDiagMntSignal> entry = entries.next();
            int nSigLid =entry.getKey();
            CDiagMntSignal tRxMntSig = entry.getValue();
            CDiagMntSubSignal tSubSig = tRxMntSig.SubSigList[tRxMntSig.nSubSigCnt - 1];
            int signalLength = (tSubSig.nBitOffset + tSubSig.nBitLength)/8;
            if(srtIndex<realDataLen){
                if(ucTxData[0]+0x40 == realData[srtIndex]){
                    endIndex = srtIndex+signalIdLen+signalLength;
                    int signalValue = 0;
                    for (int index = (srtIndex+signalIdLen); index < endIndex; index++) {
                        signalValue += (realData[index] & 0xff) * Math.pow(256, endIndex - index - 1);
                    }
                    StringBuilder strBuilderData = new StringBuilder();
                    for (int index = srtIndex; index < endIndex; index++) {
                        strBuilderData.append(String.format("%02X", realData[index]));
                        strBuilderData.append(" ");
                    }
                    Log.d("DiagService", "test data>>>" + strBuilderData.toString());

                    String sSigValue = "--";
                    double dbValue = 0.0;
                    switch (tRxMntSig.SubSigList[0].nDataType)
                    {
                        case 0://float数值
                            dbValue = signalValue * tRxMntSig.SubSigList[0].dbLinearFactor + tRxMntSig.SubSigList[0].dbLinearOffset;
                            sSigValue = String.format("%.1f", dbValue) + tRxMntSig.SubSigList[0].sUnit;
                            dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            break;
                        case 3://整型数值
                            dbValue = signalValue * tRxMntSig.SubSigList[0].dbLinearFactor + tRxMntSig.SubSigList[0].dbLinearOffset;
                            sSigValue = String.format("%.2f", dbValue) + tRxMntSig.SubSigList[0].sUnit;
                            dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            break;
                        case 5://16进制字符表示
                            sSigValue = String.format("%02X", signalValue) + tRxMntSig.SubSigList[0].sUnit;
                            dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            break;
                        case 4://与数值相关联的具体字符含义描述
                            int nEnum = (int)(signalValue * tRxMntSig.SubSigList[0].dbLinearFactor + tRxMntSig.SubSigList[0].dbLinearOffset);
                            Map<Integer, String> mEnumValue = tRxMntSig.SubSigList[0].enumValue;
                            if(mEnumValue.containsKey(nEnum)){
                                sSigValue = mEnumValue.get(nEnum);
                                dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            }else{
                                sSigValue="未知状态";
                                dataList.put(tRxMntSig.SubSigList[0].sName, sSigValue);
                            }

                            break;
                    }

                }else{
                    endIndex = srtIndex+3;
                    dataList.put(tRxMntSig.SubSigList[0].sName, "--");
                }
                srtIndex = endIndex;
            }
        }
        return dataList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList !=null){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    @Override
    public synchronized List<Ckv> ReadData(){

            List<Ckv> list = new ArrayList<>();
            if(m_bInitSuccess == false) return list;
            nMntSigListSize = m_RxMntSigList.length;
        String temp="";
            byte[] ucTmpRxData=new byte[0xff];
            int nTmpOffset;
            int nTmpLength;
            int nSigLid;
            int i;

            nRxMntSigCnt = nMntSigListSize;

            for (i = 0; i < nMntSigListSize; i++) {
                nSigLid = m_RxMntSigList[i].nLid;
                ucTxData[0] = (byte) 0x21; //读服务ID
                ucTxData[1] = (byte) (nSigLid & 0xFF); //信号LID
                if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 2) == 0) { //发送ECU请求数据
                    Log.i("DiagService", "ReadData SendCanDiagData Success.");
                    VciInterger vciInterger = new VciInterger();
                    if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciInterger, TIME_OUT) == 0) { //等待返回ECU数据
                        Log.i("DiagService", "ReadData GetCanDiagData Success");
                        int nRxLen = Math.min(vciInterger.data, ucRxData.length);
                        String sRxData= "ECU DATA RX -> ";
                        for (int t = 0; t < nRxLen; t++) {
                            sRxData += String.format("%02X ", ucRxData[t]);
                        }
                        Log.e("DiagService", String.format("LID - %02X -", nSigLid) + sRxData);

                        int nLen = Math.max(0, Math.min(nRxLen - 2, ucTmpRxData.length));
                        if (0x61 == ucRxData[0]) {//接收数据正确应答
                            System.arraycopy(ucRxData, 2, ucTmpRxData, 0, nLen);//数据段有效数据拷贝

                            nTmpOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;//提取信号的偏移、长度
                            nTmpLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

                            int nByteOffset = nTmpOffset / 8;
                            int nByteLength = (nTmpLength + 7) / 8;
                            int nByteBitOffset = nTmpOffset % 8;

                            //取nByteOffset~nByteLength字节---> 字节里面从nBitOffset位取nLength位
                            int index = 0;
                            int nTmpValue = 0;
                            int nValue;
                            for (index = nByteOffset; index < nByteOffset + nByteLength; index++) {
                                nValue = ucTmpRxData[index] & 0xff;
                                nTmpValue += nValue<<(nByteOffset + nByteLength - index - 1) * 8;
                            }

                            //在取nBitOffset~nBitLength位
                            int nByte = 0;
                            int nBitFlag = nByteBitOffset;
                            for (index = nBitFlag; index < nBitFlag + nTmpLength; index++) {
                                nByte += 1 << index;
                            }
                            nTmpValue = (nTmpValue & nByte) >> nByteBitOffset;



                            if(4 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                //联合数据类型,判断是否在联合数据里面
                                temp = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTmpValue);
                                if(temp== null)
                                {
                                    temp = String.format("%d", nTmpValue);
                                }
                            }
                            else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%08X", ((int)nTmpValue));
                            }
                            else if(12 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%04X", ((int)nTmpValue));
                            }
                            else if(11 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%02X", ((int)nTmpValue));
                            }
                            else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%d", ((int)nTmpValue));
                            }
                            else if(6 == m_RxMntSigList[i].SubSigList[0].nDataType)
                            {
                                temp = String.format("%.2f", (((short)(nTmpValue&0xFFFF))* m_RxMntSigList[i].SubSigList[0].dbLinearFactor
                                        + m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
                            }
                            else
                            {
                                temp = String.format("%.2f", (nTmpValue* m_RxMntSigList[i].SubSigList[0].dbLinearFactor
                                        + m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
                            }

                            m_RxMntSigList[i].SubSigList[0].sContent = temp;
                        } else { //负应答
                            m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        }
                        list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                    } else {
                        Log.e("DiagService", "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                        m_RxMntSigList[i].SubSigList[0].sContent = "--";
                        list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                        continue;
                    }
                } else {
                    Log.e("DiagService", "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
                    m_RxMntSigList[i].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                    continue;
                }
            }

            return list;
        }


    @Override
    public synchronized List<CDtc> ReadDtc(){
        List<CDtc> list = new ArrayList<>();
        CDtc mdtc ;
        int i;
        if(m_bInitSuccess == false)
        {
            mdtc = new CDtc();
            mdtc.sDtcName = "读取错误";
            mdtc.sDtcDes = "ECU未初始化";
            list.add(mdtc);
            return list;
        }
        ucTxData[0] = 0x17;//Function
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;
        if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 4) == 0)
        {
            Log.i("DiagService", "ReadDtc SendCanDiagData Success.");
            VciInterger vciInterger = new VciInterger();
            if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciInterger, TIME_OUT) == 0) { //等待返回ECU数据
                Log.i("DiagService", "ReadDtc GetCanDiagData Success");
                if (0x57 == ucRxData[0])//接收数据正确应答
                {
                    int nDtcNum = (Math.min(vciInterger.getData(), ucRxData.length) - 2) / 2;
                    if (nDtcNum == ucRxData[1])
                    {
                        Log.i("DiagService", "读取故障个数正确");
                    }
                    else
                    {
                        Log.i("DiagService", "读取故障个数错误");
                    }

                    int nDtc;
                    boolean bFound;
                    int nRxIndex = 0;
                    for (i = 0; i < nDtcNum && nRxIndex < m_RxDtcList.length; i++)
                    {
                        mdtc = new CDtc();
                        nDtc = (ucRxData[2 + i * 2]&0xff)*256 + (ucRxData[3 + i * 2]&0xff);

                        if (nDtc == 0) continue;
                        bFound = false;

                        for (int j = 0; j < 256+128; j++)
                        {
                            if (nDtc == m_TotalDtcList[j].nDtc)
                            {
                                m_RxDtcList[nRxIndex].nDtc = m_TotalDtcList[j].nDtc;
                                m_RxDtcList[nRxIndex].sDtcName = m_TotalDtcList[j].sDtcName;
                                m_RxDtcList[nRxIndex].sDtcDes = m_TotalDtcList[j].sDtcDes;
                                m_RxDtcList[nRxIndex].sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                                bFound = true;
                                break;
                            }
                        }

                        if (!bFound)
                        {
                            m_RxDtcList[nRxIndex].nDtc = nDtc;
                            m_RxDtcList[nRxIndex].sDtcName = "未知故障";
                            m_RxDtcList[nRxIndex].sDtcDes = "--";
                            m_RxDtcList[nRxIndex].sAdviceDes = "--";
                        }

                        mdtc.sDtcName = m_RxDtcList[nRxIndex].sDtcName;
                        mdtc.sDtcDes = String.format("P%04X", m_RxDtcList[nRxIndex].nDtc);
                        mdtc.sAdviceDes = m_RxDtcList[nRxIndex].sAdviceDes;
                        nRxIndex++;
                        list.add(mdtc);
                    }
                    Log.v("TT","11111111111111111");
                    return list;
                }
                else
                {
                    Log.v("TT","errrrrr");
                    mdtc = new CDtc();
                    mdtc.sDtcName = "读取错误";
                    mdtc.sDtcDes = "GetCanDiagData Error";
                    list.add(mdtc);
                    return list;
                }
            }
            else
            {
                mdtc = new CDtc();
                mdtc.sDtcName = "读取错误";
                mdtc.sDtcDes = "GetCanDiagData Error";
                list.add(mdtc);
                return list;
            }
        }
        else
        {
            mdtc = new CDtc();
            mdtc.sDtcName = "读取错误";
            mdtc.sDtcDes = "SendCanDiagData Error";
            list.add(mdtc);
            return list;
        }
    }


    @Override
    public boolean ClearDtc(){

         if(m_bInitSuccess==false)return false;
        ucTxData[0] = 0x14;//Function
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;
        if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 4) == 0)
        {
            Log.i("DiagService", "ClearDtc SendCanDiagData Success.");
            while (true) {
                VciInterger vciInterger = new VciInterger();
                if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, vciInterger, TIME_OUT) == 0) { //等待返回ECU数据
                    Log.i("DiagService", "ReadDtc GetCanDiagData Success");
                    if ((byte) 0x54 == ucRxData[0]) {//正确响应
                        return true;
                    } else if ((byte) 0x7F == ucRxData[0]) {//否定响应
                        if ((byte) 0x78 == ucRxData[2]) {
                            //延时
                            SystemClock.sleep(200);
                        } else { // 其他NRC
                            return false;
                        }
                    }
                } else {
                    Log.e("DiagService", "ReadDtc GetCanDiagData Error");
                    return false;
                }
            }
        }
        else
        {
            Log.e("DiagService", "ClearDtc SendCanDiagData Error.");
            return false;
        }
    }
}
