/*
 * Drives one diagnostic controller through a Bluetooth vehicle interface. It reads identification
 * data, fault codes and live measurements, either one value per request or in batches of several
 * ids per request. InitServcie must succeed first: it creates the protocol service and sets the
 * flag that the single-value reads check before sending anything. All requests share the
 * ucTxData/ucRxData buffers, so calls must not overlap. Batch reads run in order: getTotalLabel
 * splits the live-data table into groups, InitDids or initBatchTitleAndValue picks one group,
 * StartReadBatchDataServer and SendGetBatchData send that group's ids, and StopReadBatchData ends
 * the batch.
 */
package com.priralio.ecu;

import android.content.Context;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ECU diagnostics for the EDC17C62 controller: parsing real-time data frames, reading and
 * clearing diagnostic trouble codes, reading measurement data, and the low-level diagnostic
 * request helpers.
 */
public class EcuEDC17C62 extends Ecu {

    /**
     * Stores the context and builds the tables. Field initializers run before this body, so the
     * arrays already exist when InitSetDiagData fills them.
     */
    public EcuEDC17C62(Context context) {
        this.context = context;
        InitSetDiagData();
    }

    public EcuEDC17C62() {
        InitSetDiagData();
    }

    /**
     * Splits m_RxMntSigList into the groups returned by ListUtils.fixedGrouping and appends one
     * id-to-signal map and one id list per group to signalMapTemp and didsTemp. Because it
     * appends, a second call adds the groups again after the first set. Within a group, a repeated
     * nLid keeps its first position in the LinkedHashMap but the later signal. The result counts
     * all signals, not groups.
     */
    @Override
    public int getTotalLabel(int length) {
        List data = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), length);
        for (int j = 0; j < data.size(); j++) {
            Map<Integer, CDiagMntSignal> signalMap = new LinkedHashMap<>();
            List<Integer> dids = new ArrayList<>();
            List<CDiagMntSignal> data2 = (List<CDiagMntSignal>) data.get(j);
            for (int k = 0; k < data2.size(); k++) {
                signalMap.put(data2.get(k).nLid, data2.get(k));
            }

            for (Map.Entry<Integer, CDiagMntSignal> s : signalMap.entrySet()) {
                dids.add(s.getKey());
            }
            signalMapTemp.add(signalMap);
            didsTemp.add(dids);

        }

        return m_RxMntSigList.length;
    }

    /**
     * Selects a group by 1-based number, so extra 1 gives the first group built by getTotalLabel;
     * 0 or a number above the group count throws. The selected map and list are what the batch
     * requests and parseData read.
     */
    public void InitDids(int extra, int countSize) {
        signalMap = signalMapTemp.get(extra - 1);
        dids = didsTemp.get(extra - 1);
    }

    /**
     * Selects the group and returns its signal names, in request order, each with the placeholder
     * "--" for the display to fill in later.
     */
    @Override
    public Map<String, String> initBatchTitleAndValue(int extra, int countSize) {
        InitDids(extra, countSize);
        Map<String, String> temp = new LinkedHashMap<>();
        for (Map.Entry<Integer, CDiagMntSignal> s : signalMap.entrySet()) {
            temp.put(s.getValue().SubSigList[0].sName, "--");
        }
        Log.d("initBatchTitleAndValue", temp.size() + "");
        return temp;
    }

    /**
     * Ends the batch read. Only the service byte is set here, while StopCanBatchDiagData is told
     * five bytes, so the other four come from whatever the previous request left in ucTxData.
     */
    @Override
    public boolean StopReadBatchData() {
        ucTxData[0] = (byte) sId;
        if (diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger vciInterger = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, vciInterger, TIME_OUT) == 0) {

                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder rec_data = new StringBuilder();
                rec_data.append("rec >>>");
                for (int k = 0; k < vciInterger.getData(); k++) {
                    rec_data.append(String.format("%02X", ucRxData[k]));
                    rec_data.append(" ");
                }
                Log.d(TAG, rec_data.toString());
                // Reply codes are read from byte 1 and the reason from byte 3. 0x62 is the only
                // true result; a negative reply or any other code gives false.
                if (0x62 == ucRxData[1]) {
                    return true;
                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x12) {
                        //服务不支持
                        Log.i(TAG, "VCI不支持此服务");

                    } else {
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                    return false;
                } else {
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                return false;
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            return false;
        }
        return false;
    }

    /**
     * Starts a batch read for the ids of the selected group and reports the outcome in a single
     * "status" entry. That entry is 0x60 on acceptance, the reason byte 0x33, 0x22 or 0x12 on a
     * known refusal, 0 on any other reply, and ErrorTag.ERROR_0x02 or ERROR_0x01 when receiving or
     * sending fails. It uses diagService without checking the init flag, so InitServcie must have
     * run.
     */
    @Override
    public Map<String, Integer> StartReadBatchDataServer() {
        Map<String, Integer> temp = new LinkedHashMap<>();
        int didsSize = dids.size();
        // The frame is service byte, id width, id count, then each id. For example, idLen 2 with
        // ids 0x1234 and 0x0056 gives 21 02 02 12 34 00 56, seven bytes.
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) didsSize;
        if (idLen == 1) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[(i + 3)] = (byte) value;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                // Two-byte ids are written high byte first.
                ucTxData[i * 2 + 3] = (byte) ((value & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (value & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * didsSize + 3; i++) {
            Log.d(TAG, String.format("value==%02X", ucTxData[i]));
        }
        // The length idLen*count+3 covers the three header bytes plus the id bytes, and it matches
        // the layout parseData expects in the reply.
        if (diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * didsSize + 3) == 0) {
            Log.i(TAG, "ReadBatchData SendCanDiagData Success.");

            VciInterger vciInterger = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, vciInterger, TIME_OUT) == 0) {

                Log.i(TAG, "ReadBatchData GetCanDiagData Success");
                StringBuilder rec_data = new StringBuilder();
                rec_data.append("rec >>>");
                for (int k = 0; k < vciInterger.getData(); k++) {
                    rec_data.append(String.format("%02X", ucRxData[k]));
                    rec_data.append(" ");
                }
                Log.d(TAG, rec_data.toString());
                if (0x60 == ucRxData[1]) {
                    temp.put("status", 0x60);
                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x33) {
                        //VCI忙或者上一个批量读取没有结束
                        Log.i(TAG, "ReadBatchData VCI忙或者上一个批量读取没有结束");
                        temp.put("status", 0x33);
                    } else if (ucRxData[3] == 0x22) {
                        //can诊断服务没有打开
                        Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
                        temp.put("status", 0x22);
                    } else if (ucRxData[3] == 0x12) {
                        //服务不支持
                        Log.i(TAG, "ReadBatchData VCI不支持此服务");
                        temp.put("status", 0x12);

                    } else {
                        temp.put("status", 0);
                        Log.i(TAG, "ReadBatchData unknow status");
                    }
                } else {
                    temp.put("status", 0);
                    Log.i(TAG, "ReadBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "ReadBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                temp.put("status", ErrorTag.ERROR_0x02);
            }
        } else {
            Log.e(TAG, "ReadBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            temp.put("status", ErrorTag.ERROR_0x01);
        }
        return temp;
    }

    /**
     * Sends the same id frame through GetCanBatchDiagData to fetch one round of values. A 0x61
     * reply returns only the parsed values, with no "status" key. Every other outcome returns one
     * "status" string from ErrorTag: ERROR_0x04 when no reply arrives and ERROR_0x03 when sending
     * fails.
     */
    @Override
    public Map<String, String> SendGetBatchData() {

        Map<String, String> temp = new LinkedHashMap<>();
        int didsSize = dids.size();
        ucTxData[0] = (byte) sId;
        ucTxData[1] = (byte) idLen;
        ucTxData[2] = (byte) didsSize;
        if (idLen == 1) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[(i + 3)] = (byte) value;
            }
        } else if (idLen == 2) {
            for (int i = 0; i < didsSize; i++) {
                int value = dids.get(i);
                ucTxData[i * 2 + 3] = (byte) ((value & 0xFF00) >> 8);
                ucTxData[i * 2 + 4] = (byte) (value & 0xFF);
            }
        }
        for (int i = 0; i < ucTxData[1] * didsSize + 3; i++) {
            Log.d("Batch", String.format("value==%02X", ucTxData[i]));
        }
        if (diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, ucTxData[1] * didsSize + 3) == 0) {
            Log.i(TAG, "GetBatchData SendCanDiagData Success.");

            VciInterger vciInterger = new VciInterger();
            if (diagService.GetServiceResponse(ucRxData, vciInterger, TIME_OUT) == 0) {

                Log.i(TAG, "GetBatchData GetCanDiagData Success");
                StringBuilder rec_data = new StringBuilder();
                rec_data.append("GetBatchData rec >>>");
                for (int k = 0; k < vciInterger.getData(); k++) {
                    rec_data.append(String.format("%02X", ucRxData[k]));
                    rec_data.append(" ");
                }
                Log.d(TAG, "GetBatchData rec>>>" + rec_data.toString());

                // A 0x61 in byte 1 replaces temp with the map built by parseData. Negative replies
                // are read from byte 1 with the reason in byte 3.
                if (0x61 == ucRxData[1]) {
                    temp.clear();
                    temp = parseData();

                } else if (0x7F == ucRxData[1]) {
                    if (ucRxData[3] == 0x33) {
                        //VCI忙或者上一个批量读取没有结束
                        Log.i(TAG, "VCI批量读取没有结束");
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 0x33));
                    } else if (ucRxData[3] == 0x22) {
                        //批量读取服务没有打开
                        Log.i(TAG, "批量读取服务没有打开");
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 0x22));
                    } else if (ucRxData[3] == 0x12) {
                        //服务不支持
                        Log.i(TAG, "VCI不支持此服务");
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, 0x12));

                    } else {
                        temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x00));
                        Log.i(TAG, " GetBatchData unknow status");
                    }
                } else {
                    temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x00));
                    Log.i(TAG, "GetBatchData 未知错误");
                }
            } else {
                Log.e(TAG, "GetBatchData GetCanDiagData Error" + String.format("%02X", ucTxData[1]));
                temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x04));
            }
        } else {
            Log.e(TAG, "GetBatchData SendCanDiagData Error." + String.format("%02X", ucTxData[1]));
            temp.put("status", ErrorTag.getReadBatchDataStatusInfo(33, ErrorTag.ERROR_0x03));
        }
        return temp;
    }

    /**
     * Brings up the link in a fixed order: stop any running service, set the working mode, start
     * the service, then open the CAN bus. A failure to stop is only logged, since nothing may be
     * running yet. A failure in any later step returns false and leaves m_bInitSuccess false, so
     * the single-value reads stay disabled.
     */
    @Override
    public boolean InitServcie() {

        diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);

        if (diagService.StopKwpService() == 0) {
            Log.i(TAG, "StopKwpService Success.");
        } else {
            Log.e(TAG, "StopKwpService Error.");
        }

        if (diagService.SetWorkingMode((byte) 2) == 0) {
            Log.i(TAG, "SetWorkingMode Success.");
        } else {
            Log.e(TAG, "SetWorkingMode Error.");
            return false;
        }

        VciInterger byteCanServiceID = new VciInterger();
        if (diagService.StartKwpService((byte) 0, 1553, 1776, byteCanServiceID, (byte) 20, (byte) 0) == 0) {
            Log.i(TAG, "StartKwpService Success.");
        } else {
            Log.e(TAG, "StartKwpService Error");
            return false;
        }

        CanLineConfig canLineConfig = new CanLineConfig();
        canLineConfig.baud_0 = -32518;
        canLineConfig.bt_0 = 0x00;
        if (diagService.OpenCANBus(canLineConfig) == 0) {
            Log.i(TAG, "OpenCANBus Success.");
        } else {
            Log.e(TAG, "OpenCANBus Error.");
            return false;
        }

        // Set only after every step has passed; the single-value reads and their Diag_ helpers all
        // return early while this is false.
        m_bInitSuccess = true;

        return true;
    }

    /**
     * Clears the init flag before closing the bus and stopping the service, so later reads stop at
     * their flag check instead of reaching a closed bus. Closing and stopping are both tried even
     * if one of them fails.
     */
    @Override
    public boolean ExitService() {
        m_bInitSuccess = false;

        if (diagService != null) {

            if (diagService.CloseCANBus() == 0) {
                Log.i(TAG, "CloseCANBus 成功");
            } else {
                Log.e(TAG, "CloseCANBus 错误");
            }

            if (diagService.StopKwpService() == 0) {
                Log.i(TAG, "StopKwpService 成功");
            } else {
                Log.e(TAG, "StopKwpService 错误");
            }

        }
        return false;
    }

    /**
     * Returns one row per identification entry. A failed read still gives a row with "--", so the
     * list always has nEcuIdListSize entries once the link is up, and none before. Each result is
     * also written back into m_RxEcuIdList.
     */
    @Override
    public List<Ckv> ReadEcuId() {

        List<Ckv> ecuIdData = new ArrayList<>();

        if (!m_bInitSuccess) {
            return ecuIdData;
        }
        VciInterger ucRxLen = new VciInterger();
        byte[] ucBuf = new byte[255];

        for (int k = 0; k < nEcuIdListSize; k++) {


            // The id goes out as one byte, so only the low eight bits of nLID are used.
            if (Diag_ReadEcuID((byte) m_RxEcuIdList[k].nLID, ucBuf, ucRxLen) == false) {
                m_RxEcuIdList[k].sContent = "--";
                ecuIdData.add(new Ckv(m_RxEcuIdList[k].sName, m_RxEcuIdList[k].sContent, m_RxEcuIdList[k].sUnit));
            } else {

                m_RxEcuIdList[k].sContent = "";

                // Type 1 turns each byte into one character; every other type prints the bytes as
                // decimal numbers.
                if (1 == m_RxEcuIdList[k].nDataType) {
                    for (int i = 0; i < ucRxLen.getData(); i++) {
                        m_RxEcuIdList[k].sContent += (char) ucBuf[i];
                    }
                } else {
                    for (int i = 0; i < ucRxLen.getData(); i++) {
                        // Each byte prints as unsigned decimal with at least two digits. For
                        // example, 0x05 gives "05" and 0xC8 gives "200".
                        m_RxEcuIdList[k].sContent += String.format("%02d", ucBuf[i] & 0xff);
                    }
                }
                ecuIdData.add(new Ckv(m_RxEcuIdList[k].sName, m_RxEcuIdList[k].sContent, m_RxEcuIdList[k].sUnit));
            }
        }
        return ecuIdData;
    }


    public static final String TAG = "DiagService";

    /**
     * Shared request and reply buffers: each request overwrites them, and parseData and the reply
     * checks read whatever the last exchange left there.
     */
    public byte[] ucTxData = new byte[1024];
    public byte[] ucRxData = new byte[1024];

    public static final int nEcuIdListSize = 7;
    public static final int nDtcListSize = 439;
    /**
     * Starts at 48 so the constructor can size and fill the live-data table; ReadData resets it to
     * the table's current length, since setM_RxMntSigList can replace the array.
     */
    public int nMntSigListSize = 48;

    public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
    public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];

    /**
     * Lookup table that ReadDtc searches to name a fault code; m_RxDtcList is filled at
     * construction but not read here.
     */
    private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
    public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];
    private boolean m_bInitSuccess = false;

    VciDiagProtocolService diagService = null;

    public int nChan = 0;
    public int sId = 0x21;                      //要添加id回应的服务
    public int idLen = 2;                       // id长度为 1或者 2


	/**
	 * Splits a 0x61 batch reply into display strings keyed by signal name. The payload length is a
	 * big-endian count in bytes 4 and 5, and the payload starts at byte 6; a length that would run
	 * past the buffer gives an empty map. Each record in the payload is the service byte plus
	 * 0x40, then the id, then the signal's value bytes. Records are matched to signals by position
	 * in signalMap, which is the order the ids were sent in.
	 */
	private Map<String, String> parseData(){
		Map<String, String> tempMap  =new LinkedHashMap<String, String>();
		//读取 长度 4  5
		int rxlen =(ucRxData[4]&0xff)*256 + (ucRxData[5]&0xff);
		if(rxlen > ucRxData.length - 6){
			Log.d("DiagService", "realData invalid length: " + rxlen);
			return tempMap;
		}
		byte[] resultBytes = new byte[rxlen];
		System.arraycopy(ucRxData, 6, resultBytes,0, rxlen);
		StringBuilder mBuffer = new StringBuilder();
		mBuffer.append("realData rec >>>");
		for (int i = 0; i < rxlen; i++) {
			mBuffer.append(String.format("%02X", resultBytes[i]));
			mBuffer.append(" ");
		}
		Log.d("DiagService", "realData rec>>>"+mBuffer.toString());
		// Header size of one record: one reply byte plus idLen id bytes, so 3 when ids are two
		// bytes wide.
		int k = ucTxData[1]+1;//读取到的报文数据index
		int roffset = 0;//当前解析key 在报文中开始index
		int rend = 0;//当前key 在报文中结束的index
		// roffset marks where the current record starts and rend where it ends; each pass moves
		// roffset to rend. Once roffset reaches rxlen, the remaining signals get no entry.
		for(Map.Entry<Integer, CDiagMntSignal> mnt : signalMap.entrySet()){

			CDiagMntSignal cDiagMnt = mnt.getValue();
			CDiagMntSubSignal cDs = cDiagMnt.SubSigList[0]; //多个子字段只取第一个
			// The value width comes from the last sub-signal's end bit. With offset 0 and length
			// 16 that is 2 bytes, and any bits past a whole byte are dropped by the division.
			CDiagMntSubSignal cLast = cDiagMnt.SubSigList[cDiagMnt.nSubSigCnt-1];
			// 该signal 所占字节数
			int byteLength = (cLast.nBitOffset + cLast.nBitLength)/8;
			//上一条报文未完成，解析新的报文
			if(roffset<rxlen){

				// A record starting 0x61 is decoded. For example, 61 12 34 0A 0B with k 3 and
				// width 2 gives rend 5 and value 0x0A0B = 2571.
				if((ucTxData[0]+0x40) == resultBytes[roffset]){
					rend = roffset+k+byteLength;
					// A record that would run past the payload stops parsing, so that signal and
					// all later ones are missing from the map.
					if(rend > rxlen){
						break;
					}
					int value =0;
					for(int j =roffset+k;j<rend;j++) {
						value += (resultBytes[j]&0xff)*Math.pow(256, rend-j-1);
					}
					StringBuilder buffer = new StringBuilder();
					for (; roffset < rend; roffset++) { //该signal buff
						buffer.append(String.format("%02X", resultBytes[roffset]));
						buffer.append(" ");
					}
					Log.d("DiagService", "test data>>>"+buffer.toString());
					// Types 0 and 3 scale as value*factor+offset and append the unit. For example,
					// 2571 with factor 0.1 and offset -40 gives "217.1" under type 0 and "217.10"
					// under type 3. Types 1 and 2, and any type not listed, put no entry.
					switch(cDs.nDataType){
						case 0://浮点
							String re =String.format("%.1f", (double)value*(cDs.dbLinearFactor)+(cDs.dbLinearOffset))+cDs.sUnit;
							tempMap.put(cDs. sName, re);
							break;
						case 1://无符号整型
							break;
						case 2://符号整型
							break;
						case 3://有符号浮点型
							String str =String.format("%.2f", (double)value*(cDs.dbLinearFactor)+(cDs.dbLinearOffset))+cDs.sUnit;
							tempMap.put(cDs. sName, str);
							break;
						case 4:
							Map<Integer, String> map = cDs.enumValue;
							String state = "";
							// The scaled value is truncated toward zero before the enum lookup, so
							// 2.9 looks up key 2.
							int nkey = Integer.valueOf((int)(value*(cDs.dbLinearFactor)+(cDs.dbLinearOffset)));
							if(map.containsKey(nkey)){
								state=map.get(nkey);
								tempMap.put(cDs. sName,state);
							}else{
								tempMap.put(cDs. sName, "未知状态");
							}
							break;
						case 5://16进制
							String s =String.format("%02X", value)+cDs.sUnit;
							tempMap.put(cDs. sName, s);
							break;
					}
				}else{
					// A record that does not start with the expected byte is skipped as three
					// bytes, and the signal is shown as "--".
					roffset+=3;
					tempMap.put(cDs. sName, "--");
					rend = roffset;
				}
			}
			roffset = rend;
		}
		return tempMap;
	}

	/**
	 * Returns a single error row when the link is down or the read fails. Otherwise it returns one
	 * row per reported code, and an empty list when the controller reports none.
	 */
	@Override
	public List<CDtc> ReadDtc() {
		int[] dtcList = new int[255];

		VciInterger dtcNum = new VciInterger();
		List<CDtc> CDE = new ArrayList<CDtc>();
		if(!m_bInitSuccess){
			CDtc Cdtc = new CDtc();
			Cdtc.sDtcName = "读取错误";
			Cdtc.sDtcDes = "ECU未初始化";
			CDE.add(Cdtc);
			return CDE;
		}
		if(!Diag_ReadDTC(dtcList, dtcNum)){
			CDtc Cdtc = new CDtc();
			Cdtc.sDtcName = "读取错误";
			Cdtc.sDtcDes = "读取DTC服务错误";
			CDE.add(Cdtc);
			return CDE;
		}

		for(int i=0; i<dtcNum.getData(); i++){
			CDtc Cdtc = new CDtc();
			// Keeps bits 4 to 13 of the raw value. For example, raw 0x1234 gives 0x123, shown as
			// "P:0123(1234)".
			int code = (dtcList[i] & 0x3fff)>>4;
			int find = 0;
			int j;
			// Linear search over all table entries; the first entry with a matching code wins.
			for(j=0;j<nDtcListSize;j++){
				if(code == m_TotalDtcList[j].nDtc){
					find = 1;
					break;
				}
			}
			if(1==find){
				Cdtc.sDtcName = m_TotalDtcList[j].sDtcName;
				Cdtc.sDtcDes = String.format("P:%04X(%04X)", m_TotalDtcList[j].nDtc, dtcList[i]);
				Cdtc.sAdviceDes = m_TotalDtcList[j].sAdviceDes;
			}
			else{
				Cdtc.sDtcName = "未知故障";
				Cdtc.sDtcDes = String.format("P:%04X(%04X)", code, dtcList[i]);
				Cdtc.sAdviceDes = "--";
			}
			CDE.add(Cdtc);
		}
		return CDE;
	}

	/**
	 * Names come from the first sub-signal of each entry, in the same order that ReadData returns
	 * values.
	 */
	@Override
	public List<String> ReadDataTitle(){
		List<String> Title = new ArrayList<String>();
		for(int i=0; i<m_RxMntSigList.length; i++){
			Title.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		return Title;
	}

	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	/**
	 * A null array is ignored, so the previous table stays in use.
	 */
	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		if(m_RxMntSigList!=null){
			this.m_RxMntSigList = m_RxMntSigList;
		}
	}
	/**
	 * Reads each live-data signal with its own request and returns one row per signal in table
	 * order, or an empty list before init. A failed read or a reply shorter than the signal needs
	 * gives "--". Each result is also written back into the signal's first sub-signal.
	 */
	@Override
	public List<Ckv> ReadData() {
		int hexByte = 0, mask, data = 0;
		int a = 0, b = 0;
		List<Ckv> CKV = new ArrayList<Ckv>();
		if(!m_bInitSuccess){
			return CKV;
		}
		nMntSigListSize = m_RxMntSigList.length;
		VciInterger lenth = new VciInterger();
		byte[] sBuffer = new byte[255];
		for(int i=0; i<nMntSigListSize; i++){
			if(!Diag_ReadEcuData(m_RxMntSigList[i].nLid, sBuffer, lenth) || lenth.getData()
					< m_RxMntSigList[i].SubSigList[0].bytesNeeded()){
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				CKV.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
				continue;
			}
			a = m_RxMntSigList[i].SubSigList[0].nBitOffset;
			b = m_RxMntSigList[i].SubSigList[0].nBitLength;
			// ss is the first byte and se is one past the last byte holding the field. The bytes
			// are joined big-endian, and the mask takes b bits starting sa bits above the lowest
			// bit.
			int ss = a / 8;
			int se = (a + b + 7) / 8;
			int sa = a % 8;
			hexByte = 0;
			for(int j=ss;j<se;j++){
				hexByte += (sBuffer[j]&0xff) << (se -j-1)*8 ;
			}
			mask = 0;
			for(int j=sa;j<sa + b;j++){
				mask += 1 << j;
			}
			// For example, a=4 and b=8 on bytes AB CD give hexByte 0xABCD, mask 0x0FF0 and data
			// 0xBC, which is 188.
			data = (hexByte & mask) >> sa;
			// Type 4 falls back to the plain number when the enum has no entry; 5 prints hex, 10
			// prints decimal, and any other type scales with two decimals.
			if(4 == m_RxMntSigList[i].SubSigList[0].nDataType){
				m_RxMntSigList[i].SubSigList[0].sContent = m_RxMntSigList[i].SubSigList[0].enumValue.get(data);
				if(m_RxMntSigList[i].SubSigList[0].sContent == null){
					m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", data);
				}
			}
			else if(5 == m_RxMntSigList[i].SubSigList[0].nDataType){
				m_RxMntSigList[i].SubSigList[0].sContent = String.format("%02X", data);
			}
			else if(10 == m_RxMntSigList[i].SubSigList[0].nDataType){
				m_RxMntSigList[i].SubSigList[0].sContent = String.format("%d", data);
			}
			else{
				m_RxMntSigList[i].SubSigList[0].sContent = String.format("%.2f", data * m_RxMntSigList[i].SubSigList[0].dbLinearFactor
						+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
			}
			CKV.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName, m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
		}
		return CKV;
	}



	@Override
	public boolean ClearDtc() {
		return (true == Diag_ClearDTC());
	}

	/**
	 * Drops the shared Bluetooth link, but only if InitServcie has created the service at least
	 * once. It does not close the bus or stop the service; that is ExitService's job.
	 */
	@Override
	public void Exit() {
		if(null == diagService)
			return;
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}


	/**
	 * Sends 1A plus the id and, when the first reply byte is 0x5A (the request byte plus 0x40),
	 * copies the bytes after the first two into sBuffer and puts their count in lenth.
	 */
	private boolean Diag_ReadEcuID(byte id, byte[] sBuffer, VciInterger lenth){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x1a;
		ucTxData[1] = id;
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 2))
		{
			Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		if(0 != diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != ucTxData[0]+0x40){
			Log.v("Diag_ReadEcuID", "Unknow response.");
			return false;
		}
		// The first two reply bytes are excluded from the count. A negative count or one that does
		// not fit either buffer rejects the reply instead of overrunning the copy.
		int nDataLen = Len.getData() - 2;
		if(nDataLen < 0 || nDataLen > sBuffer.length || nDataLen > ucRxData.length - 2){
			Log.v("Diag_ReadEcuID", "Invalid response length.");
			return false;
		}
		lenth.setData(nDataLen);
		System.arraycopy(ucRxData, 2, sBuffer, 0, lenth.getData());
		return true;
	}

	/**
	 * Sends 21 with the id high byte first and copies the reply data that follows the three header
	 * bytes. For example, id 0x0123 goes out as 21 01 23.
	 */
	private boolean Diag_ReadEcuData(int lid, byte[] sBuffer, VciInterger lenth){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x21;
		ucTxData[1] = (byte)((lid&0xff00)>>8);
		ucTxData[2] = (byte)(lid&0xff);
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3))
		{
			Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		if(0 != diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != ucTxData[0]+0x40){
			Log.v("Diag_ReadEcuData", "Unknow response.");
			return false;
		}
		int nDataLen = Len.getData() - 3;
		if(nDataLen < 0 || nDataLen > sBuffer.length || nDataLen > ucRxData.length - 3){
			Log.v("Diag_ReadEcuData", "Invalid response length.");
			return false;
		}
		lenth.setData(nDataLen);
		System.arraycopy(ucRxData, 3, sBuffer, 0, lenth.getData());
		return true;
	}

	/**
	 * Sends 18 00 FF 00 and expects 0x58 back. The count is in byte 1, and each code takes three
	 * bytes from byte 2 on.
	 */
	private boolean Diag_ReadDTC(int[] DtcList,VciInterger lenth){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x18;
		ucTxData[1] = 0;
		ucTxData[2] = -1;
		ucTxData[3] = 0;
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 4))
		{
			Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		if(0 != diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
			return false;
		}
		if(ucRxData[0] != ucTxData[0]+0x40){
			Log.v("Diag_ReadDTC", "Unknow response.");
			return false;
		}
		lenth.setData(ucRxData[1] & 0xff);
		for(int i=0; i<lenth.getData(); i++){
			// Only the first two bytes of each three-byte entry form the code. For example, 58 02
			// 12 34 xx 05 67 xx gives 0x1234 and 0x0567. The third byte is not read.
			DtcList[i] = (ucRxData[2+3*i]&0xff)*256 + (ucRxData[2+3*i+1]&0xff);
		}
		return true;
	}

	/**
	 * Sends 14 FF 00 and keeps reading replies until it gets 0x54, which gives true. Because
	 * single-frame replies start at byte 0, the reason of a 0x7F reply is in byte 2 here.
	 */
	private boolean Diag_ClearDTC(){
		if(!m_bInitSuccess){
			return false;
		}
		ucTxData[0] = 0x14;
		ucTxData[1] = -1;
		ucTxData[2] = 0;
		if(0 != diagService.SendCanDiagData((byte)0, (byte)0, ucTxData, 3))
		{
			Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
			return false;
		}
		VciInterger Len = new VciInterger();
		while(0 == diagService.GetCanDiagData((byte)0, (byte)0, ucRxData, Len, TIME_OUT))
		{
			if(ucRxData[0] == ucTxData[0]+0x40){
				return true;
			}
			else if(0x7f == ucRxData[0]){
				// A 0x78 reason means the controller has not finished; the loop waits 200 ms and
				// reads again with no limit on retries.
				if(0x78 == ucRxData[2]){
					SystemClock.sleep(200);
					continue;
				}else{
					Log.v("Diag_ClearDTC", "Unknow response.");
					return false;
				}
			}else{
				Log.v("Diag_ClearDTC", "Unknow response.");
				return false;
			}
		}
		// Reached only when a receive fails, whether or not earlier replies asked it to wait.
		Log.v("Diag_ClearDTC", "GetCanDiagData Error.");
		return false;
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
        // Uses the starting size of 48, so a table set later through setM_RxMntSigList is not
        // filled in by this method.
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
     * Fixed text: this controller offers no such read, and the next method's read is not offered
     * either.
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
