/*
 * Drives one diagnostic unit over a CAN link opened through a VCI service. Each request is framed
 * into a shared 1024-byte transmit buffer, and the reply counts as positive when its first byte
 * equals the request byte plus 0x40. InitServcie must succeed first: it opens the bus, runs a
 * seed/key unlock and a session start, and sets the flag that every other request checks. Tables
 * built in the constructor map identifier, live-data and fault codes to display fields, which
 * ReadEcuId, ReadData and ReadDtc fill from replies. Batch reading groups the live-data table with
 * getTotalLabel, selects a group with InitDids, then sends grouped requests and parses the
 * replies.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bean.EcuTest;
import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.constant.ErrorTag;
import com.priralio.constant.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends Ecu, which supplies TIME_OUT, signalMap, dids, signalMapTemp and didsTemp. Every request
 * method shares the ucTxData and ucRxData buffers, so requests on one instance must not overlap;
 * only sendAfterTestCommond is synchronized.
 */
public class EcuSCRAct extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * Set once the CAN bus opens in InitServcie and cleared by ExitService. While it is false,
     * every Diag_* request and public read returns early with false, an empty result or null. This
     * is why InitServcie sets it before sending its own handshake requests.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Shared request frame. Each request writes its service byte at index 0 and its parameters
     * after it, overwriting the previous request. The batch methods reach it through the alias
     * tempByte, so bytes past the current frame keep whatever an earlier request left there.
     */
    public byte[] ucTxData;
    /**
     * Shared reply buffer, filled by GetCanDiagData or GetServiceResponse. Reply checks and
     * parseData read it directly, so its contents are only valid until the next request.
     */
    public byte[] ucRxData;

    /**
     * Nine identifier entries set up in InitSetDiagData. ReadEcuId reads nLID and nDataType from
     * each entry and writes sContent back.
     */
    public CDiagEcuIdSignal [] m_RxEcuIdList;
    /**
     * Live-data table, built with one entry for each local identifier 0..42. ReadData,
     * ReadDataTitle and getTotalLabel all use SubSigList[0] of each entry, and setM_RxMntSigList
     * can replace the whole array.
     */
    public CDiagMntSignal [] m_RxMntSigList;
    /**
     * Lookup table of 70 known fault codes. ReadDtc scans it from the front, so when a code is
     * listed more than once the first entry wins.
     */
    private CDtc [] m_TotalDtcList;
    public CDtc [] m_RxDtcList;

    VciDiagProtocolService diagService = null;
    /**
     * Channel, service byte and identifier width (1 or 2 bytes) used to build batch frames in
     * StartReadBatchDataServer, SendGetBatchData and StopReadBatchData. idLen also sets where the
     * value starts inside each record that parseData reads.
     */
    public int nChan = 0;
    public int sId = 0x21;
    public int idLen = 1;
    public static final int nEcuIdListSize=9;
    public static final int nDtcListSize=70;
    /**
     * Not final because ReadData resets it to the current array length, so a replacement list of
     * another size is walked completely. Its initial value of 43 sets the array size made in the
     * constructor and the loop bound in InitSetDiagData.
     */
    public int nMntSigListSize=43;
    /**
     * initActionTestData creates exactly this many items and then addresses indexes 0 to 5
     * directly, so that method depends on this count being at least six.
     */
    public static final int actionTestCount = 6;
    public static boolean closeOffLineTest = false;
    /**
     * Static, so every instance shares one log. sendAfterTestCommond clears it at the start, and
     * the offline-test helpers append their sent and received frames to it.
     */
    public static ArrayList<String> stateResults = new ArrayList<String>();

    /**
     * Owned by this instance and returned as-is from initActionTestData, so the caller and this
     * object work on the same list.
     */
    public ArrayList<EcuTest> mEcuTestArrayList = new ArrayList<EcuTest>();

    /**
     * Allocates the buffers and the three tables sized by the constants above, then fills them.
     * The arrays must exist before InitSetDiagData runs, because it writes into every slot.
     */
    public EcuSCRAct() {
        ucTxData = new byte[1024];
        ucRxData = new byte[1024];
        m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
        m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
        m_TotalDtcList = new CDtc[nDtcListSize];
        m_RxDtcList = new CDtc[nDtcListSize];
        InitSetDiagData();
    }


    /**
     * Opens the link in a fixed order: stop any earlier KWP service, set working mode 0x02, start
     * the service and open the CAN bus. It then unlocks with tester-present, a seed request and a
     * key, and finally starts session 0x81. Returns true only if every step succeeds; a failure at
     * any step is logged and returns false.
     */
    @Override
    public boolean InitServcie() {
        // A new protocol wrapper around the global VCI connection is created on every call.
        // ExitService and Exit act on whichever wrapper this field holds last.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        //先停止之前的
        if (diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }

        //设置工作模式
        if (diagService.SetWorkingMode((byte) 0x02) == 0) {
            Log.i(TAG, "SetWorkingMode Success.");

            //启动服务
            VciInterger ret_service_handle = new VciInterger();
            // Starts the service with fixed parameters that are passed through unchanged. As with
            // every VCI call in this class, a return value of 0 means success.
            if (diagService.StartKwpService((byte) 0, 1490745917, 1490697722, ret_service_handle, (byte) 20, (byte) 0) == 0) {
                Log.i(TAG, "StartKwpService Success.");

                CanLineConfig stCanCfg = new CanLineConfig();
                // The cast is needed because 0x80FA (33018) is above Short.MAX_VALUE. It is stored
                // as -32518, which keeps the same 16-bit pattern handed to the bus configuration.
                stCanCfg.baud_0 = (short) 0x80FA;
                stCanCfg.bt_0 = 0;

                if (diagService.OpenCANBus(stCanCfg) == 0) {
                    Log.i(TAG, "OpenCANBus Success.");
                    // Set before any handshake request, because Diag_TestPresent,
                    // Diag_RequestSeed, Diag_SendKey and Diag_StartSession all refuse to send
                    // while the flag is false.
                    m_bInitSuccess = true;
                    // Four-byte seed and key buffers. lpKeySize brings the negative response code
                    // back from Diag_RequestSeed rather than a size.
                    byte[] SecurityInfo = new byte[4];
                    byte[] Key = new byte[4];
                    VciInterger lpKeySize = new VciInterger();

                    if (Diag_TestPresent()) {
                        //负应答码为0x80时不再发送密钥
                        if (Diag_RequestSeed((byte) 0x09, SecurityInfo, lpKeySize) || -128 == lpKeySize.getData())
                        {
                            // -128 is the signed byte value of a 0x80 negative response code. When
                            // lpKeySize holds it, the key step is skipped and init goes on to the
                            // session request. Any other refusal falls to the else branch below
                            // and fails the init.
                            if (-128 != lpKeySize.getData()) {
                                // Example: seed bytes 12 34 56 78 give key bytes 91 A2 B3 FD (see
                                // Diag_SeedToKey). The boolean result is not checked, because that
                                // method returns true in every case.
                                Diag_SeedToKey(SecurityInfo, Key);

                                if (!Diag_SendKey((byte) 0x0a, Key)) {
                                    Log.e(TAG, "SendKey Error.");
                                    return false;
                                }
                            }
                        } else {
                            Log.e(TAG, "RequestSeed Error001.");
                            return false;
                        }
                    } else {
                        Log.e(TAG, "TesterPresent Error.");
                        return false;
                    }

                    // Session 0x81 is started only after the unlock. ReadEcuId, ReadData, ReadDtc
                    // and ClearDtc send the same request again before their own work.
                    if (!Diag_StartSession((byte) 0x81)) {
                        Log.e(TAG, "StartSession Error.");
                        return false;
                    }
                    return true;

                } else {
                    Log.e(TAG, "OpenCANBus Error.");
                }
            } else {
                Log.e(TAG, "StartKwpService Error");
            }
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
        }
        return false;
    }

    /**
     * Clears the flag first so any later request is refused, then closes the bus and stops the
     * service. Failures are logged but change nothing. Returns false in every case, so the result
     * cannot report success. When InitServcie never ran, only the flag is changed.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        //停止CAN服务
        if (diagService != null) {
            // 关闭总线
            if (diagService.CloseCANBus() == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }

            // 关闭服务
            if (diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }
        return false;
    }

    /**
     * Returns one entry per identifier in table order, or an empty list when not initialised or
     * when the session restart fails. A failed read shows "--". A successful read rebuilds
     * sContent, either as one char per byte for nDataType 1 (used by all nine entries) or through
     * String.format per byte otherwise.
     */
    @Override
    public List<Ckv> ReadEcuId() {

        List<Ckv> lstDid = new ArrayList<Ckv>();
        // Diag_ReadEcuID copies the reply length minus two bytes into this array, so identifier
        // replies must stay within 257 bytes.
        byte[] btResponseBuffer = new byte[255];
        VciInterger NumberOfBytesRead = new VciInterger();

        //过滤无效的服务
        if (!m_bInitSuccess) {
            // Returns before touching the table, so sContent keeps any values from earlier reads.
            return lstDid;
        }

        if (!Diag_StartSession((byte) 0x81)) {
            Log.e(TAG, "StartSession Error.");
            return lstDid;
        }

        for (int i = 0; i < nEcuIdListSize; i++) {
            // The int nLID is narrowed to a byte: identifiers 0x90..0x99 become negative bytes but
            // keep their bit pattern on the wire. NumberOfBytesRead is reused across iterations
            // and is only set when a read succeeds.
            if (Diag_ReadEcuID((byte) m_RxEcuIdList[i].nLID, btResponseBuffer, NumberOfBytesRead) == false) {
                m_RxEcuIdList[i].sContent = "--";

                lstDid.add(new Ckv(
                        m_RxEcuIdList[i].sName,
                        m_RxEcuIdList[i].sContent,
                        m_RxEcuIdList[i].sUnit));

            } else {
                // Cleared before appending, so text from a previous read is not kept.
                m_RxEcuIdList[i].sContent = "";

                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < NumberOfBytesRead.getData(); j++) {
                        // Each byte is sign-extended before the char cast. Bytes 0x00..0x7F map to
                        // the same ASCII characters, while 0x80..0xFF become chars 0xFF80..0xFFFF.
                        m_RxEcuIdList[i].sContent += (char) btResponseBuffer[j];
                    }
                } else {
                    for (int j = 0; j < NumberOfBytesRead.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("", (btResponseBuffer[j]));
                    }
                }

                lstDid.add(new Ckv(
                        m_RxEcuIdList[i].sName,
                        m_RxEcuIdList[i].sContent,
                        m_RxEcuIdList[i].sUnit));
            }
        }


        return lstDid;
    }

    /**
     * Lists the first sub-signal name of every live-data entry in array order. No bus traffic is
     * involved, so it works even before InitServcie.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> lstMnt = new ArrayList<String>();

        for (int i = 0; i < m_RxMntSigList.length; i++) {
            // Depends on every entry having SubSigList[0]. A replacement array with a null
            // element, or an entry without that sub-signal, throws here.
            lstMnt.add(m_RxMntSigList[i].SubSigList[0].sName);
        }


        return lstMnt;
    }


    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and the current table is kept. The array is stored as given, so
     * the caller and this object share it.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
     * Polls each live-data identifier one request at a time after restarting session 0x81. It
     * decodes SubSigList[0] from each reply, stores the text in sContent and returns
     * name/content/unit triples in table order. Returns an empty list when not initialised or when
     * the session restart fails.
     */
    @Override
    public List<Ckv> ReadData() {
        List<Ckv> lstMnt = new ArrayList<Ckv>();


        //过滤无效的服务
        if (m_bInitSuccess == false) {
            return lstMnt;
        }

        //先定义参数
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger NumberOfBytesRead = new VciInterger();
        byte btResponse[] = new byte[255];

        // Session 0x81 is restarted before every poll cycle. If that fails, nothing is read and
        // the table keeps its previous contents.
        if (!Diag_StartSession((byte) 0x81)) {
            return lstMnt;
        }

        //循环读取数据
        for (int i = 0; i < nMntSigListSize; i++) {
            // A failed request, or a reply shorter than the sub-signal's bytesNeeded() count, is
            // stored as "--". This way the decode below only runs on replies judged long enough.
            // btResponse is reused for every identifier in this loop.
            if (Diag_ReadEcuData((byte) m_RxMntSigList[i].nLid, btResponse, NumberOfBytesRead) == false || NumberOfBytesRead.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                //无效数据也需要保存下来
                m_RxMntSigList[i].SubSigList[0].sContent = "--";

                lstMnt.add(new Ckv(
                        m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                //读取一个子数据项，必须要知道开始位置，以及具体长度
                int nStartByte = 0;
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                int nStopByte = 0;
                // The field starts in byte nBitOffset / 8 and covers enough bytes for its offset
                // within that byte plus its length, rounded up. Example: offset 0 and length 16
                // give bytes 0..1. Offset 10 and length 4 give start 1 and stop 1 + (2 + 4 + 7) /
                // 8 = 2, a single byte.
                int nCombineStartByte = nBitOffset / 8;
                nStartByte = nCombineStartByte;

                nStopByte = nStartByte + (nBitOffset % 8 + nBitLength + 7) / 8;

                //组合数据
                int nCombineValue = 0;
                // Bytes are combined big-endian, with the first byte most significant. With bytes
                // 01 2C and a 16-bit field, the value is 0x012C = 300. An int holds four bytes at
                // most, so fields must span no more than four.
                for (int k = nStartByte; k < nStopByte; k++) {
                    nCombineValue += (btResponse[k] & 0xff) << ((nStopByte - k - 1) * 8);
                }

                //偏移和截取有效数据
                int nCombineTemp = 0;
                // Builds a mask of nBitLength ones starting at bit nBitOffset % 8, counting from
                // the least significant bit of the combined value. Offset 10 and length 4 give
                // bits 2..5, mask 0x3C; the shift below then moves the field down to bit 0.
                for (int k = nBitOffset % 8; k < nBitOffset % 8 + nBitLength; k++) {
                    nCombineTemp += 1 << k;
                }

                int nCombineValue2 = (nCombineValue & nCombineTemp) >> (nBitOffset % 8);

                //根据类型返回值
                String sContentString = "";
                //枚举型
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 4 looks the raw field value up in enumValue. A value with no entry
                    // falls back to formatting the number itself, so a missing key never leaves
                    // the content null.
                    sContentString = m_RxMntSigList[i].SubSigList[0].enumValue.get(nCombineValue2);
                    if (null == sContentString) {
                        sContentString = String.format("",nCombineValue2);
                    }
                }
                //状态型
                else if ((5 == m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    // Types 5, 12, 11 and 10 show the raw field value with no factor or offset
                    // applied. In this table, only identifiers 33 and 38 use one of them (type
                    // 12).
                    sContentString = String.format("",nCombineValue2);
                } else if ((12 == m_RxMntSigList[i].SubSigList[0].nDataType)) {
                    sContentString = String.format("",nCombineValue2);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContentString = String.format("",nCombineValue2);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContentString = String.format("",nCombineValue2);
                }
                //数值型按系数转换
                else {
                    // Every other type is scaled as raw * dbLinearFactor + dbLinearOffset. Type 6
                    // first casts to short so a 16-bit field reads as signed: raw 0xFFFF becomes
                    // -1 rather than 65535. Example for identifier 3: raw 300 * 0.01 - 1.25 =
                    // 1.75.
                    if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                        //强制转换，用于处理有符号和无符号
                        sContentString = String.format("",
                                (short) nCombineValue2 * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                    } else {
                        sContentString = String.format("",
                                nCombineValue2 * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                    }
                }

                //保存数据
                m_RxMntSigList[i].SubSigList[0].sContent = sContentString;

                //返回数据
                lstMnt.add(new Ckv(
                        m_RxMntSigList[i].SubSigList[0].sName,
                        m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));

            }
        }


        return lstMnt;
    }

    /**
     * Returns the faults the unit reports, each named from m_TotalDtcList when its code is listed.
     * If not initialised, or if the session restart or the read fails, the list holds one
     * placeholder CDtc. An error therefore still yields one element, not an empty list.
     */
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> lstDtc = new ArrayList<CDtc>();

        // Filled by Diag_ReadDTC with one code per element. NumberOfBytesRead here holds the fault
        // count, not a byte count.
        int[] dtcBuffer = new int[255];
        VciInterger NumberOfBytesRead = new VciInterger();

        //过滤无效的服务
        if (!m_bInitSuccess) {
            CDtc TempDtc = new CDtc();
            TempDtc.sDtcName = "";
            TempDtc.sDtcDes = "";
            lstDtc.add(TempDtc);

            return lstDtc;
        }

        if (!Diag_StartSession((byte) 0x81)) {
            CDtc TempDtc = new CDtc();
            TempDtc.sDtcName = "";
            TempDtc.sDtcDes = "";
            lstDtc.add(TempDtc);

            return lstDtc;
        }

        //读取DTC
        if (!Diag_ReadDTC(dtcBuffer, NumberOfBytesRead)) {
            CDtc TempDtc = new CDtc();
            TempDtc.sDtcName = "";
            TempDtc.sDtcDes = "";
            lstDtc.add(TempDtc);

            return lstDtc;
        }

        // The count from Diag_ReadDTC is at most 127, well within the 255 slots of dtcBuffer.
        for (int i = 0; i < NumberOfBytesRead.getData(); i++) {
            CDtc TempDtc = new CDtc();

            boolean btagFind = false;
            int j;
            //在故障码表中查找
            for (j = 0; j < nDtcListSize; j++) {
                if (dtcBuffer[i] == m_TotalDtcList[j].nDtc) {
                    btagFind = true;
                    break;
                }
            }

            //找到
            if (true == btagFind) {
                TempDtc.sDtcName = m_TotalDtcList[j].sDtcName;
                // Both branches store the code, formatted by String.format, in sDtcDes. An unknown
                // code keeps its raw reported value and gets "--" as advice.
                TempDtc.sDtcDes = String.format("", m_TotalDtcList[j].nDtc);
                TempDtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                TempDtc.sDtcName = "";
                TempDtc.sDtcDes = String.format("", dtcBuffer[i]);
                TempDtc.sAdviceDes = "--";
            }

            lstDtc.add(TempDtc);

        }

        return lstDtc;
    }

    /**
     * Restarts session 0x81 and sends the clear request. Returns true only when both get positive
     * replies, and false at once when not initialised.
     */
    @Override
    public boolean ClearDtc() {
        //过滤无效的服务
        if (!m_bInitSuccess) {
            return false;
        }

        if (!Diag_StartSession((byte) 0x81)) {
            return false;
        }

        //清除DTC
        if (!Diag_ClearDTC()) {
            return false;
        }

        return true;

    }

    @Override
    public String ReadEcuCode() {

        return "";
    }

    @Override
    public String ReadEcuRunningTime() {

        return "";
    }


    /**
     * Drops the Bluetooth link of the global VCI connection without first closing the bus or the
     * service. Does nothing when InitServcie has never run, since diagService is still null then.
     */
    @Override
    public void Exit() {
        if (diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * 尝试保持会话
     *
     * @return 是否保持会话成功
     */
    private boolean Diag_TestPresent() {
        if (m_bInitSuccess == false) {
            return false;
        }

        // 0x3E is sent on its own, and ucRevNum is not checked afterwards. The reply is judged
        // only by its first byte.
        ucTxData[0] = 0x3E;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 1) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                // 0x7E is 0x3E + 0x40, the positive reply. Any other first byte, including a 7F
                // negative reply, gives false.
                return 0x7E == ucRxData[0];
            } else {
                Log.v("Diag_TestPresent", "GetCanDiagData Error.");
                return false;
            }

        } else {
            Log.v("Diag_TestPresent", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * 请求种子
     *
     * @param SecurityLevel
     * @param SecurityInfo
     * @param lpKeySize
     * @return 是否获取成功
     */
    private boolean Diag_RequestSeed(byte SecurityLevel, byte SecurityInfo[], VciInterger lpKeySize) {
        if (false == m_bInitSuccess) {
            return false;
        }

        // The request is 27 followed by the level (0x09 from InitServcie). A positive reply 0x67
        // carries the level at index 1 and four seed bytes at indexes 2..5, which are copied out.
        ucTxData[0] = 0x27;
        ucTxData[1] = SecurityLevel;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    SecurityInfo[0] = ucRxData[2];
                    SecurityInfo[1] = ucRxData[3];
                    SecurityInfo[2] = ucRxData[4];
                    SecurityInfo[3] = ucRxData[5];
                    return true;
                } else if (0x7F == ucRxData[0]) {
                    // In a 7F negative reply, index 2 holds the response code. It is stored as a
                    // signed byte, so 0x80 arrives as -128, the value InitServcie checks.
                    lpKeySize.setData(ucRxData[2]);  //保存负应答码
                    Log.v("Diag_RequestSeed", "Unknow response.");
                    return false;
                } else {
                    Log.v("Diag_RequestSeed", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_RequestSeed", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_RequestSeed", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * 由种子计算密钥
     *
     * @param SecurityInfo
     * @param CalcKey
     * @return 是否成功
     */
    private boolean Diag_SeedToKey(byte[] SecurityInfo, byte[] CalcKey) {
        long lSeed = 0;

        // Assembles the four seed bytes big-endian into a non-negative long. Masking with 0xff
        // stops sign extension, so byte 0x91 counts as 145, not -111.
        lSeed = ((long) (SecurityInfo[0] & 0xff) * 256 * 256 * 256);  //高8位
        lSeed += ((long) (SecurityInfo[1] & 0xff) * 256 * 256);
        lSeed += ((long) (SecurityInfo[2] & 0xff) * 256);
        lSeed += ((long) (SecurityInfo[3] & 0xff));

        long lKey = lSeed;

        // Shifts left by three and ORs in 0x3D. Example: seed 0x12345678 becomes 0x91A2B3C0 | 0x3D
        // = 0x91A2B3FD, and seed 1 becomes 0x08 | 0x3D = 0x3D.
        lKey = ((lKey << 3) | 0x3D);

        // Splits the key back into four bytes, most significant first. Each byte cast keeps only
        // the low eight bits of its shifted value, so bits the shift pushed above bit 31 never
        // reach the key.
        CalcKey[0] = (byte) ((lKey & 0xFF000000L) >> 24);
        CalcKey[1] = (byte) ((lKey & 0x00FF0000) >> 16);
        CalcKey[2] = (byte) ((lKey & 0x0000FF00) >> 8);
        CalcKey[3] = (byte) (lKey & 0x000000FF);

        return true;
    }

    /**
     * 发送密钥
     *
     * @param SecurityLevel
     * @param Key
     * @return 是否发送成功
     */
    private boolean Diag_SendKey(byte SecurityLevel, byte[] Key) {
        if (false == m_bInitSuccess) {
            return false;
        }

        // The frame is 27, level 0x0A from InitServcie, then the four key bytes: six bytes in all.
        // Only a positive reply of 0x67 counts; a negative reply or any other first byte gives
        // false.
        ucTxData[0] = 0x27;
        ucTxData[1] = SecurityLevel;
        ucTxData[2] = Key[0];
        ucTxData[3] = Key[1];
        ucTxData[4] = Key[2];
        ucTxData[5] = Key[3];

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                } else {
                    Log.v("Diag_SendKey", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_SendKey", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_SendKey", "SendCanDiagData Error.");
            return false;
        }

    }

    /**
     * 开始会话
     *
     * @param SessionMode
     * @return 是否开始成功
     */
    private boolean Diag_StartSession(byte SessionMode) {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Sends 10 and the mode byte; 0x81 is the only mode used in this class. Success requires
        // 0x50 as the first reply byte.
        ucTxData[0] = 0x10;
        ucTxData[1] = SessionMode;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                } else {
                    Log.v("Diag_StartSession", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_StartSession", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_StartSession", "SendCanDiagData Error.");
            return false;
        }

    }

    /**
     * 读取ECU标识
     *
     * @param DID
     * @param btDidValue
     * @param Did_value_len
     * @return 是否读取成功
     */
    private boolean Diag_ReadEcuID(byte DID, byte[] btDidValue, VciInterger Did_value_len) {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Sends 1A and the identifier. The positive reply 0x5A is followed by the echoed
        // identifier and then the value.
        ucTxData[0] = 0x1A;
        ucTxData[1] = DID;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    // Example: a 12-byte reply yields a length of 10, copied from ucRxData[2]. A
                    // reply shorter than two bytes gives a negative length, which System.arraycopy
                    // rejects with an exception.
                    Did_value_len.setData(ucRevNum.getData() - 2); //去掉最前面的2个Byte(服务号和DID)
                    System.arraycopy(ucRxData, 2, btDidValue, 0, Did_value_len.getData());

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
     * 读取ECU动态数据
     *
     * @param DID
     * @param btDidValue
     * @param Did_value_len
     * @return 是否读取成功
     */
    private boolean Diag_ReadEcuData(byte DID, byte[] btDidValue, VciInterger Did_value_len) {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Same layout as Diag_ReadEcuID but with service 0x21 and positive reply 0x61. ReadData
        // passes the table's nLid narrowed to a byte.
        ucTxData[0] = 0x21;
        ucTxData[1] = DID;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    // The value bytes start right after the service byte and the echoed
                    // identifier. So btResponse[0] in ReadData is the first data byte, and
                    // nBitOffset counts from there.
                    Did_value_len.setData(ucRevNum.getData() - 2); //去掉最前面的2个Byte(服务号和DID)
                    System.arraycopy(ucRxData, 2, btDidValue, 0, Did_value_len.getData());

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
     * 读取DTC故障码
     *
     * @param dtcBuffer 故障码输出
     * @param dtcCount  故障码个数
     * @return 是否读取成功
     */
    private boolean Diag_ReadDTC(int[] dtcBuffer, VciInterger dtcCount) {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Sends 18 with the fixed parameter bytes 00 FF 00. The positive reply 0x58 holds a count
        // at index 1, followed by three-byte records.
        ucTxData[0] = 0x18;
        ucTxData[1] = 0x00;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = 0x00;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    // The count is a signed byte. Values 0x80 and above become negative and the
                    // loop below does not run, so at most 127 codes are read.
                    dtcCount.setData(ucRxData[1]);
                    //每个故障码占3字节，前2字节为故障码
                    for (int i = 0; i < dtcCount.getData(); i++) {
                        // Record i starts at 2 + 3i; its first two bytes form the code big-endian
                        // and the third byte is skipped. Example: reply 58 02 C1 00 xx 05 63 xx
                        // gives codes 0xC100 and 0x0563.
                        int pos = i * 3 + 2;
                        dtcBuffer[i] = (ucRxData[pos] & 0xff) * 256 + (ucRxData[pos + 1] & 0xff);
                    }
                    return true;
                } else {
                    Log.v("Diag_ReadDTC", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * 清除DTC故障码
     *
     * @return 是否清除成功
     */
    private boolean Diag_ClearDTC() {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Sends 14 FF 00. Only a first reply byte of 0x54 counts as cleared.
        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = 0x00;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                if (ucRxData[0] == ucTxData[0] + 0x40)
                {
                    return true;
                } else {
                    Log.v("Diag_ClearDTC", "Unknow response.");
                    return false;
                }
            } else {
                Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * 初始化数据
     */
    private void InitSetDiagData() {
        int index = 0;

        // Every slot of every table gets a fresh object first, so the field writes below never hit
        // a null element. The writes to SubSigList[0] also rely on the CDiagMntSignal constructor
        // creating that element.
        for (index = 0; index < nEcuIdListSize; index++) {
            m_RxEcuIdList[index] = new CDiagEcuIdSignal();
        }

        for (index = 0; index < nMntSigListSize; index++) {
            m_RxMntSigList[index] = new CDiagMntSignal();
        }

        for (index = 0; index < nDtcListSize; index++) {
            m_TotalDtcList[index] = new CDtc();
            m_RxDtcList[index] = new CDtc();
        }

        index = 0;

        //ECU标识
        m_RxEcuIdList[index].sName = "";
        // The nine identifier entries use codes 0x90 to 0x99 without 0x96, all with nDataType 1,
        // so ReadEcuId renders each reply as characters. index must end at 8, because the array
        // holds exactly nEcuIdListSize entries.
        m_RxEcuIdList[index].nLID = 0x90;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x91;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x92;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x93;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x94;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x95;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x97;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x98;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        m_RxEcuIdList[index++].nBitLen = 0;

        m_RxEcuIdList[index].sName = "";
        m_RxEcuIdList[index].nLID = 0x99;
        m_RxEcuIdList[index].sContent = "";
        m_RxEcuIdList[index].sUnit = "";
        m_RxEcuIdList[index].nDataType = 1;
        m_RxEcuIdList[index].nBitOffset = 0;
        // The last identifier entry omits index++ so index stays in bounds; it is reset right
        // after.
        m_RxEcuIdList[index].nBitLen = 0;

        index = 0;
        //动态流
        m_RxMntSigList[index].nLid = 0;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        // An 8-bit field at offset 0 reads only the first reply byte, which type 4 maps through
        // enumValue. The keys here are single bits 1..64, so a value with two bits set, such as 3,
        // has no entry and ReadData shows the number instead.
        m_RxMntSigList[index].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(2, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(4, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(8, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(16, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(32, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(64, "");

        m_RxMntSigList[++index].nLid = 1;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(2, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(4, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(8, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(16, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(32, "");

        m_RxMntSigList[++index].nLid = 2;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "钥匙开关状态";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(0, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");

        m_RxMntSigList[++index].nLid = 3;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "bar";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        // Example: raw 0x012C (300) gives 300 * 0.01 - 1.25 = 1.75, shown with the unit bar.
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -1.25;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 4;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 5;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(0, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");

        m_RxMntSigList[++index].nLid = 6;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        // 1 * 0.125 is simply 0.125, so raw 800 reads as 100.
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 0.125;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 7;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "发动机内部扭矩";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 8;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "发动机废气量";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 9;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 10;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 11;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.001 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 12;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.001 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 13;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 14;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 15;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 16;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "%";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 17;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "%";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 18;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 19;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01 * 1;
        // Factor 0.01 with offset -40: raw 6000 gives 60 - 40 = 20.
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -40 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 20;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 21;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        // Type 4 with a 16-bit field, so both reply bytes form the key. Only raw values 0 and 1
        // map to enumValue entries; a value such as 0x0100 does not.
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(0, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");

        m_RxMntSigList[++index].nLid = 22;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(0, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");

        m_RxMntSigList[++index].nLid = 23;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(0, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");

        m_RxMntSigList[++index].nLid = 24;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 4;
        m_RxMntSigList[index].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[index].SubSigList[0].enumValue.put(0, "");
        m_RxMntSigList[index].SubSigList[0].enumValue.put(1, "");

        m_RxMntSigList[++index].nLid = 25;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -40 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 26;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 27;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.05 * 1;
        // Factor 0.05 with offset -200: raw 4000 gives 0. The field is read unsigned, so the
        // lowest value it can show is -200.
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -200 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 28;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "SCR催化器上游排温";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -40 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 29;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 30;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "SCR催化器下游排温";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -40 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 31;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 32;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -40 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 33;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "SCR系统解冻完成状态";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        // Type 12 skips scaling in ReadData and prints the raw 16-bit value; parseData treats it
        // the same as type 5.
        m_RxMntSigList[index].SubSigList[0].nDataType = 12;

        m_RxMntSigList[++index].nLid = 34;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -40 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 35;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 36;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "尿素压力波动";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        // Raw 2 gives about 9.77 with this factor.
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 4.88281;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 37;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.032 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 38;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "SCR系统无故障可运行标志";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 12;

        m_RxMntSigList[++index].nLid = 39;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.1 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 40;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 1 * 1;
        // Factor 1 with offset -3000: raw 3000 reads as 0 and raw 0 as -3000, since type 0 is read
        // unsigned.
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = -3000 * 1;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 41;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.001 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        m_RxMntSigList[++index].nLid = 42;
        m_RxMntSigList[index].nSubSigCnt = 1;
        m_RxMntSigList[index].SubSigList[0].sName = "";
        m_RxMntSigList[index].SubSigList[0].sUnit = "";
        m_RxMntSigList[index].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[index].SubSigList[0].dbLinearFactor = 0.01 * 1;
        m_RxMntSigList[index].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[index].SubSigList[0].nDataType = 0;

        index = 0;
        //DTC
        for (index = 0; index < nDtcListSize; index++) {
            // All codes are zeroed first. Every one of the 70 slots is then assigned below, so no
            // zero entry is left for ReadDtc to match.
            m_TotalDtcList[index].nDtc = 0;
            m_RxDtcList[index].nDtc = 0;
        }

        index = 0;
        // Fault entries are written in order with index++ after each one, and the final entry
        // omits it. The entries must therefore total exactly nDtcListSize (70) to stay in bounds.
        m_TotalDtcList[index].nDtc = 0x00000563;
        m_TotalDtcList[index].sDtcName = "系统电压过高";
        m_TotalDtcList[index].sDtcDes = "系统电压过高";
        m_TotalDtcList[index++].sAdviceDes = "系统电压过高";

        m_TotalDtcList[index].nDtc = 0x00000562;
        m_TotalDtcList[index].sDtcName = "系统电压过低";
        m_TotalDtcList[index].sDtcDes = "系统电压过低";
        m_TotalDtcList[index++].sAdviceDes = "系统电压过低";

        m_TotalDtcList[index].nDtc = 0x0000062F;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000426;
        m_TotalDtcList[index].sDtcName = "排温不可信故障";
        m_TotalDtcList[index].sDtcDes = "排温不可信故障";
        m_TotalDtcList[index++].sAdviceDes = "排温不可信故障";

        // 0xC100 is listed several times with different texts. ReadDtc returns this first one for
        // every report of the code.
        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x00002200;
        m_TotalDtcList[index].sDtcName = "氮氧传感器断开";
        m_TotalDtcList[index].sDtcDes = "氮氧传感器断开";
        m_TotalDtcList[index++].sAdviceDes = "氮氧传感器断开";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "接受CAN报文超时";
        m_TotalDtcList[index].sDtcDes = "接受CAN报文超时";
        m_TotalDtcList[index++].sAdviceDes = "接受CAN报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C113;
        m_TotalDtcList[index].sDtcName = "排温报文超时故障";
        m_TotalDtcList[index].sDtcDes = "排温报文超时故障";
        m_TotalDtcList[index++].sAdviceDes = "排温报文超时故障";

        // A repeated code: ReadDtc never reaches this entry or the next, because an earlier 0xC100
        // entry matches first.
        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "用户自定义2报文超时";
        m_TotalDtcList[index].sDtcDes = "用户自定义2报文超时";
        m_TotalDtcList[index++].sAdviceDes = "用户自定义2报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C100;
        m_TotalDtcList[index].sDtcName = "车速报文超时";
        m_TotalDtcList[index].sDtcDes = "车速报文超时";
        m_TotalDtcList[index++].sAdviceDes = "车速报文超时";

        m_TotalDtcList[index].nDtc = 0x0000C113;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000428;
        m_TotalDtcList[index].sDtcName = "下游排温传感器超上限";
        m_TotalDtcList[index].sDtcDes = "下游排温传感器超上限";
        m_TotalDtcList[index++].sAdviceDes = "下游排温传感器超上限";

        m_TotalDtcList[index].nDtc = 0x00000427;
        m_TotalDtcList[index].sDtcName = "下游排温传感器超下限";
        m_TotalDtcList[index].sDtcDes = "下游排温传感器超下限";
        m_TotalDtcList[index++].sAdviceDes = "下游排温传感器超下限";

        m_TotalDtcList[index].nDtc = 0x0000205D;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000205C;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000203D;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000203C;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003029;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003029;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000204D;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000204C;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000073;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000072;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000643;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000642;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00001602;
        m_TotalDtcList[index].sDtcName = "12v供电电压超上限值";
        m_TotalDtcList[index].sDtcDes = "12v供电电压超上限值";
        m_TotalDtcList[index++].sAdviceDes = "12v供电电压超上限值";

        m_TotalDtcList[index].nDtc = 0x00001603;
        m_TotalDtcList[index].sDtcName = "12v供电电压超下限值";
        m_TotalDtcList[index].sDtcDes = "12v供电电压超下限值";
        m_TotalDtcList[index++].sAdviceDes = "12v供电电压超下限值";

        m_TotalDtcList[index].nDtc = 0x00002455;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00002454;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00002455;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00002454;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000024D;
        m_TotalDtcList[index].sDtcName = "上游温度传感器超上限值";
        m_TotalDtcList[index].sDtcDes = "上游温度传感器超上限值";
        m_TotalDtcList[index++].sAdviceDes = "上游温度传感器超上限值";

        m_TotalDtcList[index].nDtc = 0x0000024C;
        m_TotalDtcList[index].sDtcName = "上游温度传感器超下限值";
        m_TotalDtcList[index].sDtcDes = "上游温度传感器超下限值";
        m_TotalDtcList[index++].sAdviceDes = "上游温度传感器超下限值";

        m_TotalDtcList[index].nDtc = 0x00003005;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003006;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x000020A9;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x000020A8;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003019;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003016;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003036;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003033;
        m_TotalDtcList[index].sDtcName = "泵加热器开路";
        m_TotalDtcList[index].sDtcDes = "泵加热器开路";
        m_TotalDtcList[index++].sAdviceDes = "泵加热器开路";

        m_TotalDtcList[index].nDtc = 0x00003031;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003028;
        m_TotalDtcList[index].sDtcName = "吸入管加热器开路";
        m_TotalDtcList[index].sDtcDes = "吸入管加热器开路";
        m_TotalDtcList[index++].sAdviceDes = "吸入管加热器开路";

        m_TotalDtcList[index].nDtc = 0x00000656;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000656;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000650;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000650;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000065D;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000065D;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000656;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000656;
        m_TotalDtcList[index].sDtcName = "尿素箱液位灯驱动开路";
        m_TotalDtcList[index].sDtcDes = "尿素箱液位灯驱动开路";
        m_TotalDtcList[index++].sAdviceDes = "尿素箱液位灯驱动开路";

        m_TotalDtcList[index].nDtc = 0x00002200;
        m_TotalDtcList[index].sDtcName = "氮氧传感器开路";
        m_TotalDtcList[index].sDtcDes = "氮氧传感器开路";
        m_TotalDtcList[index++].sAdviceDes = "氮氧传感器开路";

        m_TotalDtcList[index].nDtc = 0x00003026;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003024;
        m_TotalDtcList[index].sDtcName = "喷射管加热器开路";
        m_TotalDtcList[index].sDtcDes = "喷射管加热器开路";
        m_TotalDtcList[index++].sAdviceDes = "喷射管加热器开路";

        m_TotalDtcList[index].nDtc = 0x00000420;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00000420;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00002214;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00002214;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003066;
        m_TotalDtcList[index].sDtcName = "尿素消耗量不合理";
        m_TotalDtcList[index].sDtcDes = "尿素消耗量不合理";
        m_TotalDtcList[index++].sAdviceDes = "尿素消耗量不合理";

        m_TotalDtcList[index].nDtc = 0x00003000;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000203B;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x0000203F;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index++].sAdviceDes = "";

        m_TotalDtcList[index].nDtc = 0x00003039;
        m_TotalDtcList[index].sDtcName = "空气压力过高";
        m_TotalDtcList[index].sDtcDes = "空气压力过高";
        m_TotalDtcList[index++].sAdviceDes = "空气压力过高";

        m_TotalDtcList[index].nDtc = 0x00003056;
        m_TotalDtcList[index].sDtcName = "空气压力过低";
        m_TotalDtcList[index].sDtcDes = "空气压力过低";
        m_TotalDtcList[index++].sAdviceDes = "空气压力过低";

        m_TotalDtcList[index].nDtc = 0x00003040;
        m_TotalDtcList[index].sDtcName = "";
        m_TotalDtcList[index].sDtcDes = "";
        m_TotalDtcList[index].sAdviceDes = "";

    }

    /**
     * 初始化动作性测试项目
     */
    @Override
    public ArrayList<EcuTest> initActionTestData() {
        byte[] openbyte, closybyte;

        // Clearing first means repeated calls rebuild the same six items instead of appending. The
        // list returned is the field itself.
        mEcuTestArrayList.clear();
        for (int i = 0; i < actionTestCount; i++) {
            EcuTest ecuItem = new EcuTest();
            mEcuTestArrayList.add(ecuItem);
        }

        // All six items get empty open and close commands and a false result.
        // sendActionTestCommond reads three bytes from a command, so callers must supply real
        // commands before sending one.
        mEcuTestArrayList.get(0).setTitle("");
        openbyte = new byte[]{};
        mEcuTestArrayList.get(0).setOpencmd(openbyte);
        closybyte = new byte[]{};
        mEcuTestArrayList.get(0).setClosecmd(closybyte);
        mEcuTestArrayList.get(0).setResult(false);

        mEcuTestArrayList.get(1).setTitle("");
        openbyte = new byte[]{};
        mEcuTestArrayList.get(1).setOpencmd(openbyte);
        closybyte = new byte[]{};
        mEcuTestArrayList.get(1).setClosecmd(closybyte);
        mEcuTestArrayList.get(1).setResult(false);

        mEcuTestArrayList.get(2).setTitle("");
        openbyte = new byte[]{};
        mEcuTestArrayList.get(2).setOpencmd(openbyte);
        closybyte = new byte[]{};
        mEcuTestArrayList.get(2).setClosecmd(closybyte);
        mEcuTestArrayList.get(2).setResult(false);

        mEcuTestArrayList.get(3).setTitle("");
        openbyte = new byte[]{};
        mEcuTestArrayList.get(3).setOpencmd(openbyte);
        closybyte = new byte[]{};
        mEcuTestArrayList.get(3).setClosecmd(closybyte);
        mEcuTestArrayList.get(3).setResult(false);

        mEcuTestArrayList.get(4).setTitle("");
        openbyte = new byte[]{};
        mEcuTestArrayList.get(4).setOpencmd(openbyte);
        closybyte = new byte[]{};
        mEcuTestArrayList.get(4).setClosecmd(closybyte);
        mEcuTestArrayList.get(4).setResult(false);

        mEcuTestArrayList.get(5).setTitle("");
        openbyte = new byte[]{};
        mEcuTestArrayList.get(5).setOpencmd(openbyte);
        closybyte = new byte[]{};
        mEcuTestArrayList.get(5).setClosecmd(closybyte);
        mEcuTestArrayList.get(5).setResult(false);

        return mEcuTestArrayList;
    }


    /**
     * Same tester-present exchange as Diag_TestPresent, but public and logged under TAG. Returns
     * true only when the reply starts with 0x7E.
     */
    @Override
    public boolean keepSession() {
        if (m_bInitSuccess == false) {
            return false;
        }

        ucTxData[0] = 0x3E;
        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 1) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                return 0x7E == ucRxData[0];
            } else {
                Log.v(TAG, "keepSession Error.");
                return false;
            }

        } else {
            Log.v(TAG, "keepSession Error.");
            return false;
        }

    }

    /**
     * 发送动作性测试命令
     */
    @SuppressWarnings("unused")
    @Override
    public boolean sendActionTestCommond(byte[] cmdBuf) {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Copies exactly three bytes from cmdBuf, so it must hold at least three or an
        // ArrayIndexOutOfBoundsException follows. Any further bytes are not sent.
        ucTxData[0] = cmdBuf[0];
        ucTxData[1] = cmdBuf[1];
        ucTxData[2] = cmdBuf[2];

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                StringBuilder sSend = new StringBuilder();

                for (int i = 0; i < ucRevNum.getData(); i++) {
                    sSend.append(String.format("", ucRxData[i]));
                    sSend.append(" ");
                }

                // Success needs both a positive service byte (request + 0x40) and the reply's
                // third byte echoing the third byte of the request.
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    if (ucRxData[2] == ucTxData[2]) {
                        Log.v(TAG, "开启或关闭成功");
                        return true;

                    } else {
                        Log.v(TAG, "开启或关闭失败");
                        return false;

                    }
                } else {
                    Log.v(TAG, "Unknow response.");
                    return false;
                }
            } else {
                Log.v(TAG, "sendActionTestCommond Error.");
                return false;
            }

        } else {
            Log.v(TAG, "sendActionTestCommond Error.");
            return false;
        }

    }


    /**
     * 执行下线测试并返回结果
     */
    @SuppressWarnings("unused")
    @Override
    public synchronized String sendAfterTestCommond() {
        // Runs the offline test as a fixed sequence: select the test mode, start the routine, poll
        // for its result, then stop the routine. The stop is sent only if the start succeeded.
        // synchronized keeps two runs on one instance from interleaving on the shared buffers and
        // log.
        byte[] btData = new byte[1024];

        // Cleared before the init check, so even a refused call leaves the shared log empty.
        stateResults.clear();
        String result = null;
        //过滤无效的服务
        if (m_bInitSuccess == false) {
            return "";
        }

        stateResults.add("");
        //1.选择测试模式
        if (ChooseTestModel()) {
            //2.选择模式成功，开始进入下线测试
            stateResults.add("选择模式成功");
            Log.v(TAG, "sendAfterTestCommond 选择模式成功");
            stateResults.add("*****************************");

            if (startOffLineTest()) {
                stateResults.add("进入下线测试成功");
                Log.v(TAG, "sendAfterTestCommond 开始进入下线测试成功");
                stateResults.add("*****************************");

                //循环请求直至有结果
                while (true) {
                    // RequestTestResult copies into and returns the same array, so btData stays
                    // 1024 bytes long and becomes null only on failure. A 0x73 reply with status
                    // byte 0x00 means the test is still running. It is polled again at once, with
                    // no delay and no retry limit.
                    btData = RequestTestResult(btData);

                    if (null == btData || btData.length == 0) {
                        result = "";
                        break;
                    } else if (btData[0] == 0x73 && btData[2] == 0x00) {
                        continue;
                    } else if (btData[0] == 0x73 && btData[2] == 0x02) //有结果了
                    {
                        // Status 0x02 carries the outcome in byte 3. Only codes 0..3 set result;
                        // any other value leaves it null, and null is then added to stateResults
                        // and returned.
                        switch (btData[3]) {
                            case 0x00:
                                result = "";
                                break;
                            case 0x01:
                                result = "";
                                break;
                            case 0x02:
                                result = "";
                                break;
                            case 0x03:
                                result = "";
                                break;
                        }
                        stateResults.add(result);
                        break;
                    } else {
                        result = "";
                        break;
                    }
                }

                // Sent after every exit from the loop, including a failed poll, so a started
                // routine is always stopped. The stop's own result is not checked.
                stopOffLineTest();

                return result;

            } else {
                // The start was refused or failed, so this returns at once without a stop request.
                stateResults.add("进入下线测试失败");
                Log.v(TAG, "sendAfterTestCommond 开始进入下线测试失败");
                return "进入下线测试失败";
            }
        } else {
            // Mode selection failed, so the routine was never started and no stop is needed.
            stateResults.add("");
            Log.v(TAG, "");
            return "";
        }

    }


    /**
     * 选择测试模式
     */
    public boolean ChooseTestModel() {
        if (m_bInitSuccess == false) {
            return false;
        }

        // The frame 3B 40 58 is logged to stateResults before the send result is checked, so the
        // log shows the attempt even when sending fails. Success requires a first reply byte of
        // 0x7B.
        ucTxData[0] = 0x3B;
        ucTxData[1] = 0x40;
        ucTxData[2] = 0x58;

        int iRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3);
        stateResults.add("测试模式选择发送:" + getLogData(ucTxData, 3));

        if (iRet == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                stateResults.add("" + getLogData(ucRxData, ucRevNum.getData()));

                if (ucRxData[0] == 0x7B) {
                    return true;
                } else {
                    return false;
                }
            } else {
                stateResults.add("");
                Log.v("Diag_TestPresent", "GetCanDiagData Error.");
                return false;
            }
        } else {
            stateResults.add("");
            Log.v("Diag_TestPresent", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Formats the first len bytes, each followed by a space. len must not exceed data.length;
     * callers pass the count sent or received, so the log covers exactly that frame.
     */
    public String getLogData(byte[] data, int len) {
        StringBuilder sbResult = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sbResult.append(String.format("", data[i]));
            sbResult.append(" ");
        }
        return sbResult.toString();
    }

    /**
     * 开始执行下线测试
     */
    public boolean startOffLineTest() {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Sends 31 22; success requires 0x71 as the first reply byte. Both the sent and the
        // received frames are added to stateResults.
        ucTxData[0] = 0x31;
        ucTxData[1] = 0x22;

        int iRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2);
        stateResults.add("下线测试数据发送:" + getLogData(ucTxData, 2));

        if (iRet == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                stateResults.add("下线测试数据接收:" + getLogData(ucRxData, ucRevNum.getData()));
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    Log.v(TAG, "startOffLineTest 正应答.");
                    return true;

                } else {
                    Log.v(TAG, "startOffLineTest Unknow response.");
                    return false;
                }
            } else {
                stateResults.add("");
                Log.v(TAG, "startOffLineTest Error.");
                return false;
            }
        } else {
            stateResults.add("下线测试数据发送失败");
            Log.v(TAG, "startOffLineTest Error.");
            return false;
        }
    }

    /**
     * 请求测试结果
     */
    public byte[] RequestTestResult(byte[] buffer) {
        if (m_bInitSuccess == false) {
            return null;
        }

        if (buffer == null) {
            return null;
        }
        // Sends 33 22 and, on any reply, copies every received byte into the caller's buffer and
        // returns that same array. null means not initialised, a null buffer, or a send or receive
        // failure. The buffer must be at least as long as the received count.
        ucTxData[0] = 0x33;
        ucTxData[1] = 0x22;

        int iRet = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2);
        stateResults.add("请求测试结果发送:" + getLogData(ucTxData, 2));

        if (iRet == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {

                stateResults.add("请求测试结结果:测试中," +
                        "接收数据为:" + getLogData(buffer, ucRevNum.getData()));

                // The reply's service byte is not checked here. sendAfterTestCommond inspects
                // bytes 0, 2 and 3 of the copy.
                for (int i = 0; i < ucRevNum.getData(); i++) {
                    buffer[i] = ucRxData[i];
                }
                return buffer;
            } else {
                stateResults.add("");
                Log.v(TAG, "RequestTestResult Error.");
                return null;
            }

        } else {
            stateResults.add("");
            Log.v(TAG, "RequestTestResult Error.");
            return null;
        }
    }

    /**
     * 结束下线测试
     */
    @Override
    public boolean stopOffLineTest() {
        if (m_bInitSuccess == false) {
            return false;
        }

        // Sends 32 22; returns true only for a first reply byte of 0x72. sendAfterTestCommond
        // calls it after every test it started.
        ucTxData[0] = 0x32;
        ucTxData[1] = 0x22;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                StringBuilder sSend = new StringBuilder();

                for (int i = 0; i < ucRevNum.getData(); i++) {
                    sSend.append(String.format("", ucRxData[i]));
                    sSend.append(" ");
                }

                if (ucRxData[0] == ucTxData[0] + 0x40) {

                    Log.v(TAG, "stopOffLineTest 停止线下测试成功.");
                    return true;

                } else {
                    Log.v(TAG, "stopOffLineTest Unknow response.");
                    return false;
                }
            } else {
                Log.v(TAG, "stopOffLineTest Error.");
                return false;
            }

        } else {
            Log.v(TAG, "stopOffLineTest Error.");
            return false;
        }
    }

    /**
     * 退出系统
     */
    @Override
    public boolean exitSystem() {
        if (m_bInitSuccess == false) {
            return false;
        }

        ucTxData[0] = (byte) 0x82;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 1) == 0) {
            VciInterger ucRevNum = new VciInterger();
            //发送后再接收返回值
            if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, ucRevNum,
                    TIME_OUT) == 0)
            {
                // The cast matters because ucRxData[0] is a signed byte: 0xC2 arrives as -62,
                // which the int literal 194 would never equal. (byte) 0xC2 is also -62.
                return (byte) 0xC2 == ucRxData[0];
            } else {
                Log.v(TAG, "exitSystem Error.");
                return false;
            }

        } else {
            Log.v(TAG, "exitSystem Error.");
            return false;
        }
    }

    /**
     * Groups the live-data table with ListUtils.fixedGrouping and, for each group, appends a
     * lid-to-signal map and a matching list of lids to signalMapTemp and didsTemp. Nothing is
     * cleared first, so each call adds its groups after those from earlier calls. Returns the
     * signal count, not the group count.
     */
    @Override
    public int getTotalLabel(int groupItemCount) {
        List list = ListUtils.fixedGrouping(Arrays
                .asList(m_RxMntSigList), groupItemCount);
        Map<Integer, CDiagMntSignal> signalMap1;
        List<Integer> dids;
        for (int i = 0; i < list.size(); i++) {
            // LinkedHashMap keeps table order, which sets the order of identifiers in batch frames
            // and the order in which parseData expects records. If two signals in one group share
            // an nLid, only the later one is kept.
            signalMap1 = new LinkedHashMap<Integer, CDiagMntSignal>();

            dids = new ArrayList<Integer>();
            List<CDiagMntSignal> tempList = (List<CDiagMntSignal>) list.get(i);

            for (int j = 0; j < tempList.size(); j++) {
                signalMap1.put(tempList.get(j).nLid, tempList.get(j));
            }

            for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap1.entrySet()) {
                // dids follows the map's key order, so the i-th identifier in a frame matches the
                // i-th map entry that parseData walks.
                dids.add(entry.getKey());
            }
            signalMapTemp.add(signalMap1);
            didsTemp.add(dids);
        }
        return m_RxMntSigList.length;
    }

    /**
     * groupTotalIndex counts from 1: 1 selects the first group built by getTotalLabel, while 0 or
     * a value past the group count throws IndexOutOfBoundsException. groupItemCount is not read.
     * Sets the inherited signalMap and dids that the batch methods use.
     */
    public void InitDids(int groupTotalIndex, int groupItemCount) {
        signalMap = signalMapTemp.get(groupTotalIndex - 1);
        dids = didsTemp.get(groupTotalIndex - 1);

    }

    /**
     * Selects the group, then returns each signal name mapped to "--" in group order. Because the
     * keys are names, signals that share a name collapse into one entry, so the map can be smaller
     * than the group.
     */
    @Override
    public Map<String, String> initBatchTitleAndValue(int groupTotalIndex,
                                                      int groupItemCount) {
        InitDids(groupTotalIndex, groupItemCount);
        Map<String, String> msgMap = new LinkedHashMap<String, String>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            msgMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", msgMap.size() + "");
        return msgMap;
    }

    /**
     * tempByte is the same array as ucTxData, so only byte 0 is set to sId. The five bytes sent
     * include bytes 1..4 as the previous request left them. The stop is confirmed by 0x62 at reply
     * index 1; a 7F there is a refusal with its code at index 3. Any other reply, or a transport
     * failure, gives false.
     */
    @Override
    public boolean StopReadBatchData() {
        byte[] tempByte = ucTxData;
        tempByte[0] = (byte) sId;
        int result = diagService.StopCanBatchDiagData((byte) nChan,
                (byte) 0, tempByte, 5);
        if (result == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger ucRevNum = new VciInterger();

            result = diagService.GetServiceResponse(ucRxData, ucRevNum,
                    TIME_OUT);

            if (result == 0) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sSend = new StringBuilder();
                sSend.append("rec >>>");
                for (int i = 0; i < ucRevNum.getData(); i++) {
                    sSend.append(String.format("", ucRxData[i]));
                    sSend.append(" ");

                }
                Log.d(TAG, sSend.toString());
                if (0x62 == ucRxData[1]) {// 正常响应
                    return true;
                } else if (0x7F == ucRxData[1]) {// 负面响应
                    if (ucRxData[3] == (byte) 0x12) {
                        Log.i(TAG, "VCI不支持此服务");
                    } else {
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                    return false;
                } else {// 异常响应
                    Log.i(TAG, "");
                    return false;
                }

            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error"
                        + String.format("", ucTxData[1]));
                return false;
            }

        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error."
                    + String.format("", ucTxData[1]));
            return false;
        }
    }

    /**
     * Sends the selected group as one batch-start frame and reports the outcome in a map with the
     * single key "status". InitDids must run first, since dids comes from it. 0x60 at reply index
     * 1 means accepted. A 7F reply stores its code from index 3 (0x33, 0x22 or 0x12, otherwise 0),
     * and send or receive failures store ErrorTag.ERROR_0x01 or ERROR_0x02.
     */
    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> sendResult = new LinkedHashMap<String, Integer>();
        int size = dids.size();
        byte[] tempByte = ucTxData;
        // Frame layout is sId, identifier width, identifier count, then each identifier. Example
        // with idLen 1 and dids 3, 4, 5: 21 01 03 03 04 05, six bytes. The count is cast to a
        // byte, so a group must hold fewer than 256 identifiers.
        tempByte[0] = (byte) sId;
        tempByte[1] = (byte) idLen;
        tempByte[2] = (byte) size;
        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int dis = dids.get(i);
                ucTxData[i + 3] = (byte) (dis);
            }

        } else if (idLen == 2) {
            // Two-byte identifiers are written high byte first, so 0x0102 becomes 01 02 and the
            // frame grows by two bytes per identifier. An idLen other than 1 or 2 leaves the
            // identifier bytes unwritten.
            for (int i = 0; i < size; i++) {
                int dis = dids.get(i);
                ucTxData[2 * i + 3] = (byte) (((0xff00 & dis) >> 8));
                ucTxData[2 * i + 3 + 1] = (byte) ((0x00ff & dis));
            }
        }
        for (int i = 0; i < idLen * size + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }
        // The send length uses ucTxData[1], which holds idLen, giving size * idLen + 3 to match
        // the loop bound above.
        int result = diagService.SendCanBatchDiagData((byte) nChan,
                (byte) 0, ucTxData, size * ucTxData[1] + 3);
        if (result == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger ucRevNum = new VciInterger();

            result = diagService.GetServiceResponse(ucRxData, ucRevNum,
                    TIME_OUT);

            if (result == 0) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sSend = new StringBuilder();
                sSend.append("rec >>>");
                for (int i = 0; i < ucRevNum.getData(); i++) {
                    sSend.append(String.format("", ucRxData[i]));
                    sSend.append(" ");

                }
                Log.d(TAG, sSend.toString());
                // In service responses the status byte is at index 1, not at index 0 as in single
                // requests.
                if (0x60 == ucRxData[1]) {// 正常响应
                    sendResult.put("status", 0x60);
                } else if (0x7F == ucRxData[1]) {// 负面响应
                    switch (ucRxData[3]) {
                        case (byte) 0x33:
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            sendResult.put("status", 0x33);
                            break;
                        case (byte) 0x22:
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            sendResult.put("status", 0x22);
                            break;
                        case (byte) 0x12:
                            Log.i(TAG, "ReadBatchData VCI不支持此服务");
                            sendResult.put("status", 0x12);
                            break;
                        default:
                            Log.i(TAG, "ReadBatchData unknow status");
                            sendResult.put("status", 0);
                            break;
                    }
                } else {// 异常响应
                    Log.i(TAG, "");
                    sendResult.put("status", 0);
                }
                return sendResult;
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error"
                        + String.format("", ucTxData[1]));
                sendResult.put("status", ErrorTag.ERROR_0x02);
                return sendResult;
            }

        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error."
                    + String.format("", ucTxData[1]));
            sendResult.put("status", ErrorTag.ERROR_0x01);
            return sendResult;
        }
    }

    /**
     * Builds the same frame as StartReadBatchDataServer but sends it with GetCanBatchDiagData to
     * fetch values. On 0x61 at index 1, the map becomes parseData's name-to-text results.
     * Otherwise it holds one "status" entry from ErrorTag.getReadBatchDataStatusInfo, keyed by
     * service 0x21 and either the negative code or an ERROR_ constant.
     */
    @Override
    public Map<String, String> SendGetBatchData() {

        Map<String, String> sendResult = new LinkedHashMap<String, String>();
        int size = dids.size();
        byte[] tempByte = ucTxData;
        tempByte[0] = (byte) sId;
        tempByte[1] = (byte) idLen;
        tempByte[2] = (byte) size;
        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int dis = dids.get(i);
                ucTxData[i + 3] = (byte) (dis);
            }

        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int dis = dids.get(i);
                ucTxData[2 * i + 3] = (byte) (((0xff00 & dis) >> 8));
                ucTxData[2 * i + 3 + 1] = (byte) ((0x00ff & dis));
            }
        }
        for (int i = 0; i < idLen * size + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }
        int result = diagService.GetCanBatchDiagData((byte) nChan,
                (byte) 0, ucTxData, size * ucTxData[1] + 3);
        if (result == 0) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");

            VciInterger ucRevNum = new VciInterger();

            result = diagService.GetServiceResponse(ucRxData, ucRevNum,
                    TIME_OUT);

            if (result == 0) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder sSend = new StringBuilder();
                sSend.append("GetBatchData rec >>>");
                for (int i = 0; i < ucRevNum.getData(); i++) {
                    sSend.append(String.format("", ucRxData[i]));
                    sSend.append(" ");

                }
                Log.d(TAG, "GetBatchData rec>>>" + sSend.toString());
                if (0x61 == ucRxData[1]) {// 正常响应
                    sendResult.clear();
                    // parseData also reads ucTxData, so the frame built above must still be in the
                    // buffer when it runs.
                    sendResult = parseData();
                } else if (0x7F == ucRxData[1]) {// 负面响应
                    switch (ucRxData[3]) {
                        case (byte) 0x33:
                            Log.i(TAG, "VCI批量读取没有结束");
                            sendResult.put("status", ErrorTag
                                    .getReadBatchDataStatusInfo(0x21,
                                            (byte) 0x33));
                            break;
                        case (byte) 0x22:
                            Log.i(TAG, "批量读取服务没有打开");
                            sendResult.put("status", ErrorTag
                                    .getReadBatchDataStatusInfo(0x21,
                                            (byte) 0x22));
                            break;
                        case (byte) 0x12:
                            Log.i(TAG, "VCI不支持此服务");
                            sendResult.put("status", ErrorTag
                                    .getReadBatchDataStatusInfo(0x21,
                                            (byte) 0x12));
                            break;
                        default:
                            Log.i(TAG, " GetBatchData unknow status");
                            sendResult.put("status", ErrorTag
                                    .getReadBatchDataStatusInfo(0x21,
                                            ErrorTag.ERROR_0x00));
                            break;
                    }
                } else {// 异常响应
                    Log.i(TAG, "");
                    sendResult.put("status", ErrorTag
                            .getReadBatchDataStatusInfo(0x21,
                                    ErrorTag.ERROR_0x00));
                }
                return sendResult;
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error"
                        + String.format("", ucTxData[1]));
                sendResult.put("status", ErrorTag.getReadBatchDataStatusInfo(
                        0x21, ErrorTag.ERROR_0x04));
                return sendResult;
            }

        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error."
                    + String.format("", ucTxData[1]));
            sendResult.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21,
                    ErrorTag.ERROR_0x03));
            return sendResult;
        }
    }

    /**
     * Walks the batch payload record by record in signalMap order. The payload length is the
     * big-endian pair at reply indexes 4 and 5, and the data starts at index 6. Each record is
     * expected to hold the positive service byte (sId + 0x40), the identifier in idLen bytes, then
     * the value.
     */
    private Map<String, String> parseData() {
        Map<String, String> myResult = new LinkedHashMap<String, String>();
        // Example: indexes 4..5 holding 00 0A give 10 payload bytes, copied from index 6. The
        // length must not exceed what ucRxData holds past index 6.
        int length = (ucRxData[4] & 0xff) * 256 + (ucRxData[5] & 0xff);
        byte[] realData = new byte[length];
        System.arraycopy(ucRxData, 6, realData, 0, length);
        StringBuilder sSend = new StringBuilder();
        sSend.append("realData rec >>>");
        for (int i = 0; i < length; i++) {
            sSend.append(String.format("", realData[i]));
            sSend.append(" ");
        }
        Log.d(TAG, "realData rec>>>" + sSend.toString());
        int pos = 0;
        int startByte, stopByte = 0;
        int nResult = 0;
        //每条记录：应答服务号 + DID(idLen字节) + 数据
        int startTag = ucTxData[1] + 1;
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap
                .entrySet()) {
            int did = (int) entry.getKey();
            CDiagMntSignal mntSignal = entry.getValue();
            // The value width in bytes is the last sub-signal's offset plus length, divided by 8
            // and rounded down. Offset 0 with length 16 gives 2; length 12 would give 1.
            int byteLen = (mntSignal.SubSigList[mntSignal.nSubSigCnt - 1].nBitOffset + mntSignal.SubSigList[mntSignal.nSubSigCnt - 1].nBitLength) / 8;
            if (pos < length) {
                // Trace with idLen 1 and payload 61 03 01 2C 61 04 ...: for lid 3, startByte = 0 +
                // 2 and stopByte = 2 + 2 = 4. The value is 0x012C = 300, and pos advances to 4,
                // the start of the next record.
                if ((ucTxData[0] + 0x40) == realData[pos]) {
                    startByte = pos + startTag;
                    stopByte = byteLen + pos + startTag;
                    nResult = 0;
                    for (int i = startByte; i < stopByte; i++) {
                        // Big-endian combine using Math.pow. The compound assignment narrows the
                        // double sum back to int.
                        nResult += (realData[i] & 0xff) * Math.pow(256, stopByte - i - 1);
                    }
                    sSend = new StringBuilder();
                    for (; pos < stopByte; pos++) {
                        sSend.append(String.format("", realData[pos]));
                        sSend.append(" ");
                    }

                    Log.d(TAG, "test data>>>" + sSend.toString());
                    double lfPhyRslt = 0.0;
                    // Only types 0, 3, 4, 5 and 12 produce an entry. A signal of any other type
                    // still advances pos, but its name is left out of the result.
                    switch (mntSignal.SubSigList[0].nDataType) {

                        // Types 0 and 3 are scaled and the unit is appended. For example, 300 with
                        // factor 0.01 and offset -1.25 gives 1.75 followed by bar.
                        case 0:
                            lfPhyRslt = nResult
                                    * mntSignal.SubSigList[0].dbLinearFactor
                                    + mntSignal.SubSigList[0].dbLinearOffset;
                            String valueData = String.format("",
                                    lfPhyRslt)
                                    + mntSignal.SubSigList[0].sUnit;
                            myResult.put(mntSignal.SubSigList[0].sName,
                                    valueData);
                            break;
                        case 12:
                        // Types 5 and 12 show the raw combined value plus the unit, without
                        // scaling.
                        case 5:
                            String value = String.format("",
                                    nResult);

                            myResult.put(mntSignal.SubSigList[0].sName, value
                                    + mntSignal.SubSigList[0].sUnit);
                            break;
                        case 4:
                            Map<Integer, String> map = mntSignal.SubSigList[0].enumValue;

                            // Enum keys are taken after scaling and truncation to int, whereas
                            // ReadData looks up the raw field. With factor 1 and offset 0, as
                            // throughout this table, both give the same key. A value with no key
                            // stores the fixed fallback string instead of a mapped name.
                            int key = (int) (nResult
                                    * mntSignal.SubSigList[0].dbLinearFactor + mntSignal.SubSigList[0].dbLinearOffset);
                            if (map.containsKey(key)) {
                                myResult.put(mntSignal.SubSigList[0].sName,
                                        map.get(key));
                            } else {
                                myResult.put(mntSignal.SubSigList[0].sName, "");
                            }
                            break;
                        case 3:
                            lfPhyRslt = nResult
                                    * mntSignal.SubSigList[0].dbLinearFactor
                                    + mntSignal.SubSigList[0].dbLinearOffset;
                            String strs = String.format("",
                                    lfPhyRslt)
                                    + mntSignal.SubSigList[0].sUnit;
                            myResult.put(mntSignal.SubSigList[0].sName, strs);
                            break;

                    }

                } else {
                    // A record that does not start with the positive service byte is skipped as
                    // three bytes and shown as "--". stopByte moves with pos, so the assignment
                    // after the if keeps this position.
                    pos += 3;
                    myResult.put(mntSignal.SubSigList[0].sName, "--");
                    stopByte = pos;
                }

            }
            // Once pos reaches the payload length, a signal gets no entry and pos stays where it
            // is. Every remaining signal is skipped the same way.
            pos = stopByte;
        }
        return myResult;
    }

}
