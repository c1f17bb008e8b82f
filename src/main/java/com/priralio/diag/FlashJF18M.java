package com.priralio.diag;

import android.content.Context;

import com.priralio.ecu.EcuFlash;

/**
 * Flash entry of the JF ECUs 18M and 18B9 ("jf18m", "jf18b9"; EcuJF18M: UDS on CAN 0x7E0/0x7E8,
 * 250 kbit/s, the bus and ids of its family's flasher FlashJF14D1). The flash-condition check is
 * the family's (FlashJF14D1). No program download: the tree holds the family's key but not these
 * ECUs' program layout and flash driver.
 */
public class FlashJF18M implements EcuFlash
{
    private Context context = null;
    private String strEcuType = "";

    public FlashJF18M(Context cx, String ecuType)
    {
        this.context = cx;
        this.strEcuType = ecuType;
    }

    @Override
    public int FlashConditionDetect()
    {
        return new FlashJF14D1().FlashConditionDetect();
    }

    /**
     * No program download: the program layout and flash driver of these ECUs are not in the tree.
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
