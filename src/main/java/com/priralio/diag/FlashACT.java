/*
 * Loads an S-record file into a 23-byte version buffer and a 16 KB data image, then opens the CAN
 * channel and writes the image to the ECU with a fixed sequence of request/response commands.
 * FlashEcu runs LoadHexFile first because FlashACTData compares against and programs from the
 * buffers it fills. Each command helper sends one 8-byte frame on nTxID with a command byte and
 * the low byte of nSCnt, then waits for one reply; a reply is positive only when its byte 0 is
 * 0xFF and byte 1 is 0x00. The shared counters nSendCnt and nAllCnt let FlashRatio report progress
 * while FlashOneBlock runs.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.CanMessage;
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

public class FlashACT implements EcuFlash {
    /**
     * S1 bytes whose addresses fall in [0x4000, 0x4017) go into the version buffer; 0x17 is 23
     * bytes, the same count ReadAppVer reads back as 5+5+5+5+3.
     */
    public static int ACT_VER_STARTADD = 0x4000;
    public static int ACT_VER_SIZE = 0x17;
    /**
     * Length of the data image taken from S2 records. The same count is used to clear ECU memory,
     * to program, to size progress and to compute the checksum.
     */
    public static int ACT_DATA_SIZE = 0x4000;
    private VciDiagProtocolService diagService = null;
    List<CLBDTHexFile> HexFileList = new ArrayList<CLBDTHexFile>();
    private byte ucChan = (byte) 0;            //通道索引
    private byte ucIndex = (byte) 0;          //打开设备索引
    /**
     * Receives the index reported by StartKwpService; it is copied into ucIndex only after the CAN
     * bus opens.
     */
    private VciInterger vciIntIndex = new VciInterger();
    private byte ucSTMin = (byte) 20;
    private byte ucBSMax = (byte) 0;
    /**
     * nRxID is passed to StartKwpService, while nTxID is the CAN ID on every command frame sent
     * here.
     */
    private int nRxID = 0x57;    //应用程序设定值
    private int nTxID = 0x56;
    private boolean bService = true;
    /**
     * Bytes acknowledged by the ECU so far, against nAllCnt as the total; FlashACTData resets both
     * before each run.
     */
    private int nSendCnt = 0;
    private int nAllCnt = 0;
    private boolean bComInit = false;
    /**
     * Written into byte 1 of every command frame and advanced only after a positive reply, so it
     * counts acknowledged commands; no method here resets it, so it carries over between FlashEcu
     * calls.
     */
    private int nSCnt = 0;                            //计数器
    private CanLineConfig canConfig = new CanLineConfig();  //CAN总线配置结构体
    /**
     * Returned by FlashEcu when flashing fails: set to 145 on a version mismatch and 136 on a
     * checksum mismatch; other failures return whatever value it already holds, starting at 1.
     */
    private int nStatus = 1;
    /**
     * Both buffers stay null until LoadHexFile allocates them; FlashACTData reads them without a
     * null check.
     */
    private byte[] ucS19AppVer = null;
    /**
     * Image window is 0xC08000 to 0xC0BFFF; S2 bytes outside it are dropped, and FlashOneBlock
     * programs from this address.
     */
    private int nStartAdd = 0xC08000;
    private byte[] ucS19DataArr = null;

    @Override
    public int FlashConditionDetect() {
        // Reports 0 without checking anything.
        return 0;
    }

    @Override
    public int FlashEcu(String hexFile, boolean bErase, String swVersion, boolean bCheckSum, String assemblySoftwareVersion) {
        // Only hexFile is read; bErase, swVersion, bCheckSum and assemblySoftwareVersion have no
        // effect. Returns 0 on success, 143 if the file fails to load, otherwise nStatus.
        Log.v("FlashEcu", "Start load hex file.");
        bService = LoadHexFile(hexFile);
        if(!bService){
            return 143;
        }else{
            Log.v("FlashEcu", "Start load hex file ok.");
        }

        bService = FlashACTData();
        if(false == bService){
            return nStatus;
        }else{
            Log.v("FlashEcu", "Flash OK.");
        }
        return 0;
    }

    @Override
    public int FlashRatio() {
        // Guards the division before the first flash sets nAllCnt; for example nSendCnt 8192 of
        // 16384 gives 8192*100/16384 = 50.
        if(nAllCnt==0)
            return 0;
        return (nSendCnt*100/nAllCnt);
    }

    @Override
    public void ExitVci() {
        if(diagService==null){
            return;
        }
    }

    //初始化服务:重启KWP服务并打开CAN总线
    private boolean InitService(){
        // Each step runs only if the one before returned 0. The KWP service is stopped first so
        // any running session is restarted, then the working mode is set, the service started and
        // the bus opened.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        int nResult = diagService.StopKwpService();
        if(0==nResult){
            nResult = diagService.SetWorkingMode((byte)2);
            if(0==nResult){
                nResult = diagService.StartKwpService(ucChan, nRxID, nRxID, vciIntIndex, ucSTMin, ucBSMax);
                if(0==nResult){
                    canConfig.baud_0 = (short)0x40FA;        	//CAN总线波特率
                    canConfig.bt_0 = (char)0;     				//CAN总线波特率
                    nResult = diagService.OpenCANBus(canConfig);
                    if(0==nResult){
                        // The index is read only on the success path, after OpenCANBus has
                        // returned 0.
                        ucIndex=(byte)vciIntIndex.getData();
                        bComInit = true;
                        return true;
                    }else{
                        Log.v("InitService", "OpenCAnBus Error.");
                        // The service started above is stopped again when the bus fails to open;
                        // its result is ignored and the method reports false.
                        nResult = diagService.StopKwpService();
                        return false;
                    }
                }else{
                    Log.v("InitService", "StartKwpService Error.");
                    return false;
                }
            }else{
                Log.v("InitService", "SetWorkingMode Error.");
                return false;
            }
        }else{
            Log.v("InitService", "StopKwpService Error.");
            return false;
        }
    }


    @Override
    public boolean ExitService(){
        // Works when diagService is still null. It closes the bus before stopping the service, the
        // reverse of the order in InitService, and it always returns true.
        if(diagService!=null){
            diagService.CloseCANBus();
            diagService.StopKwpService();	//全部关闭
        }
        bComInit = false;
        return true;
    }

    /**
     * Pattern shared by every command helper: send one frame, read one reply with a timeout
     * argument of 5000, and accept it only on 0xFF/0x00. A send, receive or content failure is
     * logged and returns false with no retry. mode goes big-endian into bytes 2–3, so 0x003D
     * becomes 0x00, 0x3D.
     */
    private boolean ConnectToECU(int mode){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x01;
        // Only the low byte is sent, so the counter wraps; 256 is sent as 0x00 and 257 as 0x01.
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = (byte)((mode&0xff00)>>8);
        canSendMsg.pData[3] = (byte)(mode&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("ConnectToECU", "Data Error.");
                    return false;
                }
            }else{
                Log.v("ConnectToECU", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("ConnectToECU", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * bType and bVer go into bytes 2 and 3; FlashACTData passes 2 and 1.
     */
    private boolean GetCCPVer(byte bType, byte bVer){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x1B;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = bType;
        canSendMsg.pData[3] = bVer;
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("GetCCPVer", "Data Error.");
                    return false;
                }
            }else{
                Log.v("GetCCPVer", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("GetCCPVer", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Sends a single argument byte in byte 2; FlashACTData passes 0x50.
     */
    private boolean ExchangeID(byte bType){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x17;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = bType;
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("ExchangeID", "Data Error.");
                    return false;
                }
            }else{
                Log.v("ExchangeID", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("ExchangeID", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Requests bSize bytes and copies them from reply byte 3 onward into btaData, which must hold
     * at least bSize bytes; bSize 5 takes reply bytes 3–7.
     */
    private boolean UploadData(byte bSize, byte[] btaData){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x04;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = bSize;
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    System.arraycopy(canRcvMsg.pData, 3, btaData, 0, bSize);
                    nSCnt++;
                    return true;
                }else{
                    Log.v("UploadData", "Data Error.");
                    return false;
                }
            }else{
                Log.v("UploadData", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("UploadData", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * nAddr is sent big-endian in bytes 4–7, so 0xC08000 becomes 00 C0 80 00. FlashOneBlock calls
     * this before each 1 KB chunk with the chunk's start address.
     */
    private boolean SetMTA(byte nMTA, byte bTwo, int nAddr){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x02;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = nMTA;
        canSendMsg.pData[3] = bTwo;
        canSendMsg.pData[4] = (byte)((nAddr&0xff000000)>>24);
        canSendMsg.pData[5] = (byte)((nAddr&0xff0000)>>16);
        canSendMsg.pData[6] = (byte)((nAddr&0xff00)>>8);
        canSendMsg.pData[7] = (byte)(nAddr&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("SetMTA", "Data Error.");
                    return false;
                }
            }else{
                Log.v("SetMTA", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("SetMTA", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Unlike the other helpers, this one keeps reading after a non-positive reply. Each such reply
     * bumps nTemp and sleeps 1000 ms before it is tested, so the fifth one returns false after
     * about 5 s of sleeping. A receive error returns at once, and the request itself is sent only
     * once.
     */
    private boolean SetCalPage(){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x11;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            int nTemp = 0;
            while(true){
                nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
                if(0==nResult){
                    if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                        nSCnt++;
                        return true;
                    }else{
                        nTemp++;
                        SystemClock.sleep(1000);
                        if(nTemp>=5){
                            Log.v("SetCalPage", "Data Error.");
                            return false;
                        }
                    }
                }else{
                    Log.v("SetCalPage", "GetCanDirectData Error.");
                    return false;
                }
            }
        }else{
            Log.v("SetCalPage", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Reads bNum bytes at nAddr, with the address in the same byte order as SetMTA and nMTANum in
     * byte 3. The bytes from reply index 3 onward go into btaRcvData.
     */
    private boolean ShortUp(byte bNum, byte nMTANum, int nAddr, byte[] btaRcvData){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x0F;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = bNum;
        canSendMsg.pData[3] = nMTANum;
        canSendMsg.pData[4] = (byte)((nAddr&0xff000000)>>24);
        canSendMsg.pData[5] = (byte)((nAddr&0xff0000)>>16);
        canSendMsg.pData[6] = (byte)((nAddr&0xff00)>>8);
        canSendMsg.pData[7] = (byte)(nAddr&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    System.arraycopy(canRcvMsg.pData, 3, btaRcvData, 0, bNum);
                    nSCnt++;
                    return true;
                }else{
                    Log.v("ShortUp", "Data Error.");
                    return false;
                }
            }else{
                Log.v("ShortUp", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("ShortUp", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * nData is sent as a 32-bit big-endian value in bytes 2–5; ACT_DATA_SIZE becomes 00 00 40 00.
     */
    private boolean ClearMemory(int nData){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x10;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = (byte)((nData&0xff000000)>>24);
        canSendMsg.pData[3] = (byte)((nData&0xff0000)>>16);
        canSendMsg.pData[4] = (byte)((nData&0xff00)>>8);
        canSendMsg.pData[5] = (byte)(nData&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("ClearMemory", "Data Error.");
                    return false;
                }
            }else{
                Log.v("ClearMemory", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("ClearMemory", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Carries a size byte in byte 2 and then bSize data bytes from byte 3. FlashOneBlock passes
     * the 4-byte tail of each 1 KB chunk, and 0 once at the end.
     */
    private boolean Program(byte[] btaData, byte bSize){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x18;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = bSize;
        System.arraycopy(btaData, 0, canSendMsg.pData, 3, bSize);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("Program", "Data Error.");
                    return false;
                }
            }else{
                Log.v("Program", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("Program", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Always carries 6 data bytes in bytes 2–7 with no size byte, one more than fits after
     * Program's size byte.
     */
    private boolean Program6(byte[] btaData){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x22;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        System.arraycopy(btaData, 0, canSendMsg.pData, 2, 6);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("Program6", "Data Error.");
                    return false;
                }
            }else{
                Log.v("Program6", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("Program6", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * nData is sent big-endian in bytes 2–5. The result is reply bytes 4 and 5 read as a 16-bit
     * big-endian value, so 0x12, 0x34 gives 4660.
     */
    private boolean BulidCS(int nData, VciInterger result){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x0E;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = (byte)((nData&0xff000000)>>24);
        canSendMsg.pData[3] = (byte)((nData&0xff0000)>>16);
        canSendMsg.pData[4] = (byte)((nData&0xff00)>>8);
        canSendMsg.pData[5] = (byte)(nData&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    // Masking with 0xFF stops a byte such as 0x80 from being sign-extended to a
                    // negative value.
                    result.setData((canRcvMsg.pData[4]&0xFF)*256+(canRcvMsg.pData[5]&0xFF));
                    nSCnt++;
                    return true;
                }else{
                    Log.v("BulidCS", "Data Error.");
                    return false;
                }
            }else{
                Log.v("BulidCS", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("BulidCS", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * bFlag goes in byte 2, byte 3 is 0, and the low 16 bits of nTime go big-endian into bytes
     * 4–5.
     */
    private boolean DisconnectToECU(byte bFlag, int nTime){
        int nResult = 0;
        CanMessage canSendMsg = new CanMessage();
        CanMessage canRcvMsg = new CanMessage();
        canSendMsg.nID = nTxID;
        canSendMsg.nLen = 8;
        canSendMsg.pData[0] = 0x07;
        canSendMsg.pData[1] = (byte)(nSCnt&0xff);
        canSendMsg.pData[2] = bFlag;
        canSendMsg.pData[3] = (byte)0;
        canSendMsg.pData[4] = (byte)((nTime&0xff00)>>8);
        canSendMsg.pData[5] = (byte)(nTime&0xff);
        nResult = diagService.SendCanDirectData(canSendMsg);
        if(0==nResult){
            nResult = diagService.GetCanDirectData(canRcvMsg, 5000);
            if(0==nResult){
                if(((byte)0xFF==canRcvMsg.pData[0]) && ((byte)0x00==canRcvMsg.pData[1])){
                    nSCnt++;
                    return true;
                }else{
                    Log.v("DisconnectToECU", "Data Error.");
                    return false;
                }
            }else{
                Log.v("DisconnectToECU", "GetCanDirectData Error.");
                return false;
            }
        }else{
            Log.v("DisconnectToECU", "SendCanDirectData Error.");
            return false;
        }
    }

    /**
     * Reads 23 bytes from 0x7F4000 in five ShortUp requests of 5, 5, 5, 5 and 3 bytes, at
     * 0x7F4000, 0x7F4005, 0x7F400A, 0x7F400F and 0x7F4014. They land in versionArr at offsets 0,
     * 5, 10, 15 and 20, so versionArr needs 23 bytes. Any failed request stops the read.
     */
    private boolean ReadAppVer(byte[] versionArr){
        byte nMTANum = 0x00;
        int nAddress = 0x7F4000;
        byte[] btaTemp = new byte[5];
        boolean bService = ShortUp((byte)5, nMTANum, nAddress, btaTemp);
        if(!bService){
            return false;
        }else{
            System.arraycopy(btaTemp, 0, versionArr, 0, 5);
        }
        nAddress += 5;
        bService = ShortUp((byte)5, nMTANum, nAddress, btaTemp);
        if(!bService){
            return false;
        }else{
            System.arraycopy(btaTemp, 0, versionArr, 5, 5);
        }
        nAddress += 5;
        bService = ShortUp((byte)5, nMTANum, nAddress, btaTemp);
        if(!bService){
            return false;
        }else{
            System.arraycopy(btaTemp, 0, versionArr, 10, 5);
        }
        nAddress += 5;
        bService = ShortUp((byte)5, nMTANum, nAddress, btaTemp);
        if(!bService){
            return false;
        }else{
            System.arraycopy(btaTemp, 0, versionArr, 15, 5);
        }
        nAddress += 5;
        bService = ShortUp((byte)3, nMTANum, nAddress, btaTemp);
        if(!bService){
            return false;
        }else{
            System.arraycopy(btaTemp, 0, versionArr, 20, 3);
        }
        return true;
    }

    /**
     * Splits nSize into 1024-byte chunks. Each chunk gets SetMTA at its start address, then
     * Program6 frames of 6 bytes, then Program for the leftover bytes. For 16384 bytes that is 16
     * chunks, each sent as 170 Program6 frames (1020 bytes) plus one 4-byte Program, so nSendCnt
     * ends at 16384.
     */
    private boolean FlashOneBlock(int nAddress, int nSize, byte[] btaData){
        byte[] btTempData = new byte[6];
        int nPackNum;
        int nPackRemain = 0;
        int nPackSize = 1024;
        int nPack6Num;
        int nPack6Remain = 0;
        boolean bService;

        // Ceiling division: 16384 gives 16 chunks, while 1500 gives 2 with a last chunk of 476
        // bytes.
        nPackNum = (nSize + nPackSize - 1)/nPackSize;
        for(int i=0; i<nPackNum; i++){
            if(i==(nPackNum - 1)){
                nPackRemain = nSize - i*nPackSize;
            }else{
                nPackRemain = nPackSize;
            }
            // 编程1K字节
            int nAddrOffset = nAddress + (i*nPackSize);
            bService = SetMTA((byte)0, (byte)0, nAddrOffset);
            if(!bService){
                return false;
            }
            // Ceiling division again: 1024 gives 171 pieces, the last being 1024 − 170·6 = 4
            // bytes; 476 gives 80 pieces, the last being 2 bytes.
            nPack6Num = (nPackRemain + 6 - 1)/6;
            nPack6Remain = 0;
            for(int j=0; j<nPack6Num; j++){
                if(j == (nPack6Num-1)){
                    nPack6Remain = nPackRemain - j*6;
                    // Source offset is the chunk start plus six bytes per earlier piece; for chunk
                    // 1, piece 2 that is 1024 + 12 = 1036.
                    System.arraycopy(btaData, i*nPackSize+j*6, btTempData, 0, nPack6Remain);
                    bService = Program(btTempData, (byte)(nPack6Remain));
                    if(!bService){
                        return false;
                    }else{
                        nSendCnt += nPack6Remain;
                    }
                }else{
                    System.arraycopy(btaData, i*nPackSize+j*6, btTempData, 0, 6);
                    bService = Program6(btTempData);
                    if(!bService){
                        return false;
                    }else{
                        nSendCnt += 6;
                    }
                }

            }
        }
        // After every chunk, one Program frame with size 0 is sent, so no data bytes are copied. A
        // failure anywhere earlier returns before this frame goes out.
        bService = Program(btTempData, (byte)(0x00));
        if(!bService){
            return false;
        }
        return true;
    }

    /**
     * Both buffers are first filled with 0xFF, so any address the file leaves out stays 0xFF in
     * the comparison, the programming and the checksum. Each line gives its type from char 1 and
     * then hex pairs. S0 is skipped, S1 feeds the version buffer, S2 feeds the image and S9 ends
     * the read. A file without S9 reads to EOF and still succeeds.
     */
    private boolean LoadHexFile(String strFilePath){
        String strTemp = "";
        int nNumRecord = 0;
        int nLen= 0;
        int nCheckSum = 0;
        int nStartMemAdd = 0;
        ucS19AppVer = new byte[ACT_VER_SIZE];
        for(int i=0; i<ACT_VER_SIZE; i++){
            ucS19AppVer[i] = (byte)0xFF;
        }
        ucS19DataArr = new byte[ACT_DATA_SIZE];
        for(int i=0; i<ACT_DATA_SIZE; i++){
            ucS19DataArr[i] = (byte)0xFF;
        }
        File hexFile = new File(strFilePath);
        // A directory is refused here; a missing file instead throws FileNotFoundException from
        // the stream constructor below.
        if(hexFile.isDirectory()){
            Log.v("LoadHexFile", "The File doesn't not exist.");
            return false;
        }else{
            try {
                InputStream instream = new FileInputStream(hexFile);
                Log.v("LoadHexFile", "File instream");
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                try {
                while(true){
                    strTemp = buffreader.readLine();
                    if(strTemp==null)
                        break;
                    // Only the single digit at index 1 is parsed; the leading 'S' is not checked.
                    nNumRecord = Integer.parseInt(strTemp.substring(1, 2), 16);
                    String strData = strTemp.substring(2, strTemp.length());
                    nCheckSum = 0;
                    // Sums every byte after the type: count, address, data and checksum. For
                    // "S1031234B6" the sum is 0x03+0x12+0x34+0xB6 = 0xFF, which passes. An
                    // odd-length line throws inside substring and is caught below as a format
                    // error.
                    for(int j=0; j<strData.length(); j+=2){
                        nCheckSum += Integer.parseInt(strData.substring(j, j+2), 16)&0xFF;
                    }
                    nCheckSum = nCheckSum&0xFF;
                    if(0xFF != nCheckSum){
                        Log.v("LoadHexFile", "This line CS is error:"+ strTemp);
                        return false;
                    }
                    // continue moves to the next line. break inside case 9 only leaves the switch,
                    // which reaches the break after it and ends the loop.
                    switch(nNumRecord){
                        case 0: //S0头记录
                            continue;
                        case 1: //S1记录,16位地址,版本信息
                            // The count covers two address bytes and one checksum byte, so the
                            // data length is nLen − 3.
                            nLen = Integer.parseInt(strTemp.substring(2, 4), 16);
                            nStartMemAdd = Integer.parseInt(strTemp.substring(4, 8), 16);
                            for(int k=0; k<(nLen-3); k++){
                                // An S1 at 0x4000 with count 0x10 yields 13 bytes, 0x4000–0x400C,
                                // stored at indices 0–12.
                                if((nStartMemAdd+k>=ACT_VER_STARTADD)&&((nStartMemAdd+k)<(ACT_VER_STARTADD+ACT_VER_SIZE)))
                                    ucS19AppVer[nStartMemAdd+k-ACT_VER_STARTADD] = (byte)Integer.parseInt(strTemp.substring(8+k*2, 10+k*2), 16);
                            }
                            continue;
                        case 2: //S2记录,24位地址,程序数据
                            // A 24-bit address adds one byte, so the data length here is nLen − 4.
                            nLen = Integer.parseInt(strTemp.substring(2, 4), 16);
                            nStartMemAdd = Integer.parseInt(strTemp.substring(4, 10), 16);
                            for(int k=0; k<(nLen-4); k++){
                                // An S2 at 0xC0BFFC with count 0x14 has 16 data bytes; only the
                                // first 4 (0xC0BFFC–0xC0BFFF) fall in the window, at indices
                                // 0x3FFC–0x3FFF.
                                if((nStartMemAdd+k>=nStartAdd)&&((nStartMemAdd+k)<(nStartAdd+ACT_DATA_SIZE)))
                                    ucS19DataArr[nStartMemAdd+k-nStartAdd] = (byte)Integer.parseInt(strTemp.substring(10+k*2, 12+k*2), 16);
                            }
                            continue;
                        case 9: //S9结束记录
                            break;
                        default:
                            Log.v("LoadHexFile", "Unknow type:"+ strTemp);
                            return false;
                    } //switch
                    //仅S9记录执行到此处,结束读取
                    break;
                }
                } finally {
                    // Runs even when the loop returns false on a bad line, so the reader chain is
                    // closed on every path after it opens.
                    buffreader.close();
                    inputreader.close();
                    instream.close();
                }
            } catch (FileNotFoundException e) {
                Log.v("LoadHexFile", "The File doesn't not exist.");
                return false;
            } catch (IOException e) {
                Log.v("LoadHexFile", e.getMessage());
                return false;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                Log.v("LoadHexFile", "This line format is error:"+ strTemp);
                return false;
            }
        }
        return true;
    }

    /**
     * Every step that fails calls ExitService and returns false. The order matters because each
     * helper stamps the next nSCnt value and assumes the previous command was acknowledged.
     */
    private boolean FlashACTData(){
        nSendCnt = 0;
        nAllCnt = ACT_DATA_SIZE;
        boolean bService;
        bService = InitService();
        if(!bService){
            ExitService();
            return false;
        }
        bService = ConnectToECU(0x003D);
        if(!bService){
            ExitService();
            return false;
        }
        bService = GetCCPVer((byte)2, (byte)1);
        if(!bService){
            ExitService();
            return false;
        }
        bService = ExchangeID((byte)0x50);
        if(!bService){
            ExitService();
            return false;
        }
        byte btSize = (byte)5;
        byte[] ucData = new byte[btSize];
        bService = UploadData(btSize, ucData);
        if(!bService){
            ExitService();
            return false;
        }
        btSize = (byte)3;
        // The second read reuses the 5-byte array and overwrites its first 3 bytes.
        bService = UploadData(btSize, ucData);
        if(!bService){
            ExitService();
            return false;
        }
        byte bTempNumber = 0x00;
        int nTempAdd = 0x00000000;
        bService = SetMTA(bTempNumber, (byte)0, nTempAdd);
        if(!bService){
            ExitService();
            return false;
        }
        bService = SetCalPage();
        if(!bService){
            ExitService();
            return false;
        }
        byte[] ucRCCAppVer = new byte[ACT_VER_SIZE];
        bService = ReadAppVer(ucRCCAppVer);
        if(!bService){
            ExitService();
            return false;
        }
        // Byte-by-byte comparison of the file's version bytes with the ECU's. Any difference sets
        // 145 and stops before ClearMemory, so nothing is erased on a mismatch.
        for(int i=0; i<ACT_VER_SIZE; i++){
            if(ucS19AppVer[i] != ucRCCAppVer[i]){
                nStatus = 145;
                ExitService();
                return false;
            }
        }
        bTempNumber = 0x00;
        // Same value as nStartAdd, which FlashOneBlock uses as its start address below.
        nTempAdd = 0xC08000;
        bService = SetMTA(bTempNumber, (byte)0, nTempAdd);
        if(!bService){
            ExitService();
            return false;
        }
        // Memory is cleared before FlashOneBlock writes the image.
        bService = ClearMemory(ACT_DATA_SIZE);
        if(!bService){
            ExitService();
            return false;
        }
        bService = FlashOneBlock(nStartAdd, ACT_DATA_SIZE, ucS19DataArr);
        if(!bService){
            ExitService();
            return false;
        }
        nTempAdd = 0xC08000;
        bService = SetMTA(bTempNumber, (byte)0, nTempAdd);
        if(!bService){
            ExitService();
            return false;
        }
        VciInterger rbtCS = new VciInterger();
        bService = BulidCS(ACT_DATA_SIZE, rbtCS);
        if(!bService){
            ExitService();
            return false;
        }
        // Sums all 16384 image bytes, 0xFF fill included, and keeps the low 16 bits to match
        // BulidCS's 16-bit result. An image of only 0xFF gives 16384·255 = 0x3FC000, whose low 16
        // bits are 0xC000.
        int nCS = 0;
        for(int k=0; k<ACT_DATA_SIZE; k++){
            nCS += ucS19DataArr[k]&0xFF;
        }
        nCS = nCS&0xFFFF;
        if(nCS != rbtCS.getData()){
            nStatus = 136;
            ExitService();
            return false;
        }
        // Disconnect is sent only after the checksums match; ExitService then closes the bus on
        // success as well.
        bService = DisconnectToECU((byte)0x01, 0x003D);
        if(!bService){
            ExitService();
            return false;
        }
        ExitService();
        return true;
    }
}
