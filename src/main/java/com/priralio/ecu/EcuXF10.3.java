package com.priralio.ecu;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;

import java.util.ArrayList;
import java.util.List;

public class EcuXF10 extends Ecu
{
	
	
	
	public int nMntSigListSize = 78;
	
	
	/**
	 * The array length is fixed from nMntSigListSize when the object is built and its slots start
	 * as null. Every entry must be filled before ReadDataTitle or ParseMonitorStatus runs, and
	 * entry 0 needs at least 24 sub-signals.
	 */
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	VciDiagProtocolService diagService = null;
	//Parses the four monitor status bytes into signal list 0.
	public void ParseMonitorStatus(int infoByte0,int infoByte1,int infoByte2,int infoByte3)
		{
		// Bit 7 of infoByte0 is the MIL flag and the low seven bits are the count, so 0x85 gives
		// "5" with MIL "ON" and 0x05 gives "5" with MIL "OFF".
		m_RxMntSigList[0].SubSigList[0].sContent = String.valueOf(infoByte0 & 0x7f); //故障码数量		   
		m_RxMntSigList[0].SubSigList[1].sContent = (infoByte0 & 0x80) > 0 ? "ON" : "OFF";	//MIL Status
		
		//Each remaining flag bit is shown as YES/NO
		m_RxMntSigList[0].SubSigList[2].sContent = (infoByte1 & 0x01) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[3].sContent = (infoByte1 & 0x02) > 0 ? "YES" : "NO";
		// Bits 0x08 and 0x80 of infoByte1 are not shown, so from here each entry reads one bit
		// higher than its index suggests; SubSigList[5] takes bit 0x10.
		m_RxMntSigList[0].SubSigList[4].sContent = (infoByte1 & 0x04) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[5].sContent = (infoByte1 & 0x10) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[6].sContent = (infoByte1 & 0x20) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[7].sContent = (infoByte1 & 0x40) > 0 ? "YES" : "NO";
		                                                    		                                                  
		m_RxMntSigList[0].SubSigList[8].sContent = (infoByte2 & 0x01) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[9].sContent = (infoByte2 & 0x02) > 0 ? "YES" : "NO";		                                                    		                                                  
		m_RxMntSigList[0].SubSigList[10].sContent = (infoByte2 & 0x04) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[11].sContent = (infoByte2 & 0x08) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[12].sContent = (infoByte2 & 0x10) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[13].sContent = (infoByte2 & 0x20) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[14].sContent = (infoByte2 & 0x40) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[15].sContent = (infoByte2 & 0x80) > 0 ? "YES" : "NO";		                                                  

		m_RxMntSigList[0].SubSigList[16].sContent = (infoByte3 & 0x01) > 0 ? "YES" : "NO";
		m_RxMntSigList[0].SubSigList[17].sContent = (infoByte3 & 0x02) > 0 ? "YES" : "NO";		                                                 		                                                  
		m_RxMntSigList[0].SubSigList[18].sContent = (infoByte3 & 0x04) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[19].sContent = (infoByte3 & 0x08) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[20].sContent = (infoByte3 & 0x10) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[21].sContent = (infoByte3 & 0x20) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[22].sContent = (infoByte3 & 0x40) > 0 ? "YES" : "NO";		                                                  
		m_RxMntSigList[0].SubSigList[23].sContent = (infoByte3 & 0x80) > 0 ? "YES" : "NO";		                                                  
		}
	
	
	@Override
	public List<String> ReadDataTitle() //取得数据列表分类名
	{
		List<String> TitleList = new ArrayList<String>();
		// This loop is bounded by nMntSigListSize, not the array length, so raising that field
		// after construction overruns the array.
		for(int i = 0;i<nMntSigListSize;i++)
		{
		    // Each list's title is the name of its first sub-signal.
		    TitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		return TitleList;		
	}
	
	@Override
	public void Exit() {
		// The Bluetooth link is only closed once diagService has been set.
		if(diagService == null)
			return;
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
	
	
	// -------------------------------------------------- 
	// ObdValueDes: Provide a text description of an OBD compliance value. 
	// PrmOBDValue: The OBD compliance value
	// Function : String value
	//-------------------------------------------------- 
	public String GetObdValueDes(int PrmOBDValue) {
		String Des;
		// Any value outside 1 to 17, including 0 and negatives, falls to "----".
		switch (PrmOBDValue) {
		case 1:
			Des = "OBD II(California ARB)";
			break;
		case 2:
			Des = "OBD(Federal EPA)";
			break;
		case 3:
			Des = "OBD and OBD II";
			break;
		case 4:
			Des = "OBD I";
			break;
		case 5:
			Des = "Not OBD compliant";
			break;
		case 6:
			Des = "EOBD";
			break;
		case 7:
			Des = "EOBD and OBD II";
			break;
		case 8:
			Des = "EOBD and OBD";
			break;
		case 9:
			Des = "EOBD, OBD and OBD II";
			break;
		case 10:
			Des = "JOBD";
			break;
		case 11:
			Des = "JOBD and OBD II";
			break;
		case 12:
			Des = "JOBD and EOBD";
			break;
		case 13:
			Des = "JOBD,EOBD,and OBD II";
			break;
		case 14:
			Des = "Heavy Duty Vehicles(EURO IV)B1";
			break;
		case 15:
			Des = "Heavy Duty Vehicles(EURO V)B2";
			break;
		case 16:
			Des = "Heavy Duty Vehicles(EURO EEC)C (gas engines)";
			break;
		case 17:
			Des = "Engine Manfacturer Diagnostics (EMD)";
			break;
		default:
			Des = "----"; // Bad Value
			break;
		}
		return Des;
	}
	
	
	@Override
	public String ReadEcuCode() {
		
		// This ECU returns a fixed not-supported message instead of querying the vehicle.
		return "此ECU不支持"; 
	}
	
	@Override
	public String ReadEcuRunningTime() {
	
		return "此ECU不支持";
	}
	
	
	
	 


}
