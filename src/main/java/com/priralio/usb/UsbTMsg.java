/*
 * Mutable CAN frame record that SendCanDirectData serialises and GetCanDirectData fills from a
 * 32-byte little-endian layout. The layout follows the field order: id, 8 data bytes, dl, epiSt,
 * tsUs, tsMs, pcts, two error counters, two reserved bytes and driverSt. Nothing is validated. The
 * data array is shared by reference through getData and setData, so changes to the returned array
 * change the message.
 */
package com.priralio.usb;

import java.util.Arrays;

/**
 * 功能： USB数据实体
 * <p>
 */
public class UsbTMsg {
    //报文ID,标准帧报文11位 ID 或扩展帧 29 位 ID
    private int id;
    /**
     * Starts as 8 zero bytes; setData may install any length, but SendCanDirectData sends at most
     * the first 8.
     */
    private byte[] data = new byte[8];// CAN帧的数据,Max=8 Bytes
    //数据长度
    private byte dl;
    private byte epiSt;
    /**
     * Sent as 2 bytes; as a short, values above 32767 read back negative.
     */
    private short tsUs;// 时间标识微秒
    private int tsMs;// 时间标识毫秒
    private int pcts; //协议时间戳
    private byte rxErrFrame;//接收错误帧
    private byte txErrFrame; //发送错误帧
    private byte rsv0; // reserved
    private byte rsv1; // reserved
    private int driverSt; //驱动器状态;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Stores the caller's array itself, not a copy.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getDl() {
        return dl;
    }

    public void setDl(byte dl) {
        this.dl = dl;
    }

    public byte getEpiSt() {
        return epiSt;
    }

    public void setEpiSt(byte epiSt) {
        this.epiSt = epiSt;
    }

    public short getTsUs() {
        return tsUs;
    }

    public void setTsUs(short tsUs) {
        this.tsUs = tsUs;
    }

    public int getTsMs() {
        return tsMs;
    }

    public void setTsMs(int tsMs) {
        this.tsMs = tsMs;
    }

    public int getPcts() {
        return pcts;
    }

    public void setPcts(int pcts) {
        this.pcts = pcts;
    }

    public byte getRxErrFrame() {
        return rxErrFrame;
    }

    public void setRxErrFrame(byte rxErrFrame) {
        this.rxErrFrame = rxErrFrame;
    }

    public byte getTxErrFrame() {
        return txErrFrame;
    }

    public void setTxErrFrame(byte txErrFrame) {
        this.txErrFrame = txErrFrame;
    }

    public byte getRsv0() {
        return rsv0;
    }

    public void setRsv0(byte rsv0) {
        this.rsv0 = rsv0;
    }

    public byte getRsv1() {
        return rsv1;
    }

    public void setRsv1(byte rsv1) {
        this.rsv1 = rsv1;
    }

    public int getDriverSt() {
        return driverSt;
    }

    public void setDriverSt(int driverSt) {
        this.driverSt = driverSt;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the payload bytes as signed decimals, so 0xFF shows as -1.
        return "UsbTMsg{" +
                "id=" + id +
                ", data=" + Arrays.toString(data) +
                ", dl=" + dl +
                ", epiSt=" + epiSt +
                ", tsUs=" + tsUs +
                ", tsMs=" + tsMs +
                ", pcts=" + pcts +
                ", rxErrFrame=" + rxErrFrame +
                ", txErrFrame=" + txErrFrame +
                ", rsv0=" + rsv0 +
                ", rsv1=" + rsv1 +
                ", driverSt=" + driverSt +
                '}';
    }
}
