/*
 * Loads an Intel-HEX-style file into 32-byte address records, then writes each record to the ECU
 * as a framed K-line request and checks each reply. FlashEcu drives the sequence: LoadHexFile
 * fills HexFileList, then FlashJNVEData opens the K-line session, calls WriteMAPData per record in
 * file order, and stops the session. nSendCnt and nAllCnt are shared with FlashRatio so progress
 * can be polled while writing. nStatus carries the final code back through FlashEcu.
 */
package com.priralio.diag;

import android.util.Log;

import com.priralio.bluetooth.KLineConfig;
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
import java.util.ArrayList;
import java.util.List;

public class FlashJNVE implements EcuFlash
{
	/**
	 * Every request and reply frame starts with these two header bytes and every request ends with
	 * CMD_END_FLAG.
	 */
	public static final int CMD_1 = 0XEB;
	public static final int CMD_2 = 0X90;
	public static final int CMD_END_FLAG = 0X03;
	
	/**
	 * RLEN is the reply length passed to the interface and SLEN the request length; a read request
	 * is header, command, length, two address bytes, checksum and end flag, so 8 bytes.
	 */
	public static final int CMD_READ_MAP = 0X50;
	public static final int CMD_READ_MAP_RLEN = 40;
	public static final int CMD_READ_MAP_SLEN = 8;
	
	/**
	 * A write request is 6 header and address bytes, 32 data bytes, checksum and end flag, so 40
	 * bytes.
	 */
	public static final int CMD_WRITE_MAP = 0X60;
	public static final int CMD_WRITE_MAP_RLEN = 6;
	public static final int CMD_WRITE_MAP_SLEN = 40;
	
	/**
	 * Block size for both reads and writes; addresses must also be multiples of it.
	 */
	public static final int DEFAULT_DATA_LEN = 32;
		
	private VciDiagProtocolService diagService = null;
	
	/**
	 * Records are cleared at the start of each load, so a second FlashEcu call on this
	 * instance sends only the records of the new file.
	 */
	List<CJNVEHexFile> HexFileList = new ArrayList<CJNVEHexFile>();
	
	/**
	 * Holds the result of the latest step and is overwritten by each one.
	 */
	private boolean bService = true;
	/**
	 * Records written so far and records to write, reset together by ResetCnt before each flash
	 * run.
	 */
	private int nSendCnt = 0;
	private int nAllCnt = 0;
	
	private KLineConfig klineConfig = new KLineConfig(); 
	
	//返回值
	private int nStatus = 1;
	
	
	@Override
	public int FlashConditionDetect() 
	{
		// Always reports that flashing may proceed.
		return 0;
	}	

	@Override
	public int FlashEcu(String szFileName, boolean bMultiItem,
		String szVciChartFileName, boolean bVciUpdateReboot, String szVciUpdateFilePath) 
	{	
		Log.v("FlashEcu","Start load hex file.");
		
		//Load Hex文件
		bService = LoadHexFile(szFileName);
		if(!bService)
		{
			// A file that could not be read or parsed returns 143 without touching the K-line.
			return 143;
		}
		
		Log.d("FlashEcu","Start flash NYDK.");
		
		//刷新发动机映射数据
		bService = FlashJNVEData();
		if(!bService)
		{
			// Here nStatus is 144, set by FlashJNVEData; on success it is 0.
			return nStatus;
		}
		
		Log.v("FlashEcu","Flash OK.");
		
		return nStatus;
	}

	@Override
	public int FlashRatio() 
	{
		if(nAllCnt == 0)
		{
			return 0;
		}
		
		// Integer percentage, for example 5 of 20 records written gives 500/20 = 25.
		return 100*nSendCnt/nAllCnt;
	}

	@Override
	public void ExitVci() 
	{
		if(diagService == null)
		{
			return;
		}
	}
	
	/********************************************************************************************************
	*	功能:		初始化蓝牙服务														*
	*	参数:	    无																*
	*	返回值:		True 成功														*
	*					False 失败														*
	*********************************************************************************************************/

	public boolean InitService()			
	{		
		// A new protocol object is made on each call over the shared global communication service.
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		
		int res = diagService.StopKLineDiagnose(); //先停止Kline所有服务
		
		if(0 !=res)
		{
			Log.v("InitService","StopKLineDiagnose Error.");
			return false;
		}
		
		// The K-line is stopped before the working mode is changed, and restarted only after the
		// config below is set.
		res = diagService.SetWorkingMode((byte) 2);//设置工作模式
		
		if(0 !=res)
		{
			Log.v("InitService","StopKLineDiagnose Error.");
			return false;
		}
		
		//依次赋值
		klineConfig.initMode = 30;
		klineConfig.workingMode = 0;
		// The session is opened at 10400 baud with up to 20 ms between ECU bytes and 1000 ms for
		// an ECU reply.
		klineConfig.baudRate = 10400;
		klineConfig.Tester_InterByteTime_ms = 0;
	    klineConfig.ECU_MaxInterByteTime_ms = 20;
	    klineConfig.ECU_MaxResponseTime_ms = 1000;
	    klineConfig.Tester_MaxNewRequestTime_ms = 5000;
				
		res = diagService.StartKLineDiagnose(klineConfig);//打开Kline服务
		
		if(0 != res)
		{
			Log.v("InitService","StartKLineDiagnose Error.");
			return false;
		}
		
		return true;
	}
	
	/********************************************************************************************************
	*	功能:		停止蓝牙服务														*
	*	参数:	    无																*
	*	返回值:		True 成功														*
	*********************************************************************************************************/

	@Override
	public boolean ExitService()		
	{			
		// Needs diagService from InitService; the stop result is ignored, so this always returns
		// true.
		diagService.StopKLineDiagnose();
		
		return true;
	}
	
	/********************************************************************************************************
	*	功能:		发送读取ECU的映射数据													*
	*	参数:		nAddress 地址															*
	*              MAPData    读取的MAP信息存放的缓冲区														*
	*              nDataLen    返回的数据长度														*
	*	返回值:		True 成功														*
	*					False 失败														*
	*********************************************************************************************************/

	public boolean ReadMAPData(int nAddress,byte[] MAPData, VciInterger nDataLen)
	{
		byte[] m_SendMAPData = new byte[256];
		byte[] m_RecvMAPData = new byte[256];
		VciInterger nRecvLen = null;
		byte byte1 = 0;
		byte byte2 = 0;
		
		// Reads use 32-byte aligned blocks; only bits 8 to 15 and 0 to 7 of the address are sent,
		// so higher bits are dropped.
		if(nAddress%32 !=0)
		{
			Log.v("ReadMAPData","Address len Error.");
			return false;
		}
		
		//设置请求数据
		m_SendMAPData[0] = (byte)CMD_1;
		m_SendMAPData[1] = (byte)CMD_2;
		m_SendMAPData[2] = (byte)CMD_READ_MAP;
		m_SendMAPData[3] = 2;
		
		byte1 = (byte) ((0xff00&nAddress)>>8);
		byte2 = (byte) (nAddress&0xff);
		
		m_SendMAPData[4] = byte1;
		m_SendMAPData[5] = byte2;
		
		// The checksum is the byte sum of command, length and both address bytes, truncated to 8
		// bits; for address 0x0140 it is 0x50+0x02+0x01+0x40 = 0x93.
		m_SendMAPData[6] = (byte) (m_SendMAPData[2]+ m_SendMAPData[3]+ m_SendMAPData[4]+ m_SendMAPData[5]);
		
		m_SendMAPData[7] = CMD_END_FLAG;
		
		// The request and expected reply lengths are given up front; the reply is then fetched
		// with a 5000 ms timeout.
		int res = diagService.SendKLineDirectData(m_SendMAPData, CMD_READ_MAP_SLEN, CMD_READ_MAP_RLEN );//发送请求读触发命令
		if(0 !=res)
		{
			Log.v("ReadMAPData","SendKLineDirectData Error.");
			return false;
		}
		
		nRecvLen = new VciInterger();
		res = diagService.GetKLineDirectData(m_RecvMAPData, nRecvLen, 5000 );//接收数据
		if(0 !=res)
		{
			Log.v("ReadMAPData","GetKLineDirectData Error.");
			return false;
		}
		
		// Any reply that is not exactly 40 bytes is rejected before its contents are inspected.
		if(CMD_READ_MAP_RLEN != nRecvLen.getData())
		{
			Log.v("ReadMAPData","Get data len Error.");
			return false;
		}
		
		if(((byte)CMD_1 != m_RecvMAPData[0])||((byte)CMD_2 != m_RecvMAPData[1])||(CMD_READ_MAP != m_RecvMAPData[2]))
		{
			Log.v("ReadMAPData","Data flag Error.");
			return false;
		}
		
		// The length byte counts the two address bytes as well, so a 32-byte payload arrives as
		// 34.
		nDataLen.setData(m_RecvMAPData[3]-2);
		
		if(DEFAULT_DATA_LEN != nDataLen.getData())
		{
			Log.v("ReadMAPData","Data len Error.");
			return false;
		}
		
		// Data follows the echoed address at offset 6; MAPData must hold at least 32 bytes.
		System.arraycopy(m_RecvMAPData, 6, MAPData, 0, nDataLen.getData());

		return true;
	}
	
	
	
	/******************************************************************************************************
	*	功能:		写入ECU的映射数据													*
	*	参数:		nAddress 地址															*
	*              MAPData    要写入的MAP数据														*
	*              nDataLen    要写入的数据长度														*
	*	返回值:		True 成功														*
	*					False 失败														*
	*********************************************************************************************************/
	public boolean WriteMAPData(int nAddress, byte[] MAPData, int nDataLen)
	{
		int ii = 0;
		
		byte[] m_SendMAPData = new byte[256];
		byte[] m_RecvMAPData = new byte[256];
		VciInterger nRecvLen = null;
		byte byte1 = 0;
		byte byte2 = 0;
		
		// Only full 32-byte blocks are written, so each HEX data record must carry exactly 32
		// bytes at a 32-aligned address or the flash stops.
		if(nDataLen != DEFAULT_DATA_LEN)
		{
			Log.v("WriteMAPData","Data len Error.");
			return false;
		}
		
		if(nAddress%32 !=0)
		{
			Log.v("WriteMAPData","Address len Error.");
			return false;
		}
		
		//设置发送数据
		m_SendMAPData[0] = (byte)CMD_1;
		m_SendMAPData[1] = (byte)CMD_2;
		m_SendMAPData[2] = (byte)CMD_WRITE_MAP;
		// Length byte is 32 data bytes plus 2 address bytes, 0x22.
		m_SendMAPData[3] = (byte)(nDataLen+2);
		
		byte1 = (byte) ((0xff00&nAddress)>>8);
		byte2 = (byte) (nAddress&0xff);
		
		m_SendMAPData[4] = byte1;
		m_SendMAPData[5] = byte2;
		
		//将数据复制到要发送的缓存中 nDataLen长度32
		System.arraycopy(MAPData, 0, m_SendMAPData, 6, nDataLen);
		
		//求校验码
		m_SendMAPData[nDataLen+6] = (byte) (m_SendMAPData[2]+ m_SendMAPData[3]+ m_SendMAPData[4]+ m_SendMAPData[5]);
		
		// Unlike reads, the write checksum adds every data byte, still truncated to 8 bits in the
		// byte at offset 38.
		for(ii = 0; ii<nDataLen;ii++)
		{
			m_SendMAPData[nDataLen+6] += m_SendMAPData[ii+6];
		}
		
		m_SendMAPData[nDataLen + 7] = CMD_END_FLAG;
		
		//发送
		int res = diagService.SendKLineDirectData(m_SendMAPData, CMD_WRITE_MAP_SLEN, CMD_WRITE_MAP_RLEN );//发送写入命令
		// The reply is requested at 6 bytes and, after the header check, only its third byte is
		// compared with 6.
		if(0 !=res)
		{
			Log.v("WriteMAPData","SendKLineDirectData Error.");
			return false;
		}
		
		nRecvLen = new VciInterger();
		res = diagService.GetKLineDirectData(m_RecvMAPData, nRecvLen, 5000 );//接收数据
		if(0 !=res)
		{
			Log.v("WriteMAPData","GetKLineDirectData Error.");
			return false;
		}
		
		//判断是否发送成功
		if(((byte)CMD_1 != m_RecvMAPData[0])||((byte)CMD_2 != m_RecvMAPData[1])||(CMD_WRITE_MAP_RLEN != m_RecvMAPData[2]))
		{
			Log.v("WriteMAPData","Data flag Error.");
			return false;
		}
		
		// Counted only after the reply passes its checks, so FlashRatio reflects confirmed writes.
		nSendCnt++;

		return true;
	}
	
	/**
	 * Sets the total before any write so FlashRatio starts at 0 rather than reusing the last run's
	 * count.
	 */
	private void ResetCnt(int nCnt)
	{
		nSendCnt = 0;
		nAllCnt = nCnt;
	}
	
	private boolean LoadHexFile(String szFileName)
	{
		HexFileList.clear();
		File file = new File(szFileName);
		// A directory is rejected the same way as a missing file.
		if (!file.isDirectory())
		{
			try
			{
				InputStream instream = new FileInputStream(file);
				Log.v("LoadHexFile","File instream");
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				try
				{
				String line="";
				//分别读取每行内容
				while (( line = buffreader.readLine()) != null)
				{
					// A record with more than 32 data bytes overruns this buffer and fails the load.
					byte[] pData = new byte[32];//每行最多32字节数据
					int nLen = 0;
					int nAddress = 0;
					int nAddressLow = 0;
					int nZero = 0;
					int nType = 0;
					int nCS = 0;
					
					int nACS = 0;
					
					// Fields are read as hex pairs after the leading start character: length,
					// address high, address low, record type.
					nLen = Integer.parseInt(line.substring(1, 3), 16);
					nAddress = Integer.parseInt(line.substring(3, 5), 16);
					nAddressLow = Integer.parseInt(line.substring(5, 7), 16);
					nZero = Integer.parseInt(line.substring(7, 9), 16);
					
					// The sum of all fields plus the checksum must be 0 modulo 256; for example
					// 03+00+30+00+02+33+7A = 0xE2 and adding checksum 1E gives 0x100.
					nACS = nLen + nZero + nAddress + nAddressLow;
					
					for(int ii =0; ii <nLen; ii++)
					{
						pData[ii] = (byte) Integer.parseInt(line.substring(9 + ii*2, 11 + ii*2), 16);
						nACS += pData[ii];
					}
					
					// The checksum is taken from the last two characters, so trailing text on a
					// line breaks the check.
					nCS = Integer.parseInt(line.substring(line.length() - 2), 16);
					nACS += nCS;

					if(0 != (byte)nACS)
					{
						Log.v("LoadHexFile","This line CS is error:"+line);
						return false;
					}
					
					//扩展线性地址行
					if(4 == nZero)
					{
						//不管
					}
					else if(0 == nZero)//该行是数据行
					{
						// The stored address is the 16-bit field only, since extended address
						// records are skipped.
						CJNVEHexFile onelineHex = new CJNVEHexFile();
						
						//地址
						onelineHex.nAddress = (nAddress&0XFF)*256 + (0XFF &nAddressLow);
						
						//长度
						onelineHex.nLen = nLen;
						
						//校验码
						onelineHex.nCS = nCS;
						
						//写入数据
						System.arraycopy(pData, 0, onelineHex.pData, 0, onelineHex.nLen);
						
						//写入队列
						HexFileList.add(onelineHex);
					}
					else if((1 == nZero)||(2 == nZero))//结束行或扩展段地址行
					{
						//不管
					}
					else
					{
						// Any record type other than 0, 1, 2 or 4 aborts the whole load.
						Log.v("LoadHexFile","This line type is error:"+line);
						return false;
					}
				}
				
				return true;
				}
				finally
				{
					// Runs on every exit from the read loop, including the early returns for bad
					// lines.
					buffreader.close();
					inputreader.close();
					instream.close();
				}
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
				// A blank or short line makes substring throw, which lands here and fails the
				// load.
				Log.v("LoadHexFile","This line format is error.");
				return false;
			}
		}
		else
		{
			Log.v("LoadHexFile","The File doesn't not exist.");
			return false;
		}
	}
	
	private boolean FlashJNVEData()
	{
		int ii = 0;
		
		//地址计数归零
		ResetCnt(HexFileList.size());
		
		// An empty list still opens and closes the session and ends with status 0, while
		// FlashRatio reports 0.
		bService = InitService();
		if(!bService)
		{
			nStatus = 144;
		
			Log.v("FlashJNVEData","Init service error.");
			return false;
		}
		
		// Records are written in file order; a failure leaves earlier blocks already written on
		// the ECU.
		int nCnt = HexFileList.size();
		
		//刷新映射
		for(ii =0; ii<nCnt; ii++)
		{
			bService = WriteMAPData(HexFileList.get(ii).nAddress, HexFileList.get(ii).pData, HexFileList.get(ii).nLen);
			if(!bService)
			{
				nStatus = 144;
				
				// The session is stopped on a write failure but not when InitService itself fails.
				ExitService();
				Log.v("FlashJNVEData","Write MAP data error.");
				return false;
			}
		}	
		
		//服务停止
		ExitService();
		
		// 0 is set only once every record has been written and the session stopped.
		nStatus = 0;
		
		return true;
	}

	
	
	
}
