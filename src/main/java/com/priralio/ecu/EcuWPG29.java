/*
 * Talks to one control unit over a CAN line through the shared VCI service and turns its replies
 * into display rows. The constructor fills the identification (8), live-data (227) and fault-code
 * (165) tables with empty entries. InitServcie must then succeed, setting m_bInitSuccess, before
 * ReadEcuId, ReadData, ReadDtc or ClearDtc send anything, and ExitService clears the flag again.
 * Each public read goes through one of three private helpers that send a request, wait for the
 * reply and keep reading while the unit answers 0x7F/0x78. All requests share ucTxData, ucRxData,
 * ucRxDataBuff and vciRxDataLen, so each call overwrites what the previous one left there.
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

public class EcuWPG29 extends Ecu {
	/**
	 * Sizes m_RxMntSigList when the object is built, so it must stay declared above that field.
	 * ReadData later resets it to the current array's length.
	 */
	public int nMntSigListSize = 227;

	/**
	 * Set only when InitServcie gets through every step, and cleared by ExitService. Every helper
	 * and public read checks it first and returns false, an empty list or an error row when it is
	 * unset.
	 */
	private boolean m_bInitSuccess = false;

	/**
	 * These 260-byte buffers are shared by all requests. ucRxData receives whole replies, and
	 * ucRxDataBuff receives the payload copied out of them for ReadEcuId and ReadData.
	 */
	public byte[] ucTxData = new byte[260];
	public byte[] ucRxData = new byte[260];
	public byte[] ucRxDataBuff = new byte[260];
	
    /**
     * Passed to every send and receive. InitServcie also uses it to choose which baud/bt pair of
     * the line config to fill.
     */
    public byte ucChan = 0;	
    /**
     * Copied from vciIndex once the bus is open, then passed with every send and receive.
     */
    public byte ucIndex = 0;	
    public int nResult = 0;
    /**
     * Reply and request identifiers, handed to StartKwpService together with ucSTMin and ucBSMax.
     */
    public int nRxID = 0x7E8;
    public int nTxID = 0x7E0;
    public byte ucSTMin = 20;
    public byte ucBSMax = 0;
	public boolean bService = false;
    
    VciInterger vciIndex = new VciInterger();
    VciInterger vciRxResLen = new VciInterger();
    VciInterger vciRxDataLen = new VciInterger();
    
    public int nTxDataLen = 0;
    
    private CanLineConfig canConfig = new CanLineConfig();
    
	VciDiagProtocolService diagService = null;

	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[8];
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	private CDtc[] m_TotalDtcList = new CDtc[165];

	@Override
	public boolean InitServcie(){
		// Setup runs in a fixed order: stop the service, set working mode 2, start the service,
		// then open the bus. The method returns false at the first non-zero result.
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		nResult = diagService.StopKwpService();
		if (nResult == 0){
			Log.v("FlashJF17B", "StopKwpService success.");
		}else{
			Log.v("FlashJF17B", "StopKwpService Error.");
			return false;
		}
        nResult = diagService.SetWorkingMode((byte)2);
        if (nResult == 0){
        	Log.v("FlashJF17B", "SetWorkingMode success.");
        }else{
        	Log.v("FlashJF17B", "SetWorkingMode Error.");
			return false;
        }
        // Also fills vciIndex, which becomes ucIndex only after the bus has opened.
        nResult = diagService.StartKwpService(ucChan, nRxID ,nTxID, vciIndex, ucSTMin, ucBSMax);
        if (nResult == 0){
        	Log.v("FlashJF17B", "StartKwpService success.");
        }else{
        	Log.v("FlashJF17B", "StartKwpService Error.");
			return false;
        }
        
		// Channels 0, 1 and 4 each get their own baud and bt fields. Any other channel value falls
		// back to writing channel 0's fields.
		if (ucChan ==0)
		{
			canConfig.baud_0    = (short) 0x81F4;
			canConfig.bt_0      = 0x00;
		}
		else if (1 == ucChan)
		{
			canConfig.baud_1    = (short) 0x81F4;
			canConfig.bt_1      = 0x00;
		}
		else if (4 == ucChan)
		{
			canConfig.baud_4    = (short) 0x81F4;
			canConfig.bt_4      = 0x00;
		}
		else
		{
			canConfig.baud_0    = (short) 0x81F4;
			canConfig.bt_0      = 0x00;
		}
        
        nResult = diagService.OpenCANBus(canConfig);
        if (nResult == 0){
        	Log.v("FlashJF17B", "OpenCAnBus success.");
        }else{
        	Log.v("FlashJF17B", "OpenCAnBus Error.");
        	// A bus failure also stops the service just started and leaves m_bInitSuccess false.
        	diagService.StopKwpService();
			return false;
        }
        ucIndex = (byte)vciIndex.getData();
        m_bInitSuccess=true;
        return true;
	}

	@Override
	public boolean ExitService(){
		// diagService is null only when InitServcie was never called. The flag is cleared either
		// way, so later reads are refused.
		if (diagService != null){
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		m_bInitSuccess = false;
		return true;
	}

	private boolean Diag_ReadECUData(int uLID,byte[] pucDataBuf,VciInterger pDataLen)
	{
		if (false == m_bInitSuccess)
	    {
	        return false;
	    }

		// The request is three bytes: 0x22, then the 16-bit identifier high byte first. For
		// example, uLID 0xF190 gives 22 F1 90.
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte)((uLID&0xFF00)>>8);
		ucTxData[2] = (byte)((uLID&0x00FF));
		nTxDataLen = 3;

		nResult = diagService.SendCanDiagData(ucChan,ucIndex,ucTxData, (byte) nTxDataLen);
		if (nResult == 0)
		{
			while(true)
			{
				nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
				if (nResult == 0)
				{
					// A matching reply starts with the request byte plus 0x40 (0x62 here). It
					// carries the data from byte 3 on, after the echoed identifier.
					if (ucRxData[0] == (ucTxData[0]+0x40))
					{
						int nDataLen = vciRxResLen.getData() - 3;
						if (nDataLen < 0)
						{
							Log.v("Diag_ReadECUData", "Invalid response length.");
							return false;
						}
						// The length is clamped to what fits in ucRxData past the header and in
						// the caller's buffer. A 20-byte reply gives 17 data bytes.
						nDataLen = Math.min(nDataLen, Math.min(ucRxData.length - 3, pucDataBuf.length));
						pDataLen.setData(nDataLen);
						System.arraycopy(ucRxData, 3,pucDataBuf,0, pDataLen.getData());//内存照抄
						return true;
					}
					else if (0x7F==ucRxData[0] && 0x78==ucRxData[2])
					{
						// A 0x7F reply with 0x78 in its third byte makes the loop wait 50 ms and
						// read again without resending. Any other reply, or a receive error, ends
						// the call with false.
						SystemClock.sleep(50);
					}
					else
					{
						Log.v("Diag_ReadECUData", "Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v("Diag_ReadECUData", "GetCanDiagData Error.");
					return false;
				}
			}
		}
		else
		{
			Log.v("Diag_ReadECUData", "SendCanDiagData Error.");
			return false;
		}		
	}

	private boolean Diag_ReadDTC(int[] pDtcValList,byte[] pStatusList,VciInterger pDTCNum)
	{
		if (false == m_bInitSuccess)
	    {
	        return false;
	    }

		// Sends 19 02 FF. The reply carries four bytes per code from byte 3 on.
		ucTxData[0] = 0x19;
		ucTxData[1] = 0x02;
		ucTxData[2] = (byte)0xFF;
		nTxDataLen = 3;

		nResult = diagService.SendCanDiagData(ucChan,ucIndex,ucTxData, (byte) nTxDataLen);
		if (nResult == 0)
		{
			while(true)
			{
				nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
				if (nResult == 0)
				{
					if (ucRxData[0] == (ucTxData[0]+0x40))
					{
						// A reply length of 11 gives (11-3)/4 = 2 codes. The count is also capped
						// at (260-3)/4 = 64 by ucRxData, and by the shorter of the two caller
						// arrays.
						int nDtcNum = (vciRxResLen.getData() - 3)/4;
						if (nDtcNum < 0)
						{
							nDtcNum = 0;
						}
						nDtcNum = Math.min(nDtcNum, (ucRxData.length - 3)/4);
						nDtcNum = Math.min(nDtcNum, Math.min(pDtcValList.length, pStatusList.length));
						pDTCNum.setData(nDtcNum);
						for (int i=0; i<pDTCNum.getData(); i++)
						{
							// In each 4-byte record, the first two bytes give the code value (high
							// byte first) and the fourth byte gives the status. The third byte is
							// not used.
							pDtcValList[i] = (ucRxData[3+i*4+0]&0xFF)*0x100 + (ucRxData[3+i*4+1]&0xFF);
							pStatusList[i] = (ucRxData[3+i*4+3]);
						}
						return true;
					}
					else if (0x7F==ucRxData[0] && 0x78==ucRxData[2])
					{
						SystemClock.sleep(50);
					}
					else
					{
						Log.v("Diag_ReadDTC", "Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
					return false;
				}
			}
		}
		else
		{
			Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
			return false;
		}		
	}

	private boolean Diag_ClearDTC()
	{
		if (false == m_bInitSuccess)
	    {
	        return false;
	    }

		// Four-byte request 14 FF FF FF. Success needs only a first reply byte of 0x54; nothing
		// else in the reply is checked.
		ucTxData[0] = 0x14;
		ucTxData[1] = (byte) 0xFF;
		ucTxData[2] = (byte) 0xFF;
		ucTxData[3] = (byte) 0xFF;
		nTxDataLen = 4;

		nResult = diagService.SendCanDiagData(ucChan,ucIndex,ucTxData, (byte) nTxDataLen);
		if (nResult == 0)
		{
			while(true)
			{
				nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
				if (nResult == 0)
				{
					if (ucRxData[0] == (ucTxData[0]+0x40))
					{
						return true;
					}
					else if (0x7F==ucRxData[0] && 0x78==ucRxData[2])
					{
						SystemClock.sleep(50);
					}
					else
					{
						Log.v("Diag_ClearDTC", "Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
					return false;
				}
			}
		}
		else
		{
			Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
			return false;
		}		
	}

	@Override
	public List<Ckv> ReadEcuId(){
		// Returns one row for each of the eight entries once initialised. A failed read shows that
		// entry as "--" instead of dropping it, and each result is also stored back in sContent.
		List<Ckv> listKv = new ArrayList<Ckv>();
		if (false == m_bInitSuccess)
	    {
	        return listKv;
	    }
		new VciInterger();
	    for (int i=0;i<8;i++)
	    {
			if (Diag_ReadECUData(m_RxEcuIdList[i].nLID, this.ucRxDataBuff, this.vciRxDataLen) == false)
			{
				m_RxEcuIdList[i].sContent = "--";
				listKv.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
			}
			else
			{
				m_RxEcuIdList[i].sContent = "";
				// nDataType picks the format. 1 maps each byte to a char, and 4 reads the first
				// two bytes as big-endian decimal (01 2C gives 300). 3 writes each byte as two hex
				// digits. Any other type writes each unsigned byte in decimal, padded to two
				// digits (7 gives 07, 200 gives 200).
				if(1== m_RxEcuIdList[i].nDataType)
				{
					for (int j=0; j<this.vciRxDataLen.getData(); j++)
					{
						m_RxEcuIdList[i].sContent += (char)this.ucRxDataBuff[j];
					}
				}
				else if (4 == m_RxEcuIdList[i].nDataType)
				{
					int nValue = (this.ucRxDataBuff[0]&0xFF)*0x100 + (this.ucRxDataBuff[1]&0xFF);
					m_RxEcuIdList[i].sContent = String.format("%d", nValue);
				}
				else if (3 == m_RxEcuIdList[i].nDataType)
				{
					for (int j=0; j<this.vciRxDataLen.getData(); j++)
					{
						m_RxEcuIdList[i].sContent += String.format("%02X", this.ucRxDataBuff[j]);
					}
				}
				else
				{
					for (int j=0; j<this.vciRxDataLen.getData(); j++)
					{
						m_RxEcuIdList[i].sContent += String.format("%02d", this.ucRxDataBuff[j] & 0xFF);
					}
				}
				listKv.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
			}
	    }
		return listKv;
	}
	@Override
	public List<CDtc> ReadDtc(){
        List<CDtc> list=new ArrayList<>();
        // Room for 255 codes, above the 64 that Diag_ReadDTC can return.
        int[] nValueList=new int[255];
        byte[] ucStatusList=new byte[255];
        // A failure before or during the request comes back as a single error row. An empty list
        // means the read worked and the unit reported no codes.
        if(false == m_bInitSuccess)
		{
			CDtc dtc=new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			list.add(dtc);
			return  list;
		}
		bService=Diag_ReadDTC(nValueList,ucStatusList,vciRxDataLen);
        if(bService==false){
			CDtc dtc=new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "读取DTC服务错误";
			list.add(dtc);
            return list;
        }

        for (int i=0;i<vciRxDataLen.getData();i++){
            CDtc dtc=new CDtc();
            int j;
			int bHit=0;
			// A linear scan of the 165-entry table on nDtc. The first match supplies name and
			// advice; otherwise the row is marked unknown. The code is always shown as P plus four
			// hex digits, so 0x0123 gives P0123.
			for (j=0;j<165;j++){
				if (nValueList[i] == m_TotalDtcList[j].nDtc){
					bHit=1;
					break;
				}
			}
			if (1==bHit){
				dtc.sDtcName = m_TotalDtcList[j].sDtcName;
				dtc.sDtcDes = String.format("P%04X", nValueList[i]);
				dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
			} else{
				dtc.sDtcName = "未知故障";
				dtc.sDtcDes = String.format("P%04X", nValueList[i]);
				dtc.sAdviceDes = "--";
			}
			list.add(dtc);
        }
        return list;
	}

    @Override
    public List<String> ReadDataTitle() {
		List<String> listKv = new ArrayList<String>();
		// One title per live-data entry, taken from its first sub-signal, in the same order that
		// ReadData returns values.
		for (int i = 0; i < m_RxMntSigList.length; i++) {
            listKv.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
		return listKv;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList(){
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] diagMntSignal){
		// A null argument is ignored and the current array is kept. Otherwise the given array is
		// stored as the same reference.
		if(diagMntSignal!=null){
			this.m_RxMntSigList = diagMntSignal;
		}
	}

	@Override
	public List<Ckv> ReadData(){
		List<Ckv> listKv = new ArrayList<Ckv>();
		int nRealValue = 0;
		if (false == m_bInitSuccess)
		{
			return listKv;
		}
		// Picks up the length of any array set through setM_RxMntSigList.
		this.nMntSigListSize = m_RxMntSigList.length;
       for (int i=0;i<nMntSigListSize; i++)
		{

			bService = Diag_ReadECUData(m_RxMntSigList[i].nLid, this.ucRxDataBuff, this.vciRxDataLen);
			// A failed read, or a reply shorter than the sub-signal's bytesNeeded(), gives "--".
			if (bService == false || this.vciRxDataLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded())
			{
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				listKv.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
			}
			else
			{
				nRealValue = 0;
				int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
				int nBitLen = m_RxMntSigList[i].SubSigList[0].nBitLength;
				// Bit offset 12 with length 4 gives byte offset 1, one byte to read and a shift of
				// 4. The value is then (byte1 & 0xF0) >> 4.
				int nByteOffset = nBitOffset/8;
				int nByteLen = (nBitOffset%8+nBitLen+7)/8;
				int nBitOffsetReal = nBitOffset%8;
                int j;
				// Type 16 puts the first byte least significant; every other type puts it most
				// significant. For example, bytes 12 34 give 0x3412 or 0x1234.
				if (16 == m_RxMntSigList[i].SubSigList[0].nDataType)	 
				{
					for (j=nByteOffset;j<nByteOffset+nByteLen;j++)
					{
						nRealValue += (this.ucRxDataBuff[j]&0xFF) * (1<<((j-nByteOffset)*8));
					}//起始字节为低字节
				}
				else
				{
					for (j=nByteOffset;j<nByteOffset+nByteLen;j++)
					{
						nRealValue += (this.ucRxDataBuff[j]&0xFF) * (1<<((nByteOffset+nByteLen-j-1)*8));
					}
				}

				// The mask covers nBitLen bits starting at nBitOffsetReal, counted from the least
				// significant bit of the assembled value.
				int nBitMask = 0;
				for (j=nBitOffsetReal; j<nBitOffsetReal + nBitLen; j++)
				{
					nBitMask += (1<<j);
				}
				nRealValue = (nRealValue&nBitMask)>>nBitOffsetReal;

				String sValue="";
				// Type 4 looks the value up in enumValue and falls back to decimal when no text is
				// mapped. Types 5, 11, 12 and 13 print fixed-width hex.
				if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) 
				{
					sValue = m_RxMntSigList[i].SubSigList[0].enumValue.get(nRealValue);
					if (sValue == null)
					{
						sValue = String.format("%d", nRealValue);
					}
				}
				else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%08X", nRealValue);
				}
				else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%02X", nRealValue);
				}
				else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%04X", nRealValue);
				}
				else if (13 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%08X", nRealValue);
				}
				else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					// Types 7 and 8 reinterpret the raw value as a signed byte or short before
					// value*factor+offset, so 0xFE becomes -2. Type 9 and unlisted types scale it
					// unsigned, and 10 prints it as a plain integer.
					nRealValue = (nRealValue&0xFF);
					sValue = String.format("%.3f", (byte)nRealValue*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%.3f", (short)nRealValue*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				else if (9 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%.3f", nRealValue*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sValue = String.format("%d", nRealValue);
				}
				else
				{
					sValue = String.format("%.3f", nRealValue*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}

				m_RxMntSigList[i].SubSigList[0].sContent = sValue;
				listKv.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));	
			}
		}

		return listKv;
	}
	@Override
	public boolean ClearDtc(){
		if (false == m_bInitSuccess)
		{
			return false;
		}
	
		// Forwards Diag_ClearDTC's result after the same init check.
		bService = Diag_ClearDTC();
		if (bService == false)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	@Override
	public void Exit(){
		// Acts only once InitServcie has created diagService. It drops the link to the interface
		// device without closing the bus or service, which ExitService does.
		if (diagService == null){
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
	@Override
	public String ReadEcuCode(){
		// Fixed text returned in place of a value, since this class reads no code or running time.
		return "此ECU不支持";
	}
	@Override
	public String ReadEcuRunningTime(){
		return "此ECU不支持";
	}

	public EcuWPG29() {
		// Fills all three tables before any read, so the built tables have no null slots for the
		// loops in ReadEcuId, ReadData and ReadDtc.
		InitSetDiagData();
	}

	/**
	 * 初始化诊断数据
	 * The identification, live-data and fault-code tables of this ECU are not in this source:
	 * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
	 * run and give one row per entry.
	 */
	private void InitSetDiagData() {
		for (int i = 0; i < m_RxEcuIdList.length; i++) {
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}
		for (int i = 0; i < nMntSigListSize; i++) {
			m_RxMntSigList[i] = new CDiagMntSignal();
			m_RxMntSigList[i].nSubSigCnt = 1;
		}
		for (int i = 0; i < m_TotalDtcList.length; i++) {
			m_TotalDtcList[i] = new CDtc();
		}
	}
}
