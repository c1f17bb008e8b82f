package com.priralio.ecu;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import java.util.HashMap;

/**
 * Holds the monitored-signal table for this ECU. It has 83 entries, each identified by nLid and
 * carrying exactly one sub-signal with its display text, unit, bit layout, scaling and, for
 * enumerated signals, a value-to-label map. Both fields are public, so other code can replace the
 * array or the size. A size larger than the array makes the allocation loop in InitECUMeaData run
 * past the end.
 */
public class EcuEDC17C63DPF extends Ecu{
    /**
     * Must equal the number of entries filled in InitECUMeaData, currently 83 for indices 0 to 82.
     * The array below is sized from this value once, when the field initializers run, so changing
     * it later does not resize the array. Adding an entry means raising this number; otherwise the
     * new index throws ArrayIndexOutOfBoundsException. It must stay declared above the array,
     * because a field initializer cannot use a field declared after it.
     */
    public int nMntSigListSize = 83;
    /**
     * Every slot stays null until InitECUMeaData runs, so reading an entry before that throws
     * NullPointerException.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

	/**
	 * Fills the table of monitored signals for the ECU with their identifiers,
	 * units, scaling and enumerated value labels.
	 */
	private void InitECUMeaData()
	{
        // Every slot is allocated before any field is set, because the assignments below
        // dereference each m_RxMntSigList[i] directly and would throw NullPointerException on an
        // empty slot. They also rely on a new CDiagMntSignal already holding an element at
        // SubSigList index 0; nothing in this method creates one. The loop bound is
        // nMntSigListSize, not the array length, so the two must agree.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }

        // Every entry in this table uses one sub-signal that starts at bit 0 and is 8, 16 or 32
        // bits long. Entries are not ordered by nLid, so finding one by identifier means scanning
        // the whole array; a binary search would not work. If a consumer applies the factor and
        // offset linearly, raw 500 here reads as 50.0 K.
        m_RxMntSigList[0].nLid = 0x26b;
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "催化剂上游的温度修正";
        m_RxMntSigList[0].SubSigList[0].sUnit = "K";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.0;
        // nDataType 0 marks a plain scaled number here. It gets no enumValue map.
        m_RxMntSigList[0].SubSigList[0].nDataType = 0;

        m_RxMntSigList[1].nLid = 0x27a;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "颗粒过滤器压降";
        m_RxMntSigList[1].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
        // Factor 1.0 with offset 0 leaves the raw value unchanged, so raw 120 reads as 120 hPa.
        // The other hPa entries here use the same pair, except entry 74.
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;

        m_RxMntSigList[2].nLid = 0x271;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "氧化催化剂上游的尾气温度";
        m_RxMntSigList[2].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.1;
        // With factor 0.1 and offset -273.14, raw 2731 reads as 273.1 - 273.14 = -0.04 degC, and
        // raw 3000 reads as 26.86 degC. Every temperature entry in degC here uses this same pair:
        // 3, 17, 18, 19, 27, 37, 41 and 47. Changing one without the others makes readings of the
        // same kind disagree.
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;

        m_RxMntSigList[3].nLid = 0x270;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "颗粒捕捉器上游温度";
        m_RxMntSigList[3].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;

        m_RxMntSigList[4].nLid = 0x26f;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "碳烟测量质量";
        m_RxMntSigList[4].SubSigList[0].sUnit = "g";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        // Factor 0.01 means raw 1234 reads as 12.34 g. Entry 66 uses the same scaling.
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;

        m_RxMntSigList[5].nLid = 0x104;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "空调压缩机状态";
        m_RxMntSigList[5].SubSigList[0].sUnit = "";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        // This is an 8-bit enumerated signal. Only raw 0 and 1 have labels, so any other raw value
        // finds none.
        m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.0;
        // In this table, every entry with nDataType 4 gets an enumValue map and no entry with type
        // 0 or 10 does, so code that reads enumValue has to allow for it being absent on those.
        // The keys are autoboxed Integers, so a lookup must use an Integer of the raw value. A raw
        // value with no key gets null from HashMap.get.
        m_RxMntSigList[5].SubSigList[0].nDataType = 4;
        m_RxMntSigList[5].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[5].SubSigList[0].enumValue.put(0, "空调关");
        m_RxMntSigList[5].SubSigList[0].enumValue.put(1, "空调开");

        m_RxMntSigList[6].nLid = 0x137;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "发动机进气量";
        m_RxMntSigList[6].SubSigList[0].sUnit = "kg/h";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;

        m_RxMntSigList[7].nLid = 0x138;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "空气流量传感器信号值";
        m_RxMntSigList[7].SubSigList[0].sUnit = "kg/h";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0;

        m_RxMntSigList[8].nLid = 0x191;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "每缸实际进气量";
        m_RxMntSigList[8].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        // Factor 0.1 means raw 4500 reads as 450.0 mg/hub.
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;

        m_RxMntSigList[9].nLid = 0x181;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "进气流量传感器信号";
        m_RxMntSigList[9].SubSigList[0].sUnit = "us";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        // This is one of the 32-bit entries, along with 35, 49, 50 and 69. Raw 20000 times 0.05
        // reads as 1000 us.
        m_RxMntSigList[9].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.05;
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;

        m_RxMntSigList[10].nLid = 0x116;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "加速踏板位置";
        m_RxMntSigList[10].SubSigList[0].sUnit = "%";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        // With factor 0.012207, raw 8192 reads as 99.9997 % and the 16-bit maximum 65535 reads as
        // about 800 %. Entries 31, 33, 45, 78, 79 and 81 use the same factor.
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;

        m_RxMntSigList[11].nLid = 0x114;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "加速踏板1电压信号";
        m_RxMntSigList[11].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        // Factor 0.2 gives 0.2 mV per step, so raw 5000 reads as 1000 mV and the 16-bit maximum
        // reads as 13107 mV. Every other mV entry in this table uses 0.2 except entries 23, 53 and
        // 73, which use 20.
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;

        m_RxMntSigList[12].nLid = 0x115;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "加速踏板2电压信号";
        m_RxMntSigList[12].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 0;

        m_RxMntSigList[13].nLid = 0x266;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "进气压力";
        m_RxMntSigList[13].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;

        m_RxMntSigList[14].nLid = 0x109;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "空调按钮状态";
        m_RxMntSigList[14].SubSigList[0].sUnit = "";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[14].SubSigList[0].nDataType = 4;
        m_RxMntSigList[14].SubSigList[0].enumValue = new HashMap();
        // This entry uses the same labels as entry 5, but it gets its own HashMap instance, so
        // editing one map leaves the other unchanged.
        m_RxMntSigList[14].SubSigList[0].enumValue.put(0, "空调关");
        m_RxMntSigList[14].SubSigList[0].enumValue.put(1, "空调开");

        m_RxMntSigList[15].nLid = 0x185;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "增压压力";
        m_RxMntSigList[15].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;

        m_RxMntSigList[16].nLid = 0x264;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "进气支管上游进气压力";
        m_RxMntSigList[16].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0;

        m_RxMntSigList[17].nLid = 0x1b6;
        m_RxMntSigList[17].nSubSigCnt = 1;
        m_RxMntSigList[17].SubSigList[0].sName = "进气温度";
        m_RxMntSigList[17].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[17].SubSigList[0].nDataType = 0;

        m_RxMntSigList[18].nLid = 0x122;
        m_RxMntSigList[18].nSubSigCnt = 1;
        m_RxMntSigList[18].SubSigList[0].sName = "增压中冷器下游温度";
        m_RxMntSigList[18].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[18].SubSigList[0].nDataType = 0;

        m_RxMntSigList[19].nLid = 0x106;
        m_RxMntSigList[19].nSubSigCnt = 1;
        m_RxMntSigList[19].SubSigList[0].sName = "EGR冷却器下游温度";
        m_RxMntSigList[19].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[19].SubSigList[0].nDataType = 0;

        m_RxMntSigList[20].nLid = 0x265;
        m_RxMntSigList[20].nSubSigCnt = 1;
        m_RxMntSigList[20].SubSigList[0].sName = "进气支管上游进气压力传感器电压";
        m_RxMntSigList[20].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[20].SubSigList[0].nDataType = 0;

        m_RxMntSigList[21].nLid = 0x121;
        m_RxMntSigList[21].nSubSigCnt = 1;
        m_RxMntSigList[21].SubSigList[0].sName = "增压中冷器下游温度传感器电压";
        m_RxMntSigList[21].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[21].SubSigList[0].nDataType = 0;

        m_RxMntSigList[22].nLid = 0x105;
        m_RxMntSigList[22].nSubSigCnt = 1;
        m_RxMntSigList[22].SubSigList[0].sName = "EGR冷却器下游温度传感器电压";
        m_RxMntSigList[22].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[22].SubSigList[0].nDataType = 0;

        m_RxMntSigList[23].nLid = 0x11d;
        m_RxMntSigList[23].nSubSigCnt = 1;
        m_RxMntSigList[23].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[23].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
        // Factor 20 makes each raw step 20 mV, so raw 1200 reads as 24000 mV. Entries 53 and 73
        // use the same factor.
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 20.0;
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[23].SubSigList[0].nDataType = 0;

        m_RxMntSigList[24].nLid = 0x186;
        m_RxMntSigList[24].nSubSigCnt = 1;
        m_RxMntSigList[24].SubSigList[0].sName = "刹车状态";
        m_RxMntSigList[24].SubSigList[0].sUnit = "";
        m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[24].SubSigList[0].nDataType = 4;
        m_RxMntSigList[24].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[24].SubSigList[0].enumValue.put(0, "制动踏板可能被踩下");
        m_RxMntSigList[24].SubSigList[0].enumValue.put(1, "制动踏板确实被踩下");

        m_RxMntSigList[25].nLid = 0x168;
        m_RxMntSigList[25].nSubSigCnt = 1;
        m_RxMntSigList[25].SubSigList[0].sName = "主刹车状态信号";
        m_RxMntSigList[25].SubSigList[0].sUnit = "";
        m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[25].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[25].SubSigList[0].nDataType = 4;
        m_RxMntSigList[25].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[25].SubSigList[0].enumValue.put(0, "主刹车开关信号值为关");
        m_RxMntSigList[25].SubSigList[0].enumValue.put(1, "主刹车开关信号值为开");

        m_RxMntSigList[26].nLid = 0x10e;
        m_RxMntSigList[26].nSubSigCnt = 1;
        m_RxMntSigList[26].SubSigList[0].sName = "副刹车状态信号";
        m_RxMntSigList[26].SubSigList[0].sUnit = "";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[26].SubSigList[0].nDataType = 4;
        m_RxMntSigList[26].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[26].SubSigList[0].enumValue.put(0, "辅助刹车开关值为关");
        m_RxMntSigList[26].SubSigList[0].enumValue.put(1, "辅助刹车开关值为开");

        m_RxMntSigList[27].nLid = 0x11c;
        m_RxMntSigList[27].nSubSigCnt = 1;
        m_RxMntSigList[27].SubSigList[0].sName = "发动机冷却水温";
        // The unit text "DegC" differs in case from the "degC" used by the other temperature
        // entries. An exact string comparison would treat them as different units.
        m_RxMntSigList[27].SubSigList[0].sUnit = "DegC";
        m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[27].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[27].SubSigList[0].nDataType = 0;

        m_RxMntSigList[28].nLid = 0x11b;
        m_RxMntSigList[28].nSubSigCnt = 1;
        m_RxMntSigList[28].SubSigList[0].sName = "水温传感器电压";
        m_RxMntSigList[28].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[28].SubSigList[0].nDataType = 0;

        m_RxMntSigList[29].nLid = 0x18b;
        m_RxMntSigList[29].nSubSigCnt = 1;
        m_RxMntSigList[29].SubSigList[0].sName = "离合器状态信号";
        m_RxMntSigList[29].SubSigList[0].sUnit = "";
        m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[29].SubSigList[0].nDataType = 4;
        m_RxMntSigList[29].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[29].SubSigList[0].enumValue.put(0, "离合器踏板松开");
        m_RxMntSigList[29].SubSigList[0].enumValue.put(1, "离合器踏板被踩下");

        m_RxMntSigList[30].nLid = 0x187;
        m_RxMntSigList[30].nSubSigCnt = 1;
        m_RxMntSigList[30].SubSigList[0].sName = "发动机状态";
        m_RxMntSigList[30].SubSigList[0].sUnit = "";
        m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[30].SubSigList[0].nDataType = 4;
        m_RxMntSigList[30].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[30].SubSigList[0].enumValue.put(0, "停机状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(1, "准备状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(2, "拖动状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(3, "运行状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(4, "停机阶段");
        // Codes 0 and 5 map to the same label. A displayed label therefore cannot be turned back
        // into a unique code.
        m_RxMntSigList[30].SubSigList[0].enumValue.put(5, "停机状态");

        m_RxMntSigList[31].nLid = 0x216;
        m_RxMntSigList[31].nSubSigCnt = 1;
        m_RxMntSigList[31].SubSigList[0].sName = "EGR阀位置";
        m_RxMntSigList[31].SubSigList[0].sUnit = "%";
        m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[31].SubSigList[0].nDataType = 0;

        m_RxMntSigList[32].nLid = 0x192;
        m_RxMntSigList[32].nSubSigCnt = 1;
        m_RxMntSigList[32].SubSigList[0].sName = "EGR阀占空比";
        m_RxMntSigList[32].SubSigList[0].sUnit = "%";
        m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nBitLength = 16;
        // This entry uses factor 0.01, unlike the 0.012207 of the position entries around it, so
        // raw 5000 reads as 50.00 %.
        m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[32].SubSigList[0].nDataType = 0;

        m_RxMntSigList[33].nLid = 0x18e;
        m_RxMntSigList[33].nSubSigCnt = 1;
        m_RxMntSigList[33].SubSigList[0].sName = "废气再循环阀位置";
        m_RxMntSigList[33].SubSigList[0].sUnit = "%";
        m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[33].SubSigList[0].nDataType = 0;

        m_RxMntSigList[34].nLid = 0x18f;
        m_RxMntSigList[34].nSubSigCnt = 1;
        m_RxMntSigList[34].SubSigList[0].sName = "废气再循环阀位置传感器电压";
        m_RxMntSigList[34].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[34].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[34].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[34].SubSigList[0].nDataType = 0;

        m_RxMntSigList[35].nLid = 0x1b4;
        m_RxMntSigList[35].nSubSigCnt = 1;
        m_RxMntSigList[35].SubSigList[0].sName = "发动机运行时间";
        m_RxMntSigList[35].SubSigList[0].sUnit = "s";
        m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
        // This is a 32-bit value with factor 1, so raw 3600 reads as 3600 s unchanged.
        m_RxMntSigList[35].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[35].SubSigList[0].nDataType = 0;

        m_RxMntSigList[36].nLid = 0x117;
        m_RxMntSigList[36].nSubSigCnt = 1;
        m_RxMntSigList[36].SubSigList[0].sName = "环境压力";
        m_RxMntSigList[36].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[36].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[36].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[36].SubSigList[0].nDataType = 0;

        m_RxMntSigList[37].nLid = 0x18d;
        m_RxMntSigList[37].nSubSigCnt = 1;
        m_RxMntSigList[37].SubSigList[0].sName = "环境温度";
        m_RxMntSigList[37].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[37].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[37].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[37].SubSigList[0].nDataType = 0;

        m_RxMntSigList[38].nLid = 0x119;
        m_RxMntSigList[38].nSubSigCnt = 1;
        m_RxMntSigList[38].SubSigList[0].sName = "大气温度原始电压";
        m_RxMntSigList[38].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[38].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[38].SubSigList[0].nDataType = 0;

        m_RxMntSigList[39].nLid = 0x101;
        m_RxMntSigList[39].nSubSigCnt = 1;
        m_RxMntSigList[39].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[39].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nBitLength = 16;
        // Factor 0.5 means raw 1600 reads as 800 rpm, and the 16-bit maximum reads as 32767.5 rpm.
        // Entry 54 uses the same scaling.
        m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[39].SubSigList[0].nDataType = 0;

        m_RxMntSigList[40].nLid = 0x159;
        m_RxMntSigList[40].nSubSigCnt = 1;
        m_RxMntSigList[40].SubSigList[0].sName = "发动机同步状态";
        m_RxMntSigList[40].SubSigList[0].sUnit = "";
        m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[40].SubSigList[0].nDataType = 4;
        m_RxMntSigList[40].SubSigList[0].enumValue = new HashMap();
        // The keys step by 0x10, and a lookup uses the whole 8-bit raw value. A raw value between
        // the listed keys, such as 0x11, therefore finds no label.
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0, "ECU没有获取曲轴或凸轮轴同步信号");
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0x10, "根据凸轮轴信号识别发动机停止位置,曲轴信号无法获取");
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0x20, ">凸轮轴相位信号正常，曲轴的Gap 信号无法获取");
        m_RxMntSigList[40].SubSigList[0].enumValue.put(0x30, "曲轴和凸轮轴信号相对关系正 常，达到同步状态");

        m_RxMntSigList[41].nLid = 0x20b;
        m_RxMntSigList[41].nSubSigCnt = 1;
        m_RxMntSigList[41].SubSigList[0].sName = "颗粒捕集器上游温度信号";
        m_RxMntSigList[41].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[41].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[41].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[41].SubSigList[0].nDataType = 0;

        m_RxMntSigList[42].nLid = 0x20e;
        m_RxMntSigList[42].nSubSigCnt = 1;
        m_RxMntSigList[42].SubSigList[0].sName = "颗粒过滤器压差传感器电压";
        m_RxMntSigList[42].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[42].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[42].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[42].SubSigList[0].nDataType = 0;

        m_RxMntSigList[43].nLid = 0x20d;
        m_RxMntSigList[43].nSubSigCnt = 1;
        m_RxMntSigList[43].SubSigList[0].sName = "颗粒过滤器上游温度传感器电压";
        m_RxMntSigList[43].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[43].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[43].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[43].SubSigList[0].nDataType = 0;

        m_RxMntSigList[44].nLid = 0x1f9;
        m_RxMntSigList[44].nSubSigCnt = 1;
        m_RxMntSigList[44].SubSigList[0].sName = "风扇状态";
        m_RxMntSigList[44].SubSigList[0].sUnit = "";
        m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[44].SubSigList[0].nDataType = 4;
        m_RxMntSigList[44].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[44].SubSigList[0].enumValue.put(0, "风扇关闭");
        m_RxMntSigList[44].SubSigList[0].enumValue.put(1, "风扇正常运行");
        // The keys 0 to 2 have labels and 3 and above have none. The label for code 2 keeps its
        // mixed-language text verbatim.
        m_RxMntSigList[44].SubSigList[0].enumValue.put(2, "Afterrun时风扇工作");

        m_RxMntSigList[45].nLid = 0x1f7;
        m_RxMntSigList[45].nSubSigCnt = 1;
        m_RxMntSigList[45].SubSigList[0].sName = "风扇速度设定值";
        m_RxMntSigList[45].SubSigList[0].sUnit = "%";
        m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[45].SubSigList[0].nDataType = 0;

        m_RxMntSigList[46].nLid = 0x15b;
        m_RxMntSigList[46].nSubSigCnt = 1;
        m_RxMntSigList[46].SubSigList[0].sName = "油水传感器状态";
        m_RxMntSigList[46].SubSigList[0].sUnit = "";
        m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[46].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[46].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[46].SubSigList[0].nDataType = 4;
        m_RxMntSigList[46].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[46].SubSigList[0].enumValue.put(0, "油中无水");
        m_RxMntSigList[46].SubSigList[0].enumValue.put(1, "油中有水");

        m_RxMntSigList[47].nLid = 0x10d;
        m_RxMntSigList[47].nSubSigCnt = 1;
        m_RxMntSigList[47].SubSigList[0].sName = "燃油温度";
        m_RxMntSigList[47].SubSigList[0].sUnit = "degC";
        m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[47].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[47].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[47].SubSigList[0].nDataType = 0;

        m_RxMntSigList[48].nLid = 0x15a;
        m_RxMntSigList[48].nSubSigCnt = 1;
        m_RxMntSigList[48].SubSigList[0].sName = "燃油温度传感器电压";
        m_RxMntSigList[48].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[48].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[48].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[48].SubSigList[0].nDataType = 0;

        m_RxMntSigList[49].nLid = 0x1b5;
        m_RxMntSigList[49].nSubSigCnt = 1;
        m_RxMntSigList[49].SubSigList[0].sName = "车辆行驶里程";
        m_RxMntSigList[49].SubSigList[0].sUnit = "m";
        m_RxMntSigList[49].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[49].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[49].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[49].SubSigList[0].nDataType = 0;

        m_RxMntSigList[50].nLid = 0x1eb;
        m_RxMntSigList[50].nSubSigCnt = 1;
        m_RxMntSigList[50].SubSigList[0].sName = "总行驶里程";
        m_RxMntSigList[50].SubSigList[0].sUnit = "m";
        m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[50].SubSigList[0].nBitLength = 32;
        m_RxMntSigList[50].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[50].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[50].SubSigList[0].nDataType = 0;

        m_RxMntSigList[51].nLid = 0x1e1;
        m_RxMntSigList[51].nSubSigCnt = 1;
        m_RxMntSigList[51].SubSigList[0].sName = "预热赛控制状态";
        m_RxMntSigList[51].SubSigList[0].sUnit = "";
        m_RxMntSigList[51].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[51].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[51].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[51].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[51].SubSigList[0].nDataType = 4;
        m_RxMntSigList[51].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[51].SubSigList[0].enumValue.put(0, "无加热状态");
        m_RxMntSigList[51].SubSigList[0].enumValue.put(1, "加热状态");

        m_RxMntSigList[52].nLid = 0x1e0;
        m_RxMntSigList[52].nSubSigCnt = 1;
        m_RxMntSigList[52].SubSigList[0].sName = "预热状态";
        m_RxMntSigList[52].SubSigList[0].sUnit = "";
        m_RxMntSigList[52].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[52].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[52].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[52].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[52].SubSigList[0].nDataType = 4;
        m_RxMntSigList[52].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0, "读取冷却水信息");
        // As in entry 40, the keys are spaced apart, so most of the 256 possible raw values have
        // no label. The largest key, 0xff, is the top of the 8-bit range. The hex digits are
        // written in mixed case, but they are plain int literals, so case has no effect.
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x10, "预热状态");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x30, "启动开始前，预热结束后的加热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x50, "无预热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0x70, "启动过程中加热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xB0, "启动完成后加热（后热）");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xc0, "无启动预热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xd0, "无后热");
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xf0, "加热中断");
        // Key 0xff is set explicitly, so a raw value of all ones has its own label rather than
        // falling through to no label.
        m_RxMntSigList[52].SubSigList[0].enumValue.put(0xff, "无任何加热");

        m_RxMntSigList[53].nLid = 0x1e2;
        m_RxMntSigList[53].nSubSigCnt = 1;
        m_RxMntSigList[53].SubSigList[0].sName = "预热塞传感器电压";
        m_RxMntSigList[53].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[53].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[53].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[53].SubSigList[0].dbLinearFactor = 20.0;
        m_RxMntSigList[53].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[53].SubSigList[0].nDataType = 0;

        m_RxMntSigList[54].nLid = 0x11e;
        m_RxMntSigList[54].nSubSigCnt = 1;
        m_RxMntSigList[54].SubSigList[0].sName = "低怠速设定值";
        m_RxMntSigList[54].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[54].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[54].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[54].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[54].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[54].SubSigList[0].nDataType = 0;

        m_RxMntSigList[55].nLid = 0x1d9;
        m_RxMntSigList[55].nSubSigCnt = 1;
        m_RxMntSigList[55].SubSigList[0].sName = "主喷设定油量";
        m_RxMntSigList[55].SubSigList[0].sUnit = "mg/hub";
        m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[55].SubSigList[0].nBitLength = 16;
        // Factor 0.01 means raw 4500 reads as 45.00 mg/hub. That is ten times finer than entry 8
        // with the same unit, so the two raw values are not directly comparable.
        m_RxMntSigList[55].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[55].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[55].SubSigList[0].nDataType = 0;

        m_RxMntSigList[56].nLid = 0x15c;
        m_RxMntSigList[56].nSubSigCnt = 1;
        m_RxMntSigList[56].SubSigList[0].sName = "主喷加电时间";
        m_RxMntSigList[56].SubSigList[0].sUnit = "us";
        m_RxMntSigList[56].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[56].SubSigList[0].nBitLength = 16;
        // Factor 0.4 means raw 1000 reads as 400 us.
        m_RxMntSigList[56].SubSigList[0].dbLinearFactor = 0.4;
        m_RxMntSigList[56].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[56].SubSigList[0].nDataType = 0;

        m_RxMntSigList[57].nLid = 0x107;
        m_RxMntSigList[57].nSubSigCnt = 1;
        m_RxMntSigList[57].SubSigList[0].sName = "当前喷油量";
        // The unit text "mg/Hub" differs in case from the "mg/hub" used by entries 8 and 55. An
        // exact string comparison would treat them as different units.
        m_RxMntSigList[57].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[57].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[57].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[57].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[57].SubSigList[0].nDataType = 0;

        m_RxMntSigList[58].nLid = 0x1e4;
        m_RxMntSigList[58].nSubSigCnt = 1;
        m_RxMntSigList[58].SubSigList[0].sName = "从氧传感器直接测得氧气浓度值";
        m_RxMntSigList[58].SubSigList[0].sUnit = "";
        m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[58].SubSigList[0].nBitLength = 16;
        // The unit is empty, so only the scaled number is shown. Raw 250 times 0.001 reads as
        // 0.25.
        m_RxMntSigList[58].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[58].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[58].SubSigList[0].nDataType = 0;

        m_RxMntSigList[59].nLid = 0x157;
        m_RxMntSigList[59].nSubSigCnt = 1;
        m_RxMntSigList[59].SubSigList[0].sName = "主继电器状态";
        m_RxMntSigList[59].SubSigList[0].sUnit = "";
        m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[59].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[59].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[59].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[59].SubSigList[0].nDataType = 4;
        m_RxMntSigList[59].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[59].SubSigList[0].enumValue.put(0, "主继电器打开");
        m_RxMntSigList[59].SubSigList[0].enumValue.put(1, "主继电器闭合");

        m_RxMntSigList[60].nLid = 0x13c;
        m_RxMntSigList[60].nSubSigCnt = 1;
        m_RxMntSigList[60].SubSigList[0].sName = "滤波后的油量计量单元实际电流值";
        m_RxMntSigList[60].SubSigList[0].sUnit = "mA";
        m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[60].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[60].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[60].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[60].SubSigList[0].nDataType = 0;

        m_RxMntSigList[61].nLid = 0x13a;
        m_RxMntSigList[61].nSubSigCnt = 1;
        m_RxMntSigList[61].SubSigList[0].sName = "油量计量单元电流设定值";
        m_RxMntSigList[61].SubSigList[0].sUnit = "mA";
        m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[61].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[61].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[61].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[61].SubSigList[0].nDataType = 0;

        m_RxMntSigList[62].nLid = 0x13b;
        m_RxMntSigList[62].nSubSigCnt = 1;
        m_RxMntSigList[62].SubSigList[0].sName = "油量计量单元占空比";
        m_RxMntSigList[62].SubSigList[0].sUnit = "%";
        m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[62].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[62].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[62].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[62].SubSigList[0].nDataType = 0;

        m_RxMntSigList[63].nLid = 0x13d;
        m_RxMntSigList[63].nSubSigCnt = 1;
        m_RxMntSigList[63].SubSigList[0].sName = "油量计量单元电压信号";
        m_RxMntSigList[63].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[63].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[63].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[63].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[63].SubSigList[0].nDataType = 0;

        m_RxMntSigList[64].nLid = 0x19e;
        m_RxMntSigList[64].nSubSigCnt = 1;
        m_RxMntSigList[64].SubSigList[0].sName = "增压压力设定值";
        m_RxMntSigList[64].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[64].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[64].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[64].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[64].SubSigList[0].nDataType = 0;

        m_RxMntSigList[65].nLid = 0x1f4;
        m_RxMntSigList[65].nSubSigCnt = 1;
        m_RxMntSigList[65].SubSigList[0].sName = "颗粒过滤器负载（灰，粉尘）";
        m_RxMntSigList[65].SubSigList[0].sUnit = "g";
        m_RxMntSigList[65].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[65].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[65].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[65].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[65].SubSigList[0].nDataType = 0;

        m_RxMntSigList[66].nLid = 0x1f6;
        m_RxMntSigList[66].nSubSigCnt = 1;
        // This has the same name and unit as entry 4 but a different nLid (0x1f6 against 0x26f).
        // Matching on sName alone is ambiguous; only nLid tells the two apart.
        m_RxMntSigList[66].SubSigList[0].sName = "碳烟测量质量";
        m_RxMntSigList[66].SubSigList[0].sUnit = "g";
        m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[66].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[66].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[66].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[66].SubSigList[0].nDataType = 0;

        m_RxMntSigList[67].nLid = 0x22a;
        m_RxMntSigList[67].nSubSigCnt = 1;
        m_RxMntSigList[67].SubSigList[0].sName = "颗粒捕集器再生请求次数";
        m_RxMntSigList[67].SubSigList[0].sUnit = "";
        m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[67].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[67].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[67].SubSigList[0].dbLinearOffset = 0.0;
        // nDataType 10 appears only here and in the next entry. Both are 16-bit counts with factor
        // 1, offset 0 and an empty unit, so raw 42 reads as 42.
        m_RxMntSigList[67].SubSigList[0].nDataType = 10;

        m_RxMntSigList[68].nLid = 0x22b;
        m_RxMntSigList[68].nSubSigCnt = 1;
        m_RxMntSigList[68].SubSigList[0].sName = "再生成功次数";
        m_RxMntSigList[68].SubSigList[0].sUnit = "";
        m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[68].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[68].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[68].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[68].SubSigList[0].nDataType = 10;

        m_RxMntSigList[69].nLid = 0x231;
        m_RxMntSigList[69].nSubSigCnt = 1;
        m_RxMntSigList[69].SubSigList[0].sName = "颗粒捕集器的总油耗";
        m_RxMntSigList[69].SubSigList[0].sUnit = "l";
        m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[69].SubSigList[0].nBitLength = 32;
        // This is a 32-bit value with factor 0.01, so raw 123456 reads as 1234.56 l.
        m_RxMntSigList[69].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[69].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[69].SubSigList[0].nDataType = 0;

        m_RxMntSigList[70].nLid = 0x238;
        m_RxMntSigList[70].nSubSigCnt = 1;
        m_RxMntSigList[70].SubSigList[0].sName = "DPF相关服务条目";
        m_RxMntSigList[70].SubSigList[0].sUnit = "";
        m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[70].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[70].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[70].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[70].SubSigList[0].nDataType = 4;
        m_RxMntSigList[70].SubSigList[0].enumValue = new HashMap();
        // The keys run from 1 to 19 with no gaps and no key for 0, so a raw 0 finds no label.
        m_RxMntSigList[70].SubSigList[0].enumValue.put(1, "ECU更换（无之前数据信息）");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(2, "ECU更换（有之前数据信息）");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(3, "DPF更换");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(4, "去除再生锁");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(5, "设定再生需求");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(6, "开始变量记录");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(7, "从ECU读取数据");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(8, "激活DPF(软件)");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(9, "关闭DPF(软件)");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(10, "通过诊断仪设定再生需求");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(11, "通过诊断仪去除再生需求");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(12, "通过诊断仪设定再生锁");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(13, "通过诊断仪去除再生锁");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(14, "删除再生状态值");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(15, "重置DPF效率监控");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(16, "重置DPF频繁再生监控");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(17, "更换氧化催化剂");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(18, "重置DPF再生不完全监控");
        m_RxMntSigList[70].SubSigList[0].enumValue.put(19, "重置再生锁");

        m_RxMntSigList[71].nLid = 0x1ec;
        m_RxMntSigList[71].nSubSigCnt = 1;
        m_RxMntSigList[71].SubSigList[0].sName = "DPF压差传感器压差值";
        m_RxMntSigList[71].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[71].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[71].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[71].SubSigList[0].nDataType = 0;

        m_RxMntSigList[72].nLid = 0x225;
        m_RxMntSigList[72].nSubSigCnt = 1;
        m_RxMntSigList[72].SubSigList[0].sName = "颗粒过滤器激活开关";
        m_RxMntSigList[72].SubSigList[0].sUnit = "";
        m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[72].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[72].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[72].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[72].SubSigList[0].nDataType = 4;
        m_RxMntSigList[72].SubSigList[0].enumValue = new HashMap();
        // As in entry 70, the keys start at 1, so a raw 0 finds no label. The label text for code
        // 3 is kept verbatim, including the identifier it contains.
        m_RxMntSigList[72].SubSigList[0].enumValue.put(1, "颗粒过滤器不激活");
        m_RxMntSigList[72].SubSigList[0].enumValue.put(2, "颗粒过滤器激活");
        m_RxMntSigList[72].SubSigList[0].enumValue.put(3, "颗粒过滤器是否激活取决于PFlt_swtActvEEP_mp");

        m_RxMntSigList[73].nLid = 0x1fb;
        m_RxMntSigList[73].nSubSigCnt = 1;
        // This has the same name, unit and scaling as entry 23 but a different nLid (0x1fb against
        // 0x11d). Only nLid tells the two apart.
        m_RxMntSigList[73].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[73].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[73].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[73].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[73].SubSigList[0].dbLinearFactor = 20.0;
        m_RxMntSigList[73].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[73].SubSigList[0].nDataType = 0;

        m_RxMntSigList[74].nLid = 0x166;
        m_RxMntSigList[74].nSubSigCnt = 1;
        m_RxMntSigList[74].SubSigList[0].sName = "轨压";
        m_RxMntSigList[74].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[74].SubSigList[0].nBitLength = 16;
        // Factor 100 gives a resolution of 100 hPa per raw step. Raw 1500 reads as 150000 hPa, and
        // the 16-bit maximum 65535 reads as 6553500 hPa.
        m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 100.0;
        m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[74].SubSigList[0].nDataType = 0;

        m_RxMntSigList[75].nLid = 0x10c;
        m_RxMntSigList[75].nSubSigCnt = 1;
        m_RxMntSigList[75].SubSigList[0].sName = "轨压传感器电压";
        m_RxMntSigList[75].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[75].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[75].SubSigList[0].nDataType = 0;

        m_RxMntSigList[76].nLid = 0x110;
        m_RxMntSigList[76].nSubSigCnt = 1;
        m_RxMntSigList[76].SubSigList[0].sName = "T15状态信号";
        m_RxMntSigList[76].SubSigList[0].sUnit = "";
        m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[76].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[76].SubSigList[0].nDataType = 4;
        m_RxMntSigList[76].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[76].SubSigList[0].enumValue.put(0, "点火开关信号为关");
        m_RxMntSigList[76].SubSigList[0].enumValue.put(1, "点火开关信号为开");

        m_RxMntSigList[77].nLid = 0x1fe;
        m_RxMntSigList[77].nSubSigCnt = 1;
        m_RxMntSigList[77].SubSigList[0].sName = "T50状态";
        m_RxMntSigList[77].SubSigList[0].sUnit = "";
        m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[77].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1.0;
        m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[77].SubSigList[0].nDataType = 4;
        m_RxMntSigList[77].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[77].SubSigList[0].enumValue.put(0, "关闭启动请求信号");
        m_RxMntSigList[77].SubSigList[0].enumValue.put(1, "开启启动请求信号");

        m_RxMntSigList[78].nLid = 0x25c;
        m_RxMntSigList[78].nSubSigCnt = 1;
        m_RxMntSigList[78].SubSigList[0].sName = "节流阀位置";
        m_RxMntSigList[78].SubSigList[0].sUnit = "%";
        m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[78].SubSigList[0].nDataType = 0;

        m_RxMntSigList[79].nLid = 0x23d;
        m_RxMntSigList[79].nSubSigCnt = 1;
        m_RxMntSigList[79].SubSigList[0].sName = "增压器阀位置";
        m_RxMntSigList[79].SubSigList[0].sUnit = "%";
        m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[79].SubSigList[0].nDataType = 0;

        m_RxMntSigList[80].nLid = 0x25a;
        m_RxMntSigList[80].nSubSigCnt = 1;
        m_RxMntSigList[80].SubSigList[0].sName = "节流阀位置传感器电压";
        m_RxMntSigList[80].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[80].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 0.2;
        m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[80].SubSigList[0].nDataType = 0;

        m_RxMntSigList[81].nLid = 0x10b;
        m_RxMntSigList[81].nSubSigCnt = 1;
        m_RxMntSigList[81].SubSigList[0].sName = "增压器执行器位置";
        m_RxMntSigList[81].SubSigList[0].sUnit = "%";
        m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[81].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[81].SubSigList[0].nDataType = 0;

        m_RxMntSigList[82].nLid = 0x11f;
        m_RxMntSigList[82].nSubSigCnt = 1;
        m_RxMntSigList[82].SubSigList[0].sName = "车速";
        m_RxMntSigList[82].SubSigList[0].sUnit = "km/h";
        m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[82].SubSigList[0].nBitLength = 16;
        // Factor 0.01 means raw 6000 reads as 60.00 km/h.
        m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.0;
        m_RxMntSigList[82].SubSigList[0].nDataType = 0;
	}
}
