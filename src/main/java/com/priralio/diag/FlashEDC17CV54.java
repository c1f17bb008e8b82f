/*
 * Reprograms an engine controller over a KWP2000-on-CAN link from an Intel HEX image, and writes
 * and checks identification data on it. FlashEcu first parses the HEX file into a 2 MiB RAM image,
 * pHexData, indexed by address minus 0x80000000. FlashEDC17CV54 then opens the interface and
 * unlocks the ECU with a seed/key exchange whose key comes from a native library. It then works
 * through fixed address regions, erasing, downloading in ECU-sized chunks and having the ECU
 * verify a byte-sum checksum. FlashVin and flashIqa reuse the same open-and-unlock sequence to
 * write data identifiers. All request methods share diagService and the ucTxData/ucRxData buffers
 * and need InitServcie to have set bComInit; most failure paths set a numeric code in nStatus and
 * call ExitService.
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
import java.util.HashMap;
import java.util.Map;

public class FlashEDC17CV54 implements EcuFlash {

	/**
	 * Loads the native library that supplies SeedToKey when the class is first initialised; if the
	 * library cannot be found, class loading fails with UnsatisfiedLinkError and no flow can run.
	 */
	static 
	{
	  System.loadLibrary("seednew");
	}

	private String ecuType;
	private VciDiagProtocolService diagService = null;
	
	public FlashEDC17CV54() {
		
	}
	public FlashEDC17CV54(String ecu_type) {
		this.ecuType=ecu_type;
	}

	/**
	 * Image geometry: address 0x80000000 maps to pHexData[0], and 0x200000 bytes cover
	 * 0x80000000..0x801FFFFF, which holds every region FlashEDC17CV54 touches.
	 */
	private static final long lHexStartAdd  =     0x80000000L;
	private static final long lHexSize      =     0x200000;
	/**
	 * FlashEcu allocates this buffer anew for each run, so any byte that no data record covers
	 * reads as zero when it is checksummed or sent.
	 */
	private byte[]  pHexData = null;	

	/**
	 * ucChan and ucIndex address the KWP link in most request methods; ucIndex is filled from
	 * vciIntIndex after StartKwpService reports it.
	 */
	private byte ucChan = 0;
	private byte ucIndex = 0;
	private VciInterger vciIntIndex = new VciInterger();
	/**
	 * These STmin and block-size values are handed to StartKwpService, together with the two CAN
	 * identifiers below.
	 */
	private byte ucSTMin = 20;
	private byte ucBSMax = 0;
	private int  nRxID = 0x610;
	private int  nTxID = 0x6F1;
	
	private CanLineConfig canConfig = new CanLineConfig();
	/**
	 * Request and response buffers shared by every request method, so requests must run one at a
	 * time and a reply stays valid only until the next call. 260 bytes hold the largest frame
	 * built here: one service byte plus up to 254 transfer bytes.
	 */
	private byte ucTxData[] = new byte[260];
	private byte ucRxData[] = new byte[260];
	private int nSLen = 0;
	/**
	 * Holds the outcome of the most recent step that any flow ran; EnterDiagnosticSession also
	 * reads it between its retry steps.
	 */
	private boolean bService = true;
	/**
	 * nSendCnt counts the bytes already sent by FlashOneBlock, and nAllCnt is the run's expected
	 * total set by FlashEDC17CV54; FlashRatio divides one by the other.
	 */
	private int nSendCnt = 0;	
	private int nAllCnt  = 0;
	/**
	 * Code read by callers: 1 before any run, 2 to 6 while flashing (2 accessing, 3 to 6 one per
	 * region), 0 on success, and 128 or above naming the step that failed.
	 */
	public int nStatus = 1;
	/**
	 * True only between a successful InitServcie and the next ExitService; every request method
	 * except ReadDataByLID refuses to send while it is false.
	 */
	private boolean bComInit = false;
	
	
	/**
	 * Maps each IQA character to a 5-bit value; InitIQATable fills it at the start of
	 * IQAToRawValue, and each return path of that method clears it.
	 */
	private Map<String,Integer> IQAMap = new HashMap<String,Integer>();
	
	/*以下是SEED算法调用的函数，不可修改*/
	public static native byte[] SeedToKey(String Seed);

	
	/*检查刷新条件*/
	@Override
	public int FlashConditionDetect() {
		// Returns 0 on every call without contacting the ECU.
		return 0;
	}

	/*刷新功能*/
	@Override
	public int FlashEcu(String sHexFile, boolean bVinChange, String sVin, boolean bIqaChange, String sIqa)
	{
		// A fresh, zero-filled image for this run; LoadHexFile writes into it and FlashEDC17CV54
		// reads from it, so the two must run in this order.
		pHexData = new byte[(int)lHexSize];

		/*加载Hex文件*/
		Log.v("FlashEcu", "Start load hex file.");
		// A load failure returns 143 directly and leaves nStatus unchanged.
		if( (bService = LoadHexFile(sHexFile)) == false)
		{
			return 143;
		}
		
		/*开始刷写*/
		Log.d("FlashEcu", "Start flash EDC17CV54.");
		// On failure the flash flow has already set nStatus to the failing step's code, so that
		// value is returned as it is.
		if( (bService = FlashEDC17CV54(bVinChange, sVin, bIqaChange, sIqa)) == false)
		{
			return nStatus;
		}
		
		Log.v("FlashEcu", "Flash OK.");
		nStatus = 0;
		return nStatus;
	}
	
	/*刷新进度*/
	@Override
	public int FlashRatio()
	{
		// Guards the division before any flash run has set nAllCnt.
		if(0 == nAllCnt)
		{
			return 0;
		}
		else
		{
			// Integer percent, rounded down. After region one, nSendCnt is 0x14000 = 81920 of
			// 0x1B4000 = 1785856, giving 81920*100/1785856 = 4.
			return (nSendCnt * 100) / nAllCnt;
		}
	}
	
	@Override
	public void ExitVci() {
		if(diagService == null)
		{
			return;
		}
	}

	// 这个函数将HEX文件加载到RAM中
	private boolean LoadHexFile(String sHexFile)
	{
		// Parses Intel HEX lines of the form ':' LL AAAA TT data CC into pHexData. Type 04 records
		// set the upper 16 address bits, and type 00 records are copied to their absolute address;
		// any other type is checksummed and otherwise ignored. Returns true once the whole file is
		// read, and false on the first bad line, a directory path, a missing file or a read error.
		int nLen = 0;
		int nRecordType = 0;
		int nCSError = 0;
		int j = 0;
		int nLineCS = 0;
		// Holds one record's data bytes, so 32 is the longest record accepted.
		byte[] ucLine = new byte[32];
		long lBaseOffset = 0L;
		long lOffset = 0L;
	
		/*定义读文件对象*/
		File fReadFile = null;
		InputStream ins = null;
		InputStreamReader inr = null;
		BufferedReader bufRead = null;
		
		/*打开文件*/
		fReadFile = new File(sHexFile);
		// A directory path is rejected here; a path that does not exist passes this test and fails
		// later in FileInputStream with FileNotFoundException.
		if(fReadFile.isDirectory() == false)
		{
			/*打开文件*/
			try 
			{
			    ins = new FileInputStream(fReadFile);
			    Log.v("LoadHexFile", "File instream");
			    inr = new InputStreamReader(ins);
			    bufRead = new BufferedReader(inr);
				String readLine = null;

				// Each line must be a full record starting at index 0. A blank or short line, or a
				// non-hex digit, fails the load.
				while ((readLine = bufRead.readLine()) != null) {
					nLineCS = 0;
					 // 获取数据长度
		    		nLen = Integer.parseInt(readLine.substring(1, 3),16);
		    		nRecordType = Integer.parseInt(readLine.substring(7, 9),16);
		    		// 检查校验和
		    		nLineCS =nLineCS + nLen;
					nLineCS =nLineCS + Integer.parseInt(readLine.substring(3, 5),16);
					nLineCS =nLineCS + Integer.parseInt(readLine.substring(5, 7),16);
					nLineCS =nLineCS + Integer.parseInt(readLine.substring(7, 9),16);
		    		for(j = 0; j < nLen; j++)
		    		{
		    			ucLine[j] = (byte) Integer.parseInt(readLine.substring(9 + 2 * j, 11 + 2 * j),16);
		    			// ucLine[j] is a signed byte, so 0xF0 adds -16 rather than 240; this
		    			// shifts the sum only by a multiple of 256 and leaves its low byte
		    			// unchanged.
		    			nLineCS += ucLine[j];
		    		}
		    		
		    		// The sum covers every byte on the line, including the trailing checksum. The
		    		// (byte) cast binds before % 256, so the test is whether the low 8 bits are
		    		// zero. Example: :0200000480007A sums to 0x02+0x04+0x80+0x7A = 0x100, whose
		    		// low byte is 0, so the line is accepted.
		    		nLineCS += Integer.parseInt(readLine.substring(readLine.length()-2),16);
		    		nCSError = (byte) nLineCS % 256;
		    		if(nCSError!=0)
		    		{
		    			Log.v("LoadHexFile","This line CS is error:"+readLine);
		    			return false;
		    		}
		    		
					if(0x04 == nRecordType)
					{
			    			// The two data bytes become the top 16 address bits: data 80 00 gives
			    			// lBaseOffset 0x80000000. That base applies to every later data record
			    			// until the next type 04 record.
			    			lBaseOffset = ((ucLine[0] & 0xff)* 256L + (ucLine[1] & 0xff))*256L * 256L;
					}
					else if(0x00 == nRecordType)
					{
		    			// A data record at 0x1234 after base 0x80000000 lands at pHexData[0x1234].
		    			// Records outside lHexStartAdd..+lHexSize, or longer than the 32-byte
		    			// ucLine, fail the load.
		    			lOffset = lBaseOffset + Integer.parseInt(readLine.substring(3, 5),16)*256L + Integer.parseInt(readLine.substring(5, 7),16);
							
						/*将这段数据拷贝到RAM*/
						System.arraycopy(ucLine, 0, pHexData, (int)(lOffset-lHexStartAdd), nLen);
					}				
				}
				
				// 关闭文件
				bufRead.close();
				inr.close();
				ins.close();
			} 
			catch(FileNotFoundException e)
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
				Log.v("LoadHexFile", "This line format is error:" + e);
				return false;
			}
			finally
			{
				// Runs on both success and failure. Closing the BufferedReader also closes the
				// reader and stream beneath it, and a second close after the normal path has no
				// effect. ins is closed directly only when the reader chain was never built.
				try
				{
					if(bufRead != null)
					{
						bufRead.close();
					}
					else if(ins != null)
					{
						ins.close();
					}
				}
				catch(IOException e)
				{
					Log.v("LoadHexFile", "Close file error.");
				}
			}
			return true;
		}
		else
		{
			Log.v("LoadHexFile", "The File doesn't not exist.");
			return false;
		}
	}
	
	// 这个函数按LID读取数据
	private boolean ReadDataByLID(int LderType, byte[] IDValue, VciInterger nValueLen)
	{
		// Sends read request 0x21 with a big-endian 16-bit identifier. On the positive reply 0x61,
		// it copies everything after the three-byte reply header into IDValue and stores that
		// count in nValueLen; a 20-byte reply, for example, yields 17 value bytes. It uses channel
		// 0 and index 0 literally and treats any other reply, including a negative one, as
		// failure.
		VciInterger nRxLen = new VciInterger();
		
		ucTxData[0] = 0x21;
		ucTxData[1] = (byte) (((LderType & 0xff00) >> 8)&0xFF);
		ucTxData[2] = (byte)(LderType & 0x00ff);
		
		if(diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3) == 0)
		{
			if(diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, nRxLen, 5000) == 0)
			{
				if(0x61 == ucRxData[0])
				{
					nValueLen.setData(nRxLen.getData() - 3);					
					System.arraycopy(ucRxData, 3, IDValue, 0, nValueLen.getData());
				}
				else
				{
					Log.v("Diag_ReadEcuID", "Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
				return false;
			}
		}
		else
		{
			Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
			return false;
		}
		
		return true;
	}	
	
	public boolean FlashVin(String ecuname,boolean bVinChange, String sVin, String sIqa)
	{
		// Chooses the identifier layout by variant name: "cv54_03" uses FlashVINCV54503, while
		// "cv54_02" and any other name use FlashVINCV54502. A null ecuname makes the string switch
		// throw NullPointerException.
		boolean isFlashVin=false;
		int caseflag=-1;
		switch(ecuname){
			case "cv54_02":caseflag=0;break;
			case "cv54_03":caseflag=1;break;
			default:break;
		}
		switch(caseflag){
			case 0:isFlashVin=FlashVINCV54502(bVinChange,sVin,sIqa);break;
			case 1:isFlashVin=FlashVINCV54503(bVinChange,sVin,sIqa);break;
			default:isFlashVin=FlashVINCV54502(bVinChange,sVin,sIqa);break;
		}
		return isFlashVin;
	}
// 这个函数刷写VIN
	public boolean FlashVINCV54502(boolean bVinChange, String sVin, String sIqa)
	{		
		/*初始化诊断设备*/
		if( (bService = InitServcie()) == false)
		{
			// Writes the VIN to identifier 0x0208 and, when bVinChange is true, the IQA string to
			// 0x0240. It then resets the ECU, pauses 8 s, reads both back and compares them.
			// Failures before the comparison set nStatus (128 interface, 130 unlock, 138 write,
			// 137 reset or read-back), while a mismatch only returns false. At this point nothing
			// has been opened, so no close is needed.
			nStatus = 128;
			Log.v("FlashVIN","bService失败");
			return false;
		}
		
		/*判断ECU是否在线*/
		if( (bService = TesterPresent()) == false)
		{
			nStatus = 128;
			ExitService();		
			Log.v("FlashVIN","FLASH_ERROR_INITSERVICE");
			return false;
		}
		
		Log.v("FlashVIN","EnterDiagnosticSession");
		/*进入会话1，会话的安全等级是0x0B，计算子是0x0C*/
		if( (bService = EnterDiagnosticSession((byte) 0x0B, (byte) 0x0C,(byte)0x87)) == false)
		{
			nStatus = 130;		
			ExitService();	
			Log.v("FlashVIN","FLASH_ERROR_ENTERSESSION");
			return false;
		}
		
		// The VIN and IQA are copied to the start of these zeroed buffers, so a VIN shorter than
		// 17 characters is padded with zeros both in the write and in the comparison.
		byte [] byVinLoad=new byte[255];
		byte [] byIqaLoad=new byte[255];
		
		byte [] byVinBack=new byte[255];
		byte [] byIqaBack=new byte[255];
		
		for(int i=0; i<255; i++)
		{
			byVinLoad[i]=0;
			byIqaLoad[i]=0;
		}
		
		/*写VIN*/
		System.arraycopy(sVin.getBytes(), 0, byVinLoad, 0, sVin.length()); 
		// Precondition for the copy above: sVin encodes to one byte per character and is at most
		// 255 long, because the copy length is sVin.length() bytes of sVin.getBytes().
		if( (bService = WriteDataByLID(0x0208, byVinLoad, 17)) == false)
		{
			nStatus = 138;		
			ExitService();	
			Log.v("FlashVIN","FLASH_ERROR_WRITE");
			return false;
		}
		
		/*如果需要写IQA，就写IQA*/
		if(true == bVinChange)
		{
			// The IQA write depends on bVinChange, not on a separate IQA flag; sIqa must then be
			// non-null, and 16 bytes of it are written.
			System.arraycopy(sIqa.getBytes(), 0, byIqaLoad, 0, sIqa.length());
			if( (bService = WriteDataByLID(0x0240, byIqaLoad, 16)) == false)
			{
				nStatus = 138;		
				ExitService();		
				return false;
			}
		}
		
		// ECU reset 0x11 0x01; the read-back below runs on the same connection after an 8-second
		// pause.
		if( (bService = ResetEcu()) == false)
		{
			nStatus = 137;		
			ExitService();		
			return false;
		}
		
		SystemClock.sleep(8000);
		
		//随便读一个数据过来确认一下
		VciInterger nRxLen = new VciInterger();

		// nRxLen is reused for both reads, and only the first 17 VIN bytes and 16 IQA bytes are
		// compared.
		if( (bService = ReadDataByLID(0x0208, byVinBack, nRxLen)) == false)
		{
			nStatus = 137;		
			ExitService();		
			return false;
		}
				
		if(true == bVinChange)
		{
			if( (bService = ReadDataByLID(0x0240, byIqaBack, nRxLen)) == false)
			{
				nStatus = 137;		
				ExitService();		
				return false;
			}
		}
		
		/*EXIT SERVICE LAYER*/
		ExitService();
		
		//比较是否一致，先比较VIN，再比较IQA
		for(int i=0; i<17; i++)
		{
			// The link is already closed by now, so a mismatch returns false with nStatus left at
			// its value from before this call.
			if(byVinBack[i] != byVinLoad[i])
			{
				return false;
			}
		}
		
		if(true == bVinChange)
		{
			for(int i=0; i<16; i++)
			{
				if(byIqaBack[i] != byIqaLoad[i])
				{
					return false;
				}
			}		
		}
		
		return true;
	}
	
	public boolean FlashVINCV54503(boolean bVinChange, String sVin, String sIqa)
	{		
		/*初始化诊断设备*/
		if( (bService = InitServcie()) == false)
		{
			// Same sequence as FlashVINCV54502 but with other identifiers: the VIN goes to 0x0240
			// and the IQA to 0x0241, and each is read back from the same identifier.
			nStatus = 128;
			Log.v("FlashVIN","bService失败");
			return false;
		}
		
		/*判断ECU是否在线*/
		if( (bService = TesterPresent()) == false)
		{
			nStatus = 128;
			ExitService();		
			Log.v("FlashVIN","FLASH_ERROR_INITSERVICE");
			return false;
		}
		
		Log.v("FlashVIN","EnterDiagnosticSession");
		/*进入会话1，会话的安全等级是0x0B，计算子是0x0C*/
		if( (bService = EnterDiagnosticSession((byte) 0x0B, (byte) 0x0C,(byte)0x87)) == false)
		{
			nStatus = 130;		
			ExitService();	
			Log.v("FlashVIN","FLASH_ERROR_ENTERSESSION");
			return false;
		}
		
		byte [] byVinLoad=new byte[255];
		byte [] byIqaLoad=new byte[255];
		
		byte [] byVinBack=new byte[255];
		byte [] byIqaBack=new byte[255];
		
		for(int i=0; i<255; i++)
		{
			byVinLoad[i]=0;
			byIqaLoad[i]=0;
		}
		
		/*写VIN*/
		System.arraycopy(sVin.getBytes(), 0, byVinLoad, 0, sVin.length()); 
		if( (bService = WriteDataByLID(0x0240, byVinLoad, 17)) == false)
		{
			nStatus = 138;		
			ExitService();	
			Log.v("FlashVIN","FLASH_ERROR_WRITE");
			return false;
		}
		
		/*如果需要写IQA，就写IQA*/
		if(true == bVinChange)
		{
			System.arraycopy(sIqa.getBytes(), 0, byIqaLoad, 0, sIqa.length());
			if( (bService = WriteDataByLID(0x0241, byIqaLoad, 16)) == false)
			{
				nStatus = 138;		
				ExitService();		
				return false;
			}
		}
		
		if( (bService = ResetEcu()) == false)
		{
			nStatus = 137;		
			ExitService();		
			return false;
		}
		
		SystemClock.sleep(8000);
		
		//随便读一个数据过来确认一下
		VciInterger nRxLen = new VciInterger();

		if( (bService = ReadDataByLID(0x0240, byVinBack, nRxLen)) == false)
		{
			nStatus = 137;		
			ExitService();		
			return false;
		}
				
		if(true == bVinChange)
		{
			if( (bService = ReadDataByLID(0x0241, byIqaBack, nRxLen)) == false)
			{
				nStatus = 137;		
				ExitService();		
				return false;
			}
		}
		
		/*EXIT SERVICE LAYER*/
		ExitService();
		
		//比较是否一致，先比较VIN，再比较IQA
		for(int i=0; i<17; i++)
		{
			if(byVinBack[i] != byVinLoad[i])
			{
				return false;
			}
		}
		
		if(true == bVinChange)
		{
			for(int i=0; i<16; i++)
			{
				if(byIqaBack[i] != byIqaLoad[i])
				{
					return false;
				}
			}		
		}
		
		return true;
	}
	
	private boolean FlashEDC17CV54(boolean bVinChange, String sVin, boolean bIqaChange, String sIqa)
	{
		// Runs the regions in this order: write 0x80000000..0x80013FFF, write
		// 0x80080000..0x801BFFFF, erase only 0x801C0000..0x801FFFFF, write 0x80020000..0x8007FFFF,
		// then reset the ECU. Each written region is erased (0x31 0x02, polled with 0x33),
		// downloaded with FlashOneBlock, and checked against the byte sum computed here (0x31
		// 0x01, polled). A failing step sets its code, closes the link and stops.
		long lStartAddr = 0;
		long lEndAddr = 0;
		int nDataLen = 0;
		// nAllCnt is set to 0x1B4000, which equals the three download lengths 0x14000 + 0x140000 +
		// 0x60000, so FlashRatio reaches 100 once the last region is sent; nSendCnt restarts at 0.
		long lPreCs = 0;
		
		/*根据经验先定义段落发送包大小*/
		nAllCnt = 0x1B4000;
		
		/*目前是第一次累计进度*/
		nSendCnt = 0;
		
		/*正在访问ECU*/
		nStatus = 2;

		/*初始化诊断设备*/
		if( (bService = InitServcie()) == false)
		{
			nStatus = 128;
			return false;
		}
		
		/*判断ECU是否在线*/
		if( (bService = TesterPresent()) == false)
		{
			nStatus = 128;
			ExitService();
			return false;
		}
		
		Log.v("FlashEcuFlow","EnterDiagnosticSession");
		/*进入会话1，会话的安全等级是0x07，计算子是0x08*/
		if( (bService = EnterDiagnosticSession((byte) 0x07, (byte) 0x08,(byte)0x85)) == false)
		{
			nStatus = 130;		
			ExitService();		
			return false;
		}
		
		/*先开辟一块内存，用来做参数传递*/
		byte[] byLogData = new byte[(int)lHexSize];		
		
		/*正在访问ECU*/
		nStatus = 3;
		
		// byLogData is a 2 MiB staging buffer shared by every region: each region's slice of
		// pHexData is copied to its start before FlashOneBlock runs.
		Log.v("FlashEcuFlow", "Flash program one");
		{
			// Both addresses are inclusive. Request frames carry only the low 24 bits, so this
			// range goes out as 00 00 00 .. 01 3F FF.
			lStartAddr = 0x80000000L;
			lEndAddr = 0x80013FFFL;
		
			/*计算校验和*/
			lPreCs = 0;
			
			// Unsigned byte sum over the inclusive range, indexing pHexData by address minus
			// 0x80000000. RequestChecksum sends only its low 16 bits: if all 0x14000 bytes were
			// 0xFF, the sum would be 0x13EC000 and C0 00 would be sent.
			for(long i=lStartAddr; i<lEndAddr+1; i++)
			{
				lPreCs = lPreCs + (pHexData[(int) (i-lHexStartAdd)] & 0xff);
			}
			
			/*RequestErase*/
			if( (bService = RequestErase(lStartAddr, lEndAddr)) == false)
			{
				nStatus = 132;
				ExitService();		
				return false;
			}
			
			/*ResultCheckErase*/
			if( (bService = ResultErase()) == false)
			{
				nStatus = 133;
				ExitService();		
				return false;
			}
			
			/*把这块数据拷贝到发送Buffer*/
			nDataLen = 0x14000;
			// Offset 0 and length 0x14000 match the range above: 0x80013FFF - 0x80000000 + 1.
			System.arraycopy(pHexData, 0, byLogData, 0, nDataLen);
			// (int) of 0x80000000 is negative, but RequestDownload keeps only bits 0..23, so the
			// frame still carries 00 00 00.
			if( (bService = FlashOneBlock((int)lStartAddr, byLogData, nDataLen)) == false)
			{
				nStatus = 134;		
				ExitService();			
				return false;
			}
			
			if( (bService = RequestChecksum((int)lStartAddr, (int)lEndAddr, (int)lPreCs)) == false)
			{
				nStatus = 135;
				
				ExitService();			
				return false;
			}
			
			if( (bService = ResultChecksum()) == false)
			{
				nStatus = 136;
				ExitService();			
				return false;
			}
		}
		
		nStatus = 4;
		
		Log.v("FlashEcuFlow", "Flash program two");
		{
			lStartAddr = 0x80080000L;
			lEndAddr = 0x801BFFFFL;
			
			/*计算校验和*/
			lPreCs = 0;
			
			for(long i=lStartAddr; i<lEndAddr+1; i++)
			{
				lPreCs = lPreCs + (pHexData[(int) (i-lHexStartAdd)] & 0xff);
			}
			
			/*RequestErase*/
			if( (bService = RequestErase(lStartAddr, lEndAddr)) == false)
			{
				nStatus = 132;
				ExitService();		
				return false;
			}
			
			/*ResultCheckErase*/
			if( (bService = ResultErase()) == false)
			{
				nStatus = 133;
				ExitService();		
				return false;
			}
			
			/*把这块数据拷贝到发送Buffer*/
			nDataLen = 0x140000;
			// Offset 0x80000 is 0x80080000 - 0x80000000, and length 0x140000 is 0x801BFFFF -
			// 0x80080000 + 1.
			System.arraycopy(pHexData, 0x80000, byLogData, 0, nDataLen);
			if( (bService = FlashOneBlock((int)lStartAddr, byLogData, nDataLen)) == false)
			{
				nStatus = 134;		
				ExitService();	
				return false;
			}
			
			if( (bService = RequestChecksum((int)lStartAddr, (int)lEndAddr, (int)lPreCs)) == false)
			{
				nStatus = 135;
				ExitService();			
				return false;
			}
			
			if( (bService = ResultChecksum()) == false)
			{
				nStatus = 136;
				ExitService();			
				return false;
			}
		}

		nStatus = 5;
		
		Log.v("FlashEcuFlow", "Flash program three");
		{
			// This region is erased and its erase result polled only; no download or checksum
			// request follows, so nSendCnt does not advance during this stage.
			lStartAddr = 0x801C0000L;
			lEndAddr = 0x801FFFFFL;
			
			/*计算校验和*/
			lPreCs = 0;
			
			for(long i=lStartAddr; i<lEndAddr+1; i++)
			{
				lPreCs = lPreCs + (pHexData[(int) (i-lHexStartAdd)] & 0xff);
			}
			
			/*RequestErase*/
			if( (bService = RequestErase(lStartAddr, lEndAddr)) == false)
			{
				nStatus = 132;
				ExitService();		
				return false;
			}
			
			/*ResultCheckErase*/
			if( (bService = ResultErase()) == false)
			{
				nStatus = 133;
				ExitService();		
				return false;
			}	
		}
		
		nStatus = 6;
		
		Log.v("FlashEcuFlow", "Flash program four");
		{
			// This region lies between regions one and two and is written last, taking 0x60000
			// bytes from pHexData offset 0x20000.
			lStartAddr = 0x80020000L;
			lEndAddr = 0x8007FFFFL;
							
			/*计算校验和*/
			lPreCs = 0;
			
			for(long i=lStartAddr; i<lEndAddr+1; i++)
			{
				lPreCs = lPreCs + (pHexData[(int) (i-lHexStartAdd)] & 0xff);
			}
			
			/*RequestErase*/
			if( (bService = RequestErase(lStartAddr, lEndAddr)) == false)
			{
				nStatus = 132;
				ExitService();		
				return false;
			}
			
			/*ResultCheckErase*/
			if( (bService = ResultErase()) == false)
			{
				nStatus = 133;
				ExitService();		
				return false;
			}
			
			/*把这块数据拷贝到发送Buffer*/
			nDataLen = 0x60000;
			System.arraycopy(pHexData, 0x20000, byLogData, 0, nDataLen);
			
			if( (bService = FlashOneBlock((int)lStartAddr, byLogData, nDataLen)) == false)
			{
				nStatus = 134;		
				ExitService();		
				return false;
			}
			
			if( (bService = RequestChecksum((int)lStartAddr, (int)lEndAddr, (int)lPreCs)) == false)
			{
				nStatus = 135;
				ExitService();			
				return false;
			}
			
			if( (bService = ResultChecksum()) == false)
			{
				nStatus = 136;
				ExitService();			
				return false;
			}
		}
		
		// The reset ends the sequence; nStatus becomes 0 before the link is closed.
		if( (bService = ResetEcu()) == false)
		{
			nStatus = 137;		
			ExitService();		
			return false;
		}
		
		nStatus = 0;
		
		/*断开诊断设备*/
		ExitService();			
		return true;
	}
	
		/*写IQA*/
	public boolean flashIqa(String MIOA, String GIOA, String BIOA, String RIOA,String code, String vinCode)
	{
			/*初始化诊断设备*/
		if( (bService = InitServcie()) == false)
		{
			nStatus = 128;
			return false;
		}
		
		/*判断ECU是否在线*/
		if( (bService = TesterPresent()) == false)
		{
			// Unlike the other flows, a silent ECU is reported here as 129.
			nStatus = 129;
			ExitService();		
			return false;
		}
		
		/*进入会话1，会话的安全等级是0x0B，计算子是0x0C*/
		if( (bService = EnterDiagnosticSession((byte) 0x0B, (byte) 0x0C,(byte)0x87)) == false)
		{
			nStatus = 130;		
			ExitService();		
			return false;
		}
		
		// Each of the four 7-character codes becomes 8 bytes: M at offset 0, G at 8, B at 16 and R
		// at 24. Bytes 32..47 stay zero, and all 48 bytes are written to identifier 0x02F6. A code
		// that cannot be converted sets 140.
		byte [] byLoadBuf=new byte[48];
		byte [] byIqaBuf=new byte[8];
		
		for(int i=0; i<48; i++)
		{
			byLoadBuf[i] = 0;
		}
		
		for(int i=0; i<8; i++)
		{
			byIqaBuf[i] = 0;
		}
		
		/*M IQA*/
		if( (bService = IQAToRawValue(MIOA,  byIqaBuf)) == false)
		{
			nStatus = 140;		
			ExitService();		
			return false;
		}
		System.arraycopy(byIqaBuf, 0, byLoadBuf, 0, 8); 
		
		/*G IQA*/
		for(int i=0; i<8; i++)
		{
			byIqaBuf[i] = 0;
		}
		
		// The buffer was re-zeroed just above, but on success IQAToRawValue writes all 8 bytes
		// anyway.
		if( (bService = IQAToRawValue(GIOA,  byIqaBuf)) == false)
		{
			nStatus = 140;		
			ExitService();		
			return false;
		}
		System.arraycopy(byIqaBuf, 0, byLoadBuf, 8, 8); 
		
		/*B IQA*/
		for(int i=0; i<8; i++)
		{
			byIqaBuf[i] = 0;
		}
		
		if( (bService = IQAToRawValue(BIOA,  byIqaBuf)) == false)
		{
			nStatus = 140;		
			ExitService();		
			return false;
		}
		System.arraycopy(byIqaBuf, 0, byLoadBuf, 16, 8); 
		
		/*R IQA*/
		for(int i=0; i<8; i++)
		{
			byIqaBuf[i] = 0;
		}
		
		if( (bService = IQAToRawValue(RIOA,  byIqaBuf)) == false)
		{
			nStatus = 140;		
			ExitService();		
			return false;
		}
		System.arraycopy(byIqaBuf, 0, byLoadBuf, 24, 8); 
		
		/*写IQA*/
		if( (bService = WriteDataByLID(0x02F6, byLoadBuf, byLoadBuf.length)) == false)
		{
			nStatus = 138;		
			ExitService();		
			return false;
		}
				
		/*断开诊断设备*/
		ExitService();			
		return true;
	}

	// 这个函数初始化IQA字符对照表
	private void InitIQATable()
	{

		// Thirty-two symbols, one for each 5-bit value: the letters A to Z without J and Q take
		// 0x00..0x17, and the digits 1 to 8 take 0x18..0x1F. Lower-case letters, 0, 9, J and Q
		// have no entry.
		IQAMap.put("A", 0x00);
		IQAMap.put("B", 0x01);
		IQAMap.put("C", 0x02);
		IQAMap.put("D", 0x03);
		IQAMap.put("E", 0x04);
		IQAMap.put("F", 0x05);
		IQAMap.put("G", 0x06);
		IQAMap.put("H", 0x07);
		IQAMap.put("I", 0x08);
		IQAMap.put("K", 0x09);
		IQAMap.put("L", 0x0A);
		IQAMap.put("M", 0x0B);
		IQAMap.put("N", 0x0C);
		IQAMap.put("O", 0x0D);
		IQAMap.put("P", 0x0E);
		IQAMap.put("R", 0x0F);
		IQAMap.put("S", 0x10);
		IQAMap.put("T", 0x11);
		IQAMap.put("U", 0x12);
		IQAMap.put("V", 0x13);
		IQAMap.put("W", 0x14);
		IQAMap.put("X", 0x15);
		IQAMap.put("Y", 0x16);
		IQAMap.put("Z", 0x17);
		IQAMap.put("1", 0x18);
		IQAMap.put("2", 0x19);
		IQAMap.put("3", 0x1A);
		IQAMap.put("4", 0x1B);
		IQAMap.put("5", 0x1C);
		IQAMap.put("6", 0x1D);
		IQAMap.put("7", 0x1E);
		IQAMap.put("8", 0x1F);
		
	}
	
	private boolean IQAToRawValue(String sIOA, byte[] byIOA)
	{
		// Packs 5 bits per character, most significant first. Characters 0..5 fill bits 31..2 of
		// the first 32-bit word, and character 6 fills bits 31..27 of the second; all other bits
		// are zero. Example: "BAAAAAA" gives 08 00 00 00 00 00 00 00, and "AAAAAAB" gives 00 00 00
		// 00 08 00 00 00. A length other than 7, or an unmapped character, returns false with
		// byIOA unchanged.
		int nIOACount = 0;
		int nIOAPos = 0;
		long lIOAValue = 0;
		long lIOAValue1 = 0;
		Integer nIOAIndex = 0;
		String sTep = "";
		
		/*先初始化IOA与DATA对照表*/
		InitIQATable();
		
		nIOACount = sIOA.length();
		if(7 == nIOACount)
		{
			while(nIOAPos < 7)
			{
				//先取IQA的一位并计算该位的值
				sTep = sIOA.substring(nIOAPos, nIOAPos + 1);
				// An unmapped character ends the conversion. Clearing the map on this and every
				// other return path leaves it empty between calls.
				if((nIOAIndex = IQAMap.get(sTep)) == null)
				{
					IQAMap.clear();
					return false;
				}
				
				if(0 == nIOAPos)
				{
					// The shifts use int arithmetic, so a value of 16 or more shifted by 27 sets
					// bit 31 and turns negative before widening: "8" (0x1F) gives 0xF8000000,
					// sign-extended. The byte split below keeps only bits 0..31, so the output is
					// the same.
					lIOAValue = (nIOAIndex & 0x1F) << 27;
				}
				else if(1 == nIOAPos)
				{
					lIOAValue = lIOAValue + ((nIOAIndex & 0x1F) << 22);
				}	
				else if(2 == nIOAPos)
				{
					lIOAValue = lIOAValue + ((nIOAIndex & 0x1F) << 17);
				}	
				else if(3 == nIOAPos)
				{
					lIOAValue = lIOAValue + ((nIOAIndex & 0x1F) << 12);
				}
				else if(4 == nIOAPos)
				{
					lIOAValue = lIOAValue + ((nIOAIndex & 0x1F) << 7);
				}
				else if(5 == nIOAPos)
				{
					lIOAValue = lIOAValue + ((nIOAIndex & 0x1F) << 2);
				}
				else if(6 == nIOAPos)
				{
					lIOAValue1 = lIOAValue1 + ((nIOAIndex & 0x1F) << 27);
				}
				
				nIOAPos++;
			}
			
			// Big-endian split of each word. The int mask 0xFF000000 widens to 0xFFFFFFFFFF000000,
			// but each (byte) cast keeps just the 8 bits shifted down, giving bits 31..24, 23..16,
			// 15..8 and 7..0.
			byIOA[0] = (byte)((lIOAValue & 0xFF000000) >> 24);
			byIOA[1] = (byte)((lIOAValue & 0x00FF0000) >> 16);
			byIOA[2] = (byte)((lIOAValue & 0x0000FF00) >> 8);
			byIOA[3] = (byte)(lIOAValue & 0x000000FF);
			
			byIOA[4] = (byte)((lIOAValue1 & 0xFF000000) >> 24);
			byIOA[5] = (byte)((lIOAValue1 & 0x00FF0000) >> 16);
			byIOA[6] = (byte)((lIOAValue1 & 0x0000FF00) >> 8);
			byIOA[7] = (byte)(lIOAValue1 & 0x000000FF);

		}
		else
		{
			IQAMap.clear();
			return false;
		}
		
		IQAMap.clear();		
		return true;
	}
	
	// 这个函数初始化诊断设备
	private boolean InitServcie()
	{		
		// Builds a new VciDiagProtocolService over the shared VciComServiceObj.gVciComSer,
		// replacing any earlier diagService. It then needs four calls to return 0 in turn:
		// StopKwpService, working mode 2, StartKwpService with the fixed IDs and timing values,
		// and OpenCANBus. Only then are ucIndex and bComInit set. A failed bus open stops the KWP
		// service again.
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		if(diagService.StopKwpService() == 0)
        {
        	if(diagService.SetWorkingMode((byte)2) == 0)
            {
        		if(diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin,ucBSMax) == 0)
                {
        			canConfig.baud_0 = (short)0x83E8;
        			canConfig.bt_0 = (byte)0x00;
            	
        			if(diagService.OpenCANBus(canConfig) == 0)  
                    {
        				// The index reported by StartKwpService addresses every later send and
        				// receive that uses ucIndex.
        				ucIndex = (byte)vciIntIndex.getData();
        				bComInit = true;
    		        	return true;
                    } 
                    else
                    {
                    	Log.v("InitService","OpenCAnBus Error.");
                    	diagService.StopKwpService();
                    	return false;
                    }       		
                } 
                else
                {
                	Log.v("InitService","StartKwpService Error.");
                	return false;
                }
            }
            else
            {
            	Log.v("InitService","SetWorkingMode Error.");
            	return false;
            }
        }
        else
        {
        	Log.v("InitService","StopKwpService Error.");
        	return false;
        }
	}
	
	// 这个函数断开诊断设备
	@Override
	public boolean ExitService()
	{
		// Closes the bus and stops the KWP service when an interface object exists. It always
		// clears bComInit, so the request methods refuse to send until InitServcie runs again, and
		// it reports true regardless of what the close calls return.
		if(diagService != null)
		{
			diagService.CloseCANBus();
			diagService.StopKwpService();		
		}
			
		bComInit = false;
		return true;
	}

	private boolean TesterPresent()
	{
		// Sends the one-byte request 0x3E and expects 0x7E back. Throughout these methods, a
		// positive reply is the request's service byte plus 0x40, and any other reply counts as
		// failure. EnterDiagnosticSession also calls this between retries and ignores its result.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = (byte) 0x3E;

		nSLen =1;
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
			{
				if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
				{
					return true;				
				}
				else
				{
					Log.v("TesterPresent","Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("TesterPresent","GetCanDiagData Error.");	
				return false;
			}
		}
		else
		{
			Log.v("TesterPresent","SendCanDiagData Error.");	
			return false;
		}
	}	
	// 这个函数请求种子
	private boolean RequestSeed(byte byLid, byte[] bySeed)
	{
		// Security access 0x27 at level byLid. On the 0x67 positive reply, reply bytes 1..5 are
		// copied into the 5-byte bySeed.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x27;
		ucTxData[1] = byLid;
		nSLen =2;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
			{
				if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
				{
					bySeed[0]= ucRxData[1];
					bySeed[1]= ucRxData[2];
					bySeed[2]= ucRxData[3];
					bySeed[3]= ucRxData[4];
					bySeed[4]= ucRxData[5];
				}
				else
				{
					Log.v("RequestSeed","Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("RequestSeed","GetCanDiagData Error.");	
				return false;
			}
		}
		else
		{
			Log.v("RequestSeed","SendCanDiagData Error.");	
			return false;
		}
		
		return true;
	}	

	// 这个函数种子到有效钥匙的转换
	static public boolean Seed2Key(byte[] bySeed, byte[] byKey)
	{
		// Formats the 5 seed bytes as space-separated upper-case hex, passes that string to the
		// native SeedToKey, and copies the first 4 bytes of the result into byKey. Formatter
		// prints a negative byte as two unsigned digits, so -0x05 appears as FB. It returns true
		// on every call; byKey must hold 4 bytes.
		String sSeed = "";
		byte[] byRawKey = null;
		
		sSeed = String.format("%02X %02X %02X %02X %02X", bySeed[0], bySeed[1], bySeed[2], bySeed[3], bySeed[4]);
		byRawKey = SeedToKey(sSeed);
		System.arraycopy(byRawKey, 0, byKey, 0, 4);
		
		Log.v("StringKey",String.format("%02X%02X%02X%02X",byKey[0],byKey[1],byKey[2],byKey[3]));
		return true;
	}
	
	// 这个函数发送钥匙
	private boolean SendKey(byte byLid, byte[] byKey)
	{
		// Security access 0x27 at level byLid followed by the 4 key bytes. Only 0x67 counts as
		// success; a negative reply fails at once, and any retry happens in
		// EnterDiagnosticSession.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x27;
		ucTxData[1] = byLid;
		ucTxData[2] = byKey[0];
		ucTxData[3] = byKey[1];
		ucTxData[4] = byKey[2];
		ucTxData[5] = byKey[3];
		nSLen =6;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
			{
				if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
				{
					return true;
				}
				else
				{
					Log.v("SendKey","Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("SendKey","GetCanDiagData Error.");	
				return false;
			}
		}
		else
		{
			Log.v("SendKey","SendCanDiagData Error.");	
			return false;
		}	
	}
	
	// 这个函数开始诊断会话
	private boolean StartSession(byte bySession)
	{
		// Session request 0x10 with bySession. A negative reply (0x7F) whose code at index 2 is
		// 0x78, response pending, causes a 200 ms wait and another read without resending. The
		// loop ends only on a positive reply, another negative code or a read error.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x10;
		ucTxData[1] = bySession;
		nSLen = 2;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			while(true)
			{	
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(0x78 == ucRxData[2])
						{
							SystemClock.sleep(200);	
						}	
						else
						{
							Log.v("StartSession","Unknow response.");	
							return false;
						}
					}
					else
					{
						Log.v("StartSession","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("StartSession","GetCanDiagData Error.");	
					return false;
				}
			}
		}
		else
		{
			Log.v("StartSession","SendCanDiagData Error.");	
			return false;
		}	
	}
	
	// 这个函数请求擦除
	private boolean RequestErase(long lStartAddr, long lEndAddr)
	{
		// Erase routine 0x31 0x02 with 3-byte start and end addresses taken from the low 24 bits,
		// so 0x80080000..0x801BFFFF goes out as 08 00 00 1B FF FF. Pending replies are waited out
		// as in StartSession, and ResultErase then checks for completion.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x31;			// EraseCmd
		ucTxData[1] = 0x02;			// EraseType;
	
		ucTxData[2] = (byte) ((lStartAddr & 0x00FF0000) >> 16);
		ucTxData[3] = (byte) ((lStartAddr & 0x0000FF00) >> 8);
		ucTxData[4] = (byte) (lStartAddr & 0x000000FF);
		
		ucTxData[5] = (byte) ((lEndAddr & 0x00FF0000) >> 16);
		ucTxData[6] = (byte) ((lEndAddr & 0x0000FF00) >> 8);
		ucTxData[7] = (byte) (lEndAddr & 0x000000FF);
		
		nSLen = 8;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			while(true)
			{	
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(0x78 == ucRxData[2])
						{
							SystemClock.sleep(200);	
						}	
						else
						{
							Log.v("RequestErase","Unknow response.");	
							return false;
						}
					}					
					else
					{
						Log.v("RequestErase","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("RequestErase","GetCanDiagData Error.");	
					return false;
				}
			}
		}
		else
		{
			Log.v("RequestErase","SendCanDiagData Error.");	
			return false;
		}	
	}
	
	// 这个函数查询擦除结果
	private boolean ResultErase()
	{
		// Polls routine results with 0x33 0x02, resending the request on each pass, until a
		// positive reply arrives. It waits 200 ms only on a negative reply whose code is -0x05
		// (0xFB unsigned); any other negative code fails.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		while(true)
		{
			ucTxData[0] = 0x33;			// EraseCmd
			ucTxData[1] = 0x02;			// EraseType;
			nSLen=2;

			if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
			{
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(-0x05 == ucRxData[2])
						{
							SystemClock.sleep(200);	
						}	
						else
						{
							Log.v("ResultErase","Unknow response.");	
							return false;
						}
					}					
					else
					{
						Log.v("ResultErase","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("ResultErase","GetCanDiagData Error.");	
					return false;
				}
			}
			else
			{
				Log.v("ResultErase","SendCanDiagData Error.");	
				return false;
			}
		}
	}
	
	// 这个函数开始下载
	private boolean RequestDownload(int nStartAddr, int nTotalSize, VciInterger nBlockSize)
	{
		// Request 0x34 with a 3-byte address, a zero format byte and a 3-byte length. The byte
		// after the 0x74 positive reply is returned in nBlockSize, which FlashOneBlock splits as
		// one service byte plus nBlockSize-1 data bytes per frame.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}

		ucTxData[0] = 0x34;			
		
		ucTxData[1] = (byte)((nStartAddr & 0x00FF0000) >> 16);
		ucTxData[2] = (byte)((nStartAddr & 0x0000FF00) >> 8);
		ucTxData[3] = (byte)(nStartAddr & 0x000000FF);
		
		ucTxData[4] = (byte)0;
		
		ucTxData[5] = (byte)((nTotalSize & 0x00FF0000) >> 16); 
		ucTxData[6] = (byte)((nTotalSize & 0x0000FF00) >> 8); 
		ucTxData[7] = (byte)(nTotalSize & 0x000000FF);
		
		nSLen = 8;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
			{
				if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
				{
					nBlockSize.setData(ucRxData[1] & 0xff);
				}
				else
				{
					Log.v("RequestDownload","Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("RequestDownload","GetCanDiagData Error.");	
				return false;
			}
		}
		else
		{
			Log.v("RequestDownload","SendCanDiagData Error.");	
			return false;
		}	
		
		return true;
	}	
	
	// 这个函数开始传输数据
	private boolean TransferData(byte[] byDataBlock, int nLen)
	{
		// The frame is 0x36 followed by nLen data bytes. nLen must be at most 259 to fit ucTxData,
		// and FlashOneBlock never passes more than 254. There is no pending-reply handling here;
		// only 0x76 counts as success.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x36;
		System.arraycopy(byDataBlock, 0, ucTxData, 1, nLen);

		nSLen = 1+nLen;
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
			{
				if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
				{
					return true;	
				}
				else
				{
					Log.v("TransferData","Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("TransferData","GetCanDiagData Error.");	
				return false;
			}
		}
		else
		{
			Log.v("TransferData","SendCanDiagData Error.");	
			return false;
		}
	}
	
	// 这个函数请求退出数据传输
	private boolean ExitTransfer()
	{
		// Transfer exit 0x37 is sent after a block's last TransferData, before the caller starts
		// the checksum routine.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x37;
		nSLen = 1;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
			{
				if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
				{
					return true;	
				}
				else
				{
					Log.v("ExitTransfer","Unknow response.");	
					return false;
				}
			}
			else
			{
				Log.v("ExitTransfer","GetCanDiagData Error.");	
				return false;
			}
		}
		else
		{
			Log.v("ExitTransfer","SendCanDiagData Error.");	
			return false;
		}	
	}
	
	// 这个函数开始计算校验和
	private boolean RequestChecksum(int nStartAddr, int nEndAddr, int nSum)
	{
		// Checksum routine 0x31 0x01 with 24-bit start and end addresses and the low 16 bits of
		// nSum, so a sum of 0x13EC000 is sent as C0 00. Pending replies are waited out, and
		// ResultChecksum fetches the outcome.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x31;			// CheckSum
		ucTxData[1] = 0x01;
	
		ucTxData[2] = (byte) ((nStartAddr & 0x00FF0000) >> 16);
		ucTxData[3] = (byte) ((nStartAddr & 0x0000FF00) >> 8);
		ucTxData[4] = (byte) (nStartAddr & 0x000000FF);
		
		ucTxData[5] = (byte) ((nEndAddr & 0x00FF0000) >> 16);
		ucTxData[6] = (byte) ((nEndAddr & 0x0000FF00) >> 8);
		ucTxData[7] = (byte) (nEndAddr & 0x000000FF);
		
		ucTxData[8] = (byte) ((nSum & 0x0000FF00) >> 8);
		ucTxData[9] = (byte) (nSum & 0x000000FF);
		
		nSLen = 10;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			while(true)
			{	
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(0x78 == ucRxData[2])
						{
							SystemClock.sleep(200);	
						}
						else
						{
							Log.v("RequestChecksum","Unknow response.");	
							return false;
						}
					}
					else
					{
						Log.v("RequestChecksum","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("RequestChecksum","GetCanDiagData Error.");	
					return false;
				}
			}
		}
		else
		{
			Log.v("RequestChecksum","SendCanDiagData Error.");	
			return false;
		}
		
	}
	
		// 这个函数查询校验和结果
	private boolean ResultChecksum()
	{
		// Polls 0x33 0x01, resending on each pass, and waits 200 ms while the ECU answers
		// negatively with code 0x23. A 0x73 reply returns true, and any other negative code
		// returns false.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		while(true)
		{
			ucTxData[0] = 0x33;			// CheckSum
			ucTxData[1] = 0x01;
			nSLen=2;

			if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
			{
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(0x23 == ucRxData[2])
						{
							SystemClock.sleep(200);	
						}	
						else
						{
							Log.v("ResultChecksum","Unknow response.");	
							return false;
						}
					}	
					else
					{
						Log.v("ResultChecksum","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("ResultChecksum","GetCanDiagData Error.");	
					return false;
				}
			}
			else
			{
				Log.v("ResultChecksum","SendCanDiagData Error.");	
				return false;
			}
		}
	}
	
	// 这个函数重启ECU
	private boolean ResetEcu()
	{
		// ECU reset 0x11 0x01; pending replies (0x78) are waited out in 100 ms steps until the
		// positive 0x51 arrives.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		ucTxData[0] = 0x11;
		ucTxData[1] = 0x01;
		nSLen = 2;
		
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			while(true)
			{	
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(0x78 == ucRxData[2])
						{
							SystemClock.sleep(100);	
						}
						else
						{
							Log.v("ResetEcu","Unknow response.");	
							return false;
						}
					}	
					else
					{
						Log.v("ResetEcu","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("TesterPresent","GetCanDiagData Error.");	
					return false;
				}
			}
		}
		else
		{
			Log.v("ResetEcu","SendCanDiagData Error.");	
			return false;
		}
	}
	
	// 这个函数按LID写数据
	private boolean WriteDataByLID(int nLderType, byte[] byIDValue, int nValueLen)
	{
		// Write 0x3B with a big-endian 16-bit identifier and nValueLen bytes from byIDValue;
		// identifier 0x02F6 with 48 bytes, for example, gives a 51-byte frame 3B 02 F6 ....
		// nValueLen must not exceed 257. Pending replies are waited out in 200 ms steps.
		VciInterger nRxLen = new VciInterger();
		
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");			
			return false;
		}
		
		ucTxData[0] = 0x3B;
		ucTxData[1] = (byte) (((nLderType & 0xff00) >> 8)&0xFF);
		ucTxData[2] = (byte) (nLderType & 0x00ff);
		
		System.arraycopy(byIDValue, 0, ucTxData, 3, nValueLen);
		
		nSLen = 3 + nValueLen;
		if(diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) == 0)
		{
			while(true)
			{	
				if(diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,nRxLen,5000) == 0)
				{
					if(ucRxData[0] == ((byte)(ucTxData[0] + 0x40)))
					{
						return true;	
					}
					else if(0x7F == ucRxData[0])
					{
						if(0x78 == ucRxData[2])
						{
							SystemClock.sleep(200);	
						}
						else
						{
							Log.v("WriteDataByLID","Unknow response.");	
							return false;
						}
					}
					else
					{
						Log.v("WriteDataByLID","Unknow response.");	
						return false;
					}
				}
				else
				{
					Log.v("WriteDataByLID","GetCanDiagData Error.");	
					return false;
				}
			}
		}
		else
		{
			Log.v("WriteDataByLID","SendCanDiagData Error.");	
			return false;
		}
	}
	// 这个函数通过安全访问进入诊断会话，最多重试8次
	private boolean EnterDiagnosticSession(byte byStCmd, byte bySdCmd, byte byMode)
	{
		// Requests a seed at level byStCmd, derives the key, sends it at level bySdCmd, then
		// starts session byMode. A failure at any of these steps counts one attempt, sends a
		// tester-present, waits 2 s and restarts from the seed request. Two failed seeds and then
		// full success leave ucCnt at 2 and return true; an eighth failure leaves 8 and returns
		// false.
		byte[] bySeedData;
		byte[] byKeyData;
		byte ucCnt = 0;

		
		bySeedData = new byte [5];
		byKeyData  = new byte [4];
		if(!bComInit)
		{
			Log.v("ComInit","Com uninit error.");	
			return false;
		}
		
		/*请求种子有失败的可能，我在这里做从新请求种子的机制*/
		ucCnt = 0;
		while (true)
		{
			bService = RequestSeed(byStCmd, bySeedData);
			if(bService == false)
			{
				ucCnt++;
				TesterPresent();
				SystemClock.sleep(2000);
				if(ucCnt >= 8)
				{
					break;	
				}
			}
			else
			{
				/*得到有效的种子以后，请求钥匙*/
				Seed2Key(bySeedData, byKeyData);
				bService = SendKey(bySdCmd, byKeyData);
				if(bService == false)
				{
					ucCnt++;
					TesterPresent();
					SystemClock.sleep(2000);
					if(ucCnt >= 8)
					{
						break;	
					}
				}
				else
				{
					/*得到正确钥匙然后跳出*/
					bService = StartSession(byMode);
					if(bService == false)
					{
						ucCnt++;
						TesterPresent();
						SystemClock.sleep(2000);
						if(ucCnt >= 8)
						{
							break;	
						}
					}
					else
					{
						/*会话成功后退出循环*/
						break;
					}					
				}
			}
		}
		
		if(ucCnt < 8)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	// 这个函数的功能就算更新一段数据
	private boolean FlashOneBlock(int nStartAddr, byte[] byTotalBlock, int nTotalSize)
	{
		// Downloads nTotalSize bytes from the start of byTotalBlock to nStartAddr:
		// RequestDownload, then data frames, then ExitTransfer. nSendCnt grows by each frame's
		// length, and that growth is what FlashRatio reports.
		byte[] byDataBlock;
		VciInterger nBlockSize = new VciInterger();
		int nTx = 0;
		int nDataLen = 0;
		int nSendIndex = 0;
		
		if(!bComInit)
		{
			Log.d("ComInit","Com uninit error.");	
			return false;
		}
		
		byDataBlock = new byte[260]; 
		if( (bService = RequestDownload(nStartAddr, nTotalSize, nBlockSize)) == false)
		{
			return false;
		}
		
		// The frame count is ceil(nTotalSize / (nBlockSize - 1)). With 81920 bytes and nBlockSize
		// 255, chunks hold 254 bytes and (81920 + 253) / 254 = 323 frames, the last carrying 132
		// bytes. Precondition: nBlockSize is at least 2, so the divisor is positive.
		nTx = (nTotalSize + nBlockSize.getData() - 2) / (nBlockSize.getData() - 1);
		while(nTx > 0)
		{
			if(nTotalSize > (nBlockSize.getData() - 1))
			{
				nDataLen = nBlockSize.getData() - 1;
			}
			else
			{
				nDataLen = nTotalSize;
			}
			
			// nTotalSize now counts the bytes still to send, while the source offset is nSendIndex
			// whole chunks in; the final short chunk is the remainder.
			System.arraycopy(byTotalBlock, 0+ (nSendIndex * (nBlockSize.getData() - 1)), byDataBlock, 0, nDataLen);
		
			if( (bService = TransferData(byDataBlock, nDataLen)) == false)
			{
				return false;
			}
			
			nSendIndex++;
			nTx--;
			nTotalSize-= nDataLen;
			nSendCnt+= nDataLen;
		}
		
		if( (bService = ExitTransfer()) == false)
		{
			return false;
		}

		return true;
	}
}
