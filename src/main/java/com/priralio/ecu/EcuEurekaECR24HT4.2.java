package com.priralio.ecu;

import android.os.SystemClock;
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

import java.util.ArrayList;
import java.util.List;

public class EcuEurekaECR24HT4 extends Ecu {
    public int nMntSigListSize = 79;
    private boolean m_bInitSuccess = false;

    /**
     * These buffers are shared by all Diag_* methods, so requests must not overlap.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nChan = 0;

    /**
     * Passed to StartKwpService and read back by every send and receive.
     */
    VciInterger nChanIndex=new VciInterger();
    /**
     * These arrays start with null entries and must be filled before ReadEcuId, ReadDtc or
     * ReadData run.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList=new CDiagEcuIdSignal[17];
    public CDiagMntSignal[] m_RxMntSigList =new CDiagMntSignal[nMntSigListSize];
    private CDtc[] m_TotalDtcList=new CDtc[224];
    VciDiagProtocolService diagService=null;

    /**
     * Reads one identifier with service 0x22 and copies the payload after the 3-byte header into
     * pData. nDataSize gets the payload length.
     */
    private boolean Diag_ReadEcuID(int nEcuID,byte[] pData,VciInterger nDataSize) {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nEcuID & 0xFF00) >> 8);
        ucTxData[2]=(byte)(nEcuID & 0x00FF);
        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,3);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
            return false;
        }
        // A positive reply echoes the service byte plus 0x40, so request 0x22 expects 0x62.
        if (ucRxData[0] != ucTxData[0] + 0x40) {
            Log.v("Diag_ReadEcuID", "Unknow response.");
            return false;
        }
        // Bytes 0-2 are the reply byte and the echoed identifier, so only nLength - 3 bytes are
        // payload. This check keeps the copy inside both buffers.
        int nLength = pLength.getData();
        if (nLength < 3 || nLength > ucRxData.length || nLength - 3 > pData.length) {
            Log.v("Diag_ReadEcuID", "Invalid response length.");
            return false;
        }
        nRet = 0;
        nDataSize.setData(pLength.getData() - 3);
        System.arraycopy(ucRxData, 3, pData, nRet, nDataSize.getData());

        return true;
    }

    /**
     * Same request, reply layout and checks as Diag_ReadEcuID.
     */
    private boolean Diag_ReadEcuData(int nEcuID,byte[] pData,VciInterger nDataSize) {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nEcuID & 0xFF00) >> 8);
        ucTxData[2]=(byte)(nEcuID & 0x00FF);
        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,3);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
            return false;
        }
        if (ucRxData[0] != ucTxData[0] + 0x40) {
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        }
        int nLength = pLength.getData();
        if (nLength < 3 || nLength > ucRxData.length || nLength - 3 > pData.length) {
            Log.v("Diag_ReadEcuData", "Invalid response length.");
            return false;
        }
        nRet = 0;
        nDataSize.setData(pLength.getData() - 3);
        System.arraycopy(ucRxData, 3, pData, nRet, nDataSize.getData());
        return true;
    }

    /**
     * Requests DTCs with service 0x19 and fills dtcBuff and dtcStatusBuff in reply order. DtcCount
     * gets the number of records.
     */
    private boolean Diag_ReadDTC(int[] dtcBuff,byte[] dtcStatusBuff, VciInterger DtcCount) {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        //通过19服务读取故障码
        ucTxData[0]=(byte)0x19;
        ucTxData[1]=(byte)0x42;
        ucTxData[2]=(byte)0xFF;
        ucTxData[3]=(byte)0x0C;
        ucTxData[4]=(byte)0x1E;
        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,5);
        if (0!=nRet) {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        while (true) {
            nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
            if (0!=nRet) {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
            if (ucRxData[0] != ucTxData[0] + 0x40) {
                // While the ECU answers 0x7F with 0x78 in byte 2, the loop waits 50 ms and reads
                // again with no retry limit. Any other non-positive reply fails.
                if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {  //ECU返回响应挂起(0x7F ... 0x78)
                    SystemClock.sleep(50); //延时接着读取
                    continue;
                }
                else {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                    return false;
                }
            } else {
                break;
            }
        }
        // Each DTC record is 5 bytes starting at offset 6, so a 16-byte reply gives (16-6)/5 = 2
        // records. Bytes 1-3 of a record form the code and byte 4 holds its status.
        int nCount = (pLength.getData() - 6)/5;
        // The whole reply must fit in ucRxData, and the count must fit in both caller buffers,
        // before anything is copied.
        if (pLength.getData() > ucRxData.length || nCount > dtcBuff.length || nCount > dtcStatusBuff.length) {
            Log.v("Diag_ReadDTC", "Invalid response length.");
            return false;
        }
        DtcCount.setData(nCount);
        int nDtcCode=0;

        for(nRet=0;nRet < DtcCount.getData();nRet++)
        {
            //把DTC转为int。为了避免byte转int为负数，所以用(ucRxData[6 + 5 * nRet + 1] &  0xff)
            nDtcCode=(ucRxData[6+5*nRet+1]& 0xFF)*256*256+(ucRxData[6+5*nRet+2]& 0xFF)*256+(ucRxData[6+5*nRet+3]& 0xFF);
            dtcBuff[nRet]=nDtcCode;
            dtcStatusBuff[nRet]=(byte)(ucRxData[6+5*nRet+4]& 0xFF);
        }
        return true;
    }

    private boolean Diag_ClearDTC() {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        //通过0x14服务清除故障码，故障组0xFFFFFF
        ucTxData[0]=(byte)0x14; //清除命令
        ucTxData[1]=(byte)0xFF;
        ucTxData[2]=(byte)0xFF;
        ucTxData[3]=(byte)0xFF;

        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,4);
        if (0!=nRet) {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        while (true) {
            nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
            if (0!=nRet) {
                Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                return false;
            }
            if (ucRxData[0] != ucTxData[0] + 0x40) {
                if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {  //ECU返回响应挂起(0x7F ... 0x78)
                    SystemClock.sleep(50); //延时接着读取
                    continue;
                }
                else {
                    Log.v("Diag_ClearDTC", "Unknow response.");
                    return false;
                }
            } else {
                break;
            }
        }
        return true;
    }

    @Override
    public boolean InitServcie() {
        int nRet;

        //初始化诊断服务
        diagService=new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        //先停止诊断服务
        nRet=diagService.StopKwpService();
        if (0==nRet) {
            Log.i("DiagService", "StopKwpService Success.");
        } else {
            Log.e("DiagService", "StopKwpService Error.EcuEurekaECR");
        }
        //打开CAN总线之前先设置工作模式
        nRet=diagService.SetWorkingMode((byte)2);
        if (0==nRet) {
            Log.i("DiagService", "SetWorkingMode Success.EcuEurekaECR");
        } else {
            Log.e("DiagService", "SetWorkingMode Error.EcuEurekaECR");
            return false;
        }

        nChan = 0;
        nChanIndex.setData(0);
        nRet=diagService.StartKwpService((byte)nChan,0x58DAFA01,0x58DA01FA,nChanIndex,(byte)0x14,(byte)0);
        if (0==nRet) {
            Log.i("DiagService", "StartKwpService Success.");
        } else {
            Log.e("DiagService", "StartKwpService Error");
            return false;
        }

        CanLineConfig cfg=new CanLineConfig();

        //根据不同的通道设置波特率
        if(nChan == 0)
        {
            cfg.baud_0 = (short)-32518;
            cfg.bt_0 = 0;
        }
        else if(1==nChan)
        {
            cfg.baud_1 = (short)-32518;
            cfg.bt_1 = 0;
        }
        else if(2==nChan)
        {
            cfg.baud_2 = (short)-32518;
            cfg.bt_2 = 0;
        }
        else if(3==nChan)
        {
            cfg.baud_3 = (short)-32518;
            cfg.bt_3 = 0;
        }
        else if(4==nChan)
        {
            cfg.baud_4 = (short)-32518;
            cfg.bt_4 = 0;
        }
        else
        {
            cfg.baud_0 = (short)-32518;
            cfg.bt_0 = 0;
        }

        nRet=diagService.OpenCANBus(cfg);
        if (0==nRet) {
            Log.i("DiagService", "OpenCANBus Success.");
            // Set only after the bus opens; every Diag_* call returns false until then.
            m_bInitSuccess = true;
            return true;
        } else {
            Log.e("DiagService", "OpenCANBus Error.");
            return false;
        }
    }

    @Override
    public boolean ExitService() {
        int nRet = -1;
        // Cleared first so reads fail at once even if closing fails. The method returns true
        // regardless.
        m_bInitSuccess = false;
        if(diagService!=null)
        {
            nRet=diagService.CloseCANBus();
            if(0==nRet){
                Log.i("DiagService","CloseCANBus 成功");
            }else{
                Log.e("DiagService","CloseCANBus 错误");
            }
            //停止诊断服务
            nRet=diagService.StopKwpService();
            if(0==nRet) {
                Log.i("DiagService","StopKwpService 成功");
            }else{
                Log.e("DiagService","StopKwpService 错误");
            }
        }
        return true;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> list = new ArrayList<>();
        byte[] pData = new byte[255];
        VciInterger pDataSize = new VciInterger();
        if(!m_bInitSuccess){
            return list;
        }

        // One row is added per identifier even when a read fails ("--"), so the list always has 17
        // rows in table order. The m_RxEcuIdList entries must be filled before this runs.
        for(int i = 0;i < 17;i++){
            if(!Diag_ReadEcuID(m_RxEcuIdList[i].nLID, pData, pDataSize)){
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
                continue;
            }

            //显示ECU ID
            m_RxEcuIdList[i].sContent = "";
            //字符类型
            if(1 == m_RxEcuIdList[i].nDataType){
                for(int j=0;j < pDataSize.getData();j++){
                    m_RxEcuIdList[i].sContent += (char)pData[j]; //ASCII转换为字符显示
                }
            }
            //两字节整数
            else if(4 == m_RxEcuIdList[i].nDataType){
                // Two bytes, high byte first, so 0x01 0x2C gives 300.
                int nTemp = ((pData[0]& 0xff) << 8) + (pData[1]& 0xff);
                m_RxEcuIdList[i].sContent = String.format("%d",nTemp);
            }
            //逐字节十进制显示
            else{
                for(int j=0;j < pDataSize.getData();j++)
                {
                    m_RxEcuIdList[i].sContent += String.format("%02d",pData[j]);
                }
            }
            list.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
        }
        return list;
    }

    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();
        int[] dtcBuff = new int[255];
        byte[] dtcStatusBuff = new byte[255];
        VciInterger DtcCount = new VciInterger();

        // Errors come back as a single entry describing the failure, not as an empty list.
        if(!m_bInitSuccess){
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            list.add(cDtc);
            return list;
        }

        if(!Diag_ReadDTC(dtcBuff, dtcStatusBuff, DtcCount)){
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "读取DTC服务错误";
            list.add(cDtc);
            return list;
        }

        for (int i=0;i < DtcCount.getData();i++){
            boolean bFind = false;
            int nIndexFind = 0;
            CDtc cDtc = new CDtc();
            // Linear lookup over all 224 table entries, which must all be non-null.
            for(int j = 0; j < 224;j++){
                if (dtcBuff[i] == m_TotalDtcList[j].nDtc){
                    bFind = true;
                    nIndexFind = j;
                    break;
                }
            }

            if(bFind){
                cDtc.sDtcName = m_TotalDtcList[nIndexFind].sDtcName;
                //当前故障
                if(0x04 == (dtcStatusBuff[i]& 0x04)){
                    cDtc.sDtcName += "[当前故障]";
                }
                //历史故障
                else{
                    cDtc.sDtcName += "[历史故障]";
                }
                // The code is printed as six hex digits, so 0x123456 shows as P123456.
                cDtc.sDtcDes = String.format("P%06X",m_TotalDtcList[nIndexFind].nDtc);
                cDtc.sAdviceDes = m_TotalDtcList[nIndexFind].sAdviceDes;
            }
            else{
                cDtc.sDtcName = "未知故障";
                cDtc.sDtcDes = String.format("P%06X",dtcBuff[i]);
                cDtc.sAdviceDes = "--";
            }
            list.add(cDtc);
        }
        return list;
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<>();

        // nMntSigListSize stays 79 until ReadData resyncs it, so a replaced list of another length
        // is not matched here before then.
        for (int k = 0;k < nMntSigListSize;k++){
            list.add(m_RxMntSigList[k].SubSigList[0].sName);
        }

        return list;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList != null){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> list = new ArrayList<>();
        if(!m_bInitSuccess){
            return list;
        }
        // Resyncs the size with the array, so a list replaced through setM_RxMntSigList is read in
        // full.
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger pDataSize = new VciInterger();
        int nStartByte, nByteNum, nBitPos, nBitNum;
        byte[] pData = new byte[255];

        for (int k = 0;k < nMntSigListSize;k++){
            //读取数据
            int nLID = m_RxMntSigList[k].nLid;
            if(!Diag_ReadEcuData(nLID,pData,pDataSize)){
                m_RxMntSigList[k].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[k].SubSigList[0].sName,m_RxMntSigList[k].SubSigList[0].sContent,m_RxMntSigList[k].SubSigList[0].sUnit));
                continue;
            }
            //锁车信息
            if(1335 == nLID){
                String sTemp;
                // The first four bytes are printed in reverse order, so bytes 12 34 56 78 show as
                // 78563412. %X on a byte prints 0xFF as FF, not as a negative number.
                sTemp = String.format("%02X%02X%02X%02X",pData[3],pData[2],pData[1],pData[0]);
                list.add(new Ckv("锁车状态量-ID",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[4]);
                list.add(new Ckv("锁车状态量-再绑密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[5]);
                list.add(new Ckv("锁车状态量-主动解锁密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[6]);
                list.add(new Ckv("锁车状态量-主动锁车密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[7]);
                list.add(new Ckv("锁车状态量-解绑密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[8]);
                list.add(new Ckv("锁车状态量-绑定状态",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[9]);
                list.add(new Ckv("锁车状态量-主动锁车状态",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[10]);
                list.add(new Ckv("锁车状态量-锁车策略号",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[11]);
                list.add(new Ckv("锁车状态量-被动锁车状态",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                continue;
            }
            //普通数据
            else{
                //标准CAN位处理
                nStartByte = m_RxMntSigList[k].SubSigList[0].nBitOffset / 8;
                nByteNum = (m_RxMntSigList[k].SubSigList[0].nBitLength + 7) / 8;
                nByteNum = nStartByte + nByteNum;
                nBitPos = m_RxMntSigList[k].SubSigList[0].nBitOffset % 8;
                int nTemp = 0;
                // Bit 0x10 of nDataType selects little-endian byte order. The low nibble selects
                // the display format below.
                if (0x10 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0x10)) {
                    //低字节在前
                    for (int m = nStartByte; m < nByteNum; m++) {
                        nTemp += (pData[m]  & 0xff) << ((m - nStartByte) * 8);
                    }
                } else {
                    //高字节在前
                    for (int m = nStartByte; m < nByteNum; m++) {
                        nTemp += (pData[m]  & 0xff) << (nByteNum - m - 1) *8;
                    }
                }
                int nTemp1 = 0;
                nBitNum = m_RxMntSigList[k].SubSigList[0].nBitLength;
                //根据nBitLength依次累加
                for (int n = nBitPos; n < nBitPos + nBitNum; n++) {
                    nTemp1 += (1 << n);
                }
                //按位与运算获取对应的值
                nTemp1 = (nTemp & nTemp1) >> nBitPos;
                String sTemp;
                //根据不同的类型转化，并且枚举型类型处理方案不同，需要单独处理
                if (4 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    // An enum value missing from the table is shown as plain decimal.
                    sTemp=m_RxMntSigList[k].SubSigList[0].enumValue.get(nTemp1);
                    if(sTemp==null)
                    {
                        sTemp = String.format("%d",nTemp1);
                    }
                } else if (5 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%08X",nTemp1);
                } else if (11 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%02X",nTemp1);
                } else if (12 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%04X",nTemp1);
                } else if (7 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    // Type 7 reads the low 8 bits as signed before scaling. Raw 0xF6 is -10, so
                    // with factor 0.5 and offset 40 it shows 35.00.
                    sTemp = String.format("%.2f",((byte)(nTemp1 & 0xFF)) * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset);
                } else if (8 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    // Type 8 does the same with the low 16 bits as a signed short.
                    sTemp = String.format("%.2f",((short)(nTemp1 & 0xFFFF)) * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset);
                } else if (10 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%d",nTemp1);
                } else {
                    sTemp = String.format("%.2f",nTemp1 * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset);
                }
                m_RxMntSigList[k].SubSigList[0].sContent = sTemp;

                list.add(new Ckv(m_RxMntSigList[k].SubSigList[0].sName,m_RxMntSigList[k].SubSigList[0].sContent,m_RxMntSigList[k].SubSigList[0].sUnit));
            }
        }
        return list;
    }
}
