package com.priralio.ecu;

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
import java.util.HashMap;
import java.util.List;
import android.os.SystemClock;
import android.util.Log;

/**
 * Diagnostic definition for one ECU, built from three fixed tables that the constructor fills
 * once: 17 identification entries, 79 live-data signals and 224 fault codes. Each table fills its
 * array exactly. Adding an entry means raising the matching size value in the same change.
 * Removing one leaves a default-constructed element at the end of the array.
 *
 * Every request shares ucTxData and ucRxData, so the exchanges are synchronized to stop one
 * request overwriting another's buffers mid-exchange. Every call fails, returning false or -1,
 * until m_bInitSuccess is set.
 */
public class EcuEurekaECR24HT4 extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * Must equal the number of fault-code entries assigned in InitSetDiagData, which covers
     * indices 0 to 223. A smaller value makes the constructor throw
     * ArrayIndexOutOfBoundsException. A larger value leaves trailing entries whose nDtc is 0 and
     * whose texts are never set.
     */
    public static final int nDtcListSize = 224;
    /**
     * Must equal the number of identification entries assigned in InitSetDiagData, which covers
     * indices 0 to 16. A smaller value makes the constructor throw. A larger value leaves blank
     * entries at the end.
     */
    public static final int nEcuIdListSize = 17;
    /**
     * Not final, yet it sizes m_RxMntSigList. Java runs instance field initializers in source
     * order, so this declaration must stay above the array that reads it. Assigning a new value
     * after construction does not resize the array. Loops bounded by this field would then
     * disagree with m_RxMntSigList.length. The value 79 matches indices 0 to 78.
     */
    public int nMntSigListSize = 79;
    private boolean m_bInitSuccess = false;
    //发送数据缓冲区
    public byte[] ucTxData = new byte[1024];
    //接收数据缓冲区
    public byte[] ucRxData = new byte[1024];
    public int nChan = 0;
    VciInterger nChanIndex = new VciInterger();
    public int sId = 0x22;
    /**
     * Every identifier in the tables below fits in two bytes; the largest is 0xF804. An entry
     * above 0xFFFF could not be expressed at this length.
     */
    public int idLen = 2;
    /**
     * Filled only by InitSetDiagData. Every slot is allocated there before any field is written,
     * so no element is null once the constructor returns.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Depends on nMntSigListSize already holding 79 when this initializer runs.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    //全部故障码定义，接收到的故障码
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * Has the same length as m_TotalDtcList but receives no definitions. After construction each
     * element exists and its nDtc is 0.
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Starts as null, and constructing this object does not assign it.
     */
    VciDiagProtocolService diagService = null;

    /**
     * Field initializers have run before this body starts, so all arrays already exist with their
     * final lengths when InitSetDiagData fills them.
     */
    public EcuEurekaECR24HT4() {
        InitSetDiagData();
    }

    /**
     * Allocates every table element first, then writes the fixed definitions. The order matters
     * because each definition block dereferences its slot, and a null slot would throw
     * NullPointerException. Calling this again replaces every element with a new object, so
     * anything already stored in the receive lists is lost.
     */
    void InitSetDiagData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        // One loop allocates both fault-code arrays, so they always hold the same number of
        // elements.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
        // Identification entries differ only in sName, nLID and nDataType. Bit offset and bit
        // length are 0 for all 17, and a new entry should follow the same pattern.
        m_RxEcuIdList[0].sName = "BOOTLOADER版本";
        m_RxEcuIdList[0].nLID = 0xF180;
        m_RxEcuIdList[0].sContent = "";
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nDataType = 0x01;
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;

        m_RxEcuIdList[1].sName = "ECU序列号";
        m_RxEcuIdList[1].nLID = 0xF18C;
        m_RxEcuIdList[1].sContent = "";
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nDataType = 0x01;
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 0;

        m_RxEcuIdList[2].sName = "VIN码";
        m_RxEcuIdList[2].nLID = 0xF190;
        m_RxEcuIdList[2].sContent = "";
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nDataType = 0x01;
        m_RxEcuIdList[2].nBitOffset = 0;
        m_RxEcuIdList[2].nBitLen = 0;

        m_RxEcuIdList[3].sName = "系统供应商名称";
        m_RxEcuIdList[3].nLID = 0xF192;
        m_RxEcuIdList[3].sContent = "";
        m_RxEcuIdList[3].sUnit = "";
        m_RxEcuIdList[3].nDataType = 0x01;
        m_RxEcuIdList[3].nBitOffset = 0;
        m_RxEcuIdList[3].nBitLen = 0;

        m_RxEcuIdList[4].sName = "硬件版本";
        m_RxEcuIdList[4].nLID = 0xF193;
        m_RxEcuIdList[4].sContent = "";
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nDataType = 0x01;
        m_RxEcuIdList[4].nBitOffset = 0;
        m_RxEcuIdList[4].nBitLen = 0;

        m_RxEcuIdList[5].sName = "车间代码";
        m_RxEcuIdList[5].nLID = 0xF198;
        m_RxEcuIdList[5].sContent = "";
        m_RxEcuIdList[5].sUnit = "";
        // In this list, nDataType 0x03 appears only on entries 5 and 6. Entry 16 uses 0x04, and
        // every other entry uses 0x01.
        m_RxEcuIdList[5].nDataType = 0x03;
        m_RxEcuIdList[5].nBitOffset = 0;
        m_RxEcuIdList[5].nBitLen = 0;

        m_RxEcuIdList[6].sName = "编程日期";
        m_RxEcuIdList[6].nLID = 0xF199;
        m_RxEcuIdList[6].sContent = "";
        m_RxEcuIdList[6].sUnit = "";
        m_RxEcuIdList[6].nDataType = 0x03;
        m_RxEcuIdList[6].nBitOffset = 0;
        m_RxEcuIdList[6].nBitLen = 0;

        m_RxEcuIdList[7].sName = "DATASET版本";
        m_RxEcuIdList[7].nLID = 0xF19F;
        m_RxEcuIdList[7].sContent = "";
        m_RxEcuIdList[7].sUnit = "";
        m_RxEcuIdList[7].nDataType = 0x01;
        m_RxEcuIdList[7].nBitOffset = 0;
        m_RxEcuIdList[7].nBitLen = 0;

        m_RxEcuIdList[8].sName = "发动机机体编码";
        m_RxEcuIdList[8].nLID = 0x024B;
        m_RxEcuIdList[8].sContent = "";
        m_RxEcuIdList[8].sUnit = "";
        m_RxEcuIdList[8].nDataType = 0x01;
        m_RxEcuIdList[8].nBitOffset = 0;
        m_RxEcuIdList[8].nBitLen = 0;

        m_RxEcuIdList[9].sName = "软件发布日期";
        m_RxEcuIdList[9].nLID = 0xF1A5;
        m_RxEcuIdList[9].sContent = "";
        m_RxEcuIdList[9].sUnit = "";
        m_RxEcuIdList[9].nDataType = 0x01;
        m_RxEcuIdList[9].nBitOffset = 0;
        m_RxEcuIdList[9].nBitLen = 0;

        m_RxEcuIdList[10].sName = "ASW版本";
        m_RxEcuIdList[10].nLID = 0xF1A6;
        m_RxEcuIdList[10].sContent = "";
        m_RxEcuIdList[10].sUnit = "";
        m_RxEcuIdList[10].nDataType = 0x01;
        m_RxEcuIdList[10].nBitOffset = 0;
        m_RxEcuIdList[10].nBitLen = 0;

        m_RxEcuIdList[11].sName = "BSW版本";
        m_RxEcuIdList[11].nLID = 0xF1A7;
        m_RxEcuIdList[11].sContent = "";
        m_RxEcuIdList[11].sUnit = "";
        m_RxEcuIdList[11].nDataType = 0x01;
        m_RxEcuIdList[11].nBitOffset = 0;
        m_RxEcuIdList[11].nBitLen = 0;

        m_RxEcuIdList[12].sName = "系统软件ID";
        m_RxEcuIdList[12].nLID = 0xF1A8;
        m_RxEcuIdList[12].sContent = "";
        m_RxEcuIdList[12].sUnit = "";
        m_RxEcuIdList[12].nDataType = 0x01;
        m_RxEcuIdList[12].nBitOffset = 0;
        m_RxEcuIdList[12].nBitLen = 0;

        m_RxEcuIdList[13].sName = "系统硬件ID";
        m_RxEcuIdList[13].nLID = 0xF1A9;
        m_RxEcuIdList[13].sContent = "";
        m_RxEcuIdList[13].sUnit = "";
        m_RxEcuIdList[13].nDataType = 0x01;
        m_RxEcuIdList[13].nBitOffset = 0;
        m_RxEcuIdList[13].nBitLen = 0;

        m_RxEcuIdList[14].sName = "Boot软件版本";
        m_RxEcuIdList[14].nLID = 0xF1AA;
        m_RxEcuIdList[14].sContent = "";
        m_RxEcuIdList[14].sUnit = "";
        m_RxEcuIdList[14].nDataType = 0x01;
        m_RxEcuIdList[14].nBitOffset = 0;
        m_RxEcuIdList[14].nBitLen = 0;

        m_RxEcuIdList[15].sName = "CALID";
        m_RxEcuIdList[15].nLID = 0xF804;
        m_RxEcuIdList[15].sContent = "";
        m_RxEcuIdList[15].sUnit = "";
        m_RxEcuIdList[15].nDataType = 0x01;
        m_RxEcuIdList[15].nBitOffset = 0;
        m_RxEcuIdList[15].nBitLen = 0;

        m_RxEcuIdList[16].sName = "基准参考扭矩";
        m_RxEcuIdList[16].nLID = 0xF463;
        m_RxEcuIdList[16].sContent = "";
        m_RxEcuIdList[16].sUnit = "";
        // This is the only identification entry with nDataType 0x04. Unlike the live-data entries
        // with that code, it gets no enumValue map.
        m_RxEcuIdList[16].nDataType = 0x04;
        m_RxEcuIdList[16].nBitOffset = 0;
        m_RxEcuIdList[16].nBitLen = 0;

        // Live-data entries each set nSubSigCnt to 1 and fill only SubSigList[0]. These writes
        // require CDiagMntSignal's constructor to leave SubSigList[0] non-null; otherwise they
        // throw NullPointerException. The worked values in the comments below read the factor and
        // offset as physical = raw × factor + offset.
        m_RxMntSigList[0].nLid = 0x101;
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[0].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
        // Raw 1600 gives 800 rpm. The 16-bit field tops out at 65535 × 0.5 = 32767.5 rpm.
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[1].nLid = 0x104;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "空调压缩机状态";
        m_RxMntSigList[1].SubSigList[0].sUnit = "";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
        // In this list, nDataType 0x04 appears only on entries that also receive an enumValue map:
        // 1, 11, 13 and 19.
        m_RxMntSigList[1].SubSigList[0].nDataType = 0x04;
        // Each entry gets its own HashMap, so the enumerations share no state. Only raw 0 and 1
        // are mapped, so any other raw byte has no text in this table.
        m_RxMntSigList[1].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[1].SubSigList[0].enumValue.put(0x00, "空调关");
        m_RxMntSigList[1].SubSigList[0].enumValue.put(0x01, "空调开");

        m_RxMntSigList[2].nLid = 0x114;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "加速踏板1电压信号";
        m_RxMntSigList[2].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        // Raw 2500 gives 500 mV. The 16-bit maximum of 65535 gives 13107 mV.
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0x00;

        m_RxMntSigList[3].nLid = 0x115;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "加速踏板2电压信号";
        m_RxMntSigList[3].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        // Same scaling as pedal 1 at entry 2, so equal raw values from both pedals read as equal
        // voltages.
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0x00;

        m_RxMntSigList[4].nLid = 0x116;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "加速踏板位置";
        m_RxMntSigList[4].SubSigList[0].sUnit = "%";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        // 0.01220703125 is 100/8192. Raw 8192 gives 100 % and raw 4096 gives 50 %. Raw values
        // above 8192 read as more than 100 %.
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.01220703125;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[5].nLid = 0x117;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "环境压力";
        m_RxMntSigList[5].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
        // Factor 1 with offset 0, so the raw value is already in hPa: raw 1013 gives 1013 hPa.
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[6].nLid = 0x11C;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "发动机冷却水温";
        m_RxMntSigList[6].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.1;
        // Raw 2930 gives 293.0 − 273 = 20.0 degC. Raw 0 gives −273 degC, the lowest value this
        // entry can show.
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = -273;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[7].nLid = 0x11D;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[7].SubSigList[0].sUnit = "V";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
        // 0.019073486328125 is 1250/65536. Raw 629 gives about 12.0 V, and the 16-bit maximum
        // gives just under 1250 V.
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.019073486328125;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[8].nLid = 0x11f;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "车速";
        m_RxMntSigList[8].SubSigList[0].sUnit = "km/h";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        // Raw 6000 gives 60.00 km/h. The 16-bit maximum gives 655.35 km/h.
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[9].nLid = 0x13C;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "滤波后的油量计量单元实际电流值";
        m_RxMntSigList[9].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[10].nLid = 0x166;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "轨压";
        m_RxMntSigList[10].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        // One raw step is 100 hPa, so raw 1000 gives 100000 hPa, which is 100 bar. The setpoint at
        // entry 70 is in bar, and raw 800 there gives the same 100 bar.
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 100;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[11].nLid = 0x168;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "主刹车状态信号";
        m_RxMntSigList[11].SubSigList[0].sUnit = "";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
        // Same enumeration pattern as entry 1: only raw 0 and 1 have text.
        m_RxMntSigList[11].SubSigList[0].nDataType = 0x04;
        m_RxMntSigList[11].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[11].SubSigList[0].enumValue.put(0x00, "主刹车开关信号值为关");
        m_RxMntSigList[11].SubSigList[0].enumValue.put(0x01, "主刹车开关信号值为开");

        m_RxMntSigList[12].nLid = 0x185;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "增压压力";
        m_RxMntSigList[12].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[13].nLid = 0x18b;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "离合器状态信号";
        m_RxMntSigList[13].SubSigList[0].sUnit = "";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0x04;
        m_RxMntSigList[13].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[13].SubSigList[0].enumValue.put(0x00, "离合器踏板松开");
        m_RxMntSigList[13].SubSigList[0].enumValue.put(0x01, "离合器踏板被踩下");

        m_RxMntSigList[14].nLid = 0x19d;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "巡航使能开关状态";
        m_RxMntSigList[14].SubSigList[0].sUnit = "";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
        // Entries with nDataType 0x0a or 0x0b are 8-bit with factor 1 and get no enumValue map,
        // unlike those with 0x04.
        m_RxMntSigList[14].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[15].nLid = 0x1a8;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "MIL灯驱动状态";
        m_RxMntSigList[15].SubSigList[0].sUnit = "";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[16].nLid = 0x1a9;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "预热灯驱动状态";
        m_RxMntSigList[16].SubSigList[0].sUnit = "";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[17].nLid = 0x1aa;
        m_RxMntSigList[17].nSubSigCnt = 1;
        m_RxMntSigList[17].SubSigList[0].sName = "预热继电器驱动状态";
        m_RxMntSigList[17].SubSigList[0].sUnit = "";
        m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[18].nLid = 0x1ab;
        m_RxMntSigList[18].nSubSigCnt = 1;
        m_RxMntSigList[18].SubSigList[0].sName = "油中含水灯驱动状态";
        m_RxMntSigList[18].SubSigList[0].sUnit = "";
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[19].nLid = 0x1b2;
        m_RxMntSigList[19].nSubSigCnt = 1;
        m_RxMntSigList[19].SubSigList[0].sName = "点火开关状态信号";
        m_RxMntSigList[19].SubSigList[0].sUnit = "";
        m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nDataType = 0x04;
        m_RxMntSigList[19].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[19].SubSigList[0].enumValue.put(0x00, "点火开关信号未闭合");
        m_RxMntSigList[19].SubSigList[0].enumValue.put(0x01, "点火开关信号闭合");

        m_RxMntSigList[20].nLid = 0x1b6;
        m_RxMntSigList[20].nSubSigCnt = 1;
        m_RxMntSigList[20].SubSigList[0].sName = "进气温度";
        m_RxMntSigList[20].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.1;
        // Same scaling as coolant temperature at entry 6: raw 3230 gives 50.0 degC.
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = -273;
        m_RxMntSigList[20].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[21].nLid = 0x1b7;
        m_RxMntSigList[21].nSubSigCnt = 1;
        m_RxMntSigList[21].SubSigList[0].sName = "机油压力";
        m_RxMntSigList[21].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[22].nLid = 0x1d5;
        m_RxMntSigList[22].nSubSigCnt = 1;
        m_RxMntSigList[22].SubSigList[0].sName = "1缸喷射状态";
        m_RxMntSigList[22].SubSigList[0].sUnit = "";
        m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
        // nDataType 0x0b is used only by entries 22 to 31.
        m_RxMntSigList[22].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[23].nLid = 0x1d6;
        m_RxMntSigList[23].nSubSigCnt = 1;
        m_RxMntSigList[23].SubSigList[0].sName = "2缸喷射状态";
        m_RxMntSigList[23].SubSigList[0].sUnit = "";
        m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[24].nLid = 0x1d7;
        m_RxMntSigList[24].nSubSigCnt = 1;
        m_RxMntSigList[24].SubSigList[0].sName = "3缸喷射状态";
        m_RxMntSigList[24].SubSigList[0].sUnit = "";
        m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[25].nLid = 0x1d8;
        m_RxMntSigList[25].nSubSigCnt = 1;
        m_RxMntSigList[25].SubSigList[0].sName = "4缸喷射状态";
        m_RxMntSigList[25].SubSigList[0].sUnit = "";
        m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[25].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[25].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[26].nLid = 0x1d9;
        m_RxMntSigList[26].nSubSigCnt = 1;
        m_RxMntSigList[26].SubSigList[0].sName = "5缸喷射状态";
        m_RxMntSigList[26].SubSigList[0].sUnit = "";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[27].nLid = 0x1da;
        m_RxMntSigList[27].nSubSigCnt = 1;
        m_RxMntSigList[27].SubSigList[0].sName = "6缸喷射状态";
        m_RxMntSigList[27].SubSigList[0].sUnit = "";
        m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[27].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[28].nLid = 0x1db;
        m_RxMntSigList[28].nSubSigCnt = 1;
        m_RxMntSigList[28].SubSigList[0].sName = "喷油诊断寄存器值";
        m_RxMntSigList[28].SubSigList[0].sUnit = "";
        m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[29].nLid = 0x1dc;
        m_RxMntSigList[29].nSubSigCnt = 1;
        m_RxMntSigList[29].SubSigList[0].sName = "喷油故障寄存器值";
        m_RxMntSigList[29].SubSigList[0].sUnit = "";
        m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[30].nLid = 0x1dd;
        m_RxMntSigList[30].nSubSigCnt = 1;
        m_RxMntSigList[30].SubSigList[0].sName = "喷油BANK1故障状态";
        m_RxMntSigList[30].SubSigList[0].sUnit = "";
        m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[31].nLid = 0x1de;
        m_RxMntSigList[31].nSubSigCnt = 1;
        m_RxMntSigList[31].SubSigList[0].sName = "喷油BANK2故障状态";
        m_RxMntSigList[31].SubSigList[0].sUnit = "";
        m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nDataType = 0x0b;

        m_RxMntSigList[32].nLid = 0x1fe;
        m_RxMntSigList[32].nSubSigCnt = 1;
        m_RxMntSigList[32].SubSigList[0].sName = "T50状态";
        m_RxMntSigList[32].SubSigList[0].sUnit = "";
        m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[33].nLid = 0x1ff;
        m_RxMntSigList[33].nSubSigCnt = 1;
        m_RxMntSigList[33].SubSigList[0].sName = "喷油量";
        m_RxMntSigList[33].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nBitLength = 16;
        // 0.0078125 is 1/128, so raw 2560 gives 20 mg/hub. Entries 57 to 60 use the same step.
        m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 0.0078125;
        m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[34].nLid = 0x261;
        m_RxMntSigList[34].nSubSigCnt = 1;
        m_RxMntSigList[34].SubSigList[0].sName = "低怠速调整值";
        m_RxMntSigList[34].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[34].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 1;
        // With offset −500, raw 750 gives 250 rpm and raw 500 gives 0. Negative adjustments come
        // from raw values below 500, down to −500 rpm at raw 0.
        m_RxMntSigList[34].SubSigList[0].dbLinearOffset = -500;
        m_RxMntSigList[34].SubSigList[0].nDataType = 0x00;

        m_RxMntSigList[35].nLid = 0x501;
        m_RxMntSigList[35].nSubSigCnt = 1;
        m_RxMntSigList[35].SubSigList[0].sName = "发动机进气量";
        m_RxMntSigList[35].SubSigList[0].sUnit = "Kg/h";
        m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[35].SubSigList[0].nBitLength = 16;
        // Raw 1200 gives 300 Kg/h.
        m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[35].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[36].nLid = 0x502;
        m_RxMntSigList[36].nSubSigCnt = 1;
        m_RxMntSigList[36].SubSigList[0].sName = "传感器供电1电压值";
        m_RxMntSigList[36].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[36].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[36].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[36].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[37].nLid = 0x503;
        m_RxMntSigList[37].nSubSigCnt = 1;
        m_RxMntSigList[37].SubSigList[0].sName = "传感器供电2电压值";
        m_RxMntSigList[37].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[37].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[37].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[37].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[38].nLid = 0x504;
        m_RxMntSigList[38].nSubSigCnt = 1;
        m_RxMntSigList[38].SubSigList[0].sName = "传感器供电3电压值";
        m_RxMntSigList[38].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[38].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[38].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[39].nLid = 0x505;
        m_RxMntSigList[39].nSubSigCnt = 1;
        m_RxMntSigList[39].SubSigList[0].sName = "输出扭矩";
        m_RxMntSigList[39].SubSigList[0].sUnit = "Nm";
        m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nBitLength = 16;
        // Raw 4000 gives 400.0 Nm. Entries 69 and 71 use the same 0.1 Nm step.
        m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[40].nLid = 0x506;
        m_RxMntSigList[40].nSubSigCnt = 1;
        m_RxMntSigList[40].SubSigList[0].sName = "空气量设定值";
        m_RxMntSigList[40].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nBitLength = 16;
        // Raw 1000 gives 500 mg/Hub.
        m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[41].nLid = 0x508;
        m_RxMntSigList[41].nSubSigCnt = 1;
        m_RxMntSigList[41].SubSigList[0].sName = "进气量模型值";
        m_RxMntSigList[41].SubSigList[0].sUnit = "Kg/h";
        m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[41].SubSigList[0].nBitLength = 16;
        // The step is 0.125, half the 0.25 of measured intake at entry 35. Raw 2400 gives 300 Kg/h
        // here but 600 Kg/h at entry 35.
        m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 0.125;
        m_RxMntSigList[41].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[41].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[42].nLid = 0x50b;
        m_RxMntSigList[42].nSubSigCnt = 1;
        m_RxMntSigList[42].SubSigList[0].sName = "轨压控制命令电流";
        m_RxMntSigList[42].SubSigList[0].sUnit = "mA";
        m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[42].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[42].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[42].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[43].nLid = 0x50d;
        m_RxMntSigList[43].nSubSigCnt = 1;
        m_RxMntSigList[43].SubSigList[0].sName = "当前发动机运行模式";
        m_RxMntSigList[43].SubSigList[0].sUnit = "";
        m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
        // 32-bit entries with nDataType 0x05 (43, 44, 65, 67, 68) all have factor 1, offset 0 and
        // no enumValue map.
        m_RxMntSigList[43].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[43].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[43].SubSigList[0].nDataType = 0x05;

        m_RxMntSigList[44].nLid = 0x50e;
        m_RxMntSigList[44].nSubSigCnt = 1;
        m_RxMntSigList[44].SubSigList[0].sName = "期望发动机运行模式";
        m_RxMntSigList[44].SubSigList[0].sUnit = "";
        m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nDataType = 0x05;

        m_RxMntSigList[45].nLid = 0x510;
        m_RxMntSigList[45].nSubSigCnt = 1;
        m_RxMntSigList[45].SubSigList[0].sName = "EGR阀实际位置";
        m_RxMntSigList[45].SubSigList[0].sUnit = "%";
        m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 0.01220703125;
        m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[46].nLid = 0x511;
        m_RxMntSigList[46].nSubSigCnt = 1;
        m_RxMntSigList[46].SubSigList[0].sName = "EGR阀设定位置";
        m_RxMntSigList[46].SubSigList[0].sUnit = "%";
        m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[46].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 0.01220703125;
        m_RxMntSigList[46].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[46].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[47].nLid = 0x512;
        m_RxMntSigList[47].nSubSigCnt = 1;
        m_RxMntSigList[47].SubSigList[0].sName = "发动机总运行时间";
        m_RxMntSigList[47].SubSigList[0].sUnit = "s";
        m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
        // 32 bits of whole seconds hold up to 4294967295 s. nDataType 0x00 also appears on 16-bit
        // entries 2, 3 and 34, so the width comes from nBitLength, not from the type code.
        m_RxMntSigList[47].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[47].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[47].SubSigList[0].nDataType = 0x00;

        m_RxMntSigList[48].nLid = 0x513;
        m_RxMntSigList[48].nSubSigCnt = 1;
        m_RxMntSigList[48].SubSigList[0].sName = "外特性扭矩";
        m_RxMntSigList[48].SubSigList[0].sUnit = "Nm";
        m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[48].SubSigList[0].nBitLength = 32;
        // 0.0000152587890625 is 1/65536, so the 32-bit raw value carries 16 fractional bits. Raw
        // 0x01F40000 gives 500 Nm, and raw 0x00008000 gives 0.5 Nm.
        m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 0.0000152587890625;
        m_RxMntSigList[48].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[48].SubSigList[0].nDataType = 0x00;

        m_RxMntSigList[49].nLid = 0x515;
        m_RxMntSigList[49].nSubSigCnt = 1;
        m_RxMntSigList[49].SubSigList[0].sName = "环境温度";
        m_RxMntSigList[49].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[49].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[49].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 0.1;
        // Same scaling as entry 6: raw 2730 gives 0.0 degC.
        m_RxMntSigList[49].SubSigList[0].dbLinearOffset = -273;
        m_RxMntSigList[49].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[50].nLid = 0x516;
        m_RxMntSigList[50].nSubSigCnt = 1;
        m_RxMntSigList[50].SubSigList[0].sName = "计量单元驱动占空比";
        m_RxMntSigList[50].SubSigList[0].sUnit = "%";
        m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[50].SubSigList[0].nBitLength = 16;
        // Raw 4550 gives 45.50 %. The 16-bit maximum gives 655.35 %, so values above 10000 raw
        // exceed 100 %.
        m_RxMntSigList[50].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[50].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[50].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[51].nLid = 0x517;
        m_RxMntSigList[51].nSubSigCnt = 1;
        m_RxMntSigList[51].SubSigList[0].sName = "颗粒捕集器压差传感器值";
        m_RxMntSigList[51].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[51].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[51].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[51].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[51].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[51].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[52].nLid = 0x518;
        m_RxMntSigList[52].nSubSigCnt = 1;
        m_RxMntSigList[52].SubSigList[0].sName = "氧化催化剂上游的尾气温度";
        m_RxMntSigList[52].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[52].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[52].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[52].SubSigList[0].dbLinearFactor = 0.1;
        // Same scaling as entry 6: raw 7730 gives 500.0 degC.
        m_RxMntSigList[52].SubSigList[0].dbLinearOffset = -273;
        m_RxMntSigList[52].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[53].nLid = 0x519;
        m_RxMntSigList[53].nSubSigCnt = 1;
        m_RxMntSigList[53].SubSigList[0].sName = "颗粒捕捉器上游温度";
        m_RxMntSigList[53].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[53].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[53].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[53].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[53].SubSigList[0].dbLinearOffset = -273;
        m_RxMntSigList[53].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[54].nLid = 0x51a;
        m_RxMntSigList[54].nSubSigCnt = 1;
        m_RxMntSigList[54].SubSigList[0].sName = "变速箱空挡状态信号";
        m_RxMntSigList[54].SubSigList[0].sUnit = "";
        m_RxMntSigList[54].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[54].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[54].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[54].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[54].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[55].nLid = 0x51b;
        m_RxMntSigList[55].nSubSigCnt = 1;
        m_RxMntSigList[55].SubSigList[0].sName = "电控单元（ECU）总运行时间";
        m_RxMntSigList[55].SubSigList[0].sUnit = "s";
        m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[55].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[55].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[55].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[55].SubSigList[0].nDataType = 0x00;

        m_RxMntSigList[56].nLid = 0x51c;
        m_RxMntSigList[56].nSubSigCnt = 1;
        m_RxMntSigList[56].SubSigList[0].sName = "主喷提前角";
        m_RxMntSigList[56].SubSigList[0].sUnit = "degCrs";
        m_RxMntSigList[56].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[56].SubSigList[0].nBitLength = 16;
        // 0.015625 is 1/64, so raw 640 gives 10 degCrs.
        m_RxMntSigList[56].SubSigList[0].dbLinearFactor = 0.015625;
        m_RxMntSigList[56].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[56].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[57].nLid = 0x51d;
        m_RxMntSigList[57].nSubSigCnt = 1;
        m_RxMntSigList[57].SubSigList[0].sName = "预喷1油量";
        m_RxMntSigList[57].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[57].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[57].SubSigList[0].dbLinearFactor = 0.0078125;
        m_RxMntSigList[57].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[57].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[58].nLid = 0x51e;
        m_RxMntSigList[58].nSubSigCnt = 1;
        m_RxMntSigList[58].SubSigList[0].sName = "预喷2油量";
        m_RxMntSigList[58].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[58].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[58].SubSigList[0].dbLinearFactor = 0.0078125;
        m_RxMntSigList[58].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[58].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[59].nLid = 0x51f;
        m_RxMntSigList[59].nSubSigCnt = 1;
        m_RxMntSigList[59].SubSigList[0].sName = "后喷1油量";
        m_RxMntSigList[59].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[59].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[59].SubSigList[0].dbLinearFactor = 0.0078125;
        m_RxMntSigList[59].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[59].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[60].nLid = 0x520;
        m_RxMntSigList[60].nSubSigCnt = 1;
        m_RxMntSigList[60].SubSigList[0].sName = "后喷2油量";
        m_RxMntSigList[60].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[60].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[60].SubSigList[0].dbLinearFactor = 0.0078125;
        m_RxMntSigList[60].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[60].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[61].nLid = 0x525;
        m_RxMntSigList[61].nSubSigCnt = 1;
        m_RxMntSigList[61].SubSigList[0].sName = "滤波后流阻";
        m_RxMntSigList[61].SubSigList[0].sUnit = "hPapm3/h";
        m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[61].SubSigList[0].nBitLength = 16;
        // Raw 12345 gives 1.2345. Entry 62 uses the same step.
        m_RxMntSigList[61].SubSigList[0].dbLinearFactor = 0.0001;
        m_RxMntSigList[61].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[61].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[62].nLid = 0x526;
        m_RxMntSigList[62].nSubSigCnt = 1;
        m_RxMntSigList[62].SubSigList[0].sName = "滤波前流阻";
        m_RxMntSigList[62].SubSigList[0].sUnit = "hPapm3/h";
        m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[62].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[62].SubSigList[0].dbLinearFactor = 0.0001;
        m_RxMntSigList[62].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[62].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[63].nLid = 0x527;
        m_RxMntSigList[63].nSubSigCnt = 1;
        m_RxMntSigList[63].SubSigList[0].sName = "距上次成功再生的行驶里程";
        m_RxMntSigList[63].SubSigList[0].sUnit = "m";
        m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[63].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[63].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[63].SubSigList[0].dbLinearOffset = 0;
        // A 32-bit count with factor 1, so raw 150000 gives 150000 m. Entry 66 uses the same width
        // and type for seconds.
        m_RxMntSigList[63].SubSigList[0].nDataType = 0x01;

        m_RxMntSigList[64].nLid = 0x528;
        m_RxMntSigList[64].nSubSigCnt = 1;
        m_RxMntSigList[64].SubSigList[0].sName = "DPF再生需求数";
        m_RxMntSigList[64].SubSigList[0].sUnit = "";
        m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[64].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[64].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[64].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[64].SubSigList[0].nDataType = 0x0a;

        m_RxMntSigList[65].nLid = 0x529;
        m_RxMntSigList[65].nSubSigCnt = 1;
        m_RxMntSigList[65].SubSigList[0].sName = "DPF再生状态";
        m_RxMntSigList[65].SubSigList[0].sUnit = "";
        m_RxMntSigList[65].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[65].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[65].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[65].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[65].SubSigList[0].nDataType = 0x05;

        m_RxMntSigList[66].nLid = 0x52a;
        m_RxMntSigList[66].nSubSigCnt = 1;
        m_RxMntSigList[66].SubSigList[0].sName = "距上次成功再生的时间";
        m_RxMntSigList[66].SubSigList[0].sUnit = "s";
        m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[66].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[66].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[66].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[66].SubSigList[0].nDataType = 0x01;

        m_RxMntSigList[67].nLid = 0x52b;
        m_RxMntSigList[67].nSubSigCnt = 1;
        m_RxMntSigList[67].SubSigList[0].sName = "DPF驻车再生位条件";
        m_RxMntSigList[67].SubSigList[0].sUnit = "";
        m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[67].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[67].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[67].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[67].SubSigList[0].nDataType = 0x05;

        m_RxMntSigList[68].nLid = 0x52c;
        m_RxMntSigList[68].nSubSigCnt = 1;
        m_RxMntSigList[68].SubSigList[0].sName = "DPF驻车再生状态";
        m_RxMntSigList[68].SubSigList[0].sUnit = "";
        m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[68].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[68].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[68].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[68].SubSigList[0].nDataType = 0x05;

        m_RxMntSigList[69].nLid = 0x52d;
        m_RxMntSigList[69].nSubSigCnt = 1;
        m_RxMntSigList[69].SubSigList[0].sName = "发动机内部扭矩";
        m_RxMntSigList[69].SubSigList[0].sUnit = "Nm";
        m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[69].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[69].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[69].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[69].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[70].nLid = 0x52f;
        m_RxMntSigList[70].nSubSigCnt = 1;
        m_RxMntSigList[70].SubSigList[0].sName = "轨压设定值";
        m_RxMntSigList[70].SubSigList[0].sUnit = "bar";
        m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[70].SubSigList[0].nBitLength = 16;
        // 0.125 is 1/8, so raw 800 gives 100 bar. That matches raw 1000 for rail pressure at entry
        // 10.
        m_RxMntSigList[70].SubSigList[0].dbLinearFactor = 0.125;
        m_RxMntSigList[70].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[70].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[71].nLid = 0x530;
        m_RxMntSigList[71].nSubSigCnt = 1;
        m_RxMntSigList[71].SubSigList[0].sName = "发动机摩擦扭矩";
        m_RxMntSigList[71].SubSigList[0].sUnit = "Nm";
        m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[71].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[71].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[71].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[72].nLid = 0x531;
        m_RxMntSigList[72].nSubSigCnt = 1;
        m_RxMntSigList[72].SubSigList[0].sName = "烟限进气量";
        m_RxMntSigList[72].SubSigList[0].sUnit = "mg/st";
        m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[72].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[72].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[72].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[72].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[73].nLid = 0x532;
        m_RxMntSigList[73].nSubSigCnt = 1;
        m_RxMntSigList[73].SubSigList[0].sName = "过量空气系数";
        m_RxMntSigList[73].SubSigList[0].sUnit = "fac";
        m_RxMntSigList[73].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[73].SubSigList[0].nBitLength = 16;
        // 0.0009765625 is 1/1024. Raw 1024 gives 1.0 and raw 1536 gives 1.5.
        m_RxMntSigList[73].SubSigList[0].dbLinearFactor = 0.0009765625;
        m_RxMntSigList[73].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[73].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[74].nLid = 0x535;
        m_RxMntSigList[74].nSubSigCnt = 1;
        m_RxMntSigList[74].SubSigList[0].sName = "节流阀（TVA）实际位置";
        m_RxMntSigList[74].SubSigList[0].sUnit = "%";
        m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[74].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 0.01220703125;
        m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[74].SubSigList[0].nDataType = 0x08;

        m_RxMntSigList[75].nLid = 0x536;
        m_RxMntSigList[75].nSubSigCnt = 1;
        m_RxMntSigList[75].SubSigList[0].sName = "节流阀（TVA）设定位置";
        m_RxMntSigList[75].SubSigList[0].sUnit = "%";
        m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 0.01220703125;
        m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0;
        // Same 100/8192 step as the other position entries: raw 4096 gives 50 %.
        m_RxMntSigList[75].SubSigList[0].nDataType = 0x08;

        // 远程油门电压取自同一数据标识的第42、44字节
        m_RxMntSigList[76].nSubSigCnt = 1;
        m_RxMntSigList[76].nLid = 0x7f6;
        m_RxMntSigList[76].SubSigList[0].sName = "远程油门1电压值";
        m_RxMntSigList[76].SubSigList[0].sUnit = "mV";
        // Bits 336 to 351 cover bytes 42 and 43. Entry 77 starts at bit 352, so the two fields sit
        // side by side without overlap. The response for this identifier must carry at least 46
        // data bytes for both to be present. nDataType 0x18 appears only on entries 76 and 77.
        m_RxMntSigList[76].SubSigList[0].nBitOffset = 42 * 8;
        m_RxMntSigList[76].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[76].SubSigList[0].nDataType = 0x18;

        // Shares nLid 0x7f6 with entry 76, so nLid is not unique in this list. Only nBitOffset
        // tells the two entries apart.
        m_RxMntSigList[77].nLid = 0x7f6;
        m_RxMntSigList[77].nSubSigCnt = 1;
        m_RxMntSigList[77].SubSigList[0].sName = "远程油门2电压值";
        m_RxMntSigList[77].SubSigList[0].sUnit = "mV";
        // Bits 352 to 367 cover bytes 44 and 45.
        m_RxMntSigList[77].SubSigList[0].nBitOffset = 44 * 8;
        m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nDataType = 0x18;

        // Indices 0 to 75 run in ascending nLid order. Entries 76 to 78 break that order (0x7f6
        // twice, then 0x537), so code walking this list cannot assume it is sorted.
        m_RxMntSigList[78].nLid = 0x537;
        m_RxMntSigList[78].nSubSigCnt = 1;
        m_RxMntSigList[78].SubSigList[0].sName = "锁车状态量";
        m_RxMntSigList[78].SubSigList[0].sUnit = "";
        m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nDataType = 0x08;

        // DTC 定义
        for (int i = 0; i < nDtcListSize; i++) {
            // Zeroes the code in both lists. In m_TotalDtcList every index is assigned below, so
            // this value is overwritten. In m_RxDtcList it is the only value set, so every element
            // reads code 0 until something fills it.
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }

        // Codes vary in width, from 0x2900 up to 0xC100EE, and all fit in 24 bits. Entries are not
        // ordered by code. sDtcName, sDtcDes and sAdviceDes carry identical text in every entry
        // here, so editing one text means editing all three to keep them matching.
        m_TotalDtcList[0].nDtc = 0x641A3;
        m_TotalDtcList[0].sDtcName = "ECU传感器5V供电1过高（SRC)";
        m_TotalDtcList[0].sDtcDes = "ECU传感器5V供电1过高（SRC)";
        m_TotalDtcList[0].sAdviceDes = "ECU传感器5V供电1过高（SRC)";

        m_TotalDtcList[1].nDtc = 0x641A2;
        m_TotalDtcList[1].sDtcName = "ECU传感器5V供电1过低（SRC)";
        m_TotalDtcList[1].sDtcDes = "ECU传感器5V供电1过低（SRC)";
        m_TotalDtcList[1].sAdviceDes = "ECU传感器5V供电1过低（SRC)";

        m_TotalDtcList[2].nDtc = 0x651A3;
        m_TotalDtcList[2].sDtcName = "ECU传感器5V供电2过高（SRC)";
        m_TotalDtcList[2].sDtcDes = "ECU传感器5V供电2过高（SRC)";
        m_TotalDtcList[2].sAdviceDes = "ECU传感器5V供电2过高（SRC)";

        m_TotalDtcList[3].nDtc = 0x651A2;
        m_TotalDtcList[3].sDtcName = "ECU传感器5V供电2过低（SRC)";
        m_TotalDtcList[3].sDtcDes = "ECU传感器5V供电2过低（SRC)";
        m_TotalDtcList[3].sAdviceDes = "ECU传感器5V供电2过低（SRC)";

        m_TotalDtcList[4].nDtc = 0x69717;
        m_TotalDtcList[4].sDtcName = "ECU传感器供电3过高（SRC)";
        m_TotalDtcList[4].sDtcDes = "ECU传感器供电3过高（SRC)";
        m_TotalDtcList[4].sAdviceDes = "ECU传感器供电3过高（SRC)";

        m_TotalDtcList[5].nDtc = 0x69716;
        m_TotalDtcList[5].sDtcName = "ECU传感器供电3过低（SRC)";
        m_TotalDtcList[5].sDtcDes = "ECU传感器供电3过低（SRC)";
        m_TotalDtcList[5].sAdviceDes = "ECU传感器供电3过低（SRC)";

        m_TotalDtcList[6].nDtc = 0x64700;
        m_TotalDtcList[6].sDtcName = "ECU传感器供电4过高（SRC)";
        m_TotalDtcList[6].sDtcDes = "ECU传感器供电4过高（SRC)";
        m_TotalDtcList[6].sAdviceDes = "ECU传感器供电4过高（SRC)";

        m_TotalDtcList[7].nDtc = 0x64800;
        m_TotalDtcList[7].sDtcName = "ECU传感器供电4过低（SRC)";
        m_TotalDtcList[7].sDtcDes = "ECU传感器供电4过低（SRC)";
        m_TotalDtcList[7].sAdviceDes = "ECU传感器供电4过低（SRC)";

        m_TotalDtcList[8].nDtc = 0x12312;
        m_TotalDtcList[8].sDtcName = "油门踏板传感器1电压信号高于上限值";
        m_TotalDtcList[8].sDtcDes = "油门踏板传感器1电压信号高于上限值";
        m_TotalDtcList[8].sAdviceDes = "油门踏板传感器1电压信号高于上限值";

        m_TotalDtcList[9].nDtc = 0x12211;
        m_TotalDtcList[9].sDtcName = "油门踏板传感器1电压信号低于下限值";
        m_TotalDtcList[9].sDtcDes = "油门踏板传感器1电压信号低于下限值";
        m_TotalDtcList[9].sAdviceDes = "油门踏板传感器1电压信号低于下限值";

        m_TotalDtcList[10].nDtc = 0x213564;
        m_TotalDtcList[10].sDtcName = "油门踏板1和油门踏板2信号合理性故障";
        m_TotalDtcList[10].sDtcDes = "油门踏板1和油门踏板2信号合理性故障";
        m_TotalDtcList[10].sAdviceDes = "油门踏板1和油门踏板2信号合理性故障";

        m_TotalDtcList[11].nDtc = 0x222616;
        m_TotalDtcList[11].sDtcName = "大气压力信号值过高（SRC)";
        m_TotalDtcList[11].sDtcDes = "大气压力信号值过高（SRC)";
        m_TotalDtcList[11].sAdviceDes = "大气压力信号值过高（SRC)";

        m_TotalDtcList[12].nDtc = 0x222617;
        m_TotalDtcList[12].sDtcName = "大气压力信号值过低（SRC)";
        m_TotalDtcList[12].sDtcDes = "大气压力信号值过低（SRC)";
        m_TotalDtcList[12].sAdviceDes = "大气压力信号值过低（SRC)";

        m_TotalDtcList[13].nDtc = 0x222685;
        m_TotalDtcList[13].sDtcName = "大气压力值物理范围高于上限";
        m_TotalDtcList[13].sDtcDes = "大气压力值物理范围高于上限";
        m_TotalDtcList[13].sAdviceDes = "大气压力值物理范围高于上限";

        m_TotalDtcList[14].nDtc = 0x222684;
        m_TotalDtcList[14].sDtcName = "大气压力值物理范围低于下限";
        m_TotalDtcList[14].sDtcDes = "大气压力值物理范围低于下限";
        m_TotalDtcList[14].sAdviceDes = "大气压力值物理范围低于下限";

        m_TotalDtcList[15].nDtc = 0x226A13;
        m_TotalDtcList[15].sDtcName = "油中含水指示灯驱动异常";
        m_TotalDtcList[15].sDtcDes = "油中含水指示灯驱动异常";
        m_TotalDtcList[15].sAdviceDes = "油中含水指示灯驱动异常";

        m_TotalDtcList[16].nDtc = 0x24212;
        m_TotalDtcList[16].sDtcName = "歧管压力传感器电压超最大值";
        m_TotalDtcList[16].sDtcDes = "歧管压力传感器电压超最大值";
        m_TotalDtcList[16].sAdviceDes = "歧管压力传感器电压超最大值";

        m_TotalDtcList[17].nDtc = 0x24111;
        m_TotalDtcList[17].sDtcName = "歧管压力传感器电压超最小值";
        m_TotalDtcList[17].sDtcDes = "歧管压力传感器电压超最小值";
        m_TotalDtcList[17].sAdviceDes = "歧管压力传感器电压超最小值";

        m_TotalDtcList[18].nDtc = 0x23D00;
        m_TotalDtcList[18].sDtcName = "增压压力值高过水平1";
        m_TotalDtcList[18].sDtcDes = "增压压力值高过水平1";
        m_TotalDtcList[18].sAdviceDes = "增压压力值高过水平1";

        m_TotalDtcList[19].nDtc = 0x23D00;
        m_TotalDtcList[19].sDtcName = "增压压力值高过水平2";
        m_TotalDtcList[19].sDtcDes = "增压压力值高过水平2";
        m_TotalDtcList[19].sAdviceDes = "增压压力值高过水平2";

        m_TotalDtcList[20].nDtc = 0x62B00;
        m_TotalDtcList[20].sDtcName = "喷油器驱动电路故障（BOOST电压过低）";
        m_TotalDtcList[20].sDtcDes = "喷油器驱动电路故障（BOOST电压过低）";
        m_TotalDtcList[20].sAdviceDes = "喷油器驱动电路故障（BOOST电压过低）";

        m_TotalDtcList[21].nDtc = 0x11812;
        m_TotalDtcList[21].sDtcName = "冷却液温度信号值过高（SRC)";
        m_TotalDtcList[21].sDtcDes = "冷却液温度信号值过高（SRC)";
        m_TotalDtcList[21].sAdviceDes = "冷却液温度信号值过高（SRC)";

        m_TotalDtcList[22].nDtc = 0x11711;
        m_TotalDtcList[22].sDtcName = "冷却液温度信号值过低（SRC)";
        m_TotalDtcList[22].sDtcDes = "冷却液温度信号值过低（SRC)";
        m_TotalDtcList[22].sAdviceDes = "冷却液温度信号值过低（SRC)";

        m_TotalDtcList[23].nDtc = 0x11585;
        m_TotalDtcList[23].sDtcName = "冷却液温度高于警告限";
        m_TotalDtcList[23].sDtcDes = "冷却液温度高于警告限";
        m_TotalDtcList[23].sAdviceDes = "冷却液温度高于警告限";

        m_TotalDtcList[24].nDtc = 0x17F00;
        m_TotalDtcList[24].sDtcName = "冷却液温度高于停机限";
        m_TotalDtcList[24].sDtcDes = "冷却液温度高于停机限";
        m_TotalDtcList[24].sAdviceDes = "冷却液温度高于停机限";

        m_TotalDtcList[25].nDtc = 0x64500;
        m_TotalDtcList[25].sDtcName = "空调继电器驱动异常";
        m_TotalDtcList[25].sDtcDes = "空调继电器驱动异常";
        m_TotalDtcList[25].sAdviceDes = "空调继电器驱动异常";

        m_TotalDtcList[26].nDtc = 0x9512;
        m_TotalDtcList[26].sDtcName = "进气温度信号值过高（SRC)";
        m_TotalDtcList[26].sDtcDes = "进气温度信号值过高（SRC)";
        m_TotalDtcList[26].sAdviceDes = "进气温度信号值过高（SRC)";

        m_TotalDtcList[27].nDtc = 0x9511;
        m_TotalDtcList[27].sDtcName = "进气温度信号值过低（SRC)";
        m_TotalDtcList[27].sDtcDes = "进气温度信号值过低（SRC)";
        m_TotalDtcList[27].sAdviceDes = "进气温度信号值过低（SRC)";

        m_TotalDtcList[28].nDtc = 0x14000;
        m_TotalDtcList[28].sDtcName = "进气温度高于警告限";
        m_TotalDtcList[28].sDtcDes = "进气温度高于警告限";
        m_TotalDtcList[28].sAdviceDes = "进气温度高于警告限";

        m_TotalDtcList[29].nDtc = 0x14100;
        m_TotalDtcList[29].sDtcName = "进气温度高于停机限";
        m_TotalDtcList[29].sDtcDes = "进气温度高于停机限";
        m_TotalDtcList[29].sAdviceDes = "进气温度高于停机限";

        m_TotalDtcList[30].nDtc = 0x65013;
        m_TotalDtcList[30].sDtcName = "MIL指示灯驱动异常";
        m_TotalDtcList[30].sDtcDes = "MIL指示灯驱动异常";
        m_TotalDtcList[30].sAdviceDes = "MIL指示灯驱动异常";

        m_TotalDtcList[31].nDtc = 0x52312;
        m_TotalDtcList[31].sDtcName = "机油压力传感器电压信号高于上限";
        m_TotalDtcList[31].sDtcDes = "机油压力传感器电压信号高于上限";
        m_TotalDtcList[31].sAdviceDes = "机油压力传感器电压信号高于上限";

        m_TotalDtcList[32].nDtc = 0x52212;
        m_TotalDtcList[32].sDtcName = "机油压力传感器电压信号低于下限";
        m_TotalDtcList[32].sDtcDes = "机油压力传感器电压信号低于下限";
        m_TotalDtcList[32].sAdviceDes = "机油压力传感器电压信号低于下限";

        m_TotalDtcList[33].nDtc = 0x52484;
        m_TotalDtcList[33].sDtcName = "润滑油压力低于警告限";
        m_TotalDtcList[33].sDtcDes = "润滑油压力低于警告限";
        m_TotalDtcList[33].sAdviceDes = "润滑油压力低于警告限";

        m_TotalDtcList[34].nDtc = 0x26300;
        m_TotalDtcList[34].sDtcName = "润滑油压力低于停机限";
        m_TotalDtcList[34].sDtcDes = "润滑油压力低于停机限";
        m_TotalDtcList[34].sAdviceDes = "润滑油压力低于停机限";

        m_TotalDtcList[35].nDtc = 0x20113;
        m_TotalDtcList[35].sDtcName = "喷油器1故障";
        m_TotalDtcList[35].sDtcDes = "喷油器1故障";
        m_TotalDtcList[35].sAdviceDes = "喷油器1故障";

        m_TotalDtcList[36].nDtc = 0x20313;
        m_TotalDtcList[36].sDtcName = "喷油器3故障";
        m_TotalDtcList[36].sDtcDes = "喷油器3故障";
        m_TotalDtcList[36].sAdviceDes = "喷油器3故障";

        m_TotalDtcList[37].nDtc = 0x20413;
        m_TotalDtcList[37].sDtcName = "喷油器4故障";
        m_TotalDtcList[37].sDtcDes = "喷油器4故障";
        m_TotalDtcList[37].sAdviceDes = "喷油器4故障";

        m_TotalDtcList[38].nDtc = 0x20213;
        m_TotalDtcList[38].sDtcName = "喷油器2故障";
        m_TotalDtcList[38].sDtcDes = "喷油器2故障";
        m_TotalDtcList[38].sAdviceDes = "喷油器2故障";

        m_TotalDtcList[39].nDtc = 0x26800;
        m_TotalDtcList[39].sDtcName = "喷油器5故障";
        m_TotalDtcList[39].sDtcDes = "喷油器5故障";
        m_TotalDtcList[39].sAdviceDes = "喷油器5故障";

        m_TotalDtcList[40].nDtc = 0x26900;
        m_TotalDtcList[40].sDtcName = "喷油器6故障";
        m_TotalDtcList[40].sDtcDes = "喷油器6故障";
        m_TotalDtcList[40].sAdviceDes = "喷油器6故障";

        m_TotalDtcList[41].nDtc = 0x19312;
        m_TotalDtcList[41].sDtcName = "轨压传感器电压信号高于上限";
        m_TotalDtcList[41].sDtcDes = "轨压传感器电压信号高于上限";
        m_TotalDtcList[41].sAdviceDes = "轨压传感器电压信号高于上限";

        m_TotalDtcList[42].nDtc = 0x19211;
        m_TotalDtcList[42].sDtcName = "轨压传感器电压信号低于下限";
        m_TotalDtcList[42].sDtcDes = "轨压传感器电压信号低于下限";
        m_TotalDtcList[42].sAdviceDes = "轨压传感器电压信号低于下限";

        m_TotalDtcList[43].nDtc = 0x19000;
        m_TotalDtcList[43].sDtcName = "轨压传感器供电电源异常（SRC)";
        m_TotalDtcList[43].sDtcDes = "轨压传感器供电电源异常（SRC)";
        m_TotalDtcList[43].sAdviceDes = "轨压传感器供电电源异常（SRC)";

        m_TotalDtcList[44].nDtc = 0x251F4;
        m_TotalDtcList[44].sDtcName = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[44].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[44].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）";

        m_TotalDtcList[45].nDtc = 0x251F2;
        m_TotalDtcList[45].sDtcName = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[45].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[45].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";

        m_TotalDtcList[46].nDtc = 0x88f0;
        m_TotalDtcList[46].sDtcName = "实际轨压高于最高轨压值";
        m_TotalDtcList[46].sDtcDes = "实际轨压高于最高轨压值";
        m_TotalDtcList[46].sAdviceDes = "实际轨压高于最高轨压值";

        m_TotalDtcList[47].nDtc = 0x38113;
        m_TotalDtcList[47].sDtcName = "进气预热灯驱动电路开路";
        m_TotalDtcList[47].sDtcDes = "进气预热灯驱动电路开路";
        m_TotalDtcList[47].sAdviceDes = "进气预热灯驱动电路开路";

        m_TotalDtcList[48].nDtc = 0x25412;
        m_TotalDtcList[48].sDtcName = "计量单元电流值高";
        m_TotalDtcList[48].sDtcDes = "计量单元电流值高";
        m_TotalDtcList[48].sAdviceDes = "计量单元电流值高";

        m_TotalDtcList[49].nDtc = 0x25311;
        m_TotalDtcList[49].sDtcName = "计量单元电流值低";
        m_TotalDtcList[49].sDtcDes = "计量单元电流值低";
        m_TotalDtcList[49].sAdviceDes = "计量单元电流值低";

        m_TotalDtcList[50].nDtc = 0xc500;
        m_TotalDtcList[50].sDtcName = "计量单元电阻值不正常";
        m_TotalDtcList[50].sDtcDes = "计量单元电阻值不正常";
        m_TotalDtcList[50].sAdviceDes = "计量单元电阻值不正常";

        m_TotalDtcList[51].nDtc = 0x54013;
        m_TotalDtcList[51].sDtcName = "进气预热继电器控制异常";
        m_TotalDtcList[51].sDtcDes = "进气预热继电器控制异常";
        m_TotalDtcList[51].sAdviceDes = "进气预热继电器控制异常";

        m_TotalDtcList[52].nDtc = 0x33629;
        m_TotalDtcList[52].sDtcName = "曲轴转速信号异常";
        m_TotalDtcList[52].sDtcDes = "曲轴转速信号异常";
        m_TotalDtcList[52].sAdviceDes = "曲轴转速信号异常";

        m_TotalDtcList[53].nDtc = 0x34031;
        m_TotalDtcList[53].sDtcName = "没有检测到凸轮轴信号";
        m_TotalDtcList[53].sDtcDes = "没有检测到凸轮轴信号";
        m_TotalDtcList[53].sAdviceDes = "没有检测到凸轮轴信号";

        m_TotalDtcList[54].nDtc = 0xC03702;
        m_TotalDtcList[54].sDtcName = "CAN A 通道总线故障";
        m_TotalDtcList[54].sDtcDes = "CAN A 通道总线故障";
        m_TotalDtcList[54].sAdviceDes = "CAN A 通道总线故障";

        m_TotalDtcList[55].nDtc = 0xC03702;
        m_TotalDtcList[55].sDtcName = "CAN C 通道总线故障";
        m_TotalDtcList[55].sDtcDes = "CAN C 通道总线故障";
        m_TotalDtcList[55].sAdviceDes = "CAN C 通道总线故障";

        m_TotalDtcList[56].nDtc = 0x73700;
        m_TotalDtcList[56].sDtcName = "发动机转速输出接口故障";
        m_TotalDtcList[56].sDtcDes = "发动机转速输出接口故障";
        m_TotalDtcList[56].sAdviceDes = "发动机转速输出接口故障";

        m_TotalDtcList[57].nDtc = 0x65500;
        m_TotalDtcList[57].sDtcName = "水温输出接口故障";
        m_TotalDtcList[57].sDtcDes = "水温输出接口故障";
        m_TotalDtcList[57].sAdviceDes = "水温输出接口故障";

        m_TotalDtcList[58].nDtc = 0x68500;
        m_TotalDtcList[58].sDtcName = "主继电器驱动故障";
        m_TotalDtcList[58].sDtcDes = "主继电器驱动故障";
        m_TotalDtcList[58].sAdviceDes = "主继电器驱动故障";

        m_TotalDtcList[59].nDtc = 0x62F44;
        m_TotalDtcList[59].sDtcName = "EEPROM故障";
        m_TotalDtcList[59].sDtcDes = "EEPROM故障";
        m_TotalDtcList[59].sAdviceDes = "EEPROM故障";

        m_TotalDtcList[60].nDtc = 0x226401;
        m_TotalDtcList[60].sDtcName = "油中含水";
        m_TotalDtcList[60].sDtcDes = "油中含水";
        m_TotalDtcList[60].sAdviceDes = "油中含水";

        m_TotalDtcList[61].nDtc = 0x18312;
        m_TotalDtcList[61].sDtcName = "燃油温度信号值过高（SRC)";
        m_TotalDtcList[61].sDtcDes = "燃油温度信号值过高（SRC)";
        m_TotalDtcList[61].sAdviceDes = "燃油温度信号值过高（SRC)";

        m_TotalDtcList[62].nDtc = 0x18211;
        m_TotalDtcList[62].sDtcName = "燃油温度信号值过低（SRC)";
        m_TotalDtcList[62].sDtcDes = "燃油温度信号值过低（SRC)";
        m_TotalDtcList[62].sAdviceDes = "燃油温度信号值过低（SRC)";

        m_TotalDtcList[63].nDtc = 0x16700;
        m_TotalDtcList[63].sDtcName = "燃油温度过低";
        m_TotalDtcList[63].sDtcDes = "燃油温度过低";
        m_TotalDtcList[63].sAdviceDes = "燃油温度过低";

        m_TotalDtcList[64].nDtc = 0x8800;
        m_TotalDtcList[64].sDtcName = "燃油温度过高";
        m_TotalDtcList[64].sDtcDes = "燃油温度过高";
        m_TotalDtcList[64].sAdviceDes = "燃油温度过高";

        m_TotalDtcList[65].nDtc = 0x22312;
        m_TotalDtcList[65].sDtcName = "油门踏板传感器2电压信号高于上限值";
        m_TotalDtcList[65].sDtcDes = "油门踏板传感器2电压信号高于上限值";
        m_TotalDtcList[65].sAdviceDes = "油门踏板传感器2电压信号高于上限值";

        m_TotalDtcList[66].nDtc = 0x22211;
        m_TotalDtcList[66].sDtcName = "油门踏板传感器2电压信号低于下限值";
        m_TotalDtcList[66].sDtcDes = "油门踏板传感器2电压信号低于下限值";
        m_TotalDtcList[66].sAdviceDes = "油门踏板传感器2电压信号低于下限值";

        m_TotalDtcList[67].nDtc = 0x12000;
        m_TotalDtcList[67].sDtcName = "油门1和油门2同时故障";
        m_TotalDtcList[67].sDtcDes = "油门1和油门2同时故障";
        m_TotalDtcList[67].sAdviceDes = "油门1和油门2同时故障";

        m_TotalDtcList[68].nDtc = 0x66629;
        m_TotalDtcList[68].sDtcName = "ECU温度传感器信号不可信";
        m_TotalDtcList[68].sDtcDes = "ECU温度传感器信号不可信";
        m_TotalDtcList[68].sAdviceDes = "ECU温度传感器信号不可信";

        m_TotalDtcList[69].nDtc = 0x66685;
        m_TotalDtcList[69].sDtcName = "ECU内部温度超高限";
        m_TotalDtcList[69].sDtcDes = "ECU内部温度超高限";
        m_TotalDtcList[69].sAdviceDes = "ECU内部温度超高限";

        m_TotalDtcList[70].nDtc = 0x40612;
        m_TotalDtcList[70].sDtcName = "废气再循环（EGR）阀位置传感器电压高于上限值";
        m_TotalDtcList[70].sDtcDes = "废气再循环（EGR）阀位置传感器电压高于上限值";
        m_TotalDtcList[70].sAdviceDes = "废气再循环（EGR）阀位置传感器电压高于上限值";

        m_TotalDtcList[71].nDtc = 0x40511;
        m_TotalDtcList[71].sDtcName = "废气再循环（EGR）阀位置传感器电压低于下限值";
        m_TotalDtcList[71].sDtcDes = "废气再循环（EGR）阀位置传感器电压低于下限值";
        m_TotalDtcList[71].sAdviceDes = "废气再循环（EGR）阀位置传感器电压低于下限值";

        m_TotalDtcList[72].nDtc = 0x4029B;
        m_TotalDtcList[72].sDtcName = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大)";
        m_TotalDtcList[72].sDtcDes = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大)";
        m_TotalDtcList[72].sAdviceDes = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大)";

        m_TotalDtcList[73].nDtc = 0x4019C;
        m_TotalDtcList[73].sDtcName = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";
        m_TotalDtcList[73].sDtcDes = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";
        m_TotalDtcList[73].sAdviceDes = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";

        m_TotalDtcList[74].nDtc = 0x404F0;
        m_TotalDtcList[74].sDtcName = "废气再循环（EGR）阀全关位置的自学习值超出限值";
        m_TotalDtcList[74].sDtcDes = "废气再循环（EGR）阀全关位置的自学习值超出限值";
        m_TotalDtcList[74].sAdviceDes = "废气再循环（EGR）阀全关位置的自学习值超出限值";

        m_TotalDtcList[75].nDtc = 0x404F3;
        m_TotalDtcList[75].sDtcName = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[75].sDtcDes = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[75].sAdviceDes = "废气再循环（EGR）阀控制偏差超过限值";

        m_TotalDtcList[76].nDtc = 0x404F1;
        m_TotalDtcList[76].sDtcName = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[76].sDtcDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[76].sAdviceDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";

        m_TotalDtcList[77].nDtc = 0x40272;
        m_TotalDtcList[77].sDtcName = "废气再循环（EGR）阀卡在开启状态";
        m_TotalDtcList[77].sDtcDes = "废气再循环（EGR）阀卡在开启状态";
        m_TotalDtcList[77].sAdviceDes = "废气再循环（EGR）阀卡在开启状态";

        m_TotalDtcList[78].nDtc = 0x40173;
        m_TotalDtcList[78].sDtcName = "废气再循环（EGR）阀卡在关闭状态";
        m_TotalDtcList[78].sDtcDes = "废气再循环（EGR）阀卡在关闭状态";
        m_TotalDtcList[78].sAdviceDes = "废气再循环（EGR）阀卡在关闭状态";

        m_TotalDtcList[79].nDtc = 0x40300;
        m_TotalDtcList[79].sDtcName = "系统电池供电电压低于EGR执行器需要最低电压故障";
        m_TotalDtcList[79].sDtcDes = "系统电池供电电压低于EGR执行器需要最低电压故障";
        m_TotalDtcList[79].sAdviceDes = "系统电池供电电压低于EGR执行器需要最低电压故障";

        m_TotalDtcList[80].nDtc = 0x563A3;
        m_TotalDtcList[80].sDtcName = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[80].sDtcDes = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[80].sAdviceDes = "蓄电池电压信号过高（SRC)";

        m_TotalDtcList[81].nDtc = 0x562A2;
        m_TotalDtcList[81].sDtcName = "蓄电池电压信号过低（SRC）";
        m_TotalDtcList[81].sDtcDes = "蓄电池电压信号过低（SRC）";
        m_TotalDtcList[81].sAdviceDes = "蓄电池电压信号过低（SRC）";

        m_TotalDtcList[82].nDtc = 0x56317;
        m_TotalDtcList[82].sDtcName = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[82].sDtcDes = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[82].sAdviceDes = "电池电压过高导致相关部件停止工作";

        m_TotalDtcList[83].nDtc = 0x22517;
        m_TotalDtcList[83].sDtcName = "远程油门踏板1信号值过高（SRC)";
        m_TotalDtcList[83].sDtcDes = "远程油门踏板1信号值过高（SRC)";
        m_TotalDtcList[83].sAdviceDes = "远程油门踏板1信号值过高（SRC)";

        m_TotalDtcList[84].nDtc = 0x22516;
        m_TotalDtcList[84].sDtcName = "远程油门踏板1信号值过低（SRC)";
        m_TotalDtcList[84].sDtcDes = "远程油门踏板1信号值过低（SRC)";
        m_TotalDtcList[84].sAdviceDes = "远程油门踏板1信号值过低（SRC)";

        m_TotalDtcList[85].nDtc = 0x22512;
        m_TotalDtcList[85].sDtcName = "远程油门踏板2信号值过高（SRC)";
        m_TotalDtcList[85].sDtcDes = "远程油门踏板2信号值过高（SRC)";
        m_TotalDtcList[85].sAdviceDes = "远程油门踏板2信号值过高（SRC)";

        m_TotalDtcList[86].nDtc = 0x22511;
        m_TotalDtcList[86].sDtcName = "远程油门踏板2信号值过低（SRC)";
        m_TotalDtcList[86].sDtcDes = "远程油门踏板2信号值过低（SRC)";
        m_TotalDtcList[86].sAdviceDes = "远程油门踏板2信号值过低（SRC)";

        m_TotalDtcList[87].nDtc = 0x17D00;
        m_TotalDtcList[87].sDtcName = "远程油门踏板1和2同时故障";
        m_TotalDtcList[87].sDtcDes = "远程油门踏板1和2同时故障";
        m_TotalDtcList[87].sAdviceDes = "远程油门踏板1和2同时故障";

        m_TotalDtcList[88].nDtc = 0x22564;
        m_TotalDtcList[88].sDtcName = "远程油门踏板1和2校验故障";
        m_TotalDtcList[88].sDtcDes = "远程油门踏板1和2校验故障";
        m_TotalDtcList[88].sAdviceDes = "远程油门踏板1和2校验故障";

        m_TotalDtcList[89].nDtc = 0x34001;
        m_TotalDtcList[89].sDtcName = "凸轮曲轴相位错误";
        m_TotalDtcList[89].sDtcDes = "凸轮曲轴相位错误";
        m_TotalDtcList[89].sAdviceDes = "凸轮曲轴相位错误";

        m_TotalDtcList[90].nDtc = 0x60BF0;
        m_TotalDtcList[90].sDtcName = "ECU内部标定数据检验失败";
        m_TotalDtcList[90].sDtcDes = "ECU内部标定数据检验失败";
        m_TotalDtcList[90].sAdviceDes = "ECU内部标定数据检验失败";

        m_TotalDtcList[91].nDtc = 0x56216;
        m_TotalDtcList[91].sDtcName = "电池电压过低导致相关部件停止工作";
        m_TotalDtcList[91].sDtcDes = "电池电压过低导致相关部件停止工作";
        m_TotalDtcList[91].sAdviceDes = "电池电压过低导致相关部件停止工作";

        m_TotalDtcList[92].nDtc = 0x61512;
        m_TotalDtcList[92].sDtcName = "起动机继电器控制端高端对电源短路";
        m_TotalDtcList[92].sDtcDes = "起动机继电器控制端高端对电源短路";
        m_TotalDtcList[92].sAdviceDes = "起动机继电器控制端高端对电源短路";

        m_TotalDtcList[93].nDtc = 0x61511;
        m_TotalDtcList[93].sDtcName = "起动机继电器控制端高端对地短路";
        m_TotalDtcList[93].sDtcDes = "起动机继电器控制端高端对地短路";
        m_TotalDtcList[93].sAdviceDes = "起动机继电器控制端高端对地短路";

        m_TotalDtcList[94].nDtc = 0x26E412;
        m_TotalDtcList[94].sDtcName = "起动机继电器控制端低端对电源短路";
        m_TotalDtcList[94].sDtcDes = "起动机继电器控制端低端对电源短路";
        m_TotalDtcList[94].sAdviceDes = "起动机继电器控制端低端对电源短路";

        m_TotalDtcList[95].nDtc = 0x26E411;
        m_TotalDtcList[95].sDtcName = "起动机继电器控制端低端对地短路";
        m_TotalDtcList[95].sDtcDes = "起动机继电器控制端低端对地短路";
        m_TotalDtcList[95].sAdviceDes = "起动机继电器控制端低端对地短路";

        m_TotalDtcList[96].nDtc = 0x26E413;
        m_TotalDtcList[96].sDtcName = "起动机继电器控制端开路";
        m_TotalDtcList[96].sDtcDes = "起动机继电器控制端开路";
        m_TotalDtcList[96].sAdviceDes = "起动机继电器控制端开路";

        m_TotalDtcList[97].nDtc = 0x18D00;
        m_TotalDtcList[97].sDtcName = "燃油低压油路压力信号值过高（SRC)";
        m_TotalDtcList[97].sDtcDes = "燃油低压油路压力信号值过高（SRC)";
        m_TotalDtcList[97].sAdviceDes = "燃油低压油路压力信号值过高（SRC)";

        m_TotalDtcList[98].nDtc = 0x18C00;
        m_TotalDtcList[98].sDtcName = "燃油低压油路压力信号值过低（SRC)";
        m_TotalDtcList[98].sDtcDes = "燃油低压油路压力信号值过低（SRC)";
        m_TotalDtcList[98].sAdviceDes = "燃油低压油路压力信号值过低（SRC)";

        m_TotalDtcList[99].nDtc = 0x229C00;
        m_TotalDtcList[99].sDtcName = "燃油低压油路压力低于警告限";
        m_TotalDtcList[99].sDtcDes = "燃油低压油路压力低于警告限";
        m_TotalDtcList[99].sAdviceDes = "燃油低压油路压力低于警告限";

        m_TotalDtcList[100].nDtc = 0x229A00;
        m_TotalDtcList[100].sDtcName = "燃油低压油路压力低于停机限";
        m_TotalDtcList[100].sDtcDes = "燃油低压油路压力低于停机限";
        m_TotalDtcList[100].sAdviceDes = "燃油低压油路压力低于停机限";

        m_TotalDtcList[101].nDtc = 0x255900;
        m_TotalDtcList[101].sDtcName = "冷却液位置传感器供电电压过高（SRC)";
        m_TotalDtcList[101].sDtcDes = "冷却液位置传感器供电电压过高（SRC)";
        m_TotalDtcList[101].sAdviceDes = "冷却液位置传感器供电电压过高（SRC)";

        m_TotalDtcList[102].nDtc = 0x255800;
        m_TotalDtcList[102].sDtcName = "冷却液位置传感器供电电压过低（SRC)";
        m_TotalDtcList[102].sDtcDes = "冷却液位置传感器供电电压过低（SRC)";
        m_TotalDtcList[102].sAdviceDes = "冷却液位置传感器供电电压过低（SRC)";

        m_TotalDtcList[103].nDtc = 0x256000;
        m_TotalDtcList[103].sDtcName = "冷却液位置低于警告限";
        m_TotalDtcList[103].sDtcDes = "冷却液位置低于警告限";
        m_TotalDtcList[103].sAdviceDes = "冷却液位置低于警告限";

        m_TotalDtcList[104].nDtc = 0x256100;
        m_TotalDtcList[104].sDtcName = "冷却液位置低于停机限";
        m_TotalDtcList[104].sDtcDes = "冷却液位置低于停机限";
        m_TotalDtcList[104].sAdviceDes = "冷却液位置低于停机限";

        m_TotalDtcList[105].nDtc = 0x213A12;
        m_TotalDtcList[105].sDtcName = "废气再循环（EGR）H桥驱动电路低端对电源短路";
        m_TotalDtcList[105].sDtcDes = "废气再循环（EGR）H桥驱动电路低端对电源短路";
        m_TotalDtcList[105].sAdviceDes = "废气再循环（EGR）H桥驱动电路低端对电源短路";

        m_TotalDtcList[106].nDtc = 0x213A11;
        m_TotalDtcList[106].sDtcName = "废气再循环（EGR）H桥驱动电路低端对地短路";
        m_TotalDtcList[106].sDtcDes = "废气再循环（EGR）H桥驱动电路低端对地短路";
        m_TotalDtcList[106].sAdviceDes = "废气再循环（EGR）H桥驱动电路低端对地短路";

        m_TotalDtcList[107].nDtc = 0x210012;
        m_TotalDtcList[107].sDtcName = "节流阀(TVA)H桥驱动电路低端对电源短路";
        m_TotalDtcList[107].sDtcDes = "节流阀(TVA)H桥驱动电路低端对电源短路";
        m_TotalDtcList[107].sAdviceDes = "节流阀(TVA)H桥驱动电路低端对电源短路";

        m_TotalDtcList[108].nDtc = 0x210011;
        m_TotalDtcList[108].sDtcName = "节流阀(TVA)H桥驱动电路低端对地短路";
        m_TotalDtcList[108].sDtcDes = "节流阀(TVA)H桥驱动电路低端对地短路";
        m_TotalDtcList[108].sAdviceDes = "节流阀(TVA)H桥驱动电路低端对地短路";

        m_TotalDtcList[109].nDtc = 0x65513;
        m_TotalDtcList[109].sDtcName = "冷却液温度过高警告灯驱动故障";
        m_TotalDtcList[109].sDtcDes = "冷却液温度过高警告灯驱动故障";
        m_TotalDtcList[109].sAdviceDes = "冷却液温度过高警告灯驱动故障";

        m_TotalDtcList[110].nDtc = 0xC100EE;
        m_TotalDtcList[110].sDtcName = "TBOX通讯超时";
        m_TotalDtcList[110].sDtcDes = "TBOX通讯超时";
        m_TotalDtcList[110].sAdviceDes = "TBOX通讯超时";

        m_TotalDtcList[111].nDtc = 0x60BF0;
        m_TotalDtcList[111].sDtcName = "ECU中应用软件版本错误";
        m_TotalDtcList[111].sDtcDes = "ECU中应用软件版本错误";
        m_TotalDtcList[111].sAdviceDes = "ECU中应用软件版本错误";

        m_TotalDtcList[112].nDtc = 0x60BF2;
        m_TotalDtcList[112].sDtcName = "ECU中没有应用软件";
        m_TotalDtcList[112].sDtcDes = "ECU中没有应用软件";
        m_TotalDtcList[112].sAdviceDes = "ECU中没有应用软件";

        m_TotalDtcList[113].nDtc = 0x253001;
        m_TotalDtcList[113].sDtcName = "错误的T50开关操作";
        m_TotalDtcList[113].sDtcDes = "错误的T50开关操作";
        m_TotalDtcList[113].sAdviceDes = "错误的T50开关操作";

        m_TotalDtcList[114].nDtc = 0x250F00;
        m_TotalDtcList[114].sDtcName = "机油液位低于警告限值";
        m_TotalDtcList[114].sDtcDes = "机油液位低于警告限值";
        m_TotalDtcList[114].sAdviceDes = "机油液位低于警告限值";

        m_TotalDtcList[115].nDtc = 0x251000;
        m_TotalDtcList[115].sDtcName = "机油液位低于停机限值";
        m_TotalDtcList[115].sDtcDes = "机油液位低于停机限值";
        m_TotalDtcList[115].sAdviceDes = "机油液位低于停机限值";

        m_TotalDtcList[116].nDtc = 0x300A00;
        m_TotalDtcList[116].sDtcName = "进气预热燃油阀驱动故障";
        m_TotalDtcList[116].sDtcDes = "进气预热燃油阀驱动故障";
        m_TotalDtcList[116].sAdviceDes = "进气预热燃油阀驱动故障";

        m_TotalDtcList[117].nDtc = 0x2900;
        m_TotalDtcList[117].sDtcName = "排气制动阀驱动故障";
        m_TotalDtcList[117].sDtcDes = "排气制动阀驱动故障";
        m_TotalDtcList[117].sAdviceDes = "排气制动阀驱动故障";

        m_TotalDtcList[118].nDtc = 0x262212;
        m_TotalDtcList[118].sDtcName = "电子节流阀(TVA)信号超上限SRCH";
        m_TotalDtcList[118].sDtcDes = "电子节流阀(TVA)信号超上限SRCH";
        m_TotalDtcList[118].sAdviceDes = "电子节流阀(TVA)信号超上限SRCH";

        m_TotalDtcList[119].nDtc = 0x262111;
        m_TotalDtcList[119].sDtcName = "电子节流阀(TVA)信号低于下限SRCL";
        m_TotalDtcList[119].sDtcDes = "电子节流阀(TVA)信号低于下限SRCL";
        m_TotalDtcList[119].sAdviceDes = "电子节流阀(TVA)信号低于下限SRCL";

        m_TotalDtcList[120].nDtc = 0x21900;
        m_TotalDtcList[120].sDtcName = "发动机超速指示";
        m_TotalDtcList[120].sDtcDes = "发动机超速指示";
        m_TotalDtcList[120].sAdviceDes = "发动机超速指示";

        m_TotalDtcList[121].nDtc = 0x7312;
        m_TotalDtcList[121].sDtcName = "环境温度传感器电压信号高于上限";
        m_TotalDtcList[121].sDtcDes = "环境温度传感器电压信号高于上限";
        m_TotalDtcList[121].sAdviceDes = "环境温度传感器电压信号高于上限";

        m_TotalDtcList[122].nDtc = 0x7211;
        m_TotalDtcList[122].sDtcName = "环境温度传感器电压信号低于下限";
        m_TotalDtcList[122].sDtcDes = "环境温度传感器电压信号低于下限";
        m_TotalDtcList[122].sAdviceDes = "环境温度传感器电压信号低于下限";

        m_TotalDtcList[123].nDtc = 0x62C00;
        m_TotalDtcList[123].sDtcName = "来自CAN总线的车速信号故障";
        m_TotalDtcList[123].sDtcDes = "来自CAN总线的车速信号故障";
        m_TotalDtcList[123].sAdviceDes = "来自CAN总线的车速信号故障";

        m_TotalDtcList[124].nDtc = 0x50064;
        m_TotalDtcList[124].sDtcName = "车速信号不合理";
        m_TotalDtcList[124].sDtcDes = "车速信号不合理";
        m_TotalDtcList[124].sAdviceDes = "车速信号不合理";

        m_TotalDtcList[125].nDtc = 0xC03700;
        m_TotalDtcList[125].sDtcName = "CAN B 通道总线故障";
        m_TotalDtcList[125].sDtcDes = "CAN B 通道总线故障";
        m_TotalDtcList[125].sAdviceDes = "CAN B 通道总线故障";

        m_TotalDtcList[126].nDtc = 0x24A085;
        m_TotalDtcList[126].sDtcName = "排气温度大闭环控制偏差高于上限值（排温偏低）";
        m_TotalDtcList[126].sDtcDes = "排气温度大闭环控制偏差高于上限值（排温偏低）";
        m_TotalDtcList[126].sAdviceDes = "排气温度大闭环控制偏差高于上限值（排温偏低）";

        m_TotalDtcList[127].nDtc = 0x24A184;
        m_TotalDtcList[127].sDtcName = "排气温度大闭环控制偏差低于下限值（排温偏高）";
        m_TotalDtcList[127].sDtcDes = "排气温度大闭环控制偏差低于下限值（排温偏高）";
        m_TotalDtcList[127].sAdviceDes = "排气温度大闭环控制偏差低于下限值（排温偏高）";

        m_TotalDtcList[128].nDtc = 0x249F52;
        m_TotalDtcList[128].sDtcName = "排气温度外部控制循环反应时间过长故障";
        m_TotalDtcList[128].sDtcDes = "排气温度外部控制循环反应时间过长故障";
        m_TotalDtcList[128].sAdviceDes = "排气温度外部控制循环反应时间过长故障";

        m_TotalDtcList[129].nDtc = 0x2031FC;
        m_TotalDtcList[129].sDtcName = "排气温度信号在低温下不可信(总的故障)";
        m_TotalDtcList[129].sDtcDes = "排气温度信号在低温下不可信(总的故障)";
        m_TotalDtcList[129].sAdviceDes = "排气温度信号在低温下不可信(总的故障)";

        m_TotalDtcList[130].nDtc = 0x244B00;
        m_TotalDtcList[130].sDtcName = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
        m_TotalDtcList[130].sDtcDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
        m_TotalDtcList[130].sAdviceDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";

        m_TotalDtcList[131].nDtc = 0x226D09;
        m_TotalDtcList[131].sDtcName = "颗粒捕集器(DPF)被移除或失效";
        m_TotalDtcList[131].sDtcDes = "颗粒捕集器(DPF)被移除或失效";
        m_TotalDtcList[131].sAdviceDes = "颗粒捕集器(DPF)被移除或失效";

        m_TotalDtcList[132].nDtc = 0x245900;
        m_TotalDtcList[132].sDtcName = "DPF再生频率超限";
        m_TotalDtcList[132].sDtcDes = "DPF再生频率超限";
        m_TotalDtcList[132].sAdviceDes = "DPF再生频率超限";

        m_TotalDtcList[133].nDtc = 0x246CF0;
        m_TotalDtcList[133].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载(二级报警，限扭)";
        m_TotalDtcList[133].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载(二级报警，限扭)";
        m_TotalDtcList[133].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载(二级报警，限扭)";

        m_TotalDtcList[134].nDtc = 0x246385;
        m_TotalDtcList[134].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载(三级报警，限扭)";
        m_TotalDtcList[134].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载(三级报警，限扭)";
        m_TotalDtcList[134].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载(三级报警，限扭)";

        m_TotalDtcList[135].nDtc = 0x245212;
        m_TotalDtcList[135].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号高于上限";
        m_TotalDtcList[135].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限";
        m_TotalDtcList[135].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限";

        m_TotalDtcList[136].nDtc = 0x245211;
        m_TotalDtcList[136].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号低于下限";
        m_TotalDtcList[136].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限";
        m_TotalDtcList[136].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限";

        m_TotalDtcList[137].nDtc = 0x42564;
        m_TotalDtcList[137].sDtcName = "氧化催化器(DOC)上游温度传感器信号不可信";
        m_TotalDtcList[137].sDtcDes = "氧化催化器(DOC)上游温度传感器信号不可信";
        m_TotalDtcList[137].sAdviceDes = "氧化催化器(DOC)上游温度传感器信号不可信";

        m_TotalDtcList[138].nDtc = 0x42512;
        m_TotalDtcList[138].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号高于上限";
        m_TotalDtcList[138].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限";
        m_TotalDtcList[138].sAdviceDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限";

        m_TotalDtcList[139].nDtc = 0x42511;
        m_TotalDtcList[139].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
        m_TotalDtcList[139].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
        m_TotalDtcList[139].sAdviceDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";

        m_TotalDtcList[140].nDtc = 0x200C64;
        m_TotalDtcList[140].sDtcName = "颗粒捕集器(DPF)上游温度传感器信号不可信";
        m_TotalDtcList[140].sDtcDes = "颗粒捕集器(DPF)上游温度传感器信号不可信";
        m_TotalDtcList[140].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器信号不可信";

        m_TotalDtcList[141].nDtc = 0x200C12;
        m_TotalDtcList[141].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
        m_TotalDtcList[141].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
        m_TotalDtcList[141].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";

        m_TotalDtcList[142].nDtc = 0x200C11;
        m_TotalDtcList[142].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
        m_TotalDtcList[142].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
        m_TotalDtcList[142].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";

        m_TotalDtcList[143].nDtc = 0x5000;
        m_TotalDtcList[143].sDtcName = "大气压力传感器SPI通讯故障";
        m_TotalDtcList[143].sDtcDes = "大气压力传感器SPI通讯故障";
        m_TotalDtcList[143].sAdviceDes = "大气压力传感器SPI通讯故障";

        m_TotalDtcList[144].nDtc = 0x19585;
        m_TotalDtcList[144].sDtcName = "机油温度高于上限";
        m_TotalDtcList[144].sDtcDes = "机油温度高于上限";
        m_TotalDtcList[144].sAdviceDes = "机油温度高于上限";

        m_TotalDtcList[145].nDtc = 0x19584;
        m_TotalDtcList[145].sDtcName = "机油温度低于下限";
        m_TotalDtcList[145].sDtcDes = "机油温度低于下限";
        m_TotalDtcList[145].sAdviceDes = "机油温度低于下限";

        m_TotalDtcList[146].nDtc = 0x19812;
        m_TotalDtcList[146].sDtcName = "机油温度传感器电压信号高于上限";
        m_TotalDtcList[146].sDtcDes = "机油温度传感器电压信号高于上限";
        m_TotalDtcList[146].sAdviceDes = "机油温度传感器电压信号高于上限";

        m_TotalDtcList[147].nDtc = 0x19711;
        m_TotalDtcList[147].sDtcName = "机油温度传感器电压信号低于下限";
        m_TotalDtcList[147].sDtcDes = "机油温度传感器电压信号低于下限";
        m_TotalDtcList[147].sAdviceDes = "机油温度传感器电压信号低于下限";

        m_TotalDtcList[148].nDtc = 0x213A13;
        m_TotalDtcList[148].sDtcName = "废气再循环（EGR）冷却旁通阀执行器电路开路";
        m_TotalDtcList[148].sDtcDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";
        m_TotalDtcList[148].sAdviceDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";

        m_TotalDtcList[149].nDtc = 0x213A4B;
        m_TotalDtcList[149].sDtcName = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
        m_TotalDtcList[149].sDtcDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
        m_TotalDtcList[149].sAdviceDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";

        m_TotalDtcList[150].nDtc = 0x48712;
        m_TotalDtcList[150].sDtcName = "废气再循环（EGR）H桥驱动电路高端对电源短路";
        m_TotalDtcList[150].sDtcDes = "废气再循环（EGR）H桥驱动电路高端对电源短路";
        m_TotalDtcList[150].sAdviceDes = "废气再循环（EGR）H桥驱动电路高端对电源短路";

        m_TotalDtcList[151].nDtc = 0x48711;
        m_TotalDtcList[151].sDtcName = "废气再循环（EGR）H桥驱动电路高端对地短路";
        m_TotalDtcList[151].sDtcDes = "废气再循环（EGR）H桥驱动电路高端对地短路";
        m_TotalDtcList[151].sAdviceDes = "废气再循环（EGR）H桥驱动电路高端对地短路";

        m_TotalDtcList[152].nDtc = 0x251C12;
        m_TotalDtcList[152].sDtcName = "PTO开关信号电压过高故障（开路）";
        m_TotalDtcList[152].sDtcDes = "PTO开关信号电压过高故障（开路）";
        m_TotalDtcList[152].sAdviceDes = "PTO开关信号电压过高故障（开路）";

        m_TotalDtcList[153].nDtc = 0x251B11;
        m_TotalDtcList[153].sDtcName = "PTO开关信号电压过低故障（短路）";
        m_TotalDtcList[153].sDtcDes = "PTO开关信号电压过低故障（短路）";
        m_TotalDtcList[153].sAdviceDes = "PTO开关信号电压过低故障（短路）";

        m_TotalDtcList[154].nDtc = 0x300B00;
        m_TotalDtcList[154].sDtcName = "除杂正转继电器驱动故障";
        m_TotalDtcList[154].sDtcDes = "除杂正转继电器驱动故障";
        m_TotalDtcList[154].sAdviceDes = "除杂正转继电器驱动故障";

        m_TotalDtcList[155].nDtc = 0x300C00;
        m_TotalDtcList[155].sDtcName = "除杂反吹继电器驱动故障";
        m_TotalDtcList[155].sDtcDes = "除杂反吹继电器驱动故障";
        m_TotalDtcList[155].sAdviceDes = "除杂反吹继电器驱动故障";

        m_TotalDtcList[156].nDtc = 0x251F1;
        m_TotalDtcList[156].sDtcName = "高压油泵油量计量单元（MeUn）驱动电路开路";
        m_TotalDtcList[156].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路开路";
        m_TotalDtcList[156].sAdviceDes = "高压油泵油量计量单元（MeUn）驱动电路开路";

        m_TotalDtcList[157].nDtc = 0x244A76;
        m_TotalDtcList[157].sDtcName = "颗粒捕集器(DPF)压差传感器管路连接故障";
        m_TotalDtcList[157].sDtcDes = "颗粒捕集器(DPF)压差传感器管路连接故障";
        m_TotalDtcList[157].sAdviceDes = "颗粒捕集器(DPF)压差传感器管路连接故障";

        m_TotalDtcList[158].nDtc = 0x245264;
        m_TotalDtcList[158].sDtcName = "颗粒捕集器(DPF)压差传感器信号不可信故障";
        m_TotalDtcList[158].sDtcDes = "颗粒捕集器(DPF)压差传感器信号不可信故障";
        m_TotalDtcList[158].sAdviceDes = "颗粒捕集器(DPF)压差传感器信号不可信故障";

        m_TotalDtcList[159].nDtc = 0x244A00;
        m_TotalDtcList[159].sDtcName = "颗粒捕集器(DPF)两端压差过小";
        m_TotalDtcList[159].sDtcDes = "颗粒捕集器(DPF)两端压差过小";
        m_TotalDtcList[159].sAdviceDes = "颗粒捕集器(DPF)两端压差过小";

        m_TotalDtcList[160].nDtc = 0x244A21;
        m_TotalDtcList[160].sDtcName = "大废气流量区域, DPF压差过小";
        m_TotalDtcList[160].sDtcDes = "大废气流量区域, DPF压差过小";
        m_TotalDtcList[160].sAdviceDes = "大废气流量区域, DPF压差过小";

        m_TotalDtcList[161].nDtc = 0x246C00;
        m_TotalDtcList[161].sDtcName = "颗粒捕集器(DPF)两端压差过大导致的发动机保护";
        m_TotalDtcList[161].sDtcDes = "颗粒捕集器(DPF)两端压差过大导致的发动机保护";
        m_TotalDtcList[161].sAdviceDes = "颗粒捕集器(DPF)两端压差过大导致的发动机保护";

        m_TotalDtcList[162].nDtc = 0x245800;
        m_TotalDtcList[162].sDtcName = "颗粒捕集器(DPF)一直锁定在再生状态";
        m_TotalDtcList[162].sDtcDes = "颗粒捕集器(DPF)一直锁定在再生状态";
        m_TotalDtcList[162].sAdviceDes = "颗粒捕集器(DPF)一直锁定在再生状态";

        m_TotalDtcList[163].nDtc = 0x245285;
        m_TotalDtcList[163].sDtcName = "颗粒捕集器(DPF)流阻过大";
        m_TotalDtcList[163].sDtcDes = "颗粒捕集器(DPF)流阻过大";
        m_TotalDtcList[163].sAdviceDes = "颗粒捕集器(DPF)流阻过大";

        m_TotalDtcList[164].nDtc = 0x245284;
        m_TotalDtcList[164].sDtcName = "颗粒捕集器(DPF)流阻过小";
        m_TotalDtcList[164].sDtcDes = "颗粒捕集器(DPF)流阻过小";
        m_TotalDtcList[164].sAdviceDes = "颗粒捕集器(DPF)流阻过小";

        m_TotalDtcList[165].nDtc = 0x210013;
        m_TotalDtcList[165].sDtcName = "TVA阀执行器电路开路";
        m_TotalDtcList[165].sDtcDes = "TVA阀执行器电路开路";
        m_TotalDtcList[165].sAdviceDes = "TVA阀执行器电路开路";

        m_TotalDtcList[166].nDtc = 0x21004B;
        m_TotalDtcList[166].sDtcName = "TVA阀驱动芯片过热";
        m_TotalDtcList[166].sDtcDes = "TVA阀驱动芯片过热";
        m_TotalDtcList[166].sAdviceDes = "TVA阀驱动芯片过热";

        m_TotalDtcList[167].nDtc = 0x2100F0;
        m_TotalDtcList[167].sDtcName = "节流阀(TVA)H桥驱动电路高端对电源短路";
        m_TotalDtcList[167].sDtcDes = "节流阀(TVA)H桥驱动电路高端对电源短路";
        m_TotalDtcList[167].sAdviceDes = "节流阀(TVA)H桥驱动电路高端对电源短路";

        m_TotalDtcList[168].nDtc = 0x2100F1;
        m_TotalDtcList[168].sDtcName = "节流阀(TVA)H桥驱动电路高端对地短路";
        m_TotalDtcList[168].sDtcDes = "节流阀(TVA)H桥驱动电路高端对地短路";
        m_TotalDtcList[168].sAdviceDes = "节流阀(TVA)H桥驱动电路高端对地短路";

        m_TotalDtcList[169].nDtc = 0x4109C;
        m_TotalDtcList[169].sDtcName = "再生模式下空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";
        m_TotalDtcList[169].sDtcDes = "再生模式下空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";
        m_TotalDtcList[169].sAdviceDes = "再生模式下空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";

        m_TotalDtcList[170].nDtc = 0x4109B;
        m_TotalDtcList[170].sDtcName = "再生模式下空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";
        m_TotalDtcList[170].sDtcDes = "再生模式下空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";
        m_TotalDtcList[170].sAdviceDes = "再生模式下空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";

        m_TotalDtcList[171].nDtc = 0x4029C;
        m_TotalDtcList[171].sDtcName = "空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";
        m_TotalDtcList[171].sDtcDes = "空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";
        m_TotalDtcList[171].sAdviceDes = "空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";

        m_TotalDtcList[172].nDtc = 0x4019B;
        m_TotalDtcList[172].sDtcName = "空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";
        m_TotalDtcList[172].sDtcDes = "空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";
        m_TotalDtcList[172].sAdviceDes = "空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";

        m_TotalDtcList[173].nDtc = 0x1068F0;
        m_TotalDtcList[173].sDtcName = "EGR阀卡滞故障水平1";
        m_TotalDtcList[173].sDtcDes = "EGR阀卡滞故障水平1";
        m_TotalDtcList[173].sAdviceDes = "EGR阀卡滞故障水平1";

        m_TotalDtcList[174].nDtc = 0x1069F1;
        m_TotalDtcList[174].sDtcName = "EGR阀卡滞故障水平3";
        m_TotalDtcList[174].sDtcDes = "EGR阀卡滞故障水平3";
        m_TotalDtcList[174].sAdviceDes = "EGR阀卡滞故障水平3";

        m_TotalDtcList[175].nDtc = 0x106A00;
        m_TotalDtcList[175].sDtcName = "EGR阀卡滞故障报警";
        m_TotalDtcList[175].sDtcDes = "EGR阀卡滞故障报警";
        m_TotalDtcList[175].sAdviceDes = "EGR阀卡滞故障报警";

        m_TotalDtcList[176].nDtc = 0x403FF;
        m_TotalDtcList[176].sDtcName = "紧急状态已激活";
        m_TotalDtcList[176].sDtcDes = "紧急状态已激活";
        m_TotalDtcList[176].sAdviceDes = "紧急状态已激活";

        m_TotalDtcList[177].nDtc = 0x106B00;
        m_TotalDtcList[177].sDtcName = "反应剂喷射中断故障水平1";
        m_TotalDtcList[177].sDtcDes = "反应剂喷射中断故障水平1";
        m_TotalDtcList[177].sAdviceDes = "反应剂喷射中断故障水平1";

        m_TotalDtcList[178].nDtc = 0x106C00;
        m_TotalDtcList[178].sDtcName = "反应剂喷射中断故障水平3";
        m_TotalDtcList[178].sDtcDes = "反应剂喷射中断故障水平3";
        m_TotalDtcList[178].sAdviceDes = "反应剂喷射中断故障水平3";

        m_TotalDtcList[179].nDtc = 0x106D00;
        m_TotalDtcList[179].sDtcName = "反应剂喷射中断故障报警";
        m_TotalDtcList[179].sDtcDes = "反应剂喷射中断故障报警";
        m_TotalDtcList[179].sAdviceDes = "反应剂喷射中断故障报警";

        m_TotalDtcList[180].nDtc = 0x106E00;
        m_TotalDtcList[180].sDtcName = "诱导超控激活";
        m_TotalDtcList[180].sDtcDes = "诱导超控激活";
        m_TotalDtcList[180].sAdviceDes = "诱导超控激活";

        m_TotalDtcList[181].nDtc = 0x108A00;
        m_TotalDtcList[181].sDtcName = "颗粒物导致的诱导超控激活";
        m_TotalDtcList[181].sDtcDes = "颗粒物导致的诱导超控激活";
        m_TotalDtcList[181].sAdviceDes = "颗粒物导致的诱导超控激活";

        m_TotalDtcList[182].nDtc = 0x1085DE;
        m_TotalDtcList[182].sDtcName = "PCD系统失效故障水平1";
        m_TotalDtcList[182].sDtcDes = "PCD系统失效故障水平1";
        m_TotalDtcList[182].sAdviceDes = "PCD系统失效故障水平1";

        m_TotalDtcList[183].nDtc = 0x1086DF;
        m_TotalDtcList[183].sDtcName = "PCD系统失效故障水平3";
        m_TotalDtcList[183].sDtcDes = "PCD系统失效故障水平3";
        m_TotalDtcList[183].sAdviceDes = "PCD系统失效故障水平3";

        m_TotalDtcList[184].nDtc = 0x1087E0;
        m_TotalDtcList[184].sDtcName = "PCD系统失效故障报警";
        m_TotalDtcList[184].sDtcDes = "PCD系统失效故障报警";
        m_TotalDtcList[184].sAdviceDes = "PCD系统失效故障报警";

        m_TotalDtcList[185].nDtc = 0x1082E1;
        m_TotalDtcList[185].sDtcName = "DPF系统移除、堵塞故障水平1";
        m_TotalDtcList[185].sDtcDes = "DPF系统移除、堵塞故障水平1";
        m_TotalDtcList[185].sAdviceDes = "DPF系统移除、堵塞故障水平1";

        m_TotalDtcList[186].nDtc = 0x1083E2;
        m_TotalDtcList[186].sDtcName = "DPF系统移除、堵塞故障水平3";
        m_TotalDtcList[186].sDtcDes = "DPF系统移除、堵塞故障水平3";
        m_TotalDtcList[186].sAdviceDes = "DPF系统移除、堵塞故障水平3";

        m_TotalDtcList[187].nDtc = 0x1084E3;
        m_TotalDtcList[187].sDtcName = "DPF系统移除、堵塞故障报警";
        m_TotalDtcList[187].sDtcDes = "DPF系统移除、堵塞故障报警";
        m_TotalDtcList[187].sAdviceDes = "DPF系统移除、堵塞故障报警";

        m_TotalDtcList[188].nDtc = 0x107FE4;
        m_TotalDtcList[188].sDtcName = "DPF系统失效故障水平1";
        m_TotalDtcList[188].sDtcDes = "DPF系统失效故障水平1";
        m_TotalDtcList[188].sAdviceDes = "DPF系统失效故障水平1";

        m_TotalDtcList[189].nDtc = 0x1080E5;
        m_TotalDtcList[189].sDtcName = "DPF系统失效故障水平3";
        m_TotalDtcList[189].sDtcDes = "DPF系统失效故障水平3";
        m_TotalDtcList[189].sAdviceDes = "DPF系统失效故障水平3";

        m_TotalDtcList[190].nDtc = 0x1081E6;
        m_TotalDtcList[190].sDtcName = "DPF系统失效故障报警";
        m_TotalDtcList[190].sDtcDes = "DPF系统失效故障报警";
        m_TotalDtcList[190].sAdviceDes = "DPF系统失效故障报警";

        m_TotalDtcList[191].nDtc = 0x107000;
        m_TotalDtcList[191].sDtcName = "尿素罐液位低报警";
        m_TotalDtcList[191].sDtcDes = "尿素罐液位低报警";
        m_TotalDtcList[191].sAdviceDes = "尿素罐液位低报警";

        m_TotalDtcList[192].nDtc = 0x107100;
        m_TotalDtcList[192].sDtcName = "反应剂消耗故障水平1";
        m_TotalDtcList[192].sDtcDes = "反应剂消耗故障水平1";
        m_TotalDtcList[192].sAdviceDes = "反应剂消耗故障水平1";

        m_TotalDtcList[193].nDtc = 0x107200;
        m_TotalDtcList[193].sDtcName = "反应剂消耗故障水平3";
        m_TotalDtcList[193].sDtcDes = "反应剂消耗故障水平3";
        m_TotalDtcList[193].sAdviceDes = "反应剂消耗故障水平3";

        m_TotalDtcList[194].nDtc = 0x107300;
        m_TotalDtcList[194].sDtcName = "反应剂消耗故障报警";
        m_TotalDtcList[194].sDtcDes = "反应剂消耗故障报警";
        m_TotalDtcList[194].sAdviceDes = "反应剂消耗故障报警";

        m_TotalDtcList[195].nDtc = 0x107400;
        m_TotalDtcList[195].sDtcName = "反应剂质量故障水平1";
        m_TotalDtcList[195].sDtcDes = "反应剂质量故障水平1";
        m_TotalDtcList[195].sAdviceDes = "反应剂质量故障水平1";

        m_TotalDtcList[196].nDtc = 0x107500;
        m_TotalDtcList[196].sDtcName = "反应剂质量故障水平3";
        m_TotalDtcList[196].sDtcDes = "反应剂质量故障水平3";
        m_TotalDtcList[196].sAdviceDes = "反应剂质量故障水平3";

        m_TotalDtcList[197].nDtc = 0x107600;
        m_TotalDtcList[197].sDtcName = "反应剂质量故障报警";
        m_TotalDtcList[197].sDtcDes = "反应剂质量故障报警";
        m_TotalDtcList[197].sAdviceDes = "反应剂质量故障报警";

        m_TotalDtcList[198].nDtc = 0x107700;
        m_TotalDtcList[198].sDtcName = "篡改故障水平1";
        m_TotalDtcList[198].sDtcDes = "篡改故障水平1";
        m_TotalDtcList[198].sAdviceDes = "篡改故障水平1";

        m_TotalDtcList[199].nDtc = 0x107800;
        m_TotalDtcList[199].sDtcName = "篡改故障水平3";
        m_TotalDtcList[199].sDtcDes = "篡改故障水平3";
        m_TotalDtcList[199].sAdviceDes = "篡改故障水平3";

        m_TotalDtcList[200].nDtc = 0x107900;
        m_TotalDtcList[200].sDtcName = "篡改故障报警";
        m_TotalDtcList[200].sDtcDes = "篡改故障报警";
        m_TotalDtcList[200].sAdviceDes = "篡改故障报警";

        m_TotalDtcList[201].nDtc = 0x107CF6;
        m_TotalDtcList[201].sDtcName = "反应剂液位故障水平1";
        m_TotalDtcList[201].sDtcDes = "反应剂液位故障水平1";
        m_TotalDtcList[201].sAdviceDes = "反应剂液位故障水平1";

        m_TotalDtcList[202].nDtc = 0x107DF8;
        m_TotalDtcList[202].sDtcName = "反应剂液位故障水平3";
        m_TotalDtcList[202].sDtcDes = "反应剂液位故障水平3";
        m_TotalDtcList[202].sAdviceDes = "反应剂液位故障水平3";

        m_TotalDtcList[203].nDtc = 0x107EF9;
        m_TotalDtcList[203].sDtcName = "反应剂液位故障报警";
        m_TotalDtcList[203].sDtcDes = "反应剂液位故障报警";
        m_TotalDtcList[203].sAdviceDes = "反应剂液位故障报警";

        m_TotalDtcList[204].nDtc = 0x108BFF;
        m_TotalDtcList[204].sDtcName = "PCD系统故障已确认并激活";
        m_TotalDtcList[204].sDtcDes = "PCD系统故障已确认并激活";
        m_TotalDtcList[204].sAdviceDes = "PCD系统故障已确认并激活";

        m_TotalDtcList[205].nDtc = 0x107A00;
        m_TotalDtcList[205].sDtcName = "重复攻击故障水平1";
        m_TotalDtcList[205].sDtcDes = "重复攻击故障水平1";
        m_TotalDtcList[205].sAdviceDes = "重复攻击故障水平1";

        m_TotalDtcList[206].nDtc = 0x107B00;
        m_TotalDtcList[206].sDtcName = "重复攻击故障水平3";
        m_TotalDtcList[206].sDtcDes = "重复攻击故障水平3";
        m_TotalDtcList[206].sAdviceDes = "重复攻击故障水平3";

        m_TotalDtcList[207].nDtc = 0x110A00;
        m_TotalDtcList[207].sDtcName = "整车性能限制0激活";
        m_TotalDtcList[207].sDtcDes = "整车性能限制0激活";
        m_TotalDtcList[207].sAdviceDes = "整车性能限制0激活";

        m_TotalDtcList[208].nDtc = 0x110B00;
        m_TotalDtcList[208].sDtcName = "整车性能限制1激活";
        m_TotalDtcList[208].sDtcDes = "整车性能限制1激活";
        m_TotalDtcList[208].sAdviceDes = "整车性能限制1激活";

        m_TotalDtcList[209].nDtc = 0x110C00;
        m_TotalDtcList[209].sDtcName = "整车性能限制2激活";
        m_TotalDtcList[209].sDtcDes = "整车性能限制2激活";
        m_TotalDtcList[209].sAdviceDes = "整车性能限制2激活";

        m_TotalDtcList[210].nDtc = 0x110D00;
        m_TotalDtcList[210].sDtcName = "整车性能限制3激活";
        m_TotalDtcList[210].sDtcDes = "整车性能限制3激活";
        m_TotalDtcList[210].sAdviceDes = "整车性能限制3激活";

        m_TotalDtcList[211].nDtc = 0x1051F4;
        m_TotalDtcList[211].sDtcName = "整车性能限制功能激活";
        m_TotalDtcList[211].sDtcDes = "整车性能限制功能激活";
        m_TotalDtcList[211].sAdviceDes = "整车性能限制功能激活";

        m_TotalDtcList[212].nDtc = 0x210112;
        m_TotalDtcList[212].sDtcName = "电子节流阀(TVA)信号超过机械最大位置";
        m_TotalDtcList[212].sDtcDes = "电子节流阀(TVA)信号超过机械最大位置";
        m_TotalDtcList[212].sAdviceDes = "电子节流阀(TVA)信号超过机械最大位置";

        m_TotalDtcList[213].nDtc = 0x210192;
        m_TotalDtcList[213].sDtcName = "电子节流阀(TVA)信号超过机械最小位置";
        m_TotalDtcList[213].sDtcDes = "电子节流阀(TVA)信号超过机械最小位置";
        m_TotalDtcList[213].sAdviceDes = "电子节流阀(TVA)信号超过机械最小位置";

        m_TotalDtcList[214].nDtc = 0x11085;
        m_TotalDtcList[214].sDtcName = "空气流量计(HFM)进气温度传感器测得温度高于上限";
        m_TotalDtcList[214].sDtcDes = "空气流量计(HFM)进气温度传感器测得温度高于上限";
        m_TotalDtcList[214].sAdviceDes = "空气流量计(HFM)进气温度传感器测得温度高于上限";

        m_TotalDtcList[215].nDtc = 0x11084;
        m_TotalDtcList[215].sDtcName = "空气流量计(HFM)进气温度传感器测得温度低于下限";
        m_TotalDtcList[215].sDtcDes = "空气流量计(HFM)进气温度传感器测得温度低于下限";
        m_TotalDtcList[215].sAdviceDes = "空气流量计(HFM)进气温度传感器测得温度低于下限";

        m_TotalDtcList[216].nDtc = 0x11317;
        m_TotalDtcList[216].sDtcName = "空气流量计(HFM)进气温度传感器电压信号高于上限";
        m_TotalDtcList[216].sDtcDes = "空气流量计(HFM)进气温度传感器电压信号高于上限";
        m_TotalDtcList[216].sAdviceDes = "空气流量计(HFM)进气温度传感器电压信号高于上限";

        m_TotalDtcList[217].nDtc = 0x11216;
        m_TotalDtcList[217].sDtcName = "空气流量计(HFM)进气温度传感器电压信号低于下限";
        m_TotalDtcList[217].sDtcDes = "空气流量计(HFM)进气温度传感器电压信号低于下限";
        m_TotalDtcList[217].sAdviceDes = "空气流量计(HFM)进气温度传感器电压信号低于下限";

        m_TotalDtcList[218].nDtc = 0x10A17;
        m_TotalDtcList[218].sDtcName = "空气流量计(HFM)周期信号高于上限";
        m_TotalDtcList[218].sDtcDes = "空气流量计(HFM)周期信号高于上限";
        m_TotalDtcList[218].sAdviceDes = "空气流量计(HFM)周期信号高于上限";

        m_TotalDtcList[219].nDtc = 0x10A16;
        m_TotalDtcList[219].sDtcName = "空气流量计(HFM)周期信号低于下限";
        m_TotalDtcList[219].sDtcDes = "空气流量计(HFM)周期信号低于下限";
        m_TotalDtcList[219].sAdviceDes = "空气流量计(HFM)周期信号低于下限";

        m_TotalDtcList[220].nDtc = 0x211273;
        m_TotalDtcList[220].sDtcName = "节流(TVA)卡在关的位置";
        m_TotalDtcList[220].sDtcDes = "节流(TVA)卡在关的位置";
        m_TotalDtcList[220].sAdviceDes = "节流(TVA)卡在关的位置";

        m_TotalDtcList[221].nDtc = 0x211172;
        m_TotalDtcList[221].sDtcName = "节流阀(TVA)卡在开的位置";
        m_TotalDtcList[221].sDtcDes = "节流阀(TVA)卡在开的位置";
        m_TotalDtcList[221].sAdviceDes = "节流阀(TVA)卡在开的位置";

        m_TotalDtcList[222].nDtc = 0x211285;
        m_TotalDtcList[222].sDtcName = "节流阀(TVA)控制器产生永久正偏差";
        m_TotalDtcList[222].sDtcDes = "节流阀(TVA)控制器产生永久正偏差";
        m_TotalDtcList[222].sAdviceDes = "节流阀(TVA)控制器产生永久正偏差";

        m_TotalDtcList[223].nDtc = 0x211184;
        m_TotalDtcList[223].sDtcName = "节流阀(TVA)控制器产生永久负偏差";
        m_TotalDtcList[223].sDtcDes = "节流阀(TVA)控制器产生永久负偏差";
        m_TotalDtcList[223].sAdviceDes = "节流阀(TVA)控制器产生永久负偏差";
    }

    /**
     * Reads one identifier with service 0x22 and copies the payload after the 3-byte header into
     * pData. nDataSize gets the payload length.
     */
    private boolean Diag_ReadEcuID(int nEcuID,byte[] pData,VciInterger nDataSize) {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nEcuID & 0xFF00) >> 8);
        ucTxData[2]=(byte)(nEcuID & 0x00FF);
        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,3);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
            return false;
        }
        // A positive reply echoes the service byte plus 0x40, so request 0x22 expects 0x62.
        if (ucRxData[0] != ucTxData[0] + 0x40) {
            Log.v("Diag_ReadEcuID", "Unknow response.");
            return false;
        }
        // Bytes 0-2 are the reply byte and the echoed identifier, so only nLength - 3 bytes are
        // payload. This check keeps the copy inside both buffers.
        int nLength = pLength.getData();
        if (nLength < 3 || nLength > ucRxData.length || nLength - 3 > pData.length) {
            Log.v("Diag_ReadEcuID", "Invalid response length.");
            return false;
        }
        nRet = 0;
        nDataSize.setData(pLength.getData() - 3);
        System.arraycopy(ucRxData, 3, pData, nRet, nDataSize.getData());

        return true;
    }

    /**
     * Same request, reply layout and checks as Diag_ReadEcuID.
     */
    private synchronized boolean Diag_ReadEcuData(int nEcuID,byte[] pData,VciInterger nDataSize) {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nEcuID & 0xFF00) >> 8);
        ucTxData[2]=(byte)(nEcuID & 0x00FF);
        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,3);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
        if (0!=nRet) {
            Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
            return false;
        }
        if (ucRxData[0] != ucTxData[0] + 0x40) {
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        }
        int nLength = pLength.getData();
        if (nLength < 3 || nLength > ucRxData.length || nLength - 3 > pData.length) {
            Log.v("Diag_ReadEcuData", "Invalid response length.");
            return false;
        }
        nRet = 0;
        nDataSize.setData(pLength.getData() - 3);
        System.arraycopy(ucRxData, 3, pData, nRet, nDataSize.getData());
        return true;
    }

    /**
     * Requests DTCs with service 0x19 and fills dtcBuff and dtcStatusBuff in reply order. DtcCount
     * gets the number of records.
     */
    private boolean Diag_ReadDTC(int[] dtcBuff,byte[] dtcStatusBuff, VciInterger DtcCount) {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        //通过19服务读取故障码
        ucTxData[0]=(byte)0x19;
        ucTxData[1]=(byte)0x42;
        ucTxData[2]=(byte)0xFF;
        ucTxData[3]=(byte)0x0C;
        ucTxData[4]=(byte)0x1E;
        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,5);
        if (0!=nRet) {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        while (true) {
            nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
            if (0!=nRet) {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
            if (ucRxData[0] != ucTxData[0] + 0x40) {
                // While the ECU answers 0x7F with 0x78 in byte 2, the loop waits 50 ms and reads
                // again with no retry limit. Any other non-positive reply fails.
                if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {  //ECU返回响应挂起(0x7F ... 0x78)
                    SystemClock.sleep(50); //延时接着读取
                    continue;
                }
                else {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                    return false;
                }
            } else {
                break;
            }
        }
        // Each DTC record is 5 bytes starting at offset 6, so a 16-byte reply gives (16-6)/5 = 2
        // records. Bytes 1-3 of a record form the code and byte 4 holds its status.
        int nCount = (pLength.getData() - 6)/5;
        // The whole reply must fit in ucRxData, and the count must fit in both caller buffers,
        // before anything is copied.
        if (pLength.getData() > ucRxData.length || nCount > dtcBuff.length || nCount > dtcStatusBuff.length) {
            Log.v("Diag_ReadDTC", "Invalid response length.");
            return false;
        }
        DtcCount.setData(nCount);
        int nDtcCode=0;

        for(nRet=0;nRet < DtcCount.getData();nRet++)
        {
            //把DTC转为int。为了避免byte转int为负数，所以用(ucRxData[6 + 5 * nRet + 1] &  0xff)
            nDtcCode=(ucRxData[6+5*nRet+1]& 0xFF)*256*256+(ucRxData[6+5*nRet+2]& 0xFF)*256+(ucRxData[6+5*nRet+3]& 0xFF);
            dtcBuff[nRet]=nDtcCode;
            dtcStatusBuff[nRet]=(byte)(ucRxData[6+5*nRet+4]& 0xFF);
        }
        return true;
    }

    private boolean Diag_ClearDTC() {
        int nRet = -1;
        if (!m_bInitSuccess) {
            return false;
        }
        //通过0x14服务清除故障码，故障组0xFFFFFF
        ucTxData[0]=(byte)0x14; //清除命令
        ucTxData[1]=(byte)0xFF;
        ucTxData[2]=(byte)0xFF;
        ucTxData[3]=(byte)0xFF;

        nRet=diagService.SendCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucTxData,4);
        if (0!=nRet) {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }
        VciInterger pLength = new VciInterger();
        while (true) {
            nRet=diagService.GetCanDiagData((byte)nChan,(byte)nChanIndex.getData(),ucRxData,pLength,TIME_OUT);
            if (0!=nRet) {
                Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                return false;
            }
            if (ucRxData[0] != ucTxData[0] + 0x40) {
                if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {  //ECU返回响应挂起(0x7F ... 0x78)
                    SystemClock.sleep(50); //延时接着读取
                    continue;
                }
                else {
                    Log.v("Diag_ClearDTC", "Unknow response.");
                    return false;
                }
            } else {
                break;
            }
        }
        return true;
    }

    @Override
    public boolean InitServcie() {
        int nRet;

        //初始化诊断服务
        diagService=new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        //先停止诊断服务
        nRet=diagService.StopKwpService();
        if (0==nRet) {
            Log.i("DiagService", "StopKwpService Success.");
        } else {
            Log.e("DiagService", "StopKwpService Error.EcuEurekaECR");
        }
        //打开CAN总线之前先设置工作模式
        nRet=diagService.SetWorkingMode((byte)2);
        if (0==nRet) {
            Log.i("DiagService", "SetWorkingMode Success.EcuEurekaECR");
        } else {
            Log.e("DiagService", "SetWorkingMode Error.EcuEurekaECR");
            return false;
        }

        nChan = 0;
        nChanIndex.setData(0);
        nRet=diagService.StartKwpService((byte)nChan,0x58DAFA01,0x58DA01FA,nChanIndex,(byte)0x14,(byte)0);
        if (0==nRet) {
            Log.i("DiagService", "StartKwpService Success.");
        } else {
            Log.e("DiagService", "StartKwpService Error");
            return false;
        }

        CanLineConfig cfg=new CanLineConfig();

        //根据不同的通道设置波特率
        if(nChan == 0)
        {
            cfg.baud_0 = (short)-32518;
            cfg.bt_0 = 0;
        }
        else if(1==nChan)
        {
            cfg.baud_1 = (short)-32518;
            cfg.bt_1 = 0;
        }
        else if(2==nChan)
        {
            cfg.baud_2 = (short)-32518;
            cfg.bt_2 = 0;
        }
        else if(3==nChan)
        {
            cfg.baud_3 = (short)-32518;
            cfg.bt_3 = 0;
        }
        else if(4==nChan)
        {
            cfg.baud_4 = (short)-32518;
            cfg.bt_4 = 0;
        }
        else
        {
            cfg.baud_0 = (short)-32518;
            cfg.bt_0 = 0;
        }

        nRet=diagService.OpenCANBus(cfg);
        if (0==nRet) {
            Log.i("DiagService", "OpenCANBus Success.");
            // Set only after the bus opens; every Diag_* call returns false until then.
            m_bInitSuccess = true;
            return true;
        } else {
            Log.e("DiagService", "OpenCANBus Error.");
            return false;
        }
    }

    @Override
    public boolean ExitService() {
        int nRet = -1;
        // Cleared first so reads fail at once even if closing fails. The method returns true
        // regardless.
        m_bInitSuccess = false;
        if(diagService!=null)
        {
            nRet=diagService.CloseCANBus();
            if(0==nRet){
                Log.i("DiagService","CloseCANBus 成功");
            }else{
                Log.e("DiagService","CloseCANBus 错误");
            }
            //停止诊断服务
            nRet=diagService.StopKwpService();
            if(0==nRet) {
                Log.i("DiagService","StopKwpService 成功");
            }else{
                Log.e("DiagService","StopKwpService 错误");
            }
        }
        return true;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> list = new ArrayList<>();
        byte[] pData = new byte[255];
        VciInterger pDataSize = new VciInterger();
        if(!m_bInitSuccess){
            return list;
        }

        // One row is added per identifier even when a read fails ("--"), so the list always has 17
        // rows in table order. The m_RxEcuIdList entries must be filled before this runs.
        for(int i = 0;i < nEcuIdListSize;i++){
            if(!Diag_ReadEcuID(m_RxEcuIdList[i].nLID, pData, pDataSize)){
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
                continue;
            }

            //显示ECU ID
            m_RxEcuIdList[i].sContent = "";
            //字符类型
            if(1 == m_RxEcuIdList[i].nDataType){
                for(int j=0;j < pDataSize.getData();j++){
                    m_RxEcuIdList[i].sContent += (char)pData[j]; //ASCII转换为字符显示
                }
            }
            //两字节整数
            else if(4 == m_RxEcuIdList[i].nDataType){
                // Two bytes, high byte first, so 0x01 0x2C gives 300.
                int nTemp = ((pData[0]& 0xff) << 8) + (pData[1]& 0xff);
                m_RxEcuIdList[i].sContent = String.format("%d",nTemp);
            }
            //逐字节十进制显示
            else{
                for(int j=0;j < pDataSize.getData();j++)
                {
                    m_RxEcuIdList[i].sContent += String.format("%02d",pData[j] & 0xFF);
                }
            }
            list.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
        }
        return list;
    }

    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();
        int[] dtcBuff = new int[255];
        byte[] dtcStatusBuff = new byte[255];
        VciInterger DtcCount = new VciInterger();

        // Errors come back as a single entry describing the failure, not as an empty list.
        if(!m_bInitSuccess){
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            list.add(cDtc);
            return list;
        }

        if(!Diag_ReadDTC(dtcBuff, dtcStatusBuff, DtcCount)){
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "读取DTC服务错误";
            list.add(cDtc);
            return list;
        }

        for (int i=0;i < DtcCount.getData();i++){
            boolean bFind = false;
            int nIndexFind = 0;
            CDtc cDtc = new CDtc();
            // Linear lookup over all 224 table entries, which must all be non-null.
            for(int j = 0; j < nDtcListSize;j++){
                if (dtcBuff[i] == m_TotalDtcList[j].nDtc){
                    bFind = true;
                    nIndexFind = j;
                    break;
                }
            }

            if(bFind){
                cDtc.sDtcName = m_TotalDtcList[nIndexFind].sDtcName;
                //当前故障
                if(0x04 == (dtcStatusBuff[i]& 0x04)){
                    cDtc.sDtcName += "[当前故障]";
                }
                //历史故障
                else{
                    cDtc.sDtcName += "[历史故障]";
                }
                // The code is printed as six hex digits, so 0x123456 shows as P123456.
                cDtc.sDtcDes = String.format("P%06X",m_TotalDtcList[nIndexFind].nDtc);
                cDtc.sAdviceDes = m_TotalDtcList[nIndexFind].sAdviceDes;
            }
            else{
                cDtc.sDtcName = "未知故障";
                cDtc.sDtcDes = String.format("P%06X",dtcBuff[i]);
                cDtc.sAdviceDes = "--";
            }
            list.add(cDtc);
        }
        return list;
    }

    @Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<>();

        // setM_RxMntSigList and ReadData keep nMntSigListSize equal to the array length, so a
        // replaced list is matched here in full.
        for (int k = 0;k < nMntSigListSize;k++){
            list.add(m_RxMntSigList[k].SubSigList[0].sName);
        }

        return list;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList != null){
            this.m_RxMntSigList = m_RxMntSigList;
            nMntSigListSize = m_RxMntSigList.length;
        }
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> list = new ArrayList<>();
        if(!m_bInitSuccess){
            return list;
        }
        // Resyncs the size with the array, so a list replaced through setM_RxMntSigList is read in
        // full.
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger pDataSize = new VciInterger();
        int nStartByte, nByteNum, nBitPos, nBitNum;
        byte[] pData = new byte[255];

        for (int k = 0;k < nMntSigListSize;k++){
            //读取数据
            int nLID = m_RxMntSigList[k].nLid;
            if(!Diag_ReadEcuData(nLID,pData,pDataSize) || pDataSize.getData() < m_RxMntSigList[k].SubSigList[0].bytesNeeded()){
                m_RxMntSigList[k].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[k].SubSigList[0].sName,m_RxMntSigList[k].SubSigList[0].sContent,m_RxMntSigList[k].SubSigList[0].sUnit));
                continue;
            }
            //锁车信息
            if(1335 == nLID){
                String sTemp;
                // The first four bytes are printed in reverse order, so bytes 12 34 56 78 show as
                // 78563412. %X on a byte prints 0xFF as FF, not as a negative number.
                sTemp = String.format("%02X%02X%02X%02X",pData[3],pData[2],pData[1],pData[0]);
                list.add(new Ckv("锁车状态量-ID",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[4]);
                list.add(new Ckv("锁车状态量-再绑密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[5]);
                list.add(new Ckv("锁车状态量-主动解锁密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[6]);
                list.add(new Ckv("锁车状态量-主动锁车密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[7]);
                list.add(new Ckv("锁车状态量-解绑密码",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[8]);
                list.add(new Ckv("锁车状态量-绑定状态",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[9]);
                list.add(new Ckv("锁车状态量-主动锁车状态",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[10]);
                list.add(new Ckv("锁车状态量-锁车策略号",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                sTemp = String.format("%02X",pData[11]);
                list.add(new Ckv("锁车状态量-被动锁车状态",sTemp,m_RxMntSigList[k].SubSigList[0].sUnit));
                continue;
            }
            //普通数据
            else{
                //标准CAN位处理
                nStartByte = m_RxMntSigList[k].SubSigList[0].nBitOffset / 8;
                nByteNum = (m_RxMntSigList[k].SubSigList[0].nBitOffset % 8 + m_RxMntSigList[k].SubSigList[0].nBitLength + 7) / 8;
                nByteNum = nStartByte + nByteNum;
                nBitPos = m_RxMntSigList[k].SubSigList[0].nBitOffset % 8;
                int nTemp = 0;
                // Bit 0x10 of nDataType selects little-endian byte order. The low nibble selects
                // the display format below.
                if (0x10 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0x10)) {
                    //低字节在前
                    for (int m = nStartByte; m < nByteNum; m++) {
                        nTemp += (pData[m]  & 0xff) << ((m - nStartByte) * 8);
                    }
                } else {
                    //高字节在前
                    for (int m = nStartByte; m < nByteNum; m++) {
                        nTemp += (pData[m]  & 0xff) << (nByteNum - m - 1) *8;
                    }
                }
                int nTemp1 = 0;
                nBitNum = m_RxMntSigList[k].SubSigList[0].nBitLength;
                //根据nBitLength依次累加
                for (int n = nBitPos; n < nBitPos + nBitNum; n++) {
                    nTemp1 += (1 << n);
                }
                //按位与运算获取对应的值
                nTemp1 = (nTemp & nTemp1) >> nBitPos;
                String sTemp;
                //根据不同的类型转化，并且枚举型类型处理方案不同，需要单独处理
                if (4 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    // An enum value missing from the table is shown as plain decimal.
                    sTemp=m_RxMntSigList[k].SubSigList[0].enumValue.get(nTemp1);
                    if(sTemp==null)
                    {
                        sTemp = String.format("%d",nTemp1);
                    }
                } else if (5 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%08X",nTemp1);
                } else if (11 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%02X",nTemp1);
                } else if (12 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%04X",nTemp1);
                } else if (7 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    // Type 7 reads the low 8 bits as signed before scaling. Raw 0xF6 is -10, so
                    // with factor 0.5 and offset 40 it shows 35.00.
                    sTemp = String.format("%.2f",((byte)(nTemp1 & 0xFF)) * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset);
                } else if (8 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    // Type 8 does the same with the low 16 bits as a signed short.
                    sTemp = String.format("%.2f",((short)(nTemp1 & 0xFFFF)) * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset);
                } else if (10 == (m_RxMntSigList[k].SubSigList[0].nDataType & 0xF)){
                    sTemp = String.format("%d",nTemp1);
                } else {
                    sTemp = String.format("%.2f",nTemp1 * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset);
                }
                m_RxMntSigList[k].SubSigList[0].sContent = sTemp;

                list.add(new Ckv(m_RxMntSigList[k].SubSigList[0].sName,m_RxMntSigList[k].SubSigList[0].sContent,m_RxMntSigList[k].SubSigList[0].sUnit));
            }
        }
        return list;
    }

    /**
     * Runs three exchanges in a fixed order: session control 0x10 0x86, then seed request, then
     * key. Each step depends on the one before, and any failure returns false without running the
     * remaining steps. The lock is reentrant, so calling the synchronized steps here does not
     * block.
     */
    @Override
    public synchronized boolean saveCheck() {
        if (!m_bInitSuccess) return false;
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();

        ucTxData[0] = 0x10;
        ucTxData[1] = (byte) 0x86;

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2));

        if (ret) {
            Log.v("DiagService", "saveCheck SendCanDiagData Success");

            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pData, TIME_OUT)) {
                Log.v("DiagService", "saveCheck GetCanDiagData Success");
                String str = "saveCheck ResposneData -> ";
                for (int i = 0; i < pData.getData(); i++) {
                    str += String.format("%02X ", ucRxData[i]);
                }

                Log.v("DiagService", str);

                // 0x50 is the positive reply to 0x10, using the request ID + 0x40 convention. The
                // bytes copied into pucCmdRes are not used afterwards.
                if (0x50 == ucRxData[0]) {
                    String positiveReply = "saveCheck ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        positiveReply += String.format("%02X ", ucRxData[i]);
                    }

                    Log.v("DiagService", positiveReply);
                    pData.setData(pData.getData() - 2);
                    System.arraycopy(ucRxData, 2, pucCmdRes, 0, pData.getData());
                    byte[] pucCmdRes_s2 = new byte[255];
                    if (saveCheck_step2(pucCmdRes_s2))
                    {
                        if (saveCheck_step3(pucCmdRes_s2)) return true;
                        else return false;
                    }
                    else return false;
                } else {
                    Log.v("DiagService", "saveCheck Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck SendCanDiagData Error.");
            return false;
        }
    }
	
    /**
     * Requests a seed (security access subfunction 0x03) and writes the derived 4-byte key into
     * pucCmdRes1. It returns true only when the key was written; the caller's buffer is untouched
     * on failure.
     */
    private synchronized boolean saveCheck_step2(byte[] pucCmdRes1) {
        if (!m_bInitSuccess) return false;
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x03;

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2));

        if (ret) {
            Log.v("DiagService", "saveCheck_step2 SendCanDiagData Success");

            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pData, TIME_OUT)) {
                Log.v("DiagService", "saveCheck_step2 GetCanDiagData Success");

                if (0x67 == ucRxData[0]) {
                    String str = "saveCheck_step2 ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }

                    Log.v("DiagService", str);

                    Log.v("DiagService", str);

                    pData.setData(pData.getData() - 2);
                    System.arraycopy(ucRxData, 2, pucCmdRes, 0, pData.getData());

                    // derive the security access key from the received seed
                    int ucCmpData = 0x8dea743b;
                    int ucSendData = 0;
                    ucSendData = pucCmdRes[0]&0xFF;
                    ucSendData <<= 8;
                    ucSendData += pucCmdRes[1]&0xFF;
                    ucSendData <<= 8;
                    ucSendData += pucCmdRes[2]&0xFF;
                    ucSendData <<= 8;
                    ucSendData += pucCmdRes[3]&0xFF;
                    // XOR with 0xFFFFFFFF is a bitwise complement of all 32 bits.
                    ucSendData = ucSendData ^ 0xFFFFFFFF;
                    ucSendData = ucSendData & ucCmpData;
                    ucSendData = ucSendData + 0x8501;
                    // The arithmetic right shift sign-extends for the top byte, but the byte cast
                    // keeps only the low 8 bits, so the result is still correct.
                    pucCmdRes1[0] = (byte) ((ucSendData&0xff000000)>>24);
                    pucCmdRes1[1] = (byte) ((ucSendData&0x00ff0000)>>16);
                    pucCmdRes1[2] = (byte) ((ucSendData&0x0000ff00)>>8);
                    pucCmdRes1[3] = (byte) (ucSendData&0x000000ff);
                    return true;
                } else {
                    Log.v("DiagService", "saveCheck_step2 Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck_step2  GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck_step2  SendCanDiagData Error.");
            return false;
        }
    }

	
	
    /**
     * Sends subfunction 0x04 with the key from step 2. Success means only that the reply starts
     * with 0x67; the echoed subfunction is not checked.
     */
    private synchronized boolean saveCheck_step3(byte[] pucCmdRes1) {
        if (!m_bInitSuccess) return false;
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        ucTxData[2] = pucCmdRes1[0];
        ucTxData[3] = pucCmdRes1[1];
        ucTxData[4] = pucCmdRes1[2];
        ucTxData[5] = pucCmdRes1[3];

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6));

        if (ret) {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Success");

            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pData, TIME_OUT)) {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Success");

                if (0x67 == ucRxData[0]) {
                    String str = "saveCheck_step3 ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }

                    Log.v("DiagService", str);

                    pData.setData(pData.getData() - 2);

                    System.arraycopy(ucRxData, 2, pucCmdRes, 0, pData.getData());
                    return true;

                } else {
                    Log.v("DiagService", "saveCheck_step3 Unknow response.");

                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Error.");

                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Error.");

            return false;
        }
    }
	

    @Override
    public synchronized int engineSpeed() {
        Log.d("DiagService","-------------------------24HT4 engineSpeed-----------------------------------------");
        if (!m_bInitSuccess) {
            return -1;
        }
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();
        int index = 0;
        ucTxData[index] = 0x22;
        ++index;
        ucTxData[index] = 0x01;
        ++index;
        ucTxData[index] = 0x01;

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0x00, (byte) 0x00, ucTxData, 3));
        if (ret) {
            Log.v("DiagService", "engineSpeed SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0x00, (byte) 0x00, ucRxData, pData, TIME_OUT)){
                Log.v("DiagService", "engineSpeed GetCanDiagData Success");
                // The positive reply ID is the request ID + 0x40, here 0x62. This compare on a
                // signed byte works only because the sum stays below 0x80.
                if ((ucTxData[0] + 0x40) == ucRxData[0]){
                    String str = "engineSpeed ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    pData.setData(pData.getData() - 3);
                    System.arraycopy(ucRxData, 3, pucCmdRes, 0, pData.getData());
                    Log.d("DiagService","engineSpeed--"+(pucCmdRes[0]&0xFF)*256);
                    Log.d("DiagService","engineSpeed--"+(pucCmdRes[1]&0xFF));
                    double EngineSpeed;
                    // The two data bytes form a big-endian unsigned value that is halved with
                    // integer division. For example, 0x0F 0xA0 is 4000, which gives 2000. The
                    // result lies in 0..32767, so -1 cannot be a real reading.
                    EngineSpeed = ((((pucCmdRes[0]&0xFF)*256) + (pucCmdRes[1]&0xFF)) / 2);
                    return (int) EngineSpeed;
                } else {
                    Log.v("DiagService", "engineSpeed Unknow response.");

                    String str = "engineSpeed ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    return -1;
                }
            }else {
                Log.v("DiagService", "engineSpeed GetCanDiagData Error.");
                return -1;
            }
        }else {
            Log.v("DiagService", "engineSpeed SendCanDiagData Error.");
            return -1;
        }
    }

    @Override
    public synchronized boolean speedChange(int speed) {
        if (!m_bInitSuccess) return false;
        VciInterger pData = new VciInterger();
        int i = 0;
        ucTxData[i] = 0x2E;
        ++i;
        ucTxData[i] = 0x02;
        ++i;
        ucTxData[i] = 0x61;
        ++i;
        ucTxData[i] = (byte) ((speed & 0xFF00) >> 8);   //Send Hight
        ++i;
        ucTxData[i] = (byte)( speed & 0x00FF);          //Send Low

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0x00, (byte) 0x00, ucTxData, 5));
        if (ret) {
            Log.v("DiagService", "speedChange SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0x00, (byte) 0x00, ucRxData, pData, TIME_OUT)){
                Log.v("DiagService", "speedChange GetCanDiagData Success");
                if ((ucTxData[0] + 0x40) == ucRxData[0]){
                    String str = "speedChange ResposneData -> ";
                    for (i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    return true;
                } else {
                    Log.v("DiagService", "speedChange Unknow response.");
                    String str = "speedChange ResposneData -> ";
                    for (i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    return false;
                }
            }else {
                Log.v("DiagService", "speedChange GetCanDiagData Error.");
                return false;
            }
        }else {
            Log.v("DiagService", "speedChange SendCanDiagData Error.");
            return false;
        }
    }
	
    @Override
    public synchronized int dsSpeed() {
        Log.d("DiagService","dsSpeed1");
        if(!m_bInitSuccess){
            return -1;
        }
        Log.d("DiagService","dsSpeed2");
        byte[]	pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();
        int index=0;
        ucTxData[index] = 0x22;
        index++;
        ucTxData[index] = 0x02;
        index++;
        ucTxData[index] = 0x62;

        boolean ret = (0 == diagService.SendCanDiagData((byte)0x00, (byte)0x00, ucTxData, 3 ));
        if (ret){
            Log.v("DiagService","dsSpeed SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte)0x00, (byte)0x00, ucRxData, pData, TIME_OUT))
            {
                Log.v("DiagService","dsSpeed GetCanDiagData Success");
                if ((ucTxData[0]+0x40) == ucRxData[0]){
                    String	str = "dsSpeed ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    pData.setData(pData.getData()-3);
                    System.arraycopy(ucRxData,3,pucCmdRes,0,pData.getData());
                    // The value is read straight from reply bytes 3 and 4 as a big-endian unsigned
                    // number in 0..65535, so -1 stays distinct from any reading.
                    int re2 = (ucRxData[3]&0xFF)*256+(ucRxData[4]&0xFF);
                    Log.v("DiagService","dsSpeed  value->"+(ucRxData[3]&0xFF)*256);
                    Log.v("DiagService","dsSpeed  value->"+(ucRxData[4]&0xFF));
                    Log.v("DiagService","dsSpeed  value->"+re2);
                    return re2;
                }else{
                    Log.v("DiagService","dsSpeed Unknow response.");
                    String str = "dsSpeed ResposneData -> ";
                    for (int i=0; i<pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    return -1;
                }
            }else{
                Log.v("DiagService","dsSpeed GetCanDiagData Error.");
                return  -1;
            }
        }else{
            Log.v("DiagService","dsSpeed SendCanDiagData Error.");
            return -1;
        }
    }

	
    @Override
    public synchronized int dsOffset() {
        if (!m_bInitSuccess) return -1;

        byte[]	pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();
        int index=0;
        ucTxData[index] = 0x22;
        index++;
        ucTxData[index] = 0x02;
        index++;
        ucTxData[index] = 0x61;

        boolean ret = (0 == diagService.SendCanDiagData((byte)0x00, (byte)0x00, ucTxData, 3 ));
        if (ret){
            Log.v("DiagService","dsOffset SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte)0x00, (byte)0x00, ucRxData, pData, TIME_OUT))
            {
                Log.v("DiagService","dsOffset GetCanDiagData Success");
                if ((ucTxData[0]+0x40) == ucRxData[0]){
                    String	str = "dsOffset ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    pData.setData(pData.getData()-3);
                    System.arraycopy(ucRxData,3,pucCmdRes,0,pData.getData());
                    // Same big-endian layout as dsSpeed, with identifier 0x0261 instead of 0x0262.
                    int value = (ucRxData[3] & 0xFF) * 256 + (ucRxData[4] & 0xFF);
                    Log.v("DiagService","dsOffset  value->"+value);
                    return  value;
                }else{
                    Log.v("DiagService","dsOffset Unknow response.");
                    String str = "dsOffset ResposneData -> ";
                    for (int i=0; i<pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    return -1;
                }
            }else{
                Log.v("DiagService","dsOffset GetCanDiagData Error.");
                return  -1;
            }
        }else{
            Log.v("DiagService","dsOffset SendCanDiagData Error.");
            return -1;
        }
    }

    @Override
    public boolean ClearDtc() {
        if(!m_bInitSuccess)
        {
            return false;
        }
        if(!Diag_ClearDTC())
        {
            return false;
        }
        return true;
    }

    @Override
    public void Exit() {
        if (null == diagService) return;

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    @Override
    public String ReadEcuCode() {
        return "\u6b64ECU\u4e0d\u652f\u6301";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "\u6b64ECU\u4e0d\u652f\u6301";
    }
}
