/*
 * Reflashes an ECU over CAN through the VCI diagnostic service. FlashEcu first loads a Motorola
 * S-record file into a 1.5 MB image filled with 0xFF, rebuilds the words at 0x20000 and computes
 * 32-bit word checksums for the region below 512 KB and the region from 1 MB to 1.5 MB. The flash
 * sequence then opens the link and unlocks security access with a seed/key exchange. It resets the
 * ECU and unlocks again, then erases, downloads and checksum-verifies the upper region, then the
 * lower one, and last downloads the 192 bytes at 0x20000 before a final reset. Every request
 * helper shares one send and one receive buffer and refuses to run until InitService sets
 * bComInit, so requests go strictly one at a time.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FlashECR24HV32 implements EcuFlash {
	private VciDiagProtocolService diagService = null;
	private byte []	pHexData = null;			// Hex data buffer, include 3 bin
	/**
	 * Base offset of the image in pHexData; at 0, each record's address is its buffer offset.
	 */
	private static final int nHexStartAdd = 0;
	/**
	 * First region: record addresses below 512 KB. The start is the first record address seen in
	 * that range and the end is the last byte of the most recently parsed record there, so the
	 * span is correct only when records come in ascending order.
	 */
	private int	nOneStartAdd = 0;
	private int	nOneEndAdd = 0;
	private long lOneCS = 0;
	private int	nTwoStartAdd = 0;
	private int	nTwoEndAdd = 0;
	private long lTwoCS = 0;
	/**
	 * Third region, 1 MB up to 1.5 MB, tracked the same way; it is flashed and verified before the
	 * first region.
	 */
	private int	nThreeStartAdd = 0;
	private int	nThreeEndAdd = 0;
	private long lThreeCS = 0;
	
	// 通信
	private byte ucChan = 0;
	private byte ucIndex = 0;
	/**
	 * StartKwpService fills this with the link index, which is copied into ucIndex and passed on
	 * every send and receive.
	 */
	private VciInterger vciIntIndex = new VciInterger();
	/**
	 * Passed unchanged to StartKwpService together with ucBSMax.
	 */
	private byte ucSTMin = 20;
	private byte ucBSMax = 0;
	/**
	 * Both identifiers exceed 0x7FF, so they are 29-bit extended CAN IDs.
	 */
	private int nRxID = 0x58DAFA01;
	private int nTxID = 0x58DA01FA;
	private CanLineConfig canConfig = new CanLineConfig();
	
	// 运行
	private boolean bService = true;
	
	/**
	 * nSendCnt grows only on acknowledged TransferData frames; nAllCnt is set from the first and
	 * third region spans when FlashECR starts.
	 */
	private int		nSendCnt = 0;
	private int		nAllCnt = 0;
	
	/**
	 * Set only after InitService fully succeeds and cleared by ExitService; every request helper
	 * returns false while it is false.
	 */
	private boolean bComInit = false;
	/**
	 * Largest data payload of one TransferData frame; with the 0x36 byte the frame is at most 193
	 * bytes, inside the 260-byte buffers.
	 */
	private static final int EUREKA_REG_SIZE = 192;
	/**
	 * 1536 KB, enough for all three 512 KB address ranges.
	 */
	private static final int nHexSize = 1536*1024;
	
	/**
	 * Reused by every request helper; each reply overwrites ucRxData, including pending replies
	 * read in a loop.
	 */
	private byte [] ucTxData = new byte[260];
	private byte []	ucRxData = new byte[260];
	/**
	 * Length of the request currently in ucTxData.
	 */
	private int		nSLen = 0;
	private int 	nStatus = 1;					// 1为未知，0成功，其它为错误
		
	public FlashECR24HV32() {
		
	}
	
	// 刷新ECU,返回代码： 0.成功，0x8F.加载文件失败，其它为nStatus错误码
	public int FlashEcu(String fileName, boolean bParamFlash, String fileParamName, boolean bEepromFlash, String fileEepromName) {
		// LoadHexFile must succeed before FlashECR runs, because FlashECR reads the image, region
		// bounds and checksums it fills; a load failure returns before the CAN link is opened.
		Log.v("FlashEcu", "Start load hex file.");
		bService = LoadHexFile(fileName);
		if (false == bService) 
			return 0x8F;
		
		bService = FlashECR(bParamFlash, fileParamName, bEepromFlash, fileEepromName);
		if (false == bService) return nStatus;
		Log.v("FlashEcu", "Flash OK.");
		return 0;
	}
	
	// 刷写进度
	public int FlashRatio() {
		// nAllCnt stays 0 until FlashECR starts, so this avoids dividing by zero; e.g. 3072 of
		// 10240 bytes gives 30 by integer division.
		if (0 == nAllCnt)
			return 0;
		else
			return nSendCnt*100/nAllCnt;
	}
	
	// 卸载，初始化VCI
	public void ExitVci() {
		if (null == diagService) {
			
		}
	}
	
	/**
	 * Fills a 1.5 MB image with 0xFF, loads the S-records, rebuilds the block at 0x20000 and
	 * computes the region checksums. A directory path is rejected.
	 */
	private boolean LoadHexFile(String fileName) {
		int i = 0;
		// Clears bounds and checksums so values from a previous file cannot leak into this load.
		nOneStartAdd = nOneEndAdd = nTwoStartAdd = nTwoEndAdd = nThreeStartAdd = nThreeEndAdd = 0;
		lOneCS = lTwoCS = lThreeCS = 0;
		
		// Unwritten bytes stay 0xFF, which FlashECR's erase scan treats as holding no data.
		pHexData = new byte[nHexSize];
		for (i=0; i<nHexSize; i++) {
			pHexData[i] = (byte)0xFF;
		}
		File fHex = new File(fileName);
		
		if (!fHex.isDirectory()) {
			InputStream	in = null;
			try {
				in = new FileInputStream(fHex);
				
				Log.v("LoadHexFile", "File instream");
				InputStreamReader inReader = new InputStreamReader(in);
				BufferedReader bufReader = new BufferedReader(inReader);
				String strLine;
				int		nType = 0;
				int		l = 0;
				int		nFileByte = 0;
				int 	nStartAdd = 0;
				byte[] 	data = new byte[32];
				byte 	cs = 0;
				
				while (true) {
					if ((strLine = bufReader.readLine()) == null) 
						break;
					// The digit after 'S' is the record type: S0 lines are skipped, S3 carries
					// data with a 4-byte address, S7 ends the read, and any other type fails the
					// load.
					nType = Integer.parseInt(strLine.substring(1, 2), 16);
					if (0 == nType) {
						continue;
					} else if (3 == nType) {	// Data line
						// Holds at most 32 data bytes; a longer record throws
						// IndexOutOfBoundsException, which is caught below as a format error.
						data = new byte[32];
						// The count covers 4 address bytes, the data and 1 checksum byte, hence
						// nFileByte-5 data bytes; e.g. count 0x15 (21) carries 16.
						nFileByte = Integer.parseInt(strLine.substring(2, 4), 16);
						nStartAdd = Integer.parseInt(strLine.substring(4, 12), 16);
						// cs sums the count, the four address bytes and every data byte, kept to 8
						// bits.
						cs += nFileByte;
						cs += (byte)(((nStartAdd & 0xFF000000)>>24)&0xFF);
						cs += (byte)(((nStartAdd & 0x00FF0000)>>16)&0xFF);
						cs += (byte)(((nStartAdd & 0x0000FF00)>>8)&0xFF);
						cs += (byte)(((nStartAdd & 0x000000FF)>>0)&0xFF);
						for (l=0; l<nFileByte-5; l++) {
							data[l] = (byte)Integer.parseInt(strLine.substring(12+l*2, 12+l*2+2), 16);
							cs += data[l]&0xFF;
						}
						cs = (byte)(cs&0xFF);
						int nRefCS = Integer.parseInt(strLine.substring(strLine.length()-2), 16);
						// The stored checksum is the ones' complement of that low byte, so the two
						// must add to exactly 0xFF; e.g. a sum byte of 0x3A needs 0xC5.
						if (0xFF != (cs&0xFF) + nRefCS) {
							Log.v("LoadHexFile", "This line CS is error:" + strLine);
							return false;
						}
						cs = 0;
						// Image offset equals the record address. An address at or above 1536 KB
						// makes arraycopy throw and fails the load.
						System.arraycopy(data, 0, pHexData, nHexStartAdd+nStartAdd, nFileByte-5);
						// Each record is bucketed by its start address. A start of 0 means unset,
						// so the first record in a range fixes the start, while the end follows
						// the latest record rather than the highest.
						if (nStartAdd < 512*1024) {
							if (0 == nOneStartAdd)
								nOneStartAdd = nStartAdd;
							nOneEndAdd = nStartAdd + nFileByte-5 -1;
						}
						if ((nStartAdd >= 512*1024) && (nStartAdd < 1024*1024)) {
							if (0 == nTwoStartAdd)
								nTwoStartAdd = nStartAdd;
							nTwoEndAdd = nStartAdd + nFileByte-5 -1;
						}
						if ((nStartAdd >= 1024*1024) && (nStartAdd < 1536*1024)) {
							if (0 == nThreeStartAdd) 
								nThreeStartAdd = nStartAdd;
							nThreeEndAdd = nStartAdd + nFileByte-5 -1;
						}						
					} else if (7 == nType) {	// End line
						break;
					} else {
						Log.v("LoadHexFile", "Unknow type:" + strLine);
						return false;
					}
				}
				bufReader.close();
				inReader.close();
				in.close();
			} catch (FileNotFoundException exNotFile) {
				Log.v("LoadHexFile", "The File doesn't not exist.");
				return false;
			} catch (IOException exIO) {
				String strErr = exIO.getMessage();
				Log.v("LoadHexFile", strErr);
				return false;
			} catch (NumberFormatException | IndexOutOfBoundsException exFormat) {
				Log.v("LoadHexFile", "This line format is error: " + exFormat);
				return false;
			} finally {
				if (null != in) {
					try {
						in.close();
					} catch (IOException exClose) {
					}
				}
			}
		} else {
			Log.v("LoadHexFile", "The File doesn't not exist.");
			return false;
		}
		
		long lSysAddr = 0;
		long adw[] = new long[12];
		byte [] ucTmp = new byte[4];
		long lSum = 0;
		// The word at 0x20000 is read low byte first, and adw[0] is written back to the same four
		// bytes unchanged.
		lSysAddr = (pHexData[0x20003] & 0xFFL)<<24;
		lSysAddr += (pHexData[0x20002] & 0xFFL)<<16;
		lSysAddr += (pHexData[0x20001] & 0xFFL)<<8;
		lSysAddr += (pHexData[0x20000] & 0xFFL);
		// System
		adw[0] = lSysAddr;
		// Read and rewritten the same way, so the second word is also kept as loaded.
		adw[1] = ((pHexData[0x20007] & 0xFFL)<<24) + ((pHexData[0x20006] & 0xFFL)<<16) +
			((pHexData[0x20005] & 0xFFL)<<8) + (pHexData[0x20004] & 0xFFL);
		// User
		adw[2] = SWAP_LONG(0x10001);
		// Like adw[2], each fixed word is byte-reversed by SWAP_LONG and then stored low byte
		// first, so the constant lands in big-endian order; e.g. 0x10001 becomes 0x01000100 and is
		// stored as 00 01 00 01.
		adw[3] = SWAP_LONG(0x30101);
		adw[4] = SWAP_LONG(0x70002);
		adw[5] = SWAP_LONG(0x1020206);
		adw[6] = SWAP_LONG(0x2000009);
		adw[7] = SWAP_LONG(0x63FADCECL);
		adw[8] = SWAP_LONG(0x347DEFEAL);
		adw[9] = SWAP_LONG(0xC3691ECAL);
		adw[10] = SWAP_LONG(0x5368ACDBL);	
		
		// SWAP_LONG undoes each reversal, so the sum runs over the eleven words read as big-endian
		// values; it is reversed back, cut to 32 bits and stored big-endian at 0x2002C like the
		// others.
		lSum += SWAP_LONG(adw[0]) + SWAP_LONG(adw[1]) + SWAP_LONG(adw[2]) + SWAP_LONG(adw[3]) + SWAP_LONG(adw[4]) + SWAP_LONG(adw[5]) + 
			SWAP_LONG(adw[6]) + SWAP_LONG(adw[7]) + SWAP_LONG(adw[8]) + SWAP_LONG(adw[9]) + SWAP_LONG(adw[10]);
		lSum = SWAP_LONG(lSum);
		lSum &= 0xFFFFFFFFL;
		adw[11] = lSum;
		
		LONG_TO_BYTE(adw[0], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20000, 4);
		LONG_TO_BYTE(adw[1], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20004, 4);
		LONG_TO_BYTE(adw[2], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20008, 4);
		LONG_TO_BYTE(adw[3], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x2000C, 4);
		LONG_TO_BYTE(adw[4], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20010, 4);
		LONG_TO_BYTE(adw[5], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20014, 4);
		LONG_TO_BYTE(adw[6], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20018, 4);
		LONG_TO_BYTE(adw[7], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x2001C, 4);
		LONG_TO_BYTE(adw[8], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20020, 4);
		LONG_TO_BYTE(adw[9], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20024, 4);
		LONG_TO_BYTE(adw[10], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20028, 4);
		LONG_TO_BYTE(adw[11], ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x2002C, 4);
		// 0x20030 to 0x2003F become 0xFF; the rest of the 192-byte block up to 0x200BF keeps the
		// file's bytes.
		LONG_TO_BYTE(0xFFFFFFFFL, ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20030, 4);
		LONG_TO_BYTE(0xFFFFFFFFL, ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20034, 4);
		LONG_TO_BYTE(0xFFFFFFFFL, ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x20038, 4);
		LONG_TO_BYTE(0xFFFFFFFFL, ucTmp);
		System.arraycopy(ucTmp, 0, pHexData, 0x2003C, 4);		
		// CS one
		nOneStartAdd += 192;	// 减去 system reg block
		// The 192-byte shift above makes the first-region checksum and download skip those bytes;
		// the 192 bytes at 0x20000 are downloaded on their own at the end of FlashECR.
		int h = 0;
		// Rounds the end up to the last byte of its 8-byte group: 0x3FFF5 + 8 = 0x3FFFD, /8*8 =
		// 0x3FFF8, minus 1 gives 0x3FFF7; an end of 0x3FFF7 stays put.
		nOneEndAdd = (nOneEndAdd + 8)/8*8 -1;
		// Adds big-endian 32-bit words over the span; the total is masked to 32 bits before each
		// add, so only the last add can leave a carry above bit 31. RequestChecksum later sends
		// just the low 16 bits.
		for (h=0; h<(nOneEndAdd - nOneStartAdd + 1)/4; h++) {
			long dw = ((pHexData[nOneStartAdd+h*4+0]&0xFFL)<<24) + 
				((pHexData[nOneStartAdd+h*4+1]&0xFFL)<<16) +
				((pHexData[nOneStartAdd+h*4+2]&0xFFL)<<8) +
				(pHexData[nOneStartAdd+h*4+3]&0xFFL);
			lOneCS = (lOneCS & 0x00000000FFFFFFFFL) + dw;
		}
		// Rounding with +7: 0x100005 + 7 = 0x10000C, /8*8 = 0x100008, minus 1 gives 0x100007.
		nThreeEndAdd = (nThreeEndAdd + 7)/8*8 -1;
		for (h=0; h<(nThreeEndAdd - nThreeStartAdd + 1)/4; h++) {
			long dw = ((pHexData[nThreeStartAdd+h*4+0]&0xFFL)<<24) + 
				((pHexData[nThreeStartAdd+h*4+1]&0xFFL)<<16) +
				((pHexData[nThreeStartAdd+h*4+2]&0xFFL)<<8) +
				(pHexData[nThreeStartAdd+h*4+3]&0xFFL);
			lThreeCS = (lThreeCS & 0x00000000FFFFFFFFL) + dw;
		}
		
		Log.v("nOneStartAdd", String.format("%08X", nOneStartAdd));
		Log.v("nOneEndAdd", String.format("%08X", nOneEndAdd));
		Log.v("lOneCS", String.format("%08X", lOneCS));
		Log.v("nThreeStartAdd", String.format("%08X", nThreeStartAdd));
		Log.v("nThreeEndAdd", String.format("%08X", nThreeEndAdd));
		Log.v("lThreeCS", String.format("%08X", lThreeCS));
		
		return true;
	}
	
	private boolean FlashECR(boolean bParamFlash, String fileParamName, boolean bEepromFlash, String fileEepromName) {
		int i = 0;
		byte block[] = {0,0,0,0};
		byte c1 = 0;
		
		// Progress covers only the first and third region spans.
		nAllCnt = nOneEndAdd - nOneStartAdd + 1 + (nThreeEndAdd - nThreeStartAdd + 1);
		// Each scan below stops at the first non-0xFF byte in its range and sets that range's
		// erase bit: block[2] bits 0x04 to 0x80 cover 32 KB up to 256 KB and c1 bits 0x01 and 0x02
		// cover 256 KB up to 512 KB; bytes below 32 KB set no bit.
		nSendCnt = 0;
		// Erase block读
		for (i=32*1024; i<64*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				block[2] |= (byte)0x04;
				break;
			}
		}
		for (i=64*1024; i<96*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				block[2] |= (byte)0x08;
				break;
			}
		}
		for (i=96*1024; i<112*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				block[2] |= (byte)0x10;
				break;
			}
		}
		// Bit 0x10 ends up set whether or not 96 KB to 112 KB holds data.
		block[2] |= (byte)0x10;
		for (i=112*1024; i<128*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				block[2] |= (byte)0x20;
				break;
			}
		}
		for (i=128*1024; i<192*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				block[2] |= (byte)0x40;
				break;
			}
		}
		for (i=192*1024; i<256*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				block[2] |= (byte)0x80;
				break;
			}
		}
		for (i=256*1024; i<384*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				c1 |= (byte)0x01;
				break;
			}
		}
		for (i=384*1024; i<512*1024; i++) {
			if ((byte)0xFF != pHexData[i]) {
				c1 |= (byte)0x02;
				break;
			}
		}
		
		// Failure codes: 0x80 link setup, 0x82 security or session, 0x89 reset, 0x84 start or
		// erase routine, 0x86 download, 0x87 checksum.
		bService = InitService();
		if (false == bService) {
			nStatus = 0x80;
			return false;
		}		
		SystemClock.sleep(500);

		byte []	ucKey = new byte[4];
		byte []	ucSeed = new byte[4];
		
		/* extend session*/
		bService = StartSession((byte)0x85);
		// The session request is sent three times in a row; each result only overwrites bService,
		// so none of them can stop the sequence.
		bService = StartSession((byte)0x85);
		bService = StartSession((byte)0x85);
		i = 0;
		// Seed requests are retried every 1 ms, up to 100 attempts. Failing all 100 is treated as a
		// security failure.
		do {
			bService = RequestSeed((byte)0x03, ucSeed);
			i++;
			SystemClock.sleep(1);
		} while ((i < 100) && (!bService));
		// After the retry loop succeeds another seed is requested below, and the key is computed
		// from that later seed.
		if (!bService) {
			nStatus = 0x82;
			ExitService();
			return false;
		}
		// Request seed
		bService = RequestSeed((byte)0x03, ucSeed);
		if (false == bService) {
			nStatus = 0x82;
			/* break for ECU*/
			ExitService();
			return false;
		}
		// Send key
		SeedToKey(ucSeed, ucKey);
		/* unlock ECU*/
		bService = SendKey((byte) 0x04, ucKey);
		if (false == bService) {
			nStatus = 0x82;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		/* reset ECU*/
		bService = ResetEcu();
		if (false == bService) {
			nStatus = 0x89;
			/* break for ECU*/
			ExitService();
			return false;
		}
		// After the reset and this 2.5 s wait, security access and the session request are
		// repeated before any routine runs.
		SystemClock.sleep(2500);
		
		bService = RequestSeed((byte)0x03, ucSeed);
		if (false == bService) {
			nStatus = 0x82;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		// Send key
		SeedToKey(ucSeed, ucKey);
		/* unlock ECU*/
		bService = SendKey((byte) 0x04, ucKey);
		if (false == bService) {
			nStatus = 0x82;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		/* extend session 0x85 */
		bService = StartSession((byte)0x85);
		if (false == bService) {
			nStatus = 0x82;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		/* download routine */
		// 1ST
		byte pData[] = new byte[512*1024];
		
		// The start routine and two erase calls with fixed parameters all come before the
		// third-region download.
		bService = StartDownloadRoutine();
		if (false == bService) {
			nStatus = 0x84;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		/* erase block */
		bService = RequestEraseBlock((byte) 0xC3, (byte) 0x40, (byte) 0, (byte) 0);
		if (false == bService) {
			nStatus = 0x84;
			/* break for ECU*/
			ExitService();
			return false;
		}
		/* erase block */
		bService = RequestEraseBlock((byte) 0x0, (byte) 0, (byte) 0, (byte) 0xF0);
		if (false == bService) {
			nStatus = 0x84;
			/* break for ECU*/
			ExitService();
			return false;
		}

		// The region is copied to the start of the 512 KB staging buffer, which FlashOneBlock
		// reads from offset 0.
		System.arraycopy(pHexData, nThreeStartAdd+0x00000, pData, 0, nThreeEndAdd-nThreeStartAdd+1);
		bService = FlashOneBlock(nThreeStartAdd, nThreeEndAdd-nThreeStartAdd+1, pData);
		if (false == bService) {
			nStatus = 0x86;
			ExitService();
			return false;
		}
		
		/* checksum of block three */
		bService = RequestChecksum(nThreeStartAdd, nThreeEndAdd, (int)lThreeCS);
		if (false == bService) {
			nStatus = 0x87;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		//2ND
		
		bService = RequestEraseBlock((byte)0x5C, block[2], c1, (byte)0);
		if (false == bService) {
			nStatus = 0x84;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		System.arraycopy(pHexData, nOneStartAdd+0x00000, pData, 0, nOneEndAdd-nOneStartAdd+1);
		bService = FlashOneBlock(nOneStartAdd, nOneEndAdd-nOneStartAdd+1, pData);
		if (false == bService) {
			nStatus = 0x86;
			ExitService();
			return false;
		}
		
		/* checksum of block one */
		bService = RequestChecksum(nOneStartAdd, nOneEndAdd, (int)lOneCS);
		if (false == bService) {
			nStatus = 0x87;
			/* break for ECU*/
			ExitService();
			return false;
		}
		
		SystemClock.sleep(100);
		// 3RD
		System.arraycopy(pHexData, 0x20000+0x00000, pData, 0, 192);
		// Sends the 192-byte block at 0x20000, including the rebuilt words, only after the first
		// region's checksum passes.
		bService = FlashOneBlock(0x20000, 192, pData);
		if (false == bService) {
			nStatus = 0x86;
			ExitService();
			return false;
		}
		
		bService = ResetEcu();
		if (false == bService) {
			nStatus = 0x89;
			/* break for ECU*/
			ExitService();
			return false;
		}
		// nStatus becomes 0 only here; the link is closed on success as on every failure path.
		nStatus = 0;
		ExitService();
		return true;
	}
	
	/**
	 * Requests a download for the span, sends pData from offset 0 in frames of up to 192 bytes,
	 * then exits the transfer; e.g. 500 bytes go as 192, 192 and 116. Any failing step returns
	 * false and the caller sets nStatus.
	 */
	private boolean FlashOneBlock(int iOneStartAdd, int ilen, byte pData[]) {
		int iRemainLen = 0;
		int iOffsetLen = 0;
		int iDoLen = 0;
		byte []pOneFlashData = new byte[EUREKA_REG_SIZE];

		// ------------5 request download
		bService = RequestDownload(iOneStartAdd, ilen);
		if (false == bService) {
			Log.v("FlashOneBlock", "Request download.");
			return false;
		}
		// ------------6 transfer data
		iRemainLen = ilen;
		
		iOffsetLen = 0;
		while (iRemainLen > 0) {
			if (iRemainLen > EUREKA_REG_SIZE) {
				iDoLen = EUREKA_REG_SIZE;
			} else {
				iDoLen = iRemainLen;
			}
			System.arraycopy(pData, iOffsetLen, pOneFlashData, 0, iDoLen);
			// flash one frame data
			bService = TransferData(pOneFlashData, iDoLen);
			if (false == bService) {
				Log.v("FlashOneBlock", "TransferData.");
				return false;
			}
			// set offset and remain length
			iOffsetLen += iDoLen;
			iRemainLen -= iDoLen;
		}
		
		// ------------7 exit transfer
		bService = ExitTransfer();
		if (false == bService) {
			Log.v("FlashOneBlock", "ExitTransfer.");
			return false;
		}
		return true;
	}
		
	// Little-endian: low byte first
	private void LONG_TO_BYTE(long d, byte[] c) {
		c[0] = (byte)(d & 0xFFL);
		c[1] = (byte)((d & 0xFF00L)>>8);
		c[2] = (byte)((d & 0xFF0000L)>>16);
		c[3] = (byte)((d & 0xFF000000L)>>24);
	}	
	
	/**
	 * Stops any running service, sets working mode 2, then starts the service with the channel,
	 * CAN IDs and flow values; if the CAN bus cannot be opened the service is stopped again.
	 * ucIndex and bComInit are set only after every step succeeds.
	 */
	private boolean InitService() {
		// 打开diag服务
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		if (0 != diagService.StopKwpService()) {
			Log.v("InitService", "StopKwpService Error.");
			return false;
		}
		if (0 != diagService.SetWorkingMode((byte) 0x02)) {
			Log.v("InitService", "SetWorkingMode Error.");
			return false;
		}
		if (0 != diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax)) {
			Log.v("InitService", "StartKwpService Error.");
			return false;
		}

		canConfig.baud_0 = (short)0x80FA;
		// can control baud
		canConfig.bt_0 = 0;
		if (0 != diagService.OpenCANBus(canConfig)) {
			// 服务关闭
			Log.v("InitService", "OpenCAnBus Error.");
			diagService.StopKwpService();
			return false;
		}
		ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
		return true;
	}
	
	/**
	 * Works whether or not InitService ran: without diagService it only clears bComInit. It always
	 * returns true.
	 */
	public boolean ExitService() {
		if (null != diagService) {
			diagService.CloseCANBus();
			// 服务关闭
			diagService.StopKwpService();
		}
		bComInit = false;
		return true;
	}

	/**
	 * Sends 0x27 and the level, reads once with a 2 s timeout, and takes reply bytes 2 to 5 as the
	 * seed when byte 0 is 0x67; every other reply, pending ones included, fails, which the
	 * caller's retry loop relies on.
	 */
	private boolean RequestSeed(byte ucLevel, byte[] pSeed) {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
	
		ucTxData[0] = (byte)0x27;
		ucTxData[1] = ucLevel;
		nSLen = 2;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("RequestSeed", "SendCanDiagData Error.");
			return false;
		}
		if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 2000)) {
			Log.v("RequestSeed", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
			// Seed
			pSeed[0] = ucRxData[2];
			pSeed[1] = ucRxData[3];
			pSeed[2] = ucRxData[4];
			pSeed[3] = ucRxData[5];
		} else {
			Log.v("RequestSeed", "Unknow response.");
			return false;
		}
		return true;
	}

	/**
	 * Sends 0x27, the level and four key bytes; only a 0x67 reply within 5 s counts as success.
	 */
	private boolean SendKey(byte ucLevel, byte[] pKey) {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x27;
		ucTxData[1] = ucLevel;

		ucTxData[2] = pKey[0];
		ucTxData[3] = pKey[1];
		ucTxData[4] = pKey[2];
		ucTxData[5] = pKey[3];

		nSLen = 6;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("SendKey", "SendCanDiagData Error.");
			return false;
		}
		if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
			Log.v("SendKey", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
			
		} else {
			Log.v("SendKey", "Unknow response.");
			return false;
		}
		return true;
	}	
	
	/**
	 * Sends 0x10 and the level. A 0x7F reply with 0x78 at byte 2 means the ECU is still busy, so
	 * it waits 200 ms and reads again; any other reply fails.
	 */
	private boolean StartSession(byte ucLevel) {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte)0x10;
		ucTxData[1] = ucLevel;
		nSLen = 2;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("StartSession", "SendCanDiagData Error.");
			return false;
		}
		
		while (true) {
			if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
				Log.v("StartSession", "GetCanDiagData Error.");
				return false;
			}
			if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
				break;
			} else if (0x7F == ucRxData[0]) {
				if (0x78 == ucRxData[2]) {
					SystemClock.sleep(200);
					continue;
				} else {
					Log.v("StartSession", "Unknow response.");
					return false;
				}
			} else {
				Log.v("StartSession", "Unknow response.");
				return false;
			}
		}
		return true;
	}	

	/**
	 * Sends 0x11 0x03 and accepts a 0x51 reply or a 0x7F reply whose byte 2 is 0xBE; anything else
	 * fails.
	 */
	private boolean ResetEcu() {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}

		ucTxData[0] = (byte)0x11;
		ucTxData[1] = (byte)0x03;
		nSLen = 2;

		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("ResetEcu", "SendCanDiagData Error.");
			return false;
		}
		
		if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
			Log.v("ResetEcu", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
			
		} else {
			if (0x7F == ucRxData[0]) {
				if ((byte)0xBE == ucRxData[2]) {
					
				} else {
					Log.v("ResetEcu", "Negtive response.");
					return false;
				}
			} else {
				Log.v("ResetEcu", "Unknow response.");
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Sends 0x31 0x01 with no parameters and accepts only a 0x71 reply from a single read.
	 */
	private boolean StartDownloadRoutine() {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x01;

		nSLen = 2;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("StartDownloadRoutine", "SendCanDiagData Error.");
			return false;
		}
		
		if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
			Log.v("StartDownloadRoutine", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
			
		} else {
			Log.v("StartDownloadRoutine", "Unknow response.");
			return false;
		}
		return true;
	}
	
	/**
	 * Sends 0x31 0x02 and four parameter bytes. Pending replies are read again after 200 ms, and
	 * replies that are neither positive nor 0x7F are skipped, so the loop ends only on a 0x71
	 * reply, a non-pending negative reply or a receive failure.
	 */
	private boolean RequestEraseBlock(byte cia, byte c1, byte c2, byte c3) {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x02;
		ucTxData[2] = cia;
		ucTxData[3] = c1;
		ucTxData[4] = c2;
		ucTxData[5] = c3;
		nSLen = 6;

		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("RequestEraseBlock", "SendCanDiagData Error.");
			return false;
		}
		
		while (true) {
			if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
				Log.v("RequestEraseBlock", "GetCanDiagData Error.");
				return false;
			}
			if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
				break;
			} else {
				if (0x7F == ucRxData[0]) {
					if (0x78 == ucRxData[2]) {
						SystemClock.sleep(200);
						continue;
					} else {
						Log.v("RequestEraseBlock", "Unknow response.");
						return false;
					}
				} else {
					// other responses are ignored, keep waiting
				}
			}
		}
		return true;		
	}
	
	/**
	 * Sends 0x34, a 3-byte big-endian address, a 0x00 byte and a 3-byte length, so bits above 24
	 * are dropped; e.g. start 0x100000 with length 0x7F00 sends 34 10 00 00 00 00 7F 00. The reply
	 * loop follows RequestEraseBlock.
	 */
	private boolean RequestDownload(int iOneStartAdd, int ilen) {
		VciInterger interMsgTime = new VciInterger();
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x34;
		ucTxData[1] = (byte)((iOneStartAdd & 0x00FF0000)>>16);
		ucTxData[2] = (byte)((iOneStartAdd & 0x0000FF00)>>8);
		ucTxData[3] = (byte)((iOneStartAdd & 0x000000FF)>>0);
		ucTxData[4] = (byte)0x00;
		ucTxData[5] = (byte)((ilen & 0x00FF0000)>>16);
		ucTxData[6] = (byte)((ilen & 0x0000FF00)>>8);
		ucTxData[7] = (byte)((ilen & 0x000000FF)>>0);
		nSLen = 8;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("RequestDownload", "SendCanDiagData Error.");
			return false;
		}
		while (true) {
			if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
				Log.v("RequestDownload", "GetCanDiagData Error.");
				return false;
			}
			if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
				break;
			} else {
				if (0x7F == ucRxData[0]) {
					if (0x78 == ucRxData[2]) {
						SystemClock.sleep(200);
						continue;
					} else {
						Log.v("RequestDownload", "Unknow response.");
						return false;
					}
				} else {
					// other responses are ignored, keep waiting
				}
			}
		}
		return true;
	}
	
	/**
	 * Sends 0x36 followed by len data bytes. Pending replies are read again with no delay, and
	 * nSendCnt grows by len only on a 0x76 reply.
	 */
	private boolean TransferData(byte[] pData, int len) {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}

		ucTxData[0] = (byte)0x36;
		System.arraycopy(pData, 0, ucTxData, 1, len);
		nSLen = len+1;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("TransferData", "SendCanDiagData Error.");
			return false;
		}
		
		while (true) {
			if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
				Log.v("TransferData", "GetCanDiagData Error.");
				return false;
			}
			if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
				nSendCnt += len;
				break;
			} else {
				if (0x7F == ucRxData[0]) {
					if (0x78 == ucRxData[2]) {
						continue;
					} else {
						Log.v("TransferData", "Error code.");
						return false;
					}
				} else {
					Log.v("TransferData", "Unknow response.");
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Sends 0x37 alone and accepts only a 0x77 reply from a single read.
	 */
	private boolean ExitTransfer() {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x37;
		nSLen = 1;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("ExitTransfer", "SendCanDiagData Error.");
			return false;
		}
		
		if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
			Log.v("ExitTransfer", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
			
		} else {
			Log.v("ExitTransfer", "Unknow response.");
			return false;
		}
		return true;		
		
	}
	
	/**
	 * Sends 0x31 0x03, start and end as 3 big-endian bytes each, then the low 16 bits of the
	 * checksum; e.g. 0x1A2B3C4D sends 3C 4D. Pending replies are waited out every 200 ms and any
	 * other reply fails.
	 */
	private boolean RequestChecksum(int iOneStartAdd, int iOneEndAdd, int iCS) {
		VciInterger interMsgTime = new VciInterger();
		
		if (false == bComInit) {
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x03;
		ucTxData[2] = (byte)((iOneStartAdd & 0x00FF0000)>>16);
		ucTxData[3] = (byte)((iOneStartAdd & 0x0000FF00)>>8);
		ucTxData[4] = (byte)((iOneStartAdd & 0x000000FF)>>0);
		ucTxData[5] = (byte)((iOneEndAdd & 0x00FF0000)>>16);
		ucTxData[6] = (byte)((iOneEndAdd & 0x0000FF00)>>8);
		ucTxData[7] = (byte)((iOneEndAdd & 0x000000FF)>>0);

		ucTxData[8] = (byte)((iCS & 0x0000FF00)>>8);
		ucTxData[9] = (byte)((iCS & 0x000000FF)>>0);
		
		nSLen = 10;
		
		if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)) {
			Log.v("RequestChecksum", "SendCanDiagData Error.");
			return false;
		}
		
		while (true) {
			if (0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, interMsgTime, 5000)) {
				Log.v("RequestChecksum", "GetCanDiagData Error.");
				return false;
			}
			if (ucRxData[0] == (byte)(ucTxData[0]+0x40)) {
				break;
			} else {
				if (0x7F == ucRxData[0]) {
					if (0x78 == ucRxData[2]) {
						SystemClock.sleep(200);
						continue;
					} else {
						Log.v("RequestChecksum", "Unknow response.");
						return false;
					}
				} else {
					Log.v("RequestChecksum", "Unknow response.");
					return false;
				}
			}
		}
		return true;	
	}
	
	/**
	 * Reads the seed big-endian, complements it, masks it and adds 0x88, then writes the key
	 * big-endian; e.g. 0x12345678 gives 0xEDCBA987, then 0xC84A0907, then 0xC84A098F. The masked
	 * value is at most 0xD87A4937, so the add stays within 32 bits.
	 */
	private boolean SeedToKey(byte[] seed1, byte[] key1) {
		long seed = (seed1[0]&0xFF)*256*256*256+(seed1[1]&0xFF)*256*256+(seed1[2]&0xFF)*256+(seed1[3]&0xFF);
		seed = (~seed) &0xFFFFFFFFL;
		seed = (seed & 0xD87A4937L) + 0x88;
		key1[0] = (byte)((seed & 0xFF000000L)>>24);
		key1[1] = (byte)((seed & 0x00FF0000)>>16);
		key1[2] = (byte)((seed & 0x0000FF00)>>8);
		key1[3] = (byte)((seed & 0x000000FFL)>>0);
		return true;
	}
	
	/**
	 * Reverses the four low bytes and drops any higher bits, so applying it twice restores a
	 * 32-bit value; e.g. 0x30101 becomes 0x01010300.
	 */
	private long SWAP_LONG(long dwDword) { 
		return((((dwDword) & 0xFF000000L)>>24) + (((dwDword) & 0x00FF0000L)>>16)*256 + 
			(((dwDword) &0x0000FF00L)>>8)*256*256 + (((dwDword) &0x000000FFL)>>0)*256*256*256);	  
	}

	/**
	 * Always reports 0, so no condition ever blocks a flash.
	 */
	public int FlashConditionDetect(){
		return 0;
	}
}
