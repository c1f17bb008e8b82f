/*
 * Programs a 32 KB image from an Intel HEX file into an ECU over CAN through the VCI diagnostic
 * service, and also writes a VIN and probes whether flashing conditions hold. FlashEcu first
 * parses the file into the pHexData buffer with LoadHexFile. FlashJNVPData then opens the bus with
 * InitService and runs a fixed sequence: connect, exchange ID, set address 0, erase, set address 0
 * again, six-byte data frames plus a short last frame, and an end frame. It closes the bus with
 * ExitService on every exit path. Each command is one 8-byte frame on nTxID whose second byte is
 * the rolling counter nSCnt, and it counts as done only when the reply starts with 0xFF then 0.
 * Progress for FlashRatio comes from nSendCnt and nAllCnt, while nStatus, bService, canConfig and
 * diagService carry state between calls.
 */
package com.priralio.diag;

import android.content.Context;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.CanMessage;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;
import com.priralio.usb.UsbCanConfig;
import com.priralio.usb.UsbDiagProtocolService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FlashJNVP implements EcuFlash {
    public static final String TAG           = "FlashJNVP";
    private static final long lHexStartAdd   = 0x00000000; // hex开始地址
    /**
     * Sets the pHexData size, the byte total sent by FlashJNVPData and nAllCnt: 32768 bytes go out
     * as 5461 six-byte frames plus one two-byte frame.
     */
    private static final long lTransSize     = 0x00008000; // hex文件大小， 32K bytes
    /**
     * Passed to ClearMemory as the erase length, 0xC000 = 49152 bytes, which is more than the
     * 32768 bytes written afterwards.
     */
    private static final long lEraseSize     = 0x0000c000; //擦除区域的大小

    /**
     * Each constructor creates it on the shared gVciComSer; InitXCPService replaces it with a
     * fresh instance, and every call after FirstCANMessageDetect uses that replacement.
     */
    private VciDiagProtocolService diagService;   // 主发送
    List<CLBDTHexFile>             HexFileList   = new ArrayList<CLBDTHexFile>();

    /**
     * Channel passed to StartKwpService and the USB config; InitXCPService overwrites it from
     * CMainControl.canChannel, and the new value stays for later InitService calls.
     */
    private byte      ucChan      = (byte) 0;    // channel index
    private byte      ucIndex     = (byte) 0;    // diag_service index

    /**
     * Passed to StartKwpService; InitService and InitXCPService copy its value into ucIndex
     * afterwards.
     */
    private VciInterger vciIntIndex = new VciInterger();
    /**
     * Separation time and block size handed to StartKwpService by InitService and InitXCPService.
     */
    private byte        ucSTMin     = (byte) 20;
    private byte        ucBSMax     = (byte) 0;
    /**
     * nRxID is the ID given to StartKwpService and, in USB mode, to both acceptance filters, where
     * bit 30 (0x40000000) marks it as extended; nTxID is the ID that every direct command frame is
     * sent on.
     */
    private int         nRxID       = 0x101;
    private int         nTxID       = 0x100;

    /**
     * Holds the outcome of the most recent step and is reused across methods, so its value after a
     * call reflects only the last step run.
     */
    private boolean bService    = true;
    /**
     * nSendCnt counts image bytes sent and nAllCnt is the total; FlashJNVPData resets both at its
     * start, and FlashRatio divides them.
     */
    private int     nSendCnt    = 0;
    private int     nAllCnt     = 0;
    private boolean bComInit    = false;
    /**
     * Rolling command counter placed, masked to 8 bits, in byte 1 of each direct command. It rises
     * only after an acknowledged reply, so after a failed command the next command reuses the same
     * value. Nothing here resets it, so it carries over between flashes and probes and wraps from
     * 255 to 0 many times during one flash.
     */
    private int     nSCnt       = 0;

    private CanLineConfig canConfig = new CanLineConfig();    //line配置
    /**
     * Result code: FlashJNVPData sets 2 on entry, and FlashEcu returns it on failure or sets 0 on
     * success; FlashVIN sets 2, then 128 or 138 on failure.
     */
    private int    nStatus     = 1;
    private byte[] pHexData = null;    //hex文件数据
    private String strECUTypeName = "";

    /**
     * Scratch request and reply buffers used by Diag_WriteVIN.
     */
    public byte[]  ucTxData                      = new byte[1024];
    public byte[]  ucRxData                      = new byte[1024]; 
    
    private Context context = null;
    /**
     * Leaves the ECU type name empty, which InitService treats like any unknown name.
     */
    public FlashJNVP(Context cx)
    {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        
        this.context = cx;
    }
    
    /**
     * ecuTypeName picks the CAN bit rate setting in InitService: "jnvpt4" gets a different setting
     * from "jnvp", and other names fall back to the "jnvp" one.
     */
    public FlashJNVP(Context cx, String ecuTypeName)
    {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        
        this.strECUTypeName = ecuTypeName;
        
        this.context = cx;
    }

    /*****************************************************************
     * FlashEcu    : Flash ECU&TBox的程序
     * Parameters  :strFile:         the hex file path
     * Returns     : flash status
     *****************************************************************/
    @Override
    public int FlashEcu(String strFile, boolean bBladeFile, String strHardwareVersion, 
            boolean bBootFile, String strBootHardwareVersion) {
        // A fresh zeroed buffer on every call means bytes that no data record covers are
        // programmed as 0. The method returns 143 if the file cannot be loaded, nStatus (2, set by
        // FlashJNVPData) if any flash step fails, and 0 on success.
        pHexData = new byte[(int) lTransSize];
        
        Log.v("FlashEcu", "Start load hex file.");
        bService = LoadHexFile(strFile);
        if( !bService ){
            return 143;
        }

        Log.d("FlashEcu", "Start flash jnvp.");
        bService = FlashJNVPData();
        if (bService == false) {
            return nStatus;
        }

        Log.v("FlashEcu", "Flash OK.");
        nStatus = 0;
        return nStatus;
    }

    /*****************************************************************
     * FlashRatio  : Return the flash radio
     * Parameters  :
     * Returns     : flash radio
     *****************************************************************/
    @Override
    public int FlashRatio() {
        // Percent progress by integer division: after 16384 of 32768 bytes it returns 50, and
        // after the final two-byte frame nSendCnt equals nAllCnt and it returns 100. Before the
        // first flash nAllCnt is 0, and this check returns 0 instead of dividing by zero.
        if (0 == nAllCnt) {
            return 0;
        }

        return nSendCnt * 100 / nAllCnt;
    }

    @Override
    public void ExitVci() {
        if( null == diagService ){
            return;
        }
    }
    
    /**
     * Picks the transport by CMainControl.flashMode: 0 configures the VCI CAN line and 1 builds a
     * USB CAN config. For any other value neither branch runs, and the method still marks the link
     * ready and returns true.
     */
    private boolean InitService(){
        if (CMainControl.flashMode == 0)
        {
            if( diagService.StopKwpService() != 0 ){
                Log.v("InitService", "StopKwpService Error.");
                return false;
            }

            if( diagService.SetWorkingMode((byte) 2) != 0 ){
                Log.v("InitService", "SetWorkingMode Error.");
                return false;
            }
            if( diagService.StartKwpService(ucChan, nRxID, nRxID, vciIntIndex, ucSTMin, ucBSMax) != 0 ){
                Log.v("InitService", "StartKwpService Error.");
                return false;
            }
            
            // The ECU type name selects one of two bit rate codes; unknown names, including the
            // empty default, take the same code as "jnvp".
            if ("jnvp".equals(this.strECUTypeName))
            {
                canConfig.baud_0 = (short)0x41F4;
                canConfig.bt_0 = 0;
            }
            else if ("jnvpt4".equals(this.strECUTypeName))
            {
                canConfig.baud_0 = (short)0x40FA;
                canConfig.bt_0 = 0;
            }
            else 
            {
                canConfig.baud_0 = (short)0x41F4;
                canConfig.bt_0 = 0;
            }
            
            if (diagService.OpenCANBus(canConfig) != 0) 
            {
                Log.v("InitService", "OpenCAnBus Error.");
                // Stops the service started above, so a failed bus open does not leave it running.
                diagService.StopKwpService();
                return false;

            }
            
        }
        else if (1 == CMainControl.flashMode)
        {
            // Unlike mode 0, a failure to stop the service is ignored here.
            diagService.StopKwpService();
            
            int nRxEID = 0;
            byte ciUseEID = 0;
            // Bit 30 flags an extended ID: the filter ID keeps the low 30 bits with bit 31 set,
            // and ciUseEID becomes 1. With the default nRxID 0x101 the bit is clear, so the
            // standard ID is used as is.
            if ((nRxID & 0x40000000) > 0)
            {
                int nTxEID = nTxID;
                nRxEID = nRxID & 0x3FFFFFFF | 0x80000000;
                ciUseEID = 1;
            }
            else
            {
                nRxEID = nRxID;
                int nTxEID = nTxID;
            }
            
            UsbCanConfig usbcc = new UsbCanConfig();
            usbcc.setWorkingMode((byte) 2);
            usbcc.setChan(ucChan);
            // Same name rule as mode 0: "jnvpt4" runs at 250 and every other name at 500.
            if ("jnvp".equals(this.strECUTypeName))
            {
                usbcc.setBaud(500);
            }
            else if ("jnvpt4".equals(this.strECUTypeName))
            {
                usbcc.setBaud(250);
            }
            else
            {
                usbcc.setBaud(500);
            }
            usbcc.setCanidac((byte)0);
            // Both filters get the same ID and mask value; the 0x3FFFFFFF mask strips bit 31
            // again, so the extended choice is passed through ciUseEID alone.
            usbcc.setAccept1(UsbDiagProtocolService.SetCANMsgID(nRxEID & 0x3FFFFFFF, ciUseEID, (byte)0));
            usbcc.setMask1(0x100000);
            usbcc.setAccept2(UsbDiagProtocolService.SetCANMsgID(nRxEID & 0x3FFFFFFF, ciUseEID, (byte)0));
            usbcc.setMask2(0x100000);
            
            canConfig.setUsbCanConfig(usbcc);
            if (diagService.OpenCANBus(canConfig) != 0)
            {
                Log.v("InitService", "OpenCAnBus Error.");
                diagService.StopKwpService();
                return false;
            }
        }

        // Every successful branch reaches this point. In mode 1 this call does not pass
        // vciIntIndex to StartKwpService, so ucIndex takes whatever value an earlier call left
        // there.
        ucIndex = (byte) vciIntIndex.getData();
        bComInit = true;
        return true;
    }
    
    /**
     * Opens a separate diagnostic session for FlashVIN with its own fixed IDs and bit rate code,
     * leaving the nRxID and nTxID fields and canConfig untouched. A failed StopKwpService is only
     * logged, while failures of the later steps return false; bComInit is not set here.
     */
    public boolean InitServcieDiag() {
        int nRet = 0;
        
        //Vci Service
        int nRxID  = 1490743613;
        int nTxID  = 1490760689;
        
        nRet = diagService.StopKwpService();
        if (nRet == 0)
        {
            Log.i(TAG, "StopKwpService Success.");
        }
        else {
            Log.e(TAG, "StopKwpService Error.");
        }
        
        nRet = diagService.SetWorkingMode((byte) 2);
        if (nRet == 0)
        {
            Log.i(TAG, "SetWorkingMode Success.");
        }
        else {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }
        
        VciInterger ntp2DeviceIndex = new VciInterger();
        nRet = diagService.StartKwpService((byte) 0/*ciDiag2Chan*/, nRxID, nTxID, ntp2DeviceIndex, (byte)20 /*ciSTmin*/, (byte)0 /*ciBS*/);
        if (nRet == 0)
        {
            Log.i(TAG, "StartKwpService Success.");
        }
        else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }
        
        CanLineConfig lineConfig = new CanLineConfig();
        lineConfig.baud_0 = (short)0x80FA;
        lineConfig.bt_0 = 0;
        nRet = diagService.OpenCANBus(lineConfig);
        if (nRet == 0)
        {
            Log.i(TAG, "OpenCANBus Success.");
        }
        else {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }
        
        return true;
    }

    @Override
    public boolean ExitService() {
        // Closes the bus before stopping the service; the method returns true in every case, even
        // when there is no service.
        if( null != diagService ){
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }

        bComInit = false;
        return true;
    }

    /**********************************************************
     * ConnectToECU : 访问ECU
     * @return boolean
     **********************************************************/
    private boolean ConnectToECU() {
        // Sends connect command 0x01 and waits up to 5000 ms for one reply frame; success needs
        // reply bytes 0xFF then 0x00, and only then does nSCnt advance. ExchangeID, SetMTA,
        // ClearMemory, Program6, Program and ProgramEnd follow the same send, wait, check and
        // count pattern with other opcodes and payloads.
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x01;
        sCanMsg.pData[1] = (byte) (nSCnt & 0xff);

        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("ConnectToECU", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("ConnectToECU", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("ConnectToECU", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Opcode 0x17 with only the counter as payload.
     */
    private boolean ExchangeID() {
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x17;
        sCanMsg.pData[1] = (byte) (nSCnt & 0xff);
        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("ExchangeID", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("ExchangeID", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("ExchangeID", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Sends the target address as four big-endian bytes after two zero bytes; for 0x00012345 the
     * frame reads 02, counter, 00, 00, 00, 01, 23, 45. The cast to byte keeps only the low 8 bits,
     * so the sign extension from shifting the top byte has no effect.
     */
    private boolean SetMTA(int nAddress) {
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x2;
        sCanMsg.pData[1] = (byte) (nSCnt & 0xff);
        sCanMsg.pData[2] = 0;
        sCanMsg.pData[3] = 0;
        sCanMsg.pData[4] = (byte) ((nAddress & 0xff000000) >> 24);
        sCanMsg.pData[5] = (byte) ((nAddress & 0xff0000) >> 16);
        sCanMsg.pData[6] = (byte) ((nAddress & 0xff00) >> 8);
        sCanMsg.pData[7] = (byte) (nAddress & 0xff);
        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("SetMTA", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("SetMTA", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("SetMTA", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Erase command 0x10 with the size as four big-endian bytes in bytes 2 to 5; the flash
     * sequence passes 0xC000, giving 00 00 C0 00.
     */
    private boolean ClearMemory(int nDataSize) {
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x10;
        sCanMsg.pData[1] = (byte) ((nSCnt & 0xff));
        sCanMsg.pData[2] = (byte) ((nDataSize & 0xff000000) >> 24);
        sCanMsg.pData[3] = (byte) ((nDataSize & 0xff0000) >> 16);
        sCanMsg.pData[4] = (byte) ((nDataSize & 0xff00) >> 8);
        sCanMsg.pData[5] = (byte) (nDataSize & 0xff);
        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("ClearMemory", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("ClearMemory", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("ClearMemory", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Data frame 0x22 carrying exactly six bytes in bytes 2 to 7, so pData needs at least six
     * elements.
     */
    private boolean Program6(byte[] pData) {
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x22;
        sCanMsg.pData[1] = (byte) ((nSCnt & 0xff));
        
        System.arraycopy(pData, 0, sCanMsg.pData, 2, 6);
        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("Program6", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("Program6", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("Program6", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Data frame 0x18 with an explicit length byte, used for the final partial chunk. After three
     * header bytes an 8-byte frame holds at most five data bytes, and the flash loop sends two.
     */
    private boolean Program(byte[] pData, byte byDataLen) {
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x18;
        sCanMsg.pData[1] = (byte) ((nSCnt & 0xff));
        sCanMsg.pData[2] = byDataLen;
        
        System.arraycopy(pData, 0, sCanMsg.pData, 3, byDataLen);
        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("Program", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("Program", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("Program", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Same opcode 0x18 as Program but with length 0 and 0xFF filler; the flash sequence sends it
     * after the last data frame.
     */
    private boolean ProgramEnd() {
        CanMessage sCanMsg = new CanMessage();
        CanMessage resCanMsg = new CanMessage();

        //类型
        sCanMsg.nID = nTxID;
        
        //长度
        sCanMsg.nLen = 8;
        
        //数据
        sCanMsg.pData[0] = 0x18;
        sCanMsg.pData[1] = (byte) ((nSCnt & 0xff));
        sCanMsg.pData[2] = 0;
        sCanMsg.pData[3] = (byte) 0xFF;
        sCanMsg.pData[4] = (byte) 0xFF;
        sCanMsg.pData[5] = (byte) 0xFF;
        sCanMsg.pData[6] = (byte) 0xFF;
        sCanMsg.pData[7] = (byte) 0xFF;
        
        int nRet = diagService.SendCanDirectData(sCanMsg);
        if (nRet != 0) {
            Log.v("ProgramEnd", "SendCanDirectData Error.");
            return false;
        }

        nRet = diagService.GetCanDirectData(resCanMsg, 5000);
        if (nRet != 0) {
            Log.v("ProgramEnd", "GetCanDirectData Error.");
            return false;
        }

        if (((byte) 0xFF != resCanMsg.pData[0]) || (0 != resCanMsg.pData[1])) {
            Log.v("ProgramEnd", "Data Error.");
            return false;
        }

        nSCnt++;
        return true;
    }

    /**
     * Builds B0 04 11, then the 17 VIN bytes and one checksum byte, 21 bytes in all, and sends
     * them as a diagnostic message. The reply must start with the request's first byte plus 0x40
     * and have 0 at index 2. Only the first 17 bytes of pVIN are used.
     */
    private boolean Diag_WriteVIN(byte[] pVIN) {
        int i = 0;
        int nLen = 0;
        int nRxLen = 0;
        int nRet = 0;
        ucTxData[0] = (byte) 0xB0;
        ucTxData[1] = (byte) 0x04;
        ucTxData[2] = 17;
        System.arraycopy(pVIN, 0, ucTxData, 3, 17);
        // nLen = 17 + 3 = 20 covers the header and VIN; the checksum goes to index 20, and nLen
        // becomes 21.
        nLen = (ucTxData[2] & 0xFF) + 3;
        // additive checksum over header and VIN
        int sum = 0;
        for ( i = 0; i < nLen; i++ ) {
            sum += ucTxData[i] & 0xFF;
        }
        // Only the low byte of the sum is sent.
        ucTxData[nLen++] = (byte)(sum & 0xFF);
        nRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, nLen);
        if ( nRet != 0 ) {
            Log.v("Diag_WriteVIN", "SendCanDiagData Error.");
            return false;
        }
        
        VciInterger  rxLen = new VciInterger();
        nRet = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rxLen, 6000);
        if ( nRet != 0 ) {
            Log.v("Diag_WriteVIN", "GetCanDiagData Error.");
            return false;
        }
        nRxLen = (ucRxData[2] & 0xFF);
        // Byte arithmetic: 0xB0 is -80, and adding 0x40 gives -16, which equals the stored byte
        // 0xF0, so a reply starting with 0xF0 passes.
        if ( (ucRxData[0] != (ucTxData[0] + 0x40)) || (nRxLen != 0) ) {
            Log.v("Diag_WriteVIN", "Unknow response.");
            return false;
        }

        return true;
    }

    /*****************************************************************
     * LoadHexFile  :装载HEX文件
     * @param strFile   :hex文件
     * @return    :成功true 失败false
     * ***************************************************************/
    private boolean LoadHexFile(String strFile) {
        File file = new File(strFile);
        
        // A directory fails at once; a missing path falls through to FileInputStream and ends in
        // the FileNotFoundException handler.
        if( file.isDirectory() ){
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        }
        
        InputStream instream = null;
        try {
            instream = new FileInputStream(file);
            Log.v("LoadHexFile", "File instream");

            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader br = new BufferedReader(inputreader);

            String line;
            int nAddresshHigh = 0;    //1 line 数据
            int nAddresshLow = 0;     //1 line 数据
            long nULAddress = 0;

            byte byType = 0x00;       //0 line 数据
            byte byLen = 0x00;        //1 line 数据
            byte byData[] = new byte[32];  //1~32 line 数据
            byte byCS = 0;
            int nCSCmp = 0;

            // Each line is read as an Intel HEX record: a leading character, which is skipped and
            // not checked, then hex pairs for length, 16-bit address, type, data and checksum. A
            // blank or short line throws IndexOutOfBoundsException and a non-hex pair throws
            // NumberFormatException; both are caught below and fail the load.
            while ((line = br.readLine()) != null) {
                Log.d(TAG, "line==" + line);

                // The checksum is summed in a byte, so it wraps modulo 256.
                byCS = (byte) 0x00;

                byLen = (byte) Integer.parseInt(line.substring(1, 3), 16);        //长度
                byCS += byLen;

                nAddresshHigh = Integer.parseInt(line.substring(3, 5), 16);    //Address high
                byCS += (byte) nAddresshHigh;

                nAddresshLow = Integer.parseInt(line.substring(5, 7), 16);;    //Address low
                byCS += (byte) nAddresshLow;

                byType = (byte) Integer.parseInt(line.substring(7, 9), 16);
                byCS += byType;
                
                // Record data goes into a 32-byte scratch array, so a record with more than 32
                // data bytes does not fit and fails the load.
                for (int i = 0; i < byLen; i++) {
                    byData[i] = (byte) Integer.parseInt(line.substring((i * 2) + 9, (i * 2) + 9 + 2), 16);
                    byCS += byData[i];
                }

                //checksum
                nCSCmp = Integer.parseInt(line.substring(line.length() - 2), 16);
                
                // The record's own checksum is its last two characters, and adding it must bring
                // the byte sum to 0. For :0400000001020304F2 the fields sum to 0x0E, and adding
                // 0xF2 gives 0x100, which wraps to 0.
                byCS += nCSCmp;
                
                //checksum verify
                if (byCS != 0) {    
                    Log.v("LoadHexFile", "This line CS is error:" + line);
                    return false;
                }
                
                // Type 04 sets the upper 16 address bits: data 00 01 gives nULAddress = 65536.
                if (0x04 == byType) {
                    nULAddress = (((byData[0] & 0xFF) * 256) + (byData[1] & 0xFF)) * 256 * 256;
                }
                else if (0x00 == byType) {
                    // lHexStartAdd is added and then subtracted, so the buffer offset is
                    // nULAddress plus the 16-bit record address. Any offset plus length beyond the
                    // 32K buffer fails the load.
                    System.arraycopy(byData, 0, pHexData, (int)(lHexStartAdd + nULAddress + (nAddresshHigh * 256) + nAddresshLow) - (int)lHexStartAdd, byLen);
                }
                else if (0x01 == byType) {
                    // Type 01 ends parsing, so lines after it are not read; other record types
                    // pass the checksum check and are otherwise ignored.
                    break;
                }
            }

            // End of file also leads here, so a file without a type 01 record still loads.
            br.close();
            inputreader.close();
            instream.close();
            return true;
        } catch (FileNotFoundException e) {
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        } catch (IOException e) {
            Log.v("LoadHexFile", e.getMessage());
            return false;
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            Log.v("LoadHexFile", "This line format is error: " + e);
            return false;
        } finally {
            // Closes the underlying stream on every path; after a normal return it has already
            // been closed through the reader.
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    Log.v("LoadHexFile", "Close error.");
                }
            }
        }
    }

    /*****************************************************************
     * FlashJNVPData  :擦除并刷写hex数据
     * Returns     : true : 成功
     * *****************************************************************/
    private boolean FlashJNVPData() {
        int i = 0;

        // Sets status 2 and resets progress before opening the bus, so any failing step returns
        // false with nStatus 2 after ExitService.
        nStatus = 2;
        nSendCnt = 0;
        nAllCnt = (int) lTransSize;
        
        bService = InitService();
        if( !bService ){
            ExitService();
            return false;
        }
        
        //ConnectToECU
        bService = ConnectToECU();
        if( !bService ){
            ExitService();
            return false;
        }

        //交换ID
        bService = ExchangeID();
        if( !bService ){
            ExitService();
            return false;
        }

        //设置开始地址
        bService = SetMTA(0);
        if( !bService ){
            ExitService();
            return false;
        }

        //clearmemory
        bService = ClearMemory((int) lEraseSize);
        if( !bService ){
            ExitService();
            return false;
        }

        // The erase is followed by a second SetMTA(0), so data writing starts at address 0.
        bService = SetMTA(0);
        if( !bService ){
            ExitService();
            return false;
        }

        byte[] byData = new byte[6];
        // 32768 / 6 = 5461 full frames, plus one, gives 5462 iterations.
        int nLenTotal = (int) lTransSize/6 + 1;
        for ( i =0; i < nLenTotal; i++ ) {
            if( i == (nLenTotal - 1)){
                // On the last iteration, i = 5461, the length is 32768 - 6 * 5461 = 2, so bytes
                // 32766 and 32767 are copied and sent with Program. byData still has length 6
                // here, and the formula relies on that.
                byData = new byte[(int)lTransSize - (byData.length*i)];
                System.arraycopy(pHexData, (i*6), byData, 0, byData.length);
                bService = Program(byData, (byte)byData.length);
                if (bService == false) {
                    ExitService();
                    return false;
                }
                // After this frame nSendCnt reaches 32768, equal to nAllCnt.
                nSendCnt += byData.length;
            }else{
                // Full frames reuse the same six-byte array, copied from offset i * 6.
                System.arraycopy(pHexData, (i*6), byData, 0, byData.length);
                bService = Program6(byData);
                if (bService == false) {
                    ExitService();
                    return false;
                }
                nSendCnt += byData.length;
            }
        }
        
        bService = ProgramEnd();
        if( !bService ){
            ExitService();
            return false;
        }
   
        // The bus is closed after ProgramEnd on success too.
        ExitService();
        return true;
    }
    
    /**
     * Opens the VIN session, writes the VIN and closes the session. It returns false with nStatus
     * 128 if the session cannot open, without calling ExitService, or with 138 if the write fails;
     * on success nStatus stays 2.
     */
    public boolean FlashVIN(String fileName, String strVIN)
    {
        nStatus = 2;
        
        bService = InitServcieDiag();
        if (bService == false)
        {
            nStatus = 128;
            return false;
        }

        // Zero-filled 255-byte buffer: a VIN shorter than 17 bytes is padded with zeros, only the
        // first 17 bytes are written, and a string longer than 255 throws.
        byte[]  pVIN = new byte[255];
        for (int i = 0; i < 255; i++)
        {
            pVIN[i] = 0;
        }
        System.arraycopy(strVIN.getBytes(), 0, pVIN, 0, strVIN.length());
        
        //diag write vin
        bService = Diag_WriteVIN(pVIN);
        if (bService == false)
        {
            nStatus = 138;
            ExitService();
            Log.v("FlashVIN", "FLASH_ERROR_WRITE");
            return false;
            
        }
        
        ExitService();
        return true;
    }
    
    /**
     * Creates a new diagService, which every later call then uses, and opens the channel from
     * CMainControl.canChannel in working mode 1 with nID as both IDs. Only channels 0, 1 and 4 get
     * a bit rate set in canConfig; other channels open with whatever canConfig already holds.
     */
    private boolean InitXCPService(int nID)
    {
        
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        
        int nDiagID = nID;
        ucChan = (byte) CMainControl.canChannel;

        if( diagService.StopKwpService() != 0 ){
            Log.v("InitService", "StopKwpService Error.");
            return false;
        }

        if( diagService.SetWorkingMode((byte) 1) != 0 ){
            Log.v("InitService", "SetWorkingMode Error.");
            return false;
        }
        
        if( diagService.StartKwpService(ucChan, nDiagID, nDiagID, vciIntIndex, ucSTMin, ucBSMax) != 0 ){
            Log.v("InitService", "StartKwpService Error.");
            return false;
        }
        
        if (0 == ucChan)
        {
            canConfig.baud_0 = (short)0x40FA;
            canConfig.bt_0 = 0;
        }
        else if (1 == ucChan)
        {
            canConfig.baud_1 = (short)0x40FA;
            canConfig.bt_1 = 0;
        }
        else if (4 == ucChan)
        {
            canConfig.baud_4 = (short)0x40FA;
            canConfig.bt_4 = 0;
        }
        
        if (diagService.OpenCANBus(canConfig) != 0) 
        {
            Log.v("InitService", "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;

        }
        
        ucIndex = (byte) vciIntIndex.getData();
        bComInit = true;
        return true;
    }
    
    /**
     * Succeeds when any direct frame arrives within nTime ms; the frame's ID and content are not
     * checked.
     */
    private boolean GetXCPMessage(int nID, int nTime)
    {
        CanMessage resCanMsg = new CanMessage();
        
        int nRet = diagService.GetCanDirectData(resCanMsg, nTime);
        if (nRet != 0) {
            Log.v("ConnectToECU", "GetCanDirectData Error.");
            return false;
        }

        return true;
    }
    
    /**
     * Probe 1 opens the line chosen by CMainControl.canChannel and listens 3000 ms for any frame;
     * if the open fails it returns false without calling ExitService.
     */
    private boolean FirstCANMessageDetect()
    {
        int nID = 1493102080;
        bService = InitXCPService(nID);
        if (bService == false)
        {
            return false;
        }
        
        bService = GetXCPMessage(nID, 3000);
        if (bService != true)
        {
            ExitService();
            return false;
        }
        
        ExitService();
        
        return true;
    }
    
    /**
     * Polls up to 20 times with a 500 ms timeout each, so it waits about 10 s at most; an nI below
     * 20 means a frame arrived.
     */
    private boolean GetDiagMessage()
    {
        VciInterger rdata = new VciInterger();
        CanMessage resCanMsg = new CanMessage();
        
        int nI = 0;
        for (nI = 0; nI < 20; nI++)
        {
            if( diagService.GetCanDirectData(resCanMsg, 500) == 0 ){
                break;
            }
            else {
                continue;
            }
        }
        
        
        return nI >= 20 ? false : true;
    }
    
    /**
     * Probe 2 is inverted: it returns true only when the line opened by InitService stays silent
     * for the whole polling window, and false if any frame is seen or the open fails.
     */
    private boolean SecondTBoxDetect()
    {
        VciInterger rdata = new VciInterger();
        bService = InitService();
        if (bService == false)
        {
            return false;
        }
        
        bService = GetDiagMessage();
        if (bService)
        {
            ExitService();
            return false;
        }
        
        ExitService();
        
        return true;
    }
    
    /**
     * Probe 3 runs the connect handshake over the InitService line; a success also advances nSCnt.
     */
    private boolean ThirdDiagDetect()
    {
        VciInterger rdata = new VciInterger();
        bService = InitService();
        if (bService == false)
        {
            return false;
        }
        
        bService = ConnectToECU();
        if (bService != true)
        {
            ExitService();
            return false;
        }
        
        ExitService();
        
        return true;
    }
    
    @Override
    public int FlashConditionDetect()
    {
        // Each probe opens and closes its own session, and the probes run in order. The result has
        // bit 0x01 for probe 1, 0x02 for probe 2 and 0x04 for probe 3. For example, 0x05 means
        // frames were heard and the ECU answered connect, but probe 2 saw traffic or could not
        // open.
        int nRet = 0x00;
        
        //1. detect message first
        bService = FirstCANMessageDetect();
        if (bService == true)
        {
            nRet |= 0x01;
            Log.d("FlashCondition", "Message detect ok!");
        }
        
        //2. detect tbox
        bService = SecondTBoxDetect();
        if (bService == true)
        {
            nRet |= 0x02;
            Log.d("FlashCondition", "TBox detect ok!");
        }
        
        //3. diag service
        bService = ThirdDiagDetect();
        if (bService == true)
        {
            nRet |= 0x04;
            Log.d("FlashCondition", "Diag detect ok!");
        }
        
        return nRet;
    }


}
