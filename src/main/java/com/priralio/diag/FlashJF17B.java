/*
 * Flashes a JF17B controller over CAN through a VCI interface. FlashEcu first loads a
 * comma-separated driver text file and an S19 image into fixed per-region buffers, then
 * FlashJF17BData runs a fixed UDS-style sequence of session changes, security access, erase,
 * download and CRC checks. Each single-request Diag method writes into the shared ucTxData buffer
 * and sends it on the channel and index that DiagInitService set up. It then reads ucRxData until
 * it gets a positive response, a negative one or a timeout, and bComInit must be true for any of
 * these methods to run. nStatus holds the current stage or the failure code, and nSendCnt against
 * nAllCnt drives FlashRatio. FlashEIN and FlashVIN each write one identifier, and
 * FlashConditionDetect runs three bus probes, each of which opens and closes the service in turn.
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
import com.priralio.usb.UsbCanConfig;
import com.priralio.usb.UsbDiagProtocolService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
* This class is used to flash ecu with S19 file for JF17B
*/

public class FlashJF17B implements EcuFlash {
	
	private static final String TAG = "FlashJF17B";
	
	/**
	 * The driver is downloaded at address 0, and its length must equal the exact number of
	 * comma-separated tokens in the driver file, or LoadDriverFile rejects it.
	 */
	private static final long JF17B_DRIVER_START_ADD 	= 0;
	private static final long JF17B_DRIVER_LEN 	        = 4364;
	
	/**
	 * S3 records whose start address falls in 0x80000..0xBFFFF go into pCode1Buff at offset
	 * address minus this start. The region is erased and downloaded at this same address.
	 */
	private static final long JF17B_CODE1_START_ADD 	= 0x80000;
	private static final long JF17B_CODE1_LEN 	        = 0x40000;
	
	/**
	 * Code2 covers S19 addresses 0xC0000..0xFFFFF and, like Code1, is erased and downloaded at its
	 * own S19 address.
	 */
	private static final long JF17B_CODE2_START_ADD 	= 0xC0000;
	private static final long JF17B_CODE2_LEN 	        = 0x40000;
	
	/**
	 * The L suffix matters here: without it 0x80000000 is a negative int and would widen to a
	 * negative long, so no S19 address would fall in the Data1 range.
	 */
	private static final long JF17B_DATA1_START_ADD 	= 0x80000000L;
	private static final long JF17B_DATA1_LEN 	        = 0x20000;
	
	/**
	 * Data1 is matched in the S19 file by JF17B_DATA1_START_ADD but erased and downloaded at this
	 * address, so byte 0 of pData1Buff is sent to 0x40000.
	 */
	private static final long JF17B_DATA1_ERASE_ADD 	= 0x40000;
	
	/**
	 * Data2 covers S19 addresses 0x80020000..0x80023FFF and, like Data1, is moved to a separate
	 * erase and download address.
	 */
	private static final long JF17B_DATA2_START_ADD 	= 0x80020000L;
	private static final long JF17B_DATA2_LEN 	        = 0x4000;
	
	private static final long JF17B_DATA2_ERASE_ADD 	= 0x10000;
	
	/**
	 * 0x80309 lies in Code1 at offset 0x80309 - 0x80000 = 0x309 = 777, which is the offset
	 * FlashJF17BData copies 9 bytes from when it writes the software number.
	 */
	private static final long JF17B_SW_ADD              = 0x80309;
	private static final long JF17B_SW_LEN              = 9;
	
	/**
	 * DiagInitService and InitXCPService each replace this with a new service object. It stays
	 * null until one of them runs, and ExitVci and ExitService test for that.
	 */
	private VciDiagProtocolService diagService = null;

	/**
	 * Each buffer is sized to its region length, so an S19 record copied at offset address minus
	 * region start always lands inside its array once the straddle checks pass.
	 */
	private byte[] pDriverBuff = new byte[4364]; // 4.26kB
	private byte[] pCode1Buff = new byte[0x40000];
	private byte[] pCode2Buff = new byte[0x40000];
	private byte[] pData1Buff = new byte[0x20000];
	private byte[] pData2Buff = new byte[0x4000];
	private byte[] pSWBuff    = new byte[9];

	/**
	 * These are the byte counts that get downloaded and CRC-checked for each region. The driver
	 * count is the token count, Code1 and Data1 are the sum of placed record bytes, and Code2 and
	 * Data2 are the end of the last non-blank record.
	 */
	private long lDriverRawLen = 0, lCode1RawLen = 0, lCode2RawLen = 0,
			    lData1RawLen = 0, lData2RawLen = 0, lChecksum = 0;
	
	/**
	 * nSendCnt grows by each chunk DiagFlashOneBlock gets acknowledged, and nAllCnt is fixed at
	 * the start of FlashJF17BData. FlashRatio turns the pair into a percentage.
	 */
	private int nSendCnt = 0;
    private int nAllCnt = 0;
    
    /**
     * ucChan comes from CMainControl.canChannel, and ucIndex is the service index that
     * StartKwpService hands back. Every send and receive passes both.
     */
    private byte ucChan = 0;
    private byte ucIndex = 0;
    /**
     * nRxID is the response ID and nTxID the request ID. In USB mode, bit 30 of these marks an
     * extended identifier.
     */
    private int nRxID = 0x7E8;
    private int nTxID = 0x7E0;
    

    /**
     * ucTxData and ucRxData are shared by every request method, so only one request can be in
     * flight. At 260 bytes they fit the largest frame built here: 0x36, a block counter and 240
     * data bytes.
     */
    private byte[] ucTxData = new byte[260];
    private byte[] ucRxData = new byte[260];
    /**
     * These hold identifier read results and write payloads. ucDataBuff is also reused as the
     * 9-byte software-number payload and as the post-reset status read.
     */
    private byte[] ucDataBuff = new byte[260];
    private byte[] ucData2Buff = new byte[260];
    
    /**
     * The table stays all zero until InitCrc32Table fills it, so GetCRC gives meaningless values
     * if it is called first.
     */
    private long[] lCrc32Table = new long[16];
	/**
	 * bComInit is set only at the end of a successful DiagInitService or InitXCPService and
	 * cleared by both exit methods. Each request method refuses to send while it is false.
	 */
	private boolean bComInit = false;
    private boolean bService = false;
    private int nResult = 0;
      
    /**
     * These are out-parameters: the service writes the channel index and the received lengths into
     * them.
     */
    private VciInterger vciIntIndex = new VciInterger();  
    private VciInterger nRxLen = new VciInterger();
    private VciInterger nRxDataLen = new VciInterger(); 
    private VciInterger nRxData2Len = new VciInterger();
    private int nSLen = 0;
    
	/**
	 * Both values are passed unchanged to every StartKwpService call.
	 */
	private byte ucSTMin = 0x14;
    private byte ucBSMax = 0x00;
	/**
	 * A single config is reused across init calls, and only the fields of the chosen channel are
	 * written each time. Values set for other channels by earlier calls remain.
	 */
	private CanLineConfig canConfig = new CanLineConfig();

	/**
	 * Flash status or error code.
	 */
	public int nStatus = 1;
	/**
	 * This must run before any GetCRC call. FlashEcu calls it just before FlashJF17BData, which is
	 * the only caller of GetCRC.
	 */
	void InitCrc32Table()
	{
	    lCrc32Table[0] = 0x00000000;
	    lCrc32Table[1] = 0x1db71064;
	    lCrc32Table[2] = 0x3b6e20c8;
	    lCrc32Table[3] = 0x26d930ac;
	    lCrc32Table[4] = 0x76dc4190;
	    lCrc32Table[5] = 0x6b6b51f4;
	    lCrc32Table[6] = 0x4db26158;
	    lCrc32Table[7] = 0x5005713c;
	    lCrc32Table[8] = 0xedb88320L;
	    lCrc32Table[9] = 0xf00f9344L;
	    lCrc32Table[10] = 0xd6d6a3e8L;
	    lCrc32Table[11] = 0xcb61b38cL;
	    lCrc32Table[12] = 0x9b64c2b0L;
	    lCrc32Table[13] = 0x86d3d2d4L;
	    lCrc32Table[14] = 0xa00ae278L;
	    lCrc32Table[15] = 0xbdbdf21cL;

	}
	// Nibble-wise CRC-32 over the first Len bytes of pBuff
	private long GetCRC(byte[] pBuff, int Len)
	{
	    int i;
	    long Crc;

	    // The register starts at all ones and is inverted at the end, so Len 0 returns 0xFFFFFFFF
	    // ^ 0xFFFFFFFF = 0.
	    Crc = 0xffffffffL;
	    for (i=0; i < Len; i++)
	    {
	        // Each byte is folded in as two 4-bit steps, low nibble first and then high nibble,
	        // each indexing the 16-entry table. The masks keep the register within 32 bits.
	        Crc = (Crc >> 4) ^ lCrc32Table[(int) ((pBuff[i] & 0xff ^ Crc) & 0xf)];
	        Crc = Crc & 0xffffffffL;
	        Crc = (Crc >> 4) ^ lCrc32Table[(int) ((((pBuff[i] & 0xff) >> 4) ^ Crc) & 0xf)];
	        Crc = Crc & 0xffffffffL;
       }
       Crc = Crc ^ 0xffffffffL;
       return Crc;

	}
	/**
	 * Reads the driver image as text: the whole file is joined into one string and split on
	 * commas, and each token yields one byte. It returns true only when exactly JF17B_DRIVER_LEN
	 * tokens parse, and any parse or read error returns false.
	 */
	private boolean LoadDriverFile(String fileName)  {  
	    File urlFile = new File(fileName);
	    boolean isExist = false;
	    boolean isError = false;
	    if(!urlFile.isDirectory()){
	    	InputStream is = null;
	    	try {
    			is = new FileInputStream(urlFile);
    			Log.v("LoadDriver",  "File instream");
						
    			String[] line;
    		    InputStreamReader input = new InputStreamReader(is);
    		    BufferedReader buffreader = new BufferedReader(input);
    		    String line1 = "";
    		    String readline;
    			// Lines are joined with no separator, so a token broken across two lines is read
    			// as one token.
    			while ((readline = buffreader.readLine()) != null){
	   		          line1 = line1+ readline;             // 保存每行文件的内容
    			}
    			line = line1.split(",");
    			lDriverRawLen = line.length;
    			// The length test in the loop condition means no token is parsed when the count is
    			// wrong; the mismatch is reported after the loop instead.
    			for(int i = 0; (lDriverRawLen == JF17B_DRIVER_LEN) && (i < lDriverRawLen); i++)
    			{
    				if(line[i].length() < 4)
    				{
    					Log.v("LoadDriver",  "Driver file format error!");
    					buffreader.close();
    					return false;
    				}
    				// Characters 2 and 3 of each token are read as hex. For example, "0xA5" gives
    				// 0xA5, while " 0xA5" with a leading space reads "xA" and throws
    				// NumberFormatException, which the catch turns into false.
    				pDriverBuff[i] = (byte) Integer.parseInt(line[i].substring(2, 4), 16);
    			}
    			
    			buffreader.close();
	            input.close();
	            is.close();
	            
	            if(lDriverRawLen != JF17B_DRIVER_LEN)
	            {
	            	isError = true;
	            	Log.v("LoadDriver",  "Driver file len error!");
	            }
	            else
	            {
	            	isExist = true;
	            }

    		} catch (FileNotFoundException e) {  
    			Log.v("LoadDriver", "The File doesn't not exist.");  
    			return false;
    		} catch (IOException e) {  
    			Log.v("LoadDriver", e.getMessage());  
    			return false;
    		} catch (NumberFormatException e) {  
    			Log.v("LoadDriver", "Driver file format error!");  
    			return false;
    		} 
	    	finally {
	    		if(is != null)
	    		{
	    			try { is.close(); } catch (IOException e) { }
	    		}
	    	}
	    	// After the normal path, exactly one of isExist and isError is true, so this returns
	    	// true only when the token count matched.
	    	if(!isExist)
	    	{
	    	  if(isError)
	    	   return false;
	    	  return true;
	    	}
	    	return true;
	    }else{
	    	Log.v("LoadDriver", "The File doesn't not exist.");  
	    }
		return false;
	}
	/**
	 * Parses an S19 file line by line. Only S3 records are placed, and each is checked against its
	 * own checksum and placed into whichever of the four region buffers contains its start
	 * address. Header, count and termination records pass through, and any bad line rejects the
	 * whole file.
	 */
	private boolean LoadS19File(String fileName)  {  
	    File urlFile = new File(fileName);
	    
	    long lTempAdd = 0;
	    if(!urlFile.isDirectory()){
	    	InputStream is = null;
	    	try {
    			is = new FileInputStream(urlFile);
    			Log.v("LoadHexFile",  "File instream");

    		    InputStreamReader input = new InputStreamReader(is);
    		    BufferedReader buffreader = new BufferedReader(input);
    		    
    		    String line;
    		    int nLen = 0;
    		    int nType = 0;
    		    // The lengths are reset so that a second load does not add to the counts from the
    		    // first. The buffers themselves are not cleared.
    		    lCode1RawLen = lCode2RawLen = lData1RawLen = lData2RawLen = 0;
    		    while ((line = buffreader.readLine()) != null){
    		    	// An empty or one-character line, including a blank line, makes the whole file
    		    	// fail.
    		    	if(line.length() < 2)
    		    	{
    		    		Log.v("LoadHexFile", "This line len is error:" + line);
    		    		return false;
    		    	}
    		    	// The digit after 'S' is the record type.
    		    	nType = Integer.parseInt(line.substring(1, 2), 16);
    		    	
    		    	if(3 == nType)
    		    	{
    		    		byte[] tempData = new byte[32];
    		    		byte Sum = 0;
       		    		if(line.length() < 14)
       		    		{
       		    			Log.v("LoadHexFile", "This line len is error:" + line);
       		    			return false;
       		    		}
       		    		// The byte count covers the 4 address bytes, the data and the 1 checksum
       		    		// byte, so the data is nLen - 5 bytes. For example, 0x15 gives 16 data
       		    		// bytes and needs at least 12 + 32 + 2 = 46 characters.
       		    		nLen = Integer.parseInt(line.substring(2, 4), 16);
       		    		if((nLen < 5) || ((nLen - 5) > tempData.length) || (line.length() < 12 + (nLen - 5) * 2 + 2))
       		    		{
       		    			Log.v("LoadHexFile", "This line len is error:" + line);
       		    			return false;
       		    		}
       		    		lTempAdd = Long.parseLong(line.substring(4, 12), 16);
       		    		Sum += nLen;
       		    		// Sum is a byte, so it wraps modulo 256 as the count, the four address
       		    		// bytes and each data byte are added.
       		    		Sum += (byte)((lTempAdd & 0xFF000000) >> 24);
       		    		Sum += (byte)((lTempAdd & 0x00FF0000) >> 16);
       		    		Sum += (byte)((lTempAdd & 0x0000FF00) >> 8);
       		    		Sum += (byte)(lTempAdd & 0x000000FF);
       		    		for(byte i = 0; i < (nLen - 5); i++)
       		    		{
       		    			tempData[i] = (byte) Integer.parseInt(line.substring(12 + i*2, 12 + (i+1)*2), 16);
       		    			Sum += tempData[i];
       		    		}
       		    		// The low byte of the sum plus the checksum byte must make 0xFF. For
       		    		// example, a running sum of 0x3A requires a checksum of 0xC5.
       		    		if(0xFF != (Sum & 0xFF) + Integer.parseInt(line.substring(line.length() - 2), 16))
       		    		{
       		    			Log.v("LoadHexFile", "This line CS is error:" + line);
       		    			return false;
       		    		}
       		    		// A record is placed only by its start address: it must begin inside the
       		    		// region, and if it runs past the region's end the file is rejected. Code1
       		    		// counts every placed byte, so its length matches the image end only when
       		    		// records run from the region start with no gaps or repeats.
       		    		if(((lTempAdd - JF17B_CODE1_START_ADD) >= 0) && ((lTempAdd - JF17B_CODE1_START_ADD) < JF17B_CODE1_LEN))
       		    		{
       		    			if((lTempAdd - JF17B_CODE1_START_ADD) + (nLen - 5) > JF17B_CODE1_LEN)
       		    			{
       		    				Log.v("LoadHexFile", "This line address is error:" + line);
       		    				return false;
       		    			}
	       		    		System.arraycopy(tempData, 0, pCode1Buff, (int)(lTempAdd - JF17B_CODE1_START_ADD), nLen - 5);
	       		    		lCode1RawLen += (nLen - 5);
       		    		}
       		    		if(((lTempAdd - JF17B_CODE2_START_ADD) >= 0) && ((lTempAdd - JF17B_CODE2_START_ADD) < JF17B_CODE2_LEN))
       		    		{
       		    			if((lTempAdd - JF17B_CODE2_START_ADD) + (nLen - 5) > JF17B_CODE2_LEN)
       		    			{
       		    				Log.v("LoadHexFile", "This line address is error:" + line);
       		    				return false;
       		    			}
       		    			System.arraycopy(tempData, 0, pCode2Buff, (int)(lTempAdd - JF17B_CODE2_START_ADD), nLen - 5);
	       		    		// Unlike Code1 and Data1, the Code2 length runs to the end of the last record whose
	       		    		// data is not all 0xFF, so only trailing blank records are left out of what gets sent.
	       		    		for(int i = 0; i < (nLen - 5); i++)
	       		    		{
	       		    			if(0xFF != (tempData[i] & 0xFF))
	       		    			{
	       		    				lCode2RawLen = Math.max(lCode2RawLen, (lTempAdd - JF17B_CODE2_START_ADD) + (nLen - 5));
	       		    				break;
	       		    			}
	       		    		}
       		    		}
       		    		// Data1 keeps its length the same way as Code1: it is a running sum of
       		    		// placed bytes, not the highest offset reached.
       		    		if(((lTempAdd - JF17B_DATA1_START_ADD) >= 0) && ((lTempAdd - JF17B_DATA1_START_ADD) < JF17B_DATA1_LEN))
       		    		{
       		    			if((lTempAdd - JF17B_DATA1_START_ADD) + (nLen - 5) > JF17B_DATA1_LEN)
       		    			{
       		    				Log.v("LoadHexFile", "This line address is error:" + line);
       		    				return false;
       		    			}
       		    			System.arraycopy(tempData, 0, pData1Buff, (int)(lTempAdd - JF17B_DATA1_START_ADD), nLen - 5);
	       		    		lData1RawLen += (nLen - 5);
       		    		}
       		    		// Data2 keeps its length the same way as Code2, so trailing all-0xFF
       		    		// records are not downloaded.
       		    		if(((lTempAdd - JF17B_DATA2_START_ADD) >= 0) && ((lTempAdd - JF17B_DATA2_START_ADD) < JF17B_DATA2_LEN))
       		    		{
       		    			if((lTempAdd - JF17B_DATA2_START_ADD) + (nLen - 5) > JF17B_DATA2_LEN)
       		    			{
       		    				Log.v("LoadHexFile", "This line address is error:" + line);
       		    				return false;
       		    			}
	       		    		System.arraycopy(tempData, 0, pData2Buff, (int)(lTempAdd - JF17B_DATA2_START_ADD), nLen - 5);
	       		    		for(int i = 0; i < (nLen - 5); i++)
	       		    		{
	       		    			if(0xFF != (tempData[i] & 0xFF))
	       		    			{
	       		    				lData2RawLen = Math.max(lData2RawLen, (lTempAdd - JF17B_DATA2_START_ADD) + (nLen - 5));
	       		    				break;
	       		    			}
	       		    		}
       		    		}
    		    	}
    		    	else if((0 == nType) || (5 == nType) || (7 == nType))
    		    	{
    		    		// header, count and termination records are skipped
    		    	}
    		    	else
    		    	{
    		    		// Any other record type, including S1, S2, S8 and S9, makes the whole load
    		    		// fail.
    		    		Log.v("LoadHexFile", "Unknow type:" + line);
    		    		return false;
    		    	}
    		    	
    		    }
    		    
    		    Log.v("lCode1RawLen", String.format("%08X", lCode1RawLen));
    		    Log.v("lCode2RawLen", String.format("%08X", lCode2RawLen));
    		    Log.v("lData1RawLen", String.format("%08X", lData1RawLen));
    		    Log.v("lData2RawLen", String.format("%08X", lData2RawLen));
    		    input.close();
    			buffreader.close();
	            is.close();	
    		} catch (FileNotFoundException e) {  
    			Log.v("LoadHexFile", "The File doesn't not exist.");  
    			return false;
    		} catch (IOException e) {  
    			Log.v("LoadHexFile", e.getMessage());  
    			return false;
    		} catch (NumberFormatException e) {  
    			Log.v("LoadHexFile", "This file format is error.");  
    			return false;
    		} 
	    	finally {
	    		if(is != null)
	    		{
	    			try { is.close(); } catch (IOException e) { }
	    		}
	    	}
	    	// A region that received no records keeps length 0. DiagFlashOneBlock then sends no
	    	// data for it but still requests and closes the transfer.
	    	return true;
	    }else{
	    	Log.v("LoadHexFile", "The File doesn't not exist.");  
	    }
		return false;
	}
	/**
	 * Loads the driver from a fixed path under external storage, then the S19 file, then flashes.
	 * It returns 0x8F if either load fails, nStatus if flashing fails and 0 on success.
	 */
	@Override
	public int FlashEcu(String strFile, boolean isFlashEin, String ein,
			boolean isFlashVin, String vin) {
		File sdCardDir = Environment.getExternalStorageDirectory(); 
		Log.v("FlashEcu", "Start load driver file.");
		bService = LoadDriverFile(sdCardDir + "/QCFile/Flash/JF17BDriver.txt");
		if(!bService)
		{
			return 0x8F;
		}
		
		Log.v("FlashEcu", "Start load s19 file.");
		bService = LoadS19File(strFile);
		if(!bService)
		{
			return 0x8F;
		}
		
		Log.v("FlashEcu", "Start flash JF17B.");
		// GetCRC depends on this table, and FlashJF17BData computes its first CRC right after the
		// driver download.
		InitCrc32Table();
		bService = FlashJF17BData();
		if(!bService)
		{
			// nStatus now holds the failure code set by the step that stopped FlashJF17BData.
			return nStatus;
		}
		
		return 0;
	}
	@Override
    public int FlashRatio()
    {
    	// Before any flash, nAllCnt is 0, so this returns 0 rather than dividing by zero.
    	// Otherwise, for example, 65536 bytes sent of 262144 gives 25.
    	if(0 == nAllCnt)
    	{
    		return 0;
    	}
    	return ((nSendCnt * 100) / nAllCnt); 
    }

	/**
	 * Disconnects the shared Bluetooth VCI connection, but only if a diagnostic service was ever
	 * created by this object.
	 */
	@Override
	public void ExitVci() {
		if(null == diagService)
 	   {
 		   return;
 	   }
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

	/**
	 * Closes the CAN bus and stops the service if one exists, and always clears bComInit. The
	 * probes in FlashConditionDetect call it after each stage.
	 */
	@Override
	public boolean ExitService()
    {
		if(null != diagService)
    	{
    		diagService.CloseCANBus();
    		diagService.StopKwpService();
    	}
		bComInit = false;
        return true;
    }
	/**
	 * Creates a fresh service and brings up the link in one of two orders, chosen by
	 * CMainControl.flashMode. In mode 0 it sets working mode 2, starts the service and then opens
	 * the bus; in mode 1 it builds a USB CAN config and opens the bus before starting the service.
	 * On success it records ucIndex and sets bComInit.
	 */
	private boolean DiagInitService()
    {
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

		ucChan = (byte)CMainControl.canChannel;
		if(0 == CMainControl.flashMode)
		{
			// 停止服务
			nResult = diagService.StopKwpService();
			if(0 != nResult)
			{
				Log.v(TAG, "StopKwpService Error.");
				return false;
			}
			Log.v(TAG, "StopKwpService success.");

	        // 设置模式
	        nResult = diagService.SetWorkingMode((byte)2);
	        if(0 != nResult)
	        {
	        	Log.v(TAG, "SetWorkingMode Error.");
	            return false;
	        }
	        Log.v(TAG, "SetWorkingMode success.");
	        // This call fills vciIntIndex with the service index that every later send and receive
	        // uses.
	        nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax);
	        if(0 != nResult)
	        {
	        	Log.v(TAG, "StartKwpService Error.");
	        	return false;
	        }
	        Log.v(TAG, "StartKwpService success.");
	        // Only channels 0, 1 and 4 have their own config fields; any other channel number is
	        // written into the channel 0 fields.
	        if(0 == ucChan)
	        {
	        	canConfig.baud_0 = (short)0x80FA;
	        	canConfig.bt_0 = 0;
	        }
	        else if(1 == ucChan)
	        {
	        	canConfig.baud_1 = (short)0x80FA;
	        	canConfig.bt_1 = 0;
	        }
	        else if(4 == ucChan)
	        {
	        	canConfig.baud_4 = (short)0x80FA;
	        	canConfig.bt_4 = 0;
	        }
	        else
	        {	        	
	        	canConfig.baud_0 = (short)0x80FA;
	        	canConfig.bt_0   = 0;
	       }
	        
	        // 配置
	        nResult = diagService.OpenCANBus(canConfig);
	        if(0 != nResult)
	        {
	        	Log.v(TAG, "OpenCAnBus Error.");
	        	// 关闭服务
	        	diagService.StopKwpService();
	        	return false;
	        } 
	        Log.v(TAG, "OpenCAnBus success.");
		}
		else if(1 == CMainControl.flashMode)
		{
			// 停止服务
			diagService.StopKwpService();
			
			int nRxIDWork = 0;
			int nTxIDWork = 0;
			boolean isExt = false;
			
			// An ID with bit 30 set is sent as extended: bits 30 and 31 are cleared and bit 31 is
			// set. For example, 0x40000123 becomes 0x80000123. The default 0x7E8 lacks bit 30 and
			// stays a standard ID.
			if((nRxID & 0x40000000) > 0)
			{
				nRxIDWork = nRxID & 0x3FFFFFFF;
				nRxIDWork |= 0x80000000;
				isExt = true;
				
				nTxIDWork = nTxID & 0x3FFFFFFF;
				nTxIDWork |= 0x80000000;
			}
			else
			{
				nRxIDWork = nRxID;
				nTxIDWork = nTxID;
			}
			
			UsbCanConfig usbCANConfig = new UsbCanConfig();
			usbCANConfig.setWorkingMode((byte)0);
			usbCANConfig.setChan(ucChan);
			usbCANConfig.setBaud(250);
			usbCANConfig.setCanidac((byte)0);
			
	    	// Both acceptance filters are set to the response ID, so the adapter passes only the
	    	// ECU's replies.
	    	usbCANConfig.setAccept1(UsbDiagProtocolService.SetCANMsgID((nRxIDWork & 0x3FFFFFFF), (byte)(isExt ? 1:0), (byte)0));
	    	usbCANConfig.setMask1(0x100000);
	    	usbCANConfig.setAccept2(UsbDiagProtocolService.SetCANMsgID((nRxIDWork & 0x3FFFFFFF), (byte)(isExt ? 1:0), (byte)0));
	    	usbCANConfig.setMask2(0x100000);
	    	canConfig.setUsbCanConfig(usbCANConfig);
	    	// 配置
	        nResult = diagService.OpenCANBus(canConfig);
	        if(0 != nResult)
	        {
	        	Log.v("InitService", "OpenCAnBus Error.");
	        	// 关闭服务
	        	diagService.StopKwpService();
	        	return false;
	        }
	        nResult = diagService.StartKwpService(ucChan, (nRxIDWork & 0xFFFFFFFF), (nTxIDWork & 0xFFFFFFFF), vciIntIndex, ucSTMin, ucBSMax);
	        if(0 != nResult)
	        {
	        	Log.v("InitService", "StartKwpService Error.");
	        	return false;
	        }
		}
		// The index is read only after a successful start, because every request method sends on
		// it.
		ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
        return true;
    }
	/**
	 * Unlike ExitService, this assumes diagService exists. In this class it is only called after
	 * DiagInitService has succeeded.
	 */
	private boolean DiagExitService()
    {
		diagService.CloseCANBus();
    	diagService.StopKwpService();
		bComInit = false;
        return true;
    }
	/**
	 * Sends UDS DiagnosticSessionControl (0x10) with the given session and waits up to 7000 ms per
	 * read for the reply.
	 */
	private boolean DiagStartSession(byte byType)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x10;
		ucTxData[1] = byType;
		nSLen = 2;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		int nCnt = 0;
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			// A positive reply echoes the request SID plus 0x40, for example 0x50 for 0x10.
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				// Negative code 0x78 means the ECU is still working. The method sleeps 50 ms and
				// waits again with a fresh timeout, with no limit on how many times.
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				// Only this method tolerates unrelated frames: reads 0 through 9 each sleep 50 ms
				// and read again, and the eleventh unrelated frame fails.
				if(nCnt++ < 10)
				{
					SystemClock.sleep(50);
				}
				else
				{
					return false;
				}
			}
		}
	}
	/**
	 * Reads one data identifier with UDS 0x22 and copies the payload that follows the echoed
	 * identifier into data_buff, storing its length in nLen.
	 */
	private boolean DiagReadDataByLID(int nLID, byte[] data_buff, VciInterger nLen)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte)((nLID & 0xFF00) >> 8);
		ucTxData[2] = (byte)(nLID & 0xFF);
		
		nSLen = 3;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				// The reply is 0x62, the two identifier bytes, then data, so a 12-byte reply
				// yields 9 data bytes copied from offset 3.
				int nDataLen = nRxLen.getData() - 3;
				// The length is rejected if it is negative or if it would overrun the receive
				// buffer or the caller's buffer.
				if((nDataLen < 0) || (nRxLen.getData() > ucRxData.length) || (nDataLen > data_buff.length))
				{
					Log.v(TAG, "Response len error.");
					return false;
				}
				nLen.setData(nDataLen);
				System.arraycopy(ucRxData, 3, data_buff, 0, nDataLen);
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Requests a security seed with UDS 0x27 at the given level and copies 4 seed bytes into
	 * data_buff.
	 */
	private boolean DiagRequestSeed(byte byType, byte[] data_buff)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x27;
		ucTxData[1] = byType;
		nSLen = 2;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				// The reply is 0x67, the level, then the seed. A fixed 4 bytes are copied starting
				// at offset 2, so data_buff must hold at least 4.
				System.arraycopy(ucRxData, 2, data_buff, 0, 4);
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Each key byte is the bitwise complement of the matching seed byte. For example, the seed 12
	 * 34 56 78 gives the key ED CB A9 87.
	 */
	private void DiagSeedToKey(byte[] seed, byte[] key)
	{
		key[0] = (byte)((~(seed[0] & 0xFF)) & 0xFF);
		key[1] = (byte)((~(seed[1] & 0xFF)) & 0xFF);
		key[2] = (byte)((~(seed[2] & 0xFF)) & 0xFF);
		key[3] = (byte)((~(seed[3] & 0xFF)) & 0xFF);
	}
	/**
	 * Sends the 4-byte key with UDS 0x27 at the given level. It must follow DiagRequestSeed at the
	 * level one below.
	 */
	private boolean DiagSendKey(byte byType, byte[] key)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x27;
		ucTxData[1] = byType;
		ucTxData[2] = key[0];
		ucTxData[3] = key[1];
		ucTxData[4] = key[2];
		ucTxData[5] = key[3];
		nSLen = 6;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Writes nLen bytes to a data identifier with UDS 0x2E. nLen can be at most 257, because the 3
	 * header bytes share the 260-byte transmit buffer.
	 */
	private boolean DiagWriteDataByLID(int nLID, byte[] data_buff, int nLen)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x2e;
		ucTxData[1] = (byte)((nLID & 0xFF00) >> 8);
		ucTxData[2] = (byte)(nLID & 0xFF);
		System.arraycopy(data_buff, 0, ucTxData, 3, nLen);
		nSLen = 3 + nLen;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Sends UDS 0x85 subfunction 0x02 with three 0xFF bytes. For the positive check, the byte 0x85
	 * is -123, and -123 + 0x40 = -59 is the signed value of 0xC5, so the comparison still matches.
	 */
	private boolean DiagDTCOff()
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x85;
		ucTxData[1] = 0x02;
		ucTxData[2] = (byte) 0xff;
		ucTxData[3] = (byte) 0xff;
		ucTxData[4] = (byte) 0xff;
		nSLen = 5;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	
	/**
	 * Sends UDS 0x28 with subfunction 0x01 and type 0x01. FlashJF17BData sends it right after the
	 * DTC request and before entering the programming session.
	 */
	private boolean DiagComOff()
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x28;
		ucTxData[1] = 0x01;
		ucTxData[2] = 0x01;
		nSLen = 3;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}

	/**
	 * Sends UDS RequestDownload (0x34): data format 0x00, then 0x44 for a 4-byte address and a
	 * 4-byte length, both big-endian.
	 */
	private boolean DiagRequestDownload(long lStartAdd, long lLen, VciInterger pBlockLen)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x34;
		ucTxData[1] = 0x00;
		ucTxData[2] = 0x44;
		// Only the low 32 bits of the address and length are sent, which covers every address used
		// here.
		ucTxData[3] = (byte)((lStartAdd & 0xFF000000) >> 24);
		ucTxData[4] = (byte)((lStartAdd & 0x00FF0000) >> 16);
		ucTxData[5] = (byte)((lStartAdd & 0x0000FF00) >> 8);
		ucTxData[6] = (byte)(lStartAdd & 0x000000FF);
		ucTxData[7] = (byte)((lLen & 0xFF000000) >> 24);
		ucTxData[8] = (byte)((lLen & 0x00FF0000) >> 16);
		ucTxData[9] = (byte)((lLen & 0x0000FF00) >> 8);
		ucTxData[10] = (byte)(lLen & 0x000000FF);
		nSLen = 11;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				// The ECU's maximum block length is read from bytes 2 and 3, so 01 02 gives 258.
				// DiagFlashOneBlock still sends fixed 240-byte chunks.
				pBlockLen.setData((ucRxData[2] & 0xFF) * 256 + (ucRxData[3] & 0xFF));
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Sends one TransferData (0x36) frame: the block counter, then nLen bytes copied into the
	 * shared transmit buffer. nLen can be at most 258.
	 */
	private boolean DiagTransferData(byte block_num, byte[] pBuff, int nLen)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x36;
		ucTxData[1] = block_num;
		System.arraycopy(pBuff, 0, ucTxData, 2, nLen);
		nSLen = 2 + nLen;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Sends RequestTransferExit (0x37), which closes the download opened by DiagRequestDownload.
	 */
	private boolean DiagExitTransfer()
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x37;
		nSLen = 1;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Runs routine 0x0202 with the CRC as a 4-byte big-endian value, waiting up to 7000 ms per
	 * read.
	 */
	private boolean DiagRequestChecksum(long lChecksum)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x31;
		ucTxData[1] = 0x01;
		ucTxData[2] = 0x02;
		ucTxData[3] = 0x02;
		ucTxData[4] = (byte)((lChecksum & 0xFF000000) >> 24);
		ucTxData[5] = (byte)((lChecksum & 0x00FF0000) >> 16);
		ucTxData[6] = (byte)((lChecksum & 0x0000FF00) >> 8);
		ucTxData[7] = (byte)(lChecksum & 0x000000FF);
		nSLen = 8;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{

				// The reply is 0x71, 0x01, the two routine bytes, then a status byte. Only status
				// 0 counts as a match.
				if(0 == ucRxData[4])
				{
					return true;
				}
				else
				{
					return false;
				}

			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Runs routine 0xFF00 with format byte 0x44, followed by a 4-byte address and a 4-byte length,
	 * to erase that range.
	 */
	private boolean DiagRequestErase(long lStartAdd, long lLen)
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x31;
		ucTxData[1] = 0x01;
		ucTxData[2] = (byte)0xFF;
		ucTxData[3] = 0x00;
		ucTxData[4] = 0x44;
		ucTxData[5] = (byte)((lStartAdd & 0xFF000000) >> 24);
		ucTxData[6] = (byte)((lStartAdd & 0x00FF0000) >> 16);
		ucTxData[7] = (byte)((lStartAdd & 0x0000FF00) >> 8);
		ucTxData[8] = (byte)(lStartAdd & 0x000000FF);
		ucTxData[9] = (byte)((lLen & 0xFF000000) >> 24);
		ucTxData[10] = (byte)((lLen & 0x00FF0000) >> 16);
		ucTxData[11] = (byte)((lLen & 0x0000FF00) >> 8);
		ucTxData[12] = (byte)(lLen & 0x000000FF);
		nSLen = 13;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Runs routine 0xFF01 with no parameters. Success means the status byte at offset 4 is 0.
	 */
	private boolean DiagRequestCheckDepend()
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x31;
		ucTxData[1] = 0x01;
		ucTxData[2] = (byte)0xff;
		ucTxData[3] = 0x01;
		nSLen = 4;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				if(0 == ucRxData[4])
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Sends ECUReset (0x11) subfunction 0x01. FlashJF17BData then waits 5 s before talking to the
	 * ECU again.
	 */
	private boolean DiagResetECU()
	{
		if(!bComInit)
		{
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte) 0x11;
		ucTxData[1] = 0x01;

		nSLen = 2;
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(0 != nResult)
		{
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		Log.v(TAG, "SendCanDiagData success.");
		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(0 != nResult)
			{
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			Log.v(TAG, "GetCanDiagData success.");
			if(ucRxData[0] == (ucTxData[0] + 0x40))
			{
				return true;
			}
			else if(0x7F == ucRxData[0])
			{
				if(0x78 == ucRxData[2])
				{
					SystemClock.sleep(50);
					continue;
				}
				else
				{
					Log.v(TAG, "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}
	/**
	 * Downloads lLen bytes from the start of pData to lStartAdd in three steps: request download,
	 * then 240-byte transfer frames, then transfer exit. Each acknowledged frame adds to nSendCnt
	 * for progress.
	 */
	private boolean DiagFlashOneBlock(long lStartAdd, long lLen, byte[] pData)
	{
		int nSLen = 0;
		int nAllLen = 0;
		int nCnt = 0;
		byte[] pSendBuff = new byte[260];
		int nNum = 0;
		VciInterger nBlockLen = new VciInterger();
		if(!bComInit)
		{
			Log.d("DiagFlashOneBlock", "Com uninit error.");
			return false;
		}
		// lLen must fit inside pData, because chunks are copied straight from it.
		if((lLen < 0) || (lLen > pData.length))
		{
			Log.d("DiagFlashOneBlock", "Block len error.");
			return false;
		}
		bService = DiagRequestDownload(lStartAdd, lLen, nBlockLen);
		if(!bService)
		{
			return false;
		}
		
		nAllLen = (int)lLen;
		// This rounds up to whole chunks. For example, the 4364-byte driver gives (4364 + 239) /
		// 240 = 19 chunks: 18 of 240 bytes and a last one of 44.
		nCnt = (nAllLen + 240-1) / 240;
		while(nCnt > 0)
		{
			
			if(nAllLen > 240)
			{
				nSLen = 240;
			}
			else
			{
				nSLen = nAllLen;
			}
			// The chunk offset is nNum * 240, taken before nNum is incremented, so the first chunk
			// starts at 0.
			System.arraycopy(pData, nNum*240, pSendBuff, 0, nSLen);
			nNum++;
			// Block counters start at 1, and the byte cast wraps the 256th frame to 0x00. A
			// 0x40000-byte Code region takes 1093 frames.
			bService = DiagTransferData((byte)nNum, pSendBuff, nSLen);
			if(!bService)
			{
				return false;
			}
			nCnt -= 1;
			nAllLen -= nSLen;
			// Progress counts bytes only after the ECU has accepted the frame.
			nSendCnt += nSLen;
		}
		

		// The transfer is closed even when lLen is 0 and no frames were sent.
		bService = DiagExitTransfer();
		if(!bService)
		{
			return false;
		}
		return true;
	}
	
	
	/**
	 * Runs the whole flash sequence and sets nStatus to the stage in progress (2 through 7) or to
	 * a failure code. The sequence is: check the ECU state, prepare it, unlock, write the software
	 * number, then download the driver and the four regions each with a CRC check, check
	 * dependencies, reset and mark the result. Every failure after a successful init calls
	 * DiagExitService.
	 */
	private boolean FlashJF17BData()
	{
		byte[] Seed = new byte[4];
		byte[] Key = new byte[4];
		// The total is the sum of bytes that DiagFlashOneBlock will send across all five
		// downloads, so FlashRatio reaches 100 when the last one finishes.
		nAllCnt = (int)(lDriverRawLen + lCode1RawLen + lCode2RawLen + lData1RawLen + lData2RawLen);
		nSendCnt = 0;
		nStatus = 2;
		bService = DiagInitService();
		if(!bService)
		{
			nStatus = 0x80;
			return false;
		}
		bService = DiagStartSession((byte)3);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		
		// The first byte of identifier 0xF1A0 selects the path below. Only 0x01, 0x02 and 0x03 are
		// accepted; any other value stops with 0xA3.
		bService = DiagReadDataByLID(0xF1A0, ucDataBuff, nRxDataLen);
		if(!bService)
		{
			nStatus = 0x92;
			DiagExitService();
			return false;
		}
		if(0x01 == ucDataBuff[0])
		{
			// In state 0x01, only identifier 0xF123 is read before the common sequence.
			bService = DiagReadDataByLID(0xF123, ucData2Buff, nRxData2Len);
			if(!bService)
			{
				nStatus = 0x92;
				DiagExitService();
				return false;
			}
		}
		else if((0x02 == ucDataBuff[0]) || (0x03 == ucDataBuff[0]))
		{
			// In states 0x02 and 0x03, the method reads 0xF180, unlocks, writes 0xB5 to 0xF010,
			// then goes to session 2 and then session 1 before the common sequence.
			bService = DiagReadDataByLID(0xF180, ucData2Buff, nRxData2Len);
			if(!bService)
			{
				nStatus = 0x92;
				DiagExitService();
				return false;
			}
			
			bService = DiagRequestSeed((byte)0x11, Seed);
			if(!bService)
			{
				nStatus = 0x82;
				DiagExitService();
				return false;
			}
			DiagSeedToKey(Seed, Key);
			bService = DiagSendKey((byte)0x12, Key);
			if(!bService)
			{
				nStatus = 0x82;
				DiagExitService();
				return false;
			}
			ucData2Buff[0] = (byte) 0xB5;
			bService = DiagWriteDataByLID(0xF010, ucData2Buff, 1);
			if(!bService)
			{
				nStatus = 0x8A;
				DiagExitService();
				return false;
			}
			
			bService = DiagStartSession((byte)2);
			if(!bService)
			{
				nStatus = 0x82;
				DiagExitService();
				return false;
			}
			bService = DiagStartSession((byte)1);
			if(!bService)
			{
				nStatus = 0x82;
				DiagExitService();
				return false;
			}
		}
		else
		{
			nStatus = 0xA3;
			DiagExitService();
			return false;
		}
		
		// From here both paths run the same steps, starting from session 3.
		bService = DiagStartSession((byte)3);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		
		// DTC recording and communication are switched off in session 3, before moving to session
		// 2 for the unlock.
		bService = DiagDTCOff();
		if(!bService)
		{
			nStatus = 0x95;
			DiagExitService();
			return false;
		}
		bService = DiagComOff();
		if(!bService)
		{
			nStatus = 0x96;
			DiagExitService();
			return false;
		}
		bService = DiagStartSession((byte)2);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		bService = DiagRequestSeed((byte)0x11, Seed);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		DiagSeedToKey(Seed, Key);
		bService = DiagSendKey((byte)0x12, Key);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		
		// Write the software number taken from the code image
		System.arraycopy(pCode1Buff, 777, ucDataBuff, 0, 9);
		// Offset 777 and length 9 match JF17B_SW_ADD - JF17B_CODE1_START_ADD and JF17B_SW_LEN, so
		// this relies on Code1 already being loaded from the S19 file.
		bService = DiagWriteDataByLID(0xF15A, ucDataBuff, 9);
		if(!bService)
		{
			nStatus = 0x8A;
			DiagExitService();
			return false;
		}
		
		// 下载Driver代码
		nStatus = 3;
		// The driver goes to address 0 without an erase request, and its CRC must pass before any
		// region is erased.
		bService = DiagFlashOneBlock(JF17B_DRIVER_START_ADD, lDriverRawLen, pDriverBuff);
		if(!bService)
		{
			nStatus = 0x86;
			DiagExitService();
			return false;
		}
		// The CRC covers exactly the bytes that were sent, so it changes with lDriverRawLen and
		// not with the buffer size.
		lChecksum = GetCRC(pDriverBuff, (int)lDriverRawLen);
		bService = DiagRequestChecksum(lChecksum);
		if(!bService)
		{
			nStatus = 0x87;
			DiagExitService();
			return false;
		}
		
		nStatus = 4;
		// The whole 0x40000-byte region is erased, but only lCode1RawLen bytes are downloaded and
		// included in the CRC.
		bService = DiagRequestErase(JF17B_CODE1_START_ADD, JF17B_CODE1_LEN);
		if(!bService)
		{
			nStatus = 0x84;
			DiagExitService();
			return false;
		}
		bService = DiagFlashOneBlock(JF17B_CODE1_START_ADD, lCode1RawLen, pCode1Buff);
		if(!bService)
		{
			nStatus = 0x86;
			DiagExitService();
			return false;
		}
		lChecksum = GetCRC(pCode1Buff, (int)lCode1RawLen);
		
		bService = DiagRequestChecksum(lChecksum);
		if(!bService)
		{
			nStatus = 0x87;
			DiagExitService();
			return false;
		}
		
		// 下载Code2代码
		nStatus = 5;
		// Code2 is erased in full, but only up to its last non-blank record is downloaded.
		bService = DiagRequestErase(JF17B_CODE2_START_ADD, JF17B_CODE2_LEN);
		if(!bService)
		{
			nStatus = 0x84;
			DiagExitService();
			return false;
		}
		bService = DiagFlashOneBlock(JF17B_CODE2_START_ADD, lCode2RawLen, pCode2Buff);
		if(!bService)
		{
			nStatus = 0x86;
			DiagExitService();
			return false;
		}
		lChecksum = GetCRC(pCode2Buff, (int)lCode2RawLen);
		
		bService = DiagRequestChecksum(lChecksum);
		if(!bService)
		{
			nStatus = 0x87;
			DiagExitService();
			return false;
		}
		
		
		// 下载Data1数据
		nStatus = 6;
		// Data1 is erased and downloaded at JF17B_DATA1_ERASE_ADD, not at its S19 address.
		bService = DiagRequestErase(JF17B_DATA1_ERASE_ADD, JF17B_DATA1_LEN);
		if(!bService)
		{
			nStatus = 0x84;
			DiagExitService();
			return false;
		}
		bService = DiagFlashOneBlock(JF17B_DATA1_ERASE_ADD, lData1RawLen, pData1Buff);
		if(!bService)
		{
			nStatus = 0x86;
			DiagExitService();
			return false;
		}
		lChecksum = GetCRC(pData1Buff, (int)lData1RawLen);
		
		bService = DiagRequestChecksum(lChecksum);
		if(!bService)
		{
			nStatus = 0x87;
			DiagExitService();
			return false;
		}
		
		// 下载DATA2数据
		nStatus = 7;
		// Data2 follows the same address substitution, using JF17B_DATA2_ERASE_ADD.
		bService = DiagRequestErase(JF17B_DATA2_ERASE_ADD, JF17B_DATA2_LEN);
		if(!bService)
		{
			nStatus = 0x84;
			DiagExitService();
			return false;
		}
		bService = DiagFlashOneBlock(JF17B_DATA2_ERASE_ADD, lData2RawLen, pData2Buff);
		if(!bService)
		{
			nStatus = 0x86;
			DiagExitService();
			return false;
		}
		lChecksum = GetCRC(pData2Buff, (int)lData2RawLen);
		
		bService = DiagRequestChecksum(lChecksum);
		if(!bService)
		{
			nStatus = 0x87;
			DiagExitService();
			return false;
		}
		
		// The dependency check runs only after all five CRC checks have passed. Failing it gives
		// 0x97.
		bService = DiagRequestCheckDepend();
		if(!bService)
		{
			nStatus = 0x97;
			DiagExitService();
			return false;
		}
		
		bService = DiagResetECU();
		if(!bService)
		{
			nStatus = 0x89;
			DiagExitService();
			return false;
		}
		// The ECU gets 5 s to restart before session 3 is requested again.
		SystemClock.sleep(5000);
		bService = DiagStartSession((byte)3);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		
		// After the reset, 0xF1A0 must read 0x02; any other value stops with 0xA3 instead of
		// writing 0x01 to 0xF18B.
		bService = DiagReadDataByLID(0xF1A0, ucDataBuff, nRxDataLen);
		if(!bService)
		{
			nStatus = 0x92;
			DiagExitService();
			return false;
		}
		
		if(0x02 == ucDataBuff[0])
		{
			ucDataBuff[0] = 0x01;
			bService = DiagWriteDataByLID(0xF18B, ucDataBuff, 1);
			if(!bService)
			{
				nStatus = 0x8A;
				DiagExitService();
				return false;
			}
		}
		else
		{
			nStatus = 0xA3;
			DiagExitService();
			return false;
		}
		
		// The service is closed before nStatus becomes 0, and FlashEcu then returns 0.
		DiagExitService();
		nStatus = 0;
		
		return true;
	}
	
	/**
	 * Brings up the service, enters session 3 and writes 24 bytes from the vin argument to
	 * identifier 0xF205. On failure it sets nStatus to 0x80, 0x82 or 0x8A.
	 */
	public boolean FlashEIN(String strFile, String vin)
	{

		bService = DiagInitService();
		if(!bService)
		{
			nStatus = 0x80;
			return false;
		}
		
		bService = DiagStartSession((byte)3);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		byte[] pData = new byte[255];
		for(int i = 0; i < 255; i++)
		{
			pData[i] = 0;
		}		
		// pData starts zeroed, so a shorter string is padded with zeros up to the 24 bytes
		// written. A string longer than 255 characters throws.
		System.arraycopy(vin.getBytes(), 0, pData, 0, vin.length());
		bService = DiagWriteDataByLID(0xF205, pData, 24);
		if(!bService)
		{
			nStatus = 0x8A;
			DiagExitService();
			Log.v("FlashEIN", "FLASH_ERROR_WRITE");
			return false;
		}
		DiagExitService();
		return true;
	}
	/**
	 * Does the same as FlashEIN but writes 17 bytes to identifier 0xF190. A 10-character string is
	 * sent followed by 7 zero bytes.
	 */
	public boolean FlashVIN(String strFile, String vin)
	{
		
		bService = DiagInitService();
		if(!bService)
		{
			nStatus = 0x80;
			return false;
		}
		
		bService = DiagStartSession((byte)3);
		if(!bService)
		{
			nStatus = 0x82;
			DiagExitService();
			return false;
		}
		byte[] pData = new byte[255];
		for(int i = 0; i < 255; i++)
		{
			pData[i] = 0;
		}		
		System.arraycopy(vin.getBytes(), 0, pData, 0, vin.length());
		bService = DiagWriteDataByLID(0xF190, pData, 17);
		if(!bService)
		{
			nStatus = 0x8A;
			DiagExitService();
			Log.v("FlashEIN", "FLASH_ERROR_WRITE");
			return false;
		}
		DiagExitService();
		return true;
	}
	/**
	 * Brings up the service in working mode 1, using ncanid as both the receive and the transmit
	 * ID. It configures the bus with code 0x40FA where DiagInitService uses 0x80FA.
	 */
	private boolean InitXCPService(int ncanid)
	{
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

		ucChan = (byte)CMainControl.canChannel;
		// 停止服务
		nResult = diagService.StopKwpService();
		if(0 != nResult)
		{
			Log.v("InitService", "StopKwpService Error.");
			return false;
		}

        // 设置模式
        nResult = diagService.SetWorkingMode((byte)1);
        if(0 != nResult)
        {
        	Log.v("InitService", "SetWorkingMode Error.");
            return false;
        }
        
        nResult = diagService.StartKwpService(ucChan, ncanid, ncanid, vciIntIndex, ucSTMin, ucBSMax);
        if(0 != nResult)
        {
        	Log.v("InitService", "StartKwpService Error.");
        	return false;
        }
        // Channels other than 0, 1 and 4 leave canConfig as it was from earlier calls.
        if(0 == ucChan)
        {
        	canConfig.baud_0 = (short)0x40FA;
        	canConfig.bt_0 = 0;
        }
        else if(1 == ucChan)
        {
        	canConfig.baud_1 = (short)0x40FA;
        	canConfig.bt_1 = 0;
        }
        else if(4 == ucChan)
        {
        	canConfig.baud_4 = (short)0x40FA;
        	canConfig.bt_4 = 0;
        }
        nResult = diagService.OpenCANBus(canConfig);
        if(0 != nResult)
        {
        	Log.v("InitService", "OpenCAnBus Error.");
        	diagService.StopKwpService();
        	return false;
        }
		
		
		ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
        return true;
	}
	/**
	 * Waits up to nWaitTM ms for any raw CAN frame. Success depends only on a frame arriving, not
	 * on its ID or content.
	 */
	private boolean GetXCPMessage(int nBx, int nWaitTM)
	{
		CanMessage canRxMes = new CanMessage();
		nResult = diagService.GetCanDirectData(canRxMes, nWaitTM);
		if(0 != nResult)
		{
			Log.v("ConnectToECU", "GetCanDirectData Error.");
			return false;
		}
		return true;
	}
	/**
	 * Succeeds if any CAN frame arrives within 3 s on the service set up for ID 0x58FEEE00. The
	 * service is closed on both outcomes.
	 */
	private boolean FirstCANMessageDetect()
	{
	    bService = InitXCPService(0x58FEEE00);
	    if(!bService)
	    {
	    	return false;
	    }
	    
	    bService = GetXCPMessage(0x58FEEE00, 3000);
	    if(!bService)
	    {
	    	ExitService();
	    	return false;
	    }
	    ExitService();
	    return true;
	}
	/**
	 * Makes up to 20 diagnostic reads of 500 ms each, about 10 s in total, and returns true as
	 * soon as one succeeds.
	 */
	private boolean GetDiagMessage()
	{
		VciInterger vciLen = new VciInterger();
		int i;
		for(i = 0; i < 20; i++)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciLen, 500);
			if(0 == nResult)
			{
				break;
			}
		}
		if(i != 20)
		{
			return true;
		}
		
		return false;
	}
	/**
	 * The result is inverted here: it reports success only when no diagnostic frame arrives during
	 * GetDiagMessage's wait.
	 */
	private boolean SecondTBoxDetect()
	{
		VciInterger vciLen = new VciInterger();
		bService = DiagInitService();
	    if(!bService)
	    {
	    	return false;
	    }
	    bService = GetDiagMessage();
	    if(bService)
	    {
	    	ExitService();
	    	return false;
	    }
	    
	    ExitService();
	    return true;
	}
	/**
	 * Succeeds when the ECU answers a session 3 request after a normal DiagInitService.
	 */
	private boolean ThirdDiagDetect()
	{
		VciInterger vciLen = new VciInterger();
		bService = DiagInitService();
	    if(!bService)
	    {
	    	return false;
	    }
	    
	    bService = DiagStartSession((byte)3);
		if(!bService)
		{
			ExitService();
			return false;
		}
	    
	    ExitService();
	    return true;
	}
	/**
	 * Runs the three probes in order and ORs their results into a bitmask: 0x01 for the CAN frame
	 * probe, 0x02 for the quiet-bus probe and 0x04 for the session probe. For example, only the
	 * first and third passing gives 0x05.
	 */
	@Override
	public int FlashConditionDetect() {
		// This local hides the nResult field, so the probes' service calls still write the field
		// while this builds the mask.
		int nResult = 0;
		
		
		{
			bService = FirstCANMessageDetect();
			if(bService)
			{
				nResult |= 0x01;
				Log.d("FlashCondition", "Message detect ok!");
			}
			bService = SecondTBoxDetect();
			if(bService)
			{
				nResult |= 0x02;
				Log.d("FlashCondition", "TBox detect ok!");
			}
			bService = ThirdDiagDetect();
			if(bService)
			{
				nResult |= 0x04;
				Log.d("FlashCondition", "Diag detect ok!");
			}
			
		}
		
		return nResult;
	}
}
