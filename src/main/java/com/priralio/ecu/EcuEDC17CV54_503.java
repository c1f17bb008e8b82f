/*
 * Talks to one ECU over K-Line through a VciDiagProtocolService built on the shared VCI
 * connection, framing every request by hand in ucTxData and reading each reply into ucRxData.
 * InitServcie must run first: it sets up the link, sends the start frame and a second request, and
 * only when both replies are positive does it set m_bInitSuccess. ReadEcuId, ReadDtc, ReadData,
 * ClearDtc and the private Diag_ helpers return early until that flag is set. The public reads
 * turn replies into display rows (Ckv or CDtc) using tables the constructor builds: ID entries,
 * monitoring signals decoded bit by bit, and a fault-code table searched for each reported code.
 * Every request reuses the same two buffers, so only one call may run at a time.
 */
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
import java.util.HashMap;
import java.util.List;

/**
 * K-Line diagnostic driver for one ECU. Each request frame has a format byte whose low nibble
 * counts the data bytes, then target 0x10, source 0xF1, the data, and a one-byte sum checksum. A
 * positive reply carries the request service plus 0x40 in byte 3.
 *
 * Holds the monitoring-signal definitions for this ECU and overrides the two identity reads, which
 * it does not query from the unit.
 */
public class EcuEDC17CV54_503 extends Ecu {
	public static final String TAG = "DiagService";

	/**
	 * Count of ID entries. ReadEcuId queries each one in order and then adds one CAL row, so once
	 * initialised it returns nEcuIdListSize + 1 rows.
	 */
	public static final int nEcuIdListSize = 4;
	/**
	 * Size of both DTC tables and of m_TotalDtcPList. ReadDtc scans all of them for each reported
	 * fault.
	 */
	public static final int nDtcListSize = 703;
	/**
	 * Instance field, not a constant. It sizes m_RxMntSigList below, whose initialiser reads it,
	 * so it must stay declared above that field. ReadData and setM_RxMntSigList reset it to the
	 * current array length.
	 */
	public int nMntSigListSize = 123;


	/**
	 * Set true only by InitServcie after the second positive reply, and cleared by ExitService.
	 * ReadEcuId, ReadDtc, ReadData, ClearDtc and the Diag_ helpers return early while it is false.
	 */
	private boolean m_bInitSuccess = false;
	/**
	 * Shared request buffer. Each request rewrites bytes 0 up to its checksum and sends only that
	 * many bytes, so leftover bytes past the checksum are never sent.
	 */
	public byte[] ucTxData = new byte[1024]; 
	/**
	 * Shared reply buffer, overwritten by every receive. ReadEcuId zeroes byte 3 after a failed
	 * receive so that a stale positive reply left here is not taken for the new one.
	 */
	public byte[] ucRxData = new byte[1024];

	/**
	 * Indexed 0 to nEcuIdListSize - 1. Each entry supplies the LID that is sent, the data type (1
	 * means text) and the name and unit of its row.
	 */
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	/**
	 * ReadDtc matches each reported code against every entry's nDtc and takes the name and advice
	 * from the first match.
	 */
	private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
	public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Parallel to m_TotalDtcList: ReadDtc prints the value at the matched index as the P code, so
     * both arrays must keep the same order.
     */
    public  int[] m_TotalDtcPList = new int[nDtcListSize];
		
	
	/**
	 * Builds the tables in a fixed order. InitSetDiagData creates every object first, and
	 * InitSetDiagDataTwo then writes into signals 74 to 122, so swapping the two calls would
	 * dereference null slots.
	 */
	public EcuEDC17CV54_503() {
		InitSetDiagData();
        InitSetDiagDataTwo();
	}

	/**
	 * Created by InitServcie and null until then. ExitService and Exit use that null to skip
	 * teardown.
	 */
	VciDiagProtocolService diagService = null;

	/**
	 * Opens the session in three steps: reset and set up the interface, send the start frame with
	 * the link configuration and check its reply, then send a second framed request and check that
	 * reply. Returns false at the first failing step; only the first stop request may fail without
	 * aborting.
	 */
	@Override
	public boolean InitServcie() {
		int ret;
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		
		// Any running K-Line diagnosis is stopped before a new start. The result is only logged,
		// so a failure here does not abort initialisation.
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

		// Link parameters passed in the config: 10400 baud, no tester inter-byte gap, at most 20
		// ms between ECU bytes, 1000 ms for an ECU response and 5000 ms before a new request.
		int workMod = 0;
		int buadRate = 10400;
		int interval = 0;
		int MaxInterByteTime_ms =20;
		int MaxResponseTime_ms = 1000;
		int MaxNewRequestTime_ms = 5000;
		
		KLineConfig kLineConfig = new KLineConfig();
		kLineConfig.initMode = 0x10;
		kLineConfig.workingMode = (byte) workMod;
		// 10400 fits in a short (limit 32767), so the cast keeps the value.
		kLineConfig.baudRate = (short) buadRate;
		kLineConfig.Tester_InterByteTime_ms = (byte) interval;
		kLineConfig.ECU_MaxInterByteTime_ms = (byte) MaxInterByteTime_ms;
		kLineConfig.ECU_MaxResponseTime_ms = (short) MaxResponseTime_ms;
		kLineConfig.Tester_MaxNewRequestTime_ms = (short) MaxNewRequestTime_ms;
	
		// The start frame has the same layout as later requests: format 0x81 (one data byte),
		// target, source and the single byte 0x81.
		kLineConfig.init_frame[0] = (byte) 0x81;
		kLineConfig.init_frame[1] = (byte) 0x10; 
		kLineConfig.init_frame[2] = (byte) 0xF1; 
		kLineConfig.init_frame[3] = (byte) 0x81;
		kLineConfig.init_frame[4] = 0x00;
		
		// Checksum over bytes 0 to 3: 0x81 + 0x10 + 0xF1 + 0x81 = 0x203, of which the byte keeps
		// 0x03.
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
		// Waits up to TIME_OUT for the ECU's answer to the start frame that StartKLineDiagnose
		// sent.
		ret = diagService.GetKLineDiagData(ucRxData, length, TIME_OUT);
		if (ret != 0) {
			Log.e(TAG,"get StartKLineDiagnose 失败");
			return false;
		} else {
			Log.i(TAG,"get StartKLineDiagnose 成功");
			// 0xC1 is 0x81 + 0x40, the positive reply to the start byte. The (byte) cast is needed
			// because Java bytes are signed: ucRxData[3] holds -63 for 0xC1, which would never
			// equal the int 0xC1.
			if(ucRxData[3] == (byte)0xC1) {
				Log.i(TAG,"get StartKLineDiagnose 成功 111");
			} else {
				Log.i(TAG,"get StartKLineDiagnose 失败111");
				return false;
			}
		}

		//开始会话
		ucTxData[0] = (byte) 0x87;
		// Format 0x87 declares seven data bytes, bytes 3 to 9, with the checksum in byte 10, so
		// the frame is 11 bytes long.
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

		// Sums bytes 0 to 9 into byte 10, which starts at 0. The total 0x35D leaves 0x5D in the
		// byte.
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
			// 0xC3 is 0x83 + 0x40. Only this positive reply marks the session ready, so a negative
			// or unexpected reply leaves every read disabled.
			if(ucRxData[3] == (byte)0xC3) {
				m_bInitSuccess = true;
			} else {
				Log.e(TAG,"get 开始诊断  失败222");
				return false;
			}
			
		}
		return true;
	}

	/**
	 * Clears the ready flag before anything else, so reads stop even when no service was ever
	 * created. The stop result is only logged, and the Bluetooth link itself stays open until
	 * Exit.
	 */
	@Override
	public boolean ExitService() {
		m_bInitSuccess = false;// 初始化成功false
		if (diagService == null) {
			return false;
		}
		int resultCAN = diagService.StopKLineDiagnose();
		if (resultCAN == 0) {
			Log.i(TAG, "StopKlineDiag 成功");
		} else {
			Log.e(TAG, "StopKlineDiag 错误");
		}
		return false;
	}

	/**
	 * Returns an empty list when the session is not ready. Otherwise it gives one row per ID
	 * entry, with "--" for any entry that fails, then a final CAL row read with a separate
	 * request.
	 */
	@Override
	public List<Ckv> ReadEcuId() {
		List<Ckv> list = new ArrayList<Ckv>();
		if (m_bInitSuccess == false) {// 未初始化，直接返回
			return list;
		}

		byte[] data = new byte[255];
		VciInterger dataLength = new VciInterger();
		boolean b = false;
		// The loop visits each entry even after a failure, so one unsupported LID only blanks its
		// own row.
		for (int nIdIdx = 0; nIdIdx < nEcuIdListSize; nIdIdx++) {
			// The (byte) cast here and the & 0xFF in Diag_ReadEcuID together send only the low
			// byte of nLID. A LID above 0x7F turns negative here, and the mask restores it.
			b = Diag_ReadEcuID((byte) m_RxEcuIdList[nIdIdx].nLID, data, dataLength);
			if (!b) {
				m_RxEcuIdList[nIdIdx].sContent = "--";
				list.add(new Ckv(m_RxEcuIdList[nIdIdx].sName,
						m_RxEcuIdList[nIdIdx].sContent,
						m_RxEcuIdList[nIdIdx].sUnit));
			} else {
				// sContent is rebuilt from scratch on each read, so repeated calls do not append
				// to the previous value.
				m_RxEcuIdList[nIdIdx].sContent = "";

				// Type 1 copies each byte as one char. Any other type joins the bytes as unsigned
				// decimals of at least two digits: bytes 0x01 0x2A give "0142", and a byte of 0xC8
				// adds three digits, "200".
				if (1 == m_RxEcuIdList[nIdIdx].nDataType)// String
				{
					// dataLength comes from Diag_ReadEcuID and counts only data bytes, so the
					// checksum is never appended.
					for (int i = 0; i < dataLength.getData(); i++) {
						m_RxEcuIdList[nIdIdx].sContent += (char) data[i];
					}

				} else {
					for (int i = 0; i < dataLength.getData(); i++) {

						m_RxEcuIdList[nIdIdx].sContent += String.format("%02d", data[i] & 0xFF);

					}
				}
				list.add(new Ckv(m_RxEcuIdList[nIdIdx].sName,
						m_RxEcuIdList[nIdIdx].sContent,
						m_RxEcuIdList[nIdIdx].sUnit));
			}
		}

		String sCalId = "";
		int nRes = 0;
		// This is the same frame Diag_ReadEcuData builds for LID 0x0241, sent inline here. The
		// checksum is 0x83+0x10+0xF1+0x21+0x02+0x41 = 0x1E8, kept as 0xE8 by the cast.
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
			// Zeroing byte 3 stops a positive reply left in ucRxData by an earlier request from
			// passing the 0x61 test below.
			ucRxData[3] = 0;
		} else {
			Log.i(TAG, "ReadData GetKLineDiagData Success");
			String s = "";
            for (int i = 0; i < length.data; i++) {
				s = s + "  " + String.format("%02X", ucRxData[i]);
            }
            Log.v("123","ReadData GetKLineDiagData Success"+s);
		}
		// 0x61 is 0x21 + 0x40. It is below 0x80, so the signed byte compares correctly without a
		// cast.
		if (0x61 == ucRxData[3]) {
			// The text runs from byte 6 to the byte before the checksum: a 12-byte reply gives 12
			// - 7 = 5 characters, bytes 6 to 10.
			int nCount = length.data - 7;
			for (int i = 0; i < nCount; i++) {
				sCalId += (char) ucRxData[6 + i];
			}
		} else {
			sCalId = "--";
		}
		// The CAL row is added whatever the ID reads returned; it holds "--" when its own read
		// fails.
		list.add(new Ckv("CAL_ID软件标定识别号",sCalId, ""));
		return list;
	}

	/**
	 * Returns a single error row when the session is not ready or the DTC request fails. Otherwise
	 * it returns one row per code the ECU reports, which may be none.
	 */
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
		// pnFaultCnt holds the count from reply byte 4, and only that many entries of pDtcCode are
		// read.
		for (int nDtcIdx = 0; nDtcIdx < pnFaultCnt.getData(); nDtcIdx++) {
			CDtc Dtc = new CDtc();
			// Each code packs three reply bytes; the ID keeps bits 12 to 21 and the status keeps
			// the low byte. Example: bytes 0x12 0x34 0x56 give code 0x123456, ID 0x123400 >> 12 =
			// 0x123 = 291, and status 0x56.
			int nDtcId = (pDtcCode[nDtcIdx] & 0x003FFF00) >> 12;
			int nDtcStatus = pDtcCode[nDtcIdx] & 0xFF;
			boolean bSearch = false;
			int i = 0;
			// Linear scan of every table entry. The first entry with a matching nDtc wins, and i
			// stays at that index for the reads below.
			for (i = 0; i < nDtcListSize; i++) {
				if (nDtcId == m_TotalDtcList[i].nDtc) {
					bSearch = true;
					break;
				}
			}
			if (true == bSearch) {
				// The status is appended as two hex digits, so status 0x56 adds (状态56).
				Dtc.sDtcName = m_TotalDtcList[i].sDtcName
						+ String.format("(状态%02X)", nDtcStatus & 0xFF);
				// Reads m_TotalDtcPList at the matched index and prints it as four hex digits.
				Dtc.sDtcDes =  String.format("P:%04X", m_TotalDtcPList[i]);
				Dtc.sAdviceDes = m_TotalDtcList[i].sAdviceDes;
			} else {
				Dtc.sDtcName = "未知故障";
				// Unmatched IDs are printed as six decimal digits, so ID 291 becomes DTCM:000291.
				Dtc.sDtcDes = String.format("DTCM:%06d", nDtcId);
				Dtc.sAdviceDes = "--";
			}
			list.add(Dtc);
		}

		return list;
	}

	/**
	 * Needs no session, because it only reads names from the table, so it works before
	 * InitServcie.
	 */
	@Override
	public List<String> ReadDataTitle() {
		List<String> list = new ArrayList<String>();
		for (int nSigIdx = 0; nSigIdx < nMntSigListSize; nSigIdx++) {
			// Uses nMntSigListSize, which ReadData and the setter resynchronise with the current
			// array. Only the first sub-signal of each entry is listed.
			list.add(m_RxMntSigList[nSigIdx].SubSigList[0].sName);
		}
		return list;
	}

	/**
	 * Returns the live array, not a copy, so callers see, and can change, the sContent values that
	 * ReadData writes.
	 */
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	/**
	 * A null argument is ignored. Otherwise the array is used as given and nMntSigListSize follows
	 * its length; each entry needs a SubSigList[0], which ReadData and ReadDataTitle dereference.
	 */
	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		if (m_RxMntSigList != null) {
			this.m_RxMntSigList = m_RxMntSigList;
			nMntSigListSize = m_RxMntSigList.length;
		}
	}

	/**
	 * Returns an empty list when the session is not ready. Otherwise it sends one read request per
	 * signal, in table order, and gives one row per signal.
	 */
	@Override
	public List<Ckv> ReadData() {
		List<Ckv> list = new ArrayList<Ckv>();
		if (m_bInitSuccess == false) {// 未初始化，直接返回
			return list;
		}

		nMntSigListSize = m_RxMntSigList.length;
		VciInterger pnLength = new VciInterger();
		// One buffer serves all signals, so the length check below keeps a short reply from
		// decoding bytes left over from the previous signal.
		byte[] byBuf = new byte[255];
		for (int nSigIdx = 0; nSigIdx < nMntSigListSize; nSigIdx++) {
			// nLid goes out as two bytes, high byte first: 0x4018 is sent as 0x40 0x18.
			boolean b = Diag_ReadEcuData(m_RxMntSigList[nSigIdx].nLid, byBuf,
					pnLength);
			// A failed request, or a reply shorter than bytesNeeded(), gives "--" with no unit
			// instead of a value.
			if (!b || pnLength.getData() < m_RxMntSigList[nSigIdx].SubSigList[0].bytesNeeded()) {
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
                // The field is read big-endian from the byte holding nBitOffset up to the byte
                // holding its last bit, then masked from bit nBitIdx counted from the least
                // significant end. Example: offset 10 and length 4 read byte 1 only, with mask
                // 0x3C, so the value is (byBuf[1] & 0x3C) >> 2.
                int nByteIdxMax = ((nBitOffset % 8 + nBitLength + 7) / 8 + nByteIdx);
                int nBitIdx = (nBitOffset % 8);

                // Bytes are joined big-endian: bytes 0x0B 0xB8 for a 16-bit field at offset 0 give
                // 0x0BB8 = 3000.
                int nData = 0;
                while (nByteIdx < nByteIdxMax) {
                    nData += (((int) byBuf[nByteIdx]) & 0xFF) << (((nByteIdxMax
                            - nByteIdx - 1) * 8));
                    nByteIdx++;
                }
                // The loop sets bits nBitIdx to nBitIdx + nBitLength - 1. The added bits never
                // overlap, so the sum equals an OR; for a 32-bit field at bit 0 the sum wraps to
                // -1, with all bits set.
                int nMask = 0;
                for (int i = nBitIdx; i < (nBitIdx + nBitLength); i++) {
                    nMask += 1 << i;
                }

                // For a 16-bit field at offset 0 the mask is 0xFFFF and the shift is 0, so 0x0BB8
                // stays 3000.
                nData = (nData & nMask) >> nBitIdx;


                // nDataType picks the text. Type 4 looks the value up in enumValue; types 5, 12
                // and 11 print 8, 4 and 2 hex digits; type 10 prints decimal; type 6 scales a
                // signed 16-bit value; any other type scales the value as unsigned.
                if (4 == m_RxMntSigList[nSigIdx].SubSigList[0].nDataType)
                {
                    // get autoboxes nData. A value with no key, such as 7 for signal 74, falls
                    // back to its decimal form.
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
                    // The 16-bit fields that use type 12 always fit in four digits, so 0x0102
                    // prints as 0102.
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
                        // Type 6 takes the low 16 bits as signed: raw 0xFFF6 is -10, so factor 0.1
                        // with offset 0 gives "-1.00".
                        double phyVal = ((short)(nData&0xFFFF)) * m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearFactor + m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearOffset;
                        s = String.format("%.2f", phyVal);
                    }
                    else
                    {
                        // The long mask reads nData as unsigned, which matters for 32-bit fields.
                        // Raw 0x80000000 is 2147483648 here, not a negative number, and factor
                        // 1.0e-07 turns it into "214.75".
                        double phyVal = (nData & 0xFFFFFFFFL) * m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearFactor + m_RxMntSigList[nSigIdx].SubSigList[0].dbLinearOffset;
                        s = String.format("%.2f", phyVal);
                    }
					

                }

				// The text is also stored on the signal, so the array returned by
				// getM_RxMntSigList holds the last values read.
				m_RxMntSigList[nSigIdx].SubSigList[0].sContent = s;
				list.add(new Ckv(m_RxMntSigList[nSigIdx].SubSigList[0].sName,
						m_RxMntSigList[nSigIdx].SubSigList[0].sContent,
						m_RxMntSigList[nSigIdx].SubSigList[0].sUnit));
			}
		}
		return list;
	}

	/**
	 * Returns true only when the session is ready and the clear request gets a positive reply.
	 */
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

	/**
	 * Does nothing when InitServcie never ran. Otherwise it closes the link held in the static
	 * VciComServiceObj.gVciComSer, not only this object's service. It neither stops the K-Line
	 * session nor clears the ready flag.
	 */
	@Override
	public void Exit() {
		if (diagService == null) {
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

	/**
	 * Sends a one-byte identification request (service 0x1A with the low byte of nLID). On a
	 * positive reply it copies the data into pData and sets pnLength. It returns false when not
	 * ready, on a send or receive error, or on any other reply.
	 */
	private boolean Diag_ReadEcuID(int nLID, byte[] pData, VciInterger pnLength) {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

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
			// 0x1A + 0x40 = 0x5A, which is below 0x80, so comparing the signed byte with the int
			// works without a cast.
			if (ucRxData[3] == (ucTxData[3] + 0x40)) {
				// Data starts at byte 5, after format, target, source, service and the echoed LID,
				// and the checksum is dropped too. A 10-byte reply therefore gives 4 bytes, bytes
				// 5 to 8, and pData must hold that many.
				pnLength.setData(pnCanLength.getData() - 6);
				System.arraycopy(ucRxData, 5, pData, 0, pnLength.getData());
				return true;
			} else { // 如果diag请求得到的应答是NRC的话，则为不支持的LID，返回false。
				// Both branches log the same text and return false, whatever byte 0 holds.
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

	/**
	 * Reads one local identifier with service 0x21, sending nLID as two bytes, high byte first. On
	 * a positive reply (0x61) it copies the data into pData and sets pnLength. It returns false
	 * when not ready, on a transfer error, or on any other reply.
	 */
	private boolean Diag_ReadEcuData(int nLID, byte[] pData, VciInterger pnLength) {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

		ucTxData[0] = (byte) 0x83;
		ucTxData[1] = (byte) 0x10; // 发送节点ID
		ucTxData[2] = (byte) 0xF1; // 测试器源
		ucTxData[3] = (byte) 0x21;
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
				// Data starts at byte 6, so six leading bytes and the checksum are dropped. A
				// 9-byte reply gives 2 data bytes, bytes 6 and 7, which ReadData compares with
				// bytesNeeded().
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

	/**
	 * Sends service 0x14 with bytes 0xFF 0x00 and reports only whether the reply is positive
	 * (0x54). No data is read from the reply.
	 */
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

	/**
	 * Sends service 0x18 with bytes 0x00 0xFF 0x00. On a positive reply (0x58) it takes the fault
	 * count from byte 4 and packs each following three-byte group into one int of pDtcCode.
	 */
	private boolean Diag_ReadDTC(int[] pDtcCode, VciInterger pnFaultCnt) {
		int nRes = 0;
		if (m_bInitSuccess == false) {
			return false;
		}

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

		// Format 0x84 declares four data bytes, so the frame holds 3 header bytes, 4 data bytes
		// and the checksum in byte 7: 8 bytes in all.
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
			// Logs the whole reply in hex before checking it, so negative replies also appear in
			// the log.
			for (int i = 0; i < pnCanLength.getData(); i++) {
				s += String.format("%02X ", ucRxData[i]);
			}
			Log.d(TAG, s);
			if (ucRxData[3] == (ucTxData[3] + 0x40)) {
				pnFaultCnt.setData(ucRxData[4]);
				// Code i comes from bytes 5+3i to 7+3i, high byte first: with a count of 2 the
				// codes are bytes 5 to 7 and bytes 8 to 10. pDtcCode holds 255 entries.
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
	}		//接收缓存的信号列表

	/**
	 * Writes LID, name, unit, bit layout, scaling and type into slots 74 to 122. Every field here
	 * starts at bit 0, and the bit length decides how many reply bytes ReadData joins.
	 */
	private void InitSetDiagDataTwo() {
		//0x4018	SCR液压系统状态
		m_RxMntSigList[74].nLid	= 0x4018;
		m_RxMntSigList[74].nSubSigCnt = 1;
		m_RxMntSigList[74].SubSigList[0].sName = "SCR液压系统状态";
		m_RxMntSigList[74].SubSigList[0].sUnit = "";
		m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[74].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[74].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[74].SubSigList[0].enumValue = new HashMap<Integer, String>();
		// Values 0 to 6 have text; ReadData shows any other value as its decimal.
		m_RxMntSigList[74].SubSigList[0].enumValue.put(0,"初始化");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(1,"待机");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(2,"准备");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(3,"进入外部诊断模式");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(4,"压力控制");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(5,"降压");
		m_RxMntSigList[74].SubSigList[0].enumValue.put(6,"停机");


		//0x401B	SCR液力系统的上一次的状态
		m_RxMntSigList[75].nLid	= 0x401B;
		m_RxMntSigList[75].nSubSigCnt = 1;
		m_RxMntSigList[75].SubSigList[0].sName = "SCR液力系统的上一次的状态";
		m_RxMntSigList[75].SubSigList[0].sUnit = "";
		m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[75].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[75].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[75].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[75].SubSigList[0].enumValue.put(0,"DIAG_INIT");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(1,"DIAG_ETCINIT");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(2,"DIAG_ETC1");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(3,"DIAG_ETC2");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(4,"DIAG_ETC3");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(5,"DIAG_ETC4");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(6,"DIAG_ETC5");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(7,"DIAG_ETC6");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(8,"COSCR_AFTERRUN_TEMPWAIT");
		m_RxMntSigList[75].SubSigList[0].enumValue.put(9,"COSCR_AFTERRUN_EMPTYING");

		//0x4033	下游NOX浓度（CAN）
		m_RxMntSigList[76].nLid = 0x4033;
		m_RxMntSigList[76].nSubSigCnt = 1;
		m_RxMntSigList[76].SubSigList[0].sName = "下游NOX浓度（CAN）";
		m_RxMntSigList[76].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[76].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[76].SubSigList[0].nDataType = 0;

		//0x402A	接收到的上游NOX浓度（CAN）
		m_RxMntSigList[77].nLid = 0x402A;
		m_RxMntSigList[77].nSubSigCnt = 1;
		m_RxMntSigList[77].SubSigList[0].sName = "接收到的上游NOX浓度（CAN）";
		m_RxMntSigList[77].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[77].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[77].SubSigList[0].nDataType = 0;

		//0x4032	下游O2浓度（CAN）
		m_RxMntSigList[78].nLid = 0x4032;
		m_RxMntSigList[78].nSubSigCnt = 1;
		m_RxMntSigList[78].SubSigList[0].sName = "下游O2浓度（CAN）";
		m_RxMntSigList[78].SubSigList[0].sUnit = "%";
		m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[78].SubSigList[0].nBitLength = 16;
		// With factor 0.01, raw 2100 reads as 21.00 %.
		m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[78].SubSigList[0].nDataType = 0;

		//0x4029	接收到的氧浓度（CAN）
		m_RxMntSigList[79].nLid = 0x4029;
		m_RxMntSigList[79].nSubSigCnt = 1;
		m_RxMntSigList[79].SubSigList[0].sName = "接收到的氧浓度（CAN）";
		m_RxMntSigList[79].SubSigList[0].sUnit = "%";
		m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[79].SubSigList[0].nDataType = 0;

		//0x4036	下游NOX传感器加热器错误状态（CAN）
		m_RxMntSigList[80].nLid = 0x4036;
		m_RxMntSigList[80].nSubSigCnt = 1;
		m_RxMntSigList[80].SubSigList[0].sName = "下游NOX传感器加热器错误状态（CAN）";
		m_RxMntSigList[80].SubSigList[0].sUnit = "";
		m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[80].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.0;
		// Type 10 shows the raw byte in decimal; factor and offset are not used.
		m_RxMntSigList[80].SubSigList[0].nDataType = 10;

		//0x402D	接收到的加热器错误状态（CAN）
		m_RxMntSigList[81].nLid = 0x402D;
		m_RxMntSigList[81].nSubSigCnt = 1;
		m_RxMntSigList[81].SubSigList[0].sName = "接收到的加热器错误状态（CAN）";
		m_RxMntSigList[81].SubSigList[0].sUnit = "";
		m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[81].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[81].SubSigList[0].nDataType = 10;

		//0x4037	下游NOX信号错误状态
		m_RxMntSigList[82].nLid = 0x4037;
		m_RxMntSigList[82].nSubSigCnt = 1;
		m_RxMntSigList[82].SubSigList[0].sName = "下游NOX信号错误状态";
		m_RxMntSigList[82].SubSigList[0].sUnit = "";
		m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[82].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[82].SubSigList[0].nDataType = 10;

		//0x402E	上游NOX传感器NOX错误状态（CAN）
		m_RxMntSigList[83].nLid = 0x402E;
		m_RxMntSigList[83].nSubSigCnt = 1;
		m_RxMntSigList[83].SubSigList[0].sName = "上游NOX传感器NOX错误状态（CAN）";
		m_RxMntSigList[83].SubSigList[0].sUnit = "";
		m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[83].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[83].SubSigList[0].nDataType = 10;

		//0x4035	下游NOX传感器加热器状态（CAN）
		m_RxMntSigList[84].nLid = 0x4035;
		m_RxMntSigList[84].nSubSigCnt = 1;
		m_RxMntSigList[84].SubSigList[0].sName = "下游NOX传感器加热器状态（CAN）";
		m_RxMntSigList[84].SubSigList[0].sUnit = "";
		m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[84].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[84].SubSigList[0].nDataType = 10;

		//0x402C	接收到的加热器状态（CAN）
		m_RxMntSigList[85].nLid = 0x402C;
		m_RxMntSigList[85].nSubSigCnt = 1;
		m_RxMntSigList[85].SubSigList[0].sName = "接收到的加热器状态（CAN）";
		m_RxMntSigList[85].SubSigList[0].sUnit = "";
		m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[85].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[85].SubSigList[0].nDataType = 10;

		//0x4034	下游NOX传感器状态
		m_RxMntSigList[86].nLid = 0x4034;
		m_RxMntSigList[86].nSubSigCnt = 1;
		m_RxMntSigList[86].SubSigList[0].sName = "下游NOX传感器状态";
		m_RxMntSigList[86].SubSigList[0].sUnit = "";
		m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[86].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[86].SubSigList[0].nDataType = 10;

		//0x402B	上游NOX传感器状态
		m_RxMntSigList[87].nLid = 0x402B;
		m_RxMntSigList[87].nSubSigCnt = 1;
		m_RxMntSigList[87].SubSigList[0].sName = "上游NOX传感器状态";
		m_RxMntSigList[87].SubSigList[0].sUnit = "";
		m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[87].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[87].SubSigList[0].nDataType = 10;

		//0x4027	从模型计算的上游Nox原始排放
		m_RxMntSigList[88].nLid = 0x4027;
		m_RxMntSigList[88].nSubSigCnt = 1;
		m_RxMntSigList[88].SubSigList[0].sName = "从模型计算的上游Nox原始排放";
		m_RxMntSigList[88].SubSigList[0].sUnit = "";
		m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
		// A 32-bit field makes ReadData join four bytes through the unsigned branch, so raw
		// 10000000 times 1.0e-07 gives 1.00.
		m_RxMntSigList[88].SubSigList[0].nBitLength = 32;
		m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 1.0e-07;
		m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[88].SubSigList[0].nDataType = 0;

		//0x4031	上游NOX传感器测得的NOX浓度
		m_RxMntSigList[89].nLid = 0x4031;
		m_RxMntSigList[89].nSubSigCnt = 1;
		m_RxMntSigList[89].SubSigList[0].sName = "上游NOX传感器测得的NOX浓度";
		m_RxMntSigList[89].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[89].SubSigList[0].nDataType = 0;

		//0x403A	下游NOX信号的压力补偿后值
		m_RxMntSigList[90].nLid = 0x403A;
		m_RxMntSigList[90].nSubSigCnt = 1;
		m_RxMntSigList[90].SubSigList[0].sName = "下游NOX信号的压力补偿后值";
		m_RxMntSigList[90].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[90].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[90].SubSigList[0].nDataType = 0;

		//0x4030	上游NOX传感器加热器状态
		m_RxMntSigList[91].nLid = 0x4030;
		m_RxMntSigList[91].nSubSigCnt = 1;
		m_RxMntSigList[91].SubSigList[0].sName = "上游NOX传感器加热器状态";
		m_RxMntSigList[91].SubSigList[0].sUnit = "";
		m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[91].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[91].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[91].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[91].SubSigList[0].enumValue.put(0,"没有加热");
		m_RxMntSigList[91].SubSigList[0].enumValue.put(1,"加热");

		//0x4039	下游NOX传感器加热器状态
		m_RxMntSigList[92].nLid = 0x4039;
		m_RxMntSigList[92].nSubSigCnt = 1;
		m_RxMntSigList[92].SubSigList[0].sName = "下游NOX传感器加热器状态";
		m_RxMntSigList[92].SubSigList[0].sUnit = "";
		m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[92].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[92].SubSigList[0].nDataType = 10;

		//0x402F	上游NOX传感器测试NOX浓度就绪状态
		m_RxMntSigList[93].nLid = 0x402F;
		m_RxMntSigList[93].nSubSigCnt = 1;
		m_RxMntSigList[93].SubSigList[0].sName = "上游NOX传感器测试NOX浓度就绪状态";
		m_RxMntSigList[93].SubSigList[0].sUnit = "";
		m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[93].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[93].SubSigList[0].nDataType = 10;

		//0x4038	下游NOX传感器状态
		m_RxMntSigList[94].nLid = 0x4038;
		m_RxMntSigList[94].nSubSigCnt = 1;
		m_RxMntSigList[94].SubSigList[0].sName = "下游NOX传感器状态";
		m_RxMntSigList[94].SubSigList[0].sUnit = "";
		m_RxMntSigList[94].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[94].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[94].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[94].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[94].SubSigList[0].nDataType = 10;

		//0x4B	油水传感器状态(Dec value)
		m_RxMntSigList[95].nLid = 0x4B;
		m_RxMntSigList[95].nSubSigCnt = 1;
		m_RxMntSigList[95].SubSigList[0].sName = "油水传感器状态(Dec value)";
		m_RxMntSigList[95].SubSigList[0].sUnit = "";
		m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[95].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[95].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[95].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[95].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[95].SubSigList[0].enumValue.put(0,"油水传感器有故障");
		m_RxMntSigList[95].SubSigList[0].enumValue.put(1,"油水传感器ok");

		//0x20	当前档位
		m_RxMntSigList[96].nLid = 0x20;
		m_RxMntSigList[96].nSubSigCnt = 1;
		m_RxMntSigList[96].SubSigList[0].sName = "当前档位";
		m_RxMntSigList[96].SubSigList[0].sUnit = "";
		m_RxMntSigList[96].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[96].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[96].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[96].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[96].SubSigList[0].nDataType = 10;

		//0x1F	空档信号状态
		m_RxMntSigList[97].nLid = 0x1F;
		m_RxMntSigList[97].nSubSigCnt = 1;
		m_RxMntSigList[97].SubSigList[0].sName = "空档信号状态";
		m_RxMntSigList[97].SubSigList[0].sUnit = "";
		m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[97].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[97].SubSigList[0].nDataType = 10;

		//0x28	NOX加热释放状态
		m_RxMntSigList[98].nLid = 0x28;
		m_RxMntSigList[98].nSubSigCnt = 1;
		m_RxMntSigList[98].SubSigList[0].sName = "NOX加热释放状态";
		m_RxMntSigList[98].SubSigList[0].sUnit = "";
		m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[98].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[98].SubSigList[0].nDataType = 10;

		//0x401E	发动机测试喷射量测量期望的喷射量
		m_RxMntSigList[99].nLid = 0x401E;
		m_RxMntSigList[99].nSubSigCnt = 1;
		m_RxMntSigList[99].SubSigList[0].sName = "发动机测试喷射量测量期望的喷射量";
		m_RxMntSigList[99].SubSigList[0].sUnit = "mg/s";
		m_RxMntSigList[99].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[99].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[99].SubSigList[0].dbLinearFactor = 0.1;
		m_RxMntSigList[99].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[99].SubSigList[0].nDataType = 0;

		//0x401C	发动机测试喷射量
		m_RxMntSigList[100].nLid = 0x401C;
		m_RxMntSigList[100].nSubSigCnt = 1;
		m_RxMntSigList[100].SubSigList[0].sName = "发动机测试喷射量";
		m_RxMntSigList[100].SubSigList[0].sUnit = "g";
		m_RxMntSigList[100].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[100].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[100].SubSigList[0].dbLinearFactor = 0.1;
		m_RxMntSigList[100].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[100].SubSigList[0].nDataType = 0;

		//0x401D	发动机测试喷射量测量典型的喷射量
		m_RxMntSigList[101].nLid = 0x401D;
		m_RxMntSigList[101].nSubSigCnt = 1;
		m_RxMntSigList[101].SubSigList[0].sName = "发动机测试喷射量测量典型的喷射量";
		m_RxMntSigList[101].SubSigList[0].sUnit = "g";
		m_RxMntSigList[101].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[101].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[101].SubSigList[0].dbLinearFactor = 0.1;
		m_RxMntSigList[101].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[101].SubSigList[0].nDataType = 0;

		//0x4020	发动机测试喷射量测量状态
		m_RxMntSigList[102].nLid = 0x4020;
		m_RxMntSigList[102].nSubSigCnt = 1;
		m_RxMntSigList[102].SubSigList[0].sName = "发动机测试喷射量测量状态";
		m_RxMntSigList[102].SubSigList[0].sUnit = "";
		m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[102].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[102].SubSigList[0].nDataType = 10;

		//0x4023	发动机测试喷射量测量，执行状态
		m_RxMntSigList[103].nLid = 0x4023;
		m_RxMntSigList[103].nSubSigCnt = 1;
		m_RxMntSigList[103].SubSigList[0].sName = "发动机测试喷射量测量，执行状态";
		m_RxMntSigList[103].SubSigList[0].sUnit = "";
		m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[103].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[103].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[103].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[103].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[103].SubSigList[0].enumValue.put(1,"执行");

		//0x4021	发动机测试喷射量测量Start状态
		m_RxMntSigList[104].nLid = 0x4021;
		m_RxMntSigList[104].nSubSigCnt = 1;
		m_RxMntSigList[104].SubSigList[0].sName = "发动机测试喷射量测量Start状态";
		m_RxMntSigList[104].SubSigList[0].sUnit = "";
		m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[104].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[104].SubSigList[0].nDataType = 10;

		//0x401F	发动机测试喷射量测量Start诊断仪返回值
		m_RxMntSigList[105].nLid = 0x401F;
		m_RxMntSigList[105].nSubSigCnt = 1;
		m_RxMntSigList[105].SubSigList[0].sName = "发动机测试喷射量测量Start诊断仪返回值";
		m_RxMntSigList[105].SubSigList[0].sUnit = "";
		m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[105].SubSigList[0].nDataType = 10;

		//0x4025	发动机测试抽空状态
		m_RxMntSigList[106].nLid = 0x4025;
		m_RxMntSigList[106].nSubSigCnt = 1;
		m_RxMntSigList[106].SubSigList[0].sName = "发动机测试抽空状态";
		m_RxMntSigList[106].SubSigList[0].sUnit = "";
		m_RxMntSigList[106].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[106].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[106].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[106].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[106].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[106].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[106].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[106].SubSigList[0].enumValue.put(1,"执行");

		//0x4024	发动机测试抽空，执行状态
		m_RxMntSigList[107].nLid = 0x4024;
		m_RxMntSigList[107].nSubSigCnt = 1;
		m_RxMntSigList[107].SubSigList[0].sName = "发动机测试抽空，执行状态";
		m_RxMntSigList[107].SubSigList[0].sUnit = "";
		m_RxMntSigList[107].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[107].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[107].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[107].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[107].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[107].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[107].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[107].SubSigList[0].enumValue.put(1,"执行");

		//0x4026	发动机测试抽空状态
		m_RxMntSigList[108].nLid = 0x4026;
		m_RxMntSigList[108].nSubSigCnt = 1;
		m_RxMntSigList[108].SubSigList[0].sName = "发动机测试抽空状态";
		m_RxMntSigList[108].SubSigList[0].sUnit = "";
		m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[108].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[108].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[108].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[108].SubSigList[0].enumValue.put(0,"没有执行");
		m_RxMntSigList[108].SubSigList[0].enumValue.put(1,"执行");

		//0x4015	测得的上游温度传感器温度
		m_RxMntSigList[109].nLid = 0x4015;
		m_RxMntSigList[109].nSubSigCnt = 1;
		m_RxMntSigList[109].SubSigList[0].sName = "测得的上游温度传感器温度";
		m_RxMntSigList[109].SubSigList[0].sUnit = "degC";
		m_RxMntSigList[109].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[109].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[109].SubSigList[0].dbLinearFactor = 0.1;
		// Raw 3000 gives 3000 × 0.1 − 273.14 = 26.86 degC.
		m_RxMntSigList[109].SubSigList[0].dbLinearOffset = -273.14;
		m_RxMntSigList[109].SubSigList[0].nDataType = 0;

		//0x4011	上游催化器传感器原始电压值
		m_RxMntSigList[110].nLid = 0x4011;
		m_RxMntSigList[110].nSubSigCnt = 1;
		m_RxMntSigList[110].SubSigList[0].sName = "上游催化器传感器原始电压值";
		m_RxMntSigList[110].SubSigList[0].sUnit = "mV";
		m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[110].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 0.2;
		m_RxMntSigList[110].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[110].SubSigList[0].nDataType = 0;

		//0x4008	喷射阀期望的占空比
		m_RxMntSigList[111].nLid = 0x4008;
		m_RxMntSigList[111].nSubSigCnt = 1;
		m_RxMntSigList[111].SubSigList[0].sName = "喷射阀期望的占空比";
		m_RxMntSigList[111].SubSigList[0].sUnit = "%";
		m_RxMntSigList[111].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[111].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[111].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[111].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[111].SubSigList[0].nDataType = 0;

		//0x403C	尿素喷射阀工作占孔比
		m_RxMntSigList[112].nLid = 0x403C;
		m_RxMntSigList[112].nSubSigCnt = 1;
		m_RxMntSigList[112].SubSigList[0].sName = "尿素喷射阀工作占孔比";
		m_RxMntSigList[112].SubSigList[0].sUnit = "%";
		m_RxMntSigList[112].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[112].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[112].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[112].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[112].SubSigList[0].nDataType = 0;

		//0x4056	尿素加热器ADC反馈状态
		m_RxMntSigList[113].nLid = 0x4056;
		m_RxMntSigList[113].nSubSigCnt = 1;
		m_RxMntSigList[113].SubSigList[0].sName = "尿素加热器ADC反馈状态";
		m_RxMntSigList[113].SubSigList[0].sUnit = "";
		m_RxMntSigList[113].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[113].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[113].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[113].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[113].SubSigList[0].nDataType = 10;

		//0x4057	加热器继电器测试状态
		m_RxMntSigList[114].nLid = 0x4057;
		m_RxMntSigList[114].nSubSigCnt = 1;
		m_RxMntSigList[114].SubSigList[0].sName = "加热器继电器测试状态";
		m_RxMntSigList[114].SubSigList[0].sUnit = "";
		m_RxMntSigList[114].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[114].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[114].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[114].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[114].SubSigList[0].nDataType = 10;

		//0x400D	回流管加热器状态
		m_RxMntSigList[115].nLid = 0x400D;
		m_RxMntSigList[115].nSubSigCnt = 1;
		m_RxMntSigList[115].SubSigList[0].sName = "回流管加热器状态";
		m_RxMntSigList[115].SubSigList[0].sUnit = "";
		m_RxMntSigList[115].SubSigList[0].nBitOffset = 0;
		// Type 10 over 16 bits prints both bytes as one decimal, so 0x01 0x00 shows as 256.
		m_RxMntSigList[115].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[115].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[115].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[115].SubSigList[0].nDataType = 10;

		//0x4009	压力管加热器状态
		m_RxMntSigList[116].nLid = 0x4009;
		m_RxMntSigList[116].nSubSigCnt = 1;
		m_RxMntSigList[116].SubSigList[0].sName = "压力管加热器状态";
		m_RxMntSigList[116].SubSigList[0].sUnit = "";
		m_RxMntSigList[116].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[116].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[116].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[116].SubSigList[0].dbLinearOffset = 0.0;
		// An enum over two bytes: only 0x00 0x00 and 0x00 0x01 find a key, and any other value
		// prints in decimal.
		m_RxMntSigList[116].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[116].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[116].SubSigList[0].enumValue.put(0,"没有加热");
		m_RxMntSigList[116].SubSigList[0].enumValue.put(1,"加热");

		//0x4010	尿素继电器加热器状态
		m_RxMntSigList[117].nLid = 0x4010;
		m_RxMntSigList[117].nSubSigCnt = 1;
		m_RxMntSigList[117].SubSigList[0].sName = "尿素继电器加热器状态";
		m_RxMntSigList[117].SubSigList[0].sUnit = "";
		m_RxMntSigList[117].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[117].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[117].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[117].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[117].SubSigList[0].nDataType = 4;//枚举
		m_RxMntSigList[117].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[117].SubSigList[0].enumValue.put(0,"没有加热");
		m_RxMntSigList[117].SubSigList[0].enumValue.put(1,"加热");

		//0x400F	吸入管加热器状态
		m_RxMntSigList[118].nLid = 0x400F;
		m_RxMntSigList[118].nSubSigCnt = 1;
		m_RxMntSigList[118].SubSigList[0].sName = "吸入管加热器状态";
		m_RxMntSigList[118].SubSigList[0].sUnit = "";
		m_RxMntSigList[118].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[118].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[118].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[118].SubSigList[0].dbLinearOffset = 0.0;
		// Type 12 prints four hex digits, so bytes 0x01 0x02 show as 0102.
		m_RxMntSigList[118].SubSigList[0].nDataType = 12;

		//0x400E	尿素泵加热器状态
		m_RxMntSigList[119].nLid = 0x400E;
		m_RxMntSigList[119].nSubSigCnt = 1;
		m_RxMntSigList[119].SubSigList[0].sName = "尿素泵加热器状态";
		m_RxMntSigList[119].SubSigList[0].sUnit = "";
		m_RxMntSigList[119].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[119].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[119].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[119].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[119].SubSigList[0].nDataType = 12;

		//0x400A	尿素箱加热器状态
		m_RxMntSigList[120].nLid = 0x400A;
		m_RxMntSigList[120].nSubSigCnt = 1;
		m_RxMntSigList[120].SubSigList[0].sName = "尿素箱加热器状态";
		m_RxMntSigList[120].SubSigList[0].sUnit = "";
		m_RxMntSigList[120].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[120].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[120].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[120].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[120].SubSigList[0].nDataType = 12;

		//0x403B	尿素泵工作占孔比
		m_RxMntSigList[121].nLid = 0x403B;
		m_RxMntSigList[121].nSubSigCnt = 1;
		m_RxMntSigList[121].SubSigList[0].sName = "尿素泵工作占孔比";
		m_RxMntSigList[121].SubSigList[0].sUnit = "%";
		m_RxMntSigList[121].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[121].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[121].SubSigList[0].dbLinearFactor = 0.01;
		m_RxMntSigList[121].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[121].SubSigList[0].nDataType = 0;

		//0x400B	尿素泵设定的占空比
		m_RxMntSigList[122].nLid = 0x400B;
		m_RxMntSigList[122].nSubSigCnt = 1;
		m_RxMntSigList[122].SubSigList[0].sName = "尿素泵设定的占空比";
		m_RxMntSigList[122].SubSigList[0].sUnit = "%";
		m_RxMntSigList[122].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[122].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[122].SubSigList[0].dbLinearFactor = 0.01220703125;
		m_RxMntSigList[122].SubSigList[0].dbLinearOffset = 0.0;
		m_RxMntSigList[122].SubSigList[0].nDataType = 0;


	}

	/**
	 * Returns fixed text without sending any request, so it works even with no session.
	 */
	@Override
	public String ReadEcuCode() {
		return "此ECU不支持";
	}

	@Override
	public String ReadEcuRunningTime() {
		return "此ECU不支持";
	}

	/**
	 * 初始化诊断数据
	 * The identification, live-data and fault-code tables of this ECU are not in this source:
	 * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
	 * run and give one row per entry. InitSetDiagDataTwo then fills signals 74 to 122.
	 */
	private void InitSetDiagData() {
		for (int i = 0; i < nEcuIdListSize; i++) {
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}
		// nMntSigListSize is still 123 here, matching the array just created.
		for (int i = 0; i < nMntSigListSize; i++) {
			m_RxMntSigList[i] = new CDiagMntSignal();
			m_RxMntSigList[i].nSubSigCnt = 1;
		}
		// Every DTC slot gets an object because ReadDtc reads m_TotalDtcList[i].nDtc for every
		// index, and a null slot would throw there.
		for (int i = 0; i < nDtcListSize; i++) {
			m_TotalDtcList[i] = new CDtc();
			m_RxDtcList[i] = new CDtc();
		}
	}
}
