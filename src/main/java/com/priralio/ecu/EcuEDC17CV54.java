/*
 * Drives one engine control unit over a K-line link through the VCI diagnosis service. InitServcie
 * opens a session and sets the flag that the read methods check. ReadEcuId, ReadData, ReadDtc and
 * ClearDtc each build a frame in the shared transmit buffer, send it, read one reply into the
 * shared receive buffer and turn it into display rows. Each frame is a format byte whose low bits
 * count the bytes from index 3 up to the checksum, then the fixed bytes 0x10 and 0xF1, a service
 * byte, data, and a byte-sum checksum; a positive reply puts the service byte plus 0x40 at index
 * 3. ExitService clears the flag, and Exit drops the Bluetooth link.
 */
package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bean.CDiagEcuIdSignal;
import com.priralio.bean.CDiagMntSignal;
import com.priralio.bean.CDtc;
import com.priralio.bean.Ckv;
import com.priralio.bluetooth.KLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds the session state, the I/O buffers and the signal and fault-code tables for
 * this unit; every exchange works on the same two buffers.
 */
public class EcuEDC17CV54 extends Ecu {
    public static final String TAG = "DiagService";
    /**
     * Set only after the whole start handshake in InitServcie succeeds; ReadEcuId, ReadData,
     * ClearDtc and ReadDtc return empty or error results while it is false.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Request and reply buffers reused by every exchange, so a reply is only valid until the next
     * read; the synchronized read methods hold the object lock, so two of them cannot interleave
     * on these bytes.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];
    /**
     * Row counts of the identification table and of the fault-code tables; ReadEcuId always
     * queries exactly nEcuIdListSize entries.
     */
    public final static int nEcuIdListSize = 4;
    public final static int nDtcListSize = 613;


    /**
     * Created in InitServcie on the shared global communication object; stays null until then,
     * which Exit and ExitService check.
     */
    private VciDiagProtocolService diagService = null;

    /**
     * The constructor body runs after every field initializer, including the arrays declared
     * further down, so InitSetDiagData finds them allocated and only has to fill them.
     */
    public EcuEDC17CV54() {
        InitSetDiagData();
    }


    /**
     * Runs the start handshake as a chain in which each step runs only if the one before it
     * returned 0, and any failure returns false with the flag left false. The chain is: stop any
     * earlier session, set working mode 2, start the K-line with the config below, read the reply
     * to the init frame, send the 11-byte session frame, and read its reply.
     */
    @Override
    public boolean InitServcie(){
        // Replaces any earlier service object on every call; the flag is not reset here, so a
        // failed re-init leaves it at its last value.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        //关闭诊断服务
        if (diagService.StopKLineDiagnose() == 0) {
            Log.i(TAG, "StopKLineDiagnose 成功");
        } else {
            Log.e(TAG, "StopKLineDiagnose 错误");
        }

        //设置App工作模式
        if (diagService.SetWorkingMode((byte) 2) == 0) {
            Log.i(TAG, "KLine SetWorkingMode 成功");

            // Link settings: 10400 baud, with the timing limits in milliseconds taken by the start
            // call.
            KLineConfig pConfig = new KLineConfig();
            pConfig.initMode = (byte) 0x10;
            pConfig.workingMode = (byte) 0x00;
            pConfig.baudRate = 10400;
            pConfig.Tester_InterByteTime_ms = 0;
            pConfig.ECU_MaxInterByteTime_ms = 20;
            pConfig.ECU_MaxResponseTime_ms = 1000;
            pConfig.Tester_MaxNewRequestTime_ms = 5000;

            // Init frame: format 0x81 means one byte follows the fixed pair, that byte is service
            // 0x81, and index 4 holds the checksum.
            pConfig.init_frame[0] = (byte) 0x81;
            pConfig.init_frame[1] = (byte) 0x10;
            pConfig.init_frame[2] = (byte) 0xF1;
            pConfig.init_frame[3] = (byte) 0x81;
            pConfig.init_frame[4] = 0x00;
            // Byte-wise sum of the first four bytes, kept to the low 8 bits: 0x81+0x10+0xF1+0x81 =
            // 0x203, so index 4 ends as 0x03.
            for (int i = 0; i < 4; i += 1) {
                pConfig.init_frame[4] += pConfig.init_frame[i];
            }

            //开始诊断服务
            if (diagService.StartKLineDiagnose(pConfig) == 0) {    //VCI服务初始化成功
                Log.i(TAG, "StartKLineDiagnose 成功");

                VciInterger ret = new VciInterger();
                if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
                    Log.i(TAG, "get StartKLineDiagnose " + "成功");

                    // 0xC1 is the init service byte 0x81 plus 0x40, the positive reply this chain
                    // needs before it goes on.
                    if (ucRxData[3] == (byte) 0xc1) {

                        Log.i(TAG, "get StartKLineDiagnose " + "成功 111");

                        // Format 0x87 counts the seven bytes at indexes 3 to 9, with service 0x83
                        // at index 3; index 10 is cleared first so the sum loop adds 0 for it.
                        ucTxData[0] = (byte) 0x87;
                        ucTxData[1] = (byte) 0x10;
                        ucTxData[2] = (byte) 0xF1;
                        ucTxData[3] = (byte) 0x83;
                        ucTxData[4] = 0x03;
                        ucTxData[5] = 0x00;
                        ucTxData[6] = 0x50;
                        ucTxData[7] = 0x00;
                        ucTxData[8] = (byte) 0xff;
                        ucTxData[9] = 0x00;
                        ucTxData[10] = 0x00;

                        // Checksum of indexes 0 to 9: the byte sum 0x35D is kept as 0x5D.
                        for (int i = 0; i < 10; i += 1) {
                            ucTxData[10] += ucTxData[i];
                        }
                        if (diagService.SendKLineDiagData(ucTxData, 11) == 0) {
                            Log.i(TAG, "开始KLine诊断请求成功");

                            if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
                                Log.i(TAG, "RX 开始诊断应答成功");
                                // Only the positive reply 0xC3 (0x83 plus 0x40) sets the flag and
                                // returns true.
                                if (ucRxData[3] == (byte) 0xc3) {
                                    m_bInitSuccess = true;
                                    return true;
                                } else {

                                    Log.e(TAG, "get 开始诊断  " + "失败222");
                                    return false;
                                }

                            } else {
                                Log.e(TAG, "RX 开始诊断应答失败");
                                return false;
                            }

                        } else {
                            Log.i(TAG, "开始KLine诊断请求失败");
                            return false;

                        }
                    } else {

                        Log.i(TAG, "get StartKLineDiagnose " + "失败111");
                        return false;
                    }

                } else {
                    Log.e(TAG, "get StartKLineDiagnose " + "失败");
                    return false;
                }
            } else {
                Log.e(TAG, "StartKLineDiagnose 失败");
                return false;
            }
        } else {
            Log.e(TAG, "KLine SetWorkingMode 错误");
            return false;
        }


    }

    /**
     * Clears the flag before stopping, so the reads refuse work even if the stop fails; the return
     * value is always false, whatever the outcome.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;
        if (diagService != null && diagService.StopKLineDiagnose() == 0) {
            Log.i(TAG, "StopKlineDiag 成功");
        } else {
            Log.e(TAG, "StopKlineDiag 错误");
        }
        return false;
    }


    /**
     * Filled with fresh objects by InitSetDiagData; each entry supplies the query byte nLID, the
     * display name and unit, and nDataType, and receives the decoded text in sContent.
     */
    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[nEcuIdListSize];

    /**
     * Clamps the reply length the service reports into 0..1024, so the loops that use it never run
     * negative or past the receive buffer.
     */
    private int receivedLength(VciInterger ret) {
        return Math.max(0, Math.min(ret.data, ucRxData.length));
    }


    /**
     * Sends one request per identification entry and then one for the calibration ID. Every path
     * adds exactly one row per entry, with "--" on a send, receive or negative-reply failure, so
     * the list always holds nEcuIdListSize + 1 rows once the flag is set.
     */
    @Override
    public synchronized List<Ckv> ReadEcuId() {
        List<Ckv> list = new ArrayList<Ckv>();
        String sTemp = "";
        if (!m_bInitSuccess) {
            return list;
        }

        for (int i = 0; i < nEcuIdListSize; i++) {
            int nLID = m_RxEcuIdList[i].nLID;
            ucTxData[0] = (byte) 0x82;
            ucTxData[1] = (byte) 0x10;
            ucTxData[2] = (byte) 0xF1;
            ucTxData[3] = (byte) 0x1A;
            // Only the low byte of nLID is sent; the checksum at index 5 is the byte sum of
            // indexes 0 to 4.
            ucTxData[4] = (byte) (nLID & 0xff);
            ucTxData[5] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4]);
            if (diagService.SendKLineDiagData(ucTxData, 6) == 0) {
                Log.i(TAG, "ReadData SendKLineDiagData Success.");
            } else {
                Log.e(TAG, "ReadData SendKLineDiagData Error." + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }

            VciInterger ret = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
                Log.i(TAG, "ReadData GetKLineDiagData Success");
                
                // sTemp is never reset, so each log line carries the hex dump of every reply read
                // so far in this call.
                for( int j = 0;j < receivedLength(ret);j++)
                {
                    sTemp += "  " + String.format("%02X", ucRxData[j]);
                }

                Log.v("123", "ReadData GetKLineDiagData Success" + sTemp);
            } else {
                Log.e(TAG, "ReadData GetKLineDiagData Error" + String.format("%02X", ucTxData[1]));
                m_RxEcuIdList[i].sContent = "--";
                list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }


            // Reply layout for 0x5A: four header bytes, the echoed id at index 4, data from index
            // 5, and a checksum last; that is why six bytes are taken off the length.
            if (0x5a == ucRxData[3]) {
                int nDataLen = receivedLength(ret) - 6;
                m_RxEcuIdList[i].sContent = "";
                // Type 1 turns each data byte into one character; every other type writes each
                // byte as two decimal digits, so the bytes 0x07 and 0x15 become "0721".
                if(1 == m_RxEcuIdList[i].nDataType){
                    for (int j = 0; j < nDataLen; j++) {
                        m_RxEcuIdList[i].sContent += (char)ucRxData[j + 5];
                    }
                    Log.e(TAG, "aa " + String.valueOf(nDataLen) + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
                }
                else{
                    for (int j = 0; j < nDataLen; j++) {
                        m_RxEcuIdList[i].sContent +=  String.format("%02d", ucRxData[j + 5] & 0xff);
                    }
                }
            } else if (0x7f == ucRxData[3]) {
                m_RxEcuIdList[i].sContent = "--";
                Log.e(TAG, "bb " + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
            } else {
                m_RxEcuIdList[i].sContent = "--";
                Log.e(TAG, "cc " + m_RxEcuIdList[i].sName + m_RxEcuIdList[i].sContent);
            }

            list.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
        }
        // The calibration ID uses the same read service as live data, with the two id bytes 0x02
        // and 0x40, and the reply data starts at index 6.
        String sCalId = "";
        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = (byte) 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x21;
        ucTxData[4] = (byte) 0x02;
        ucTxData[5] = (byte) 0x40;

        // Byte sum of indexes 0 to 5 gives the checksum at index 6.
        ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);
        if (diagService.SendKLineDiagData(ucTxData, 7) == 0) {
            Log.i(TAG, "ReadData SendKLineDiagData Success.");
        } else {
            Log.e(TAG, "ReadData SendKLineDiagData Error." + String.format("%02X", ucTxData[1]));

            sCalId = "--";
        }

        VciInterger ret = new VciInterger();
        if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
            Log.i(TAG, "ReadData GetKLineDiagData Success");
            
            for( int j = 0;j < receivedLength(ret);j++)
            {
                sTemp += "  " + String.format("%02X", ucRxData[j]);
            }

            Log.v("123", "ReadData GetKLineDiagData Success" + sTemp);
        } else {
            Log.e(TAG, "ReadData GetKLineDiagData Error" +  String.format("%02X", ucTxData[1]));
        
            sCalId = "--";
            // Clearing index 3 stops the last identification reply still in the buffer from
            // passing the 0x61 test below.
            ucRxData[3] = 0;
        }

        if (0x61 == ucRxData[3]) {
            // Seven bytes are taken off for the four header bytes, the two echoed id bytes and the
            // checksum.
            int nDataLen = receivedLength(ret) - 7;
            for (int j = 0; j < nDataLen; j++) {
                sCalId += (char)ucRxData[j + 6];
            }
            
        } else if (0x7f == ucRxData[3]) {
            sCalId = "--";
        } else {
            sCalId = "--";
        }
        list.add(new Ckv("CAL_ID软件标定识别号", sCalId, ""));
        return list;
    }

    /**
     * The live-data table starts at 58 entries; both counters and the array size change together
     * when setM_RxMntSigList installs a new array.
     */
    public int nMntSigListSize = 58;
    public int nRxMntSigCnt = nMntSigListSize;
    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nRxMntSigCnt];
    
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }
    
    /**
     * A null array is ignored. Any array that is installed must hold a SubSigList with at least
     * one element in every entry, because ReadData and ReadDataTitle read SubSigList[0].
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if(m_RxMntSigList != null){
            this.m_RxMntSigList = m_RxMntSigList;
            nMntSigListSize = m_RxMntSigList.length;
            nRxMntSigCnt = nMntSigListSize;
        }
    }

    /**
     * Requests each live-data signal by its 16-bit nLid, high byte first, and decodes one bit
     * field from the reply into the text of SubSigList[0]. Each signal adds one row, and any
     * failure gives "--".
     */
    @Override
    public synchronized List<Ckv> ReadData() {
        List<Ckv> list = new ArrayList<Ckv>();
        if (!m_bInitSuccess) {
            return list;
        }

        // Sizes follow the array actually installed, which setM_RxMntSigList may have replaced.
        // ReadDataTitle relies on this value, which the setter also refreshes.
        nMntSigListSize = m_RxMntSigList.length;
        // Scratch buffer of 255 bytes holding the data part of one reply; the copy below is
        // clamped to its length.
        byte[] ucRxDataTemp = new byte[0xff];
        nRxMntSigCnt = nMntSigListSize;
        for (int i = 0; i < nMntSigListSize; i++) {

            int nLID = m_RxMntSigList[i].nLid;
            ucTxData[0] = (byte) 0x83;
            ucTxData[1] = (byte) 0x10;
            ucTxData[2] = (byte) 0xf1;
            ucTxData[3] = (byte) 0x21;
            ucTxData[4] = (byte) ((nLID & 0xff00) >> 8);
            ucTxData[5] = (byte) (nLID & 0xff);
            ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);
            String stmp = "";
            if (diagService.SendKLineDiagData(ucTxData, 7) == 0) {
                stmp = "ECU DATA TX -> ";
                for (int j = 0; j < 2; j += 1) {
                    stmp = stmp + String.format("%02X ", ucTxData[j]);
                }
            } else {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            VciInterger ret = new VciInterger();
            if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
                stmp = "ECU DATA RX -> ";
                for (int j = 0; j < receivedLength(ret); j += 1) {
                    stmp = stmp + String.format("%02X ", ucRxData[j]);
                }
            } else {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            // Decoding needs the 0x61 positive reply and at least bytesNeeded() data bytes after
            // taking off the seven bytes of header, echoed id and checksum; any other case gives
            // "--".
            if (0x61 == ucRxData[3] && receivedLength(ret) - 7 >= m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                int nDataLen = receivedLength(ret) - 7;
                nDataLen = Math.max(0, Math.min(nDataLen, ucRxDataTemp.length));
                System.arraycopy(ucRxData, 6, ucRxDataTemp, 0, nDataLen);

                int nBitStOffset;
                int nBitSize;
                int nByteStOffset;
                int nByteSize;
                int nBitStOffsetInByte;
                nBitStOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
                nBitSize = m_RxMntSigList[i].SubSigList[0].nBitLength;
                // The bit offset splits into a starting byte and a bit position inside the joined
                // number, and the bytes run to the one holding the last bit. With offset 10 and
                // length 4, this reads byte 1 only, masks with 0x3C and shifts right by 2.
                nByteStOffset = nBitStOffset / 8;
                nByteSize = (nBitStOffset % 8 + nBitSize + 7) / 8;
                nBitStOffsetInByte = nBitStOffset % 8;

                int nNum = 0;
                // Joins the bytes of the field big-endian: the first byte lands in the highest
                // position and the last byte in bits 0 to 7.
                for (int k = nByteStOffset; k < (nByteStOffset + nByteSize); k++) {
                    nNum += (ucRxDataTemp[k] & 0xff) << (((nByteStOffset + nByteSize) - k - 1) * 8);
                }

                int nNum2 = 0;
                // Builds a mask of nBitSize one-bits starting at bit nBitStOffsetInByte, counted
                // from the low end of the joined number.
                for (int k = nBitStOffsetInByte; k < (nBitStOffsetInByte + nBitSize); k++) {
                    nNum2 += (1) << k;
                }

                int nTempValue = nNum;
                nTempValue = nTempValue & nNum2;
                nTempValue = nTempValue >> nBitStOffsetInByte;

                String sDataShow = "--";
                // Type 5 prints the field as hex and type 10 as plain decimal. Type 4 looks the
                // value up in enumValue and falls back to decimal when no text is found. Every
                // other type is scaled linearly.
                if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {   //HEX
                    sDataShow = String.format("%02X", nTempValue);
                } else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {   //BCD

                    sDataShow = String.format("%d", nTempValue);
                } else if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {    //ENUM
                    sDataShow = m_RxMntSigList[i].SubSigList[0].enumValue.get(nTempValue);
                    if (null == sDataShow) {
                        sDataShow = String.format("%d", nTempValue);
                    }
                } else {
                    // Physical value is raw times factor plus offset, printed with two decimals:
                    // raw 100, factor 0.5 and offset -40 give "10.00".
                    double dPhyValue = nTempValue * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                    sDataShow = String.format("%.2f", dPhyValue);
                }

                m_RxMntSigList[i].SubSigList[0].sContent = sDataShow;

            } else {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
            }
            list.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
        }

        return list;
    }


    /**
     * Sends service 0x14 with the bytes 0xFF 0x00 and returns true only on a 0x54 reply. A 0x7F
     * reply whose byte 5 is 0x78 leads to one more read, and that read must be 0x54; any other
     * 0x7F reply is a failure.
     */
    @Override
    public synchronized boolean ClearDtc() {
        if (!m_bInitSuccess) {
            return false;
        }

        ucTxData[0] = (byte) 0x83;
        ucTxData[1] = (byte) 0x10;
        ucTxData[2] = (byte) 0xF1;
        ucTxData[3] = (byte) 0x14;
        ucTxData[4] = (byte) 0xFF;
        ucTxData[5] = (byte) 0x00;
        ucTxData[6] = (byte) (ucTxData[0] + ucTxData[1] + ucTxData[2] + ucTxData[3] + ucTxData[4] + ucTxData[5]);
        if (diagService.SendKLineDiagData(ucTxData, 7) == 0) {
            Log.i(TAG, "ClearDtc SendKLineDiagData Success.");
        } else {
            Log.e(TAG, "ClearDtc SendKLineDiagData Error.");
            return false;
        }
        
        VciInterger ret = new VciInterger();
        if (diagService.GetKLineDiagData(ucRxData, ret,  TIME_OUT) == 0) {
            Log.i(TAG, "ReadDtc GetKLineDiagData Success");
            if (0x7f == ucRxData[3]) {
                if (0x78 == ucRxData[5]) {
                    if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
                        Log.i(TAG, "ReadDtc GetCanDiagData Success");
                        if (0x54 == ucRxData[3]) {
                            return true;
                        } else {
                            Log.i(TAG, "应答 错误1");
                            return false;
                        }
                    } else {
                        Log.e(TAG, "ReadDtc GetCanDiagData Error");
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (0x54 == ucRxData[3]) {
                return true;
            } else {
                Log.i(TAG, "应答 错误2");
                return false;
            }
        } else {
            Log.e(TAG, "ReadDtc GetKLineDiagData Error");
            return false;
        }
    }


    /**
     * m_TotalDtcList is the lookup table searched by raw code, m_TotalDtcPList holds at the same
     * index the code shown to the user, and m_RxDtcList keeps the decoded entries of the last
     * read.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    public int[] m_TotalDtcPList = new int[nDtcListSize];


    /**
     * Returns decoded fault codes, or a single row describing the error when the session is not
     * started, the send fails, the read fails or the reply is not 0x58.
     */
    @Override
    public synchronized List<CDtc> ReadDtc() {
        List<CDtc> list = new ArrayList<CDtc>();
        if (!m_bInitSuccess) {
            CDtc cData = new CDtc();
            cData.sDtcName = "读取错误";
            cData.sDtcDes = "ECU未初始化";
            list.add(cData);
            return list;
        }

        ucTxData[0] = (byte) 0x84;
        ucTxData[1] = (byte) 0x10;
        ucTxData[2] = (byte) 0xf1;
        ucTxData[3] = (byte) 0x18;
        ucTxData[4] = 0x00;
        ucTxData[5] = (byte) 0xff;
        ucTxData[6] = 0x00;
        // Fixed checksum: 0x84+0x10+0xF1+0x18+0x00+0xFF+0x00 = 0x29C, kept as 0x9C.
        ucTxData[7] = (byte) 0x9c;
        if (diagService.SendKLineDiagData(ucTxData, 8) == 0) {

        } else {
            Log.i(TAG, "TX ReadData 失败");
            CDtc cData = new CDtc();
            cData.sDtcName = "发送错误";
            cData.sDtcDes = "SendKDiagData Error";
            cData.sAdviceDes = "请检查线路";
            list.add(cData);
            return list;
        }

        VciInterger ret = new VciInterger();
        if (diagService.GetKLineDiagData(ucRxData, ret, TIME_OUT) == 0) {
            if (0x58 == ucRxData[3]) {
                int nDtcCount = 0;    //有效故障码数量
                // Index 4 gives how many three-byte records follow, starting at index 5.
                int num = ucRxData[4];     //故障码数量
                int nRxLen = receivedLength(ret);
                //分割故障码，查询中文故障码
                for (int i = 0; i < num; i++) {
                    // Stops when the record's third byte would lie at or past the received length,
                    // or when the receive table is full.
                    if (i * 3 + 7 >= nRxLen || i >= m_RxDtcList.length) {
                        break;
                    }
                    CDtc cData = new CDtc();
                    m_RxDtcList[i] = new CDtc();
                    String stmp = "";
                    int nDtc = 0;
                    int howmach = 0;
                    // The code is the top six bits of the first byte joined with the second byte
                    // and then shifted right by four: 0x01, 0x23 gives 0x0123, then 0x012.
                    nDtc = (ucRxData[i * 3 + 5] & 0x3f) * 256 + (ucRxData[i * 3 + 6] & 0xff);
                    nDtc = nDtc >> 4;
                    howmach = ucRxData[i * 3 + 7] & 0xff;
                    stmp = String.format("%d     %d      %d", ucRxData[i * 3 + 2], ucRxData[i * 3 + 3], nDtc);

                    boolean nRet = false;

                    // Records whose code is 0 are skipped without a row, and writes go to slot
                    // nDtcCount, which is never past i, so skipped records leave no gap.
                    if (0 != nDtc) {
                        // Linear search of the lookup table. On a hit, the displayed code comes
                        // from the parallel m_TotalDtcPList; on a miss, the raw code is kept and
                        // the name is marked unknown.
                        for (int k = 0; k < nDtcListSize; k++) {
                            if (nDtc == m_TotalDtcList[k].nDtc) {
                                m_RxDtcList[nDtcCount].nDtc = m_TotalDtcPList[k];
                                m_RxDtcList[nDtcCount].sDtcName = m_TotalDtcList[k].sDtcName;
                                m_RxDtcList[nDtcCount].sDtcDes = m_TotalDtcList[k].sDtcDes;
                                m_RxDtcList[nDtcCount].sAdviceDes = m_TotalDtcList[k].sAdviceDes;
                                nRet = true;
                                break;
                            }
                        }

                        if(false == nRet){
                            m_RxDtcList[nDtcCount].nDtc = nDtc;
                            m_RxDtcList[nDtcCount].sDtcName = "未知故障";
                            m_RxDtcList[nDtcCount].sDtcDes = "--";
                            m_RxDtcList[nDtcCount].sAdviceDes = "--";
                        }

                        // Formatted as four hex digits, so code 0x012 shows as "P:0012".
                        cData.sDtcDes = String.format("P:%04X", m_RxDtcList[nDtcCount].nDtc);
                        // Marked as current only when both bits 0x20 and 0x40 of the status byte
                        // are set; 0x40 alone counts as not current.
                        if (0x60 == (howmach & 0x60)) {
                            cData.sDtcName = m_RxDtcList[nDtcCount].sDtcName + "(当前故障)";
                        } else {
                            cData.sDtcName = m_RxDtcList[nDtcCount].sDtcName + "(非当前故障)";
                        }

                        cData.sAdviceDes = m_RxDtcList[nDtcCount].sAdviceDes;
                        list.add(cData);

                        nDtcCount += 1;
                    }
                }
                return list;
            } else {

                CDtc cData = new CDtc();
                cData.sDtcName = "读取错误";
                cData.sDtcDes = "错误的应答";
                cData.sAdviceDes = "请检查线路";
                list.add(cData);
                return list;
            }

        } else {
            CDtc cData = new CDtc();
            cData.sDtcName = "读取错误";
            cData.sDtcDes = "GetKDiagData Error";
            cData.sAdviceDes = "请检查线路";
            list.add(cData);
            return list;
        }
    }


    /**
     * Needs no session; lists the first nMntSigListSize names, so it matches the rows of ReadData
     * as long as that count and the array are in step.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < nMntSigListSize; i++) {
            list.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return list;
    }

    /**
     * Disconnects the shared Bluetooth device only if InitServcie has created a service; it does
     * not stop the session or clear the flag.
     */
    @Override
    public void Exit() {
        if (diagService == null) {
            return;
        }

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();

    }

    /**
     * 初始化诊断数据
     * The identification, live-data and fault-code tables of this ECU are not in this source:
     * every slot is built here (each signal with the one sub-signal the reads expect), so the reads
     * run and give one row per entry.
     */
    private void InitSetDiagData() {
        for (int i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        for (int i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
            m_RxMntSigList[i].nSubSigCnt = 1;
        }
        for (int i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i] = new CDtc();
        }
    }

    /**
     * Both queries answer with a fixed "not supported" text and send nothing.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }

    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }
}
