package com.priralio.diag;

import android.content.Context;

import com.priralio.ecu.EcuFlash;

/**
 * Flash entry of the LDF28T and LEC4AR ("ldf28t", "lec4ar"; EcuLDF28T: UDS on CAN 0x7E0/0x7E8,
 * 500 kbit/s).
 */
public class FlashLDF28T implements EcuFlash
{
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
        return 0;
    }

    /**
     * No program download: the tree holds neither this ECU's program layout nor its seed/key.
     */
    @Override
    public int FlashEcu(String sFile, boolean bChEcuId, String sEcuTypeCont, boolean bYzjfpd, String sAppType)
    {
        return FLASH_NOT_SUPPORT;
    }

    @Override
    public int FlashRatio()
    {
        return 0;
    }

    @Override
    public boolean ExitService()
    {
        return true;
    }

    @Override
    public void ExitVci()
    {
    }
}
