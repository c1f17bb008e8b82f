/*
 * Talks to one engine ECU over CAN through a Bluetooth VCI diagnostic service. It reads
 * identification data, live data and stored fault codes, and clears the codes. InitServcie must
 * run first: it stops any running session, sets the working mode, starts a session with fixed
 * request and reply IDs, and opens the CAN bus; only then does it set the flag that every read and
 * the clear check. Each public read goes through a private Diag_ helper that builds a request in
 * the shared transmit buffer, sends it, skips pending replies until a matching positive reply
 * arrives, and copies the payload into a caller buffer and length holder. The public methods then
 * decode that payload against the tables built in the constructor and return rows of name, value
 * and unit.
 */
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

public class EcuJF14D1 extends Ecu
{
    /**
     * Set true only at the end of a fully successful InitServcie and false by ExitService; every
     * read and the clear return early while it is false.
     */
    private boolean m_bInitSuccess = false;

    /**
     * Request buffer shared by all Diag_ helpers; each helper overwrites its first bytes and sets
     * nTxDataLen before sending, so calls must not overlap.
     */
    public byte[] ucTxData = new byte[260];
    /**
     * Raw reply from GetCanDiagData, with byte 0 the reply service byte; helpers check the
     * reported length against this array before copying.
     */
    public byte[] ucRxData = new byte[260];
    /**
     * Payload buffer that ReadEcuId and ReadData pass into the Diag_ helpers; it holds only the
     * latest reply's data, with its length in vciRxDataLen.
     */
    public byte[] ucRxDataBuff = new byte[260];
    /**
     * CAN channel for the session; InitServcie picks which baud fields to fill from it, and any
     * value other than 0, 1 or 4 falls back to the channel 0 fields.
     */
    public byte ucChan = 0;
    /**
     * Session index that StartKwpService returns through vciIndex; it is passed to every send and
     * receive.
     */
    public byte ucIndex = 0;
    public int nResult = 0;

    /**
     * Reply and request CAN identifiers given to StartKwpService.
     */
    public int nRxID = 0x7E8;
    public int nTxID = 0x7E0;
    /**
     * Flow-control values passed unchanged to StartKwpService.
     */
    public byte ucSTMin = 20;
    public byte ucBSMax = 0;
    public boolean bService = false;
    VciInterger vciIndex = new VciInterger();
    /**
     * Full reply length that GetCanDiagData reports, including the service byte and echo bytes.
     */
    VciInterger vciRxResLen = new VciInterger();
    /**
     * Payload length after a helper strips the echo bytes; in ReadDtc it holds the count of
     * decoded codes instead.
     */
    VciInterger vciRxDataLen = new VciInterger();

    public int nTxDataLen = 0;

    private CanLineConfig canConfig = new CanLineConfig();

    VciDiagProtocolService diagService = null;

    @Override
    public boolean InitServcie() {
        // A new protocol service wraps the global communication service on each init.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // Stopping first ends any session left open; if this step fails nothing has been started
        // yet, so returning false needs no clean-up.
        nResult = diagService.StopKwpService();
        if(nResult != 0)
        {
            Log.v("FlashJF17B", "StopKwpService Error.");
            return false;
        }
        else
        {
            Log.v("FlashJF17B", "StopKwpService success.");
        }

        byte ucStartType = 2;
        nResult = diagService.SetWorkingMode(ucStartType);
        if(nResult !=0)
        {
            Log.v("FlashJF17B", "SetWorkingMode Error.");
            return false;
        }
        else
        {
            Log.v("FlashJF17B", "SetWorkingMode success.");
        }

        // On success vciIndex carries the session index that is read into ucIndex after the bus
        // opens.
        nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIndex, ucSTMin, ucBSMax);
        if(nResult != 0)
        {
            Log.v("FlashJF17B", "StartKwpService Error.");
            return false;
        }
        else
        {
            Log.v("FlashJF17B", "StartKwpService success.");
        }

        // Only the baud and timing fields of the selected channel are set; the other channels'
        // fields keep their defaults.
        if(0 == ucChan)
        {
            canConfig.baud_0 = -32518;
            canConfig.bt_0 = 0;
        }
        else if(1 == ucChan)
        {
            canConfig.baud_1 = -32518;
            canConfig.bt_1 = 0;
        }
        else if(4 == ucChan)
        {
            canConfig.baud_4 = -32518;
            canConfig.bt_4 = 0;
        }
        else
        {
            canConfig.baud_0 = -32518;
            canConfig.bt_0 = 0;
        }

        // If the bus cannot open, the session started above is stopped again, so a failed init
        // leaves no session running.
        nResult = diagService.OpenCANBus(canConfig);
        if (nResult != 0) {
            Log.v("FlashJF17B", "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;
        } else {
            Log.v("FlashJF17B", "OpenCAnBus success.");
        }

        ucIndex = (byte) vciIndex.getData();

        // The flag is set only here, after all four steps succeeded.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // diagService is null only if InitServcie never ran; the bus is closed before the session
        // stops, the reverse of the opening order.
        if (diagService != null) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        m_bInitSuccess = false;
        return true;
    }

    /**
     * Returns one row per identification entry, with "--" as the value where a read fails, and an
     * empty list when not initialised.
     */
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> list = new ArrayList<>();
        if (m_bInitSuccess == false) {
            return list;
        }

        new VciInterger();
        for (int i = 0; i < 17; i++) {
            if (Diag_ReadStoreData(m_RxEcuIdList[i].nLID, ucRxDataBuff, vciRxDataLen)) {
                // Entries keep their content between calls, so it is reset before appending.
                m_RxEcuIdList[i].sContent = "";
                // Type 1 turns each payload byte into one character, as for the VIN text.
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        m_RxEcuIdList[i].sContent += ((char) ucRxDataBuff[j]);
                    }
                } else if (4 == m_RxEcuIdList[i].nDataType) {
                    // Type 4 reads the first two payload bytes as a big-endian number, so 0x01
                    // 0x2C gives "300".
                    int nTmp = (ucRxDataBuff[0] & 0xFF) * 256 + (ucRxDataBuff[1] & 0xFF);
                    m_RxEcuIdList[i].sContent = String.format("%d", nTmp);
                } else {
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        // Other types print each byte as an unsigned decimal of at least two
                        // digits, so 0x80 becomes "128".
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucRxDataBuff[j] & 0xFF);
                    }
                }
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return list;
    }

    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();

        int[] nDtcList = new int[255];
        byte[] nDtcStatus = new byte[255];

        // When not initialised, or when the read fails, the list holds a single row whose name is
        // a read-error text and whose description says which case occurred; the list is not left
        // empty.
        if (!m_bInitSuccess) {
            CDtc mDtc = new CDtc();
            mDtc.sDtcName = "读取错误";
            mDtc.sDtcDes = "ECU未初始化";
            list.add(mDtc);
            return list;
        }

        bService = Diag_ReadDTC(nDtcList, nDtcStatus, vciRxDataLen);
        if (!bService) {
            CDtc mDtc = new CDtc();
            mDtc.sDtcName = "读取错误";
            mDtc.sDtcDes = "读取DTC服务错误";
            list.add(mDtc);
            return list;
        }

        // vciRxDataLen holds the number of codes that Diag_ReadDTC decoded, not a byte count.
        for (int i = 0; i < vciRxDataLen.getData(); i++) {
            CDtc mDtc = new CDtc();
            boolean bFind = false;
            // Linear search of the whole fault table; the first entry with an equal code supplies
            // the name and advice.
            for (int j = 0; j < 361; j++) {
                if (nDtcList[i] == m_TotalDtcList[j].nDtc) {
                    mDtc.sDtcName = m_TotalDtcList[j].sDtcName;
                    // The description is the 24-bit code as six hex digits after "P", so 0x012345
                    // becomes "P012345".
                    mDtc.sDtcDes = String.format("P%06X", nDtcList[i]);
                    mDtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                    bFind = true;
                    break;
                }
            }

            // Codes not in the table still appear, with an unknown-fault name and "--" advice.
            if(!bFind) {
                mDtc.sDtcName = "未知故障";
                mDtc.sDtcDes = String.format("P%06X", nDtcList[i]);
                mDtc.sAdviceDes = "--";
            }

            list.add(mDtc);
        }
        return list;
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<>();
        // Uses the length of the current list, which may have been replaced through
        // setM_RxMntSigList.
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            // Each title is the name of the first sub-signal of each live-data signal, in list
            // order.
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return list;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument is ignored and the previous list stays in use.
        if(m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    @Override
    public String ReadEcuCode() {
        // Not supported on this ECU; returns a fixed message without any bus traffic.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }


    @Override
    public List<Ckv> ReadData() {
        List<Ckv> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            return list;
        }

        // The size is refreshed from the current list, so a list set through setM_RxMntSigList is
        // read in full.
        nMntSigListSize = m_RxMntSigList.length;

        for (int i = 0; i < nMntSigListSize; i++) {
            bService = Diag_ReadECUData(m_RxMntSigList[i].nLid, ucRxDataBuff, vciRxDataLen);
            // A read that fails, or returns fewer bytes than the sub-signal needs, gives "--" for
            // that row.
            if (bService && vciRxDataLen.getData() >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                // Worked example: offset 12 and length 6 give start byte 1 and end byte (4 + 6 +
                // 7) / 8 + 1 = 3, so payload bytes 1 and 2 are combined.
                int nStartByte = m_RxMntSigList[i].SubSigList[0].nBitOffset / 8;
                int nEndByte = (m_RxMntSigList[i].SubSigList[0].nBitOffset % 8 + m_RxMntSigList[i].SubSigList[0].nBitLength + 7) / 8 + nStartByte;
                int nTmp = 0;

                // type 16 is little-endian, all others big-endian
                if (16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    for(int n = nStartByte; n < nEndByte; n++) {
                        // With bytes 1 and 2 as 0x34 0x12 this gives 0x1234, the first byte
                        // lowest.
                        nTmp += (ucRxDataBuff[n] & 0xff) << (8 * (n - nStartByte));
                    }
                }  else {
                    for(int n = nStartByte; n < nEndByte; n++) {
                        // The same bytes 0x34 0x12 give 0x3412 here, the first byte highest.
                        nTmp += (ucRxDataBuff[n] & 0xff) << (8 * (nEndByte - n - 1));
                    }
                }

                int nMask = 0;
                // Builds nBitLength ones starting at bit nBitOffset % 8; for offset 12 and length
                // 6 the mask covers bits 4 to 9 (0x3F0), and the shift below leaves a 6-bit value.
                for (int j = m_RxMntSigList[i].SubSigList[0].nBitOffset % 8; j < m_RxMntSigList[i].SubSigList[0].nBitOffset % 8 + m_RxMntSigList[i].SubSigList[0].nBitLength; j++) {
                    nMask += (1 << j);
                }
                nTmp &= nMask;
                nTmp >>= m_RxMntSigList[i].SubSigList[0].nBitOffset % 8;

                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 4 looks the value up in the enum map; a value with no entry shows as
                    // its decimal number.
                    String content = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTmp);
                    if(content == null) {
                        content = String.format("%d", nTmp);
                    }
                    m_RxMntSigList[i].SubSigList[0].sContent = content;
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%08X", nTmp);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", nTmp);
                } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%04X", nTmp);
                } else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 7 treats the low byte as signed, so 0xFE is -2; with factor 0.5 and
                    // offset 40 this gives "39.00".
                    byte cTmp = (byte) (nTmp & 0xff);
                    double dLinearTmp = cTmp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", dLinearTmp);
                } else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 8 treats the low 16 bits as signed, so 0xFFFF is -1 before scaling.
                    short sTmp = (short) (nTmp & 0xffff);
                    double dLinearTmp = sTmp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", dLinearTmp);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nTmp);
                } else {
                    // All other types scale the unsigned value linearly and show two decimals.
                    double dLinearTmp = nTmp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", dLinearTmp);
                }

                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        return list;
    }

    @Override
    public boolean ClearDtc() {
        if (!m_bInitSuccess) {
            return false;
        }

        // Diag_ClearDTC repeats the init check, so false here means either no session or a clear
        // that failed or was rejected.
        bService = Diag_ClearDTC();
        if (!bService) {
            return false;

        }
        return true;
    }

    @Override
    public void Exit() {
        // Without a protocol service, which only InitServcie creates, the Bluetooth link is left
        // connected.
        if (diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    private boolean Diag_ClearDTC() {
        if (!m_bInitSuccess) {
            return false;
        }

        // Service 0x14 with group 0xFFFFFF clears all diagnostic information; the positive reply
        // starts with 0x54.
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;
        nTxDataLen = 4;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if(nResult == 0) { //判断函数是否调用成功
            while (true) {
                // Each pass waits up to TIME_OUT for one reply.
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if(nResult == 0) { //判断函数是否调用成功
                    if(ucRxData[0] == (ucTxData[0] + 0x40)) {
                        return true;
                    } else {
                        // A negative reply 0x7F with code 0x78 means the ECU is still working; the
                        // loop waits 50 ms and reads again, for as many such replies as arrive.
                        if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
                            SystemClock.sleep(50);
                            continue;
                        } else {
                            Log.v("Diag_ClearDTC","Unknow response.");
                            return false;
                        }
                    }
                } else { //GetCanDiagData函数调用失败
                    Log.v("Diag_ClearDTC","GetCanDiagData Error.");
                    return false;
                }
            }
        } else {
            Log.v("Diag_ClearDTC","SendCanDiagData Error.");
            return false;
        }
    }

    private boolean Diag_ReadStoreData(int nId, byte[] ucBuff, VciInterger vciDataLen) {
        if(!m_bInitSuccess) {
            return false;
        }
        // Service 0x22 with a two-byte identifier, high byte first; the positive reply is 0x62
        // plus the identifier echo, so the payload starts at byte 3.
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((nId & 0xFF00) >> 8);
        ucTxData[2] = (byte) (nId & 0xff);
        nTxDataLen = 3;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if(nResult == 0) { //判断函数是否调用成功
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if(nResult == 0) { //判断函数是否调用成功
                    if(ucRxData[0] == (ucTxData[0] + 0x40)) {
                        int nResLen = vciRxResLen.getData();
                        // Rejects a reply too short for the echo or too long for either buffer
                        // before copying; a 20-byte reply gives 17 payload bytes.
                        if (nResLen < 3 || nResLen > ucRxData.length || nResLen - 3 > ucBuff.length) {
                            Log.v("Diag_ReadStoreData","Invalid response length.");
                            return false;
                        }
                        vciDataLen.setData(nResLen - 3);
                        System.arraycopy(ucRxData, 3, ucBuff, 0, vciDataLen.getData());
                        return true;
                    } else {
                        if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
                            SystemClock.sleep(50);
                            continue;
                        } else {
                            Log.v("Diag_ReadStoreData","Unknow response.");
                            return false;
                        }
                    }
                } else { //GetCanDiagData函数调用失败
                    Log.v("Diag_ReadStoreData","GetCanDiagData Error.");
                    return false;
                }
            }
        } else {
            Log.v("Diag_ReadStoreData","SendCanDiagData Error.");
            return false;
        }
    }

    private boolean Diag_ReadECUData(int nId, byte[] ucBuff, VciInterger vciDataLen) {
        if(!m_bInitSuccess) {
            return false;
        }
        // Service 0x21 takes a one-byte local identifier from the low byte of nId; the reply 0x61
        // echoes that byte, so the payload starts at byte 2.
        ucTxData[0] = 0x21;
        ucTxData[1] = (byte) (nId & 0xff);
        nTxDataLen = 2;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if(nResult == 0) { //判断函数是否调用成功
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if(nResult == 0) { //判断函数是否调用成功
                    if(ucRxData[0] == (ucTxData[0] + 0x40)) {
                        int nResLen = vciRxResLen.getData();
                        if (nResLen < 2 || nResLen > ucRxData.length || nResLen - 2 > ucBuff.length) {
                            Log.v("Diag_ReadECUData","Invalid response length.");
                            return false;
                        }
                        vciDataLen.setData(nResLen - 2);
                        System.arraycopy(ucRxData, 2, ucBuff, 0, vciDataLen.getData());
                        return true;
                    } else {
                        if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
                            SystemClock.sleep(50);
                            continue;
                        } else {
                            Log.v("Diag_ReadECUData","Unknow response.");
                            return false;
                        }
                    }
                } else { //GetCanDiagData函数调用失败
                    Log.v("Diag_ReadECUData","GetCanDiagData Error.");
                    return false;
                }
            }
        } else {
            Log.v("Diag_ReadECUData","SendCanDiagData Error.");
            return false;
        }
    }

    private boolean Diag_ReadDTC(int[] nDtcList, byte[] nDtcStatus, VciInterger vciDataLen) {
        if(!m_bInitSuccess) {
            return false;
        }

        // Service 0x19, sub-function 0x02, status mask 0x01: report the stored codes whose status
        // matches the mask.
        ucTxData[0] = 0x19;
        ucTxData[1] = (byte) 0x02;
        ucTxData[2] = (byte) 0x01;
        nTxDataLen = 3;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if(nResult == 0) { //判断函数是否调用成功
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if(nResult == 0) { //判断函数是否调用成功
                    if(ucRxData[0] == (ucTxData[0] + 0x40)) {
                        int nResLen = vciRxResLen.getData();
                        if (nResLen < 3 || nResLen > ucRxData.length
                                || (nResLen - 3) / 4 > nDtcList.length || (nResLen - 3) / 4 > nDtcStatus.length) {
                            Log.v("Diag_ReadDTC","Invalid response length.");
                            return false;
                        }
                        // After the three-byte header each code takes 4 bytes, 3 for the code and
                        // 1 for status; an 11-byte reply gives (11 - 3) / 4 = 2 codes, and a
                        // trailing partial record is dropped.
                        vciDataLen.setData((nResLen - 3) / 4);
                        for(int i = 0; i < vciDataLen.getData(); i++) {
                            // Code bytes 0x01 0x23 0x45 become 0x012345.
                            nDtcList[i] = (ucRxData[3 + i * 4 + 0] & 0xff) * 256 * 256 + (ucRxData[3 + i * 4 + 1] & 0xff) * 256 + (ucRxData[3 + i * 4 + 2] & 0xff);
                            nDtcStatus[i] = ucRxData[3 + i * 4 + 3];
                        }
                        return true;
                    } else {
                        if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
                            SystemClock.sleep(50);
                            continue;
                        } else {
                            Log.v("Diag_ReadDTC","Unknow response.");
                            return false;
                        }
                    }
                } else { //GetCanDiagData函数调用失败
                    Log.v("Diag_ReadDTC","GetCanDiagData Error.");
                    return false;
                }
            }
        } else {
            Log.v("Diag_ReadDTC","SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Filled by InitSetDiagData; ReadEcuId reads all 17 entries in order.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[17];

    /**
     * Field initialisers run in textual order, so this count is already 79 when the array below is
     * sized.
     */
    public int nMntSigListSize = 79;
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];


    /**
     * Fault table that ReadDtc searches; its size matches the 361 bound used there.
     */
    private CDtc[] m_TotalDtcList = new CDtc[361];

    public EcuJF14D1() {
        // Field initialisers have run before the constructor body, so the arrays exist when they
        // are filled.
        InitSetDiagData();
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. Entry 0 is the VIN that its flasher writes (FlashJF14D1:
     * 0xF190).
     */
    private void InitSetDiagData() {
        for (int i = 0; i < m_RxEcuIdList.length; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // Only entry 0 gets a name, identifier and type; the other 16 entries are left as newly
        // built objects.
        m_RxEcuIdList[0].sName = "VIN";
        m_RxEcuIdList[0].nLID = 0xF190;
        m_RxEcuIdList[0].nDataType = 1;
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            // Each live-data signal is marked as having one sub-signal.
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        for (int i = 0; i < m_TotalDtcList.length; i++) {
            m_TotalDtcList[i] = new CDtc();
        }
    }
}
