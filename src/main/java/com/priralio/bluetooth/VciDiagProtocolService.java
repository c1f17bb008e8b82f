/*
 * Sends service requests to a VCI and reads its replies, for CAN bus, KWP and K-Line diagnosis and
 * for flashing. When CMainControl.flashMode is 0, each method packs its parameters into a
 * VciNetFrame through SendServiceRequest and passes it to the VciComService. Control services then
 * block in GetServiceResponse until a reply frame arrives or the wait runs out, and check an
 * acknowledgement letter in byte 1 of that reply. When flashMode is 1, the methods that test it
 * hand the call to the static UsbDiagProtocolService instead. The data Send methods read no reply,
 * so the caller follows each with the matching Get method.
 */
package com.priralio.bluetooth;

import android.util.Log;

import com.priralio.diag.CMainControl;
import com.priralio.usb.UsbDiagProtocolService;
import com.priralio.usb.UsbService;
import com.priralio.usb.UsbTMsg;

/**
* VCI诊断协议服务（统一CAN,KLine）
*/
public class VciDiagProtocolService {
	// Debugging
    public static final String TAG = "BluetoothChatService";
    
    /**
     * Shared by every instance and set only in the constructor when flashMode is 1, so the USB
     * branches depend on a constructor having run in that mode.
     */
    public static UsbDiagProtocolService usbDiagProtocolService;
	
	VciComService m_vciService = null;
	
	public VciDiagProtocolService(VciComService service)
	{
		m_vciService = service;
		if(CMainControl.flashMode==1){
			usbDiagProtocolService = UsbService.usbDiagProtocolService;
		}
	}
	//统一打开Can总线
	public int OpenCANBus(CanLineConfig canConfig)
	{
		int nRet = 0;
		if(CMainControl.flashMode==0){
			byte[] ucParData = new byte[32];
			byte[] ucPar = new byte[256+4+4+4];
			VciInterger parLen = new VciInterger();
			int wParLen;
			// Byte 0 selects the service: every control request goes out with frame type -112, its
			// service code here and its parameters after it.
			ucParData[0] = 19;
			// 发送服务请求
			wParLen = canConfig.SetDataBuff(ucParData,1);
			nRet = SendServiceRequest((byte) -112,ucParData,wParLen);			
			if( nRet > 0)
			{
				return nRet;
			}				
			// 获取服务响应
			nRet = GetServiceResponse(ucPar,parLen,1000);
			if( nRet > 0 )
			{
				return(nRet);
			}			
			// 响应中的标记决定VCI兼容状态
			if((ucPar[2] == 0x5a)&&(ucPar[3] == (byte)0xa7))
			{			
				CMainControl.vciStatus = 2;
			}
			else
			{			
				CMainControl.vciStatus = 1;
			}
			if(ucPar[1] != 'S')
			{
				return 9;	
			}
			return 0;	
		}else{
			return usbDiagProtocolService.OpenCANBus(canConfig.getUsbCanConfig());
		}
	}
	//统一关闭Can总线
	public int CloseCANBus()
	{
		int nRet = 0;
		if(CMainControl.flashMode==0){
			byte[] ucParData = new byte[32];
			byte[] ucPar = new byte[256+4+4+4];
			VciInterger parLen = new VciInterger();
			int i;
			ucParData[0] = 18;
			nRet = SendServiceRequest((byte) -112,ucParData,1);
			if( nRet > 0)
			{
				return nRet;
			}
			// 获取服务响应
			for(i = 0;i <= 10;i++)
			{
				nRet = GetServiceResponse(ucPar,parLen,1000);
				if( nRet > 0 )
				{
					return(nRet);
				}
				if(ucPar[1] == 'R')
				{
					break;
				}
		    }
			if(i > 10)
			{
				return 10;
			}
			return 0;
		}else{
			return usbDiagProtocolService.CloseCANBus();
		}
	}
	
	public int StartKwpService(byte mTarget, int mTimer, int mPeriod, VciInterger mState, byte curReceiveFrameCount, byte curSendFrameCount)
	{
		int nRet = 0;
		if(CMainControl.flashMode==0){
			byte[] ucParData = new byte[32];
			byte[] ucPar = new byte[256+4+4+4];
			VciInterger parLen = new VciInterger();
			int wParLen;
			
			// Preset to 0xff so the caller sees that value on every failure return; on success it
			// takes byte 2 of the reply.
			mState.setData(0xff);
			// 构建KWP服务参数
			ucParData[0] = 24;
			// Bytes 1–4 hold the timer and 5–8 the period, followed by target, send and receive
			// frame counts: 12 bytes in all.
			VciMacroData.SetInt(ucParData, 1, mTimer);
			VciMacroData.SetInt(ucParData,5,mPeriod);
			ucParData[9] = mTarget;
			ucParData[10] = curSendFrameCount;
			ucParData[11] = curReceiveFrameCount;
			wParLen = 12;
			// 发送服务请求
			nRet = SendServiceRequest((byte) -112,ucParData,wParLen);			
			if( nRet > 0)
			{
				return nRet;
			}				
			// 获取服务响应
			nRet = GetServiceResponse(ucPar,parLen,1000);
			if( nRet > 0 )
			{
				return(nRet);
			}
			if(ucPar[1] != 'X')
			{
				return 11;	
			}
			mState.setData(ucPar[2]);
			return 0;
		}else{
			// The USB service takes only the timer and period; target, frame counts and mState are
			// not used on this path.
			return usbDiagProtocolService.StartKwpService(mTimer, mPeriod);
		}
	}
	
	public int StopKwpService()
	{
		int nRet = 0;
		if(CMainControl.flashMode==0){
			byte[] ucParData = new byte[32];
			byte[] ucPar = new byte[256+4+4+4];
			VciInterger parLen = new VciInterger();
			int i;
			ucParData[0] = 25;
			nRet = SendServiceRequest((byte) -112,ucParData,1);
			if( nRet > 0)
			{
				return nRet;
			}
			// 获取服务响应
			for(i = 0;i <= 10;i++)
			{
				nRet = GetServiceResponse(ucPar,parLen,1000);
				if( nRet > 0 )
				{
					return(nRet);
				}
				if(ucPar[1] == 'Y')
				{
					break;
				}
		    }
			if(i > 10)
			{
				return 12;
			}
			return 0;
		}else{
			return usbDiagProtocolService.StopKwpService();
		}
	}
	
	/**
	 * Has no USB branch, so it always uses VCI frames, and it allows up to 5000 ms for the reply.
	 */
	public int StartKLineDiagnose(KLineConfig pConfig)
	{
		int nRet = 0;
		byte[] ucParData = new byte[32];
		byte[] ucPar = new byte[256+4+4+4];
		VciInterger parLen = new VciInterger();
		int wParLen;
		ucParData[0] = 21;
		// 发送服务请求
		wParLen = pConfig.SetDataBuff(ucParData,1);
		nRet = SendServiceRequest((byte) -112,ucParData,wParLen);			
		if( nRet > 0)
		{
			return nRet;
		}				
		// 获取服务响应
		nRet = GetServiceResponse(ucPar,parLen,5000);
		if( nRet > 0 )
		{
			return(nRet);
		}			
		if(ucPar[1] != 'U')
		{
			return 13;	
		}
		return 0;	
	}
	
	public int StopKLineDiagnose()
	{
		int nRet = 0;
		byte[] ucParData = new byte[32];
		byte[] ucPar = new byte[256+4+4+4];
		VciInterger parLen = new VciInterger();
		ucParData[0] = 20;
		nRet = SendServiceRequest((byte) -112,ucParData,1);
		if( nRet > 0)
		{
			return nRet;
		}
		// 获取服务响应
		nRet = GetServiceResponse(ucPar,parLen,1000);
		if( nRet > 0 )
		{
			return(nRet);
		}
		if(ucPar[1] != 'T')
		{
			return 15;
		}
		return 0;
	}
	
	/**
	 * Also has no USB branch; nMode goes in byte 1, and a reply without 'P' in byte 1 gives 1.
	 */
	public int SetWorkingMode(byte nMode)
	{
		int nRet = 0;
		byte[] ucParData = new byte[256];
		byte[] ucPar = new byte[256];
		VciInterger wParLen = new VciInterger();
		ucParData[0] = 16;
		ucParData[1] = nMode;
		nRet = SendServiceRequest((byte) -112,ucParData,2);
		if( nRet > 0 )
		{
			return nRet;
		}
		nRet = GetServiceResponse(ucPar,wParLen,1000);
		if( nRet > 0 )
		{
			return nRet;
		}	
		if(ucPar[1] != 'P')
		{
			return 1; 
		}
		return 0;
	}
	
	/**
	 * Wraps the payload in a frame with direction -75 and passes it to the VciComService;
	 * wParDataLen, not the array size, marks how much is payload. It returns 0 in every case, so
	 * callers' failure codes come only from the reply side.
	 */
	public int SendServiceRequest(byte ucFrameType,byte[] ucParData,int wParDataLen)
	{	
		VciNetFrame frame = new VciNetFrame();
		
		frame.ucDirection = -75;
		frame.ucFrameType = ucFrameType;
		frame.wParDataLen = wParDataLen;
		// The frame holds a reference to the caller's array, not a copy.
		frame.ucParData = ucParData;
		
		m_vciService.sendVciFrameData(frame);
		
		return 0;
	}
	
	/**
	 * Being synchronized, two threads on one instance take reply frames one after the other.
	 * Returns 4 for a null buffer and 7 when no frame comes within nTimeOut ms, leaving
	 * wParDataLen unchanged; otherwise it returns 0.
	 */
	public synchronized int GetServiceResponse(byte[] ucParData,VciInterger wParDataLen,int nTimeOut)
	{
		if(ucParData == null)
		{
			return 4;
		}
		
		VciNetFrame outFrame = new VciNetFrame();
		if(m_vciService.getRspVciFrameData(outFrame,nTimeOut))
		{
			// The copy length is clamped to 0..min(caller buffer, frame data): a frame claiming
			// 300 bytes into a 268-byte buffer copies 268, and a frame with null data reports 0.
			int len = outFrame.wParDataLen;
			if(len < 0)
			{
				len = 0;
			}
			if(len > ucParData.length)
			{
				len = ucParData.length;
			}
			if(outFrame.ucParData == null)
			{
				len = 0;
			}
			else if(len > outFrame.ucParData.length)
			{
				len = outFrame.ucParData.length;
			}
			wParDataLen.setData(len);
			if(len > 0)
			{
				System.arraycopy(outFrame.ucParData, 0, ucParData, 0, len);
			}
		}
		else
		{
			Log.i(TAG, "Get Response Timeout xxx");
			return 7;	
		}	
		return 0;
	}
	
	public int SendCanDiagData(byte mCanId,byte mCanIde,byte[] pBuf,int wNumber)
	{		
		int nRet = 0;
		// testLen is 4000, so wNumber can be at most 3998 on this path (2 header bytes) or 4000 on
		// the USB path; beyond that arraycopy throws.
		byte[] ucParData = new byte[testLen];
		if(CMainControl.flashMode==0){
			ucParData[0] = mCanId;
			ucParData[1] = mCanIde;	
			
			System.arraycopy(pBuf, 0, ucParData, 2, wNumber);
			// Frame type 32 carries CAN data: mCanId and mCanIde in bytes 0 and 1, then the
			// payload. No reply is read here.
			nRet = SendServiceRequest((byte) 32,ucParData,wNumber + 2);			
			if( nRet > 0 )
			{
				return nRet;
			}
			return 0;
		}else{
			// The USB path sends the payload alone; mCanId and mCanIde are not used.
			System.arraycopy(pBuf, 0, ucParData, 0, wNumber);
			int r = usbDiagProtocolService.SendServiceRequest(ucParData,wNumber);
			return r;
		}
	}
	
	public int SendCanBatchDiagData(byte channel,byte subChannel,byte[] pBuf,int wNumber)
	{		
		int nRet = 0;		
		
		// All three batch methods use this layout: code 32, 33 or 34 in byte 0, then channel,
		// subChannel and up to 3997 payload bytes. None of them has a USB branch or reads a reply.
		byte[] ucParData = new byte[testLen];
		ucParData[0] = 32;
		ucParData[1] = channel;
		ucParData[2] = subChannel;		
		
		System.arraycopy(pBuf, 0, ucParData, 3, wNumber);
		nRet = SendServiceRequest((byte) -112,ucParData,wNumber + 3);			
		if( nRet > 0 )
		{
			return nRet;
		}
		return 0;
	}
	
	public int GetCanBatchDiagData(byte channel,byte subChannel,byte[] pBuf,int wNumber)
	{		
		int nRet = 0;		
		
		byte[] ucParData = new byte[testLen];
		ucParData[0] = 33;
		ucParData[1] = channel;
		ucParData[2] = subChannel;		
		
		System.arraycopy(pBuf, 0, ucParData, 3, wNumber);
		nRet = SendServiceRequest((byte) -112,ucParData,wNumber + 3);			
		if( nRet > 0 )
		{
			return nRet;
		}
		return 0;
	}
	
	public int StopCanBatchDiagData(byte channel,byte subChannel,byte[] pBuf,int wNumber)
	{		
		int nRet = 0;		
		
		byte[] ucParData = new byte[testLen];
		ucParData[0] = 34;
		ucParData[1] = channel;
		ucParData[2] = subChannel;		
		
		System.arraycopy(pBuf, 0, ucParData, 3, wNumber);
		nRet = SendServiceRequest((byte) -112,ucParData,wNumber + 3);			
		if( nRet > 0 )
		{
			return nRet;
		}
		return 0;
	}

	public int GetCanDiagData(byte mCanId,byte mCanIde,byte[] pBuf,VciInterger wNumber,int nTimeOut)
	{	
		int i;
		byte[] ucParData = new byte[1024];
		VciInterger wParDataLen = new VciInterger();		
		
		if(CMainControl.flashMode==0){
			
			i = GetServiceResponse(ucParData,wParDataLen,nTimeOut);
			if( i > 0 )
			{
				return i;
			}
			
			// A data reply must have 3 in byte 1, and its payload starts at byte 6, so a 14-byte
			// reply yields 8 bytes. A reply that is too short, or too long for pBuf, gives 17.
			if( ucParData[1] != 3 )
			{
				return 17;
			}
			int dataLen = wParDataLen.getData() - 6;
			if( dataLen < 0 || dataLen > pBuf.length )
			{
				return 17;
			}
			wNumber.setData(dataLen);	
			
			System.arraycopy(ucParData, 6, pBuf, 0, wNumber.getData());
			return 0;
		}else{
			// On the USB path the reply goes straight into pBuf and wNumber.
			i = usbDiagProtocolService.GetServiceResponse(pBuf, wNumber, nTimeOut);
			return i;
		}
	}

	public int SendKLineDiagData(byte[] pBuf,int wNumber)
	{						
		int nRet = 0;		
		
		// pBuf is sent as it is, with no header, under frame type 48.
		nRet = SendServiceRequest((byte) 48,pBuf,wNumber);			
		if( nRet > 0 )
		{
			return nRet;
		}
		return 0;
	}

	public int GetKLineDiagData(byte[] pBuf,VciInterger wNumber,int nTimeOut)
	{		
		int i;
		byte[] ucParData = new byte[1024];
		VciInterger wParDataLen = new VciInterger();
		
		// The received bytes are logged in hex before the error check, so a failed read still
		// writes a log line.
		i = GetServiceResponse(ucParData,wParDataLen,nTimeOut);
	    String debugInfo = "GetKLineDiagData->";
	    for (int index = 0; index < wParDataLen.getData(); index++) {
	        debugInfo += String.format("%02X ", ucParData[index]);
	    }
	    Log.d("GetKLineDiagData", debugInfo);
		if( i > 0 )
		{
			return i;
		}
		if( ucParData[1] != 3 )
		{
			return 17;
		}
		// K-Line replies carry their payload from byte 4, so a 10-byte reply gives 6 bytes.
		int dataLen = wParDataLen.getData() - 4;
		if( dataLen < 0 || dataLen > pBuf.length )
		{
			return 17;
		}
		wNumber.setData(dataLen);	
		System.arraycopy(ucParData, 4, pBuf, 0, wNumber.getData());
		return 0;
	}

	public int SendKLineDirectData(byte[] pBuf,int wNumber,int ecuAdress)
	{		
		byte[] ucParData = new byte[1024];
		int nRet = 0;
		// The ECU address is sent high byte first, so 0x1234 becomes 0x12, 0x34. wNumber can be at
		// most 1022.
		ucParData[0] = (byte) ((ecuAdress & 0xff00) >> 8);
		ucParData[1] = (byte) (ecuAdress & 0xff);
			
		System.arraycopy(pBuf, 0, ucParData, 2, wNumber);
		nRet = SendServiceRequest((byte) 50,ucParData,wNumber + 2);			
		if( nRet > 0 )
		{
			return nRet;
		}
		return 0;
	}

	/**
	 * Same marker check and 4-byte offset as GetKLineDiagData, without the logging.
	 */
	public int GetKLineDirectData(byte[] pBuf,VciInterger wNumber,int nTimeOut)
	{
		int i;		
		byte[] ucParData = new byte[1024];
		VciInterger wParDataLen = new VciInterger();
		i = GetServiceResponse(ucParData,wParDataLen,nTimeOut);
		if( i > 0 )
		{
			return i;
		}
		if( ucParData[1] != 3 )
		{
			return 17;
		}
		int dataLen = wParDataLen.getData() - 4;
		if( dataLen < 0 || dataLen > pBuf.length )
		{
			return 17;
		}
		wNumber.setData(dataLen);		
		System.arraycopy(ucParData, 4, pBuf, 0, wNumber.getData());
		return 0;
	}

	public int SendCanDirectData(CanMessage message) {
		int nRet = 0;
		if(CMainControl.flashMode==0){
			byte[] ucParData = new byte[1024];
			// The ID is stored little-endian in bytes 0–3, so 0x18DAF110 becomes 10 F1 DA 18.
			// Eight data bytes are always copied, so pData needs at least 8. Length goes in byte
			// 12 and channel in byte 13. The frame length is fixed at 20, leaving bytes 14–19
			// zero.
			ucParData[0] = (byte) (message.nID & 0xff);
			ucParData[1] = (byte) ((message.nID & 0xff00) >> 8);
			ucParData[2] = (byte) ((message.nID & 0x00ff0000) >> 16);
			ucParData[3] = (byte) ((message.nID & 0xff000000) >> 24);
			System.arraycopy(message.pData, 0, ucParData, 4, 8);
			ucParData[12] = (byte) (message.nLen);
			ucParData[13] = message.ucChan;
			nRet = SendServiceRequest((byte) 16,ucParData,20);			
			if( nRet > 0 )
			{
				return nRet;
			}
			return 0;
		}else{
			// The USB message carries ID, data and length, with timestamps and flags zeroed except
			// rsv1, which is 1; it uses a 1000 ms wait.
			UsbTMsg msg = new UsbTMsg();
			msg.setId(message.nID);
			msg.setData(message.pData);
			msg.setDl((byte)message.nLen);
			msg.setTsUs((short)0);
			msg.setTsMs(0);
			msg.setPcts(0);
			msg.setRxErrFrame((byte)0);
			msg.setTxErrFrame((byte)0);
			msg.setRsv0((byte)0);
			msg.setRsv1((byte)1);
			msg.setDriverSt(0);
			nRet = usbDiagProtocolService.SendCanDirectData(msg, 1000);
			return nRet;
		}
	}

	public int GetCanDirectData(CanMessage message,int nTimeOut) {
		if(CMainControl.flashMode==0){
			int i;		
			byte[] ucParData = new byte[1024];
			VciInterger wParDataLen = new VciInterger();
			
			i = GetServiceResponse(ucParData,wParDataLen,nTimeOut);
			if( i > 0 )
			{
				return i;
			}
			message.nID = 0;
			// Rebuilds the ID from bytes 3 down to 0. Masking the top byte with 0x1f keeps at most
			// 29 bits, so 10 F1 DA 18 gives 0x18DAF110 and FF FF FF FF gives 0x1FFFFFFF.
			message.nID+=(ucParData[3]   & 0x1f);
			message.nID<<=8;
			message.nID+=(ucParData[2]   & 0xff);
			message.nID<<=8;
			message.nID+=(ucParData[1]   & 0xff);
			message.nID<<=8;
			message.nID+=(ucParData[0]   & 0xff);
			// Copies reply bytes 4–11, so message.pData must hold at least 8 bytes.
			System.arraycopy(ucParData, 4, message.pData, 0, 8);
			return 0;
		}else{
			UsbTMsg msg = new UsbTMsg();
			int i = usbDiagProtocolService.GetCanDirectData(msg, 1000);
			if(i==0){
				// pData is replaced by the array that getData returns.
				message.nID = msg.getId();
				message.pData = msg.getData();
			}
			return i;
		}
	}
	
	public int SendVciFlashingCommand(VciFlashCommand request, VciFlashCommand ack) {
		int nRet = 0;
		byte comHead;
		byte[] ucParData = new byte[1024];
		byte[] ucPar = new byte[1024];
		VciInterger parLen = new VciInterger();
		// Flashing commands use frame type 96; the request's 8-byte head plus len data bytes must
		// fit in the 1024-byte buffer.
		comHead = 96;
		request.SetDataToBuff(ucParData, 0);
		// 发送服务请求
		nRet = SendServiceRequest(comHead,ucParData,request.len + VciFlashCommand.VCI_FLASH_CMD_HEAD_LEN);			
		if( nRet > 0)
		{
			return nRet;
		}				
		// 获取服务响应
		nRet = GetServiceResponse(ucPar,parLen,5000);
		if( nRet > 0 )
		{
			return(nRet);
		}			
		// The ack is parsed from byte 4 of the reply, with the buffer size of 1024 as the limit
		// rather than the received length; a parse failure gives 20.
		if(!ack.ParseDataFromBuff(ucPar, 4, ucPar.length))
		{
			return 20;	
		}
		return 0;
	}

	
	/**
	 * Send buffer size for the CAN data and batch methods. The field initializer runs before any
	 * constructor body, so the value is 4000 whenever a method reads it.
	 */
	int testLen = 4000;
	

}
