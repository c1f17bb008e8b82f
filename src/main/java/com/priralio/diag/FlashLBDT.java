/*
 * Writes a HEX image into an ECU over CAN through the VCI diagnostic service. FlashEcu first has
 * LoadHexFile parse the file into HexFileList, keeping only data records whose extended high
 * address is MAP_INFO_ADD or MAP_DATA_ADD. FlashLBDTData then opens the service and bus,
 * handshakes with the ECU, erases it, and sends each record through SendLine. It finishes with a
 * Downloaded summary and closes the service. The flash steps share bService as a running success
 * flag, nSendCnt and nAllCnt feed FlashRatio, and nStatus carries the error code that FlashEcu
 * returns.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.CanMessage;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Each ECU command is one 8-byte CAN frame sent to nTxID, with the command code in byte 0; only
 * the handshake and the write step wait for a reply.
 */
public class FlashLBDT implements EcuFlash {
	
	// 定义HEX文件一行的最大长度
	public static final int HEX_LINE_LEN = 128;
	// 一帧数据的长度
	public static final int DEFAULT_FRAME_SIZE = 6;
	// 一帧item字节数
	public static final int DEFAULT_DATA_SIZE = 132;
	// WriteData应答中表示无需重发的值
	public static final int DEFAULT_FRAME_CNT = 23;
	
	// VCI服务
	private VciDiagProtocolService diagService = null;	
	/**
	 * Extended high address whose data records hold the info blocks; Downloaded reports how many
	 * of these were flashed.
	 */
	public static final int MAP_INFO_ADD = 0x000000C2;
	/**
	 * Extended high address whose data records hold the data section; their byte lengths are
	 * summed for Downloaded.
	 */
	public static final int MAP_DATA_ADD = 0x000000C3;
	
	/**
	 * Parsed records in file order; LoadHexFile clears it on each call, so records from an earlier
	 * load never leak into the next flash.
	 */
	List<CLBDTHexFile> HexFileList = new ArrayList<CLBDTHexFile>();
	
	private byte ucChan = 0;
	private byte ucIndex = 0;
	private VciInterger vciIntIndex = new VciInterger(); // Index
	private byte ucSTMin = 20;
	private byte ucBSMax = 0;
	private int nRxID = 1487617792;
	/**
	 * Identifier placed on every frame this class sends.
	 */
	private int nTxID = 1290272831;
	private boolean bService = true;
	private int nSendCnt = 0;
	private int nAllCnt = 0;
	private boolean bComInit = false;
	private int nSCnt = 184;
	private CanLineConfig canConfig = new CanLineConfig();
	/**
	 * Stays 1 until FlashLBDTData sets it: 1 when the service cannot start, 144 for any ECU step
	 * failure, 0 on success.
	 */
	private int nStatus = 1;
	
	/**
	 * 刷写条件检测
	 * @return 始终返回0
	 */
	@Override
	public int FlashConditionDetect(){
		return 0;
	}

	/**
	 * 刷写
	 * @param szFilePath
	 * @return 0：成功， 其他：失败
	 */
	@Override
	public int FlashEcu(String szFilePath, boolean bFlashNyDk, String szFilePathNyDk,
			boolean bFlashBoot, String szFilePathBootLoader) {
		int nRet = 1;		

		// 加载HEX文件
		Log.v("FlashEcu", "Start load hex file.");
		bService = LoadHexFile(szFilePath);			
		if (!bService) {
			// A file that cannot be read or parsed is reported as 143, before any bus traffic
			// happens.
			nRet = 143;
			return nRet;
		}
		
		Log.d("FlashEcu", "Start flash NYDK.");
		bService = FlashLBDTData();		
		
		if (!bService) {		
			// Returns the code that FlashLBDTData chose for the step that failed.
			nRet = nStatus;
			return nRet;
		}				
		
		nRet = 0;

		Log.v("FlashEcu", "Flash OK.");

		return nRet;
	}

	/**
	 * 获取刷写进度
	 * @return 进度百分比
	 */
	@Override
	public int FlashRatio() {
		int nRet;
		
		if (nAllCnt == 0) {
			nRet = 0;
			return nRet;
		}
		// Integer percentage of records sent; for example 3 of 8 gives 300/8 = 37.
		nRet = (nSendCnt*100)/(nAllCnt); 
		
		return nRet;
	}

	/**
	 * 释放VCI（当前无操作）
	 */
	@Override
	public void ExitVci() {
		if (diagService == null) {			
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// 初始化服务
	private boolean InitService() {
		boolean bRet = true;
		
		// Builds on the shared VCI communication object, so each InitService call creates a fresh
		// protocol wrapper around the same connection.
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

		// Stops any running service before the mode change and restart. Every step must return 0,
		// and the first non-zero result aborts the setup.
		if (diagService.StopKwpService() == 0) {			
		} else {
			Log.v("InitService", "StopKwpService Error.");
			bRet = false;			
			return bRet;
		}
		
		if (diagService.SetWorkingMode((byte) 2) == 0) {
		} else {
			Log.v("InitService", "SetWorkingMode Error.");
			bRet = false;			
			return bRet;
		}		
		
		if (diagService.StartKwpService(ucChan, nRxID, nRxID, vciIntIndex, ucSTMin, ucBSMax) == 0) {
		} else {
			Log.v("InitService", "StartKwpService Error.");
			bRet = false;			
			return bRet;
		}		

		canConfig.baud_0=16634;
		canConfig.bt_0=0x00;
		// If the bus cannot open, the service started just above is stopped again so nothing stays
		// running.
		if (diagService.OpenCANBus(canConfig) == 0) {					
		} else {
			Log.v("InitService", "OpenCAnBus Error.");
			diagService.StopKwpService();
			bRet = false;			
			return bRet;
		}
		
		ucIndex = (byte) vciIntIndex.getData();
		bComInit = true;
		
		return bRet;
	}	
	
	// 退出服务
	@Override
	public boolean ExitService() {
		// The null check covers a failure before InitService created the wrapper. The bus is
		// closed before the service stops, reversing the open order.
		if (diagService != null) {
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		
		bComInit = false;
		
		return true;
	}
	
	// 初始化
	private boolean InitToEcu() {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		CanMessage canMsgRes = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		// Handshake command; the ECU must answer with a frame whose first byte echoes it.
		canMsg.pData[0] = 0x01;
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
		} else {
			Log.v("InitToEcu", "SendCanDirectData Error.");
			return bRet;
		}
		
		// 接收命令
		if (diagService.GetCanDirectData(canMsgRes, 5000) == 0) {
		} else {
			Log.v("InitToEcu", "GetCanDirectData Error.");
			return bRet;
		}
		
		if (canMsgRes.pData[0] != canMsg.pData[0]) {
			Log.v("InitToEcu", "Data Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 擦除FLash
	private boolean EraseFlash() {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		// Erase command; no reply is read, only a 20 ms pause before the next frame.
		canMsg.pData[0] = 0x02;		
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
			SystemClock.sleep(20);
		} else {
			Log.v("EraseFlash", "SendCanDirectData Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 发送地址信息
	private boolean SendAddress(int nAddress) {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		canMsg.pData[0] = 0x03;
		// Sends a 24-bit address big-endian in bytes 1 to 3. For 0xC2 << 16 plus 0x1234, the bytes
		// are 0xC2, 0x12, 0x34.
		canMsg.pData[1] = (byte)((nAddress&0x00FF0000)>>16);
		canMsg.pData[2] = (byte)((nAddress&0x0000FF00)>>8);
		canMsg.pData[3] = (byte)(nAddress&0x000000FF);	
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
			SystemClock.sleep(20);		
		} else {
			Log.v("SendAddress", "SendCanDirectData Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 发送数据
	private boolean SendData(byte byIndex, byte[] pData, byte byLen) {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		canMsg.pData[0] = 0x04;
		// byIndex tells the ECU which slot of the current 132-byte block this frame fills.
		canMsg.pData[1] = byIndex;
		
		// The payload starts at offset 2 after the command and index bytes, so SendLine passes 6
		// bytes to fill the 8-byte frame.
		System.arraycopy(pData, 0, canMsg.pData, 2, byLen);
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
			// Each data frame is followed by a 60 ms pause, so one block of 22 frames spends at
			// least 1.32 s sleeping.
			SystemClock.sleep(60);	
		} else {
			Log.v("SendData", "SendCanDirectData Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 写入数据
	private boolean WriteData(VciInterger nFlag) {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		CanMessage canMsgRes = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		canMsg.pData[0] = 0x05;
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
		} else {
			Log.v("WriteData", "SendCanDirectData Error.");
			return bRet;
		}
		
		// 接收命令
		if (diagService.GetCanDirectData(canMsgRes, 5000) == 0) {
		} else {
			Log.v("WriteData", "GetCanDirectData Error.");
			return bRet;
		}
		
		if (canMsgRes.pData[0] != canMsg.pData[0]) {
			Log.v("WriteData", "Data Error.");
			return bRet;
		}
		
		// Byte 1 of the echoed reply decides whether the block was accepted. 23 clears the flag,
		// and any other value sets it to 1, which makes SendLine resend the whole block.
		if (DEFAULT_FRAME_CNT == canMsgRes.pData[1]) {
			Log.v("WriteData", "repeat flag set 0");
			nFlag.setData(0);			
		} else {
			Log.v("WriteData", "repeat flag set 1");
			nFlag.setData(1);
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 下载完成
	private boolean Downloaded(byte byBlockCount, int nTotolCount) {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		canMsg.pData[0] = 0x06;		
		// byBlockCount is the number of info records sent. Only the low 16 bits of the data byte
		// total go out, in bytes 2 and 3.
		canMsg.pData[1] = byBlockCount;
		canMsg.pData[2] = (byte)((nTotolCount&0x0000FF00)>>8);
		canMsg.pData[3] = (byte)(nTotolCount&0x000000FF);
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
			SystemClock.sleep(20);
		} else {
			Log.v("Downloaded", "SendCanDirectData Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 设置EEPROM地址
	private boolean SetEEPROMAddress(int nAddress) {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		canMsg.pData[0] = 0x07;
		// Sub-command 0 in byte 1 selects address setup; SetEEPROMData uses the same code 0x07
		// with sub-command 1.
		canMsg.pData[1] = 0x00;
		canMsg.pData[2] = (byte)((nAddress&0x0000FF00)>>8);
		canMsg.pData[3] = (byte)(nAddress&0x000000FF);	
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
			SystemClock.sleep(20);		
		} else {
			Log.v("SetEEPROMAddress", "SendCanDirectData Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 设置EEPROM数据
	private boolean SetEEPROMData(byte[] pData, byte byLen) {
		boolean bRet = false;
		CanMessage canMsg = new CanMessage();
		
		canMsg.nID = nTxID;
		canMsg.nLen = 8;		
		canMsg.pData[0] = 0x07;
		canMsg.pData[1] = 0x01;
		System.arraycopy(pData, 0, canMsg.pData, 2, byLen);
		
		if (diagService.SendCanDirectData(canMsg) == 0) {
			SystemClock.sleep(20);		
		} else {
			Log.v("SetEEPROGMData", "SendCanDirectData Error.");
			return bRet;
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 写入ID信息
	private boolean SetIDData(int nAddress, byte[] pData, byte byLen) {
		boolean bRet = false;
		int i = 0;
		byte[] bySendData = new byte[8];
		// 计算需要发送的帧数
		byte byFrameCount = (byte)((byLen+DEFAULT_FRAME_SIZE-1)/DEFAULT_FRAME_SIZE);
		
		// 写入起始地址
		bService = SetEEPROMAddress(nAddress);
		
		if (!bService) {
			return bRet;
		}
		
		for (i =0; i<byFrameCount; ++i) {
			// 计算帧长度
			byte byLenTmp = DEFAULT_FRAME_SIZE;
			if (i == (byFrameCount-1)) {
				// Only the final frame may be short: 14 - 2*6 = 2 in the example above.
				byLenTmp = (byte)(byLen - (i*DEFAULT_FRAME_SIZE));
			}
			
			// 复制数据
			System.arraycopy(pData, i*DEFAULT_FRAME_SIZE, bySendData, 0, byLenTmp);
			
			// 发送数据
			bService = SetEEPROMData(bySendData, byLenTmp);
			if (!bService) {
				return bRet;
			}			
		}
		
		bRet = true;
		
		return bRet;
	}
	
	// 传送一帧数据
	private boolean SendLine(int nAddress, byte[] pData, int nLen) {
		boolean bRet = false;
		int i = 0, j = 0;
		byte bySendData[] = new byte[DEFAULT_DATA_SIZE];
		byte bySend[] = new byte[DEFAULT_FRAME_SIZE];
		VciInterger nRepeatFlag = new VciInterger();
		
		// 初始化SendData
		for (i = 0; i < bySendData.length; ++i) {
			bySendData[i] = 0;
		}
		
		// 复制数据
		System.arraycopy(pData, 0, bySendData, 0, nLen);
		
		// Up to three attempts; each attempt resends the address and every frame of the block
		// before asking the ECU to write it.
		for (i = 0; i < 3; ++i) {
			bService = SendAddress(nAddress);
			
			if (!bService) {
				return bRet;
			}
			
			// 132/6 gives 22 frames, indexed 0 to 21.
			for (j = 0; j < DEFAULT_DATA_SIZE / DEFAULT_FRAME_SIZE; ++j) {
				// 拷贝一帧数据
				System.arraycopy(bySendData, j*DEFAULT_FRAME_SIZE, bySend, 0, DEFAULT_FRAME_SIZE);
				
				bService = SendData((byte)j, bySend, (byte)DEFAULT_FRAME_SIZE);
				
				if (!bService) {
					return bRet;
				}

			}

			// 写入数据
			bService = WriteData(nRepeatFlag);
			
			if (!bService) {
				return bRet;
			}
			
			// 如果不需要重发此帧数据
			if (nRepeatFlag.getData() == 0) {
				break;
			}
		}

		// i reaches 3 only when all three write replies asked for a resend.
		if (i >= 3) {
			Log.v("SendLine", "Try send cnt beyond");
			return bRet;
		}
		
		// 计数加1
		++nSendCnt;
		
		bRet = true;
		
		return bRet;
		
	}
	
	// 重置计数
	private void ResetCnt(int nCnt) {
		nSendCnt = 0;
		nAllCnt = nCnt;
	}
	
	// 加载hex文件
	private boolean LoadHexFile(String szFilePath) {
		// 定义返回值
		boolean bRet = false;
		HexFileList.clear();
		
		// 打开文件
	    File myFile = new File(szFilePath);
	    
	    if(myFile.isDirectory()){
	        Log.v("LoadHexFile", "The File doesn't not exist.");
	        return bRet;
	    }
	      
	    FileInputStream instream = null;
	    try {
	    	int nHighAddrModify = 0;		// 记录扩展的高16位地址
	    	
	    	instream = new FileInputStream(myFile);
	    	Log.v("LoadHexFile", "File instream");
	    	InputStreamReader inputreader = new InputStreamReader(instream);
	    	BufferedReader buffreader = new BufferedReader(inputreader);
	    	String line = "";
	    	
	    	 //分行读取
	        while (( line = buffreader.readLine()) != null){
	        	// The line buffer holds 128 bytes. A record length above that throws an
	        	// ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException handler
	        	// below turns into a load failure.
	        	byte[] pData = new byte[HEX_LINE_LEN];
	        	
	        	// Index 1 skips the leading record mark of each Intel HEX line.
	        	int nIndex = 1;
	        	
	        	// 读取数据长度
	        	int byLen = Integer.parseInt(line.substring(nIndex, nIndex+2), 16);
	        	nIndex += 2;
	        	
	        	// 读取地址
	        	byte byHightAddress = (byte) Integer.parseInt(line.substring(nIndex, nIndex+2), 16);
	        	nIndex += 2;
	        	byte byLowAddress = (byte) Integer.parseInt(line.substring(nIndex, nIndex+2), 16);
	        	nIndex += 2;
	        	
	        	// 读取类型
	        	int nType = Integer.parseInt(line.substring(nIndex, nIndex+2), 16);
	        	nIndex += 2;
	        	
	        	// 读取数据，并累加校验和
	        	byte bySum = 0;
	        	// Byte arithmetic wraps modulo 256, and a valid record sums to 0 including its
	        	// checksum. For example, length 0x02, address 0x0000, type 0x04 and data 0x00 0xC2
	        	// sum to 0xC8, so the checksum 0x38 brings the total to 0x100, which wraps to 0.
	        	bySum += byLen;	        	
	        	bySum += byHightAddress;	        	
	        	bySum += byLowAddress;
	        	bySum += nType;
	        	
	        	for (int i = 0; i < byLen; ++i) {
	        		pData[i] = (byte) Integer.parseInt(line.substring(nIndex + i*2, nIndex + i*2 + 2), 16);
	        		bySum += pData[i];
	        	}

	        	// 读取校验和并校验
	        	nIndex = line.length()-2;
	        	int byCS = Integer.parseInt(line.substring(nIndex, nIndex+2), 16);
	        	bySum += byCS;	
	        	
	        	// 校验和不为0，校验失败
	        	if (bySum != 0) {
	        		Log.v("LoadHexFile", "This line CS is error:" + line);
        			bRet = false;
        			return bRet;
	        	}
	        	// 扩展地址
	        	if (0x04 == nType) {
	        		// The two data bytes form the high 16 bits for the records that follow; data
	        		// 0x00 0xC2 yields MAP_INFO_ADD.
	        		nHighAddrModify = ((pData[0]&0x000000FF)*256 + (pData[1]&0x000000FF));
	        	} else if (0x00 == nType) {
	        		// Data records are kept only under the two known high addresses, and any other
	        		// high address rejects the whole file.
	        		if (MAP_INFO_ADD == nHighAddrModify) {
	        			// 检查数据长度，长度不符的行跳过
	        			if (HEX_LINE_LEN != byLen) {	        				
		        			continue;
		        		}
	        			
	        			CLBDTHexFile hexFile = new CLBDTHexFile();
	        			hexFile.nLen = byLen;
	        			hexFile.nHighAddress = nHighAddrModify;
	        			// The low 16 bits come from the record's own address field and combine
	        			// with nHighAddress when the block is sent.
	        			hexFile.nLowAddress = ((byHightAddress&0x000000FF)*256 + (byLowAddress&0x000000FF));
	        			System.arraycopy(pData, 0, hexFile.pData, 0, byLen);
	        			hexFile.nCS = byCS;
	        			HexFileList.add(hexFile);
		        	} else if (MAP_DATA_ADD == nHighAddrModify) {	        			
	        			CLBDTHexFile hexFile = new CLBDTHexFile();
	        			hexFile.nLen = byLen;
	        			hexFile.nHighAddress = nHighAddrModify;
	        			hexFile.nLowAddress = ((byHightAddress&0x000000FF)*256 + (byLowAddress&0x000000FF));
	        			System.arraycopy(pData, 0, hexFile.pData, 0, byLen);
	        			hexFile.nCS = byCS;
	        			HexFileList.add(hexFile);
		        	} else {	        			
		        		Log.v("LoadHexFile", "This line extendaddress is error:" + line);
	        			bRet = false;
	        			return bRet;
		        	}	  
	        	} else if (0x01 == nType) {
	        		
	        	} else {
	        		Log.v("LoadHexFile", "This line type is error:" + line);
        			bRet = false;
        			return bRet;
	        	}	        	
	        }	        
	        
	        buffreader.close();
	        inputreader.close();
	        instream.close();
	    } catch (FileNotFoundException e) {
	    	Log.v("LoadHexFile", "The File doesn't not exist.");
	        bRet = false;
	        return bRet;
	    } catch (IOException e){
	    	Log.v("LoadHexFile", e.getMessage());
	      bRet = false;
	      return bRet;
	    } catch (IndexOutOfBoundsException | NumberFormatException e) {
	    	Log.v("LoadHexFile", "This line format is error.");
	    	bRet = false;
	    	return bRet;
	    } finally {
	    	// Also runs on the early returns inside the loop, so the stream is closed on every
	    	// path.
	    	if (instream != null) {
	    		try {
	    			instream.close();
	    		} catch (IOException e) {
	    		}
	    	}
	    }
	    
		bRet = true;
		return bRet;
	}
	
	// 刷写LBDT数据
	private boolean FlashLBDTData() {
		boolean bRet = false;
		int i = 0;
		byte byMapInfoCnt = 0;
		int nLbdtDataSize = 0;
		
		// 重置计数
		ResetCnt(HexFileList.size());
		
		// 启动服务
		bService = InitService();
		
		if (!bService) {
			nStatus = 1;
			Log.v("FlashLBDT", "Init service error.");
			return bRet;
		}
		
		// 初始化ECU
		bService = InitToEcu();

		if (!bService) {
			// Once InitService has succeeded, every failure path calls ExitService before
			// returning, so the bus never stays open.
			nStatus = 144;
			ExitService();
			Log.v("FlashLBDT", "Init to ecu error.");
			return bRet;
		}
		
		// 擦除FLash
		bService = EraseFlash();

		if (!bService) {
			nStatus = 144;
			ExitService();
			Log.v("FlashLBDT", "Erase flash error.");
			return bRet;
		}
		
		// 开始写入数据
		for (i = 0; i < HexFileList.size(); ++i) {
			// The counts are built while sending, so records before a failure are counted but
			// never reported.
			if (MAP_INFO_ADD == HexFileList.get(i).nHighAddress) {
				++byMapInfoCnt;
			}
			
			if (MAP_DATA_ADD == HexFileList.get(i).nHighAddress) {
				nLbdtDataSize += HexFileList.get(i).nLen;
			}
			
			// Rebuilds the full 24-bit address from the stored high and low parts for SendAddress.
			bService = SendLine((HexFileList.get(i).nHighAddress<<16)
									+ HexFileList.get(i).nLowAddress, 
								HexFileList.get(i).pData, 
								HexFileList.get(i).nLen);
			
			if (!bService) {
				nStatus = 144;
				ExitService();
				Log.v("FlashLBDT", "Send line error.");
				return bRet;
			}
		}
		
		// 写入完成
		bService = Downloaded(byMapInfoCnt, nLbdtDataSize);
		
		if (!bService) {
			nStatus = 144;
			ExitService();
			Log.v("FlashLBDT", "Downloaded error.");
			return bRet;
		}
		
		// The service is also closed on success, before nStatus is set to 0.
		ExitService();
		nStatus = 0;
		bRet = true;
		
		return bRet;
	}
}
