package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

public class EcuEurekaQCECRP48T4 extends Ecu
{		
	private boolean m_bInitSuccess = false;
	public byte[] ucTxData = new byte[1024*1];
	public byte[] ucRxData = new byte[1024*1];
	public int nChan = 0;
	VciInterger nChanIndex = new VciInterger();
	VciDiagProtocolService diagService = null;

	private boolean Diag_ReadDTC(int dts[],byte dts_flag[],VciInterger number)
	{
	    if (!m_bInitSuccess)
	        return false;

	    ucTxData[0] = 0x19;
	    ucTxData[1] = 0x42;
	    ucTxData[2] = (byte) 0xFF;
	    ucTxData[3] = 0x0C;
	    ucTxData[4] = 0x1E;

	    if (0 != diagService.SendCanDiagData((byte) nChan,  (byte) nChanIndex.getData(), ucTxData, 5))
	    {
	        Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
	        return false;
	    }

	    VciInterger ucDataLen = new VciInterger();
	    while (true)
	    {
	        if (0 != diagService.GetCanDiagData((byte) nChan, (byte) nChanIndex.getData(), ucRxData, ucDataLen, TIME_OUT))
	        {
	            Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
	            return false;
	        }
	        else if (ucRxData[0] == ucTxData[0] + 0x40)
	        {
	            int count = (ucDataLen.getData() - 6) / 5;
	            count = Math.min(count, Math.min(dts.length, dts_flag.length));
	            count = Math.min(count, (ucRxData.length - 6) / 5);
	            if (count < 0)
	                count = 0;
	            number.setData(count);
	            for (int i = 0; i < number.getData(); i++)
	            {
	                dts[i] = (ucRxData[6 + i * 5 + 1] & 0xFF) * 256 * 256
	                        + (ucRxData[6 + i * 5 + 2] & 0xFF) * 256
	                        + (ucRxData[6 + i * 5 + 3] & 0xFF);

	                dts_flag[i] = (byte) (ucRxData[6 + i * 5 + 4] & 0xFF);
	            }

	            return true;
	        }
	        else if ((byte) 0x7F == ucRxData[0] && 0x78 == ucRxData[2])
	        {
	            // response pending, wait for the final answer
	            SystemClock.sleep(50);
	        }
	        else
	        {
	        	Log.v("Diag_ReadDTC", "Unknow response.");
	            return false;
	        }
	    }
	}

	private boolean Diag_ClearDTC()
	{
	    if (!m_bInitSuccess)
	        return false;

	    ucTxData[0] = 0x14;
	    ucTxData[1] = (byte) 0xFF;
	    ucTxData[2] = (byte) 0xFF;
	    ucTxData[3] = (byte) 0xFF;

	    if (0 != diagService.SendCanDiagData((byte) nChan,  (byte) nChanIndex.getData(), ucTxData, 4))
	    {
	    	Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
	        return false;
	    }

	    VciInterger ucDataLen = new VciInterger();
	    while (true)
	    {
	        if (0 != diagService.GetCanDiagData((byte) nChan,  (byte) nChanIndex.getData(),ucRxData, ucDataLen, TIME_OUT))
	        {
	        	Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
	            return false;
	        }
	        else if (ucRxData[0] == ucTxData[0] + 0x40)
	        {
	            return true;
	        }
	        else if ((byte) 0x7F == ucRxData[0] && 0x78 == ucRxData[2])
	        {
	            SystemClock.sleep(50);
	        }
	        else
	        {
	        	Log.v("Diag_ClearDTC", "Unknow response.");
	            return false;
	        }
	    }
	}


	@Override
	public synchronized boolean saveCheck()
	{
		if (!m_bInitSuccess)
            return false;

		byte[] generatignSeedResposneData = new byte[255];
	    VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();

	    ucTxData[0] = 0x10;
	    ucTxData[1] = (byte)0x86;	

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2))
        {
        	Log.v("DiagService", "saveCheck SendCanDiagData Success");
        	if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, generatignSeedResponseDataReceivedDataLen, TIME_OUT))
            {
        		Log.v("DiagService", "saveCheck GetCanDiagData Success");
        		
        		String high = "saveCheck ResposneData -> ";
                for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                {
                	high += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService", high);
            	
        		 if ((byte)(0x50) == ucRxData[0])
                 {            		 
                 	
                     String log = "saveCheck ResposneData -> ";
                     for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                     {
                     	log += String.format("%02X ", ucRxData[i]);
                     }
                     Log.v("DiagService", log);

                     generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 2);
                     System.arraycopy(ucRxData, 2, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());
                     
                     	//第二步认证
                         byte[] Key = new byte[255];

                         if (saveCheck_step2(Key))
                         {
                        	//第三步 认证
                         	if (saveCheck_step3(Key))
                         		    return true;	 
                         	else
                         		return false;	

                         }
                         else
                        	 return false;	
                         
                 }
                 else 
                 {
             	 	Log.v("DiagService", "saveCheck Unknow response.");
                 	return false;	
                 }
            }
        	else{
        		Log.v("DiagService", "saveCheck GetCanDiagData Error.");
        		
        		return false;
        	}
            
        }else{
        	Log.v("DiagService", "saveCheck SendCanDiagData Error.");
        	return false;
        }
  	
	}
	
	 private synchronized boolean saveCheck_step2(byte[] generatingKeyResposneData)
     {
         if (!m_bInitSuccess)
	           return false;
         
		 byte[] generatignSeedResposneData = new byte[255];
	     VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
	        ucTxData[0] = 0x27;
	        ucTxData[1] = 0x03;

	        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2))
	        {
	        	
	        	Log.v("DiagService", "saveCheck_step2 SendCanDiagData Success");
	        	if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, generatignSeedResponseDataReceivedDataLen, TIME_OUT))
	            {
	        		Log.v("DiagService", "saveCheck_step2 GetCanDiagData Success");
	        		
	        		if ((byte)(0x67) == ucRxData[0])
	                {            		 
	                	
	                    String log = "saveCheck_step2 ResposneData -> ";
	                    for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                    {
	                    	log += String.format("%02X ", ucRxData[i]);
	                    }
	                    Log.v("DiagService", log);
	                    Log.v("DiagService", log);
	                    
	                    generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 2);
	                    System.arraycopy(ucRxData, 2, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());

	                    
	                    	// Derive the security access key from the seed
	                            int Seed = (generatignSeedResposneData[0] & 0xFF) * 256 * 256 * 256
	                                + (generatignSeedResposneData[1] & 0xFF) * 256 * 256
	                                + (generatignSeedResposneData[2] & 0xFF) * 256
	                                + (generatignSeedResposneData[3] & 0xFF);

	                            int Key = (~Seed & 0xFFFFFFFF & 0x8DEA743B) + 0x8511;
	                            generatingKeyResposneData[0] = (byte)((Key & 0xFF000000) >> 24);
	                            generatingKeyResposneData[1] = (byte)((Key & 0x00FF0000) >> 16);
	                            generatingKeyResposneData[2] = (byte)((Key & 0x0000FF00) >> 8);
	                            generatingKeyResposneData[3] = (byte)(Key & 0xFF);

	                            return true;
	                    
	                }
	                else 
	                {
	            	 	Log.v("DiagService", "saveCheck_step2 Unknow response.");
	                	return false;	
	                }
	            }else{
	        		Log.v("DiagService", "saveCheck_step2  GetCanDiagData Error.");
	            	return false;
	            }   

	        }else{
	        	Log.v("DiagService", "saveCheck_step2  SendCanDiagData Error.");
	        	return false;	
	        }
	 }
	 
	 
	 private synchronized boolean saveCheck_step3(byte[] Key)
     {
         if (!m_bInitSuccess)
	           return false;
            
         byte[] generatignSeedResposneData = new byte[255];
  	     VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        ucTxData[2] = Key[0];
        ucTxData[3] = Key[1];
        ucTxData[4] = Key[2];
        ucTxData[5] = Key[3];

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6))
        {
	        	Log.v("DiagService", "saveCheck_step3 SendCanDiagData Success");
	        	if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, generatignSeedResponseDataReceivedDataLen, TIME_OUT))
	            {
	        		Log.v("DiagService", "saveCheck_step3 GetCanDiagData Success");
	        		
	        		if ((byte)(0x67) == ucRxData[0])
	                {            		 

	                	
	                    String log = "saveCheck_step3 ResposneData -> ";
	                    for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                    {
	                    	log += String.format("%02X ", ucRxData[i]);
	                    }
	                    Log.v("DiagService", log);
	                    
	                    generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 2);
	                    System.arraycopy(ucRxData, 2, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());
	                    
                    	return true;
	                    
	                    
	                }
	                else
	                {
	                	 	Log.v("DiagService", "saveCheck_step3 Unknow response.");
	                	    return false;
	                }
	            }else{
	        		Log.v("DiagService", "saveCheck_step3 GetCanDiagData Error.");
	            	return false;
	            }   
        }else{
        	Log.v("DiagService", "saveCheck_step3 SendCanDiagData Error.");
        	return false;	
        }
 }


	 @Override
	public synchronized int engineSpeed()	
	{

		 	 if (!m_bInitSuccess)
	           return -1;
		 	 
		 	byte[] generatignSeedResposneData = new byte[255];
		 	VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
		 	
			ucTxData[0] = 0x22;
			ucTxData[1] = 0x01;
			ucTxData[2] = 0x01;
			
			if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 3))
			{//发送成功 
				
				Log.v("DiagService", "engineSpeed SendCanDiagData Success");
				
        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
    		 
        			Log.v("DiagService", "engineSpeed GetCanDiagData Success");
        			
        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功

                    	String log = "engineSpeed ResposneData -> ";
                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                        {
                        	log += String.format("%02X ", ucRxData[i]);
                        }
                        Log.v("DiagService", log);
                    	
                    	generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 3);
                        System.arraycopy(ucRxData, 3, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());

                        Log.d("DiagService","engineSpeed--"+((int)generatignSeedResposneData[0]&0xFF)*256);
                        Log.d("DiagService","engineSpeed--"+((int)generatignSeedResposneData[1]&0xFF));
                        
        			return (int) (double) ((((int)generatignSeedResposneData[0]&0xFF)*256 + ((int)generatignSeedResposneData[1]&0xFF)) /2);
        			}else{
        				
        				Log.v("DiagService", "engineSpeed Unknow response.");
        				
        				String log = "engineSpeed ResposneData -> ";
                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                        {
                        	log += String.format("%02X ", ucRxData[i]);
                        }
                        Log.v("DiagService", log);
                    	return -1;
        			}

        		}else{
        			Log.v("DiagService", "engineSpeed GetCanDiagData Error.");
            		return -1;	
        		}
				
			}else{
				Log.v("DiagService", "engineSpeed SendCanDiagData Error.");
		 		return -1;
			}
		 	
	}

	@Override
	public synchronized boolean speedChange(int value) {
		if (!m_bInitSuccess)
	           return false;
		 	 
			VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
				ucTxData[0] = 0x2E;
				ucTxData[1] = 0x02;
				ucTxData[2] = 0x61;
				ucTxData[3] = (byte)((value & 0xFF00) >> 8);
				ucTxData[4] = (byte)(value & 0xFF);
				
				if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 5))
				{//发送成功 
					
					Log.v("DiagService", "speedChange SendCanDiagData Success");
					
	        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
	    		 
	        			Log.v("DiagService", "speedChange GetCanDiagData Success");
	        			
	        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功

	                    	String log = "speedChange ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	        			 return true;
	        				
	        			}else{
	        				Log.v("DiagService", "speedChange Unknow response.");
	        				String log = "speedChange ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	                        return false;
	        			}

	        		}else{
	        			Log.v("DiagService", "speedChange GetCanDiagData Error.");
	            		return false;	
	        		}
					
				}else{
					Log.v("DiagService", "speedChange SendCanDiagData Error.");
			 		return false;
				}

    	}
	
	@Override
	public synchronized int dsSpeed()
	{
			Log.d("DiagService", "dsSpeed1");
			 if (!m_bInitSuccess)
		           return -1;
			 	Log.d("DiagService", "dsSpeed2");
				byte[] generatignSeedResposneData = new byte[255];
			 	VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
								
				ucTxData[0] = 0x22;
				ucTxData[1] = 0x02;
				ucTxData[2] = 0x62;
				
				if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 3))
				{//发送成功 
					
					Log.v("DiagService", "dsSpeed SendCanDiagData Success");
					
	        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
	    		 
	        			Log.v("DiagService", "dsSpeed GetCanDiagData Success");
	        			
	        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功
	        				

		                    	String log = "dsSpeed ResposneData -> ";
		                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
		                        {
		                        	log += String.format("%02X ", ucRxData[i]);
		                        }
		                        Log.v("DiagService", log);
		                    	
		                    	generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 3);
		                        System.arraycopy(ucRxData, 3, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());
		                        
		                        
		                       int value = (ucRxData[3]&0xFF)*256 + (ucRxData[4]&0xFF) ;
		                       
		                       Log.v("DiagService", "dsSpeed  value->"+((int)ucRxData[3]&0xFF)*256);
		                       Log.v("DiagService", "dsSpeed  value->"+((int)ucRxData[4]&0xFF));
		                       Log.v("DiagService", "dsSpeed  value->"+value);
		                        
		                        return value;
	        				
	        			}else{
	        				Log.v("DiagService", "dsSpeed Unknow response.");
	        				String log = "dsSpeed ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	                        return -1;
	        			}

	        		}else{
	        			Log.v("DiagService", "dsSpeed GetCanDiagData Error.");
	            		return -1;	
	        		}
					
				}else{
					Log.v("DiagService", "dsSpeed SendCanDiagData Error.");
			 		return -1;
				}
		 	
		 	
	}
	
	@Override
	public synchronized int dsOffset()
	{
			 if (!m_bInitSuccess)
		           return -1;
		 	 
				byte[] generatignSeedResposneData = new byte[255];
			 	VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
				
				ucTxData[0] = 0x22;
				ucTxData[1] = 0x02;
				ucTxData[2] = 0x61;
				
				if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 3))
				{//发送成功 
					
					Log.v("DiagService", "dsOffset SendCanDiagData Success");
					
	        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
	    		 
	        			Log.v("DiagService", "dsOffset GetCanDiagData Success");
	        			
	        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功

		                    String log = "dsOffset ResposneData -> ";
		                    for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
		                    {
		                    	log += String.format("%02X ", ucRxData[i]);
		                    }
		                    Log.v("DiagService", log);

		                    generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 3);
		                    System.arraycopy(ucRxData, 3, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());

		                      int value = (int)(ucRxData[3]&0xFF)*256 + (ucRxData[4]&0xFF);
		                      Log.v("DiagService", "dsOffset  value->"+value);
		                       
		                       return value;
		                    
	        			}else{
	        				Log.v("DiagService", "dsOffset Unknow response.");
	        				String log = "dsOffset ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	                        return -1;
	        			}

	        		}else{
	        			Log.v("DiagService", "dsOffset GetCanDiagData Error.");
	            		return -1;	
	        		}
					
				}else{
					Log.v("DiagService", "dsOffset SendCanDiagData Error.");
			 		return -1;
				}
	    }
	
	@Override
	public String ReadEcuCode()
	{
		return "此ECU不支持";
	}
	
	
	@Override
	public String ReadEcuRunningTime() {
		
		return "此ECU不支持";
	}
}
