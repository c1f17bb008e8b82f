package com.priralio.diag;

import android.content.Context;

import com.priralio.ecu.EcuFlash;

/**
 * Flash entry of the WP G29 ("g29a46"; EcuWPG29: UDS on CAN 0x7E0/0x7E8, 500 kbit/s).
 */
public class FlashG29 implements EcuFlash
{
    private Context context = null;
    private String strEcuType = "";

    public FlashG29(Context cx, String ecuType)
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
