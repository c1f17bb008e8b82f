package com.priralio.diag;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

/**
 * Writes of the EDC17C878 family (all the c878 keys of CMainControl.prepareFlashEcu, md1cs162
 * included): UDS on CAN 0x7E0/0x7E8 at 1 Mbit/s, as its diagnosis (EcuEDC17C878T4, EcuEDC17CS162).
 * Every write is made after the family's unlock (FlashEDC17CS162DPF: session 03, seed level 03,
 * key level 04): EIN, VIN and CAL ID to the identifiers the diagnosis reads them from, the IQA
 * codes as one record of the EDC17 family's IQA values (FlashEDC17C62).
 * The family's key routine (C878T4SeedToKey) is not in the tree, so the ECU refuses the key and
 * every write ends in FLASH_ERROR_SEND_KEY. No program download: the tree holds neither the
 * family's program layout nor its key.
 */
public class FlashC878 implements EcuFlash
{
    private static final String TAG = "FlashC878";

    private VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
    private Context context = null;
    private String strEcuType = "";

    private byte ucChan = 0;
    private byte ucIndex = 0;
    private VciInterger vciIntIndex = new VciInterger();
    private byte ucSTMin = 20;
    private byte ucBSMax = 0;
    private int nRxID = 0x7E8;
    private int nTxID = 0x7E0;
    private CanLineConfig canConfig = new CanLineConfig();

    private byte[] ucTxData = new byte[260];
    private byte[] ucRxData = new byte[260];
    private VciInterger vciRxLen = new VciInterger();
    private boolean bComInit = false;

    public int nStatus = 1;

    public FlashC878(Context cx, String ecuType)
    {
        this.context = cx;
        this.strEcuType = ecuType;
    }

    public FlashC878()
    {
    }

    /**
     * Key of the family's 8-byte seed. The algorithm is not in the tree: no key is computed and
     * key is left as the caller gave it, so the ECU refuses it and the caller's flow ends in its
     * failure status (FlashC878's writes, the DPF functions of FlashEDC17CS162DPF and
     * FlashC878T4DPF).
     */
    public static void C878T4SeedToKey(byte s0, byte s1, byte s2, byte s3, byte s4, byte s5, byte s6, byte s7, byte[] key)
    {
        Log.v(TAG, "C878T4SeedToKey: key routine not available.");
    }

    @Override
    public int FlashConditionDetect()
    {
        return 0;
    }

    /**
     * No program download: the tree holds neither the family's program layout nor its key.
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
    public void ExitVci()
    {
    }

    /**
     * Stops any running service, sets the working mode, starts the service, then opens the bus at
     * 1 Mbit/s (0x83E8).
     */
    private boolean InitService()
    {
        ucChan = (byte) CMainControl.canChannel;
        if (0 != diagService.StopKwpService())
        {
            Log.v(TAG, "StopKwpService Error.");
            return false;
        }
        if (0 != diagService.SetWorkingMode((byte) 0x02))
        {
            Log.v(TAG, "SetWorkingMode Error.");
            return false;
        }
        if (0 != diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax))
        {
            Log.v(TAG, "StartKwpService Error.");
            return false;
        }
        if (1 == ucChan)
        {
            canConfig.baud_1 = (short) 0x83E8;
            canConfig.bt_1 = 0x00;
        }
        else if (4 == ucChan)
        {
            canConfig.baud_4 = (short) 0x83E8;
            canConfig.bt_4 = 0x00;
        }
        else
        {
            canConfig.baud_0 = (short) 0x83E8;
            canConfig.bt_0 = 0x00;
        }
        if (0 != diagService.OpenCANBus(canConfig))
        {
            Log.v(TAG, "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;
        }
        ucIndex = (byte) vciIntIndex.getData();
        bComInit = true;
        return true;
    }

    @Override
    public boolean ExitService()
    {
        if (null != diagService)
        {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        bComInit = false;
        return true;
    }

    /**
     * Sends the first nSLen bytes of ucTxData and waits for the positive reply (SID + 0x40),
     * reading again while the ECU answers 7F SID 78 (response pending).
     */
    private boolean DiagRequest(int nSLen)
    {
        if (!bComInit)
        {
            Log.v(TAG, "Com uninit error.");
            return false;
        }
        if (0 != diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen))
        {
            Log.v(TAG, "SendCanDiagData Error.");
            return false;
        }
        while (0 == diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxLen, 5000))
        {
            if (ucRxData[0] == (byte) (ucTxData[0] + 0x40))
            {
                return true;
            }
            else if (0x7F == ucRxData[0] && 0x78 == ucRxData[2])
            {
                SystemClock.sleep(200);
            }
            else
            {
                Log.v(TAG, "Unknow response.");
                return false;
            }
        }
        Log.v(TAG, "GetCanDiagData Error.");
        return false;
    }

    /**
     * Service, tester present, session 03, then seed level 03 (8 bytes from reply byte 2) and key
     * level 04. On failure nStatus holds the failing step and the service is closed.
     */
    private boolean EnterWriteSession()
    {
        byte[] ucKey = new byte[8];
        if (!InitService())
        {
            nStatus = FLASH_ERROR_INITSERVICE;
            return false;
        }
        ucTxData[0] = 0x3E;
        ucTxData[1] = 0x00;
        if (!DiagRequest(2))
        {
            nStatus = FLASH_ERROR_TESTPRESENT;
            ExitService();
            return false;
        }
        ucTxData[0] = 0x10;
        ucTxData[1] = 0x03;
        if (!DiagRequest(2))
        {
            nStatus = FLASH_ERROR_ENTERSESSION;
            ExitService();
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = 0x03;
        if (!DiagRequest(2))
        {
            nStatus = FLASH_ERROR_REQUEST_SEED;
            ExitService();
            return false;
        }
        C878T4SeedToKey(ucRxData[2], ucRxData[3], ucRxData[4], ucRxData[5],
                ucRxData[6], ucRxData[7], ucRxData[8], ucRxData[9], ucKey);
        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        System.arraycopy(ucKey, 0, ucTxData, 2, 8);
        if (!DiagRequest(10))
        {
            nStatus = FLASH_ERROR_SEND_KEY;
            ExitService();
            return false;
        }
        return true;
    }

    /**
     * 2E didHi didLo data → 6E; nStatus FLASH_ERROR_WRITE when refused.
     */
    private boolean WriteDataByDID(int nDid, byte[] ucData, int nLen)
    {
        ucTxData[0] = 0x2E;
        ucTxData[1] = (byte) ((nDid & 0xFF00) >> 8);
        ucTxData[2] = (byte) (nDid & 0xFF);
        System.arraycopy(ucData, 0, ucTxData, 3, nLen);
        if (!DiagRequest(3 + nLen))
        {
            nStatus = FLASH_ERROR_WRITE;
            return false;
        }
        return true;
    }

    /**
     * The text's bytes, zero-padded to nLen.
     */
    private static byte[] Text(String s, int nLen)
    {
        byte[] ucData = new byte[Math.max(nLen, s.length())];
        System.arraycopy(s.getBytes(), 0, ucData, 0, s.length());
        return ucData;
    }

    /**
     * IQA codes of cylinders 1 to 4, and 5 and 6 where given (six-cylinder ECUs), each turned
     * into its 8-byte value by the EDC17 family's IQA table, written as one record to 0x02F6.
     */
    public boolean flashIqa(String iqa1, String iqa2, String iqa3, String iqa4, String iqa5, String iqa6)
    {
        String[] sIqa = {iqa1, iqa2, iqa3, iqa4, iqa5, iqa6};
        byte[] ucRecord = new byte[48];
        byte[] ucIqa = new byte[8];
        FlashEDC17C62 edc17 = new FlashEDC17C62();
        int nCnt = 0;
        for (; nCnt < 6 && (nCnt < 4 || (null != sIqa[nCnt] && !sIqa[nCnt].isEmpty())); nCnt++)
        {
            if (null == sIqa[nCnt] || !edc17.IQAToRawValue(sIqa[nCnt], ucIqa))
            {
                nStatus = FLASH_ERROR_IQATORAW;
                return false;
            }
            System.arraycopy(ucIqa, 0, ucRecord, nCnt * 8, 8);
        }
        if (!EnterWriteSession())
        {
            return false;
        }
        boolean bWrite = WriteDataByDID(0x02F6, ucRecord, nCnt * 8);
        ExitService();
        if (bWrite)
        {
            nStatus = FLASH_SUCCESS;
        }
        return bWrite;
    }

    public boolean FlashEIN(String ecuType, String sEin)
    {
        if (!EnterWriteSession())
        {
            return false;
        }
        boolean bWrite = WriteDataByDID(0x0087, Text(sEin, 0), sEin.length());
        ExitService();
        if (bWrite)
        {
            nStatus = FLASH_SUCCESS;
        }
        return bWrite;
    }

    /**
     * The VIN as 17 bytes, zero-padded, to 0xF802; the CAL ID, 16 bytes, to 0xF804 when
     * isNeedCalId is set.
     */
    public boolean FlashVIN878(boolean isNeedCalId, String sVin, String sCalId)
    {
        if (!EnterWriteSession())
        {
            return false;
        }
        boolean bWrite = WriteDataByDID(0xF802, Text(sVin, 17), 17)
                && (!isNeedCalId || WriteDataByDID(0xF804, Text(sCalId, 16), 16));
        ExitService();
        if (bWrite)
        {
            nStatus = FLASH_SUCCESS;
        }
        return bWrite;
    }
}
