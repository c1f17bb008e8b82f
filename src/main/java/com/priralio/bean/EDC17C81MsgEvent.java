package com.priralio.bean;

/**
 * EventBus message of an EDC17C81 SCR test: the ECU's reply bytes, how many of them are valid,
 * the description of the result and whether it passed.
 */
public class EDC17C81MsgEvent {
    private byte[] bytes;
    private int realLen;
    private String resultDes;
    private boolean result;

    public EDC17C81MsgEvent(byte[] bytes, int realLen, String resultDes, boolean result) {
        this.bytes = bytes;
        this.realLen = realLen;
        this.resultDes = resultDes;
        this.result = result;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getRealLen() {
        return realLen;
    }

    public String getResultDes() {
        return resultDes;
    }

    public boolean isResult() {
        return result;
    }
}
