package com.priralio.ecu;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import java.util.HashMap;

/**
 * Holds the monitoring-signal definitions for this ECU and overrides the two identity reads, which
 * it does not query from the unit.
 */
public class EcuEDC17CV54_503 extends Ecu {
	/**
	 * Java fills a new object array with nulls, so entries 74 to 122 must hold CDiagMntSignal
	 * instances, each with SubSigList[0] allocated, before InitSetDiagDataTwo runs. Otherwise the
	 * first field write throws NullPointerException. nMntSigListSize must be at least 123 or slot
	 * 122 throws ArrayIndexOutOfBoundsException.
	 */
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];		//接收缓存的信号列表

	/**
	 * Writes the definitions for slots 74 through 122 in index order. The slot index is not
	 * derived from nLid; the lids in this block are all different, so a new signal needs an unused
	 * slot and a lid not already listed here. Every entry has exactly one sub-signal starting at
	 * bit 0. Calling this again overwrites the same fields and replaces every enumValue map with a
	 * new one.
	 */
	private void InitSetDiagDataTwo() {
		//0x4018	SCR液压系统状态
		m_RxMntSigList[74].nLid	= 0x4018;
		// Only SubSigList[0] is filled below, so nSubSigCnt must stay at 1. Raising it without
		// filling the extra sub-signals leaves those entries with whatever values they already
		// had.
		m_RxMntSigList[74].nSubSigCnt = 1;
		m_RxMntSigList[74].SubSigList[0].sName = "SCR液压系统状态";
		m_RxMntSigList[74].SubSigList[0].sUnit = "";
		m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[74].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0.0;
		// Only entries with nDataType 4 get an enumValue map in this method. Entries with other
		// type codes leave enumValue as it already was.
		m_RxMntSigList[74].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[74].SubSigList[0].enumValue = new HashMap<Integer, String>();
		// The map covers raw values 0 to 6, but the field is 8 bits wide, so raw values 7 to 255
		// find no key here.
		m_RxMntSigList[74].SubSigList[0].enumValue.put(0,"初始化");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(1,"待机");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(2,"准备");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(3,"进入外部诊断模式");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(4,"压力控制");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(5,"降压");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(6,"停机");


		//0x401B	SCR液力系统的上一次的状态
		m_RxMntSigList[75].nLid	= 0x401B;
		m_RxMntSigList[75].nSubSigCnt = 1;
		m_RxMntSigList[75].SubSigList[0].sName = "SCR液力系统的上一次的状态";
		m_RxMntSigList[75].SubSigList[0].sUnit = "";
		m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[75].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[75].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[75].SubSigList[0].enumValue = new HashMap<Integer, String>();
		// Keys 0 to 9 are contiguous. Any other 8-bit raw value has no entry in this map.
		m_RxMntSigList[75].SubSigList[0].enumValue.put(0,"DIAG_INIT");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(1,"DIAG_ETCINIT");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(2,"DIAG_ETC1");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(3,"DIAG_ETC2");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(4,"DIAG_ETC3");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(5,"DIAG_ETC4");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(6,"DIAG_ETC5");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(7,"DIAG_ETC6");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(8,"COSCR_AFTERRUN_TEMPWAIT");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(9,"COSCR_AFTERRUN_EMPTYING");

		//0x4033	下游NOX浓度（CAN）
		m_RxMntSigList[76].nLid = 0x4033;
		m_RxMntSigList[76].nSubSigCnt = 1;
		m_RxMntSigList[76].SubSigList[0].sName = "下游NOX浓度（CAN）";
		m_RxMntSigList[76].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[76].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[76].SubSigList[0].nDataType = 0;

		//0x402A	接收到的上游NOX浓度（CAN）
		m_RxMntSigList[77].nLid = 0x402A;
		m_RxMntSigList[77].nSubSigCnt = 1;
		m_RxMntSigList[77].SubSigList[0].sName = "接收到的上游NOX浓度（CAN）";
		m_RxMntSigList[77].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[77].SubSigList[0].nDataType = 0;

		//0x4032	下游O2浓度（CAN）
		m_RxMntSigList[78].nLid = 0x4032;
		m_RxMntSigList[78].nSubSigCnt = 1;
		m_RxMntSigList[78].SubSigList[0].sName = "下游O2浓度（CAN）";
		m_RxMntSigList[78].SubSigList[0].sUnit = "%";
		m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
		// If decoded as raw × factor + offset, raw 2100 gives 21.00 %.
		m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[78].SubSigList[0].nDataType = 0;

		//0x4029	接收到的氧浓度（CAN）
		m_RxMntSigList[79].nLid = 0x4029;
		m_RxMntSigList[79].nSubSigCnt = 1;
		m_RxMntSigList[79].SubSigList[0].sName = "接收到的氧浓度（CAN）";
		m_RxMntSigList[79].SubSigList[0].sUnit = "%";
		m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[79].SubSigList[0].nDataType = 0;

		//0x4036	下游NOX传感器加热器错误状态（CAN）
		m_RxMntSigList[80].nLid = 0x4036;
		m_RxMntSigList[80].nSubSigCnt = 1;
		m_RxMntSigList[80].SubSigList[0].sName = "下游NOX传感器加热器错误状态（CAN）";
		m_RxMntSigList[80].SubSigList[0].sUnit = "";
		m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[80].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.0;
		// Type code 10 is used here without an enumValue map and with factor 1.0 and offset 0.0,
		// so the raw byte passes through unscaled.
		m_RxMntSigList[80].SubSigList[0].nDataType = 10;

		//0x402D	接收到的加热器错误状态（CAN）
		m_RxMntSigList[81].nLid = 0x402D;
		m_RxMntSigList[81].nSubSigCnt = 1;
		m_RxMntSigList[81].SubSigList[0].sName = "接收到的加热器错误状态（CAN）";
		m_RxMntSigList[81].SubSigList[0].sUnit = "";
		m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[81].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[81].SubSigList[0].nDataType = 10;

		//0x4037	下游NOX信号错误状态
		m_RxMntSigList[82].nLid = 0x4037;
		m_RxMntSigList[82].nSubSigCnt = 1;
		m_RxMntSigList[82].SubSigList[0].sName = "下游NOX信号错误状态";
		m_RxMntSigList[82].SubSigList[0].sUnit = "";
		m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[82].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[82].SubSigList[0].nDataType = 10;

		//0x402E	上游NOX传感器NOX错误状态（CAN）
		m_RxMntSigList[83].nLid = 0x402E;
		m_RxMntSigList[83].nSubSigCnt = 1;
		m_RxMntSigList[83].SubSigList[0].sName = "上游NOX传感器NOX错误状态（CAN）";
		m_RxMntSigList[83].SubSigList[0].sUnit = "";
		m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[83].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[83].SubSigList[0].nDataType = 10;

		//0x4035	下游NOX传感器加热器状态（CAN）
		m_RxMntSigList[84].nLid = 0x4035;
		m_RxMntSigList[84].nSubSigCnt = 1;
		m_RxMntSigList[84].SubSigList[0].sName = "下游NOX传感器加热器状态（CAN）";
		m_RxMntSigList[84].SubSigList[0].sUnit = "";
		m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[84].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[84].SubSigList[0].nDataType = 10;

		//0x402C	接收到的加热器状态（CAN）
		m_RxMntSigList[85].nLid = 0x402C;
		m_RxMntSigList[85].nSubSigCnt = 1;
		m_RxMntSigList[85].SubSigList[0].sName = "接收到的加热器状态（CAN）";
		m_RxMntSigList[85].SubSigList[0].sUnit = "";
		m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[85].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[85].SubSigList[0].nDataType = 10;

		//0x4034	下游NOX传感器状态
		m_RxMntSigList[86].nLid = 0x4034;
		m_RxMntSigList[86].nSubSigCnt = 1;
		m_RxMntSigList[86].SubSigList[0].sName = "下游NOX传感器状态";
		m_RxMntSigList[86].SubSigList[0].sUnit = "";
		m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[86].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[86].SubSigList[0].nDataType = 10;

		//0x402B	上游NOX传感器状态
		m_RxMntSigList[87].nLid = 0x402B;
		m_RxMntSigList[87].nSubSigCnt = 1;
		m_RxMntSigList[87].SubSigList[0].sName = "上游NOX传感器状态";
		m_RxMntSigList[87].SubSigList[0].sUnit = "";
		m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[87].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[87].SubSigList[0].nDataType = 10;

		//0x4027	从模型计算的上游Nox原始排放
		m_RxMntSigList[88].nLid = 0x4027;
		m_RxMntSigList[88].nSubSigCnt = 1;
		m_RxMntSigList[88].SubSigList[0].sName = "从模型计算的上游Nox原始排放";
		m_RxMntSigList[88].SubSigList[0].sUnit = "";
		m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[88].SubSigList[0].nBitLength = 32;
		// This is the only 32-bit field in this block. If it is decoded as raw × factor + offset,
		// raw 10,000,000 gives 1.0 and raw 4,294,967,295 gives about 429.5. The unit string is
		// empty.
		m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 1.0e-07;
		m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[88].SubSigList[0].nDataType = 0;

		//0x4031	上游NOX传感器测得的NOX浓度
		m_RxMntSigList[89].nLid = 0x4031;
		m_RxMntSigList[89].nSubSigCnt = 1;
		m_RxMntSigList[89].SubSigList[0].sName = "上游NOX传感器测得的NOX浓度";
		m_RxMntSigList[89].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[89].SubSigList[0].nDataType = 0;

		//0x403A	下游NOX信号的压力补偿后值
		m_RxMntSigList[90].nLid = 0x403A;
		m_RxMntSigList[90].nSubSigCnt = 1;
		m_RxMntSigList[90].SubSigList[0].sName = "下游NOX信号的压力补偿后值";
		m_RxMntSigList[90].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[90].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[90].SubSigList[0].nDataType = 0;

		//0x4030	上游NOX传感器加热器状态
		m_RxMntSigList[91].nLid = 0x4030;
		m_RxMntSigList[91].nSubSigCnt = 1;
		m_RxMntSigList[91].SubSigList[0].sName = "上游NOX传感器加热器状态";
		m_RxMntSigList[91].SubSigList[0].sUnit = "";
		m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[91].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[91].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[91].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[91].SubSigList[0].enumValue.put(0,"没有加热");
		m_RxMntSigList[91].SubSigList[0].enumValue.put(1,"加热");

		//0x4039	下游NOX传感器加热器状态
		m_RxMntSigList[92].nLid = 0x4039;
		m_RxMntSigList[92].nSubSigCnt = 1;
		// This display name is the same as the one at slot 84 (lid 0x4035). Only nLid tells the
		// two apart, so nothing may look signals up by name.
		m_RxMntSigList[92].SubSigList[0].sName = "下游NOX传感器加热器状态";
		m_RxMntSigList[92].SubSigList[0].sUnit = "";
		m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[92].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[92].SubSigList[0].nDataType = 10;

		//0x402F	上游NOX传感器测试NOX浓度就绪状态
		m_RxMntSigList[93].nLid = 0x402F;
		m_RxMntSigList[93].nSubSigCnt = 1;
		m_RxMntSigList[93].SubSigList[0].sName = "上游NOX传感器测试NOX浓度就绪状态";
		m_RxMntSigList[93].SubSigList[0].sUnit = "";
		m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[93].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[93].SubSigList[0].nDataType = 10;

		//0x4038	下游NOX传感器状态
		m_RxMntSigList[94].nLid = 0x4038;
		m_RxMntSigList[94].nSubSigCnt = 1;
		// This display name is the same as the one at slot 86 (lid 0x4034). Only nLid
		// distinguishes them.
		m_RxMntSigList[94].SubSigList[0].sName = "下游NOX传感器状态";
		m_RxMntSigList[94].SubSigList[0].sUnit = "";
		m_RxMntSigList[94].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[94].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[94].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[94].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[94].SubSigList[0].nDataType = 10;

		//0x4B	油水传感器状态(Dec value)
		m_RxMntSigList[95].nLid = 0x4B;
		m_RxMntSigList[95].nSubSigCnt = 1;
		m_RxMntSigList[95].SubSigList[0].sName = "油水传感器状态(Dec value)";
		m_RxMntSigList[95].SubSigList[0].sUnit = "";
		m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[95].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[95].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[95].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[95].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[95].SubSigList[0].enumValue.put(0,"油水传感器有故障");
		m_RxMntSigList[95].SubSigList[0].enumValue.put(1,"油水传感器ok");

		//0x20	当前档位
		m_RxMntSigList[96].nLid = 0x20;
		m_RxMntSigList[96].nSubSigCnt = 1;
		m_RxMntSigList[96].SubSigList[0].sName = "当前档位";
		m_RxMntSigList[96].SubSigList[0].sUnit = "";
		m_RxMntSigList[96].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[96].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[96].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[96].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[96].SubSigList[0].nDataType = 10;

		//0x1F	空档信号状态
		m_RxMntSigList[97].nLid = 0x1F;
		m_RxMntSigList[97].nSubSigCnt = 1;
		m_RxMntSigList[97].SubSigList[0].sName = "空档信号状态";
		m_RxMntSigList[97].SubSigList[0].sUnit = "";
		m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[97].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[97].SubSigList[0].nDataType = 10;

		//0x28	NOX加热释放状态
		m_RxMntSigList[98].nLid = 0x28;
		m_RxMntSigList[98].nSubSigCnt = 1;
		m_RxMntSigList[98].SubSigList[0].sName = "NOX加热释放状态";
		m_RxMntSigList[98].SubSigList[0].sUnit = "";
		m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[98].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[98].SubSigList[0].nDataType = 10;

		//0x401E	发动机测试喷射量测量期望的喷射量
		m_RxMntSigList[99].nLid = 0x401E;
		m_RxMntSigList[99].nSubSigCnt = 1;
		m_RxMntSigList[99].SubSigList[0].sName = "发动机测试喷射量测量期望的喷射量";
		m_RxMntSigList[99].SubSigList[0].sUnit = "mg/s";
		m_RxMntSigList[99].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[99].SubSigList[0].nBitLength = 16;
		// If decoded as raw × 0.1, raw 1234 gives 123.4 mg/s. The two neighbouring quantities use
		// the same 0.1 factor but are labelled "g".
		m_RxMntSigList[99].SubSigList[0].dbLinearFactor = 0.1;
		m_RxMntSigList[99].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[99].SubSigList[0].nDataType = 0;

		//0x401C	发动机测试喷射量
		m_RxMntSigList[100].nLid = 0x401C;
		m_RxMntSigList[100].nSubSigCnt = 1;
		m_RxMntSigList[100].SubSigList[0].sName = "发动机测试喷射量";
		m_RxMntSigList[100].SubSigList[0].sUnit = "g";
		m_RxMntSigList[100].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[100].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[100].SubSigList[0].dbLinearFactor = 0.1;
		m_RxMntSigList[100].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[100].SubSigList[0].nDataType = 0;

		//0x401D	发动机测试喷射量测量典型的喷射量
		m_RxMntSigList[101].nLid = 0x401D;
		m_RxMntSigList[101].nSubSigCnt = 1;
		m_RxMntSigList[101].SubSigList[0].sName = "发动机测试喷射量测量典型的喷射量";
		m_RxMntSigList[101].SubSigList[0].sUnit = "g";
		m_RxMntSigList[101].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[101].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[101].SubSigList[0].dbLinearFactor = 0.1;
		m_RxMntSigList[101].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[101].SubSigList[0].nDataType = 0;

		//0x4020	发动机测试喷射量测量状态
		m_RxMntSigList[102].nLid = 0x4020;
		m_RxMntSigList[102].nSubSigCnt = 1;
		m_RxMntSigList[102].SubSigList[0].sName = "发动机测试喷射量测量状态";
		m_RxMntSigList[102].SubSigList[0].sUnit = "";
		m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[102].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[102].SubSigList[0].nDataType = 10;

		//0x4023	发动机测试喷射量测量，执行状态
		m_RxMntSigList[103].nLid = 0x4023;
		m_RxMntSigList[103].nSubSigCnt = 1;
		m_RxMntSigList[103].SubSigList[0].sName = "发动机测试喷射量测量，执行状态";
		m_RxMntSigList[103].SubSigList[0].sUnit = "";
		m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[103].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[103].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[103].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[103].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[103].SubSigList[0].enumValue.put(1,"执行");

		//0x4021	发动机测试喷射量测量Start状态
		m_RxMntSigList[104].nLid = 0x4021;
		m_RxMntSigList[104].nSubSigCnt = 1;
		m_RxMntSigList[104].SubSigList[0].sName = "发动机测试喷射量测量Start状态";
		m_RxMntSigList[104].SubSigList[0].sUnit = "";
		m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[104].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[104].SubSigList[0].nDataType = 10;

		//0x401F	发动机测试喷射量测量Start诊断仪返回值
		m_RxMntSigList[105].nLid = 0x401F;
		m_RxMntSigList[105].nSubSigCnt = 1;
		m_RxMntSigList[105].SubSigList[0].sName = "发动机测试喷射量测量Start诊断仪返回值";
		m_RxMntSigList[105].SubSigList[0].sUnit = "";
		m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[105].SubSigList[0].nDataType = 10;

		//0x4025	发动机测试抽空状态
		m_RxMntSigList[106].nLid = 0x4025;
		m_RxMntSigList[106].nSubSigCnt = 1;
		m_RxMntSigList[106].SubSigList[0].sName = "发动机测试抽空状态";
		m_RxMntSigList[106].SubSigList[0].sUnit = "";
		m_RxMntSigList[106].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[106].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[106].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[106].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[106].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[106].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[106].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[106].SubSigList[0].enumValue.put(1,"执行");

		//0x4024	发动机测试抽空，执行状态
		m_RxMntSigList[107].nLid = 0x4024;
		m_RxMntSigList[107].nSubSigCnt = 1;
		m_RxMntSigList[107].SubSigList[0].sName = "发动机测试抽空，执行状态";
		m_RxMntSigList[107].SubSigList[0].sUnit = "";
		m_RxMntSigList[107].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[107].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[107].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[107].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[107].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[107].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[107].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[107].SubSigList[0].enumValue.put(1,"执行");

		//0x4026	发动机测试抽空状态
		m_RxMntSigList[108].nLid = 0x4026;
		m_RxMntSigList[108].nSubSigCnt = 1;
		// This display name is the same as the one at slot 106 (lid 0x4025). Both have the same
		// two-key map, so only nLid separates them.
		m_RxMntSigList[108].SubSigList[0].sName = "发动机测试抽空状态";
		m_RxMntSigList[108].SubSigList[0].sUnit = "";
		m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[108].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[108].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[108].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[108].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[108].SubSigList[0].enumValue.put(1,"执行");

		//0x4015	测得的上游温度传感器温度
		m_RxMntSigList[109].nLid = 0x4015;
		m_RxMntSigList[109].nSubSigCnt = 1;
		m_RxMntSigList[109].SubSigList[0].sName = "测得的上游温度传感器温度";
		m_RxMntSigList[109].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[109].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[109].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[109].SubSigList[0].dbLinearFactor = 0.1;
		// If decoded as raw × 0.1 − 273.14, raw 3000 gives 26.86 degC and raw 0 gives −273.14
		// degC. The 16-bit maximum, 65535, gives 6280.36 degC.
		m_RxMntSigList[109].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[109].SubSigList[0].nDataType = 0;

		//0x4011	上游催化器传感器原始电压值
		m_RxMntSigList[110].nLid = 0x4011;
		m_RxMntSigList[110].nSubSigCnt = 1;
		m_RxMntSigList[110].SubSigList[0].sName = "上游催化器传感器原始电压值";
		m_RxMntSigList[110].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[110].SubSigList[0].nBitLength = 16;
		// If decoded as raw × 0.2, raw 5000 gives 1000 mV. The 16-bit maximum gives 13107 mV.
		m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 0.2;
		m_RxMntSigList[110].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[110].SubSigList[0].nDataType = 0;

		//0x4008	喷射阀期望的占空比
		m_RxMntSigList[111].nLid = 0x4008;
		m_RxMntSigList[111].nSubSigCnt = 1;
		m_RxMntSigList[111].SubSigList[0].sName = "喷射阀期望的占空比";
		m_RxMntSigList[111].SubSigList[0].sUnit = "%";
		m_RxMntSigList[111].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[111].SubSigList[0].nBitLength = 16;
		// If decoded as raw × 0.01, raw 10000 gives 100.00 %. The 16-bit range allows up to 655.35
		// %.
		m_RxMntSigList[111].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[111].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[111].SubSigList[0].nDataType = 0;

		//0x403C	尿素喷射阀工作占孔比
		m_RxMntSigList[112].nLid = 0x403C;
		m_RxMntSigList[112].nSubSigCnt = 1;
		m_RxMntSigList[112].SubSigList[0].sName = "尿素喷射阀工作占孔比";
		m_RxMntSigList[112].SubSigList[0].sUnit = "%";
		m_RxMntSigList[112].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[112].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[112].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[112].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[112].SubSigList[0].nDataType = 0;

		//0x4056	尿素加热器ADC反馈状态
		m_RxMntSigList[113].nLid = 0x4056;
		m_RxMntSigList[113].nSubSigCnt = 1;
		m_RxMntSigList[113].SubSigList[0].sName = "尿素加热器ADC反馈状态";
		m_RxMntSigList[113].SubSigList[0].sUnit = "";
		m_RxMntSigList[113].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[113].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[113].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[113].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[113].SubSigList[0].nDataType = 10;

		//0x4057	加热器继电器测试状态
		m_RxMntSigList[114].nLid = 0x4057;
		m_RxMntSigList[114].nSubSigCnt = 1;
		m_RxMntSigList[114].SubSigList[0].sName = "加热器继电器测试状态";
		m_RxMntSigList[114].SubSigList[0].sUnit = "";
		m_RxMntSigList[114].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[114].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[114].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[114].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[114].SubSigList[0].nDataType = 10;

		//0x400D	回流管加热器状态
		m_RxMntSigList[115].nLid = 0x400D;
		m_RxMntSigList[115].nSubSigCnt = 1;
		m_RxMntSigList[115].SubSigList[0].sName = "回流管加热器状态";
		m_RxMntSigList[115].SubSigList[0].sUnit = "";
		m_RxMntSigList[115].SubSigList[0].nBitOffset = 0;
		// Unlike most status entries in this block, this one is 16 bits wide and still unscaled.
		// Changing nBitLength changes how many bits are taken from the record.
		m_RxMntSigList[115].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[115].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[115].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[115].SubSigList[0].nDataType = 10;

		//0x4009	压力管加热器状态
		m_RxMntSigList[116].nLid = 0x4009;
		m_RxMntSigList[116].nSubSigCnt = 1;
		m_RxMntSigList[116].SubSigList[0].sName = "压力管加热器状态";
		m_RxMntSigList[116].SubSigList[0].sUnit = "";
		m_RxMntSigList[116].SubSigList[0].nBitOffset = 0;
		// This entry is a 16-bit field, yet its map only names 0 and 1, so every other raw value
		// from 2 to 65535 has no key.
		m_RxMntSigList[116].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[116].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[116].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[116].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[116].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[116].SubSigList[0].enumValue.put(0,"没有加热");
		m_RxMntSigList[116].SubSigList[0].enumValue.put(1,"加热");

		//0x4010	尿素继电器加热器状态
		m_RxMntSigList[117].nLid = 0x4010;
		m_RxMntSigList[117].nSubSigCnt = 1;
		m_RxMntSigList[117].SubSigList[0].sName = "尿素继电器加热器状态";
		m_RxMntSigList[117].SubSigList[0].sUnit = "";
		m_RxMntSigList[117].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[117].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[117].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[117].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[117].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[117].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[117].SubSigList[0].enumValue.put(0,"没有加热");
		m_RxMntSigList[117].SubSigList[0].enumValue.put(1,"加热");

		//0x400F	吸入管加热器状态
		m_RxMntSigList[118].nLid = 0x400F;
		m_RxMntSigList[118].nSubSigCnt = 1;
		m_RxMntSigList[118].SubSigList[0].sName = "吸入管加热器状态";
		m_RxMntSigList[118].SubSigList[0].sUnit = "";
		m_RxMntSigList[118].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[118].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[118].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[118].SubSigList[0].dbLinearOffset = 0.0;
		// Type code 12 appears only on these 16-bit heater entries and gets no enumValue map here.
		m_RxMntSigList[118].SubSigList[0].nDataType = 12;

		//0x400E	尿素泵加热器状态
		m_RxMntSigList[119].nLid = 0x400E;
		m_RxMntSigList[119].nSubSigCnt = 1;
		m_RxMntSigList[119].SubSigList[0].sName = "尿素泵加热器状态";
		m_RxMntSigList[119].SubSigList[0].sUnit = "";
		m_RxMntSigList[119].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[119].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[119].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[119].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[119].SubSigList[0].nDataType = 12;

		//0x400A	尿素箱加热器状态
		m_RxMntSigList[120].nLid = 0x400A;
		m_RxMntSigList[120].nSubSigCnt = 1;
		m_RxMntSigList[120].SubSigList[0].sName = "尿素箱加热器状态";
		m_RxMntSigList[120].SubSigList[0].sUnit = "";
		m_RxMntSigList[120].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[120].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[120].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[120].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[120].SubSigList[0].nDataType = 12;

		//0x403B	尿素泵工作占孔比
		m_RxMntSigList[121].nLid = 0x403B;
		m_RxMntSigList[121].nSubSigCnt = 1;
		m_RxMntSigList[121].SubSigList[0].sName = "尿素泵工作占孔比";
		m_RxMntSigList[121].SubSigList[0].sUnit = "%";
		m_RxMntSigList[121].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[121].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[121].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[121].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[121].SubSigList[0].nDataType = 0;

		//0x400B	尿素泵设定的占空比
		m_RxMntSigList[122].nLid = 0x400B;
		m_RxMntSigList[122].nSubSigCnt = 1;
		m_RxMntSigList[122].SubSigList[0].sName = "尿素泵设定的占空比";
		m_RxMntSigList[122].SubSigList[0].sUnit = "%";
		m_RxMntSigList[122].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[122].SubSigList[0].nBitLength = 16;
		// The factor equals 100 / 8192. If decoded as raw × factor, raw 8192 gives exactly 100 %,
		// raw 4096 gives 50 %, and the 16-bit maximum gives about 800 %. Replacing the factor with
		// a rounded decimal shifts every reading.
		m_RxMntSigList[122].SubSigList[0].dbLinearFactor = 0.01220703125;
		m_RxMntSigList[122].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[122].SubSigList[0].nDataType = 0;


	}

	/**
	 * Always returns the fixed not-supported text and never contacts the ECU. Callers get a
	 * display string rather than null, so the result must not be treated as a real code.
	 */
	@Override
	public String ReadEcuCode() {
		return "此ECU不支持";
	}

	/**
	 * Returns the same fixed not-supported text as ReadEcuCode. Code that parses a running time
	 * must check for this string and must not read it as a number.
	 */
	@Override
	public String ReadEcuRunningTime() {
		return "此ECU不支持";
	}

}
