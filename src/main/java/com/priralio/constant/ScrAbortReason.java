/*
 * Turns raw numbers from SCR test routines into Chinese display text. A status byte maps to a
 * status phrase, a 16-bit abort word maps to reason phrases through a map keyed by single-bit
 * masks, and a routine identifier maps to a test name. ScrTestUtils combines these pieces into the
 * messages it posts to its handler.
 */
package com.priralio.constant;

import java.util.HashMap;
import java.util.Map;

public class ScrAbortReason {
	/**
	 * Status texts returned by getCurrentMsg; status 0 is answered with BYTE_00.
	 */
	interface Status{
		final static String BYTE_00_00="启动成功";
		final static String BYTE_00_01="运行中,当前结果可用";
		final static String BYTE_00_02="执行完成";
		final static String BYTE_00="启动成功";
		final static String BYTE_80="异常";
	}
	/**
	 * Abort reason texts, one per bit of the 16-bit abort word; bits 8 to 11 have no text.
	 */
	interface Resons{
		final static String BIT_0="当前车速VehV_v不得超过SCRETC_vMax_C阈值(1km/h)";
		final static String BIT_1="当前引擎速度Epm_nEng不能超过SCRETC_nMax_C的阈值。(1rpm)";
		final static String BIT_2="当前催化剂温度DnoxCtl_tUCatUs不能超过SCRETC_tUCatUsMax_C阈值。";
		final static String BIT_3="因为FId抑制而异常退出。";
		final static String BIT_4="油箱液位太低，SCRDev_lenLvlSens不能低于SCRETC_lenUTnkLvlMin_C阀值。(60mm)";
		final static String BIT_5="当前罐温在[SCRETC_tUTnkTMin_C, SCRETC_tUTnkTMax_C](-5.040 degC, 59.96 degC)范围内,供应泵温度低于SCRETC_tSMTMin_C阈值(-0.04℃)。";
		final static String BIT_6="未进行压力准备。压力制剂是加药试验的先决条件。";
		final static String BIT_7="电池电压BattU_u高于SCRETC_uBattMin_C(20000mV)阈值。";
		final static String BIT_12="试验中止，至少有一个SCRETC−FId通过DFC被抑制。";
		final static String BIT_13="由于压力降低期间超时，测试中止。此时系统可能是静止的压力。";
		final static String BIT_14="由于压力增加不正确，试验中止。";
		final static String BIT_15="发动机测试中止。";
	}
	
	/**
	 * Shared static map. Every getAbortReason call puts the same twelve keys again with the same
	 * values, so its contents never grow.
	 */
	static Map<Integer, String> resons=new HashMap<Integer,String>(); 
	/**
	 * Keys are single-bit masks, 1 shifted left by n for BIT_n. A word with two bits set, such as
	 * 0x0003, has no entry, so get returns null and callers must split the word bit by bit.
	 */
	public static Map<Integer,String> getAbortReason(){
		resons.put(0x0001, Resons.BIT_0);
		resons.put(0x0002, Resons.BIT_1);
		resons.put(0x0004, Resons.BIT_2);
		resons.put(0x0008, Resons.BIT_3);
		resons.put(0x0010, Resons.BIT_4);
		resons.put(0x0020, Resons.BIT_5);
		resons.put(0x0040, Resons.BIT_6);
		resons.put(0x0080, Resons.BIT_7);
		resons.put(0x1000, Resons.BIT_12);
		resons.put(0x2000, Resons.BIT_13);
		resons.put(0x4000, Resons.BIT_14);
		resons.put(0x8000, Resons.BIT_15);
		return resons;
	}
	/**
	 * Expects the unsigned status byte (0 to 255); any value other than 0, 1, 2 or 128 gives an
	 * empty string, e.g. 0x05 gives "".
	 */
	public static String getCurrentMsg(int status){
		String msg="";
		switch (status) {
		case 0:
			msg=Status.BYTE_00;
			break;
		case 1:
			msg=Status.BYTE_00_01;
			break;
		case 2:
			msg=Status.BYTE_00_02;
			break;
		case 128:
			msg=Status.BYTE_80;
			break;
		default:
			break;
		}
		return msg;
		
	}
	/**
	 * Takes the routine identifier passed to startRouting; 1296 and 20496 both give the
	 * atomization test name, and an unknown identifier gives "".
	 */
	public static String testMsgType(int type){
		String msg="";
		switch (type) {
		case 1288: //大喷射量
			msg="大喷射量";
			break;
		case 1289://中喷射量
			msg="中喷射量";
			break;
		case 1282: //自定义喷射量
			msg="自定义喷射量测试";
			break;
		case 1287://动态喷射量
			msg="小喷射量";
			break;
		case 1284://排空试验
			msg="排空测试";
			break;
		case 1286: //建压试验
			msg="建压测试";
			break;
		case 1281://泄漏试验
			msg="泄漏测试";
			break;
		case 1296:
		case 20496: //雾化试验
			msg="雾化测试";
			break;
		}
		return msg;
		
		
	}
}
