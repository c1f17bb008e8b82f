package com.priralio.ecu;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;

import java.util.ArrayList;
import java.util.List;

public class EcuEDC17C81 extends Ecu {
	public int					nMntSigListSize	= 0x73;										// 115
    /**
     * The array is sized when this field is initialised, and it starts out all null. Changing
     * nMntSigListSize afterwards does not resize it, so a larger value would overrun in
     * ReadDataTitle.
     */
    public CDiagMntSignal		m_RxMntSigList[]= new CDiagMntSignal[nMntSigListSize];
    
	VciDiagProtocolService	diagService					= null;
	
	/**
	 * Entry 0 and at least 24 of its SubSigList slots must already be filled. Only the low 8 bits
	 * of each argument are tested.
	 */
	public void ParseMonitorStatus(int b0, int b1, int b2, int b3){
		// The low 7 bits of b0 are a count and bit 7 is a flag. For example, b0 = 0x85 gives "5"
		// and "ON".
		m_RxMntSigList[0].SubSigList[0].sContent = String.valueOf(b0 & 0x7f);
		m_RxMntSigList[0].SubSigList[1].sContent = ((b0 & 0x80) > 0) ? "ON" : "OFF";
		// Slots 2-7 take b1 bits 0, 1, 2, 4, 5 and 6 in that order. Slots 8-23 take b2 and then
		// b3, bits 0-7.
		m_RxMntSigList[0].SubSigList[2].sContent = ((b1 & 1) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[3].sContent = ((b1 & 2) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[4].sContent = ((b1 & 4) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[5].sContent = ((b1 & 0x10) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[6].sContent = ((b1 & 0x20) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[7].sContent = ((b1 & 0x40) > 0) ? "YES" : "NO";
		
		m_RxMntSigList[0].SubSigList[8].sContent = ((b2 & 1) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[9].sContent = ((b2 & 2) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[10].sContent = ((b2 & 4) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[11].sContent = ((b2 & 8) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[12].sContent = ((b2 & 0x10) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[13].sContent = ((b2 & 0x20) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[14].sContent = ((b2 & 0x40) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[15].sContent = ((b2 & 0x80) > 0) ? "YES" : "NO";
		
		m_RxMntSigList[0].SubSigList[16].sContent = ((b3 & 1) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[17].sContent = ((b3 & 2) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[18].sContent = ((b3 & 4) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[19].sContent = ((b3 & 8) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[20].sContent = ((b3 & 0x10) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[21].sContent = ((b3 & 0x20) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[22].sContent = ((b3 & 0x40) > 0) ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[23].sContent = ((b3 & 0x80) > 0) ? "YES" : "NO";
	}
	
  	@Override
  	public List<String> ReadDataTitle() {
        final List<String> res = new ArrayList<String>();
        // Every one of the nMntSigListSize entries must be non-null, or this throws.
        for (int k = 0; k < this.nMntSigListSize; ++k) {
            res.add(this.m_RxMntSigList[k].SubSigList[0].sName);
        }
        return res;
    }
  	
  	@Override
  	public void Exit(){
		// With no protocol service set, nothing is disconnected.
		if(diagService == null){
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
  	
  	public String GetObdValueDes(int val){
		// Any value outside 1-17 is returned as "----".
		String ret = "----";
		switch (val) {
		case 1:
			ret = "OBD II(California ARB)";
			break;
		case 2:
			ret = "OBD(Federal EPA)";
			break;
		case 3:
			ret = "OBD and OBD II";
			break;
		case 4:
			ret = "OBD I";
			break;
		case 5:
			ret = "Not OBD compliant";
			break;
		case 6:
			ret = "EOBD";
			break;
		case 7:
			ret = "EOBD and OBD II";
			break;
		case 8:
			ret = "EOBD and OBD";
			break;
		case 9:
			ret = "EOBD, OBD and OBD II";
			break;
		case 10:
			ret = "JOBD";
			break;
		case 11:
			ret = "JOBD and OBD II";
			break;
		case 12:
			ret = "JOBD and EOBD";
			break;
		case 13:
			ret = "JOBD,EOBD,and OBD II";
			break;
		case 14:
			ret = "Heavy Duty Vehicles(EURO IV)B1";
			break;
		case 15:
			ret = "Heavy Duty Vehicles(EURO V)B2";
			break;
		case 16:
			ret = "Heavy Duty Vehicles(EURO EEC)C (gas engines)";
			break;
		case 17:
			ret = "Engine Manfacturer Diagnostics (EMD)";
			break;
		default:
			break;
		}
		return ret;
	}
  	
  	@Override
	public String ReadEcuCode(){
		// ReadEcuRunningTime returns this same fixed text.
		final String res  = "\u6b64ECU\u4e0d\u652f\u6301";
		return res;
	} 
	@Override
	public String ReadEcuRunningTime(){
		final String res = "\u6b64ECU\u4e0d\u652f\u6301";
		return res;
	}
}
