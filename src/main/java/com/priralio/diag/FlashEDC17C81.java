package com.priralio.diag;

import android.util.Log;

/**
 * Flashes the EDC17C81 ("c81", CAN 0x7E0/0x7E8) and the EDC17C81 GL ("c81gl", 29-bit
 * 0x18DA00FA/0x18DAFA00), the ids their diagnosis uses (EcuEDC17C81, EcuEDC17C81GL). Flash and IQA
 * go as on the other EDC17 (FlashEDC17C62). EIN, VIN and CAL ID are written like the IQA, in the
 * write session, to the identifiers the diagnosis reads them from.
 */
public class FlashEDC17C81 extends FlashEDC17C62
{
    public FlashEDC17C81(String ecuType)
    {
        if ("c81gl".equals(ecuType))
        {
            nRxID = 0x58DAFA00;
            nTxID = 0x58DA00FA;
        }
        else
        {
            nRxID = 0x7E8;
            nTxID = 0x7E0;
        }
    }

    public boolean flashEIN(String ecuType, String sEin)
    {
        if (!EnterWriteSession())
        {
            return false;
        }
        if (!WriteDataByLID(0x0087, sEin.getBytes(), sEin.length()))
        {
            nStatus = 0x8a;
            ExitService();
            Log.v("flashEIN", "FLASH_ERROR_WRITE");
            return false;
        }
        nStatus = 0;
        ExitService();
        return true;
    }

    /**
     * The VIN goes out as 17 bytes, zero-padded; the CAL ID only when isNeedCalId is set.
     */
    public boolean FlashVINC81(boolean isNeedCalId, String sVin, String sCalId)
    {
        byte[] cVin = new byte[0xFF];
        if (!EnterWriteSession())
        {
            return false;
        }
        System.arraycopy(sVin.getBytes(), 0, cVin, 0, sVin.length());
        boolean bWrite = WriteDataByLID(0xF802, cVin, 17);
        if (bWrite && isNeedCalId)
        {
            bWrite = WriteDataByLID(0xF804, sCalId.getBytes(), sCalId.length());
        }
        if (!bWrite)
        {
            nStatus = 0x8a;
            ExitService();
            Log.v("FlashVINC81", "FLASH_ERROR_WRITE");
            return false;
        }
        nStatus = 0;
        ExitService();
        return true;
    }

    /**
     * The opening of flashIqa: service, tester present, then seed 0x0B, key 0x0C and session 0x87.
     */
    private boolean EnterWriteSession()
    {
        if (!InitServcie())
        {
            nStatus = 0x80;
            return false;
        }
        if (!TesterPresent())
        {
            nStatus = 0x81;
            ExitService();
            return false;
        }
        if (!EnterDiagnosticSession((byte) 0x0B, (byte) 0x0C, (byte) 0x87))
        {
            nStatus = 0x82;
            ExitService();
            return false;
        }
        return true;
    }
}
