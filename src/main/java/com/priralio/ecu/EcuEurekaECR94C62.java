/*
 * Talks to one engine ECU through a VCI diagnostic service. InitServcie stops any running service,
 * starts one on channel 0 and opens the CAN bus, and only then sets m_bInitSuccess, which every
 * single-request method checks before sending. Every request is written into the shared ucTxData
 * buffer and every reply lands in ucRxData, so bytes in either are only meaningful until the next
 * exchange. ReadEcuId, ReadData, ReadDtc and ClearDtc go through the private Diag_ helpers and
 * decode payloads against the tables that InitSetDiagData builds in the constructor, while the
 * fixed-DID readers and writers build their own requests. Batch live data needs a set order of
 * calls: getTotalLabel splits the signal table into DID groups, initBatchTitleAndValue selects one
 * through InitDids, StartReadBatchDataServer registers its DIDs, SendGetBatchData fetches them and
 * decodes them through parseData, and StopReadBatchData sends the stop request.
 */
package com.priralio.ecu;
import android.os.SystemClock;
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
import java.util.Set;

/**
 * Handles one ECU over a CAN channel. The constructor calls InitSetDiagData before anything else,
 * because the reads below index the signal and DTC tables directly. ReadEcuId and ReadDtc return
 * no real data until InitServcie has succeeded.
 *
 * ECU access over a VCI diagnostic service. The public readers send UDS-style requests and treat
 * byte 0 equal to the request service plus 0x40 as a positive reply. They return -1, or false, on
 * every failure path.
 *
 * Diagnostic tables for one ECU: 17 ID items, 25 live-data signals and 191 fault codes, all fixed
 * by InitSetDiagData. m_RxDtcList has the same size as the catalogue but gets only zeroed entries
 * here.
 */
public class EcuEurekaECR94C62 extends Ecu {
    /**
     * Log tag for most messages here; the methods that log under the literal "DiagService" use the
     * same text, so all of them can be filtered together.
     */
    public static final String TAG = "DiagService";
    /**
     * Length of both DTC arrays and the upper bound of the code lookup in ReadDtc, so every slot
     * that lookup scans must hold a built CDtc with a code set.
     */
    public static final int nDtcListSize = 191;
    /**
     * Number of ID items; ReadEcuId requests every one of them in index order, one bus exchange
     * each, so this also bounds how long an ID read takes.
     */
    public static final int nEcuIdListSize = 17;
    /**
     * Must stay declared before m_RxMntSigList, whose initializer reads it to size the array.
     * ReadData later overwrites it with the current array length, so an array installed through
     * setM_RxMntSigList is walked in full rather than by the original count of 25.
     */
    public int nMntSigListSize = 25;
    /**
     * Set true only when every InitServcie step succeeds and cleared by ExitService; each request
     * method returns its failure value at once while it is false, without touching the bus.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Request buffer shared by every method; each builder overwrites only the leading bytes it
     * sends, so the bytes after them keep whatever an earlier request left there.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Reply buffer shared by every receive call; single requests check the service byte at index
     * 0, while the batch replies are checked at index 1.
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * Channel passed to the batch requests, readEngineStartData and the Diag_ helpers; InitServcie
     * sets it to 0 before starting the service. The IO, security and fixed-DID methods pass a
     * literal 0 instead.
     */
    public int nChan = 0;
    /**
     * Channel index holder, set to 0 and handed to StartKwpService; later requests pass its
     * current value cast to a byte.
     */
    VciInterger nChanIndex = new VciInterger();
    /**
     * Service byte for batch requests, 34 (0x22). parseData expects each record in a batch reply
     * to start with this value plus 64, that is 98 (0x62).
     */
    public int sId = 34;
    /**
     * DID width in bytes for batch requests, 1 or 2. It is also sent as byte 1 of the request, and
     * parseData and the length calculations read it back from there.
     */
    public int idLen = 2;
    /**
     * ID item table filled by InitSetDiagData; ReadEcuId overwrites each item's sContent as it
     * reads, so the table also holds the last values read.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Live-data signal table; each entry's first subsignal carries the name, bit layout, scaling
     * and display type. The setter can replace the whole array.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Catalogue of known fault codes; ReadDtc scans it for each received code, and the first entry
     * with a matching nDtc supplies the name and advice text.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    /**
     * Created by InitServcie and null until then, which is what Exit and ExitService test before
     * using it.
     */
    VciDiagProtocolService diagService = null;
    /**
     * Chooses which status bit marks a current fault in ReadDtc: Diag_ReadDTC sets it true when
     * the 19 02 request is answered and false when the 19 42 fallback form is.
     */
    boolean m_bC62T3 = true;

    /**
     * InitSetDiagData runs here so the tables, titles and DID groups are usable before any
     * connection is made.
     */
    public EcuEurekaECR94C62() {
        InitSetDiagData();
    }

    /**
     * Each step runs only if the one before it returned 0: set working mode 2, start the service
     * on nChan, configure the CAN line for that channel, then open the bus. The result is true
     * only if all succeed, and only then is m_bInitSuccess set; a failure returns false but leaves
     * the flag as it was.
     */
    @Override
    public boolean InitServcie() {
        boolean bRet = true;
        // A new service object wrapping the global VciComServiceObj.gVciComSer is created on every
        // call, replacing any previous one.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // Stops any service already running before starting a new one; the result is only logged,
        // so a failure here does not end initialisation.
        if (0 == diagService.StopKwpService()) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.EcuEurekaECR");
        }
        // Working mode 2 must be accepted before the service is started; any other result ends the
        // method with false and nothing further is sent.
        if (0 == diagService.SetWorkingMode((byte) 2)) {
            Log.i(TAG, "SetWorkingMode Success.EcuEurekaECR");
            // Resets both channel values before the start call, so a second InitServcie uses
            // channel 0 again whatever was set before.
            nChan = 0;
            nChanIndex.setData(0);
            // The two 32-bit identifiers and the last two byte arguments go to StartKwpService
            // unchanged; a non-zero result ends with false before the bus is configured.
            if (0 == diagService.StartKwpService((byte) nChan, 0x58DAFA01, 0x58DA01FA, nChanIndex, (byte) 20, (byte) 0)) {
                Log.i(TAG, "StartKwpService Success.");
                CanLineConfig canLineConfig = new CanLineConfig();
                // nChan was just set to 0, so the first branch is the one taken; the others set
                // the baud and bit-timing pair for channels 1 to 4, and an unknown channel falls
                // back to channel 0's pair.
                if (nChan == 0) {
                    canLineConfig.baud_0 = (short) 0x80FA;
                    canLineConfig.bt_0 = 0x0000;
                } else if (1 == nChan) {
                    canLineConfig.baud_1 = (short) 0x80FA;
                    canLineConfig.bt_1 = 0x0000;
                } else if (2 == nChan) {
                    canLineConfig.baud_2 = (short) 0x80FA;
                    canLineConfig.bt_2 = 0x0000;
                } else if (3 == nChan) {
                    canLineConfig.baud_3 = (short) 0x80FA;
                    canLineConfig.bt_3 = 0x0000;
                } else if (4 == nChan) {
                    canLineConfig.baud_4 = (short) 0x80FA;
                    canLineConfig.bt_4 = 0x0000;
                } else {
                    canLineConfig.baud_0 = (short) 0x80FA;
                    canLineConfig.bt_0 = 0x0000;
                }
                // Opening the bus is the last step; once the service has started, its result alone
                // decides bRet.
                if (0 == diagService.OpenCANBus(canLineConfig)) {
                    Log.i(TAG, "OpenCANBus Success.");
                    bRet = true;
                } else {
                    Log.e(TAG, "OpenCANBus Error.");
                    bRet = false;
                }
            } else {
                Log.e(TAG, "StartKwpService Error");
                bRet = false;
            }
        } else {
            Log.e(TAG, "SetWorkingMode Error.EcuEurekaECR");
            bRet = false;
        }
        // Only sets the flag, never clears it; clearing is left to ExitService.
        if (true == bRet) {
            m_bInitSuccess = true;
        }
        return bRet;

    }

    @Override
    public boolean ExitService() {
        boolean bRet = true;
        m_bInitSuccess = false;
        // Skips both calls when InitServcie never ran and diagService is still null.
        if (null != diagService) {
            if (0 == diagService.CloseCANBus()) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }

            if (0 == diagService.StopKwpService()) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }
        }

        return bRet;
    }

    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ckvList = new ArrayList<Ckv>();
        if (false == m_bInitSuccess) {
            return ckvList;
        }
        // Scratch payload buffer reused for every item; length tells how many of its bytes belong
        // to the current reply.
        byte[] ucDataCfg = new byte[255];
        VciInterger length = new VciInterger();
        for (int i = 0; i < nEcuIdListSize; i++) {
            // Diag_ReadEcuID strips the three header bytes, so ucDataCfg[0] is the first data byte
            // of the reply.
            boolean result = Diag_ReadEcuID(m_RxEcuIdList[i].nLID, ucDataCfg, length);
            if (false == result) {
                //e.g：  VIN       --
                m_RxEcuIdList[i].sContent = "--";
                ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            } else {
                // Content is rebuilt from empty on each successful read, since both loops below
                // append to it.
                m_RxEcuIdList[i].sContent = "";
                // Text items turn each payload byte into one char, so 0x56 0x49 gives "VI"; the
                // byte is cast without masking, so a byte of 0x80 or more becomes a char of 0xFF80
                // or more.
                if (1 == m_RxEcuIdList[i].nDataType)//nDataType为1，字符类型
                {
                    // Only the first length bytes of this reply are used; bytes left in ucDataCfg
                    // by a longer earlier reply are ignored.
                    for (int j = 0; j < length.getData(); j++) {
                        m_RxEcuIdList[i].sContent += (char) ucDataCfg[j];
                    }
                } else if (4 == m_RxEcuIdList[i].nDataType) {
                    int nLen;
                    // Type 4 reads the first two payload bytes as one big-endian number, whatever
                    // the reply length: 0x03 0xE8 gives 1000.
                    nLen = ((ucDataCfg[1] & 0x000000FF) + ((ucDataCfg[0] & 0x000000FF) << 8));
                    m_RxEcuIdList[i].sContent = String.format("%d", nLen);
                } else//其他类型，逐字节十进制显示
                {
                    // Any type other than 1 and 4 takes this path; in the table that is type 3.
                    for (int j = 0; j < length.getData(); j++) {
                        // Bytes are unsigned and joined without a separator: 5 gives "05", and 0xC8
                        // gives "200".
                        m_RxEcuIdList[i].sContent += String.format("%02d", ucDataCfg[j] & 0xFF);
                    }
                }
                ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
            }

        }
        return ckvList;
    }


    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> cDtcList = new ArrayList<CDtc>();
        // Output arrays sized 255; Diag_ReadDTC fills the first snDtcSize entries of each.
        int[] ucDtcCode = new int[255];
        byte[] ucStatusArr = new byte[255];
        int i, j;
        int nDtcSize;
        VciInterger snDtcSize = new VciInterger();
        boolean bFind;
        if (false == m_bInitSuccess) {
            CDtc tmp = new CDtc();
            tmp.sDtcName = "读取错误";
            tmp.sDtcDes = "ECU未初始化";
            cDtcList.add(tmp);
            return cDtcList;
        }
        boolean result = Diag_ReadDTC(ucDtcCode, ucStatusArr, snDtcSize);
        // A failed exchange, including a reply to the second request form that is neither positive
        // nor a wait, ends here with the placeholder entry.
        if (false == result) {
            CDtc tmp = new CDtc();
            tmp.sDtcName = "读取错误";
            tmp.sDtcDes = "读取DTC服务错误";
            cDtcList.add(tmp);
            return cDtcList;
        }
        // Count computed by Diag_ReadDTC from the reply length; a count of 0 gives an empty list
        // with no placeholder.
        nDtcSize = snDtcSize.getData();
        for (i = 0; i < nDtcSize; i++) {
            CDtc tmp = new CDtc();
            bFind = false;
            // Linear scan; the break keeps j on the first match, and because codes repeat in the
            // catalogue the earliest entry wins, so code 0x2226 always takes entry 11's name.
            for (j = 0; j < EcuEurekaECR94C62.nDtcListSize; j++) {
                if (ucDtcCode[i] == m_TotalDtcList[j].nDtc) {
                    bFind = true;
                    break;
                }
            }
            if (true == bFind) {
                Log.d("EcuEurekaECR94C62", "ucStatusArr[i]=" + String.format("%02X", (ucStatusArr[i] & 0x01)));
                // With the 19 02 reply, status bit 0 (0x01) marks a current fault; with the 19 42
                // fallback, bit 2 (0x04) does. Status 0x09 is current under the first rule and
                // historical under the second.
                if (true == m_bC62T3)
                {
                    if (((ucStatusArr[i] & 0x01)) == 0x01)
                    {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[当前故障]";
                    } else {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[历史故障]";
                    }
                } else {
                    if ((ucStatusArr[i] & 0x04) == 0x04)
                    {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[当前故障]";
                    } else {
                        tmp.sDtcName = m_TotalDtcList[j].sDtcName + "[历史故障]";
                    }
                }

                // Code shown as a P prefix and four uppercase hex digits: 0x0641 gives "P0641" and
                // 0xC028 gives "PC028".
                tmp.sDtcDes = String.format("P%04X", m_TotalDtcList[j].nDtc);
                tmp.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                // Codes missing from the catalogue still appear, with a generic name, the same
                // P-format code and "--" as advice.
                tmp.sDtcName = "未知故障";
                tmp.sDtcDes = String.format("P%04X", ucDtcCode[i]);
                tmp.sAdviceDes = "--";
            }
            cDtcList.add(tmp);
        }
        return cDtcList;

    }


    @Override
    public List<String> ReadDataTitle() {
        int i;
        List<String> strlTitle = new ArrayList<String>();
        // Reads SubSigList[0] of every entry without checks, so every entry of a replaced array
        // must have it.
        for (i = 0; i < m_RxMntSigList.length; i++) {
            strlTitle.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return strlTitle;
    }

    @Override
    public int getTotalLabel(int maxLabel) {
        List<CDiagMntSignal> signalList = Arrays.asList(m_RxMntSigList);

        List<List<CDiagMntSignal>> listGroup = ListUtils.fixedGrouping(signalList, maxLabel);

        for (int i = 0; i < listGroup.size(); i++) {
            Map<Integer, CDiagMntSignal> signalMapTmp = new LinkedHashMap<>();
            List<Integer> didsTmp = new ArrayList<>();
            List<CDiagMntSignal> temp = listGroup.get(i);
            for (int j = 0; j < temp.size(); j++) {
                // LinkedHashMap keeps the first position of a DID but the last signal put for it:
                // if entries 17 to 22, which all use 0x7F6, fall in one group, the map holds one
                // 0x7F6 key mapped to entry 22.
                signalMapTmp.put(temp.get(j).nLid, temp.get(j));
            }
            Set<Map.Entry<Integer, CDiagMntSignal>> entrys = signalMapTmp.entrySet();
            // The DID list follows map order, so it has one value per distinct DID, in the same
            // order parseData walks the map.
            for (Map.Entry<Integer, CDiagMntSignal> entry : entrys) {
                didsTmp.add(entry.getKey());
            }

            signalMapTemp.add(signalMapTmp);
            didsTemp.add(didsTmp);
        }

        return m_RxMntSigList.length;
    }

    public void InitDids(int label, int maxLabel) {
        // label is 1-based: label 1 selects the first group stored by getTotalLabel. It must lie
        // between 1 and the number of groups stored, and maxLabel is not read.
        signalMap = signalMapTemp.get(label - 1);
        dids = didsTemp.get(label - 1);
    }

    @Override
    public Map<String, String> initBatchTitleAndValue(int label, int maxLabel) {
        // Selects the group first, so the later batch calls work on the same dids and signalMap.
        // Each DID contributes one title with "--" as placeholder, named after the signal the map
        // kept for it.
        InitDids(label, maxLabel);
        Map<String, String> valueTmp = new LinkedHashMap<>();
        Set<Map.Entry<Integer, CDiagMntSignal>> entrys = signalMap.entrySet();
        for (Map.Entry<Integer, CDiagMntSignal> entry : entrys) {
            valueTmp.put(entry.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", valueTmp.size() + "");
        return valueTmp;
    }

    @Override
    public boolean StopReadBatchData() {
        //0.服务索引
        ucTxData[0] = (byte) sId;
        // Uses nChan and the current nChanIndex; a non-zero send result returns false without
        // reading any reply.
        if (0 == diagService.StopCanBatchDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 5)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger snRxDataSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, snRxDataSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sData = new StringBuilder();
                sData.append("rec >>>");
                for (int m = 0; m < snRxDataSize.getData(); m++) {
                    sData.append(String.format("%02X", ucRxData[m])).append(" ");
                }
                Log.d(TAG, sData.toString());
                // The batch replies are checked at byte 1, not byte 0 as in the single requests,
                // and the byte is masked so 0x62 compares as an unsigned value.
                if ((0x62) == (ucRxData[1] & 0xFF)) {
                    return true;
                } else if ((0x7F) == ucRxData[1]) {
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
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
    }

    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        // Needs dids from InitDids; the request is sId, idLen, the DID count and then the DIDs.
        // The map returned holds one "status" entry: 0x60 when byte 1 of the reply is 0x60, the
        // byte-3 code 0x12, 0x22 or 0x33 after a 0x7F, 0 for anything else, and
        // ErrorTag.ERROR_0x01 or ERROR_0x02 when sending or receiving fails.
        int size = dids.size();
        Map<String, Integer> mapInteger = new LinkedHashMap<>();
        //0.服务索引
        ucTxData[0] = (byte) sId;
        //1.服务ID长度
        ucTxData[1] = (byte) idLen;
        //2.动态定义的数据标识符个数
        ucTxData[2] = (byte) size;
        // One-byte DIDs keep only their low byte; two-byte DIDs are written high byte first. For
        // dids [0x0101, 0x0166] with idLen 2 the request is 22 02 02 01 01 01 66.
        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i] = (byte) did;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i * 2] = (byte) ((did & 0xFF00) >> 8);
                ucTxData[4 + i * 2] = (byte) (did & 0x00FF);
            }
        }
        // Length is 3 plus idLen times the DID count, reading idLen back from byte 1: seven bytes
        // in the example above. The count byte keeps only the low 8 bits of size.
        for (int i = 0; i < (3 + ucTxData[1] * size); i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }

        // The same length is passed to the send, so the logged bytes are exactly the bytes sent.
        if (0 == diagService.SendCanBatchDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 3 + ucTxData[1] * size)) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
            VciInterger snRxDataSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, snRxDataSize, TIME_OUT)) {
                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder sData = new StringBuilder();
                sData.append("rec >>>");
                for (int m = 0; m < snRxDataSize.getData(); m++) {
                    sData.append(String.format("%02X", ucRxData[m])).append(" ");
                }
                Log.d(TAG, sData.toString());
                if ((0x60) == (ucRxData[1] & 0xFF)) {
                    mapInteger.put("status", 0x60);
                } else if ((0x7F) == ucRxData[1]) {
                    // Only the three listed codes are passed through; any other code in byte 3
                    // becomes status 0.
                    switch (ucRxData[3]) {
                        case 0x12://VCI不支持此服务
                            Log.i(TAG, "ReadBatchData VCI不支持此服务");
                            mapInteger.put("status", 0x12);
                            break;
                        case 0x22://CAN诊断服务没有打开
                            Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                            mapInteger.put("status", 0x22);
                            break;
                        case 0x33://VCI忙或者上一个批量读取没有结束
                            Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                            mapInteger.put("status", 0x33);
                            break;
                        default:
                            mapInteger.put("status", 0);
                            Log.i(TAG, "ReadBatchData unknow status");
                            break;
                    }

                } else {
                    mapInteger.put("status", 0);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
                return mapInteger;
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                mapInteger.put("status", ErrorTag.ERROR_0x02);
                return mapInteger;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            mapInteger.put("status", ErrorTag.ERROR_0x01);
            return mapInteger;
        }
    }

    @Override
    public Map<String, String> SendGetBatchData() {
        Map<String, String> valueTmp = new LinkedHashMap<>();
        int size = dids.size();
        //0.服务索引
        ucTxData[0] = (byte) sId;
        //1.服务ID长度
        ucTxData[1] = (byte) idLen;
        //2.动态定义的数据标识符个数
        ucTxData[2] = (byte) size;
        // Built exactly as in StartReadBatchDataServer from the same dids field, so both requests
        // carry the same DID list as long as InitDids is not called between them.
        if (idLen == 1) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i] = (byte) did;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < size; i++) {
                int did = dids.get(i);
                ucTxData[3 + i * 2] = (byte) ((did & 0xFF00) >> 8);
                ucTxData[4 + i * 2] = (byte) (did & 0x00FF);
            }
        }
        for (int i = 0; i < (3 + ucTxData[1] * size); i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }

        // Same length rule as the registering request: 3 plus idLen times the DID count.
        if (0 == diagService.GetCanBatchDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 3 + ucTxData[1] * size)) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");
            VciInterger snRxDataSize = new VciInterger();
            if (0 == diagService.GetServiceResponse(ucRxData, snRxDataSize, TIME_OUT)) {
                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder sData = new StringBuilder();
                sData.append("GetBatchData rec >>>");
                for (int m = 0; m < snRxDataSize.getData(); m++) {
                    sData.append(String.format("%02X", ucRxData[m])).append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>" + sData.toString());
                // parseData reads ucRxData and ucTxData directly, so it has to run before any
                // other request overwrites either buffer.
                if ((0x61) == (ucRxData[1] & 0xFF)) {
                    //传入数据流
                    valueTmp.clear();
                    valueTmp = parseData();
                } else if ((0x7F) == ucRxData[1]) {
                    // Each known negative code becomes its own status text; codes outside the
                    // three listed share the ERROR_0x00 text.
                    switch (ucRxData[3]) {
                        case 0x12://VCI不支持此服务
                            Log.i(TAG, "VCI不支持此服务");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x12));
                            break;
                        case 0x22://CAN诊断服务没有打开
                            Log.i(TAG, "批量读取服务没有打开");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x22));
                            break;
                        case 0x33://VCI忙或者上一个批量读取没有结束
                            Log.i(TAG, "VCI批量读取没有结束");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, 0x33));
                            break;
                        default:
                            Log.i(TAG, " GetBatchData unknow status");
                            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                            break;
                    }
                } else {
                    Log.i(TAG, "GetBatchData 未知错误");
                    valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x00));
                }
                return valueTmp;
            } else {
                // A receive failure maps to ERROR_0x04 and a send failure below to ERROR_0x03,
                // codes distinct from those StartReadBatchDataServer reports.
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x04));
                return valueTmp;
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            valueTmp.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21, ErrorTag.ERROR_0x03));
            return valueTmp;
        }
    }



    /**
     * Decodes the batch reply in ucRxData for the group in signalMap. The payload length is bytes
     * 4 and 5 of the reply, big-endian, and the payload starts at byte 6. Signals are matched to
     * records strictly in map order while a read position advances, so records must arrive in the
     * same DID order as the request.
     */
    private Map<String, String> parseData(){
        Map<String, String> parsedData = new LinkedHashMap<>();
        // Bytes 4 and 5 of 0x00 0x0C give 12 payload bytes; the cap is 1018, the buffer length
        // minus the 6 header bytes, so the copy stays inside ucRxData.
        int i = Math.min((ucRxData[4] & 0xFF) * 256 + (ucRxData[5] & 0xFF), ucRxData.length - 6);
        byte[] realData = new byte[i];
        System.arraycopy(ucRxData, 6, realData, 0, i);
        StringBuilder strReceive = new StringBuilder();
        strReceive.append("realData rec >>>");
        for (int j = 0; j < i; j++) {
            strReceive.append(String.format("%02X", realData[j])).append(" ");
        }
        Log.d("DiagService", "realData rec>>>" + strReceive.toString());

        int iData;
        int count;
        int start = 0;
        // Record header length: the service byte plus idLen DID bytes, so 3 with two-byte DIDs.
        int rLen = ucTxData[1] + 1;
        Double data = 0.0;
        int key;
        CDiagMntSignal value;
        for (Map.Entry<Integer, CDiagMntSignal> entry : signalMap.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            // Every table entry has nSubSigCnt 1, so this is SubSigList[0]; count is its end bit
            // divided by 8, for example 2 for a 16-bit value at offset 0.
            CDiagMntSubSignal obj = value.SubSigList[value.nSubSigCnt - 1];
            iData = obj.nBitOffset + obj.nBitLength;
            count = iData / 8;
            // Once the position reaches the payload end, the remaining signals get no entry at
            // all, not even "--".
            if (start < i) {
                // A record must start with sId + 64; 34 + 64 = 98 (0x62) fits a signed byte, so
                // the comparison with the raw byte can match.
                if (ucTxData[0] + 64 == realData[start]) {
                    // Advances past the header and value, so start points at the next record: a
                    // 16-bit record at position 0 moves it to 5.
                    start = start + count + rLen;
                    iData = 0;
                    // A record running past the payload end, or a 0x7F6 record (key 2038) without
                    // bytes at start + 33 and start + 34, gives "--" and moves on to the next
                    // signal.
                    if (start > i || (2038 == key && start + 34 >= i)) {
                        parsedData.put(value.SubSigList[0].sName, "--");
                        continue;
                    }
                    if (2038 == key) {
                        StringBuilder builder = new StringBuilder();
                        for (int j = start; j < i; j++) {
                            builder.append(String.format("%02X", realData[j]));
                            builder.append(" ");
                        }
                        // For 0x7F6 the value comes from the two bytes at start + 33 and start +
                        // 34, counted from the end of this record, low byte first: 0x10 then 0x27
                        // gives 10000.
                        iData = (realData[start + 33] & 0xFF) + (realData[start + 34] & 0xFF) * 256;
                    } else {
                        // start of this record, so the value begins after the response header
                        int a = start - count - rLen;
                        for (int j = a + rLen; j < start; j++) {
                            // Big-endian sum over the value bytes: for record 62 01 01 0C 80 at
                            // position 0, j runs over 3 and 4 and gives 0x0C * 256 + 0x80 = 3200.
                            iData += (realData[j] & 0xFF) * Math.pow(256, start - j - 1);
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    // Logs the raw record, header included, for every signal that reached this
                    // point.
                    for (int j = start - count - rLen; j < start; j++) {
                        builder.append(String.format("%02X", realData[j]));
                        builder.append(" ");
                    }
                    Log.d("DiagService", "test data>>>" + builder.toString());

                    data = 0.0;
                    // Type 0 applies factor and offset with one decimal and appends the unit: raw
                    // 3200 for engine speed gives "1600.0rpm".
                    switch (value.SubSigList[0].nDataType) {
                        case 0:
                            CDiagMntSubSignal sig = value.SubSigList[0];
                            String dataStr = String.format("%.1f", iData * sig.dbLinearFactor + sig.dbLinearOffset) + sig.sUnit;
                            parsedData.put(sig.sName, dataStr);
                            break;
                        // Type 4 looks up the scaled value in the signal's enum map; values
                        // without an entry show a fixed unknown-state text.
                        case 4:
                            Map<Integer, String> enumMap = value.SubSigList[0].enumValue;
                            Integer index = (int) (iData * value.SubSigList[0].dbLinearFactor + value.SubSigList[0].dbLinearOffset);
                            if (enumMap.containsKey(index)) {
                                parsedData.put(value.SubSigList[0].sName, enumMap.get(index));
                            } else {
                                parsedData.put(value.SubSigList[0].sName, "未知状态");
                            }
                            break;
                        // Type 5 shows the value as at least two uppercase hex digits followed by
                        // the unit.
                        case 5:
                            String strValue = String.format("%02X", iData) + value.SubSigList[0].sUnit;
                            parsedData.put(value.SubSigList[0].sName, strValue);
                            break;
                        // Types without a case here, such as 10 and 16 in the table, add no entry
                        // for the signal.
                        default:
                            break;
                    }
                } else {
                    // A record without the expected first byte gives "--" and skips 3 bytes before
                    // the next signal is tried.
                    parsedData.put(value.SubSigList[0].sName, "--");
                    start += 3;
                }
            }
        }
        return parsedData;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if(m_RxMntSigList != null){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }



    @Override
    public List<Ckv> ReadData() {
        List<Ckv> valueList = new ArrayList<>();
        if (!m_bInitSuccess) {
            return valueList;
        }
        // Re-read on each call so an array set through setM_RxMntSigList is walked to its end.
        nMntSigListSize = m_RxMntSigList.length;
        VciInterger nDataLenth = new VciInterger();
        byte byResponseData[] = new byte[255];

        /*********************************
         *
         *	Read ECU Data
         *
         **********************************/

        for(int i=0; i < nMntSigListSize;i++) {
            // One request per signal through Diag_ReadEcuData, reusing byResponseData; nDataLenth
            // holds the payload length of the latest reply.
            boolean ret = Diag_ReadEcuData(m_RxMntSigList[i].nLid, byResponseData, nDataLenth);
            // A failed read or a payload shorter than the first subsignal's bytesNeeded() gives
            // "--" instead of decoding.
            if(ret == false || nDataLenth.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                //读取失败，内容显示为 --
                m_RxMntSigList[i].SubSigList[0].sContent =  "--";
                valueList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
            else {
                int nStartBit   = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

                // The value spans whole bytes from nStartByte up to but excluding nEndByte: offset
                // 8 with length 8 gives byte 1 alone; offset 280 with length 16 gives bytes 35 and
                // 36.
                int nStartByte = nStartBit / 8;
                int nEndByte = (nStartBit % 8 + nBitLength + 7) / 8 + nStartByte;

                int nDataVal = 0, nMultiplier;
                int nDataVal1;
                int nBitMask = 0;
                int nStartBit1 = nStartBit % 8;


                // Type 16 assembles the bytes little-endian and all other types big-endian. With
                // bytes 00 10 at offsets 9 and 10, type 16 gives 0x1000 = 4096, which entry 20
                // scales to "32.00".
                if(16 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    //Intel
                    for (int k = nStartByte; k <nEndByte; k++) {
                        nDataVal1 = byResponseData[k]&0xff;
                        //以 8bit 做为单位,& 0xff是将其变为 <0 ~ 255>
                        nMultiplier = (k - nStartByte) * 8;	//字节偏移 << 3 -> * 8
                        // Byte k is shifted by 8 times its distance from nStartByte, so the lowest
                        // address is the lowest byte.
                        nDataVal += (nDataVal1 << nMultiplier);
                    }
                }
                else {
                    //Mot
                    for (int k = nStartByte; k < nEndByte; k++) {
                        nDataVal1 = byResponseData[k]&0xff;
                        // The last byte has weight 1, the one before it 256, so bytes 0C 80 give
                        // 3200.
                        nMultiplier = (nEndByte - k - 1);
                        nDataVal += (nDataVal1 << nMultiplier*8);
                    }
                }

                // Builds a mask of nBitLength ones starting at the bit offset inside the first
                // byte, then shifts the value down; every table entry has that offset at 0, so the
                // mask is 0xFF or 0xFFFF.
                for (int k = nStartBit1; k < (nStartBit1+nBitLength); k++)
                {
                    nBitMask += (1 << k);
                }
                nDataVal = (nDataVal&nBitMask)>>nStartBit1;

                String sData = "";
                // Enums look up the raw value without scaling and fall back to its decimal form
                // when the map has no entry, unlike parseData's fixed text.
                if(4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sData = m_RxMntSigList[i].SubSigList[0].enumValue.get(nDataVal);
                    if(sData == null)
                        sData = String.format("%d", nDataVal);
                }
                else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sData = String.format("%02X", nDataVal);
                }
                else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                    sData = String.format("%d", nDataVal);
                }
                else {
                    sData = String.format("%.2f", m_RxMntSigList[i].SubSigList[0].dbLinearFactor * nDataVal + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }

                // The decoded text is also stored back in the table, replacing the previous
                // reading.
                m_RxMntSigList[i].SubSigList[0].sContent =  sData;

                valueList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }

        return valueList;
    }



    /**
     * 读取发动机启动数据
     *
     * @return 解析出的 8 个数值，读取失败时返回 null
     */
    @Override
    public ArrayList<Integer> readEngineStartData() {
        // Sends 22 07 F6, the DID that signal entries 17 to 22 also read, and returns eight
        // integers taken at fixed payload offsets, or null before initialisation and on any send,
        // receive or reply failure. byResponseData is new and zero-filled on each call, so payload
        // bytes a reply does not supply read as zero.
        ArrayList<Integer> engineStartDatas = new ArrayList<>();
        engineStartDatas.clear();
        if (!m_bInitSuccess) {
            return null;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x22;
        ucTxData[1] = (byte) 0x07;
        ucTxData[2] = (byte) 0xF6;

        // Uses nChan and nChanIndex, unlike the IO and security methods, which pass literal zeros.
        int retval = diagService.SendCanDiagData((byte) nChan, (byte) nChanIndex.getData(), ucTxData, 3);
        if (retval == 0) {
            Log.v("DiagService", "readEngineStartData SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) nChan, (byte) nChanIndex.getData(), ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "readEngineStartData GetCanDiagData Success");
                // The positive reply is 0x62 in byte 0; ucTxData[0] + 0x40 is computed as an int,
                // and 0x62 fits a signed byte, so the comparison can match.
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    String buffer = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);

                    // Skips the service byte and the two DID bytes, so byResponseData[0] is the
                    // first value byte.
                    nDataLenth.setData(nDataLenth.getData() - 3);
                    System.arraycopy(ucRxData, 3, byResponseData, 0, nDataLenth.getData());

                    // Payload bytes 0 to 2 are returned as single unsigned values.
                    int data0 = byResponseData[0] & 0xFF;
                    int data1 = byResponseData[1] & 0xFF;
                    int data2 = byResponseData[2] & 0xFF;
                    // Two-byte values are little-endian, low byte first: payload bytes 3 and 4 of
                    // 0x10 0x27 give 10000.
                    int data3 = (byResponseData[4] & 0xFF) << 8 | byResponseData[3] & 0xFF;

                    int data9 = (byResponseData[10] & 0xFF) << 8 | byResponseData[9] & 0xFF;
                    // Integer division truncates: raw 300 gives 2.
                    data9 = data9 / 128;

                    int data11 = (byResponseData[12] & 0xFF) << 8 | byResponseData[11] & 0xFF;
                    // Raw 2500 gives (2500 - 500) * 1800 / 4000 = 900; raw values below 500 give
                    // negative results.
                    data11 = (data11 - 500) * 1800 / 4000;

                    int data23 = (byResponseData[24] & 0xFF) << 8 | byResponseData[23] & 0xFF;
                    // Multiplies before dividing, so raw 1024 gives 5 and raw 1000 gives 4.
                    data23 = data23 * 5 / 1024;

                    // Returned unscaled.
                    int data25 = (byResponseData[26] & 0xFF) << 8 | byResponseData[25] & 0xFF;

                    // List order is fixed: bytes 0, 1 and 2, then the pairs starting at 3, 9, 11,
                    // 23 and 25, so callers index the result by position.
                    engineStartDatas.add(data0);
                    engineStartDatas.add(data1);
                    engineStartDatas.add(data2);
                    engineStartDatas.add(data3);
                    engineStartDatas.add(data9);
                    engineStartDatas.add(data11);
                    engineStartDatas.add(data23);
                    engineStartDatas.add(data25);
                } else {
                    Log.v("DiagService", "readEngineStartData Unknow response.");
                    String buffer = "readEngineStartData ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    return null;
                }
            } else {
                Log.v("DiagService", "readEngineStartData GetCanDiagData Error.");
                return null;
            }
        } else {
            Log.v("DiagService", "readEngineStartData SendCanDiagData Error.");
            return null;
        }
        return engineStartDatas;
    }

    /**
     * IO控制开始
     */
    @Override
    public synchronized boolean startIoControl(int type) {
        // Sends 2F 02 03 followed by the low four bits of type, on literal channel and index 0,
        // and returns true only when byte 0 of the reply is 0x6F (0x2F + 0x40); false before
        // initialisation or on any send, receive or reply failure.
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x2F;
        ucTxData[1] = (byte) 0x02;
        ucTxData[2] = (byte) 0x03;      //IO控制的参数
        // Only the low four bits of type reach the ECU: type 0x13 goes out as 0x03.
        ucTxData[3] = (byte) (type & 0x0F);
        byte txLen = 4;

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "startIoControl SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "startIoControl GetCanDiagData Success");
                // Both the matching and the other replies are logged in full; only byte 0 decides
                // the result.
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    String buffer = "startIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);

                    nDataLenth.setData(nDataLenth.getData() - 3);
                    System.arraycopy(ucRxData, 3, byResponseData, 0, nDataLenth.getData());
                    return true;
                } else {
                    Log.v("DiagService", "startIoControl Unknow response.");
                    String buffer = "startIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    return false;
                }
            } else {
                Log.v("DiagService", "startIoControl GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "startIoControl SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * 切换会话后依次执行安全访问的请求种子与发送密钥
     */
    @Override
    public synchronized boolean saveCheck() {
        // Three exchanges in a fixed order, each on channel and index 0: 10 86 must be answered
        // with 0x50 in byte 0, then saveCheck_step2 requests a seed and derives a key, then
        // saveCheck_step3 sends that key. Any step that fails ends the sequence with false, and
        // later steps are not sent.
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        // The session request goes out first; the seed request is only sent after its positive
        // reply.
        ucTxData[0] = (byte) 0x10;
        ucTxData[1] = (byte) 0x86;
        byte txLen = 2;

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "saveCheck SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "saveCheck GetCanDiagData Success");
                String builder = "saveCheck ResposneData -> ";
                for (int i = 0; i < nDataLenth.getData(); i++) {
                    builder += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService", builder);
                // 0x50 (0x10 + 0x40) is the only accepted byte 0; the full reply has already been
                // logged before this check.
                if (ucRxData[0] == 0x50) {
                    String buffer = "saveCheck ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    // Receives the four key bytes from step 2; only those four are sent by step 3.
                    byte secKey[] = new byte[255];

                    if (saveCheck_step2(secKey)) {
                        if (saveCheck_step3(secKey)) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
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
     * Sends 27 03 and, when byte 0 of the reply is 0x67, reads the four bytes after the two-byte
     * header as a big-endian 32-bit value and writes the derived key into secretKey[0..3], high
     * byte first. Returns false before initialisation and on any other reply.
     */
    private synchronized boolean saveCheck_step2(byte secretKey[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        // Seed request; byte 0 of a positive reply is 0x27 + 0x40 = 0x67.
        ucTxData[0] = (byte) 0x27;
        ucTxData[1] = (byte) 0x03;
        byte txLen = 2;

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "saveCheck_step2 SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "saveCheck_step2 GetCanDiagData Success");
                if (ucRxData[0] == 0x67)//pos
                {
                    String builder = "saveCheck_step2 ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        builder += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", builder);
                    Log.v("DiagService", builder.toString());

                    // Drops the two header bytes so the seed starts at byResponseData[0].
                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    int seed = 0;
                    // Products past 2^31 wrap in int arithmetic and leave the same 32 bits a shift
                    // would, so a first byte of 0x80 or more gives a negative int with the right
                    // bit pattern.
                    int data1 = (byResponseData[0] & 0xff) * 256 * 256 * 256 + (byResponseData[1] & 0xff) * 256 * 256 + (byResponseData[2] & 0xff) * 256 + (byResponseData[3] & 0xff);
                    // The key is the bitwise inverse of the seed, ANDed with the mask, plus
                    // 0x8511: seed FF FF FF FF inverts to 0, stays 0 through both ANDs and gives
                    // key 00 00 85 11.
                    seed = ~data1;
                    seed = seed & ~0x00;
                    seed = seed & 0x8dea743b;
                    seed = seed + 0x8511;

                    // The cast to byte keeps only the low 8 bits, so the sign-extending shift of
                    // the top byte does not change the key.
                    secretKey[0] = (byte) ((seed & 0xff000000) >> 24);
                    secretKey[1] = (byte) ((seed & 0x00ff0000) >> 16);
                    secretKey[2] = (byte) ((seed & 0x0000ff00) >> 8);
                    secretKey[3] = (byte) (seed & 0x000000ff);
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
     * Sends 27 04 followed by the four key bytes and returns true only when byte 0 of the reply is
     * 0x67; false before initialisation and on any other reply or exchange error.
     */
    private synchronized boolean saveCheck_step3(byte seed[]) {
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x27;
        ucTxData[1] = (byte) 0x04;
        byte txLen = 2;
        // Appends seed[0..3] after the two request bytes, leaving txLen at 6 for the send.
        for (int i = 0; i < 4; i++) {
            ucTxData[txLen++] = seed[i];
        }

        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "saveCheck_step3 SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "saveCheck_step3 GetCanDiagData Success");
                if (ucRxData[0] == 0x67)//pos
                {
                    String builder = "saveCheck_step3 ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        builder += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", builder);

                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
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

    /**
     * IO控制 结束
     */
    @Override
    public synchronized boolean endIoControl(int type) {
        // Sends 2F 02, the low eight bits of type and 00, so its layout differs from
        // startIoControl: endIoControl(3) sends 2F 02 03 00. Returns true only when byte 0 of the
        // reply is 0x6F.
        if (!m_bInitSuccess) {
            return false;
        }
        byte byResponseData[] = new byte[255];
        VciInterger nDataLenth = new VciInterger();
        ucTxData[0] = (byte) 0x2F;
        ucTxData[1] = (byte) 0x02;
        // type goes in byte 2 here, masked to eight bits, and byte 3 is fixed to zero.
        ucTxData[2] = (byte) (type & 0xFF);
        ucTxData[3] = (byte) 0x00;
        byte txLen = 4;
        int retval = diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, txLen);
        if (retval == 0) {
            Log.v("DiagService", "endIoControl SendCanDiagData Success");
            retval = diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, nDataLenth, TIME_OUT);
            if (retval == 0) {
                Log.v("DiagService", "endIoControl GetCanDiagData Success");
                // Only byte 0 decides the result; the copy strips two header bytes, unlike the
                // three stripped in startIoControl.
                if (ucRxData[0] == ucTxData[0] + 0x40) {
                    String buffer = "endIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);

                    nDataLenth.setData(nDataLenth.getData() - 2);
                    System.arraycopy(ucRxData, 2, byResponseData, 0, nDataLenth.getData());
                    return true;
                } else {
                    Log.v("DiagService", "saveCheck_step3 Unknow response.");
                    String buffer = "endIoControl ResposneData -> ";
                    for (int i = 0; i < nDataLenth.getData(); i++) {
                        buffer += String.format("%02X ", ucRxData[i]);
                    }
                    Log.v("DiagService", buffer);
                    return false;
                }
            } else {
                Log.v("DiagService", "endIoControl GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("DiagService", "endIoControl SendCanDiagData Error.");
            return false;
        }
    }
   
    /**
     * Reads DID 0x0101 and returns its big-endian 16-bit value halved with integer division, or -1
     * before initialisation and on any failure: 0x0C 0x80 gives 3200 / 2 = 1600. This matches the
     * 0.5 factor that entry 0 of the signal table uses for the same DID.
     */
    @Override
    public synchronized int engineSpeed()
    {
        // 转速
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger(); 

        ucTxData[0] = 0x22;//服务类型$22
        ucTxData[1] = 0x1;//参数ID   0x0101
        ucTxData[2] = 0x1;


        // Uses literal channel and index 0 rather than nChan and nChanIndex.
        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","engineSpeed SendCanDiagData Success");
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result, TIME_OUT);
              
        }
        else
        {
            Log.v("DiagService","engineSpeed SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","engineSpeed GetCanDiagData Success");
            // Within this method ucTxData[0] is still 0x22 when the reply arrives, so the expected
            // byte is 0x62.
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {   //   2  这个表示的服务类型是返回值 22 + 40 = 62  
                String szData = "engineSpeed ResposneData -> ";
                for(int i = 0;i <result.getData();i++)
                {
                	
                    szData += String.format("%02X ", ucRxData[i]);
                    
                }
                Log.v("DiagService",szData);
                // Drops the service byte and two DID bytes so data[0] is the first value byte.
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                Log.d("DiagService","engineSpeed--"+((data[0]&0xff)*256));
                Log.d("DiagService","engineSpeed--"+(data[1]&0xff));
                // Odd raw values lose their last half: 0x0C 0x81 also gives 1600.
                return ((data[0]&0xff)*256+(data[1]&0xff))/2;
            }
            else
            {
                Log.v("DiagService","engineSpeed Unknow response.");
                String szData = "engineSpeed ResposneData -> ";
                for(int i = 0;i <result.getData();i++)
                {
                	
                    szData += String.format("%02X ", ucRxData[i]);
                    
                }
               
                Log.v("DiagService",szData);
             
                return - 1;
            }
        }
        else
        {
            Log.v("DiagService","engineSpeed GetCanDiagData Error.");
            return -1;
        }
    }


    /**
     * Reads DID 0x01FF and returns the big-endian 16-bit value times 2^-7, truncated to int, or -1
     * before initialisation and on any failure.
     */
    @Override
    public synchronized int oilStroke()
    {
        //油门行程
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        double  stroke;

        
        ucTxData[0] = 0x22;
        ucTxData[1] = 0x1;
        ucTxData[2] = (byte)0xFF;

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","oilStroke SendCanDiagData Success");
          
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);    
        }
        else
        {
            Log.v("DiagService","oilStroke SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","oilStroke GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "oilStroke ResposneData -> ";
                for(int i = 0;i <  result.getData();i++)
                {
                    szData += String.format("%02X", ucRxData[i]);
                }
                Log.v("DiagService",szData);

                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                
                Log.d("DiagService","oilStroke--"+((data[0]&0xff)*256));
                Log.d("DiagService","oilStroke--"+(data[1]&0xff));
                stroke = (data[0]&0xff)*256+(data[1]&0xff);
                // Math.pow(2, -7) is 1/128 and the cast truncates toward zero: raw 6400 gives 50,
                // raw 6500 gives 50.78 and is returned as 50.
                stroke = stroke*Math.pow(2, -7);
                return (int)stroke;
            }
            else
            {
                Log.v("DiagService","oilStroke Unknow response.");
                String szData = "oilStroke ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
              
         
                return -1;
               
            }
        }
        else
        {
            Log.v("DiagService","oilStroke GetCanDiagData Error.");
            return -1;
        }
    }
    
    
    /**
     * 踏板位置
     */
    @Override
    public synchronized int pedalPosition()
    {
    	// 踏板位置
        if(!m_bInitSuccess)
        {
            // Reads DID 0x0116, the same DID as signal entry 5, and decodes ucRxData[3] and [4]
            // directly as a big-endian value; returns -1 before initialisation and on any failure.
            return -1;
        }

        byte [] pData = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        
        ucTxData[0] = 0x22;//服务类型$22
        ucTxData[1] = 0x1;//参数ID   0x0116
        ucTxData[2] = 0x16;
        
        int nPedalPosition = -1;

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","pedalPosition SendCanDiagData Success");
            
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result, TIME_OUT);      
        }
        else
        {
            Log.v("DiagService","pedalPosition SendCanDiagData Error.");
            return nPedalPosition;
        }
        if(ret == 0)
        {
            Log.v("DiagService","pedalPosition GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {   //   2  这个表示的服务类型是返回值 22 + 40 = 62
                String rspData = "pedalPosition ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {                	
                	rspData += String.format("%02X ", ucRxData[i]);                   
                }
                Log.v("DiagService",rspData);
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, pData, 0, result.getData());
                // Division happens before multiplication, so raw 1000 gives 40 * 8 = 320 and raw
                // 1010 also gives 320.
                nPedalPosition = ((ucRxData[3]&0xff)*256 + (ucRxData[4]&0xff))/25*8;
                Log.v("DiagService","pedalPosition  value->"+nPedalPosition);
                return nPedalPosition;
            }
            else
            {
                Log.v("DiagService","pedalPosition Unknow response.");
                String szData = "oilStroke ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
               
                Log.v("DiagService",szData);
         
                return -1;
            }
        }
        else
        {
            Log.v("DiagService","pedalPosition GetCanDiagData Error.");
            return -1;
        }
    }
    
    
    /**
     * 常用转速
     */
    @Override
    public synchronized boolean speedChange(int  nRotaryValue)
    {
        //常用转速调整
        if(!m_bInitSuccess)
        {
            // Writes DID 0x0261 with service 0x2E, sending the low 16 bits of nRotaryValue high
            // byte first, and returns true only when byte 0 of the reply is 0x6E; false before
            // initialisation and on any failure.
            return false;
        }

        int ret = 0;
        VciInterger result = new VciInterger();
        
        ucTxData[0] = 0x2E;//服务类型！
        ucTxData[1] = 0x2;//参数ID
        ucTxData[2] = 0x61;      

        // 1500 goes out as 2E 02 61 05 DC; bits above the low 16 are dropped.
        ucTxData[3] = (byte) ((nRotaryValue&0XFF00)>>8);
        ucTxData[4] = (byte) (nRotaryValue&0XFF);
        

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 5);

        if(ret == 0)
        {
            Log.v("DiagService","speedChange SendCanDiagData Success");            
        
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);                 
        }
        else
        {
            Log.v("DiagService","speedChange SendCanDiagData Error.");
            return false;
        }
        if(ret == 0)
        {
            Log.v("DiagService","speedChange GetCanDiagData Success");
            // Only byte 0 decides the result; the reply content is just logged.
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "speedChange ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
             
                return true;
            }
            else
            {
                Log.v("DiagService","speedChange Unknow response.");
                String szData = "speedChange ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
           
                return false;
            }
        }
        else
        {
            Log.v("DiagService","speedChange GetCanDiagData Error.");
            return false;
        }
        
    }
    
    
    
    /**
     * 获取常用转速
     */
    @Override
    public synchronized int dsSpeed()
    {
    	// Reads DID 0x0262 and returns its raw big-endian 16-bit value unscaled, or -1 before
    	// initialisation and on any failure.
    	Log.d("DiagService", "dsSpeed1");
        if(!m_bInitSuccess)
        {
            return -1;
        }
        Log.d("DiagService", "dsSpeed2");
        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        int nDsSpeed = 0;
       


        ucTxData[0] = 0x22;//服务类型！
        ucTxData[1] = 0x2;//参数ID
        ucTxData[2] = 0x62;     

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","dsSpeed SendCanDiagData Success");
            
           
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);              
        }
        else
        {
            Log.v("DiagService","dsSpeed SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","dsSpeed GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "dsSpeed ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                // Decodes ucRxData[3] and [4] directly, high byte first: 0x05 0xDC gives 1500.
                nDsSpeed = (ucRxData[3]&0xff)*256 + (ucRxData[4]&0xff);
                Log.v("DiagService","dsSpeed  value->"+(ucRxData[3]&0xff)*256);
                Log.v("DiagService","dsSpeed  value->"+(ucRxData[4]&0xff));
                Log.v("DiagService","dsSpeed  value->"+nDsSpeed);
               
               
                return nDsSpeed;
            }
            else
            {
                Log.v("DiagService","dsSpeed Unknow response.");
                String szData = "dsSpeed ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                 
                Log.v("DiagService",szData);
                
               
                return -1;
            }
        }
        else
        {
            Log.v("DiagService","dsSpeed GetCanDiagData Error.");
            return -1;
        }
    }
   
    /**
     * 获取常用转速的调整档位
     */
    @Override
    public synchronized int dsOffset()
    {
    	
        // Reads DID 0x0261, the one speedChange writes, and returns its raw big-endian 16-bit
        // value, so a written value can be read back; -1 before initialisation and on any failure.
        if(!m_bInitSuccess)
        {
            return -1;
        }

        byte [] data = new byte[255];
        int ret = 0;
        VciInterger result = new VciInterger();
        int nDsOffset = 0;
       


        ucTxData[0] = 0x22;//服务类型！
        ucTxData[1] = 0x2;//参数ID
        ucTxData[2] = 0x61;     

        ret = this.diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3);

        if(ret == 0)
        {
            Log.v("DiagService","dsOffset SendCanDiagData Success");
           
            
            ret = this.diagService.GetCanDiagData((byte)0, (byte)0, ucRxData,result,TIME_OUT);     
                   
        }
        else
        {
            Log.v("DiagService","dsOffset SendCanDiagData Error.");
            return -1;
        }
        if(ret == 0)
        {
            Log.v("DiagService","dsOffset GetCanDiagData Success");
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
                String szData = "dsOffset ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService",szData);
               
                result.setData(result.getData() - 3);	
                System.arraycopy(ucRxData, 3, data, 0, result.getData());
                // Same decoding as dsSpeed: two bytes, high first, no scaling.
                nDsOffset = (ucRxData[3]&0xff)*256 + (ucRxData[4]&0xff);
                
                Log.v("DiagService","dsOffset  value->"+nDsOffset);
                
               
                return nDsOffset;
            }
            else
            {
                Log.v("DiagService","dsOffset Unknow response.");
                String szData = "dsOffset ResposneData -> ";
                for(int i = 0;i < result.getData();i++)
                {
                    szData += String.format("%02X ", ucRxData[i]);
                }
               
                Log.v("DiagService",szData); 
                return -1;
            }
        }
        else
        {
            Log.v("DiagService","dsOffset GetCanDiagData Error.");
            return -1;
        }
    }


	/**
	 * Returns false before initialisation or when Diag_ClearDTC fails; the DTC tables held here
	 * are not touched.
	 */
	@Override
	public boolean ClearDtc() {
		if(!m_bInitSuccess)
        {
            return false;
        }
        if(!this.Diag_ClearDTC())
        {
            return false;
        }

        return true;
	}



	/**
	 * Does nothing if InitServcie never created diagService; otherwise calls
	 * disConnectToVciBlueDevice on the global VCI service. It neither closes the bus nor clears
	 * m_bInitSuccess; ExitService does those.
	 */
	@Override
	public void Exit() {
		if(diagService == null)
		{
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}
	
	
	/**
	 * Sends 22 with the DID high byte first, for example 0xF190 as 22 F1 90, on nChan and
	 * nChanIndex. On a reply whose byte 0 is 0x62 it sets pnBytesRecv to the reply length minus
	 * three and copies that payload to the start of abyRcvData; every other outcome returns false
	 * and leaves both outputs untouched.
	 */
	private boolean Diag_ReadEcuID(int nDID, byte []abyRcvData, VciInterger pnBytesRecv)
    {       
        if(!m_bInitSuccess)
        {
            return false;
        }

        // Only the low 16 bits of nDID are sent; higher bits are dropped.
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte)((0xFF00&nDID)>>8);
        ucTxData[2] = (byte)(0x00FF&nDID);
        if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(),ucTxData,3) == 0)
        {
        	VciInterger result = new VciInterger();
            if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
            {
                if(ucRxData[0] == (ucTxData[0] + 0x40))
                {
                	// The three dropped bytes are the service byte and the two DID bytes echoed in
                	// the reply.
                	pnBytesRecv.setData(result.getData() -3);                	
                    System.arraycopy(ucRxData, 3, abyRcvData, 0,pnBytesRecv.getData() );                   
                }
                else
                {
                    Log.v("Diag_ReadEcuID","Unknow response.");                   
                    return false;
                }
            }
            else
            {
                Log.v("Diag_ReadEcuID","GetCanDiagData Error.");                
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadEcuID","SendCanDiagData Error.");            
            return false;
        }

        return true;
    }

/**
 * Same request, check and copy rules as Diag_ReadEcuID; ReadData uses this one and compares the
 * payload length with the signal before decoding.
 */
private boolean Diag_ReadEcuData(int nDID, byte []abyRcvData, VciInterger pnBytesRecv)
{
    if(!m_bInitSuccess)
    {
        return false;
    }

    ucTxData[0] = 0x22;
    ucTxData[1] = (byte)((0xFF00&nDID)>>8);
    ucTxData[2] = (byte)(0x00FF&nDID);
    
    if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(),ucTxData,3) == 0)
    {
    	VciInterger result = new VciInterger();
        if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)this.nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
        {
            if(ucRxData[0] == (ucTxData[0] + 0x40))
            {
            	pnBytesRecv.setData(result.getData() -3);                	
                System.arraycopy(ucRxData, 3, abyRcvData, 0,pnBytesRecv.getData() ); 
            }
            else
            {
                Log.v("Diag_ReadEcuData","Unknow response.");                
                return false;
            }
        }
        else
        {
            Log.v("Diag_ReadEcuData","GetCanDiagData Error.");            
            return false;
        }
    }
    else
    {
        Log.v("Diag_ReadEcuData","SendCanDiagData Error.");       
        return false;
    }

    return true;
}

/**
 * Tries 19 02 0C first and, if the reply is neither positive nor a 0x78 wait, sends 19 42 FF 0C 1E
 * instead. Both forms take 0x59 (0x19 + 0x40) in byte 0 as positive, fill codes and status bytes
 * from the reply, and set m_bC62T3 to tell ReadDtc which form answered.
 */
private boolean Diag_ReadDTC(int []apnDtcCode, byte[] aabyDtcStatus,VciInterger pnDtcCount)
{
    if(!m_bInitSuccess)
    {
        return false;
    }
    
    VciInterger result = new VciInterger();

    // Reset before sending, so a failed read leaves the first form's status rule selected.
    m_bC62T3 = true;
    //read dtc
    ucTxData[0] = 0x19;
    ucTxData[1] = 0x02;
    ucTxData[2] = 0x0C;
    
    if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(),ucTxData,3) == 0)
    {
    	// After one send the loop only receives again: a 0x7F reply with 0x78 in byte 2 waits 50
    	// ms and reads the next reply without resending.
    	while(true)
    	{
	        if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
	        {
	            if(ucRxData[0] == (ucTxData[0] + 0x40))
	            {
	            	// Records are 4 bytes after a 3-byte header, and the count truncates: a
	            	// 12-byte reply gives 2 records, and a partial trailing record is dropped.
	            	pnDtcCount.setData((result.getData()-3)/4);	            	                
	                for (int i = 0; i < pnDtcCount.getData(); i++)
	                {
	                    // Only the first two bytes of each record form the code, and its fourth
	                    // byte is the status: 06 41 00 09 gives code 0x0641 with status 0x09.
	                    apnDtcCode[i] = (ucRxData[3+i*4]&0xFF)*256+(ucRxData[3+i*4+1]&0xFF);
	                    aabyDtcStatus[i] = (byte)(ucRxData[3+i*4+3]&0xFF);     
	                }
	                m_bC62T3 = true;

	                return true;
	            }
	            else if(0x7F==ucRxData[0] && 0x78==ucRxData[2])
	            {// 表示Ecu还没有准备好，等待后重新接收。
	                SystemClock.sleep(50);
	                continue;
	            }
	            else
	            {
	                // Any other reply, including negative replies with other codes, switches to
	                // the second request form, five bytes long.
	                ucTxData[0] = 0x19;
	                ucTxData[1] = 0x42;
	                ucTxData[2] = (byte)0xFF;
	                ucTxData[3] = 0x0C;
	                ucTxData[4] = 0x1E;
	                
	                if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(),ucTxData,5) == 0)
	                {
	                	while(true)
	                	{
	                		if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
	                    	{

	                    		if(ucRxData[0] == (ucTxData[0] + 0x40))
	                    		{		                  
	                                // Here the header is 6 bytes and records are 5: a 16-byte
	                                // reply holds 2 records.
	                                pnDtcCount.setData((result.getData()-6)/5);                  

	                                for (int i = 0; i < pnDtcCount.getData(); i++)
	                                {
	                                    // The code comes from record bytes 1 and 2 and the status
	                                    // from byte 4.
	                                    apnDtcCode[i] = (ucRxData[6+i*5+1]&0xFF)*256+(ucRxData[6+i*5+2] & 0xFF);
	                                    aabyDtcStatus[i] = (byte)(ucRxData[6+i*5+4] & 0xFF);
	                                    
	                                }
	                                m_bC62T3 = false;
	                                
	                                return true;
	                    		}//end if
	                            else if(0x7F==ucRxData[0] && 0x78==ucRxData[2])
	                        	{
	                        		SystemClock.sleep(50);
	                        		continue;
	                        	}// end else if
	                            else
	                            {
	                                // A reply to the second form that is neither positive nor a
	                                // wait ends the read with false.
	                                return false;
	                            }
	                        }// end if    
	                    	else
	                    	{
		                		Log.v("Diag_ReadDTC","GetCanDiagData Error.");
		                		return false;
		                    }//end else
	                	}//end while
	                }//end if
	                else
	                {
	                	Log.v("Diag_ReadDTC","SendCanDiagData Error.");
	                	return false;
	                }//end else
	            }//end else
	        }// end if
	        else
	        {
        		Log.v("Diag_ReadDTC","GetCanDiagData Error.");
        		return false;
	        }//end else
    	}//end while
    }//end if1
    else
    {
    	Log.v("Diag_ReadDTC","SendCanDiagData Error.");
    	return false;
    }    
}

/**
 * Sends 14 FF FF FF and waits for 0x54 (0x14 + 0x40) in byte 0, receiving again after 50 ms
 * whenever the reply is 0x7F with 0x78 in byte 2. Any other reply, or a send or receive error,
 * returns false; false also before initialisation.
 */
private boolean Diag_ClearDTC()
{
    if(!m_bInitSuccess)
    {
        return false;
    }

    ucTxData[0] = 0x14;
    ucTxData[1] = (byte)0xFF;
    ucTxData[2] = (byte)0xFF;
    ucTxData[3] = (byte)0xFF;
    
    if(this.diagService.SendCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucTxData, 4) == 0)
    {
    	VciInterger result = new VciInterger();
    	// Receives only; the clear request is sent once, before this loop.
    	while(true)
    	{
	        if(this.diagService.GetCanDiagData((byte)this.nChan, (byte)nChanIndex.getData(), ucRxData,result,TIME_OUT) == 0)
	        {
	            if(ucRxData[0] == (ucTxData[0] + 0x40))
	            {
	                return true;
	            }
	            else if(0x7F==ucRxData[0] && 0x78==ucRxData[2])
	            {// 表示Ecu还没有准备好，等待后重新接收。
	                SystemClock.sleep(50);
	                continue;
	            }
	            else
	            {
	                Log.v("Diag_ClearDTC", "Unknow response.");
	                return false;
	            }
	        }
	        else
	        {
	            Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
	            return false;
	        }    
    	}
    }
    else
    {
    	Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
	    return false;	
    }
    
}


    /**
     * Fills all three tables from constants. ReadEcuId shows ID type 1 as text, type 3 as per-byte
     * decimals and type 4 as one 16-bit number; ReadData treats signal type 0 as scaled, 4 as an
     * enum, 5 as hex, 10 as decimal and 16 as a little-endian scaled value.
     */
    void InitSetDiagData() {
        // The hand-filled entries 0 to 16 cover all nEcuIdListSize (17) slots. Each slot
        // must be created before its fields are set below, or the first assignment throws a
        // NullPointerException.
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // The assignments below write into SubSigList[0] without creating it, so each new
        // CDiagMntSignal must already hold that subsignal.
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        // Both DTC arrays are nDtcListSize (191) long; the last hand-filled entry, 190, depends
        // on that size.
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
        //读取ECUID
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
        // Type 3 falls to the per-byte decimal branch of ReadEcuId, as does entry 6.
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
        m_RxEcuIdList[15].sName = "CALID";
        m_RxEcuIdList[15].nLID = 0xF804;
        m_RxEcuIdList[15].sContent = "";
        m_RxEcuIdList[15].sUnit = "";
        m_RxEcuIdList[15].nDataType = 1;
        m_RxEcuIdList[15].nBitOffset = 0;
        m_RxEcuIdList[15].nBitLen = 0;
        m_RxEcuIdList[16].sName = "基准参考扭矩";
        m_RxEcuIdList[16].nLID = 0xF463;
        m_RxEcuIdList[16].sContent = "";
        m_RxEcuIdList[16].sUnit = "";
        // Type 4 makes ReadEcuId show the first two payload bytes as one big-endian number.
        m_RxEcuIdList[16].nDataType = 4;
        m_RxEcuIdList[16].nBitOffset = 0;
        m_RxEcuIdList[16].nBitLen = 0;
        //读取数据流
        m_RxMntSigList[0].nLid = 0x101;
        // Every entry uses nSubSigCnt 1, so the last subsignal parseData reads is also
        // SubSigList[0]. Engine speed: raw big-endian 16-bit value times 0.5.
        m_RxMntSigList[0].nSubSigCnt = 1;
        m_RxMntSigList[0].SubSigList[0].sName = "发动机转速";
        m_RxMntSigList[0].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 0.500000;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[0].SubSigList[0].nDataType = 0;

        m_RxMntSigList[1].nLid = 0x166;
        m_RxMntSigList[1].nSubSigCnt = 1;
        m_RxMntSigList[1].SubSigList[0].sName = "轨压";
        m_RxMntSigList[1].SubSigList[0].sUnit = "Bar";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.100000;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;

        m_RxMntSigList[2].nLid = 0x13C;
        m_RxMntSigList[2].nSubSigCnt = 1;
        m_RxMntSigList[2].SubSigList[0].sName = "滤波后的油量计量单元实际电流值";
        m_RxMntSigList[2].SubSigList[0].sUnit = "mA";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[2].SubSigList[0].nDataType = 0;

        m_RxMntSigList[3].nLid = 0x114;
        m_RxMntSigList[3].nSubSigCnt = 1;
        m_RxMntSigList[3].SubSigList[0].sName = "加速踏板1电压信号";
        m_RxMntSigList[3].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.200000;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;

        m_RxMntSigList[4].nLid = 0x115;
        m_RxMntSigList[4].nSubSigCnt = 1;
        m_RxMntSigList[4].SubSigList[0].sName = "加速踏板2电压信号";
        m_RxMntSigList[4].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.200000;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;
        m_RxMntSigList[5].nLid = 0x116;
        m_RxMntSigList[5].nSubSigCnt = 1;
        m_RxMntSigList[5].SubSigList[0].sName = "加速踏板位置";
        m_RxMntSigList[5].SubSigList[0].sUnit = "%";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 0.012207;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[5].SubSigList[0].nDataType = 0;
        m_RxMntSigList[6].nLid = 0x11D;
        m_RxMntSigList[6].nSubSigCnt = 1;
        m_RxMntSigList[6].SubSigList[0].sName = "电池电压";
        m_RxMntSigList[6].SubSigList[0].sUnit = "V";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.019073486328125;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;
        m_RxMntSigList[7].nLid = 0x11C;
        m_RxMntSigList[7].nSubSigCnt = 1;
        m_RxMntSigList[7].SubSigList[0].sName = "发动机冷却水温";
        m_RxMntSigList[7].SubSigList[0].sUnit = "deg C";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.100000;
        // Raw 3000 gives 3000 * 0.1 - 273.14 = 26.86.
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0;
        m_RxMntSigList[8].nLid = 0x185;
        m_RxMntSigList[8].nSubSigCnt = 1;
        m_RxMntSigList[8].SubSigList[0].sName = "增压压力";
        m_RxMntSigList[8].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;
        m_RxMntSigList[9].nLid = 0x1B6;
        m_RxMntSigList[9].nSubSigCnt = 1;
        m_RxMntSigList[9].SubSigList[0].sName = "进气温度";
        m_RxMntSigList[9].SubSigList[0].sUnit = "deg C";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.010000;
        // Raw 5000 gives 5000 * 0.01 - 23.31 = 26.69.
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = -23.31;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;
        m_RxMntSigList[10].nLid = 0x117;
        m_RxMntSigList[10].nSubSigCnt = 1;
        m_RxMntSigList[10].SubSigList[0].sName = "环境压力";
        m_RxMntSigList[10].SubSigList[0].sUnit = "hPa";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;
        m_RxMntSigList[11].nLid = 0x1B2;
        m_RxMntSigList[11].nSubSigCnt = 1;
        m_RxMntSigList[11].SubSigList[0].sName = "点火开关状态信号";
        m_RxMntSigList[11].SubSigList[0].sUnit = "";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[11].SubSigList[0].nDataType = 4;
        // Keys are raw byte values; ReadData looks them up unscaled and parseData after scaling,
        // which give the same key here with factor 1 and offset 0.
        m_RxMntSigList[11].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[11].SubSigList[0].enumValue.put(0, "开关未闭合");
        m_RxMntSigList[11].SubSigList[0].enumValue.put(1, "开关闭合");

        m_RxMntSigList[12].nLid = 0x1FE;
        m_RxMntSigList[12].nSubSigCnt = 1;
        m_RxMntSigList[12].SubSigList[0].sName = "T50状态";
        m_RxMntSigList[12].SubSigList[0].sUnit = "";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0.000000;
        // Type 10 is printed as a plain decimal by ReadData and has no case in parseData.
        m_RxMntSigList[12].SubSigList[0].nDataType = 10;

        m_RxMntSigList[13].nLid = 0x1D5;
        m_RxMntSigList[13].nSubSigCnt = 1;
        m_RxMntSigList[13].SubSigList[0].sName = "1缸喷射状态";
        m_RxMntSigList[13].SubSigList[0].sUnit = "";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0.000000;
        // Type 5 prints the raw byte as hex, so 0x0A shows as "0A".
        m_RxMntSigList[13].SubSigList[0].nDataType = 5;
        m_RxMntSigList[14].nLid = 0x1D6;
        m_RxMntSigList[14].nSubSigCnt = 1;
        m_RxMntSigList[14].SubSigList[0].sName = "2缸喷射状态";
        m_RxMntSigList[14].SubSigList[0].sUnit = "";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[14].SubSigList[0].nDataType = 5;
        m_RxMntSigList[15].nLid = 0x1D7;
        m_RxMntSigList[15].nSubSigCnt = 1;
        m_RxMntSigList[15].SubSigList[0].sName = "3缸喷射状态";
        m_RxMntSigList[15].SubSigList[0].sUnit = "";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[15].SubSigList[0].nDataType = 5;

        m_RxMntSigList[16].nLid = 0x1D8;
        m_RxMntSigList[16].nSubSigCnt = 1;
        m_RxMntSigList[16].SubSigList[0].sName = "4缸喷射状态";
        m_RxMntSigList[16].SubSigList[0].sUnit = "";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[16].SubSigList[0].nDataType = 5;

        // Entries 17 to 22 all read DID 0x7F6 and differ only in bit offset, so ReadData pulls
        // separate fields from the same reply, while a batch group keeps only one of them per DID.
        m_RxMntSigList[17].nLid = 0x7F6;
        m_RxMntSigList[17].nSubSigCnt = 1;

        m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1.000000;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0.000000;
        m_RxMntSigList[17].SubSigList[0].sName = "发动机同步状态";
        m_RxMntSigList[17].SubSigList[0].sUnit = "";
        m_RxMntSigList[17].SubSigList[0].nDataType = 4;
        m_RxMntSigList[17].SubSigList[0].enumValue = new HashMap<Integer, String>();
        // Values other than 0, 1, 4 and 8 have no text here; ReadData then shows the number
        // itself.
        m_RxMntSigList[17].SubSigList[0].enumValue.put(0, "发动机停止");
        m_RxMntSigList[17].SubSigList[0].enumValue.put(1, "发动机不同步");
        m_RxMntSigList[17].SubSigList[0].enumValue.put(4, "发动机半同步");
        m_RxMntSigList[17].SubSigList[0].enumValue.put(8, "发动机全同步");

        m_RxMntSigList[18].nLid= 0x7F6;
        m_RxMntSigList[18].nSubSigCnt=1;

        // Offset 8 selects payload byte 1; entries 19, 20, 21 and 22 read byte 2, bytes 9 and 10,
        // bytes 35 and 36, and bytes 15 and 16.
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 8;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = (double) 1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = (double) 0;
        m_RxMntSigList[18].SubSigList[0].sName = "曲轴同步状态";
        m_RxMntSigList[18].SubSigList[0].sUnit = "";
        m_RxMntSigList[18].SubSigList[0].nDataType = 4;
        m_RxMntSigList[18].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[18].SubSigList[0].enumValue.put(0, "无信号脉冲");
        m_RxMntSigList[18].SubSigList[0].enumValue.put(1, "已同步");
        m_RxMntSigList[18].SubSigList[0].enumValue.put(2, "已有脉冲但尚没有同步");
        m_RxMntSigList[18].SubSigList[0].enumValue.put(3, "已发现缺齿，即将同步");

        m_RxMntSigList[19].nLid= 0x7F6;
        m_RxMntSigList[19].nSubSigCnt=1;

        m_RxMntSigList[19].SubSigList[0].nBitOffset = 16;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = (double) 1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = (double) 0;
        m_RxMntSigList[19].SubSigList[0].sName = "凸轮轴同步状态";
        m_RxMntSigList[19].SubSigList[0].sUnit = "";
        m_RxMntSigList[19].SubSigList[0].nDataType = 4;
        m_RxMntSigList[19].SubSigList[0].enumValue = new HashMap<Integer, String>();
        m_RxMntSigList[19].SubSigList[0].enumValue.put(0, "无信号脉冲");
        m_RxMntSigList[19].SubSigList[0].enumValue.put(1, "已同步");
        m_RxMntSigList[19].SubSigList[0].enumValue.put(2, "已有脉冲但尚没有同步");
        m_RxMntSigList[19].SubSigList[0].enumValue.put(3, "已发现缺齿，即将同步");

        m_RxMntSigList[20].nLid= 0x7F6;
        m_RxMntSigList[20].nSubSigCnt=1;

        m_RxMntSigList[20].SubSigList[0].nBitOffset = 72;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.0078125;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = (double) 0;
        m_RxMntSigList[20].SubSigList[0].sName = "循环油量";
        m_RxMntSigList[20].SubSigList[0].sUnit = "mg/stroke";
        // Type 16 means little-endian bytes in ReadData; raw 4096 gives 4096 * 0.0078125 = 32.00.
        m_RxMntSigList[20].SubSigList[0].nDataType = 16;

        m_RxMntSigList[21].nLid= 0x7F6;
        m_RxMntSigList[21].nSubSigCnt=1;

        m_RxMntSigList[21].SubSigList[0].nBitOffset = 280;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.25;
        // Raw 600 gives 600 * 0.25 - 125 = 25.00.
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = -125;
        m_RxMntSigList[21].SubSigList[0].sName = "机油压力";
        m_RxMntSigList[21].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[21].SubSigList[0].nDataType = 16;

        m_RxMntSigList[22].nLid= 0x7F6;
        m_RxMntSigList[22].nSubSigCnt=1;

        m_RxMntSigList[22].SubSigList[0].nBitOffset = 120;
        m_RxMntSigList[22].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = (double) 1;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = (double) 0;
        m_RxMntSigList[22].SubSigList[0].sName = "Boost电压";
        m_RxMntSigList[22].SubSigList[0].sUnit = "mV";
        m_RxMntSigList[22].SubSigList[0].nDataType = 16;

        m_RxMntSigList[23].nLid= 0xF1A0;
        m_RxMntSigList[23].nSubSigCnt=1;

        m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = (double) 1;
        // Factor 1 with offset -2731: raw 3000 gives 269.00.
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = (double) -2731;
        m_RxMntSigList[23].SubSigList[0].sName = "ECU历史最高温度";
        m_RxMntSigList[23].SubSigList[0].sUnit = "";
        m_RxMntSigList[23].SubSigList[0].nDataType = 0;
        m_RxMntSigList[24].nLid= 0xF1A1;
        m_RxMntSigList[24].nSubSigCnt=1;

        m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 0.1;
        // Same scaling as the coolant entry, so raw 3000 gives 26.86.
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = -273.14;
        m_RxMntSigList[24].SubSigList[0].sName = "ECU记录发动机最高水温";
        m_RxMntSigList[24].SubSigList[0].sUnit = "";
        m_RxMntSigList[24].SubSigList[0].nDataType = 0;


        //DTC初始化

        for (int i = 0; i < nDtcListSize; i++) {
            // Gives every slot a defined code before the entries below overwrite it.
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }
        // Codes are the two-byte values Diag_ReadDTC extracts. Several repeat, such as 0x2226 at
        // 11 to 14 and 0x645 at 4 and 25, and ReadDtc always shows the first entry for a repeated
        // code.
        m_TotalDtcList[0].nDtc = 0x641;
        m_TotalDtcList[0].sDtcName = "ECU传感器5V供电1过高（SRC)";
        m_TotalDtcList[0].sDtcDes = "ECU传感器5V供电1过高（SRC)";
        m_TotalDtcList[0].sAdviceDes = "ECU传感器5V供电1过高（SRC)";
        m_TotalDtcList[1].nDtc = 0x642;
        m_TotalDtcList[1].sDtcName = "ECU传感器5V供电1过低（SRC)";
        m_TotalDtcList[1].sDtcDes = "ECU传感器5V供电1过低（SRC)";
        m_TotalDtcList[1].sAdviceDes = "ECU传感器5V供电1过低（SRC)";
        m_TotalDtcList[2].nDtc = 0x643;
        m_TotalDtcList[2].sDtcName = "ECU传感器5V供电2过高（SRC)";
        m_TotalDtcList[2].sDtcDes = "ECU传感器5V供电2过高（SRC)";
        m_TotalDtcList[2].sAdviceDes = "ECU传感器5V供电2过高（SRC)";
        m_TotalDtcList[3].nDtc = 0x644;
        m_TotalDtcList[3].sDtcName = "ECU传感器5V供电2过低（SRC)";
        m_TotalDtcList[3].sDtcDes = "ECU传感器5V供电2过低（SRC)";
        m_TotalDtcList[3].sAdviceDes = "ECU传感器5V供电2过低（SRC)";
        m_TotalDtcList[4].nDtc = 0x645;
        m_TotalDtcList[4].sDtcName = "ECU传感器供电3过高（SRC)";
        m_TotalDtcList[4].sDtcDes = "ECU传感器供电3过高（SRC)";
        m_TotalDtcList[4].sAdviceDes = "ECU传感器供电3过高（SRC)";
        m_TotalDtcList[5].nDtc = 0x646;
        m_TotalDtcList[5].sDtcName = "ECU传感器供电3过低（SRC)";
        m_TotalDtcList[5].sDtcDes = "ECU传感器供电3过低（SRC)";
        m_TotalDtcList[5].sAdviceDes = "ECU传感器供电3过低（SRC)";
        m_TotalDtcList[6].nDtc = 0x647;
        m_TotalDtcList[6].sDtcName = "ECU传感器供电4过高（SRC)";
        m_TotalDtcList[6].sDtcDes = "ECU传感器供电4过高（SRC)";
        m_TotalDtcList[6].sAdviceDes = "ECU传感器供电4过高（SRC)";
        m_TotalDtcList[7].nDtc = 0x648;
        m_TotalDtcList[7].sDtcName = "ECU传感器供电4过低（SRC)";
        m_TotalDtcList[7].sDtcDes = "ECU传感器供电4过低（SRC)";
        m_TotalDtcList[7].sAdviceDes = "ECU传感器供电4过低（SRC)";
        m_TotalDtcList[8].nDtc = 0x123;
        m_TotalDtcList[8].sDtcName = "油门踏板传感器1电压信号高于上限值";
        m_TotalDtcList[8].sDtcDes = "油门踏板传感器1电压信号高于上限值";
        m_TotalDtcList[8].sAdviceDes = "油门踏板传感器1电压信号高于上限值";
        m_TotalDtcList[9].nDtc = 0x122;
        m_TotalDtcList[9].sDtcName = "油门踏板传感器1电压信号低于下限值";
        m_TotalDtcList[9].sDtcDes = "油门踏板传感器1电压信号低于下限值";
        m_TotalDtcList[9].sAdviceDes = "油门踏板传感器1电压信号低于下限值";
        m_TotalDtcList[10].nDtc = 0x2135;
        m_TotalDtcList[10].sDtcName = "油门踏板1和油门踏板2信号合理性故障";
        m_TotalDtcList[10].sDtcDes = "油门踏板1和油门踏板2信号合理性故障";
        m_TotalDtcList[10].sAdviceDes = "油门踏板1和油门踏板2信号合理性故障";
        m_TotalDtcList[11].nDtc = 0x2226;
        m_TotalDtcList[11].sDtcName = "大气压力信号值过高（SRC)或过低或大气压力值物理范围高于上限或低于下限";
        m_TotalDtcList[11].sDtcDes = "大气压力信号值过高（SRC)或过低或大气压力值物理范围高于上限或低于下限";
        m_TotalDtcList[11].sAdviceDes = "大气压力信号值过高（SRC)或过低或大气压力值物理范围高于上限或低于下限";
        m_TotalDtcList[12].nDtc = 0x2226;
        m_TotalDtcList[12].sDtcName = "大气压力信号值过低（SRC)";
        m_TotalDtcList[12].sDtcDes = "大气压力信号值过低（SRC)";
        m_TotalDtcList[12].sAdviceDes = "大气压力信号值过低（SRC)";
        m_TotalDtcList[13].nDtc = 0x2226;
        m_TotalDtcList[13].sDtcName = "大气压力值物理范围高于上限";
        m_TotalDtcList[13].sDtcDes = "大气压力值物理范围高于上限";
        m_TotalDtcList[13].sAdviceDes = "大气压力值物理范围高于上限";
        m_TotalDtcList[14].nDtc = 0x2226;
        m_TotalDtcList[14].sDtcName = "大气压力值物理范围低于下限";
        m_TotalDtcList[14].sDtcDes = "大气压力值物理范围低于下限";
        m_TotalDtcList[14].sAdviceDes = "大气压力值物理范围低于下限";
        m_TotalDtcList[15].nDtc = 0x226A;
        m_TotalDtcList[15].sDtcName = "油中含水指示灯驱动异常";
        m_TotalDtcList[15].sDtcDes = "油中含水指示灯驱动异常";
        m_TotalDtcList[15].sAdviceDes = "油中含水指示灯驱动异常";
        // 0x105 appears at entries 16 to 19; only this entry's name reaches ReadDtc.
        m_TotalDtcList[16].nDtc = 0x105;
        m_TotalDtcList[16].sDtcName = "大气压力信号值过低（SRC)";
        m_TotalDtcList[16].sDtcDes = "大气压力信号值过低（SRC)";
        m_TotalDtcList[16].sAdviceDes = "大气压力信号值过低（SRC)";
        m_TotalDtcList[17].nDtc = 0x105;
        m_TotalDtcList[17].sDtcName = "歧管压力传感器电压超最小值";
        m_TotalDtcList[17].sDtcDes = "歧管压力传感器电压超最小值";
        m_TotalDtcList[17].sAdviceDes = "歧管压力传感器电压超最小值";
        m_TotalDtcList[18].nDtc = 0x105;
        m_TotalDtcList[18].sDtcName = "增压压力值过高";
        m_TotalDtcList[18].sDtcDes = "增压压力值过高";
        m_TotalDtcList[18].sAdviceDes = "增压压力值过高";
        m_TotalDtcList[19].nDtc = 0x105;
        m_TotalDtcList[19].sDtcName = "增压压力值过低";
        m_TotalDtcList[19].sDtcDes = "增压压力值过低";
        m_TotalDtcList[19].sAdviceDes = "增压压力值过低";
        m_TotalDtcList[20].nDtc = 0x62B;
        m_TotalDtcList[20].sDtcName = "喷油器驱动电路故障，BOOST电压值过低";
        m_TotalDtcList[20].sDtcDes = "喷油器驱动电路故障，BOOST电压值过低";
        m_TotalDtcList[20].sAdviceDes = "喷油器驱动电路故障，BOOST电压值过低";
        m_TotalDtcList[21].nDtc = 0x118;
        m_TotalDtcList[21].sDtcName = "冷却液温度信号值过高（SRC)";
        m_TotalDtcList[21].sDtcDes = "冷却液温度信号值过高（SRC)";
        m_TotalDtcList[21].sAdviceDes = "冷却液温度信号值过高（SRC)";
        m_TotalDtcList[22].nDtc = 0x117;
        m_TotalDtcList[22].sDtcName = "冷却液温度信号值过低（SRC)";
        m_TotalDtcList[22].sDtcDes = "冷却液温度信号值过低（SRC)";
        m_TotalDtcList[22].sAdviceDes = "冷却液温度信号值过低（SRC)";
        m_TotalDtcList[23].nDtc = 0x217;
        m_TotalDtcList[23].sDtcName = "冷却液温度高于警告限或高于停机限";
        m_TotalDtcList[23].sDtcDes = "冷却液温度高于警告限或高于停机限";
        m_TotalDtcList[23].sAdviceDes = "冷却液温度高于警告限或高于停机限";
        m_TotalDtcList[24].nDtc = 0x217;
        m_TotalDtcList[24].sDtcName = "冷却液温度高于停机限";
        m_TotalDtcList[24].sDtcDes = "冷却液温度高于停机限";
        m_TotalDtcList[24].sAdviceDes = "冷却液温度高于停机限";
        // 0x645 already appears at entry 4, so ReadDtc shows entry 4's name for this code.
        m_TotalDtcList[25].nDtc = 0x645;
        m_TotalDtcList[25].sDtcName = "空调继电器驱动异常";
        m_TotalDtcList[25].sDtcDes = "空调继电器驱动异常";
        m_TotalDtcList[25].sAdviceDes = "空调继电器驱动异常";
        m_TotalDtcList[26].nDtc = 0x98;
        m_TotalDtcList[26].sDtcName = "进气温度信号值过高";
        m_TotalDtcList[26].sDtcDes = "进气温度信号值过高";
        m_TotalDtcList[26].sAdviceDes = "进气温度信号值过高";
        m_TotalDtcList[27].nDtc = 0x97;
        m_TotalDtcList[27].sDtcName = "进气温度信号值过低";
        m_TotalDtcList[27].sDtcDes = "进气温度信号值过低";
        m_TotalDtcList[27].sAdviceDes = "进气温度信号值过低";
        m_TotalDtcList[28].nDtc = 0x127;
        m_TotalDtcList[28].sDtcName = "进气温度高过警告限或高过停机保护限";
        m_TotalDtcList[28].sDtcDes = "进气温度高过警告限或高过停机保护限";
        m_TotalDtcList[28].sAdviceDes = "进气温度高过警告限或高过停机保护限";
        m_TotalDtcList[29].nDtc = 0x127;
        m_TotalDtcList[29].sDtcName = "进气温度高过停机保护限";
        m_TotalDtcList[29].sDtcDes = "进气温度高过停机保护限";
        m_TotalDtcList[29].sAdviceDes = "进气温度高过停机保护限";
        m_TotalDtcList[30].nDtc = 0x650;
        m_TotalDtcList[30].sDtcName = "MIL指示灯驱动异常";
        m_TotalDtcList[30].sDtcDes = "MIL指示灯驱动异常";
        m_TotalDtcList[30].sAdviceDes = "MIL指示灯驱动异常";
        m_TotalDtcList[31].nDtc = 0x523;
        m_TotalDtcList[31].sDtcName = "机油压力传感器电压信号高于上限";
        m_TotalDtcList[31].sDtcDes = "机油压力传感器电压信号高于上限";
        m_TotalDtcList[31].sAdviceDes = "机油压力传感器电压信号高于上限";
        m_TotalDtcList[32].nDtc = 0x522;
        m_TotalDtcList[32].sDtcName = "机油压力传感器电压信号低于下限";
        m_TotalDtcList[32].sDtcDes = "机油压力传感器电压信号低于下限";
        m_TotalDtcList[32].sAdviceDes = "机油压力传感器电压信号低于下限";
        m_TotalDtcList[33].nDtc = 0x262;
        m_TotalDtcList[33].sDtcName = "润滑油压力低于警告限";
        m_TotalDtcList[33].sDtcDes = "润滑油压力低于警告限";
        m_TotalDtcList[33].sAdviceDes = "润滑油压力低于警告限";
        m_TotalDtcList[34].nDtc = 0x263;
        m_TotalDtcList[34].sDtcName = "润滑油压力低于停机限";
        m_TotalDtcList[34].sDtcDes = "润滑油压力低于停机限";
        m_TotalDtcList[34].sAdviceDes = "润滑油压力低于停机限";
        m_TotalDtcList[35].nDtc = 0x264;
        m_TotalDtcList[35].sDtcName = "喷油器1故障";
        m_TotalDtcList[35].sDtcDes = "喷油器1故障";
        m_TotalDtcList[35].sAdviceDes = "喷油器1故障";
        m_TotalDtcList[36].nDtc = 0x265;
        m_TotalDtcList[36].sDtcName = "喷油器2故障";
        m_TotalDtcList[36].sDtcDes = "喷油器2故障";
        m_TotalDtcList[36].sAdviceDes = "喷油器2故障";
        m_TotalDtcList[37].nDtc = 0x266;
        m_TotalDtcList[37].sDtcName = "喷油器3故障";
        m_TotalDtcList[37].sDtcDes = "喷油器3故障";
        m_TotalDtcList[37].sAdviceDes = "喷油器3故障";
        m_TotalDtcList[38].nDtc = 0x267;
        m_TotalDtcList[38].sDtcName = "喷油器4故障";
        m_TotalDtcList[38].sDtcDes = "喷油器4故障";
        m_TotalDtcList[38].sAdviceDes = "喷油器4故障";
        m_TotalDtcList[39].nDtc = 0x268;
        m_TotalDtcList[39].sDtcName = "喷油器5故障";
        m_TotalDtcList[39].sDtcDes = "喷油器5故障";
        m_TotalDtcList[39].sAdviceDes = "喷油器5故障";
        m_TotalDtcList[40].nDtc = 0x269;
        m_TotalDtcList[40].sDtcName = "喷油器6故障";
        m_TotalDtcList[40].sDtcDes = "喷油器6故障";
        m_TotalDtcList[40].sAdviceDes = "喷油器6故障";
        m_TotalDtcList[41].nDtc = 0x193;
        m_TotalDtcList[41].sDtcName = "轨压传感器电压信号高于上限";
        m_TotalDtcList[41].sDtcDes = "轨压传感器电压信号高于上限";
        m_TotalDtcList[41].sAdviceDes = "轨压传感器电压信号高于上限";
        m_TotalDtcList[42].nDtc = 0x192;
        m_TotalDtcList[42].sDtcName = "轨压传感器电压信号低于下限";
        m_TotalDtcList[42].sDtcDes = "轨压传感器电压信号低于下限";
        m_TotalDtcList[42].sAdviceDes = "轨压传感器电压信号低于下限";
        m_TotalDtcList[43].nDtc = 0x190;
        m_TotalDtcList[43].sDtcName = "轨压传感器供电电源异常（SRC)";
        m_TotalDtcList[43].sDtcDes = "轨压传感器供电电源异常（SRC)";
        m_TotalDtcList[43].sAdviceDes = "轨压传感器供电电源异常（SRC)";
        m_TotalDtcList[44].nDtc = 0x251;
        m_TotalDtcList[44].sDtcName = "轨压负偏差超限值（实际轨压高于设定值）或正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[44].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值）或正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[44].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）或正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[45].nDtc = 0x251;
        m_TotalDtcList[45].sDtcName = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[45].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[45].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[46].nDtc = 0x88;
        m_TotalDtcList[46].sDtcName = "实际轨压高于最高轨压值";
        m_TotalDtcList[46].sDtcDes = "实际轨压高于最高轨压值";
        m_TotalDtcList[46].sAdviceDes = "实际轨压高于最高轨压值";
        m_TotalDtcList[47].nDtc = 0x543;
        m_TotalDtcList[47].sDtcName = "进气加热格栅驱动电路开路";
        m_TotalDtcList[47].sDtcDes = "进气加热格栅驱动电路开路";
        m_TotalDtcList[47].sAdviceDes = "进气加热格栅驱动电路开路";
        m_TotalDtcList[48].nDtc = 0x259;
        m_TotalDtcList[48].sDtcName = "计量单元电流值高";
        m_TotalDtcList[48].sDtcDes = "计量单元电流值高";
        m_TotalDtcList[48].sAdviceDes = "计量单元电流值高";
        m_TotalDtcList[49].nDtc = 0x258;
        m_TotalDtcList[49].sDtcName = "计量单元电流值低";
        m_TotalDtcList[49].sDtcDes = "计量单元电流值低";
        m_TotalDtcList[49].sAdviceDes = "计量单元电流值低";
        m_TotalDtcList[50].nDtc = 0x257;
        m_TotalDtcList[50].sDtcName = "计量单元电阻值不正常";
        m_TotalDtcList[50].sDtcDes = "计量单元电阻值不正常";
        m_TotalDtcList[50].sAdviceDes = "计量单元电阻值不正常";
        m_TotalDtcList[51].nDtc = 0xA7;
        m_TotalDtcList[51].sDtcName = "进气预热继电器控制异常";
        m_TotalDtcList[51].sDtcDes = "进气预热继电器控制异常";
        m_TotalDtcList[51].sAdviceDes = "进气预热继电器控制异常";
        m_TotalDtcList[52].nDtc = 0x336;
        m_TotalDtcList[52].sDtcName = "曲轴转速信号异常";
        m_TotalDtcList[52].sDtcDes = "曲轴转速信号异常";
        m_TotalDtcList[52].sAdviceDes = "曲轴转速信号异常";
        m_TotalDtcList[53].nDtc = 0x340;
        m_TotalDtcList[53].sDtcName = "没有检测到凸轮轴信号";
        m_TotalDtcList[53].sDtcDes = "没有检测到凸轮轴信号";
        m_TotalDtcList[53].sAdviceDes = "没有检测到凸轮轴信号";
        m_TotalDtcList[54].nDtc = 0xC028;
        m_TotalDtcList[54].sDtcName = "CAN A 通道总线故障";
        m_TotalDtcList[54].sDtcDes = "CAN A 通道总线故障";
        m_TotalDtcList[54].sAdviceDes = "CAN A 通道总线故障";
        m_TotalDtcList[55].nDtc = 0xC046;
        m_TotalDtcList[55].sDtcName = "CAN C 通道总线故障";
        m_TotalDtcList[55].sDtcDes = "CAN C 通道总线故障";
        m_TotalDtcList[55].sAdviceDes = "CAN C 通道总线故障";
        m_TotalDtcList[56].nDtc = 0x737;
        m_TotalDtcList[56].sDtcName = "发动机转速输出接口故障";
        m_TotalDtcList[56].sDtcDes = "发动机转速输出接口故障";
        m_TotalDtcList[56].sAdviceDes = "发动机转速输出接口故障";
        m_TotalDtcList[57].nDtc = 0x655;
        m_TotalDtcList[57].sDtcName = "水温输出接口故障";
        m_TotalDtcList[57].sDtcDes = "水温输出接口故障";
        m_TotalDtcList[57].sAdviceDes = "水温输出接口故障";
        m_TotalDtcList[58].nDtc = 0x685;
        m_TotalDtcList[58].sDtcName = "主继电器驱动故障";
        m_TotalDtcList[58].sDtcDes = "主继电器驱动故障";
        m_TotalDtcList[58].sAdviceDes = "主继电器驱动故障";
        m_TotalDtcList[59].nDtc = 0x62F;
        m_TotalDtcList[59].sDtcName = "EEPROM故障";
        m_TotalDtcList[59].sDtcDes = "EEPROM故障";
        m_TotalDtcList[59].sAdviceDes = "EEPROM故障";
        m_TotalDtcList[60].nDtc = 0x2264;
        m_TotalDtcList[60].sDtcName = "油中含水故障";
        m_TotalDtcList[60].sDtcDes = "油中含水故障";
        m_TotalDtcList[60].sAdviceDes = "油中含水故障";
        m_TotalDtcList[61].nDtc = 0x183;
        m_TotalDtcList[61].sDtcName = "燃油温度信号值过高";
        m_TotalDtcList[61].sDtcDes = "燃油温度信号值过高";
        m_TotalDtcList[61].sAdviceDes = "燃油温度信号值过高";
        m_TotalDtcList[62].nDtc = 0x182;
        m_TotalDtcList[62].sDtcName = "燃油温度信号值过低";
        m_TotalDtcList[62].sDtcDes = "燃油温度信号值过低";
        m_TotalDtcList[62].sAdviceDes = "燃油温度信号值过低";
        m_TotalDtcList[63].nDtc = 0x167;
        m_TotalDtcList[63].sDtcName = "燃油温度过低";
        m_TotalDtcList[63].sDtcDes = "燃油温度过低";
        m_TotalDtcList[63].sAdviceDes = "燃油温度过低";
        m_TotalDtcList[64].nDtc = 0x168;
        m_TotalDtcList[64].sDtcName = "燃油温度过高";
        m_TotalDtcList[64].sDtcDes = "燃油温度过高";
        m_TotalDtcList[64].sAdviceDes = "燃油温度过高";
        m_TotalDtcList[65].nDtc = 0x223;
        m_TotalDtcList[65].sDtcName = "油门踏板传感器2电压信号高于上限值";
        m_TotalDtcList[65].sDtcDes = "油门踏板传感器2电压信号高于上限值";
        m_TotalDtcList[65].sAdviceDes = "油门踏板传感器2电压信号高于上限值";
        m_TotalDtcList[66].nDtc = 0x222;
        m_TotalDtcList[66].sDtcName = "油门踏板传感器2电压信号低于下限值";
        m_TotalDtcList[66].sDtcDes = "油门踏板传感器2电压信号低于下限值";
        m_TotalDtcList[66].sAdviceDes = "油门踏板传感器2电压信号低于下限值";
        m_TotalDtcList[67].nDtc = 0x120;
        m_TotalDtcList[67].sDtcName = "油门1和油门2同时故障";
        m_TotalDtcList[67].sDtcDes = "油门1和油门2同时故障";
        m_TotalDtcList[67].sAdviceDes = "油门1和油门2同时故障";
        m_TotalDtcList[68].nDtc = 0x152;
        m_TotalDtcList[68].sDtcName = "ECU温度传感器信号不可信";
        m_TotalDtcList[68].sDtcDes = "ECU温度传感器信号不可信";
        m_TotalDtcList[68].sAdviceDes = "ECU温度传感器信号不可信";
        m_TotalDtcList[69].nDtc = 0x634;
        m_TotalDtcList[69].sDtcName = "ECU内部温度超低限";
        m_TotalDtcList[69].sDtcDes = "ECU内部温度超低限";
        m_TotalDtcList[69].sAdviceDes = "ECU内部温度超低限";
        m_TotalDtcList[70].nDtc = 0x406;
        m_TotalDtcList[70].sDtcName = "废气再循环（EGR）阀位置传感器电压高于上限值";
        m_TotalDtcList[70].sDtcDes = "废气再循环（EGR）阀位置传感器电压高于上限值";
        m_TotalDtcList[70].sAdviceDes = "废气再循环（EGR）阀位置传感器电压高于上限值";
        m_TotalDtcList[71].nDtc = 0x405;
        m_TotalDtcList[71].sDtcName = "废气再循环（EGR）阀位置传感器电压低于下限值";
        m_TotalDtcList[71].sDtcDes = "废气再循环（EGR）阀位置传感器电压低于下限值";
        m_TotalDtcList[71].sAdviceDes = "废气再循环（EGR）阀位置传感器电压低于下限值";
        m_TotalDtcList[72].nDtc = 0x409;
        m_TotalDtcList[72].sDtcName = "废气再循环（EGR）阀位置传感器物理值超过上限或低于下限";
        m_TotalDtcList[72].sDtcDes = "废气再循环（EGR）阀位置传感器物理值超过上限或低于下限";
        m_TotalDtcList[72].sAdviceDes = "废气再循环（EGR）阀位置传感器物理值超过上限或低于下限";
        m_TotalDtcList[73].nDtc = 0x409;
        m_TotalDtcList[73].sDtcName = "废气再循环（EGR）阀位置传感器物理值低于下限";
        m_TotalDtcList[73].sDtcDes = "废气再循环（EGR）阀位置传感器物理值低于下限";
        m_TotalDtcList[73].sAdviceDes = "废气再循环（EGR）阀位置传感器物理值低于下限";
        m_TotalDtcList[74].nDtc = 0x404;
        m_TotalDtcList[74].sDtcName = "废气再循环（EGR）阀全关位置的自学习值超出限值或控制偏差超过限值或自学习值超出阀的机械点";
        m_TotalDtcList[74].sDtcDes = "废气再循环（EGR）阀全关位置的自学习值超出限值或控制偏差超过限值或自学习值超出阀的机械点";
        m_TotalDtcList[74].sAdviceDes = "废气再循环（EGR）阀全关位置的自学习值超出限值或控制偏差超过限值或自学习值超出阀的机械点";
        m_TotalDtcList[75].nDtc = 0x404;
        m_TotalDtcList[75].sDtcName = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[75].sDtcDes = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[75].sAdviceDes = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[76].nDtc = 0x404;
        m_TotalDtcList[76].sDtcName = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[76].sDtcDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[76].sAdviceDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[77].nDtc = 0x402;
        m_TotalDtcList[77].sDtcName = "废气再循环（EGR）阀卡在开启状态";
        m_TotalDtcList[77].sDtcDes = "废气再循环（EGR）阀卡在开启状态";
        m_TotalDtcList[77].sAdviceDes = "废气再循环（EGR）阀卡在开启状态";
        m_TotalDtcList[78].nDtc = 0x401;
        m_TotalDtcList[78].sDtcName = "废气再循环（EGR）阀卡在关闭状态";
        m_TotalDtcList[78].sDtcDes = "废气再循环（EGR）阀卡在关闭状态";
        m_TotalDtcList[78].sAdviceDes = "废气再循环（EGR）阀卡在关闭状态";
        m_TotalDtcList[79].nDtc = 0x403;
        m_TotalDtcList[79].sDtcName = "系统电池供电电压低于EGR执行器需要最低电压故障";
        m_TotalDtcList[79].sDtcDes = "系统电池供电电压低于EGR执行器需要最低电压故障";
        m_TotalDtcList[79].sAdviceDes = "系统电池供电电压低于EGR执行器需要最低电压故障";
        m_TotalDtcList[80].nDtc = 0x563;
        m_TotalDtcList[80].sDtcName = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[80].sDtcDes = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[80].sAdviceDes = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[81].nDtc = 0x562;
        m_TotalDtcList[81].sDtcName = "蓄电池电压信号过低（SRC）";
        m_TotalDtcList[81].sDtcDes = "蓄电池电压信号过低（SRC）";
        m_TotalDtcList[81].sAdviceDes = "蓄电池电压信号过低（SRC）";
        m_TotalDtcList[82].nDtc = 0x563;
        m_TotalDtcList[82].sDtcName = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[82].sDtcDes = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[82].sAdviceDes = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[83].nDtc = 0x179;
        m_TotalDtcList[83].sDtcName = "远程油门踏板1信号值过高（SRC)";
        m_TotalDtcList[83].sDtcDes = "远程油门踏板1信号值过高（SRC)";
        m_TotalDtcList[83].sAdviceDes = "远程油门踏板1信号值过高（SRC)";
        m_TotalDtcList[84].nDtc = 0x17B;
        m_TotalDtcList[84].sDtcName = "远程油门踏板1信号值过低（SRC)";
        m_TotalDtcList[84].sDtcDes = "远程油门踏板1信号值过低（SRC)";
        m_TotalDtcList[84].sAdviceDes = "远程油门踏板1信号值过低（SRC)";
        m_TotalDtcList[85].nDtc = 0x17A;
        m_TotalDtcList[85].sDtcName = "远程油门踏板2信号值过高（SRC)";
        m_TotalDtcList[85].sDtcDes = "远程油门踏板2信号值过高（SRC)";
        m_TotalDtcList[85].sAdviceDes = "远程油门踏板2信号值过高（SRC)";
        m_TotalDtcList[86].nDtc = 0x17C;
        m_TotalDtcList[86].sDtcName = "远程油门踏板2信号值过低（SRC)";
        m_TotalDtcList[86].sDtcDes = "远程油门踏板2信号值过低（SRC)";
        m_TotalDtcList[86].sAdviceDes = "远程油门踏板2信号值过低（SRC)";
        m_TotalDtcList[87].nDtc = 0x17E;
        m_TotalDtcList[87].sDtcName = "远程油门踏板1和2同时故障";
        m_TotalDtcList[87].sDtcDes = "远程油门踏板1和2同时故障";
        m_TotalDtcList[87].sAdviceDes = "远程油门踏板1和2同时故障";
        m_TotalDtcList[88].nDtc = 0x17D;
        m_TotalDtcList[88].sDtcName = "远程油门踏板1和2校验故障";
        m_TotalDtcList[88].sDtcDes = "远程油门踏板1和2校验故障";
        m_TotalDtcList[88].sAdviceDes = "远程油门踏板1和2校验故障";
        m_TotalDtcList[89].nDtc = 0x341;
        m_TotalDtcList[89].sDtcName = "凸轮曲相位错误";
        m_TotalDtcList[89].sDtcDes = "凸轮曲相位错误";
        m_TotalDtcList[89].sAdviceDes = "凸轮曲相位错误";
        m_TotalDtcList[90].nDtc = 0xD1;
        m_TotalDtcList[90].sDtcName = "ECU内部标定数据检验失败";
        m_TotalDtcList[90].sDtcDes = "ECU内部标定数据检验失败";
        m_TotalDtcList[90].sAdviceDes = "ECU内部标定数据检验失败";
        m_TotalDtcList[91].nDtc = 0x562;
        m_TotalDtcList[91].sDtcName = "电池电压过低导致相关部件停止工作";
        m_TotalDtcList[91].sDtcDes = "电池电压过低导致相关部件停止工作";
        m_TotalDtcList[91].sAdviceDes = "电池电压过低导致相关部件停止工作";
        m_TotalDtcList[92].nDtc = 0x1CB;
        m_TotalDtcList[92].sDtcName = "起动机继电器控制端高端对电源短路";
        m_TotalDtcList[92].sDtcDes = "起动机继电器控制端高端对电源短路";
        m_TotalDtcList[92].sAdviceDes = "起动机继电器控制端高端对电源短路";
        m_TotalDtcList[93].nDtc = 0x1CC;
        m_TotalDtcList[93].sDtcName = "起动机继电器控制端高端对地短路";
        m_TotalDtcList[93].sDtcDes = "起动机继电器控制端高端对地短路";
        m_TotalDtcList[93].sAdviceDes = "起动机继电器控制端高端对地短路";
        m_TotalDtcList[94].nDtc = 0x1CE;
        m_TotalDtcList[94].sDtcName = "起动机继电器控制端低端对电源短路";
        m_TotalDtcList[94].sDtcDes = "起动机继电器控制端低端对电源短路";
        m_TotalDtcList[94].sAdviceDes = "起动机继电器控制端低端对电源短路";
        m_TotalDtcList[95].nDtc = 0x1CF;
        m_TotalDtcList[95].sDtcName = "起动机继电器控制端低端对地短路";
        m_TotalDtcList[95].sDtcDes = "起动机继电器控制端低端对地短路";
        m_TotalDtcList[95].sAdviceDes = "起动机继电器控制端低端对地短路";
        m_TotalDtcList[96].nDtc = 0x1D0;
        m_TotalDtcList[96].sDtcName = "起动机继电器控制端开路";
        m_TotalDtcList[96].sDtcDes = "起动机继电器控制端开路";
        m_TotalDtcList[96].sAdviceDes = "起动机继电器控制端开路";
        m_TotalDtcList[97].nDtc = 0x18D;
        m_TotalDtcList[97].sDtcName = "燃油低压油路压力信号值过高（SRC)";
        m_TotalDtcList[97].sDtcDes = "燃油低压油路压力信号值过高（SRC)";
        m_TotalDtcList[97].sAdviceDes = "燃油低压油路压力信号值过高（SRC)";
        m_TotalDtcList[98].nDtc = 0x18C;
        m_TotalDtcList[98].sDtcName = "燃油低压油路压力信号值过低（SRC)";
        m_TotalDtcList[98].sDtcDes = "燃油低压油路压力信号值过低（SRC)";
        m_TotalDtcList[98].sAdviceDes = "燃油低压油路压力信号值过低（SRC)";
        m_TotalDtcList[99].nDtc = 0x229C;
        m_TotalDtcList[99].sDtcName = "燃油低压油路压力低于警告限";
        m_TotalDtcList[99].sDtcDes = "燃油低压油路压力低于警告限";
        m_TotalDtcList[99].sAdviceDes = "燃油低压油路压力低于警告限";
        m_TotalDtcList[100].nDtc = 0x229A;
        m_TotalDtcList[100].sDtcName = "燃油低压油路压力低于停机限";
        m_TotalDtcList[100].sDtcDes = "燃油低压油路压力低于停机限";
        m_TotalDtcList[100].sAdviceDes = "燃油低压油路压力低于停机限";
        m_TotalDtcList[101].nDtc = 0x2559;
        m_TotalDtcList[101].sDtcName = "冷却液位置传感器供电电压过高（SRC)";
        m_TotalDtcList[101].sDtcDes = "冷却液位置传感器供电电压过高（SRC)";
        m_TotalDtcList[101].sAdviceDes = "冷却液位置传感器供电电压过高（SRC)";
        m_TotalDtcList[102].nDtc = 0x2558;
        m_TotalDtcList[102].sDtcName = "冷却液位置传感器供电电压值过低（SRC)";
        m_TotalDtcList[102].sDtcDes = "冷却液位置传感器供电电压值过低（SRC)";
        m_TotalDtcList[102].sAdviceDes = "冷却液位置传感器供电电压值过低（SRC)";
        m_TotalDtcList[103].nDtc = 0x2560;
        m_TotalDtcList[103].sDtcName = "冷却液位置低于警告限或低于停机限";
        m_TotalDtcList[103].sDtcDes = "冷却液位置低于警告限或低于停机限";
        m_TotalDtcList[103].sAdviceDes = "冷却液位置低于警告限或低于停机限";
        m_TotalDtcList[104].nDtc = 0x2561;
        m_TotalDtcList[104].sDtcName = "冷却液位置低于停机限";
        m_TotalDtcList[104].sDtcDes = "冷却液位置低于停机限";
        m_TotalDtcList[104].sAdviceDes = "冷却液位置低于停机限";
        m_TotalDtcList[105].nDtc = 0x3001;
        m_TotalDtcList[105].sDtcName = "呼吸机驱动故障";
        m_TotalDtcList[105].sDtcDes = "呼吸机驱动故障";
        m_TotalDtcList[105].sAdviceDes = "呼吸机驱动故障";
        m_TotalDtcList[106].nDtc = 0x3002;
        m_TotalDtcList[106].sDtcName = "附件供电驱动故障或机油液位警告灯驱动故障";
        m_TotalDtcList[106].sDtcDes = "附件供电驱动故障或机油液位警告灯驱动故障";
        m_TotalDtcList[106].sAdviceDes = "附件供电驱动故障或机油液位警告灯驱动故障";
        m_TotalDtcList[107].nDtc = 0x3003;
        m_TotalDtcList[107].sDtcName = "机油液位警告灯驱动故障";
        m_TotalDtcList[107].sDtcDes = "机油液位警告灯驱动故障";
        m_TotalDtcList[107].sAdviceDes = "机油液位警告灯驱动故障";
        m_TotalDtcList[108].nDtc = 0x3004;
        m_TotalDtcList[108].sDtcName = "冷却液位警告灯驱动故障";
        m_TotalDtcList[108].sDtcDes = "冷却液位警告灯驱动故障";
        m_TotalDtcList[108].sAdviceDes = "冷却液位警告灯驱动故障";
        m_TotalDtcList[109].nDtc = 0x3005;
        m_TotalDtcList[109].sDtcName = "冷却液温度过高警告灯驱动故障";
        m_TotalDtcList[109].sDtcDes = "冷却液温度过高警告灯驱动故障";
        m_TotalDtcList[109].sAdviceDes = "冷却液温度过高警告灯驱动故障";
        m_TotalDtcList[110].nDtc = 0x3006;
        m_TotalDtcList[110].sDtcName = "故障闪码灯驱动故障";
        m_TotalDtcList[110].sDtcDes = "故障闪码灯驱动故障";
        m_TotalDtcList[110].sAdviceDes = "故障闪码灯驱动故障";
        m_TotalDtcList[111].nDtc = 0x3007;
        m_TotalDtcList[111].sDtcName = "进气温度过高警告灯驱动故障";
        m_TotalDtcList[111].sDtcDes = "进气温度过高警告灯驱动故障";
        m_TotalDtcList[111].sAdviceDes = "进气温度过高警告灯驱动故障";
        m_TotalDtcList[112].nDtc = 0x3008;
        m_TotalDtcList[112].sDtcName = "空滤阻塞警告灯驱动故障";
        m_TotalDtcList[112].sDtcDes = "空滤阻塞警告灯驱动故障";
        m_TotalDtcList[112].sAdviceDes = "空滤阻塞警告灯驱动故障";
        m_TotalDtcList[113].nDtc = 0x3009;
        m_TotalDtcList[113].sDtcName = "喷油芯片SPI接口故障";
        m_TotalDtcList[113].sDtcDes = "喷油芯片SPI接口故障";
        m_TotalDtcList[113].sAdviceDes = "喷油芯片SPI接口故障";
        m_TotalDtcList[114].nDtc = 0x250F;
        m_TotalDtcList[114].sDtcName = "机油液位低于警告限值或停机限值";
        m_TotalDtcList[114].sDtcDes = "机油液位低于警告限值或停机限值";
        m_TotalDtcList[114].sAdviceDes = "机油液位低于警告限值或停机限值";
        m_TotalDtcList[115].nDtc = 0x2510;
        m_TotalDtcList[115].sDtcName = "机油液位低于停机限值";
        m_TotalDtcList[115].sDtcDes = "机油液位低于停机限值";
        m_TotalDtcList[115].sAdviceDes = "机油液位低于停机限值";
        m_TotalDtcList[116].nDtc = 0x300A;
        m_TotalDtcList[116].sDtcName = "进气预热燃油阀驱动故障";
        m_TotalDtcList[116].sDtcDes = "进气预热燃油阀驱动故障";
        m_TotalDtcList[116].sAdviceDes = "进气预热燃油阀驱动故障";
        m_TotalDtcList[117].nDtc = 0x29;
        m_TotalDtcList[117].sDtcName = "排气制动阀驱动故障";
        m_TotalDtcList[117].sDtcDes = "排气制动阀驱动故障";
        m_TotalDtcList[117].sAdviceDes = "排气制动阀驱动故障";
        m_TotalDtcList[118].nDtc = 0x26A;
        m_TotalDtcList[118].sDtcName = "喷油器7故障";
        m_TotalDtcList[118].sDtcDes = "喷油器7故障";
        m_TotalDtcList[118].sAdviceDes = "喷油器7故障";
        m_TotalDtcList[119].nDtc = 0x26B;
        m_TotalDtcList[119].sDtcName = "喷油器8故障";
        m_TotalDtcList[119].sDtcDes = "喷油器8故障";
        m_TotalDtcList[119].sAdviceDes = "喷油器8故障";
        m_TotalDtcList[120].nDtc = 0x219;
        m_TotalDtcList[120].sDtcName = "发动机超速指示";
        m_TotalDtcList[120].sDtcDes = "发动机超速指示";
        m_TotalDtcList[120].sAdviceDes = "发动机超速指示";
        m_TotalDtcList[121].nDtc = 0x73;
        m_TotalDtcList[121].sDtcName = "环境温度传感器电压信号高于上限";
        m_TotalDtcList[121].sDtcDes = "环境温度传感器电压信号高于上限";
        m_TotalDtcList[121].sAdviceDes = "环境温度传感器电压信号高于上限";
        m_TotalDtcList[122].nDtc = 0x72;
        m_TotalDtcList[122].sDtcName = "环境温度传感器电压信号低于下限";
        m_TotalDtcList[122].sDtcDes = "环境温度传感器电压信号低于下限";
        m_TotalDtcList[122].sAdviceDes = "环境温度传感器电压信号低于下限";
        m_TotalDtcList[123].nDtc = 0x16B;
        m_TotalDtcList[123].sDtcName = "来自CAN总线的车速信号故障或车速信号不合理";
        m_TotalDtcList[123].sDtcDes = "来自CAN总线的车速信号故障或车速信号不合理";
        m_TotalDtcList[123].sAdviceDes = "来自CAN总线的车速信号故障或车速信号不合理";
        m_TotalDtcList[124].nDtc = 0x16F;
        m_TotalDtcList[124].sDtcName = "车速信号不合理";
        m_TotalDtcList[124].sDtcDes = "车速信号不合理";
        m_TotalDtcList[124].sAdviceDes = "车速信号不合理";
        m_TotalDtcList[125].nDtc = 0xC037;
        m_TotalDtcList[125].sDtcName = "CAN_B通道总线故障";
        m_TotalDtcList[125].sDtcDes = "CAN_B通道总线故障";
        m_TotalDtcList[125].sAdviceDes = "CAN_B通道总线故障";
        m_TotalDtcList[126].nDtc = 0x24A0;
        m_TotalDtcList[126].sDtcName = "排气温度大闭环控制偏差高于上限值（排温偏低）";
        m_TotalDtcList[126].sDtcDes = "排气温度大闭环控制偏差高于上限值（排温偏低）";
        m_TotalDtcList[126].sAdviceDes = "排气温度大闭环控制偏差高于上限值（排温偏低）";
        m_TotalDtcList[127].nDtc = 0x24A1;
        m_TotalDtcList[127].sDtcName = "排气温度大闭环控制偏差低于下限值（排温偏高）";
        m_TotalDtcList[127].sDtcDes = "排气温度大闭环控制偏差低于下限值（排温偏高）";
        m_TotalDtcList[127].sAdviceDes = "排气温度大闭环控制偏差低于下限值（排温偏高）";
        m_TotalDtcList[128].nDtc = 0x249F;
        m_TotalDtcList[128].sDtcName = "排气温度外部控制循环反应时间过长故障";
        m_TotalDtcList[128].sDtcDes = "排气温度外部控制循环反应时间过长故障";
        m_TotalDtcList[128].sAdviceDes = "排气温度外部控制循环反应时间过长故障";
        m_TotalDtcList[129].nDtc = 0x1411;
        m_TotalDtcList[129].sDtcName = "排气温度信号在低温下不可信(总的故障)";
        m_TotalDtcList[129].sDtcDes = "排气温度信号在低温下不可信(总的故障)";
        m_TotalDtcList[129].sAdviceDes = "排气温度信号在低温下不可信(总的故障)";
        m_TotalDtcList[130].nDtc = 0x244B;
        m_TotalDtcList[130].sDtcName = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
        m_TotalDtcList[130].sDtcDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
        m_TotalDtcList[130].sAdviceDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";
        m_TotalDtcList[131].nDtc = 0x226D;
        m_TotalDtcList[131].sDtcName = "颗粒捕集器(DPF)被移除或失效";
        m_TotalDtcList[131].sDtcDes = "颗粒捕集器(DPF)被移除或失效";
        m_TotalDtcList[131].sAdviceDes = "颗粒捕集器(DPF)被移除或失效";
        m_TotalDtcList[132].nDtc = 0x2459;
        m_TotalDtcList[132].sDtcName = "DPF再生频率超限";
        m_TotalDtcList[132].sDtcDes = "DPF再生频率超限";
        m_TotalDtcList[132].sAdviceDes = "DPF再生频率超限";
        m_TotalDtcList[133].nDtc = 0x2463;
        m_TotalDtcList[133].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载, 亮DPF灯提示";
        m_TotalDtcList[133].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载, 亮DPF灯提示";
        m_TotalDtcList[133].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载, 亮DPF灯提示";
        m_TotalDtcList[134].nDtc = 0x246C;
        m_TotalDtcList[134].sDtcName = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
        m_TotalDtcList[134].sDtcDes = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
        m_TotalDtcList[134].sAdviceDes = "发动机强制限扭指示，由于检测到颗粒捕集器(DPF)吸附颗粒过载防止DPF烧毁";
        m_TotalDtcList[135].nDtc = 0x2452;
        m_TotalDtcList[135].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号高于上限";
        m_TotalDtcList[135].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限";
        m_TotalDtcList[135].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限";
        m_TotalDtcList[136].nDtc = 0x2453;
        m_TotalDtcList[136].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号低于下限";
        m_TotalDtcList[136].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限";
        m_TotalDtcList[136].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限";
        m_TotalDtcList[137].nDtc = 0x425;
        m_TotalDtcList[137].sDtcName = "氧化催化器(DOC)上游温度传感器信号不可信";
        m_TotalDtcList[137].sDtcDes = "氧化催化器(DOC)上游温度传感器信号不可信";
        m_TotalDtcList[137].sAdviceDes = "氧化催化器(DOC)上游温度传感器信号不可信";
        m_TotalDtcList[138].nDtc = 0x426;
        m_TotalDtcList[138].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号高于上限";
        m_TotalDtcList[138].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限";
        m_TotalDtcList[138].sAdviceDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限";
        m_TotalDtcList[139].nDtc = 0x427;
        m_TotalDtcList[139].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
        m_TotalDtcList[139].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
        m_TotalDtcList[139].sAdviceDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";
        m_TotalDtcList[140].nDtc = 0x200C;
        m_TotalDtcList[140].sDtcName = "颗粒捕集器(DPF)上游温度传感器信号不可信";
        m_TotalDtcList[140].sDtcDes = "颗粒捕集器(DPF)上游温度传感器信号不可信";
        m_TotalDtcList[140].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器信号不可信";
        m_TotalDtcList[141].nDtc = 0x200D;
        m_TotalDtcList[141].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
        m_TotalDtcList[141].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
        m_TotalDtcList[141].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";
        m_TotalDtcList[142].nDtc = 0x200E;
        m_TotalDtcList[142].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
        m_TotalDtcList[142].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
        m_TotalDtcList[142].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";
        // Same code and texts as entry 120, which the lookup reaches first.
        m_TotalDtcList[143].nDtc = 0x219;
        m_TotalDtcList[143].sDtcName = "发动机超速指示";
        m_TotalDtcList[143].sDtcDes = "发动机超速指示";
        m_TotalDtcList[143].sAdviceDes = "发动机超速指示";

        m_TotalDtcList[144].nDtc = 0x0050;
        m_TotalDtcList[144].sDtcName = "大气压力传感器SPI通讯故障";
        m_TotalDtcList[144].sDtcDes = "大气压力传感器SPI通讯故障";
        m_TotalDtcList[144].sAdviceDes = "大气压力传感器SPI通讯故障";
        m_TotalDtcList[145].nDtc = 0x00C4;
        m_TotalDtcList[145].sDtcName = "PTO开关信号电压过高故障（开路）";
        m_TotalDtcList[145].sDtcDes = "PTO开关信号电压过高故障（开路）";
        m_TotalDtcList[145].sAdviceDes = "PTO开关信号电压过高故障（开路）";
        m_TotalDtcList[146].nDtc = 0x00D0;
        m_TotalDtcList[146].sDtcName = "PTO开关信号电压过低故障（短路）";
        m_TotalDtcList[146].sDtcDes = "PTO开关信号电压过低故障（短路）";
        m_TotalDtcList[146].sAdviceDes = "PTO开关信号电压过低故障（短路）";

        m_TotalDtcList[147].nDtc = 0x300B;
        m_TotalDtcList[147].sDtcName = "除杂正转继电器驱动故障";
        m_TotalDtcList[147].sDtcDes = "除杂正转继电器驱动故障";
        m_TotalDtcList[147].sAdviceDes = "除杂正转继电器驱动故障";

        m_TotalDtcList[148].nDtc = 0x01BF;
        m_TotalDtcList[148].sDtcName = "机油温度高于上限";
        m_TotalDtcList[148].sDtcDes = "机油温度高于上限";
        m_TotalDtcList[148].sAdviceDes = "机油温度高于上限";
        m_TotalDtcList[149].nDtc = 0x01C0;
        m_TotalDtcList[149].sDtcName = "机油温度低于下限";
        m_TotalDtcList[149].sDtcDes = "机油温度低于下限";
        m_TotalDtcList[149].sAdviceDes = "机油温度低于下限";
        m_TotalDtcList[150].nDtc = 0x01C1;
        m_TotalDtcList[150].sDtcName = "机油温度传感器电压信号高于上限";
        m_TotalDtcList[150].sDtcDes = "机油温度传感器电压信号高于上限";
        m_TotalDtcList[150].sAdviceDes = "机油温度传感器电压信号高于上限";
        m_TotalDtcList[151].nDtc = 0x01C2;
        m_TotalDtcList[151].sDtcName = "机油温度传感器电压信号低于下限";
        m_TotalDtcList[151].sDtcDes = "机油温度传感器电压信号低于下限";
        m_TotalDtcList[151].sAdviceDes = "机油温度传感器电压信号低于下限";
        m_TotalDtcList[152].nDtc = 0x0053;
        m_TotalDtcList[152].sDtcName = "废气再循环（EGR）冷却旁通阀执行器电路开路";
        m_TotalDtcList[152].sDtcDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";
        m_TotalDtcList[152].sAdviceDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";
        m_TotalDtcList[153].nDtc = 0x0054;
        m_TotalDtcList[153].sDtcName = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
        m_TotalDtcList[153].sDtcDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
        m_TotalDtcList[153].sAdviceDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";
        m_TotalDtcList[154].nDtc = 0x0055;
        m_TotalDtcList[154].sDtcName = "废气再循环（EGR）冷却旁通阀驱动电路对电源短路";
        m_TotalDtcList[154].sDtcDes = "废气再循环（EGR）冷却旁通阀驱动电路对电源短路";
        m_TotalDtcList[154].sAdviceDes = "废气再循环（EGR）冷却旁通阀驱动电路对电源短路";
        m_TotalDtcList[155].nDtc = 0x0056;
        m_TotalDtcList[155].sDtcName = "废气再循环（EGR）冷却旁通阀驱动电路对地短路";
        m_TotalDtcList[155].sDtcDes = "废气再循环（EGR）冷却旁通阀驱动电路对地短路";
        m_TotalDtcList[155].sAdviceDes = "废气再循环（EGR）冷却旁通阀驱动电路对地短路";

        m_TotalDtcList[156].nDtc = 0x0104;
        m_TotalDtcList[156].sDtcName = "大气压力信号值过高（SRC)";
        m_TotalDtcList[156].sDtcDes = "大气压力信号值过高（SRC)";
        m_TotalDtcList[156].sAdviceDes = "大气压力信号值过高（SRC)";
        m_TotalDtcList[157].nDtc = 0x0102;
        m_TotalDtcList[157].sDtcName = "大气压力值物理范围高于上限";
        m_TotalDtcList[157].sDtcDes = "大气压力值物理范围高于上限";
        m_TotalDtcList[157].sAdviceDes = "大气压力值物理范围高于上限";
        m_TotalDtcList[158].nDtc = 0x0103;
        m_TotalDtcList[158].sDtcName = "大气压力值物理范围低于下限";
        m_TotalDtcList[158].sDtcDes = "大气压力值物理范围低于下限";
        m_TotalDtcList[158].sAdviceDes = "大气压力值物理范围低于下限";
        m_TotalDtcList[159].nDtc = 0x010A;
        m_TotalDtcList[159].sDtcName = "歧管压力传感器电压超最大值";
        m_TotalDtcList[159].sDtcDes = "歧管压力传感器电压超最大值";
        m_TotalDtcList[159].sAdviceDes = "歧管压力传感器电压超最大值";
        m_TotalDtcList[160].nDtc = 0x010B;
        m_TotalDtcList[160].sDtcName = "歧管压力传感器电压超最小值";
        m_TotalDtcList[160].sDtcDes = "歧管压力传感器电压超最小值";
        m_TotalDtcList[160].sAdviceDes = "歧管压力传感器电压超最小值";
        m_TotalDtcList[161].nDtc = 0x0108;
        m_TotalDtcList[161].sDtcName = "增压压力值高过水平1";
        m_TotalDtcList[161].sDtcDes = "增压压力值高过水平1";
        m_TotalDtcList[161].sAdviceDes = "增压压力值高过水平1";
        m_TotalDtcList[162].nDtc = 0x0109;
        m_TotalDtcList[162].sDtcName = "增压压力值高过水平2";
        m_TotalDtcList[162].sDtcDes = "增压压力值高过水平2";
        m_TotalDtcList[162].sAdviceDes = "增压压力值高过水平2";
        m_TotalDtcList[163].nDtc = 0x0180;
        m_TotalDtcList[163].sDtcName = "冷却液温度高于警告限";
        m_TotalDtcList[163].sDtcDes = "冷却液温度高于警告限";
        m_TotalDtcList[163].sAdviceDes = "冷却液温度高于警告限";
        m_TotalDtcList[164].nDtc = 0x017F;
        m_TotalDtcList[164].sDtcName = "冷却液温度高于停机限";
        m_TotalDtcList[164].sDtcDes = "冷却液温度高于停机限";
        m_TotalDtcList[164].sAdviceDes = "冷却液温度高于停机限";
        m_TotalDtcList[165].nDtc = 0x0140;
        m_TotalDtcList[165].sDtcName = "进气温度高于警告限";
        m_TotalDtcList[165].sDtcDes = "进气温度高于警告限";
        m_TotalDtcList[165].sAdviceDes = "进气温度高于警告限";
        m_TotalDtcList[166].nDtc = 0x0141;
        m_TotalDtcList[166].sDtcName = "进气温度高于停机限";
        m_TotalDtcList[166].sDtcDes = "进气温度高于停机限";
        m_TotalDtcList[166].sAdviceDes = "进气温度高于停机限";
        m_TotalDtcList[167].nDtc = 0x0116;
        m_TotalDtcList[167].sDtcName = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[167].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[167].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[168].nDtc = 0x0113;
        m_TotalDtcList[168].sDtcName = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[168].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[168].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[169].nDtc = 0x006B;
        m_TotalDtcList[169].sDtcName = "废气再循环（EGR）阀位置传感器物理值超过上限";
        m_TotalDtcList[169].sDtcDes = "废气再循环（EGR）阀位置传感器物理值超过上限";
        m_TotalDtcList[169].sAdviceDes = "废气再循环（EGR）阀位置传感器物理值超过上限";
        m_TotalDtcList[170].nDtc = 0x006C;
        m_TotalDtcList[170].sDtcName = "废气再循环（EGR）阀位置传感器物理值低于下限";
        m_TotalDtcList[170].sDtcDes = "废气再循环（EGR）阀位置传感器物理值低于下限";
        m_TotalDtcList[170].sAdviceDes = "废气再循环（EGR）阀位置传感器物理值低于下限";
        m_TotalDtcList[171].nDtc = 0x005A;
        m_TotalDtcList[171].sDtcName = "废气再循环（EGR）阀全关位置的自学习值超出限值";
        m_TotalDtcList[171].sDtcDes = "废气再循环（EGR）阀全关位置的自学习值超出限值";
        m_TotalDtcList[171].sAdviceDes = "废气再循环（EGR）阀全关位置的自学习值超出限值";
        m_TotalDtcList[172].nDtc = 0x005C;
        m_TotalDtcList[172].sDtcName = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[172].sDtcDes = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[172].sAdviceDes = "废气再循环（EGR）阀控制偏差超过限值";
        m_TotalDtcList[173].nDtc = 0x005B;
        m_TotalDtcList[173].sDtcName = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[173].sDtcDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[173].sAdviceDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";
        m_TotalDtcList[174].nDtc = 0x0028;
        m_TotalDtcList[174].sDtcName = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[174].sDtcDes = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[174].sAdviceDes = "蓄电池电压信号过高（SRC)";
        m_TotalDtcList[175].nDtc = 0x0051;
        m_TotalDtcList[175].sDtcName = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[175].sDtcDes = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[175].sAdviceDes = "电池电压过高导致相关部件停止工作";
        m_TotalDtcList[176].nDtc = 0x300C;
        m_TotalDtcList[176].sDtcName = "除杂反吹继电器驱动故障";
        m_TotalDtcList[176].sDtcDes = "除杂反吹继电器驱动故障";
        m_TotalDtcList[176].sAdviceDes = "除杂反吹继电器驱动故障";
        m_TotalDtcList[177].nDtc = 0x00C6;
        m_TotalDtcList[177].sDtcName = "高压油泵油量计量单元（MeUn）驱动电路开路";
        m_TotalDtcList[177].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路开路";
        m_TotalDtcList[177].sAdviceDes = "高压油泵油量计量单元（MeUn）驱动电路开路";

        m_TotalDtcList[178].nDtc = 0x653;
        m_TotalDtcList[178].sDtcName = "ECU传感器5V供电模块2电压过高（SRC)";
        m_TotalDtcList[178].sDtcDes = "ECU传感器5V供电模块2电压过高（SRC)";
        m_TotalDtcList[178].sAdviceDes = "ECU传感器5V供电模块2电压过高（SRC)";
        m_TotalDtcList[179].nDtc = 0x652;
        m_TotalDtcList[179].sDtcName = "ECU传感器5V供电模块2电压过低（SRC)";
        m_TotalDtcList[179].sDtcDes = "ECU传感器5V供电模块2电压过低（SRC)";
        m_TotalDtcList[179].sAdviceDes = "ECU传感器5V供电模块2电压过低（SRC)";
        m_TotalDtcList[180].nDtc = 0x699;
        m_TotalDtcList[180].sDtcName = "ECU传感器供电模块3电压过高（SRC)";
        m_TotalDtcList[180].sDtcDes = "ECU传感器供电模块3电压过高（SRC)";
        m_TotalDtcList[180].sAdviceDes = "ECU传感器供电模块3电压过高（SRC)";
        m_TotalDtcList[181].nDtc = 0x698;
        m_TotalDtcList[181].sDtcName = "ECU传感器供电模块3电压过低（SRC)";
        m_TotalDtcList[181].sDtcDes = "ECU传感器供电模块3电压过低（SRC)";
        m_TotalDtcList[181].sAdviceDes = "ECU传感器供电模块3电压过低（SRC)";

        m_TotalDtcList[182].nDtc = 0x238;
        m_TotalDtcList[182].sDtcName = "进气压力传感器信号电压高于上限";
        m_TotalDtcList[182].sDtcDes = "进气压力传感器信号电压高于上限";
        m_TotalDtcList[182].sAdviceDes = "进气压力传感器信号电压高于上限";
        m_TotalDtcList[183].nDtc = 0x237;
        m_TotalDtcList[183].sDtcName = "进气压力传感器信号电压低于下限";
        m_TotalDtcList[183].sDtcDes = "进气压力传感器信号电压低于下限";
        m_TotalDtcList[183].sAdviceDes = "进气压力传感器信号电压低于下限";

        m_TotalDtcList[184].nDtc = 0x524;
        m_TotalDtcList[184].sDtcName = "润滑油压力低于警告限值";
        m_TotalDtcList[184].sDtcDes = "润滑油压力低于警告限值";
        m_TotalDtcList[184].sAdviceDes = "润滑油压力低于警告限值";

        m_TotalDtcList[185].nDtc = 0x201;
        m_TotalDtcList[185].sDtcName = "喷油器1故障";
        m_TotalDtcList[185].sDtcDes = "喷油器1故障";
        m_TotalDtcList[185].sAdviceDes = "喷油器1故障";
        m_TotalDtcList[186].nDtc = 0x203;
        m_TotalDtcList[186].sDtcName = "喷油器2故障";
        m_TotalDtcList[186].sDtcDes = "喷油器2故障";
        m_TotalDtcList[186].sAdviceDes = "喷油器2故障";
        m_TotalDtcList[187].nDtc = 0x204;
        m_TotalDtcList[187].sDtcName = "喷油器3故障";
        m_TotalDtcList[187].sDtcDes = "喷油器3故障";
        m_TotalDtcList[187].sAdviceDes = "喷油器3故障";
        m_TotalDtcList[188].nDtc = 0x202;
        m_TotalDtcList[188].sDtcName = "喷油器4故障";
        m_TotalDtcList[188].sDtcDes = "喷油器4故障";
        m_TotalDtcList[188].sAdviceDes = "喷油器4故障";
        m_TotalDtcList[189].nDtc = 0x87;
        m_TotalDtcList[189].sDtcName = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[189].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值）";
        m_TotalDtcList[189].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）";
        // Same code as entry 189, so ReadDtc shows entry 189's name.
        m_TotalDtcList[190].nDtc = 0x87;
        m_TotalDtcList[190].sDtcName = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[190].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)";
        m_TotalDtcList[190].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";
    }

    /**
     * Returns a fixed not-supported text without any bus access, whatever the connection state.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }

    /**
     * Also a fixed not-supported text; no request is sent.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }

    /**
     * Ignores sCmd and returns a fixed text without any bus access.
     */
    @Override
    public String readEcuFreezeData(String sCmd) {
        return "EcuEurekaECR94C62 待实现";
    }
}
