/*
 * Talks to one engine control unit over a K-Line link through the shared Bluetooth interface
 * object, implementing the base Ecu operations for identification, live data, fault codes and
 * fault clearing. InitServcie must succeed first: it opens the K-Line session and sets the flag
 * that every read and ClearDtc check before sending anything. Each operation fills the shared
 * ucTxData buffer with a header, service bytes and a one-byte sum checksum, sends it, receives
 * into ucRxData and tests the reply's service byte at index 3. Because every exchange overwrites
 * these two buffers, only one exchange can run at a time.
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
import java.util.List;

/**
 * ECU EDC17C63 协议
 */
public class EcuEDC17C63 extends Ecu {
    /**
     * 调试标签
     */
    public static final String TAG = "DiagService";
    /**
     * 发送帧；
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * 接收帧；
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * ECU ID List
     */
    public final static int nEcuIdListSize = 7;
    /**
     * ECU ID List
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];

    /**
     * 故障码数量
     */
    public final static int nDtcListSize = 476;
    /**
     * 系统定义的所有故障码
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    /**
     * 读取的ECU定义的故障码
     */
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

    /**
     * 数据流数量
     */
    public int nMntSigListSize = 80;
    /**
     * 接收的数据流数量
     */
    public int nRxMntSigCnt = nMntSigListSize;
    /**
     * 解析后的ECU定义的数据流, 可能是INT16、INT8、UINT16、UINT8、DOUBLE
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nRxMntSigCnt];


    /**
     * 是否初始化成功；
     */
    private boolean m_bInitSuccess = false;

    /**
     * 诊断服务；
     */
    private VciDiagProtocolService diagService = null;

    /**
     * 构造函数，此函数是第一个被调用的函数， ECU类的对象在创建时，需要提前设置好ECU的基本参数，才能发出诊断指令
     */
    public EcuEDC17C63() {
        // Field initializers have already run, so the 7 identification, 80 live-data and 476
        // fault-code arrays exist with their sizes when this fills them.
        InitSetDiagData();
    }


    /**
     * 返回初始化的结果，true：成功；false：失败
     */
    @Override
    public boolean InitServcie() {

        // Wraps the global Bluetooth link; Exit treats this field being non-null as the sign that
        // init was attempted.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // Ends any K-Line session still open; a failure here is only logged, since there may be no
        // session to stop.
        int nFuncRet = diagService.StopKLineDiagnose();
        if (nFuncRet == 0) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }

        // Unlike the stop call above, a failed mode switch aborts init and leaves m_bInitSuccess
        // false.
        nFuncRet = diagService.SetWorkingMode((byte) 0x02);
        if (nFuncRet == 0) {
            Log.i(TAG, "KLine SetWorkingMode 成功");
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }

        KLineConfig kLineConfig = new KLineConfig();

        /**
         * 配置初始化方式,
         * 波特率10400，
         * Tester间字节时间0，
         * ECU间字节时间20ms，
         * ECU一帧的响应时间1000，
         * 最大的发送时间间隔5000，
         * 初始化帧
         */
        kLineConfig.initMode = (byte) 0x10;
        kLineConfig.workingMode = 0;
        kLineConfig.baudRate = 10400;
        kLineConfig.Tester_InterByteTime_ms = 0;
        kLineConfig.ECU_MaxInterByteTime_ms = 20;
        kLineConfig.ECU_MaxResponseTime_ms = 1000;
        kLineConfig.Tester_MaxNewRequestTime_ms = 5000;
        kLineConfig.init_frame[0] = (byte) 0x81;
        kLineConfig.init_frame[1] = (byte) 0x11;
        kLineConfig.init_frame[2] = (byte) 0xF0;
        kLineConfig.init_frame[3] = (byte) 0x81;
        kLineConfig.init_frame[4] = 0;
        // Checksum worked example: 0x81+0x11+0xF0+0x81 = 0x203, and the compound += keeps only the
        // low byte, so init_frame[4] ends as 0x03; every frame sent here closes with the same
        // sum-and-truncate byte.
        for (int i = 0; i < 4; i++) {
            kLineConfig.init_frame[4] += kLineConfig.init_frame[i];
        }

        if (0 == diagService.StartKLineDiagnose(kLineConfig)) {
            Log.i(TAG, "StartKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StartKLineDiagnose 失败");
            return false;
        }

        VciInterger vResOut = new VciInterger();
        // A zero return means success, not a byte count; the reply must carry 0xC1, the request
        // byte 0x81 plus 0x40, at index 3 after the three header bytes.
        int nRXCount = diagService.GetKLineDiagData(ucRxData, vResOut, TIME_OUT);
        if (0 == nRXCount) {
            Log.i(TAG, "get StartKLineDiagnose 成功");
            if (ucRxData[3] == (byte) 0xc1) {
                Log.i(TAG, "get StartKLineDiagnose 成功 111");
            } else {
                Log.i(TAG, "get StartKLineDiagnose 失败111");
                return false;

            }
        } else {
            Log.e(TAG, "get StartKLineDiagnose 失败");
            return false;
        }


        // 开始诊断，请求；
        ucTxData[0] = (byte) 0x87;
        ucTxData[1] = (byte) 0x11;
        ucTxData[2] = (byte) 0xF0;
        ucTxData[3] = (byte) 0x83;

        ucTxData[4] = 0x03;
        ucTxData[5] = 0x00;
        ucTxData[6] = 0x50;
        ucTxData[7] = 0x00;
        ucTxData[8] = (byte) 0xFF;
        ucTxData[9] = 0x00;
        ucTxData[10] = 0x00;
        // Sums indexes 0 to 9 into index 10; the header's low digit 7 matches the seven bytes at
        // indexes 3 to 9, the same pattern as 0x82, 0x83 and 0x84 in the other frames.
        for (int i = 0; i < 10; i++) {
            ucTxData[10] += ucTxData[i];
        }

        nFuncRet = diagService.SendKLineDiagData(ucTxData, 11);
        if (nFuncRet == 0) {
            Log.i(TAG, "开始KLine诊断请求成功");
        } else {
            Log.i(TAG, "开始KLine诊断请求失败");
            return false;
        }

        // 开始诊断，接收；
        nRXCount = diagService.GetKLineDiagData(ucRxData, vResOut, TIME_OUT);
        if (nRXCount != 0) {
            Log.e(TAG, "RX 开始诊断应答失败");
            return false;
        } else {
            Log.i(TAG, "RX 开始诊断应答成功");
            // Expects 0xC3, the request byte 0x83 plus 0x40; only when both replies check out is
            // the session flag set below.
            if (ucRxData[3] == (byte) 0xc3) {
                Log.i(TAG, "get 开始诊断  成功 222");
            } else {
                Log.e(TAG, "get 开始诊断  失败222");
                return false;
            }
        }

        // Every read and ClearDtc returns early while this is false.
        m_bInitSuccess = true;

        return true;
    }

	@Override
	public boolean ExitService() {
		// Cleared before closing, so later reads refuse to use the link even if the close calls
		// fail; the method returns true whatever they report.
		m_bInitSuccess = false;
		if (diagService != null) {
			if (diagService.CloseCANBus() == 0) {
				Log.i("DiagService", "CloseCANBus 成功");
			} else {
				Log.e("DiagService", "CloseCANBus 错误");
			}
			if (diagService.StopKwpService() == 0) {
				Log.i("DiagService", "StopKwpService 成功");
			} else {
				Log.e("DiagService", "StopKwpService 错误");
			}
		}
		return true;
	}

	@Override
	public List<Ckv> ReadEcuId() {
		List<Ckv> list = new ArrayList<Ckv>();
		// Without a session the list comes back empty rather than with placeholder rows.
		if (!m_bInitSuccess) {
			return list;
		}
		int i = 0, k = 0;
		int nLID = 0;
		String sName;
		String sUnit;
		sName = "";
		sUnit = "";
		sName = sName + " " + sUnit;

		// 读取VIN码
		ucTxData[0] = (byte) 0x82;
		ucTxData[1] = (byte) 0x11;
		ucTxData[2] = (byte) 0xF0;
		ucTxData[3] = (byte) 0x21;
		ucTxData[4] = (byte) 0xB7;
		// 校验和
		ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
		// A failed send is only logged; the receive below still runs and its result decides the
		// VIN row.
		if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
			Log.i("DiagService", "读取VIN码命令 成功");
		} else {
			Log.i("DiagService", "读取VIN码命令 失败");
		}

		VciInterger nLength = new VciInterger();
		if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {
			Log.i("DiagService", "RX 读取VIN码命令  成功");
		} else {
			Log.i("DiagService", "RX 读取VIN码命令 失败");
			// Zeroing the service byte keeps a positive reply left in the shared buffer by an
			// earlier exchange from being decoded as this one.
			ucRxData[3] = 0;
		}
		if (ucRxData[3] == 0x61) {
			Log.i("DiagService", "get 读取VIN码命令  成功 111");
			m_RxEcuIdList[0].sContent = "";
			// Reply layout: three header bytes, service byte, identifier echo at index 4, data
			// from index 5, checksum last, so data length is total minus 6; a 10-byte reply yields
			// the four characters at indexes 5 to 8, and a failed read yields none.
			for (k = 0; k < rxDataLength(nLength) - 6; k++) {
				m_RxEcuIdList[0].sContent = m_RxEcuIdList[0].sContent + (char) ucRxData[k + 5];
			}

		} else {
			m_RxEcuIdList[0].sContent = "--";
			Log.i("DiagService", "get 读取VIN码命令  失败111");
		}
		list.add(new Ckv(m_RxEcuIdList[0].sName, m_RxEcuIdList[0].sContent, m_RxEcuIdList[0].sUnit));

		// Entries 1 onward use the identification request 0x1A with the entry's nLID, of which
		// only the low eight bits are sent.
		for (i = 1; i < nEcuIdListSize; i++) {
			nLID = m_RxEcuIdList[i].nLID;

			ucTxData[0] = (byte) 0x82;
			ucTxData[1] = (byte) 0x11;
			ucTxData[2] = (byte) 0xF0;
			ucTxData[3] = (byte) 0x1A;
			ucTxData[4] = (byte) (nLID & 0xFF);
			ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);

			if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
				Log.i("DiagService", "读取ECU ID命令 成功");
			} else {
				Log.i("DiagService", "读取ECU ID命令 失败");
			}

			if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {
				Log.i("DiagService", "RX 读取ECU ID命令  成功");
			} else {
				Log.i("DiagService", "RX 读取ECU ID命令 失败");
				ucRxData[3] = 0;
			}


			String sOut = "ECU ID RX -> ";
			for (int m = 0; m < rxDataLength(nLength); m++) {
				sOut += String.format("%02X ", ucRxData[m]);
			}
			Log.e("DiagService", sOut);

			// 0x5A is the request byte 0x1A plus 0x40.
			if (0x5A == ucRxData[3])
			{
				int nLength2 = rxDataLength(nLength) - 6;
				m_RxEcuIdList[i].sContent = "";
				if (1 == m_RxEcuIdList[i].nDataType) {
					for (k = 0; k < nLength2; k++) {
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) ucRxData[k + 5];
					}
					Log.e("DiagService", "aa " + String.valueOf(nLength2) + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
				} else {
					// Non-text entries show each data byte as unsigned decimal padded to two
					// digits, so bytes 0x0C 0x05 become "1205"; values above 99 take three digits.
					for (k = 0; k < nLength2; k++) {
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02d", ucRxData[k + 5] & 0xff);
					}
				}
			} else if (0x7F == ucRxData[4]) {
				// Both non-positive branches store "--" and differ only in the log text.
				m_RxEcuIdList[i].sContent = "--";
				Log.e("DiagService", "bb " + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
			} else {
				m_RxEcuIdList[i].sContent = "--";
				Log.e("DiagService", "cc " + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
			}
			// One row is added per entry whether or not its read worked, so after init the list
			// has nEcuIdListSize rows: the VIN plus six.
			list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
		}
		return list;
	} // ReadEcuId End

	@Override
	public List<CDtc> ReadDtc() {

		List<CDtc> map = new ArrayList<CDtc>();
		int i = 0, j = 0;

		// Unlike ReadEcuId, each error path returns a single explanatory row instead of an empty
		// list.
		if (!m_bInitSuccess) {
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			map.add(dtc);
			return map;
		} else {

			int nTotalDtcCnt;
			nTotalDtcCnt = 0;

			// Header low digit 4 matches the four bytes at indexes 3 to 6; the checksum goes at
			// index 7.
			ucTxData[0] = (byte) 0x84;
			ucTxData[1] = (byte) 0x11;
			ucTxData[2] = (byte) 0xF0;
			ucTxData[3] = (byte) 0x18;
			ucTxData[4] = (byte) 0x00; // 状态掩码
			ucTxData[5] = (byte) 0xFF; // group高字节
			ucTxData[6] = (byte) 0x00; // group低字节
			ucTxData[7] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]
					+ ucTxData[6]);

			if (diagService.SendKLineDiagData(ucTxData, 8) == 0) {
			} else {
				Log.i("DiagService", "TX ReadData 失败");
				CDtc dtc = new CDtc();
				dtc.sDtcName = "发送错误";
				dtc.sDtcDes = "SendKDiagData Error";
				dtc.sAdviceDes = "请检查线路";
				map.add(dtc);
				return map;
			}

			VciInterger nLength = new VciInterger();
			if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {
				// 0x58 is 0x18 plus 0x40; index 4 holds the code count and each code takes three
				// bytes starting at index 5.
				if (0x58 == ucRxData[3]) {
					nTotalDtcCnt = ucRxData[4]; // 获取dtc的数量
					// 已识别出的非零故障码个数
					int nRxDtcCnt = 0;
					// Stops at the reported count, at the 476-entry table size, or when the second
					// byte of the next code would lie past the buffer.
					for (i = 0; i < nTotalDtcCnt && i < m_RxDtcList.length && 6 + i * 3 < ucRxData.length; i++) {
						// 故障码描述：
						CDtc dtcInfo = new CDtc();
						// nRxDtcCnt never exceeds i, so the slot written below at nRxDtcCnt was
						// already allocated on this or an earlier pass.
						m_RxDtcList[i] = new CDtc();
						// The top two bits of the first byte are masked off: bytes 0x41 0x23 give
						// 0x0123, shown below as "P0123"; the third byte of each group is not
						// read.
						int nDtc = ((ucRxData[5 + i * 3] & 0x3F) & 0xff) * 0x100
								+ (ucRxData[6 + i * 3] & 0xff);
						String.format("%d     %d      %d", ucRxData[5 + i * 3 - 3], ucRxData[5 + i * 3 - 2], nDtc);
						// Zero codes are skipped, so the list and nRxDtcCnt count only non-zero
						// codes.
						if (nDtc != 0) {
							boolean bAlready = false;
							// The first match in the system table wins; with no match the code
							// gets the unknown-fault name and "--" texts.
							for (j = 0; j < nDtcListSize; j++) {
								if (nDtc == m_TotalDtcList[j].nDtc)
								{
									bAlready = true;
									m_RxDtcList[nRxDtcCnt].nDtc = m_TotalDtcList[j].nDtc;
									m_RxDtcList[nRxDtcCnt].sDtcName = m_TotalDtcList[j].sDtcName;
									m_RxDtcList[nRxDtcCnt].sDtcDes = m_TotalDtcList[j].sDtcDes;
									m_RxDtcList[nRxDtcCnt].sAdviceDes = m_TotalDtcList[j].sAdviceDes;
									break;
								}
							}
							if (!bAlready) {
								m_RxDtcList[nRxDtcCnt].nDtc = nDtc;
								m_RxDtcList[nRxDtcCnt].sDtcName = "未知故障";
								m_RxDtcList[nRxDtcCnt].sDtcDes = "--";
								m_RxDtcList[nRxDtcCnt].sAdviceDes = "--";
							}
							// The description carries the formatted code, while name and advice
							// come from the table entry.
							String sDiagDtcInfo = String.format("P%04X", m_RxDtcList[nRxDtcCnt].nDtc);
							dtcInfo.sDtcName = m_RxDtcList[nRxDtcCnt].sDtcName;
							dtcInfo.sDtcDes = sDiagDtcInfo;
							dtcInfo.sAdviceDes = m_RxDtcList[nRxDtcCnt].sAdviceDes;
							map.add(dtcInfo);
							nRxDtcCnt++;
						}
					}
					return map;
				} else {// 错误的应答
					CDtc dtcinfo = new CDtc();
					dtcinfo.sDtcName = "读取错误";
					dtcinfo.sDtcDes = "错误的应答";
					dtcinfo.sAdviceDes = "请检查线路";
					map.add(dtcinfo);
					return map;
				}
			} else {
				CDtc dtcinfo = new CDtc();
				dtcinfo.sDtcName = "读取错误";
				dtcinfo.sDtcDes = "GetKDiagData Error";
				dtcinfo.sAdviceDes = "请检查线路";
				map.add(dtcinfo);
				return map;
			}
		}
	}// ReadDtc_End

	@Override
	public List<String> ReadDataTitle() {
		int i = 0;
		List<String> map = new ArrayList<String>();
		// One title per live-data entry, taken from its first sub-signal, so every entry needs
		// SubSigList[0]; the count follows the current array, including one given to
		// setM_RxMntSigList.
		for (i = 0; i < m_RxMntSigList.length; i++) {
			map.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		return map;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] rxMntSigList) {
		// A null argument is ignored and the current list stays.
		if (rxMntSigList != null) {
			m_RxMntSigList = rxMntSigList;
		}
	}

	@Override
	public List<Ckv> ReadData() {
		List<Ckv> list = new ArrayList<Ckv>();
		if (!m_bInitSuccess) {
			return list;
		}

		int i = 0;

		String sContent = "";

		int nLID = 0;

		int nBitPosition = 0;
		byte[] _utf8Data = new byte[255];

		// Only this line re-syncs the count with the current array. ReadDataTitle reads the
		// array length directly.
		nMntSigListSize = m_RxMntSigList.length;
		// Each entry is one 0x21 request carrying the low byte of its nLid; a failed send or
		// receive still adds a row with "--".
		for (i = 0; i < nMntSigListSize; i++) // get data
		{
			sContent = "--";
			nLID = m_RxMntSigList[i].nLid;
			ucTxData[0] = (byte) 0x82;
			ucTxData[1] = (byte) 0x11;
			ucTxData[2] = (byte) 0xF0;
			ucTxData[3] = (byte) 0x21;
			ucTxData[4] = (byte) (nLID & 0xFF);
			ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
			if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
				VciInterger nLength = new VciInterger();
				if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {

					// Decodes only a 0x61 reply (0x21 plus 0x40) whose data part, total minus 6,
					// holds at least the bytes the first sub-signal needs; otherwise sContent
					// keeps "--".
					if (0x61 == ucRxData[3] && rxDataLength(nLength) - 6 >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
						int nLength2 = rxDataLength(nLength) - 6;
						if (nLength2 < 0) {
							nLength2 = 0;
						}
						// Caps the copy at the 255-byte scratch array; copying from index 5 makes
						// bit offsets count from the first data byte.
						if (nLength2 > _utf8Data.length) {
							nLength2 = _utf8Data.length;
						}
						System.arraycopy(ucRxData, 5, _utf8Data, 0, nLength2);
						// BIT
						nBitPosition = m_RxMntSigList[i].SubSigList[0].nBitOffset;
						int nMoveBit = m_RxMntSigList[i].SubSigList[0].nBitLength;
						int iStartByte = nBitPosition / 8;
						// Worked example: offset 12, length 8 gives start byte 1, start bit 4 and
						// end byte (4+8+7)/8+1 = 3, so bytes 1 and 2 are read.
						int iEndByte = (nBitPosition % 8 + nMoveBit + 7) / 8 + iStartByte;
						int iStartBit = nBitPosition % 8;
						int start = 0;

						// 按大端拼接涉及的字节
						for (int ii = iStartByte; ii < iEndByte; ii++) {
							// Joins the bytes big-endian, first byte highest; for offset 0 and
							// length 16, start = byte0*256 + byte1.
							start += ((_utf8Data[ii] & 0xFF) << ((iEndByte - ii - 1) * 8));
						}
						// 生成位掩码
						int end = 0;
						iEndByte = iStartBit + nMoveBit;
						// Builds nMoveBit one-bits starting at iStartBit, counted from the least
						// significant end of the joined value; offset 12, length 8 gives 0xFF0,
						// and the value becomes (start & 0xFF0) >> 4.
						for (int ii = iStartBit; ii < iEndByte; ii++) {
							end += 0x1 << ii;
						}

						int iValue = (start & end) >> iStartBit;
						// Type 4 looks the raw value up for text and falls back to decimal; type 5
						// shows two hex digits, type 10 plain decimal.
						if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							String sEnumContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(iValue);
							if (sEnumContent == null)
								sEnumContent = String.format("%d", iValue);
							sContent = sEnumContent;

						} else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							sContent = String.format("%02X", iValue);
						} else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							sContent = String.format("%d", iValue);
						} else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 有符号16位
							iValue = ((short) (iValue & 0x0000FFFF));
							// Type 6 reads the low 16 bits as signed, so 0xFFFE becomes -2 before
							// factor and offset are applied.
							double dbTemp = iValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset; // 结果值
							sContent = String.format("%.2f", dbTemp);
						} else {
							// Any other type scales the raw unsigned value: raw 100, factor 0.1,
							// offset -40 gives "-30.00".
							double dbTemp = iValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset; // 结果值
							String sTemp = String.format("%.2f", dbTemp);// 小数数据的输出
							sContent = sTemp;
						}

					}
					// Stored on the signal, so callers of getM_RxMntSigList see the latest values.
					m_RxMntSigList[i].SubSigList[0].sContent = sContent;

				} else {
					m_RxMntSigList[i].SubSigList[0].sContent = "--";

				} // else/End
				list.add(
						new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
			} else {
				Log.i("DiagService", "TX ReadData 失败");
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				list.add(
						new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
			}

		} // get data

		return list;
	}// ReadData End

	@Override
	public boolean ClearDtc() {
		// Returns false before init without sending anything.
		if (!m_bInitSuccess) {
			return false;
		}
		// Header 0x83 covers the three bytes at indexes 3 to 5.
		ucTxData[0] = (byte) 0x83;
		ucTxData[1] = (byte) 0x11;
		ucTxData[2] = (byte) 0xF0;
		ucTxData[3] = (byte) 0x14;
		ucTxData[4] = (byte) 0xFF;
		ucTxData[5] = (byte) 0x00;
		ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);

		if (diagService.SendKLineDiagData(ucTxData, 7) == 0) {
		} else {
			Log.i("DiagService", "TX ReadData 失败");

			return false;
		}

		VciInterger nLength = new VciInterger();
		if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {
			// A 0x7F reply with 0x78 at index 5 gets exactly one more receive, which must carry
			// 0x54 (0x14 plus 0x40); any other 0x7F reply falls through to the final false.
			if (0x7F == ucRxData[3]) {
				// 0x78: ECU请求等待，再接收一次
				if (0x78 == ucRxData[5]) {
					if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {
						Log.i("DiagService", "ReadDtc GetCanDiagData Success");
						if (0x54 == ucRxData[3]) {
							return true;
						} else {
							Log.i("DiagService", "应答 错误1");
							return false;
						}

					} else {
						Log.e("DiagService", "ReadDtc GetCanDiagData Error");
					}

					return false;
				}

			} else { // 故障码清除的正确响应
				if (0x54 == ucRxData[3]) {
					return true;
				} else {
					Log.i("DiagService", "应答 错误2");
					return false;
				}
			}

		} else {
			Log.i("DiagService", "RX ReadData 失败");
			return false;
		}

		// Reached only by a 0x7F reply without 0x78 at index 5.
		return false;
	}

	@Override
	public void Exit() {
		// Disconnects only after InitServcie has set diagService; the link closed is the global
		// one.
		if (diagService == null)
			return;
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();

	}

	@Override
	public String ReadEcuCode() {
		// The same error text is returned for every failure, so callers tell it from a VIN only by
		// its content.
		if (!m_bInitSuccess) {
			return "读取ECU编码错误";
		}
		int k = 0;
		String sName = "读取ECU编码错误";
		String sContent = "";
		ucTxData[0] = (byte) 0x82;
		ucTxData[1] = (byte) 0x11;
		ucTxData[2] = (byte) 0xF0;
		ucTxData[3] = (byte) 0x21;
		ucTxData[4] = (byte) 0xB7;
		ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
		// Same request as the VIN read in ReadEcuId; a failed send is only logged.
		if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
			Log.i("DiagService", "读取VIN码命令 成功");
		} else {
			Log.i("DiagService", "读取VIN码命令 失败");
		}

		VciInterger nLength = new VciInterger();
		if (diagService.GetKLineDiagData(ucRxData, nLength, TIME_OUT) == 0) {
			Log.i("DiagService", "RX 读取VIN码命令  成功");
		} else {
			Log.i("DiagService", "RX 读取VIN码命令 失败");
			return sName;
		}
		if (ucRxData[3] == 0x61) {
			sContent = "";
			// Same layout as in ReadEcuId: characters from index 5, total length minus 6.
			for (k = 0; k < rxDataLength(nLength) - 6; k++) {
				sContent = sContent + (char) ucRxData[k + 5];
			}
			sName = sContent;
		}
		return sName;
	}

	@Override
	public String ReadEcuRunningTime() {
		return "此ECU不支持";
	}

	private int rxDataLength(VciInterger nLength) {
		// Clamps a negative count to 0 and caps it at the 1024-byte buffer, e.g. 2000 becomes
		// 1024, so loops reading index k+5 up to length minus 6 stay inside ucRxData.
		if (nLength.data < 0) {
			return 0;
		}
		return Math.min(nLength.data, ucRxData.length);
	}

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. Entry 0 is the VIN that ReadEcuId reads with 0x21 0xB7.
     */
    private void InitSetDiagData() {
        // Only the VIN entry gets a name, identifier and type here.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        m_RxEcuIdList[0].sName = "VIN码";
        m_RxEcuIdList[0].nLID = 0xB7;
        m_RxEcuIdList[0].nDataType = 1;
        // nMntSigListSize is still 80 at this point, matching the array length.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Both fault tables get distinct objects, so ReadDtc can compare and copy into them
        // without null checks.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }
}
