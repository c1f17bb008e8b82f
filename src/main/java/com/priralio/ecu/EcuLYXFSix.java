/*
 * Talks to one ECU over CAN through the VCI diagnostic service. InitServcie sets up the service
 * and the bus and then sets m_bInitSuccess; every read, DTC and clear path checks that flag before
 * sending anything, and ExitService clears it. Each request is built in the shared ucTxData buffer
 * and sent with SendCanDiagData, and GetCanDiagData writes the reply into the shared ucRxData
 * buffer. A reply counts as positive only when its first byte equals the request byte plus 0x40.
 * The public methods turn the replies into display rows: Ckv for identification and live data,
 * CDtc for fault codes.
 */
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

import java.util.ArrayList;
import java.util.List;

public class EcuLYXFSix extends Ecu {

    /**
     * Row count for live data; setM_RxMntSigList and ReadData resync it to the array length, and
     * ReadDataTitle loops up to it.
     */
    public int nMntSigListSize = 65;

    /**
     * Gate for all ECU traffic; true only after every setup step in InitServcie succeeded, false
     * again once ExitService runs.
     */
    private boolean m_bInitSuccess = false;

    /**
     * Request and reply scratch buffers shared by every Diag_ method; each request overwrites
     * them, so two calls must not run at once.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    /**
     * Slots 0 and 1 are read with the 0x1A request, slots 2 to 6 with the 0x22 request.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[7];


    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    /**
     * Lookup table for fault codes; ReadDtc scans all 301 entries for a match.
     */
    private CDtc[] m_TotalDtcList = new CDtc[301];

    VciDiagProtocolService diagService = null;


    /**
     * Opened as its sibling EcuLDSix opens its unit: stop any running service, working mode 2, the
     * diagnostic service on request 0x7E0 / reply 0x7E8, then the CAN bus at 500 kbit/s.
     */
    @Override
    public boolean InitServcie() {
        // Kept in the field even when a later step fails, so ExitService and Exit still act on it.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // A failed stop is only logged, since no service may be running yet; every later failure
        // aborts setup.
        if (diagService.StopKwpService() == 0) {
            Log.i("DiagService", "StopKwpService Success.");
        } else {
            Log.e("DiagService", "StopKwpService Error.");
        }

        if (diagService.SetWorkingMode((byte) 2) != 0) {
            Log.e("DiagService", "SetWorkingMode Error.");
            return false;
        }

        VciInterger vciIndex = new VciInterger();
        if (diagService.StartKwpService((byte) 0, 0x7e8, 0x7e0, vciIndex, (byte) 0x14, (byte) 0) != 0) {
            Log.e("DiagService", "StartKwpService Error");
            return false;
        }

        CanLineConfig canCfg = new CanLineConfig();
        canCfg.baud_0 = (short) 0x81F4;
        canCfg.bt_0 = (short) 0;
        if (diagService.OpenCANBus(canCfg) != 0) {
            Log.e("DiagService", "OpenCANBus Error.");
            return false;
        }

        // Set only here, after all three setup steps returned 0.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // Cleared first, so reads fail fast even if closing the bus or service fails below.
        m_bInitSuccess = false;

        // Nothing was ever opened when InitServcie never ran.
        if (diagService == null){
            return true;
        }

        if (diagService.CloseCANBus() == 0) {
            Log.i("DiagService","CloseCANBus 成功");
        } else {
            Log.e("DiagService","CloseCANBus 错误");
        }

        if (diagService.StopKwpService() == 0) {
            Log.i("DiagService","StopKwpService 成功");
        } else {
            Log.e("DiagService","StopKwpService 错误");
        }

        return true;

    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ecuIds = new ArrayList<>();
        // Before init the list is empty, not filled with "--" rows.
        if (!m_bInitSuccess) {
            return ecuIds;
        }
        boolean ret;
        byte[] ReData = new byte[255];
        VciInterger pInteger = new VciInterger();
        // Entry 0x1A answers carry the payload after two header bytes. A failed read still yields
        // a "--" row, so the list always has one row per slot.
        for (int i = 0; i < 2; i++) {
            ret = Diag_ReadEcuID(m_RxEcuIdList[i].nLID, ReData, pInteger);
            if (ret == false) {
                m_RxEcuIdList[i].sContent = "--";
                ecuIds.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent = "";
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < pInteger.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) ReData[j];
                    }
                } else {
                    // Non-text data is shown as one zero-padded decimal per byte, e.g. bytes 0x0C
                    // 0x05 give "1205"; a byte of 100 or more gives three digits.
                    for (int j = 0; j < pInteger.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", ReData[j] & 0xff);
                    }
                }
                ecuIds.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            }
        }
        // Same decoding as above, but these slots use the 0x22 request with a 16-bit identifier.
        for (int i = 2; i < 7; i++) {
            ret = Diag_ReadEEPromData(m_RxEcuIdList[i].nLID, ReData, pInteger);
            if (ret == false) {
                m_RxEcuIdList[i].sContent = "--";
                ecuIds.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                m_RxEcuIdList[i].sContent = "";
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < pInteger.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) ReData[j];
                    }
                } else {
                    for (int j = 0; j < pInteger.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", ReData[j] & 0xff);
                    }
                }
                ecuIds.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            }
        }
        return ecuIds;
    }

    private boolean Diag_ReadEcuID(int nLID, byte[] pRevData, VciInterger pRevLength) {
        if (m_bInitSuccess != true) {
            return false;
        }
        //发数据
        ucTxData[0] = 0x1A;
        // Only the low byte of the identifier is sent.
        ucTxData[1] = (byte) (nLID & 0xff);

        int ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2);
        if (ret == 0) {
            Log.v("DiagService", "SendCanDiagData success.");
            VciInterger pRevLen = new VciInterger();
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pRevLen, TIME_OUT) != 0) {
                Log.v("DiagService", "GetCanDiagData Error.");
                return false;

            } else {
                Log.v("DiagService", "GetCanDiagData success.");

            }

            // The byte cast makes the compare exact, e.g. 0x1A + 0x40 gives 0x5A.
            if (ucRxData[0] == (byte) (ucTxData[0] + 0x40))//说明收到肯定响应
            {
                // The reply starts with the response byte and the echoed identifier, so the
                // payload is two bytes shorter; a zero-length payload is still accepted.
                int nDataLen = pRevLen.getData() - 2;
                // Rejects a payload too big for the caller's buffer or a reported length beyond
                // ucRxData, so the copy below stays in range.
                if (nDataLen < 0 || nDataLen > pRevData.length || pRevLen.getData() > ucRxData.length) {
                    Log.v("DiagService", "Invalid response length.");
                    return false;
                }
                pRevLength.setData(nDataLen);
                System.arraycopy(ucRxData, 2, pRevData,0,pRevLength.getData());
                return true;
            } else {
                Log.v("DiagService", "Unknow response.");
                return false;
            }

        } else {
            Log.v("DiagService", "SendCanDiagData Error.");
            return false;
        }
    }

    private boolean Diag_ReadEEPromData(int lid, byte[] pRevData, VciInterger pRevLength) {
        if (m_bInitSuccess != true) {
            return false;
        }
        int ret;
        //发数据
        ucTxData[0] = 0x22;
        // Identifier sent high byte first, e.g. 0xF190 goes out as 0xF1 0x90.
        ucTxData[1] = (byte) ((lid & 0xff00) >> 8);
        ucTxData[2] = (byte) (lid & 0xff);


        ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);
        if (ret == 0) {
            Log.v("DiagService", "SendCanDiagData success.");
            VciInterger pRevLen = new VciInterger();

            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pRevLen, TIME_OUT) != 0) {
                Log.v("DiagService", "GetCanDiagData Error.");
                return false;
            } else {
                Log.v("DiagService", "GetCanDiagData success.");
            }
            //收数据
            if (ucRxData[0] == (byte) (ucTxData[0] + 0x40)) {//说明收到肯定响应
                // The reply repeats both identifier bytes, so the payload starts at index 3.
                int nDataLen = pRevLen.getData() - 3;
                if (nDataLen < 0 || nDataLen > pRevData.length || pRevLen.getData() > ucRxData.length) {
                    Log.v("DiagService", "Invalid response length.");
                    return false;
                }
                pRevLength.setData(nDataLen);
                System.arraycopy(ucRxData,3,pRevData,0,pRevLength.getData());
                return true;
            } else {
                Log.v("DiagService", "Unknow response.");
                return false;
            }

        } else {
            Log.v("DiagService", "SendCanDiagData Error.");
            return false;
        }
    }

    //========================================DTC部分========================================

    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> Dtc = new ArrayList<>();
        int[] DtcCodeList = new int[255];
        VciInterger pDtcNumber = new VciInterger();
        // Unlike ReadEcuId, a failure here returns one error entry rather than an empty list, so
        // the caller always has a row to show.
        if (!m_bInitSuccess) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            Dtc.add(dtc);
            return Dtc;
        }
        if (Diag_ReadDTC(DtcCodeList, pDtcNumber)) {
            for (int i = 0; i < pDtcNumber.getData(); i++) {
                CDtc dtc = new CDtc();
                int nFoundFlag = 0;
                int j;
                // Linear search; on a match j stays at the matching index because of the break.
                for (j = 0; j < 301; j++) {
                    if (DtcCodeList[i] == m_TotalDtcList[j].nDtc) {
                        nFoundFlag = 1;
                        break;
                    }
                }
                if (1 == nFoundFlag) {
                    dtc.sDtcName = m_TotalDtcList[j].sDtcName;
                    // The code is shown as P plus four hex digits, e.g. 0x0123 becomes "P0123".
                    dtc.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                    dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                } else {
                    dtc.sDtcName = "未知故障";
                    dtc.sDtcDes = String.format("P%04X", DtcCodeList[i]);
                    dtc.sAdviceDes = "--";
                }
                Dtc.add(dtc);
            }

        } else {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            Dtc.add(dtc);
            return Dtc;
        }
        return Dtc;
    }

    private boolean Diag_ReadDTC(int[] pDtcCodeList, VciInterger pDtcNumber) {
        if (m_bInitSuccess != true) {
            return false;
        }
        int ret;
        // Request byte 0x17 followed by three 0xFF bytes.
        ucTxData[0] = 0x17;
        ucTxData[1] = (byte) 0xff;
        ucTxData[2] = (byte) 0xff;
        ucTxData[3] = (byte) 0xff;

        ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4);
        VciInterger pRevLen = new VciInterger();
        if (ret == 0) {
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pRevLen, TIME_OUT) != 0) {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == (byte) (ucTxData[0] + 0x40)) {//说明收到肯定响应
            // The reported length is capped at the buffer size before it is used for bounds below.
            int nRevLen = Math.min(pRevLen.getData(), ucRxData.length);
            // Byte 1 is the code count and each code then takes two bytes. The count is capped by
            // the output array and by the bytes received: a 7-byte reply claiming 3 codes gives
            // (7-2)/2 = 2.
            int nDtcNumber = ucRxData[1] & 0xff;
            nDtcNumber = Math.min(nDtcNumber, pDtcCodeList.length);
            nDtcNumber = Math.min(nDtcNumber, Math.max(0, (nRevLen - 2) / 2));
            pDtcNumber.setData(nDtcNumber);
            for (int i = 0; i < pDtcNumber.getData(); i++) {
                // Codes are big-endian, e.g. 0x01 0x23 gives 0x0123 = 291.
                pDtcCodeList[i] = (ucRxData[i * 2 + 2] & 0xff) * 256 + (ucRxData[i * 2 + 3] & 0xff);
            }
            return true;
        } else {
            Log.v("Diag_ReadDTC", "Unknow response.");
            return false;
        }
    }


    //========================================数据流部分========================================
    @Override
    public List<String> ReadDataTitle() {
        List<String> ecuTitles = new ArrayList<>();
        for (int i = 0; i < nMntSigListSize; i++) {
            // Uses only the first sub-signal of each entry, like ReadData.
            ecuTitles.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return ecuTitles;

    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null list is ignored, and the size follows the new array so later loops match it.
        if (m_RxMntSigList != null){
            this.m_RxMntSigList = m_RxMntSigList;
            this.nMntSigListSize = m_RxMntSigList.length;
        }
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> ecuDatas = new ArrayList<>();
        if (!m_bInitSuccess) {
            return ecuDatas;
        }
        // Resynced here so the loop never runs past a list replaced through the public field.
        nMntSigListSize = m_RxMntSigList.length;
        boolean ret;
        byte[] ReData = new byte[255];
        VciInterger pInteger = new VciInterger();
        for (int i = 0; i < nMntSigListSize; i++) {
            ret = Diag_ReadEcuData(m_RxMntSigList[i].nLid, ReData, pInteger);
            // The read also fails when the payload is shorter than the sub-signal says it needs,
            // and that entry shows "--".
            if (ret == false || pInteger.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                ecuDatas.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                // 按位偏移和位长度从响应数据中取出原始值
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                int nAbsByteOffset, nAbsByteLen, nAbsBitOffset;

                int buffer = 0;
                // The first byte is nBitOffset / 8. nAbsByteLen is used as an exclusive end index,
                // covering every byte the bits touch. With offset 12 and length 6, bytes 1 and 2
                // are read, since 1 + (4+6+7)/8 = 3.
                nAbsByteOffset = nBitOffset / 8;
                nAbsByteLen = ((nBitOffset % 8 + nBitLength + 7) / 8) + nAbsByteOffset;
                nAbsBitOffset = nBitOffset % 8;


                // Packs the bytes big-endian into an int; in the example buffer is ReData[1]<<8 |
                // ReData[2].
                for (int b = nAbsByteOffset; b < nAbsByteLen; b++) {
                    buffer += ((ReData[b] & 0xff) << (8 * (nAbsByteLen - b - 1)));
                }
                int nValue = 0x00;
                int nMask = 0x00;
                // Builds a mask of nBitLength ones starting at the in-byte offset, counted from
                // the low end of the packed value; the example gives 0x3F0 and then a shift right
                // by 4.
                for (int b = nAbsBitOffset; b < (nAbsBitOffset + nBitLength); b++) {
                    nMask += 1 << b;
                }
                nValue = (buffer & nMask) >> nAbsBitOffset;

                // The data type chooses the display: 4 is an enum name or, if the value is
                // unmapped, the raw number; 5, 12 and 11 are hex of 8, 4 and 2 digits; 10 is plain
                // decimal; the rest are scaled.
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) { //枚举型数据输出
                    //判断枚举值不存在
                    if (m_RxMntSigList[i].SubSigList[0].enumValue.get(nValue) == null) {
                        m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nValue);
                    } else {
                        m_RxMntSigList[i].SubSigList[0].sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(nValue);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {//Hex int
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%08X", nValue);
                } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {//Hex WORD
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%04X", nValue);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) { //Hex BYTE
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", nValue);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nValue);
                } else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {//有符号16位值
                    // Type 6 treats the low 16 bits as signed before scaling, e.g. 0xFFFE becomes
                    // -2.
                    short _temp = (short) (nValue & 0xffff);
                    double value = _temp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;

                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", value);
                } else {
                    // Value times factor plus offset, with two decimals; e.g. 100 with factor 0.5
                    // and offset -40 gives "10.00".
                    double value = nValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", value);
                }
                ecuDatas.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));

            }
        }
        return ecuDatas;
    }

    private boolean Diag_ReadEcuData(int nLID, byte[] pRevData, VciInterger pRevLength) {
        if (m_bInitSuccess != true) {
            return false;
        }
        //发数据
        ucTxData[0] = 0x21;
        ucTxData[1] = (byte) (nLID & 0xff);

        int ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2);
        VciInterger pRevLen = new VciInterger();
        if (ret == 0) {
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pRevLen, TIME_OUT) != 0) {
                Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == (byte) (ucTxData[0] + 0x40)) {//说明收到肯定响应
            // Payload starts after the response byte and the echoed identifier.
            pRevLength.setData(pRevLen.getData() - 2);//index=2
            // Unlike Diag_ReadEcuID, an empty payload counts as a failed read here.
            if (pRevLength.getData() > 0 && pRevLength.getData() <= pRevData.length
                    && pRevLen.getData() <= ucRxData.length) {
                System.arraycopy(ucRxData, 2, pRevData, 0, pRevLength.getData());
                return true;
            }
            return false;
        } else {
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        }
    }




    //========================================清DTC部分========================================

    @Override
    public boolean ClearDtc() {
        // Returns true only for a positive reply; the reply body is not checked.
        if (!m_bInitSuccess) {
            return false;
        }
        if (!Diag_ClearDTC()) {
            return false;
        }
        return true;
    }

    private boolean Diag_ClearDTC() {
        if (m_bInitSuccess != true) {
            return false;
        }
        int ret;
        // Request byte 0x14 followed by three 0xFF bytes, the same shape as the DTC read request.
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xff;
        ucTxData[2] = (byte) 0xff;
        ucTxData[3] = (byte) 0xff;

        ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4);
        if (ret == 0) {
            VciInterger pRevLen = new VciInterger();

            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pRevLen, TIME_OUT) != 0) {
                Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == (byte) (ucTxData[0] + 0x40)) {//说明收到肯定响应
            return true;
        } else {
            Log.v("Diag_ClearDTC", "Unknow response.");
            return false;
        }
    }

    @Override
    public void Exit() {
        if (diagService == null) {
            return;
        }
        // Drops the shared Bluetooth link without closing the bus or the service; ExitService does
        // those steps.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Fixed "not supported by this ECU" text; no request is sent.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }


    @Override
    public String ReadEcuRunningTime() {

        return "此ECU不支持";
    }

    /**
     * Fills every table slot at construction, so the read loops find objects in every slot.
     */
    public EcuLYXFSix() {
        InitSetDiagData();
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry.
     */
    private void InitSetDiagData() {
        for (int i = 0; i < m_RxEcuIdList.length; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // Each live-data entry is marked with a single sub-signal, matching the reads that use
        // only index 0.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        for (int i = 0; i < m_TotalDtcList.length; i++) {
            m_TotalDtcList[i] = new CDtc();
        }
    }
}
