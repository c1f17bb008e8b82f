package com.priralio.diag;

import com.priralio.ecu.EcuFlash;

public class FlashLDSix implements EcuFlash
{
    public int nStatus = 1;

    public FlashLDSix()
    {
    }

    @Override
    public int FlashConditionDetect()
    {
        return 0; // TODO(flash)
    }

    @Override
    public int FlashEcu(String sFile, boolean bChEcuId, String sEcuTypeCont, boolean bYzjfpd, String sAppType)
    {
        return nStatus; // TODO(flash)
    }

    @Override
    public int FlashRatio()
    {
        return 0; // TODO(flash)
    }

    @Override
    public boolean ExitService()
    {
        return true; // TODO(flash)
    }

    @Override
    public void ExitVci()
    {
    }
}
