package com.priralio.ecu;

import android.util.Log;

import com.priralio.base.Ecu;
import com.priralio.bluetooth.VciComServiceObj;
import com.priralio.bluetooth.VciDiagProtocolService;
import com.priralio.bluetooth.VciInterger;

/**
 * Talks to the ECU through diagService in request/reply pairs. Bytes are built in ucTxData and
 * sent, then the reply is awaited in ucRxData for up to TIME_OUT. A reply is accepted only when
 * its first byte is the request service ID plus 0x40. Every method returns false or -1 while
 * m_bInitSuccess is false.
 */
public class EcuEurekaECR extends Ecu {
    private boolean m_bInitSuccess = false;
    /**
     * Shared by every request. Only the first idx bytes are sent, so bytes past that are left over
     * from earlier calls and carry no meaning.
     */
    public byte[] ucTxData = new byte[1024];
    /**
     * Holds the latest reply. Each request overwrites it, so a value must be read out before the
     * next request goes out.
     */
    public byte[] ucRxData = new byte[1024];
    VciDiagProtocolService diagService = null;

    // EndIoControl

    @Override
    public boolean endIoControl(int id) {
        if (!m_bInitSuccess) {
            return false;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();

        // Sends 2F 02 <id> 00. Only the low byte of id is sent, so 0x134 and 0x34 make the same
        // request.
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

        // The sum is an int and ucRxData[0] is a signed byte. They still match because every
        // request ID used here is below 0x40, so the expected reply ID stays below 0x80 and keeps
        // its sign. For example, 0x22 expects 0x62.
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
        // A reply shorter than the two skipped bytes gives a negative length. It fails here
        // instead of throwing in arraycopy.
        if (!isCopyLengthValid(2, dataLength.getData(), respData)) {
            return false;
        }

        System.arraycopy(ucRxData, 2, respData, 0, dataLength.getData());

        return true;
    }

    // 엔진회전수(Engine RPM)

    @Override
    public synchronized int engineSpeed() {
        if (!m_bInitSuccess) {
            return -1;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;


        // Reads identifier 0x0101. The reply has three header bytes, then the value with the high
        // byte first.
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
        // respData is freshly zeroed, so if the reply holds fewer than two data bytes, the missing
        // ones read as 0.
        if (!isCopyLengthValid(3, dataLength.getData(), respData)) {
            return -1;
        }

        System.arraycopy(ucRxData, 3, respData, 0, dataLength.getData());
        Log.d("DiagService", "engineSpeed--" + (256 * (respData[0] & 0x00ff)));
        Log.d("DiagService", "engineSpeed--" + ((respData[1] & 0x00ff)));
        // The raw 16-bit value is halved with integer division: 0x0F 0xA0 = 4000 gives 2000, and
        // an odd raw value loses its half. The result stays within 0..32767, so -1 remains
        // distinct as the failure value.
        value = (int) (256 * (respData[0] & 0x00ff) + (respData[1] & 0x00ff)) / 2;
        return value;
    }

    // 오일스트록 구현부

    @Override
    public synchronized int oilStroke() {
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

        // Scales by 1/128 and the int cast truncates: 0x01 0x00 = 256 gives 2, and 0x00 0x7F = 127
        // gives 0.
        value = (int) ((256 * (respData[0] & 0x00ff) + (respData[1] & 0x00ff)) * Math.pow(2, -7));
        return value;
    }

    // 엑셀페달 제어량

    @Override
    public synchronized int pedalPosition() {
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

        // Reads ucRxData[3..4], the same bytes copied into respData[0..1]. Division runs before
        // the multiply, so the result is always a multiple of 8: raw 100 gives 32, raw 99 gives
        // 24.
        int value = (256 * (int) (ucRxData[3] & 0x00ff) + (int) (ucRxData[4] & 0x00ff)) / 25 * 8;

        Log.v("DiagService", "pedalPosition  value->" + value);
        return value;
    }

    // 회전수제어

    @Override
    public synchronized boolean speedChange(int value) {
        if (!m_bInitSuccess) {
            return false;
        }

        VciInterger dataLength = new VciInterger();

        // Writes identifier 0x0261, the same one dsOffset reads. Only the low 16 bits of value are
        // sent, high byte first: 1500 = 0x05DC goes out as 05 DC, and 70000 wraps to 0x1170.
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

        // Nothing beyond the reply ID is checked; any matching reply counts as success.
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
        Log.d("DiagService", "dsSpeed1");
        if (!m_bInitSuccess) {
            return -1;
        }
        Log.d("DiagService", "dsSpeed2");
        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;

        // Identifier 0x0262. The value is unsigned and big-endian, in the range 0..65535, so -1 is
        // never a valid reading.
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

        // 0x01 0x2C gives 300.
        value = ((int) (ucRxData[3] & 0x00ff)) * 256 + ((int) (ucRxData[4] & 0x00ff));

        Log.v("DiagService", "dsSpeed  value->" + (256 * (int) (ucRxData[3] & 0x00ff)));
        Log.v("DiagService", "dsSpeed  value->" + ((int) (ucRxData[4] & 0x00ff)));

        Log.v("DiagService", "dsSpeed  value->" + value);

        return value;
    }

    @Override
    public synchronized int dsOffset() {
        if (!m_bInitSuccess) {
            return -1;
        }

        byte[] respData = new byte[0xff];
        VciInterger dataLength = new VciInterger();
        int value = 0;


        // Identifier 0x0261, the one speedChange writes.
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

        value = (int) ((ucRxData[3] & 0x00ff) * 256 + (ucRxData[4] & 0x00ff));

        Log.v("DiagService", "dsOffset  value->" + value);
        return value;
    }


    // DTC CLears...

    @Override
    public boolean ClearDtc() {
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
        // The disconnect goes through the shared gVciComSer, not diagService. It is skipped when
        // diagService was never set.
        if (diagService == null) {
            return;
        }
        VciComServiceObj.gVciComSer.disConnectToVciBlueDevice();
    }

    // ECU ID 획득

    private boolean Diag_ReadEcuID(int id, byte[] data, VciInterger dataLength) {
        if (!m_bInitSuccess) {
            return false;
        }

        // id is a 16-bit identifier sent high byte first: 0x1234 goes out as 22 12 34.
        int idx = 0;
        ucTxData[idx++] = 0x22;
        ucTxData[idx++] = (byte) ((0x0000ff00 & id) >> 8);
        ucTxData[idx++] = (byte) (0x000000ff & id);

        if (diagService.SendCanDiagData((byte) 0, (byte) 0, ucTxData, idx) != 0) {
            //프로토콜 오류
            Log.v("Diag_ReadEcuID", "SendCanDiagData Error.");
            return false;
        }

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
        // The caller's dataLength is already set above. It holds the payload length, possibly
        // negative, even when this returns false.
        if (!isCopyLengthValid(3, dataLength.getData(), data)) {
            return false;
        }
        System.arraycopy(ucRxData, 3, data, 0, dataLength.getData());
        return true;

    }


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
        // As in Diag_ReadEcuID, dataLength is written before this check.
        if (!isCopyLengthValid(3, dataLength.getData(), data)) {
            return false;
        }
        System.arraycopy(ucRxData, 3, data, 0, dataLength.getData());
        return true;

    }

    // DTC 읽기

    private boolean Diag_ReadDTC(int[] dtcArray, byte dtcStatus[], VciInterger dtcCount) {
        if (!m_bInitSuccess) {
            return false;
        }

        // Requests 19 02 0C. The reply has three header bytes followed by 4-byte records.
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
        // Integer division truncates toward zero, so replies of 0 to 6 bytes give no records, and
        // a partial trailing record is dropped: 11 or 13 bytes both give 2. The clamps keep writes
        // inside both caller arrays and reads inside ucRxData.
        count = Math.min(count, Math.min(dtcArray.length, dtcStatus.length));
        count = Math.min(count, (ucRxData.length - 3) / 4);
        dtcCount.setData(Math.max(0, count));

        for (int i = 0; i < dtcCount.getData(); i++) {
            // In each record, bytes 0-1 become the DTC number, high byte first. Byte 2 is not
            // used, and byte 3 is the status. For example, 12 34 56 08 gives 0x1234 with status
            // 0x08.
            int offset = i * 4 + 3;
            dtcArray[i] = (int) (ucRxData[offset] & 0x000000FF) * 256 +
                    (int) (ucRxData[offset + 1] & 0x000000FF);
            dtcStatus[i] = (byte) (ucRxData[offset + 3] & 0x000000FF);
        }

        return true;
    }

    private boolean Diag_ClearDTC() {
        if (!m_bInitSuccess) {
            return false;
        }

        int idx = 0;
        // Service 0x14 with group 0xFFFFFF selects every stored DTC.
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
     * True only when length bytes starting at srcOffset lie inside ucRxData and fit into dest from
     * index 0. Negative lengths left by short replies are rejected.
     */
    private boolean isCopyLengthValid(int srcOffset, int length, byte[] dest) {
        return length >= 0 && length <= dest.length && srcOffset + length <= ucRxData.length;
    }

}
