package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bean.EDC17C81MsgEvent;
import com.priralio.constant.ScrAbortReason;
import com.priralio.constant.ScrTestUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * SCR function tests of the EDC17C81 GL (its transport and routines as FlashEDC17C81GLDPF): each
 * test starts its routine, then asks for its results. Every step is posted as a sticky
 * EDC17C81MsgEvent (the ECU's bytes, a description, pass/fail) for EcuEdc17C81GLScrGncsActivity.
 */
public class EDC17C81GLSCR extends FlashEDC17C81GLDPF {
    private static final String TAG = "EDC17C81GLSCR";

    // routine ids as in bean/ScrTestMsgType and the C878 SCR screens
    private static final int RID_SYSTEM_EMPTYING = 0x0504;
    private static final int RID_PRESSURE_PREPARATION = 0x0506;
    private static final int RID_LEAK_DETECTION = 0x0501;
    private static final int RID_DOSING = 0x0509;
    private static final int RID_SPRAY = 0x0510;
    private static final int RID_BACK_FLOW = 0x0511;

    /**
     * 排空测试
     */
    public boolean SCRSystemEmptying(byte[] result, boolean bWaitEnd) {
        return SCRTest("排空测试", RID_SYSTEM_EMPTYING, result, bWaitEnd);
    }

    /**
     * 建压测试
     */
    public boolean SCRPressurePreparation(byte[] result, boolean bWaitEnd) {
        return SCRTest("建压测试", RID_PRESSURE_PREPARATION, result, bWaitEnd);
    }

    /**
     * 泄露测试
     */
    public boolean SCRLeakDetection(byte[] result, boolean bWaitEnd) {
        return SCRTest("泄露测试", RID_LEAK_DETECTION, result, bWaitEnd);
    }

    /**
     * 喷射量测试
     */
    public boolean SCRDosing(byte[] result, boolean bWaitEnd) {
        return SCRTest("喷射量测试", RID_DOSING, result, bWaitEnd);
    }

    /**
     * 雾化测试
     */
    public boolean SCRSpray(byte[] result, boolean bWaitEnd) {
        return SCRTest("雾化测试", RID_SPRAY, result, bWaitEnd);
    }

    /**
     * 倒抽测试
     */
    public boolean SCRBackFlow(byte[] result, boolean bWaitEnd) {
        return SCRTest("倒抽测试", RID_BACK_FLOW, result, bWaitEnd);
    }

    /**
     * Starts routine nRid, then reads its results every 500 ms into result (status byte first).
     * With bWaitEnd the test waits until the ECU reports it done (60 s at most); without it, the
     * first result ends the call and the routine goes on in the ECU. An abort (status 0x80) ends
     * it with the reason from the word after the status.
     */
    private boolean SCRTest(String sName, int nRid, byte[] result, boolean bWaitEnd) {
        if (!DiagStartSession(ucSession) || !DiagRoutine(0x01, nRid, null)) {
            PostMsg(null, 0, sName + "启动失败", false);
            return false;
        }
        PostMsg(ucRxData, vciRxLen.getData(), sName + "启动成功", true);
        for (int i = 0; i < 120; i++) {
            SystemClock.sleep(500);
            if (!DiagRoutine(0x03, nRid, null) || vciRxLen.getData() < 5) {
                PostMsg(null, 0, sName + "结果查询无响应", false);
                return false;
            }
            int nLen = Math.min(vciRxLen.getData() - 4, result.length);
            System.arraycopy(ucRxData, 4, result, 0, nLen);
            int nResult = result[0] & 0xFF;
            if (ROUTINE_ABORT == nResult) {
                String sReason = null;
                if (nLen >= 3) {
                    sReason = ScrTestUtils.abortReasonText((result[1] & 0xFF) * 256 + (result[2] & 0xFF));
                }
                PostMsg(result, nLen, sName + "结果异常,原因:" + sReason, false);
                return false;
            }
            PostMsg(result, nLen, sName + ScrAbortReason.getCurrentMsg(nResult), true);
            if (!bWaitEnd || ROUTINE_DONE == nResult) {
                return true;
            }
        }
        PostMsg(null, 0, sName + "超时", false);
        return false;
    }

    private void PostMsg(byte[] ucData, int nLen, String sDes, boolean bResult) {
        Log.v(TAG, sDes);
        byte[] ucBytes = null == ucData ? null : Arrays.copyOf(ucData, Math.min(nLen, ucData.length));
        EventBus.getDefault().postSticky(new EDC17C81MsgEvent(ucBytes, null == ucBytes ? 0 : ucBytes.length, sDes, bResult));
    }
}
