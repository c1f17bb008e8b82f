/*
 * Reads identification entries, fault codes and live signals from one ECU over a CAN diagnostic
 * session opened through VciDiagProtocolService, and clears its fault codes. The constructor fills
 * the identification, signal and fault tables, then registers the signals by identifier. Each read
 * opens a session, writes a request into ucTxData, waits for the reply in ucRxData, decodes it
 * into the matching table entry's sContent, and emits a row or a CDtc. The private request helpers
 * wait out 0x7F replies with code 0x78, while other refusals and timeouts become "--" rows or
 * error entries. The two buffers, nIndex and m_bInitSuccess are shared by every method, so
 * operations must run one at a time.
 */
package com.priralio.ecu;

import android.os.SystemClock;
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

/**
 * ECU reader that sends 0x22 identifier reads over CAN and turns the replies into name, value and
 * unit entries.
 *
 * Diagnostic driver for one ECU type, built on UDS-style requests over CAN: read and clear DTCs,
 * and read live data signals one identifier at a time. Every public operation brackets its traffic
 * with InitServcie and ExitService and needs m_bInitSuccess set first.
 */
public class EcuEDC17C81GL extends Ecu
{
    /**
     * Holds the same text as the literal tag that the DTC helpers and ReadData log with, so all
     * traffic from this class can be filtered under one tag.
     */
    public final static String TAG ="DiagService";

    /**
     * ReadEcuId dereferences every slot below this bound. Raising it therefore needs a matching
     * entry in InitSetDiagData for each new index.
     */
    public final static int nEcuIdListSize = 5;
    /**
     * Sizes both DTC arrays and bounds the linear search in ReadDtc, so each reported code is
     * compared with up to 349 table entries.
     */
    public final static int nDtcListSize = 349;
    /**
     * Not final because ReadData resets it from m_RxMntSigList.length, which can differ after
     * setM_RxMntSigList. InitSetDiagData and InitDids loop on the initial value of 95 during
     * construction.
     */
    public int nMntSigListSize = 95;

    /**
     * Set to true only at the end of the two init methods, after the bus has opened, and cleared
     * first thing in ExitService.
     */
    private boolean m_bInitSuccess = false;

    /**
     * Every request writes only its leading bytes and passes an explicit length to
     * SendCanDiagData, so bytes left over from earlier, longer requests are never sent.
     */
    public byte[] ucTxData = new byte[1024];//定义数组
    /**
     * Each receive fills this buffer from index 0 and reports the length in a separate
     * VciInterger. Bytes past that length are leftovers from earlier replies and must not be
     * decoded.
     */
    public byte[] ucRxData = new byte[1024];//定义数组
    public int nRxEcuIdCnt = 0;
    /**
     * Serves as both the request table (nLID, nDataType) and the result holder; ReadEcuId
     * overwrites sContent on every pass.
     */
    public CDiagEcuIdSignal []m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];

    public int nRxMntSigCnt = 0;
    /**
     * Each signal is read through its first sub-signal only (SubSigList[0]), which ReadData
     * decodes and ReadDataTitle names.
     */
    public CDiagMntSignal []m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    public int nRxDtcCnt = 0;						//故障码总数
    /**
     * The lookup table that ReadDtc matches reported codes against by nDtc to find a name and
     * advice text.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];	//保存系统的DTC
    public CDtc []m_RxDtcList = new CDtc[nDtcListSize];		//保存ECU返回的DTC

    public int nChan =0;
    /**
     * Passed to StartKwpService as an out-parameter and read back with getData for every send and
     * receive. It is refreshed each time a session starts, including the second start inside
     * ReadEcuId.
     */
    public VciInterger nIndex = new VciInterger();

    /**
     * Created with the instance over the global VCI connection. Every request, bus and session
     * call in this class goes through it.
     */
    VciDiagProtocolService diagService =new VciDiagProtocolService(VciComServiceObj.gVciComSer);

    /**
     * InitSetDiagData must run before InitDids, because InitDids reads nLid from signal slots that
     * only exist after InitSetDiagData has allocated them.
     */
    public EcuEDC17C81GL()
    {
        InitSetDiagData();
        InitDids();
    }

    /**
     * Opens a session in three steps, and any later failure returns false with m_bInitSuccess
     * untouched. The first step stops any running service. A failure there is only logged, because
     * there may be no session to stop. The second step sets working mode 2 and starts the protocol
     * with this ECU's request/response identifier pair, which also fills nIndex. The third step
     * opens the CAN bus.
     */
    @Override
    public boolean InitServcie() {
        //停止诊断服务
        if(diagService.StopKwpService()==0){
            Log.i(TAG,"StopKwpService Success.");
        }else{
            Log.e(TAG,"StopKwpService Error.");
        }

        if(diagService.SetWorkingMode((byte)2)==0){
            Log.i(TAG,"SetWorkingMode Success.");
            //开启CAN诊断协议
            if(diagService.StartKwpService((byte)nChan,0x58DAFA00,0x58DA00FA,nIndex,(byte)20,(byte)0)==0){
                Log.i(TAG,"StartKwpService Success.");
            }else{
                Log.e(TAG,"StartKwpService Error");
                return false;
            }
        }else{
            Log.e(TAG,"SetWorkingMode Error.");
            return false;
        }

        //开启Can通道
        CanLineConfig canBusConfig =new CanLineConfig();
        canBusConfig.baud_0=(short)0x80FA;
        canBusConfig.bt_0=0x00;
        // As with every service call here, 0 means success and any other value is treated as
        // failure.
        int nRet = diagService.OpenCANBus(canBusConfig);
        if(nRet == 0)
        {
            Log.i(TAG,"OpenCANBus Success.");
        }
        else
        {
            Log.e(TAG,"OpenCANBus Error.");
            return false;
        }

        // Reached only after all three steps succeed, so a true result implies the flag is set.
        m_bInitSuccess = true;
        return m_bInitSuccess;
    }


    /**
     * Follows the same sequence as InitServcie and differs only in the identifier pair given to
     * StartKwpService. ReadEcuId uses it to read its later entries under the second address.
     */
    public boolean InitServcieOBD(){
        //停止诊断服务
        if(diagService.StopKwpService()==0){
            Log.i(TAG,"StopKwpService Success.");
        }else{
            Log.e(TAG,"StopKwpService Error.");
        }

        if(diagService.SetWorkingMode((byte)2)==0){
            Log.i(TAG,"SetWorkingMode Success.");
            //开启CAN诊断协议
            if(diagService.StartKwpService((byte)nChan,0x58DAF100,0x58DA00F1,nIndex,(byte)20,(byte)0)==0){
                Log.i(TAG,"StartKwpService Success.");
            }else{
                Log.e(TAG,"StartKwpService Error");
                return false;
            }
        }else{
            Log.e(TAG,"SetWorkingMode Error.");
            return false;
        }

        //开启Can通道
        CanLineConfig canBusConfig =new CanLineConfig();
        canBusConfig.baud_0=(short)0x80FA;
        canBusConfig.bt_0=0x00;
        int nRet = diagService.OpenCANBus(canBusConfig);
        if(nRet == 0)
        {
            Log.i(TAG,"OpenCANBus Success.");
        }
        else
        {
            Log.e(TAG,"OpenCANBus Error.");
            return false;
        }

        m_bInitSuccess =true;
        return m_bInitSuccess;
    }
    /**
     * Clears the flag before touching the bus, so the session counts as closed even if closing
     * fails. It closes the CAN bus, then stops the service, the reverse of the init order. It
     * returns false in every case.
     */
    @Override
    public boolean ExitService(){
        m_bInitSuccess = false;

        if(diagService!=null){
            //关闭Can通道
            if(diagService.CloseCANBus()==0){
                Log.i(TAG,"CloseCANBus 成功");
            }else{
                Log.e(TAG,"CloseCANBus 错误");
            }
            //停止诊断服务
            if(diagService.StopKwpService()==0){
                Log.i(TAG,"StopKwpService 成功");
            }else{
                Log.e(TAG,"StopKwpService 错误");
            }
        }
        return false;
    }
    /**
     * Makes one pass over the identifier table and returns one row per entry that was attempted,
     * in table order. Entries 0 and 1 are read under the InitServcie identifiers. The session is
     * then rebuilt with InitServcieOBD for entries 2 to 4. A failed first init returns an empty
     * list. A failed second init returns only the first two rows.
     */
    @Override
    public List<Ckv> ReadEcuId()
    {
        String strData="";
        List<Ckv> ecuIdList = new ArrayList<>();

        if(InitServcie()==false)return ecuIdList;//初始化
        if(m_bInitSuccess==false)return ecuIdList;

        // This loop covers indices 0 and 1, and the second covers 2 to 4, together spanning all
        // nEcuIdListSize entries.
        for(int i=0;i<2;i++) {
            // The 16-bit identifier is sent big-endian after service 0x22; for example, 0xF802
            // becomes 22 F8 02 and 0x87 becomes 22 00 87.
            int  requestId = m_RxEcuIdList[i].nLID;
            ucTxData[0]=(byte)0x22;
            ucTxData[1]=(byte)((requestId&0XFF00)>>8);
            ucTxData[2]=(byte)(requestId&0XFF);
            int nRet = -1;
            //发送Can诊断数据
            nRet = diagService.SendCanDiagData((byte)nChan,(byte)nIndex.getData(),ucTxData,3);
            if(nRet==0) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                //获取Can诊断数据
                VciInterger rxNum = new VciInterger();
                // Waits up to 5000 for the reply, a fixed value here, whereas the helpers and
                // ReadData use TIME_OUT.
                if(diagService.GetCanDiagData((byte)nChan,(byte)nIndex.getData(),ucRxData,rxNum,5000)==0){
                    Log.i(TAG, "ReadData GetCanDiagData Success");
                    int nLen=0;
                    while(nLen<rxNum.data){
                        //显示数据
                        strData += "  " + String.format("%02X",ucRxData[nLen]);
                        nLen++;
                    }
                    Log.v("123", "ReadData GetCanDiagData Success"+strData);
                    // A positive reply starts with 0x62 (0x22 + 0x40) and echoes the two
                    // identifier bytes, so the payload starts at index 3. For example, a
                    // 17-character VIN arrives as 20 bytes and gives nLen1 = 17.
                    if(0x62 == ucRxData[0]){
                        //然后显示数据
                        int nLen1 = rxNum.data-3;
                        m_RxEcuIdList[i].sContent = "";
                        if(1 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[3+j];
                            }
                        }else if(2 == m_RxEcuIdList[i].nDataType){
                            // Type 2 renders each byte as two decimal digits; for example, bytes
                            // 0A 05 give "1005".
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02d",ucRxData[3+j] & 0xFF);
                            }
                        }else{
                            // Any other type, including CVN's type 3, renders hex pairs; for
                            // example, bytes 1A 2B give "1A2B".
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X",ucRxData[3+j]);//16进制
                            }
                        }
                    }else if(0x7F == ucRxData[0]){
                        m_RxEcuIdList[i].sContent = "--";
                    }

                    // A row is added whenever a reply was received, whatever its first byte.
                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }else{
                    // Send and receive failures both add a "--" row, so the result keeps one row
                    // per entry.
                    Log.e(TAG, "ReadData GetCanDiagData Error"+String.format("%02X",ucTxData[1]));
                    m_RxEcuIdList[i].sContent = "--";
                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }
            }else{
                Log.e(TAG, "ReadData SendCanDiagData Error."+String.format("%02X",ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                ecuIdList.add(ecuId);
            }
        }
        // Closes the first session before the second init, so both sessions are never open at
        // once. After the reinit, a tester-present request is sent and its result is ignored.
        ExitService();
        if(InitServcieOBD()==false){//初始化

            return ecuIdList;
        }
        /*----------------------测试在线-----------------------*/
        /*  发送测试在线*/
        Diag_TesterPresent();
        /*----------------------读取数据-----------------------*/

        for(int i=2;i<nEcuIdListSize;i++) {
            int  requestId = m_RxEcuIdList[i].nLID;
            ucTxData[0]=(byte)0x22;
            ucTxData[1]=(byte)((requestId&0XFF00)>>8);
            ucTxData[2]=(byte)(requestId&0XFF);
            int nRet = -1;
            //发送Can诊断数据
            nRet = diagService.SendCanDiagData((byte)nChan,(byte)nIndex.getData(),ucTxData,3);
            if(nRet==0) {
                Log.i(TAG, "ReadData SendCanDiagData Success.");
                //获取Can诊断数据
                VciInterger rxNum = new VciInterger();
                if(diagService.GetCanDiagData((byte)nChan,(byte)nIndex.getData(),ucRxData,rxNum,5000)==0){
                    Log.i(TAG, "ReadData GetCanDiagData Success");
                    int nLen=0;
                    while(nLen<rxNum.data){
                        //显示数据
                        strData += "  " + String.format("%02X",ucRxData[nLen]);
                        nLen++;
                    }
                    Log.v("123", "ReadData GetCanDiagData Success"+strData);
                    if(0x62 == ucRxData[0]){
                        //然后显示数据
                        int nLen1 = rxNum.data-3;
                        m_RxEcuIdList[i].sContent = "";
                        if(1 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += (char) ucRxData[3+j];
                            }
                        }else if(4 == m_RxEcuIdList[i].nDataType){
                            // 两字节无符号整数
                            int nValue =0;
                            // Decodes the first two payload bytes as an unsigned big-endian value;
                            // for example, 07 D0 gives 2000. Any further payload bytes are
                            // ignored.
                            nValue = ((ucRxData[3] & 0XFF) << 8) + (ucRxData[4] & 0XFF);
                            m_RxEcuIdList[i].sContent =String.format("%d",nValue);
                        }
                        else if(2 == m_RxEcuIdList[i].nDataType){
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02d",ucRxData[3+j] & 0xFF);
                            }
                        }
                        else{
                            for (int j = 0; j < nLen1; j++) {
                                m_RxEcuIdList[i].sContent += String.format("%02X",ucRxData[3+j]);//16进制
                            }
                        }
                    }else if(0x7F == ucRxData[0]){
                        m_RxEcuIdList[i].sContent = "--";
                    }

                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }else{
                    Log.e(TAG, "ReadData GetCanDiagData Error"+String.format("%02X",ucTxData[1]));
                    m_RxEcuIdList[i].sContent = "--";
                    Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                    ecuIdList.add(ecuId);
                }
            }else{
                Log.e(TAG, "ReadData SendCanDiagData Error."+String.format("%02X",ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                Ckv ecuId = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                ecuIdList.add(ecuId);
            }

        }
        ExitService();

        return ecuIdList;
    }

    /**
     * Sends 19 02 0C, a read of DTCs by status mask. Under ISO 14229 that mask selects the pending
     * (0x04) and confirmed (0x08) status bits. On a positive reply it fills Dtc and DtcState and
     * stores the record count in rsp_Len. The method returns false on a refusal, an unexpected
     * reply, or a failed send or receive.
     */
    private boolean Diag_ReadDTC(int[] Dtc, byte[] DtcState, VciInterger rsp_Len)
    {
        VciInterger rx_Len = new VciInterger();
        ucTxData[0] = 0x19;    //ReadDTC
        ucTxData[1] = 0x02;
        ucTxData[2] = 0x0C;

        if (diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3) == 0) {
            while (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, rx_Len, TIME_OUT) == 0) {
                // The expected positive first byte is the request byte plus 0x40, here 0x59. All
                // three helpers use the same rule, and they address channel 0, index 0 rather than
                // nChan and nIndex.
                if (ucRxData[0] != (ucTxData[0] + 0x40)) {    //Reject Response

                    if (0x7F == ucRxData[0]) { //0x7F Invalid 诊断拒绝
                        // NRC 0x78 means the response is pending. The loop sleeps 200 ms and reads
                        // again, so it ends only on a final reply or a receive failure, which
                        // leaves the loop and returns false.
                        if (0x78 == ucRxData[2]) {  //响应等待，继续接收
                            SystemClock.sleep(200);
                            continue;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        return false;
                    }
                } else {
                    // The first three bytes are 59, the echoed subfunction and the availability
                    // mask. Each DTC then takes four bytes. For example, rx_Len 11 gives (11 - 3)
                    // / 4 = 2 codes. The count is clamped to both output arrays so that it cannot
                    // overrun them.
                    int nRxLen = Math.min(rx_Len.getData(), ucRxData.length);
                    int nDtcCnt = Math.max(0, (nRxLen - 3) / 4);
                    nDtcCnt = Math.min(nDtcCnt, Math.min(Dtc.length, DtcState.length));
                    rsp_Len.setData(nDtcCnt);

                    for (int i = 0; i < rsp_Len.getData(); i++) {
                        //转换高位和低位得到DTC
                        Dtc[i] = (ucRxData[4 * i + 3] & 0x00ff) * 256 * 256 + (ucRxData[4 * i + 4] & 0x00ff) * 256 + (ucRxData[4 * i + 5] & 0x00ff);
                        DtcState[i] = (byte) (ucRxData[4 * i + 6] & 0x00FF);
                    }

                    return true;
                }
            }
            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        }

        Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        return false;
    }

    /**
     * Sends 14 FF FF FF, a clear request for every DTC group. The positive reply is 0x54. Pending
     * replies are retried the same way as in Diag_ReadDTC, and the log texts are shared with that
     * method.
     */
    private boolean Diag_ClearDTC()
    {
        VciInterger rx_Len = new VciInterger();

        ucTxData[0] = 0x14;    //ClearDTC
        ucTxData[1] = (byte)0xFF;
        ucTxData[2] = (byte)0xFF;
        ucTxData[3] = (byte)0xFF;

        if (diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 4) == 0) {
            while (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, rx_Len, TIME_OUT) == 0) {
                if (ucRxData[0] != (ucTxData[0] + 0x40)) {    //Reject Response

                    if (0x7F == ucRxData[0]) { //0x7F Invalid 诊断拒绝
                        if (0x78 == ucRxData[2]) {  //响应等待，继续接收
                            SystemClock.sleep(200);
                            continue;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        return false;
                    }
                } else
                    return true;
            }
            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        }

        Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        return false;
    }
    /**
     * Sends 3E 00 and accepts 0x7E as success, with the same pending-reply retry as the other
     * helpers.
     */
    private boolean Diag_TesterPresent()
    {
        VciInterger rx_Len = new VciInterger();

        ucTxData[0] = (byte)0x3E;
        ucTxData[1] = (byte)0x00;

        if (diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 2) == 0) {
            while (diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, rx_Len, TIME_OUT) == 0) {
                if (ucRxData[0] != (ucTxData[0] + 0x40)) {    //Reject Response

                    if (0x7F == ucRxData[0]) { //0x7F Invalid 诊断拒绝
                        if (0x78 == ucRxData[2]) {  //响应等待，继续接收
                            SystemClock.sleep(200);
                            continue;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        }
                    } else {
                        Log.i("DiagService", "ReadDtc Unknow response Error");
                        return false;
                    }
                } else
                    return true;
            }
            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        }

        Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
        return false;
    }
    /**
     * Always returns a non-empty list when an error occurs. A failed init yields one "read error /
     * ECU not initialised" entry and skips ExitService. A failed DTC request yields one "DTC
     * service error" entry. Otherwise the list holds one CDtc per reported code.
     */
    @Override
    public List<CDtc> ReadDtc()
    {
        List<CDtc> list = new ArrayList<>();
        int[] nDtcList = new int[255];
        byte[] nDtcStateList = new byte[255];
        VciInterger nDtcCnt = new VciInterger();

        if(!InitServcie())
        {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }
        if(!m_bInitSuccess)
        {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }
        // The buffers of 255 elements cap the result at 255 codes, through the clamp inside
        // Diag_ReadDTC.
        if(!Diag_ReadDTC(nDtcList, nDtcStateList, nDtcCnt))
        {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            list.add(dtc);
        }
        else
        {
            CDtc dtcList;
            boolean bFindDtc;
            for(int i=0; i<nDtcCnt.getData(); i++)
            {
                bFindDtc = false;
                dtcList = new CDtc();
                // A linear scan with the first match winning. Table entries that share an nDtc
                // therefore shadow later ones.
                for(int j=0; j<nDtcListSize; j++)
                {
                    if(nDtcList[i] == m_TotalDtcList[j].nDtc)
                    {
                        dtcList.sDtcName = m_TotalDtcList[j].sDtcName;
                        // Codes are shown as "P" plus six hex digits, so 0x012345 becomes
                        // "P012345".
                        dtcList.sDtcDes = String.format("P%06X", m_TotalDtcList[j].nDtc);
                        dtcList.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                        bFindDtc = true;
                        break;
                    }
                }
                // A code absent from the table still produces an entry, named "unknown fault".
                // Status bit 0 then appends "current fault" when set and "historical fault"
                // otherwise.
                if(bFindDtc != true)
                {
                    dtcList.sDtcName = "未知故障";
                    dtcList.sDtcDes = String.format("P%06X", nDtcList[i]);
                    dtcList.sAdviceDes = "--";
                }
                //存在，则判断是否是历史故障
                if(1 == (nDtcStateList[i] & 0x01))
                    dtcList.sDtcName = dtcList.sDtcName + "(当前故障)";
                else
                    dtcList.sDtcName = dtcList.sDtcName + "(历史故障)";
                list.add(dtcList);
            }
        }
        // Runs after both the failed and the successful DTC request, so the session is closed
        // whenever init has succeeded.
        ExitService();

        return list;
    }
    /**
     * Lists the first sub-signal name of every entry in m_RxMntSigList, in array order, without
     * any bus traffic. It matches the row order that ReadData produces.
     */
    @Override
    public List<String> ReadDataTitle()
    {
        List<String> list = new ArrayList<>();
        for(int i=0; i<m_RxMntSigList.length; i++)
        {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return list;
    }

    /**
     * Returns the live array and not a copy, so callers that edit it change what ReadData reads.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument leaves the current table in place. signalMap and dids, filled in the
     * constructor, are not rebuilt here.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if(m_RxMntSigList != null)
            this.m_RxMntSigList = m_RxMntSigList;
    }

    /**
     * Reads every signal in the current table, one 0x22 request each, and returns exactly one row
     * per signal. A decoded value appears as the sub-signal's content, and any failure or refusal
     * appears as "--". It returns an empty list if init fails.
     */
    @Override
    public List<Ckv> ReadData()
    {
        List<Ckv> list = new ArrayList<>();

        int nLid;
        byte[] ucDataBuf = new byte[255];
        double dblValue;

        if(!InitServcie())
            return list;
        if(!m_bInitSuccess)
            return list;

        // Picks up a table of a different length installed through setM_RxMntSigList.
        nMntSigListSize = m_RxMntSigList.length;
        nRxMntSigCnt = nMntSigListSize;

        for(int nMntSigCnt=0; nMntSigCnt<nMntSigListSize; nMntSigCnt++)
        {
            //交互LID
            nLid = m_RxMntSigList[nMntSigCnt].nLid;
            // Builds the request the same way as ReadEcuId: 0x22 followed by the identifier,
            // big-endian.
            ucTxData[0] = 0x22;
            ucTxData[1] = (byte) ((nLid & 0xFF00) >> 8);
            ucTxData[2] = (byte) ((nLid & 0xFF));

            // A failed send adds a "--" row and moves on, so the row count stays equal to the
            // table length.
            if (diagService.SendCanDiagData((byte) nChan, (byte) nIndex.getData(), ucTxData, 3) == 0) {
                Log.i("DiagService", "ReadData SendCanDiagData Success.");
            }
            else
            {
                Log.e("DiagService", "ReadData SendCanDiagData Error."+String.format("%02X", ucTxData[1]));
                {
                    m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent =	"--";
                    list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                }
                continue;
            }
            //从Rx数据列表里面获取数据
            VciInterger rx_Len = new VciInterger();
            if (diagService.GetCanDiagData((byte) nChan, (byte) nIndex.getData(), ucRxData, rx_Len, TIME_OUT) == 0)
            {
                Log.i("DiagService","ReadData GetCanDiagData Success");
                String sTemp = "ECU DATA RX -> ";
                for (int i = 0; i < rx_Len.data && i < ucRxData.length; i++)
                {
                    sTemp += String.format("%02X ",ucRxData[i]);
                }
                Log.e("DiagService", String.format("LID - %02X -", nLid)+sTemp);
                //处理接收数据
                int nRealDataLen = Math.max(0, Math.min(rx_Len.data, ucRxData.length) - 3);
                nRealDataLen = Math.min(nRealDataLen, ucDataBuf.length);

                //信号正响应
                if (0x62 == ucRxData[0] && nRealDataLen >= m_RxMntSigList[nMntSigCnt].SubSigList[0].bytesNeeded())
                {

                    // The copy length never exceeds ucDataBuf, and the length check above ensures
                    // the payload covers the bytes the sub-signal needs.
                    System.arraycopy(ucRxData, 3, ucDataBuf, 0, nRealDataLen);
                    {
                        //提取子信号各个字段数据
                        int nBitOffset = m_RxMntSigList[nMntSigCnt].SubSigList[0].nBitOffset;
                        int nBitLength = m_RxMntSigList[nMntSigCnt].SubSigList[0].nBitLength;
                        // The field covers whole bytes from nBitOffset/8 up to the byte holding
                        // its last bit, read big-endian. For example, offset 0, length 16 and bytes
                        // 01 2C give 0x012C = 300. The value is built in an int, so fields wider
                        // than 4 bytes do not fit.
                        int nStartByte = nBitOffset / 8;
                        // Adds the bits used in the first byte before rounding up. For example,
                        // offset 12 and length 4 give nStartByte 1 and nEndByte 1 + (4 + 4 + 7) /
                        // 8 = 2.
                        int nEndByte = nStartByte + (nBitOffset % 8 + nBitLength + 7) / 8;    //按子节Round
                        int nBitOffsetInByte = nBitOffset % 8;
                        int nHexValue = 0;
                        //从HexData中转换存在nHexValue中,Motorola序
                        for (int i = nStartByte; i < nEndByte; i++)
                            nHexValue += (ucDataBuf[i] & 0x00FF) << (((nEndByte - i) - 1) * 8);

                        //根据offset和length得到nHexValue的有效值
                        int nValidHexValue = 0;
                        // Builds a mask of nBitLength ones starting at bit nBitOffsetInByte of the
                        // assembled value. For example, offset 4 and length 4 give 0xF0, and byte
                        // A5 then yields (0xA5 & 0xF0) >> 4 = 10.
                        for (int i = nBitOffsetInByte; i < nBitOffsetInByte + nBitLength; i++)
                            nValidHexValue += (1 << i);
                        nValidHexValue = (nHexValue & nValidHexValue) >> nBitOffsetInByte;

                        //查表解析
                        if (4 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            // Type 4 maps the raw value to text. A value missing from enumValue
                            // falls back to its decimal form.
                            String enumValue = m_RxMntSigList[nMntSigCnt].SubSigList[0].enumValue.get(nValidHexValue);
                            if (null == enumValue)
                            {
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%d", nValidHexValue);
                            }
                            else
                            {
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = enumValue;
                            }
                        }
                        else if (5 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            // Types 5, 12 and 11 print hex padded to 8, 4 and 2 digits. A wider
                            // value still prints in full.
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%08X", nValidHexValue);
                        }
                        else if (12 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%04X", nValidHexValue);
                        }
                        else if (11 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%02X", nValidHexValue);
                        }
                        else if (10 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%d", nValidHexValue);
                        }
                        else if (6 == m_RxMntSigList[nMntSigCnt].SubSigList[0].nDataType)
                        {
                            // Type 6 treats the low 16 bits as signed before scaling. For example,
                            // 0xFFF6 is -10, and with factor 0.1 and offset 0 it shows "-1.00".
                            dblValue = ((short) (nValidHexValue & 0x0000FFFF)) * m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearFactor
                                    + m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearOffset;
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%.2f", dblValue);
                        }
                        else
                        {
                            // Other types scale the unsigned value. For example, 300 with factor
                            // 0.1 and offset -40 gives "-10.00".
                            dblValue = nValidHexValue * m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearFactor
                                    + m_RxMntSigList[nMntSigCnt].SubSigList[0].dbLinearOffset;
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = String.format("%.2f", dblValue);
                        }
                        // The row is added inside the positive branch. The refusal and unknown
                        // branches add their own "--" rows.
                        list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                                m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                    }
                }
                //信息拒绝响应
                else if (0x7F == ucRxData[0])
                {
                    // A 0x7F refusal gets no pending-response retry here, unlike in the DTC
                    // helpers.
                    m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                    continue;
                }
                //未知响应
                else
                {
                    // Also covers a 0x62 reply whose payload is shorter than bytesNeeded, because
                    // that case fails the condition of the positive branch.
                    m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent = "--";
                    list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                            m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                    continue;
                }
            }
            else
            {
                // A receive timeout or error yields "--" for this signal only. The remaining
                // signals are still requested.
                Log.e("DiagService","ReadData GetCanDiagData Error"+ String.format("%02X", ucTxData[1]));
                m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent =	"--";
                list.add(new Ckv(m_RxMntSigList[nMntSigCnt].SubSigList[0].sName,
                        m_RxMntSigList[nMntSigCnt].SubSigList[0].sContent,
                        m_RxMntSigList[nMntSigCnt].SubSigList[0].sUnit));
                continue;
            }
        }
        // Reached only after init succeeded, so every successful init in this method is matched by
        // one exit.
        ExitService();
        return list;
    }
    /**
     * Returns true only when the ECU sends the positive 0x54 reply. ExitService runs after the
     * clear request whatever its result, but not when init fails.
     */
    @Override
    public boolean ClearDtc()
    {

        if(!InitServcie())
        {
            return false;
        }
        if(!m_bInitSuccess)
            return false;

        if(!Diag_ClearDTC())
        {
            ExitService();
            return false;
        }

        ExitService();
        return true;
    }
    /**
     * Drops the Bluetooth VCI connection through the global service object. A null diagService
     * returns early, so nothing is disconnected in that case.
     */
    @Override
    public void Exit()
    {
        if(diagService == null)
            return;

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. The identification entries are those its family reads
     * (EcuEDC17C81GLCVN: CALID, CVN, VIN; EcuEDC17C878T4, EcuJF18M: EIN and the reference torque,
     * type 4, which ReadEcuId decodes in its second loop).
     */
    private void InitSetDiagData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // EIN and VIN are read in ReadEcuId's first loop under the InitServcie identifiers. Both
        // are type 1, so their payload bytes are shown as characters.
        m_RxEcuIdList[0].sName = "EIN";
        m_RxEcuIdList[0].nLID = 0x87;
        m_RxEcuIdList[0].nDataType = 1;
        m_RxEcuIdList[1].sName = "VIN";
        m_RxEcuIdList[1].nLID = 0xF802;
        m_RxEcuIdList[1].nDataType = 1;
        // Entries 2 to 4 are read under the InitServcieOBD identifiers in the second loop.
        m_RxEcuIdList[2].sName = "CALID";
        m_RxEcuIdList[2].nLID = 0xF804;
        m_RxEcuIdList[2].nDataType = 1;
        m_RxEcuIdList[3].sName = "CVN";
        m_RxEcuIdList[3].nLID = 0xF806;
        // Type 3 has no branch of its own, so the CVN is rendered as hex pairs.
        m_RxEcuIdList[3].nDataType = 3;
        m_RxEcuIdList[4].sName = "参考扭矩";
        m_RxEcuIdList[4].nLID = 0xF463;
        m_RxEcuIdList[4].nDataType = 4;
        // Each signal declares one sub-signal, which matches the SubSigList[0] access in ReadData
        // and ReadDataTitle.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Fills every slot in both DTC arrays, because ReadDtc dereferences each table entry
        // during its search.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }

    /**
     * 初始化 dids
     * The whole signal table as one group, in table order: signalMap keyed by nLid, dids its ids.
     */
    public void InitDids() {
        // Registers each signal under its nLid in table order. It must run after InitSetDiagData,
        // which allocates the slots read here.
        for (int i = 0; i < nMntSigListSize; i++) {
            signalMap.put(m_RxMntSigList[i].nLid, m_RxMntSigList[i]);
        }
        // Copies the registered identifiers into dids, with one entry for each key in signalMap.
        dids.addAll(signalMap.keySet());
    }

    /**
     * Makes no bus request and returns a fixed message saying this ECU does not support the read.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }

    /**
     * Like ReadEcuCode, opens no session and returns the same fixed "not supported" message.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
