package com.priralio.constant;

/**
 * Buffer for the raw reply of an SCR routine result and its length.
 */
public class ScrTestData {
    private int length;
    private byte[] data = new byte[1024];

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }
}
