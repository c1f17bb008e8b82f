package com.priralio.diag;

import com.priralio.ecu.EcuFlash;

/**
 * Flash entry of the LD stage-6 ECU ("ldgl"; EcuLDSix: UDS on CAN 0x7E0/0x7E8, 500 kbit/s).
 */
public class FlashLDSix implements EcuFlash
{
    public FlashLDSix()
    {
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
