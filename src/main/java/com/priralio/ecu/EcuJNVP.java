/*
 * Drives one engine control unit over a CAN link through VciDiagProtocolService. ReadEcuId,
 * ReadData, ReadDtc and ClearDtc each open the link with InitServcie, send single request frames
 * through the private Diag_* helpers, and close it again with ExitService; ReadEcuId also reopens
 * through InitServcieOBD, which differs from InitServcie only in the two int identifiers it gives
 * StartKwpService. InitSetDiagData fills three fixed tables at construction: seven identity
 * entries, 27 live-data signals with bit layout, linear scaling and optional enum labels, and 69
 * fault codes with their texts. Every frame passes through the shared ucTxData and ucRxData
 * buffers, and each Diag_* helper refuses to send until a completed init has set m_bInitSuccess. A
 * separate batch path splits the signal table into groups (getTotalLabel), selects one (InitDids),
 * asks the interface to start, poll and stop reading that group's identifiers, and unpacks the
 * reply in parseData.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.constant.ErrorTag;
import com.priralio.constant.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * TIME_OUT, signalMap, signalMapTemp, dids and didsTemp are used here without being declared, so
 * they come from Ecu; the batch methods pass state to one another through them.
 */
public class EcuJNVP extends Ecu {
    public static final String TAG = "EcuJNVP";
    /**
     * Set to true only as the last step of a fully successful InitServcie or InitServcieOBD and
     * cleared first thing in ExitService. Every Diag_* helper checks it and returns false without
     * sending while it is false.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Shared request buffer. Each helper writes its frame from index 0 and sends only that prefix,
     * so bytes beyond the current frame keep whatever an earlier request left there. parseData
     * also reads bytes 0 and 1 back from it, so SendGetBatchData must be the last writer before
     * parseData runs.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Shared reply buffer filled by GetCanDiagData and GetServiceResponse. Every reader must use
     * it before the next request, because the next reply overwrites it from index 0.
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * Seven identity entries. ReadEcuId reads indexes 0 to 3 with Diag_ReadEcuID on the first link
     * and indexes 4 to 6 with Diag_ReadDataByDID after reopening through InitServcieOBD, so that
     * split is tied to this order.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Sizes m_RxMntSigList; ReadData resyncs it to the array's length before iterating.
     */
    public int nMntSigListSize = 27;
    /**
     * Live-data signals. ReadData, ReadDataTitle and the batch grouping all walk this array; each
     * entry is read through SubSigList[0], which InitSetDiagData expects to exist once the
     * CDiagMntSignal is constructed.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[this.nMntSigListSize];
    /**
     * Fixes both the array size and the index loops in InitSetDiagData; raising it without adding
     * table rows leaves CDtc objects with no text set.
     */
    public static final int nEcuIdListSize = 7;
    /**
     * Lookup table for ReadDtc. The loops and the search run over its nDtcListSize entries.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * Bounds both DTC arrays and the linear search in ReadDtc; it must match the 69 rows written
     * in InitSetDiagData.
     */
    public static final int nDtcListSize = 69;
    /**
     * Allocated and zeroed alongside m_TotalDtcList in InitSetDiagData; ReadDtc builds new CDtc
     * objects for its result rather than filling these.
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Built once per instance around the static VciComServiceObj.gVciComSer, so every instance of
     * this class sends through that same object.
     */
    VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
    /**
     * Channel byte handed to the three batch calls (start, poll, stop).
     */
    public int nChan = 0;
    /**
     * First byte of every batch frame. parseData accepts a record only when its first byte equals
     * sId + 64, so with sId = 1 each record must start with 65 (0x41); that signed-byte comparison
     * only matches while sId + 64 stays below 128.
     */
    public int sId = 1;
    /**
     * Bytes per DID in batch frames. Only 1 and 2 write DIDs, but the sent length is still count *
     * idLen + 3, and parseData takes idLen + 1 as the size of each record header.
     */
    public int idLen = 1;
    /**
     * Stays 0 with the no-argument constructor, in which case init sends a baud field of 0x8000
     * (only the forced top bit).
     */
    private int nBaudrate;

    /**
     * Builds every table immediately; no link is opened until a read or clear method runs.
     */
    public EcuJNVP() {
        InitSetDiagData();
    }

    /**
     * Only InitServcie and InitServcieOBD read the stored rate, when building the CAN line
     * configuration.
     */
    public EcuJNVP(int nBaudrate) {
        this.nBaudrate = nBaudrate;
        InitSetDiagData();
    }

    /**
     * Opens the link in four steps: stop any running service, set working mode 2, start the
     * service, open the CAN bus. Returns true and sets m_bInitSuccess only when the last three
     * succeed.
     */
    @Override
    public boolean InitServcie() {
        // A failed stop is only logged, because no service may be running yet on the first call.
        if (this.diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        // Any failure from here on returns false with m_bInitSuccess unchanged, so a link left
        // half open is not marked usable.
        if (this.diagService.SetWorkingMode((byte) 2) != 0) {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }
        Log.i(TAG, "SetWorkingMode Success.");
        VciInterger pnLinkID = new VciInterger();
        // pnLinkID receives a link handle that nothing in this class reads afterwards.
        if (this.diagService.StartKwpService((byte) 0, 1490743613, 1490760689, pnLinkID, (byte) 20, (byte) 0) != 0) {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }
        Log.i(TAG, "StartKwpService Success.");
        CanLineConfig config = new CanLineConfig();
        // OR-ing with 0xffff8000 forces bit 15 of the 16-bit field; with nBaudrate 500 the int is
        // 0xFFFF81F4 and the cast keeps 0x81F4. Only the low 15 bits of nBaudrate survive.
        config.baud_0 = (short) (this.nBaudrate | 0xffff8000);
        config.bt_0 = (byte) 0;
        if (this.diagService.OpenCANBus(config) != 0) {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }
        Log.i(TAG, "OpenCANBus Success.");
        // Set last, so Diag_* helpers can only run after the bus has opened.
        this.m_bInitSuccess = true;
        return true;
    }

    /**
     * Same four steps as InitServcie; the only difference is the pair of identifiers handed to
     * StartKwpService, used by ReadEcuId for entries 4 to 6.
     */
    public boolean InitServcieOBD() {
        if (this.diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        if (this.diagService.SetWorkingMode((byte) 2) != 0) {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }
        Log.i(TAG, "SetWorkingMode Success.");
        VciInterger pnLinkID = new VciInterger();
        // The hex strings parse to 2024 and 2015, in the same argument positions as the two
        // numbers in InitServcie.
        if (this.diagService.StartKwpService((byte) 0, Integer.parseInt("07E8", 16), Integer.parseInt("07DF", 16), pnLinkID, (byte) 20, (byte) 0) != 0) {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }
        Log.i(TAG, "StartKwpService Success.");
        CanLineConfig config = new CanLineConfig();
        config.baud_0 = (short) (this.nBaudrate | 0xffff8000);
        config.bt_0 = (byte) 0;
        if (this.diagService.OpenCANBus(config) != 0) {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }
        Log.i(TAG, "OpenCANBus Success.");
        this.m_bInitSuccess = true;
        return true;
    }

    /**
     * Allocates every table object first, then fills them; the second and third passes index
     * objects created in the first, so that order must stay.
     */
    void InitSetDiagData() {
        // m_RxEcuIdList and the two DTC arrays hold null until these loops run.
        for (int i = 0; i < nEcuIdListSize; i++) {
            this.m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (int i = 0; i < this.nMntSigListSize; i++) {
            this.m_RxMntSigList[i] = new CDiagMntSignal();
        }
        for (int i = 0; i < nDtcListSize; i++) {
            this.m_TotalDtcList[i] = new CDtc();
            this.m_RxDtcList[i] = new CDtc();
        }
        // Each identity entry starts with sContent "" and nDataType 1, which ReadEcuId turns into
        // one char per reply byte; nLID 80 goes out as the single byte 0x50.
        CDiagEcuIdSignal[] ecuIdList = this.m_RxEcuIdList;
        ecuIdList[0].sName = "硬件版本号";
        ecuIdList[0].nLID = 80;
        ecuIdList[0].sContent = "";
        ecuIdList[0].sUnit = "";
        ecuIdList[0].nDataType = 1;
        ecuIdList[0].nBitOffset = 0;
        ecuIdList[0].nBitLen = 0;
        ecuIdList[1].sName = "BootLoader版本号";
        ecuIdList[1].nLID = 81;
        ecuIdList[1].sContent = "";
        ecuIdList[1].sUnit = "";
        ecuIdList[1].nDataType = 1;
        ecuIdList[1].nBitOffset = 0;
        ecuIdList[1].nBitLen = 0;
        ecuIdList[2].sName = "应用程序版本号";
        ecuIdList[2].nLID = 82;
        ecuIdList[2].sContent = "";
        ecuIdList[2].sUnit = "";
        ecuIdList[2].nDataType = 1;
        ecuIdList[2].nBitOffset = 0;
        ecuIdList[2].nBitLen = 0;
        ecuIdList[3].sName = "参数设置版本号";
        ecuIdList[3].nLID = 83;
        ecuIdList[3].sContent = "";
        ecuIdList[3].sUnit = "";
        ecuIdList[3].nDataType = 1;
        ecuIdList[3].nBitOffset = 0;
        ecuIdList[3].nBitLen = 0;
        // Entries from here use two-byte identifiers read with Diag_ReadDataByDID: 63490 is 0xF802
        // and is sent as F8 02.
        ecuIdList[4].sName = "VIN";
        ecuIdList[4].nLID = 63490;
        ecuIdList[4].sContent = "";
        ecuIdList[4].sUnit = "";
        ecuIdList[4].nDataType = 1;
        ecuIdList[4].nBitOffset = 0;
        ecuIdList[4].nBitLen = 0;
        ecuIdList[5].sName = "CALID";
        ecuIdList[5].nLID = 63492;
        ecuIdList[5].sContent = "";
        ecuIdList[5].sUnit = "";
        ecuIdList[5].nDataType = 1;
        ecuIdList[5].nBitOffset = 0;
        ecuIdList[5].nBitLen = 0;
        // nDataType 4 sends this entry down ReadEcuId's two-byte path: reply bytes 03 E8 give
        // "1000".
        ecuIdList[6].sName = "参考扭矩";
        ecuIdList[6].nLID = 62563;
        ecuIdList[6].sContent = "";
        ecuIdList[6].sUnit = "";
        ecuIdList[6].nDataType = 4;
        ecuIdList[6].nBitOffset = 0;
        ecuIdList[6].nBitLen = 0;
        // Every signal has one sub-signal, nBitOffset 0 and a whole number of bytes. Type 0 is
        // scaled as raw * dbLinearFactor + dbLinearOffset; a coolant byte of 100 gives 100 * 1.0 -
        // 40 = 60.00 in ReadData.
        CDiagMntSignal[] mntSigList = this.m_RxMntSigList;
        mntSigList[0].nLid = 5;
        mntSigList[0].nSubSigCnt = 1;
        mntSigList[0].SubSigList[0].sName = "发动机冷却液温度";
        this.m_RxMntSigList[0].SubSigList[0].sUnit = "℃";
        this.m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[0].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[0].SubSigList[0].dbLinearOffset = -40.0d;
        this.m_RxMntSigList[0].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList2 = this.m_RxMntSigList;
        mntSigList2[1].nLid = 11;
        mntSigList2[1].nSubSigCnt = 1;
        mntSigList2[1].SubSigList[0].sName = "进气支管增压压力";
        this.m_RxMntSigList[1].SubSigList[0].sUnit = "kPa";
        this.m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[1].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[1].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList3 = this.m_RxMntSigList;
        mntSigList3[2].nLid = 12;
        mntSigList3[2].nSubSigCnt = 1;
        // 16 bits at factor 0.25: bytes 1F 40 give 8000 raw and "2000.00" in ReadData, "2000.0rpm"
        // in parseData.
        mntSigList3[2].SubSigList[0].sName = "发动机转速";
        this.m_RxMntSigList[2].SubSigList[0].sUnit = "rpm";
        this.m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.25d;
        this.m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[2].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList4 = this.m_RxMntSigList;
        mntSigList4[3].nLid = 13;
        mntSigList4[3].nSubSigCnt = 1;
        mntSigList4[3].SubSigList[0].sName = "车速";
        this.m_RxMntSigList[3].SubSigList[0].sUnit = "km/h";
        this.m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[3].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[3].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList5 = this.m_RxMntSigList;
        mntSigList5[4].nLid = 14;
        mntSigList5[4].nSubSigCnt = 1;
        mntSigList5[4].SubSigList[0].sName = "正时位置";
        this.m_RxMntSigList[4].SubSigList[0].sUnit = "mm";
        this.m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[4].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.1d;
        this.m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[4].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList6 = this.m_RxMntSigList;
        mntSigList6[5].nLid = 15;
        mntSigList6[5].nSubSigCnt = 1;
        mntSigList6[5].SubSigList[0].sName = "进气温度";
        this.m_RxMntSigList[5].SubSigList[0].sUnit = "℃";
        this.m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[5].SubSigList[0].dbLinearOffset = -40.0d;
        this.m_RxMntSigList[5].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList7 = this.m_RxMntSigList;
        mntSigList7[6].nLid = 31;
        mntSigList7[6].nSubSigCnt = 1;
        mntSigList7[6].SubSigList[0].sName = "发动机运行时间";
        this.m_RxMntSigList[6].SubSigList[0].sUnit = "秒";
        this.m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[6].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList8 = this.m_RxMntSigList;
        mntSigList8[7].nLid = 66;
        mntSigList8[7].nSubSigCnt = 1;
        // 16 bits at factor 0.001: raw 15000 (3A 98) shows as 15.00 V.
        mntSigList8[7].SubSigList[0].sName = "蓄电池电压";
        this.m_RxMntSigList[7].SubSigList[0].sUnit = "V";
        this.m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.001d;
        this.m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[7].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList9 = this.m_RxMntSigList;
        mntSigList9[8].nLid = 73;
        mntSigList9[8].nSubSigCnt = 1;
        // One byte at this factor: raw 255 gives 255 * 0.39215686 = 99.9999993, printed as
        // "100.00".
        mntSigList9[8].SubSigList[0].sName = "油门百分比";
        this.m_RxMntSigList[8].SubSigList[0].sUnit = "%";
        this.m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[8].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.39215686d;
        this.m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[8].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList10 = this.m_RxMntSigList;
        mntSigList10[9].nLid = 91;
        mntSigList10[9].nSubSigCnt = 1;
        mntSigList10[9].SubSigList[0].sName = "喷油量";
        this.m_RxMntSigList[9].SubSigList[0].sUnit = "cc";
        this.m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.01d;
        this.m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[9].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList11 = this.m_RxMntSigList;
        mntSigList11[10].nLid = 92;
        mntSigList11[10].nSubSigCnt = 1;
        mntSigList11[10].SubSigList[0].sName = "油量执行器电压值";
        this.m_RxMntSigList[10].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[10].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList12 = this.m_RxMntSigList;
        mntSigList12[11].nLid = 93;
        mntSigList12[11].nSubSigCnt = 1;
        mntSigList12[11].SubSigList[0].sName = "目标正时位置";
        this.m_RxMntSigList[11].SubSigList[0].sUnit = "mm";
        this.m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.1d;
        this.m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[11].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList13 = this.m_RxMntSigList;
        mntSigList13[12].nLid = 94;
        mntSigList13[12].nSubSigCnt = 1;
        mntSigList13[12].SubSigList[0].sName = "燃油温度";
        this.m_RxMntSigList[12].SubSigList[0].sUnit = "℃";
        this.m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[12].SubSigList[0].dbLinearOffset = -40.0d;
        this.m_RxMntSigList[12].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList14 = this.m_RxMntSigList;
        mntSigList14[13].nLid = 97;
        mntSigList14[13].nSubSigCnt = 1;
        // The only 32-bit signal. At factor 0.05 a raw 200 gives 10.00 h; in parseData a raw value
        // with the top byte at 0x80 or more saturates at Integer.MAX_VALUE through double-to-int
        // narrowing.
        mntSigList14[13].SubSigList[0].sName = "发动机累计运行时间";
        this.m_RxMntSigList[13].SubSigList[0].sUnit = "h";
        this.m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[13].SubSigList[0].nBitLength = 32;
        this.m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 0.05d;
        this.m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[13].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList15 = this.m_RxMntSigList;
        mntSigList15[14].nLid = 98;
        mntSigList15[14].nSubSigCnt = 1;
        mntSigList15[14].SubSigList[0].sName = "执行器最小位置";
        this.m_RxMntSigList[14].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[14].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList16 = this.m_RxMntSigList;
        mntSigList16[15].nLid = 99;
        mntSigList16[15].nSubSigCnt = 1;
        mntSigList16[15].SubSigList[0].sName = "执行器最大位置";
        this.m_RxMntSigList[15].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[15].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList17 = this.m_RxMntSigList;
        mntSigList17[16].nLid = 102;
        mntSigList17[16].nSubSigCnt = 1;
        mntSigList17[16].SubSigList[0].sName = "机油压力";
        this.m_RxMntSigList[16].SubSigList[0].sUnit = "kPa";
        this.m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[16].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[16].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList18 = this.m_RxMntSigList;
        mntSigList18[17].nLid = 106;
        mntSigList18[17].nSubSigCnt = 1;
        mntSigList18[17].SubSigList[0].sName = "油门传感器1电压值";
        this.m_RxMntSigList[17].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[17].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList19 = this.m_RxMntSigList;
        mntSigList19[18].nLid = 107;
        mntSigList19[18].nSubSigCnt = 1;
        mntSigList19[18].SubSigList[0].sName = "油门传感器2电压值";
        this.m_RxMntSigList[18].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[18].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[18].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList20 = this.m_RxMntSigList;
        mntSigList20[19].nLid = 115;
        mntSigList20[19].nSubSigCnt = 1;
        // nDataType 4 makes ReadData look the raw value up in enumValue; any value other than 0 or
        // 1 falls back to its decimal text there and to a fixed unknown-state label in parseData.
        mntSigList20[19].SubSigList[0].sName = "预热继电器状态";
        this.m_RxMntSigList[19].SubSigList[0].sUnit = "";
        this.m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[19].SubSigList[0].nDataType = 4;
        this.m_RxMntSigList[19].SubSigList[0].enumValue = new HashMap<>();
        this.m_RxMntSigList[19].SubSigList[0].enumValue.put(0, "未预热");
        this.m_RxMntSigList[19].SubSigList[0].enumValue.put(1, "已预热");
        CDiagMntSignal[] mntSigList21 = this.m_RxMntSigList;
        mntSigList21[20].nLid = 120;
        mntSigList21[20].nSubSigCnt = 1;
        mntSigList21[20].SubSigList[0].sName = "传感器1电源电压值";
        this.m_RxMntSigList[20].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[20].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList22 = this.m_RxMntSigList;
        mntSigList22[21].nLid = 121;
        mntSigList22[21].nSubSigCnt = 1;
        mntSigList22[21].SubSigList[0].sName = "传感器2电源电压值";
        this.m_RxMntSigList[21].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[21].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList23 = this.m_RxMntSigList;
        mntSigList23[22].nLid = 122;
        mntSigList23[22].nSubSigCnt = 1;
        mntSigList23[22].SubSigList[0].sName = "手油门传感器1电压值";
        this.m_RxMntSigList[22].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[22].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList24 = this.m_RxMntSigList;
        mntSigList24[23].nLid = 123;
        mntSigList24[23].nSubSigCnt = 1;
        mntSigList24[23].SubSigList[0].sName = "手油门传感器2电压值";
        this.m_RxMntSigList[23].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[23].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList25 = this.m_RxMntSigList;
        mntSigList25[24].nLid = 124;
        mntSigList25[24].nSubSigCnt = 1;
        mntSigList25[24].SubSigList[0].sName = "机油温度";
        this.m_RxMntSigList[24].SubSigList[0].sUnit = "℃";
        this.m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[24].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[24].SubSigList[0].dbLinearOffset = -40.0d;
        this.m_RxMntSigList[24].SubSigList[0].nDataType = 0;
        CDiagMntSignal[] mntSigList26 = this.m_RxMntSigList;
        mntSigList26[25].nLid = 126;
        mntSigList26[25].nSubSigCnt = 1;
        mntSigList26[25].SubSigList[0].sName = "进油电磁阀状态";
        this.m_RxMntSigList[25].SubSigList[0].sUnit = "";
        this.m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[25].SubSigList[0].nBitLength = 8;
        this.m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[25].SubSigList[0].nDataType = 4;
        this.m_RxMntSigList[25].SubSigList[0].enumValue = new HashMap<>();
        this.m_RxMntSigList[25].SubSigList[0].enumValue.put(0, "未打开");
        this.m_RxMntSigList[25].SubSigList[0].enumValue.put(1, "已打开");
        CDiagMntSignal[] mntSigList27 = this.m_RxMntSigList;
        mntSigList27[26].nLid = 134;
        mntSigList27[26].nSubSigCnt = 1;
        mntSigList27[26].SubSigList[0].sName = "传感器3电源电压值";
        this.m_RxMntSigList[26].SubSigList[0].sUnit = "mV";
        this.m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        this.m_RxMntSigList[26].SubSigList[0].nBitLength = 16;
        this.m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1.0d;
        this.m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0.0d;
        this.m_RxMntSigList[26].SubSigList[0].nDataType = 0;
        // nDtc is set to 0 before the table is filled, so every entry has a defined code even if
        // its row is removed below.
        for (int i = 0; i < nDtcListSize; i++) {
            this.m_TotalDtcList[i].nDtc = 0;
            this.m_RxDtcList[i].nDtc = 0;
        }
        // Each row stores one text three times as name, description and advice; ReadDtc keeps the
        // name and advice and replaces the description with the formatted code.
        CDtc[] dtcList = this.m_TotalDtcList;
        dtcList[0].nDtc = 8745;
        dtcList[0].sDtcName = "大气压力传感器对电源短路";
        this.m_TotalDtcList[0].sDtcDes = "大气压力传感器对电源短路";
        this.m_TotalDtcList[0].sAdviceDes = "大气压力传感器对电源短路";
        CDtc[] dtcList2 = this.m_TotalDtcList;
        dtcList2[1].nDtc = 8744;
        dtcList2[1].sDtcName = "大气压力传感器对地短路";
        this.m_TotalDtcList[1].sDtcDes = "大气压力传感器对地短路";
        this.m_TotalDtcList[1].sAdviceDes = "大气压力传感器对地短路";
        CDtc[] dtcList3 = this.m_TotalDtcList;
        // 281 is 0x0119, so ReadDtc shows it as "P0119"; 8745 above is 0x2229, "P2229".
        dtcList3[2].nDtc = 281;
        dtcList3[2].sDtcName = "水温传感器信号不可信";
        this.m_TotalDtcList[2].sDtcDes = "水温传感器信号不可信";
        this.m_TotalDtcList[2].sAdviceDes = "水温传感器信号不可信";
        CDtc[] dtcList4 = this.m_TotalDtcList;
        dtcList4[3].nDtc = 280;
        dtcList4[3].sDtcName = "水温传感器信号对电源短路";
        this.m_TotalDtcList[3].sDtcDes = "水温传感器信号对电源短路";
        this.m_TotalDtcList[3].sAdviceDes = "水温传感器信号对电源短路";
        CDtc[] dtcList5 = this.m_TotalDtcList;
        dtcList5[4].nDtc = 279;
        dtcList5[4].sDtcName = "水温传感器信号对地短路";
        this.m_TotalDtcList[4].sDtcDes = "水温传感器信号对地短路";
        this.m_TotalDtcList[4].sAdviceDes = "水温传感器信号对地短路";
        CDtc[] dtcList6 = this.m_TotalDtcList;
        dtcList6[5].nDtc = 296;
        dtcList6[5].sDtcName = "水温传感器规定时间内未到最小值";
        this.m_TotalDtcList[5].sDtcDes = "水温传感器规定时间内未到最小值";
        this.m_TotalDtcList[5].sAdviceDes = "水温传感器规定时间内未到最小值";
        CDtc[] dtcList7 = this.m_TotalDtcList;
        dtcList7[6].nDtc = 278;
        dtcList7[6].sDtcName = "水温传感器启动时温度过高";
        this.m_TotalDtcList[6].sDtcDes = "水温传感器启动时温度过高";
        this.m_TotalDtcList[6].sAdviceDes = "水温传感器启动时温度过高";
        CDtc[] dtcList8 = this.m_TotalDtcList;
        dtcList8[7].nDtc = 568;
        dtcList8[7].sDtcName = "进气压力传感器对电源短路";
        this.m_TotalDtcList[7].sDtcDes = "进气压力传感器对电源短路";
        this.m_TotalDtcList[7].sAdviceDes = "进气压力传感器对电源短路";
        CDtc[] dtcList9 = this.m_TotalDtcList;
        dtcList9[8].nDtc = 567;
        dtcList9[8].sDtcName = "进气压力传感器对地短路";
        this.m_TotalDtcList[8].sDtcDes = "进气压力传感器对地短路";
        this.m_TotalDtcList[8].sAdviceDes = "进气压力传感器对地短路";
        CDtc[] dtcList10 = this.m_TotalDtcList;
        dtcList10[9].nDtc = 105;
        dtcList10[9].sDtcName = "压力相关性故障进气压力和大气压力相关性故障";
        this.m_TotalDtcList[9].sDtcDes = "压力相关性故障进气压力和大气压力相关性故障";
        this.m_TotalDtcList[9].sAdviceDes = "压力相关性故障进气压力和大气压力相关性故障";
        CDtc[] dtcList11 = this.m_TotalDtcList;
        dtcList11[10].nDtc = 8804;
        dtcList11[10].sDtcName = "油水分离器水位传感器异常";
        this.m_TotalDtcList[10].sDtcDes = "油水分离器水位传感器异常";
        this.m_TotalDtcList[10].sAdviceDes = "油水分离器水位传感器异常";
        CDtc[] dtcList12 = this.m_TotalDtcList;
        dtcList12[11].nDtc = 274;
        dtcList12[11].sDtcName = "进气温度传感器进气温度偏上限";
        this.m_TotalDtcList[11].sDtcDes = "进气温度传感器进气温度偏上限";
        this.m_TotalDtcList[11].sAdviceDes = "进气温度传感器进气温度偏上限";
        CDtc[] dtcList13 = this.m_TotalDtcList;
        dtcList13[12].nDtc = 275;
        dtcList13[12].sDtcName = "进气温度传感器进气温度偏下限";
        this.m_TotalDtcList[12].sDtcDes = "进气温度传感器进气温度偏下限";
        this.m_TotalDtcList[12].sAdviceDes = "进气温度传感器进气温度偏下限";
        CDtc[] dtcList14 = this.m_TotalDtcList;
        dtcList14[13].nDtc = 1314;
        dtcList14[13].sDtcName = "机油压力传感器对地短路";
        this.m_TotalDtcList[13].sDtcDes = "机油压力传感器对地短路";
        this.m_TotalDtcList[13].sAdviceDes = "机油压力传感器对地短路";
        CDtc[] dtcList15 = this.m_TotalDtcList;
        dtcList15[14].nDtc = 1315;
        dtcList15[14].sDtcName = "机油压力传感器对电源短路";
        this.m_TotalDtcList[14].sDtcDes = "机油压力传感器对电源短路";
        this.m_TotalDtcList[14].sAdviceDes = "机油压力传感器对电源短路";
        CDtc[] dtcList16 = this.m_TotalDtcList;
        dtcList16[15].nDtc = 1316;
        dtcList16[15].sDtcName = "机油压力传感器机油压力低";
        this.m_TotalDtcList[15].sDtcDes = "机油压力传感器机油压力低";
        this.m_TotalDtcList[15].sAdviceDes = "机油压力传感器机油压力低";
        CDtc[] dtcList17 = this.m_TotalDtcList;
        dtcList17[16].nDtc = 407;
        dtcList17[16].sDtcName = "机油温度传感器对地短路";
        this.m_TotalDtcList[16].sDtcDes = "机油温度传感器对地短路";
        this.m_TotalDtcList[16].sAdviceDes = "机油温度传感器对地短路";
        CDtc[] dtcList18 = this.m_TotalDtcList;
        dtcList18[17].nDtc = 408;
        dtcList18[17].sDtcName = "机油温度传感器对电源短路";
        this.m_TotalDtcList[17].sDtcDes = "机油温度传感器对电源短路";
        this.m_TotalDtcList[17].sAdviceDes = "机油温度传感器对电源短路";
        CDtc[] dtcList19 = this.m_TotalDtcList;
        dtcList19[18].nDtc = 290;
        dtcList19[18].sDtcName = "手油门传感器1对地短路";
        this.m_TotalDtcList[18].sDtcDes = "手油门传感器1对地短路";
        this.m_TotalDtcList[18].sAdviceDes = "手油门传感器1对地短路";
        CDtc[] dtcList20 = this.m_TotalDtcList;
        dtcList20[19].nDtc = 291;
        dtcList20[19].sDtcName = "手油门传感器1对电源短路";
        this.m_TotalDtcList[19].sDtcDes = "手油门传感器1对电源短路";
        this.m_TotalDtcList[19].sAdviceDes = "手油门传感器1对电源短路";
        CDtc[] dtcList21 = this.m_TotalDtcList;
        dtcList21[20].nDtc = 546;
        dtcList21[20].sDtcName = "手油门传感器2对地短路";
        this.m_TotalDtcList[20].sDtcDes = "手油门传感器2对地短路";
        this.m_TotalDtcList[20].sAdviceDes = "手油门传感器2对地短路";
        CDtc[] dtcList22 = this.m_TotalDtcList;
        dtcList22[21].nDtc = 547;
        dtcList22[21].sDtcName = "手油门传感器2对电源短路";
        this.m_TotalDtcList[21].sDtcDes = "手油门传感器2对电源短路";
        this.m_TotalDtcList[21].sAdviceDes = "手油门传感器2对电源短路";
        CDtc[] dtcList23 = this.m_TotalDtcList;
        dtcList23[22].nDtc = 8501;
        dtcList23[22].sDtcName = "手油门 1、 2 相关性故障";
        this.m_TotalDtcList[22].sDtcDes = "手油门 1、 2 相关性故障";
        this.m_TotalDtcList[22].sAdviceDes = "手油门 1、 2 相关性故障";
        CDtc[] dtcList24 = this.m_TotalDtcList;
        dtcList24[23].nDtc = 8482;
        dtcList24[23].sDtcName = "脚油门传感器1对地短路";
        this.m_TotalDtcList[23].sDtcDes = "脚油门传感器1对地短路";
        this.m_TotalDtcList[23].sAdviceDes = "脚油门传感器1对地短路";
        CDtc[] dtcList25 = this.m_TotalDtcList;
        dtcList25[24].nDtc = 8483;
        dtcList25[24].sDtcName = "脚油门传感器1对电源短路";
        this.m_TotalDtcList[24].sDtcDes = "脚油门传感器1对电源短路";
        this.m_TotalDtcList[24].sAdviceDes = "脚油门传感器1对电源短路";
        CDtc[] dtcList26 = this.m_TotalDtcList;
        dtcList26[25].nDtc = 8487;
        dtcList26[25].sDtcName = "脚油门传感器2对地短路";
        this.m_TotalDtcList[25].sDtcDes = "脚油门传感器2对地短路";
        this.m_TotalDtcList[25].sAdviceDes = "脚油门传感器2对地短路";
        CDtc[] dtcList27 = this.m_TotalDtcList;
        dtcList27[26].nDtc = 8488;
        dtcList27[26].sDtcName = "脚油门传感器2对电源短路";
        this.m_TotalDtcList[26].sDtcDes = "脚油门传感器2对电源短路";
        this.m_TotalDtcList[26].sAdviceDes = "脚油门传感器2对电源短路";
        CDtc[] dtcList28 = this.m_TotalDtcList;
        dtcList28[27].nDtc = 8504;
        dtcList28[27].sDtcName = "脚油门 1、 2 相关性故障";
        this.m_TotalDtcList[27].sDtcDes = "脚油门 1、 2 相关性故障";
        this.m_TotalDtcList[27].sAdviceDes = "脚油门 1、 2 相关性故障";
        CDtc[] dtcList29 = this.m_TotalDtcList;
        dtcList29[28].nDtc = 4375;
        dtcList29[28].sDtcName = "油量执行器位置传感器位置传感器偏下限";
        this.m_TotalDtcList[28].sDtcDes = "油量执行器位置传感器位置传感器偏下限";
        this.m_TotalDtcList[28].sAdviceDes = "油量执行器位置传感器位置传感器偏下限";
        CDtc[] dtcList30 = this.m_TotalDtcList;
        dtcList30[29].nDtc = 4376;
        dtcList30[29].sDtcName = "油量执行器位置传感器位置传感器偏上限";
        this.m_TotalDtcList[29].sDtcDes = "油量执行器位置传感器位置传感器偏上限";
        this.m_TotalDtcList[29].sAdviceDes = "油量执行器位置传感器位置传感器偏上限";
        CDtc[] dtcList31 = this.m_TotalDtcList;
        dtcList31[30].nDtc = 4377;
        dtcList31[30].sDtcName = "油量执行器位置传感器位置对电源短路";
        this.m_TotalDtcList[30].sDtcDes = "油量执行器位置传感器位置对电源短路";
        this.m_TotalDtcList[30].sAdviceDes = "油量执行器位置传感器位置对电源短路";
        CDtc[] dtcList32 = this.m_TotalDtcList;
        dtcList32[31].nDtc = 4384;
        dtcList32[31].sDtcName = "油量执行器位置传感器位置对地短路";
        this.m_TotalDtcList[31].sDtcDes = "油量执行器位置传感器位置对地短路";
        this.m_TotalDtcList[31].sAdviceDes = "油量执行器位置传感器位置对地短路";
        CDtc[] dtcList33 = this.m_TotalDtcList;
        dtcList33[32].nDtc = 4368;
        dtcList33[32].sDtcName = "油量执行器开路";
        this.m_TotalDtcList[32].sDtcDes = "油量执行器开路";
        this.m_TotalDtcList[32].sAdviceDes = "油量执行器开路";
        CDtc[] dtcList34 = this.m_TotalDtcList;
        dtcList34[33].nDtc = 4369;
        dtcList34[33].sDtcName = "油量执行器电流过大";
        this.m_TotalDtcList[33].sDtcDes = "油量执行器电流过大";
        this.m_TotalDtcList[33].sAdviceDes = "油量执行器电流过大";
        CDtc[] dtcList35 = this.m_TotalDtcList;
        dtcList35[34].nDtc = 4371;
        dtcList35[34].sDtcName = "油量执行器对地短路";
        this.m_TotalDtcList[34].sDtcDes = "油量执行器对地短路";
        this.m_TotalDtcList[34].sAdviceDes = "油量执行器对地短路";
        CDtc[] dtcList36 = this.m_TotalDtcList;
        dtcList36[35].nDtc = 4370;
        dtcList36[35].sDtcName = "油量执行器对电源短路";
        this.m_TotalDtcList[35].sDtcDes = "油量执行器对电源短路";
        this.m_TotalDtcList[35].sAdviceDes = "油量执行器对电源短路";
        CDtc[] dtcList37 = this.m_TotalDtcList;
        dtcList37[36].nDtc = 4372;
        dtcList37[36].sDtcName = "油量执行器驱动信号上限";
        this.m_TotalDtcList[36].sDtcDes = "油量执行器驱动信号上限";
        this.m_TotalDtcList[36].sAdviceDes = "油量执行器驱动信号上限";
        CDtc[] dtcList38 = this.m_TotalDtcList;
        dtcList38[37].nDtc = 4374;
        dtcList38[37].sDtcName = "油量执行器驱动信号下限";
        this.m_TotalDtcList[37].sDtcDes = "油量执行器驱动信号下限";
        this.m_TotalDtcList[37].sAdviceDes = "油量执行器驱动信号下限";
        CDtc[] dtcList39 = this.m_TotalDtcList;
        dtcList39[38].nDtc = 4439;
        dtcList39[38].sDtcName = "正时行程传感器对地短路";
        this.m_TotalDtcList[38].sDtcDes = "正时行程传感器对地短路";
        this.m_TotalDtcList[38].sAdviceDes = "正时行程传感器对地短路";
        CDtc[] dtcList40 = this.m_TotalDtcList;
        dtcList40[39].nDtc = 4438;
        dtcList40[39].sDtcName = "正时行程传感器对电源短路";
        this.m_TotalDtcList[39].sDtcDes = "正时行程传感器对电源短路";
        this.m_TotalDtcList[39].sAdviceDes = "正时行程传感器对电源短路";
        CDtc[] dtcList41 = this.m_TotalDtcList;
        dtcList41[40].nDtc = 386;
        dtcList41[40].sDtcName = "燃油温度传感器对地短路";
        this.m_TotalDtcList[40].sDtcDes = "燃油温度传感器对地短路";
        this.m_TotalDtcList[40].sAdviceDes = "燃油温度传感器对地短路";
        CDtc[] dtcList42 = this.m_TotalDtcList;
        dtcList42[41].nDtc = 387;
        dtcList42[41].sDtcName = "燃油温度传感器对电源短路";
        this.m_TotalDtcList[41].sDtcDes = "燃油温度传感器对电源短路";
        this.m_TotalDtcList[41].sAdviceDes = "燃油温度传感器对电源短路";
        CDtc[] dtcList43 = this.m_TotalDtcList;
        dtcList43[42].nDtc = 385;
        dtcList43[42].sDtcName = "燃油温度传感器信号不可信";
        this.m_TotalDtcList[42].sDtcDes = "燃油温度传感器信号不可信";
        this.m_TotalDtcList[42].sAdviceDes = "燃油温度传感器信号不可信";
        CDtc[] dtcList44 = this.m_TotalDtcList;
        dtcList44[43].nDtc = 1379;
        dtcList44[43].sDtcName = "蓄电池电压电压过高";
        this.m_TotalDtcList[43].sDtcDes = "蓄电池电压电压过高";
        this.m_TotalDtcList[43].sAdviceDes = "蓄电池电压电压过高";
        CDtc[] dtcList45 = this.m_TotalDtcList;
        dtcList45[44].nDtc = 1378;
        dtcList45[44].sDtcName = "蓄电池电压电压过低";
        this.m_TotalDtcList[44].sDtcDes = "蓄电池电压电压过低";
        this.m_TotalDtcList[44].sAdviceDes = "蓄电池电压电压过低";
        CDtc[] dtcList46 = this.m_TotalDtcList;
        dtcList46[45].nDtc = 1830;
        dtcList46[45].sDtcName = "发动机转速信号不可信";
        this.m_TotalDtcList[45].sDtcDes = "发动机转速信号不可信";
        this.m_TotalDtcList[45].sAdviceDes = "发动机转速信号不可信";
        CDtc[] dtcList47 = this.m_TotalDtcList;
        dtcList47[46].nDtc = 1831;
        dtcList47[46].sDtcName = "发动机转速信号缺失";
        this.m_TotalDtcList[46].sDtcDes = "发动机转速信号缺失";
        this.m_TotalDtcList[46].sAdviceDes = "发动机转速信号缺失";
        CDtc[] dtcList48 = this.m_TotalDtcList;
        dtcList48[47].nDtc = 1602;
        dtcList48[47].sDtcName = "传感器电源1参考电压异常";
        this.m_TotalDtcList[47].sDtcDes = "传感器电源1参考电压异常";
        this.m_TotalDtcList[47].sAdviceDes = "传感器电源1参考电压异常";
        CDtc[] dtcList49 = this.m_TotalDtcList;
        dtcList49[48].nDtc = 1618;
        dtcList49[48].sDtcName = "传感器电源2参考电压异常";
        this.m_TotalDtcList[48].sDtcDes = "传感器电源2参考电压异常";
        this.m_TotalDtcList[48].sAdviceDes = "传感器电源2参考电压异常";
        CDtc[] dtcList50 = this.m_TotalDtcList;
        dtcList50[49].nDtc = 1688;
        dtcList50[49].sDtcName = "传感器电源3参考电压异常";
        this.m_TotalDtcList[49].sDtcDes = "传感器电源3参考电压异常";
        this.m_TotalDtcList[49].sAdviceDes = "传感器电源3参考电压异常";
        CDtc[] dtcList51 = this.m_TotalDtcList;
        dtcList51[50].nDtc = 4432;
        dtcList51[50].sDtcName = "正时阀控制开路故障";
        this.m_TotalDtcList[50].sDtcDes = "正时阀控制开路故障";
        this.m_TotalDtcList[50].sAdviceDes = "正时阀控制开路故障";
        CDtc[] dtcList52 = this.m_TotalDtcList;
        dtcList52[51].nDtc = 4433;
        dtcList52[51].sDtcName = "正时阀控制电流过大";
        this.m_TotalDtcList[51].sDtcDes = "正时阀控制电流过大";
        this.m_TotalDtcList[51].sAdviceDes = "正时阀控制电流过大";
        CDtc[] dtcList53 = this.m_TotalDtcList;
        dtcList53[52].nDtc = 4434;
        dtcList53[52].sDtcName = "正时阀控制对电源短路";
        this.m_TotalDtcList[52].sDtcDes = "正时阀控制对电源短路";
        this.m_TotalDtcList[52].sAdviceDes = "正时阀控制对电源短路";
        CDtc[] dtcList54 = this.m_TotalDtcList;
        dtcList54[53].nDtc = 4435;
        dtcList54[53].sDtcName = "正时阀控制对地短路";
        this.m_TotalDtcList[53].sDtcDes = "正时阀控制对地短路";
        this.m_TotalDtcList[53].sAdviceDes = "正时阀控制对地短路";
        CDtc[] dtcList55 = this.m_TotalDtcList;
        dtcList55[54].nDtc = 4436;
        dtcList55[54].sDtcName = "正时阀控制正时偏小";
        this.m_TotalDtcList[54].sDtcDes = "正时阀控制正时偏小";
        this.m_TotalDtcList[54].sAdviceDes = "正时阀控制正时偏小";
        CDtc[] dtcList56 = this.m_TotalDtcList;
        dtcList56[55].nDtc = 4437;
        dtcList56[55].sDtcName = "正时阀控制正时偏大";
        this.m_TotalDtcList[55].sDtcDes = "正时阀控制正时偏大";
        this.m_TotalDtcList[55].sAdviceDes = "正时阀控制正时偏大";
        CDtc[] dtcList57 = this.m_TotalDtcList;
        dtcList57[56].nDtc = 1671;
        dtcList57[56].sDtcName = "主继电器对电源短路";
        this.m_TotalDtcList[56].sDtcDes = "主继电器对电源短路";
        this.m_TotalDtcList[56].sAdviceDes = "主继电器对电源短路";
        CDtc[] dtcList58 = this.m_TotalDtcList;
        dtcList58[57].nDtc = 1670;
        dtcList58[57].sDtcName = "主继电器对地短路";
        this.m_TotalDtcList[57].sDtcDes = "主继电器对地短路";
        this.m_TotalDtcList[57].sAdviceDes = "主继电器对地短路";
        CDtc[] dtcList59 = this.m_TotalDtcList;
        dtcList59[58].nDtc = 1648;
        dtcList59[58].sDtcName = "预热继电器开路";
        this.m_TotalDtcList[58].sDtcDes = "预热继电器开路";
        this.m_TotalDtcList[58].sAdviceDes = "预热继电器开路";
        CDtc[] dtcList60 = this.m_TotalDtcList;
        dtcList60[59].nDtc = 900;
        dtcList60[59].sDtcName = "预热继电器对电源短路";
        this.m_TotalDtcList[59].sDtcDes = "预热继电器对电源短路";
        this.m_TotalDtcList[59].sAdviceDes = "预热继电器对电源短路";
        CDtc[] dtcList61 = this.m_TotalDtcList;
        dtcList61[60].nDtc = 899;
        dtcList61[60].sDtcName = "预热继电器对地短路";
        this.m_TotalDtcList[60].sDtcDes = "预热继电器对地短路";
        this.m_TotalDtcList[60].sAdviceDes = "预热继电器对地短路";
        CDtc[] dtcList62 = this.m_TotalDtcList;
        dtcList62[61].nDtc = 4880;
        dtcList62[61].sDtcName = "预热继电器温度过高";
        this.m_TotalDtcList[61].sDtcDes = "预热继电器温度过高";
        this.m_TotalDtcList[61].sAdviceDes = "预热继电器温度过高";
        CDtc[] dtcList63 = this.m_TotalDtcList;
        dtcList63[62].nDtc = 5;
        dtcList63[62].sDtcName = "进油电磁阀开路";
        this.m_TotalDtcList[62].sDtcDes = "进油电磁阀开路";
        this.m_TotalDtcList[62].sAdviceDes = "进油电磁阀开路";
        CDtc[] dtcList64 = this.m_TotalDtcList;
        dtcList64[63].nDtc = 6;
        dtcList64[63].sDtcName = "进油电磁阀对地短路";
        this.m_TotalDtcList[63].sDtcDes = "进油电磁阀对地短路";
        this.m_TotalDtcList[63].sAdviceDes = "进油电磁阀对地短路";
        CDtc[] dtcList65 = this.m_TotalDtcList;
        dtcList65[64].nDtc = 7;
        dtcList65[64].sDtcName = "进油电磁阀对电源短路";
        this.m_TotalDtcList[64].sDtcDes = "进油电磁阀对电源短路";
        this.m_TotalDtcList[64].sAdviceDes = "进油电磁阀对电源短路";
        CDtc[] dtcList66 = this.m_TotalDtcList;
        dtcList66[65].nDtc = 1559;
        dtcList66[65].sDtcName = "启动电机继电器对电源短路";
        this.m_TotalDtcList[65].sDtcDes = "启动电机继电器对电源短路";
        this.m_TotalDtcList[65].sAdviceDes = "启动电机继电器对电源短路";
        CDtc[] dtcList67 = this.m_TotalDtcList;
        dtcList67[66].nDtc = 1558;
        dtcList67[66].sDtcName = "启动电机继电器对地短路";
        this.m_TotalDtcList[66].sDtcDes = "启动电机继电器对地短路";
        this.m_TotalDtcList[66].sAdviceDes = "启动电机继电器对地短路";
        CDtc[] dtcList68 = this.m_TotalDtcList;
        dtcList68[67].nDtc = 604;
        dtcList68[67].sDtcName = "电子输油泵控制对地短路";
        this.m_TotalDtcList[67].sDtcDes = "电子输油泵控制对地短路";
        this.m_TotalDtcList[67].sAdviceDes = "电子输油泵控制对地短路";
        CDtc[] dtcList69 = this.m_TotalDtcList;
        dtcList69[68].nDtc = 605;
        dtcList69[68].sDtcName = "电子输油泵控制对电源短路";
        this.m_TotalDtcList[68].sDtcDes = "电子输油泵控制对电源短路";
        this.m_TotalDtcList[68].sAdviceDes = "电子输油泵控制对电源短路";
    }

    /**
     * Always returns true, even when closing the bus or stopping the service fails; both failures
     * are only logged.
     */
    @Override
    public boolean ExitService() {
        // Cleared before any teardown, so later Diag_* calls refuse to send whatever the close
        // calls return.
        this.m_bInitSuccess = false;
        VciDiagProtocolService service = this.diagService;
        if (service == null) {
            return true;
        }
        // The bus is closed before the service is stopped, the reverse of the opening order in
        // InitServcie.
        if (service.CloseCANBus() == 0) {
            Log.i(TAG, "CloseCANBus 成功");
        } else {
            Log.e(TAG, "CloseCANBus 错误");
        }
        if (this.diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService 成功");
        } else {
            Log.e(TAG, "StopKwpService 错误");
        }
        return true;
    }

    /**
     * Returns one Ckv per identity entry that was attempted, "--" standing for a failed read. If
     * the first init fails the list is empty; if the second fails it holds only the first four
     * entries.
     */
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> diagList = new ArrayList<>();
        byte[] data = new byte[255];
        VciInterger rxInfo = new VciInterger();
        if (!InitServcie()) {
            return diagList;
        }
        if (!this.m_bInitSuccess) {
            return diagList;
        }
        // Indexes 0 to 3 are the one-byte identifiers. rxInfo is shared, but each successful read
        // sets its length before the content is built.
        for (int i = 0; i < 4; i++) {
            if (!Diag_ReadEcuID(this.m_RxEcuIdList[i].nLID, data, rxInfo)) {
                this.m_RxEcuIdList[i].sContent = "--";
                diagList.add(new Ckv(this.m_RxEcuIdList[i].sName, this.m_RxEcuIdList[i].sContent, this.m_RxEcuIdList[i].sUnit));
            } else {
                this.m_RxEcuIdList[i].sContent = "";
                // Type 1 appends each reply byte as one char, so ASCII bytes 31 2E 30 give "1.0".
                if (1 == this.m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < rxInfo.getData(); j++) {
                        this.m_RxEcuIdList[i].sContent += ((char) data[j]);
                    }
                } else {
                    for (int j = 0; j < rxInfo.getData(); j++) {
                        // %02d prints each byte as unsigned decimal: 0x0A is "10", and 0xFF is
                        // "255".
                        this.m_RxEcuIdList[i].sContent += String.format("%02d", data[j] & 0xFF);
                    }
                }
                diagList.add(new Ckv(this.m_RxEcuIdList[i].sName, this.m_RxEcuIdList[i].sContent, this.m_RxEcuIdList[i].sUnit));
            }
        }
        // The link is closed and reopened with the other identifiers before the two-byte reads,
        // because the following entries are fetched over that second link.
        ExitService();
        if (!InitServcieOBD()) {
            return diagList;
        }
        // Indexes 4 to nEcuIdListSize - 1 use Diag_ReadDataByDID with the full two-byte
        // identifier.
        for (int i = 4; i < nEcuIdListSize; i++) {
            if (!Diag_ReadDataByDID(this.m_RxEcuIdList[i].nLID, data, rxInfo)) {
                this.m_RxEcuIdList[i].sContent = "--";
                diagList.add(new Ckv(this.m_RxEcuIdList[i].sName, this.m_RxEcuIdList[i].sContent, this.m_RxEcuIdList[i].sUnit));
            } else {
                this.m_RxEcuIdList[i].sContent = "";
                if (1 == this.m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < rxInfo.getData(); j++) {
                        this.m_RxEcuIdList[i].sContent += ((char) data[j]);
                    }
                } else if (4 == this.m_RxEcuIdList[i].nDataType) {
                    // Two-byte big-endian number: 03 E8 gives "1000" (the reference torque).
                    int d = ((data[0] & 255) * 256) + (data[1] & 255);
                    this.m_RxEcuIdList[i].sContent = String.format("%d", Integer.valueOf(d));
                } else {
                    for (int j = 0; j < rxInfo.getData(); j++) {
                        this.m_RxEcuIdList[i].sContent += String.format("%02d", data[j] & 0xFF);
                    }
                }
                diagList.add(new Ckv(this.m_RxEcuIdList[i].sName, this.m_RxEcuIdList[i].sContent, this.m_RxEcuIdList[i].sUnit));
            }
        }
        ExitService();
        return diagList;
    }

    /**
     * Appends one LinkedHashMap (DID to signal) and one DID list per group to signalMapTemp and
     * didsTemp. Each call appends again, so batch numbers passed to InitDids index from the first
     * call's groups.
     */
    @Override
    public int getTotalLabel(int groupSize) {
        // split the signals into batches and remember each batch's DIDs in order
        List groups = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), groupSize);
        for (int g = 0; g < groups.size(); g++) {
            Map<Integer, CDiagMntSignal> batchMap = new LinkedHashMap<>();
            List<Integer> batchDids = new ArrayList<>();
            List group = (List) groups.get(g);
            for (int j = 0; j < group.size(); j++) {
                CDiagMntSignal signal = (CDiagMntSignal) group.get(j);
                // Keyed by nLid: a repeated DID in one group keeps its first position but the
                // later signal replaces the earlier one, and the group then requests that DID
                // once.
                batchMap.put(signal.nLid, signal);
            }
            for (Map.Entry<Integer, CDiagMntSignal> entry : batchMap.entrySet()) {
                batchDids.add(entry.getKey());
            }
            signalMapTemp.add(batchMap);
            didsTemp.add(batchDids);
        }
        // Returns the number of signals, not the number of groups; with 27 signals and groupSize
        // 10 it returns 27.
        return m_RxMntSigList.length;
    }

    /**
     * Selects group Batchnum - 1, so batch numbers start at 1; Batchnum 0 or one past the last
     * group makes List.get throw IndexOutOfBoundsException. getTotalLabel must have run first.
     */
    public void InitDids(int Batchnum, int BatchNumSize) {
        List<Map<Integer, CDiagMntSignal>> mapList = this.signalMapTemp;
        int index = Batchnum - 1;
        signalMap = mapList.get(index);
        dids = didsTemp.get(index);
    }

    /**
     * Loads the batch, then returns its signal names in DID order, each mapped to "--" until
     * SendGetBatchData fills real values. Signals sharing a name collapse into one key.
     */
    @Override
    public Map<String, String> initBatchTitleAndValue(int Batchnum, int BatchNumSize) {
        InitDids(Batchnum, BatchNumSize);
        Map<String, String> diagList = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            diagList.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", "" + diagList.size());
        return diagList;
    }

    /**
     * Sends a five-byte stop frame with sId at byte 0 and reads one reply. Only a reply whose byte
     * 1 is 98 counts as stopped; every other outcome returns false after logging.
     */
    @Override
    public boolean StopReadBatchData() {
        this.ucTxData[0] = (byte) this.sId;
        // Bytes 1 to 4 are sent as they stand in ucTxData from the previous batch request.
        if (this.diagService.StopCanBatchDiagData((byte) this.nChan, (byte) 0, this.ucTxData, 5) != 0) {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", Byte.valueOf(this.ucTxData[1])));
            return false;
        }
        Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetServiceResponse(this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", Byte.valueOf(this.ucTxData[1])));
            return false;
        }
        Log.i(TAG, "ReadBatchData GetCanDiagData Success");
        StringBuilder sb = new StringBuilder();
        sb.append("rec >>>");
        for (int i = 0; i < rxInfo.getData(); i++) {
            sb.append(String.format("%02X", Byte.valueOf(this.ucRxData[i])));
            sb.append(" ");
        }
        Log.d(TAG, sb.toString());
        byte[] response = this.ucRxData;
        // Byte 1 of the reply is the response code; 127 marks a refusal, with the reason code in
        // byte 3.
        if (98 == response[1]) {
            return true;
        }
        if (127 != response[1]) {
            Log.i(TAG, "ReadBatchData 未知错误");
            return false;
        }
        byte nrc = response[3];
        if (nrc == 18) {
            Log.i(TAG, "VCI不支持此服务");
            return false;
        }
        Log.i(TAG, "ReadBatchData unknow status");
        return false;
    }

    /**
     * Asks the interface to start reading the selected group's DIDs. Returns a map with one
     * "status" key: an ErrorTag code for send or receive failure, 96 on acceptance, the reason
     * code 18, 34 or 51 on refusal, or 0 for anything else.
     */
    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> status = new LinkedHashMap<>();
        // Frame layout: sId, idLen, DID count, then the DIDs. With sId 1, idLen 1 and DIDs 5, 12,
        // 13 it is 01 01 03 05 0C 0D, six bytes. InitDids must have set dids first.
        int ReadDidNum = dids.size();
        this.ucTxData[0] = (byte) this.sId;
        this.ucTxData[1] = (byte) this.idLen;
        this.ucTxData[2] = (byte) ReadDidNum;
        int idLength = this.idLen;
        // One byte per DID keeps only the low byte, so a DID above 255 is sent truncated.
        if (idLength == 1) {
            for (int i = 0; i < ReadDidNum; i++) {
                int did = dids.get(i).intValue();
                this.ucTxData[3 + i] = (byte) did;
            }
        } else if (idLength == 2) {
            for (int i = 0; i < ReadDidNum; i++) {
                int did = dids.get(i).intValue();
                this.ucTxData[3 + (i * 2)] = (byte) ((65280 & did) >> 8);
                this.ucTxData[4 + (i * 2)] = (byte) (did & 255);
            }
        }
        for (int i = 0; i < (this.ucTxData[1] * ReadDidNum) + 3; i++) {
            Log.d(TAG, String.format("value==%02X", Byte.valueOf(this.ucTxData[i])));
        }
        // Length is count * idLen + 3, read back from byte 1 of the frame, so it matches the loops
        // above only for idLen 1 or 2.
        if (this.diagService.SendCanBatchDiagData((byte) this.nChan, (byte) 0, this.ucTxData, (ReadDidNum * this.ucTxData[1]) + 3) != 0) {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", Byte.valueOf(this.ucTxData[1])));
            status.put("status", ErrorTag.ERROR_0x01);
            return status;
        }
        Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetServiceResponse(this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", Byte.valueOf(this.ucTxData[1])));
            status.put("status", ErrorTag.ERROR_0x02);
            return status;
        }
        Log.i(TAG, "ReadBatchData GetCanDiagData Success");
        StringBuilder sb = new StringBuilder();
        sb.append("rec >>>");
        for (int i = 0; i < rxInfo.getData(); i++) {
            sb.append(String.format("%02X", Byte.valueOf(this.ucRxData[i])));
            sb.append(" ");
        }
        Log.d(TAG, sb.toString());
        byte[] response = this.ucRxData;
        // 96 is both the accepted reply code and the value stored in "status", so callers compare
        // against 96 for success.
        if (96 == response[1]) {
            status.put("status", 96);
            return status;
        }
        // Any reply that is neither accepted nor a refusal maps to status 0, the same value as an
        // unlisted reason code.
        if (127 != response[1]) {
            status.put("status", 0);
            Log.i(TAG, "ReadBatchData 未知错误");
            return status;
        }
        // Only reason codes 18, 34 and 51 are passed through as their own value.
        byte nrc = response[3];
        if (nrc == 18) {
            Log.i(TAG, "ReadBatchData VCI不支持此服务");
            status.put("status", 18);
        } else if (nrc == 34) {
            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
            status.put("status", 34);
        } else if (nrc == 51) {
            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
            status.put("status", 51);
        } else {
            status.put("status", 0);
            Log.i(TAG, "ReadBatchData unknow status");
        }
        return status;
    }

    /**
     * Polls the interface for the selected group's values using the same frame as
     * StartReadBatchDataServer, then decodes the reply through parseData. Must run after InitDids
     * and normally after the batch was started.
     */
    @Override
    public Map<String, String> SendGetBatchData() {
        Map<String, String> status = new LinkedHashMap<>();
        int ReadDidNum = dids.size();
        this.ucTxData[0] = (byte) this.sId;
        this.ucTxData[1] = (byte) this.idLen;
        this.ucTxData[2] = (byte) ReadDidNum;
        int idLength = this.idLen;
        if (idLength == 1) {
            for (int i = 0; i < ReadDidNum; i++) {
                int did = dids.get(i).intValue();
                this.ucTxData[3 + i] = (byte) did;
            }
        } else if (idLength == 2) {
            for (int i = 0; i < ReadDidNum; i++) {
                int did = dids.get(i).intValue();
                this.ucTxData[3 + (i * 2)] = (byte) ((65280 & did) >> 8);
                this.ucTxData[4 + (i * 2)] = (byte) (did & 255);
            }
        }
        for (int i = 0; i < (this.ucTxData[1] * ReadDidNum) + 3; i++) {
            Log.d("Batch", String.format("value==%02X", Byte.valueOf(this.ucTxData[i])));
        }
        // A send failure and a receive failure get different ErrorTag reasons (0x03 and 0x04), so
        // callers can tell them apart.
        if (this.diagService.GetCanBatchDiagData((byte) this.nChan, (byte) 0, this.ucTxData, (ReadDidNum * this.ucTxData[1]) + 3) != 0) {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", Byte.valueOf(this.ucTxData[1])));
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x03));
            return status;
        }
        Log.i(TAG, "GetBatchData SendCanDiagData Success.");
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetServiceResponse(this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", Byte.valueOf(this.ucTxData[1])));
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x04));
            return status;
        }
        Log.i(TAG, "GetBatchData GetCanDiagData Success");
        StringBuilder sb = new StringBuilder();
        sb.append("GetBatchData rec >>>");
        for (int i = 0; i < rxInfo.getData(); i++) {
            sb.append(String.format("%02X", Byte.valueOf(this.ucRxData[i])));
            sb.append(" ");
        }
        Log.d(TAG, "GetBatchData rec>>>" + sb.toString());
        byte[] response = this.ucRxData;
        // A reply whose byte 1 is 97 goes to parseData, and its map replaces the status map.
        // Success therefore returns signal names to values with no "status" key. Every other
        // outcome returns only "status", built by getReadBatchDataStatusInfo from 33 and a reason
        // code.
        if (97 == response[1]) {
            status.clear();
            status = parseData();
            return status;
        }
        // Replies with an unexpected code, and refusals with an unlisted reason, both report
        // ErrorTag.ERROR_0x00.
        if (127 != response[1]) {
            Log.i(TAG, "GetBatchData 未知错误");
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x00));
            return status;
        }
        byte nrc = response[3];
        if (nrc == 18) {
            Log.i(TAG, "VCI不支持此服务");
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 18));
        } else if (nrc == 34) {
            Log.i(TAG, "批量读取服务没有打开");
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 34));
        } else if (nrc == 51) {
            Log.i(TAG, "VCI批量读取没有结束");
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 51));
        } else {
            Log.i(TAG, " GetBatchData unknow status");
            status.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x00));
        }
        return status;
    }

    /**
     * Walks the polled reply record by record in signalMap order, matching records by position,
     * not by the DID they carry. Each signal gets a formatted value, "--" for a skipped or
     * truncated record, or no entry at all once the data runs out or its nDataType is unlisted.
     */
    private Map<String, String> parseData() {
        Map<String, String> diagList = new LinkedHashMap<>();
        // Bytes 4 and 5 give the payload length high byte first (00 08 means 8); it is clamped to
        // what ucRxData can hold after offset 6, so a length above 1018 or a negative value cannot
        // overrun the copy.
        int dataLen = ((this.ucRxData[4] & 255) * 256) + (this.ucRxData[5] & 255);
        dataLen = Math.max(0, Math.min(dataLen, this.ucRxData.length - 6));
        byte[] SetData = new byte[dataLen];
        System.arraycopy(this.ucRxData, 6, SetData, 0, dataLen);
        StringBuilder sb = new StringBuilder();
        sb.append("realData rec >>>");
        for (int i = 0; i < SetData.length; i++) {
            sb.append(String.format("%02X", Byte.valueOf(SetData[i])));
            sb.append(" ");
        }
        Log.d(TAG, "realData rec>>>" + sb.toString());
        // Header size of each record: the response byte plus idLen DID bytes, read back from the
        // frame SendGetBatchData left in ucTxData (2 for idLen 1).
        int initDidSize = this.ucTxData[1] + 1;
        int xn = 0;
        // signalMap iterates in the DID order of the request, which is the order records are
        // expected to arrive in.
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            CDiagMntSignal mSig = entry.getValue();
            CDiagMntSubSignal subSig = mSig.SubSigList[mSig.nSubSigCnt - 1];
            // Value length in bytes, from the last sub-signal's layout; a 16-bit signal at offset
            // 0 gives 2, so its record spans header + 2 bytes.
            int bLen = (subSig.nBitOffset + subSig.nBitLength) / 8;
            if (xn < SetData.length) {
                // each record: positive response byte, DID bytes, then the value bytes (big endian)
                if (this.ucTxData[0] + 64 == SetData[xn]) {
                    // Once a record would run past the payload, that signal gets "--" and xn jumps
                    // to the end, so the remaining signals get no entry at all.
                    int end = bLen + xn + initDidSize;
                    if (end > SetData.length) {
                        diagList.put(mSig.SubSigList[0].sName, "--");
                        xn = SetData.length;
                        continue;
                    }
                    int Data = 0;
                    for (int k = xn + initDidSize; k < end; k++) {
                        // Big-endian sum: for 41 0C 1F 40 with idLen 1, end = xn + 4 and Data =
                        // 0x1F * 256 + 0x40 = 8000.
                        Data = (int) (Data + (SetData[k] & 255) * Math.pow(256.0d, end - k - 1));
                    }
                    StringBuilder recordHex = new StringBuilder();
                    for (; xn < end; xn++) {
                        recordHex.append(String.format("%02X", Byte.valueOf(SetData[xn])));
                        recordHex.append(" ");
                    }
                    Log.d(TAG, "test data>>>" + recordHex.toString());
                    int nDataType = mSig.SubSigList[0].nDataType;
                    // Type 0 prints one decimal with the unit appended directly ("2000.0rpm"),
                    // type 3 two decimals, type 4 an enum label after scaling, type 5 two-digit
                    // hex plus unit.
                    if (nDataType != 0) {
                        if (nDataType != 3) {
                            if (nDataType != 4) {
                                if (nDataType == 5) {
                                    String strResult = String.format("%02X", Integer.valueOf(Data)) + mSig.SubSigList[0].sUnit;
                                    diagList.put(mSig.SubSigList[0].sName, strResult);
                                }
                            } else {
                                Map<Integer, String> map = mSig.SubSigList[0].enumValue;
                                int intResult = (int) (Data * mSig.SubSigList[0].dbLinearFactor + mSig.SubSigList[0].dbLinearOffset);
                                if (map.containsKey(Integer.valueOf(intResult))) {
                                    diagList.put(mSig.SubSigList[0].sName, map.get(Integer.valueOf(intResult)));
                                } else {
                                    diagList.put(mSig.SubSigList[0].sName, "未知状态");
                                }
                            }
                        } else {
                            String strResult = String.format("%.2f", Double.valueOf(Data * mSig.SubSigList[0].dbLinearFactor + mSig.SubSigList[0].dbLinearOffset)) + mSig.SubSigList[0].sUnit;
                            diagList.put(mSig.SubSigList[0].sName, strResult);
                        }
                    } else {
                        String strResult = String.format("%.1f", Double.valueOf(Data * mSig.SubSigList[0].dbLinearFactor + mSig.SubSigList[0].dbLinearOffset)) + mSig.SubSigList[0].sUnit;
                        diagList.put(mSig.SubSigList[0].sName, strResult);
                    }
                } else {
                    // A record not starting with sId + 64 is skipped by three bytes, whatever the
                    // signal's real length, so later records only line up if that guess matches
                    // the reply.
                    xn += 3;
                    diagList.put(mSig.SubSigList[0].sName, "--");
                }
            }
        }
        return diagList;
    }

    /**
     * Sends 34 (0x22) with a two-byte identifier and, on a positive reply, copies the bytes after
     * the echoed identifier into pnData and their count into pnInfo.
     */
    private boolean Diag_ReadDataByDID(int nDID, byte[] pnData, VciInterger pnInfo) {
        if (!this.m_bInitSuccess) {
            return false;
        }
        // 0xF802 goes out as 22 F8 02.
        this.ucTxData[0] = 34;
        this.ucTxData[1] = (byte) ((65280 & nDID) >> 8);
        this.ucTxData[2] = (byte) (nDID & 255);
        if (this.diagService.SendCanDiagData((byte) 0, (byte) 0, this.ucTxData, 3) != 0) {
            Log.v("Diag_ReadVIN", "SendCanDiagData Error.");
            return false;
        }
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetCanDiagData((byte) 0, (byte) 0, this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.v("Diag_ReadVIN", "GetCanDiagData Error.");
            return false;
        } else if (this.ucRxData[0] != this.ucTxData[0] + 64) {
            Log.v("Diag_ReadVIN", "Unknow response.");
            return false;
        } else {
            // A 20-byte reply 62 F8 02 plus 17 bytes gives len 17, copied from index 3; a reply
            // shorter than 3 bytes or longer than pnData is rejected.
            int len = rxInfo.getData() - 3;
            if (len < 0 || len > pnData.length || 3 + len > this.ucRxData.length) {
                Log.v("Diag_ReadVIN", "Invalid response length.");
                return false;
            }
            pnInfo.setData(len);
            System.arraycopy(this.ucRxData, 3, pnData, 0, pnInfo.getData());
            return true;
        }
    }

    /**
     * Sends the one-byte identifier after request byte 0xB0 and copies the reply payload from
     * index 4 on success.
     */
    private boolean Diag_ReadEcuID(int nID, byte[] pnData, VciInterger pnInfo) {
        if (!this.m_bInitSuccess) {
            return false;
        }
        // -80 is 0xB0 as a signed byte; only the low byte of nID is sent, so 80 goes out as B0 50.
        this.ucTxData[0] = -80;
        this.ucTxData[1] = (byte) (nID & 255);
        if (this.diagService.SendCanDiagData((byte) 0, (byte) 0, this.ucTxData, 2) != 0) {
            Log.v(TAG, "SendCanDiagData Error.");
            return false;
        }
        Log.v(TAG, "SendCanDiagData success.");
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetCanDiagData((byte) 0, (byte) 0, this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.v(TAG, "GetCanDiagData Error.");
            return false;
        }
        Log.v(TAG, "GetCanDiagData success.");
        // Both sides are signed: -80 + 64 = -16, which is how a reply byte of 0xF0 reads, so the
        // check holds without masking.
        if (this.ucRxData[0] != this.ucTxData[0] + 64) {
            Log.v(TAG, "Unknow response.");
            return false;
        }
        // Drops four leading bytes and one trailing byte: a 12-byte reply gives len 7, taken from
        // indexes 4 to 10.
        int len = rxInfo.getData() - 5;
        if (len < 0 || len > pnData.length || 4 + len > this.ucRxData.length) {
            Log.v(TAG, "Invalid response length.");
            return false;
        }
        pnInfo.setData(len);
        System.arraycopy(this.ucRxData, 4, pnData, 0, pnInfo.getData());
        return true;
    }

    /**
     * Returns one CDtc per code the unit reports, or a single error entry when init or the read
     * fails; an empty list means the read succeeded with no codes.
     */
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> diagList = new ArrayList<>();
        int[] m_pnData = new int[255];
        VciInterger rxInfo = new VciInterger();
        // On an init failure the method returns without calling ExitService.
        if (!InitServcie()) {
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "ECU未初始化";
            diagList.add(temp);
            return diagList;
        } else if (!this.m_bInitSuccess) {
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "ECU未初始化";
            diagList.add(temp);
            return diagList;
        } else if (!Diag_ReadDTC(m_pnData, rxInfo)) {
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "读取DTC服务错误";
            diagList.add(temp);
            ExitService();
            return diagList;
        } else {
            for (int i = 0; i < rxInfo.getData(); i++) {
                int j = 0;
                boolean nRetValue = false;
                // Linear search over the 69-entry table. The first matching nDtc wins, so a code
                // listed twice always takes the earlier name.
                while (true) {
                    if (j >= nDtcListSize) {
                        break;
                    } else if (m_pnData[i] == this.m_TotalDtcList[j].nDtc) {
                        nRetValue = true;
                        break;
                    } else {
                        j++;
                    }
                }
                // Codes missing from the table are still reported, with a fixed unknown label and
                // "--" as advice.
                CDtc diagData = new CDtc();
                if (nRetValue) {
                    diagData.sDtcName = this.m_TotalDtcList[j].sDtcName;
                    // %04X pads to four hex digits: code 5 gives "P0005", 8745 gives "P2229".
                    diagData.sDtcDes = String.format("P%04X", Integer.valueOf(this.m_TotalDtcList[j].nDtc));
                    diagData.sAdviceDes = this.m_TotalDtcList[j].sAdviceDes;
                } else {
                    diagData.sDtcName = "未知故障";
                    diagData.sDtcDes = String.format("P%04X", Integer.valueOf(m_pnData[i]));
                    diagData.sAdviceDes = "--";
                }
                diagList.add(diagData);
            }
            ExitService();
            return diagList;
        }
    }

    /**
     * Sends the single byte 7 and, on reply 0x47, fills pnDtcList with two-byte codes and pnDtcNum
     * with their count.
     */
    private boolean Diag_ReadDTC(int[] pnDtcList, VciInterger pnDtcNum) {
        if (!this.m_bInitSuccess) {
            return false;
        }
        // Only byte 0 is sent, so the request length is 1 even though ucTxData holds older bytes
        // after it.
        this.ucTxData[0] = 7;
        if (this.diagService.SendCanDiagData((byte) 0, (byte) 0, this.ucTxData, 1) != 0) {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetCanDiagData((byte) 0, (byte) 0, this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
            return false;
        } else if (this.ucRxData[0] != this.ucTxData[0] + 64) {
            Log.v("Diag_ReadDTC", "Unknow response.");
            return false;
        } else {
            // The count in reply byte 1 is capped by the list size and the buffer; it is a signed
            // byte, so a count of 128 or more is negative and becomes 0 below.
            int count = Math.min(this.ucRxData[1], Math.min(pnDtcList.length, (this.ucRxData.length - 2) / 2));
            pnDtcNum.setData(Math.max(0, count));
            for (int i = 0; i < pnDtcNum.getData(); i++) {
                // Codes follow the count, high byte first: 47 02 01 19 22 29 yields 281 and 8745.
                pnDtcList[i] = ((this.ucRxData[(i * 2) + 2] & 255) * 256) + (this.ucRxData[(i * 2) + 2 + 1] & 255);
            }
            return true;
        }
    }

    /**
     * Names come from SubSigList[0] in array order, so they follow any list set through
     * setM_RxMntSigList.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> diagData = new ArrayList<>();
        for (int i = 0; i < this.m_RxMntSigList.length; i++) {
            diagData.add(this.m_RxMntSigList[i].SubSigList[0].sName);
        }
        return diagData;
    }

    /**
     * Hands out the live array, not a copy; changes through it reach ReadData and the batch
     * grouping.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return this.m_RxMntSigList;
    }

    /**
     * A null argument leaves the current list in place. getTotalLabel must run again for the batch
     * path to see a new list.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
     * Reads every signal one at a time and returns name, value and unit for each, "--" marking a
     * failed or short read. Returns an empty list if init fails.
     */
    @Override
    public List<Ckv> ReadData() {
        String Value;
        List<Ckv> diagList = new ArrayList<>();
        VciInterger rxInfo = new VciInterger();
        byte[] data = new byte[255];
        if (!InitServcie()) {
            return diagList;
        }
        if (!this.m_bInitSuccess) {
            return diagList;
        }
        // Resynced here, so a list replaced through setM_RxMntSigList is read in full.
        this.nMntSigListSize = this.m_RxMntSigList.length;
        for (int i = 0; i < this.nMntSigListSize; i++) {
            // A reply shorter than the signal's bytesNeeded() is shown as "--" instead of being
            // decoded, so the byte loop below never reads past the copied payload.
            if (!Diag_ReadEcuData(this.m_RxMntSigList[i].nLid, data, rxInfo) || rxInfo.getData() < this.m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                this.m_RxMntSigList[i].SubSigList[0].sContent = "--";
                diagList.add(new Ckv(this.m_RxMntSigList[i].SubSigList[0].sName, this.m_RxMntSigList[i].SubSigList[0].sContent, this.m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                int nBitOffset = this.m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = this.m_RxMntSigList[i].SubSigList[0].nBitLength;
                // byte range covering the signal, then the bit range inside it
                int s = nBitOffset / 8;
                // For offset 0 and length 16: s = 0, e = (0 + 16 + 7) / 8 = 2, bs = 0, be = 16, so
                // bytes 0 and 1 are combined and masked with 0xFFFF.
                int e = ((nBitOffset % 8 + nBitLength + 7) / 8) + s;
                int bs = nBitOffset % 8;
                int be = bs + nBitLength;
                int Data = 0;
                for (int j = s; j < e; j++) {
                    // The first byte of the range ends up highest. A reply too short for the range
                    // was shown as "--" above.
                    Data += (data[j] & 255) << ((e - j) - 1) * 8;
                }
                int bMask = 0;
                for (int j = bs; j < be; j++) {
                    // Bit positions count from the least significant bit of the assembled value.
                    // At j = 31 the shift gives Integer.MIN_VALUE, so a full 32-bit mask still
                    // sums to -1, covering every bit.
                    bMask += 1 << j;
                }
                // Mask then shift right by the in-byte offset; with offset 0 this is the assembled
                // value unchanged.
                int nValue = (Data & bMask) >> bs;
                // Type 4 uses the enum label or falls back to decimal, type 5 prints hex, type 10
                // plain decimal; all other types, including 0, are scaled and printed with two
                // decimals.
                if (4 == this.m_RxMntSigList[i].SubSigList[0].nDataType) {
                    Value = this.m_RxMntSigList[i].SubSigList[0].enumValue.get(Integer.valueOf(nValue));
                    if (Value == null) {
                        Value = String.format("%d", Integer.valueOf(nValue));
                    }
                } else if (5 == this.m_RxMntSigList[i].SubSigList[0].nDataType) {
                    Value = String.format("%02X", Integer.valueOf(nValue));
                } else if (10 == this.m_RxMntSigList[i].SubSigList[0].nDataType) {
                    Value = String.format("%d", Integer.valueOf(nValue));
                } else {
                    Value = String.format("%.2f", Double.valueOf((nValue * this.m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + this.m_RxMntSigList[i].SubSigList[0].dbLinearOffset));
                }
                this.m_RxMntSigList[i].SubSigList[0].sContent = Value;
                diagList.add(new Ckv(this.m_RxMntSigList[i].SubSigList[0].sName, this.m_RxMntSigList[i].SubSigList[0].sContent, this.m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        // The link is closed once after all signals, so one failed signal does not stop the others
        // from being read.
        ExitService();
        return diagList;
    }

    /**
     * Sends request byte 1 with the low byte of nLID and copies the reply from index 2 on; a reply
     * of only the two header bytes counts as failure.
     */
    private boolean Diag_ReadEcuData(int nLID, byte[] pnData, VciInterger pnInfo) {
        if (!this.m_bInitSuccess) {
            return false;
        }
        this.ucTxData[0] = 1;
        this.ucTxData[1] = (byte) (nLID & 255);
        if (this.diagService.SendCanDiagData((byte) 0, (byte) 0, this.ucTxData, 2) != 0) {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetCanDiagData((byte) 0, (byte) 0, this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
            return false;
        } else if (this.ucRxData[0] != this.ucTxData[0] + 64) {
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        } else {
            // A 3-byte reply 41 05 64 gives one payload byte, 0x64.
            pnInfo.setData(rxInfo.getData() - 2);
            if (pnInfo.getData() <= 0 || pnInfo.getData() > pnData.length || 2 + pnInfo.getData() > this.ucRxData.length) {
                return false;
            }
            System.arraycopy(this.ucRxData, 2, pnData, 0, pnInfo.getData());
            return true;
        }
    }

    /**
     * Returns true only when the clear request gets a positive reply; the link is closed in both
     * outcomes once init has succeeded.
     */
    @Override
    public boolean ClearDtc() {
        if (!InitServcie()) {
            return false;
        }
        if (!this.m_bInitSuccess) {
            return false;
        }
        if (!Diag_ClearDTC()) {
            ExitService();
            return false;
        }
        ExitService();
        return true;
    }

    /**
     * Sends the single byte 4 and accepts only a reply starting with 0x44.
     */
    private boolean Diag_ClearDTC() {
        if (!this.m_bInitSuccess) {
            return false;
        }
        this.ucTxData[0] = 4;
        if (this.diagService.SendCanDiagData((byte) 0, (byte) 0, this.ucTxData, 1) != 0) {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetCanDiagData((byte) 0, (byte) 0, this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
            return false;
        } else if (this.ucRxData[0] != this.ucTxData[0] + 64) {
            Log.v("Diag_ClearDTC", "Unknow response.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends B0 04 11, the 17 VIN bytes and a checksum byte, 21 bytes in all, and succeeds only
     * when the reply starts with 0xF0 and byte 2 is 0.
     */
    private boolean Diag_WriteVIN(byte[] pcVIN) {
        if (!this.m_bInitSuccess) {
            return false;
        }
        this.ucTxData[0] = -80;
        this.ucTxData[1] = 4;
        this.ucTxData[2] = 17;
        // pcVIN must hold at least 17 bytes or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(pcVIN, 0, this.ucTxData, 3, 17);
        int checksum = 0;
        // Sums bytes 0 to 19 and keeps the low byte: header 176 + 4 + 17 = 197, plus seventeen
        // bytes of 65 (1105), is 1302, stored as 22 (0x16).
        for (int i = 0; i < 20; i++) {
            checksum += this.ucTxData[i] & 255;
        }
        this.ucTxData[20] = (byte) (checksum & 255);
        if (this.diagService.SendCanDiagData((byte) 0, (byte) 0, this.ucTxData, 21) != 0) {
            Log.v("Diag_WriteVIN", "SendCanDiagData Error.");
            return false;
        }
        VciInterger rxInfo = new VciInterger();
        if (this.diagService.GetCanDiagData((byte) 0, (byte) 0, this.ucRxData, rxInfo, TIME_OUT) != 0) {
            Log.v("Diag_WriteVIN", "GetCanDiagData Error.");
            return false;
        } else if (this.ucRxData[0] == this.ucTxData[0] + 64 && this.ucRxData[2] == 0) {
            return true;
        } else {
            Log.v("Diag_WriteVIN", "Unknow response.");
            return false;
        }
    }

    /**
     * Disconnects the shared device through the global gVciComSer, which ends the connection for
     * every instance built on it; does not call ExitService or clear m_bInitSuccess.
     */
    @Override
    public void Exit() {
        if (this.diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Always returns a fixed not-supported text without touching the link.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }

    /**
     * Same fixed not-supported text as ReadEcuCode; no request is sent.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
