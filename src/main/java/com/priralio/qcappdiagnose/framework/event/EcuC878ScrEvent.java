package com.priralio.qcappdiagnose.framework.event;

/**
 * EventBus message of the C878 SCR routines: the ECU's reply to one routine request, null for a
 * negative or missing reply (the SCR screens list it as "ECU响应").
 */
public class EcuC878ScrEvent {
    private byte[] bytes;

    public EcuC878ScrEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
