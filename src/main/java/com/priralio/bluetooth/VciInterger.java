package com.priralio.bluetooth;

/**
 * Mutable int holder, passed to the VCI and ECU calls as an out-parameter (lengths, handles).
 */
public class VciInterger {
    public int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
