/*
 * Runs one engine control unit over CAN through the VCI diagnostic service. InitServcie stops any
 * running session, sets working mode 2, starts a session on the 0x7E0/0x7E8 identifiers and opens
 * the bus, then sets the flag every read and clear checks first. ReadEcuId and ReadData send one
 * request per table entry built in the constructor, ReadDtc sends one fault-code request, and
 * ClearDtc sends one clear request. Each request helper sends from ucTxData and waits on ucRxData,
 * so calls must run one at a time.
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

public class EcuJFECU18E extends Ecu {
	/**
	 * Sizes m_RxMntSigList when the object is built, which works because it is declared above that
	 * field; ReadData later overwrites it with the current array length.
	 */
	public int nMntSigListSize = 67;
	private boolean m_bInitSuccess = false;
	public byte[] ucTxData = new byte[260]; 		// 发送缓冲区
	public byte[] ucRxData = new byte[260]; 		// 接收缓冲区
	public byte[] ucRxDataBuff = new byte[260]; 	// 接收缓冲区转存地址
	public byte ucChan = 0;			// 通道索引号
	public byte ucIndex = 0;		// 指定通道初始化时用到的索引号
	public int nResult = 0;
	/**
	 * Response and request identifiers handed to StartKwpService: requests go out on 0x7E0 and
	 * replies are expected on 0x7E8.
	 */
	public int nRxID = 0x7E8;
	public int nTxID = 0x7E0;
	public byte ucSTMin = 0x14;
	public byte ucBSMax = 0x00;
	public boolean bService = false;
	VciInterger vciIndex = new VciInterger();		// 返回的通道索引，用于StartKwpService
	VciInterger vciRxResLen = new VciInterger();	// 接收到的响应长度
	VciInterger vciRxDataLen = new VciInterger();	// 接收到的数据长度
	
	// 发送数据长度
	public int nTxDataLen = 0;
    private CanLineConfig canConfig = new CanLineConfig();
    
	VciDiagProtocolService diagService = null;
	// 定义信号，ECU电脑板
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[19]; 
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	
	/**
	 * Lookup table for ReadDtc, whose inner loop scans a fixed 337 entries; keep both counts
	 * equal.
	 */
	private CDtc[] m_TotalDtcList = new CDtc[337];

	@Override
	public boolean InitServcie()  {
    	// Each call builds a fresh protocol object over the shared global VCI connection object.
    	diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		 
		// Any non-zero status from this or a later step returns false with m_bInitSuccess still
		// false, so every read keeps giving empty or error results.
		nResult = diagService.StopKwpService(); //停止诊断服务
		if (nResult != 0) {
			Log.v("InitServcie", "StopKwpService Error.");
			return false;
		}
		Log.v("InitServcie", "StopKwpService success.");

		// 设置工作模式
		nResult = diagService.SetWorkingMode((byte) 2);
		if (nResult != 0) {
			Log.v("InitServcie", "SetWorkingMode Error.");
			return false;
		}
		Log.v("InitServcie", "SetWorkingMode success.");
		
		//开启诊断服务
		nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIndex, ucSTMin, ucBSMax);
		if (nResult != 0) {
			Log.v("InitServcie", "StartKwpService Error.");
			return false;
		}
		Log.v("InitServcie", "StartKwpService success.");

        //初始化诊断板卡CAN
        if (ucChan == 0) {
            canConfig.baud_0 = (short) 0x80FA;
            canConfig.bt_0 = 0x00;
        } else if (1 == ucChan) {
            canConfig.baud_1 = (short) 0x80FA;
            canConfig.bt_1 = 0x00;
        } else if (4 == ucChan) {
            canConfig.baud_4 = (short) 0x80FA;
            canConfig.bt_4 = 0x00;
        } else {
            canConfig.baud_0 = (short) 0x80FA;
            canConfig.bt_0 = 0x00;
        }
        
        // If the bus fails to open, the session just started is stopped again so no session stays
        // open without a bus.
        nResult = diagService.OpenCANBus(canConfig);
        if (nResult != 0){
            Log.v("InitServcie", "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;
        }
		Log.v("InitServcie", "OpenCAnBus success.");
	    
		// ucIndex goes into every SendCanDiagData and GetCanDiagData call, and the flag set next
		// unlocks all requests.
		ucIndex = (byte)vciIndex.getData();
		m_bInitSuccess = true;
		return true;
	}
	
	@Override
	public boolean ExitService()  {
		// Can be called before InitServcie: without a protocol object it only clears the flag. The
		// bus is closed before the session stops, the reverse of the start order.
		if(null != diagService) {
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		m_bInitSuccess = false;
		return true;
	}

	@Override
	public List<Ckv> ReadEcuId()  {
		List<Ckv> data = new ArrayList<>();
		// Before a successful init the list is empty rather than filled with placeholders.
		if (!m_bInitSuccess) {
			return data;
		}
		for (int i = 0; i < 19; i++) {
			// Each entry is read with service 0x22 using its 16-bit nLID; a failed read still
			// yields a row with content "--", so an initialized unit always gives 19 rows.
			bService = DiagReadStoreData(m_RxEcuIdList[i].nLID, ucRxDataBuff, vciRxDataLen);
			if (!bService) {
				m_RxEcuIdList[i].sContent = "--" ;
				data.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit)) ;
			} else {
				m_RxEcuIdList[i].sContent = "";
				// Type 1 appends each byte as a character; type 3 appends two hex digits per byte,
				// so 0x1F 0xA0 gives "1FA0".
				if (1 ==  m_RxEcuIdList[i].nDataType) { //ASC字节数据
					for (int k = 0; k <vciRxDataLen.getData(); k++) {
						m_RxEcuIdList[i].sContent += (char)ucRxDataBuff[k];
					}
				} else if(3 ==  m_RxEcuIdList[i].nDataType) { //BCD字节数据
					for (int k = 0; k <vciRxDataLen.getData(); k++) {
						m_RxEcuIdList[i].sContent += String.format("%02X", ucRxDataBuff[k]) ;
					}
				} else if(4 == m_RxEcuIdList[i].nDataType) {
					// Type 4 uses only the first two bytes, high byte first: 0x01 0x2C gives 256 +
					// 44 = 300, whatever the reply length.
					int nDataContent = (ucRxDataBuff[0] & 0xff) << 8;
					nDataContent += ucRxDataBuff[1] & 0xff;
					m_RxEcuIdList[i].sContent = String.format("%d", nDataContent);
				}
				else { 
					//BIN字节数据或其他未知类型
					for (int k = 0; k <vciRxDataLen.getData(); k++) {
						// Each byte prints as unsigned decimal with at least two digits, so 0x05
						// gives "05" but 0xC8 gives "200".
						m_RxEcuIdList[i].sContent += String.format("%02d", ucRxDataBuff[k] & 0xFF) ;
					}
				}
				data.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit)) ;
			}
		}
		return data;
	}

	@Override
	public List<CDtc> ReadDtc() {
		List<CDtc> data = new ArrayList<>();
		// Filled by DiagReadDTC; afterwards vciRxDataLen holds how many leading entries are valid.
		int[] m_RxDtcList = new int[0xff];
		byte[] m_RxDtcStatusList = new byte[0xff];
		if (!m_bInitSuccess) {
			// Unlike the other reads, a failure here is reported as one error row instead of an
			// empty list.
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			data.add(dtc);
			return data;
		}
		bService = DiagReadDTC(m_RxDtcList, m_RxDtcStatusList, vciRxDataLen);
		if (!bService) {
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "读取DTC服务错误";
			data.add(dtc);
			return data;
		} else {
			// A reply shorter than six bytes gives a negative count, and this loop then adds
			// nothing.
			for (int i = 0; i < vciRxDataLen.getData(); i++) {
				int sign = 0;
				CDtc dtc = new CDtc();
				for (int k = 0; k < 337; k++) {
					// The first table entry with an equal code wins; a code with no match becomes
					// an unknown-fault row.
					if (m_RxDtcList[i] == m_TotalDtcList[k].nDtc) {
						sign = 1;
						dtc.sDtcName = m_TotalDtcList[k].sDtcName;
						// The 24-bit code prints as six hex digits after P, so 0x012345 gives
						// "P012345".
						dtc.sDtcDes = String.format("P%06X", m_RxDtcList[i]);
						dtc.sAdviceDes = m_TotalDtcList[k].sAdviceDes;
						break;
					}
				}
				if (1 != sign) {
					dtc.sDtcName = "未知故障";
					dtc.sDtcDes = String.format("P%06X", m_RxDtcList[i]);
					dtc.sAdviceDes = "--";
				}
				data.add(dtc);
			}
		}
		return data;
	}

	@Override
	public List<String> ReadDataTitle() {
		List<String> data = new ArrayList<>();

		for (int i = 0; i < m_RxMntSigList.length; i++) {
			// Titles come only from each signal's first sub-signal, in table order, matching the
			// row order of ReadData.
			data.add(m_RxMntSigList[i].SubSigList[0].sName);
		}

		return data;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null argument is ignored and the current list kept; ReadData reads the length afresh,
		// so a list of another size is accepted.
		if (null != m_RxMntSigList)
			this.m_RxMntSigList = m_RxMntSigList;
	}

	@Override
	public List<Ckv> ReadData() {

		List<Ckv> data = new ArrayList<>();
		if (!m_bInitSuccess)
		{
			return data;
		}
		nMntSigListSize = m_RxMntSigList.length;
		for (int i = 0; i < nMntSigListSize; i++) {
			// Each signal is requested with service 0x21 and its one-byte nLid; a failed request,
			// or a reply shorter than the sub-signal needs, gives "--" instead of decoding.
			bService = DiagReadEcuData(m_RxMntSigList[i].nLid, ucRxDataBuff, vciRxDataLen);
			if (!bService || vciRxDataLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
				m_RxMntSigList[i].SubSigList[0].sContent = "--" ;
				data.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent,
						m_RxMntSigList[i].SubSigList[0].sUnit)) ;
			} else {
				int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
				int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
				int nByteIndex = nBitOffset / 8;
				// Worked case: nBitOffset 12 and nBitLength 10 give nByteIndex 1, nBitIndex 4 and
				// end (4 + 10 + 7) / 8 + 1 = 3, so bytes 1 and 2 are used.
				int nByteIndexEnd = (nBitOffset % 8 + nBitLength + 7) / 8 + nByteIndex; // 结束字节索引，位长向上取整
				int nBitIndex = nBitOffset % 8;	// 字节内起始位
				int nBitValue = 0;	// 存储具体比特测值
				int nData = 0;
				String sData = "";
				// 低字节在前拼接字节数据
				if (16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
					for(int k = nByteIndex; k < nByteIndexEnd; k++) {
						// Type 16 puts the first byte lowest: bytes 0xAB 0xCD give 0xCDAB.
						nData += (ucRxDataBuff[k] & 0xff) << (k - nByteIndex) * 8;
					}
				} else {
					// 高字节在前拼接字节数据
					for(int k = nByteIndex; k < nByteIndexEnd; k++) {
						// Other types put the first byte highest: bytes 0xAB 0xCD give 0xABCD.
						nData += (ucRxDataBuff[k] & 0xff) << (nByteIndexEnd - k - 1) * 8;
					}
				}

				// The mask covers nBitLength bits from nBitIndex upward; in the case above that is
				// bits 4 to 13, 0x3FF0, so 0xABCD yields 0x2BC0 >> 4 = 700.
				int nBitFlag = 0;
				for(int k = nBitIndex; k < nBitIndex + nBitLength; k++) {
					nBitFlag += (1 << k);	// 生成位掩码
				}
				nBitValue = (nData & nBitFlag) >> nBitIndex;
	
				// 开始填充数据
				if(4 == m_RxMntSigList[i].SubSigList[0].nDataType) { 		//数据枚举型
					// When the lookup yields null the raw value is shown in decimal.
					sData = m_RxMntSigList[i].SubSigList[0].enumValue.get(nBitValue);
					if (null == sData) {
						sData = String.format("%d", nBitValue);
					}
				} else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType){ 	// 8位十六进制
					sData = String.format("%08X", nBitValue);
				} else if(11 == m_RxMntSigList[i].SubSigList[0].nDataType) { 	// BYTE，2位十六进制
					sData = String.format("%02X", nBitValue);
				} else if(12 == m_RxMntSigList[i].SubSigList[0].nDataType){ 	// WORD
					sData = String.format("%04X", nBitValue); 	// 转换为4位十六进制
				} else {
					if(7 == m_RxMntSigList[i].SubSigList[0].nDataType){		// 有符号BYTE
						// Only the low 8 bits are taken, as a signed value: 0xF0 becomes -16
						// before factor and offset apply.
						byte temp = (byte)(nBitValue&0xff);
						sData = String.format("%.2f", temp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
					} else {
						if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) { 	// 有符号WORD，数据转换为short
							// The low 16 bits are taken as signed: 0xFF38 becomes -200.
							short temp = (short)(nBitValue&0xffff);
							sData = String.format("%.2f", temp * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
						} else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) { 	// 直接输出整数值
							sData = String.format("%d", nBitValue);
						} else {
							// Remaining types scale the unsigned value: 700 with factor 0.1 and
							// offset -40 prints "30.00".
							sData = String.format("%.2f", nBitValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
						}
					}
				}
				
				// The text is also kept on the sub-signal, so the array from getM_RxMntSigList
				// shows the last reading.
				m_RxMntSigList[i].SubSigList[0].sContent = sData ;
				data.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent, 
						m_RxMntSigList[i].SubSigList[0].sUnit));
			}
		}
		return data;
	}

	@Override
	public String ReadEcuCode() {
		// Fixed text; no request is sent.
		return "此ECU不支持";
	}

	@Override
	public String ReadEcuRunningTime() {
		return "此ECU不支持";
	}
	
	@Override
	public boolean ClearDtc() {
		if (!m_bInitSuccess) {
			return false;
		} else {
			// Only a positive reply to the clear request counts as success.
			bService = DiagClearDTC();
			if (!bService) {
				return false;
			}
		}
		return true;
	}
 
	@Override
	public void Exit() {
		// Nothing is closed when InitServcie never built the protocol object. The Bluetooth link
		// is dropped without stopping the session or bus; ExitService does that part.
		if (null == diagService) {
			return;
		}
		//关闭连接
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
	
    /**
     * Sends service 0x1A with the low byte of nLID; the positive reply starts with 0x5A and the
     * echoed identifier, so data begins at offset 2 and its length is the reply length minus 2.
     */
    private boolean DiagReadECUID(int nLID, byte[] ucDataBuff, VciInterger nRxLength) {
        if (!m_bInitSuccess) {
            return false;
        }
        //发送报文
        ucTxData[0] = 0x1A;
        ucTxData[1] = (byte) (nLID & 0xff);

        nTxDataLen = 2;
    	nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen); 
        if (0 != nResult) {
            Log.v("DiagReadECUID", "SendCanDiagData Error.");
            return false;
        } else {
            //接收报文
            while (true) {
    			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);   
                if (0 != nResult) {
                    Log.v("DiagReadECUID", "GetCanDiagData Error.");
                    return false;
                } else {
                    // A first byte of request plus 0x40 marks success; a negative reply 0x7F with
                    // code 0x78, response pending, means wait 50 ms and receive again, repeating
                    // until another answer or a receive error, with no count limit.
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        nRxLength.setData(vciRxResLen.getData() - 2);
                        System.arraycopy(ucRxData, 2, ucDataBuff, 0, nRxLength.getData());
                        return true;
                    } else if (0x7f == ucRxData[0] && 0x78 == ucRxData[2]) {
                        // 响应挂起，等待后继续接收
                        SystemClock.sleep(50);
                    } else {
                        Log.v("DiagReadECUID", "Unknow response.");
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Sends 0x22 then nLID high byte and low byte, so 0xF802 sends 22 F8 02; the positive reply
     * 0x62 echoes both identifier bytes, so data starts at offset 3.
     */
    private boolean DiagReadStoreData(int nLID, byte[] ucDataBuff, VciInterger nRxLength)  {
        if (!m_bInitSuccess) {
            return false;
        }
        //发送报文
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) (((nLID & 0xff00) >> 8) & 0xff);
        ucTxData[2] =  (byte) (nLID & 0xff);

        nTxDataLen = 3;
    	nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);   
        if (0 != nResult) {
            Log.v("Diag_ReadStoreData", "SendCanDiagData Error.");
            return false;
        } else {
            //接收报文
            while (true) {
            	nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (0 != nResult) {
                    Log.v("Diag_ReadStoreData", "GetCanDiagData Error.");
                    return false;
                } else {
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        nRxLength.setData(vciRxResLen.getData() - 3);
                        System.arraycopy(ucRxData, 3, ucDataBuff, 0, nRxLength.getData());
                        return true;
                    } else if (127 == ucRxData[0] && 0x78 == ucRxData[2]) {
                    	SystemClock.sleep(50);
                    } else {
                        Log.v("Diag_ReadStoreData", "Unknow response.");
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Sends 0x21 with the low byte of nLID; the reply 0x61 echoes one identifier byte, so data
     * starts at offset 2.
     */
    private boolean DiagReadEcuData(int nLID, byte[] ucDataBuff, VciInterger nRxLength) {
        if (!m_bInitSuccess) {
            return false;
        }
        //发送报文
        ucTxData[0] = 0x21;
        ucTxData[1] = (byte) (nLID & 0xff);

        nTxDataLen = 2;
    	nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);   
        if (0 != nResult) {
            Log.v("DiagReadEcuData", "SendCanDiagData Error.");
            return false;
        } else {
            //接收报文
            while (true) {
            	nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (0 != nResult) {
                    Log.v("DiagReadEcuData", "GetCanDiagData Error.");
                    return false;
                } else {
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        nRxLength.setData(vciRxResLen.getData() - 2);
                        System.arraycopy(ucRxData, 2, ucDataBuff, 0, nRxLength.getData());
                        return true;
                    } else if (0x7f == ucRxData[0] && 0x78 == ucRxData[2]) {
                    	SystemClock.sleep(50);
                    } else {
                        Log.v("DiagReadEcuData", "Unknow response.");
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Requests fault codes with 0x19, sub-function 0x42 and the bytes 0x33 FF FF; codes and status
     * bytes land in the caller's arrays and their count in nRxDTCNumberList.
     */
    private boolean DiagReadDTC( int[] nRxDTCList, byte[] nRxDTCStatusList, VciInterger nRxDTCNumberList) {
        if (!m_bInitSuccess) {
            return false;
        }
        //发送报文
        ucTxData[0] = 0x19;
        ucTxData[1] = 0x42;
        ucTxData[2] = 0x33;
        ucTxData[3] = (byte) 0xff;
        ucTxData[4] = (byte) 0xff;

        nTxDataLen = 5;
        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);  
        if (0 != nResult) {
            Log.v("DiagReadDTC", "SendCanDiagData Error.");
            return false;
        } else {
            //接收报文
            while (true) {
            	nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (0 != nResult) {
                    Log.v("DiagReadDTC", "GetCanDiagData Error.");
                    return false;
                } else {
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        // 每条故障码记录5字节，从第6字节开始
                        nRxDTCNumberList.setData((vciRxResLen.getData() - 6) / 5);
                        for (int i = 0; i < nRxDTCNumberList.getData(); i++) {
                            // Record i starts at 6 + 5i: its first byte is skipped, the next three
                            // form the code high byte first, and the fifth is the status. A
                            // 16-byte reply gives (16 - 6) / 5 = 2 records; bytes left over by the
                            // division are ignored.
                            nRxDTCList[i] = (ucRxData[6 + i * 5 + 1] & 0xff) * 256 * 256 + (ucRxData[6 + i * 5 + 2] & 0xff) * 256 + (ucRxData[6 + i * 5 + 3] & 0xff);
                            nRxDTCStatusList[i] = (byte) (ucRxData[6 + i * 5 + 4] & 0xff);
                        }
                        return true;
                    } else if (0x7f == ucRxData[0] && 0x78 == ucRxData[2]) {
                    	SystemClock.sleep(50);
                    } else {
                        Log.v("DiagReadDTC", "Unknow response.");
                        return false;
                    }
                }
            }
        }


    }

     /**
      * Sends 0x14 with group FF FF FF, the all-groups value in the diagnostic standard; success
      * needs only the 0x54 reply, and no payload is read.
      */
     private boolean DiagClearDTC()  {
        if (!m_bInitSuccess) {
            return false;
        }
        //发送报文
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xff;
        ucTxData[2] = (byte) 0xff;
        ucTxData[3] = (byte) 0xff;

        nTxDataLen = 4;
    	nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);  
        if (0 != nResult) {
            Log.v("DiagClearDTC", "SendCanDiagData Error.");
            return false;
        } else {
            //接收报文
            while (true) {
            	nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (0 != nResult) {
                    Log.v("DiagClearDTC", "GetCanDiagData Error.");
                    return false;
                } else {
                    if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                        return true;
                    } else if (0x7f == ucRxData[0] && 0x78 == ucRxData[2]) {
                    	SystemClock.sleep(50);
                    } else {
                        Log.v("DiagClearDTC", "Unknow response.");
                        return false;
                    }
                }
            }
        }
    }   

	/**
	 * Only builds the tables; no bus traffic happens until InitServcie.
	 */
	public EcuJFECU18E() {
		InitSetDiagData();
	}

	/**
	 * 初始化诊断数据
	 * The identification, live-data and fault-code tables of this ECU are not in this source:
	 * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
	 * run and give one row per entry. The identification entries are those of its sibling
	 * EcuJF18M (EIN, VIN, CALID, CVN as BCD, the reference torque as type 4).
	 */
	private void InitSetDiagData() {
		for (int i = 0; i < m_RxEcuIdList.length; i++) {
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}
		// Only entries 0 to 4 get a name, identifier and type here; the rest keep what a new
		// CDiagEcuIdSignal holds.
		m_RxEcuIdList[0].sName = "EIN";
		m_RxEcuIdList[0].nLID = 0x87;
		m_RxEcuIdList[0].nDataType = 1;
		m_RxEcuIdList[1].sName = "VIN";
		m_RxEcuIdList[1].nLID = 0xF802;
		m_RxEcuIdList[1].nDataType = 1;
		m_RxEcuIdList[2].sName = "CALID";
		m_RxEcuIdList[2].nLID = 0xF804;
		m_RxEcuIdList[2].nDataType = 1;
		m_RxEcuIdList[3].sName = "CVN";
		m_RxEcuIdList[3].nLID = 0xF806;
		m_RxEcuIdList[3].nDataType = 3;
		m_RxEcuIdList[4].sName = "参考扭矩";
		m_RxEcuIdList[4].nLID = 0xF463;
		m_RxEcuIdList[4].nDataType = 4;
		// nMntSigListSize still holds 67 here, the same as the array length.
		for (int i = 0; i < nMntSigListSize; i++) {
			m_RxMntSigList[i] = new CDiagMntSignal();
			m_RxMntSigList[i].nSubSigCnt = 1;
		}
		for (int i = 0; i < m_TotalDtcList.length; i++) {
			m_TotalDtcList[i] = new CDtc();
		}
	}
}
