/*
 * Implements the Ecu contract for one engine control unit over a CAN diagnostic link. The
 * constructor fills fixed tables of six identification items, 54 live-data signals and 209 known
 * fault codes, and the overridden methods turn those tables into request/response exchanges.
 * InitServcie must succeed first: it creates diagService, opens the bus and sets m_bInitSuccess,
 * which ReadEcuId, ReadDtc, ReadData and ClearDtc check before sending anything. Each Diag_ helper
 * writes an ISO 14229 request into the shared ucTxData buffer and parses the reply left in the
 * shared ucRxData buffer, so calls must not overlap. Replies are decoded using each entry's data
 * type, bit range, factor and offset into Ckv name/value/unit rows or CDtc records; ExitService
 * closes the bus and Exit drops the device connection.
 */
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
 * The tables, both buffers and diagService belong to each instance, while InitServcie and Exit
 * both go through the single global VciComServiceObj.gVciComSer. A new instance starts with every
 * ID content set to "--" and no live link until InitServcie runs.
 */
public class EcuEDC17C878T4 extends Ecu{
	/**
	 * The log calls below pass the same text "DiagService" as a literal rather than through this
	 * constant, so changing it alone does not retag those messages.
	 */
	public static final String TAG = "DiagService";
	/**
	 * Matches the 209 reference entries at indexes 0 to 208 filled in InitSetDiagData; ReadDtc
	 * scans exactly this many slots when matching a reported code, so adding a code means raising
	 * this count too.
	 */
	public static final int nDtcListSize=209; //总DTC数
	/**
	 * Matches the six identification items at indexes 0 to 5; ReadEcuId sends one read per item in
	 * that order and returns one row per item.
	 */
	public static final int nEcuIdListSize=6; //ECU ID号数
	/**
	 * Not final because ReadData resets it to m_RxMntSigList.length before each pass, after
	 * setM_RxMntSigList may have swapped in an array of another length. At construction it sizes
	 * the array and bounds the fill loop, so it must stay 54 to match entries 0 to 53.
	 */
	public int nMntSigListSize=54; //监测信号数
	
	/**
	 * Set only at the end of a fully successful InitServcie and cleared first thing in
	 * ExitService; while it is false the read and clear entry points return empty lists, an error
	 * entry or false without touching the bus.
	 */
	private  boolean  			m_bInitSuccess=false;          //是否初始化完成
	/**
	 * Request buffer shared by every Diag_ helper: each writes its service bytes from index 0 and
	 * passes only the count it wrote (2, 3 or 4) to SendCanDiagData.
	 */
	public byte[] 				ucTxData=new byte[1024];             //ISO14229缓存
	/**
	 * Reply buffer shared by every Diag_ helper; index 0 holds the response service byte each
	 * helper tests, and the length clamps use its 1024-byte size as an upper bound for what may be
	 * copied out.
	 */
	public byte[] 		     	ucRxData=new byte[1024]; //存放车辆返回的诊断帧，过虑P2ISO等帧后剩下的是应用层信号
	/**
	 * Filled with six objects in InitSetDiagData; ReadEcuId overwrites sContent on every call, so
	 * the array also caches the last values read.
	 */
	public CDiagEcuIdSignal[] 	m_RxEcuIdList=new CDiagEcuIdSignal[nEcuIdListSize]; //ECU ID号数组
	/**
	 * Only element 0 of each entry's SubSigList is configured and read; setM_RxMntSigList can
	 * replace the whole array, which changes both ReadDataTitle and ReadData.
	 */
	public CDiagMntSignal[]   	m_RxMntSigList=new CDiagMntSignal[nMntSigListSize]; //最大可能检测输入参数个数
	/**
	 * Reference table of known codes searched linearly by ReadDtc; the first entry whose nDtc
	 * equals a reported code supplies the name and advice text.
	 */
	private CDtc[]			    m_TotalDtcList =new CDtc[nDtcListSize];              //含总DTC数
	/**
	 * Allocated with every nDtc set to 0 in InitSetDiagData; ReadDtc builds fresh CDtc objects for
	 * its result instead of filling this array.
	 */
	public CDtc[]               m_RxDtcList =new CDtc[nDtcListSize];             //当前检测到DTC数
	/**
	 * Null until InitServcie runs; Exit uses the null test to tell whether a connection was ever
	 * started, and ExitService skips the bus calls while it is null.
	 */
	VciDiagProtocolService  diagService=null;
	
	/**
	 * 构造时初始化诊断数据
	 */
	public EcuEDC17C878T4() 
	{
		// Field initializers have already allocated the arrays when this runs, so the fill code
		// can index them directly; no bus traffic happens at construction.
		InitSetDiagData();
	}
	
	/**
	 * 初始化ECU识别信息、监测信号表和故障码表
	 */
	private void InitSetDiagData(){
		// Each slot needs its own object because the code below assigns fields directly into
		// m_RxEcuIdList[0] to [5].
		for (int i = 0; i < nEcuIdListSize; i++)
		    m_RxEcuIdList[i] = new CDiagEcuIdSignal();

		// Uses the constructor-time value 54, which matches the array allocated above and the
		// entries 0 to 53 filled below.
		for (int i = 0; i < nMntSigListSize; i++)
			m_RxMntSigList[i] = new CDiagMntSignal();

		// Both DTC arrays get fresh objects with nDtc 0; the table fill below overwrites nDtc for
		// all 209 reference slots, so these zeros remain only in m_RxDtcList.
		for (int i = 0; i < nDtcListSize; i++) {
			m_TotalDtcList[i] = new CDtc();
			m_RxDtcList[i] = new CDtc();
			//默认无故障码
			m_TotalDtcList[i].nDtc = 0;
			m_RxDtcList[i].nDtc = 0;
		}
		
		//EIN
		m_RxEcuIdList[0].sName      = "EIN";
		// nLID is split into two request bytes by Diag_ReadECUID, high byte first, so 0x87 goes
		// out as 0x00 0x87 and 0xF802 below as 0xF8 0x02.
		m_RxEcuIdList[0].nLID       =0x87;
		// The "--" placeholder is also what ReadEcuId writes back when a read fails, so the caller
		// sees the same text for never-read and failed items.
		m_RxEcuIdList[0].sContent   ="--";
		m_RxEcuIdList[0].sUnit      ="";
		// nDataType 1 makes ReadEcuId append each returned byte as a char, so a text identifier
		// reads back as a plain string of datLen characters.
		m_RxEcuIdList[0].nDataType  =1;
		// ReadEcuId does not use nBitOffset or nBitLen; it decodes the whole returned data
		// according to nDataType alone.
		m_RxEcuIdList[0].nBitOffset =0;
		m_RxEcuIdList[0].nBitLen    =0;
		//VIN
		m_RxEcuIdList[1].sName      ="VIN";
		m_RxEcuIdList[1].nLID       =0xF802;
		m_RxEcuIdList[1].sContent   ="--";
		m_RxEcuIdList[1].sUnit      ="";
		m_RxEcuIdList[1].nDataType  =1;
		m_RxEcuIdList[1].nBitOffset =0;
		m_RxEcuIdList[1].nBitLen    =0;
		//CALID
		m_RxEcuIdList[2].sName     ="CALID";
		m_RxEcuIdList[2].nLID       =0xF804;
		m_RxEcuIdList[2].sContent   ="--";
		m_RxEcuIdList[2].sUnit      ="";
		m_RxEcuIdList[2].nDataType  =1;
		m_RxEcuIdList[2].nBitOffset =0;
		m_RxEcuIdList[2].nBitLen    =0;
		//CVN
		m_RxEcuIdList[3].sName     ="CVN";
		m_RxEcuIdList[3].nLID       =0xF806;
		m_RxEcuIdList[3].sContent   ="--";
		m_RxEcuIdList[3].sUnit      ="";
		// nDataType 3 has no branch of its own in ReadEcuId, so it takes the final branch and
		// every byte prints as two hex digits, e.g. bytes 0x1A 0x2B give "1A2B".
		m_RxEcuIdList[3].nDataType  =3;
		m_RxEcuIdList[3].nBitOffset =0;
		m_RxEcuIdList[3].nBitLen    =0;
		//ECUID
		m_RxEcuIdList[4].sName      ="ECUID";
		// 0x242 is sent as the two bytes 0x02 0x42.
		m_RxEcuIdList[4].nLID       =0x242;
		m_RxEcuIdList[4].sContent   ="--";
		m_RxEcuIdList[4].sUnit      ="";
		m_RxEcuIdList[4].nDataType  =1;
		m_RxEcuIdList[4].nBitOffset =0;
		m_RxEcuIdList[4].nBitLen    =0;
		
		//参考扭矩
		m_RxEcuIdList[5].sName     ="参考扭矩";
		m_RxEcuIdList[5].nLID       =0xF463;
		m_RxEcuIdList[5].sContent   ="--";
		m_RxEcuIdList[5].sUnit      ="";
		// nDataType 4 makes ReadEcuId read the first two data bytes as one unsigned big-endian
		// number, e.g. 0x05 0xDC gives "1500".
		m_RxEcuIdList[5].nDataType  =4;
		m_RxEcuIdList[5].nBitOffset =0;
		m_RxEcuIdList[5].nBitLen    =0;
		
		//发动机进气量
		m_RxMntSigList[0].nLid      =0x1005;
		// ReadData reads only SubSigList[0], so a count above 1 would not bring further
		// sub-signals into the output.
		m_RxMntSigList[0].nSubSigCnt=1;
		m_RxMntSigList[0].SubSigList[0].sName = "发动机进气量";
		m_RxMntSigList[0].SubSigList[0].sUnit = "Kg/h";
		m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
		// With offset 0 and length 16, ReadData joins data bytes 0 and 1 as one big-endian value.
		m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.25 ;
		m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
		// nDataType 8 reinterprets the 16-bit raw value as signed before scaling: raw 0x0190 gives
		// 400 x 0.25 = 100.00, and raw 0xFFF0 gives -16 x 0.25 = -4.00.
		m_RxMntSigList[0].SubSigList[0].nDataType = 8;
		//加速踏板位置
		m_RxMntSigList[1].nLid      =0x1011;
		m_RxMntSigList[1].nSubSigCnt=1;
		m_RxMntSigList[1].SubSigList[0].sName = "加速踏板位置";
		m_RxMntSigList[1].SubSigList[0].sUnit = "%";
		m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
		// 0.01220703125 equals 100/8192, so raw 8192 shows as 100.00 % and raw 4096 as 50.00 %.
		m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.0122070312500 ;
		m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
		// nDataType 0 falls to ReadData's final branch, which scales the extracted raw value with
		// no sign conversion.
		m_RxMntSigList[1].SubSigList[0].nDataType = 0;
		//加速踏板1电压信号
		m_RxMntSigList[2].nLid      =0x100E;
		m_RxMntSigList[2].nSubSigCnt=1;
		m_RxMntSigList[2].SubSigList[0].sName = "加速踏板1电压信号";
		m_RxMntSigList[2].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
		// Raw 25000 x 0.2 gives 5000.00 mV in the final branch.
		m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.2;
		m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[2].SubSigList[0].nDataType = 0;
		//加速踏板2电压信号
		m_RxMntSigList[3].nLid      =0x100F;
		m_RxMntSigList[3].nSubSigCnt=1;
		m_RxMntSigList[3].SubSigList[0].sName = "加速踏板2电压信号";
		m_RxMntSigList[3].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.2;
		m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[3].SubSigList[0].nDataType = 0;
		//输出扭矩
		m_RxMntSigList[4].nLid      =0x131;
		m_RxMntSigList[4].nSubSigCnt=1;
		m_RxMntSigList[4].SubSigList[0].sName = "输出扭矩";
		m_RxMntSigList[4].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
		// A 32-bit length makes ReadData join four bytes, and its mask loop covers bit 31, so the
		// whole int is kept; the factor of 1 then prints the raw integer with two decimals.
		m_RxMntSigList[4].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[4].SubSigList[0].nDataType = 0;
		//空气量设定值
		m_RxMntSigList[5].nLid      =0x10D1;
		m_RxMntSigList[5].nSubSigCnt=1;
		m_RxMntSigList[5].SubSigList[0].sName = "空气量设定值";
		m_RxMntSigList[5].SubSigList[0].sUnit = "mg/Hub";
		m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 0.5 ;
		m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[5].SubSigList[0].nDataType = 0;
		//空气量控制状态
		m_RxMntSigList[6].nLid      =0x10D5;
		m_RxMntSigList[6].nSubSigCnt=1;
		m_RxMntSigList[6].SubSigList[0].sName = "空气量控制状态";
		m_RxMntSigList[6].SubSigList[0].sUnit = "";
		m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[6].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
		// nDataType 4 makes ReadData look the raw byte up in the map below; a value with no key,
		// such as 0x16 here, is printed in decimal instead.
		m_RxMntSigList[6].SubSigList[0].nDataType = 4;
		// The map is created only for enumerated signals; its Integer keys are compared with the
		// extracted raw value boxed by enumValue.get.
		m_RxMntSigList[6].SubSigList[0].enumValue = new HashMap<Integer,String>();
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x00, "正常工作");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x01, "Overrun");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x02, "换档");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x03, "长怠速");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x04, "长期控制偏差过大");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x05, "空气流量传感器漂移补偿激活");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x06, "空气系统错误");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x07, "EGR阀报错");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x08, "TVA阀报错");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x09, "执行器功能限制");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x0A, "大气压过低");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x0B, "电池电压过低");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x0C, "系统要求关闭EGR阀或TVA阀");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x0D, "环境温度过低");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x0E, "环境温度过高");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x0F, "冷却液温度过低");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x10, "冷却液温度过高");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x11, "冷启动");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x12, "大油量");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x13, "预留");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x14, "内部扭矩过大");
		m_RxMntSigList[6].SubSigList[0].enumValue.put(0x15, "EGR阀或TVA阀变化过大");
		//进气量模型值
		m_RxMntSigList[7].nLid      =0x210;
		m_RxMntSigList[7].nSubSigCnt=1;
		m_RxMntSigList[7].SubSigList[0].sName = "进气量模型值";
		m_RxMntSigList[7].SubSigList[0].sUnit = "kg/h";
		m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
		// Raw values are shown unscaled here, e.g. raw 850 prints "850.00" kg/h.
		m_RxMntSigList[7].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[7].SubSigList[0].nDataType = 0;
		//进气支管上游进气压力
		m_RxMntSigList[8].nLid      =0x109D;
		m_RxMntSigList[8].nSubSigCnt=1;
		m_RxMntSigList[8].SubSigList[0].sName = "进气支管上游进气压力";
		m_RxMntSigList[8].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[8].SubSigList[0].nDataType = 0;
		//BPS温度
		m_RxMntSigList[9].nLid      =0x109A;
		m_RxMntSigList[9].nSubSigCnt=1;
		m_RxMntSigList[9].SubSigList[0].sName = "BPS温度";
		m_RxMntSigList[9].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.100000 ;
		// The final branch gives raw x 0.1 - 273.14, so raw 3000 reads 26.86 degC and raw 0 reads
		// -273.14 degC.
		m_RxMntSigList[9].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[9].SubSigList[0].nDataType = 0;
		//电池电压传感器电压信号
		m_RxMntSigList[10].nLid     =0x100A;
		m_RxMntSigList[10].nSubSigCnt=1;
		m_RxMntSigList[10].SubSigList[0].sName = "电池电压传感器电压信号";
		m_RxMntSigList[10].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 0.2;
		m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[10].SubSigList[0].nDataType = 0;
		//冷却水温度
		m_RxMntSigList[11].nLid     =0x1028;
		m_RxMntSigList[11].nSubSigCnt=1;
		m_RxMntSigList[11].SubSigList[0].sName = "冷却水温度";
		m_RxMntSigList[11].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[11].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[11].SubSigList[0].nDataType = 0;
		//当前发动机运行状态
		m_RxMntSigList[12].nLid     =0x1131;
		m_RxMntSigList[12].nSubSigCnt=1;
		m_RxMntSigList[12].SubSigList[0].sName = "当前发动机运行状态";
		m_RxMntSigList[12].SubSigList[0].sUnit = "";
		m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[12].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
		// nDataType 5 prints the 32-bit raw value as eight hex digits instead of scaling it; a top
		// byte of 0x80 or more still prints unsigned, e.g. "80000001".
		m_RxMntSigList[12].SubSigList[0].nDataType = 5;
		//选择发动机运行模式
		m_RxMntSigList[13].nLid     =0x1132;
		m_RxMntSigList[13].nSubSigCnt=1;
		m_RxMntSigList[13].SubSigList[0].sName = "选择发动机运行模式";
		m_RxMntSigList[13].SubSigList[0].sUnit = "";
		m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[13].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[13].SubSigList[0].nDataType = 5;
		//发动机打点状态
		m_RxMntSigList[14].nLid     =0x138;
		m_RxMntSigList[14].nSubSigCnt=1;
		m_RxMntSigList[14].SubSigList[0].sName = "发动机打点状态";
		m_RxMntSigList[14].SubSigList[0].sUnit = "";
		m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
		// nDataType 12 prints the 16-bit raw value as four hex digits, e.g. raw 0x0A05 gives
		// "0A05".
		m_RxMntSigList[14].SubSigList[0].nDataType = 12;
		//EGR阀实际位置
		m_RxMntSigList[15].nLid     =0x10BA;
		m_RxMntSigList[15].nSubSigCnt=1;
		m_RxMntSigList[15].SubSigList[0].sName = "EGR阀实际位置";
		m_RxMntSigList[15].SubSigList[0].sUnit = "%";
		m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.0122070312500 ;
		m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[15].SubSigList[0].nDataType = 0;
		//EGR阀位置
		m_RxMntSigList[16].nLid     =0x10B9;
		m_RxMntSigList[16].nSubSigCnt=1;
		m_RxMntSigList[16].SubSigList[0].sName = "EGR阀位置";
		m_RxMntSigList[16].SubSigList[0].sUnit = "%";
		m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 0.0122070312500 ;
		m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[16].SubSigList[0].nDataType = 0;
		//控制器扭矩
		m_RxMntSigList[17].nLid     =0x13d;
		m_RxMntSigList[17].nSubSigCnt=1;
		m_RxMntSigList[17].SubSigList[0].sName = "控制器扭矩";
		m_RxMntSigList[17].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[17].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1.000000;
		m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[17].SubSigList[0].nDataType = 0;
		//发动机运行时间
		m_RxMntSigList[18].nLid     =0x13e;
		m_RxMntSigList[18].nSubSigCnt=1;
		m_RxMntSigList[18].SubSigList[0].sName = "发动机运行时间";
		m_RxMntSigList[18].SubSigList[0].sUnit = "s";
		m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[18].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1.000000;
		m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[18].SubSigList[0].nDataType = 0;
		//外特性油量
		m_RxMntSigList[19].nLid     =0x13f;
		m_RxMntSigList[19].nSubSigCnt=1;
		m_RxMntSigList[19].SubSigList[0].sName = "外特性油量";
		m_RxMntSigList[19].SubSigList[0].sUnit = "mg/Hub";
		m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[19].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1.000000;
		m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[19].SubSigList[0].nDataType = 0;
		//环境压力
		m_RxMntSigList[20].nLid     =0x102B;
		m_RxMntSigList[20].nSubSigCnt=1;
		m_RxMntSigList[20].SubSigList[0].sName = "环境压力";
		m_RxMntSigList[20].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1.000000;
		m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[20].SubSigList[0].nDataType = 0;
		//环境温度
		m_RxMntSigList[21].nLid     =0x10B1;
		m_RxMntSigList[21].nSubSigCnt=1;
		m_RxMntSigList[21].SubSigList[0].sName = "环境温度";
		m_RxMntSigList[21].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[21].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[21].SubSigList[0].nDataType = 0;
		//发动机转速
		m_RxMntSigList[22].nLid     =0x1059;
		m_RxMntSigList[22].nSubSigCnt=1;
		m_RxMntSigList[22].SubSigList[0].sName = "发动机转速";
		m_RxMntSigList[22].SubSigList[0].sUnit = "rpm";
		m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.500000;
		m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[22].SubSigList[0].nDataType = 0;
		//DPF上游压力
		m_RxMntSigList[23].nLid     =0x111B;
		m_RxMntSigList[23].nSubSigCnt=1;
		m_RxMntSigList[23].SubSigList[0].sName = "DPF上游压力";
		m_RxMntSigList[23].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[23].SubSigList[0].nDataType = 0;
		//氧化催化剂上游的尾气温度
		m_RxMntSigList[24].nLid     =0x1124;
		m_RxMntSigList[24].nSubSigCnt=1;
		m_RxMntSigList[24].SubSigList[0].sName = "氧化催化剂上游的尾气温度";
		m_RxMntSigList[24].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[24].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[24].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[24].SubSigList[0].nDataType = 0;
		//颗粒捕捉器上游温度
		m_RxMntSigList[25].nLid     =0x112C;
		m_RxMntSigList[25].nSubSigCnt=1;
		m_RxMntSigList[25].SubSigList[0].sName = "颗粒捕捉器上游温度";
		m_RxMntSigList[25].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[25].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[25].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[25].SubSigList[0].nDataType = 0;
		//空档
		m_RxMntSigList[26].nLid     =0x145;
		m_RxMntSigList[26].nSubSigCnt=1;
		m_RxMntSigList[26].SubSigList[0].sName = "空档";
		m_RxMntSigList[26].SubSigList[0].sUnit = "";
		m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[26].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0;
		// nDataType 10 prints the 8-bit raw value as a plain decimal, ignoring factor and offset,
		// e.g. 0x2A gives "42".
		m_RxMntSigList[26].SubSigList[0].nDataType = 10;
		//主喷提前角设定值
		m_RxMntSigList[27].nLid     =0x146;
		m_RxMntSigList[27].nSubSigCnt=1;
		m_RxMntSigList[27].SubSigList[0].sName = "主喷提前角设定值";
		m_RxMntSigList[27].SubSigList[0].sUnit = "degCrS";
		m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[27].SubSigList[0].nBitLength = 16;
		// With nDataType 8 this value is signed, so raw 0xFF00 (-256) gives -5.63 after %.2f
		// rounding.
		m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 0.0219726562500054 ;
		m_RxMntSigList[27].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[27].SubSigList[0].nDataType = 8;
		//当前喷油量
		m_RxMntSigList[28].nLid     =0x1067;
		m_RxMntSigList[28].nSubSigCnt=1;
		m_RxMntSigList[28].SubSigList[0].sName = "当前喷油量";
		m_RxMntSigList[28].SubSigList[0].sUnit = "mg/hub";
		m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[28].SubSigList[0].nBitLength = 16;
		// Raw 2500 x 0.02 gives 50.00 mg/hub.
		m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 0.02 ;
		m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[28].SubSigList[0].nDataType = 0;
		//喷油量设定值
		m_RxMntSigList[29].nLid     =0x1066;
		m_RxMntSigList[29].nSubSigCnt=1;
		m_RxMntSigList[29].SubSigList[0].sName = "喷油量设定值";
		m_RxMntSigList[29].SubSigList[0].sUnit = "mg/hub";
		m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[29].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 0.02 ;
		m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[29].SubSigList[0].nDataType = 0;
		//滤波后的MeUn实际电流值
		m_RxMntSigList[30].nLid     =0x10AA;
		m_RxMntSigList[30].nSubSigCnt=1;
		m_RxMntSigList[30].SubSigList[0].sName = "滤波后的MeUn实际电流值";
		m_RxMntSigList[30].SubSigList[0].sUnit = "mA";
		m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[30].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[30].SubSigList[0].nDataType = 0;
		//过滤后的流阻
		m_RxMntSigList[31].nLid     =0x21F;
		m_RxMntSigList[31].nSubSigCnt=1;
		m_RxMntSigList[31].SubSigList[0].sName = "过滤后的流阻";
		m_RxMntSigList[31].SubSigList[0].sUnit = "hPa/(m^3/h)";
		m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[31].SubSigList[0].nBitLength = 16;
		// Two-decimal output hides most of this resolution: raw 1234 gives 0.1234, printed as
		// "0.12".
		m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 0.000100000 ;
		m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[31].SubSigList[0].nDataType = 0;
		//碳载量流阻
		m_RxMntSigList[32].nLid     =0x19b;
		m_RxMntSigList[32].nSubSigCnt=1;
		m_RxMntSigList[32].SubSigList[0].sName = "碳载量流阻";
		m_RxMntSigList[32].SubSigList[0].sUnit = "hPa/(m^3/h)";
		m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[32].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 0.000100000 ;
		m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[32].SubSigList[0].nDataType = 0;
		//距上次成功再生的行驶里程
		m_RxMntSigList[33].nLid     =0x114D;
		m_RxMntSigList[33].nSubSigCnt=1;
		m_RxMntSigList[33].SubSigList[0].sName = "距上次成功再生的行驶里程";
		m_RxMntSigList[33].SubSigList[0].sUnit = "m";
		m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[33].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[33].SubSigList[0].nDataType = 0;
		//再生次数
		m_RxMntSigList[34].nLid     =0x1150;
		m_RxMntSigList[34].nSubSigCnt=1;
		m_RxMntSigList[34].SubSigList[0].sName = "再生次数";
		m_RxMntSigList[34].SubSigList[0].sUnit = "";
		m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[34].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[34].SubSigList[0].dbLinearOffset = 0;
		// Read as an 8-bit decimal count through the nDataType 10 branch, so factor and offset are
		// not applied.
		m_RxMntSigList[34].SubSigList[0].nDataType = 10;
		//发动机运行时再生状态
		m_RxMntSigList[35].nLid     =0x318;
		m_RxMntSigList[35].nSubSigCnt=1;
		m_RxMntSigList[35].SubSigList[0].sName = "发动机运行时再生状态";
		m_RxMntSigList[35].SubSigList[0].sUnit = "";
		m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[35].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[35].SubSigList[0].nDataType = 5;
		//距上次成功再生的时间
		m_RxMntSigList[36].nLid     =0x115C;
		m_RxMntSigList[36].nSubSigCnt=1;
		m_RxMntSigList[36].SubSigList[0].sName = "距上次成功再生的时间";
		m_RxMntSigList[36].SubSigList[0].sUnit = "s";
		m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[36].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[36].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[36].SubSigList[0].nDataType = 0;
		//再生状态
		m_RxMntSigList[37].nLid     =0x1161;
		m_RxMntSigList[37].nSubSigCnt=1;
		m_RxMntSigList[37].SubSigList[0].sName = "再生状态";
		m_RxMntSigList[37].SubSigList[0].sUnit = "";
		m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[37].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[37].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[37].SubSigList[0].nDataType = 5;
		//颗粒捕捉器再生所需的发动机运行状态
		m_RxMntSigList[38].nLid     =0x1162;
		m_RxMntSigList[38].nSubSigCnt=1;
		m_RxMntSigList[38].SubSigList[0].sName = "颗粒捕捉器再生所需的发动机运行状态";
		m_RxMntSigList[38].SubSigList[0].sUnit = "";
		m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[38].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[38].SubSigList[0].nDataType = 5;
		//内部扭矩
		m_RxMntSigList[39].nLid     =0x150;
		m_RxMntSigList[39].nSubSigCnt=1;
		m_RxMntSigList[39].SubSigList[0].sName = "内部扭矩";
		m_RxMntSigList[39].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[39].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[39].SubSigList[0].nDataType = 0;
		//轨压
		m_RxMntSigList[40].nLid     =0x10A1;
		m_RxMntSigList[40].nSubSigCnt=1;
		m_RxMntSigList[40].SubSigList[0].sName = "轨压";
		m_RxMntSigList[40].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[40].SubSigList[0].nBitLength = 16;
		// The factor scales up rather than down: raw 1600 x 100 gives 160000.00 hPa.
		m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 100.000000 ;
		m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[40].SubSigList[0].nDataType = 0;
		//轨压设定值
		m_RxMntSigList[41].nLid     =0x10A4;
		m_RxMntSigList[41].nSubSigCnt=1;
		m_RxMntSigList[41].SubSigList[0].sName = "轨压设定值";
		m_RxMntSigList[41].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[41].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 100.000000 ;
		m_RxMntSigList[41].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[41].SubSigList[0].nDataType = 0;
		//摩擦扭矩
		m_RxMntSigList[42].nLid     =0x156;
		m_RxMntSigList[42].nSubSigCnt=1;
		m_RxMntSigList[42].SubSigList[0].sName = "摩擦扭矩";
		m_RxMntSigList[42].SubSigList[0].sUnit = "Nm";
		m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[42].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[42].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[42].SubSigList[0].nDataType = 0;
		//烟限时循环进气量
		m_RxMntSigList[43].nLid     =0x339;
		m_RxMntSigList[43].nSubSigCnt=1;
		m_RxMntSigList[43].SubSigList[0].sName = "烟限时循环进气量";
		m_RxMntSigList[43].SubSigList[0].sUnit = "mg/Hub";
		m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[43].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[43].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[43].SubSigList[0].nDataType = 0;
		//烟限值
		m_RxMntSigList[44].nLid     =0x33A;
		m_RxMntSigList[44].nSubSigCnt=1;
		m_RxMntSigList[44].SubSigList[0].sName = "烟限值";
		m_RxMntSigList[44].SubSigList[0].sUnit = "";
		m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[44].SubSigList[0].nBitLength = 16;
		// Raw 1500 x 0.001 gives 1.50, shown with an empty unit.
		m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 0.001000000 ;
		m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[44].SubSigList[0].nDataType = 0;
		//T15状态信号
		m_RxMntSigList[45].nLid     =0x101A;
		m_RxMntSigList[45].nSubSigCnt=1;
		m_RxMntSigList[45].SubSigList[0].sName = "T15状态信号";
		m_RxMntSigList[45].SubSigList[0].sUnit = "";
		m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[45].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0;
		// Decoded through the two-key map below; any raw value other than 0 or 1 shows as its
		// decimal number.
		m_RxMntSigList[45].SubSigList[0].nDataType = 4;
		m_RxMntSigList[45].SubSigList[0].enumValue = new HashMap<Integer,String>();
		m_RxMntSigList[45].SubSigList[0].enumValue.put(0x00, "点火开关信号为假");
		m_RxMntSigList[45].SubSigList[0].enumValue.put(0x01, "点火开关信号为真");
		//T50状态
		m_RxMntSigList[46].nLid     =0x101C;
		m_RxMntSigList[46].nSubSigCnt=1;
		m_RxMntSigList[46].SubSigList[0].sName = "T50状态";
		m_RxMntSigList[46].SubSigList[0].sUnit = "";
		m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[46].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[46].SubSigList[0].dbLinearOffset = 0;
		// Same two-key enumeration scheme as the entry above, with its own map instance.
		m_RxMntSigList[46].SubSigList[0].nDataType = 4;
		m_RxMntSigList[46].SubSigList[0].enumValue = new HashMap<Integer,String>();
		m_RxMntSigList[46].SubSigList[0].enumValue.put(0x00, "关闭启动请求信号");
		m_RxMntSigList[46].SubSigList[0].enumValue.put(0x01, "开启启动请求信号");
		//节流阀执行器的实际位置
		m_RxMntSigList[47].nLid     =0x10C6;
		m_RxMntSigList[47].nSubSigCnt=1;
		m_RxMntSigList[47].SubSigList[0].sName = "节流阀执行器的实际位置";
		m_RxMntSigList[47].SubSigList[0].sUnit = "%";
		m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[47].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 0.0122070312500 ;
		m_RxMntSigList[47].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[47].SubSigList[0].nDataType = 0;
		//应用软件设定的节流阀位置
		m_RxMntSigList[48].nLid     =0x10C5;
		m_RxMntSigList[48].nSubSigCnt=1;
		m_RxMntSigList[48].SubSigList[0].sName = "应用软件设定的节流阀位置";
		m_RxMntSigList[48].SubSigList[0].sUnit = "%";
		m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[48].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 0.0122070312500 ;
		m_RxMntSigList[48].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[48].SubSigList[0].nDataType = 0;
		//颗粒捕集器压差传感器值
		m_RxMntSigList[49].nLid     =0x109F;
		m_RxMntSigList[49].nSubSigCnt=1;
		m_RxMntSigList[49].SubSigList[0].sName = "颗粒捕集器压差传感器值";
		m_RxMntSigList[49].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[49].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[49].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[49].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[49].SubSigList[0].nDataType = 0;
		
		//DOC上游温度
		m_RxMntSigList[50].nLid     =0x1123;
		m_RxMntSigList[50].nSubSigCnt=1;
		m_RxMntSigList[50].SubSigList[0].sName = "DOC上游温度";
		m_RxMntSigList[50].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[50].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[50].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[50].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[50].SubSigList[0].nDataType = 0;
		//DPF上游温度
		m_RxMntSigList[51].nLid     =0x112B;
		m_RxMntSigList[51].nSubSigCnt=1;
		m_RxMntSigList[51].SubSigList[0].sName = "DPF上游温度";
		m_RxMntSigList[51].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[51].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[51].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[51].SubSigList[0].dbLinearFactor = 0.100000 ;
		m_RxMntSigList[51].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[51].SubSigList[0].nDataType = 0;
		//电控单元（ECU）运行时间
		m_RxMntSigList[52].nLid     =0x10D8;
		m_RxMntSigList[52].nSubSigCnt=1;
		m_RxMntSigList[52].SubSigList[0].sName = "电控单元（ECU）运行时间";
		m_RxMntSigList[52].SubSigList[0].sUnit = "s";
		m_RxMntSigList[52].SubSigList[0].nBitOffset = 0;
		// 32-bit seconds are shown unscaled, e.g. raw 3600 prints "3600.00".
		m_RxMntSigList[52].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[52].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[52].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[52].SubSigList[0].nDataType = 0;
		//机油压力
		m_RxMntSigList[53].nLid     =0x1095;
		m_RxMntSigList[53].nSubSigCnt=1;
		m_RxMntSigList[53].SubSigList[0].sName = "机油压力";
		m_RxMntSigList[53].SubSigList[0].sUnit = "hPa";
		m_RxMntSigList[53].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[53].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[53].SubSigList[0].dbLinearFactor = 1.000000 ;
		m_RxMntSigList[53].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[53].SubSigList[0].nDataType = 0;
		
		/*********************************************************************************************************/
		/*******************************************故障码****************************************************/
		/*********************************************************************************************************/
		//填充故障码编号、名称、描述、维修建议

		for(int i=0;i<nDtcListSize;i++)
		{
			// Clears nDtc in both arrays again before the table fill; every index 0 to 208 is then
			// assigned below.
			m_TotalDtcList[i].nDtc=0;
			m_RxDtcList[i].nDtc = 0;
		}
		
		// ReadDtc prints nDtc with P%06X, so 2177555 (0x213A13) shows as "P213A13"; it matches a
		// reply whose three DTC bytes are 0x21 0x3A 0x13.
		m_TotalDtcList[0].nDtc=2177555;
		m_TotalDtcList[0].sDtcName= "废气再循环（EGR）H桥驱动电路开路";
		m_TotalDtcList[0].sDtcDes = "废气再循环（EGR）H桥驱动电路开路";
		m_TotalDtcList[0].sAdviceDes = "1、检查接插件连接状态是否良好，有无损坏、退针、松动；2、检查ECU端A19/A20是否退针，检查ECU端到线束端通断是否正常，EGR H桥两端电压信号是否为24V；";
		
		m_TotalDtcList[1].nDtc=296722;
		m_TotalDtcList[1].sDtcName= "废气再循环（EGR）H桥驱动电路高端对电源短路";
		m_TotalDtcList[1].sDtcDes = "废气再循环（EGR）H桥驱动电路高端对电源短路";
		m_TotalDtcList[1].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查线束A19/K01是否短接；";
		
		m_TotalDtcList[2].nDtc=2177554;
		m_TotalDtcList[2].sDtcName= "废气再循环（EGR）H桥驱动电路低端对电源短路";
		m_TotalDtcList[2].sDtcDes = "废气再循环（EGR）H桥驱动电路低端对电源短路";
		m_TotalDtcList[2].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查线束A20/K01是否短接；";
		
		m_TotalDtcList[3].nDtc=296721;
		m_TotalDtcList[3].sDtcName= "废气再循环（EGR）H桥驱动电路高端对地短路";
		m_TotalDtcList[3].sDtcDes = "废气再循环（EGR）H桥驱动电路高端对地短路";
		m_TotalDtcList[3].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查线束A19/K04或A51是否短接；";
		
		m_TotalDtcList[4].nDtc=2177553;
		m_TotalDtcList[4].sDtcName= "废气再循环（EGR）H桥驱动电路低端对地短路";
		m_TotalDtcList[4].sDtcDes = "废气再循环（EGR）H桥驱动电路低端对地短路";
		m_TotalDtcList[4].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查线束A20/K04或51是否短接；";
		
		m_TotalDtcList[5].nDtc=262515;
		m_TotalDtcList[5].sDtcName= "废气再循环（EGR）阀卡在关闭状态";
		m_TotalDtcList[5].sDtcDes = "废气再循环（EGR）阀卡在关闭状态";
		m_TotalDtcList[5].sAdviceDes = "1.检查EGR阀是否存在卡滞现象；2.检查是否存在自学习电压不准确问题;3、检查EGR开度是否正常;4、检查EGR阀端面是否有积碳;5、检查EGR冷却器处是否有积碳;6、更换新阀测试";
		
		m_TotalDtcList[6].nDtc=262770;
		m_TotalDtcList[6].sDtcName= "废气再循环（EGR）阀卡在开启状态";
		m_TotalDtcList[6].sDtcDes = "废气再循环（EGR）阀卡在开启状态";
		m_TotalDtcList[6].sAdviceDes = "1.检查EGR阀是否存在卡滞现象；2.检查是否存在自学习电压不准确问题;3、检查EGR开度是否正常;4、检查EGR阀端面是否有积碳;5、检查EGR冷却器处是否有积碳;6、更换新阀测试";
		
		m_TotalDtcList[7].nDtc=263441;
		m_TotalDtcList[7].sDtcName= "废气再循环（EGR）阀位置传感器电压低于下限值";
		m_TotalDtcList[7].sDtcDes = "废气再循环（EGR）阀位置传感器电压低于下限值";
		m_TotalDtcList[7].sAdviceDes = "1.检查EGR阀信号线A12和地线A51是否存在短接；;2.测试EGR阀接插件是否存在进水或者其他短路现象；;3.测试EGR阀位置传感器的电阻值是否正常;";
		
		m_TotalDtcList[8].nDtc=263698;
		m_TotalDtcList[8].sDtcName= "废气再循环（EGR）阀位置传感器电压高于上限值";
		m_TotalDtcList[8].sDtcDes = "废气再循环（EGR）阀位置传感器电压高于上限值";
		m_TotalDtcList[8].sAdviceDes = "1.检查EGR阀接插件是否接插牢靠，ECU接插件到阀线束端接插通断是否正常；2.检查阀位置传感器电压输出A12是否正常；3.测试EGR阀位置传感器的电阻值是否正常，";
		
		// Small codes keep leading zeros in the output: 29458 is 0x007312 and prints as "P007312".
		m_TotalDtcList[9].nDtc=29458;
		m_TotalDtcList[9].sDtcName= "环境温度传感器电压信号高于上限";
		m_TotalDtcList[9].sDtcDes = "环境温度传感器电压信号高于上限";
		m_TotalDtcList[9].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端k39是否退针短接，检查输出电压值，量取ECU端到线束接插件端的通断是否正常；";
		
		m_TotalDtcList[10].nDtc=29201;
		m_TotalDtcList[10].sDtcName= "环境温度传感器电压信号低于下限";
		m_TotalDtcList[10].sDtcDes = "环境温度传感器电压信号低于下限";
		m_TotalDtcList[10].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端k39是否退针短接，检查输出电压值，量取ECU端到线束接插件端的通断是否正常；";
		
		m_TotalDtcList[11].nDtc=2380386;
		m_TotalDtcList[11].sDtcName= "颗粒捕集器(DPF)压差传感器信号不可信故障";
		m_TotalDtcList[11].sDtcDes = "颗粒捕集器(DPF)压差传感器信号不可信故障";
		m_TotalDtcList[11].sAdviceDes = "1.检查压差传感器金属管路是否脱落或松动;2.检查压差管传感器脱落外接或者橡胶管是否破损;3.检查压差管是否结冰或者有异物;4.如果各项检查合格，则需更换压差传感器";
		
		m_TotalDtcList[12].nDtc=2378496;
		m_TotalDtcList[12].sDtcName= "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
		m_TotalDtcList[12].sDtcDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
		m_TotalDtcList[12].sAdviceDes = "1.检查压差管是否结冰或者有异物;2.拆开DPF，检查DPF载体是否装反;3.检查是否因DPF积碳过多导致堵塞，若DPF前端面发黑，则需先用高压气体(压力≤7bar,距离载体表面超过50mm)，从后端面进行吹扫，再放进高温炉燃烧";
		
		m_TotalDtcList[13].nDtc=2256137;
		m_TotalDtcList[13].sDtcName= "颗粒捕集器(DPF)被移除或失效(含效率监控）";
		m_TotalDtcList[13].sDtcDes = "颗粒捕集器(DPF)被移除或失效(含效率监控）";
		m_TotalDtcList[13].sAdviceDes = "1.检查压差传感器金属管路是否脱落或松动;2.检查压差管传感器脱落外接或者橡胶管是否破损;3.拆开DPF，检查DPF载体是否正常，是否存在烧毁.缺失或者破损等情况；";
		
		m_TotalDtcList[14].nDtc=2380306;
		m_TotalDtcList[14].sDtcName= "颗粒捕集器(DPF)压差传感器电压信号高于上限";
		m_TotalDtcList[14].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限";
		m_TotalDtcList[14].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查A10针脚是否退针或者信号线与电源短接，量取ECU端到线束接插件端通断及输出信号的电压值是否正常";
		
		m_TotalDtcList[15].nDtc=2380305;
		m_TotalDtcList[15].sDtcName= "颗粒捕集器(DPF)压差传感器电压信号低于下限";
		m_TotalDtcList[15].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限";
		m_TotalDtcList[15].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查A10针脚是否退针或者信号线与地短接，量取ECU端到线束接插件端通断及输出信号的电压值是否正常";
		
		m_TotalDtcList[16].nDtc=271716;
		m_TotalDtcList[16].sDtcName= "氧化催化器(DOC)上游温度传感器信号不可信";
		m_TotalDtcList[16].sDtcDes = "氧化催化器(DOC)上游温度传感器信号不可信";
		m_TotalDtcList[16].sAdviceDes = "1、检查DOC上游温度传感器是否脱落；2、检查DOC上游温度传感器线束电压是否异常；";
		
		m_TotalDtcList[17].nDtc=271634;
		m_TotalDtcList[17].sDtcName= "氧化催化器(DOC)上游温度传感器电压信号高于上限";
		m_TotalDtcList[17].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限";
		m_TotalDtcList[17].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端K33是否退针；3.检查K33到接插件中间是否开路";
		
		m_TotalDtcList[18].nDtc=271633;
		m_TotalDtcList[18].sDtcName= "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
		m_TotalDtcList[18].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
		m_TotalDtcList[18].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端K33和K82是否短接；3.检查K33到接插件中间是否短接到地；";
		
		m_TotalDtcList[19].nDtc=2100324;
		m_TotalDtcList[19].sDtcName= "颗粒捕集器(DPF)上游温度传感器信号不可信";
		m_TotalDtcList[19].sDtcDes = "颗粒捕集器(DPF)上游温度传感器信号不可信";
		m_TotalDtcList[19].sAdviceDes = "1、检查DPF上游温度传感器是否脱落；2、检查DPF上游温度传感器线束电压是否异常";
		
		m_TotalDtcList[20].nDtc=2100242;
		m_TotalDtcList[20].sDtcName= "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
		m_TotalDtcList[20].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
		m_TotalDtcList[20].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端K56是否退针；3.检查K56到接插件中间是否开路";
		
		m_TotalDtcList[21].nDtc=2100241;
		m_TotalDtcList[21].sDtcName= "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
		m_TotalDtcList[21].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
		m_TotalDtcList[21].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端K56和K55是否短接；3.检查K56到接插件中间是否短接到地；";
		
		m_TotalDtcList[22].nDtc=68143;
		m_TotalDtcList[22].sDtcName= "空气流量计硬件故障";
		m_TotalDtcList[22].sDtcDes = "空气流量计硬件故障";
		m_TotalDtcList[22].sAdviceDes = "1.检查空气流量计测试是否异常；2.检查空气流量计线束到ECUA23号和A36是否断开；";
		
		m_TotalDtcList[23].nDtc=71698;
		m_TotalDtcList[23].sDtcName= "水温传感器电压高于上限值";
		m_TotalDtcList[23].sDtcDes = "水温传感器电压高于上限值";
		m_TotalDtcList[23].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A28和A29是否退针；3.检查A28到针脚中间是否开路";
		
		m_TotalDtcList[24].nDtc=71441;
		m_TotalDtcList[24].sDtcName= "水温传感器电压低于下限值";
		m_TotalDtcList[24].sDtcDes = "水温传感器电压低于下限值";
		m_TotalDtcList[24].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A28和A29是否短接；3.检查A28到针脚中间是否短接到地；";
		
		// Several codes share the same name text; only nDtc tells them apart in the lookup.
		m_TotalDtcList[25].nDtc=1073152;
		m_TotalDtcList[25].sDtcName= "限速，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[25].sDtcDes = "限速，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[25].sAdviceDes = "限速，伴随故障，无需维修，请维修其他故障";
		
		m_TotalDtcList[26].nDtc=353047;
		m_TotalDtcList[26].sDtcName= "电池电压过高导致相关部件停止工作";
		m_TotalDtcList[26].sDtcDes = "电池电压过高导致相关部件停止工作";
		m_TotalDtcList[26].sAdviceDes = "检查电池电压（12V系统不高于16V，24V系统不高于32V）";
		
		m_TotalDtcList[27].nDtc=352790;
		m_TotalDtcList[27].sDtcName= "电池电压过低导致相关部件停止工作";
		m_TotalDtcList[27].sDtcDes = "电池电压过低导致相关部件停止工作";
		m_TotalDtcList[27].sAdviceDes = "检查电池电压（12V系统不低于8V，24V系统不低于16V）";
		
		m_TotalDtcList[28].nDtc=262556;
		m_TotalDtcList[28].sDtcName= "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";
		m_TotalDtcList[28].sDtcDes = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";
		m_TotalDtcList[28].sAdviceDes = "/";
		
		m_TotalDtcList[29].nDtc=262811;
		m_TotalDtcList[29].sDtcName= "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大）";
		m_TotalDtcList[29].sDtcDes = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大）";
		m_TotalDtcList[29].sAdviceDes = "/";
		
		m_TotalDtcList[30].nDtc=1073664;
		m_TotalDtcList[30].sDtcName= "限速，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[30].sDtcDes = "限速，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[30].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[31].nDtc=1073920;
		m_TotalDtcList[31].sDtcName= "限速，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[31].sDtcDes = "限速，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[31].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[32].nDtc=213289;
		m_TotalDtcList[32].sDtcName= "凸轮轴信号有干扰或信号丢失故障";
		m_TotalDtcList[32].sDtcDes = "凸轮轴信号有干扰或信号丢失故障";
		m_TotalDtcList[32].sAdviceDes = "1.检查凸轮轴传感器是否线路开路；2.检查凸轮轴轴传感器是否损坏；3.检查凸轮轴传感器安装间隙是否在0.8mm-1.2mm范围内；4.检查信号盘安装是否正常（垂直度、毛刺）；";
		
		m_TotalDtcList[33].nDtc=213041;
		m_TotalDtcList[33].sDtcName= "没有检测到凸轮轴信号";
		m_TotalDtcList[33].sDtcDes = "没有检测到凸轮轴信号";
		m_TotalDtcList[33].sAdviceDes = "1.检查凸轮轴传感器是否线路开路；2.检查凸轮轴轴传感器是否损坏；3.检查凸轮轴传感器安装间隙是否在0.8mm-1.2mm范围内；4.检查信号盘安装是否正常（垂直度、毛刺）；";
		
		m_TotalDtcList[34].nDtc=210473;
		m_TotalDtcList[34].sDtcName= "曲轴信号有干扰或信号丢失故障";
		m_TotalDtcList[34].sDtcDes = "曲轴信号有干扰或信号丢失故障";
		m_TotalDtcList[34].sAdviceDes = "1.检查曲轴传感器是否线路开路；2.检查曲轮轴传感器是否损坏；3.检查曲轴传感器安装间隙是否在0.8mm-1.2mm范围内；4.检查信号盘安装是否正常（垂直度、毛刺）；";
		
		m_TotalDtcList[35].nDtc=210225;
		m_TotalDtcList[35].sDtcName= "没有检测到曲轴信号";
		m_TotalDtcList[35].sDtcDes = "没有检测到曲轴信号";
		m_TotalDtcList[35].sAdviceDes = "1.检查曲轴传感器是否线路开路；2.检查曲轮轴传感器是否损坏；3.检查曲轴传感器安装间隙是否在0.8mm-1.2mm范围内；4.检查信号盘安装是否正常（垂直度、毛刺）；";
		
		m_TotalDtcList[36].nDtc=131347;
		m_TotalDtcList[36].sDtcName= "物理第1缸喷油器驱动电路开路";
		m_TotalDtcList[36].sDtcDes = "物理第1缸喷油器驱动电路开路";
		m_TotalDtcList[36].sAdviceDes = "1.检查1缸喷油器接线柱连接是否牢靠;2.检查线束插头是否与ECU针脚接好";
		
		m_TotalDtcList[37].nDtc=131859;
		m_TotalDtcList[37].sDtcName= "物理第3缸喷油器驱动电路开路";
		m_TotalDtcList[37].sDtcDes = "物理第3缸喷油器驱动电路开路";
		m_TotalDtcList[37].sAdviceDes = "1.检查3缸喷油器接线柱连接是否牢靠;2.检查线束插头是否与ECU针脚接好";
		
		m_TotalDtcList[38].nDtc=132115;
		m_TotalDtcList[38].sDtcName= "物理第4缸喷油器驱动电路开路";
		m_TotalDtcList[38].sDtcDes = "物理第4缸喷油器驱动电路开路";
		m_TotalDtcList[38].sAdviceDes = "1.检查4缸喷油器接线柱连接是否牢靠;2.检查线束插头是否与ECU针脚接好";
		
		m_TotalDtcList[39].nDtc=131603;
		m_TotalDtcList[39].sDtcName= "物理第2缸喷油器驱动电路开路";
		m_TotalDtcList[39].sDtcDes = "物理第2缸喷油器驱动电路开路";
		m_TotalDtcList[39].sAdviceDes = "1.检查2缸喷油器接线柱连接是否牢靠;2.检查线束插头是否与ECU针脚接好";
		
		m_TotalDtcList[40].nDtc=47088;
		m_TotalDtcList[40].sDtcName= "喷油控制模块1（线束）短路故障";
		m_TotalDtcList[40].sDtcDes = "喷油控制模块1（线束）短路故障";
		m_TotalDtcList[40].sAdviceDes = "检查喷油器线束，A33/A47是否与K01/K02短接";
		
		m_TotalDtcList[41].nDtc=156178;
		m_TotalDtcList[41].sDtcName= "物理第1缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[41].sDtcDes = "物理第1缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[41].sAdviceDes = "检查喷油器1线束，A16是否与K01/K02短接";
		
		m_TotalDtcList[42].nDtc=157714;
		m_TotalDtcList[42].sDtcName= "物理第3缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[42].sDtcDes = "物理第3缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[42].sAdviceDes = "检查喷油器3线束，A01是否与K01/K02短接";
		
		m_TotalDtcList[43].nDtc=160018;
		m_TotalDtcList[43].sDtcName= "物理第4缸低端对地或电短路";
		m_TotalDtcList[43].sDtcDes = "物理第4缸低端对地或电短路";
		m_TotalDtcList[43].sAdviceDes = "检查喷油器4线束，A17是否与K01/K02短接";
		
		m_TotalDtcList[44].nDtc=156946;
		m_TotalDtcList[44].sDtcName= "物理第2缸低端对地或电短路";
		m_TotalDtcList[44].sDtcDes = "物理第2缸低端对地或电短路";
		m_TotalDtcList[44].sAdviceDes = "检查喷油器2线束，A02是否与K01/K02短接";
		
		m_TotalDtcList[45].nDtc=155921;
		m_TotalDtcList[45].sDtcName= "物理第1缸线束低端对高端短路";
		m_TotalDtcList[45].sDtcDes = "物理第1缸线束低端对高端短路";
		m_TotalDtcList[45].sAdviceDes = "检查喷油器1线束，A16是否与A33短接";
		
		m_TotalDtcList[46].nDtc=157457;
		m_TotalDtcList[46].sDtcName= "物理第3缸线束低端对高端短路";
		m_TotalDtcList[46].sDtcDes = "物理第3缸线束低端对高端短路";
		m_TotalDtcList[46].sAdviceDes = "检查喷油器3线束，A01是否与A31短接";
		
		m_TotalDtcList[47].nDtc=159761;
		m_TotalDtcList[47].sDtcName= "物理第4缸低端对高端短路";
		m_TotalDtcList[47].sDtcDes = "物理第4缸低端对高端短路";
		m_TotalDtcList[47].sAdviceDes = "检查喷油器4线束，A17是否与A47短接";
		
		m_TotalDtcList[48].nDtc=156689;
		m_TotalDtcList[48].sDtcName= "物理第2缸低端对高端短路";
		m_TotalDtcList[48].sDtcDes = "物理第2缸低端对高端短路";
		m_TotalDtcList[48].sAdviceDes = "检查喷油器2线束，A02是否与A32短接";
		
		m_TotalDtcList[49].nDtc=152049;
		m_TotalDtcList[49].sDtcName= "高压油泵油量计量单元（MeUn）驱动电路开路故障";
		m_TotalDtcList[49].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路开路故障";
		m_TotalDtcList[49].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A04/A05是否退针,量取ECU端到线束端通断是否正常；3.检查A04/A05到接插件中间是否开路";
		
		m_TotalDtcList[50].nDtc=151808;
		m_TotalDtcList[50].sDtcName= "高压油泵油量计量单元（MeUn）驱动电路低端对电源短路故障";
		m_TotalDtcList[50].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路低端对电源短路故障";
		m_TotalDtcList[50].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A04是否与电源短路.虚接；3.检查A04到接插件中间是否与电源短接；";
		
		m_TotalDtcList[51].nDtc=152593;
		m_TotalDtcList[51].sDtcName= "高压油泵油量计量单元（MeUn）驱动电路高端对地短路故障";
		m_TotalDtcList[51].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路高端对地短路故障";
		m_TotalDtcList[51].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A05是否与电源短路.虚接；3.检查A05到接插件中间是否与电源短接；";
		
		m_TotalDtcList[52].nDtc=152320;
		m_TotalDtcList[52].sDtcName= "高压油泵油量计量单元（MeUn）驱动电路低端对地短路故障";
		m_TotalDtcList[52].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路低端对地短路故障";
		m_TotalDtcList[52].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A04是否与地短路.虚接；3.检查A04到接插件中间是否与地短接；";
		
		m_TotalDtcList[53].nDtc=336658;
		m_TotalDtcList[53].sDtcName= "机油压力传感器电压信号高于上限";
		m_TotalDtcList[53].sDtcDes = "机油压力传感器电压信号高于上限";
		m_TotalDtcList[53].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A44是否退针；";
		
		m_TotalDtcList[54].nDtc=336401;
		m_TotalDtcList[54].sDtcName= "机油压力传感器电压信号低于下限";
		m_TotalDtcList[54].sDtcDes = "机油压力传感器电压信号低于下限";
		m_TotalDtcList[54].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A44-A57是否短接；";
		
		m_TotalDtcList[55].nDtc=147986;
		m_TotalDtcList[55].sDtcName= "歧管压力传感器电压超最大值";
		m_TotalDtcList[55].sDtcDes = "歧管压力传感器电压超最大值";
		m_TotalDtcList[55].sAdviceDes = "1.检查传感器线路A43连接，拔下传感器插头，测量传感器插头传感端电压;2.测量传感器电阻，常温下进气压力温度传感器的电阻；3.测量线束通断；4.更换传感器";
		
		m_TotalDtcList[56].nDtc=147729;
		m_TotalDtcList[56].sDtcName= "歧管压力传感器电压超最小值";
		m_TotalDtcList[56].sDtcDes = "歧管压力传感器电压超最小值";
		m_TotalDtcList[56].sAdviceDes = "1.检查传感器线路A43是否与A42连接，拔下传感器插头，测量传感器插头传感端电压;2.测量传感器电阻，常温下进气压力温度传感器的电阻；3.测量线束通断；4.更换传感器";
		
		m_TotalDtcList[57].nDtc=103186;
		m_TotalDtcList[57].sDtcName= "轨压传感器电压信号高于上限";
		m_TotalDtcList[57].sDtcDes = "轨压传感器电压信号高于上限";
		m_TotalDtcList[57].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A26是否退针；3.检查32到接插件针脚中间是否开路";
		
		m_TotalDtcList[58].nDtc=102929;
		m_TotalDtcList[58].sDtcName= "轨压传感器电压信号低于下限";
		m_TotalDtcList[58].sDtcDes = "轨压传感器电压信号低于下限";
		m_TotalDtcList[58].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端A26是否与A25或地短接；3.检查A26到接插件针脚中间是否与地短接；";
		
		m_TotalDtcList[59].nDtc=74514;
		m_TotalDtcList[59].sDtcName= "油门踏板传感器1电压信号高于上限值";
		m_TotalDtcList[59].sDtcDes = "油门踏板传感器1电压信号高于上限值";
		m_TotalDtcList[59].sAdviceDes = "油门踏板传感器1电压信号高于上限值";
		
		m_TotalDtcList[60].nDtc=140050;
		m_TotalDtcList[60].sDtcName= "油门踏板传感器2电压信号高于上限值";
		m_TotalDtcList[60].sDtcDes = "油门踏板传感器2电压信号高于上限值";
		m_TotalDtcList[60].sAdviceDes = "油门踏板传感器2电压信号高于上限值";
		
		m_TotalDtcList[61].nDtc=74257;
		m_TotalDtcList[61].sDtcName= "油门踏板传感器1电压信号低于下限值";
		m_TotalDtcList[61].sDtcDes = "油门踏板传感器1电压信号低于下限值";
		m_TotalDtcList[61].sAdviceDes = "油门踏板传感器1电压信号低于下限值";
		
		m_TotalDtcList[62].nDtc=139793;
		m_TotalDtcList[62].sDtcName= "油门踏板传感器2电压信号低于下限值";
		m_TotalDtcList[62].sDtcDes = "油门踏板传感器2电压信号低于下限值";
		m_TotalDtcList[62].sAdviceDes = "油门踏板传感器2电压信号低于下限值";
		
		m_TotalDtcList[63].nDtc=38162;
		m_TotalDtcList[63].sDtcName= "增压中冷后的进气温度传感器电压信号高于上限";
		m_TotalDtcList[63].sDtcDes = "增压中冷后的进气温度传感器电压信号高于上限";
		m_TotalDtcList[63].sAdviceDes = "1.检查传感器线路A27是否与A42连接，拔下传感器插头，测量传感器插头传感端电压;2.测量传感器电阻，常温下进气温度传感器的电阻；3.测量线束通断；4.更换传感器";
		
		m_TotalDtcList[64].nDtc=38161;
		m_TotalDtcList[64].sDtcName= "增压中冷后的进气温度传感器电压信号低于下限";
		m_TotalDtcList[64].sDtcDes = "增压中冷后的进气温度传感器电压信号低于下限";
		m_TotalDtcList[64].sAdviceDes = "1.检查传感器线路A27是否与A42连接，拔下传感器插头，测量传感器插头传感端电压;2.测量传感器电阻，常温下进气温度传感器的电阻；3.测量线束通断；4.更换传感器";
		
		m_TotalDtcList[65].nDtc=2499090;
		m_TotalDtcList[65].sDtcName= "节流阀(TVA)位置反馈传感器值高于上限值(模拟信号)";
		m_TotalDtcList[65].sDtcDes = "节流阀(TVA)位置反馈传感器值高于上限值(模拟信号)";
		m_TotalDtcList[65].sAdviceDes = "1.检查TVA阀接插件是否接插牢靠，ECU接插件到阀线束端接插通断是否正常；2.检查阀位置传感器电压输出端K36是否正常；3.测试TVA阀位置传感器的电阻值是否正常，";
		
		m_TotalDtcList[66].nDtc=2498833;
		m_TotalDtcList[66].sDtcName= "节流阀(TVA)位置反馈传感器值低于下限值(模拟信号)";
		m_TotalDtcList[66].sDtcDes = "节流阀(TVA)位置反馈传感器值低于下限值(模拟信号)";
		m_TotalDtcList[66].sAdviceDes = "1.检查接插件连接状态是否良好，有无损坏.退针.松动；2.检查ECU端K36是否退针短接，检查输出电压值，量取ECU端到线束接插件端的通断是否正常；";
		
		m_TotalDtcList[67].nDtc=2507653;
		m_TotalDtcList[67].sDtcName= "颗粒捕集器(DPF)吸附颗粒过载";
		m_TotalDtcList[67].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载";
		m_TotalDtcList[67].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载";
		
		m_TotalDtcList[68].nDtc=2387184;
		m_TotalDtcList[68].sDtcName= "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
		m_TotalDtcList[68].sDtcDes = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
		m_TotalDtcList[68].sAdviceDes = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
		
		m_TotalDtcList[69].nDtc=2380421;
		m_TotalDtcList[69].sDtcName= "颗粒捕集器(DPF)流阻过大（三级报警）";
		m_TotalDtcList[69].sDtcDes = "颗粒捕集器(DPF)流阻过大（三级报警）";
		m_TotalDtcList[69].sAdviceDes = "颗粒捕集器(DPF)流阻过大（三级报警）";
		
		m_TotalDtcList[70].nDtc=1444080;
		m_TotalDtcList[70].sDtcName= "EGR系统堵塞激活驾驶员诱导系统Level1";
		m_TotalDtcList[70].sDtcDes = "EGR系统堵塞激活驾驶员诱导系统Level1";
		m_TotalDtcList[70].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[71].nDtc=1444337;
		m_TotalDtcList[71].sDtcName= "EGR系统堵塞激活驾驶员诱导系统Level3";
		m_TotalDtcList[71].sDtcDes = "EGR系统堵塞激活驾驶员诱导系统Level3";
		m_TotalDtcList[71].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		// 1075712 also appears at index 208; ReadDtc's lookup stops at the first match, so this
		// entry's texts are the ones shown for that code.
		m_TotalDtcList[72].nDtc=1075712;
		m_TotalDtcList[72].sDtcName= "EGR系统堵塞激活驾驶员诱导系统报警";
		m_TotalDtcList[72].sDtcDes = "EGR系统堵塞激活驾驶员诱导系统报警";
		m_TotalDtcList[72].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[73].nDtc=1082846;
		m_TotalDtcList[73].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[73].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[73].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[74].nDtc=1083103;
		m_TotalDtcList[74].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[74].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[74].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[75].nDtc=1083360;
		m_TotalDtcList[75].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[75].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[75].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[76].nDtc=1082081;
		m_TotalDtcList[76].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[76].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[76].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[77].nDtc=1082338;
		m_TotalDtcList[77].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[77].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[77].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[78].nDtc=1082595;
		m_TotalDtcList[78].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[78].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[78].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[79].nDtc=1081316;
		m_TotalDtcList[79].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[79].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[79].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[80].nDtc=1081573;
		m_TotalDtcList[80].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[80].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[80].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[81].nDtc=1081830;
		m_TotalDtcList[81].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[81].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[81].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[82].nDtc=1079040;
		m_TotalDtcList[82].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[82].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[82].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[83].nDtc=1079296;
		m_TotalDtcList[83].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[83].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[83].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[84].nDtc=1079552;
		m_TotalDtcList[84].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[84].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[84].sAdviceDes = "非维修类故障(连带故障，无需维修，请维修其他故障)";
		
		m_TotalDtcList[85].nDtc=71152;
		m_TotalDtcList[85].sDtcName= "发动机水温超过限值";
		m_TotalDtcList[85].sDtcDes = "发动机水温超过限值";
		m_TotalDtcList[85].sAdviceDes = "发动机水温超过限值";
		
		m_TotalDtcList[86].nDtc=2384773;
		m_TotalDtcList[86].sDtcName= "颗粒捕集器(DPF)吸附颗粒严重过载限扭（三级报警）";
		m_TotalDtcList[86].sDtcDes = "颗粒捕集器(DPF)吸附颗粒严重过载限扭（三级报警）";
		m_TotalDtcList[86].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒严重过载限扭（三级报警）";
		
		m_TotalDtcList[87].nDtc=2380388;
		m_TotalDtcList[87].sDtcName= "颗粒捕集器(DPF)压差传感器信号不可信故障";
		m_TotalDtcList[87].sDtcDes = "颗粒捕集器(DPF)压差传感器信号不可信故障";
		m_TotalDtcList[87].sAdviceDes = "颗粒捕集器(DPF)压差传感器信号不可信故障";
		
		m_TotalDtcList[88].nDtc=132371;
		m_TotalDtcList[88].sDtcName= "物理第5缸喷油器驱动电路开路";
		m_TotalDtcList[88].sDtcDes = "物理第5缸喷油器驱动电路开路";
		m_TotalDtcList[88].sAdviceDes = "物理第5缸喷油器驱动电路开路";
		
		m_TotalDtcList[89].nDtc=132627;
		m_TotalDtcList[89].sDtcName= "物理第6缸喷油器驱动电路开路";
		m_TotalDtcList[89].sDtcDes = "物理第6缸喷油器驱动电路开路";
		m_TotalDtcList[89].sAdviceDes = "物理第6缸喷油器驱动电路开路";
		
		m_TotalDtcList[90].nDtc=405232;
		m_TotalDtcList[90].sDtcName= "喷油控制模块2（线束）短路故障";
		m_TotalDtcList[90].sDtcDes = "喷油控制模块2（线束）短路故障";
		m_TotalDtcList[90].sAdviceDes = "喷油控制模块2（线束）短路故障";
		
		m_TotalDtcList[91].nDtc=160786;
		m_TotalDtcList[91].sDtcName= "物理第5缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[91].sDtcDes = "物理第5缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[91].sAdviceDes = "物理第5缸喷油器线束短路（高端或低端对电源或地短路）";
		
		m_TotalDtcList[92].nDtc=161554;
		m_TotalDtcList[92].sDtcName= "物理第6缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[92].sDtcDes = "物理第6缸喷油器线束短路（高端或低端对电源或地短路）";
		m_TotalDtcList[92].sAdviceDes = "物理第6缸喷油器线束短路（高端或低端对电源或地短路）";
		
		m_TotalDtcList[93].nDtc=160529;
		m_TotalDtcList[93].sDtcName= "物理第5缸线束低端对高端短路";
		m_TotalDtcList[93].sDtcDes = "物理第5缸线束低端对高端短路";
		m_TotalDtcList[93].sAdviceDes = "物理第5缸线束低端对高端短路";
		
		m_TotalDtcList[94].nDtc=161297;
		m_TotalDtcList[94].sDtcName= "物理第6缸线束低端对高端短路";
		m_TotalDtcList[94].sDtcDes = "物理第6缸线束低端对高端短路";
		m_TotalDtcList[94].sAdviceDes = "物理第6缸线束低端对高端短路";
		
		m_TotalDtcList[95].nDtc=152594;
		m_TotalDtcList[95].sDtcName= "高压油泵油量计量单元驱动电路高端对电源短路故障";
		m_TotalDtcList[95].sDtcDes = "高压油泵油量计量单元驱动电路高端对电源短路故障";
		m_TotalDtcList[95].sAdviceDes = "高压油泵油量计量单元驱动电路高端对电源短路故障";
		
		m_TotalDtcList[96].nDtc=151809;
		m_TotalDtcList[96].sDtcName= "高压油泵油量计量单元驱动电路高端对低端短路故障";
		m_TotalDtcList[96].sDtcDes = "高压油泵油量计量单元驱动电路高端对低端短路故障";
		m_TotalDtcList[96].sAdviceDes = "高压油泵油量计量单元驱动电路高端对低端短路故障";
		
		m_TotalDtcList[97].nDtc=152050;
		m_TotalDtcList[97].sDtcName= "轨压正偏差超限值（实际轨压低于设定值)";
		m_TotalDtcList[97].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)";
		m_TotalDtcList[97].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";
		
		m_TotalDtcList[98].nDtc=152052;
		m_TotalDtcList[98].sDtcName= "轨压负偏差超限值（实际轨压高于设定值)";
		m_TotalDtcList[98].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值)";
		m_TotalDtcList[98].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）";
		
		m_TotalDtcList[99].nDtc=34560;
		m_TotalDtcList[99].sDtcName= "实际轨压低于最低轨压值";
		m_TotalDtcList[99].sDtcDes = "实际轨压低于最低轨压值";
		m_TotalDtcList[99].sAdviceDes = "实际轨压低于最低轨压值";
		
		m_TotalDtcList[100].nDtc=35056;
		m_TotalDtcList[100].sDtcName= "实际轨压高于最高轨压值";
		m_TotalDtcList[100].sDtcDes = "实际轨压高于最高轨压值";
		m_TotalDtcList[100].sAdviceDes = "实际轨压高于最高轨压值";
		
		m_TotalDtcList[101].nDtc=344083;
		m_TotalDtcList[101].sDtcName= "预热继电器驱动电路开路";
		m_TotalDtcList[101].sDtcDes = "预热继电器驱动电路开路";
		m_TotalDtcList[101].sAdviceDes = "预热继电器驱动电路开路";
		
		m_TotalDtcList[102].nDtc=2432018;
		m_TotalDtcList[102].sDtcName= "PTO开关电压信号过高故障";
		m_TotalDtcList[102].sDtcDes = "PTO开关电压信号过高故障";
		m_TotalDtcList[102].sAdviceDes = "PTO开关电压信号过高故障";
		
		m_TotalDtcList[103].nDtc=2431761;
		m_TotalDtcList[103].sDtcName= "PTO开关电压信号过低故障";
		m_TotalDtcList[103].sDtcDes = "PTO开关电压信号过低故障";
		m_TotalDtcList[103].sAdviceDes = "PTO开关电压信号过低故障";
		
		m_TotalDtcList[104].nDtc=140567;
		m_TotalDtcList[104].sDtcName= "远程油门踏板电位计1电压高于最大值";
		m_TotalDtcList[104].sDtcDes = "远程油门踏板电位计1电压高于最大值";
		m_TotalDtcList[104].sAdviceDes = "远程油门踏板电位计1电压高于最大值";
		
		m_TotalDtcList[105].nDtc=140562;
		m_TotalDtcList[105].sDtcName= "远程油门踏板电位计2电压高于最大值";
		m_TotalDtcList[105].sDtcDes = "远程油门踏板电位计2电压高于最大值";
		m_TotalDtcList[105].sAdviceDes = "远程油门踏板电位计2电压高于最大值";
		
		m_TotalDtcList[106].nDtc=140566;
		m_TotalDtcList[106].sDtcName= "远程油门踏板电位计1电压低于最小值";
		m_TotalDtcList[106].sDtcDes = "远程油门踏板电位计1电压低于最小值";
		m_TotalDtcList[106].sAdviceDes = "远程油门踏板电位计1电压低于最小值";
		
		m_TotalDtcList[107].nDtc=140561;
		m_TotalDtcList[107].sDtcName= "远程油门踏板电位计2电压低于最小值";
		m_TotalDtcList[107].sDtcDes = "远程油门踏板电位计2电压低于最小值";
		m_TotalDtcList[107].sAdviceDes = "远程油门踏板电位计2电压低于最小值";
		
		m_TotalDtcList[108].nDtc=2437121;
		m_TotalDtcList[108].sDtcName= "T50点火开关信号错误";
		m_TotalDtcList[108].sDtcDes = "T50点火开关信号错误";
		m_TotalDtcList[108].sAdviceDes = "T50点火开关信号错误";
		
		// Larger codes still fit P%06X: 13697305 is 0xD10119 and prints as "PD10119".
		m_TotalDtcList[109].nDtc=13697305;
		m_TotalDtcList[109].sDtcName= "T-BOX终端CAN通讯超时";
		m_TotalDtcList[109].sDtcDes = "T-BOX终端CAN通讯超时";
		m_TotalDtcList[109].sAdviceDes = "T-BOX终端CAN通讯超时";
		
		m_TotalDtcList[110].nDtc=337028;
		m_TotalDtcList[110].sDtcName= "机油压力传感器测得压力值低于下限";
		m_TotalDtcList[110].sDtcDes = "机油压力传感器测得压力值低于下限";
		m_TotalDtcList[110].sAdviceDes = "机油压力传感器测得压力值低于下限";
		
		m_TotalDtcList[111].nDtc=404470;
		m_TotalDtcList[111].sDtcName= "喷油器驱动电路故障（电压过低）";
		m_TotalDtcList[111].sDtcDes = "喷油器驱动电路故障（电压过低）";
		m_TotalDtcList[111].sAdviceDes = "喷油器驱动电路故障（电压过低）";
		
		m_TotalDtcList[112].nDtc=1065216;
		m_TotalDtcList[112].sDtcName= "限扭，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[112].sDtcDes = "限扭，伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[112].sAdviceDes = "限扭，伴随故障，无需维修，请维修其他故障";
		
		m_TotalDtcList[113].nDtc=1050624;
		m_TotalDtcList[113].sDtcName= "ECU内部故障";
		m_TotalDtcList[113].sDtcDes = "ECU内部故障";
		m_TotalDtcList[113].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[114].nDtc=1087232;
		m_TotalDtcList[114].sDtcName= "ECU内部故障";
		m_TotalDtcList[114].sDtcDes = "ECU内部故障";
		m_TotalDtcList[114].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[115].nDtc=396272;
		m_TotalDtcList[115].sDtcName= "ECU内部故障";
		m_TotalDtcList[115].sDtcDes = "ECU内部故障";
		m_TotalDtcList[115].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[116].nDtc=396032;
		m_TotalDtcList[116].sDtcName= "ECU内部故障";
		m_TotalDtcList[116].sDtcDes = "ECU内部故障";
		m_TotalDtcList[116].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[117].nDtc=396274;
		m_TotalDtcList[117].sDtcName= "ECU内部故障";
		m_TotalDtcList[117].sDtcDes = "ECU内部故障";
		m_TotalDtcList[117].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[118].nDtc=396544;
		m_TotalDtcList[118].sDtcName= "油门信号不可信故障";
		m_TotalDtcList[118].sDtcDes = "油门信号不可信故障";
		m_TotalDtcList[118].sAdviceDes = "油门信号不可信故障";
		
		m_TotalDtcList[119].nDtc=1054448;
		m_TotalDtcList[119].sDtcName= "ECU内部故障";
		m_TotalDtcList[119].sDtcDes = "ECU内部故障";
		m_TotalDtcList[119].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[120].nDtc=1054449;
		m_TotalDtcList[120].sDtcName= "ECU内部故障";
		m_TotalDtcList[120].sDtcDes = "ECU内部故障";
		m_TotalDtcList[120].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[121].nDtc=1054208;
		m_TotalDtcList[121].sDtcName= "ECU内部故障";
		m_TotalDtcList[121].sDtcDes = "ECU内部故障";
		m_TotalDtcList[121].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[122].nDtc=400384;
		m_TotalDtcList[122].sDtcName= "ECU内部故障";
		m_TotalDtcList[122].sDtcDes = "ECU内部故障";
		m_TotalDtcList[122].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[123].nDtc=1053696;
		m_TotalDtcList[123].sDtcName= "ECU内部故障";
		m_TotalDtcList[123].sDtcDes = "ECU内部故障";
		m_TotalDtcList[123].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[124].nDtc=1053952;
		m_TotalDtcList[124].sDtcName= "ECU内部故障";
		m_TotalDtcList[124].sDtcDes = "ECU内部故障";
		m_TotalDtcList[124].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[125].nDtc=94449;
		m_TotalDtcList[125].sDtcName= "ECU内部故障";
		m_TotalDtcList[125].sDtcDes = "ECU内部故障";
		m_TotalDtcList[125].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[126].nDtc=1054720;
		m_TotalDtcList[126].sDtcName= "ECU内部故障";
		m_TotalDtcList[126].sDtcDes = "ECU内部故障";
		m_TotalDtcList[126].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[127].nDtc=1054976;
		m_TotalDtcList[127].sDtcName= "ECU内部故障";
		m_TotalDtcList[127].sDtcDes = "ECU内部故障";
		m_TotalDtcList[127].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[128].nDtc=1081344;
		m_TotalDtcList[128].sDtcName= "ECU内部故障";
		m_TotalDtcList[128].sDtcDes = "ECU内部故障";
		m_TotalDtcList[128].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[129].nDtc=1081600;
		m_TotalDtcList[129].sDtcName= "ECU内部故障";
		m_TotalDtcList[129].sDtcDes = "ECU内部故障";
		m_TotalDtcList[129].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[130].nDtc=1055488;
		m_TotalDtcList[130].sDtcName= "ECU内部故障";
		m_TotalDtcList[130].sDtcDes = "ECU内部故障";
		m_TotalDtcList[130].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[131].nDtc=1055744;
		m_TotalDtcList[131].sDtcName= "ECU内部故障";
		m_TotalDtcList[131].sDtcDes = "ECU内部故障";
		m_TotalDtcList[131].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[132].nDtc=1082112;
		m_TotalDtcList[132].sDtcName= "起动机释放条件不符";
		m_TotalDtcList[132].sDtcDes = "起动机释放条件不符";
		m_TotalDtcList[132].sAdviceDes = "起动机释放条件不符";
		
		m_TotalDtcList[133].nDtc=400128;
		m_TotalDtcList[133].sDtcName= "ECU内部故障";
		m_TotalDtcList[133].sDtcDes = "ECU内部故障";
		m_TotalDtcList[133].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[134].nDtc=1082368;
		m_TotalDtcList[134].sDtcName= "ECU内部故障";
		m_TotalDtcList[134].sDtcDes = "ECU内部故障";
		m_TotalDtcList[134].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[135].nDtc=1082624;
		m_TotalDtcList[135].sDtcName= "ECU内部故障";
		m_TotalDtcList[135].sDtcDes = "ECU内部故障";
		m_TotalDtcList[135].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[136].nDtc=1376256;
		m_TotalDtcList[136].sDtcName= "ECU内部故障";
		m_TotalDtcList[136].sDtcDes = "ECU内部故障";
		m_TotalDtcList[136].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[137].nDtc=1402624;
		m_TotalDtcList[137].sDtcName= "ECU内部故障";
		m_TotalDtcList[137].sDtcDes = "ECU内部故障";
		m_TotalDtcList[137].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[138].nDtc=1378816;
		m_TotalDtcList[138].sDtcName= "ECU内部故障";
		m_TotalDtcList[138].sDtcDes = "ECU内部故障";
		m_TotalDtcList[138].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[139].nDtc=1404672;
		m_TotalDtcList[139].sDtcName= "ECU内部故障";
		m_TotalDtcList[139].sDtcDes = "ECU内部故障";
		m_TotalDtcList[139].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[140].nDtc=1405696;
		m_TotalDtcList[140].sDtcName= "ECU内部故障";
		m_TotalDtcList[140].sDtcDes = "ECU内部故障";
		m_TotalDtcList[140].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[141].nDtc=1379328;
		m_TotalDtcList[141].sDtcName= "ECU内部故障";
		m_TotalDtcList[141].sDtcDes = "ECU内部故障";
		m_TotalDtcList[141].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[142].nDtc=1380864;
		m_TotalDtcList[142].sDtcName= "ECU内部故障";
		m_TotalDtcList[142].sDtcDes = "ECU内部故障";
		m_TotalDtcList[142].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[143].nDtc=1381120;
		m_TotalDtcList[143].sDtcName= "ECU内部故障";
		m_TotalDtcList[143].sDtcDes = "ECU内部故障";
		m_TotalDtcList[143].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[144].nDtc=1376512;
		m_TotalDtcList[144].sDtcName= "ECU内部故障";
		m_TotalDtcList[144].sDtcDes = "ECU内部故障";
		m_TotalDtcList[144].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[145].nDtc=1381376;
		m_TotalDtcList[145].sDtcName= "ECU内部故障";
		m_TotalDtcList[145].sDtcDes = "ECU内部故障";
		m_TotalDtcList[145].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[146].nDtc=1381888;
		m_TotalDtcList[146].sDtcName= "ECU内部故障";
		m_TotalDtcList[146].sDtcDes = "ECU内部故障";
		m_TotalDtcList[146].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[147].nDtc=1382656;
		m_TotalDtcList[147].sDtcName= "ECU内部故障";
		m_TotalDtcList[147].sDtcDes = "ECU内部故障";
		m_TotalDtcList[147].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[148].nDtc=1383424;
		m_TotalDtcList[148].sDtcName= "ECU内部故障";
		m_TotalDtcList[148].sDtcDes = "ECU内部故障";
		m_TotalDtcList[148].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[149].nDtc=1376768;
		m_TotalDtcList[149].sDtcName= "ECU内部故障";
		m_TotalDtcList[149].sDtcDes = "ECU内部故障";
		m_TotalDtcList[149].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[150].nDtc=1384192;
		m_TotalDtcList[150].sDtcName= "ECU内部故障";
		m_TotalDtcList[150].sDtcDes = "ECU内部故障";
		m_TotalDtcList[150].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[151].nDtc=1384448;
		m_TotalDtcList[151].sDtcName= "ECU内部故障";
		m_TotalDtcList[151].sDtcDes = "ECU内部故障";
		m_TotalDtcList[151].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[152].nDtc=1384704;
		m_TotalDtcList[152].sDtcName= "ECU内部故障";
		m_TotalDtcList[152].sDtcDes = "ECU内部故障";
		m_TotalDtcList[152].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[153].nDtc=1384960;
		m_TotalDtcList[153].sDtcName= "ECU内部故障";
		m_TotalDtcList[153].sDtcDes = "ECU内部故障";
		m_TotalDtcList[153].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[154].nDtc=1385216;
		m_TotalDtcList[154].sDtcName= "ECU内部故障";
		m_TotalDtcList[154].sDtcDes = "ECU内部故障";
		m_TotalDtcList[154].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[155].nDtc=1385472;
		m_TotalDtcList[155].sDtcName= "ECU内部故障";
		m_TotalDtcList[155].sDtcDes = "ECU内部故障";
		m_TotalDtcList[155].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[156].nDtc=1385728;
		m_TotalDtcList[156].sDtcName= "ECU内部故障";
		m_TotalDtcList[156].sDtcDes = "ECU内部故障";
		m_TotalDtcList[156].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[157].nDtc=1385984;
		m_TotalDtcList[157].sDtcName= "ECU内部故障";
		m_TotalDtcList[157].sDtcDes = "ECU内部故障";
		m_TotalDtcList[157].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[158].nDtc=1386240;
		m_TotalDtcList[158].sDtcName= "ECU内部故障";
		m_TotalDtcList[158].sDtcDes = "ECU内部故障";
		m_TotalDtcList[158].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[159].nDtc=1377024;
		m_TotalDtcList[159].sDtcName= "ECU内部故障";
		m_TotalDtcList[159].sDtcDes = "ECU内部故障";
		m_TotalDtcList[159].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[160].nDtc=1386496;
		m_TotalDtcList[160].sDtcName= "ECU内部故障";
		m_TotalDtcList[160].sDtcDes = "ECU内部故障";
		m_TotalDtcList[160].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[161].nDtc=1386752;
		m_TotalDtcList[161].sDtcName= "ECU内部故障";
		m_TotalDtcList[161].sDtcDes = "ECU内部故障";
		m_TotalDtcList[161].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[162].nDtc=1387008;
		m_TotalDtcList[162].sDtcName= "ECU内部故障";
		m_TotalDtcList[162].sDtcDes = "ECU内部故障";
		m_TotalDtcList[162].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[163].nDtc=1387264;
		m_TotalDtcList[163].sDtcName= "ECU内部故障";
		m_TotalDtcList[163].sDtcDes = "ECU内部故障";
		m_TotalDtcList[163].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[164].nDtc=1387520;
		m_TotalDtcList[164].sDtcName= "ECU内部故障";
		m_TotalDtcList[164].sDtcDes = "ECU内部故障";
		m_TotalDtcList[164].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[165].nDtc=1387776;
		m_TotalDtcList[165].sDtcName= "ECU内部故障";
		m_TotalDtcList[165].sDtcDes = "ECU内部故障";
		m_TotalDtcList[165].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[166].nDtc=1388032;
		m_TotalDtcList[166].sDtcName= "ECU内部故障";
		m_TotalDtcList[166].sDtcDes = "ECU内部故障";
		m_TotalDtcList[166].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[167].nDtc=1388800;
		m_TotalDtcList[167].sDtcName= "ECU内部故障";
		m_TotalDtcList[167].sDtcDes = "ECU内部故障";
		m_TotalDtcList[167].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[168].nDtc=1389056;
		m_TotalDtcList[168].sDtcName= "ECU内部故障";
		m_TotalDtcList[168].sDtcDes = "ECU内部故障";
		m_TotalDtcList[168].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[169].nDtc=1389312;
		m_TotalDtcList[169].sDtcName= "ECU内部故障";
		m_TotalDtcList[169].sDtcDes = "ECU内部故障";
		m_TotalDtcList[169].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[170].nDtc=1389568;
		m_TotalDtcList[170].sDtcName= "ECU内部故障";
		m_TotalDtcList[170].sDtcDes = "ECU内部故障";
		m_TotalDtcList[170].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[171].nDtc=1389824;
		m_TotalDtcList[171].sDtcName= "ECU内部故障";
		m_TotalDtcList[171].sDtcDes = "ECU内部故障";
		m_TotalDtcList[171].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[172].nDtc=1390080;
		m_TotalDtcList[172].sDtcName= "ECU内部故障";
		m_TotalDtcList[172].sDtcDes = "ECU内部故障";
		m_TotalDtcList[172].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[173].nDtc=1390336;
		m_TotalDtcList[173].sDtcName= "ECU内部故障";
		m_TotalDtcList[173].sDtcDes = "ECU内部故障";
		m_TotalDtcList[173].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[174].nDtc=1390592;
		m_TotalDtcList[174].sDtcName= "ECU内部故障";
		m_TotalDtcList[174].sDtcDes = "ECU内部故障";
		m_TotalDtcList[174].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[175].nDtc=1390848;
		m_TotalDtcList[175].sDtcName= "ECU内部故障";
		m_TotalDtcList[175].sDtcDes = "ECU内部故障";
		m_TotalDtcList[175].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[176].nDtc=1391104;
		m_TotalDtcList[176].sDtcName= "ECU内部故障";
		m_TotalDtcList[176].sDtcDes = "ECU内部故障";
		m_TotalDtcList[176].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[177].nDtc=1391360;
		m_TotalDtcList[177].sDtcName= "ECU内部故障";
		m_TotalDtcList[177].sDtcDes = "ECU内部故障";
		m_TotalDtcList[177].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[178].nDtc=1377536;
		m_TotalDtcList[178].sDtcName= "ECU内部故障";
		m_TotalDtcList[178].sDtcDes = "ECU内部故障";
		m_TotalDtcList[178].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[179].nDtc=1392384;
		m_TotalDtcList[179].sDtcName= "ECU内部故障";
		m_TotalDtcList[179].sDtcDes = "ECU内部故障";
		m_TotalDtcList[179].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[180].nDtc=1392640;
		m_TotalDtcList[180].sDtcName= "ECU内部故障";
		m_TotalDtcList[180].sDtcDes = "ECU内部故障";
		m_TotalDtcList[180].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[181].nDtc=1392896;
		m_TotalDtcList[181].sDtcName= "ECU内部故障";
		m_TotalDtcList[181].sDtcDes = "ECU内部故障";
		m_TotalDtcList[181].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[182].nDtc=1377792;
		m_TotalDtcList[182].sDtcName= "ECU内部故障";
		m_TotalDtcList[182].sDtcDes = "ECU内部故障";
		m_TotalDtcList[182].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[183].nDtc=1394176;
		m_TotalDtcList[183].sDtcName= "ECU内部故障";
		m_TotalDtcList[183].sDtcDes = "ECU内部故障";
		m_TotalDtcList[183].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[184].nDtc=1394432;
		m_TotalDtcList[184].sDtcName= "ECU内部故障";
		m_TotalDtcList[184].sDtcDes = "ECU内部故障";
		m_TotalDtcList[184].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[185].nDtc=1395200;
		m_TotalDtcList[185].sDtcName= "ECU内部故障";
		m_TotalDtcList[185].sDtcDes = "ECU内部故障";
		m_TotalDtcList[185].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[186].nDtc=1395456;
		m_TotalDtcList[186].sDtcName= "ECU内部故障";
		m_TotalDtcList[186].sDtcDes = "ECU内部故障";
		m_TotalDtcList[186].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[187].nDtc=1396224;
		m_TotalDtcList[187].sDtcName= "ECU内部故障";
		m_TotalDtcList[187].sDtcDes = "ECU内部故障";
		m_TotalDtcList[187].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[188].nDtc=1396480;
		m_TotalDtcList[188].sDtcName= "ECU内部故障";
		m_TotalDtcList[188].sDtcDes = "ECU内部故障";
		m_TotalDtcList[188].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[189].nDtc=1396736;
		m_TotalDtcList[189].sDtcName= "ECU内部故障";
		m_TotalDtcList[189].sDtcDes = "ECU内部故障";
		m_TotalDtcList[189].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[190].nDtc=1396992;
		m_TotalDtcList[190].sDtcName= "ECU内部故障";
		m_TotalDtcList[190].sDtcDes = "ECU内部故障";
		m_TotalDtcList[190].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[191].nDtc=1398016;
		m_TotalDtcList[191].sDtcName= "ECU内部故障";
		m_TotalDtcList[191].sDtcDes = "ECU内部故障";
		m_TotalDtcList[191].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[192].nDtc=396528;
		m_TotalDtcList[192].sDtcName= "ECU内部故障";
		m_TotalDtcList[192].sDtcDes = "ECU内部故障";
		m_TotalDtcList[192].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[193].nDtc=396540;
		m_TotalDtcList[193].sDtcName= "ECU内部故障";
		m_TotalDtcList[193].sDtcDes = "ECU内部故障";
		m_TotalDtcList[193].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[194].nDtc=396529;
		m_TotalDtcList[194].sDtcName= "ECU内部故障";
		m_TotalDtcList[194].sDtcDes = "ECU内部故障";
		m_TotalDtcList[194].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[195].nDtc=396451;
		m_TotalDtcList[195].sDtcName= "ECU内部故障";
		m_TotalDtcList[195].sDtcDes = "ECU内部故障";
		m_TotalDtcList[195].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[196].nDtc=1507332;
		m_TotalDtcList[196].sDtcName= "ECU内部故障";
		m_TotalDtcList[196].sDtcDes = "ECU内部故障";
		m_TotalDtcList[196].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[197].nDtc=1507588;
		m_TotalDtcList[197].sDtcName= "ECU内部故障";
		m_TotalDtcList[197].sDtcDes = "ECU内部故障";
		m_TotalDtcList[197].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[198].nDtc=1507844;
		m_TotalDtcList[198].sDtcName= "ECU内部故障";
		m_TotalDtcList[198].sDtcDes = "ECU内部故障";
		m_TotalDtcList[198].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[199].nDtc=1508100;
		m_TotalDtcList[199].sDtcName= "ECU内部故障";
		m_TotalDtcList[199].sDtcDes = "ECU内部故障";
		m_TotalDtcList[199].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[200].nDtc=1508356;
		m_TotalDtcList[200].sDtcName= "ECU内部故障";
		m_TotalDtcList[200].sDtcDes = "ECU内部故障";
		m_TotalDtcList[200].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[201].nDtc=1508868;
		m_TotalDtcList[201].sDtcName= "ECU内部故障";
		m_TotalDtcList[201].sDtcDes = "ECU内部故障";
		m_TotalDtcList[201].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[202].nDtc=1509124;
		m_TotalDtcList[202].sDtcName= "ECU内部故障";
		m_TotalDtcList[202].sDtcDes = "ECU内部故障";
		m_TotalDtcList[202].sAdviceDes = "ECU内部故障";
		
		// 8309 is 0x002075 and prints as "P002075", with the leading zeros kept by %06X.
		m_TotalDtcList[203].nDtc=8309;
		m_TotalDtcList[203].sDtcName= "ECU内部故障";
		m_TotalDtcList[203].sDtcDes = "ECU内部故障";
		m_TotalDtcList[203].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[204].nDtc=8310;
		m_TotalDtcList[204].sDtcName= "ECU内部故障";
		m_TotalDtcList[204].sDtcDes = "ECU内部故障";
		m_TotalDtcList[204].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[205].nDtc=8311;
		m_TotalDtcList[205].sDtcName= "ECU内部故障";
		m_TotalDtcList[205].sDtcDes = "ECU内部故障";
		m_TotalDtcList[205].sAdviceDes = "ECU内部故障";
		
		m_TotalDtcList[206].nDtc=1075440;
		m_TotalDtcList[206].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[206].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[206].sAdviceDes = "伴随故障，无需维修，请维修其他故障";
		
		m_TotalDtcList[207].nDtc=1075697;
		m_TotalDtcList[207].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[207].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[207].sAdviceDes = "伴随故障，无需维修，请维修其他故障";
		
		// Same nDtc as index 72, so the linear search in ReadDtc always stops at index 72 for this
		// code.
		m_TotalDtcList[208].nDtc=1075712;
		m_TotalDtcList[208].sDtcName= "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[208].sDtcDes = "伴随故障，无需维修，请维修其他故障";
		m_TotalDtcList[208].sAdviceDes = "伴随故障，无需维修，请维修其他故障";
	}

    /**
     * Sends the two-byte ISO 14229 TesterPresent request (0x3E, sub-function 0x00) and waits for
     * one reply; success needs the positive response 0x7E (0x3E + 0x40) at ucRxData[0]. Any other
     * first byte, including a 0x7F negative response, and any send or receive failure log a
     * message and return false with no retry.
     */
    private boolean Diag_TesterPresent() {
//发送诊断会话保持帧.
        ucTxData[0] = 0x3E;
        ucTxData[1] = 0x00;

        // A zero return counts as success for every send and receive call in this class; any other
        // value is treated as failure.
        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2)) {
            VciInterger rdData_len = new VciInterger();
            // One receive with TIME_OUT; unlike the DTC helpers there is no loop waiting out
            // pending responses.
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                if ((0x7E) == ucRxData[0])
                    return true;

                Log.v("Diag_TesterPresent", "Unknow response.");
                return false;
            } else {
                Log.v("Diag_TesterPresent", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_TesterPresent", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Issues ReadDataByIdentifier (0x22) for a 16-bit identifier and copies the data after the
     * three-byte reply header into dat, storing the copied count in datLen. Returns false on a
     * send or receive failure or when the first reply byte is not 0x62, negative responses
     * included; dat and datLen are not updated then, so callers must not reuse them after a false
     * result.
     */
    private boolean Diag_ReadECUID(int lid, byte dat[], VciInterger datLen) {
        ucTxData[0] = 0x22;
        // Only the low 16 bits of lid are sent, high byte first; anything above bit 15 is dropped.
        ucTxData[1] = (byte) ((0x0000FF00 & (lid)) >> 8);
        ucTxData[2] = (byte) (0x000000FF & (lid));

        // Three request bytes: service 0x22 followed by the two identifier bytes.
        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            VciInterger rdData_len = new VciInterger();
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                // 0x62 is the positive response to 0x22; the reply then holds 0x62, the two echoed
                // identifier bytes, and the data.
                if ((0x22 + 0x40) == ucRxData[0]) {
                    //有数据正响应码
                    int nLen = Math.max(0, Math.min(rdData_len.getData() - 3, Math.min(dat.length, ucRxData.length - 3)));
                    // nLen is the reply length minus the three header bytes, clamped to dat and to
                    // the buffer: a 20-byte reply into a 255-byte dat gives 17, and a reply of 3
                    // bytes or fewer gives 0, so arraycopy copies nothing.
                    datLen.setData(nLen);
                    System.arraycopy(ucRxData, 3, dat, 0, datLen.getData());
                    return true;

                } else {
                    Log.v("Diag_ReadECUID", "Unknow response.");
                    return false;
                }

            } else {
                Log.v("Diag_ReadECUID", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadECUID", "SendCanDiagData Error.");
            return false;
        }

    }

    /**
     * Same exchange as Diag_ReadECUID, used by ReadData for live signals; a short reply still
     * returns true, so ReadData compares datLen with what the signal needs before decoding.
     */
    private boolean Diag_ReadECUData(int lid, byte dat[], VciInterger datLen) {
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((0x0000FF00 & (lid)) >> 8);
        ucTxData[2] = (byte) (0x000000FF & (lid));

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            VciInterger rdData_len = new VciInterger();
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                // Negative responses, including 0x7F with a pending code, fall into the else
                // branch and fail on the first reply.
                if ((0x22 + 0x40) == ucRxData[0]) {
                    //有数据正响应码
                    int nLen = Math.max(0, Math.min(rdData_len.getData() - 3, Math.min(dat.length, ucRxData.length - 3)));
                    datLen.setData(nLen);
                    System.arraycopy(ucRxData, 3, dat, 0, datLen.getData());
                    return true;

                } else {
                    Log.v("Diag_ReadECUData", "Unknow response.");
                    return false;
                }

            } else {
                Log.v("Diag_ReadECUData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadECUData", "SendCanDiagData Error.");
            return false;
        }

    }

    /**
     * Sends ClearDiagnosticInformation (0x14) with group bytes FF FF FF, then loops on replies:
     * positive 0x54 returns true, a 0x7F negative reply with code 0x78 sleeps 200 ms and reads
     * again, and any other reply returns false. The loop also ends with false when a receive call
     * fails, which is how a timeout after pending replies reaches the caller.
     */
    private boolean Diag_ClearDTC() {
//得到一帧数据.
        VciInterger rdData_len = new VciInterger();

        ucTxData[0] = 0x14;
        // 0x000000FF & 0xFF is 0xFF, which casts to byte -1, so all three group bytes go out as
        // 0xFF.
        ucTxData[1] = (byte) (0x000000FF & 0xFF);
        ucTxData[2] = (byte) (0x000000FF & 0xFF);
        ucTxData[3] = (byte) (0x000000FF & 0xFF);

        // Four request bytes: the service byte and the three group bytes.
        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4)) {
            while (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                // ucTxData[0] + 0x40 is the int 0x54, which a byte can hold, so the comparison
                // works; ucTxData[0] is reread each pass, so nothing else may write the buffer
                // while this loop runs.
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    //无数据正响应码
                    return true;

                } else if ((0x7F) == ucRxData[0]) {
                    //负响应码, 0x78 表示请求已收到、响应待定
                    if ((0x78) == ucRxData[2]) {
                        // Waits before the next GetCanDiagData; each pending reply adds 200 ms
                        // plus up to TIME_OUT, so the call can block for several rounds.
                        SystemClock.sleep(200);
                        continue;
                    } else {
                        Log.i("DiagService", "ClearDtc Unknow ECode Error");
                        return false;
                    }
                } else {
                    Log.i("DiagService", "ClearDtc Unknow response Error");
                    return false;
                }
            }

            Log.i("DiagService", "ClearDtc GetCanDiagData Error");
            return false;
        } else {
            Log.i("DiagService", "ClearDtc SendCanDiagData Error.");
            return false;
        }


    }

    /**
     * Sends ReadDTCInformation (0x19) sub-function 2 with status mask 0x0C and returns the
     * reported codes in rd as 24-bit values, with rdLen set to how many were stored. Pending 0x7F
     * replies with code 0x78 are waited out in 200 ms steps as in Diag_ClearDTC; other negative or
     * unexpected replies and receive failures return false and leave rd and rdLen unchanged.
     */
    private boolean Diag_ReadDTC(int rd[], /*out*/VciInterger rdLen   /*out*/) {
//得到一帧数据.
        VciInterger rdData_len = new VciInterger();

        ucTxData[0] = 0x19;
        ucTxData[1] = 2;
        ucTxData[2] = (byte) 12;

        // Three request bytes: service, sub-function and status mask.
        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            while (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    //有数据正响应码
                    int nCount = (rdData_len.getData() - 3) / 4;
                    // After the three header bytes (0x59, sub-function, availability mask) each
                    // record is four bytes; an 11-byte reply gives (11 - 3) / 4 = 2 records, and
                    // the count is capped at rd.length and at what ucRxData can hold, with a
                    // trailing partial record dropped.
                    nCount = Math.max(0, Math.min(nCount, Math.min(rd.length, (ucRxData.length - 3) / 4)));
                    rdLen.setData(nCount);
                    for (int i = 0; i < rdLen.getData(); i++) {
                        // Keeps the three DTC bytes big-endian and skips the fourth, status byte:
                        // 0x21 0x3A 0x13 0x08 gives 0x213A13 = 2177555.
                        rd[i] = (ucRxData[3 + i * 4 + 0] & 0xFF) * 256 * 256 +
                                (ucRxData[3 + i * 4 + 1] & 0xFF) * 256 +
                                (ucRxData[3 + i * 4 + 2] & 0xFF);
                    }
                    // A positive reply with no records still returns true with rdLen 0, which
                    // ReadDtc turns into an empty list.
                    return true;

                } else if ((0x7F) == ucRxData[0]) {
                    //负响应码, 0x78 表示请求已收到、响应待定
                    if ((0x78) == ucRxData[2]) {
                        SystemClock.sleep(200);
                        continue;
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow ECode Error");
                        return false;
                    }
                } else {
                    Log.i("DiagService", "ReadDtc Unknow response Error");
                    return false;
                }
            }

            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        } else {
            Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
            return false;
        }

    }

    /*****外部必须。ECU初始化*****/
    @Override
    public boolean InitServcie() {
//定义一个数据链路库服务创建对象.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
//停止 KWP 协议库的服务 .
        if (0 == diagService.StopKwpService())
            Log.i("DiagService", "StopKwpService Success.");

        else {
            // A failed stop is only logged; the sequence continues to the mode setting.
            Log.e("DiagService", "StopKwpService Error.");
        }
//设置工作模式 .
        if (0 == diagService.SetWorkingMode((byte) 2))
            Log.i("DiagService", "SetWorkingMode Success.");
        else {
            // From here each failed step returns false and leaves m_bInitSuccess false;
            // diagService stays set, so ExitService and Exit still act on it.
            Log.e("DiagService", "SetWorkingMode Error.");
            return false;
        }
//开始KWP协议库的服务 .
        VciInterger ServiceHandle = new VciInterger();

        // Passes 0x7E8 and 0x7E0 with the other fixed arguments; ServiceHandle receives an output
        // value that the code does not read afterwards.
        if (0 == diagService.StartKwpService((byte) 0, 0x7E8, 0x7E0, ServiceHandle, (byte) (0x14), (byte) 0))
            Log.i("DiagService", "StartKwpService Success.");
        else {
            Log.e("DiagService", "StartKwpService Error");
            return false;
        }

//打开CAN通讯.
        CanLineConfig cancfg = new CanLineConfig();
        // baud_0 and bt_0 go to OpenCANBus as given; the short cast keeps the 16-bit pattern
        // 0x83E8, which is negative as a Java short.
        cancfg.baud_0 = (short) 0x83E8;
        cancfg.bt_0 = 0;
        if (0 == diagService.OpenCANBus(cancfg))
            Log.i("DiagService", "OpenCANBus Success.");
        else {
            Log.e("DiagService", "OpenCANBus Error.");
            return false;
        }

        // Set only after the bus opened, so every guarded method can rely on the whole sequence
        // having succeeded.
        m_bInitSuccess = true;
        return true;
    }


    /*****外部必须。ECU退出*****/
    @Override
    public boolean ExitService() {
        // Cleared before closing, so the guarded read and clear methods refuse work even if the
        // close calls fail.
        m_bInitSuccess = false;

        if (diagService != null) {
            // Closes in the reverse order of InitServcie, bus first and then the protocol service;
            // failures are only logged.
            if (0 == diagService.CloseCANBus())
                Log.i("DiagService", "CloseCANBus 成功");
            else
                Log.e("DiagService", "CloseCANBus 错误");

            if (0 == diagService.StopKwpService())
                Log.i("DiagService", "StopKwpService 成功");
            else
                Log.e("DiagService", "StopKwpService 错误");
        }

        // Always reports true, whatever the close calls returned.
        return true;
    }

    /*****外部必须。ECU读取id*****/
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ckvList = new ArrayList<>();
        // Without a successful InitServcie the result is an empty list, not rows of "--".
        if (!m_bInitSuccess)
            return ckvList;

        int lid;
        // One 255-byte buffer is reused for all six items; only the bytes below datLen belong to
        // the current item.
        byte[] dat = new byte[255];
        VciInterger datLen = new VciInterger();

        for (int i = 0; i < nEcuIdListSize; i++) {
            lid = m_RxEcuIdList[i].nLID;
            if (!Diag_ReadECUID(lid, dat, datLen)) {
                // A failed read still adds a row, so after init the list always has nEcuIdListSize
                // entries in table order.
                m_RxEcuIdList[i].sContent = "--";
                ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }

            // Cleared before decoding so the appending branches start from empty; a zero-length
            // reply leaves an empty string for those types.
            m_RxEcuIdList[i].sContent = "";
            if (1 == m_RxEcuIdList[i].nDataType) {
                for (int ii = 0; ii < datLen.getData(); ii++) {
                    // Each byte is cast straight to char, so a negative byte sign-extends, e.g.
                    // 0x80 becomes U+FF80.
                    m_RxEcuIdList[i].sContent += (char) (dat[ii]);
                }
            } else if (4 == m_RxEcuIdList[i].nDataType) {
                // Only the first two bytes count, whatever datLen says: 0x01 0x2C gives 300.
                int val = (dat[0] & 0xFF) * 256 + (dat[1] & 0xFF);
                m_RxEcuIdList[i].sContent = String.format("%d", val);
            } else if (2 == m_RxEcuIdList[i].nDataType) {
                // Reached only by nDataType 2, which none of the six configured items uses.
                for (int ii = 0; ii < datLen.getData(); ii++) {
                    // %02d prints the unsigned byte value, so 5 gives "05" and 0xFF gives "255".
                    m_RxEcuIdList[i].sContent += String.format("%02d", (dat[ii] & 0xFF));
                }
            } else {
                for (int ii = 0; ii < datLen.getData(); ii++) {
                    // %02X on a byte prints its unsigned value, so (byte) 0xAB gives "AB" rather
                    // than a negative number.
                    m_RxEcuIdList[i].sContent += String.format("%02X", (dat[ii]));
                }
            }
            // The row uses the freshly decoded sContent, which also stays cached in m_RxEcuIdList.
            ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
        }
        return ckvList;
    }

    /*****外部必须。ECU读取故障*****/
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> dtcList = new ArrayList<>();
        // Room for 255 codes; Diag_ReadDTC caps its count at this length.
        int[] rd = new int[255];
        VciInterger rdLen = new VciInterger();
        // Errors come back as a single CDtc holding text rather than an exception, so callers tell
        // an error from a fault-free result by that entry; an empty list means the ECU reported no
        // codes.
        if (!m_bInitSuccess) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            dtcList.add(dtc);
            return dtcList;
        }
        // The second error entry separates a failed exchange from the not-initialised case above.
        if (!Diag_ReadDTC(rd, rdLen)) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            dtcList.add(dtc);
            return dtcList;
        }

        for (int i = 0; i < rdLen.getData(); i++) {
            CDtc dtc = new CDtc();

            int j;
            int bFound = 0;
            // Linear scan over all 209 reference entries for each code, stopping at the first
            // match; j then indexes the matched entry.
            for (j = 0; j < nDtcListSize; j++) {
                if (rd[i] == m_TotalDtcList[j].nDtc) {
                    bFound = 1;
                    break;
                }
            }

            if (1 == bFound) {
                dtc.sDtcName = m_TotalDtcList[j].sDtcName;
                // The description field carries the code formatted from the table, not the table's
                // own sDtcDes text.
                dtc.sDtcDes = String.format("P%06X", m_TotalDtcList[j].nDtc);
                dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                dtc.sDtcName = "未知故障";
                // Unknown codes still show their number, e.g. 0x012345 prints "P012345", with "--"
                // as advice.
                dtc.sDtcDes = String.format("P%06X", rd[i]);
                dtc.sAdviceDes = "--";
            }
            dtcList.add(dtc);
        }
        return dtcList;
    }

    /*****外部必须。ECU读取数据流名*****/
    @Override
    public List<String> ReadDataTitle() {
        // Works before InitServcie, since it only reads configured names; the order matches the
        // rows ReadData returns.
        List<String> titleList = new ArrayList<>();
        // nMntSigListSize is only resynced to the array length in ReadData, so the loop here
        // uses the array length of the current list.
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            titleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }

        return titleList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        // Returns the live array, not a copy, so callers that edit entries change what ReadData
        // sends and decodes.
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument is ignored and the current array kept; an array of another length is
        // picked up by ReadData through nMntSigListSize.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /*****外部必须。ECU读取数据流*****/
    @Override
    public List<Ckv> ReadData() {
        List<Ckv> ckvList = new ArrayList<>();
        // Without a successful InitServcie no requests are sent and the list is empty.
        if (!m_bInitSuccess)
            return ckvList;

        int lid;
        VciInterger datLen = new VciInterger();
        // Shared across all signals as in ReadEcuId; the bytesNeeded check below gates decoding on
        // the current reply's length.
        byte[] dat = new byte[255];

        // Resyncs the loop bound with the current array, which setM_RxMntSigList may have replaced
        // since the last call.
        nMntSigListSize = m_RxMntSigList.length;

        for (int i = 0; i < nMntSigListSize; i++) {
            lid = m_RxMntSigList[i].nLid;
            // A failed read or a reply shorter than the sub-signal's bytesNeeded() gives "--"
            // instead of decoding, and still adds a row, so the output keeps one row per signal.
            if (!Diag_ReadECUData(lid, dat, datLen) || datLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                ckvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
            int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

            // 按大端序取出信号所在的字节, 再按位偏移和位长截取
            int beg = nBitOffset / 8;
            // Offset 0 and length 16 give beg 0 and end 2; offset 4 and length 8 give beg 0 and
            // end (4 + 8 + 7) / 8 = 2, so a field that straddles a byte boundary spans two bytes.
            int end = ((nBitOffset % 8 + nBitLength + 7) / 8) + beg;
            int nInfoOffset = nBitOffset % 8;
            int rd = 0;
            int rd1 = 0;
            for (int ii = beg; ii < end; ii++) {
                // Earlier bytes land in higher bits: bytes 0x0F 0xA0 join to 0x0FA0 = 4000.
                rd1 = (dat[ii] & 0xFF) << (8 * (end - ii - 1));
                rd += rd1;
            }


            int nBitMask = 0;
            for (int ii = (nInfoOffset); ii < (nInfoOffset + (nBitLength)); ii++) {
                // Bits are counted from the least significant end of the joined value; for length
                // 32 the sum wraps to 0xFFFFFFFF, which keeps every bit.
                nBitMask += (1 << ii);
            }
            // Offset 4 and length 8 over 0x1234 give (0x1234 & 0x0FF0) >> 4 = 0x23.
            rd = (rd & nBitMask) >> (nInfoOffset);

            String s;
            // 枚举型, 无对应项时显示数值
            if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // get(rd) autoboxes rd to Integer, matching the Integer keys put in
                // InitSetDiagData.
                String sEnum = m_RxMntSigList[i].SubSigList[0].enumValue.get(rd);
                if (null == sEnum)
                    s = String.format("%d", rd);
                else
                    s = sEnum;
            }
            else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // %08X on an int prints its two's-complement bits, so a 32-bit raw value with bit
                // 31 set still shows as eight hex digits.
                s = String.format("%08X", rd);
            }
            else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%04X", rd);
            }
            else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%02X", rd);
            }
            else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%d", rd);
            }
            else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // Casting to short sign-extends bit 15: raw 0xFFF0 becomes -16 before scaling.
                short d = (short) (rd & 0xFFFF);
                double dval = d * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }
            else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                short d = (short) (rd & 0xFFFF);
                double dval = d * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }
            else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // Only the low 8 bits count and bit 7 is the sign: raw 0xF6 becomes -10 before
                // scaling.
                byte d = (byte) (rd & 0xFF);
                double dval = d * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }
            // 其他
            else {
                // rd is used as extracted, e.g. engine speed raw 4000 x 0.5 gives "2000.00" rpm;
                // %.2f always prints two decimals.
                double dval = rd * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }

            // The decoded text is also stored back into the signal, so the array holds the last
            // values read.
            m_RxMntSigList[i].SubSigList[0].sContent = s;
            ckvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent,
                    m_RxMntSigList[i].SubSigList[0].sUnit));
        }

        return ckvList;
    }

    /*****外部必须。ECU读取编码*****/
    @Override
    public String ReadEcuCode() {
        // No code is produced; callers receive null, not an empty string.
        return null;
    }

/*****外部必须。ECU读取发动机运行时间*****/

    @Override
    public String ReadEcuRunningTime() {
        // Returns null too, and no request is sent.
        return null;
    }

    /*****外部必须。ECU清除故障*****/
    @Override
    public boolean ClearDtc() {
        // Refuses before InitServcie, so no request goes out on an unopened bus.
        if (!m_bInitSuccess)
            return false;

        // Returns exactly Diag_ClearDTC's outcome; pending replies can make this call block for
        // several 200 ms waits.
        if (!Diag_ClearDTC()) {
            return false;
        } else
            return true;
    }

    @Override
    public void Exit() {
        // diagService is non-null once InitServcie has been called, even if that call failed, so
        // this guard only skips the never-initialised case.
        if (diagService == null)
            return;

        // Acts on the global device object, not this instance, and does not close the bus or stop
        // the service; ExitService does that.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }
}
