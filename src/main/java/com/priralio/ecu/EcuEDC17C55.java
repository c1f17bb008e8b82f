/*
 * Runs a diagnostic session with one engine ECU over a K-line link through the VCI Bluetooth
 * service, using KWP2000-style frames. Each frame is a format byte whose low bits give the data
 * length, target 0x11, source 0xF1, the data, and a checksum that is the byte sum modulo 256.
 * InitServcie must succeed first: it sets m_bInitSuccess, and every read or clear checks that flag
 * before touching the link. The request methods build frames in the shared ucTxData buffer and
 * parse replies from ucRxData, where index 3 holds the reply service byte. Each ECU ID, live-data
 * or fault-code entry becomes one display row.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.KLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

public class EcuEDC17C55 extends Ecu {

    public static final String TAG = "DiagService";
    /**
     * Declared before nRxMntSigCnt, so that initializer and the live-data array both see 20;
     * ReadData later overwrites it with the current array length.
     */
    public int nMntSigListSize = 20;

    public static final int nEcuIdListSize = 6;
    /**
     * Sizes both fault-code tables and bounds the code lookup in ReadDtc.
     */
    public static final int nDtcListSize = 476;

    /**
     * Set only at the end of a fully answered InitServcie and cleared by ExitService; reads return
     * empty or error rows while it is false.
     */
    private boolean m_bInitSuccess = false;

    // 缓存部分
    public byte[] ucTxData = new byte[1024];//发送数据
    /**
     * Both buffers are shared by every request. Replies are laid out as format, target, source,
     * service byte at index 3, identifier at 4, data from 5, and the checksum last.
     */
    public byte[] ucRxData = new byte[1024];//接收数据

    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];//ECU ID信号列表
    //nEcuIdListSize 为总共读取ECU ID的条数
    public int nRxMntSigCnt = nMntSigListSize;
    /**
     * Can be replaced through setM_RxMntSigList, so ReadData and ReadDataTitle follow whatever
     * array is current.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nRxMntSigCnt];//要读取的实时数据的信号列表
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];//标准故障码数据表
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];//读取到的故障码列表
    /**
     * Stays null until InitServcie runs; Exit uses that to skip disconnecting when no session was
     * ever started.
     */
    private VciDiagProtocolService diagService = null;

    /**
     * Fills every table slot so that later reads and lookups never meet a null entry.
     */
    public EcuEDC17C55() {
        InitSetDiagData();
    }

    @Override
    public boolean InitServcie() {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Any old K-line session is stopped first; a failure here is only logged and start-up
        // continues.
        if (0 == diagService.StopKLineDiagnose()) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }
        KLineConfig cfg = new KLineConfig();
        cfg.initMode = 0x10;
        cfg.workingMode = 0x00;
        cfg.baudRate = 10400;
        cfg.Tester_InterByteTime_ms = 0;
        cfg.ECU_MaxInterByteTime_ms = 20;
        cfg.ECU_MaxResponseTime_ms = 1000;
        cfg.Tester_MaxNewRequestTime_ms = 5000;
        // Start-communication frame: format 0x81 (one data byte), target, source, service 0x81,
        // then the checksum.
        cfg.init_frame[0] = (byte) 0x81;
        cfg.init_frame[1] = (byte) 0x11;
        cfg.init_frame[2] = (byte) 0xF1;
        cfg.init_frame[3] = (byte) 0x81;
        cfg.init_frame[4] = 0x00;
        // 校验和
        for (int i = 0; i < 4; i++) {
            // Byte += narrows implicitly, so the sum wraps: 0x81+0x11+0xF1+0x81 = 516, stored as
            // 0x04.
            cfg.init_frame[4] += cfg.init_frame[i];
        }
        if (0 == diagService.StartKLineDiagnose(cfg)) {
            Log.i(TAG, "StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StartKLineDiagnose 失败");
            return false;
        }
        VciInterger Vci = new VciInterger();
        // The ECU's answer to the start frame; its service byte must be 0xC1, that is 0x81 + 0x40,
        // the same +0x40 pattern every later check uses.
        if (0 == diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
            Log.i(TAG, "get StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "get StartKLineDiagnose 失败");
            return false;
        }
        if (ucRxData[3] != (byte) 0xC1) {
            Log.i(TAG, "get StartKLineDiagnose 失败111");
            return false;
        } else {
            Log.i(TAG, "get StartKLineDiagnose 成功 111");
        }

        // 初始化 开始
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = 0x10;   // 开始诊断服务
        ucTxData[4] = (byte) 0x81;
        // Checksum for 82 11 F1 10 81: 533 modulo 256 = 0x15.
        ucTxData[5] = 0;
        for (int i = 0; i < 5; i++)
            ucTxData[5] += ucTxData[i];
        if (0 == diagService.SendKLineDiagData(ucTxData, 6)) {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }
        if (0 == diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }
        // 0x50 is the positive answer to service 0x10; any other byte aborts start-up with the
        // flag still false.
        if (ucRxData[3] != (byte) 0x50) {
            Log.e(TAG, "get 开始诊断  失败111");
            return false;
        }
        Log.i(TAG, "get 开始诊断  成功 111");
        // Format 0x87 announces seven data bytes, service 0x83 and six parameter bytes; the
        // checksum loop then gives 862 modulo 256 = 0x5E.
        ucTxData[0] = (byte) 0x87;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x83;
        ucTxData[4] = 0x03;
        ucTxData[5] = 0x00;
        ucTxData[6] = 0x50;
        ucTxData[7] = 0x00;
        ucTxData[8] = (byte) 0xFF;
        ucTxData[9] = 0x00;
        ucTxData[10] = 0x00;
        for (int i = 0; i < 10; i++) {
            ucTxData[10] += ucTxData[i];
        }
        if (0 == diagService.SendKLineDiagData(ucTxData, 11)) {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }
        if (0 == diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }
        // 0xC3 answers service 0x83; only after this third good reply is the session marked ready.
        if (ucRxData[3] != (byte) 0xc3) {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }
        Log.i(TAG, "get 开始诊断  成功 222");
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        // The flag is cleared before the bus calls, so reads stop at once even if closing fails.
        m_bInitSuccess = false;
        if (diagService != null) {
            if (diagService.CloseCANBus() == 0)
                Log.i(TAG, "CloseCANBus 成功");
            else
                Log.e(TAG, "CloseCANBus 错误");

            if (diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else
                Log.e(TAG, "StopKwpService 错误");
        }

        // Returns true whatever the close calls report; their results are only logged.
        return true;
    }

    @Override
    public synchronized List<Ckv> ReadEcuId() {
        List<Ckv> cEcuIdSignalPair_List = new ArrayList<Ckv>();
        if (!m_bInitSuccess) {
            return cEcuIdSignalPair_List;
        }
        //显示ECU ID
        String psValue="";
        String sOut = "";
        sOut = sOut + String.format(" ", "")
                + String.format(" ", psValue);

        // VIN码读取
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xf1;
        ucTxData[3] = (byte) 0x21;
        ucTxData[4] = (byte) 0xb7;  // VIN Code
        // Checksum of five header and data bytes, truncated to a byte.
        ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
        if (0 == diagService.SendKLineDiagData(ucTxData, 6)) {
            Log.i(TAG, "读取VIN码命令 成功");
        } else {
            Log.i(TAG, "读取VIN码命令 失败");
        }
        VciInterger Vci = new VciInterger();
        if (0 == diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
            Log.i(TAG, "RX 读取VIN码命令  成功");
        } else {
            Log.i(TAG, "RX 读取VIN码命令 失败");
            // Clearing the service byte keeps a stale 0x61 left in the buffer from being taken for
            // a VIN reply.
            ucRxData[3] = 0;
        }
        // 0x61 answers service 0x21; any other byte shows the VIN as "--".
        if (ucRxData[3] != 0x61) {
            Log.i(TAG, "get 读取VIN码命令  失败111");
            m_RxEcuIdList[0].sContent = "--";
        } else {
            Log.i(TAG, "get 读取VIN码命令  成功 111");
            m_RxEcuIdList[0].sContent = "";
            // Vci.data is the reply length; removing three header bytes, service, identifier and
            // checksum leaves Vci.data − 6 characters from index 5. A 23-byte reply gives 17
            // characters.
            for (int i = 0; i < Vci.data - 6 && i + 5 < ucRxData.length; i++) {
                m_RxEcuIdList[0].sContent += (char) ucRxData[i + 5];
            }
            sOut = "";
            // Logs the whole reply as hex bytes.
            for (int i = 0; i < Vci.data && i < ucRxData.length; i++) {
                sOut = sOut + String.format("%02X ", ucRxData[i]);
            }
            Log.e(TAG, sOut);
        }
        cEcuIdSignalPair_List.add(new Ckv(m_RxEcuIdList[0].sName, m_RxEcuIdList[0].sContent,m_RxEcuIdList[0].sUnit));

        // Entries after the VIN are read with service 0x1A, each keyed by its own identifier.
        for (int i = 1; i < nEcuIdListSize; i++) {
            int msgId = m_RxEcuIdList[i].nLID;
            //  ECU 版本
            ucTxData[0] = (byte) 0x82;
            ucTxData[1] = (byte) 0x11;
            ucTxData[2] = (byte) 0xf1;
            ucTxData[3] = (byte) 0x1A;
            // Only the low byte of nLID goes on the wire.
            ucTxData[4] = (byte) (msgId &0XFF); // LID
            ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
            if (0 == diagService.SendKLineDiagData(ucTxData, 6)) {
                Log.i(TAG, "读取ECU ID命令 成功");
            } else {
                Log.i(TAG, "读取ECU ID命令 失败");
                // A failed send or receive still adds a "--" row, so the list always has one row
                // per entry.
                m_RxEcuIdList[i].sContent = "--";
                cEcuIdSignalPair_List.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
                continue;
            }
            if (0 == diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
                Log.i(TAG, "RX 读取ECU ID命令  成功");
            } else {
                Log.i(TAG, "RX 读取ECU ID命令 失败");
                m_RxEcuIdList[i].sContent = "--";
                cEcuIdSignalPair_List.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
                continue;
            }
            // 应答
            sOut = "ECU ID RX -> ";
            for (int j = 0; j < Vci.data && j < ucRxData.length; j++) {
                sOut = sOut + String.format("%02X ", ucRxData[j]);
            }
            Log.e(TAG, sOut);
            // 0x5A answers service 0x1A.
            if (0x5A == ucRxData[3]) {
                // OK
                int nLen = Vci.data - 6;
                m_RxEcuIdList[i].sContent = "";
                // Type 1 turns each byte into one character; every other type gives decimal
                // digits.
                if (1 == m_RxEcuIdList[i].nDataType) { // 字符型处理
                    for (int j = 0; j < nLen && j + 5 < ucRxData.length; j++) {
                        m_RxEcuIdList[i].sContent += (char) ucRxData[j + 5];
                    }
                    Log.e(TAG, "aa " + String.valueOf(nLen) + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
                } else {
                    for (int j = 0; j < nLen && j + 5 < ucRxData.length; j++) {
                        // Each byte is written as unsigned decimal, at least two digits, for
                        // example 0x05 → "05".
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[j + 5] & 0xff);
                    }
                }
            } else if (0x7F == ucRxData[4]) {
                m_RxEcuIdList[i].sContent = "--";
                Log.e(TAG, "bb " + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
            } else {
                m_RxEcuIdList[i].sContent = "--";
                Log.e(TAG, "cc " + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
            }
            // Added after every branch, keeping rows in table order.
            cEcuIdSignalPair_List.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
        }

        return cEcuIdSignalPair_List;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null list is ignored and the previous list stays.
        if (m_RxMntSigList != null)
            this.m_RxMntSigList = m_RxMntSigList;
    }

    @Override
    public synchronized List<Ckv> ReadData() {
        List<Ckv> vDiagDisData = new ArrayList<Ckv>();
        // No request is sent before a successful InitServcie.
        if (!m_bInitSuccess) {
            return vDiagDisData;
        }
        //显示实时数据
        nMntSigListSize = m_RxMntSigList.length;//获取实时数据的总条数
        // Scratch copy of the reply data; 255 bytes caps nLen in the check below.
        byte[] bufDataTmp = new byte[255];
        for (int i = 0; i < nMntSigListSize; i++) {
            // Each signal is read on its own with service 0x21 and its identifier, sent as the low
            // byte only.
            int msgId = m_RxMntSigList[i].nLid;
            //  ECU 实时数据
            ucTxData[0] = (byte) 0x82;
            ucTxData[1] = (byte) 0x11;
            ucTxData[2] = (byte) 0xf1;
            ucTxData[3] = (byte) 0x21;
            ucTxData[4] = (byte) (msgId &0XFF);  // LID
            ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
            // On send or receive failure the row shows "--" and the loop moves on to the next
            // signal.
            if (0 != diagService.SendKLineDiagData(ucTxData, 6)) {
                Log.i(TAG, "TX ReadData 失败");
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                vDiagDisData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }
            // 读取返回
            VciInterger Vci = new VciInterger();
            if (0 != diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                vDiagDisData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }
            // These checks keep the copy in bounds: it reads nLen = Vci.data − 6 bytes from index
            // 5, so the last index read is Vci.data − 2. For example, Vci.data 10 copies the 4
            // data bytes at 5..8. A reply too short for the signal's bits shows "--".
            if (0x61 == ucRxData[3] && Vci.data >= 6 && Vci.data - 6 <= bufDataTmp.length
                    && Vci.data - 1 <= ucRxData.length && Vci.data - 6 >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                int nLen = Vci.data - 6;
                // Data bytes are copied so bit offsets count from the first data byte.
                System.arraycopy(ucRxData, 5, bufDataTmp, 0, nLen);
            } else {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                vDiagDisData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            // 读取数据
            int nStartBit = m_RxMntSigList[i].SubSigList[0].nBitOffset;
            int nByteNum = m_RxMntSigList[i].SubSigList[0].nBitLength;
            int startPos = nStartBit / 8;
            // Bytes needed: offset 12 and length 10 give startPos 1 and (4 + 10 + 7) / 8 = 2
            // bytes, so stopPos is 3.
            int stopPos = startPos + (nStartBit % 8 + nByteNum + 7) / 8;

            // 按大端顺序拼接字节
            int nControlData = 0;
            // Each byte is shifted by its distance from the last byte: bytes 0xAB and 0xCD make
            // 0xABCD.
            for (int iPos = startPos; iPos < stopPos; iPos++) {
                int tmp = bufDataTmp[iPos] & 0xff;
                int factor2 = stopPos - iPos - 1;
                while (factor2-- > 0) {
                    tmp *= 256;
                }
                nControlData += tmp;
            }
            // 按起始位和位长取出信号值
            int and = 0;
            int iStartOffset = nStartBit % 8;
            // Builds a mask of nBitLength ones starting at bit iStartOffset, counted from the low
            // end of the combined value: bits 4..13 give 0x3FF0.
            for (int nPos = iStartOffset; nPos < iStartOffset + nByteNum; nPos++) {
                and += 1 << nPos;
            }
            nControlData &= and;
            // 0xABCD & 0x3FF0 = 0x2BC0, shifted right by 4 gives 700.
            nControlData = nControlData >> iStartOffset;
            String strSignal = "";
            // Type 4 looks the raw value up in the enum table and falls back to its decimal value
            // when there is no entry.
            if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                strSignal = m_RxMntSigList[i].SubSigList[0].enumValue.get(nControlData);
                if (strSignal == null)
                    strSignal = String.format("%d", nControlData);
            } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // Type 5 shows the raw value in hex, type 10 in decimal.
                strSignal = String.format("%02X", nControlData);
            } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                strSignal = String.format("%d", nControlData);
            } else {
                // Other types are scaled: 700 with factor 0.1 and offset −40 shows "30.00".
                strSignal = String.format("%.2f", nControlData * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);

            }
            // Stored back on the signal so that getM_RxMntSigList returns the latest values.
            m_RxMntSigList[i].SubSigList[0].sContent = strSignal;
            vDiagDisData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
        }
        return vDiagDisData;
    }

    @Override
    public synchronized boolean ClearDtc() {
        // Nothing is sent before a successful InitServcie.
        if (!m_bInitSuccess) {
            return false;
        }
        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xf1;
        ucTxData[3] = (byte) 0x14; // 清除故障码服务
        ucTxData[4] = (byte) 0xff;
        ucTxData[5] = (byte) 0x00;
        // Fixed checksum: 0x83+0x11+0xF1+0x14+0xFF+0x00 = 664, which modulo 256 is 0x98.
        ucTxData[6] = (byte) 0x98; // CHK

        if (0 != diagService.SendKLineDiagData(ucTxData, 7)) {
            Log.i(TAG, "TX ReadData 失败");
            return false;
        }
        VciInterger Vci = new VciInterger();
        if (0 != diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
            Log.i(TAG, "RX ReadData 失败");
            return false;
        }

        // 0x7F is a negative reply; its reason code sits at index 5.
        if (0x7f == ucRxData[3]) {
            // 0x78: 应答等待, 再读一次
            if (0x78 == ucRxData[5]) {
                // Reason 0x78 means the ECU is still working, so exactly one more reply is read
                // and must be 0x54.
                if (0 == diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
                    Log.i(TAG, "ReadDtc GetCanDiagData Success");
                } else {
                    Log.e(TAG, "ReadDtc GetCanDiagData Error");
                    return false;
                }

                if (0x54 == ucRxData[3]) {
                    return true;
                }
                Log.i(TAG, "应答 错误1");
                return false;
            }
            else
                return false;
        } else if (0x54 == ucRxData[3]) {
            return true;
        } else {
            Log.i(TAG, "应答 错误2");
            return false;
        }

    }


    @Override
    public synchronized List<CDtc> ReadDtc() {
        List<CDtc> ReadDtcList = new ArrayList<CDtc>();
        // Errors come back as a single pseudo-code row carrying the reason, not as an empty list.
        if (!m_bInitSuccess) {
            CDtc tempRxDtc = new CDtc();
            tempRxDtc.sDtcName = "读取错误";
            tempRxDtc.sDtcDes = "ECU未初始化";
            ReadDtcList.add(tempRxDtc);
            return ReadDtcList;
        }
        ucTxData[0] = (byte) 0x84;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xf1;
        ucTxData[3] = (byte) 0x18; // 读取故障码服务
        ucTxData[4] = (byte) 0x00;
        ucTxData[5] = (byte) 0xff;
        ucTxData[6] = (byte) 0x00;
        // Fixed checksum: 0x84+0x11+0xF1+0x18+0x00+0xFF+0x00 = 669, which modulo 256 is 0x9D.
        ucTxData[7] = (byte) 0x9d;// chk;

        if (0 != diagService.SendKLineDiagData(ucTxData, 8)) {
            Log.i(TAG, "TX ReadData 失败");
            CDtc tempRxDtc = new CDtc();
            tempRxDtc.sDtcName = "发送错误";
            tempRxDtc.sDtcDes = "SendKDiagData Error";
            tempRxDtc.sAdviceDes = "请检查线路";
            ReadDtcList.add(tempRxDtc);
            return ReadDtcList;
        }
        VciInterger Vci = new VciInterger();
        if (0 != diagService.GetKLineDiagData(ucRxData, Vci, TIME_OUT)) {
            CDtc tempRxDtc = new CDtc();
            tempRxDtc.sDtcName = "读取错误";
            tempRxDtc.sDtcDes = "GetKDiagData Error";
            tempRxDtc.sAdviceDes = "请检查线路";
            ReadDtcList.add(tempRxDtc);
            return ReadDtcList;
        }

        // 0x58 answers service 0x18; anything else yields the "wrong reply" row.
        if (0x58 != ucRxData[3]) {
            CDtc tempRxDtc = new CDtc();
            tempRxDtc.sDtcName = "读取错误";
            tempRxDtc.sDtcDes = "错误的应答";
            tempRxDtc.sAdviceDes = "请检查线路";
            ReadDtcList.add(tempRxDtc);
            return ReadDtcList;
        }
        // Index 4 holds the code count; each code takes three bytes from index 5, two code bytes
        // and then one more.
        byte nDtcSize = ucRxData[4];
        int nRxDtc = 0;
        for (byte iDtcIdx = 0; iDtcIdx < nDtcSize; iDtcIdx++) {
            CDtc tempRxDtc = new CDtc();
            // The top two bits of the first byte are dropped: bytes 0x43 0x00 give 0x0300 = 768.
            int nDtc1 = ((int) ucRxData[iDtcIdx * 3 + 5] & 0x3f) * 256 + (((int) ucRxData[iDtcIdx * 3 + 5 + 1]) & 0xff);
            m_RxDtcList[iDtcIdx] = new CDtc();
            String.format("%d     %d      %d",
                    ucRxData[iDtcIdx * 3 + 2], ucRxData[iDtcIdx * 3 + 3], nDtc1);
            // A zero code makes no row and does not advance nRxDtc.
            if (nDtc1 == 0)
                continue;
            boolean bFound = false;
            // Linear search of the standard table; the first match supplies name, description and
            // advice.
            for (int i = 0; i < nDtcListSize; i++) {
                if (nDtc1 == m_TotalDtcList[i].nDtc) {
                    m_RxDtcList[nRxDtc].nDtc = m_TotalDtcList[i].nDtc;
                    m_RxDtcList[nRxDtc].sDtcName = m_TotalDtcList[i].sDtcName;
                    m_RxDtcList[nRxDtc].sDtcDes = m_TotalDtcList[i].sDtcDes;
                    m_RxDtcList[nRxDtc].sAdviceDes = m_TotalDtcList[i].sAdviceDes;
                    bFound = true;
                    break;
                }
            }
            // Codes missing from the table still make a row, named as unknown.
            if (!bFound) {
                m_RxDtcList[nRxDtc].nDtc = nDtc1;
                m_RxDtcList[nRxDtc].sDtcName = "未知故障";
                m_RxDtcList[nRxDtc].sDtcDes = "--";
                m_RxDtcList[nRxDtc].sAdviceDes = "--";
            }

            // The code is shown as "P" plus four hex digits, 768 as "P0300", and it goes into the
            // description field in place of the table description.
            String code = String.format("P%04X", m_RxDtcList[nRxDtc].nDtc);
            tempRxDtc.sDtcName = m_RxDtcList[nRxDtc].sDtcName;
            tempRxDtc.sDtcDes = code;
            tempRxDtc.sAdviceDes = m_RxDtcList[nRxDtc].sAdviceDes;
            ReadDtcList.add(tempRxDtc);

            // Counts only the non-zero codes, which fill m_RxDtcList from the front.
            nRxDtc++;
        }

        return ReadDtcList;
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. Entry 0 is the VIN that ReadEcuId reads with 0x21 0xB7.
     */
    private void InitSetDiagData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        m_RxEcuIdList[0].sName = "VIN码";
        m_RxEcuIdList[0].nLID = 0xB7;
        m_RxEcuIdList[0].nDataType = 1;
        // Runs during construction, when nMntSigListSize is still 20, so all 20 initial signal
        // slots are built.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Both fault-code tables get one empty entry per slot, so lookups compare against real
        // objects.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }

    @Override
    public void Exit() {
        // Nothing to disconnect when InitServcie never created the service.
        if (diagService == null) {
            return;
        }
        // Drops the shared Bluetooth link to the VCI, not just this ECU's session.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<String>();
        // Gives the first sub-signal name of each signal, the same names and order that ReadData
        // rows use.
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return list;
    }

    @Override
    public String ReadEcuCode() {
        // This ECU gives fixed not-supported text for the ECU code and running time and sends no
        // request.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
