/*
 * Plain holder for the six status bytes that GetServiceResponse unpacks from an 8-byte status-only
 * reply, plus a length field that parser never sets. The bytes are stored raw and signed, so
 * comparisons need masking, as in GetServiceResponse, which tests only the high nibble of the
 * flash state with 0xF0.
 */
package com.priralio.usb;

/**
 * 功能：USB刷写状态
 * <p>
 */
public class UsbFlashState {
    /**
     * 接口标识
     */
    private byte intface;
    /**
     * USB 刷写状态
     */
    private byte usbFlashState;
    /**
     * Can 控制标识
     */
    private byte canCtrlFlag;
    /**
     * Can 实时状态
     */
    private byte canTpState;
    /**
     * Kline 状态
     */
    private byte klineState;
    /**
     * Kline 工作模式
     */
    private byte klineWorkMode;
    /**
     * 数据参数长度
     */
    private int dataLength;


    public byte getIntface() {
        return intface;
    }

    public void setIntface(byte intface) {
        this.intface = intface;
    }

    /**
     * Raw signed byte; a high nibble of 0x80 or above makes it negative, so compare it only after
     * masking.
     */
    public byte getUsbFlashState() {
        return usbFlashState;
    }

    public void setUsbFlashState(byte usbFlashState) {
        this.usbFlashState = usbFlashState;
    }

    public byte getCanCtrlFlag() {
        return canCtrlFlag;
    }

    public void setCanCtrlFlag(byte canCtrlFlag) {
        this.canCtrlFlag = canCtrlFlag;
    }

    public byte getCanTpState() {
        return canTpState;
    }

    public void setCanTpState(byte canTpState) {
        this.canTpState = canTpState;
    }

    public byte getKlineState() {
        return klineState;
    }

    public void setKlineState(byte klineState) {
        this.klineState = klineState;
    }

    public byte getKlineWorkMode() {
        return klineWorkMode;
    }

    public void setKlineWorkMode(byte klineWorkMode) {
        this.klineWorkMode = klineWorkMode;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }
}
