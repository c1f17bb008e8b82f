package com.priralio.diag;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.priralio.bluetooth.CanLineConfig;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;
import com.priralio.ecu.EcuFlash;

/**
 * 辽阳新风 ECU (UDS on CAN 0x7E0/0x7E8, 500 kbit/s, as EcuLYXFSix): the counter clears of
 * LyxfQlActivity (session, then a write by identifier); it is also what CMainControl builds for
 * the "lyxf" flash key.
 */
public class FlashLYXF implements EcuFlash {
	private static final String TAG = "FlashLYXF";

	private VciDiagProtocolService diagService = new VciDiagProtocolService(VciComServiceObj.gVciComSer);
	private Context context;

	private byte ucChan = 0;
	private byte ucIndex = 0;
	private VciInterger vciIntIndex = new VciInterger();
	private byte ucSTMin = 20;
	private byte ucBSMax = 0;
	private int nRxID = 0x7E8;
	private int nTxID = 0x7E0;
	private CanLineConfig canConfig = new CanLineConfig();

	private byte[] ucTxData = new byte[260];
	private byte[] ucRxData = new byte[260];
	private VciInterger nRxLen = new VciInterger();
	private int nSLen = 0;
	private int nResult = 0;
	private boolean bComInit = false;

	public int nStatus = 1;

	public FlashLYXF() {
	}

	public FlashLYXF(Context context) {
		this.context = context;
	}

	@Override
	public int FlashConditionDetect() {
		return 0;
	}

	/**
	 * No program download: the tree holds neither this ECU's program layout nor its seed/key.
	 */
	@Override
	public int FlashEcu(String fileParh, boolean bChEcuId, String ECUType_Cont, boolean YZJFPD, String APPTYPE) {
		return FLASH_NOT_SUPPORT;
	}

	@Override
	public int FlashRatio() {
		return 0;
	}

	@Override
	public void ExitVci() {
	}

	/**
	 * Stops any running service, sets the working mode, starts the service, then opens the bus.
	 */
	public boolean InitService() {
		nResult = diagService.StopKwpService();
		if (0 != nResult) {
			Log.v(TAG, "StopKwpService Error.");
			return false;
		}
		nResult = diagService.SetWorkingMode((byte) 2);
		if (0 != nResult) {
			Log.v(TAG, "SetWorkingMode Error.");
			return false;
		}
		nResult = diagService.StartKwpService(ucChan, nRxID, nTxID, vciIntIndex, ucSTMin, ucBSMax);
		if (0 != nResult) {
			Log.v(TAG, "StartKwpService Error.");
			return false;
		}
		canConfig.baud_0 = (short) 0x81F4;
		canConfig.bt_0 = 0;
		nResult = diagService.OpenCANBus(canConfig);
		if (0 != nResult) {
			Log.v(TAG, "OpenCAnBus Error.");
			diagService.StopKwpService();
			return false;
		}
		ucIndex = (byte) vciIntIndex.getData();
		bComInit = true;
		return true;
	}

	@Override
	public boolean ExitService() {
		if (null != diagService) {
			diagService.CloseCANBus();
			diagService.StopKwpService();
		}
		bComInit = false;
		return true;
	}

	/**
	 * Sends the first nSLen bytes of ucTxData and waits for the positive reply, reading again
	 * while the ECU answers 7F SID 78 (response pending).
	 */
	private boolean DiagRequest() {
		if (!bComInit) {
			Log.v(TAG, "Com uninit error.");
			return false;
		}
		nResult = diagService.SendCanDiagData(ucChan, ucIndex, ucTxData, nSLen);
		if (0 != nResult) {
			Log.v(TAG, "SendCanDiagData Error.");
			return false;
		}
		while (true) {
			nResult = diagService.GetCanDiagData(ucChan, ucIndex, ucRxData, nRxLen, 5000);
			if (0 != nResult) {
				Log.v(TAG, "GetCanDiagData Error.");
				return false;
			}
			if (ucRxData[0] == (ucTxData[0] + 0x40)) {
				return true;
			} else if (0x7F == ucRxData[0] && 0x78 == ucRxData[2]) {
				SystemClock.sleep(50);
			} else {
				Log.v(TAG, "Unknow response.");
				return false;
			}
		}
	}

	/**
	 * DiagnosticSessionControl: 10 type → 50.
	 */
	public boolean DiagStartSession(byte byType) {
		ucTxData[0] = 0x10;
		ucTxData[1] = byType;
		nSLen = 2;
		return DiagRequest();
	}

	/**
	 * Write by identifier: 2E idHi idLo, then nLen bytes of data_buff → 6E.
	 */
	public boolean DiagWriteDataByLocalID(int nID, byte[] data_buff, int nLen) {
		ucTxData[0] = 0x2E;
		ucTxData[1] = (byte) ((nID & 0xFF00) >> 8);
		ucTxData[2] = (byte) (nID & 0xFF);
		System.arraycopy(data_buff, 0, ucTxData, 3, nLen);
		nSLen = 3 + nLen;
		return DiagRequest();
	}
}
