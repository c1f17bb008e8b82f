package com.priralio.ecu;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import java.util.HashMap;

/**
 * Each filled slot of m_RxMntSigList ties an nLid value to its decoding: bit offset and length,
 * linear factor and offset, a data type code and, for type 4, a value-to-text map. The array is
 * created with every slot null. Each slot and its SubSigList entries must be allocated before
 * InitSetDiagDataTwo writes to them, or it throws NullPointerException. nMntSigListSize must be at
 * least 123, because slot 122 is written.
 */
public class EcuEDC17CV54_503_NEW extends Ecu {

    //接收的检测信号数组
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    @Override
    public String ReadEcuCode() {
        // Returns a fixed message instead of reading from the ECU. Callers always get this same
        // non-empty text, never null.
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        // Returns a fixed message instead of reading from the ECU. Callers always get this same
        // non-empty text, never null.
        return "此ECU不支持";
    }

    /**
     * 接收信号配置
     */
    private void InitSetDiagDataTwo() {
        //接收信号-SCR液压系统状态
        m_RxMntSigList[74].nLid = 0x4018;
        // nSubSigCnt must match the number of SubSigList entries filled in. Every signal here
        // fills only index 0 and is read from bit 0 with the stated length.
        m_RxMntSigList[74].nSubSigCnt = 1;
        m_RxMntSigList[74].SubSigList[0].sName = "SCR液压系统状态";
        m_RxMntSigList[74].SubSigList[0].sUnit = "";
        m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
        // 8 bits gives raw 0 to 255 before scaling.
        m_RxMntSigList[74].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0;
        // Type 4 entries are the ones given an enumValue map, keyed by raw value. Raw values
        // outside the keys, such as 7 to 255 here, have no label in the map. Each map is a fresh
        // HashMap, so editing one slot's labels never changes another slot's. Putting the same key
        // twice keeps only the last label.
        m_RxMntSigList[74].SubSigList[0].nDataType = 4;
        m_RxMntSigList[74].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[74].SubSigList[0].enumValue.put(0, "初始化");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(1, "待机");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(2, "准备");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(3, "进入外部诊断模式");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(4, "压力控制");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(5, "降压");
        m_RxMntSigList[74].SubSigList[0].enumValue.put(6, "停机");

        //接收信号-SCR液力系统的上一次的状态
        m_RxMntSigList[75].nLid = 0x401B;
        m_RxMntSigList[75].nSubSigCnt = 1;
        m_RxMntSigList[75].SubSigList[0].sName = "SCR液力系统的上一次的状态";
        m_RxMntSigList[75].SubSigList[0].sUnit = "";
        m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nDataType = 4;
        m_RxMntSigList[75].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[75].SubSigList[0].enumValue.put(0, "DIAG_INIT");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(1, "DIAG_ETCINIT");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(2, "DIAG_ETC1");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(3, "DIAG_ETC2");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(4, "DIAG_ETC3");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(5, "DIAG_ETC4");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(6, "DIAG_ETC5");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(7, "DIAG_ETC6");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(8, "COSCR_AFTERRUN_TEMPWAIT");
        m_RxMntSigList[75].SubSigList[0].enumValue.put(9, "COSCR_AFTERRUN_EMPTYING");

        //接收信号-下游NOX浓度（CAN）
        m_RxMntSigList[76].nLid = 0x4033;
        m_RxMntSigList[76].nSubSigCnt = 1;
        m_RxMntSigList[76].SubSigList[0].sName = "下游NOX浓度（CAN）";
        m_RxMntSigList[76].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
        // 16 bits with factor 1, so the reading in ppm equals the raw value, from 0 to 65535.
        m_RxMntSigList[76].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[76].SubSigList[0].nDataType = 0;

        //接收信号-接收到的上游NOX浓度（CAN）
        m_RxMntSigList[77].nLid = 0x402A;
        m_RxMntSigList[77].nSubSigCnt = 1;
        m_RxMntSigList[77].SubSigList[0].sName = "接收到的上游NOX浓度（CAN）";
        m_RxMntSigList[77].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nDataType = 0;

        //接收信号-下游O2浓度（CAN）
        m_RxMntSigList[78].nLid = 0x4032;
        m_RxMntSigList[78].nSubSigCnt = 1;
        m_RxMntSigList[78].SubSigList[0].sName = "下游O2浓度（CAN）";
        m_RxMntSigList[78].SubSigList[0].sUnit = "%";
        m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
        // 0.01 per count. Raw 2095 reads 20.95 %, and raw 10000 reads 100 %.
        m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nDataType = 0;

        //接收信号-接收到的氧浓度（CAN）
        m_RxMntSigList[79].nLid = 0x4029;
        m_RxMntSigList[79].nSubSigCnt = 1;
        m_RxMntSigList[79].SubSigList[0].sName = "接收到的氧浓度（CAN）";
        m_RxMntSigList[79].SubSigList[0].sUnit = "%";
        m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
        // Same 0.01 scaling as slot 78. Raw 2095 reads 20.95 %.
        m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[79].SubSigList[0].nDataType = 0;

        //接收信号-下游NOX传感器加热器错误状态（CAN）
        m_RxMntSigList[80].nLid = 0x4036;
        m_RxMntSigList[80].nSubSigCnt = 1;
        m_RxMntSigList[80].SubSigList[0].sName = "下游NOX传感器加热器错误状态（CAN）";
        m_RxMntSigList[80].SubSigList[0].sUnit = "";
        m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[80].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0;
        // Type 10 entries get no enumValue map here, and all of them keep factor 1 and offset 0.
        m_RxMntSigList[80].SubSigList[0].nDataType = 10;

        //接收信号-接收到的加热器错误状态（CAN）
        m_RxMntSigList[81].nLid = 0x402D;
        m_RxMntSigList[81].nSubSigCnt = 1;
        m_RxMntSigList[81].SubSigList[0].sName = "接收到的加热器错误状态（CAN）";
        m_RxMntSigList[81].SubSigList[0].sUnit = "";
        m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[81].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[81].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX信号错误状态
        m_RxMntSigList[82].nLid = 0x4037;
        m_RxMntSigList[82].nSubSigCnt = 1;
        m_RxMntSigList[82].SubSigList[0].sName = "下游NOX信号错误状态";
        m_RxMntSigList[82].SubSigList[0].sUnit = "";
        m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[82].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[82].SubSigList[0].nDataType = 10;

        //接收信号-上游NOX传感器NOX错误状态（CAN）
        m_RxMntSigList[83].nLid = 0x402E;
        m_RxMntSigList[83].nSubSigCnt = 1;
        m_RxMntSigList[83].SubSigList[0].sName = "上游NOX传感器NOX错误状态（CAN）";
        m_RxMntSigList[83].SubSigList[0].sUnit = "";
        m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[83].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[83].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX传感器加热器状态（CAN）
        m_RxMntSigList[84].nLid = 0x4035;
        // Shares its display name with slot 92 (nLid 0x4039). Only the slot index and nLid tell
        // the two apart.
        m_RxMntSigList[84].nSubSigCnt = 1;
        m_RxMntSigList[84].SubSigList[0].sName = "下游NOX传感器加热器状态（CAN）";
        m_RxMntSigList[84].SubSigList[0].sUnit = "";
        m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[84].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[84].SubSigList[0].nDataType = 10;

        //接收信号-接收到的加热器状态（CAN）
        m_RxMntSigList[85].nLid = 0x402C;
        m_RxMntSigList[85].nSubSigCnt = 1;
        m_RxMntSigList[85].SubSigList[0].sName = "接收到的加热器状态（CAN）";
        m_RxMntSigList[85].SubSigList[0].sUnit = "";
        m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[85].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[85].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX传感器状态
        m_RxMntSigList[86].nLid = 0x4034;
        // Shares its display name with slot 94 (nLid 0x4038). Only the slot index and nLid tell
        // the two apart.
        m_RxMntSigList[86].nSubSigCnt = 1;
        m_RxMntSigList[86].SubSigList[0].sName = "下游NOX传感器状态";
        m_RxMntSigList[86].SubSigList[0].sUnit = "";
        m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[86].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[86].SubSigList[0].nDataType = 10;

        //接收信号-上游NOX传感器状态
        m_RxMntSigList[87].nLid = 0x402B;
        m_RxMntSigList[87].nSubSigCnt = 1;
        m_RxMntSigList[87].SubSigList[0].sName = "上游NOX传感器状态";
        m_RxMntSigList[87].SubSigList[0].sUnit = "";
        m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[87].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[87].SubSigList[0].nDataType = 10;


        //接收信号-从模型计算的上游Nox原始排放
        m_RxMntSigList[88].nLid = 0x4027;
        m_RxMntSigList[88].nSubSigCnt = 1;
        m_RxMntSigList[88].SubSigList[0].sName = "从模型计算的上游Nox原始排放";
        m_RxMntSigList[88].SubSigList[0].sUnit = "";
        m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
        // This is the only 32-bit field in this set. With factor 0.0000001, raw 10,000,000 reads
        // 1.0. The unit is empty, so the value carries no unit text.
        m_RxMntSigList[88].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 0.0000001;
        m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[88].SubSigList[0].nDataType = 0;

        //接收信号-上游NOX传感器测得的NOX浓度
        m_RxMntSigList[89].nLid = 0x4031;
        m_RxMntSigList[89].nSubSigCnt = 1;
        m_RxMntSigList[89].SubSigList[0].sName = "上游NOX传感器测得的NOX浓度";
        m_RxMntSigList[89].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[89].SubSigList[0].nDataType = 0;

        //接收信号-下游NOX信号的压力补偿后值
        m_RxMntSigList[90].nLid = 0x403A;
        m_RxMntSigList[90].nSubSigCnt = 1;
        m_RxMntSigList[90].SubSigList[0].sName = "下游NOX信号的压力补偿后值";
        m_RxMntSigList[90].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[90].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[90].SubSigList[0].nDataType = 0;

        //接收信号-上游NOX传感器加热器状态
        m_RxMntSigList[91].nLid = 0x4030;
        m_RxMntSigList[91].nSubSigCnt = 1;
        m_RxMntSigList[91].SubSigList[0].sName = "上游NOX传感器加热器状态";
        m_RxMntSigList[91].SubSigList[0].sUnit = "";
        m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[91].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[91].SubSigList[0].nDataType = 4;
        m_RxMntSigList[91].SubSigList[0].enumValue = new HashMap<>();
        // Only raw 0 and 1 have labels. Any other 8-bit value up to 255 has none.
        m_RxMntSigList[91].SubSigList[0].enumValue.put(0, "没有加热");
        m_RxMntSigList[91].SubSigList[0].enumValue.put(1, "加热");

        //接收信号-下游NOX传感器加热器状态
        m_RxMntSigList[92].nLid = 0x4039;
        // Shares its display name with slot 84 (nLid 0x4035), but uses type 10, while slot 91's
        // upstream counterpart uses type 4 with labels.
        m_RxMntSigList[92].nSubSigCnt = 1;
        m_RxMntSigList[92].SubSigList[0].sName = "下游NOX传感器加热器状态";
        m_RxMntSigList[92].SubSigList[0].sUnit = "";
        m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[92].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[92].SubSigList[0].nDataType = 10;

        //接收信号-上游NOX传感器测试NOX浓度就绪状态
        m_RxMntSigList[93].nLid = 0x402F;
        m_RxMntSigList[93].nSubSigCnt = 1;
        m_RxMntSigList[93].SubSigList[0].sName = "上游NOX传感器测试NOX浓度就绪状态";
        m_RxMntSigList[93].SubSigList[0].sUnit = "";
        m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[93].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[93].SubSigList[0].nDataType = 10;

        //接收信号-下游NOX传感器状态
        m_RxMntSigList[94].nLid = 0x4038;
        // Shares its display name with slot 86 (nLid 0x4034). Only the slot index and nLid tell
        // the two apart.
        m_RxMntSigList[94].nSubSigCnt = 1;
        m_RxMntSigList[94].SubSigList[0].sName = "下游NOX传感器状态";
        m_RxMntSigList[94].SubSigList[0].sUnit = "";
        m_RxMntSigList[94].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[94].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[94].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[94].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[94].SubSigList[0].nDataType = 10;

        //接收信号-油水传感器状态(Dec value)
        m_RxMntSigList[95].nLid = 0x004B;
        // Slot order and nLid order differ. nLid values here range from 0x001F to 0x4057 with no
        // sorting, and this slot and the next three sit below 0x4000.
        m_RxMntSigList[95].nSubSigCnt = 1;
        m_RxMntSigList[95].SubSigList[0].sName = "油水传感器状态(Dec value)";
        m_RxMntSigList[95].SubSigList[0].sUnit = "";
        m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[95].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[95].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[95].SubSigList[0].nDataType = 4;
        m_RxMntSigList[95].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[95].SubSigList[0].enumValue.put(0, "油水传感器有故障");
        m_RxMntSigList[95].SubSigList[0].enumValue.put(1, "油水传感器ok");

        //接收信号-当前档位
        m_RxMntSigList[96].nLid = 0x0020;
        m_RxMntSigList[96].nSubSigCnt = 1;
        m_RxMntSigList[96].SubSigList[0].sName = "当前档位";
        m_RxMntSigList[96].SubSigList[0].sUnit = "";
        m_RxMntSigList[96].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[96].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[96].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[96].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[96].SubSigList[0].nDataType = 10;

        //接收信号-空档信号状态
        m_RxMntSigList[97].nLid = 0x001F;
        m_RxMntSigList[97].nSubSigCnt = 1;
        m_RxMntSigList[97].SubSigList[0].sName = "空档信号状态";
        m_RxMntSigList[97].SubSigList[0].sUnit = "";
        m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[97].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[97].SubSigList[0].nDataType = 10;

        //接收信号-NOX加热释放状态
        m_RxMntSigList[98].nLid = 0x0028;
        m_RxMntSigList[98].nSubSigCnt = 1;
        m_RxMntSigList[98].SubSigList[0].sName = "NOX加热释放状态";
        m_RxMntSigList[98].SubSigList[0].sUnit = "";
        // This 8-bit status uses type 0 and no label map, unlike the other status slots.
        m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[98].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[98].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量测量期望的喷射量
        m_RxMntSigList[99].nLid = 0x401E;
        m_RxMntSigList[99].nSubSigCnt = 1;
        m_RxMntSigList[99].SubSigList[0].sName = "发动机测试喷射量测量期望的喷射量";
        m_RxMntSigList[99].SubSigList[0].sUnit = "mg/s";
        m_RxMntSigList[99].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[99].SubSigList[0].nBitLength = 16;
        // 0.1 per count. Raw 1234 reads 123.4 mg/s.
        m_RxMntSigList[99].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[99].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[99].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量
        m_RxMntSigList[100].nLid = 0x401C;
        m_RxMntSigList[100].nSubSigCnt = 1;
        m_RxMntSigList[100].SubSigList[0].sName = "发动机测试喷射量";
        m_RxMntSigList[100].SubSigList[0].sUnit = "g";
        m_RxMntSigList[100].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[100].SubSigList[0].nBitLength = 16;
        // 0.1 per count. Raw 1234 reads 123.4 g.
        m_RxMntSigList[100].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[100].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[100].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量测量典型的喷射量
        m_RxMntSigList[101].nLid = 0x401D;
        m_RxMntSigList[101].nSubSigCnt = 1;
        m_RxMntSigList[101].SubSigList[0].sName = "发动机测试喷射量测量典型的喷射量";
        m_RxMntSigList[101].SubSigList[0].sUnit = "g";
        m_RxMntSigList[101].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[101].SubSigList[0].nBitLength = 16;
        // Same 0.1 scaling as slot 100. Raw 1234 reads 123.4 g.
        m_RxMntSigList[101].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[101].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[101].SubSigList[0].nDataType = 0;

        //接收信号-发动机测试喷射量测量状态
        m_RxMntSigList[102].nLid = 0x4020;
        m_RxMntSigList[102].nSubSigCnt = 1;
        m_RxMntSigList[102].SubSigList[0].sName = "发动机测试喷射量测量状态";
        m_RxMntSigList[102].SubSigList[0].sUnit = "";
        m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[102].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[102].SubSigList[0].nDataType = 10;

        //接收信号-发动机测试喷射量测量，执行状态
        m_RxMntSigList[103].nLid = 0x4023;
        m_RxMntSigList[103].nSubSigCnt = 1;
        m_RxMntSigList[103].SubSigList[0].sName = "发动机测试喷射量测量，执行状态";
        m_RxMntSigList[103].SubSigList[0].sUnit = "";
        m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[103].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[103].SubSigList[0].nDataType = 4;
        m_RxMntSigList[103].SubSigList[0].enumValue = new HashMap<>();
        // Only raw 0 and 1 have labels, the same pair used by slots 106 to 108.
        m_RxMntSigList[103].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[103].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-发动机测试喷射量测量Start状态
        m_RxMntSigList[104].nLid = 0x4021;
        m_RxMntSigList[104].nSubSigCnt = 1;
        m_RxMntSigList[104].SubSigList[0].sName = "发动机测试喷射量测量Start状态";
        m_RxMntSigList[104].SubSigList[0].sUnit = "";
        m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[104].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[104].SubSigList[0].nDataType = 10;

        //接收信号-发动机测试喷射量测量Start诊断仪返回值
        m_RxMntSigList[105].nLid = 0x401F;
        m_RxMntSigList[105].nSubSigCnt = 1;
        m_RxMntSigList[105].SubSigList[0].sName = "发动机测试喷射量测量Start诊断仪返回值";
        m_RxMntSigList[105].SubSigList[0].sUnit = "";
        m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[105].SubSigList[0].nDataType = 10;

        //接收信号-发动机测试抽空状态
        m_RxMntSigList[106].nLid = 0x4025;
        // Shares its display name and labels with slot 108 (nLid 0x4026). Only the slot index and
        // nLid tell the two apart.
        m_RxMntSigList[106].nSubSigCnt = 1;
        m_RxMntSigList[106].SubSigList[0].sName = "发动机测试抽空状态";
        m_RxMntSigList[106].SubSigList[0].sUnit = "";
        m_RxMntSigList[106].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[106].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[106].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[106].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[106].SubSigList[0].nDataType = 4;
        m_RxMntSigList[106].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[106].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[106].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-发动机测试抽空，执行状态
        m_RxMntSigList[107].nLid = 0x4024;
        m_RxMntSigList[107].nSubSigCnt = 1;
        m_RxMntSigList[107].SubSigList[0].sName = "发动机测试抽空，执行状态";
        m_RxMntSigList[107].SubSigList[0].sUnit = "";
        m_RxMntSigList[107].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[107].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[107].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[107].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[107].SubSigList[0].nDataType = 4;
        m_RxMntSigList[107].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[107].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[107].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-发动机测试抽空状态
        m_RxMntSigList[108].nLid = 0x4026;
        // Shares its display name and labels with slot 106 (nLid 0x4025). Only the slot index and
        // nLid tell the two apart.
        m_RxMntSigList[108].nSubSigCnt = 1;
        m_RxMntSigList[108].SubSigList[0].sName = "发动机测试抽空状态";
        m_RxMntSigList[108].SubSigList[0].sUnit = "";
        m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[108].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[108].SubSigList[0].nDataType = 4;
        m_RxMntSigList[108].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[108].SubSigList[0].enumValue.put(0, "没有执行");
        m_RxMntSigList[108].SubSigList[0].enumValue.put(1, "执行");

        //接收信号-测得的上游温度传感器温度
        m_RxMntSigList[109].nLid = 0x4015;
        m_RxMntSigList[109].nSubSigCnt = 1;
        m_RxMntSigList[109].SubSigList[0].sName = "测得的上游温度传感器温度";
        m_RxMntSigList[109].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[109].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[109].SubSigList[0].nBitLength = 16;
        // With value = raw × 0.1 + (-273.14), raw 3000 reads 26.86 degC. Raw 0 reads -273.14 degC,
        // so a zero raw value shows as a large negative temperature, not as zero.
        m_RxMntSigList[109].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[109].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[109].SubSigList[0].nDataType = 0;

        //接收信号-上游催化器传感器原始电压值
        m_RxMntSigList[110].nLid = 0x4011;
        m_RxMntSigList[110].nSubSigCnt = 1;
        m_RxMntSigList[110].SubSigList[0].sName = "上游催化器传感器原始电压值";
        m_RxMntSigList[110].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[110].SubSigList[0].nBitLength = 16;
        // 0.2 mV per count. Raw 2500 reads 500 mV, and the 16-bit ceiling 65535 reads 13107 mV.
        m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[110].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[110].SubSigList[0].nDataType = 0;

        //接收信号-喷射阀期望的占空比
        m_RxMntSigList[111].nLid = 0x4008;
        m_RxMntSigList[111].nSubSigCnt = 1;
        m_RxMntSigList[111].SubSigList[0].sName = "喷射阀期望的占空比";
        m_RxMntSigList[111].SubSigList[0].sUnit = "%";
        m_RxMntSigList[111].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[111].SubSigList[0].nBitLength = 16;
        // 0.01 per count. Raw 5000 reads 50 %, and the 16-bit ceiling reads 655.35 %.
        m_RxMntSigList[111].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[111].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[111].SubSigList[0].nDataType = 0;

        //接收信号-尿素喷射阀工作占孔比
        m_RxMntSigList[112].nLid = 0x403C;
        m_RxMntSigList[112].nSubSigCnt = 1;
        m_RxMntSigList[112].SubSigList[0].sName = "尿素喷射阀工作占孔比";
        m_RxMntSigList[112].SubSigList[0].sUnit = "%";
        m_RxMntSigList[112].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[112].SubSigList[0].nBitLength = 16;
        // Same 0.01 scaling as slot 111. Raw 4550 reads 45.5 %.
        m_RxMntSigList[112].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[112].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[112].SubSigList[0].nDataType = 0;

        //接收信号-尿素加热器ADC反馈状态
        m_RxMntSigList[113].nLid = 0x4056;
        m_RxMntSigList[113].nSubSigCnt = 1;
        m_RxMntSigList[113].SubSigList[0].sName = "尿素加热器ADC反馈状态";
        m_RxMntSigList[113].SubSigList[0].sUnit = "";
        m_RxMntSigList[113].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[113].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[113].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[113].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[113].SubSigList[0].nDataType = 10;

        //接收信号-加热器继电器测试状态
        m_RxMntSigList[114].nLid = 0x4057;
        m_RxMntSigList[114].nSubSigCnt = 1;
        m_RxMntSigList[114].SubSigList[0].sName = "加热器继电器测试状态";
        m_RxMntSigList[114].SubSigList[0].sUnit = "";
        m_RxMntSigList[114].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[114].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[114].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[114].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[114].SubSigList[0].nDataType = 10;

        //接收信号-回流管加热器状态
        m_RxMntSigList[115].nLid = 0x400D;
        m_RxMntSigList[115].nSubSigCnt = 1;
        m_RxMntSigList[115].SubSigList[0].sName = "回流管加热器状态";
        m_RxMntSigList[115].SubSigList[0].sUnit = "";
        m_RxMntSigList[115].SubSigList[0].nBitOffset = 0;
        // This status is 16 bits wide, unlike the 8-bit status slots around it, so its raw range
        // is 0 to 65535.
        m_RxMntSigList[115].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[115].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[115].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[115].SubSigList[0].nDataType = 10;

        //接收信号-压力管加热器状态
        m_RxMntSigList[116].nLid = 0x4009;
        m_RxMntSigList[116].nSubSigCnt = 1;
        m_RxMntSigList[116].SubSigList[0].sName = "压力管加热器状态";
        m_RxMntSigList[116].SubSigList[0].sUnit = "";
        m_RxMntSigList[116].SubSigList[0].nBitOffset = 0;
        // This 16-bit field is type 4, yet only 0 and 1 have labels. Any other raw value up to
        // 65535 has none.
        m_RxMntSigList[116].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[116].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[116].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[116].SubSigList[0].nDataType = 4;
        m_RxMntSigList[116].SubSigList[0].enumValue = new HashMap<>();
        m_RxMntSigList[116].SubSigList[0].enumValue.put(0, "没有加热");
        m_RxMntSigList[116].SubSigList[0].enumValue.put(1, "加热");

        //接收信号-尿素继电器加热器状态
        m_RxMntSigList[117].nLid = 0x4010;
        m_RxMntSigList[117].nSubSigCnt = 1;
        m_RxMntSigList[117].SubSigList[0].sName = "尿素继电器加热器状态";
        m_RxMntSigList[117].SubSigList[0].sUnit = "";
        m_RxMntSigList[117].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[117].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[117].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[117].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[117].SubSigList[0].nDataType = 4;
        m_RxMntSigList[117].SubSigList[0].enumValue = new HashMap<>();
        // This 8-bit field uses the same two labels as the 16-bit slot 116. Width, not labels,
        // sets the raw range.
        m_RxMntSigList[117].SubSigList[0].enumValue.put(0, "没有加热");
        m_RxMntSigList[117].SubSigList[0].enumValue.put(1, "加热");

        //接收信号-吸入管加热器状态
        m_RxMntSigList[118].nLid = 0x400F;
        m_RxMntSigList[118].nSubSigCnt = 1;
        m_RxMntSigList[118].SubSigList[0].sName = "吸入管加热器状态";
        m_RxMntSigList[118].SubSigList[0].sUnit = "";
        m_RxMntSigList[118].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[118].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[118].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[118].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[118].SubSigList[0].nDataType = 10;

        //接收信号-尿素泵加热器状态
        m_RxMntSigList[119].nLid = 0x400E;
        m_RxMntSigList[119].nSubSigCnt = 1;
        m_RxMntSigList[119].SubSigList[0].sName = "尿素泵加热器状态";
        m_RxMntSigList[119].SubSigList[0].sUnit = "";
        m_RxMntSigList[119].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[119].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[119].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[119].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[119].SubSigList[0].nDataType = 10;

        //接收信号-尿素箱加热器状态
        m_RxMntSigList[120].nLid = 0x400A;
        m_RxMntSigList[120].nSubSigCnt = 1;
        m_RxMntSigList[120].SubSigList[0].sName = "尿素箱加热器状态";
        m_RxMntSigList[120].SubSigList[0].sUnit = "";
        m_RxMntSigList[120].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[120].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[120].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[120].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[120].SubSigList[0].nDataType = 10;

        //接收信号-尿素泵工作占孔比
        m_RxMntSigList[121].nLid = 0x403B;
        m_RxMntSigList[121].nSubSigCnt = 1;
        m_RxMntSigList[121].SubSigList[0].sName = "尿素泵工作占孔比";
        m_RxMntSigList[121].SubSigList[0].sUnit = "%";
        m_RxMntSigList[121].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[121].SubSigList[0].nBitLength = 16;
        // Same 0.01 scaling as slot 112, but slot 122 uses a different factor for a related pump
        // percentage. Check which one a new pump signal follows.
        m_RxMntSigList[121].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[121].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[121].SubSigList[0].nDataType = 0;

        //接收信号-尿素泵设定的占空比
        m_RxMntSigList[122].nLid = 0x400B;
        m_RxMntSigList[122].nSubSigCnt = 1;
        m_RxMntSigList[122].SubSigList[0].sName = "尿素泵设定的占空比";
        m_RxMntSigList[122].SubSigList[0].sUnit = "%";
        m_RxMntSigList[122].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[122].SubSigList[0].nBitLength = 16;
        // 0.012207031250 is exactly 100/8192. With value = raw × factor + offset, raw 8192 reads
        // 100 % and raw 4096 reads 50 %. The 16-bit ceiling 65535 reads about 799.99 %. A rounded
        // factor such as 0.0122 would read about 799.53 % there.
        m_RxMntSigList[122].SubSigList[0].dbLinearFactor = 0.012207031250;
        m_RxMntSigList[122].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[122].SubSigList[0].nDataType = 0;
    }
}
