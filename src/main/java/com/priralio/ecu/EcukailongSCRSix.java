/*
 * Talks to one controller over CAN through a VCI diagnostic service and turns its replies into
 * display rows; the tables describe urea dosing, NOx sensors and catalyst temperatures. The
 * constructor fills three tables: twelve identification entries keyed by data identifier,
 * fifty-four live-data signals with bit position, scale, offset and decoding type, and 189 known
 * fault codes with Chinese names. InitServcie must succeed first, because it opens the session and
 * sets m_bInitSuccess, which every read and clear checks before sending anything. ReadEcuId,
 * ReadData, ReadDtc and ClearDtc each send a request through one shared pair of transmit and
 * receive buffers and decode the reply against the tables. ExitService closes the bus and clears
 * the flag, and Exit drops the global VCI link.
 */
package com.priralio.ecu;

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
import java.util.HashMap;
import java.util.List;
import android.util.Log;

/**
 * Extends Ecu and uses TIME_OUT, which is not declared here, as the reply timeout for every
 * request. The overridden methods are the entry points callers use, and the private Diag_ methods
 * build and send the raw requests.
 */
public class EcukailongSCRSix extends Ecu {


    public static final String TAG = "EcukailongSCRSix";

    /**
     * Number of entries in m_TotalDtcList. InitSetDiagData fills indexes 0 to 188, and ReadDtc
     * scans all of them for each reported code, so adding a code means raising this count and
     * adding an entry at the new last index.
     */
    public static final int nDtcListSize = 189;
    /**
     * Number of identification entries. ReadEcuId sends one read request per entry, so each added
     * entry costs one more round trip, and one more full timeout when the ECU does not answer.
     */
    public static final int nEcuIdListSize = 12;

    /**
     * Not final, because setM_RxMntSigList and ReadData reset it to the length of the current
     * signal array. Its starting value of 54 sizes m_RxMntSigList below, which works because field
     * initialisers run in textual order and this field comes before that array.
     */
    public int nMntSigListSize = 54;

    /**
     * Set true only when InitServcie reaches a successful OpenCANBus, and cleared by ExitService.
     * Every read and clear returns early while it is false, so no request reaches diagService
     * before a full session setup.
     */
    private boolean m_bInitSuccess = false;
    /**
     * Shared request buffer. Each Diag_ method writes its service bytes at the front and passes
     * only the used length, so bytes past that length left from an earlier request are never sent.
     * Every request and response goes through this one pair of buffers, so calls on one instance
     * have to run one after another.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Shared response buffer that GetCanDiagData fills. The Diag_ methods copy or decode from it
     * before returning, and its 1024-byte size is the bound their length checks compare against.
     */
    public byte[] ucRxData = new byte[1024];
    /**
     * Identification table. Each entry keeps its last decoded text in sContent, so the array also
     * holds the results of the most recent ReadEcuId.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Live-data table, sized from nMntSigListSize at construction. It can be swapped through
     * setM_RxMntSigList, and each entry's first sub-signal keeps the last decoded text.
     */
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    /**
     * Reference table of known fault codes. ReadDtc searches it to attach a name and advice to
     * each reported code.
     */
    private  CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList =  new CDtc[nDtcListSize];

    /**
     * Created in InitServcie, so it stays null until that method is called. ExitService and Exit
     * test for null, and the private request methods reach it only after m_bInitSuccess is true,
     * which implies it was created.
     */
    VciDiagProtocolService diagService = null;


    /**
     * Builds all three tables at construction, so the signal names are available to ReadDataTitle
     * before any connection is made.
     */
    public EcukailongSCRSix() {
        InitSetDiagData();
    }


	/**
	 * Fills the identification, live-data and fault-code tables with fixed values. Every array
	 * slot first gets a new object, because Java object arrays start out null and the assignments
	 * below set fields on those objects. The live-data indexes define the row order that ReadData
	 * and ReadDataTitle return.
	 */
	void InitSetDiagData() {
        int i;


        for (i = 0; i < nEcuIdListSize; i++) {
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }

        for (i = 0; i < nMntSigListSize; i++) {
            m_RxMntSigList[i] = new CDiagMntSignal();
        }

        for (i = 0; i < nDtcListSize; i++) {
            m_TotalDtcList[i] = new  CDtc();
            m_RxDtcList[i] = new CDtc();
        }


        //设置ID信号
        m_RxEcuIdList[0].sName = "生产日期";
        // nLID is the two-byte identifier that Diag_ReadEcuID puts after the 0x22 service byte,
        // high byte first, so 0xF18B goes out as 22 F1 8B. nDataType chooses how ReadEcuId turns
        // the reply into text: 3 gives two hex digits per byte and 1 gives one character per byte,
        // and entries in this table use only those two types. ReadEcuId does not read nBitOffset
        // or nBitLen and always uses the whole payload.
        m_RxEcuIdList[0].nLID = 0xF18B;
        m_RxEcuIdList[0].sContent = "";
        m_RxEcuIdList[0].sUnit = "";
        m_RxEcuIdList[0].nDataType = 3;
        m_RxEcuIdList[0].nBitOffset = 0;
        m_RxEcuIdList[0].nBitLen = 0;
        m_RxEcuIdList[1].sName = "DCU序列号";
        m_RxEcuIdList[1].nLID = 0xF18C;
        m_RxEcuIdList[1].sContent = "";
        m_RxEcuIdList[1].sUnit = "";
        m_RxEcuIdList[1].nDataType = 3;
        m_RxEcuIdList[1].nBitOffset = 0;
        m_RxEcuIdList[1].nBitLen = 0;
        // The VIN entry uses type 1, so each reply byte becomes one character; a 17-byte payload
        // shows as 17 characters.
        m_RxEcuIdList[2].sName = "VIN";
        m_RxEcuIdList[2].nLID = 0xF802;
        m_RxEcuIdList[2].sContent = "";
        m_RxEcuIdList[2].sUnit = "";
        m_RxEcuIdList[2].nDataType = 1;
        m_RxEcuIdList[2].nBitOffset = 0;
        m_RxEcuIdList[2].nBitLen = 0;
        m_RxEcuIdList[3].sName = "硬件数据零件号";
        m_RxEcuIdList[3].nLID = 0xF192;
        m_RxEcuIdList[3].sContent = "";
        m_RxEcuIdList[3].sUnit = "";
        m_RxEcuIdList[3].nDataType = 1;
        m_RxEcuIdList[3].nBitOffset = 0;
        m_RxEcuIdList[3].nBitLen = 0;
        m_RxEcuIdList[4].sName = "硬件版本号";
        m_RxEcuIdList[4].nLID = 0xF193;
        m_RxEcuIdList[4].sContent = "";
        m_RxEcuIdList[4].sUnit = "";
        m_RxEcuIdList[4].nDataType = 1;
        m_RxEcuIdList[4].nBitOffset = 0;
        m_RxEcuIdList[4].nBitLen = 0;
        m_RxEcuIdList[5].sName = "应用软件零件号";
        m_RxEcuIdList[5].nLID = 0xF194;
        m_RxEcuIdList[5].sContent = "";
        m_RxEcuIdList[5].sUnit = "";
        m_RxEcuIdList[5].nDataType = 1;
        m_RxEcuIdList[5].nBitOffset = 0;
        m_RxEcuIdList[5].nBitLen = 0;
        m_RxEcuIdList[6].sName = "应用软件版本号";
        m_RxEcuIdList[6].nLID = 0xF195;
        m_RxEcuIdList[6].sContent = "";
        m_RxEcuIdList[6].sUnit = "";
        m_RxEcuIdList[6].nDataType = 1;
        m_RxEcuIdList[6].nBitOffset = 0;
        m_RxEcuIdList[6].nBitLen = 0;
        // Type 3, like the first entry, so this value is shown as raw hex digits, two per byte,
        // not as formatted text.
        m_RxEcuIdList[7].sName = "EOL刷写日期";
        m_RxEcuIdList[7].nLID = 0xF1B7;
        m_RxEcuIdList[7].sContent = "";
        m_RxEcuIdList[7].sUnit = "";
        m_RxEcuIdList[7].nDataType = 3;
        m_RxEcuIdList[7].nBitOffset = 0;
        m_RxEcuIdList[7].nBitLen = 0;
        m_RxEcuIdList[8].sName = "标定数据零件号";
        m_RxEcuIdList[8].nLID = 0xF1F2;
        m_RxEcuIdList[8].sContent = "";
        m_RxEcuIdList[8].sUnit = "";
        m_RxEcuIdList[8].nDataType = 1;
        m_RxEcuIdList[8].nBitOffset = 0;
        m_RxEcuIdList[8].nBitLen = 0;
        m_RxEcuIdList[9].sName = "ECUName";
        m_RxEcuIdList[9].nLID = 0xF808;
        m_RxEcuIdList[9].sContent = "";
        m_RxEcuIdList[9].sUnit = "";
        m_RxEcuIdList[9].nDataType = 1;
        m_RxEcuIdList[9].nBitOffset = 0;
        m_RxEcuIdList[9].nBitLen = 0;
        m_RxEcuIdList[10].sName = "标定识别号CALID";
        m_RxEcuIdList[10].nLID = 0xF804;
        m_RxEcuIdList[10].sContent = "";
        m_RxEcuIdList[10].sUnit = "";
        m_RxEcuIdList[10].nDataType = 1;
        m_RxEcuIdList[10].nBitOffset = 0;
        m_RxEcuIdList[10].nBitLen = 0;
        m_RxEcuIdList[11].sName = "标定版本号CVN";
        m_RxEcuIdList[11].nLID = 0xF806;
        m_RxEcuIdList[11].sContent = "";
        m_RxEcuIdList[11].sUnit = "";
        m_RxEcuIdList[11].nDataType = 1;
        m_RxEcuIdList[11].nBitOffset = 0;
        m_RxEcuIdList[11].nBitLen = 0;
        //设置非DTC监测信号

        m_RxMntSigList[0].nLid = 62495;   //LID
        // Each live-data entry has a single sub-signal, and ReadData and ReadDataTitle read only
        // SubSigList[0], so a second sub-signal added here would not be shown. nLid is written in
        // decimal but goes on the wire as two bytes: 62495 is 0xF41F and is sent as 22 F4 1F.
        m_RxMntSigList[0].nSubSigCnt = 1;   //子信号数量
        // sName is both the row title in ReadDataTitle and the name of the row that ReadData
        // returns. nBitOffset and nBitLength pick the bits from the payload, and the value is then
        // scaled as raw * dbLinearFactor + dbLinearOffset. With factor 1 and offset 0, a 16-bit
        // reply of 00 3C shows as 60.00.
        m_RxMntSigList[0].SubSigList[0].sName = "发动机启动时间";   //子信号名称
        m_RxMntSigList[0].SubSigList[0].sUnit = "s";
        m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[0].SubSigList[0].nDataType = 0;
        m_RxMntSigList[1].nLid = 62497;   //LID
        m_RxMntSigList[1].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[1].SubSigList[0].sName = "MIL激活后行驶距离";   //子信号名称
        m_RxMntSigList[1].SubSigList[0].sUnit = "km";
        m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[1].SubSigList[0].nDataType = 0;
        m_RxMntSigList[2].nLid = 62512;   //LID
        m_RxMntSigList[2].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[2].SubSigList[0].sName = "清除后暖机循环数";   //子信号名称
        m_RxMntSigList[2].SubSigList[0].sUnit = "";
        m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[2].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
        // Type 10 prints the extracted raw value as a plain decimal integer. The linear factor and
        // offset are not applied on this path, so they have no effect for this entry.
        m_RxMntSigList[2].SubSigList[0].nDataType = 10;
        m_RxMntSigList[3].nLid = 62513;   //LID
        m_RxMntSigList[3].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[3].SubSigList[0].sName = "障清除后行驶距离";   //子信号名称
        m_RxMntSigList[3].SubSigList[0].sUnit = "km";
        m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[3].SubSigList[0].nDataType = 0;
        m_RxMntSigList[4].nLid = 62542;   //LID
        m_RxMntSigList[4].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[4].SubSigList[0].sName = "清除故障后发动机运行时间";   //子信号名称
        m_RxMntSigList[4].SubSigList[0].sUnit = "min";
        m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[4].SubSigList[0].nDataType = 0;
        m_RxMntSigList[5].nLid = 20729;   //LID
        m_RxMntSigList[5].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[5].SubSigList[0].sName = "计量泵状态";   //子信号名称
        m_RxMntSigList[5].SubSigList[0].sUnit = "";
        m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
        // Type 4 marks an enumeration. ReadData calls get on enumValue for this type, so each
        // type-4 entry needs the map that is assigned next.
        m_RxMntSigList[5].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[5].SubSigList[0].enumValue = new HashMap();
        // Keys are boxed Integer values, which match the int that ReadData boxes when it calls
        // get. A raw value with no key here, such as 7, is shown as the number itself.
        m_RxMntSigList[5].SubSigList[0].enumValue.put(0, "未使用");
        m_RxMntSigList[5].SubSigList[0].enumValue.put(1, "停止状态");
        m_RxMntSigList[5].SubSigList[0].enumValue.put(2, " 预注状态");
        m_RxMntSigList[5].SubSigList[0].enumValue.put(3, "喷射状态");
        m_RxMntSigList[5].SubSigList[0].enumValue.put(4, "吹扫状态");
        m_RxMntSigList[6].nLid = 62530;   //LID
        m_RxMntSigList[6].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[6].SubSigList[0].sName = "电池电压";   //子信号名称
        m_RxMntSigList[6].SubSigList[0].sUnit = "V";
        m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
        // Scale 0.001: a raw 16-bit value of 12500 (bytes 30 D4) is shown as 12.50.
        m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.001;
        m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[6].SubSigList[0].nDataType = 0;
        m_RxMntSigList[7].nLid = 62476;   //LID
        m_RxMntSigList[7].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[7].SubSigList[0].sName = "发动机转速";   //子信号名称
        m_RxMntSigList[7].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nBitLength = 16;
        // Quarter-unit scaling: bytes 1F 40 give 8000, and 8000 * 0.25 shows as 2000.00.
        m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[7].SubSigList[0].nDataType = 0;
        m_RxMntSigList[8].nLid = 62477;   //LID
        m_RxMntSigList[8].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[8].SubSigList[0].sName = "车速";   //子信号名称
        m_RxMntSigList[8].SubSigList[0].sUnit = "km/h";
        m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[8].SubSigList[0].nDataType = 0;
        m_RxMntSigList[9].nLid = 41205;   //LID
        m_RxMntSigList[9].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[9].SubSigList[0].sName = "DOC入口温度";   //子信号名称
        m_RxMntSigList[9].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
        // The -40 offset lets an unsigned raw value represent readings below zero: raw 0 shows as
        // -40.00 and raw 100 as 60.00.
        m_RxMntSigList[9].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[9].SubSigList[0].nDataType = 0;
        m_RxMntSigList[10].nLid = 41206;   //LID
        m_RxMntSigList[10].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[10].SubSigList[0].sName = "DOC出口温度";   //子信号名称
        m_RxMntSigList[10].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[10].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[10].SubSigList[0].nDataType = 0;
        m_RxMntSigList[11].nLid = 61987;   //LID
        m_RxMntSigList[11].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[11].SubSigList[0].sName = "SCR入口Nox传感器露点状态";   //子信号名称
        m_RxMntSigList[11].SubSigList[0].sUnit = "";
        m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[11].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[11].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[11].SubSigList[0].enumValue.put(0, "未完成");
        m_RxMntSigList[11].SubSigList[0].enumValue.put(1, "完成");
        m_RxMntSigList[12].nLid = 61988;   //LID
        m_RxMntSigList[12].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[12].SubSigList[0].sName = "SCR出口Nox传感器露点状态";   //子信号名称
        m_RxMntSigList[12].SubSigList[0].sUnit = "";
        m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[12].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[12].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[12].SubSigList[0].enumValue.put(0, "未完成");
        m_RxMntSigList[12].SubSigList[0].enumValue.put(1, "完成");
        m_RxMntSigList[13].nLid = 41199;   //LID
        m_RxMntSigList[13].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[13].SubSigList[0].sName = "尿素泵压力";   //子信号名称
        m_RxMntSigList[13].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[13].SubSigList[0].nDataType = 0;
        m_RxMntSigList[14].nLid = 41207;   //LID
        m_RxMntSigList[14].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[14].SubSigList[0].sName = "SCR入口氮氧值";   //子信号名称
        m_RxMntSigList[14].SubSigList[0].sUnit = "ppm";
        m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.05;
        // Factor 0.05 with offset -200: raw 4000 (0F A0) gives 4000 * 0.05 - 200 = 0.00, and raw
        // 10000 gives 300.00.
        m_RxMntSigList[14].SubSigList[0].dbLinearOffset = -200;
        m_RxMntSigList[14].SubSigList[0].nDataType = 0;
        m_RxMntSigList[15].nLid = 62526;   //LID
        m_RxMntSigList[15].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[15].SubSigList[0].sName = "SCR催化器下游温度";   //子信号名称
        m_RxMntSigList[15].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.1;
        // Tenth-unit scaling with the -40 offset: raw 1000 shows as 1000 * 0.1 - 40 = 60.00.
        m_RxMntSigList[15].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[15].SubSigList[0].nDataType = 0;
        m_RxMntSigList[16].nLid = 62524;   //LID
        m_RxMntSigList[16].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[16].SubSigList[0].sName = "SCR催化器上游温度";   //子信号名称
        m_RxMntSigList[16].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[16].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[16].SubSigList[0].nDataType = 0;
        m_RxMntSigList[17].nLid = 41204;   //LID
        m_RxMntSigList[17].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[17].SubSigList[0].sName = "手动控制尿素喷射量";   //子信号名称
        m_RxMntSigList[17].SubSigList[0].sUnit = "ml/h";
        m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[17].SubSigList[0].nDataType = 0;
        m_RxMntSigList[18].nLid = 57344;   //LID
        m_RxMntSigList[18].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[18].SubSigList[0].sName = "尿素起喷温度";   //子信号名称
        m_RxMntSigList[18].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[18].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[18].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[18].SubSigList[0].nDataType = 0;
        m_RxMntSigList[19].nLid = 57345;   //LID
        m_RxMntSigList[19].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[19].SubSigList[0].sName = "尿素手动或自动喷射标志";   //子信号名称
        m_RxMntSigList[19].SubSigList[0].sUnit = "";
        m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[19].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[19].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[19].SubSigList[0].enumValue.put(0, "自动喷射");
        m_RxMntSigList[19].SubSigList[0].enumValue.put(1, "手动喷射");
        m_RxMntSigList[20].nLid = 57346;   //LID
        m_RxMntSigList[20].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[20].SubSigList[0].sName = "管路加热循环次数阈值";   //子信号名称
        m_RxMntSigList[20].SubSigList[0].sUnit = "";
        m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[20].SubSigList[0].nDataType = 10;
        m_RxMntSigList[21].nLid = 57347;   //LID
        m_RxMntSigList[21].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[21].SubSigList[0].sName = "管路加热定时";   //子信号名称
        m_RxMntSigList[21].SubSigList[0].sUnit = "s";
        m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[21].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[21].SubSigList[0].nDataType = 0;
        m_RxMntSigList[22].nLid = 61830;   //LID
        m_RxMntSigList[22].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[22].SubSigList[0].sName = "当前激活会话模式";   //子信号名称
        m_RxMntSigList[22].SubSigList[0].sUnit = "";
        m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[22].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[22].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[22].SubSigList[0].enumValue.put(1, "默认模式");
        // This map has only keys 1 and 73, so a raw value of 0, or any other number, is shown as
        // that decimal number instead of a label.
        m_RxMntSigList[22].SubSigList[0].enumValue.put(73, "诊断模式");
        m_RxMntSigList[23].nLid = 61943;   //LID
        m_RxMntSigList[23].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[23].SubSigList[0].sName = "注液使能温度";   //子信号名称
        m_RxMntSigList[23].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[23].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[23].SubSigList[0].nDataType = 0;
        m_RxMntSigList[24].nLid = 61947;   //LID
        m_RxMntSigList[24].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[24].SubSigList[0].sName = "钥匙上电状态";   //子信号名称
        m_RxMntSigList[24].SubSigList[0].sUnit = "";
        m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[24].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[24].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[24].SubSigList[0].enumValue.put(0, "未上电");
        m_RxMntSigList[24].SubSigList[0].enumValue.put(1, "上电");
        m_RxMntSigList[25].nLid = 61948;   //LID
        m_RxMntSigList[25].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[25].SubSigList[0].sName = "泵温度";   //子信号名称
        m_RxMntSigList[25].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[25].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 1;
        // Eight bits with offset -40 cover raw 0 to 255, shown as -40.00 to 215.00; only the first
        // payload byte is used.
        m_RxMntSigList[25].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[25].SubSigList[0].nDataType = 0;
        m_RxMntSigList[26].nLid = 61951;   //LID
        m_RxMntSigList[26].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[26].SubSigList[0].sName = "电机测量转速";   //子信号名称
        m_RxMntSigList[26].SubSigList[0].sUnit = "rpm";
        m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[26].SubSigList[0].nDataType = 0;
        m_RxMntSigList[27].nLid = 61952;   //LID
        m_RxMntSigList[27].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[27].SubSigList[0].sName = "管路加热循环次数";   //子信号名称
        m_RxMntSigList[27].SubSigList[0].sUnit = "";
        m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[27].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[27].SubSigList[0].nDataType = 10;
        m_RxMntSigList[28].nLid = 61979;   //LID
        m_RxMntSigList[28].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[28].SubSigList[0].sName = "尿素罐加热水阀状态";   //子信号名称
        m_RxMntSigList[28].SubSigList[0].sUnit = "";
        m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[28].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[28].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[28].SubSigList[0].enumValue.put(0, "不加热");
        m_RxMntSigList[28].SubSigList[0].enumValue.put(1, "加热");
        m_RxMntSigList[29].nLid = 61980;   //LID
        m_RxMntSigList[29].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[29].SubSigList[0].sName = "管路加热状态";   //子信号名称
        m_RxMntSigList[29].SubSigList[0].sUnit = "";
        m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[29].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[29].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[29].SubSigList[0].enumValue.put(0, "不加热");
        m_RxMntSigList[29].SubSigList[0].enumValue.put(1, "加热");
        m_RxMntSigList[30].nLid = 61981;   //LID
        m_RxMntSigList[30].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[30].SubSigList[0].sName = "计量泵加热状态";   //子信号名称
        m_RxMntSigList[30].SubSigList[0].sUnit = "";
        m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[30].SubSigList[0].nDataType = 4;
        //设置枚举信号值
        m_RxMntSigList[30].SubSigList[0].enumValue = new HashMap();
        m_RxMntSigList[30].SubSigList[0].enumValue.put(0, "结冰未加热状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(1, "结冰且加热状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(2, "未结冰未加热状态");
        m_RxMntSigList[30].SubSigList[0].enumValue.put(3, "未结冰且加热状态");
        m_RxMntSigList[31].nLid = 62534;   //LID
        m_RxMntSigList[31].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[31].SubSigList[0].sName = "环境温度";   //子信号名称
        m_RxMntSigList[31].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[31].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[31].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[31].SubSigList[0].nDataType = 0;
        m_RxMntSigList[32].nLid = 52996;   //LID
        m_RxMntSigList[32].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[32].SubSigList[0].sName = "尿素泵实际喷射量";   //子信号名称
        m_RxMntSigList[32].SubSigList[0].sUnit = "ml/h";
        m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[32].SubSigList[0].nDataType = 0;
        m_RxMntSigList[33].nLid = 52999;   //LID
        m_RxMntSigList[33].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[33].SubSigList[0].sName = "上游NOx传感器露点检测关闭温度";   //子信号名称
        m_RxMntSigList[33].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[33].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[33].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[33].SubSigList[0].nDataType = 0;
        m_RxMntSigList[34].nLid = 53000;   //LID
        m_RxMntSigList[34].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[34].SubSigList[0].sName = "上游NOx传感器露点检测开启温度";   //子信号名称
        m_RxMntSigList[34].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[34].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[34].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[34].SubSigList[0].nDataType = 0;
        m_RxMntSigList[35].nLid = 53001;   //LID
        m_RxMntSigList[35].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[35].SubSigList[0].sName = "上游NOx传感器露点检测时间阈值";   //子信号名称
        m_RxMntSigList[35].SubSigList[0].sUnit = "s";
        m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[35].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[35].SubSigList[0].nDataType = 0;
        m_RxMntSigList[36].nLid = 53002;   //LID
        m_RxMntSigList[36].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[36].SubSigList[0].sName = "尿素罐加热温度高限阈值";   //子信号名称
        m_RxMntSigList[36].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[36].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[36].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[36].SubSigList[0].nDataType = 0;
        m_RxMntSigList[37].nLid = 53003;   //LID
        m_RxMntSigList[37].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[37].SubSigList[0].sName = "尿素罐加热温度低限阈值";   //子信号名称
        m_RxMntSigList[37].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[37].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[37].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[37].SubSigList[0].nDataType = 0;
        m_RxMntSigList[38].nLid = 53004;   //LID
        m_RxMntSigList[38].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[38].SubSigList[0].sName = "发动机冷却液温度限值";   //子信号名称
        m_RxMntSigList[38].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[38].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[38].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[38].SubSigList[0].nDataType = 0;
        m_RxMntSigList[39].nLid = 53031;   //LID
        m_RxMntSigList[39].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[39].SubSigList[0].sName = "当前循环尿素消耗量";   //子信号名称
        m_RxMntSigList[39].SubSigList[0].sUnit = "ml";
        m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[39].SubSigList[0].nDataType = 0;
        m_RxMntSigList[40].nLid = 53032;   //LID
        m_RxMntSigList[40].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[40].SubSigList[0].sName = "尿素累计消耗量";   //子信号名称
        m_RxMntSigList[40].SubSigList[0].sUnit = "ml";
        m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[40].SubSigList[0].nDataType = 0;
        m_RxMntSigList[41].nLid = 62469;   //LID
        m_RxMntSigList[41].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[41].SubSigList[0].sName = "发动机冷却液温度";   //子信号名称
        m_RxMntSigList[41].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[41].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[41].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[41].SubSigList[0].nDataType = 0;
        m_RxMntSigList[42].nLid = 53033;   //LID
        m_RxMntSigList[42].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[42].SubSigList[0].sName = "下游NOx传感器露点检测关闭温度";   //子信号名称
        m_RxMntSigList[42].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[42].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[42].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[42].SubSigList[0].nDataType = 0;
        m_RxMntSigList[43].nLid = 53034;   //LID
        m_RxMntSigList[43].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[43].SubSigList[0].sName = "下游NOx传感器露点检测开启温度";   //子信号名称
        m_RxMntSigList[43].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[43].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 0.1;
        m_RxMntSigList[43].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[43].SubSigList[0].nDataType = 0;
        m_RxMntSigList[44].nLid = 53035;   //LID
        m_RxMntSigList[44].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[44].SubSigList[0].sName = "下游NOx传感器露点检测时间阈值";   //子信号名称
        m_RxMntSigList[44].SubSigList[0].sUnit = "s";
        m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 0.5;
        m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[44].SubSigList[0].nDataType = 0;
        m_RxMntSigList[45].nLid = 62558;   //LID
        m_RxMntSigList[45].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[45].SubSigList[0].sName = "小时油耗";   //子信号名称
        m_RxMntSigList[45].SubSigList[0].sUnit = "L/h";
        m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[45].SubSigList[0].nDataType = 0;
        m_RxMntSigList[46].nLid = 62562;   //LID
        m_RxMntSigList[46].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[46].SubSigList[0].sName = "发动机扭矩";   //子信号名称
        m_RxMntSigList[46].SubSigList[0].sUnit = "%";
        m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[46].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 1;
        // Offset -125 on an 8-bit value: raw 150 shows as 25.00 and raw 0 as -125.00.
        m_RxMntSigList[46].SubSigList[0].dbLinearOffset = -125;
        m_RxMntSigList[46].SubSigList[0].nDataType = 0;
        m_RxMntSigList[47].nLid = 62515;   //LID
        m_RxMntSigList[47].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[47].SubSigList[0].sName = "环境压力";   //子信号名称
        m_RxMntSigList[47].SubSigList[0].sUnit = "kPa";
        m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[47].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[47].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[47].SubSigList[0].nDataType = 0;
        m_RxMntSigList[48].nLid = 61986;   //LID
        m_RxMntSigList[48].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[48].SubSigList[0].sName = "尿素罐温度";   //子信号名称
        m_RxMntSigList[48].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[48].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[48].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[48].SubSigList[0].nDataType = 0;
        m_RxMntSigList[49].nLid = 62597;   //LID
        m_RxMntSigList[49].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[49].SubSigList[0].sName = "尿素液位百分比";   //子信号名称
        m_RxMntSigList[49].SubSigList[0].sUnit = "%";
        // Bit offset 40 selects the sixth payload byte (40 / 8 = 5, counting from zero). ReadData
        // compares the payload length with bytesNeeded() before extracting. A raw 250 in that byte
        // shows as 250 * 0.4 = 100.00.
        m_RxMntSigList[49].SubSigList[0].nBitOffset = 40;
        m_RxMntSigList[49].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 0.4;
        m_RxMntSigList[49].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[49].SubSigList[0].nDataType = 0;
        m_RxMntSigList[50].nLid = 62480;   //LID
        m_RxMntSigList[50].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[50].SubSigList[0].sName = "发动机进气流量";   //子信号名称
        m_RxMntSigList[50].SubSigList[0].sUnit = "g/s";
        m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
        m_RxMntSigList[50].SubSigList[0].nBitLength = 16;
        m_RxMntSigList[50].SubSigList[0].dbLinearFactor = 0.01;
        m_RxMntSigList[50].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[50].SubSigList[0].nDataType = 0;
        m_RxMntSigList[51].nLid = 62619;   //LID
        m_RxMntSigList[51].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[51].SubSigList[0].sName = "尿素浓度";   //子信号名称
        m_RxMntSigList[51].SubSigList[0].sUnit = "%";
        // This entry and the next two share identifier 62619 and differ only in bit offset (8, 16,
        // 24). ReadData therefore sends three separate requests for it and takes byte 1, 2 or 3 of
        // each reply.
        m_RxMntSigList[51].SubSigList[0].nBitOffset = 8;
        m_RxMntSigList[51].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[51].SubSigList[0].dbLinearFactor = 0.25;
        m_RxMntSigList[51].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[51].SubSigList[0].nDataType = 0;
        m_RxMntSigList[52].nLid = 62619;   //LID
        m_RxMntSigList[52].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[52].SubSigList[0].sName = "尿素温度";   //子信号名称
        m_RxMntSigList[52].SubSigList[0].sUnit = "℃";
        m_RxMntSigList[52].SubSigList[0].nBitOffset = 16;
        m_RxMntSigList[52].SubSigList[0].nBitLength = 8;
        m_RxMntSigList[52].SubSigList[0].dbLinearFactor = 1;
        m_RxMntSigList[52].SubSigList[0].dbLinearOffset = -40;
        m_RxMntSigList[52].SubSigList[0].nDataType = 0;
        m_RxMntSigList[53].nLid = 62619;   //LID
        m_RxMntSigList[53].nSubSigCnt = 1;   //子信号数量
        m_RxMntSigList[53].SubSigList[0].sName = "尿素液位";   //子信号名称
        m_RxMntSigList[53].SubSigList[0].sUnit = "%";
        m_RxMntSigList[53].SubSigList[0].nBitOffset = 24;
        m_RxMntSigList[53].SubSigList[0].nBitLength = 8;
        // This factor scales a full byte onto 0 to 100: raw 255 gives 100.00 and raw 128 gives
        // about 50.20.
        m_RxMntSigList[53].SubSigList[0].dbLinearFactor = 0.392156862745098;
        m_RxMntSigList[53].SubSigList[0].dbLinearOffset = 0;
        m_RxMntSigList[53].SubSigList[0].nDataType = 0;


        //设置故障码列表
        //列表详细定义
        for (i = 0; i < nDtcListSize; i++) {
            // Every slot gets its real code below, so this zeroing only gives each object a
            // defined start value. A slot left unassigned would stay at 0, and a reported code of
            // 0 would then match it in ReadDtc.
            m_TotalDtcList[i].nDtc = 0;
            m_RxDtcList[i].nDtc = 0;
        }

        //EEC1报文超时
        m_TotalDtcList[0].nDtc = 0xC10000;
        // Each entry stores the same Chinese text as name, description and advice. ReadDtc copies
        // sDtcName and sAdviceDes into its result but replaces the description with the code
        // formatted as P plus six hex digits, so it does not read sDtcDes from this table.
        m_TotalDtcList[0].sDtcName = "EEC1报文超时";
        m_TotalDtcList[0].sDtcDes = "EEC1报文超时";
        m_TotalDtcList[0].sAdviceDes = "EEC1报文超时";
        //EEC17报文超时
        m_TotalDtcList[1].nDtc = 0xD00C00;
        m_TotalDtcList[1].sDtcName = "EEC17报文超时";
        m_TotalDtcList[1].sDtcDes = "EEC17报文超时";
        m_TotalDtcList[1].sAdviceDes = "EEC17报文超时";
        //LFE1报文超时
        m_TotalDtcList[2].nDtc = 0xD00700;
        m_TotalDtcList[2].sDtcName = "LFE1报文超时";
        m_TotalDtcList[2].sDtcDes = "LFE1报文超时";
        m_TotalDtcList[2].sAdviceDes = "LFE1报文超时";
        //EGF1报文超时
        m_TotalDtcList[3].nDtc = 0xD01200;
        m_TotalDtcList[3].sDtcName = "EGF1报文超时";
        m_TotalDtcList[3].sDtcDes = "EGF1报文超时";
        m_TotalDtcList[3].sAdviceDes = "EGF1报文超时";
        //A1DOC报文超时
        m_TotalDtcList[4].nDtc = 0xD01400;
        m_TotalDtcList[4].sDtcName = "A1DOC报文超时";
        m_TotalDtcList[4].sDtcDes = "A1DOC报文超时";
        m_TotalDtcList[4].sAdviceDes = "A1DOC报文超时";
        //DPFC1报文超时
        m_TotalDtcList[5].nDtc = 0xD01900;
        m_TotalDtcList[5].sDtcName = "DPFC1报文超时";
        m_TotalDtcList[5].sDtcDes = "DPFC1报文超时";
        m_TotalDtcList[5].sAdviceDes = "DPFC1报文超时";
        //DPFC2报文超时
        m_TotalDtcList[6].nDtc = 0xD01700;
        m_TotalDtcList[6].sDtcName = "DPFC2报文超时";
        m_TotalDtcList[6].sDtcDes = "DPFC2报文超时";
        m_TotalDtcList[6].sAdviceDes = "DPFC2报文超时";
        //CCVS报文超时
        m_TotalDtcList[7].nDtc = 0xD01000;
        m_TotalDtcList[7].sDtcName = "CCVS报文超时";
        m_TotalDtcList[7].sDtcDes = "CCVS报文超时";
        m_TotalDtcList[7].sAdviceDes = "CCVS报文超时";
        //VD报文超时
        m_TotalDtcList[8].nDtc = 0xD01100;
        m_TotalDtcList[8].sDtcName = "VD报文超时";
        m_TotalDtcList[8].sDtcDes = "VD报文超时";
        m_TotalDtcList[8].sAdviceDes = "VD报文超时";
        //IC1报文超时
        m_TotalDtcList[9].nDtc = 0xD01300;
        m_TotalDtcList[9].sDtcName = "IC1报文超时";
        m_TotalDtcList[9].sDtcDes = "IC1报文超时";
        m_TotalDtcList[9].sAdviceDes = "IC1报文超时";
        //AT1IMG报文超时
        m_TotalDtcList[10].nDtc = 0xD01500;
        m_TotalDtcList[10].sDtcName = "AT1IMG报文超时";
        m_TotalDtcList[10].sDtcDes = "AT1IMG报文超时";
        m_TotalDtcList[10].sAdviceDes = "AT1IMG报文超时";
        //ET1报文超时
        m_TotalDtcList[11].nDtc = 0xD00500;
        m_TotalDtcList[11].sDtcName = "ET1报文超时";
        m_TotalDtcList[11].sDtcDes = "ET1报文超时";
        m_TotalDtcList[11].sAdviceDes = "ET1报文超时";
        //AMB报文超时
        m_TotalDtcList[12].nDtc = 0xD00600;
        m_TotalDtcList[12].sDtcName = "AMB报文超时";
        m_TotalDtcList[12].sDtcDes = "AMB报文超时";
        m_TotalDtcList[12].sAdviceDes = "AMB报文超时";
        //IT1报文超时
        m_TotalDtcList[13].nDtc = 0xD00E00;
        m_TotalDtcList[13].sDtcName = "IT1报文超时";
        m_TotalDtcList[13].sDtcDes = "IT1报文超时";
        m_TotalDtcList[13].sAdviceDes = "IT1报文超时";
        //EOI报文超时
        m_TotalDtcList[14].nDtc = 0xD00F00;
        m_TotalDtcList[14].sDtcName = "EOI报文超时";
        m_TotalDtcList[14].sDtcDes = "EOI报文超时";
        m_TotalDtcList[14].sAdviceDes = "EOI报文超时";
        //AT1OG2报文超时
        m_TotalDtcList[15].nDtc = 0xD01600;
        m_TotalDtcList[15].sDtcName = "AT1OG2报文超时";
        m_TotalDtcList[15].sDtcDes = "AT1OG2报文超时";
        m_TotalDtcList[15].sAdviceDes = "AT1OG2报文超时";
        //DPF1S报文超时
        m_TotalDtcList[16].nDtc = 0xD01800;
        m_TotalDtcList[16].sDtcName = "DPF1S报文超时";
        m_TotalDtcList[16].sDtcDes = "DPF1S报文超时";
        m_TotalDtcList[16].sAdviceDes = "DPF1S报文超时";
        //AT1IGC1报文超时
        m_TotalDtcList[17].nDtc = 0xD10A00;
        m_TotalDtcList[17].sDtcName = "AT1IGC1报文超时";
        m_TotalDtcList[17].sDtcDes = "AT1IGC1报文超时";
        m_TotalDtcList[17].sAdviceDes = "AT1IGC1报文超时";
        //AT1OGC1报文超时
        m_TotalDtcList[18].nDtc = 0xD10B00;
        m_TotalDtcList[18].sDtcName = "AT1OGC1报文超时";
        m_TotalDtcList[18].sDtcDes = "AT1OGC1报文超时";
        m_TotalDtcList[18].sAdviceDes = "AT1OGC1报文超时";
        //AT1IG1报文超时
        m_TotalDtcList[19].nDtc = 0xE09E00;
        m_TotalDtcList[19].sDtcName = "AT1IG1报文超时";
        m_TotalDtcList[19].sDtcDes = "AT1IG1报文超时";
        m_TotalDtcList[19].sAdviceDes = "AT1IG1报文超时";
        //AT1T1I1报文超时
        m_TotalDtcList[20].nDtc = 0xD10800;
        m_TotalDtcList[20].sDtcName = "AT1T1I1报文超时";
        m_TotalDtcList[20].sDtcDes = "AT1T1I1报文超时";
        m_TotalDtcList[20].sAdviceDes = "AT1T1I1报文超时";
        //A1DEFI1报文超时
        m_TotalDtcList[21].nDtc = 0xC2A200;
        m_TotalDtcList[21].sDtcName = "A1DEFI1报文超时";
        m_TotalDtcList[21].sDtcDes = "A1DEFI1报文超时";
        m_TotalDtcList[21].sAdviceDes = "A1DEFI1报文超时";
        //EEC3报文超时
        m_TotalDtcList[22].nDtc = 0xD00B00;
        m_TotalDtcList[22].sDtcName = "EEC3报文超时";
        m_TotalDtcList[22].sDtcDes = "EEC3报文超时";
        m_TotalDtcList[22].sAdviceDes = "EEC3报文超时";
        //OI报文超时
        m_TotalDtcList[23].nDtc = 0xD01A00;
        m_TotalDtcList[23].sDtcName = "OI报文超时";
        m_TotalDtcList[23].sDtcDes = "OI报文超时";
        m_TotalDtcList[23].sAdviceDes = "OI报文超时";
        //发动机转速信号超量程
        m_TotalDtcList[24].nDtc = 0xC100F0;
        // Codes are 24-bit values compared as whole ints against what Diag_ReadDTC assembles from
        // three reply bytes, so an entry matches only if all three bytes agree. The code 0xC100F0
        // above differs from 0xC10000 in its last byte alone.
        m_TotalDtcList[24].sDtcName = "发动机转速信号超量程";
        m_TotalDtcList[24].sDtcDes = "发动机转速信号超量程";
        m_TotalDtcList[24].sAdviceDes = "发动机转速信号超量程";
        //扭矩信号超量程
        m_TotalDtcList[25].nDtc = 0xC100F1;
        m_TotalDtcList[25].sDtcName = "扭矩信号超量程";
        m_TotalDtcList[25].sDtcDes = "扭矩信号超量程";
        m_TotalDtcList[25].sAdviceDes = "扭矩信号超量程";
        //小时油耗信号超量程
        m_TotalDtcList[26].nDtc = 0xD007F0;
        m_TotalDtcList[26].sDtcName = "小时油耗信号超量程";
        m_TotalDtcList[26].sDtcDes = "小时油耗信号超量程";
        m_TotalDtcList[26].sAdviceDes = "小时油耗信号超量程";
        //循环油耗超量程
        m_TotalDtcList[27].nDtc = 0xD00CF0;
        m_TotalDtcList[27].sDtcName = "循环油耗超量程";
        m_TotalDtcList[27].sDtcDes = "循环油耗超量程";
        m_TotalDtcList[27].sAdviceDes = "循环油耗超量程";
        //大气压力信号超量程
        m_TotalDtcList[28].nDtc = 0xD006F0;
        m_TotalDtcList[28].sDtcName = "大气压力信号超量程";
        m_TotalDtcList[28].sDtcDes = "大气压力信号超量程";
        m_TotalDtcList[28].sAdviceDes = "大气压力信号超量程";
        //大气温度信号超量程
        m_TotalDtcList[29].nDtc = 0xD006F1;
        m_TotalDtcList[29].sDtcName = "大气温度信号超量程";
        m_TotalDtcList[29].sDtcDes = "大气温度信号超量程";
        m_TotalDtcList[29].sAdviceDes = "大气温度信号超量程";
        //AT1OG1报文超时
        m_TotalDtcList[30].nDtc = 0xE09D00;
        m_TotalDtcList[30].sDtcName = "AT1OG1报文超时";
        m_TotalDtcList[30].sDtcDes = "AT1OG1报文超时";
        m_TotalDtcList[30].sAdviceDes = "AT1OG1报文超时";
        //冷却液温度信号超量程
        m_TotalDtcList[31].nDtc = 0xD005F0;
        m_TotalDtcList[31].sDtcName = "冷却液温度信号超量程";
        m_TotalDtcList[31].sDtcDes = "冷却液温度信号超量程";
        m_TotalDtcList[31].sAdviceDes = "冷却液温度信号超量程";
        //点火信号超量程
        m_TotalDtcList[32].nDtc = 0xD00EF0;
        m_TotalDtcList[32].sDtcName = "点火信号超量程";
        m_TotalDtcList[32].sDtcDes = "点火信号超量程";
        m_TotalDtcList[32].sAdviceDes = "点火信号超量程";
        //车速信号超量程
        m_TotalDtcList[33].nDtc = 0xD010F0;
        m_TotalDtcList[33].sDtcName = "车速信号超量程";
        m_TotalDtcList[33].sDtcDes = "车速信号超量程";
        m_TotalDtcList[33].sAdviceDes = "车速信号超量程";
        //车距信号超量程
        m_TotalDtcList[34].nDtc = 0xD011F0;
        m_TotalDtcList[34].sDtcName = "车距信号超量程";
        m_TotalDtcList[34].sDtcDes = "车距信号超量程";
        m_TotalDtcList[34].sAdviceDes = "车距信号超量程";
        //EGR废气流量超量程
        m_TotalDtcList[35].nDtc = 0xD012F0;
        m_TotalDtcList[35].sDtcName = "EGR废气流量超量程";
        m_TotalDtcList[35].sDtcDes = "EGR废气流量超量程";
        m_TotalDtcList[35].sAdviceDes = "EGR废气流量超量程";
        //进气流量超量程
        m_TotalDtcList[36].nDtc = 0xD012F1;
        m_TotalDtcList[36].sDtcName = "进气流量超量程";
        m_TotalDtcList[36].sDtcDes = "进气流量超量程";
        m_TotalDtcList[36].sAdviceDes = "进气流量超量程";
        //主歧管压力信号超量程
        m_TotalDtcList[37].nDtc = 0xD013F0;
        m_TotalDtcList[37].sDtcName = "主歧管压力信号超量程";
        m_TotalDtcList[37].sDtcDes = "主歧管压力信号超量程";
        m_TotalDtcList[37].sAdviceDes = "主歧管压力信号超量程";
        //主歧管温度信号超量程
        m_TotalDtcList[38].nDtc = 0xD013F1;
        m_TotalDtcList[38].sDtcName = "主歧管温度信号超量程";
        m_TotalDtcList[38].sDtcDes = "主歧管温度信号超量程";
        m_TotalDtcList[38].sAdviceDes = "主歧管温度信号超量程";
        //DOC进口温度信号超量程
        m_TotalDtcList[39].nDtc = 0xD014F0;
        m_TotalDtcList[39].sDtcName = "DOC进口温度信号超量程";
        m_TotalDtcList[39].sDtcDes = "DOC进口温度信号超量程";
        m_TotalDtcList[39].sAdviceDes = "DOC进口温度信号超量程";
        //DOC出口温度信号超量程
        m_TotalDtcList[40].nDtc = 0xD014F1;
        m_TotalDtcList[40].sDtcName = "DOC出口温度信号超量程";
        m_TotalDtcList[40].sDtcDes = "DOC出口温度信号超量程";
        m_TotalDtcList[40].sAdviceDes = "DOC出口温度信号超量程";
        //DPF进口温度信号超量程
        m_TotalDtcList[41].nDtc = 0xD015F0;
        m_TotalDtcList[41].sDtcName = "DPF进口温度信号超量程";
        m_TotalDtcList[41].sDtcDes = "DPF进口温度信号超量程";
        m_TotalDtcList[41].sAdviceDes = "DPF进口温度信号超量程";
        //DPF压差信号超量程
        m_TotalDtcList[42].nDtc = 0xD015F1;
        m_TotalDtcList[42].sDtcName = "DPF压差信号超量程";
        m_TotalDtcList[42].sDtcDes = "DPF压差信号超量程";
        m_TotalDtcList[42].sAdviceDes = "DPF压差信号超量程";
        //DPF出口温度信号超量程
        m_TotalDtcList[43].nDtc = 0xD016F0;
        m_TotalDtcList[43].sDtcName = "DPF出口温度信号超量程";
        m_TotalDtcList[43].sDtcDes = "DPF出口温度信号超量程";
        m_TotalDtcList[43].sAdviceDes = "DPF出口温度信号超量程";
        //未燃HC信号超量程
        m_TotalDtcList[44].nDtc = 0xD017F0;
        m_TotalDtcList[44].sDtcName = "未燃HC信号超量程";
        m_TotalDtcList[44].sDtcDes = "未燃HC信号超量程";
        m_TotalDtcList[44].sAdviceDes = "未燃HC信号超量程";
        //SOOT质量信号超量程
        m_TotalDtcList[45].nDtc = 0xD018F0;
        m_TotalDtcList[45].sDtcName = "SOOT质量信号超量程";
        m_TotalDtcList[45].sDtcDes = "SOOT质量信号超量程";
        m_TotalDtcList[45].sAdviceDes = "SOOT质量信号超量程";
        //下游NOx信号超量程
        m_TotalDtcList[46].nDtc = 0xE09DF0;
        m_TotalDtcList[46].sDtcName = "下游NOx信号超量程";
        m_TotalDtcList[46].sDtcDes = "下游NOx信号超量程";
        m_TotalDtcList[46].sAdviceDes = "下游NOx信号超量程";
        //上游NOx信号超量程
        m_TotalDtcList[47].nDtc = 0xE09EF0;
        m_TotalDtcList[47].sDtcName = "上游NOx信号超量程";
        m_TotalDtcList[47].sDtcDes = "上游NOx信号超量程";
        m_TotalDtcList[47].sAdviceDes = "上游NOx信号超量程";
        //下游O2浓度信号超量程
        m_TotalDtcList[48].nDtc = 0xE09DF1;
        m_TotalDtcList[48].sDtcName = "下游O2浓度信号超量程";
        m_TotalDtcList[48].sDtcDes = "下游O2浓度信号超量程";
        m_TotalDtcList[48].sAdviceDes = "下游O2浓度信号超量程";
        //上游O2浓度信号超量程
        m_TotalDtcList[49].nDtc = 0xE09EF1;
        m_TotalDtcList[49].sDtcName = "上游O2浓度信号超量程";
        m_TotalDtcList[49].sDtcDes = "上游O2浓度信号超量程";
        m_TotalDtcList[49].sAdviceDes = "上游O2浓度信号超量程";
        //尿素罐液位信号超量程
        m_TotalDtcList[50].nDtc = 0xD108F0;
        m_TotalDtcList[50].sDtcName = "尿素罐液位信号超量程";
        m_TotalDtcList[50].sDtcDes = "尿素罐液位信号超量程";
        m_TotalDtcList[50].sAdviceDes = "尿素罐液位信号超量程";
        //尿素罐温度信号超量程
        m_TotalDtcList[51].nDtc = 0xD108F1;
        m_TotalDtcList[51].sDtcName = "尿素罐温度信号超量程";
        m_TotalDtcList[51].sDtcDes = "尿素罐温度信号超量程";
        m_TotalDtcList[51].sAdviceDes = "尿素罐温度信号超量程";
        //尿素品质信号超量程
        m_TotalDtcList[52].nDtc = 0xC2A2F0;
        m_TotalDtcList[52].sDtcName = "尿素品质信号超量程";
        m_TotalDtcList[52].sDtcDes = "尿素品质信号超量程";
        m_TotalDtcList[52].sAdviceDes = "尿素品质信号超量程";
        //尿素浓度温度信号超量程
        m_TotalDtcList[53].nDtc = 0xC2A2F1;
        m_TotalDtcList[53].sDtcName = "尿素浓度温度信号超量程";
        m_TotalDtcList[53].sDtcDes = "尿素浓度温度信号超量程";
        m_TotalDtcList[53].sAdviceDes = "尿素浓度温度信号超量程";
        //EEC3排气流量超量程
        m_TotalDtcList[54].nDtc = 0xC40BF0;
        m_TotalDtcList[54].sDtcName = "EEC3排气流量超量程";
        m_TotalDtcList[54].sDtcDes = "EEC3排气流量超量程";
        m_TotalDtcList[54].sAdviceDes = "EEC3排气流量超量程";
        //上游NOx传感器加热器开路
        m_TotalDtcList[55].nDtc = 0x221A13;
        m_TotalDtcList[55].sDtcName = "上游NOx传感器加热器开路";
        m_TotalDtcList[55].sDtcDes = "上游NOx传感器加热器开路";
        m_TotalDtcList[55].sAdviceDes = "上游NOx传感器加热器开路";
        //上游NOx传感器加热器短路
        m_TotalDtcList[56].nDtc = 0x222A11;
        m_TotalDtcList[56].sDtcName = "上游NOx传感器加热器短路";
        m_TotalDtcList[56].sDtcDes = "上游NOx传感器加热器短路";
        m_TotalDtcList[56].sAdviceDes = "上游NOx传感器加热器短路";
        //上游NOx传感器供电故障
        m_TotalDtcList[57].nDtc = 0x220A00;
        m_TotalDtcList[57].sDtcName = "上游NOx传感器供电故障";
        m_TotalDtcList[57].sDtcDes = "上游NOx传感器供电故障";
        m_TotalDtcList[57].sAdviceDes = "上游NOx传感器供电故障";
        //上游NOx信号不稳定
        m_TotalDtcList[58].nDtc = 0x22001C;
        m_TotalDtcList[58].sDtcName = "上游NOx信号不稳定";
        m_TotalDtcList[58].sDtcDes = "上游NOx信号不稳定";
        m_TotalDtcList[58].sAdviceDes = "上游NOx信号不稳定";
        //上游NOx传感器加热不合理
        m_TotalDtcList[59].nDtc = 0x220A1C;
        m_TotalDtcList[59].sDtcName = "上游NOx传感器加热不合理";
        m_TotalDtcList[59].sDtcDes = "上游NOx传感器加热不合理";
        m_TotalDtcList[59].sAdviceDes = "上游NOx传感器加热不合理";
        //上游NOx传感器动态合理性故障
        m_TotalDtcList[60].nDtc = 0x220025;
        m_TotalDtcList[60].sDtcName = "上游NOx传感器动态合理性故障";
        m_TotalDtcList[60].sDtcDes = "上游NOx传感器动态合理性故障";
        m_TotalDtcList[60].sAdviceDes = "上游NOx传感器动态合理性故障";
        //上游NOx传感器置于空气中
        m_TotalDtcList[61].nDtc = 0x220086;
        m_TotalDtcList[61].sDtcName = "上游NOx传感器置于空气中";
        m_TotalDtcList[61].sDtcDes = "上游NOx传感器置于空气中";
        m_TotalDtcList[61].sAdviceDes = "上游NOx传感器置于空气中";
        //上游NOx传感器可信度偏高
        m_TotalDtcList[62].nDtc = 0x220024;
        m_TotalDtcList[62].sDtcName = "上游NOx传感器可信度偏高";
        m_TotalDtcList[62].sDtcDes = "上游NOx传感器可信度偏高";
        m_TotalDtcList[62].sAdviceDes = "上游NOx传感器可信度偏高";
        //上游NOx传感器可信度偏低
        m_TotalDtcList[63].nDtc = 0x220023;
        m_TotalDtcList[63].sDtcName = "上游NOx传感器可信度偏低";
        m_TotalDtcList[63].sDtcDes = "上游NOx传感器可信度偏低";
        m_TotalDtcList[63].sAdviceDes = "上游NOx传感器可信度偏低";
        //上游NOx传感器信号超上限
        m_TotalDtcList[64].nDtc = 0x220085;
        m_TotalDtcList[64].sDtcName = "上游NOx传感器信号超上限";
        m_TotalDtcList[64].sDtcDes = "上游NOx传感器信号超上限";
        m_TotalDtcList[64].sAdviceDes = "上游NOx传感器信号超上限";
        //上游NOx传感器信号超下限
        m_TotalDtcList[65].nDtc = 0x220084;
        m_TotalDtcList[65].sDtcName = "上游NOx传感器信号超下限";
        m_TotalDtcList[65].sDtcDes = "上游NOx传感器信号超下限";
        m_TotalDtcList[65].sAdviceDes = "上游NOx传感器信号超下限";
        //上游NOx传感器开路
        m_TotalDtcList[66].nDtc = 0x220013;
        m_TotalDtcList[66].sDtcName = "上游NOx传感器开路";
        m_TotalDtcList[66].sDtcDes = "上游NOx传感器开路";
        m_TotalDtcList[66].sAdviceDes = "上游NOx传感器开路";
        //上游NOx传感器短路
        m_TotalDtcList[67].nDtc = 0x220011;
        m_TotalDtcList[67].sDtcName = "上游NOx传感器短路";
        m_TotalDtcList[67].sDtcDes = "上游NOx传感器短路";
        m_TotalDtcList[67].sAdviceDes = "上游NOx传感器短路";
        //下游NOx传感器加热器开路
        m_TotalDtcList[68].nDtc = 0x22A313;
        m_TotalDtcList[68].sDtcName = "下游NOx传感器加热器开路";
        m_TotalDtcList[68].sDtcDes = "下游NOx传感器加热器开路";
        m_TotalDtcList[68].sAdviceDes = "下游NOx传感器加热器开路";
        //下游NOx传感器加热器短路
        m_TotalDtcList[69].nDtc = 0x22A311;
        m_TotalDtcList[69].sDtcName = "下游NOx传感器加热器短路";
        m_TotalDtcList[69].sDtcDes = "下游NOx传感器加热器短路";
        m_TotalDtcList[69].sAdviceDes = "下游NOx传感器加热器短路";
        //下游NOx传感器供电故障
        m_TotalDtcList[70].nDtc = 0x220B00;
        m_TotalDtcList[70].sDtcName = "下游NOx传感器供电故障";
        m_TotalDtcList[70].sDtcDes = "下游NOx传感器供电故障";
        m_TotalDtcList[70].sAdviceDes = "下游NOx传感器供电故障";
        //下游NOx信号不稳定
        m_TotalDtcList[71].nDtc = 0x229E1C;
        m_TotalDtcList[71].sDtcName = "下游NOx信号不稳定";
        m_TotalDtcList[71].sDtcDes = "下游NOx信号不稳定";
        m_TotalDtcList[71].sAdviceDes = "下游NOx信号不稳定";
        //下游NOx传感器加热不合理
        m_TotalDtcList[72].nDtc = 0x22A31C;
        m_TotalDtcList[72].sDtcName = "下游NOx传感器加热不合理";
        m_TotalDtcList[72].sDtcDes = "下游NOx传感器加热不合理";
        m_TotalDtcList[72].sAdviceDes = "下游NOx传感器加热不合理";
        //下游NOx传感器动态合理性故障
        m_TotalDtcList[73].nDtc = 0x229E25;
        m_TotalDtcList[73].sDtcName = "下游NOx传感器动态合理性故障";
        m_TotalDtcList[73].sDtcDes = "下游NOx传感器动态合理性故障";
        m_TotalDtcList[73].sAdviceDes = "下游NOx传感器动态合理性故障";
        //下游NOx传感器置于空气中
        m_TotalDtcList[74].nDtc = 0x229E86;
        m_TotalDtcList[74].sDtcName = "下游NOx传感器置于空气中";
        m_TotalDtcList[74].sDtcDes = "下游NOx传感器置于空气中";
        m_TotalDtcList[74].sAdviceDes = "下游NOx传感器置于空气中";
        //下游NOx传感器信号超上限
        m_TotalDtcList[75].nDtc = 0x229E85;
        m_TotalDtcList[75].sDtcName = "下游NOx传感器信号超上限";
        m_TotalDtcList[75].sDtcDes = "下游NOx传感器信号超上限";
        m_TotalDtcList[75].sAdviceDes = "下游NOx传感器信号超上限";
        //下游NOx传感器信号超下限
        m_TotalDtcList[76].nDtc = 0x229E84;
        m_TotalDtcList[76].sDtcName = "下游NOx传感器信号超下限";
        m_TotalDtcList[76].sDtcDes = "下游NOx传感器信号超下限";
        m_TotalDtcList[76].sAdviceDes = "下游NOx传感器信号超下限";
        //下游NOx传感器开路
        m_TotalDtcList[77].nDtc = 0x229E13;
        m_TotalDtcList[77].sDtcName = "下游NOx传感器开路";
        m_TotalDtcList[77].sDtcDes = "下游NOx传感器开路";
        m_TotalDtcList[77].sAdviceDes = "下游NOx传感器开路";
        //下游NOx传感器短路
        m_TotalDtcList[78].nDtc = 0x229E11;
        m_TotalDtcList[78].sDtcName = "下游NOx传感器短路";
        m_TotalDtcList[78].sDtcDes = "下游NOx传感器短路";
        m_TotalDtcList[78].sAdviceDes = "下游NOx传感器短路";
        //尿素罐温度传感器开路故障
        m_TotalDtcList[79].nDtc = 0x205A17;
        m_TotalDtcList[79].sDtcName = "尿素罐温度传感器开路故障";
        m_TotalDtcList[79].sDtcDes = "尿素罐温度传感器开路故障";
        m_TotalDtcList[79].sAdviceDes = "尿素罐温度传感器开路故障";
        //尿素罐温度传感器短路故障
        m_TotalDtcList[80].nDtc = 0x205A16;
        m_TotalDtcList[80].sDtcName = "尿素罐温度传感器短路故障";
        m_TotalDtcList[80].sDtcDes = "尿素罐温度传感器短路故障";
        m_TotalDtcList[80].sAdviceDes = "尿素罐温度传感器短路故障";
        //尿素罐温度超上限量程
        m_TotalDtcList[81].nDtc = 0x205A85;
        m_TotalDtcList[81].sDtcName = "尿素罐温度超上限量程";
        m_TotalDtcList[81].sDtcDes = "尿素罐温度超上限量程";
        m_TotalDtcList[81].sAdviceDes = "尿素罐温度超上限量程";
        //尿素罐温度超下限量程
        m_TotalDtcList[82].nDtc = 0x205A84;
        m_TotalDtcList[82].sDtcName = "尿素罐温度超下限量程";
        m_TotalDtcList[82].sDtcDes = "尿素罐温度超下限量程";
        m_TotalDtcList[82].sAdviceDes = "尿素罐温度超下限量程";
        //尿素罐温度信号不可信
        m_TotalDtcList[83].nDtc = 0x205A2F;
        m_TotalDtcList[83].sDtcName = "尿素罐温度信号不可信";
        m_TotalDtcList[83].sDtcDes = "尿素罐温度信号不可信";
        m_TotalDtcList[83].sAdviceDes = "尿素罐温度信号不可信";
        //尿素罐液位传感器开路故障
        m_TotalDtcList[84].nDtc = 0x203A17;
        m_TotalDtcList[84].sDtcName = "尿素罐液位传感器开路故障";
        m_TotalDtcList[84].sDtcDes = "尿素罐液位传感器开路故障";
        m_TotalDtcList[84].sAdviceDes = "尿素罐液位传感器开路故障";
        //尿素罐液位传感器短路故障
        m_TotalDtcList[85].nDtc = 0x203A16;
        m_TotalDtcList[85].sDtcName = "尿素罐液位传感器短路故障";
        m_TotalDtcList[85].sDtcDes = "尿素罐液位传感器短路故障";
        m_TotalDtcList[85].sAdviceDes = "尿素罐液位传感器短路故障";
        //尿素罐液位超上限量程
        m_TotalDtcList[86].nDtc = 0x203A85;
        m_TotalDtcList[86].sDtcName = "尿素罐液位超上限量程";
        m_TotalDtcList[86].sDtcDes = "尿素罐液位超上限量程";
        m_TotalDtcList[86].sAdviceDes = "尿素罐液位超上限量程";
        //尿素罐液位超下限量程
        m_TotalDtcList[87].nDtc = 0x203A84;
        m_TotalDtcList[87].sDtcName = "尿素罐液位超下限量程";
        m_TotalDtcList[87].sDtcDes = "尿素罐液位超下限量程";
        m_TotalDtcList[87].sAdviceDes = "尿素罐液位超下限量程";
        //尿素罐液位信号不可信
        m_TotalDtcList[88].nDtc = 0x203A2F;
        m_TotalDtcList[88].sDtcName = "尿素罐液位信号不可信";
        m_TotalDtcList[88].sDtcDes = "尿素罐液位信号不可信";
        m_TotalDtcList[88].sAdviceDes = "尿素罐液位信号不可信";
        //尿素罐品质传感器开路故障
        m_TotalDtcList[89].nDtc = 0x206A17;
        m_TotalDtcList[89].sDtcName = "尿素罐品质传感器开路故障";
        m_TotalDtcList[89].sDtcDes = "尿素罐品质传感器开路故障";
        m_TotalDtcList[89].sAdviceDes = "尿素罐品质传感器开路故障";
        //尿素罐品质传感器短路故障
        m_TotalDtcList[90].nDtc = 0x206A16;
        m_TotalDtcList[90].sDtcName = "尿素罐品质传感器短路故障";
        m_TotalDtcList[90].sDtcDes = "尿素罐品质传感器短路故障";
        m_TotalDtcList[90].sAdviceDes = "尿素罐品质传感器短路故障";
        //尿素罐品质超上限量程
        m_TotalDtcList[91].nDtc = 0x206A85;
        m_TotalDtcList[91].sDtcName = "尿素罐品质超上限量程";
        m_TotalDtcList[91].sDtcDes = "尿素罐品质超上限量程";
        m_TotalDtcList[91].sAdviceDes = "尿素罐品质超上限量程";
        //尿素罐品质超下限量程
        m_TotalDtcList[92].nDtc = 0x206A84;
        m_TotalDtcList[92].sDtcName = "尿素罐品质超下限量程";
        m_TotalDtcList[92].sDtcDes = "尿素罐品质超下限量程";
        m_TotalDtcList[92].sAdviceDes = "尿素罐品质超下限量程";
        //尿素罐品质信号不可信
        m_TotalDtcList[93].nDtc = 0x206A2F;
        m_TotalDtcList[93].sDtcName = "尿素罐品质信号不可信";
        m_TotalDtcList[93].sDtcDes = "尿素罐品质信号不可信";
        m_TotalDtcList[93].sAdviceDes = "尿素罐品质信号不可信";
        //尿素罐品质温度传感器开路故障
        m_TotalDtcList[94].nDtc = 0x305217;
        m_TotalDtcList[94].sDtcName = "尿素罐品质温度传感器开路故障";
        m_TotalDtcList[94].sDtcDes = "尿素罐品质温度传感器开路故障";
        m_TotalDtcList[94].sAdviceDes = "尿素罐品质温度传感器开路故障";
        //尿素罐品质温度传感器短路故障
        m_TotalDtcList[95].nDtc = 0x305216;
        m_TotalDtcList[95].sDtcName = "尿素罐品质温度传感器短路故障";
        m_TotalDtcList[95].sDtcDes = "尿素罐品质温度传感器短路故障";
        m_TotalDtcList[95].sAdviceDes = "尿素罐品质温度传感器短路故障";
        //尿素罐品质温度超上限量程
        m_TotalDtcList[96].nDtc = 0x305285;
        m_TotalDtcList[96].sDtcName = "尿素罐品质温度超上限量程";
        m_TotalDtcList[96].sDtcDes = "尿素罐品质温度超上限量程";
        m_TotalDtcList[96].sAdviceDes = "尿素罐品质温度超上限量程";
        //尿素罐品质温度超下限量程
        m_TotalDtcList[97].nDtc = 0x305284;
        m_TotalDtcList[97].sDtcName = "尿素罐品质温度超下限量程";
        m_TotalDtcList[97].sDtcDes = "尿素罐品质温度超下限量程";
        m_TotalDtcList[97].sAdviceDes = "尿素罐品质温度超下限量程";
        //尿素浓度传感器信号测量错误
        m_TotalDtcList[98].nDtc = 0x206A31;
        m_TotalDtcList[98].sDtcName = "尿素浓度传感器信号测量错误";
        m_TotalDtcList[98].sDtcDes = "尿素浓度传感器信号测量错误";
        m_TotalDtcList[98].sAdviceDes = "尿素浓度传感器信号测量错误";
        //尿素温度传感器信号测量错误
        m_TotalDtcList[99].nDtc = 0x205A31;
        m_TotalDtcList[99].sDtcName = "尿素温度传感器信号测量错误";
        m_TotalDtcList[99].sDtcDes = "尿素温度传感器信号测量错误";
        m_TotalDtcList[99].sAdviceDes = "尿素温度传感器信号测量错误";
        //尿素液位传感器信号测量错误
        m_TotalDtcList[100].nDtc = 0x203A31;
        m_TotalDtcList[100].sDtcName = "尿素液位传感器信号测量错误";
        m_TotalDtcList[100].sDtcDes = "尿素液位传感器信号测量错误";
        m_TotalDtcList[100].sAdviceDes = "尿素液位传感器信号测量错误";
        //催化器上游温度传感器开路故障
        m_TotalDtcList[101].nDtc = 0x042517;
        // Leading zeros in the written code do not change the int value. ReadDtc still prints
        // 0x042517 as P042517 because %06X pads to six digits.
        m_TotalDtcList[101].sDtcName = "催化器上游温度传感器开路故障";
        m_TotalDtcList[101].sDtcDes = "催化器上游温度传感器开路故障";
        m_TotalDtcList[101].sAdviceDes = "催化器上游温度传感器开路故障";
        //催化器上游温度传感器短路故障
        m_TotalDtcList[102].nDtc = 0x042516;
        m_TotalDtcList[102].sDtcName = "催化器上游温度传感器短路故障";
        m_TotalDtcList[102].sDtcDes = "催化器上游温度传感器短路故障";
        m_TotalDtcList[102].sAdviceDes = "催化器上游温度传感器短路故障";
        //催化器上游温度信号超上限量程
        m_TotalDtcList[103].nDtc = 0x042585;
        m_TotalDtcList[103].sDtcName = "催化器上游温度信号超上限量程";
        m_TotalDtcList[103].sDtcDes = "催化器上游温度信号超上限量程";
        m_TotalDtcList[103].sAdviceDes = "催化器上游温度信号超上限量程";
        //催化器上游温度信号超下限量程
        m_TotalDtcList[104].nDtc = 0x042584;
        m_TotalDtcList[104].sDtcName = "催化器上游温度信号超下限量程";
        m_TotalDtcList[104].sDtcDes = "催化器上游温度信号超下限量程";
        m_TotalDtcList[104].sAdviceDes = "催化器上游温度信号超下限量程";
        //催化器上游温度运行可信度
        m_TotalDtcList[105].nDtc = 0x04252F;
        m_TotalDtcList[105].sDtcName = "催化器上游温度运行可信度";
        m_TotalDtcList[105].sDtcDes = "催化器上游温度运行可信度";
        m_TotalDtcList[105].sAdviceDes = "催化器上游温度运行可信度";
        //催化器上游温度冷启动可信度
        m_TotalDtcList[106].nDtc = 0x042528;
        m_TotalDtcList[106].sDtcName = "催化器上游温度冷启动可信度";
        m_TotalDtcList[106].sDtcDes = "催化器上游温度冷启动可信度";
        m_TotalDtcList[106].sAdviceDes = "催化器上游温度冷启动可信度";
        //催化器下游温度传感器开路故障
        m_TotalDtcList[107].nDtc = 0x042A17;
        m_TotalDtcList[107].sDtcName = "催化器下游温度传感器开路故障";
        m_TotalDtcList[107].sDtcDes = "催化器下游温度传感器开路故障";
        m_TotalDtcList[107].sAdviceDes = "催化器下游温度传感器开路故障";
        //催化器下游温度传感器短路故障
        m_TotalDtcList[108].nDtc = 0x042A16;
        m_TotalDtcList[108].sDtcName = "催化器下游温度传感器短路故障";
        m_TotalDtcList[108].sDtcDes = "催化器下游温度传感器短路故障";
        m_TotalDtcList[108].sAdviceDes = "催化器下游温度传感器短路故障";
        //催化器下游温度信号超上限量程
        m_TotalDtcList[109].nDtc = 0x042A85;
        m_TotalDtcList[109].sDtcName = "催化器下游温度信号超上限量程";
        m_TotalDtcList[109].sDtcDes = "催化器下游温度信号超上限量程";
        m_TotalDtcList[109].sAdviceDes = "催化器下游温度信号超上限量程";
        //催化器下游温度信号超下限量程
        m_TotalDtcList[110].nDtc = 0x042A84;
        m_TotalDtcList[110].sDtcName = "催化器下游温度信号超下限量程";
        m_TotalDtcList[110].sDtcDes = "催化器下游温度信号超下限量程";
        m_TotalDtcList[110].sAdviceDes = "催化器下游温度信号超下限量程";
        //催化器下游温度运行可信度
        m_TotalDtcList[111].nDtc = 0x042A2F;
        m_TotalDtcList[111].sDtcName = "催化器下游温度运行可信度";
        m_TotalDtcList[111].sDtcDes = "催化器下游温度运行可信度";
        m_TotalDtcList[111].sAdviceDes = "催化器下游温度运行可信度";
        //催化器下游温度冷启动可信度
        m_TotalDtcList[112].nDtc = 0x042A28;
        m_TotalDtcList[112].sDtcName = "催化器下游温度冷启动可信度";
        m_TotalDtcList[112].sDtcDes = "催化器下游温度冷启动可信度";
        m_TotalDtcList[112].sAdviceDes = "催化器下游温度冷启动可信度";
        //环境温度传感器开路
        m_TotalDtcList[113].nDtc = 0x007017;
        // 0x007017 and 0x7017 are the same int, so the table may write either form, and both print
        // as P007017.
        m_TotalDtcList[113].sDtcName = "环境温度传感器开路";
        m_TotalDtcList[113].sDtcDes = "环境温度传感器开路";
        m_TotalDtcList[113].sAdviceDes = "环境温度传感器开路";
        //环境温度传感器短路
        m_TotalDtcList[114].nDtc = 0x007016;
        m_TotalDtcList[114].sDtcName = "环境温度传感器短路";
        m_TotalDtcList[114].sDtcDes = "环境温度传感器短路";
        m_TotalDtcList[114].sAdviceDes = "环境温度传感器短路";
        //环境温度信号超上限量程
        m_TotalDtcList[115].nDtc = 0x007085;
        m_TotalDtcList[115].sDtcName = "环境温度信号超上限量程";
        m_TotalDtcList[115].sDtcDes = "环境温度信号超上限量程";
        m_TotalDtcList[115].sAdviceDes = "环境温度信号超上限量程";
        //环境温度信号超下限量程
        m_TotalDtcList[116].nDtc = 0x007084;
        m_TotalDtcList[116].sDtcName = "环境温度信号超下限量程";
        m_TotalDtcList[116].sDtcDes = "环境温度信号超下限量程";
        m_TotalDtcList[116].sAdviceDes = "环境温度信号超下限量程";
        //环境温度可信性故障
        m_TotalDtcList[117].nDtc = 0x00702F;
        m_TotalDtcList[117].sDtcName = "环境温度可信性故障";
        m_TotalDtcList[117].sDtcDes = "环境温度可信性故障";
        m_TotalDtcList[117].sAdviceDes = "环境温度可信性故障";
        //上游NOx传感器O2信号不稳定
        m_TotalDtcList[118].nDtc = 0x2200F0;
        m_TotalDtcList[118].sDtcName = "上游NOx传感器O2信号不稳定";
        m_TotalDtcList[118].sDtcDes = "上游NOx传感器O2信号不稳定";
        m_TotalDtcList[118].sAdviceDes = "上游NOx传感器O2信号不稳定";
        //下游NOx传感器O2信号不稳定
        m_TotalDtcList[119].nDtc = 0x229EF0;
        m_TotalDtcList[119].sDtcName = "下游NOx传感器O2信号不稳定";
        m_TotalDtcList[119].sDtcDes = "下游NOx传感器O2信号不稳定";
        m_TotalDtcList[119].sAdviceDes = "下游NOx传感器O2信号不稳定";
        //尿素管加热驱动开路故障
        m_TotalDtcList[120].nDtc = 0x20B913;
        m_TotalDtcList[120].sDtcName = "尿素管加热驱动开路故障";
        m_TotalDtcList[120].sDtcDes = "尿素管加热驱动开路故障";
        m_TotalDtcList[120].sAdviceDes = "尿素管加热驱动开路故障";
        //尿素管加热驱动对电源短路故障
        m_TotalDtcList[121].nDtc = 0x20B912;
        m_TotalDtcList[121].sDtcName = "尿素管加热驱动对电源短路故障";
        m_TotalDtcList[121].sDtcDes = "尿素管加热驱动对电源短路故障";
        m_TotalDtcList[121].sAdviceDes = "尿素管加热驱动对电源短路故障";
        //尿素管加热驱动对地短路故障
        m_TotalDtcList[122].nDtc = 0x20B911;
        m_TotalDtcList[122].sDtcName = "尿素管加热驱动对地短路故障";
        m_TotalDtcList[122].sDtcDes = "尿素管加热驱动对地短路故障";
        m_TotalDtcList[122].sAdviceDes = "尿素管加热驱动对地短路故障";
        //加热水阀开路故障
        m_TotalDtcList[123].nDtc = 0x20B113;
        m_TotalDtcList[123].sDtcName = "加热水阀开路故障";
        m_TotalDtcList[123].sDtcDes = "加热水阀开路故障";
        m_TotalDtcList[123].sAdviceDes = "加热水阀开路故障";
        //加热水阀对电源短路故障
        m_TotalDtcList[124].nDtc = 0x20B112;
        m_TotalDtcList[124].sDtcName = "加热水阀对电源短路故障";
        m_TotalDtcList[124].sDtcDes = "加热水阀对电源短路故障";
        m_TotalDtcList[124].sAdviceDes = "加热水阀对电源短路故障";
        //加热水阀对地短路故障
        m_TotalDtcList[125].nDtc = 0x20B111;
        m_TotalDtcList[125].sDtcName = "加热水阀对地短路故障";
        m_TotalDtcList[125].sDtcDes = "加热水阀对地短路故障";
        m_TotalDtcList[125].sAdviceDes = "加热水阀对地短路故障";
        //尿素罐温度过高
        m_TotalDtcList[126].nDtc = 0x20B192;
        m_TotalDtcList[126].sDtcName = "尿素罐温度过高";
        m_TotalDtcList[126].sDtcDes = "尿素罐温度过高";
        m_TotalDtcList[126].sAdviceDes = "尿素罐温度过高";
        //尿素罐加热效率低
        m_TotalDtcList[127].nDtc = 0x20B173;
        m_TotalDtcList[127].sDtcName = "尿素罐加热效率低";
        m_TotalDtcList[127].sDtcDes = "尿素罐加热效率低";
        m_TotalDtcList[127].sAdviceDes = "尿素罐加热效率低";
        //MIL灯开路故障
        m_TotalDtcList[128].nDtc = 0x065D13;
        m_TotalDtcList[128].sDtcName = "MIL灯开路故障";
        m_TotalDtcList[128].sDtcDes = "MIL灯开路故障";
        m_TotalDtcList[128].sAdviceDes = "MIL灯开路故障";
        //MIL灯对电源短路故障
        m_TotalDtcList[129].nDtc = 0x065D12;
        m_TotalDtcList[129].sDtcName = "MIL灯对电源短路故障";
        m_TotalDtcList[129].sDtcDes = "MIL灯对电源短路故障";
        m_TotalDtcList[129].sAdviceDes = "MIL灯对电源短路故障";
        //MIL灯对地短路故障
        m_TotalDtcList[130].nDtc = 0x065D11;
        m_TotalDtcList[130].sDtcName = "MIL灯对地短路故障";
        m_TotalDtcList[130].sDtcDes = "MIL灯对地短路故障";
        m_TotalDtcList[130].sAdviceDes = "MIL灯对地短路故障";
        //液位报警灯开路故障
        m_TotalDtcList[131].nDtc = 0x300A13;
        m_TotalDtcList[131].sDtcName = "液位报警灯开路故障";
        m_TotalDtcList[131].sDtcDes = "液位报警灯开路故障";
        m_TotalDtcList[131].sAdviceDes = "液位报警灯开路故障";
        //液位报警灯对电源短路故障
        m_TotalDtcList[132].nDtc = 0x300A12;
        m_TotalDtcList[132].sDtcName = "液位报警灯对电源短路故障";
        m_TotalDtcList[132].sDtcDes = "液位报警灯对电源短路故障";
        m_TotalDtcList[132].sAdviceDes = "液位报警灯对电源短路故障";
        //液位报警灯对地短路故障
        m_TotalDtcList[133].nDtc = 0x300A11;
        m_TotalDtcList[133].sDtcName = "液位报警灯对地短路故障";
        m_TotalDtcList[133].sDtcDes = "液位报警灯对地短路故障";
        m_TotalDtcList[133].sAdviceDes = "液位报警灯对地短路故障";
        //喷射电磁阀灯开路故障
        m_TotalDtcList[134].nDtc = 0x204713;
        m_TotalDtcList[134].sDtcName = "喷射电磁阀灯开路故障";
        m_TotalDtcList[134].sDtcDes = "喷射电磁阀灯开路故障";
        m_TotalDtcList[134].sAdviceDes = "喷射电磁阀灯开路故障";
        //喷射电磁阀对电源短路故障
        m_TotalDtcList[135].nDtc = 0x204711;
        m_TotalDtcList[135].sDtcName = "喷射电磁阀对电源短路故障";
        m_TotalDtcList[135].sDtcDes = "喷射电磁阀对电源短路故障";
        m_TotalDtcList[135].sAdviceDes = "喷射电磁阀对电源短路故障";
        //喷射电磁阀灯对地短路故障
        m_TotalDtcList[136].nDtc = 0x204712;
        m_TotalDtcList[136].sDtcName = "喷射电磁阀灯对地短路故障";
        m_TotalDtcList[136].sDtcDes = "喷射电磁阀灯对地短路故障";
        m_TotalDtcList[136].sAdviceDes = "喷射电磁阀灯对地短路故障";
        //喷嘴堵塞故障
        m_TotalDtcList[137].nDtc = 0x204773;
        m_TotalDtcList[137].sDtcName = "喷嘴堵塞故障";
        m_TotalDtcList[137].sDtcDes = "喷嘴堵塞故障";
        m_TotalDtcList[137].sAdviceDes = "喷嘴堵塞故障";
        //喷射管脱落、喷嘴卡滞故障
        m_TotalDtcList[138].nDtc = 0x204772;
        m_TotalDtcList[138].sDtcName = "喷射管脱落、喷嘴卡滞故障";
        m_TotalDtcList[138].sDtcDes = "喷射管脱落、喷嘴卡滞故障";
        m_TotalDtcList[138].sAdviceDes = "喷射管脱落、喷嘴卡滞故障";
        //上游O2传感器开路
        m_TotalDtcList[139].nDtc = 0x2200F1;
        m_TotalDtcList[139].sDtcName = "上游O2传感器开路";
        m_TotalDtcList[139].sDtcDes = "上游O2传感器开路";
        m_TotalDtcList[139].sAdviceDes = "上游O2传感器开路";
        //上游O2传感器短路
        m_TotalDtcList[140].nDtc = 0x2200F2;
        m_TotalDtcList[140].sDtcName = "上游O2传感器短路";
        m_TotalDtcList[140].sDtcDes = "上游O2传感器短路";
        m_TotalDtcList[140].sAdviceDes = "上游O2传感器短路";
        //下游O2传感器开路
        m_TotalDtcList[141].nDtc = 0x229EF1;
        m_TotalDtcList[141].sDtcName = "下游O2传感器开路";
        m_TotalDtcList[141].sDtcDes = "下游O2传感器开路";
        m_TotalDtcList[141].sAdviceDes = "下游O2传感器开路";
        //下游O2传感器短路
        m_TotalDtcList[142].nDtc = 0x229EF2;
        m_TotalDtcList[142].sDtcName = "下游O2传感器短路";
        m_TotalDtcList[142].sDtcDes = "下游O2传感器短路";
        m_TotalDtcList[142].sAdviceDes = "下游O2传感器短路";
        //电池电压过高
        m_TotalDtcList[143].nDtc = 0x21CA85;
        m_TotalDtcList[143].sDtcName = "电池电压过高";
        m_TotalDtcList[143].sDtcDes = "电池电压过高";
        m_TotalDtcList[143].sAdviceDes = "电池电压过高";
        //电池电压过低
        m_TotalDtcList[144].nDtc = 0x21CA84;
        m_TotalDtcList[144].sDtcName = "电池电压过低";
        m_TotalDtcList[144].sDtcDes = "电池电压过低";
        m_TotalDtcList[144].sAdviceDes = "电池电压过低";
        //MCU供电电压过高
        m_TotalDtcList[145].nDtc = 0x302585;
        m_TotalDtcList[145].sDtcName = "MCU供电电压过高";
        m_TotalDtcList[145].sDtcDes = "MCU供电电压过高";
        m_TotalDtcList[145].sAdviceDes = "MCU供电电压过高";
        //MCU供电电压过低
        m_TotalDtcList[146].nDtc = 0x302584;
        m_TotalDtcList[146].sDtcName = "MCU供电电压过低";
        m_TotalDtcList[146].sDtcDes = "MCU供电电压过低";
        m_TotalDtcList[146].sAdviceDes = "MCU供电电压过低";
        //尿素浓度差
        m_TotalDtcList[147].nDtc = 0x2BA900;
        m_TotalDtcList[147].sDtcName = "尿素浓度差";
        m_TotalDtcList[147].sDtcDes = "尿素浓度差";
        m_TotalDtcList[147].sAdviceDes = "尿素浓度差";
        //尿素消耗不合理
        m_TotalDtcList[148].nDtc = 0x20F400;
        m_TotalDtcList[148].sDtcName = "尿素消耗不合理";
        m_TotalDtcList[148].sDtcDes = "尿素消耗不合理";
        m_TotalDtcList[148].sAdviceDes = "尿素消耗不合理";
        //尿素消耗高
        m_TotalDtcList[149].nDtc = 0x20F485;
        m_TotalDtcList[149].sDtcName = "尿素消耗高";
        m_TotalDtcList[149].sDtcDes = "尿素消耗高";
        m_TotalDtcList[149].sAdviceDes = "尿素消耗高";
        //尿素消耗低
        m_TotalDtcList[150].nDtc = 0x20F484;
        m_TotalDtcList[150].sDtcName = "尿素消耗低";
        m_TotalDtcList[150].sDtcDes = "尿素消耗低";
        m_TotalDtcList[150].sAdviceDes = "尿素消耗低";
        //尿素液位报警
        m_TotalDtcList[151].nDtc = 0x316100;
        m_TotalDtcList[151].sDtcName = "尿素液位报警";
        m_TotalDtcList[151].sDtcDes = "尿素液位报警";
        m_TotalDtcList[151].sAdviceDes = "尿素液位报警";
        //尿素液位低
        m_TotalDtcList[152].nDtc = 0x203F00;
        m_TotalDtcList[152].sDtcName = "尿素液位低";
        m_TotalDtcList[152].sDtcDes = "尿素液位低";
        m_TotalDtcList[152].sAdviceDes = "尿素液位低";
        //尿素液位空
        m_TotalDtcList[153].nDtc = 0x2BA700;
        m_TotalDtcList[153].sDtcName = "尿素液位空";
        m_TotalDtcList[153].sDtcDes = "尿素液位空";
        m_TotalDtcList[153].sAdviceDes = "尿素液位空";
        //解冻失败故障
        m_TotalDtcList[154].nDtc = 0x05F800;
        m_TotalDtcList[154].sDtcName = "解冻失败故障";
        m_TotalDtcList[154].sDtcDes = "解冻失败故障";
        m_TotalDtcList[154].sAdviceDes = "解冻失败故障";
        //EEPROM故障
        m_TotalDtcList[155].nDtc = 0x062F00;
        m_TotalDtcList[155].sDtcName = "EEPROM故障";
        m_TotalDtcList[155].sDtcDes = "EEPROM故障";
        m_TotalDtcList[155].sAdviceDes = "EEPROM故障";
        //尿素液位报警到液位低趋于强烈故障
        m_TotalDtcList[156].nDtc = 0x316184;
        m_TotalDtcList[156].sDtcName = "尿素液位报警到液位低趋于强烈故障";
        m_TotalDtcList[156].sDtcDes = "尿素液位报警到液位低趋于强烈故障";
        m_TotalDtcList[156].sAdviceDes = "尿素液位报警到液位低趋于强烈故障";
        //尿素品质过高
        m_TotalDtcList[157].nDtc = 0x2BA985;
        m_TotalDtcList[157].sDtcName = "尿素品质过高";
        m_TotalDtcList[157].sDtcDes = "尿素品质过高";
        m_TotalDtcList[157].sAdviceDes = "尿素品质过高";
        //发动机原排超标
        m_TotalDtcList[158].nDtc = 0x300E00;
        m_TotalDtcList[158].sDtcName = "发动机原排超标";
        m_TotalDtcList[158].sDtcDes = "发动机原排超标";
        m_TotalDtcList[158].sAdviceDes = "发动机原排超标";
        //泵压力传感器开路故障
        m_TotalDtcList[159].nDtc = 0x204A17;
        m_TotalDtcList[159].sDtcName = "泵压力传感器开路故障";
        m_TotalDtcList[159].sDtcDes = "泵压力传感器开路故障";
        m_TotalDtcList[159].sAdviceDes = "泵压力传感器开路故障";
        //泵压力传感器短路故障
        m_TotalDtcList[160].nDtc = 0x204A16;
        m_TotalDtcList[160].sDtcName = "泵压力传感器短路故障";
        m_TotalDtcList[160].sDtcDes = "泵压力传感器短路故障";
        m_TotalDtcList[160].sAdviceDes = "泵压力传感器短路故障";
        //泵压力信号超上限量程
        m_TotalDtcList[161].nDtc = 0x204A85;
        m_TotalDtcList[161].sDtcName = "泵压力信号超上限量程";
        m_TotalDtcList[161].sDtcDes = "泵压力信号超上限量程";
        m_TotalDtcList[161].sAdviceDes = "泵压力信号超上限量程";
        //泵压力信号超下限量程
        m_TotalDtcList[162].nDtc = 0x204A84;
        m_TotalDtcList[162].sDtcName = "泵压力信号超下限量程";
        m_TotalDtcList[162].sDtcDes = "泵压力信号超下限量程";
        m_TotalDtcList[162].sAdviceDes = "泵压力信号超下限量程";
        //泵温度传感器开路故障
        m_TotalDtcList[163].nDtc = 0x204217;
        m_TotalDtcList[163].sDtcName = "泵温度传感器开路故障";
        m_TotalDtcList[163].sDtcDes = "泵温度传感器开路故障";
        m_TotalDtcList[163].sAdviceDes = "泵温度传感器开路故障";
        //泵温度传感器短路故障
        m_TotalDtcList[164].nDtc = 0x204216;
        m_TotalDtcList[164].sDtcName = "泵温度传感器短路故障";
        m_TotalDtcList[164].sDtcDes = "泵温度传感器短路故障";
        m_TotalDtcList[164].sAdviceDes = "泵温度传感器短路故障";
        //泵温度信号超上限量程
        m_TotalDtcList[165].nDtc = 0x204285;
        m_TotalDtcList[165].sDtcName = "泵温度信号超上限量程";
        m_TotalDtcList[165].sDtcDes = "泵温度信号超上限量程";
        m_TotalDtcList[165].sAdviceDes = "泵温度信号超上限量程";
        //泵温度信号超下限量程
        m_TotalDtcList[166].nDtc = 0x204284;
        m_TotalDtcList[166].sDtcName = "泵温度信号超下限量程";
        m_TotalDtcList[166].sDtcDes = "泵温度信号超下限量程";
        m_TotalDtcList[166].sAdviceDes = "泵温度信号超下限量程";
        //泵加热片开路故障
        m_TotalDtcList[167].nDtc = 0x20B513;
        m_TotalDtcList[167].sDtcName = "泵加热片开路故障";
        m_TotalDtcList[167].sDtcDes = "泵加热片开路故障";
        m_TotalDtcList[167].sAdviceDes = "泵加热片开路故障";
        //泵加热片对电源短路故障
        m_TotalDtcList[168].nDtc = 0x20B512;
        m_TotalDtcList[168].sDtcName = "泵加热片对电源短路故障";
        m_TotalDtcList[168].sDtcDes = "泵加热片对电源短路故障";
        m_TotalDtcList[168].sAdviceDes = "泵加热片对电源短路故障";
        //泵加热片对地短路故障
        m_TotalDtcList[169].nDtc = 0x20B511;
        m_TotalDtcList[169].sDtcName = "泵加热片对地短路故障";
        m_TotalDtcList[169].sDtcDes = "泵加热片对地短路故障";
        m_TotalDtcList[169].sAdviceDes = "泵加热片对地短路故障";
        //泵加热失败故障
        m_TotalDtcList[170].nDtc = 0x20B592;
        m_TotalDtcList[170].sDtcName = "泵加热失败故障";
        m_TotalDtcList[170].sDtcDes = "泵加热失败故障";
        m_TotalDtcList[170].sAdviceDes = "泵加热失败故障";
        //电机过温
        m_TotalDtcList[171].nDtc = 0x208A4B;
        m_TotalDtcList[171].sDtcName = "电机过温";
        m_TotalDtcList[171].sDtcDes = "电机过温";
        m_TotalDtcList[171].sAdviceDes = "电机过温";
        //电机开路
        m_TotalDtcList[172].nDtc = 0x208A13;
        m_TotalDtcList[172].sDtcName = "电机开路";
        m_TotalDtcList[172].sDtcDes = "电机开路";
        m_TotalDtcList[172].sAdviceDes = "电机开路";
        //电机对电源短路
        m_TotalDtcList[173].nDtc = 0x208A12;
        m_TotalDtcList[173].sDtcName = "电机对电源短路";
        m_TotalDtcList[173].sDtcDes = "电机对电源短路";
        m_TotalDtcList[173].sAdviceDes = "电机对电源短路";
        //电机失速监测
        m_TotalDtcList[174].nDtc = 0x208A92;
        m_TotalDtcList[174].sDtcName = "电机失速监测";
        m_TotalDtcList[174].sDtcDes = "电机失速监测";
        m_TotalDtcList[174].sAdviceDes = "电机失速监测";
        //电机转速偏差故障
        m_TotalDtcList[175].nDtc = 0x208A00;
        m_TotalDtcList[175].sDtcName = "电机转速偏差故障";
        m_TotalDtcList[175].sDtcDes = "电机转速偏差故障";
        m_TotalDtcList[175].sAdviceDes = "电机转速偏差故障";
        //电机转速永久偏差故障
        m_TotalDtcList[176].nDtc = 0x208AF0;
        m_TotalDtcList[176].sDtcName = "电机转速永久偏差故障";
        m_TotalDtcList[176].sDtcDes = "电机转速永久偏差故障";
        m_TotalDtcList[176].sAdviceDes = "电机转速永久偏差故障";
        //反电动势丢失故障
        m_TotalDtcList[177].nDtc = 0x208A13;
        m_TotalDtcList[177].sDtcName = "反电动势丢失故障";
        m_TotalDtcList[177].sDtcDes = "反电动势丢失故障";
        m_TotalDtcList[177].sAdviceDes = "反电动势丢失故障";
        //回液管堵塞故障
        m_TotalDtcList[178].nDtc = 0x30F0F0;
        m_TotalDtcList[178].sDtcName = "回液管堵塞故障";
        m_TotalDtcList[178].sDtcDes = "回液管堵塞故障";
        m_TotalDtcList[178].sAdviceDes = "回液管堵塞故障";
        //建压失败故障
        m_TotalDtcList[179].nDtc = 0x30D800;
        m_TotalDtcList[179].sDtcName = "建压失败故障";
        m_TotalDtcList[179].sDtcDes = "建压失败故障";
        m_TotalDtcList[179].sAdviceDes = "建压失败故障";
        //泵压降不合理故障
        m_TotalDtcList[180].nDtc = 0x20FE21;
        m_TotalDtcList[180].sDtcName = "泵压降不合理故障";
        m_TotalDtcList[180].sDtcDes = "泵压降不合理故障";
        m_TotalDtcList[180].sAdviceDes = "泵压降不合理故障";
        //泵压力低故障
        m_TotalDtcList[181].nDtc = 0x20FE84;
        m_TotalDtcList[181].sDtcName = "泵压力低故障";
        m_TotalDtcList[181].sDtcDes = "泵压力低故障";
        m_TotalDtcList[181].sAdviceDes = "泵压力低故障";
        //泵压力高故障
        m_TotalDtcList[182].nDtc = 0x20FE85;
        m_TotalDtcList[182].sDtcName = "泵压力高故障";
        m_TotalDtcList[182].sDtcDes = "泵压力高故障";
        m_TotalDtcList[182].sAdviceDes = "泵压力高故障";
        //泵压力稳定性监测
        m_TotalDtcList[183].nDtc = 0x20FE94;
        m_TotalDtcList[183].sDtcName = "泵压力稳定性监测";
        m_TotalDtcList[183].sDtcDes = "泵压力稳定性监测";
        m_TotalDtcList[183].sAdviceDes = "泵压力稳定性监测";
        //下电时泵压力不合理故障
        m_TotalDtcList[184].nDtc = 0x20FE28;
        m_TotalDtcList[184].sDtcName = "下电时泵压力不合理故障";
        m_TotalDtcList[184].sDtcDes = "下电时泵压力不合理故障";
        m_TotalDtcList[184].sAdviceDes = "下电时泵压力不合理故障";
        //泵温度冷启动不可信故障
        m_TotalDtcList[185].nDtc = 0x204200;
        m_TotalDtcList[185].sDtcName = "泵温度冷启动不可信故障";
        m_TotalDtcList[185].sDtcDes = "泵温度冷启动不可信故障";
        m_TotalDtcList[185].sAdviceDes = "泵温度冷启动不可信故障";
        //泵温度过高故障
        m_TotalDtcList[186].nDtc = 0x20B54B;
        m_TotalDtcList[186].sDtcName = "泵温度过高故障";
        m_TotalDtcList[186].sDtcDes = "泵温度过高故障";
        m_TotalDtcList[186].sAdviceDes = "泵温度过高故障";
        //电机对地短路
        m_TotalDtcList[187].nDtc = 0x208A11;
        m_TotalDtcList[187].sDtcName = "电机对地短路";
        m_TotalDtcList[187].sDtcDes = "电机对地短路";
        m_TotalDtcList[187].sAdviceDes = "电机对地短路";
        //排放超标故障
        m_TotalDtcList[188].nDtc = 0x042000;
        m_TotalDtcList[188].sDtcName = "排放超标故障";
        m_TotalDtcList[188].sDtcDes = "排放超标故障";
        // Index 188 is the last one that nDtcListSize allows. An entry written at index 189 would
        // throw ArrayIndexOutOfBoundsException during construction.
        m_TotalDtcList[188].sAdviceDes = "排放超标故障";


		//DTC列表详细定义结束

	}

	/**
	 * Opens the diagnostic session in a fixed order: stop any KWP service left running, set the
	 * working mode, start the service with two identifiers and a handle holder, then open the CAN
	 * bus. A failure in any step after the stop returns false and leaves m_bInitSuccess false, so
	 * the read methods keep refusing to send.
	 */
	@Override
	public boolean InitServcie() {

		int nRetSucess = 0;
		// A new service object is created on each call around the static gVciComSer connection;
		// any earlier object in this field is dropped.
		diagService = new  VciDiagProtocolService(VciComServiceObj.gVciComSer);

		// The stop result is only logged, so setup continues whether or not a service was running
		// before.
		nRetSucess = diagService.StopKwpService();
		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "StopKwpService Success.");
		}
		else {
			Log.e("EcukailongSCRSix", "StopKwpService Error.");
		}

		// Unlike the stop step, a failure here ends setup with false.
		nRetSucess = diagService.SetWorkingMode((byte) 2);
		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "SetWorkingMode Success.");
		}
		else {
			Log.e("EcukailongSCRSix", "SetWorkingMode Error.");
			return false;
		}

		// The service writes its handle into this holder. The handle is not kept afterwards, and
		// the later request calls pass the byte 0 in their first arguments instead.
		VciInterger pnKwpHandle  = new VciInterger();

		// Both identifiers and the trailing byte arguments are passed to the VCI as given. The
		// later request methods pass no identifiers of their own, only the 0 and 0 byte arguments.
		nRetSucess = diagService.StartKwpService((byte) 00, 0x58DAFA7F,
				0x58DA7FFA, pnKwpHandle, (byte) 0x14, (byte) 0);

		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "StartKwpService Success.");
		}
		else {
			Log.e("EcukailongSCRSix", "StartKwpService Error");
			return false;
		}

		// The bus is opened last, after the service has started, and only its success sets
		// m_bInitSuccess. baud_0 and bt_0 are passed as given.
		CanLineConfig lineConfig = new CanLineConfig();
		lineConfig.baud_0 = (short)0x80FA;
		lineConfig.bt_0 = 0;
		nRetSucess = diagService.OpenCANBus(lineConfig);

		if (nRetSucess == 0) {
			Log.i("EcukailongSCRSix", "OpenCANBus Success.");
			// This is the only place where the flag is set true.
			m_bInitSuccess = true;
			return true;
		}
		else {
			Log.e("EcukailongSCRSix", "OpenCANBus Error.");
			return false;
		}
	}


	/**
	 * Closes the bus and then stops the service, and only logs each result. It returns true even
	 * when both steps fail, so the result does not tell callers whether the link closed.
	 */
	@Override
	public boolean ExitService() {

		int nRetSucess = 0;

		// The flag is cleared before any close attempt, so the read methods refuse to send from
		// here on even if closing fails. When InitServcie was never called, diagService is null
		// and only the flag is reset.
		m_bInitSuccess  = false;
		if (null != diagService) {

			nRetSucess = diagService.CloseCANBus();
			if (nRetSucess == 0) {
				Log.i("EcukailongSCRSix", "CloseCANBus 成功");
			} else {
				Log.e("EcukailongSCRSix", "CloseCANBus 错误");
			}

			nRetSucess = diagService.StopKwpService();
			if (nRetSucess == 0) {
				Log.i("EcukailongSCRSix", "StopKwpService 成功");
			} else {
				Log.e("EcukailongSCRSix", "StopKwpService 错误");
			}
		}
		return true;
	}

		
	/**
	 * Returns one name, value and unit row per identification entry, in table order. Before a
	 * successful InitServcie it returns an empty list. After it, a failed read gives the row value
	 * "--" instead of dropping the row, so the list then always has nEcuIdListSize rows.
	 */
	@Override
	public List<Ckv> ReadEcuId() {
		
		List<Ckv> list = new ArrayList<Ckv>();
		
		if (false == m_bInitSuccess )
		{
			return list;
		}
		// One 255-byte buffer is reused for all entries. Diag_ReadEcuID rejects a reply whose
		// payload exceeds it, and length gives how many bytes of the current reply are valid, so
		// stale bytes beyond it from an earlier entry are ignored.
		byte[] buf = new byte[255];
		VciInterger length = new VciInterger();
		boolean bResult = false;
        for (int i = 0; i < nEcuIdListSize; i++) {
            // Each entry is a separate round trip, and a failure does not stop the loop, so a
            // missing identifier affects only its own row.
            bResult = Diag_ReadEcuID(m_RxEcuIdList[i].nLID, buf, length);
            if (false == bResult) {
                // The failure text is also stored in the table, so sContent never keeps a value
                // from an earlier successful read.
                m_RxEcuIdList[i].sContent = "--";
                Ckv kv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                list.add(kv);
            } else {
                // Reset before appending, because the table entry still holds the text from the
                // previous read.
                m_RxEcuIdList[i].sContent = "";
                if (1 == m_RxEcuIdList[i].nDataType) {
                    //按字符串解析
                    for (int j = 0; j < length.getData(); j++) {
                        // Each byte is cast directly to a char, so ASCII payload bytes map to the
                        // same characters; a zero-length payload gives an empty string.
                        m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent + (char) buf[j];
                    }
                } else if (3 == m_RxEcuIdList[i].nDataType) {
                    //按16进制解析
                    for (int j = 0; j < length.getData(); j++) {
                        // Two uppercase hex digits per byte with no separator: bytes 12 AB become
                        // "12AB".
                        m_RxEcuIdList[i].sContent += String.format("%02X", buf[j]);
                    }
                } else {
                    //按10进制解析
                    for (int j = 0; j < length.getData(); j++) {
                        // The mask turns each byte into a value from 0 to 255 before formatting.
                        // Values under 10 get a leading zero and three-digit values keep all three
                        // digits, so bytes 05 C8 become "05200".
                        m_RxEcuIdList[i].sContent += String.format("%02d", buf[j] & 0xFF);
                    }
                }
                Ckv kv = new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit);
                list.add(kv);
            }
        }
		
		return list;
	}

	/**
	 * Sends a UDS ReadDataByIdentifier request (service 0x22 plus the two identifier bytes) and
	 * waits for the reply. On a positive reply it copies the payload after the three header bytes
	 * into lpBuf and stores its length in pdwLen. A send, receive or length failure, or any other
	 * first byte, gives false. A zero-length payload is accepted here.
	 */
	private boolean Diag_ReadEcuID(int nLid, byte[] lpBuf, VciInterger pdwLen) {

		if (false == m_bInitSuccess)
		{
		    return false;
        }
        int nResault = 0;
        // TIME_OUT bounds every reply wait, so an ECU that does not answer costs that wait once
        // per request, for example twelve times in one ReadEcuId.
        int ptTimeout = TIME_OUT;

        ucTxData[0] = 0x22;
        // High byte first: 0xF18B becomes F1 then 8B. Only the low 16 bits of nLid are sent.
        ucTxData[1] = (byte) ((nLid & 0xFF00) >>8);
        ucTxData[2] = (byte) (nLid & 0x00FF);

        // The length 3 tells the service to send only the first three buffer bytes.
        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 3);
        if (nResault == 0) {
            Log.v("EcukailongSCRSix", "SendCanDiagData success.");
        } else {
            Log.v("EcukailongSCRSix", "SendCanDiagData Error.");
            return false;
        }

        //读取响应
        VciInterger pdwRxLen = new VciInterger();
        // pdwRxLen receives the reply length, and the checks below use it instead of the buffer
        // size.
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0) {
            Log.v("EcukailongSCRSix", "GetCanDiagData success.");
        } else {
            Log.v("EcukailongSCRSix", "GetCanDiagData Error.");
            return false;
        }

        // A positive reply starts with the request service byte plus 0x40, so 0x62 for 0x22; a
        // negative reply falls to the else branch. All three service bytes used in this class stay
        // below 0x80 after adding 0x40, so the signed byte compares equal to the int sum.
        // ucTxData[0] is read after the round trip, so nothing may write the shared buffer between
        // the send and this check.
        if (ucRxData[0] == ucTxData[0] + 0x40) {
            // The first three reply bytes are the response byte and the echoed identifier, so an
            // 8-byte reply gives a 5-byte payload. The checks reject replies under 3 bytes and any
            // length that would read past either buffer.
            int nCopyLen = pdwRxLen.getData() - 3;
            if (nCopyLen < 0 || nCopyLen > lpBuf.length || nCopyLen > ucRxData.length - 3) {
                Log.v("EcukailongSCRSix", "Invalid response length.");
                return false;
            }
            pdwLen.setData(nCopyLen);
            System.arraycopy(ucRxData, 3, lpBuf, 0, nCopyLen);
        } else {
            Log.v("EcukailongSCRSix", "Unknow response.");
            return false;
        }
		return true;
	}	
	
	
	
	
	/**
	 * Returns the reported fault codes as CDtc rows, with names taken from m_TotalDtcList. When
	 * the ECU is not initialised, or the request fails, it returns a one-row list whose name says
	 * read error and whose description gives the reason. An empty list therefore means the read
	 * succeeded and the ECU reported no codes.
	 */
	@Override
	public List<CDtc> ReadDtc() {
		boolean bResult;		
		int i = 0, j = 0;
		List<CDtc> list = new ArrayList<CDtc>();
		
		// Holds up to 255 assembled codes; Diag_ReadDTC limits its count to this length.
		int[] buf = new int[255];
		VciInterger dtcCount = new VciInterger();
		
				
		if (false == m_bInitSuccess )
		{
			// The placeholder row sets only the name and description; its code and advice keep
			// whatever a new CDtc starts with.
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			list.add(dtc);
			return list;
		}
		
		bResult = Diag_ReadDTC(buf, dtcCount);
		if ((false == bResult))
		{
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "读取DTC服务错误";
			list.add(dtc);
			return list;
		}
                
		// Iterates only over the count that Diag_ReadDTC set, so entries in buf beyond it are not
		// read.
		for (i = 0; i < dtcCount.getData(); i++)
		{
			// A new object for each code keeps the rows independent; reusing one object would make
			// every row show the last code.
			CDtc dtc = new CDtc();
			bResult = false;
			
			// Linear search over all 189 entries that stops at the first equal code, leaving j on
			// the matching entry. When nothing matches, bResult stays false and j ends at
			// nDtcListSize, which is why the found branch is chosen by the flag and not by j.
			for (j = 0; j < nDtcListSize; j++)
			{
				if (buf[i] == m_TotalDtcList[j].nDtc)
				{			
	                bResult = true;
	                break;
	            }
	        }
			
			if (true == bResult)
			{
				dtc.sDtcName = m_TotalDtcList[j].sDtcName;
				// The description carries the code, not text: 0x220013 becomes "P220013". The P
				// prefix is added to every code, whatever its top bits.
				dtc.sDtcDes = String.format("P%06X", m_TotalDtcList[j].nDtc);
				dtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;			
			}
			else
			{
				dtc.sDtcName = "未知故障";
				// An unknown code keeps its number: 0x123456 shows as P123456, named as an unknown
				// fault, with advice "--".
				dtc.sDtcDes = String.format("P%06X", buf[i]);
				dtc.sAdviceDes = "--";
			}
			
			list.add(dtc);
		}

		return list;
	}
	
	
	/**
	 * Sends the five-byte request that starts with 0x19, the UDS ReadDTCInformation service, and
	 * decodes the positive reply into 24-bit codes in pdwdtc, with their count in pdwDtcCount.
	 * Failures return false and leave pdwDtcCount unset, so callers must check the result before
	 * using the count.
	 */
	private boolean Diag_ReadDTC(int[] pdwdtc, VciInterger pdwDtcCount) {

		boolean bResult = false;
		if (false == m_bInitSuccess )
		{
			bResult = false;
			return bResult;
		}
        int nResault = 0;
        int ptTimeout = TIME_OUT;

        ucTxData[0] = 0x19;
        ucTxData[1] = 0x42;
        ucTxData[2] = 0x33;
        ucTxData[3] = 0x0C;
        // The bytes after the service byte are sent as given, and the record parsing below depends
        // on the reply layout this request produces.
        ucTxData[4] = 0x1E;

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 5);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
            return false;
        }

        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
            return false;
        }

        // Only the first reply byte (0x59 for 0x19) is checked before the records are parsed; the
        // rest of the header is skipped.
        if (ucRxData[0] == ucTxData[0] + 0x40) {
            // 6-byte header, then 5 bytes per DTC record; the 3-byte code starts at offset 1 of each record
            int DataLen = (pdwRxLen.getData() - 6) / 5;
            // The count is limited by both buffers: at most 255 for pdwdtc and (1024 - 6) / 5 =
            // 203 for the receive buffer, and at least 0. A 16-byte reply gives (16 - 6) / 5 = 2
            // codes, and a reply shorter than 6 bytes gives 0.
            DataLen = Math.max(0, Math.min(DataLen, Math.min(pdwdtc.length, (ucRxData.length - 6) / 5)));
            for (int i = 0; i < DataLen; ++i) {
                // Bytes 1 to 3 of each record form the code, high byte first. For the first
                // record, bytes 7, 8 and 9 holding 22 00 13 give 0x220013. The & 0xFF keeps
                // negative Java bytes from being sign-extended into the sum.
                pdwdtc[i] = ((ucRxData[6 + i * 5 + 1] & 0xFF) * 256 * 256 + (ucRxData[6 + i * 5 + 2] & 0xFF) * 256 + (ucRxData[6 + i * 5 + 3] & 0xFF));
            }
            pdwDtcCount.setData(DataLen);
        } else {
            Log.v("Diag_ReadDTC", "Unknow response.");
            return false;
        }

		bResult = true;
		return bResult;
	}

	//获取数据列表标题
	@Override
	public List<String> ReadDataTitle() {
		// Returns the names in table order without any ECU request, so it works before
		// InitServcie. It walks nMntSigListSize entries, which matches the array after
		// construction, after setM_RxMntSigList and after ReadData.
		List<String> list = new ArrayList<String>();
		
		for (int k = 0; k < nMntSigListSize; k++)
		{
			list.add(m_RxMntSigList[k].SubSigList[0].sName);
		}
		
		return list;
	}
	
	/**
	 * Handles the request and reply like Diag_ReadEcuID, with one difference: a zero-length
	 * payload is rejected, so ReadData shows "--" for an identifier whose positive reply carries
	 * no data. pdwLen is set before the checks, so after a rejected reply it holds the rejected
	 * value.
	 */
	private boolean Diag_ReadEcuData(int nLid, byte[] lpBuf, VciInterger pdwLen) {

		if (false == m_bInitSuccess)
		{
		    return false;
        }
        int nResault = 0;
        int ptTimeout = TIME_OUT;

        ucTxData[0] = 0x22;
        ucTxData[1] = (byte) ((nLid & 0xFF00) >>8);
        ucTxData[2] = (byte) (nLid & 0x00FF);

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 3);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
            return false;
        }

        //read response
        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0)
        {

        } else {
            Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == ucTxData[0] + 0x40) {
            pdwLen.setData(pdwRxLen.getData() - 3);
            if (pdwLen.getData() <= 0 || pdwLen.getData() > lpBuf.length || pdwLen.getData() > ucRxData.length - 3)
            {
				return false;
			}
            System.arraycopy(ucRxData, 3, lpBuf, 0, pdwLen.getData());
        } else {
            Log.v("Diag_ReadEcuData", "Unknow response.");
            return false;
        }
		return true;
	}

	
	/**
	 * Returns the live array itself, so changes a caller makes to its entries affect later
	 * ReadData and ReadDataTitle results.
	 */
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}


	/**
	 * A null argument is ignored and the current table stays. Otherwise the array is taken as it
	 * is and nMntSigListSize follows its length, so every entry of the new array needs
	 * SubSigList[0] set, because ReadData and ReadDataTitle read it for each index.
	 */
	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		if (null != m_RxMntSigList)
		{
			this.m_RxMntSigList = m_RxMntSigList;
			nMntSigListSize = m_RxMntSigList.length;
		}
	}


	/**
	 * Reads every live-data entry in order, one request per entry, and returns one name, value and
	 * unit row for each. Before InitServcie succeeds it returns an empty list. A failed or
	 * too-short reply yields "--" for that row only, and the loop goes on with the next entry.
	 */
	@Override
	public List<Ckv> ReadData() {
		
		List<Ckv> list = new ArrayList<Ckv>();
		
		if (false == m_bInitSuccess )
		{
			return list;
		}
		
		// Re-syncs the count with the array, so a table assigned directly to the public field is
		// also read in full.
		nMntSigListSize = m_RxMntSigList.length;
		
		boolean bResult = true;
		VciInterger length = new VciInterger();
		// Reused across entries, as in ReadEcuId; length gives how many bytes of the current reply
		// are valid.
		byte[] buf = new byte[255];
		int nByteCount = 0;
		int nBitOffSet = 0;
		int nBitLength = 0;
		int i = 0;
		int k = 0;
		int nIndex = 0;
		int nMask = 0;
		int nValue = 0;
		int nInitBitOffset = 0;
		int nInitBitLength = 0;
		double dbResult = 0;
		String strTemp = "";
		
		for (k = 0; k < nMntSigListSize; k++)
		{

			// One round trip per entry, so with the built-in table an ECU that does not answer
			// costs up to 54 timeouts in a single call.
			bResult = Diag_ReadEcuData(m_RxMntSigList[k].nLid, buf, length);
			// A reply with fewer bytes than the sub-signal reports it needs is treated like a
			// failed read and shown as "--".
			if (false == bResult || length.getData() < m_RxMntSigList[k].SubSigList[0].bytesNeeded())
			{
				m_RxMntSigList[k].SubSigList[0].sContent = "--";
				Ckv kv = new Ckv(m_RxMntSigList[k].SubSigList[0].sName, m_RxMntSigList[k].SubSigList[0].sContent, m_RxMntSigList[k].SubSigList[0].sUnit);
				list.add(kv);
			}
			else
			{			
				// Reset for each entry, because these locals carry over from the previous
				// iteration.
				nValue = 0;
				nMask = 0;
				nBitOffSet = m_RxMntSigList[k].SubSigList[0].nBitOffset;
				nBitLength = m_RxMntSigList[k].SubSigList[0].nBitLength;
				// The configured offset and length are kept in the nInit copies, because
				// nBitOffSet is reduced below to the offset within the first byte. The byte count
				// covers the start bit inside its byte plus the length, rounded up: offset 40 with
				// length 8 gives (0 + 8 + 7) / 8 = 1 byte, and offset 4 with length 12 would give
				// (4 + 12 + 7) / 8 = 2.
				nInitBitOffset = nBitOffSet;
				nInitBitLength = nBitLength;
				
				//计算字节数量
				nByteCount = (nBitOffSet % 8 + nBitLength + 7) / 8;
				
				//求解位偏移
				nBitOffSet = nInitBitOffset % 8;
				
				//获取数据值
				nValue = 0;
				// The bytes are assembled big-endian, with the first byte most significant. Only
				// enough bytes to cover the bit offset in the first byte plus nBitLength are read,
				// starting at byte nInitBitOffset / 8.
				for (i = nInitBitOffset / 8; i < (nInitBitOffset / 8 + nByteCount); i++)
				{
					// nIndex is how many bytes from the end of the window byte i lies, and it sets
					// that byte's shift. With a 2-byte window starting at byte 0, byte 0 shifts by
					// 8 and byte 1 by 0, so 1F 40 gives 0x1F40. A four-byte window fills the whole
					// int, and the byte shifted by 24 sets the sign bit.
					nIndex = nInitBitOffset / 8;		
					nIndex = nByteCount + nIndex  - i - 1;
					nValue = nValue + ((buf[i] & 0xFF) << (8 * nIndex));
				}
				
				//计算掩码
				nMask = 0;
				// The mask has nInitBitLength ones starting at bit nBitOffSet of the assembled
				// value, counted from its least significant bit: length 8 at offset 0 gives 0xFF,
				// and length 16 gives 0xFFFF. The in-byte offset is therefore applied at the low
				// end of the whole value.
				for (i = nBitOffSet; i < (nBitOffSet + nInitBitLength); i++)
				{
					nMask = nMask + (1 << i);
				}
				
				//按掩码获取数据
				nValue = (nValue & nMask);
				// Shifting down after masking leaves the field's raw value in the low bits, ready
				// for the type-specific formatting.
				nValue = (nValue >> nBitOffSet);
				
				//按数据类型解析数据
				if (4 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//枚举值
					strTemp = m_RxMntSigList[k].SubSigList[0].enumValue.get(nValue);
					// An enumeration value with no label falls back to its decimal number instead
					// of showing null.
					if (strTemp == null)
					{
						//未解析出枚举值
						strTemp = String.format("%d", nValue);
					}
				}
				else if (5 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//32位16进制
					strTemp = String.format("%08X", nValue);
				}
				else if (12 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//16位,16进制
					strTemp = String.format("%04X", nValue);
				}
				else if (11 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//8位,16进制
					strTemp = String.format("%02X", nValue);
				}
				else if (10 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					//10进制
					strTemp = String.format("%d", nValue);
				}
				else if ((6 == m_RxMntSigList[k].SubSigList[0].nDataType) || (8 == m_RxMntSigList[k].SubSigList[0].nDataType))
				{
					//有符号数
					dbResult = (short)(nValue & 0xFFFF);
					// The (short) cast keeps the low 16 bits as a signed value, so raw 0xFFF6
					// becomes -10 before scaling; with factor 0.1 and offset 0 it shows as -1.00.
					// Types 6 and 8 share this path.
					dbResult = dbResult * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset;
					strTemp = String.format("%.2f", dbResult);
				}
				else if (7 == m_RxMntSigList[k].SubSigList[0].nDataType)
				{
					// The (byte) cast keeps the low 8 bits as a signed value, so raw 0xF0 becomes
					// -16 before the factor and offset are applied.
					dbResult = (byte)(nValue & 0xFF);
					dbResult = dbResult * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset;
					strTemp = String.format("%.2f", dbResult);					
				}
				else
				{
					// Default path for every other type, including type 0, which most table
					// entries use. The unsigned raw value is scaled and printed with two decimals,
					// so raw 100 with offset -40 gives "60.00".
					dbResult = nValue * m_RxMntSigList[k].SubSigList[0].dbLinearFactor + m_RxMntSigList[k].SubSigList[0].dbLinearOffset;
					strTemp = String.format("%.2f", dbResult);
				}
				
				// The text is stored in the table as well as returned, so the table holds the
				// latest reading for each signal. String.format uses the default locale, so the
				// decimal separator can differ by device.
				m_RxMntSigList[k].SubSigList[0].sContent = strTemp;
                Ckv kv = new Ckv(m_RxMntSigList[k].SubSigList[0].sName, m_RxMntSigList[k].SubSigList[0].sContent, m_RxMntSigList[k].SubSigList[0].sUnit);
                list.add(kv);
            }
        }
		
		return list;
	}
	

	/**
	 * Sends the 0x14 ClearDiagnosticInformation request with group FF FF FF, which in UDS selects
	 * all groups. A reply whose first byte is 0x54 counts as success; the reply length and any
	 * further bytes are not checked.
	 */
	private boolean Diag_ClearDTC() {

		boolean bResult = false;
		if (false == m_bInitSuccess )
		{
			bResult = false;
			return bResult;
		}

        int nResault = 0;
        int ptTimeout = TIME_OUT;

        ucTxData[0] = 0x14;
        ucTxData[1] = (byte) 0xFF;
        ucTxData[2] = (byte) 0xFF;
        ucTxData[3] = (byte) 0xFF;

        nResault = diagService.SendCanDiagData((byte) 00, (byte) 00, ucTxData, 4);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
            return false;
        }

        // read response
        VciInterger pdwRxLen = new VciInterger();
        nResault = diagService.GetCanDiagData((byte) 00, (byte) 00, ucRxData, pdwRxLen, ptTimeout);
        if (nResault == 0) {
        } else {
            Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
            return false;
        }

        if (ucRxData[0] == ucTxData[0] + 0x40) {
        } else {
            Log.v("Diag_ClearDTC", "Unknow response.");
            return false;
        }

		bResult = true;
		
		return bResult;
	}	
	
	// 清除故障码
	@Override
	public boolean ClearDtc() {

		// Returns false before InitServcie succeeds, and otherwise the result of the single clear
		// request. Diag_ClearDTC repeats the flag check, so both checks give the same answer and
		// the outer one only skips the call.
		boolean bResult = true;
		
		if (false == m_bInitSuccess )
		{
			bResult = false;
			return bResult;
		}
		
		
		//清除故障码；
		bResult = Diag_ClearDTC();
		if (false == bResult)
		{
			return bResult;
		}
		

		return bResult;
	}
		
	/**
	 * Disconnects the static gVciComSer link only if InitServcie has run at least once, since only
	 * then is diagService non-null. It does not close the bus or stop the service, so ExitService
	 * must run before it for those steps to happen. Because the connection is a static object, the
	 * disconnect affects every user of it.
	 */
	@Override
	public void Exit() {
		if (diagService == null) {
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();		
	}
	
	
	/**
	 * Returns fixed text saying this ECU does not support the function. No request is sent, and
	 * the result does not depend on initialisation.
	 */
	@Override
	public String ReadEcuRunningTime() {
		
		return "此ECU不支持";
	}
	
	/**
	 * Returns the same fixed unsupported text as ReadEcuRunningTime, again without sending a
	 * request.
	 */
	@Override
	public String ReadEcuCode() {
		
		return "此ECU不支持";
	}
}
