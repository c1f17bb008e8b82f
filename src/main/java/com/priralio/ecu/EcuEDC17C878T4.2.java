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

public class EcuEDC17C878T4 extends Ecu {
    /**
     * This is reassigned from the array length in ReadData. Its value of 54 only sizes the array
     * at construction.
     */
    public int nMntSigListSize = 54;
    private boolean m_bInitSuccess = false;
    /**
     * Every request and reply goes through these two shared buffers. Only one diagnostic exchange
     * may run at a time.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    public CDiagEcuIdSignal m_RxEcuIdList[] = new CDiagEcuIdSignal[6];

    public CDiagMntSignal m_RxMntSigList[] = new CDiagMntSignal[nMntSigListSize];

    private CDtc[] m_TotalDtcList = new CDtc[209];
    VciDiagProtocolService diagService = null;

    private boolean Diag_TesterPresent() {
//发送诊断会话保持帧.
        ucTxData[0] = 0x3E;
        ucTxData[1] = 0x00;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2)) {
            VciInterger rdData_len = new VciInterger();
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                // This method reads one reply only. Unlike the DTC services, it does not wait on
                // 0x78.
                if ((0x7E) == ucRxData[0])
                    return true;

                Log.v("Diag_TesterPresent", "Unknow response.");
                return false;
            } else {
                Log.v("Diag_TesterPresent", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_TesterPresent", "SendCanDiagData Error.");
            return false;
        }
    }

    private boolean Diag_ReadECUID(int lid, byte dat[], VciInterger datLen) {
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((0x0000FF00 & (lid)) >> 8);
        ucTxData[2] = (byte) (0x000000FF & (lid));

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            VciInterger rdData_len = new VciInterger();
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                if ((0x22 + 0x40) == ucRxData[0]) {
                    //有数据正响应码
                    int nLen = Math.max(0, Math.min(rdData_len.getData() - 3, Math.min(dat.length, ucRxData.length - 3)));
                    datLen.setData(nLen);
                    System.arraycopy(ucRxData, 3, dat, 0, datLen.getData());
                    return true;

                } else {
                    Log.v("Diag_ReadECUID", "Unknow response.");
                    return false;
                }

            } else {
                Log.v("Diag_ReadECUID", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadECUID", "SendCanDiagData Error.");
            return false;
        }

    }

    private boolean Diag_ReadECUData(int lid, byte dat[], VciInterger datLen) {
        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((0x0000FF00 & (lid)) >> 8);
        ucTxData[2] = (byte) (0x000000FF & (lid));

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            VciInterger rdData_len = new VciInterger();
            if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                if ((0x22 + 0x40) == ucRxData[0]) {
                    //有数据正响应码
                    int nLen = Math.max(0, Math.min(rdData_len.getData() - 3, Math.min(dat.length, ucRxData.length - 3)));
                    datLen.setData(nLen);
                    System.arraycopy(ucRxData, 3, dat, 0, datLen.getData());
                    return true;

                } else {
                    Log.v("Diag_ReadECUData", "Unknow response.");
                    return false;
                }

            } else {
                Log.v("Diag_ReadECUData", "GetCanDiagData Error.");
                return false;
            }
        } else {
            Log.v("Diag_ReadECUData", "SendCanDiagData Error.");
            return false;
        }

    }

    private boolean Diag_ClearDTC() {
//得到一帧数据.
        VciInterger rdData_len = new VciInterger();

        ucTxData[0] = 0x14;
        // The three 0xFF bytes select every DTC group.
        ucTxData[1] = (byte) (0x000000FF & 0xFF);
        ucTxData[2] = (byte) (0x000000FF & 0xFF);
        ucTxData[3] = (byte) (0x000000FF & 0xFF);

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4)) {
            // This keeps reading as long as the ECU answers 0x78, waiting 200 ms between reads. It
            // stops only on a positive reply, any other negative reply, or a failed read.
            while (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                // ucRxData[0] is a signed byte and the right side is an int. 0x14 + 0x40 = 0x54 is
                // below 0x80, so the comparison holds.
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    //无数据正响应码
                    return true;

                } else if ((0x7F) == ucRxData[0]) {
                    //负响应码, 0x78 表示请求已收到、响应待定
                    if ((0x78) == ucRxData[2]) {
                        SystemClock.sleep(200);
                        continue;
                    } else {
                        Log.i("DiagService", "ClearDtc Unknow ECode Error");
                        return false;
                    }
                } else {
                    Log.i("DiagService", "ClearDtc Unknow response Error");
                    return false;
                }
            }

            Log.i("DiagService", "ClearDtc GetCanDiagData Error");
            return false;
        } else {
            Log.i("DiagService", "ClearDtc SendCanDiagData Error.");
            return false;
        }


    }

    private boolean Diag_ReadDTC(int rd[], /*out*/VciInterger rdLen   /*out*/) {
//得到一帧数据.
        VciInterger rdData_len = new VciInterger();

        ucTxData[0] = 0x19;
        ucTxData[1] = 2;
        // Status mask 0x0C selects codes with status bits 2 or 3 set.
        ucTxData[2] = (byte) 12;

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3)) {
            while (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, rdData_len, TIME_OUT)) {
                if (ucRxData[0] == (ucTxData[0] + 0x40)) {
                    //有数据正响应码
                    int nCount = (rdData_len.getData() - 3) / 4;
                    nCount = Math.max(0, Math.min(nCount, Math.min(rd.length, (ucRxData.length - 3) / 4)));
                    rdLen.setData(nCount);
                    for (int i = 0; i < rdLen.getData(); i++) {
                        // The status byte of each record is skipped. The code is the three bytes
                        // big-endian, so 12 34 56 gives 0x123456.
                        rd[i] = (ucRxData[3 + i * 4 + 0] & 0xFF) * 256 * 256 +
                                (ucRxData[3 + i * 4 + 1] & 0xFF) * 256 +
                                (ucRxData[3 + i * 4 + 2] & 0xFF);
                    }
                    return true;

                } else if ((0x7F) == ucRxData[0]) {
                    //负响应码, 0x78 表示请求已收到、响应待定
                    if ((0x78) == ucRxData[2]) {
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
            }

            Log.i("DiagService", "ReadDtc GetCanDiagData Error");
            return false;
        } else {
            Log.i("DiagService", "ReadDtc SendCanDiagData Error.");
            return false;
        }

    }

    /*****外部必须。ECU初始化*****/
    @Override
    public boolean InitServcie() {
//定义一个数据链路库服务创建对象.
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
//停止 KWP 协议库的服务 .
        if (0 == diagService.StopKwpService())
            Log.i("DiagService", "StopKwpService Success.");

        else {
            Log.e("DiagService", "StopKwpService Error.");
        }
//设置工作模式 .
        if (0 == diagService.SetWorkingMode((byte) 2))
            Log.i("DiagService", "SetWorkingMode Success.");
        else {
            Log.e("DiagService", "SetWorkingMode Error.");
            return false;
        }
//开始KWP协议库的服务 .
        VciInterger ServiceHandle = new VciInterger();

        if (0 == diagService.StartKwpService((byte) 0, 0x7E8, 0x7E0, ServiceHandle, (byte) (0x14), (byte) 0))
            Log.i("DiagService", "StartKwpService Success.");
        else {
            Log.e("DiagService", "StartKwpService Error");
            return false;
        }

//打开CAN通讯.
        CanLineConfig cancfg = new CanLineConfig();
        cancfg.baud_0 = (short) 0x83E8;
        cancfg.bt_0 = 0;
        if (0 == diagService.OpenCANBus(cancfg))
            Log.i("DiagService", "OpenCANBus Success.");
        else {
            Log.e("DiagService", "OpenCANBus Error.");
            return false;
        }

        // This flag is set only after every step succeeds. The public read and clear methods check
        // it first.
        m_bInitSuccess = true;
        return true;
    }


    /*****外部必须。ECU退出*****/
    @Override
    public boolean ExitService() {
        // The flag is cleared before closing, so reads stop even if closing fails. This method
        // always returns true.
        m_bInitSuccess = false;

        if (diagService != null) {
            if (0 == diagService.CloseCANBus())
                Log.i("DiagService", "CloseCANBus 成功");
            else
                Log.e("DiagService", "CloseCANBus 错误");

            if (0 == diagService.StopKwpService())
                Log.i("DiagService", "StopKwpService 成功");
            else
                Log.e("DiagService", "StopKwpService 错误");
        }

        return true;
    }

    /*****外部必须。ECU读取id*****/
    @Override
    public List<Ckv> ReadEcuId() {
        List<Ckv> ckvList = new ArrayList<>();
        if (!m_bInitSuccess)
            return ckvList;

        int lid;
        byte[] dat = new byte[255];
        VciInterger datLen = new VciInterger();

        // All six entries must be non-null before this runs, because the array is created with
        // null slots.
        for (int i = 0; i < 6; i++) {
            lid = m_RxEcuIdList[i].nLID;
            // A failed identifier read shows "--" and the loop moves on to the next one.
            if (!Diag_ReadECUID(lid, dat, datLen)) {
                m_RxEcuIdList[i].sContent = "--";
                ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
                continue;
            }

            m_RxEcuIdList[i].sContent = "";
            if (1 == m_RxEcuIdList[i].nDataType) {
                for (int ii = 0; ii < datLen.getData(); ii++) {
                    m_RxEcuIdList[i].sContent += (char) (dat[ii]);
                }
            } else if (4 == m_RxEcuIdList[i].nDataType) {
                // Type 4 is the first two bytes as an unsigned big-endian number, so 0x01 0x2C
                // gives "300".
                int val = (dat[0] & 0xFF) * 256 + (dat[1] & 0xFF);
                m_RxEcuIdList[i].sContent = String.format("%d", val);
            } else if (2 == m_RxEcuIdList[i].nDataType) {
                for (int ii = 0; ii < datLen.getData(); ii++) {
                    // %02d prints the signed byte value, so 5 gives "05" and 0xFF gives "-1".
                    m_RxEcuIdList[i].sContent += String.format("%02d", (dat[ii]));
                }
            } else {
                for (int ii = 0; ii < datLen.getData(); ii++) {
                    // %X on a byte prints the unsigned value, so -1 gives "FF".
                    m_RxEcuIdList[i].sContent += String.format("%02X", (dat[ii]));
                }
            }
            ckvList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
        }
        return ckvList;
    }

    /*****外部必须。ECU读取故障*****/
    @Override
    public List<CDtc> ReadDtc() {
        List<CDtc> dtcList = new ArrayList<>();
        int[] rd = new int[255];
        VciInterger rdLen = new VciInterger();
        // Callers get a single error entry here, not an empty list.
        if (!m_bInitSuccess) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "ECU未初始化";
            dtcList.add(dtc);
            return dtcList;
        }
        if (!Diag_ReadDTC(rd, rdLen)) {
            CDtc dtc = new CDtc();
            dtc.sDtcName = "读取错误";
            dtc.sDtcDes = "读取DTC服务错误";
            dtcList.add(dtc);
            return dtcList;
        }

        for (int i = 0; i < rdLen.getData(); i++) {
            CDtc dtc = new CDtc();

            int j;
            int bFound = 0;
            // Linear search over all 209 entries, each of which must be non-null. A code not in
            // the table is shown as an unknown fault with its raw number.
            for (j = 0; j < 209; j++) {
                if (rd[i] == m_TotalDtcList[j].nDtc) {
                    bFound = 1;
                    break;
                }
            }

            if (1 == bFound) {
                dtc.sDtcName = m_TotalDtcList[j].sDtcName;
                // The code is shown as P plus six hex digits, so 0x123456 gives "P123456".
                dtc.sDtcDes = String.format("P%06X", m_TotalDtcList[j].nDtc);
                dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
            } else {
                dtc.sDtcName = "未知故障";
                dtc.sDtcDes = String.format("P%06X", rd[i]);
                dtc.sAdviceDes = "--";
            }
            dtcList.add(dtc);
        }
        return dtcList;
    }

    /*****外部必须。ECU读取数据流名*****/
    @Override
    public List<String> ReadDataTitle() {
        List<String> titleList = new ArrayList<>();
        // nMntSigListSize is only resynced to the array length in ReadData. After
        // setM_RxMntSigList it may not match the list until ReadData runs.
        for (int i = 0; i < nMntSigListSize; i++) {
            titleList.add(m_RxMntSigList[i].SubSigList[0].sName);
        }

        return titleList;
    }

    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null list is ignored and the current list is kept.
        if (m_RxMntSigList != null) {
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /*****外部必须。ECU读取数据流*****/
    @Override
    public List<Ckv> ReadData() {
        List<Ckv> ckvList = new ArrayList<>();
        if (!m_bInitSuccess)
            return ckvList;

        int lid;
        VciInterger datLen = new VciInterger();
        byte[] dat = new byte[255];

        // This keeps nMntSigListSize in step with a list swapped in through setM_RxMntSigList.
        nMntSigListSize = m_RxMntSigList.length;

        for (int i = 0; i < nMntSigListSize; i++) {
            lid = m_RxMntSigList[i].nLid;
            if (!Diag_ReadECUData(lid, dat, datLen)) {
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                ckvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent,
                        m_RxMntSigList[i].SubSigList[0].sUnit));
                continue;
            }

            int nBitOffset = m_RxMntSigList[i].SubSigList[0].nBitOffset;
            int nBitLength = m_RxMntSigList[i].SubSigList[0].nBitLength;

            // 按大端序取出信号所在的字节, 再按位偏移和位长截取
            int beg = nBitOffset / 8;
            int end = ((nBitLength + 7) / 8) + beg;
            int nInfoOffset = nBitOffset % 8;
            int rd = 0;
            int rd1 = 0;
            for (int ii = beg; ii < end; ii++) {
                rd1 = (dat[ii] & 0xFF) << (8 * (end - ii - 1));
                rd += rd1;
            }


            int nBitMask = 0;
            for (int ii = (nInfoOffset); ii < (nInfoOffset + (nBitLength)); ii++) {
                nBitMask += (1 << ii);
            }
            rd = (rd & nBitMask) >> (nInfoOffset);

            String s;
            // 枚举型, 无对应项时显示数值
            if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // If no enum entry matches, the raw number is shown.
                String sEnum = m_RxMntSigList[i].SubSigList[0].enumValue.get(rd);
                if (null == sEnum)
                    s = String.format("%d", rd);
                else
                    s = sEnum;
            }
            else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%08X", rd);
            }
            else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%04X", rd);
            }
            else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%02X", rd);
            }
            else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                s = String.format("%d", rd);
            }
            else if (8 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // Types 8 and 6 read the low 16 bits as signed before scaling. For example, 0xFFFE
                // with factor 0.1 and offset 0 gives "-0.20".
                short d = (short) (rd & 0xFFFF);
                double dval = d * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                // String.format with no locale uses the default locale, so the decimal separator
                // may be a comma.
                s = String.format("%.2f", dval);
            }
            else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                short d = (short) (rd & 0xFFFF);
                double dval = d * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }
            else if (7 == m_RxMntSigList[i].SubSigList[0].nDataType) {
                // The low 8 bits are read as signed, so 0x80 gives -128 before scaling.
                byte d = (byte) (rd & 0xFF);
                double dval = d * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }
            // 其他
            else {
                // Any other type scales rd as unsigned.
                double dval = rd * m_RxMntSigList[i].SubSigList[0].dbLinearFactor + m_RxMntSigList[i].SubSigList[0].dbLinearOffset;
                s = String.format("%.2f", dval);
            }

            m_RxMntSigList[i].SubSigList[0].sContent = s;
            ckvList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent,
                    m_RxMntSigList[i].SubSigList[0].sUnit));
        }

        return ckvList;
    }

    /*****外部必须。ECU读取编码*****/
    @Override
    public String ReadEcuCode() {
        // Always returns null, so callers must handle null.
        return null;
    }

/*****外部必须。ECU读取发动机运行时间*****/

    @Override
    public String ReadEcuRunningTime() {
        // Always returns null, so callers must handle null.
        return null;
    }

    /*****外部必须。ECU清除故障*****/
    @Override
    public boolean ClearDtc() {
        if (!m_bInitSuccess)
            return false;

        if (!Diag_ClearDTC()) {
            return false;
        } else
            return true;
    }

    @Override
    public void Exit() {
        // This only disconnects the VCI. It does not close the CAN bus or stop the service, which
        // ExitService does.
        if (diagService == null)
            return;

        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

}
