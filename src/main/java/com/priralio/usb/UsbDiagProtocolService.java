/*
 * Drives a USB diagnostic adapter through vendor control transfers on one UsbDeviceConnection.
 * Most commands write an OUT transfer tagged with a request code, then read the reply as an IN
 * transfer with the same code. Open and start calls pack their parameters into fixed-size buffers
 * and check the echoed reply bytes. Failures map to int codes, with 0 meaning success.
 * SendServiceRequest and GetServiceResponse carry arbitrary diagnostic payloads, and the CAN
 * direct-data pair builds a fixed 32-byte frame on top of them. No state is kept besides the
 * connection, so the order of calls, such as opening a bus before sending, is left to the device.
 */
package com.priralio.usb;

import android.hardware.usb.UsbDeviceConnection;
import android.util.Log;

import com.priralio.bluetooth.VciInterger;
import com.priralio.util.HexDumpUtil;
import com.priralio.util.TimeUtils;

/**
 * USB诊断协议，通过控制传输与设备交互
 * <p>
 */
public class UsbDiagProtocolService {
    /**
     * Connection supplied by the caller; every transfer in this class goes through it, and it is
     * neither opened nor closed here.
     */
    private UsbDeviceConnection connection;
    public static final String TAG = "UsbDiagProtocolService";

    public UsbDiagProtocolService(UsbDeviceConnection connection) {
        this.connection = connection;
    }

    /**
     * Host-to-device vendor transfer using the TX request type and value with index 0. A null
     * buffer is sent as a zero-length transfer, so length is then ignored. Per
     * UsbDeviceConnection.controlTransfer, it returns the byte count, or a negative value on
     * failure.
     */
    private int controlTransferTx(int requestType, byte[] data, int length, int timeout) {
        int res = connection.controlTransfer(UsbProtocolCommands.TX_REQUESTTYPE, requestType, UsbProtocolCommands.TX_VALUE, UsbProtocolCommands.TX_RX_INDEX, data, data == null ? 0 : length, timeout);
        return res;
    }

    /**
     * Device-to-host counterpart using the RX request type and RX value; it returns the number of
     * bytes read into data, or a negative value on failure or timeout.
     */
    private int controlTransferRx(int requestType, byte[] data, int length, int timeout) {
        int res = connection.controlTransfer(UsbProtocolCommands.RX_REQUESTTYPE, requestType, UsbProtocolCommands.RX_VALUE, UsbProtocolCommands.TX_RX_INDEX, data, data == null ? 0 : length, timeout);
        return res;
    }

    /**
     * 描述： 打开CAN总线函数
     *
     * @param pInitConfig ： 	CAN总线初始化参数
     * @return ： 返回 0 ：成功 其它：失败（错误代码）
     */
    public int OpenCANBus(UsbCanConfig pInitConfig) {
        int res = 0;
        // A zero baud rate is rejected before any transfer, with the same parameter-error code the
        // unsupported-rate default branch returns.
        if (pInitConfig.getBaud() == 0) {
            res = 536870915;// 参数错误
            return res;
        }
        // Layout of the 24-byte open request: byte 0 is the working mode, bytes 1-4 are fixed
        // per-rate settings chosen below, and byte 5 is the channel. Bytes 6-7 hold the baud value
        // big-endian, followed by two acceptance/mask pairs as 4-byte big-endian words at offsets
        // 8, 12, 16 and 20.
        byte[] dataBuffer = new byte[24];
        int baud = pInitConfig.getBaud();
        // Only the eight listed rates are accepted; each writes fixed values into bytes 2 and 3
        // and leaves bytes 1 and 4 zero.
        switch (baud) {
            case 10: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0xBB;    //定制波特率byte2
                dataBuffer[3] = (byte) 0xEB;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 20: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0xBB;    //定制波特率byte2
                dataBuffer[3] = (byte) 0x96;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 50: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0x97;    //定制波特率byte2
                dataBuffer[3] = (byte) 0x96;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 100: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0x8B;    //定制波特率byte2
                dataBuffer[3] = (byte) 0x96;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 125: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0x85;    //定制波特率byte2
                dataBuffer[3] = (byte) 0xBA;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 250: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0x82;    //定制波特率byte2
                dataBuffer[3] = (byte) 0x3A;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 500: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0x81;    //定制波特率byte2
                dataBuffer[3] = (byte) 0x18;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            case 1000: {
                dataBuffer[1] = 0x00;    //定制波特率 byte1
                dataBuffer[2] = (byte) 0x80;    //定制波特率byte2
                dataBuffer[3] = (byte) 0x18;    //定制波特率byte3
                dataBuffer[4] = 0x00;    //定制通道1 byte4
                break;
            }
            // Any other rate returns the parameter-error code without touching the device.
            default: {
                res = 536870915;// 参数错误
                return res;
            }
        }
        dataBuffer[0] = pInitConfig.getWorkingMode();//工作模式
        dataBuffer[5] = pInitConfig.getChan();//can通道
        // Example: baud 500 = 0x01F4 gives byte 6 = 0x01 and byte 7 = 0xF4.
        dataBuffer[6] = (byte) ((pInitConfig.getBaud() >> 8) & 0xFF);
        dataBuffer[7] = (byte) ((pInitConfig.getBaud()) & 0xFF);
        dataBuffer[8] = (byte) ((pInitConfig.getAccept1() >> 24) & 0xFF);
        dataBuffer[9] = (byte) ((pInitConfig.getAccept1() >> 16) & 0xFF);
        dataBuffer[10] = (byte) ((pInitConfig.getAccept1() >> 8) & 0xFF);
        dataBuffer[11] = (byte) (pInitConfig.getAccept1() & 0xFF);
        dataBuffer[12] = (byte) ((pInitConfig.getMask1() >> 24) & 0xFF);
        dataBuffer[13] = (byte) ((pInitConfig.getMask1() >> 16) & 0xFF);
        dataBuffer[14] = (byte) ((pInitConfig.getMask1() >> 8) & 0xFF);
        dataBuffer[15] = (byte) (pInitConfig.getMask1() & 0xFF);
        dataBuffer[16] = (byte) ((pInitConfig.getAccept2() >> 24) & 0xFF);
        dataBuffer[17] = (byte) ((pInitConfig.getAccept2() >> 16) & 0xFF);
        dataBuffer[18] = (byte) ((pInitConfig.getAccept2() >> 8) & 0xFF);
        dataBuffer[19] = (byte) (pInitConfig.getAccept2() & 0xFF);
        dataBuffer[20] = (byte) ((pInitConfig.getMask2() >> 24) & 0xFF);
        dataBuffer[21] = (byte) ((pInitConfig.getMask2() >> 16) & 0xFF);
        dataBuffer[22] = (byte) ((pInitConfig.getMask2() >> 8) & 0xFF);
        dataBuffer[23] = (byte) (pInitConfig.getMask2() & 0xFF);
        // A negative result from the write skips the read and falls through to the open-failure
        // code at the end of the method.
        int num = controlTransferTx(UsbProtocolCommands.REQUEST_OPEN_CAN_BUS, dataBuffer, dataBuffer.length, 1000);
        if (num >= 0) {
            byte[] data = new byte[24];
            num = controlTransferRx(UsbProtocolCommands.REQUEST_OPEN_CAN_BUS, data, data.length, 1000);
            if (num > 0) {
                Log.d(TAG, "OpenCANBus receivedBytes" + num);
                HexDumpUtil.logHex(data);
                // The reply must be exactly 16 bytes starting 0x42 0x02. Any other non-empty reply
                // gets a code distinct from the one used for an empty or failed read.
                if (num == 16 && data[0] == 0x42 && data[1] == 0x02) {
                    res = 0;// 成功
                    return res;
                } else {
                    res = 536871047;
                    return res;
                }
            } else {
                res = 536870917;
                return res;
            }
        }
        res = 536870917;
        return res;
    }

    /**
     * 描述： 开启 KWP1281 服务
     *
     * @param baudrate ： 波特率
     * @param knTimeo  ： 超时时间
     * @return ： 返回 0 ：成功 其它：失败（错误代码）
     */
    public int StartKwpService(long baudrate, long knTimeo) {
        int res = 0;
        // Packs baudrate, then knTimeo, as 4-byte little-endian words, unlike the big-endian
        // fields of OpenCANBus. Only the low 32 bits of each long are sent. Example: baudrate
        // 10400 = 0x28A0 gives bytes A0 28 00 00.
        byte[] dataBuffer = new byte[8];
        dataBuffer[0] = (byte) (baudrate & 0xFF);//byte1
        dataBuffer[1] = (byte) ((baudrate >> 8) & 0xFF);//byte2
        dataBuffer[2] = (byte) ((baudrate >> 16) & 0xFF);//byte3
        dataBuffer[3] = (byte) ((baudrate >> 24) & 0xFF);//byte4
        dataBuffer[4] = (byte) (knTimeo & 0xFF);//byte5
        dataBuffer[5] = (byte) ((knTimeo >> 8) & 0xFF);//byte6
        dataBuffer[6] = (byte) ((knTimeo >> 16) & 0xFF);//byte7
        dataBuffer[7] = (byte) ((knTimeo >> 24) & 0xFF);//byte8
        int num = controlTransferTx(UsbProtocolCommands.REQUEST_START_KWP_SERVICE, dataBuffer, dataBuffer.length, 1000);
        if (num >= 0) {
            byte[] data = new byte[8];
            num = controlTransferRx(UsbProtocolCommands.REQUEST_START_KWP_SERVICE, data, data.length, 1000);
            Log.d(TAG,"StartKwpService receivedBytes" + num);
            HexDumpUtil.logHex(data);
            // Success needs an 8-byte reply whose first two bytes echo the low two bytes of the
            // baud rate sent. Every other outcome, including a failed write, returns the same
            // failure code.
            if (num == 8 && data[0] == dataBuffer[0] && data[1] == dataBuffer[1]) {
                res = 0;// 成功
                return res;
            }
        }
        res = 536870921;
        return res;
    }

    /**
     * 描述：发送诊断命令请求
     *
     * @param sendData   发送的数据
     * @param sendLength 发送的数据长度
     * @return 0：成功 其它：失败（错误代码）
     */
    public int SendServiceRequest(byte[] sendData, int sendLength) {
        int res = 0;
        // Write-only: success means the transfer did not return a negative value, and no reply is
        // read. A null sendData is sent as a zero-length transfer.
        int controlTransferTx = controlTransferTx(UsbProtocolCommands.REQUEST_SEND_DIAG_COMMAND, sendData, sendLength, 1000);
        if (controlTransferTx >= 0) {
            return res;
        }
        res = 536871033;
        return res;
    }

    /**
     * 描述：读取诊断响应数据，只收到状态信息时按状态返回错误代码
     *
     * @param data 接收数据的缓冲区
     * @return 0：成功 其它：失败（错误代码）
     */
    public int GetServiceResponse(byte[] data, VciInterger result, int receiveTimeout) {
        int res = 0;
        if (data == null) { // 参数错误
            res = 536870915;
            return res;
        }
        int num;
        // Each read asks for at most 268 bytes into this 512-byte buffer. The first 8 bytes are a
        // header whose bytes 6-7 hold the payload length big-endian.
        byte[] dataBuffer = new byte[512];
        // Start time for the deadline check that runs after each pass. Each read can itself block
        // for up to receiveTimeout inside the transfer.
        long timer = System.currentTimeMillis();
        // 每次读取前先短暂等待，直到收到数据或超时
        while (true) {
            try {
                Thread.sleep(2);
                num = controlTransferRx(UsbProtocolCommands.REQUEST_GET_DIAG_RESPONSE, dataBuffer, 268, receiveTimeout);
                // A failed read ends polling at once with the receive-error code instead of
                // retrying.
                if (num < 0) {
                    res = 536871040;
                    return res;
                } else if (num > 8) {
                    // Example: header bytes 6-7 of 0x00 0x20 with num 40 give length 32, which
                    // passes both bounds and copies buffer bytes 8..39 into data.
                    int length = (dataBuffer[6] & 0xFF) * 256 + (dataBuffer[7] & 0xFF);
                    // The length must fit both the 268-byte read and the bytes actually received
                    // after the header. Since num is at most 268, a valid length is at most 260,
                    // so data needs room for up to 260 bytes.
                    if (length > 268 || length > num - 8) { // 长度超出范围
                        result.setData(0);
                        res = 536870920;
                        return res;
                    } else if (length != 0) {
                        System.arraycopy(dataBuffer, 8, data, 0, length);
                        result.setData(length);
                        res = 0;
                        return res;
                    }
                } else if (num == 8) { // 状态信息
                    result.setData(0);
                    UsbFlashState usbFlashState = new UsbFlashState();
                    usbFlashState.setIntface(dataBuffer[0]);//接口指示
                    usbFlashState.setUsbFlashState(dataBuffer[1]);//usb刷新状态
                    usbFlashState.setCanCtrlFlag(dataBuffer[2]);//CAN控制标志
                    usbFlashState.setCanTpState(dataBuffer[3]);//CAN实时状态
                    usbFlashState.setKlineState(dataBuffer[4]);//kline实时状态
                    usbFlashState.setKlineWorkMode(dataBuffer[5]);//Kline工作模式
                    // 刷新状态的高4位决定返回的错误代码
                    int type = usbFlashState.getUsbFlashState() & 0x0F;
                    int type1 = usbFlashState.getUsbFlashState() & 0xF0;

                    // High nibbles 0x20, 0x30 and 0x50 share one code, 0x40, 0x60 and 0x70 share
                    // another, and 0x90 has its own. Any other nibble, such as 0x00 or 0x10, leads
                    // to the timeout check and another poll.
                    if (type1 == 0x20 || type1 == 0x30) {
                        result.setData(0);
                        res = 536870949;
                        return res;
                    }
                    if (type1 == 0x40) {
                        result.setData(0);
                        res = 536870928;
                        return res;
                    }

                    if (type1 == 0x50) {
                        result.setData(0);
                        res = 536870949;
                        return res;
                    }

                    if (type1 == 0x60 || type1 == 0x70) {
                        result.setData(0);
                        res = 536870928;
                        return res;
                    }
                    if (type1 == 0x90) {
                        result.setData(0);
                        res = 536870929;
                        return res;
                    }
                }
                // Reached after every pass that did not return, including reads of 0 to 7 bytes,
                // which are otherwise ignored.
                boolean timeOut = TimeUtils.isTimeOut(timer, System.currentTimeMillis(), receiveTimeout);
                if (timeOut) {
                    res = 536870913;
                    return res;
                }
            } catch (InterruptedException e) {
                // An interrupt during the sleep keeps the thread's interrupt status and ends polling.
                e.printStackTrace();
                Thread.currentThread().interrupt();
                res = 536870913;
                return res;
            }
        }
    }

    /**
     * 描述：发送USB数据包直传CAN报文控制函数
     *
     * @param pSendMsg  指向发送结构体
     * @param sendTimes 未使用
     * @return
     */
    public int SendCanDirectData(UsbTMsg pSendMsg, int sendTimes) {
        int res = 0;
        if (pSendMsg == null) { // 发送数据引用为空，
            res = 536870915;// 参数错误
            return res;
        }
        // Builds a 32-byte little-endian frame in a 255-byte buffer; only the first newOffset
        // bytes (32 at the end) are sent. Layout: id 0-3, data 4-11, dl 12, epiSt 13, tsUs 14-15,
        // tsMs 16-19, pcts 20-23, error counters 24-25, reserved 26-27 and driverSt 28-31.
        byte[] data = new byte[255];
        byte[] idData = new byte[8];
        // 01-04 byte
        idData[0] = (byte) (pSendMsg.getId() & 0xFF);
        idData[1] = (byte) ((pSendMsg.getId() >> 8) & 0xFF);
        idData[2] = (byte) ((pSendMsg.getId() >> 16) & 0xFF);
        idData[3] = (byte) ((pSendMsg.getId() >> 24) & 0xFF);
        System.arraycopy(idData, 0, data, 0, 4);
        // Copies at most 8 payload bytes; a shorter array leaves the rest zero, and a null data
        // array throws here.
        System.arraycopy(pSendMsg.getData(), 0, data, 4, Math.min(8, pSendMsg.getData().length));
        int newOffset = 12;
        // 13 byte
        data[newOffset] = pSendMsg.getDl();
        newOffset++;
        // 14 byte
        data[newOffset] = pSendMsg.getEpiSt();
        newOffset++;
        int tsUs = pSendMsg.getTsUs();
        // 15-16 byte
        data[newOffset] = (byte) (tsUs & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((tsUs >> 8) & 0xFF);
        newOffset++;
        int tsMs = pSendMsg.getTsMs();
        // 17-20 byte
        data[newOffset] = (byte) (tsMs & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((tsMs >> 8) & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((tsMs >> 16) & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((tsMs >> 24) & 0xFF);
        newOffset++;
        int pcts = pSendMsg.getPcts();
        // 21-24 byte
        data[newOffset] = (byte) (pcts & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((pcts >> 8) & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((pcts >> 16) & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((pcts >> 24) & 0xFF);
        newOffset++;
        // 25 byte
        data[newOffset]= pSendMsg.getRxErrFrame();
        newOffset++;
        // 26 byte
        data[newOffset] = pSendMsg.getTxErrFrame();
        newOffset++;
        // 27 byte
        data[newOffset] = pSendMsg.getRsv0();
        newOffset++;
        // 28 byte
        data[newOffset] = pSendMsg.getRsv1();
        newOffset++;
        int driverSt = pSendMsg.getDriverSt();
        // 29-32 byte
        data[newOffset] = (byte) (driverSt & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((driverSt >> 8) & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((driverSt >> 16) & 0xFF);
        newOffset++;
        data[newOffset] = (byte) ((driverSt >> 24) & 0xFF);
        newOffset++;
        // The frame travels through the generic diagnostic-send request, so a result of 0 only
        // means the write was accepted.
        res = SendServiceRequest(data, newOffset);
        return res;
    }

    /**
     * 描述：发送USB数据包直传CAN报文接收函数
     *
     * @param pReceiveMsg 接收结构体
     * @param receiveTime 未使用
     * @return
     */
    public int GetCanDirectData(UsbTMsg pReceiveMsg, int receiveTime) {
        int res = 0;
        byte[] data = new byte[255];
        VciInterger initCount = new VciInterger();
        // Waits up to 1000 ms through GetServiceResponse, whose error code is returned unchanged;
        // receiveTime plays no part.
        res = GetServiceResponse(data, initCount, 1000);
        if (res == 0) {
            if (initCount.getData() != 0) {
                // Only a payload of exactly 32 bytes, the layout SendCanDirectData writes, is
                // decoded. An empty payload or any other length returns the same frame-error code,
                // and pReceiveMsg is touched only on this path.
                if (initCount.getData() == (8 + 24)) {
                    byte[] idData = new byte[8];
                    int newOffset = 0;
                    // 01-04 byte
                    int id = (data[newOffset + 0] & 0xFF) | ((data[newOffset + 1] & 0xFF) << 8) |
                            ((data[newOffset + 2] & 0xFF) << 16) | ((data[newOffset + 3] & 0xFF) << 24);
                    pReceiveMsg.setId(id);
                    newOffset += 4;

                    // 05-12 byte
                    System.arraycopy(data, newOffset, idData, 0, 8);
                    // The message gets a new 8-byte array rather than having its existing one
                    // filled.
                    pReceiveMsg.setData(idData);
                    newOffset += 8;
                    // 13 byte
                    pReceiveMsg.setDl(data[newOffset]);
                    newOffset++;
                    // 14 byte
                    pReceiveMsg.setEpiSt(data[newOffset]);
                    newOffset++;
                    // 15-16 byte
                    short tsUs = (short) ((data[newOffset + 0] & 0xFF) | ((data[newOffset + 1] & 0xFF) << 8));
                    pReceiveMsg.setTsUs(tsUs);
                    newOffset += 2;
                    // 17-20 byte
                    int tsMs = (data[newOffset + 0] & 0xFF) | ((data[newOffset + 1] & 0xFF) << 8) |
                            ((data[newOffset + 2] & 0xFF) << 16) | ((data[newOffset + 3] & 0xFF) << 24);
                    pReceiveMsg.setTsMs(tsMs);
                    newOffset += 4;
                    // 21-24 byte
                    int pcts = (data[newOffset + 0] & 0xFF) | ((data[newOffset + 1] & 0xFF) << 8) |
                            ((data[newOffset + 2] & 0xFF) << 16) | ((data[newOffset + 3] & 0xFF) << 24);
                    pReceiveMsg.setPcts(pcts);
                    newOffset += 4;
                    // 25 byte
                    pReceiveMsg.setRxErrFrame(data[newOffset]);
                    newOffset++;
                    // 26 byte
                    pReceiveMsg.setTxErrFrame(data[newOffset]);
                    newOffset++;
                    // 27 byte
                    pReceiveMsg.setRsv0(data[newOffset]);
                    newOffset++;
                    // 28 byte
                    pReceiveMsg.setRsv1( data[newOffset]);
                    newOffset++;
                    // 29-32 byte
                    int driverSt = (data[newOffset + 0] & 0xFF) | ((data[newOffset + 1] & 0xFF) << 8) |
                            ((data[newOffset + 2] & 0xFF) << 16) | ((data[newOffset + 3] & 0xFF) << 24);
                    pReceiveMsg.setDriverSt(driverSt);
                } else {
                    res = 536871044;
                    return res;
                }
            } else {
                res = 536871044;
                return res;
            }
        }
        return res;
    }

    /**
     * 描述：关闭 KWP1281服务函数
     */
    public int StopKwpService() {
        int res = 0;
        // Sends a 10-byte all-zero request. Success needs a 2-byte reply of 0x4D 0x0D; a write
        // failure or any other reply returns the same stop-failure code.
        byte[] dataBuffer = new byte[10];
        int num = controlTransferTx(UsbProtocolCommands.REQUEST_STOP_KWP_SERVICE, dataBuffer, dataBuffer.length, 1000);
        Log.d(TAG,"StopKwpService sentBytes" + num);

        if (num >= 0) {
            byte[] data = new byte[8];
            num = controlTransferRx(UsbProtocolCommands.REQUEST_STOP_KWP_SERVICE, data, data.length, 1000);
            Log.d(TAG,"StopKwpService receivedBytes" + num);
            HexDumpUtil.logHex(data);
            if (num == 2 && (data[0] == 0x4D && data[1] == 0x0D)) {
                res = 0;// 成功
                return res;
            }
        }
        res = 536870923;
        return res;
    }

    /**
     * 描述： 关闭 CAN总线端口函数
     *
     * @return ： 返回 0 ：成功 其它：失败（错误代码）
     */
    public int CloseCANBus() {
        int res = 0;
        byte[] dataBuffer = new byte[10];
        int num = controlTransferTx(UsbProtocolCommands.REQUEST_CLOSE_CAN_BUS, dataBuffer, dataBuffer.length, 1000);
        // Only a zero-byte write ends the call early. A negative write result still goes on to the
        // read, which must return exactly 0x47 0x07 for success.
        if (num == 0) {
            res = 536870922;
            return res;
        }
        byte[] data = new byte[16];
        num = controlTransferRx(UsbProtocolCommands.REQUEST_CLOSE_CAN_BUS, data, data.length, 1000);
        Log.d(TAG, "receivedBytes" + num);
        HexDumpUtil.logHex(data);
        if (num == 2 && (data[0] == 0x47 && data[1] == 0x07)) {
            res = 0;// 成功
            return res;
        }
        res = 536870922;
        return res;
    }

    /**
     * 描述：ID 转换 函数
     *
     * @param canId :CAN 标准ID 或扩展 ID
     * @param frame :0 标准帧, 非0 扩展帧
     * @param rtr   :0 数据帧 1 远程帧
     * @return 返回 ID 转换后的ID
     */
    public static long SetCANMsgID(long canId, byte frame, byte rtr) {
        long id = 0;
        // Extended frame: bit 0 carries the remote flag, ID bits 0-17 move to bits 1-18, bits 19
        // and 20 are set, and ID bits 18-28 move to bits 21-31. Example: canId 0x1 as a data frame
        // gives 0x180002.
        if (frame != 0) {// 扩展帧
            id = id | 0x180000L;
            if (rtr != 0) {
                id = id | 1L;
            }
            id = id | (canId & 0x3FFFFL) << 1;
            id = id | (canId & 0x1FFC0000L) << 3;
        } else {// 标准帧
            // Standard frame: after both shifts the ID sits in bits 21-31 and the remote flag in
            // bit 20. ID bits above bit 10 fall outside the 0xFFF00000 mask and are dropped.
            // Example: canId 0x7DF gives 0xFBE00000, or 0xFBF00000 as a remote frame.
            long id0 = (canId & 0xFFFFL) << 5; // 标准ID 左移 5位
            if (rtr != 0) // 标准远程数据帧处理
            {
                id0 = id0 | 0x10L; // 标准远程数据帧 ID bit4=1
            }
            // 左移16位后只保留高12位
            id0 = (id0 << 16) & 0xFFF00000L;
            id = id0;
        }
        return id;
    }
}
