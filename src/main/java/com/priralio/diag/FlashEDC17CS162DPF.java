/*
 * Starts and stops a parked diesel particulate filter regeneration and reads live engine values
 * over a CAN diagnostic link, using UDS request and response frames sent through
 * VciDiagProtocolService. InitServcie opens the link and sets bComInit, and ExitService clears it.
 * The session, security and routine helpers refuse to send while bComInit is false. Flow_ActiveDPF
 * and Flow_CloseDPF chain TesterPresent, a session change with seed/key security access, and a
 * routine start or stop, and close the link when a step returns false. Flow_ReadData polls the
 * fifteen identifiers set up in the constructor and turns each reply into a formatted name, value
 * and unit entry. Every request shares one transmit buffer and one receive buffer, so calls must
 * not overlap.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements EcuFlash, but the bus work happens in InitServcie, the Flow_ methods and ExitService;
 * the interface's flashing methods below return 0 without sending anything.
 */
public class FlashEDC17CS162DPF implements EcuFlash
{
	/**
	 * Wraps the global VciComServiceObj.gVciComSer connection, and every frame this class sends or
	 * receives goes through it.
	 */
	protected VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

	protected FlashC878 c878Object = new FlashC878();

    /**
     * Channel number passed on every send and receive; it stays 0 here.
     */
    protected byte ucChan = 0;
    /**
     * Session handle copied from vciIntIndex by InitServcie once the bus opens. Every
     * SendCanDiagData and GetCanDiagData call passes it along with ucChan.
     */
    protected byte ucIndex = 0;
    private VciInterger vciIntIndex = new VciInterger();

    /**
     * Flow-control values handed to StartKwpService together with the two CAN identifiers below.
     */
    private byte ucSTMin = 20;
    private byte ucBSMax = 0;

    /**
     * Replies are taken from identifier 0x7E8 and requests go out on 0x7E0; both are passed only
     * to StartKwpService.
     */
    private int nRxID = 0x7e8;
    private int nTxID = 0x7e0;
    private CanLineConfig canConfig = new CanLineConfig();

    /**
     * Shared request buffer. Each request method writes only the first nSLen bytes before sending,
     * so bytes from an earlier, longer frame are left behind but not counted in the length.
     */
    protected byte[] ucTxData = new byte[260];
    /**
     * Shared reply buffer, read at fixed offsets: byte 0 is the service byte, and byte 2 is the
     * negative response code when byte 0 is 0x7F.
     */
    protected byte[] ucRxData = new byte[260];
    protected int nSLen = 0;
    
    /**
     * Holds the result of the latest step in Diag_EnterSession and the Flow_ methods; each step
     * overwrites it.
     */
    protected boolean bService = true;
    /**
     * True only between a successful InitServcie and the next ExitService.
     */
    protected boolean bComInit = false;

    public int nStatus = 1;

    private Map<String, Integer> IQAMap = new HashMap<>();

    //maintain signal list
	public int nMntSigListSize = 15;
	/**
	 * Sized from nMntSigListSize during field initialisation. That field must stay declared above
	 * this one, because field initialisers run top to bottom.
	 */
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Fills the fixed signal table that Flow_ReadData polls. Each entry has one sub-signal read
     * from bit 0 of the reply payload. nDataType picks the formatting branch in Flow_ReadData, and
     * dbLinearFactor and dbLinearOffset scale the raw number.
     */
    public FlashEDC17CS162DPF()
    {
    	// Every slot up to nMntSigListSize gets an object before the assignments below, so
    	// Flow_ReadData never meets a null entry.
    	for(int i = 0; i < nMntSigListSize; i++)
    	{
    		m_RxMntSigList[i] = new CDiagMntSignal();
    	}
    	
    	// nLid is the two-byte identifier sent in a 0x22 read. Type 8 treats the 16 raw bits as a
    	// signed short and scales them, so raw 0x0190 = 400 gives 400 × 0.25 = 100.00 Kg/h.
    	m_RxMntSigList[0].nLid = 0x1005;
    	m_RxMntSigList[0].nSubSigCnt = 1;
    	m_RxMntSigList[0].SubSigList[0].sName = "发动机进气量";
    	m_RxMntSigList[0].SubSigList[0].sUnit = "Kg/h";
    	m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.25;
    	m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[0].SubSigList[0].nDataType = 8;
    	    			
    	m_RxMntSigList[1].nLid = 0x109D;
    	m_RxMntSigList[1].nSubSigCnt = 1;
    	m_RxMntSigList[1].SubSigList[0].sName = "进气支管上游进气压力";
    	m_RxMntSigList[1].SubSigList[0].sUnit = "hPa";
    	m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1;
    	m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[1].SubSigList[0].nDataType = 8;	
    	
    	m_RxMntSigList[2].nLid = 0x1028;
    	m_RxMntSigList[2].nSubSigCnt = 1;
    	m_RxMntSigList[2].SubSigList[0].sName = "冷却水温度";
    	m_RxMntSigList[2].SubSigList[0].sUnit = "deg C";
    	m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.1;
    	// Temperature entries use factor 0.1 and offset -273.14: raw 3000 gives 3000 × 0.1 −
    	// 273.14 = 26.86 deg C.
    	m_RxMntSigList[2].SubSigList[0].dbLinearOffset = -273.14;
    	m_RxMntSigList[2].SubSigList[0].nDataType = 8;		
    	
    	// Type 0 has no branch of its own in Flow_ReadData, so the full 32-bit raw value goes
    	// through the generic scaling and prints with two decimals.
    	m_RxMntSigList[3].nLid = 0x1131;
    	m_RxMntSigList[3].nSubSigCnt = 1;
    	m_RxMntSigList[3].SubSigList[0].sName = "当前发动机运行状态";
    	m_RxMntSigList[3].SubSigList[0].sUnit = "";
    	m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[3].SubSigList[0].nBitLength = 32;
    	m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1;
    	m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[3].SubSigList[0].nDataType = 0;
    	
    	m_RxMntSigList[4].nLid = 0x0138;
    	m_RxMntSigList[4].nSubSigCnt = 1;
    	m_RxMntSigList[4].SubSigList[0].sName = "限扭状态";
    	m_RxMntSigList[4].SubSigList[0].sUnit = "";
    	m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 1;
    	m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
    	// Type 12 prints the masked raw value as four hex digits, so raw 0x0102 shows as "0102"
    	// and the factor and offset are not applied.
    	m_RxMntSigList[4].SubSigList[0].nDataType = 12;
    	
    	m_RxMntSigList[5].nLid = 0x0239;
    	m_RxMntSigList[5].nSubSigCnt = 1;
    	m_RxMntSigList[5].SubSigList[0].sName = "后喷1油量";
    	m_RxMntSigList[5].SubSigList[0].sUnit = "mg/inj";
    	m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 0.02;
    	m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[5].SubSigList[0].nDataType = 8;	
    	
    	m_RxMntSigList[6].nLid = 0x1059;
    	m_RxMntSigList[6].nSubSigCnt = 1;
    	m_RxMntSigList[6].SubSigList[0].sName = "发动机转速";
    	m_RxMntSigList[6].SubSigList[0].sUnit = "rpm";
    	m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
    	// Raw 4000 gives 4000 × 0.5 = 2000.00 rpm.
    	m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.5;
    	m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[6].SubSigList[0].nDataType = 8;		
    	
    	m_RxMntSigList[7].nLid = 0x1136;
    	m_RxMntSigList[7].nSubSigCnt = 1;
    	m_RxMntSigList[7].SubSigList[0].sName = "DPF压差";
    	m_RxMntSigList[7].SubSigList[0].sUnit = "hPa";
    	m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1;
    	m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[7].SubSigList[0].nDataType = 8;			
    	
    	m_RxMntSigList[8].nLid = 0x1124;
    	m_RxMntSigList[8].nSubSigCnt = 1;
    	m_RxMntSigList[8].SubSigList[0].sName = "DOC上游温度";
    	m_RxMntSigList[8].SubSigList[0].sUnit = "deg C";
    	m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.1;
    	m_RxMntSigList[8].SubSigList[0].dbLinearOffset = -273.14;
    	m_RxMntSigList[8].SubSigList[0].nDataType = 8;	
    	
    	m_RxMntSigList[9].nLid = 0x112C;
    	m_RxMntSigList[9].nSubSigCnt = 1;
    	m_RxMntSigList[9].SubSigList[0].sName = "DPF上游温度";
    	m_RxMntSigList[9].SubSigList[0].sUnit = "deg C";
    	m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.1;
    	m_RxMntSigList[9].SubSigList[0].dbLinearOffset = -273.14;
    	m_RxMntSigList[9].SubSigList[0].nDataType = 8;	
          	
    	m_RxMntSigList[10].nLid = 0x1067;
    	m_RxMntSigList[10].nSubSigCnt = 1;
    	m_RxMntSigList[10].SubSigList[0].sName = "当前喷油量";
    	m_RxMntSigList[10].SubSigList[0].sUnit = "mg/hub";
    	m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 0.02;
    	m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[10].SubSigList[0].nDataType = 8;			
          	    	
    	m_RxMntSigList[11].nLid = 0x1161;
    	m_RxMntSigList[11].nSubSigCnt = 1;
    	m_RxMntSigList[11].SubSigList[0].sName = "驻车再生条件";
    	m_RxMntSigList[11].SubSigList[0].sUnit = "";
    	m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[11].SubSigList[0].nBitLength = 32;
    	m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
    	m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
    	// Type 10 prints the 32-bit raw value as a plain decimal, with no scaling.
    	m_RxMntSigList[11].SubSigList[0].nDataType = 10;		
    	
    	m_RxMntSigList[12].nLid = 0x113C;
    	m_RxMntSigList[12].nSubSigCnt = 1;
    	m_RxMntSigList[12].SubSigList[0].sName = "再生时T5温度设定值";
    	m_RxMntSigList[12].SubSigList[0].sUnit = "deg C";
    	m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[12].SubSigList[0].nBitLength = 16;
    	m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 0.1;
    	m_RxMntSigList[12].SubSigList[0].dbLinearOffset = -273.14;
    	m_RxMntSigList[12].SubSigList[0].nDataType = 8;			
    	   	
    	m_RxMntSigList[13].nLid = 0x10A1;
    	m_RxMntSigList[13].nSubSigCnt = 1;
    	m_RxMntSigList[13].SubSigList[0].sName = "轨压实际值";
    	m_RxMntSigList[13].SubSigList[0].sUnit = "hPa";
    	m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
    	// A factor of 100 multiplies the raw count: raw 1500 shows as 150000.00 hPa.
    	m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 100;
    	m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[13].SubSigList[0].nDataType = 8;	  
    	
    	m_RxMntSigList[14].nLid = 0x10C6;
    	m_RxMntSigList[14].nSubSigCnt = 1;
    	m_RxMntSigList[14].SubSigList[0].sName = "节流阀执行器的实际开度";
    	m_RxMntSigList[14].SubSigList[0].sUnit = "%";
    	m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
    	m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
    	// The factor equals 100 / 8192, so raw 8192 shows as 100.00 % and raw 4096 as 50.00 %.
    	m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.01220703125;
    	m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
    	m_RxMntSigList[14].SubSigList[0].nDataType =  8;		
    	
    }

    @Override
    public void ExitVci()
    {
        if(diagService == null)
            return;
    }

    /**
     * Opens the diagnostic link in a fixed order: stop any running service, set working mode 0x02,
     * start the service with the CAN identifiers, then open the CAN bus. A nonzero return from any
     * call ends the sequence with false and a log line naming that call. Every other helper in
     * this class needs this to succeed first, because they check bComInit.
     */
    public boolean InitServcie()
    {
        if(0 == diagService.StopKwpService())
        {
            if(0 == diagService.SetWorkingMode((byte) 0x02))
            {
                int nRet = 0;
                // StartKwpService receives the channel, both identifiers and the flow-control
                // values, and writes the session handle into vciIntIndex.
                nRet = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax);

                if(0 == nRet)
                {
                    // canConfig is filled only after the service starts, just before OpenCANBus
                    // reads it.
                    canConfig.baud_0 = (short) 0x83E8;
                    canConfig.bt_0 = 0x00;

                    nRet = diagService.OpenCANBus(canConfig);

                    if (0 == nRet)
                    {
                        // The handle is copied only after the bus opens, so a failed attempt
                        // leaves ucIndex and bComInit unchanged.
                        ucIndex = (byte) vciIntIndex.getData();
                        bComInit = true;
                        return true;
                    }
                    else
                    {
                        Log.v("InitService", "OpenCAnBus Error.");
                        // Stops the service started above so a failed bus open does not leave it
                        // running. The return value is not checked.
                        nRet = diagService.StopKwpService();
                        return false;
                    }
                }
                else
                {
                    Log.v("InitService", "StartKwpService Error.");
                    return false;
                }
            }
            else
            {
                Log.v("InitService", "SetWorkingMode Error.");
                return false;
            }
        }
        else
        {
            Log.v("InitService", "StopKwpService Error.");
            return false;
        }
    }

    @Override
    public boolean ExitService()
    {
        // Closes the bus before stopping the service, the reverse of the order in InitServcie.
        // bComInit is cleared either way, so later helpers log "Com uninit" and return false until
        // InitServcie succeeds again. This method always returns true.
        if(diagService != null)
        {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        bComInit = false;

        return true;
    }

    /**
     * Sends TesterPresent (0x3E, sub-function 0x00) and waits for the reply. The session, security
     * and routine helpers below all repeat the same send-then-wait loop and differ only in the
     * frame they build.
     */
    protected boolean Diag_TesterPresent()
    {
        VciInterger vSLen = new VciInterger();

        if(bComInit)
        {
            ucTxData[0] = 0x3E;
            ucTxData[1] = 0x00;
            nSLen = 2;

            if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
            {
                // Each receive waits with a timeout argument of 5000. The loop repeats only after
                // a response-pending reply, and it ends with false once a receive call returns
                // nonzero.
                while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
                {
                    // A positive reply carries the request service byte plus 0x40, here 0x7E.
                    // Every service byte sent in this class gives a sum below 0x80, so comparing
                    // against the signed byte still matches.
                    if(ucRxData[0] == (ucTxData[0] + 0x40))
                        return true;
                    else
                    {
                        // 0x7F marks a negative response. Code 0x78 at byte 2 means the ECU is
                        // still busy, so the method sleeps 200 and reads again; any other code or
                        // any other first byte ends with false.
                        if(0x7F == ucRxData[0])
                        {
                            if(0x78 == ucRxData[2])
                                SystemClock.sleep(200);
                            else
                            {
                                Log.v("TesterPresent", "Unknow response.");
                                return false;
                            }
                        }
                        else
                        {
                            Log.v("TesterPresent", "Unknow response.");
                            return false;
                        }
                    }
                }

                Log.v("TesterPresent", "GetCanDiagData Error.");
                return false;
            }
            else
            {
                Log.v("TesterPresent", "SendCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
    }

    /**
     * Requests a security seed with service 0x27 at the given level. A positive reply is 0x67, the
     * level, and then eight seed bytes at offsets 2 to 9. ucSeed must hold at least eight bytes;
     * Diag_EnterSession passes a 10-byte array.
     */
    private boolean Diag_RequestSeed(byte ucLevel, byte[] ucSeed)
    {
        VciInterger vSLen = new VciInterger();

        if(bComInit)
        {
            ucTxData[0] = 0x27;
            ucTxData[1] = ucLevel;
            nSLen = 2;

            if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
            {
                while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
                {
                    if(ucRxData[0] == (ucTxData[0] + 0x40))
                    {
                        ucSeed[0] = ucRxData[2];
                        ucSeed[1] = ucRxData[3];
                        ucSeed[2] = ucRxData[4];
                        ucSeed[3] = ucRxData[5];
                        ucSeed[4] = ucRxData[6];
                        ucSeed[5] = ucRxData[7];
                        ucSeed[6] = ucRxData[8];
                        ucSeed[7] = ucRxData[9];
                        return true;
                    }
                    else
                    {
                        if(0x7F == ucRxData[0])
                        {
                            if(0x78 == ucRxData[2])
                                SystemClock.sleep(200);
                            else
                            {
                                Log.v("Diag_RequestSeed", "Unknow response.");
                                return false;
                            }
                        }
                        else
                        {
                            Log.v("Diag_RequestSeed", "Unknow response.");
                            return false;
                        }
                    }
                }

                Log.v("Diag_RequestSeed", "GetCanDiagData Error.");
                return false;
            }
            else
            {
                Log.v("Diag_RequestSeed", "SendCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
    }

    /**
     * Hands the eight seed bytes to FlashC878.C878T4SeedToKey, which writes the key into ucKey.
     * Diag_SendKey then reads eight bytes from ucKey, so ucKey needs room for at least eight.
     */
    private void Diag_SeedToKey(byte[] ucSeed, byte[] ucKey)
    {
    	FlashC878.C878T4SeedToKey(ucSeed[0], ucSeed[1], ucSeed[2], ucSeed[3],
                                         ucSeed[4], ucSeed[5], ucSeed[6], ucSeed[7], ucKey);
    }

    /**
     * Sends the computed key as a 10-byte frame: 0x27, the key level, then ucKey[0] to ucKey[7]. A
     * positive reply starts with 0x67, and any key rejection arrives as a 0x7F reply and returns
     * false.
     */
    private boolean Diag_SendKey(byte ucLevel, byte[] ucKey)
    {
        VciInterger vSLen = new VciInterger();

        if(bComInit)
        {
            ucTxData[0] = 0x27;
            ucTxData[1] = ucLevel;
            ucTxData[2] = ucKey[0];
            ucTxData[3] = ucKey[1];
            ucTxData[4] = ucKey[2];
            ucTxData[5] = ucKey[3];
            ucTxData[6] = ucKey[4];
            ucTxData[7] = ucKey[5];
            ucTxData[8] = ucKey[6];
            ucTxData[9] = ucKey[7];
            nSLen = 10;

            if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
            {
                while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
                {
                    if(ucRxData[0] == (ucTxData[0] + 0x40))
                        return true;
                    else
                    {
                        if(0x7F == ucRxData[0])
                        {
                            if(0x78 == ucRxData[2])
                                SystemClock.sleep(200);
                            else
                            {
                                Log.v("Diag_SendKey", "Unknow response.");
                                return false;
                            }
                        }
                        else
                        {
                            Log.v("Diag_SendKey", "Unknow response.");
                            return false;
                        }
                    }
                }

                Log.v("Diag_SendKey", "GetCanDiagData Error.");
                return false;
            }
            else
            {
                Log.v("Diag_SendKey", "SendCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
    }

    /**
     * Requests a diagnostic session change with service 0x10 and the given session type; the Flow_
     * methods pass 0x03.
     */
    private boolean Diag_StartSession(byte ucType)
    {
        VciInterger vSLen = new VciInterger();

        if(bComInit)
        {
            ucTxData[0] = 0x10;
            ucTxData[1] = ucType;
            nSLen = 2;

            if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
            {
                while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
                {
                    if(ucRxData[0] == (ucTxData[0] + 0x40))
                        return true;
                    else
                    {
                        if(0x7F == ucRxData[0])
                        {
                            if(0x78 == ucRxData[2])
                                SystemClock.sleep(200);
                            else
                            {
                                Log.v("Diag_StartSession", "Unknow response.");
                                return false;
                            }
                        }
                        else
                        {
                            Log.v("Diag_StartSession", "Unknow response.");
                            return false;
                        }
                    }
                }

                Log.v("Diag_StartSession", "GetCanDiagData Error.");
                return false;
            }
            else
            {
                Log.v("Diag_StartSession", "SendCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
    }

    /**
     * Starts a routine with service 0x31: sub-function 0x01 and the two-byte routine identifier
     * 0x03 0x36 in bytes 2 and 3. A positive reply starts with 0x71.
     */
    private boolean Diag_RequestActiveDPF()
    {
        VciInterger vSLen = new VciInterger();

        if(bComInit)
        {
            /*submsg: 1,停车再生
                    2,停止再生
             */
            ucTxData[0] = 0x31;
            // Sub-function 0x01 starts the routine; Diag_StopActiveDPF sends the same identifier
            // with 0x02 to stop it.
            ucTxData[1] = 0x01;
            ucTxData[2] = 0x03;
            ucTxData[3] = 0x36;
            nSLen = 4;

            if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
            {
                while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
                {
                    if(ucRxData[0] == (ucTxData[0] + 0x40))
                        return true;
                    else
                    {
                        if(0x7F == ucRxData[0])
                        {
                            if(0x78 == ucRxData[2])
                                SystemClock.sleep(200);
                            else
                            {
                                Log.v("Diag_RequestActiveDPF", "Unknow response.");
                                return false;
                            }
                        }
                        else
                        {
                            Log.v("Diag_RequestActiveDPFs", "Unknow response.");
                            return false;
                        }
                    }
                }

                Log.v("Diag_RequestActiveDPF", "GetCanDiagData Error.");
                return false;
            }
            else
            {
                Log.v("Diag_RequestActiveDPF", "SendCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
    }

    /**
     * Sends the same routine frame as Diag_RequestActiveDPF with sub-function 0x02, which stops
     * the routine.
     */
    private boolean Diag_StopActiveDPF()
    {
        VciInterger vSLen = new VciInterger();
        if(bComInit)
        {
            ucTxData[0] = 0x31;
            ucTxData[1] = 0x02;
            ucTxData[2] = 0x03;
            ucTxData[3] = 0x36;
            nSLen = 4;

            if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
            {
                while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
                {
                    if(ucRxData[0] == (ucTxData[0] + 0x40))
                        return true;
                    else
                    {
                        if(0x7F == ucRxData[0])
                        {
                            if(0x78 == ucRxData[2])
                                SystemClock.sleep(200);
                            else
                            {
                                Log.v("Diag_StopActiveDPF", "Unknow response.");
                                return false;
                            }
                        }
                        else
                        {
                            Log.v("Diag_StopActiveDPF", "Unknow response.");
                            return false;
                        }
                    }
                }

                Log.v("Diag_StopActiveDPF", "GetCanDiagData Error.");
                return false;
            }
            else
            {
                Log.v("Diag_StopActiveDPF", "SendCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
    }

    /**
     * Reads one identifier with service 0x22. It takes a single reply without checking bComInit or
     * waiting for response-pending replies, and any first byte other than 0x62 returns false. On
     * success it copies the payload after the three-byte header into ucRet.
     */
    private boolean Diag_ReadECUData(int nLid, byte[] ucRet, VciInterger nRetLen)
    {
        ucTxData[0] = 0x22;
        // The identifier goes out big-endian: 0x1028 is sent as 0x10 then 0x28.
        ucTxData[1] = (byte)((nLid & 0xFF00) >> 8);
        ucTxData[2] = (byte) (nLid & 0xFF);

        if(0 == diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, 3))
        {
            VciInterger vSLen = new VciInterger();

            if(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
            {
                if(0x62 == ucRxData[0])
                {
                    // A reply of 62 10 28 0B B8 has length 5, so nRetLen becomes 2 and ucRet
                    // receives 0B B8. ucRet must hold at least length − 3 bytes.
                    nRetLen.setData(vSLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, ucRet, 0, nRetLen.getData());
                    return true;
                }
                else
                {
                    Log.v("Diag_ReadECUData", "Unknow response.");
                    return false;
                }
            }
            else
            {
                Log.v("Diag_ReadECUData", "GetCanDiagData Error.");
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadECUData", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Changes session, then tries security access up to ten times. It returns true as soon as a
     * seed request and its key are both accepted. If all ten rounds fail, it closes the link
     * through ExitService before returning false.
     */
    protected boolean Diag_EnterSession(byte ucSession, byte ucSeedLevel, byte ucKeyLevel)
    {
        byte [] ucSeed = new byte[10];
        byte [] ucKey = new byte[10];

        int i;

        // A failed session start does not abort. The method waits 1500, sends TesterPresent, and
        // still goes on to the seed requests.
        bService = Diag_StartSession(ucSession);

        if(!bService)
        {
            SystemClock.sleep(1500);
            Diag_TesterPresent();
        }

        // Each failed seed request or key send costs one round: the method waits 1500, sends
        // TesterPresent and tries again. Success breaks out with i below 10.
        for(i = 0; i < 10; i++)
        {
            bService = Diag_RequestSeed(ucSeedLevel, ucSeed);

            if(!bService)
            {
                SystemClock.sleep(1500);
                Diag_TesterPresent();
            }
            else
            {
                Diag_SeedToKey(ucSeed, ucKey);
                bService = Diag_SendKey(ucKeyLevel, ucKey);

                if(!bService)
                {
                    SystemClock.sleep(1500);
                    Diag_TesterPresent();
                }
                else
                    break;
            }
        }

        // i reaches 10 only when no round succeeded. ExitService has then cleared bComInit, so
        // InitServcie must run again before the next request.
        if(i >= 10)
        {
            ExitService();
            return false;
        }
        else
            return  true;
    }

    /**
     * 启动DPF再生
     * @return 是否成功
     */
    public boolean Flow_ActiveDPF()
    {
        // Runs TesterPresent, then extended session 0x03 with seed level 0x03 and key level 0x04,
        // then the routine start. It stops at the first step that returns false, closes the link
        // and returns false. InitServcie must have succeeded beforehand.
        bService = Diag_TesterPresent();
        if(!bService)
        {
            ExitService();
            return false;
        }

        bService = Diag_EnterSession((byte)0x03,(byte)0x03, (byte)0x04);
        if(!bService)
        {
            ExitService();
            return false;
        }

        bService = Diag_RequestActiveDPF();
        if(!bService)
        {
            ExitService();
            return false;
        }
        return true;
    }

    /**
     * 停止DPF再生
     * @return 是否成功
     */
	public boolean Flow_CloseDPF()
	{
        // Follows the same three-step sequence and the same failure handling as Flow_ActiveDPF,
        // but ends with the routine stop request.
        bService = Diag_TesterPresent();
        if(!bService)
        {
            ExitService();
            return false;
        }

        bService = Diag_EnterSession((byte)0x03,(byte)0x03, (byte)0x04);
        if(!bService)
        {
            ExitService();
            return false;
        }

        bService = Diag_StopActiveDPF();
        if(!bService)
        {
            ExitService();
            return false;
        }
        return true;
    }

    /**
     * 读取再生数据流
     * @return 信号列表
     */
	public List<Ckv> Flow_ReadData()
    {
        // Returns one entry per table row, in table order, whether or not the read succeeded, so
        // the list always has nMntSigListSize entries. The formatted text is also stored back in
        // each entry's sContent.
        Ckv kv;
        List<Ckv> valueList = new ArrayList<Ckv>();
        byte [] ucRet = new byte[255];
        VciInterger nLen = new VciInterger();

        for(int i = 0; i < nMntSigListSize; i++)
        {
            // A failed read keeps the name and unit and shows "--" as the content.
            if(!Diag_ReadECUData(m_RxMntSigList[i].nLid, ucRet, nLen))
            {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                kv = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit);
                valueList.add(kv);
            }
            else
            {
                int nVal = 0;
                int nMask = 0;

                // Turns the bit offset and length into a byte window: offset 0 and length 16 give
                // a start byte of 0, nLen2 = 2 bytes and an end index nWrength of 2. nBitOffs then
                // keeps only the bit offset within the start byte.
                int nBitOffs = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nLen1 = m_RxMntSigList[i].SubSigList[0].nBitLength;
                int nBitOff = nBitOffs / 8;
                int nLen2 = (nLen1 + 7) / 8;
                int nWrength = nLen2 + nBitOff;
                nBitOffs %= 8;

                for (int nIndex = nBitOff; nIndex < nWrength; nIndex++)
                {
                    // Builds the value big-endian across the window: bytes 0B B8 give 0x0B << 8 +
                    // 0xB8 = 0x0BB8 = 3000.
                    nVal += (ucRet[nIndex] &0xFF) << (8 * (nWrength - nIndex - 1));
                }

                // Builds a mask of nLen1 one-bits starting at nBitOffs. Sixteen bits at offset 0
                // give 0xFFFF, and thirty-two bits set every bit of the int.
                for (int nIndex = nBitOffs; nIndex < (nBitOffs + nLen1); nIndex++)
                {
                    nMask += 1 << nIndex;
                }
                // The arithmetic shift right moves the field down to bit 0; with offset 0 it
                // leaves the value unchanged.
                nVal = (nVal & nMask) >> nBitOffs;

                String strText;

                // nDataType chooses the text. 4 looks up enumValue and falls back to decimal,
                // while 5, 12 and 11 print hex with 8, 4 and 2 digits. 10 prints decimal, 8 and 6
                // scale a signed 16-bit value, 7 scales a signed 8-bit value, and any other type
                // scales the raw int.
                if(4 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    strText = m_RxMntSigList[i].SubSigList[0].enumValue.get(nVal);

                    if( null == strText)
                        strText = String.format("%d", nVal);
                }
                else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    strText = String.format("%08X",nVal);
                }
                else if(12 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    strText = String.format("%04X",nVal);
                }
                else if(11 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    strText = String.format("%02X",nVal);
                }
                else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    strText = String.format("%d", nVal);
                }
                else if(8 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    // The low 16 bits are read as signed, so raw 0xFFF6 becomes -10, and with the
                    // engine-speed factor 0.5 that shows as -5.00.
                    short nShortVal = (short)(nVal & 0xFFFF);
                    double dValue = nShortVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    strText = String.format("%.2f", dValue);
                }
                else if(6 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    short nShortVal = (short)(nVal & 0xFFFF);
                    double dValue = nShortVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    strText = String.format("%.2f", dValue);
                }
                else if(7 == m_RxMntSigList[i].SubSigList[0].nDataType)
                {
                    // Only the low byte is used, read as signed: 0xF0 becomes -16 before scaling.
                    byte nByteVal = (byte)(nVal & 0xFF);
                    double dValue = nByteVal *m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    strText = String.format("%.2f", dValue);
                }
                else
                {
                    // The int is scaled as it stands, so a 32-bit raw value of 0x80000000 or above
                    // comes out negative.
                    double dValue = nVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    strText = String.format("%.2f", dValue);
                }
                // Storing the text back in the table keeps the last values read in m_RxMntSigList
                // after this method returns.
                m_RxMntSigList[i].SubSigList[0].sContent = strText;

                kv = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit);
                valueList.add(kv);
            }
        }

        return valueList;
    }


    /**
     * Returns 0 without any bus traffic.
     */
    @Override
    public int FlashConditionDetect() {
        return 0;
    }

    /**
     * Returns 0 without reading FlashFile or using the link.
     */
    @Override
    public int FlashEcu(String FlashFile, boolean bStartDiag, String ComInit, boolean usbLink, String RemoteType) {
        return 0;
    }

    /**
     * Returns 0 without any bus traffic.
     */
    @Override
    public int FlashRatio() {
        return 0;
    }
}
