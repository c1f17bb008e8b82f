/*
 * Drives diagnostics for one engine control unit over CAN through a VCI protocol service. The
 * constructor builds fixed tables, InitServcie opens the link, and the public methods then read
 * identification values, live data and fault codes, or clear faults. Each public call goes through
 * a private request helper that writes a request into the shared ucTxData buffer, sends it, and
 * parses the reply left in ucRxData, so only one request may be in flight at a time.
 * m_bInitSuccess is set only when every setup step succeeds and is cleared by ExitService; it
 * gates every read and the clear.
 */
package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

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
import java.util.List;

public class EcuEDC17CS162  extends Ecu
{
	public static final String TAG = "DiagService";
	/**
	 * Count of slots in both DTC arrays. The table filled in InitSetDiagData uses every index from
	 * 0 to 194, and ReadDtc scans all of them when looking up a code.
	 */
	public static final int nDtcListSize = 195;
	/**
	 * Count of identification entries. ReadEcuId sends one read per entry, so this also sets how
	 * many rows that method returns after setup.
	 */
	public static final int nEcuIdListSize = 4;
	/**
	 * Starts at 81 to size the live-data array. ReadData overwrites it with the current array
	 * length on each call, so it follows an array swapped in through setM_RxMntSigList.
	 */
	public int nMntSigListSize = 81;
	/**
	 * Set true only at the end of a fully successful InitServcie and cleared by ExitService.
	 * ReadEcuId, ReadDtc, ClearDtc and ReadData check it before touching diagService, which stays
	 * null until InitServcie runs.
	 */
	private boolean m_bInitSuccess = false;
	/**
	 * Request buffer shared by every Diag_ helper. Each request overwrites its first bytes, and
	 * the pending-reply loops compute the expected reply byte from ucTxData[0], so nothing may
	 * write here while a request is being answered.
	 */
	public byte ucTxData[] = new byte[1024];
	/**
	 * Reply buffer refilled by each GetCanDiagData call; a reply must be parsed before the next
	 * request. Its 1024-byte length also caps the copies in Diag_ReadECUID and Diag_ReadECUData,
	 * which never take more than ucRxData.length - 3 data bytes.
	 */
	public byte ucRxData[] = new byte[1024];
	/**
	 * Identification table: each entry pairs a LID with a display name, unit and decode type.
	 * ReadEcuId writes the decoded text back into sContent, so the array also holds the last
	 * result.
	 */
	public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];
	/**
	 * Live-data table, one entry per LID with a single sub-signal. Its layout fields drive the bit
	 * extraction and scaling in ReadData, and the whole array may be replaced by
	 * setM_RxMntSigList.
	 */
	public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];
	/**
	 * Lookup table from a 24-bit fault code to a display name. ReadDtc matches each code read from
	 * the ECU against it.
	 */
	private CDtc m_TotalDtcList[] = new CDtc[nDtcListSize];
	public CDtc m_RxDtcList[] = new CDtc[nDtcListSize];
	/**
	 * Created by InitServcie, and every Diag_ helper calls through it. The helpers therefore run
	 * only after that call, which the m_bInitSuccess checks in the public methods ensure.
	 */
	VciDiagProtocolService diagService = null;

	/**
	 * Builds all tables at construction, so ReadDataTitle and the fault-name lookup work before
	 * any connection is opened.
	 */
	public EcuEDC17CS162() {
		this.InitSetDiagData();
	}
	
	/**
	 * Fills the three tables in place. It allocates every element, then writes fixed LIDs, names,
	 * units, bit layouts, scale factors, decode types and the fault-code names. Every index
	 * written below must lie inside the sizes given by the constants and nMntSigListSize, so
	 * adding an entry means raising the matching size first.
	 */
	private void InitSetDiagData() {
		for (int i = 0; i < nEcuIdListSize; i++) {
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}

		// The code below writes SubSigList[0] right after this allocation, so CDiagMntSignal's
		// constructor has to create that first sub-signal object.
		for (int i = 0; i < nMntSigListSize; i++) {
			m_RxMntSigList[i] = new CDiagMntSignal();
		}

		// Each DTC slot starts with code 0, so every slot holds a defined value before the table
		// below fills it.
		for (int i = 0; i < nDtcListSize; i++) {
			m_TotalDtcList[i] = new CDtc();
			m_RxDtcList[i] = new CDtc();
			m_TotalDtcList[i].nDtc = 0;
			m_RxDtcList[i].nDtc = 0;
		}

		// ReadEcuId decodes type 1 entries as one character per byte. sContent holds "--" until a
		// read succeeds, and is set back to "--" after a failed read.
		m_RxEcuIdList[0].sName = "EIN";
		// Diag_ReadECUID always sends the LID as two bytes, high byte first, so 0x87 goes out as
		// 0x00 0x87.
		m_RxEcuIdList[0].nLID = 0x87;  //EIN 
		m_RxEcuIdList[0].sContent = "--";
		m_RxEcuIdList[0].sUnit = "";
		m_RxEcuIdList[0].nDataType = 1;
		m_RxEcuIdList[0].nBitOffset = 0;
		m_RxEcuIdList[0].nBitLen = 0;
		
		m_RxEcuIdList[1].sName = "CALID";
		// 0xF804 goes out as 0xF8 0x04. ReadEcuId never consults the bit offset and bit length
		// fields; it decodes the whole data part of the reply.
		m_RxEcuIdList[1].nLID = 0xF804;  //CALID 
		m_RxEcuIdList[1].sContent = "--";
		m_RxEcuIdList[1].sUnit = "";
		m_RxEcuIdList[1].nDataType = 1;
		m_RxEcuIdList[1].nBitOffset = 0;
		m_RxEcuIdList[1].nBitLen = 0;

		m_RxEcuIdList[2].sName = "VIN";
		m_RxEcuIdList[2].nLID = 0xF802;  //VIN 
		m_RxEcuIdList[2].sContent = "--";
		m_RxEcuIdList[2].sUnit = "";
		m_RxEcuIdList[2].nDataType = 1;
		m_RxEcuIdList[2].nBitOffset = 0;
		m_RxEcuIdList[2].nBitLen = 0;

		m_RxEcuIdList[3].sName = "参考扭矩";
		m_RxEcuIdList[3].nLID = 0xF463;  //参考扭矩 
		m_RxEcuIdList[3].sContent = "--";
		m_RxEcuIdList[3].sUnit = "";
		// Type 4 makes ReadEcuId combine the first two data bytes big-endian into one decimal
		// number. For example, bytes 0x01 0xF4 give 256 + 244 = 500.
		m_RxEcuIdList[3].nDataType = 4;
		m_RxEcuIdList[3].nBitOffset = 0;
		m_RxEcuIdList[3].nBitLen = 0;
		
		// Each live-data entry has one sub-signal that starts at bit 0 of the data bytes. With 16
		// bits and type 8, ReadData reads the value as a signed 16-bit number, multiplies it by
		// dbLinearFactor and adds dbLinearOffset. Raw 1000 here gives 1000 * 0.25 = "250.00".
		m_RxMntSigList[0].nLid = 0x1005;
		m_RxMntSigList[0].nSubSigCnt = 1;
		m_RxMntSigList[0].SubSigList[0].sName = "发动机进气量";
		m_RxMntSigList[0].SubSigList[0].sUnit = "Kg/h";
		m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[0].SubSigList[0].dbLinearFactor  = (0.25);
		m_RxMntSigList[0].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[0].SubSigList[0].nDataType = 8;
		
		
		m_RxMntSigList[1].nLid = 0x1006;
		m_RxMntSigList[1].nSubSigCnt = 1;
		m_RxMntSigList[1].SubSigList[0].sName = "每气缸进气量";
		m_RxMntSigList[1].SubSigList[0].sUnit = "mg/Hub";
		m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
		// Factor 0.5: raw 900 shows as "450.00".
		m_RxMntSigList[1].SubSigList[0].dbLinearFactor  = (0.5);
		m_RxMntSigList[1].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[1].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[2].nLid = 0x1011;
		m_RxMntSigList[2].nSubSigCnt = 1;
		m_RxMntSigList[2].SubSigList[0].sName = "加速踏板位置";
		m_RxMntSigList[2].SubSigList[0].sUnit = "%";
		m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
		// Raw 8192 * 0.01220703125 is exactly 100 and shows as "100.00"; raw 4096 gives "50.00".
		m_RxMntSigList[2].SubSigList[0].dbLinearFactor  = (0.01220703125);
		m_RxMntSigList[2].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[2].SubSigList[0].nDataType = 8;

		m_RxMntSigList[3].nLid = 0x100E;
		m_RxMntSigList[3].nSubSigCnt = 1;
		m_RxMntSigList[3].SubSigList[0].sName = "加速踏板1电压信号";
		m_RxMntSigList[3].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
		// Voltage entries use factor 0.2, so raw 12500 shows as "2500.00" mV.
		m_RxMntSigList[3].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[3].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[3].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[4].nLid = 0x100F;
		m_RxMntSigList[4].nSubSigCnt = 1;
		m_RxMntSigList[4].SubSigList[0].sName = "加速踏板2电压信号";
		m_RxMntSigList[4].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[4].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[4].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[4].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[5].nLid = 0x0197;
		m_RxMntSigList[5].nSubSigCnt = 1;
		m_RxMntSigList[5].SubSigList[0].sName = "废气流量";
		m_RxMntSigList[5].SubSigList[0].sUnit = "Kg/h";
		m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[5].SubSigList[0].dbLinearFactor  = (0.25);
		m_RxMntSigList[5].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[5].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[6].nLid = 0x010A;
		m_RxMntSigList[6].nSubSigCnt = 1;
		m_RxMntSigList[6].SubSigList[0].sName = "颗粒过滤器中废气体积流量计算值";
		m_RxMntSigList[6].SubSigList[0].sUnit = "m^3/h";
		m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
		// A 32-bit field with type 0 goes to the final scaling branch in ReadData, which scales
		// the full int with no short cast. Raw 500 * 0.2 gives "100.00".
		m_RxMntSigList[6].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[6].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[6].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[6].SubSigList[0].nDataType = 0;

		m_RxMntSigList[7].nLid = 0x0131;
		m_RxMntSigList[7].nSubSigCnt = 1;
		m_RxMntSigList[7].SubSigList[0].sName = "输出扭矩";
		m_RxMntSigList[7].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
		// A 32-bit length makes the mask loop in ReadData add 1<<0 through 1<<31. The sum wraps to
		// -1, which has all bits set, so the whole value passes the mask; with factor 1, raw 350
		// shows as "350.00".
		m_RxMntSigList[7].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[7].SubSigList[0].dbLinearFactor  = (1.0);
		m_RxMntSigList[7].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[7].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[8].nLid = 0x0132;
		m_RxMntSigList[8].nSubSigCnt = 1;
		m_RxMntSigList[8].SubSigList[0].sName = "内部扭矩";
		m_RxMntSigList[8].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
		// 16 bits, factor 0.1: raw 0xFFF6 is read as short -10 and shows as "-1.00".
		m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[8].SubSigList[0].dbLinearFactor  = (0.1);
		m_RxMntSigList[8].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[8].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[9].nLid = 0x10D1;
		m_RxMntSigList[9].nSubSigCnt = 1;
		m_RxMntSigList[9].SubSigList[0].sName = "空气量设定值";
		m_RxMntSigList[9].SubSigList[0].sUnit = "mg/Hub";
		m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[9].SubSigList[0].dbLinearFactor  = (0.5);
		m_RxMntSigList[9].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[9].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[10].nLid = 0x10D5;
		m_RxMntSigList[10].nSubSigCnt = 1;
		m_RxMntSigList[10].SubSigList[0].sName = "空气量控制状态";
		m_RxMntSigList[10].SubSigList[0].sUnit = "";
		m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[10].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[10].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[10].SubSigList[0].dbLinearOffset = (0);
		// Type 11 prints the masked value as at least two upper-case hex digits with no scaling,
		// so raw 0x05 shows as "05".
		m_RxMntSigList[10].SubSigList[0].nDataType = 11;
		
		m_RxMntSigList[11].nLid = 0x1052;
		m_RxMntSigList[11].nSubSigCnt = 1;
		m_RxMntSigList[11].SubSigList[0].sName = "预热状态";
		m_RxMntSigList[11].SubSigList[0].sUnit = "";
		m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[11].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[11].SubSigList[0].dbLinearOffset = (0);
		// Type 10 prints the raw value in decimal with no factor or offset, so an 8-bit field
		// shows 0 to 255.
		m_RxMntSigList[11].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[12].nLid = 0x0210;
		m_RxMntSigList[12].nSubSigCnt = 1;
		m_RxMntSigList[12].SubSigList[0].sName = "进气量模型值";
		m_RxMntSigList[12].SubSigList[0].sUnit = "kg/h";
		m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
		// Type 10 on a 32-bit field prints the whole int in decimal. That branch never applies the
		// factor given here.
		m_RxMntSigList[12].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[12].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[12].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[12].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[13].nLid = 0x109D;
		m_RxMntSigList[13].nSubSigCnt = 1;
		m_RxMntSigList[13].SubSigList[0].sName = "进气支管上游进气压力";
		m_RxMntSigList[13].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[13].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[13].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[13].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[14].nLid = 0x109A;
		m_RxMntSigList[14].nSubSigCnt = 1;
		m_RxMntSigList[14].SubSigList[0].sName = "进气支管上游进气温度";
		m_RxMntSigList[14].SubSigList[0].sUnit = "deg C";
		m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[14].SubSigList[0].dbLinearFactor  = (0.1);
		// Temperatures use factor 0.1 and offset -273.14: raw 2932 gives 293.2 - 273.14 = "20.06".
		m_RxMntSigList[14].SubSigList[0].dbLinearOffset = (-273.14);
		m_RxMntSigList[14].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[15].nLid = 0x100D;
		m_RxMntSigList[15].nSubSigCnt = 1;
		m_RxMntSigList[15].SubSigList[0].sName = "电池电压";
		m_RxMntSigList[15].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
		// Factor 20: raw 1200 shows as "24000.00" mV.
		m_RxMntSigList[15].SubSigList[0].dbLinearFactor  = (20.0);
		m_RxMntSigList[15].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[15].SubSigList[0].nDataType = 8;

		m_RxMntSigList[16].nLid = 0x1016;
		m_RxMntSigList[16].nSubSigCnt = 1;
		m_RxMntSigList[16].SubSigList[0].sName = "主刹车开关状态";
		m_RxMntSigList[16].SubSigList[0].sUnit = "";
		m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[16].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[16].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[16].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[16].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[17].nLid = 0x1028;
		m_RxMntSigList[17].nSubSigCnt = 1;
		m_RxMntSigList[17].SubSigList[0].sName = "冷却水温度";
		m_RxMntSigList[17].SubSigList[0].sUnit = "deg C";
		m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[17].SubSigList[0].dbLinearFactor  = (0.1);
		m_RxMntSigList[17].SubSigList[0].dbLinearOffset = (-273.14);
		m_RxMntSigList[17].SubSigList[0].nDataType = 8;

		m_RxMntSigList[18].nLid = 0x1027;
		m_RxMntSigList[18].nSubSigCnt = 1;
		m_RxMntSigList[18].SubSigList[0].sName = "冷却水温度传感器电压";
		m_RxMntSigList[18].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[18].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[18].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[18].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[18].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[19].nLid = 0x1131;
		m_RxMntSigList[19].nSubSigCnt = 1;
		m_RxMntSigList[19].SubSigList[0].sName = "当前发动机运行状态";
		m_RxMntSigList[19].SubSigList[0].sUnit = "";
		m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[19].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[19].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[19].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[19].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[20].nLid = 0x0138;
		m_RxMntSigList[20].nSubSigCnt = 1;
		m_RxMntSigList[20].SubSigList[0].sName = "限扭状态";
		m_RxMntSigList[20].SubSigList[0].sUnit = "";
		m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[20].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[20].SubSigList[0].dbLinearOffset = (0);
		// Type 12 prints the 16-bit value as at least four upper-case hex digits, so raw 0x0010
		// shows as "0010".
		m_RxMntSigList[20].SubSigList[0].nDataType = 12;
		
		m_RxMntSigList[21].nLid = 0x10D6;
		m_RxMntSigList[21].nSubSigCnt = 1;
		m_RxMntSigList[21].SubSigList[0].sName = "发动机状态";
		m_RxMntSigList[21].SubSigList[0].sUnit = "";
		m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[21].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[21].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[21].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[21].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[22].nLid = 0x013C;
		m_RxMntSigList[22].nSubSigCnt = 1;
		m_RxMntSigList[22].SubSigList[0].sName = "远程油门设定转速";
		m_RxMntSigList[22].SubSigList[0].sUnit = "rpm";
		m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
		// Raw 3000 * 0.5 gives "1500.00" rpm.
		m_RxMntSigList[22].SubSigList[0].dbLinearFactor  = (0.5);
		m_RxMntSigList[22].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[22].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[23].nLid = 0x10BA;
		m_RxMntSigList[23].nSubSigCnt = 1;
		m_RxMntSigList[23].SubSigList[0].sName = "EGR阀实际位置";
		m_RxMntSigList[23].SubSigList[0].sUnit = "%";
		m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[23].SubSigList[0].dbLinearFactor  = (0.01220703125);
		m_RxMntSigList[23].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[23].SubSigList[0].nDataType = 8;

		m_RxMntSigList[24].nLid = 0x0235;
		m_RxMntSigList[24].nSubSigCnt = 1;
		m_RxMntSigList[24].SubSigList[0].sName = "EGR阀设定开度";
		m_RxMntSigList[24].SubSigList[0].sUnit = "%";
		m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[24].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[24].SubSigList[0].dbLinearFactor  = (0.01220703125);
		m_RxMntSigList[24].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[24].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[25].nLid = 0x10BB;
		m_RxMntSigList[25].nSubSigCnt = 1;
		m_RxMntSigList[25].SubSigList[0].sName = "EGR阀占空比";
		m_RxMntSigList[25].SubSigList[0].sUnit = "%";
		m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[25].SubSigList[0].nBitLength = 16;
		// Factor 0.01: raw 2550 shows as "25.50".
		m_RxMntSigList[25].SubSigList[0].dbLinearFactor  = (0.01);
		m_RxMntSigList[25].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[25].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[26].nLid = 0x013D;
		m_RxMntSigList[26].nSubSigCnt = 1;
		m_RxMntSigList[26].SubSigList[0].sName = "转速控制输出扭矩";
		m_RxMntSigList[26].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[26].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[26].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[26].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[26].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[27].nLid = 0x0239;
		m_RxMntSigList[27].nSubSigCnt = 1;
		m_RxMntSigList[27].SubSigList[0].sName = "后喷1油量";
		m_RxMntSigList[27].SubSigList[0].sUnit = "mg/inj";
		m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[27].SubSigList[0].nBitLength = 16;
		// Factor 0.02: raw 1500 gives "30.00".
		m_RxMntSigList[27].SubSigList[0].dbLinearFactor  = (0.02);
		m_RxMntSigList[27].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[27].SubSigList[0].nDataType = 8;

		m_RxMntSigList[28].nLid = 0x013E;
		m_RxMntSigList[28].nSubSigCnt = 1;
		m_RxMntSigList[28].SubSigList[0].sName = "发动机总运行时间";
		m_RxMntSigList[28].SubSigList[0].sUnit = "s";
		m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[28].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[28].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[28].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[28].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[29].nLid = 0x013F;
		m_RxMntSigList[29].nSubSigCnt = 1;
		m_RxMntSigList[29].SubSigList[0].sName = "外特性油量";
		m_RxMntSigList[29].SubSigList[0].sUnit = "mg/Hub";
		m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[29].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[29].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[29].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[29].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[30].nLid = 0x102B;
		m_RxMntSigList[30].nSubSigCnt = 1;
		m_RxMntSigList[30].SubSigList[0].sName = "环境压力";
		m_RxMntSigList[30].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[30].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[30].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[30].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[30].SubSigList[0].nDataType = 8;

		m_RxMntSigList[31].nLid = 0x10B1;
		m_RxMntSigList[31].nSubSigCnt = 1;
		m_RxMntSigList[31].SubSigList[0].sName = "环境温度";
		m_RxMntSigList[31].SubSigList[0].sUnit = "deg C";
		m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[31].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[31].SubSigList[0].dbLinearFactor  = (0.1);
		m_RxMntSigList[31].SubSigList[0].dbLinearOffset = (-273.14);
		m_RxMntSigList[31].SubSigList[0].nDataType = 8;		
		
		m_RxMntSigList[32].nLid = 0x1059;
		m_RxMntSigList[32].nSubSigCnt = 1;
		m_RxMntSigList[32].SubSigList[0].sName = "发动机转速";
		m_RxMntSigList[32].SubSigList[0].sUnit = "rpm";
		m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[32].SubSigList[0].nBitLength = 16;
		// Factor 0.5 on a type 8 field. Because of the short cast, raw values from 0x8000 upward
		// show as negative; for example raw 0xFFFF gives "-0.50".
		m_RxMntSigList[32].SubSigList[0].dbLinearFactor  = (0.5);
		m_RxMntSigList[32].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[32].SubSigList[0].nDataType = 8;

		m_RxMntSigList[33].nLid = 0x105A;
		m_RxMntSigList[33].nSubSigCnt = 1;
		m_RxMntSigList[33].SubSigList[0].sName = "发动机同步状态";
		m_RxMntSigList[33].SubSigList[0].sUnit = "";
		m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[33].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[33].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[33].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[33].SubSigList[0].nDataType = 10;

		m_RxMntSigList[34].nLid = 0x10B6;
		m_RxMntSigList[34].nSubSigCnt = 1;
		m_RxMntSigList[34].SubSigList[0].sName = "OBD灯状态";
		m_RxMntSigList[34].SubSigList[0].sUnit = "";
		m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[34].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[34].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[34].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[34].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[35].nLid = 0x10B5;
		m_RxMntSigList[35].nSubSigCnt = 1;
		m_RxMntSigList[35].SubSigList[0].sName = "系统灯状态";
		m_RxMntSigList[35].SubSigList[0].sUnit = "";
		m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[35].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[35].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[35].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[35].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[36].nLid = 0x1136;
		m_RxMntSigList[36].nSubSigCnt = 1;
		m_RxMntSigList[36].SubSigList[0].sName = "DPF压差";
		m_RxMntSigList[36].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[36].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[36].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[36].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[36].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[37].nLid = 0x1124;
		m_RxMntSigList[37].nSubSigCnt = 1;
		m_RxMntSigList[37].SubSigList[0].sName = "DOC上游温度";
		m_RxMntSigList[37].SubSigList[0].sUnit = "deg C";
		m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[37].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[37].SubSigList[0].dbLinearFactor  = (0.1);
		m_RxMntSigList[37].SubSigList[0].dbLinearOffset = (-273.14);
		m_RxMntSigList[37].SubSigList[0].nDataType = 8;

		m_RxMntSigList[38].nLid = 0x112C;
		m_RxMntSigList[38].nSubSigCnt = 1;
		m_RxMntSigList[38].SubSigList[0].sName = "DPF上游温度";
		m_RxMntSigList[38].SubSigList[0].sUnit = "deg C";
		m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[38].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[38].SubSigList[0].dbLinearFactor  = (0.1);
		m_RxMntSigList[38].SubSigList[0].dbLinearOffset = (-273.14);
		m_RxMntSigList[38].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[39].nLid = 0x0145;
		m_RxMntSigList[39].nSubSigCnt = 1;
		m_RxMntSigList[39].SubSigList[0].sName = "空档开关状态";
		m_RxMntSigList[39].SubSigList[0].sUnit = "";
		m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[39].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[39].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[39].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[39].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[40].nLid = 0x10D7;
		m_RxMntSigList[40].nSubSigCnt = 1;
		m_RxMntSigList[40].SubSigList[0].sName = "车辆行驶里程";
		m_RxMntSigList[40].SubSigList[0].sUnit = "m";
		m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[40].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[40].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[40].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[40].SubSigList[0].nDataType = 0;		
		
		m_RxMntSigList[41].nLid = 0x10B8;
		m_RxMntSigList[41].nSubSigCnt = 1;
		m_RxMntSigList[41].SubSigList[0].sName = "预热灯状态";
		m_RxMntSigList[41].SubSigList[0].sUnit = "";
		m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[41].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[41].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[41].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[41].SubSigList[0].nDataType = 10;

		m_RxMntSigList[42].nLid = 0x0208;
		m_RxMntSigList[42].nSubSigCnt = 1;
		m_RxMntSigList[42].SubSigList[0].sName = "手刹状态";
		m_RxMntSigList[42].SubSigList[0].sUnit = "";
		m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[42].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[42].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[42].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[42].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[43].nLid = 0x0146;
		m_RxMntSigList[43].nSubSigCnt = 1;
		m_RxMntSigList[43].SubSigList[0].sName = "主喷提前角";
		m_RxMntSigList[43].SubSigList[0].sUnit = "deg CrS";
		m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[43].SubSigList[0].nBitLength = 16;
		// Raw 1000 times this factor gives about 21.97265, which prints as "21.97".
		m_RxMntSigList[43].SubSigList[0].dbLinearFactor  = (0.0219726562500054);
		m_RxMntSigList[43].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[43].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[44].nLid = 0x0147;
		m_RxMntSigList[44].nSubSigCnt = 1;
		m_RxMntSigList[44].SubSigList[0].sName = "预喷1提前角";
		m_RxMntSigList[44].SubSigList[0].sUnit = "deg CrS";
		m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[44].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[44].SubSigList[0].dbLinearFactor  = (0.0219726562500054);
		m_RxMntSigList[44].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[44].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[45].nLid = 0x1068;
		m_RxMntSigList[45].nSubSigCnt = 1;
		m_RxMntSigList[45].SubSigList[0].sName = "主喷设定油量";
		m_RxMntSigList[45].SubSigList[0].sUnit = "mg/hub";
		m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[45].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[45].SubSigList[0].dbLinearFactor  = (0.02);
		m_RxMntSigList[45].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[45].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[46].nLid = 0x1067;
		m_RxMntSigList[46].nSubSigCnt = 1;
		m_RxMntSigList[46].SubSigList[0].sName = "当前喷油量";
		m_RxMntSigList[46].SubSigList[0].sUnit = "mg/hub";
		m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[46].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[46].SubSigList[0].dbLinearFactor  = (0.02);
		m_RxMntSigList[46].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[46].SubSigList[0].nDataType = 8;

		m_RxMntSigList[47].nLid = 0x0148;
		m_RxMntSigList[47].nSubSigCnt = 1;
		m_RxMntSigList[47].SubSigList[0].sName = "主喷加电时间";
		m_RxMntSigList[47].SubSigList[0].sUnit = "us";
		m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[47].SubSigList[0].nBitLength = 16;
		// Factor 0.4: raw 2500 shows as "1000.00".
		m_RxMntSigList[47].SubSigList[0].dbLinearFactor  = (0.4);
		m_RxMntSigList[47].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[47].SubSigList[0].nDataType = 8;

		m_RxMntSigList[48].nLid = 0x1048;
		m_RxMntSigList[48].nSubSigCnt = 1;
		m_RxMntSigList[48].SubSigList[0].sName = "主继电器状态";
		m_RxMntSigList[48].SubSigList[0].sUnit = "";
		m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[48].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[48].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[48].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[48].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[49].nLid = 0x10AA;
		m_RxMntSigList[49].nSubSigCnt = 1;
		m_RxMntSigList[49].SubSigList[0].sName = "高压油泵实际电流值";
		m_RxMntSigList[49].SubSigList[0].sUnit = "mA";
		m_RxMntSigList[49].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[49].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[49].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[49].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[49].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[50].nLid = 0x10A9;
		m_RxMntSigList[50].nSubSigCnt = 1;
		m_RxMntSigList[50].SubSigList[0].sName = "高压油泵占空比";
		m_RxMntSigList[50].SubSigList[0].sUnit = "%";
		m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[50].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[50].SubSigList[0].dbLinearFactor  = (0.01);
		m_RxMntSigList[50].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[50].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[51].nLid = 0x1095;
		m_RxMntSigList[51].nSubSigCnt = 1;
		m_RxMntSigList[51].SubSigList[0].sName = "机油压力";
		m_RxMntSigList[51].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[51].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[51].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[51].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[51].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[51].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[52].nLid = 0x021F;
		m_RxMntSigList[52].nSubSigCnt = 1;
		m_RxMntSigList[52].SubSigList[0].sName = "滤波后DPF流阻";
		m_RxMntSigList[52].SubSigList[0].sUnit = "hPa/(m^3/h)";
		m_RxMntSigList[52].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[52].SubSigList[0].nBitLength = 16;
		// Factor 0.0001: raw 1234 gives 0.1234, which the two-decimal format prints as "0.12".
		m_RxMntSigList[52].SubSigList[0].dbLinearFactor  = (0.0001);
		m_RxMntSigList[52].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[52].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[53].nLid = 0x019B;
		m_RxMntSigList[53].nSubSigCnt = 1;
		m_RxMntSigList[53].SubSigList[0].sName = "滤波前DPF流阻";
		m_RxMntSigList[53].SubSigList[0].sUnit = "hPa/(m^3/h)";
		m_RxMntSigList[53].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[53].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[53].SubSigList[0].dbLinearFactor  = (0.0001);
		m_RxMntSigList[53].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[53].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[54].nLid = 0x1148;
		m_RxMntSigList[54].nSubSigCnt = 1;
		m_RxMntSigList[54].SubSigList[0].sName = "行车再生条件";
		m_RxMntSigList[54].SubSigList[0].sUnit = "";
		m_RxMntSigList[54].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[54].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[54].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[54].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[54].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[55].nLid = 0x1149;
		m_RxMntSigList[55].nSubSigCnt = 1;
		m_RxMntSigList[55].SubSigList[0].sName = "DPF再生请求次数";
		m_RxMntSigList[55].SubSigList[0].sUnit = "";
		m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[55].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[55].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[55].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[55].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[56].nLid = 0x114A;
		m_RxMntSigList[56].nSubSigCnt = 1;
		m_RxMntSigList[56].SubSigList[0].sName = "DPF再生成功次数";
		m_RxMntSigList[56].SubSigList[0].sUnit = "";
		m_RxMntSigList[56].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[56].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[56].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[56].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[56].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[57].nLid = 0x0170;
		m_RxMntSigList[57].nSubSigCnt = 1;
		m_RxMntSigList[57].SubSigList[0].sName = "DPF累积输出值";
		m_RxMntSigList[57].SubSigList[0].sUnit = "";
		m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[57].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[57].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[57].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[57].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[58].nLid = 0x1156;
		m_RxMntSigList[58].nSubSigCnt = 1;
		m_RxMntSigList[58].SubSigList[0].sName = "再生中止状态";
		m_RxMntSigList[58].SubSigList[0].sUnit = "";
		m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
		// A 16-bit status field with type 8 and factor 1 shows as a signed number with two
		// decimals; raw 0x0003 gives "3.00".
		m_RxMntSigList[58].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[58].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[58].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[58].SubSigList[0].nDataType = 8;
		m_RxMntSigList[59].nLid = 0x1157;
		m_RxMntSigList[59].nSubSigCnt = 1;
		m_RxMntSigList[59].SubSigList[0].sName = "再生锁状态";
		m_RxMntSigList[59].SubSigList[0].sUnit = "";
		m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
		// Only 8 bits are masked, so the short cast in the type 8 branch never sees a sign bit.
		// The shown value stays between 0.00 and 255.00.
		m_RxMntSigList[59].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[59].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[59].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[59].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[60].nLid = 0x115C;
		m_RxMntSigList[60].nSubSigCnt = 1;
		m_RxMntSigList[60].SubSigList[0].sName = "距上次成功再生的时间";
		m_RxMntSigList[60].SubSigList[0].sUnit = "s";
		m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[60].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[60].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[60].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[60].SubSigList[0].nDataType = 0;

		m_RxMntSigList[61].nLid = 0x115E;
		m_RxMntSigList[61].nSubSigCnt = 1;
		m_RxMntSigList[61].SubSigList[0].sName = "DPF再生需求时间";
		m_RxMntSigList[61].SubSigList[0].sUnit = "s";
		m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[61].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[61].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[61].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[61].SubSigList[0].nDataType = 8;		
		
		m_RxMntSigList[62].nLid = 0x1161;
		m_RxMntSigList[62].nSubSigCnt = 1;
		m_RxMntSigList[62].SubSigList[0].sName = "驻车再生条件";
		m_RxMntSigList[62].SubSigList[0].sUnit = "";
		m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
		// Type 10 on 32 bits prints all four data bytes as one decimal int, with no scaling.
		m_RxMntSigList[62].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[62].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[62].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[62].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[63].nLid = 0x113C;
		m_RxMntSigList[63].nSubSigCnt = 1;
		m_RxMntSigList[63].SubSigList[0].sName = "再生时T5温度设定值";
		m_RxMntSigList[63].SubSigList[0].sUnit = "deg C";
		m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[63].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[63].SubSigList[0].dbLinearFactor  = (0.1);
		m_RxMntSigList[63].SubSigList[0].dbLinearOffset = (-273.14);
		m_RxMntSigList[63].SubSigList[0].nDataType = 8;

		m_RxMntSigList[64].nLid = 0x10A1;
		m_RxMntSigList[64].nSubSigCnt = 1;
		m_RxMntSigList[64].SubSigList[0].sName = "轨压实际值";
		m_RxMntSigList[64].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[64].SubSigList[0].nBitLength = 16;
		// Factor 100: raw 1500 shows as "150000.00".
		m_RxMntSigList[64].SubSigList[0].dbLinearFactor  = (100);
		m_RxMntSigList[64].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[64].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[65].nLid = 0x10A3;
		m_RxMntSigList[65].nSubSigCnt = 1;
		m_RxMntSigList[65].SubSigList[0].sName = "轨压传感器电压";
		m_RxMntSigList[65].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[65].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[65].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[65].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[65].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[65].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[66].nLid = 0x10A4;
		m_RxMntSigList[66].nSubSigCnt = 1;
		m_RxMntSigList[66].SubSigList[0].sName = "轨压设定值";
		m_RxMntSigList[66].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[66].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[66].SubSigList[0].dbLinearFactor  = (100);
		m_RxMntSigList[66].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[66].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[67].nLid = 0x1353;
		m_RxMntSigList[67].nSubSigCnt = 1;
		m_RxMntSigList[67].SubSigList[0].sName = "远程油门开度";
		m_RxMntSigList[67].SubSigList[0].sUnit = "%";
		m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[67].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[67].SubSigList[0].dbLinearFactor  = (0.01220703125);
		m_RxMntSigList[67].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[67].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[68].nLid = 0x1351;
		m_RxMntSigList[68].nSubSigCnt = 1;
		m_RxMntSigList[68].SubSigList[0].sName = "远程油门1电压";
		m_RxMntSigList[68].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[68].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[68].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[68].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[68].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[69].nLid = 0x1352;
		m_RxMntSigList[69].nSubSigCnt = 1;
		m_RxMntSigList[69].SubSigList[0].sName = "远程油门2电压";
		m_RxMntSigList[69].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[69].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[69].SubSigList[0].dbLinearFactor  = (0.2);
		m_RxMntSigList[69].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[69].SubSigList[0].nDataType = 8;

		m_RxMntSigList[70].nLid = 0x0156;
		m_RxMntSigList[70].nSubSigCnt = 1;
		m_RxMntSigList[70].SubSigList[0].sName = "摩擦扭矩 ";
		m_RxMntSigList[70].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[70].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[70].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[70].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[70].SubSigList[0].nDataType = 0;		
		
		m_RxMntSigList[71].nLid = 0x0158;
		m_RxMntSigList[71].nSubSigCnt = 1;
		m_RxMntSigList[71].SubSigList[0].sName = "烟限油量";
		m_RxMntSigList[71].SubSigList[0].sUnit = "mg/hub";
		m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[71].SubSigList[0].dbLinearFactor  = (0.02);
		m_RxMntSigList[71].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[71].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[72].nLid = 0x033A;
		m_RxMntSigList[72].nSubSigCnt = 1;
		m_RxMntSigList[72].SubSigList[0].sName = "过量空气系数限值";
		m_RxMntSigList[72].SubSigList[0].sUnit = "";
		m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[72].SubSigList[0].nBitLength = 16;
		// Factor 0.001: raw 1200 shows as "1.20".
		m_RxMntSigList[72].SubSigList[0].dbLinearFactor  = (0.001);
		m_RxMntSigList[72].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[72].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[73].nLid = 0x104E;
		m_RxMntSigList[73].nSubSigCnt = 1;
		m_RxMntSigList[73].SubSigList[0].sName = "启动继电器高端状态";
		m_RxMntSigList[73].SubSigList[0].sUnit = "";
		m_RxMntSigList[73].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[73].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[73].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[73].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[73].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[74].nLid = 0x104F;
		m_RxMntSigList[74].nSubSigCnt = 1;
		m_RxMntSigList[74].SubSigList[0].sName = "启动继电器低端状态";
		m_RxMntSigList[74].SubSigList[0].sUnit = "";
		m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[74].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[74].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[74].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[74].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[75].nLid = 0x101A;
		m_RxMntSigList[75].nSubSigCnt = 1;
		m_RxMntSigList[75].SubSigList[0].sName = "T15状态信号";
		m_RxMntSigList[75].SubSigList[0].sUnit = "";
		m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[75].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[75].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[75].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[75].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[76].nLid = 0x101C;
		m_RxMntSigList[76].nSubSigCnt = 1;
		m_RxMntSigList[76].SubSigList[0].sName = "T50状态";
		m_RxMntSigList[76].SubSigList[0].sUnit = "";
		m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[76].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[76].SubSigList[0].dbLinearFactor  = (1);
		m_RxMntSigList[76].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[76].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[77].nLid = 0x10C6;
		m_RxMntSigList[77].nSubSigCnt = 1;
		m_RxMntSigList[77].SubSigList[0].sName = "节流阀执行器的实际开度";
		m_RxMntSigList[77].SubSigList[0].sUnit = "%";
		m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[77].SubSigList[0].dbLinearFactor  = (0.01220703125);
		m_RxMntSigList[77].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[77].SubSigList[0].nDataType = 8;		
		
		m_RxMntSigList[78].nLid = 0x10C7;
		m_RxMntSigList[78].nSubSigCnt = 1;
		m_RxMntSigList[78].SubSigList[0].sName = "节流阀占空比";
		m_RxMntSigList[78].SubSigList[0].sUnit = "%";
		m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[78].SubSigList[0].dbLinearFactor  = (0.01);
		m_RxMntSigList[78].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[78].SubSigList[0].nDataType = 8;		
		
		m_RxMntSigList[79].nLid = 0x10C5;
		m_RxMntSigList[79].nSubSigCnt = 1;
		m_RxMntSigList[79].SubSigList[0].sName = "节流阀执行器的设定开度";
		m_RxMntSigList[79].SubSigList[0].sUnit = "%";
		m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[79].SubSigList[0].dbLinearFactor  = (0.01220703125);
		m_RxMntSigList[79].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[79].SubSigList[0].nDataType = 8;
		
		m_RxMntSigList[80].nLid = 0x108E;
		m_RxMntSigList[80].nSubSigCnt = 1;
		m_RxMntSigList[80].SubSigList[0].sName = "车速";
		m_RxMntSigList[80].SubSigList[0].sUnit = "km/h";
		m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[80].SubSigList[0].nBitLength = 16;
		// Factor 0.01: raw 6000 shows as "60.00" km/h. This is index 80, the last slot of the
		// 81-entry array.
		m_RxMntSigList[80].SubSigList[0].dbLinearFactor  = (0.01);
		m_RxMntSigList[80].SubSigList[0].dbLinearOffset = (0);
		m_RxMntSigList[80].SubSigList[0].nDataType = 8;

		//添加故障码名称
		for(int nIndex=0; nIndex<nDtcListSize; nIndex++) {
			m_TotalDtcList[nIndex].nDtc = 0;
			m_RxDtcList[nIndex].nDtc = 0;
		}

		// Fault-code table. Each nDtc is the 24-bit value that Diag_ReadDTC builds from the first
		// three bytes of a four-byte record, and ReadDtc shows the matching sDtcName. For example,
		// bytes 0x21 0x3A 0x13 build 0x213A13, which matches this first entry.
		m_TotalDtcList[0].nDtc = 0x213A13; 
		m_TotalDtcList[0].sDtcName = "废气再循环（EGR）H桥驱动电路开路"; 
		m_TotalDtcList[1].nDtc = 0x048712; 
		m_TotalDtcList[1].sDtcName = "废气再循环（EGR）H桥驱动电路高端对电源短路"; 
		m_TotalDtcList[2].nDtc = 0x213A12; 
		m_TotalDtcList[2].sDtcName = "废气再循环（EGR）H桥驱动电路低端对电源短路"; 
		m_TotalDtcList[3].nDtc = 0x048711; 
		m_TotalDtcList[3].sDtcName = "废气再循环（EGR）H桥驱动电路高端对地短路"; 
		m_TotalDtcList[4].nDtc = 0x213A11; 
		m_TotalDtcList[4].sDtcName = "废气再循环（EGR）H桥驱动电路低端对地短路"; 
		m_TotalDtcList[5].nDtc = 0x040173; 
		m_TotalDtcList[5].sDtcName = "废气再循环（EGR）阀卡在关闭状态"; 
		m_TotalDtcList[6].nDtc = 0x040272; 
		m_TotalDtcList[6].sDtcName = "废气再循环（EGR）阀卡在开启状态"; 
		m_TotalDtcList[7].nDtc = 0x040612; 
		m_TotalDtcList[7].sDtcName = "废气再循环（EGR）阀位置传感器电压高于上限值"; 
		m_TotalDtcList[8].nDtc = 0x040511; 
		m_TotalDtcList[8].sDtcName = "废气再循环（EGR）阀位置传感器电压低于下限值"; 
		m_TotalDtcList[9].nDtc = 0x007312; 
		m_TotalDtcList[9].sDtcName = "环境温度传感器电压信号高于上限"; 
		m_TotalDtcList[10].nDtc = 0x007211; 
		m_TotalDtcList[10].sDtcName = "环境温度传感器电压信号低于下限"; 
		m_TotalDtcList[11].nDtc = 0x245264; 
		m_TotalDtcList[11].sDtcName = "颗粒捕集器(DPF)压差传感器信号不可信故障"; 
		m_TotalDtcList[12].nDtc = 0x244B00; 
		m_TotalDtcList[12].sDtcName = "颗粒捕集器(DPF)两端压差过大, DPF堵塞"; 
		m_TotalDtcList[13].nDtc = 0x226D09; 
		m_TotalDtcList[13].sDtcName = "颗粒捕集器(DPF)被移除或失效(含效率监控）"; 
		m_TotalDtcList[14].nDtc = 0x245212; 
		m_TotalDtcList[14].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号高于上限"; 
		m_TotalDtcList[15].nDtc = 0x245211; 
		m_TotalDtcList[15].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号低于下限"; 
		m_TotalDtcList[16].nDtc = 0x042564; 
		m_TotalDtcList[16].sDtcName = "氧化催化器(DOC)上游温度传感器信号不可信"; 
		m_TotalDtcList[17].nDtc = 0x042512; 
		m_TotalDtcList[17].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号高于上限"; 
		m_TotalDtcList[18].nDtc = 0x042511; 
		m_TotalDtcList[18].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号低于下限值"; 
		m_TotalDtcList[19].nDtc = 0x200C64; 
		m_TotalDtcList[19].sDtcName = "颗粒捕集器(DPF)上游温度传感器信号不可信"; 
		m_TotalDtcList[20].nDtc = 0x200C12; 
		m_TotalDtcList[20].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限"; 
		m_TotalDtcList[21].nDtc = 0x200C11; 
		m_TotalDtcList[21].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限"; 
		m_TotalDtcList[22].nDtc = 0x010A2F; 
		m_TotalDtcList[22].sDtcName = "空气流量计硬件故障"; 
		m_TotalDtcList[23].nDtc = 0x011812; 
		m_TotalDtcList[23].sDtcName = "水温传感器电压高于上限值"; 
		m_TotalDtcList[24].nDtc = 0x011711; 
		m_TotalDtcList[24].sDtcName = "水温传感器电压低于下限值"; 
		m_TotalDtcList[25].nDtc = 0x056317; 
		m_TotalDtcList[25].sDtcName = "电池电压过高导致相关部件停止工作"; 
		m_TotalDtcList[26].nDtc = 0x056216; 
		m_TotalDtcList[26].sDtcName = "电池电压过低导致相关部件停止工作"; 
		m_TotalDtcList[27].nDtc = 0x034129; 
		m_TotalDtcList[27].sDtcName = "凸轮轴信号有干扰或信号丢失故障"; 
		m_TotalDtcList[28].nDtc = 0x034031; 
		m_TotalDtcList[28].sDtcName = "没有检测到凸轮轴信号"; 
		m_TotalDtcList[29].nDtc = 0x033629; 
		m_TotalDtcList[29].sDtcName = "曲轴信号有干扰或信号丢失故障"; 
		m_TotalDtcList[30].nDtc = 0x033531; 
		m_TotalDtcList[30].sDtcName = "没有检测到曲轴信号"; 
		m_TotalDtcList[31].nDtc = 0x020113; 
		m_TotalDtcList[31].sDtcName = "物理1缸喷油器开路"; 
		m_TotalDtcList[32].nDtc = 0x020313; 
		m_TotalDtcList[32].sDtcName = "物理3缸喷油器开路"; 
		m_TotalDtcList[33].nDtc = 0x020413; 
		m_TotalDtcList[33].sDtcName = "物理4缸喷油器开路"; 
		m_TotalDtcList[34].nDtc = 0x020213; 
		m_TotalDtcList[34].sDtcName = "物理2缸喷油器开路"; 
		m_TotalDtcList[35].nDtc = 0x00B7F0; 
		m_TotalDtcList[35].sDtcName = "喷油控制模块1（线束）短路故障"; 
		m_TotalDtcList[36].nDtc = 0x026212; 
		m_TotalDtcList[36].sDtcName = "第1缸喷油器线束短路（高端或低端对电源或地短路）"; 
		m_TotalDtcList[37].nDtc = 0x026812; 
		m_TotalDtcList[37].sDtcName = "第3缸喷油器线束短路（高端或低端对电源或地短路）"; 
		m_TotalDtcList[38].nDtc = 0x027112; 
		m_TotalDtcList[38].sDtcName = "第4缸喷油器线束短路（高端或低端对电源或地短路）"; 
		m_TotalDtcList[39].nDtc = 0x026512; 
		m_TotalDtcList[39].sDtcName = "第2缸喷油器线束短路（高端或低端对电源或地短路）"; 
		m_TotalDtcList[40].nDtc = 0x026111; 
		m_TotalDtcList[40].sDtcName = "第1缸线束低端对高端短路"; 
		m_TotalDtcList[41].nDtc = 0x026711; 
		m_TotalDtcList[41].sDtcName = "第3缸线束低端对高端短路"; 
		m_TotalDtcList[42].nDtc = 0x027011; 
		m_TotalDtcList[42].sDtcName = "第4缸线束低端对高端短路"; 
		m_TotalDtcList[43].nDtc = 0x026411; 
		m_TotalDtcList[43].sDtcName = "第2缸线束低端对高端短路"; 
		m_TotalDtcList[44].nDtc = 0x0251F1; 
		m_TotalDtcList[44].sDtcName = "高压油泵油量计量单元驱动电路开路故障"; 
		m_TotalDtcList[45].nDtc = 0x025100; 
		m_TotalDtcList[45].sDtcName = "高压油泵油量计量单元驱动电路低端对电源短路故障"; 
		m_TotalDtcList[46].nDtc = 0x025300; 
		m_TotalDtcList[46].sDtcName = "高压油泵油量计量单元驱动电路低端对地短路故障"; 
		m_TotalDtcList[47].nDtc = 0x052312; 
		m_TotalDtcList[47].sDtcName = "机油压力传感器电压信号高于上限"; 
		m_TotalDtcList[48].nDtc = 0x052211; 
		m_TotalDtcList[48].sDtcName = "机油压力传感器电压信号低于下限"; 
		m_TotalDtcList[49].nDtc = 0x024212; 
		m_TotalDtcList[49].sDtcName = "歧管压力传感器电压超最大值"; 
		m_TotalDtcList[50].nDtc = 0x024111; 
		m_TotalDtcList[50].sDtcName = "歧管压力传感器电压超最小值"; 
		m_TotalDtcList[51].nDtc = 0x019312; 
		m_TotalDtcList[51].sDtcName = "轨压传感器电压信号高于上限"; 
		m_TotalDtcList[52].nDtc = 0x019211; 
		m_TotalDtcList[52].sDtcName = "轨压传感器电压信号低于下限"; 
		m_TotalDtcList[53].nDtc = 0x012312; 
		m_TotalDtcList[53].sDtcName = "油门踏板传感器1电压信号高于上限值"; 
		m_TotalDtcList[54].nDtc = 0x022312; 
		m_TotalDtcList[54].sDtcName = "油门踏板传感器2电压信号高于上限值"; 
		m_TotalDtcList[55].nDtc = 0x012211; 
		m_TotalDtcList[55].sDtcName = "油门踏板传感器1电压信号低于下限值"; 
		m_TotalDtcList[56].nDtc = 0x022211; 
		m_TotalDtcList[56].sDtcName = "油门踏板传感器2电压信号低于下限值"; 
		m_TotalDtcList[57].nDtc = 0x009512; 
		m_TotalDtcList[57].sDtcName = "增压中冷后的进气温度传感器电压信号高于上限"; 
		m_TotalDtcList[58].nDtc = 0x009511; 
		m_TotalDtcList[58].sDtcName = "增压中冷后的进气温度传感器电压信号低于下限"; 
		m_TotalDtcList[59].nDtc = 0x262212; 
		m_TotalDtcList[59].sDtcName = "节流阀(TVA)位置反馈传感器值高于上限值(模拟信号)"; 
		m_TotalDtcList[60].nDtc = 0x262111; 
		m_TotalDtcList[60].sDtcName = "节流阀(TVA)位置反馈传感器值低于下限值(模拟信号)"; 
		m_TotalDtcList[61].nDtc = 0x052484; 
		m_TotalDtcList[61].sDtcName = "机油压力传感器测得压力值低于下限"; 
		m_TotalDtcList[62].nDtc = 0x246385; 
		m_TotalDtcList[62].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载"; 
		m_TotalDtcList[63].nDtc = 0x246CF0; 
		m_TotalDtcList[63].sDtcName = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁"; 
		m_TotalDtcList[64].nDtc = 0x245285; 
		m_TotalDtcList[64].sDtcName = "颗粒捕集器(DPF)流阻过大"; 
		m_TotalDtcList[65].nDtc = 0x106200; 
		m_TotalDtcList[65].sDtcName = "爬行模式激活(长时间驻车后)"; 
		m_TotalDtcList[66].nDtc = 0x106300; 
		m_TotalDtcList[66].sDtcName = "爬行模式激活（ 发动机重启后）"; 
		m_TotalDtcList[67].nDtc = 0x106000; 
		m_TotalDtcList[67].sDtcName = "车辆激活爬行模式(驾驶员诱导系统Level2)激活"; 
		m_TotalDtcList[68].nDtc = 0x1068F0; 
		m_TotalDtcList[68].sDtcName = "EGR系统堵塞激活驾驶员诱导系统Level1"; 
		m_TotalDtcList[69].nDtc = 0x1069F1; 
		m_TotalDtcList[69].sDtcName = "EGR系统堵塞激活驾驶员诱导系统Level3"; 
		m_TotalDtcList[70].nDtc = 0x106A00; 
		m_TotalDtcList[70].sDtcName = "EGR系统堵塞激活驾驶员诱导系统报警"; 
		m_TotalDtcList[71].nDtc = 0x1085DE; 
		m_TotalDtcList[71].sDtcName = "PCD防作弊系统错误激活驾驶员诱导系统Level1"; 
		m_TotalDtcList[72].nDtc = 0x1086DF; 
		m_TotalDtcList[72].sDtcName = "PCD防作弊系统错误激活驾驶员诱导系统Level3"; 
		m_TotalDtcList[73].nDtc = 0x1087E0; 
		m_TotalDtcList[73].sDtcName = "PCD防作弊系统错误激活驾驶员诱导系统报警"; 
		m_TotalDtcList[74].nDtc = 0x1082E1; 
		m_TotalDtcList[74].sDtcName = "DPF系统移除或堵塞激活驾驶员诱导系统Level1"; 
		m_TotalDtcList[75].nDtc = 0x1083E2; 
		m_TotalDtcList[75].sDtcName = "DPF系统移除或堵塞激活驾驶员诱导系统Level3"; 
		m_TotalDtcList[76].nDtc = 0x1084E3; 
		m_TotalDtcList[76].sDtcName = "DPF系统移除或堵塞激活驾驶员诱导系统报警"; 
		m_TotalDtcList[77].nDtc = 0x107FE4; 
		m_TotalDtcList[77].sDtcName = "DPF载体移除或堵塞激活驾驶员诱导系统Level1"; 
		m_TotalDtcList[78].nDtc = 0x1080E5; 
		m_TotalDtcList[78].sDtcName = "DPF载体移除或堵塞激活驾驶员诱导系统Level3"; 
		m_TotalDtcList[79].nDtc = 0x1081E6; 
		m_TotalDtcList[79].sDtcName = "DPF载体移除或堵塞激活驾驶员诱导系统报警"; 
		m_TotalDtcList[80].nDtc = 0x107700; 
		m_TotalDtcList[80].sDtcName = "防作弊系统错误激活驾驶员诱导系统Level1"; 
		m_TotalDtcList[81].nDtc = 0x107800; 
		m_TotalDtcList[81].sDtcName = "防作弊系统错误激活驾驶员诱导系统Level3"; 
		m_TotalDtcList[82].nDtc = 0x107900; 
		m_TotalDtcList[82].sDtcName = "防作弊系统错误激活驾驶员诱导系统报警"; 
		// Many entries from here on share one name text, so only the hex code that ReadDtc puts in
		// sDtcDes tells them apart on screen.
		m_TotalDtcList[83].nDtc = 0x100800; 
		m_TotalDtcList[83].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[84].nDtc = 0x062BF6; 
		m_TotalDtcList[84].sDtcName = "喷油器驱动电路故障（电压过低）"; 
		m_TotalDtcList[85].nDtc = 0x109700; 
		m_TotalDtcList[85].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[86].nDtc = 0x060BF0; 
		m_TotalDtcList[86].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[87].nDtc = 0x060B00; 
		m_TotalDtcList[87].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[88].nDtc = 0x060BF2; 
		m_TotalDtcList[88].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[89].nDtc = 0x060D00; 
		m_TotalDtcList[89].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[90].nDtc = 0x1016F0; 
		m_TotalDtcList[90].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[91].nDtc = 0x1016F1; 
		m_TotalDtcList[91].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[92].nDtc = 0x101600; 
		m_TotalDtcList[92].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[93].nDtc = 0x061C00; 
		m_TotalDtcList[93].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[94].nDtc = 0x101400; 
		m_TotalDtcList[94].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[95].nDtc = 0x101500; 
		m_TotalDtcList[95].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[96].nDtc = 0x0170F1; 
		m_TotalDtcList[96].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[97].nDtc = 0x101800; 
		m_TotalDtcList[97].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[98].nDtc = 0x101900; 
		m_TotalDtcList[98].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[99].nDtc = 0x108000; 
		m_TotalDtcList[99].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[100].nDtc = 0x108100; 
		m_TotalDtcList[100].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[101].nDtc = 0x101B00; 
		m_TotalDtcList[101].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[102].nDtc = 0x101C00; 
		m_TotalDtcList[102].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[103].nDtc = 0x108300; 
		m_TotalDtcList[103].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[104].nDtc = 0x061B00; 
		m_TotalDtcList[104].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[105].nDtc = 0x108400; 
		m_TotalDtcList[105].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[106].nDtc = 0x108500; 
		m_TotalDtcList[106].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[107].nDtc = 0x150000; 
		m_TotalDtcList[107].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[108].nDtc = 0x156700; 
		m_TotalDtcList[108].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[109].nDtc = 0x150A00; 
		m_TotalDtcList[109].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[110].nDtc = 0x156F00; 
		m_TotalDtcList[110].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[111].nDtc = 0x157300; 
		m_TotalDtcList[111].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[112].nDtc = 0x150C00; 
		m_TotalDtcList[112].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[113].nDtc = 0x151200; 
		m_TotalDtcList[113].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[114].nDtc = 0x151300; 
		m_TotalDtcList[114].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[115].nDtc = 0x150100; 
		m_TotalDtcList[115].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[116].nDtc = 0x151400; 
		m_TotalDtcList[116].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[117].nDtc = 0x151600; 
		m_TotalDtcList[117].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[118].nDtc = 0x151900; 
		m_TotalDtcList[118].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[119].nDtc = 0x151C00; 
		m_TotalDtcList[119].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[120].nDtc = 0x150200; 
		m_TotalDtcList[120].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[121].nDtc = 0x151F00; 
		m_TotalDtcList[121].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[122].nDtc = 0x152000; 
		m_TotalDtcList[122].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[123].nDtc = 0x152100; 
		m_TotalDtcList[123].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[124].nDtc = 0x152200; 
		m_TotalDtcList[124].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[125].nDtc = 0x152300; 
		m_TotalDtcList[125].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[126].nDtc = 0x152400; 
		m_TotalDtcList[126].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[127].nDtc = 0x152500; 
		m_TotalDtcList[127].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[128].nDtc = 0x152600; 
		m_TotalDtcList[128].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[129].nDtc = 0x152700; 
		m_TotalDtcList[129].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[130].nDtc = 0x150300; 
		m_TotalDtcList[130].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[131].nDtc = 0x152800; 
		m_TotalDtcList[131].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[132].nDtc = 0x152900; 
		m_TotalDtcList[132].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[133].nDtc = 0x152A00; 
		m_TotalDtcList[133].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[134].nDtc = 0x152B00; 
		m_TotalDtcList[134].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[135].nDtc = 0x152C00; 
		m_TotalDtcList[135].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[136].nDtc = 0x152D00; 
		m_TotalDtcList[136].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[137].nDtc = 0x152E00; 
		m_TotalDtcList[137].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[138].nDtc = 0x153100; 
		m_TotalDtcList[138].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[139].nDtc = 0x153200; 
		m_TotalDtcList[139].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[140].nDtc = 0x153300; 
		m_TotalDtcList[140].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[141].nDtc = 0x153400; 
		m_TotalDtcList[141].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[142].nDtc = 0x153500; 
		m_TotalDtcList[142].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[143].nDtc = 0x153600; 
		m_TotalDtcList[143].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[144].nDtc = 0x153700; 
		m_TotalDtcList[144].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[145].nDtc = 0x153800; 
		m_TotalDtcList[145].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[146].nDtc = 0x153900; 
		m_TotalDtcList[146].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[147].nDtc = 0x153A00; 
		m_TotalDtcList[147].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[148].nDtc = 0x153B00; 
		m_TotalDtcList[148].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[149].nDtc = 0x150500; 
		m_TotalDtcList[149].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[150].nDtc = 0x153F00; 
		m_TotalDtcList[150].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[151].nDtc = 0x154000; 
		m_TotalDtcList[151].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[152].nDtc = 0x154100; 
		m_TotalDtcList[152].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[153].nDtc = 0x150600; 
		m_TotalDtcList[153].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[154].nDtc = 0x154600; 
		m_TotalDtcList[154].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[155].nDtc = 0x154700; 
		m_TotalDtcList[155].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[156].nDtc = 0x154A00; 
		m_TotalDtcList[156].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[157].nDtc = 0x154B00; 
		m_TotalDtcList[157].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[158].nDtc = 0x154E00; 
		m_TotalDtcList[158].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[159].nDtc = 0x154F00; 
		m_TotalDtcList[159].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[160].nDtc = 0x155000; 
		m_TotalDtcList[160].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[161].nDtc = 0x155100; 
		m_TotalDtcList[161].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[162].nDtc = 0x155500; 
		m_TotalDtcList[162].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[163].nDtc = 0x060CF0; 
		m_TotalDtcList[163].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[164].nDtc = 0x060CFC; 
		m_TotalDtcList[164].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[165].nDtc = 0x060CF1; 
		m_TotalDtcList[165].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[166].nDtc = 0x060CA3; 
		m_TotalDtcList[166].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[167].nDtc = 0x170004; 
		m_TotalDtcList[167].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[168].nDtc = 0x170104; 
		m_TotalDtcList[168].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[169].nDtc = 0x170204; 
		m_TotalDtcList[169].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[170].nDtc = 0x170304; 
		m_TotalDtcList[170].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[171].nDtc = 0x170404; 
		m_TotalDtcList[171].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[172].nDtc = 0x170604; 
		m_TotalDtcList[172].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[173].nDtc = 0x170704; 
		m_TotalDtcList[173].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[174].nDtc = 0x002075; 
		m_TotalDtcList[174].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[175].nDtc = 0x002076; 
		m_TotalDtcList[175].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[176].nDtc = 0x002077; 
		m_TotalDtcList[176].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[177].nDtc = 0x104100; 
		m_TotalDtcList[177].sDtcName = "ECU内部故障"; 
		m_TotalDtcList[178].nDtc = 0x0251F2; 
		m_TotalDtcList[178].sDtcName = "轨压正偏差超（实际轨压低于设定值)限值(MeUn方案）"; 
		m_TotalDtcList[179].nDtc = 0x0251F4; 
		m_TotalDtcList[179].sDtcName = "油量计量单元(MeUn)供油量达到最小设定流量的情况下，轨压负偏差超限值（实际轨压高于设定值）"; 
		m_TotalDtcList[180].nDtc = 0x008700; 
		m_TotalDtcList[180].sDtcName = "实际轨压低于最低轨压值(MeUn方案)"; 
		m_TotalDtcList[181].nDtc = 0x0088F0; 
		m_TotalDtcList[181].sDtcName = "实际轨压高于最高轨压值(MeUn方案)"; 
		m_TotalDtcList[182].nDtc = 0x022517; 
		m_TotalDtcList[182].sDtcName = "远程油门踏板电位计1电压高于最大值"; 
		m_TotalDtcList[183].nDtc = 0x022512; 
		m_TotalDtcList[183].sDtcName = "远程油门踏板电位计2电压高于最大值"; 
		m_TotalDtcList[184].nDtc = 0x022516; 
		m_TotalDtcList[184].sDtcName = "远程油门踏板电位计1电压低于最小值"; 
		m_TotalDtcList[185].nDtc = 0x022511; 
		m_TotalDtcList[185].sDtcName = "远程油门踏板电位计２电压低于最小值"; 
		m_TotalDtcList[186].nDtc = 0x054013; 
		m_TotalDtcList[186].sDtcName = "预热塞控制驱动电路开路"; 
		m_TotalDtcList[187].nDtc = 0x251C12; 
		m_TotalDtcList[187].sDtcName = "PTO开关电压信号过高故障"; 
		m_TotalDtcList[188].nDtc = 0x251B11; 
		m_TotalDtcList[188].sDtcName = "PTO开关电压信号过低故障"; 
		m_TotalDtcList[189].nDtc = 0x0115F0; 
		m_TotalDtcList[189].sDtcName = "发动机水温超过限值T1"; 
		m_TotalDtcList[190].nDtc = 0x253001; 
		m_TotalDtcList[190].sDtcName = "ECU故障，错误的T50开关操作"; 
		// A code whose top byte is above 0x0F still fits in 24 bits; ReadDtc prints this one as
		// "PD10119".
		m_TotalDtcList[191].nDtc = 0xD10119; 
		m_TotalDtcList[191].sDtcName = "T-BOX通讯超时"; 
		m_TotalDtcList[192].nDtc = 0x048113; 
		m_TotalDtcList[192].sDtcName = "反吹风扇副继电器开路"; 
		m_TotalDtcList[193].nDtc = 0x048213; 
		m_TotalDtcList[193].sDtcName = "反吹风扇开关卡滞"; 
		// Index 194 is the last slot, so all 195 entries that ReadDtc scans hold a code from this
		// table.
		m_TotalDtcList[194].nDtc = 0x048013; 
		m_TotalDtcList[194].sDtcName = "反吹风扇主继电器开路"; 		
	}

	/**
	 * Opens the diagnostic link in a fixed order: wrap the shared VCI connection, stop any running
	 * KWP service, set working mode 0x02, start the service with the CAN identifiers 0x7E8 and
	 * 0x7E0, then open the CAN bus. Only when the bus opens does m_bInitSuccess become true and
	 * the method return true. A failed mode, start or bus step logs and returns false; a failed
	 * stop is only logged, and setup goes on.
	 */
	@Override
	public boolean InitServcie() {
		// Replaces any earlier service object, so a second call works through a new wrapper over
		// the same static VCI connection.
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		// The stop runs before the mode and start steps, and its result is only logged.
		if (diagService.StopKwpService() == 0) {
			Log.i("DiagService", "StopKwpService Success.");
		} else {
			Log.e("DiagService", "StopKwpService Error.");
		}
		if (diagService.SetWorkingMode((byte) 0x02) == 0) {
			Log.i("DiagService", "SetWorkingMode Success.");

			VciInterger pulServId = new VciInterger();
			if (diagService.StartKwpService((byte) 0x00, 0x7E8, 0x7E0, pulServId, (byte)0x14, (byte)0x00) == 0) {
				Log.i("DiagService", "StartKwpService Success.");
				CanLineConfig canConf = new CanLineConfig();			
				canConf.baud_0 = (short) 0x83E8;		//<Baud Rate>,波特率，SJA1000 的波特率。
				canConf.bt_0 = 0;			//<Timer 0>: 定时器 0
			// As with every VCI call in this class, only a zero return counts as success.
			if (diagService.OpenCANBus(canConf) == 0) {
				Log.i("DiagService", "OpenCANBus Success.");
				// The only place the flag becomes true, so every later read depends on all of the
				// preceding steps having succeeded.
				m_bInitSuccess = true;
				return true;
			}

			Log.e("DiagService", "OpenCANBus Error.");
			return false;

		} else {
			Log.e("DiagService", "StartKwpService Error");
			return false;
		}

		} else {
			Log.e("DiagService", "SetWorkingMode Error.");
			return false;
		}
		
	}

	/**
	 * Tears the link down. It clears m_bInitSuccess first so the public reads stop sending
	 * requests, then closes the CAN bus and stops the service, logging each result. It returns
	 * true in every case, including when InitServcie never ran and diagService is still null.
	 */
	@Override
	public boolean ExitService() {
		m_bInitSuccess = false;

    	if(diagService != null)
    	{
    		// The bus closes before the service stops, the reverse of the order used in
    		// InitServcie.
    		if(diagService.CloseCANBus() == 0)
    		{
        		Log.i("DiagService", "CloseCANBus 成功");
    		}
    		else
    		{
        		Log.e("DiagService", "CloseCANBus 错误");
    		}
    		
    		if(diagService.StopKwpService() == 0)
    		{
        		Log.i("DiagService", "StopKwpService 成功");
    		}
    		else
    		{
        		Log.e("DiagService", "StopKwpService 错误");
    		}
    	}
		return true;
	}

	/*
	 *诊断仪与ECU保持通讯。
	Tester转换为给bytes:
	ucTxBuff[0]: 0x3E
	ucTxBuff[1]: 0x00
	Ecu返回2 bytes:
	ucRxBuff[0]: 0x7E
	ucRxBuff[1]: pass:0x00, Failed: error code
	 */
	private boolean Diag_TesterPresent() {
		// Sends the two-byte request 0x3E 0x00 and counts a reply whose first byte is 0x7E (0x3E +
		// 0x40) as success. Any other first byte, including a 0x7F negative reply, falls through
		// to the final false.
		ucTxData[0] = 0x3E;
		ucTxData[1] = 0x00;
		
		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
			VciInterger pulRxLen = new VciInterger();
			// TIME_OUT comes from the Ecu base class and limits how long the VCI waits for this
			// reply.
			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pulRxLen, TIME_OUT) == 0) {
				if (0x7E == (int)ucRxData[0]) {
					return true;
				} else {
					Log.v("Diag_TesterPresent", "Unknow response.");
				}
			} else {
				Log.v("Diag_TesterPresent", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("Diag_TesterPresent", "SendCanDiagData Error.");
			return false;
		}
		return false;
	}
	
	/*
	 *诊断仪读取ID
	Tester转换为给bytes:
	ucTxBuff[0]: 0x22
	ucTxBuff[1]: LID
	Ecu返回ucLen btyes:
	ucRxBuff[0]: 0x62
	ucRxBuff[1]: LID
	...
	ucRxBuff[ucLen-1]:..
	 */
	private boolean Diag_ReadECUID(int nLID, byte ucContent[], VciInterger pulLen) {
		// Reads one identification LID. It sends 0x22 and the LID as two big-endian bytes. On a
		// reply starting with 0x62 it copies the bytes after the echoed LID into ucContent and
		// sets pulLen to their count. The echoed LID bytes at indices 1 and 2 are skipped without
		// being compared.
		int nLen = 0;
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte)((nLID&0xFF00)>>8);
		ucTxData[2] = (byte)((nLID&0x00FF));
		
		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
			VciInterger pulRxLen = new VciInterger();
			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pulRxLen, TIME_OUT) == 0) {
				if (0x62 == (int)ucRxData[0]) {
					// A 20-byte reply (0x62, two LID bytes, 17 data bytes) gives nLen 17. A reply
					// shorter than 3 bytes gives a negative value and is rejected.
					nLen = pulRxLen.getData() - 3;
					if (nLen < 0) {
						Log.v("Diag_ReadECUID", "Invalid response length.");
						return false;
					}
					// The count is clamped to the caller's buffer and to what ucRxData holds past
					// index 3. With a 255-byte ucContent, at most 255 bytes are copied even if the
					// VCI reports a longer reply.
					nLen = Math.min(nLen, Math.min(ucContent.length, ucRxData.length - 3));
					pulLen.setData(nLen);
					System.arraycopy(ucRxData, 3, ucContent, 0, nLen);
					return true;
				} else {
					// A received reply that does not start with 0x62, such as a 0x7F reply, leaves
					// pulLen unchanged and ends at the final return false.
					Log.v("Diag_ReadECUID", "Unknow response.");
				}
			} else {
				Log.v("Diag_ReadECUID", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("Diag_ReadECUID", "SendCanDiagData Error.");
			return false;
		}
		
		return false;
	}
	
	/*
	 *诊断仪读取Data
	Tester转换为给bytes:
	ucTxBuff[0]: 0x22
	ucTxBuff[1]: LID
	Ecu返回ucLen btyes:
	ucRxBuff[0]: 0x62
	ucRxBuff[1]: LID
	...
	ucRxBuff[ucLen-1]:..
	 */
	private boolean Diag_ReadECUData(int nLID, byte ucTxBuff[], VciInterger pulLen) {
		// Uses the same request and copy rules as Diag_ReadECUID; ReadData calls it for live
		// values. Here ucTxBuff is the destination that receives the data bytes.
		int nLen = 0;
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte)((nLID&0xFF00)>>8);
		ucTxData[2] = (byte)((nLID&0x00FF));
		
		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
			VciInterger pulRxLen = new VciInterger();
			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pulRxLen, TIME_OUT) == 0) {
				if (0x62 == (int)ucRxData[0]) {
					nLen = pulRxLen.getData() - 3;
					if (nLen < 0) {
						Log.v("Diag_ReadECUData", "Invalid response length.");
						return false;
					}
					// A 5-byte reply gives nLen 2. ReadData then compares this count with the
					// signal's bytesNeeded() before decoding.
					nLen = Math.min(nLen, Math.min(ucTxBuff.length, ucRxData.length - 3));
					pulLen.setData(nLen);
					System.arraycopy(ucRxData, 3, ucTxBuff, 0, nLen);
					return true;
				} else {
					Log.v("Diag_ReadECUData", "Unknow response.");
				}
			} else {
				Log.v("Diag_ReadECUData", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("Diag_ReadECUData", "SendCanDiagData Error.");
			return false;
		}
		
		return false;
	}
	
	/* 清除故障码
	Tester转换为给bytes:
	ucTxBuff[0]: 0x14
	ucTxBuff[1]:
	ucTxBuff[2]:
	ucTxBuff[3]:
	Ecu返回bytes:
	ucRxBuff[0]: 0x54
	 */
	private boolean Diag_ClearDTC() {
		// Sends 0x14 followed by three 0xFF bytes and waits for the reply. A first byte of 0x14 +
		// 0x40 = 0x54 means success. A 0x7F reply with 0x78 at index 2 makes the loop sleep 200 ms
		// and read again without resending. Any other reply, or a receive failure, returns false.
		VciInterger pulRxLen = new VciInterger();
		
		ucTxData[0] = 0x14;
		ucTxData[1] = (byte)0xFF;
		ucTxData[2] = (byte)0xFF;
		ucTxData[3] = (byte)0xFF;
		
		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4) == 0) {
			while(true){
				if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pulRxLen, TIME_OUT) == 0) {
					// The expected byte is computed from ucTxData[0], so the request buffer must
					// stay unchanged while this loop runs.
					if (ucRxData[0] == (byte) (ucTxData[0]+0x40)) {
						return true;
					} else if (0x7f == ucRxData[0]) {
						// The loop has no retry count; it ends only when a reply other than the
						// 0x78 pending code arrives or a receive fails.
						if(0x78 == (int)ucRxData[2]) {
							// 0x78: 响应挂起，等待后继续接收
							SystemClock.sleep(200);
							continue;
						} else {
							Log.i("DiagService","ClearDtc Unknow ECode Error");
							return false;
						}
					} else {
						Log.i("DiagService","ClearDtc Unknow response Error");
						return false;
					}
				} else {
					Log.i("DiagService","ClearDtc GetCanDiagData Error");
					return false;
				}
			}
		} else {
			Log.i("DiagService","ClearDtc SendCanDiagData Error.");
			return false;
		}
	}

	/* 读取故障码
	Tester转换为给bytes:
	ucTxBuff[0]: 0x19
	ucTxBuff[1]: 0x02
	ucTxBuff[2]: 0x0C
	Ecu返回ucLen bytes:
	ucRxBuff[0]: 0x59
	ucRxBuff[1]: 0x02
	ucRxBuff[2]: 0x0C
	ucRxBuff[3]: DTC1
	ucRxBuff[4]: 
	ucRxBuff[5]: 
	ucRxBuff[6]: 
	ucRxBuff[7]: DTC2
	ucRxBuff[8]: 
	ucRxBuff[9]: 
	ucRxBuff[10]: 
	ucRxBuff[ucLen-1]: DTCn
	 */
	private boolean Diag_ReadDTC(int[] nDtcData, VciInterger pulLen) {
		// Sends 0x19 0x02 0x0C. On a positive reply it turns the record bytes after the three-byte
		// header into codes in nDtcData and sets pulLen to how many it stored. It handles the 0x78
		// pending reply the same way Diag_ClearDTC does.
		int nCodeLen = 0;
		int nLen = 0;
		
		VciInterger pulRxLen = new VciInterger();
		
		ucTxData[0] = 0x19;
		ucTxData[1] = 0x02;
		ucTxData[2] = 0x0C;
		
		if(diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
			while(true){
				if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pulRxLen, TIME_OUT) == 0) {
					// The positive reply byte is 0x19 + 0x40 = 0x59, computed from the request
					// byte still held in ucTxData[0].
					if (ucRxData[0] == (byte) (ucTxData[0]+0x40)) {
						// Each record is four bytes. A 15-byte reply gives nLen 12 and three
						// codes. A reply under 3 bytes clamps to 0 and gives an empty result that
						// still counts as success. The division drops trailing bytes that do not
						// fill a whole record.
						nLen = pulRxLen.getData() - 3;
						nLen = Math.max(0, Math.min(nLen, ucRxData.length - 3));
						// The count also stops at nDtcData.length, which is 255 when called from
						// ReadDtc.
						nCodeLen = Math.min(nLen / 4, nDtcData.length);
						pulLen.setData(nCodeLen);
						
						for(int nIndex=0;nIndex<pulLen.getData();nIndex++) {
							// Only the first three bytes of a record form the code, most
							// significant first; the fourth byte is skipped. For example, bytes
							// 0x04 0x87 0x12 give 0x048712.
							nDtcData[nIndex] = (ucRxData[nIndex*4+3+0]&0xFF)*256*256 + (ucRxData[nIndex*4+3+1]&0xFF)*256 + (ucRxData[nIndex*4+3+2]&0xFF);
						}
						
						return true;
					} else if (0x7f == (int)ucRxData[0]) {
						if(0x78 == (int)ucRxData[2]) {
							// 0x78: 响应挂起，等待后继续接收
							SystemClock.sleep(200);
							continue;
						} else {
							Log.i("DiagService","ReadDtc Unknow ECode Error");
							return false;
						}
					} else {
						Log.i("DiagService","ReadDtc Unknow response Error");
						return false;
					}
				} else {
					Log.i("DiagService","ReadDtc GetCanDiagData Error");
					return false;
				}
			}
		} else {
			Log.i("DiagService","ReadDtc SendCanDiagData Error.");
			return false;
		}
	}

	/**
	 * Always returns null; this class reads no ECU code.
	 */
	@Override
	public String ReadEcuCode() {
		return null;
	}

	/**
	 * Reads each identification LID in table order and returns one name, value and unit row per
	 * entry, or an empty list before a successful InitServcie. A failed read still adds a row
	 * showing "--", so after setup the list always has nEcuIdListSize rows. The decoded text is
	 * also stored back in m_RxEcuIdList.
	 */
	@Override
	public List<Ckv> ReadEcuId() {
			List<Ckv> list = new ArrayList<Ckv>();
			if(!m_bInitSuccess) {
				return list;
			}
	        // One 255-byte scratch buffer serves every entry. The loops read only the first pulLen
	        // bytes, while the type 4 branch reads bytes 0 and 1 directly.
	        byte sRowData[] = new byte[255];
	        VciInterger pulLen = new VciInterger();
	        for (int nIndex=0; nIndex<nEcuIdListSize; nIndex++) {
				if (!Diag_ReadECUID(m_RxEcuIdList[nIndex].nLID, sRowData, pulLen)) {
					// Resetting to "--" stops the stored entry from keeping text from an earlier
					// successful read.
					m_RxEcuIdList[nIndex].sContent = "--";
					list.add(new Ckv(m_RxEcuIdList[nIndex].sName, m_RxEcuIdList[nIndex].sContent, m_RxEcuIdList[nIndex].sUnit));
					continue;
				}
				// Cleared before decoding, so the appends below do not add to text left by an
				// earlier call.
				m_RxEcuIdList[nIndex].sContent = "";
				
				if(1 == m_RxEcuIdList[nIndex].nDataType) {
					//ASCII
					for(int i=0;i<pulLen.getData();i++) {
						// Each byte becomes one char, so bytes 0x41 0x42 give "AB".
						m_RxEcuIdList[nIndex].sContent += (char)(sRowData[i]);
					}
					
				}else if(4 == m_RxEcuIdList[nIndex].nDataType) {
					//integer
					int sInteger = (((int)(sRowData[0])&0x000000FF)<<8) + ((int)(sRowData[1])&0x000000FF);
					// Built from two masked bytes, so the printed number always lies between 0 and
					// 65535.
					m_RxEcuIdList[nIndex].sContent = String.format("%d", sInteger);
				}
				else if(2 == m_RxEcuIdList[nIndex].nDataType) {
					//decimal
					for(int i=0;i<pulLen.getData();i++) {
						// Each byte is printed as an unsigned decimal of at least two digits, with
						// no separator, so 0x05 0x7F gives "05127".
						m_RxEcuIdList[nIndex].sContent += String.format("%02d", sRowData[i] & 0xFF);
					}
				}
				else {
					//hex
					for(int i=0;i<pulLen.getData();i++) {
						// Each byte is printed as two upper-case hex digits in its unsigned form,
						// so 0xAB gives "AB".
						m_RxEcuIdList[nIndex].sContent += String.format("%02X", sRowData[i]);
					}
				}
				
				list.add(new Ckv(m_RxEcuIdList[nIndex].sName, m_RxEcuIdList[nIndex].sContent, m_RxEcuIdList[nIndex].sUnit));
				
	        }
	        return list;
	}

	/**
	 * Reads stored faults and names each code from m_TotalDtcList. Before initialisation, or when
	 * the read fails, it returns a single entry whose name and description carry the error text,
	 * not an empty list. Otherwise it returns one CDtc per code in the order the ECU sent them,
	 * and zero codes give an empty list.
	 */
	@Override
	public List<CDtc> ReadDtc() {
		List<CDtc> list = new ArrayList<CDtc>();
		// Holds up to 255 codes; Diag_ReadDTC clamps its count to this length.
		int nDtcData[] = new int[255];
		VciInterger pulLen = new VciInterger();
		boolean bFind = false;
		if(!m_bInitSuccess) {
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			list.add(dtc);
			return list;
		}
		
		if (!Diag_ReadDTC(nDtcData, pulLen)) {
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "读取DTC服务错误";
			list.add(dtc);
			return list;
		}

		// pulLen holds the count that Diag_ReadDTC stored, which is never more than the 255 slots
		// of nDtcData.
		for(int nIndex=0;nIndex< pulLen.getData();nIndex++) {
			CDtc data = new CDtc();
			bFind = false;
			
			int dtcIndex;
			// A linear scan over all 195 entries. The first entry whose code matches wins, and the
			// break leaves dtcIndex at that match.
			for(dtcIndex=0;dtcIndex<nDtcListSize;dtcIndex++) {
				if(nDtcData[nIndex] == m_TotalDtcList[dtcIndex].nDtc) {
					bFind = true;
					break;
				}
			}
			
			if(true==bFind) {
				data.sDtcName = m_TotalDtcList[dtcIndex].sDtcName;
				// The code is printed as six upper-case hex digits after a "P", so 0x048712 shows
				// as "P048712".
				data.sDtcDes = String.format("P%06X",nDtcData[nIndex]);
				// The table sets no advice text, so this copies whatever default value CDtc gives
				// that field.
				data.sAdviceDes = m_TotalDtcList[dtcIndex].sAdviceDes;
			}
			else {
				// Codes missing from the table still produce an entry, with the fallback name and
				// "--" advice.
				data.sDtcName = "未知故障";
				data.sDtcDes = String.format("P%06X",nDtcData[nIndex]);
				data.sAdviceDes = "--";
			}

			list.add(data);
		}
		
		return list;
	}

	/**
	 * Returns false before initialisation or when the clear request fails. Returns true only when
	 * the ECU answers positively.
	 */
	@Override
	public boolean ClearDtc() {
		if(!m_bInitSuccess) {
			return false;
		}
		if (!Diag_ClearDTC()) {
			return false;
		}
		
		return true;
	}

	/**
	 * Builds titles from SubSigList[0] of each live-data entry, in array order, without any ECU
	 * access, so it works before InitServcie. Its order matches the rows ReadData returns.
	 */
	@Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        
        return list;
    }
	
	/**
	 * Returns the live array itself, so a caller's changes to its entries affect later ReadData
	 * calls.
	 */
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}
	
	/**
	 * A null argument is ignored and the current table kept. Any other array replaces the table,
	 * and ReadData and ReadDataTitle follow its length. Each element needs a non-null
	 * SubSigList[0], since both methods use it without checks.
	 */
	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		if(m_RxMntSigList != null) {
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}
	
	/**
	 * Reads every live-data LID in table order and returns one row per entry, or an empty list
	 * before a successful setup. A row shows "--" when the read fails or returns fewer bytes than
	 * the signal's bytesNeeded(). Otherwise the field is cut out of the data bytes and formatted
	 * by nDataType, and the text is also stored in the entry's sContent.
	 */
	@Override
	public List<Ckv> ReadData() {
		List<Ckv> list = new ArrayList<Ckv>();
        if(!m_bInitSuccess) {
			return list;
		}
        
        int nIndex2 = 0;
        int nStartIndex = 0;
        int nEndIndex = 0;
        int nDataInit = 0;
        int nMask = 0;

        // Refreshed from the array, so a table replaced through setM_RxMntSigList is walked to its
        // actual length.
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger pulLen = new VciInterger();
        
        // Scratch buffer shared by all entries; each successful read overwrites its first pulLen
        // bytes.
        byte sRowData[] = new byte[255];
    	for (int nIndex=0; nIndex<nMntSigListSize; nIndex++) {
    		// The length check compares the reply's data count with what the signal needs. A short
    		// reply therefore shows as "--" and is not decoded from bytes left in sRowData by an
    		// earlier entry.
    		if (!Diag_ReadECUData(m_RxMntSigList[nIndex].nLid, sRowData, pulLen) || pulLen.getData()
    				< m_RxMntSigList[nIndex].SubSigList[0].bytesNeeded()) {

    			// Storing "--" also replaces any value left from a previous successful read.
    			m_RxMntSigList[nIndex].SubSigList[0].sContent = "--";
    			list.add(new Ckv(m_RxMntSigList[nIndex].SubSigList[0].sName, m_RxMntSigList[nIndex].SubSigList[0].sContent, m_RxMntSigList[nIndex].SubSigList[0].sUnit));
    			continue;
    		}
    		
    		int nBitOffset = m_RxMntSigList[nIndex].SubSigList[0].nBitOffset;
    		int nBitLength = m_RxMntSigList[nIndex].SubSigList[0].nBitLength;
    		
    		// The field is cut from sRowData, which holds only the data bytes (positive-response
    		// byte and both LID bytes already stripped). nStartIndex is the first byte, and
    		// nEndIndex is one past the byte holding the field's last bit. For example, offset
    		// 0 and length 16 read sRowData[0..1]; offset 0 and length 32 read sRowData[0..3].
    		nStartIndex = nBitOffset / 8;
    		nEndIndex = nStartIndex + (nBitOffset % 8 + nBitLength+7)/8;
    		// Bits are counted from the least significant end of the joined value, so nDataInit is
    		// the final right shift. With offset 3 and length 5, nStartIndex is 0, nEndIndex is 1
    		// and nDataInit is 3. A byte 0xAB masked with 0xF8 gives 0xA8, and shifting right by 3
    		// gives 21.
    		nDataInit = nBitOffset % 8;
    		int nValue = 0;
    		
    		for(nIndex2=nStartIndex;nIndex2<nEndIndex;nIndex2++) {
    			// Bytes are joined big-endian, with the first byte getting the highest shift.
    			// Bytes 0x12 0x34 with nStartIndex 0 and nEndIndex 2 give (0x12 << 8) + 0x34 =
    			// 0x1234 = 4660. A field may span at most four bytes, since the value is held in
    			// one int.
    			nValue += ( (sRowData[nIndex2]&0xFF) << (8*((nEndIndex-nIndex2) - 1)) );
    		}
    		
    		nMask = 0;
    		// Sets bits nDataInit through nDataInit + nBitLength - 1. For length 16 at offset 0
    		// the mask is 0xFFFF; for length 32 the sum wraps to -1, which keeps every bit.
    		for(nIndex2=nDataInit;nIndex2<(nDataInit+nBitLength);nIndex2++) {
    			nMask += (1<<nIndex2);
    		}
    		nValue = (nValue & nMask) >> nDataInit;
    		
    		// The type chooses the text form. Type 4 looks the value up in the entry's enumValue.
    		// Types 5, 12 and 11 print upper-case hex with at least 8, 4 and 2 digits, and type 10
    		// prints plain decimal. None of these branches uses dbLinearFactor or dbLinearOffset.
    		if(4 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    			//枚举类型
        		m_RxMntSigList[nIndex].SubSigList[0].sContent = m_RxMntSigList[nIndex].SubSigList[0].enumValue.get(nValue);
        		// When get returns null, for example value 7 with no entry for 7, the text falls
        		// back to "7".
        		if(m_RxMntSigList[nIndex].SubSigList[0].sContent == null) {
        			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%d", nValue);
        		}
    		}
    		else if(5 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    			//bit map
    			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%08X", nValue);
    		}
    		else if(12 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    			//bit map
    			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%04X", nValue);
    		}
    		else if(11 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    			//bit map
    			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%02X", nValue);
    		}
    		else if(10 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    			//无符号整型
    			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%d", nValue);
    		}
    		else {
    			//计算值
    			if(8 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    				//short
        			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%.2f", (((short)(nValue&0xFFFF))*m_RxMntSigList[nIndex].SubSigList[0].dbLinearFactor+m_RxMntSigList[nIndex].SubSigList[0].dbLinearOffset));
    			}
    			else if(6 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    				//short
        			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%.2f", (((short)(nValue&0xFFFF))*m_RxMntSigList[nIndex].SubSigList[0].dbLinearFactor+m_RxMntSigList[nIndex].SubSigList[0].dbLinearOffset));
    			}
    			else if(7 == m_RxMntSigList[nIndex].SubSigList[0].nDataType) {
    				//byte
        			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%.2f", (((byte)(nValue&0xFF))*m_RxMntSigList[nIndex].SubSigList[0].dbLinearFactor+m_RxMntSigList[nIndex].SubSigList[0].dbLinearOffset));
    			}
    			else {
        			// Every other type is scaled as value * dbLinearFactor + dbLinearOffset and
        			// printed with two decimals. Types 8 and 6 first take the low 16 bits as a
        			// signed short, so raw 0xFFF6 becomes -10; type 7 takes the low 8 bits as a
        			// signed byte, so 0xFE becomes -2. This line serves type 0 and any type not
        			// listed, and scales the masked int unchanged: raw 500 at factor 0.2 gives
        			// "100.00".
        			m_RxMntSigList[nIndex].SubSigList[0].sContent = String.format("%.2f", nValue*m_RxMntSigList[nIndex].SubSigList[0].dbLinearFactor+m_RxMntSigList[nIndex].SubSigList[0].dbLinearOffset);
    			}
    		}
    		
    		// Adds one row per entry in table order, matching the titles from ReadDataTitle.
    		list.add(new Ckv(m_RxMntSigList[nIndex].SubSigList[0].sName, m_RxMntSigList[nIndex].SubSigList[0].sContent, m_RxMntSigList[nIndex].SubSigList[0].sUnit));
    		
    	}
    	return list;
	}

	/**
	 * Always returns null; this class makes no running-time read.
	 */
	@Override
	public String ReadEcuRunningTime() {
		return null;
	}

	/**
	 * Asks the shared VCI connection object to disconnect, but only after InitServcie has created
	 * diagService. It neither closes the CAN bus nor clears m_bInitSuccess; ExitService does those
	 * steps.
	 */
	@Override
	public void Exit() {
		if (diagService == null)
			return;

		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

}
