/*
 * Reprograms an engine ECU over CAN through the VCI diagnostic service, and writes IQA codes,
 * engine number, VIN and CAL ID to it. FlashEcu first parses an S-record firmware file into a 1.5
 * MB image prefilled with 0xFF, sorts its records into three address regions, sums a 32-bit
 * checksum for each region and rebuilds a check header at 0x20000. FlashECR then opens the bus,
 * runs session, seed/key and reset steps, erases, downloads each region in 192-byte transfers,
 * verifies each region's checksum, writes the header and resets. Every request shares the
 * ucTxData/ucRxData buffers and refuses to run unless bComInit is set, so InitService must come
 * first and ExitService last, and calls must not overlap; nStatus keeps the last result code.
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

public class FlashECR implements EcuFlash
{
	//变量定义
	private  static final int EUREKA_REG_SIZE = 192;
	private static final int	nHexStartAdd = 0;
    /**
     * Image size 0x180000, so it covers addresses 0 to 0x17FFFF; a record beyond that makes the
     * copy in LoadHexFile throw, which is caught as a format error.
     */
    private static final int	nHexSize = 1572864;
    private VciDiagProtocolService diagService = null;
	/**
	 * Whole firmware image indexed by target address; bytes no record writes stay 0xFF, which the
	 * sector scans in FlashECR read as empty.
	 */
	private byte pHexData[]			= null;
	/**
	 * Region 1 (addresses below 0x80000): first and last byte address and additive checksum, set
	 * by LoadHexFile and used by FlashECR.
	 */
	private int	nOneStartAdd		= 0;
	private int	nOneEndAdd			= 0;
	private long lOneCS				= 0;
	/**
	 * Region 2 (0x80000 up to 0xFFFFF), same layout as region 1.
	 */
	private int	nTwoStartAdd		= 0;
	private int	nTwoEndAdd			= 0;
	private long  lTwoCS            = 0;
	/**
	 * Region 3 (0x100000 up to 0x17FFFF), same layout as region 1.
	 */
	private int	nThreeStartAdd		= 0;
	private int	nThreeEndAdd		= 0;
	private long lThreeCS			= 0;
	/**
	 * Set when at least one record fell into region 1, 2 or 3 respectively.
	 */
	private boolean	bC0				= false;
	private boolean	bC1				= false;
	private boolean	bC2				= false;
	private byte ucChan         = 0;
	private byte ucIndex           = 0;
	/**
	 * Filled by StartKwpService and copied to ucIndex, which every send and receive call passes
	 * back.
	 */
	private VciInterger vciIntIndex = new VciInterger();
	/**
	 * Passed unchanged to StartKwpService when the service opens.
	 */
	private byte ucSTMin           = 20;
	private byte ucBSMax           = 0;
	/**
	 * Default response and request ids; the constructor changes both only for "ecrqcp48".
	 */
	private int nRxID        = 0x58DAFA01;
	private int nTxID        = 0x58DA01FA;
	
	private CanLineConfig canConfig = new CanLineConfig();

	
	/**
	 * Result of the most recent step, overwritten by nearly every method.
	 */
	private boolean bService      = true;
	/**
	 * Bytes confirmed by TransferData and bytes planned for the whole flash; FlashRatio divides
	 * the first by the second.
	 */
	private int  nSendCnt       = 0;
	private int  nAllCnt			  = 0;
	/**
	 * Set by InitService, cleared by ExitService; each request returns false while it is clear.
	 */
	private boolean bComInit      = false;
	/**
	 * 260 bytes bound every request: a transfer uses 193 (0x36 plus 192 data bytes) and a write by
	 * identifier allows at most 257 data bytes.
	 */
	private byte[] ucTxData       = new byte[260];
	private byte[] ucRxData       = new byte[260];
	private int nSLen             = 0;
	/**
	 * 0 on success; 0x80 service init, 0x82 session or security access, 0x84 routine or erase,
	 * 0x86 download, 0x87 checksum, 0x89 reset, 0x8A write, 0x8C bad IQA code. Starts at 1.
	 */
	public int	nStatus           =1;
	// "ecr", "ecr24ht4" or "ecrqcp48": picks the CAN ids and the VIN identifier of that ECU.
	private String ecuType = "ecr";
	/**
	 * Filled by InitIQATable at each GetIQAValue call and cleared before that call returns.
	 */
	private Map<String, Integer> IQAMap = new HashMap<String, Integer>();

	public FlashECR()
	{
	}

	/**
	 * Any type other than "ecrqcp48" keeps the default CAN ids.
	 */
	public FlashECR(String ecuType)
	{
		this.ecuType = ecuType;
		// The QC P48 ECR answers on 0x18DAF100 to requests on 0x18DA00F1 (EcuEurekaQCECRP48T4).
		if ("ecrqcp48".equals(ecuType))
		{
			nRxID = 0x58DAF100;
			nTxID = 0x58DA00F1;
		}
	}
	
	/**
	 * Integer percent of flash progress; for example 384 bytes sent of 1536 planned gives
	 * 100*384/1536 = 25. Returns 0 before FlashECR has set nAllCnt.
	 */
	public int FlashRatio()
	{
		if (0 == nAllCnt )
			return 0;
		return(100*nSendCnt/nAllCnt);		
	}

	/**
	 * Returns 0 on success, 0x8F when the file cannot be loaded or parsed, otherwise the nStatus
	 * code set by the failing step.
	 */
	public int FlashEcu(String strFileFirmware,
								  boolean bFCAN, String strFileBoot, 
								  boolean bBCAN, String strFileConfig)
	{
        //装载HEX文件
        Log.v("FlashEcu", "Start load hex file.");
        bService = LoadHexFile(strFileFirmware);
        if(!bService)
        {
        	return 0x8F;
        }
        // The boot, CAN and config arguments are passed on to FlashECR.
        bService = FlashECR(bFCAN, strFileBoot, bBCAN ,strFileConfig);
        if(!bService)
        {
        	return nStatus;
        }
        Log.v("FlashEcu", "Flash OK.");
		return 0;
	}

	public int FlashConditionDetect() {
		return 0;
	}

	
	public void ExitVci()
	{
		if(diagService==null)
        {
           
            return;
        }

    }

	

	/**
	 * Parses the file and prepares all region data; returns false on a missing file, I/O error,
	 * bad line checksum, unknown record type or malformed line.
	 */
	private boolean LoadHexFile(String strFile)
	{
		int i = 0;
		// A fresh image on every call, filled with 0xFF so gaps read as erased flash.
		this.pHexData = new byte[nHexSize];
		for(i=0; i<nHexSize; i++)
		{
			this.pHexData[i] = (byte)0xFF;
		}
		
		// Resets all region state so nothing carries over from an earlier load.
		nOneStartAdd = 0; nOneEndAdd = 0; lOneCS = 0; bC0 = false;
		nTwoStartAdd = 0; nTwoEndAdd = 0; lTwoCS = 0; bC1 = false;
		nThreeStartAdd = 0; nThreeEndAdd = 0; lThreeCS = 0; bC2 = false;
		InputStream in = null;

		File f = new File(strFile);
		if(!f.isDirectory())
		{
			try {
				in = new FileInputStream(f);
				Log.v("LoadHexFile", "File instream");
				InputStreamReader isr = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(isr);
				String szLine = ""; //存放读入的每行数据　
				while((szLine = br.readLine()) != null)
				{
					// The digit after the leading 'S' is the record type: 0 header (skipped), 3
					// data with a 4-byte address, 7 end of file; any other type aborts.
					int nType = Integer.parseInt(szLine.substring(1,2), 16);
					if(0 == nType)
					{
						continue;
					}
					else if(3 == nType)
					{	
						int nCS=0x00;
						byte[] pData = new byte[32];
						int nData = 0;
						// The count byte covers the 4 address bytes, the data and the checksum
						// byte, so each record carries nSize-5 data bytes; more than 32 overflows
						// pData and is caught as a format error.
						int nSize = Integer.parseInt(szLine.substring(2,4), 16);
						int nAdd = Integer.parseInt(szLine.substring(4,12), 16);
						nCS += ((nSize)&0xFF);
						nCS += ((nAdd&0xFF000000)>>24);
						nCS += ((nAdd&0x00FF0000)>>16);
						nCS += ((nAdd&0x0000FF00)>>8);
						nCS += (nAdd&0x000000FF);
						for(int j=0; j<(nSize-5); j++)
						{
							pData[j] = (byte)Integer.parseInt(szLine.substring(12+j*2,14+j*2), 16);
							nCS += pData[j]&0xFF;
						}
						int nFileCS = Integer.parseInt(szLine.substring(szLine.length()-2),16);						
						// S-record rule: the low byte of count+address+data sums plus the file
						// checksum must be 0xFF. Example: count 0x05, address 0, no data gives sum
						// 0x05, so the line must end in FA.
						if(0xFF != ((nCS&0x000000FF)+nFileCS))
						{
							Log.v("LoadHexFile", "This line CS is error:"+szLine);
							return false;
						}
						System.arraycopy(pData,0,pHexData,nAdd+nData,(nSize-5));
						// Region start is taken from the first record in range and the end from
						// the last one read, so the range is correct only if records come in
						// ascending address order.
						if(nAdd < 0x80000)
						{
							if(0 == nOneStartAdd)
							{
								nOneStartAdd = nAdd;	
							}
							nOneEndAdd = nAdd+(nSize-5)-1;	
							bC0	=true;
						}					
						if(nAdd >= 0x80000 && nAdd < 0x100000)
						{
							if(0 == nTwoStartAdd)
							{
								nTwoStartAdd = nAdd;	
							}
							nTwoEndAdd = nAdd+(nSize-5)-1;
							bC1 = true;
						}
						if(nAdd >= 0x100000 && nAdd < 0x180000)
						{
							if(0 == nThreeStartAdd)
							{
								nThreeStartAdd = nAdd;
							}
							nThreeEndAdd = nAdd+(nSize-5)-1;
							bC2 = true;
						}
					}
					else if(7 == nType)
					{
						// The S7 end record stops parsing; any lines after it are never read.
						break;
					}
					else
					{
						Log.v("LoadHexFile", "Unknow type:"+szLine);
						return false;
					}
				}
				br.close();
				isr.close();
				in.close(); 
			}
			catch (FileNotFoundException e) 
			{
				Log.v("LoadHexFile", "The File doesn't not exist.");
				return false;
			}
			catch (IOException e) 
			{
				Log.v("LoadHexFile", e.getMessage());
				return false;
			}
			catch (NumberFormatException | IndexOutOfBoundsException e)
			{
				Log.v("LoadHexFile", "This line format is error.");
				return false;
			}
			finally
			{
				if(in != null)
				{
					// Closes the stream on the error paths; a second close after the normal close
					// is harmless.
					try { in.close(); } catch (IOException e) { }
				}
			}
		}
		else
		{
			Log.v("LoadHexFile", "The File doesn't not exist.");
			return false;
		}

		//把校验信息填进去
		byte ucCheckData[] = new byte[4];
		// Reads the two words at 0x20000 and 0x20004 least significant byte first; LONG_TO_BYTE
		// later writes them back in the same order, so those 8 bytes stay as loaded.
		long lAppAdd = ((pHexData[0x20003] & 0xFFL) << 24)
					+ ((pHexData[0x20002] & 0xFFL) << 16)
					+ ((pHexData[0x20001] & 0xFFL) << 8)
					+ ((pHexData[0x20000] & 0xFFL));
		long lBootAdd = ((pHexData[0x20007] & 0xFFL) << 24)
					+ ((pHexData[0x20006] & 0xFFL) << 16)
					+((pHexData[0x20005] & 0xFFL) << 8)
					+((pHexData[0x20004] & 0xFFL));
		// Fixed header words, byte-reversed so that LONG_TO_BYTE stores their bytes most
		// significant first.
		long lVer01 = SWAP_LONG(0x00010001L);
		long lVer02 = SWAP_LONG(0x00030101L);
		long lVer03 = SWAP_LONG(0x00070002L);
		long lVer04 = SWAP_LONG(0x01020206L);
		long lVer05 = SWAP_LONG(0x02000009L);
		long lVer06 = SWAP_LONG(0x63FADCECL);
		long lVer07 = SWAP_LONG(0x347DEFEAL);
		long lVer08 = SWAP_LONG(0xC3691ECAL);
		long lVer09 = SWAP_LONG(0x5368ACDBL);
		//前面累加
		long lTmp = 0x00000000;
		lTmp += SWAP_LONG(lAppAdd);
		lTmp += SWAP_LONG(lBootAdd);
		lTmp += SWAP_LONG(lVer01);
		lTmp += SWAP_LONG(lVer02);
		lTmp += SWAP_LONG(lVer03);
		lTmp += SWAP_LONG(lVer04);
		lTmp += SWAP_LONG(lVer05);
		lTmp += SWAP_LONG(lVer06);
		lTmp += SWAP_LONG(lVer07);
		lTmp += SWAP_LONG(lVer08);
		lTmp += SWAP_LONG(lVer09);
		// The sum is cut to 32 bits and stored byte-reversed as the tenth word; words 11 to 14
		// stay 0xFFFFFFFF.
		long ll = (lTmp)&0xFFFFFFFFL;
		long lVer10 = SWAP_LONG(ll);
		long lVer11 = 0xFFFFFFFFL;
		long lVer12 = 0xFFFFFFFFL;
		long lVer13 = 0xFFFFFFFFL;
		long lVer14 = 0xFFFFFFFFL;

		// Rebuilds the 64-byte header from 0x20000 to 0x2003F; it is part of the 192 bytes
		// FlashECR writes last.
		LONG_TO_BYTE(lAppAdd, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20000,4);
		LONG_TO_BYTE(lBootAdd, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20004,4);
		LONG_TO_BYTE(lVer01, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20008,4);
		LONG_TO_BYTE(lVer02, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x2000C,4);
		LONG_TO_BYTE(lVer03, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20010,4);
		LONG_TO_BYTE(lVer04, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20014,4);
		LONG_TO_BYTE(lVer05, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20018,4);
		LONG_TO_BYTE(lVer06, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x2001C,4);
		LONG_TO_BYTE(lVer07, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20020,4);
		LONG_TO_BYTE(lVer08, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20024,4);
		LONG_TO_BYTE(lVer09, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20028,4);
		LONG_TO_BYTE(lVer10, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x2002C,4);
		LONG_TO_BYTE(lVer11, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20030,4);
		LONG_TO_BYTE(lVer12, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20034,4);
		LONG_TO_BYTE(lVer13, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x20038,4);
		LONG_TO_BYTE(lVer14, ucCheckData);
		System.arraycopy(ucCheckData,0,pHexData,0x2003C,4);
		

		//确定各工程的起点和End地址
        nOneStartAdd += EUREKA_REG_SIZE;
		// Region 2 always starts at 0x80000, whatever address its first record has.
		nTwoStartAdd =0x80000;		
		if(nOneEndAdd >= 0x7FFFF)
			nOneEndAdd = 0x7FFFF;
		
		//应该为8的整数倍
		nOneEndAdd = ((nOneEndAdd+8)/8)*8-1;
		// Adds the region as big-endian 32-bit words; the sum is cut to 32 bits before each
		// addition, and RequestChecksum later sends only its low 16 bits.
		for(i=0; i<(nOneEndAdd-nOneStartAdd+1)/4; i++)
		{
			long lData = ((pHexData[nOneStartAdd+i*4]&0xFFL) << 24)
					+ ((pHexData[nOneStartAdd+i*4+1]&0xFFL) << 16)
					+ ((pHexData[nOneStartAdd+i*4+2]&0xFFL) << 8)
					+ ((pHexData[nOneStartAdd+i*4+3]&0xFFL));
			//先转成无符号长整型
			long lll = lOneCS&0xFFFFFFFFL;
			//累加收相加
			lll += lData;
			lOneCS = lll;
		}

		// Region 2 is summed only when it received records; otherwise lTwoCS stays 0.
		if(true == bC1)
		{
		//应该为8的整数倍
			nTwoEndAdd = ((nTwoEndAdd+7)/8)*8-1;
			for(i=0; i<(nTwoEndAdd-nTwoStartAdd+1)/4; i++)
			{
				long lData = ((pHexData[nTwoStartAdd+i*4]&0xFFL) << 24)
						+ ((pHexData[nTwoStartAdd+i*4+1]&0xFFL) << 16)
						+ ((pHexData[nTwoStartAdd+i*4+2]&0xFFL) << 8)
						+ ((pHexData[nTwoStartAdd+i*4+3]&0xFFL));
			//先转成无符号长整型
				long lll = lTwoCS&0xFFFFFFFFL;
			//累加收相加
				lll += lData;
				lTwoCS = lll;
			}
		}
		//应该为8的整数倍
		nThreeEndAdd = ((nThreeEndAdd+7)/8)*8-1;
		for(i=0; i<(nThreeEndAdd-nThreeStartAdd+1)/4; i++)
		{
			long lData = ((pHexData[nThreeStartAdd+i*4]&0xFFL) << 24)
							+ ((pHexData[nThreeStartAdd+i*4+1]&0xFFL) << 16)
							+ ((pHexData[nThreeStartAdd+i*4+2]&0xFFL) << 8)
							+ ((pHexData[nThreeStartAdd+i*4+3]&0xFFL));
			//先转成无符号长整型
			long lll = lThreeCS&0xFFFFFFFFL;
			//累加收相加
			lll += lData;
			lThreeCS=lll;
		}

		Log.v("nOneStartAdd", String.format("%08X",nOneStartAdd));
		Log.v("nOneEndAdd", String.format("%08X",nOneEndAdd));
		Log.v("lOneCS", String.format("%08X",lOneCS));
		
		Log.v("nTwoStartAdd", String.format("%08X",nTwoStartAdd));
		Log.v("nTwoEndAdd", String.format("%08X",nTwoEndAdd));
		Log.v("lTwoCS", String.format("%08X",lTwoCS));
 
		Log.v("nThreeStartAdd", String.format("%08X",nThreeStartAdd));
		Log.v("nThreeEndAdd", String.format("%08X",nThreeEndAdd));
		Log.v("lThreeCS", String.format("%08X",lThreeCS));
		return true;
	}

	/**
	 * Runs the whole programming sequence on the loaded image; on each failure it sets nStatus,
	 * closes the service and returns false.
	 */
	private boolean FlashECR(boolean bFCAN, String strFileBoot, 
										boolean bBCAN, String strFileSet)
	{
        int  i = 0;
        int  j = 0;

		// Progress total in bytes over the regions sent; region 2 counts only if it had records.
		nAllCnt = (nOneEndAdd-nOneStartAdd+1)+
							(nThreeEndAdd-nThreeStartAdd+1);
		if(true == bC1)
		{
			nAllCnt+= (nTwoEndAdd-nTwoStartAdd+1);
		}
		nSendCnt = 0;

		// Erase masks: each bit is set when its address range holds any byte other than 0xFF.
		// Since LoadHexFile always writes non-0xFF header words at 0x20008, bit 64 is always set.
		int  nTowPage = 0;		
		int  nBootPage= 0;
		int  nConfPage= 0;
		//统计各扇区是否有数据
		for(i=0x8000; i<0x10000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nTowPage = 4;
				break;
			}
		}
		for(j=0x10000; j<0x18000; j++)
		{
			if((byte)0xFF != pHexData[j])
			{
				nTowPage |= 8;
				break;
			}
		}
		for(i=0x18000; i<0x1c000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nTowPage |= 16;
				break;
			}
		}
		// Bit 16 (0x18000 to 0x1BFFF) is set whether or not that range holds data, so it is always
		// erased.
		nTowPage |= 16;
		for(i=0x1c000; i<0x20000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nTowPage |= 32;
				break;
			}
		}
		for(i=0x20000; i<0x30000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nTowPage |= 64;
				break;
			}
		}
		for(i=0x30000; i<0x40000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nTowPage |= 128;
				break;
			}
		}
		
		// One bit for each 128 KB half of 0x40000 to 0x7FFFF.
		nBootPage = 0;
		for(i=0x40000; i<0x60000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nBootPage = 0x01;
				break;
			}
		}
		for(i=0x60000; i<0x80000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nBootPage |= 0x02;
				break;
			}
		}
		// One bit for each 128 KB quarter of 0x80000 to 0xFFFFF; any bit set makes region 2 get
		// erased and flashed below.
		nConfPage = 0;
		for(i=0x80000; i<0xA0000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nConfPage = 0x01;
				break;
			}
		}
		for(i=0xA0000; i<0xC0000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nConfPage |= 0x02;
				break;
			}
		}
		for(i=0xC0000; i<0xE0000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nConfPage |= 0x04;
				break;
			}
		}
		for(i=0xE0000; i<0x100000; i++)
		{
			if((byte)0xFF != pHexData[i])
			{
				nConfPage |= 0x08;
				break;
			}
		}

        //第一步：初始化通信
		bService = InitService();
		if(true != bService)
		{
			nStatus = 0x80;
			return false;
		}
        SystemClock.sleep(500);
        byte[] pSeed	= new byte[4];
        byte[] pKey    	= new byte[4];

		// Three short session requests with 250 ms waits; only the seed loop below checks the
		// outcome.
		bService = StartSessionPING((byte)0x85);
		bService = StartSessionPING((byte)0x85);
		bService = StartSessionPING((byte)0x85);
		int n = 0;
		// Polls for a seed up to 100 times, each try waiting up to 250 ms plus 1 ms between tries.
		do
		{
			bService = RequestSeedPING((byte)0x03, pSeed);
			SystemClock.sleep(1);
			n++;
		}while(n<100&&true != bService);
        if(true != bService)
        {
			nStatus = 0x82;
			ExitService();
			return false;
        }
		// The key is computed from this second seed, requested with a 2 s wait.
		bService = RequestSeed((byte)0x03, pSeed);
		if(true != bService)
		{
			nStatus = 0x82;
			ExitService();
			return false;
		}

        SeedToKey(pSeed, pKey);
		bService = SendKey((byte)0x04, pKey);
		if(true != bService)
		{
			nStatus = 0x82;
			ExitService();
			return false;
		}

		// Reset after unlocking, a 2.5 s pause, then a second unlock and session 0x85 on the
		// restarted ECU.
		bService = ResetEcu();
		if(true != bService)
		{
			nStatus = 0x89;
			ExitService();
			return false;
		}
		SystemClock.sleep(2500);

		bService = RequestSeed((byte)0x03, pSeed);
		if(true != bService)
		{
		    nStatus = 0x82;
			ExitService();
			return false;
		}

        SeedToKey(pSeed, pKey);
		bService = SendKey((byte)0x04, pKey);
		if(true != bService)
		{
			nStatus = 0x82;
			ExitService();
			return false;
		}

        bService = StartSession((byte)0x85);
        if(true != bService)
        {
            nStatus = 0x82;
			ExitService();
			return false;
        }

		// Staging buffer of 0x80000 bytes; each region's range is at most that long, so a whole
		// region fits in one copy.
		byte nBuff[] = new byte[0x80000];
		
		bService = StartDownloadRoutine();
		if(true != bService)
		{
			nStatus = 0x84;
			ExitService();
			return false;
		}

		//擦除
		bService = RequestEraseBlock((byte)0xc3, (byte)0x40, (byte)0x00, (byte)0x00);
		if(true != bService)
		{
			nStatus = 0x84;
			ExitService();
			return false;
		}
		
		//擦除
		bService = RequestEraseBlock((byte)0x00, (byte)0x00, (byte)0x00, (byte)0xF0);
		if(true != bService)
		{
			nStatus = 0x84;
			ExitService();
			return false;
		}
		
		// Region 3 is written first, right after the two erase requests, and then verified by
		// checksum.
		System.arraycopy(pHexData,0+nThreeStartAdd,nBuff,0,(nThreeEndAdd-nThreeStartAdd+1));		
		bService = FlashOneBlock(nThreeStartAdd, (nThreeEndAdd-nThreeStartAdd+1),
											nBuff);
		if(true != bService)
		{
			nStatus = 0x86;
			ExitService();
			return false;
		}
		
		bService = RequestChecksum(nThreeStartAdd, nThreeEndAdd, 
											(int)lThreeCS);
		if(true != bService)
		{
			nStatus = 0x87;
			ExitService();
			return false;
		}


		// Region 2 is erased, written and verified only when some byte from 0x80000 to 0xFFFFF
		// differs from 0xFF.
		int confPageMask = (nConfPage&0x0F);
		if(confPageMask != 0)
		{
			//擦除
			bService = RequestEraseBlock((byte)0x00, (byte)0x00, (byte)0x00, (byte)confPageMask);
			if(true != bService)
			{
				nStatus = 0x84;
				ExitService();
				return false;
			}
			
			System.arraycopy(pHexData,0+nTwoStartAdd,nBuff,0,(nTwoEndAdd-nTwoStartAdd+1));		
			bService = FlashOneBlock(nTwoStartAdd, (nTwoEndAdd-nTwoStartAdd+1),
												nBuff);
			if(true != bService)
			{
				nStatus = 0x86;
				ExitService();
				return false;
			}
			
			bService = RequestChecksum(nTwoStartAdd, nTwoEndAdd, 
												(int)lTwoCS);
			if(true != bService)
			{
				nStatus = 0x87;
				ExitService();
				return false;
			}
		}
		
		
		
		int twoPageMask = nTowPage&0xFF;
		int bootPageMask = nBootPage&0xFF;
		// Region 1 is erased with the masks built above and written after regions 3 and 2.
		bService = RequestEraseBlock((byte)0x5c, (byte)twoPageMask , (byte)bootPageMask, (byte)0x00);
		if(true != bService)
		{
			nStatus = 0x84;
			ExitService();
			return false;
		}
		
		System.arraycopy(pHexData,0+nOneStartAdd,nBuff,0,(nOneEndAdd-nOneStartAdd+1));		
		bService = FlashOneBlock(nOneStartAdd, (nOneEndAdd-nOneStartAdd+1),
											nBuff);
		if(true != bService)
		{
			nStatus = 0x86;
			ExitService();
			return false;
		}
		
		bService = RequestChecksum(nOneStartAdd, nOneEndAdd, 
											(int)lOneCS);
		if(true != bService)
		{
			nStatus = 0x87;
			ExitService();
			return false;
		}
		
		
	
	
		//最后写入校验信息区
		SystemClock.sleep(100);
		// The 192-byte block at 0x20000, which holds the rebuilt header, is written after all
		// three regions, and the final reset follows.
		System.arraycopy(pHexData,0x20000,nBuff,0,192);
		bService = FlashOneBlock(0x20000, 192, nBuff);
		if(true != bService)
		{
			nStatus = 0x86;
			ExitService();
			return false;
		}	
		
		//重启
		bService = ResetEcu();
		if(true != bService)
		{
			nStatus = 0x89;
			ExitService();
			return false;
		}
		
		nStatus = 0;
		ExitService();
		return true;

	}

  
    /**
     * Sends one address range: a download request, data in blocks of EUREKA_REG_SIZE bytes, then
     * an exit transfer. Example: 500 bytes gives (500+191)/192 = 3 blocks of 192, 192 and 116
     * bytes.
     */
    private boolean FlashOneBlock(int nStartAdd, int nLength, 
                                      byte pData[])
    {
        //请求下载
        bService = RequestDownload(nStartAdd, nLength);
        if(!bService)
        {
			Log.v("FlashOneBlock", "Request download.");
	        return false;
        }
        int  i = 0;
        //开始下载
        byte[] pBuffer = new byte[EUREKA_REG_SIZE];
        int nCount = (nLength+EUREKA_REG_SIZE-1)/EUREKA_REG_SIZE;
        for(i=0; i<nCount; i++)
        {
            int len = EUREKA_REG_SIZE;
		    if(i==(nCount-1))
		    {
				len = (nLength-i*EUREKA_REG_SIZE);				
		    }
            System.arraycopy(pData,0+i*EUREKA_REG_SIZE,pBuffer,0,len);          
            bService = TransferData(pBuffer, len);
            if(!bService)
            {
				Log.v("FlashOneBlock", "TransferData.");
	            return false;
            }
        }

        bService = ExitTransfer();
        if(!bService)
        {
			Log.v("FlashOneBlock", "ExitTransfer.");
	        return false;
        }
        return true;
    }

    /**
     * Stores the low 32 bits least significant byte first: 0x11223344 becomes 44 33 22 11.
     */
    private void LONG_TO_BYTE(long v, byte pData[])
    {
        pData[0] = (byte)(v&0x000000FFL);
        pData[1] = (byte)((v&0x0000FF00L)>>8);
        pData[2] = (byte)((v&0x00FF0000L)>>16);
        pData[3] = (byte)((v&0xFF000000L)>>24);
    }

    /**
     * Opens the link: builds a new protocol service on the shared VCI object, stops any running
     * KWP service, sets working mode 2, starts the service with this ECU's ids, then opens the CAN
     * bus. A failure at any step returns false with bComInit left clear.
     */
    private boolean InitService()
    {       
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        bService = (0 == diagService.StopKwpService());
        if(!bService) {
			Log.v("InitService", "StopKwpService Error.");
			return false;
		}
        bService = (0 == diagService.SetWorkingMode((byte)2));
        if(!bService) {
			Log.v("InitService", "SetWorkingMode Error.");
			return false;
        }

        bService = (0 == diagService.StartKwpService(ucChan, nRxID, nTxID,
                                                            vciIntIndex, ucSTMin, ucBSMax));
        if(!bService) {
			Log.v("InitService", "StartKwpService Error.");
			return false;
        }

        canConfig.baud_0   = -32518;    //CAN BUS波特率
		canConfig.bt_0     = 0;
        bService = 0 == diagService.OpenCANBus(canConfig);
	    if(!bService)
	    {
			Log.v("InitService", "OpenCAnBus Error.");
			diagService.StopKwpService();
		    return false;
	    }
        // The channel index the VCI assigned; every later send and receive uses it.
        ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
        return true;
    }

    /**
     * 退出服务
     */
    public boolean ExitService(){

    	if(diagService != null){
    		diagService.CloseCANBus();
    		diagService.StopKwpService();
    	}
    	bComInit = false;
        return true;
    }


    /**
     * Seed request (0x27) with a 250 ms wait for the retry loop in FlashECR. A positive reply
     * starts with 0x67 (request id + 0x40) and carries the 4 seed bytes at offsets 2 to 5.
     */
    private boolean RequestSeedPING(byte ucSubFun, byte[] pSeed)
    {
		VciInterger usDataLen = new VciInterger();
        //请求种子
        if(!bComInit)
        {
			Log.v("ComInit", "Com uninit error.");
			return false;
        }              
        ucTxData[0] = (byte)0x27;
        ucTxData[1] = ucSubFun;
        nSLen		= 2;
        bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if(!bService) {
			Log.v("RequestSeed", "SendCanDiagData Error.");
			return false;
        }
        bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
                                                          usDataLen, 250);
        if(bService)
        {
			if (ucRxData[0] == ucTxData[0] + 0x40) {
				pSeed[0] = ucRxData[2];
				pSeed[1] = ucRxData[3];
				pSeed[2] = ucRxData[4];
				pSeed[3] = ucRxData[5];

				return true;
			} else {
				Log.v("RequestSeed", "Unknow response.");
				return false;
			}
        }
        else {
			Log.v("RequestSeed", "GetCanDiagData Error.");
			return false;
        }
    }


    /**
     * Same seed request as RequestSeedPING, tried once with a 2 s wait.
     */
    private boolean RequestSeed(byte ucSubFun, byte[] pSeed)
    {
		VciInterger usDataLen = new VciInterger();
        //请求种子
        if(!bComInit)
        {
			Log.v("ComInit", "Com uninit error.");
			return false;
        }              
        ucTxData[0] = (byte)0x27;
        ucTxData[1] = ucSubFun;
        nSLen		= 2;
        bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if(!bService) {
			Log.v("RequestSeed", "SendCanDiagData Error.");
			return false;
        }
        //2 S
        bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
                                                          usDataLen, 2000);
        if(true == bService)
        {		
			if (ucRxData[0] == (byte)(ucTxData[0] + 0x40)) {
				pSeed[0] = ucRxData[2];
				pSeed[1] = ucRxData[3];
				pSeed[2] = ucRxData[4];
				pSeed[3] = ucRxData[5];
				return true;
			} else {
				Log.v("RequestSeed", "Unknow response.");
				return false;
			}
        }
        else {
			Log.v("RequestSeed", "GetCanDiagData Error.");
			return false;
        }
    }

    /**
     * Sends the 4 key bytes after 0x27 and the subfunction; success is a first reply byte of 0x67
     * within 5 s.
     */
    private boolean SendKey(byte ucSubFun, byte[] pKey)
    {
		VciInterger usDataLen = new VciInterger();
        //发送密钥
        if(!bComInit)
        {
			Log.v("ComInit", "Com uninit error.");
			return false;
        }              
        ucTxData[0] = (byte)0x27;
        ucTxData[1] = ucSubFun;
		ucTxData[2] = pKey[0];
		ucTxData[3] = pKey[1];
		ucTxData[4] = pKey[2];
		ucTxData[5] = pKey[3];
        nSLen		= 6;

        bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
        if(!bService) {
			Log.v("SendKey", "SendCanDiagData Error.");
			return false;
        }
        //5 S
        bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
                                                          usDataLen, 5000);
        if(true == bService)
        {	
			if (ucRxData[0] == (byte)(ucTxData[0] + 0x40)) {
				return true;
			} else {
				Log.v("SendKey", "Unknow response.");
				return false;
			}
        }
        else {
			Log.v("SendKey", "GetCanDiagData Error.");
			return false;
        }
    }
	
	/**
	 * Session request (0x10). A negative reply 0x7F with code 0x78 (UDS response pending) waits
	 * 200 ms and reads again; any other reply fails, and so does a read that times out after 5 s.
	 */
	private boolean StartSession(byte bSendModule)
	{
		VciInterger usDataLen = new VciInterger();
		//启动会话
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x10;
		ucTxData[1] = bSendModule;
		nSLen		= 2;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("StartSession", "SendCanDiagData Error.");
			return false;
		}
		//5 S
		while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,
				 				 usDataLen, 5000))
		{	
			if (ucRxData[0] == (byte)(ucTxData[0] + 0x40)) {
				return true;
			} else if(0x7F == ucRxData[0]) {
				if (0x78 == ucRxData[2]) {
					SystemClock.sleep(200);
				} else {
					Log.v("StartSession", "Unknow response.");
					return false;
				}
			} else {
				Log.v("StartSession", "Unknow response.");
				return false;
			}
		}

		Log.v("StartSession", "GetCanDiagData Error.");
		return false;
	}

	/**
	 * Same loop as StartSession with 250 ms reads, used for the quick session requests before
	 * unlocking.
	 */
	private boolean StartSessionPING(byte bSendModule)
	{
		VciInterger usDataLen = new VciInterger();
		//启动会话
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x10;
		ucTxData[1] = bSendModule;
		nSLen		= 2;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("StartSession", "SendCanDiagData Error.");
			return false;
		}
		while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
				 				 usDataLen, 250))
		{	
			if (ucRxData[0] == (byte)(ucTxData[0] + 0x40)) {
				return true;
			} else if(0x7F == ucRxData[0]) {
				if (0x78 == ucRxData[2]) {
					SystemClock.sleep(200);
				} else {
					Log.v("StartSession", "Unknow response.");
					return false;
				}
			} else {
				Log.v("StartSession", "Unknow response.");
				return false;
			}
		}

		Log.v("StartSession", "GetCanDiagData Error.");
		return false;
	}	
	
	/**
	 * Reset request 0x11 0x03 with one 5 s read; a positive 0x51 reply succeeds, and so does a
	 * negative reply whose code byte is 0xBE.
	 */
	private boolean ResetEcu()
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x11;
		ucTxData[1] = (byte)0x03;
		nSLen		= 2;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("ResetEcu", "SendCanDiagData Error.");
			return false;
		}
		bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
				 						 usDataLen, 5000);
		if(!bService)
		{

			Log.v("ResetEcu", "GetCanDiagData Error.");
			return false;
		}
		else
		{
			if (ucRxData[0] == ucTxData[0] + 0x40) {
				return true;
			} else if(0x7F == ucRxData[0]) {
				if ((byte)0xBE == ucRxData[2]) {
					return true;
				} else {

					Log.v("ResetEcu", "Negtive response.");
					return false;
				}
			} else {

				Log.v("ResetEcu", "Unknow response.");
				return false;
			}
		}		
	}
	
	/**
	 * Routine request 0x31 0x01 with one 5 s read; only a positive 0x71 first reply succeeds, so a
	 * pending 0x78 reply also fails here.
	 */
	private boolean StartDownloadRoutine()
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x01;
		nSLen		= 2;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {
			Log.v("StartDownloadRoutine", "SendCanDiagData Error.");
			return false;
		}
		//5 S
		bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,
				usDataLen, 5000);
		if(!bService) {
			Log.v("StartDownloadRoutine", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == ucTxData[0] + 0x40) {
			return true;
		} else {
			Log.v("StartDownloadRoutine", "Unknow response.");
			return false;
		}
	}
	
	//扇区地址+擦除代码
	private boolean RequestEraseBlock(byte ucSec0, byte ucSec1, byte ucSec2, byte ucSec3)
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x02;
		ucTxData[2] = ucSec0;
		ucTxData[3] = ucSec1;
		ucTxData[4] = ucSec2;
		ucTxData[5] = ucSec3;
		nSLen		= 6;
		
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("RequestEraseBlock", "SendCanDiagData Error.");
			return false;
		}
		//5 S
		while(true)
		{
			bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
					 				 usDataLen, 5000);
			if(true == bService)
			{	
				if (ucRxData[0] == ucTxData[0] + 0x40) {
						return true;
				} else if(0x7F == ucRxData[0]) {
					if (0x78 == ucRxData[2]) {
						SystemClock.sleep(200);
					} else {
						Log.v("RequestEraseBlock", "Unknow response.");
						return false;
					}
				}
			}
			else {
				Log.v("RequestEraseBlock", "GetCanDiagData Error.");
				return false;
			}
		}
	}
	/**
	 * Request download 0x34 with a 3-byte address, a 0x00 byte and a 3-byte length; for example
	 * address 0x0200C0 and length 0x5FF40 give 34 02 00 C0 00 05 FF 40. Address bits above 24 are
	 * dropped.
	 */
	private boolean RequestDownload(int nAdd, int nLen)
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x34;
		ucTxData[1] = (byte)((nAdd&0x00FF0000)>>16);
		ucTxData[2] = (byte)((nAdd&0x0000FF00)>>8);
		ucTxData[3] = (byte)(nAdd&0x000000FF);
		ucTxData[4] = (byte)0x00;
		ucTxData[5] = (byte)((nLen&0x00FF0000)>>16);
		ucTxData[6] = (byte)((nLen&0x0000FF00)>>8);
		ucTxData[7] = (byte)(nLen&0x000000FF);
		nSLen		= 8;
		
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("RequestDownload", "SendCanDiagData Error.");
			return false;
		}
		//5 S
		while(true)
		{
			bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
					 				 usDataLen, 5000);
			if(true == bService)
			{	
				if(ucRxData[0] == (byte)(ucTxData[0] + 0x40))
				{	return true;
				}
				else if(0x7F == ucRxData[0])
				{
					if(0x78 == ucRxData[2])
					{	SystemClock.sleep(200);
					}
					else
					{

						Log.v("RequestDownload", "Unknow response.");
						return false;
					}
				}
			}
			else {

				Log.v("RequestDownload", "GetCanDiagData Error.");
				return false;
			}
		}		
	}

	/**
	 * Transfer 0x36 followed by the raw data bytes, with no block counter. A pending 0x78 reply is
	 * read again at once, each read waiting up to 8 s; only a positive reply adds nLen to
	 * nSendCnt.
	 */
	private boolean TransferData(byte pData[], int nLen)
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{
			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x36;	
		System.arraycopy(pData,0,ucTxData,1,nLen);				
		nSLen				= nLen+1;
		
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("TransferData", "SendCanDiagData Error.");
			return false;
		}
		//8 S
		while(true)
		{
			bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
					 				 usDataLen, 8000);
			if(true == bService)
			{	
				if (ucRxData[0] == (byte)(ucTxData[0] + 0x40)) {
					//累加计数
					nSendCnt+= nLen;
					return true;
				} else if(0x7F == ucRxData[0]) {
					if (0x78 == ucRxData[2]) {
						//继续等待响应
					} else {
						Log.v("TransferData", "Error code.");
						return false;
					}
				} else {

					Log.v("TransferData", "Unknow response.");
					return false;
				}
			}
			else {

				Log.v("TransferData", "GetCanDiagData Error.");
				return false;
			}
		}		
	
	}

	
	/**
	 * Request transfer exit 0x37 with one 5 s read; only a positive 0x77 reply succeeds.
	 */
	private boolean ExitTransfer()
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x37;	
		nSLen		= 1;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("ExitTransfer", "SendCanDiagData Error.");
			return false;
		}
		//5 S
		bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
				 				 usDataLen, 5000);
		if(!bService)
		{
			Log.v("ExitTransfer", "GetCanDiagData Error.");
			return false;
		}
		if (ucRxData[0] == (byte)(ucTxData[0] + 0x40)) {
			return true;
		} else {

			Log.v("ExitTransfer", "Unknow response.");
			return false;
		}
	}
	
	/**
	 * Checksum routine 0x31 0x03 with 3-byte start and end addresses and the low 16 bits of the
	 * sum: a sum of 0x1234ABCD is sent as AB CD.
	 */
	private boolean RequestChecksum(int nStartAdd, int nEndAdd, int nCheckSum)
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{

			Log.v("ComInit", "Com uninit error.");
			return false;
		}              
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x03;
		ucTxData[2] = (byte)((nStartAdd&0x00FF0000)>>16);
		ucTxData[3] = (byte)((nStartAdd&0x0000FF00)>>8);
		ucTxData[4] = (byte)(nStartAdd&0x000000FF);
		ucTxData[5] = (byte)((nEndAdd&0x00FF0000)>>16);
		ucTxData[6] = (byte)((nEndAdd&0x0000FF00)>>8);
		ucTxData[7] = (byte)(nEndAdd&0x000000FF);
		ucTxData[8] = (byte)((nCheckSum&0x0000FF00)>>8);
		ucTxData[9] = (byte)(nCheckSum&0x000000FF);
		nSLen		= 10;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {

			Log.v("RequestChecksum", "SendCanDiagData Error.");
			return false;
		}

		//5 S
		while(true)
		{
			bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, 
					 				 usDataLen, 5000);
			if(true == bService)
			{	
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					return true;
				} else if(0x7F == ucRxData[0]) {
					if( 0x78 == ucRxData[2]) {
						SystemClock.sleep(200);
					} else {

						Log.v("RequestChecksum", "Unknow response.");
						return false;
					}
				} else {

					Log.v("RequestChecksum", "Unknow response.");
					return false;
				}
			}
			else {

				Log.v("RequestChecksum", "GetCanDiagData Error.");
				return false;
			}
		}		
	
	}  
	
	
	/**
	 * Writes IQA codes 1 to 4 to identifiers 0x0107 to 0x010A, four bytes each, as the UDS
	 * flashers do. Codes 5 and 6 are not used by this ECU.
	 */
	public boolean flashIqa(String sIQA1, String sIQA2, String sIQA3, String sIQA4,
							String sIQA5, String sIQA6)
	{
		String[] sIQA = {sIQA1, sIQA2, sIQA3, sIQA4};
		byte[] ucIQA = new byte[4];
		if(true != EnterWriteSession())
		{
			return false;
		}
		// Codes are converted and written one at a time; the first bad code or failed write stops
		// the loop, closes the service and sets nStatus.
		for(int i=0; i<4; i++)
		{
			if(true != GetIQAValue(sIQA[i], ucIQA))
			{
				nStatus = 0x8C;
				ExitService();
				return false;
			}
			// Code i goes to identifier 0x0107+i, so the four codes fill 0x0107 to 0x010A.
			bService = WriteDataByIdentifier(0x0107+i, ucIQA, 4);
			if(true != bService)
			{
				nStatus = 0x8A;
				ExitService();
				return false;
			}
		}
		nStatus = 0;
		ExitService();
		return true;
	}

	/**
	 * Writes the engine number (EIN) to identifier 0x024B, which the ECR diagnosis reads back.
	 */
	public boolean FlashEIN(String ecuType, String sEIN)
	{
		if(true != EnterWriteSession())
		{
			return false;
		}
		// Sends the bytes of getBytes() in the platform default charset, with the character count
		// as length.
		bService = WriteDataByIdentifier(0x024B, sEIN.getBytes(), sEIN.length());
		if(true != bService)
		{
			nStatus = 0x8A;
			ExitService();
			return false;
		}
		nStatus = 0;
		ExitService();
		return true;
	}

	/**
	 * Writes the VIN, 17 bytes padded with zeros, to 0xF190 (0xF802 on the QC P48 ECR), and the
	 * CAL ID to 0xF804 when isNeedCalId is set.
	 */
	public boolean FlashVin(String ecuType, boolean isNeedCalId, String sVin, String sCalId)
	{
		// A zero-filled 255-byte buffer, so a VIN shorter than 17 bytes is padded with zeros up to
		// the 17 bytes written.
		byte[] ucVin = new byte[255];
		int nVinId = 0xF190;
		// The identifier follows the ecuType given to the constructor.
		if("ecrqcp48".equals(this.ecuType))
		{
			nVinId = 0xF802;
		}
		if(true != EnterWriteSession())
		{
			return false;
		}
		System.arraycopy(sVin.getBytes(), 0, ucVin, 0, sVin.length());
		bService = WriteDataByIdentifier(nVinId, ucVin, 17);
		// The CAL ID is written only after the VIN write succeeded and only when requested.
		if(true == bService && isNeedCalId)
		{
			bService = WriteDataByIdentifier(0xF804, sCalId.getBytes(), sCalId.length());
		}
		if(true != bService)
		{
			nStatus = 0x8A;
			ExitService();
			return false;
		}
		nStatus = 0;
		ExitService();
		return true;
	}

	/**
	 * Opens the service and unlocks the ECU for writing, as the ECR diagnosis saves its
	 * calibration: session 0x86, then seed 0x03 and key 0x04.
	 */
	private boolean EnterWriteSession()
	{
		byte[] pSeed = new byte[4];
		byte[] pKey = new byte[4];
		bService = InitService();
		if(true != bService)
		{
			nStatus = 0x80;
			return false;
		}
		// Each step runs only if the one before succeeded, and any failure gives status 0x82. On
		// success the service stays open, so the caller must call ExitService.
		bService = StartSession((byte)0x86);
		if(true == bService)
		{
			bService = RequestSeed((byte)0x03, pSeed);
		}
		if(true == bService)
		{
			SeedToKey(pSeed, pKey);
			bService = SendKey((byte)0x04, pKey);
		}
		if(true != bService)
		{
			nStatus = 0x82;
			ExitService();
			return false;
		}
		return true;
	}

	/**
	 * Write request 0x2E with a big-endian 2-byte identifier and nLen data bytes. Pending 0x78
	 * replies wait 200 ms and read again; any other non-positive reply fails.
	 */
	private boolean WriteDataByIdentifier(int nId, byte pData[], int nLen)
	{
		VciInterger usDataLen = new VciInterger();
		if(!bComInit)
		{
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte)0x2E;
		ucTxData[1] = (byte)((nId&0xFF00)>>8);
		ucTxData[2] = (byte)(nId&0x00FF);
		System.arraycopy(pData,0,ucTxData,3,nLen);
		nSLen		= nLen+3;
		bService = 0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if(!bService) {
			Log.v("WriteDataByIdentifier", "SendCanDiagData Error.");
			return false;
		}
		//5 S
		while(true)
		{
			bService = 0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,
					 				 usDataLen, 5000);
			if(true == bService)
			{
				if (ucRxData[0] == ucTxData[0] + 0x40) {
					return true;
				} else if(0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
					SystemClock.sleep(200);
				} else {
					Log.v("WriteDataByIdentifier", "Unknow response.");
					return false;
				}
			}
			else {
				Log.v("WriteDataByIdentifier", "GetCanDiagData Error.");
				return false;
			}
		}
	}

	/**
	 * Seven characters of the IQA alphabet, five bits each, folded into four bytes as the UDS
	 * flashers pack them. Any other length or character fails.
	 */
	private boolean GetIQAValue(String strIQA, byte[] IQAuc)
	{
		long lValue = 0;
		InitIQATable();
		if(strIQA.length() != 7)
		{
			IQAMap.clear();
			return false;
		}
		for(int i = 0; i < 7; i++)
		{
			Integer IQAInt = IQAMap.get(strIQA.substring(i, i+1));
			if(IQAInt == null)
			{
				IQAMap.clear();
				return false;
			}
			lValue += IQAInt;
			if(i != 6)
			{
				lValue <<=5;
			}
		}
		// Drops the low 4 bits, keeps bits 4 to 6 as result bits 0 to 2, leaves bit 3 at 0 and
		// moves bits 7 to 34 to bits 4 to 31. Example: "0000010" gives 1<<5 = 0x20, which becomes
		// 00 00 00 02.
		lValue = ( (((lValue & 0xFFFFFFFF80L) << 1 ) + (lValue & 0x70L))>>4)&0xFFFFFFFFL;
		IQAuc[0] = (byte)((lValue & 0xFF000000L) >> 24);
		IQAuc[1] = (byte)((lValue & 0x00FF0000L) >> 16);
		IQAuc[2] = (byte)((lValue & 0x0000FF00L) >> 8);
		IQAuc[3] = (byte)(lValue & 0x000000FFL);
		IQAMap.clear();
		return true;
	}

	private void InitIQATable()
	{
		// 32 symbols, each valued at its position (digits 0 to 9, then letters from 10); O, U, V
		// and W are absent, and lookups are case-sensitive.
		String sTable = "0123456789ABCDEFGHIJKLMNPQRSTXYZ";
		for(int i = 0; i < sTable.length(); i++)
		{
			IQAMap.put(sTable.substring(i, i+1), i);
		}
	}

	/**
	 * Reads the seed most significant byte first, takes its 32-bit complement, keeps only the bits
	 * set in a fixed mask, adds 0x88 and writes the key most significant byte first. It always
	 * returns true.
	 */
	private boolean SeedToKey(byte pSeed[], byte pKey[])			
	{

		long  ulSeed = (long)(pSeed[0]&0x000000FF)*256*256*256+
               			(pSeed[1]&0x000000FF)*256*256+
               			(pSeed[2]&0x000000FF)*256+
               			(pSeed[3]&0x000000FF);
		long lt = 0x00000000;

		lt = (~ulSeed)&0xFFFFFFFFL;
		long lMask = 0xCD3E89FDL;
		lt = lt & lMask;
		lt += 0x88;

		pKey[0] = (byte)((lt&0xFF000000L)>>24);
		pKey[1] = (byte)((lt&0x00FF0000L)>>16);
		pKey[2] = (byte)((lt&0x0000FF00L)>>8);
		pKey[3] = (byte)((lt&0x000000FFL));
		return true;
        
	}

	/**
	 * Reverses the four low bytes: 0x11223344 gives 0x44332211; bits above 32 are ignored.
	 */
	private long SWAP_LONG(long lD)
	{
		return ((lD&0x000000FFL)*256*256*256 +  
               (lD&0x0000FF00L)*256*256/256 +  
               (lD&0x00FF0000L)*256/256/256 +  
               (lD&0xFF000000L)/256/256/256);
	}

}
