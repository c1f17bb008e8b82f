package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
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

/**
 * Diagnostic access to this ECU through VciDiagProtocolService using request/response services
 * 0x22, 0x19 and 0x14. Every request reuses ucTxData and ucRxData, so calls must not overlap.
 */
public class EcuEDC17C63DPF extends Ecu {
    //数据流信号个数。
    public int nMntSigListSize = 83;

    //Ecu初始化成功标志。
    private boolean m_bInitSuccess = false;

    //发送数据缓存。
    public byte[] ucTxData = new byte[1024];

    //接收数据缓存。
    public byte[] ucRxData = new byte[1024];

    //////////ECU ID信息。
    //ECU ID信号列表。
    public CDiagEcuIdSignal [] m_RxEcuIdList= new CDiagEcuIdSignal[8];
    //数据流信号列表。
    public CDiagMntSignal []  m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    //////////DTC信息。
    //ECU支持的全部故障码。
    private CDtc[] m_TotalDtcList = new CDtc[521];
    //ECU通讯的服务类。
    VciDiagProtocolService diagService = null;


    /**
     * Decodes one combined response into name/value text, one entry per signal in signalMap order.
     * The LinkedHashMap keeps that order for the caller.
     */
    private Map<String, String> parseData() {
        Map<String, String> res = new LinkedHashMap<String, String>();
        //发送总长度指针
        int nTxBeginPos = 0;
        int nPos = 0;
        //每个信号对应的长度
        int byteLen = 0;
        int value = 0;
        // Bytes 4 and 5 hold the payload length, high byte first (0x01, 0x02 gives 258). It is
        // capped so the copy from offset 6 stays inside ucRxData.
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

        nTxBeginPos =this.ucTxData[1] + 1;
        //遍历个信号模板，在payload中解析对应的数据
        for (Map.Entry<Integer, CDiagMntSignal> entry: this.signalMap.entrySet()) {
            int nLID = entry.getKey();
            CDiagMntSignal signal =entry.getValue();
            CDiagMntSubSignal[] subsigs =signal.SubSigList;
            int nSubSigCnt =signal.nSubSigCnt;
            // The last sub-signal sets the byte count, so nSubSigCnt must be at least 1. For
            // example, offset 8 and length 16 give (8 + 16) / 8 = 3 bytes.
            CDiagMntSubSignal subSig = subsigs[nSubSigCnt - 1];
            //当前信号所占字节数
            byteLen = (subSig.nBitOffset + subSig.nBitLength) / 8;
            // Once the payload is used up, the remaining signals get no entry at all, not even
            // "--".
            if (nPos >= realData.length) {
                continue;
            }
            // Each segment must start with the positive response byte, which is the request byte
            // plus 0x40.
            if (this.ucTxData[0] + 0x40 == realData[nPos] ) {
                nPos += nTxBeginPos;
                // Bytes are summed high byte first: 0x12, 0x34 gives 0x12 * 256 + 0x34 = 4660.
                for (int i = nPos; i < nPos + byteLen; i++) {
                    //高字节在前
                    value = (int) (value + ((int) realData[i] & 0xFF) * Math.pow(256, nPos + byteLen - i - 1));
                }
                nPos += byteLen;
                Double dbReturn = 0.0;
                int nDataType = subsigs[0].nDataType;
                String sContent = "";
                switch (nDataType) {
                    case 0: {//整型
                        dbReturn = (value * subsigs[0].dbLinearFactor + subsigs[0].dbLinearOffset);
                        sContent = String.format("%.1f", dbReturn) + subsigs[0].sUnit;
                        res.put(subsigs[0].sName, sContent);

                        break;
                    }
                    case 4: {//枚举型
                        Map<Integer, String> mapData = subsigs[0].enumValue;
                        // The scaled value is cast to int, which truncates toward zero, before the
                        // enum lookup.
                        int nEnum = (int) (value * subsigs[0].dbLinearFactor + subsigs[0].dbLinearOffset);
                        if (mapData.containsKey(nEnum)) {
                            res.put(subsigs[0].sName, mapData.get(nEnum));
                        } else {
                            res.put(subsigs[0].sName, "未知状态");
                        }
                        break;
                    }
                    case 5: //Hex值。
                    {
                        sContent = String.format("%02X", value) + subsigs[0].sUnit;
                        res.put(subsigs[0].sName, sContent);
                        break;
                    }
                }

                // value accumulates across the inner loop, so it must be cleared before the next
                // signal.
                value = 0;

            } else {
                // A segment without the positive response byte is skipped as 3 bytes, and the
                // signal shows "--".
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

        // Diag_ReadDTC caps the count it reports to this array's length.
        int[] nDTC = new int[255];//255为最大故障码支持个数。

        VciInterger dtcNum = new VciInterger();

        // Failures come back as a single pseudo-DTC entry, not as an empty list.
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
            // This is a linear scan, and every one of the 521 table entries must be filled, or the
            // comparison throws.
            for (nIndex = 0; nIndex < 521; nIndex++) {
                if (nDTC[i] == m_TotalDtcList[nIndex].nDtc) {
                    bFinded = true;
                    break;
                }
            }

            if (true == bFinded) {
                dtc.sDtcName = m_TotalDtcList[nIndex].sDtcName;
                // The 3-byte code is printed as six hex digits: 0x123456 gives "P123456".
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

    @Override
    public List<String> ReadDataTitle() {

        List<String> dataList = new ArrayList<String>();
        //获取当前ECU的数据流标题。

        for (int i = 0; i < nMntSigListSize; i++) {
            // The bound is nMntSigListSize. Only ReadData sets it to the array length, so before
            // that it is 83.
            dataList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }

        return dataList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument is ignored and the current list is kept.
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

        // One scratch buffer serves every signal. boundedPayloadLength keeps each copy within its
        // 255 bytes.
        byte[] sRDataBuf = new byte[255];

        //获取数据流。
        for (int i = 0; i < nMntSigListSize; i++) {
            boolean bRet;

            bRet = Diag_ReadEcuData(m_RxMntSigList[i].nLid, sRDataBuf, nRLen);

            // A failed read shows "--" and the remaining signals are still read.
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

            // For example, offset 12 and length 4 give start byte 1, one byte and start bit 4.
            int nStartByte = nBitOff / 8;
            int nByteNum = (nBitLength + 8 - 1) / 8;
            int nStartBit = nBitOff % 8;
            for (int j = nStartByte; j < nStartByte + nByteNum; j++) {
                // The first byte gets the highest shift, so the value is assembled big-endian.
                nValue += (sRDataBuf[j] & 0xFF) << (8 * (nByteNum - j + nStartByte - 1));
            }

            int nBitBegin = nStartBit;
            int nBitSum = 0;
            // This builds a mask of nBitLength ones starting at nStartBit. Start 4 and length 4
            // give 0xF0; the shift below then leaves 4 bits.
            for (int j = nBitBegin; j < nBitBegin + nBitLength; j++) {
                nBitSum += 1 << j;
            }

            nValue &=  nBitSum;
            nValue >>= nStartBit;

            //根据枚举字符串获得对应字符串。
            String sTempString = "";
            // A value missing from the enum table falls back to its decimal text.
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
                // The low 16 bits are read as signed before scaling: 0xFFFE becomes -2.
                sTempString = String.format("%.2f", (((short) (nValue & 0xFFFF)) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor +
                        m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
            }
            //其他数据都先强制转换为int型。
            else {
                // Everything else is scaled as an unsigned int value and shown with two decimals.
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

    @Override
    public void Exit() {
        if (null== diagService) {
            return;
        }
        // The disconnect goes through the global VciComServiceObj, not through diagService.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    private boolean Diag_ReadEcuID(int lid, byte[] pRData, VciInterger nRLen) {
        boolean bResULT = false;

        // Request 0x22 with a 16-bit identifier, high byte first: 0xF190 is sent as 0xF1 0x90.
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((0xFF00 & lid) >> 8);
        ucTxData[2] = (byte)(0xFF & lid);

        int ECODE = diagService.SendCanDiagData( (byte) 0,  (byte) 0, ucTxData, 3);
        if (0 == ECODE) {
            VciInterger dataLen = new VciInterger();
            ECODE = diagService.GetCanDiagData( (byte) 0, (byte) 0, ucRxData, dataLen, TIME_OUT);
            if (0 == ECODE) {
                if (ucRxData[0] == (byte) (ucTxData[0] + 0x40)) {
                    nRLen.setData(boundedPayloadLength(dataLen.getData(), pRData));
                    // The payload starts after the response byte and the two echoed identifier
                    // bytes.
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
                // 0x62 is the positive response to request 0x22.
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
     * The length is the received length minus the 3 header bytes, limited by the room in ucRxData
     * and in pRData, and never negative. For example, 20 bytes received into a 255-byte buffer
     * gives 17.
     */
    private int boundedPayloadLength(int nRxLen, byte[] pRData) {
        int nLen = Math.min(nRxLen - 3, Math.min(ucRxData.length - 3, pRData.length));
        return Math.max(0, nLen);
    }

    private boolean Diag_ReadDTC(int[] nDTC_Code, VciInterger nDTC_num) {
        boolean bResULT = false;
        int nErrCode;
        VciInterger rDataNum = new VciInterger();

        //发送故障读取请求。
        ucTxData[0] = 0x19;
        ucTxData[1] = 0x02;
        ucTxData[2] = 0x0C;

        nErrCode = diagService.SendCanDiagData( (byte) 0,  (byte) 0, ucTxData, 3);
        if (0 == nErrCode) {
            //获取数据。
            while (true) {
                nErrCode = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rDataNum, TIME_OUT);
                if (0 == nErrCode) {
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        // After 3 header bytes, each record is 4 bytes long. For example, 15 bytes
                        // received gives (15 - 3) / 4 = 3 codes.
                        int nCount = (rDataNum.getData() - 3) / 4;
                        // The count never exceeds the caller's array or what ucRxData can hold.
                        nCount = Math.min(nCount, Math.min(nDTC_Code.length, (ucRxData.length - 3) / 4));
                        nDTC_num.setData(Math.max(0, nCount));
                        for (int j = 0; j < nDTC_num.getData(); j++) {
                            // The first 3 bytes of a record form the code, high byte first. The
                            // fourth byte is not used.
                            nDTC_Code[j] = ((int) ucRxData[j * 4 + 3] & 0xFF) * 256 * 256
                                    + ((int) ucRxData[j * 4 + 4] & 0xFF) * 256
                                    + ((int) ucRxData[j * 4 + 5] & 0xFF);
                        }
                        bResULT = true;
                        break;
                    } else if (0x7F == ucRxData[0]) {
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

    private boolean Diag_ClearDTC() {
        boolean bResULT = false;
        int nErrCode;
        VciInterger rDataNum = new VciInterger();

        //发送故障清除请求。
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;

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
        // Fills all 8 slots of m_RxEcuIdList before any slot is indexed.
        for (int i = 0; i < 8; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }

        m_RxEcuIdList[0].sName = "VIN码";
        m_RxEcuIdList[0].nLID = 0xF190;
        m_RxEcuIdList[0].sContent = "--";
        m_RxEcuIdList[0].sUnit = "";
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

}
