package com.priralio.diag;

import com.priralio.ecu.EcuFlash;

/**
 * Flash and writes of the EDC17C63 FF T4 ("c63fft4"), an EDC17C63 that its diagnosis
 * (EcuEDC17C63FFT4) reaches with KWP on CAN 0x6F0/0x611 at 250 kbit/s, the transport of the EDC17
 * flashers: the program download of FlashEDC17C62 (as FlashEDC17C63) and the EIN and VIN writes of
 * FlashEDC17C81, made on this ECU's ids. The EDC17 family's key is not in the tree (FlashEDC17CV54's
 * native library), so the flash and the writes end at the unlock.
 */
public class FlashEDC17C63FFT4 implements EcuFlash
{
    private FlashEDC17C81 edc17 = new FlashEDC17C81("c81");

    public int nStatus = 1;

    public FlashEDC17C63FFT4()
    {
        edc17.nRxID = 0x611;
        edc17.nTxID = 0x6F0;
    }

    @Override
    public int FlashConditionDetect()
    {
        return edc17.FlashConditionDetect();
    }

    @Override
    public int FlashEcu(String sFile, boolean bChEcuId, String sEcuTypeCont, boolean bYzjfpd, String sAppType)
    {
        int nRet = edc17.FlashEcu(sFile, bChEcuId, sEcuTypeCont, bYzjfpd, sAppType);
        nStatus = edc17.nStatus;
        return nRet;
    }

    @Override
    public int FlashRatio()
    {
        return edc17.FlashRatio();
    }

    @Override
    public boolean ExitService()
    {
        return edc17.ExitService();
    }

    @Override
    public void ExitVci()
    {
    }

    public boolean FlashEIN(String ecuType, String sEin)
    {
        boolean bWrite = edc17.flashEIN(ecuType, sEin);
        nStatus = edc17.nStatus;
        return bWrite;
    }

    /**
     * The VIN as 17 bytes, zero-padded; no CAL ID.
     */
    public boolean FlashVIN(String ecuType, String sVin)
    {
        boolean bWrite = edc17.FlashVINC81(false, sVin, "");
        nStatus = edc17.nStatus;
        return bWrite;
    }
}
