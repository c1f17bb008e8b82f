package com.priralio.standin;

import android.hardware.usb.UsbDeviceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

/**
 * The host's part (robolectric.properties: shadows=): Robolectric's UsbDeviceConnection answers a
 * control transfer with its length only; this hands the transfer to the plugged-in VCI stand-in.
 */
@Implements(UsbDeviceConnection.class)
public class ShadowVciUsbConnection extends ShadowUsbDeviceConnection {
    @Implementation
    @Override
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length,
            int timeout) {
        return Vci.usb == null ? -1 : Vci.usb.control(requestType, request, value, buffer, length);
    }
}
