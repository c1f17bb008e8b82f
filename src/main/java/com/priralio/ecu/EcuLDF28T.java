/*
 * Reads identification data, live signal values and fault codes from one ECU over a CAN diagnostic
 * link, and clears its fault codes, using UDS-style request and reply frames sent through
 * VciDiagProtocolService. InitServcie must succeed first: it opens the service and bus and sets
 * the flag that every read and clear checks. Each public read calls a private helper that sends
 * one request from the shared transmit buffer, waits through response-pending replies, and leaves
 * the payload in shared buffers. The public method then decodes that payload against the signal
 * and fault-code tables built in the constructor, and returns name/value rows. ExitService and
 * Exit tear the link down.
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

public class EcuLDF28T extends Ecu {

    /**
     * The array initializer on the signal list reads this value, so it must stay declared above
     * it; Java runs field initializers in order, and a later declaration would still be 0 there.
     * setM_RxMntSigList and ReadData reset it to the array's length.
     */
    public int nMntSigListSize = 195;

    private boolean m_bInitSuccess = false;

    /**
     * Every helper writes its request into ucTxData and reads each reply into ucRxData. Each
     * request overwrites both buffers, so a reply must be decoded before the next send.
     */
    public byte[] ucTxData = new byte[260];
    public byte[] ucRxData = new byte[260];

    /**
     * Holds the payload of the last identifier read with its three header bytes dropped. ReadEcuId
     * and ReadData decode from it straight after each helper call.
     */
    public byte[] ucRxDataBuff = new byte[260];

    /**
     * Passed to StartKwpService and to every send and receive, and it picks which baud and bt
     * fields InitServcie sets. The default 0 selects the channel 0 fields.
     */
    public byte ucChan = 0;
    public byte ucIndex = 0;
    public int nResult = 0;
    /**
     * These receive and transmit CAN identifiers are handed to StartKwpService.
     */
    public int nRxID = 0x7E8;
    public int nTxID = 0x7E0;

    /**
     * Both values are passed unchanged as the last two arguments of StartKwpService.
     */
    public byte ucSTMin = 20;
    public byte ucBSMax = 0;

    public boolean bService = false;

    /**
     * StartKwpService fills vciIndex, and InitServcie copies it into ucIndex once the bus is open.
     * GetCanDiagData writes the raw reply length into vciRxResLen. vciRxDataLen carries back the
     * clamped payload length, or the record count for fault codes.
     */
    VciInterger vciIndex = new VciInterger();
    VciInterger vciRxResLen = new VciInterger();
    VciInterger vciRxDataLen = new VciInterger();

    public int nTxDataLen = 0;

    private CanLineConfig canConfig = new CanLineConfig();

    VciDiagProtocolService diagService = null;

    // ECU上下发信号定义
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[24];
    /**
     * ReadData and ReadDataTitle use only element 0 of each signal's SubSigList.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * The 707 here must match the hard-coded search bound in ReadDtc.
     */
    private CDtc[] m_TotalDtcList = new CDtc[707];

    @Override
    public boolean InitServcie() {
        // 拉起服务
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // StopKwpService runs before anything is configured, and a nonzero code aborts init with
        // m_bInitSuccess still false.
        nResult = diagService.StopKwpService();
        if (0 != nResult) {
            Log.v("InitServcie", "StopKwpService Error.");
            return false;
        } else {
            Log.v("InitServcie", "StopKwpService success.");
        }

        // 设置工作模式
        nResult = diagService.SetWorkingMode((byte) 2);
        if (0 != nResult) {
            Log.v("InitServcie", "SetWorkingMode Error.");
            return false;
        } else {
            Log.v("InitServcie", "SetWorkingMode success.");
        }

        // 启动服务
        nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIndex, ucSTMin, ucBSMax);
        if (0 != nResult) {
            Log.v("InitServcie", "StartKwpService Error.");
            return false;
        } else {
            Log.v("InitServcie", "StartKwpService success.");
        }

        // 配置参数
        {
            // Only channels 0, 1 and 4 have their own baud and bt fields. Any other channel value
            // sets the channel 0 fields, while ucChan itself still goes unchanged to every send
            // and receive.
            if (0x00 == ucChan) {
                canConfig.baud_0 = (short) 0x81F4;
                canConfig.bt_0 = 0x00;
            } else if (0x01 == ucChan) {
                canConfig.baud_1 = (short) 0x81F4;
                canConfig.bt_1 = 0x00;
            } else if (0x04 == ucChan) {
                canConfig.baud_4 = (short) 0x81F4;
                canConfig.bt_4 = 0x00;
            } else {
                canConfig.baud_0 = (short) 0x81F4;
                canConfig.bt_0 = 0x00;
            }

            // If the bus fails to open, the service started just above is stopped, so a later
            // InitServcie call begins from a stopped service.
            nResult = diagService.OpenCANBus(canConfig);
            if (0 != nResult) {
                Log.v("InitServcie", "OpenCAnBus Error.");
                diagService.StopKwpService();
                return false;
            } else {
                Log.v("InitServcie", "OpenCAnBus success.");
            }

            // The service index is taken only after every step has succeeded.
            ucIndex = (byte) vciIndex.getData();
        }

        // The flag is set only here, so a failure at any step leaves every read and clear
        // returning empty or false.
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // diagService is null until InitServcie has run. The bus closes before the service stops,
        // the reverse of the opening order, and true is returned whatever those calls report.
        if (diagService != null) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        m_bInitSuccess = false;
        return true;
    }

    private boolean DiagReadECUID(int nLID, byte[] ucRxDataBuff, VciInterger vciRxDataLen) {
        if (!m_bInitSuccess) {
            return false;
        }

        // This builds a read-by-identifier request with the identifier big-endian; for example,
        // nLID 0x1234 gives the bytes 0x22 0x12 0x34.
        ucTxData[0] = 0x22;                                       //读取ECUID服务
        ucTxData[1] = (byte) ((nLID & 0xFF00) >> 8);
        ucTxData[2] = (byte) ((nLID & 0x00FF) >> 0);
        nTxDataLen = 3;
        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if (nResult == 0) {
            // A positive reply starts with the request byte plus 0x40, here 0x62. Both bytes are
            // compared as ints after promotion, which matches because the sum stays below 0x80.
            // The reply 0x7F, service, 0x78 means the ECU is still working, so the loop waits 50
            // ms and reads again. Any other reply fails at once. The loop ends on its own only
            // when GetCanDiagData returns nonzero, which is caught below.
            while ((nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT)) == 0) {
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    // The reply is 0x62, the two identifier bytes, then data, so the payload
                    // starts at index 3. A 7-byte reply gives 4 payload bytes, and a 2-byte reply
                    // gives -1, which is clamped to 0.
                    vciRxDataLen.setData(clampLength(vciRxResLen.getData() - 3, Math.min(ucRxData.length - 3, ucRxDataBuff.length)));
                    System.arraycopy(ucRxData, 3, ucRxDataBuff, 0, vciRxDataLen.getData());
                    break;
                } else {
                    if ((0x7F == ucRxData[0]) && (0x78 == ucRxData[2]))
                    {
                        SystemClock.sleep(50);
                    } else {
                        Log.v("DiagReadECUID", "Unknow response.");
                        return false;
                    }
                }
            }

            if (0 != nResult) {
                Log.v("DiagReadECUID", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagReadECUID", "SendCanDiagData Error.");
            return false;
        }

        return true;
    }

    private boolean DiagReadECUData(int nLID, byte[] ucRxDataBuff, VciInterger vciRxDataLen) {
        if (!m_bInitSuccess) {
            return false;
        }

        // Same request, wait loop and payload copy as DiagReadECUID, used here for live-data
        // identifiers.
        ucTxData[0] = 0x22;                                       //读取动态数据流服务
        ucTxData[1] = (byte) ((nLID & 0xFF00) >> 8);
        ucTxData[2] = (byte) ((nLID & 0x00FF) >> 0);
        nTxDataLen = 3;
        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if (nResult == 0) {
            while ((nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT)) == 0) {
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    vciRxDataLen.setData(clampLength(vciRxResLen.getData() - 3, Math.min(ucRxData.length - 3, ucRxDataBuff.length)));
                    System.arraycopy(ucRxData, 3, ucRxDataBuff, 0, vciRxDataLen.getData());
                    break;
                } else {
                    if ((0x7F == ucRxData[0]) && (0x78 == ucRxData[2]))
                    {
                        SystemClock.sleep(50);
                    } else {
                        Log.v("DiagReadECUData", "Unknow response.");
                        return false;
                    }
                }
            }

            if (0 != nResult) {
                Log.v("DiagReadECUData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagReadECUData", "SendCanDiagData Error.");
            return false;
        }

        return true;
    }

    private boolean DiagReadDTC(int[] nFaultCodeBuff, byte[] ucHealthBuff, VciInterger vciRxDataLen) {
        if (!m_bInitSuccess) {
            return false;
        }

        // Reads DTCs by status mask: sub-function 0x02 with mask 0x0C.
        ucTxData[0] = 0x19;                                       //读取故障码服务
        ucTxData[1] = 0x02;
        ucTxData[2] = 0x0C;
        nTxDataLen = 3;
        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if (nResult == 0) {
            while ((nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT)) == 0) {
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    // The positive reply 0x59 carries a sub-function echo and a mask byte, then
                    // 4-byte records. Here the cap is min(255, 255, (260-3)/4) = 64 records.
                    int nMaxCount = Math.min(Math.min(nFaultCodeBuff.length, ucHealthBuff.length), (ucRxData.length - 3) / 4);
                    // For example, an 11-byte reply gives (11-3)/4 = 2 records, and a 3-byte reply
                    // gives 0.
                    vciRxDataLen.setData(clampLength((vciRxResLen.getData() - 3) / 4, nMaxCount));
                    for (int i = 0; i < vciRxDataLen.getData(); i++) {
                        // Each record is a 3-byte big-endian code followed by a status byte; for
                        // example, 0x12 0x34 0x56 0x08 gives code 0x123456 and status 0x08.
                        nFaultCodeBuff[i] = (ucRxData[3 + 4 * i + 0] & 0xFF) * 256 * 256 + (ucRxData[3 + 4 * i + 1] & 0xFF) * 256 + (ucRxData[3 + 4 * i + 2] & 0xFF);
                        ucHealthBuff[i] = (byte) (ucRxData[3 + 4 * i + 3] & 0xFF);
                    }
                    break;
                } else {
                    if ((0x7F == ucRxData[0]) && (0x78 == ucRxData[2]))
                    {
                        SystemClock.sleep(50);
                    } else {
                        Log.v("DiagReadDTC", "Unknow response.");
                        return false;
                    }
                }
            }

            if (0 != nResult) {
                Log.v("DiagReadDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagReadDTC", "SendCanDiagData Error.");
            return false;
        }

        return true;
    }

    /**
     * A negative length becomes 0, and otherwise the length is capped at nMax, with a negative
     * nMax treated as 0. For example, (-1, 257) gives 0 and (300, 257) gives 257.
     */
    private int clampLength(int nLen, int nMax) {
        if (nLen < 0) {
            return 0;
        }
        return Math.min(nLen, Math.max(nMax, 0));
    }

    private boolean DiagClearDTC() {
        if (!m_bInitSuccess) {
            return false;
        }

        // Clear request 0x14 with group 0xFFFFFF, four bytes in all.
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;
        nTxDataLen = 4;
        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
        if (nResult == 0) {
            while ((nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT)) == 0) {
                // The positive reply 0x54 has no payload, so nothing is copied.
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    break;
                } else {
                    if ((0x7F == ucRxData[0]) && (0x78 == ucRxData[2]))
                    {
                        SystemClock.sleep(50);
                    } else {
                        Log.v("DiagClearDTC", "Unknow response.");
                        return false;
                    }
                }
            }

            if (0 != nResult) {
                Log.v("DiagClearDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagClearDTC", "SendCanDiagData Error.");
            return false;
        }

        return true;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> list = new ArrayList<>();

        // Uninitialised calls return an empty list, with no placeholder row, unlike ReadDtc.
        if (!m_bInitSuccess) {
            return list;
        }

        // 逐一读取各ECU信息
        for (int i = 0; i < 24; i++) {
            // The fixed bound 24 matches the size of m_RxEcuIdList. A failed read still adds a row
            // with "--", so the rows stay in table order.
            bService = DiagReadECUID(m_RxEcuIdList[i].nLID, ucRxDataBuff, vciRxDataLen);
            if (!bService) {
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                // 对应数据处理
                m_RxEcuIdList[i].sContent = "";
                // Types 1, 3 and the default take nBitLen/8 bytes starting at byte nBitOffset/8.
                if (1 == m_RxEcuIdList[i].nDataType) {
                    //ASCII码
                    for (int j = 0; j < m_RxEcuIdList[i].nBitLen / 8; j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) ucRxDataBuff[m_RxEcuIdList[i].nBitOffset / 8 + j];
                    }
                } else if (3 == m_RxEcuIdList[i].nDataType) {
                    //HEX码
                    for (int j = 0; j < m_RxEcuIdList[i].nBitLen / 8; j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02X", ucRxDataBuff[m_RxEcuIdList[i].nBitOffset / 8 + j]);
                    }
                } else if (4 == m_RxEcuIdList[i].nDataType) {
                    //前两字节按十进制数值输出
                    int value = (ucRxDataBuff[0] & 0xFF) * 256 + (ucRxDataBuff[1] & 0xFF);
                    // Type 4 ignores the offset and length and reads payload bytes 0 and 1
                    // big-endian; for example, 0x01 0x2C gives "300".
                    m_RxEcuIdList[i].sContent = String.format("%d", value);
                } else {
                    //逐字节按十进制输出
                    for (int j = 0; j < m_RxEcuIdList[i].nBitLen / 8; j++) {
                        // Each byte is written as an unsigned decimal padded to two digits; for
                        // example, 0x05 0x11 gives "0517".
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02d", ucRxDataBuff[m_RxEcuIdList[i].nBitOffset / 8 + j] & 0xFF);
                    }
                }
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return list;
    }

    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();

        // The buffers hold 255 entries, but DiagReadDTC stores at most 64.
        int[] nFaultCodeBuff = new int[255];
        byte[] ucHealthBuff = new byte[255];

        // Both failure paths return a single placeholder row instead of an empty list.
        if (!m_bInitSuccess) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        } else {
            bService = DiagReadDTC(nFaultCodeBuff, ucHealthBuff, vciRxDataLen);
            if (!bService) {
                CDtc dtc = new CDtc();
                dtc.sDtcName = "读取错误";
                dtc.sDtcDes = "读取DTC服务错误";
                list.add(dtc);
                return list;
            } else {
                // After DiagReadDTC, vciRxDataLen holds the record count, not a byte length.
                for (int i = 0; i < vciRxDataLen.getData(); i++) {
                    boolean isExist = false;
                    CDtc dtc = new CDtc();
                    int j = 0;
                    // A linear scan over all 707 entries; the first entry with a matching nDtc
                    // wins, and j keeps its index for the lookup below.
                    for (j = 0; j < 707; j++) {
                        if (nFaultCodeBuff[i] == m_TotalDtcList[j].nDtc) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        dtc.sDtcName = m_TotalDtcList[j].sDtcName;
                        // The code is printed as six hex digits after "P"; for example, 0x123456
                        // gives "P123456".
                        dtc.sDtcDes = String.format("P%06X", nFaultCodeBuff[i]);
                        dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                    } else {
                        dtc.sDtcName = "未知故障";
                        dtc.sDtcDes = String.format("P%06X", nFaultCodeBuff[i]);
                        dtc.sAdviceDes = "--";
                    }
                    list.add(dtc);
                }
            }
            return list;
        }
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> nameList = new ArrayList<>();
        // Each signal must have a non-null SubSigList with an element 0, or this throws.
        for (int i = 0; i < nMntSigListSize; i++) {
            nameList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return nameList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument is ignored. The array is stored by reference, so the caller and this
        // object share the same signal objects.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
            nMntSigListSize = m_RxMntSigList.length;
        }
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> list = new ArrayList<>();

        if (!m_bInitSuccess) {
            return list;
        } else {
            // Resynced here in case the list was replaced through setM_RxMntSigList.
            nMntSigListSize = m_RxMntSigList.length;
            // 逐一读取各信号数据
            for (int i = 0; i < nMntSigListSize; i++) {
                bService = DiagReadECUData(m_RxMntSigList[i].nLid, ucRxDataBuff, vciRxDataLen);
                // A failed read, or a payload shorter than bytesNeeded reports, shows "--" instead
                // of being decoded.
                if (!bService || vciRxDataLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                    m_RxMntSigList[i].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                } else {
                    // 对应数据处理
                    int nBitStart = m_RxMntSigList[i].SubSigList[0].nBitOffset / 8;
                    // The byte count comes from the in-byte offset plus the bit length, rounded up.
                    // Example: offset 12 and
                    // length 4 give start byte 1, end byte 2 and an in-byte offset of 4.
                    int nBitEnd = nBitStart + (m_RxMntSigList[i].SubSigList[0].nBitOffset % 8 + m_RxMntSigList[i].SubSigList[0].nBitLength + 7) / 8;
                    // Bit position of the signal inside its first byte, used for the mask below.
                    int nStartBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset % 8;
                    int nValue = 0;

                    // nDataType 16 assembles the bytes least significant first; every other type
                    // assembles them most significant first. For example, the bytes 0x34 0x12 give
                    // 0x1234 with type 16 and 0x3412 otherwise.
                    if (16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //Intel模式
                        for (int j = nBitStart; j < nBitEnd; j++) {
                            nValue += (ucRxDataBuff[j] & 0xFF) << (8 * (j - nBitStart));
                        }
                    } else {
                        //Motorola模式
                        for (int j = nBitStart; j < nBitEnd; j++) {
                            nValue += (ucRxDataBuff[j] & 0xFF) << (8 * (nBitEnd - j - 1));
                        }
                    }

                    // 位移处理，取出对应信号值
                    int nTemp = 0;
                    // This builds nBitLength one-bits starting at the in-byte offset. With offset
                    // 4 and length 4 the mask is 0xF0, and the shift then leaves a value from 0 to
                    // 15.
                    for (int j = nStartBitOffset; j < nStartBitOffset + m_RxMntSigList[i].SubSigList[0].nBitLength; j++) {
                        nTemp += 0x01 << j;
                    }
                    nValue = (nValue & nTemp) >> nStartBitOffset;
                    String s = "";
                    // Type 4 maps the value through enumValue and falls back to decimal. Types 5,
                    // 11 and 12 print hex with 8, 2 and 4 digits, and 10 prints unsigned decimal.
                    // Types 7 and 8 sign-extend the low 8 or 16 bits before scaling; for example,
                    // raw 0xFE with factor 0.5 and offset 0 gives "-1.00". Type 16 and any other
                    // type take the scaled unsigned path. The "%.2f" output follows the default
                    // locale.
                    if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //有名称按照名称输出
                        s = m_RxMntSigList[i].SubSigList[0].enumValue.get(nValue);
                        if (s == null) {
                            s = String.format("%d", nValue);
                        }
                    } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //输出16进制数值
                        s = String.format("%08X", nValue);
                    } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //输出16进制数值
                        s = String.format("%02X", nValue);
                    } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //输出16进制数值
                        s = String.format("%04X", nValue);
                    } else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //带符号8bit输出
                        s = String.format("%.2f", (byte) (nValue & 0xFF) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                    } else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //带符号16bit输出
                        s = String.format("%.2f", (short) (nValue & 0xFFFF) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                    } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //无符号整数输出
                        s = String.format("%d", nValue);
                    } else {
                        //无符号数值输出
                        s = String.format("%.2f", nValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                    }
                    // The text is also kept on the signal, so callers of getM_RxMntSigList see the
                    // latest values.
                    m_RxMntSigList[i].SubSigList[0].sContent = s;
                    list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                }
            }
        }
        return list;
    }

    @Override
    public boolean ClearDtc() {
        if (!m_bInitSuccess) {
            return false;
        }

        // DiagClearDTC checks the init flag again and returns false on any send, receive or reply
        // error.
        bService = DiagClearDTC();
        if (!bService) {
            return false;
        }
        return true;
    }

    @Override
    public void Exit() {
        // The Bluetooth link is dropped only if InitServcie has run at least once. m_bInitSuccess
        // and the protocol service are left as they are.
        if (diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    @Override
    public String ReadEcuCode() {
        // Fixed text returned without any ECU traffic.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }

    public EcuLDF28T() {
        // The tables are filled at construction, so reads find non-null entries before the first
        // InitServcie call.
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
        // At construction nMntSigListSize is still 195, the length of m_RxMntSigList.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            // The reads use only the first sub-signal of each signal.
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        for (int i = 0; i < m_TotalDtcList.length; i++) {
            m_TotalDtcList[i] = new CDtc();
        }
    }
}
