/*
 * Reads identification data from an ECU over CAN through VciDiagProtocolService. InitServcie must
 * run first. It builds the CALID, CVN and VIN request entries, restarts the adapter service, sets
 * working mode 2 and opens the bus. It sets m_bInitSuccess only if the mode change, service start
 * and bus open all succeed. ReadEcuId then sends one read per entry and turns each reply into a
 * name, content and unit Ckv, while ExitService closes the bus and service, Exit drops the
 * Bluetooth link, and the other reads return an empty list, null or false.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

public class EcuEDC17C81GLCVN extends Ecu {

    /**
     * Set only at the end of a successful InitServcie and cleared by ExitService; while it is
     * false, ReadEcuId returns an empty list.
     */
    private boolean m_bInitSuccess = false;

    /**
     * Fixes both how many entries InitSetDiagData creates and how many requests ReadEcuId sends,
     * so raising it needs matching entries there or ReadEcuId meets null elements.
     */
    public static final int nEcuIdListSize = 3;//CALID,CVN,VIN
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    public int nRxEcuIdCnt = 0;
    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];
    public static final int nMntSigListSize = 0;
    public int nRxMntSigCnt = 0;
    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];
    public static final int nDtcListSize = 0;
    public int nRxDtcCnt = 0;
    private CDtc m_TotalDtcList[] = new CDtc[nDtcListSize];
    public CDtc m_RxDtcList[] = new CDtc[nDtcListSize];
    public int nChan = 0;
    /**
     * Handed to StartKwpService and read back with getData for every send and receive, so
     * ReadEcuId uses whatever it holds after InitServcie.
     */
    public VciInterger nIndex = new VciInterger();
    VciDiagProtocolService diagService = null;

    public static final String TAG = "DiagService";

    @Override
    public boolean InitServcie() {
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        InitSetDiagData();
        // Stopping first resets any service left running; a failure here is only logged and setup
        // continues.
        if (diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }
        //设置工作模式为CAN
        if (diagService.SetWorkingMode((byte) 2) == 0) {
            Log.i(TAG, "SetWorkingMode Success.");
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
            // This return and the two later failure returns leave m_bInitSuccess false, yet
            // diagService stays assigned, so ExitService and Exit still act on it.
            return false;
        }
        //设置下位机服务
        if (diagService.StartKwpService((byte) nChan, 1490743552, 1490682097, nIndex, (byte) 20, (byte) 0) == 0) {
            Log.i(TAG, "StartKwpService Success.");
        } else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }

        CanLineConfig pCfg = new CanLineConfig();
        // -32518 is 0x80FA read as a signed 16-bit value (33018 − 65536).
        pCfg.baud_0 = -32518;//0x80FA;
        pCfg.bt_0 = (byte) 0;
        //打开Can总线
        if (diagService.OpenCANBus(pCfg) == 0) {
            Log.i(TAG, "OpenCANBus Success.");
        } else {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }
        m_bInitSuccess = true;
        return true;
    }

    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        if (diagService != null) {
            // The bus is closed before the service is stopped, the reverse of setup order, and
            // failures are only logged.
            if (diagService.CloseCANBus() == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }
            //关闭下位机服务
            if (diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }

        return false;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> mList = new ArrayList<>();

        if (!m_bInitSuccess) {
            return mList;
        }

        // accumulated over all requests for logging
        String str = "";
        int nCnt = 0;
        for (int i = 0; i < nEcuIdListSize; i++) {

            nCnt = 0;
            int nLID = m_RxEcuIdList[i].nLID;
            // Builds a UDS ReadDataByIdentifier request of 0x22 and the ID's high and low bytes;
            // CALID's 0xF804 gives 22 F8 04, with nCnt ending at 3.
            ucTxData[nCnt++] = (byte) 0x22;
            ucTxData[nCnt++] = (byte) ((nLID & 0xFF00) >> 8);
            ucTxData[nCnt++] = (byte) (nLID & 0x00FF);

            if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, nCnt) == 0) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
            } else {
                // ucTxData[1] is the ID's high byte, so all three entries log F8 here.
                Log.e(TAG, "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
                // Every path adds exactly one Ckv, so the list always holds one entry per ID, in
                // table order.
                m_RxEcuIdList[i].sContent = "--";
                mList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }

            VciInterger nRxCnt = new VciInterger();
            if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, nRxCnt, 5000) == 0) {
                Log.i(TAG, "ReadData GetCanDiagData Success");

                for (int j = 0; j < nRxCnt.getData(); j++) {
                    str += "  " + String.format("%02X", ucRxData[j]);
                }
                Log.v("123", "ReadData GetCanDiagData Success" + str);

                // 0x62 is the positive reply to 0x22 and echoes the two ID bytes, so content
                // starts at index 3 and a 20-byte reply yields 17 content bytes.
                if (0x62 == ucRxData[0]) {
                    nCnt = nRxCnt.getData() - 3;
                    m_RxEcuIdList[i].sContent = "";

                    if (1 == m_RxEcuIdList[i].nDataType) {
                        for (int j = 0; j < nCnt; j++) {
                            m_RxEcuIdList[i].sContent += (char) ucRxData[j + 3];
                        }
                    } else if (2 == m_RxEcuIdList[i].nDataType) {
                        // Type 2 prints each byte as unsigned decimal padded to two digits, so
                        // 0x07 gives "07" and 0xC8 gives "200"; no entry in InitSetDiagData uses
                        // it.
                        for (int j = 0; j < nCnt; j++) {
                            m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[j + 3] & 0xFF);
                        }
                    } else {
                        // Any other type, such as CVN's 3, gives two uppercase hex digits per
                        // byte, so bytes 1A 2B give "1A2B".
                        for (int j = 0; j < nCnt; j++) {
                            m_RxEcuIdList[i].sContent += String.format("%02X", ucRxData[j + 3]);
                        }
                    }
                } else if (0x7F == ucRxData[0]) {
                    // A first byte that is neither 0x62 nor 0x7F leaves sContent unchanged, which
                    // is "--" on the first read.
                    m_RxEcuIdList[i].sContent = "--";
                }

                mList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            } else {
                Log.e(TAG, "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                mList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }

        }
        return mList;
    }

    @Override
    public List<Ckv> ReadData() {
        List<Ckv> mList = new ArrayList<>();

        return mList;

    }

    @Override
    public String ReadEcuCode() {
        // Callers get null here and also from ReadEcuRunningTime, ReadDataTitle and ReadDtc.
        return null;
    }

    @Override
    public String ReadEcuRunningTime() {
        return null;
    }

    @Override
    public List<String> ReadDataTitle() {
        return null;
    }

    @Override
    public void Exit() {
        if (diagService == null) {
            return;
        }
        //断开蓝牙连接
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * The data type set for each entry picks ReadEcuId's decoding; bit offset and length are set
     * to 0 and are not read in this class.
     */
    private void InitSetDiagData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }

        m_RxEcuIdList[0].sName = "CALID";
        m_RxEcuIdList[0].nLID = 0xF804;
        m_RxEcuIdList[0].sContent = "--";
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;

        m_RxEcuIdList[1].sName = "CVN";
        m_RxEcuIdList[1].nLID = 0xF806;
        m_RxEcuIdList[1].sContent = "--";
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nDataType = 3;
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 0;

        m_RxEcuIdList[2].sName = "VIN";
        m_RxEcuIdList[2].nLID = 0xF802;
        m_RxEcuIdList[2].sContent = "--";
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nDataType = 1;
        m_RxEcuIdList[2].nBitOffset = 0;
        m_RxEcuIdList[2].nBitLen = 0;
    }

    @Override
    public List<CDtc> ReadDtc() {
        return null;
    }

    @Override
    public boolean ClearDtc() {
        return false;
    }
}
