/*
 * Runs diagnostics on one ECU over CAN through a VciDiagProtocolService. InitServcie stops and
 * restarts the service, opens the bus, and only then sets m_bInitSuccess, which every request
 * method checks first. Each request is built in the shared ucTxData buffer, sent with
 * SendCanDiagData, and answered into the shared ucRxData buffer by GetCanDiagData. A reply counts
 * as positive only when its first byte is the request byte plus 0x40. Identifier, fault-code and
 * clear requests switch to session 0x03 first, and results are decoded against the tables the
 * constructor builds. Because the buffers are shared, one request must finish before the next
 * starts.
 */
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

public class EcuLDSix extends Ecu {
	/**
	 * Null until InitServcie runs; ExitService and Exit return early while it is null.
	 */
	VciDiagProtocolService diagService = null;

	/**
	 * Set only after every InitServcie step succeeds and cleared by ExitService; while false, each
	 * request returns false or an empty or error result.
	 */
	private boolean m_bInitSuccess = false; // 是否初始化成功

	/**
	 * Sizes the live-data table at construction. ReadData resets it to the current table length,
	 * so it follows an array installed by setM_RxMntSigList.
	 */
	public int nMntSigListSize = 147;
	/**
	 * Each request writes only its leading bytes; the length passed to SendCanDiagData limits what
	 * is sent, so stale later bytes do no harm.
	 */
	public byte[] ucTxData = new byte[1024];		// 发送数据缓冲区
	/**
	 * Holds only the latest reply; for 0x22 and 0x19 replies the payload starts at index 3.
	 */
	public byte[] ucRxData = new byte[1024];		// 接收数据缓冲区
	
	// ECU ID信息数据库
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[24];
	// 数据流信息数据库
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	// 故障码信息数据库
	private CDtc[] m_TotalDtcList = new CDtc[260];

	// 初始化,打开连接
	@Override
	public boolean InitServcie() {

		int ret;
		// 创建服务
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		// 停止运行服务
		ret = diagService.StopKwpService();
		// A failed stop is only logged, because the service may not have been running; the later
		// steps decide success.
		if (0 == ret) {
			Log.i("EcuLDSix", "StopKwpService Success.");
		} else {
			Log.e("EcuLDSix", "StopKwpService Error.");
		}

		// 设置运行模式为2
		ret = diagService.SetWorkingMode((byte) 2);
		// From here any failure returns false with the flag still false, but diagService stays
		// assigned, so ExitService can still close it.
		if (0 == ret) {
			Log.i("EcuLDSix", "SetWorkingMode Success.");
		} else {
			Log.e("EcuLDSix", "SetWorkingMode Error.");
			return false;
		}

		VciInterger vciVersion = new VciInterger();
		// 启动KWP2000服务
		ret = diagService.StartKwpService((byte) 0,
										  0x7e8,
										  0x7e0,
										  vciVersion, 
										  (byte) 0x14, 
										  (byte) 0);

		if (0 == ret) {
			Log.i("EcuLDSix", "StartKwpService Success.");
		} else {
			Log.e("EcuLDSix", "StartKwpService Error");
			return false;
		}

		CanLineConfig canCfgObj = new CanLineConfig();
		canCfgObj.baud_0 = (short) 0x81F4;
		canCfgObj.bt_0 = (short) 0;
		ret = diagService.OpenCANBus(canCfgObj);
		// 打开CAN总线 根据波特率
		if (0 == ret) {
			Log.i("EcuLDSix", "OpenCANBus Success.");
		} else {
			Log.e("EcuLDSix", "OpenCANBus Error.");
			return false;
		}
		// Set last, so it is true only when mode, service and bus all succeeded.
		m_bInitSuccess = true;
		return true;
	}

	// 退出 关闭连接
	@Override
	public boolean ExitService() {
		int ret;
		// Cleared first, so requests are refused even if the closes below fail.
		m_bInitSuccess = false;
		if (null == diagService) {
			return true;
		}

		// Shuts down in the reverse of the opening order: the bus first, then the service. The
		// method returns true whatever these calls report.
		ret = diagService.CloseCANBus();
		if (0 == ret) {
			Log.i("EcuLDSix", "CloseCANBus 成功");
		} else {
			Log.e("EcuLDSix", "CloseCANBus 错误");
		}

		ret = diagService.StopKwpService();
		if (0 == ret) {
			Log.i("EcuLDSix", "StopKwpService 成功");
		} else {
			Log.e("EcuLDSix", "StopKwpService 错误");
		}
		return true;
	}
	
	// 诊断服务0X10
	private boolean Diag_StartSession(int nSessionType) {
		int ret;
		if (!m_bInitSuccess) {
			return false;
		}

		// 请求数据 
		ucTxData[0] = 0x10;
		// ReadEcuId, ReadDtc and ClearDtc all pass 0x03.
		ucTxData[1] = (byte) (nSessionType & 0xFF);

		ret = diagService.SendCanDiagData((byte) 0, 
				(byte) 0, 
				ucTxData, 2);
		if (0 == ret) {
			Log.v("EcuLDSix", "SendCanDiagData success.");
			VciInterger nRxLeng = new VciInterger();
			// 回复数据
			ret = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					nRxLeng, TIME_OUT);
			if (0 == ret) {
				Log.v("EcuLDSix", "GetCanDiagData success.");
				// For request 0x10 a positive reply starts with 0x50; any other first byte,
				// including 0x7F, gives false.
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					return true;
				} else {
					Log.v("EcuLDSix", "Unknow response.");
					return false;
				}
			} else {
				Log.v("EcuLDSix", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("EcuLDSix", "SendCanDiagData Error.");
			return false;
		}
	}
	
	// 诊断服务 0x22
	private boolean Diag_ReadEcuID(int nID, byte[] pBuff, VciInterger nReadLength) {
		int ret;
		if (!m_bInitSuccess) {
			return false;

		}

		ucTxData[0] = 0x22;
		// The identifier is sent big-endian, so nID 0x1234 goes out as 0x22 0x12 0x34.
		ucTxData[1] = (byte) ((nID & 0xFF00) >> 8);
		ucTxData[2] = (byte) (nID & 0xFF);

		ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);
		if (0 == ret) {
			Log.v("EcuLDSix", "SendCanDiagData success.");
			VciInterger nRxLeng = new VciInterger();
			ret = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					nRxLeng, TIME_OUT);
			if (0 == ret) {
				Log.v("EcuLDSix", "GetCanDiagData success.");
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					// The reply echoes the service byte and the two identifier bytes, so a 20-byte
					// reply yields 17 data bytes starting at ucRxData[3].
					int nLen = nRxLeng.getData() - 3;
					if (nLen < 0) {
						nLen = 0;
					}
					// Clamps to the caller's buffer and to the space after index 3. Unlike
					// Diag_ReadEcuData, a zero-byte result still returns true.
					nLen = Math.min(nLen, Math.min(pBuff.length, ucRxData.length - 3));
					nReadLength.setData(nLen);
					System.arraycopy(ucRxData, 3, pBuff, 0, nReadLength.getData());
					return true;
				} else {
					Log.v("EcuLDSix", "Unknow response.");
					return false;
				}
			} else {
				Log.v("EcuLDSix", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("EcuLDSix", "SendCanDiagData Error.");
			return false;
		}
	}

	@Override
	public List<Ckv> ReadEcuId() {

		List<Ckv> list = new ArrayList<Ckv>();

		if (!m_bInitSuccess) {
			return list;
		}

		byte[] pBuff = new byte[255];
		VciInterger nReadLength = new VciInterger();

		// If the session switch fails, no identifier is read and the list stays empty.
		if (!Diag_StartSession(0x03))
			return list;

		// Each identifier that fails gets "--" and the loop goes on, so a successful session
		// always yields 24 rows in table order.
		for (int i = 0; i < 24; i++) {
			if (!Diag_ReadEcuID(m_RxEcuIdList[i].nLID, pBuff, nReadLength)) {
				m_RxEcuIdList[i].sContent = "--";
				list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
			} else {

				m_RxEcuIdList[i].sContent = "";

				// Type 1 turns bytes into characters, type 3 into uppercase hex pairs, and any
				// other type into two-digit decimals. For example, bytes 0x01 0x2A give "012A" as
				// hex and "0142" as decimal, while 0xC8 gives three digits, "200".
				if (1 == m_RxEcuIdList[i].nDataType) {
					for (int j = 0; j < nReadLength.getData(); j++) {
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent
								+ ((char) (pBuff[j]));
					}
				} else if (3 == m_RxEcuIdList[i].nDataType) {
					for (int j = 0; j < nReadLength.getData(); j++) {
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent
								+ String.format("%02X", pBuff[j]);
					}
				} else {
					for (int j = 0; j < nReadLength.getData(); j++) {
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent
								+ String.format("%02d", pBuff[j] & 0xFF);
					}
				}
				list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
			}
		}

		return list;
	}
	
	// 诊断服务  0x19
	private boolean Diag_ReadDTC(int[] pBuff, VciInterger nReadLength) {
		int ret;
		if (!m_bInitSuccess) {
			return false;
		}

		// Service 0x19, sub-function 0x02, with status mask 0x09.
		ucTxData[0] = 0x19;
		ucTxData[1] = 0x02;
		ucTxData[2] = 0x09;

		ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);
		if (0 == ret) {
			VciInterger nRxLeng = new VciInterger();
			ret = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					nRxLeng, TIME_OUT);
			if (0 == ret) {
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					// After the 3-byte header each record takes 4 bytes, so an 11-byte reply holds
					// (11-3)/4 = 2 records; an incomplete trailing record is dropped by the
					// division.
					int nCount = (nRxLeng.getData() - 3) / 4;
					// Caps the count at the caller's array and at what ucRxData can hold:
					// (1024-4)/4 = 255.
					int nMax = Math.min(pBuff.length, (ucRxData.length - 4) / 4);
					if (nCount > nMax) {
						nCount = nMax;
					}
					nReadLength.setData(nCount);
					for (int i = 0; i < nReadLength.getData(); i++) {
						// Keeps only the first two bytes of each record as a 16-bit code, so
						// record 01 23 45 09 gives 0x0123.
						pBuff[i] = (((int) ucRxData[3 + i * 4]) & 0xFF) * 256
								+ (((int) ucRxData[4 + i * 4]) & 0xFF);
					}
					return true;
				} else {
					Log.v("Diag_ReadDTC", "Unknow response.");
					return false;
				}
			} else {
				Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
			return false;
		}
	}

	@Override
	public List<CDtc> ReadDtc() {

		List<CDtc> list = new ArrayList<CDtc>();

		int[] pDTC = new int[255];
		VciInterger nReadLength = new VciInterger();
		CDtc sDtc = null;
		// Every failure returns a single explanatory CDtc entry rather than an empty list, so
		// callers can show the reason.
		if (!m_bInitSuccess) {
			sDtc = new CDtc();
			sDtc.sDtcName = "读取错误";
			sDtc.sDtcDes = "ECU未初始化";
			list.add(sDtc);
			return list;
		}

		if (!Diag_StartSession(0x03)) {

			sDtc = new CDtc();
			sDtc.sDtcName = "读取错误";
			sDtc.sDtcDes = "进入扩展模式错误";
			list.add(sDtc);
			return list;
		}

		if (!Diag_ReadDTC(pDTC, nReadLength)) {

			sDtc = new CDtc();
			sDtc.sDtcName = "读取错误";
			sDtc.sDtcDes = "读取DTC服务错误";
			list.add(sDtc);
			return list;
		}

		// Each code is searched linearly through all 260 table entries, and the first entry whose
		// nDtc matches wins.
		for (int i = 0; i < nReadLength.getData(); i++) {
			sDtc = new CDtc();
			boolean b = false;

			int k;
			for (k = 0; k < 260; k++) {
				if (pDTC[i] == m_TotalDtcList[k].nDtc) {
					b = true;
					break;
				}
			}

			if (true == b) {
				sDtc.sDtcName = m_TotalDtcList[k].sDtcName;
				// Codes display as "P" plus four hex digits, so 0x0123 shows as "P0123".
				sDtc.sDtcDes = String.format("P%04X", m_TotalDtcList[k].nDtc);
				sDtc.sAdviceDes = m_TotalDtcList[k].sAdviceDes;
			} else {

				sDtc.sDtcName = "未知故障";
				sDtc.sDtcDes = String.format("P%04X", pDTC[i]);
				sDtc.sAdviceDes = "--";
			}

			list.add(sDtc);
		}
		return list;
	}
	
	@Override
	public List<String> ReadDataTitle() {
		
		// Gives one title per entry from its first sub-signal, in the same order as the rows
		// ReadData returns.
		List<String> list = new ArrayList<String>();
		for(int i = 0;i < m_RxMntSigList.length; i++){
			// This loop uses the current array length, so an array installed by
			// setM_RxMntSigList is covered before any data read.
			list.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		
		return list;
	}
	
	// ECU数据读取
	private boolean Diag_ReadEcuData(int nID, byte[] pBuff,VciInterger nReadLength) {
		int ret;
		if (!m_bInitSuccess) {
			return false;

		}

		ucTxData[0] = 0x22;
		ucTxData[1] = (byte) ((nID & 0xFF00) >> 8);
		ucTxData[2] = (byte) (nID & 0xFF);

		ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);
		if (0 == ret) {
			VciInterger nRxLeng = new VciInterger();
			ret = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					nRxLeng, TIME_OUT);
			if (0 == ret) {
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					// Same layout as Diag_ReadEcuID but not clamped at zero: a reply of 3 bytes or
					// fewer returns false, and ReadData shows "--".
					int nLen = nRxLeng.getData() - 3;
					nLen = Math.min(nLen, Math.min(pBuff.length, ucRxData.length - 3));
					nReadLength.setData(nLen);
					if (nReadLength.getData() <= 0) {
						return false;
					} else {
						System.arraycopy(ucRxData, 3, pBuff, 0, nReadLength.getData());
						return true;
					}
				} else {
					Log.v("Diag_ReadEcuData", "Unknow response.");
					return false;
				}
			} else {
				Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
			return false;
		}
	}
	
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		// Returns the live array, whose sContent fields each ReadData call rewrites.
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		
		// A null argument is ignored and the current table is kept.
		if(null == m_RxMntSigList) 
			return;

		// Stores the caller's array reference, so ReadData later writes into the caller's signal
		// objects.
		this.m_RxMntSigList = m_RxMntSigList;		
	}
	
	@Override
	public List<Ckv> ReadData() {
		
		List<Ckv> list = new ArrayList<Ckv>();
		
		if (!m_bInitSuccess) {
			return list;
		}
		
		// Resynchronises the count with the table, which setM_RxMntSigList may have replaced.
		nMntSigListSize = m_RxMntSigList.length;
		
		VciInterger nReadLength = new VciInterger();
		byte[] pBuff = new byte[255];

		for (int i = 0; i < nMntSigListSize; i++) {
			// A row shows "--" when the read fails or returns fewer bytes than the first
			// sub-signal's bytesNeeded(); every entry still yields exactly one row.
			if (!Diag_ReadEcuData(m_RxMntSigList[i].nLid, pBuff, nReadLength) || nReadLength.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
			} else {
				// Signal bits are taken big-endian from pBuff. nStartByte is offset/8, the span is
				// ceil((offset%8 + length)/8) bytes and the mask starts at offset%8. For example,
				// offset 4 and length 12 read pBuff[0..1] as one 16-bit value, keep bits 4..15 and
				// shift right by 4. At most four bytes fit in the int.
				int nStartByte = m_RxMntSigList[i].SubSigList[0].nBitOffset / 8;
				int nEndByte = (m_RxMntSigList[i].SubSigList[0].nBitOffset % 8 + m_RxMntSigList[i].SubSigList[0].nBitLength + 7) / 8
						+ nStartByte;
				int nStartBit = m_RxMntSigList[i].SubSigList[0].nBitOffset % 8;

				// Example: offset 9 and length 3 give start byte 1, a one-byte span and mask 0x0E,
				// so pBuff[1] = 0x0A yields (0x0A & 0x0E) >> 1 = 5.
				int nDecData = 0;

				for (int j = nStartByte; j < nEndByte; j++) {
					nDecData = nDecData
							+ ((((int) pBuff[j]) & 0xFF) << (8 * (nEndByte - j - 1)));
				}

				// 计算位掩码并取出信号值
				int nTemp = 0;
				for (int j = nStartBit; j < nStartBit
						+ m_RxMntSigList[i].SubSigList[0].nBitLength; j++) {
					nTemp = nTemp + (1 << j);
				}
				nDecData = (nDecData & nTemp);
				nDecData = nDecData >> nStartBit;

				String sTemp;
				// Type 4 looks the value up in enumValue; a value with no entry is shown in
				// decimal.
				if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) // 枚举
				{

					sTemp = m_RxMntSigList[i].SubSigList[0].enumValue
							.get(nDecData);

					if (null == sTemp) {
						sTemp = String.format("%d", nDecData);
					}
				}
				// 保存整型数据
				else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
					// Types 5, 12 and 11 print raw hex padded to 8, 4 and 2 digits, and type 10
					// prints raw decimal; none of them apply factor or offset.
					sTemp = String.format("%08X", nDecData);
				}
				// 保存整型数据
				else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
					sTemp = String.format("%04X", nDecData);
				}
				// 保存整型数据
				else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
					sTemp = String.format("%02X", nDecData);
				}
				// 保存整型数据
				else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
					sTemp = String.format("%d", nDecData);
				}
				// 有符号16位数据
				else if ((6 == m_RxMntSigList[i].SubSigList[0].nDataType)
						|| (8 == m_RxMntSigList[i].SubSigList[0].nDataType)) {

					// Types 6 and 8 read the low 16 bits as signed, so 0xFFFE is -2; with factor
					// 0.5 and offset 10 that gives "9.00".
					double fTemp = (short) (nDecData & 0XFFFF);
					fTemp = fTemp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
							+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
					sTemp = String.format("%.2f", fTemp);
				} else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
					// Type 7 reads the low 8 bits as signed, so 0xF6 is -10 before scaling.
					double fTemp = (byte) (nDecData & 0XFF);
					fTemp = fTemp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
							+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
					sTemp = String.format("%.2f", fTemp);
				} else {
					// Any other type is unsigned; for example, 200 with factor 0.1 and offset -40
					// gives "-20.00".
					double fTemp = (double) nDecData;
					fTemp = fTemp
							* m_RxMntSigList[i].SubSigList[0].dbLinearFactor
							+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
					sTemp = String.format("%.2f", fTemp);
				}
				m_RxMntSigList[i].SubSigList[0].sContent = sTemp;
				list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
			}
		}

		return list;
	}
	
	// 诊断服务  0x14
	private boolean Diag_ClearDTC() {
		int ret;
		if (false == m_bInitSuccess) {
			return false;
		}

		// Service 0x14 with DTC group 0xFFFFFF, which in UDS means all groups.
		ucTxData[0] = 0x14;
		ucTxData[1] = (byte) 0xFF;
		ucTxData[2] = (byte) 0xFF;
		ucTxData[3] = (byte) 0xFF;

		ret = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4);
		if (0 == ret) {

			VciInterger nRxLeng = new VciInterger();
			ret = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					nRxLeng, TIME_OUT);
			if (0 == ret) {

				// A positive reply starts with 0x54.
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					return true;
				} else {
					Log.v("Diag_ClearDTC", "Unknow response.");
					return false;
				}
			} else {
				Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
				return false;
			}
		} else {
			Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
			return false;
		}
	}

    @Override
	public boolean ClearDtc() {
		boolean isOk;
		if (false == m_bInitSuccess)
			return false;

		// 进入扩展模式
		isOk = Diag_StartSession(0x03);
		if (!isOk)
			return false;
		// The clear request is sent only after the session switch succeeds.
		isOk = Diag_ClearDTC();
		if (!isOk)
			return false;
		return true;
	}

	@Override
	public String ReadEcuCode() {
		// A fixed message; no request reaches the ECU.
		return "此ECU不支持";
	}

	@Override
	public String ReadEcuRunningTime() {
		return "此ECU不支持";
	}

	@Override
	public void Exit() {
		
		// Does nothing unless InitServcie has run. It closes the global Bluetooth link but neither
		// closes the bus nor clears m_bInitSuccess; ExitService does those.
		if(null == diagService) return;
		
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

	public EcuLDSix() {
		// Fills every table slot at construction, so the reads never meet an empty array element.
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
		// nMntSigListSize is still 147 here, matching the array's length.
		for (int i = 0; i < nMntSigListSize; i++) {
			m_RxMntSigList[i] = new CDiagMntSignal();
			m_RxMntSigList[i].nSubSigCnt = 1;
		}
		for (int i = 0; i < m_TotalDtcList.length; i++) {
			m_TotalDtcList[i] = new CDtc();
		}
	}
}
