package com.priralio.ecu;

import android.os.SystemClock;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

/**
 * Every request method here writes into the shared ucTxData, ucRxData, vciRxResLen and nResult
 * fields, so calls on one object must not overlap.
 */
public class EcuSCRAct31 extends Ecu {

    private boolean m_bInitSuccess = false;

    public byte []  ucTxData = new byte[260];
    public byte []  ucRxData = new byte[260];
    public byte []  ucSeedArr = new byte[4];
    public byte []  ucKeyArr = new byte[4];

    public byte	ucChan   = 0;
    public byte ucIndex  = 0;
    public int  nResult  = 0;
    public boolean  bService = false;
    /**
     * Starts true so ClearDtc runs the key exchange. Only DiagRequestSeed changes it, and once it
     * is false, later ClearDtc calls on this object skip the key too.
     */
    public boolean  bSA = true;

    VciInterger vciRxResLen = new VciInterger();

    public int  nTxDataLen   = 0;

    VciDiagProtocolService diagService = null;

    @Override
    public boolean ClearDtc() {

        // Every request method repeats this guard, so nothing reaches diagService until
        // m_bInitSuccess is true.
        if (!m_bInitSuccess)
        {
            return false;
        }

        // Order: tester present, seed 0x09, key 0x0A, session 0x81, clear, exit. The first failing
        // step returns false and later steps, including the exit, are not sent.
        bService = DiagTesterPresent();
        if (!bService) {
            return false;
        }

        bService = DiagRequestSeed((byte)0x09, ucSeedArr);
        if (!bService) {
            return false;
        }
        if (bSA == true) {
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            bService = DiagSendKey((byte)0x0A, ucKeyArr);
            if (!bService) {
                return  false;
            }
        }
        bService = DiagStartSession((byte)0x81);
        if (!bService) {
            return false;
        }

        bService = DiagClearDTC();
        if (!bService) {
            return false;
        }

        // The exit result is ignored, so ClearDtc reports true once the clear itself succeeded.
        DiagExitSession();

        return true;
    }

    @Override
    public void Exit() {
        // The disconnect goes through the global VciComServiceObj.gVciComSer, but only when
        // diagService has been set.
        if (diagService == null) {
            return ;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }


    private boolean DiagReadECUID(int id, byte[] data, VciInterger dataLen) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x1A;
        ucTxData[1] = (byte)(id&0xFF);
        nTxDataLen = 2;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {

                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagReadECUID", "GetCanDiagData Error.");
                    return  false;
                }

                // This compares a signed byte with an int. It matches because 0x1A + 0x40 = 0x5A
                // stays below 0x80.
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    // The payload follows the 0x5A echo and the id byte, so a reported length of
                    // 10 copies 8 bytes from ucRxData[2].
                    int len = vciRxResLen.getData()-2;
                    // This rejects replies shorter than two bytes and any payload larger than the
                    // receive buffer or the caller's array.
                    if (len < 0 || len > ucRxData.length - 2 || len > data.length) {
                        Log.v("DiagReadECUID", "Invalid response length.");
                        return  false;
                    }
                    dataLen.setData(len);
                    System.arraycopy(ucRxData, 2, data, 0, dataLen.getData());
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    // A 0x7F reply with code 0x78 means the ECU is still busy, so the same request
                    // is read again after 50 ms. There is no retry limit: the loop ends only on a
                    // read error, a positive reply or any other reply.
                    SystemClock.sleep(50);
                } else {
                    Log.v("DiagReadECUID", "Unknow response.");
                    return  false;
                }
            }


        }
        else
        {
            Log.v("DiagReadECUID", "SendCanDiagData Error.");
            return  false;
        }

    }

    private boolean DiagReadEcuData(int id, byte[] data, VciInterger dataLen) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x21;
        ucTxData[1] = (byte)(id&0xFF);
        nTxDataLen = 2;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagReadEcuData", "GetCanDiagData Error.");
                    return  false;
                }

                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    int len = vciRxResLen.getData()-2;
                    if (len < 0 || len > ucRxData.length - 2 || len > data.length) {
                        Log.v("DiagReadEcuData", "Invalid response length.");
                        return  false;
                    }
                    dataLen.setData(len);
                    System.arraycopy(ucRxData, 2, data, 0, dataLen.getData());
                    return true;
                } else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2])) {
                    SystemClock.sleep(50);
                } else {
                    Log.v("DiagReadEcuData", "Unknow response.");
                    return  false;
                }
            }


        }
        else
        {
            Log.v("DiagReadEcuData", "SendCanDiagData Error.");
            return  false;
        }
    }

    private boolean DiagReadDTC(int [] dtcCode, byte [] dtcStatus, VciInterger dtcCount) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x18;
        ucTxData[1] = 0;
        ucTxData[2] = (byte)0xFF;
        ucTxData[3] = 0;
        nTxDataLen = 4;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagReadDTC", "GetCanDiagData Error.");
                    return  false;
                }

                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    // Reply layout: 0x58, a count byte, then 3 bytes per code (high, low, status).
                    int count = ucRxData[1] & 0xFF;
                    int rxLen = Math.min(vciRxResLen.getData(), ucRxData.length);
                    // The count byte is capped by what was actually received. With 11 bytes
                    // received, (11 - 2) / 3 = 3, so a count byte of 5 yields 3 codes.
                    int maxCount = Math.max(0, (rxLen - 2) / 3);
                    count = Math.min(count, maxCount);
                    // It is also capped by both output arrays, so a short array silently drops the
                    // extra codes.
                    count = Math.min(count, dtcCode.length);
                    count = Math.min(count, dtcStatus.length);
                    dtcCount.setData(count);
                    for (int i=0; i<dtcCount.getData(); i++) {
                        // Two unsigned bytes 0x01 0x23 give the code 0x0123 = 291.
                        dtcCode[i] = (ucRxData[2+i*3+0]&0xFF)*256 + (ucRxData[2+i*3+1]&0xFF);
                        dtcStatus[i] = (byte) (ucRxData[2+i*3+2]&0xFF);
                    }
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else {
                    Log.v("DiagReadDTC", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagReadDTC", "SendCanDiagData Error.");
            return  false;
        }
    }

    private boolean DiagClearDTC() {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x60;
        ucTxData[1] = (byte)0xFF;
        ucTxData[2] = 0x00;
        nTxDataLen = 3;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagClearDTC", "GetCanDiagData Error.");
                    return  false;
                }

                // Both sides are masked so the comparison is done on unsigned values. It stays
                // correct for any service byte at or above 0x80.
                if ((ucRxData[0] & 0xFF) == ((ucTxData[0]&0xFF) + 0x40)) {
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else {
                    Log.v("DiagClearDTC", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagClearDTC", "SendCanDiagData Error.");
            return  false;
        }

    }

    private boolean DiagTesterPresent() {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x3E;
        nTxDataLen = 1;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagTesterPresent", "GetCanDiagData Error.");
                    return  false;
                }

                if ((ucRxData[0] & 0xFF) == ((ucTxData[0]&0xFF) + 0x40)) {
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else {
                    Log.v("DiagTesterPresent", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagTesterPresent", "SendCanDiagData Error.");
            return  false;
        }
    }

    private boolean DiagRequestSeed(byte subFunction, byte seedArr[]) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = (byte) subFunction;
        nTxDataLen = 2;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagRequestSeed", "GetCanDiagData Error.");
                    return  false;
                }

                if ((ucRxData[0] & 0xFF) == ((ucTxData[0]&0xFF) + 0x40)) {
                    // The 4 seed bytes follow the 0x67 echo and the sub-function byte.
                    System.arraycopy(ucRxData, 2, seedArr, 0, 4);
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else if ((0x7F == ucRxData[0]) &&
                        ((byte)0x80 == ucRxData[2]))
                    {
                        // Negative response 0x80: skip the key exchange
                        bSA = false;
                        return true;
                }
                else {
                    Log.v("DiagRequestSeed", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagRequestSeed", "SendCanDiagData Error.");
            return  false;
        }
    }

    // Key = ((seed << 3) | 0x3D), truncated to 32 bits, big-endian
    private void DiagSeedToKey(byte seedArr[], byte keyArr[]) {
        long seed;
        long key;
        // The bytes are masked and widened to long so that a high byte like 0x91 is not
        // sign-extended. For example, bytes 12 34 56 78 give the seed 0x12345678.
        seed = ((long)(seedArr[0] &0xFF))*256*256*256 + ((long)(seedArr[1]&0xFF))*256*256 + ((long)(seedArr[2]&0xFF))*256 + ((long)(seedArr[3]&0xFF));

        // The 32-bit mask drops the top 3 bits of the seed. For example, 0x12345678 << 3 =
        // 0x91A2B3C0, OR 0x3D = 0x91A2B3FD, giving key bytes 91 A2 B3 FD. A seed of 0xF0000000
        // becomes 0x8000003D.
        key =  (seed<<3&0xFFFFFFFFL)|(0x0000003DL);
        key = key&0xFFFFFFFFL;

        keyArr[0] = (byte)((key&0xFF000000L) >> 24);
        keyArr[1] = (byte)((key&0x00FF0000L) >> 16);
        keyArr[2] = (byte)((key&0x0000FF00L) >> 8);
        keyArr[3] = (byte)((key&0x000000FFL));

    }

    private boolean DiagSendKey(byte subFunction, byte keyArr[]) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = (byte) subFunction;
        // The request is 0x27, the sub-function, then the 4 key bytes, 6 bytes in all.
        System.arraycopy(keyArr, 0, ucTxData, 2, 4);
        nTxDataLen = 6;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagSendKey", "GetCanDiagData Error.");
                    return  false;
                }

                if ((ucRxData[0] & 0xFF) == (((int)ucTxData[0]&0xFF) + 0x40)) {
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else {
                    Log.v("DiagSendKey", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagSendKey", "SendCanDiagData Error.");
            return  false;
        }
    }

    private boolean DiagStartSession(byte subFunction) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x10;
        ucTxData[1] = (byte) subFunction;
        nTxDataLen = 2;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagStartSession", "GetCanDiagData Error.");
                    return  false;
                }

                if ((ucRxData[0] & 0xFF) == (((int)ucTxData[0]&0xFF) + 0x40)) {
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else {
                    Log.v("DiagStartSession", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagStartSession", "SendCanDiagData Error.");
            return  false;
        }
    }

    private boolean DiagExitSession() {
        if (!m_bInitSuccess)
        {
            return false;
        }
        // The expected reply is 0x82 + 0x40 = 0xC2. That is negative as a signed byte, so the
        // check on the reply relies on masking both sides.
        ucTxData[0] = (byte)0x82;
        nTxDataLen = 1;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            while (true) {
                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagExitSession", "GetCanDiagData Error.");
                    return  false;
                }

                if ((ucRxData[0] & 0xFF) == ((ucTxData[0]&0xFF) + 0x40)) {
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    SystemClock.sleep(50);
                }
                else {
                    Log.v("DiagExitSession", "Unknow response.");
                    return  false;
                }

            }


        }
        else
        {
            Log.v("DiagExitSession", "SendCanDiagData Error.");
            return  false;
        }
    }

}
