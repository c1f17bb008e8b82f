/*
 * Talks to one engine control unit through a VCI diagnostic service. Each public operation opens a
 * diagnostic session on the CAN bus, builds request frames in the shared ucTxData buffer, reads
 * replies into ucRxData, decodes them and closes the session again. ReadEcuId, ReadDtc, ClearDtc
 * and ReadData all run InitServcie, then one or more private Diag_ requests, then ExitService, and
 * a request only works between those two calls. ReadEcuId also closes its first session and opens
 * a second one with InitServcieOBD for its last two entries. The constructor fills the signal,
 * identification and fault-code tables, and the decoders read names, identifiers and data types
 * from them.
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

public class EcuEDC17C63FFT4 extends Ecu {
    /**
     * Sizes m_RxMntSigList at construction and bounds the loop in InitSetDiagData. ReadData later
     * overwrites it with the length of the current array, which may differ after
     * setM_RxMntSigList.
     */
    public int nMntSigListSize = 70;

    // 数据流定义
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    /**
     * A successful InitServcie or InitServcieOBD sets this true and ExitService clears it. The
     * readers check it right after setup.
     */
    private boolean m_bInitSuccess = false;

    /**
     * Request scratch buffer shared by every Diag_ method, like the receive buffer below. Each
     * method writes only its first few bytes and passes the count of bytes to send, so one
     * exchange must finish before the next one starts.
     */
    public byte[] ucTxData = new byte[1024];

    // 接收诊断数据的缓冲区
    public byte[] ucRxData = new byte[1024];

    /**
     * Fault-code lookup table searched by ReadDtc. Its length has to stay 560, because that search
     * loop uses the literal 560.
     */
    private CDtc[] m_TotalDtcList = new CDtc[560];

    /**
     * Built on the global gVciComSer object, so every session of this ECU goes through that one
     * connection.
     */
    VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

    //    ECU编号
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[5];

    /******************************************************************************************/
    /*名称：ReadEcuId（）                                                                       */
    /*功能：读取车辆控制单元ID数据                                                              */
    /*返回：读到的ID数据列表                                                                    */
    /******************************************************************************************/
    @Override
    public List<Ckv> ReadEcuId(){
        // aszBuf receives each reply's payload with the response header removed. Each successful
        // request overwrites nDataLen with the payload length.
        List<Ckv> list = new ArrayList<>();
        byte[] aszBuf = new byte[0xff];
        VciInterger nDataLen = new VciInterger();
        if ( !InitServcie() ) return list;
        if ( !m_bInitSuccess ) return list;
        // Entries 0 and 1 use the local-identifier request of Diag_ReadEcuData. A failed read
        // still adds a row showing "--", so the list keeps one row per entry, in order.
        for ( int i = 0 ; i < 2 ; i++ )  {
            if ( !Diag_ReadEcuData(m_RxEcuIdList[i].nLID, aszBuf, nDataLen )){
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }else{
                m_RxEcuIdList[i].sContent = "";

                // nDataType picks the rendering. Type 1 turns each byte into a character. Type 2
                // prints each byte as an unsigned decimal padded to two digits (0x0C gives "12",
                // 0xC8 gives "200"). Any other type prints two uppercase hex digits per byte.
                if ( 1 == m_RxEcuIdList[i].nDataType ) {
                    for ( int j = 0; j < nDataLen.getData(); j++ )
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char)aszBuf[j];
                } else if ( 2 == m_RxEcuIdList[i].nDataType ) {
                    for ( int j = 0; j < nDataLen.getData(); j++ )
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02d",aszBuf[j] & 0xFF);
                } else {
                    for ( int j = 0; j < nDataLen.getData(); j++ )
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02X",aszBuf[j]);
                }

                    list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            }
        }
        // Entry 2 goes through Diag_ReadEcuID and is always shown as characters with an empty
        // unit, whatever its nDataType.
        if ( !Diag_ReadEcuID(m_RxEcuIdList[2].nLID, aszBuf, nDataLen ) ){
            list.add(new Ckv(m_RxEcuIdList[2].sName, "--", ""));
        }else {
            String ID = "";
            for (int j = 0; j < nDataLen.getData(); j++)
                ID = ID + (char)aszBuf[j];
            list.add(new Ckv(m_RxEcuIdList[2].sName, ID, ""));
        }
        // Entries 3 and 4 need the session started by InitServcieOBD, so the first session is
        // closed before that one opens. If the second open fails, the list returns with only the
        // first three rows.
        ExitService();
        if ( !InitServcieOBD() ) return list;
        for ( int i = 3 ; i < 5 ; i++ )  {
            int nLID = m_RxEcuIdList[i].nLID;
            if ( !Diag_ReadEcuDataByDID(nLID, aszBuf, nDataLen ) ){
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }else{
                m_RxEcuIdList[i].sContent = "";

                if ( 1 == m_RxEcuIdList[i].nDataType ) {
                    // 该DID固定取前16个字节
                    if (63492 == nLID) {
                        for ( int j = 0; j < 16; j++ )
                            m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char)aszBuf[j];
                    }else{
                        for ( int j = 0; j < nDataLen.getData(); j++ )
                            m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char)aszBuf[j];
                    }
                } else if ( 2 == m_RxEcuIdList[i].nDataType ) {
                    for ( int j = 0; j < nDataLen.getData(); j++ )
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02d",aszBuf[j] & 0xFF);
                } else if ( 4 == m_RxEcuIdList[i].nDataType ) {
                    // Type 4 uses only the first two payload bytes, read as a big-endian unsigned
                    // value: bytes 0x05 0xDC give 1500.
                    int nValue = ((aszBuf[0] & 0x000000FF) << 8) + ((aszBuf[1] & 0x000000FF));
                    m_RxEcuIdList[i].sContent = String.format("%d", nValue);
                } else {
                    for ( int j = 0; j < nDataLen.getData(); j++ )
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02X",aszBuf[j]);
                }

                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));

            }
        }
        ExitService();
        return  list;
    }


    /**
     * Opens the second session used by ReadEcuId. It runs the same steps as InitServcie and
     * differs only in the pair of identifiers passed to StartKwpService.
     */
    public boolean InitServcieOBD() {

        // Stops any service left running. A failure here is only logged, and setup carries on.
        if ( 0 == diagService.StopKwpService() ){
            Log.i("DiagService", "StopKwpService Success.");
        }else{
            Log.e("DiagService", "StopKwpService Error.");
        }

        if( 0 == diagService.SetWorkingMode((byte)2) ){
            Log.i("DiagService", "SetWorkingMode Success.");

            VciInterger bDllHandle = new VciInterger();
            // Every driver call reports success with 0. From here on, any nonzero result returns
            // false without setting m_bInitSuccess.
            if( 0 == diagService.StartKwpService((byte)0, 0x58DAF100, 0x58DA00F1, bDllHandle, (byte)20, (byte)0) ){
                Log.i("DiagService", "StartKwpService Success.");
            }else{
                Log.e("DiagService", "StartKwpService Error");
                return false;
            }

            CanLineConfig cl_config = new CanLineConfig();
            cl_config.baud_0 = (short)0x80FA;
            cl_config.bt_0 = (byte) 0x00;

            if ( 0 == diagService.OpenCANBus(cl_config) ){
                Log.i("DiagService", "OpenCANBus Success.");
            }else{
                Log.e("DiagService", "OpenCANBus Error.");
                return false;
            }
        }else{
            Log.e("DiagService", "SetWorkingMode Error.");
            return false;
        }
        m_bInitSuccess = true;
        return true;
    }

    //连接诊断服务
    @Override
    public boolean InitServcie(){

        // The steps run in order: stop, set working mode 2, start the service with the request and
        // response identifiers, then open the CAN bus with the given baud setting. Each later step
        // runs only if the one before it returned 0.
        if ( 0 == diagService.StopKwpService() ){
            Log.i("DiagService", "StopKwpService Success.");
        }else{
            Log.e("DiagService", "StopKwpService Error.");
        }

        if( 0 == diagService.SetWorkingMode((byte)2) ){
            Log.i("DiagService", "SetWorkingMode Success.");

            VciInterger bDllHandle = new VciInterger();
            if( 0 == diagService.StartKwpService((byte)0, 0x611, 0x6F0, bDllHandle, (byte)20, (byte)0) ){
                Log.i("DiagService", "StartKwpService Success.");
            }else{
                Log.e("DiagService", "StartKwpService Error");
                return false;
            }

            CanLineConfig cl_config = new CanLineConfig();

            cl_config.baud_0 = (short)0x80FA;
            cl_config.bt_0 = (byte) 0x00;

            if ( 0 == diagService.OpenCANBus(cl_config) ){
                Log.i("DiagService", "OpenCANBus Success.");
            }else{
                Log.e("DiagService", "OpenCANBus Error.");
                return false;
            }
        }else{
            Log.e("DiagService", "SetWorkingMode Error.");
            return false;
        }
        m_bInitSuccess = true;
        return true;
    }

    //退出诊断服务
    @Override
    public boolean ExitService() {
        // Cleared first, so readers see the session as closed even if the closing calls fail. Both
        // failures are only logged, and the method returns true in every case.
        m_bInitSuccess = false;
        if (diagService == null)
            return true;
        if (diagService.CloseCANBus() == 0){
            Log.i("DiagService", "CloseCANBus 成功");
        }
        else{
            Log.e("DiagService", "CloseCANBus 错误");
        }

        if (diagService.StopKwpService() == 0){
            Log.i("DiagService", "StopKwpService 成功");
        }else{
            Log.e("DiagService", "StopKwpService 错误");
        }
        return  true;
    }

    /**
     * Sends two bytes, 0x1A and then the low byte of nLID, and accepts only a reply starting with
     * 0x5A. The first two reply bytes are dropped, so a 10-byte reply leaves 8 bytes in aszBuf and
     * 8 in nLen.
     */
    private boolean Diag_ReadEcuID(int nLID, byte[] aszBuf, VciInterger nLen){

        ucTxData[0] = 0x1A;
        ucTxData[1] = (byte)(nLID & 255);

        if ( diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
            VciInterger nDataLen = new VciInterger();
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) == 0) {
                // Any other first byte, including a negative reply, fails at once with no wait or
                // retry.
                if (0x5A == ucRxData[0]) {
//                    接收到的数据字节要减去响应头的字节
                    nLen.setData(nDataLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, aszBuf, 0, nLen.getData());
                    return true;
                } else {
                    Log.v("Diag_ReadEcuID", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Sends 0x21 followed by nLID as two big-endian bytes (0x1234 gives 0x21 0x12 0x34). It
     * accepts only a reply starting with 0x61 and drops that reply's first three bytes. The
     * caller's aszBuf must hold the rest.
     */
    private boolean Diag_ReadEcuData(int nLID, byte[] aszBuf, VciInterger nLen){

        ucTxData[0] = 0x21;
        ucTxData[1] = (byte)((nLID & 0x0000FF00) >> 8);
        ucTxData[2] = (byte)(nLID & 255);

        if ( diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
            VciInterger nDataLen = new VciInterger();
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) == 0) {
                // Unlike Diag_ReadDTC, this check has no wait-and-reread, so any other reply ends
                // the read with false.
                if (0x61 == ucRxData[0]) {
//                    接收到的数据字节要减去响应头的字节
                    nLen.setData(nDataLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, aszBuf, 0, nLen.getData());
                    return true;
                } else {
                    Log.v("Diag_ReadEcuData", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Same framing as Diag_ReadEcuData, but the request byte is 0x22 and the expected reply byte
     * is 0x62. It is called only in the second session of ReadEcuId.
     */
    private boolean Diag_ReadEcuDataByDID(int nLID, byte[] aszBuf, VciInterger nLen){

        ucTxData[0] = 0x22;
        ucTxData[1] = (byte)((nLID & 0x0000FF00) >> 8);
        ucTxData[2] = (byte)(nLID & 255);

        if ( diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
            VciInterger nDataLen = new VciInterger();
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) == 0) {
                if (0x62 == ucRxData[0]) {
                    nLen.setData(nDataLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, aszBuf, 0, nLen.getData());
                    return true;
                } else {
                    Log.v("Diag_ReadEcuData", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * A failure comes back as a single row named as a read error rather than as an empty list. A
     * successful read with no codes gives an empty list.
     */
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<>();

        int i;
        int[] aszDtcBuf = new int[0xff];
        int j;

        VciInterger nDataLen = new VciInterger();

        // Returns before ExitService. The next InitServcie still starts by stopping the service.
        if ( !InitServcie() ) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }
        if ( !m_bInitSuccess ) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            list.add(dtc);
            return list;
        }
        if ( !Diag_ReadDTC(aszDtcBuf, nDataLen) ) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            list.add(dtc);
        } else {
            // Each reported code is matched by a linear scan of the 560-entry table. When a match
            // is found, j stays at that index and is used below.
            for ( i = 0; i < nDataLen.getData(); i++ ) {
                CDtc dtc = new CDtc();
                boolean bCanFindDtc = false;
                for ( j = 0; j < 560; j++ ) {
                    if ( aszDtcBuf[i] == m_TotalDtcList[j].nDtc ) {
                        bCanFindDtc = true;
                        break;
                    }
                }
                // A known code prints as four hex digits, so 0x1234 gives "P1234". An unknown code
                // prints with six, giving "P001234".
                if ( bCanFindDtc ) {
                    dtc.sDtcName = m_TotalDtcList[j].sDtcName;
                    dtc.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                    dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
                } else {
                    dtc.sDtcName = "未知故障";
                    dtc.sDtcDes = String.format("P%06X", aszDtcBuf[i]);
                    dtc.sAdviceDes = "--";
                }
                list.add(dtc);
            }
        }

        ExitService();
        return list;
    }

    /**
     * Sends 0x18 0x00 0xFF 0x00 and expects a reply whose first byte is the request byte plus
     * 0x40, that is 0x58. Byte 1 is the code count, and each code then takes three bytes: the
     * first two form the code and the third is skipped. For example, 0x58 0x02 0x12 0x34 xx 0x56
     * 0x78 xx gives a count of 2 and the codes 0x1234 and 0x5678.
     */
    private boolean Diag_ReadDTC(int[] aszDtcBuf, VciInterger nLen){
        VciInterger nDataLen = new VciInterger();

        ucTxData[0] = 0x18;
        ucTxData[1] = 0x00;
        ucTxData[2] = (byte)(0xFF & 0xFF);
        ucTxData[3] = 0x00;

        if ( diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4) == 0) {
            // A 0x7F reply whose third byte is 0x78 makes the loop wait 200 ms and read again
            // without resending. Any other negative code, unexpected reply or receive error
            // returns false. The loop has no retry limit, so it runs for as long as the ECU keeps
            // sending that reply.
            while ( true ) {
                if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) == 0) {
                    if ( ucRxData[0] == ucTxData[0] + 0x40 ) {
                        // The count is one unsigned byte, so there are at most 255 codes, which
                        // fits aszDtcBuf. 255 codes need 767 reply bytes, within ucRxData.
                        nLen.setData(ucRxData[1] & 0xFF);
                        for ( int i = 0; i < nLen.getData(); i++ )
                            aszDtcBuf[i] = ((ucRxData[i * 3 + 2] & 0x000000FF) *256) + (ucRxData[i * 3 + 3] & 0x000000FF);
                        break;
                    } else {
                        if (0x7F == ucRxData[0]) {
                            if (0x78 == ucRxData[2]) {
                                SystemClock.sleep(200);
                                continue;
                            }
                            Log.i("DiagService", "ReadDtc Unknow ECode Error");
                            return false;
                        } else {
                            Log.i("DiagService", "ReadDtc Unknow response Error");
                            return false;
                        }
                    }
                } else {
                    Log.i("DiagService", "ReadDtc GetCanDiagData Error");
                    return false;
                }
            }
        }
        else{
            Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    //清除故障码
    @Override
    public boolean ClearDtc() {

        // As in ReadDtc, a failed setup returns without ExitService. Once setup succeeds,
        // ExitService runs whether or not the clear succeeds.
        if ( !InitServcie() )
            return false;

        if ( !m_bInitSuccess )
            return false;

        if ( !Diag_ClearDTC() ) {
            ExitService();
            return false;
        }

        ExitService();
        return true;
    }

    /**
     * Sends 0x14 0xFF 0x00 and succeeds on a reply starting with 0x54. The reply's length is never
     * used. Waiting and rereading work as in Diag_ReadDTC.
     */
    private boolean Diag_ClearDTC(){
        VciInterger nDataLen = new VciInterger();

        ucTxData[0] = 0x14;
        ucTxData[1] = (byte)(0xFF);
        ucTxData[2] = 0x00;
        if( diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3)== 0 ){
            while (true) {
                if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLen, TIME_OUT) == 0) {
                    if (ucRxData[0] == ucTxData[0] + 0x40) {
                        break;
                    } else if (0x7F == ucRxData[0]) {
                        if (0x78 == ucRxData[2]) {
                            SystemClock.sleep(200);
                            continue;
                        }
                        Log.i("DiagService", "ClearDtc Unknow ECode Error");
                        return false;
                    } else {
                        Log.i("DiagService", "ClearDtc Unknow response Error");
                        return false;
                    }
                } else {
                    Log.i("DiagService", "ClearDtc GetCanDiagData Error");
                    return false;
                }
            }
        }else{
            Log.i("DiagService", "ClearDtc SendCanDiagData Error.");
            return false;
        }
        return true;
    }

    /**
     * Every entry of m_RxMntSigList needs a SubSigList with an element 0. Titles come out one per
     * signal in array order, matching the rows of ReadData.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> sDataTitleList = new ArrayList<>();
        for ( int i = 0; i < m_RxMntSigList.length ; i++ )
            sDataTitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        return sDataTitleList;
    }
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument is ignored and the current array is kept. Otherwise the new array's
        // length becomes the signal count at the next ReadData.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    @Override
    public List<Ckv> ReadData(){
        List<Ckv> list = new ArrayList<>();
        byte[] aszBuf = new byte[0xff];
        VciInterger nDataLen = new VciInterger();

        if ( !InitServcie() ) return list;
        if ( !m_bInitSuccess ) return list;

        // Re-read here because setM_RxMntSigList may have replaced the array since construction.
        nMntSigListSize = m_RxMntSigList.length;
        for ( int i = 0 ; i < nMntSigListSize ; i++ )  {
            // A reply shorter than the sub-signal's bytesNeeded() is handled like a failed read
            // and shown as "--".
            if ( !Diag_ReadEcuData(m_RxMntSigList[i].nLid, aszBuf, nDataLen ) || nDataLen.getData()
                    < m_RxMntSigList[i].SubSigList[0].bytesNeeded() ){
                m_RxMntSigList[i].SubSigList[0].sContent = "--";

                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }else{
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

                // nStartPos is the first byte used and nEndPos is one past the last. nBitOffset 4
                // with nBitLength 12 uses bytes 0 to 1. nBitOffset 10 with length 4 uses byte 1
                // alone.
                int nStartPos = nBitOffset / 8;
                int nEndPos = nStartPos + (nBitOffset % 8 + nBitLength + 7) / 8;

                int nTempShift = nBitOffset % 8;

                int nTmpD = 0;
                // The bytes used are joined big-endian into one int, so the field must fit within
                // four bytes. For example, bytes 0xAB 0xCD give 0xABCD.
                for (int j = nStartPos; j < nEndPos; j++) {
                    nTmpD = nTmpD + ((aszBuf[j] & 0x000000FF) << (nEndPos - j - 1) * 8);
                }
                int nTmpE = 0;
                // Builds a mask of nBitLength ones starting at bit nTempShift, counted from the
                // least significant bit of the joined value. Continuing the example, shift 4 and
                // length 12 give the mask 0xFFF0, and the result after the shift is 0xABC.
                for (int j = nTempShift; j < nTempShift + nBitLength; j++) {
                    nTmpE = nTmpE + (1 << j);
                }
                nTmpD = nTmpD & nTmpE;
                nTmpD = nTmpD >> nTempShift;

                String sContent = "";
                // Types 4, 5, 11 and 12 print the raw field. Type 4 goes through the sub-signal's
                // enumValue map and falls back to decimal when a value has no entry. Type 5 prints
                // eight hex digits, type 11 two and type 12 four.
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTmpD);
                    if ( sContent == null ) {
                        sContent = String.format("%d", nTmpD);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%08X", nTmpD);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%02X", nTmpD);
                } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%04X", nTmpD);
                } else {
                    if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        // Type 8 reads the low 16 bits as signed before scaling. 0xFFFE becomes
                        // -2, and with factor 0.5 and offset 10 the text is "9.00".
                        double dbTmpData = nTmpD & 0x0000ffff;
                        dbTmpData = (short) dbTmpData;
                        dbTmpData = dbTmpData * m_RxMntSigList[i].SubSigList[0].dbLinearFactor;
                        dbTmpData = dbTmpData + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                        sContent = String.format("%.2f", dbTmpData);
                    } else {
                        // Type 10 prints the raw field in decimal. Every remaining type prints raw
                        // value times dbLinearFactor plus dbLinearOffset, with two decimals.
                        if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                            sContent = String.format("%d", nTmpD);
                        } else {
                            double dbTmpData = nTmpD;

                            dbTmpData = dbTmpData * m_RxMntSigList[i].SubSigList[0].dbLinearFactor;
                            dbTmpData = dbTmpData + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                            sContent = String.format("%.2f", dbTmpData);
                        }
                    }
                }

                m_RxMntSigList[i].SubSigList[0].sContent = sContent;

                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }

        }
        // Runs after the loop has handled every signal, failed ones included, so the session
        // closes once per call.
        ExitService();
//        list就是要返回的数据流
        return list;
    }

    // 断开连接
    @Override
    public void Exit() {
        // Unlike ExitService, this drops the connection held by the global gVciComSer itself.
        if (diagService == null) return;
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

/*
    此ECU不支持读取软件版本号
*/
    @Override
    public String ReadEcuCode() {
        // Returns fixed text without opening a session.
        return "此ECU不支持";
    }

/*
    此ECU不支持读取累计使用时间
*/
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }

    /**
     * Fills every table slot at construction, so the readers can use any entry.
     */
    public EcuEDC17C63FFT4() {
        InitSetDiagData();
    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry. Entries 3 and 4 are the ones ReadEcuId reads on the OBD
     * service (0x18DA00F1) with 0x22, as the family does (EcuEDC17C81GL): the CAL ID 0xF804, of
     * which it shows the first 16 characters, and the reference torque 0xF463 (type 4).
     */
    private void InitSetDiagData() {
        // Entries 0 to 2 keep CDiagEcuIdSignal's default values.
        for (int i = 0; i < m_RxEcuIdList.length; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        m_RxEcuIdList[3].sName = "CALID";
        m_RxEcuIdList[3].nLID = 0xF804;
        m_RxEcuIdList[3].nDataType = 1;
        m_RxEcuIdList[4].sName = "参考扭矩";
        m_RxEcuIdList[4].nLID = 0xF463;
        m_RxEcuIdList[4].nDataType = 4;
        // Loops to nMntSigListSize, which matches the array length only while it still holds its
        // initial 70.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        // Every slot must be non-null, because ReadDtc's scan reads nDtc from all 560 slots.
        for (int i = 0; i < m_TotalDtcList.length; i++) {
            m_TotalDtcList[i] = new CDtc();
        }
    }
}
