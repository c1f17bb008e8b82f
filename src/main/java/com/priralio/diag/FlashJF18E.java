package com.priralio.diag;

import com.priralio.ecu.EcuFlash;

/**
 * Writes of the JF ECU 18E (EcuJFECU18E: UDS on CAN 0x7E0/0x7E8, 250 kbit/s, the bus and ids of
 * its family's flasher FlashJF14D1). The IQA, EIN and VIN writes and the flash-condition check
 * are the family's, made by FlashJF14D1 on these ids (session 03, then a write by identifier);
 * the CAL ID goes to 0xF804, where the family's diagnosis reads it (EcuJF18M).
 * No program download: the tree holds the family's key but not this ECU's program layout and
 * flash driver.
 */
public class FlashJF18E implements EcuFlash
{
    private FlashJF14D1 jfFlash = new FlashJF14D1();

    public int nStatus = 1;

    public FlashJF18E()
    {
    }

    @Override
    public int FlashConditionDetect()
    {
        return jfFlash.FlashConditionDetect();
    }

    /**
     * No program download: this ECU's program layout and flash driver are not in the tree.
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
        return jfFlash.ExitService();
    }

    @Override
    public void ExitVci()
    {
    }

    /**
     * IQA codes 1 to 4 to 0x0107 to 0x010A, as FlashJF14D1.flashIqa.
     */
    public boolean flashIqa(String iqa1, String iqa2, String iqa3, String iqa4, String iqa5, String iqa6)
    {
        boolean bWrite = jfFlash.flashIqa(iqa1, iqa2, iqa3, iqa4, iqa5, iqa6);
        nStatus = jfFlash.nStatus;
        return bWrite;
    }

    /**
     * EIN, 24 bytes zero-padded, to 0xF205, as FlashJF14D1.FlashEIN.
     */
    public boolean FlashEIN(String ecuType, String sEin)
    {
        boolean bWrite = jfFlash.FlashEIN(ecuType, sEin);
        nStatus = jfFlash.nStatus;
        return bWrite;
    }

    /**
     * VIN, 17 bytes, to 0xF190 (FlashJF14D1.FlashVIN), then the CAL ID, 16 bytes zero-padded, to
     * 0xF804 when isNeedCalId is set.
     */
    public boolean FlashVINandCALID(boolean isNeedCalId, String sVin, String sCalId)
    {
        boolean bWrite = jfFlash.FlashVIN("", sVin);
        if (bWrite && isNeedCalId)
        {
            if (!jfFlash.InitService())
            {
                jfFlash.nStatus = FLASH_ERROR_INITSERVICE;
                bWrite = false;
            }
            else
            {
                byte[] ucData = new byte[Math.max(16, sCalId.length())];
                System.arraycopy(sCalId.getBytes(), 0, ucData, 0, sCalId.length());
                if (!jfFlash.DiagStartSession((byte) 0x03))
                {
                    jfFlash.nStatus = FLASH_ERROR_ENTERSESSION;
                    bWrite = false;
                }
                else if (!jfFlash.DiagWriteDataByLID(0xF804, ucData, 16))
                {
                    jfFlash.nStatus = FLASH_ERROR_WRITE;
                    bWrite = false;
                }
                jfFlash.ExitService();
            }
        }
        nStatus = jfFlash.nStatus;
        return bWrite;
    }
}
