/*
 * Drives an ECU over K-Line through a Bluetooth VCI diagnostic service and turns request/reply
 * frames into display rows. InitServcie must run first: it configures and opens the K-Line link,
 * performs the start handshake and sets m_bInitSuccess, which ReadEcuId, ReadData, ReadDtc and
 * ClearDtc check before sending anything. Each request is built in the shared ucTxData buffer as
 * three header bytes, a service byte, its parameters and an 8-bit sum checksum, then sent with
 * SendKLineDiagData. The reply is read into the shared ucRxData buffer, whose byte 3 holds the
 * reply's service byte. The constructor fills the identity, signal and fault-code tables once;
 * replies are then decoded against them, and ExitService and Exit tear the session and the
 * Bluetooth link down.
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

/**
 * Ecu implementation whose methods all share the two frame buffers; the request/reply methods are
 * synchronized on this object, so two of them never interleave their frames.
 */
public class EcuLongVe extends Ecu {

    public static final String TAG = "DiagService";

    public static final int TEST_PRESENT_DRAGON_EV = 0x01;

    /**
     * Five identity entries: ReadEcuId's loop reads the first four with the one-byte-LID request,
     * and reads the last one after the loop with the two-byte-LID request, so the two-byte entry
     * must stay at the last index.
     */
    public static final int nEcuIdListSize = 5;
    /**
     * Not final: it starts at 9 to size the default signal table, and ReadData resets it to the
     * current array length because setM_RxMntSigList can install an array of another size.
     */
    public int nMntSigListSize = 9;
    /**
     * Caps both fault-code tables and the number of distinct codes ReadDtc collects; any further
     * codes in a reply are dropped.
     */
    public static final int nDtcListSize = 100;

    /**
     * Gate for the reading methods: set only after InitServcie sees the positive start-session
     * reply, and cleared by ExitService.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Request buffer reused by every exchange; each method rewrites the header, payload and
     * checksum before sending, and only the byte count passed to SendKLineDiagData is sent.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Reply buffer filled by GetKLineDiagData; bytes past the frame length reported in RxFrameInfo
     * can still hold data from earlier replies.
     */
    public byte[] ucRxData = new byte[1024];

    //相应名称，LIS值及单位
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    //实时读取数据储存数组
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    /**
     * Number of distinct nonzero fault codes found by the last ReadDtc; the first this many
     * entries of m_RxDtcList are current.
     */
    public int nRxDtcCnt = 0;
    //总的DTC故障对照表数组
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    //接收DTC数组
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

    /**
     * Created in InitServcie and null until then, which ExitService and Exit test before using it.
     */
    VciDiagProtocolService diagService = null;

    /**
     * Field initializers run before this body, so the arrays already have their sizes when
     * InitSetDiagData fills them.
     */
    public EcuLongVe() {

        InitSetDiagData();
    }

    /**
     * Stops any earlier K-Line session, switches the VCI mode, starts K-Line with the
     * configuration below and checks the ECU's first reply for 0xC1, then sends the start-session
     * request and expects 0x50. Any failure returns false early with m_bInitSuccess untouched;
     * true is returned only after both replies match.
     */
    @Override
    public boolean InitServcie() {

        boolean bIsSuccess = false;

        // Wraps the global VCI communication object; every later send and receive in this class
        // goes through this instance.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        //关闭KLINE接口
        if (0 == diagService.StopKLineDiagnose()) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }

        //设置工作模式为KLINE模式
        if (0 == diagService.SetWorkingMode((byte)0x02)) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return bIsSuccess;
        }

        //KLINE设置参数
        KLineConfig m_KLineConfig = new KLineConfig();
        m_KLineConfig.initMode = (byte)0x1F;//初始化方式
        m_KLineConfig.workingMode = 0x00;   //KLINE主从模式
        m_KLineConfig.baudRate = 10400;      //波特率
        m_KLineConfig.Tester_InterByteTime_ms = 0;     //单位ms
        m_KLineConfig.ECU_MaxInterByteTime_ms = 20;    //单位ms
        m_KLineConfig.ECU_MaxResponseTime_ms = 1000;   //单位ms
        m_KLineConfig.Tester_MaxNewRequestTime_ms = 5000;     //单位ms

        //初始化帧，最后一个字节为校验和
        m_KLineConfig.init_frame[0] = (byte)0x81;
        m_KLineConfig.init_frame[1] = (byte)0x11;
        m_KLineConfig.init_frame[2] = (byte)0xF1;
        m_KLineConfig.init_frame[3] = (byte)0x81;
        m_KLineConfig.init_frame[4] = 0x00;

        // The checksum is the low byte of the sum of the four bytes before it: 0x81 + 0x11 + 0xF1
        // + 0x81 = 0x204, and compound addition on a byte keeps 0x04.
        for (int i = 0; i < 4; i++) {
            m_KLineConfig.init_frame[4] += m_KLineConfig.init_frame[i];
        }

        //启动KLINE总线服务
        if (0 == diagService.StartKLineDiagnose(m_KLineConfig)) {

            Log.i(TAG, "StartKLineDiagnose 成功");
            // One length holder serves both receives of the handshake; each GetKLineDiagData call
            // overwrites it.
            VciInterger RxFrameInfo = new VciInterger();

            //读取设备的数据帧
            if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
                Log.i(TAG, "get StartKLineDiagnose 成功");


                // Byte 3 is the reply's service byte. 0xC1 is the request service 0x81 plus 0x40,
                // and this file checks the same positive-reply form for every service: 0x10→0x50,
                // 0x1A→0x5A, 0x21→0x61, 0x22→0x62, 0x18→0x58, 0x14→0x54.
                if (ucRxData[3] == (byte)0xC1) {
                    Log.i(TAG, "get StartKLineDiagnose 成功 111");

                    //主机发送开始诊断请求
                    ucTxData[0] = (byte)0x82;
                    ucTxData[1] = (byte)0x11;
                    ucTxData[2] = (byte)0xF1;
                    ucTxData[3] = (byte)0x10;
                    ucTxData[4] = (byte)0x81;
                    ucTxData[5] = (byte)0x15;
                    if (0 == diagService.SendKLineDiagData(ucTxData, 6)) {
                        Log.i(TAG, "开始KLine诊断请求成功");
                    } else {
                        Log.i(TAG, "开始KLine诊断请求失败");
                        return bIsSuccess;
                    }

                    //主机接收车辆回复帧
                    if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
                        Log.i(TAG, "RX 开始诊断应答成功");
                    } else {
                        Log.e(TAG, "RX 开始诊断应答失败");
                        return bIsSuccess;
                    }


                    // 0x50 is the positive reply to 0x10, and only this path sets both success
                    // flags.
                    if (ucRxData[3] == (byte)0x50) {

                        Log.i(TAG, "get 开始诊断  成功 111");

                        bIsSuccess = true;

                        m_bInitSuccess = true;
                    } else {
                        Log.e(TAG, "get 开始诊断  失败111");
                        return bIsSuccess;
                    }

                } else {
                    Log.i(TAG, "get StartKLineDiagnose 失败111");
                    return bIsSuccess;
                }
            } else {
                Log.e(TAG, "get StartKLineDiagnose 失败");
                return bIsSuccess;
            }
        } else {
            Log.e(TAG, "StartKLineDiagnose 失败");
            return bIsSuccess;
        }

        return bIsSuccess;
    }

    /**
     * Clears m_bInitSuccess first, so the reading methods return their empty or error results even
     * when the stop calls fail. Returns true only when StopKwpService returns 0, since the
     * CloseCANBus result is only logged; it returns false when InitServcie never created
     * diagService.
     */
    @Override
    public boolean ExitService() {
        boolean bIsSuccess = false;
        m_bInitSuccess = false;
        if (diagService == null) {
            return bIsSuccess;
        }
        if (0 == diagService.CloseCANBus()) {
            Log.i(TAG, "CloseCANBus 成功");
        } else {
            Log.e(TAG, "CloseCANBus 错误");

        }
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService 成功");
            bIsSuccess = true;
        } else {
            Log.e(TAG, "StopKwpService 错误");

        }

        return bIsSuccess;
    }

    /**
     * Returns one row per identity entry, in table order, and also stores each decoded text in the
     * entry's sContent. The first four entries use request 0x1A with a one-byte LID; the last
     * entry uses request 0x22 with a two-byte LID. Before initialization it returns an empty list.
     */
    @Override
    synchronized public List<Ckv> ReadEcuId() {

        List<Ckv> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            return list;
        }

        // Declared outside the loop because, once the loop ends, it indexes the last (VIN) entry:
        // i == nEcuIdListSize - 1 == 4.
        int i = 0;
        for (i = 0; i < nEcuIdListSize - 1; i++) {

            int nLID = m_RxEcuIdList[i].nLID;

            //主机发送读取ECU信息请求
            ucTxData[0] = (byte)0x82;
            ucTxData[1] = (byte)0x11;
            ucTxData[2] = (byte)0xF1;
            ucTxData[3] = (byte)0x1A;
            // Only the low byte of nLID is sent; the looped entries use LIDs 0x91–0x94, which fit
            // in it.
            ucTxData[4] = (byte)(nLID & 0x00FF);
            // The sum is computed in int and cut to its low byte; e.g. for LID 0x91:
            // 0x82+0x11+0xF1+0x1A+0x91 = 0x22F, sent as 0x2F.
            ucTxData[5] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);

            if (0 == diagService.SendKLineDiagData(ucTxData, 6)) {
                Log.i(TAG, "Tx ReadEcuId成功");
            } else {
                Log.i(TAG, "Tx ReadEcuId失败");
            }

            VciInterger RxFrameInfo = new VciInterger();
            //读取设备的数据帧
            if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
                Log.i(TAG, "RX ReadEcuId成功");
            } else {
                Log.i(TAG, "RX ReadEcuId失败");
                // A failed receive records "--" and still adds a row, so the list keeps one entry
                // per identity item.
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }

            String strRx = "ECU ID RX -> ";
            for (int j = 0; j < RxFrameInfo.getData(); j++) {
                strRx += String.format("%02X ", ucRxData[j]);
            }
            Log.e(TAG, m_RxEcuIdList[i].sName + strRx);

            // Reply layout: bytes 0–2 are the header, 3 the service, 4 one parameter byte, then
            // data, with the checksum last; so the data length is the frame length minus 6. A
            // 10-byte frame gives 4 data bytes at indices 5–8.
            if (0x5A == ucRxData[3]) {

                int nLength = RxFrameInfo.getData() - 6;
                m_RxEcuIdList[i].sContent = "";

                // Type 1 turns each data byte into a char; other types print each byte as at least
                // two decimal digits, e.g. bytes 0x01 0x0C give "0112".
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < nLength;  j++) {
                        m_RxEcuIdList[i].sContent += (char)(ucRxData[j + 5]);
                    }
                } else {
                    for (int j = 0; j < nLength;  j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[j + 5] & 0xFF);
                    }
                }
            } else  if (0x7F == ucRxData[3]) {
                m_RxEcuIdList[i].sContent = "--";
            } else {
                m_RxEcuIdList[i].sContent = "--";
            }

            list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
        }

        int nLID = m_RxEcuIdList[i].nLID;

        //VIN

        ucTxData[0] = (byte)0x83;
        ucTxData[1] = (byte)0x11;
        ucTxData[2] = (byte)0xF1;
        ucTxData[3] = (byte)0x22;
        // LID 0xF305 is sent big-endian as 0xF3 then 0x05; the header is 0x83 because the payload
        // is three bytes.
        ucTxData[4] = (byte)((nLID & 0xFF00) >> 8);
        ucTxData[5] = (byte)(nLID & 0x00FF);
        ucTxData[6] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);

        if (0 == diagService.SendKLineDiagData(ucTxData, 7)) {
            Log.i(TAG, "Tx ReadEcuId成功");
        } else {
            Log.i(TAG, "Tx ReadEcuId失败");
        }

        VciInterger RxFrameInfo = new VciInterger();
        //读取设备的数据帧
        if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
            Log.i(TAG, "RX ReadEcuId成功");
        } else {
            Log.i(TAG, "RX ReadEcuId失败");
        }

        String strRx = "ECU ID RX -> ";
        for (int j = 0; j < RxFrameInfo.getData(); j++) {
            strRx += String.format("%02X ", ucRxData[j]);
        }
        Log.e(TAG, m_RxEcuIdList[i].sName + strRx);

        // A 0x22 reply carries a two-byte parameter at bytes 4–5, so data starts at byte 6 and its
        // length is the frame length minus 7; a 24-byte frame gives 17 characters.
        if (0x62 == ucRxData[3]) {

            int nLength = RxFrameInfo.getData() - 7;

            m_RxEcuIdList[i].sContent = "";

            //字符串
            if (1 == m_RxEcuIdList[i].nDataType) {
                for (int j = 0; j < nLength;  j++) {
                    m_RxEcuIdList[i].sContent += (char)(ucRxData[j + 6]);
                }
            } else {
                for (int j = 0; j < nLength;  j++) {
                    m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[j + 6] & 0xFF);
                }
            }
        } else if (0x7F == ucRxData[3]) {
            m_RxEcuIdList[i].sContent = "--";
        } else {
            m_RxEcuIdList[i].sContent = "--";
        }

        list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

        return list;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null array is ignored, so the current table stays in place for ReadData and
        // ReadDataTitle.
        if (null != m_RxMntSigList) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
     * Reads each monitored signal with request 0x21 and a one-byte LID, decodes a bit field from
     * the reply, formats it by data type and stores it in sContent. It then appends a running-time
     * row read with request 0x22. Only SubSigList[0] of each signal is used, and before
     * initialization it returns an empty list.
     */
    @Override
    synchronized public List<Ckv> ReadData() {

        List<Ckv> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            return list;
        }

        // Resynced because setM_RxMntSigList may have replaced the table with one of a different
        // length.
        nMntSigListSize = m_RxMntSigList.length;

        // Scratch copy of the reply's data bytes; the bit positions below count from its index 0.
        byte[] byteData = new byte[100];
        for (int i = 0; i < nMntSigListSize; i++) {

            int nLid = m_RxMntSigList[i].nLid;

            //不支持读取的信号直接显示"--"
            if ((1 != nLid) && (2 != nLid) && (6 != nLid)
                && (7 != nLid) && (8 != nLid) && (9 != nLid)
                && (5 != nLid) && (4 != nLid)) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            //主机发送读取数据请求
            ucTxData[0] = (byte)0x82;
            ucTxData[1] = (byte)0x11;
            ucTxData[2] = (byte)0xF1;
            ucTxData[3] = (byte)0x21;

            ucTxData[4] = (byte)(nLid & 0x00FF);

            ucTxData[5] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);

            if (0 == diagService.SendKLineDiagData(ucTxData, 6)) {
                Log.i(TAG, "TX ReadData 成功");
            } else {
                Log.i(TAG, "TX ReadData 失败");
                // A failed send or receive skips the signal without adding a row, so the returned
                // list is then shorter than ReadDataTitle's.
                continue;
            }

            String strRx = "ECU DATA TX -> ";
            for (int j = 0; j < 6; j++) {
                strRx += String.format("%02X ", ucTxData[j]);
            }
            Log.e(TAG, m_RxMntSigList[i].SubSigList[0].sName + strRx);

            //主机接收车辆回复帧
            VciInterger RxFrameInfo = new VciInterger();
            //读取设备的数据帧
            if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
                Log.i(TAG, "RX ReadData  成功");
            } else {
                Log.i(TAG, "RX ReadData 失败");
                continue;
            }

            strRx = "ECU DATA RX -> ";
            for (int j = 0; j < RxFrameInfo.getData(); j++) {
                strRx += String.format("%02X ", ucRxData[j]);
            }
            Log.e(TAG, m_RxMntSigList[i].SubSigList[0].sName + strRx);

            // Accepts only a positive 0x61 reply whose data bytes (frame length minus 6) are at
            // least as many as the signal's bytesNeeded() reports.
            if (0x61 == ucRxData[3] && RxFrameInfo.getData() - 6 >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {

                System.arraycopy(ucRxData, 5, byteData, 0, RxFrameInfo.getData() - 6);
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

                int nOriginVal = 0;

                // Bytes nStartPos to nEndPos-1 are joined big-endian, then nBitLength bits are
                // taken from bit nPosIndex up. For the default 16-bit fields at offset 0: nEndPos
                // = 0 + (0+16+7)/8 = 2, and data 0x0B 0xB8 give 0x0BB8 = 3000.
                int nStartPos = nBitOffset / 8;

                int nEndPos = nStartPos + (nBitOffset % 8 + nBitLength + 7) / 8;

                int nPosIndex = nBitOffset % 8;

                for (int m = nStartPos; m < nEndPos; m++) {
                    int nMove = nEndPos - m - 1;
                    nOriginVal += (((int) byteData[m]) & 0x00FF) << (nMove * 8);
                }

                // The mask has nBitLength ones starting at bit nPosIndex; e.g. nPosIndex 2 and
                // length 3 give 0b11100 = 0x1C.
                int nMaskCode = 0;
                for (int n = nPosIndex; n < nPosIndex + nBitLength; n++) {
                    nMaskCode += 1 << n;
                }

                int nTmpBytes = nOriginVal;
                int nPhysValue = (nTmpBytes & nMaskCode) >> nPosIndex;

                String sContent = "";
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {//枚举型
                    // Looks the raw value up in the signal's enum table; a value with no entry
                    // falls back to decimal text.
                    sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(nPhysValue);
                    if (null == sContent) {
                        sContent = String.format("%d", nPhysValue);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {//字节型
                    sContent = String.format("%02X", nPhysValue);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {//整数型
                    sContent = String.format("%d", nPhysValue);
                } else if (1 == m_RxMntSigList[i].SubSigList[0].nDataType) {//有符号整数型
                    // Treats the raw value as 16-bit two's complement before scaling: 0xFFF6 =
                    // 65526 becomes -10, so a temperature with factor 1 shows "-10.00".
                    if (nPhysValue >= 32768) {
                        nPhysValue -= 65536;
                    }
                    double dbPhysValue = nPhysValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    sContent = String.format("%.2f", dbPhysValue);
                } else {
                    // Linear path, taken by type 0 in the built-in table: a raw value of 1000 with
                    // factor 0.1 gives "100.00".
                    double dbPhysValue = nPhysValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    sContent = String.format("%.2f", dbPhysValue);
                }

                m_RxMntSigList[i].SubSigList[0].sContent = sContent;

            } else if (0x7F == ucRxData[3]) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
            } else {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
            }

            list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));

        }

        //车辆运行时间
        ucTxData[0] = (byte)0x85;
        ucTxData[1] = (byte)0x11;
        ucTxData[2] = (byte)0xF1;
        ucTxData[3] = (byte)0x22;
        ucTxData[4] = (byte)0xF3;
        ucTxData[5] = (byte)0x06;
        ucTxData[6] = (byte)0x01;
        ucTxData[7] = (byte)0x00;
        ucTxData[8] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6] + ucTxData[7]);

        //主机发送请求
        if (0 != diagService.SendKLineDiagData(ucTxData, 9)) {
            Log.i(TAG,"TX ReadData 失败");
        }

        VciInterger RxFrameInfo = new VciInterger();
        //读取设备的数据帧
        if (0 != diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
            Log.i(TAG,"RX ReadData 失败");
        }

        // The counter sits in bytes 6–13, after the service byte and the two-byte LID. A count of
        // 1,800,000 gives 1,800,000 × 2 / 3,600,000 = 1.00 H.
        if (0x62 == ucRxData[3]) {
            //8字节小端计数值，单位2ms，换算为小时
            double dbTime = (((double)(ucRxData[6] & 0x00FF) + (double)((ucRxData[7] & 0x00FF) << 8)
                    + (double)((ucRxData[8] & 0x00FF) << 16) + (double)((long)(ucRxData[9] & 0x00FF) << 24)
                    + (double)((long)(ucRxData[10] & 0x00FF) << 32) + (double)((long)(ucRxData[11] & 0x00FF) << 40)
                    + (double)((long)(ucRxData[12] & 0x00FF) << 48) + (double)((long)(ucRxData[13] & 0x00FF) << 56)) * 2 / 3600000);

            list.add(new Ckv("车辆运行时间", String.format("%.2f H", dbTime), ""));
        } else {
            list.add(new Ckv("车辆运行时间", "--", ""));
        }

        return list;
    }

    /**
     * Collects fault codes from two 0x18 requests that differ only in their first parameter (0x01,
     * then 0x03), merges them into one list of distinct nonzero codes, and looks each one up in
     * m_TotalDtcList. A call before initialization, a send or receive failure, or a 0x7F reply
     * instead returns a single "读取错误" entry. Each returned CDtc carries the table name, the code
     * as text in sDtcDes, and the advice.
     */
    @Override
    synchronized public List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();
        if (!m_bInitSuccess) {
            CDtc dtc = new CDtc();

            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }

        int nDtcListLen = 0;

        // Distinct codes gathered from both replies, at most nDtcListSize of them.
        int[] nArrDtcList = new int[nDtcListSize];
        ucTxData[0] = (byte)0x84;
        ucTxData[1] = (byte)0x11;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x18;
        ucTxData[4] = (byte) 0x01;
        ucTxData[5] = (byte)0xFF;
        ucTxData[6] = (byte)0xFF;
        ucTxData[7] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6]);

        //主机发送读故障码请求
        if (0 == diagService.SendKLineDiagData(ucTxData, 8)) {
            Log.i(TAG,"读取DTC 成功");
        } else{
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC 失败";
            list.add(dtc);
            return list;
        }

        VciInterger RxFrameInfo = new VciInterger();
        //读取设备的数据帧
        if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
            Log.i(TAG,"RX 读取DTC 成功");
        } else{
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC 失败";
            list.add(dtc);
            return list;
        }

        String strRx = "ECU DTC RX -> ";
        for (int j = 0; j < RxFrameInfo.getData(); j++) {
            strRx += String.format("%02X ", ucRxData[j]);
        }
        Log.e(TAG, strRx);

        // Reply layout: the count sits at byte 4, then three bytes per code from byte 5. The first
        // two bytes form the code big-endian and the third is not read, so 01 15 xx gives 0x0115;
        // the i*3+6 bound keeps reads inside the buffer.
        if (0x58 == ucRxData[3]) {
            int nActDtcCnt = ucRxData[4] & 0xFF;

            for (int i = 0; i < nActDtcCnt && i * 3 + 6 < ucRxData.length; i++) {
                int nDtcAds = (ucRxData[i * 3 + 5] & 0xFF) * 256 + (ucRxData[i * 3 + 6] & 0xFF);

                //是否已经存在检测行列中
                boolean bFind = false;
                // Zero codes are skipped, which also keeps them from matching the unused table
                // slots whose nDtc is 0.
                if (0 != nDtcAds) {
                    for (int j = 0; j < nDtcListLen; j++) {
                        if (nDtcAds == nArrDtcList[j]) {
                            bFind = true;
                            break;
                        }
                    }

                    // Duplicates within or across the two replies are kept once; codes beyond
                    // nDtcListSize are dropped.
                    if (!bFind && nDtcListLen < nDtcListSize) {
                        nArrDtcList[nDtcListLen] = nDtcAds;
                        nDtcListLen++;
                    }
                }
            }
        } else if (0x7F == ucRxData[3]) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC 失败";
            list.add(dtc);
            return list;
        }

        ucTxData[0] = (byte)0x84;
        ucTxData[1] = (byte)0x11;
        ucTxData[2] = (byte)0xF1;
        ucTxData[3] = (byte)0x18;
        ucTxData[4] = (byte)0x03;
        ucTxData[5] = (byte)0xFF;
        ucTxData[6] = (byte)0xFF;
        ucTxData[7] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6]);

        //主机发送读故障码请求
        if (0 == diagService.SendKLineDiagData(ucTxData, 8)) {
            Log.i(TAG,"读取DTC 成功");
        } else {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC 失败";
            list.add(dtc);
            return list;
        }

        //读取设备的数据帧
        if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
            Log.i(TAG,"RX 读取DTC 成功");
        } else{
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC 失败";
            list.add(dtc);
            return list;
        }

        if (0x58 == ucRxData[3]) {
            int nActDtcCnt = ucRxData[4] & 0xFF;

            for (int i = 0; i < nActDtcCnt && i * 3 + 6 < ucRxData.length; i++) {
                int nDtcAds = (ucRxData[i * 3 + 5] & 0xFF) * 256 + (ucRxData[i * 3 + 6] & 0xFF);

                //是否已经存在检测行列中
                boolean bFind = false;
                if (0 != nDtcAds) {
                    for (int j = 0; j < nDtcListLen; j++) {
                        if (nDtcAds == nArrDtcList[j]) {
                            bFind = true;
                            break;
                        }
                    }

                    if (!bFind && nDtcListLen < nDtcListSize) {
                        nArrDtcList[nDtcListLen] = nDtcAds;
                        nDtcListLen++;
                    }
                }
            }
        } else if (0x7F == ucRxData[3]) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC 失败";
            list.add(dtc);
            return list;
        }

        //读取完成DTC 换算
        int nValidIndex = 0;
        // m_RxDtcList[0..nDtcListLen-1] is overwritten with the resolved entries; entries past
        // that keep earlier contents.
        nRxDtcCnt = nDtcListLen;
        for (int i = 0; i < nDtcListLen; i++) {
            /* 有效的DTC */
            CDtc objDtc = new CDtc();

            int nDtc = nArrDtcList[i];
            boolean bFind = false;
            // Linear search over all nDtcListSize slots, of which InitSetDiagData fills only the
            // first nine.
            for (int j = 0; j < nDtcListSize; j++) {
                if (nDtc == m_TotalDtcList[j].nDtc) {
                    m_RxDtcList[nValidIndex].nDtc = m_TotalDtcList[j].nDtc;
                    m_RxDtcList[nValidIndex].sDtcName = m_TotalDtcList[j].sDtcName;
                    m_RxDtcList[nValidIndex].sDtcDes = m_TotalDtcList[j].sDtcDes;
                    m_RxDtcList[nValidIndex].sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                    bFind = true;
                    break;
                }
            }
            // Codes missing from the table still appear, named "未知故障".
            if (!bFind) {
                m_RxDtcList[nValidIndex].nDtc = nDtc;
                m_RxDtcList[nValidIndex].sDtcName = "未知故障";
                m_RxDtcList[nValidIndex].sDtcDes = "--";
                m_RxDtcList[nValidIndex].sAdviceDes = "--";
            }

            m_RxDtcList[nValidIndex].sDtcStatus = "当前故障";

            // i equals nValidIndex here, since both advance once per pass; the code prints as P
            // plus four hex digits, so 0x0115 gives "P0115".
            String sDtc = String.format("P%04X", m_RxDtcList[i].nDtc);
            objDtc.sDtcName = m_RxDtcList[nValidIndex].sDtcName;
            objDtc.sDtcDes = sDtc;
            objDtc.sAdviceDes = m_RxDtcList[nValidIndex].sAdviceDes;
            list.add(objDtc);
            nValidIndex++;
        }

        return list;
    }

    /**
     * Sends request 0x14 with group 0xFFFF and waits up to 5000 for the reply instead of TIME_OUT.
     * Returns false before initialization or when no reply is read.
     */
    @Override
    synchronized public boolean ClearDtc() {
        boolean bIsSuccess = false;
        if (!m_bInitSuccess) {
            return bIsSuccess;
        }

        //主机发送清码请求
        ucTxData[0] = (byte)0x83;
        ucTxData[1] = (byte)0x11;
        ucTxData[2] = (byte)0xF1;
        ucTxData[3] = (byte)0x14;

        ucTxData[4] = (byte)0xFF;
        ucTxData[5] = (byte)0xFF;
        // Fixed checksum: 0x83+0x11+0xF1+0x14+0xFF+0xFF = 0x397, whose low byte is 0x97.
        ucTxData[6] = (byte)0x97;

        if (0 == diagService.SendKLineDiagData(ucTxData, 7)) {
            Log.i(TAG,"Tx ClearDtc成功");
        } else {
            Log.i(TAG,"Tx ClearDtc失败");
        }

        VciInterger RxFrameInfo = new VciInterger();
        //读取设备的数据帧
        if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, 5000)) {
            Log.i(TAG,"RX ClearDtc 成功");
        } else {
            Log.i(TAG,"RX ClearDtc失败");
            return bIsSuccess;
        }

        //只有负响应视为失败
        if (0x54 == ucRxData[3]) {
            bIsSuccess = true;
        } else {
            // Any reply other than 0x7F, including an unexpected service byte, counts as success.
            bIsSuccess = 0x7F != ucRxData[3];
        }

        return bIsSuccess;
    }

    /**
     * Titles come in the same order as ReadData's rows: one SubSigList[0] name per signal, then
     * the running-time title.
     */
    @Override
    public List<String> ReadDataTitle() {

        List<String> list = new ArrayList<>();

        for (int i = 0; i < m_RxMntSigList.length; i++) {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        list.add("车辆运行时间");

        return list;
    }

    /**
     * 初始化ECU信息、数据流信号及故障码对照表
     */
    private void InitSetDiagData() {

        // Every slot is allocated first because Java object arrays start as null, and the
        // assignments below write fields into these objects.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }

        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }

        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }

        // Reused as a running index through each table in turn.
        int i = 0;

        //ECU 信息
        m_RxEcuIdList[i].sName = "ECU型号";
        m_RxEcuIdList[i].nLID = 0x91;
        m_RxEcuIdList[i].nDataType = 1;
        m_RxEcuIdList[i].sUnit = "";
        m_RxEcuIdList[i].nBitOffset = 0;
        m_RxEcuIdList[i].nBitLen = 32;
        m_RxEcuIdList[i].sContent = "--";

        i ++;
        m_RxEcuIdList[i].sName = "ECU版本号";
        m_RxEcuIdList[i].nLID = 0x92;
        m_RxEcuIdList[i].nDataType = 2;
        m_RxEcuIdList[i].sUnit = "";
        m_RxEcuIdList[i].nBitOffset = 0;
        m_RxEcuIdList[i].nBitLen = 16;
        m_RxEcuIdList[i].sContent = "--";

        i ++;
        m_RxEcuIdList[i].sName = "ECU零件号";
        m_RxEcuIdList[i].nLID = 0x93;
        m_RxEcuIdList[i].nDataType = 1;
        m_RxEcuIdList[i].sUnit = "";
        m_RxEcuIdList[i].nBitOffset = 0;
        m_RxEcuIdList[i].nBitLen = 0;
        m_RxEcuIdList[i].sContent = "--";

        i ++;
        m_RxEcuIdList[i].sName = "发动机型号";
        m_RxEcuIdList[i].nLID = 0x94;
        m_RxEcuIdList[i].nDataType = 1;
        m_RxEcuIdList[i].sUnit = "";
        m_RxEcuIdList[i].nBitOffset = 0;
        m_RxEcuIdList[i].nBitLen = 0;
        m_RxEcuIdList[i].sContent = "--";

        i ++;
        // Must stay at index 4: ReadEcuId reads the last entry with the two-byte-LID request, and
        // ReadEcuCode writes index 4 directly.
        m_RxEcuIdList[i].sName = "整车流水序列号EIN（VIN）";
        m_RxEcuIdList[i].nLID = 0xF305;
        m_RxEcuIdList[i].nDataType = 1;
        m_RxEcuIdList[i].sUnit = "";
        m_RxEcuIdList[i].nBitOffset = 0;
        m_RxEcuIdList[i].nBitLen = 0;
        m_RxEcuIdList[i].sContent = "--";

        i = 0;

        // Nine signals with LIDs 1–9, each a 16-bit field at offset 0 with one sub-signal;
        // nDataType 0 takes ReadData's linear-scaling path and 1 its signed path.
        m_RxMntSigList[i].nLid = 1;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[i].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        i++;
        m_RxMntSigList[i].nLid = 2;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "油门踏板";
        m_RxMntSigList[i].SubSigList[0].sUnit = "%";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        i++;
        m_RxMntSigList[i].nLid = 3;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "TCV宽度";
        m_RxMntSigList[i].SubSigList[0].sUnit = " ";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        i++;
        m_RxMntSigList[i].nLid = 4;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "EGR位置";
        m_RxMntSigList[i].SubSigList[0].sUnit = " ";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        i++;
        m_RxMntSigList[i].nLid = 5;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "TCV基准";
        m_RxMntSigList[i].SubSigList[0].sUnit = " ";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        i++;
        m_RxMntSigList[i].nLid = 6;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "泵转转速";
        m_RxMntSigList[i].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        i++;
        m_RxMntSigList[i].nLid = 7;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "水温";
        m_RxMntSigList[i].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        // Type 1 makes the temperatures signed, so sub-zero readings decode as negative values.
        m_RxMntSigList[i].SubSigList[0].nDataType = 1;

        i++;
        m_RxMntSigList[i].nLid = 8;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "空气温度";
        m_RxMntSigList[i].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 1;

        i++;
        m_RxMntSigList[i].nLid = 9;
        m_RxMntSigList[i].nSubSigCnt = 1;
        m_RxMntSigList[i].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[i].SubSigList[0].sUnit = "V";
        m_RxMntSigList[i].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[i].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[i].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[i].SubSigList[0].nDataType = 0;

        //故障码列表
        for (i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i].nDtc = 0;//2字节
            m_RxDtcList[i].nDtc = 0;//2字节
        }

        i = 0;

        // Nine known codes follow at indices 0–8; for each, name, description and advice hold the
        // same text.
        m_TotalDtcList[i].nDtc = 0x0115;
        m_TotalDtcList[i].sDtcName = "冷却液温度传感器故障";
        m_TotalDtcList[i].sDtcDes = "冷却液温度传感器故障";
        m_TotalDtcList[i].sAdviceDes = "冷却液温度传感器故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x0120;
        m_TotalDtcList[i].sDtcName = "油门位置传感器故障";
        m_TotalDtcList[i].sDtcDes = "油门位置传感器故障";
        m_TotalDtcList[i].sAdviceDes = "油门位置传感器故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x0180;
        m_TotalDtcList[i].sDtcName = "燃油温度传感器故障";
        m_TotalDtcList[i].sDtcDes = "燃油温度传感器故障";
        m_TotalDtcList[i].sAdviceDes = "燃油温度传感器故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x0320;
        m_TotalDtcList[i].sDtcName = "转速传感器故障";
        m_TotalDtcList[i].sDtcDes = "转速传感器故障";
        m_TotalDtcList[i].sAdviceDes = "转速传感器故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x0409;
        m_TotalDtcList[i].sDtcName = "EGR 故障";
        m_TotalDtcList[i].sDtcDes = "EGR 故障";
        m_TotalDtcList[i].sAdviceDes = "EGR 故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x1010;
        m_TotalDtcList[i].sDtcName = "电池电压下溢";
        m_TotalDtcList[i].sDtcDes = "电池电压下溢";
        m_TotalDtcList[i].sAdviceDes = "电池电压下溢";

        i++;
        m_TotalDtcList[i].nDtc = 0x1020;
        m_TotalDtcList[i].sDtcName = "TCV 故障";
        m_TotalDtcList[i].sDtcDes = "TCV 故障";
        m_TotalDtcList[i].sAdviceDes = "TCV 故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x1030;
        m_TotalDtcList[i].sDtcName = "KSB 连接器故障";
        m_TotalDtcList[i].sDtcDes = "KSB 连接器故障";
        m_TotalDtcList[i].sAdviceDes = "KSB 连接器故障";

        i++;
        m_TotalDtcList[i].nDtc = 0x1040;
        m_TotalDtcList[i].sDtcName = "预热继电器故障";
        m_TotalDtcList[i].sDtcDes = "预热继电器故障";
        m_TotalDtcList[i].sAdviceDes = "预热继电器故障";

    }

    /**
     * Drops the Bluetooth link through the global VCI object, but only once InitServcie has
     * created diagService; m_bInitSuccess is left as it is.
     */
    @Override
    public void Exit() {
        if (diagService == null) {
            return;
        }
        // 断开与设备的蓝牙连接
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Resets identity entry 4 to its VIN defaults, reads LID 0xF305 with request 0x22 and returns
     * the reply's data bytes as characters. When byte 3 is not 0x62 it returns a failure message
     * instead. Unlike ReadEcuId, it does not store the text in sContent.
     */
    @Override
    synchronized public String ReadEcuCode() {
        m_RxEcuIdList[4].sName = "整车流水序列号EIN（VIN）";
        m_RxEcuIdList[4].nLID = 0xF305;
        m_RxEcuIdList[4].nDataType = 1;
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nBitOffset = 0;
        m_RxEcuIdList[4].nBitLen = 0;
        m_RxEcuIdList[4].sContent = "--";

        int nLID = 0xF305;

        //VIN

        ucTxData[0] = (byte)0x83;
        ucTxData[1] = (byte)0x11;
        ucTxData[2] = (byte)0xF1;
        ucTxData[3] = (byte)0x22;
        ucTxData[4] = (byte)((nLID & 0xFF00) >> 8);
        ucTxData[5] = (byte)(nLID & 0x00FF);

        ucTxData[6] = (byte)(ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);

        if (0 == diagService.SendKLineDiagData(ucTxData, 7)) {
            Log.i(TAG, "Tx ReadEcuId成功");
        } else {
            Log.i(TAG, "Tx ReadEcuId失败");
        }

        VciInterger RxFrameInfo = new VciInterger();
        //读取设备的数据帧
        if (0 == diagService.GetKLineDiagData(ucRxData, RxFrameInfo, TIME_OUT)) {
            Log.i(TAG, "RX ReadEcuId成功");
        } else {
            Log.i(TAG, "RX ReadEcuId失败");
        }

        String text = "";

        if (0x62 == ucRxData[3]) {

            // Same layout as ReadEcuId's VIN reply: data starts at byte 6, and its length is the
            // frame length minus 7.
            int nLength = RxFrameInfo.getData() - 7;
            //字符串
            for (int j = 0; j < nLength;  j++) {
                text += (char)(ucRxData[j + 6]);
            }
        }  else {
            return "读取ECU编码失败";
        }

        return text;

    }

    /**
     * Returns a fixed not-supported text; ReadData's last row carries the running time read from
     * the ECU.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
