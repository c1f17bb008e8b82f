/*
 * Runs ISO 14229 diagnostic requests against one engine ECU over a CAN link opened through
 * VciDiagProtocolService, and decodes the replies with the fixed tables that InitSetDiagData
 * builds. InitServcie must succeed first, because it alone sets m_bInitSuccess to true, and every
 * method that sends a request checks that flag. Each request writes its bytes into the shared
 * ucTxData buffer, receives into ucRxData, checks the first reply byte and decodes the rest.
 * Identifiers become text, monitoring bits become scaled values, and fault records become named
 * CDtc objects. ExitService closes the bus and clears the flag, and Exit drops the Bluetooth link.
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
import android.os.SystemClock;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/**
 * Diagnostic definition for one ECU type, made of three fixed tables: identification data
 * identifiers, live monitoring signals and fault codes. All three are built once by the
 * constructor. Each entry's array index is set by where it is written in InitSetDiagData, so
 * reordering entries changes their indices.
 *
 * 发现车ECU类
 * 车型：QCECRP48T4
 * 通讯协议：CAN
 */
public class EcuEurekaQCECRP48T4 extends Ecu
{
    /**
     * Log tag constant; the log calls in this class pass the literal "DiagService" or a method
     * name instead of reading it.
     */
    public static final String TAG="DiagService";
    /**
     * Must equal the number of identification lines in InitSetDiagData (indices 0 to 12), because
     * the array size, the allocation loop and ReadEcuId's request loop all use it.
     */
    public static final int nEcuIdListSize = 13;
    /**
     * Capacity of the fault-code table. The 220 table lines in InitSetDiagData fill indices 0 to
     * 219 exactly, so one more line needs this raised, or its write throws
     * ArrayIndexOutOfBoundsException. ReadDtc's lookup scans all of these slots for each reported
     * code.
     */
    public static final int nDtcListSize = 220;
    
    /**
     * Not final. The field initializer of m_RxMntSigList reads it (19) while the object is built,
     * and InitSetDiagData loops over it. ReadData then overwrites it with the current array
     * length, which can differ after setM_RxMntSigList.
     */
    public int nMntSigListSize = 19;
    /**
     * Set to true only at the end of a fully successful InitServcie, and set back to false by
     * ExitService. Every method that sends a request returns its failure value while this is
     * false.
     */
    private  boolean    m_bInitSuccess = false;
    /**
     * Shared request buffer. Each request method writes its service byte and parameters at the
     * front and passes the count it wrote to SendCanDiagData. The reply checks compare against
     * ucTxData[0], so it must still hold the current request when the reply is read.
     */
    public  byte[]      ucTxData=new byte[1024];
    /**
     * Shared reply buffer filled by GetCanDiagData. Every decoder reads it right after its own
     * request, so the next request overwrites the previous reply. Diag_ReadDTC bounds its record
     * count by this array's length.
     */
    public  byte[]      ucRxData=new byte[1024];
    /**
     * CAN channel used by the identification, data, fault-code and clear requests. InitServcie
     * sets it to 0, which also selects the first baud-rate branch there. saveCheck and the speed
     * methods pass channel 0 and index 0 literally instead of these fields.
     */
    public  int nChan           = 0;
    /**
     * Channel index holder. InitServcie sets it to 0 and passes it to StartKwpService, and the
     * identification, data and fault-code requests send its current value as the channel index
     * byte.
     */
    VciInterger         nChanIndex = new VciInterger();
    public int sId              = 0x22;   ///< 服务号 ReadDataByIdentifier
    public int idLen            = 2;
    /**
     * Identification table with one entry per identifier. ReadEcuId overwrites each sContent on
     * every call, so the entries also hold the last read result.
     */
    public CDiagEcuIdSignal[] m_RxEcuIdList  = new CDiagEcuIdSignal[nEcuIdListSize];
    /**
     * Monitoring table. Only SubSigList[0] of each entry is read or decoded in this class, and
     * ReadData stores the last decoded text in its sContent. setM_RxMntSigList can replace the
     * whole array.
     */
    public CDiagMntSignal[]   m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
    /**
     * Lookup table from a numeric fault code to its texts. ReadDtc searches it and copies the
     * texts into new CDtc objects, so these entries are not handed out or changed after
     * InitSetDiagData.
     */
    private CDtc[] m_TotalDtcList      = new CDtc[nDtcListSize];
    /**
     * Filled with empty CDtc objects by InitSetDiagData. ReadDtc builds its own list instead of
     * writing here.
     */
    public CDtc[] m_RxDtcList         = new CDtc[nDtcListSize];
    /**
     * Created at the start of InitServcie and null until then; Exit and ExitService test for null
     * before using it. Other request methods reach it only once m_bInitSuccess is true, which
     * means InitServcie has already created it.
     */
    VciDiagProtocolService diagService = null;
    public EcuEurekaQCECRP48T4()
    {
        // Only builds the in-memory tables; no VCI or CAN traffic happens until InitServcie is
        // called.
        InitSetDiagData();
    }
    //=======================================初始化诊断配置信息=====================================
    void InitSetDiagData()
    {
        // i is reused by all three allocation loops; m below is the running index for the
        // fault-code lines.
        int i;
        //============================ECU信息标识=============================
        for (i = 0; i < nEcuIdListSize; i++)
        {
            // Every slot gets an object before the field lines below write into it; without this
            // loop the first assignment would throw NullPointerException.
            m_RxEcuIdList[i] = new CDiagEcuIdSignal();
        }
        // Each line sets one identifier. Diag_ReadEcuID sends nLID as two bytes, high byte first
        // (0xF180 becomes F1 80). nDataType picks the formatter in ReadEcuId; 1 means the reply
        // bytes are appended as characters. ReadEcuId does not read nBitOffset or nBitLen.
        m_RxEcuIdList[0].sName                      = "BOOT版本信息";m_RxEcuIdList[0].nLID = 0xF180;m_RxEcuIdList[0].sContent = "";m_RxEcuIdList[0].sUnit = "";m_RxEcuIdList[0].nDataType = 0x01;m_RxEcuIdList[0].nBitOffset = 0;m_RxEcuIdList[0].nBitLen = 00;
        m_RxEcuIdList[1].sName                      = "ECU硬件编号";m_RxEcuIdList[1].nLID = 0xF192;m_RxEcuIdList[1].sContent = "";m_RxEcuIdList[1].sUnit = "";m_RxEcuIdList[1].nDataType = 0x01;m_RxEcuIdList[1].nBitOffset = 0;m_RxEcuIdList[1].nBitLen = 00;
        m_RxEcuIdList[2].sName                      = "ECU硬件版本信息";m_RxEcuIdList[2].nLID = 0xF193;m_RxEcuIdList[2].sContent = "";m_RxEcuIdList[2].sUnit = "";m_RxEcuIdList[2].nDataType = 0x01;m_RxEcuIdList[2].nBitOffset = 0;m_RxEcuIdList[2].nBitLen = 00;
        m_RxEcuIdList[3].sName                      = "ECU数据版本信息";m_RxEcuIdList[3].nLID = 0xF19F;m_RxEcuIdList[3].sContent = "";m_RxEcuIdList[3].sUnit = "";m_RxEcuIdList[3].nDataType = 0x01;m_RxEcuIdList[3].nBitOffset = 0;m_RxEcuIdList[3].nBitLen = 00;
        // Only the low 16 bits of nLID are sent, so 0x24B goes out as 02 4B.
        m_RxEcuIdList[4].sName                      = "EIN机体编号";m_RxEcuIdList[4].nLID = 0x24B;m_RxEcuIdList[4].sContent = "";m_RxEcuIdList[4].sUnit = "";m_RxEcuIdList[4].nDataType = 0x01;m_RxEcuIdList[4].nBitOffset = 0;m_RxEcuIdList[4].nBitLen = 00;
        m_RxEcuIdList[5].sName                      = "VIN编号";m_RxEcuIdList[5].nLID = 0xF802;m_RxEcuIdList[5].sContent = "";m_RxEcuIdList[5].sUnit = "";m_RxEcuIdList[5].nDataType = 0x01;m_RxEcuIdList[5].nBitOffset = 0;m_RxEcuIdList[5].nBitLen = 00;
        m_RxEcuIdList[6].sName                      = "CALID";m_RxEcuIdList[6].nLID = 0xF804;m_RxEcuIdList[6].sContent = "";m_RxEcuIdList[6].sUnit = "";m_RxEcuIdList[6].nDataType = 0x01;m_RxEcuIdList[6].nBitOffset = 0;m_RxEcuIdList[6].nBitLen = 00;
        // nDataType 3 makes ReadEcuId print every reply byte as two hex digits; for example, bytes
        // 0x1A,0x2B become "1A2B".
        m_RxEcuIdList[7].sName                      = "CVN";m_RxEcuIdList[7].nLID = 0xF806;m_RxEcuIdList[7].sContent = "";m_RxEcuIdList[7].sUnit = "";m_RxEcuIdList[7].nDataType = 0x03;m_RxEcuIdList[7].nBitOffset = 0;m_RxEcuIdList[7].nBitLen = 00;
        m_RxEcuIdList[8].sName                      = "ECU名称";m_RxEcuIdList[8].nLID = 0xF80A;m_RxEcuIdList[8].sContent = "";m_RxEcuIdList[8].sUnit = "";m_RxEcuIdList[8].nDataType = 0x01;m_RxEcuIdList[8].nBitOffset = 0;m_RxEcuIdList[8].nBitLen = 00;
        m_RxEcuIdList[9].sName                      = "软件发布日期";m_RxEcuIdList[9].nLID = 0xF1A5;m_RxEcuIdList[9].sContent = "";m_RxEcuIdList[9].sUnit = "";m_RxEcuIdList[9].nDataType = 0x01;m_RxEcuIdList[9].nBitOffset = 0;m_RxEcuIdList[9].nBitLen = 00;
        m_RxEcuIdList[10].sName                     = "ASW版本";m_RxEcuIdList[10].nLID = 0x0F1A6;m_RxEcuIdList[10].sContent = "";m_RxEcuIdList[10].sUnit = "";m_RxEcuIdList[10].nDataType = 0x01;m_RxEcuIdList[10].nBitOffset = 0;m_RxEcuIdList[10].nBitLen = 00;
        m_RxEcuIdList[11].sName                     = "BSW版本";m_RxEcuIdList[11].nLID = 0x0F1A7;m_RxEcuIdList[11].sContent = "";m_RxEcuIdList[11].sUnit = "";m_RxEcuIdList[11].nDataType = 0x01;m_RxEcuIdList[11].nBitOffset = 0;m_RxEcuIdList[11].nBitLen = 00;
        // nDataType 4 makes ReadEcuId read only the first two reply bytes as an unsigned
        // big-endian number, so 0x05,0xDC gives "1500". Any further bytes are ignored.
        m_RxEcuIdList[12].sName                     = "基准参考扭矩";m_RxEcuIdList[12].nLID = 0x0F463;m_RxEcuIdList[12].sContent = "";m_RxEcuIdList[12].sUnit = "";m_RxEcuIdList[12].nDataType = 0x04;m_RxEcuIdList[12].nBitOffset = 0;m_RxEcuIdList[12].nBitLen = 00;
        //=============================监测信号==================================
        for (i = 0; i < nMntSigListSize; i++)
        {
            // The lines below write straight into SubSigList[0] of each new object, so each
            // CDiagMntSignal must come with that element already created.
            m_RxMntSigList[i] = new CDiagMntSignal();
        }
        // Each line sets one request identifier and one sub-signal. ReadData reads nBitLength bits
        // starting nBitOffset bits into the reply data, after the 3 echo bytes. For nDataType 0 it
        // prints raw × dbLinearFactor + dbLinearOffset with two decimals. For this load value, raw
        // 255 gives 100.00 and raw 128 gives 50.20.
        m_RxMntSigList[0].nLid                                    =    0xF404;   m_RxMntSigList[0].nSubSigCnt = 1;m_RxMntSigList[0].SubSigList[0].sName = "负载值";m_RxMntSigList[0].SubSigList[0].sUnit = "%";m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[0].SubSigList[0].nBitLength = 8;       m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 100.0 / 255.0;           m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0.0;m_RxMntSigList[0].SubSigList[0].nDataType = 0;
        // The offset of −40 shifts the unsigned byte: raw 0x78 (120) gives 80.00, and raw 0 gives
        // −40.00.
        m_RxMntSigList[1].nLid                                    =    0xF405;   m_RxMntSigList[1].nSubSigCnt = 1;m_RxMntSigList[1].SubSigList[0].sName = "冷却液温度";m_RxMntSigList[1].SubSigList[0].sUnit = "℃";m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[1].SubSigList[0].nBitLength = 8;       m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 1.0;           m_RxMntSigList[1].SubSigList[0].dbLinearOffset = -40.0;m_RxMntSigList[1].SubSigList[0].nDataType = 0;
        // A 16-bit value read big-endian, because bit 0x10 of nDataType is clear. Bytes 0x1F,0x40
        // give 8000, and times 0.25 that is 2000.00.
        m_RxMntSigList[2].nLid                                    =    0xF40C;   m_RxMntSigList[2].nSubSigCnt = 1;m_RxMntSigList[2].SubSigList[0].sName = "发动机转速";m_RxMntSigList[2].SubSigList[0].sUnit = "rpm";m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[2].SubSigList[0].nBitLength = 16;       m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 1.0/4.0;           m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0.0;m_RxMntSigList[2].SubSigList[0].nDataType = 0;
        m_RxMntSigList[3].nLid                                    =    0xF433;   m_RxMntSigList[3].nSubSigCnt = 1;m_RxMntSigList[3].SubSigList[0].sName = "大气压力";m_RxMntSigList[3].SubSigList[0].sUnit = "kPa";m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[3].SubSigList[0].nBitLength = 8;       m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1.0;           m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0.0;m_RxMntSigList[3].SubSigList[0].nDataType = 0;
        // Raw 200 times 0.05 gives 10.00.
        m_RxMntSigList[4].nLid                                    =    0x0F45E;   m_RxMntSigList[4].nSubSigCnt = 1;m_RxMntSigList[4].SubSigList[0].sName = "燃油消耗率";m_RxMntSigList[4].SubSigList[0].sUnit = "L/h";m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;     m_RxMntSigList[4].SubSigList[0].nBitLength = 16;       m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.05;           m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0.0;m_RxMntSigList[4].SubSigList[0].nDataType = 0;
        // Bytes 0x32,0x64 give 12900, and times 0.001 that is 12.90.
        m_RxMntSigList[5].nLid                                    =    0x0F442;   m_RxMntSigList[5].nSubSigCnt = 1;m_RxMntSigList[5].SubSigList[0].sName = "电池电压";m_RxMntSigList[5].SubSigList[0].sUnit = "V";m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;        m_RxMntSigList[5].SubSigList[0].nBitLength = 16;       m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 0.001;           m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0.0;m_RxMntSigList[5].SubSigList[0].nDataType = 0;
        // The offset of −125 maps the byte range 0..255 onto −125..130; raw 200 gives 75.00.
        m_RxMntSigList[6].nLid                                    =    0x0F462;   m_RxMntSigList[6].nSubSigCnt = 1;m_RxMntSigList[6].SubSigList[0].sName = "净输出扭矩";m_RxMntSigList[6].SubSigList[0].sUnit = "%" ;m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;        m_RxMntSigList[6].SubSigList[0].nBitLength = 8;       m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[6].SubSigList[0].dbLinearOffset = -125.0;m_RxMntSigList[6].SubSigList[0].nDataType = 0;
        m_RxMntSigList[7].nLid                                    =    0x0F48E;   m_RxMntSigList[7].nSubSigCnt = 1;m_RxMntSigList[7].SubSigList[0].sName = "摩擦扭矩";m_RxMntSigList[7].SubSigList[0].sUnit = "%";m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;        m_RxMntSigList[7].SubSigList[0].nBitLength = 8;       m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[7].SubSigList[0].dbLinearOffset = -125.0;m_RxMntSigList[7].SubSigList[0].nDataType = 0;
        m_RxMntSigList[8].nLid                                    =    0xF40F;   m_RxMntSigList[8].nSubSigCnt = 1;m_RxMntSigList[8].SubSigList[0].sName = "进气温度";m_RxMntSigList[8].SubSigList[0].sUnit = "℃";m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[8].SubSigList[0].nBitLength = 8;       m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1.0;           m_RxMntSigList[8].SubSigList[0].dbLinearOffset = -40;m_RxMntSigList[8].SubSigList[0].nDataType = 0;
        m_RxMntSigList[9].nLid                                    =    0xF410;   m_RxMntSigList[9].nSubSigCnt = 1;m_RxMntSigList[9].SubSigList[0].sName = "进气流量";m_RxMntSigList[9].SubSigList[0].sUnit = "g/s";m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;        m_RxMntSigList[9].SubSigList[0].nBitLength = 16;       m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 0.01;           m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[9].SubSigList[0].nDataType = 0;
        // nDataType 11 is 0x0B in its low nibble, so ReadData prints the raw byte as two hex
        // digits instead of scaling it; raw 6 gives "06".
        m_RxMntSigList[10].nLid                                    =    0xF41C;   m_RxMntSigList[10].nSubSigCnt = 1;m_RxMntSigList[10].SubSigList[0].sName = "OBD类型";m_RxMntSigList[10].SubSigList[0].sUnit = "";m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;      m_RxMntSigList[10].SubSigList[0].nBitLength = 8;       m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[10].SubSigList[0].nDataType = 11;
        m_RxMntSigList[11].nLid                                    =    0xF41F;   m_RxMntSigList[11].nSubSigCnt = 1;m_RxMntSigList[11].SubSigList[0].sName = "发动机启动后运行时间";m_RxMntSigList[11].SubSigList[0].sUnit = "sec";m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;     m_RxMntSigList[11].SubSigList[0].nBitLength = 16;       m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[11].SubSigList[0].nDataType = 0x00;
        // Factor 10 scales a 16-bit raw value up: raw 1500 gives 15000.00.
        m_RxMntSigList[12].nLid                                    =    0xF423;   m_RxMntSigList[12].nSubSigCnt = 1;m_RxMntSigList[12].SubSigList[0].sName = "轨压";m_RxMntSigList[12].SubSigList[0].sUnit = "kPa";m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[12].SubSigList[0].nBitLength = 16;       m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 10;           m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[12].SubSigList[0].nDataType = 0x00;
        m_RxMntSigList[13].nLid                                    =    0xF45A;   m_RxMntSigList[13].nSubSigCnt = 1;m_RxMntSigList[13].SubSigList[0].sName = "油门位置";m_RxMntSigList[13].SubSigList[0].sUnit = "%";m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[13].SubSigList[0].nBitLength = 8;       m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 100.0/255.0;           m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[13].SubSigList[0].nDataType = 0x00;
        m_RxMntSigList[14].nLid                                    =    0xF45C;   m_RxMntSigList[14].nSubSigCnt = 1;m_RxMntSigList[14].SubSigList[0].sName = "机油温度";m_RxMntSigList[14].SubSigList[0].sUnit = "℃";m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;       m_RxMntSigList[14].SubSigList[0].nBitLength = 8;       m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[14].SubSigList[0].dbLinearOffset = -40;m_RxMntSigList[14].SubSigList[0].nDataType = 0x00;
        // nBitOffset 8 skips the first data byte. That gives nOffset 1, nStartBit 0 and nLast
        // (0+32+7)/8+1 = 5, so bytes 1 to 4 form the 32-bit raw value, big-endian.
        m_RxMntSigList[15].nLid                                    =    0xF47F;   m_RxMntSigList[15].nSubSigCnt = 1;m_RxMntSigList[15].SubSigList[0].sName = "发动机总运行时间";m_RxMntSigList[15].SubSigList[0].sUnit = "sec";m_RxMntSigList[15].SubSigList[0].nBitOffset = 8;     m_RxMntSigList[15].SubSigList[0].nBitLength = 32;       m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[15].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[15].SubSigList[0].nDataType = 0x00;
        // Same identifier as the previous entry but bits 40..71, that is bytes 5 to 8. ReadData
        // sends one request per table entry, so 0xF47F is requested twice per pass, once for each
        // value.
        m_RxMntSigList[16].nLid                                    =    0xF47F;   m_RxMntSigList[16].nSubSigCnt = 1;m_RxMntSigList[16].SubSigList[0].sName = "发动机怠速时间";m_RxMntSigList[16].SubSigList[0].sUnit = "sec";m_RxMntSigList[16].SubSigList[0].nBitOffset = 40;    m_RxMntSigList[16].SubSigList[0].nBitLength = 32;       m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[16].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[16].SubSigList[0].nDataType = 0x00;
        // nDataType 24 is 0x18: bit 0x10 selects little-endian assembly, and the low nibble 8
        // selects the signed 16-bit branch. nBitOffset 336 is byte 42, so nLast = (0+16+7)/8+42 =
        // 44 and bytes 42 and 43 are read. Bytes 0xE8,0x03 give 1000.00, and 0x38,0xFF give
        // −200.00.
        m_RxMntSigList[17].nLid                                    =    0x7F6;   m_RxMntSigList[17].nSubSigCnt = 1;m_RxMntSigList[17].SubSigList[0].sName = "远程油门1电压值";m_RxMntSigList[17].SubSigList[0].sUnit = "mV";        m_RxMntSigList[17].SubSigList[0].nBitOffset = 336;    m_RxMntSigList[17].SubSigList[0].nBitLength = 16;       m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[17].SubSigList[0].nDataType = 24;
        // Same identifier and format as the previous entry, but at byte 44 (352/8), so bytes 44
        // and 45 are read.
        m_RxMntSigList[18].nLid                                    =    0x7F6;   m_RxMntSigList[18].nSubSigCnt = 1;m_RxMntSigList[18].SubSigList[0].sName = "远程油门2电压值";m_RxMntSigList[18].SubSigList[0].sUnit = "mV";        m_RxMntSigList[18].SubSigList[0].nBitOffset = 352;    m_RxMntSigList[18].SubSigList[0].nBitLength = 16;       m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1;           m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;m_RxMntSigList[18].SubSigList[0].nDataType = 24;
        //=============================故障码列表==================================
        int m = 0;
        // Both fault arrays are filled with objects before the table lines write into
        // m_TotalDtcList.
        for (i = 0; i < nDtcListSize; i++)
        {
            m_TotalDtcList[i] = new CDtc();
            m_RxDtcList[i]    = new CDtc();
        }
        // nDtc holds the three-byte code as a decimal int and must equal the value Diag_ReadDTC
        // assembles from a reply record, here 0x0641A3. Of the three texts, ReadDtc copies
        // sDtcName and sAdviceDes; its output replaces sDtcDes with the formatted code.
        m_TotalDtcList[m].nDtc = 410019;m_TotalDtcList[m].sDtcName = "ECU传感器5V供电1过高（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器5V供电1过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器5V供电1过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 410018;m_TotalDtcList[m].sDtcName = "ECU传感器5V供电1过低（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器5V供电1过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器5V供电1过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 414115;m_TotalDtcList[m].sDtcName = "ECU传感器5V供电2过高（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器5V供电2过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器5V供电2过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 414114;m_TotalDtcList[m].sDtcName = "ECU传感器5V供电2过低（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器5V供电2过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器5V供电2过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 431895;m_TotalDtcList[m].sDtcName = "ECU传感器供电3过高（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器供电3过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器供电3过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 431894;m_TotalDtcList[m].sDtcName = "ECU传感器供电3过低（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器供电3过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器供电3过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 411392;m_TotalDtcList[m].sDtcName = "ECU传感器供电4过高（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器供电4过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器供电4过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 411648;m_TotalDtcList[m].sDtcName = "ECU传感器供电4过低（SRC)";m_TotalDtcList[m].sDtcDes = "ECU传感器供电4过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "ECU传感器供电4过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 74514;m_TotalDtcList[m].sDtcName = "油门踏板传感器1电压信号高于上限值";m_TotalDtcList[m].sDtcDes = "油门踏板传感器1电压信号高于上限值" ;m_TotalDtcList[m].sAdviceDes = "油门踏板传感器1电压信号高于上限值";m++;
        m_TotalDtcList[m].nDtc = 74257;m_TotalDtcList[m].sDtcName = "油门踏板传感器1电压信号低于下限值";m_TotalDtcList[m].sDtcDes = "油门踏板传感器1电压信号低于下限值" ;m_TotalDtcList[m].sAdviceDes = "油门踏板传感器1电压信号低于下限值";m++;
        m_TotalDtcList[m].nDtc = 2176356;m_TotalDtcList[m].sDtcName = "油门踏板1和油门踏板2信号合理性故障";m_TotalDtcList[m].sDtcDes = "油门踏板1和油门踏板2信号合理性故障" ;m_TotalDtcList[m].sAdviceDes = "油门踏板1和油门踏板2信号合理性故障";m++;
        m_TotalDtcList[m].nDtc = 2237974;m_TotalDtcList[m].sDtcName = "大气压力信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "大气压力信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "大气压力信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 2237975;m_TotalDtcList[m].sDtcName = "大气压力信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "大气压力信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "大气压力信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 2238085;m_TotalDtcList[m].sDtcName = "大气压力值物理范围高于上限";m_TotalDtcList[m].sDtcDes = "大气压力值物理范围高于上限" ;m_TotalDtcList[m].sAdviceDes = "大气压力值物理范围高于上限";m++;
        m_TotalDtcList[m].nDtc = 2238084;m_TotalDtcList[m].sDtcName = "大气压力值物理范围低于下限";m_TotalDtcList[m].sDtcDes = "大气压力值物理范围低于下限" ;m_TotalDtcList[m].sAdviceDes = "大气压力值物理范围低于下限";m++;
        m_TotalDtcList[m].nDtc = 2255379;m_TotalDtcList[m].sDtcName = "油中含水指示灯驱动异常";m_TotalDtcList[m].sDtcDes = "油中含水指示灯驱动异常" ;m_TotalDtcList[m].sAdviceDes = "油中含水指示灯驱动异常";m++;
        m_TotalDtcList[m].nDtc = 147986;m_TotalDtcList[m].sDtcName = "歧管压力传感器电压超最大值";m_TotalDtcList[m].sDtcDes = "歧管压力传感器电压超最大值" ;m_TotalDtcList[m].sAdviceDes = "歧管压力传感器电压超最大值";m++;
        m_TotalDtcList[m].nDtc = 147729;m_TotalDtcList[m].sDtcName = "歧管压力传感器电压超最小值";m_TotalDtcList[m].sDtcDes = "歧管压力传感器电压超最小值" ;m_TotalDtcList[m].sAdviceDes = "歧管压力传感器电压超最小值";m++;
        // This line and the next share code 146688. ReadDtc stops at the first match, so a
        // reported 146688 always shows this entry's name.
        m_TotalDtcList[m].nDtc = 146688;m_TotalDtcList[m].sDtcName = "增压压力值高过水平1";m_TotalDtcList[m].sDtcDes = "增压压力值高过水平1" ;m_TotalDtcList[m].sAdviceDes = "增压压力值高过水平1";m++;
        m_TotalDtcList[m].nDtc = 146688;m_TotalDtcList[m].sDtcName = "增压压力值高过水平2";m_TotalDtcList[m].sDtcDes = "增压压力值高过水平2" ;m_TotalDtcList[m].sAdviceDes = "增压压力值高过水平2";m++;
        m_TotalDtcList[m].nDtc = 404224;m_TotalDtcList[m].sDtcName = "喷油器驱动电路故障（BOOST电压过低）";m_TotalDtcList[m].sDtcDes = "喷油器驱动电路故障（BOOST电压过低）" ;m_TotalDtcList[m].sAdviceDes = "喷油器驱动电路故障（BOOST电压过低）";m++;
        m_TotalDtcList[m].nDtc = 71698;m_TotalDtcList[m].sDtcName = "冷却液温度信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "冷却液温度信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "冷却液温度信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 71441;m_TotalDtcList[m].sDtcName = "冷却液温度信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "冷却液温度信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "冷却液温度信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 71045;m_TotalDtcList[m].sDtcName = "冷却液温度高于警告限";m_TotalDtcList[m].sDtcDes = "冷却液温度高于警告限" ;m_TotalDtcList[m].sAdviceDes = "冷却液温度高于警告限";m++;
        m_TotalDtcList[m].nDtc = 98048;m_TotalDtcList[m].sDtcName = "冷却液温度高于停机限";m_TotalDtcList[m].sDtcDes = "冷却液温度高于停机限" ;m_TotalDtcList[m].sAdviceDes = "冷却液温度高于停机限";m++;
        m_TotalDtcList[m].nDtc = 410880;m_TotalDtcList[m].sDtcName = "空调继电器驱动异常";m_TotalDtcList[m].sDtcDes = "空调继电器驱动异常" ;m_TotalDtcList[m].sAdviceDes = "空调继电器驱动异常";m++;
        m_TotalDtcList[m].nDtc = 38162;m_TotalDtcList[m].sDtcName = "进气温度信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "进气温度信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "进气温度信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 38161;m_TotalDtcList[m].sDtcName = "进气温度信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "进气温度信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "进气温度信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 81920;m_TotalDtcList[m].sDtcName = "进气温度高于警告限";m_TotalDtcList[m].sDtcDes = "进气温度高于警告限" ;m_TotalDtcList[m].sAdviceDes = "进气温度高于警告限";m++;
        m_TotalDtcList[m].nDtc = 82176;m_TotalDtcList[m].sDtcName = "进气温度高于停机限";m_TotalDtcList[m].sDtcDes = "进气温度高于停机限" ;m_TotalDtcList[m].sAdviceDes = "进气温度高于停机限";m++;
        m_TotalDtcList[m].nDtc = 413715;m_TotalDtcList[m].sDtcName = "MIL指示灯驱动异常";m_TotalDtcList[m].sDtcDes = "MIL指示灯驱动异常" ;m_TotalDtcList[m].sAdviceDes = "MIL指示灯驱动异常";m++;
        m_TotalDtcList[m].nDtc = 336658;m_TotalDtcList[m].sDtcName = "机油压力传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "机油压力传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "机油压力传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 336402;m_TotalDtcList[m].sDtcName = "机油压力传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "机油压力传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "机油压力传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 337028;m_TotalDtcList[m].sDtcName = "润滑油压力低于警告限";m_TotalDtcList[m].sDtcDes = "润滑油压力低于警告限" ;m_TotalDtcList[m].sAdviceDes = "润滑油压力低于警告限";m++;
        m_TotalDtcList[m].nDtc = 156416;m_TotalDtcList[m].sDtcName = "润滑油压力低于停机限";m_TotalDtcList[m].sDtcDes = "润滑油压力低于停机限" ;m_TotalDtcList[m].sAdviceDes = "润滑油压力低于停机限";m++;
        m_TotalDtcList[m].nDtc = 131347;m_TotalDtcList[m].sDtcName = "喷油器1故障";m_TotalDtcList[m].sDtcDes = "喷油器1故障" ;m_TotalDtcList[m].sAdviceDes = "喷油器1故障";m++;
        m_TotalDtcList[m].nDtc = 131859;m_TotalDtcList[m].sDtcName = "喷油器3故障";m_TotalDtcList[m].sDtcDes = "喷油器3故障" ;m_TotalDtcList[m].sAdviceDes = "喷油器3故障";m++;
        m_TotalDtcList[m].nDtc = 132115;m_TotalDtcList[m].sDtcName = "喷油器4故障";m_TotalDtcList[m].sDtcDes = "喷油器4故障" ;m_TotalDtcList[m].sAdviceDes = "喷油器4故障";m++;
        m_TotalDtcList[m].nDtc = 131603;m_TotalDtcList[m].sDtcName = "喷油器2故障";m_TotalDtcList[m].sDtcDes = "喷油器2故障" ;m_TotalDtcList[m].sAdviceDes = "喷油器2故障";m++;
        m_TotalDtcList[m].nDtc = 157696;m_TotalDtcList[m].sDtcName = "喷油器5故障";m_TotalDtcList[m].sDtcDes = "喷油器5故障" ;m_TotalDtcList[m].sAdviceDes = "喷油器5故障";m++;
        m_TotalDtcList[m].nDtc = 157952;m_TotalDtcList[m].sDtcName = "喷油器6故障";m_TotalDtcList[m].sDtcDes = "喷油器6故障" ;m_TotalDtcList[m].sAdviceDes = "喷油器6故障";m++;
        m_TotalDtcList[m].nDtc = 103186;m_TotalDtcList[m].sDtcName = "轨压传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "轨压传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "轨压传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 102929;m_TotalDtcList[m].sDtcName = "轨压传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "轨压传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "轨压传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 102400;m_TotalDtcList[m].sDtcName = "轨压传感器供电电源异常（SRC)";m_TotalDtcList[m].sDtcDes = "轨压传感器供电电源异常（SRC)" ;m_TotalDtcList[m].sAdviceDes = "轨压传感器供电电源异常（SRC)";m++;
        m_TotalDtcList[m].nDtc = 152052;m_TotalDtcList[m].sDtcName = "轨压负偏差超限值（实际轨压高于设定值）";m_TotalDtcList[m].sDtcDes = "轨压负偏差超限值（实际轨压高于设定值）" ;m_TotalDtcList[m].sAdviceDes = "轨压负偏差超限值（实际轨压高于设定值）";m++;
        m_TotalDtcList[m].nDtc = 152050;m_TotalDtcList[m].sDtcName = "轨压正偏差超限值（实际轨压低于设定值)";m_TotalDtcList[m].sDtcDes = "轨压正偏差超限值（实际轨压低于设定值)" ;m_TotalDtcList[m].sAdviceDes = "轨压正偏差超限值（实际轨压低于设定值)";m++;
        m_TotalDtcList[m].nDtc = 35056;m_TotalDtcList[m].sDtcName = "实际轨压高于最高轨压值";m_TotalDtcList[m].sDtcDes = "实际轨压高于最高轨压值" ;m_TotalDtcList[m].sAdviceDes = "实际轨压高于最高轨压值";m++;
        m_TotalDtcList[m].nDtc = 229651;m_TotalDtcList[m].sDtcName = "进气预热灯驱动电路开路";m_TotalDtcList[m].sDtcDes = "进气预热灯驱动电路开路" ;m_TotalDtcList[m].sAdviceDes = "进气预热灯驱动电路开路";m++;
        m_TotalDtcList[m].nDtc = 152594;m_TotalDtcList[m].sDtcName = "计量单元电流值高";m_TotalDtcList[m].sDtcDes = "计量单元电流值高" ;m_TotalDtcList[m].sAdviceDes = "计量单元电流值高";m++;
        m_TotalDtcList[m].nDtc = 152337;m_TotalDtcList[m].sDtcName = "计量单元电流值低";m_TotalDtcList[m].sDtcDes = "计量单元电流值低" ;m_TotalDtcList[m].sAdviceDes = "计量单元电流值低";m++;
        m_TotalDtcList[m].nDtc = 50432;m_TotalDtcList[m].sDtcName = "计量单元电阻值不正常";m_TotalDtcList[m].sDtcDes = "计量单元电阻值不正常" ;m_TotalDtcList[m].sAdviceDes = "计量单元电阻值不正常";m++;
        m_TotalDtcList[m].nDtc = 344083;m_TotalDtcList[m].sDtcName = "进气预热继电器控制异常";m_TotalDtcList[m].sDtcDes = "进气预热继电器控制异常" ;m_TotalDtcList[m].sAdviceDes = "进气预热继电器控制异常";m++;
        m_TotalDtcList[m].nDtc = 210473;m_TotalDtcList[m].sDtcName = "曲轴转速信号异常";m_TotalDtcList[m].sDtcDes = "曲轴转速信号异常" ;m_TotalDtcList[m].sAdviceDes = "曲轴转速信号异常";m++;
        m_TotalDtcList[m].nDtc = 213041;m_TotalDtcList[m].sDtcName = "没有检测到凸轮轴信号";m_TotalDtcList[m].sDtcDes = "没有检测到凸轮轴信号" ;m_TotalDtcList[m].sAdviceDes = "没有检测到凸轮轴信号";m++;
        // Shares 12596994 with the next line, so the first-match lookup in ReadDtc returns this
        // entry for that code.
        m_TotalDtcList[m].nDtc = 12596994;m_TotalDtcList[m].sDtcName = "CAN A 通道总线故障";m_TotalDtcList[m].sDtcDes = "CAN A 通道总线故障" ;m_TotalDtcList[m].sAdviceDes = "CAN A 通道总线故障";m++;
        m_TotalDtcList[m].nDtc = 12596994;m_TotalDtcList[m].sDtcName = "CAN C 通道总线故障";m_TotalDtcList[m].sDtcDes = "CAN C 通道总线故障" ;m_TotalDtcList[m].sAdviceDes = "CAN C 通道总线故障";m++;
        m_TotalDtcList[m].nDtc = 472832;m_TotalDtcList[m].sDtcName = "发动机转速输出接口故障";m_TotalDtcList[m].sDtcDes = "发动机转速输出接口故障" ;m_TotalDtcList[m].sAdviceDes = "发动机转速输出接口故障";m++;
        m_TotalDtcList[m].nDtc = 414976;m_TotalDtcList[m].sDtcName = "水温输出接口故障";m_TotalDtcList[m].sDtcDes = "水温输出接口故障" ;m_TotalDtcList[m].sAdviceDes = "水温输出接口故障";m++;
        m_TotalDtcList[m].nDtc = 427264;m_TotalDtcList[m].sDtcName = "主继电器驱动故障";m_TotalDtcList[m].sDtcDes = "主继电器驱动故障" ;m_TotalDtcList[m].sAdviceDes = "主继电器驱动故障";m++;
        m_TotalDtcList[m].nDtc = 405316;m_TotalDtcList[m].sDtcName = "EEPROM故障";m_TotalDtcList[m].sDtcDes = "EEPROM故障" ;m_TotalDtcList[m].sAdviceDes = "EEPROM故障";m++;
        m_TotalDtcList[m].nDtc = 2253825;m_TotalDtcList[m].sDtcName = "油中含水";m_TotalDtcList[m].sDtcDes = "油中含水" ;m_TotalDtcList[m].sAdviceDes = "油中含水";m++;
        m_TotalDtcList[m].nDtc = 99090;m_TotalDtcList[m].sDtcName = "燃油温度信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "燃油温度信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "燃油温度信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 98833;m_TotalDtcList[m].sDtcName = "燃油温度信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "燃油温度信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "燃油温度信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 91904;m_TotalDtcList[m].sDtcName = "燃油温度过低";m_TotalDtcList[m].sDtcDes = "燃油温度过低" ;m_TotalDtcList[m].sAdviceDes = "燃油温度过低";m++;
        m_TotalDtcList[m].nDtc = 34816;m_TotalDtcList[m].sDtcName = "燃油温度过高";m_TotalDtcList[m].sDtcDes = "燃油温度过高" ;m_TotalDtcList[m].sAdviceDes = "燃油温度过高";m++;
        m_TotalDtcList[m].nDtc = 140050;m_TotalDtcList[m].sDtcName = "油门踏板传感器2电压信号高于上限值";m_TotalDtcList[m].sDtcDes = "油门踏板传感器2电压信号高于上限值" ;m_TotalDtcList[m].sAdviceDes = "油门踏板传感器2电压信号高于上限值";m++;
        m_TotalDtcList[m].nDtc = 139793;m_TotalDtcList[m].sDtcName = "油门踏板传感器2电压信号低于下限值";m_TotalDtcList[m].sDtcDes = "油门踏板传感器2电压信号低于下限值" ;m_TotalDtcList[m].sAdviceDes = "油门踏板传感器2电压信号低于下限值";m++;
        m_TotalDtcList[m].nDtc = 73728;m_TotalDtcList[m].sDtcName = "油门1和油门2同时故障";m_TotalDtcList[m].sDtcDes = "油门1和油门2同时故障" ;m_TotalDtcList[m].sAdviceDes = "油门1和油门2同时故障";m++;
        m_TotalDtcList[m].nDtc = 419369;m_TotalDtcList[m].sDtcName = "ECU温度传感器信号不可信";m_TotalDtcList[m].sDtcDes = "ECU温度传感器信号不可信" ;m_TotalDtcList[m].sAdviceDes = "ECU温度传感器信号不可信";m++;
        m_TotalDtcList[m].nDtc = 419461;m_TotalDtcList[m].sDtcName = "ECU内部温度超高限";m_TotalDtcList[m].sDtcDes = "ECU内部温度超高限" ;m_TotalDtcList[m].sAdviceDes = "ECU内部温度超高限";m++;
        m_TotalDtcList[m].nDtc = 263698;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀位置传感器电压高于上限值";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀位置传感器电压高于上限值" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀位置传感器电压高于上限值";m++;
        m_TotalDtcList[m].nDtc = 263441;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀位置传感器电压低于下限值";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀位置传感器电压低于下限值" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀位置传感器电压低于下限值";m++;
        m_TotalDtcList[m].nDtc = 262811;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大)";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大)" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀开度设定值与实际值的差值差值低于下限值（负偏差过大)";m++;
        m_TotalDtcList[m].nDtc = 262556;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀开度设定值与实际值的差值高于上限值（正偏差过大）";m++;
        m_TotalDtcList[m].nDtc = 263408;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀全关位置的自学习值超出限值";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀全关位置的自学习值超出限值" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀全关位置的自学习值超出限值";m++;
        m_TotalDtcList[m].nDtc = 263411;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀控制偏差超过限值";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀控制偏差超过限值" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀控制偏差超过限值";m++;
        m_TotalDtcList[m].nDtc = 263409;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀全开位置的自学习值超出阀的机械点";m++;
        m_TotalDtcList[m].nDtc = 262770;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀卡在开启状态";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀卡在开启状态" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀卡在开启状态";m++;
        m_TotalDtcList[m].nDtc = 262515;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）阀卡在关闭状态";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）阀卡在关闭状态" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）阀卡在关闭状态";m++;
        m_TotalDtcList[m].nDtc = 262912;m_TotalDtcList[m].sDtcName = "系统电池供电电压低于EGR执行器需要最低电压故障";m_TotalDtcList[m].sDtcDes = "系统电池供电电压低于EGR执行器需要最低电压故障" ;m_TotalDtcList[m].sAdviceDes = "系统电池供电电压低于EGR执行器需要最低电压故障";m++;
        m_TotalDtcList[m].nDtc = 353187;m_TotalDtcList[m].sDtcName = "蓄电池电压信号过高（SRC)";m_TotalDtcList[m].sDtcDes = "蓄电池电压信号过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "蓄电池电压信号过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 352930;m_TotalDtcList[m].sDtcName = "蓄电池电压信号过低（SRC）";m_TotalDtcList[m].sDtcDes = "蓄电池电压信号过低（SRC）" ;m_TotalDtcList[m].sAdviceDes = "蓄电池电压信号过低（SRC）";m++;
        m_TotalDtcList[m].nDtc = 353047;m_TotalDtcList[m].sDtcName = "电池电压过高导致相关部件停止工作";m_TotalDtcList[m].sDtcDes = "电池电压过高导致相关部件停止工作" ;m_TotalDtcList[m].sAdviceDes = "电池电压过高导致相关部件停止工作";m++;
        m_TotalDtcList[m].nDtc = 140567;m_TotalDtcList[m].sDtcName = "远程油门踏板1信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "远程油门踏板1信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "远程油门踏板1信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 140566;m_TotalDtcList[m].sDtcName = "远程油门踏板1信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "远程油门踏板1信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "远程油门踏板1信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 140562;m_TotalDtcList[m].sDtcName = "远程油门踏板2信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "远程油门踏板2信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "远程油门踏板2信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 140561;m_TotalDtcList[m].sDtcName = "远程油门踏板2信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "远程油门踏板2信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "远程油门踏板2信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 97536;m_TotalDtcList[m].sDtcName = "远程油门踏板1和2同时故障";m_TotalDtcList[m].sDtcDes = "远程油门踏板1和2同时故障" ;m_TotalDtcList[m].sAdviceDes = "远程油门踏板1和2同时故障";m++;
        m_TotalDtcList[m].nDtc = 140644;m_TotalDtcList[m].sDtcName = "远程油门踏板1和2校验故障";m_TotalDtcList[m].sDtcDes = "远程油门踏板1和2校验故障" ;m_TotalDtcList[m].sAdviceDes = "远程油门踏板1和2校验故障";m++;
        m_TotalDtcList[m].nDtc = 212993;m_TotalDtcList[m].sDtcName = "凸轮曲相位错误";m_TotalDtcList[m].sDtcDes = "凸轮曲相位错误" ;m_TotalDtcList[m].sAdviceDes = "凸轮曲相位错误";m++;
        // 396272 appears again further down the table; ReadDtc returns this earlier entry for that
        // code.
        m_TotalDtcList[m].nDtc = 396272;m_TotalDtcList[m].sDtcName = "ECU内部标定数据检验失败";m_TotalDtcList[m].sDtcDes = "ECU内部标定数据检验失败" ;m_TotalDtcList[m].sAdviceDes = "ECU内部标定数据检验失败";m++;
        m_TotalDtcList[m].nDtc = 352790;m_TotalDtcList[m].sDtcName = "电池电压过低导致相关部件停止工作";m_TotalDtcList[m].sDtcDes = "电池电压过低导致相关部件停止工作" ;m_TotalDtcList[m].sAdviceDes = "电池电压过低导致相关部件停止工作";m++;
        m_TotalDtcList[m].nDtc = 398610;m_TotalDtcList[m].sDtcName = "起动机继电器控制端高端对电源短路";m_TotalDtcList[m].sDtcDes = "起动机继电器控制端高端对电源短路" ;m_TotalDtcList[m].sAdviceDes = "起动机继电器控制端高端对电源短路";m++;
        m_TotalDtcList[m].nDtc = 398609;m_TotalDtcList[m].sDtcName = "起动机继电器控制端高端对地短路";m_TotalDtcList[m].sDtcDes = "起动机继电器控制端高端对地短路" ;m_TotalDtcList[m].sAdviceDes = "起动机继电器控制端高端对地短路";m++;
        m_TotalDtcList[m].nDtc = 2548754;m_TotalDtcList[m].sDtcName = "起动机继电器控制端低端对电源短路";m_TotalDtcList[m].sDtcDes = "起动机继电器控制端低端对电源短路" ;m_TotalDtcList[m].sAdviceDes = "起动机继电器控制端低端对电源短路";m++;
        m_TotalDtcList[m].nDtc = 2548753;m_TotalDtcList[m].sDtcName = "起动机继电器控制端低端对地短路";m_TotalDtcList[m].sDtcDes = "起动机继电器控制端低端对地短路" ;m_TotalDtcList[m].sAdviceDes = "起动机继电器控制端低端对地短路";m++;
        m_TotalDtcList[m].nDtc = 2548755;m_TotalDtcList[m].sDtcName = "起动机继电器控制端开路";m_TotalDtcList[m].sDtcDes = "起动机继电器控制端开路" ;m_TotalDtcList[m].sAdviceDes = "起动机继电器控制端开路";m++;
        m_TotalDtcList[m].nDtc = 101632;m_TotalDtcList[m].sDtcName = "燃油低压油路压力信号值过高（SRC)";m_TotalDtcList[m].sDtcDes = "燃油低压油路压力信号值过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "燃油低压油路压力信号值过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 101376;m_TotalDtcList[m].sDtcName = "燃油低压油路压力信号值过低（SRC)";m_TotalDtcList[m].sDtcDes = "燃油低压油路压力信号值过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "燃油低压油路压力信号值过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 2268160;m_TotalDtcList[m].sDtcName = "燃油低压油路压力低于警告限";m_TotalDtcList[m].sDtcDes = "燃油低压油路压力低于警告限" ;m_TotalDtcList[m].sAdviceDes = "燃油低压油路压力低于警告限";m++;
        m_TotalDtcList[m].nDtc = 2267648;m_TotalDtcList[m].sDtcName = "燃油低压油路压力低于停机限";m_TotalDtcList[m].sDtcDes = "燃油低压油路压力低于停机限" ;m_TotalDtcList[m].sAdviceDes = "燃油低压油路压力低于停机限";m++;
        m_TotalDtcList[m].nDtc = 2447616;m_TotalDtcList[m].sDtcName = "冷却液位置传感器供电电压过高（SRC)";m_TotalDtcList[m].sDtcDes = "冷却液位置传感器供电电压过高（SRC)" ;m_TotalDtcList[m].sAdviceDes = "冷却液位置传感器供电电压过高（SRC)";m++;
        m_TotalDtcList[m].nDtc = 2447360;m_TotalDtcList[m].sDtcName = "冷却液位置传感器供电电压过低（SRC)";m_TotalDtcList[m].sDtcDes = "冷却液位置传感器供电电压过低（SRC)" ;m_TotalDtcList[m].sAdviceDes = "冷却液位置传感器供电电压过低（SRC)";m++;
        m_TotalDtcList[m].nDtc = 2449408;m_TotalDtcList[m].sDtcName = "冷却液位置低于警告限";m_TotalDtcList[m].sDtcDes = "冷却液位置低于警告限" ;m_TotalDtcList[m].sAdviceDes = "冷却液位置低于警告限";m++;
        m_TotalDtcList[m].nDtc = 2449664;m_TotalDtcList[m].sDtcName = "冷却液位置低于停机限";m_TotalDtcList[m].sDtcDes = "冷却液位置低于停机限" ;m_TotalDtcList[m].sAdviceDes = "冷却液位置低于停机限";m++;
        m_TotalDtcList[m].nDtc = 2177554;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）H桥驱动电路低端对电源短路";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）H桥驱动电路低端对电源短路" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）H桥驱动电路低端对电源短路";m++;
        m_TotalDtcList[m].nDtc = 2177553;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）H桥驱动电路低端对地短路";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）H桥驱动电路低端对地短路" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）H桥驱动电路低端对地短路";m++;
        m_TotalDtcList[m].nDtc = 2162706;m_TotalDtcList[m].sDtcName = "节流阀(TVA)H桥驱动电路低端对电源短路";m_TotalDtcList[m].sDtcDes = "节流阀(TVA)H桥驱动电路低端对电源短路" ;m_TotalDtcList[m].sAdviceDes = "节流阀(TVA)H桥驱动电路低端对电源短路";m++;
        m_TotalDtcList[m].nDtc = 2162705;m_TotalDtcList[m].sDtcName = "节流阀(TVA)H桥驱动电路低端对地短路";m_TotalDtcList[m].sDtcDes = "节流阀(TVA)H桥驱动电路低端对地短路" ;m_TotalDtcList[m].sAdviceDes = "节流阀(TVA)H桥驱动电路低端对地短路";m++;
        m_TotalDtcList[m].nDtc = 414995;m_TotalDtcList[m].sDtcName = "冷却液温度过高警告灯驱动故障";m_TotalDtcList[m].sDtcDes = "冷却液温度过高警告灯驱动故障" ;m_TotalDtcList[m].sAdviceDes = "冷却液温度过高警告灯驱动故障";m++;
        m_TotalDtcList[m].nDtc = 12648686;m_TotalDtcList[m].sDtcName = "TBOX通讯超时";m_TotalDtcList[m].sDtcDes = "TBOX通讯超时" ;m_TotalDtcList[m].sAdviceDes = "TBOX通讯超时";m++;
        m_TotalDtcList[m].nDtc = 396272;m_TotalDtcList[m].sDtcName = "ECU中应用软件版本错误";m_TotalDtcList[m].sDtcDes = "ECU中应用软件版本错误" ;m_TotalDtcList[m].sAdviceDes = "ECU中应用软件版本错误";m++;
        m_TotalDtcList[m].nDtc = 396274;m_TotalDtcList[m].sDtcName = "ECU中没有应用软件";m_TotalDtcList[m].sDtcDes = "ECU中没有应用软件" ;m_TotalDtcList[m].sAdviceDes = "ECU中没有应用软件";m++;
        m_TotalDtcList[m].nDtc = 2437121;m_TotalDtcList[m].sDtcName = "错误的T50开关操作";m_TotalDtcList[m].sDtcDes = "错误的T50开关操作" ;m_TotalDtcList[m].sAdviceDes = "错误的T50开关操作";m++;
        m_TotalDtcList[m].nDtc = 2428672;m_TotalDtcList[m].sDtcName = "机油液位低于警告限值";m_TotalDtcList[m].sDtcDes = "机油液位低于警告限值" ;m_TotalDtcList[m].sAdviceDes = "机油液位低于警告限值";m++;
        m_TotalDtcList[m].nDtc = 2428928;m_TotalDtcList[m].sDtcName = "机油液位低于停机限值";m_TotalDtcList[m].sDtcDes = "机油液位低于停机限值" ;m_TotalDtcList[m].sAdviceDes = "机油液位低于停机限值";m++;
        m_TotalDtcList[m].nDtc = 3148288;m_TotalDtcList[m].sDtcName = "进气预热燃油阀驱动故障";m_TotalDtcList[m].sDtcDes = "进气预热燃油阀驱动故障" ;m_TotalDtcList[m].sAdviceDes = "进气预热燃油阀驱动故障";m++;
        m_TotalDtcList[m].nDtc = 10496;m_TotalDtcList[m].sDtcName = "排气制动阀驱动故障";m_TotalDtcList[m].sDtcDes = "排气制动阀驱动故障" ;m_TotalDtcList[m].sAdviceDes = "排气制动阀驱动故障";m++;
        m_TotalDtcList[m].nDtc = 2499090;m_TotalDtcList[m].sDtcName = "电子节流阀(TVA)信号超上限SRCH";m_TotalDtcList[m].sDtcDes = "电子节流阀(TVA)信号超上限SRCH" ;m_TotalDtcList[m].sAdviceDes = "电子节流阀(TVA)信号超上限SRCH";m++;
        m_TotalDtcList[m].nDtc = 2498833;m_TotalDtcList[m].sDtcName = "电子节流阀(TVA)信号低于下限SRCL";m_TotalDtcList[m].sDtcDes = "电子节流阀(TVA)信号低于下限SRCL" ;m_TotalDtcList[m].sAdviceDes = "电子节流阀(TVA)信号低于下限SRCL";m++;
        m_TotalDtcList[m].nDtc = 137472;m_TotalDtcList[m].sDtcName = "发动机超速指示";m_TotalDtcList[m].sDtcDes = "发动机超速指示" ;m_TotalDtcList[m].sAdviceDes = "发动机超速指示";m++;
        m_TotalDtcList[m].nDtc = 29458;m_TotalDtcList[m].sDtcName = "环境温度传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "环境温度传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "环境温度传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 29201;m_TotalDtcList[m].sDtcName = "环境温度传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "环境温度传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "环境温度传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 404480;m_TotalDtcList[m].sDtcName = "来自CAN总线的车速信号故障";m_TotalDtcList[m].sDtcDes = "来自CAN总线的车速信号故障" ;m_TotalDtcList[m].sAdviceDes = "来自CAN总线的车速信号故障";m++;
        m_TotalDtcList[m].nDtc = 327780;m_TotalDtcList[m].sDtcName = "车速信号不合理";m_TotalDtcList[m].sDtcDes = "车速信号不合理" ;m_TotalDtcList[m].sAdviceDes = "车速信号不合理";m++;
        m_TotalDtcList[m].nDtc = 12596992;m_TotalDtcList[m].sDtcName = "CAN B 通道总线故障";m_TotalDtcList[m].sDtcDes = "CAN B 通道总线故障" ;m_TotalDtcList[m].sAdviceDes = "CAN B 通道总线故障";m++;
        m_TotalDtcList[m].nDtc = 2400389;m_TotalDtcList[m].sDtcName = "排气温度大闭环控制偏差高于上限值（排温偏低）";m_TotalDtcList[m].sDtcDes = "排气温度大闭环控制偏差高于上限值（排温偏低）" ;m_TotalDtcList[m].sAdviceDes = "排气温度大闭环控制偏差高于上限值（排温偏低）";m++;
        m_TotalDtcList[m].nDtc = 2400644;m_TotalDtcList[m].sDtcName = "排气温度大闭环控制偏差低于下限值（排温偏高）";m_TotalDtcList[m].sDtcDes = "排气温度大闭环控制偏差低于下限值（排温偏高）" ;m_TotalDtcList[m].sAdviceDes = "排气温度大闭环控制偏差低于下限值（排温偏高）";m++;
        m_TotalDtcList[m].nDtc = 2400082;m_TotalDtcList[m].sDtcName = "排气温度外部控制循环反应时间过长故障";m_TotalDtcList[m].sDtcDes = "排气温度外部控制循环反应时间过长故障" ;m_TotalDtcList[m].sAdviceDes = "排气温度外部控制循环反应时间过长故障";m++;
        m_TotalDtcList[m].nDtc = 2109948;m_TotalDtcList[m].sDtcName = "排气温度信号在低温下不可信(总的故障)";m_TotalDtcList[m].sDtcDes = "排气温度信号在低温下不可信(总的故障)" ;m_TotalDtcList[m].sAdviceDes = "排气温度信号在低温下不可信(总的故障)";m++;
        m_TotalDtcList[m].nDtc = 2378496;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)两端压差过大, DPF堵塞";m++;
        m_TotalDtcList[m].nDtc = 2256137;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)被移除或失效";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)被移除或失效" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)被移除或失效";m++;
        m_TotalDtcList[m].nDtc = 2382080;m_TotalDtcList[m].sDtcName = "DPF再生频率超限";m_TotalDtcList[m].sDtcDes = "DPF再生频率超限" ;m_TotalDtcList[m].sAdviceDes = "DPF再生频率超限";m++;
        m_TotalDtcList[m].nDtc = 2387184;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载(二级报警，限扭)";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载(二级报警，限扭)" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载(二级报警，限扭)";m++;
        m_TotalDtcList[m].nDtc = 2384773;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)吸附颗粒过载(三级报警，限扭)";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)吸附颗粒过载(三级报警，限扭)" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)吸附颗粒过载(三级报警，限扭)";m++;
        m_TotalDtcList[m].nDtc = 2380306;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 2380305;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)压差传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 271716;m_TotalDtcList[m].sDtcName = "氧化催化器(DOC)上游温度传感器信号不可信";m_TotalDtcList[m].sDtcDes = "氧化催化器(DOC)上游温度传感器信号不可信" ;m_TotalDtcList[m].sAdviceDes = "氧化催化器(DOC)上游温度传感器信号不可信";m++;
        m_TotalDtcList[m].nDtc = 271634;m_TotalDtcList[m].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "氧化催化器(DOC)上游温度传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 271633;m_TotalDtcList[m].sDtcName = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";m_TotalDtcList[m].sDtcDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值" ;m_TotalDtcList[m].sAdviceDes = "氧化催化器(DOC)上游温度传感器电压信号低于下限值";m++;
        m_TotalDtcList[m].nDtc = 2100324;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)上游温度传感器信号不可信";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)上游温度传感器信号不可信" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器信号不可信";m++;
        m_TotalDtcList[m].nDtc = 2100242;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 2100241;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)上游温度传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 20480;m_TotalDtcList[m].sDtcName = "大气压力传感器SPI通讯故障";m_TotalDtcList[m].sDtcDes = "大气压力传感器SPI通讯故障" ;m_TotalDtcList[m].sAdviceDes = "大气压力传感器SPI通讯故障";m++;
        m_TotalDtcList[m].nDtc = 103813;m_TotalDtcList[m].sDtcName = "机油温度高于上限";m_TotalDtcList[m].sDtcDes = "机油温度高于上限" ;m_TotalDtcList[m].sAdviceDes = "机油温度高于上限";m++;
        m_TotalDtcList[m].nDtc = 103812;m_TotalDtcList[m].sDtcName = "机油温度低于下限";m_TotalDtcList[m].sDtcDes = "机油温度低于下限" ;m_TotalDtcList[m].sAdviceDes = "机油温度低于下限";m++;
        m_TotalDtcList[m].nDtc = 104466;m_TotalDtcList[m].sDtcName = "机油温度传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "机油温度传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "机油温度传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 104209;m_TotalDtcList[m].sDtcName = "机油温度传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "机油温度传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "机油温度传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 2177555;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）冷却旁通阀执行器电路开路";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）冷却旁通阀执行器电路开路" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）冷却旁通阀执行器电路开路";m++;
        m_TotalDtcList[m].nDtc = 2177611;m_TotalDtcList[m].sDtcName = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";m_TotalDtcList[m].sDtcDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热" ;m_TotalDtcList[m].sAdviceDes = "电控单元(ECU)内废气再循环（EGR）冷却旁通阀驱动芯片过热";m++;
        m_TotalDtcList[m].nDtc = 296722;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）H桥驱动电路高端对电源短路";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）H桥驱动电路高端对电源短路" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）H桥驱动电路高端对电源短路";m++;
        m_TotalDtcList[m].nDtc = 296721;m_TotalDtcList[m].sDtcName = "废气再循环（EGR）H桥驱动电路高端对地短路";m_TotalDtcList[m].sDtcDes = "废气再循环（EGR）H桥驱动电路高端对地短路" ;m_TotalDtcList[m].sAdviceDes = "废气再循环（EGR）H桥驱动电路高端对地短路";m++;
        m_TotalDtcList[m].nDtc = 2432018;m_TotalDtcList[m].sDtcName = "PTO开关信号电压过高故障（开路）";m_TotalDtcList[m].sDtcDes = "PTO开关信号电压过高故障（开路）" ;m_TotalDtcList[m].sAdviceDes = "PTO开关信号电压过高故障（开路）";m++;
        m_TotalDtcList[m].nDtc = 2431761;m_TotalDtcList[m].sDtcName = "PTO开关信号电压过低故障（短路）";m_TotalDtcList[m].sDtcDes = "PTO开关信号电压过低故障（短路）" ;m_TotalDtcList[m].sAdviceDes = "PTO开关信号电压过低故障（短路）";m++;
        m_TotalDtcList[m].nDtc = 3148544;m_TotalDtcList[m].sDtcName = "除杂正转继电器驱动故障";m_TotalDtcList[m].sDtcDes = "除杂正转继电器驱动故障" ;m_TotalDtcList[m].sAdviceDes = "除杂正转继电器驱动故障";m++;
        m_TotalDtcList[m].nDtc = 3148800;m_TotalDtcList[m].sDtcName = "除杂反吹继电器驱动故障";m_TotalDtcList[m].sDtcDes = "除杂反吹继电器驱动故障" ;m_TotalDtcList[m].sAdviceDes = "除杂反吹继电器驱动故障";m++;
        m_TotalDtcList[m].nDtc = 152049;m_TotalDtcList[m].sDtcName = "高压油泵油量计量单元（MeUn）驱动电路开路";m_TotalDtcList[m].sDtcDes = "高压油泵油量计量单元（MeUn）驱动电路开路" ;m_TotalDtcList[m].sAdviceDes = "高压油泵油量计量单元（MeUn）驱动电路开路";m++;
        m_TotalDtcList[m].nDtc = 2378358;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)压差传感器管路连接故障";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)压差传感器管路连接故障" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)压差传感器管路连接故障";m++;
        m_TotalDtcList[m].nDtc = 2380388;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)压差传感器信号不可信故障";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)压差传感器信号不可信故障" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)压差传感器信号不可信故障";m++;
        m_TotalDtcList[m].nDtc = 2378240;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)两端压差过小";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)两端压差过小" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)两端压差过小";m++;
        m_TotalDtcList[m].nDtc = 2378273;m_TotalDtcList[m].sDtcName = "大废气流量区域, DPF压差过小";m_TotalDtcList[m].sDtcDes = "大废气流量区域, DPF压差过小" ;m_TotalDtcList[m].sAdviceDes = "大废气流量区域, DPF压差过小";m++;
        m_TotalDtcList[m].nDtc = 2386944;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)两端压差过大导致的发动机保护";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)两端压差过大导致的发动机保护" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)两端压差过大导致的发动机保护";m++;
        m_TotalDtcList[m].nDtc = 2381824;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)一直锁定在再生状态";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)一直锁定在再生状态" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)一直锁定在再生状态";m++;
        m_TotalDtcList[m].nDtc = 2380421;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)流阻过大";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)流阻过大" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)流阻过大";m++;
        m_TotalDtcList[m].nDtc = 2380420;m_TotalDtcList[m].sDtcName = "颗粒捕集器(DPF)流阻过小";m_TotalDtcList[m].sDtcDes = "颗粒捕集器(DPF)流阻过小" ;m_TotalDtcList[m].sAdviceDes = "颗粒捕集器(DPF)流阻过小";m++;
        m_TotalDtcList[m].nDtc = 2162707;m_TotalDtcList[m].sDtcName = "TVA阀执行器电路开路";m_TotalDtcList[m].sDtcDes = "TVA阀执行器电路开路" ;m_TotalDtcList[m].sAdviceDes = "TVA阀执行器电路开路";m++;
        m_TotalDtcList[m].nDtc = 2162763;m_TotalDtcList[m].sDtcName = "TVA阀驱动芯片过热";m_TotalDtcList[m].sDtcDes = "TVA阀驱动芯片过热" ;m_TotalDtcList[m].sAdviceDes = "TVA阀驱动芯片过热";m++;
        m_TotalDtcList[m].nDtc = 2162928;m_TotalDtcList[m].sDtcName = "节流阀(TVA)H桥驱动电路高端对电源短路";m_TotalDtcList[m].sDtcDes = "节流阀(TVA)H桥驱动电路高端对电源短路" ;m_TotalDtcList[m].sAdviceDes = "节流阀(TVA)H桥驱动电路高端对电源短路";m++;
        m_TotalDtcList[m].nDtc = 2162929;m_TotalDtcList[m].sDtcName = "节流阀(TVA)H桥驱动电路高端对地短路";m_TotalDtcList[m].sDtcDes = "节流阀(TVA)H桥驱动电路高端对地短路" ;m_TotalDtcList[m].sAdviceDes = "节流阀(TVA)H桥驱动电路高端对地短路";m++;
        m_TotalDtcList[m].nDtc = 266396;m_TotalDtcList[m].sDtcName = "再生模式下空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";m_TotalDtcList[m].sDtcDes = "再生模式下空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）" ;m_TotalDtcList[m].sAdviceDes = "再生模式下空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";m++;
        m_TotalDtcList[m].nDtc = 266395;m_TotalDtcList[m].sDtcName = "再生模式下空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";m_TotalDtcList[m].sDtcDes = "再生模式下空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）" ;m_TotalDtcList[m].sAdviceDes = "再生模式下空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";m++;
        m_TotalDtcList[m].nDtc = 262812;m_TotalDtcList[m].sDtcName = "空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";m_TotalDtcList[m].sDtcDes = "空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）" ;m_TotalDtcList[m].sAdviceDes = "空气设定量与实际新鲜进气量的差值高于上限值（新鲜进气量过小）";m++;
        m_TotalDtcList[m].nDtc = 262555;m_TotalDtcList[m].sDtcName = "空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";m_TotalDtcList[m].sDtcDes = "空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）" ;m_TotalDtcList[m].sAdviceDes = "空气设定量与实际新鲜进气量的差值低于下限值（新鲜进气量过大）";m++;
        m_TotalDtcList[m].nDtc = 1075440;m_TotalDtcList[m].sDtcName = "EGR阀卡滞故障水平1";m_TotalDtcList[m].sDtcDes = "EGR阀卡滞故障水平1" ;m_TotalDtcList[m].sAdviceDes = "EGR阀卡滞故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1075697;m_TotalDtcList[m].sDtcName = "EGR阀卡滞故障水平3";m_TotalDtcList[m].sDtcDes = "EGR阀卡滞故障水平3" ;m_TotalDtcList[m].sAdviceDes = "EGR阀卡滞故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1075712;m_TotalDtcList[m].sDtcName = "EGR阀卡滞故障报警";m_TotalDtcList[m].sDtcDes = "EGR阀卡滞故障报警" ;m_TotalDtcList[m].sAdviceDes = "EGR阀卡滞故障报警";m++;
        m_TotalDtcList[m].nDtc = 263167;m_TotalDtcList[m].sDtcName = "紧急状态已激活";m_TotalDtcList[m].sDtcDes = "紧急状态已激活" ;m_TotalDtcList[m].sAdviceDes = "紧急状态已激活";m++;
        m_TotalDtcList[m].nDtc = 1075968;m_TotalDtcList[m].sDtcName = "反应剂喷射中断故障水平1";m_TotalDtcList[m].sDtcDes = "反应剂喷射中断故障水平1" ;m_TotalDtcList[m].sAdviceDes = "反应剂喷射中断故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1076224;m_TotalDtcList[m].sDtcName = "反应剂喷射中断故障水平3";m_TotalDtcList[m].sDtcDes = "反应剂喷射中断故障水平3" ;m_TotalDtcList[m].sAdviceDes = "反应剂喷射中断故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1076480;m_TotalDtcList[m].sDtcName = "反应剂喷射中断故障报警";m_TotalDtcList[m].sDtcDes = "反应剂喷射中断故障报警" ;m_TotalDtcList[m].sAdviceDes = "反应剂喷射中断故障报警";m++;
        m_TotalDtcList[m].nDtc = 1076736;m_TotalDtcList[m].sDtcName = "诱导超控激活";m_TotalDtcList[m].sDtcDes = "诱导超控激活" ;m_TotalDtcList[m].sAdviceDes = "诱导超控激活";m++;
        m_TotalDtcList[m].nDtc = 1083904;m_TotalDtcList[m].sDtcName = "颗粒物导致的诱导超控激活";m_TotalDtcList[m].sDtcDes = "颗粒物导致的诱导超控激活" ;m_TotalDtcList[m].sAdviceDes = "颗粒物导致的诱导超控激活";m++;
        m_TotalDtcList[m].nDtc = 1082846;m_TotalDtcList[m].sDtcName = "PCD系统失效故障水平1";m_TotalDtcList[m].sDtcDes = "PCD系统失效故障水平1" ;m_TotalDtcList[m].sAdviceDes = "PCD系统失效故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1083103;m_TotalDtcList[m].sDtcName = "PCD系统失效故障水平3";m_TotalDtcList[m].sDtcDes = "PCD系统失效故障水平3" ;m_TotalDtcList[m].sAdviceDes = "PCD系统失效故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1083360;m_TotalDtcList[m].sDtcName = "PCD系统失效故障报警";m_TotalDtcList[m].sDtcDes = "PCD系统失效故障报警" ;m_TotalDtcList[m].sAdviceDes = "PCD系统失效故障报警";m++;
        m_TotalDtcList[m].nDtc = 1082081;m_TotalDtcList[m].sDtcName = "DPF系统移除、堵塞故障水平1";m_TotalDtcList[m].sDtcDes = "DPF系统移除、堵塞故障水平1" ;m_TotalDtcList[m].sAdviceDes = "DPF系统移除、堵塞故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1082338;m_TotalDtcList[m].sDtcName = "DPF系统移除、堵塞故障水平3";m_TotalDtcList[m].sDtcDes = "DPF系统移除、堵塞故障水平3" ;m_TotalDtcList[m].sAdviceDes = "DPF系统移除、堵塞故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1082595;m_TotalDtcList[m].sDtcName = "DPF系统移除、堵塞故障报警";m_TotalDtcList[m].sDtcDes = "DPF系统移除、堵塞故障报警" ;m_TotalDtcList[m].sAdviceDes = "DPF系统移除、堵塞故障报警";m++;
        m_TotalDtcList[m].nDtc = 1081316;m_TotalDtcList[m].sDtcName = "DPF系统失效故障水平1";m_TotalDtcList[m].sDtcDes = "DPF系统失效故障水平1" ;m_TotalDtcList[m].sAdviceDes = "DPF系统失效故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1081573;m_TotalDtcList[m].sDtcName = "DPF系统失效故障水平3";m_TotalDtcList[m].sDtcDes = "DPF系统失效故障水平3" ;m_TotalDtcList[m].sAdviceDes = "DPF系统失效故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1081830;m_TotalDtcList[m].sDtcName = "DPF系统失效故障报警";m_TotalDtcList[m].sDtcDes = "DPF系统失效故障报警" ;m_TotalDtcList[m].sAdviceDes = "DPF系统失效故障报警";m++;
        m_TotalDtcList[m].nDtc = 1077248;m_TotalDtcList[m].sDtcName = "尿素罐液位低报警";m_TotalDtcList[m].sDtcDes = "尿素罐液位低报警" ;m_TotalDtcList[m].sAdviceDes = "尿素罐液位低报警";m++;
        m_TotalDtcList[m].nDtc = 1077504;m_TotalDtcList[m].sDtcName = "反应剂消耗故障水平1";m_TotalDtcList[m].sDtcDes = "反应剂消耗故障水平1" ;m_TotalDtcList[m].sAdviceDes = "反应剂消耗故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1077760;m_TotalDtcList[m].sDtcName = "反应剂消耗故障水平3";m_TotalDtcList[m].sDtcDes = "反应剂消耗故障水平3" ;m_TotalDtcList[m].sAdviceDes = "反应剂消耗故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1078016;m_TotalDtcList[m].sDtcName = "反应剂消耗故障报警";m_TotalDtcList[m].sDtcDes = "反应剂消耗故障报警" ;m_TotalDtcList[m].sAdviceDes = "反应剂消耗故障报警";m++;
        m_TotalDtcList[m].nDtc = 1078272;m_TotalDtcList[m].sDtcName = "反应剂质量故障水平1";m_TotalDtcList[m].sDtcDes = "反应剂质量故障水平1" ;m_TotalDtcList[m].sAdviceDes = "反应剂质量故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1078528;m_TotalDtcList[m].sDtcName = "反应剂质量故障水平3";m_TotalDtcList[m].sDtcDes = "反应剂质量故障水平3" ;m_TotalDtcList[m].sAdviceDes = "反应剂质量故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1078784;m_TotalDtcList[m].sDtcName = "反应剂质量故障报警";m_TotalDtcList[m].sDtcDes = "反应剂质量故障报警" ;m_TotalDtcList[m].sAdviceDes = "反应剂质量故障报警";m++;
        m_TotalDtcList[m].nDtc = 1079040;m_TotalDtcList[m].sDtcName = "篡改故障水平1";m_TotalDtcList[m].sDtcDes = "篡改故障水平1" ;m_TotalDtcList[m].sAdviceDes = "篡改故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1079296;m_TotalDtcList[m].sDtcName = "篡改故障水平3";m_TotalDtcList[m].sDtcDes = "篡改故障水平3" ;m_TotalDtcList[m].sAdviceDes = "篡改故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1079552;m_TotalDtcList[m].sDtcName = "篡改故障报警";m_TotalDtcList[m].sDtcDes = "篡改故障报警" ;m_TotalDtcList[m].sAdviceDes = "篡改故障报警";m++;
        m_TotalDtcList[m].nDtc = 1080566;m_TotalDtcList[m].sDtcName = "反应剂液位故障水平1";m_TotalDtcList[m].sDtcDes = "反应剂液位故障水平1" ;m_TotalDtcList[m].sAdviceDes = "反应剂液位故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1080824;m_TotalDtcList[m].sDtcName = "反应剂液位故障水平3";m_TotalDtcList[m].sDtcDes = "反应剂液位故障水平3" ;m_TotalDtcList[m].sAdviceDes = "反应剂液位故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1081081;m_TotalDtcList[m].sDtcName = "反应剂液位故障报警";m_TotalDtcList[m].sDtcDes = "反应剂液位故障报警" ;m_TotalDtcList[m].sAdviceDes = "反应剂液位故障报警";m++;
        m_TotalDtcList[m].nDtc = 1084415;m_TotalDtcList[m].sDtcName = "PCD系统故障已确认并激活";m_TotalDtcList[m].sDtcDes = "PCD系统故障已确认并激活" ;m_TotalDtcList[m].sAdviceDes = "PCD系统故障已确认并激活";m++;
        m_TotalDtcList[m].nDtc = 1079808;m_TotalDtcList[m].sDtcName = "重复攻击故障水平1";m_TotalDtcList[m].sDtcDes = "重复攻击故障水平1" ;m_TotalDtcList[m].sAdviceDes = "重复攻击故障水平1";m++;
        m_TotalDtcList[m].nDtc = 1080064;m_TotalDtcList[m].sDtcName = "重复攻击故障水平3";m_TotalDtcList[m].sDtcDes = "重复攻击故障水平3" ;m_TotalDtcList[m].sAdviceDes = "重复攻击故障水平3";m++;
        m_TotalDtcList[m].nDtc = 1116672;m_TotalDtcList[m].sDtcName = "整车性能限制0激活";m_TotalDtcList[m].sDtcDes = "整车性能限制0激活" ;m_TotalDtcList[m].sAdviceDes = "整车性能限制0激活";m++;
        m_TotalDtcList[m].nDtc = 1116928;m_TotalDtcList[m].sDtcName = "整车性能限制1激活";m_TotalDtcList[m].sDtcDes = "整车性能限制1激活" ;m_TotalDtcList[m].sAdviceDes = "整车性能限制1激活";m++;
        m_TotalDtcList[m].nDtc = 1117184;m_TotalDtcList[m].sDtcName = "整车性能限制2激活";m_TotalDtcList[m].sDtcDes = "整车性能限制2激活" ;m_TotalDtcList[m].sAdviceDes = "整车性能限制2激活";m++;
        m_TotalDtcList[m].nDtc = 1117440;m_TotalDtcList[m].sDtcName = "整车性能限制3激活";m_TotalDtcList[m].sDtcDes = "整车性能限制3激活" ;m_TotalDtcList[m].sAdviceDes = "整车性能限制3激活";m++;
        m_TotalDtcList[m].nDtc = 1069556;m_TotalDtcList[m].sDtcName = "整车性能限制功能激活";m_TotalDtcList[m].sDtcDes = "整车性能限制功能激活" ;m_TotalDtcList[m].sAdviceDes = "整车性能限制功能激活";m++;
        m_TotalDtcList[m].nDtc = 2162962;m_TotalDtcList[m].sDtcName = "电子节流阀(TVA)信号超过机械最大位置";m_TotalDtcList[m].sDtcDes = "电子节流阀(TVA)信号超过机械最大位置" ;m_TotalDtcList[m].sAdviceDes = "电子节流阀(TVA)信号超过机械最大位置";m++;
        m_TotalDtcList[m].nDtc = 2163090;m_TotalDtcList[m].sDtcName = "电子节流阀(TVA)信号超过机械最小位置";m_TotalDtcList[m].sDtcDes = "电子节流阀(TVA)信号超过机械最小位置" ;m_TotalDtcList[m].sAdviceDes = "电子节流阀(TVA)信号超过机械最小位置";m++;
        m_TotalDtcList[m].nDtc = 69765;m_TotalDtcList[m].sDtcName = "空气流量计(HFM)进气温度传感器测得温度高于上限";m_TotalDtcList[m].sDtcDes = "空气流量计(HFM)进气温度传感器测得温度高于上限" ;m_TotalDtcList[m].sAdviceDes = "空气流量计(HFM)进气温度传感器测得温度高于上限";m++;
        m_TotalDtcList[m].nDtc = 69764;m_TotalDtcList[m].sDtcName = "空气流量计(HFM)进气温度传感器测得温度低于下限";m_TotalDtcList[m].sDtcDes = "空气流量计(HFM)进气温度传感器测得温度低于下限" ;m_TotalDtcList[m].sAdviceDes = "空气流量计(HFM)进气温度传感器测得温度低于下限";m++;
        m_TotalDtcList[m].nDtc = 70423;m_TotalDtcList[m].sDtcName = "空气流量计(HFM)进气温度传感器电压信号高于上限";m_TotalDtcList[m].sDtcDes = "空气流量计(HFM)进气温度传感器电压信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "空气流量计(HFM)进气温度传感器电压信号高于上限";m++;
        m_TotalDtcList[m].nDtc = 70166;m_TotalDtcList[m].sDtcName = "空气流量计(HFM)进气温度传感器电压信号低于下限";m_TotalDtcList[m].sDtcDes = "空气流量计(HFM)进气温度传感器电压信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "空气流量计(HFM)进气温度传感器电压信号低于下限";m++;
        m_TotalDtcList[m].nDtc = 68119;m_TotalDtcList[m].sDtcName = "空气流量计(HFM)周期信号高于上限";m_TotalDtcList[m].sDtcDes = "空气流量计(HFM)周期信号高于上限" ;m_TotalDtcList[m].sAdviceDes = "空气流量计(HFM)周期信号高于上限";m++;
        // Last slot, index 219. m is not advanced here, and all 220 slots of nDtcListSize are now
        // used.
        m_TotalDtcList[m].nDtc = 68118;m_TotalDtcList[m].sDtcName = "空气流量计(HFM)周期信号低于下限";m_TotalDtcList[m].sDtcDes = "空气流量计(HFM)周期信号低于下限" ;m_TotalDtcList[m].sAdviceDes = "空气流量计(HFM)周期信号低于下限";
    }

    /**
     * 初始化
     */
	@Override
	public boolean InitServcie(){
		/**  VCI设备初始化  ***********************************************************/
        /**
         * 1.VCI设备初始化
         */
        //新建VCI诊断服务对象
        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
        // StopKwpService runs before any configuration, and a failure there is only logged. The
        // later steps return false when they fail. m_bInitSuccess becomes true only after
        // SetWorkingMode, StartKwpService and OpenCANBus all return 0; a false return leaves the
        // flag as it was.
        int ret = diagService.StopKwpService();
        if(ret == 0){
            Log.i("DiagService","StopKwpService Success.");
        }else{
            Log.e("DiagService","StopKwpService Error.EcuEurekaECR");
        }


        /**
         *2.设置VCI模块工作模式
         */
        ret = diagService.SetWorkingMode((byte)2);
        // Each later step runs only when the previous one returned 0, so the nesting fixes the
        // order: working mode, then service start, then bus open.
        if(ret == 0){
            Log.i("DiagService","SetWorkingMode Success.EcuEurekaECR");
            /**
             * 3.启动诊断服务并打开CAN总线
             */
            //超时时间
			int timeOut = 20;
            //过滤
            byte filter = 0;

            //通信通道
            nChan = 0;
			nChanIndex.setData(0);
            // The request and response identifiers differ only in their last two bytes (F100
            // against 00F1). Both are passed to StartKwpService unchanged, together with timeout
            // 20 and filter 0.
            int reqId = 0x58DAF100;
			int resId = 0x58DA00F1;
            ret = diagService.StartKwpService((byte)nChan, reqId, resId, nChanIndex, (byte)timeOut, filter);
            if(ret == 0){
                Log.i("DiagService","StartKwpService Success.");

                // Only the fields for the chosen channel are set. nChan was set to 0 above, so the
                // first branch runs; the others apply only if that assignment changes. Channel
                // numbers outside 0 to 4 fall back to the channel 0 fields.
                CanLineConfig config = new CanLineConfig();
                //配置
                if (nChan == 0){
                    config.baud_0 = (short)0x80FA;
                    config.bt_0 = (byte)0;
                } else if (1 == nChan){
                    config.baud_1 = (short)0x80FA;
                    config.bt_1 = (byte)0;
                } else if(2 == nChan){
                    config.baud_2 = (short)0x80FA;
                    config.bt_2 = (byte)0;
                } else if(3 == nChan){
                    config.baud_3 = (short)0x80FA;
                    config.bt_3 = (byte)0;
                }  else if(4 == nChan){
                    config.baud_4 = (short)0x80FA;
                    config.bt_4 = (byte)0;
                } else{
                    config.baud_0 = (short)0x80FA;
                    config.bt_0 = (byte)0;
                }
                // Opening the bus is the last step, and only its success sets m_bInitSuccess and
                // returns true.
                ret =	diagService.OpenCANBus(config);
                if(ret == 0){
                    Log.i("DiagService","OpenCANBus Success.");
                    m_bInitSuccess = true;
                    return true;
                }else{
                    Log.e("DiagService","OpenCANBus Error.");
                    return false;
                }
            }else{
                Log.e("DiagService","StartKwpService Error");
                return false;
            }
        }
        else{
            Log.e("DiagService","SetWorkingMode Error.EcuEurekaECR");
            return false;
        }
	}//InitServcie

	/**
	 * 释放ECU服务资源
	 */
	@Override
	public boolean ExitService(){
		// Cleared before the bus is closed, so every request method refuses to start from here on.
		// It is cleared even when diagService is null.
		m_bInitSuccess = false;
		if(null != diagService) {
            // The close and stop results are only logged, and the stop runs whatever the close
            // returned.
            int ret = diagService.CloseCANBus();
            if(ret == 0){
                Log.i("DiagService","CloseCANBus 成功");
            }else{
                Log.e("DiagService","CloseCANBus 错误");
            }
            /**
             * 3.VCI设备退出
             */
            ret = diagService.StopKwpService();
            if (ret == 0) {
                Log.i("DiagService", "StopKwpService 成功");
            } else {
                Log.e("DiagService", "StopKwpService 错误");
            }
        }
		// Returns true in every case, including when CloseCANBus or StopKwpService failed or when
		// InitServcie never ran.
		return true;
	}//ExitService
	
	
	/**
	 * 读取ECU各个系统版本号
	 */
	@Override
	public List<Ckv> ReadEcuId(){
		// Before initialization this returns an empty list, not the error entry that ReadDtc
		// returns. After it, the list has one Ckv per identifier in table order, built from the
		// entry's name, content and unit.
		List<Ckv>  ecuIdlist = new ArrayList<>();
		if(!m_bInitSuccess) 
			return ecuIdlist;
 	
		// ucInfo and nLen are reused for every identifier. The formatters read only the first nLen
		// bytes of the current reply, except type 4, which reads bytes 0 and 1 regardless of nLen.
		byte [] ucInfo = new byte[255];
		VciInterger nLen = new VciInterger();
		// One request per identifier, sent one after another; a failed identifier does not stop
		// the loop.
		for(int i = 0 ; i < nEcuIdListSize ; ++ i){
			// A failed request stores "--" in the table entry as well as in the returned list.
			if(!Diag_ReadEcuID(m_RxEcuIdList[i].nLID ,ucInfo , nLen)){
				//如果ECU读取ID错误
				m_RxEcuIdList[i].sContent = "--";
                Ckv fDiagEcuIdSignal = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
                ecuIdlist.add(fDiagEcuIdSignal);
				continue;
			}//if
			// Cleared because the formatters below append with +=; without it, the new text would
			// follow the previous call's text.
			m_RxEcuIdList[i].sContent = "";
			// Each byte is cast to char, so ASCII bytes become their characters; for example,
			// 0x41,0x42 gives "AB".
			if(1 == m_RxEcuIdList[i].nDataType){
				// 如果是字符串类型
				for(int k = 0 ; k < nLen.getData() ; ++k){
					m_RxEcuIdList[i].sContent += (char)ucInfo[k];
				}
			}else if(4 == m_RxEcuIdList[i].nDataType){//如果是常量
				// Masking with 0xff keeps bytes above 0x7F unsigned, so 0x80,0x00 gives 32768
				// rather than a negative number.
				int nIntIdTemp = ( (ucInfo[0] & 0xff) << 8)
									  + ((ucInfo[1] & 0xff)) ;
				m_RxEcuIdList[i].sContent = String.format("%d", nIntIdTemp);
			}else if(3 == m_RxEcuIdList[i].nDataType){//16进制类型
				for(int k = 0 ; k < nLen.getData() ; ++k){
					// ucInfo[k] goes to %02X as a Byte, so values above 0x7F still print as two
					// unsigned hex digits; for example, 0xF1 gives "F1".
					m_RxEcuIdList[i].sContent += String.format("%02X", ucInfo[k]);
				}
			}else{///整型或其他型号
				for(int k = 0 ; k < nLen.getData() ; ++k){
					// %02d prints the unsigned byte value. For example, bytes 0x07,0x0C give "0712",
					// and 0x85 gives "133".
					m_RxEcuIdList[i].sContent += String.format("%02d", ucInfo[k] & 0xFF);
				}
			}//else
			Ckv fDiagEcuIdSignal = new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit);
            ecuIdlist.add(fDiagEcuIdSignal);
		}//for
		return ecuIdlist;
	}//ReadEcuID

	/**
	 * 读取故障码
     * @return
	 */
	@Override
	public List<CDtc> ReadDtc(){
        // Returns one CDtc per reported code. It returns a single entry named "读取错误" when the ECU
        // is not initialized or the read fails. The list is empty only when the ECU reports zero
        // codes.
        List<CDtc>  cdtclist = new ArrayList<>();
		// 255-element buffers; Diag_ReadDTC caps the record count at their length.
		int pDtcList[] = new int[0xFF] ; 
		byte pStatus[] = new byte[0xFF];
		VciInterger nDtcCuont = new VciInterger();
		if(m_bInitSuccess) {
			if (Diag_ReadDTC(pDtcList, pStatus, nDtcCuont)) {
				// One output entry per parsed record, in reply order, including codes the table
				// does not contain.
				for (int i = 0; i < nDtcCuont.getData(); ++i) {
					boolean finded = false;
                    CDtc temp = new CDtc();
					int k = 0;
					// Linear scan in table order that stops at the first equal code, leaving k on
					// that entry. When nothing matches, finded stays false and k ends at
					// nDtcListSize, which the else branch does not use.
					for (k = 0; k < nDtcListSize; ++k) {
						if (pDtcList[i] == m_TotalDtcList[k].nDtc) {
							finded = true;
							break;
						}
					}//for

					if (finded) {
						// Bit 0x04 of the record's status byte chooses the suffix. Status 0x0C has
						// it set and gets "[当前故障]"; status 0x08 gets "[历史故障]".
						if (0x04 == (pStatus[i] & 0x04)) {
                            temp.sDtcName = m_TotalDtcList[k].sDtcName + "[当前故障]";
						} else {
                            temp.sDtcName = m_TotalDtcList[k].sDtcName + "[历史故障]";
						}
                        // The displayed code is the table's nDtc as six hex digits with a P
                        // prefix; for example, 74514 (0x012312) gives P012312. The unknown branch
                        // formats the received value the same way.
                        temp.sDtcDes = String.format("P%06X", m_TotalDtcList[k].nDtc);
                        temp.sAdviceDes = m_TotalDtcList[k].sAdviceDes;
					} else {
                        // Codes not in the table are still listed, named "未知故障" with advice "--".
                        temp.sDtcName = "未知故障";
                        temp.sDtcDes = String.format("P%06X", pDtcList[i]);
                        temp.sAdviceDes = "--";
                    }
                    cdtclist.add(temp);
				}//for
			}
			else{
                // A failed read yields one placeholder entry with only its name and description
                // set.
                CDtc temp = new CDtc();
                temp.sDtcName = "读取错误";
                temp.sDtcDes = "读取DTC服务错误";
                cdtclist.add(temp);
            }
		}else{
            CDtc temp = new CDtc();
            temp.sDtcName = "读取错误";
            temp.sDtcDes = "ECU未初始化";
            cdtclist.add(temp);
        }

		return cdtclist;
	}//ReadDTC

	/**
	 * 读取检测数据项列表
    * @return
	 */
	@Override
	public List<String> ReadDataTitle(){
        // Lists SubSigList[0].sName of every entry in the current m_RxMntSigList, in array order.
        // Unlike the read methods it does not check m_bInitSuccess, so titles are available before
        // InitServcie. The order matches ReadData's output, which walks the same array.
        List<String> stringList = new ArrayList<>();
		for(int i = 0 ; i < m_RxMntSigList.length ; ++i){
            stringList.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		 return stringList;
	}//ReadDataList

    /**
     * Returns the live array, not a copy, so changes made by the caller affect later ReadData and
     * ReadDataTitle calls.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        // A null argument is ignored and the current list kept; a non-null array replaces it as
        // given, and ReadData then takes its length. Every element must carry a SubSigList[0],
        // because ReadData and ReadDataTitle dereference it.
        if(null != m_RxMntSigList){
            this.m_RxMntSigList = m_RxMntSigList;
        }
    }

    /**
	 * 读取检测数据值
     * @return
	 */
	@Override
	public List<Ckv> ReadData(){
        // Returns an empty list before initialization. Otherwise it returns one Ckv per table
        // entry in array order, with "--" as content when the read fails or the reply is too
        // short. Each entry triggers its own request, even where identifiers repeat.
        List<Ckv>  cdtclist = new ArrayList<>();
		if(!m_bInitSuccess) 
			return cdtclist;
		// ECU数据项数
		nMntSigListSize = m_RxMntSigList.length;
		VciInterger nLen = new VciInterger() ;
		byte [] ucData = new byte[0xFF] ;
		for(int i = 0 ; i < nMntSigListSize ; ++ i){
			// nLen is compared only after a successful read, because || short-circuits. A reply
			// with fewer data bytes than bytesNeeded() reports for the sub-signal is treated like
			// a failed read.
			if(!Diag_ReadEcuData(m_RxMntSigList[i].nLid, ucData, nLen) || nLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()){
				//如果ECU读取数据错误
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
				Ckv fDiagEcuIdSignal = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit);
                cdtclist.add(fDiagEcuIdSignal);
				continue;
			}//if
			String sValueTemp = "";
			int nOffset  = 0 ;
			int nStartByteIndex = 0 ;
			int nStartBit = 0 ;
			//位在二进制转码时的偏移
			int nBitOffest = 0 ;
			//计算结果
			int nBitResult = 0 ;
			nOffset= m_RxMntSigList[i].SubSigList[0].nBitOffset/8;  //数字量从高位开始记,计算起始字节位置
			nStartBit = m_RxMntSigList[i].SubSigList[0].nBitOffset%8;   //起始字节 起始位
			// nLast is one past the last byte read. For example, offset 12 and length 10 give
			// nLast = (21/8)+1 = 3, so bytes 1 and 2 are read.
			int nLast =  ((nStartBit + m_RxMntSigList[i].SubSigList[0].nBitLength + 7)/8 + nOffset) ;
			//判断是否大端序,大端计算方式与小端计算方式不一样
			if( ( 0x10 != (m_RxMntSigList[i].SubSigList[0].nDataType   & 0x10))){
				// Big-endian assembly: the first byte lands in the highest position, so bytes
				// 0x12,0x34 from nOffset give 0x1234.
				for(int ncount = nOffset ; ncount <  nLast  ; ncount++){
					nBitResult += ((ucData[ncount] & 0xFF)  << (8 * (nLast - ncount -1) ));
				}//for
			}else{
				//小端序
				for(int ncount = nOffset ; ncount <  nLast  ; ncount++){
					// Little-endian assembly: the first byte is the lowest, so the same bytes
					// 0x12,0x34 give 0x3412.
					nBitResult += ((ucData[ncount] & 0xFF)  << (8 * (ncount - nOffset) ));
				}//for
			}
			// The two loops below set mask bits 0 up to nStartBit+nBitLength−1; the bits below
			// nStartBit are set too, but the right shift after the AND drops them. For offset 12
			// and length 10, nStartBit 4 gives mask 0x3FFF. Raw 0x1234 masked and then shifted
			// right by 4 gives 0x123.
			nStartByteIndex = 0 ;
			//移动格式化变量
			while(nStartByteIndex < nStartBit){
				nBitOffest = nBitOffest |  ( 1 << nStartByteIndex );
				nStartByteIndex++ ;
			}//while
			int nBitEndIndex = nStartBit +  m_RxMntSigList[i].SubSigList[0].nBitLength ;
			int nBit = 0 ;
			//循环遍历二进制数据
			while(nBit < (nBitEndIndex - nStartBit)){
				nBitOffest |= (1 << nBit+nStartBit);
				nBit++;
			}//while			
			//时测数据开始转换
			nBitResult = (nBitResult & nBitOffest) >> nStartBit ;
			// 判断类型
			if(4 ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){  //枚举量
				// Types are chosen by the low nibble of nDataType; bit 0x10 only picked the byte
				// order. For 4, the value is looked up in the sub-signal's enumValue map, and it
				// prints as a decimal number when no text is mapped.
				Integer nKey = nBitResult;
				if(m_RxMntSigList[i].SubSigList[0].enumValue.get(nKey) == null){
					sValueTemp = String.format("%d", nBitResult);
				}else{
					sValueTemp = m_RxMntSigList[i].SubSigList[0].enumValue.get(nKey);
				}//else
			}else if(0x05 ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){ //8位16进制串
				// 0x05 prints eight hex digits, while 0x0B and 0x0C below print at least two and
				// four. A value of 0x1F shows as 0000001F, 1F and 001F.
				sValueTemp = String.format("%08X", nBitResult);
			}else if(0x0b ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){ //16进制串
				sValueTemp = String.format("%02X", nBitResult);
			}else if(0x0c ==(m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){ //16进制串
				sValueTemp = String.format("%04X", nBitResult);
			}else if( 0x07 == (m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){//8位数值
				// 0x07 reads the low byte as signed before scaling, so raw 0xF6 becomes −10 and
				// prints −10.00 with factor 1 and offset 0.
				sValueTemp = String.format("%.2f",(byte)(nBitResult & 0xFF) * (m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}else if( 0x08 == (m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){//16位数值
				// 0x08 does the same with the low 16 bits as a signed short, so raw 0xFF38 gives
				// −200 before scaling.
				sValueTemp = String.format("%.2f",(short)(nBitResult & 0xFFFF) * (m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}else if( 0x0a== (m_RxMntSigList[i].SubSigList[0].nDataType & 0x0F)){//Flag
				// 0x0A prints the raw value as a decimal, with no scaling.
				sValueTemp = String.format("%d",  nBitResult);
			}else{//其它浮点数
				// Any low nibble not matched above, including the 0 used by most table entries, is
				// scaled as an unsigned value. Raw 120 with factor 1 and offset −40 gives 80.00.
				sValueTemp = String.format("%.2f",nBitResult * (m_RxMntSigList[i].SubSigList[0].dbLinearFactor) + m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}//else
			// The decoded text is stored in the table as well as returned, so getM_RxMntSigList
			// shows the last pass.
			m_RxMntSigList[i].SubSigList[0].sContent = sValueTemp;
			Ckv fDiagEcuIdSignal = new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit);
            cdtclist.add(fDiagEcuIdSignal);
		}//for
		return cdtclist ;
	}//ReadData

	/**
	 * 清除故障码
	 */
	@Override
	public boolean ClearDtc(){
		// Returns true only when initialized and when Diag_ClearDTC saw a positive reply; it does
		// not read the fault list again.
		if(!m_bInitSuccess)
			return false;
		if(!Diag_ClearDTC())
			return false;

		return true;
	}//ClearDTC
	

	
	/**
	 * ECU模块退出通信
	 */
	@Override
	public void Exit(){
		/**
         * 3.VCI设备退出
         */
        if (diagService==null){
            // Nothing is done when InitServcie never ran, since only InitServcie assigns
            // diagService. Otherwise only the Bluetooth link is dropped: the bus is not closed and
            // m_bInitSuccess is not cleared, which ExitService does.
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}//Exit

	/***
	 * ECU ID读取
	 * @param nLID ID标识
	 * @param pcOutData 输出数据
	 * @param pnLen 输出数据长度
	 * @return 成功 true 失败 false
	 */
	private boolean Diag_ReadEcuID(int nLID,byte [] pcOutData,VciInterger pnLen){
		// Sends a 3-byte ReadDataByIdentifier request (0x22, then the identifier high byte first)
		// and returns the reply data after its first 3 bytes. For 0xF180 the request is 22 F1 80,
		// and a 10-byte reply 62 F1 80 … yields 7 data bytes in pcOutData with pnLen 7.
		if(!m_bInitSuccess){
			return false;
		}//if
		
		ucTxData[0] = 0x22 ;
		ucTxData[1] = (byte)( (nLID & 0xFF00) >> 8 ) ; //高8位 
		ucTxData[2] = (byte)( (nLID & 0x00FF)   ) ; //低8位 

		// Uses nChan and the channel index from InitServcie; a non-zero return from either VCI
		// call fails the read.
		if(0 != diagService.SendCanDiagData((byte)nChan,(byte)(nChanIndex.getData()) , ucTxData, 3)){
			Log.v("Diag_ReadEcuID","SendCanDiagData Error.");
			return false;
		}//if
		
		VciInterger interger1 = new  VciInterger();
		if(0 != diagService.GetCanDiagData((byte)nChan, (byte)(nChanIndex.getData()), ucRxData, interger1, TIME_OUT)){
			Log.v("Diag_ReadEcuID","GetCanDiagData Error.");
			return false;
		}//if
		// Only the first reply byte is checked, against the request byte plus 0x40 (0x62). The two
		// echoed identifier bytes are skipped, not compared. A negative or response-pending reply
		// returns false without a retry.
		if(ucRxData[0] == ucTxData[0]+0x40){
			// Copies the reply length minus 3 bytes, so pcOutData must hold that many; both
			// callers pass 255-byte buffers.
			pnLen.setData(interger1.getData()-3);
			System.arraycopy(ucRxData,3,pcOutData,0,pnLen.getData());
		}else{
			Log.v("Diag_ReadEcuID", "Unknow response.");
			return false;
		}	
		return true;
	}//Diag_ReadEcuID
	
	/***
	 * ECU数据流读取
	 * @param nLID 数据流ID
	 * @param pcOutData 输出数据
	 * @param pnLen 输出数据长度
	 * @return 成功 true 失败 false
	 */
	private boolean Diag_ReadEcuData(int nLID,byte [] pcOutData,VciInterger pnLen){
		// Same request and reply handling as Diag_ReadEcuID, used by ReadData for monitoring
		// identifiers. Its log lines carry the Diag_ReadEcuID tag, so both readers log under one
		// name.
		if(!m_bInitSuccess){
			return false;
		}//if
		
		ucTxData[0] = 0x22 ;
		ucTxData[1] = (byte)( (nLID & 0xFF00) >> 8 ) ; //高8位 
		ucTxData[2] = (byte)( (nLID & 0x00FF)   ) ; //低8位 

		if(0 != diagService.SendCanDiagData((byte)nChan,(byte)(nChanIndex.getData()) , ucTxData, 3)){
			Log.v("Diag_ReadEcuID","SendCanDiagData Error.");
			return false;
		}//if
		
		VciInterger interger1 = new  VciInterger();
		if(0 != diagService.GetCanDiagData((byte)nChan, (byte)(nChanIndex.getData()), ucRxData, interger1, TIME_OUT)){
			Log.v("Diag_ReadEcuID","GetCanDiagData Error.");
			return false;
		}//if
		if(ucRxData[0] == ucTxData[0]+0x40){
			pnLen.setData(interger1.getData()-3);
			System.arraycopy(ucRxData,3,pcOutData,0,pnLen.getData());
		}else{
			Log.v("Diag_ReadEcuID", "Unknow response.");
			return false;
		}	
		return true;
	}//Diag_ReadEcuData

	/**
	 * Reads the fault list with service 0x19, sub-function 0x42 and three parameter bytes, then
	 * parses the positive reply as a 6-byte header followed by 5-byte records. In each record,
	 * bytes 1 to 3 form the code and byte 4 is its status; byte 0 is skipped. Returns false on
	 * send or receive errors and on any reply that is neither positive nor response pending.
	 */
	private boolean Diag_ReadDTC(int dts[],byte dts_flag[],VciInterger number)
	{
	    if (!m_bInitSuccess)
	        return false;

	    ucTxData[0] = 0x19;
	    ucTxData[1] = 0x42;
	    ucTxData[2] = (byte) 0xFF;
	    ucTxData[3] = 0x0C;
	    ucTxData[4] = 0x1E;

	    if (0 != diagService.SendCanDiagData((byte) nChan,  (byte) nChanIndex.getData(), ucTxData, 5))
	    {
	        Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
	        return false;
	    }

	    VciInterger ucDataLen = new VciInterger();
	    // Loops while the ECU answers 7F xx 78 (response pending), waiting 50 ms before each
	    // further receive. Each GetCanDiagData call applies TIME_OUT, and the number of pending
	    // replies has no cap.
	    while (true)
	    {
	        if (0 != diagService.GetCanDiagData((byte) nChan, (byte) nChanIndex.getData(), ucRxData, ucDataLen, TIME_OUT))
	        {
	            Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
	            return false;
	        }
	        else if (ucRxData[0] == ucTxData[0] + 0x40)
	        {
	            // Record count from the reply length: 16 bytes give (16−6)/5 = 2. A reply under 6
	            // bytes gives 0 or −1 through integer division, and the check below turns a
	            // negative count into 0.
	            int count = (ucDataLen.getData() - 6) / 5;
	            // Capped by both output arrays and by how many records fit in ucRxData ((1024−6)/5
	            // = 203), so the loop stays inside all three arrays.
	            count = Math.min(count, Math.min(dts.length, dts_flag.length));
	            count = Math.min(count, (ucRxData.length - 6) / 5);
	            if (count < 0)
	                count = 0;
	            number.setData(count);
	            for (int i = 0; i < number.getData(); i++)
	            {
	                // The three code bytes form an unsigned big-endian value: record bytes 06 41
	                // A3 give 410019, which matches the first table entry.
	                dts[i] = (ucRxData[6 + i * 5 + 1] & 0xFF) * 256 * 256
	                        + (ucRxData[6 + i * 5 + 2] & 0xFF) * 256
	                        + (ucRxData[6 + i * 5 + 3] & 0xFF);

	                // The status byte is copied unchanged; ReadDtc tests its 0x04 bit.
	                dts_flag[i] = (byte) (ucRxData[6 + i * 5 + 4] & 0xFF);
	            }

	            return true;
	        }
	        else if ((byte) 0x7F == ucRxData[0] && 0x78 == ucRxData[2])
	        {
	            // response pending, wait for the final answer
	            SystemClock.sleep(50);
	        }
	        else
	        {
	        	Log.v("Diag_ReadDTC", "Unknow response.");
	            return false;
	        }
	    }
	}

	/**
	 * Sends service 0x14 with group FF FF FF, the all-groups value, and returns true on reply
	 * 0x54. Like Diag_ReadDTC, it keeps waiting through response-pending replies and fails on any
	 * other reply.
	 */
	private boolean Diag_ClearDTC()
	{
	    if (!m_bInitSuccess)
	        return false;

	    ucTxData[0] = 0x14;
	    ucTxData[1] = (byte) 0xFF;
	    ucTxData[2] = (byte) 0xFF;
	    ucTxData[3] = (byte) 0xFF;

	    if (0 != diagService.SendCanDiagData((byte) nChan,  (byte) nChanIndex.getData(), ucTxData, 4))
	    {
	    	Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
	        return false;
	    }

	    VciInterger ucDataLen = new VciInterger();
	    while (true)
	    {
	        if (0 != diagService.GetCanDiagData((byte) nChan,  (byte) nChanIndex.getData(),ucRxData, ucDataLen, TIME_OUT))
	        {
	        	Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
	            return false;
	        }
	        else if (ucRxData[0] == ucTxData[0] + 0x40)
	        {
	            return true;
	        }
	        else if ((byte) 0x7F == ucRxData[0] && 0x78 == ucRxData[2])
	        {
	            SystemClock.sleep(50);
	        }
	        else
	        {
	        	Log.v("Diag_ClearDTC", "Unknow response.");
	            return false;
	        }
	    }
	}


	/**
	 * Three requests in fixed order: session request 10 86 expecting reply 0x50, then
	 * saveCheck_step2 to get a seed and compute a key, then saveCheck_step3 to send the key. Any
	 * send, receive or reply-byte failure stops the chain and returns false. The nested step
	 * methods are synchronized on the same object, which the reentrant monitor allows.
	 */
	@Override
	public synchronized boolean saveCheck()
	{
		if (!m_bInitSuccess)
            return false;

		byte[] generatignSeedResposneData = new byte[255];
	    VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();

	    // Only these two bytes are counted in the send below; ucTxData beyond index 1 still holds
	    // earlier data.
	    ucTxData[0] = 0x10;
	    ucTxData[1] = (byte)0x86;	

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2))
        {
        	Log.v("DiagService", "saveCheck SendCanDiagData Success");
        	if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, generatignSeedResponseDataReceivedDataLen, TIME_OUT))
            {
        		Log.v("DiagService", "saveCheck GetCanDiagData Success");
        		
        		String high = "saveCheck ResposneData -> ";
                for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                {
                	high += String.format("%02X ", ucRxData[i]);
                }
                Log.v("DiagService", high);
            	
        		 if ((byte)(0x50) == ucRxData[0])
                 {            		 
                 	
                     String log = "saveCheck ResposneData -> ";
                     for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                     {
                     	log += String.format("%02X ", ucRxData[i]);
                     }
                     Log.v("DiagService", log);

                     generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 2);
                     System.arraycopy(ucRxData, 2, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());
                     
                     	//第二步认证
                         byte[] Key = new byte[255];

                         // Key is filled by saveCheck_step2 in its first four bytes and read by
                         // saveCheck_step3, so step 3 runs only after step 2 returned true.
                         if (saveCheck_step2(Key))
                         {
                        	//第三步 认证
                         	if (saveCheck_step3(Key))
                         		    return true;	 
                         	else
                         		return false;	

                         }
                         else
                        	 return false;	
                         
                 }
                 else 
                 {
             	 	Log.v("DiagService", "saveCheck Unknow response.");
                 	return false;	
                 }
            }
        	else{
        		Log.v("DiagService", "saveCheck GetCanDiagData Error.");
        		
        		return false;
        	}
            
        }else{
        	Log.v("DiagService", "saveCheck SendCanDiagData Error.");
        	return false;
        }
  	
	}
	
	 /**
	  * Requests a seed with 27 03. On reply 0x67 it turns reply bytes 2 to 5 into a 32-bit seed
	  * and writes the derived key, big-endian, into the first four bytes of the caller's array. On
	  * any failure it returns false without touching that array.
	  */
	 private synchronized boolean saveCheck_step2(byte[] generatingKeyResposneData)
     {
         if (!m_bInitSuccess)
	           return false;
         
		 byte[] generatignSeedResposneData = new byte[255];
	     VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
	        // Sub-function 0x03 asks for the seed; saveCheck_step3 answers it with 0x04, one
	        // higher.
	        ucTxData[0] = 0x27;
	        ucTxData[1] = 0x03;

	        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2))
	        {
	        	
	        	Log.v("DiagService", "saveCheck_step2 SendCanDiagData Success");
	        	if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, generatignSeedResponseDataReceivedDataLen, TIME_OUT))
	            {
	        		Log.v("DiagService", "saveCheck_step2 GetCanDiagData Success");
	        		
	        		if ((byte)(0x67) == ucRxData[0])
	                {            		 
	                	
	                    String log = "saveCheck_step2 ResposneData -> ";
	                    for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                    {
	                    	log += String.format("%02X ", ucRxData[i]);
	                    }
	                    Log.v("DiagService", log);
	                    Log.v("DiagService", log);
	                    
	                    // Drops the first two reply bytes, so the seed starts at index 0 of the
	                    // local buffer.
	                    generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 2);
	                    System.arraycopy(ucRxData, 2, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());

	                    
	                    	// Derive the security access key from the seed
	                            int Seed = (generatignSeedResposneData[0] & 0xFF) * 256 * 256 * 256
	                                + (generatignSeedResposneData[1] & 0xFF) * 256 * 256
	                                + (generatignSeedResposneData[2] & 0xFF) * 256
	                                + (generatignSeedResposneData[3] & 0xFF);

	                            // The key is the bitwise complement of the seed ANDed with the
	                            // fixed mask, plus 0x8511, in 32-bit int arithmetic that wraps on
	                            // overflow; & 0xFFFFFFFF leaves an int unchanged. Seed 0x12345678
	                            // has complement 0xEDCBA987, which masks to 0x8DCA2003, and adding
	                            // 0x8511 gives 0x8DCAA514.
	                            int Key = (~Seed & 0xFFFFFFFF & 0x8DEA743B) + 0x8511;
	                            // Splits the key high byte first, so 0x8DCAA514 becomes 8D CA A5
	                            // 14. Each cast keeps the low 8 bits after the shift, so sign
	                            // extension of the top byte has no effect.
	                            generatingKeyResposneData[0] = (byte)((Key & 0xFF000000) >> 24);
	                            generatingKeyResposneData[1] = (byte)((Key & 0x00FF0000) >> 16);
	                            generatingKeyResposneData[2] = (byte)((Key & 0x0000FF00) >> 8);
	                            generatingKeyResposneData[3] = (byte)(Key & 0xFF);

	                            return true;
	                    
	                }
	                else 
	                {
	            	 	Log.v("DiagService", "saveCheck_step2 Unknow response.");
	                	return false;	
	                }
	            }else{
	        		Log.v("DiagService", "saveCheck_step2  GetCanDiagData Error.");
	            	return false;
	            }   

	        }else{
	        	Log.v("DiagService", "saveCheck_step2  SendCanDiagData Error.");
	        	return false;	
	        }
	 }
	 
	 
	 /**
	  * Sends 27 04 followed by the four key bytes and treats reply 0x67 as acceptance; the rest of
	  * the reply is only logged and copied into a local buffer.
	  */
	 private synchronized boolean saveCheck_step3(byte[] Key)
     {
         if (!m_bInitSuccess)
	           return false;
            
         byte[] generatignSeedResposneData = new byte[255];
  	     VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();

        ucTxData[0] = 0x27;
        ucTxData[1] = 0x04;
        ucTxData[2] = Key[0];
        ucTxData[3] = Key[1];
        ucTxData[4] = Key[2];
        ucTxData[5] = Key[3];

        if (0 == diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 6))
        {
	        	Log.v("DiagService", "saveCheck_step3 SendCanDiagData Success");
	        	if (0 == diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData, generatignSeedResponseDataReceivedDataLen, TIME_OUT))
	            {
	        		Log.v("DiagService", "saveCheck_step3 GetCanDiagData Success");
	        		
	        		// Seed and key replies both start with 0x67, so this byte alone accepts the
	        		// reply. A negative reply starts with 0x7F and returns false.
	        		if ((byte)(0x67) == ucRxData[0])
	                {            		 

	                	
	                    String log = "saveCheck_step3 ResposneData -> ";
	                    for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                    {
	                    	log += String.format("%02X ", ucRxData[i]);
	                    }
	                    Log.v("DiagService", log);
	                    
	                    generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 2);
	                    System.arraycopy(ucRxData, 2, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());
	                    
                    	return true;
	                    
	                    
	                }
	                else
	                {
	                	 	Log.v("DiagService", "saveCheck_step3 Unknow response.");
	                	    return false;
	                }
	            }else{
	        		Log.v("DiagService", "saveCheck_step3 GetCanDiagData Error.");
	            	return false;
	            }   
        }else{
        	Log.v("DiagService", "saveCheck_step3 SendCanDiagData Error.");
        	return false;	
        }
 }


	 /**
	  * Reads identifier 0x0101 and returns half of the first two data bytes as an unsigned
	  * big-endian number, or −1 on any failure, including not being initialized. Bytes 0x0F,0xA1
	  * give 4001, and integer division makes that 2000. The double cast comes after the division,
	  * so it changes nothing.
	  */
	 @Override
	public synchronized int engineSpeed()	
	{

		 	 if (!m_bInitSuccess)
	           return -1;
		 	 
		 	byte[] generatignSeedResposneData = new byte[255];
		 	VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
		 	
			// Service 0x22 for identifier 0x0101, so the reply must start with 0x62.
			ucTxData[0] = 0x22;
			ucTxData[1] = 0x01;
			ucTxData[2] = 0x01;
			
			if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 3))
			{//发送成功 
				
				Log.v("DiagService", "engineSpeed SendCanDiagData Success");
				
        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
    		 
        			Log.v("DiagService", "engineSpeed GetCanDiagData Success");
        			
        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功

                    	String log = "engineSpeed ResposneData -> ";
                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                        {
                        	log += String.format("%02X ", ucRxData[i]);
                        }
                        Log.v("DiagService", log);
                    	
                    	// Data bytes start after the 3-byte echo (62 01 01), so indices 0 and 1 of
                    	// the local buffer are reply bytes 3 and 4.
                    	generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 3);
                        System.arraycopy(ucRxData, 3, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());

                        Log.d("DiagService","engineSpeed--"+((int)generatignSeedResposneData[0]&0xFF)*256);
                        Log.d("DiagService","engineSpeed--"+((int)generatignSeedResposneData[1]&0xFF));
                        
        			return (int) (double) ((((int)generatignSeedResposneData[0]&0xFF)*256 + ((int)generatignSeedResposneData[1]&0xFF)) /2);
        			}else{
        				
        				Log.v("DiagService", "engineSpeed Unknow response.");
        				
        				String log = "engineSpeed ResposneData -> ";
                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
                        {
                        	log += String.format("%02X ", ucRxData[i]);
                        }
                        Log.v("DiagService", log);
                    	return -1;
        			}

        		}else{
        			Log.v("DiagService", "engineSpeed GetCanDiagData Error.");
            		return -1;	
        		}
				
			}else{
				Log.v("DiagService", "engineSpeed SendCanDiagData Error.");
		 		return -1;
			}
		 	
	}

	/**
	 * Writes value to identifier 0x0261 with service 0x2E; dsOffset reads that same identifier.
	 * Only the low 16 bits are sent, high byte first: 1500 goes out as 05 DC, and 70000 as 11 70.
	 */
	@Override
	public synchronized boolean speedChange(int value) {
		if (!m_bInitSuccess)
	           return false;
		 	 
			VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
				ucTxData[0] = 0x2E;
				ucTxData[1] = 0x02;
				ucTxData[2] = 0x61;
				ucTxData[3] = (byte)((value & 0xFF00) >> 8);
				ucTxData[4] = (byte)(value & 0xFF);
				
				if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 5))
				{//发送成功 
					
					Log.v("DiagService", "speedChange SendCanDiagData Success");
					
	        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
	    		 
	        			Log.v("DiagService", "speedChange GetCanDiagData Success");
	        			
	        			// 0x2E plus 0x40 is 0x6E, the only accepted first byte; beyond that check
	        			// the reply is only logged.
	        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功

	                    	String log = "speedChange ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	        			 return true;
	        				
	        			}else{
	        				Log.v("DiagService", "speedChange Unknow response.");
	        				String log = "speedChange ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	                        return false;
	        			}

	        		}else{
	        			Log.v("DiagService", "speedChange GetCanDiagData Error.");
	            		return false;	
	        		}
					
				}else{
					Log.v("DiagService", "speedChange SendCanDiagData Error.");
			 		return false;
				}

    	}
	
	/**
	 * Reads identifier 0x0262 and returns reply bytes 3 and 4 as an unsigned big-endian number, or
	 * −1 on any failure; bytes 0x03,0xE8 give 1000. The dsSpeed1 and dsSpeed2 debug lines show
	 * whether the initialization check was passed.
	 */
	@Override
	public synchronized int dsSpeed()
	{
			Log.d("DiagService", "dsSpeed1");
			 if (!m_bInitSuccess)
		           return -1;
			 	Log.d("DiagService", "dsSpeed2");
				byte[] generatignSeedResposneData = new byte[255];
			 	VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
								
				ucTxData[0] = 0x22;
				ucTxData[1] = 0x02;
				ucTxData[2] = 0x62;
				
				if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 3))
				{//发送成功 
					
					Log.v("DiagService", "dsSpeed SendCanDiagData Success");
					
	        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
	    		 
	        			Log.v("DiagService", "dsSpeed GetCanDiagData Success");
	        			
	        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功
	        				

		                    	String log = "dsSpeed ResposneData -> ";
		                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
		                        {
		                        	log += String.format("%02X ", ucRxData[i]);
		                        }
		                        Log.v("DiagService", log);
		                    	
		                    	generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 3);
		                        System.arraycopy(ucRxData, 3, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());
		                        
		                        
		                       // The result is a raw unsigned 16-bit value (0..65535) with no
		                       // scaling, so it cannot be confused with the −1 failure value.
		                       int value = (ucRxData[3]&0xFF)*256 + (ucRxData[4]&0xFF) ;
		                       
		                       Log.v("DiagService", "dsSpeed  value->"+((int)ucRxData[3]&0xFF)*256);
		                       Log.v("DiagService", "dsSpeed  value->"+((int)ucRxData[4]&0xFF));
		                       Log.v("DiagService", "dsSpeed  value->"+value);
		                        
		                        return value;
	        				
	        			}else{
	        				Log.v("DiagService", "dsSpeed Unknow response.");
	        				String log = "dsSpeed ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	                        return -1;
	        			}

	        		}else{
	        			Log.v("DiagService", "dsSpeed GetCanDiagData Error.");
	            		return -1;	
	        		}
					
				}else{
					Log.v("DiagService", "dsSpeed SendCanDiagData Error.");
			 		return -1;
				}
		 	
		 	
	}
	
	/**
	 * Reads identifier 0x0261, the one speedChange writes. Returns reply bytes 3 and 4 as an
	 * unsigned big-endian number, or −1 on any failure.
	 */
	@Override
	public synchronized int dsOffset()
	{
			 if (!m_bInitSuccess)
		           return -1;
		 	 
				byte[] generatignSeedResposneData = new byte[255];
			 	VciInterger generatignSeedResponseDataReceivedDataLen = new VciInterger();
				
				ucTxData[0] = 0x22;
				ucTxData[1] = 0x02;
				ucTxData[2] = 0x61;
				
				if (0 == diagService.SendCanDiagData((byte)0,(byte)0, ucTxData, 3))
				{//发送成功 
					
					Log.v("DiagService", "dsOffset SendCanDiagData Success");
					
	        		if (0 == diagService.GetCanDiagData((byte)0,(byte)0, ucRxData, generatignSeedResponseDataReceivedDataLen,TIME_OUT)){ //获取正常
	    		 
	        			Log.v("DiagService", "dsOffset GetCanDiagData Success");
	        			
	        			if (ucRxData[0] == ucTxData[0] + 0x40){ //校验成功

		                    String log = "dsOffset ResposneData -> ";
		                    for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
		                    {
		                    	log += String.format("%02X ", ucRxData[i]);
		                    }
		                    Log.v("DiagService", log);

		                    generatignSeedResponseDataReceivedDataLen.setData(generatignSeedResponseDataReceivedDataLen.getData() - 3);
		                    System.arraycopy(ucRxData, 3, generatignSeedResposneData, 0, generatignSeedResponseDataReceivedDataLen.getData());

		                      // Bytes 0x05,0xDC give 1500; the value is taken straight from
		                      // ucRxData.
		                      int value = (ucRxData[3]&0xFF)*256 + (ucRxData[4]&0xFF);
		                      Log.v("DiagService", "dsOffset  value->"+value);
		                       
		                       return value;
		                    
	        			}else{
	        				Log.v("DiagService", "dsOffset Unknow response.");
	        				String log = "dsOffset ResposneData -> ";
	                        for (int i = 0; i < generatignSeedResponseDataReceivedDataLen.getData(); i++)
	                        {
	                        	log += String.format("%02X ", ucRxData[i]);
	                        }
	                        Log.v("DiagService", log);
	                        return -1;
	        			}

	        		}else{
	        			Log.v("DiagService", "dsOffset GetCanDiagData Error.");
	            		return -1;	
	        		}
					
				}else{
					Log.v("DiagService", "dsOffset SendCanDiagData Error.");
			 		return -1;
				}
	    }
	
	/**
	 * Returns a fixed text saying this ECU does not support it; no request is sent and
	 * initialization is not checked.
	 */
	@Override
	public String ReadEcuCode()
	{
		return "此ECU不支持";
	}
	
	
	/**
	 * Same fixed text as ReadEcuCode; no request is sent.
	 */
	@Override
	public String ReadEcuRunningTime() {
		
		return "此ECU不支持";
	}
}
