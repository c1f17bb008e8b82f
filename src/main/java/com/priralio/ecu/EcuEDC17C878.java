package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.VciInterger;
import com.priralio.qcappdiagnose.framework.event.EcuC878ScrEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 电喷 EDC17C878: the diagnosis of its family's EcuEDC17C878T4 (same tables, request 0x7E0, reply
 * 0x7E8), plus the routines of the SCR function tests (RoutineControl 0x31; the routine ids are in
 * bean/ScrTestMsgType). Each routine reply is posted as EcuC878ScrEvent for the SCR screens.
 */
public class EcuEDC17C878 extends EcuEDC17C878T4 {

    /**
     * Opens the diagnostic service, then the extended session (0x10 0x03) the routines run in.
     */
    public boolean initScrService() {
        if (!InitServcie()) {
            return false;
        }
        return Diag_Request(new byte[]{0x10, 0x03}, "initScrService") != null;
    }

    /**
     * Starts routine rid (0x31 0x01 rid); type names the test in the log.
     */
    public boolean startRouting(int rid, String type) {
        byte[] req = new byte[]{0x31, 0x01, (byte) ((rid & 0xFF00) >> 8), (byte) (rid & 0xFF)};
        byte[] res = Diag_Request(req, type);
        EventBus.getDefault().post(new EcuC878ScrEvent(res));
        return res != null;
    }

    /**
     * Asks for the results of routine rid (0x31 0x03 rid). Returns the positive reply from its
     * first byte on (0x71 0x03 rid, then the routine status at index 4), or null.
     */
    public byte[] requestResult(int rid, String type) {
        byte[] req = new byte[]{0x31, 0x03, (byte) ((rid & 0xFF00) >> 8), (byte) (rid & 0xFF)};
        byte[] res = Diag_Request(req, type);
        EventBus.getDefault().post(new EcuC878ScrEvent(res));
        return res;
    }

    /**
     * Sends one request and waits out "response pending" (0x7F sid 0x78) replies.
     */
    private synchronized byte[] Diag_Request(byte[] req, String type) {
        if (diagService == null) {
            return null;
        }
        System.arraycopy(req, 0, ucTxData, 0, req.length);
        if (0 != diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, req.length)) {
            Log.v(type, "SendCanDiagData Error.");
            return null;
        }
        VciInterger rdData_len = new VciInterger();
        while (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
            if ((req[0] + 0x40) == ucRxData[0]) {
                byte[] res = new byte[Math.max(0, Math.min(rdData_len.getData(), ucRxData.length))];
                System.arraycopy(ucRxData, 0, res, 0, res.length);
                return res;
            }
            if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
                SystemClock.sleep(200);
                continue;
            }
            Log.v(type, "Unknow response.");
            return null;
        }
        Log.v(type, "GetCanDiagData Error.");
        return null;
    }
}
