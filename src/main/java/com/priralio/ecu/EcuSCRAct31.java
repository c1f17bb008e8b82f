/*
 * Runs diagnostics for one SCR aftertreatment control unit over a CAN link reached through the
 * shared VCI Bluetooth service. InitServcie restarts the protocol service on the configured
 * channel and identifiers, opens the bus, and sets the flag that every other request checks.
 * ReadEcuId, ReadData, ReadDtc and ClearDtc run the same chain of private helpers:
 * DiagTesterPresent, a seed request, an optional key reply, a session start, the read or clear
 * itself, and DiagExitSession. Each request helper builds its frame in ucTxData, sends it, and
 * then loops on GetCanDiagData. The loop stops on a positive reply (first byte equal to the
 * request byte plus 0x40), a receive error or an unexpected reply; a 0x7F reply with 0x78 in byte
 * 2 makes it sleep 50 ms and read again. Replies are turned into display rows using the identity,
 * signal and fault tables built at construction, and getTotalLabel, InitDids and
 * initBatchTitleAndValue split the signal table into pages.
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
import com.priralio.constant.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request method here writes into the shared ucTxData, ucRxData, vciRxResLen and nResult
 * fields, so calls on one object must not overlap.
 *
 * Diagnostic description tables for one SCR aftertreatment ECU: two identity entries, fifty
 * monitoring signals and 120 fault codes. All of them are filled in by InitSetDiagData. The two
 * Read overrides return a fixed message instead of querying the unit.
 */
public class EcuSCRAct31 extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * Sizes m_TotalDtcList and bounds the linear search in ReadDtc, so it has to match the number
     * of entries InitSetDiagData fills, indices 0 to 119.
     */
    public static final int nDtcListSize = 120;                //故障码数目
    /**
     * Sizes m_RxEcuIdList and bounds the loops in InitSetDiagData and ReadEcuId; InitSetDiagData
     * fills both entries, 0 and 1.
     */
    public static final int nEcuIdListSize = 2; //ECUid数据参数目
    /**
     * Not final. Its initial 50 sizes m_RxMntSigList, which works only because this field is
     * declared, and so initialized, before that array. ReadData later overwrites it with the
     * current array length.
     */
    public int nMntSigListSize = 50;     //数据流数目
    /**
     * Set only after InitServcie completes every step, and cleared by ExitService. Each request
     * helper and each public read returns early while it is false, so no frame is sent before the
     * bus is open.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Request frame buffer shared by every helper; each one overwrites it from index 0 and sets
     * its own length in nTxDataLen before sending.
     */
    public byte[] ucTxData = new byte[260];

    /**
     * Receives each raw reply. Byte 0 is compared with the request byte plus 0x40, and the read
     * helpers copy payload from index 2 onward, limiting the copy to this array's length minus 2.
     */
    public byte[] ucRxData = new byte[260];
    /**
     * Payload destination for DiagReadECUID and DiagReadEcuData. ReadEcuId and ReadData decode
     * from index 0, and every read overwrites it, so each entry must be decoded before the next
     * request goes out.
     */
    public byte[] ucRxDataBuff = new byte[260];
    /**
     * Four seed bytes copied from reply bytes 2 to 5 by DiagRequestSeed; when the unit answers
     * with the 0x80 negative reply, the array keeps whatever it held before.
     */
    public byte[] ucSeedArr = new byte[4];
    /**
     * Four key bytes written most significant first by DiagSeedToKey and sent after the
     * sub-function byte by DiagSendKey.
     */
    public byte[] ucKeyArr = new byte[4];
    /**
     * Channel number passed to every start, send and receive call; InitServcie also uses it to
     * pick which baud fields of canConfig to set.
     */
    public byte ucChan = 0;
    /**
     * Index returned through vciIndex by StartKwpService and copied here at the end of a
     * successful InitServcie. Every SendCanDiagData and GetCanDiagData call passes it, so its
     * value only matters after init succeeded.
     */
    public byte ucIndex = 0;
    /**
     * Status of the most recent driver call. Zero counts as success in every check in this class,
     * and each call overwrites the previous value.
     */
    public int nResult = 0;
    /**
     * Passed to StartKwpService as the receive and transmit identifiers, in that order; the two
     * values share their upper half and have their two low bytes swapped.
     */
    public int nRxID = 0x58DAFA3D;
    public int nTxID = 0x58DA3DFA;
    /**
     * Passed together with ucBSMax to StartKwpService; neither is read anywhere else in the class.
     */
    public byte ucSTMin = 0x14;
    public byte ucBSMax = 0x00;
    /**
     * Holds the result of the latest step in a public read sequence; each step overwrites it right
     * before the check that follows.
     */
    public boolean bService = false;
    /**
     * Starts true. DiagRequestSeed sets it to false when the unit answers the seed request with a
     * 0x80 negative reply. No method here sets it back, so every later sequence on this object
     * skips DiagSeedToKey and DiagSendKey.
     */
    public boolean bSA = true;
    /**
     * Out-parameter filled by StartKwpService and read once into ucIndex.
     */
    VciInterger vciIndex = new VciInterger();
    /**
     * Raw reply length written by GetCanDiagData. The read helpers subtract 2 from it to get the
     * payload length, and DiagReadDTC caps it at ucRxData.length.
     */
    VciInterger vciRxResLen = new VciInterger();
    /**
     * Result length handed from helper to caller: the payload byte count after DiagReadECUID and
     * DiagReadEcuData, and the number of fault entries after DiagReadDTC.
     */
    VciInterger vciRxDataLen = new VciInterger();
    /**
     * Request length for the next send, cast to byte at every call; the fixed request sizes used
     * here run from 1 to 6 bytes.
     */
    public int nTxDataLen = 0;
    /**
     * Kept across InitServcie calls, so baud fields set for one channel stay set if ucChan later
     * changes.
     */
    private CanLineConfig canConfig = new CanLineConfig();
    /**
     * Null until InitServcie creates it. ExitService and Exit test it for null, while the helpers
     * rely on m_bInitSuccess, which can only become true after it exists.
     */
    VciDiagProtocolService diagService = null;

    /**
     * Identity table. Each entry's nLID is the identifier byte sent to the unit, and ReadEcuId
     * overwrites its sContent on every call.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Live signal table used by ReadData, ReadDataTitle and getTotalLabel. setM_RxMntSigList can
     * replace it, and ReadData writes each decoded string into SubSigList[0].sContent of these
     * same objects.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Fault lookup table searched by ReadDtc; each entry maps a 16-bit code to the name and advice
     * text shown for it.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];


    /**
     * Field initializers have already created the three arrays when this body runs, so
     * InitSetDiagData can fill them. No bus access happens here, so InitServcie must still succeed
     * before any read.
     */
    public EcuSCRAct31() {
        InitSetDiagData();
    }

    //初始化诊断服务
    @Override
    public boolean InitServcie() {
        // Each call creates a new protocol service on the global VCI connection and replaces any
        // earlier one in diagService.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // StopKwpService runs before anything is started, and a nonzero result from it already
        // aborts init.
        nResult = diagService.StopKwpService();
        if (nResult == 0) {
            Log.v("InitServcie", "StopKwpService success.");
        } else {
            Log.v("InitServcie", "StopKwpService Error.");
            return false;
        }
        // Every driver call here must return 0 before the next one runs; the first nonzero result
        // logs and returns false at once, skipping the remaining steps.
        nResult = diagService.SetWorkingMode((byte) 2);
        if (nResult == 0) {
            Log.v("InitServcie", "SetWorkingMode success.");
        } else {
            Log.v("InitServcie", "SetWorkingMode Error.");
            return false;
        }
        // Starts the service with the channel, identifiers and flow settings held in the fields;
        // the index it assigns comes back through vciIndex.
        nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIndex, ucSTMin, ucBSMax);
        if (nResult == 0) {
            Log.v("InitServcie", "StartKwpService success.");
        } else {
            Log.v("InitServcie", "StartKwpService Error.");
            return false;
        }
        // Only the baud and bt fields of the selected channel are set. Channels 0, 1 and 4 have
        // their own fields; any other ucChan value writes channel 0's fields, while the later
        // calls still pass ucChan itself.
        if (0 == ucChan) {
            canConfig.baud_0 = (short) 0x80FA;
            canConfig.bt_0 = 0;
        } else if (1 == ucChan) {
            canConfig.baud_1 = (short) 0x80FA;
            canConfig.bt_1 = 0;
        } else if (4 == ucChan) {
            canConfig.baud_4 = (short) 0x80FA;
            canConfig.bt_4 = 0;
        } else {
            canConfig.baud_0 = (short) 0x80FA;
            canConfig.bt_0 = 0;
        }
        // Opening the bus is the last driver step. If it fails, the service started above is
        // stopped again before returning false.
        nResult = diagService.OpenCANBus(canConfig);
        if (nResult == 0) {
            Log.v("InitServcie", "OpenCAnBus success.");
        } else {
            Log.v("InitServcie", "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;
        }
        // ucIndex is copied only after every step has succeeded, and the flag is set last, so no
        // helper can send before the bus is open.
        ucIndex = (byte) vciIndex.getData();
        m_bInitSuccess = true;
        return true;
    }

    //退出诊断服务
    @Override
    public boolean ExitService() {
        // CloseCANBus runs before StopKwpService, the reverse of the open order in InitServcie.
        // The flag is cleared even when diagService is null, and the method returns true whatever
        // the driver calls return.
        if (diagService != null) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        m_bInitSuccess = false;
        return true;
    }

    //读取Ecu的Id
    @Override
    public List<Ckv> ReadEcuId() {
        // Returns null, not an empty list, when the unit is not initialized or any setup step
        // fails, so callers must test for null. The setup order is fixed: DiagTesterPresent, a
        // seed request with sub-function 0x09, the key exchange only while bSA is true, then
        // session 0x81.
        List<Ckv> listData = new ArrayList<>();
        if (m_bInitSuccess == false) {
            return null;
        }
        //诊断订制
        bService = DiagTesterPresent();
        if (bService == false) {
            return null;
        }
        //请求密钥
        bService = DiagRequestSeed((byte) 0x09, ucSeedArr);
        if (bService == false) {
            return null;
        }
        //转换密钥
        if (bSA) {
            // bSA is tested after DiagRequestSeed, so a 0x80 reply to this very seed request
            // already skips the key. DiagSeedToKey has no failure result; only DiagSendKey's reply
            // decides whether the read goes on.
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            //发送密钥
            bService = DiagSendKey((byte) 0x0a, ucKeyArr);
            if (bService == false) {
                return null;
            }
        }
        // Every public sequence opens session 0x81 only after the key step. When bSA is false,
        // this request follows the seed request directly.
        bService = DiagStartSession((byte) 0x81);
        if (bService == false) {
            return null;
        }
        // A failed identifier read stores "--" and moves on to the next entry instead of aborting,
        // so once the session is open the list holds one row per entry.
        for (int i = 0; i < nEcuIdListSize; i++) {
            // ucRxDataBuff and vciRxDataLen are reused for each entry, so the payload has to be
            // decoded inside this same iteration.
            bService = DiagReadECUID(m_RxEcuIdList[i].nLID, ucRxDataBuff, vciRxDataLen);
            if (bService == false) {
                m_RxEcuIdList[i].sContent = "--";
                listData.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                // sContent is reset to an empty string before appending, so text from an earlier
                // call does not carry over.
                m_RxEcuIdList[i].sContent = "";
                // Type 1 turns each payload byte into one character; both entries in the table use
                // this type.
                if (1 == m_RxEcuIdList[i].nDataType) {
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) (ucRxDataBuff[j]);
                    }
                } else if (3 == m_RxEcuIdList[i].nDataType) {
                    // Type 3 writes two uppercase hex digits per byte. Formatter prints a negative
                    // Byte as unsigned for %X, so the bytes 0x01 0xC8 give "01C8".
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        m_RxEcuIdList[i].sContent += String.format("%02X", ucRxDataBuff[j]);
                    }
                } else {
                    // Any other type writes each byte in decimal, padded to at least two digits,
                    // with no separator between bytes: the bytes 0x05 and 0x0C give "0512".
                    for (int j = 0; j < vciRxDataLen.getData(); j++) {
                        // %d on the byte masked with 0xFF prints its unsigned value, so 0xC8
                        // gives 200.
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucRxDataBuff[j] & 0xFF);
                    }
                }
                listData.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }
        }
        //后续的诊断服务订制
        DiagExitSession();
        // The exit reply is not checked, so the rows already read are returned even if the exit
        // request fails.
        return listData;
    }


    /**
     * Splits the signal table with ListUtils.fixedGrouping using size and treats each element of
     * the result as a list of signals. For every group it builds a map from nLid to signal, in
     * group order, plus the matching id list, and appends both to signalMapTemp and didsTemp, so
     * page n later reads element n - 1. The return value is the total signal count, not the number
     * of groups.
     */
    @Override
    public int getTotalLabel(int size) {
        List eventsInfoGroups = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), size);
        for (int j = 0; j < eventsInfoGroups.size(); j++) {
            Map<Integer, CDiagMntSignal> tempSignalMap = new LinkedHashMap<>();
            List<Integer> tempDidsList = new ArrayList<>();
            List<CDiagMntSignal> tempCanSigList = (List<CDiagMntSignal>) eventsInfoGroups.get(j);
            for (int k = 0; k < tempCanSigList.size(); k++) {
                // If two signals in a group share an nLid, the map keeps a single entry at the
                // first one's position, holding the later signal.
                tempSignalMap.put((tempCanSigList.get(k)).nLid, tempCanSigList.get(k));
            }
            // The id list is read back from the map's keys, so it has the map's order and no
            // repeated ids.
            for (Map.Entry<Integer, CDiagMntSignal> s : tempSignalMap.entrySet()) {
                tempDidsList.add(s.getKey());
            }
            // Appended, not reset: calling this method again adds a second set of groups after the
            // first.
            signalMapTemp.add(tempSignalMap);
            didsTemp.add(tempDidsList);
        }
        return m_RxMntSigList.length;
    }

    /**
     * Copies one page built by getTotalLabel into the inherited signalMap and dids. i counts from
     * 1, so it must lie between 1 and the number of groups built, or the get call throws
     * IndexOutOfBoundsException.
     */
    public void InitDids(int i, int page) {
        signalMap = signalMapTemp.get(i - 1);
        dids = didsTemp.get(i - 1);
    }

    /**
     * Switches to page num and returns that page's signal names in map order, each paired with the
     * placeholder "--". Signals that share a name collapse into one key, so the size logged below
     * can be smaller than the page's signal count.
     */
    @Override
    public Map<String, String> initBatchTitleAndValue(int num, int start) {
        InitDids(num, start);
        Map<String, String> currentTitleAndList = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> s : signalMap.entrySet()) {
            currentTitleAndList.put(s.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", currentTitleAndList.size() + "");
        return currentTitleAndList;
    }

    //读取DTC
    @Override
    public List<CDtc> ReadDtc() {
        // Failure never yields null or an empty list here. Every early exit returns a one-row list
        // whose name and description carry the error text in place of a fault.
        List<CDtc> listDtc = new ArrayList<>();
        // Both arrays hold 255 entries. DiagReadDTC caps the count at their lengths, and the count
        // byte in the reply cannot exceed 255 anyway.
        int nDtcData[] = new int[255];
        byte ucStatus[] = new byte[255];
        boolean bFind;
        int j = 0;
        int nTempData = 0;
        if (m_bInitSuccess == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        //诊断订制
        bService = DiagTesterPresent();
        // Each setup failure, including a rejected key, produces the same error row; only a failed
        // DiagReadDTC further down uses a different description.
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        //请求密钥
        bService = DiagRequestSeed((byte) 0x09, ucSeedArr);
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        //转换密钥
        if (bSA) {
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            //发送密钥
            bService = DiagSendKey((byte) 0x0a, ucKeyArr);
            if (bService == false) {
                CDtc cDtc = new CDtc();
                cDtc.sDtcName = "读取错误";
                cDtc.sDtcDes = "ECU未初始化";
                listDtc.add(cDtc);
                return listDtc;
            }
        }
        bService = DiagStartSession((byte) 0x81);
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "ECU未初始化";
            listDtc.add(cDtc);
            return listDtc;
        }
        // After this call vciRxDataLen holds the number of fault entries, not a byte count.
        bService = DiagReadDTC(nDtcData, ucStatus, vciRxDataLen);
        if (bService == false) {
            CDtc cDtc = new CDtc();
            cDtc.sDtcName = "读取错误";
            cDtc.sDtcDes = "读取DTC服务错误";
            listDtc.add(cDtc);
            return listDtc;
        }
        // Zero entries gives an empty list, which still goes through DiagExitSession below.
        for (int i = 0; i < vciRxDataLen.getData(); i++) {
            CDtc cDtc = new CDtc();
            bFind = false;
            // Linear search over all 120 table entries, reusing j from the outer declaration.
            // Every code in the table is distinct, so the first match is the only one.
            for (j = 0; j < nDtcListSize; j++) {
                if (nDtcData[i] == m_TotalDtcList[j].nDtc) {
                    nTempData = j;
                    bFind = true;
                    break;
                }
            }
            if (true == bFind) {
                cDtc.sDtcName = m_TotalDtcList[nTempData].sDtcName;
                // The table's own sDtcDes is not used; the description is always P followed by
                // four hex digits of the code. Code 0x20C becomes "P020C" and takes its name from
                // table index 28.
                cDtc.sDtcDes = String.format("P%04X", nDtcData[i]);
                cDtc.sAdviceDes = m_TotalDtcList[nTempData].sAdviceDes;
            } else {
                // Codes missing from the table still get a row: a fixed "unknown fault" name, the
                // formatted code and "--" as advice.
                cDtc.sDtcName = "未知故障";
                cDtc.sDtcDes = String.format("P%04X", nDtcData[i]);
                cDtc.sAdviceDes = "--";
            }
            // Only the high nibble of the status byte is checked. Values 0x80 to 0x8F mark the
            // fault as current; anything else, such as 0xA0 or 0x00, marks it as historic.
            if (0x80 == (ucStatus[i] & 0xF0)) {
                cDtc.sDtcName = cDtc.sDtcName + "(当前故障)";
            } else {
                cDtc.sDtcName = cDtc.sDtcName + "(历史故障)";
            }
            listDtc.add(cDtc);
        }
        DiagExitSession();
        return listDtc;
    }


    /**
     * Returns one name per signal in array order. This matches the order and count of ReadData's
     * rows once ReadData gets past its setup, because that loop adds exactly one row per signal.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> Title_List = new ArrayList<>();
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            Title_List.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return Title_List;
    }

    /**
     * Returns the live array itself, so changes made to its signal objects are seen by ReadData
     * and ReadDataTitle.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and the current table stays. A new array takes effect for
     * ReadData, ReadDataTitle and the next getTotalLabel, while pages already built still hold the
     * old signal objects.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }


    //读取数据流
    @Override
    public List<Ckv> ReadData() {
        // Returns an empty list, never null, when the unit is not initialized or a setup step
        // fails. After setup it returns exactly one row per signal, with "--" for any signal that
        // could not be read.
        int nDataID = 0x0;
        int nMask = 0;
        int j;
        int nTempStart = 0, nTempEnd = 0, nTempOffset = 0;
        List<Ckv> listData = new ArrayList<>();
        if (m_bInitSuccess == false) {
            return listData;
        }
        // The count is refreshed from the array because setM_RxMntSigList can install an array of
        // another length. ReadDataTitle reads the array length directly.
        nMntSigListSize = m_RxMntSigList.length;
        //诊断订制
        bService = DiagTesterPresent();
        // Setup mirrors ReadEcuId, but here every failure returns the still-empty list instead of
        // null.
        if (bService == false) {
            return listData;
        }
        //请求密钥
        bService = DiagRequestSeed((byte) 0x09, ucSeedArr);
        if (bService == false) {
            return listData;
        }
        //转换密钥
        if (bSA) {
            DiagSeedToKey(ucSeedArr, ucKeyArr);
            //发送密钥
            bService = DiagSendKey((byte) 0x0a, ucKeyArr);
            if (bService == false) {
                return listData;
            }
        }
        bService = DiagStartSession((byte) 0x81);
        if (bService == false) {
            return listData;
        }
        //此处是数据发送
        for (int i = 0; i < nMntSigListSize; i++) {
            // Each signal is requested separately with the low byte of its nLid; a failure on one
            // signal is recorded and the loop moves on to the next.
            bService = DiagReadEcuData(m_RxMntSigList[i].nLid, ucRxDataBuff, vciRxDataLen);
            // A reply whose payload is shorter than what bytesNeeded() reports for the signal is
            // shown as "--" instead of being decoded.
            if (bService == false || vciRxDataLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                listData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                nTempStart = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                nTempEnd = m_RxMntSigList[i].SubSigList[0].nBitLength;
                // Split the bit position into a byte offset and a bit shift, and round the bit
                // shift plus the length up to whole bytes. With nBitOffset 12 and nBitLength 10
                // this reads bytes 1 and 2 and shifts right by 4.
                nTempOffset = nTempStart / 8;
                nTempEnd = (nTempStart % 8 + nTempEnd + 7) / 8;
                nTempStart = nTempStart % 8;
                // Type 16 selects little-endian assembly; every other type is big-endian. The
                // bytes 0x12 0x34 give 0x1234 (4660) big-endian and 0x3412 (13364) little-endian.
                // Type 16 has no branch in the formatting chain below, so its value is shown by
                // the linear-scaling default.
                if (16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // 小端字节序
                    for (nTempEnd += nTempOffset, nDataID = 0, j = nTempOffset; j < nTempEnd; j++) {
                        // The loop's first clause has already turned nTempEnd from a byte count
                        // into an exclusive end index by adding nTempOffset. Here the first byte
                        // gets the lowest weight.
                        nDataID = nDataID + ((ucRxDataBuff[j] & 0xff) << ((j - nTempOffset) * 8));
                    }
                } else {
                    // 大端字节序
                    for (nTempEnd += nTempOffset, nDataID = 0, j = nTempOffset; j < nTempEnd; j++) {
                        // The first byte gets the highest weight: for a 2-byte field at offset 0,
                        // j = 0 is shifted by 8 and j = 1 by 0.
                        nDataID = nDataID + ((ucRxDataBuff[j] & 0xff) << ((nTempEnd - j - 1) * 8));
                    }
                }
                // Builds a mask of nBitLength ones starting at bit nTempStart. With start 4 and
                // length 10 it is 0x3FF0, and after the shift only those 10 bits remain. A length
                // of 32 adds 1 << 31, which makes the mask -1, all 32 bits.
                nMask = 0;
                for (j = nTempStart; j < (nTempStart + m_RxMntSigList[i].SubSigList[0].nBitLength); j++) {
                    nMask += (1 << j);
                }
                nDataID = (nDataID & nMask) >> nTempStart;
                // Type 4 looks the raw value up in enumValue and falls back to decimal: for signal
                // 0, raw 0x08 finds an entry, while raw 0x03 finds none and shows "3".
                if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(nDataID);
                    if (null == m_RxMntSigList[i].SubSigList[0].sContent) {
                        m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nDataID);
                    }
                } else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Types 5, 11 and 12 print fixed-width uppercase hex of 8, 2 and 4 digits; %X
                    // prints an int's two's-complement bits, so a negative value still shows as
                    // eight digits.
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%08X", nDataID);
                } else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", nDataID);
                } else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%04X", nDataID);
                } else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 7 reads the low byte as signed before scaling: raw 0xFF becomes -1, so
                    // factor 1 and offset 0 show "-1.00".
                    byte fVal = (byte) (nDataID & 0xff);
                    double nVal = fVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nVal);
                } else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 8 reads the low 16 bits as signed: raw 0xFFFE becomes -2 and, with
                    // factor 1 and offset 0, shows "-2.00".
                    short fVal = (short) (nDataID & 0xffff);
                    double nVal = fVal * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nVal);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 10 prints the extracted value in decimal with no factor or offset
                    // applied.
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", nDataID);
                } else {
                    // Every other type, including 0, which most of the table uses, scales the
                    // value as extracted. For signal 3, raw 0x1234 gives 4660 × 0.01 − 1.25 =
                    // 45.35, shown with two decimals.
                    double nVal = nDataID * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", nVal);
                }
                // The row takes name and unit only from SubSigList[0]; the sequence reads and
                // shows no other sub-signals.
                listData.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }
        //后续的诊断服务订制
        DiagExitSession();
        // DiagExitSession's result is not checked above, so a failed exit does not change the rows
        // returned.
        return listData;
    }

    /**
     * Runs the same setup chain as the reads and returns false at the first step that fails. True
     * means the clear request got a positive reply, whatever DiagExitSession returns afterwards.
     */
    @Override
    public boolean ClearDtc() {

        if (!m_bInitSuccess)
        {
            return false;
        }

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
            // Sub-function 0x0A here is the same value as the 0x0a used by the read sequences;
            // only the letter case differs.
            bService = DiagSendKey((byte)0x0A, ucKeyArr);
            if (!bService) {
                return  false;
            }
        }
        bService = DiagStartSession((byte)0x81);
        if (!bService) {
            return false;
        }

        // The clear runs inside the session opened just above; when it fails, the method returns
        // without sending the exit request.
        bService = DiagClearDTC();
        if (!bService) {
            return false;
        }

        DiagExitSession();

        return true;
    }

    /**
     * Acts only if InitServcie has created diagService at least once. It then drops the Bluetooth
     * link through the global VciComServiceObj.gVciComSer, without the CloseCANBus and
     * StopKwpService calls ExitService makes and without clearing m_bInitSuccess.
     */
    @Override
    public void Exit() {
        if (diagService == null) {
            return ;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }


    /**
     * Sends the two-byte request 0x1A plus the identifier byte. On a positive reply it copies
     * everything after the first two reply bytes into data and stores that count in dataLen. It
     * returns false on a send or receive error, on a length out of range, or on any reply other
     * than positive or the 0x78 wait case.
     */
    private boolean DiagReadECUID(int id, byte[] data, VciInterger dataLen) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        // Only the identifier's low byte is sent, so an id above 0xFF goes out as its low byte
        // alone.
        ucTxData[0] = 0x1A;
        ucTxData[1] = (byte)(id&0xFF);
        nTxDataLen = 2;

        nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, (byte) nTxDataLen);

        if (nResult == 0)
        {
            // No retry limit: each 0x7F reply with 0x78 in byte 2 costs a 50 ms sleep plus another
            // receive wait of TIME_OUT. The loop ends only on another kind of reply or a receive
            // error.
            while (true) {

                nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, vciRxResLen, TIME_OUT);
                if (nResult != 0) {
                    Log.v("DiagReadECUID", "GetCanDiagData Error.");
                    return  false;
                }

                // 0x1A + 0x40 is 0x5A, below 0x80, so comparing the signed reply byte without
                // masking still matches.
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    // The first two reply bytes are skipped: a reply length of 10 yields 8 payload
                    // bytes.
                    int len = vciRxResLen.getData()-2;
                    // Rejects replies shorter than 2 bytes and payloads that would overrun either
                    // buffer, before anything is copied or dataLen is changed.
                    if (len < 0 || len > ucRxData.length - 2 || len > data.length) {
                        Log.v("DiagReadECUID", "Invalid response length.");
                        return  false;
                    }
                    // dataLen is set first and then used as the copy length, so the caller's count
                    // always equals the bytes copied.
                    dataLen.setData(len);
                    System.arraycopy(ucRxData, 2, data, 0, dataLen.getData());
                    return true;
                }
                else if ((0x7F == ucRxData[0]) &&
                        (0x78 == ucRxData[2]))
                {
                    // Only byte 2 is tested for the wait code; byte 1 of a 0x7F reply is not
                    // compared with the request byte.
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

    /**
     * Same exchange as DiagReadECUID, with request byte 0x21 and the signal's nLid; a positive
     * reply starts with 0x61, and payload copying follows the same length rules.
     */
    private boolean DiagReadEcuData(int id, byte[] data, VciInterger dataLen) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        // The request carries only the service byte and one identifier byte; nLid values above
        // 0xFF lose their upper bits.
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

                // As in DiagReadECUID, a reply length of exactly 2 gives an empty payload and
                // dataLen 0, which counts as success here.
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

    /**
     * Sends the four-byte request 0x18 0x00 0xFF 0x00. The reply has a count byte at index 1,
     * followed by three bytes per fault: code high byte, code low byte, status.
     */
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

                // 0x18 + 0x40 is 0x58, below 0x80, so the unmasked comparison works for this
                // request byte.
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    // The count is limited by what the received length can hold, at three bytes
                    // per entry after the two header bytes, and then by both output arrays. A
                    // reply length of 11 with count byte 5 gives (11 − 2) / 3 = 3 entries, and any
                    // length under 5 gives 0.
                    int count = ucRxData[1] & 0xFF;
                    // Capping the length at ucRxData.length keeps the entry loop inside the
                    // buffer: 260 bytes allow at most (260 − 2) / 3 = 86 entries.
                    int rxLen = Math.min(vciRxResLen.getData(), ucRxData.length);
                    int maxCount = Math.max(0, (rxLen - 2) / 3);
                    count = Math.min(count, maxCount);
                    count = Math.min(count, dtcCode.length);
                    count = Math.min(count, dtcStatus.length);
                    dtcCount.setData(count);
                    for (int i=0; i<dtcCount.getData(); i++) {
                        // The code bytes 0x03 and 0x0A give 0x030A (778), which ReadDtc shows as
                        // "P030A"; the status byte is stored as it was received.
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

    /**
     * Sends 0x60 0xFF 0x00 and succeeds on the first positive reply; no payload is read from it.
     */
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

                // Both sides are masked because 0x60 + 0x40 is 0xA0: the raw byte would read as
                // -96 and never equal 160.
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

    /**
     * One-byte request 0x3E with no sub-function. Success needs reply byte 0x7E, and nothing from
     * the reply is kept.
     */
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

    /**
     * Sends 0x27 with the given sub-function. A positive reply, starting with 0x67, supplies four
     * seed bytes from index 2, after reply byte 1.
     */
    private boolean DiagRequestSeed(byte subFunction, byte seedArr[]) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = subFunction;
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
                    // Exactly four bytes are copied without checking vciRxResLen, so seedArr must
                    // hold at least four bytes.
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
                        // Returning true lets the caller go straight to DiagStartSession with
                        // ucSeedArr unchanged. The (byte) cast in the check above is needed
                        // because reply bytes are signed and 0x80 reads as -128.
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
        // Each byte is masked and widened to long before weighting, so the seed is read as an
        // unsigned big-endian value: the bytes 0x80 0x00 0x00 0x01 give 2147483649 rather than a
        // negative number.
        seed = ((long)(seedArr[0] &0xFF))*256*256*256 + ((long)(seedArr[1]&0xFF))*256*256 + ((long)(seedArr[2]&0xFF))*256 + ((long)(seedArr[3]&0xFF));

        // Seed 0x00000001 shifts to 0x8, and OR with 0x3D gives 0x3D, so the key bytes are 00 00
        // 00 3D. Seed 0xFFFFFFFF shifts to 0x7FFFFFFF8; the mask drops the top bits, giving
        // 0xFFFFFFF8 | 0x3D = 0xFFFFFFFD.
        key =  (seed<<3&0xFFFFFFFFL)|(0x0000003DL);
        key = key&0xFFFFFFFFL;

        // Key bytes are written most significant first, the same order the seed was read in.
        keyArr[0] = (byte)((key&0xFF000000L) >> 24);
        keyArr[1] = (byte)((key&0x00FF0000L) >> 16);
        keyArr[2] = (byte)((key&0x0000FF00L) >> 8);
        keyArr[3] = (byte)((key&0x000000FFL));

    }

    /**
     * Sends a six-byte request: 0x27, the sub-function and the four key bytes. Success is a reply
     * starting with 0x67; any other reply except the 0x78 wait gives false, and the caller then
     * stops before opening a session.
     */
    private boolean DiagSendKey(byte subFunction, byte keyArr[]) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x27;
        ucTxData[1] = subFunction;
        // The key goes into indices 2 to 5, after the two header bytes, which is why nTxDataLen is
        // 6.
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

    /**
     * Sends the two-byte request 0x10 plus sub-function. Every caller passes 0x81 and succeeds on
     * reply byte 0x50.
     */
    private boolean DiagStartSession(byte subFunction) {
        if (!m_bInitSuccess)
        {
            return false;
        }
        ucTxData[0] = 0x10;
        ucTxData[1] = subFunction;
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

    /**
     * Sends the one-byte request 0x82. The positive reply byte is 0xC2, above 0x7F, so the masking
     * in the comparison is required here, as in DiagClearDTC. No caller checks its result.
     */
    private boolean DiagExitSession() {
        if (!m_bInitSuccess)
        {
            return false;
        }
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

    /**
     * Fills the three tables in place, creating a new object for every slot before setting its
     * fields, so the arrays must already exist with at least 2, 50 and 120 slots. The constructor
     * calls it before any read.
     */
    void  InitSetDiagData()
    {
                        
        for(int i=0;i<nEcuIdListSize;i++)
        {
            m_RxEcuIdList[i]= new CDiagEcuIdSignal();
        }
		
        // Both identity entries use type 1, so ReadEcuId shows their payload as characters;
        // identifiers 0x94 and 0x95 go out as the second request byte.
        m_RxEcuIdList[0].sName        = "系统供应商ECU软件号";
        m_RxEcuIdList[0].nLID       =  0x94;
        m_RxEcuIdList[0].sContent     = "";
        m_RxEcuIdList[0].sUnit        = "";
        m_RxEcuIdList[0].nDataType    = 1;
        m_RxEcuIdList[0].nBitOffset   = 0;
        m_RxEcuIdList[0].nBitLen      = 0;
                 
		m_RxEcuIdList[1].sName        = "系统供应商ECU软件版本号";
        m_RxEcuIdList[1].nLID       = 0x95;
        m_RxEcuIdList[1].sContent     = "";
        m_RxEcuIdList[1].sUnit        = "";
        m_RxEcuIdList[1].nDataType    = 1;
        m_RxEcuIdList[1].nBitOffset   = 0;
        m_RxEcuIdList[1].nBitLen      = 0;
		
        // Signal slots are created up to nMntSigListSize, which is still 50 at construction, and
        // entries 0 to 49 are then filled. Each nLid equals its index, 0x00 to 0x31.
        for(int i=0;i<nMntSigListSize;i++)
        {
            m_RxMntSigList[i]= new CDiagMntSignal();
        }

        m_RxMntSigList[0].nLid    = 0x00;
        m_RxMntSigList[0].nSubSigCnt   = 1;
		m_RxMntSigList[0].SubSigList[0].sName        = "SCR主工作状态";
        m_RxMntSigList[0].SubSigList[0].sUnit        = "";
        m_RxMntSigList[0].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength   = 8;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
        // Type 4 with an 8-bit field: ReadData shows enumValue text for raw 0x01, 0x02, 0x04,
        // 0x08, 0x10 and 0x20, and a plain decimal number for any other value, including
        // combinations such as 0x03.
        m_RxMntSigList[0].SubSigList[0].nDataType =  4;
        m_RxMntSigList[0].SubSigList[0].enumValue = new HashMap<Integer, String>();
		   m_RxMntSigList[0].SubSigList[0].enumValue.put(0x01,"待机");
		   m_RxMntSigList[0].SubSigList[0].enumValue.put(0x02,"气路检查");
		   m_RxMntSigList[0].SubSigList[0].enumValue.put(0x04,"液路检查");
		   m_RxMntSigList[0].SubSigList[0].enumValue.put(0x08,"喷射");
		   m_RxMntSigList[0].SubSigList[0].enumValue.put(0x10,"空气控制");
		   m_RxMntSigList[0].SubSigList[0].enumValue.put(0x20,"吹扫");

        // Signal 1 uses the same type 4 scheme with the same six single-bit keys, each mapped to
        // its own text.
        m_RxMntSigList[1].nLid    = 0x01;
        m_RxMntSigList[1].nSubSigCnt   = 1;
        m_RxMntSigList[1].SubSigList[0].sName        = "SCR子工作状态";
        m_RxMntSigList[1].SubSigList[0].sUnit        = "";
        m_RxMntSigList[1].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength   = 8;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nDataType =  4;
        m_RxMntSigList[1].SubSigList[0].enumValue = new HashMap<Integer, String>();
		   m_RxMntSigList[1].SubSigList[0].enumValue.put(0x01,"运行");
		   m_RxMntSigList[1].SubSigList[0].enumValue.put(0x02,"正常结束");
		   m_RxMntSigList[1].SubSigList[0].enumValue.put(0x04,"关机退出");
		   m_RxMntSigList[1].SubSigList[0].enumValue.put(0x08,"故障退出");
		   m_RxMntSigList[1].SubSigList[0].enumValue.put(0x10,"特定状态");
		   m_RxMntSigList[1].SubSigList[0].enumValue.put(0x20,"开关控制");

        m_RxMntSigList[2].nLid    = 0x02;
        m_RxMntSigList[2].nSubSigCnt   = 1;
        m_RxMntSigList[2].SubSigList[0].sName        = "钥匙开关状态";
        m_RxMntSigList[2].SubSigList[0].sUnit        = "";
        m_RxMntSigList[2].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength   = 8;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
        // Type 0 with factor 1 and offset 0 shows the raw byte with two decimals: raw 1 gives
        // "1.00".
        m_RxMntSigList[2].SubSigList[0].nDataType =  0;

        m_RxMntSigList[3].nLid    = 0x03;
        m_RxMntSigList[3].nSubSigCnt   = 1;
        m_RxMntSigList[3].SubSigList[0].sName        = "SCR系统压力";
        m_RxMntSigList[3].SubSigList[0].sUnit        = "bar";
        m_RxMntSigList[3].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength   = 16;
        // With factor 0.01 and offset −1.25, raw 0 shows "-1.25" and raw 125 shows "0.00".
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = -1.25;
        m_RxMntSigList[3].SubSigList[0].nDataType =  0;

        m_RxMntSigList[4].nLid    = 0x04;
        m_RxMntSigList[4].nSubSigCnt   = 1;
        m_RxMntSigList[4].SubSigList[0].sName        = "计量泵频率";
        m_RxMntSigList[4].SubSigList[0].sUnit        = "Hz";
        m_RxMntSigList[4].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength   = 16;
        // Raw 5000 × 0.01 gives "50.00".
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nDataType =  0;

        m_RxMntSigList[5].nLid    = 0x05;
        m_RxMntSigList[5].nSubSigCnt   = 1;
        m_RxMntSigList[5].SubSigList[0].sName        = "空气阀状态";
        m_RxMntSigList[5].SubSigList[0].sUnit        = "";
        m_RxMntSigList[5].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength   = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nDataType =  0;

        m_RxMntSigList[6].nLid    = 0x06;
        m_RxMntSigList[6].nSubSigCnt   = 1;
        m_RxMntSigList[6].SubSigList[0].sName        = "发动机转速";
        m_RxMntSigList[6].SubSigList[0].sUnit        = "rpm";
        m_RxMntSigList[6].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength   = 16;
        // Scaled at 0.125 per count: raw 0x1F40 (8000) gives "1000.00", and the 16-bit maximum
        // 65535 gives 8191.875, printed as "8191.88".
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.125;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nDataType =  0;

        m_RxMntSigList[7].nLid    = 0x07;
        m_RxMntSigList[7].nSubSigCnt   = 1;
        m_RxMntSigList[7].SubSigList[0].sName        = "发动机内部扭矩";
        m_RxMntSigList[7].SubSigList[0].sUnit        = "Nm";
        m_RxMntSigList[7].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nDataType =  0;

        m_RxMntSigList[8].nLid    = 0x08;
        m_RxMntSigList[8].nSubSigCnt   = 1;
        m_RxMntSigList[8].SubSigList[0].sName        = "发动机废气量";
        m_RxMntSigList[8].SubSigList[0].sUnit        = "kg/h";
        m_RxMntSigList[8].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nDataType =  0;

        m_RxMntSigList[9].nLid    = 0x09;
        m_RxMntSigList[9].nSubSigCnt   = 1;
        m_RxMntSigList[9].SubSigList[0].sName        = "发动机NOx原排ppm值";
        m_RxMntSigList[9].SubSigList[0].sUnit        = "ppm";
        m_RxMntSigList[9].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.05;
        // Signals 9 and 10 share factor 0.05 and offset −200: raw 4000 gives "0.00", and raw 0
        // gives "-200.00".
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = -200;
        m_RxMntSigList[9].SubSigList[0].nDataType =  0;

        m_RxMntSigList[10].nLid    = 0x0A;
        m_RxMntSigList[10].nSubSigCnt   = 1;
        m_RxMntSigList[10].SubSigList[0].sName        = "SCR催化器下游Nox值";
        m_RxMntSigList[10].SubSigList[0].sUnit        = "ppm";
        m_RxMntSigList[10].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 0.05;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = -200;
        m_RxMntSigList[10].SubSigList[0].nDataType =  0;

        m_RxMntSigList[11].nLid    = 0x0B;
        m_RxMntSigList[11].nSubSigCnt   = 1;
        m_RxMntSigList[11].SubSigList[0].sName        = "尿素浓度";
        m_RxMntSigList[11].SubSigList[0].sUnit        = "";
        m_RxMntSigList[11].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength   = 8;
        // An 8-bit field, so ReadData assembles a single byte: raw 130 × 0.25 gives "32.50".
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nDataType =  0;

        m_RxMntSigList[12].nLid    = 0x0C;
        m_RxMntSigList[12].nSubSigCnt   = 1;
        m_RxMntSigList[12].SubSigList[0].sName        = "尿素箱浓度传感器温度";
        m_RxMntSigList[12].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[12].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength   = 16;
        // Factor 0.01 with offset −40: raw 6500 gives "25.00". Signals 19, 25 and 34 use the same
        // scaling.
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[12].SubSigList[0].nDataType =  0;

        m_RxMntSigList[13].nLid    = 0x0D;
        m_RxMntSigList[13].nSubSigCnt   = 1;
        m_RxMntSigList[13].SubSigList[0].sName        = "尿素水溶液实际流量";
        m_RxMntSigList[13].SubSigList[0].sUnit        = "mg/s";
        m_RxMntSigList[13].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nDataType =  0;

        m_RxMntSigList[14].nLid    = 0x0E;
        m_RxMntSigList[14].nSubSigCnt   = 1;
        m_RxMntSigList[14].SubSigList[0].sName        = "尿素水溶液的喷射累积量";
        m_RxMntSigList[14].SubSigList[0].sUnit        = "";
        m_RxMntSigList[14].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nDataType =  0;

        m_RxMntSigList[15].nLid    = 0x0F;
        m_RxMntSigList[15].nSubSigCnt   = 1;
        m_RxMntSigList[15].SubSigList[0].sName        = "尿素箱累计添加尿素质量";
        m_RxMntSigList[15].SubSigList[0].sUnit        = "";
        m_RxMntSigList[15].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nDataType =  0;

        m_RxMntSigList[16].nLid    = 0x10;
        m_RxMntSigList[16].nSubSigCnt   = 1;
        m_RxMntSigList[16].SubSigList[0].sName        = "尿素箱液位";
        m_RxMntSigList[16].SubSigList[0].sUnit        = "%";
        m_RxMntSigList[16].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nDataType =  0;

        m_RxMntSigList[17].nLid    = 0x11;
        m_RxMntSigList[17].nSubSigCnt   = 1;
        m_RxMntSigList[17].SubSigList[0].sName        = "尿素箱液位高度";
        m_RxMntSigList[17].SubSigList[0].sUnit        = "mm";
        m_RxMntSigList[17].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength   = 16;
        // Raw 1234 × 0.1 gives "123.40".
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nDataType =  0;

        m_RxMntSigList[18].nLid    = 0x12;
        m_RxMntSigList[18].nSubSigCnt   = 1;
        m_RxMntSigList[18].SubSigList[0].sName        = "尿素箱液位传感器电压";
        m_RxMntSigList[18].SubSigList[0].sUnit        = "mV";
        m_RxMntSigList[18].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[18].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nDataType =  0;

        m_RxMntSigList[19].nLid    = 0x13;
        m_RxMntSigList[19].nSubSigCnt   = 1;
        m_RxMntSigList[19].SubSigList[0].sName        = "尿素箱温度";
        m_RxMntSigList[19].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[19].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[19].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[19].SubSigList[0].nDataType =  0;

        m_RxMntSigList[20].nLid    = 0x14;
        m_RxMntSigList[20].nSubSigCnt   = 1;
        m_RxMntSigList[20].SubSigList[0].sName        = "尿素箱温度传感器电压";
        m_RxMntSigList[20].SubSigList[0].sUnit        = "mV";
        m_RxMntSigList[20].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[20].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nDataType =  0;

        m_RxMntSigList[21].nLid    = 0x15;
        m_RxMntSigList[21].nSubSigCnt   = 1;
        m_RxMntSigList[21].SubSigList[0].sName        = "尿素箱加热水阀状态";
        m_RxMntSigList[21].SubSigList[0].sUnit        = "";
        m_RxMntSigList[21].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[21].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nDataType =  0;

        m_RxMntSigList[22].nLid    = 0x16;
        m_RxMntSigList[22].nSubSigCnt   = 1;
        m_RxMntSigList[22].SubSigList[0].sName        = "尿素吸入管加热器状态";
        m_RxMntSigList[22].SubSigList[0].sUnit        = "";
        m_RxMntSigList[22].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[22].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nDataType =  0;

        m_RxMntSigList[23].nLid    = 0x17;
        m_RxMntSigList[23].nSubSigCnt   = 1;
        m_RxMntSigList[23].SubSigList[0].sName        = "尿素喷射管加热器状态";
        m_RxMntSigList[23].SubSigList[0].sUnit        = "";
        m_RxMntSigList[23].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[23].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nDataType =  0;

        m_RxMntSigList[24].nLid    = 0x18;
        m_RxMntSigList[24].nSubSigCnt   = 1;
        m_RxMntSigList[24].SubSigList[0].sName        = "尿素供给模块加热器状态";
        m_RxMntSigList[24].SubSigList[0].sUnit        = "";
        m_RxMntSigList[24].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[24].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nDataType =  0;

        m_RxMntSigList[25].nLid    = 0x19;
        m_RxMntSigList[25].nSubSigCnt   = 1;
        m_RxMntSigList[25].SubSigList[0].sName        = "环境温度";
        m_RxMntSigList[25].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[25].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[25].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[25].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[25].SubSigList[0].nDataType =  0;

        m_RxMntSigList[26].nLid    = 0x1A;
        m_RxMntSigList[26].nSubSigCnt   = 1;
        m_RxMntSigList[26].SubSigList[0].sName        = "环境温度传感器电压";
        m_RxMntSigList[26].SubSigList[0].sUnit        = "mV";
        m_RxMntSigList[26].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nDataType =  0;

        m_RxMntSigList[27].nLid    = 0x1B;
        m_RxMntSigList[27].nSubSigCnt   = 1;
        m_RxMntSigList[27].SubSigList[0].sName        = "电池电压";
        m_RxMntSigList[27].SubSigList[0].sUnit        = "";
        m_RxMntSigList[27].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[27].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[27].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nDataType =  0;

        m_RxMntSigList[28].nLid    = 0x1C;
        m_RxMntSigList[28].nSubSigCnt   = 1;
        m_RxMntSigList[28].SubSigList[0].sName        = "SCR催化器上游排温";
        m_RxMntSigList[28].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[28].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[28].SubSigList[0].nBitLength   = 16;
        // Factor 0.1 with offset −40, unlike the 0.01 temperature signals: raw 650 gives "25.00".
        // Signals 30 and 32 use the same scaling.
        m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[28].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[28].SubSigList[0].nDataType =  0;

        m_RxMntSigList[29].nLid    = 0x1D;
        m_RxMntSigList[29].nSubSigCnt   = 1;
        m_RxMntSigList[29].SubSigList[0].sName        = "SCR催化器上游排温传感器电压";
        m_RxMntSigList[29].SubSigList[0].sUnit        = "mV";
        m_RxMntSigList[29].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[29].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nDataType =  0;

        m_RxMntSigList[30].nLid    = 0x1E;
        m_RxMntSigList[30].nSubSigCnt   = 1;
        m_RxMntSigList[30].SubSigList[0].sName        = "SCR催化器下游排温";
        m_RxMntSigList[30].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[30].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[30].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[30].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[30].SubSigList[0].nDataType =  0;

        m_RxMntSigList[31].nLid    = 0x1F;
        m_RxMntSigList[31].nSubSigCnt   = 1;
        m_RxMntSigList[31].SubSigList[0].sName        = "SCR催化器下游排温传感器电压";
        m_RxMntSigList[31].SubSigList[0].sUnit        = "mV";
        m_RxMntSigList[31].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[31].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nDataType =  0;

        m_RxMntSigList[32].nLid    = 0x20;
        m_RxMntSigList[32].nSubSigCnt   = 1;
        m_RxMntSigList[32].SubSigList[0].sName        = "SCR催化器实际温度";
        m_RxMntSigList[32].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[32].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[32].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[32].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[32].SubSigList[0].nDataType =  0;

        m_RxMntSigList[33].nLid    = 0x21;
        m_RxMntSigList[33].nSubSigCnt   = 1;
        m_RxMntSigList[33].SubSigList[0].sName        = "SCR系统解冻完成状态";
        m_RxMntSigList[33].SubSigList[0].sUnit        = "";
        m_RxMntSigList[33].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[33].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nDataType =  0;

        m_RxMntSigList[34].nLid    = 0x22;
        m_RxMntSigList[34].nSubSigCnt   = 1;
        m_RxMntSigList[34].SubSigList[0].sName        = "尿素供给单元温度";
        m_RxMntSigList[34].SubSigList[0].sUnit        = "℃";
        m_RxMntSigList[34].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[34].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[34].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[34].SubSigList[0].nDataType =  0;

        m_RxMntSigList[35].nLid    = 0x23;
        m_RxMntSigList[35].nSubSigCnt   = 1;
        m_RxMntSigList[35].SubSigList[0].sName        = "尿素供给单元温度传感器电压";
        m_RxMntSigList[35].SubSigList[0].sUnit        = "mV";
        m_RxMntSigList[35].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[35].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[35].SubSigList[0].nDataType =  0;

        m_RxMntSigList[36].nLid    = 0x24;
        m_RxMntSigList[36].nSubSigCnt   = 1;
        m_RxMntSigList[36].SubSigList[0].sName        = "压力波动度";
        m_RxMntSigList[36].SubSigList[0].sUnit        = "";
        m_RxMntSigList[36].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[36].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[36].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[36].SubSigList[0].nDataType =  0;

        m_RxMntSigList[37].nLid    = 0x25;
        m_RxMntSigList[37].nSubSigCnt   = 1;
        m_RxMntSigList[37].SubSigList[0].sName        = "计量泵实际脉宽";
        m_RxMntSigList[37].SubSigList[0].sUnit        = "ms";
        m_RxMntSigList[37].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[37].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[37].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[37].SubSigList[0].nDataType =  0;

        m_RxMntSigList[38].nLid    = 0x26;
        m_RxMntSigList[38].nSubSigCnt   = 1;
        m_RxMntSigList[38].SubSigList[0].sName        = "SCR系统无故障可运行标志";
        m_RxMntSigList[38].SubSigList[0].sUnit        = "";
        m_RxMntSigList[38].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[38].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[38].SubSigList[0].nDataType =  0;

        m_RxMntSigList[39].nLid    = 0x27;
        m_RxMntSigList[39].nSubSigCnt   = 1;
        m_RxMntSigList[39].SubSigList[0].sName        = "SCR氨需求流量";
        m_RxMntSigList[39].SubSigList[0].sUnit        = "mg/s";
        m_RxMntSigList[39].SubSigList[0].nBitOffset   = 0;
        // Signals 39 to 48 are 32-bit fields, so ReadData assembles four bytes for each; here raw
        // 1000 × 0.1 gives "100.00".
        m_RxMntSigList[39].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nDataType =  0;

        m_RxMntSigList[40].nLid    = 0x28;
        m_RxMntSigList[40].nSubSigCnt   = 1;
        m_RxMntSigList[40].SubSigList[0].sName        = "SCR平均氨存储比例";
        m_RxMntSigList[40].SubSigList[0].sUnit        = "";
        m_RxMntSigList[40].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[40].SubSigList[0].nBitLength   = 32;
        // Factor 0.001 shows thousandths at two decimals: raw 1500 gives "1.50".
        m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nDataType =  0;

        m_RxMntSigList[41].nLid    = 0x29;
        m_RxMntSigList[41].nSubSigCnt   = 1;
        m_RxMntSigList[41].SubSigList[0].sName        = "SCR需求氨存储比例";
        m_RxMntSigList[41].SubSigList[0].sUnit        = "";
        m_RxMntSigList[41].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[41].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[41].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[41].SubSigList[0].nDataType =  0;

        m_RxMntSigList[42].nLid    = 0x2A;
        m_RxMntSigList[42].nSubSigCnt   = 1;
        m_RxMntSigList[42].SubSigList[0].sName        = "SCR自适应控制系数";
        m_RxMntSigList[42].SubSigList[0].sUnit        = "";
        m_RxMntSigList[42].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[42].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[42].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[42].SubSigList[0].nDataType =  0;

        m_RxMntSigList[43].nLid    = 0x2B;
        m_RxMntSigList[43].nSubSigCnt   = 1;
        m_RxMntSigList[43].SubSigList[0].sName        = "SCR开环氨氮比需求";
        m_RxMntSigList[43].SubSigList[0].sUnit        = "";
        m_RxMntSigList[43].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[43].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[43].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[43].SubSigList[0].nDataType =  0;

        m_RxMntSigList[44].nLid    = 0x2C;
        m_RxMntSigList[44].nSubSigCnt   = 1;
        m_RxMntSigList[44].SubSigList[0].sName        = "SCRB闭环氨氮比需求";
        m_RxMntSigList[44].SubSigList[0].sUnit        = "";
        m_RxMntSigList[44].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[44].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nDataType =  0;

        m_RxMntSigList[45].nLid    = 0x2D;
        m_RxMntSigList[45].nSubSigCnt   = 1;
        m_RxMntSigList[45].SubSigList[0].sName        = "SCR模型输出下游NOx";
        m_RxMntSigList[45].SubSigList[0].sUnit        = "";
        m_RxMntSigList[45].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[45].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nDataType =  0;

        m_RxMntSigList[46].nLid    = 0x2E;
        m_RxMntSigList[46].nSubSigCnt   = 1;
        m_RxMntSigList[46].SubSigList[0].sName        = "SCR模型输出下游NO";
        m_RxMntSigList[46].SubSigList[0].sUnit        = "";
        m_RxMntSigList[46].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[46].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[46].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[46].SubSigList[0].nDataType =  0;

        m_RxMntSigList[47].nLid    = 0x2F;
        m_RxMntSigList[47].nSubSigCnt   = 1;
        m_RxMntSigList[47].SubSigList[0].sName        = "SCR模型输出下游NO2";
        m_RxMntSigList[47].SubSigList[0].sUnit        = "";
        m_RxMntSigList[47].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[47].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[47].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[47].SubSigList[0].nDataType =  0;

        m_RxMntSigList[48].nLid    = 0x30;
        m_RxMntSigList[48].nSubSigCnt   = 1;
        m_RxMntSigList[48].SubSigList[0].sName        = "SCR模型输出下游NH3";
        m_RxMntSigList[48].SubSigList[0].sUnit        = "";
        m_RxMntSigList[48].SubSigList[0].nBitOffset   = 0;
        m_RxMntSigList[48].SubSigList[0].nBitLength   = 32;
        m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[48].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[48].SubSigList[0].nDataType =  0;

        m_RxMntSigList[49].nLid    = 0x31;
        m_RxMntSigList[49].nSubSigCnt   = 1;
        m_RxMntSigList[49].SubSigList[0].sName        = "当前实时故障个数";
        m_RxMntSigList[49].SubSigList[0].sUnit        = "";
        m_RxMntSigList[49].SubSigList[0].nBitOffset   = 0;
        // The last signal, index 49, is a 16-bit raw count shown with factor 1, so raw 3 gives
        // "3.00".
        m_RxMntSigList[49].SubSigList[0].nBitLength   = 16;
        m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[49].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[49].SubSigList[0].nDataType =  0;
		
			
		  // Fault entries follow one pattern: index i holds code 0x100 × (i / 16 + 1) + i % 16.
		  // That gives 0x100 to 0x10F, 0x200 to 0x20F and so on, up to 0x800 to 0x807 for indices
		  // 112 to 119, so every code is distinct. Each entry sets the same text for name,
		  // description and advice.
		  for(int i=0;i<nDtcListSize;i++)
            {
                m_TotalDtcList[i]=new CDtc();
            }
			m_TotalDtcList[0].nDtc = 0x100;
            m_TotalDtcList[0].sDtcName  = "系统电压过高";
            m_TotalDtcList[0].sDtcDes   = "系统电压过高";
            m_TotalDtcList[0].sAdviceDes  = "系统电压过高";

m_TotalDtcList[1].nDtc = 0x101;
            m_TotalDtcList[1].sDtcName  = "系统电压过低";
            m_TotalDtcList[1].sDtcDes   = "系统电压过低";
            m_TotalDtcList[1].sAdviceDes  = "系统电压过低";

m_TotalDtcList[2].nDtc = 0x102;
            m_TotalDtcList[2].sDtcName  = "SCR传感器供电电压超上限值";
            m_TotalDtcList[2].sDtcDes   = "SCR传感器供电电压超上限值";
            m_TotalDtcList[2].sAdviceDes  = "SCR传感器供电电压超上限值";

m_TotalDtcList[3].nDtc = 0x103;
            m_TotalDtcList[3].sDtcName  = "SCR传感器供电电压超下限值";
            m_TotalDtcList[3].sDtcDes   = "SCR传感器供电电压超下限值";
            m_TotalDtcList[3].sAdviceDes  = "SCR传感器供电电压超下限值";

m_TotalDtcList[4].nDtc = 0x104;
            m_TotalDtcList[4].sDtcName  = "抽吸尿素故障";
            m_TotalDtcList[4].sDtcDes   = "抽吸尿素故障";
            m_TotalDtcList[4].sAdviceDes  = "抽吸尿素故障";

m_TotalDtcList[5].nDtc = 0x105;
            m_TotalDtcList[5].sDtcName  = "喷嘴堵塞（气压高）";
            m_TotalDtcList[5].sDtcDes   = "喷嘴堵塞（气压高）";
            m_TotalDtcList[5].sAdviceDes  = "喷嘴堵塞（气压高）";

m_TotalDtcList[6].nDtc = 0x106;
            m_TotalDtcList[6].sDtcName  = "进气故障（气压低）";
            m_TotalDtcList[6].sDtcDes   = "进气故障（气压低）";
            m_TotalDtcList[6].sAdviceDes  = "进气故障（气压低）";

m_TotalDtcList[7].nDtc = 0x107;
            m_TotalDtcList[7].sDtcName  = "喷嘴或喷射管脱落（气压低）";
            m_TotalDtcList[7].sDtcDes   = "喷嘴或喷射管脱落（气压低）";
            m_TotalDtcList[7].sAdviceDes  = "喷嘴或喷射管脱落（气压低）";

m_TotalDtcList[8].nDtc = 0x108;
            m_TotalDtcList[8].sDtcName  = "解冻失败";
            m_TotalDtcList[8].sDtcDes   = "解冻失败";
            m_TotalDtcList[8].sAdviceDes  = "解冻失败";

m_TotalDtcList[9].nDtc = 0x109;
            m_TotalDtcList[9].sDtcName  = "CAN busoff";
            m_TotalDtcList[9].sDtcDes   = "CAN busoff";
            m_TotalDtcList[9].sAdviceDes  = "CAN busoff";

m_TotalDtcList[10].nDtc = 0x10A;
            m_TotalDtcList[10].sDtcName  = "接收EEC1报文超时";
            m_TotalDtcList[10].sDtcDes   = "接收EEC1报文超时";
            m_TotalDtcList[10].sAdviceDes  = "接收EEC1报文超时";

m_TotalDtcList[11].nDtc = 0x10B;
            m_TotalDtcList[11].sDtcName  = "接收AMB报文超时";
            m_TotalDtcList[11].sDtcDes   = "接收AMB报文超时";
            m_TotalDtcList[11].sAdviceDes  = "接收AMB报文超时";

m_TotalDtcList[12].nDtc = 0x10C;
            m_TotalDtcList[12].sDtcName  = "接收ET1报文超时";
            m_TotalDtcList[12].sDtcDes   = "接收ET1报文超时";
            m_TotalDtcList[12].sAdviceDes  = "接收ET1报文超时";

m_TotalDtcList[13].nDtc = 0x10D;
            m_TotalDtcList[13].sDtcName  = "接收EEC3报文超时";
            m_TotalDtcList[13].sDtcDes   = "接收EEC3报文超时";
            m_TotalDtcList[13].sAdviceDes  = "接收EEC3报文超时";

m_TotalDtcList[14].nDtc = 0x10E;
            m_TotalDtcList[14].sDtcName  = "接收AT1I1报文超时";
            m_TotalDtcList[14].sDtcDes   = "接收AT1I1报文超时";
            m_TotalDtcList[14].sAdviceDes  = "接收AT1I1报文超时";

m_TotalDtcList[15].nDtc = 0x10F;
            m_TotalDtcList[15].sDtcName  = "接收AT1O1报文超时";
            m_TotalDtcList[15].sDtcDes   = "接收AT1O1报文超时";
            m_TotalDtcList[15].sAdviceDes  = "接收AT1O1报文超时";

// Index 16 starts the 0x2xx block; from here on a code is not simply index plus 0x100, so look
// entries up by code, not by position.
m_TotalDtcList[16].nDtc = 0x200;
            m_TotalDtcList[16].sDtcName  = "TI报文超时";
            m_TotalDtcList[16].sDtcDes   = "TI报文超时";
            m_TotalDtcList[16].sAdviceDes  = "TI报文超时";

m_TotalDtcList[17].nDtc = 0x201;
            m_TotalDtcList[17].sDtcName  = "接收用户自定义报文超时";
            m_TotalDtcList[17].sDtcDes   = "接收用户自定义报文超时";
            m_TotalDtcList[17].sAdviceDes  = "接收用户自定义报文超时";

m_TotalDtcList[18].nDtc = 0x202;
            m_TotalDtcList[18].sDtcName  = "排温报文超时故障";
            m_TotalDtcList[18].sDtcDes   = "排温报文超时故障";
            m_TotalDtcList[18].sAdviceDes  = "排温报文超时故障";

m_TotalDtcList[19].nDtc = 0x203;
            m_TotalDtcList[19].sDtcName  = "尿素质量传感器报文超时（接收Err_A1DEFI报文超时 ）";
            m_TotalDtcList[19].sDtcDes   = "尿素质量传感器报文超时（接收Err_A1DEFI报文超时 ）";
            m_TotalDtcList[19].sAdviceDes  = "尿素质量传感器报文超时（接收Err_A1DEFI报文超时 ）";

m_TotalDtcList[20].nDtc = 0x204;
            m_TotalDtcList[20].sDtcName  = "车速报文超时";
            m_TotalDtcList[20].sDtcDes   = "车速报文超时";
            m_TotalDtcList[20].sAdviceDes  = "车速报文超时";

m_TotalDtcList[21].nDtc = 0x205;
            m_TotalDtcList[21].sDtcName  = "接收AT1IMGTO报文超时 （压差传感器）";
            m_TotalDtcList[21].sDtcDes   = "接收AT1IMGTO报文超时 （压差传感器）";
            m_TotalDtcList[21].sAdviceDes  = "接收AT1IMGTO报文超时 （压差传感器）";

m_TotalDtcList[22].nDtc = 0x206;
            m_TotalDtcList[22].sDtcName  = "接收Err_A1DOC报文超时";
            m_TotalDtcList[22].sDtcDes   = "接收Err_A1DOC报文超时";
            m_TotalDtcList[22].sAdviceDes  = "接收Err_A1DOC报文超时";

m_TotalDtcList[23].nDtc = 0x207;
            m_TotalDtcList[23].sDtcName  = "接收Err_PTC1报文超时 （DPF再生）";
            m_TotalDtcList[23].sDtcDes   = "接收Err_PTC1报文超时 （DPF再生）";
            m_TotalDtcList[23].sAdviceDes  = "接收Err_PTC1报文超时 （DPF再生）";

m_TotalDtcList[24].nDtc = 0x208;
            m_TotalDtcList[24].sDtcName  = "SCR上游温度传感器超上限";
            m_TotalDtcList[24].sDtcDes   = "SCR上游温度传感器超上限";
            m_TotalDtcList[24].sAdviceDes  = "SCR上游温度传感器超上限";

m_TotalDtcList[25].nDtc = 0x209;
            m_TotalDtcList[25].sDtcName  = "SCR上游温度传感器超下限";
            m_TotalDtcList[25].sDtcDes   = "SCR上游温度传感器超下限";
            m_TotalDtcList[25].sAdviceDes  = "SCR上游温度传感器超下限";

m_TotalDtcList[26].nDtc = 0x20A;
            m_TotalDtcList[26].sDtcName  = "SCR下游排温传感器超上限";
            m_TotalDtcList[26].sDtcDes   = "SCR下游排温传感器超上限";
            m_TotalDtcList[26].sAdviceDes  = "SCR下游排温传感器超上限";

m_TotalDtcList[27].nDtc = 0x20B;
            m_TotalDtcList[27].sDtcName  = "SCR下游排温传感器超下限";
            m_TotalDtcList[27].sDtcDes   = "SCR下游排温传感器超下限";
            m_TotalDtcList[27].sAdviceDes  = "SCR下游排温传感器超下限";

m_TotalDtcList[28].nDtc = 0x20C;
            m_TotalDtcList[28].sDtcName  = "尿素箱温度传感器超上限";
            m_TotalDtcList[28].sDtcDes   = "尿素箱温度传感器超上限";
            m_TotalDtcList[28].sAdviceDes  = "尿素箱温度传感器超上限";

m_TotalDtcList[29].nDtc = 0x20D;
            m_TotalDtcList[29].sDtcName  = "尿素箱温度传感器超下限";
            m_TotalDtcList[29].sDtcDes   = "尿素箱温度传感器超下限";
            m_TotalDtcList[29].sAdviceDes  = "尿素箱温度传感器超下限";

m_TotalDtcList[30].nDtc = 0x20E;
            m_TotalDtcList[30].sDtcName  = "尿素箱液位传感器超上限";
            m_TotalDtcList[30].sDtcDes   = "尿素箱液位传感器超上限";
            m_TotalDtcList[30].sAdviceDes  = "尿素箱液位传感器超上限";

m_TotalDtcList[31].nDtc = 0x20F;
            m_TotalDtcList[31].sDtcName  = "尿素箱液位传感器超下限";
            m_TotalDtcList[31].sDtcDes   = "尿素箱液位传感器超下限";
            m_TotalDtcList[31].sAdviceDes  = "尿素箱液位传感器超下限";

m_TotalDtcList[32].nDtc = 0x300;
            m_TotalDtcList[32].sDtcName  = "SCR泵温度传感器超上限";
            m_TotalDtcList[32].sDtcDes   = "SCR泵温度传感器超上限";
            m_TotalDtcList[32].sAdviceDes  = "SCR泵温度传感器超上限";

m_TotalDtcList[33].nDtc = 0x301;
            m_TotalDtcList[33].sDtcName  = "SCR泵温度传感器超下限";
            m_TotalDtcList[33].sDtcDes   = "SCR泵温度传感器超下限";
            m_TotalDtcList[33].sAdviceDes  = "SCR泵温度传感器超下限";

m_TotalDtcList[34].nDtc = 0x302;
            m_TotalDtcList[34].sDtcName  = "SCR泵压力传感器超上限";
            m_TotalDtcList[34].sDtcDes   = "SCR泵压力传感器超上限";
            m_TotalDtcList[34].sAdviceDes  = "SCR泵压力传感器超上限";

m_TotalDtcList[35].nDtc = 0x303;
            m_TotalDtcList[35].sDtcName  = "SCR泵压力传感器超下限";
            m_TotalDtcList[35].sDtcDes   = "SCR泵压力传感器超下限";
            m_TotalDtcList[35].sAdviceDes  = "SCR泵压力传感器超下限";

m_TotalDtcList[36].nDtc = 0x304;
            m_TotalDtcList[36].sDtcName  = "环境温度传感器超上限";
            m_TotalDtcList[36].sDtcDes   = "环境温度传感器超上限";
            m_TotalDtcList[36].sAdviceDes  = "环境温度传感器超上限";

m_TotalDtcList[37].nDtc = 0x305;
            m_TotalDtcList[37].sDtcName  = "环境温度传感器超下限";
            m_TotalDtcList[37].sDtcDes   = "环境温度传感器超下限";
            m_TotalDtcList[37].sAdviceDes  = "环境温度传感器超下限";

m_TotalDtcList[38].nDtc = 0x306;
            m_TotalDtcList[38].sDtcName  = "尿素箱温度过高";
            m_TotalDtcList[38].sDtcDes   = "尿素箱温度过高";
            m_TotalDtcList[38].sAdviceDes  = "尿素箱温度过高";

m_TotalDtcList[39].nDtc = 0x307;
            m_TotalDtcList[39].sDtcName  = "尿素箱温度不可信";
            m_TotalDtcList[39].sDtcDes   = "尿素箱温度不可信";
            m_TotalDtcList[39].sAdviceDes  = "尿素箱温度不可信";

m_TotalDtcList[40].nDtc = 0x308;
            m_TotalDtcList[40].sDtcName  = "尿素箱温度传感器信号合理性故障(检测测量值过高)";
            m_TotalDtcList[40].sDtcDes   = "尿素箱温度传感器信号合理性故障(检测测量值过高)";
            m_TotalDtcList[40].sAdviceDes  = "尿素箱温度传感器信号合理性故障(检测测量值过高)";

m_TotalDtcList[41].nDtc = 0x309;
            m_TotalDtcList[41].sDtcName  = "尿素箱温度传感器信号合理性故障(检测测量值过低)";
            m_TotalDtcList[41].sDtcDes   = "尿素箱温度传感器信号合理性故障(检测测量值过低)";
            m_TotalDtcList[41].sAdviceDes  = "尿素箱温度传感器信号合理性故障(检测测量值过低)";

m_TotalDtcList[42].nDtc = 0x30A;
            m_TotalDtcList[42].sDtcName  = "尿素箱液位传感器故障(测量值偏低)";
            m_TotalDtcList[42].sDtcDes   = "尿素箱液位传感器故障(测量值偏低)";
            m_TotalDtcList[42].sAdviceDes  = "尿素箱液位传感器故障(测量值偏低)";

m_TotalDtcList[43].nDtc = 0x30B;
            m_TotalDtcList[43].sDtcName  = "尿素箱液位传感器故障(测量值偏高)";
            m_TotalDtcList[43].sDtcDes   = "尿素箱液位传感器故障(测量值偏高)";
            m_TotalDtcList[43].sAdviceDes  = "尿素箱液位传感器故障(测量值偏高)";

m_TotalDtcList[44].nDtc = 0x30C;
            m_TotalDtcList[44].sDtcName  = "尿素供给单元的压力传感器合理性故障(测量值过高)";
            m_TotalDtcList[44].sDtcDes   = "尿素供给单元的压力传感器合理性故障(测量值过高)";
            m_TotalDtcList[44].sAdviceDes  = "尿素供给单元的压力传感器合理性故障(测量值过高)";

m_TotalDtcList[45].nDtc = 0x30D;
            m_TotalDtcList[45].sDtcName  = "尿素供给单元的压力传感器合理性故障(测量值过低)";
            m_TotalDtcList[45].sDtcDes   = "尿素供给单元的压力传感器合理性故障(测量值过低)";
            m_TotalDtcList[45].sAdviceDes  = "尿素供给单元的压力传感器合理性故障(测量值过低)";

m_TotalDtcList[46].nDtc = 0x30E;
            m_TotalDtcList[46].sDtcName  = "尿素供给单元温度传感器冷机启动不可信故障";
            m_TotalDtcList[46].sDtcDes   = "尿素供给单元温度传感器冷机启动不可信故障";
            m_TotalDtcList[46].sAdviceDes  = "尿素供给单元温度传感器冷机启动不可信故障";

m_TotalDtcList[47].nDtc = 0x30F;
            m_TotalDtcList[47].sDtcName  = "尿素供给单元温度传感器动态监测不可信故障";
            m_TotalDtcList[47].sDtcDes   = "尿素供给单元温度传感器动态监测不可信故障";
            m_TotalDtcList[47].sAdviceDes  = "尿素供给单元温度传感器动态监测不可信故障";

m_TotalDtcList[48].nDtc = 0x400;
            m_TotalDtcList[48].sDtcName  = "SCR上游温度传感器动态可信性检测温度过高故障";
            m_TotalDtcList[48].sDtcDes   = "SCR上游温度传感器动态可信性检测温度过高故障";
            m_TotalDtcList[48].sAdviceDes  = "SCR上游温度传感器动态可信性检测温度过高故障";

m_TotalDtcList[49].nDtc = 0x401;
            m_TotalDtcList[49].sDtcName  = "SCR上游温度传感器动态可信性检测温度过低故障";
            m_TotalDtcList[49].sDtcDes   = "SCR上游温度传感器动态可信性检测温度过低故障";
            m_TotalDtcList[49].sAdviceDes  = "SCR上游温度传感器动态可信性检测温度过低故障";

m_TotalDtcList[50].nDtc = 0x402;
            m_TotalDtcList[50].sDtcName  = "SCR上游温度传感器静态可信性检测故障";
            m_TotalDtcList[50].sDtcDes   = "SCR上游温度传感器静态可信性检测故障";
            m_TotalDtcList[50].sAdviceDes  = "SCR上游温度传感器静态可信性检测故障";

m_TotalDtcList[51].nDtc = 0x403;
            m_TotalDtcList[51].sDtcName  = "SCR催化器温度过高";
            m_TotalDtcList[51].sDtcDes   = "SCR催化器温度过高";
            m_TotalDtcList[51].sAdviceDes  = "SCR催化器温度过高";

m_TotalDtcList[52].nDtc = 0x404;
            m_TotalDtcList[52].sDtcName  = "计量泵高低端短路";
            m_TotalDtcList[52].sDtcDes   = "计量泵高低端短路";
            m_TotalDtcList[52].sAdviceDes  = "计量泵高低端短路";

m_TotalDtcList[53].nDtc = 0x405;
            m_TotalDtcList[53].sDtcName  = "计量泵高低端开路";
            m_TotalDtcList[53].sDtcDes   = "计量泵高低端开路";
            m_TotalDtcList[53].sAdviceDes  = "计量泵高低端开路";

m_TotalDtcList[54].nDtc = 0x406;
            m_TotalDtcList[54].sDtcName  = "计量泵高端对电源短路";
            m_TotalDtcList[54].sDtcDes   = "计量泵高端对电源短路";
            m_TotalDtcList[54].sAdviceDes  = "计量泵高端对电源短路";

m_TotalDtcList[55].nDtc = 0x407;
            m_TotalDtcList[55].sDtcName  = "计量泵高端对地短路";
            m_TotalDtcList[55].sDtcDes   = "计量泵高端对地短路";
            m_TotalDtcList[55].sAdviceDes  = "计量泵高端对地短路";

m_TotalDtcList[56].nDtc = 0x408;
            m_TotalDtcList[56].sDtcName  = "EEC2报文超时";
            m_TotalDtcList[56].sDtcDes   = "EEC2报文超时";
            m_TotalDtcList[56].sAdviceDes  = "EEC2报文超时";

m_TotalDtcList[57].nDtc = 0x409;
            m_TotalDtcList[57].sDtcName  = "LFE报文超时";
            m_TotalDtcList[57].sDtcDes   = "LFE报文超时";
            m_TotalDtcList[57].sAdviceDes  = "LFE报文超时";

m_TotalDtcList[58].nDtc = 0x40A;
            m_TotalDtcList[58].sDtcName  = "空气执行器短路";
            m_TotalDtcList[58].sDtcDes   = "空气执行器短路";
            m_TotalDtcList[58].sAdviceDes  = "空气执行器短路";

m_TotalDtcList[59].nDtc = 0x40B;
            m_TotalDtcList[59].sDtcName  = "空气执行器开路";
            m_TotalDtcList[59].sDtcDes   = "空气执行器开路";
            m_TotalDtcList[59].sAdviceDes  = "空气执行器开路";

m_TotalDtcList[60].nDtc = 0x40C;
            m_TotalDtcList[60].sDtcName  = "尿素箱加热水阀短路";
            m_TotalDtcList[60].sDtcDes   = "尿素箱加热水阀短路";
            m_TotalDtcList[60].sAdviceDes  = "尿素箱加热水阀短路";

m_TotalDtcList[61].nDtc = 0x40D;
            m_TotalDtcList[61].sDtcName  = "尿素箱加热水阀开路";
            m_TotalDtcList[61].sDtcDes   = "尿素箱加热水阀开路";
            m_TotalDtcList[61].sAdviceDes  = "尿素箱加热水阀开路";

m_TotalDtcList[62].nDtc = 0x40E;
            m_TotalDtcList[62].sDtcName  = "泵加热器短路";
            m_TotalDtcList[62].sDtcDes   = "泵加热器短路";
            m_TotalDtcList[62].sAdviceDes  = "泵加热器短路";

m_TotalDtcList[63].nDtc = 0x40F;
            m_TotalDtcList[63].sDtcName  = "泵加热器开路";
            m_TotalDtcList[63].sDtcDes   = "泵加热器开路";
            m_TotalDtcList[63].sAdviceDes  = "泵加热器开路";

// Index 64 starts the 0x5xx block: 4 × 16 = 64, and 0x100 × 5 = 0x500.
m_TotalDtcList[64].nDtc = 0x500;
            m_TotalDtcList[64].sDtcName  = "吸入管加热器短路";
            m_TotalDtcList[64].sDtcDes   = "吸入管加热器短路";
            m_TotalDtcList[64].sAdviceDes  = "吸入管加热器短路";

m_TotalDtcList[65].nDtc = 0x501;
            m_TotalDtcList[65].sDtcName  = "吸入管加热器开路";
            m_TotalDtcList[65].sDtcDes   = "吸入管加热器开路";
            m_TotalDtcList[65].sAdviceDes  = "吸入管加热器开路";

m_TotalDtcList[66].nDtc = 0x502;
            m_TotalDtcList[66].sDtcName  = "喷射管加热器短路";
            m_TotalDtcList[66].sDtcDes   = "喷射管加热器短路";
            m_TotalDtcList[66].sAdviceDes  = "喷射管加热器短路";

m_TotalDtcList[67].nDtc = 0x503;
            m_TotalDtcList[67].sDtcName  = "喷射管加热器开路";
            m_TotalDtcList[67].sDtcDes   = "喷射管加热器开路";
            m_TotalDtcList[67].sAdviceDes  = "喷射管加热器开路";

m_TotalDtcList[68].nDtc = 0x504;
            m_TotalDtcList[68].sDtcName  = "下游排温不可信故障";
            m_TotalDtcList[68].sDtcDes   = "下游排温不可信故障";
            m_TotalDtcList[68].sAdviceDes  = "下游排温不可信故障";

m_TotalDtcList[69].nDtc = 0x505;
            m_TotalDtcList[69].sDtcName  = "EC1报文超时";
            m_TotalDtcList[69].sDtcDes   = "EC1报文超时";
            m_TotalDtcList[69].sAdviceDes  = "EC1报文超时";

m_TotalDtcList[70].nDtc = 0x506;
            m_TotalDtcList[70].sDtcName  = "预留";
            m_TotalDtcList[70].sDtcDes   = "预留";
            m_TotalDtcList[70].sAdviceDes  = "预留";

m_TotalDtcList[71].nDtc = 0x507;
            m_TotalDtcList[71].sDtcName  = "预留";
            m_TotalDtcList[71].sDtcDes   = "预留";
            m_TotalDtcList[71].sAdviceDes  = "预留";

m_TotalDtcList[72].nDtc = 0x508;
            m_TotalDtcList[72].sDtcName  = "尿素箱液位低于6%";
            m_TotalDtcList[72].sDtcDes   = "尿素箱液位低于6%";
            m_TotalDtcList[72].sAdviceDes  = "尿素箱液位低于6%";

m_TotalDtcList[73].nDtc = 0x509;
            m_TotalDtcList[73].sDtcName  = "预留";
            m_TotalDtcList[73].sDtcDes   = "预留";
            m_TotalDtcList[73].sAdviceDes  = "预留";

m_TotalDtcList[74].nDtc = 0x50A;
            m_TotalDtcList[74].sDtcName  = "上游氮氧传感器信号就绪超时故障";
            m_TotalDtcList[74].sDtcDes   = "上游氮氧传感器信号就绪超时故障";
            m_TotalDtcList[74].sAdviceDes  = "上游氮氧传感器信号就绪超时故障";

m_TotalDtcList[75].nDtc = 0x50B;
            m_TotalDtcList[75].sDtcName  = "上游氮氧传感器加热故障";
            m_TotalDtcList[75].sDtcDes   = "上游氮氧传感器加热故障";
            m_TotalDtcList[75].sAdviceDes  = "上游氮氧传感器加热故障";

m_TotalDtcList[76].nDtc = 0x50C;
            m_TotalDtcList[76].sDtcName  = "上游氮氧传感器加热延迟故障";
            m_TotalDtcList[76].sDtcDes   = "上游氮氧传感器加热延迟故障";
            m_TotalDtcList[76].sAdviceDes  = "上游氮氧传感器加热延迟故障";

m_TotalDtcList[77].nDtc = 0x50D;
            m_TotalDtcList[77].sDtcName  = "上游氮氧传感器合理性检查故障（氮氧值偏大）";
            m_TotalDtcList[77].sDtcDes   = "上游氮氧传感器合理性检查故障（氮氧值偏大）";
            m_TotalDtcList[77].sAdviceDes  = "上游氮氧传感器合理性检查故障（氮氧值偏大）";

m_TotalDtcList[78].nDtc = 0x50E;
            m_TotalDtcList[78].sDtcName  = "上游氮氧传感器合理性检查故障（氮氧值偏小）";
            m_TotalDtcList[78].sDtcDes   = "上游氮氧传感器合理性检查故障（氮氧值偏小）";
            m_TotalDtcList[78].sAdviceDes  = "上游氮氧传感器合理性检查故障（氮氧值偏小）";

m_TotalDtcList[79].nDtc = 0x50F;
            m_TotalDtcList[79].sDtcName  = "上游氮氧传感器测量值过高";
            m_TotalDtcList[79].sDtcDes   = "上游氮氧传感器测量值过高";
            m_TotalDtcList[79].sAdviceDes  = "上游氮氧传感器测量值过高";

m_TotalDtcList[80].nDtc = 0x600;
            m_TotalDtcList[80].sDtcName  = "上游氮氧传感器测量值过低";
            m_TotalDtcList[80].sDtcDes   = "上游氮氧传感器测量值过低";
            m_TotalDtcList[80].sAdviceDes  = "上游氮氧传感器测量值过低";

m_TotalDtcList[81].nDtc = 0x601;
            m_TotalDtcList[81].sDtcName  = "上游氮氧传感器安装故障";
            m_TotalDtcList[81].sDtcDes   = "上游氮氧传感器安装故障";
            m_TotalDtcList[81].sAdviceDes  = "上游氮氧传感器安装故障";

m_TotalDtcList[82].nDtc = 0x602;
            m_TotalDtcList[82].sDtcName  = "上游氮氧传感器信号偏移故障";
            m_TotalDtcList[82].sDtcDes   = "上游氮氧传感器信号偏移故障";
            m_TotalDtcList[82].sAdviceDes  = "上游氮氧传感器信号偏移故障";

m_TotalDtcList[83].nDtc = 0x603;
            m_TotalDtcList[83].sDtcName  = "上游氮氧传感器Heater短路";
            m_TotalDtcList[83].sDtcDes   = "上游氮氧传感器Heater短路";
            m_TotalDtcList[83].sAdviceDes  = "上游氮氧传感器Heater短路";

m_TotalDtcList[84].nDtc = 0x604;
            m_TotalDtcList[84].sDtcName  = "上游氮氧传感器NOx线路短路";
            m_TotalDtcList[84].sDtcDes   = "上游氮氧传感器NOx线路短路";
            m_TotalDtcList[84].sAdviceDes  = "上游氮氧传感器NOx线路短路";

m_TotalDtcList[85].nDtc = 0x605;
            m_TotalDtcList[85].sDtcName  = "上游氮氧传感器O2线路短路";
            m_TotalDtcList[85].sDtcDes   = "上游氮氧传感器O2线路短路";
            m_TotalDtcList[85].sAdviceDes  = "上游氮氧传感器O2线路短路";

m_TotalDtcList[86].nDtc = 0x606;
            m_TotalDtcList[86].sDtcName  = "上游氮氧传感器Heater开路";
            m_TotalDtcList[86].sDtcDes   = "上游氮氧传感器Heater开路";
            m_TotalDtcList[86].sAdviceDes  = "上游氮氧传感器Heater开路";

m_TotalDtcList[87].nDtc = 0x607;
            m_TotalDtcList[87].sDtcName  = "上游氮氧传感器NOx线路开路";
            m_TotalDtcList[87].sDtcDes   = "上游氮氧传感器NOx线路开路";
            m_TotalDtcList[87].sAdviceDes  = "上游氮氧传感器NOx线路开路";

m_TotalDtcList[88].nDtc = 0x608;
            m_TotalDtcList[88].sDtcName  = "上游氮氧传感器O2线路开路";
            m_TotalDtcList[88].sDtcDes   = "上游氮氧传感器O2线路开路";
            m_TotalDtcList[88].sAdviceDes  = "上游氮氧传感器O2线路开路";

m_TotalDtcList[89].nDtc = 0x609;
            m_TotalDtcList[89].sDtcName  = "SCR下游氮氧传感器信号就绪超时故障";
            m_TotalDtcList[89].sDtcDes   = "SCR下游氮氧传感器信号就绪超时故障";
            m_TotalDtcList[89].sAdviceDes  = "SCR下游氮氧传感器信号就绪超时故障";

m_TotalDtcList[90].nDtc = 0x60A;
            m_TotalDtcList[90].sDtcName  = "SCR下游氮氧传感器加热故障";
            m_TotalDtcList[90].sDtcDes   = "SCR下游氮氧传感器加热故障";
            m_TotalDtcList[90].sAdviceDes  = "SCR下游氮氧传感器加热故障";

m_TotalDtcList[91].nDtc = 0x60B;
            m_TotalDtcList[91].sDtcName  = "SCR下游氮氧传感器加热延迟故障";
            m_TotalDtcList[91].sDtcDes   = "SCR下游氮氧传感器加热延迟故障";
            m_TotalDtcList[91].sAdviceDes  = "SCR下游氮氧传感器加热延迟故障";

m_TotalDtcList[92].nDtc = 0x60C;
            m_TotalDtcList[92].sDtcName  = "SCR下游氮氧传感器测量值过高";
            m_TotalDtcList[92].sDtcDes   = "SCR下游氮氧传感器测量值过高";
            m_TotalDtcList[92].sAdviceDes  = "SCR下游氮氧传感器测量值过高";

m_TotalDtcList[93].nDtc = 0x60D;
            m_TotalDtcList[93].sDtcName  = "SCR下游氮氧传感器测量值过低";
            m_TotalDtcList[93].sDtcDes   = "SCR下游氮氧传感器测量值过低";
            m_TotalDtcList[93].sAdviceDes  = "SCR下游氮氧传感器测量值过低";

m_TotalDtcList[94].nDtc = 0x60E;
            m_TotalDtcList[94].sDtcName  = "SCR下游氮氧传感器安装故障";
            m_TotalDtcList[94].sDtcDes   = "SCR下游氮氧传感器安装故障";
            m_TotalDtcList[94].sAdviceDes  = "SCR下游氮氧传感器安装故障";

m_TotalDtcList[95].nDtc = 0x60F;
            m_TotalDtcList[95].sDtcName  = "SCR下游氮氧传感器信号偏移故障";
            m_TotalDtcList[95].sDtcDes   = "SCR下游氮氧传感器信号偏移故障";
            m_TotalDtcList[95].sAdviceDes  = "SCR下游氮氧传感器信号偏移故障";

m_TotalDtcList[96].nDtc = 0x700;
            m_TotalDtcList[96].sDtcName  = "SCR下游氮氧传感器Heater短路";
            m_TotalDtcList[96].sDtcDes   = "SCR下游氮氧传感器Heater短路";
            m_TotalDtcList[96].sAdviceDes  = "SCR下游氮氧传感器Heater短路";

m_TotalDtcList[97].nDtc = 0x701;
            m_TotalDtcList[97].sDtcName  = "SCR下游氮氧传感器NOx线路短路";
            m_TotalDtcList[97].sDtcDes   = "SCR下游氮氧传感器NOx线路短路";
            m_TotalDtcList[97].sAdviceDes  = "SCR下游氮氧传感器NOx线路短路";

m_TotalDtcList[98].nDtc = 0x702;
            m_TotalDtcList[98].sDtcName  = "SCR下游氮氧传感器O2线路短路";
            m_TotalDtcList[98].sDtcDes   = "SCR下游氮氧传感器O2线路短路";
            m_TotalDtcList[98].sAdviceDes  = "SCR下游氮氧传感器O2线路短路";

m_TotalDtcList[99].nDtc = 0x703;
            m_TotalDtcList[99].sDtcName  = "SCR下游氮氧传感器Heater开路";
            m_TotalDtcList[99].sDtcDes   = "SCR下游氮氧传感器Heater开路";
            m_TotalDtcList[99].sAdviceDes  = "SCR下游氮氧传感器Heater开路";

m_TotalDtcList[100].nDtc = 0x704;
            m_TotalDtcList[100].sDtcName  = "SCR下游氮氧传感器NOx线路开路";
            m_TotalDtcList[100].sDtcDes   = "SCR下游氮氧传感器NOx线路开路";
            m_TotalDtcList[100].sAdviceDes  = "SCR下游氮氧传感器NOx线路开路";

m_TotalDtcList[101].nDtc = 0x705;
            m_TotalDtcList[101].sDtcName  = "SCR下游氮氧传感器O2线路开路";
            m_TotalDtcList[101].sDtcDes   = "SCR下游氮氧传感器O2线路开路";
            m_TotalDtcList[101].sAdviceDes  = "SCR下游氮氧传感器O2线路开路";

m_TotalDtcList[102].nDtc = 0x706;
            m_TotalDtcList[102].sDtcName  = "下游氮氧传感器值不合理1";
            m_TotalDtcList[102].sDtcDes   = "下游氮氧传感器值不合理1";
            m_TotalDtcList[102].sAdviceDes  = "下游氮氧传感器值不合理1";

m_TotalDtcList[103].nDtc = 0x707;
            m_TotalDtcList[103].sDtcName  = "下游氮氧传感器值不合理2";
            m_TotalDtcList[103].sDtcDes   = "下游氮氧传感器值不合理2";
            m_TotalDtcList[103].sAdviceDes  = "下游氮氧传感器值不合理2";

m_TotalDtcList[104].nDtc = 0x708;
            m_TotalDtcList[104].sDtcName  = "尿素浓度无法探测";
            m_TotalDtcList[104].sDtcDes   = "尿素浓度无法探测";
            m_TotalDtcList[104].sAdviceDes  = "尿素浓度无法探测";

m_TotalDtcList[105].nDtc = 0x709;
            m_TotalDtcList[105].sDtcName  = "尿素箱液体非尿素";
            m_TotalDtcList[105].sDtcDes   = "尿素箱液体非尿素";
            m_TotalDtcList[105].sAdviceDes  = "尿素箱液体非尿素";

m_TotalDtcList[106].nDtc = 0x70A;
            m_TotalDtcList[106].sDtcName  = "尿素浓度低";
            m_TotalDtcList[106].sDtcDes   = "尿素浓度低";
            m_TotalDtcList[106].sAdviceDes  = "尿素浓度低";

m_TotalDtcList[107].nDtc = 0x70B;
            m_TotalDtcList[107].sDtcName  = "尿素浓度高";
            m_TotalDtcList[107].sDtcDes   = "尿素浓度高";
            m_TotalDtcList[107].sAdviceDes  = "尿素浓度高";

m_TotalDtcList[108].nDtc = 0x70C;
            m_TotalDtcList[108].sDtcName  = "喷射量计算异常";
            m_TotalDtcList[108].sDtcDes   = "喷射量计算异常";
            m_TotalDtcList[108].sAdviceDes  = "喷射量计算异常";

m_TotalDtcList[109].nDtc = 0x70D;
            m_TotalDtcList[109].sDtcName  = "尿素箱液位低于10%";
            m_TotalDtcList[109].sDtcDes   = "尿素箱液位低于10%";
            m_TotalDtcList[109].sAdviceDes  = "尿素箱液位低于10%";

m_TotalDtcList[110].nDtc = 0x70E;
            m_TotalDtcList[110].sDtcName  = "尿素液位低于2.5%";
            m_TotalDtcList[110].sDtcDes   = "尿素液位低于2.5%";
            m_TotalDtcList[110].sAdviceDes  = "尿素液位低于2.5%";

m_TotalDtcList[111].nDtc = 0x70F;
            m_TotalDtcList[111].sDtcName  = "尿素箱空";
            m_TotalDtcList[111].sDtcDes   = "尿素箱空";
            m_TotalDtcList[111].sAdviceDes  = "尿素箱空";

// Index 112 starts the 0x8xx block, which holds only eight entries, 0x800 to 0x807.
m_TotalDtcList[112].nDtc = 0x800;
            m_TotalDtcList[112].sDtcName  = "尿素消耗量不合理";
            m_TotalDtcList[112].sDtcDes   = "尿素消耗量不合理";
            m_TotalDtcList[112].sAdviceDes  = "尿素消耗量不合理";
            
m_TotalDtcList[113].nDtc = 0x801;
            m_TotalDtcList[113].sDtcName  = "NOx转化效率低1";
            m_TotalDtcList[113].sDtcDes   = "NOx转化效率低1";
            m_TotalDtcList[113].sAdviceDes  = "NOx转化效率低1";
            
m_TotalDtcList[114].nDtc = 0x802;
            m_TotalDtcList[114].sDtcName  = "NOx转化效率低2";
            m_TotalDtcList[114].sDtcDes   = "NOx转化效率低2";
            m_TotalDtcList[114].sAdviceDes  = "NOx转化效率低2";
            
m_TotalDtcList[115].nDtc = 0x803;
            m_TotalDtcList[115].sDtcName  = "SCR反馈控制系数过高";
            m_TotalDtcList[115].sDtcDes   = "SCR反馈控制系数过高";
            m_TotalDtcList[115].sAdviceDes  = "SCR反馈控制系数过高";
            
m_TotalDtcList[116].nDtc = 0x804;
            m_TotalDtcList[116].sDtcName  = "SCR反馈控制系数过低";
            m_TotalDtcList[116].sDtcDes   = "SCR反馈控制系数过低";
            m_TotalDtcList[116].sAdviceDes  = "SCR反馈控制系数过低";
            
m_TotalDtcList[117].nDtc = 0x805;
            m_TotalDtcList[117].sDtcName  = "SCR反馈控制时间占比低于下限";
            m_TotalDtcList[117].sDtcDes   = "SCR反馈控制时间占比低于下限";
            m_TotalDtcList[117].sAdviceDes  = "SCR反馈控制时间占比低于下限";
            
m_TotalDtcList[118].nDtc = 0x806;
            m_TotalDtcList[118].sDtcName  = "MIL灯驱动短路";
            m_TotalDtcList[118].sDtcDes   = "MIL灯驱动短路";
            m_TotalDtcList[118].sAdviceDes  = "MIL灯驱动短路";
            
// Index 119 is the last slot, nDtcListSize − 1; adding an entry means raising nDtcListSize as
// well.
m_TotalDtcList[119].nDtc = 0x807;
            m_TotalDtcList[119].sDtcName  = "MIL灯驱动开路";
            m_TotalDtcList[119].sDtcDes   = "MIL灯驱动开路";
            m_TotalDtcList[119].sAdviceDes  = "MIL灯驱动开路";
	}
	
	/**
	 * Sends nothing and does not check m_bInitSuccess, so the same fixed text comes back before
	 * and after InitServcie.
	 */
	@Override
	public String ReadEcuCode()
	{
		return "此ECU不支持";	
	}

	/**
	 * Like ReadEcuCode, it involves no bus traffic and gives the same text whatever the connection
	 * state.
	 */
	@Override
	public String ReadEcuRunningTime()
	{
		return "此ECU不支持";	
	}
}
