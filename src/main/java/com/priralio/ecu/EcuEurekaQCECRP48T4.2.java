package com.priralio.ecu;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现车ECU类
 * 车型：QCECRP48T4
 * 通讯协议：CAN
 */
public class EcuEurekaQCECRP48T4 extends Ecu {
	//检测数据项列表大小    
    public int nMntSigListSize = 19;
	
	/** 公共变量区  */
	private boolean m_bInitSuccess = false;   //初始化成功标记
	//发送缓存区
	public byte ucTxData[] = new byte [1024];
	//接收缓存区
	public byte ucRxData[] = new byte [1024];
	//通信通道
	public int nChan = 0;
	//通信通道对应的逻辑通道
	VciInterger nChanIndex = new VciInterger();
	//诊断ID信息列表
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[13];
	//ECU检测数据项列表
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	
	//ECU故障列表
	private CDtc[] m_TotalDtcList = new CDtc[220] ;
	
	/**
	 * VCI诊断 服务
	 */
	VciDiagProtocolService diagService = null;

    /**
     * 初始化
     */
	@Override
	public boolean InitServcie(){
		/**  VCI设备初始化  ***********************************************************/
        /**
         * 1.VCI设备初始化
         */
        //新建VCI诊断服务对象
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Any running service is stopped before the working mode changes. A failure here is only
        // logged.
        int ret = diagService.StopKwpService();
        if(ret == 0){
            Log.i("DiagService","StopKwpService Success.");
        }else{
            Log.e("DiagService","StopKwpService Error.EcuEurekaECR");
        }


        /**
         *2.设置VCI模块工作模式
         */
        ret = diagService.SetWorkingMode((byte)2);
        if(ret == 0){
            Log.i("DiagService","SetWorkingMode Success.EcuEurekaECR");
            /**
             * 3.启动诊断服务并打开CAN总线
             */
            //超时时间
			int timeOut = 20;
            //过滤
            byte filter = 0;

            //通信通道
            nChan = 0;
			nChanIndex.setData(0);
            // The request and response IDs are the same except that their last two bytes are
            // swapped.
            int reqId = 0x58DAF100;
			int resId = 0x58DA00F1;
            ret = diagService.StartKwpService((byte)nChan, reqId, resId, nChanIndex, (byte)timeOut, filter);
            if(ret == 0){
                Log.i("DiagService","StartKwpService Success.");

                CanLineConfig config = new CanLineConfig();
                //配置
                if (nChan == 0){
                    // nChan is set to 0 just above, so only this branch runs.
                    config.baud_0 = (short)0x80FA;
                    config.bt_0 = (byte)0;
                } else if (1 == nChan){
                    config.baud_1 = (short)0x80FA;
                    config.bt_1 = (byte)0;
                } else if(2 == nChan){
                    config.baud_2 = (short)0x80FA;
                    config.bt_2 = (byte)0;
                } else if(3 == nChan){
                    config.baud_3 = (short)0x80FA;
                    config.bt_3 = (byte)0;
                }  else if(4 == nChan){
                    config.baud_4 = (short)0x80FA;
                    config.bt_4 = (byte)0;
                } else{
                    config.baud_0 = (short)0x80FA;
                    config.bt_0 = (byte)0;
                }
                ret =	diagService.OpenCANBus(config);
                if(ret == 0){
                    Log.i("DiagService","OpenCANBus Success.");
                    // Every read path checks this flag, so it is set only after the CAN bus opens.
                    m_bInitSuccess = true;
                    return true;
                }else{
                    Log.e("DiagService","OpenCANBus Error.");
                    return false;
                }
            }else{
                Log.e("DiagService","StartKwpService Error");
                return false;
            }
        }
        else{
            Log.e("DiagService","SetWorkingMode Error.EcuEurekaECR");
            return false;
        }
	}//InitServcie

	/**
	 * 释放ECU服务资源
	 */
	@Override
	public boolean ExitService(){
		// The flag is cleared first so later reads stop even if closing the bus fails. This method
		// always returns true.
		m_bInitSuccess = false;
		if(null != diagService) {
            int ret = diagService.CloseCANBus();
            if(ret == 0){
                Log.i("DiagService","CloseCANBus 成功");
            }else{
                Log.e("DiagService","CloseCANBus 错误");
            }
            /**
             * 3.VCI设备退出
             */
            ret = diagService.StopKwpService();
            if (ret == 0) {
                Log.i("DiagService", "StopKwpService 成功");
            } else {
                Log.e("DiagService", "StopKwpService 错误");
            }
        }
		return true;
	}//ExitService
	
	
	/**
	 * 读取ECU各个系统版本号
	 */
	@Override
	public List<Ckv> ReadEcuId(){
		List<Ckv>  ecuIdlist = new ArrayList<>();
		if(!m_bInitSuccess) 
			return ecuIdlist;
 	
		byte [] ucInfo = new byte[255];
		VciInterger nLen = new VciInterger();
		for(int i = 0 ; i < 13 ; ++ i){
			// Every one of the 13 entries must be populated, because the loop dereferences each of
			// them.
			if(!Diag_ReadEcuID(m_RxEcuIdList[i].nLID ,ucInfo , nLen)){
				//如果ECU读取ID错误
				m_RxEcuIdList[i].sContent = "--";
                Ckv fDiagEcuIdSignal = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                ecuIdlist.add(fDiagEcuIdSignal);
				continue;
			}//if
			m_RxEcuIdList[i].sContent = "";
			if(1 == m_RxEcuIdList[i].nDataType){
				// 如果是字符串类型
				for(int k = 0 ; k < nLen.getData() ; ++k){
					// Each payload byte becomes one char, which only reads correctly for
					// single-byte text.
					m_RxEcuIdList[i].sContent += (char)ucInfo[k];
				}
			}else if(4 == m_RxEcuIdList[i].nDataType){//如果是常量
				// Reads the first two payload bytes as an unsigned big-endian value, regardless of
				// nLen. For example, 0x01,0x2C gives "300".
				int nIntIdTemp = ( ((int)(ucInfo[0] & 0xff)) << 8)
									  + (((int)(ucInfo[1] & 0xff))) ;
				m_RxEcuIdList[i].sContent = String.format("%d", nIntIdTemp);
			}else if(3 == m_RxEcuIdList[i].nDataType){//16进制类型
				for(int k = 0 ; k < nLen.getData() ; ++k){
					// With a byte argument, %02X prints two unsigned hex digits. For example, 0x85
					// gives "85".
					m_RxEcuIdList[i].sContent += String.format("%02X", ucInfo[k]);
				}
			}else{///整型或其他型号
				for(int k = 0 ; k < nLen.getData() ; ++k){
					// %02d prints the signed byte value. For example, bytes 0x07,0x0C give "0712",
					// and 0x85 gives "-123".
					m_RxEcuIdList[i].sContent += String.format("%02d", ucInfo[k]);
				}
			}//else
			Ckv fDiagEcuIdSignal = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
            ecuIdlist.add(fDiagEcuIdSignal);
		}//for
		return ecuIdlist;
	}//ReadEcuID

	/**
	 * 读取故障码
     * @return
	 */
	@Override
	public List<CDtc> ReadDtc(){
        List<CDtc>  cdtclist = new ArrayList<>();
		int pDtcList[] = new int[0xFF] ; 
		byte pStatus[] = new byte[0xFF];
		VciInterger nDtcCuont = new VciInterger();
		if(m_bInitSuccess) {
			if (Diag_ReadDTC(pDtcList, pStatus, nDtcCuont)) {
				for (int i = 0; i < nDtcCuont.getData(); ++i) {
					boolean finded = false;
                    CDtc temp = new CDtc();
					int k = 0;
					// Linear search over all 220 table slots, so every slot must be filled before
					// ReadDtc runs.
					for (k = 0; k < 220; ++k) {
						if (pDtcList[i] == m_TotalDtcList[k].nDtc) {
							finded = true;
							break;
						}
					}//for

					if (finded) {
						// Status bit 0x04 separates current faults from historical ones.
						if (0x04 == (pStatus[i] & 0x04)) {
                            temp.sDtcName = m_TotalDtcList[k].sDtcName + "[当前故障]";
						} else {
                            temp.sDtcName = m_TotalDtcList[k].sDtcName + "[历史故障]";
						}
                        // The code is shown as P plus six hex digits. For example, 0x012300 gives
                        // "P012300".
                        temp.sDtcDes = String.format("P%06X", m_TotalDtcList[k].nDtc);
                        temp.sAdviceDes = m_TotalDtcList[k].sAdviceDes;
					} else {
                        temp.sDtcName = "未知故障";
                        temp.sDtcDes = String.format("P%06X", pDtcList[i]);
                        temp.sAdviceDes = "--";
                    }
                    cdtclist.add(temp);
				}//for
			}
			else{
                // On failure, ReadDtc returns a single placeholder entry instead of an empty list.
                CDtc temp = new CDtc();
                temp.sDtcName = "读取错误";
                temp.sDtcDes = "读取DTC服务错误";
                cdtclist.add(temp);
            }
		}else{
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "ECU未初始化";
            cdtclist.add(temp);
        }

		return cdtclist;
	}//ReadDTC

	/**
	 * 读取检测数据项列表
    * @return
	 */
	@Override
	public List<String> ReadDataTitle(){
        List<String> stringList = new ArrayList<>();
		for(int i = 0 ; i < nMntSigListSize ; ++i){
            // There is no init check here; this only needs the signal list to be populated.
            stringList.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		 return stringList;
	}//ReadDataList

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null list is ignored, and the previous list stays in use.
        if(null != m_RxMntSigList){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
	 * 读取检测数据值
     * @return
	 */
	@Override
	public List<Ckv> ReadData(){
        List<Ckv>  cdtclist = new ArrayList<>();
		if(!m_bInitSuccess) 
			return cdtclist;
		// ECU数据项数
		nMntSigListSize = m_RxMntSigList.length;
		VciInterger nLen = new VciInterger() ;
		byte [] ucData = new byte[0xFF] ;
		for(int i = 0 ; i < nMntSigListSize ; ++ i){
			if(!Diag_ReadEcuData(m_RxMntSigList[i].nLid, ucData, nLen)){
				//如果ECU读取数据错误
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
				Ckv fDiagEcuIdSignal = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit);
                cdtclist.add(fDiagEcuIdSignal);
				continue;
			}//if
			String sValueTemp = "";
			int nOffset  = 0 ;
			int nStartByteIndex = 0 ;
			int nStartBit = 0 ;
			//位在二进制转码时的偏移
			int nBitOffest = 0 ;
			//计算结果
			int nBitResult = 0 ;
			// nBitOffset counts bits from the start of the payload. For example, offset 12 gives
			// byte 1 and bit 4 within that byte.
			nOffset= m_RxMntSigList[i].SubSigList[0].nBitOffset/8;  //数字量从高位开始记,计算起始字节位置
			nStartBit = m_RxMntSigList[i].SubSigList[0].nBitOffset%8;   //起始字节 起始位
			// nLast is one past the last byte read. For example, offset 12 and length 10 give
			// nLast = (17/8)+1 = 3, so bytes 1 and 2 are read.
			int nLast =  ((m_RxMntSigList[i].SubSigList[0].nBitLength + 7)/8 + nOffset) ;
			//判断是否大端序,大端计算方式与小端计算方式不一样
			if( ( 0x10 != (m_RxMntSigList[i].SubSigList[0].nDataType   & 0x10))){
				for(int ncount = nOffset ; ncount <  nLast  ; ncount++){
					// The bytes are packed into an int, so only up to 4 bytes fit without the
					// shifts wrapping.
					nBitResult += ((ucData[ncount] & 0xFF)  << (8 * (nLast - ncount -1) ));
				}//for
			}else{
				//小端序
				for(int ncount = nOffset ; ncount <  nLast  ; ncount++){
					nBitResult += ((ucData[ncount] & 0xFF)  << (8 * (ncount - nOffset) ));
				}//for
			}
			nStartByteIndex = 0 ;
			//移动格式化变量
			while(nStartByteIndex < nStartBit){
				nBitOffest = nBitOffest |  ( 1 << nStartByteIndex );
				nStartByteIndex++ ;
			}//while
			int nBitEndIndex = nStartBit +  m_RxMntSigList[i].SubSigList[0].nBitLength ;
			int nBit = 0 ;
			//循环遍历二进制数据
			while(nBit < (nBitEndIndex - nStartBit)){
				nBitOffest |= (1 << nBit+nStartBit);
				nBit++;
			}//while			
			//时测数据开始转换
			nBitResult = (nBitResult & nBitOffest) >> nStartBit ;
			// 判断类型
			if(4 ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){  //枚举量
				Integer nKey = nBitResult;
				// If a value has no enum entry, it is shown as its decimal number rather than left
				// empty.
				if(m_RxMntSigList[i].SubSigList[0].enumValue.get(nKey) == null){
					sValueTemp = String.format("%d", nBitResult);
				}else{
					sValueTemp = m_RxMntSigList[i].SubSigList[0].enumValue.get(nKey);
				}//else
			}else if(0x05 ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){ //8位16进制串
				sValueTemp = String.format("%08X", nBitResult);
			}else if(0x0b ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){ //16进制串
				sValueTemp = String.format("%02X", nBitResult);
			}else if(0x0c ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){ //16进制串
				sValueTemp = String.format("%04X", nBitResult);
			}else if( 0x07 == (m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){//8位数值
				// The cast to byte makes the raw value signed before scaling. For example, 0xFF
				// becomes -1, so factor 0.5 and offset 40 give "39.50".
				sValueTemp = String.format("%.2f",(byte)(nBitResult & 0xFF) * (m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}else if( 0x08 == (m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){//16位数值
				// The cast to short makes the raw value signed before scaling. For example, 0xFFFF
				// is treated as -1.
				sValueTemp = String.format("%.2f",(short)(nBitResult & 0xFFFF) * (m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}else if( 0x0a== (m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){//Flag
				sValueTemp = String.format("%d",  nBitResult);
			}else{//其它浮点数
				sValueTemp = String.format("%.2f",nBitResult * (m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}//else
			m_RxMntSigList[i].SubSigList[0].sContent = sValueTemp;
			Ckv fDiagEcuIdSignal = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit);
            cdtclist.add(fDiagEcuIdSignal);
		}//for
		return cdtclist ;
	}//ReadData

	/**
	 * 清除故障码
	 */
	@Override
	public boolean ClearDtc(){
		if(!m_bInitSuccess)
			return false;
		if(!Diag_ClearDTC())
			return false;

		return true;
	}//ClearDTC
	

	
	/**
	 * ECU模块退出通信
	 */
	@Override
	public void Exit(){
		/**
         * 3.VCI设备退出
         */
        if (diagService==null){
            return;
        }
        // This drops the shared Bluetooth VCI link. It does not close the CAN bus, which
        // ExitService does.
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}//Exit

	/***
	 * ECU ID读取
	 * @param nLID ID标识
	 * @param pcOutData 输出数据
	 * @param pnLen 输出数据长度
	 * @return 成功 true 失败 false
	 */
	private boolean Diag_ReadEcuID(int nLID,byte [] pcOutData,VciInterger pnLen){
		if(!m_bInitSuccess){
			return false;
		}//if
		
		ucTxData[0] = 0x22 ;
		// The identifier is sent high byte first, and only its low 16 bits are used.
		ucTxData[1] = (byte)( (nLID & 0xFF00) >> 8 ) ; //高8位 
		ucTxData[2] = (byte)( (nLID & 0x00FF)   ) ; //低8位 

		if(0 != diagService.SendCanDiagData((byte)nChan,(byte)(nChanIndex.getData()) , ucTxData, 3)){
			Log.v("Diag_ReadEcuID","SendCanDiagData Error.");
			return false;
		}//if
		
		VciInterger interger1 = new  VciInterger();
		if(0 != diagService.GetCanDiagData((byte)nChan, (byte)(nChanIndex.getData()), ucRxData, interger1, TIME_OUT)){
			Log.v("Diag_ReadEcuID","GetCanDiagData Error.");
			return false;
		}//if
		// A positive reply echoes the request service plus 0x40 (0x22 becomes 0x62). Anything
		// else, including a negative response, is treated as a failure.
		if(ucRxData[0] == ucTxData[0]+0x40){
			// The payload starts after the echoed service byte and the two identifier bytes. The
			// reported length is therefore the total received minus 3.
			pnLen.setData((int) interger1.getData()-3);
			System.arraycopy(ucRxData,3,pcOutData,0,pnLen.getData());
		}else{
			Log.v("Diag_ReadEcuID", "Unknow response.");
			return false;
		}	
		return true;
	}//Diag_ReadEcuID
	
	/***
	 * ECU数据流读取
	 * @param nLID 数据流ID
	 * @param pcOutData 输出数据
	 * @param pnLen 输出数据长度
	 * @return 成功 true 失败 false
	 */
	private boolean Diag_ReadEcuData(int nLID,byte [] pcOutData,VciInterger pnLen){
		if(!m_bInitSuccess){
			return false;
		}//if
		
		ucTxData[0] = 0x22 ;
		ucTxData[1] = (byte)( (nLID & 0xFF00) >> 8 ) ; //高8位 
		ucTxData[2] = (byte)( (nLID & 0x00FF)   ) ; //低8位 

		if(0 != diagService.SendCanDiagData((byte)nChan,(byte)(nChanIndex.getData()) , ucTxData, 3)){
			Log.v("Diag_ReadEcuID","SendCanDiagData Error.");
			return false;
		}//if
		
		VciInterger interger1 = new  VciInterger();
		if(0 != diagService.GetCanDiagData((byte)nChan, (byte)(nChanIndex.getData()), ucRxData, interger1, TIME_OUT)){
			Log.v("Diag_ReadEcuID","GetCanDiagData Error.");
			return false;
		}//if
		if(ucRxData[0] == ucTxData[0]+0x40){
			pnLen.setData((int) interger1.getData()-3);
			System.arraycopy(ucRxData,3,pcOutData,0,pnLen.getData());
		}else{
			Log.v("Diag_ReadEcuID", "Unknow response.");
			return false;
		}	
		return true;
	}//Diag_ReadEcuData
	
	

}
