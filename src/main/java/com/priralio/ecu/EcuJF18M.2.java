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

/**
 * Each instance talks to one ECU at request ID 0x7E0 and response ID 0x7E8. All requests share the
 * tx/rx buffers below, so only one request may be in flight per instance.
 */
public class EcuJF18M extends Ecu {

    public int nMntSigListSize=114;
    private boolean m_bInitSuccess=false;
    public byte ucTxData[]=new byte[260];
    public byte ucRxData[]=new byte[260];
    public byte ucRxDataBuff[]=new byte[260];
    public byte ucChan=0;
    public byte ucIndex=0;
    public int nResult=0;
    public int nRxID=0x7e8;
    public int nTxID=0x7e0;
    public byte ucSTMin=20;
    public byte ucBSMax=0;
    public boolean bService=false;
    VciInterger vciIndex=new VciInterger();
    VciInterger vciRxResLen=new VciInterger();
    VciInterger vciRxDataLen=new VciInterger();
    public int nTxDataLen=0;
    private CanLineConfig canConfig=new CanLineConfig();
    VciDiagProtocolService diagService=null;

    /**
     * The order matters. Any earlier session is stopped first, then the mode is set, and the
     * service is started, which fills vciIndex. The CAN bus is opened last. m_bInitSuccess turns
     * true only when every step returns 0.
     */
    @Override
    public boolean InitServcie() {

        diagService=new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        nResult=diagService.StopKwpService();
        if(0==nResult) {
            Log.v("InitServcie", "StopKwpService success.");
        }
        else {
            Log.v("InitServcie", "StopKwpService Error.");
            return false;
        }

        nResult=diagService.SetWorkingMode((byte)0x02);
        if(0==nResult) {
            Log.v("InitServcie", "SetWorkingMode success.");
        }
        else {
            Log.v("InitServcie", "SetWorkingMode Error.");
            return false;
        }

        nResult=diagService.StartKwpService(ucChan,nRxID,nTxID,vciIndex,ucSTMin,ucBSMax);
        if(0==nResult) {
            Log.v("InitServcie", "StartKwpService success.");
        }
        else {
            Log.v("InitServcie", "StartKwpService Error.");
            return false;
        }

        // Only the channel's own baud/bt fields are set. Any channel other than 1 or 4 falls back
        // to the channel 0 fields.
        if(0==ucChan) {
            canConfig.baud_0=-32518;
            canConfig.bt_0=0x00;
        }
        else if(1==ucChan) {
            canConfig.baud_1=-32518;
            canConfig.bt_1=0x00;
        }
        else if(4==ucChan){
            canConfig.baud_4=-32518;
            canConfig.bt_4=0x00;
        }
        else {
            canConfig.baud_0=-32518;
            canConfig.bt_0=0x00;
        }
        nResult=diagService.OpenCANBus(canConfig);
        if(0==nResult) {
            Log.v("InitServcie", "OpenCAnBus success.");
        }
        else {
            Log.v("InitServcie", "OpenCAnBus Error.");
            // The service was already started above, so it is stopped again here. Without that, a
            // failed init would leave it running.
            diagService.StopKwpService();
            return false;
        }
        // All later Send/Get calls address the session through this index.
        ucIndex=(byte)vciIndex.getData();
        m_bInitSuccess=true;
        return true;
    }

    @Override
    public boolean ExitService() {
        if(diagService!=null) {
            // Shutdown reverses the init order: the bus is closed before the service is stopped.
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        m_bInitSuccess=false;
        return true;
    }

    /**
     * These arrays start with null elements. Every entry must be filled in before ReadEcuId,
     * ReadDtc or ReadData runs.
     */
    public  CDiagEcuIdSignal m_RxEcuIdList[]=new CDiagEcuIdSignal[5];
    public  CDiagMntSignal m_RxMntSigList[]=new CDiagMntSignal[nMntSigListSize];
    private CDtc m_TotalDtcList[]=new CDtc[235];

    /**
     * Sends a 0x22 read with a 16-bit identifier, high byte first. It copies the payload after the
     * 3-byte echo (response ID plus identifier) into rxBuf.
     */
    private boolean DiagReadECUID(int nLid, byte[] rxBuf, VciInterger rxLen) {

        if(false==m_bInitSuccess) return false;

        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nLid&0xff00)>>8);
        ucTxData[2]=(byte)(nLid&0xff);
        nTxDataLen=3;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    // A positive response echoes the request ID plus 0x40, here 0x62. For example,
                    // a 7-byte response leaves 4 payload bytes in rxLen.
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        rxLen.setData(vciRxResLen.getData()-3);
                        System.arraycopy(ucRxData,3,rxBuf, 0, rxLen.getData());
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagReadECUID", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagReadECUID", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagReadECUID", "SendCanDiagData Error.");
            return false;
        }
    }

    private boolean DiagReadECUData(int nLid,byte[] rxBuf,VciInterger rxLen) {

        if(false==m_bInitSuccess) return false;

        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nLid&0xff00)>>8);
        ucTxData[2]=(byte)(nLid&0xff);
        nTxDataLen=3;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        rxLen.setData(vciRxResLen.getData()-3);
                        System.arraycopy(ucRxData,3,rxBuf, 0, rxLen.getData());
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagReadECUData", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagReadECUData", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagReadECUData", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Requests 0x19 0x02 with status mask 0x0C. After the 3-byte header, each record is a 3-byte
     * DTC followed by one status byte.
     */
    private boolean DiagReadDTC(int[] dtcListBuf,byte[] statusListBuf,VciInterger rxLen) {

        if(false==m_bInitSuccess) return false;

        ucTxData[0]=0x19;
        ucTxData[1]=0x02;
        ucTxData[2]=(byte)0x0C;
        nTxDataLen=3;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        // For example, 11 received bytes give (11-3)/4 = 2 records. Trailing bytes
                        // short of a full record are dropped.
                        rxLen.setData((vciRxResLen.getData()-3)/4);
                        for(int i=0;i<rxLen.getData();i++) {
                            // The three DTC bytes are joined high byte first. For example, 01 23
                            // 45 gives 0x012345.
                            dtcListBuf[i]=((0xff&ucRxData[4*i+3+0])*256*256)+((0xff&ucRxData[4*i+3+1])*256)+(0xff&ucRxData[4*i+3+2]);
                            statusListBuf[i]=(byte)(0xff&ucRxData[4*i+3+3]);
                        }
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagReadDTC", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagReadDTC", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagReadDTC", "SendCanDiagData Error.");
            return false;
        }
    }

    private boolean DiagClearDTC() {

        if(false==m_bInitSuccess) return false;

        // 0xFFFFFF selects every DTC group.
        ucTxData[0]=0x14;
        ucTxData[1]=(byte)0xFF;
        ucTxData[2]=(byte)0xFF;
        ucTxData[3]=(byte)0xFF;
        nTxDataLen=4;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagClearDTC", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagClearDTC", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagClearDTC", "SendCanDiagData Error.");
            return false;
        }
    }

    @Override
    public List<Ckv> ReadEcuId() {

        List<Ckv> listKv=new ArrayList<>();
        if(false==m_bInitSuccess) return listKv;

        for (int i=0;i<5;i++) {
            bService = DiagReadECUID(m_RxEcuIdList[i].nLID,ucRxDataBuff,vciRxDataLen);
            if (false == bService) {
                m_RxEcuIdList[i].sContent = "--";
                listKv.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
                continue;
            }
            m_RxEcuIdList[i].sContent="";
            // Data type 1 is raw characters and type 3 is hex per byte. Type 4 is the first two
            // bytes read as one big-endian number. Anything else prints each byte as signed
            // decimal.
            if(1==m_RxEcuIdList[i].nDataType) {
                for(int k=0;k<vciRxDataLen.getData();k++) {
                    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+(char)ucRxDataBuff[k];
                }
            }
            else if(3==m_RxEcuIdList[i].nDataType) {
                for(int k=0;k<vciRxDataLen.getData();k++) {
                    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+String.format("%02X",(byte)ucRxDataBuff[k]);
                }
            }
            else if(4==m_RxEcuIdList[i].nDataType) {
                // For example, bytes 0x01 0x2C give 300.
                int nData=((0xff&ucRxDataBuff[0])<<8)+((0xff&ucRxDataBuff[1])<<0);
                m_RxEcuIdList[i].sContent=String.format("%d",nData);
            }
            else {
                for(int k=0;k<vciRxDataLen.getData();k++) {
                    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+String.format("%02d",(byte)ucRxDataBuff[k]);
                }
            }
            listKv.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));

        }
        return listKv;
    }

    @Override
    public List<CDtc> ReadDtc() {

        List<CDtc> listDtc=new ArrayList<>();
        int[] dtcListBuffer=new int[255];
        byte[] statusListBuffer=new byte[255];

        if(false==m_bInitSuccess) {
            CDtc t=new CDtc();
            t.sDtcName="读取错误";
            t.sDtcDes="ECU未初始化";
            listDtc.add(t);
            return listDtc;
        }

        bService=DiagReadDTC(dtcListBuffer,statusListBuffer,vciRxDataLen);

        if(false==bService) {
            CDtc t=new CDtc();
            t.sDtcName="读取错误";
            t.sDtcDes="读取DTC服务错误";
            listDtc.add(t);
            return listDtc;
        }

        //确认是否存在
        for(int i=0;i<vciRxDataLen.getData();i++) {

            //查已存故障
            CDtc t=new CDtc();
            boolean bExist=false;
            int j;
            for(j=0;j<235;j++) {
                if(dtcListBuffer[i]==m_TotalDtcList[j].nDtc) {
                    bExist=true;
                    break;
                }
            }

            //存在的故障取得现实文字
            if(bExist) {
                t.sDtcName = m_TotalDtcList[j].sDtcName;
                // The full 24-bit value is printed as six hex digits after "P".
                t.sDtcDes = String.format("P%06X", dtcListBuffer[i]);
                t.sAdviceDes=m_TotalDtcList[j].sAdviceDes;
            }
            //未知故障
            else {
                t.sDtcName = "未知故障";
                t.sDtcDes = String.format("P%06X", dtcListBuffer[i]);
                t.sAdviceDes="--";
            }
            listDtc.add(t);
        }

        return listDtc;
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> listKv=new ArrayList<>();

        // Uses the current nMntSigListSize. It stays at 114 until ReadData resets it to the length
        // of a list passed in through setM_RxMntSigList.
        for (int i=0;i<nMntSigListSize;i++) {
            listKv.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return listKv;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null list is ignored and the current one is kept.
        if(m_RxMntSigList!=null)
        this.m_RxMntSigList = m_RxMntSigList;
    }

    @Override
    public List<Ckv> ReadData() {

        List<Ckv> listKv=new ArrayList<>();

        if(false==m_bInitSuccess) return listKv;

        // Keeps the count in step with a list replaced through setM_RxMntSigList.
        nMntSigListSize=m_RxMntSigList.length;

        for (int i=0;i<nMntSigListSize;i++) {
            bService = DiagReadECUData(m_RxMntSigList[i].nLid,ucRxDataBuff,vciRxDataLen);
            if (false == bService) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                listKv.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
            }
            else {
                // The signal occupies nBitLength bits starting at nBitOffset within the payload.
                // For example, offset 12 and length 4 give bytes 1..1, remain 4, mask 0xF0, and
                // then a shift right by 4.
                int nBitOffset=m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength=m_RxMntSigList[i].SubSigList[0].nBitLength;
                int nBitDataMax=0;
                int nByteDataBegin=nBitOffset/8;
                int nByteDataEnd=nByteDataBegin+(nBitLength+7)/8;
                int nBitRemain=nBitOffset%8;
                int nDataTotal=0;

                // Data type 16 assembles the bytes little-endian, and every other type big-endian.
                // For example, bytes 12 34 give 0x3412 as type 16 and 0x1234 otherwise.
                if(16==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    for(int j=nByteDataBegin;j<nByteDataEnd;j++) {
                        nDataTotal+=(0xff&ucRxDataBuff[j])<<(j-nByteDataBegin)*8;
                    }
                }
                else {
                    for(int j=nByteDataBegin;j<nByteDataEnd;j++) {
                        nDataTotal+=(0xff&ucRxDataBuff[j])<<(nByteDataEnd-j-1)*8;
                    }
                }

                // Builds a mask of nBitLength ones starting at bit nBitRemain. For example, remain
                // 4 and length 4 give 0xF0.
                for(int j=nBitRemain;j<nBitRemain+nBitLength;j++)
                {
                    nBitDataMax+=(1<<j);
                }
                nDataTotal=(nDataTotal&nBitDataMax)>>nBitRemain;

                // Type 4 maps the raw value to a label. A value with no label is shown as a plain
                // decimal.
                if(4==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=m_RxMntSigList[i].SubSigList[0].enumValue.get(nDataTotal);
                    if(null==m_RxMntSigList[i].SubSigList[0].sContent) {
                        m_RxMntSigList[i].SubSigList[0].sContent=String.format("%d",nDataTotal);
                    }
                }
                else if(5==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%08X",nDataTotal);
                }
                else if(11==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%02X",nDataTotal);
                }
                else if(12==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%04X",nDataTotal);
                }
                else if(7==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 7 treats the low byte as signed before scaling. For example, 0xFF
                    // becomes -1, which gives -1*factor+offset.
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%.2f",(byte)(0xff&nDataTotal)*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }
                else if(8==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 8 treats the low 16 bits as signed. For example, 0xFFFE becomes -2.
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%.2f",(short)(0xffff&nDataTotal)*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }
                else if(10==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%d",nDataTotal);
                }
                else {
                    // The default is unsigned raw*factor+offset with two decimals. For example,
                    // raw 100, factor 0.5 and offset -40 give "10.00".
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%.2f",nDataTotal*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }

                listKv.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }

        return listKv;
    }

    @Override
    public boolean ClearDtc() {
        if(false==m_bInitSuccess) return false;
        bService=DiagClearDTC();
        if(false==bService) return false;

        return true;
    }

    @Override
    public void Exit() {
        // Skipped when init never ran. Otherwise the shared link to the device is dropped, not
        // just this ECU's session.
        if(diagService==null) return;
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }
}
