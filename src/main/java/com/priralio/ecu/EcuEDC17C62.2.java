package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ECU diagnostics for the EDC17C62 controller: parsing real-time data frames, reading and
 * clearing diagnostic trouble codes, reading measurement data, and the low-level diagnostic
 * request helpers.
 */
public class EcuEDC17C62 extends Ecu {

	public int nMntSigListSize = 48;
	private boolean m_bInitSuccess = false;
	public byte[] ucTxData = new byte[1024];
	public byte[] ucRxData = new byte[1024];
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	private CDtc[] m_TotalDtcList = new CDtc[439];
	VciDiagProtocolService diagService = null;


	private Map<String, String> parseData(){
		Map<String, String> tempMap  =new LinkedHashMap<String, String>();
		//读取 长度 4  5
		int rxlen =(ucRxData[4]&0xff)*256 + (ucRxData[5]&0xff);
		if(rxlen > ucRxData.length - 6){
			Log.d("DiagService", "realData invalid length: " + rxlen);
			return tempMap;
		}
		byte[] resultBytes = new byte[rxlen];
		System.arraycopy(ucRxData, 6, resultBytes,0, rxlen);
		StringBuilder mBuffer = new StringBuilder();
		mBuffer.append("realData rec >>>");
		for (int i = 0; i < rxlen; i++) {
			mBuffer.append(String.format("%02X", resultBytes[i]));
			mBuffer.append(" ");
		}
		Log.d("DiagService", "realData rec>>>"+mBuffer.toString());
		// Reads the request last placed in ucTxData, so another request sent before parsing
		// changes where each signal's data is taken from.
		int k = ucTxData[1]+1;//读取到的报文数据index
		int roffset = 0;//当前解析key 在报文中开始index
		int rend = 0;//当前key 在报文中结束的index
		// Responses are matched to signals purely by position, so they must arrive in signalMap's
		// iteration order; one unexpected length shifts every later signal.
		for(Map.Entry<Integer, CDiagMntSignal> mnt : signalMap.entrySet()){

			CDiagMntSignal cDiagMnt = mnt.getValue();
			CDiagMntSubSignal cDs = cDiagMnt.SubSigList[0]; //多个子字段只取第一个
			CDiagMntSubSignal cLast = cDiagMnt.SubSigList[cDiagMnt.nSubSigCnt-1];
			// 该signal 所占字节数
			int byteLength = (cLast.nBitOffset + cLast.nBitLength)/8;
			//上一条报文未完成，解析新的报文
			if(roffset<rxlen){

				// Positive responses echo the request's service byte plus 0x40; anything else is
				// treated as a 3-byte reply, skipped, and the signal is shown as "--".
				if((ucTxData[0]+0x40) == resultBytes[roffset]){
					rend = roffset+k+byteLength;
					// A truncated frame stops parsing, so the remaining signals get no entry at
					// all.
					if(rend > rxlen){
						break;
					}
					int value =0;
					for(int j =roffset+k;j<rend;j++) {
						// Big-endian accumulation, e.g. 0x01 0x2C gives 300.
						value += (resultBytes[j]&0xff)*Math.pow(256, rend-j-1);
					}
					StringBuilder buffer = new StringBuilder();
					for (; roffset < rend; roffset++) { //该signal buff
						buffer.append(String.format("%02X", resultBytes[roffset]));
						buffer.append(" ");
					}
					Log.d("DiagService", "test data>>>"+buffer.toString());
					switch(cDs.nDataType){
						case 0://浮点
							String re =String.format("%.1f", (double)value*(cDs.dbLinearFactor)+(cDs.dbLinearOffset))+cDs.sUnit;
							tempMap.put(cDs. sName, re);
							break;
						// Types 1 and 2 add no entry to the map.
						case 1://无符号整型
							break;
						case 2://符号整型
							break;
						case 3://有符号浮点型
							String str =String.format("%.2f", (double)value*(cDs.dbLinearFactor)+(cDs.dbLinearOffset))+cDs.sUnit;
							tempMap.put(cDs. sName, str);
							break;
						case 4:
							Map<Integer, String> map = cDs.enumValue;
							String state = "";
							int nkey = Integer.valueOf((int)(value*(cDs.dbLinearFactor)+(cDs.dbLinearOffset)));
							if(map.containsKey(nkey)){
								state=map.get(nkey);
								tempMap.put(cDs. sName,state);
							}else{
								tempMap.put(cDs. sName, "未知状态");
							}
							break;
						case 5://16进制
							String s =String.format("%02X", value)+cDs.sUnit;
							tempMap.put(cDs. sName, s);
							break;
					}
				}else{
					roffset+=3;
					tempMap.put(cDs. sName, "--");
					rend = roffset;
				}
			}
			// Once the payload is used up, rend stays fixed and later signals are skipped.
			roffset = rend;
		}
		return tempMap;
	}

	@Override
	public List<CDtc> ReadDtc() {
		int[] dtcList = new int[255];

		VciInterger dtcNum = new VciInterger();
		List<CDtc> CDE = new ArrayList<CDtc>();
		// Failures come back as a single pseudo-DTC entry, never as an empty list.
		if(!m_bInitSuccess){
			CDtc Cdtc = new CDtc();
			Cdtc.sDtcName = "读取错误";
			Cdtc.sDtcDes = "ECU未初始化";
			CDE.add(Cdtc);
			return CDE;
		}
		if(!Diag_ReadDTC(dtcList, dtcNum)){
			CDtc Cdtc = new CDtc();
			Cdtc.sDtcName = "读取错误";
			Cdtc.sDtcDes = "读取DTC服务错误";
			CDE.add(Cdtc);
			return CDE;
		}

		for(int i=0; i<dtcNum.getData(); i++){
			CDtc Cdtc = new CDtc();
			// Keeps bits 4 to 13 of the raw code, e.g. 0x1234 gives 0x123, which is then looked up
			// in the table.
			int code = (dtcList[i] & 0x3fff)>>4;
			int find = 0;
			int j;
			// Every one of the 439 table entries must be filled before this runs.
			for(j=0;j<439;j++){
				if(code == m_TotalDtcList[j].nDtc){
					find = 1;
					break;
				}
			}
			if(1==find){
				Cdtc.sDtcName = m_TotalDtcList[j].sDtcName;
				Cdtc.sDtcDes = String.format("P:%04X(%04X)", m_TotalDtcList[j].nDtc, dtcList[i]);
				Cdtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
			}
			else{
				Cdtc.sDtcName = "未知故障";
				Cdtc.sDtcDes = String.format("P:%04X(%04X)", code, dtcList[i]);
				Cdtc.sAdviceDes = "--";
			}
			CDE.add(Cdtc);
		}
		return CDE;
	}

	@Override
	public List<String> ReadDataTitle(){
		List<String> Title = new ArrayList<String>();
		// Depends on nMntSigListSize matching the array; it is 48 until ReadData resets it to the
		// array length.
		for(int i=0; i<nMntSigListSize; i++){
			Title.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		return Title;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		if(m_RxMntSigList!=null){
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}
	@Override
	public List<Ckv> ReadData() {
		int hexByte = 0, mask, data = 0;
		int a = 0, b = 0;
		List<Ckv> CKV = new ArrayList<Ckv>();
		if(!m_bInitSuccess){
			return CKV;
		}
		nMntSigListSize = m_RxMntSigList.length;
		VciInterger lenth = new VciInterger();
		byte[] sBuffer = new byte[255];
		for(int i=0; i<nMntSigListSize; i++){
			if(!Diag_ReadEcuData(m_RxMntSigList[i].nLid, sBuffer, lenth)){
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				CKV.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
				continue;
			}
			a = m_RxMntSigList[i].SubSigList[0].nBitOffset;
			b = m_RxMntSigList[i].SubSigList[0].nBitLength;
			int ss = a / 8;
			// Example: offset 12, length 4 gives byte 1 only, mask 0xF0, shift 4.
			int se = (b+7) / 8 + a / 8;
			int sa = a % 8;
			hexByte = 0;
			for(int j=ss;j<se;j++){
				hexByte += (sBuffer[j]&0xff) << (se -j-1)*8 ;
			}
			mask = 0;
			for(int j=sa;j<sa + b;j++){
				mask += 1 << j;
			}
			data = (hexByte & mask) >> sa;
			if(4 == m_RxMntSigList[i].SubSigList[0].nDataType){
				m_RxMntSigList[i].SubSigList[0].sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(data);
				if(m_RxMntSigList[i].SubSigList[0].sContent == null){
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", data);
				}
			}
			else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType){
				m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", data);
			}
			else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType){
				m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", data);
			}
			else{
				m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", data * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
						+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}
			CKV.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
		}
		return CKV;
	}



	@Override
	public boolean ClearDtc() {
		return (true == Diag_ClearDTC());
	}

	@Override
	public void Exit() {
		if(null == diagService)
			return;
		// Closes the shared VCI connection, but only when diagService has been set.
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}


	private boolean Diag_ReadEcuID(byte id, byte[] sBuffer, VciInterger lenth){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x1a;
		ucTxData[1] = id;
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 2))
		{
			Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		if(0 != diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != ucTxData[0]+0x40){
			Log.v("Diag_ReadEcuID", "Unknow response.");
			return false;
		}
		// The first 2 bytes echo the service and id; only the rest is copied out.
		int nDataLen = Len.getData() - 2;
		if(nDataLen < 0 || nDataLen > sBuffer.length || nDataLen > ucRxData.length - 2){
			Log.v("Diag_ReadEcuID", "Invalid response length.");
			return false;
		}
		lenth.setData(nDataLen);
		System.arraycopy(ucRxData, 2, sBuffer, 0, lenth.getData());
		return true;
	}

	private boolean Diag_ReadEcuData(int lid, byte[] sBuffer, VciInterger lenth){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x21;
		// The local identifier goes out big-endian after the service byte.
		ucTxData[1] = (byte)((lid&0xff00)>>8);
		ucTxData[2] = (byte)(lid&0xff);
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3))
		{
			Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		if(0 != diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != ucTxData[0]+0x40){
			Log.v("Diag_ReadEcuData", "Unknow response.");
			return false;
		}
		int nDataLen = Len.getData() - 3;
		if(nDataLen < 0 || nDataLen > sBuffer.length || nDataLen > ucRxData.length - 3){
			Log.v("Diag_ReadEcuData", "Invalid response length.");
			return false;
		}
		lenth.setData(nDataLen);
		System.arraycopy(ucRxData, 3, sBuffer, 0, lenth.getData());
		return true;
	}

	private boolean Diag_ReadDTC(int[] DtcList,VciInterger lenth){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x18;
		ucTxData[1] = 0;
		ucTxData[2] = -1;
		ucTxData[3] = 0;
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 4))
		{
			Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		if(0 != diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != ucTxData[0]+0x40){
			Log.v("Diag_ReadDTC", "Unknow response.");
			return false;
		}
		// Byte 1 holds the DTC count; each DTC then takes 3 bytes, of which the first two form the
		// code.
		lenth.setData(ucRxData[1]);
		for(int i=0; i<lenth.getData(); i++){
			DtcList[i] = (ucRxData[2+3*i]&0xff)*256 + (ucRxData[2+3*i+1]&0xff);
		}
		return true;
	}

	private boolean Diag_ClearDTC(){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x14;
		ucTxData[1] = -1;
		ucTxData[2] = 0;
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3))
		{
			Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		while(0 == diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			if(ucRxData[0] == ucTxData[0]+0x40){
				return true;
			}
			else if(0x7f == ucRxData[0]){
				// 0x78 is the "response pending" negative code, so wait and read again; the loop
				// ends only on a final answer or a receive error.
				if(0x78 == ucRxData[2]){
					SystemClock.sleep(200);
					continue;
				}else{
					Log.v("Diag_ClearDTC", "Unknow response.");
					return false;
				}
			}else{
				Log.v("Diag_ClearDTC", "Unknow response.");
				return false;
			}
		}
		Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
		return false;
	}

}
