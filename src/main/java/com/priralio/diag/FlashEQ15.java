package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bean.CEQ15DataSegment;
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
import java.util.ArrayList;
import java.util.List;

public class FlashEQ15 implements EcuFlash {
	private VciDiagProtocolService diagService = null;
	private byte[] pDataOneArea = null;
	private byte[] pDataTwoArea = null;
	private byte[] pDataThreeArea = null;
	private long nOneStartAdd=0x80000000L,nOneMaxSize=0x01000000L;
	private long nTwoStartAdd=0xA0000000L,nTwoMaxSize=0x01000000L;
	private long nThreeStartAdd=0xAF000000L,nThreeMaxSize=0x00500000L;
	private byte ucChan = 0;
	private byte ucIndex = 0;
	private VciInterger vciIntIndex = new VciInterger();
	private byte ucSTMin = 20;
	private byte ucBSMax = 0;
	private int nRxID = 0x7e8;
	private int nTxID = 0x7e0;
	private CanLineConfig canConfig = new CanLineConfig();
	
	private boolean bService = true;
	private int nSendCnt = 0;
	private int nAllCnt = 0;
	private int nTransferCnt = 0;
	private long[] ucCRCTable = new long[256];

	private boolean bComInit = false;
	private byte[] ucTxData = new byte[550];
	private byte[] ucRxData = new byte[260];
	private int nSLen = 0;
	private int nStatus = 1;
	
	List<CEQ15DataSegment> EQ15DataSegAll = new ArrayList<CEQ15DataSegment>();
	
	private boolean InitService(){
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
		ucChan = (byte)CMainControl.canChannel;
		if(0 != diagService.StopKwpService()){
			Log.v("InitService", "StopKwpService Error.");
			return false;
		}
		if(0 != diagService.SetWorkingMode((byte)2)){// 设置工作模式
			Log.v("InitService","SetWorkingMode Error.");
			return false;
		}
		if(0 != diagService.StartKwpService(ucChan, nRxID,nTxID,vciIntIndex, ucSTMin, ucBSMax)){
			Log.v("InitService","StartKwpService Error.");
			return false;
		}
		
		if(0 == ucChan){
			canConfig.baud_0 = -32268;
			canConfig.bt_0 = 0;
		}else if(1 == ucChan){
			canConfig.baud_1 = -32268;
			canConfig.bt_1 = 0;
		}else if(4 == ucChan){
			canConfig.baud_4 = -32268;
			canConfig.bt_4 = 0;
		}
		if(0 != diagService.OpenCANBus(this.canConfig)){// 打开CAN接口
			Log.v("InitService","OpenCAnBus Error.");
			diagService.StopKwpService();
			return false;
		}
		ucIndex = (byte)vciIntIndex.getData();
		bComInit = true;
		return true;
	}
	@Override
	public boolean ExitService(){
		//发关闭
		if(null != diagService){
			diagService.CloseCANBus();// 关闭CAN接口
			diagService.StopKwpService();// 停止KWP服务
		}
		bComInit = false;
		return true;
	}
	
	private void SeedToKey(byte level,byte[] seed,byte[] key){
		long lseed = 0;
		long lkey = 0;
		long[] lKey = {0, 0, 0, 0};
		long[] lPerturb = new long[11];
		int i = 0;
		//eq15
	 	for(i=0;i<11;i++){
	 		lPerturb[i] = 0x5DEC1856L;
	 	}
	
	 	lseed = ((seed[0]&0xffL)<<24)+((seed[1]&0xffL)<<16)+((seed[2]&0xffL)<<8)+(seed[3]&0xffL);
	 	lkey = (lseed^lPerturb[level])&0xffffffffL;
	 	for(i=0; i<4; i++){
	 		lKey[i] = (lkey>>(3-i)*8)&0xffffffffL;
	 	}
	 	key[0] = (byte)((lKey[3] & 0xFF000000) >> 24);
	 	key[1] = (byte)((lKey[3] & 0xFF0000) >> 16);
	 	key[2] = (byte)((lKey[3] & 0xFF00) >> 8);
	 	key[3] = (byte)((lKey[3] & 0xFF) );
	}
	/*
	 * 0x3E TesterPresent
	 */
	private boolean DiagTesterPresent(){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x3E;
		ucTxData[1] = 0x00;
		nSLen = 2;
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagTesterPresent", "SendCanDiagData Error.");
			return false;
		}
		if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
			Log.v("DiagTesterPresent", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != (byte)(ucTxData[0] + 0x40)){
			Log.v("DiagTesterPresent", "Unknow response.");
			return false;
		}
		return true;
	}
	
	/*
	 * 0x10 StartSession
	 */
	private boolean DiagStartSession(byte sessionID){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x10;
		ucTxData[1] = sessionID;
		nSLen = 2;
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagStartSession", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagStartSession", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(200);
				}else{
					Log.v("DiagStartSession", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagStartSession", "Unknow response.");
				return false;
			}	
		}
		return true;
	}
	
	/*
	 * 0x27 RequireSeed
	 */
	private boolean DiagRequestSeed(byte level,byte[] seed){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x27;
		ucTxData[1] = level;
		nSLen = 2;
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagRequestSeed", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagRequestSeed", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(200);
				}else{
					Log.v("DiagRequestSeed", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagRequestSeed", "Unknow response.");
				return false;
			}	
		}
		seed[0] = ucRxData[2];
		seed[1] = ucRxData[3];
		seed[2] = ucRxData[4];
		seed[3] = ucRxData[5];
		return true;
	}
	
	/*
	 * 0x27 SendKey
	 */
	private boolean DiagSendKey(byte level,byte[] key){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x27;
		ucTxData[1] = level;
		ucTxData[2] = key[0];
		ucTxData[3] = key[1];
		ucTxData[4] = key[2];
		ucTxData[5] = key[3];
		nSLen = 6;
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagSendKey", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagSendKey", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(200);
				}else{
					Log.v("DiagSendKey", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagSendKey", "Unknow response.");
				return false;
			}	
		}
		
		return true;
	}
	
	/*
	 * 0x31 RoutineControl 0x01: erase block
	 */
	private boolean DiagEraseBlock(int iIndex){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] =  (byte)0x31;
		ucTxData[1] = (byte)0x01;
		ucTxData[2] = (byte)0xFF;
		ucTxData[3] = 0x00;
		ucTxData[4] = (byte)((iIndex & 0xff00) >> 8);
		ucTxData[5] = (byte)(iIndex & 0xff);
		nSLen = 6;
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagEraseBlock", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagEraseBlock", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(200);
				}else{
					Log.v("DiagEraseBlock", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagEraseBlock", "Unknow response.");
				return false;
			}	
		}
		return true;
	}

	/*
	 * 0x34 UdsService RequestDownload
	 */
	private boolean DiagRequestDownload(long lStartAddress,long lLen){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("ComInit", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x34;
		ucTxData[1] = 0x00;
		ucTxData[2] = 0x33;
		ucTxData[3] = (byte)((lStartAddress & 0xff000000) >> 24);
		ucTxData[4] = (byte)((lStartAddress & 0x00ff0000) >> 16);
		ucTxData[5] = (byte)((lStartAddress & 0x0000ff00) >> 8);
		ucTxData[6] = (byte)((lStartAddress & 0x000000ff) >> 0);

		ucTxData[7] = (byte)((lLen & 0xff000000) >> 24);
		ucTxData[8] = (byte)((lLen & 0x00ff0000) >> 16);
		ucTxData[9] = (byte)((lLen & 0x0000ff00) >> 8);
		ucTxData[10] = (byte)((lLen & 0x000000ff) >> 0);
		nSLen = 11;
		
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("RequestDownload", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("RequestDownload", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(200);
				}else{
					Log.v("RequestDownload", "Unknow response.");
					return false;
				}
			}else{
				Log.v("RequestDownload", "Unknow response.");
				return false;
			}	
		}
		return true;
	}
	
	 
	 /*
	  * 0x36 UdsService TransferData
	  */
	private boolean DiagTransferData(byte ucNum,byte[] pData,int nLen){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("DiagTransferData", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x36;
		ucTxData[1] = ucNum;
		System.arraycopy(pData, 0, ucTxData, 2, nLen);
		nSLen = 2+nLen;
		
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagTransferData", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagTransferData", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(50);
				}else{
					Log.v("DiagTransferData", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagTransferData", "Unknow response.");
				return false;
			}	
		}
		return true;
	}

	/*
	 * 0x37 UdsService RequestTransferExit
	 */
	private boolean DiagExitTransfer(){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("DiagExitTransfer", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x37;
		ucTxData[1] = (byte)(nTransferCnt&0xff);
		nSLen = 2;
		
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagExitTransfer", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagExitTransfer", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(50);
				}else{
					Log.v("DiagExitTransfer", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagExitTransfer", "Unknow response.");
				return false;
			}	
		}
		return true;
	}
	 /*
	  * 0x31 RoutineControl 0x01: check the CRC of an address range
	  */
	private boolean DiagRequestCS(long lStartAddress,long lEndAddress,long lCS){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("DiagRequestCS", "Com uninit error.");
			return false;
		}
		ucTxData[0] = (byte)0x31;
		ucTxData[1] = (byte)0x01;
		ucTxData[2] = (byte)0xFF;
		ucTxData[3] = (byte)0x01;
		ucTxData[4] = (byte)((lStartAddress & 0xff000000) >> 24);
		ucTxData[5] = (byte)((lStartAddress & 0x00ff0000) >> 16);
		ucTxData[6] = (byte)((lStartAddress & 0x0000ff00) >> 8);
		ucTxData[7] = (byte)((lStartAddress & 0x000000ff) >> 0);
		
		ucTxData[8] = (byte)((lEndAddress & 0xff000000) >> 24);
		ucTxData[9] = (byte)((lEndAddress & 0x00ff0000) >> 16);
		ucTxData[10] = (byte)((lEndAddress & 0x0000ff00) >> 8);
		ucTxData[11] = (byte)((lEndAddress & 0x000000ff) >> 0);
		
		ucTxData[12] = (byte)((lCS & 0xff000000) >> 24);
		ucTxData[13] = (byte)((lCS & 0x00ff0000) >> 16);
		ucTxData[14] = (byte)((lCS & 0x0000ff00) >> 8);
		ucTxData[15] = (byte)((lCS & 0x000000ff) >> 0);
		nSLen = 16;
		
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagRequestCS", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagRequestCS", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(50);
				}else{
					Log.v("DiagRequestCS", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagRequestCS", "Unknow response.");
				return false;
			}	
		}
		return true;
	}
	 /*
	  * 0x11 UdsService EcuReset
	  */
	private boolean DiagResetECU(byte ucType){
		VciInterger vciIntRxLen = new VciInterger();
		if(!bComInit){
			Log.v("DiagResetECU", "Com uninit error.");
			return false;
		}
		ucTxData[0] = 0x11;
		ucTxData[1] = ucType;
		nSLen = 2;
		
		if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen)){
			Log.v("DiagResetECU", "SendCanDiagData Error.");
			return false;
		}
		while(true){
			if(0 != diagService.GetCanDiagData(ucChan, ucIndex, ucRxData,vciIntRxLen, 5000)){
				Log.v("DiagResetECU", "GetCanDiagData Error.");
				return false;
			}
			if(ucRxData[0] == (byte)(ucTxData[0] + 0x40)){// 判断是否正响应
				break;
			}else if(0x7f == ucRxData[0]){
				if(0x78 == ucRxData[2]){// 判断是否为0x78否定响应
					 SystemClock.sleep(50);
				}else{
					Log.v("DiagResetECU", "Unknow response.");
					return false;
				}
			}else{
				Log.v("DiagResetECU", "Unknow response.");
				return false;
			}	
		}
		return true;
	}
	// 一个block数据
	private boolean DiagFlashOneBlock(long lStartAdd,byte[] pData,long lLen){
		if(!bComInit){
			Log.d("DiagFlashOneBlock", "Com uninit error.");
			return false;
		}
		byte[] pSubData = new byte[550];
		VciInterger vciIntRxLen = new VciInterger();
		int i = 0;
		int nCnt = 0;// 分包数
		int nLenCnt = 0;
		
		bService = DiagRequestDownload(lStartAdd,lLen);
		if(!bService){
	 		return false;
	 	}
		int nTmpLen = (int)lLen;
		nCnt = (nTmpLen+0x100-1)/0x100;
		while(nCnt>0){
			if(nTmpLen>0x100){
				nLenCnt = 0x100;
			}else{
				nLenCnt = nTmpLen;
			}
			System.arraycopy(pData, (i++)*0x100, pSubData, 0, nLenCnt);
			bService = DiagTransferData((byte)(i&0xff),pSubData,nLenCnt);
			if(!bService){
		 		return false;
		 	}
			nCnt--;	
			nTmpLen -= nLenCnt;
			nSendCnt += nLenCnt;
			nTransferCnt++;
		}
		return true;
	}
	
	private void InitCRCTable(){
		long crc=0;
		long poly=0xEDB88320L;  //generator polynomial定义为多项式
	    long lTmp=0;
	    int nTmp=0;
		for(int i=0;i<256;i++){
	        crc = i;
	        nTmp = 8;
	        while(nTmp >0){
	            lTmp = (crc & 0x01)&0xffffffffL;
				if(1 == lTmp){
					crc = (crc >> 1)^poly;
				}else{
					crc = (crc >> 1);
				}
				crc &= 0xffffffffL;
	            --nTmp;
	        }
	        ucCRCTable[i] = crc;
		}
	}

	//计算CRC值
	private long GetEQ15CRCValue(byte[] pData,long lLen){
	    int nTmp = (int)lLen;
	    int i = 0,j = 0;
	    long crc=0xFFFFFFFFL;
	    InitCRCTable();
		for(i=0;i<nTmp;i++){
			j=(int)(((crc&0x000000FFL)^(0x000000FFL&pData[i]))&0x000000FFL);
			crc=((crc>>8)^ucCRCTable[j])&0xffffffffL;
		}		
	    return crc;
	}
	
	@Override
	public int FlashEcu(String strPath,boolean bPartition,String strGW,boolean bMama,String strMama) {
		EQ15DataSegAll.clear();
		
		pDataOneArea = new byte[(int)nOneMaxSize];
		pDataTwoArea = new byte[(int)nTwoMaxSize];
		pDataThreeArea = new byte[(int)nThreeMaxSize];
		for(int i = 0; i < nOneMaxSize; i++){
			pDataOneArea[i] = (byte)0xff;
		}
		for(int i = 0; i < nTwoMaxSize; i++){
			pDataTwoArea[i] = (byte)0xff;
		}
		for(int i = 0; i < nThreeMaxSize; i++){
			pDataThreeArea[i] = (byte)0xff;
		}
		
		bService = LoadEQ15File(strPath);
		if(!bService){
			return 143;
		}
		
		Log.d("FlashEcu", "Start flash NYDK.");
		bService =  FlashEQ15Data();
		if(!bService){
			return nStatus;
		}
		Log.v("FlashEcu", "Flash OK.");
		return nStatus;
	}
	
	private boolean LoadEQ15File(String strPathName){
		long lDataSegStartAdd = 0xffffffffL;
		long lDataSegLen = 0;
		int ucLen;	 
		byte[] pTmp = new byte[256];
		File f = new File(strPathName);
	 	if(!f.isDirectory()){// 判断是否为目录
	 		InputStream instream = null;
	 		try{
	 			instream = new FileInputStream(f);// 转化成输入流
	 			Log.v("LoadEQ15File", "File instream");
	 			if(null != instream){
	 				InputStreamReader inputreader = new InputStreamReader(instream);// 转化为可读字符流
	 				BufferedReader buffreader = new BufferedReader(inputreader);
	 				String line = null;
	 				
	 				while(( line =buffreader.readLine()) != null){// 读取每一行
	 					byte nLineType = (byte)(Integer.parseInt(line.substring(1, 2),16)&0xff);//取得类型
	 					if(0 == nLineType ||1 == nLineType ||6 == nLineType ){
	 						// 略过
	 					}else if(7 == nLineType){
		 					   CEQ15DataSegment segOnce = new CEQ15DataSegment();
		 						
		 					   segOnce.lStartAddress = lDataSegStartAdd;
		 					   segOnce.lLen = lDataSegLen;
		 					   EQ15DataSegAll.add(segOnce);
		 					   break;
	 					}else if(3 == nLineType){
		 					int i = 0;
		 					long lTmpStartAdd;
		 					int nSum = 0;
		 					int nTmpSum = 0xff;
		 					ucLen = Integer.parseInt(line.substring(2, 4),16)&0xff;
		 					if(ucLen < 5 || ucLen - 5 > pTmp.length || line.length() < 14 + (ucLen - 5)*2){
		 						Log.v("LoadHexFile", "This line length is error:"+line);
		 						return false;
		 					}
		 					lTmpStartAdd = Long.parseLong(line.substring(4,12), 16)&0xffffffffL;//取得地址
		 					
		 					nSum = ( ucLen&0xff)+0
		 						+(int)((lTmpStartAdd & 0xff000000)>>24) 
		 						+(int)((lTmpStartAdd & 0xff0000)>>16) 
		 						+(int)((lTmpStartAdd & 0xff00)>>8) 
		 						+(int)(lTmpStartAdd & 0xff) ;
		 					for(i=0;i<ucLen -5;i++){
		 						pTmp[i] = (byte)(Integer.parseInt(line.substring(12+i*2, 14+i*2),16)&0xff);
		 						nSum += pTmp[i]&0xff;											
		 					}
		 					nTmpSum = (nSum&0xff) + Integer.parseInt(line.substring(line.length() - 2),16);
		 					
		 					if(0xff != nTmpSum){
		 						Log.v("LoadHexFile", "This line CS is error:"+line);
		 						return false;
		 					}
		 					
		 					if((lTmpStartAdd&0xffffffffL) >= (nOneStartAdd&0xffffffffL) && (lTmpStartAdd&0xffffffffL) < (((nOneStartAdd&0xffffffffL) + (nOneMaxSize&0xffffffffL))&0xffffffffL)){	 					
		 						if(((lTmpStartAdd&0xffffffffL) - (nOneStartAdd&0xffffffffL)) + (ucLen - 5) > (nOneMaxSize&0xffffffffL)){
		 							Log.v("LoadHexFile", "This line address is error:"+line);
		 							return false;
		 						}
		 						System.arraycopy(pTmp, 0, pDataOneArea, (int)((lTmpStartAdd&0xffffffffL) - (nOneStartAdd&0xffffffffL)), ucLen -5);
		 					}else if((lTmpStartAdd&0xffffffffL) >= (nTwoStartAdd&0xffffffffL) && (lTmpStartAdd&0xffffffffL) < (((nTwoStartAdd&0xffffffffL) + (nTwoMaxSize&0xffffffffL))&0xffffffffL)){
		 						if(((lTmpStartAdd&0xffffffffL) - (nTwoStartAdd&0xffffffffL)) + (ucLen - 5) > (nTwoMaxSize&0xffffffffL)){
		 							Log.v("LoadHexFile", "This line address is error:"+line);
		 							return false;
		 						}
		 						System.arraycopy(pTmp, 0, pDataTwoArea,(int)((lTmpStartAdd&0xffffffffL) - (nTwoStartAdd&0xffffffffL)),ucLen -5);
		 					}else if((lTmpStartAdd&0xffffffffL) >= (nThreeStartAdd&0xffffffffL) && (lTmpStartAdd&0xffffffffL) < (((nThreeStartAdd&0xffffffffL) + (nThreeMaxSize&0xffffffffL))&0xffffffffL)){
		 						if(((lTmpStartAdd&0xffffffffL) - (nThreeStartAdd&0xffffffffL)) + (ucLen - 5) > (nThreeMaxSize&0xffffffffL)){
		 							Log.v("LoadHexFile", "This line address is error:"+line);
		 							return false;
		 						}
		 						System.arraycopy(pTmp, 0, pDataThreeArea,(int)((lTmpStartAdd&0xffffffffL) - (nThreeStartAdd&0xffffffffL)),ucLen -5);
		 					}else{
		 						Log.d("FlashEQ15",String.format("LoadFile:ErrStart:%08x",(lTmpStartAdd&0xffffffffL)));
		 					}
		 					
		 					
		 					
		 					if((lTmpStartAdd&0xffffffffL) == (((lDataSegStartAdd&0xffffffffL) + (lDataSegLen& 0xffffffffL))&0xffffffffL)){
		 						lDataSegLen += ucLen - 5;
		 					}else{// 新分段
		 						if(0xffffffffL != (((lDataSegStartAdd&0xffffffffL) + (lDataSegLen& 0xffffffffL))&0xffffffffL)){
		 	 					   CEQ15DataSegment segOnce = new CEQ15DataSegment();

		 	 					   segOnce.lStartAddress = lDataSegStartAdd;
		 	 					   segOnce.lLen = lDataSegLen;
		 	 					   EQ15DataSegAll.add(segOnce);
		 						}							
		 						lDataSegStartAdd = lTmpStartAdd;
		 						lDataSegLen = ucLen-5;
		 					}					
	 					}
	 				}// while文件读完
	 				
	 				buffreader.close();
	 				inputreader.close();
	 				instream.close();

	 			}
	 		}catch(FileNotFoundException e){
	 			Log.v("LoadHexFile", "The File doesn't not exist.");
	 			return false;
	 		}catch(IOException e){
	 			Log.v("LoadHexFile", e.getMessage());
	 			return false;
	 		}catch(NumberFormatException | IndexOutOfBoundsException e){
	 			Log.v("LoadHexFile", "This line format is error: " + e);
	 			return false;
	 		}finally{
	 			if(null != instream){
	 				try{
	 					instream.close();
	 				}catch(IOException ignored){
	 				}
	 			}
	 		}
	 	}else{
	 		Log.v("LoadEQ15File", "The File doesn't not exist.");
	 		return false;
	 	}
	 	return true;
	 }
	
	private boolean FlashEQ15Data(){	
		byte[] pSeed = new byte[4];
		byte[] pKey = new byte[4];
		
		byte[] pTmp = new byte[0x100000];
		nStatus = 2;
		long lCRC = 0;
		int i =0;
		int j = 0;
		
		for(i=0;i<EQ15DataSegAll.size();i++){
			nAllCnt += EQ15DataSegAll.get(i).lLen;
		}
		nSendCnt = 0;
		
		bService = InitService();
		if(!bService){
			nStatus = 128;
			return false;
		}

		// 诊断模块进入扩展1
		bService = DiagStartSession((byte)0x03);
		if(!bService){
			nStatus = 130;
	 		return false;
	 	}
		
		bService = DiagStartSession((byte)0x02);
		if(!bService){
			nStatus = 130;
	 		return false;
	 	}
	 	bService = DiagTesterPresent();
		if(!bService){
			nStatus = 129;
	 		return false;
	 	}
		bService = DiagTesterPresent();
		if(!bService){
			nStatus = 129;
	 		return false;
	 	}
		
		//诊断模块安全访问模块
		bService = DiagRequestSeed((byte)0x03,pSeed);
		if(!bService){
			nStatus = 130;
			return false;
		}
		
		DiagResetECU((byte)0x03);
		SystemClock.sleep(3000);
		
		bService = DiagStartSession((byte)0x03);
		if(!bService){
			nStatus = 130;
	 		return false;
	 	}
		bService = DiagRequestSeed((byte)0x03,pSeed);
		if(!bService){
			nStatus = 130;
			return false;
		}
		SeedToKey((byte)0x01,pSeed,pKey);
		bService = DiagSendKey((byte)0x04,pKey);
		if(!bService){
			nStatus = 130;
	 		return false;
	 	}

		nStatus = 3;
		// 擦除
		bService = DiagEraseBlock(0x0101);
		if(!bService){
			nStatus = 132;
	 		return false;
	 	}

		int nItemCnt = EQ15DataSegAll.size();
		// 写片
		for(i=0;i< nItemCnt;i++){
	
	 		for(j=0;j<0x100000;j++){
	 			pTmp[j] = (byte)0xff;
	 		}

	 		if(((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) >= (nOneStartAdd&0xffffffffL)) && ((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) < (((nOneStartAdd&0xffffffffL) + (nOneMaxSize&0xffffffffL))&0xffffffffL))){
	 			System.arraycopy(pDataOneArea, (int)((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) - (nOneStartAdd&0xffffffffL)), pTmp, 0, (int)EQ15DataSegAll.get(i).lLen);
			}else if(((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) >= (nTwoStartAdd&0xffffffffL)) && ((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) < (((nTwoStartAdd&0xffffffffL) + (nTwoMaxSize&0xffffffffL))&0xffffffffL))){
				System.arraycopy(pDataTwoArea, (int)((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) - (nTwoStartAdd&0xffffffffL)), pTmp, 0, (int)(EQ15DataSegAll.get(i).lLen));
			}else if(((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) >= (nThreeStartAdd&0xffffffffL)) && ((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) < (((nThreeStartAdd&0xffffffffL) + (nThreeMaxSize&0xffffffffL))&0xffffffffL))){
				System.arraycopy(pDataThreeArea, (int)((EQ15DataSegAll.get(i).lStartAddress&0xffffffffL) - (nThreeStartAdd&0xffffffffL)), pTmp, 0, (int)(EQ15DataSegAll.get(i).lLen));
			}else{
	 			Log.d("FlashEQ15",String.format("ErrStart:%08x,ErrLen:%08x",EQ15DataSegAll.get(i).lStartAddress,EQ15DataSegAll.get(i).lLen));
	 		}
	 		
	 		lCRC = GetEQ15CRCValue(pTmp,EQ15DataSegAll.get(i).lLen);
			lCRC = (~lCRC)&0xffffffffL;
			Log.d("FlashEQ15",String.format("Start:%08x,Len:%08x,CS:%08x",EQ15DataSegAll.get(i).lStartAddress,EQ15DataSegAll.get(i).lLen,lCRC));
	 		
			bService = DiagFlashOneBlock(EQ15DataSegAll.get(i).lStartAddress,pTmp, EQ15DataSegAll.get(i).lLen);
			if(!bService){
				nStatus = 134;
		 		return false;
		 	}

		 	bService = DiagRequestCS(EQ15DataSegAll.get(i).lStartAddress,(EQ15DataSegAll.get(i).lStartAddress+EQ15DataSegAll.get(i).lLen -1), lCRC);
		 	if(!bService){
				nStatus = 135;
		 		return false;
		 	}
		}
		
		bService = DiagExitTransfer();
		if(!bService){
			nStatus = 134;
	 		return false;
	 	}
		// 诊断复位控制模块
		DiagResetECU((byte)0x01);
		ExitService();
		
		nStatus = 0;
		return true;
		
	}

	@Override
	public int FlashRatio() {
		if(0 == nAllCnt){
			return 0;
		}
		return nSendCnt* 100/nAllCnt;
	}

	@Override
	public void ExitVci() {
		if(null == diagService){
			return;
		}		
	}

	@Override
	public int FlashConditionDetect() {
		return 0;
	}
}
