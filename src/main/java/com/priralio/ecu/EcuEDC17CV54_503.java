package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.KLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

/**
 * K-Line diagnostic driver for one ECU. Each request frame has a format byte whose low nibble
 * counts the data bytes, then target 0x10, source 0xF1, the data, and a one-byte sum checksum. A
 * positive reply carries the request service plus 0x40 in byte 3.
 */
public class EcuEDC17CV54_503 extends Ecu {
	public static final String TAG = "DiagService";

	public static final int nEcuIdListSize = 4;
	public static final int nDtcListSize = 703;
	public int nMntSigListSize = 123;


	private boolean m_bInitSuccess = false;
	/**
	 * Every request and reply shares these buffers, so each call overwrites the previous frame and
	 * calls must not overlap.
	 */
	public byte[] ucTxData = new byte[1024]; 
	public byte[] ucRxData = new byte[1024];

	/**
	 * Slots start null. ReadEcuId, ReadDtc and ReadData dereference every slot, so the tables must
	 * be filled before those run.
	 */
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
	public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Parallel to m_TotalDtcList: index i here gives the P-code shown for entry i there.
     */
    public  int[] m_TotalDtcPList = new int[nDtcListSize];
		
	
	public EcuEDC17CV54_503() {
		InitSetDiagData();
        InitSetDiagDataTwo();
	}

	VciDiagProtocolService diagService = null;

	@Override
	public boolean InitServcie() {
		int ret;
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		
		// Ends any earlier K-Line session first. A failure here is only logged, while a mode
		// failure below aborts initialisation.
		int resultCAN = diagService.StopKLineDiagnose();
		if(resultCAN == 0) {
			Log.i(TAG,"StopKLineDiagnose 成功");
		} else {
			Log.e(TAG,"StopKLineDiagnose 错误");
		}

		resultCAN = diagService.SetWorkingMode((byte) 2);
		if(resultCAN == 0) {
			Log.i(TAG,"KLine SetWorkingMode 成功");
		} else {
			Log.e(TAG,"KLine SetWorkingMode 错误");
			return false;
		}

		int workMod = 0;
		int buadRate = 10400;
		int interval = 0;
		int MaxInterByteTime_ms =20;
		int MaxResponseTime_ms = 1000;
		int MaxNewRequestTime_ms = 5000;
		
		KLineConfig kLineConfig = new KLineConfig();
		kLineConfig.initMode = 0x10;
		kLineConfig.workingMode = workMod;
		kLineConfig.baudRate = buadRate;
		kLineConfig.Tester_InterByteTime_ms = interval;
		kLineConfig.ECU_MaxInterByteTime_ms = MaxInterByteTime_ms;
		kLineConfig.ECU_MaxResponseTime_ms = MaxResponseTime_ms;
		kLineConfig.Tester_MaxNewRequestTime_ms = MaxNewRequestTime_ms;
	
		kLineConfig.init_frame[0] = (byte) 0x81;
		kLineConfig.init_frame[1] = (byte) 0x10; 
		kLineConfig.init_frame[2] = (byte) 0xF1; 
		kLineConfig.init_frame[3] = (byte) 0x81;
		kLineConfig.init_frame[4] = 0x00;
		
		// The checksum is the byte sum with wraparound. 0x81+0x10+0xF1+0x81 = 0x203, so
		// init_frame[4] becomes 0x03.
		for (int i = 0; i < 4; ++i) {
			kLineConfig.init_frame[4] += kLineConfig.init_frame[i];
		}
	
		ret = diagService.StartKLineDiagnose(kLineConfig);
		if (ret != 0) {
			Log.e(TAG,"StartKLineDiagnose 失败");
			return false;
		} else {
			Log.i(TAG,"StartKLineDiagnose 成功");
		}
		
		VciInterger length = new VciInterger();
		ret = diagService.GetKLineDiagData(ucRxData, length, TIME_OUT);
		if (ret != 0) {
			Log.e(TAG,"get StartKLineDiagnose 失败");
			return false;
		} else {
			Log.i(TAG,"get StartKLineDiagnose 成功");
			// Byte 3 of the reply must be 0xC1, the 0x81 request plus 0x40.
			if(ucRxData[3] == (byte)0xC1) {
				Log.i(TAG,"get StartKLineDiagnose 成功 111");
			} else {
				Log.i(TAG,"get StartKLineDiagnose 失败111");
				return false;
			}
		}

		//开始会话
		ucTxData[0] = (byte) 0x87;
		// Format 0x87 announces seven data bytes, indices 3 to 9. The checksum lands at index 10,
		// hence the 11-byte send.
		ucTxData[1] = (byte) 0x10; 
		ucTxData[2] = (byte) 0xF1; 
		ucTxData[3] = (byte) 0x83;
		ucTxData[4] = 0x3;
		ucTxData[5] = 0x00;
		ucTxData[6] = 0x50;
		ucTxData[7] = 0x00;
		ucTxData[8] = (byte) 0xFF;
		
		ucTxData[9] = 00;
		ucTxData[10] = 0;

		for (int i = 0; i < 10; i++) {
			ucTxData[10] += ucTxData[i];
		}

		ret = diagService.SendKLineDiagData(ucTxData, 11);
		if (ret != 0) {
			Log.i(TAG,"开始KLine诊断请求失败");
			return false;
		} else {
			Log.i(TAG,"开始KLine诊断请求成功");
		}

		ret = diagService.GetKLineDiagData(ucRxData, length, TIME_OUT);
		if (ret != 0) {
			Log.e(TAG,"RX 开始诊断应答失败");
			return false;
		} else {
			Log.i(TAG,"RX 开始诊断应答成功");
			// Only this positive reply (0x83 + 0x40) sets m_bInitSuccess, which every read and
			// clear checks before touching the bus.
			if(ucRxData[3] == (byte)0xC3) {
				m_bInitSuccess = true;
			} else {
				Log.e(TAG,"get 开始诊断  失败222");
				return false;
			}
			
		}
		return true;
	}

	@Override
	public boolean ExitService() {
		// The flag is cleared before the stop, so later reads short-circuit even if the stop
		// fails. The result is false in every case.
		m_bInitSuccess = false;// 初始化成功false
		int resultCAN = diagService.StopKLineDiagnose();
		if (resultCAN == 0) {
			Log.i(TAG, "StopKlineDiag 成功");
		} else {
			Log.e(TAG, "StopKlineDiag 错误");
		}
		return false;
	}

	@Override
	public List<Ckv> ReadEcuId() {
		List<Ckv> list = new ArrayList<Ckv>();
		// When not initialised this returns an empty list, not placeholder rows.
		if (m_bInitSuccess == false) {// 未初始化，直接返回
			return list;
		}

		byte[] data = new byte[255];
		VciInterger dataLength = new VciInterger();
		boolean b = false;
		for (int nIdIdx = 0; nIdIdx < 4; nIdIdx++) {
			b = Diag_ReadEcuID((byte) m_RxEcuIdList[nIdIdx].nLID, data, dataLength);
			if (!b) {
				m_RxEcuIdList[nIdIdx].sContent = "--";
				list.add(new Ckv(m_RxEcuIdList[nIdIdx].sName,
						m_RxEcuIdList[nIdIdx].sContent,
						m_RxEcuIdList[nIdIdx].sUnit));
			} else {
				m_RxEcuIdList[nIdIdx].sContent = "";

				// Type 1 turns each byte into one char. Other types append each byte as at least
				// two decimal digits.
				if (1 == m_RxEcuIdList[nIdIdx].nDataType)// String
				{
					for (int i = 0; i < dataLength.getData(); i++) {
						m_RxEcuIdList[nIdIdx].sContent += (char) data[i];
					}

				} else {
					for (int i = 0; i < dataLength.getData(); i++) {

						m_RxEcuIdList[nIdIdx].sContent += String.format("%02d", data[i]);

					}
				}
				list.add(new Ckv(m_RxEcuIdList[nIdIdx].sName,
						m_RxEcuIdList[nIdIdx].sContent,
						m_RxEcuIdList[nIdIdx].sUnit));
			}
		}

		String sCalId = "";
		int nRes = 0;
		// Reads identifier 0x02 0x41 with service 0x21. A 0x61 reply carries the text from index 6
		// up to the trailing checksum, so a 15-byte reply gives 8 characters.
		ucTxData[0] = (byte) 0x83;
		ucTxData[1] = (byte) 0x10; // 发送节点ID
		ucTxData[2] = (byte) 0xF1; // 测试器源
		ucTxData[3] = (byte) 0x21;
		ucTxData[4] = (byte) 0x02;
		ucTxData[5] = (byte) 0x41;
		/* Byte6:校验码 */
		ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2]
				+ ucTxData[3] + ucTxData[4] + ucTxData[5]);
		nRes = diagService.SendKLineDiagData(ucTxData, 7);
		if (nRes != 0) {
			Log.e(TAG, "ReadData SendKLineDiagData Error." + String.format("%02X", ucTxData[1]));
			sCalId = "--";
		} else {
			Log.i(TAG, "ReadData SendKLineDiagData Success.");
		}
		VciInterger length = new VciInterger();
		nRes = diagService.GetKLineDiagData(ucRxData, length, TIME_OUT);
		if (nRes != 0) {
			Log.e(TAG, "ReadData GetKLineDiagData Error" + String.format("%02X", ucTxData[1]));
			sCalId = "--";
		} else {
			Log.i(TAG, "ReadData GetKLineDiagData Success");
			String s = "";
            for (int i = 0; i < length.data; i++) {
				s = s + "  " + String.format("%02X", ucRxData[i]);
            }
            Log.v("123","ReadData GetKLineDiagData Success"+s);
		}
		if (0x61 == ucRxData[3]) {
			int nCount = length.data - 7;
			for (int i = 0; i < nCount; i++) {
				sCalId += (char) ucRxData[6 + i];
			}
		} else {
			sCalId = "--";
		}
		list.add(new Ckv("CAL_ID软件标定识别号",sCalId, ""));
		return list;
	}

	@Override
	public List<CDtc> ReadDtc() {
		int[] pDtcCode = new int[255];
		VciInterger pnFaultCnt = new VciInterger();
		List<CDtc> list = new ArrayList<CDtc>();
		if (m_bInitSuccess == false) {// 未初始化，直接返回
			CDtc Dtc = new CDtc();
			Dtc.sDtcName = "读取错误";
			Dtc.sDtcDes = "ECU未初始化";
			list.add(Dtc);
			return list;
		}

		boolean b = Diag_ReadDTC(pDtcCode, pnFaultCnt);
		if (!b) {
			CDtc Dtc = new CDtc();
			Dtc.sDtcName = "读取错误";
			Dtc.sDtcDes = "读取DTC服务错误";
			list.add(Dtc);
			return list;
		}
		for (int nDtcIdx = 0; nDtcIdx < pnFaultCnt.getData(); nDtcIdx++) {
			CDtc Dtc = new CDtc();
			// Example: code 0x012345 gives nDtcId = 0x012300 >> 12 = 0x12 and status 0x45.
			int nDtcId = (pDtcCode[nDtcIdx] & 0x003FFF00) >> 12;
			int nDtcStatus = pDtcCode[nDtcIdx] & 0xFF;
			boolean bSearch = false;
			int i = 0;
			// Linear scan of all 703 entries. With no match, i ends at nDtcListSize, so only the
			// matched branch may index with it.
			for (i = 0; i < nDtcListSize; i++) {
				if (nDtcId == m_TotalDtcList[i].nDtc) {
					bSearch = true;
					break;
				}
			}
			if (true == bSearch) {
				Dtc.sDtcName = m_TotalDtcList[i].sDtcName
						+ String.format("(状态%02X)", nDtcStatus & 0xFF);
				Dtc.sDtcDes =  String.format("P:%04X", m_TotalDtcPList[i]);
				Dtc.sAdviceDes = m_TotalDtcList[i].sAdviceDes;
			} else {
				Dtc.sDtcName = "未知故障";
				// An unmatched code shows the extracted id in decimal, padded to six digits.
				Dtc.sDtcDes = String.format("DTCM:%06d", nDtcId);
				Dtc.sAdviceDes = "--";
			}
			list.add(Dtc);
		}

		return list;
	}

	@Override
	public List<String> ReadDataTitle() {
		List<String> list = new ArrayList<String>();
		for (int nSigIdx = 0; nSigIdx < nMntSigListSize; nSigIdx++) {
			// Uses nMntSigListSize, which ReadData resynchronises with the current array. Only the
			// first sub-signal of each entry is listed.
			list.add(m_RxMntSigList[nSigIdx].SubSigList[0].sName);
		}
		return list;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null array is ignored and the current table kept.
		if (m_RxMntSigList != null) {
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}

	@Override
	public List<Ckv> ReadData() {
		List<Ckv> list = new ArrayList<Ckv>();
		if (m_bInitSuccess == false) {// 未初始化，直接返回
			return list;
		}

		// setM_RxMntSigList may install an array of another length, so the count is refreshed
		// before looping.
		nMntSigListSize = m_RxMntSigList.length;
		VciInterger pnLength = new VciInterger();
		byte[] byBuf = new byte[255];
		for (int nSigIdx = 0; nSigIdx < nMntSigListSize; nSigIdx++) {
			boolean b = Diag_ReadEcuData(m_RxMntSigList[nSigIdx].nLid, byBuf,
					pnLength);
			if (!b) {
				m_RxMntSigList[nSigIdx].SubSigList[0].sContent = "--";
				list.add(new Ckv(m_RxMntSigList[nSigIdx].SubSigList[0].sName,
						m_RxMntSigList[nSigIdx].SubSigList[0].sContent, ""));
			} else {
				String s = "";
				// 按位获取数据
				int nBitOffset = m_RxMntSigList[nSigIdx].SubSigList[0].nBitOffset;

                int nBitLength = m_RxMntSigList[nSigIdx].SubSigList[0].nBitLength;
                
                // 先计算原始数据
                int nByteIdx = (nBitOffset / 8);
                // The field is read big-endian from the byte holding nBitOffset, taking
                // ceil(nBitLength/8) bytes, then masked from bit nBitIdx counted from the least
                // significant end. Example: offset 10 and length 4 read byte 1 only, with mask
                // 0x3C, so the value is (byBuf[1] & 0x3C) >> 2.
                int nByteIdxMax = ((nBitLength + 7) / 8 + nByteIdx);
                int nBitIdx = (nBitOffset % 8);

                int nData = 0;
                while (nByteIdx < nByteIdxMax) {
                    nData += (((int) byBuf[nByteIdx]) & 0xFF) << (((nByteIdxMax
                            - nByteIdx - 1) * 8));
                    nByteIdx++;
                }
                int nMask = 0;
                for (int i = nBitIdx; i < (nBitIdx + nBitLength); i++) {
                    nMask += 1 << i;
                }

                nData = (nData & nMask) >> nBitIdx;


                // Type 4 maps through enumValue and falls back to decimal. Types 5, 12 and 11
                // print 8, 4 and 2 hex digits, and type 10 prints the raw decimal. Every other
                // type is scaled by factor and offset.
                if (4 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                {
                    String tmpstr = m_RxMntSigList[nSigIdx].SubSigList[0].enumValue.get(nData);
                    if (tmpstr != null)
                    {
                        s = tmpstr;

                    }
                    else
                    {
                        s = String.format("%d", nData);
                    }

                }
                else if (5 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                {
                    s = String.format("%08X", nData);
                }
                else if (12 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                {
                    s = String.format("%04X", nData);
                }
                else if (11 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                {
                    s = String.format("%02X", nData);
                }
                else if (10 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                {
                    s = String.format("%d", nData);
                }
                else
                {
                    if (6 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                    {
                        // Type 6 treats the low 16 bits as signed: 0xFFFE becomes -2, so factor
                        // 0.5 and offset 0 give -1.00.
                        double phyVal = ((short)(nData&0xFFFF)) * m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearFactor + m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearOffset;
                        s = String.format("%.2f", phyVal);
                    }
                    else
                    {
                        double phyVal = nData * m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearFactor + m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearOffset;
                        s = String.format("%.2f", phyVal);
                    }
					

                }

				m_RxMntSigList[nSigIdx].SubSigList[0].sContent = s;
				list.add(new Ckv(m_RxMntSigList[nSigIdx].SubSigList[0].sName,
						m_RxMntSigList[nSigIdx].SubSigList[0].sContent,
						m_RxMntSigList[nSigIdx].SubSigList[0].sUnit));
			}
		}
		return list;
	}

	@Override
	public boolean ClearDtc() {
		if (m_bInitSuccess == false) {// 未初始化，直接返回
			return false;
		}
		boolean b = Diag_ClearDTC();
		if (!b)
			return false;
		return true;
	}

	@Override
	public void Exit() {
		// Disconnects only once InitServcie has created the service.
		if (diagService == null) {
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

	private boolean Diag_ReadEcuID(int nLID, byte[] pData, VciInterger pnLength) {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

		// Service 0x1A takes a one-byte identifier, with the checksum at index 5, so six bytes are
		// sent.
		ucTxData[0] = (byte) 0x82;
		ucTxData[1] = (byte) 0x10; // 发送节点ID
		ucTxData[2] = (byte) 0xF1; // 测试器源
		ucTxData[3] = (byte) 0x1A;
		ucTxData[4] = (byte) (nLID & 0xFF);
		/* Byte5:校验码 */
		ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2]
				+ ucTxData[3] + ucTxData[4]);

		nRes = diagService.SendKLineDiagData(ucTxData, 6);

		if (nRes != 0) {
			Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
			return false;
		}

		VciInterger pnCanLength = new VciInterger();
		nRes = diagService.GetKLineDiagData(ucRxData, pnCanLength, TIME_OUT);

		if (nRes != 0) {
			Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
			return false;
		} else {
			// The int comparison against the sign-extended byte matches only because 0x1A + 0x40
			// stays below 0x80. The same holds for 0x21, 0x14 and 0x18 in the methods below.
			if (ucRxData[3] == (ucTxData[3] + 0x40)) {
				// Skips three header bytes, the reply service and the echoed identifier, and drops
				// the checksum, so a 12-byte reply yields 6 data bytes.
				pnLength.setData(pnCanLength.getData() - 6);
				System.arraycopy(ucRxData, 5, pData, 0, pnLength.getData());
				return true;
			} else { // 如果diag请求得到的应答是NRC的话，则为不支持的LID，返回false。
				if(0x7F==ucRxData[0])
				{
					Log.v("Diag_ReadEcuID", "Unknow response.");
					return false;
				} else {
					Log.v("Diag_ReadEcuID", "Unknow response.");
					return false;
				}
			}
		}
	}

	private boolean Diag_ReadEcuData(int nLID, byte[] pData, VciInterger pnLength) {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

		ucTxData[0] = (byte) 0x83;
		ucTxData[1] = (byte) 0x10; // 发送节点ID
		ucTxData[2] = (byte) 0xF1; // 测试器源
		ucTxData[3] = (byte) 0x21;
		// The identifier is sent high byte first.
		ucTxData[4] = (byte) ((nLID & 0xFF00) >> 8);
		ucTxData[5] = (byte) (nLID & 0x00FF);
		/* Byte6:校验码 */
		ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2]
				+ ucTxData[3] + ucTxData[4] + ucTxData[5]);

		nRes = diagService.SendKLineDiagData(ucTxData, 7);
		if (nRes != 0) {
			Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
			return false;
		}

		VciInterger pnCanLength = new VciInterger();
		nRes = diagService.GetKLineDiagData(ucRxData, pnCanLength, TIME_OUT);

		if (nRes != 0) {
			Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
			return false;
		} else {
			
			if (ucRxData[3] == (ucTxData[3] + 0x40)) {
				// Data starts at offset 6, after the header, service and two identifier bytes, and
				// the checksum is dropped, so a 12-byte reply yields 5 data bytes.
				pnLength.setData(pnCanLength.getData() - 7);
				System.arraycopy(ucRxData, 6, pData, 0, pnLength.getData());
				return true;
			} else { // 如果diag请求得到的应答是NRC的话，则为不支持的LID，返回false。
				if(0x7F==ucRxData[0])
				{
					Log.v("Diag_ReadEcuData", "Unknow response.");
					return false;
				} else {
					Log.v("Diag_ReadEcuData", "Unknow response.");
					return false;
				}
			}
		}
	}

	private boolean Diag_ClearDTC() {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

		ucTxData[0] = (byte) 0x83;
		ucTxData[1] = (byte) 0x10; // 发送节点ID
		ucTxData[2] = (byte) 0xF1; // 测试器源
		ucTxData[3] = (byte) 0x14;
		ucTxData[4] = (byte) 0xFF;
		ucTxData[5] = (byte) 0x00;
		/* Byte6:校验码 */
		ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2]
				+ ucTxData[3] + ucTxData[4] + ucTxData[5]);

		nRes = diagService.SendKLineDiagData(ucTxData, 7);

		if (nRes != 0) {
			Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
			return false;
		}

		VciInterger pnCanLength = new VciInterger();
		nRes = diagService.GetKLineDiagData(ucRxData, pnCanLength, TIME_OUT);
		if (nRes != 0) {
			Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
			return false;
		} else {
			if (ucRxData[3] == (ucTxData[3] + 0x40)) {
				return true;
			} else { // 如果diag请求得到的应答是NRC的话，则为不支持的LID，返回false。
				if(0x7F==ucRxData[0])
				{
					Log.v("Diag_ClearDTC", "Unknow response.");
					return false;
				} else {
					Log.v("Diag_ClearDTC", "Unknow response.");
					return false;
				}
			}
		}
	}

	private boolean Diag_ReadDTC(int[] pDtcCode, VciInterger pnFaultCnt) {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

		// Format 0x84 carries four data bytes, with the checksum at index 7.
		ucTxData[0] = (byte) 0x84;
		ucTxData[1] = (byte) 0x10; // 发送节点ID
		ucTxData[2] = (byte) 0xF1; // 测试器源
		ucTxData[3] = (byte) 0x18;
		ucTxData[4] = (byte) 0x00;
		ucTxData[5] = (byte) 0xFF;
		ucTxData[6] = (byte) 0x00;
		/* Byte7:校验码 */
		ucTxData[7] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2]
				+ ucTxData[3] + ucTxData[4] + ucTxData[5] + ucTxData[6]);

		nRes = diagService.SendKLineDiagData(ucTxData, 8);

		if (nRes != 0) {
			Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
			return false;
		}

		VciInterger pnCanLength = new VciInterger();
		nRes = diagService.GetKLineDiagData(ucRxData, pnCanLength, TIME_OUT);

		if (nRes != 0) {
			Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
			return false;
		} else {
			String s = "GetKLineDiagData->";
			for (int i = 0; i < pnCanLength.getData(); i++) {
				s += String.format("%02X ", ucRxData[i]);
			}
			Log.d(TAG, s);
			if (ucRxData[3] == (ucTxData[3] + 0x40)) {
				// Byte 4 is the fault count. Each fault follows as three big-endian bytes from
				// index 5, so 0x01 0x23 0x45 becomes 0x012345.
				pnFaultCnt.setData(ucRxData[4]);
				for (int i = 0; i < pnFaultCnt.getData(); i++) {
					pDtcCode[i] = (ucRxData[5 + 3 * i] & 0xFF) * 256 * 256
							+ (ucRxData[6 + 3 * i] & 0xFF) * 256
							+ (ucRxData[7 + 3 * i] & 0xFF);
				}
				return true;
			} else { // 如果需要求得到的应答是NRC的话，则为不支持的LID，返回false。
				if(0x7F==ucRxData[0])
				{
					Log.v("Diag_ReadDTC", "Unknow response.");
					return false;
				} else {
					Log.v("Diag_ReadDTC", "Unknow response.");
					return false;
				}
			}
		}
	}

	
}
