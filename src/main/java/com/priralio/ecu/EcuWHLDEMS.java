/*
 * Drives an engine ECU over a K-line link through a VciDiagProtocolService: it opens the link,
 * then reads identification strings, live data and stored fault codes, and clears codes. Every
 * request is built by hand in the shared ucTxData buffer as header byte, ucTxID, ucRxID, service
 * byte, arguments and an additive checksum. Each reply lands in the shared ucRxData buffer, where
 * Diag_GetData strips the frame header before the caller checks the service byte. The public Ecu
 * methods add the flow around these helpers: InitServcie must run first to create diagService and
 * set m_bInitSuccess, the read methods re-open the link after more than 4000 ms of idle time, and
 * the decoding tables are built once by InitSetDiagData in the constructor. Because both buffers
 * are shared fields, calls into one instance must not overlap.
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

public class EcuWHLDEMS extends Ecu {
    /**
     * Log tag shared by the send and receive helpers; the public read methods and ClearDtc log
     * under their own method-named tags instead.
     */
    public static final String TAG = "DiagService";
    /**
     * Set to true by Diag_InitService or Diag_InitCom on an accepted start reply and never set
     * back to false here, so ReadEcuId, ReadDtc and ReadData keep working after a later init
     * failure.
     */
    private boolean m_bInitSuccess = false;//初始化成功标志
    // 保存发送缓冲区数据
    public byte[] ucTxData = new byte[1024];
    // 保存接收缓冲区数据
    public byte[] ucRxData = new byte[1024];
    public byte ucTxID = 0x11;//发送ID
    public byte ucRxID = (byte) 0xf1;//接收ID
    /**
     * Time of the last ReadEcuId or ReadData call in epoch milliseconds; its starting value of 0
     * makes the first such call always re-run Diag_InitCom, since the current time minus 0 exceeds
     * 4000.
     */
    public long lOldTime = 0;//初始化串口时间
    /**
     * ReadData overwrites this with the live array length on every call, so it follows any array
     * set through setM_RxMntSigList.
     */
    public int nMntSigListSize = 34;
    /**
     * Taken from nMntSigListSize at construction only and used to size the signal array; later
     * changes to nMntSigListSize do not resize it.
     */
    public int nRxMntSigCnt = nMntSigListSize;
    /**
     * Live-data decoding table of 34 signals, each decoded from one SubSigList[0] entry; filled by
     * InitSetDiagData and replaceable through setM_RxMntSigList.
     */
    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nRxMntSigCnt];
    public static final int nEcuIdListSize = 5;
    /**
     * Identification table read by ReadEcuId; each entry gives a LID plus a byte slice of that
     * LID's reply.
     */
    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];
    public static final int nDtcListSize = 102;
    /**
     * Lookup table of the 102 known fault codes with their texts; ReadDtc scans it linearly for
     * every code the ECU reports.
     */
    private CDtc m_TotalDtcList[] = new CDtc[nDtcListSize];
    public CDtc m_RxDtcList[] = new CDtc[nDtcListSize];

    /**
     * Stays null until InitServcie runs, so any helper that calls it earlier throws a
     * NullPointerException; Exit checks for null for the same reason.
     */
    private VciDiagProtocolService diagService = null;

    /**
     * Building the tables here does no I/O; the link is opened only when InitServcie is called.
     */
    public EcuWHLDEMS() {
        InitSetDiagData();
    }

    // 接收数据
    private int Diag_GetData(byte[] data, VciInterger dataLength, int waitting) {
        // Receives one frame into ucRxData and moves its payload, meaning the service byte and
        // what follows it, to the start of data, with the payload length written to dataLength.
        // The frame length comes back in temp_Length. The copy depends on the first (format) byte:
        // bit 0x80 marks two address bytes after it, and a zero value in the low six bits (0x3f)
        // marks a separate length byte. The return value is the service status, and 0 means
        // success. Callers pass ucRxData itself as data; System.arraycopy copies overlapping
        // ranges correctly, so the payload shifts down in place.
        VciInterger temp_Length = new VciInterger();
        // TIME_OUT comes from the Ecu base class.
        int value = diagService.GetKLineDiagData(ucRxData, temp_Length, TIME_OUT);
        if (value == 0) {
            Log.i(TAG, "RX 开始诊断应答成功");
            // 将有效数据拷贝出来
            if (0 == (ucRxData[0] & 0x80))//长度位为零
            {
                // No address bytes: with a separate length byte the payload starts at index 2 and
                // loses format, length and checksum bytes (minus 3); otherwise it starts at index
                // 1 and loses format and checksum (minus 2).
                if (0 == (ucRxData[0] & 0x3f)) {//判断长度应该为2或者位 1

                    dataLength.setData(temp_Length.getData() - 3);
                    System.arraycopy(ucRxData, 2, data, 0, dataLength.getData());
                } else {
                    dataLength.setData(temp_Length.getData() - 2);

                    System.arraycopy(ucRxData, 1, data, 0, dataLength.getData());

                }
            } else {
                // With address bytes two more header bytes are skipped. For example, a 7-byte
                // frame starting 0x83 has a nonzero length field, so 7 - 4 = 3 payload bytes are
                // copied from index 3.
                if (0 == (ucRxData[0] & 0x3f)) {//判断长度应该为2或者位 1

                    dataLength.setData(temp_Length.getData() - 5);
                    System.arraycopy(ucRxData, 4, data, 0, dataLength.getData());
                } else {
                    dataLength.setData(temp_Length.getData() - 4);

                    System.arraycopy(ucRxData, 3, data, 0, dataLength.getData());
                }


            }
        } else {
            // On failure data and dataLength are left untouched, so callers must test the return
            // value before reading the buffer.
            Log.i(TAG, "RX 开始诊断应答失败");
        }
        // Callers compare this with 0 and treat any other value as a receive failure.
        return value;
    }

//初始化诊断通道
    private boolean Diag_InitService() {

        // The step runs once on the full start path and clears any previous K-line session; a
        // failed stop is only logged and the start continues.
        if (diagService.StopKLineDiagnose() == 0)//关闭之前的 K 线
        {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }

        // Only a successful mode switch leads on to the start request; the meaning of mode 2 is
        // defined by the VCI service.
        if (diagService.SetWorkingMode((byte) 2) == 0) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
            // ----------
            KLineConfig klineConfig = new KLineConfig();
            klineConfig.initMode = 0x10;//快速初始化
            klineConfig.workingMode = 0;//正常工作模式
            // Together with the next four fields this sets 10400 baud with timing limits of 1 ms,
            // 20 ms (0x14), 1000 ms (0x3e8) and 5000 ms (0x1388).
            klineConfig.baudRate = 10400;
            klineConfig.Tester_InterByteTime_ms = 1;
            klineConfig.ECU_MaxInterByteTime_ms = 0x14;
            klineConfig.ECU_MaxResponseTime_ms = 0x3e8;
            klineConfig.Tester_MaxNewRequestTime_ms = 0x1388;

            // The start frame uses header 0x81 (one data byte), the tester and ECU IDs, and
            // request byte 0x81.
            klineConfig.init_frame[0] = (byte) 0x81;
            klineConfig.init_frame[1] = ucTxID;
            klineConfig.init_frame[2] = ucRxID;
            klineConfig.init_frame[3] = (byte) 0x81;
            klineConfig.init_frame[4] = 0;//最后是累加和
            // Compound assignment on a byte keeps only the low 8 bits: 0x81 + 0x11 + 0xF1 + 0x81 =
            // 0x204, so the checksum byte is 0x04.
            for (int i = 0; i < 4; i++) {
                klineConfig.init_frame[4] += klineConfig.init_frame[i];
            }

            // A failed start returns before any read, and m_bInitSuccess keeps its earlier value.
            if (diagService.StartKLineDiagnose(klineConfig) == 0) {
                Log.i(TAG, "StartKLineDiagnose 成功");
            } else {
                Log.e(TAG, "StartKLineDiagnose 失败");
                return false;
            }

            VciInterger dataLength = new VciInterger();
            // Diag_GetData puts the reply payload in ucRxData, so index 0 now holds the reply's
            // service byte.
            if (Diag_GetData(ucRxData, dataLength, TIME_OUT) == 0) {
                Log.i(TAG, "get StartKLineDiagnose 成功");
                // 0xC1 is the request byte 0x81 plus 0x40, the same offset every request/reply
                // pair here uses.
                if (ucRxData[0] == (byte) 0xc1) {
                    Log.i(TAG, "get StartKLineDiagnose 成功 111");
                    m_bInitSuccess = true;
                    return true;
                } else if (ucRxData[0] == (byte) 0x7f) {
                    if (ucRxData[2] == 0x10) {
                        m_bInitSuccess = true;
                        return true;
                    }
                    Log.i(TAG, "get StartKLineDiagnose 失败111");
                    return false;
                } else {
                    Log.i(TAG, "get StartKLineDiagnose 失败111");
                    return false;
                }
            } else {
                Log.e(TAG, "get StartKLineDiagnose 失败");
                return false;
            }
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }
    }

    /**
     * Repeats the start request and reply check of Diag_InitService without the stop and
     * mode-switch steps. The read and clear methods call it to re-open a link that has already
     * been set up.
     */
    private boolean Diag_InitCom() {
        // The settings are duplicated from Diag_InitService; a timing or ID change has to be made
        // in both places or the two start paths will differ.
        KLineConfig klineConfig = new KLineConfig();
        klineConfig.initMode = 0x10;//快速初始化
        klineConfig.workingMode = 0;//正常工作模式
        klineConfig.baudRate = 10400;
        klineConfig.Tester_InterByteTime_ms = 1;
        klineConfig.ECU_MaxInterByteTime_ms = 0x14;
        klineConfig.ECU_MaxResponseTime_ms = 0x3e8;
        klineConfig.Tester_MaxNewRequestTime_ms = 0x1388;

        klineConfig.init_frame[0] = (byte) 0x81;
        klineConfig.init_frame[1] = ucTxID;
        klineConfig.init_frame[2] = ucRxID;
        klineConfig.init_frame[3] = (byte) 0x81;
        klineConfig.init_frame[4] = 0;//最后是累加和
        // Same byte-wrapping checksum as the first start path; it gives 0x04 for the default IDs.
        for (int i = 0; i < 4; i++) {
            klineConfig.init_frame[4] += klineConfig.init_frame[i];
        }

        if (diagService.StartKLineDiagnose(klineConfig) == 0) {
            Log.i(TAG, "StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StartKLineDiagnose 失败");
            return false;
        }

        VciInterger dataLength = new VciInterger();
        // The accept rules match Diag_InitService: 0xC1, or 0x7F with third byte 0x10, sets
        // m_bInitSuccess.
        if (Diag_GetData(ucRxData, dataLength, TIME_OUT) == 0) {
            Log.i(TAG, "get StartKLineDiagnose 成功");
            if (ucRxData[0] == (byte) 0xc1) {
                Log.i(TAG, "get StartKLineDiagnose 成功 111");
                m_bInitSuccess = true;
                return true;
            } else if (ucRxData[0] == (byte) 0x7f) {
                if (ucRxData[2] == 0x10) {
                    m_bInitSuccess = true;
                    return true;
                }
                Log.i(TAG, "get StartKLineDiagnose 失败111");
                return false;
            } else {
                Log.i(TAG, "get StartKLineDiagnose 失败111");
                return false;
            }
        } else {
            Log.e(TAG, "get StartKLineDiagnose 失败");
            return false;
        }
    }

    //测试工具保持会话
    private boolean Diag_TesterPresent() {
        // Sends a single-byte 0x3E request and succeeds only on a 0x7E reply. Nothing in this
        // class calls it, and it leaves lOldTime unchanged.
        VciInterger rxLength = new VciInterger();

        // Header 0x81 declares one data byte, the 0x3E service byte.
        ucTxData[0] = (byte) 0x81;
        ucTxData[1] = ucTxID;
        ucTxData[2] = ucRxID;
        ucTxData[3] = 0x3e;
        ucTxData[4] = 0;
        // Checksum of the first four bytes with 8-bit wrap: 0x81 + 0x11 + 0xF1 + 0x3E = 0x1C1, so
        // 0xC1 is sent.
        for (int i = 0; i < 4; i++) {
            ucTxData[4] += ucTxData[i];
        }

        if (diagService.SendKLineDiagData(ucTxData, 5) == 0)	//开始诊断请求
        {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }


        // After this call ucRxData[0] is the reply service byte, and 0x7E (0x3E + 0x40) counts as
        // success.
        if (Diag_GetData(ucRxData, rxLength, TIME_OUT) == 0)	//RX 开始诊断应答
        {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }

        // 判断是否正确

        if (ucRxData[0] == 0x7e) {
            return true;
        } else {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }
    }

    // 通过LID读取ecuid
    private boolean Diag_ReadEcuID(byte lid, byte[] data, VciInterger dataLength) {
        // Sends service 0x1A with one LID and copies the reply payload after its first two bytes
        // into data. ReadEcuId then cuts each field from that block by byte offset.
        VciInterger temp_Length = new VciInterger();
        // Header 0x82 declares two data bytes, the service byte and the LID, and the frame is six
        // bytes including the checksum.
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = ucTxID;
        ucTxData[2] = ucRxID;
        ucTxData[3] = 0x1a;
        ucTxData[4] = lid;
        ucTxData[5] = 0x00;
        // The loop resets nothing, so ucTxData[5] must be zeroed just before it; the checksum
        // covers bytes 0 to 4.
        for (int i = 0; i < 5; i++) {
            ucTxData[5] += ucTxData[i];
        }

        if (diagService.SendKLineDiagData(ucTxData, 6) == 0)	//开始诊断请求
        {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }


        // Receives into ucRxData, so the reply overwrites any earlier reply still in the buffer.
        if (Diag_GetData(ucRxData, temp_Length, TIME_OUT) == 0)	//RX 开始诊断应答
        {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }

        // 判断是否正确

        if (ucRxData[0] == 0x5a) {
            // Two leading payload bytes are dropped (the 0x5A service byte and the byte after it).
            // For example, a 20-byte payload gives 18 bytes in data, starting at its index 0.
            dataLength.setData(temp_Length.getData() - 2);
            System.arraycopy(ucRxData, 2, data, 0, dataLength.getData());
            return true;

        } else {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }
    }

    // 通过LID读取数据流
    private boolean Diag_ReadEcuData(byte lid, byte[] data, VciInterger dataLength) {
        // Sends service 0x21 with one LID and returns the payload after its first two bytes.
        // ReadData calls it once per signal and decodes each signal from the fresh block.
        VciInterger temp_Length = new VciInterger();
        ucTxData[0] = (byte) 0x82;
        ucTxData[1] = ucTxID;
        ucTxData[2] = ucRxID;
        // A positive reply carries 0x61 (0x21 + 0x40), which the check below expects.
        ucTxData[3] = 0x21;
        ucTxData[4] = lid;
        ucTxData[5] = 0;
        for (int i = 0; i < 5; i++) {
            ucTxData[5] += ucTxData[i];
        }

        if (diagService.SendKLineDiagData(ucTxData, 6) == 0)	//开始诊断请求
        {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }


        if (Diag_GetData(ucRxData, temp_Length, TIME_OUT) == 0)	//RX 开始诊断应答
        {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }

        // 判断是否正确

        if (ucRxData[0] == 0x61) {
            // Offsets in the signal table count from the start of this trimmed block, so byte
            // offset 0 is the third payload byte.
            dataLength.setData(temp_Length.getData() - 2);
            System.arraycopy(ucRxData, 2, data, 0, dataLength.getData());
            return true;
        } else {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }
    }

    /**
     * Sends service 0x18 and unpacks the reply into 16-bit codes in dtcs, with the count in
     * nTotalDtc. dtcs must hold at least as many entries as the count byte.
     */
    private boolean Diag_ReadDTC(int dtcs[], VciInterger nTotalDtc) {
        VciInterger temp_Length = new VciInterger();
        // Header 0x84 declares four data bytes (0x18 and three zero arguments), which makes an
        // eight-byte frame.
        ucTxData[0] = (byte) 0x84;
        ucTxData[1] = ucTxID;
        ucTxData[2] = ucRxID;
        ucTxData[3] = 0x18;
        ucTxData[4] = 0x00;
        ucTxData[5] = 0x00;
        ucTxData[6] = 0x00;
        ucTxData[7] = 0x00;
        // Checksum of bytes 0 to 6, wrapped to 8 bits, into the last byte.
        for (int i = 0; i < 7; i++) {
            ucTxData[7] += ucTxData[i];
        }

        if (diagService.SendKLineDiagData(ucTxData, 8) == 0)	//开始诊断请求
        {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }


        if (Diag_GetData(ucRxData, temp_Length, TIME_OUT) == 0)	//RX 开始诊断应答
        {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }

        // 判断是否正确

        if (ucRxData[0] == 0x58) {
            // The count byte is a signed Java byte, so a value of 0x80 or more becomes negative
            // and the loop below stores no codes.
            nTotalDtc.setData(ucRxData[1]);
            for (int i = 0; i < nTotalDtc.getData(); i++) {
                // Each code occupies three bytes from index 2; the first two form the code
                // big-endian and the third is skipped. For example, bytes 01 05 xx give 0x0105.
                dtcs[i] = (ucRxData[i * 3 + 2] & 0xFF) << 8 | (ucRxData[i * 3 + 2 + 1] & 0xFF);
            }
            return true;
        } else {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }
    }

    /**
     * Sends service 0x14 with two zero arguments and succeeds only on a 0x54 reply.
     */
    private boolean Diag_ClearDTC() {
        VciInterger temp_Length = new VciInterger();

        // Header 0x83 declares three data bytes, and the frame is seven bytes with the checksum.
        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = ucTxID;
        ucTxData[2] = ucRxID;
        ucTxData[3] = 0x14;
        ucTxData[4] = 0x00;
        ucTxData[5] = 0x00;
        // Zeroing the checksum slot first matters because ucTxData keeps the bytes of earlier
        // requests.
        ucTxData[6] = 0x00;

        // Sums bytes 0 to 5 into index 6 with 8-bit wrap.
        for (int i = 0; i < 6; i++) {
            ucTxData[6] += ucTxData[i];
        }

        if (diagService.SendKLineDiagData(ucTxData, 7) == 0)	//开始诊断请求
        {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }


        if (Diag_GetData(ucRxData, temp_Length, TIME_OUT) == 0)	//RX 开始诊断应答
        {
            Log.i(TAG, "RX 开始诊断应答成功");
        } else {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        }

        // 判断是否正确

        if (ucRxData[0] == 0x54) {
            // 0x54 is 0x14 + 0x40; any other first payload byte fails the clear.
            return true;
        } else {
            Log.e(TAG, "get 开始诊断  失败222");
            return false;
        }
    }

    //数据流数据初始化
    private void InitSetDiagData() {
        // Every slot must get an object before the field assignments below, because the arrays
        // start out full of nulls.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        //数据流数据
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        //故障码列表
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }

        // VIN is read alone under LID 0x90 as 17 bytes; nDataType 1 makes ReadEcuId show the bytes
        // as characters.
        m_RxEcuIdList[0].sName = "VIN";
        m_RxEcuIdList[0].nLID = 0x90;
        m_RxEcuIdList[0].sContent = "--";
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 17 * 8;

        m_RxEcuIdList[1].sName = "ECU零件号";
        // Entries 1 to 4 share LID 0x80, so ReadEcuId sends one request per entry and cuts a
        // different slice out of the same reply each time.
        m_RxEcuIdList[1].nLID = 0x80;
        m_RxEcuIdList[1].sContent = "--";
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nDataType = 1;
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 12 * 8;

        m_RxEcuIdList[2].sName = "ECU数据版本号";
        m_RxEcuIdList[2].nLID = 0x80;
        m_RxEcuIdList[2].sContent = "--";
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nDataType = 1;
        // The 0x80 reply is split contiguously: bytes 0-11, 12-23, 24-39 and 40-55, so the reply
        // must carry at least 56 bytes after the trimmed prefix.
        m_RxEcuIdList[2].nBitOffset = 12 * 8;
        m_RxEcuIdList[2].nBitLen = 12 * 8;

        m_RxEcuIdList[3].sName = "ECU软件版本号";
        m_RxEcuIdList[3].nLID = 0x80;
        m_RxEcuIdList[3].sContent = "--";
        m_RxEcuIdList[3].sUnit = "";
        m_RxEcuIdList[3].nDataType = 1;
        m_RxEcuIdList[3].nBitOffset = 24 * 8;
        m_RxEcuIdList[3].nBitLen = 16 * 8;

        m_RxEcuIdList[4].sName = "ECU硬件版本号";
        m_RxEcuIdList[4].nLID = 0x80;
        m_RxEcuIdList[4].sContent = "--";
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nDataType = 1;
        m_RxEcuIdList[4].nBitOffset = 40 * 8;
        m_RxEcuIdList[4].nBitLen = 16 * 8;


        // 故障计数
        m_RxMntSigList[0].nLid = 1;
        // Each signal has one sub-signal whose nBitOffset counts bits from the start of the block
        // returned by Diag_ReadEcuData under LID 1. Every offset below is a whole number of bytes.
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "故障个数";
        m_RxMntSigList[0].SubSigList[0].sUnit = "";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 10;
        // 系统电压
        m_RxMntSigList[1].nLid = 1;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "系统电压";
        m_RxMntSigList[1].SubSigList[0].sUnit = "V";
        // With factor 0.1, a raw byte of 125 at offset 8 is shown as 12.50 V.
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 8 * 8;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 8;
        // ReadData shows value = raw * dbLinearFactor + dbLinearOffset for nDataType 0. nDataType
        // 10 shows the raw value in decimal and 11 as two hex digits.
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;
        // 进气压力
        m_RxMntSigList[2].nLid = 1;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "进气压力";
        m_RxMntSigList[2].SubSigList[0].sUnit = "Kpa";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 9 * 8;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;
        // 进气温度
        m_RxMntSigList[3].nLid = 1;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "进气温度";
        m_RxMntSigList[3].SubSigList[0].sUnit = "℃";
        // ReadData switches this entry's factor and offset at run time by its name, so these
        // starting values are replaced on the first successful read.
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 10 * 8;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;
        // 冷却液温度
        m_RxMntSigList[4].nLid = 1;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "冷却液温度";
        m_RxMntSigList[4].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 12 * 8;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;
        // 点火提前角
        m_RxMntSigList[5].nLid = 1;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "点火提前角";
        m_RxMntSigList[5].SubSigList[0].sUnit = "度";
        // Also rescaled at run time by name, but only for raw values 128-198 and 203-236; other
        // raw values keep the factor and offset left from the last read.
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 13 * 8;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nDataType = 0;
        // 爆震AD
        m_RxMntSigList[6].nLid = 1;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "爆震AD";
        m_RxMntSigList[6].SubSigList[0].sUnit = "AD";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 15 * 8;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;
        // 点火闭合时间
        m_RxMntSigList[7].nLid = 1;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "点火闭合时间";
        m_RxMntSigList[7].SubSigList[0].sUnit = "";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 17 * 8;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 10;
        // 节气门信号电压
        m_RxMntSigList[8].nLid = 1;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "节气门信号电压";
        m_RxMntSigList[8].SubSigList[0].sUnit = "V";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 21 * 8;
        // An 8-bit field, so raw 0-255 maps to about 0-4.98 V with this factor; raw 128 gives
        // 2.50.
        m_RxMntSigList[8].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.01953/*5/256 */;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;
        // 节气门位置
        m_RxMntSigList[9].nLid = 1;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "节气门位置";
        m_RxMntSigList[9].SubSigList[0].sUnit = "%";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 22 * 8;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;
        // 车速
        m_RxMntSigList[10].nLid = 1;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "车速";
        m_RxMntSigList[10].SubSigList[0].sUnit = "km/h";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 23 * 8;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;
        // 转速
        m_RxMntSigList[11].nLid = 1;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "转速";
        m_RxMntSigList[11].SubSigList[0].sUnit = "RPM";
        // The only 16-bit field at a byte boundary: bytes 24 and 25 are read big-endian, so 0x0C
        // 0x80 gives 3200 RPM.
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 24 * 8;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;
        // 喷油脉宽
        m_RxMntSigList[12].nLid = 1;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "喷油脉宽";
        m_RxMntSigList[12].SubSigList[0].sUnit = "ms";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 26 * 8;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        // Raw 100 gives 8.52 ms with this factor.
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 0.0852459;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0;
        // 怠速空气控制
        m_RxMntSigList[13].nLid = 1;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "怠速空气控制";
        m_RxMntSigList[13].SubSigList[0].sUnit = "%";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 27 * 8;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
        // Raw 64 gives 25.00 %.
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 0.390625/*100/256 */;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;
        // 目标怠速
        m_RxMntSigList[14].nLid = 1;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "目标怠速";
        m_RxMntSigList[14].SubSigList[0].sUnit = "RPM";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 29 * 8;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        // Raw 64 gives 800.00 RPM.
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 12.5/*(6400-6000)/32 */;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nDataType = 0;
        // 前氧传感器电压
        m_RxMntSigList[15].nLid = 1;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "前氧传感器电压";
        m_RxMntSigList[15].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 30 * 8;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
        // Both oxygen sensor voltages use this factor; raw 100 gives 441.43 mV.
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 4.41425;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;
        // 后氧传感器电压
        m_RxMntSigList[16].nLid = 1;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "后氧传感器电压";
        m_RxMntSigList[16].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 32 * 8;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 4.41425;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0;
        // 空燃比闭环学习值
        m_RxMntSigList[17].nLid = 1;
        m_RxMntSigList[17].nSubSigCnt = 1;
        m_RxMntSigList[17].SubSigList[0].sName = "空燃比闭环学习值";
        m_RxMntSigList[17].SubSigList[0].sUnit = "";
        m_RxMntSigList[17].SubSigList[0].nBitOffset = 33 * 8;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nDataType = 10;
        // 空燃比闭环学习单元序号
        m_RxMntSigList[18].nLid = 1;
        m_RxMntSigList[18].nSubSigCnt = 1;
        m_RxMntSigList[18].SubSigList[0].sName = "空燃比闭环学习单元序号";
        m_RxMntSigList[18].SubSigList[0].sUnit = "";
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 34 * 8;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nDataType = 10;
        // 碳罐阀占空比
        m_RxMntSigList[19].nLid = 1;
        m_RxMntSigList[19].nSubSigCnt = 1;
        m_RxMntSigList[19].SubSigList[0].sName = "碳罐阀占空比";
        m_RxMntSigList[19].SubSigList[0].sUnit = "";
        m_RxMntSigList[19].SubSigList[0].nBitOffset = 35 * 8;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nDataType = 0;
        // 空燃比
        m_RxMntSigList[20].nLid = 1;
        m_RxMntSigList[20].nSubSigCnt = 1;
        m_RxMntSigList[20].SubSigList[0].sName = "空燃比";
        m_RxMntSigList[20].SubSigList[0].sUnit = "";
        m_RxMntSigList[20].SubSigList[0].nBitOffset = 36 * 8;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nDataType = 0;
        // 前氧加热占空比
        m_RxMntSigList[21].nLid = 1;
        m_RxMntSigList[21].nSubSigCnt = 1;
        m_RxMntSigList[21].SubSigList[0].sName = "前氧加热占空比";
        m_RxMntSigList[21].SubSigList[0].sUnit = "";
        m_RxMntSigList[21].SubSigList[0].nBitOffset = 37 * 8;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nDataType = 0;
        // 后氧加热占空比
        m_RxMntSigList[22].nLid = 1;
        m_RxMntSigList[22].nSubSigCnt = 1;
        m_RxMntSigList[22].SubSigList[0].sName = "后氧加热占空比";
        m_RxMntSigList[22].SubSigList[0].sUnit = "";
        m_RxMntSigList[22].SubSigList[0].nBitOffset = 38 * 8;
        m_RxMntSigList[22].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nDataType = 0;
        //状态字节0
        m_RxMntSigList[23].nLid = 1;
        m_RxMntSigList[23].nSubSigCnt = 1;
        m_RxMntSigList[23].SubSigList[0].sName = "状态字节0";
        m_RxMntSigList[23].SubSigList[0].sUnit = "";
        m_RxMntSigList[23].SubSigList[0].nBitOffset = 39 * 8;
        m_RxMntSigList[23].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0;
        // Status bytes 0 to 3 use nDataType 11 and are shown as two hex digits with no scaling.
        m_RxMntSigList[23].SubSigList[0].nDataType = 11;
        //状态字节1
        m_RxMntSigList[24].nLid = 1;
        m_RxMntSigList[24].nSubSigCnt = 1;
        m_RxMntSigList[24].SubSigList[0].sName = "状态字节1";
        m_RxMntSigList[24].SubSigList[0].sUnit = "";
        m_RxMntSigList[24].SubSigList[0].nBitOffset = 40 * 8;
        m_RxMntSigList[24].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nDataType = 11;
        //状态字节2
        m_RxMntSigList[25].nLid = 1;
        m_RxMntSigList[25].nSubSigCnt = 1;
        m_RxMntSigList[25].SubSigList[0].sName = "状态字节2";
        m_RxMntSigList[25].SubSigList[0].sUnit = "";
        m_RxMntSigList[25].SubSigList[0].nBitOffset = 41 * 8;
        m_RxMntSigList[25].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[25].SubSigList[0].nDataType = 11;
        //状态字节3
        m_RxMntSigList[26].nLid = 1;
        m_RxMntSigList[26].nSubSigCnt = 1;
        m_RxMntSigList[26].SubSigList[0].sName = "状态字节3";
        m_RxMntSigList[26].SubSigList[0].sUnit = "";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 42 * 8;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nDataType = 11;
        //增压压力
        m_RxMntSigList[27].nLid = 1;
        m_RxMntSigList[27].nSubSigCnt = 1;
        m_RxMntSigList[27].SubSigList[0].sName = "增压压力";
        m_RxMntSigList[27].SubSigList[0].sUnit = "KPa";
        m_RxMntSigList[27].SubSigList[0].nBitOffset = 43 * 8;
        m_RxMntSigList[27].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[27].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nDataType = 0;
        //增压温度
        m_RxMntSigList[28].nLid = 1;
        m_RxMntSigList[28].nSubSigCnt = 1;
        m_RxMntSigList[28].SubSigList[0].sName = "增压温度";
        m_RxMntSigList[28].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[28].SubSigList[0].nBitOffset = 44 * 8;
        m_RxMntSigList[28].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nDataType = 0;
        //废气阀开度占空比
        m_RxMntSigList[29].nLid = 1;
        m_RxMntSigList[29].nSubSigCnt = 1;
        m_RxMntSigList[29].SubSigList[0].sName = "废气阀开度占空比";
        m_RxMntSigList[29].SubSigList[0].sUnit = "%";
        m_RxMntSigList[29].SubSigList[0].nBitOffset = 45 * 8;
        m_RxMntSigList[29].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nDataType = 0;
        //里程数
        m_RxMntSigList[30].nLid = 1;
        m_RxMntSigList[30].nSubSigCnt = 1;
        m_RxMntSigList[30].SubSigList[0].sName = "里程数";
        m_RxMntSigList[30].SubSigList[0].sUnit = "Km";
        m_RxMntSigList[30].SubSigList[0].nBitOffset = 50 * 8;
        // Three bytes, 50 to 52, read big-endian and scaled by 0.1, so 0x00 0x03 0xE8 gives 100.00
        // Km.
        m_RxMntSigList[30].SubSigList[0].nBitLength = 24;
        m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nDataType = 0;
        //大气压力
        m_RxMntSigList[31].nLid = 1;
        m_RxMntSigList[31].nSubSigCnt = 1;
        m_RxMntSigList[31].SubSigList[0].sName = "大气压力";
        m_RxMntSigList[31].SubSigList[0].sUnit = "KPa";
        m_RxMntSigList[31].SubSigList[0].nBitOffset = 53 * 8;
        m_RxMntSigList[31].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nDataType = 0;
        //工作时间
        m_RxMntSigList[32].nLid = 1;
        m_RxMntSigList[32].nSubSigCnt = 1;
        m_RxMntSigList[32].SubSigList[0].sName = "工作时间";
        m_RxMntSigList[32].SubSigList[0].sUnit = "S";
        m_RxMntSigList[32].SubSigList[0].nBitOffset = 54 * 8;
        // Bytes 54 and 55 read big-endian as seconds.
        m_RxMntSigList[32].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nDataType = 0;
        //VVT位置
        m_RxMntSigList[33].nLid = 1;
        m_RxMntSigList[33].nSubSigCnt = 1;
        m_RxMntSigList[33].SubSigList[0].sName = "VVT位置";
        m_RxMntSigList[33].SubSigList[0].sUnit = "";
        m_RxMntSigList[33].SubSigList[0].nBitOffset = 57 * 8;
        m_RxMntSigList[33].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nDataType = 10;

        // Clears the codes in both DTC arrays; every slot of the lookup table is then refilled
        // below, so after construction none of its codes is 0.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }
		// The lookup entries follow, one per index from 0 to 101; ReadDtc shows each code as "P"
		// plus four hex digits, so 0x0105 appears as P0105.
		m_TotalDtcList[0].nDtc = 0x0105;
		m_TotalDtcList[0].sDtcName = "进气压力传感器线路故障";
		m_TotalDtcList[0].sDtcDes = "进气压力传感器线路故障";
		m_TotalDtcList[0].sAdviceDes = "进气压力传感器线路故障";
		m_TotalDtcList[1].nDtc = 0x0106;
		m_TotalDtcList[1].sDtcName = "进气压力传感器信号不合理";
		m_TotalDtcList[1].sDtcDes = "进气压力传感器信号不合理";
		m_TotalDtcList[1].sAdviceDes = "进气压力传感器信号不合理";
		m_TotalDtcList[2].nDtc = 0x0107;
		m_TotalDtcList[2].sDtcName = "进气压力传感器线路低电压或开路";
		m_TotalDtcList[2].sDtcDes = "进气压力传感器线路低电压或开路";
		m_TotalDtcList[2].sAdviceDes = "进气压力传感器线路低电压或开路";
		m_TotalDtcList[3].nDtc = 0x0108;
		m_TotalDtcList[3].sDtcName = "进气压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[3].sDtcDes = "进气压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[3].sAdviceDes = "进气压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[4].nDtc = 0x0110;
		m_TotalDtcList[4].sDtcName = "进气温度传感器线路故障";
		m_TotalDtcList[4].sDtcDes = "进气温度传感器线路故障";
		m_TotalDtcList[4].sAdviceDes = "进气温度传感器线路故障";
		m_TotalDtcList[5].nDtc = 0x0111;
		m_TotalDtcList[5].sDtcName = "进气温度传感器信号不合理";
		m_TotalDtcList[5].sDtcDes = "进气温度传感器信号不合理";
		m_TotalDtcList[5].sAdviceDes = "进气温度传感器信号不合理";
		m_TotalDtcList[6].nDtc = 0x0112;
		m_TotalDtcList[6].sDtcName = "进气温度传感器线路低电压或对地短路";
		m_TotalDtcList[6].sDtcDes = "进气温度传感器线路低电压或对地短路";
		m_TotalDtcList[6].sAdviceDes = "进气温度传感器线路低电压或对地短路";
		m_TotalDtcList[7].nDtc = 0x0113;
		m_TotalDtcList[7].sDtcName = "进气温度传感器线路高电压或开路";
		m_TotalDtcList[7].sDtcDes = "进气温度传感器线路高电压或开路";
		m_TotalDtcList[7].sAdviceDes = "进气温度传感器线路高电压或开路";
		m_TotalDtcList[8].nDtc = 0x0115;
		m_TotalDtcList[8].sDtcName = "冷却液温度传感器线路故障";
		m_TotalDtcList[8].sDtcDes = "冷却液温度传感器线路故障";
		m_TotalDtcList[8].sAdviceDes = "冷却液温度传感器线路故障";
		m_TotalDtcList[9].nDtc = 0x0116;
		m_TotalDtcList[9].sDtcName = "冷却液温度传感器信号不合理";
		m_TotalDtcList[9].sDtcDes = "冷却液温度传感器信号不合理";
		m_TotalDtcList[9].sAdviceDes = "冷却液温度传感器信号不合理";
		m_TotalDtcList[10].nDtc = 0x0117;
		m_TotalDtcList[10].sDtcName = "冷却液温度传感器低电压或对地短路";
		m_TotalDtcList[10].sDtcDes = "冷却液温度传感器低电压或对地短路";
		m_TotalDtcList[10].sAdviceDes = "冷却液温度传感器低电压或对地短路";
		m_TotalDtcList[11].nDtc = 0x0118;
		m_TotalDtcList[11].sDtcName = "冷却液温度传感器高电压或开路";
		m_TotalDtcList[11].sDtcDes = "冷却液温度传感器高电压或开路";
		m_TotalDtcList[11].sAdviceDes = "冷却液温度传感器高电压或开路";
		m_TotalDtcList[12].nDtc = 0x0120;
		m_TotalDtcList[12].sDtcName = "节气门传感器线路故障";
		m_TotalDtcList[12].sDtcDes = "节气门传感器线路故障";
		m_TotalDtcList[12].sAdviceDes = "节气门传感器线路故障";
		m_TotalDtcList[13].nDtc = 0x0121;
		m_TotalDtcList[13].sDtcName = "节气门传感器信号不合理";
		m_TotalDtcList[13].sDtcDes = "节气门传感器信号不合理";
		m_TotalDtcList[13].sAdviceDes = "节气门传感器信号不合理";
		m_TotalDtcList[14].nDtc = 0x0122;
		m_TotalDtcList[14].sDtcName = "节气门传感器低电压或开路";
		m_TotalDtcList[14].sDtcDes = "节气门传感器低电压或开路";
		m_TotalDtcList[14].sAdviceDes = "节气门传感器低电压或开路";
		m_TotalDtcList[15].nDtc = 0x0123;
		m_TotalDtcList[15].sDtcName = "节气门传感器电压太高或对5V短路";
		m_TotalDtcList[15].sDtcDes = "节气门传感器电压太高或对5V短路";
		m_TotalDtcList[15].sAdviceDes = "节气门传感器电压太高或对5V短路";
		m_TotalDtcList[16].nDtc = 0x0130;
		m_TotalDtcList[16].sDtcName = "前氧传感器信号不良";
		m_TotalDtcList[16].sDtcDes = "前氧传感器信号不良";
		m_TotalDtcList[16].sAdviceDes = "前氧传感器信号不良";
		m_TotalDtcList[17].nDtc = 0x0131;
		m_TotalDtcList[17].sDtcName = "前氧传感器线路电压太低或短路";
		m_TotalDtcList[17].sDtcDes = "前氧传感器线路电压太低或短路";
		m_TotalDtcList[17].sAdviceDes = "前氧传感器线路电压太低或短路";
		m_TotalDtcList[18].nDtc = 0x0132;
		m_TotalDtcList[18].sDtcName = "前氧传感器线路电压太高";
		m_TotalDtcList[18].sDtcDes = "前氧传感器线路电压太高";
		m_TotalDtcList[18].sAdviceDes = "前氧传感器线路电压太高";
		m_TotalDtcList[19].nDtc = 0x0133;
		m_TotalDtcList[19].sDtcName = "前氧传感器反应慢";
		m_TotalDtcList[19].sDtcDes = "前氧传感器反应慢";
		m_TotalDtcList[19].sAdviceDes = "前氧传感器反应慢";
		m_TotalDtcList[20].nDtc = 0x0134;
		m_TotalDtcList[20].sDtcName = "前氧传感器线路开路";
		m_TotalDtcList[20].sDtcDes = "前氧传感器线路开路";
		m_TotalDtcList[20].sAdviceDes = "前氧传感器线路开路";
		m_TotalDtcList[21].nDtc = 0x0135;
		m_TotalDtcList[21].sDtcName = "前氧传感器的加热线路故障";
		m_TotalDtcList[21].sDtcDes = "前氧传感器的加热线路故障";
		m_TotalDtcList[21].sAdviceDes = "前氧传感器的加热线路故障";
		m_TotalDtcList[22].nDtc = 0x0136;
		m_TotalDtcList[22].sDtcName = "后氧传感器信号不良";
		m_TotalDtcList[22].sDtcDes = "后氧传感器信号不良";
		m_TotalDtcList[22].sAdviceDes = "后氧传感器信号不良";
		m_TotalDtcList[23].nDtc = 0x0137;
		m_TotalDtcList[23].sDtcName = "后氧传感器电压低";
		m_TotalDtcList[23].sDtcDes = "后氧传感器电压低";
		m_TotalDtcList[23].sAdviceDes = "后氧传感器电压低";
		m_TotalDtcList[24].nDtc = 0x0138;
		m_TotalDtcList[24].sDtcName = "后氧传感器电压高";
		m_TotalDtcList[24].sDtcDes = "后氧传感器电压高";
		m_TotalDtcList[24].sAdviceDes = "后氧传感器电压高";
		m_TotalDtcList[25].nDtc = 0x0140;
		m_TotalDtcList[25].sDtcName = "后氧传感器线路开路故障";
		m_TotalDtcList[25].sDtcDes = "后氧传感器线路开路故障";
		m_TotalDtcList[25].sAdviceDes = "后氧传感器线路开路故障";
		m_TotalDtcList[26].nDtc = 0x0141;
		m_TotalDtcList[26].sDtcName = "后氧传感器的加热线路故障";
		m_TotalDtcList[26].sDtcDes = "后氧传感器的加热线路故障";
		m_TotalDtcList[26].sAdviceDes = "后氧传感器的加热线路故障";
		m_TotalDtcList[27].nDtc = 0x0170;
		m_TotalDtcList[27].sDtcName = "燃料修正(混合比)不良";
		m_TotalDtcList[27].sDtcDes = "燃料修正(混合比)不良";
		m_TotalDtcList[27].sAdviceDes = "燃料修正(混合比)不良";
		m_TotalDtcList[28].nDtc = 0x0171;
		m_TotalDtcList[28].sDtcName = "混合比太稀";
		m_TotalDtcList[28].sDtcDes = "混合比太稀";
		m_TotalDtcList[28].sAdviceDes = "混合比太稀";
		m_TotalDtcList[29].nDtc = 0x0172;
		m_TotalDtcList[29].sDtcName = "混合比太浓";
		m_TotalDtcList[29].sDtcDes = "混合比太浓";
		m_TotalDtcList[29].sAdviceDes = "混合比太浓";
		m_TotalDtcList[30].nDtc = 0x0201;
		m_TotalDtcList[30].sDtcName = "第1缸喷油器控制线路失效";
		m_TotalDtcList[30].sDtcDes = "第1缸喷油器控制线路失效";
		m_TotalDtcList[30].sAdviceDes = "第1缸喷油器控制线路失效";
		m_TotalDtcList[31].nDtc = 0x0202;
		m_TotalDtcList[31].sDtcName = "第2缸喷油器控制线路失效";
		m_TotalDtcList[31].sDtcDes = "第2缸喷油器控制线路失效";
		m_TotalDtcList[31].sAdviceDes = "第2缸喷油器控制线路失效";
		m_TotalDtcList[32].nDtc = 0x0203;
		m_TotalDtcList[32].sDtcName = "第3缸喷油器控制线路失效";
		m_TotalDtcList[32].sDtcDes = "第3缸喷油器控制线路失效";
		m_TotalDtcList[32].sAdviceDes = "第3缸喷油器控制线路失效";
		m_TotalDtcList[33].nDtc = 0x0204;
		m_TotalDtcList[33].sDtcName = "第4缸喷油器控制线路失效";
		m_TotalDtcList[33].sDtcDes = "第4缸喷油器控制线路失效";
		m_TotalDtcList[33].sAdviceDes = "第4缸喷油器控制线路失效";
		m_TotalDtcList[34].nDtc = 0x0230;
		m_TotalDtcList[34].sDtcName = "燃油泵控制线路失效";
		m_TotalDtcList[34].sDtcDes = "燃油泵控制线路失效";
		m_TotalDtcList[34].sAdviceDes = "燃油泵控制线路失效";
		m_TotalDtcList[35].nDtc = 0x0300;
		m_TotalDtcList[35].sDtcName = "发动机失火";
		m_TotalDtcList[35].sDtcDes = "发动机失火";
		m_TotalDtcList[35].sAdviceDes = "发动机失火";
		m_TotalDtcList[36].nDtc = 0x0301;
		m_TotalDtcList[36].sDtcName = "发动机1缸失火";
		m_TotalDtcList[36].sDtcDes = "发动机1缸失火";
		m_TotalDtcList[36].sAdviceDes = "发动机1缸失火";
		m_TotalDtcList[37].nDtc = 0x0302;
		m_TotalDtcList[37].sDtcName = "发动机2缸失火";
		m_TotalDtcList[37].sDtcDes = "发动机2缸失火";
		m_TotalDtcList[37].sAdviceDes = "发动机2缸失火";
		m_TotalDtcList[38].nDtc = 0x0303;
		m_TotalDtcList[38].sDtcName = "发动机3缸失火";
		m_TotalDtcList[38].sDtcDes = "发动机3缸失火";
		m_TotalDtcList[38].sAdviceDes = "发动机3缸失火";
		m_TotalDtcList[39].nDtc = 0x0304;
		m_TotalDtcList[39].sDtcName = "发动机4缸失火";
		m_TotalDtcList[39].sDtcDes = "发动机4缸失火";
		m_TotalDtcList[39].sAdviceDes = "发动机4缸失火";
		m_TotalDtcList[40].nDtc = 0x0325;
		m_TotalDtcList[40].sDtcName = "爆震传感器线路故障";
		m_TotalDtcList[40].sDtcDes = "爆震传感器线路故障";
		m_TotalDtcList[40].sAdviceDes = "爆震传感器线路故障";
		m_TotalDtcList[41].nDtc = 0x0335;
		m_TotalDtcList[41].sDtcName = "曲轴58X传感器线路失效(无信号)";
		m_TotalDtcList[41].sDtcDes = "曲轴58X传感器线路失效(无信号)";
		m_TotalDtcList[41].sAdviceDes = "曲轴58X传感器线路失效(无信号)";
		m_TotalDtcList[42].nDtc = 0x0336;
		m_TotalDtcList[42].sDtcName = "曲轴58X传感器信号不正确";
		m_TotalDtcList[42].sDtcDes = "曲轴58X传感器信号不正确";
		m_TotalDtcList[42].sAdviceDes = "曲轴58X传感器信号不正确";
		m_TotalDtcList[43].nDtc = 0x0340;
		m_TotalDtcList[43].sDtcName = "凸轮轴传感器线路失效(无信号)";
		m_TotalDtcList[43].sDtcDes = "凸轮轴传感器线路失效(无信号)";
		m_TotalDtcList[43].sAdviceDes = "凸轮轴传感器线路失效(无信号)";
		m_TotalDtcList[44].nDtc = 0x0341;
		m_TotalDtcList[44].sDtcName = "凸轮轴传感器线路信号不正确";
		m_TotalDtcList[44].sDtcDes = "凸轮轴传感器线路信号不正确";
		m_TotalDtcList[44].sAdviceDes = "凸轮轴传感器线路信号不正确";
		m_TotalDtcList[45].nDtc = 0x0351;
		m_TotalDtcList[45].sDtcName = "点火线圈A组一次/二次线路失效";
		m_TotalDtcList[45].sDtcDes = "点火线圈A组一次/二次线路失效";
		m_TotalDtcList[45].sAdviceDes = "点火线圈A组一次/二次线路失效";
		m_TotalDtcList[46].nDtc = 0x0352;
		m_TotalDtcList[46].sDtcName = "点火线圈B组一次/二次线路失效";
		m_TotalDtcList[46].sDtcDes = "点火线圈B组一次/二次线路失效";
		m_TotalDtcList[46].sAdviceDes = "点火线圈B组一次/二次线路失效";
		m_TotalDtcList[47].nDtc = 0x0353;
		m_TotalDtcList[47].sDtcName = "点火线圈C组一次/二次线路失效";
		m_TotalDtcList[47].sDtcDes = "点火线圈C组一次/二次线路失效";
		m_TotalDtcList[47].sAdviceDes = "点火线圈C组一次/二次线路失效";
		m_TotalDtcList[48].nDtc = 0x0354;
		m_TotalDtcList[48].sDtcName = "点火线圈D组一次/二次线路失效";
		m_TotalDtcList[48].sDtcDes = "点火线圈D组一次/二次线路失效";
		m_TotalDtcList[48].sAdviceDes = "点火线圈D组一次/二次线路失效";
		m_TotalDtcList[49].nDtc = 0x0420;
		m_TotalDtcList[49].sDtcName = "三元催化剂净化效率太低";
		m_TotalDtcList[49].sDtcDes = "三元催化剂净化效率太低";
		m_TotalDtcList[49].sAdviceDes = "三元催化剂净化效率太低";
		m_TotalDtcList[50].nDtc = 0x0443;
		m_TotalDtcList[50].sDtcName = "碳罐电磁阀控制线路失效";
		m_TotalDtcList[50].sDtcDes = "碳罐电磁阀控制线路失效";
		m_TotalDtcList[50].sAdviceDes = "碳罐电磁阀控制线路失效";
		m_TotalDtcList[51].nDtc = 0x0480;
		m_TotalDtcList[51].sDtcName = "低速冷却风扇控制线路故障";
		m_TotalDtcList[51].sDtcDes = "低速冷却风扇控制线路故障";
		m_TotalDtcList[51].sAdviceDes = "低速冷却风扇控制线路故障";
		m_TotalDtcList[52].nDtc = 0x0482;
		m_TotalDtcList[52].sDtcName = "高速冷却风扇控制线路故障";
		m_TotalDtcList[52].sDtcDes = "高速冷却风扇控制线路故障";
		m_TotalDtcList[52].sAdviceDes = "高速冷却风扇控制线路故障";
		m_TotalDtcList[53].nDtc = 0x0500;
		m_TotalDtcList[53].sDtcName = "车速传器线路故障";
		m_TotalDtcList[53].sDtcDes = "车速传器线路故障";
		m_TotalDtcList[53].sAdviceDes = "车速传器线路故障";
		m_TotalDtcList[54].nDtc = 0x0502;
		m_TotalDtcList[54].sDtcName = "转速输出线路故障";
		m_TotalDtcList[54].sDtcDes = "转速输出线路故障";
		m_TotalDtcList[54].sAdviceDes = "转速输出线路故障";
		m_TotalDtcList[55].nDtc = 0x0505;
		m_TotalDtcList[55].sDtcName = "怠速控制系统线路故障";
		m_TotalDtcList[55].sDtcDes = "怠速控制系统线路故障";
		m_TotalDtcList[55].sAdviceDes = "怠速控制系统线路故障";
		m_TotalDtcList[56].nDtc = 0x0506;
		m_TotalDtcList[56].sDtcName = "怠速低于目标怠速";
		m_TotalDtcList[56].sDtcDes = "怠速低于目标怠速";
		m_TotalDtcList[56].sAdviceDes = "怠速低于目标怠速";
		m_TotalDtcList[57].nDtc = 0x0507;
		m_TotalDtcList[57].sDtcName = "怠速高于目标怠速";
		m_TotalDtcList[57].sDtcDes = "怠速高于目标怠速";
		m_TotalDtcList[57].sAdviceDes = "怠速高于目标怠速";
		m_TotalDtcList[58].nDtc = 0x0560;
		m_TotalDtcList[58].sDtcName = "系统电压过低";
		m_TotalDtcList[58].sDtcDes = "系统电压过低";
		m_TotalDtcList[58].sAdviceDes = "系统电压过低";
		m_TotalDtcList[59].nDtc = 0x0562;
		m_TotalDtcList[59].sDtcName = "系统电压过高";
		m_TotalDtcList[59].sDtcDes = "系统电压过高";
		m_TotalDtcList[59].sAdviceDes = "系统电压过高";
		// The table is not in code order (0x0537 follows 0x0562, and 0x0010 follows 0x1230);
		// ReadDtc searches all entries, so order has no effect on matching.
		m_TotalDtcList[60].nDtc = 0x0537;
		m_TotalDtcList[60].sDtcName = "空调温度传感器低电压或对地短路";
		m_TotalDtcList[60].sDtcDes = "空调温度传感器低电压或对地短路";
		m_TotalDtcList[60].sAdviceDes = "空调温度传感器低电压或对地短路";
		m_TotalDtcList[61].nDtc = 0x0538;
		m_TotalDtcList[61].sDtcName = "空调温度传感器高电压或开路";
		m_TotalDtcList[61].sDtcDes = "空调温度传感器高电压或开路";
		m_TotalDtcList[61].sAdviceDes = "空调温度传感器高电压或开路";
		m_TotalDtcList[62].nDtc = 0x0645;
		m_TotalDtcList[62].sDtcName = "A/C压缩机继电器控制线路故障";
		m_TotalDtcList[62].sDtcDes = "A/C压缩机继电器控制线路故障";
		m_TotalDtcList[62].sAdviceDes = "A/C压缩机继电器控制线路故障";
		m_TotalDtcList[63].nDtc = 0x0650;
		m_TotalDtcList[63].sDtcName = "故障指示灯线路失效";
		m_TotalDtcList[63].sDtcDes = "故障指示灯线路失效";
		m_TotalDtcList[63].sAdviceDes = "故障指示灯线路失效";
		m_TotalDtcList[64].nDtc = 0x1100;
		m_TotalDtcList[64].sDtcName = "CNG钢瓶压力传感器线路故障";
		m_TotalDtcList[64].sDtcDes = "CNG钢瓶压力传感器线路故障";
		m_TotalDtcList[64].sAdviceDes = "CNG钢瓶压力传感器线路故障";
		m_TotalDtcList[65].nDtc = 0x1101;
		m_TotalDtcList[65].sDtcName = "CNG钢瓶压力传感器信号不合理";
		m_TotalDtcList[65].sDtcDes = "CNG钢瓶压力传感器信号不合理";
		m_TotalDtcList[65].sAdviceDes = "CNG钢瓶压力传感器信号不合理";
		m_TotalDtcList[66].nDtc = 0x1102;
		m_TotalDtcList[66].sDtcName = "CNG钢瓶压力传感器低电压或开路";
		m_TotalDtcList[66].sDtcDes = "CNG钢瓶压力传感器低电压或开路";
		m_TotalDtcList[66].sAdviceDes = "CNG钢瓶压力传感器低电压或开路";
		m_TotalDtcList[67].nDtc = 0x1103;
		m_TotalDtcList[67].sDtcName = "CNG钢瓶压力传感器高电压或对5V短路";
		m_TotalDtcList[67].sDtcDes = "CNG钢瓶压力传感器高电压或对5V短路";
		m_TotalDtcList[67].sAdviceDes = "CNG钢瓶压力传感器高电压或对5V短路";
		m_TotalDtcList[68].nDtc = 0x1107;
		m_TotalDtcList[68].sDtcName = "CNG气轨压力传感器线路低电压或开路";
		m_TotalDtcList[68].sDtcDes = "CNG气轨压力传感器线路低电压或开路";
		m_TotalDtcList[68].sAdviceDes = "CNG气轨压力传感器线路低电压或开路";
		m_TotalDtcList[69].nDtc = 0x1108;
		m_TotalDtcList[69].sDtcName = "CNG气轨压力传感器线路高电压或对5V短路";
		m_TotalDtcList[69].sDtcDes = "CNG气轨压力传感器线路高电压或对5V短路";
		m_TotalDtcList[69].sAdviceDes = "CNG气轨压力传感器线路高电压或对5V短路";
		m_TotalDtcList[70].nDtc = 0x1112;
		m_TotalDtcList[70].sDtcName = "CNG温度传感器低电压或对地短路";
		m_TotalDtcList[70].sDtcDes = "CNG温度传感器低电压或对地短路";
		m_TotalDtcList[70].sAdviceDes = "CNG温度传感器低电压或对地短路";
		m_TotalDtcList[71].nDtc = 0x1113;
		m_TotalDtcList[71].sDtcName = "CNG温度传感器高电压或开路";
		m_TotalDtcList[71].sDtcDes = "CNG温度传感器高电压或开路";
		m_TotalDtcList[71].sAdviceDes = "CNG温度传感器高电压或开路";
		m_TotalDtcList[72].nDtc = 0x1117;
		m_TotalDtcList[72].sDtcName = "减压阀水温传感器低电压或对地短路";
		m_TotalDtcList[72].sDtcDes = "减压阀水温传感器低电压或对地短路";
		m_TotalDtcList[72].sAdviceDes = "减压阀水温传感器低电压或对地短路";
		m_TotalDtcList[73].nDtc = 0x1118;
		m_TotalDtcList[73].sDtcName = "减压阀水温传感器高电压或开路";
		m_TotalDtcList[73].sDtcDes = "减压阀水温传感器高电压或开路";
		m_TotalDtcList[73].sAdviceDes = "减压阀水温传感器高电压或开路";
		m_TotalDtcList[74].nDtc = 0x1119;
		m_TotalDtcList[74].sDtcName = "CNG泄露报警";
		m_TotalDtcList[74].sDtcDes = "CNG泄露报警";
		m_TotalDtcList[74].sAdviceDes = "CNG泄露报警";
		m_TotalDtcList[75].nDtc = 0x1201;
		m_TotalDtcList[75].sDtcName = "第一缸喷气阀线路故障";
		m_TotalDtcList[75].sDtcDes = "第一缸喷气阀线路故障";
		m_TotalDtcList[75].sAdviceDes = "第一缸喷气阀线路故障";
		m_TotalDtcList[76].nDtc = 0x1202;
		m_TotalDtcList[76].sDtcName = "第二缸喷气阀线路故障";
		m_TotalDtcList[76].sDtcDes = "第二缸喷气阀线路故障";
		m_TotalDtcList[76].sAdviceDes = "第二缸喷气阀线路故障";
		m_TotalDtcList[77].nDtc = 0x1203;
		m_TotalDtcList[77].sDtcName = "第三缸喷气阀线路故障";
		m_TotalDtcList[77].sDtcDes = "第三缸喷气阀线路故障";
		m_TotalDtcList[77].sAdviceDes = "第三缸喷气阀线路故障";
		m_TotalDtcList[78].nDtc = 0x1204;
		m_TotalDtcList[78].sDtcName = "第四缸喷气阀线路故障";
		m_TotalDtcList[78].sDtcDes = "第四缸喷气阀线路故障";
		m_TotalDtcList[78].sAdviceDes = "第四缸喷气阀线路故障";
		m_TotalDtcList[79].nDtc = 0x1230;
		m_TotalDtcList[79].sDtcName = "减压阀电磁阀线路故障";
		m_TotalDtcList[79].sDtcDes = "减压阀电磁阀线路故障";
		m_TotalDtcList[79].sAdviceDes = "减压阀电磁阀线路故障";
		// Codes 0x0010 and 0x0012 are shown as P0010 and P0012, as %04X pads them with zeros.
		m_TotalDtcList[80].nDtc = 0x0010;
		m_TotalDtcList[80].sDtcName = "VVT阀控制线路故障";
		m_TotalDtcList[80].sDtcDes = "VVT阀控制线路故障";
		m_TotalDtcList[80].sAdviceDes = "VVT阀控制线路故障";
		m_TotalDtcList[81].nDtc = 0x0012;
		m_TotalDtcList[81].sDtcName = "VVT位置不合理故障";
		m_TotalDtcList[81].sDtcDes = "VVT位置不合理故障";
		m_TotalDtcList[81].sAdviceDes = "VVT位置不合理故障";
		m_TotalDtcList[82].nDtc = 0x2106;
		m_TotalDtcList[82].sDtcName = "ETC驱动故障";
		m_TotalDtcList[82].sDtcDes = "ETC驱动故障";
		m_TotalDtcList[82].sAdviceDes = "ETC驱动故障";
		m_TotalDtcList[83].nDtc = 0x2107;
		m_TotalDtcList[83].sDtcName = "ETC响应慢";
		m_TotalDtcList[83].sDtcDes = "ETC响应慢";
		m_TotalDtcList[83].sAdviceDes = "ETC响应慢";
		m_TotalDtcList[84].nDtc = 0x2108;
		m_TotalDtcList[84].sDtcName = "ETC复位故障";
		m_TotalDtcList[84].sDtcDes = "ETC复位故障";
		m_TotalDtcList[84].sAdviceDes = "ETC复位故障";
		m_TotalDtcList[85].nDtc = 0x2115;
		m_TotalDtcList[85].sDtcName = "油门踏板线路故障";
		m_TotalDtcList[85].sDtcDes = "油门踏板线路故障";
		m_TotalDtcList[85].sAdviceDes = "油门踏板线路故障";
		m_TotalDtcList[86].nDtc = 0x2116;
		m_TotalDtcList[86].sDtcName = "油门踏板信号不合理";
		m_TotalDtcList[86].sDtcDes = "油门踏板信号不合理";
		m_TotalDtcList[86].sAdviceDes = "油门踏板信号不合理";
		m_TotalDtcList[87].nDtc = 0x2117;
		m_TotalDtcList[87].sDtcName = "加速踏板电压过低";
		m_TotalDtcList[87].sDtcDes = "加速踏板电压过低";
		m_TotalDtcList[87].sAdviceDes = "加速踏板电压过低";
		m_TotalDtcList[88].nDtc = 0x2118;
		m_TotalDtcList[88].sDtcName = "加速踏板电压过高";
		m_TotalDtcList[88].sDtcDes = "加速踏板电压过高";
		m_TotalDtcList[88].sAdviceDes = "加速踏板电压过高";
		m_TotalDtcList[89].nDtc = 0x2125;
		m_TotalDtcList[89].sDtcName = "增压压力传感器线路故障";
		m_TotalDtcList[89].sDtcDes = "增压压力传感器线路故障";
		m_TotalDtcList[89].sAdviceDes = "增压压力传感器线路故障";
		m_TotalDtcList[90].nDtc = 0x2126;
		m_TotalDtcList[90].sDtcName = "增压压力传感器信号不合理";
		m_TotalDtcList[90].sDtcDes = "增压压力传感器信号不合理";
		m_TotalDtcList[90].sAdviceDes = "增压压力传感器信号不合理";
		m_TotalDtcList[91].nDtc = 0x2127;
		m_TotalDtcList[91].sDtcName = "增压压力传感器线路低电压或开路";
		m_TotalDtcList[91].sDtcDes = "增压压力传感器线路低电压或开路";
		m_TotalDtcList[91].sAdviceDes = "增压压力传感器线路低电压或开路";
		m_TotalDtcList[92].nDtc = 0x2128;
		m_TotalDtcList[92].sDtcName = "增压压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[92].sDtcDes = "增压压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[92].sAdviceDes = "增压压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[93].nDtc = 0x2130;
		m_TotalDtcList[93].sDtcName = "大气压力传感器线路故障";
		m_TotalDtcList[93].sDtcDes = "大气压力传感器线路故障";
		m_TotalDtcList[93].sAdviceDes = "大气压力传感器线路故障";
		m_TotalDtcList[94].nDtc = 0x2131;
		m_TotalDtcList[94].sDtcName = "大气压力传感器信号不合理";
		m_TotalDtcList[94].sDtcDes = "大气压力传感器信号不合理";
		m_TotalDtcList[94].sAdviceDes = "大气压力传感器信号不合理";
		m_TotalDtcList[95].nDtc = 0x2132;
		m_TotalDtcList[95].sDtcName = "大气压力传感器线路低电压或开路";
		m_TotalDtcList[95].sDtcDes = "大气压力传感器线路低电压或开路";
		m_TotalDtcList[95].sAdviceDes = "大气压力传感器线路低电压或开路";
		m_TotalDtcList[96].nDtc = 0x2133;
		m_TotalDtcList[96].sDtcName = "大气压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[96].sDtcDes = "大气压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[96].sAdviceDes = "大气压力传感器线路电压太高或对5V短路";
		m_TotalDtcList[97].nDtc = 0x2150;
		m_TotalDtcList[97].sDtcName = "废弃控制阀线路故障";
		m_TotalDtcList[97].sDtcDes = "废弃控制阀线路故障";
		m_TotalDtcList[97].sAdviceDes = "废弃控制阀线路故障";
		m_TotalDtcList[98].nDtc = 0x2135;
		m_TotalDtcList[98].sDtcName = "增压温度传感器线路故障";
		m_TotalDtcList[98].sDtcDes = "增压温度传感器线路故障";
		m_TotalDtcList[98].sAdviceDes = "增压温度传感器线路故障";
		m_TotalDtcList[99].nDtc = 0x2136;
		m_TotalDtcList[99].sDtcName = "增压温度传感器信号不合理";
		m_TotalDtcList[99].sDtcDes = "增压温度传感器信号不合理";
		m_TotalDtcList[99].sAdviceDes = "增压温度传感器信号不合理";
		m_TotalDtcList[100].nDtc = 0x2137;
		m_TotalDtcList[100].sDtcName = "增压温度传感器线路对5V电压或开路";
		m_TotalDtcList[100].sDtcDes = "增压温度传感器线路对5V电压或开路";
		m_TotalDtcList[100].sAdviceDes = "增压温度传感器线路对5V电压或开路";
		// Index 101 is the last slot of the 102-entry table; adding a code needs nDtcListSize
		// raised as well, or the next index throws ArrayIndexOutOfBoundsException.
		m_TotalDtcList[101].nDtc = 0x2138;
		m_TotalDtcList[101].sDtcName = "增压温度传感器线路电压太低或对地短路";
		m_TotalDtcList[101].sDtcDes = "增压温度传感器线路电压太低或对地短路";
		m_TotalDtcList[101].sAdviceDes = "增压温度传感器线路电压太低或对地短路";

    }

    //初始化
    @Override
    public boolean InitServcie() {
        // Binds to the shared global communication object; this must happen before any helper
        // runs, as they all dereference diagService.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Runs the full stop, mode switch and start sequence; the return value alone reports
        // success, and m_bInitSuccess is set as a side effect.
        if (!Diag_InitService()) return false;

        return true;
    }

    //退出
    @Override
    public boolean ExitService() {

        // Ends the K-line session but keeps diagService and m_bInitSuccess, so later reads still
        // pass their init check and re-open the link through Diag_InitCom.
        if (diagService.StopKLineDiagnose() == 0)//关闭之前的 K 线
        {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
            // A failed stop is reported as false to the caller, unlike the stop inside
            // Diag_InitService, which only logs it.
            return false;
        }
        return true;
    }

    //读取版本
    @Override
    public List<Ckv> ReadEcuId() {
        // Builds one name, content and unit triple per identification entry, in table order, with
        // "--" as the content of any entry whose read failed.
        List<Ckv> ckvs = new ArrayList<Ckv>();
        byte[] data = new byte[255];
        byte[] idData = new byte[255];
        VciInterger dataLength = new VciInterger();
        // Before a successful init this returns an empty list without touching the link.
        if (!m_bInitSuccess) return ckvs;
        // Idle time since the last ReadEcuId or ReadData decides whether the link is re-opened
        // first; a gap of exactly 4000 ms also triggers the re-open.
        long nCurrTime = System.currentTimeMillis();
        if (nCurrTime - lOldTime >= 4000)	//设置最大空闲时间,此值为汽车的 P3 时间
        {
            //初初化串口
            if (!Diag_InitCom()) {
                Log.e("ReadData", "Init com error!");
                // An init failure here returns null, whereas ReadData returns an empty list in the
                // same case, so callers must handle both.
                return null;
            }
        }
        // The timestamp is stored before the reads, so it marks the start of this call rather than
        // the last reply.
        lOldTime = nCurrTime;

        // Five requests go out, one per entry, even though four entries share the same LID.
        for (int i = 0; i < nEcuIdListSize; i++) {
            // The byte cast keeps the low 8 bits of the int LID, so 0x90 and 0x80 go out
            // unchanged.
            if (!Diag_ReadEcuID((byte) (m_RxEcuIdList[i].nLID), data, dataLength)) {
                m_RxEcuIdList[i].sContent = "--";
                ckvs.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                // Offsets and lengths are whole bytes (bit counts divided by 8); the slice comes
                // from the block Diag_ReadEcuID put in data, not from the raw frame.
                System.arraycopy(data, m_RxEcuIdList[i].nBitOffset / 8, idData, 0, m_RxEcuIdList[i].nBitLen / 8);
                m_RxEcuIdList[i].sContent = "";
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < m_RxEcuIdList[i].nBitLen / 8; j++) {
                        m_RxEcuIdList[i].sContent += (char) idData[j];
                    }
                } else {
                    for (int j = 0; j < m_RxEcuIdList[i].nBitLen / 8; j++) {
                        // Bytes of other types are written in decimal with at least two digits, so
                        // 0x07 gives "07" and 0xC8 gives "200".
                        m_RxEcuIdList[i].sContent += String.format("%02d", idData[j] & 0xFF);
                    }
                }
                ckvs.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return ckvs;
    }

    //读取故障码
    @Override
    public List<CDtc> ReadDtc() {
        // On success this returns one CDtc per reported code, in reply order; on failure it
        // returns one placeholder, or an empty list if the link cannot be opened.
        List<CDtc> cDtcs = new ArrayList<CDtc>();
        // 255 slots is more than the signed count byte can reach, since values above 127 become
        // negative and store no codes.
        int dtcs[] = new int[255];
        VciInterger tdc = new VciInterger();
        // Instead of an empty list, the caller gets one entry that carries the not-initialized
        // message.
        if (!m_bInitSuccess) {
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "ECU未初始化";
            cDtcs.add(temp);
            return cDtcs;
        }

        //初初化串口
        if (!Diag_InitCom()) {
            // Unlike ReadEcuId and ReadData, this method re-opens the link on every call and
            // neither checks nor updates lOldTime.
            Log.e("ReadDtc", "Init com error!");
            return cDtcs;
        }

        // A failed read returns a single placeholder entry, so an empty list can only mean the
        // init step failed or the ECU reported zero codes.
        if (!Diag_ReadDTC(dtcs, tdc)) {
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "读取DTC服务错误";
            cDtcs.add(temp);
            return cDtcs;
        }

        //数据匹配
        for (int i = 0; i < tdc.getData(); i++) {
            // A new CDtc is made per code, so the returned objects do not share state with the
            // lookup table.
            CDtc temp = new CDtc();
            boolean bFind = false;
            int dtcIndex = 0;
            // Linear scan of all 102 entries; the first entry with an equal code wins, and
            // dtcIndex keeps that position after the break.
            for (dtcIndex = 0; dtcIndex < nDtcListSize; dtcIndex++) {
                if (dtcs[i] == m_TotalDtcList[dtcIndex].nDtc) {
                    bFind = true;
                    break;
                }
            }
            if (true == bFind) {
                temp.sDtcName = m_TotalDtcList[dtcIndex].sDtcName;
                // The display text is rebuilt from the numeric code, not copied from sDtcDes, so a
                // known 0x0301 is shown as P0301.
                temp.sDtcDes = String.format("P%04X", m_TotalDtcList[dtcIndex].nDtc);
                temp.sAdviceDes = m_TotalDtcList[dtcIndex].sAdviceDes;
            } else {
                temp.sDtcName = "未知故障";
                // Unknown codes still show their number, for example 0x9999 as P9999, with "--" as
                // advice.
                temp.sDtcDes = String.format("P%04X", dtcs[i]);
                temp.sAdviceDes = "--";
            }
            cDtcs.add(temp);
        }
        return cDtcs;
    }

    //获取数据流标题
    @Override
    public List<String> ReadDataTitle() {
        // Titles follow the array currently held, so they change after setM_RxMntSigList and stay
        // in the same order as ReadData's output.
        List<String> data = new ArrayList<>();
        // Reads SubSigList[0] of every entry, so a replacement array needs that sub-signal present
        // in each slot.
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            data.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return data;
    }

    //获取数据流信号列表
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        // Returns the live array, so a caller's edits to its entries change the decoding done by
        // ReadData.
        return m_RxMntSigList;
    }

    //设置数据流信号列表
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument leaves the current table in place; any other array replaces it as given,
        // and ReadData picks up its length on the next call.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

//读取数据流
    @Override
    public List<Ckv> ReadData() {
        // Returns one triple per signal in table order, with "--" for any signal whose read failed
        // or came back too short.
        List<Ckv> ckvs = new ArrayList<>();
        // Before a successful init the list is empty and no request is sent.
        if (!m_bInitSuccess) return ckvs;
        // Recomputed on every call so that the loop matches the array length after a replacement.
        nMntSigListSize = m_RxMntSigList.length;
        byte[] data = new byte[255];
        VciInterger dataLength = new VciInterger();
        VciInterger rxLength =  new VciInterger();

        // Re-opens the link only after an idle gap of 4000 ms or more, measured from the last
        // ReadEcuId or ReadData call.
        long nCurrTime = System.currentTimeMillis();
        if (nCurrTime - lOldTime >= 4000)	//设置最大空闲时间,此值为汽车的 P3 时间
        {
            //初初化串口
            if (!Diag_InitCom()) {
                Log.e("ReadData", "Init com error!");
                return ckvs;
            }
        }
        // Updated before the signal loop, so a long loop does not count as idle time for the next
        // call.
        lOldTime = nCurrTime;

        for (int i = 0; i < nMntSigListSize; i++) {
            // Each signal triggers its own request using the first entry's LID, and entry i is
            // decoded from that fresh reply. A reply shorter than bytesNeeded() for the signal
            // marks it "--", which keeps the byte reads below inside the returned data.
            if (!Diag_ReadEcuData((byte) m_RxMntSigList[0].nLid, data, dataLength) || dataLength.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                // Extraction assembles the covering bytes big-endian into maskValue and then masks
                // the wanted bits, with bit offsets inside the first byte counted from the least
                // significant end of that integer.
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                //取出字节的下标
                int bitOffIndex = nBitOffset / 8;
                //计算掩码，存在字节错位的情况
                int maskByteCount = (nBitOffset % 8 + nBitLength + 7) / 8;
                //掩码最大的字节下标
                int maskIndex = bitOffIndex + maskByteCount;
                // Example: offset 24*8 with length 16 gives bitOffIndex 24 and maskByteCount (0 +
                // 16 + 7) / 8 = 2, so maskValue = data[24] << 8 | data[25].
                int maskValue = 0;
                // Building the value in an int caps the covering bytes at four; a longer span
                // shifts bytes out of range.
                for (int j = bitOffIndex; j < maskIndex; j++) {
                    maskValue += ((data[j]) & 0xFF) << ((maskIndex - j - 1) * 8);
                }

                // 取出对应bit值
                int zhi = 0;
                // The mask sets bits from the shift up to shift + length - 1; for a byte-aligned
                // 8-bit field it is 0xFF, and for 24 bits it is 0xFFFFFF.
                int bitlength = (nBitOffset % 8);
                for (int bit = bitlength; bit < (bitlength + nBitLength); bit++) {
                    zhi += 1 << bit;
                }
                // Shifting right by the in-byte offset places the field at bit 0; for byte-aligned
                // fields the shift is 0.
                int realValue = (maskValue & zhi) >> bitlength;
                // 数据匹配
                String value = null;
                // The names are compared by reference, so only the table's own string literals
                // match; an entry built from another String instance with equal text skips this
                // rescaling.
                if (m_RxMntSigList[i].SubSigList[0].sName == "进气温度" || m_RxMntSigList[i].SubSigList[0].sName == "冷却液温度" || m_RxMntSigList[i].SubSigList[0].sName == "增压温度") {
                    // The factor and offset written here stay on the entry and drive the %.2f
                    // formula below. At or above 0x35 the value is 0.75 * raw - 39.75, so raw 53
                    // gives 0.00 and raw 133 gives 60.00. Below it the value is 39.75 - 0.75 *
                    // raw, so raw 40 gives 9.75.
                    if (realValue >= 0x35) {
                        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 0.75 ;
                        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = -39.75 ;
                    } else {
                        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = -0.75 ;
                        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 39.75 ;
                    }

                }
                else if(("点火提前角" == m_RxMntSigList[i].SubSigList[0].sName))
        		{
        			// Raw 128 gives 0.00 and raw 198 gives 49.00; raw values from 199 to 202 match
        			// neither range and keep the previous factor and offset.
        			if(realValue >= 128 && realValue <= 198)
        			{
        				m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 0.7;
        				m_RxMntSigList[i].SubSigList[0].dbLinearOffset = -89.6;
        			}
        			else if(realValue >= 203 && realValue <= 236)
        			{
        				// Raw 203 gives -24.30 and raw 236 gives -1.20.
        				m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 0.7;
        				m_RxMntSigList[i].SubSigList[0].dbLinearOffset = -166.4;
        			}
        		}

                // The display form depends on nDataType: type 4 looks the raw value up in
                // enumValue and falls back to decimal when no label exists.
                if (4 == (m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    value = m_RxMntSigList[i].SubSigList[0].enumValue.get(realValue);
                    if (value == null) {
                        value = String.format("%d", realValue);
                    }
                } else if (5 == (m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    // Types 5, 12 and 11 print 8, 4 and 2 hex digits; a wider value is printed in
                    // full, not cut.
                    value = String.format("%08X", realValue);
                } else if (12 == (m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    value = String.format("%04X", realValue);
                } else if (11 == (m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    // Type 11 is used by the status bytes, so raw 0x0A prints as "0A".
                    value = String.format("%02X", realValue);
                } else if (10 == (m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    value = String.format("%d", realValue);
                } else if (6 == (m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    // Type 6 reads the low 16 bits as signed before scaling, so 0xFFF6 with factor
                    // 1 gives -10.00.
                    short sData = (short) (realValue & 0xFFFF);
                    value = String.format("%.2f", ((double) sData) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                } else {
                    // Every other type, including 0, uses the linear formula with two decimals, so
                    // raw 125 times 0.1 gives "12.50".
                    value = String.format("%.2f", ((double) realValue) * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }
                // The decoded text is also kept on the entry, so callers holding the array from
                // getM_RxMntSigList see the latest values.
                m_RxMntSigList[i].SubSigList[0].sContent = value;
                ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        return ckvs;
    }

    //清除故障码
    @Override
    public boolean ClearDtc(){
        // The link is re-opened before every clear, and m_bInitSuccess is not checked, so this
        // sends the start request even if InitServcie never succeeded; diagService must still
        // exist.
        if(!Diag_InitCom())
		{
	        Log.e("ClearDtc","Init com error!");
	        return false;
		}

        // Diag_ClearDTC returns true only when the reply starts with 0x54.
        boolean result = Diag_ClearDTC();
        if(!result)
		{
	        Log.e("ClearDtc","Clear DTC error!");
	        return false;
		}
        // Only reached when result is true.
        return result;
    }

    /**
     * Drops the Bluetooth link held by the global communication object; no K-line stop request is
     * sent first, and the object is touched only after InitServcie has created diagService.
     */
    @Override
    public void Exit() {
        if (diagService == null) return;

        // The disconnect acts on the shared global object, so it affects every user of that
        // connection.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Callers of this method always receive an empty string.
     */
    @Override
    public String ReadEcuCode() {
        return "";
    }

    /**
     * Callers of this method always receive an empty string.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "";
    }
}
