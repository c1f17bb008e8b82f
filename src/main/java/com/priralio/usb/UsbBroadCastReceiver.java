/*
 * Turns Android broadcasts into calls on one UsbEventListener: a permission reply under a
 * caller-chosen action string, and the system USB attach and detach actions. Handling runs inside
 * a lock on the receiver. Attach and permission events reach the listener only when the intent
 * carries a UsbDevice extra, while detach is reported without any device.
 */
package com.priralio.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class UsbBroadCastReceiver extends BroadcastReceiver {
    
    public interface UsbEventListener {
        void onDeviceAttached(UsbDevice device);
        void onDeviceDetached();
        void onPermissionGranted(UsbDevice device);
        void onPermissionDenied();
    }
    
    private final UsbEventListener mListener;
    /**
     * Checked before the system attach and detach actions, so if it equaled one of them the
     * permission branch would take that broadcast.
     */
    private final String mPermissionAction;
    
    public UsbBroadCastReceiver(UsbEventListener listener, String permissionAction) {
        this.mListener = listener;
        this.mPermissionAction = permissionAction;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        
        // Holding this receiver's monitor means two deliveries to the same instance never run
        // listener callbacks at the same time.
        synchronized (this) {
            if (mPermissionAction.equals(action)) {
                handlePermissionResponse(intent);
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                handleDeviceAttached(intent);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                handleDeviceDetached();
            }
        }
    }
    
    private void handlePermissionResponse(Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // A permission reply with no device extra produces neither a grant nor a denial callback.
        if (device != null) {
            // A missing grant flag reads as false and is reported as a denial.
            boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            if (hasPermission) {
                mListener.onPermissionGranted(device);
            } else {
                mListener.onPermissionDenied();
            }
        }
    }
    
    private void handleDeviceAttached(Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device != null) {
            mListener.onDeviceAttached(device);
        }
    }
    
    /**
     * The detach intent's extras are not read, so the listener is not told which device left.
     */
    private void handleDeviceDetached() {
        mListener.onDeviceDetached();
    }
    
}
