package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciFlashCommand;
import com.priralio.bluetooth.VciIdentity;
import com.priralio.bluetooth.VciMacroData;
import com.priralio.ecu.EcuFlash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * Flashes VCI firmware through VciDiagProtocolService. It loads an Intel HEX or S19 image into a
 * fixed window and then drives the unlock, erase, write, checksum, product-info and enter-program
 * steps. Progress is reported by FlashRatio and the result code by FlashStatus.
 */
public class FlashVCI implements EcuFlash {
	// flash vci error code
	public static final byte FLASH_VCI_PREPARE = 0x01;
	public static final byte FLASH_VCI_OK = 0x00;
	public static final byte FLASH_VCI_LOAD_FILE_ERROR = 0x02;
	public static final byte FLASH_VCI_INIT_SERVICE_ERROR = 0x03;
	public static final byte FLASH_VCI_SEEDTOKEY_ERROR = 0x04;
	public static final byte FLASH_VCI_REQUEST_FLASH_ERROR = 0x05;
	public static final byte FLASH_VCI_CLEAR_FLASH_ERROR = 0x06;
	public static final byte FLASH_VCI_TRANSFER_DATA_ERROR = 0x07;
	public static final byte FLASH_VCI_REQUEST_CS_ERROR = 0x08;
	public static final byte FLASH_VCI_WRITE_INFO_ERROR = 0x09;
	public static final byte FLASH_VCI_READ_INFO_ERROR = 0x0A;
	public static final byte FLASH_VCI_ENTER_PROGRAM_ERROR = 0x0B;
	public static final byte FLASH_VCI_REQUEST_CHECK_VCIINFO_ERROR = 0x0C;
	public static final byte FLASH_VCI_RESET_ERROR = 0x0D;
	// Flash commands
	public static final byte FLASH_CMD_SEED_ADN_KEY = 0x00;
	public static final byte FLASH_CMD_REQ_WRITE_PROGRAM = 0x01;
	public static final byte FLASH_CMD_CLEAR_FLASH = 0x02;
	public static final byte FLASH_CMD_WRITE_FLASH_DATA = 0x03;
	public static final byte FLASH_CMD_SEND_CHECK_SUM = 0x04;
	public static final byte FLASH_CMD_WRITE_PRODUCT_INFO = 0x05;
	public static final byte FLASH_CMD_READ_PRODUCT_INFO = 0x06;
	public static final byte FLASH_CMD_ENTER_PROGRAM = 0x07;
	public static final byte FLASH_CMD_RESET_VCI = 0x08;
	// Flash State
	public static final byte FLASH_STATE_REQ_WRITE_PROGRAM_SUCCESS = 0x10;
	public static final byte FLASH_STATE_CLEAR_PROGRAM_SUCCESS = 0x20;
	public static final byte FLASH_STATE_WRITE_FLASH_SUCCESS = 0x30;
	public static final byte FLASH_STATE_CHECK_SUM_SUCCESS = 0x40;
	public static final byte FLASH_STATE_WRITE_PRODUCT_INFO_SUCCESS = 0x50;
	public static final byte FLASH_STATE_READ_PRODUCT_INFO_SUCCESS = 0x60;
	public static final byte FLASH_STATE_ENTER_PROGRAM_SUCCESS = 0x70;

	// This is flash vci service object
	private VciDiagProtocolService diagService;
	// This member is vci product id information
	public VciIdentity vciID;
	// This is vci ecu type
	public String strEcuType;
	// VCI productbarcode
	public String strVciCode;
	// This is hex file address and len information
	private int m_HexStartAddress;
	private int m_HexDataLen;
	private byte[] m_pHexData;
	// This is s19 file address and len information
	private int m_S19StartAddress;
	private int m_S19DataLen;
	private byte[] m_pS19Data;
	// This is flash status
	// It contains the error code
	private int m_nStatus;
	// This member is store Flash information struct:VciIdentity
	int m_VCIInfoStartAdd;
	// This is start flash address for request erase cmd.
	int m_nEraseStartAddress;
	// This is hex file data total size
	int m_hexFileDataTotalSize;
	// This is Now send data total size.
	int m_flashSendDataTotalSize;
	// This is the first send flash data address
	int m_flashStartAddress;
	// This is current flash address
	int m_curFlashAddress;
	// This is send flash data's checksum
	byte m_flashSendDataCheckSum;

	public FlashVCI() {
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		// The HEX window is 0x1A040000..0x1A05FFFF (128 KiB) and the S19 window is 0x4000..0x1FFFF
		// (112 KiB). strEcuType is left empty here and must be set before any flashing call.
		m_HexStartAddress = 0x1A040000;
		m_HexDataLen = 0x20000;
		m_pHexData = new byte[m_HexDataLen];
		m_S19StartAddress = 0x4000;
		m_S19DataLen = 0x1C000;
		m_pS19Data = new byte[m_S19DataLen];
		vciID = new VciIdentity();
		m_nStatus = FLASH_VCI_PREPARE;
		m_VCIInfoStartAdd = 0;
		strEcuType = "";
		strVciCode = "";
	}

	public FlashVCI(String ecuType, String vciCode) {
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		m_HexStartAddress = 0x1A040000;
		m_HexDataLen = 0x20000;
		m_pHexData = new byte[m_HexDataLen];
		m_S19StartAddress = 0x4000;
		m_S19DataLen = 0x1C000;
		m_pS19Data = new byte[m_S19DataLen];
		vciID = new VciIdentity();
		m_nStatus = FLASH_VCI_PREPARE;
		m_VCIInfoStartAdd = 0;
		// Both arguments must be non-null because they are trimmed.
		strEcuType = ecuType.trim();
		strVciCode = vciCode.trim();
	}

	@Override
	public int FlashEcu(String hexFile, boolean forceUpdate,
			String machineFile, boolean forceMachine, String confPath) {
		return 0;
	}

	public int FlashVci(String specFile) {
		// These values are cleared on every run so that the loaders, FlashRatio and the running
		// checksum start from zero.
		m_VCIInfoStartAdd = 0;
		m_nEraseStartAddress = 0;
		m_hexFileDataTotalSize = 0;
		m_flashSendDataTotalSize = 0;
		m_flashStartAddress = 0;
		m_curFlashAddress = 0;
		m_flashSendDataCheckSum = 0;
		// The type prefix selects the loader and the product-info address. qc and lpc use the HEX
		// window, cf uses S19. Any other prefix loads nothing, so m_hexFileDataTotalSize stays 0
		// and no data blocks are sent. strEcuType needs at least three characters unless it starts
		// with "qc".
		if (strEcuType.toLowerCase().substring(0, 2).equals("qc")) {
			if (!LoadHexFile(specFile)) {
				return FLASH_VCI_LOAD_FILE_ERROR;
			}
		} else if (strEcuType.toLowerCase().substring(0, 3).equals("lpc")) {
			if (!LoadHexFile(specFile)) {
				return FLASH_VCI_LOAD_FILE_ERROR;
			}
		} else if (strEcuType.toLowerCase().substring(0, 2).equals("cf")) {
			if (!LoadS19File(specFile)) {
				return FLASH_VCI_LOAD_FILE_ERROR;
			}
		}
		setVCIInfoStartAdd();
		Log.d("FlashVCI", "Start flash VCI.");
		if (FlashData()) {
			Log.v("FlashEcu", "Flash OK.");
			// Both branches return m_nStatus, which is FLASH_VCI_OK after a full run or the code
			// of the step that failed.
			return m_nStatus;
		} else {

			return m_nStatus;
		}
	}

	/**
	 * The product-info address of the type prefix: qc and lpc keep it in the HEX window, cf in
	 * the S19 one. Any other prefix leaves it as it is.
	 */
	private void setVCIInfoStartAdd() {
		if (strEcuType.toLowerCase().startsWith("qc")
				|| strEcuType.toLowerCase().startsWith("lpc"))
			m_VCIInfoStartAdd = 0x1A070000;
		else if (strEcuType.toLowerCase().startsWith("cf"))
			m_VCIInfoStartAdd = 0x4000;
	}

	@Override
	public int FlashConditionDetect() {
		return 0;
	}

	@Override
	public int FlashRatio() {
		int nRet = 0;
		// Gives the percent of image bytes acknowledged so far. It is 0 until an image is loaded,
		// and a 0x14000-byte image with 0xA000 bytes sent gives 50.
		if (m_hexFileDataTotalSize == 0)
			nRet = 0;
		else
			nRet = m_flashSendDataTotalSize * 100 / m_hexFileDataTotalSize;
		return nRet;
	}

	public int FlashStatus() {
		return m_nStatus;
	}

	/**
	 * #Description:This function will get vci version information. #Input: N/A
	 * #Output: N/A #Return:Return true if read success; return false if not
	 * success
	 */
	public boolean GetVCIInfo() {
		if (!InitService()) {
			m_nStatus = FLASH_VCI_INIT_SERVICE_ERROR;
			return false;
		}
		if (!SeedToKey()) {
			m_nStatus = FLASH_VCI_SEEDTOKEY_ERROR;
			return false;
		} else {
			setVCIInfoStartAdd();
			if (!RequestReadVCIInfo(vciID)) {
				m_nStatus = FLASH_VCI_READ_INFO_ERROR;
				return false;
			} else {
				m_nStatus = FLASH_VCI_OK;
				return true;
			}
		}
	}

	/**
	 * #Description:This function will clear vci program. #Input: N/A #Output:
	 * N/A #Return:Return true if clear success; return false if not success
	 */
	public boolean ClearProgram() {
		if (!InitService()) {
			m_nStatus = FLASH_VCI_INIT_SERVICE_ERROR;
			return false;
		}
		if (!SeedToKey()) {
			m_nStatus = FLASH_VCI_SEEDTOKEY_ERROR;
			return false;
		} else {
			if (strEcuType.toLowerCase().substring(0, 2).equals("qc"))
				m_nEraseStartAddress = m_HexStartAddress;
			else if (strEcuType.toLowerCase().substring(0, 3).equals("lpc"))
				m_nEraseStartAddress = m_HexStartAddress;
			else if (strEcuType.toLowerCase().substring(0, 2).equals("cf"))
				m_nEraseStartAddress = m_S19StartAddress;
			if (!RequestFlash()) {
				m_nStatus = FLASH_VCI_REQUEST_FLASH_ERROR;
				return false;
			} else if (!RequestClearFlash()) {
				m_nStatus = FLASH_VCI_CLEAR_FLASH_ERROR;
				return false;
			}
			RequestResetVCI();
			// The 5 s pause runs whether or not the reset was acknowledged.
			SystemClock.sleep(5000);
			m_nStatus = FLASH_VCI_OK;
		}
		return true;
	}

	/**
	 * #Description:This function will flash data to vci. #Input: N/A #Output:
	 * N/A #Return:Return true if download success; return false if not success
	 */
	private boolean FlashData() {
		int nSendDataSize = 0;

		Log.v("FlashData", "SeedToKey");
		if (!SeedToKey()) {
			m_nStatus = FLASH_VCI_SEEDTOKEY_ERROR;
			return false;
		}
		Log.v("FlashData", "RequestFlash");
		Log.v("FlashData", "RequestFlash");
		if (strEcuType.toLowerCase().substring(0, 2).equals("qc"))
			m_nEraseStartAddress = m_HexStartAddress;
		else if (strEcuType.toLowerCase().substring(0, 3).equals("lpc"))
			m_nEraseStartAddress = m_HexStartAddress;
		else if (strEcuType.toLowerCase().substring(0, 2).equals("cf"))
			m_nEraseStartAddress = m_S19StartAddress;
		// The order matters. SeedToKey must unlock the device first. RequestFlash then stores the
		// device's reply address in m_curFlashAddress and m_flashStartAddress, which the clear,
		// transfer, checksum and enter-program steps all send.
		if (!RequestFlash()) {
			m_nStatus = FLASH_VCI_REQUEST_FLASH_ERROR;
			return false;
		}
		Log.v("FlashData", "RequestCheckVCIInfo");
		// 增加读取是否正确的判断
		if (!RequestCheckVCIInfo(vciID)) {
			m_nStatus = FLASH_VCI_REQUEST_CHECK_VCIINFO_ERROR;
			return false;
		}

		Log.v("FlashData", "RequestClearFlash");
		if (!RequestClearFlash()) {
			m_nStatus = FLASH_VCI_CLEAR_FLASH_ERROR;
			return false;
		}

		// Waits 2 s after the erase is acknowledged before the first data block is sent.
		SystemClock.sleep(2000);

		Log.v("FlashData", "RequestTransferData");
		byte[] buff = new byte[512];
		final int flashSendDataLen = 512;
		// Uses ceiling division, so a partial tail block is still sent. A 1300-byte image gives 3
		// blocks of 512, 512 and 276 bytes.
		int nFlashCount = (m_hexFileDataTotalSize + flashSendDataLen - 1)
				/ flashSendDataLen;
		for (int i = 0; i < nFlashCount; i++) {
			if (i == (nFlashCount - 1)) {
				nSendDataSize = m_hexFileDataTotalSize - i * flashSendDataLen;
			} else {
				nSendDataSize = flashSendDataLen;
			}
			if (strEcuType.toLowerCase().substring(0, 2).equals("qc")) {
				System.arraycopy(m_pHexData, i * flashSendDataLen, buff, 0,
						nSendDataSize);
			} else if (strEcuType.toLowerCase().substring(0, 3).equals("lpc")) {
				System.arraycopy(m_pHexData, i * flashSendDataLen, buff, 0,
						nSendDataSize);
			} else if (strEcuType.toLowerCase().substring(0, 2).equals("cf")) {
				System.arraycopy(m_pS19Data, i * flashSendDataLen, buff, 0,
						nSendDataSize);
			}
			// buff is reused for every block; only its first nSendDataSize bytes are meaningful.
			if (!RequestTransferData(buff, nSendDataSize)) {
				m_nStatus = FLASH_VCI_TRANSFER_DATA_ERROR;
				return false;
			}
			// Delay 10ms
			SystemClock.sleep(10);
		}
		// Delay100ms
		SystemClock.sleep(100);
		Log.v("FlashData", "RequestFlashChecksum");
		if (!RequestFlashChecksum()) {
			m_nStatus = FLASH_VCI_REQUEST_CS_ERROR;
			return false;
		}
		// Delay100ms
		SystemClock.sleep(100);
		// 生成产品信息
		vciID = GetVCIID();
		Log.v("FlashData", "RequestWriteVCIInfo");
		if (!RequestWriteVCIInfo(vciID)) {
			m_nStatus = FLASH_VCI_WRITE_INFO_ERROR;
			return false;
		}
		// Delay100ms
		SystemClock.sleep(100);
		Log.v("FlashData", "RequestReadVCIInfo");
		// Passing null only confirms that the read is acknowledged; the reply contents are not
		// parsed.
		if (!RequestReadVCIInfo(null)) {
			m_nStatus = FLASH_VCI_READ_INFO_ERROR;
			return false;
		}

		// Delay100ms
		SystemClock.sleep(100);
		Log.v("FlashData", "EnterProgram");
		if (!EnterProgram()) {
			m_nStatus = FLASH_VCI_ENTER_PROGRAM_ERROR;
			return false;
		}
		// m_nStatus becomes FLASH_VCI_OK only after this 6 s pause.
		SystemClock.sleep(6000);
		m_nStatus = FLASH_VCI_OK;
		return true;
	}

	/**
	 * #Description:This function will create VCI product id information.
	 * #Input: N/A #Output: N/A #Return:The new VCI product id information
	 */
	private VciIdentity GetVCIID() {
		VciIdentity ret = new VciIdentity();
		if (strEcuType.toLowerCase().substring(0, 2).equals("qc"))
			ret.setApplFlashFlag(0x5AA5A55A, 0xA55A5AA5); // 初始化app写入标志，和boot错开
		else if (strEcuType.toLowerCase().substring(0, 3).equals("lpc"))
			ret.setApplFlashFlag(0x5AA5A55A, 0xA55A5AA5); // 初始化app写入标志，和boot错开
		else if (strEcuType.toLowerCase().substring(0, 2).equals("cf"))
			ret.setApplFlashFlag(0xFF00FF, 0xFFFFFFFF); // 初始化app写入标志，和boot错开
		ret.initLastAppUpdateDate();

		ret.setAppSoftwareVersion(strEcuType); // 填写app版本信息
		ret.setProductBarCode(strVciCode);
		ret.setMagicWords(UUID.randomUUID().toString().replaceAll("-", ""));
		return ret;
	}

	/**
	 * #Description:This function will load hex file, when load file success
	 * will fill in data and len and start offset. #Input: N/A #Output: N/A
	 * #Return:Return true if load success; return false if not success
	 */
	private boolean LoadHexFile(String specFile) {
		File file = new File(specFile);
		if (!file.isDirectory()) {
			InputStream instream = null;
			try {
				instream = new FileInputStream(file);
				Log.v("LoadHexFile", "File instream");
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				long baseOffset = 0;
				long nOffset = 0;
				while ((line = buffreader.readLine()) != null) {
					// Check CS data
					byte nCS = 0;
					// Each Intel HEX record is checked by adding the count, address, type, data
					// and checksum bytes into a byte that wraps modulo 256; the line is valid only
					// when that sum ends at zero. For example, ":0300300002337A1E" adds
					// 03+00+30+00+02+33+7A = 0xE2, and 0xE2 + 0x1E wraps to 0x00.
					int nLen = Integer.parseInt(line.substring(1, 3), 16);
					int nOffsetHigh = Integer.parseInt(line.substring(3, 5), 16);
					int nOffsetLow = Integer.parseInt(line.substring(5, 7), 16);
					// add CS
					nCS += nLen;
					nCS += (nOffsetHigh & 0xFF);
					nCS += (nOffsetLow & 0xFF);

					int nType = Integer.parseInt(line.substring(7, 9), 16);
					// add CS
					nCS += nType;

					byte[] data = new byte[32];
					int i = 0;
					for (i = 0; i < nLen; i++) {
						data[i] = (byte) Integer.parseInt(line.substring(
								9 + i * 2, 11 + i * 2), 16);
						nCS += data[i];
					}
					// add CS
					nCS += Integer.parseInt(line.substring(line.length() - 2),
							16);
					if (nCS != 0) {
						Log.v("LoadHexFile", "This line CS is error:" + line);
						return false;
					}
					// Type 4 records set the upper 16 address bits for the data records that
					// follow. Data bytes 1A 04 give baseOffset 0x1A040000.
					if (4 == nType) {
						int a = 0xFF; // 11111111
						int b = data[0] & a;
						int c = data[1] & a;
						nOffset = b;
						nOffset *= 256;
						nOffset += c;
						nOffset *= 256;
						nOffset *= 256;
						baseOffset = nOffset;
					} else if (nType == 0) {
						nOffset = baseOffset;
						// A data record's address is the current base plus its own 16-bit offset.
						// The record must fit wholly inside the 0x1A040000..0x1A05FFFF window,
						// otherwise the whole load fails. With base 0x1A040000 and offset 0x0200,
						// the bytes land at m_pHexData[0x200]. Record types other than 0 and 4
						// pass the checksum test and are then ignored.
						nOffset += nOffsetHigh * 0x100 + nOffsetLow;
						if (nOffset >= m_HexStartAddress
								&& (nOffset + nLen) <= (m_HexStartAddress + m_HexDataLen)) {
							System.arraycopy(data, 0, m_pHexData,
									(int) (nOffset - m_HexStartAddress), nLen);
							// Keeps the highest end offset reached by a data record, so the size
							// sent covers the image from the window base to its last byte.
							m_hexFileDataTotalSize = Math.max(m_hexFileDataTotalSize,
									(int) (nOffset - m_HexStartAddress) + nLen);
						} else {
							Log.v("LoadHexFile", "This file address error.");
							return false;
						}
					}
				}
				buffreader.close();
				inputreader.close();
				instream.close();
			} catch (FileNotFoundException e) {
				Log.v("LoadHexFile", "The File doesn't not exist.");
				return false;
			} catch (IOException e) {
				Log.v("LoadHexFile", e.getMessage());
				return false;
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				Log.v("LoadHexFile", "This line format is error: " + e);
				return false;
			} finally {
				if (instream != null) {
					try {
						instream.close();
					} catch (IOException e) {
						Log.v("LoadHexFile", "Close failed.");
					}
				}
			}
		} else {
			Log.v("LoadHexFile", "The File doesn't not exist.");
			return false;
		}
		return true;
	}

	/**
	 * #Description:This function will load s19 file, when load file success
	 * will fill in data and len and start offset. #Input: N/A #Output: N/A
	 * #Return:Return true if load success; return false if not success
	 */
	private boolean LoadS19File(String specFile) {
		File file = new File(specFile);
		// Fills the image with 0xFF first, so any gaps between S19 records are sent as 0xFF.
		for (int i = 0; i < m_S19DataLen; i++) {
			m_pS19Data[i] = (byte) 0xFF;
		}
		if (!file.isDirectory()) {
			InputStream instream = null;
			try {
				instream = new FileInputStream(file);
				Log.v("LoadS19File", "File instream");
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";

				while ((line = buffreader.readLine()) != null) {
					int nType = Integer.parseInt(line.substring(1, 2), 16);
					byte[] data = new byte[32];

					// S0 header records are skipped and S7 ends the parse, so any lines after it
					// are never read. All other record types make the load fail.
					if (nType == 0) {
						continue; // 'S0'
					} else if (3 == nType) {
						// Check CS data
						int nCS = 0; // 需要是一个字节，直接用byte可能有问题，使用int直接简单些

						// In an S3 record the count covers 4 address bytes, the data and 1
						// checksum byte, so there are nLen - 5 data bytes.
						int nLen = Integer.parseInt(line.substring(2, 4), 16);
						int nOffset = Integer.parseInt(line.substring(4, 12),
								16); // 32位需要用int存储
						// add CS//nLen
						nCS += nLen;
						// add CS//nOffset
						int nOffsetTmp0 = (nOffset & 0xFF000000) >> 24;
						nCS += nOffsetTmp0;
						int nOffsetTmp1 = (nOffset & 0x00FF0000) >> 16;
						nCS += nOffsetTmp1;
						int nOffsetTmp2 = (nOffset & 0x0000FF00) >> 8;
						nCS += nOffsetTmp2;
						int nOffsetTmp3 = (nOffset & 0x000000FF);
						nCS += nOffsetTmp3;

						for (int i = 0; i < nLen - 5; i++) {
							data[i] = (byte) Integer.parseInt(
									line.substring(12 + i * 2, 14 + i * 2), 16);
							int nDataTmp = data[i] & 0xFF;
							nCS += nDataTmp;
						}
						// The sum is cut to its low byte before the checksum is added, so a valid
						// line gives exactly 0xFF. For count 06, address 00004000 and data 12, the
						// sum is 0x58, the checksum is 0xA7, and 0x58 + 0xA7 = 0xFF.
						nCS &= 0xFF;
						// add CS
						int nCSRESULT = Integer.parseInt(
								line.substring(line.length() - 2), 16);
						nCS += nCSRESULT;
						if (0xFF != nCS) {
							Log.v("LoadS19File", "This line CS is error:"
									+ line);
							return false;
						}

						if ((nOffset >= m_S19StartAddress)
								&& (nOffset < (m_S19StartAddress + m_S19DataLen))) {
							System.arraycopy(data, 0, m_pS19Data, (nOffset
									- m_S19StartAddress), nLen - 5);
							// This value is overwritten, not accumulated: it becomes the end
							// offset of the latest in-range record. A record at 0x4100 with nLen
							// 21 gives 0x100 + 16 = 0x110. Records that start outside the window
							// are skipped without error.
							m_hexFileDataTotalSize = nOffset - m_S19StartAddress
									+ nLen - 5;
						}

					} else if (7 == nType) {
						break;
					} else {
						Log.v("LoadS19File", "Unknow type:" + line);
						return false;
					}
				}

				buffreader.close();
				inputreader.close();
				instream.close();
			} catch (FileNotFoundException e) {
				Log.v("LoadS19File", "The File doesn't not exist.");
				return false;
			} catch (IOException e) {
				Log.v("LoadS19File", e.getMessage());
				return false;
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				Log.v("LoadS19File", "This line format is error: " + e);
				return false;
			} finally {
				if (instream != null) {
					try {
						instream.close();
					} catch (IOException e) {
						Log.v("LoadS19File", "Close failed.");
					}
				}
			}
		} else {
			Log.v("LoadS19File", "The File doesn't not exist.");
			return false;
		}
		return true;
	}

	/**
	 * #Description:This function will get checksum data from data. #Input:
	 * data:data buffer len:data buffer len csBase:checksum base data #Output:
	 * N/A #Return:Byte checksum data
	 */
	private byte getCheckSumFromFlashData(byte[] data, int len, byte csBase) {
		// This is an additive checksum that wraps modulo 256; bytes 0xFF and 0x02 sum to 0x01.
		int i;
		for (i = 0; i < len; i++) {
			csBase += data[i];
		}
		return csBase;
	}

	/**
	 * #Description:This function will Init service. #Input: N/A #Output: N/A
	 * #Return:Return true if init success; return false if not success
	 */
	private boolean InitService() {
		// Makes up to three attempts to set working mode 0x02, where a return value of 0 means
		// success.
		for (int i = 3; i > 0; i--) {
			if (diagService.SetWorkingMode((byte) 0x02) == 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean ExitService() {
		// Closes the CAN bus and then stops the KWP service. The method always returns true.
		if (null != diagService) {
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		return true;
	}

	@Override
	public void ExitVci() {
		if (null == diagService) {
			return;
		}
	}

	/**
	 * #Description:This function will transfer seed to key. #Input: N/A
	 * #Output: N/A #Return:Return true if update success; return false if not
	 * success
	 */
	private boolean SeedToKey() {
		// Request seed data
		VciFlashCommand seedCmd = new VciFlashCommand();
		VciFlashCommand seedResCmd = new VciFlashCommand();
		seedCmd.command = FLASH_CMD_SEED_ADN_KEY;
		seedCmd.state = 0;
		seedCmd.len = 1;
		seedCmd.address = 0;

		seedCmd.data[0] = 0x01;
		// This is a two-step unlock. Sub-function 0x01 asks for a seed, and the reply must be 5
		// bytes long, echo the command and carry 0x02 followed by 4 seed bytes. The key is the
		// seed XORed with a fixed mask that differs for lpc types. It is sent with 0x03 and
		// accepted only when the reply carries 0x04.
		if (diagService.SendVciFlashingCommand(seedCmd, seedResCmd) == 0) {
			if ((5 == seedResCmd.len)
					&& (seedResCmd.command == seedCmd.command)
					&& ((byte) 0x02 == seedResCmd.data[0])) {
				// Transfer seed to key
				byte keyData0 = 0;
				byte keyData1 = 0;
				byte keyData2 = 0;
				byte keyData3 = 0;
				if (strEcuType.toLowerCase().startsWith("lpc")) {
					keyData0 = (byte) (seedResCmd.data[1] ^ 0x37);
					keyData1 = (byte) (seedResCmd.data[2] ^ 0xAD);
					keyData2 = (byte) (seedResCmd.data[3] ^ 0xEC);
					keyData3 = (byte) (seedResCmd.data[4] ^ 0xC5);
				} else {
					keyData0 = (byte) (seedResCmd.data[1] ^ 0x5A);
					keyData1 = (byte) (seedResCmd.data[2] ^ 0xA5);
					keyData2 = (byte) (seedResCmd.data[3] ^ 0xAA);
					keyData3 = (byte) (seedResCmd.data[4] ^ 0x55);
				}

				// Request key data
				VciFlashCommand keyCmd = new VciFlashCommand();
				VciFlashCommand keyResCmd = new VciFlashCommand();
				keyCmd.command = FLASH_CMD_SEED_ADN_KEY;
				keyCmd.state = 0;
				keyCmd.len = 5;
				keyCmd.address = 0;
				keyCmd.data[0] = 0x03;
				keyCmd.data[1] = keyData0;
				keyCmd.data[2] = keyData1;
				keyCmd.data[3] = keyData2;
				keyCmd.data[4] = keyData3;
				if (diagService.SendVciFlashingCommand(keyCmd, keyResCmd) == 0) {
					if ((5 == keyResCmd.len)
							&& (keyResCmd.command == keyCmd.command)
							&& ((byte) 0x04 == keyResCmd.data[0])) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will request flash with Diag service.
	 * #Input: N/A #Output: N/A #Return:Return true if update success; return
	 * false if not success
	 */
	private boolean RequestFlash() {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_REQ_WRITE_PROGRAM;
		flashCmd.state = 0;
		flashCmd.len = 0;
		flashCmd.address = m_nEraseStartAddress;

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_REQ_WRITE_PROGRAM_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					// The device answers with the address where writing starts, and that reply,
					// not m_nEraseStartAddress, becomes both the start and the current address.
					m_curFlashAddress = flashResCmd.address;
					m_flashStartAddress = flashResCmd.address; // Save request
					// download
					// address
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will request clear flash with Diag service.
	 * #Input: N/A #Output: N/A #Return:Return true if update success; return
	 * false if not success
	 */
	private boolean RequestClearFlash() {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_CLEAR_FLASH;
		flashCmd.state = 0;
		flashCmd.len = 0;

		flashCmd.address = m_curFlashAddress;

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if ((FLASH_STATE_CLEAR_PROGRAM_SUCCESS == flashResCmd.state)
						&& (flashResCmd.command == flashCmd.command)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will request reset vci. #Input: N/A #Output:
	 * N/A #Return:Return true if update success; return false if not success
	 */
	private boolean RequestResetVCI() {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_RESET_VCI;
		flashCmd.state = 0;
		flashCmd.len = 0;
		flashCmd.address = m_curFlashAddress;

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_CLEAR_PROGRAM_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will transfer flash data with Diag service.
	 * #Input: buff:data len:data length #Output: N/A #Return:Return true if
	 * update success; return false if not success
	 */
	private boolean RequestTransferData(byte[] buff, int len) {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_WRITE_FLASH_DATA;
		flashCmd.state = 0;
		flashCmd.len = len;
		flashCmd.address = m_curFlashAddress;
		System.arraycopy(buff, 0, flashCmd.data, 0, len);

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_WRITE_FLASH_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					// The next write address comes from the device's reply and is not computed
					// locally. The checksum and byte total change only on an acknowledged block,
					// so a retried block is never counted twice.
					m_curFlashAddress = flashResCmd.address;
					m_flashSendDataCheckSum = getCheckSumFromFlashData(buff,
							len, m_flashSendDataCheckSum);
					m_flashSendDataTotalSize += len;
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will request flash checksum with Diag service.
	 * #Input: N/A #Output: N/A #Return:Return true if update success; return
	 * false if not success
	 */
	private boolean RequestFlashChecksum() {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_SEND_CHECK_SUM;
		flashCmd.state = 0;
		flashCmd.len = 5;
		flashCmd.address = m_flashStartAddress;
		// The payload is 5 bytes: the 4-byte total sent, written by VciMacroData.SetInt, followed
		// by the running byte checksum. The address is the start of the whole image, not the
		// current write address.
		VciMacroData.SetInt(flashCmd.data, 0, m_flashSendDataTotalSize);
		flashCmd.data[4] = m_flashSendDataCheckSum;

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_CHECK_SUM_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will check VCI flash information. #Input:
	 * identity #Output: identity #Return:Return true if update success; return
	 * false if not success
	 */
	private boolean RequestCheckVCIInfo(VciIdentity identity) {
		VciFlashCommand flashCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_READ_PRODUCT_INFO;
		flashCmd.state = 0;
		flashCmd.len = 0;
		flashCmd.address = m_VCIInfoStartAdd;

		VciFlashCommand flashResCmd = new VciFlashCommand();
		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_READ_PRODUCT_INFO_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					// When MagicWordsIsInvalid returns true for the reply, identity takes the 32
					// bytes at offset 48 of the reply as its magic words.
					if (null != identity) {
						if (identity.MagicWordsIsInvalid(flashResCmd.data, 0,
								flashResCmd.len)) {
							String str = new String(identity.magicWords);
							identity.setMagicWords(new String(flashResCmd.data,
									48, 32));
						}
					}
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will read VCI flash information. #Input:
	 * identity #Output: identity #Return:Return true if update success; return
	 * false if not success
	 */
	private boolean RequestReadVCIInfo(VciIdentity identity) {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_READ_PRODUCT_INFO;
		flashCmd.state = 0;
		flashCmd.len = 0;
		flashCmd.address = m_VCIInfoStartAdd;

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_READ_PRODUCT_INFO_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					if (null != identity) {
						identity.ParseDataFromBuff(flashResCmd.data, 0,
								flashResCmd.len);
					}
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will write VCI flash information. #Input:
	 * identity #Output: N/A #Return:Return true if update success; return false
	 * if not success
	 */
	private boolean RequestWriteVCIInfo(VciIdentity identity) {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();

		flashCmd.command = FLASH_CMD_WRITE_PRODUCT_INFO;
		flashCmd.state = 0;
		// The product-info record is 84 bytes long and is filled in by SetDataToBuff.
		flashCmd.len = 84;
		flashCmd.address = m_VCIInfoStartAdd;

		identity.SetDataToBuff(flashCmd.data, 0);
		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_WRITE_PRODUCT_INFO_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * #Description:This function will enter new program. #Input: N/A #Output:
	 * N/A #Return:Return true if update success; return false if not success
	 */
	private boolean EnterProgram() {
		VciFlashCommand flashCmd = new VciFlashCommand();
		VciFlashCommand flashResCmd = new VciFlashCommand();
		flashCmd.command = FLASH_CMD_ENTER_PROGRAM;
		flashCmd.state = 0;
		flashCmd.len = 0;
		flashCmd.address = m_flashStartAddress;

		// Send message to ECU.
		for (int i = 3; i > 0; i--) {
			if (diagService.SendVciFlashingCommand(flashCmd, flashResCmd) == 0) {
				if (FLASH_STATE_ENTER_PROGRAM_SUCCESS == flashResCmd.state
						&& flashResCmd.command == flashCmd.command) {
					return true;
				}
			}
		}

		return false;
	}

}
