package com.priralio.diag;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.priralio.bean.Ckv;
import com.priralio.bean.ZxxEvent;
import com.priralio.qcappdiagnose.framework.event.EcuC878ScrEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * DPF service functions of the EDC17C878 (UDS on CAN 0x7E0/0x7E8 at 1 Mbit/s, as its diagnosis
 * EcuEDC17C878): the DPF functions of FlashEDC17C63DPF, plus the three-filter clear, the EGR and
 * TVA valve self-learn (progress lines posted as ZxxEvent), the DPF live data, and the SCR test
 * routines (ids in bean/ScrTestMsgType; every ECU reply posted as EcuC878ScrEvent).
 */
public class FlashEDC17C878DPF extends FlashEDC17C63DPF {
    private static final String TAG = "FlashEDC17C878DPF";

    protected static final int RID_THREE_FILTER_CLEAR = 0x0338;
    protected static final int RID_EGR_SELF_LEARN = 0x0340;
    protected static final int RID_TVA_SELF_LEARN = 0x0341;

    /**
     * Routine status at the results request (see constant/ScrAbortReason): 0x02 done, 0x80 aborted.
     */
    protected static final int ROUTINE_DONE = 0x02;
    protected static final int ROUTINE_ABORT = 0x80;

    protected Context context;

    public FlashEDC17C878DPF() {
        nBaud = (short) 0x83E8;
    }

    public FlashEDC17C878DPF(Context context) {
        this();
        this.context = context;
    }

    /**
     * 三滤清除: the ECU clears its three filter counters.
     */
    public boolean DFPThreeFilterClear() {
        return DiagStartSession(ucSession) && DiagRoutine(0x01, RID_THREE_FILTER_CLEAR, null);
    }

    public void EGRSelfLearn() {
        SelfLearn(RID_EGR_SELF_LEARN, "EGR阀");
    }

    public void TVASelfLearn() {
        SelfLearn(RID_TVA_SELF_LEARN, "TVA阀");
    }

    /**
     * Runs one self-learn on its own service: init, session, routine start, then its results
     * every 500 ms until the ECU reports it done or aborted (60 s at most). Each step is posted as
     * a sticky ZxxEvent line.
     */
    private void SelfLearn(int nRid, String sName) {
        PostZxx("ECU初始化...");
        if (!InitServcie()) {
            PostZxx("ECU初始化失败");
            return;
        }
        if (!DiagStartSession(ucSession)) {
            PostZxx("进入诊断会话失败");
            ExitService();
            return;
        }
        if (!DiagRoutine(0x01, nRid, null)) {
            PostZxx(sName + "自学习启动失败");
            ExitService();
            return;
        }
        PostZxx(sName + "自学习开始");
        String sEnd = sName + "自学习超时";
        for (int i = 0; i < 120; i++) {
            SystemClock.sleep(500);
            int nResult = DiagRoutineStatus(nRid);
            if (ROUTINE_DONE == nResult) {
                sEnd = sName + "自学习成功";
                break;
            } else if (ROUTINE_RUNNING != nResult) {
                sEnd = sName + "自学习失败";
                break;
            }
            PostZxx(sName + "自学习进行中...");
        }
        PostZxx(sEnd);
        ExitService();
    }

    private void PostZxx(String sLine) {
        Log.v(TAG, sLine);
        EventBus.getDefault().postSticky(new ZxxEvent(sLine));
    }

    /**
     * DPF live data, read over the service the activation left open.
     */
    public List<Ckv> ReadData() {
        return ReadDpfData();
    }

    public boolean startRouting(int rid, String type) {
        return DiagStartSession(ucSession) && null != ScrRoutine(0x01, rid, null, type);
    }

    public boolean stopRoutin(int rid, String type) {
        return null != ScrRoutine(0x02, rid, null, type);
    }

    /**
     * Starts a dosing routine with its cycle count and period (two bytes each, high byte first).
     */
    public boolean customStartRouting(int rid, int circleCount, int period, String type) {
        byte[] ucOption = {(byte) (circleCount >> 8), (byte) circleCount, (byte) (period >> 8), (byte) period};
        return DiagStartSession(ucSession) && null != ScrRoutine(0x01, rid, ucOption, type);
    }

    /**
     * Results of routine rid from its status byte on: res[0] status (0x80 aborted, then the
     * reason word in res[1..2]), or null.
     */
    public byte[] requestResult(int rid, String type) {
        byte[] res = ScrRoutine(0x03, rid, null, type);
        if (null == res || res.length < 5) {
            return null;
        }
        return Arrays.copyOfRange(res, 4, res.length);
    }

    /**
     * One routine request; the positive reply, or null. Either is posted as EcuC878ScrEvent.
     */
    private byte[] ScrRoutine(int nSub, int nRid, byte[] ucOption, String type) {
        byte[] res = null;
        if (DiagRoutine(nSub, nRid, ucOption)) {
            res = Arrays.copyOf(ucRxData, Math.min(vciRxLen.getData(), ucRxData.length));
        } else {
            Log.v(type, "Routine request failed.");
        }
        EventBus.getDefault().post(new EcuC878ScrEvent(res));
        return res;
    }
}
