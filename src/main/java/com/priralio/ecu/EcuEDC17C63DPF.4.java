package com.priralio.ecu;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import java.util.HashMap;

/**
 * Holds this ECU's table of measurement signals. Each slot is one CDiagMntSignal whose fields are
 * filled in place by InitECUMeaElseData.
 */
public class EcuEDC17C63DPF extends Ecu
{

	/**
	 * Java fills a new object array with null. Every slot indexed in InitECUMeaElseData, its
	 * SubSigList[0] and, for enum slots, its map must be assigned before that method runs, or the
	 * first field write throws NullPointerException. Every index used there, the highest being
	 * 158, must also be below nMntSigListSize, or the write throws ArrayIndexOutOfBoundsException.
	 */
	public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];


	// Fills in further measurement signals: identifier, name, unit, bit layout, scaling and enum texts.
	private void InitECUMeaElseData()
	{
        m_RxMntSigList[26].nLid = 0x139;   // 进气流量漂移补偿
        m_RxMntSigList[26].nSubSigCnt = 1;
        m_RxMntSigList[26].SubSigList[0].sName = "进气流量漂移补偿";
        m_RxMntSigList[26].SubSigList[0].sUnit = "kg/h";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 16;
        // At 0.1 kg/h per count, raw 1234 gives 123.4 kg/h.
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 0.1000000;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[26].SubSigList[0].nDataType = 0;

        m_RxMntSigList[95].nLid = 0x161;
        m_RxMntSigList[95].nSubSigCnt = 1;
        m_RxMntSigList[95].SubSigList[0].sName = "当前发动机转速状态";
        m_RxMntSigList[95].SubSigList[0].sUnit = "";
        m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[95].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[95].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[95].SubSigList[0].nDataType = 0;

        m_RxMntSigList[97].nLid = 0x183;
        m_RxMntSigList[97].nSubSigCnt = 1;
        m_RxMntSigList[97].SubSigList[0].sName = "OBD灯状态";
        m_RxMntSigList[97].SubSigList[0].sUnit = "";
        m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[97].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0.00000000;
        // In this method type 4 appears only on blocks that also put enum texts, and blocks with
        // type 0 put none. The 0x0004 written elsewhere is the same value.
        m_RxMntSigList[97].SubSigList[0].nDataType = 4;
        // HashMap.put replaces the text already stored for the same key, so running this method
        // again leaves one text per key, not two.
        m_RxMntSigList[97].SubSigList[0].enumValue.put(0, "OBD灯工作控制信号为关");
        m_RxMntSigList[97].SubSigList[0].enumValue.put(1, "OBD灯工作控制信号为开");

        m_RxMntSigList[98].nLid = 0x182;
        m_RxMntSigList[98].nSubSigCnt = 1;
        m_RxMntSigList[98].SubSigList[0].sName = "系统灯状态";
        m_RxMntSigList[98].SubSigList[0].sUnit = "";
        m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[98].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[98].SubSigList[0].nDataType = 4;
        m_RxMntSigList[98].SubSigList[0].enumValue.put(0, "系统灯工作控制信号为关");
        m_RxMntSigList[98].SubSigList[0].enumValue.put(1, "系统灯工作控制信号为开");

        m_RxMntSigList[102].nLid = 0x259;
        m_RxMntSigList[102].nSubSigCnt = 1;
        m_RxMntSigList[102].SubSigList[0].sName = "FMO油量修正";
        m_RxMntSigList[102].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[102].SubSigList[0].nBitLength = 16;
        // At 0.01 mg/Hub per count, raw 150 gives 1.50 mg/Hub. Slots 103 and 104 use the same
        // scaling.
        m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[102].SubSigList[0].nDataType = 0;

        m_RxMntSigList[103].nLid = 0x23F;
        m_RxMntSigList[103].nSubSigCnt = 1;
        m_RxMntSigList[103].SubSigList[0].sName = "满载时FMO修正";
        m_RxMntSigList[103].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[103].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[103].SubSigList[0].nDataType = 0;

        m_RxMntSigList[104].nLid = 0x23E;
        m_RxMntSigList[104].nSubSigCnt = 1;
        // This has the same display name as slot 102 but identifier 0x23E instead of 0x259, so the
        // name alone does not tell the two slots apart.
        m_RxMntSigList[104].SubSigList[0].sName = "FMO油量修正";
        m_RxMntSigList[104].SubSigList[0].sUnit = "mg/Hub";
        m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[104].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[104].SubSigList[0].nDataType = 0;

        m_RxMntSigList[105].nLid = 0x258;
        m_RxMntSigList[105].nSubSigCnt = 1;
        m_RxMntSigList[105].SubSigList[0].sName = "FMO油量修正状态";
        m_RxMntSigList[105].SubSigList[0].sUnit = "";
        m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1.0000000;
        m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[105].SubSigList[0].nDataType = 4;
        m_RxMntSigList[105].SubSigList[0].enumValue.put(0, "非学习状态");
        m_RxMntSigList[105].SubSigList[0].enumValue.put(1, "学习状态");

        m_RxMntSigList[11].nLid = 0x26E;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "碳烟模拟计算质量";
        m_RxMntSigList[11].SubSigList[0].sUnit = "g";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
        // At 0.01 g per count, raw 2500 gives 25.00 g.
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.0100000;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.00000000;
        m_RxMntSigList[11].SubSigList[0].nDataType = 0;

        m_RxMntSigList[12].nLid = 0x277;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "发动机运行状态";
	    m_RxMntSigList[12].SubSigList[0].sUnit = "";
	    m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
	    m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
	    m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.0000000;
	    m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0.00000000;
	    m_RxMntSigList[12].SubSigList[0].nDataType = 0;

	    m_RxMntSigList[13].nLid = 0x278;
	    m_RxMntSigList[13].nSubSigCnt = 1;
	    m_RxMntSigList[13].SubSigList[0].sName = "车辆运行状态";
	    m_RxMntSigList[13].SubSigList[0].sUnit = "";
	    m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
	    m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
	    m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.0000000;
	    m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.00000000;
	    m_RxMntSigList[13].SubSigList[0].nDataType = 0;


       m_RxMntSigList[14].nLid = 0x274;
       m_RxMntSigList[14].nSubSigCnt = 1;
       m_RxMntSigList[14].SubSigList[0].sName = "激活再生的需求";
	   m_RxMntSigList[14].SubSigList[0].sUnit = "";
	   m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
	   m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
	   m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.0000000;
	   m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.00000000;
	   m_RxMntSigList[14].SubSigList[0].nDataType = 0;

      // This uses the same identifier and name as slot 14. Every field set here is written again
      // further down, so none of these values survive the method.
      m_RxMntSigList[15].nLid = 0x274;
      m_RxMntSigList[15].nSubSigCnt = 1;
      m_RxMntSigList[15].SubSigList[0].sName = "激活再生的需求";
	  m_RxMntSigList[15].SubSigList[0].sUnit = "";
	  m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
	  m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
	  m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0000000;
	  m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.00000000;
	  m_RxMntSigList[15].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[16].nLid = 0x275;
	  m_RxMntSigList[16].nSubSigCnt = 1;
	  m_RxMntSigList[16].SubSigList[0].sName = "再生中止状态";
		  m_RxMntSigList[16].SubSigList[0].sUnit = "";
		  m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
		  // Slots 16 to 21 and 0 to 5 are state values with type 0 and no texts, unlike the type-4
		  // blocks. Widths differ between them (8, 16 or 32 bits), so keep each one as set.
		  m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[16].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[17].nLid = 0x280;
	  m_RxMntSigList[17].nSubSigCnt = 1;
	  m_RxMntSigList[17].SubSigList[0].sName = "再生状态";
		  m_RxMntSigList[17].SubSigList[0].sUnit = "";
		  m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[17].SubSigList[0].nBitLength = 32;
		  m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[17].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[18].nLid = 0x27D;
	  m_RxMntSigList[18].nSubSigCnt = 1;
	  m_RxMntSigList[18].SubSigList[0].sName = "颗粒捕捉器再生所需的发动机运行状态";
		  m_RxMntSigList[18].SubSigList[0].sUnit = "";
		  m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[18].SubSigList[0].nBitLength = 32;
		  m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[18].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[19].nLid = 0x27e;
	  m_RxMntSigList[19].nSubSigCnt = 1;
	  m_RxMntSigList[19].SubSigList[0].sName = "颗粒捕捉器再生状态";
		  m_RxMntSigList[19].SubSigList[0].sUnit = "";
		  m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
		  m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[19].SubSigList[0].nDataType = 0;

	  // Slot 19 carries the same identifier 0x27e with the same 8-bit layout at bit 0. The two
	  // slots differ only in display name, so nLid alone does not tell them apart.
	  m_RxMntSigList[20].nLid = 0x27e;
	  m_RxMntSigList[20].nSubSigCnt = 1;
	  m_RxMntSigList[20].SubSigList[0].sName = "颗粒捕捉器成功再生状态";
		  m_RxMntSigList[20].SubSigList[0].sUnit = "";
		  m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[20].SubSigList[0].nBitLength = 8;
		  m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[20].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[21].nLid = 0x27B;
	  m_RxMntSigList[21].nSubSigCnt = 1;
	  m_RxMntSigList[21].SubSigList[0].sName = "颗粒捕捉器再生状态机";
		  m_RxMntSigList[21].SubSigList[0].sUnit = "";
		  m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1.0000000;
		  m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0.00000000;
		  m_RxMntSigList[21].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[22].nLid = 0x26C;
	  m_RxMntSigList[22].nSubSigCnt = 1;
	  m_RxMntSigList[22].SubSigList[0].sName = "内部排气温度控制设定值";
		  m_RxMntSigList[22].SubSigList[0].sUnit = "degC";
		  m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.1000000;
		  // Taking the value as raw × factor + offset, raw 2981 gives 298.1 − 273.14 = 24.96 degC,
		  // and raw 0 gives −273.14 degC. Slot 23 below uses the same scaling.
		  m_RxMntSigList[22].SubSigList[0].dbLinearOffset = -273.14000000;
		  m_RxMntSigList[22].SubSigList[0].nDataType = 0;

	  m_RxMntSigList[23].nLid = 0x26D;
	  m_RxMntSigList[23].nSubSigCnt = 1;
	  m_RxMntSigList[23].SubSigList[0].sName = "外部排气温度控制设定值";
		  m_RxMntSigList[23].SubSigList[0].sUnit = "degC";
		  m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
		  m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
		  m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 0.1000000;
		  m_RxMntSigList[23].SubSigList[0].dbLinearOffset = -273.14000000;
		  m_RxMntSigList[23].SubSigList[0].nDataType = 0;

    m_RxMntSigList[34].nLid = 0x19A;   // 驾驶员扭矩请求
    m_RxMntSigList[34].nSubSigCnt = 1;
    m_RxMntSigList[34].SubSigList[0].sName = "驾驶员扭矩请求";
    m_RxMntSigList[34].SubSigList[0].sUnit = "Nm";
    m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
    // This field is 32 bits wide, while slot 35's torque below uses 16. Both use 0.1 Nm per count,
    // so raw 2500 gives 250.0 Nm in either.
    m_RxMntSigList[34].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 0.1000000;
    m_RxMntSigList[34].SubSigList[0].dbLinearOffset = 0.00000000;
    m_RxMntSigList[34].SubSigList[0].nDataType = 0;

    m_RxMntSigList[35].nLid = 0x18A;   // 当前曲轴扭矩
    m_RxMntSigList[35].nSubSigCnt = 1;
    m_RxMntSigList[35].SubSigList[0].sName = "当前曲轴扭矩";
    m_RxMntSigList[35].SubSigList[0].sUnit = "Nm";
    m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[35].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 0.1000000;
    m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[35].SubSigList[0].nDataType = 0;


    m_RxMntSigList[37].nLid = 0x193;   // 空气量设定值
    m_RxMntSigList[37].nSubSigCnt = 1;
    m_RxMntSigList[37].SubSigList[0].sName = "空气量设定值";
    m_RxMntSigList[37].SubSigList[0].sUnit = "mg/Hub";
    m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[37].SubSigList[0].nBitLength = 16;
    // At 0.1 mg/Hub per count, raw 5000 gives 500.0 mg/Hub. Slot 38 uses the same scaling.
    m_RxMntSigList[37].SubSigList[0].dbLinearFactor =0.1000000;
    m_RxMntSigList[37].SubSigList[0].dbLinearOffset = 0.00000000;
    m_RxMntSigList[37].SubSigList[0].nDataType = 0;

    m_RxMntSigList[38].nLid = 0x108;   // 空气量控制偏差
    m_RxMntSigList[38].nSubSigCnt = 1;
    m_RxMntSigList[38].SubSigList[0].sName = "空气量控制偏差";
    m_RxMntSigList[38].SubSigList[0].sUnit = "mg/Hub";
    m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[38].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[38].SubSigList[0].dbLinearFactor =0.1000000;
    m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0.00000000;
    m_RxMntSigList[38].SubSigList[0].nDataType = 0;

    // Slot 15 was already filled above with identifier 0x274. This block writes every one of its
    // fields again, so when the method returns slot 15 holds 0x184, this name, type 4 and these
    // texts. If this block is moved above the earlier one, slot 15 ends up with 0x274, the earlier
    // name and type 0, while its map still keeps these texts.
    m_RxMntSigList[15].nLid = 0x184;
	m_RxMntSigList[15].nSubSigCnt = 1;
	m_RxMntSigList[15].SubSigList[0].sName = "空气量控制状态";
	m_RxMntSigList[15].SubSigList[0].sUnit = "";
	m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[15].SubSigList[0].nDataType = 0x0004;
	// This is the only slot that gets a fresh map in this method. Any texts put into slot 15's map
	// before this line are dropped. Every other slot adds to the map it already has, so that map
	// must be non-null or put throws NullPointerException.
	m_RxMntSigList[15].SubSigList[0].enumValue = new HashMap<>();
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x00, "正常工作");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x01, "Overrun");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x02, "换档");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x03, "长怠速");
	m_RxMntSigList[15].SubSigList[0].enumValue.put(0x04, "长期控制偏差过大");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x05, "空气流量传感器飘移补偿激活");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x06, "空气系统错误");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x07, "EGR阀报错");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x08, "TVA阀报错");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x09, "执行器功能受限");
    // Mixed-case hex keys are plain ints: 0x0a, 0x0B and 0x0c are 10, 11 and 12. The keys run from
    // 0x00 to 0x0c with no gap.
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x0a, "大气压过低");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x0B, "电池电压过低");
    m_RxMntSigList[15].SubSigList[0].enumValue.put(0x0c, "关闭EGR阀或者TVA阀");

    // Keys 0x0d to 0x17 go into slot 39's map, so slot 15's own texts stop at 0x0c. Slot 39 gets
    // no identifier, name, layout or type in this method, so its SubSigList[0] and map must exist
    // before this runs.
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x0d, "环境温度过低");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x0e, "环境温度过高");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x0f, "冷却液温度过低");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x10, "冷却液温度过高");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x11, "冷起动");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x12, "大油量");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x13, "再生模式");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x14, "内部扭矩过大");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x15, "外面控制干涉");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x16, "空滤堵塞1");
    m_RxMntSigList[39].SubSigList[0].enumValue.put(0x17, "空滤堵塞2");

    m_RxMntSigList[55].nLid = 0x18c;   // 当前实际扭矩比当前最大扭矩比
	m_RxMntSigList[55].nSubSigCnt = 1;
	m_RxMntSigList[55].SubSigList[0].sName = "当前实际扭矩比当前最大扭矩比";
	m_RxMntSigList[55].SubSigList[0].sUnit = "%";
	m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[55].SubSigList[0].nBitLength = 16;
	// 0.0122070 × 8192 ≈ 100.0, so 8192 counts map to about 100 % and 4096 counts to about 50 %.
	// The EGR and fan slots with unit % use the same factor.
	m_RxMntSigList[55].SubSigList[0].dbLinearFactor = 0.0122070;
	m_RxMntSigList[55].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[55].SubSigList[0].nDataType = 0;

	m_RxMntSigList[57].nLid = 0x215;    // 巡航控制按钮状态
	m_RxMntSigList[57].nSubSigCnt = 1;
	m_RxMntSigList[57].SubSigList[0].sName = "巡航控制按钮状态";
	m_RxMntSigList[57].SubSigList[0].sUnit = "";
	m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[57].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[57].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[57].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[57].SubSigList[0].nDataType = 0;

	m_RxMntSigList[58].nLid = 0x211;    // 巡航 “+”控制键原始值
	m_RxMntSigList[58].nSubSigCnt = 1;
	m_RxMntSigList[58].SubSigList[0].sName = "巡航 “+”控制键原始值";
	m_RxMntSigList[58].SubSigList[0].sUnit = "";
	m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[58].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[58].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[58].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[58].SubSigList[0].nDataType = 0;


	m_RxMntSigList[59].nLid = 0x212;    // 巡航关闭按钮状态
	m_RxMntSigList[59].nSubSigCnt = 1;
	m_RxMntSigList[59].SubSigList[0].sName = "巡航关闭按钮状态";
	m_RxMntSigList[59].SubSigList[0].sUnit = "";
	m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[59].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[59].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[59].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[59].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[59].SubSigList[0].enumValue.put(0, "巡航关");
	m_RxMntSigList[59].SubSigList[0].enumValue.put(1, "巡航开");

	m_RxMntSigList[60].nLid = 0x213;    // 巡航 “-”控制键原始值
	m_RxMntSigList[60].nSubSigCnt = 1;
	m_RxMntSigList[60].SubSigList[0].sName = "巡航 “-”控制键原始值";
	m_RxMntSigList[60].SubSigList[0].sUnit = "";
	m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[60].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[60].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[60].SubSigList[0].dbLinearOffset = 0.0;
	m_RxMntSigList[60].SubSigList[0].nDataType = 0;

	m_RxMntSigList[61].nLid = 0x214;    // 巡航重置键状态的诊断值
	m_RxMntSigList[61].nSubSigCnt = 1;
	m_RxMntSigList[61].SubSigList[0].sName = "巡航重置键状态的诊断值";
	m_RxMntSigList[61].SubSigList[0].sUnit = "";
	m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[61].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[61].SubSigList[0].dbLinearFactor = 1.0000000;
	m_RxMntSigList[61].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[61].SubSigList[0].nDataType = 0;

	m_RxMntSigList[62].nLid = 0x19B;    // 巡航状态
	m_RxMntSigList[62].nSubSigCnt = 1;
	m_RxMntSigList[62].SubSigList[0].sName = "巡航状态";
	m_RxMntSigList[62].SubSigList[0].sUnit = "";
	m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[62].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[62].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[62].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[62].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[62].SubSigList[0].enumValue.put(0, "巡航关闭");
	m_RxMntSigList[62].SubSigList[0].enumValue.put(1, "巡航进入standby状态");
	m_RxMntSigList[62].SubSigList[0].enumValue.put(2, "进入巡航");

	m_RxMntSigList[63].nLid = 0x19D;    // 巡航退出请求
	m_RxMntSigList[63].nSubSigCnt = 1;
	m_RxMntSigList[63].SubSigList[0].sName = "巡航退出请求";
	m_RxMntSigList[63].SubSigList[0].sUnit = "";
	m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[63].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[63].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[63].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[63].SubSigList[0].nDataType = 0x0004;
	// There is no entry for 0. Unless the map already held one, HashMap.get(0) on it returns null
	// for a raw 0.
	m_RxMntSigList[63].SubSigList[0].enumValue.put(1, "巡航立刻退出");
	m_RxMntSigList[63].SubSigList[0].enumValue.put(2, "巡航经time ramp退出");
	m_RxMntSigList[63].SubSigList[0].enumValue.put(3, "巡航经Slope ramp退出");

    m_RxMntSigList[64].nLid = 0x189;    // 驱动模块诊断释放状态
	m_RxMntSigList[64].nSubSigCnt = 1;
	m_RxMntSigList[64].SubSigList[0].sName = "驱动模块诊断释放状态";
	m_RxMntSigList[64].SubSigList[0].sUnit = "";
	m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
	// The field is 16 bits wide but has texts only for 0 to 6. Any other raw value has no entry in
	// the map.
	m_RxMntSigList[64].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[64].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[64].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[64].SubSigList[0].nDataType = 0x0004;
	m_RxMntSigList[64].SubSigList[0].enumValue.put(0, "ecu处于PREDRIVE状态");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(1, "ecu处于POSTDRIVE状态");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(2, "电池出现低电压");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(3, "电池出现高电压");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(4, "禁止powerstage and powerstage 诊断能");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(5, "电池电压校正系数不等于1");
	m_RxMntSigList[64].SubSigList[0].enumValue.put(6, "MoCSop 被激活");



	m_RxMntSigList[66].nLid = 0x21D;    // EGR阀实际位置
	m_RxMntSigList[66].nSubSigCnt = 1;
	m_RxMntSigList[66].SubSigList[0].sName = "EGR阀实际位置";
	m_RxMntSigList[66].SubSigList[0].sUnit = "%";
	m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[66].SubSigList[0].nBitLength = 16;
	// This uses the same % scaling as slot 55, where 8192 counts are about 100 %.
	m_RxMntSigList[66].SubSigList[0].dbLinearFactor = 0.0122070;
	m_RxMntSigList[66].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[66].SubSigList[0].nDataType = 0;

	m_RxMntSigList[67].nLid = 0x195;    // EGR阀位置
	m_RxMntSigList[67].nSubSigCnt = 1;
	m_RxMntSigList[67].SubSigList[0].sName = "EGR阀位置";
	m_RxMntSigList[67].SubSigList[0].sUnit = "%";
	m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[67].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[67].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[67].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[67].SubSigList[0].nDataType = 0;

   m_RxMntSigList[68].nLid = 0x217;    // EGR阀位置设定值
	m_RxMntSigList[68].nSubSigCnt = 1;
	m_RxMntSigList[68].SubSigList[0].sName = "EGR阀位置设定值";
	m_RxMntSigList[68].SubSigList[0].sUnit = "%";
	m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[68].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[68].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[68].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[68].SubSigList[0].nDataType = 0;

   m_RxMntSigList[69].nLid = 0x21B;    // EGR阀全关时自学习补偿
	m_RxMntSigList[69].nSubSigCnt = 1;
	m_RxMntSigList[69].SubSigList[0].sName = "EGR阀全关时自学习补偿";
	m_RxMntSigList[69].SubSigList[0].sUnit = "%";
	m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[69].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[69].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[69].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[69].SubSigList[0].nDataType = 0;


   m_RxMntSigList[70].nLid = 0x21C;    // EGR阀全开时自学习补偿
	m_RxMntSigList[70].nSubSigCnt = 1;
	m_RxMntSigList[70].SubSigList[0].sName = "EGR阀全开时自学习补偿";
	m_RxMntSigList[70].SubSigList[0].sUnit = "%";
	m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[70].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[70].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[70].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[70].SubSigList[0].nDataType = 0;

   m_RxMntSigList[71].nLid = 0x21A;    // EGR阀位置控制设定值
	m_RxMntSigList[71].nSubSigCnt = 1;
	m_RxMntSigList[71].SubSigList[0].sName = "EGR阀位置控制设定值";
	m_RxMntSigList[71].SubSigList[0].sUnit = "%";
	m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[71].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[71].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[71].SubSigList[0].nDataType = 0;

   m_RxMntSigList[72].nLid = 0x219;    // EGR阀位置控制偏差
	m_RxMntSigList[72].nSubSigCnt = 1;
	m_RxMntSigList[72].SubSigList[0].sName = "EGR阀位置控制偏差";
	m_RxMntSigList[72].SubSigList[0].sUnit = "%";
	m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[72].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[72].SubSigList[0].dbLinearFactor = 0.0122070;;
	m_RxMntSigList[72].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[72].SubSigList[0].nDataType = 0;

    m_RxMntSigList[0].nLid = 0x27C;   // 当前发动机运行状态
    m_RxMntSigList[0].nSubSigCnt = 1;
    m_RxMntSigList[0].SubSigList[0].sName = "当前发动机运行状态";
    m_RxMntSigList[0].SubSigList[0].sUnit = "";
    m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[0].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1.0000000000;
    m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[0].SubSigList[0].nDataType = 0;

    m_RxMntSigList[1].nLid = 0x272; // 废气温度控制状态
    m_RxMntSigList[1].nSubSigCnt = 1;
    m_RxMntSigList[1].SubSigList[0].sName = "废气温度控制状态";
    m_RxMntSigList[1].SubSigList[0].sUnit = "";
    m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0000000000;
    m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[1].SubSigList[0].nDataType = 0;

    m_RxMntSigList[2].nLid = 0x276; // 碳烟模拟计算激活
    m_RxMntSigList[2].nSubSigCnt = 1;
    m_RxMntSigList[2].SubSigList[0].sName = "碳烟模拟计算激活";
    m_RxMntSigList[2].SubSigList[0].sUnit = "";
    m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[2].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1.0000000000;
    m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[2].SubSigList[0].nDataType = 0;

	m_RxMntSigList[3].nLid = 0x273; //再生次数
    m_RxMntSigList[3].nSubSigCnt = 1;
    m_RxMntSigList[3].SubSigList[0].sName = "再生次数";
    m_RxMntSigList[3].SubSigList[0].sUnit = "";
    m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[3].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[3].SubSigList[0].nDataType = 0;

    m_RxMntSigList[4].nLid = 0x26A; // 再生锁状态
    m_RxMntSigList[4].nSubSigCnt = 1;
    m_RxMntSigList[4].SubSigList[0].sName = "再生锁状态";
    m_RxMntSigList[4].SubSigList[0].sUnit = "";
    m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[4].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[4].SubSigList[0].nDataType = 0;

    m_RxMntSigList[5].nLid = 0x269 ; //选择发动机运行模式
    m_RxMntSigList[5].nSubSigCnt = 1;
    m_RxMntSigList[5].SubSigList[0].sName = "选择发动机运行模式";
    m_RxMntSigList[5].SubSigList[0].sUnit = "";
    m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[5].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[5].SubSigList[0].nDataType = 0;

    m_RxMntSigList[80].nLid = 0x196; //凸轮轴信号有干扰或信号丢失状态Debounce次数累计计算
    m_RxMntSigList[80].nSubSigCnt = 1;
    m_RxMntSigList[80].SubSigList[0].sName = "凸轮轴信号有干扰或信号丢失状态Debounce次数累计计算";
    m_RxMntSigList[80].SubSigList[0].sUnit = "";
    m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[80].SubSigList[0].nBitLength = 16;
    // 0.0166667 is about one sixtieth, so 60 counts give about 1.0 and 120 counts about 2.0. A raw
    // value that is not a multiple of 60 scales to a fractional count. Slot 81 uses the same
    // factor.
    m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 0.0166667;
    m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[80].SubSigList[0].nDataType = 0;

    m_RxMntSigList[81].nLid = 0x263; //凸轮轴信号丢失的debounce累计次数
    m_RxMntSigList[81].nSubSigCnt = 1;
    m_RxMntSigList[81].SubSigList[0].sName = "凸轮轴信号丢失的debounce累计次数";
    m_RxMntSigList[81].SubSigList[0].sUnit = "";
    m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[81].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 0.0166667;
    m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[81].SubSigList[0].nDataType = 0;

    m_RxMntSigList[82].nLid = 0x207; //凸轮轴偏差报错debounce次数累计计算
    m_RxMntSigList[82].nSubSigCnt = 1;
    m_RxMntSigList[82].SubSigList[0].sName = "凸轮轴偏差报错debounce次数累计计算";
    m_RxMntSigList[82].SubSigList[0].sUnit = "";
    m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[82].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.00000000000;
    m_RxMntSigList[82].SubSigList[0].nDataType = 0;

	m_RxMntSigList[83].nLid = 0x136; //凸轮轴信号与曲轴信号偏差
    m_RxMntSigList[83].nSubSigCnt = 1;
    m_RxMntSigList[83].SubSigList[0].sName = "凸轮轴信号与曲轴信号偏差";
    m_RxMntSigList[83].SubSigList[0].sUnit = "degCrs";
    m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[83].SubSigList[0].nBitLength = 32;
    // 0.0219727 × 16384 ≈ 360.0, so 16384 counts span one full 360 degCrs turn and 4096 counts are
    // about 90.0. Slots 84 and 93 use the same factor.
    m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 0.0219727;
    m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[83].SubSigList[0].nDataType = 0;

    m_RxMntSigList[84].nLid = 0x205; //凸轮轴偏差
    m_RxMntSigList[84].nSubSigCnt = 1;
    m_RxMntSigList[84].SubSigList[0].sName = "凸轮轴偏差";
    m_RxMntSigList[84].SubSigList[0].sUnit = "degCrs";
    m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[84].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 0.0219727;
    m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[84].SubSigList[0].nDataType = 0;

    m_RxMntSigList[85].nLid = 0x262; //凸轮轴诊断状态
    m_RxMntSigList[85].nSubSigCnt = 1;
    m_RxMntSigList[85].SubSigList[0].sName = "凸轮轴诊断状态";
    m_RxMntSigList[85].SubSigList[0].sUnit = "";
    m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[85].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[85].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[85].SubSigList[0].enumValue.put(0, "诊断功能不激活");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(1, "诊断模式匹配诊断中");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(2, "诊断凸轮轴信号");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(3, "凸轮轴信号丢失，进入debounce计算");
    m_RxMntSigList[85].SubSigList[0].enumValue.put(4, "有报错产生后停止诊断");

    // This has the same display name as slot 83, but here the value is an 8-bit enum with no unit,
    // while slot 83 is a 32-bit angle in degCrs.
    m_RxMntSigList[86].nLid = 0x206; //凸轮轴信号与曲轴信号偏差
    m_RxMntSigList[86].nSubSigCnt = 1;
    m_RxMntSigList[86].SubSigList[0].sName = "凸轮轴信号与曲轴信号偏差";
    m_RxMntSigList[86].SubSigList[0].sUnit = "";
    m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[86].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[86].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[86].SubSigList[0].enumValue.put(0, "找到第一个等距segment");
    m_RxMntSigList[86].SubSigList[0].enumValue.put(1, "开始计算角度偏差");

    m_RxMntSigList[87].nLid = 0x261;  //凸轮轴信号与曲轴信号偏差过大报错状态
    m_RxMntSigList[87].nSubSigCnt = 1;
    m_RxMntSigList[87].SubSigList[0].sName = "凸轮轴信号与曲轴信号偏差过大报错状态";
    m_RxMntSigList[87].SubSigList[0].sUnit = "";
    m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[87].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[87].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[87].SubSigList[0].enumValue.put(0, "未计算凸轮轴偏差");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(1, "已计算凸轮轴偏差，但未找到等距离segment");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(2, "已计算凸轮轴偏差，但等距离segment数量过少");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(3, "已计算凸轮轴偏差，但第一个edge超出合理范围");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(4, "偏差计算值超出合理范围");
    m_RxMntSigList[87].SubSigList[0].enumValue.put(5, "凸轮轴偏差错误重置");

    m_RxMntSigList[88].nLid = 0x203; //曲轴信号丢失debounce次数累计计算
    m_RxMntSigList[88].nSubSigCnt = 1;
    m_RxMntSigList[88].SubSigList[0].sName = "曲轴信号丢失debounce次数累计计算";
    m_RxMntSigList[88].SubSigList[0].sUnit = "";
    m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[88].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[88].SubSigList[0].nDataType = 0;

    m_RxMntSigList[89].nLid = 0x204; // 曲轴信号报错debounce 次数累计计算
    m_RxMntSigList[89].nSubSigCnt = 1;
    m_RxMntSigList[89].SubSigList[0].sName = "曲轴信号报错debounce 次数累计计算";
    m_RxMntSigList[89].SubSigList[0].sUnit = "";
    m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[89].SubSigList[0].nDataType = 0;

    m_RxMntSigList[90].nLid = 0x202; // 曲轴诊断状态
    m_RxMntSigList[90].nSubSigCnt = 1;
    m_RxMntSigList[90].SubSigList[0].sName = "曲轴诊断状态";
    m_RxMntSigList[90].SubSigList[0].sUnit = "";
    m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[90].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[90].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[90].SubSigList[0].enumValue.put(0, "关闭诊断功能");
    m_RxMntSigList[90].SubSigList[0].enumValue.put(1, "开启诊断功能");

    m_RxMntSigList[91].nLid = 0x201; // 曲轴信号状态
    m_RxMntSigList[91].nSubSigCnt = 1;
    m_RxMntSigList[91].SubSigList[0].sName = "曲轴信号状态";
    m_RxMntSigList[91].SubSigList[0].sUnit = "";
    m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[91].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[91].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[91].SubSigList[0].enumValue.put(0, "重置");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(1, "暂停");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(2, "尚未找到GAP");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(3, "找到GAP");
    m_RxMntSigList[91].SubSigList[0].enumValue.put(4, "Limp home模式");

    m_RxMntSigList[92].nLid = 0x200; // 曲轴当前tooth-time
    m_RxMntSigList[92].nSubSigCnt = 1;
    m_RxMntSigList[92].SubSigList[0].sName = "曲轴当前tooth-time";
    m_RxMntSigList[92].SubSigList[0].sUnit = "us";
    m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[92].SubSigList[0].nBitLength = 32;
    // At 0.4 us per count, raw 2500 gives 1000 us.
    m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 0.4000000;
    m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[92].SubSigList[0].nDataType = 0;

    m_RxMntSigList[93].nLid =0x260; // 同步偏差
    m_RxMntSigList[93].nSubSigCnt = 1;
    m_RxMntSigList[93].SubSigList[0].sName = "同步偏差";
    m_RxMntSigList[93].SubSigList[0].sUnit = "degCrs";
    m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[93].SubSigList[0].nBitLength = 32;
    m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 0.0219727;
    m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[93].SubSigList[0].nDataType = 0;


	m_RxMntSigList[108].nLid = 0x1F8;         // 风扇继电器设定值
    m_RxMntSigList[108].nSubSigCnt = 1;
    m_RxMntSigList[108].SubSigList[0].sName = "风扇继电器设定值";
    m_RxMntSigList[108].SubSigList[0].sUnit = "%";
    m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[108].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 0.0122070;
    m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[108].SubSigList[0].nDataType = 0;

	m_RxMntSigList[110].nLid = 0x190;     // 油水传感器状态
    m_RxMntSigList[110].nSubSigCnt = 1;
    m_RxMntSigList[110].SubSigList[0].sName = "油水传感器状态";
    m_RxMntSigList[110].SubSigList[0].sUnit = "";
    m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[110].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[110].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[110].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[110].SubSigList[0].enumValue.put(0, "油水传感器有故障");
    m_RxMntSigList[110].SubSigList[0].enumValue.put(1, "油水传感器OK");


	m_RxMntSigList[117].nLid = 0x1E3;     // 预热赛加热退出状态
    m_RxMntSigList[117].nSubSigCnt = 1;
    m_RxMntSigList[117].SubSigList[0].sName = "预热赛加热退出状态";
    m_RxMntSigList[117].SubSigList[0].sUnit = "";
    m_RxMntSigList[117].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[117].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[117].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[117].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[117].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[117].SubSigList[0].enumValue.put(0, "正常状态");
    m_RxMntSigList[117].SubSigList[0].enumValue.put(1, "加热中断");


	m_RxMntSigList[118].nLid = 0x23A;  // 启动开始前预热塞加热时间
    m_RxMntSigList[118].nSubSigCnt = 1;
    m_RxMntSigList[118].SubSigList[0].sName = "启动开始前预热塞加热时间";
    m_RxMntSigList[118].SubSigList[0].sUnit = "ms";
    m_RxMntSigList[118].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[118].SubSigList[0].nBitLength = 16;
    // At 100 ms per count, raw 50 gives 5000 ms. The largest 16-bit raw value, 65535, gives
    // 6553500 ms. Slot 119 uses the same scaling.
    m_RxMntSigList[118].SubSigList[0].dbLinearFactor = 100.0000000;
    m_RxMntSigList[118].SubSigList[0].dbLinearOffset = 0.0000000;
    m_RxMntSigList[118].SubSigList[0].nDataType = 0;

	m_RxMntSigList[119].nLid = 0x23B;  //  启动完成后预热塞加热时间
    m_RxMntSigList[119].nSubSigCnt = 1;
    m_RxMntSigList[119].SubSigList[0].sName = "启动完成后预热塞加热时间";
    m_RxMntSigList[119].SubSigList[0].sUnit = "ms";
    m_RxMntSigList[119].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[119].SubSigList[0].nBitLength = 16;
    m_RxMntSigList[119].SubSigList[0].dbLinearFactor = 100.0000000;
    m_RxMntSigList[119].SubSigList[0].dbLinearOffset = 0.0000;
    m_RxMntSigList[119].SubSigList[0].nDataType = 0;

	m_RxMntSigList[121].nLid = 0x112;  //  预热灯状态
    m_RxMntSigList[121].nSubSigCnt = 1;
    m_RxMntSigList[121].SubSigList[0].sName = "预热灯状态";
    m_RxMntSigList[121].SubSigList[0].sUnit = "";
    m_RxMntSigList[121].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[121].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[121].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[121].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[121].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[121].SubSigList[0].enumValue.put(0, "预热灯状态信号为关");
    m_RxMntSigList[121].SubSigList[0].enumValue.put(1, "预热灯状态信号为开");


	m_RxMntSigList[122].nLid = 0x113;  //  预热塞激活状态
    m_RxMntSigList[122].nSubSigCnt = 1;
    m_RxMntSigList[122].SubSigList[0].sName = "预热塞激活状态";
    m_RxMntSigList[122].SubSigList[0].sUnit = "";
    m_RxMntSigList[122].SubSigList[0].nBitOffset = 0;
    m_RxMntSigList[122].SubSigList[0].nBitLength = 8;
    m_RxMntSigList[122].SubSigList[0].dbLinearFactor = 1.0000000;
    m_RxMntSigList[122].SubSigList[0].dbLinearOffset = 0.00000;
    m_RxMntSigList[122].SubSigList[0].nDataType = 0x0004;
    m_RxMntSigList[122].SubSigList[0].enumValue.put(0, "预热塞工作控制信号为关");
    m_RxMntSigList[122].SubSigList[0].enumValue.put(1, "预热塞工作控制信号为开");

	m_RxMntSigList[134].nLid = 0x1A0;         // 增压压力偏差
	m_RxMntSigList[134].nSubSigCnt = 1;
	m_RxMntSigList[134].SubSigList[0].sName = "增压压力偏差";
	m_RxMntSigList[134].SubSigList[0].sUnit = "hPa";
	m_RxMntSigList[134].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[134].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[134].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[134].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[134].SubSigList[0].nDataType = 0;

	m_RxMntSigList[139].nLid = 0x22D;         //再生锁状态下的行驶里程
	m_RxMntSigList[139].nSubSigCnt = 1;
	m_RxMntSigList[139].SubSigList[0].sName = "再生锁状态下的行驶里程";
	m_RxMntSigList[139].SubSigList[0].sUnit = "m";
	m_RxMntSigList[139].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[139].SubSigList[0].nBitLength = 32;
	// With factor 1.0 and no offset, the raw count is the distance in metres. Slots 140 and 141
	// are laid out the same way.
	m_RxMntSigList[139].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[139].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[139].SubSigList[0].nDataType = 0;

	m_RxMntSigList[140].nLid = 0x22E;          // DPF上次再生后行驶里程
	m_RxMntSigList[140].nSubSigCnt = 1;
	m_RxMntSigList[140].SubSigList[0].sName = "DPF上次再生后行驶里程";
	m_RxMntSigList[140].SubSigList[0].sUnit = "m";
	m_RxMntSigList[140].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[140].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[140].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[140].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[140].SubSigList[0].nDataType = 0;

	m_RxMntSigList[141].nLid = 0x1EE;          // 全部行驶里程
	m_RxMntSigList[141].nSubSigCnt = 1;
	m_RxMntSigList[141].SubSigList[0].sName = "全部行驶里程";
	m_RxMntSigList[141].SubSigList[0].sUnit = "m";
	m_RxMntSigList[141].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[141].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[141].SubSigList[0].dbLinearFactor = 1.0000000;;
	m_RxMntSigList[141].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[141].SubSigList[0].nDataType = 0;

	m_RxMntSigList[142].nLid = 0x22F;          // 促发颗粒捕集器再生的碳烟量
	m_RxMntSigList[142].nSubSigCnt = 1;
	m_RxMntSigList[142].SubSigList[0].sName = "促发颗粒捕集器再生的碳烟量";
	m_RxMntSigList[142].SubSigList[0].sUnit = "";
	m_RxMntSigList[142].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[142].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[142].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[142].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[142].SubSigList[0].nDataType = 0;

	m_RxMntSigList[145].nLid = 0x268;          // 颗粒捕集器再生状态
	m_RxMntSigList[145].nSubSigCnt = 1;
	m_RxMntSigList[145].SubSigList[0].sName = "颗粒捕集器再生状态";
	m_RxMntSigList[145].SubSigList[0].sUnit = "";
	m_RxMntSigList[145].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[145].SubSigList[0].nBitLength = 32;
	m_RxMntSigList[145].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[145].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[145].SubSigList[0].nDataType = 0;

	m_RxMntSigList[152].nLid = 0x16A;          // 发动机启动扭矩
	m_RxMntSigList[152].nSubSigCnt = 1;
	m_RxMntSigList[152].SubSigList[0].sName = "发动机启动扭矩";
	m_RxMntSigList[152].SubSigList[0].sUnit = "Nm";
	m_RxMntSigList[152].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[152].SubSigList[0].nBitLength = 16;
	m_RxMntSigList[152].SubSigList[0].dbLinearFactor = 0.1000000;
	m_RxMntSigList[152].SubSigList[0].dbLinearOffset = 0.00000000;
	m_RxMntSigList[152].SubSigList[0].nDataType = 0;

	m_RxMntSigList[158].nLid = 0x198;         // 当前挡位
	m_RxMntSigList[158].nSubSigCnt = 1;
	m_RxMntSigList[158].SubSigList[0].sName = "当前挡位";
	m_RxMntSigList[158].SubSigList[0].sUnit = "";
	m_RxMntSigList[158].SubSigList[0].nBitOffset = 0;
	m_RxMntSigList[158].SubSigList[0].nBitLength = 8;
	m_RxMntSigList[158].SubSigList[0].dbLinearFactor = 1.0;
	m_RxMntSigList[158].SubSigList[0].dbLinearOffset = 0.00000;
	m_RxMntSigList[158].SubSigList[0].nDataType = 0;


}
}
