/*
 * Runs diagnostics on one ECU through the VCI service. InitServcie opens the link and sets the
 * flag that the single-item requests check; after that, ReadEcuId, ReadData, ReadDtc and ClearDtc
 * each send requests and decode the replies. Fixed tables filled at construction (10
 * identification items, 15 live-data items, 88 known fault codes) decide what is requested and how
 * reply bytes become display text. Batch reading is a separate path: getTotalLabel groups the
 * live-data items, initBatchTitleAndValue selects one group, StartReadBatchDataServer and
 * SendGetBatchData send that group's identifiers, and parseData decodes the fetched records. Every
 * request writes the shared ucTxData and ucRxData buffers, so each exchange overwrites the
 * previous one's bytes, and parseData depends on the last batch request still being in ucTxData.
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

public class EcuSCRKL extends Ecu
{

	/**
	 * Log tag for most messages; the private request helpers log under their own method names
	 * instead.
	 */
	public static final String TAG = "DiagService";
	private boolean m_bInitSuccess = false;	// 初始化成功标记，是SID操作成功的前提

	// 通信缓冲区（1024字节）
	// 转向CAN服务调用下位机时使用
	public byte[] ucTxData = new byte[1024];
	/**
	 * Shared request and reply buffers, 1024 bytes each. Every request method overwrites ucTxData,
	 * and the VCI writes replies into ucRxData. parseData can decode a batch reply only because
	 * ucTxData still holds that batch request: byte 0 is the service id and byte 1 is the
	 * identifier width.
	 */
	public byte[] ucRxData = new byte[1024];

	// 读 ECUID信息(支持)
	public static final int nEcuIdListSize = 10;		// 总共支持多少个
	/**
	 * Identification items read by ReadEcuId, each with an identifier, a display name and a data
	 * type; type 1 is shown as text and any other type as hex.
	 */
	public CDiagEcuIdSignal[] m_RxEcuIdList = new CDiagEcuIdSignal[nEcuIdListSize];
	
	// 读数据(支持)
	public int nMntSigListSize = 15;	// 总共支持多少个
	/**
	 * Live-data items, where nLid is the identifier sent. ReadData decodes only SubSigList[0],
	 * while parseData sizes each record from the last sub-signal (index nSubSigCnt-1).
	 * setM_RxMntSigList may swap this array, and ReadData then resets nMntSigListSize to the new
	 * length.
	 */
	public CDiagMntSignal[] m_RxMntSigList = new CDiagMntSignal[nMntSigListSize];
	
	// 读故障代码(支持)
	// 总共支持的故障代码
	public static final int nDtcListSize = 88;			// 总共支持多少个
	/**
	 * Known fault codes, each nDtc packed by SPNandFMITurnDTC; ReadDtc matches reported codes
	 * against this table by position.
	 */
	private CDtc[] m_TotalDtcList = new CDtc[nDtcListSize];
	// 读取到的故障代码
	public CDtc[] m_RxDtcList = new CDtc[nDtcListSize];

	/**
	 * Created by InitServcie and null until then, which Exit checks. The batch methods call it
	 * without a null check, so InitServcie must have run before any of them.
	 */
	VciDiagProtocolService diagService = null;
	
	/**
	 * Channel byte for batch requests only; every single-item helper passes channel 0 instead.
	 */
	public int nChan = 0;
	/**
	 * Service id written to byte 0 of batch requests. parseData expects each record to start with
	 * this value plus 0x40, which is 0x62 for 0x22.
	 */
	public int sId = 0x22;
	/**
	 * Bytes per identifier in batch requests, 1 or 2. It is written to byte 1, and parseData reads
	 * it back from there to skip the identifier echoed before each value.
	 */
	public int idLen = 2;
	
	// 初始化ECU
	public EcuSCRKL()
	{
		// Tables are filled here, so every read and the batch grouping find populated entries. The
		// field initializers have already created the arrays by the time this runs.
		InitSetDiagData();
	}

	// 启动服务
	@Override
	public boolean InitServcie() {
		// Brings the link up in a fixed order: stop any KWP service, set working mode 2, start the
		// KWP service, then open the CAN bus. A failure of the first step is only logged. Any
		// later failure returns false and leaves m_bInitSuccess false, so every flag-gated request
		// refuses to run. Each call builds a new service object over VciComServiceObj.gVciComSer.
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

		VciInterger result = new VciInterger();
		if (diagService.StartKwpService((byte) 0, 0x58DAFA7F, 0x58DA7FFA,
				result, (byte) 20, (byte) 0) == 0) {
			Log.i(TAG, "StartKwpService Success.");
		} else {
			Log.e(TAG, "StartKwpService Error");
			return false;
		}
		// Only baud_0 and bt_0 are set before OpenCANBus; the other fields keep whatever a new
		// CanLineConfig holds.
		CanLineConfig config = new CanLineConfig();
		config.baud_0 = (short) 0x80FA;
		config.bt_0 = 0x00;

		if (diagService.OpenCANBus(config) == 0) {
			Log.i(TAG, "OpenCANBus Success.");
		} else {
			Log.e(TAG, "OpenCANBus Error.");
			return false;
		}
		// Set only here, after all steps succeed; ExitService clears it.
		m_bInitSuccess = true;
		return true;
	}

	@Override
	public boolean ExitService()
	{
		// Cleared first so that gated requests stop even if closing the bus or stopping the
		// service fails. Both of those failures are only logged, and the method returns false on
		// every path.
		m_bInitSuccess = false;
		
		// Null only when InitServcie never ran, in which case nothing is closed.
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
	 * ReadEcuCode and ReadEcuRunningTime each return a fixed not-supported text without touching
	 * the VCI.
	 */
	@Override
	public String ReadEcuCode()
	{
		return "此ECU不支持";
	}

	@Override
	public String ReadEcuRunningTime()
	{
		return "此ECU不支持";
	}
	

	// 读取 ECU ID 信息
	@Override
	public List<Ckv> ReadEcuId()
	{
		// Returns an empty list when not initialized. Otherwise it reads the ten identification
		// items in table order and adds exactly one entry per item, using "--" as the content when
		// a read fails. The text shown is also stored back into the table entry's sContent.
		List<Ckv> EcuIdList = new ArrayList<Ckv>();

		if (!m_bInitSuccess)
		{
			return EcuIdList;
		}

		// One 255-byte scratch buffer and one length holder serve every item. Diag_ReadEcuID caps
		// the copied length at this buffer's size, so the loops below stay in range.
		byte[] ucData = new byte[255];
		VciInterger iLength = new VciInterger();

		for (int i = 0; i < nEcuIdListSize; i++)
		{
			// Each item gets its own exchange, so one failed item does not stop the rest.
			if (!Diag_ReadEcuID(m_RxEcuIdList[i].nLID, ucData, iLength))
			{
				m_RxEcuIdList[i].sContent = "--";
				EcuIdList.add(new Ckv(m_RxEcuIdList[i].sName, m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
			}
			else
			{
				// Content is rebuilt from empty on each call, because the table entry still holds
				// the previous read's text.
				m_RxEcuIdList[i].sContent = "";
				// Type 1 turns each byte into one char, so bytes 0x4C 0x31 give "L1". Every other
				// type, including 3, gives two hex digits per byte, so the same bytes give "4C31".
				if (1 == m_RxEcuIdList[i].nDataType) // ASCII
				{
					for (int k = 0; k < iLength.getData(); k++)
					{
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent
								+ (char)ucData[k];
					}
				} 
				else  // 使用时自己加单位或者转换 
				{
					for (int k = 0; k < iLength.getData(); k++)
					{
						m_RxEcuIdList[i].sContent = m_RxEcuIdList[i].sContent
								+ String.format("%02X", ucData[k]);
					}
				}
				EcuIdList.add(new Ckv(m_RxEcuIdList[i].sName,
						m_RxEcuIdList[i].sContent, m_RxEcuIdList[i].sUnit));
			}
		}
		return EcuIdList;
	}

	/**
	 * Splits the live-data items into the groups returned by ListUtils.fixedGrouping with
	 * maxAmount. For each group it appends to the inherited signalMapTemp and didsTemp lists: a
	 * map from identifier to item, and the matching identifier list. It appends on every call
	 * without clearing, and returns the item count, not the group count.
	 */
	@Override
	public int getTotalLabel(int maxAmount) {
		List<List<Object>> splitter = ListUtils.fixedGrouping(Arrays.asList(m_RxMntSigList), maxAmount);
		for(int i=0;i<splitter.size();i++){
			Map<Integer, CDiagMntSignal> signalMapTemp = new LinkedHashMap<Integer, CDiagMntSignal>();
			List<Integer> didsTemp = new ArrayList<Integer>();
			List<Object> list = splitter.get(i);
			for(int j=0;j<list.size();j++){
				CDiagMntSignal v = (CDiagMntSignal) list.get(j);
				// Keyed by nLid in a LinkedHashMap. An identifier repeated within a group leaves
				// one entry, holding the later item at the first item's position, so that group
				// sends one identifier fewer.
				signalMapTemp.put(v.nLid,(CDiagMntSignal)list.get(j));
			}
			// The identifier list is taken from the map's keys. Its order therefore matches the
			// map iteration that parseData walks, which keeps the request and the decoding
			// aligned.
			for(Map.Entry<Integer,CDiagMntSignal> entry :signalMapTemp.entrySet()){
				didsTemp.add(entry.getKey());
			}
			// InitDids finds group n at index n-1 of these lists, which holds only for groups
			// added by the first call.
			this.signalMapTemp.add(signalMapTemp);
			this.didsTemp.add(didsTemp);
		}
		return m_RxMntSigList.length;
	}

	/**
	 * times is 1-based, so times 1 selects the first group built by getTotalLabel. That group's
	 * map and identifier list become current for the start, fetch and decode steps. An index past
	 * the groups built throws from List.get.
	 */
	public void InitDids(int times,int page){
		this.signalMap = this.signalMapTemp.get(times-1);
		this.dids = this.didsTemp.get(times-1);
	}

	/**
	 * Selects group times, then returns a placeholder map from each item's first sub-signal name
	 * to "--", in identifier order. Two items that share a name produce one key.
	 */
	@Override
	public Map<String, String> initBatchTitleAndValue(int times,int page) {
		InitDids(times, page);
		Map<String, String> neat = new LinkedHashMap<String, String>();
		for(Map.Entry<Integer,CDiagMntSignal> entry :signalMap.entrySet()){
			// parseData keys its results by the same sub-signal name, so its values line up with
			// these placeholders.
			neat.put(entry.getValue().SubSigList[0].sName,"--");
		}
		Log.d("initBatchTitleAndValue",neat.size()+"");
		return neat;
	}

	@Override
	public boolean StopReadBatchData() {
		// Sends the stop request with the service id in byte 0 and a length of 5; bytes 1 to 4 go
		// out as the last request left them in ucTxData. The reply counts as accepted only when
		// byte 1 is 0x62. When byte 1 is 0x7F the rejection code is read from byte 3, and 0x12 is
		// logged as a service the VCI does not support. Every other reply returns false.
		ucTxData[0] = (byte)sId;
		if (diagService.StopCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 5) == 0) {
			Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
		} else {
			Log.e(TAG, "ReadBatchData SendCanDiagData Error."+String.format("%02X", ucTxData[1]));
			return false;
		}

		VciInterger iLength = new VciInterger();
		// A transport failure on either the send or the receive returns false before the reply is
		// examined.
		if (diagService.GetServiceResponse(ucRxData, iLength,TIME_OUT) == 0) {
			Log.i(TAG, "ReadBatchData GetCanDiagData Success");
		}else{

			Log.e(TAG, "ReadBatchData GetCanDiagData Error"+String.format("%02X", ucTxData[1]));
			return false;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("rec >>>");
		for (int i = 0; i < iLength.getData(); i++) {
			sb.append(String.format("%02X", ucRxData[i]));
			sb.append(" ");
		}

		Log.d(TAG, sb.toString());
		if(0x62 == ucRxData[1]){
			return true;
		}else if(0x7F ==ucRxData[1]){
			if(0x12 ==ucRxData[3]){
				Log.i(TAG,"VCI不支持此服务");
			}else{
				Log.i(TAG, "ReadBatchData unknow status");
			}
			return false;
		}else {
			Log.i(TAG, "ReadBatchData 未知错误");
		}
		return false;
	}

	/**
	 * 开启批量读取数据服务端
	 * @return 状态码
	 */
	@Override
	public Map<String, Integer> StartReadBatchDataServer() {
		// Returns a one-key map. "status" is 0x60 when byte 1 of the reply is 0x60, and the
		// rejection code from byte 3 (0x33, 0x22 or 0x12) when byte 1 is 0x7F. It is 0x00 for any
		// other code or reply, and ErrorTag.ERROR_0x01 or ERROR_0x02 when sending or receiving
		// fails. It needs InitDids to have selected a group, and it does not check m_bInitSuccess.
		Map<String, Integer> status = new LinkedHashMap<String, Integer>();
		// The identifier count goes into byte 2 as a single byte, so a group must hold no more
		// than 255 identifiers to be counted correctly.
		int length = dids.size();
		ucTxData[0] = (byte)sId;
		ucTxData[1] = (byte)idLen;
		ucTxData[2] = (byte)length;
		if(idLen == 1){
			for(int i=0;i<length;i++){
				int did = dids.get(i);
				ucTxData[3+i] = (byte)(did);
			}

		}else if(idLen==2){
			for(int i=0;i<length;i++) {
				int did = dids.get(i);
				// Two-byte identifiers are written high byte first. Identifiers 0x50F9, 0x5101 and
				// 0x51FE with idLen 2 give the 9-byte frame 22 02 03 50 F9 51 01 51 FE, whose
				// length is 3+2*3.
				ucTxData[3 + 2*i] = (byte) ((did & 0xFF00) >> 8);
				ucTxData[4 + 2*i] = (byte) ((did & 0xFF));
			}
		}

		for(int i=0;i<3+idLen*length;i++) {
			Log.d(TAG, String.format("value==%02X",ucTxData[i]));
		}
		// The length sent is 3 + idLen times count, which matches exactly the bytes filled above.
		if (diagService.SendCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 3+idLen*length) == 0) {
			Log.i(TAG, "ReadBatchData SendCanDiagData Success.");
		} else {
			Log.e(TAG, "ReadBatchData SendCanDiagData Error."+String.format("%02X", ucTxData[1]));
			status.put("status",ErrorTag.ERROR_0x01);
			return status;
		}

		VciInterger iLength = new VciInterger();
		// Batch replies are read with GetServiceResponse instead of GetCanDiagData, using the same
		// TIME_OUT as the single reads.
		if (diagService.GetServiceResponse(ucRxData, iLength,TIME_OUT) == 0) {
			Log.i(TAG, "ReadBatchData GetCanDiagData Success");
		}else{

			Log.e(TAG, "ReadBatchData GetCanDiagData Error"+String.format("%02X", ucTxData[1]));
			status.put("status",ErrorTag.ERROR_0x02);
			return status;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("rec >>>");
		for (int i = 0; i < iLength.getData(); i++) {
			sb.append(String.format("%02X", ucRxData[i]));
			sb.append(" ");
		}

		Log.d(TAG, sb.toString());
		if(0x60 == ucRxData[1]){
			status.put("status",0x60);
		}else if(0x7F ==ucRxData[1]){
			switch (ucRxData[3]){
				case 0x33:{
					Log.i(TAG,"ReadBatchData VCI忙或者上一个批量读取没有结束");
					status.put("status",0x33);
					break;
				}
				case 0x22:{
					Log.i(TAG, "ReadBatchData CAN诊断服务没有打开");
					status.put("status",0x22);
					break;
				}
				case 0x12:{
					Log.i(TAG,"ReadBatchData VCI不支持此服务");
					status.put("status",0x12);
					break;
				}
				default:{
					Log.i(TAG, "ReadBatchData unknow status");
					status.put("status",0x00);
				}
			}
		}else {
			Log.i(TAG, "ReadBatchData 未知错误");
			status.put("status",0x00);
		}
		return status;
	}

	/**
	 * 发送批量数据请求
	 */
	@Override
	public Map<String, String> SendGetBatchData() {
		// Builds the same frame as StartReadBatchDataServer from the current group and sends it as
		// a fetch. An accepted reply yields the name-to-value map from parseData. Otherwise the
		// result is a one-key "status" map, whose text ErrorTag.getReadBatchDataStatusInfo builds
		// from 0x21 and the failure or rejection code.
		Map<String, String> results = new LinkedHashMap<String, String>();
		int length = dids.size();
		ucTxData[0] = (byte)sId;
		ucTxData[1] = (byte)idLen;
		ucTxData[2] = (byte)length;
		if(idLen == 1){
			for(int i=0;i<length;i++){
				int did = dids.get(i);
				ucTxData[3+i] = (byte)(did);
			}

		}else if(idLen==2){
			for(int i=0;i<length;i++) {
				int did = dids.get(i);
				ucTxData[3 + 2*i] = (byte) ((did & 0xFF00) >> 8);
				ucTxData[4 + 2*i] = (byte) ((did & 0xFF));
			}
		}

		for(int i=0;i<3+idLen*length;i++) {
			Log.d("Batch", String.format("value==%02X",ucTxData[i]));
		}
		// Same frame layout and length as the start request; only the VCI call differs.
		if (diagService.GetCanBatchDiagData((byte) nChan, (byte) 0, ucTxData, 3+idLen*length) == 0) {
			Log.i(TAG, "GetBatchData SendCanDiagData Success.");
		} else {
			Log.e(TAG, "GetBatchData SendCanDiagData Error."+String.format("%02X", ucTxData[1]));
			results.put("status", ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x03));
			return results;
		}

		VciInterger iLength = new VciInterger();
		if (diagService.GetServiceResponse(ucRxData, iLength,TIME_OUT) == 0) {
			Log.i(TAG, "GetBatchData GetCanDiagData Success");
		}else{

			Log.e(TAG, "GetBatchData GetCanDiagData Error"+String.format("%02X", ucTxData[1]));
			results.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x04));	
			return results;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("GetBatchData rec >>>");
		for (int i = 0; i < iLength.getData(); i++) {
			sb.append(String.format("%02X", ucRxData[i]));
			sb.append(" ");
		}

		Log.d(TAG, "GetBatchData rec>>>"+sb.toString());
		// Acceptance is judged on byte 1 being 0x61, as rejection is read from byte 1. On
		// acceptance the map is replaced by the parsed values and has no "status" key.
		if(0x61 == ucRxData[1]){
			results.clear();
			results = parseData();
		}else if(0x7F ==ucRxData[1]){
			// Rejection codes 0x33, 0x22 and 0x12 each get their own text. Any other code falls to
			// ERROR_0x00, as does a reply whose byte 1 is neither 0x61 nor 0x7F.
			switch (ucRxData[3]){
				case 0x33:{
					Log.i(TAG,"VCI批量读取没有结束");
					results.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x33));
					break;
				}
				case 0x22:{
					Log.i(TAG, "批量读取服务没有打开");
					results.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x22));
					break;
				}
				case 0x12:{
					Log.i(TAG,"VCI不支持此服务");
					results.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,0x12));
					break;
				}
				default:{
					Log.i(TAG, " GetBatchData unknow status");
					results.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x00));
				}
			}
		}else {
			Log.i(TAG, "GetBatchData 未知错误");
			results.put("status",ErrorTag.getReadBatchDataStatusInfo(0x21,ErrorTag.ERROR_0x00));
		}
		return results;
	}

	//解析从ecu批量读取数据返回的数据
	private Map<String, String> parseData(){
		// Decodes the fetch reply. Bytes 4 and 5 hold a big-endian payload length, and the payload
		// starts at byte 6. The payload is a run of records, one per identifier in signalMap
		// order, each made of the positive code sId+0x40, the echoed identifier (idLen bytes) and
		// num value bytes. Each decoded value is keyed by its item's first sub-signal name.
		Map<String, String> neat = new LinkedHashMap<String, String>();
		// Bytes 0x00 0x0D give a 13-byte payload. The clamp keeps the copy inside the 1024-byte
		// buffer when the stated length is larger than the buffer can hold.
		int dataLength = (ucRxData[4] & 0xFF)*256+(ucRxData[5] & 0xFF);
		dataLength = Math.min(dataLength, ucRxData.length - 6);
		byte[] data = new byte[dataLength];
		// 数组之间的复制
		System.arraycopy(ucRxData, 6, data, 0, dataLength);

		StringBuilder sb = new StringBuilder();
		sb.append("realData rec >>>");
		for(int i=0;i<dataLength;i++){
			sb.append(String.format("%02X", data[i]));
			sb.append(" ");
		}
		Log.d(TAG, "realData rec>>>"+sb.toString());
		// startNum is idLen+1, the distance from a record's first byte to its first value byte;
		// with idLen 2 the value starts three bytes in. It is read from ucTxData[1], which still
		// holds the request's idLen.
		int startNum = ucTxData[1]+1;
		// tempNum marks the offset just past the current record, and tempLocation marks the start
		// of the next record. They advance together, one record at a time.
		int tempNum = 0;
		int tempLocation = 0;
		int num;
		int did;
		for(Map.Entry<Integer,CDiagMntSignal> entry :signalMap.entrySet()){
			did = entry.getKey();
			CDiagMntSignal sig = entry.getValue();
			CDiagMntSubSignal subsig = sig.SubSigList[sig.nSubSigCnt-1];
			// num is the value width in bytes, taken from the last sub-signal's end bit: offset 0
			// with length 16 gives 2, and length 8 gives 1. A total that is not a multiple of 8
			// rounds down.
			num = (subsig.nBitOffset + subsig.nBitLength)/8;
			// Once the cursor reaches the end of the payload, the remaining items get no key at
			// all, not even "--".
			if(tempNum < dataLength){
				// ucTxData[0]+0x40 is the int 0x62 for service 0x22, compared against the signed
				// payload byte. A match marks this record as a positive reply for the current
				// item.
				if(ucTxData[0]+0x40 == data[tempNum]){
					// A record that would run past the payload marks this item "--" and ends the
					// loop, which leaves every later item out of the map.
					if(tempNum+num+startNum > dataLength){
						neat.put(sig.SubSigList[0].sName,"--");
						break;
					}
					tempNum = tempNum+num+startNum;
					// 真实数据
					int temp = 0;
					// Value bytes combine big-endian. With idLen 2, a first item 8 bits wide gives
					// tempNum 0+1+3=4 and reads data[3]. The next item, 16 bits wide, starts at 4,
					// gives tempNum 4+2+3=9, and reads data[7]*256+data[8].
					for(int i=startNum+tempLocation;i<tempNum;i++){
						// temp is an int, so the compound assignment narrows the double sum back
						// to int on each addition.
						temp += (double)(0x00FF & data[i])*Math.pow(256,(tempNum-i-1));
					}
					sb = new StringBuilder();
					for(int i=tempLocation;i<tempNum;i++){
						sb.append(String.format("%02X", data[i]));
						sb.append(" ");
					}
					// The next record starts where this one ended.
					tempLocation = tempNum;
					Log.d(TAG, "test data>>>"+sb.toString());

					Double newTemp = 0.0000;
					// Only types 0, 3, 4 and 5 add a key. Any other type, such as the 16 used by
					// three table entries, leaves the item out of the map.
					int type = sig.SubSigList[0].nDataType;
					switch (type){
						case 0:{
							// Type 0 applies factor and offset, then shows one decimal followed by
							// the unit. Exhaust NOx raw 5000 with factor 0.05 and offset -200
							// gives "50.0ppm". Type 3 works the same way but shows two decimals.
							newTemp = temp*sig.SubSigList[0].dbLinearFactor+sig.SubSigList[0].dbLinearOffset;
							String s = String.format("%.1f",newTemp)+sig.SubSigList[0].sUnit;
							neat.put(sig.SubSigList[0].sName,s);
							break;
						}
						case 3:{
							newTemp = temp*sig.SubSigList[0].dbLinearFactor+sig.SubSigList[0].dbLinearOffset;
							String s = String.format("%.2f",newTemp)+sig.SubSigList[0].sUnit;
							neat.put(sig.SubSigList[0].sName,s);
							break;
						}
						case 4:{  // 枚举string形式
							Map<Integer,String> enumList = sig.SubSigList[0].enumValue;
							// The enum key is the scaled value truncated to int, so with factor 1
							// and offset 0 the raw byte itself is the key. A key absent from
							// enumValue shows a fixed unknown-state text, and a type-4 item must
							// have a non-null enumValue.
							int value = (int)(temp*sig.SubSigList[0].dbLinearFactor+sig.SubSigList[0].dbLinearOffset);
							if(enumList.containsKey(value)){
								neat.put(sig.SubSigList[0].sName,enumList.get(value));
							}else {
								neat.put(sig.SubSigList[0].sName,"未知状态");
							}
							break;

						}
						case 5:{ // 数据
							// Type 5 shows the integer in hex with at least two digits, followed
							// by the unit, and applies no scaling.
							String s = String.format("%02X",temp)+sig.SubSigList[0].sUnit;
							neat.put(sig.SubSigList[0].sName,s);
							break;
						}
					}

				}else{
					// A record that does not start with the positive code is skipped as three
					// bytes. The item gets "--", and both cursors move to the byte after those
					// three.
					tempLocation = tempLocation+3;
					tempNum = tempLocation;
					neat.put(sig.SubSigList[0].sName,"--");
				}
			}

		}

		return neat;
	}

	// 读取故障代码
	@Override
	public List<CDtc> ReadDtc()
	{
		// Returns a single error entry when not initialized or when the read fails. Otherwise it
		// returns one entry per reported code in reply order, so an empty list means the read
		// succeeded and no codes were reported.
		List<CDtc> DtcList = new ArrayList<CDtc>();

		// Holds up to 255 codes; Diag_ReadDTC caps its count at this length.
		int DTCList[] = new int[255];
		VciInterger iLength = new VciInterger();

		if (!m_bInitSuccess)
		{
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "ECU未初始化";
			DtcList.add(dtc);

			return DtcList;
		}

		// 调诊断服务读取故障代码
		if (!Diag_ReadDTC((byte) 0x09, DTCList, iLength))
		{
			CDtc dtc = new CDtc();
			dtc.sDtcName = "读取错误";
			dtc.sDtcDes = "读取DTC服务错误";
			DtcList.add(dtc);

			return DtcList;
		}

		// 根据取到的条数处理
		for (int i = 0; i < iLength.getData(); i++)
		{
			CDtc dtc = new CDtc();
			
			boolean bFoundFlag = false;
			int nIndex = 0;

			// Linear scan over all 88 table entries, where the first equal nDtc wins. A code
			// listed twice therefore always takes its text from the lower index.
			for (int k = 0; k < nDtcListSize; k++)
			{
				// 找到了
				if (DTCList[i] == m_TotalDtcList[k].nDtc)
				{
					nIndex = k;
					bFoundFlag = true;
					break;
				}
			}

			if (true == bFoundFlag)
			{
				dtc.sDtcName = m_TotalDtcList[nIndex].sDtcName;
				// The description shows the packed code as six hex digits: SPN 0x7FAFC with FMI
				// 0x10 packs to 0xF0FAFC, which prints "SPN+FMI:F0FAFC". The table's own sDtcDes
				// is not used here.
				dtc.sDtcDes = String.format("SPN+FMI:%06X", m_TotalDtcList[nIndex].nDtc);
				// 处理建议描述
				dtc.sAdviceDes = m_TotalDtcList[nIndex].sAdviceDes;
			}
			else
			{
				// Codes missing from the table still appear, with a fixed unknown name, the raw
				// code in hex and "--" as advice.
				dtc.sDtcName = "未知故障";
				dtc.sDtcDes = String.format("SPN+FMI:%06X", DTCList[i]);
				dtc.sAdviceDes = "--";
			}

			DtcList.add(dtc);
		}

		return DtcList;
	}
	
	// 读取数据标题
	@Override
	public List<String> ReadDataTitle()
	{
		// One title per live-data item, in array order, taken from the first sub-signal's name. It
		// needs neither VCI access nor the init flag.
		List<String> TitleList = new ArrayList<String>();

		for (int i = 0; i < m_RxMntSigList.length; i++)
		{
			TitleList.add(m_RxMntSigList[i].SubSigList[0].sName);
		}
		return TitleList;
	}
	@Override
	public CDiagMntSignal[] getM_RxMntSigList() {
		return m_RxMntSigList;
	}

	@Override
	public void setM_RxMntSigList(CDiagMntSignal[] m_RxMntSigList) {
		// A null argument is ignored and the current table stays. Otherwise this exact array is
		// kept, not a copy, and ReadData, ReadDataTitle and getTotalLabel use it from then on.
		if(m_RxMntSigList != null) this.m_RxMntSigList = m_RxMntSigList;
	}

	// 读取数据
	@Override
	public List<Ckv> ReadData()
	{
		// Returns an empty list when not initialized. Otherwise it reads each item by its
		// identifier and adds exactly one entry per item, in array order, storing the shown text
		// back into SubSigList[0].sContent. A failed read, or a reply shorter than the
		// sub-signal's bytesNeeded(), gives "--".
		List<Ckv> DataList = new ArrayList<Ckv>();

		if (!m_bInitSuccess)
		{
			return DataList;
		}
		// Resynced to the current array length, because setM_RxMntSigList may have replaced the
		// 15-entry table.
		nMntSigListSize = m_RxMntSigList.length;

		int startBit = 0, bitNum = 0, startByte = 0, endByte = 0, startOft = 0;
		VciInterger iLength = new VciInterger();
		// Scratch buffer reused for every item; each value is decoded from it right after its own
		// read.
		byte[] ucData = new byte[255];

		for (int i = 0; i < nMntSigListSize; i++)
		{
			// 调用服务读取数据
			if (!Diag_ReadEcuData(m_RxMntSigList[i].nLid, ucData,
					iLength) || iLength.getData() < m_RxMntSigList[i].SubSigList[0].bytesNeeded())
			{
				// 使用错误信息来填充
				m_RxMntSigList[i].SubSigList[0].sContent = "--";
				DataList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent, m_RxMntSigList[i].SubSigList[0].sUnit));
			}
			else
			{
				startBit = m_RxMntSigList[i].SubSigList[0].nBitOffset;
				bitNum = m_RxMntSigList[i].SubSigList[0].nBitLength;
				// These give the byte span of the field. Bit offset 12 with length 8 gives
				// startByte 1, startOft 4 and endByte (4+8+7)/8+1=3, so bytes 1 and 2 are
				// assembled. Offset 0 with length 16 uses bytes 0 and 1.
				startByte = startBit / 8;  // 开始字节
				endByte = (startBit % 8 + bitNum + 7) / 8 + startByte;  // 结束字节
				startOft = startBit % 8;   // 起始字节中的起始Bit
				int value = 0;
				// 处理Intel
				if (0x10 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					// Type 0x10 assembles little-endian; this is decimal 16, the type of the
					// voltage and both speed entries. Bytes 0x2C 0x01 give 0x012C = 300, and the
					// battery voltage factor of 0.05 then shows 15.00.
					for (int j = startByte; j < endByte; j++)
					{
						value += (ucData[j] & 0xFF) << (8 * (j - startByte));
					}
				}
				// 处理 Motorola
				else
				{
					// Every other type assembles big-endian, so bytes 0x01 0x2C give 300.
					for (int j = startByte; j < endByte; j++)
					{
						value += (ucData[j] & 0xFF) << (8 * (endByte - j - 1));
					}
				}
				// Builds a mask of bitNum ones starting at bit startOft, applies it, then shifts
				// the result down. With startOft 4 and bitNum 8 the mask is 0xFF0, so 0xABCD
				// becomes 0xBC.
				int spanFlag = 0;
				for (int j = startOft; j < (startOft + bitNum); j++)
				{
					spanFlag += 1 << j;
				}
				value &= spanFlag;
				value >>= startOft;

				String sSignalVal = "";

				if (4 == m_RxMntSigList[i].SubSigList[0].nDataType) // 枚举
				{
					// Enum type 4 shows the label stored for the value, or the value in decimal
					// when enumValue has no label for it.
					sSignalVal = m_RxMntSigList[i].SubSigList[0].enumValue
							.get(value);
					if (sSignalVal == null)
					{
						sSignalVal = String.format("%d", value);
					}
				}
				else if (5 == m_RxMntSigList[i].SubSigList[0].nDataType) // 数据
				{
					// Types 5, 12 and 11 show the unscaled value in hex padded to 8, 4 and 2
					// digits; type 10 shows it in decimal.
					sSignalVal = String.format("%08X", value);
				}
				else if (12 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sSignalVal = String.format("%04X", value);
				}
				else if (11 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sSignalVal = String.format("%02X", value);
				}
				else if (10 == m_RxMntSigList[i].SubSigList[0].nDataType)
				{
					sSignalVal = String.format("%d", value);
				}
				else if (6 == m_RxMntSigList[i].SubSigList[0].nDataType) // 有负数
				{
					// Type 6 reads the low 16 bits as signed before scaling: 0xFFF6 becomes -10,
					// so factor 1 and offset 0 give "-10.00".
					sSignalVal = String
							.format("%.2f",
									m_RxMntSigList[i].SubSigList[0].dbLinearFactor
											* (short) (value & 0xFFFF)
											+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}
				else  // 普通数字
				{
					// All other types, including 0 and 16, apply factor and offset and show two
					// decimals, and the unit travels separately in the Ckv. Exhaust outlet
					// temperature raw 300 with offset -40 shows "260.00".
					sSignalVal = String.format("%.2f",
							m_RxMntSigList[i].SubSigList[0].dbLinearFactor * value
									+ m_RxMntSigList[i].SubSigList[0].dbLinearOffset);
				}

				m_RxMntSigList[i].SubSigList[0].sContent = sSignalVal; // 显示结果
				DataList.add(new Ckv(m_RxMntSigList[i].SubSigList[0].sName,
						m_RxMntSigList[i].SubSigList[0].sContent,
						m_RxMntSigList[i].SubSigList[0].sUnit));
			}
		}
		return DataList;
	}

	// 清除故障代码
	@Override
	public boolean ClearDtc()
	{
		// Returns false when not initialized or when Diag_ClearDTC fails; the helper repeats the
		// init check internally.
		if (!m_bInitSuccess)
		{
			return false;
		}

		if (!Diag_ClearDTC())
		{
			return false;
		}

		return true;
	}

	// 退出诊断界面要做的处理
	@Override
	public void Exit()
	{
		// Disconnects only if InitServcie has ever created diagService. ExitService does not reset
		// that field, so calling Exit after ExitService still disconnects.
		if (diagService == null) {
			return;
		}
		VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
	}

	// 进入指定会话
	private boolean Diag_EnterSession(byte sessionType)
	{
		if (!m_bInitSuccess)
		{
			return false;
		}

		// 发送进入会话诊断服务
		ucTxData[0] = 0x10;
		ucTxData[1] = sessionType;

		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 2) == 0)
		{
			// 获取响应
			VciInterger iLength = new VciInterger();

			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					iLength, TIME_OUT) == 0)
			{
				// 判断响应是否正确
				if (ucRxData[0] == (ucTxData[0] + 0x40))
				{
					return true;
				}
				else
				{
					Log.v("Diag_ReadEcuID", "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
				return false;
			}
		}
		else
		{
			Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
			return false;
		}
	}
	
	// 调 ECUID 读取服务
	private boolean Diag_ReadEcuID(int LID, byte[] ucData, VciInterger iLength)
	{
		// Sends read-by-identifier 0x22 with the identifier high byte first and waits TIME_OUT for
		// a reply. The reply is accepted only when byte 0 is 0x62, which is the service id plus
		// 0x40. On success, the bytes after the three-byte header (code plus echoed identifier)
		// are copied into ucData and their count into iLength. On any failure, ucData and iLength
		// are left as they were.
		if (!m_bInitSuccess)
		{
			return false;
		}

		// 发送按标识符读数据服务
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte) ((LID & 0xFF00) >> 8);
		ucTxData[2] = (byte) (LID & 0x00FF);

		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0)
		{
			// 获取响应
			VciInterger iLengthTmp = new VciInterger();

			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					iLengthTmp, TIME_OUT) == 0)
			{
				// 判断响应是否正确
				if (ucRxData[0] == (ucTxData[0] + 0x40))
				{
					// The copy length is the reply length minus the header, capped by ucData and
					// by the buffer, and floored at 0. A 20-byte reply gives 17, and a 2-byte
					// reply gives 0.
					int nDataLen = Math.min(iLengthTmp.getData() - 3,
							Math.min(ucData.length, ucRxData.length - 3));
					if (nDataLen < 0)
					{
						nDataLen = 0;
					}
					iLength.setData(nDataLen);
					System.arraycopy(ucRxData, 3, ucData, 0, iLength.getData());
					return true;
				}
				else
				{
					Log.v("Diag_ReadEcuID", "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v("Diag_ReadEcuID", "GetCanDiagData Error.");
				return false;
			}
		}
		else
		{
			Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
			return false;
		}
	}
	
	// 调 数据块表 读取服务
	private boolean Diag_ReadEcuData(int LID, byte[] ucData, VciInterger iLength)
	{
		// Performs the same exchange and copy as Diag_ReadEcuID, here serving ReadData's live
		// values; only the log tags differ.
		if (!m_bInitSuccess)
		{
			return false;
		}

		// 发送按标识符读数据服务
		ucTxData[0] = 0x22;
		ucTxData[1] = (byte) ((LID & 0xFF00) >> 8);
		ucTxData[2] = (byte) (LID & 0x00FF);

		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0)
		{
			// 获取响应
			VciInterger iLengthTmp = new VciInterger();

			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					iLengthTmp, TIME_OUT) == 0)
			{
				// 判断响应是否正确
				if (ucRxData[0] == (ucTxData[0] + 0x40))
				{
					int nDataLen = Math.min(iLengthTmp.getData() - 3,
							Math.min(ucData.length, ucRxData.length - 3));
					if (nDataLen < 0)
					{
						nDataLen = 0;
					}
					iLength.setData(nDataLen);
					System.arraycopy(ucRxData, 3, ucData, 0, iLength.getData());
					return true;
				}
				else
				{
					Log.v("Diag_ReadEcuData", "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v("Diag_ReadEcuData", "GetCanDiagData Error.");
				return false;
			}
		}
		else
		{
			Log.v("Diag_ReadEcuData", "SendCanDiagData Error.");
			return false;
		}
	}

	// 调 DTC清除服务
	private boolean Diag_ClearDTC()
	{
		// Sends service 0x14 with all three group bytes set to 0xFF. It succeeds only when byte 0
		// of the reply is 0x54, and reads no other reply bytes.
		if (!m_bInitSuccess)
		{
			return false;
		}

		// 发送清除故障码服务
		ucTxData[0] = 0x14;
		ucTxData[1] = (byte) 0xFF;
		ucTxData[2] = (byte) 0xFF;
		ucTxData[3] = (byte) 0xFF;

		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 4) == 0)
		{
			// 获取响应
			VciInterger iLength = new VciInterger();

			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					iLength, TIME_OUT) == 0)
			{
				// 判断响应是否正确
				if (ucRxData[0] == (ucTxData[0] + 0x40))
				{
					return true;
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
		else
		{
			Log.v("Diag_ClearDTC", "SendCanDiagData Error.");
			return false;
		}
	}

	// 调DTC读取服务
	private boolean Diag_ReadDTC(byte DTCStatusTag, int[] ucData,
			VciInterger iLength)
	{
		// Sends service 0x19 with sub-function 0x02 and the given status byte, and accepts only a
		// reply whose byte 0 is 0x59. From that reply it unpacks fixed four-byte records beginning
		// at byte 3.
		if (!m_bInitSuccess)
		{
			return false;
		}

		// 发送读取故障码服务
		ucTxData[0] = 0x19;
		ucTxData[1] = 0x02;
		ucTxData[2] = DTCStatusTag;

		if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, 3) == 0)
		{
			// 获取响应
			VciInterger iLengthTmp = new VciInterger();

			if (diagService.GetCanDiagData((byte) 0, (byte) 0, ucRxData,
					iLengthTmp, TIME_OUT) == 0)
			{
				if (ucRxData[0] == (ucTxData[0] + 0x40))
				{
					// The record count comes from the reply length, clamped to the caller's array
					// and to what the buffer can hold, and floored at 0. An 11-byte reply gives
					// (11-3)/4 = 2 codes.
					int nCount = (iLengthTmp.getData() - 3) / 4;
					nCount = Math.max(0, Math.min(nCount,
							Math.min(ucData.length, (ucRxData.length - 3) / 4)));
					iLength.setData(nCount);

					for (int index = 0; index < iLength.getData(); index++)
					{
						// 得到DTC
						int tmpValue = 0;
						// Each code is the record's first three bytes read big-endian, the same
						// 24-bit form SPNandFMITurnDTC builds, and the fourth byte is not part of
						// the value. Bytes F0 FA FC give 0xF0FAFC.
						tmpValue = (ucRxData[3 + index * 4] & 0xFF) * 256 * 256
								+ (ucRxData[3 + index * 4 + 1] & 0xFF) * 256
								+ (ucRxData[3 + index * 4 + 2] & 0xFF);
						ucData[index] = tmpValue;
					}
					return true;
				}
				else
				{
					Log.v("Diag_ReadDTC", "Unknow response.");
					return false;
				}
			}
			else
			{
				Log.v("Diag_ReadDTC", "GetCanDiagData Error.");
				return false;
			}
		}
		else
		{
			Log.v("Diag_ReadDTC", "SendCanDiagData Error.");
			return false;
		}
	}

	// 转换DTC，SPN和FMI
	private int SPNandFMITurnDTC(int nSPN, int nFMI)
	{
		// Packs an SPN and an FMI into the 24-bit form that Diag_ReadDTC reads back. SPN bits
		// 16-18 move to bits 21-23, the FMI starts at bit 16, and SPN bits 0-15 stay in place. SPN
		// 0x7FAFC with FMI 0x10 gives 0xE00000 + 0x100000 + 0xFAFC = 0xF0FAFC.
		int nDTC = 0;

		nDTC = ((nSPN & 0x70000) >> 16) << 21;
		nDTC += nFMI << 16;
		nDTC += (nSPN & 0x0FFFF);

		return nDTC;
	}

	// 初始化变量
	private void InitSetDiagData()
	{
		// 支持的 ECUID 信息
		for (int i = 0; i < nEcuIdListSize; i++)
		{
			// Entry objects are created before any field is set. The tables below are filled by
			// fixed index, so each array size must cover the highest index used.
			m_RxEcuIdList[i] = new CDiagEcuIdSignal();
		}

		// 支持的数据流项
		for (int i = 0; i < nMntSigListSize; i++)
		{
			m_RxMntSigList[i] = new CDiagMntSignal();
		}

		// 所有故障列表
		for (int i = 0; i < nDtcListSize; i++)
		{
			m_TotalDtcList[i] = new CDtc();
			m_RxDtcList[i] = new CDtc();
		}

		// 支持的ECUID 信息
		m_RxEcuIdList[0].sName = "BOOTLOADER数据零件号";
		m_RxEcuIdList[0].nLID = 0xf180;
		m_RxEcuIdList[0].sContent = "";
		m_RxEcuIdList[0].sUnit = "";
		m_RxEcuIdList[0].nDataType = 1;

		m_RxEcuIdList[1].sName = "生产日期";
		m_RxEcuIdList[1].nLID = 0xf18b;
		m_RxEcuIdList[1].sContent = "";
		m_RxEcuIdList[1].sUnit = "";
		m_RxEcuIdList[1].nDataType = 3;

		m_RxEcuIdList[2].sName = "DCU序列号";
		m_RxEcuIdList[2].nLID = 0xf18c;
		m_RxEcuIdList[2].sContent = "";
		m_RxEcuIdList[2].sUnit = "";
		m_RxEcuIdList[2].nDataType = 3;

		m_RxEcuIdList[3].sName = "VIN";
		m_RxEcuIdList[3].nLID = 0xf190;
		m_RxEcuIdList[3].sContent = "";
		m_RxEcuIdList[3].sUnit = "";
		m_RxEcuIdList[3].nDataType = 1;

		m_RxEcuIdList[4].sName = "硬件数据零件号";
		m_RxEcuIdList[4].nLID = 0xf192;
		m_RxEcuIdList[4].sContent = "";
		m_RxEcuIdList[4].sUnit = "";
		m_RxEcuIdList[4].nDataType = 1;

		m_RxEcuIdList[5].sName = "硬件版本号";
		m_RxEcuIdList[5].nLID = 0xf193;
		m_RxEcuIdList[5].sContent = "";
		m_RxEcuIdList[5].sUnit = "";
		m_RxEcuIdList[5].nDataType = 3;

		m_RxEcuIdList[6].sName = "应用软件零件号";
		m_RxEcuIdList[6].nLID = 0xf194;
		m_RxEcuIdList[6].sContent = "";
		m_RxEcuIdList[6].sUnit = "";
		m_RxEcuIdList[6].nDataType = 1;

		m_RxEcuIdList[7].sName = "应用软件版本号";
		m_RxEcuIdList[7].nLID = 0xf195;
		m_RxEcuIdList[7].sContent = "";
		m_RxEcuIdList[7].sUnit = "";
		m_RxEcuIdList[7].nDataType = 1;

		m_RxEcuIdList[8].sName = "EOL刷写日期";
		m_RxEcuIdList[8].nLID = 0xf1B7;
		m_RxEcuIdList[8].sContent = "";
		m_RxEcuIdList[8].sUnit = "";
		m_RxEcuIdList[8].nDataType = 3;

		m_RxEcuIdList[9].sName = "标定数据零件号";
		m_RxEcuIdList[9].nLID = 0xf1F2;
		m_RxEcuIdList[9].sContent = "";
		m_RxEcuIdList[9].sUnit = "";
		m_RxEcuIdList[9].nDataType = 1;

		// 读数据流
		m_RxMntSigList[0].nLid = 0x50F9;
		m_RxMntSigList[0].nSubSigCnt = 1;
		m_RxMntSigList[0].SubSigList[0].sName = "计量泵状态";
		m_RxMntSigList[0].SubSigList[0].sUnit = "";
		m_RxMntSigList[0].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[0].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[0].SubSigList[0].dbLinearFactor = 1;
		m_RxMntSigList[0].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[0].SubSigList[0].nDataType = 4;
		m_RxMntSigList[0].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[0].SubSigList[0].enumValue.put(0, "初始化状态");
		m_RxMntSigList[0].SubSigList[0].enumValue.put(1, "停止状态");
		m_RxMntSigList[0].SubSigList[0].enumValue.put(2, "预注状态");
		m_RxMntSigList[0].SubSigList[0].enumValue.put(3, "喷射状态");
		m_RxMntSigList[0].SubSigList[0].enumValue.put(4, "吹扫状态");
		m_RxMntSigList[0].SubSigList[0].enumValue.put(5, "诊断状态");
		
		m_RxMntSigList[1].nLid = 0x5101;
		m_RxMntSigList[1].nSubSigCnt = 1;
		m_RxMntSigList[1].SubSigList[0].sName = "电池电压";
		m_RxMntSigList[1].SubSigList[0].sUnit = "V";
		m_RxMntSigList[1].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[1].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[1].SubSigList[0].dbLinearFactor = 0.05;
		m_RxMntSigList[1].SubSigList[0].dbLinearOffset = 0;
		// Type 16 equals 0x10, the little-endian path in ReadData; parseData has no branch for it.
		m_RxMntSigList[1].SubSigList[0].nDataType = 16;
		
		m_RxMntSigList[2].nLid = 0x51FE;
		m_RxMntSigList[2].nSubSigCnt = 1;
		m_RxMntSigList[2].SubSigList[0].sName = "发动机转速";
		m_RxMntSigList[2].SubSigList[0].sUnit = "rpm";
		m_RxMntSigList[2].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[2].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[2].SubSigList[0].dbLinearFactor = 0.125;
		m_RxMntSigList[2].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[2].SubSigList[0].nDataType = 16;
		
		m_RxMntSigList[3].nLid = 0x51FF;
		m_RxMntSigList[3].nSubSigCnt = 1;
		m_RxMntSigList[3].SubSigList[0].sName = "车速";
		m_RxMntSigList[3].SubSigList[0].sUnit = "km/h";
		m_RxMntSigList[3].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[3].SubSigList[0].nBitLength = 16;
		// 1/256 per bit, so bytes 00 19 read little-endian give raw 6400 and show 25.00 in
		// ReadData.
		m_RxMntSigList[3].SubSigList[0].dbLinearFactor = 1.0/256;
		m_RxMntSigList[3].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[3].SubSigList[0].nDataType = 16;
		
		m_RxMntSigList[4].nLid = 0xA0F0;
		m_RxMntSigList[4].nSubSigCnt = 1;
		m_RxMntSigList[4].SubSigList[0].sName = "排气出口氮氧值";
		m_RxMntSigList[4].SubSigList[0].sUnit = "ppm";
		m_RxMntSigList[4].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[4].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[4].SubSigList[0].dbLinearFactor = 0.05;
		m_RxMntSigList[4].SubSigList[0].dbLinearOffset = -200;
		m_RxMntSigList[4].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[5].nLid = 0xA0F1;
		m_RxMntSigList[5].nSubSigCnt = 1;
		m_RxMntSigList[5].SubSigList[0].sName = "排气出口温度";
		m_RxMntSigList[5].SubSigList[0].sUnit = "℃";
		m_RxMntSigList[5].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[5].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[5].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[5].SubSigList[0].dbLinearOffset = -40;
		m_RxMntSigList[5].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[6].nLid = 0xA0F2;
		m_RxMntSigList[6].nSubSigCnt = 1;
		m_RxMntSigList[6].SubSigList[0].sName = "排气入口温度";
		m_RxMntSigList[6].SubSigList[0].sUnit = "℃";
		m_RxMntSigList[6].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[6].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[6].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[6].SubSigList[0].dbLinearOffset = -40;
		m_RxMntSigList[6].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[7].nLid = 0xA0F3;
		m_RxMntSigList[7].nSubSigCnt = 1;
		m_RxMntSigList[7].SubSigList[0].sName = "尿素罐液位值";
		m_RxMntSigList[7].SubSigList[0].sUnit = "%";
		m_RxMntSigList[7].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[7].SubSigList[0].nBitLength = 8;
		// One byte at 0.4 per bit, so raw 250 shows 100.00 in ReadData.
		m_RxMntSigList[7].SubSigList[0].dbLinearFactor = 0.4;
		m_RxMntSigList[7].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[7].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[8].nLid = 0xA0F4;
		m_RxMntSigList[8].nSubSigCnt = 1;
		m_RxMntSigList[8].SubSigList[0].sName = "手动控制尿素喷射量";
		m_RxMntSigList[8].SubSigList[0].sUnit = "ml/h";
		m_RxMntSigList[8].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[8].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[8].SubSigList[0].dbLinearFactor = 1.0;
		m_RxMntSigList[8].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[8].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[9].nLid = 0xE000;
		m_RxMntSigList[9].nSubSigCnt = 1;
		m_RxMntSigList[9].SubSigList[0].sName = "尿素起喷温度";
		m_RxMntSigList[9].SubSigList[0].sUnit = "℃";
		m_RxMntSigList[9].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[9].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[9].SubSigList[0].dbLinearFactor = 1;
		m_RxMntSigList[9].SubSigList[0].dbLinearOffset = -40;
		m_RxMntSigList[9].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[10].nLid = 0xE001;
		m_RxMntSigList[10].nSubSigCnt = 1;
		m_RxMntSigList[10].SubSigList[0].sName = "尿素手动或自动喷射标志";
		m_RxMntSigList[10].SubSigList[0].sUnit = "";
		m_RxMntSigList[10].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[10].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[10].SubSigList[0].dbLinearFactor = 1;
		m_RxMntSigList[10].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[10].SubSigList[0].nDataType = 4;
		m_RxMntSigList[10].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[10].SubSigList[0].enumValue.put(0, "自动喷射");
		m_RxMntSigList[10].SubSigList[0].enumValue.put(1, "手动喷射");
		
		m_RxMntSigList[11].nLid = 0xE002;
		m_RxMntSigList[11].nSubSigCnt = 1;
		m_RxMntSigList[11].SubSigList[0].sName = "管路加热循环次数阈值";
		m_RxMntSigList[11].SubSigList[0].sUnit = "";
		m_RxMntSigList[11].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[11].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[11].SubSigList[0].dbLinearFactor = 1;
		m_RxMntSigList[11].SubSigList[0].dbLinearOffset = 0;
		// Type 10 shows the raw byte in decimal in ReadData; parseData adds no key for this type.
		m_RxMntSigList[11].SubSigList[0].nDataType = 10;
		
		m_RxMntSigList[12].nLid = 0xE003;
		m_RxMntSigList[12].nSubSigCnt = 1;
		m_RxMntSigList[12].SubSigList[0].sName = "管路加热定时";
		m_RxMntSigList[12].SubSigList[0].sUnit = "s";
		m_RxMntSigList[12].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[12].SubSigList[0].nBitLength = 16;
		m_RxMntSigList[12].SubSigList[0].dbLinearFactor = 0.5;
		m_RxMntSigList[12].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[12].SubSigList[0].nDataType = 0;
		
		m_RxMntSigList[13].nLid = 0xE004;
		m_RxMntSigList[13].nSubSigCnt = 1;
		m_RxMntSigList[13].SubSigList[0].sName = "故障屏蔽";
		m_RxMntSigList[13].SubSigList[0].sUnit = "";
		m_RxMntSigList[13].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[13].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[13].SubSigList[0].dbLinearFactor = 1;
		m_RxMntSigList[13].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[13].SubSigList[0].nDataType = 4;
		m_RxMntSigList[13].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[13].SubSigList[0].enumValue.put(0, "不屏蔽故障");
		m_RxMntSigList[13].SubSigList[0].enumValue.put(1, "屏蔽故障");
		
		m_RxMntSigList[14].nLid = 0xE005;
		m_RxMntSigList[14].nSubSigCnt = 1;
		m_RxMntSigList[14].SubSigList[0].sName = "超5、超7故障屏蔽";
		m_RxMntSigList[14].SubSigList[0].sUnit = "";
		m_RxMntSigList[14].SubSigList[0].nBitOffset = 0;
		m_RxMntSigList[14].SubSigList[0].nBitLength = 8;
		m_RxMntSigList[14].SubSigList[0].dbLinearFactor = 1;
		m_RxMntSigList[14].SubSigList[0].dbLinearOffset = 0;
		m_RxMntSigList[14].SubSigList[0].nDataType = 4;
		m_RxMntSigList[14].SubSigList[0].enumValue = new HashMap<Integer, String>();
		m_RxMntSigList[14].SubSigList[0].enumValue.put(0, "不屏蔽故障");
		m_RxMntSigList[14].SubSigList[0].enumValue.put(1, "屏蔽故障");
		
	    {
			// 当前故障代码
			for (int i=0; i<nDtcListSize; i++)
			{
				// Both fault tables are zeroed first, so the |= below leaves exactly the packed
				// code.
				m_TotalDtcList[i].nDtc = 0;
				m_RxDtcList[i].nDtc = 0;
			}
	
			// Each fault entry packs its SPN and FMI with SPNandFMITurnDTC and repeats one text as
			// its name, description and advice. Only the name and advice reach ReadDtc's output.
			// SPN 0xFFA with FMI 0 packs to 0x000FFA.
			m_TotalDtcList[0].nDtc |= SPNandFMITurnDTC(0x00000FFA, 0x00000000);
			m_TotalDtcList[0].sDtcName = "立即亮灯，立即限扭矩";	
			m_TotalDtcList[0].sDtcDes = "立即亮灯，立即限扭矩";
			m_TotalDtcList[0].sAdviceDes = "立即亮灯，立即限扭矩";

			m_TotalDtcList[1].nDtc |= SPNandFMITurnDTC(0x0007FAFC, 0x00000010);
			m_TotalDtcList[1].sDtcName = "NOX 排放超7.0g/kW.h故障(AK)";	
			m_TotalDtcList[1].sDtcDes = "NOX 排放超7.0g/kW.h故障(AK)";
			m_TotalDtcList[1].sAdviceDes = "NOX 排放超7.0g/kW.h故障(AK)";

			m_TotalDtcList[2].nDtc |= SPNandFMITurnDTC(0x0000110C, 0x00000000);
			m_TotalDtcList[2].sDtcName = "NOX 排放超7.0g/kW.h故障(AK)";	
			m_TotalDtcList[2].sDtcDes = "NOX 排放超7.0g/kW.h故障(AK)";
			m_TotalDtcList[2].sAdviceDes = "NOX 排放超7.0g/kW.h故障(AK)";

			m_TotalDtcList[3].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000001);
			m_TotalDtcList[3].sDtcName = "尿素液位空（<1%）(AK)";	
			m_TotalDtcList[3].sDtcDes = "尿素液位空（<1%）(AK)";
			m_TotalDtcList[3].sAdviceDes = "尿素液位空（<1%）(AK)";

			m_TotalDtcList[4].nDtc |= SPNandFMITurnDTC(0x000010F0, 0x00000005);
			m_TotalDtcList[4].sDtcName = "空气电磁阀开路(泵内部气阀线圈超上限故障(AK)";	
			m_TotalDtcList[4].sDtcDes = "空气电磁阀开路(泵内部气阀线圈超上限故障(AK)";
			m_TotalDtcList[4].sAdviceDes = "空气电磁阀开路(泵内部气阀线圈超上限故障(AK)";

			m_TotalDtcList[5].nDtc |= SPNandFMITurnDTC(0x000010F0, 0x00000003);
			m_TotalDtcList[5].sDtcName = "空气电磁阀开路(泵内部气阀线圈超上限故障(AK)";	
			m_TotalDtcList[5].sDtcDes = "空气电磁阀开路(泵内部气阀线圈超上限故障(AK)";
			m_TotalDtcList[5].sAdviceDes = "空气电磁阀开路(泵内部气阀线圈超上限故障(AK)";

			m_TotalDtcList[6].nDtc |= SPNandFMITurnDTC(0x000010F0, 0x00000004);
			m_TotalDtcList[6].sDtcName = "空气电磁阀短路(泵内部气阀线圈超下限故障) (AK)";	
			m_TotalDtcList[6].sDtcDes = "空气电磁阀短路(泵内部气阀线圈超下限故障) (AK)";
			m_TotalDtcList[6].sAdviceDes = "空气电磁阀短路(泵内部气阀线圈超下限故障) (AK)";

			m_TotalDtcList[7].nDtc |= SPNandFMITurnDTC(0x00001108, 0x00000003);
			m_TotalDtcList[7].sDtcName = "催化器上游温度传感器超上限(A)";	
			m_TotalDtcList[7].sDtcDes = "催化器上游温度传感器超上限(A)";
			m_TotalDtcList[7].sAdviceDes = "催化器上游温度传感器超上限(A)";

			m_TotalDtcList[8].nDtc |= SPNandFMITurnDTC(0x00001108, 0x00000004);
			m_TotalDtcList[8].sDtcName = "催化器上游温度传感器超下限(A)";	
			m_TotalDtcList[8].sDtcDes = "催化器上游温度传感器超下限(A)";
			m_TotalDtcList[8].sAdviceDes = "催化器上游温度传感器超下限(A)";

			m_TotalDtcList[9].nDtc |= SPNandFMITurnDTC(0x00001117, 0x00000004);
			m_TotalDtcList[9].sDtcName = "计量泵短路(A)";	
			m_TotalDtcList[9].sDtcDes = "计量泵短路(A)";
			m_TotalDtcList[9].sAdviceDes = "计量泵短路(A)";

			m_TotalDtcList[10].nDtc |= SPNandFMITurnDTC(0x00001117, 0x00000005);
			m_TotalDtcList[10].sDtcName = "计量泵开路(A)";	
			m_TotalDtcList[10].sDtcDes = "计量泵开路(A)";
			m_TotalDtcList[10].sAdviceDes = "计量泵开路(A)";

			m_TotalDtcList[11].nDtc |= SPNandFMITurnDTC(0x000000A8, 0x00000003);
			m_TotalDtcList[11].sDtcName = "系统电压过高(A)";	
			m_TotalDtcList[11].sDtcDes = "系统电压过高(A)";
			m_TotalDtcList[11].sAdviceDes = "系统电压过高(A)";

			m_TotalDtcList[12].nDtc |= SPNandFMITurnDTC(0x000000A8, 0x00000004);
			m_TotalDtcList[12].sDtcName = "系统电压过低(A)";	
			m_TotalDtcList[12].sDtcDes = "系统电压过低(A)";
			m_TotalDtcList[12].sAdviceDes = "系统电压过低(A)";

			m_TotalDtcList[13].nDtc |= SPNandFMITurnDTC(0x000000BE, 0x00000013);
			m_TotalDtcList[13].sDtcName = "接收EEC1报文超时(AK)";	
			m_TotalDtcList[13].sDtcDes = "接收EEC1报文超时(AK)";
			m_TotalDtcList[13].sAdviceDes = "接收EEC1报文超时(AK)";

			m_TotalDtcList[14].nDtc |= SPNandFMITurnDTC(0x0007F008, 0x00000013);
			m_TotalDtcList[14].sDtcName = "接收EEC1报文超时(AK)";	
			m_TotalDtcList[14].sDtcDes = "接收EEC1报文超时(AK)";
			m_TotalDtcList[14].sAdviceDes = "接收EEC1报文超时(AK)";

			m_TotalDtcList[15].nDtc |= SPNandFMITurnDTC(0x000000AB, 0x00000013);
			m_TotalDtcList[15].sDtcName = "接收AMB报文超时(A)";	
			m_TotalDtcList[15].sDtcDes = "接收AMB报文超时(A)";
			m_TotalDtcList[15].sAdviceDes = "接收AMB报文超时(A)";

			m_TotalDtcList[16].nDtc |= SPNandFMITurnDTC(0x0000006E, 0x00000013);
			m_TotalDtcList[16].sDtcName = "接收ET1报文超时(A)";	
			m_TotalDtcList[16].sDtcDes = "接收ET1报文超时(A)";
			m_TotalDtcList[16].sAdviceDes = "接收ET1报文超时(A)";

			m_TotalDtcList[17].nDtc |= SPNandFMITurnDTC(0x0007F720, 0x00000010);
			m_TotalDtcList[17].sDtcName = "接收EEC3报文超时(A)";	
			m_TotalDtcList[17].sDtcDes = "接收EEC3报文超时(A)";
			m_TotalDtcList[17].sAdviceDes = "接收EEC3报文超时(A)";

			m_TotalDtcList[18].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000013);
			m_TotalDtcList[18].sDtcName = "TI报文超时(A)";	
			m_TotalDtcList[18].sDtcDes = "TI报文超时(A)";
			m_TotalDtcList[18].sAdviceDes = "TI报文超时(A)";

			m_TotalDtcList[19].nDtc |= SPNandFMITurnDTC(0x0007FB02, 0x00000000);
			m_TotalDtcList[19].sDtcName = "空气压力过高(A)";	
			m_TotalDtcList[19].sDtcDes = "空气压力过高(A)";
			m_TotalDtcList[19].sAdviceDes = "空气压力过高(A)";

			m_TotalDtcList[20].nDtc |= SPNandFMITurnDTC(0x0007FB02, 0x00000001);
			m_TotalDtcList[20].sDtcName = "空气压力过低(A)";	
			m_TotalDtcList[20].sDtcDes = "空气压力过低(A)";
			m_TotalDtcList[20].sAdviceDes = "空气压力过低(A)";

			m_TotalDtcList[21].nDtc |= SPNandFMITurnDTC(0x0000056B, 0x00000003);
			m_TotalDtcList[21].sDtcName = "泵压力传感器超上限(A)";	
			m_TotalDtcList[21].sDtcDes = "泵压力传感器超上限(A)";
			m_TotalDtcList[21].sAdviceDes = "泵压力传感器超上限(A)";

			m_TotalDtcList[22].nDtc |= SPNandFMITurnDTC(0x0000056B, 0x00000004);
			m_TotalDtcList[22].sDtcName = "泵压力传感器超下限(A)";	
			m_TotalDtcList[22].sDtcDes = "泵压力传感器超下限(A)";
			m_TotalDtcList[22].sAdviceDes = "泵压力传感器超下限(A)";

			m_TotalDtcList[23].nDtc |= SPNandFMITurnDTC(0x0007F601, 0x00000007);
			m_TotalDtcList[23].sDtcName = "泵内部故障(K)";	
			m_TotalDtcList[23].sDtcDes = "泵内部故障(K)";
			m_TotalDtcList[23].sAdviceDes = "泵内部故障(K)";

			m_TotalDtcList[24].nDtc |= SPNandFMITurnDTC(0x0000056B, 0x00000002);
			m_TotalDtcList[24].sDtcName = "进液管堵塞故障(抽吸尿素故障)(AK)";	
			m_TotalDtcList[24].sDtcDes = "进液管堵塞故障(抽吸尿素故障)(AK)";
			m_TotalDtcList[24].sAdviceDes = "进液管堵塞故障(抽吸尿素故障)(AK)";

			m_TotalDtcList[25].nDtc |= SPNandFMITurnDTC(0x00000D22, 0x00000007);
			m_TotalDtcList[25].sDtcName = "进液管堵塞故障(抽吸尿素故障)(AK)";	
			m_TotalDtcList[25].sDtcDes = "进液管堵塞故障(抽吸尿素故障)(AK)";
			m_TotalDtcList[25].sAdviceDes = "进液管堵塞故障(抽吸尿素故障)(AK)";

			m_TotalDtcList[26].nDtc |= SPNandFMITurnDTC(0x0007F06C, 0x00000007);
			m_TotalDtcList[26].sDtcName = "喷嘴堵塞故障(K)";	
			m_TotalDtcList[26].sDtcDes = "喷嘴堵塞故障(K)";
			m_TotalDtcList[26].sAdviceDes = "喷嘴堵塞故障(K)";

			m_TotalDtcList[27].nDtc |= SPNandFMITurnDTC(0x00001101, 0x0000000B);
			m_TotalDtcList[27].sDtcName = "泵内部加热故障(K)";	
			m_TotalDtcList[27].sDtcDes = "泵内部加热故障(K)";
			m_TotalDtcList[27].sAdviceDes = "泵内部加热故障(K)";

			m_TotalDtcList[28].nDtc |= SPNandFMITurnDTC(0x0007F074, 0x00000007);
			m_TotalDtcList[28].sDtcName = "回液管堵塞故障(K)";	
			m_TotalDtcList[28].sDtcDes = "回液管堵塞故障(K)";
			m_TotalDtcList[28].sAdviceDes = "回液管堵塞故障(K)";

			m_TotalDtcList[29].nDtc |= SPNandFMITurnDTC(0x000010EF, 0x00000007);
			m_TotalDtcList[29].sDtcName = "气管堵塞故障(K)";	
			m_TotalDtcList[29].sDtcDes = "气管堵塞故障(K)";
			m_TotalDtcList[29].sAdviceDes = "气管堵塞故障(K)";

			m_TotalDtcList[30].nDtc |= SPNandFMITurnDTC(0x00000C90, 0x00000002);
			m_TotalDtcList[30].sDtcName = "NOx传感器合理性故障(A)";	
			m_TotalDtcList[30].sDtcDes = "NOx传感器合理性故障(A)";
			m_TotalDtcList[30].sAdviceDes = "NOx传感器合理性故障(A)";

			m_TotalDtcList[31].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000003);
			m_TotalDtcList[31].sDtcName = "尿素箱液位传感器超上限(AK)";	
			m_TotalDtcList[31].sDtcDes = "尿素箱液位传感器超上限(AK)";
			m_TotalDtcList[31].sAdviceDes = "尿素箱液位传感器超上限(AK)";

			m_TotalDtcList[32].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000004);
			m_TotalDtcList[32].sDtcName = "尿素箱液位传感器超下限(AK)";	
			m_TotalDtcList[32].sDtcDes = "尿素箱液位传感器超下限(AK)";
			m_TotalDtcList[32].sAdviceDes = "尿素箱液位传感器超下限(AK)";

			m_TotalDtcList[33].nDtc |= SPNandFMITurnDTC(0x0007F719, 0x00000013);
			m_TotalDtcList[33].sDtcName = "氮氧传感器通讯故障(A)";	
			m_TotalDtcList[33].sDtcDes = "氮氧传感器通讯故障(A)";
			m_TotalDtcList[33].sAdviceDes = "氮氧传感器通讯故障(A)";

			m_TotalDtcList[34].nDtc |= SPNandFMITurnDTC(0x000000AB, 0x00000003);
			m_TotalDtcList[34].sDtcName = "环境温度传感器超上限(AK)";	
			m_TotalDtcList[34].sDtcDes = "环境温度传感器超上限(AK)";
			m_TotalDtcList[34].sAdviceDes = "环境温度传感器超上限(AK)";

			m_TotalDtcList[35].nDtc |= SPNandFMITurnDTC(0x000000AB, 0x00000004);
			m_TotalDtcList[35].sDtcName = "环境温度传感器超下限(AK)";	
			m_TotalDtcList[35].sDtcDes = "环境温度传感器超下限(AK)";
			m_TotalDtcList[35].sAdviceDes = "环境温度传感器超下限(AK)";

			m_TotalDtcList[36].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000000);
			m_TotalDtcList[36].sDtcName = "尿素消耗量不合理(A)";	
			m_TotalDtcList[36].sDtcDes = "尿素消耗量不合理(A)";
			m_TotalDtcList[36].sAdviceDes = "尿素消耗量不合理(A)";

			m_TotalDtcList[37].nDtc |= SPNandFMITurnDTC(0x00000BD7, 0x00000003);
			m_TotalDtcList[37].sDtcName = "尿素箱温度传感器超上限(K)";	
			m_TotalDtcList[37].sDtcDes = "尿素箱温度传感器超上限(K)";
			m_TotalDtcList[37].sAdviceDes = "尿素箱温度传感器超上限(K)";

			m_TotalDtcList[38].nDtc |= SPNandFMITurnDTC(0x00000BD7, 0x00000004);
			m_TotalDtcList[38].sDtcName = "尿素箱温度传感器超下限(K)";	
			m_TotalDtcList[38].sDtcDes = "尿素箱温度传感器超下限(K)";
			m_TotalDtcList[38].sAdviceDes = "尿素箱温度传感器超下限(K)";

			m_TotalDtcList[39].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000002);
			m_TotalDtcList[39].sDtcName = "尿素液位低(AK)";	
			m_TotalDtcList[39].sDtcDes = "尿素液位低(AK)";
			m_TotalDtcList[39].sAdviceDes = "尿素液位低(AK)";

			m_TotalDtcList[40].nDtc |= SPNandFMITurnDTC(0x000006E1, 0x00000012);
			m_TotalDtcList[40].sDtcName = "尿素液位低(AK)";	
			m_TotalDtcList[40].sDtcDes = "尿素液位低(AK)";
			m_TotalDtcList[40].sAdviceDes = "尿素液位低(AK)";

			m_TotalDtcList[41].nDtc |= SPNandFMITurnDTC(0x00000D23, 0x0000000B);
			m_TotalDtcList[41].sDtcName = "尿素罐加热故障(AK)";	
			m_TotalDtcList[41].sDtcDes = "尿素罐加热故障(AK)";
			m_TotalDtcList[41].sAdviceDes = "尿素罐加热故障(AK)";

			m_TotalDtcList[42].nDtc |= SPNandFMITurnDTC(0x0000110B, 0x00000003);
			m_TotalDtcList[42].sDtcName = "催化器下游温度传感器超上限（开路故障）(A)";	
			m_TotalDtcList[42].sDtcDes = "催化器下游温度传感器超上限（开路故障）(A)";
			m_TotalDtcList[42].sAdviceDes = "催化器下游温度传感器超上限（开路故障）(A)";

			m_TotalDtcList[43].nDtc |= SPNandFMITurnDTC(0x0000110B, 0x00000004);
			m_TotalDtcList[43].sDtcName = "催化器下游温度传感器超下限（对地短路故障）(A)";	
			m_TotalDtcList[43].sDtcDes = "催化器下游温度传感器超下限（对地短路故障）(A)";
			m_TotalDtcList[43].sAdviceDes = "催化器下游温度传感器超下限（对地短路故障）(A)";

			m_TotalDtcList[44].nDtc |= SPNandFMITurnDTC(0x00000C9C, 0x00000000);
			m_TotalDtcList[44].sDtcName = "下游NOx传感器供电故障(K)";	
			m_TotalDtcList[44].sDtcDes = "下游NOx传感器供电故障(K)";
			m_TotalDtcList[44].sAdviceDes = "下游NOx传感器供电故障(K)";

			m_TotalDtcList[45].nDtc |= SPNandFMITurnDTC(0x00000CA0, 0x00000003);
			m_TotalDtcList[45].sDtcName = "下游NOx传感器加热超上限（开路故障）(K)";	
			m_TotalDtcList[45].sDtcDes = "下游NOx传感器加热超上限（开路故障）(K)";
			m_TotalDtcList[45].sAdviceDes = "下游NOx传感器加热超上限（开路故障）(K)";

			m_TotalDtcList[46].nDtc |= SPNandFMITurnDTC(0x00000CA0, 0x00000004);
			m_TotalDtcList[46].sDtcName = "下游NOx传感器加热超下限（对地短路故障）(K)";	
			m_TotalDtcList[46].sDtcDes = "下游NOx传感器加热超下限（对地短路故障）(K)";
			m_TotalDtcList[46].sAdviceDes = "下游NOx传感器加热超下限（对地短路故障）(K)";

			m_TotalDtcList[47].nDtc |= SPNandFMITurnDTC(0x00000C9A, 0x0000000B);
			m_TotalDtcList[47].sDtcName = "下游NOx传感器内部故障(K)";	
			m_TotalDtcList[47].sDtcDes = "下游NOx传感器内部故障(K)";
			m_TotalDtcList[47].sAdviceDes = "下游NOx传感器内部故障(K)";

			m_TotalDtcList[48].nDtc |= SPNandFMITurnDTC(0x00000C9A, 0x0000000E);
			m_TotalDtcList[48].sDtcName = "下游NOx传感器置于空气中(K)";	
			m_TotalDtcList[48].sDtcDes = "下游NOx传感器置于空气中(K)";
			m_TotalDtcList[48].sAdviceDes = "下游NOx传感器置于空气中(K)";

			m_TotalDtcList[49].nDtc |= SPNandFMITurnDTC(0x00000C9A, 0x00000013);
			m_TotalDtcList[49].sDtcName = "下游NOx传感器AT0G1报文超时故障(K)";	
			m_TotalDtcList[49].sDtcDes = "下游NOx传感器AT0G1报文超时故障(K)";
			m_TotalDtcList[49].sAdviceDes = "下游NOx传感器AT0G1报文超时故障(K)";

			m_TotalDtcList[50].nDtc |= SPNandFMITurnDTC(0x00001102, 0x0000000B);
			m_TotalDtcList[50].sDtcName = "尿素管加热故障(AK)";	
			m_TotalDtcList[50].sDtcDes = "尿素管加热故障(AK)";
			m_TotalDtcList[50].sAdviceDes = "尿素管加热故障(AK)";

			m_TotalDtcList[51].nDtc |= SPNandFMITurnDTC(0x00000C9A, 0x0000000B);
			m_TotalDtcList[51].sDtcName = "尿素管加热故障(AK)";	
			m_TotalDtcList[51].sDtcDes = "尿素管加热故障(AK)";
			m_TotalDtcList[51].sAdviceDes = "尿素管加热故障(AK)";

			// Same packed code as entry 7, so ReadDtc's first-match scan shows entry 7's text for
			// it. Entries 61, 77 and 51 repeat the codes of 37, 54 and 47 in the same way.
			m_TotalDtcList[52].nDtc |= SPNandFMITurnDTC(0x00001108, 0x00000003);
			m_TotalDtcList[52].sDtcName = "催化器上游温度传感器超上限（开路故障）(K)";	
			m_TotalDtcList[52].sDtcDes = "催化器上游温度传感器超上限（开路故障）(K)";
			m_TotalDtcList[52].sAdviceDes = "催化器上游温度传感器超上限（开路故障）(K)";

			m_TotalDtcList[53].nDtc |= SPNandFMITurnDTC(0x00001108, 0x00000004);
			m_TotalDtcList[53].sDtcName = "催化器上游温度传感器超下限（对地短路故障）(K)";	
			m_TotalDtcList[53].sDtcDes = "催化器上游温度传感器超下限（对地短路故障）(K)";
			m_TotalDtcList[53].sAdviceDes = "催化器上游温度传感器超下限（对地短路故障）(K)";

			m_TotalDtcList[54].nDtc |= SPNandFMITurnDTC(0x000010F1, 0x00000003);
			m_TotalDtcList[54].sDtcName = "泵温度传感器超上限(K)";	
			m_TotalDtcList[54].sDtcDes = "泵温度传感器超上限(K)";
			m_TotalDtcList[54].sAdviceDes = "泵温度传感器超上限(K)";

			m_TotalDtcList[55].nDtc |= SPNandFMITurnDTC(0x000010F1, 0x00000004);
			m_TotalDtcList[55].sDtcName = "泵温度传感器超下限(K)";	
			m_TotalDtcList[55].sDtcDes = "泵温度传感器超下限(K)";
			m_TotalDtcList[55].sAdviceDes = "泵温度传感器超下限(K)";

			m_TotalDtcList[56].nDtc |= SPNandFMITurnDTC(0x000010EF, 0x00000003);
			m_TotalDtcList[56].sDtcName = "泵压力传感器超上限(K)";	
			m_TotalDtcList[56].sDtcDes = "泵压力传感器超上限(K)";
			m_TotalDtcList[56].sAdviceDes = "泵压力传感器超上限(K)";

			m_TotalDtcList[57].nDtc |= SPNandFMITurnDTC(0x000010EF, 0x00000004);
			m_TotalDtcList[57].sDtcName = "泵压力传感器超下限(K)";	
			m_TotalDtcList[57].sDtcDes = "泵压力传感器超下限(K)";
			m_TotalDtcList[57].sAdviceDes = "泵压力传感器超下限(K)";

			m_TotalDtcList[58].nDtc |= SPNandFMITurnDTC(0x00001118, 0x00000003);
			m_TotalDtcList[58].sDtcName = "泵内部压力开关超上限故障(K)";	
			m_TotalDtcList[58].sDtcDes = "泵内部压力开关超上限故障(K)";
			m_TotalDtcList[58].sAdviceDes = "泵内部压力开关超上限故障(K)";

			m_TotalDtcList[59].nDtc |= SPNandFMITurnDTC(0x00000D23, 0x00000003);
			m_TotalDtcList[59].sDtcName = "尿素箱加热水阀开路(K)";	
			m_TotalDtcList[59].sDtcDes = "尿素箱加热水阀开路(K)";
			m_TotalDtcList[59].sAdviceDes = "尿素箱加热水阀开路(K)";

			m_TotalDtcList[60].nDtc |= SPNandFMITurnDTC(0x0007F007, 0x00000000);
			m_TotalDtcList[60].sDtcName = "3DC亮灯，不限扭";	
			m_TotalDtcList[60].sDtcDes = "3DC亮灯，不限扭";
			m_TotalDtcList[60].sAdviceDes = "3DC亮灯，不限扭";

			m_TotalDtcList[61].nDtc |= SPNandFMITurnDTC(0x00000BD7, 0x00000003);
			m_TotalDtcList[61].sDtcName = "尿素箱温度传感器超上限(A)";	
			m_TotalDtcList[61].sDtcDes = "尿素箱温度传感器超上限(A)";
			m_TotalDtcList[61].sAdviceDes = "尿素箱温度传感器超上限(A)";

			m_TotalDtcList[62].nDtc |= SPNandFMITurnDTC(0x00000BD7, 0x00000004);
			m_TotalDtcList[62].sDtcName = "尿素箱温度传感器超下限(A)";	
			m_TotalDtcList[62].sDtcDes = "尿素箱温度传感器超下限(A)";
			m_TotalDtcList[62].sAdviceDes = "尿素箱温度传感器超下限(A)";

			m_TotalDtcList[63].nDtc |= SPNandFMITurnDTC(0x0007FB09, 0x00000009);
			m_TotalDtcList[63].sDtcName = "泵温度传感器超上限(A)";	
			m_TotalDtcList[63].sDtcDes = "泵温度传感器超上限(A)";
			m_TotalDtcList[63].sAdviceDes = "泵温度传感器超上限(A)";

			m_TotalDtcList[64].nDtc |= SPNandFMITurnDTC(0x0007FB09, 0x0000000A);
			m_TotalDtcList[64].sDtcName = "泵温度传感器超下限(A)";	
			m_TotalDtcList[64].sDtcDes = "泵温度传感器超下限(A)";
			m_TotalDtcList[64].sAdviceDes = "泵温度传感器超下限(A)";

			m_TotalDtcList[65].nDtc |= SPNandFMITurnDTC(0x00000D23, 0x00000004);
			m_TotalDtcList[65].sDtcName = "尿素箱加热水阀短路(A)";	
			m_TotalDtcList[65].sDtcDes = "尿素箱加热水阀短路(A)";
			m_TotalDtcList[65].sAdviceDes = "尿素箱加热水阀短路(A)";

			m_TotalDtcList[66].nDtc |= SPNandFMITurnDTC(0x00000D23, 0x00000005);
			m_TotalDtcList[66].sDtcName = "尿素箱加热水阀开路(AK)";	
			m_TotalDtcList[66].sDtcDes = "尿素箱加热水阀开路(AK)";
			m_TotalDtcList[66].sAdviceDes = "尿素箱加热水阀开路(AK)";

			m_TotalDtcList[67].nDtc |= SPNandFMITurnDTC(0x00001103, 0x00000004);
			m_TotalDtcList[67].sDtcName = "泵加热器短路(A)";	
			m_TotalDtcList[67].sDtcDes = "泵加热器短路(A)";
			m_TotalDtcList[67].sAdviceDes = "泵加热器短路(A)";

			m_TotalDtcList[68].nDtc |= SPNandFMITurnDTC(0x00001103, 0x00000002);
			m_TotalDtcList[68].sDtcName = "泵加热器开路(A)";	
			m_TotalDtcList[68].sDtcDes = "泵加热器开路(A)";
			m_TotalDtcList[68].sAdviceDes = "泵加热器开路(A)";

			m_TotalDtcList[69].nDtc |= SPNandFMITurnDTC(0x000010F4, 0x00000004);
			m_TotalDtcList[69].sDtcName = "吸入管加热器短路(A)";	
			m_TotalDtcList[69].sDtcDes = "吸入管加热器短路(A)";
			m_TotalDtcList[69].sAdviceDes = "吸入管加热器短路(A)";

			m_TotalDtcList[70].nDtc |= SPNandFMITurnDTC(0x000010F4, 0x00000005);
			m_TotalDtcList[70].sDtcName = "吸入管加热器开路(A)";	
			m_TotalDtcList[70].sDtcDes = "吸入管加热器开路(A)";
			m_TotalDtcList[70].sAdviceDes = "吸入管加热器开路(A)";

			m_TotalDtcList[71].nDtc |= SPNandFMITurnDTC(0x000010F8, 0x00000004);
			m_TotalDtcList[71].sDtcName = "喷射管加热器短路(A)";	
			m_TotalDtcList[71].sDtcDes = "喷射管加热器短路(A)";
			m_TotalDtcList[71].sAdviceDes = "喷射管加热器短路(A)";

			m_TotalDtcList[72].nDtc |= SPNandFMITurnDTC(0x000010F8, 0x00000005);
			m_TotalDtcList[72].sDtcName = "喷射管加热器开路(A)";	
			m_TotalDtcList[72].sDtcDes = "喷射管加热器开路(A)";
			m_TotalDtcList[72].sAdviceDes = "喷射管加热器开路(A)";

			m_TotalDtcList[73].nDtc |= SPNandFMITurnDTC(0x00000BD7, 0x0000000F);
			m_TotalDtcList[73].sDtcName = "尿素罐温度传感器超上限量程";	
			m_TotalDtcList[73].sDtcDes = "尿素罐温度传感器超上限量程";
			m_TotalDtcList[73].sAdviceDes = "尿素罐温度传感器超上限量程";

			m_TotalDtcList[74].nDtc |= SPNandFMITurnDTC(0x00000BD7, 0x00000011);
			m_TotalDtcList[74].sDtcName = "尿素罐温度传感器超下限量程";	
			m_TotalDtcList[74].sDtcDes = "尿素罐温度传感器超下限量程";
			m_TotalDtcList[74].sAdviceDes = "尿素罐温度传感器超下限量程";

			m_TotalDtcList[75].nDtc |= SPNandFMITurnDTC(0x00001108, 0x0000000F);
			m_TotalDtcList[75].sDtcName = "催化器上游温度传感器超上限量程";	
			m_TotalDtcList[75].sDtcDes = "催化器上游温度传感器超上限量程";
			m_TotalDtcList[75].sAdviceDes = "催化器上游温度传感器超上限量程";

			m_TotalDtcList[76].nDtc |= SPNandFMITurnDTC(0x00001108, 0x00000011);
			m_TotalDtcList[76].sDtcName = "催化器上游温度传感器超下限量程";	
			m_TotalDtcList[76].sDtcDes = "催化器上游温度传感器超下限量程";
			m_TotalDtcList[76].sAdviceDes = "催化器上游温度传感器超下限量程";

			m_TotalDtcList[77].nDtc |= SPNandFMITurnDTC(0x000010F1, 0x00000003);
			m_TotalDtcList[77].sDtcName = "泵内部温度传感器超上限故障(开路故障)";	
			m_TotalDtcList[77].sDtcDes = "泵内部温度传感器超上限故障(开路故障)";
			m_TotalDtcList[77].sAdviceDes = "泵内部温度传感器超上限故障(开路故障)";

			m_TotalDtcList[78].nDtc |= SPNandFMITurnDTC(0x000010F1, 0x00000004);
			m_TotalDtcList[78].sDtcName = "泵内部温度传感器超下限故障（对地短路故障）";	
			m_TotalDtcList[78].sDtcDes = "泵内部温度传感器超下限故障（对地短路故障）";
			m_TotalDtcList[78].sAdviceDes = "泵内部温度传感器超下限故障（对地短路故障）";

			m_TotalDtcList[79].nDtc |= SPNandFMITurnDTC(0x000010F1, 0x0000000F);
			m_TotalDtcList[79].sDtcName = "泵内部温度传感器超上限量程故障";	
			m_TotalDtcList[79].sDtcDes = "泵内部温度传感器超上限量程故障";
			m_TotalDtcList[79].sAdviceDes = "泵内部温度传感器超上限量程故障";

			m_TotalDtcList[80].nDtc |= SPNandFMITurnDTC(0x000010F1, 0x00000011);
			m_TotalDtcList[80].sDtcName = "泵内部温度传感器超下限量程故障";	
			m_TotalDtcList[80].sDtcDes = "泵内部温度传感器超下限量程故障";
			m_TotalDtcList[80].sAdviceDes = "泵内部温度传感器超下限量程故障";

			m_TotalDtcList[81].nDtc |= SPNandFMITurnDTC(0x000000BE, 0x0000000D);
			m_TotalDtcList[81].sDtcName = "发动机转速信号不可信";	
			m_TotalDtcList[81].sDtcDes = "发动机转速信号不可信";
			m_TotalDtcList[81].sAdviceDes = "发动机转速信号不可信";

			m_TotalDtcList[82].nDtc |= SPNandFMITurnDTC(0x000000B7, 0x0000000D);
			m_TotalDtcList[82].sDtcName = "小时油耗信号不可信";	
			m_TotalDtcList[82].sDtcDes = "小时油耗信号不可信";
			m_TotalDtcList[82].sAdviceDes = "小时油耗信号不可信";

			m_TotalDtcList[83].nDtc |= SPNandFMITurnDTC(0x0000006E, 0x0000000D);
			m_TotalDtcList[83].sDtcName = "冷却液温度信号不可信";	
			m_TotalDtcList[83].sDtcDes = "冷却液温度信号不可信";
			m_TotalDtcList[83].sAdviceDes = "冷却液温度信号不可信";

			m_TotalDtcList[84].nDtc |= SPNandFMITurnDTC(0x0000006C, 0x0000000D);
			m_TotalDtcList[84].sDtcName = "环境压力信号不可信";	
			m_TotalDtcList[84].sDtcDes = "环境压力信号不可信";
			m_TotalDtcList[84].sAdviceDes = "环境压力信号不可信";

			m_TotalDtcList[85].nDtc |= SPNandFMITurnDTC(0x0007FAFC, 0x0000000F);
			m_TotalDtcList[85].sDtcName = "NOX 排放超3.5g/kW.h故障(AK)";	
			m_TotalDtcList[85].sDtcDes = "NOX 排放超3.5g/kW.h故障(AK)";
			m_TotalDtcList[85].sAdviceDes = "NOX 排放超3.5g/kW.h故障(AK)";

			m_TotalDtcList[86].nDtc |= SPNandFMITurnDTC(0x0000110C, 0x00000010);
			m_TotalDtcList[86].sDtcName = "NOX 排放超3.5g/kW.h故障(AK)";	
			m_TotalDtcList[86].sDtcDes = "NOX 排放超3.5g/kW.h故障(AK)";
			m_TotalDtcList[86].sAdviceDes = "NOX 排放超3.5g/kW.h故障(AK)";

			// Last of the 88 entries, so index 87 fills nDtcListSize exactly; adding an entry
			// requires raising nDtcListSize to match.
			m_TotalDtcList[87].nDtc |= SPNandFMITurnDTC(0x0007F006, 0x00000000);
			m_TotalDtcList[87].sDtcName = "立即亮灯，不限扭";	
			m_TotalDtcList[87].sDtcDes = "立即亮灯，不限扭";
			m_TotalDtcList[87].sAdviceDes = "立即亮灯，不限扭";
	    }
	}

}
