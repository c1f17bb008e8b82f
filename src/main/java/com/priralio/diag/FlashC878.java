package com.priralio.diag;

import android.content.Context;

import com.priralio.ecu.EcuFlash;

public class FlashC878 implements EcuFlash
{
    public int nStatus = 1;

    private Context context = null;
    private String strEcuType = "";

    public FlashC878(Context cx, String ecuType)
    {
        this.context = cx;
        this.strEcuType = ecuType;
    }

    public FlashC878()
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

    public boolean FlashVIN878(boolean isNeedCalId, String sVin, String sCalId)
    {
        return false; // TODO(flash)
    }

    public static void C878T4SeedToKey(byte s0, byte s1, byte s2, byte s3, byte s4, byte s5, byte s6, byte s7, byte[] key)
    {
        // TODO(flash)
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
