package com.priralio.diag;

import android.content.Context;

import com.priralio.ecu.EcuFlash;

public class FlashLDF28T implements EcuFlash
{
    public int nStatus = 1;

    private Context context = null;
    private String strEcuType = "";

    public FlashLDF28T(Context cx, String ecuType)
    {
        this.context = cx;
        this.strEcuType = ecuType;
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
