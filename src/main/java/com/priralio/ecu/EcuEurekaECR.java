/*
 * Drives diagnostics for one ECU through a VCI. InitServcie opens a session with fixed
 * identifiers. Each other method builds one request in the shared ucTxData buffer, reads one reply
 * into ucRxData and decodes it. Decoding relies on the tables the constructor fills through
 * InitSetDiagData: identification DIDs for ReadEcuId, scaled signal definitions for ReadData and
 * the batch methods, and a code-to-text list for ReadDtc. Batch reading needs a fixed call order:
 * getTotalLabel splits the signals into groups, initBatchTitleAndValue selects one by its 1-based
 * label, StartReadBatchDataServer starts it, SendGetBatchData fetches and decodes it, and
 * StopReadBatchData ends it.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDiagMntSubSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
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
 * ECU access over the VCI: InitServcie opens the diagnostic session and CAN bus, the read methods
 * use it, and ExitService closes it.
 *
 * Talks to the ECU through diagService in request/reply pairs. Bytes are built in ucTxData and
 * sent, then the reply is awaited in ucRxData for up to TIME_OUT. A reply is accepted only when
 * its first byte is the request service ID plus 0x40. Every method returns false or -1 while
 * m_bInitSuccess is false.
 *
 * Fixed diagnostic tables for this ECU: 15 identification entries, 29 live-data signals and 154
 * fault codes. All of them are filled in by InitSetDiagData.
 */
public class EcuEurekaECR extends Ecu {

    /**
     * Log tag for the session, batch and engine-start messages. The single-value methods such as
     * engineSpeed log under the same text written as a literal. The Diag_ helpers log under their
     * own method names instead.
     */
    public static final String TAG = "DiagService";
    /**
     * Length of both fault-code arrays. ReadDtc compares each reported code against these slots
     * until it finds a match, so a code that is not in the table costs all 154 comparisons.
     */
    public static final int nDtcListSize = 154;                // DTC列表大小
    /**
     * Number of identification entries. ReadEcuId reads exactly this many DIDs, one request and
     * one reply each, so an ECU that does not answer can add up to fifteen timeouts to one call.
     */
    public static final int nEcuIdListSize = 15;            //ECU_ID信号列表大小
    /**
     * Not final, and it must stay declared above m_RxMntSigList: field initializers run in order,
     * and the array length is read from this value. ReadData resets it to the array's current
     * length, so a table installed through setM_RxMntSigList is walked in full.
     */
    public int nMntSigListSize = 29;        //动态数据总数

    /**
     * Set only at the end of a successful InitServcie and cleared first in ExitService. Every ECU
     * request method except the three batch methods tests it before touching diagService, which
     * stays null until InitServcie runs.
     */
    private boolean m_bInitSuccess = false;    //系统是否初始化成功
    /**
     * Shared 1024-byte request buffer. Each method writes only the bytes it sends, so bytes beyond
     * that length keep whatever an earlier request left there. StopReadBatchData sends such
     * leftover bytes and parseData reads header bytes back from here, so the order of calls
     * changes what goes out and how replies are parsed.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Shared reply buffer, overwritten by every exchange, so a decoded value must be taken out
     * before the next request is built. isCopyLengthValid and parseData bound every copy out of it
     * by its 1024-byte length.
     */
    public byte[] ucRxData = new byte[1024];

    /**
     * Identification table in read order. ReadEcuId also writes each decoded reply into sContent,
     * so the entries keep the last values read.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize]; //Rx_ECU版本id信息
    /**
     * Live-data table: nLid is the DID requested, and SubSigList[0] holds the name, unit, bit
     * position, scaling and display type. ReadData, ReadDataTitle, getTotalLabel and parseData all
     * take their signals from this array, and ReadData writes the formatted text back into
     * sContent.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize]; //Rx_MntSignal数据流信息
    /**
     * Code-to-text table searched linearly by ReadDtc. It is private and nothing in the class
     * changes it after construction.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Protocol channel to the VCI. It is null until InitServcie, which builds a new one over
     * VciComServiceObj.gVciComSer on every call rather than reusing an earlier one.
     */
    VciDiagProtocolService diagService = null;
    /**
     * Batch request parameters. nChan is the channel byte. sId is the first request byte, and its
     * value plus 0x40 (0x62) marks the start of each record in parseData. idLen is the DID width,
     * 1 or 2 bytes, and it also sets the record header size that parseData skips.
     */
    public int nChan = 0;
    public int sId = 0x22;
    public int idLen = 2;

    /**
     * Fills every table at construction, so ReadDataTitle and getTotalLabel can be used before any
     * connection exists.
     */
    public EcuEurekaECR(){
        InitSetDiagData();
    }

    /**
     * Brings the link up in four steps and stops at the first fatal failure. A StopKwpService call
     * comes first. Then SetWorkingMode(2), StartKwpService and OpenCANBus must each return 0.
     * m_bInitSuccess becomes true only after the bus opens, so a failure midway leaves the flag
     * false and the request methods refusing work.
     */
    @Override
    public boolean InitServcie() {
        //正式创建诊断服务对象，开始连接ECU
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // A failed stop is only logged and does not end initialization; the three calls after it
        // must each return 0 for the method to succeed.
        int nRet1 = diagService.StopKwpService();
        if (nRet1 == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.EcuEurekaECR");
        }
        nRet1 = diagService.SetWorkingMode((byte) 2);
        if (nRet1 == 0) {
            Log.i(TAG, "SetWorkingMode Success.EcuEurekaECR");
        } else {
            Log.e(TAG, "SetWorkingMode Error.EcuEurekaECR");
            return false;
        }
        VciInterger pnPID = new VciInterger();
        // Starts the session with two fixed identifiers and the two trailing byte arguments as
        // given. On failure the method returns before the bus is opened, and m_bInitSuccess stays
        // false.
        nRet1 = diagService.StartKwpService((byte) 0x00, 0x58DAFA01, 0x58DA01FA,
                pnPID, (byte) 0x14, (byte) 0x00);
        if (nRet1 == 0) {
            Log.i(TAG, "StartKwpService Success.");
        } else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }
        // 打开CAN总线
        CanLineConfig canLineConfig = new CanLineConfig();
        // Only baud_0 and bt_0 are set on the CanLineConfig; both are handed to OpenCANBus as
        // given.
        canLineConfig.baud_0 = -32518;
        canLineConfig.bt_0 = (byte) 0x0;
        nRet1 = diagService.OpenCANBus(canLineConfig);
        if (nRet1 == 0) {
            Log.i(TAG, "OpenCANBus Success.");
            // The only place the flag is set. A failure at OpenCANBus returns false without
            // calling StopKwpService, so the session started above is not stopped here.
            m_bInitSuccess = true;
            return true;
        } else {
            Log.e(TAG, "OpenCANBus Error.");
        }
        return false;
    }

    /**
     * Clears m_bInitSuccess before any bus call, so the checking request methods refuse work at
     * once. It then closes the CAN bus and stops the session, logging each failure without
     * stopping. It returns true even when both calls fail or when InitServcie never ran and
     * diagService is null. The VCI connection itself stays open; Exit drops that.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        if (null != diagService) {
            int nRet1 = 0;
            nRet1 = diagService.CloseCANBus();
            if (nRet1 == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }
            nRet1 = diagService.StopKwpService();
            if (nRet1 == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }
        return true;
    }

    /**
     * Reads all identification DIDs in table order and returns one name, value and unit entry per
     * DID, so after a successful InitServcie the list always has nEcuIdListSize entries, and
     * before it none. Example: the VIN slot sends 22 F1 90. A reply of 62 F1 90 followed by 17
     * bytes leaves a data length of 17 and gives a 17-character string.
     */
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ecuIdList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return ecuIdList;
        } else {
            // One 255-byte buffer serves every DID. Each successful read overwrites it from index
            // 0, and unRxDataLen bounds what is read, so bytes left over from a longer earlier
            // reply are never shown.
            byte[] ucDataBuf = new byte[255];
            VciInterger unRxDataLen = new VciInterger();
            int i = 0;
            for (i = 0; i < nEcuIdListSize; i++) {
                // A failed read shows "--" and the loop goes on, so one unsupported DID does not
                // hide the rest. Failures include a missing reply, a reply longer than ucDataBuf,
                // and one shorter than its three header bytes.
                if (!Diag_ReadEcuID(m_RxEcuIdList[i].nLID, ucDataBuf, unRxDataLen)) {
                    m_RxEcuIdList[i].sContent = "--";
                    ecuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                } else {
                    m_RxEcuIdList[i].sContent = "";
                    // nDataType 1 is taken as ASCII text; any other type prints each byte, read
                    // unsigned, in decimal with at least two digits, e.g. 0x07 becomes "07", 0x1A
                    // becomes "26" and 0xC8 becomes "200".
                    if (1 == m_RxEcuIdList[i].nDataType) {
                        for (int j = 0; j < unRxDataLen.getData(); j++) {
                            m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) ucDataBuf[j];
                        }
                    } else {

                        for (int j = 0; j < unRxDataLen.getData(); j++) {
                            m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + String.format("%02d", ucDataBuf[j] & 0xFF);
                        }
                    }

                    ecuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                }
            }
        }
        return ecuIdList;
    }


    /**
     * Returns a single error entry instead of throwing when the session is down or the read fails.
     * Each reported code is looked up in m_TotalDtcList. A hit takes the table name plus a
     * current- or history-fault suffix and the table advice; a miss gets an unknown-fault name and
     * "--" advice. The description is always rebuilt from the code as P plus four hex digits, so
     * the table's sDtcDes text is never shown.
     */
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> dtcList = new ArrayList<CDtc>();
        int i, j;
        boolean bFind = false;
        // Despite its name, unStatusList receives the 16-bit codes, while ucDataBuf receives the
        // matching status bytes. Both hold 255 entries, which caps how many codes Diag_ReadDTC
        // hands back.
        int[] unStatusList = new int[255];
        byte[] ucDataBuf = new byte[255];
        VciInterger unRxDataLen = new VciInterger();
        if (!m_bInitSuccess) {
            CDtc pNewNode2 = new CDtc();
            pNewNode2.sDtcName = "读取错误";
            pNewNode2.sDtcDes = "ECU未初始化";
            dtcList.add(pNewNode2);
            return dtcList;
        }
        // A missing session and a failed exchange both produce a one-entry error list, so an empty
        // list means the ECU answered with no complete code record.
        if (!Diag_ReadDTC(unStatusList, ucDataBuf, unRxDataLen)) {
            CDtc pNewNode2 = new CDtc();
            pNewNode2.sDtcName = "读取错误";
            pNewNode2.sDtcDes = "读取DTC服务错误";
            dtcList.add(pNewNode2);
            return dtcList;
        }
        // unRxDataLen holds the number of codes here, not a byte count, as set by Diag_ReadDTC;
        // unStatusList and ucDataBuf share the index i.
        for (i = 0; i < unRxDataLen.getData(); i++) {
            CDtc pNewNode = new CDtc();
            j = 0;
            bFind = false;
            // The linear search stops at the first equal code. For codes listed twice in the
            // table, such as 0x0020 at slots 10 and 68, 0x0021 at 11 and 67, or 0x0072 at 21 and
            // 79, the lower slot's text always wins.
            for (j = 0; j < nDtcListSize; j++) {
                if (unStatusList[i] == m_TotalDtcList[j].nDtc) {
                    bFind = true;
                    break;
                }
            }
            if (bFind) {
                // Only bit 0 of the status byte is tested. Status 0x09 has it set and gets the
                // current-fault suffix; status 0x08 does not and gets the history-fault suffix.
                if (1 == (ucDataBuf[i] & 0x01)) {
                    pNewNode.sDtcName = m_TotalDtcList[j].sDtcName + "[当前故障]";
                } else {
                    pNewNode.sDtcName = m_TotalDtcList[j].sDtcName + "[历史故障]";
                }
                // Example: a reported 0x01A4 finds slot 31 and is described as P01A4; the hex is
                // always four digits, so 0x001E becomes P001E.
                pNewNode.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                pNewNode.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                pNewNode.sDtcName = "未知故障";
                // Unknown codes still show their number, e.g. 0x1234 as P1234, with "--" as
                // advice.
                pNewNode.sDtcDes = String.format("P%04X", unStatusList[i]);
                pNewNode.sAdviceDes = "--";
            }
            dtcList.add(pNewNode);
        }
        return dtcList;
    }

    /**
     * Lists the first sub-signal name of every signal in array order. It reads only the table, so
     * it works without a session, and it follows a table replaced through setM_RxMntSigList.
     */
    @Override
    public List<String> ReadDataTitle() {

        List<String> dataTitleList = new ArrayList<>();
        for (int i = 0; i < m_RxMntSigList.length; i++) {
            dataTitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return dataTitleList;
    }

    /**
     * Splits the signal list with ListUtils.fixedGrouping using pnPerLabel. For each group it
     * appends to signalMapTemp a DID-keyed map in list order, and to didsTemp the matching DID
     * list. Both lists are appended to and never reset, so InitDids indexes groups from the first
     * call's results onward. The return value is the number of signals, not the number of groups.
     */
    @Override
    public int getTotalLabel(int pnPerLabel) {
        List<List<CDiagMntSignal>> signalMapList = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), pnPerLabel);
        for (int i = 0; i < signalMapList.size(); i++) {
            Map<Integer, CDiagMntSignal> signalMap = new LinkedHashMap<>();
            List<Integer> dids = new ArrayList<>();
            List<CDiagMntSignal> diags = signalMapList.get(i);
            for (int j = 0; j < diags.size(); j++) {
                // Keys are DIDs. If two signals in one group shared an nLid, the LinkedHashMap
                // would keep one entry at the first position, holding the later signal.
                signalMap.put(diags.get(j).nLid, diags.get(j));
            }
            for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
                dids.add(entry.getKey());
            }
            signalMapTemp.add(signalMap);
            didsTemp.add(dids);
        }
        return m_RxMntSigList.length;
    }

    /**
     * Selects one group into the signalMap and dids fields, which StartReadBatchDataServer,
     * SendGetBatchData and parseData read. curLabel is 1-based: label 1 picks the first group
     * built by getTotalLabel, and label 0 asks for index -1.
     */
    public void InitDids(int curLabel, int pnPerLabel) {
        signalMap = signalMapTemp.get(curLabel - 1);
        dids = didsTemp.get(curLabel - 1);
    }

    /**
     * Selects the group for curLabel through InitDids, then returns its signal names, each mapped
     * to "--", in group order, as placeholders before the first batch reply. Calling it is what
     * sets dids for the batch requests that follow, and signals sharing a name leave one entry.
     */
    @Override
    public Map<String, String> initBatchTitleAndValue(int curLabel, int pnPerLabel) {
        InitDids(curLabel, pnPerLabel);
        Map<String, String> listMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            listMap.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", "" + listMap.size());
        return listMap;
    }

    /**
     * Sends a five-byte stop request with sId in byte 0. Bytes 1 to 4 are whatever the last
     * request built in ucTxData left there, so the bytes sent depend on which call ran before.
     * Success needs 0x62 at reply byte 1. A 0x7F there is a refusal whose reason code sits at byte
     * 3; it returns false whether that reason is 0x12 or anything else.
     */
    @Override
    public boolean StopReadBatchData() {
        int nRet = 0;
        ucTxData[0] = (byte) sId;
        nRet = diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
        //接收诊断数据
        VciInterger unRxDataLen = new VciInterger();
        // Waits up to TIME_OUT for the VCI's answer; a nonzero result means no usable reply and
        // ends with false.
        nRet = diagService.GetServiceResponse(ucRxData, unRxDataLen, TIME_OUT);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder sb = new StringBuilder();
            sb.append("rec >>>");
            for (int i = 0; i < unRxDataLen.getData(); i++) {
                sb.append(String.format("%02X", ucRxData[i])).append(" ");
            }
            Log.d(TAG, sb.toString());
            if (0x62 == ucRxData[1]) {

                return true;
            } else if (0x7F == ucRxData[1]) {
                if (ucRxData[3] == 0x12) {
                    Log.i(TAG, "VCI不支持此服务");
                } else {
                    Log.i(TAG, "ReadBatchData unknow status");
                }

                return false;

            } else {
                Log.i(TAG, "ReadBatchData 未知错误");
                return false;
            }
        } else {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            return false;
        }
    }

    /**
     * Builds the batch start request from the current dids: byte 0 is sId, byte 1 the DID width,
     * byte 2 the DID count, then each DID in idLen bytes. The map's single status entry is 0x60 on
     * success, the reason code on a known refusal, 0 on anything else, and an ErrorTag value when
     * sending or receiving fails.
     */
    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        int nRet = 0;
        Map<String, Integer> map = new LinkedHashMap<>();
        // dids comes from InitDids, so initBatchTitleAndValue must have run for the wanted label.
        // Its size is sent as one byte in byte 2.
        int pnPerLabel = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) pnPerLabel;

        if (idLen == 1) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[i + 3] = (byte) dataItem;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                // DIDs go high byte first. With dids [0x0101, 0x0104] and idLen 2, the request is
                // 22 02 02 01 01 01 04, seven bytes, as 2 * 2 + 3.
                ucTxData[2 * i + 3] = (byte) ((dataItem & 0xFF00) >> 8);
                ucTxData[2 * i + 4] = (byte) (dataItem & 0x00FF);
            }
        }
        // The length is read back from ucTxData[1], the width just stored, so the logged bytes and
        // the sent length agree with the DID encoding above.
        for (int i = 0; i < pnPerLabel * ucTxData[1] + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }
        //发送诊断数据
        nRet = diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, pnPerLabel * ucTxData[1] + 3);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            map.put("status", ErrorTag.ERROR_0x01);
            return map;
        }
        //接收诊断数据
        VciInterger unRxDataLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, unRxDataLen, TIME_OUT);
        if (0 == nRet) {
            Log.i(TAG, "ReadBatchData GetCanDiagData Success");
            StringBuilder sb = new StringBuilder();
            sb.append("rec >>>");
            for (int i = 0; i < unRxDataLen.getData(); i++) {
                sb.append(String.format("%02X", ucRxData[i])).append(" ");
            }
            Log.d(TAG, sb.toString());
            // The start reply is judged at byte 1, and a refusal's reason code at byte 3, unlike
            // the single-DID methods, which test byte 0.
            if (0x60 == ucRxData[1]) {
                map.put("status", 0x60);

            } else if (0x7F == ucRxData[1]) {
                // Reason codes 0x33, 0x12 and 0x22 are passed through as the status value; any
                // other reason becomes 0, the same status as an unrecognized reply.
                switch (ucRxData[3]) {
                    case 0x33:
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        map.put("status", 0x33);
                        break;
                    case 0x12:
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        map.put("status", 0x12);
                        break;
                    case 0x22:
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        map.put("status", 0x22);
                        break;
                    default:
                        map.put("status", 0);
                        Log.i(TAG, "ReadBatchData unknow status");
                }

            } else {
                map.put("status", 0);
                Log.i(TAG, "ReadBatchData 未知错误");
            }
            return map;
        } else {
            Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            map.put("status", ErrorTag.ERROR_0x02);
            return map;
        }
    }

    /**
     * Sends the same DID-list request as StartReadBatchDataServer and turns the reply into signal
     * name to display text. A 0x61 at reply byte 1 hands the payload to parseData, whose map
     * replaces the one built here. A refusal or failure returns a map with only a status entry.
     */
    @Override
    public Map<String, String> SendGetBatchData() {
        int nRet = 0;
        Map<String, String> map = new LinkedHashMap<>();
        int pnPerLabel = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) pnPerLabel;
        if (idLen == 1) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[i + 3] = (byte) dataItem;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < pnPerLabel; i++) {
                int dataItem = dids.get(i);
                ucTxData[2 * i + 3] = (byte) ((dataItem & 0xFF00) >> 8);
                ucTxData[2 * i + 4] = (byte) (dataItem & 0x00FF);
            }
        }
        for (int i = 0; i < pnPerLabel * ucTxData[1] + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }
        //发送诊断数据
        nRet = diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, pnPerLabel * ucTxData[1] + 3);
        if (0 == nRet) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            // Every failure status here is built by ErrorTag.getReadBatchDataStatusInfo with 0x21
            // as the first argument. The map holds strings, so this status is text, unlike the
            // Integer status returned by StartReadBatchDataServer.
            map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
            return map;
        }

        //接收诊断数据
        VciInterger unRxDataLen = new VciInterger();
        nRet = diagService.GetServiceResponse(ucRxData, unRxDataLen, TIME_OUT);

        if (0 == nRet) {
            Log.i(TAG, "GetBatchData GetCanDiagData Success");
            StringBuilder sb = new StringBuilder();
            sb.append("GetBatchData rec >>>");
            for (int i = 0; i < unRxDataLen.getData(); i++) {
                sb.append(String.format("%02X", ucRxData[i])).append(" ");
            }
            Log.d(TAG, "GetBatchData rec>>>" + sb.toString());
            // A positive batch-data reply is detected at byte 1, as the start and stop replies
            // are.
            if (0x61 == ucRxData[1]) {
                map.clear();
                // parseData reads ucRxData and ucTxData directly, so no other request may be built
                // between receiving here and parsing, or the payload and header bytes would be
                // replaced.
                map = parseData();
            } else if (0x7F == ucRxData[1]) {
                switch (ucRxData[3]) {
                    case 0x33:
                        Log.i(TAG, "VCI批量读取没有结束");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                        break;
                    case 0x12:
                        Log.i(TAG, "VCI不支持此服务");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                        break;
                    case 0x22:
                        Log.i(TAG, "批量读取服务没有打开");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                        break;
                    default:
                        Log.i(TAG, " GetBatchData unknow status");
                        map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));

                }
                return map;

            } else {
                Log.i(TAG, "GetBatchData 未知错误");
                map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                return map;
            }
        } else {
            Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
            map.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
            return map;
        }
        // Reached only after the 0x61 branch, returning parseData's map; every other branch has
        // already returned its status map.
        return map;
    }

    /**
     * The payload length is the big-endian value in reply bytes 4 and 5; bytes 00 0A give 10. The
     * payload is then a run of records, one per DID in signalMap order: the positive service byte,
     * the DID, then the data. Records are matched by position only; the DID bytes inside a record
     * are not compared with the map key.
     */
    private Map<String, String> parseData() {
        Map<String, String> map = new LinkedHashMap<>();

        int len = (ucRxData[4] & 0xff) * 256 + (ucRxData[5] & 0xff);
        // The cap of 1018 keeps the copy from byte 6 inside the 1024-byte reply buffer even when
        // the declared length is larger.
        len = Math.min(len, ucRxData.length - 6);
        byte[] realData = new byte[len];
        System.arraycopy(ucRxData, 6, realData, 0, len);
        StringBuilder data = new StringBuilder();
        data.append("realData rec >>>");
        for (int i = 0; i < len; i++) {
            data.append(String.format("%02X", realData[i])).append(" ");
        }

        Log.d(TAG, "realData rec>>>" + data.toString());

        // Header size of one record: one service byte plus idLen DID bytes. It is read from
        // ucTxData[1], so it is 3 for the two-byte DIDs in use.
        int pid = ucTxData[1] + 1;
        int dataIndex = 0;
        // Signals are visited in the group's insertion order. That order must match the order of
        // records in the payload, since each record is taken by position.
        for (Map.Entry<Integer, CDiagMntSignal> stringCDiagMntSignalEntry : signalMap.entrySet()) {
            int pid1 = stringCDiagMntSignalEntry.getKey();
            CDiagMntSignal cDiagMntSignal = stringCDiagMntSignalEntry.getValue();
            CDiagMntSubSignal[] subSigList = cDiagMntSignal.SubSigList;
            // Data bytes of a record are taken as the end bit of the last sub-signal divided by 8.
            // A 16-bit signal at offset 0 gives 2; signal 0x07F6, at offset 280 with length 16,
            // gives 296 / 8 = 37.
            int dataLen = (subSigList[cDiagMntSignal.nSubSigCnt - 1].nBitOffset + subSigList[cDiagMntSignal.nSubSigCnt - 1].nBitLength) / 8;
            // Once dataIndex reaches len, the remaining signals get no map entry at all, not even
            // "--", so a short payload yields a smaller map.
            if (dataIndex < len) {
                // A record is accepted only if it starts with the positive service byte and fits
                // wholly inside the payload. Example: 62 01 01 0F A0 at index 0 with dataLen 2
                // passes when len is at least 5, and moves dataIndex to 5.
                if (ucTxData[0] + 0x40 == realData[dataIndex] && dataIndex + dataLen + pid <= len) {
                    dataIndex += dataLen + pid;
                    int realDataInt;
                    // 2038 is 0x07F6. For that DID the value is the last two data bytes read low
                    // byte first: 40 02 gives 0x0240 = 576. Every other DID is read big-endian
                    // over all its data bytes.
                    if (2038 == pid1) {
                        StringBuilder dataStr = new StringBuilder();
                        for (int k = dataIndex; k < len; k++) {
                            dataStr.append(String.format("%02X", realData[k])).append(" ");
                        }
                        realDataInt = (realData[dataIndex - 2] & 0xff) + (realData[dataIndex - 1] & 0xFF) * 256;
                    } else {
                        realDataInt = 0;
                        // Each byte is weighted by a power of 256 computed in double and truncated
                        // back to int by the compound assignment. 0F A0 gives 15 * 256 + 160 =
                        // 4000, which engine-speed factor 0.5 turns into 2000.0.
                        for (int i = dataIndex - dataLen; i < dataIndex; i++) {
                            realDataInt += (realData[i] & 0xFF) * Math.pow(256, dataIndex - i - 1);
                        }
                    }
                    StringBuilder data1 = new StringBuilder();
                    for (int i = dataIndex - dataLen - pid; i < dataIndex; i++) {
                        data1.append(String.format("%02X", realData[i])).append(" ");
                    }
                    Log.d(TAG, "test data>>>" + data1.toString());
                    Double value = 0.0;
                    // Types 0x00 and 0x10 are scaled and printed with one decimal and the unit,
                    // 0x04 goes through the enum lookup, and 5 prints hex. Any other type, such as
                    // 10 used by the switch signals, adds no entry for that signal.
                    switch (subSigList[0].nDataType) {
                        case 0x10:
                        case 0x00:
                            value = realDataInt * subSigList[0].dbLinearFactor + subSigList[0].dbLinearOffset;
                            String valueStr = String.format("%.1f", value) + subSigList[0].sUnit;
                            map.put(subSigList[0].sName, valueStr);
                            break;
                        case 0x04:
                            Map<Integer, String> enumSignalMap = subSigList[0].enumValue;
                            // The scaled value is cast to int before the lookup. A value missing
                            // from the enum map shows the unknown-status text, unlike ReadData,
                            // which falls back to the decimal number.
                            int realDataIntNew = (int) (realDataInt * subSigList[0].dbLinearFactor + subSigList[0].dbLinearOffset);
                            if (enumSignalMap.containsKey(realDataIntNew)) {
                                map.put(subSigList[0].sName, enumSignalMap.get(realDataIntNew));
                            } else {
                                map.put(subSigList[0].sName, "未知状态");
                            }
                            break;
                        case 5:
                            // Type 5 prints the whole value in hex with at least two digits, e.g.
                            // 10 as 0A, followed by the unit string.
                            String hex = String.format("%02X", realDataInt) + subSigList[0].sUnit;
                            map.put(subSigList[0].sName, hex);
                            break;
                    }
                } else {
                    // A rejected record is shown as "--". The index moves a fixed 3 bytes,
                    // independent of pid and dataLen, before the next signal is tried at that
                    // position.
                    map.put(subSigList[0].sName, "--");
                    dataIndex = dataIndex + 3;
                }
            }
        }
        return map;
    }


    /**
     * Returns the live array itself, so changes made through it reach every reader in this class,
     * including the next ReadData.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and keeps the current table. A new array needs every slot filled
     * with SubSigList[0] set, since ReadData, ReadDataTitle and getTotalLabel dereference each
     * entry. Groups already built by getTotalLabel keep referring to the old signal objects.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal m_RxMntSigList[]) {
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
     * Reads each signal's DID with one request at a time and returns name, text and unit per
     * signal in table order. A failed read, or a reply shorter than SubSigList[0].bytesNeeded(),
     * yields "--" for that signal without stopping the loop. The decoded text is also stored in
     * sContent.
     */
    @Override
    public List<Ckv> ReadData() {
        List<Ckv> kvList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return kvList;
        }

        // Taking the length from the array keeps the loop in step with a table replaced through
        // setM_RxMntSigList.
        nMntSigListSize = m_RxMntSigList.length;

        VciInterger uiDatLen = new VciInterger();
        byte ucData[] = new byte[255];


        for (int i = 0; i < nMntSigListSize; i++) {
            if (Diag_ReadEcuData(m_RxMntSigList[i].nLid, ucData, uiDatLen) == false || uiDatLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                kvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            } else {
                String sContent;
                int uiValue = 0;
                int nReversed;
                int nBitOffsetStart = 0;
                int nBitOffsetEnd = 0;
                int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;
                nBitOffsetStart = nBitOffset / 8;
                // Byte span of the field: the start byte is nBitOffset / 8, and the count covers
                // the bits from the in-byte offset to the end. Offset 280 with length 16 gives
                // start 35 and end (0 + 16 + 7) / 8 + 35 = 37, so bytes 35 and 36.
                nBitOffsetEnd = (nBitOffset % 8 + nBitLength + 7) / 8 + nBitOffsetStart;//向上取整
                nReversed = nBitOffset % 8;    //掩码起始位偏移

                // Type 0x10 assembles its bytes low byte first; every other type assembles them
                // high byte first. Bytes 40 02 give 0x0240 = 576 for type 0x10 and 0x4002 = 16386
                // for the rest.
                if (0x10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    for (int j = nBitOffsetStart; j < nBitOffsetEnd; j++) {
                        uiValue += (ucData[j] & 0xff) << (j - nBitOffsetStart) * 8;
                    }
                } else {
                    for (int j = nBitOffsetStart; j < nBitOffsetEnd; j++) {
                        uiValue += (ucData[j] & 0xff) << (nBitOffsetEnd - j - 1) * 8;
                    }
                }

                // The mask covers bits nReversed up to nReversed + nBitLength - 1, and the shift
                // below moves them down. A field at offset 4 with length 4 spans byte 0, gets mask
                // 0xF0 and a shift of 4, so byte 0xA3 yields 0xA.
                int nMask = 0;
                for (int k = nReversed; k < nReversed + nBitLength; k++) {
                    nMask += 1 << k;	//掩码值
                }
                //掩码移位
                int value = (uiValue & nMask) >> nReversed;

                // Type 4 looks the value up in enumValue and falls back to decimal. Type 5 prints
                // two hex digits, and type 0x0a prints decimal. Every other type, 0 and 0x10
                // included, applies factor and offset with two decimals: intake-temperature raw
                // 4831 gives 4831 * 0.01 - 23.31 = 25.00.
                if (0x04 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(value);
                    if (sContent == null) {
                        sContent = String.format("%d", value);
                    }
                } else if (0x05 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%02X", value);
                } else if (0x0a == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sContent = String.format("%d", value);
                } else {
                    double physics = value * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    sContent = String.format("%.2f", physics);
                }

                m_RxMntSigList[i].SubSigList[0].sContent = sContent;
                kvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }

        return kvList;
    }

    /**
     * Reads DID 0x07F6 in one request and returns eight integers decoded from fixed data offsets,
     * in the order rawVoltage, rawMsl, rawProp, rawIat, rawTps, rawEtv, rawMap, rawCan. It returns
     * null, not an empty list, when the session is down or any step fails.
     */
    @Override
    public ArrayList<Integer> readEngineStartData() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.clear();

        if (!m_bInitSuccess) {
            return null;
        }

        String hexStr = "";
        byte ucData[] = new byte[255];
        VciInterger uiDatLen = new VciInterger();
        ucTxData[0] = 0x22;
        ucTxData[1] = 0x07;
        ucTxData[2] = (byte) 0xf6;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            Log.v(TAG, "readEngineStartData SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "readEngineStartData GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    hexStr = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    // The data starts after the three reply header bytes. ucData is a fresh
                    // 255-byte array, so an offset past the end of a short reply reads as 0
                    // instead of stale data.
                    uiDatLen.setData(uiDatLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, ucData, 0, uiDatLen.getData());

                    int rawVoltage = ucData[0] & 0xFF;
                    int rawMsl = ucData[1] & 0xFF;
                    int rawProp = ucData[2] & 0xFF;
                    // Two-byte fields here are low byte first: 20 01 at data bytes 3 and 4 give
                    // 0x0120 = 288.
                    int rawIat = (ucData[3] & 0xFF) + ((ucData[4] & 0xFF) * 256);
                    // Integer arithmetic truncates at each step. Raw 2500 at bytes 11 and 12 gives
                    // rawEtv = (2500 - 500) * 1800 / 4000 = 900, and any raw value below 500 goes
                    // negative. Raw 1024 at bytes 23 and 24 gives rawMap = 5.
                    int rawTps = ((ucData[9] & 0xFF) + ((ucData[10] & 0xFF) * 256)) / 128;
                    int rawEtv = ((ucData[11] & 0xFF) + ((ucData[12] & 0xFF) * 256) - 500) * 1800 / 4000;
                    int rawMap = ((ucData[23] & 0xFF) + ((ucData[24] & 0xFF) * 256)) * 5 / 1024;
                    int rawCan = (ucData[25] & 0xFF) + (ucData[26] & 0xFF) * 256;

                    list.add(rawVoltage);
                    list.add(rawMsl);
                    list.add(rawProp);
                    list.add(rawIat);
                    list.add(rawTps);
                    list.add(rawEtv);
                    list.add(rawMap);
                    list.add(rawCan);

                    return list;
                } else {
                    Log.v(TAG, "readEngineStartData Unknow response.");
                    hexStr = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);
                }
            } else {
                Log.v(TAG, "readEngineStartData GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "readEngineStartData SendCanDiagData Error.");
        }

        return null;
    }

    /**
     * Sends 2F 02 03 with the low four bits of datatoSend as the last byte, so 0x1A sends 0x0A and
     * higher bits are dropped. Success needs a reply starting with 0x6F. The reply data is copied
     * into a local buffer and not returned, so the caller learns only success or failure.
     */
    @Override
    public synchronized boolean startIoControl(int datatoSend) {

        if (!m_bInitSuccess) {
            return false;
        }

        String hexStr = "";
        byte ucData[] = new byte[255];
        VciInterger uiDatLen = new VciInterger();
        ucTxData[0] = 0x2f;
        ucTxData[1] = 2;
        ucTxData[2] = 3;
        ucTxData[3] = (byte) (datatoSend & 0x0f);

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4)) {
            Log.v(TAG, "startIoControl SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "startIoControl GetCanDiagData Success");
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    hexStr = "startIoControl ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 3);
                    System.arraycopy(ucRxData, 3, ucData, 0, uiDatLen.getData());

                    return true;
                } else {
                    Log.v(TAG, "startIoControl Unknow response.");
                    hexStr = "startIoControl ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);
                }
            } else {
                Log.v(TAG, "startIoControl GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "startIoControl SendCanDiagData Error.");
        }
        return false;
    }

    /**
     * Runs three exchanges in order and succeeds only if all do. First it sends 10 86 and expects
     * 0x50. Then saveCheck_step2 requests a seed and derives the key into ucOut. Finally
     * saveCheck_step3 sends that key. A failure at any step returns false, and no step is retried.
     */
    @Override
    public synchronized boolean saveCheck() {

        if (!m_bInitSuccess) {
            return false;
        }
        String hexStr = "";
        byte ucData[] = new byte[255];

        VciInterger uiDatLen = new VciInterger();

        ucTxData[0] = 0x10;
        ucTxData[1] = (byte) 0x86;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2)) {
            Log.v(TAG, "saveCheck SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "saveCheck GetCanDiagData Success");
                hexStr = "saveCheck ResposneData -> ";
                for (int i = 0; i < uiDatLen.getData(); i++) {
                    hexStr += String.format("%02X ", ucRxData[i]);
                }
                Log.v(TAG, hexStr);

                if (ucRxData[0] == 0x50) {
                    hexStr = "saveCheck ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, ucData, 0, uiDatLen.getData());
                    // ucOut carries the four key bytes from step 2 into step 3; only its first
                    // four bytes are written and read.
                    byte ucOut[] = new byte[255];
                    if (saveCheck_step2(ucOut)) {
                        if (saveCheck_step3(ucOut)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    Log.v(TAG, "saveCheck Unknow response.");
                }
            } else {
                Log.v(TAG, "saveCheck GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "saveCheck SendCanDiagData Error.");
        }

        return false;
    }

    /**
     * Sends 27 03 and, on a reply starting 0x67, reads a 32-bit seed high byte first from reply
     * bytes 2 to 5. It derives the key and writes it high byte first into ucOut[0] to ucOut[3]. A
     * failure leaves ucOut untouched and returns false.
     */
    private synchronized boolean saveCheck_step2(byte ucOut[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        String hexStr = "";
        byte ucData[] = new byte[255];

        VciInterger uiDatLen = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x03;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2)) {
            Log.v(TAG, "saveCheck_step2 SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "saveCheck_step2 GetCanDiagData Success");
                if (ucRxData[0] == 0x67) {
                    hexStr = "saveCheck_step2 ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, ucData, 0, uiDatLen.getData());

                    // Bytes 12 34 56 78 give seed 0x12345678. When the top byte is 0x80 or more
                    // the int is negative, which the bitwise steps below treat the same as any
                    // other bit pattern.
                    int seed = (ucData[0] & 0xff) * 256 * 256 * 256 + (ucData[1] & 0xff) * 256 * 256 + (ucData[2] & 0xff) * 256 + (ucData[3] & 0xff);
                    // security access key derived from the received seed
                    int key = ((~seed) & 0xffffffff & 0x8DEA743B) + 0x8501;

                    // Traced with seed 0x12345678: the complement is 0xEDCBA987, masking gives
                    // 0x8DCA2003, and adding 0x8501 gives key 0x8DCAA504, sent as 8D CA A5 04. The
                    // byte cast keeps the low eight bits after each shift, so a negative key still
                    // splits into the right four bytes.
                    ucOut[0] = (byte) ((key & 0xff000000) >> 24);
                    ucOut[1] = (byte) ((key & 0x00ff0000) >> 16);
                    ucOut[2] = (byte) ((key & 0x0000ff00) >> 8);
                    ucOut[3] = (byte) ((key & 0x000000ff));
                    return true;
                } else {
                    Log.v(TAG, "saveCheck_step2 Unknow response.");
                }
            } else {
                Log.v(TAG, "saveCheck_step2  GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "saveCheck_step2  SendCanDiagData Error.");
        }
        return false;
    }

    /**
     * Sends 27 04 followed by the four key bytes from ucIn, six bytes in all, and succeeds on a
     * reply starting 0x67. It must follow saveCheck_step2 in the same session, which saveCheck,
     * its only caller, ensures.
     */
    private synchronized boolean saveCheck_step3(byte ucIn[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        String hexStr = "";
        byte ucData[] = new byte[255];
        VciInterger uiDatLen = new VciInterger();
        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        ucTxData[2] = ucIn[0];
        ucTxData[3] = ucIn[1];
        ucTxData[4] = ucIn[2];
        ucTxData[5] = ucIn[3];

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6)) {
            Log.v(TAG, "saveCheck_step3 SendCanDiagData Success");
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, uiDatLen, TIME_OUT)) {
                Log.v(TAG, "saveCheck_step3 GetCanDiagData Success");
                if (ucRxData[0] == 0x67) {
                    hexStr = "saveCheck_step3 ResposneData -> ";
                    for (int i = 0; i < uiDatLen.getData(); i++) {
                        hexStr += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v(TAG, hexStr);

                    uiDatLen.setData(uiDatLen.getData() - 2);
                    System.arraycopy(ucRxData, 2, ucData, 0, uiDatLen.getData());

                    return true;
                } else {
                    Log.v(TAG, "saveCheck_step3 Unknow response.");
                }
            } else {
                Log.v(TAG, "saveCheck_step3 GetCanDiagData Error.");
            }
        } else {
            Log.v(TAG, "saveCheck_step3 SendCanDiagData Error.");
        }

        return false;
    }

    // EndIoControl

    @Override
    public synchronized boolean endIoControl(int id) {
        // Sends 2F 02, then the low byte of id, then 00: a four-byte request addressing DID 0x02
        // in the high byte with id as the low byte. id 3 addresses DID 0x0203, the one
        // startIoControl uses. The reply data from byte 2 on is length-checked and copied into a
        // local buffer that is not returned.
        if (!m_bInitSuccess) {
            return false;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();

        int idx = 0;
        ucTxData[idx++] = 0x2F;
        ucTxData[idx++] = (byte) 0x02;
        ucTxData[idx++] = (byte) ((0x000000ff) & id);
        ucTxData[idx++] = (byte) 0x00;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "endIoControl SendCanDiagData Error.");
            return false;
        }
        Log.v("DiagService", "endIoControl SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "endIoControl GetCanDiagData Error.");
            return false;
        }
        Log.v("DiagService", "endIoControl GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "saveCheck_step3 Unknow response.");
            String str = "endIoControl ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return false;
        }


        String str = "endIoControl ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X ", ucRxData[i]);
        }
        Log.v("DiagService", str);
        //정상처리완료

        dataLength.setData(dataLength.getData() - 2);
        // The copy starts at reply byte 2, one earlier than in the read methods. A reply of 6F 02
        // 03 00 gives length 4 - 2 = 2, while a 1-byte reply gives -1 and fails here.
        if (!isCopyLengthValid(2, dataLength.getData(), respData)) {
            return false;
        }

        System.arraycopy(ucRxData, 2, respData, 0, dataLength.getData());

        return true;
    }

    // 엔진회전수(Engine RPM)

    @Override
    public synchronized int engineSpeed() {
        // Reads DID 0x0101, the DID of the first live-data signal, and returns the big-endian
        // 16-bit value halved with integer division. 0F A0 gives 4000 / 2 = 2000, and an odd raw
        // value loses its half. It returns -1 on any failure; a successful result is built from
        // unsigned bytes and is never negative.
        if (!m_bInitSuccess) {
            return -1;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;


        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) 0x01;
        ucTxData[idx++] = (byte) 0x01;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "engineSpeed SendCanDiagData Error.");
            return -1;
        }
        Log.v("DiagService", "engineSpeed SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "engineSpeed GetCanDiagData Error.");
            return -1;
        }
        Log.v("DiagService", "engineSpeed GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "engineSpeed Unknow response.");
            String str = "engineSpeed ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return -1;
        }

        String str = "engineSpeed ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X ", ucRxData[i]);
        }
        Log.v("DiagService", str);

        dataLength.setData(dataLength.getData() - 3);
        // A reply shorter than three bytes gives a negative length and fails here, returning -1
        // before the data bytes are read. A reply of exactly three bytes passes and reads the
        // zeroed respData.
        if (!isCopyLengthValid(3, dataLength.getData(), respData)) {
            return -1;
        }

        System.arraycopy(ucRxData, 3, respData, 0, dataLength.getData());
        Log.d("DiagService", "engineSpeed--" + (256 * (respData[0] & 0x00ff)));
        Log.d("DiagService", "engineSpeed--" + ((respData[1] & 0x00ff)));
        value = (256 * (respData[0] & 0x00ff) + (respData[1] & 0x00ff)) / 2;
        return value;
    }

    // 오일스트록 구현부

    @Override
    public synchronized int oilStroke() {
        // Reads DID 0x01FF and returns the big-endian 16-bit value times 2 to the power -7,
        // truncated toward zero, or -1 on failure. Example: 0C 80 is 3200, which gives 25.
        if (!m_bInitSuccess) {
            return -1;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;

        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) 0x01;
        ucTxData[idx++] = (byte) 0xFF;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "oilStroke SendCanDiagData Error.");
            return -1;
        }

        Log.v("DiagService", "oilStroke SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "oilStroke GetCanDiagData Error.");
            return -1;
        }

        Log.v("DiagService", "oilStroke GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "oilStroke Unknow response.");
            String str = "oilStroke ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return -1;
        }

        String str = "oilStroke ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X", ucRxData[i]);
        }
        Log.v("DiagService", str);
        //정상처리완료

        dataLength.setData(dataLength.getData() - 3);
        if (!isCopyLengthValid(3, dataLength.getData(), respData)) {
            return -1;
        }

        System.arraycopy(ucRxData, 3, respData, 0, dataLength.getData());

        Log.d("DiagService", "oilStroke--" + (256 * (respData[0] & 0x00ff)));
        Log.d("DiagService", "oilStroke--" + ((respData[1] & 0x00ff)));

        // Math.pow(2, -7) is exactly 1/128, so for these non-negative values the result equals
        // integer division by 128; the largest raw value, 0xFFFF, gives 511.
        value = (int) ((256 * (respData[0] & 0x00ff) + (respData[1] & 0x00ff)) * Math.pow(2, -7));
        return value;
    }

    // 엑셀페달 제어량

    @Override
    public synchronized int pedalPosition() {
        // Reads DID 0x0116, the DID of signal 4 in the live-data table, and returns the raw 16-bit
        // value divided by 25 and then multiplied by 8, both in integer math. Raw 1000 gives 40 *
        // 8 = 320, and raw 24 gives 0, so results step in eights.
        if (!m_bInitSuccess) {
            return -1;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();


        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) 0x01;
        ucTxData[idx++] = (byte) 0x16;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "pedalPosition SendCanDiagData Error.");
            return -1;
        }

        Log.v("DiagService", "pedalPosition SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "pedalPosition GetCanDiagData Error.");
            return -1;
        }

        Log.v("DiagService", "pedalPosition GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "pedalPosition Unknow response.");
            String str = "oilStroke ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return -1;
        }

        String str = "pedalPosition ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X ", ucRxData[i]);
        }
        Log.v("DiagService", str);
        //정상처리완료

        dataLength.setData(dataLength.getData() - 3);
        if (!isCopyLengthValid(3, dataLength.getData(), respData)) {
            return -1;
        }

        System.arraycopy(ucRxData, 3, respData, 0, dataLength.getData());

        // The value is read straight from ucRxData bytes 3 and 4, not from respData. The length
        // check above still rejects replies too short or too long before this line runs.
        int value = (256 * (ucRxData[3] & 0x00ff) + (ucRxData[4] & 0x00ff)) / 25 * 8;

        Log.v("DiagService", "pedalPosition  value->" + value);
        return value;
    }

    // 회전수제어

    @Override
    public synchronized boolean speedChange(int value) {
        // Writes the low 16 bits of value to DID 0x0261, high byte first: 1500 sends 2E 02 61 05
        // DC. Bits above 16 are dropped, so 0x10005 sends 00 05. Success only needs 0x6E as the
        // first reply byte; no reply data is examined. dsOffset reads the same DID.
        if (!m_bInitSuccess) {
            return false;
        }

        VciInterger dataLength = new VciInterger();

        int idx = 0;
        ucTxData[idx++] = 0x2E;
        ucTxData[idx++] = (byte) 0x02;
        ucTxData[idx++] = (byte) 0x61;
        ucTxData[idx++] = (byte) ((0x0000ff00 & value) >> 8);
        ucTxData[idx++] = (byte) (0x000000ff & value);

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "speedChange SendCanDiagData Error.");
            return false;
        }
        Log.v("DiagService", "speedChange SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "speedChange GetCanDiagData Error.");
            return false;
        }
        Log.v("DiagService", "speedChange GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "speedChange Unknow response.");
            String str = "speedChange ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return false;
        }

        String str = "speedChange ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X ", ucRxData[i]);
        }
        Log.v("DiagService", str);
        //정상처리완료

        return true;

    }


    // 엔벨롭 압력 구현부

    @Override
    public synchronized int dsSpeed() {
        // Reads DID 0x0262 and returns the unsigned big-endian 16-bit value without scaling, or -1
        // on failure. Example: 01 F4 gives 500. The value is taken from ucRxData bytes 3 and 4
        // after the length check passes.
        Log.d("DiagService", "dsSpeed1");
        if (!m_bInitSuccess) {
            return -1;
        }
        Log.d("DiagService", "dsSpeed2");
        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;

        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) 0x02;
        ucTxData[idx++] = (byte) 0x62;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "dsSpeed SendCanDiagData Error.");
            return -1;
        }

        Log.v("DiagService", "dsSpeed SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "dsSpeed GetCanDiagData Error.");
            return -1;
        }

        Log.v("DiagService", "dsSpeed GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "dsSpeed Unknow response.");
            String str = "dsSpeed ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return -1;
        }

        String str = "dsSpeed ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X ", ucRxData[i]);
        }
        Log.v("DiagService", str);
        //정상처리완료

        dataLength.setData(dataLength.getData() - 3);
        if (!isCopyLengthValid(3, dataLength.getData(), respData)) {
            return -1;
        }

        System.arraycopy(ucRxData, 3, respData, 0, dataLength.getData());

        value = (ucRxData[3] & 0x00ff) * 256 + (ucRxData[4] & 0x00ff);

        Log.v("DiagService", "dsSpeed  value->" + (256 * (ucRxData[3] & 0x00ff)));
        Log.v("DiagService", "dsSpeed  value->" + (ucRxData[4] & 0x00ff));

        Log.v("DiagService", "dsSpeed  value->" + value);

        return value;
    }

    @Override
    public synchronized int dsOffset() {
        // Reads DID 0x0261, the DID that speedChange writes, and returns its unsigned big-endian
        // 16-bit value, or -1 on failure. Example: 05 DC gives 1500.
        if (!m_bInitSuccess) {
            return -1;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;


        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) 0x02;
        ucTxData[idx++] = (byte) 0x61;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "dsOffset SendCanDiagData Error.");
            return -1;
        }
        Log.v("DiagService", "dsOffset SendCanDiagData Success");

        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("DiagService", "dsOffset GetCanDiagData Error.");
            return -1;
        }
        Log.v("DiagService", "dsOffset GetCanDiagData Success");

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("DiagService", "dsOffset Unknow response.");
            String str = "dsOffset ResposneData -> ";
            for (int i = 0; i < dataLength.getData(); i++) {
                str += String.format("%02X ", ucRxData[i]);
            }
            Log.v("DiagService", str);
            return -1;
        }

        String str = "dsOffset ResposneData -> ";
        for (int i = 0; i < dataLength.getData(); i++) {
            str += String.format("%02X ", ucRxData[i]);
        }
        Log.v("DiagService", str);
        //정상처리완료

        dataLength.setData(dataLength.getData() - 3);
        if (!isCopyLengthValid(3, dataLength.getData(), respData)) {
            return -1;
        }

        System.arraycopy(ucRxData, 3, respData, 0, dataLength.getData());

        value = ((ucRxData[3] & 0x00ff) * 256 + (ucRxData[4] & 0x00ff));

        Log.v("DiagService", "dsOffset  value->" + value);
        return value;
    }


    // DTC CLears...

    @Override
    public boolean ClearDtc() {
        // Returns true only when the ECU answers the clear request positively. Diag_ClearDTC tests
        // the session flag again, so the first check only short-cuts the call.
        if (!m_bInitSuccess) {
            return false;
        }

        if (false == Diag_ClearDTC()) {
            return false;
        }
        return true;
    }

    @Override
    public void Exit() {
        // Drops the VCI connection through the shared VciComServiceObj.gVciComSer, but only once
        // InitServcie has created diagService. It neither closes the CAN bus nor clears
        // m_bInitSuccess; ExitService does those.
        if (diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    // ECU ID 획득

    private boolean Diag_ReadEcuID(int id, byte[] data, VciInterger dataLength) {
        // Reads one DID: it sends 22 followed by the DID high byte first, e.g. 0xF190 as 22 F1 90.
        // On a reply starting 0x62 it copies the data after the three header bytes into data.
        // dataLength is set before the bounds check, so after a false return it may hold a
        // negative or oversized value; callers read it only after true.
        if (!m_bInitSuccess) {
            return false;
        }

        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) ((0x0000ff00 & id) >> 8);
        ucTxData[idx++] = (byte) (0x000000ff & id);

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }

        // A separate holder keeps the raw reply length, so the caller's holder receives only the
        // data length after the header.
        VciInterger _dataLength = new VciInterger();
        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, _dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("Diag_ReadEcuID", "Unknow response.");
            return false;
        }

        //정상처리완료

        dataLength.setData(_dataLength.getData() - 3);
        // The reply length comes from the VCI, so it is checked before the copy. With a 255-byte
        // data buffer, a 2-byte reply gives -1 and a 259-byte reply gives 256, and both fail here.
        if (!isCopyLengthValid(3, dataLength.getData(), data)) {
            return false;
        }
        System.arraycopy(ucRxData, 3, data, 0, dataLength.getData());
        return true;

    }


    /**
     * Same exchange and bounds rules as Diag_ReadEcuID, logged under its own name. ReadData calls
     * it once per live-data signal, passing that signal's nLid.
     */
    private boolean Diag_ReadEcuData(int id, byte[] data, VciInterger dataLength) {
        if (!m_bInitSuccess) {
            return false;
        }

        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) ((0x0000ff00 & id) >> 8);
        ucTxData[idx++] = (byte) (0x000000ff & id);

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }

        VciInterger _dataLength = new VciInterger();
        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, _dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        }

        //정상처리완료

        dataLength.setData(_dataLength.getData() - 3);
        if (!isCopyLengthValid(3, dataLength.getData(), data)) {
            return false;
        }
        System.arraycopy(ucRxData, 3, data, 0, dataLength.getData());
        return true;

    }

    // DTC 읽기

    private boolean Diag_ReadDTC(int[] dtcArray, byte dtcStatus[], VciInterger dtcCount) {
        // Sends 19 02 0C and reads the reply as three header bytes followed by four-byte records.
        // The first two bytes of a record form the code, the third is skipped, and the fourth is
        // the status. An 11-byte reply holds (11 - 3) / 4 = 2 records, and a leftover of fewer
        // than four bytes is ignored.
        if (!m_bInitSuccess) {
            return false;
        }

        int idx = 0;
        ucTxData[idx++] = 0x19;
        ucTxData[idx++] = (byte) 0x02;
        ucTxData[idx++] = (byte) 0x0C;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }

        VciInterger _count = new VciInterger();
        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, _count, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("Diag_ReadDTC", "Unknow response.");
            return false;
        }

        //정상처리완료

        int count = (_count.getData() - 3) / 4;
        // The count is capped by both output arrays and by the records that fit in ucRxData, and
        // floored at 0. A reply of fewer than seven bytes reports no codes while still returning
        // true.
        count = Math.min(count, Math.min(dtcArray.length, dtcStatus.length));
        count = Math.min(count, (ucRxData.length - 3) / 4);
        dtcCount.setData(Math.max(0, count));

        for (int i = 0; i < dtcCount.getData(); i++) {
            int offset = i * 4 + 3;
            // Example: record 01 A4 00 09 gives code 0x01A4 and status 0x09. Both are built from
            // masked bytes, so codes at or above 0x8000 stay positive ints.
            dtcArray[i] = (ucRxData[offset] & 0x000000FF) * 256 +
                    (ucRxData[offset + 1] & 0x000000FF);
            dtcStatus[i] = (byte) (ucRxData[offset + 3] & 0x000000FF);
        }

        return true;
    }

    /**
     * Sends 14 FF FF FF, a clear request for group 0xFFFFFF, and treats a reply starting 0x54 as
     * success. The reply length and any further bytes are not examined.
     */
    private boolean Diag_ClearDTC() {
        if (!m_bInitSuccess) {
            return false;
        }

        int idx = 0;
        ucTxData[idx++] = 0x14;
        ucTxData[idx++] = (byte) 0xFF;
        ucTxData[idx++] = (byte) 0xFF;
        ucTxData[idx++] = (byte) 0xFF;

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }

        VciInterger dataLength = new VciInterger();
        if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, dataLength, TIME_OUT) != 0) {
            //프로토콜 오류
            Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] != ucTxData[0] + 0x40) {
            //SID 에서 오류 발생
            Log.v("Diag_ClearDTC", "Unknow response.");
            return false;
        }

        //정상처리완료
        return true;

    }

    /**
     * Guards each System.arraycopy out of ucRxData: the length must be non-negative, fit dest, and
     * end inside ucRxData when counted from srcOffset. With a 255-byte dest and offset 3, a
     * 20-byte reply gives 17 and passes.
     */
    private boolean isCopyLengthValid(int srcOffset, int length, byte[] dest) {
        return length >= 0 && length <= dest.length && srcOffset + length <= ucRxData.length;
    }	

	/**
	 * Allocates every table entry, then fills the identification, live-data and fault-code tables
	 * with fixed values. It runs from the constructor after the field initializers, so the arrays
	 * already exist. It writes SubSigList[0] of each signal without creating it, so each new
	 * CDiagMntSignal must come with that array in place.
	 */
	void InitSetDiagData()
	{
		// Creates all nEcuIdListSize (15) slots of m_RxEcuIdList before any field is set.
		for(int i = 0 ; i < nEcuIdListSize ; i ++)
		{
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}
		// Allocates all 29 signal slots; nMntSigListSize still equals the array length at
		// construction.
		for(int i = 0 ; i < nMntSigListSize ; i ++)
		{
			m_RxMntSigList[i] = new CDiagMntSignal();
		}
		// Both fault-code arrays share the bound nDtcListSize (154) and are allocated in the same pass.
		for(int i = 0 ; i < nDtcListSize ; i ++)
		{
			m_TotalDtcList[i] = new CDtc();
			m_RxDtcList[i] = new CDtc();
		}
		
		
			// Identification entries: nLID is the DID sent by Diag_ReadEcuID, and nDataType 1
			// shows the reply as text. ReadEcuId uses the whole reply, so nBitOffset and nBitLen
			// have no effect on its output.
			m_RxEcuIdList[0].sName = "BOOTLOADER版本";
			m_RxEcuIdList[0].nLID = 0xF180;
			m_RxEcuIdList[0].sContent = "";
			m_RxEcuIdList[0].sUnit = "";
			m_RxEcuIdList[0].nDataType = 1;
			m_RxEcuIdList[0].nBitOffset = 0;
			m_RxEcuIdList[0].nBitLen = 0;
			m_RxEcuIdList[1].sName = "ECU序列号";
			m_RxEcuIdList[1].nLID = 0xF18C;
			m_RxEcuIdList[1].sContent = "";
			m_RxEcuIdList[1].sUnit = "";
			m_RxEcuIdList[1].nDataType = 1;
			m_RxEcuIdList[1].nBitOffset = 0;
			m_RxEcuIdList[1].nBitLen = 0;
			m_RxEcuIdList[2].sName = "VIN码";
			m_RxEcuIdList[2].nLID = 0xF190;
			m_RxEcuIdList[2].sContent = "";
			m_RxEcuIdList[2].sUnit = "";
			m_RxEcuIdList[2].nDataType = 1;
			m_RxEcuIdList[2].nBitOffset = 0;
			m_RxEcuIdList[2].nBitLen = 0;
			m_RxEcuIdList[3].sName = "系统供应商名称";
			m_RxEcuIdList[3].nLID = 0xF192;
			m_RxEcuIdList[3].sContent = "";
			m_RxEcuIdList[3].sUnit = "";
			m_RxEcuIdList[3].nDataType = 1;
			m_RxEcuIdList[3].nBitOffset = 0;
			m_RxEcuIdList[3].nBitLen = 0;
			m_RxEcuIdList[4].sName = "硬件版本";
			m_RxEcuIdList[4].nLID = 0xF193;
			m_RxEcuIdList[4].sContent = "";
			m_RxEcuIdList[4].sUnit = "";
			m_RxEcuIdList[4].nDataType = 1;
			m_RxEcuIdList[4].nBitOffset = 0;
			m_RxEcuIdList[4].nBitLen = 0;
			m_RxEcuIdList[5].sName = "车间代码";
			m_RxEcuIdList[5].nLID = 0xF198;
			m_RxEcuIdList[5].sContent = "";
			m_RxEcuIdList[5].sUnit = "";
			// Type 3, here and in the next slot, takes the digit branch of ReadEcuId: reply bytes
			// 07 1A show as "0726".
			m_RxEcuIdList[5].nDataType = 3;
			m_RxEcuIdList[5].nBitOffset = 0;
			m_RxEcuIdList[5].nBitLen = 0;
			m_RxEcuIdList[6].sName = "编程日期";
			m_RxEcuIdList[6].nLID = 0xF199;
			m_RxEcuIdList[6].sContent = "";
			m_RxEcuIdList[6].sUnit = "";
			m_RxEcuIdList[6].nDataType = 3;
			m_RxEcuIdList[6].nBitOffset = 0;
			m_RxEcuIdList[6].nBitLen = 0;
			m_RxEcuIdList[7].sName = "DATASET版本";
			m_RxEcuIdList[7].nLID = 0xF19F;
			m_RxEcuIdList[7].sContent = "";
			m_RxEcuIdList[7].sUnit = "";
			m_RxEcuIdList[7].nDataType = 1;
			m_RxEcuIdList[7].nBitOffset = 0;
			m_RxEcuIdList[7].nBitLen = 0;
			m_RxEcuIdList[8].sName = "发动机机体编码";
			// DID 0x024B lies outside the 0xF1xx range of the other entries, but it is read and
			// shown the same way.
			m_RxEcuIdList[8].nLID = 0x024B;
			m_RxEcuIdList[8].sContent = "";
			m_RxEcuIdList[8].sUnit = "";
			m_RxEcuIdList[8].nDataType = 1;
			m_RxEcuIdList[8].nBitOffset = 0;
			m_RxEcuIdList[8].nBitLen = 0;
			m_RxEcuIdList[9].sName = "软件发布日期";
			m_RxEcuIdList[9].nLID = 0xF1A5;
			m_RxEcuIdList[9].sContent = "";
			m_RxEcuIdList[9].sUnit = "";
			m_RxEcuIdList[9].nDataType = 1;
			m_RxEcuIdList[9].nBitOffset = 0;
			m_RxEcuIdList[9].nBitLen = 0;
			m_RxEcuIdList[10].sName = "ASW版本";
			m_RxEcuIdList[10].nLID = 0xF1A6;
			m_RxEcuIdList[10].sContent = "";
			m_RxEcuIdList[10].sUnit = "";
			m_RxEcuIdList[10].nDataType = 1;
			m_RxEcuIdList[10].nBitOffset = 0;
			m_RxEcuIdList[10].nBitLen = 0;
			m_RxEcuIdList[11].sName = "BSW版本";
			m_RxEcuIdList[11].nLID = 0xF1A7;
			m_RxEcuIdList[11].sContent = "";
			m_RxEcuIdList[11].sUnit = "";
			m_RxEcuIdList[11].nDataType = 1;
			m_RxEcuIdList[11].nBitOffset = 0;
			m_RxEcuIdList[11].nBitLen = 0;
			m_RxEcuIdList[12].sName = "系统软件ID";
			m_RxEcuIdList[12].nLID = 0xF1A8;
			m_RxEcuIdList[12].sContent = "";
			m_RxEcuIdList[12].sUnit = "";
			m_RxEcuIdList[12].nDataType = 1;
			m_RxEcuIdList[12].nBitOffset = 0;
			m_RxEcuIdList[12].nBitLen = 0;
			m_RxEcuIdList[13].sName = "系统硬件ID";
			m_RxEcuIdList[13].nLID = 0xF1A9;
			m_RxEcuIdList[13].sContent = "";
			m_RxEcuIdList[13].sUnit = "";
			m_RxEcuIdList[13].nDataType = 1;
			m_RxEcuIdList[13].nBitOffset = 0;
			m_RxEcuIdList[13].nBitLen = 0;
			m_RxEcuIdList[14].sName = "Boot软件版本";
			m_RxEcuIdList[14].nLID = 0xF1AA;
			m_RxEcuIdList[14].sContent = "";
			m_RxEcuIdList[14].sUnit = "";
			m_RxEcuIdList[14].nDataType = 1;
			m_RxEcuIdList[14].nBitOffset = 0;
			m_RxEcuIdList[14].nBitLen = 0;

			
			// Signal 0 uses DID 0x0101, the DID engineSpeed reads: 16 bits at bit 0 with factor
			// 0.5. Raw 4000 reads as 2000.00 in ReadData and as 2000.0rpm in parseData, which
			// appends the unit itself.
			m_RxMntSigList[0].nLid = 0x0101;
			m_RxMntSigList[0].nSubSigCnt = 1;
		    m_RxMntSigList[0].SubSigList[0].sName ="发动机转速";
		    m_RxMntSigList[0].SubSigList[0].sUnit ="rpm";
		    m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.5;
		    m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[0].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
			// Enum signals (type 4) decode one byte and map 0 and 1 to text. For any other value,
			// ReadData shows the number and parseData shows the unknown-status text.
			m_RxMntSigList[1].nLid = 0x0104;
			m_RxMntSigList[1].nSubSigCnt = 1;
		    m_RxMntSigList[1].SubSigList[0].sName ="空调压缩机状态";
		    m_RxMntSigList[1].SubSigList[0].sUnit ="";
		    m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[1].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[1].SubSigList[0].nDataType = 4; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    m_RxMntSigList[1].SubSigList[0].enumValue =  new HashMap<Integer,String>(); 
		    m_RxMntSigList[1].SubSigList[0].enumValue.put(0, "空调关");
		    m_RxMntSigList[1].SubSigList[0].enumValue.put(1, "空调开");
			// Pedal voltage signals are 16 bits scaled by 0.2, so raw 5000 shows as 1000.00, with
			// unit mV.
			m_RxMntSigList[2].nLid = 0x0114;
			m_RxMntSigList[2].nSubSigCnt = 1;
		    m_RxMntSigList[2].SubSigList[0].sName ="加速踏板1电压信号";
		    m_RxMntSigList[2].SubSigList[0].sUnit ="mV";
		    m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.2;
		    m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[2].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
			
			m_RxMntSigList[3].nLid = 0x0115;
			m_RxMntSigList[3].nSubSigCnt = 1;
		    m_RxMntSigList[3].SubSigList[0].sName ="加速踏板2电压信号";
		    m_RxMntSigList[3].SubSigList[0].sUnit ="mV";
		    m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.2;
		    m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[3].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型	
		    
			// Signal 4 uses DID 0x0116, the DID pedalPosition reads. Factor 0.012207 maps raw 8192
			// to 99.999744, printed as 100.00 by ReadData.
			m_RxMntSigList[4].nLid = 0x0116;
			m_RxMntSigList[4].nSubSigCnt = 1;
		    m_RxMntSigList[4].SubSigList[0].sName ="加速踏板位置";
		    m_RxMntSigList[4].SubSigList[0].sUnit ="%";
		    m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.012207;
		    m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[4].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型	
		    
			m_RxMntSigList[5].nLid = 0x0117;
			m_RxMntSigList[5].nSubSigCnt = 1;
		    m_RxMntSigList[5].SubSigList[0].sName ="环境压力";
		    m_RxMntSigList[5].SubSigList[0].sUnit ="hPa";
		    m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[5].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			// Raw values are tenths with offset -273.14: raw 3631 gives 363.1 - 273.14 = 89.96.
			m_RxMntSigList[6].nLid = 0x011C;
			m_RxMntSigList[6].nSubSigCnt = 1;
		    m_RxMntSigList[6].SubSigList[0].sName ="发动机冷却水温";
		    m_RxMntSigList[6].SubSigList[0].sUnit ="deg C";
		    m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.1;
		    m_RxMntSigList[6].SubSigList[0].dbLinearOffset = -273.14;
		    m_RxMntSigList[6].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			// Factor 20 makes each raw step worth 20 units, so raw 700 reads as 14000.00.
			m_RxMntSigList[7].nLid = 0x011D;  
			m_RxMntSigList[7].nSubSigCnt = 1;
		    m_RxMntSigList[7].SubSigList[0].sName ="电池电压";
		    m_RxMntSigList[7].SubSigList[0].sUnit ="mV";
		    m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 20;
		    m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[7].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			// Factor 0.01 gives hundredths, so raw 6000 reads as 60.00.
			m_RxMntSigList[8].nLid = 0x011F;
			m_RxMntSigList[8].nSubSigCnt = 1;
		    m_RxMntSigList[8].SubSigList[0].sName ="车速";
		    m_RxMntSigList[8].SubSigList[0].sUnit ="km/h";
		    m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.01;
		    m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[8].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			m_RxMntSigList[9].nLid = 0x0168;
			m_RxMntSigList[9].nSubSigCnt = 1;
		    m_RxMntSigList[9].SubSigList[0].sName ="主刹车状态信号";
		    m_RxMntSigList[9].SubSigList[0].sUnit ="";
		    m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[9].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[9].SubSigList[0].nDataType = 4; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    m_RxMntSigList[9].SubSigList[0].enumValue =  new HashMap<Integer,String>(); 
		    m_RxMntSigList[9].SubSigList[0].enumValue.put(0, "信号值关");
		    m_RxMntSigList[9].SubSigList[0].enumValue.put(1, "信号值开");
		    
			// Pressure signals 10 and 11 use factor 1 and offset 0, so the displayed hPa value is
			// the raw 16-bit count.
			m_RxMntSigList[10].nLid = 0x0102;
			m_RxMntSigList[10].nSubSigCnt = 1;
		    m_RxMntSigList[10].SubSigList[0].sName ="增压中冷器下游压力";
		    m_RxMntSigList[10].SubSigList[0].sUnit ="hPa";
		    m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[10].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			m_RxMntSigList[11].nLid = 0x0185;
			m_RxMntSigList[11].nSubSigCnt = 1;
		    m_RxMntSigList[11].SubSigList[0].sName ="增压压力";
		    m_RxMntSigList[11].SubSigList[0].sUnit ="hPa";
		    m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[11].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			m_RxMntSigList[12].nLid = 0x01B2;
			m_RxMntSigList[12].nSubSigCnt = 1;
		    m_RxMntSigList[12].SubSigList[0].sName ="点火开关状态信号";
		    m_RxMntSigList[12].SubSigList[0].sUnit ="";
		    m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[12].SubSigList[0].nDataType = 4; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    m_RxMntSigList[12].SubSigList[0].enumValue =  new HashMap<Integer,String>(); 
		    m_RxMntSigList[12].SubSigList[0].enumValue.put(0, "开关未闭合");
		    m_RxMntSigList[12].SubSigList[0].enumValue.put(1, "开关闭合");
		    
			m_RxMntSigList[13].nLid = 0x01B6;
			m_RxMntSigList[13].nSubSigCnt = 1;
		    m_RxMntSigList[13].SubSigList[0].sName ="进气温度";
		    m_RxMntSigList[13].SubSigList[0].sUnit ="deg C";
		    m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 0.01;
		    m_RxMntSigList[13].SubSigList[0].dbLinearOffset = -23.31;
		    m_RxMntSigList[13].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    
			// Type 5 entries for the four injection slots print the byte as two hex digits in both
			// ReadData and parseData, e.g. 0x0A as 0A.
			m_RxMntSigList[14].nLid = 0x01D5;
			m_RxMntSigList[14].nSubSigCnt = 1;
		    m_RxMntSigList[14].SubSigList[0].sName ="1缸喷射状态";
		    m_RxMntSigList[14].SubSigList[0].sUnit ="";
		    m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[14].SubSigList[0].nDataType = 5; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态
		    
			m_RxMntSigList[15].nLid = 0x01D6;
			m_RxMntSigList[15].nSubSigCnt = 1;
		    m_RxMntSigList[15].SubSigList[0].sName ="2缸喷射状态";
		    m_RxMntSigList[15].SubSigList[0].sUnit ="";
		    m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[15].SubSigList[0].nDataType = 5; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态
		    
			m_RxMntSigList[16].nLid = 0x01D7;
			m_RxMntSigList[16].nSubSigCnt = 1;
		    m_RxMntSigList[16].SubSigList[0].sName ="3缸喷射状态";
		    m_RxMntSigList[16].SubSigList[0].sUnit ="";
		    m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[16].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[16].SubSigList[0].nDataType = 5; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态
		    
			m_RxMntSigList[17].nLid = 0x01D8;
			m_RxMntSigList[17].nSubSigCnt = 1;
		    m_RxMntSigList[17].SubSigList[0].sName ="4缸喷射状态";
		    m_RxMntSigList[17].SubSigList[0].sUnit ="";
		    m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[17].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[17].SubSigList[0].nDataType = 5; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态
		    
			m_RxMntSigList[18].nLid = 0x018B;
			m_RxMntSigList[18].nSubSigCnt = 1;
		    m_RxMntSigList[18].SubSigList[0].sName ="离合器状态信号";
		    m_RxMntSigList[18].SubSigList[0].sUnit ="";
		    m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[18].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[18].SubSigList[0].nDataType = 4; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型
		    m_RxMntSigList[18].SubSigList[0].enumValue =  new HashMap<Integer,String>(); 
		    m_RxMntSigList[18].SubSigList[0].enumValue.put(0, "离合器松开");
		    m_RxMntSigList[18].SubSigList[0].enumValue.put(1, "离合器被踩下");
		    
			// Type 10 signals print the raw byte in decimal in ReadData. parseData's switch has no
			// case for 10, so they are left out of the batch result.
			m_RxMntSigList[19].nLid = 0x019D;
			m_RxMntSigList[19].nSubSigCnt = 1;
		    m_RxMntSigList[19].SubSigList[0].sName ="巡航使能开关状态";
		    m_RxMntSigList[19].SubSigList[0].sUnit ="";
		    m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[19].SubSigList[0].nDataType = 10; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			m_RxMntSigList[20].nLid = 0x01FE;
			m_RxMntSigList[20].nSubSigCnt = 1;
		    m_RxMntSigList[20].SubSigList[0].sName ="T50状态";
		    m_RxMntSigList[20].SubSigList[0].sUnit ="";
		    m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[20].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[20].SubSigList[0].nDataType = 10; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			m_RxMntSigList[21].nLid = 0x0211;
			m_RxMntSigList[21].nSubSigCnt = 1;
		    m_RxMntSigList[21].SubSigList[0].sName ="巡航控制-状态";
		    m_RxMntSigList[21].SubSigList[0].sUnit ="";
		    m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[21].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[21].SubSigList[0].nDataType = 10; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			m_RxMntSigList[22].nLid = 0x0213;
			m_RxMntSigList[22].nSubSigCnt = 1;
		    m_RxMntSigList[22].SubSigList[0].sName ="巡航控制+状态";
		    m_RxMntSigList[22].SubSigList[0].sUnit ="";
		    m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[22].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[22].SubSigList[0].nDataType = 10; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			m_RxMntSigList[23].nLid = 0x023D;
			m_RxMntSigList[23].nSubSigCnt = 1;
		    m_RxMntSigList[23].SubSigList[0].sName ="ETC位置";
		    m_RxMntSigList[23].SubSigList[0].sUnit ="";
		    m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[23].SubSigList[0].nBitLength = 8;
		    m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 0.012207;
		    m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[23].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			m_RxMntSigList[24].nLid = 0x013C;
			m_RxMntSigList[24].nSubSigCnt = 1;
		    m_RxMntSigList[24].SubSigList[0].sName ="滤波后的油量计量单元实际电流值";
		    m_RxMntSigList[24].SubSigList[0].sUnit ="mA";
		    m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[24].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[24].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			// Factor 0.1 gives tenths, so raw 15000 reads as 1500.00.
			m_RxMntSigList[25].nLid = 0x0166;
			m_RxMntSigList[25].nSubSigCnt = 1;
		    m_RxMntSigList[25].SubSigList[0].sName ="轨压";
		    m_RxMntSigList[25].SubSigList[0].sUnit ="Bar";
		    m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[25].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 0.1;
		    m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0;
		    m_RxMntSigList[25].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			// Offset -2731 with factor 1 keeps whole units: raw 3131 reads as 400.00.
			m_RxMntSigList[26].nLid = 0xF1A0;
			m_RxMntSigList[26].nSubSigCnt = 1;
		    m_RxMntSigList[26].SubSigList[0].sName ="ECU历史最高温度";
		    m_RxMntSigList[26].SubSigList[0].sUnit ="";
		    m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[26].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1;
		    m_RxMntSigList[26].SubSigList[0].dbLinearOffset = -2731;
		    m_RxMntSigList[26].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			m_RxMntSigList[27].nLid = 0xF1A1;
			m_RxMntSigList[27].nSubSigCnt = 1;
		    m_RxMntSigList[27].SubSigList[0].sName ="ECU记录发动机最高水温";
		    m_RxMntSigList[27].SubSigList[0].sUnit ="";
		    m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
		    m_RxMntSigList[27].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 0.1;
		    m_RxMntSigList[27].SubSigList[0].dbLinearOffset = -273.14;
		    m_RxMntSigList[27].SubSigList[0].nDataType = 0; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
			// DID 0x07F6 is also the DID of readEngineStartData and of the 2038 case in parseData.
			// Its field starts at bit 280, which is data byte 35. Type 16 (0x10) reads bytes 35
			// and 36 low byte first, so 40 02 gives 576 * 0.25 - 125 = 19.00.
			m_RxMntSigList[28].nLid = 0x07F6;
			m_RxMntSigList[28].nSubSigCnt = 1;
		    m_RxMntSigList[28].SubSigList[0].sName ="润滑油压力";
		    m_RxMntSigList[28].SubSigList[0].sUnit ="kPa";
		    m_RxMntSigList[28].SubSigList[0].nBitOffset = 280;
		    m_RxMntSigList[28].SubSigList[0].nBitLength = 16;
		    m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 0.25;
		    m_RxMntSigList[28].SubSigList[0].dbLinearOffset = -125;
		    m_RxMntSigList[28].SubSigList[0].nDataType = 16; //0-数值型  1-字符串型  2--ASC码字符串型  3--Hex字符串型  4--枚举型  5--喷射状态  6--EGR故障状态  7--单位  8--EGR模式状态  9--电磁阀状态  10--巡航开关状态
		    
		    // Every code starts at 0, so the slots not assigned below, such as 86, 87, 89, 91 and
		    // 93, hold a defined code; ReadDtc still compares reported codes against them.
		    for(int i = 0 ; i < nDtcListSize ; i ++)
			{
				m_TotalDtcList[i].nDtc = 0;
				m_RxDtcList[i].nDtc = 0;
			}

			// Each fault entry pairs a 16-bit code with three texts. ReadDtc shows sDtcName and
			// sAdviceDes and formats the code itself, so this code would appear as P0202.
			m_TotalDtcList[0].nDtc = 0x0202;
			m_TotalDtcList[0].sDtcName = "ECU传感器5V供电1过高";
			m_TotalDtcList[0].sDtcDes = "ECU传感器5V供电1过高";
			m_TotalDtcList[0].sAdviceDes = "ECU传感器5V供电1过高";

			m_TotalDtcList[1].nDtc = 0x0203;
			m_TotalDtcList[1].sDtcName = "ECU传感器5V供电1过低";
			m_TotalDtcList[1].sDtcDes = "ECU传感器5V供电1过低";
			m_TotalDtcList[1].sAdviceDes = "ECU传感器5V供电1过低";

			m_TotalDtcList[2].nDtc = 0x0209;
			m_TotalDtcList[2].sDtcName = "ECU传感器5V供电2过高";
			m_TotalDtcList[2].sDtcDes = "ECU传感器5V供电2过高";
			m_TotalDtcList[2].sAdviceDes = "ECU传感器5V供电2过高";

			m_TotalDtcList[3].nDtc = 0x020A;
			m_TotalDtcList[3].sDtcName = "ECU传感器5V供电2过低";
			m_TotalDtcList[3].sDtcDes = "ECU传感器5V供电2过低";
			m_TotalDtcList[3].sAdviceDes = "ECU传感器5V供电2过低";

			m_TotalDtcList[4].nDtc = 0x1005;
			m_TotalDtcList[4].sDtcName = "ECU传感器供电3过高";
			m_TotalDtcList[4].sDtcDes = "ECU传感器供电3过高";
			m_TotalDtcList[4].sAdviceDes = "ECU传感器供电3过高";

			m_TotalDtcList[5].nDtc = 0x1006;
			m_TotalDtcList[5].sDtcName = "ECU传感器供电3过低";
			m_TotalDtcList[5].sDtcDes = "ECU传感器供电3过低";
			m_TotalDtcList[5].sAdviceDes = "ECU传感器供电3过低";

			m_TotalDtcList[6].nDtc = 0x1007;
			m_TotalDtcList[6].sDtcName = "ECU传感器供电4过高";
			m_TotalDtcList[6].sDtcDes = "ECU传感器供电4过高";
			m_TotalDtcList[6].sAdviceDes = "ECU传感器供电4过高";

			m_TotalDtcList[7].nDtc = 0x1008;
			m_TotalDtcList[7].sDtcName = "ECU传感器供电4过低";
			m_TotalDtcList[7].sDtcDes = "ECU传感器供电4过低";
			m_TotalDtcList[7].sAdviceDes = "ECU传感器供电4过低";

			m_TotalDtcList[8].nDtc = 0x001E;
			m_TotalDtcList[8].sDtcName = "油门踏板传感器1电压信号高于上限值";
			m_TotalDtcList[8].sDtcDes = "油门踏板传感器1电压信号高于上限值";
			m_TotalDtcList[8].sAdviceDes = "油门踏板传感器1电压信号高于上限值";

			m_TotalDtcList[9].nDtc = 0x001F;
			m_TotalDtcList[9].sDtcName = "油门踏板传感器1电压信号低于下限值";
			m_TotalDtcList[9].sDtcDes = "油门踏板传感器1电压信号低于下限值";
			m_TotalDtcList[9].sAdviceDes = "油门踏板传感器1电压信号低于下限值";

			m_TotalDtcList[10].nDtc = 0x0020;
			m_TotalDtcList[10].sDtcName = "油门踏板信号值不可信";
			m_TotalDtcList[10].sDtcDes = "油门踏板信号值不可信";
			m_TotalDtcList[10].sAdviceDes = "油门踏板信号值不可信";

			m_TotalDtcList[11].nDtc = 0x0021;
			m_TotalDtcList[11].sDtcName = "大气压力信号值过高";
			m_TotalDtcList[11].sDtcDes = "大气压力信号值过高";
			m_TotalDtcList[11].sAdviceDes = "大气压力信号值过高";

			m_TotalDtcList[12].nDtc = 0x0022;
			m_TotalDtcList[12].sDtcName = "大气压力信号值过低";
			m_TotalDtcList[12].sDtcDes = "大气压力信号值过低";
			m_TotalDtcList[12].sAdviceDes = "大气压力信号值过低";

			m_TotalDtcList[13].nDtc = 0x0106;
			m_TotalDtcList[13].sDtcName = "大气压力过高";
			m_TotalDtcList[13].sDtcDes = "大气压力过高";
			m_TotalDtcList[13].sAdviceDes = "大气压力过高";

			m_TotalDtcList[14].nDtc = 0x0107;
			m_TotalDtcList[14].sDtcName = "大气压力过低";
			m_TotalDtcList[14].sDtcDes = "大气压力过低";
			m_TotalDtcList[14].sAdviceDes = "大气压力过低";

			m_TotalDtcList[15].nDtc = 0x0108;
			m_TotalDtcList[15].sDtcName = "油中含水指示灯驱动异常";
			m_TotalDtcList[15].sDtcDes = "油中含水指示灯驱动异常";
			m_TotalDtcList[15].sAdviceDes = "油中含水指示灯驱动异常";

			m_TotalDtcList[16].nDtc = 0x002D;
			m_TotalDtcList[16].sDtcName = "歧管压力传感器电压超最大值";
			m_TotalDtcList[16].sDtcDes = "歧管压力传感器电压超最大值";
			m_TotalDtcList[16].sAdviceDes = "歧管压力传感器电压超最大值";

			m_TotalDtcList[17].nDtc = 0x002E;
			m_TotalDtcList[17].sDtcName = "歧管压力传感器电压超最小值";
			m_TotalDtcList[17].sDtcDes = "歧管压力传感器电压超最小值";
			m_TotalDtcList[17].sAdviceDes = "歧管压力传感器电压超最小值";

			m_TotalDtcList[18].nDtc = 0x001A;
			m_TotalDtcList[18].sDtcName = "增压压力值过高";
			m_TotalDtcList[18].sDtcDes = "增压压力值过高";
			m_TotalDtcList[18].sAdviceDes = "增压压力值过高";

			m_TotalDtcList[19].nDtc = 0x0019;
			m_TotalDtcList[19].sDtcName = "增压压力值过低";
			m_TotalDtcList[19].sDtcDes = "增压压力值过低";
			m_TotalDtcList[19].sAdviceDes = "增压压力值过低";

			m_TotalDtcList[20].nDtc = 0x010E;
			m_TotalDtcList[20].sDtcName = "喷油器驱动电路故障，BOOST电压值过低";
			m_TotalDtcList[20].sDtcDes = "喷油器驱动电路故障，BOOST电压值过低";
			m_TotalDtcList[20].sAdviceDes = "喷油器驱动电路故障，BOOST电压值过低";

			m_TotalDtcList[21].nDtc = 0x0072;
			m_TotalDtcList[21].sDtcName = "冷却液温度信号值过高/环境温度传感器电压信号低于下限";
			m_TotalDtcList[21].sDtcDes = "冷却液温度信号值过高/环境温度传感器电压信号低于下限";
			m_TotalDtcList[21].sAdviceDes = "冷却液温度信号值过高/环境温度传感器电压信号低于下限";

			m_TotalDtcList[22].nDtc = 0x0073;
			m_TotalDtcList[22].sDtcName = "冷却液温度信号值过低/环境温度传感器电压信号高于上限";
			m_TotalDtcList[22].sDtcDes = "冷却液温度信号值过低/环境温度传感器电压信号高于上限";
			m_TotalDtcList[22].sAdviceDes = "冷却液温度信号值过低/环境温度传感器电压信号高于上限";

			m_TotalDtcList[23].nDtc = 0x0074;
			m_TotalDtcList[23].sDtcName = "冷却液温度高于警告限";
			m_TotalDtcList[23].sDtcDes = "冷却液温度高于警告限";
			m_TotalDtcList[23].sAdviceDes = "冷却液温度高于警告限";

			m_TotalDtcList[24].nDtc = 0x0039;
			m_TotalDtcList[24].sDtcName = "冷却液温度高过停机保护限值";
			m_TotalDtcList[24].sDtcDes = "冷却液温度高过停机保护限值";
			m_TotalDtcList[24].sAdviceDes = "冷却液温度高过停机保护限值";

			m_TotalDtcList[25].nDtc = 0x0109;
			m_TotalDtcList[25].sDtcName = "空调继电器驱动异常";
			m_TotalDtcList[25].sDtcDes = "空调继电器驱动异常";
			m_TotalDtcList[25].sAdviceDes = "空调继电器驱动异常";

			m_TotalDtcList[26].nDtc = 0x000E;
			m_TotalDtcList[26].sDtcName = "进气温度信号值过高";
			m_TotalDtcList[26].sDtcDes = "进气温度信号值过高";
			m_TotalDtcList[26].sAdviceDes = "进气温度信号值过高";

			m_TotalDtcList[27].nDtc = 0x000F;
			m_TotalDtcList[27].sDtcName = "进气温度信号值过低";
			m_TotalDtcList[27].sDtcDes = "进气温度信号值过低";
			m_TotalDtcList[27].sAdviceDes = "进气温度信号值过低";

			m_TotalDtcList[28].nDtc = 0x0010;
			m_TotalDtcList[28].sDtcName = "进气温度高过警告限";
			m_TotalDtcList[28].sDtcDes = "进气温度高过警告限";
			m_TotalDtcList[28].sAdviceDes = "进气温度高过警告限";

			m_TotalDtcList[29].nDtc = 0x001D;
			m_TotalDtcList[29].sDtcName = "进气温度高过停机保护限";
			m_TotalDtcList[29].sDtcDes = "进气温度高过停机保护限";
			m_TotalDtcList[29].sAdviceDes = "进气温度高过停机保护限";

			m_TotalDtcList[30].nDtc = 0x0147;
			m_TotalDtcList[30].sDtcName = "MIL指示灯驱动异常";
			m_TotalDtcList[30].sDtcDes = "MIL指示灯驱动异常";
			m_TotalDtcList[30].sAdviceDes = "MIL指示灯驱动异常";

			m_TotalDtcList[31].nDtc = 0x01A4;
			m_TotalDtcList[31].sDtcName = "润滑油压力信号值过高";
			m_TotalDtcList[31].sDtcDes = "润滑油压力信号值过高";
			m_TotalDtcList[31].sAdviceDes = "润滑油压力信号值过高";

			m_TotalDtcList[32].nDtc = 0x01A5;
			m_TotalDtcList[32].sDtcName = "润滑油压力信号值过低";
			m_TotalDtcList[32].sDtcDes = "润滑油压力信号值过低";
			m_TotalDtcList[32].sAdviceDes = "润滑油压力信号值过低";

			m_TotalDtcList[33].nDtc = 0x01A6;
			m_TotalDtcList[33].sDtcName = "润滑油压力低于警告限";
			m_TotalDtcList[33].sDtcDes = "润滑油压力低于警告限";
			m_TotalDtcList[33].sAdviceDes = "润滑油压力低于警告限";

			m_TotalDtcList[34].nDtc = 0x0102;
			m_TotalDtcList[34].sDtcName = "润滑油压力低于停机限";
			m_TotalDtcList[34].sDtcDes = "润滑油压力低于停机限";
			m_TotalDtcList[34].sAdviceDes = "润滑油压力低于停机限";

			m_TotalDtcList[35].nDtc = 0x014C;
			m_TotalDtcList[35].sDtcName = "喷油器1故障";
			m_TotalDtcList[35].sDtcDes = "喷油器1故障";
			m_TotalDtcList[35].sAdviceDes = "喷油器1故障";

			m_TotalDtcList[36].nDtc = 0x014E;
			m_TotalDtcList[36].sDtcName = "喷油器2故障";
			m_TotalDtcList[36].sDtcDes = "喷油器2故障";
			m_TotalDtcList[36].sAdviceDes = "喷油器2故障";

			m_TotalDtcList[37].nDtc = 0x0150;
			m_TotalDtcList[37].sDtcName = "喷油器3故障";
			m_TotalDtcList[37].sDtcDes = "喷油器3故障";
			m_TotalDtcList[37].sAdviceDes = "喷油器3故障";

			m_TotalDtcList[38].nDtc = 0x0156;
			m_TotalDtcList[38].sDtcName = "喷油器4故障";
			m_TotalDtcList[38].sDtcDes = "喷油器4故障";
			m_TotalDtcList[38].sAdviceDes = "喷油器4故障";

			m_TotalDtcList[39].nDtc = 0x0158;
			m_TotalDtcList[39].sDtcName = "喷油器5故障";
			m_TotalDtcList[39].sDtcDes = "喷油器5故障";
			m_TotalDtcList[39].sAdviceDes = "喷油器5故障";

			m_TotalDtcList[40].nDtc = 0x015A;
			m_TotalDtcList[40].sDtcName = "喷油器6故障";
			m_TotalDtcList[40].sDtcDes = "喷油器6故障";
			m_TotalDtcList[40].sAdviceDes = "喷油器6故障";

			m_TotalDtcList[41].nDtc = 0x0123;
			m_TotalDtcList[41].sDtcName = "轨压信号异常高";
			m_TotalDtcList[41].sDtcDes = "轨压信号异常高";
			m_TotalDtcList[41].sAdviceDes = "轨压信号异常高";

			m_TotalDtcList[42].nDtc = 0x0124;
			m_TotalDtcList[42].sDtcName = "轨压信号异常低";
			m_TotalDtcList[42].sDtcDes = "轨压信号异常低";
			m_TotalDtcList[42].sAdviceDes = "轨压信号异常低";

			m_TotalDtcList[43].nDtc = 0x0125;
			m_TotalDtcList[43].sDtcName = "轨压传感器供电电源异常";
			m_TotalDtcList[43].sDtcDes = "轨压传感器供电电源异常";
			m_TotalDtcList[43].sAdviceDes = "轨压传感器供电电源异常";

			m_TotalDtcList[44].nDtc = 0x0118;
			m_TotalDtcList[44].sDtcName = "轨压负偏差超限值（实际轨压高于设定值）";
			m_TotalDtcList[44].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值）";
			m_TotalDtcList[44].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）";

			m_TotalDtcList[45].nDtc = 0x0120;
			m_TotalDtcList[45].sDtcName = "轨压正偏差超限值（实际轨压低于设定值)";
			m_TotalDtcList[45].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)";
			m_TotalDtcList[45].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";

			m_TotalDtcList[46].nDtc = 0x0119;
			m_TotalDtcList[46].sDtcName = "实际轨压高于最高轨压值";
			m_TotalDtcList[46].sDtcDes = "实际轨压高于最高轨压值";
			m_TotalDtcList[46].sAdviceDes = "实际轨压高于最高轨压值";

			m_TotalDtcList[47].nDtc = 0x00A1;
			m_TotalDtcList[47].sDtcName = "进气加热格栅驱动电路开路";
			m_TotalDtcList[47].sDtcDes = "进气加热格栅驱动电路开路";
			m_TotalDtcList[47].sAdviceDes = "进气加热格栅驱动电路开路";

			m_TotalDtcList[48].nDtc = 0x0131;
			m_TotalDtcList[48].sDtcName = "计量单元电流值高";
			m_TotalDtcList[48].sDtcDes = "计量单元电流值高";
			m_TotalDtcList[48].sAdviceDes = "计量单元电流值高";

			m_TotalDtcList[49].nDtc = 0x0132;
			m_TotalDtcList[49].sDtcName = "计量单元电流值低";
			m_TotalDtcList[49].sDtcDes = "计量单元电流值低";
			m_TotalDtcList[49].sAdviceDes = "计量单元电流值低";

			m_TotalDtcList[50].nDtc = 0x0133;
			m_TotalDtcList[50].sDtcName = "计量单元电阻值不正常";
			m_TotalDtcList[50].sDtcDes = "计量单元电阻值不正常";
			m_TotalDtcList[50].sAdviceDes = "计量单元电阻值不正常";

			m_TotalDtcList[51].nDtc = 0x0023;
			m_TotalDtcList[51].sDtcName = "进气预热继电器控制异常";
			m_TotalDtcList[51].sDtcDes = "进气预热继电器控制异常";
			m_TotalDtcList[51].sAdviceDes = "进气预热继电器控制异常";

			m_TotalDtcList[52].nDtc = 0x008F;
			m_TotalDtcList[52].sDtcName = "曲轴转速信号异常";
			m_TotalDtcList[52].sDtcDes = "曲轴转速信号异常";
			m_TotalDtcList[52].sAdviceDes = "曲轴转速信号异常";

			m_TotalDtcList[53].nDtc = 0x008E;
			m_TotalDtcList[53].sDtcName = "凸轮轴转速信号异常";
			m_TotalDtcList[53].sDtcDes = "凸轮轴转速信号异常";
			m_TotalDtcList[53].sAdviceDes = "凸轮轴转速信号异常";

			// Codes at or above 0x8000, like 0xC031, are stored as positive ints. They match the
			// codes Diag_ReadDTC builds from unsigned bytes.
			m_TotalDtcList[54].nDtc = 0xC031;
			m_TotalDtcList[54].sDtcName = "CAN A 通道总线故障";
			m_TotalDtcList[54].sDtcDes = "CAN A 通道总线故障";
			m_TotalDtcList[54].sAdviceDes = "CAN A 通道总线故障";

			m_TotalDtcList[55].nDtc = 0xC033;
			m_TotalDtcList[55].sDtcName = "CAN C 通道总线故障";
			m_TotalDtcList[55].sDtcDes = "CAN C 通道总线故障";
			m_TotalDtcList[55].sAdviceDes = "CAN C 通道总线故障";

			m_TotalDtcList[56].nDtc = 0x00E2;
			m_TotalDtcList[56].sDtcName = "发动机转速输出接口故障";
			m_TotalDtcList[56].sDtcDes = "发动机转速输出接口故障";
			m_TotalDtcList[56].sAdviceDes = "发动机转速输出接口故障";

			m_TotalDtcList[57].nDtc = 0x014F;
			m_TotalDtcList[57].sDtcName = "水温输出接口故障";
			m_TotalDtcList[57].sDtcDes = "水温输出接口故障";
			m_TotalDtcList[57].sAdviceDes = "水温输出接口故障";

			m_TotalDtcList[58].nDtc = 0x00B8;
			m_TotalDtcList[58].sDtcName = "主继电器驱动故障";
			m_TotalDtcList[58].sDtcDes = "主继电器驱动故障";
			m_TotalDtcList[58].sAdviceDes = "主继电器驱动故障";

			m_TotalDtcList[59].nDtc = 0x0152;
			m_TotalDtcList[59].sDtcName = "EEPROM故障";
			m_TotalDtcList[59].sDtcDes = "EEPROM故障";
			m_TotalDtcList[59].sAdviceDes = "EEPROM故障";

			m_TotalDtcList[60].nDtc = 0x0151;
			m_TotalDtcList[60].sDtcName = "油中含水故障";
			m_TotalDtcList[60].sDtcDes = "油中含水故障";
			m_TotalDtcList[60].sAdviceDes = "油中含水故障";

			m_TotalDtcList[61].nDtc = 0x00FA;
			m_TotalDtcList[61].sDtcName = "燃油温度信号值过高";
			m_TotalDtcList[61].sDtcDes = "燃油温度信号值过高";
			m_TotalDtcList[61].sAdviceDes = "燃油温度信号值过高";

			m_TotalDtcList[62].nDtc = 0x00FB;
			m_TotalDtcList[62].sDtcName = "燃油温度信号值过低";
			m_TotalDtcList[62].sDtcDes = "燃油温度信号值过低";
			m_TotalDtcList[62].sAdviceDes = "燃油温度信号值过低";

			m_TotalDtcList[63].nDtc = 0x00FE;
			m_TotalDtcList[63].sDtcName = "燃油温度过高";
			m_TotalDtcList[63].sDtcDes = "燃油温度过高";
			m_TotalDtcList[63].sAdviceDes = "燃油温度过高";

			m_TotalDtcList[64].nDtc = 0x00FC;
			m_TotalDtcList[64].sDtcName = "燃油温度过低";
			m_TotalDtcList[64].sDtcDes = "燃油温度过低";
			m_TotalDtcList[64].sAdviceDes = "燃油温度过低";

			m_TotalDtcList[65].nDtc = 0x0011;
			m_TotalDtcList[65].sDtcName = "油门踏板2信号值过高";
			m_TotalDtcList[65].sDtcDes = "油门踏板2信号值过高";
			m_TotalDtcList[65].sAdviceDes = "油门踏板2信号值过高";

			m_TotalDtcList[66].nDtc = 0x0012;
			m_TotalDtcList[66].sDtcName = "油门踏板2信号值过低";
			m_TotalDtcList[66].sDtcDes = "油门踏板2信号值过低";
			m_TotalDtcList[66].sAdviceDes = "油门踏板2信号值过低";

			// This code repeats slot 11, and 0x0020 in the next entry repeats slot 10. ReadDtc's
			// first-match search therefore always shows the slot 11 and slot 10 texts for these
			// two codes.
			m_TotalDtcList[67].nDtc = 0x0021;
			m_TotalDtcList[67].sDtcName = "油门踏板2信号值故障（SRC)";
			m_TotalDtcList[67].sDtcDes = "油门踏板2信号值故障（SRC)";
			m_TotalDtcList[67].sAdviceDes = "油门踏板2信号值故障（SRC)";

			m_TotalDtcList[68].nDtc = 0x0020;
			m_TotalDtcList[68].sDtcName = "油门1和油门2同时故障或信号不可信";
			m_TotalDtcList[68].sDtcDes = "油门1和油门2同时故障或信号不可信";
			m_TotalDtcList[68].sAdviceDes = "油门1和油门2同时故障或信号不可信";

			m_TotalDtcList[69].nDtc = 0x007A;
			m_TotalDtcList[69].sDtcName = "ECU内部温度超低限";
			m_TotalDtcList[69].sDtcDes = "ECU内部温度超低限";
			m_TotalDtcList[69].sAdviceDes = "ECU内部温度超低限";

			m_TotalDtcList[70].nDtc = 0x007B;
			m_TotalDtcList[70].sDtcName = "ECU内部温度超高限";
			m_TotalDtcList[70].sDtcDes = "ECU内部温度超高限";
			m_TotalDtcList[70].sAdviceDes = "ECU内部温度超高限";

			m_TotalDtcList[71].nDtc = 0x00D8;
			m_TotalDtcList[71].sDtcName = "（EGR）阀位置传感器电压高于上限值";
			m_TotalDtcList[71].sDtcDes = "（EGR）阀位置传感器电压高于上限值";
			m_TotalDtcList[71].sAdviceDes = "（EGR）阀位置传感器电压高于上限值";

			m_TotalDtcList[72].nDtc = 0x00D7;
			m_TotalDtcList[72].sDtcName = "（EGR）阀位置传感器电压低于下限值";
			m_TotalDtcList[72].sDtcDes = "（EGR）阀位置传感器电压低于下限值";
			m_TotalDtcList[72].sAdviceDes = "（EGR）阀位置传感器电压低于下限值";

			m_TotalDtcList[73].nDtc = 0x0075;
			m_TotalDtcList[73].sDtcName = "（EGR）阀位置传感器物理值超过上限";
			m_TotalDtcList[73].sDtcDes = "（EGR）阀位置传感器物理值超过上限";
			m_TotalDtcList[73].sAdviceDes = "（EGR）阀位置传感器物理值超过上限";

			m_TotalDtcList[74].nDtc = 0x0076;
			m_TotalDtcList[74].sDtcName = "EGR阀位置传感器物理值超过下限/远程油门踏板1信号值过高";
			m_TotalDtcList[74].sDtcDes = "EGR阀位置传感器物理值超过下限/远程油门踏板1信号值过高";
			m_TotalDtcList[74].sAdviceDes = "EGR阀位置传感器物理值超过下限/远程油门踏板1信号值过高";

			m_TotalDtcList[75].nDtc = 0x0063;
			m_TotalDtcList[75].sDtcName = "EGR阀全关位置的自学习值超出限值/远程油门踏板1信号值过低";
			m_TotalDtcList[75].sDtcDes = "EGR阀全关位置的自学习值超出限值/远程油门踏板1信号值过低";
			m_TotalDtcList[75].sAdviceDes = "EGR阀全关位置的自学习值超出限值/远程油门踏板1信号值过低";

			m_TotalDtcList[76].nDtc = 0x006F;
			m_TotalDtcList[76].sDtcName = "EGR阀控制偏差超过限值/远程油门踏板2信号值过高";
			m_TotalDtcList[76].sDtcDes = "EGR阀控制偏差超过限值/远程油门踏板2信号值过高";
			m_TotalDtcList[76].sAdviceDes = "EGR阀控制偏差超过限值/远程油门踏板2信号值过高";

			m_TotalDtcList[77].nDtc = 0x0070;
			m_TotalDtcList[77].sDtcName = "EGR阀全开位置的自学习值超出阀的机械点/远程油门踏板2信号值过低";
			m_TotalDtcList[77].sDtcDes = "EGR阀全开位置的自学习值超出阀的机械点/远程油门踏板2信号值过低";
			m_TotalDtcList[77].sAdviceDes = "EGR阀全开位置的自学习值超出阀的机械点/远程油门踏板2信号值过低";

			m_TotalDtcList[78].nDtc = 0x0071;
			m_TotalDtcList[78].sDtcName = "EGR阀卡死在开状态/远程油门踏板1和2同时故障";
			m_TotalDtcList[78].sDtcDes = "EGR阀卡死在开状态/远程油门踏板1和2同时故障";
			m_TotalDtcList[78].sAdviceDes = "EGR阀卡死在开状态/远程油门踏板1和2同时故障";

			// 0x0072 also appears in slot 21, which the search reaches first, so this entry's text
			// is not shown for that code.
			m_TotalDtcList[79].nDtc = 0x0072;
			m_TotalDtcList[79].sDtcName = "EGR阀卡死在关状态/远程油门踏板1和2校验故障";
			m_TotalDtcList[79].sDtcDes = "EGR阀卡死在关状态/远程油门踏板1和2校验故障";
			m_TotalDtcList[79].sAdviceDes = "EGR阀卡死在关状态/远程油门踏板1和2校验故障";

			m_TotalDtcList[80].nDtc = 0x00D5;
			m_TotalDtcList[80].sDtcName = "系统电池供电电压低于EGR执行器需要最低电压故障";
			m_TotalDtcList[80].sDtcDes = "系统电池供电电压低于EGR执行器需要最低电压故障";
			m_TotalDtcList[80].sAdviceDes = "系统电池供电电压低于EGR执行器需要最低电压故障";

			m_TotalDtcList[81].nDtc = 0x0014;
			m_TotalDtcList[81].sDtcName = "蓄电池电压信号过高";
			m_TotalDtcList[81].sDtcDes = "蓄电池电压信号过高";
			m_TotalDtcList[81].sAdviceDes = "蓄电池电压信号过高";

			m_TotalDtcList[82].nDtc = 0x0015;
			m_TotalDtcList[82].sDtcName = "蓄电池电压信号过低";
			m_TotalDtcList[82].sDtcDes = "蓄电池电压信号过低";
			m_TotalDtcList[82].sAdviceDes = "蓄电池电压信号过低";

			m_TotalDtcList[83].nDtc = 0x0016;
			m_TotalDtcList[83].sDtcName = "电池电压过高导致相关部件停止工作";
			m_TotalDtcList[83].sDtcDes = "电池电压过高导致相关部件停止工作";
			m_TotalDtcList[83].sAdviceDes = "电池电压过高导致相关部件停止工作";

			m_TotalDtcList[84].nDtc = 0x0013;
			m_TotalDtcList[84].sDtcName = "油门1和油门2同时故障";
			m_TotalDtcList[84].sDtcDes = "油门1和油门2同时故障";
			m_TotalDtcList[84].sAdviceDes = "油门1和油门2同时故障";

			m_TotalDtcList[85].nDtc = 0xDD00;
			m_TotalDtcList[85].sDtcName = "油门信号1超高限/超低/不可信";
			m_TotalDtcList[85].sDtcDes = "油门信号1超高限/超低/不可信";
			m_TotalDtcList[85].sAdviceDes = "油门信号1超高限/超低/不可信";

			m_TotalDtcList[88].nDtc = 0xF100;
			m_TotalDtcList[88].sDtcName = "冷却水温传感器信号超高限/超低";
			m_TotalDtcList[88].sDtcDes = "冷却水温传感器信号超高限/超低";
			m_TotalDtcList[88].sAdviceDes = "冷却水温传感器信号超高限/超低";

			m_TotalDtcList[90].nDtc = 0xF300;
			m_TotalDtcList[90].sDtcName = "机油压力传感器电压信号高于上限/低于下限";
			m_TotalDtcList[90].sDtcDes = "机油压力传感器电压信号高于上限/低于下限";
			m_TotalDtcList[90].sAdviceDes = "机油压力传感器电压信号高于上限/低于下限";

			m_TotalDtcList[92].nDtc = 0x8300;
			m_TotalDtcList[92].sDtcName = "轨压传感器电压超上限/超下限";
			m_TotalDtcList[92].sDtcDes = "轨压传感器电压超上限/超下限";
			m_TotalDtcList[92].sAdviceDes = "轨压传感器电压超上限/超下限";

			m_TotalDtcList[94].nDtc = 0x7B00;
			m_TotalDtcList[94].sDtcName = "曲轴传感器信号缺失";
			m_TotalDtcList[94].sDtcDes = "曲轴传感器信号缺失";
			m_TotalDtcList[94].sAdviceDes = "曲轴传感器信号缺失";

			m_TotalDtcList[95].nDtc = 0x7A00;
			m_TotalDtcList[95].sDtcName = "凸轮轴传感器信号错误";
			m_TotalDtcList[95].sDtcDes = "凸轮轴传感器信号错误";
			m_TotalDtcList[95].sAdviceDes = "凸轮轴传感器信号错误";

			m_TotalDtcList[96].nDtc = 0x007E;
			m_TotalDtcList[96].sDtcName = "凸轮轴转速信号相位不对/凸轮曲相位错误";
			m_TotalDtcList[96].sDtcDes = "凸轮轴转速信号相位不对/凸轮曲相位错误";
			m_TotalDtcList[96].sAdviceDes = "凸轮轴转速信号相位不对/凸轮曲相位错误";

			m_TotalDtcList[97].nDtc = 0x9B01;
			m_TotalDtcList[97].sDtcName = "CAN_A通道总线故障";
			m_TotalDtcList[97].sDtcDes = "CAN_A通道总线故障";
			m_TotalDtcList[97].sAdviceDes = "CAN_A通道总线故障";

			m_TotalDtcList[98].nDtc = 0x0263;
			m_TotalDtcList[98].sDtcName = "远程油门踏板1信号值过高";
			m_TotalDtcList[98].sDtcDes = "远程油门踏板1信号值过高";
			m_TotalDtcList[98].sAdviceDes = "远程油门踏板1信号值过高";

			m_TotalDtcList[99].nDtc = 0x0264;
			m_TotalDtcList[99].sDtcName = "远程油门踏板1信号值过低";
			m_TotalDtcList[99].sDtcDes = "远程油门踏板1信号值过低";
			m_TotalDtcList[99].sAdviceDes = "远程油门踏板1信号值过低";

			m_TotalDtcList[100].nDtc = 0x0265;
			m_TotalDtcList[100].sDtcName = "远程油门踏板2信号值过高";
			m_TotalDtcList[100].sDtcDes = "远程油门踏板2信号值过高";
			m_TotalDtcList[100].sAdviceDes = "远程油门踏板2信号值过高";

			m_TotalDtcList[101].nDtc = 0x0266;
			m_TotalDtcList[101].sDtcName = "远程油门踏板2信号值过低";
			m_TotalDtcList[101].sDtcDes = "远程油门踏板2信号值过低";
			m_TotalDtcList[101].sAdviceDes = "远程油门踏板2信号值过低";

			m_TotalDtcList[102].nDtc = 0x0267;
			m_TotalDtcList[102].sDtcName = "远程油门踏板1和2同时故障";
			m_TotalDtcList[102].sDtcDes = "远程油门踏板1和2同时故障";
			m_TotalDtcList[102].sAdviceDes = "远程油门踏板1和2同时故障";

			m_TotalDtcList[103].nDtc = 0x0268;
			m_TotalDtcList[103].sDtcName = "远程油门踏板1和2校验故障";
			m_TotalDtcList[103].sDtcDes = "远程油门踏板1和2校验故障";
			m_TotalDtcList[103].sAdviceDes = "远程油门踏板1和2校验故障";

			m_TotalDtcList[104].nDtc = 0x060C;
			m_TotalDtcList[104].sDtcName = "ECU内部标定数据检验失败";
			m_TotalDtcList[104].sDtcDes = "ECU内部标定数据检验失败";
			m_TotalDtcList[104].sAdviceDes = "ECU内部标定数据检验失败";

			m_TotalDtcList[105].nDtc = 0x0562;
			m_TotalDtcList[105].sDtcName = "电池电压过低导致相关部件停止工作";
			m_TotalDtcList[105].sDtcDes = "电池电压过低导致相关部件停止工作";
			m_TotalDtcList[105].sAdviceDes = "电池电压过低导致相关部件停止工作";

			m_TotalDtcList[106].nDtc = 0x01CB;
			m_TotalDtcList[106].sDtcName = "起动机继电器控制端高端对电源短路";
			m_TotalDtcList[106].sDtcDes = "起动机继电器控制端高端对电源短路";
			m_TotalDtcList[106].sAdviceDes = "起动机继电器控制端高端对电源短路";

			m_TotalDtcList[107].nDtc = 0x01CC;
			m_TotalDtcList[107].sDtcName = "起动机继电器控制端高端对地短路";
			m_TotalDtcList[107].sDtcDes = "起动机继电器控制端高端对地短路";
			m_TotalDtcList[107].sAdviceDes = "起动机继电器控制端高端对地短路";

			m_TotalDtcList[108].nDtc = 0x01CE;
			m_TotalDtcList[108].sDtcName = "起动机继电器控制端低端对电源短路";
			m_TotalDtcList[108].sDtcDes = "起动机继电器控制端低端对电源短路";
			m_TotalDtcList[108].sAdviceDes = "起动机继电器控制端低端对电源短路";

			m_TotalDtcList[109].nDtc = 0x01CF;
			m_TotalDtcList[109].sDtcName = "起动机继电器控制端低端对地短路";
			m_TotalDtcList[109].sDtcDes = "起动机继电器控制端低端对地短路";
			m_TotalDtcList[109].sAdviceDes = "起动机继电器控制端低端对地短路";

			m_TotalDtcList[110].nDtc = 0x01D0;
			m_TotalDtcList[110].sDtcName = "起动机继电器控制端开路";
			m_TotalDtcList[110].sDtcDes = "起动机继电器控制端开路";
			m_TotalDtcList[110].sAdviceDes = "起动机继电器控制端开路";

			m_TotalDtcList[111].nDtc = 0x018D;
			m_TotalDtcList[111].sDtcName = "燃油低压油路压力信号值过高";
			m_TotalDtcList[111].sDtcDes = "燃油低压油路压力信号值过高";
			m_TotalDtcList[111].sAdviceDes = "燃油低压油路压力信号值过高";

			m_TotalDtcList[112].nDtc = 0x018C;
			m_TotalDtcList[112].sDtcName = "燃油低压油路压力信号值过低";
			m_TotalDtcList[112].sDtcDes = "燃油低压油路压力信号值过低";
			m_TotalDtcList[112].sAdviceDes = "燃油低压油路压力信号值过低";

			m_TotalDtcList[113].nDtc = 0x229C;
			m_TotalDtcList[113].sDtcName = "燃油低压油路压力低于警告限";
			m_TotalDtcList[113].sDtcDes = "燃油低压油路压力低于警告限";
			m_TotalDtcList[113].sAdviceDes = "燃油低压油路压力低于警告限";

			m_TotalDtcList[114].nDtc = 0x229A;
			m_TotalDtcList[114].sDtcName = "燃油低压油路压力低于停机限";
			m_TotalDtcList[114].sDtcDes = "燃油低压油路压力低于停机限";
			m_TotalDtcList[114].sAdviceDes = "燃油低压油路压力低于停机限";

			m_TotalDtcList[115].nDtc = 0x2559;
			m_TotalDtcList[115].sDtcName = "冷却液位置传感器供电电压过高";
			m_TotalDtcList[115].sDtcDes = "冷却液位置传感器供电电压过高";
			m_TotalDtcList[115].sAdviceDes = "冷却液位置传感器供电电压过高";

			m_TotalDtcList[116].nDtc = 0x2558;
			m_TotalDtcList[116].sDtcName = "冷却液位置传感器供电电压值过低";
			m_TotalDtcList[116].sDtcDes = "冷却液位置传感器供电电压值过低";
			m_TotalDtcList[116].sAdviceDes = "冷却液位置传感器供电电压值过低";

			m_TotalDtcList[117].nDtc = 0x2560;
			m_TotalDtcList[117].sDtcName = "冷却液位置低于警告限/冷却液位置低于停机限";
			m_TotalDtcList[117].sDtcDes = "冷却液位置低于警告限/冷却液位置低于停机限";
			m_TotalDtcList[117].sAdviceDes = "冷却液位置低于警告限/冷却液位置低于停机限";

			m_TotalDtcList[118].nDtc = 0x3001;
			m_TotalDtcList[118].sDtcName = "呼吸机驱动故障";
			m_TotalDtcList[118].sDtcDes = "呼吸机驱动故障";
			m_TotalDtcList[118].sAdviceDes = "呼吸机驱动故障";

			m_TotalDtcList[119].nDtc = 0x3002;
			m_TotalDtcList[119].sDtcName = "附件供电驱动故障/机油液位警告灯驱动故障";
			m_TotalDtcList[119].sDtcDes = "附件供电驱动故障/机油液位警告灯驱动故障";
			m_TotalDtcList[119].sAdviceDes = "附件供电驱动故障/机油液位警告灯驱动故障";

			m_TotalDtcList[120].nDtc = 0x3004;
			m_TotalDtcList[120].sDtcName = "冷却液位警告灯驱动故障";
			m_TotalDtcList[120].sDtcDes = "冷却液位警告灯驱动故障";
			m_TotalDtcList[120].sAdviceDes = "冷却液位警告灯驱动故障";

			m_TotalDtcList[121].nDtc = 0x3005;
			m_TotalDtcList[121].sDtcName = "冷却液温度过高警告灯驱动故障";
			m_TotalDtcList[121].sDtcDes = "冷却液温度过高警告灯驱动故障";
			m_TotalDtcList[121].sAdviceDes = "冷却液温度过高警告灯驱动故障";

			m_TotalDtcList[122].nDtc = 0x3006;
			m_TotalDtcList[122].sDtcName = "故障闪码灯驱动故障";
			m_TotalDtcList[122].sDtcDes = "故障闪码灯驱动故障";
			m_TotalDtcList[122].sAdviceDes = "故障闪码灯驱动故障";

			m_TotalDtcList[123].nDtc = 0x3007;
			m_TotalDtcList[123].sDtcName = "进气温度过高警告灯驱动故障";
			m_TotalDtcList[123].sDtcDes = "进气温度过高警告灯驱动故障";
			m_TotalDtcList[123].sAdviceDes = "进气温度过高警告灯驱动故障";

			m_TotalDtcList[124].nDtc = 0x3008;
			m_TotalDtcList[124].sDtcName = "空滤阻塞警告灯驱动故障";
			m_TotalDtcList[124].sDtcDes = "空滤阻塞警告灯驱动故障";
			m_TotalDtcList[124].sAdviceDes = "空滤阻塞警告灯驱动故障";

			m_TotalDtcList[125].nDtc = 0x3009;
			m_TotalDtcList[125].sDtcName = "喷油芯片SPI接口故障";
			m_TotalDtcList[125].sDtcDes = "喷油芯片SPI接口故障";
			m_TotalDtcList[125].sAdviceDes = "喷油芯片SPI接口故障";

			m_TotalDtcList[126].nDtc = 0x250F;
			m_TotalDtcList[126].sDtcName = "机油液位低于警告限值/机油液位低于停机限值";
			m_TotalDtcList[126].sDtcDes = "机油液位低于警告限值/机油液位低于停机限值";
			m_TotalDtcList[126].sAdviceDes = "机油液位低于警告限值/机油液位低于停机限值";

			m_TotalDtcList[127].nDtc = 0x300A;
			m_TotalDtcList[127].sDtcName = "进气预热燃油阀驱动故障";
			m_TotalDtcList[127].sDtcDes = "进气预热燃油阀驱动故障";
			m_TotalDtcList[127].sAdviceDes = "进气预热燃油阀驱动故障";

			m_TotalDtcList[128].nDtc = 0x0029;
			m_TotalDtcList[128].sDtcName = "排气制动阀驱动故障";
			m_TotalDtcList[128].sDtcDes = "排气制动阀驱动故障";
			m_TotalDtcList[128].sAdviceDes = "排气制动阀驱动故障";

			m_TotalDtcList[129].nDtc = 0x026A;
			m_TotalDtcList[129].sDtcName = "喷油器7故障";
			m_TotalDtcList[129].sDtcDes = "喷油器7故障";
			m_TotalDtcList[129].sAdviceDes = "喷油器7故障";

			m_TotalDtcList[130].nDtc = 0x026B;
			m_TotalDtcList[130].sDtcName = "喷油器8故障";
			m_TotalDtcList[130].sDtcDes = "喷油器8故障";
			m_TotalDtcList[130].sAdviceDes = "喷油器8故障";

			m_TotalDtcList[131].nDtc = 0x0219;
			m_TotalDtcList[131].sDtcName = "发动机超速指示";
			m_TotalDtcList[131].sDtcDes = "发动机超速指示";
			m_TotalDtcList[131].sAdviceDes = "发动机超速指示";

			m_TotalDtcList[132].nDtc = 0x0500;
			m_TotalDtcList[132].sDtcName = "来自CAN总线的车速信号故障/车速信号不合理";
			m_TotalDtcList[132].sDtcDes = "来自CAN总线的车速信号故障/车速信号不合理";
			m_TotalDtcList[132].sAdviceDes = "来自CAN总线的车速信号故障/车速信号不合理";

			m_TotalDtcList[133].nDtc = 0xC037;
			m_TotalDtcList[133].sDtcName = "CAN_B通道总线故障";
			m_TotalDtcList[133].sDtcDes = "CAN_B通道总线故障";
			m_TotalDtcList[133].sAdviceDes = "CAN_B通道总线故障";

			m_TotalDtcList[134].nDtc = 0x24A0;
			m_TotalDtcList[134].sDtcName = "排气温度大闭环控制偏差高于上限值";
			m_TotalDtcList[134].sDtcDes = "排气温度大闭环控制偏差高于上限值";
			m_TotalDtcList[134].sAdviceDes = "排气温度大闭环控制偏差高于上限值";

			m_TotalDtcList[135].nDtc = 0x24A1;
			m_TotalDtcList[135].sDtcName = "排气温度大闭环控制偏差低于下限值";
			m_TotalDtcList[135].sDtcDes = "排气温度大闭环控制偏差低于下限值";
			m_TotalDtcList[135].sAdviceDes = "排气温度大闭环控制偏差低于下限值";

			m_TotalDtcList[136].nDtc = 0x249F;
			m_TotalDtcList[136].sDtcName = "排气温度外部控制循环反应时间过长故障";
			m_TotalDtcList[136].sDtcDes = "排气温度外部控制循环反应时间过长故障";
			m_TotalDtcList[136].sAdviceDes = "排气温度外部控制循环反应时间过长故障";

			m_TotalDtcList[137].nDtc = 0x1411;
			m_TotalDtcList[137].sDtcName = "排气温度信号在低温下不可信";
			m_TotalDtcList[137].sDtcDes = "排气温度信号在低温下不可信";
			m_TotalDtcList[137].sAdviceDes = "排气温度信号在低温下不可信";

			m_TotalDtcList[138].nDtc = 0x244B;
			m_TotalDtcList[138].sDtcName = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
			m_TotalDtcList[138].sDtcDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
			m_TotalDtcList[138].sAdviceDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";

			m_TotalDtcList[139].nDtc = 0x226D;
			m_TotalDtcList[139].sDtcName = "颗粒捕集器(DPF)被移除或失效";
			m_TotalDtcList[139].sDtcDes = "颗粒捕集器(DPF)被移除或失效";
			m_TotalDtcList[139].sAdviceDes = "颗粒捕集器(DPF)被移除或失效";

			m_TotalDtcList[140].nDtc = 0x2459;
			m_TotalDtcList[140].sDtcName = "DPF再生频率超限";
			m_TotalDtcList[140].sDtcDes = "DPF再生频率超限";
			m_TotalDtcList[140].sAdviceDes = "DPF再生频率超限";

			m_TotalDtcList[141].nDtc = 0x2463;
			m_TotalDtcList[141].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载, 亮DPF灯提示";
			m_TotalDtcList[141].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载, 亮DPF灯提示";
			m_TotalDtcList[141].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载, 亮DPF灯提示";

			m_TotalDtcList[142].nDtc = 0x246C;
			m_TotalDtcList[142].sDtcName = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
			m_TotalDtcList[142].sDtcDes = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
			m_TotalDtcList[142].sAdviceDes = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";

			m_TotalDtcList[143].nDtc = 0x2452;
			m_TotalDtcList[143].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号高于上限/颗粒捕集器(DPF)压差传感器电压信号低于下限";
			m_TotalDtcList[143].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限/颗粒捕集器(DPF)压差传感器电压信号低于下限";
			m_TotalDtcList[143].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限/颗粒捕集器(DPF)压差传感器电压信号低于下限";

			m_TotalDtcList[144].nDtc = 0x0425;
			m_TotalDtcList[144].sDtcName = "氧化催化器(DOC)上游温度传感器信号不可信/电压信号高于上限/电压信号低于下限值";
			m_TotalDtcList[144].sDtcDes = "氧化催化器(DOC)上游温度传感器信号不可信/电压信号高于上限/电压信号低于下限值";
			m_TotalDtcList[144].sAdviceDes = "氧化催化器(DOC)上游温度传感器信号不可信/电压信号高于上限/电压信号低于下限值";

			m_TotalDtcList[145].nDtc = 0x200C;
			m_TotalDtcList[145].sDtcName = "颗粒捕集器(DPF)上游温度传感器信号不可信/电压信号高于上限/电压信号低于下限";
			m_TotalDtcList[145].sDtcDes = "颗粒捕集器(DPF)上游温度传感器信号不可信/电压信号高于上限/电压信号低于下限";
			m_TotalDtcList[145].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器信号不可信/电压信号高于上限/电压信号低于下限";

			m_TotalDtcList[146].nDtc = 0x01BF;
			m_TotalDtcList[146].sDtcName = "机油温度高于上限";
			m_TotalDtcList[146].sDtcDes = "机油温度高于上限";
			m_TotalDtcList[146].sAdviceDes = "机油温度高于上限";

			m_TotalDtcList[147].nDtc = 0x01C0;
			m_TotalDtcList[147].sDtcName = "机油温度低于下限";
			m_TotalDtcList[147].sDtcDes = "机油温度低于下限";
			m_TotalDtcList[147].sAdviceDes = "机油温度低于下限";

			m_TotalDtcList[148].nDtc = 0x01C1;
			m_TotalDtcList[148].sDtcName = "机油温度传感器电压信号高于上限";
			m_TotalDtcList[148].sDtcDes = "机油温度传感器电压信号高于上限";
			m_TotalDtcList[148].sAdviceDes = "机油温度传感器电压信号高于上限";

			m_TotalDtcList[149].nDtc = 0x01C2;
			m_TotalDtcList[149].sDtcName = "机油温度传感器电压信号低于下限";
			m_TotalDtcList[149].sDtcDes = "机油温度传感器电压信号低于下限";
			m_TotalDtcList[149].sAdviceDes = "机油温度传感器电压信号低于下限";

			m_TotalDtcList[150].nDtc = 0x0053;
			m_TotalDtcList[150].sDtcName = "废气再循环（EGR）冷却旁通阀执行器电路开路";
			m_TotalDtcList[150].sDtcDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";
			m_TotalDtcList[150].sAdviceDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";

			m_TotalDtcList[151].nDtc = 0x0054;
			m_TotalDtcList[151].sDtcName = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
			m_TotalDtcList[151].sDtcDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
			m_TotalDtcList[151].sAdviceDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";

			m_TotalDtcList[152].nDtc = 0x0055;
			m_TotalDtcList[152].sDtcName = "废气再循环（EGR）冷却旁通阀驱动电路对电源短路";
			m_TotalDtcList[152].sDtcDes = "废气再循环（EGR）冷却旁通阀驱动电路对电源短路";
			m_TotalDtcList[152].sAdviceDes = "废气再循环（EGR）冷却旁通阀驱动电路对电源短路";

			m_TotalDtcList[153].nDtc = 0x0056;
			m_TotalDtcList[153].sDtcName = "废气再循环（EGR）冷却旁通阀驱动电路对地短路";
			m_TotalDtcList[153].sDtcDes = "废气再循环（EGR）冷却旁通阀驱动电路对地短路";
			m_TotalDtcList[153].sAdviceDes = "废气再循环（EGR）冷却旁通阀驱动电路对地短路";

			
	}

	/**
	 * Returns a fixed not-supported message instead of sending any request.
	 */
	@Override
	public String ReadEcuCode() {

		return "此ECU不支持";
	}

	/**
	 * No request is sent, so the result is the same text with or without a session.
	 */
	@Override
	public String ReadEcuRunningTime() {

		return "此ECU不支持";
	}
}
