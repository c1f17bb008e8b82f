package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

/**
 * ECU access over a VCI diagnostic service. The public readers send UDS-style requests and treat
 * byte 0 equal to the request service plus 0x40 as a positive reply. They return -1, or false, on
 * every failure path.
 */
public class EcuEurekaECR94C62 extends Ecu {
    /**
     * Every request method checks this first and returns -1 or false while it is false, before
     * touching diagService.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Both buffers are shared by every request, and each request overwrites the front of ucTxData.
     * The public readers are synchronized so that two of them never interleave writes to these
     * arrays.
     */
    public byte []ucTxData = new byte[1024];
    public byte []ucRxData = new byte[1024];
    public int nChan = 0;
    VciInterger nChanIndex = new VciInterger();
    VciDiagProtocolService diagService = null;
    /**
     * Diag_ReadDTC sets this to true when the 0x19 0x02 reply was parsed and to false when the
     * 0x19 0x42 fallback reply was parsed. The two replies use different record layouts.
     */
    boolean m_bC62T3 = true;
   
    /**
     * This reads DID 0x0101 on channel 0, index 0, not on nChan/nChanIndex. The reply layout is
     * 0x62, DID high, DID low, then the data, so the value starts at offset 3.
     */
    @Override
    public synchronized int engineSpeed()
    {
        // 转速
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger(); 

        ucTxData[0] = 0x22;//服务类型$22
        ucTxData[1] = 0x1;//参数ID   0x0101
        ucTxData[2] = 0x1;


        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","engineSpeed SendCanDiagData Success");
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result, TIME_OUT);
              
        }
        else
        {
            Log.v("DiagService","engineSpeed SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","engineSpeed GetCanDiagData Success");
            // The 0x22 request has a positive reply of 0x62. Any other first byte, including a
            // 0x7F negative reply, takes the -1 path. There is no wait-and-retry here.
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {   //   2  这个表示的服务类型是返回值 22 + 40 = 62  
                String szData = "engineSpeed ResposneData -> ";
                for(int i = 0;i <result.getData();i++)
                {
                	
                    szData += String.format("%02X ", ucRxData[i]);
                    
                }
                Log.v("DiagService",szData);
                // After this line, result holds the payload length without the 3 header bytes. If
                // fewer than 3 bytes arrive, the length is negative and System.arraycopy throws
                // IndexOutOfBoundsException. A payload longer than 255 bytes overflows data the
                // same way.
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                Log.d("DiagService","engineSpeed--"+((data[0]&0xff)*256));
                Log.d("DiagService","engineSpeed--"+(data[1]&0xff));
                // The value is a big-endian 16-bit raw count halved with integer division. For
                // example, 0x0F 0xA0 is 4000, which gives 2000. An odd raw value loses its half.
                return ((data[0]&0xff)*256+(data[1]&0xff))/2;
            }
            else
            {
                Log.v("DiagService","engineSpeed Unknow response.");
                String szData = "engineSpeed ResposneData -> ";
                for(int i = 0;i <result.getData();i++)
                {
                	
                    szData += String.format("%02X ", ucRxData[i]);
                    
                }
               
                Log.v("DiagService",szData);
             
                return - 1;
            }
        }
        else
        {
            Log.v("DiagService","engineSpeed GetCanDiagData Error.");
            return -1;
        }
    }


    /**
     * This reads DID 0x01FF. The result is the 16-bit big-endian raw value scaled by 2^-7 and
     * truncated toward zero by the int cast.
     */
    @Override
    public synchronized int oilStroke()
    {
        //油门行程
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        double  d1;

        
        ucTxData[0] = 0x22;
        ucTxData[1] = 0x1;
        ucTxData[2] = (byte)0xFF;

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","oilStroke SendCanDiagData Success");
          
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);    
        }
        else
        {
            Log.v("DiagService","oilStroke SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","oilStroke GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "oilStroke ResposneData -> ";
                for(int i = 0;i <  result.getData();i++)
                {
                    szData += String.format("%02X", ucRxData[i]);
                }
                Log.v("DiagService",szData);

                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                
                Log.d("DiagService","oilStroke--"+((data[0]&0xff)*256));
                Log.d("DiagService","oilStroke--"+(data[1]&0xff));
                d1 = (data[0]&0xff)*256+(data[1]&0xff);
                // Multiplying by 2^-7 is the same as dividing by 128. For example, 0x32 0x00 is
                // 12800, which gives 100.0 and then 100. A raw value of 12927 gives 100.99, which
                // also gives 100.
                d1 = d1*Math.pow(2, -7);
                return (int)d1;
            }
            else
            {
                Log.v("DiagService","oilStroke Unknow response.");
                String szData = "oilStroke ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
              
         
                return -1;
               
            }
        }
        else
        {
            Log.v("DiagService","oilStroke GetCanDiagData Error.");
            return -1;
        }
    }
    
    
    /**
     * 踏板位置
     */
    @Override
    public synchronized int pedalPosition()
    {
    	// 踏板位置
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] pData = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        
        // This reads DID 0x0116. The value below is taken straight from ucRxData offsets 3 and 4,
        // not from pData.
        ucTxData[0] = 0x22;//服务类型$22
        ucTxData[1] = 0x1;//参数ID   0x0116
        ucTxData[2] = 0x16;
        
        int nPedalPosition = -1;

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","pedalPosition SendCanDiagData Success");
            
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result, TIME_OUT);      
        }
        else
        {
            Log.v("DiagService","pedalPosition SendCanDiagData Error.");
            return nPedalPosition;
        }
        if(ret == 0)
        {
            Log.v("DiagService","pedalPosition GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {   //   2  这个表示的服务类型是返回值 22 + 40 = 62
                String rspData = "pedalPosition ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {                	
                	rspData += String.format("%02X ", ucRxData[i]);                   
                }
                Log.v("DiagService",rspData);
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, pData, 0, result.getData());
                // The division runs before the multiply, so the result is always a multiple of 8.
                // For example, raw 250 gives 250/25 = 10, and 10*8 = 80. Raw 260 also gives 80.
                nPedalPosition = ((ucRxData[3]&0xff)*256 + (ucRxData[4]&0xff))/25*8;
                Log.v("DiagService","pedalPosition  value->"+nPedalPosition);
                return nPedalPosition;
            }
            else
            {
                Log.v("DiagService","pedalPosition Unknow response.");
                String szData = "oilStroke ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
               
                Log.v("DiagService",szData);
         
                return -1;
            }
        }
        else
        {
            Log.v("DiagService","pedalPosition GetCanDiagData Error.");
            return -1;
        }
    }
    
    
    /**
     * 常用转速
     */
    @Override
    public synchronized boolean speedChange(int  nRotaryValue)
    {
        //常用转速调整
        if(!m_bInitSuccess)
        {
            return false;
        }

        int ret = 0;
        VciInterger result = new VciInterger();
        
        // Service 0x2E writes DID 0x0261, the same DID that dsOffset reads back with 0x22.
        ucTxData[0] = 0x2E;//服务类型！
        ucTxData[1] = 0x2;//参数ID
        ucTxData[2] = 0x61;      

        // Only the low 16 bits of nRotaryValue are sent, big-endian. For example, 1500 = 0x05DC
        // goes out as 05 DC. For negative values or values above 65535, the upper bits are dropped
        // without notice.
        ucTxData[3] = (byte) ((nRotaryValue&0XFF00)>>8);
        ucTxData[4] = (byte) (nRotaryValue&0XFF);
        

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 5);

        if(ret == 0)
        {
            Log.v("DiagService","speedChange SendCanDiagData Success");            
        
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);                 
        }
        else
        {
            Log.v("DiagService","speedChange SendCanDiagData Error.");
            return false;
        }
        if(ret == 0)
        {
            Log.v("DiagService","speedChange GetCanDiagData Success");
            // The positive reply to 0x2E is 0x6E. The payload is only logged, and true means that
            // the first byte matched.
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "speedChange ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
             
                return true;
            }
            else
            {
                Log.v("DiagService","speedChange Unknow response.");
                String szData = "speedChange ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
           
                return false;
            }
        }
        else
        {
            Log.v("DiagService","speedChange GetCanDiagData Error.");
            return false;
        }
        
    }
    
    
    
    /**
     * 获取常用转速
     */
    @Override
    public synchronized int dsSpeed()
    {
    	Log.d("DiagService", "dsSpeed1");
        if(!m_bInitSuccess)
        {
            return -1;
        }
        Log.d("DiagService", "dsSpeed2");
        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        int nDsSpeed = 0;
       


        // This reads DID 0x0262. A successful result is the unsigned 16-bit value 0..65535, so -1
        // cannot clash with a real reading.
        ucTxData[0] = 0x22;//服务类型！
        ucTxData[1] = 0x2;//参数ID
        ucTxData[2] = 0x62;     

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","dsSpeed SendCanDiagData Success");
            
           
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);              
        }
        else
        {
            Log.v("DiagService","dsSpeed SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","dsSpeed GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "dsSpeed ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                nDsSpeed = (ucRxData[3]&0xff)*256 + (ucRxData[4]&0xff);
                Log.v("DiagService","dsSpeed  value->"+(ucRxData[3]&0xff)*256);
                Log.v("DiagService","dsSpeed  value->"+(ucRxData[4]&0xff));
                Log.v("DiagService","dsSpeed  value->"+nDsSpeed);
               
               
                return nDsSpeed;
            }
            else
            {
                Log.v("DiagService","dsSpeed Unknow response.");
                String szData = "dsSpeed ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                 
                Log.v("DiagService",szData);
                
               
                return -1;
            }
        }
        else
        {
            Log.v("DiagService","dsSpeed GetCanDiagData Error.");
            return -1;
        }
    }
   
    /**
     * 获取常用转速的调整档位
     */
    @Override
    public synchronized int dsOffset()
    {
    	
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        int nDsOffset = 0;
       


        // This reads back the DID 0x0261 value that speedChange writes. The result is the same
        // big-endian 16-bit decode, 0..65535.
        ucTxData[0] = 0x22;//服务类型！
        ucTxData[1] = 0x2;//参数ID
        ucTxData[2] = 0x61;     

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","dsOffset SendCanDiagData Success");
           
            
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);     
                   
        }
        else
        {
            Log.v("DiagService","dsOffset SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","dsOffset GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "dsOffset ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
               
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                nDsOffset = (ucRxData[3]&0xff)*256 + (ucRxData[4]&0xff);
                
                Log.v("DiagService","dsOffset  value->"+nDsOffset);
                
               
                return nDsOffset;
            }
            else
            {
                Log.v("DiagService","dsOffset Unknow response.");
                String szData = "dsOffset ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
               
                Log.v("DiagService",szData); 
                return -1;
            }
        }
        else
        {
            Log.v("DiagService","dsOffset GetCanDiagData Error.");
            return -1;
        }
    }


	/**
	 * This only forwards to Diag_ClearDTC, which itself waits out pending replies.
	 */
	@Override
	public boolean ClearDtc() {
		if(!m_bInitSuccess)
        {
            return false;
        }
        if(!this.Diag_ClearDTC())
        {
            return false;
        }

        return true;
	}



	/**
	 * This does nothing when diagService is null. Otherwise it drops the Bluetooth link held by
	 * the shared VciComServiceObj.gVciComSer, which affects every user of that object.
	 */
	@Override
	public void Exit() {
		if(diagService == null)
		{
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
	
	
	/**
	 * This reads a 2-byte DID on nChan/nChanIndex. For example, nDID 0xF190 is sent as 22 F1 90.
	 * On success, abyRcvData gets the payload after the 3-byte header and pnBytesRecv gets its
	 * length. abyRcvData must be large enough for that length.
	 */
	private boolean Diag_ReadEcuID(int nDID, byte []abyRcvData, VciInterger pnBytesRecv)
    {       
        if(!m_bInitSuccess)
        {
            return false;
        }

        ucTxData[0] = 0x22;
        ucTxData[1] = (byte)((0xFF00&nDID)>>8);
        ucTxData[2] = (byte)(0x00FF&nDID);
        if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(),ucTxData,3) == 0)
        {
        	VciInterger result = new VciInterger();
            if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
            {
                if(ucRxData[0] == (ucTxData[0] + 0x40))
                {
                	pnBytesRecv.setData(result.getData() -3);                	
                    System.arraycopy(ucRxData, 3, abyRcvData, 0,pnBytesRecv.getData() );                   
                }
                else
                {
                    Log.v("Diag_ReadEcuID","Unknow response.");                   
                    return false;
                }
            }
            else
            {
                Log.v("Diag_ReadEcuID","GetCanDiagData Error.");                
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadEcuID","SendCanDiagData Error.");            
            return false;
        }

        return true;
    }

/**
 * This uses the same request, reply check and copy rules as Diag_ReadEcuID.
 */
private boolean Diag_ReadEcuData(int nDID, byte []abyRcvData, VciInterger pnBytesRecv)
{
    if(!m_bInitSuccess)
    {
        return false;
    }

    ucTxData[0] = 0x22;
    ucTxData[1] = (byte)((0xFF00&nDID)>>8);
    ucTxData[2] = (byte)(0x00FF&nDID);
    
    if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(),ucTxData,3) == 0)
    {
    	VciInterger result = new VciInterger();
        if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
        {
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
            	pnBytesRecv.setData(result.getData() -3);                	
                System.arraycopy(ucRxData, 3, abyRcvData, 0,pnBytesRecv.getData() ); 
            }
            else
            {
                Log.v("Diag_ReadEcuData","Unknow response.");                
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadEcuData","GetCanDiagData Error.");            
            return false;
        }
    }
    else
    {
        Log.v("Diag_ReadEcuData","SendCanDiagData Error.");       
        return false;
    }

    return true;
}

/**
 * This tries 0x19 0x02 with status mask 0x0C first. On any reply that is neither positive nor
 * "pending", it retries with 0x19 0x42. The arrays must hold at least as many entries as the reply
 * count.
 */
private boolean Diag_ReadDTC(int []apnDtcCode, byte[] aabyDtcStatus,VciInterger pnDtcCount)
{
    if(!m_bInitSuccess)
    {
        return false;
    }
    
    VciInterger result = new VciInterger();

    // The flag is set to true before the request, so a failed read leaves it true.
    m_bC62T3 = true;
    //read dtc
    ucTxData[0] = 0x19;
    ucTxData[1] = 0x02;
    ucTxData[2] = 0x0C;
    
    if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(),ucTxData,3) == 0)
    {
    	while(true)
    	{
	        if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
	        {
	            if(ucRxData[0] == (ucTxData[0] + 0x40))
	            {
	            	// This assumes a 3-byte header followed by 4-byte records. For example, a
	            	// 15-byte reply gives (15-3)/4 = 3 codes. Trailing bytes that do not fill a
	            	// whole record are ignored.
	            	pnDtcCount.setData((result.getData()-3)/4);	            	                
	                for (int i = 0; i < pnDtcCount.getData(); i++)
	                {
	                    // Only the first two of the three DTC bytes are kept as the code. The
	                    // status is taken from the record's fourth byte.
	                    apnDtcCode[i] = (ucRxData[3+i*4]&0xFF)*256+(ucRxData[3+i*4+1]&0xFF);
	                    aabyDtcStatus[i] = (byte)(ucRxData[3+i*4+3]&0xFF);     
	                }
	                m_bC62T3 = true;

	                return true;
	            }
	            else if(0x7F==ucRxData[0] && 0x78==ucRxData[2])
	            {// 表示Ecu还没有准备好，等待后重新接收。
	                // This only receives again and does not resend. There is no retry limit, so
	                // the loop ends only on a different reply or on a receive error.
	                SystemClock.sleep(50);
	                continue;
	            }
	            else
	            {
	                // This fallback request is 0x19 0x42 with group 0xFF, status mask 0x0C and
	                // severity mask 0x1E. It replaces the first 5 bytes of ucTxData, so the
	                // positive check below expects 0x59 again.
	                ucTxData[0] = 0x19;
	                ucTxData[1] = 0x42;
	                ucTxData[2] = (byte)0xFF;
	                ucTxData[3] = 0x0C;
	                ucTxData[4] = 0x1E;
	                
	                if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(),ucTxData,5) == 0)
	                {
	                	while(true)
	                	{
	                		if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
	                    	{

	                    		if(ucRxData[0] == (ucTxData[0] + 0x40))
	                    		{		                  
	                                // This assumes a 6-byte header followed by 5-byte records. For
	                                // example, a 16-byte reply gives (16-6)/5 = 2 codes.
	                                pnDtcCount.setData((result.getData()-6)/5);                  

	                                for (int i = 0; i < pnDtcCount.getData(); i++)
	                                {
	                                    // Each record skips its first byte. The code comes from
	                                    // record bytes 1 and 2, and the status from byte 4.
	                                    apnDtcCode[i] = (ucRxData[6+i*5+1]&0xFF)*256+(ucRxData[6+i*5+2] & 0xFF);
	                                    aabyDtcStatus[i] = (byte)(ucRxData[6+i*5+4] & 0xFF);
	                                    
	                                }
	                                m_bC62T3 = false;
	                                
	                                return true;
	                    		}//end if
	                            else if(0x7F==ucRxData[0] && 0x78==ucRxData[2])
	                        	{
	                        		SystemClock.sleep(50);
	                        		continue;
	                        	}// end else if
	                            else
	                            {
	                                return false;
	                            }
	                        }// end if    
	                    	else
	                    	{
		                		Log.v("Diag_ReadDTC","GetCanDiagData Error.");
		                		return false;
		                    }//end else
	                	}//end while
	                }//end if
	                else
	                {
	                	Log.v("Diag_ReadDTC","SendCanDiagData Error.");
	                	return false;
	                }//end else
	            }//end else
	        }// end if
	        else
	        {
        		Log.v("Diag_ReadDTC","GetCanDiagData Error.");
        		return false;
	        }//end else
    	}//end while
    }//end if1
    else
    {
    	Log.v("Diag_ReadDTC","SendCanDiagData Error.");
    	return false;
    }    
}

/**
 * This sends 0x14 with group 0xFFFFFF. It succeeds only on a 0x54 reply and waits through 0x7F ..
 * 0x78 pending replies.
 */
private boolean Diag_ClearDTC()
{
    if(!m_bInitSuccess)
    {
        return false;
    }

    ucTxData[0] = 0x14;
    ucTxData[1] = (byte)0xFF;
    ucTxData[2] = (byte)0xFF;
    ucTxData[3] = (byte)0xFF;
    
    if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucTxData, 4) == 0)
    {
    	VciInterger result = new VciInterger();
    	while(true)
    	{
	        if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
	        {
	            if(ucRxData[0] == (ucTxData[0] + 0x40))
	            {
	                return true;
	            }
	            else if(0x7F==ucRxData[0] && 0x78==ucRxData[2])
	            {// 表示Ecu还没有准备好，等待后重新接收。
	                // As in Diag_ReadDTC, this waits and receives again without resending, with no
	                // retry limit.
	                SystemClock.sleep(50);
	                continue;
	            }
	            else
	            {
	                Log.v("Diag_ClearDTC", "Unknow response.");
	                return false;
	            }
	        }
	        else
	        {
	            Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
	            return false;
	        }    
    	}
    }
    else
    {
    	Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
	    return false;	
    }
    
}

}
