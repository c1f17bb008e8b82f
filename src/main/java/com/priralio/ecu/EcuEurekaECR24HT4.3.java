package com.priralio.ecu;
import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

/**
 * Every request shares ucTxData and ucRxData, so the exchanges are synchronized to stop one
 * request overwriting another's buffers mid-exchange. Every call fails, returning false or -1,
 * until m_bInitSuccess is set.
 */
public class EcuEurekaECR24HT4 extends Ecu {
    private boolean m_bInitSuccess = false;
    VciDiagProtocolService diagService = null;

    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    /**
     * Runs three exchanges in a fixed order: session control 0x10 0x86, then seed request, then
     * key. Each step depends on the one before, and any failure returns false without running the
     * remaining steps. The lock is reentrant, so calling the synchronized steps here does not
     * block.
     */
    @Override
    public synchronized boolean saveCheck() {
        if (!m_bInitSuccess) return false;
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();

        ucTxData[0] = 0x10;
        ucTxData[1] = (byte) 0x86;

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2));

        if (ret) {
            Log.v("DiagService", "saveCheck SendCanDiagData Success");

            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pData, TIME_OUT)) {
                Log.v("DiagService", "saveCheck GetCanDiagData Success");
                String str = "saveCheck ResposneData -> ";
                for (int i = 0; i < pData.getData(); i++) {
                    str += String.format("%02X ", ucRxData[i]);
                }

                Log.v("DiagService", str);

                // 0x50 is the positive reply to 0x10, using the request ID + 0x40 convention. The
                // bytes copied into pucCmdRes are not used afterwards.
                if (0x50 == ucRxData[0]) {
                    String str1 = "saveCheck ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str1 += String.format("%02X ", ucRxData[i]);
                    }

                    Log.v("DiagService", str1);
                    pData.setData(pData.getData() - 2);
                    System.arraycopy(ucRxData, 2, pucCmdRes, 0, pData.getData());
                    byte[] pucCmdRes_s2 = new byte[255];
                    if (saveCheck_step2(pucCmdRes_s2))
                    {
                        if (saveCheck_step3(pucCmdRes_s2)) return true;
                        else return false;
                    }
                    else return false;
                } else {
                    Log.v("DiagService", "saveCheck Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck SendCanDiagData Error.");
            return false;
        }
    }
	
    /**
     * Requests a seed (security access subfunction 0x03) and writes the derived 4-byte key into
     * pucCmdRes1. It returns true only when the key was written; the caller's buffer is untouched
     * on failure.
     */
    private synchronized boolean saveCheck_step2(byte[] pucCmdRes1) {
        if (!m_bInitSuccess) return false;
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x03;

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2));

        if (ret) {
            Log.v("DiagService", "saveCheck_step2 SendCanDiagData Success");

            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pData, TIME_OUT)) {
                Log.v("DiagService", "saveCheck_step2 GetCanDiagData Success");

                if (0x67 == ucRxData[0]) {
                    String str = "saveCheck_step2 ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }

                    Log.v("DiagService", str);

                    Log.v("DiagService", str);

                    pData.setData(pData.getData() - 2);
                    System.arraycopy(ucRxData, 2, pucCmdRes, 0, pData.getData());

                    // derive the security access key from the received seed
                    int ucCmpData = 0x8dea743b;
                    int ucSendData = 0;
                    ucSendData = pucCmdRes[0]&0xFF;
                    ucSendData <<= 8;
                    ucSendData += pucCmdRes[1]&0xFF;
                    ucSendData <<= 8;
                    ucSendData += pucCmdRes[2]&0xFF;
                    ucSendData <<= 8;
                    ucSendData += pucCmdRes[3]&0xFF;
                    // XOR with 0xFFFFFFFF is a bitwise complement of all 32 bits.
                    ucSendData = ucSendData ^ 0xFFFFFFFF;
                    ucSendData = ucSendData & ucCmpData;
                    ucSendData = ucSendData + 0x8501;
                    // The arithmetic right shift sign-extends for the top byte, but the byte cast
                    // keeps only the low 8 bits, so the result is still correct.
                    pucCmdRes1[0] = (byte) ((ucSendData&0xff000000)>>24);
                    pucCmdRes1[1] = (byte) ((ucSendData&0x00ff0000)>>16);
                    pucCmdRes1[2] = (byte) ((ucSendData&0x0000ff00)>>8);
                    pucCmdRes1[3] = (byte) (ucSendData&0x000000ff);
                    return true;
                } else {
                    Log.v("DiagService", "saveCheck_step2 Unknow response.");
                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck_step2  GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck_step2  SendCanDiagData Error.");
            return false;
        }
    }

	
	
    /**
     * Sends subfunction 0x04 with the key from step 2. Success means only that the reply starts
     * with 0x67; the echoed subfunction is not checked.
     */
    private synchronized boolean saveCheck_step3(byte[] pucCmdRes1) {
        if (!m_bInitSuccess) return false;
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        ucTxData[2] = pucCmdRes1[0];
        ucTxData[3] = pucCmdRes1[1];
        ucTxData[4] = pucCmdRes1[2];
        ucTxData[5] = pucCmdRes1[3];

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6));

        if (ret) {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Success");

            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, pData, TIME_OUT)) {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Success");

                if (0x67 == ucRxData[0]) {
                    String str = "saveCheck_step3 ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }

                    Log.v("DiagService", str);

                    pData.setData(pData.getData() - 2);

                    System.arraycopy(ucRxData, 2, pucCmdRes, 0, pData.getData());
                    return true;

                } else {
                    Log.v("DiagService", "saveCheck_step3 Unknow response.");

                    return false;
                }
            } else {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Error.");

                return false;
            }
        } else {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Error.");

            return false;
        }
    }
	

    @Override
    public synchronized int engineSpeed() {
        Log.d("DiagService","-------------------------24HT4 engineSpeed-----------------------------------------");
        if (!m_bInitSuccess) {
            return -1;
        }
        byte[] pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();
        int index = 0;
        ucTxData[index] = 0x22;
        ++index;
        ucTxData[index] = 0x01;
        ++index;
        ucTxData[index] = 0x01;

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0x00, (byte) 0x00, ucTxData, 3));
        if (ret) {
            Log.v("DiagService", "engineSpeed SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0x00, (byte) 0x00, ucRxData, pData, TIME_OUT)){
                Log.v("DiagService", "engineSpeed GetCanDiagData Success");
                // The positive reply ID is the request ID + 0x40, here 0x62. This compare on a
                // signed byte works only because the sum stays below 0x80.
                if ((ucTxData[0] + 0x40) == ucRxData[0]){
                    String str = "engineSpeed ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    pData.setData(pData.getData() - 3);
                    System.arraycopy(ucRxData, 3, pucCmdRes, 0, pData.getData());
                    Log.d("DiagService","engineSpeed--"+(pucCmdRes[0]&0xFF)*256);
                    Log.d("DiagService","engineSpeed--"+(pucCmdRes[1]&0xFF));
                    double EngineSpeed;
                    // The two data bytes form a big-endian unsigned value that is halved with
                    // integer division. For example, 0x0F 0xA0 is 4000, which gives 2000. The
                    // result lies in 0..32767, so -1 cannot be a real reading.
                    EngineSpeed = ((((pucCmdRes[0]&0xFF)*256) + (pucCmdRes[1]&0xFF)) / 2);
                    return (int) EngineSpeed;
                } else {
                    Log.v("DiagService", "engineSpeed Unknow response.");

                    String str = "engineSpeed ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    return -1;
                }
            }else {
                Log.v("DiagService", "engineSpeed GetCanDiagData Error.");
                return -1;
            }
        }else {
            Log.v("DiagService", "engineSpeed SendCanDiagData Error.");
            return -1;
        }
    }

    @Override
    public synchronized boolean speedChange(int speed) {
        if (!m_bInitSuccess) return false;
        VciInterger pData = new VciInterger();
        int i = 0;
        ucTxData[i] = 0x2E;
        ++i;
        ucTxData[i] = 0x02;
        ++i;
        ucTxData[i] = 0x61;
        ++i;
        ucTxData[i] = (byte) ((speed & 0xFF00) >> 8);   //Send Hight
        ++i;
        ucTxData[i] = (byte)( speed & 0x00FF);          //Send Low

        boolean ret = (0 == diagService.SendCanDiagData((byte) 0x00, (byte) 0x00, ucTxData, 5));
        if (ret) {
            Log.v("DiagService", "speedChange SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0x00, (byte) 0x00, ucRxData, pData, TIME_OUT)){
                Log.v("DiagService", "speedChange GetCanDiagData Success");
                if ((ucTxData[0] + 0x40) == ucRxData[0]){
                    String str = "speedChange ResposneData -> ";
                    for (i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    return true;
                } else {
                    Log.v("DiagService", "speedChange Unknow response.");
                    String str = "speedChange ResposneData -> ";
                    for (i = 0; i < pData.getData(); i++) {
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", str);
                    return false;
                }
            }else {
                Log.v("DiagService", "speedChange GetCanDiagData Error.");
                return false;
            }
        }else {
            Log.v("DiagService", "speedChange SendCanDiagData Error.");
            return false;
        }
    }
	
    @Override
    public synchronized int dsSpeed() {
        Log.d("DiagService","dsSpeed1");
        if(!m_bInitSuccess){
            return -1;
        }
        Log.d("DiagService","dsSpeed2");
        byte[]	pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();
        int index=0;
        ucTxData[index] = 0x22;
        index++;
        ucTxData[index] = 0x02;
        index++;
        ucTxData[index] = 0x62;

        boolean ret = (0 == diagService.SendCanDiagData((byte)0x00, (byte)0x00, ucTxData, 3 ));
        if (ret){
            Log.v("DiagService","dsSpeed SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte)0x00, (byte)0x00, ucRxData, pData, TIME_OUT))
            {
                Log.v("DiagService","dsSpeed GetCanDiagData Success");
                if ((ucTxData[0]+0x40) == ucRxData[0]){
                    String	str = "dsSpeed ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    pData.setData(pData.getData()-3);
                    System.arraycopy(ucRxData,3,pucCmdRes,0,pData.getData());
                    // The value is read straight from reply bytes 3 and 4 as a big-endian unsigned
                    // number in 0..65535, so -1 stays distinct from any reading.
                    int re2 = (ucRxData[3]&0xFF)*256+(ucRxData[4]&0xFF);
                    Log.v("DiagService","dsSpeed  value->"+(ucRxData[3]&0xFF)*256);
                    Log.v("DiagService","dsSpeed  value->"+(ucRxData[4]&0xFF));
                    Log.v("DiagService","dsSpeed  value->"+re2);
                    return re2;
                }else{
                    Log.v("DiagService","dsSpeed Unknow response.");
                    String str = "dsSpeed ResposneData -> ";
                    for (int i=0; i<pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    return -1;
                }
            }else{
                Log.v("DiagService","dsSpeed GetCanDiagData Error.");
                return  -1;
            }
        }else{
            Log.v("DiagService","dsSpeed SendCanDiagData Error.");
            return -1;
        }
    }

	
    @Override
    public synchronized int dsOffset() {
        if (!m_bInitSuccess) return -1;

        byte[]	pucCmdRes = new byte[255];
        VciInterger pData = new VciInterger();
        int index=0;
        ucTxData[index] = 0x22;
        index++;
        ucTxData[index] = 0x02;
        index++;
        ucTxData[index] = 0x61;

        boolean ret = (0 == diagService.SendCanDiagData((byte)0x00, (byte)0x00, ucTxData, 3 ));
        if (ret){
            Log.v("DiagService","dsOffset SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte)0x00, (byte)0x00, ucRxData, pData, TIME_OUT))
            {
                Log.v("DiagService","dsOffset GetCanDiagData Success");
                if ((ucTxData[0]+0x40) == ucRxData[0]){
                    String	str = "dsOffset ResposneData -> ";
                    for (int i = 0; i < pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    pData.setData(pData.getData()-3);
                    System.arraycopy(ucRxData,3,pucCmdRes,0,pData.getData());
                    // Same big-endian layout as dsSpeed, with identifier 0x0261 instead of 0x0262.
                    int value = (ucRxData[3] & 0xFF) * 256 + (ucRxData[4] & 0xFF);
                    Log.v("DiagService","dsOffset  value->"+value);
                    return  value;
                }else{
                    Log.v("DiagService","dsOffset Unknow response.");
                    String str = "dsOffset ResposneData -> ";
                    for (int i=0; i<pData.getData(); i++){
                        str += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService",str);
                    return -1;
                }
            }else{
                Log.v("DiagService","dsOffset GetCanDiagData Error.");
                return  -1;
            }
        }else{
            Log.v("DiagService","dsOffset SendCanDiagData Error.");
            return -1;
        }
    }

    @Override
    public boolean ClearDtc() {
        if(!m_bInitSuccess)
        {
            return false;
        }
        if(!Diag_ClearDTC())
        {
            return false;
        }
        return true;
    }

    @Override
    public void Exit() {
        if (null == diagService) return;

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    @Override
    public String ReadEcuCode() {
        return "\u6b64ECU\u4e0d\u652f\u6301";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "\u6b64ECU\u4e0d\u652f\u6301";
    }
}
