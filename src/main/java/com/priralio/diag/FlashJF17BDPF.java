/*
 * Runs a diagnostic routine on an ECU over CAN through the VCI service. Each public Flow_ method
 * calls InitServcie, switches the ECU to diagnostic session 0x03, sends one UDS RoutineControl
 * request for routine 0x0004 (start, stop or read status), then always ends with ExitService,
 * whether the steps succeed or fail. The private request methods share the ucTxData/ucRxData
 * buffers and one request/response loop. They send nothing unless bComInit was set by a completed
 * InitServcie.
 */
package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

public class FlashJF17BDPF {
    public final static String DATA_KEY = "JF17B-DPF";
    private static final String TAG = "FlashJF17BDPF";

    /**
     * Built on the shared gVciComSer connection when this object is constructed; every bus
     * operation below goes through it.
     */
    private VciDiagProtocolService diagService=new VciDiagProtocolService(VciComServiceObj.gVciComSer);

    private byte ucChan=0;//LINE0 CAN LINE ID
    private byte ucIndex=0;

    /**
     * StartKwpService fills this in, and InitServcie copies it into ucIndex, which every later
     * send and receive passes back to identify the opened service.
     */
    private VciInterger vciIntIndex=new VciInterger();
    /**
     * Passed unchanged to StartKwpService along with the channel and the two CAN IDs.
     */
    private byte ucSTMin = 20,ucBSMax = 0;
    private int nRxID = 0x7E8;  //for ECU...
    private int nTxID = 0x7E0;
    private CanLineConfig canConfig = new CanLineConfig();

    //for communicate...
    private byte[] ucTxData = new byte[260];
    /**
     * Every request overwrites ucTxData from index 0 and reads its reply into ucRxData, so an
     * instance can run only one exchange at a time.
     */
    private byte[] ucRxData = new byte[260];
    private int nSLen = 0;

    //for controller...
    private boolean bService = true;
    /**
     * Set true only at the end of a successful InitServcie and cleared by ExitService; every Diag*
     * method checks it before sending.
     */
    private boolean bComInit = false;



    /**
     * The order matters: any running service is stopped first, the working mode is set, the
     * service is started with the Rx/Tx IDs, and only then is the bus opened. Any failing step
     * returns false at once.
     */
    public boolean InitServcie(){
        if (diagService.StopKwpService() == 0){
            Log.v(TAG,"StopKwpService success.");
        } else {
            Log.v(TAG,"StopKwpService Error.");
            return false;
        }

        if (diagService.SetWorkingMode((byte)2) == 0){
            Log.v(TAG,"SetWorkingMode success.");
        } else {
            Log.v(TAG,"SetWorkingMode Error.");
            return false;
        }

        if (diagService.StartKwpService(ucChan,nRxID,nTxID,vciIntIndex,ucSTMin,ucBSMax) == 0){
            Log.v(TAG,"StartKwpService success.");
        } else {
            Log.v(TAG,"StartKwpService Error.");
            return false;
        }

        //set for can config
        if (ucChan == 0){
            canConfig.baud_0 = -32518;
            canConfig.bt_0=0;
        }else if (1 == ucChan ){
            canConfig.baud_1 = -32518;
            canConfig.bt_1=0;
        }else if ( 2 == ucChan ) {
            canConfig.baud_2 = -32518;
            canConfig.bt_2=0;
        }else if ( 4 == ucChan ) {
            canConfig.baud_4 = -32518;
            canConfig.bt_4=0;
        }

        if (diagService.OpenCANBus(canConfig) == 0){
            Log.v(TAG,"OpenCAnBus success.");
        } else {
            Log.v(TAG,"OpenCAnBus Error.");
            // The service is already started at this point, so it is stopped before returning;
            // earlier failures need no such cleanup.
            diagService.StopKwpService();
            return false;
        }

        ucIndex=(byte)vciIntIndex.getData();
        bComInit = true;
        return true;
    }

    /**
     * Return codes of the close and stop calls are ignored, so this always reports true; clearing
     * bComInit makes later Diag* calls refuse to send.
     */
    public boolean ExitService(){
        if (null != diagService){
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        bComInit = false;
        return true;
    }

    //0x10 0x03
    private boolean DiagStartSession(byte ucSubFunc){
        VciInterger vciRxLen=new VciInterger();

        if (!bComInit){
            Log.v("DiagStartSession","Com uninit error.");
            return false;
        }

        // For sub-function 0x03 the request is 10 03 and a positive reply starts with 0x50 (0x10 +
        // 0x40).
        ucTxData[0] = 0x10;  ucTxData[1] = ucSubFunc;   nSLen = 2;

        if (diagService.SendCanDiagData(ucChan, ucIndex,ucTxData,nSLen) == 0){
            // Each read waits with a timeout of 5000. A positive reply returns true. A 0x7F
            // negative reply with code 0x78 in byte 2 means the ECU is still working, so after a
            // 200 ms pause the loop reads again. Any other reply or a failed read returns false,
            // so the loop only continues while the ECU keeps sending 0x78.
            while (diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxLen,5000) == 0){
                if (ucRxData[0] == (ucTxData[0]+0x40)){
                    return true;
                } else if (0x7F == ucRxData[0]){
                    if (0x78 == ucRxData[2]){
                        SystemClock.sleep(200);
                    }else{
                        Log.v("DiagStartSession","Unknow response.");
                        return false;
                    }
                } else {
                    Log.v("DiagStartSession","Unknow response.");
                    return false;
                }
            }
            Log.v("DiagStartSession","GetCanDiagData Error.");
            return false;
        } else {
            Log.v("DiagStartSession","SendCanDiagData Error.");
            return false;
        }
    }

    //0x31 0x01 0x00 0x04 Start
    private boolean DiagRequestStartDPF(){
        VciInterger vciRxLen=new VciInterger();

        if (!bComInit){
            Log.v("DiagRequestStartDPF","Com uninit error.");
            return false;
        }

        // Sends 31 01 00 04 01, five bytes including a trailing option byte; the expected positive
        // reply starts with 0x71.
        ucTxData[0] = 0x31;  ucTxData[1] = 0x01; ucTxData[2] = 0x00;  ucTxData[3] = 0x04;  ucTxData[4] = 0x01;
        nSLen = 5;

        if (diagService.SendCanDiagData(ucChan, ucIndex,ucTxData,nSLen) == 0){
            while (diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxLen,5000) == 0){
                if (ucRxData[0] == (ucTxData[0]+0x40)){
                    return true;
                } else if (0x7F == ucRxData[0]){
                    if (0x78 == ucRxData[2]){
                        SystemClock.sleep(200);
                    }else{
                        Log.v("DiagRequestStartDPF","Unknow response.");
                        return false;
                    }
                } else {
                    Log.v("DiagRequestStartDPF","Unknow response.");
                    return false;
                }
            }
            Log.v("DiagRequestStartDPF","GetCanDiagData Error.");
            return false;
        } else {
            Log.v("DiagRequestStartDPF","SendCanDiagData Error.");
            return false;
        }
    }

    //0x31 0x02 0x00 0x04  Stop
    private boolean DiagRequestStopDPF(){
        VciInterger vciRxLen=new VciInterger();

        if (!bComInit){
            Log.v("DiagRequestStopDPF","Com uninit error.");
            return false;
        }

        // The stop request has no option byte, so only four bytes (31 02 00 04) are sent.
        ucTxData[0] = 0x31;  ucTxData[1] = 0x02; ucTxData[2] = 0x00;  ucTxData[3] = 0x04;
        nSLen = 4;

        if (diagService.SendCanDiagData(ucChan, ucIndex,ucTxData,nSLen) == 0){
            while (diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxLen,5000) == 0){
                if (ucRxData[0] == (ucTxData[0]+0x40)){
                    return true;
                } else if (0x7F == ucRxData[0]){
                    if (0x78 == ucRxData[2]){
                        SystemClock.sleep(200);
                    }else{
                        Log.v("DiagRequestStopDPF","Unknow response.");
                        return false;
                    }
                } else {
                    Log.v("DiagRequestStopDPF","Unknow response.");
                    return false;
                }
            }
            Log.v("DiagRequestStopDPF","GetCanDiagData Error.");
            return false;
        } else {
            Log.v("DiagRequestStopDPF","SendCanDiagData Error.");
            return false;
        }
    }

    //0x31 0x03 0x00 0x04  Get Status
    private boolean DiagRequestStatusDPF(VciInterger vci_status){
        VciInterger vciRxLen=new VciInterger();

        if (!bComInit){
            Log.v("DiagRequestStatusDPF","Com uninit error.");
            return false;
        }

        // Sends 31 03 00 04; the positive reply is expected to echo 71 03 00 04 before its result
        // bytes.
        ucTxData[0] = 0x31;  ucTxData[1] = 0x03; ucTxData[2] = 0x00;  ucTxData[3] = 0x04;
        nSLen = 4;

        if (diagService.SendCanDiagData(ucChan, ucIndex,ucTxData,nSLen) == 0){
            while (diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxLen,5000) == 0){
                if (ucRxData[0] == (ucTxData[0]+0x40)){

                    // Byte 4 is the first byte after the echoed header. The cast sign-extends it,
                    // so a raw 0x80–0xFF arrives in vci_status as a negative number.
                    vci_status.setData((int)ucRxData[4]);

                    return true;
                } else if (0x7F == ucRxData[0]){
                    if (0x78 == ucRxData[2]){
                        SystemClock.sleep(200);
                    }else{
                        Log.v("DiagRequestStatusDPF","Unknow response.");
                        return false;
                    }
                } else {
                    Log.v("DiagRequestStatusDPF","Unknow response.");
                    return false;
                }
            }
            Log.v("DiagRequestStatusDPF","GetCanDiagData Error.");
            return false;
        } else {
            Log.v("DiagRequestStatusDPF","SendCanDiagData Error.");
            return false;
        }
    }



    //执行 DPF 再生启动
    public boolean Flow_DPFActive(){

        // Each step's result goes into bService and stops the flow on the first false. InitServcie
        // cleans up its own failures, so it skips ExitService, while later failures call it.
        bService = InitServcie();
        if (!bService){return false;}

        bService = DiagStartSession((byte)0x03);
        if (!bService){ExitService(); return false;}

        bService = DiagRequestStartDPF();
        if (!bService){ExitService(); return false;}

        ExitService();

        return true;
    }

    //获取 DPF 状态
    public boolean Flow_DPFStatus(VciInterger vci_custom){
        bService = InitServcie();
        if (!bService){return false;}

        bService = DiagStartSession((byte)0x03);
        if (!bService){ExitService(); return false;}

        // vci_custom is only written when the status request gets a positive reply; on any false
        // return it keeps whatever value the caller passed in.
        bService = DiagRequestStatusDPF(vci_custom);
        if (!bService){ExitService(); return false;}

        ExitService();

        return true;
    }

    //执行 DPF 再生取消
    public boolean Flow_DPFCancel(){
        bService = InitServcie();
        if (!bService){return false;}

        bService = DiagStartSession((byte)0x03);
        if (!bService){ExitService(); return false;}

        // Uses the same session and cleanup sequence as Flow_DPFActive; only the routine
        // sub-function differs (0x02 instead of 0x01).
        bService = DiagRequestStopDPF();
        if (!bService){ExitService(); return false;}

        ExitService();
        return true;
    }
}
