/*
 * Mutable holder for CAN channel settings: working mode, channel number, baud value and two
 * acceptance/mask filter pairs, plus several byte fields. It performs no range checks, and neither
 * constructor sets canidac, so it stays 0 until setCanidac is called.
 */
package com.priralio.usb;

public class UsbCanConfig {
    
    private byte canidac;
    
    private byte workingMode;
    
    private byte chan;
    
    private int baud;
    
    /**
     * Filter values stay 0 when the no-argument constructor is used.
     */
    private long accept1 = 0;
    
    private long mask1 = 0;
    
    private long accept2 = 0;
    
    private long mask2 = 0;
    
    private byte btr0;
    
    private byte btr1;
    
    private byte clksrc;
    
    public UsbCanConfig() {
        
    }
    
    /**
     * baud arrives as a char, so it can only be 0 to 65535 before widening to int; the int filter
     * arguments are sign-extended into the long fields, so 0x80000000 is stored as
     * 0xFFFFFFFF80000000.
     */
    public UsbCanConfig(byte workingMode, byte chan, char baud, int accept1, int mask1, int accept2, int mask2) {
        super();
        this.workingMode = workingMode;
        this.chan = chan;
        this.baud = baud;
        this.accept1 = accept1;
        this.mask1 = mask1;
        this.accept2 = accept2;
        this.mask2 = mask2;
    }
    
    public byte getCanidac() {
        return canidac;
    }
    
    public void setCanidac(byte canidac) {
        this.canidac = canidac;
    }
    
    public byte getWorkingMode() {
        return workingMode;
    }
    
    public void setWorkingMode(byte workingMode) {
        this.workingMode = workingMode;
    }
    
    public byte getChan() {
        return chan;
    }
    
    /**
     * UsbDeviceConstants.CAN_0 and CAN_1 are declared as bytes, so they can be passed here without
     * a cast.
     */
    public void setChan(byte chan) {
        this.chan = chan;
    }
    
    public int getBaud() {
        return baud;
    }
    
    public void setBaud(int baud) {
        this.baud = baud;
    }
    
    public long getAccept1() {
        return accept1;
    }
    
    public void setAccept1(long accept1) {
        this.accept1 = accept1;
    }
    
    public long getMask1() {
        return mask1;
    }
    
    public void setMask1(long mask1) {
        this.mask1 = mask1;
    }
    
    public long getAccept2() {
        return accept2;
    }
    
    public void setAccept2(long accept2) {
        this.accept2 = accept2;
    }
    
    public long getMask2() {
        return mask2;
    }
    
    public void setMask2(long mask2) {
        this.mask2 = mask2;
    }
    
}
