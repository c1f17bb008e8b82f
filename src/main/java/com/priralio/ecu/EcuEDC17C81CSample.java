/*
 * Drives one ECU over a vehicle interface service. InitServcie stops any running KWP service, sets
 * working mode 2, starts a KWP service on channel nChan with the CAN identifiers 0x7E8 and 0x7E0,
 * and opens the CAN bus. It sets m_bInitSuccess only after the last three steps succeed. ReadEcuId
 * checks that flag, then sends a read-by-identifier request (0x22) for each entry of m_RxEcuIdList
 * and decodes each reply into that entry's sContent. The send and receive buffers and the ID list
 * are fields reused on every call. ExitService clears the flag, closes the bus and stops the
 * service; the remaining read and clear methods return null or false.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

public class EcuEDC17C81CSample extends Ecu {
    /**
     * Becomes true only at the end of a fully successful InitServcie and goes back to false in
     * ExitService; while it is false, ReadEcuId returns an empty list without touching the bus.
     */
    private boolean m_bInitSuccess = false;
    VciDiagProtocolService diagService = null;
    public int nChan = 0;
    // CAN 诊断收发数据缓存
    public byte[] ucRxData = new byte[100];
    /**
     * Each request writes only the first three bytes; the remaining bytes keep whatever an earlier
     * call left in them.
     */
    public byte[] ucTxData = new byte[100];
    /**
     * Passed to StartKwpService, and its getData() value, cast to a byte, is sent with every send
     * and receive call in ReadEcuId.
     */
    public VciInterger nIndex = new VciInterger();
    // ECU ID 信息
    public int nRxEcuIdCnt = 0;
    /**
     * Sets both the array length and the loop bound in InitSetDiagData and ReadEcuId; raising it
     * makes both loops cover the new slot, which InitSetDiagData then has to fill with a name and
     * identifier.
     */
    public static final int nEcuIdListSize = 2;
    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];
    public static final String TAG = "DiagService";

    /**
     * The list is filled here so ReadEcuId has named entries, with "--" as content, even before
     * any reply arrives.
     */
    public EcuEDC17C81CSample(){
        InitSetDiagData();
    }


    /**
     * The local nIndex hides the field of the same name inside this method. A data type of 1 on
     * both entries makes ReadEcuId decode their replies as character text.
     */
    private void InitSetDiagData() {
        int nIndex;
        // ECU ID 列表
        for (nIndex = 0; nIndex < nEcuIdListSize; nIndex++) {
            m_RxEcuIdList[nIndex] = new CDiagEcuIdSignal();
        }
        nIndex = 0;
        m_RxEcuIdList[nIndex].sName = "ECUHardwareModel";    // 硬件版本号
        // Sent in ReadEcuId as two bytes, high then low, so 0xF191 becomes F1 91.
        m_RxEcuIdList[nIndex].nLID = 0xF191;
        m_RxEcuIdList[nIndex].sContent = "--";
        m_RxEcuIdList[nIndex].sUnit = "";
        m_RxEcuIdList[nIndex].nDataType = 1;
        m_RxEcuIdList[nIndex].nBitOffset = 0;
        m_RxEcuIdList[nIndex].nBitLen = 0;
        nIndex = 1;
        m_RxEcuIdList[nIndex].sName = "ECUSoftwareModel";    // 软件版本号
        m_RxEcuIdList[nIndex].nLID = 0xF197;
        m_RxEcuIdList[nIndex].sContent = "--";
        m_RxEcuIdList[nIndex].sUnit = "";
        m_RxEcuIdList[nIndex].nDataType = 1;
        m_RxEcuIdList[nIndex].nBitOffset = 0;
        m_RxEcuIdList[nIndex].nBitLen = 0;
    }

    /**
     * Creates a fresh service object on each call. A failed StopKwpService is only logged, because
     * nothing may be running yet, but a failure of the mode, start or open step returns false and
     * leaves m_bInitSuccess false.
     */
    @Override
    public boolean InitServcie(){
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        if(diagService.StopKwpService()== 0){
            Log.i(TAG,"StopKwpService Success.");
        }else {
            Log.e(TAG,"StopKwpService Error.");
        }
        // 2、设置工作模式 Call SetWorkingMode
        if(diagService.SetWorkingMode((byte)2)== 0){
            Log.i(TAG,"SetWorkingMode Success.");
        }else {
            Log.e(TAG,"SetWorkingMode Error.");
            return false;
        }
        // Call StartKwpService
        if(diagService.StartKwpService((byte)nChan, 0x7E8, 0x7E0, nIndex, (byte)20, (byte)0)
                ==0){
            Log.i(TAG,"StartKwpService Success.");
        }else{
            Log.e(TAG,"StartKwpService Error");
            return false;
        }
        // 4、Call OpenCANBus
        CanLineConfig caFdLine =new CanLineConfig();
        // The CAN line settings are fixed values, and the bus is opened only after the KWP service
        // has started.
        caFdLine.baud_0 = -32518;
        caFdLine.bt_0 = 0x00;
        if(diagService.OpenCANBus(caFdLine) == 0){
            Log.i(TAG,"OpenCANBus Success.");
        }else{
            Log.e(TAG,"OpenCANBus Error.");
            return false;
        }

        m_bInitSuccess = true;
        return true;
    }

    /**
     * Returns null rather than an empty list, as does ReadData, so callers must check for null.
     */
    @Override
    public List<String> ReadDataTitle() {
        return null;
    }

    @Override
    public List<Ckv> ReadData() {
        return null;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        // Guards against use before a successful InitServcie or after ExitService.
        if (false == m_bInitSuccess) {
            return new ArrayList<>();
        }
        List<Ckv> list = new ArrayList<>();
        int uDID;
        String vRxDta = "";
        // 读取ECU ID
        for (int i = 0; i < nEcuIdListSize; i++) {
            uDID = m_RxEcuIdList[i].nLID;
            // 发送数据
            ucTxData[0] = 0x22;
            // The request is 0x22 followed by the identifier's high and low bytes; for 0xF191 the
            // three bytes are 22 F1 91.
            ucTxData[1] = (byte) ((uDID & 0xFF00) >> 8);
            ucTxData[2] = (byte) (uDID & 0xFF);
            if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                //接收数据
                VciInterger RxrDiagProtLen = new VciInterger();
                // A new length holder is made for every request, and its data field gives how many
                // bytes of ucRxData this reply filled.
                if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(),
                        ucRxData, RxrDiagProtLen, 5000) == 0) {
                    Log.i(TAG, "ReadData GetCanDiagData Success");
                    for (int j = 0; j < RxrDiagProtLen.data; j++) {
                        vRxDta = vRxDta + "  " + String.format("%02X", ucRxData[j]);
                    }
                    Log.v("123","ReadData GetCanDiagData Success" + vRxDta);
                    // A reply starting with 0x62 (0x22 + 0x40) is positive. It echoes the two
                    // identifier bytes, so the payload starts at index 3 and len is the total
                    // minus 3: an 8-byte reply "62 F1 91 41 42 43 44 45" gives len 5 and, for type
                    // 1, the content "ABCDE".
                    if (0x62 == ucRxData[0]) {
                        int len = RxrDiagProtLen.data - 3;
                        m_RxEcuIdList[i].sContent = "";
                        if (1 == m_RxEcuIdList[i].nDataType) {                // ASC字串
                            for (int j = 0; j < len; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[j + 3];
                            }
                        } else if (2 == m_RxEcuIdList[i].nDataType) {        // BCD码
                            // Type 2 writes each byte unsigned as a two-digit decimal, so 0x05
                            // gives "05" and 0x12 gives "18".
                            for (int j = 0; j < len; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02d", ucRxData[j + 3] & 0xFF);
                            }
                        } else {                                            // HEX
                            // Any other type writes each byte as two uppercase hex digits, so 0x12
                            // gives "12".
                            for (int j = 0; j < len; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X", ucRxData[j + 3]);
                            }
                        }
                    } else if (0x7F == ucRxData[0]) {
                        // A 0x7F reply is a refusal and shows "--". For any other first byte,
                        // sContent keeps whatever an earlier call stored.
                        m_RxEcuIdList[i].sContent = "--";
                    }
                    // Every path through the loop adds exactly one entry, so after a successful
                    // init the list always has nEcuIdListSize items, in list order.
                    list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                }else{
                    // On a receive or send failure the content resets to "--". The log shows the
                    // identifier's high byte.
                    Log.e(TAG, "ReadData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                    m_RxEcuIdList[i].sContent = "--";
                    list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                }
            } else {
                Log.e(TAG, "ReadData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        return list;
    }

    /**
     * ReadEcuCode, ReadEcuRunningTime and ReadDtc return null, and ClearDtc returns false, so
     * callers must handle those values.
     */
    @Override
    public String ReadEcuCode() {
        return null;
    }

    @Override
    public String ReadEcuRunningTime() {
        return null;
    }

    @Override
    public List<CDtc> ReadDtc() {
        return null;
    }

    @Override
    public boolean ClearDtc() {
        return false;
    }

    /**
     * The flag is cleared first so ReadEcuId stops using the bus immediately. Close and stop
     * failures are only logged. diagService is kept, so a second call closes and stops again.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        if (null != diagService) {
            // 1、Call CloseCANBus 关闭设备连接
            if (diagService.CloseCANBus() == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }
            // 2、Call StopKwpService 停止服务
            if (diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }
        // Returns false on every path, whether or not closing and stopping succeeded.
        return false;
    }
    /**
     * Does nothing; the session is released only through ExitService.
     */
    @Override
    public void Exit(){
    }
}
