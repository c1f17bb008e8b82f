/*
 * Sends UDS-style diagnostic requests to one ECU over a CAN link opened through a VCI service, and
 * turns the raw replies into display rows using the tables built at construction. InitServcie has
 * to succeed first. It opens the session and the bus and sets the ready flag that ReadEcuId,
 * ReadData, ReadDtc and ClearDtc check before they send anything. Those calls go through private
 * helpers that each send one request, wait out "response pending" replies, and strip the reply
 * header into shared buffers. The public methods then decode that payload by each entry's data
 * type, and also store the text in the entry's sContent. ExitService closes the bus and clears the
 * flag. Exit asks the shared VCI connection object to disconnect.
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
 * Fixed diagnostic tables for one ECU type: five identification entries, 114 monitoring signals
 * and 235 fault codes, plus CAN addressing defaults. Everything is built in the constructor. Each
 * instance creates its own objects, so changing an entry on one object never affects another
 * instance.
 *
 * Each instance talks to one ECU at request ID 0x7E0 and response ID 0x7E8. All requests share the
 * tx/rx buffers below, so only one request may be in flight per instance.
 */
public class EcuJF18M extends Ecu {

  public static final String TAG = "DiagService";

  /**
   * Starts as the number of rows InitSetDiagData fills, which are indices 0 to 113, so it must be
   * at least 114 when the object is built. ReadData overwrites it with the current array length.
   * After setM_RxMntSigList it therefore follows the replacement array rather than the built-in
   * table.
   */
  public int nMntSigListSize = 114;
  /**
   * Sizes m_RxEcuIdList. InitSetDiagData writes indices 0 to 4 directly, and ReadEcuId queries
   * every one in index order. Adding an entry means raising this count and adding that entry's
   * assignments.
   */
  public static final int nEcuIdListSize = 5;
  /**
   * Bounds both the fill loop and the linear search in ReadDtc. A smaller value would make the
   * hard-coded assignments run past the array. Slots beyond this count would never be searched.
   */
  public static final int nDtcListSize = 235;
  
  /**
   * Set true only as the last step of a successful InitServcie, and set false by ExitService. The
   * helpers and the public read and clear calls refuse to send while it is false, so they never
   * reach diagService before InitServcie has created it.
   */
  private boolean m_bInitSuccess = false;
  

  /**
   * Request frame built by each helper, with the service byte first and its parameters after it.
   * nTxDataLen says how many leading bytes belong to the current request, and each new request
   * overwrites the buffer in place.
   */
  public byte[] ucTxData = new byte[260];
  /**
   * Full reply from GetCanDiagData, including the response service byte at index 0. The helpers
   * read the header there and take data from index 3 onward.
   */
  public byte[] ucRxData = new byte[260];
  /**
   * Payload copied out of ucRxData with the three header bytes removed. ReadEcuId and ReadData
   * decode from it, and the next request overwrites it, so its contents are valid only until the
   * next read.
   */
  public byte[] ucRxDataBuff = new byte[260];
  /**
   * Selects which baud and bit-timing fields of canConfig InitServcie sets. Channels 0, 1 and 4
   * have their own fields. Any other value still goes to the service calls unchanged, but the
   * channel 0 fields are configured for it.
   */
  public byte ucChan = 0; // 通道号
  /**
   * Session handle that StartKwpService returns through vciIndex, narrowed to a byte. Every send
   * and receive call passes it together with ucChan.
   */
  public byte ucIndex;
  /**
   * Status of the most recent service call. Every check treats 0 as success and any other value as
   * failure, without looking further at the code.
   */
  public int nResult = 0;
  /**
   * The session listens on this ID and sends on nTxID. Both go to StartKwpService only when the
   * session opens, so changing either takes effect at the next InitServcie.
   */
  public int nRxID = 0x7e8;// ;接收ID
  public int nTxID = 0x7e0;// ;发送ID
  /**
   * Passed only to StartKwpService. Changing it after InitServcie has no effect until the session
   * is started again.
   */
  public byte ucSTMin = 20;// ;发送帧间隔时间
  /**
   * Like ucSTMin, read only when StartKwpService opens the session.
   */
  public byte ucBSMax = 0;
  /**
   * Result of the most recent helper call. The public methods test it right after each request to
   * choose between decoding and an error row.
   */
  public boolean bService = false;

  /**
   * Output holder filled by StartKwpService. Its value is copied into ucIndex only after the CAN
   * bus has opened.
   */
  VciInterger vciIndex = new VciInterger();
  /**
   * Total reply length reported by GetCanDiagData, header bytes included. The helpers subtract 3
   * from it, and DiagReadDTC also divides the remainder by 4 to count fault records.
   */
  VciInterger vciRxResLen = new VciInterger();
  /**
   * Count handed back by the helpers. For identifier reads it is the number of payload bytes; for
   * DiagReadDTC it is the number of fault records.
   */
  VciInterger vciRxDataLen = new VciInterger();
  
  
  /**
   * Request length in bytes, cast to byte when sent. It is 3 for identifier and fault reads and 4
   * for the clear request.
   */
  public int nTxDataLen = 0;
  
  /**
   * Bus settings for OpenCANBus. InitServcie writes only the fields for the chosen channel, so the
   * other fields keep the values CanLineConfig gave them when it was created.
   */
  private CanLineConfig canConfig = new CanLineConfig();
  
  /**
   * Created in InitServcie around the global VCI communication object, and null until then.
   * ExitService and Exit both test for null before using it.
   */
  VciDiagProtocolService diagService = null;
  
  /**
   * Public identification table. Each ReadEcuId call overwrites every entry's sContent, with the
   * decoded text or with "--" when the request fails.
   */
  public CDiagEcuIdSignal[] m_RxEcuIdList;
  /**
   * Live signal table that ReadData decodes into and ReadDataTitle takes names from. It can be
   * replaced through setM_RxMntSigList. Every row needs a SubSigList element 0, because only that
   * element is read.
   */
  public CDiagMntSignal[] m_RxMntSigList;
  /**
   * Fault lookup table used only by ReadDtc and matched on nDtc. It has no setter, so its entries
   * change only by editing InitSetDiagData.
   */
  private CDtc[] m_TotalDtcList;
  
  
  /**
   * The arrays are allocated before InitSetDiagData runs because the fill writes into them by
   * index. Their sizes come from the count fields, so the counts and the hard-coded indices must
   * agree or construction throws ArrayIndexOutOfBoundsException.
   */
  public EcuJF18M()
  {
	  super();
	  
	  m_RxEcuIdList  = new CDiagEcuIdSignal[nEcuIdListSize];
	  m_RxMntSigList = new CDiagMntSignal[nMntSigListSize]; 
	  m_TotalDtcList =new CDtc[nDtcListSize];
	  
	  // Fills every slot of all three arrays. Without it the arrays hold only nulls, and the first
	  // read or title call would fail on a missing entry.
	  InitSetDiagData();
  }
  
 
  /**
   * Builds all three tables with no bus traffic. For each table, a loop first creates one object
   * per slot, then literal assignments set that slot's fields, so each loop has to run before the
   * assignments for its table. The values are static descriptions: the identifier to request, how
   * to decode the reply, and the text to show. The read methods later turn them into queries and
   * decoding rules.
   */
  void InitSetDiagData()
  {
		  
      int i = 0;
      // The objects are created first because the assignments below dereference m_RxEcuIdList[i]
      // directly and would throw NullPointerException on an empty slot.
      for (i = 0; i < nEcuIdListSize; i++) {
          m_RxEcuIdList[i] = new CDiagEcuIdSignal();
      }

   // nLID is the two-byte identifier sent after service 0x22. DiagReadECUID keeps only its low 16
   // bits, so 0x87 goes out as the bytes 0x00 0x87.
   m_RxEcuIdList[0].sName = "EIN";
   m_RxEcuIdList[0].nLID = 0x87;
   m_RxEcuIdList[0].sContent = "";
   m_RxEcuIdList[0].sUnit = "";
   // Type 1 makes ReadEcuId append each payload byte as one character, so a reply payload of 0x41
   // 0x42 shows as "AB".
   m_RxEcuIdList[0].nDataType = 1;
   m_RxEcuIdList[0].nBitOffset = 0;
   m_RxEcuIdList[0].nBitLen = 0;
   m_RxEcuIdList[1].sName = "VIN";
   m_RxEcuIdList[1].nLID = 0xF802;
   m_RxEcuIdList[1].sContent = "";
   m_RxEcuIdList[1].sUnit = "";
   m_RxEcuIdList[1].nDataType = 1;
   m_RxEcuIdList[1].nBitOffset = 0;
   m_RxEcuIdList[1].nBitLen = 0;
   m_RxEcuIdList[2].sName = "CALID";
   m_RxEcuIdList[2].nLID = 0xF804;
   m_RxEcuIdList[2].sContent = "";
   m_RxEcuIdList[2].sUnit = "";
   m_RxEcuIdList[2].nDataType = 1;
   m_RxEcuIdList[2].nBitOffset = 0;
   m_RxEcuIdList[2].nBitLen = 0;
   m_RxEcuIdList[3].sName = "CVN";
   m_RxEcuIdList[3].nLID = 0xF806;
   m_RxEcuIdList[3].sContent = "";
   m_RxEcuIdList[3].sUnit = "";
   // Type 3 shows each payload byte as two uppercase hex digits, so the bytes 0x0A 0xFF give
   // "0AFF".
   m_RxEcuIdList[3].nDataType = 3;
   m_RxEcuIdList[3].nBitOffset = 0;
   m_RxEcuIdList[3].nBitLen = 0;
   m_RxEcuIdList[4].sName = "参考扭矩";
   m_RxEcuIdList[4].nLID = 0xF463;
   
   // This placeholder lasts only until the first ReadEcuId call, which replaces it with the
   // decoded number, or again with "--" if the request fails.
   m_RxEcuIdList[4].sContent = "--";
   m_RxEcuIdList[4].sUnit = "";
   // Type 4 reads exactly the first two payload bytes as one big-endian unsigned number, whatever
   // the payload length, so 0x05 0xDC shows as "1500".
   m_RxEcuIdList[4].nDataType = 4;
   m_RxEcuIdList[4].nBitOffset = 0;
   m_RxEcuIdList[4].nBitLen = 0;
	 
      // Every assignment below writes through SubSigList[0], so each new CDiagMntSignal must
      // already hold that element once it is constructed.
      for (i = 0; i < nMntSigListSize; i++) {
          m_RxMntSigList[i] = new CDiagMntSignal();
      }
  
      // Every row follows one pattern. nLid is the identifier read with service 0x22, and
      // nSubSigCnt is 1. Sub-signal 0 gives the name, unit, bit position and length, the scaling,
      // and a data type that picks ReadData's decode branch. With offset 0 and length 16, ReadData
      // takes payload bytes 0 and 1 in big-endian order. Type 8 then treats them as signed, so raw
      // 0x0064 at factor 1 shows as "100.00".
      m_RxMntSigList[0].nLid = 0x114;
      m_RxMntSigList[0].nSubSigCnt = 1;
      // sName is both the row label in ReadData output and the title from ReadDataTitle, so
      // renaming a signal changes both lists.
      m_RxMntSigList[0].SubSigList[0].sName = "DPF压差";
      // sUnit is copied unchanged into each returned row; an empty string gives a row with no
      // unit.
      m_RxMntSigList[0].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[0].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[0].SubSigList[0].nDataType = 8;

      m_RxMntSigList[1].nLid = 0x117;
      m_RxMntSigList[1].nSubSigCnt = 1;
      m_RxMntSigList[1].SubSigList[0].sName = " 前Nox传感器的O2信号";
      m_RxMntSigList[1].SubSigList[0].sUnit = "";
      m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
      // ReadData prints two decimals. Raw 12345 at this factor becomes 0.12345 and shows as
      // "0.12", so values below 500 show as "0.00".
      m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.00001;
      m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[1].SubSigList[0].nDataType = 8;

      m_RxMntSigList[2].nLid = 0x118;
      m_RxMntSigList[2].nSubSigCnt = 1;
      m_RxMntSigList[2].SubSigList[0].sName = "后Nox传感器的O2信号";
      m_RxMntSigList[2].SubSigList[0].sUnit = "";
      m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.00001;
      m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[2].SubSigList[0].nDataType = 8;

      m_RxMntSigList[3].nLid = 0x122;
      m_RxMntSigList[3].nSubSigCnt = 1;
      m_RxMntSigList[3].SubSigList[0].sName = "SCR实际效率";
      m_RxMntSigList[3].SubSigList[0].sUnit = "";
      m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
      // Factor 0.001 with signed 16-bit decoding: raw 950 shows as "0.95".
      m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 0.001;
      m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[3].SubSigList[0].nDataType = 8;

      m_RxMntSigList[4].nLid = 0x12D;
      m_RxMntSigList[4].nSubSigCnt = 1;
      m_RxMntSigList[4].SubSigList[0].sName = "尿素浓度";
      m_RxMntSigList[4].SubSigList[0].sUnit = "%";
      m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
      // Factor 0.1: raw 325 shows as "32.50".
      m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[4].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[4].SubSigList[0].nDataType = 8;

      m_RxMntSigList[5].nLid = 0x130;
      m_RxMntSigList[5].nSubSigCnt = 1;
      m_RxMntSigList[5].SubSigList[0].sName = "当前档位";
      m_RxMntSigList[5].SubSigList[0].sUnit = "";
      m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
      // Length 8 with offset 0 makes ReadData read only payload byte 0 and mask it with 0xFF.
      m_RxMntSigList[5].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[5].SubSigList[0].dbLinearOffset = 0;
      // Type 10 prints the masked integer directly and ignores the factor and offset, so raw 0x03
      // shows as "3" with no decimals.
      m_RxMntSigList[5].SubSigList[0].nDataType = 10;

      m_RxMntSigList[6].nLid = 0x131;
      m_RxMntSigList[6].nSubSigCnt = 1;
      m_RxMntSigList[6].SubSigList[0].sName = "发动机曲轴输出实际扭矩";
      m_RxMntSigList[6].SubSigList[0].sUnit = "Nm";
      m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[6].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[6].SubSigList[0].nDataType = 8;

      m_RxMntSigList[7].nLid = 0x13E;
      m_RxMntSigList[7].nSubSigCnt = 1;
      m_RxMntSigList[7].SubSigList[0].sName = "发动机运行总时间（总运行时间）";
      m_RxMntSigList[7].SubSigList[0].sUnit = "s";
      m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
      // Length 32 spans payload bytes 0 to 3 in big-endian order, so the bytes 00 00 0E 10
      // assemble to 3600.
      m_RxMntSigList[7].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
      // Type 1 has no branch of its own in ReadData and falls through to the generic scaling
      // branch, so the value above shows as "3600.00".
      m_RxMntSigList[7].SubSigList[0].nDataType = 1;

      m_RxMntSigList[8].nLid = 0x141;
      m_RxMntSigList[8].nSubSigCnt = 1;
      m_RxMntSigList[8].SubSigList[0].sName = "烟度限制扭矩";
      m_RxMntSigList[8].SubSigList[0].sUnit = "Nm";
      m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
      // Signed decoding matters for torque values: raw 0xFFF6 is cast to -10, and at factor 0.2 it
      // shows as "-2.00" rather than a large positive number.
      m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[8].SubSigList[0].nDataType = 8;

      m_RxMntSigList[9].nLid = 0x145;
      m_RxMntSigList[9].nSubSigCnt = 1;
      m_RxMntSigList[9].SubSigList[0].sName = "空挡信号";
      m_RxMntSigList[9].SubSigList[0].sUnit = "";
      m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[9].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[9].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[9].SubSigList[0].nDataType = 10;

      m_RxMntSigList[10].nLid = 0x14B;
      m_RxMntSigList[10].nSubSigCnt = 1;
      m_RxMntSigList[10].SubSigList[0].sName = "油泵电磁阀的实际电流";
      m_RxMntSigList[10].SubSigList[0].sUnit = "mA";
      m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[10].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[10].SubSigList[0].nDataType = 8;

      m_RxMntSigList[11].nLid = 0x156;
      m_RxMntSigList[11].nSubSigCnt = 1;
      m_RxMntSigList[11].SubSigList[0].sName = "发动机摩擦扭矩";
      m_RxMntSigList[11].SubSigList[0].sUnit = "Nm";
      m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[11].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[11].SubSigList[0].nDataType = 8;

      m_RxMntSigList[12].nLid = 0x162;
      m_RxMntSigList[12].nSubSigCnt = 1;
      m_RxMntSigList[12].SubSigList[0].sName = "尿素泵-滤波后压力（5000hPa喷射）";
      m_RxMntSigList[12].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[12].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[12].SubSigList[0].nDataType = 8;

      m_RxMntSigList[13].nLid = 0x163;
      m_RxMntSigList[13].nSubSigCnt = 1;
      m_RxMntSigList[13].SubSigList[0].sName = "尿素箱液位";
      m_RxMntSigList[13].SubSigList[0].sUnit = "%";
      m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[13].SubSigList[0].nBitLength = 16;
      // 0.01220703 is close to 100/8192. Raw 8192 shows as "100.00" and raw 4096 as "50.00".
      m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[13].SubSigList[0].nDataType = 8;

      m_RxMntSigList[14].nLid = 0x164;
      m_RxMntSigList[14].nSubSigCnt = 1;
      m_RxMntSigList[14].SubSigList[0].sName = "尿素箱温度";
      m_RxMntSigList[14].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[14].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 0.1;
      // Temperatures use factor 0.1 with this offset. Raw 2960 gives 296.0 - 273.14 and shows as
      // "22.86". Every degC row in this table uses the same pair.
      m_RxMntSigList[14].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[14].SubSigList[0].nDataType = 8;

      m_RxMntSigList[15].nLid = 0x165;
      m_RxMntSigList[15].nSubSigCnt = 1;
      m_RxMntSigList[15].SubSigList[0].sName = "尿素泵-加热片温度";
      m_RxMntSigList[15].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[15].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[15].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[15].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[15].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[15].SubSigList[0].nDataType = 8;

      m_RxMntSigList[16].nLid = 0x166;
      m_RxMntSigList[16].nSubSigCnt = 1;
      m_RxMntSigList[16].SubSigList[0].sName = "尿素泵-泵温";
      m_RxMntSigList[16].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[16].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[16].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[16].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[16].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[16].SubSigList[0].nDataType = 8;

      m_RxMntSigList[17].nLid = 0x16B;
      m_RxMntSigList[17].nSubSigCnt = 1;
      m_RxMntSigList[17].SubSigList[0].sName = "尿素泵-ECU请求占空比";
      m_RxMntSigList[17].SubSigList[0].sUnit = "%";
      m_RxMntSigList[17].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[17].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[17].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[17].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[17].SubSigList[0].nDataType = 8;

      m_RxMntSigList[18].nLid = 0x170;
      m_RxMntSigList[18].nSubSigCnt = 1;
      m_RxMntSigList[18].SubSigList[0].sName = "当前DPF计数器状态";
      m_RxMntSigList[18].SubSigList[0].sUnit = "";
      m_RxMntSigList[18].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[18].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[18].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[18].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[18].SubSigList[0].nDataType = 10;

      m_RxMntSigList[19].nLid = 0x181;
      m_RxMntSigList[19].nSubSigCnt = 1;
      m_RxMntSigList[19].SubSigList[0].sName = "尿素喷射量实际值";
      m_RxMntSigList[19].SubSigList[0].sUnit = "mg/s";
      m_RxMntSigList[19].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[19].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[19].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[19].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[19].SubSigList[0].nDataType = 8;

      m_RxMntSigList[20].nLid = 0x185;
      m_RxMntSigList[20].nSubSigCnt = 1;
      m_RxMntSigList[20].SubSigList[0].sName = "模型的DPF碳载量计算值";
      m_RxMntSigList[20].SubSigList[0].sUnit = "mg/s";
      m_RxMntSigList[20].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[20].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[20].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[20].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[20].SubSigList[0].nDataType = 8;

      m_RxMntSigList[21].nLid = 0x18B;
      m_RxMntSigList[21].nSubSigCnt = 1;
      m_RxMntSigList[21].SubSigList[0].sName = "EGR温度传感器温度";
      m_RxMntSigList[21].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[21].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[21].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[21].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[21].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[21].SubSigList[0].nDataType = 8;

      m_RxMntSigList[22].nLid = 0x191;
      m_RxMntSigList[22].nSubSigCnt = 1;
      m_RxMntSigList[22].SubSigList[0].sName = "模型排气的Nox质量流量";
      m_RxMntSigList[22].SubSigList[0].sUnit = "mg/s";
      m_RxMntSigList[22].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[22].SubSigList[0].nBitLength = 32;
      // Length 32 with factor 0.1: raw 12345 shows as "1234.50".
      m_RxMntSigList[22].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[22].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[22].SubSigList[0].nDataType = 1;

      m_RxMntSigList[23].nLid = 0x192;
      m_RxMntSigList[23].nSubSigCnt = 1;
      m_RxMntSigList[23].SubSigList[0].sName = "排气歧管上游的模型氧含量";
      m_RxMntSigList[23].SubSigList[0].sUnit = "";
      m_RxMntSigList[23].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[23].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[23].SubSigList[0].dbLinearFactor = 0.00001;
      m_RxMntSigList[23].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[23].SubSigList[0].nDataType = 8;

      m_RxMntSigList[24].nLid = 0x193;
      m_RxMntSigList[24].nSubSigCnt = 1;
      m_RxMntSigList[24].SubSigList[0].sName = "进气歧管下游的氧含量";
      m_RxMntSigList[24].SubSigList[0].sUnit = "";
      m_RxMntSigList[24].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[24].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[24].SubSigList[0].dbLinearFactor = 0.00001;
      m_RxMntSigList[24].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[24].SubSigList[0].nDataType = 8;

      m_RxMntSigList[25].nLid = 0x196;
      m_RxMntSigList[25].nSubSigCnt = 1;
      m_RxMntSigList[25].SubSigList[0].sName = "尿素喷射量设定值";
      m_RxMntSigList[25].SubSigList[0].sUnit = "mg/s";
      m_RxMntSigList[25].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[25].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[25].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[25].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[25].SubSigList[0].nDataType = 8;

      m_RxMntSigList[26].nLid = 0x19B;
      m_RxMntSigList[26].nSubSigCnt = 1;
      m_RxMntSigList[26].SubSigList[0].sName = "颗粒捕集器DPF的流动阻力";
      m_RxMntSigList[26].SubSigList[0].sUnit = "hPa/(m\u02c63/h)";
      m_RxMntSigList[26].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[26].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[26].SubSigList[0].dbLinearFactor = 0.0001;
      m_RxMntSigList[26].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[26].SubSigList[0].nDataType = 8;

      m_RxMntSigList[27].nLid = 0x235;
      m_RxMntSigList[27].nSubSigCnt = 1;
      m_RxMntSigList[27].SubSigList[0].sName = "EGR阀的实际需求开度";
      m_RxMntSigList[27].SubSigList[0].sUnit = "%";
      m_RxMntSigList[27].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[27].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[27].SubSigList[0].dbLinearFactor = 0.01220703;
      // The offset is added after scaling, so it only affects digits beyond the second decimal.
      // Raw 0 shows as "0.00" and raw 8192 still prints as "100.00".
      m_RxMntSigList[27].SubSigList[0].dbLinearOffset = 0.00000352;
      m_RxMntSigList[27].SubSigList[0].nDataType = 8;

      m_RxMntSigList[28].nLid = 0x239;
      m_RxMntSigList[28].nSubSigCnt = 1;
      m_RxMntSigList[28].SubSigList[0].sName = "再生温度控制计算的远后喷油量";
      m_RxMntSigList[28].SubSigList[0].sUnit = "mg/inj";
      m_RxMntSigList[28].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[28].SubSigList[0].nBitLength = 16;
      // Factor 0.02: raw 250 shows as "5.00".
      m_RxMntSigList[28].SubSigList[0].dbLinearFactor = 0.02;
      m_RxMntSigList[28].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[28].SubSigList[0].nDataType = 8;

      m_RxMntSigList[29].nLid = 0x30D;
      m_RxMntSigList[29].nSubSigCnt = 1;
      m_RxMntSigList[29].SubSigList[0].sName = "油泵电磁阀的设定电流";
      m_RxMntSigList[29].SubSigList[0].sUnit = "mA";
      m_RxMntSigList[29].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[29].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[29].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[29].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[29].SubSigList[0].nDataType = 8;

      m_RxMntSigList[30].nLid = 0x332;
      m_RxMntSigList[30].nSubSigCnt = 1;
      m_RxMntSigList[30].SubSigList[0].sName = "SCR催化剂的目标氨存储值";
      m_RxMntSigList[30].SubSigList[0].sUnit = "g";
      m_RxMntSigList[30].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[30].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[30].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[30].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[30].SubSigList[0].nDataType = 1;

      m_RxMntSigList[31].nLid = 0x33D;
      m_RxMntSigList[31].nSubSigCnt = 1;
      m_RxMntSigList[31].SubSigList[0].sName = "节气门的需求开度";
      m_RxMntSigList[31].SubSigList[0].sUnit = "%";
      m_RxMntSigList[31].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[31].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[31].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[31].SubSigList[0].dbLinearOffset = 0.00000352;
      m_RxMntSigList[31].SubSigList[0].nDataType = 8;

      m_RxMntSigList[32].nLid = 0x344;
      m_RxMntSigList[32].nSubSigCnt = 1;
      m_RxMntSigList[32].SubSigList[0].sName = "尿素箱C1加热状态";
      m_RxMntSigList[32].SubSigList[0].sUnit = "";
      m_RxMntSigList[32].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[32].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[32].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[32].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[32].SubSigList[0].nDataType = 10;

      m_RxMntSigList[33].nLid = 0x347;
      m_RxMntSigList[33].nSubSigCnt = 1;
      m_RxMntSigList[33].SubSigList[0].sName = "尿素泵C2加热状态";
      m_RxMntSigList[33].SubSigList[0].sUnit = "";
      m_RxMntSigList[33].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[33].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[33].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[33].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[33].SubSigList[0].nDataType = 10;

      m_RxMntSigList[34].nLid = 0x348;
      m_RxMntSigList[34].nSubSigCnt = 1;
      m_RxMntSigList[34].SubSigList[0].sName = "尿素加热管路3的加热状态";
      m_RxMntSigList[34].SubSigList[0].sUnit = "";
      m_RxMntSigList[34].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[34].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[34].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[34].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[34].SubSigList[0].nDataType = 10;

      m_RxMntSigList[35].nLid = 0x349;
      m_RxMntSigList[35].nSubSigCnt = 1;
      m_RxMntSigList[35].SubSigList[0].sName = "尿素加热管路4的加热状态";
      m_RxMntSigList[35].SubSigList[0].sUnit = "";
      m_RxMntSigList[35].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[35].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[35].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[35].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[35].SubSigList[0].nDataType = 10;

      m_RxMntSigList[36].nLid = 0x34A;
      m_RxMntSigList[36].nSubSigCnt = 1;
      m_RxMntSigList[36].SubSigList[0].sName = "尿素加热管路5的加热状态";
      m_RxMntSigList[36].SubSigList[0].sUnit = "";
      m_RxMntSigList[36].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[36].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[36].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[36].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[36].SubSigList[0].nDataType = 10;

      m_RxMntSigList[37].nLid = 0x359;
      m_RxMntSigList[37].nSubSigCnt = 1;
      m_RxMntSigList[37].SubSigList[0].sName = "尿素合理性计算的消耗值";
      m_RxMntSigList[37].SubSigList[0].sUnit = "";
      m_RxMntSigList[37].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[37].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[37].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[37].SubSigList[0].dbLinearOffset = 0;
      // With factor 1 and type 1, a counter still goes through the generic branch, so raw 42 shows
      // as "42.00" rather than "42".
      m_RxMntSigList[37].SubSigList[0].nDataType = 1;

      m_RxMntSigList[38].nLid = 0x35E;
      m_RxMntSigList[38].nSubSigCnt = 1;
      m_RxMntSigList[38].SubSigList[0].sName = "档位的计算当前值";
      m_RxMntSigList[38].SubSigList[0].sUnit = "";
      m_RxMntSigList[38].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[38].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[38].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[38].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[38].SubSigList[0].nDataType = 10;

      m_RxMntSigList[39].nLid = 0x363;
      m_RxMntSigList[39].nSubSigCnt = 1;
      m_RxMntSigList[39].SubSigList[0].sName = "颗粒捕集器服务驻车再生使用的运行状态监控";
      m_RxMntSigList[39].SubSigList[0].sUnit = "";
      m_RxMntSigList[39].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[39].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[39].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[39].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[39].SubSigList[0].nDataType = 1;

      m_RxMntSigList[40].nLid = 0x1005;
      m_RxMntSigList[40].nSubSigCnt = 1;
      m_RxMntSigList[40].SubSigList[0].sName = "发动机进气量";
      m_RxMntSigList[40].SubSigList[0].sUnit = "Kg/h";
      m_RxMntSigList[40].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[40].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[40].SubSigList[0].dbLinearFactor = 0.25;
      m_RxMntSigList[40].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[40].SubSigList[0].nDataType = 8;

      m_RxMntSigList[41].nLid = 0x100D;
      m_RxMntSigList[41].nSubSigCnt = 1;
      m_RxMntSigList[41].SubSigList[0].sName = "电瓶电压";
      m_RxMntSigList[41].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[41].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[41].SubSigList[0].nBitLength = 16;
      // A factor above 1 scales the value up: raw 700 at factor 20 shows as "14000.00".
      m_RxMntSigList[41].SubSigList[0].dbLinearFactor = 20;
      m_RxMntSigList[41].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[41].SubSigList[0].nDataType = 8;

      m_RxMntSigList[42].nLid = 0x100E;
      m_RxMntSigList[42].nSubSigCnt = 1;
      m_RxMntSigList[42].SubSigList[0].sName = "加速踏板1电压信号";
      m_RxMntSigList[42].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[42].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[42].SubSigList[0].nBitLength = 16;
      // Factor 0.2: raw 2500 shows as "500.00".
      m_RxMntSigList[42].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[42].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[42].SubSigList[0].nDataType = 8;

      m_RxMntSigList[43].nLid = 0x100F;
      m_RxMntSigList[43].nSubSigCnt = 1;
      m_RxMntSigList[43].SubSigList[0].sName = "加速踏板2电压信号";
      m_RxMntSigList[43].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[43].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[43].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[43].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[43].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[43].SubSigList[0].nDataType = 8;

      m_RxMntSigList[44].nLid = 0x1011;
      m_RxMntSigList[44].nSubSigCnt = 1;
      m_RxMntSigList[44].SubSigList[0].sName = "加速踏板位置";
      m_RxMntSigList[44].SubSigList[0].sUnit = "%";
      m_RxMntSigList[44].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[44].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[44].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[44].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[44].SubSigList[0].nDataType = 8;

      // Identifiers from here on are mostly written in decimal but are sent the same way. 4118 is
      // 0x1016, which goes out as the bytes 0x10 0x16 after 0x22.
      m_RxMntSigList[45].nLid = 4118;
      m_RxMntSigList[45].nSubSigCnt = 1;
      m_RxMntSigList[45].SubSigList[0].sName = "主刹车开关状态";
      m_RxMntSigList[45].SubSigList[0].sUnit = "";
      m_RxMntSigList[45].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[45].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[45].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[45].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[45].SubSigList[0].nDataType = 10;

      m_RxMntSigList[46].nLid = 4122;
      m_RxMntSigList[46].nSubSigCnt = 1;
      m_RxMntSigList[46].SubSigList[0].sName = "T15状态";
      m_RxMntSigList[46].SubSigList[0].sUnit = "";
      m_RxMntSigList[46].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[46].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[46].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[46].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[46].SubSigList[0].nDataType = 10;

      m_RxMntSigList[47].nLid = 4124;
      m_RxMntSigList[47].nSubSigCnt = 1;
      m_RxMntSigList[47].SubSigList[0].sName = "T50状态";
      m_RxMntSigList[47].SubSigList[0].sUnit = "";
      m_RxMntSigList[47].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[47].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[47].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[47].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[47].SubSigList[0].nDataType = 10;

      m_RxMntSigList[48].nLid = 4136;
      m_RxMntSigList[48].nSubSigCnt = 1;
      m_RxMntSigList[48].SubSigList[0].sName = "冷却水温度";
      m_RxMntSigList[48].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[48].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[48].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[48].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[48].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[48].SubSigList[0].nDataType = 8;

      m_RxMntSigList[49].nLid = 4139;
      m_RxMntSigList[49].nSubSigCnt = 1;
      m_RxMntSigList[49].SubSigList[0].sName = "环境压力";
      m_RxMntSigList[49].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[49].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[49].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[49].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[49].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[49].SubSigList[0].nDataType = 8;

      m_RxMntSigList[50].nLid = 4142;
      m_RxMntSigList[50].nSubSigCnt = 1;
      m_RxMntSigList[50].SubSigList[0].sName = "机油液位传感器结束电压信号";
      m_RxMntSigList[50].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[50].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[50].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[50].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[50].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[50].SubSigList[0].nDataType = 8;

      m_RxMntSigList[51].nLid = 4146;
      m_RxMntSigList[51].nSubSigCnt = 1;
      m_RxMntSigList[51].SubSigList[0].sName = "增压执行器占空比";
      m_RxMntSigList[51].SubSigList[0].sUnit = "%";
      m_RxMntSigList[51].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[51].SubSigList[0].nBitLength = 16;
      // Factor 0.01: raw 4550 shows as "45.50".
      m_RxMntSigList[51].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[51].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[51].SubSigList[0].nDataType = 8;

      m_RxMntSigList[52].nLid = 4148;
      m_RxMntSigList[52].nSubSigCnt = 1;
      m_RxMntSigList[52].SubSigList[0].sName = "增压器执行器位置";
      m_RxMntSigList[52].SubSigList[0].sUnit = "%";
      m_RxMntSigList[52].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[52].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[52].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[52].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[52].SubSigList[0].nDataType = 8;

      m_RxMntSigList[53].nLid = 4152;
      m_RxMntSigList[53].nSubSigCnt = 1;
      m_RxMntSigList[53].SubSigList[0].sName = "进气加热控制信号";
      m_RxMntSigList[53].SubSigList[0].sUnit = "";
      m_RxMntSigList[53].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[53].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[53].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[53].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[53].SubSigList[0].nDataType = 10;

      // This one is written in hex (0x1048, which is 4168) while its neighbours are decimal. Both
      // are plain int literals, and only the numeric value reaches the request.
      m_RxMntSigList[54].nLid = 0x1048;
      m_RxMntSigList[54].nSubSigCnt = 1;
      m_RxMntSigList[54].SubSigList[0].sName = "主继电器状态";
      m_RxMntSigList[54].SubSigList[0].sUnit = "";
      m_RxMntSigList[54].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[54].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[54].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[54].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[54].SubSigList[0].nDataType = 10;

      m_RxMntSigList[55].nLid = 4185;
      m_RxMntSigList[55].nSubSigCnt = 1;
      m_RxMntSigList[55].SubSigList[0].sName = "发动机转速";
      m_RxMntSigList[55].SubSigList[0].sUnit = "rpm";
      m_RxMntSigList[55].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[55].SubSigList[0].nBitLength = 16;
      // Factor 0.5: raw 3200 shows as "1600.00".
      m_RxMntSigList[55].SubSigList[0].dbLinearFactor = 0.5;
      m_RxMntSigList[55].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[55].SubSigList[0].nDataType = 8;

      m_RxMntSigList[56].nLid = 4186;
      m_RxMntSigList[56].nSubSigCnt = 1;
      m_RxMntSigList[56].SubSigList[0].sName = "发动机同步状态";
      m_RxMntSigList[56].SubSigList[0].sUnit = "";
      m_RxMntSigList[56].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[56].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[56].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[56].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[56].SubSigList[0].nDataType = 10;

      m_RxMntSigList[57].nLid = 4198;
      m_RxMntSigList[57].nSubSigCnt = 1;
      m_RxMntSigList[57].SubSigList[0].sName = "发动机设定的喷油";
      m_RxMntSigList[57].SubSigList[0].sUnit = "mg/hub";
      m_RxMntSigList[57].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[57].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[57].SubSigList[0].dbLinearFactor = 0.02;
      m_RxMntSigList[57].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[57].SubSigList[0].nDataType = 8;

      m_RxMntSigList[58].nLid = 4199;
      m_RxMntSigList[58].nSubSigCnt = 1;
      m_RxMntSigList[58].SubSigList[0].sName = "发动机实际喷油量";
      m_RxMntSigList[58].SubSigList[0].sUnit = "mg/hub";
      m_RxMntSigList[58].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[58].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[58].SubSigList[0].dbLinearFactor = 0.02;
      m_RxMntSigList[58].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[58].SubSigList[0].nDataType = 8;

      m_RxMntSigList[59].nLid = 4201;
      m_RxMntSigList[59].nSubSigCnt = 1;
      m_RxMntSigList[59].SubSigList[0].sName = "主喷加电时间";
      m_RxMntSigList[59].SubSigList[0].sUnit = "us";
      m_RxMntSigList[59].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[59].SubSigList[0].nBitLength = 16;
      // Factor 0.4: raw 2000 shows as "800.00".
      m_RxMntSigList[59].SubSigList[0].dbLinearFactor = 0.4;
      m_RxMntSigList[59].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[59].SubSigList[0].nDataType = 8;

      m_RxMntSigList[60].nLid = 4214;
      m_RxMntSigList[60].nSubSigCnt = 1;
      m_RxMntSigList[60].SubSigList[0].sName = "发火顺序1缸预喷2设定油量";
      m_RxMntSigList[60].SubSigList[0].sUnit = "mg/hub";
      m_RxMntSigList[60].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[60].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[60].SubSigList[0].dbLinearFactor = 0.02;
      m_RxMntSigList[60].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[60].SubSigList[0].nDataType = 8;

      m_RxMntSigList[61].nLid = 4226;
      m_RxMntSigList[61].nSubSigCnt = 1;
      m_RxMntSigList[61].SubSigList[0].sName = "后喷1油量";
      m_RxMntSigList[61].SubSigList[0].sUnit = "mg/hub";
      m_RxMntSigList[61].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[61].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[61].SubSigList[0].dbLinearFactor = 0.02;
      m_RxMntSigList[61].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[61].SubSigList[0].nDataType = 8;

      m_RxMntSigList[62].nLid = 4239;
      m_RxMntSigList[62].nSubSigCnt = 1;
      m_RxMntSigList[62].SubSigList[0].sName = "当前车速";
      m_RxMntSigList[62].SubSigList[0].sUnit = "km/h";
      m_RxMntSigList[62].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[62].SubSigList[0].nBitLength = 16;
      // Factor 0.01 with signed 16-bit decoding: raw 8000 shows as "80.00", and the largest
      // positive raw value, 32767, shows as "327.67".
      m_RxMntSigList[62].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[62].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[62].SubSigList[0].nDataType = 8;

      m_RxMntSigList[63].nLid = 4240;
      m_RxMntSigList[63].nSubSigCnt = 1;
      m_RxMntSigList[63].SubSigList[0].sName = "巡航减键状态";
      m_RxMntSigList[63].SubSigList[0].sUnit = "";
      m_RxMntSigList[63].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[63].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[63].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[63].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[63].SubSigList[0].nDataType = 10;

      m_RxMntSigList[64].nLid = 4241;
      m_RxMntSigList[64].nSubSigCnt = 1;
      m_RxMntSigList[64].SubSigList[0].sName = "巡航OFF键状态";
      m_RxMntSigList[64].SubSigList[0].sUnit = "";
      m_RxMntSigList[64].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[64].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[64].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[64].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[64].SubSigList[0].nDataType = 10;

      m_RxMntSigList[65].nLid = 4242;
      m_RxMntSigList[65].nSubSigCnt = 1;
      m_RxMntSigList[65].SubSigList[0].sName = "巡航恢复键状态";
      m_RxMntSigList[65].SubSigList[0].sUnit = "";
      m_RxMntSigList[65].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[65].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[65].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[65].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[65].SubSigList[0].nDataType = 10;

      m_RxMntSigList[66].nLid = 4243;
      m_RxMntSigList[66].nSubSigCnt = 1;
      m_RxMntSigList[66].SubSigList[0].sName = "巡航加键状态";
      m_RxMntSigList[66].SubSigList[0].sUnit = "";
      m_RxMntSigList[66].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[66].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[66].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[66].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[66].SubSigList[0].nDataType = 10;

      m_RxMntSigList[67].nLid = 4245;
      m_RxMntSigList[67].nSubSigCnt = 1;
      m_RxMntSigList[67].SubSigList[0].sName = "机油压力";
      m_RxMntSigList[67].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[67].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[67].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[67].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[67].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[67].SubSigList[0].nDataType = 8;

      m_RxMntSigList[68].nLid = 4250;
      m_RxMntSigList[68].nSubSigCnt = 1;
      m_RxMntSigList[68].SubSigList[0].sName = "增压中冷器下游温度";
      m_RxMntSigList[68].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[68].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[68].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[68].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[68].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[68].SubSigList[0].nDataType = 8;

      m_RxMntSigList[69].nLid = 4253;
      m_RxMntSigList[69].nSubSigCnt = 1;
      m_RxMntSigList[69].SubSigList[0].sName = "进气压力";
      m_RxMntSigList[69].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[69].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[69].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[69].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[69].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[69].SubSigList[0].nDataType = 8;

      m_RxMntSigList[70].nLid = 4257;
      m_RxMntSigList[70].nSubSigCnt = 1;
      m_RxMntSigList[70].SubSigList[0].sName = "轨压实际值";
      m_RxMntSigList[70].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[70].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[70].SubSigList[0].nBitLength = 16;
      // Factor 100 multiplies the raw count, so raw 1500 shows as "150000.00".
      m_RxMntSigList[70].SubSigList[0].dbLinearFactor = 100;
      m_RxMntSigList[70].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[70].SubSigList[0].nDataType = 8;

      m_RxMntSigList[71].nLid = 4259;
      m_RxMntSigList[71].nSubSigCnt = 1;
      m_RxMntSigList[71].SubSigList[0].sName = "轨压传感器电压";
      m_RxMntSigList[71].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[71].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[71].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[71].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[71].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[71].SubSigList[0].nDataType = 8;

      m_RxMntSigList[72].nLid = 4260;
      m_RxMntSigList[72].nSubSigCnt = 1;
      m_RxMntSigList[72].SubSigList[0].sName = "轨压设定值";
      m_RxMntSigList[72].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[72].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[72].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[72].SubSigList[0].dbLinearFactor = 100;
      m_RxMntSigList[72].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[72].SubSigList[0].nDataType = 8;

      m_RxMntSigList[73].nLid = 4262;
      m_RxMntSigList[73].nSubSigCnt = 1;
      m_RxMntSigList[73].SubSigList[0].sName = "轨压偏差";
      m_RxMntSigList[73].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[73].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[73].SubSigList[0].nBitLength = 16;
      // As a signed type 8 value the deviation can be negative: raw 0xFFFB gives -5 and shows as
      // "-500.00".
      m_RxMntSigList[73].SubSigList[0].dbLinearFactor = 100;
      m_RxMntSigList[73].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[73].SubSigList[0].nDataType = 8;

      m_RxMntSigList[74].nLid = 4264;
      m_RxMntSigList[74].nSubSigCnt = 1;
      m_RxMntSigList[74].SubSigList[0].sName = "MeUn电流设定值";
      m_RxMntSigList[74].SubSigList[0].sUnit = "mA";
      m_RxMntSigList[74].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[74].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[74].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[74].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[74].SubSigList[0].nDataType = 8;

      m_RxMntSigList[75].nLid = 4266;
      m_RxMntSigList[75].nSubSigCnt = 1;
      m_RxMntSigList[75].SubSigList[0].sName = "油泵电磁阀MeUn占空比";
      m_RxMntSigList[75].SubSigList[0].sUnit = "mA";
      m_RxMntSigList[75].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[75].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[75].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[75].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[75].SubSigList[0].nDataType = 8;

      m_RxMntSigList[76].nLid = 4267;
      m_RxMntSigList[76].nSubSigCnt = 1;
      m_RxMntSigList[76].SubSigList[0].sName = "油泵电磁阀MeUn监控的电压值";
      m_RxMntSigList[76].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[76].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[76].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[76].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[76].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[76].SubSigList[0].nDataType = 8;

      m_RxMntSigList[77].nLid = 4273;
      m_RxMntSigList[77].nSubSigCnt = 1;
      m_RxMntSigList[77].SubSigList[0].sName = "环境温度";
      m_RxMntSigList[77].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[77].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[77].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[77].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[77].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[77].SubSigList[0].nDataType = 8;

      m_RxMntSigList[78].nLid = 4275;
      m_RxMntSigList[78].nSubSigCnt = 1;
      m_RxMntSigList[78].SubSigList[0].sName = "离合器状态信号";
      m_RxMntSigList[78].SubSigList[0].sUnit = "";
      m_RxMntSigList[78].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[78].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[78].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[78].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[78].SubSigList[0].nDataType = 10;

      m_RxMntSigList[79].nLid = 4282;
     m_RxMntSigList[79].nSubSigCnt = 1;
      m_RxMntSigList[79].SubSigList[0].sName = "EGR阀实际位置";
      m_RxMntSigList[79].SubSigList[0].sUnit = "%";
      m_RxMntSigList[79].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[79].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[79].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[79].SubSigList[0].dbLinearOffset = 0.00000;
      m_RxMntSigList[79].SubSigList[0].nDataType = 8;

      m_RxMntSigList[80].nLid = 4283;
      m_RxMntSigList[80].nSubSigCnt = 1;
      m_RxMntSigList[80].SubSigList[0].sName = "EGR阀占空比";
      m_RxMntSigList[80].SubSigList[0].sUnit = "%";
      m_RxMntSigList[80].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[80].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[80].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[80].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[80].SubSigList[0].nDataType = 8;

      m_RxMntSigList[81].nLid = 4284;
      m_RxMntSigList[81].nSubSigCnt = 1;
      m_RxMntSigList[81].SubSigList[0].sName = "EGR阀位置传感器电压";
      m_RxMntSigList[81].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[81].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[81].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[81].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[81].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[81].SubSigList[0].nDataType = 8;

      m_RxMntSigList[82].nLid = 4286;
      m_RxMntSigList[82].nSubSigCnt = 1;
      m_RxMntSigList[82].SubSigList[0].sName = "EGR阀位置控制偏差";
      m_RxMntSigList[82].SubSigList[0].sUnit = "%";
      m_RxMntSigList[82].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[82].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[82].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[82].SubSigList[0].dbLinearOffset = 0.00000;
      m_RxMntSigList[82].SubSigList[0].nDataType = 8;

      m_RxMntSigList[83].nLid = 4288;
      m_RxMntSigList[83].nSubSigCnt = 1;
      m_RxMntSigList[83].SubSigList[0].sName = "EGR阀物理全开位置的位置反馈传感器的原始电压值";
      m_RxMntSigList[83].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[83].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[83].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[83].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[83].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[83].SubSigList[0].nDataType = 8;

      m_RxMntSigList[84].nLid = 4289;
      m_RxMntSigList[84].nSubSigCnt = 1;
      m_RxMntSigList[84].SubSigList[0].sName = "EGR阀物理全关位置的位置反馈传感器的原始电压值";
      m_RxMntSigList[84].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[84].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[84].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[84].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[84].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[84].SubSigList[0].nDataType = 8;

      m_RxMntSigList[85].nLid = 4295;
      m_RxMntSigList[85].nSubSigCnt = 1;
      m_RxMntSigList[85].SubSigList[0].sName = "TVA阀占空比";
      m_RxMntSigList[85].SubSigList[0].sUnit = "%";
      m_RxMntSigList[85].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[85].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[85].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[85].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[85].SubSigList[0].nDataType = 8;

      m_RxMntSigList[86].nLid = 4296;
      m_RxMntSigList[86].nSubSigCnt = 1;
      m_RxMntSigList[86].SubSigList[0].sName = "TVA位置传感器的原始电压值";
      m_RxMntSigList[86].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[86].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[86].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[86].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[86].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[86].SubSigList[0].nDataType = 8;

      m_RxMntSigList[87].nLid = 4297;
      m_RxMntSigList[87].nSubSigCnt = 1;
      m_RxMntSigList[87].SubSigList[0].sName = "节气门实际开度位置";
      m_RxMntSigList[87].SubSigList[0].sUnit = "%";
      m_RxMntSigList[87].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[87].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[87].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[87].SubSigList[0].dbLinearOffset = 0.00000;
      m_RxMntSigList[87].SubSigList[0].nDataType = 8;

      m_RxMntSigList[88].nLid = 4298;
      m_RxMntSigList[88].nSubSigCnt = 1;
      m_RxMntSigList[88].SubSigList[0].sName = "节气门的控制偏差";
      m_RxMntSigList[88].SubSigList[0].sUnit = "%";
      m_RxMntSigList[88].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[88].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[88].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[88].SubSigList[0].dbLinearOffset = 0.00000;
      m_RxMntSigList[88].SubSigList[0].nDataType = 8;

      m_RxMntSigList[89].nLid = 4299;
      m_RxMntSigList[89].nSubSigCnt = 1;
      m_RxMntSigList[89].SubSigList[0].sName = "TVA设定开度";
      m_RxMntSigList[89].SubSigList[0].sUnit = "%";
      m_RxMntSigList[89].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[89].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[89].SubSigList[0].dbLinearFactor = 0.01220703;
      m_RxMntSigList[89].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[89].SubSigList[0].nDataType = 8;

      m_RxMntSigList[90].nLid = 4300;
      m_RxMntSigList[90].nSubSigCnt = 1;
      m_RxMntSigList[90].SubSigList[0].sName = "TVA在开的位置学习到的电压值";
      m_RxMntSigList[90].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[90].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[90].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[90].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[90].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[90].SubSigList[0].nDataType = 8;

      m_RxMntSigList[91].nLid = 4301;
      m_RxMntSigList[91].nSubSigCnt = 1;
      m_RxMntSigList[91].SubSigList[0].sName = "TVA在关的位置学习到的电压值";
      m_RxMntSigList[91].SubSigList[0].sUnit = "mV";
      m_RxMntSigList[91].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[91].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[91].SubSigList[0].dbLinearFactor = 0.2;
      m_RxMntSigList[91].SubSigList[0].dbLinearOffset = 0.00;
      m_RxMntSigList[91].SubSigList[0].nDataType = 8;

      m_RxMntSigList[92].nLid = 4305;
      m_RxMntSigList[92].nSubSigCnt = 1;
      m_RxMntSigList[92].SubSigList[0].sName = "空气量设定值";
      m_RxMntSigList[92].SubSigList[0].sUnit = "mg/Hub";
      m_RxMntSigList[92].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[92].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[92].SubSigList[0].dbLinearFactor = 0.5;
      m_RxMntSigList[92].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[92].SubSigList[0].nDataType = 8;

      m_RxMntSigList[93].nLid = 4306;
      m_RxMntSigList[93].nSubSigCnt = 1;
      m_RxMntSigList[93].SubSigList[0].sName = "实际进气量与设定值偏差";
      m_RxMntSigList[93].SubSigList[0].sUnit = "mg/Hub";
      m_RxMntSigList[93].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[93].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[93].SubSigList[0].dbLinearFactor = 0.5;
      m_RxMntSigList[93].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[93].SubSigList[0].nDataType = 8;

      m_RxMntSigList[94].nLid = 4387;
      m_RxMntSigList[94].nSubSigCnt = 1;
      m_RxMntSigList[94].SubSigList[0].sName = "T4-DOC上游排气温度";
      m_RxMntSigList[94].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[94].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[94].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[94].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[94].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[94].SubSigList[0].nDataType = 8;

      m_RxMntSigList[95].nLid = 4395;
      m_RxMntSigList[95].nSubSigCnt = 1;
      m_RxMntSigList[95].SubSigList[0].sName = "T5-DPF上游排气温度";
      m_RxMntSigList[95].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[95].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[95].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[95].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[95].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[95].SubSigList[0].nDataType = 8;

      m_RxMntSigList[96].nLid = 4401;
      m_RxMntSigList[96].nSubSigCnt = 1;
      m_RxMntSigList[96].SubSigList[0].sName = "发动机运行模式";
      m_RxMntSigList[96].SubSigList[0].sUnit = "";
      m_RxMntSigList[96].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[96].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[96].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[96].SubSigList[0].dbLinearOffset = 0;
      // A 32-bit mode or status word with type 1 is shown as a scaled number, so raw 3 appears as
      // "3.00" rather than being looked up as an enumeration.
      m_RxMntSigList[96].SubSigList[0].nDataType = 1;

      m_RxMntSigList[97].nLid = 4404;
      m_RxMntSigList[97].nSubSigCnt = 1;
      m_RxMntSigList[97].SubSigList[0].sName = "再生温度修正值";
      m_RxMntSigList[97].SubSigList[0].sUnit = "K";
      m_RxMntSigList[97].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[97].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[97].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[97].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[97].SubSigList[0].nDataType = 8;

      m_RxMntSigList[98].nLid = 4406;
      m_RxMntSigList[98].nSubSigCnt = 1;
      m_RxMntSigList[98].SubSigList[0].sName = "颗粒捕集器DPF压降";
      m_RxMntSigList[98].SubSigList[0].sUnit = "hPa";
      m_RxMntSigList[98].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[98].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[98].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[98].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[98].SubSigList[0].nDataType = 8;

      m_RxMntSigList[99].nLid = 4417;
      m_RxMntSigList[99].nSubSigCnt = 1;
      // Factor 0.01: raw 1750 shows as "17.50", the figure named in the label.
      m_RxMntSigList[99].SubSigList[0].sName = "碳烟测量质量（17.5g触发再生）";
      m_RxMntSigList[99].SubSigList[0].sUnit = "g";
      m_RxMntSigList[99].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[99].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[99].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[99].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[99].SubSigList[0].nDataType = 8;

      m_RxMntSigList[100].nLid = 4418;
      m_RxMntSigList[100].nSubSigCnt = 1;
      m_RxMntSigList[100].SubSigList[0].sName = "压差流阻模型值";
      m_RxMntSigList[100].SubSigList[0].sUnit = "g";
      m_RxMntSigList[100].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[100].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[100].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[100].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[100].SubSigList[0].nDataType = 8;

      m_RxMntSigList[101].nLid = 4419;
      m_RxMntSigList[101].nSubSigCnt = 1;
      m_RxMntSigList[101].SubSigList[0].sName = "碳烟模拟计算质量";
      m_RxMntSigList[101].SubSigList[0].sUnit = "g";
      m_RxMntSigList[101].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[101].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[101].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[101].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[101].SubSigList[0].nDataType = 8;

      m_RxMntSigList[102].nLid = 4425;
      m_RxMntSigList[102].nSubSigCnt = 1;
      m_RxMntSigList[102].SubSigList[0].sName = "颗粒捕集器再生请求次数";
      m_RxMntSigList[102].SubSigList[0].sUnit = "";
      m_RxMntSigList[102].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[102].SubSigList[0].nBitLength = 16;
      // Factor 1 with type 8: raw 12 shows as "12.00".
      m_RxMntSigList[102].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[102].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[102].SubSigList[0].nDataType = 8;

      m_RxMntSigList[103].nLid = 4426;
      m_RxMntSigList[103].nSubSigCnt = 1;
      m_RxMntSigList[103].SubSigList[0].sName = "再生成功次数";
      m_RxMntSigList[103].SubSigList[0].sUnit = "";
      m_RxMntSigList[103].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[103].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[103].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[103].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[103].SubSigList[0].nDataType = 8;

      m_RxMntSigList[104].nLid = 4429;
      m_RxMntSigList[104].nSubSigCnt = 1;
      m_RxMntSigList[104].SubSigList[0].sName = "距上次成功再生的行驶里程";
      m_RxMntSigList[104].SubSigList[0].sUnit = "m";
      m_RxMntSigList[104].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[104].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[104].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[104].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[104].SubSigList[0].nDataType = 1;

      m_RxMntSigList[105].nLid = 4439;
      m_RxMntSigList[105].nSubSigCnt = 1;
      m_RxMntSigList[105].SubSigList[0].sName = "再生锁状态";
      m_RxMntSigList[105].SubSigList[0].sUnit = "";
      m_RxMntSigList[105].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[105].SubSigList[0].nBitLength = 8;
      m_RxMntSigList[105].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[105].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[105].SubSigList[0].nDataType = 10;

      m_RxMntSigList[106].nLid = 4444;
      m_RxMntSigList[106].nSubSigCnt = 1;
      m_RxMntSigList[106].SubSigList[0].sName = "距上次成功再生的时间";
      m_RxMntSigList[106].SubSigList[0].sUnit = "s";
      m_RxMntSigList[106].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[106].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[106].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[106].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[106].SubSigList[0].nDataType = 1;

      m_RxMntSigList[107].nLid = 4449;
      m_RxMntSigList[107].nSubSigCnt = 1;
      m_RxMntSigList[107].SubSigList[0].sName = "再生状态";
      m_RxMntSigList[107].SubSigList[0].sUnit = "";
      m_RxMntSigList[107].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[107].SubSigList[0].nBitLength = 32;
      m_RxMntSigList[107].SubSigList[0].dbLinearFactor = 1;
      m_RxMntSigList[107].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[107].SubSigList[0].nDataType = 1;

      m_RxMntSigList[108].nLid = 0x1206;
      m_RxMntSigList[108].nSubSigCnt = 1;
      m_RxMntSigList[108].SubSigList[0].sName = "喷射阀喷射实际占空比";
      m_RxMntSigList[108].SubSigList[0].sUnit = "%";
      m_RxMntSigList[108].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[108].SubSigList[0].nBitLength = 16;
      // Factor 0.01: raw 10000 shows as "100.00".
      m_RxMntSigList[108].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[108].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[108].SubSigList[0].nDataType = 8;

      m_RxMntSigList[109].nLid = 0x1208;
      m_RxMntSigList[109].nSubSigCnt = 1;
      m_RxMntSigList[109].SubSigList[0].sName = "尿素喷射阀设定的占空比";
      m_RxMntSigList[109].SubSigList[0].sUnit = "%";
      m_RxMntSigList[109].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[109].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[109].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[109].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[109].SubSigList[0].nDataType = 8;

      m_RxMntSigList[110].nLid = 4642;
      m_RxMntSigList[110].nSubSigCnt = 1;
      m_RxMntSigList[110].SubSigList[0].sName = "T6-SCR催化器上游温度";
      m_RxMntSigList[110].SubSigList[0].sUnit = "degC";
      m_RxMntSigList[110].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[110].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[110].SubSigList[0].dbLinearFactor = 0.1;
      m_RxMntSigList[110].SubSigList[0].dbLinearOffset = -273.14;
      m_RxMntSigList[110].SubSigList[0].nDataType = 8;

      m_RxMntSigList[111].nLid = 4693;
      m_RxMntSigList[111].nSubSigCnt = 1;
      m_RxMntSigList[111].SubSigList[0].sName = "从CAN报文接收到的上游nox传感器的nox信号";
      m_RxMntSigList[111].SubSigList[0].sUnit = "ppm";
      m_RxMntSigList[111].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[111].SubSigList[0].nBitLength = 16;
      // Factor 0.01: raw 12000 shows as "120.00".
      m_RxMntSigList[111].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[111].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[111].SubSigList[0].nDataType = 8;

      m_RxMntSigList[112].nLid = 4702;
      m_RxMntSigList[112].nSubSigCnt = 1;
      m_RxMntSigList[112].SubSigList[0].sName = "从CAN报文接收到的下游nox传感器的nox信号";
      m_RxMntSigList[112].SubSigList[0].sUnit = "ppm";
      m_RxMntSigList[112].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[112].SubSigList[0].nBitLength = 16;
      m_RxMntSigList[112].SubSigList[0].dbLinearFactor = 0.01;
      m_RxMntSigList[112].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[112].SubSigList[0].nDataType = 8;

      // Index 113 is the last row filled. It has to stay below nMntSigListSize, or this assignment
      // throws ArrayIndexOutOfBoundsException during construction.
      m_RxMntSigList[113].nLid = 4730;
      m_RxMntSigList[113].nSubSigCnt = 1;
      m_RxMntSigList[113].SubSigList[0].sName = "SCR催化剂的氨存储偏差";
      m_RxMntSigList[113].SubSigList[0].sUnit = "g";
      m_RxMntSigList[113].SubSigList[0].nBitOffset = 0;
      m_RxMntSigList[113].SubSigList[0].nBitLength = 32;
      // Length 32 with factor 0.001: raw 1500 shows as "1.50".
      m_RxMntSigList[113].SubSigList[0].dbLinearFactor = 0.001;
      m_RxMntSigList[113].SubSigList[0].dbLinearOffset = 0;
      m_RxMntSigList[113].SubSigList[0].nDataType = 1;

      // As with the other tables, each CDtc is created before the block below sets its nDtc and
      // sDtcName. sAdviceDes is not assigned here, so ReadDtc passes on whatever value a new CDtc
      // holds.
      for (i = 0; i < nDtcListSize; i++) {
          m_TotalDtcList[i] = new CDtc();
      }
      
      {
    	  
    	  // ReadDtc assembles each reported code from three reply bytes, so only values up to
    	  // 16777215 can ever match nDtc; every value in this block is within that range. sDtcName
    	  // is the text shown when a code matches.
    	  m_TotalDtcList[0].nDtc = 1048676;
    	  m_TotalDtcList[0].sDtcName = "环境温度传感器信号不可信故障(停机8小时后监测)";
    	  
    	  m_TotalDtcList[1].nDtc = 1048932;
    	  m_TotalDtcList[1].sDtcName = "进气温度压力传感器信号不可信故障(停机8小时后监测)";
    	  
    	  m_TotalDtcList[2].nDtc = 353047;
    	  m_TotalDtcList[2].sDtcName = "蓄电池电压过高";
    	  
    	  m_TotalDtcList[3].nDtc = 352790;
    	  m_TotalDtcList[3].sDtcName = "蓄电池电压过低";
    	  
    	  m_TotalDtcList[4].nDtc = 158208;
    	  m_TotalDtcList[4].sDtcName = "增压中冷器效率过低";
    	  
    	  m_TotalDtcList[5].nDtc = 71206;
    	  m_TotalDtcList[5].sDtcName = "水温传感器绝对值合理性检测故障(水温在一定时间内未达到门槛值)";
    	  
    	  m_TotalDtcList[6].nDtc = 71207;
    	  m_TotalDtcList[6].sDtcName = "水温传感器动态值合理性检测故障(水温在一定时间内上升值未达到门槛值)";
    	  
    	  m_TotalDtcList[7].nDtc = 71045;
    	  m_TotalDtcList[7].sDtcName = "发动机水温传感器温度过高，物理值高于上限";
    	  
    	  m_TotalDtcList[8].nDtc = 71698;
    	  m_TotalDtcList[8].sDtcName = "水温传感器电压高于上限值(开路)";
    	  
    	  m_TotalDtcList[9].nDtc = 71441;
    	  m_TotalDtcList[9].sDtcName = "水温传感器电压低于下限值(短路)";
    	  
    	  // These larger values still fit in three bytes. A match is printed as "P" followed by
    	  // six hex digits of the same number, using the same format as for the smaller codes.
    	  m_TotalDtcList[10].nDtc = 12849137;
    	  m_TotalDtcList[10].sDtcName = "尿素液位传感器工作温度超限值(尿素传感器问题)";
    	  
    	  m_TotalDtcList[11].nDtc = 12849138;
    	  m_TotalDtcList[11].sDtcName = "尿素液位传感器开路(尿素传感器问题)";
    	  
    	  m_TotalDtcList[12].nDtc = 12849140;
    	  m_TotalDtcList[12].sDtcName = "尿素液位传感器对地短路(尿素传感器问题)";
    	  
    	  m_TotalDtcList[13].nDtc = 12849141;
    	  m_TotalDtcList[13].sDtcName = "尿素温度传感器工作温度超限值(尿素传感器问题)";
    	  
    	  m_TotalDtcList[14].nDtc = 12849142;
    	  m_TotalDtcList[14].sDtcName = "尿素温度传感器开路(尿素传感器问题)";
    	  
    	  m_TotalDtcList[15].nDtc = 12849144;
    	  m_TotalDtcList[15].sDtcName = "尿素温度传感器对地短路(尿素传感器问题)";
    	  
    	  m_TotalDtcList[16].nDtc = 12755458;
    	  m_TotalDtcList[16].sDtcName = "尿素品质传感器开路或 A1DEFI-CAN干扰";
    	  
    	  m_TotalDtcList[17].nDtc = 12754225;
    	  m_TotalDtcList[17].sDtcName = "上游NOx传感器开路或 AT1IG1-CAN干扰";
    	  
    	  m_TotalDtcList[18].nDtc = 12754481;
    	  m_TotalDtcList[18].sDtcName = "下游NOx传感器开路或 AT1OG1-CAN干扰";
    	  
    	  m_TotalDtcList[19].nDtc = 12652034;
    	  m_TotalDtcList[19].sDtcName = "尿素品质传感器开路或 AT1T1l-CAN干扰";
    	  
    	  m_TotalDtcList[20].nDtc = 1073152;
    	  m_TotalDtcList[20].sDtcName = "限速，非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[21].nDtc = 453362;
    	  m_TotalDtcList[21].sDtcName = "上游NOx传感器ppm偏差值超上限故障";
    	  
    	  m_TotalDtcList[22].nDtc = 453363;
    	  m_TotalDtcList[22].sDtcName = "上游NOx传感器ppm偏差值超下限故障";
    	  
    	  m_TotalDtcList[23].nDtc = 78065;
    	  m_TotalDtcList[23].sDtcName = "上游NOx传感器的氧信号与下游NOx传感器比较合理性故障";
    	  
    	  m_TotalDtcList[24].nDtc = 79602;
    	  m_TotalDtcList[24].sDtcName = "下游NOx传感器不可信，和上游NOx传感器及模型对比";
    	  
    	  m_TotalDtcList[25].nDtc = 78067;
    	  m_TotalDtcList[25].sDtcName = "氧传感器的氧信号合理性故障，跟模型比偏大不可信（部分负荷工况）";
    	  
    	  m_TotalDtcList[26].nDtc = 79604;
    	  m_TotalDtcList[26].sDtcName = "下游NOx传感器基于氧信号的合理性故障，工况点1跟模型比偏大不可信";
    	  
    	  m_TotalDtcList[27].nDtc = 78069;
    	  m_TotalDtcList[27].sDtcName = "氧传感器的氧信号合理性故障，跟模型比偏小不可信（部分负荷工况）";
    	  
    	  m_TotalDtcList[28].nDtc = 79606;
    	  m_TotalDtcList[28].sDtcName = "下游NOx传感器基于氧信号合理性故障，工况点1跟模型比偏小不可信";
    	  
    	  m_TotalDtcList[29].nDtc = 1117940;
    	  m_TotalDtcList[29].sDtcName = "限扭，非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[30].nDtc = 137472;
    	  m_TotalDtcList[30].sDtcName = "发动机超速指示";
    	  
    	  m_TotalDtcList[31].nDtc = 1073408;
    	  m_TotalDtcList[31].sDtcName = "监控到中途装填燃料";
    	  
    	  m_TotalDtcList[32].nDtc = 1073664;
    	  m_TotalDtcList[32].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  // Several entries share this name but have distinct codes. ReadDtc matches on nDtc
    	  // alone, so the name plays no part in the lookup.
    	  m_TotalDtcList[33].nDtc = 1073920;
    	  m_TotalDtcList[33].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[34].nDtc = 1074176;
    	  m_TotalDtcList[34].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[35].nDtc = 1074432;
    	  m_TotalDtcList[35].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[36].nDtc = 29458;
    	  m_TotalDtcList[36].sDtcName = "环境温度传感器电压信号高于上限(开路)";
    	  
    	  m_TotalDtcList[37].nDtc = 29201;
    	  m_TotalDtcList[37].sDtcName = "环境温度传感器电压信号低于下限(短路)";
    	  
    	  m_TotalDtcList[38].nDtc = 213289;
    	  m_TotalDtcList[38].sDtcName = "凸轮轴信号有干扰或信号丢失故障";
    	  
    	  m_TotalDtcList[39].nDtc = 213041;
    	  m_TotalDtcList[39].sDtcName = "没有检测到凸轮轴信号";
    	  
    	  m_TotalDtcList[40].nDtc = 210473;
    	  m_TotalDtcList[40].sDtcName = "曲轴信号有干扰或信号丢失故障";
    	  
    	  m_TotalDtcList[41].nDtc = 210225;
    	  m_TotalDtcList[41].sDtcName = "没有检测到曲轴信号";
    	  
    	  m_TotalDtcList[42].nDtc = 0x000000;
    	  m_TotalDtcList[42].sDtcName = "空调执行器对电源短路";
    	  
    	  m_TotalDtcList[43].nDtc = 2400389;
    	  m_TotalDtcList[43].sDtcName = "再生模式下排气温度大闭环控制偏差高于上限值（T5排温偏低）";
    	  
    	  m_TotalDtcList[44].nDtc = 2400644;
    	  m_TotalDtcList[44].sDtcName = "再生模式下排气温度大闭环控制偏差低于下限值（T5排温偏高）";
    	  
    	  m_TotalDtcList[45].nDtc = 2400082;
    	  m_TotalDtcList[45].sDtcName = "再生模式下排气温度外部控制循环反应时间过长故障";
    	  
    	  m_TotalDtcList[46].nDtc = 2109947;
    	  m_TotalDtcList[46].sDtcName = "T4-DOC上游温度传感器信号不可信故障(停机8小时后监测)";
    	  
    	  m_TotalDtcList[47].nDtc = 2109948;
    	  m_TotalDtcList[47].sDtcName = "T5-DPF上游温度传感器信号不可信故障(停机8小时后监测)";
    	  
    	  m_TotalDtcList[48].nDtc = 2370288;
    	  m_TotalDtcList[48].sDtcName = "T6-SCR上游温度传感器信号不可信故障(停机8小时后监测)";
    	  
    	  m_TotalDtcList[49].nDtc = 397569;
    	  m_TotalDtcList[49].sDtcName = "物理第1缸喷油器喷油修正超出范围故障";
    	  
    	  // Entries do not follow numeric order, and the scan in ReadDtc checks every slot, so a
    	  // new code can go at any index below nDtcListSize.
    	  m_TotalDtcList[50].nDtc = 397808;
    	  m_TotalDtcList[50].sDtcName = "物理第3缸喷油器喷油修正超出范围故障";
    	  
    	  m_TotalDtcList[51].nDtc = 397809;
    	  m_TotalDtcList[51].sDtcName = "物理第4缸喷油器喷油修正超出范围故障";
    	  
    	  m_TotalDtcList[52].nDtc = 397810;
    	  m_TotalDtcList[52].sDtcName = "物理第2缸喷油器喷油修正超出范围故障";
    	  
    	  m_TotalDtcList[53].nDtc = 2229654;
    	  m_TotalDtcList[53].sDtcName = "上游NOx传感器加热有效性故障";
    	  
    	  m_TotalDtcList[54].nDtc = 2270192;
    	  m_TotalDtcList[54].sDtcName = "下游NOx传感器加热有效性故障";
    	  
    	  m_TotalDtcList[55].nDtc = 2228598;
    	  m_TotalDtcList[55].sDtcName = "上游NOx传感器安装合理性检查，是否从排气管中被拔出";
    	  
    	  m_TotalDtcList[56].nDtc = 2268790;
    	  m_TotalDtcList[56].sDtcName = "下游NOx传感器安装合理性检查，是否从排气管中被拔出";
    	  
    	  m_TotalDtcList[57].nDtc = 2228514;
    	  m_TotalDtcList[57].sDtcName = "上游NOx传感器信号范围超上限故障";
    	  
    	  m_TotalDtcList[58].nDtc = 2268706;
    	  m_TotalDtcList[58].sDtcName = "下游NOx传感器信号范围超上限故障";
    	  
    	  m_TotalDtcList[59].nDtc = 2228513;
    	  m_TotalDtcList[59].sDtcName = "上游NOx传感器信号范围超下限故障";
    	  
    	  m_TotalDtcList[60].nDtc = 2268705;
    	  m_TotalDtcList[60].sDtcName = "下游NOx传感器信号范围超下限故障";
    	  
    	  m_TotalDtcList[61].nDtc = 2228243;
    	  m_TotalDtcList[61].sDtcName = "上游NOx传感器内部开路";
    	  
    	  m_TotalDtcList[62].nDtc = 2268691;
    	  m_TotalDtcList[62].sDtcName = "下游NOx传感器内部开路";
    	  
    	  m_TotalDtcList[63].nDtc = 2228242;
    	  m_TotalDtcList[63].sDtcName = "上游NOx传感器内部短路";
    	  
    	  m_TotalDtcList[64].nDtc = 2268690;
    	  m_TotalDtcList[64].sDtcName = "下游NOx传感器内部短路";
    	  
    	  m_TotalDtcList[65].nDtc = 2229276;
    	  m_TotalDtcList[65].sDtcName = "上游NOx传感器供电电压不合理故障";
    	  
    	  m_TotalDtcList[66].nDtc = 2228508;
    	  m_TotalDtcList[66].sDtcName = "下游NOx传感器供电电压不合理故障";
    	  
    	  m_TotalDtcList[67].nDtc = 329605;
    	  m_TotalDtcList[67].sDtcName = "高低怠速调节激活时, 发动机转速超上限";
    	  
    	  m_TotalDtcList[68].nDtc = 329348;
    	  m_TotalDtcList[68].sDtcName = "高低怠速调节激活时, 发动机转速超下限";
    	  
    	  m_TotalDtcList[69].nDtc = 344083;
    	  m_TotalDtcList[69].sDtcName = "预热继电器驱动电路开路";
    	  
    	  m_TotalDtcList[70].nDtc = 344082;
    	  m_TotalDtcList[70].sDtcName = "预热继电器驱动电路对电源短路";
    	  
    	  m_TotalDtcList[71].nDtc = 344081;
    	  m_TotalDtcList[71].sDtcName = "预热继电器驱动电路对地短路";
    	  
    	  m_TotalDtcList[72].nDtc = 131347;
    	  m_TotalDtcList[72].sDtcName = "物理第1缸喷油器驱动电路开路";
    	  
    	  m_TotalDtcList[73].nDtc = 131859;
    	  m_TotalDtcList[73].sDtcName = "物理第3缸喷油器驱动电路开路";
    	  
    	  m_TotalDtcList[74].nDtc = 132115;
    	  m_TotalDtcList[74].sDtcName = "物理第4缸喷油器驱动电路开路";
    	  
    	  m_TotalDtcList[75].nDtc = 131603;
    	  m_TotalDtcList[75].sDtcName = "物理第2缸喷油器驱动电路开路";
    	  
    	  m_TotalDtcList[76].nDtc = 404976;
    	  m_TotalDtcList[76].sDtcName = "喷油控制模块1（线束）短路故障";
    	  
    	  m_TotalDtcList[77].nDtc = 405232;
    	  m_TotalDtcList[77].sDtcName = "喷油控制模块2（线束）短路故障";
    	  
    	  m_TotalDtcList[78].nDtc = 156178;
    	  m_TotalDtcList[78].sDtcName = "物理第1缸喷油器线束短路（高端或低端对电源或地短路）";
    	  
    	  m_TotalDtcList[79].nDtc = 157714;
    	  m_TotalDtcList[79].sDtcName = "物理第3缸喷油器线束短路（高端或低端对电源或地短路）";
    	  
    	  m_TotalDtcList[80].nDtc = 160018;
    	  m_TotalDtcList[80].sDtcName = "物理第4缸喷油器线束短路（高端或低端对电源或地短路）";
    	  
    	  m_TotalDtcList[81].nDtc = 156946;
    	  m_TotalDtcList[81].sDtcName = "物理第2缸喷油器线束短路（高端或低端对电源或地短路）";
    	  
    	  m_TotalDtcList[82].nDtc = 155921;
    	  m_TotalDtcList[82].sDtcName = "物理第1缸线束低端对高端短路";
    	  
    	  m_TotalDtcList[83].nDtc = 157457;
    	  m_TotalDtcList[83].sDtcName = "物理第3缸线束低端对高端短路";
    	  
    	  m_TotalDtcList[84].nDtc = 159761;
    	  m_TotalDtcList[84].sDtcName = "物理第4缸线束低端对高端短路";
    	  
    	  m_TotalDtcList[85].nDtc = 156689;
    	  m_TotalDtcList[85].sDtcName = "物理第2缸线束低端对高端短路";
    	  
    	  m_TotalDtcList[86].nDtc = 151827;
    	  m_TotalDtcList[86].sDtcName = "高压油泵油量计量单元驱动电路开路故障";
    	  
    	  m_TotalDtcList[87].nDtc = 152594;
    	  m_TotalDtcList[87].sDtcName = "高压油泵油量计量单元驱动电路高端对电源短路故障";
    	  
    	  m_TotalDtcList[88].nDtc = 152593;
    	  m_TotalDtcList[88].sDtcName = "高压油泵油量计量单元驱动电路高端对地短路故障";
    	  
    	  m_TotalDtcList[89].nDtc = 2380388;
    	  m_TotalDtcList[89].sDtcName = "颗粒捕集器(DPF)压差传感器信号不可信故障";
    	  
    	  m_TotalDtcList[90].nDtc = 270848;
    	  m_TotalDtcList[90].sDtcName = "DOC效率过低，请驻车再生确认效率（转速达到2500转5分钟后，T4温度300℃以上，T5温度超过540℃为正常状态）";
    	  
    	  m_TotalDtcList[91].nDtc = 2253809;
    	  m_TotalDtcList[91].sDtcName = "增压压力过大，请重置TVA自学习";
    	  
    	  m_TotalDtcList[92].nDtc = 2253812;
    	  m_TotalDtcList[92].sDtcName = "增压压力过小，必须检查进气漏气；该故障长期不维修会有DPF堵塞风险";
    	  
    	  m_TotalDtcList[93].nDtc = 2238085;
    	  m_TotalDtcList[93].sDtcName = "ECU内部故障-大气压力物理值高于上限";
    	  
    	  m_TotalDtcList[94].nDtc = 2238084;
    	  m_TotalDtcList[94].sDtcName = "ECU内部故障-大气压力物理值低于下限";
    	  
    	  m_TotalDtcList[95].nDtc = 2238052;
    	  m_TotalDtcList[95].sDtcName = "ECU内部故障-大气压力传感器可信性故障";
    	  
    	  m_TotalDtcList[96].nDtc = 2378496;
    	  m_TotalDtcList[96].sDtcName = "累碳异常，请吹扫DPF后检查车辆进排气接头、中冷器等是否漏气，并驻车再生处理";
    	  
    	  m_TotalDtcList[97].nDtc = 2256137;
    	  m_TotalDtcList[97].sDtcName = "颗粒捕集器(DPF)被移除或失效";
    	  
    	  m_TotalDtcList[98].nDtc = 2382080;
    	  m_TotalDtcList[98].sDtcName = "DPF再生频率次数超限制";
    	  
    	  m_TotalDtcList[99].nDtc = 2384773;
    	  m_TotalDtcList[99].sDtcName = "累碳轻度过量，请确认再生禁止开关未按下；无需拆检DPF可直接进行驻车再生";
    	  
    	  m_TotalDtcList[100].nDtc = 2387184;
    	  m_TotalDtcList[100].sDtcName = "累碳中度过量，请确认再生禁止开关未按下；无需拆检DPF可直接进行驻车再生";
    	  
    	  m_TotalDtcList[101].nDtc = 66838;
    	  m_TotalDtcList[101].sDtcName = "增压压力传感器电压信号低于下限(短路)";
    	  
    	  m_TotalDtcList[102].nDtc = 66839;
    	  m_TotalDtcList[102].sDtcName = "增压压力传感器电压信号高于上限(开路)";
    	  
    	  m_TotalDtcList[103].nDtc = 28037;
    	  m_TotalDtcList[103].sDtcName = "增压压力传感器信号不合理-信号偏大";
    	  
    	  m_TotalDtcList[104].nDtc = 28036;
    	  m_TotalDtcList[104].sDtcName = "增压压力传感器信号不合理-信号偏小";
    	  
    	  m_TotalDtcList[105].nDtc = 2380306;
    	  m_TotalDtcList[105].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号高于上限(开路)";
    	  
    	  m_TotalDtcList[106].nDtc = 2380305;
    	  m_TotalDtcList[106].sDtcName = "颗粒捕集器(DPF)压差传感器电压信号低于下限(短路)";
    	  
    	  m_TotalDtcList[107].nDtc = 152050;
    	  m_TotalDtcList[107].sDtcName = "轨压正偏差超（实际轨压低于设定值)限值(MeUn方案）";
    	  
    	  m_TotalDtcList[108].nDtc = 152052;
    	  m_TotalDtcList[108].sDtcName = "油量计量单元(MeUn)供油量达到最小设定流量的情况下，轨压负偏差超限值（实际轨压高于设定值）";
    	  
    	  m_TotalDtcList[109].nDtc = 34560;
    	  m_TotalDtcList[109].sDtcName = "实际轨压低于最低轨压值(MeUn方案)";
    	  
    	  m_TotalDtcList[110].nDtc = 35056;
    	  m_TotalDtcList[110].sDtcName = "实际轨压高于最高轨压值(MeUn方案)";
    	  
    	  m_TotalDtcList[111].nDtc = 102789;
    	  m_TotalDtcList[111].sDtcName = "轨压传感器信号漂移故障（电压过高）";
    	  
    	  m_TotalDtcList[112].nDtc = 102788;
    	  m_TotalDtcList[112].sDtcName = "轨压传感器信号漂移故障（电压过低）";
    	  
    	  m_TotalDtcList[113].nDtc = 103186;
    	  m_TotalDtcList[113].sDtcName = "轨压传感器电压信号高于上限(开路)";
    	  
    	  m_TotalDtcList[114].nDtc = 102929;
    	  m_TotalDtcList[114].sDtcName = "轨压传感器电压信号低于下限(短路)";
    	  
    	  m_TotalDtcList[115].nDtc = 2862832;
    	  m_TotalDtcList[115].sDtcName = "后处理SCR效率过低，请根据维修手册排查故障";
    	  
    	  m_TotalDtcList[116].nDtc = 2138352;
    	  m_TotalDtcList[116].sDtcName = "SCR系统尿素回流管堵塞故障";
    	  
    	  m_TotalDtcList[117].nDtc = 2116096;
    	  m_TotalDtcList[117].sDtcName = "SCR系统压力波动过大故障";
    	  
    	  m_TotalDtcList[118].nDtc = 2116211;
    	  m_TotalDtcList[118].sDtcName = "压力管路压降检测失败";
    	  
    	  m_TotalDtcList[119].nDtc = 2162308;
    	  m_TotalDtcList[119].sDtcName = "SCR系统喷射时压力过高故障";
    	  
    	  m_TotalDtcList[120].nDtc = 2162309;
    	  m_TotalDtcList[120].sDtcName = "SCR系统喷射时压力过低故障";
    	  
    	  m_TotalDtcList[121].nDtc = 2156933;
    	  m_TotalDtcList[121].sDtcName = "SCR系统压力过高故障";
    	  
    	  m_TotalDtcList[122].nDtc = 3162135;
    	  m_TotalDtcList[122].sDtcName = "SCR系统建压失败故障";
    	  
    	  m_TotalDtcList[123].nDtc = 2160113;
    	  m_TotalDtcList[123].sDtcName = "SCR系统尿素消耗量偏差故障";
    	  
    	  m_TotalDtcList[124].nDtc = 2114332;
    	  m_TotalDtcList[124].sDtcName = "尿素箱温度过高故障(尿素传感器问题)";
    	  
    	  m_TotalDtcList[125].nDtc = 2112133;
    	  m_TotalDtcList[125].sDtcName = "尿素箱液位传感器故障(测量值偏高)(尿素传感器问题)";
    	  
    	  m_TotalDtcList[126].nDtc = 2112132;
    	  m_TotalDtcList[126].sDtcName = "尿素箱液位传感器故障(测量值偏低)(尿素传感器问题)";
    	  
    	  m_TotalDtcList[127].nDtc = 2157040;
    	  m_TotalDtcList[127].sDtcName = "SCR尿素倒抽泵减压故障";
    	  
    	  m_TotalDtcList[128].nDtc = 2116248;
    	  m_TotalDtcList[128].sDtcName = "尿素泵-尿素压力传感器合理性故障-测量值过高";
    	  
    	  m_TotalDtcList[129].nDtc = 2116249;
    	  m_TotalDtcList[129].sDtcName = "尿素泵-尿素压力传感器合理性故障-测量值过低";
    	  
    	  m_TotalDtcList[130].nDtc = 3168000;
    	  m_TotalDtcList[130].sDtcName = "尿素泵-尿素供给单元加热器/加热片故障";
    	  
    	  m_TotalDtcList[131].nDtc = 3170404;
    	  m_TotalDtcList[131].sDtcName = "尿素泵-尿素供给单元加热器/加热片动态监测不可信故障";
    	  
    	  m_TotalDtcList[132].nDtc = 387840;
    	  m_TotalDtcList[132].sDtcName = "尿素泵-尿素供给单元加热器/加热片冷机启动不可信故障";
    	  
    	  m_TotalDtcList[133].nDtc = 2399474;
    	  m_TotalDtcList[133].sDtcName = "尿素压力控制响应时间超过限制";
    	  
    	  m_TotalDtcList[134].nDtc = 2120292;
    	  m_TotalDtcList[134].sDtcName = "尿素箱温度传感器不可信故障(尿素传感器问题)";
    	  
    	  m_TotalDtcList[135].nDtc = 2129904;
    	  m_TotalDtcList[135].sDtcName = "尿素浓度不合格(或尿素传感器问题)";
    	  
    	  m_TotalDtcList[136].nDtc = 2120226;
    	  m_TotalDtcList[136].sDtcName = "尿素箱温度传感器合理故障（偏大）(尿素传感器问题)";
    	  
    	  m_TotalDtcList[137].nDtc = 2120225;
    	  m_TotalDtcList[137].sDtcName = "尿素箱温度传感器合理故障（偏小）(尿素传感器问题)";
    	  
    	  m_TotalDtcList[138].nDtc = 74514;
    	  m_TotalDtcList[138].sDtcName = "油门踏板传感器1电压信号高于上限值(开路)";
    	  
    	  m_TotalDtcList[139].nDtc = 140050;
    	  m_TotalDtcList[139].sDtcName = "油门踏板传感器2电压信号高于上限值(短路)";
    	  
    	  m_TotalDtcList[140].nDtc = 140567;
    	  m_TotalDtcList[140].sDtcName = "远程油门踏板传感器1电压信号高于上限值(开路)";
    	  
    	  m_TotalDtcList[141].nDtc = 140562;
    	  m_TotalDtcList[141].sDtcName = "远程油门踏板传感器2电压信号高于上限值(短路)";
    	  
    	  m_TotalDtcList[142].nDtc = 74257;
    	  m_TotalDtcList[142].sDtcName = "油门踏板传感器1电压信号低于下限值(开路)";
    	  
    	  m_TotalDtcList[143].nDtc = 139793;
    	  m_TotalDtcList[143].sDtcName = "油门踏板传感器2电压信号低于下限值(短路)";
    	  
    	  m_TotalDtcList[144].nDtc = 140561;
    	  m_TotalDtcList[144].sDtcName = "远程油门踏板传感器1电压信号低于下限值(开路)";
    	  
    	  m_TotalDtcList[145].nDtc = 140566;
    	  m_TotalDtcList[145].sDtcName = "远程油门踏板传感器2电压信号低于下限值(短路)";
    	  
    	  m_TotalDtcList[146].nDtc = 2116118;
    	  m_TotalDtcList[146].sDtcName = "尿素泵-尿素压力传感器输入电压过低故障";
    	  
    	  m_TotalDtcList[147].nDtc = 2116119;
    	  m_TotalDtcList[147].sDtcName = "尿素泵-尿素压力传感器输入电压过高故障";
    	  
    	  m_TotalDtcList[148].nDtc = 410386;
    	  m_TotalDtcList[148].sDtcName = "传感器供电模块1故障 ";
    	  
    	  m_TotalDtcList[149].nDtc = 414482;
    	  m_TotalDtcList[149].sDtcName = "传感器供电模块2故障";
    	  
    	  m_TotalDtcList[150].nDtc = 263167;
    	  m_TotalDtcList[150].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[151].nDtc = 1075968;
    	  m_TotalDtcList[151].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[152].nDtc = 1076224;
    	  m_TotalDtcList[152].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[153].nDtc = 1076480;
    	  m_TotalDtcList[153].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[154].nDtc = 1076737;
    	  // Matching compares whole codes, so neighbouring values such as this one and the next
    	  // are told apart. The status byte plays no part in the match.
    	  m_TotalDtcList[154].sDtcName = "尿素液位低导致的限扭";
    	  
    	  m_TotalDtcList[155].nDtc = 1076738;
    	  m_TotalDtcList[155].sDtcName = "尿素液位低导致的限速";
    	  
    	  m_TotalDtcList[156].nDtc = 1077248;
    	  m_TotalDtcList[156].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[157].nDtc = 1077504;
    	  m_TotalDtcList[157].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[158].nDtc = 1077760;
    	  m_TotalDtcList[158].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[159].nDtc = 1078016;
    	  m_TotalDtcList[159].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[160].nDtc = 1078272;
    	  m_TotalDtcList[160].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[161].nDtc = 1078528;
    	  m_TotalDtcList[161].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[162].nDtc = 1078784;
    	  m_TotalDtcList[162].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[163].nDtc = 1079040;
    	  m_TotalDtcList[163].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[164].nDtc = 1079296;
    	  m_TotalDtcList[164].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[165].nDtc = 1079552;
    	  m_TotalDtcList[165].sDtcName = "非维修类故障(连带故障，无需维修，请维修其他故障)";
    	  
    	  m_TotalDtcList[166].nDtc = 38162;
    	  m_TotalDtcList[166].sDtcName = "进气温度传感器电压信号高于上限(开路)";
    	  
    	  m_TotalDtcList[167].nDtc = 38161;
    	  m_TotalDtcList[167].sDtcName = "进气温度传感器电压信号低于下限(短路)";
    	  
    	  m_TotalDtcList[168].nDtc = 2162707;
    	  m_TotalDtcList[168].sDtcName = "节流阀(TVA)阀H桥驱动开路";
    	  
    	  m_TotalDtcList[169].nDtc = 2162928;
    	  m_TotalDtcList[169].sDtcName = "节流阀(TVA)H桥驱动电路高端对电源短路";
    	  
    	  m_TotalDtcList[170].nDtc = 2162706;
    	  m_TotalDtcList[170].sDtcName = "节流阀(TVA)H桥驱动电路低端对电源短路";
    	  
    	  m_TotalDtcList[171].nDtc = 2162929;
    	  m_TotalDtcList[171].sDtcName = "节流阀(TVA)H桥驱动电路高端对地短路";
    	  
    	  m_TotalDtcList[172].nDtc = 2162705;
    	  m_TotalDtcList[172].sDtcName = "节流阀(TVA)H桥驱动电路低端对地短路";
    	  
    	  m_TotalDtcList[173].nDtc = 2167411;
    	  m_TotalDtcList[173].sDtcName = "节流阀(TVA)卡在关的位置";
    	  
    	  m_TotalDtcList[174].nDtc = 2167154;
    	  m_TotalDtcList[174].sDtcName = "节流阀(TVA)卡在开的位置";
    	  
    	  m_TotalDtcList[175].nDtc = 2499090;
    	  m_TotalDtcList[175].sDtcName = "节流阀(TVA)位置反馈传感器值高于上限值(开路)";
    	  
    	  m_TotalDtcList[176].nDtc = 2498833;
    	  m_TotalDtcList[176].sDtcName = "节流阀(TVA)位置反馈传感器值低于下限值(短路)";
    	  
    	  m_TotalDtcList[177].nDtc = 271716;
    	  m_TotalDtcList[177].sDtcName = "T4-氧化催化器(DOC)上游温度传感器信号不可信";
    	  
    	  m_TotalDtcList[178].nDtc = 271634;
    	  m_TotalDtcList[178].sDtcName = "T4-氧化催化器(DOC)上游温度传感器电压信号高于上限值(开路)";
    	  
    	  m_TotalDtcList[179].nDtc = 271633;
    	  m_TotalDtcList[179].sDtcName = "T4-氧化催化器(DOC)上游温度传感器电压信号低于下限值(短路)";
    	  
    	  m_TotalDtcList[180].nDtc = 2100324;
    	  m_TotalDtcList[180].sDtcName = "T5-颗粒捕集器(DPF)上游温度传感器信号不可信";
    	  
    	  m_TotalDtcList[181].nDtc = 2100242;
    	  m_TotalDtcList[181].sDtcName = "T5-颗粒捕集器(DPF)上游温度传感器电压信号高于上限(开路)";
    	  
    	  m_TotalDtcList[182].nDtc = 2100241;
    	  m_TotalDtcList[182].sDtcName = "T5-颗粒捕集器(DPF)上游温度传感器电压信号低于下限(短路)";
    	  
    	  m_TotalDtcList[183].nDtc = 2370181;
    	  m_TotalDtcList[183].sDtcName = "T6-SCR催化器上游温度动态合理性高故障";
    	  
    	  m_TotalDtcList[184].nDtc = 2370180;
    	  m_TotalDtcList[184].sDtcName = "T6-SCR催化器上游温度动态合理性低故障";
    	  
    	  m_TotalDtcList[185].nDtc = 273682;
    	  m_TotalDtcList[185].sDtcName = "T6-SCR催化器上游温度传感器信号电压过高(开路)";
    	  
    	  m_TotalDtcList[186].nDtc = 273425;
    	  m_TotalDtcList[186].sDtcName = "T6-SCR催化器上游温度传感器信号电压过低(短路)";
    	  
    	  m_TotalDtcList[187].nDtc = 2370148;
    	  m_TotalDtcList[187].sDtcName = "T6-SCR催化器上游温度传感器冷机静态合理性故障";
    	  
    	  m_TotalDtcList[188].nDtc = 2113280;
    	  m_TotalDtcList[188].sDtcName = "尿素箱液位空";
    	  
    	  m_TotalDtcList[189].nDtc = 2113523;
    	  m_TotalDtcList[189].sDtcName = "尿素液位低（激活初级驾驶性能限制系统）";
    	  
    	  m_TotalDtcList[190].nDtc = 2113525;
    	  m_TotalDtcList[190].sDtcName = "尿素箱液位低(液位警告升级)";
    	  
    	  m_TotalDtcList[191].nDtc = 2113524;
    	  m_TotalDtcList[191].sDtcName = "尿素箱液位低(液位警告)";
    	  
    	  m_TotalDtcList[192].nDtc = 2115347;
    	  m_TotalDtcList[192].sDtcName = "尿素喷射阀开路";
    	  
    	  m_TotalDtcList[193].nDtc = 2115346;
    	  m_TotalDtcList[193].sDtcName = "尿素喷射阀对电短路";
    	  
    	  m_TotalDtcList[194].nDtc = 2115345;
    	  m_TotalDtcList[194].sDtcName = "尿素喷射阀对地短路";
    	  
    	  m_TotalDtcList[195].nDtc = 2115329;
    	  m_TotalDtcList[195].sDtcName = "尿素喷射阀高低端短路";
    	  
    	  m_TotalDtcList[196].nDtc = 2144787;
    	  m_TotalDtcList[196].sDtcName = "尿素加热诊断线开路(K20)";
    	  
    	  m_TotalDtcList[197].nDtc = 2144786;
    	  m_TotalDtcList[197].sDtcName = "SCR加热器对电源短路(K20)";
    	  
    	  m_TotalDtcList[198].nDtc = 2144785;
    	  m_TotalDtcList[198].sDtcName = "SCR加热器对地短路(K20)";
    	  
    	  m_TotalDtcList[199].nDtc = 2145811;
    	  m_TotalDtcList[199].sDtcName = "尿素泵-尿素泵接插件2开路";
    	  
    	  m_TotalDtcList[200].nDtc = 2243347;
    	  m_TotalDtcList[200].sDtcName = "尿素压力管加热接插件3开路";
    	  
    	  m_TotalDtcList[201].nDtc = 2147859;
    	  m_TotalDtcList[201].sDtcName = "尿素回流管加热接插件4开路";
    	  
    	  m_TotalDtcList[202].nDtc = 2243091;
    	  m_TotalDtcList[202].sDtcName = "尿素吸入管加热接插件5开路";
    	  
    	  m_TotalDtcList[203].nDtc = 2144531;
    	  m_TotalDtcList[203].sDtcName = "尿素回流管路加热继电器控制端开路故障";
    	  
    	  m_TotalDtcList[204].nDtc = 2144530;
    	  m_TotalDtcList[204].sDtcName = "尿素回流管路加热继电器控制端对电源短路";
    	  
    	  m_TotalDtcList[205].nDtc = 2144529;
    	  m_TotalDtcList[205].sDtcName = "尿素回流管路加热继电器控制端对地短路故障";
    	  
    	  m_TotalDtcList[206].nDtc = 2145555;
    	  m_TotalDtcList[206].sDtcName = "尿素压力管路加热继电器控制端开路故障";
    	  
    	  m_TotalDtcList[207].nDtc = 2145554;
    	  m_TotalDtcList[207].sDtcName = "尿素压力管路加热继电器控制端对电源短路故障";
    	  
    	  m_TotalDtcList[208].nDtc = 2145553;
    	  m_TotalDtcList[208].sDtcName = "尿素压力管路加热继电器控制端对地短路故障";
    	  
    	  m_TotalDtcList[209].nDtc = 2147603;
    	  m_TotalDtcList[209].sDtcName = "尿素加热主继电器控制端开路故障";
    	  
    	  m_TotalDtcList[210].nDtc = 2147602;
    	  m_TotalDtcList[210].sDtcName = "尿素加热主继电器控制端对电源短路故障";
    	  
    	  m_TotalDtcList[211].nDtc = 2147601;
    	  m_TotalDtcList[211].sDtcName = "尿素加热主继电器控制端对地短路故障";
    	  
    	  m_TotalDtcList[212].nDtc = 2146579;
    	  m_TotalDtcList[212].sDtcName = "尿素吸入管路加热继电器控制端开路故障";
    	  
    	  m_TotalDtcList[213].nDtc = 2146578;
    	  m_TotalDtcList[213].sDtcName = "尿素吸入管路加热继电器控制端对电源短路故障";
    	  
    	  m_TotalDtcList[214].nDtc = 2146577;
    	  m_TotalDtcList[214].sDtcName = "尿素吸入管路加热继电器控制端对地短路故障";
    	  
    	  m_TotalDtcList[215].nDtc = 2506003;
    	  m_TotalDtcList[215].sDtcName = "尿素泵-尿素供给单元加热继电器控制端开路故障";
    	  
    	  m_TotalDtcList[216].nDtc = 2506002;
    	  m_TotalDtcList[216].sDtcName = "尿素泵-尿素供给单元加热继电器控制端对电源短路故障";
    	  
    	  m_TotalDtcList[217].nDtc = 2506001;
    	  m_TotalDtcList[217].sDtcName = "尿素泵-尿素供给单元加热继电器控制端对地短路故障";
    	  
    	  m_TotalDtcList[218].nDtc = 2107923;
    	  m_TotalDtcList[218].sDtcName = "尿素箱加热阀驱动电路开路故障";
    	  
    	  m_TotalDtcList[219].nDtc = 2107922;
    	  m_TotalDtcList[219].sDtcName = "尿素箱加热阀驱动电路对电源短路故障";
    	  
    	  m_TotalDtcList[220].nDtc = 2107921;
    	  m_TotalDtcList[220].sDtcName = "尿素箱加热阀驱动电路对地短路故障";
    	  
    	  m_TotalDtcList[221].nDtc = 12652040;
    	  m_TotalDtcList[221].sDtcName = "尿素泵-尿素供给单元通信故障";
    	  
    	  m_TotalDtcList[222].nDtc = 388850;
    	  m_TotalDtcList[222].sDtcName = "尿素泵-尿素供给单元电机转速偏差永久故障";
    	  
    	  m_TotalDtcList[223].nDtc = 388627;
    	  m_TotalDtcList[223].sDtcName = "尿素泵-尿素供给单元驱动电路开路故障";
    	  
    	  m_TotalDtcList[224].nDtc = 388626;
    	  m_TotalDtcList[224].sDtcName = "尿素泵-尿素供给单元驱动电路对电源短路故障";
    	  
    	  m_TotalDtcList[225].nDtc = 388625;
    	  m_TotalDtcList[225].sDtcName = "尿素泵-尿素供给单元驱动电路对地短路故障";
    	  
    	  m_TotalDtcList[226].nDtc = 2138131;
    	  m_TotalDtcList[226].sDtcName = "尿素泵-尿素回流泵驱动电路开路";
    	  
    	  m_TotalDtcList[227].nDtc = 2138130;
    	  m_TotalDtcList[227].sDtcName = "尿素泵-尿素回流泵驱动电路对电源短路";
    	  
    	  m_TotalDtcList[228].nDtc = 2138129;
    	  m_TotalDtcList[228].sDtcName = "尿素泵-尿素回流泵驱动电路对地短路";
    	  
    	  m_TotalDtcList[229].nDtc = 2124290;
    	  m_TotalDtcList[229].sDtcName = "尿素质量传感器尿素质量测量故障(尿素传感器问题)";
    	  
    	  m_TotalDtcList[230].nDtc = 2124309;
    	  m_TotalDtcList[230].sDtcName = "尿素质量传感器内部开路或者对电源短路(尿素传感器问题)";
    	  
    	  m_TotalDtcList[231].nDtc = 2124305;
    	  m_TotalDtcList[231].sDtcName = "尿素质量传感器内部对地短路(尿素传感器问题)";
    	  
    	  m_TotalDtcList[232].nDtc = 169728;
    	  m_TotalDtcList[232].sDtcName = "车速高于上限";
    	  
    	  m_TotalDtcList[233].nDtc = 327780;
    	  m_TotalDtcList[233].sDtcName = "车速信号不合理（无车速信号）";
    	  
    	  // Index 234 is the last slot nDtcListSize allows. A new code needs both a new index here
    	  // and a larger count.
    	  m_TotalDtcList[234].nDtc = 2253826;
    	  m_TotalDtcList[234].sDtcName = "油中含水故障";
    	  
      }
	  
  }

    /**
     * Opens the diagnostic session in a fixed order. It stops any running session, sets the
     * working mode, and starts a session with this ECU's IDs and timing. It then configures and
     * opens the CAN bus, records the handle and sets the ready flag. Any failure returns false at
     * once and leaves m_bInitSuccess as it was. Only a failed bus open also stops the session it
     * has just started.
     */
    @Override
    public boolean InitServcie() {

        // A new wrapper is made on every call. It wraps the process-wide
        // VciComServiceObj.gVciComSer object rather than a connection owned by this instance.
        diagService=new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        // Stopping first clears any session left open, so a repeated InitServcie starts from the
        // same state. A non-zero status here aborts initialization before anything is opened.
        nResult=diagService.StopKwpService();
        if(0==nResult) {
            Log.v("InitServcie", "StopKwpService success.");
        }
        else {
            Log.v("InitServcie", "StopKwpService Error.");
            return false;
        }

        // The working mode is set after the stop and before the start, and the value is passed
        // through unchanged.
        nResult=diagService.SetWorkingMode((byte)0x02);
        if(0==nResult) {
            Log.v("InitServcie", "SetWorkingMode success.");
        }
        else {
            Log.v("InitServcie", "SetWorkingMode Error.");
            return false;
        }

        // Opens the session on ucChan with nRxID and nTxID plus the STmin and block-size values,
        // and writes the session handle into vciIndex.
        nResult=diagService.StartKwpService(ucChan,nRxID,nTxID,vciIndex,ucSTMin,ucBSMax);
        if(0==nResult) {
            Log.v("InitServcie", "StartKwpService success.");
        }
        else {
            Log.v("InitServcie", "StartKwpService Error.");
            return false;
        }

        // Only the baud and bit-timing fields of the selected channel are written. Every branch
        // uses the same baud value, and an unlisted channel number configures the channel 0
        // fields.
        if(0==ucChan) {
            canConfig.baud_0=-32518;
            canConfig.bt_0=0x00;
        }
        else if(1==ucChan) {
            canConfig.baud_1=-32518;
            canConfig.bt_1=0x00;
        }
        else if(4==ucChan){
            canConfig.baud_4=-32518;
            canConfig.bt_4=0x00;
        }
        else {
            canConfig.baud_0=-32518;
            canConfig.bt_0=0x00;
        }
        // The bus is opened only after the session exists. If it fails, the session started above
        // is stopped so it is not left running while the method reports failure.
        nResult=diagService.OpenCANBus(canConfig);
        if(0==nResult) {
            Log.v("InitServcie", "OpenCAnBus success.");
        }
        else {
            Log.v("InitServcie", "OpenCAnBus Error.");
            diagService.StopKwpService();
            return false;
        }
        // Narrowing to byte keeps the low 8 bits of the handle, and every later send and receive
        // passes this byte.
        ucIndex=(byte)vciIndex.getData();
        // Set last, so the read methods can only run once every earlier step has returned 0.
        m_bInitSuccess=true;
        return true;
    }

    /**
     * Closes the bus before stopping the session, the reverse of the opening order. Clearing the
     * ready flag makes later reads return empty or error results without sending. diagService is
     * kept, so InitServcie can run again and Exit still sees it as set. Always returns true, even
     * when nothing was open.
     */
    @Override
    public boolean ExitService() {
        if(diagService!=null) {
            diagService.CloseCANBus();
            diagService.StopKwpService();
        }
        m_bInitSuccess=false;
        return true;
    }

    /**
     * Sends one read-by-identifier request, service 0x22 followed by nLid as two big-endian bytes,
     * and waits for the matching reply. A positive reply starts with 0x62. Its first three bytes,
     * the service byte and the echoed identifier, are dropped, the rest is copied into rxBuf, and
     * rxLen gets that count. For example, a 20-byte reply leaves 17 bytes. Any other reply, or a
     * receive error, returns false.
     */
    private boolean DiagReadECUID(int nLid, byte[] rxBuf, VciInterger rxLen) {

        if(false==m_bInitSuccess) return false;

        // 0x22 is the UDS ReadDataByIdentifier service; its positive reply is the service byte
        // plus 0x40.
        ucTxData[0]=0x22;
        // High byte first: nLid 0xF463 becomes 0xF4 then 0x63. Bits above 16 are masked off.
        ucTxData[1]=(byte)((nLid&0xff00)>>8);
        ucTxData[2]=(byte)(nLid&0xff);
        nTxDataLen=3;

        // Only the request is sent here. A send failure returns before any receive is attempted.
        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            // The loop ends only through a return: on a positive reply, an unexpected reply or a
            // receive error. A pending reply is the only path that repeats.
            while (true) {
                // Waits up to TIME_OUT for a reply and writes its full length, header included,
                // into vciRxResLen.
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    // The byte on the left is promoted to int with its sign. The equality works
                    // because 0x22 + 0x40 stays below 0x80, where a signed byte equals its int
                    // value; a service whose reply byte is 0x80 or higher could never match this
                    // test.
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        // Subtracting 3 removes the response service byte and the two echoed
                        // identifier bytes, so rxBuf starts at the first data byte.
                        rxLen.setData(vciRxResLen.getData()-3);
                        // rxBuf must hold at least rxLen bytes. Callers pass ucRxDataBuff, which
                        // is as long as ucRxData.
                        System.arraycopy(ucRxData,3,rxBuf, 0, rxLen.getData());
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        // Any other negative response or unexpected first byte ends the request as
                        // failed; the response code is not examined.
                        Log.v("DiagReadECUID", "Unknow response.");
                        return false;
                    }
                }
                else {
                    // Any non-zero receive status fails at once, without resending.
                    Log.v("DiagReadECUID", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagReadECUID", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Same exchange as DiagReadECUID, byte for byte, but with its own log tag. Its log messages
     * therefore separate signal reads from identification reads.
     */
    private boolean DiagReadECUData(int nLid,byte[] rxBuf,VciInterger rxLen) {

        if(false==m_bInitSuccess) return false;

        ucTxData[0]=0x22;
        ucTxData[1]=(byte)((nLid&0xff00)>>8);
        ucTxData[2]=(byte)(nLid&0xff);
        nTxDataLen=3;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        // ReadData checks this count against the signal's bytesNeeded() before
                        // decoding, so a payload that is too short is shown as "--".
                        rxLen.setData(vciRxResLen.getData()-3);
                        System.arraycopy(ucRxData,3,rxBuf, 0, rxLen.getData());
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagReadECUData", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagReadECUData", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagReadECUData", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Requests stored faults with service 0x19, sub-function 0x02 and status mask 0x0C, which in
     * UDS selects records whose pending or confirmed bit is set. The positive reply 0x59 echoes
     * the sub-function and carries the ECU's availability mask in bytes 1 and 2. Four-byte records
     * follow, each with three code bytes and one status byte, and rxLen becomes the record count.
     */
    private boolean DiagReadDTC(int[] dtcListBuf,byte[] statusListBuf,VciInterger rxLen) {

        if(false==m_bInitSuccess) return false;

        ucTxData[0]=0x19;
        ucTxData[1]=0x02;
        ucTxData[2]=(byte)0x0C;
        nTxDataLen=3;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        // Integer division drops any partial record: a 14-byte reply gives (14 -
                        // 3) / 4 = 2 records, and its last 3 bytes are ignored.
                        rxLen.setData((vciRxResLen.getData()-3)/4);
                        for(int i=0;i<rxLen.getData();i++) {
                            // Record i starts at offset 4*i + 3. Its three code bytes combine
                            // big-endian, so 0x01 0x23 0x45 gives 0x012345, which is 74565. The
                            // fourth byte is stored as that code's status at the same index.
                            dtcListBuf[i]=((0xff&ucRxData[4*i+3+0])*256*256)+((0xff&ucRxData[4*i+3+1])*256)+(0xff&ucRxData[4*i+3+2]);
                            statusListBuf[i]=(byte)(0xff&ucRxData[4*i+3+3]);
                        }
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagReadDTC", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagReadDTC", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagReadDTC", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Sends service 0x14 with group 0xFFFFFF, the UDS value for all fault groups. It succeeds only
     * on the 0x54 positive reply, and waits out pending replies the same way as the read helpers.
     */
    private boolean DiagClearDTC() {

        if(false==m_bInitSuccess) return false;

        ucTxData[0]=0x14;
        ucTxData[1]=(byte)0xFF;
        ucTxData[2]=(byte)0xFF;
        ucTxData[3]=(byte)0xFF;
        nTxDataLen=4;

        nResult=diagService.SendCanDiagData(ucChan,ucIndex,ucTxData,(byte)nTxDataLen);
        if(0==nResult) {
            while (true) {
                nResult=diagService.GetCanDiagData(ucChan,ucIndex,ucRxData,vciRxResLen,TIME_OUT);
                if(0==nResult) {
                    if(ucRxData[0]==(ucTxData[0]+0x40)) {
                        // The positive reply byte alone decides success; no further reply bytes
                        // are checked.
                        return true;
                    }
                    else if(0x7f==ucRxData[0]&& 0x78==ucRxData[2]) {
                        SystemClock.sleep(50);
                        continue;
                    }
                    else {
                        Log.v("DiagClearDTC", "Unknow response.");
                        return false;
                    }
                }
                else {
                    Log.v("DiagClearDTC", "GetCanDiagData Error.");
                    return false;
                }
            }
        }
        else {
            Log.v("DiagClearDTC", "SendCanDiagData Error.");
            return false;
        }
    }

    /**
     * Queries each identification entry in index order. Once initialized, it returns exactly one
     * row per entry: a failed request still yields a row showing "--", and later entries are still
     * tried. Without a ready session it returns an empty list and sends nothing. The decoded text
     * is also kept in each entry's sContent.
     */
    @Override
    public List<Ckv> ReadEcuId() {

        List<Ckv> listKv=new ArrayList<>();
        if(false==m_bInitSuccess) return listKv;

        for (int i=0;i<nEcuIdListSize;i++) {
            // Every request reuses ucRxDataBuff and vciRxDataLen, so each payload is decoded
            // within this same loop step, before the next request overwrites it.
            bService = DiagReadECUID(m_RxEcuIdList[i].nLID,ucRxDataBuff,vciRxDataLen);
            if (false == bService) {
                m_RxEcuIdList[i].sContent = "--";
                listKv.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));
                continue;
            }
            // Cleared before the decode branches append to it; otherwise text from the previous
            // call would stay in front of the new value.
            m_RxEcuIdList[i].sContent="";
            if(1==m_RxEcuIdList[i].nDataType) {
                for(int k=0;k<vciRxDataLen.getData();k++) {
                    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+(char)ucRxDataBuff[k];
                }
            }
            else if(3==m_RxEcuIdList[i].nDataType) {
                for(int k=0;k<vciRxDataLen.getData();k++) {
                    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+String.format("%02X",ucRxDataBuff[k]);
                }
            }
            else if(4==m_RxEcuIdList[i].nDataType) {
                int nData=((0xff&ucRxDataBuff[0])<<8)+((0xff&ucRxDataBuff[1])<<0);
                m_RxEcuIdList[i].sContent=String.format("%d",nData);
            }
            else {
                // Any other type prints each byte as an unsigned decimal of at least two digits,
                // so 0x07 0x2A 0xC8 gives "0742200".
                for(int k=0;k<vciRxDataLen.getData();k++) {
                    m_RxEcuIdList[i].sContent=m_RxEcuIdList[i].sContent+String.format("%02d",ucRxDataBuff[k] & 0xFF);
                }
            }
            // The row is added only after sContent is final, so it carries the text decoded in
            // this call.
            listKv.add(new Ckv(m_RxEcuIdList[i].sName,m_RxEcuIdList[i].sContent,m_RxEcuIdList[i].sUnit));

        }
        return listKv;
    }

    /**
     * On error it returns a single entry whose name means read error, with the reason in sDtcDes:
     * the ECU is not initialized, or the DTC service failed. On success it returns one entry per
     * reported record in reply order, which is an empty list when no faults are stored. So an
     * empty list means success, and a one-entry list can be either an error or a single fault.
     */
    @Override
    public List<CDtc> ReadDtc() {

        List<CDtc> listDtc=new ArrayList<>();
        // Sized 255, above the 64 records that fit in the 260-byte receive buffer after its 3
        // header bytes.
        int[] dtcListBuffer=new int[255];
        byte[] statusListBuffer=new byte[255];

        if(false==m_bInitSuccess) {
            CDtc t=new CDtc();
            t.sDtcName="读取错误";
            t.sDtcDes="ECU未初始化";
            listDtc.add(t);
            return listDtc;
        }

        bService=DiagReadDTC(dtcListBuffer,statusListBuffer,vciRxDataLen);

        if(false==bService) {
            CDtc t=new CDtc();
            t.sDtcName="读取错误";
            t.sDtcDes="读取DTC服务错误";
            listDtc.add(t);
            return listDtc;
        }

        //确认是否存在
        for(int i=0;i<vciRxDataLen.getData();i++) {

            //查已存故障
            CDtc t=new CDtc();
            boolean bExist=false;
            int j;
            // Linear scan over all nDtcListSize entries for each reported code, where the first
            // match wins. When nothing matches, j ends at nDtcListSize, which is why bExist rather
            // than j decides the branch below.
            for(j=0;j<nDtcListSize;j++) {
                if(dtcListBuffer[i]==m_TotalDtcList[j].nDtc) {
                    bExist=true;
                    break;
                }
            }

            //存在的故障取得现实文字
            if(bExist) {
                t.sDtcName = m_TotalDtcList[j].sDtcName;
                // The code is shown as "P" followed by six uppercase hex digits, so 74565 becomes
                // "P012345". Known and unknown codes use the same format.
                t.sDtcDes = String.format("P%06X", dtcListBuffer[i]);
                // The advice text is copied from the table entry, which InitSetDiagData does not
                // set.
                t.sAdviceDes=m_TotalDtcList[j].sAdviceDes;
            }
            //未知故障
            else {
                // The name means unknown fault. The code is still formatted as for a known fault,
                // and the advice shows "--".
                t.sDtcName = "未知故障";
                t.sDtcDes = String.format("P%06X", dtcListBuffer[i]);
                t.sAdviceDes="--";
            }
            // One entry per reported record, so a code the ECU reports twice appears twice.
            listDtc.add(t);
        }

        return listDtc;
    }

    /**
     * Returns one name per signal row, taken from sub-signal 0, in the same order ReadData
     * produces its rows. It needs no session and sends nothing, so titles are available before
     * InitServcie has run.
     */
    @Override
    public List<String> ReadDataTitle() {
        List<String> listKv=new ArrayList<>();

        // Uses the length of the current list, which may have been replaced through
        // setM_RxMntSigList.
        for (int i=0;i<m_RxMntSigList.length;i++) {
            listKv.add(m_RxMntSigList[i].SubSigList[0].sName);
        }
        return listKv;
    }

    /**
     * Returns the live array, so changes a caller makes to its entries affect the next ReadData
     * and ReadDataTitle.
     */
    @Override
    public CDiagMntSignal[] getM_RxMntSigList() {
        return m_RxMntSigList;
    }

    /**
     * A null argument is ignored and the current table stays in place. Any other array is stored
     * by reference, so later ReadData calls write sContent into the caller's own objects.
     */
    @Override
    public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
        if(m_RxMntSigList!=null)
        this.m_RxMntSigList = m_RxMntSigList;
    }

    /**
     * Reads every row of the current signal table with one identifier request each. Once
     * initialized, it returns one row per signal in table order, and failures and short payloads
     * show "--" without stopping the loop. Each successful payload is cut down to the signal's
     * bits and turned into text by the data type. That text is also stored in sub-signal 0's
     * sContent.
     */
    @Override
    public List<Ckv> ReadData() {

        List<Ckv> listKv=new ArrayList<>();

        if(false==m_bInitSuccess) return listKv;

        // Refreshes the count from the array, so a table set through setM_RxMntSigList is walked
        // to its own length.
        nMntSigListSize=m_RxMntSigList.length;

        for (int i=0;i<nMntSigListSize;i++) {
            bService = DiagReadECUData(m_RxMntSigList[i].nLid,ucRxDataBuff,vciRxDataLen);
            // Short-circuit evaluation means the length is checked only after a successful
            // request. A payload shorter than bytesNeeded() is shown as "--" instead of being
            // decoded from buffer bytes this reply did not supply.
            if (false == bService || vciRxDataLen.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded()) {
                // The error row still carries the name and unit, so the result stays aligned row
                // for row with ReadDataTitle.
                m_RxMntSigList[i].SubSigList[0].sContent = "--";
                listKv.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
            }
            else {
                // Only sub-signal 0 is decoded, whatever nSubSigCnt holds.
                int nBitOffset=m_RxMntSigList[i].SubSigList[0].nBitOffset;
                int nBitLength=m_RxMntSigList[i].SubSigList[0].nBitLength;
                int nBitDataMax=0;
                // Byte range covering the field: begin is the byte holding the first bit, and end
                // is exclusive. For offset 4 and length 8, begin is 0 and end is 0 + (4 + 8 + 7) /
                // 8 = 2, so two bytes are read. For offset 0 and length 16, end is also 2.
                int nByteDataBegin=nBitOffset/8;
                int nByteDataEnd=nByteDataBegin+(nBitOffset%8+nBitLength+7)/8;
                // Position of the field's lowest bit within the assembled value, counted from the
                // least significant bit.
                int nBitRemain=nBitOffset%8;
                int nDataTotal=0;

                // Type 16 assembles the bytes little-endian, first byte lowest; every other type
                // assembles them big-endian. The bytes 0x12 0x34 give 0x3412 in the first case and
                // 0x1234 in the second.
                if(16==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    for(int j=nByteDataBegin;j<nByteDataEnd;j++) {
                        nDataTotal+=(0xff&ucRxDataBuff[j])<<(j-nByteDataBegin)*8;
                    }
                }
                else {
                    for(int j=nByteDataBegin;j<nByteDataEnd;j++) {
                        nDataTotal+=(0xff&ucRxDataBuff[j])<<(nByteDataEnd-j-1)*8;
                    }
                }

                // Builds a mask of nBitLength ones starting at bit nBitRemain; offset 4 with
                // length 8 gives 0xFF0. The shift then moves the field down, so 0xABC yields 0xAB.
                // For length 32 the sum wraps to all 32 bits set, and the value passes through
                // unchanged.
                for(int j=nBitRemain;j<nBitRemain+nBitLength;j++)
                {
                    nBitDataMax+=(1<<j);
                }
                nDataTotal=(nDataTotal&nBitDataMax)>>nBitRemain;

                // Type 4 looks the integer up through the sub-signal's enumValue and falls back to
                // its decimal form when the lookup gives null.
                if(4==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=m_RxMntSigList[i].SubSigList[0].enumValue.get(nDataTotal);
                    if(null==m_RxMntSigList[i].SubSigList[0].sContent) {
                        m_RxMntSigList[i].SubSigList[0].sContent=String.format("%d",nDataTotal);
                    }
                }
                else if(5==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Types 5, 11 and 12 print the raw field as 8, 2 and 4 hex digits, with no
                    // scaling.
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%08X",nDataTotal);
                }
                else if(11==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%02X",nDataTotal);
                }
                else if(12==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%04X",nDataTotal);
                }
                else if(7==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 7 reinterprets the low byte as signed before scaling: raw 0xF0 becomes
                    // -16, so factor 0.5 gives "-8.00".
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%.2f",(byte)(0xff&nDataTotal)*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }
                else if(8==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    // Type 8 keeps only the low 16 bits, as a signed short, before scaling, so any
                    // bits of a wider field above bit 15 are dropped here.
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%.2f",(short)(0xffff&nDataTotal)*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }
                else if(10==m_RxMntSigList[i].SubSigList[0].nDataType) {
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%d",nDataTotal);
                }
                else {
                    // All remaining types, including type 1 used by the 32-bit rows, scale the int
                    // as it is, with no reinterpretation by width.
                    m_RxMntSigList[i].SubSigList[0].sContent=String.format("%.2f",nDataTotal*m_RxMntSigList[i].SubSigList[0].dbLinearFactor+m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
                }

                listKv.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,m_RxMntSigList[i].SubSigList[0].sContent,m_RxMntSigList[i].SubSigList[0].sUnit));
            }
        }

        return listKv;
    }

    /**
     * Returns false without sending when no session is ready; otherwise it returns DiagClearDTC's
     * result. The fault list is not read again afterwards.
     */
    @Override
    public boolean ClearDtc() {
        if(false==m_bInitSuccess) return false;
        bService=DiagClearDTC();
        if(false==bService) return false;

        return true;
    }

    /**
     * Acts only if InitServcie has run at least once, since diagService is set nowhere else. It
     * drops the shared VCI connection but neither closes the bus nor clears m_bInitSuccess, so
     * ExitService is the call that resets this instance's state.
     */
    @Override
    public void Exit() {
        if(diagService==null) return;
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    /**
     * Fixed text meaning this ECU does not support the function; no request is sent.
     */
    @Override
    public String ReadEcuRunningTime() {
        return "此ECU不支持";
    }

    /**
     * Returns the same fixed unsupported text as ReadEcuRunningTime, without sending a request.
     */
    @Override
    public String ReadEcuCode() {
        return "此ECU不支持";
    }
}
