package com.priralio.diag;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.VciInterger;

/**
 * DPF service of the EDC17C878 T4 (C878T4 and C878 SCR DPF screens): the DPF service of its family
 * in FlashEDC17CS162DPF (UDS on 0x7E0/0x7E8 at 1 Mbit/s, session 03 unlocked with the family's
 * seed/key, regeneration routine 0x0336, live data), plus the DPF working-time counter clear and
 * the IQA write of the family's flasher FlashC878.
 */
public class FlashC878T4DPF extends FlashEDC17CS162DPF
{
    /**
     * DPF计数器清零: same sequence as Flow_ActiveDPF, ending with routine 0x0337.
     * @return 是否成功
     */
    public boolean Flow_ClearWorkingTimeCnt()
    {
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

        bService = Diag_ClearWorkingTimeCnt();
        if(!bService)
        {
            ExitService();
            return false;
        }
        return true;
    }

    private boolean Diag_ClearWorkingTimeCnt()
    {
        VciInterger vSLen = new VciInterger();

        if(!bComInit)
        {
            Log.v("ComInit", "Com uninit error.");
            return false;
        }
        ucTxData[0] = 0x31;
        ucTxData[1] = 0x01;
        ucTxData[2] = 0x03;
        ucTxData[3] = 0x37;
        nSLen = 4;

        if(0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            Log.v("Diag_ClearWorkingTimeCnt", "SendCanDiagData Error.");
            return false;
        }
        while(0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vSLen, 5000))
        {
            if(ucRxData[0] == (ucTxData[0] + 0x40))
                return true;
            else if(0x7F == ucRxData[0] && 0x78 == ucRxData[2])
                SystemClock.sleep(200);
            else
            {
                Log.v("Diag_ClearWorkingTimeCnt", "Unknow response.");
                return false;
            }
        }
        Log.v("Diag_ClearWorkingTimeCnt", "GetCanDiagData Error.");
        return false;
    }

    /**
     * IQA/IMQ write of the C878 family (FlashC878.flashIqa); nStatus takes its status.
     */
    public boolean Flow_FlashIQA(String ecuType, String isFlashIqa, String OriginalIqa,
                                 String isFlashImq, String OriginalIMQ, String byuNum)
    {
        bService = c878Object.flashIqa(ecuType, isFlashIqa, OriginalIqa, isFlashImq, OriginalIMQ, byuNum);
        nStatus = c878Object.nStatus;
        return bService;
    }
}
