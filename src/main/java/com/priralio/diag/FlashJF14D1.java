/*
 * Programs one ECU over CAN with UDS requests, using a driver image and an S-record application
 * image read from files. FlashEcu loads the comma-separated driver text into one buffer and routes
 * the S3 records into the CODE1, CODE2, DATA and EEPROM buffers, deriving the CODE2 and DATA
 * lengths from fields inside CODE1. FlashJF14D1Data then opens the link, unlocks security and
 * downloads the driver, then erases, downloads and CRC-checks each region before a dependency
 * check, a reset and a mode readback. Every request method shares ucTxData, ucRxData and the
 * channel state set by InitService, and refuses to send until bComInit is set; ExitService clears
 * it again. nSendCnt and nAllCnt feed FlashRatio, nStatus holds the current stage or the failing
 * step's code, and the same link setup also serves the IQA, EIN and VIN writes and the probes in
 * FlashConditionDetect.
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
import java.util.HashMap;
import java.util.Map;

/**
 * All methods read and write the same buffers, counters and request frames, so one instance can
 * run only one operation at a time.
 */
public class FlashJF14D1 implements EcuFlash {
	
	private final static String TAG = "FlashJF14D1";
	
    private static final long JF14D1_DRIVER_START_ADD = 0x00000000L;//driver起始地址
    private static final long JF14D1_DRIVER_LEN = 0x0000099CL;//driver长度

    /**
     * CODE1 and CODE2 are adjacent 0x40000-byte windows; an S3 record whose address falls in
     * either window is copied at its offset from that window's start.
     */
    private static final long JF14D1_CODE1_START_ADD = 0x00040000L;//CODE1起始地址
    private static final long JF14D1_CODE1_LEN = 0x00040000L;//CODE1长度（默认）
    /**
     * Equals the CODE1 start plus 0x214, the offset inside pCode1Buff from which LoadS19File reads
     * the big-endian code length.
     */
    private static final long JF14D1_CODE_LEN_ADD = 0x00040214L;//CODE长度

    private static final long JF14D1_CODE2_START_ADD = 0x00080000L;//CODE2起始地址
    private static final long JF14D1_CODE2_LEN = 0x00040000L;//CODE2长度（默认）

    /**
     * Records in the S19 file are matched against this load address, but the region is erased and
     * downloaded at JF14D1_DATA_ERASE_ADD.
     */
    private static final long JF14D1_DATA_START_ADD = 0x80000000L;//DATA起始地址
	private static final long JF14D1_DATA_ERASE_ADD = 0x000C0000L;//DATA擦除地址
    private static final long JF14D1_DATA_LEN = 0x00020000L;//DATA长度
    /**
     * Equals the CODE1 start plus 0x224, where LoadS19File reads the value it turns into
     * lDataRawLen.
     */
    private static final long JF14D1_DATA_LEN_ADD = 0x00040224L;//DATA长度

    private static final long JF14D1_E2P_START_ADD = 0xA0000800L;//EEPROM起始地址
    private static final long JF14D1_E2P_LEN = 0x00001800L;//EEPROM长度

	/**
	 * The nine bytes at CODE1 offset 0x309 are copied to pSWBuff and written to identifier 0xF15A
	 * before the download starts.
	 */
	private static final long JF14D1_SW_START_ADD = 0x00040309L;//SW版本起始地址
	private static final long JF14D1_SW_LEN = 0x00000009L;//SW版本长度

	private VciDiagProtocolService diagService = null;

    /**
     * Each image buffer is sized to its region's maximum. Loaded bytes land at their offset from
     * the region start, and bytes that no record covers keep their earlier contents, which are
     * zero on first use.
     */
    private byte[] pDriverBuff = new byte[(int)JF14D1_DRIVER_LEN];
	private byte[] pCode1Buff = new byte[(int)JF14D1_CODE1_LEN];
    private byte[] pCode2Buff = new byte[(int)JF14D1_CODE2_LEN];
    private byte[] pData1Buff = new byte[(int)JF14D1_DATA_LEN];
    private byte[] pE2PBuff = new byte[(int)JF14D1_E2P_LEN];
	private byte[] pSWBuff = new byte[(int)JF14D1_SW_LEN];
	/**
	 * Byte counts actually sent for each region. lDriverRawLen is the token count of the driver
	 * file, and LoadS19File sets the other four.
	 */
	private long lDriverRawLen = 0;
    private long lCode1RawLen = 0;
    private long lCode2RawLen = 0; 
    private long lDataRawLen = 0; 
    private long lE2PRawLen = 0; 
	/**
	 * Bytes acknowledged by transfer requests so far, measured against the sum of all raw lengths
	 * taken when flashing starts; FlashRatio divides the two.
	 */
	private int nSendCnt = 0;//已发送字节数
	private int nAllCnt = 0;//总字节数

	private byte ucChan = 0;//通道
	private byte ucIndex = 0;//索引
	
	/**
	 * Standard 11-bit IDs by default; in the USB path of InitService, bit 0x40000000 of nRxID
	 * selects extended IDs.
	 */
	private int nRxID = 0x7E8;//接收ID
	private int nTxID = 0x7E0;//发送ID
	/**
	 * Request and reply frames shared by every Diag* method. The 260-byte size limits a write
	 * payload to 257 bytes and a transfer chunk to 258.
	 */
	private byte[] ucTxData = new byte[260];//发送缓存
	private byte[] ucRxData = new byte[260];//接收缓存

	private byte[] ucDataBuff = new byte[260];
    private byte[] ucData2Buff = new byte[260];
	/**
	 * Sixteen-entry table for GetCRC, which consumes four bits per lookup. It stays zero until
	 * InitCrc32Table runs, and FlashEcu runs it before flashing.
	 */
	private long[] lCrc32Table = new long[16];

    //驱动变量
	private boolean bComInit = false;//通讯初始化标志
	/**
	 * Success flag of the last load or request step; each step overwrites it before it is tested.
	 */
	private boolean bService = false;//服务函数返回值变量
    private int nResult = 0; //服务函数调用结果码缓存
    private VciInterger vciIntIndex = new VciInterger();//VCIIndex缓存
	private VciInterger nRxLen = new VciInterger();//接收长度
	private VciInterger nRxDataLen = new VciInterger();
	private VciInterger nRxData2Len = new VciInterger();
	private int nSLen = 0;//发送长度
	
	/**
	 * Separation time and block size, passed unchanged to StartKwpService in both init paths.
	 */
	private byte ucSTMin = 20;//CAN传输间隔
	private byte ucBSMax = 0;//CAN块大小
	private CanLineConfig canConfig = new CanLineConfig();
	/**
	 * Public status. It is 1 before any run, the stage numbers 2 to 7 while FlashJF14D1Data
	 * advances, 0 on success, or the error code of the step that failed; FlashEcu returns it on
	 * failure.
	 */
	public int nStatus = 1;
	
	/**
	 * Fills the nibble table that GetCRC indexes. It must run before any GetCRC call, or every
	 * lookup yields zero.
	 */
	void InitCrc32Table()
	{
		lCrc32Table[0x0] = 0x00000000L;  lCrc32Table[0x1] = 0x1db71064L;
		lCrc32Table[0x2] = 0x3b6e20c8L;  lCrc32Table[0x3] = 0x26d930acL;
		lCrc32Table[0x4] = 0x76dc4190L;  lCrc32Table[0x5] = 0x6b6b51f4L;
		lCrc32Table[0x6] = 0x4db26158L;  lCrc32Table[0x7] = 0x5005713cL;
		lCrc32Table[0x8] = 0xedb88320L;  lCrc32Table[0x9] = 0xf00f9344L;
		lCrc32Table[0xa] = 0xd6d6a3e8L;  lCrc32Table[0xb] = 0xcb61b38cL;
		lCrc32Table[0xc] = 0x9b64c2b0L;  lCrc32Table[0xd] = 0x86d3d2d4L;
		lCrc32Table[0xe] = 0xa00ae278L;  lCrc32Table[0xf] = 0xbdbdf21cL;
	}

	/**
	 * Symbol-to-value map for seven-character IQA codes; GetIQAValue rebuilds it on every call and
	 * clears it before returning.
	 */
	private Map<String, Integer> IQAMap = new HashMap<String, Integer>();
	private void InitIQATable()
	{
		IQAMap.put("0", 0x00);
		IQAMap.put("1", 0x01);
		IQAMap.put("2", 0x02);
		IQAMap.put("3", 0x03);
		IQAMap.put("4", 0x04);
		IQAMap.put("5", 0x05);
		IQAMap.put("6", 0x06);
		IQAMap.put("7", 0x07);
		IQAMap.put("8", 0x08);
		IQAMap.put("9", 0x09);
		IQAMap.put("A", 0x0A);
		IQAMap.put("B", 0x0B);
		IQAMap.put("C", 0x0C);
		IQAMap.put("D", 0x0D);
		IQAMap.put("E", 0x0E);
		IQAMap.put("F", 0x0F);
		IQAMap.put("G", 0x10);
		IQAMap.put("H", 0x11);
		IQAMap.put("I", 0x12);
		IQAMap.put("J", 0x13);
		IQAMap.put("K", 0x14);
		IQAMap.put("L", 0x15);
		IQAMap.put("M", 0x16);
		IQAMap.put("N", 0x17);
		IQAMap.put("P", 0x18);
		IQAMap.put("Q", 0x19);
		IQAMap.put("R", 0x1A);
		IQAMap.put("S", 0x1B);
		IQAMap.put("T", 0x1C);
		IQAMap.put("X", 0x1D);
		IQAMap.put("Y", 0x1E);
		IQAMap.put("Z", 0x1F);
	}
	
	/**
	 * Reads seven base-32 digits into one 35-bit value, squeezes that to 32 bits and stores it
	 * big-endian into IQAuc[0..3], so IQAuc needs at least four bytes. A wrong length or a symbol
	 * outside the map returns false and leaves IQAuc untouched.
	 */
	public boolean GetIQAValue(String strIQA,byte[] IQAuc)
	{
		long lValue = 0;
		InitIQATable();
		// The length is checked before any lookup; a null strIQA throws here rather than returning
		// false.
		if(strIQA.length() != 7)
		{
			IQAMap.clear();
			return false;
		}
		
		for(int i = 0; i < 7; i++)
		{
			// Only uppercase symbols are mapped. O, U, V, W and all lowercase letters have no
			// entry and fail the lookup.
			String ch = strIQA.substring(i, i+1);
			Integer IQAInt = IQAMap.get(ch);
			if(IQAInt == null)
			{
				IQAMap.clear();
				return false;
			}
			
			lValue += IQAInt;
			
			// The last digit is not shifted, so seven digits fill bits 0 to 34; for example,
			// "0000010" gives 1 << 5 = 0x20.
			if(i != 6)
			{
				lValue <<=5;
			}
		}
		
		// Drops bits 0 to 3, moves bits 4 to 6 down to bits 0 to 2, and moves bits 7 to 34 to bits
		// 4 to 31, which leaves bit 3 zero. Example: 0x20 becomes 0x02, and "0000100" (0x400)
		// becomes 0x800 after the shift and 0x80 after >> 4.
		lValue = ( (((lValue & 0xFFFFFFFF80L) << 1 ) + (lValue & 0x70L))>>4)&0xFFFFFFFFL;
		
		IQAuc[0] = (byte)((lValue & 0xFF000000L) >> 24);
		IQAuc[1] = (byte)((lValue & 0x00FF0000L) >> 16);
		IQAuc[2] = (byte)((lValue & 0x0000FF00L) >> 8);
		IQAuc[3] = (byte)(lValue & 0x000000FFL);
		IQAMap.clear();
		
		return true;
	}
	
	//CRC32算法
	private long GetCRC(byte[] data, int nLen)
	{
		// Starts from all ones and inverts at the end, so an empty input returns 0. Each byte is
		// folded in low nibble first, then high nibble, with one table lookup per nibble.
		long lCrc32 = 0xffffffffL;
		long lData = 0;
		for (int i = 0; i < nLen; i++)
		{
			lData = data[i];
			lData &= 0xff; 
			lCrc32 = lCrc32Table[(int)((lData ^ lCrc32) & 0x0f)] ^ (lCrc32 >> 4);
			// The running value lives in a long, so each mask keeps it within 32 bits.
			lCrc32 &= 0xFFFFFFFFL;
			lCrc32 = lCrc32Table[(int)((lData >> 4) ^ lCrc32) & 0x0f] ^ (lCrc32 >> 4);
			lCrc32 &= 0xFFFFFFFFL;
		}
		lCrc32 = ~lCrc32; 
		lCrc32 &= 0xffffffffL;
		return lCrc32;			//返回CRC校验值
	}

    
	/**
	 * Reads the driver text as comma-separated tokens such as "0x1F" and takes the two characters
	 * after the prefix of each token as one hex byte. It succeeds only when exactly
	 * JF14D1_DRIVER_LEN tokens parse: more tokens overflow pDriverBuff and are reported as a
	 * format error, and fewer fail the length check.
	 */
	private boolean LoadDriverFile(String sFileName)
	{
		File file = new File(sFileName);
		// Only a directory is rejected here; a missing file surfaces below as
		// FileNotFoundException.
		if(file.isDirectory())
		{
			Log.v("LoadDriver","The File doesn't not exist.");
			return false;
		}
		else
		{
			InputStream instream = null;
			try
			{
				instream = new FileInputStream(file);
				Log.v("LoadDriver","File instream");
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				String sLine = "";
				// Lines are joined with no separator, so tokens are split only at commas, never at
				// line ends.
				while(( line = buffreader.readLine())!=null)
				{
					sLine += line;
				}
				
				String[] dataArray = sLine.split(",");
				lDriverRawLen = dataArray.length;
				for(int i = 0; i < lDriverRawLen; i++)
				{
					String sData = dataArray[i];
					// substring(2,4) reads characters 2 and 3 only; a token shorter than four
					// characters throws and is caught as a format error.
					pDriverBuff[i] = (byte)Integer.parseInt(sData.substring(2,4), 16);
				}
				buffreader.close();
				inputreader.close();
				instream.close();
				// On failure, lDriverRawLen still holds the token count, and the bytes already
				// parsed stay in pDriverBuff.
				if(lDriverRawLen != JF14D1_DRIVER_LEN)
				{
					Log.v("LoadDriver","Driver file len error!");
					return false;
				}
			}
			catch (FileNotFoundException e)
			{
				Log.v("LoadDriver","The File doesn't not exist.");
				return false;
			}
			catch (IOException e)
			{
				Log.v("LoadDriver",e.getMessage());
				return false;
			}
			catch (NumberFormatException | IndexOutOfBoundsException e)
			{
				Log.v("LoadDriver","Driver file format error!");
				return false;
			}
			finally
			{
				// Closes the stream on every exit path, including the early returns from the catch
				// blocks.
				if(null != instream)
				{
					try
					{
						instream.close();
					}
					catch (IOException ignored)
					{
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Parses a Motorola S-record file line by line. Each S3 record is checksum-checked and copied
	 * into whichever of the four region buffers holds its address; S0, S5 and S7 records are
	 * skipped, and any other type fails the load. After the loop, the CODE2 and DATA lengths are
	 * derived from fields inside CODE1 and the software version is extracted.
	 */
	private boolean LoadS19File(String FileName)
	{
		long nEndAdd = 0;
		int nDataIndex = 0;
		int nCSIndex = 0;
		
		File file = new File(FileName);
		if(file.isDirectory())
		{
			Log.v("LoadHexFile","The File doesn't not exist.");
			return false;
		}
		else
		{
			InputStream instream = null;
			try
			{
				instream = new FileInputStream(file);
				Log.v("LoadHexFile","File instream");
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				byte[] pData = new byte[32];
				// The lengths are reset on every load but the buffer contents are not, so regions
				// the new file does not cover keep their old bytes.
				lCode1RawLen = 0;
				lCode2RawLen = 0;
				lDataRawLen = 0;
				lE2PRawLen = 0;
				
				//逐行读取
				while ((line = buffreader.readLine())!=null)
				{
					// Character 1 is the record-type digit that follows the leading 'S'.
					int nType = Integer.parseInt(line.substring(1,2), 16);
					if(3 == nType)//S3帧
					{
						int nTempSum = 0;
						// The count byte covers the four address bytes, the data and one checksum
						// byte, which leaves nDataLen - 5 data bytes; a count of 0x09 means four
						// data bytes.
						int nDataLen = Integer.parseInt(line.substring(2,4), 16);
						long nTempAdd32 = Long.parseLong(line.substring(4,12), 16);
						
						// Rejects counts below 5, records with more than 32 data bytes (the size
						// of pData), and lines too short to hold the data plus the checksum.
						if((nDataLen < 5) || ((nDataLen - 5) > pData.length)
							|| (line.length() < (12 + (nDataLen - 5)*2 + 2)))
						{
							Log.v("LoadHexFile","This line length is error:"+line);
							return false;
						}
						
						// Starts the sum with the count and the four address bytes; the loop below
						// adds every data byte.
						nTempSum = nDataLen + 0 + (int)((nTempAdd32&0xFF000000L)>>24) + (int)((nTempAdd32&0x00FF0000L)>>16) + (int)((nTempAdd32&0x0000FF00L)>>8) + (int)(nTempAdd32&0x000000FFL);
						
						nDataIndex = 12;
						
						for(int i = 0; i < (nDataLen - 5); i++)
						{
							pData[i] = (byte)(Integer.parseInt(line.substring(nDataIndex, nDataIndex+2), 16));
							nDataIndex = nDataIndex+2;
							nTempSum += (pData[i]&0xFF);
						}

						nCSIndex = line.length();
						// The checksum is the last two characters and must be the one's complement
						// of the low byte of the sum. Example: count 09, address 00 04 00 00 and
						// data 11 22 33 44 sum to 0xB7, so the checksum 0x48 gives 0xB7 + 0x48 =
						// 0xFF.
						if(0xFF != ((nTempSum&0xFF) + Integer.parseInt(line.substring(nCSIndex-2), 16)))
						{
							Log.v("LoadHexFile","This line CS is error:"+line);
							return false;
						}
						
						//判断是否是code1地址
						nEndAdd = nTempAdd32 - JF14D1_CODE1_START_ADD;
						// An address below the window start gives a negative offset and fails this
						// test, so a record falls into at most one of the four disjoint windows;
						// addresses outside all four are checked but not stored.
						if((nEndAdd >= 0) && (nEndAdd < JF14D1_CODE1_LEN))
						{
							// A record that starts inside the window but runs past its end fails
							// the whole load.
							if(nEndAdd + (nDataLen-5) > JF14D1_CODE1_LEN)
							{
								Log.v("LoadHexFile","This line address is error:"+line);
								return false;
							}
							System.arraycopy(pData,0,pCode1Buff,(int)nEndAdd,nDataLen-5);
						}
						
						nEndAdd = nTempAdd32 - JF14D1_CODE2_START_ADD;
						if((nEndAdd >= 0) && (nEndAdd < JF14D1_CODE2_LEN))
						{
							if(nEndAdd + (nDataLen-5) > JF14D1_CODE2_LEN)
							{
								Log.v("LoadHexFile","This line address is error:"+line);
								return false;
							}
							System.arraycopy(pData,0,pCode2Buff,(int)nEndAdd,nDataLen-5);
						}

						nEndAdd = nTempAdd32 - JF14D1_DATA_START_ADD;
						if((nEndAdd >= 0) && (nEndAdd < JF14D1_DATA_LEN))
						{
							if(nEndAdd + (nDataLen-5) > JF14D1_DATA_LEN)
							{
								Log.v("LoadHexFile","This line address is error:"+line);
								return false;
							}
							System.arraycopy(pData,0,pData1Buff,(int)nEndAdd,nDataLen-5);
						}
						
						nEndAdd = nTempAdd32 - JF14D1_E2P_START_ADD;
						if((nEndAdd >= 0) && (nEndAdd < JF14D1_E2P_LEN))
						{
							if(nEndAdd + (nDataLen-5) > JF14D1_E2P_LEN)
							{
								Log.v("LoadHexFile","This line address is error:"+line);
								return false;
							}
							System.arraycopy(pData,0,pE2PBuff,(int)nEndAdd,nDataLen-5);
							// Only the EEPROM length is built from records, as the total of their
							// data bytes; the other lengths are derived after the loop.
							lE2PRawLen += (nDataLen-5);
						}
						
					}
					else if((0 == nType)
						|| (5 == nType)
						|| (7 == nType))//S0帧/S5帧/S7帧
					{
						// Header and termination records carry no image data.
						continue;
					}
					else//未知帧，报错
					{
						Log.v("LoadHexFile","Unknow type:"+line);
						return false;
					}
				}
				
				//CODE长度信息
				long lCodeLen = (pCode1Buff[0x214]&0xFFL)*256*256*256;
				lCodeLen += (pCode1Buff[0x215]&0xFFL)*256*256;
				lCodeLen += (pCode1Buff[0x216]&0xFFL)*256;
				lCodeLen += (pCode1Buff[0x217]&0xFFL);
				
				
				// CODE1 is sent in full. lCodeLen, read big-endian from CODE1 offsets 0x214 to
				// 0x217, is treated as an address past CODE1's end; for example, 0x000A0000 -
				// 0x40000 - 0x40000 gives 0x20000 bytes of CODE2.
				lCode1RawLen = JF14D1_CODE1_LEN;
				lCode2RawLen = lCodeLen - JF14D1_CODE1_START_ADD - lCode1RawLen;
				lDataRawLen = (pCode1Buff[0x224]&0xFFL)*256*256*256;
				lDataRawLen += (pCode1Buff[0x225]&0xFFL)*256*256;
				lDataRawLen += (pCode1Buff[0x226]&0xFFL)*256;
				lDataRawLen += (pCode1Buff[0x227]&0xFFL);
				// The stored field is taken relative to 0xC0000, the address where DATA is erased
				// and downloaded, plus 16 bytes; for example, 0x000C1000 gives 0x1000 + 16 =
				// 0x1010 bytes.
				lDataRawLen = lDataRawLen - 0xC0000 + 16;

				// Nine bytes from CODE1 offset 0x309 become the software version written before
				// flashing.
				System.arraycopy(pCode1Buff, (int)(JF14D1_SW_START_ADD - JF14D1_CODE1_START_ADD), pSWBuff, 0, (int)JF14D1_SW_LEN);

				buffreader.close();
				inputreader.close();
				instream.close();		
			}
			catch (FileNotFoundException e)
			{
				Log.v("LoadHexFile","The File doesn't not exist.");
				return false;
			}
			catch (IOException e)
			{
				Log.v("LoadHexFile",e.getMessage());
				return false;
			}
			catch (NumberFormatException | IndexOutOfBoundsException e)
			{
				Log.v("LoadHexFile","This line format is error: " + e);
				return false;
			}
			finally
			{
				if(null != instream)
				{
					try
					{
						instream.close();
					}
					catch (IOException ignored)
					{
					}
				}
			}
		}
		
		return true;
	}
    
	
	/**
	 * 刷写程序入口函数
	 * @param FileName 刷写文件路径
	 * @param bFIN 是否刷FIN
	 * @param strFIN FIN
	 * @param bVIN 是否刷VIN
	 * @param strVIN VIN
	 * @return 错误码
	 */
	@Override
	public int FlashEcu(String FileName, boolean bFIN, String strFIN, 
			boolean bVIN, String strVIN) 
	{
		// Loads both images, initializes the CRC table and runs the flash sequence. It returns 143
		// if either file fails to load, nStatus if flashing fails, and 0 on success; the driver
		// path is fixed under the external storage root.
		File dir = Environment.getExternalStorageDirectory();//获取根目录  
		
		Log.v("FlashEcu","Start load driver file.");
		bService = LoadDriverFile(dir+"/QCFile/Flash/JF14D1Driver.txt");
		if (!bService)
		{
			return 143;
		}
		
		Log.v("FlashEcu","Start load s19 file.");
		bService = LoadS19File(FileName);
		if (!bService)
		{
			return 143;
		}
		
		Log.v("FlashEcu","Start flash JF14D1.");
		// Must come before FlashJF14D1Data, because every checksum request uses GetCRC.
		InitCrc32Table();
		
		bService = FlashJF14D1Data();
		if (!bService)
		{
			return nStatus;
		}
		else
		{
			return 0;
		}
	}

	
	
	/**
	 * Returns the integer percentage of bytes sent, or 0 before any flash has started; for
	 * example, 5000 of 20000 gives 25.
	 */
	@Override
	public int FlashRatio() {
		if(nAllCnt == 0)
		{
			return 0;
		}
		int nRatio = (nSendCnt*100)/nAllCnt;
		return nRatio;
	}
	
	/**
	 * Disconnects the Bluetooth VCI link only if an init path has created diagService at least
	 * once.
	 */
	@Override
	public void ExitVci() {
		if (diagService == null)
			return;
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}


	/**
	 * Closes the CAN bus and stops the protocol service, then clears bComInit so that every Diag*
	 * request fails until InitService runs again. It returns true even when nothing was open.
	 */
	@Override
	public boolean ExitService() {
		
		if (diagService != null)
		{
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		bComInit = false;
		return true;
	}

	
	/**
	 * Builds a new protocol service on the shared VCI connection and opens the diagnostic channel,
	 * using the Bluetooth sequence for flashMode 0 and the USB sequence for flashMode 1. On
	 * success, ucIndex is taken from the index StartKwpService wrote into vciIntIndex and bComInit
	 * is set; each failing step returns false, and bus-open failures also stop the service.
	 */
	protected boolean InitService()
	{
		
		
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

		ucChan = (byte) CMainControl.canChannel;
		if (CMainControl.flashMode == 0)
		{
			nResult = diagService.StopKwpService();
			if(nResult != 0)
			{
				Log.v(TAG,"StopKwpService Error.");
				return false;
			}
			else
			{
				Log.v(TAG,"StopKwpService success.");
				
			}
			
			// In this path the service is stopped, switched to working mode 2 and restarted with
			// the rx/tx pair before the bus is opened.
			nResult = diagService.SetWorkingMode((byte) 2);
			if(nResult != 0)
			{
				Log.v(TAG,"SetWorkingMode Error.");
				return false;
			}
			else
			{
				Log.v(TAG,"SetWorkingMode success.");
				
			}
			
			nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax);
			if(nResult != 0)
			{
				Log.v(TAG,"StartKwpService Error.");
				return false;
			}
			else
			{
				Log.v(TAG,"StartKwpService success.");
				
			}

			// Only the baud fields of the selected channel are set; any channel other than 1 or 4
			// uses channel 0's fields.
			if(0 == ucChan)
			{
				canConfig.baud_0 = (short) 0x80FA;
				canConfig.bt_0 = 0x0;
			}
			else if(1 == ucChan)
			{
				canConfig.baud_1 = (short) 0x80FA;
				canConfig.bt_1 = 0x0;
			}
			else if(4 == ucChan)
			{
				canConfig.baud_4 = (short) 0x80FA;
				canConfig.bt_4 = 0x0;
			}
			else
			{
				canConfig.baud_0 = (short) 0x80FA;
				canConfig.bt_0 = 0x0;
			}
			nResult = diagService.OpenCANBus(canConfig);
			if(nResult != 0)
			{
				Log.v(TAG,"OpenCAnBus Error.");
				// Stops the service started above, so a failed bus open leaves no session running.
				diagService.StopKwpService();
				return false;
			}
			else
			{
				Log.v(TAG,"OpenCAnBus success.");
			}
		}
		else if (1 == CMainControl.flashMode)	//usb刷写
		{
			// The USB path ignores the stop result and opens the bus before starting the service,
			// the reverse of the Bluetooth order.
			diagService.StopKwpService();
			boolean id_extended_1 = false;
			// Both IDs follow the extended flag taken from nRxID. With the default 0x7E8 the flag
			// is false and the IDs pass through unchanged.
			if((nRxID & 0x40000000) > 0)
			{
				
				id_extended_1 = true;
			
			}
			else
			{
				id_extended_1 = false;
				
			}
			
			// Bits 30 and 31 are stripped, and for extended IDs bit 31 is then set as the flag for
			// the service call.
			long CANId =  nTxID &0x3FFFFFFF;
			long lTxID;
			if(id_extended_1 == true)
			{
				lTxID = CANId | 0x80000000L;
			}
			else
			{
				lTxID = nTxID;
			}
			
			long CANId2 =  nRxID &0x3FFFFFFF;
			long lRxID;
			if(id_extended_1 == true)
			{
				lRxID = CANId2 | 0x80000000L;
			}
			else
			{
				lRxID = nRxID;
			}
			UsbCanConfig usbConfig = new  UsbCanConfig();

			usbConfig.setWorkingMode((byte) 0);
			usbConfig.setChan(ucChan);
			usbConfig.setBaud(250);
			usbConfig.setCanidac((byte) 0);
			// Both acceptance filters are built from the receive ID only.
			usbConfig.setAccept1(UsbDiagProtocolService.SetCANMsgID((CANId2 &0x3fffffff), (byte)(id_extended_1 ?1:0), (byte) 0));
			usbConfig.setMask1((0x100000));
			usbConfig.setAccept2(UsbDiagProtocolService.SetCANMsgID((CANId2 &0x3fffffff), (byte)(id_extended_1 ?1:0), (byte)0));
			usbConfig.setMask2((0x100000));
			
			canConfig.setUsbCanConfig(usbConfig);
			nResult = diagService.OpenCANBus(canConfig);
			
			if(nResult != 0)
			{
				Log.v("InitService","OpenCAnBus Error.");
				diagService.StopKwpService();
				return false;
			}
			
			
			nResult = diagService.StartKwpService(ucChan,
					(int) (lRxID&~0), (int) (lTxID&~0), vciIntIndex, ucSTMin, ucBSMax);
			if(nResult != 0)
			{
				Log.v("InitService","StartKwpService Error.");
				return false;
			}
		}
		// StartKwpService fills vciIntIndex, and every later request addresses the session through
		// ucIndex.
		ucIndex = (byte) vciIntIndex.getData();
		bComInit = true;
		return true;
	}
	
	//CAN诊断相关函数
	private boolean DiagTestPresent()
	{
		
		// Sends tester present (0x3E, sub-function 0x00) and waits up to 5000 per read for the
		// positive reply 0x7E. A pending negative reply (0x7F with code 0x78) waits 200 ms and
		// reads again, any other negative reply fails, and up to ten unrelated frames are skipped.
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
		ucTxData[0] = 0x3E;
		ucTxData[1] = 0x00;
		nSLen = 2;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}
		
		for (int i = 0; true; )
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult != 0)
			{
				Log.v("TesterPresent","GetCanDiagData Error.");
				return false;
			}
			else
			{
				// A positive reply echoes the service ID plus 0x40.
				if (ucRxData[0] == (ucTxData[0] + 0x40))
					return true;
				
				if (0x7F == ucRxData[0])
				{
					// Byte 2 of a negative reply is the reason code, and only 0x78 means the ECU
					// is still working.
					if (0x78 == ucRxData[2])
					{
						SystemClock.sleep(200);
						continue;
					}
					else
					{
						Log.v("TesterPresent","Unknow response.");
						return false;									
					}
				}
				else  // 非预期响应，继续等待，最多十次
				{
					// i counts unrelated frames: the first ten raise it to 10, and the eleventh
					// returns false.
					if(i >= 10)
						return false;
					else
					{
						i++;
						SystemClock.sleep(50);
						continue;
					}
				}
			}
		}
	}
	
	/**
	 * Requests session SessionNum with service 0x10 and waits up to 7000 per read. Pending and
	 * unrelated replies are handled as in DiagTestPresent, except that pending replies pause 50
	 * ms; FlashJF14D1Data uses sessions 0x03, 0x02 and 0x01.
	 */
	protected boolean DiagStartSession(byte SessionNum)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
		ucTxData[0] = 0x10;
		ucTxData[1] = SessionNum;
		nSLen = 2;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}
		
		for(int i = 0; true; )
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(nResult != 0)
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
			else
			{
				Log.v(TAG,"GetCanDiagData success.");
				if (ucRxData[0] == (ucTxData[0] + 0x40))
					return true;
				else if(0x7F == ucRxData[0])
				{
					if(0x78 == ucRxData[2])
					{
						SystemClock.sleep(50);
						continue;
					}
					else
					{
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else  // 非预期响应，继续等待，最多十次
				{
					if(i >= 10)
						return false;
					else
					{
						i++;
						SystemClock.sleep(50);
						continue;
					}
				}
			}
		}
	}

	/**
	 * Reads identifier LID with service 0x22. The reply is 0x62, the two identifier bytes and then
	 * the data, so DataLen becomes the reply length minus 3 and the data is copied from index 3;
	 * DataBuff must hold that many bytes. Unlike the session methods, this one fails at once on
	 * any unexpected frame.
	 */
	private boolean DiagReadDataByLID(int LID,byte[] DataBuff,VciInterger DataLen)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte)((LID&0xFF00)>>8);
		ucTxData[2] = (byte)(LID&0x00FF);
		nSLen = 3;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
				{
					DataLen.setData(nRxLen.getData() - 3);
					System.arraycopy(ucRxData, 3, DataBuff, 0, DataLen.getData());
					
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	/**
	 * Requests a security seed at level SessionSub with service 0x27 and copies the four bytes
	 * after 0x67 and the level byte into SeedBuf. The caller pairs it with DiagSendKey at
	 * SessionSub + 1.
	 */
	private boolean DiagRequestSeed(byte SessionSub,byte[] SeedBuf)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}

		//发送
    	ucTxData[0] = 0x27;
    	ucTxData[1] = SessionSub;
		nSLen = 2;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
				{
					System.arraycopy(ucRxData, 2, SeedBuf, 0, 4);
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	/**
	 * The key is the bitwise complement of each seed byte: seed 12 34 56 78 gives key ED CB A9 87.
	 */
	private void DiagSeedToKey(byte[] pSeed, byte[] pKey)
	{
		pKey[0] = (byte)((~pSeed[0])&0xFF);
		pKey[1] = (byte)((~pSeed[1])&0xFF);
		pKey[2] = (byte)((~pSeed[2])&0xFF);
		pKey[3] = (byte)((~pSeed[3])&0xFF);
	}
	/**
	 * Each 16-bit seed half is multiplied by 0xFFFF and kept to 16 bits, which equals its
	 * two's-complement negation; the halves are joined, 1 is added, and bits above 31 are dropped.
	 * Example: seed 00 01 00 02 gives 0xFFFF0000 + 0xFFFE + 1, key FF FF FF FF; seed 00 01 00 01
	 * gives 0x100000000, key 00 00 00 00.
	 */
	private void DiagSeedToKeyForEx(byte[] pSeed, byte[] pKey)
	{
		long lSeed = (((pSeed[0]&0xFFL)*256 + (pSeed[1]&0xFFL))*0xFFFF&0xFFFF)<<16;
		long lSeed2 = ((pSeed[2]&0xFFL)*256 + (pSeed[3]&0xFFL))*0xFFFF&0xFFFF;

		lSeed += lSeed2;
		lSeed += 1;
		
		pKey[0] = (byte)((lSeed&0xFF000000L)>>24);
		pKey[1] = (byte)((lSeed&0x00FF0000L)>>16);
		pKey[2] = (byte)((lSeed&0x0000FF00L)>>8);
		pKey[3] = (byte)(lSeed&0x000000FFL);
	}
	
	
	/**
	 * Sends the four key bytes for level ucSession with service 0x27; a positive reply 0x67 means
	 * the ECU accepted the key.
	 */
	private boolean DiagSendKey(byte ucSession, byte[] pKey)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		//发送
    	ucTxData[0] = 0x27;
    	ucTxData[1] = ucSession;
    	ucTxData[2] = pKey[0];
    	ucTxData[3] = pKey[1];
    	ucTxData[4] = pKey[2];
    	ucTxData[5] = pKey[3];
		nSLen = 6;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	/**
	 * Writes DataLen bytes from DataBuff to identifier LID with service 0x2E and waits up to 7000
	 * per read. The three-byte header shares the 260-byte ucTxData, so DataLen can be at most 257.
	 */
	protected boolean DiagWriteDataByLID(int LID,byte[] DataBuff,int DataLen)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		//发送
    	ucTxData[0] = 0x2E;
    	ucTxData[1] = (byte)((LID&0xFF00)>>8);
    	ucTxData[2] = (byte)(LID&0x00FF);
    	System.arraycopy(DataBuff,0,ucTxData,3,DataLen);
		nSLen = DataLen+3;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	
	/**
	 * Sends control DTC setting (0x85) with sub-function 0x02 and three 0xFF option bytes, then
	 * waits for the positive reply 0xC5.
	 */
	private boolean DiagDTCOff()	
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x85;
		ucTxData[1] = (byte)0x02;
		ucTxData[2] = (byte)0xFF;
		ucTxData[3] = (byte)0xFF;
		ucTxData[4] = (byte)0xFF;
		nSLen = 5;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				// Both sides are sign-extended bytes, so the test still matches: (byte)0x85 is
				// -123, plus 0x40 is -59, and a reply byte of 0xC5 also reads as -59.
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
		
	}

	/**
	 * Sends communication control (0x28) with control type and communication type both 0x01, then
	 * waits for 0x68.
	 */
	private boolean DiagComOff()
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		ucTxData[0] = (byte)0x28;
		ucTxData[1] = (byte)0x01;
		ucTxData[2] = (byte)0x01;
		nSLen = 3;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}

	/**
	 * Requests a download with service 0x34, data format 0x00 and address/length format 0x44,
	 * meaning four big-endian address bytes followed by four big-endian length bytes. For example,
	 * address 0x00040000 with length 0x40000 encodes as 00 04 00 00 00 04 00 00.
	 */
	private boolean DiagRequestDownload(long lAddress, long lLen, VciInterger nBlockSize)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		//发送
    	ucTxData[0] = 0x34;
    	ucTxData[1] = (byte)0x00;
    	ucTxData[2] = (byte)0x44;
    	ucTxData[3] = (byte)((lAddress&0xFF000000L)>>24);
    	ucTxData[4] = (byte)((lAddress&0x00FF0000L)>>16);
    	ucTxData[5] = (byte)((lAddress&0x0000FF00L)>>8);
    	ucTxData[6] = (byte)((lAddress&0x000000FFL));

    	ucTxData[7] = (byte)((lLen&0xFF000000L)>>24);
    	ucTxData[8] = (byte)((lLen&0x00FF0000L)>>16);
    	ucTxData[9] = (byte)((lLen&0x0000FF00L)>>8);
    	ucTxData[10] = (byte)(lLen&0x000000FFL);
		nSLen = 11;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
				{
					// Returns bytes 2 and 3 of the reply as a big-endian block size.
					nBlockSize.setData((ucRxData[2]&0xFF)*256 + (ucRxData[3]&0xFF));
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	
	/**
	 * Sends one transfer-data frame (0x36) with block number ucBlockNo and DataLen bytes of data;
	 * DataLen can be at most 258.
	 */
	private boolean DiagTransferData(byte ucBlockNo,byte[] Data,int DataLen)
	{

		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}

		//发送
    	ucTxData[0] = 0x36;
    	ucTxData[1] = ucBlockNo;
    	System.arraycopy(Data,0,ucTxData,2,DataLen);
    	
		nSLen = DataLen+2;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}

	
	/**
	 * Ends the download with request transfer exit (0x37). The frame is one byte long, so the rest
	 * of the reused ucTxData is not sent.
	 */
	private boolean DiagExitTransfer()
	{

		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}

		//发送
    	ucTxData[0] = 0x37;

		nSLen = 1;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}


	/**
	 * Starts routine 0x0202 (routine control 0x31, sub-function 0x01) with the CRC as four
	 * big-endian bytes, and waits up to 7000 per read. Success needs both the positive reply 0x71
	 * and a zero status at reply byte 4, the first byte after the echoed routine identifier.
	 */
	private boolean DiagRequestChecksum(long lChecksum)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
    	ucTxData[0] = 0x31;
    	ucTxData[1] = (byte)0x01;
    	ucTxData[2] = (byte)0x02;
    	ucTxData[3] = (byte)0x02;

		ucTxData[4] = (byte)((lChecksum&0xFF000000L)>>24);
    	ucTxData[5] = (byte)((lChecksum&0x00FF0000L)>>16);
    	ucTxData[6] = (byte)((lChecksum&0x0000FF00L)>>8);
    	ucTxData[7] = (byte)((lChecksum&0x000000FFL));

    	
		nSLen = 8;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
				{
					if(ucRxData[4] == 0x00)
						return true;
					else
						return false;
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	/**
	 * Starts routine 0xFF00 with format byte 0x44, followed by a four-byte big-endian address and
	 * a four-byte big-endian length. Only the positive reply is checked, not any result byte.
	 */
	private boolean DiagRequestErase(long lAddress, long lLen)
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
    	ucTxData[0] = 0x31;
    	ucTxData[1] = (byte)0x01;
    	ucTxData[2] = (byte)0xFF;
    	ucTxData[3] = (byte)0x00;
		
    	ucTxData[4] = (byte)0x44;

    	ucTxData[5] = (byte)((lAddress&0xFF000000L)>>24);
    	ucTxData[6] = (byte)((lAddress&0x00FF0000L)>>16);
    	ucTxData[7] = (byte)((lAddress&0x0000FF00L)>>8);
    	ucTxData[8] = (byte)((lAddress)&0x000000FFL);
    	
    	ucTxData[9] = (byte)((lLen&0xFF000000L)>>24);
    	ucTxData[10] = (byte)((lLen&0x00FF0000L)>>16);
    	ucTxData[11] = (byte)((lLen&0x0000FF00L)>>8);
    	ucTxData[12] = (byte)((lLen)&0x000000FFL);

		
    	
		nSLen = 13;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	/**
	 * Starts routine 0xFF01 with no parameters; success again needs reply byte 4 to be zero.
	 */
	private boolean DiagRequestCheckDepend()
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
    	ucTxData[0] = 0x31;
    	ucTxData[1] = (byte)0x01;
    	ucTxData[2] = (byte)0xFF;
    	ucTxData[3] = (byte)0x01;
    	nSLen = 4;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 7000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
				{
					if(ucRxData[4] == 0x00)
						return true;
					else
						return false;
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	
	/**
	 * Requests an ECU reset with sub-function 0x01; the caller then waits five seconds before
	 * talking to the ECU again.
	 */
	private boolean DiagResetECU()
	{
		if(!bComInit)
		{
			Log.v(TAG,"Com uninit error.");
			return false;
		}
		
		//发送
    	ucTxData[0] = 0x11;
    	ucTxData[1] = (byte)0x01;
    	nSLen = 2;

		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(nResult == 0)
		{
			Log.v(TAG,"SendCanDiagData success.");
		}
		else
		{
			Log.v(TAG,"SendCanDiagData Error.");
			return false;
		}

		while(true)
		{
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if(nResult == 0)
			{
				Log.v(TAG,"GetCanDiagData success.");
				if(ucRxData[0] == (ucTxData[0]+0x40))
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
						Log.v(TAG,"Unknow response.");
						return false;
					}
				}
				else
				{
					Log.v(TAG,"Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v(TAG,"GetCanDiagData Error.");
				return false;
			}
		}
	}
	

	/**
	 * Downloads lLen bytes of pSourceBuff to lStartAdd: one download request, then 240-byte
	 * transfer frames starting at offset 0, then transfer exit. Each acknowledged frame adds its
	 * size to nSendCnt, so FlashRatio advances during the loop; a zero length sends no transfer
	 * frames.
	 */
	private boolean DiagFlashOneBlock(long lStartAdd,long lLen,byte[] pSourceBuff)
	{
		VciInterger vciIntBlockSize = new VciInterger();
		int DataLen = 0;
		int nRes = 0;
		byte[] pData = new byte[260];
		byte ucBlockNo = 0;

		
		if(!bComInit)
		{
			Log.d("DiagFlashOneBlock",
					"Com uninit error.");
			return false;
		}
		
		//请求下载
	    bService = DiagRequestDownload(lStartAdd,lLen,vciIntBlockSize);
	    if (!bService)
	    {
	    	return false;
	    }
	    
	    DataLen = (int)lLen;
		// The frame count is lLen / 240 rounded up: the 2460-byte driver gives 10 full frames plus
		// one of 60, 11 in all.
		nRes = DataLen/240;
	    if (DataLen%240 > 0)
	    {
	    	nRes++;
	    }

	    for (int i = nRes; i > 0; i--)
	    {
	    	
	    	if (DataLen > 240)
	    	{
	        	System.arraycopy(pSourceBuff,(nRes - i)*240,pData,0,240);

	    		
	    		// Block numbers start at 1 and wrap within the byte: 1, 2, ..., 255, 0, 1.
	    		bService = DiagTransferData((byte)(ucBlockNo+1), pData, 240);
		    	
	    	}
	    	else
	    	{
	        	System.arraycopy(pSourceBuff,(nRes - i)*240,pData,0,DataLen);

	    		bService = DiagTransferData((byte)(ucBlockNo+1), pData, DataLen);
		    	
	    	}
	    	
	    	ucBlockNo++;
    		if(!bService)
    		{
    			return false;
    		}
    		nSendCnt += (DataLen > 240) ? 240 : DataLen;
    		// DataLen becomes the number of bytes still to send, so the final pass takes the else
    		// branch with the remainder.
    		DataLen -= 240;
	    }
	    
	    //传输结束
	    bService = DiagExitTransfer();
	    if(!bService)
	    {
	    	return false;
	    }
		
		return true;
	}

	
	/**
	 * Runs the whole programming sequence on a freshly opened link, using the buffers and lengths
	 * filled by LoadDriverFile and LoadS19File. Each failing step sets its own nStatus code (128
	 * init, 130 session or security, 146 read, 138 write, 149 DTC off, 150 communication off, 132
	 * erase, 134 download, 135 checksum, 136 dependency, 137 reset, 163 mode mismatch) and returns
	 * false, closing the service first except after an init failure.
	 */
	private boolean FlashJF14D1Data()
    {
		byte[] pSeed = new byte[4];
		byte[] pKey = new byte[4];

		// The total of all raw lengths is fixed before flashing, so FlashRatio reaches 100 once
		// every region has been sent.
		nAllCnt = (int)(lDriverRawLen + lCode1RawLen + lCode2RawLen
						+ lDataRawLen + lE2PRawLen);
		
		nSendCnt = 0;
		
		nStatus = 2;
	
		bService = InitService();
		if(!bService)
		{
			nStatus = 128;
			return false;
		}
	    
		bService = DiagStartSession((byte)0x03);
		if(!bService)
		{
            nStatus = 130;
			ExitService();
			return false;
		}

		bService = DiagReadDataByLID(0xF1A0,ucDataBuff,nRxDataLen);
		if(!bService)
		{
             nStatus = 146;
			ExitService();
			return false;
		}
		else
		{
			// If identifier 0xF1A0 does not start with 0x01, the ECU is unlocked, 0xB5 is written
			// to 0xF010, and sessions 0x02 and then 0x01 are entered before the main sequence.
			// When it starts with 0x01, this block is skipped.
			if(0x01 != ucDataBuff[0])
			{
				bService = DiagRequestSeed((byte)0x11, pSeed);
				if(!bService)
			    {
		             nStatus = 130;
					ExitService();
					return false;
			    }
				DiagSeedToKey(pSeed,pKey);

				bService = DiagSendKey((byte)0x12,pKey);
				if(!bService)
			    {
		             nStatus = 130;
					ExitService();
					return false;
			    }
				
				ucData2Buff[0] = (byte)0xB5;
				
				bService = DiagWriteDataByLID(0xF010,ucData2Buff,1);
				if(!bService)
			    {
		             nStatus = 138;
					ExitService();
					return false;
			    }
				
				bService = DiagStartSession((byte)0x02);
				if(!bService)
		        {
		            nStatus = 130;
		            ExitService();
		            return false;
		        }
				
				bService = DiagStartSession((byte)0x01);
				if(!bService)
		        {
		             nStatus = 130;
		            ExitService();
		            return false;
		        }
				
				

			}
		}

		
		// The main sequence: extended session, DTC setting and communication off, then programming
		// session and security access.
		bService = DiagStartSession((byte)0x03);
		if(!bService)
		{
            nStatus = 130;
			ExitService();
			return false;
		}

		//之前先停止系统报文
		
		bService = DiagDTCOff();
		if(!bService)
		{
            nStatus = 149;
			ExitService();
			return false;
		}
		
		bService = DiagComOff();
		if(!bService)
		{
            nStatus = 150;
			ExitService();
			return false;
		}

		bService = DiagStartSession((byte)0x02);
		if(!bService)
        {
            nStatus = 130;
            ExitService();
            return false;
        }
		
		bService = DiagRequestSeed((byte)0x11, pSeed);
		if(!bService)
	    {
             nStatus = 130;
			ExitService();
			return false;
	    }
		DiagSeedToKey(pSeed,pKey);

		bService = DiagSendKey((byte)0x12,pKey);
		if(!bService)
	    {
             nStatus = 130;
			ExitService();
			return false;
	    }

		//写软件版本号
		bService = DiagWriteDataByLID(0xF15A,pSWBuff,9);
		// The nine-byte version in pSWBuff comes from CODE1, so this write depends on the S19 file
		// having been loaded.
		if(!bService)
	    {
             nStatus = 138;
			ExitService();
			return false;
	    }
		
		
	    //刷写，校验
	    nStatus = 3;
		// The driver is downloaded to address 0 without an erase, and its CRC is then checked over
		// the same bytes.
		bService = DiagFlashOneBlock(JF14D1_DRIVER_START_ADD,lDriverRawLen,pDriverBuff);
		if(!bService)
	    {
            nStatus = 134;
			ExitService();
			return false;
	    }
		
		bService = DiagRequestChecksum(GetCRC(pDriverBuff,(int)lDriverRawLen));
		if(!bService)
	    {
            nStatus = 135;
			ExitService();
			return false;
	    }
	    
	  //擦除，刷写，校验
		nStatus = 4;
		// CODE1 and CODE2 are each erased over their full window, while the download sends the raw
		// length from LoadS19File; for CODE1 that length is also the full window.
		bService = DiagRequestErase(JF14D1_CODE1_START_ADD,JF14D1_CODE1_LEN);
		if(!bService)
	    {
             nStatus = 132;
			ExitService();
			return false;
	    }
		
		bService = DiagFlashOneBlock(JF14D1_CODE1_START_ADD,lCode1RawLen,pCode1Buff);
		if(!bService)
	    {
             nStatus = 134;
			ExitService();
			return false;
	    }
		
		bService = DiagRequestChecksum(GetCRC(pCode1Buff,(int)lCode1RawLen));
		if(!bService)
	    {
            nStatus = 135;
			ExitService();
			return false;
	    }
	    
		  //擦除，刷写，校验
			nStatus = 5;
			bService = DiagRequestErase(JF14D1_CODE2_START_ADD,JF14D1_CODE2_LEN);
			if(!bService)
		    {
	             nStatus = 132;
				ExitService();
				return false;
		    }
			
			bService = DiagFlashOneBlock(JF14D1_CODE2_START_ADD,lCode2RawLen,pCode2Buff);
			if(!bService)
		    {
	             nStatus = 134;
				ExitService();
				return false;
		    }
			
			bService = DiagRequestChecksum(GetCRC(pCode2Buff,(int)lCode2RawLen));
			if(!bService)
		    {
	             nStatus = 135;
				ExitService();
				return false;
		    }
	    
		  //擦除，刷写，校验
		nStatus = 6;
			// DATA is erased and downloaded at 0xC0000, not at the 0x80000000 load address its
			// records were matched against.
			bService = DiagRequestErase(JF14D1_DATA_ERASE_ADD,JF14D1_DATA_LEN);
			if(!bService)
		    {
	             nStatus = 132;
				ExitService();
				return false;
		    }
		
		bService = DiagFlashOneBlock(JF14D1_DATA_ERASE_ADD,lDataRawLen,pData1Buff);
		if(!bService)
	    {
             nStatus = 134;
			ExitService();
			return false;
	    }
		
		bService = DiagRequestChecksum(GetCRC(pData1Buff,(int)lDataRawLen));
		if(!bService)
	    {
            nStatus = 135;
			ExitService();
			return false;
	    }
	    
	    
	    
	    
		nStatus = 7;
		// The EEPROM erase and download cover only lE2PRawLen bytes from the region start.
		bService = DiagRequestErase(JF14D1_E2P_START_ADD,lE2PRawLen);
		if(!bService)
	    {
             nStatus = 132;
			ExitService();
			return false;
	    }
		
		bService = DiagFlashOneBlock(JF14D1_E2P_START_ADD,lE2PRawLen,pE2PBuff);
		if(!bService)
	    {
             nStatus = 134;
			ExitService();
			return false;
	    }
		
		bService = DiagRequestChecksum(GetCRC(pE2PBuff,(int)lE2PRawLen));
		if(!bService)
	    {
             nStatus = 135;
			ExitService();
			return false;
	    }
		
	    
		
		
		// The dependency check runs only after every region has been written and verified.
		bService = DiagRequestCheckDepend();
		if(!bService)
	    {
            nStatus = 136;
			ExitService();
			return false;
	    }
  
		bService = DiagResetECU();
		if(!bService)
	    {
	         nStatus = 137;
			ExitService();
			return false;
	    }
		// Gives the ECU five seconds to restart before a new session is requested.
		SystemClock.sleep(5000);
		
		bService = DiagStartSession((byte)0x03);
		if(!bService)
		{
             nStatus = 130;
			ExitService();
			return false;
		}
		
		//刷写完毕读取刷写模式，应为2，再写回1
		bService = DiagReadDataByLID(0xF1A0,ucDataBuff,nRxDataLen);
		if(!bService)
		{
             nStatus = 146;
			ExitService();
			return false;
		}
		else
		{
			// After flashing, the first byte of 0xF1A0 must read 2, and anything else fails with
			// 163; after that check, 1 is written to 0xF18B.
			if(2 != ucDataBuff[0])
			{
                 nStatus = 163;
				ExitService();
				return false;
			}
			
			ucDataBuff[0] = 1;
			
			bService = DiagWriteDataByLID(0xF18B,ucDataBuff,1);
			if(!bService)
		    {
	             nStatus = 138;
				ExitService();
				return false;
		    }
				
		}
		// The success path also closes the link, then resets nStatus to 0.
		ExitService();
		nStatus = 0;
	    return true;    
  }



	/**
	 * Opens the link, enters session 0x03, then converts four IQA codes and writes them to
	 * identifiers 0x0107 to 0x010A, four bytes each. It stops at the first bad code (140) or
	 * failed write (138), so earlier writes stay in the ECU.
	 */
	public boolean flashIqa(String sIQA1,String sIQA2,String sIQA3,String sIQA4,String sIQA5,String sIQA6)
	{

		bService = InitService();
		if(!bService)
		{
			nStatus = 128;
			return false;
		}

		bService = DiagStartSession((byte)0x03);
		if(!bService)
		{
			nStatus = 130;
			ExitService();
			return false;
		}

		// ucDataBuff is reused for each code, and GetIQAValue overwrites its first four bytes.
		if(!GetIQAValue(sIQA1,ucDataBuff))
		{
			nStatus = 140;
			ExitService();
			return false;
		}

		bService = DiagWriteDataByLID(0x0107,ucDataBuff,0x04);
		if(!bService)
		{
			nStatus = 138;
			ExitService();
			return false;
		}

		if(!GetIQAValue(sIQA2,ucDataBuff))
		{
			nStatus = 140;
			ExitService();
			return false;
		}

		bService = DiagWriteDataByLID(0x0108,ucDataBuff,0x04);
		if(!bService)
		{
			nStatus = 138;
			ExitService();
			return false;
		}

		if(!GetIQAValue(sIQA3,ucDataBuff))
		{
			nStatus = 140;
			ExitService();
			return false;
		}

		bService = DiagWriteDataByLID(0x0109,ucDataBuff,0x04);
		if(!bService)
		{
			nStatus = 138;
			ExitService();
			return false;
		}

		if(!GetIQAValue(sIQA4,ucDataBuff))
		{
			nStatus = 140;
			ExitService();
			return false;
		}

		bService = DiagWriteDataByLID(0x010A,ucDataBuff,0x04);
		if(!bService)
		{
			nStatus = 138;
			ExitService();
			return false;
		}
		ExitService();
		return true;

	}

	/**
	 * Writes barcode to identifier 0xF205 as a 24-byte zero-padded field in session 0x03; a
	 * barcode longer than 24 characters is cut to 24 bytes in the request.
	 */
	public boolean FlashEIN(String isoVersion, String barcode)
	{
		bService = InitService();
		if(!bService)
		{
			nStatus = 128;
			return false;
		}

		bService = DiagStartSession((byte)0x03);
		if(!bService)
		{
			nStatus = 130;
			ExitService();
			return false;
		}

		byte[] ucData = new byte[255];

		for(int i = 0; i < 255; i++)
		{
			ucData[i] = 0x00;
		}


		// The copy length is the character count, which matches the byte count for ASCII text;
		// more than 255 characters throws.
		System.arraycopy(barcode.getBytes(), 0, ucData, 0, barcode.length());

		bService = DiagWriteDataByLID(0xF205,ucData,24);
		if(!bService)
		{
			nStatus = 138;
			ExitService();
			Log.v("FlashEIN","FLASH_ERROR_WRITE");
			return false;
		}

		ExitService();
		return true;
	}

	/**
	 * Works like FlashEIN, but writes a 17-byte zero-padded field to identifier 0xF190.
	 */
	public boolean FlashVIN(String isoVersion, String barcode)
	{
		bService = InitService();
		if(!bService)
		{
			nStatus = 128;
			return false;
		}

		bService = DiagStartSession((byte)0x03);
		if(!bService)
		{
			nStatus = 130;
			ExitService();
			return false;
		}

		byte[] ucData = new byte[255];

		for(int i = 0; i < 255; i++)
		{
			ucData[i] = 0x00;
		}


		System.arraycopy(barcode.getBytes(), 0, ucData, 0, barcode.length());

		bService = DiagWriteDataByLID(0xF190,ucData,17);
		if(!bService)
		{
			nStatus = 138;
			ExitService();
			Log.v("FlashvIN","FLASH_ERROR_WRITE");
			return false;
		}

		ExitService();
		return true;
	}


	/**
	 * Sets the link up for direct frame monitoring: working mode 1, the parameter nTxID (which
	 * shadows the field) as both receive and transmit ID, then the bus is opened. Unlike
	 * InitService, a channel number other than 0, 1 or 4 leaves canConfig untouched; success also
	 * sets ucIndex and bComInit.
	 */
	private boolean InitXCPService(int nTxID) {
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

		ucChan = (byte) CMainControl.canChannel;
		nResult = diagService.StopKwpService();
		if(nResult != 0)
		{
			Log.v("InitService","StopKwpService Error.");
			return false;
		}

		nResult = diagService.SetWorkingMode((byte) 1);
		if(nResult != 0)
		{
			Log.v("InitService","SetWorkingMode Error.");
			return false;
		}

		nResult = diagService.StartKwpService(ucChan, nTxID, nTxID, vciIntIndex, ucSTMin, ucBSMax);
		if(nResult != 0)
		{
			Log.v("InitService","StartKwpService Error.");
			return false;
		}

		if(0 == ucChan)
		{
			canConfig.baud_0 = 0x40FA;
			canConfig.bt_0 = 0x0;
		}
		else if(1 == ucChan)
		{
			canConfig.baud_1 = 0x40FA;
			canConfig.bt_1 = 0x0;
		}
		else if(4 == ucChan)
		{
			canConfig.baud_4 = 0x40FA;
			canConfig.bt_4 = 0x0;
		}
		nResult = diagService.OpenCANBus(canConfig);
		if(nResult != 0)
		{
			Log.v("InitService","OpenCAnBus Error.");
			diagService.StopKwpService();
			return false;
		}

		ucIndex = (byte) vciIntIndex.getData();
		bComInit = true;
		return true;
	}

	/**
	 * The ID used by FirstCANMessageDetect for the direct-monitoring setup.
	 */
	static final int CoCanID = 0x58FEEE00;
	/**
	 * Succeeds if any frame arrives within the nTime timeout; the frame's content is not examined.
	 */
	private boolean GetXCPMessage(int nTxID, int nTime) {
		CanMessage canMsg = new CanMessage();

		nResult = diagService.GetCanDirectData(canMsg, nTime);
		if (nResult == 0) {
			return true;
		} else {
			Log.v("ConnectToECU","GetCanDirectData Error.");
			return false;
		}
	}

	/**
	 * Opens the direct-monitoring setup on CoCanID and reports whether a frame arrives within a
	 * timeout of 3000. Once the setup is open, the link is closed on both outcomes.
	 */
	private boolean FirstCANMessageDetect()
	{
		int nID = CoCanID;

		bService = InitXCPService(nID);
		if(!bService) {
			return false;
		}

		bService = GetXCPMessage(nID, 3000);
		if(!bService)
		{
			ExitService();
			return false;
		}

		ExitService();

		return true;
	}

	/**
	 * Polls up to 20 diagnostic reads with a timeout of 500 each and returns true at the first
	 * success; the local nRxLen leaves the field untouched.
	 */
	private boolean GetDiagMessage()
	{
		VciInterger nRxLen = new VciInterger();
		int i = 0;

		while ((i < 20) && (0 != diagService
				.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 500)))
		{
			i++;
		}
		if (i >= 20)
			return false;

		return true;
	}

	/**
	 * Returns true only when the diagnostic link opens but no diagnostic frame arrives during the
	 * polling window; a received frame or a failed init gives false.
	 */
	private boolean SecondTBoxDetect()
	{
		VciInterger nRxLen = new VciInterger();

		bService = InitService();
		if(!bService) {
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
	 * Returns true when the diagnostic link opens and session 0x03 is accepted; once opened, the
	 * link is closed on both outcomes.
	 */
	private boolean ThirdDiagDetect()
	{
		VciInterger nRxLen = new VciInterger();

		bService = InitService();
		if(!bService) {
			return false;
		}

		//进入会话3
		bService = DiagStartSession((byte) 0x03);
		if (!bService) {
			ExitService();
			return false;
		}

		ExitService();
		return true;
	}

	/**
	 * Runs the three probes in order, each opening and closing its own link, and returns their
	 * results as bits: 0x01 for a frame seen in monitoring mode, 0x02 for no diagnostic traffic,
	 * 0x04 for session 0x03 accepted. For example, 0x05 means the first and third passed; the
	 * local nStatus leaves the field untouched.
	 */
	@Override
	public  int FlashConditionDetect()
	{
		int nStatus = 0;

		bService = FirstCANMessageDetect();
		if(bService)
		{
			nStatus |= 0x01;
			Log.d("FlashCondition","Message detect ok!");
		}

		bService = SecondTBoxDetect();
		if(bService)
		{
			nStatus |= 0x02;
			Log.d("FlashCondition","TBox detect ok!");
		}

		bService = ThirdDiagDetect();
		if(bService)
		{
			nStatus |= 0x04;
			Log.d("FlashCondition","Diag detect ok!");
		}

		return nStatus;
	}

}
