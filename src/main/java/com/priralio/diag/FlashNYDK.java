/*
 * Flashes a 12288-byte program image into an ECU over CAN and runs a set of checks on whether
 * flashing can start. FlashEcu first parses an Intel HEX file into pHexData, then FlashNYDK runs
 * the session: bus setup, connect, seed/key unlock, copying some bytes already in the ECU into the
 * image, erase, programming in 6-byte frames, and a checksum compare. Each ECU request is one
 * 8-byte frame with a command byte and the shared counter nSCnt, answered by one frame that must
 * start 0xFF 0x00. Progress for FlashRatio comes from nSendCnt and nAllCnt, and the result code
 * for the caller comes from nStatus. FlashConditionDetect runs three separate detections, and each
 * one opens and closes its own bus session.
 */
package com.priralio.diag;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.CanMessage;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FlashNYDK implements com.priralio.ecu.EcuFlash {

	/**
	 * Created fresh by InitService or InitXCPService; every frame helper assumes one of them has
	 * already run.
	 */
	private VciDiagProtocolService diagService = null;
	/**
	 * Image buffer where index 0 maps to ECU address nHexStartAdd (0xb000). Bytes not covered by
	 * any HEX data record stay zero, because FlashEcu allocates the array fresh.
	 */
	private byte[] pHexData = null;
	/**
	 * ucChan is the VCI channel. ucIndex is filled from vciIntIndex after the service starts.
	 */
	private byte ucChan = 0,ucIndex = 0;
	private VciInterger vciIntIndex = new VciInterger();
	/**
	 * Passed as the STmin and block-size arguments to StartKwpService in both init methods.
	 */
	private byte ucSTMin = 20,ucBSMax = 0x00;
	/**
	 * Requests are sent on nTxID. nRxID is used only to set up the service and, in mode 1, the
	 * acceptance filters.
	 */
	private int nRxID = 0x4000010F,nTxID = 0x4000010E;
	/**
	 * Shared result flag that almost every step overwrites, so it only reflects the most recent
	 * call.
	 */
	private boolean bService = true;
	/**
	 * Progress counters for FlashRatio: nAllCnt is set by ResetCnt and nSendCnt is advanced by
	 * FlashOneBlock.
	 */
	private int nSendCnt = 0,nAllCnt = 0;
	/**
	 * True between a successful init and ExitService.
	 */
	private boolean bComInit = false;
	
	/**
	 * Sequence counter placed in byte 1 of each request. It starts at 184 and goes up only after a
	 * positive reply; the 0xFF mask wraps it, so 255 is followed by 0.
	 */
	private int nSCnt = 184;
	/**
	 * Image length. 12288 is 0x3000, so the image covers 0xb000 up to but not including 0xe000.
	 */
	private static final int nHexSize = 12288;
	private static final int nHexStartAdd = 0xb000;
	
	/**
	 * One config object is reused by every init, so channel settings written by one init stay in
	 * place for the next.
	 */
	private CanLineConfig canConfig = new CanLineConfig();
	
	/**
	 * Result code returned by FlashEcu: 3 while flashing, 128 when the bus could not be set up,
	 * 144 when an ECU step or the checksum fails, and 0 on success.
	 */
	private int nStatus = 1;
	
	/**
	 * Flash ECU
	 * @param strFileName: File name
	 * @return Updating status
	 */
	@Override
	public int FlashEcu(String strFileName, boolean bOnedrive, String strVIN, boolean bSerial,
			String strSerialNo) {
		// The image must be allocated before LoadHexFile, which writes into it. A load failure
		// returns 0x8f without ever touching the bus.
		pHexData = new byte[nHexSize];
		android.util.Log.v("FlashEcu", "Start load hex file.");
		bService = LoadHexFile(strFileName);
		if(!bService){
			return 0x0000008f;
		}
		android.util.Log.d("FlashEcu", "Start flash NYDK.");
		bService = FlashNYDK();
		if(!bService){
			return nStatus;
		}
		android.util.Log.v("FlashEcu", "Flash OK.");
		return nStatus;
	}
	
	/**
	 * FlashRatio Flash ratio
	 */
	@Override
	public int FlashRatio() {
		// nAllCnt is zero before any flash starts, so this guard avoids a division by zero. For
		// example, 6144 bytes sent of 12288 gives 50.
		if(nAllCnt == 0){
			return 0;
		}else{
			return (nSendCnt*100)/nAllCnt;
		}
	}

	@Override
	public void ExitVci() {
		if(diagService == null){
			
		}
	}

	/**
	 * Opens the CAN link in one of two ways chosen by CMainControl.flashMode. Any value other than
	 * 0 or 1 skips both branches and still reports success.
	 */
	private boolean InitService(){
		diagService = new VciDiagProtocolService(com.priralio.bluetooth.VciComServiceObj.gVciComSer);
		if(0 == com.priralio.diag.CMainControl.flashMode){
			int nService = diagService.StopKwpService();
			if(0 != nService){
				android.util.Log.v("InitService", "StopKwpService Error.");
				return false;
			}
			nService = diagService.SetWorkingMode((byte) 2);
			if(0 != nService){
				android.util.Log.v("InitService", "SetWorkingMode Error.");
				return false;
			}
			// nRxID is passed as both identifier arguments here.
			nService = diagService.StartKwpService(ucChan, nRxID, nRxID, vciIntIndex, ucSTMin, ucBSMax);
			if(0 != nService){
				android.util.Log.v("InitService", "StartKwpService Error.");
				return false;
			}
			// Only channel 0 fields are set, so this branch assumes ucChan is 0.
			canConfig.baud_0 = (short)0x40fa;
			canConfig.bt_0 = (short) 0x0000;
			nService = diagService.OpenCANBus(canConfig);
			if(0 != nService){
				android.util.Log.v("InitService", "OpenCAnBus Error.");
				diagService.StopKwpService();
				return false;
			}
		}else if(1 == com.priralio.diag.CMainControl.flashMode){
			diagService.StopKwpService();
			// Turns the bit-30 extended-frame marker into a bit-31 flag. For 0x4000010F this gives
			// nCanID 0x8000010F and nCANMod 1.
			long nCanID = nRxID;
			int nCANMod = 0;
			if((nRxID&0x40000000)>0){
				nCanID = 0x80000000L|(nRxID&0x3fffffff);
				nCANMod = 1;
			}
			com.priralio.usb.UsbCanConfig config = new com.priralio.usb.UsbCanConfig();
			config.setWorkingMode((byte)2);
			config.setChan(ucChan);
			config.setBaud(250);
			config.setCanidac((byte)0);
			// The 0x3fffffff mask strips the flag bits, so the filter receives the bare identifier
			// 0x10F together with the mode.
			config.setAccept1(com.priralio.usb.UsbDiagProtocolService.SetCANMsgID(nCanID&0x3fffffffL, (byte)nCANMod, (byte)0));
			config.setMask1(0x00100000);
			config.setAccept2(com.priralio.usb.UsbDiagProtocolService.SetCANMsgID(nCanID&0x3fffffffL, (byte)nCANMod, (byte)0));
			config.setMask2(0x00100000);
			canConfig.setUsbCanConfig(config);
			int nService = diagService.OpenCANBus(canConfig);
			if(0 != nService){
				android.util.Log.v("InitService", "OpenCAnBus Error.");
				diagService.StopKwpService();
				return false;
			}
		}
		
		// Only the low byte of the index returned by StartKwpService is kept.
		ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
		return true;
	}
	
	/**
	 * Closes the bus and stops the service, and skips both steps when diagService is null. It
	 * always returns true and clears bComInit.
	 */
	@Override
	public boolean ExitService() {
		if(diagService != null){
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		bComInit = false;
		return true;
	}

	/**
	 * Sends command 0x01 with the session id in little-endian order in bytes 2 and 3. It waits up
	 * to 5000 ms for one reply frame.
	 */
	private boolean ConnectToEcu(int nSeesionID){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x01;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = (byte)(nSeesionID&0xFF);
		msgData.pData[3] = (byte)((nSeesionID&0x0000FF00)>>8);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("ConnectToEcu", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("ConnectToEcu", "GetCanDirectData Error.");
			return false;
		}
		// A reply counts as positive only when byte 0 is 0xFF and byte 1 is 0x00. The counter
		// value in the reply is not compared with nSCnt.
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("ConnectToEcu", "Data Error.");
			return false;
		}
		// The counter advances only after success, so a failed request is never followed by a
		// skipped counter value.
		nSCnt++;
		return true;
	}
	
	/**
	 * Command 0x07 with bytes 2 and 3 fixed at 0x01 and 0x00, and the session id in little-endian
	 * order in bytes 4 and 5.
	 */
	private boolean DisconnectToEcu(int nSeesionID){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x07;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = (byte)0x01;
		msgData.pData[3] = (byte)0;
		msgData.pData[4] = (byte)(nSeesionID&0xFF);
		msgData.pData[5] = (byte)((nSeesionID&0x0000FF00)>>8);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("DisconnectToEcu", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("DisconnectToEcu", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("DisconnectToEcu", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	
	/**
	 * Sends command 0x12 with 0x40 in byte 2. pSeed must hold at least 4 bytes; it receives reply
	 * bytes 4 through 7.
	 */
	private boolean GetSeed(byte[] pSeed){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x12;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = (byte)0x40;
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("GetSeed", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("GetSeed", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("GetSeed", "Data Error.");
			return false;
		}
		System.arraycopy(msgBack.pData, 4, pSeed, 0, 4);
		nSCnt++;
		return true;
	}
	
	/**
	 * Derives the 4-byte key from the 4-byte seed. The seed goes through a reflected CRC-16 with
	 * polynomial 0xA001 and start value 0xFFFF, and its bytes are then rearranged. This always
	 * returns true.
	 */
	private boolean SeedToKey(byte[] pSeed,byte[] pKey){
		long nCRCValue = 0xFFFF, nCRCLo = 0,nCRCHi = 0;
		long nWk = 0;
		long lKeyValue = 0;
		long nCnt = 0,nLoop = 0;
		for(nCnt=0;nCnt < 4;nCnt++ ){
			// Masking with 0xFF stops sign extension of negative seed bytes. Without it, a value
			// such as 0xFFFFFF80 would be XORed into the CRC.
			long lTemp = (pSeed[(byte)nCnt]&0xFF);
			nCRCValue ^= lTemp;
			android.util.Log.v("CRCValue1", String.format("%08X",nCRCValue));
			for(nLoop = 0;nLoop<8;nLoop++){
				nWk = nCRCValue & 0x01;
				nCRCValue >>= 1;
				if(0x01 == nWk){
					nCRCValue ^= 0xA001;
				}
			}
			android.util.Log.v("CRCValue2", String.format("%08X",nCRCValue));
		}
	    android.util.Log.v("CRCValue3", String.format("%08X",nCRCValue));
	    // The CRC never exceeds 16 bits here, so nCRCHi is just the upper byte.
	    nCRCLo = (nCRCValue & 0x000000FF);
	    android.util.Log.v("CRCLo", String.format("%08X",nCRCLo));
	    nCRCHi = (nCRCValue >> 8);
	    android.util.Log.v("CRCHi", String.format("%08X",nCRCHi));

	    // Example with a CRC of 0x1234: low byte 0x34 shifted up gives 0x340000. Adding 0x2B1
	    // gives 0x3402B1, and ORing the high byte 0x12 gives 0x3402B3.
	    lKeyValue = (nCRCLo << 16) + 0x000002B1;
	    lKeyValue |= nCRCHi;
	    android.util.Log.v("lKeyValue", String.format("%08X",lKeyValue));

	    // Written in little-endian order, so 0x3402B3 becomes the key bytes B3 02 34 00.
	    pKey[0] = (byte)(0x000000FF&lKeyValue);
	    pKey[1] = (byte)((0x0000FF00&lKeyValue)>>8);
	    pKey[2] = (byte)((0x00FF0000&lKeyValue)>>16);
	    pKey[3] = (byte)((0xFF000000L&lKeyValue)>>24);
	    return true;
	}
	
	/**
	 * Command 0x13 carries the 4 key bytes in request bytes 2 through 5. This must follow GetSeed
	 * within the same session.
	 */
	private boolean Unlock(byte[] pKey){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x13;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		System.arraycopy(pKey, 0, msgData.pData, 2, 4);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("Unlock", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("Unlock", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("Unlock", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	
	/**
	 * Sets the ECU address used by the next Upload, ClearMemory, Program or BulidCS. Bytes 2 and 3
	 * stay zero.
	 */
	private boolean SetMTA(int nAdd){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x02;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = 0;
		msgData.pData[3] = 0;
		// The address goes in little-endian order. For 0xb000, bytes 4 through 7 are 00 B0 00 00.
		msgData.pData[4] = (byte)(nAdd&0xFF);
		msgData.pData[5] = (byte)((0x0000FF00&nAdd)>>8);
		msgData.pData[6] = (byte)((0x00FF0000&nAdd)>>16);
		msgData.pData[7] = (byte)((0xFF000000&nAdd)>>24);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("SetMTA", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("SetMTA", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("SetMTA", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	
	/**
	 * Command 0x11 with no parameters. FlashNYDK calls it right after setting the address to 1,
	 * both before and after programming.
	 */
	private boolean SelectCalPage(){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x11;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("SelectCalPage", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("SelectCalPage", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("SelectCalPage", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	
	/**
	 * Reads nLen bytes from the address last set, taken from reply byte 3 onward. nLen can be at
	 * most 5, since larger values would read past the 8-byte frame.
	 */
	private boolean Upload(int nLen,byte[] pDataBack){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x04;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = (byte)(nLen&0x0FF);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("Upload", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("Upload", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("Upload", "Data Error.");
			return false;
		}
		System.arraycopy(msgBack.pData,3, pDataBack, 0, nLen);
		nSCnt++;
		return true;
	}
	
	/**
	 * Command 0x10 with the byte count in little-endian order in bytes 2 through 5. A count of
	 * 12288 is sent as 00 30 00 00.
	 */
	private boolean ClearMemory(int nLen){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x10;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = (byte)(nLen&0xFF);
		msgData.pData[3] = (byte)((nLen&0xFF00)>>8);
		msgData.pData[4] = (byte)((nLen&0xFF0000)>>16);
		msgData.pData[5] = (byte)((nLen&0xFF000000)>>24);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("ClearMemory", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("ClearMemory", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("ClearMemory", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	 
	/**
	 * Writes exactly 6 bytes from pData into request bytes 2 through 7, so pData must hold at
	 * least 6 bytes.
	 */
	private boolean ProgramSix(byte[] pData){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x22;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		System.arraycopy(pData, 0, msgData.pData, 2, 6);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("ProgramSix", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("ProgramSix", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("ProgramSix", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	
	/**
	 * Variable-length write used for the final partial chunk. nLen goes in byte 2 and the data
	 * starts at byte 3, so nLen can be at most 5.
	 */
	private boolean Program(byte[] pData,byte nLen){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x18;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = nLen;
		System.arraycopy(pData, 0, msgData.pData, 3, nLen);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("Program", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("Program", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("Program", "Data Error.");
			return false;
		}
		nSCnt++;
		return true;
	}
	
	/**
	 * Asks the ECU for a checksum over nLen bytes from the address last set. nLen goes in
	 * little-endian order in bytes 2 through 5.
	 */
	private boolean BulidCS(int nLen,VciInterger nCSValue){
		CanMessage msgData = new CanMessage(),msgBack = new CanMessage();
		msgData.nID = nTxID;
		msgData.nLen = 8;
		msgData.pData[0] = 0x0E;
		msgData.pData[1] = (byte)(nSCnt&0xFF);
		msgData.pData[2] = (byte)(nLen&0x0FF);
		msgData.pData[3] = (byte)((nLen&0xFF00)>>8);
		msgData.pData[4] = (byte)((nLen&0xFF0000)>>16);
		msgData.pData[5] = (byte)((nLen&0xFF000000)>>24);
		int n = diagService.SendCanDirectData(msgData);
		if(n !=0){
			android.util.Log.v("BulidCS", "SendCanDirectData Error.");
			return false;
		}
		n = diagService.GetCanDirectData(msgBack, 5000);
		if(0 !=n){
			android.util.Log.v("BulidCS", "GetCanDirectData Error.");
			return false;
		}
		if((byte)0xFF != msgBack.pData[0]||(byte)0x00 != msgBack.pData[1]){
			android.util.Log.v("BulidCS", "Data Error.");
			return false;
		}
		
		// The checksum is read in little-endian order from reply bytes 4 and 5. For example, 0x34
		// and 0x12 give 0x1234.
		nCSValue.setData((msgBack.pData[4]&0xFF)+(msgBack.pData[5]&0xFF)*256);
		
		nSCnt++;
		return true;
	}
	
	/**
	 * Resets progress before a flash. FlashRatio reads 0 again until FlashOneBlock sends data.
	 */
	private void ResetCnt(int nAllCount){
		nSendCnt = 0;
		nAllCnt = nAllCount;
	}
	  
	/**
	 * Sends nLen bytes from the address last set, as a series of 6-byte writes followed by one
	 * shorter write for any remainder. It stops at the first failed frame.
	 */
	private boolean FlashOneBlock(byte[] pData,int nLen){
		// Rounds up to whole chunks. For 14 bytes this gives 3 chunks of 6, 6 and 2 bytes; for
		// 12288 it gives exactly 2048 chunks of 6 bytes.
		int nLoop = (nLen+6-1)/6;  
		byte[] pTemp = new byte[8];
		for(int nCnt = 0;nCnt < nLoop ;nCnt ++){
			int n = nCnt*6;  
			if((nLen - n) >= 6){
				System.arraycopy(pData, n, pTemp, 0, 6);
				bService = ProgramSix(pTemp); 
				if(!bService){
					return false;
				}
				nSendCnt += 6;
			}else{
				// The remainder is between 1 and 5 bytes here, which keeps it within Program's
				// frame limit.
				System.arraycopy(pData, n, pTemp, 0, nLen - n);
				bService = Program(pTemp, (byte)(nLen - n));
				if(!bService){
					return false;
				}
				nSendCnt += (nLen - n);
			}
		}  
		return true;
	}
	
	/**
	 * Parses an Intel HEX file into pHexData. Each record's checksum is verified, type 04 records
	 * set the upper address, and type 00 data records are copied at their address minus 0xb000.
	 * Record types other than 04 and 00 are checked and then ignored.
	 */
	private boolean LoadHexFile(String strFileName){
		File filePath = new File(strFileName);
		// Only a directory is rejected here. A missing file surfaces as the FileNotFoundException
		// caught below.
		if(filePath.isDirectory()){
			android.util.Log.v("LoadHexFile", "The File doesn't not exist.");
			return false;
		}
		FileInputStream instream = null;
		InputStreamReader inRead;
		BufferedReader bfRead;
		try {
			instream = new FileInputStream(filePath);
			android.util.Log.v("LoadHexFile", "File instream");
			inRead = new InputStreamReader(instream);
			bfRead = new BufferedReader(inRead);  

			long lHexAdd = 0;
			String str = null;
			while((str =  bfRead.readLine()) != null){
				byte[] ucHexData = new byte[32];   
				int nLenTemp,nHighAddTemp,nLowAddTemp,nHexType; 
				byte ucCS = 0;
				// Reads the fixed record header: length, address high byte, address low byte and
				// type, each as two hex digits after the leading colon.
				nLenTemp = Integer.parseInt(str.substring(1, 3),16);
				ucCS += nLenTemp;
				nHighAddTemp = Integer.parseInt(str.substring(3, 5),16);
				ucCS += nHighAddTemp;
				nLowAddTemp = Integer.parseInt(str.substring(5, 7),16);
				ucCS += nLowAddTemp;
				nHexType = Integer.parseInt(str.substring(7, 9),16);
				ucCS += nHexType;
				for(byte nCnt = 0 ;nCnt < nLenTemp;nCnt ++){
					int n = 9+nCnt*2;
					ucHexData[nCnt] = (byte)Integer.parseInt(str.substring(n,n+2),16);
					ucCS += ucHexData[nCnt];
				}
				// The checksum is taken from the last two characters of the line. Adding it to the
				// byte sum must give 0 modulo 256, which the byte-typed ucCS wraps to
				// automatically.
				byte ucCS_2 = (byte)Integer.parseInt(str.substring(str.length() - 2), 16);
				ucCS += ucCS_2;
				if(0 != ucCS){
					android.util.Log.v("LoadHexFile", "This line CS is error:"+str);
					return false;
				}
				if(0x04 == nHexType){
					// An extended linear address record sets the top 16 bits. Data bytes 00 01
					// give 0x10000.
					lHexAdd = ((ucHexData[0]&0x00FF)*0x100L + (ucHexData[1]&0x00FF))*0x100*0x100;
				}else if(0 == nHexType){
					// Example: with no 04 record, a data record at 0xB010 maps to offset 0x10.
					int nAdd = (int)(lHexAdd + nHighAddTemp*0x100+nLowAddTemp -nHexStartAdd);
					// An address below 0xb000, an address past the image end, or a record longer
					// than 32 bytes throws an index exception, and the catch below turns it into a
					// false result.
					System.arraycopy(ucHexData, 0, pHexData, nAdd, nLenTemp);
				}
			} 
			bfRead.close();
			inRead.close();
			instream.close();
		} catch (FileNotFoundException e) {
			android.util.Log.v("LoadHexFile", "The File doesn't not exist.");
			return false;
		} catch (IOException e) {
			android.util.Log.v("LoadHexFile", e.getMessage());
			return false;
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			android.util.Log.v("LoadHexFile", "Hex record format error.");
			return false;
		} finally {
			// Closes the stream again on every path, including the exception paths that skip the
			// close calls above.
			if(instream != null){
				try {
					instream.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}
	
	/**
	 * Reads the current ECU contents at eight fixed addresses and copies each into the image at
	 * the address minus 0xb000. For example, 0xb06e maps to 110 and 0xb00c maps to 12. The image
	 * then carries those values through the erase and reprogram.
	 */
	private boolean UpdateVINAndEUP(){
		byte[] seedlevel0 = new byte[5];
		bService = SetMTA(0xb06e);
		if(!bService){
			return false;
		}
		bService = Upload(5,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 110, 5);
		
		bService = SetMTA(0xb073);
		if(!bService){
			return false;
		}
		bService = Upload(5,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 115, 5);
		
		bService = SetMTA(0xb078);
		if(!bService){
			return false;
		}
		bService = Upload(5,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 120, 5);
		
		bService = SetMTA(0xb07d);
		if(!bService){
			return false;
		}
		bService = Upload(5,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 125, 5);
		
		bService = SetMTA(0xb00c);
		if(!bService){
			return false;
		}
		// seedlevel0 is reused, and only the first 4 bytes read are copied for these four-byte
		// fields.
		bService = Upload(4,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 12, 4);
		
		bService = SetMTA(0xb011);
		if(!bService){
			return false;
		}
		bService = Upload(4,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 17, 4);
		
		bService = SetMTA(0xb016);
		if(!bService){
			return false;
		}
		bService = Upload(4,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 22, 4);
		
		bService = SetMTA(0xb01b);
		if(!bService){
			return false;
		}
		bService = Upload(4,seedlevel0);
		if(!bService){
			return false;
		}
		System.arraycopy(seedlevel0, 0, pHexData, 27, 4);
		return true;
	}
	
	/**
	 * Runs the whole flash session in a fixed order: connect, unlock, set the calibration page,
	 * patch the image, erase, program, reselect the page, then checksum. On any failure after
	 * setup it sets nStatus to 144 and closes the bus.
	 */
	private boolean FlashNYDK(){
		byte[] seed = new byte[4],key = new byte[4];
		VciInterger iCSValue = new VciInterger();
		// Status 3 marks a flash in progress, so a caller that sees 3 knows the session never
		// reached an end.
		nStatus = 3;
		// The progress total is set before the bus opens, so FlashRatio reads 0 rather than a
		// stale value.
		ResetCnt(nHexSize);
		bService = InitService();
		if(!bService){
			nStatus = 128;
			return false;
		}
		
		bService = ConnectToEcu(0);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = GetSeed(seed);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = SeedToKey(seed,key);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = Unlock(key);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = SetMTA(0x00000001);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = SelectCalPage();
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		// Must run after unlock and before ClearMemory, because the values it reads are erased by
		// that step.
		bService = UpdateVINAndEUP();
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		// The address is set again before the erase and again before programming, because the ECU
		// needs the start address restated before each of those steps.
		bService = SetMTA(nHexStartAdd);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = ClearMemory(nHexSize);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = SetMTA(nHexStartAdd);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = FlashOneBlock(pHexData,nHexSize);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		// Repeats the address-1 and page-select pair used before programming.
		bService = SetMTA(1);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = SelectCalPage();
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = SetMTA(nHexStartAdd);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		bService = BulidCS(nHexSize, iCSValue);
		if(!bService){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		int nCSValue = iCSValue.getData(),nSumValue = 0;
		// Computes the local checksum as the sum of all image bytes, patched ones included,
		// truncated to 16 bits. A sum of 0x12345 becomes 0x2345.
		for(int nCnt = 0;nCnt < nHexSize ;nCnt ++){
			nSumValue += (pHexData[nCnt] &0x00FF); 
		}
		
		nSumValue &= 0x0000FFFF;
		android.util.Log.v("nCSValue", String.format("%08X",nCSValue));
		android.util.Log.v("nSumValue", String.format("%08X",nSumValue));
		if(nCSValue != nSumValue){
			nStatus = 144;
			ExitService();
			return false;
		}
		
		// The disconnect result is ignored, so success depends only on the checksum match.
		DisconnectToEcu(0);
		
		ExitService();
		nStatus = 0;
		return true;
	}
	
	/**
	 * Sets up the bus with working mode 1 on the channel given by CMainControl.canChannel, using
	 * dwID for both identifiers. The speed fields are written only for channels 0, 1 and 4; any
	 * other channel keeps whatever canConfig already holds.
	 */
	private boolean InitXCPService(int dwID){   
		diagService = new VciDiagProtocolService(com.priralio.bluetooth.VciComServiceObj.gVciComSer);
		
		ucChan = (byte)com.priralio.diag.CMainControl.canChannel;
        int nService = diagService.StopKwpService();
        if(0 != nService){   
        	android.util.Log.v("InitService", "StopKwpService Error."); 
        	return false;
        }
        
        nService = diagService.SetWorkingMode((byte) 1);
        if(0 != nService){   
        	android.util.Log.v("InitService", "SetWorkingMode Error."); 
        	return false;
        }
        
        nService = diagService.StartKwpService(ucChan, dwID, dwID, vciIntIndex, ucSTMin, ucBSMax); 
        if(0 != nService){   
        	android.util.Log.v("InitService", "StartKwpService Error."); 
        	return false;
        }
        
        if(0 == ucChan){
        	canConfig.baud_0 = (short)0x40fa;
			canConfig.bt_0 = (short) 0x0000;
		}else if(1 ==  ucChan){
			canConfig.baud_1 = (short)0x40fa;
			canConfig.bt_1 = (short) 0x0000;
		}else if(4 == ucChan){
			canConfig.baud_4 = (short)0x40fa;
			canConfig.bt_4 = (short) 0x0000;
		}
        
        nService = diagService.OpenCANBus(canConfig);
        if(0 != nService){
        	android.util.Log.v("InitService", "OpenCAnBus Error.");
			diagService.StopKwpService();
			return false;
        }
        
        ucIndex = (byte)vciIntIndex.getData();
        bComInit = true;
        return true;
    }	
	   
	/**
	 * Succeeds when any frame arrives within nTime milliseconds; the frame's contents are not
	 * checked.
	 */
	private boolean GetXCPMessage(int nSendId,int nTime){
		CanMessage msgBack = new CanMessage();
		int nService = diagService.GetCanDirectData(msgBack, nTime);
		if(0 != nService){
			android.util.Log.v("ConnectToECU", "GetCanDirectData Error.");
			return false;
		}
		return true;
	}
 
	/**
	 * Sets bit 0 of the condition result when a frame is seen within 3000 ms on the bus opened
	 * with identifier 0x58FEEE00.
	 */
	private boolean FirstCANMessageDetect(){
		bService = InitXCPService(0x58FEEE00); 
		if(!bService){
			return false;
		}
		
		bService = GetXCPMessage(0x58FEEE00, 3000);
		if(!bService){
			ExitService();
			return false;
		}
		
		ExitService();
		return true;
	}
	
	/**
	 * Polls up to 20 (0x14) times at 500 ms each, about 10 seconds in all, and returns true as
	 * soon as one frame arrives.
	 */
	private boolean GetDiagMessage() {
		VciInterger nCount = new VciInterger();
		CanMessage msgBack = new CanMessage();
		int nService;
		for(nCount.setData(0);nCount.getData() < 0x14;nCount.setData(nCount.getData() + 1)) {
			nService = diagService.GetCanDirectData(msgBack, 500);
			if(0 == nService) {
				break;
			}
		}
		// After the loop breaks, the count is below 20; if all 20 polls fail, it equals 20.
		if(nCount.getData() < 0x14) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Passes only when the bus opened by InitService stays silent for the whole polling window.
	 * Receiving any frame makes this return false.
	 */
	private boolean SecondTBoxDetect() {
		VciInterger nCount = new VciInterger();
		
		bService = InitService();
		if(!bService) {
			return false;
		}
		bService = GetDiagMessage();
		if(bService) {
			ExitService();
			return false;
		}
		
		ExitService();
		return true;
	}
	
	/**
	 * Passes when a connect request with session id 0 gets a positive reply. No disconnect is
	 * sent, and the session counter still advances.
	 */
	private boolean ThirdDiagDetect() {
		VciInterger nCount = new VciInterger();
		
		bService = InitService();
		if(!bService) {
			return false;
		}
		bService = ConnectToEcu(0);
		if(!bService) {
			ExitService();
			return false;
		}
		
		ExitService();
		return true;
	}
	
	/**
	 * FlashConditionDetect
	 * Runs the message, T-Box and diagnostic detections and returns their results as bit flags.
	 */
	@Override
	public int FlashConditionDetect() {
		// Each detection sets its own bit, independent of the others. For example, a quiet bus
		// that answers the connect request but shows no frames on 0x58FEEE00 gives 0x6.
		int nCondition = 0x00000000;
		
		//Message Detect
		bService = FirstCANMessageDetect();
		if(bService) {
			nCondition |= 0x00000001;
			android.util.Log.d("FlashCondition", "Message detect ok!");
		}
		bService = SecondTBoxDetect();
		if(bService) {
			nCondition |= 0x00000002;
			android.util.Log.d("FlashCondition", "TBox detect ok!");
		}
		bService = ThirdDiagDetect();
		if(bService) {
			nCondition |= 0x00000004;
			android.util.Log.d("FlashCondition", "Diag detect ok!");
		}
		
		return nCondition;
	}
}
