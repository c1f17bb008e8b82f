package com.priralio.diag;

import com.priralio.ecu.EcuFlash;

public class FlashJF18E implements EcuFlash
{
    public int nStatus = 1;

    public FlashJF18E()
    {
    }

    public boolean flashIqa(String ecuType, String isFlashIqa, String origIqa, String isFlashImq, String origImq, String byuNum)
    {
        return false; // TODO(flash)
    }

    public boolean FlashEIN(String ecuType, String sEin)
    {
        return false; // TODO(flash)
    }

    public boolean FlashVINandCALID(boolean isNeedCalId, String sVin, String sCalId)
    {
        return false; // TODO(flash)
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
