package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

/**
 * Diagnostic driver for one ECU type, built on UDS-style requests over CAN: read and clear DTCs,
 * and read live data signals one identifier at a time. Every public operation brackets its traffic
 * with InitServcie and ExitService and needs m_bInitSuccess set first.
 */
public class EcuEDC17C81GL extends Ecu
{
    /**
     * Starts at 95, but ReadData overwrites it with the length of m_RxMntSigList. ReadDataTitle
     * relies on it never exceeding that length.
     */
    public int nMntSigListSize = 95;
    //是否完成诊断初始化
    private boolean m_bInitSuccess = false;
    /**
     * The send and receive buffers are shared by every request method, so each request overwrites
     * the last. Calls must not overlap.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nRxMntSigCnt = 0;
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * The length 349 is repeated as the search bound in ReadDtc, so both must change together.
     * Every entry must be non-null before ReadDtc runs.
     */
    private CDtc[] m_TotalDtcList = new CDtc[349];
    public int nChan = 0;
    public VciInterger nIndex = new VciInterger();

    /**
     * Bound to whatever gVciComSer holds when this object is constructed.
     */
    VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

    /**
     * Sends ReadDTCInformation, sub-function 0x02, with status mask 0x0C. Fills Dtc and DtcState
     * and puts the number of records in rsp_Len. Returns false on a send error, a receive error, a
     * negative reply or any other reply.
     */
    private boolean Diag_ReadDTC(int[] Dtc, byte[] DtcState, VciInterger rsp_Len)
    {
        VciInterger rx_Len = new VciInterger();
        ucTxData[0] = 0x19;    //ReadDTC
        ucTxData[1] = 0x02;
        ucTxData[2] = 0x0C;

        if (diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3) == 0) {
            while (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, rx_Len, TIME_OUT) == 0) {
                // A positive reply echoes the service id plus 0x40, for example 0x19 gives 0x59.
                if (ucRxData[0] != (ucTxData[0] + 0x40)) {    //Reject Response

                    if (0x7F == ucRxData[0]) { //0x7F Invalid 诊断拒绝
                        // Byte 2 of a 0x7F reply is the reason code. 0x78 means the ECU is still
                        // busy, so it waits and reads again. The wait only ends when a real reply
                        // arrives or GetCanDiagData stops returning 0.
                        if (0x78 == ucRxData[2]) {  //响应等待，继续接收
                            SystemClock.sleep(200);
                            continue;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        return false;
                    }
                } else {
                    int nRxLen = Math.min(rx_Len.getData(), ucRxData.length);
                    // Three header bytes come first, then 4-byte records of a 3-byte code and a
                    // status byte. For example, 11 received bytes give (11-3)/4 = 2 records. The
                    // count is capped to the caller's arrays.
                    int nDtcCnt = Math.max(0, (nRxLen - 3) / 4);
                    nDtcCnt = Math.min(nDtcCnt, Math.min(Dtc.length, DtcState.length));
                    rsp_Len.setData(nDtcCnt);

                    for (int i = 0; i < rsp_Len.getData(); i++) {
                        //转换高位和低位得到DTC
                        Dtc[i] = (ucRxData[4 * i + 3] & 0x00ff) * 256 * 256 + (ucRxData[4 * i + 4] & 0x00ff) * 256 + (ucRxData[4 * i + 5] & 0x00ff);
                        DtcState[i] = (byte) (ucRxData[4 * i + 6] & 0x00FF);
                    }

                    return true;
                }
            }
            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        }

        Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        return false;
    }

    /**
     * Sends ClearDiagnosticInformation for group 0xFFFFFF, which covers all groups. Reply
     * handling, including the 0x78 wait, matches Diag_ReadDTC.
     */
    private boolean Diag_ClearDTC()
    {
        VciInterger rx_Len = new VciInterger();

        ucTxData[0] = 0x14;    //ClearDTC
        ucTxData[1] = (byte)0xFF;
        ucTxData[2] = (byte)0xFF;
        ucTxData[3] = (byte)0xFF;

        if (diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 4) == 0) {
            while (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, rx_Len, TIME_OUT) == 0) {
                if (ucRxData[0] != (ucTxData[0] + 0x40)) {    //Reject Response

                    if (0x7F == ucRxData[0]) { //0x7F Invalid 诊断拒绝
                        if (0x78 == ucRxData[2]) {  //响应等待，继续接收
                            SystemClock.sleep(200);
                            continue;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        return false;
                    }
                } else
                    return true;
            }
            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        }

        Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        return false;
    }
    private boolean Diag_TesterPresent()
    {
        VciInterger rx_Len = new VciInterger();

        ucTxData[0] = (byte)0x3E;
        ucTxData[1] = (byte)0x00;

        if (diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3) == 0) {
            while (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, rx_Len, TIME_OUT) == 0) {
                if (ucRxData[0] != (ucTxData[0] + 0x40)) {    //Reject Response

                    if (0x7F == ucRxData[0]) { //0x7F Invalid 诊断拒绝
                        if (0x78 == ucRxData[2]) {  //响应等待，继续接收
                            SystemClock.sleep(200);
                            continue;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        return false;
                    }
                } else
                    return true;
            }
            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        }

        Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        return false;
    }
    /**
     * Every failure path returns a one-entry list describing the error rather than an empty list.
     * An empty list therefore means the ECU reported no codes.
     */
    @Override
    public List<CDtc> ReadDtc()
    {
        List<CDtc> list = new ArrayList<>();
        int[] nDtcList = new int[255];
        byte[] nDtcStateList = new byte[255];
        VciInterger nDtcCnt = new VciInterger();

        if(!InitServcie())
        {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }
        if(!m_bInitSuccess)
        {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }
        if(!Diag_ReadDTC(nDtcList, nDtcStateList, nDtcCnt))
        {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            list.add(dtc);
        }
        else
        {
            CDtc dtcList;
            boolean bFindDtc;
            for(int i=0; i<nDtcCnt.getData(); i++)
            {
                bFindDtc = false;
                dtcList = new CDtc();
                for(int j=0; j<349; j++)
                {
                    if(nDtcList[i] == m_TotalDtcList[j].nDtc)
                    {
                        dtcList.sDtcName = m_TotalDtcList[j].sDtcName;
                        // The 3-byte code is shown as six hex digits, for example 0x123456 becomes
                        // "P123456".
                        dtcList.sDtcDes = String.format("P%06X", m_TotalDtcList[j].nDtc);
                        dtcList.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                        bFindDtc = true;
                        break;
                    }
                }
                // Codes missing from the table are still listed, labelled as unknown.
                if(bFindDtc != true)
                {
                    dtcList.sDtcName = "未知故障";
                    dtcList.sDtcDes = String.format("P%06X", nDtcList[i]);
                    dtcList.sAdviceDes = "--";
                }
                //存在，则判断是否是历史故障
                if(1 == (nDtcStateList[i] & 0x01))
                    dtcList.sDtcName = dtcList.sDtcName + "(当前故障)";
                else
                    dtcList.sDtcName = dtcList.sDtcName + "(历史故障)";
                // Bit 0 of the status byte marks a current fault. A clear bit marks a history
                // fault.
                list.add(dtcList);
            }
        }
        ExitService();

        return list;
    }
    @Override
    public List<String> ReadDataTitle()
    {
        List<String> list = new ArrayList<>();
        for(int i=0; i<nMntSigListSize; i++)
        {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return list;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and the current list is kept. The array is stored as given, not
     * copied.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if(m_RxMntSigList != null)
            this.m_RxMntSigList = m_RxMntSigList;
    }

    /**
     * Sends one ReadDataByIdentifier request per signal, in list order. Each signal adds exactly
     * one Ckv, using "--" when sending fails, receiving fails or the reply is not positive. The
     * result therefore lines up with m_RxMntSigList.
     */
    @Override
    public List<Ckv> ReadData()
    {
        List<Ckv> list = new ArrayList<>();

        int nLid;
        byte[] ucDataBuf = new byte[255];
        double dblValue;

        if(!InitServcie())
            return list;
        if(!m_bInitSuccess)
            return list;

        nMntSigListSize = m_RxMntSigList.length;
        nRxMntSigCnt = nMntSigListSize;

        for(int nMntSigCnt=0; nMntSigCnt<nMntSigListSize; nMntSigCnt++)
        {
            //交互LID
            nLid = m_RxMntSigList[nMntSigCnt].nLid;
            ucTxData[0] = 0x22;
            ucTxData[1] = (byte) ((nLid & 0xFF00) >> 8);
            ucTxData[2] = (byte) ((nLid & 0xFF));

            if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
                Log.i("DiagService", "ReadData SendCanDiagData Success.");
            }
            else
            {
                Log.e("DiagService", "ReadData SendCanDiagData Error."+String.format("%02X", ucTxData[1]));
                {
                    m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent =	"--";
                    list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                }
                continue;
            }
            //从Rx数据列表里面获取数据
            VciInterger rx_Len = new VciInterger();
            if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, rx_Len, TIME_OUT) == 0)
            {
                Log.i("DiagService","ReadData GetCanDiagData Success");
                String sTemp = "ECU DATA RX -> ";
                for (int i = 0; i < rx_Len.data && i < ucRxData.length; i++)
                {
                    sTemp += String.format("%02X ",ucRxData[i]);
                }
                Log.e("DiagService", String.format("LID - %02X -", nLid)+sTemp);
                //处理接收数据
                int nRealDataLen = Math.max(0, Math.min(rx_Len.data, ucRxData.length) - 3);
                nRealDataLen = Math.min(nRealDataLen, ucDataBuf.length);

                //信号正响应
                if (0x62 == ucRxData[0])
                {

                    System.arraycopy(ucRxData, 3, ucDataBuf, 0, nRealDataLen);
                    {
                        //提取子信号各个字段数据
                        int nBitOffset = m_RxMntSigList[nMntSigCnt].SubSigList[0].nBitOffset;
                        int nBitLength = m_RxMntSigList[nMntSigCnt].SubSigList[0].nBitLength;
                        // The field covers whole bytes from nBitOffset/8, with its length rounded
                        // up to bytes, read big-endian. For example, offset 0, length 16 and bytes
                        // 01 2C give 0x012C = 300. The value is built in an int, so fields wider
                        // than 4 bytes do not fit.
                        int nStartByte = nBitOffset / 8;
                        int nEndByte = nStartByte + (nBitLength + 7) / 8;    //按子节Round
                        int nBitOffsetInByte = nBitOffset % 8;
                        int nHexValue = 0;
                        //从HexData中转换存在nHexValue中,Motorola序
                        for (int i = nStartByte; i < nEndByte; i++)
                            nHexValue += (ucDataBuf[i] & 0x00FF) << (((nEndByte - i) - 1) * 8);

                        //根据offset和length得到nHexValue的有效值
                        int nValidHexValue = 0;
                        // Builds a mask of nBitLength ones starting at the bit offset, then shifts
                        // the result down to bit 0.
                        for (int i = nBitOffsetInByte; i < nBitOffsetInByte + nBitLength; i++)
                            nValidHexValue += (1 << i);
                        nValidHexValue = (nHexValue & nValidHexValue) >> nBitOffsetInByte;

                        //查表解析
                        if (4 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            // A missing enum entry falls back to the decimal raw value.
                            String enumValue = m_RxMntSigList[nMntSigCnt].SubSigList[0].enumValue.get(nValidHexValue);
                            if (null == enumValue)
                            {
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%d", nValidHexValue);
                            }
                            else
                            {
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = enumValue;
                            }
                        }
                        else if (5 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%08X", nValidHexValue);
                        }
                        else if (12 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%04X", nValidHexValue);
                        }
                        else if (11 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%02X", nValidHexValue);
                        }
                        else if (10 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%d", nValidHexValue);
                        }
                        else if (6 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            // Only type 6 treats the low 16 bits as signed. For example, 0xFFF6 is
                            // -10, and with factor 0.1 and offset 0 it shows "-1.00". All other
                            // numeric types are scaled as unsigned.
                            dblValue = ((short) (nValidHexValue & 0x0000FFFF)) * m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearFactor
                                    + m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearOffset;
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%.2f", dblValue);
                        }
                        else
                        {
                            dblValue = nValidHexValue * m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearFactor
                                    + m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearOffset;
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%.2f", dblValue);
                        }
                        list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                    }
                }
                //信息拒绝响应
                else if (0x7F == ucRxData[0])
                {
                    m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                    continue;
                }
                //未知响应
                else
                {
                    m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                    continue;
                }
            }
            else
            {
                Log.e("DiagService","ReadData GetCanDiagData Error"+ String.format("%02X", ucTxData[1]));
                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent =	"--";
                list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                        m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                        m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                continue;
            }
        }
        ExitService();
        return list;
    }
    @Override
    public boolean ClearDtc()
    {

        if(!InitServcie())
        {
            return false;
        }
        if(!m_bInitSuccess)
            return false;

        if(!Diag_ClearDTC())
        {
            ExitService();
            return false;
        }

        ExitService();
        return true;
    }
    /**
     * gVciComSer is a static shared object, so this drops the Bluetooth link for every user of it,
     * not only this ECU.
     */
    @Override
    public void Exit()
    {
        if(diagService == null)
            return;

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }
}
