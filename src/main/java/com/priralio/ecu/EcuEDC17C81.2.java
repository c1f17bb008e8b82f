package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EcuEDC17C81 extends Ecu {

	public byte[] ucTxData = new byte[1024];

	public int nRxMntSigCnt = 0;

	public int nMntSigListSize = 115;

	private boolean m_bInitSuccess = false;

	public byte[] ucRxData = new byte[1024];

	private Map<String, String> parseData() {
		// 存放键值对数据
		Map<String, String> keyValuePairs = new LinkedHashMap<String, String>();

		// 计算有效数据的长度
		int datalength = (0x00FF & (ucRxData[4])) * 256 + (0x00FF & (ucRxData[5]));
		// The length comes from bytes 4 and 5, big-endian. It is capped so that copying from
		// offset 6 never runs past ucRxData.
		datalength = Math.min(datalength, ucRxData.length - 6);
		// 存放有效数据
		byte[] validData = new byte[datalength];
		System.arraycopy(ucRxData, 6, validData, 0, datalength);
		// 待请求数据的起始位置
		int index = 0;
		// 数据相对响应首字节的偏移
		int numgroup = ucTxData[1] + 1;
		int endindex = 0;
		// 循环遍历信号并提取
		for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
			// 获取单个信号的数据实体类
			CDiagMntSignal readSig = entry.getValue();
			// 获取最后一个子单元的数据
			CDiagMntSubSignal submessage = readSig.SubSigList[readSig.nSubSigCnt - 1];
			// The byte count is the end bit of the last sub-signal divided by 8 and truncated. For
			// example, offset 8 plus length 8 gives 2 bytes.
			int length = submessage.nBitOffset + submessage.nBitLength;
			// 获取偏移量和长度的字节数
			int len = length / 8;
			// 检测是否取完全部数据
			if (index < datalength) {
				// 判断数据是否正确
				if ((ucTxData[0] + 0x40) == validData[index]) {
					// 正地响应，继续求和
					endindex = index + len + numgroup;
					int sum = 0;
					for (int i = index + numgroup; i < endindex && i < datalength; i++) {
						// The bytes are summed big-endian. For example, 0x01 0x2C gives 300.
						sum += (0x00FF & (validData[i])) * Math.pow(256, endindex - i - 1);
					}
					// 求物理值
					switch (readSig.SubSigList[0].nDataType) {
					// 保留一位小数
					case 0:
						keyValuePairs.put(readSig.SubSigList[0].sName,
								String.format("%.1f",
										sum * readSig.SubSigList[0].dbLinearFactor
												+ readSig.SubSigList[0].dbLinearOffset)
										+ readSig.SubSigList[0].sUnit);
						break;
					// 保留两位小数
					case 3:
						keyValuePairs.put(readSig.SubSigList[0].sName,
								String.format("%.2f",
										sum * readSig.SubSigList[0].dbLinearFactor
												+ readSig.SubSigList[0].dbLinearOffset)
										+ readSig.SubSigList[0].sUnit);
						break;
					// 枚举型
					case 4:
						// 获取键值对
						Map<Integer, String> enumValues = readSig.SubSigList[0].enumValue;
						// A scaled value that is not whole is truncated toward zero before the
						// lookup.
						int enumkey = (int) (sum * readSig.SubSigList[0].dbLinearFactor + readSig.SubSigList[0].dbLinearOffset);
						if (enumValues.containsKey(enumkey)) {
							keyValuePairs.put(readSig.SubSigList[0].sName, enumValues.get(enumkey));
						} else {
							keyValuePairs.put(readSig.SubSigList[0].sName, "未知状态");
						}
						break;
					// 十六进制
					case 5:
						String string = String.format("%02X", sum);
						String str = string + readSig.SubSigList[0].sUnit;
						keyValuePairs.put(readSig.SubSigList[0].sName, str);
						break;
					default:
						break;
					}
				} else {
					// 负地响应
					index = index + 3;
					keyValuePairs.put(readSig.SubSigList[0].sName, "--");
					endindex = index;
				}
			}
			// Once index reaches datalength, endindex stops changing and the remaining signals get
			// no entry.
			index = endindex;
		}
		return keyValuePairs;
	}

	/**
	 * ReadData dereferences every element, so each slot must hold a signal.
	 */
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	private CDtc[] m_TotalDtcList = new CDtc[789];
	public CDtc[] m_RxDtcList = new CDtc[789];

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null argument is ignored and the previous list is kept.
		if (m_RxMntSigList != null) {
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}

	public int nChan = 0;

	public VciInterger nIndex = new VciInterger();
	VciDiagProtocolService diagService = null;

	@Override
	public List<Ckv> ReadData() {
		List<Ckv> ckvs = new ArrayList<>();
		int nPos;
		int nLen;
		VciInterger nRxLen;
		int nLid;
		byte[] pTempBuff = new byte[255];

		// 未初始化时直接返回空列表
		if (!m_bInitSuccess) {
			return ckvs;
		}
		// The length is read from the current array because the setter may have replaced it.
		nMntSigListSize = m_RxMntSigList.length;
		// 获得数据的解码格式和内容
		int nReqSigCnt = nMntSigListSize;
		nRxMntSigCnt = nReqSigCnt;
		for (int i = 0; i < nReqSigCnt; i++) {
			// 获取数据id
			nLid = m_RxMntSigList[i].nLid;
			// 构造报文：存储在发送缓存ucTxData中
			ucTxData[0] = 0x22;
			// The 16-bit id is sent high byte first after service 0x22.
			ucTxData[1] = (byte) ((nLid & 0xFF00) >> 8);
			ucTxData[2] = (byte) (nLid & 0x00FF);
			// 发送
			if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
				Log.i("DiagService", "ReadData SendCanDiagData Success.");
				// 接收
				nRxLen = new VciInterger();
				if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxLen,
						TIME_OUT) == 0) {
					Log.i("DiagService", "ReadData GetCanDiagData Success");

					// 日志记录报文信息
					String sLogData = "ECU DATA RX -> ";
					int nRxAvail = Math.max(0, Math.min(nRxLen.data, ucRxData.length));
					for (int j = 0; j < nRxAvail; ++j)
						sLogData += String.format("%02X ", ucRxData[j]);
					Log.e("DiagService", String.format("LID - %02X -", nLid) + sLogData);

					// The reply starts with 3 header bytes (response code and the two id bytes),
					// so only the rest is copied. The length is clamped to 0..255 so arraycopy
					// stays inside both buffers.
					nLen = Math.max(0, Math.min(nRxAvail - 3, pTempBuff.length));
					// 正地响应，解码数据
					if (0x62 == ucRxData[0]) {
						// 正地响应数据
						System.arraycopy(ucRxData, 3, pTempBuff, 0, nLen);
						int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
						int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
						// The field is located in the merged value by bit offset and bit length.
						// For example, offset 0 and length 16 read bytes 0 and 1 as 0x12 0x34,
						// giving 0x1234 with mask 0xFFFF and no shift.
						nPos = nBitOffset/8;
						int nBufLen = nPos + (nBitLength + 7)/8;
						// 余数
						int remedata = nBitOffset%8;
						// 数组合并
						int nByteData = 0x000000;
						for (; nPos < nBufLen; nPos++) {
							nByteData += ((0x000000FF & pTempBuff[nPos]))
									<< ((nBufLen - nPos - 1) * 8);
						}
						// 构造位掩码后移位取值
						int sum = 0;
						// The mask sets bits remedata through remedata + nBitLength - 1, counted
						// from the least significant bit of the merged value.
						for (int j = remedata; j < remedata + nBitLength; j++) {
							sum += 1 << j;
						}
						nByteData = (nByteData & sum) >> remedata;
						String sTemp;
						// 枚举型
						if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 获取键值对
							Map enumValues = m_RxMntSigList[i].SubSigList[0].enumValue;
							// A value with no enum text is shown as a plain decimal number.
							if (enumValues.get(nByteData) == null) {
								sTemp = String.format("%d", nByteData);
							} else {
								sTemp = (String) enumValues.get(nByteData);
							}
						} else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 数据流类型
							sTemp = String.format("%08X", nByteData);
						}
						// 十六进制
						else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 十六进制类型
							sTemp = String.format("%04X", nByteData);
						}
						// 16进制
						else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 十六进制类型
							sTemp = String.format("%02X", nByteData);
						}
						// 普通类型
						else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 十进制类型
							sTemp = String.format("%d", nByteData);
						} else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
							// 有符号数据
							int g_wPara = (short) (nByteData & 0x0000FFFF);
							// Only the low 16 bits are used and are read as signed before scaling.
							// For example, 0xFFFE becomes -2.
							double wData = g_wPara * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
							sTemp = String.format("%.2f", wData);
						} else {
							// 普通数据
							double wData = nByteData * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
							sTemp = String.format("%.2f", wData);
						}

						// 将获取的数据的文本加入显示列表sContent中
						m_RxMntSigList[i].SubSigList[0].sContent = sTemp;
					}
					// 负地响应
					else if (0x7F == ucRxData[0]) {
						m_RxMntSigList[i].SubSigList[0].sContent = "--";
					} else {
						// 其他响应
						m_RxMntSigList[i].SubSigList[0].sContent = "--";
					}
					ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
							m_RxMntSigList[i].SubSigList[0].sContent,
							m_RxMntSigList[i].SubSigList[0].sUnit));
				} else {
					Log.e("DiagService",
							"ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
					// 当获取超时，设置数值显示"--"
					m_RxMntSigList[i].SubSigList[0].sContent = "--";
					ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
							m_RxMntSigList[i].SubSigList[0].sContent,
							m_RxMntSigList[i].SubSigList[0].sUnit));
				}
			} else {
				Log.e("DiagService", "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
				// 设置数值显示"--"
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				ckvs.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent,
						m_RxMntSigList[i].SubSigList[0].sUnit));
			}
		}
		return ckvs;
	}

	@Override
	public synchronized List<CDtc> ReadDtc() {
		// 故障保存列表
		List<CDtc> dtcs = new ArrayList<>();
		// 数据初始化判断故障读取
		if (!m_bInitSuccess) {
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			dtcs.add(dtc);

			return dtcs;
		}

		// 接收数据长度定义
		VciInterger nRxLen;

		while (true) {
			// 响应挂起时重新请求
			ucTxData[0] = 0x19; // 读故障信息
			ucTxData[1] = (byte) 0x02;
			ucTxData[2] = (byte) 0x0C;
			// 发送报文
			if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
				Log.i("DiagService", "ReadDtc SendCanDiagData Success.");
				// 接收报文
				nRxLen = new VciInterger();
				if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxLen,
						TIME_OUT) == 0) {
					Log.i("DiagService", "ReadDtc GetCanDiagData Success");
					// 正地响应，解码数据
					if (0x59 == ucRxData[0]) {
						// 有故障
						int nFaultCount = (Math.min(nRxLen.getData(), ucRxData.length) - 3) / 4;
						nFaultCount = Math.min(nFaultCount, m_RxDtcList.length);
						int len = 0;
						for (int j = 0; j < nFaultCount; j++) {
							// 解码故障码
							CDtc faultName = new CDtc();
							int nDtc = (int) ((ucRxData[j * 4 + 3 + 0] & 0x000000FF) * 256 * 256
									+ (ucRxData[j * 4 + 3 + 1] & 0x000000FF) * 256
									+ (ucRxData[j * 4 + 3 + 2] & 0x000000FF));
							// 解码故障状态
							int nStatus = (int) (ucRxData[j * 4 + 3 + 3] & 0x000000FF);
							// A zero code is skipped, so len counts only the entries actually
							// stored in m_RxDtcList.
							if (nDtc != 0) {
								boolean bFind = false;
								// Every one of the 789 entries in m_TotalDtcList is dereferenced,
								// so all of them must be filled before this runs.
								for (int k = 0; k < 789; k++) {
									// 查找所有支持故障码信息列表
									if (nDtc == m_TotalDtcList[k].nDtc) {
										// 将故障码信息保存到RxFaultList
										m_RxDtcList[len].nDtc = m_TotalDtcList[k].nDtc;
										m_RxDtcList[len].sDtcName = m_TotalDtcList[k].sDtcName;
										m_RxDtcList[len].sDtcDes = m_TotalDtcList[k].sDtcDes;
										m_RxDtcList[len].sAdviceDes = m_TotalDtcList[k].sAdviceDes;
										bFind = true;
										break;
									}
								}
								// 显示故障码信息
								if (!bFind) {
									m_RxDtcList[len].nDtc = nDtc;
									m_RxDtcList[len].sDtcName = "未知故障";
									m_RxDtcList[len].sDtcDes = "--";
									m_RxDtcList[len].sAdviceDes = "--";
								}
								// 状态最低位为1时为当前故障，否则为历史故障
								m_RxDtcList[len].sDtcStatus = "当前故障";
								// Bit 0 of the status byte selects the suffix: 1 means current, 0
								// means history.
								if (1 == (nStatus & 0x01)) {
									faultName.sDtcName = m_RxDtcList[len].sDtcName + "(当前故障)";
								} else {
									faultName.sDtcName = m_RxDtcList[len].sDtcName + "(历史故障)";
								}
								// The code's upper two bytes are shown after "P" and its low byte
								// after two spaces. For example, 0x012345 is shown as "P0123  45".
								int nColDtc = (m_RxDtcList[len].nDtc & 0x00FFFF00) >> 8;
								int nColFmi = m_RxDtcList[len].nDtc & 0x000000FF;
								faultName.sDtcDes = String.format("P%04X  %02X", nColDtc, nColFmi);
								faultName.sAdviceDes = m_RxDtcList[len].sAdviceDes;
								len++;
								// 保存故障
								dtcs.add(faultName);
							}
						}
						Log.v("TT", "11111111111111111");
						return dtcs;
					}
					// 负地响应
					else if (0x7F == ucRxData[0]) {
						// Byte 2 of a 0x7F reply equal to 0x78 means the reply is pending. The
						// loop waits 1 s and then rebuilds and resends the whole request, and an
						// interrupt does the same.
						if (0x78 == ucRxData[2]) {
							try {
								Thread.sleep(1000);
								continue;
							} catch (InterruptedException e) {
								e.printStackTrace();
								continue;
							}
						}
						Log.v("TT", "7ffffffffff");
						CDtc dtc = new CDtc();
						dtc.sDtcName = "读取错误";
						dtc.sDtcDes = "GetCanDiagData Error";
						dtcs.add(dtc);

						return dtcs;
					} else {
						Log.v("TT", "errrrrr");
						CDtc dtc = new CDtc();
						dtc.sDtcName = "读取错误";
						dtc.sDtcDes = "GetCanDiagData Error";
						dtcs.add(dtc);

						return dtcs;
					}
				} else {
					CDtc dtc = new CDtc();
					dtc.sDtcName = "读取错误";
					dtc.sDtcDes = "GetCanDiagData Error";
					dtcs.add(dtc);

					return dtcs;
				}
			} else {
				CDtc dtc = new CDtc();
				dtc.sDtcName = "读取错误";
				dtc.sDtcDes = "SendCanDiagData Error";
				dtcs.add(dtc);

				return dtcs;
			}
		}
	}

	@Override
	public boolean ClearDtc() {
		VciInterger nRxLen;
		if (!m_bInitSuccess) { // 数据初始化接收判断
			return false;
		}
		// 0xFF 0xFF 0xFF selects every fault group.
		ucTxData[0] = 0x14;
		ucTxData[1] = (byte) 0xFF;
		ucTxData[2] = (byte) 0xFF;
		ucTxData[3] = (byte) 0xFF;
		if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 4) == 0) {
			Log.i("DiagService", "ClearDtc SendCanDiagData Success.");
			while (true) {
				nRxLen = new VciInterger();
				if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxLen,
						TIME_OUT) == 0) {
					Log.i("DiagService", "ReadDtc GetCanDiagData Success");
					// 正地响应，解码数据
					if (0x54 == ucRxData[0]) {
						// 发送命令成功
						return true;
					} else if (0x7F == ucRxData[0]) { // 负地响应
						// Unlike ReadDtc, a pending reply here only waits 200 ms and reads again
						// without resending. Any reply code other than 0x54 or 0x7F also keeps
						// waiting for the next frame.
						if (0x78 == ucRxData[2]) { // 需再次获取结果
							SystemClock.sleep(200);
							continue;
						} else { // 清除故障失败
							return false;
						}
					}
				} else {
					// A failed receive leaves the loop, and the method then returns false.
					break;
				}
			}
			Log.e("DiagService", "ReadDtc GetCanDiagData Error");
		} else {
			Log.e("DiagService", "ClearDtc SendCanDiagData Error.");
		}
		return false;
	}
}
