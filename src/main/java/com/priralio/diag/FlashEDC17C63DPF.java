package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

import java.util.Arrays;
import java.util.List;

/**
 * DPF service functions of the EDC17C63 over UDS on CAN 0x7E0/0x7E8 (250 kbit/s): regeneration
 * start and stop (routine 0x0336), the regeneration lock (routine 0x0335), the DPF parameter
 * reset (0x0323), the DPF parameter block (read DID 0x0251, write routine 0x0324) and the VIN and
 * CAL ID write. The screens call InitServcie first, then one function, then ExitService.
 * FlashEDC17C878DPF and FlashEDC17C81GLDPF are this class on their own ECU, so the static
 * dpf_jihuo/dpf_colse flags are shared by all three.
 */
public class FlashEDC17C63DPF implements EcuFlash {
    private static final String TAG = "FlashEDC17C63DPF";

    /**
     * Set when activation finds the regeneration already running, or closing finds none running.
     * The screens clear both before an action and read them when it fails.
     */
    public static boolean dpf_jihuo = false;
    public static boolean dpf_colse = false;

    protected static final int RID_DPF_REGENERATION = 0x0336;
    protected static final int RID_DPF_LOCK = 0x0335;
    protected static final int RID_DPF_VALUE_RESET = 0x0323;
    protected static final int RID_DPF_VALUE_WRITE = 0x0324;
    protected static final int DID_DPF_VALUE = 0x0251;

    /**
     * Routine status at the results request: 0x01 running (see constant/ScrAbortReason).
     */
    protected static final int ROUTINE_RUNNING = 0x01;

    protected VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

    protected byte ucChan = 0;
    protected byte ucIndex = 0;
    protected VciInterger vciIntIndex = new VciInterger();
    protected byte ucSTMin = 20;
    protected byte ucBSMax = 0;
    protected int nRxID = 0x7E8;
    protected int nTxID = 0x7E0;
    /**
     * 0x8000 | kbit/s, as OpenCANBus takes it: 0x80FA is 250 kbit/s.
     */
    protected short nBaud = (short) 0x80FA;
    /**
     * Session the routines and writes run in.
     */
    protected byte ucSession = 0x03;
    protected CanLineConfig canConfig = new CanLineConfig();

    protected byte[] ucTxData = new byte[260];
    protected byte[] ucRxData = new byte[260];
    protected VciInterger vciRxLen = new VciInterger();

    protected boolean bComInit = false;

    public int nStatus = 1;

    @Override
    public int FlashConditionDetect() {
        return 0;
    }

    /**
     * No program download: the tree holds neither this ECU's program layout nor its seed/key, so
     * the c63dpf key offers the VIN write only.
     */
    @Override
    public int FlashEcu(String fileParh, boolean bChEcuId, String ECUType_Cont, boolean YZJFPD, String APPTYPE) {
        return FLASH_NOT_SUPPORT;
    }

    @Override
    public int FlashRatio() {
        return 0;
    }

    @Override
    public void ExitVci() {
    }

    /**
     * Stops any running service, sets the working mode, starts the service on the channel chosen
     * in CMainControl.canChannel, then opens the bus at nBaud.
     */
    public boolean InitServcie() {
        ucChan = (byte) CMainControl.canChannel;
        if (diagService.StopKwpService() != 0) {
            Log.v(TAG, "StopKwpService Error.");
            return false;
        }
        if (diagService.SetWorkingMode((byte) 2) != 0) {
            Log.v(TAG, "SetWorkingMode Error.");
            return false;
        }
        if (diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax) != 0) {
            Log.v(TAG, "StartKwpService Error.");
            return false;
        }
        if (1 == ucChan) {
            canConfig.baud_1 = nBaud;
            canConfig.bt_1 = 0;
        } else if (2 == ucChan) {
            canConfig.baud_2 = nBaud;
            canConfig.bt_2 = 0;
        } else if (4 == ucChan) {
            canConfig.baud_4 = nBaud;
            canConfig.bt_4 = 0;
        } else {
            canConfig.baud_0 = nBaud;
            canConfig.bt_0 = 0;
        }
        if (diagService.OpenCANBus(canConfig) != 0) {
            Log.v(TAG, "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;
        }
        ucIndex = (byte) vciIntIndex.getData();
        bComInit = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        if (null != diagService) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        bComInit = false;
        return true;
    }

    /**
     * Sends the first nSLen bytes of ucTxData and waits for the positive reply (SID + 0x40),
     * reading again while the ECU answers 7F SID 78 (response pending). The reply is left in
     * ucRxData, its length in vciRxLen.
     */
    protected boolean DiagRequest(int nSLen) {
        if (!bComInit) {
            Log.v(TAG, "Com uninit error.");
            return false;
        }
        if (diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen) != 0) {
            Log.v(TAG, "SendCanDiagData Error.");
            return false;
        }
        while (diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxLen, 5000) == 0) {
            if ((ucRxData[0] & 0xFF) == ((ucTxData[0] + 0x40) & 0xFF)) {
                return true;
            } else if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
                SystemClock.sleep(200);
            } else {
                Log.v(TAG, "Unknow response.");
                return false;
            }
        }
        Log.v(TAG, "GetCanDiagData Error.");
        return false;
    }

    protected boolean DiagStartSession(byte ucType) {
        ucTxData[0] = 0x10;
        ucTxData[1] = ucType;
        return DiagRequest(2);
    }

    /**
     * RoutineControl: 31 sub ridHi ridLo options (sub 01 start, 02 stop).
     */
    protected boolean DiagRoutine(int nSub, int nRid, byte[] ucOption) {
        ucTxData[0] = 0x31;
        ucTxData[1] = (byte) nSub;
        ucTxData[2] = (byte) ((nRid & 0xFF00) >> 8);
        ucTxData[3] = (byte) (nRid & 0xFF);
        int nLen = 0;
        if (null != ucOption) {
            nLen = ucOption.length;
            System.arraycopy(ucOption, 0, ucTxData, 4, nLen);
        }
        return DiagRequest(4 + nLen);
    }

    /**
     * Results of routine nRid (31 03 rid → 71 03 rid status...): the status byte, or -1 when the
     * ECU refuses, e.g. for a routine that was never started.
     */
    protected int DiagRoutineStatus(int nRid) {
        if (!DiagRoutine(0x03, nRid, null) || vciRxLen.getData() < 5) {
            return -1;
        }
        return ucRxData[4] & 0xFF;
    }

    /**
     * 激活DPF再生: starts the regeneration, unless the ECU reports it running already.
     */
    public boolean DPFjihuo() {
        if (!DiagStartSession(ucSession)) {
            return false;
        }
        if (ROUTINE_RUNNING == DiagRoutineStatus(RID_DPF_REGENERATION)) {
            dpf_jihuo = true;
            return false;
        }
        return DiagRoutine(0x01, RID_DPF_REGENERATION, null);
    }

    /**
     * 关闭DPF再生: stops the regeneration, unless none is running.
     */
    public boolean DPFClose() {
        if (!DiagStartSession(ucSession)) {
            return false;
        }
        if (ROUTINE_RUNNING != DiagRoutineStatus(RID_DPF_REGENERATION)) {
            dpf_colse = true;
            return false;
        }
        return DiagRoutine(0x02, RID_DPF_REGENERATION, null);
    }

    /**
     * 再生锁定取消: stops the regeneration lock routine.
     */
    public boolean DPFCancle() {
        return DiagStartSession(ucSession) && DiagRoutine(0x02, RID_DPF_LOCK, null);
    }

    /**
     * 再生锁定复位: starts the regeneration lock routine again, back to its initial state.
     */
    public boolean DPFReset() {
        return DiagStartSession(ucSession) && DiagRoutine(0x01, RID_DPF_LOCK, null);
    }

    /**
     * 参数值复位: the ECU takes back its DPF default values (stored at the next T15 off).
     */
    public boolean DPFArgumentReset() {
        return DiagStartSession(ucSession) && DiagRoutine(0x01, RID_DPF_VALUE_RESET, new byte[]{0x00, 0x00});
    }

    /**
     * Reads the DPF parameter block (22 02 51 in the default session): its bytes, or null.
     */
    public byte[] DPFReadData() {
        if (!DiagStartSession((byte) 0x01)) {
            return null;
        }
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((DID_DPF_VALUE & 0xFF00) >> 8);
        ucTxData[2] = (byte) (DID_DPF_VALUE & 0xFF);
        if (!DiagRequest(3) || vciRxLen.getData() < 3) {
            return null;
        }
        return Arrays.copyOfRange(ucRxData, 3, Math.min(vciRxLen.getData(), ucRxData.length));
    }

    /**
     * Writes a parameter block read before back to the ECU (routine 0x0324 with the block).
     */
    public boolean DPFWriteData(byte[] ucData) {
        if (null == ucData || ucData.length > ucTxData.length - 4) {
            return false;
        }
        return DiagStartSession(ucSession) && DiagRoutine(0x01, RID_DPF_VALUE_WRITE, ucData);
    }

    /**
     * WriteDataByIdentifier: 2E didHi didLo data.
     */
    protected boolean DiagWriteDataByDID(int nDid, byte[] ucData, int nLen) {
        ucTxData[0] = 0x2E;
        ucTxData[1] = (byte) ((nDid & 0xFF00) >> 8);
        ucTxData[2] = (byte) (nDid & 0xFF);
        Arrays.fill(ucTxData, 3, 3 + nLen, (byte) 0);
        System.arraycopy(ucData, 0, ucTxData, 3, Math.min(nLen, ucData.length));
        return DiagRequest(3 + nLen);
    }

    /**
     * Writes the VIN (DID F190, 17 bytes) and, when isNeedCalId, the CAL ID (DID F804, 16 bytes,
     * zero-padded). nStatus takes the EcuFlash code of a failed step.
     */
    public boolean FlashVINC63DPF(boolean isNeedCalId, String vin, String calId) {
        if (!InitServcie()) {
            nStatus = FLASH_ERROR_INITSERVICE;
            return false;
        }
        if (!DiagStartSession(ucSession)) {
            nStatus = FLASH_ERROR_ENTERSESSION;
            ExitService();
            return false;
        }
        if (!DiagWriteDataByDID(0xF190, vin.getBytes(), 17)
                || (isNeedCalId && !DiagWriteDataByDID(0xF804, calId.getBytes(), 16))) {
            nStatus = FLASH_ERROR_WRITE;
            ExitService();
            return false;
        }
        ExitService();
        return true;
    }

    /**
     * DPF live data for the data dialogs: the regeneration signals of the family's DPF table
     * (FlashEDC17CS162DPF), read over the service this class has open.
     */
    protected List<Ckv> ReadDpfData() {
        if (null == dpfDataTable) {
            dpfDataTable = new FlashEDC17CS162DPF();
        }
        return dpfDataTable.Flow_ReadData();
    }

    private FlashEDC17CS162DPF dpfDataTable;
}
