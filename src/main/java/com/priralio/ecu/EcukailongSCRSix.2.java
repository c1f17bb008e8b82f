package com.priralio.ecu;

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

public class EcukailongSCRSix extends Ecu {

	public int nMntSigListSize = 54;
	private boolean m_bInitSuccess = false;
	/**
	 * Every request overwrites these shared buffers, so only one request at a time may run per
	 * instance.
	 */
	public byte[] ucTxData = new byte[1024];
	public byte[] ucRxData = new byte[1024];
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[12];
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	private CDtc[] m_TotalDtcList = new CDtc[189];
	
	VciDiagProtocolService diagService = null;

	@Override
	public boolean InitServcie() {

		int nRetSucess = 0;
		diagService = new  VciDiagProtocolService(VciComServiceObj.gVciComSer);

		// A failure to stop a previous KWP session is only logged. Every later step aborts
		// initialisation on failure.
		nRetSucess = diagService.StopKwpService();
		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "StopKwpService Success.");
		}
		else {
			Log.e("EcukailongSCRSix", "StopKwpService Error.");
		}

		nRetSucess = diagService.SetWorkingMode((byte) 2);
		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "SetWorkingMode Success.");
		}
		else {
			Log.e("EcukailongSCRSix", "SetWorkingMode Error.");
			return false;
		}

		VciInterger pnKwpHandle  = new VciInterger();

		nRetSucess = diagService.StartKwpService((byte) 00, 0x58DAFA7F,
				0x58DA7FFA, pnKwpHandle, (byte) 0x14, (byte) 0);

		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "StartKwpService Success.");
		}
		else {
			Log.e("EcukailongSCRSix", "StartKwpService Error");
			return false;
		}

		CanLineConfig lineConfig = new CanLineConfig();
		lineConfig.baud_0 = (short)0x80FA;
		lineConfig.bt_0 = 0;
		nRetSucess = diagService.OpenCANBus(lineConfig);

		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "OpenCANBus Success.");
			// The flag is set only once the CAN bus is open. Every read and clear checks it, and
			// each returns empty or false until then.
			m_bInitSuccess = true;
			return true;
		}
		else {
			Log.e("EcukailongSCRSix", "OpenCANBus Error.");
			return false;
		}
	}


	@Override
	public boolean ExitService() {

		int nRetSucess = 0;

		// The flag is cleared first so that no request runs while the bus is closing, even if
		// closing fails. The method always returns true.
		m_bInitSuccess  = false;
		if (null != diagService) {

			// The bus is closed before the KWP service is stopped, which is the reverse of the
			// order used in InitServcie.
			nRetSucess = diagService.CloseCANBus();
			if (nRetSucess == 0) {
				Log.i("EcukailongSCRSix", "CloseCANBus 成功");
			} else {
				Log.e("EcukailongSCRSix", "CloseCANBus 错误");
			}

			nRetSucess = diagService.StopKwpService();
			if (nRetSucess == 0) {
				Log.i("EcukailongSCRSix", "StopKwpService 成功");
			} else {
				Log.e("EcukailongSCRSix", "StopKwpService 错误");
			}
		}
		return true;
	}

		
	@Override
	public List<Ckv> ReadEcuId() {
		
		List<Ckv> list = new ArrayList<Ckv>();
		
		if (false == m_bInitSuccess )
		{
			return list;
		}
		byte[] buf = new byte[255];
		VciInterger length = new VciInterger();
		boolean bResult = false;
        for (int i = 0; i < 12; i++) {
            bResult = Diag_ReadEcuID(m_RxEcuIdList[i].nLID, buf, length);
            if (false == bResult) {
                // A failed identifier still produces an entry, so the list always has 12 rows once
                // initialised.
                m_RxEcuIdList[i].sContent = "--";
                Ckv kv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                list.add(kv);
            } else {
                m_RxEcuIdList[i].sContent = "";
                // nDataType 1 is read as characters, 3 as hex, and any other value as two-digit
                // decimals per byte.
                if (1 == m_RxEcuIdList[i].nDataType) {
                    //按字符串解析
                    for (int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) buf[j];
                    }
                } else if (3 == m_RxEcuIdList[i].nDataType) {
                    //按16进制解析
                    for (int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02X", buf[j]);
                    }
                } else {
                    //按10进制解析
                    for (int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02d", buf[j]);
                    }
                }
                Ckv kv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                list.add(kv);
            }
        }
		
		return list;
	}

	private boolean Diag_ReadEcuID(int nLid, byte[] lpBuf, VciInterger pdwLen) {

		if (false == m_bInitSuccess)
		{
		    return false;
        }
        int nResault = 0;
        int ptTimeout = TIME_OUT;

        // UDS ReadDataByIdentifier, with the 16-bit identifier sent high byte first.
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((nLid & 0xFF00) >>8);
        ucTxData[2] = (byte) (nLid & 0x00FF);

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 3);
        if (nResault == 0) {
            Log.v("EcukailongSCRSix", "SendCanDiagData success.");
        } else {
            Log.v("EcukailongSCRSix", "SendCanDiagData Error.");
            return false;
        }

        //读取响应
        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0) {
            Log.v("EcukailongSCRSix", "GetCanDiagData success.");
        } else {
            Log.v("EcukailongSCRSix", "GetCanDiagData Error.");
            return false;
        }

        // A positive response echoes the request service ID plus 0x40, e.g. 0x62 for 0x22,
        // followed by the two identifier bytes. So the payload starts at offset 3.
        if (ucRxData[0] == ucTxData[0] + 0x40) {
            // A 10-byte response gives 7 payload bytes. A zero-length payload is accepted here,
            // and it leaves the caller's content empty.
            int nCopyLen = pdwRxLen.getData() - 3;
            if (nCopyLen < 0 || nCopyLen > lpBuf.length || nCopyLen > ucRxData.length - 3) {
                Log.v("EcukailongSCRSix", "Invalid response length.");
                return false;
            }
            pdwLen.setData(nCopyLen);
            System.arraycopy(ucRxData, 3, lpBuf, 0, nCopyLen);
        } else {
            Log.v("EcukailongSCRSix", "Unknow response.");
            return false;
        }
		return true;
	}	
	
	
	
	
	@Override
	public List<CDtc> ReadDtc() {
		boolean bResult;		
		int i = 0, j = 0;
		List<CDtc> list = new ArrayList<CDtc>();
		
		int[] buf = new int[255];
		VciInterger dtcCount = new VciInterger();
		
				
		if (false == m_bInitSuccess )
		{
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			list.add(dtc);
			return list;
		}
		
		bResult = Diag_ReadDTC(buf, dtcCount);
		if ((false == bResult))
		{
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "读取DTC服务错误";
			list.add(dtc);
			return list;
		}
                
		// With zero DTCs the list comes back empty. An error is reported as a single "读取错误" entry
		// instead.
		for (i = 0; i < dtcCount.getData(); i++)
		{
			CDtc dtc = new CDtc();
			bResult = false;
			
			// After a break, j indexes the matching table entry. With no match, j ends at 189 and
			// is not used.
			for (j = 0; j < 189; j++)
			{
				if (buf[i] == m_TotalDtcList[j].nDtc)
				{			
	                bResult = true;
	                break;
	            }
	        }
			
			if (true == bResult)
			{
				dtc.sDtcName = m_TotalDtcList[j].sDtcName;
				dtc.sDtcDes = String.format("P%06X", m_TotalDtcList[j].nDtc);
				dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;			
			}
			else
			{
				dtc.sDtcName = "未知故障";
				dtc.sDtcDes = String.format("P%06X", buf[i]);
				dtc.sAdviceDes = "--";
			}
			
			list.add(dtc);
		}

		return list;
	}
	
	
	private boolean Diag_ReadDTC(int[] pdwdtc, VciInterger pdwDtcCount) {

		boolean bResult = false;
		if (false == m_bInitSuccess )
		{
			bResult = false;
			return bResult;
		}
        int nResault = 0;
        int ptTimeout = TIME_OUT;

        // 0x19 is the UDS ReadDTCInformation service, and the remaining four bytes are sent as
        // they stand.
        ucTxData[0] = 0x19;
        ucTxData[1] = 0x42;
        ucTxData[2] = 0x33;
        ucTxData[3] = 0x0C;
        ucTxData[4] = 0x1E;

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 5);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }

        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == ucTxData[0] + 0x40) {
            // 6-byte header, then 5 bytes per DTC record; the 3-byte code starts at offset 1 of each record
            int DataLen = (pdwRxLen.getData() - 6) / 5;
            // The record count is clamped to the caller's array and to the receive buffer. For
            // example, a 16-byte response gives (16-6)/5 = 2 records, and a response shorter than
            // 6 bytes gives 0.
            DataLen = Math.max(0, Math.min(DataLen, Math.min(pdwdtc.length, (ucRxData.length - 6) / 5)));
            for (int i = 0; i < DataLen; ++i) {
                // Each DTC is the 24-bit big-endian value of record bytes 1..3. Bytes 0x12 0x34
                // 0x56 give 0x123456, which ReadDtc shows as "P123456".
                pdwdtc[i] = ((ucRxData[6 + i * 5 + 1] & 0xFF) * 256 * 256 + (ucRxData[6 + i * 5 + 2] & 0xFF) * 256 + (ucRxData[6 + i * 5 + 3] & 0xFF));
            }
            pdwDtcCount.setData(DataLen);
        } else {
            Log.v("Diag_ReadDTC", "Unknow response.");
            return false;
        }

		bResult = true;
		return bResult;
	}

	//获取数据列表标题
	@Override
	public List<String> ReadDataTitle() {
		List<String> list = new ArrayList<String>();
		
		for (int k = 0; k < nMntSigListSize; k++)
		{
			list.add(m_RxMntSigList[k].SubSigList[0].sName);
		}
		
		return list;
	}
	
	private boolean Diag_ReadEcuData(int nLid, byte[] lpBuf, VciInterger pdwLen) {

		if (false == m_bInitSuccess)
		{
		    return false;
        }
        int nResault = 0;
        int ptTimeout = TIME_OUT;

        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((nLid & 0xFF00) >>8);
        ucTxData[2] = (byte) (nLid & 0x00FF);

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 3);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }

        //read response
        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0)
        {

        } else {
            Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == ucTxData[0] + 0x40) {
            pdwLen.setData(pdwRxLen.getData() - 3);
            // Unlike Diag_ReadEcuID, an empty payload counts as a failure here, so the caller
            // shows "--".
            if (pdwLen.getData() <= 0 || pdwLen.getData() > lpBuf.length || pdwLen.getData() > ucRxData.length - 3)
            {
				return false;
			}
            System.arraycopy(ucRxData, 3, lpBuf, 0, pdwLen.getData());
        } else {
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        }
		return true;
	}

	
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}


	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null array is ignored, which keeps the previous signal list.
		if (null != m_RxMntSigList)
		{
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}


	@Override
	public List<Ckv> ReadData() {
		
		List<Ckv> list = new ArrayList<Ckv>();
		
		if (false == m_bInitSuccess )
		{
			return list;
		}
		
		// The array may have been replaced through setM_RxMntSigList, so the count follows its
		// real length. ReadDataTitle then uses the same count.
		nMntSigListSize = m_RxMntSigList.length;
		
		boolean bResult = true;
		VciInterger length = new VciInterger();
		byte[] buf = new byte[255];
		int nByteCount = 0;
		int nBitOffSet = 0;
		int nBitLength = 0;
		int i = 0;
		int k = 0;
		int nIndex = 0;
		int nMask = 0;
		int nValue = 0;
		int nInitBitOffset = 0;
		int nInitBitLength = 0;
		double dbResult = 0;
		String strTemp = "";
		
		for (k = 0; k < nMntSigListSize; k++)
		{

			bResult = Diag_ReadEcuData(m_RxMntSigList[k].nLid, buf, length);
			if (false == bResult)
			{
				m_RxMntSigList[k].SubSigList[0].sContent = "--";
				Ckv kv = new Ckv(m_RxMntSigList[k].SubSigList[0].sName, m_RxMntSigList[k].SubSigList[0].sContent, m_RxMntSigList[k].SubSigList[0].sUnit);
				list.add(kv);
			}
			else
			{			
				nValue = 0;
				nMask = 0;
				nBitOffSet = m_RxMntSigList[k].SubSigList[0].nBitOffset;
				nBitLength = m_RxMntSigList[k].SubSigList[0].nBitLength;
				nInitBitOffset = nBitOffSet;
				nInitBitLength = nBitLength;
				
				//计算字节数量
				nByteCount = (nBitLength + 7) / 8;
				
				//求解位偏移
				nBitOffSet = nInitBitOffset % 8;
				
				//获取数据值
				nValue = 0;
				// The bytes are assembled big-endian, with the first byte most significant. Only
				// enough bytes to cover nBitLength are read, starting at byte nInitBitOffset / 8.
				for (i = nInitBitOffset / 8; i < (nInitBitOffset / 8 + nByteCount); i++)
				{
					nIndex = nInitBitOffset / 8;		
					nIndex = nByteCount + nIndex  - i - 1;
					nValue = nValue + ((buf[i] & 0xFF) << (8 * nIndex));
				}
				
				//计算掩码
				nMask = 0;
				// For bit offset 12 and length 10, two bytes from buf[1] are read. If they are
				// 0xAB 0xCD, then nValue is 0xABCD and the mask covers bits 4..13 (0x3FF0). The
				// masked value is 0x2BC0, which shifts right by 4 to give 700.
				for (i = nBitOffSet; i < (nBitOffSet + nInitBitLength); i++)
				{
					nMask = nMask + (1 << i);
				}
				
				//按掩码获取数据
				nValue = (nValue & nMask);
				nValue = (nValue >> nBitOffSet);
				
				//按数据类型解析数据
				if (4 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//枚举值
					strTemp = m_RxMntSigList[k].SubSigList[0].enumValue.get(nValue);
					// An enum value with no entry falls back to its decimal number rather than
					// being dropped.
					if (strTemp == null)
					{
						//未解析出枚举值
						strTemp = String.format("%d", nValue);
					}
				}
				else if (5 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//32位16进制
					strTemp = String.format("%08X", nValue);
				}
				else if (12 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//16位,16进制
					strTemp = String.format("%04X", nValue);
				}
				else if (11 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//8位,16进制
					strTemp = String.format("%02X", nValue);
				}
				else if (10 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//10进制
					strTemp = String.format("%d", nValue);
				}
				else if ((6 == m_RxMntSigList[k].SubSigList[0].nDataType) || (8 == m_RxMntSigList[k].SubSigList[0].nDataType))
				{
					//有符号数
					dbResult = (short)(nValue & 0xFFFF);
					// The low 16 bits are treated as a signed short before scaling, so raw 0xFFFE
					// becomes -2.
					dbResult = dbResult * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset;
					strTemp = String.format("%.2f", dbResult);
				}
				else if (7 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					// The low 8 bits are treated as a signed byte, so 0xFF becomes -1.
					dbResult = (byte)(nValue & 0xFF);
					dbResult = dbResult * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset;
					strTemp = String.format("%.2f", dbResult);					
				}
				else
				{
					// Unsigned linear scaling: with factor 0.1 and offset -40, raw 700 displays as
					// "30.00".
					dbResult = nValue * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset;
					strTemp = String.format("%.2f", dbResult);
				}
				
				m_RxMntSigList[k].SubSigList[0].sContent = strTemp;
                Ckv kv = new Ckv(m_RxMntSigList[k].SubSigList[0].sName, m_RxMntSigList[k].SubSigList[0].sContent, m_RxMntSigList[k].SubSigList[0].sUnit);
                list.add(kv);
            }
        }
		
		return list;
	}
	

	private boolean Diag_ClearDTC() {

		boolean bResult = false;
		if (false == m_bInitSuccess )
		{
			bResult = false;
			return bResult;
		}

        int nResault = 0;
        int ptTimeout = TIME_OUT;

        // UDS ClearDiagnosticInformation, with group 0xFFFFFF meaning all DTC groups.
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 4);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }

        // read response
        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == ucTxData[0] + 0x40) {
        } else {
            Log.v("Diag_ClearDTC", "Unknow response.");
            return false;
        }

		bResult = true;
		
		return bResult;
	}	
	
	// 清除故障码
	@Override
	public boolean ClearDtc() {

		boolean bResult = true;
		
		if (false == m_bInitSuccess )
		{
			bResult = false;
			return bResult;
		}
		
		
		//清除故障码；
		bResult = Diag_ClearDTC();
		if (false == bResult)
		{
			return bResult;
		}
		

		return bResult;
	}
		
	@Override
	public void Exit() {
		if (diagService == null) {
			return;
		}
		// This disconnects the global VCI Bluetooth connection, and only if InitServcie has
		// created the service.
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();		
	}
	
	
	@Override
	public String ReadEcuRunningTime() {
		
		// This ECU returns fixed text saying the function is not supported.
		return "此ECU不支持";
	}
	
	@Override
	public String ReadEcuCode() {
		
		return "此ECU不支持";
	}
	
	

}
