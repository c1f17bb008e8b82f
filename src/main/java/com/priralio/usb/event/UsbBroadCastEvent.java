/*
 * Mutable holder for one integer USB status, set when constructed and replaceable later through
 * the setter.
 */
package com.priralio.usb.event;

public class UsbBroadCastEvent {

    private int usbStatus;

    public UsbBroadCastEvent(int usbStatus) {
        this.usbStatus = usbStatus;
    }

    public int getUsbStatus() {
        return usbStatus;
    }

    public void setUsbStatus(int usbStatus) {
        this.usbStatus = usbStatus;
    }
}
