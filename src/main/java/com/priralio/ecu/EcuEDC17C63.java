package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bluetooth.KLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

/**
 * ECU EDC17C63 协议
 */
public class EcuEDC17C63 extends Ecu {
    /**
     * 调试标签
     */
    public static final String TAG = "DiagService";
    /**
     * 发送帧；
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * 接收帧；
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * ECU ID List
     */
    public final static int nEcuIdListSize = 7;
    /**
     * ECU ID List
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];

    /**
     * 故障码数量
     */
    public final static int nDtcListSize = 476;
    /**
     * 系统定义的所有故障码
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * 读取的ECU定义的故障码
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

    /**
     * 数据流数量
     */
    public int nMntSigListSize = 80;
    /**
     * 接收的数据流数量
     */
    public int nRxMntSigCnt = nMntSigListSize;
    /**
     * 解析后的ECU定义的数据流, 可能是INT16、INT8、UINT16、UINT8、DOUBLE
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nRxMntSigCnt];


    /**
     * 是否初始化成功；
     */
    private boolean m_bInitSuccess = false;

    /**
     * 诊断服务；
     */
    private VciDiagProtocolService diagService = null;

    /**
     * 构造函数，此函数是第一个被调用的函数， ECU类的对象在创建时，需要提前设置好ECU的基本参数，才能发出诊断指令
     */
    public EcuEDC17C63() {
        InitSetDiagData();
    }


    /**
     * 返回初始化的结果，true：成功；false：失败
     */
    @Override
    public boolean InitServcie() {

        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        int nFuncRet = diagService.StopKLineDiagnose();
        // A failed stop is only logged and setup continues. A failed working mode aborts.
        if (nFuncRet == 0) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }

        nFuncRet = diagService.SetWorkingMode((byte) 0x02);
        if (nFuncRet == 0) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }

        KLineConfig kLineConfig = new KLineConfig();

        /**
         * 配置初始化方式,
         * 波特率10400，
         * Tester间字节时间0，
         * ECU间字节时间20ms，
         * ECU一帧的响应时间1000，
         * 最大的发送时间间隔5000，
         * 初始化帧
         */
        kLineConfig.initMode = (byte) 0x10;
        kLineConfig.workingMode = 0;
        kLineConfig.baudRate = 10400;
        kLineConfig.Tester_InterByteTime_ms = 0;
        kLineConfig.ECU_MaxInterByteTime_ms = 20;
        kLineConfig.ECU_MaxResponseTime_ms = 1000;
        kLineConfig.Tester_MaxNewRequestTime_ms = 5000;
        kLineConfig.init_frame[0] = (byte) 0x81;
        kLineConfig.init_frame[1] = (byte) 0x11;
        kLineConfig.init_frame[2] = (byte) 0xF0;
        kLineConfig.init_frame[3] = (byte) 0x81;
        kLineConfig.init_frame[4] = 0;
        for (int i = 0; i < 4; i++) {
            // Byte += wraps modulo 256, which gives the checksum: 0x81+0x11+0xF0+0x81 = 0x203,
            // stored as 0x03.
            kLineConfig.init_frame[4] += kLineConfig.init_frame[i];
        }

        // The frame is valid only after StartKLineDiagnose reports 0, so every failure returns
        // false and m_bInitSuccess stays false.
        if (0 == diagService.StartKLineDiagnose(kLineConfig)) {
            Log.i(TAG, "StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StartKLineDiagnose 失败");
            return false;
        }

        VciInterger vResOut = new VciInterger();
        // A return of 0 means success here, not a byte count.
        int nRXCount = diagService.GetKLineDiagData(ucRxData, vResOut, TIME_OUT);
        if (0 == nRXCount) {
            Log.i(TAG, "get StartKLineDiagnose 成功");
            // The reply's service byte must be the request service 0x81 plus 0x40, which is 0xC1.
            if (ucRxData[3] == (byte) 0xc1) {
                Log.i(TAG, "get StartKLineDiagnose 成功 111");
            } else {
                Log.i(TAG, "get StartKLineDiagnose 失败111");
                return false;

            }
        } else {
            Log.e(TAG, "get StartKLineDiagnose 失败");
            return false;
        }


        // 开始诊断，请求；
        ucTxData[0] = (byte) 0x87;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF0;
        ucTxData[3] = (byte) 0x83;

        ucTxData[4] = 0x03;
        ucTxData[5] = 0x00;
        ucTxData[6] = 0x50;
        ucTxData[7] = 0x00;
        ucTxData[8] = (byte) 0xFF;
        ucTxData[9] = 0x00;
        // ucTxData is a reused field, so the checksum slot must be zeroed before summing.
        ucTxData[10] = 0x00;
        // The loop stops before index 10 so the checksum does not add itself. Example:
        // 0x87+0x11+0xF0+0x83+0x03+0x50+0xFF = 0x35D, stored as 0x5D.
        for (int i = 0; i < 10; i++) {
            ucTxData[10] += ucTxData[i];
        }

        // The 11 bytes are the 10 header and data bytes plus the checksum.
        nFuncRet = diagService.SendKLineDiagData(ucTxData, 11);
        if (nFuncRet == 0) {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }

        // 开始诊断，接收；
        nRXCount = diagService.GetKLineDiagData(ucRxData, vResOut, TIME_OUT);
        if (nRXCount != 0) {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        } else {
            Log.i(TAG, "RX 开始诊断应答成功");
            // 0xC3 is the request service 0x83 plus 0x40.
            if (ucRxData[3] == (byte) 0xc3) {
                Log.i(TAG, "get 开始诊断  成功 222");
            } else {
                Log.e(TAG, "get 开始诊断  失败222");
                return false;
            }
        }

        m_bInitSuccess = true;

        return true;
    }

}
