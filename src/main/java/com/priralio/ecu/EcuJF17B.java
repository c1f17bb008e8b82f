/*
 * Drives diagnostics for one ECU over a CAN link opened through the VCI protocol service: reading
 * identification values, fault codes and live data, and clearing faults. InitServcie must succeed
 * first, because it sets the flag and channel handle that every read and clear checks. Each public
 * read builds a request in the shared transmit buffer, waits on a shared receive buffer, then
 * decodes the payload into name, value and unit rows. The buffers, length holders and result
 * fields are shared instance state, so calls must run one at a time.
 */
package com.priralio.ecu;

import android.os.SystemClock;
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

public class EcuJF17B extends Ecu 
{
	public static final String TAG="DiagService";
	/**
	 * Set only after the bus opens in InitServcie and cleared by ExitService; every read and clear
	 * returns early or reports an error while it is false.
	 */
	private boolean m_bInitSuccess=false;
	
	public static final int nDtcListSize=361;                  // 故障码数量
	public static final int nEcuIdListSize=17;                 // ECU ID数量
	/**
	 * Not final: ReadData resets it to the length of the live-data array, which setM_RxMntSigList
	 * can replace.
	 */
	public int nMntSigListSize=79;								// 运行数据数量(包涵开关和数字）
	
	/**
	 * Each of the three buffers holds 260 bytes; requests go out of ucTxData, raw replies land in
	 * ucRxData, and decoded payloads are copied into ucRxDataBuff.
	 */
	public byte[] ucTxData=new byte[128*2+4];
	public byte[] ucRxData=new byte[128*2+4];
	public byte[] ucRxDataBuff=new byte[128*2+4];
	
	/**
	 * Chooses which baud and timing fields InitServcie sets; values other than 0, 1 and 4 fall
	 * back to the channel 0 fields.
	 */
	public byte ucChan=0;
	/**
	 * Handle returned through vciIndex by StartKwpService and passed to every send and receive.
	 */
	public byte ucIndex=0;
	public int nResult=0;
	public int nRxID=0x7e8;
	public int nTxID=0x7e0;
	public byte ucSTMin=0x14;                                        // 测试仪最小应答时间
	public byte ucBSMax=0x00;                                        // CAN包大小
	
	
	public int nTxDataLen=0;                                         // 发送数据的长度

	/**
	 * Holds the result of the most recent request, overwritten by each read.
	 */
	public boolean bService=false;
	
	/**
	 * Output holders: vciIndex receives the service handle, vciRxResLen the full reply length,
	 * vciRxDataLen the decoded payload length or record count.
	 */
	VciInterger vciIndex=new VciInterger();	
	VciInterger vciRxResLen=new VciInterger();
	VciInterger vciRxDataLen=new VciInterger();
	
	private CanLineConfig canConfig = new CanLineConfig();      	 // CAN总线的波特率配置信息
	
	VciDiagProtocolService diagService = null;
	
	public CDiagEcuIdSignal[] m_RxEcuIdList=new CDiagEcuIdSignal[nEcuIdListSize];    //ECU信息
	public CDiagMntSignal[] m_RxMntSigList=new CDiagMntSignal[nMntSigListSize];    	 //运行数据
	private CDtc[] m_TotalDtcList=new CDtc[nDtcListSize];                            // 故障码信息
	
	/**
	 * 构造函数:构造和初始化数据
	 */
	public EcuJF17B() {
		super();
		
		// Fills every table slot so the reads never meet a null entry.
		InitSetDiagData();
	}
	
	/**
	 * Runs a fixed sequence of stop, set working mode 2, start with channel, receive and transmit
	 * IDs, STmin and block size, then opens the bus; any non-zero result aborts and returns false.
	 * Only a bus-open failure stops the service it started.
	 */
	@Override
	public boolean InitServcie() {	
		diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
	
		nResult=diagService.StopKwpService();
		if(nResult == 0) {
			Log.v("FlashJF17B", "StopKwpService success.");
			nResult=diagService.SetWorkingMode((byte)0x02);
			if(nResult==0) {
				Log.v("FlashJF17B", "SetWorkingMode success.");
				nResult=diagService.StartKwpService(ucChan, nRxID, nTxID, vciIndex, ucSTMin, ucBSMax);
				if(nResult==0) {
					Log.v("FlashJF17B", "StartKwpService success.");
					
					if(0==ucChan) {
						canConfig.baud_0=(short) 0x80FA;
						canConfig.bt_0=0x0000;
					}
					else if(1==ucChan) {
						canConfig.baud_1=(short) 0x80FA;
						canConfig.bt_1=0x0000;
					}
					else if(4==ucChan) {
						canConfig.baud_4=(short) 0x80FA;
						canConfig.bt_4=0x0000;
					}
					else {
						canConfig.baud_0=(short) 0x80FA;
						canConfig.bt_0=0x0000;
					}
					
					nResult=diagService.OpenCANBus(canConfig);
					if(nResult==0) {
						Log.v("FlashJF17B", "OpenCAnBus success.");
						// The handle is stored only once the bus is open, just before the success
						// flag.
						ucIndex=(byte) vciIndex.getData();
						m_bInitSuccess=true;
						return true;
					}
					else {
						Log.v("FlashJF17B", "OpenCAnBus Error.");
						diagService.StopKwpService();
						return false;
					}				
				}
				else {
					Log.v("FlashJF17B", "StartKwpService Error.");
					return false;
				}							
			}
			else {
				Log.v("FlashJF17B", "SetWorkingMode Error.");
				return false;
			}							
		}
		else {
			Log.v("FlashJF17B", "StopKwpService Error.");
			return false;
		}
		
	}

	/**
	 * Closes the bus and stops the service when one was created, and always clears the init flag
	 * so later reads fail fast.
	 */
	@Override
	public boolean ExitService() {
		if(null!=diagService) {
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		m_bInitSuccess=false;
		
		return true;
	}


	/**
	 * Gives one row per identification entry, in table order; a failed read gives "--" rather than
	 * dropping the row.
	 */
	@Override
	public List<Ckv> ReadEcuId() {
		List<Ckv> result = new ArrayList<Ckv>();
		if(!this.m_bInitSuccess)
			return result;
		
		for(int i=0;i<nEcuIdListSize;i++) {
			if(!this.Diag_ReadStoreData(m_RxEcuIdList[i].nLID, this.ucRxDataBuff, vciRxDataLen)) {
				m_RxEcuIdList[i].sContent="--";
			   	result.add(new Ckv(m_RxEcuIdList[i].sName,
			   			m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
			}
			else{
				m_RxEcuIdList[i].sContent="";
				//ASCII
			   	if(1==m_RxEcuIdList[i].nDataType) {									 
				    for(int j=0;j<vciRxDataLen.getData();j++) {
					   m_RxEcuIdList[i].sContent+=(char)(this.ucRxDataBuff[j]);
				    }
				}
			   	// decimal
			   	else if(4==m_RxEcuIdList[i].nDataType) {
			   		// Uses the first two payload bytes big-endian whatever the reply length, e.g.
			   		// 0x01, 0x02 gives "258".
			   		int nTemp=0;
				    nTemp=(ucRxDataBuff[0]&0xff)*256+((ucRxDataBuff[1]&0xff));
				    m_RxEcuIdList[i].sContent=String.format("%d", nTemp);
				}
				else {
				    // Each byte becomes its decimal value padded to two digits, e.g. 0x0A, 0x05
				    // gives "1005"; a byte above 99 gives three digits.
				    for(int j=0;j<vciRxDataLen.getData();j++) {
					    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+String.format("%02d", ucRxDataBuff[j]&0xff);
				    }
				}
			   	result.add(new Ckv(m_RxEcuIdList[i].sName,
			   			m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
			}
		}
		
		return result;
	}


	/**
	 * Errors come back as a single list item with a message rather than as an empty list, so
	 * callers can show why nothing was read.
	 */
	@Override
	public List<CDtc> ReadDtc() {
		List<CDtc> result = new ArrayList<CDtc>();
		int[] arrDtc = new int[255];                                 // 存储DTC码
		byte[] arrFalutStatus = new byte[255];                       // 存储故障状态
		
		if(!this.m_bInitSuccess) {
			CDtc item =new CDtc();
			item.sDtcName = "读取错误";
			item.sDtcDes = "ECU未初始化";
			result.add(item);
			return result;
		}
		
		bService=this.Diag_ReadDTC(arrDtc, arrFalutStatus, vciRxDataLen);
		if(!bService) {
			CDtc item =new CDtc();
			item.sDtcName="读取错误";
			item.sDtcDes="读取DTC服务错误";
			result.add(item);
			return result;
		}
		else {
            // vciRxDataLen now holds the number of fault records, not a byte count.
            for(int i=0;i<vciRxDataLen.getData();i++) {
            	boolean bFind = false;
            	int j = 0;
                // Linear search over the 361-entry table; j keeps the matching index after break.
                for( j=0;j<nDtcListSize;j++) {
                    if(arrDtc[i]==m_TotalDtcList[j].nDtc) {
                    	bFind = true;           						// 找到了故障和说明
                        break;
                    }
                }
                
                CDtc item =new CDtc();
                if(bFind) {
                    item.sDtcName=m_TotalDtcList[j].sDtcName;
                    // The code is printed as six hex digits after "P", e.g. 0x012345 becomes
                    // "P012345".
                    item.sDtcDes=String.format("P%06X", arrDtc[i]);
                    item.sAdviceDes=m_TotalDtcList[j].sAdviceDes;
                }
                else {
                    item.sDtcName="未知故障";
                    item.sDtcDes=String.format("P%06X", arrDtc[i]);
                    item.sAdviceDes="--";
                }
                result.add(item);
            }
		}
		return result;
	}


	/**
	 * Takes the name of the first sub-signal of each live-data entry; it does not check the init
	 * flag.
	 */
	@Override
	public List<String> ReadDataTitle() {
		List<String> result = new ArrayList<String>();

		for(int i=0;i<this.m_RxMntSigList.length;i++) {
			result.add(this.m_RxMntSigList[i].SubSigList[0].sName);
		}
		return result;
	}
	
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null argument is ignored and the current table kept.
		if(null!=m_RxMntSigList) {
    		this.m_RxMntSigList = m_RxMntSigList;
    	}
	}

	
	/**
	 * Gives one row per live-data entry; an entry reads "--" when the request fails or the payload
	 * is shorter than its sub-signal's bytesNeeded().
	 */
	@Override
	public List<Ckv> ReadData() {
		
		int nBitOffset=0;
		int nBitLength=0;
		List<Ckv> result = new ArrayList<Ckv>();
		
		if(!this.m_bInitSuccess) {
			return result;
		}
		nMntSigListSize = this.m_RxMntSigList.length;		// 载入数据后需要再次判断
		for(int i=0;i<nMntSigListSize;i++) {
			bService=this.Diag_ReadECUData(this.m_RxMntSigList[i].nLid, this.ucRxDataBuff, vciRxDataLen);
			if(!bService || vciRxDataLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
				m_RxMntSigList[i].SubSigList[0].sContent="--";
				result.add(new Ckv(
						m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent,
						m_RxMntSigList[i].SubSigList[0].sUnit));
			}
			else{
				//位偏移
				int ioffset=0;
				//位长度
				int ilen=0;
				//位在单字节中掩码
				int imask=0;
				int iValue=0;
				
				nBitOffset=m_RxMntSigList[i].SubSigList[0].nBitOffset;
				nBitLength=m_RxMntSigList[i].SubSigList[0].nBitLength;
				
				// Worked example: nBitOffset 11 and nBitLength 4 give byte 1, one byte, shift 3,
				// and mask 0x78, so the value is (byte1 & 0x78) >> 3. Offset 4 and length 8 span
				// two bytes with mask 0xFF0.
				ioffset=nBitOffset/8;
				ilen=(nBitOffset%8+nBitLength+7)/8;
				int ioffset1=ioffset+ilen;
				imask=nBitOffset%8;
				
				// Intel型
				if(16==m_RxMntSigList[i].SubSigList[0].nDataType) {
					for(int j=ioffset;j<ioffset1;j++) {
						iValue=iValue+((ucRxDataBuff[j]&0xff)<<((j-ioffset)*8));
					}
				}
				else {
					for(int j=ioffset;j<ioffset1;j++) {
						iValue=iValue+((ucRxDataBuff[j]&0xff)<<((ioffset1-j-1)*8));
					}
				}				
				
				//对于类似这种BYTE1 Bits3-4这样的形式，求其数据取值
				int nTemp=0;
				int nTemp1=0;
				// Builds a mask of nBitLength one-bits starting at bit imask.
				for(int j=imask;j<imask+nBitLength;j++) {
					nTemp1=1<<j;
					nTemp=nTemp+nTemp1;
				}
				iValue=(iValue&nTemp)>>imask;

				// 枚举型
				if(4==m_RxMntSigList[i].SubSigList[0].nDataType) {
					// 在枚举中找值
					String sValue=m_RxMntSigList[i].SubSigList[0].enumValue.get(iValue);					
					// A raw value missing from the enum map is shown as its decimal number.
					if(sValue==null)
						m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", iValue);
					else
						m_RxMntSigList[i].SubSigList[0].sContent=sValue;					
				}
				// HEX  RAW
				else if(5==m_RxMntSigList[i].SubSigList[0].nDataType) {
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%08X", iValue);
				}
				else if(11==m_RxMntSigList[i].SubSigList[0].nDataType) {
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", iValue);
				}
				else if(12==m_RxMntSigList[i].SubSigList[0].nDataType) {
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%04X", iValue);
				}
				// SBYTE
				else if(7==m_RxMntSigList[i].SubSigList[0].nDataType) {
					// The low byte is read as signed before scaling, e.g. raw 0xF6 is -10; with
					// factor 0.5 and offset 40 the text is "35.00".
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", (byte)(iValue&0xff)*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+
							                         m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				// SWORD
				else if(8==m_RxMntSigList[i].SubSigList[0].nDataType) {
					// Same as the byte case but over the low 16 bits read as signed.
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", (short)(iValue&0xffff)*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+
							                         m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				// Bit
				else if(10==m_RxMntSigList[i].SubSigList[0].nDataType) {
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", iValue);
				}
				// UBYTE UWORD Parameterized
				else{
					// Unsigned raw value times factor plus offset, two decimals.
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", iValue*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+
							                         m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				
			   	result.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
			   			m_RxMntSigList[i].SubSigList[0].sContent, 
			   			m_RxMntSigList[i].SubSigList[0].sUnit));
			}
		}
		return result;
	}

	/**
	 * Just reports whether the clear request got a positive reply.
	 */
	@Override
	public boolean ClearDtc() {
		if(!this.m_bInitSuccess)
			return false;
			
		bService=Diag_ClearDTC();
		if(!bService) {
			return false;
		}
		
		return true;
	}


	/**
	 * Drops the Bluetooth link to the VCI, but only when a service was created; it does not close
	 * the bus or stop the service.
	 */
	@Override
	public void Exit() {
		if(diagService==null)
			return;
		
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

	/**
	 * All four Diag_ helpers share one exchange loop: a reply whose first byte equals the request
	 * byte plus 0x40 counts as success, and one starting 0x7f with 0x78 in its third byte makes it
	 * sleep 50 ms and read again. Any other reply, or a failed send or receive, returns false.
	 */
	private boolean Diag_ClearDTC() {
		if(!this.m_bInitSuccess)
			return false;
		
		ucTxData[0]=(byte)(0x14);
		ucTxData[1]=(byte)(0xFF);
		ucTxData[2]=(byte)(0xFF);
		ucTxData[3]=(byte)(0xFF);
		nTxDataLen=4;
	    	
	    nResult=diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
	    if(nResult==0) {
	    	while(true) {
                nResult=diagService.GetCanDiagData(ucChan, ucIndex, 
						 ucRxData, vciRxResLen, TIME_OUT);
				if(nResult!=0) {
					Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
					return false;
				}
				if(ucRxData[0]==ucTxData[0]+0x40) {
					return true;
				}
				else if(0x7f==ucRxData[0]&&0x78==ucRxData[2]){
					SystemClock.sleep(50);
					continue;
				}
				else {
					Log.v("Diag_ClearDTC", "Unknow response.");
					return false;
				}
	    	}
	    	
	    }
	    else {
	    	    Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
	    		return false;
	    }
	}
	
	/**
	 * Sends the identifier high byte first after the request byte. On success the first three
	 * reply bytes are skipped, so the payload length is the reply length minus 3, copied into
	 * ucData.
	 */
	private boolean Diag_ReadStoreData(int nLid,byte[] ucData,VciInterger vciRxDataLen) {
	    if(!this.m_bInitSuccess)
	    	return false;
	    
	    ucTxData[0]=(byte)(0x22);
	    ucTxData[1]=(byte)((nLid&0XFF00)>>8);
	    ucTxData[2]=(byte)(nLid&0X00FF);
	    nTxDataLen=3;
	    
	    nResult=diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
	    if(nResult==0) {
                while(true) {
					nResult=diagService.GetCanDiagData(ucChan, ucIndex,
													 ucRxData, vciRxResLen, TIME_OUT);
					if(nResult!=0) {
						Log.v("Diag_ReadStoreData", "GetCanDiagData Error.");
						return false;
					}
				
                    if(ucRxData[0]==ucTxData[0]+0x40) {
                        vciRxDataLen.setData(vciRxResLen.getData()-3);
                        System.arraycopy(ucRxData, 3, ucData, 0, vciRxDataLen.getData());
                        return true;
                    }
					else if(0x7f==ucRxData[0]&&0x78==ucRxData[2]){
						SystemClock.sleep(50);
					}
					else {
						Log.v("Diag_ReadStoreData", "Unknow response.");
						return false;
					}
                }
	    }
	    else {
                Log.v("Diag_ReadStoreData", "SendCanDiagData Error.");
	    	    return false;
	    }
	}

	/**
	 * Only the low byte of nLid is sent, so identifiers above 0xFF alias to their low byte. The
	 * first two reply bytes are skipped and the rest copied into ucData.
	 */
	private boolean Diag_ReadECUData(int nLid,byte[] ucData, VciInterger vciRxDataLen) {
	    if(!this.m_bInitSuccess)
	    	return false;
	    
	    ucTxData[0]=(byte)(0x21);
	    ucTxData[1]=(byte)(nLid&0X00FF);
	    
	    nTxDataLen=2;
	    nResult=diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
	    if(nResult==0) {
                while(true) {
					nResult=diagService.GetCanDiagData(ucChan, ucIndex,
													 ucRxData, vciRxResLen, TIME_OUT);
					if(nResult!=0) {
						Log.v("Diag_ReadECUData", "GetCanDiagData Error.");
						return false;
					}

                    if(ucRxData[0]==ucTxData[0]+0x40) {
                        vciRxDataLen.setData (vciRxResLen.getData()-2);
                        System.arraycopy(ucRxData, 2, ucData, 0, vciRxDataLen.getData());
                        return true;
                    }
					else if(0x7f==ucRxData[0]&&0x78==ucRxData[2]){
						SystemClock.sleep(50);
					}
					else {
						Log.v("Diag_ReadECUData", "Unknow response.");
						return false;
					}
                }
	    }
	    else {
                Log.v("Diag_ReadECUData", "SendCanDiagData Error.");
	    	    return false;
	    }
	}

	/**
	 * Records start at reply byte 3 and are four bytes each: a three-byte code, high byte first,
	 * then a status byte. E.g. an 11-byte reply gives (11 - 3) / 4 = 2 records, and the count goes
	 * back through vciRxDataLen.
	 */
	private boolean Diag_ReadDTC(int[] dtcCode, byte[] ucData, VciInterger vciRxDataLen) {
	    if(!this.m_bInitSuccess)
	    	return false;
	    
	    ucTxData[0]=(byte)(0x19);
	    ucTxData[1]=(byte)(0x02);
	    ucTxData[2]=(byte)(0x01);
	    nTxDataLen=3;
	    nResult=diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);
	    if(nResult==0) {
                while(true) {
					nResult = diagService.GetCanDiagData(ucChan, ucIndex,
							ucRxData, vciRxResLen, TIME_OUT);
					if (nResult != 0) {
						Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
						return false;
					}

                    if(ucRxData[0]==ucTxData[0]+0x40) {
                        vciRxDataLen.setData((vciRxResLen.getData()-3)/4);
                        for(int i=0;i<vciRxDataLen.getData();i++) {
                            dtcCode[i] = (ucRxData[3+4*i+0] & 0xff) * 256 * 256 + (ucRxData[3 + 4 * i + 1] & 0xff) * 256 + (ucRxData[3 + 4 * i + 2] & 0xff);
                            ucData[i] = ucRxData[3 + 4 * i + 3];
                        }
                        return true;
                    }
					else if(0x7f==ucRxData[0]&&0x78==ucRxData[2]){
						SystemClock.sleep(50);
					}
					else {
						Log.v("Diag_ReadDTC", "Unknow response.");
						return false;
					}
                }
	    }
	    else {
                Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
	            return false;
	    }
	}

	/**
	 * 初始化诊断数据
	 * The identification, live-data and fault-code tables of this ECU are not in this source:
	 * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
	 * run and give one row per entry.
	 */
	private void InitSetDiagData() {
		for (int i = 0; i < nEcuIdListSize; i++) {
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}
		for (int i = 0; i < nMntSigListSize; i++) {
			m_RxMntSigList[i] = new CDiagMntSignal();
			m_RxMntSigList[i].nSubSigCnt = 1;
		}
		for (int i = 0; i < nDtcListSize; i++) {
			m_TotalDtcList[i] = new CDtc();
		}
	}

	/**
	 * Fixed text saying the ECU does not support this; no request is sent.
	 */
	@Override
	public String ReadEcuCode() {
		return "此ECU不支持";
	}

	@Override
	public String ReadEcuRunningTime() {
		return "此ECU不支持";
	}
}
