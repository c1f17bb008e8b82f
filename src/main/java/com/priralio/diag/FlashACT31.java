/*
 * Reprograms an ECU over CAN through a Bluetooth VCI. FlashEcu first parses an S-record file into
 * three fixed-size image buffers, then FlashACT31Data opens the CAN channel and runs a fixed
 * CCP-style command sequence that erases, writes and checksum-verifies each memory region in turn.
 * Each Diag* helper sends one 8-byte frame tagged with the shared counter nSCnt and waits for a
 * reply starting 0xff 0x00; the counter advances only on success, so commands must go out strictly
 * one after another. The address is set with DiagSetMTA before each erase, program run and
 * checksum request. nSendCnt and nAllCnt feed FlashRatio, and nStatus holds the last stage reached
 * or the failure code that FlashEcu returns.
 */
package com.priralio.diag;

import android.os.Environment;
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
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * One instance keeps the parsed image, the command counter and the VCI connection state in fields,
 * so FlashEcu, FlashRatio and ExitService all read and change the same state.
 */
public class FlashACT31 implements EcuFlash{
	
	/* 日志标示 */
	private static final String TAG = "FlashACT31";
	
	/* 擦除块大小 */
	private static final int ACT31_ERASE_ONE_SIZE =8192;	//8k
	private static final int ACT31_ERASE_TWO_SIZE =16384;	//16K
	
	/* 块起始地址 */
	private static final int ACT31_DATA1_START_ADD = 0x10000000;
	/**
	 * Region 2 spans 0x70000 to 0x77FFF and ends exactly where region 3 begins (0x70000 + 0x8000 =
	 * 0x78000); region 1 sits in a separate range starting at 0x10000000.
	 */
	private static final int ACT31_DATA2_START_ADD = 0x00070000;
	private static final int ACT31_DATA3_START_ADD = 0x00078000;
	
	/**
	 * These lengths size the image buffers and the address windows that LoadS19File accepts, and
	 * their sum (73728) is the progress total.
	 */
	private static final int ACT31_DATA1_LEN = 8192;
	private static final int ACT31_DATA2_LEN = 32768;
	private static final int ACT31_DATA3_LEN = 32768;
	/**
	 * After each erased piece is written, it is verified in 4096-byte pieces, so an 8 KB piece
	 * needs two checksum requests and a 16 KB piece needs four.
	 */
	private static final int ACT31_CHECKSUM_SIZE = 0x1000;  //校验和大小
	/**
	 * DiagFlashOneBlock sets the MTA once for every 1024 bytes and sends those bytes as 6-byte
	 * program frames.
	 */
	private static final int ACT31_TRANSFER_DATA_SIZE = 1024; //传送块大小 
	
	/* 诊断服务对象 */
	private VciDiagProtocolService diagService = null;
	
	/* 存放读出的数据 */
	private byte[] pData1Buff = new byte[ACT31_DATA1_LEN];
	private byte[] pData2Buff = new byte[ACT31_DATA2_LEN];
	private byte[] pData3Buff = new byte[ACT31_DATA3_LEN];
	/**
	 * Holds one erased piece of region 2 or 3 before it is written; it is sized for a 16 KB piece
	 * of region 3, and region 2 uses only its first 8 KB.
	 */
	private byte[] pTmpDataBuff = new byte[ACT31_DATA3_LEN/2];
	
	/* 用于通信的变量 */
	private int nChecksum = 0;
	/**
	 * Receives the 16-bit checksum that the ECU reports, which is compared with the sum computed
	 * locally over the same bytes of the image buffer.
	 */
	private VciInterger vciGetChecksum = new VciInterger();
	/**
	 * Each program frame adds its data bytes here, so the count reaches nAllCnt once all three
	 * regions are written.
	 */
	private int nSendCnt = 0;	// 已经发送的数据量  
	private int nAllCnt = 0; 	// 所有要发送的数据量
	private byte ucChan = 0, ucIndex = 0;
	/**
	 * Every command frame is sent on nTxID (0x56), and StartKwpService receives nRxID for both of
	 * its ID arguments.
	 */
	private int nRxID = 0x57, nTxID = 0x56;
	/**
	 * Goes into byte 1 of every command and advances only after a good reply; it is a field, so it
	 * keeps counting across runs of this object, and only its low byte goes on the bus.
	 */
	private int nSCnt = 0;
	private boolean bComInit = false;
	private boolean bService = false;
	private int nResult = 0;
	private VciInterger vciIntIndex = new VciInterger();			// com连接索引
	/* KWP */
	private byte ucSTMin = 0x14, ucBSMax = 0x00;
	/* CAN */
	private CanLineConfig canConfig = new CanLineConfig();
	/**
	 * FlashACT31Data moves this through the stage codes 0x02 to 0x05; when a step fails without
	 * its own error code, this keeps the last stage reached, and FlashEcu returns it.
	 */
	private int nStatus = EURCAR_STOP;
	
	/**
	 * 烧写外部FLASH调用函数
	 */
	@Override
	public int FlashEcu(String strHexFilePath, boolean b8Bits, String strS19, boolean bS19Enable, String ECU_ID) {

		Environment.getExternalStorageDirectory();
		Log.v("FlashEcu", "Start load s19 file.");
		
		// The file must parse completely before any bus traffic starts, so a bad file leaves the
		// ECU untouched and returns 0x8f.
		bService = LoadS19File(strHexFilePath);
		if(!bService) return EURCAR_FLASHDATANOFOUND;	// 未找到烧写文件
		Log.v("FlashEcu", "Start flash JF17B.");
		bService = FlashACT31Data();
		if(!bService) return nStatus;
		
		return EURCAR_NORMAL;

	}

	@Override
	public int FlashRatio() {
		if(nAllCnt == 0) return 0;
		// Integer percentage: for example, after region 1 and half of region 2, 24576 × 100 /
		// 73728 = 33; the largest product, 73728 × 100, fits in an int.
		return (nSendCnt * 100 / nAllCnt); 
	}

	/**
	 * 程序退出调用
	 */
	@Override
	public void ExitVci(){
		// diagService is only created by InitService, so if no flash was attempted, the shared
		// Bluetooth link is left connected.
		if(diagService == null) return;
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice(); 
	}
	
	@Override
	public int FlashConditionDetect() {	// 未实现
		return EURCAR_NORMAL;  
	}
	
	/**
	 * 0 means success, 0x01 to 0x05 are progress stages, and 0x80 and above are failures; 0x8f is
	 * used only when the S-record file cannot be loaded.
	 */
	private static final int EURCAR_NORMAL = 0;
	private static final int EURCAR_FLASHDATANOFOUND = 0x8f;
	private static final int EURCAR_STOP = 0x01;
    private static final int EURCAR_COM_OPEN = 0x02;
    private static final int EURCAR_EXCHANGE_ID = 0x03;
    private static final int EURCAR_FLASH_ERASE_OK = 0x04;
    private static final int EURCAR_EEPROM_ERASE_OK = 0x05;
    private static final int EURCAR_COM_INITFAIL = 0x80;
    private static final int EURCAR_CONNECT_ECUFAIL = 0x81;
    private static final int EURCAR_ECUERASEFAIL = 0x84;
    private static final int EURCAR_ECUPROGRAMKFAIL = 0x86;
    private static final int EURCAR_BUILDCSERROR = 0x87;
    private static final int EURCAR_CSERROR = 0x88;
	
	private boolean InitService()
	{
		int i = 0;
		
		// A fresh protocol service is built on the shared VCI connection each time, and every
		// later Diag* call goes through it.
		diagService = new VciDiagProtocolService (VciComServiceObj.gVciComSer);
		/* 停止KWP */
		i = diagService.StopKwpService();
		// Any KWP service still running is stopped first so that the start below begins from a
		// known state; each failure returns false without touching the bus further.
		if(i != 0) {
			Log.v("InitService", "StopKwpService Error.");
			return false;
        	}
		/* 设置工作模式 */
		i = diagService.SetWorkingMode((byte) 2);
		if(i != 0) {
			Log.v("InitService", "SetWorkingMode Error.");
			return false;
        	}
		/* 开启KWP */
		i = diagService.StartKwpService(ucChan, nRxID, nRxID, vciIntIndex, ucSTMin, ucBSMax);
		// The channel and KWP timing fields are passed as stored, and the VCI writes the
		// connection index it assigns into vciIntIndex.
		if(i != 0) {
			Log.v("InitService", "StartKwpService Error.");
			return false;
        	}
		/* 初始化CAN参数 */
		canConfig.baud_0 = 0x40FA;
		canConfig.bt_0	= 0x00;
		i = diagService.OpenCANBus(canConfig);
		if(i != 0) {
			// KWP was already started above, so it is stopped again before reporting failure; its
			// return value is not checked.
			Log.v("InitService", "OpenCAnBus Error.");
			/* 停止KWP */
			i = diagService.StopKwpService();
			return false;
        }
		/* 设置成功 */
		ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
		
		return true;
	}
	
	
	/**
	 * 关闭服务
	 */
	@Override
	public boolean ExitService() 
	{
		// Closes CAN before stopping KWP, the reverse of the order InitService opens them; it
		// returns true whether or not anything was open.
		if(diagService != null)
		{
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		bComInit = false;
        return true;
	}
	
	
	/**
	 * 对ECU进行连接
	 */
	private boolean DiagConnectToECU(int cb)
	{

		// Sends command 0x01 with the counter and the low 16 bits of cb in big-endian order; the
		// caller passes 0x3d, which goes out as 0x00 0x3d.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x01;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = (byte)((cb&0xff00)>>8);
		sendCan.pData[3] = (byte)((cb&0xff));
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				// The reply's second byte must be zero; the casts are needed because Java bytes
				// are signed, so 0xff is stored as -1. The reply's counter byte is not compared.
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagConnectToECU", "Data Error.");
					return false;
				}
				// The counter advances only on an accepted reply, so a failed command reuses its
				// number if it is retried.
				nSCnt++;
			} else {
				Log.v("DiagConnectToECU", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagConnectToECU", "SendCanDirectData Error.");
			return false;
		}
		return true;
	}

	/**
	 * 获取CCP版本
	 */
	private boolean DiagGetCCPVer(byte ucMainVersion,byte ucRelease)
	{

		// Command 0x1b with the requested main version and release in bytes 2 and 3; the reply
		// only has to pass the status check.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x1b;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = ucMainVersion;
		sendCan.pData[3] = ucRelease;
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagGetCCPVer", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagGetCCPVer", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagGetCCPVer", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}

	/**
	 * 进入解锁模式
	 */
	private boolean DiagExchangeID(long lEcuID)
	{

		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x17;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		// The 32-bit ID goes out big-endian in bytes 2 to 5; the long masks keep the top byte from
		// sign-extending before the shift.
		sendCan.pData[2] = (byte)((lEcuID & 0xff000000L)>>24);
		sendCan.pData[3] = (byte)((lEcuID & 0x00ff0000L)>>16);
		sendCan.pData[4] = (byte)((lEcuID & 0x0000ff00L)>>8);
		sendCan.pData[5] = (byte)((lEcuID & 0x000000ffL));
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagExchangeID", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagExchangeID", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagExchangeID", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}
	
	/**
	 * 上传数据
	 */
	private boolean DiagUploadData(byte nByte, byte[] pData)
	{

		// Command 0x04 asks for nByte bytes from the ECU, and the reply carries them from byte 3
		// onward, so an 8-byte reply holds at most 5 bytes.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x04;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = nByte;
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagUploadData", "Data Error.");
					return false;
				}
				// Only called after the status check passes; pData must have room for nByte bytes.
				System.arraycopy(recvCan.pData, 3, pData, 0, nByte);
				nSCnt++;
			} else {
				Log.v("DiagUploadData", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagUploadData", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}

	/**
	 * 设置MTA
	 */
	private boolean DiagSetMTA(byte bMTA, byte bMTA2, int lMTAAddr)
	{

		// Command 0x02 sets the address that later erase, program and checksum commands work from:
		// bytes 2 and 3 carry the two selector bytes, and bytes 4 to 7 carry the 32-bit address
		// big-endian, so 0x00070000 goes out as 00 07 00 00.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x02;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = bMTA;
		sendCan.pData[3] = bMTA2;
		// The int shift is arithmetic, but the byte cast keeps only the low 8 bits, so addresses
		// with the top bit set still encode correctly.
		sendCan.pData[4] = (byte)((lMTAAddr & 0xff000000)>>24); 
		sendCan.pData[5] = (byte)((lMTAAddr & 0x00ff0000)>>16);
		sendCan.pData[6] = (byte)((lMTAAddr & 0x0000ff00)>>8);
		sendCan.pData[7] = (byte)((lMTAAddr & 0x000000ff));
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagSetMTA", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagSetMTA", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagSetMTA", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}

	/**
	 * 设置校准页
	 */
	private boolean DiagSetCalPage()
	{

		// Command 0x11 is sent once, and then up to five replies are read.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x11;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			int d = 0;
			while(true) {
				nResult = diagService.GetCanDirectData(recvCan, 5000);
				if(nResult == 0) {				
					if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
					{
						// A reply with the wrong status is not an immediate failure: after a
						// 1-second sleep another reply is read. The fifth bad reply fails, and a
						// receive error fails at once.
						d++;
						SystemClock.sleep(1000);
						if(d >=5) {
							Log.v("DiagSetCalPage", "Data Error.");
							return false; //达到5次
						}
					} else break;
				} else {
					Log.v("DiagSetCalPage", "GetCanDirectData Error.");
					return false;
				}
			}
			nSCnt++;
		} else {
			Log.v("DiagSetCalPage", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}
	
	/**
	 * 清除内存
	 */
	private boolean DiagClearMemory(int nLen)
	{

		// Command 0x10 erases nLen bytes from the address set by the preceding DiagSetMTA; the
		// length goes out big-endian in bytes 2 to 5.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x10;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = (byte)((nLen & 0xff000000)>>24); 
		sendCan.pData[3] = (byte)((nLen & 0x00ff0000)>>16);
		sendCan.pData[4] = (byte)((nLen & 0x0000ff00)>>8);
		sendCan.pData[5] = (byte)((nLen & 0x000000ff));
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagClearMemory", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagClearMemory", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagClearMemory", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}

	/**
	 * 刷写数据
	 */
	private boolean DiagProgram6(byte[] bFlash)
	{

		// Command 0x22 carries exactly 6 data bytes in bytes 2 to 7, so bFlash must hold at least
		// 6 bytes; it is used for every full piece of a transfer.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x22;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		System.arraycopy(bFlash, 0, sendCan.pData, 2, 6);
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagProgram6", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagProgram6", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagProgram6", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}

	/**
	 * 刷写数据
	 */
	private boolean DiagProgram(byte[] bFlash, byte bDataLen)
	{

		// Command 0x18 puts a length byte in byte 2 followed by that many data bytes;
		// DiagFlashOneBlock uses it for the last short piece and, with length 0, as the
		// end-of-block frame.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x18;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = bDataLen;
		System.arraycopy(bFlash, 0, sendCan.pData, 3, bDataLen);
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagProgram", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagProgram", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagProgram", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}

	/**
	 * 校验和
	 */
	private boolean DiagBulidCS(int lLen, VciInterger bCS)
	{

		// Command 0x0e asks the ECU for a checksum over lLen bytes from the current MTA; the
		// length goes out big-endian in bytes 2 to 5.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x0e;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = (byte)((lLen & 0xff000000)>>24); 
		sendCan.pData[3] = (byte)((lLen & 0x00ff0000)>>16);
		sendCan.pData[4] = (byte)((lLen & 0x0000ff00)>>8);
		sendCan.pData[5] = (byte)((lLen & 0x000000ff));
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagBulidCS", "Data Error.");
					return false;
				}
				// Builds a 16-bit value from reply bytes 4 and 5, high byte first; for example,
				// 0x12 and 0x34 give 0x1234 (4660).
				bCS.setData(((recvCan.pData[4]) & 0xff) * 0x100 + ((recvCan.pData[5]) & 0xff));
				nSCnt++;
			} else {
				Log.v("DiagBulidCS", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagBulidCS", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}
	
	/**
	 * 断开与ECU连接
	 */
	private boolean DiagDisconnectToECU(byte cb1, int cb2)
	{

		// Command 0x07 sends cb1 in byte 2, a zero in byte 3 and the low 16 bits of cb2 big-endian
		// in bytes 4 and 5.
		CanMessage sendCan = new CanMessage();
		CanMessage recvCan = new CanMessage();
		sendCan.nID = nTxID;
		sendCan.nLen = 8;
		sendCan.pData[0] = 0x07;
		sendCan.pData[1] = (byte)(nSCnt&0xff);
		sendCan.pData[2] = cb1;
		sendCan.pData[3] = (byte)0x00;
		sendCan.pData[4] = (byte)((cb2&0xff00)>>8);
		sendCan.pData[5] = (byte)((cb2&0xff));
		nResult =  diagService.SendCanDirectData(sendCan);
		if(nResult == 0) {
			nResult = diagService.GetCanDirectData(recvCan, 5000);
			if(nResult == 0) {
				if ((byte)0xff !=recvCan.pData[0] || 0x00 !=recvCan.pData[1])
				{
					Log.v("DiagDisconnectToECU", "Data Error.");
					return false;
				}
				nSCnt++;
			} else {
				Log.v("DiagDisconnectToECU", "GetCanDirectData Error.");
				return false;
			}
		} else {
			Log.v("DiagDisconnectToECU", "SendCanDirectData Error.");
			return false;
		}

		return true;
	}
	
	/**
	 * 发送数据并刷写
	 */
	private boolean DiagFlashOneBlock(int lAddr, int lLen, byte[] bFlash)
	{
		int i;
		// Rounds up to whole 1024-byte transfers; for example, 8192 gives 8, and a 1500-byte block
		// would give 2, the second 476 bytes long.
		int nTransferTimes = (lLen + ACT31_TRANSFER_DATA_SIZE - 1) / ACT31_TRANSFER_DATA_SIZE;
		int nTransferLen = 0, nDataTimes = 0;
		int nMTAOffset = 0;
		int nTmpLen = 0, nTmpTimes = 0, nTmpStart = 0;
		byte[] tmpData = new byte[6];
		for (i = 0; i < nTransferTimes; i++) 
		{
			/* 还有未传送的数据 */
			if (i == (nTransferTimes - 1)) 
			{
				// Only the last transfer can be shorter than 1024; bFlash is indexed from 0 at
				// lAddr, so it must hold at least lLen bytes.
				nTransferLen = lLen - ACT31_TRANSFER_DATA_SIZE * i;//下载字节个数
			}
			else 
			{
				nTransferLen = ACT31_TRANSFER_DATA_SIZE;
			}

			/* 设置MTA地址 */
			nMTAOffset = i * ACT31_TRANSFER_DATA_SIZE;
			// The MTA is set again at the start of each 1024-byte transfer, so every transfer
			// starts at its own absolute address.
			if(!DiagSetMTA((byte)0, (byte)0, lAddr + nMTAOffset)) 
			{
				return false;
			}
			
			// Rounds up to 6-byte pieces: 1024 bytes give 171 pieces, the first 170 carrying 6
			// bytes each (1020 bytes) and the last one 4.
			nDataTimes = (nTransferLen + 6 - 1) / 6;// PROGRAM时数据字节个数
			for (nTmpTimes = 0; nTmpTimes < nDataTimes; nTmpTimes++) 
			{
				if (nTmpTimes == (nDataTimes - 1)) 
				{	// 上载字节个数
					nTmpStart = 6 * nTmpTimes;
					nTmpLen = nTransferLen - nTmpStart;
					// The last piece is sent with an explicit length so that only the remaining
					// bytes are programmed.
					System.arraycopy(bFlash, nTmpStart + nMTAOffset, tmpData, 0, nTmpLen);
					if (!DiagProgram(tmpData,
							(byte) nTmpLen))
					{
						return false;
					}
					nSendCnt += nTmpLen;
				}
				else 
				{
					System.arraycopy(bFlash, 6 * nTmpTimes + nMTAOffset, tmpData, 0, 6);
					
					if (!DiagProgram6(tmpData)) 
					{
						return false;
					}
					nSendCnt += 6;
				}
			}
		}
	
		/* 传送结束 */
		if (!DiagProgram(tmpData, (byte) 0))
		{
			return false;
		}
		return true;
	}
	
	private boolean LoadS19File(String filePath)
	{
        File file = new File(filePath);
        InputStream instream = null;
        InputStreamReader inputreader = null;
        BufferedReader bufreader = null;
        String line = null;
        int type;
        long dataaddr = 0L;
                
    	//判断文件存储路径是否正确
        if(file.isDirectory() == false)
        {
        	try
        	{
        		// A missing file raises FileNotFoundException here and is reported as false; a
        		// directory path goes straight to the else branch.
        		instream = new FileInputStream(file);
        		Log.v("LoadHexFile", "File instream");
        		inputreader = new InputStreamReader(instream);
        		bufreader = new BufferedReader(inputreader);
                	
        		while(true)
        		{
        			line = bufreader.readLine();
        			if(line == null)
        			{
        				break;
        			}
        			
        			//读取一行中的数据类型
        			type = Integer.parseInt(line.substring(1, 2), 16);
        			
        			// The record type is the hex digit after the leading character. Type 3 carries
        			// a 4-byte address, types 0 and 5 are skipped, type 7 ends reading, and any
        			// other type rejects the whole file.
        			if(3 == type) //数据行
        			{
        				int ucLen = 0;
        				int nCS = 0;
        				byte[] tmp = new byte[32];
        				
        				// The count covers the 4 address bytes, the data and the 1 checksum byte,
        				// so each record carries ucLen - 5 data bytes.
        				ucLen = Integer.parseInt(line.substring(2, 4), 16);

        				dataaddr =  Long.parseLong(line.substring(4,12), 16);
        				// The checksum sums the count byte, the four address bytes and every data
        				// byte.
        				nCS += ucLen;
        				nCS += (int)((dataaddr&0xff000000L) >> 24);
        				nCS += (int)((dataaddr&0xff0000) >> 16);
        				nCS += (int)((dataaddr&0xff00) >> 8);
        				nCS += (int)(dataaddr&0xff);
                		for(int i = 0; i < ucLen - 5; i++)
                		{
                			tmp[i] = (byte) Integer.parseInt(line.substring(12 + i * 2, 12 + (i + 1) * 2), 16);
                			nCS += (tmp[i] & 0xff);
                		}
                		// The low byte of the sum plus the record's last byte must equal 0xff.
                		// Example: count 0x06, address 0x00070000 and data 0x12 sum to 0x1f, so
                		// the record must end in 0xe0. One bad record rejects the file.
                		if(0xff != (nCS & 0xff) + Integer.parseInt(line.substring(line.length()-2), 16))
                		{
							Log.v("LoadHexFile", "This line CS is error:"+ line);
    						return false;
                		}
                		else
                		{
        	               	// 按地址放入对应的数据缓冲区
                			if((dataaddr-ACT31_DATA1_START_ADD >= 0) && (dataaddr-ACT31_DATA1_START_ADD < ACT31_DATA1_LEN))
        	               	{
        	       				// The address is a long, so the subtraction cannot overflow.
        	       				// Records outside all three windows are dropped, and buffer bytes
        	       				// not covered by the file keep their earlier contents, which are
        	       				// zero in a new object.
        	       				System.arraycopy(tmp, 0, pData1Buff, (int)dataaddr-ACT31_DATA1_START_ADD, ucLen - 5);
        	               	}
        	               	else if((dataaddr-ACT31_DATA2_START_ADD >= 0) && (dataaddr-ACT31_DATA2_START_ADD < ACT31_DATA2_LEN))
    	               	{
    	       				System.arraycopy(tmp, 0, pData2Buff, (int)dataaddr-ACT31_DATA2_START_ADD, ucLen - 5);
    	               	}
	               	else if((dataaddr-ACT31_DATA3_START_ADD >= 0) && (dataaddr-ACT31_DATA3_START_ADD < ACT31_DATA3_LEN))
	               	{
	       				System.arraycopy(tmp, 0, pData3Buff, (int)dataaddr-ACT31_DATA3_START_ADD, ucLen - 5);
	               	}
                		}
        			}
        			else if(5 == type)
        			{	//Record Count Record
        			}
        			else if(7 == type) //结束行
        			{
        				// Records after the type 7 line are not read.
        				break;
        			}
        			else if(0 == type)	/* Header行 */
        			{
        			}
        			else
        			{
    					Log.v("LoadHexFile", "Unknow type:" + line);
        				return false;
        			}
        		}
        	
	           	// The streams are also closed here on success; the finally block then closes
	           	// instream again.
	           	bufreader.close();
	           	inputreader.close();
	           	instream.close();
            	return true;
        	}
        	catch (FileNotFoundException e)
        	{
				Log.v("LoadHexFile", "The File doesn't not exist.");
        		return false;
        	}
        	catch(IOException e)
        	{
				Log.v("LoadHexFile", e.getMessage());
        		return false;        		
        	}
        	catch(NumberFormatException | IndexOutOfBoundsException e)
        	{
				// A line too short for its declared fields, or with non-hex digits, ends up here,
				// and no partial image is flashed because FlashEcu stops on false.
				Log.v("LoadHexFile", "This line format is error:" + line);
        		return false;
        	}
        	finally
        	{
        		try
        		{
        			// Runs on every exit path from the try block; an exception on close is ignored
        			// because the result has already been decided.
        			if(instream != null) instream.close();
        		}
        		catch(IOException e)
        		{
        		}
        	}
        }
        else
        {
			Log.v("LoadHexFile", "The File doesn't not exist.");
        	return false;
        }

	}
	
	private boolean FlashACT31Data()
	{
		byte[] tmp = new byte[7];
		// Resets the progress counters before InitService so FlashRatio reads 0 from the start of
		// a new run.
		nAllCnt = ACT31_DATA1_LEN + ACT31_DATA2_LEN + ACT31_DATA3_LEN;	
		nSendCnt = 0;
		nStatus = EURCAR_COM_OPEN;
		bService = InitService();
		
		if(!bService)
		{
			// InitService has already stopped KWP itself if the CAN bus failed to open, so
			// ExitService is not called here.
			nStatus = EURCAR_COM_INITFAIL;
			return false;
		}
		
		// The (byte) cast does not change 0x3d, which is widened back to int and sent as 0x00
		// 0x3d.
		bService = DiagConnectToECU((byte)0x3d);
		if(!bService) 
        {
			nStatus = EURCAR_CONNECT_ECUFAIL;
    		ExitService();
        	return false;
        }
	 	
		bService = DiagGetCCPVer((byte)0x02, (byte)0x01);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }

		bService = DiagExchangeID((long)0x50726F46);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
        
		// Two upload requests follow the ID exchange; they only need to succeed, and the bytes
		// written into tmp are not checked further.
		bService = DiagUploadData((byte)5, tmp);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
        
		bService = DiagUploadData((byte)2, tmp);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }

		// The MTA is set to zero before the calibration page command, and DiagSetCalPage may take
		// several seconds of retries.
		bService = DiagSetMTA((byte)0x00, (byte)0x00, 0x00);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }

		bService = DiagSetCalPage();
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
		
		nStatus = EURCAR_EXCHANGE_ID;
	
		// Region 1 is erased as one 8 KB block and written in full before any checksum is asked
		// for.
		bService = DiagSetMTA((byte)0x00, (byte)0x00, ACT31_DATA1_START_ADD);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
	
		bService = DiagClearMemory(ACT31_DATA1_LEN);
		if(!bService) 
        {
    		ExitService();
    		// ExitService does not read nStatus, so setting the code after it still returns the
    		// right failure.
    		nStatus = EURCAR_ECUERASEFAIL;
        	return false;
        }
		
		/* 刷新区块1 */
		bService = DiagFlashOneBlock(ACT31_DATA1_START_ADD, ACT31_DATA1_LEN, pData1Buff);
		if(!bService) 
        {
    		ExitService();
    		nStatus = EURCAR_ECUPROGRAMKFAIL;
        	return false;
        }
		
		// SET MTA1
		bService = DiagSetMTA((byte)0x00, (byte)0x00, ACT31_DATA1_START_ADD);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
			
		// The ECU sums the first 4096 bytes of region 1, and the same bytes are summed locally
		// below for comparison.
		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
		if(!bService) 
		{
    		ExitService();
    		nStatus = EURCAR_BUILDCSERROR;
        	return false;
        }
		// A 16-bit sum of unsigned bytes, masked after each addition; for example, 4096 bytes of
		// 0xff give 0xff000, which masks to 0xf000.
		nChecksum = 0;
		for(int i=0;i<ACT31_CHECKSUM_SIZE;i++)
		{
			nChecksum += (0xff & pData1Buff[i]);
			nChecksum &= 0xffff;
		}
		if(nChecksum != vciGetChecksum.getData())
		{
    		ExitService();
    		nStatus = EURCAR_CSERROR;
    		return false;
		}
		
		// SET MTA1
		bService = DiagSetMTA((byte)0x00, (byte)0x00, ACT31_DATA1_START_ADD+0x1000);
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
			
		// The second half of region 1, from offset 0x1000, is checked the same way, so all 8 KB
		// are covered.
		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
		if(!bService) 
		{
    		ExitService();
    		nStatus = EURCAR_BUILDCSERROR;
        	return false;
        }
		nChecksum = 0;
		for(int i=0;i<ACT31_CHECKSUM_SIZE;i++)
		{
			nChecksum += (0xff & pData1Buff[i+0x1000]);
			nChecksum &= 0xffff;
		}
		if(nChecksum != vciGetChecksum.getData())
		{
    		ExitService();
    		nStatus = EURCAR_CSERROR;
    		return false;
		}
		
		nStatus = EURCAR_FLASH_ERASE_OK;
		
        // Region 2 is erased, written and verified one 8 KB piece at a time; a failure stops at
        // that piece, so earlier pieces stay written.
        for (int i = 0; i < 4; i++) 
        {
            // Piece addresses are 0x70000, 0x72000, 0x74000 and 0x76000.
            int nMTAAddr = i * ACT31_ERASE_ONE_SIZE + ACT31_DATA2_START_ADD;
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nMTAAddr);		
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    		
    		bService = DiagClearMemory(ACT31_ERASE_ONE_SIZE);
    		if(!bService) 
            {
        		ExitService();
        		nStatus = EURCAR_ECUERASEFAIL;
            	return false;
            }
    		
    		// The piece is copied into the temporary buffer because DiagFlashOneBlock indexes its
    		// buffer from 0 at the piece's address.
    		System.arraycopy(pData2Buff, ACT31_ERASE_ONE_SIZE * i, 
            		pTmpDataBuff, 0, 
            		ACT31_ERASE_ONE_SIZE);

    		bService = DiagFlashOneBlock(nMTAAddr, ACT31_ERASE_ONE_SIZE, pTmpDataBuff);
    		if(!bService) 
            {
        		ExitService();
        		nStatus = EURCAR_ECUPROGRAMKFAIL;
            	return false;
            }
    		
    		// SET MTA1
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nMTAAddr);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    			
    		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
    		if(!bService) 
			{
        		ExitService();
        		nStatus = EURCAR_BUILDCSERROR;
            	return false;
            }
    		// The local sum reads pData2Buff directly at the piece offset; it holds the same bytes
    		// as the copy that was written.
    		nChecksum = 0;
    		for(int j=0;j<ACT31_CHECKSUM_SIZE;j++)
    		{
    			nChecksum += (0xff & pData2Buff[j+ACT31_ERASE_ONE_SIZE*i]);
    			nChecksum &= 0xffff;
    		}
    		if(nChecksum != vciGetChecksum.getData())
    		{
        		ExitService();
        		nStatus = EURCAR_CSERROR;
        		return false;
    		}
    		
    		// SET MTA1
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nMTAAddr+0x1000);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    			
    		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
    		if(!bService) 
			{
        		ExitService();
        		nStatus = EURCAR_BUILDCSERROR;
            	return false;
            }
    		nChecksum = 0;
    		for(int j=0;j<ACT31_CHECKSUM_SIZE;j++)
    		{
    			// The second check covers offset 0x1000 within the piece, that is, bytes 4096 to
    			// 8191 of the 8 KB piece.
    			nChecksum += (0xff & pData2Buff[j+ACT31_ERASE_ONE_SIZE*i+ACT31_CHECKSUM_SIZE]);
    			nChecksum &= 0xffff;
    		}
    		if(nChecksum != vciGetChecksum.getData())
    		{
        		ExitService();
        		nStatus = EURCAR_CSERROR;
        		return false;
    		}
        }
        
        // ACT31 数据块3，2个块， 每个块 16K
        nStatus = EURCAR_EEPROM_ERASE_OK;
        for (int nBlockIndex = 0; nBlockIndex < 2; nBlockIndex++) 
        {
        	// Block addresses are 0x78000 and 0x7C000.
        	int nBlockBase = ACT31_ERASE_TWO_SIZE * nBlockIndex + ACT31_DATA3_START_ADD;
        	
        	bService = DiagSetMTA((byte)0x00, (byte)0x00, nBlockBase);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    		
        	/* 清除区块n */
    		bService = DiagClearMemory(ACT31_ERASE_TWO_SIZE);
    		if(!bService) 
            {
        		ExitService();
        		nStatus = EURCAR_ECUERASEFAIL;
            	return false;
            }
    		
    		// Fills the whole 16 KB temporary buffer, replacing everything region 2 left in it.
    		System.arraycopy(pData3Buff, ACT31_ERASE_TWO_SIZE * nBlockIndex, 
            		pTmpDataBuff, 0, ACT31_ERASE_TWO_SIZE);
    		
    		bService = DiagFlashOneBlock(nBlockBase, ACT31_ERASE_TWO_SIZE, pTmpDataBuff);
    		if(!bService) 
            {
        		ExitService();
        		nStatus = EURCAR_ECUPROGRAMKFAIL;
            	return false;
            }
    		
    		// SET MTA1
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nBlockBase);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    			
    		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
    		if(!bService) 
			{
        		ExitService();
        		nStatus = EURCAR_BUILDCSERROR;
            	return false;
            }
    		// The four checks below cover offsets 0x0000, 0x1000, 0x2000 and 0x3000 of the 16 KB
    		// block, each summing the matching 4096 bytes of pTmpDataBuff.
    		nChecksum = 0;
    		for(int i=0;i<ACT31_CHECKSUM_SIZE;i++)
    		{
    			nChecksum += (0xff & pTmpDataBuff[i]);
    			nChecksum &= 0xffff;
    		}
    		if(nChecksum != vciGetChecksum.getData())
    		{
        		ExitService();
        		nStatus = EURCAR_CSERROR;
        		return false;
    		}
    		
    		// SET MTA1
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nBlockBase+0x1000);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    			
    		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
    		if(!bService) 
			{
        		ExitService();
        		nStatus = EURCAR_BUILDCSERROR;
            	return false;
            }
    		nChecksum = 0;
    		for(int i=0;i<ACT31_CHECKSUM_SIZE;i++)
    		{
    			nChecksum += (0xff & pTmpDataBuff[i+ACT31_CHECKSUM_SIZE]);
    			nChecksum &= 0xffff;
    		}
    		if(nChecksum != vciGetChecksum.getData())
    		{
        		ExitService();
        		nStatus = EURCAR_CSERROR;
        		return false;
    		}
    		
    		// SET MTA1
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nBlockBase+0x2000);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    			
    		// Third 4 KB piece of the block, from offset 0x2000.
    		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
    		if(!bService) 
			{
        		ExitService();
        		nStatus = EURCAR_BUILDCSERROR;
            	return false;
            }
    		nChecksum = 0;
    		for(int i=0;i<ACT31_CHECKSUM_SIZE;i++)
    		{
    			nChecksum += (0xff & pTmpDataBuff[i+ACT31_CHECKSUM_SIZE+ACT31_CHECKSUM_SIZE]);
    			nChecksum &= 0xffff;
    		}
    		if(nChecksum != vciGetChecksum.getData())
    		{
        		ExitService();
        		nStatus = EURCAR_CSERROR;
        		return false;
    		}
    		
    		// SET MTA1
    		bService = DiagSetMTA((byte)0x00, (byte)0x00, nBlockBase+0x3000);
    		if(!bService) 
            {
        		ExitService();
            	return false;
            }
    			
    		// Fourth and last 4 KB piece, from offset 0x3000, completing all 16 KB.
    		bService = DiagBulidCS(ACT31_CHECKSUM_SIZE, vciGetChecksum);
    		if(!bService) 
			{
        		ExitService();
        		nStatus = EURCAR_BUILDCSERROR;
            	return false;
            }
    		nChecksum = 0;
    		for(int i=0;i<ACT31_CHECKSUM_SIZE;i++)
    		{
    			nChecksum += (0xff & pTmpDataBuff[i+ACT31_CHECKSUM_SIZE+ACT31_CHECKSUM_SIZE+ACT31_CHECKSUM_SIZE]);
    			nChecksum &= 0xffff;
    		}
    		if(nChecksum != vciGetChecksum.getData())
    		{
        		ExitService();
        		nStatus = EURCAR_CSERROR;
        		return false;
    		}
        }
		
    	//离开程序模式
		bService = DiagDisconnectToECU((byte)0x01, (byte)0x3d);
		// The disconnect sends 0x01 and 0x3d; if it fails, the status stays at the region 3 stage
		// and that value is returned.
		if(!bService) 
        {
    		ExitService();
        	return false;
        }
		
		// The CAN bus and KWP service are closed on success as well; the Bluetooth link stays up
		// until ExitVci is called.
		ExitService();
		nStatus = EURCAR_NORMAL;
		return true;
	}

}
